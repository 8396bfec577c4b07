/*
 * Shows and edits a grid of photo tiles: a list of PhotoUploadEntity items is bound through
 * PhotoAdapter, with an add tile at the end while isAdd is set and the photo count is under
 * maxCount. Tapping the add tile asks for camera and storage permissions through the hosting
 * BaseActivity, opens the camera and hands index to the optional click listener. The host must
 * pass the camera result to onActivityResult, which writes a watermarked image to a local path,
 * inserts the new tile and records the caller's ProceedAccessoryBean. proceedAccessoryBeans and
 * the adapter data are kept side by side, and delete looks a bean up by the tile's adapter
 * position.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.order.ProceedAccessoryBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.ImageType;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.ImageDisposeUtil;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.PermissionUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AddProceedPhotoViewHolder extends BaseHolder {
    /**
     * When false no add tile is created, so the grid only shows photos and new photos are appended
     * at the end.
     */
    private boolean isAdd;
    /**
     * Held weakly so the holder does not keep the activity reachable; get() returns null once it
     * is collected.
     */
    private WeakReference<Activity> activity;

    private RecyclerView recyclerView;
    private PhotoAdapter adapter;
    /**
     * Shadows the base class field; the constructors set both to the same inflated view.
     */
    private View mItemView;
    //最多可以拍的照片张数
    private int maxCount;
    //拍照返回的内容
    private List<ProceedAccessoryBean> proceedAccessoryBeans = new ArrayList<>();
    /**
     * Caller-supplied value passed on through the add tile's view tag; stays 0 when built by the
     * shorter factory.
     */
    private int index;
    /**
     * Optional; called after the camera is launched, with the add tile as the view.
     */
    private View.OnClickListener mClickListener;

    /**
     * Builds a four-column grid with index and listener left unset. The passed list is used
     * directly, so an add tile appended here also lands in the caller's list.
     */
    private AddProceedPhotoViewHolder(Activity context, View view, boolean isAdd, int maxCount, List<PhotoUploadEntity> imageJsonStr) {
        super(view);
        this.isAdd = isAdd;
        mItemView = view;
        this.activity = new WeakReference<Activity>(context);
        this.maxCount = maxCount;
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        recyclerView.setAdapter(adapter);
        if (Lists.isNotEmpty(imageJsonStr)) {

            // Example: maxCount 4 with 3 photos gets an add tile (4 entries); with 4 photos none
            // is added, so a full grid offers no way to add more.
            if (isAdd && imageJsonStr.size() < maxCount) {
                imageJsonStr.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        } else {
            // An empty or null list becomes a list holding only the add tile; without isAdd it is
            // passed on as it came.
            if (isAdd) {
                imageJsonStr = Lists.newArrayList();
                imageJsonStr.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        }
        adapter.setNewData(imageJsonStr);
    }

    /**
     * Same setup as the other constructor but with three columns, plus the index and click
     * listener used by the add tile.
     */
    private AddProceedPhotoViewHolder(Activity context, View view, boolean isAdd, int maxCount, int index, View.OnClickListener listener, List<PhotoUploadEntity> imageJsonStr) {
        super(view);
        this.isAdd = isAdd;
        mItemView = view;
        this.activity = new WeakReference<Activity>(context);
        this.maxCount = maxCount;
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_view);
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        recyclerView.setAdapter(adapter);
        if (Lists.isNotEmpty(imageJsonStr)) {

            if (isAdd && imageJsonStr.size() < maxCount) {
                imageJsonStr.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        } else {
            if (isAdd) {
                imageJsonStr = Lists.newArrayList();
                imageJsonStr.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        }
        adapter.setNewData(imageJsonStr);
        this.index = index;
        this.mClickListener = listener;
    }

    public static AddProceedPhotoViewHolder createPhotoView(Activity context, ViewGroup parent, boolean isAdd, List<PhotoUploadEntity> imageJsonStr, int maxCount) {
        // Inflates against the parent so the layout gets the parent's params, but attaches only
        // after the holder is built, through addView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_layout, parent, false);
        AddProceedPhotoViewHolder holder = new AddProceedPhotoViewHolder(context, view, isAdd, maxCount, imageJsonStr);
        parent.addView(view);
        return holder;
    }


    /**
     * Variant that builds the three-column grid and wires index and listener for the add tile.
     */
    public static AddProceedPhotoViewHolder createPhotoView(Activity context, ViewGroup parent, boolean isAdd, List<PhotoUploadEntity> imageJsonStr, int maxCount, int index, View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_layout, parent, false);
        AddProceedPhotoViewHolder holder = new AddProceedPhotoViewHolder(context, view, isAdd, maxCount, index, listener, imageJsonStr);
        parent.addView(view);
        return holder;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data, ProceedAccessoryBean bean,
                                 String photoType) {

        // Only the camera result for request code REQUEST_CAMERA is handled. Cancelled or other results are
        // ignored.
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            String secondLine = "";
            String thirdLine = "";

            // First watermark line: the current time from OfflineTimeUtils as yyyy-MM-dd HH:mm:ss,
            // two spaces, then the display name of photoType.
            String time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0L, TimeConstants.MSEC);
            time = time + "  ";
            time = time + ImageType.getTypeName(photoType);

            // The last part of the id is the count of entries that have a photo; the id also
            // carries the time to the millisecond, so it stays unique after earlier deletions.
            final String photoId = QingYunUtils.createQingYunPath(photoType, bean.getSalesOrderReceiptId(), Lists.listSize(getDatas()) + "");
            // The camera intent supplies the offline data type used to pick the local file path
            // for this id.
            String offlineDataImageType = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
            final String path = OfflineFileUtis.getImagePath(photoId, offlineDataImageType);

            // Name line of the watermark, also padded with two spaces.
            String name = Global.getUser().getName();
            name = name + "  ";
            String imagePath = data.getStringExtra("KEY_IMAGE_PATH");
            // The callback refreshes the grid when disposeByTiny delivers the bitmap. With no
            // source image path nothing is written, yet the tile below is still added.
            if (!TextUtils.isEmpty(imagePath)) {
                ImageDisposeUtil.disposeByTiny(data, imagePath, path, time, secondLine,
                        thirdLine, name, bitmap ->
                                adapter.notifyDataSetChanged());
            }
            // size is read before inserting and still counts the add tile.
            int size = adapter.getData().size();


            PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity(path, photoId);

            // When the last entry has type 1 the photo goes in front of it, and once size reaches
            // maxCount the entry now at index size is removed. Example: maxCount 3, two photos
            // plus the add tile give size 3; the photo is inserted at 2, the add tile moves to 3
            // and is removed, leaving 3 photos.
            if (isAdd && size > 0 && adapter.getData().get(size - 1).type == 1) {
                adapter.addData(size - 1, photoUploadEntity);
                if (size >= maxCount) adapter.remove(size);
            } else {
                adapter.addData(photoUploadEntity);
            }
            // The caller's bean gets the id as image path, the last '/'-separated segment as file
            // name and the local path; an id ending in /x.jpg gives file name x.jpg.
            bean.setImgPath(photoId);


            String[] name_paths = photoId.split("/");
            bean.setFileName(name_paths[name_paths.length - 1]);
            bean.locationPath = path;

            // Appended in capture order; the delete handler later reads this list by tile
            // position.
            proceedAccessoryBeans.add(bean);
        }
    }


    /**
     * Keeps the given list itself as the bean list and rebuilds every tile from the bean's image
     * path as a URL from QingYunUtils; no add tile is appended here, and a null or empty list
     * clears the grid.
     */
    public void setNewData(List<ProceedAccessoryBean> list) {
        proceedAccessoryBeans = list;
        List<PhotoUploadEntity> photoUploadEntities = Lists.newArrayList();
        if (Lists.isNotEmpty(list)) {

            for (ProceedAccessoryBean accessoryBean : list) {
                QingYunEntity entity = UserModel.getInstance().getQingYunEntity();
                String url = QingYunUtils.getObjectUrl_Test(entity, accessoryBean.getImgPath());
                PhotoUploadEntity uploadEntity = new PhotoUploadEntity(url, accessoryBean.getImgPath());

                photoUploadEntities.add(uploadEntity);

                Uri uri = Uri.parse(url);

                uri.getPath();

            }

        }
        adapter.setNewData(photoUploadEntities);
    }

    /**
     * Keeps only entries with a non-empty photo, so tiles without one are not counted.
     */
    public List<PhotoUploadEntity> getDatas() {
        List<PhotoUploadEntity> data = adapter.getData();
        List<PhotoUploadEntity> result = Lists.newArrayList();
        if (Lists.isNotEmpty(data)) {

            for (PhotoUploadEntity entity : data) {
                if (TextUtils.isEmpty(entity.getPhoto())) continue;
                result.add(entity);

            }
        }
        return result;

    }


    //判断照片上传服务器成功还是失败
    public List<ProceedAccessoryBean> getDataContent() {

        // Builds a new list each call holding the beans whose incrementId is empty.
        List<ProceedAccessoryBean> list = new ArrayList<>();

        if (Lists.isNotEmpty(proceedAccessoryBeans)) {

            for (ProceedAccessoryBean accessoryBean : proceedAccessoryBeans) {
                if (TextUtils.isEmpty(accessoryBean.getIncrementId())) {
                    list.add(accessoryBean);
                }
            }

        }
        return list;

    }

    //返回所有图片数据
    public List<ProceedAccessoryBean> getAllDataContent() {
        // Returns the live list, so changes made by the caller also affect later delete lookups
        // and getDataContent.
        return proceedAccessoryBeans;
    }

    @Override
    public void setMaragins(int left, int top, int right, int bottom) {
        // Margins are raw pixels in left, top, right, bottom order, unlike the base version; the
        // item view must carry LinearLayout params or the cast fails.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemView.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        mItemView.setLayoutParams(layoutParams);
    }

    @Override
    public View getItemView() {
        return mItemView;
    }

    /**
     * Binds either the add tile or a photo tile; its click handlers read the holder's activity,
     * index, listener and proceedAccessoryBeans.
     */
    class PhotoAdapter extends BaseQuickAdapter<PhotoUploadEntity, BaseViewHolder> {


        public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoUploadEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final PhotoUploadEntity item) {
            final ImageView imageView = helper.getView(R.id.icon);
            final ImageView del = helper.getView(R.id.del);
            del.setImageResource(R.mipmap.ico_deletphoto);
            if (item.type == PhotoUploadEntity.ADD) {
                del.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.btn_photo);
                // Clicks closer than one second apart are dropped, so a quick double tap opens the
                // camera once.
                RxView.clicks(imageView)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(o -> {
                            // Permissions are requested only through a BaseActivity with a
                            // non-null RxPermissions; otherwise the tap does nothing.
                            if (activity.get() instanceof BaseActivity) {
                                RxPermissions rxPermission = ((BaseActivity) activity.get()).getRxPermission();
                                if (rxPermission != null) {
                                    rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            if (SDCardUtils.isSDCardEnable()) {
                                                CameraUtils.goCamera(activity.get());
                                                // The index is stored under the key R.id.del so the
                                                // listener can read which holder's grid launched the
                                                // camera.
                                                imageView.setTag(R.id.del, index);
                                                if (mClickListener != null) {
                                                    mClickListener.onClick(imageView);
                                                }
                                            } else
                                                SnowToast.showShort(R.string.sdcard_not_enable, false);
                                        } else {
                                            // Each permission still denied gets its own toast, so
                                            // refusing both shows two messages.
                                            if (PermissionUtils.getDeniedPermissions(activity.get(), Manifest.permission.CAMERA).size() > 0) {
                                                SnowToast.showShort(R.string.please_open_camera_permission, false);
                                            }
                                            if (PermissionUtils.getDeniedPermissions(activity.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE).size() > 0) {
                                                SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
                                            }
                                        }
                                    });
                                }

                            }

                        });

            } else {
                if (!TextUtils.isEmpty(item.getPhoto())) {

                    GlideUtils.display(activity.get(), item.getPhoto(), imageView);
                } else {
                    imageView.setImageResource(R.mipmap.pic_default);
                }
                del.setVisibility(View.VISIBLE);
                del.setOnClickListener(v -> {
                    // Removes the file at the photo path, posts the bean at the same position for
                    // event subscribers, then drops the tile.
                    FileUtils.deleteFile(item.getPhoto());
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_CONTRACT_PHOTO_DEL, proceedAccessoryBeans.get(helper.getAdapterPosition())));
                    remove(helper.getLayoutPosition());
                    notifyDataSetChanged();
                });
                // The bound position is stored on the delete icon.
                del.setTag(helper.getAdapterPosition());
                imageView.setOnClickListener(v -> {
                    ArrayList<String> list = Lists.newArrayList();
                    int start = 0;
                    int pos = helper.getAdapterPosition();
                    // start counts shown photos before the tapped one, giving its index in the
                    // filtered list. Example: entries [A, empty, C] and a tap on C at position 2
                    // give list [A, C] and start 1.
                    for (int i = 0; i < mData.size(); i++) {
                        PhotoUploadEntity entity = mData.get(i);
                        if (entity.type != PhotoUploadEntity.ADD && !TextUtils.isEmpty(entity.getPhoto())) {
                            if (i < pos) start++;
                            list.add(entity.getPhoto());
                        }
                    }

                    IntentBuilder.Builder()
                            .putExtra("index", start)
                            .putExtra("KEY_LIST", list)
                            .startParentActivity(activity.get(), ShowPhotoFragment.class);
                });

            }
        }
    }


    /**
     * 0 unless set through the seven-argument factory.
     */
    public int getIndex() {
        return index;
    }
}

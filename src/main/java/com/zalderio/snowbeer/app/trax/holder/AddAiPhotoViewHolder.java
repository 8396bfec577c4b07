/*
 * Shows a four-column grid of photo tiles inside an inflated item view and, in add mode, keeps a
 * trailing add tile that opens the camera once camera and storage permissions are granted.
 * createPhotoView builds the holder and attaches its view to the given parent. Captured image
 * paths come back through addData, which slots each new photo in front of the add tile or replaces
 * that tile when the grid fills up. Each photo's delete button removes the file and the tile and
 * restores the add tile when needed. collectType and bussinessDataId are read when tiles bind and
 * when the add tile is tapped, so they should be set through their setters before use.
 */
package com.zalderio.snowbeer.app.trax.holder;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.trax.TraxUtils;
import com.zalderio.snowbeer.app.trax.event.DeleteAiImageEvent;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.PermissionUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AddAiPhotoViewHolder extends BaseHolder {


    /**
     * 获取供应商1
     *
     * @param supplier
     */
    public void getSupplier(String supplier) {
        // A null or empty id returns before any database lookup.
        if (TextUtils.isEmpty(supplier))
            return;
        DistributorsEntity entity = DistributorsHelper.getInstance().queryById(supplier);
        if (entity != null) {
            // Each successful lookup appends, with no duplicate check, so the same id queried
            // twice is stored twice.
            mSupplierEntity1.add(entity);
        }
    }


    private View mItemView;
    /**
     * Held weakly, so activity.get() can return null once the activity is gone.
     */
    private WeakReference<Activity> activity;
    private RecyclerView recyclerView;
    private boolean isAdd;
    private PhotoAdapter adapter;
    /**
     * Upper bound on adapter entries, the add tile included while it is shown.
     */
    private int maxCount;//最多上传数量
    private int collectType;
    private String bussinessDataId;
    private ArrayList<DistributorsEntity> mSupplierEntity1 = new ArrayList<>();

    /**
     * When isAdd is set and the photo count is below maxCount, the add tile is appended to the
     * caller's own list. For example, with maxCount 4, three photos become four entries and four
     * photos stay four with no add tile.
     */
    private AddAiPhotoViewHolder(View itemView, boolean isAdd, int maxCount, List<PhotoUploadEntity> urls) {
        super(itemView);
        this.isAdd = isAdd;
        mItemView = itemView;
        // The item view's context must be an Activity, or this cast throws.
        activity = new WeakReference<>((Activity) itemView.getContext());
        this.maxCount = maxCount;
        recyclerView = itemView.findViewById(R.id.recycle_view);
        adapter = new PhotoAdapter(R.layout.item_ai_photo_del_layout, Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        recyclerView.setAdapter(adapter);
        if (Lists.isNotEmpty(urls)) {
            if (isAdd) {
                if (urls.size() < maxCount) {
                    urls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
                }
            }
        } else {
            if (isAdd) {
                // A null or empty input is replaced by a new list holding just the add tile.
                urls = Lists.newArrayList();
                urls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));//加号按钮随时增加
            }
        }
        adapter.setNewData(urls);
    }

    public static AddAiPhotoViewHolder createPhotoView(ViewGroup view, boolean isAdd, List<PhotoUploadEntity> datas, int maxCount) {
        // Inflated without attaching so the holder exists before the view is added to the parent
        // by hand below.
        View itemView = LayoutInflater.from(view.getContext()).inflate(R.layout.item_photo_layout, view, false);
        AddAiPhotoViewHolder result = new AddAiPhotoViewHolder(itemView, isAdd, maxCount, datas);
        view.addView(itemView);
        return result;
    }

    /**
     * Assumes the add tile is the last entry. With maxCount 4, [a,b,+] has size 3, so the new
     * photo goes to index 2, giving [a,b,new,+]. [a,b,c,+] has size 4, so the add tile is removed
     * and the photo appended, giving [a,b,c,new].
     */
    public void addData(String path) {
        int size = adapter.getData().size();
        PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity(path);
        // Each captured photo gets this fixed ptype and the current time in milliseconds.
        photoUploadEntity.ptype = "Z0006";
        photoUploadEntity.timestamp = System.currentTimeMillis();
        if (size >= maxCount) {
            adapter.remove(size - 1);
            adapter.addData(photoUploadEntity);
        } else {
            adapter.addData(size - 1, photoUploadEntity);//+号按钮一直在后面只是添加到最后边的
        }
    }

    /**
     * Builds a new list holding only entries with a non-empty AI photo path, leaving the adapter's
     * own list untouched.
     */
    public List<PhotoUploadEntity> getDatas() {
        List<PhotoUploadEntity> result = adapter.getData();
        List<PhotoUploadEntity> datas = Lists.newArrayList();
        if (Lists.isNotEmpty(result)) {
            for (PhotoUploadEntity select : result) {
                if (TextUtils.isEmpty(select.getAiPhoto())) continue;
                datas.add(select);
            }
        }
        return datas;
    }

    @Override
    public void setMaragins(int left, int right, int top, int bottom) {
        // The item view must sit in a LinearLayout for this cast to work. The parameters arrive as
        // left, right, top, bottom and are passed on in setMargins' left, top, right, bottom
        // order.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mItemView.getLayoutParams();
        lp.setMargins(left, top, right, bottom);
        mItemView.setLayoutParams(lp);
    }

    class PhotoAdapter extends BaseQuickAdapter<PhotoUploadEntity, BaseViewHolder> {
        public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoUploadEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhotoUploadEntity item) {
            if (item.type == PhotoUploadEntity.ADD) {
                ConstraintLayout cl = helper.getView(R.id.cl_take_photo);
                cl.setVisibility(View.VISIBLE);
                ImageView del = helper.getView(R.id.del);
                del.setVisibility(View.GONE);
                // Taps within one second of the last accepted tap are dropped, so a double tap
                // opens the camera only once.
                RxView.clicks(cl)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(o -> {
                            // Only a BaseActivity host provides RxPermissions. With any other
                            // host, or once the activity is gone, the tap does nothing.
                            if (activity.get() instanceof BaseActivity) {
                                RxPermissions permissions = ((BaseActivity) activity.get()).getRxPermission();
                                if (permissions != null) {
                                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                            .subscribe(aBoolean -> {
                                                // RxPermissions emits true here only when both
                                                // requested permissions are granted.
                                                if (aBoolean) {
                                                    if (SDCardUtils.isSDCardEnable()) {
                                                        // collectType 2 switches to the stitched-photo
                                                        // capture and passes only the business id.
                                                        if (collectType == 2) {//拼图拍照
                                                            TraxUtils.takePhotoSplic(activity.get(), bussinessDataId);
                                                        } else {
                                                            TraxUtils.takePhoto(activity.get(), collectType, bussinessDataId);
                                                        }
                                                    } else {
                                                        SnowToast.showShort(R.string.sdcard_not_enable, false);
                                                    }
                                                } else {
                                                    // The denied permissions are checked one at a time,
                                                    // so a user who refused both sees two toasts.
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
                helper.setVisible(R.id.cl_take_photo, false);
                ImageView icon = helper.getView(R.id.icon);
                ImageView del = helper.getView(R.id.del);
                GlideUtils.display(activity.get(), item.getAiPhoto(), icon);

                // In collectType 2 photos can never be deleted. Otherwise the button is INVISIBLE,
                // keeping its space but taking no taps, in view-only mode or for already submitted
                // photos.
                if (collectType == 2) {
                    del.setVisibility(View.GONE);
                } else {
                    del.setVisibility((!isAdd || item.isSubmit) ? View.INVISIBLE : View.VISIBLE);
                }
                // The image file is deleted from storage before its tile is removed, so the photo
                // cannot be recovered afterwards.
                del.setOnClickListener(v -> {
                    FileUtils.deleteFile(item.getAiPhoto());
                    int pos = helper.getLayoutPosition();
                    adapter.remove(pos);
                    if (adapter.mData.size() > 0) {
                        // The add tile comes back only when the grid was full. With maxCount 4,
                        // deleting from [a,b,c,d] leaves 3 entries, which equals maxCount - 1, and
                        // a tile is appended unless the last entry already has type 1.
                        if (adapter.mData.size() == maxCount - 1) {
                            if (adapter.mData.get(adapter.mData.size() - 1).type != 1) {
                                adapter.addData(adapter.mData.size(), new PhotoUploadEntity(PhotoUploadEntity.ADD));
                            }
                        }
                    } else {
                        // An empty list after deletion always gets an add tile, so the grid is
                        // never left blank.
                        adapter.addData(adapter.mData.size(), new PhotoUploadEntity(PhotoUploadEntity.ADD));
                    }
                    adapter.notifyDataSetChanged();
                    // The event carries no data; it only tells subscribers that a photo was
                    // removed.
                    EventBus.getDefault().post(new DeleteAiImageEvent());

                });
                // The position at bind time is the preview index. It lines up with the list built
                // below because that list skips add tiles, which sit at the end. For example, in
                // [a,b,+] tapping b passes index 1 into [a,b].
                del.setTag(helper.getAdapterPosition());
                icon.setOnClickListener(v -> {
                    ArrayList<String> list = Lists.newArrayList();
                    for (PhotoUploadEntity select : adapter.mData) {
                        if (select.type == PhotoUploadEntity.ADD) continue;
                        if (TextUtils.isEmpty(select.getAiPhoto())) continue;
                        list.add(select.getAiPhoto());
                    }
                    IntentBuilder.Builder()
                            .putExtra("index", (int) del.getTag())
                            .putExtra("KEY_LIST", list)
                            .startParentActivity(activity.get(), ShowPhotoFragment.class);
                });
            }
        }
    }

    /**
     * Returns collectType, not a position.
     */
    public int getIndex() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public String getBussinessDataId() {
        return bussinessDataId;
    }

    public void setBussinessDataId(String bussinessDataId) {
        this.bussinessDataId = bussinessDataId;
    }


    @Override
    public View getItemView() {
        return mItemView;
    }
}

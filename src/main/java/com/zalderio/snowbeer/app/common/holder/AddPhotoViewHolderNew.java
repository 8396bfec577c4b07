/*
 * Shows a grid of photo thumbnails inside a parent layout and lets the user add photos from the
 * camera, delete them and open them in a full-screen viewer. A static factory inflates the layout,
 * builds the holder with the initial list and attaches the view to the parent. When editing is
 * allowed, a trailing add entry acts as the camera button until the list reaches maxCount. Tapping
 * it asks for camera and storage permission and starts the camera; the host must then pass the
 * result to one of the camera-result methods, which build two watermark lines from a terminal or
 * dealer record, hand the raw image to ImageDisposeUtil and add an entry for the final file before
 * or in place of the add entry.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.app.Activity;
import android.content.Intent;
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
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.offline.ImageType;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.ImageDisposeUtil;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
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

/**
 * Holder that owns one RecyclerView and its PhotoAdapter; the constructors are private, so callers
 * go through createPhotoView, which also adds the view to the parent.
 */
public class AddPhotoViewHolderNew extends BaseHolder {
    /**
     * Weak so the holder does not keep a finished Activity alive; every use calls get(), which
     * returns null once the Activity has been collected.
     */
    private WeakReference<Activity> activity;
    /**
     * Edit mode: decides whether an add entry is appended and whether delete buttons are shown.
     */
    private boolean isAdd;
    private RecyclerView recyclerView;
    private PhotoAdapter adapter;
    /**
     * Upper bound on the adapter's item count, add entry included; at this count the camera-result
     * methods drop the add entry instead of inserting before it.
     */
    private int maxCount;
    private View mItemView;
    /**
     * Caller-chosen number for telling several holders apart; it is put on the add button before
     * the click listener runs. Only the indexed constructor sets it, so it stays 0 otherwise.
     */
    private int index;
    /**
     * Optional; called after the camera is launched, so the host can see which holder started it.
     */
    private View.OnClickListener mClickListener;

    /**
     * Three-column variant that also stores an index and a click listener. The urls list passed in
     * is the one given to the adapter, and when it is non-empty in add mode, the add entry is
     * appended to that same list.
     */
    private AddPhotoViewHolderNew(Activity context, View itemView, boolean isAdd, int maxCount, int index, View.OnClickListener clickListener, List<PhotoUploadEntity> urls) {
        super(itemView);
        this.isAdd = isAdd;
        this.mItemView = itemView;
        this.activity = new WeakReference<Activity>(context);
        this.maxCount = maxCount;
        recyclerView = itemView.findViewById(R.id.recycle_view);
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.<PhotoUploadEntity>newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        recyclerView.setAdapter(adapter);

        // Example with maxCount 3: two photos become [photo, photo, add], while three photos get
        // no add entry because the grid is already full. An empty or null list in add mode becomes
        // just [add]; in view mode it is passed on as given.
        if (Lists.isNotEmpty(urls)) {
            if (isAdd && urls.size() < maxCount) {
                //新增模式，需要添加一个加号按钮
                urls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        } else {
            if (isAdd) {
                urls = Lists.newArrayList();
                urls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        }

        adapter.setNewData(urls);
        this.index = index;
        mClickListener = clickListener;
    }

    /**
     * Same setup as the indexed constructor but with a four-column grid, no index and no click
     * listener.
     */
    private AddPhotoViewHolderNew(Activity context, View itemView, boolean isAdd, int maxCount, List<PhotoUploadEntity> urls) {
        super(itemView);
        this.isAdd = isAdd;
        this.mItemView = itemView;
        this.activity = new WeakReference<Activity>(context);
        this.maxCount = maxCount;
        recyclerView = itemView.findViewById(R.id.recycle_view);
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.<PhotoUploadEntity>newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        recyclerView.setAdapter(adapter);

        if (Lists.isNotEmpty(urls)) {
            if (isAdd && urls.size() < maxCount) {
                //新增模式，需要添加一个加号按钮
                urls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        } else {
            if (isAdd) {
                urls = Lists.newArrayList();
                urls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
            }
        }

        adapter.setNewData(urls);
    }

    /**
     * Inflates with attachToRoot false so the holder can be built from the view before addView
     * puts it at the end of parent.
     */
    public static AddPhotoViewHolderNew createPhotoView(Activity context, ViewGroup parent, boolean canAdd, List<PhotoUploadEntity> urls, int maxCount) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_layout, parent, false);
        AddPhotoViewHolderNew holder = new AddPhotoViewHolderNew(context, view, canAdd, maxCount, urls);
        parent.addView(view);
        return holder;
    }

    /**
     * Indexed variant for screens that host several photo groups and must know which one launched
     * the camera.
     */
    public static AddPhotoViewHolderNew createPhotoView(Activity context, ViewGroup parent, boolean canAdd, List<PhotoUploadEntity> urls, int maxCount, int index, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_layout, parent, false);
        AddPhotoViewHolderNew holder = new AddPhotoViewHolderNew(context, view, canAdd, maxCount, index, clickListener, urls);
        parent.addView(view);
        return holder;
    }

    /**
     * Camera result for a terminal: builds the watermark text, starts image processing into the
     * final file and adds an entry for that file to the grid.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, TerminalEntity entity, String type, String address) {
        // Only a successful result with request code REQUEST_CAMERA is handled; anything else is ignored.
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // Cleared first so distributors found for the previous photo do not carry over into
            // this watermark.
            mSupplierEntity1.clear();


            // 拍照后的处理：1、加水印  2、压缩
            // 1、得到 水印内容 和 最终保存地址
            String topLine = "";
            String secondLine = "";
            String time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0L, TimeConstants.MSEC);
            String vividCheckTypeDesc = data.getStringExtra("KEY_VIVID_CHECK_TYPE_DESC");
            String brandName = data.getStringExtra("KEY_BRAND_TYPE_NAME");
            // Top line example: with brand B, type name T and description D it reads "<time>
            // B--T--D"; with neither brand nor description it is "<time>  T".
            topLine = time + "  ";
            if (!TextUtils.isEmpty(brandName)) {
                topLine += brandName + "--";
            }
            topLine += ImageType.getTypeName(type);
            if (!TextUtils.isEmpty(vividCheckTypeDesc)) {
                topLine += "--" + vividCheckTypeDesc;
            }

            // The three distributor ids fill mSupplierEntity1 for the signature line; getSupplier
            // skips ids that are empty or unknown.
            if (entity != null) {
                getSupplier(entity.getJxs01());
                getSupplier(entity.getJxs02());
                getSupplier(entity.getJxs03());
            /*
            终端类型数字转中文
             */
                String type1 = entity.getZzstoretype2();
                String type_text = "";
                if (!TextUtils.isEmpty(type1)) {
                    type_text = TerminalTypeHelper.getInstance().gettype1name(type1);
                }

                // Second line example: Strsuppl1 X, store-type description S, type text K and
                // Nameorg1 N give "X  S--K--N". If Zzstoretype1 is empty the "  S" part is left
                // out, and if it is set but not found only the two spaces are added.
                if (!TextUtils.isEmpty(entity.getStrsuppl1())) {
                    secondLine = secondLine + entity.getStrsuppl1();
                }

                BaseDataEntity.BaseDataContentEntity contentEntity = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", entity.getZzstoretype1());

                if (!TextUtils.isEmpty(entity.getZzstoretype1())) {
                    if (contentEntity != null) {
                        secondLine = secondLine + "  " + (TextUtils.isEmpty(contentEntity.getDescription()) ? "" : contentEntity.getDescription());
                    } else {
                        secondLine = secondLine + "  ";
                    }
                }
                // type_text stays empty when Zzstoretype2 is blank, which gives "----N" for this
                // part.
                if (!TextUtils.isEmpty(entity.getNameorg1())) {
                    secondLine = secondLine + "--" + type_text + "--" + entity.getNameorg1();
                }
            }

            // Built from the photo type, the partner number (empty when entity is null) and the
            // count of real photos already shown, so with two photos present the count passed is
            // "2".
            String photo_id = QingYunUtils.createQingYunPath(type, entity == null ? "" : entity.getPartner(), Lists.listSize(getDatas()) + "");

            String offlineDataType = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
            // finalFileName is where the processed image is written; the new grid entry below
            // points at it.
            String finalFileName = OfflineFileUtis.getImagePath(photo_id, offlineDataType);
            // Signature line: user name, two spaces, then up to three distributor names joined by
            // getDistribuName.
            String suppl = Global.getUser().getName() + "  " + getDistribuName(mSupplierEntity1);
            final String filePath = data.getStringExtra("KEY_IMAGE_PATH");
            // ImageDisposeUtil receives the raw capture path, the destination, both watermark
            // lines, the address and the signature; its callback only refreshes the grid so the
            // file at finalFileName is redrawn. An empty path is reported through
            // BuglyExceptionManager instead.
            if (!TextUtils.isEmpty(filePath)) {
                ImageDisposeUtil.disposeByTiny(data, filePath, finalFileName, topLine, secondLine, address, suppl,
                        file -> {
                            adapter.notifyDataSetChanged();
                        }
                );
            } else {
                BuglyExceptionManager.pictureUriErrorException();
            }

            // count includes the add entry, and this step relies on it being the last item.
            // Example with maxCount 3: [p1, p2, add] has count 3, so the add entry is removed and
            // p3 appended, leaving a full grid with no button; [p1, add] has count 2, so the new
            // photo is inserted at index 1, before the add entry.
            int count = adapter.getData().size();
            if (count >= maxCount) {
                adapter.remove(count - 1); //删除最后一个
                adapter.addData(new PhotoUploadEntity(finalFileName, photo_id));
            } else {
                adapter.addData(count - 1, new PhotoUploadEntity(finalFileName, photo_id));
            }
        }
    }

    /**
     * Same flow as the terminal overload, reading supervision terminal fields instead; the
     * differences are noted below.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, SupervisionTerminalEntity entity, String type, String address) {
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            mSupplierEntity1.clear();


            // 拍照后的处理：1、加水印  2、压缩
            // 1、得到 水印内容 和 最终保存地址
            String topLine = "";
            String secondLine = "";
            String time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0L, TimeConstants.MSEC);
            String vividCheckTypeDesc = data.getStringExtra("KEY_VIVID_CHECK_TYPE_DESC");
            String brandName = data.getStringExtra("KEY_BRAND_TYPE_NAME");
            topLine = time + "  ";
            if (!TextUtils.isEmpty(brandName)) {
                topLine += brandName + "--";
            }
            topLine += ImageType.getTypeName(type);
            if (!TextUtils.isEmpty(vividCheckTypeDesc)) {
                topLine += "--" + vividCheckTypeDesc;
            }

            if (entity != null) {
                // Dstribtr1 to Dstribtr3 take the place of the terminal's Jxs01 to Jxs03
                // distributor ids.
                getSupplier(entity.getDstribtr1());
                getSupplier(entity.getDstribtr2());
                getSupplier(entity.getDstribtr3());
            /*
            终端类型数字转中文
             */
                String type1 = entity.getZzddzdlx();
                String type_text = "";
                if (!TextUtils.isEmpty(type1)) {
                    type_text = TerminalTypeHelper.getInstance().gettype1name(type1);
                }

                if (!TextUtils.isEmpty(entity.getZzdddz())) {
                    secondLine = secondLine + entity.getZzdddz();
                }

                // Unlike the terminal overload, the store-type lookup runs only when Ywx is set;
                // it still uses the ZZSTORE_TYPE1 base-data key.
                if (!TextUtils.isEmpty(entity.getYwx())) {
                    BaseDataEntity.BaseDataContentEntity contentEntity = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", entity.getYwx());
                    if (contentEntity != null) {
                        secondLine = secondLine + "  " + (TextUtils.isEmpty(contentEntity.getDescription()) ? "" : contentEntity.getDescription());
                    } else {
                        secondLine = secondLine + "  ";
                    }
                }


                // Zzddzdmc comes first and Partner_name is used only when it is empty; with
                // neither set, the type text is left out too.
                if (!TextUtils.isEmpty(entity.getZzddzdmc())) {
                    secondLine = secondLine + "--" + type_text + "--" + entity.getZzddzdmc();
                } else if (!TextUtils.isEmpty(entity.getPartner_name())) {
                    secondLine = secondLine + "--" + type_text + "--" + entity.getPartner_name();
                }
            }

            // The id uses Zzddzdbh in place of the partner number.
            String photo_id = QingYunUtils.createQingYunPath(type, entity == null ? "" : entity.getZzddzdbh(), Lists.listSize(getDatas()) + "");

            String offlineDataType = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
            String finalFileName = OfflineFileUtis.getImagePath(photo_id, offlineDataType);
            String suppl = Global.getUser().getName() + "  " + getDistribuName(mSupplierEntity1);
            final String filePath = data.getStringExtra("KEY_IMAGE_PATH");
            // Unlike the terminal overload, an empty image path is not reported here.
            if (!TextUtils.isEmpty(filePath)) {
                ImageDisposeUtil.disposeByTiny(data, filePath, finalFileName, topLine, secondLine, address, suppl,
                        file -> {
                            adapter.notifyDataSetChanged();
                        }
                );
            }

            // Same add-entry replacement rule as the terminal overload.
            int count = adapter.getData().size();
            if (count >= maxCount) {
                adapter.remove(count - 1); //删除最后一个
                adapter.addData(new PhotoUploadEntity(finalFileName, photo_id));
            } else {
                adapter.addData(count - 1, new PhotoUploadEntity(finalFileName, photo_id));
            }
        }
    }

    /**
     * Dealer variant with no distributor lookup and a simpler watermark. mSupplierEntity1 is
     * cleared but not refilled, and the signature is only the user name.
     */
    public void onActivityResultInDealer(int requestCode, int resultCode, Intent data, DistributorsEntity entity, String
            type, String address) {
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            mSupplierEntity1.clear();


            // 拍照后的处理：1、加水印  2、压缩
            // 1、得到 水印内容 和 最终保存地址
            String topLine = "";
            String secondLine = "";
            String time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0L, TimeConstants.MSEC);
            // Example: type name T gives "<time>  T  ", with two trailing spaces and no brand or
            // description.
            topLine = time + "  " + ImageType.getTypeName(type) + "  ";

            if (entity != null) {


                // Second line is Nameorg1, then three spaces and Zzadddetail; each part is dropped
                // when empty.
                if (!TextUtils.isEmpty(entity.getNameorg1())) {
                    secondLine = secondLine + entity.getNameorg1();
                }

                if (!TextUtils.isEmpty(entity.getZzadddetail())) {
                    secondLine = secondLine + "   " + entity.getZzadddetail();
                }
            }

            String photo_id = QingYunUtils.createQingYunPath(type, entity == null ? "" : entity.getPartner(), Lists.listSize(getDatas()) + "");

            String offlineDataType = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
            String finalFileName = OfflineFileUtis.getImagePath(photo_id, offlineDataType);
            String suppl = Global.getUser().getName();
            final String filePath = data.getStringExtra("KEY_IMAGE_PATH");
            if (!TextUtils.isEmpty(filePath)) {
                ImageDisposeUtil.disposeByTiny(data, filePath, finalFileName, topLine, secondLine, address, suppl,
                        file -> {
                            adapter.notifyDataSetChanged();
                        }
                );
            }

            // Same add-entry replacement rule as the other camera-result methods.
            int count = adapter.getData().size();
            if (count >= maxCount) {
                adapter.remove(count - 1); //删除最后一个
                adapter.addData(new PhotoUploadEntity(finalFileName, photo_id));
            } else {
                adapter.addData(count - 1, new PhotoUploadEntity(finalFileName, photo_id));
            }
        }
    }

    // 解析供应商
    public void getSupplier(String supplier) {
        // Ids that are empty or not found by DistributorsHelper are skipped, so each call adds at
        // most one entry and the list may stay empty.
        if (TextUtils.isEmpty(supplier)) return;
        DistributorsEntity supplier1 = DistributorsHelper.getInstance().queryById(supplier);
        if (supplier1 != null)
            mSupplierEntity1.add(supplier1);
    }

    /**
     * Joins the Nameorg1 of the first three entries: [A, B, C] gives "A  B  C", [A] gives "A  "
     * with trailing spaces, entries past the third are ignored and an empty list gives "". The
     * parameter shadows the field of the same name, and callers pass that field.
     */
    public String getDistribuName(ArrayList<DistributorsEntity> mSupplierEntity1) {
        String name = "";
        if (!Lists.isEmpty(mSupplierEntity1)) {
            for (int i = 0; i < mSupplierEntity1.size(); i++) {
                if (i == 0) {
                    name = name + mSupplierEntity1.get(i).getNameorg1() + "  ";
                } else if (i == 1) {
                    name = name + mSupplierEntity1.get(i).getNameorg1() + "  ";
                } else if (i == 2) {
                    name = name + mSupplierEntity1.get(i).getNameorg1();
                }
            }
        }
        return name;
    }

    /**
     * Distributors resolved for the current photo; each camera-result method clears it once the
     * request check passes, and getSupplier fills it.
     */
    private ArrayList<DistributorsEntity> mSupplierEntity1 = new ArrayList<>();

    /**
     * 获得多拍列表
     */
    public List<PhotoUploadEntity> getDatas() {
        // Returns a new list of the adapter entries that have a photo path, skipping those with an
        // empty one; its size numbers new photo ids.
        List<PhotoUploadEntity> datas = adapter.getData();
        List<PhotoUploadEntity> files = Lists.newArrayList();
        if (Lists.isNotEmpty(datas)) {
            for (PhotoUploadEntity file : datas) {
                if (TextUtils.isEmpty(file.getPhoto()))
                    continue;
                files.add(file);
            }
        }
        return files;
    }

    @Override
    public void setMaragins(int left, int top, int right, int bottom) {
        // The cast holds only when the parent given to createPhotoView is a LinearLayout, since
        // inflating with that parent produced these params; any other parent type throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemView.getLayoutParams();
        layoutParams.setMargins(left, top, right, bottom);
        mItemView.setLayoutParams(layoutParams);
    }


    @Override
    public View getItemView() {
        return mItemView;
    }

    /**
     * 多条数据 使用
     */
    public int getIndex() {
        return index;
    }


    /**
     * Adapter over the holder's photo entries; as an inner class its bindings read activity,
     * isAdd, maxCount, index and mClickListener from the holder.
     */
    class PhotoAdapter extends BaseQuickAdapter<PhotoUploadEntity, BaseViewHolder> {

        public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoUploadEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhotoUploadEntity item) {
            // Add entries are drawn as the camera button with the delete icon hidden; every other
            // entry is drawn as a thumbnail.
            if (item.type == PhotoUploadEntity.ADD) {
                final ImageView imageView = helper.getView(R.id.icon);
                ImageView del = helper.getView(R.id.del);
                del.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.btn_photo);

                // throttleFirst drops taps within one second of the last accepted one, so a quick
                // double tap cannot launch the camera twice. Nothing happens if the Activity is
                // gone, is not a BaseActivity or has no RxPermissions.
                RxView.clicks(imageView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
                    if (activity.get() instanceof BaseActivity) {
                        RxPermissions rxPermissions = ((BaseActivity) activity.get()).getRxPermission();
                        if (rxPermissions != null) {
                            // When several permissions are requested together, RxPermissions emits
                            // a single true only if all of them are granted.
                            rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")
                                    .subscribe(grant -> {
                                        if (grant) {
                                            if (SDCardUtils.isSDCardEnable()) {
                                                CameraUtils.goCamera(activity.get());
                                                // The index is put on the button under the R.id.del
                                                // key before the listener runs, so the listener can
                                                // read from the view which holder was tapped.
                                                imageView.setTag(R.id.del, index);
                                                if (mClickListener != null)
                                                    mClickListener.onClick(imageView);
                                            } else {
                                                SnowToast.showShort(R.string.sdcard_not_enable, false);
                                            }
                                        }else{

                                            // On refusal each permission is checked on its own, so
                                            // the user gets a toast for each one still denied.
                                            if (PermissionUtils.getDeniedPermissions(activity.get(),"android.permission.CAMERA").size()>0){
                                                SnowToast.showShort(R.string.please_open_camera_permission, false);
                                            }

                                            if (PermissionUtils.getDeniedPermissions(activity.get(),"android.permission.WRITE_EXTERNAL_STORAGE").size()>0){
                                                SnowToast.showShort(R.string.please_open_write_sdcard_permission, false);
                                            }

                                        }
                                    });
                        }
                    }
                });

            } else {
                final ImageView imageView = helper.getView(R.id.icon);
                ImageView del = helper.getView(R.id.del);
                GlideUtils.display(activity.get(), item.getPhoto(), imageView);
                // Delete is shown only in add mode; the AI check below can still hide it.
                del.setVisibility(isAdd ? View.VISIBLE : View.INVISIBLE);
                //当前图片是AI拍照回来的，不能删除
                if (item.isAiPhoto) {
                    del.setVisibility(View.INVISIBLE);
                }

                // Deletes the file from disk and the item from the list, then restores the add
                // entry when needed. Example with maxCount 3: deleting from a full [p1, p2, p3]
                // leaves two items, so an add entry is appended, but only if the last item's type
                // is not 1. A list left empty always gets an add entry.
                del.setOnClickListener(v -> {
                    FileUtils.deleteFile(item.getPhoto());
                    this.remove(helper.getLayoutPosition());

                    if (this.mData.size() > 0) {
                        if (this.mData.size() == maxCount - 1) {
                            if (this.mData.get(this.mData.size() - 1).type != 1) {
                                this.addData(this.mData.size(), new PhotoUploadEntity(PhotoUploadEntity.ADD));
                            }
                        }
                    } else {
                        this.addData(this.mData.size(), new PhotoUploadEntity(PhotoUploadEntity.ADD));
                    }
                    notifyDataSetChanged();
                });
                // Stores this item's adapter position; the thumbnail tap below uses it as the
                // starting index in the viewer.
                del.setTag(helper.getAdapterPosition());
                imageView.setOnClickListener(v -> {
                    // Opens ShowPhotoFragment in a parent Activity with the paths of every non-add
                    // entry that has a photo, starting at the stored position.
                    ArrayList<String> paths = Lists.newArrayList();
                    for (PhotoUploadEntity entity : this.mData) {
                        if (entity.type == PhotoUploadEntity.ADD)
                            continue;
                        if (TextUtils.isEmpty(entity.getPhoto()))
                            continue;
                        paths.add(entity.getPhoto());
                    }

                    IntentBuilder.Builder()
                            .putExtra("index", ((Integer) del.getTag()))
                            .putExtra("KEY_LIST", paths)
                            .startParentActivity(activity.get(), ShowPhotoFragment.class);
                });
            }
        }
    }
}

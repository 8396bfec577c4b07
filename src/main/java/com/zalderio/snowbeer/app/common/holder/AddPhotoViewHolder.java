/*
 * Shows a grid of photo thumbnails inside a host view and lets the user add photos by camera or
 * gallery, delete them, and open a full-screen viewer. A static factory inflates one of several
 * layouts, adds it to the parent and builds the holder. The holder's PhotoAdapter keeps the photo
 * entries and, in add mode, a trailing placeholder entry that renders as the capture button.
 * Tapping that button asks for storage and camera permissions and starts the camera or picker, and
 * the host activity must then pass the result into one of the onActivityResult overloads. Those
 * overloads build watermark lines, hand the image to ImageDisposeUtil and insert a
 * PhotoUploadEntity before the placeholder, replacing the placeholder once maxCount is reached.
 * getDatas and getData then return only entries that carry a photo path.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.zalderio.snowbeer.app.utils.BitmapUtils;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.ImageDisposeUtil;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.PermissionUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Owns the grid and its adapter for one photo section. It never receives activity results on its
 * own, so the owning screen must route each result to the matching overload. Shared state lives in
 * the adapter's list, in mSupplierEntity1 while watermark text is built, and in the optional
 * InputEditViewHolder gate.
 */
public class AddPhotoViewHolder extends BaseHolder {

    /**
     * Request code used by gotoPhoto for a gallery pick. Camera results arrive under REQUEST_CAMERA instead.
     */
    private static final int REQUEST_PICK = 101;

    /**
     * Kept weak so the holder does not pin the activity. Every use goes through activity.get(),
     * which yields null once the activity has been collected.
     */
    WeakReference<Activity> activity;

    /**
     * Backing list for the grid. In add mode its last element is the capture placeholder for as
     * long as fewer than maxCount photos exist, and the insert and delete logic below depends on
     * that order.
     */
    private PhotoAdapter adapter;
    private View mItemView;
    private RecyclerView recyclerView;
    /**
     * When false, no placeholder is created and delete buttons stay invisible, so the grid only
     * displays the photos it was given.
     */
    private boolean isAdd;
    /**
     * Upper bound on grid items, placeholder included. Each result handler compares the list size
     * with it to decide whether the new photo replaces the placeholder or goes in front of it.
     */
    private int maxCount;
    /**
     * Filled from requestCode by the constructors that take one. Before mClickListener fires, the
     * value is stored as the R.id.del tag on the tapped view, so the listener can tell which
     * section started the capture.
     */
    int index;
    /**
     * Optional callback run right after the camera or picker is launched from the placeholder.
     */
    View.OnClickListener mClickListener;
    /**
     * Optional input row. While it is set, isOnClick blocks capture until the row holds text.
     */
    private InputEditViewHolder holder;
    //供应商
    private ArrayList<DistributorsEntity> mSupplierEntity1 = new ArrayList<>();
    /**
     * Placeholder type used by the first two constructors. The delete handler also always uses it
     * when a removal makes room for a new placeholder.
     */
    private int  takeType=1;
    /**
     * Sets up a four-column grid and, in add mode, appends a placeholder typed takeType when room
     * remains. With maxCount 4 and two photos, for example, the list becomes [p1, p2,
     * placeholder]. A null or empty list in add mode becomes a new list holding only the
     * placeholder; in view mode the list goes to the adapter as it is.
     */
    private AddPhotoViewHolder(final Activity context, View itemView, boolean isAdd, int maxCount,
                               List<PhotoUploadEntity> photoUrls) {
        super(itemView);

        this.isAdd = isAdd;
        this.mItemView = itemView;

        this.activity = new WeakReference<>(context);
        this.maxCount = maxCount;



        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycle_view);

        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(),4));
        recyclerView.setAdapter(adapter);

        if (Lists.isNotEmpty(photoUrls)) {
            if (isAdd) {

                if (photoUrls.size() < maxCount) {
                    // The placeholder is added to the caller's own list, so the caller sees one
                    // extra entry afterwards.
                    photoUrls.add(new PhotoUploadEntity(takeType));
                }
            }
        } else if (isAdd) {
            photoUrls = Lists.newArrayList();
            photoUrls.add(new PhotoUploadEntity(takeType));
        }


        adapter.setNewData(photoUrls);
    }

    /**
     * Same as the first constructor, but the placeholder type comes from Type.
     */
    private AddPhotoViewHolder(final Activity context, View itemView, boolean isAdd, int maxCount,
                               List<PhotoUploadEntity> photoUrls, int Type) {
        super(itemView);

        this.isAdd = isAdd;
        // Stored here so that later delete refills create a placeholder of the same type as the
        // one built below.
        this.takeType = Type;
        this.mItemView = itemView;

        this.activity = new WeakReference<>(context);
        this.maxCount = maxCount;


        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycle_view);

        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(),4));
        recyclerView.setAdapter(adapter);

        if (Lists.isNotEmpty(photoUrls)) {
            if (isAdd) {

                if (photoUrls.size() < maxCount) {
                    photoUrls.add(new PhotoUploadEntity(Type));
                }
            }
        } else if (isAdd) {
            photoUrls = Lists.newArrayList();
            photoUrls.add(new PhotoUploadEntity(Type));
        }


        adapter.setNewData(photoUrls);
    }

    /**
     * Records requestCode and a click listener, and always uses PhotoUploadEntity.ADD for the
     * initial placeholder. As a result the placeholder binds to the throttled direct-camera button
     * in PhotoAdapter.
     */
    private AddPhotoViewHolder(final Activity context, View itemView, boolean isAdd, int maxCount,
        int requestCode, View.OnClickListener clickListener, List<PhotoUploadEntity> photoUrls) {
        super(itemView);

        this.isAdd = isAdd;
        this.mItemView = itemView;

        this.activity = new WeakReference<>(context);
        this.maxCount = maxCount;


        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycle_view);

        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        recyclerView.setAdapter(adapter);

        if (Lists.isNotEmpty(photoUrls)) {
            if (isAdd) {

                if (photoUrls.size() < maxCount) {
                    photoUrls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
                }
            }
        } else if (isAdd) {
            photoUrls = Lists.newArrayList();
            photoUrls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
        }


        adapter.setNewData(photoUrls);
        // Assigned after setNewData. Both values are only read when the placeholder is tapped,
        // which cannot happen before construction ends.
        this.index = requestCode;
        this.mClickListener = clickListener;
    }

    /**
     * Like the previous constructor, but it uses the fleeing item layout and a caller-chosen
     * column count instead of four.
     */
    private AddPhotoViewHolder(final Activity context, View itemView, boolean isAdd, int maxCount,
        int requestCode, View.OnClickListener clickListener, List<PhotoUploadEntity> photoUrls, int SpanCount) {
        super(itemView);

        this.isAdd = isAdd;
        this.mItemView = itemView;

        this.activity = new WeakReference<>(context);
        this.maxCount = maxCount;


        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycle_view);

        adapter = new PhotoAdapter(R.layout.item_photo_del_fleeing_layout, Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), SpanCount));
        recyclerView.setAdapter(adapter);

        Lists.newArrayList();

        if (Lists.isNotEmpty(photoUrls)) {
            if (isAdd) {

                if (photoUrls.size() < maxCount) {
                    photoUrls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
                }
            }
        } else if (isAdd) {
            photoUrls = Lists.newArrayList();
            photoUrls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
        }


        adapter.setNewData(photoUrls);
        this.index = requestCode;
        this.mClickListener = clickListener;
    }

    /**
     * Adds a title written into tv_name. The inflated layout must contain that view, or
     * findViewById returns null and setText throws.
     */
    private AddPhotoViewHolder(final Activity context, String title, View itemView, boolean isAdd, int maxCount,
                               int requestCode, View.OnClickListener clickListener, List<PhotoUploadEntity> photoUrls, int SpanCount) {
        super(itemView);

        this.isAdd = isAdd;
        this.mItemView = itemView;

        this.activity = new WeakReference<>(context);
        this.maxCount = maxCount;


        recyclerView = (RecyclerView) itemView.findViewById(R.id.recycle_view);
        TextView tv_Title = (TextView) itemView.findViewById(R.id.tv_name);
        tv_Title.setText(title);

        adapter = new PhotoAdapter(R.layout.item_photo_del_fleeing_layout, Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), SpanCount));
        recyclerView.setAdapter(adapter);

        Lists.newArrayList();

        if (Lists.isNotEmpty(photoUrls)) {
            if (isAdd) {

                if (photoUrls.size() < maxCount) {
                    photoUrls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
                }
            }
        } else if (isAdd) {
            photoUrls = Lists.newArrayList();
            photoUrls.add(new PhotoUploadEntity(PhotoUploadEntity.ADD));
        }


        adapter.setNewData(photoUrls);
        this.index = requestCode;
        this.mClickListener = clickListener;
    }
    /**
     * Every factory follows the same steps. It inflates against parent without attaching, so
     * parent's layout params are generated; it builds the holder; then it adds the view to parent.
     * setMaragins casts those params to LinearLayout.LayoutParams, so a LinearLayout parent is
     * needed for that method to work.
     */
    public static AddPhotoViewHolder createPhotoView(Activity activity, ViewGroup parent, boolean isAdd,
        List<PhotoUploadEntity> data, int maxCount) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_layout, parent, false);

        AddPhotoViewHolder holder = new AddPhotoViewHolder(activity, view, isAdd, maxCount,data);
        parent.addView(view);

        return holder;
    }
    /**
     * Same as the factory above, but the placeholder type is passed through as Type.
     */
    public static AddPhotoViewHolder createPhotoView(Activity activity, ViewGroup parent, boolean isAdd,
                                                     List<PhotoUploadEntity> data, int maxCount,int Type) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_layout, parent, false);

        AddPhotoViewHolder holder = new AddPhotoViewHolder(activity, view, isAdd, maxCount,data,Type);
        parent.addView(view);

        return holder;
    }
    /**
     * Passes requestCode and clickListener so the owning screen learns which section launched the
     * camera. The placeholder uses the ADD type.
     */
    public static AddPhotoViewHolder createPhotoView(Activity activity, ViewGroup parent, boolean isAdd, List<PhotoUploadEntity> data,int maxCount,
        int requestCode, View.OnClickListener clickListener) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_layout, parent, false);

        AddPhotoViewHolder holder = new AddPhotoViewHolder(activity,view,isAdd, maxCount, requestCode, clickListener,data);
        parent.addView(view);
        return holder;
    }

    /**
     * Builds the fleeing layout with a fixed three-column grid.
     */
    public static AddPhotoViewHolder createTitlePhotoViewFleeing(Activity activity, ViewGroup parent, boolean isAdd, List<PhotoUploadEntity> data,int maxCount,
        int requestCode, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_fleeing_layout, parent, false);

        AddPhotoViewHolder holder = new AddPhotoViewHolder(activity,view,isAdd, maxCount, requestCode, clickListener,data,3);
        parent.addView(view);
        return holder;
    }

    /**
     * Three-column fleeing layout whose title text is set from title.
     */
    public static AddPhotoViewHolder createTitlePhotoViewW(Activity activity, String title, ViewGroup parent, boolean isAdd, List<PhotoUploadEntity> data,int maxCount,
                                                               int requestCode, View.OnClickListener clickListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_fleeing_new_layout, parent, false);

        AddPhotoViewHolder holder = new AddPhotoViewHolder( activity,title,view,isAdd, maxCount, requestCode, clickListener,data,3);
        parent.addView(view);
        return holder;
    }

    /**
     * Same setup as the first factory, but the layout has a title row.
     */
    public static AddPhotoViewHolder createTitlePhotoView(Activity activity, ViewGroup parent, boolean isAdd,
        List<PhotoUploadEntity> data, int maxCount) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_with_title_layout, parent, false);

        AddPhotoViewHolder holder = new AddPhotoViewHolder(activity, view, isAdd, maxCount,data);
        parent.addView(view);
        return holder;
    }

    /**
     * Reuses the fleeing new layout, but with the four-column constructor and no title text.
     */
    public static AddPhotoViewHolder createTitlePhotoViewH(Activity activity, ViewGroup parent, boolean isAdd,
                                                               List<PhotoUploadEntity> data, int maxCount) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_fleeing_new_layout, parent, false);

        AddPhotoViewHolder holder = new AddPhotoViewHolder(activity, view, isAdd, maxCount,data);
        parent.addView(view);
        return holder;
    }
    /**
     * Differs from the first factory only in the inflated layout.
     */
    public static AddPhotoViewHolder createTitlePhotoView_(Activity activity, ViewGroup parent, boolean isAdd,
                                                               List<PhotoUploadEntity> data, int maxCount) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_photo_with_layout, parent, false);

        AddPhotoViewHolder holder = new AddPhotoViewHolder(activity, view, isAdd, maxCount,data);
        parent.addView(view);
        return holder;
    }
    /**
     * Differs from the first factory only in the inflated layout.
     */
    public static AddPhotoViewHolder createLeaveCarmera(Activity activity, ViewGroup parent, boolean isAdd,
                                                               List<PhotoUploadEntity> data, int maxCount) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_leave_take_carmera, parent, false);

        AddPhotoViewHolder holder = new AddPhotoViewHolder(activity, view, isAdd, maxCount,data);
        parent.addView(view);
        return holder;
    }

    /**
     * Handles camera (REQUEST_CAMERA) and gallery (REQUEST_PICK) results for a plain photo with no watermark
     * text. type is passed to QingYunUtils to build the photo id.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onActivityResult(int requestCode, int resultCode, Intent data, String type) {
        // Camera branch. The new entry is added immediately using path2, the destination file,
        // whether or not processing has finished.
        if (requestCode == CameraUtils.REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {

                // The last part of the id is the number of photos already present; two real photos
                // give "2", so each capture in a section gets a new suffix. The placeholder is not
                // counted because getDatas skips entries without a photo.
                final String id = QingYunUtils.createQingYunPath(type, Global.getAppuser(), "" + Lists.listSize(
                        getDatas()));
                // KEY_OFFLINE_DATA_TYPE picks the offline folder that is combined with id to make
                // the destination, and KEY_IMAGE_PATH is the source file passed to disposeByTiny.
                final String path = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
                final String path2 = OfflineFileUtis.getImagePath(id, path);
                final String kye=data.getStringExtra("KEY_IMAGE_PATH");
                if (!TextUtils.isEmpty(kye)) {
                    // All four watermark lines are empty strings here. The callback only redraws
                    // the grid after processing reports back.
                    ImageDisposeUtil.disposeByTiny(data,kye, path2, "", "", "", "", r -> {
                        adapter.notifyDataSetChanged();

                    });
                } else {
                    // Only reports the missing source path. The entry below is still added with
                    // path2.
                    BuglyExceptionManager.pictureUriErrorException();
                }

                // Worked case with maxCount 3: [p1, ADD] has count 2, so the photo goes in at
                // index 1, giving [p1, p2, ADD]. On the next capture count 3 reaches maxCount, the
                // placeholder at index 2 is removed and p3 is appended, giving [p1, p2, p3].
                int count = adapter.getData().size();
                if (count >= maxCount) {
                    adapter.remove(count - 1);
                    adapter.addData(new PhotoUploadEntity(path2, id));
                }else {
                    adapter.addData(count - 1, new PhotoUploadEntity(path2, id));
                }

            }
        }else if (requestCode == REQUEST_PICK){

            if (resultCode == Activity.RESULT_OK) {

                Uri uri = data.getData();

                // A pick result without a URI returns before anything is computed or added.
                if (uri == null) {
                    return;
                }
                // The bitmap and the degree read from the same URI are both passed to
                // disposeByTiny.
                Bitmap bitmap = BitmapUtils.getBitmapFromUri(activity.get(),uri);
                int digree = BitmapUtils.getDegreeFromUri(activity.get(), uri);

                final String id = QingYunUtils.createQingYunPath(type, Global.getAppuser(), "" + Lists.listSize(
                        getDatas()));
                final String path = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
                final String path2 = OfflineFileUtis.getImagePath(id, path);

                // Unlike the camera branch, the entry is inserted only inside the callback, so it
                // appears after processing and not at once.
                ImageDisposeUtil.disposeByTiny(bitmap,path2,digree, z -> {
                    int count = adapter.getData().size();
                    if (count >= maxCount) {
                        adapter.remove(count - 1);
                        adapter.addData(new PhotoUploadEntity(path2, id));
                    }else {
                        adapter.addData(count - 1, new PhotoUploadEntity(path2, id));
                    }
                });


            }
        }
    }

    /**
     * Opens the URI read-only through the content resolver, decodes the full image from the
     * descriptor, closes it and returns the bitmap. Any exception is printed and null is returned.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
            return image;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Camera result for a terminal. It builds four watermark lines: timeLine is the time and image
     * type name; meterial is the store type, category and name; then the given address; userLine is
     * the user name plus up to three distributor names.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, TerminalEntity supplierEntity,
        String type, String address) {
        // Only successful camera results are handled. Gallery results and cancellations leave the
        // grid unchanged.
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            String meterial = "";
            // The time comes from OfflineTimeUtils rather than System time and is formatted to the
            // second.
            String time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.MSEC);
            // Must be cleared before getSupplier runs again, or names from the previous photo
            // would carry into userLine.
            mSupplierEntity1.clear();
            // The first watermark line is the time, two spaces, the name ImageType returns for
            // type, and two more spaces.
            String timeLine = time+ "  " + ImageType.getTypeName(type) + "  ";

            // With a null terminal, meterial stays empty, no distributors are looked up and
            // userLine holds only the user name.
            if (supplierEntity != null){
                // Empty or unknown ids are skipped, so mSupplierEntity1 ends with between zero and
                // three entries.
                getSupplier(supplierEntity.getJxs01());
                getSupplier(supplierEntity.getJxs02());
                getSupplier(supplierEntity.getJxs03());
                String type_name ="";
                if(!TextUtils.isEmpty(supplierEntity.getZzstoretype2())){
                    type_name =  TerminalTypeHelper.getInstance().gettype1name(supplierEntity.getZzstoretype2());
                }
                if (!TextUtils.isEmpty(supplierEntity.getStrsuppl1())) {
                    meterial = meterial + supplierEntity.getStrsuppl1();
                }
                // The query runs even when Zzstoretype1 is empty, but its result is only used when
                // that field has text.
                BaseDataEntity.BaseDataContentEntity baseBean = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1",supplierEntity.getZzstoretype1());
                if (!TextUtils.isEmpty(supplierEntity.getZzstoretype1())){
                    // Example: Strsuppl1 "S", description "D", type name "T" and Nameorg1 "N" give
                    // "S  D--T--N". An empty Strsuppl1 gives "  D--T--N", and a missing lookup
                    // still adds the two spaces.
                    if (baseBean != null){
                        meterial = meterial +"  "+(TextUtils.isEmpty(baseBean.getDescription())?"":baseBean.getDescription());
                    }else {
                        meterial = meterial +"  ";
                    }
                }
                if (!TextUtils.isEmpty(supplierEntity.getNameorg1())) {
                    meterial =  meterial + "--"+type_name+"--"+supplierEntity.getNameorg1();
                }
            }



            // The middle part of the id is the terminal's partner, or an empty string when there
            // is no terminal.
            final String id = QingYunUtils.createQingYunPath(type, supplierEntity != null ? supplierEntity.getPartner() : "", "" + Lists.listSize(
                getDatas()));
            final String path = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
            final String path2 = OfflineFileUtis.getImagePath(id, path);

            // A user "U" with distributors A and B gives "U  A  B  ". See getDistribuName for the
            // spacing.
            String userLine = Global.getUser().getName() +"  "+getDistribuName(mSupplierEntity1);

            final String path3=data.getStringExtra("KEY_IMAGE_PATH");
            if (!TextUtils.isEmpty(path3)) {
                ImageDisposeUtil.disposeByTiny(data,path3, path2, timeLine, meterial, address, userLine, r -> {
                    adapter.notifyDataSetChanged();

                });
            } else {
                BuglyExceptionManager.pictureUriErrorException();
            }


            // Same placeholder rule as in the plain overload: insert before the placeholder, or
            // replace it when the list is full.
            int count = adapter.getData().size();
            if (count >= maxCount) {
                adapter.remove(count - 1);
                adapter.addData(new PhotoUploadEntity(path2, id));
            }else {
                adapter.addData(count - 1, new PhotoUploadEntity(path2, id));
            }

        }

    }

    /**
     * Supervision variant. Distributor ids come from getDstribtr1 to getDstribtr3, the type name
     * from Zzddzdlx and the category lookup from Ywx. The store name comes from Zzddzdmc, falling
     * back to Partner_name, and the id is keyed by Zzddzdbh.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, SupervisionTerminalEntity supplierEntity,
        String type, String address) {
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            String meterial = "";
            String time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.MSEC);
            mSupplierEntity1.clear();
            String timeLine = time+ "  " + ImageType.getTypeName(type) + "  ";

            if (supplierEntity != null){
                getSupplier(supplierEntity.getDstribtr1());
                getSupplier(supplierEntity.getDstribtr2());
                getSupplier(supplierEntity.getDstribtr3());
                String type_name ="";
                if(!TextUtils.isEmpty(supplierEntity.getZzddzdlx())){
                    type_name =  TerminalTypeHelper.getInstance().gettype1name(supplierEntity.getZzddzdlx());
                }
                if (!TextUtils.isEmpty(supplierEntity.getZzdddz())) {
                    meterial = meterial + supplierEntity.getZzdddz();
                }
                // The category lookup only runs when Ywx has text. A failed lookup still adds two
                // spaces.
                if (!TextUtils.isEmpty(supplierEntity.getYwx())){
                    BaseDataEntity.BaseDataContentEntity baseBean = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1",supplierEntity.getYwx());
                    if (baseBean != null){
                        meterial = meterial +"  "+(TextUtils.isEmpty(baseBean.getDescription())?"":baseBean.getDescription());
                    }else {
                        meterial = meterial +"  ";
                    }
                }
                // When Zzddzdmc is empty, Partner_name takes its place after the same "--type--"
                // separator. When both are empty, nothing is appended.
                if (!TextUtils.isEmpty(supplierEntity.getZzddzdmc())) {
                    meterial = meterial +"--"+type_name+"--"+ supplierEntity.getZzddzdmc();
                }
                else if (!TextUtils.isEmpty(supplierEntity.getPartner_name())){
                    meterial = meterial +"--"+type_name+"--"+ supplierEntity.getPartner_name();
                }
            }



            final String id = QingYunUtils.createQingYunPath(type, supplierEntity != null ? supplierEntity.getZzddzdbh() : "", "" + Lists.listSize(
                    getDatas()));
            final String path = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
            final String path2 = OfflineFileUtis.getImagePath(id, path);

            String userLine = Global.getUser().getName() +"  "+getDistribuName(mSupplierEntity1);

            final String path3=data.getStringExtra("KEY_IMAGE_PATH");
            // An empty source path skips processing without a report. The entry below is added
            // regardless.
            if (!TextUtils.isEmpty(path3)) {
                ImageDisposeUtil.disposeByTiny(data,path3, path2, timeLine, meterial, address, userLine, r -> {
                    adapter.notifyDataSetChanged();

                });
            }


            // Entry insertion follows the same maxCount rule as the other overloads.
            int count = adapter.getData().size();
            if (count >= maxCount) {
                adapter.remove(count - 1);
                adapter.addData(new PhotoUploadEntity(path2, id));
            }else {
                adapter.addData(count - 1, new PhotoUploadEntity(path2, id));
            }

        }

    }
    /**
     * Handles both camera and gallery results. The destination file is derived from uniqueKey
     * rather than from an extra in the result intent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, TerminalEntity supplierEntity,
                                 String type, String address,String uniqueKey) {
        // Returns early for cancellations and for any request code other than camera or pick.
        if (resultCode != Activity.RESULT_OK || (requestCode != CameraUtils.REQUEST_CAMERA && requestCode != REQUEST_PICK)) {
            return;
        }
        String meterial = "";
        String time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.MSEC);
        mSupplierEntity1.clear();
        String timeLine = time+ "  " + ImageType.getTypeName(type) + "  ";

        if (supplierEntity != null){
            getSupplier(supplierEntity.getJxs01());
            getSupplier(supplierEntity.getJxs02());
            getSupplier(supplierEntity.getJxs03());
            String type_name ="";
            if(!TextUtils.isEmpty(supplierEntity.getZzstoretype2())){
                type_name =  TerminalTypeHelper.getInstance().gettype1name(supplierEntity.getZzstoretype2());
            }
            if (!TextUtils.isEmpty(supplierEntity.getStrsuppl1())) {
                meterial = meterial + supplierEntity.getStrsuppl1();
            }
            BaseDataEntity.BaseDataContentEntity baseBean = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1",supplierEntity.getZzstoretype1());
            if (!TextUtils.isEmpty(supplierEntity.getZzstoretype1())){
                if (baseBean != null){
                    meterial = meterial +"  "+(TextUtils.isEmpty(baseBean.getDescription())?"":baseBean.getDescription());
                }else {
                    meterial = meterial +"  ";
                }
            }
            if (!TextUtils.isEmpty(supplierEntity.getNameorg1())) {
                meterial =  meterial + "--"+type_name+"--"+supplierEntity.getNameorg1();
            }
        }



        // Watermark lines are built once, before the source is known, so camera and gallery photos
        // carry the same text.
        String userLine = Global.getUser().getName() +"  "+getDistribuName(mSupplierEntity1);
        final String path3=data.getStringExtra("KEY_IMAGE_PATH");

        final String id = QingYunUtils.createQingYunPath(type, supplierEntity != null ? supplierEntity.getPartner() : "", "" + Lists.listSize(
                getDatas()));
        // Because the destination depends only on id and uniqueKey, both branches write to the
        // same computed path.
        final String path2 = OfflineFileUtis.getImagePathByUniqueKey(id, uniqueKey);
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
                ImageDisposeUtil.disposeByTiny(data,path3, path2, timeLine, meterial, address, userLine, r -> {
                adapter.notifyDataSetChanged();

                });
        }else if (requestCode == REQUEST_PICK){
            if (resultCode == Activity.RESULT_OK) {

                Uri uri = data.getData();

                // A pick without a URI returns before the list changes.
                if (uri == null) {
                    return;
                }
                Bitmap bitmap = BitmapUtils.getBitmapFromUri(activity.get(),uri);
                int digree = BitmapUtils.getDegreeFromUri(activity.get(), uri);

                // Gallery images get the same four watermark lines as camera shots, plus the
                // rotation degree read from the URI.
                ImageDisposeUtil.disposeBitmapWithWater(bitmap,digree,path2,timeLine, meterial, address, userLine,z -> {
                    adapter.notifyDataSetChanged();

                });


            }
        }

        // Runs right away for both sources, before either callback. The callbacks only redraw, so
        // a thumbnail may briefly point at a file not yet written.
        int count = adapter.getData().size();
        if (count >= maxCount) {
            adapter.remove(count - 1);
            adapter.addData(new PhotoUploadEntity(path2, id));
        }else {
            adapter.addData(count - 1, new PhotoUploadEntity(path2, id));
        }


    }

    /**
     * Dealer variant. meterial is the dealer name and address detail separated by three spaces, and
     * userLine is only the user name, so no distributor lookup takes place.
     */
    public void onActivityResultInDealer(int requestCode, int resultCode, Intent data, DistributorsEntity supplierEntity,
                                 String type, String address) {
        // Dealer example: Nameorg1 "N" and address detail "A" give meterial "N   A". With only the
        // detail present it is "   A".
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            String meterial = "";
            String time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.MSEC);
            // Cleared here even though nothing in this overload fills it again.
            mSupplierEntity1.clear();
            String timeLine = time+ "  " + ImageType.getTypeName(type) + "  ";

            if (supplierEntity != null){
                if (!TextUtils.isEmpty(supplierEntity.getNameorg1())) {
                    meterial =  meterial +supplierEntity.getNameorg1();
                }

                if (!TextUtils.isEmpty(supplierEntity.getZzadddetail())){
                    meterial = meterial +"   "+supplierEntity.getZzadddetail();
                }
            }



            final String id = QingYunUtils.createQingYunPath(type, supplierEntity != null ? supplierEntity.getPartner() : "", "" + Lists.listSize(
                    getDatas()));
            final String path = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
            final String path2 = OfflineFileUtis.getImagePath(id, path);

            String userLine = Global.getUser().getName() ;

            final String path3=data.getStringExtra("KEY_IMAGE_PATH");
            if (!TextUtils.isEmpty(path3)) {
                ImageDisposeUtil.disposeByTiny(data,path3, path2, timeLine, meterial, address, userLine, r -> {
                    adapter.notifyDataSetChanged();

                });
            }


            // Same placeholder replacement rule as in the other overloads.
            int count = adapter.getData().size();
            if (count >= maxCount) {
                adapter.remove(count - 1);
                adapter.addData(new PhotoUploadEntity(path2, id));
            }else {
                adapter.addData(count - 1, new PhotoUploadEntity(path2, id));
            }

        }

    }

    /**
     * Binds three kinds of entry. ADD is a throttled direct-camera button, ADDS opens a dialog
     * that chooses between album and camera, and any other type is a stored photo with preview and
     * delete.
     */
    class PhotoAdapter extends BaseQuickAdapter<PhotoUploadEntity, BaseViewHolder> {
        public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoUploadEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhotoUploadEntity item) {

            // Placeholder for direct camera capture. The delete icon is hidden so the placeholder
            // cannot be removed.
            if (item.type == PhotoUploadEntity.ADD) {

                ImageView imageView =  helper.getView(R.id.icon);
                ImageView del =  helper.getView(R.id.del);
                del.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.btn_photo);
                // throttleFirst lets the first tap through and drops any others within 1000 ms, so
                // a double tap does not launch the camera twice.
                RxView.clicks(imageView)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(o -> {

                            // Blocked while an attached input row is empty.
                            if(isOnClick()){

                                // Needs a BaseActivity to obtain RxPermissions. With any other
                                // activity, or with a null permission object, the tap does
                                // nothing.
                                if (activity.get() instanceof BaseActivity) {
                                    RxPermissions rxPermission = ((BaseActivity) activity.get()).getRxPermission();
                                    if (rxPermission != null) {
                                        // RxPermissions emits true only when every requested
                                        // permission is granted.
                                        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                                .subscribe(aBoolean -> {
                                                    if (aBoolean) {
                                                        if (SDCardUtils.isSDCardEnable()) {
                                                            // The camera is launched first, then the view is
                                                            // tagged with index and the optional listener is
                                                            // told.
                                                            CameraUtils.goCamera(activity.get());

                                                            imageView.setTag(R.id.del, index);
                                                            if (mClickListener != null) {
                                                                mClickListener.onClick(imageView);
                                                            }
                                                        } else {
                                                            SnowToast.showShort(R.string.sdcard_not_enable,false);
                                                        }
                                                    } else {
                                                        // Each denied permission shows its own toast, so
                                                        // denying both shows two messages.
                                                        if (PermissionUtils
                                                                .getDeniedPermissions(activity.get(), Manifest.permission.CAMERA)
                                                                .size() > 0) {
                                                            // 拒绝使用相机
                                                            SnowToast.showShort(R.string.please_open_camera_permission,false);
                                                        }
                                                        if (PermissionUtils
                                                                .getDeniedPermissions(activity.get(),
                                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                .size() > 0) {
                                                            // 拒绝写sd
                                                            SnowToast.showShort(R.string.please_open_write_sdcard_permission,false);
                                                        }

                                                    }
                                                });
                                    }
                                }
                            }
                        });


            } else if (item.type==PhotoUploadEntity.ADDS){
                // ADDS placeholder. It uses a plain click listener without throttling, and both
                // dialog choices run the same permission check.
                ImageView imageView =  helper.getView(R.id.icon);
                ImageView del =  helper.getView(R.id.del);
                del.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.btn_photo);
                imageView.setOnClickListener(v ->{
                    if (isOnClick()) {
                        if (activity.get() instanceof BaseActivity) {
                            DialogUtils.createCameraDialog((BaseActivity)activity.get(), new DialogUtils.cameraClickLisener() {
                                @Override
                                public void album() {
                                    RxPermissions rxPermission =((BaseActivity) activity.get()).getRxPermission();

                                    if (rxPermission != null) {
                                        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                                .subscribe(aBoolean -> {
                                                    if (aBoolean) {
                                                        if (SDCardUtils.isSDCardEnable()) {
                                                            // gotoPhoto delivers under REQUEST_PICK, which only
                                                            // the plain overload and the uniqueKey overload
                                                            // handle.
                                                            gotoPhoto();
                                                            v.setTag(R.id.del, index);
                                                            if (mClickListener != null) {
                                                                mClickListener.onClick(v);
                                                            }
                                                        } else {
                                                            SnowToast.showShort(R.string.sdcard_not_enable,false);
                                                        }
                                                    } else {
                                                        if (PermissionUtils
                                                                .getDeniedPermissions(activity.get(), Manifest.permission.CAMERA)
                                                                .size() > 0) {
                                                            // 拒绝使用相机
                                                            SnowToast.showShort(R.string.please_open_camera_permission,false);
                                                        }
                                                        if (PermissionUtils
                                                                .getDeniedPermissions(activity.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                .size() > 0) {
                                                            // 拒绝写sd
                                                            SnowToast.showShort(R.string.please_open_write_sdcard_permission,false);
                                                        }

                                                    }
                                                });
                                    }
                                }

                                @Override
                                public void photograph() {
                                    RxPermissions rxPermission =((BaseActivity) activity.get()).getRxPermission();

                                    if (rxPermission != null) {
                                        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                                                .subscribe(aBoolean -> {
                                                    if (aBoolean) {
                                                        if (SDCardUtils.isSDCardEnable()) {
                                                            CameraUtils.goCamera(activity.get());

                                                            v.setTag(R.id.del, index);
                                                            if (mClickListener != null) {
                                                                mClickListener.onClick(v);
                                                            }
                                                        } else {
                                                            SnowToast.showShort(R.string.sdcard_not_enable,false);
                                                        }
                                                    } else {
                                                        if (PermissionUtils
                                                                .getDeniedPermissions(activity.get(), Manifest.permission.CAMERA)
                                                                .size() > 0) {
                                                            // 拒绝使用相机
                                                            SnowToast.showShort(R.string.please_open_camera_permission,false);
                                                        }
                                                        if (PermissionUtils
                                                                .getDeniedPermissions(activity.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                .size() > 0) {
                                                            // 拒绝写sd
                                                            SnowToast.showShort(R.string.please_open_write_sdcard_permission,false);
                                                        }

                                                    }
                                                });
                                    }
                                }
                            });
                        }
                    }
                });
            }else {
                // A stored photo, loaded by Glide from its path.
                ImageView imageView =  helper.getView(R.id.icon);
                ImageView del =  helper.getView(R.id.del);
                GlideUtils.display(activity.get(), item.getPhoto(), imageView);
                // INVISIBLE rather than GONE keeps the cell layout the same in view mode.
                del.setVisibility(isAdd ? View.VISIBLE : View.INVISIBLE);
                del.setOnClickListener(v -> {
                    // The file is deleted from disk before the entry leaves the list.
                    FileUtils.deleteFile(item.getPhoto());
                    adapter.remove(helper.getLayoutPosition());
                    // Refill example with maxCount 3: a full [p1, p2, p3] minus p2 leaves [p1,
                    // p3]. The size 2 equals maxCount - 1 and the last entry is a photo, so a
                    // takeType placeholder is appended. The type check stops a second placeholder
                    // when the last entry already has type takeType. An emptied list always gets
                    // one.
                    if (adapter.mData.size() > 0) {

                        if (adapter.mData.size() == maxCount - 1
                         &&adapter.mData.get(adapter.mData.size() - 1).type != takeType) {
                            adapter.addData(adapter.mData.size(), new PhotoUploadEntity(takeType));
                        }

                    } else {
                        adapter.addData(adapter.mData.size(), new PhotoUploadEntity(takeType));
                    }

                    // A full redraw rebinds every cell, so each delete button's position tag is
                    // refreshed after the shift.
                    adapter.notifyDataSetChanged();
                });

                // The tag is the cell's adapter position at bind time and becomes the viewer's
                // start index. Because the placeholder sits last, a photo's position equals its
                // index in the path list built below.
                del.setTag(helper.getAdapterPosition());

                // Collects every non-empty photo path, skipping ADD entries, and opens
                // ShowPhotoFragment at the tapped photo.
                imageView.setOnClickListener(v -> {
                    ArrayList<String> path = Lists.newArrayList();
                    for (PhotoUploadEntity entity : adapter.mData) {
                        if(entity.type == PhotoUploadEntity.ADD) continue;
                        if(!TextUtils.isEmpty(entity.getPhoto())) {
                            path.add(entity.getPhoto());
                        }
                    }
                    IntentBuilder.Builder()
                            .putExtra("index", (Integer) del.getTag())
                            .putExtra("KEY_LIST", path)
                            .startParentActivity(activity.get(), ShowPhotoFragment.class);
                });
            }


        }
    }

    /**
     * Opens the system image picker in a chooser. The result arrives at the activity under
     * REQUEST_PICK.
     */
    final void gotoPhoto(){
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.get().startActivityForResult(Intent
                .createChooser(intent, "请选择图片"), REQUEST_PICK);
    }


    /**
     * Appends the distributor with this id to mSupplierEntity1. Empty ids and ids with no stored
     * distributor add nothing, so calling it three times yields zero to three entries.
     */
    public  void getSupplier(String mSupplierId) {


        if (TextUtils.isEmpty(mSupplierId)) {
            return;
        }

        DistributorsEntity entity = DistributorsHelper.getInstance().queryById(mSupplierId);

        if (entity != null) {
            mSupplierEntity1.add(entity);
        }

    }
    /**
     * Joins the names of at most the first three distributors, with two spaces after the first and
     * second. [A, B] gives "A  B  ", [A, B, C, D] gives "A  B  C", and an empty or null list gives
     * "".
     */
    public String getDistribuName(ArrayList<DistributorsEntity> mSupplierEntity1) {
        String distributor = "";
        if (!Lists.isEmpty(mSupplierEntity1)) {
            for (int i =0;i<mSupplierEntity1.size();i++) {
                if (i == 0 ) {
                    distributor = distributor +mSupplierEntity1.get(i).getNameorg1()+"  ";
                }else if (i == 1){
                    distributor = distributor +mSupplierEntity1.get(i).getNameorg1() +"  ";
                }else if (i==2){
                    distributor = distributor +mSupplierEntity1.get(i).getNameorg1() ;
                }
            }
        }
        return distributor;
    }
    public InputEditViewHolder getHolder() {
        return holder;
    }

    public void setHolder(InputEditViewHolder holder) {
        this.holder = holder;
    }

    /**
     * Returns true when no input row is attached; otherwise it returns true only when the row's
     * text is non-empty.
     */
    public boolean isOnClick()
    {
       if (holder == null){
           return true;
       }
        return !TextUtils.isEmpty(holder.getInputText());
    }

    /**
     * Same as the terminal overload, except the time line shows both phone time and serverTime
     * through the phone_server_time string resource.
     */
    public void onActivityResult(long serverTime, int requestCode, int resultCode, Intent data, TerminalEntity supplierEntity,
        String type, String address) {
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            String meterial = "";
            String time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.MSEC);
            mSupplierEntity1.clear();
            String servertime;
            // A serverTime of 0 is shown as "-" instead of being formatted as the epoch.
            if (serverTime == 0) {
                servertime = "-";
            } else {
                servertime = TimeUtil.format(serverTime, "yyyy-MM-dd HH:mm:ss");
            }
            String timeLine = LibApplication.getApplication().getString(R.string.phone_server_time, time, servertime) + "  " + ImageType.getTypeName(type) + "  ";
            if (supplierEntity != null){
                getSupplier(supplierEntity.getJxs01());
                getSupplier(supplierEntity.getJxs02());
                getSupplier(supplierEntity.getJxs03());
                String type_name ="";
                if(!TextUtils.isEmpty(supplierEntity.getZzstoretype2())){
                    type_name =  TerminalTypeHelper.getInstance().gettype1name(supplierEntity.getZzstoretype2());
                }
                if (!TextUtils.isEmpty(supplierEntity.getStrsuppl1())) {
                    meterial = meterial + supplierEntity.getStrsuppl1();
                }
                BaseDataEntity.BaseDataContentEntity baseBean = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1",supplierEntity.getZzstoretype1());
                if (!TextUtils.isEmpty(supplierEntity.getZzstoretype1())){
                    if (baseBean != null){
                        meterial = meterial +"  "+(TextUtils.isEmpty(baseBean.getDescription())?"":baseBean.getDescription());
                    }else {
                        meterial = meterial +"  ";
                    }
                }
                if (!TextUtils.isEmpty(supplierEntity.getNameorg1())) {
                    meterial =  meterial + "--"+type_name+"--"+supplierEntity.getNameorg1();
                }
            }



            final String id = QingYunUtils.createQingYunPath(type, supplierEntity != null ? supplierEntity.getPartner() : "", "" + Lists.listSize(
                getDatas()));
            final String path = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
            final String path2 = OfflineFileUtis.getImagePath(id, path);

            String userLine = Global.getUser().getName() +"  "+getDistribuName(mSupplierEntity1);

            final String path3=data.getStringExtra("KEY_IMAGE_PATH");
            if (!TextUtils.isEmpty(path3)) {
                ImageDisposeUtil.disposeByTiny(data,path3, path2, timeLine, meterial, address, userLine, r -> {
                    adapter.notifyDataSetChanged();

                });
            } else {
                BuglyExceptionManager.pictureUriErrorException();
            }


            int count = adapter.getData().size();
            if (count >= maxCount) {
                adapter.remove(count - 1);
                adapter.addData(new PhotoUploadEntity(path2, id));
            }else {
                adapter.addData(count - 1, new PhotoUploadEntity(path2, id));
            }

        }


    }

    /**
     * Arguments arrive as left, right, top, bottom but are passed to setMargins in its left, top,
     * right, bottom order. The cast needs a LinearLayout parent.
     */
    @Override public void setMaragins(int left, int right, int top, int bottom) {

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)mItemView.getLayoutParams();
        layoutParams.setMargins(left,top,right,bottom);

        mItemView.setLayoutParams(layoutParams);
    }

    @Override public View getItemView() {
        return mItemView;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns a new list of the adapter's entries that have a non-empty photo, in grid order.
     * Placeholders without a photo are left out, and changing the returned list does not touch the
     * adapter.
     */
    public List<PhotoUploadEntity> getDatas() {

        List<PhotoUploadEntity> list = adapter.getData();

        List<PhotoUploadEntity> datas = Lists.newArrayList();

        if (Lists.isNotEmpty(list)) {
            for (PhotoUploadEntity entity : list) {
                if (TextUtils.isEmpty(entity.photo)) continue;
                datas.add(entity);
            }
        }

        return datas;
    }

    /**
     * Photo paths only, in the same order as getDatas.
     */
    public List<String> getData() {
        List<String> paths = Lists.newArrayList();
        for (PhotoUploadEntity entity : getDatas()) {
            paths.add(entity.photo);
        }
        return paths;
    }

    /**
     * Returns the same result as getDatas.
     */
    public List<PhotoUploadEntity> getDataOfPhoto() {
        return getDatas();
    }
}

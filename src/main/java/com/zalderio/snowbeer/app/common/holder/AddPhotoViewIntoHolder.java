/*
 * Inflates a photo-capture panel into a parent view and keeps a four-column grid of captured
 * photos, capped at maxCount. A tap on the camera icon asks for camera and then storage permission
 * before opening the camera. The hosting activity must forward its result to one of the two
 * onActivityResult overloads. Each overload builds watermark text from the terminal, its
 * distributors, the user and the time, then hands the image to ImageDisposeUtil and adds an entry
 * to the grid. Deleting an entry removes its file. getDatas hands out the entries that have a
 * photo path.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.Manifest;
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
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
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
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.ImageDisposeUtil;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.PermissionUtils;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.Lists;
import com.jakewharton.rxbinding2.view.RxView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddPhotoViewIntoHolder extends BaseHolder{
    private View mItemView;
    private RecyclerView recyclerView;
    private ImageView mIvTakePhoto;
    /**
     * Held weakly so the holder does not keep the activity alive; every use reads it again through
     * get().
     */
    private WeakReference<Activity> activity;
    private PhotoAdapter adapter;
    /**
     * Once the grid holds this many entries, the camera icon is hidden.
     */
    private int maxCount;
    /**
     * Starts at zero for each holder and grows by one per accepted camera result, so the first
     * photo's path carries index 0.
     */
    private int photoIndex;

    /**
     * Private so that instances come from createPhotoView, which also attaches the view to its
     * parent.
     */
    private AddPhotoViewIntoHolder(Activity context, View view, int maxCount) {
        super(view);
        this.mItemView = view;
        this.activity = new WeakReference<>(context);
        this.maxCount = maxCount;
        mIvTakePhoto = view.findViewById(R.id.iv_take_photo);
        // throttleFirst lets only the first click in each 1000 ms window through, so a quick
        // double tap opens the camera once.
        RxView
                .clicks(mIvTakePhoto)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> takePhoto());
        recyclerView = view.findViewById(R.id.rv);
        adapter = new PhotoAdapter(R.layout.item_photo_del_layout, Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4));
        recyclerView.setAdapter(adapter);

    }

    /**
     * The storage request runs inside the camera-permission callback, so the camera opens only
     * after both grants; its result returns through the activity with CameraUtils.REQUEST_CAMERA.
     */
    public void takePhoto() {
        PermissionUtils.requestPermission(activity.get(), Manifest.permission.CAMERA,
                R.string.please_open_camera_permission,
                o->{
                    PermissionUtils.requestPermission(activity.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            R.string.please_open_write_sdcard_permission,
                            o1->{
                                CameraUtils.goCamera(activity.get());
                            });
                });

    }

    /**
     * Inflates without attaching, then adds the view as the parent's last child; setMaragins later
     * casts its layout params to LinearLayout.LayoutParams, so the parent has to be a
     * LinearLayout.
     */
    public static AddPhotoViewIntoHolder createPhotoView(Activity context, ViewGroup parent, int maxCount){
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_into_store_layout,parent,false);
        AddPhotoViewIntoHolder holder = new AddPhotoViewIntoHolder(context,view,maxCount);
        parent.addView(view);
        return holder;
    }

    /**
     * Acts only on a successful REQUEST_CAMERA result; data must be non-null, since its extras are
     * read outside any check, and a non-empty mBaseVisitTime must parse as a millisecond long.
     */
    public void onActivityResult(String mBaseVisitTime,int requestCode, int resultCode, Intent data,
                                 TerminalEntity mTerminal, String type, String address) {
        if(requestCode == CameraUtils.REQUEST_CAMERA&&resultCode == Activity.RESULT_OK){
            // getSupplier only appends, so without this clear the distributors of earlier photos
            // would pile up in the watermark.
            mSupplierEntity1.clear();
            String normal_time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),0, TimeConstants.MSEC);

            String date_time = normal_time+"";

            String mServerTime = "";
            // With no visit time the server-time slot of the title shows "-" instead of a date.
            if(TextUtils.isEmpty(mBaseVisitTime)){
                mServerTime = "-";
            }else {
                mServerTime = TimeUtil.format(Long.parseLong(mBaseVisitTime),"yyyy-MM-dd HH:mm:ss");
            }
            String time = LibApplication.getApplication().getString(R.string.phone_server_time,date_time,mServerTime);
            String type_name = ImageType.getTypeName(type);
            // Title example: phone and server time text followed by the type name, each part
            // separated by two spaces.
            String title = time+"  "+type_name+"  ";
            String customer_label = "";
            String type_text ="";
            String type_distribtor="";
            // Label example: strsuppl1 "A", store-type description "B", type name "T", nameorg1
            // "C" and coop type "K" give "A  B--T--C--K".
            if (mTerminal != null) {
                getSupplier(mTerminal.getJxs01());
                getSupplier(mTerminal.getJxs02());
                getSupplier(mTerminal.getJxs03());
                String type1 = mTerminal.getZzstoretype2();
                if(!TextUtils.isEmpty(type1)){
                    type_text = TerminalTypeHelper.getInstance().gettype1name(type1);
                }

                if (!TextUtils.isEmpty(mTerminal.getStrsuppl1())) {
                    customer_label += mTerminal.getStrsuppl1();
                }

                BaseDataEntity.BaseDataContentEntity contentEntity = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", mTerminal.getZzstoretype1());
                // The lookup result is only used when zzstoretype1 is set; an unknown code still
                // adds the two-space separator.
                if (!TextUtils.isEmpty(mTerminal.getZzstoretype1())) {
                    if (contentEntity != null) {
                        customer_label += "  " + (TextUtils.isEmpty(contentEntity.getDescription()) ? "" : contentEntity.getDescription());
                    } else {
                        customer_label += "  ";
                    }
                }
                if(!TextUtils.isEmpty(mTerminal.getNameorg1())){
                    customer_label+="--"+type_text+"--"+mTerminal.getNameorg1();
                }

            }
            // The coop type is appended even when there is no terminal, so the label can be just
            // "--K".
            type_distribtor = data.getStringExtra("KEY_COOP_TYPE");
            if(!TextUtils.isEmpty(type_distribtor)){
                customer_label+="--"+type_distribtor;
            }

            String offname = Global.getUser().getName();
            String distribuName = getDistribuName(mSupplierEntity1);

            offname = offname + "  ";

            // The index counts the photos taken through this holder, so a deleted photo's index is
            // never handed out again.
            String qingyunPath = QingYunUtils.createQingYunPath(type, mTerminal != null ? mTerminal.getPartner() : "", String.valueOf(photoIndex++));
            String offLineDataType = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
            // The local file path is derived from the remote path plus the offline data type taken
            // from the result intent.
            String filePath = OfflineFileUtis.getImagePath(qingyunPath, offLineDataType);
            String filePath2 = data.getStringExtra("KEY_IMAGE_PATH");
            if(!TextUtils.isEmpty(filePath2)){
                // The four watermark parts are the title, the customer label, the address, and the
                // user name followed by the distributor names.
                ImageDisposeUtil.disposeByTiny(data,filePath2,filePath,
                        title,
                        customer_label,
                        address,
                        offname+distribuName,
                        r->{
                            // Example: with maxCount 3, the refresh after the third entry hides
                            // the camera icon; below that it is shown again.
                            adapter.notifyDataSetChanged();
                            if(Lists.listSize(adapter.getData()) >= maxCount){
                                mIvTakePhoto.setVisibility(View.GONE);
                            }else {
                                mIvTakePhoto.setVisibility(View.VISIBLE);
                            }
                        });
            }else {
                // On a missing image path the error is reported and no entry is added, but
                // photoIndex has already advanced, so that index stays unused.
                BuglyExceptionManager.pictureUriErrorException();
                return;
            }

            // The entry is added after the disposal call is started, only when an image path came
            // back; the callback only refreshes the grid and the camera button.
            adapter.addData(new PhotoUploadEntity(filePath,qingyunPath));
        }
    }

    /**
     * Supervision-terminal variant: the title carries only the phone time and type name, and the
     * label is built from supervision fields.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data,
                                 SupervisionTerminalEntity mTerminal, String type, String address) {
       if(requestCode == CameraUtils.REQUEST_CAMERA&&resultCode == Activity.RESULT_OK){
           mSupplierEntity1.clear();
           String normal_time = TimeUtils.getString(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),0, TimeConstants.MSEC);

           String date_time = normal_time+"";
           String type_name = ImageType.getTypeName(type);
           String title = date_time+"  "+type_name+"  ";
           String customer_label = "";
           String type_text ="";
           if (mTerminal != null) {
               getSupplier(mTerminal.getDstribtr1());
               getSupplier(mTerminal.getDstribtr2());
               getSupplier(mTerminal.getDstribtr3());
               String type1 = mTerminal.getZzddzdlx();
               if(!TextUtils.isEmpty(type1)){
                   type_text = TerminalTypeHelper.getInstance().gettype1name(type1);
               }

               if (!TextUtils.isEmpty(mTerminal.getZzdddz())) {
                   customer_label += mTerminal.getZzdddz();
               }

               if(!TextUtils.isEmpty(mTerminal.getYwx())){
                   // Unlike the other overload, the store-type lookup runs only when ywx is set.
                   BaseDataEntity.BaseDataContentEntity contentEntity = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", mTerminal.getYwx());
                   if (contentEntity != null) {
                       customer_label += "  " + (TextUtils.isEmpty(contentEntity.getDescription()) ? "" : contentEntity.getDescription());
                   } else {
                       customer_label += "  ";
                   }
               }


               // The store name falls back to the partner name when zzddzdmc is empty; if both are
               // empty, the type name is left out as well.
               if(!TextUtils.isEmpty(mTerminal.getZzddzdmc())){
                   customer_label+="--"+type_text+"--"+mTerminal.getZzddzdmc();
               }else {
                   if(!TextUtils.isEmpty(mTerminal.getPartner_name())){
                       customer_label+="--"+type_text+"--"+mTerminal.getPartner_name();
                   }
               }

           }


           String offname = Global.getUser().getName();
           String distribuName = getDistribuName(mSupplierEntity1);

           offname = offname + "  ";

           // The supervision terminal's zzddzdbh takes the place of the partner id in the remote
           // path.
           String qingyunPath = QingYunUtils.createQingYunPath(type,mTerminal != null ? mTerminal.getZzddzdbh() : "", String.valueOf(photoIndex++));
           String offLineDataType = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");
           String filePath = OfflineFileUtis.getImagePath(qingyunPath, offLineDataType);

           String filePath2 = data.getStringExtra("KEY_IMAGE_PATH");
           if(!TextUtils.isEmpty(filePath2)){
               ImageDisposeUtil.disposeByTiny(data,filePath2,filePath,
                       title,
                       customer_label,
                       address,
                       offname+distribuName,
                       r->{
                           adapter.notifyDataSetChanged();
                           if(Lists.listSize(adapter.getData()) >= maxCount){
                               mIvTakePhoto.setVisibility(View.GONE);
                           }else {
                               mIvTakePhoto.setVisibility(View.VISIBLE);
                           }
                       });
           }else {
               BuglyExceptionManager.pictureUriErrorException();
               return;
           }
           adapter.addData(new PhotoUploadEntity(filePath,qingyunPath));
       }
    }

    /**
     * Shared by both result handlers, which clear it and then fill it through getSupplier before
     * reading it in getDistribuName.
     */
    private ArrayList<DistributorsEntity> mSupplierEntity1 = new ArrayList<>();
    /**
     * Empty ids and ids with no local distributor record are skipped, so three calls leave zero to
     * three entries.
     */
    public void getSupplier(String partner) {
        if(TextUtils.isEmpty(partner)){
            return ;
        }
        // 查询客户信息
        DistributorsEntity mSupplierEntity = DistributorsHelper.getInstance().queryById(partner);
        if(mSupplierEntity!=null){
            mSupplierEntity1.add(mSupplierEntity);
        }
    }

    /**
     * The parameter shadows the field of the same name. Example: names X, Y, Z give "X  Y  Z"; X
     * and Y alone give "X  Y  " with a trailing gap; entries past the third are ignored.
     */
    public String getDistribuName(ArrayList<DistributorsEntity> mSupplierEntity1) {
        String distribtorName="";
        if(Lists.isEmpty(mSupplierEntity1)){
            return distribtorName;
        }
        for (int i = 0; i < mSupplierEntity1.size(); i++) {
            if(i == 0){
                distribtorName += mSupplierEntity1.get(i).getNameorg1()+"  ";
            }else if(i==1){
                distribtorName += mSupplierEntity1.get(i).getNameorg1()+"  ";
            }else if(i==2){
                distribtorName += mSupplierEntity1.get(i).getNameorg1();
            }
        }
        return distribtorName;
    }

    /**
     * The arguments arrive as left, right, top, bottom and are reordered into the platform's left,
     * top, right, bottom order.
     */
    @Override
    public void setMaragins(int left, int right, int top, int bottom) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mItemView.getLayoutParams();
        layoutParams.setMargins(left,top,right,bottom);
        mItemView.setLayoutParams(layoutParams);
    }

    @Override
    public View getItemView() {
        return mItemView;
    }

    /**
     * Returns a new list without entries whose photo path is empty, so callers cannot change the
     * adapter's own list through it.
     */
    public List<PhotoUploadEntity> getDatas() {
        List<PhotoUploadEntity> data = adapter.getData();
        List<PhotoUploadEntity> result = Lists.newArrayList();
        if(Lists.isNotEmpty(data)){
            for(PhotoUploadEntity entity: data){
                if(TextUtils.isEmpty(entity.photo)){
                    continue;
                }
                result.add(entity);
            }
        }
        return result;
    }

    /**
     * Inner, not static, because item clicks read the outer activity, maxCount, the camera icon
     * and the adapter field.
     */
    class PhotoAdapter extends BaseQuickAdapter<PhotoUploadEntity, BaseViewHolder>{
        public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<PhotoUploadEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PhotoUploadEntity item) {
            ImageView imageView = helper.getView(R.id.icon);
            ImageView del = helper.getView(R.id.del);
            del.setVisibility(View.VISIBLE);
            GlideUtils.display(activity.get(),item.photo,imageView);
            del.setOnClickListener(v -> {
                // The file is deleted from disk before the entry leaves the grid, so a removed
                // photo cannot be uploaded later from its path.
                FileUtils.deleteFile(item.getPhoto());
                adapter.remove(helper.getLayoutPosition());
                // Recomputed after removal, so deleting from a full grid brings the camera icon
                // back.
                if(Lists.listSize(adapter.getData()) >= maxCount){
                    mIvTakePhoto.setVisibility(View.GONE);
                }else {
                    mIvTakePhoto.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            });
            // The tag stores the position at bind time, which becomes the starting index in the
            // viewer.
            del.setTag(helper.getAdapterPosition());
            imageView.setOnClickListener(v -> {
                ArrayList<String> photos = Lists.newArrayList();

                // Entries of type 1 and entries with no photo path are left out of the list sent
                // to the viewer.
                for(PhotoUploadEntity PhotoUploadEntity : adapter.getData()) {
                    if (PhotoUploadEntity.type == 1) {
                        continue;
                    }

                    if(TextUtils.isEmpty(PhotoUploadEntity.getPhoto())){
                        continue;
                    }

                    photos.add(PhotoUploadEntity.getPhoto());
                }

                // Opens ShowPhotoFragment inside a parent activity, passing the start index and
                // the list of photo paths.
                IntentBuilder.Builder()
                        .putExtra("index", (Integer) del.getTag())
                        .putExtra("KEY_LIST", photos)
                        .startParentActivity(activity.get(), ShowPhotoFragment.class);
            });
        }
    }
}

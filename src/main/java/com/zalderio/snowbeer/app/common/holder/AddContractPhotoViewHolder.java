/*
 * Shows a contract's photos in a two-column grid and keeps a parallel list of
 * ContractContentEntity change records marked "添加图片" for adds and "删除图片" for deletes.
 * createPhotoView inflates and attaches the view; setNewData loads existing photos and rebuilds
 * the records. takePhoto gets the permissions and opens the camera, and the host activity must
 * forward its result to onActivityResult, which stores the processed image, adds a grid entry and
 * appends an add record. A delete tap in the grid removes the file and the entry, appends a delete
 * record and posts an event. The counter index numbers the photos across all these paths.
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
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.contract.ContractContentEntity;
import com.zalderio.snowbeer.app.entity.contract.ContractEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ContractPicEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.offline.ImageType;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.ImageDisposeUtil;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.PermissionUtils;
import com.zalderio.snowbeer.app.utils.platform.bugly.BuglyExceptionManager;
import com.britevel.cre.frame.utils.Lists;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddContractPhotoViewHolder extends BaseHolder {

    private View mItemView;
    /**
     * Held weakly so the holder does not keep the activity alive; activity.get() returns null once
     * the activity has been collected.
     */
    private WeakReference<Activity> activity;
    private RecyclerView recyclerView;
    private PhotoAdapter adapter;
    /**
     * One flag shared by every row; convert sets it just before reading it, so it only reflects
     * the row being bound.
     */
    boolean isDel = false;
    /**
     * Change records handed out by getDataContent: appended by camera results and deletions, and
     * replaced only when setNewData gets a non-empty list.
     */
    List<ContractContentEntity> contentEntities = Lists.newArrayList();
    /**
     * Last photo number used; starting at -1 means the first camera photo, when no photos were
     * loaded, is numbered 0.
     */
    private int index = -1;
    private ContractEntity entity;
    private ArrayList<ContractPicEntity> mSupplierEntity1 = new ArrayList<>();
    private int maxCount;

    /**
     * Private, so instances come only from createPhotoView; the adapter starts with an empty list
     * and shows two photos per row.
     */
    private AddContractPhotoViewHolder(Activity context, final View view, ContractEntity contractEntity, int contractPhotoMaxCountTmp) {
        super(view);
        this.mItemView = view;
        this.activity = new WeakReference<>(context);
        this.maxCount = contractPhotoMaxCountTmp;
        this.entity = contractEntity;
        recyclerView = view.findViewById(R.id.f_contract_detail_listPhotos);
        adapter = new PhotoAdapter(R.layout.item_pic_del_layout, Lists.newArrayList());
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
        recyclerView.setAdapter(adapter);
    }


    /**
     * The storage request runs only in the camera grant callback, and the camera opens only after
     * both permissions are granted.
     */
    public void takePhoto() {
        PermissionUtils.requestPermission(activity.get(), Manifest.permission.CAMERA, R.string.please_open_camera_permission,
                consumer -> PermissionUtils.requestPermission(activity.get(), Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.please_open_write_sdcard_permission,
                        c -> CameraUtils.goCamera(activity.get())));
    }

    public static AddContractPhotoViewHolder createPhotoView(Activity activity, ViewGroup container, ContractEntity contractEntity, int contractPhotoMaxCountTmp) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_list, container, false);
        AddContractPhotoViewHolder vh = new AddContractPhotoViewHolder(activity, view, contractEntity, contractPhotoMaxCountTmp);
        // Inflated with attachToRoot false and then added, so the view takes the container's
        // layout params; setMaragins casts those to LinearLayout.LayoutParams, so the container
        // must be a LinearLayout.
        container.addView(view);
        return vh;
    }

    /**
     * Records are rebuilt only for a non-empty list; null or empty keeps the previous records. Num
     * is the position, e.g. three photos give "0", "1", "2". index is raised to at least the last
     * position, so the next photo numbers after them.
     */
    public void setNewData(List<ContractPicEntity> datas) {
        adapter.setNewData(datas);
        if (Lists.isNotEmpty(datas)) {
            index = Math.max(index, datas.size() - 1);
            contentEntities = Lists.newArrayList();
            for (int i = 0; i < datas.size(); i++) {
                ContractContentEntity entity1 = new ContractContentEntity();
                // Contract and tmn codes come from the entity field set in the constructor,
                // whereas onActivityResult reads them from its own entity parameter.
                entity1.setContractcd(entity.getContractcd());
                entity1.setDes("添加图片");
                entity1.setName(datas.get(i).photo);
                entity1.setNum(i + "");
                entity1.setPhotoId(datas.get(i).getPhotoID());
                entity1.setType("Z0061");
                entity1.setTmncd(entity.getTmncd());
                contentEntities.add(entity1);
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, ContractEntity entity, String orgCD) {

        // Only a successful result for request code REQUEST_CAMERA is handled; other codes and cancellations
        // are ignored.
        if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            //==========拍照的返回值===========
            index++;
            //位置信息
            String location = "";

            //拍摄时间(时间戳转String)
            String time = TimeUtils.getString(OfflineTimeUtils.getInstance()
                            .getNowMillis(),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.MSEC);
            //Des
            String timeAndType = time + "  " + ImageType.getTypeName(orgCD) + "  ";

            //Operation
            String operator = Global.getUser().getName() + "  ";

            // index has already been raised for this photo, so after three loaded photos (index 2)
            // the new photo is number 3; the early return below still leaves that number used.
            String photoId = QingYunUtils.createContractQingYunPath(orgCD, entity.getContractcd(), index + "");

            // Both the data type and the image path come from extras set by the camera screen.
            String type = data.getStringExtra("KEY_OFFLINE_DATA_TYPE");

            // The processed image is written to this local path, and both the grid entry and the
            // record point to it rather than to imgUrl.
            String imagePath = OfflineFileUtis.getImagePath(photoId, type);

            String imgUrl = data.getStringExtra("KEY_IMAGE_PATH");

            String userName = Global.getUser().getName();
            if (!TextUtils.isEmpty(imgUrl)) {
                // The callback only redraws the grid when processing reports back; the entry below
                // is added without waiting for it.
                ImageDisposeUtil.disposeByTiny(data, imgUrl, imagePath, timeAndType, userName, location, photoId,
                        r -> adapter.notifyDataSetChanged());
            } else {
                BuglyExceptionManager.pictureUriErrorException();
                return;
            }
            // The photo entry and its record are added only when imgUrl was present.
            ContractPicEntity camera = new ContractPicEntity(imagePath, photoId, 1);
            adapter.addData(camera);

            ContractContentEntity entity1 = new ContractContentEntity();
            entity1.setContractcd(entity.getContractcd());
            entity1.setDes("添加图片");
            entity1.setName(imagePath);
            // Numbers continue after the 0 to n-1 given by setNewData, so records for new photos
            // do not repeat a loaded photo's number.
            entity1.setNum(index + "");
            entity1.setPhotoId(photoId);
            entity1.setType("Z0061");
            entity1.setTmncd(entity.getTmncd());
            contentEntities.add(entity1);

        }
    }

    public void getSupplier(String Kunnrs) {
        if (TextUtils.isEmpty(Kunnrs)) {
            return;
        }

    }

    /**
     * Joins the nameorg1 values of at most the first three distributors; each of the first two is
     * followed by two spaces. For example A, B, C, D gives "A  B  C", A and B alone give "A  B  "
     * with trailing spaces, and a null or empty list gives "".
     */
    public String getDistribuName(ArrayList<DistributorsEntity> mSupplierEntity) {
        StringBuffer string = new StringBuffer();
        if (!Lists.isEmpty(mSupplierEntity)) {
            for (int i = 0; i < mSupplierEntity.size(); i++) {
                if (i == 0) {
                    string.append(mSupplierEntity.get(i).getNameorg1() + "  ");
                } else if (i == 1) {
                    string.append(mSupplierEntity.get(i).getNameorg1() + "  ");
                } else if (i == 2) {
                    string.append(mSupplierEntity.get(i).getNameorg1());

                }
            }
        }
        return string.toString();
    }

    /**
     * The parameters arrive as left, right, top, bottom and are passed to setMargins in its own
     * order of left, top, right, bottom.
     */
    @Override
    public void setMaragins(int left, int right, int top, int bottom) {
        LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) mItemView.getLayoutParams();
        ll.setMargins(left, top, right, bottom);
        mItemView.setLayoutParams(ll);
    }

    @Override
    public View getItemView() {
        return mItemView;
    }

    /**
     * Returns a new list without the entries whose photo path is empty; the change records are not
     * included.
     */
    public List<ContractPicEntity> getDatas() {
        List<ContractPicEntity> list = adapter.getData();
        List<ContractPicEntity> supplierEntities = Lists.newArrayList();
        if (Lists.isNotEmpty(list)) {
            for (ContractPicEntity entity : list) {
                if (TextUtils.isEmpty(entity.photo)) {
                    continue;
                }
                supplierEntities.add(entity);
            }
        }
        return supplierEntities;
    }

    /**
     * Returns the live list rather than a copy, so later camera results and deletions also appear
     * in a list the caller already holds.
     */
    public List<ContractContentEntity> getDataContent() {
        return contentEntities;
    }

    /**
     * An inner class, so it can read and change the holder's flag, activity, entity, records and
     * adapter.
     */
    class PhotoAdapter extends BaseQuickAdapter<ContractPicEntity, BaseViewHolder> {

        public PhotoAdapter(@LayoutRes int layoutResId, @Nullable List<ContractPicEntity> data) {
            super(layoutResId, data);
        }

        /**
         * Type 1 entries get a delete button and a viewer over all non-empty photos; other types
         * hide the button entirely and open a viewer that leaves type 1 entries out.
         */
        @Override
        protected void convert(BaseViewHolder helper, ContractPicEntity item) {
            ImageView imvIcon = helper.getView(R.id.item_pic_imvIcon);
            ImageView imvDel = helper.getView(R.id.item_pic_imvDel);
            imvDel.setImageResource(R.mipmap.ico_deletphoto);
            if (item.getItemType() == 1) {
                if (!TextUtils.isEmpty(item.getPhoto())) {
                    isDel = true;
                    GlideUtils.display(activity.get(), item.getPhoto(), imvIcon);
                } else {
                    isDel = false;
                    imvIcon.setImageResource(R.mipmap.pic_default);
                }
                // INVISIBLE keeps the button's space in the cell, so rows with and without a photo
                // line up.
                imvDel.setVisibility(isDel ? View.VISIBLE : View.INVISIBLE);
                imvDel.setOnClickListener(v -> {
                    // Taken before removal, so the delete record carries the removed position.
                    // Photos taken afterwards keep numbering from index.
                    int position = helper.getAdapterPosition();
                    // The file is deleted first, then the entry is removed at its current layout
                    // position and the whole grid is redrawn.
                    FileUtils.deleteFile(item.getPhoto());
                    adapter.remove(helper.getLayoutPosition());
                    adapter.notifyDataSetChanged();

                    ContractContentEntity entity1 = new ContractContentEntity();
                    entity1.setContractcd(entity.getContractcd());
                    entity1.setDes("删除图片");
                    entity1.setName(item.photo);
                    entity1.setNum(position + "");
                    entity1.setPhotoId(item.getPhotoID() + "");
                    entity1.setType("Z0061");
                    entity1.setTmncd(entity.getTmncd());
                    contentEntities.add(entity1);
                    // Posted after the record is added, so a listener that reads getDataContent
                    // already sees the delete record.
                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_CONTRACT_PHOTO_DEL));
                });
                // The position at bind time is used by the click below as the viewer's starting
                // picture.
                imvDel.setTag(helper.getAdapterPosition());
                imvIcon.setOnClickListener(v -> {
                    ArrayList<String> pictures = Lists.newArrayList();
                    // The list is built at click time, so it reflects any deletions made since
                    // this row was bound.
                    for (ContractPicEntity pictureEntity : adapter.getData()) {
                        if (TextUtils.isEmpty(pictureEntity.getPhoto())) {
                            continue;
                        }
                        pictures.add(pictureEntity.getPhoto());
                    }
                    IntentBuilder.Builder()
                            .putExtra("index", (Integer) imvDel.getTag())
                            .putExtra("KEY_LIST", pictures)
                            .startParentActivity(activity.get(), ShowPhotoFragment.class);
                });

            } else {
                // GONE also drops the button's space, so read-only cells show no delete area.
                imvDel.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(item.getPhoto())) {
                    GlideUtils.display(activity.get(), item.getPhoto(), imvIcon);
                } else {
                    imvIcon.setImageResource(R.mipmap.pic_default);
                }
                imvIcon.setOnClickListener(v -> {
                    ArrayList<String> pictures = Lists.newArrayList();
                    for (ContractPicEntity pictureEntity : adapter.getData()) {
                        if (pictureEntity.type == 1 || TextUtils.isEmpty(pictureEntity.getPhoto())) {
                            continue;
                        }
                        pictures.add(pictureEntity.getPhoto());
                    }
                    // indexOf gives -1 when this photo is not in the filtered list, for example
                    // when its path is empty; Math.max turns that into 0, so the viewer opens at
                    // the first picture.
                    IntentBuilder.Builder()
                            .putExtra("index", Math.max(0, pictures.indexOf(item.getPhoto())))
                            .putExtra("KEY_LIST", pictures)
                            .startParentActivity(activity.get(), ShowPhotoFragment.class);
                });
            }

        }
    }

}

/*
 * A multi-type RecyclerView adapter for a photo collection screen, with one normal-photo section
 * and one splicing-photo section, which saves what has been collected onto the visit record that
 * is not yet complete. A normal row hosts an AddAiPhotoViewHolder inside its linear layout. A
 * splicing row hosts a nested 4-column grid of photo groups, plus a trailing add tile that starts
 * splicing capture. addNormalPhoto and addSplicingPhoto take captured results, update the holder
 * or the group list, and then call updateCollection, which writes both lists as JSON and sets the
 * record's status. Both add methods need their row to have been bound first, because mNormalHolder
 * and adapter stay null until then.
 */
package com.zalderio.snowbeer.app.trax.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.fragment.common.ShowPhotoFragment;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.trax.TraxUtils;
import com.zalderio.snowbeer.app.trax.entity.CollegeEntity;
import com.zalderio.snowbeer.app.trax.entity.SmartCollectItemEntity;
import com.zalderio.snowbeer.app.trax.entity.TraxImageEntity;
import com.zalderio.snowbeer.app.trax.entity.TraxImageGroupEntity;
import com.zalderio.snowbeer.app.trax.holder.AddAiPhotoViewHolder;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * 智能采集
 */
public class SmartCollectAdapter extends BaseMultiItemQuickAdapter<SmartCollectItemEntity, BaseViewHolder> {

    /**
     * Item types: TYPE_NORMAL and TYPE_SPLICING share the item_smart_collect layout, and TYPE_LINE
     * uses the separator layout.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_SPLICING = 2;
    public static final int TYPE_LINE = 3;

    /**
     * Only seeds the photo holder on the first normal bind; after that, photos are read from
     * mNormalHolder.getDatas().
     */
    private List<PhotoUploadEntity> normalEntities;
    /**
     * Splicing groups shown in the grid, possibly ending with one add entry (isAdd true) from
     * addSplicButton. getSplicingntities filters that entry out, and addSplicingPhoto replaces the
     * whole list.
     */
    private List<TraxImageGroupEntity> groupEntities;
    /**
     * Nested grid adapter, rebuilt on every splicing bind; addSplicingPhoto pushes new data
     * through it.
     */
    private CommonAdapter adapter;
    /**
     * Holder for normal photos; stays null until the first TYPE_NORMAL bind.
     */
    private AddAiPhotoViewHolder mNormalHolder;
    /**
     * Passed as the business data id to the normal holder and to splicing capture.
     */
    private String guid;

    public SmartCollectAdapter(List<SmartCollectItemEntity> data, String guid, List<PhotoUploadEntity> normalEntities, List<TraxImageGroupEntity> groupEntities) {
        super(data);
        this.guid = guid;
        this.normalEntities = normalEntities;
        this.groupEntities = groupEntities;
        addItemType(TYPE_NORMAL, R.layout.item_smart_collect);
        addItemType(TYPE_LINE, R.layout.item_smart_collect_line);
        addItemType(TYPE_SPLICING, R.layout.item_smart_collect);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmartCollectItemEntity item) {
        // Stops this row's view holder from being recycled, so the views the photo holder and
        // nested grid were built into stay tied to this row.
        helper.setIsRecyclable(false);
        if (item.getItemType() == TYPE_NORMAL) {
            helper.setText(R.id.tv_title, R.string.txt_normal_image_collect);
            helper.setText(R.id.tv_desc, R.string.txt_normal_image_collect_explain);
            helper.setVisible(R.id.list, false);
            LinearLayout llTakePhoto = helper.getView(R.id.ll_normal_collect);
            // A rebind builds a new holder in the fresh layout but seeds it with the previous
            // holder's data, so photos taken since construction survive. Only the first bind uses
            // the constructor list.
            if (mNormalHolder == null)
                mNormalHolder = AddAiPhotoViewHolder.createPhotoView(llTakePhoto, true, normalEntities, Integer.MAX_VALUE);//普通拍照
            else
                mNormalHolder = AddAiPhotoViewHolder.createPhotoView(llTakePhoto, true, mNormalHolder.getDatas(), Integer.MAX_VALUE);//普通拍照
            mNormalHolder.setCollectType(1);
            mNormalHolder.setBussinessDataId(guid);
        } else if (item.getItemType() == TYPE_SPLICING) {
            helper.setVisible(R.id.tv_bpsm, true);
            helper.setText(R.id.tv_title, R.string.txt_goods_shelves_splicing_image_collect);
            helper.setText(R.id.tv_desc, R.string.txt_goods_shelves_splicing_image_collect_explain);
            helper.setVisible(R.id.list, true);
            //拼接拍照
            helper.setVisible(R.id.ll_normal_collect, false);
            // Nested grid with four columns.
            RecyclerView rv = helper.getView(R.id.list);
            rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 4));
            // Local alias of this adapter, used by the add tile's click listener to read guid. It
            // shadows the adapter field in this branch, so the field must be written as
            // this.adapter here.
            SmartCollectAdapter adapter = this;
            this.adapter = new CommonAdapter<TraxImageGroupEntity>(R.layout.smart_collect_splicing_recycle_item, (splicHelper, groupEntity) -> {

                // The add tile shows only its text and starts splicing capture on click.
                if (groupEntity.isAdd()) {
                    splicHelper.setVisible(R.id.tv, true);
                    splicHelper.setVisible(R.id.icon, false);
                    splicHelper.setVisible(R.id.tv_count, false);

                    splicHelper.itemView.setOnClickListener(v -> {
                        //跳转拍照
                        TraxUtils.takePhotoSplic(mContext, adapter.guid);
                    });
                } else {
                    // A group tile shows how many photos its upload list holds and loads the first
                    // photo's aiPhoto as the thumbnail. An empty list shows the count but loads no
                    // image.
                    splicHelper.setVisible(R.id.tv, false);
                    splicHelper.setVisible(R.id.icon, true);
                    splicHelper.setVisible(R.id.tv_count, true);
                    splicHelper.setText(R.id.tv_count, "" + Lists.listSize(groupEntity.getUploadList()));
                    if(Lists.isNotEmpty(groupEntity.getUploadList())){
                        GlideUtils.display(mContext, groupEntity.getUploadList().get(0).getAiPhoto(), splicHelper.getView(R.id.icon));
                    }
                }
            });
            rv.setAdapter(this.adapter);
            // Must run before setNewData, since it may append the add entry or replace
            // groupEntities with a new list.
            addSplicButton();
            this.adapter.setNewData(groupEntities);

            // Checked after addSplicButton, so when no retake is in progress the list holds at
            // least the add entry. The divider is hidden only during a retake with no groups.
            if (Lists.isEmpty(groupEntities)) {
                helper.getView(R.id.view_line).setVisibility(View.INVISIBLE);
            }

            // Opens the photo viewer for a real group; add entries are skipped here because their
            // own click listener handles them.
            this.adapter.setOnItemClickListener((groupAdapter, view, position) -> {
                TraxImageGroupEntity entity = (TraxImageGroupEntity) groupAdapter.getData().get(position);

                if (!entity.isAdd()) {
                    List<PhotoUploadEntity> uploadEntities=entity.getUploadList();
                    ArrayList<String> list= Lists.newArrayList();
                    for (PhotoUploadEntity photoUploadEntity : uploadEntities) {
                        // Photos with an empty aiPhoto path are left out of the viewer list.
                        if(!TextUtils.isEmpty(photoUploadEntity.getAiPhoto()))
                            list.add(photoUploadEntity.getAiPhoto());
                    }
                    // Casts mContext to Activity, so this adapter must be built with an Activity
                    // context.
                    IntentBuilder.Builder()
                            .putExtra("KEY_LIST", list)
                            .startParentActivity((Activity) mContext, ShowPhotoFragment.class);
                }
            });
        }
    }

    /**
     * Appends one add entry (isAdd true) unless a retake is in progress or the list already holds
     * one. An empty or null list is replaced by a new list holding just that entry.
     */
    private void addSplicButton() {
        if (!getIsRetaking()) {//非重拍时添加拼接入口
            if (Lists.isEmpty(groupEntities)) {
                groupEntities = Lists.newArrayList(new TraxImageGroupEntity(true));
            } else if (getSplicingntities().size() == groupEntities.size()) {
                groupEntities.add(new TraxImageGroupEntity(true));
            }
        }

    }

    /**
     * The normal row must already be bound, or mNormalHolder is null. The new photo is saved at
     * once.
     */
    public void addNormalPhoto(String path) {
        mNormalHolder.addData(path);
        updateCollection();
    }

    /**
     * Takes the caller's list as the new group list; it may be mutated later, since the add entry
     * can be appended to it.
     */
    public void addSplicingPhoto(List<TraxImageGroupEntity> entities) {
        groupEntities = entities;
        if (Lists.isNotEmpty(groupEntities)) {
            // For each group, turns its TraxImageEntity list into PhotoUploadEntity items carrying
            // timestamp, path, row and column. A group with no images gets an empty upload list,
            // not null.
            for (TraxImageGroupEntity entity : groupEntities) {
                List<TraxImageEntity> imageEntities = entity.getList();
                List<PhotoUploadEntity> uploadEntities = Lists.newArrayList();
                if (Lists.isNotEmpty(imageEntities)) {
                    for (TraxImageEntity imageEntity : imageEntities) {
                        PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity();
                        photoUploadEntity.timestamp = imageEntity.getTimestamp();
                        photoUploadEntity.aiPhoto = imageEntity.getImagePath();
                        photoUploadEntity.row = imageEntity.getRow();
                        photoUploadEntity.column = imageEntity.getColumn();
                        //拼接业务照片为Z0006
                        photoUploadEntity.ptype = "Z0006";
                        uploadEntities.add(photoUploadEntity);
                    }
                }
                entity.setUploadList(uploadEntities);
            }
        }
        // The add entry is appended only after conversion, then the grid is refreshed and the
        // result saved. The splicing row must be bound, or adapter is null.
        addSplicButton();
        adapter.setNewData(groupEntities);
        updateCollection();
    }

    //更新采集信息
    public void updateCollection() {
        //更新采集信息
        CollegeEntity collegeEntity = new CollegeEntity();
        // Snapshot of the holder's photos and the real groups; add entries are excluded by
        // getSplicingntities.
        collegeEntity.setNormalEntities(getNormalEntities());
        collegeEntity.setSplicingEntities(getSplicingntities());
        CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
        // Used without a null check, so a not-complete visit record must exist whenever this runs.
        CompletedVisitEntity completedVisitEntity = helper.queryNotComplete();
        //状态为空
        if (Lists.isEmpty(collegeEntity.getNormalEntities()) && Lists.isEmpty(collegeEntity.getSplicingEntities())) {
            completedVisitEntity.setStatus(0);
        } else {
            completedVisitEntity.setStatus(1);
        }
        // Stored as JSON of CollegeEntity; reTakeEntities is never set here, so it stays null.
        completedVisitEntity.setCollection(GsonUtil.toJson(collegeEntity));
        helper.update(completedVisitEntity);

    }


    /**
     * Returns the holder's own list. Before the normal row is bound it returns a fresh empty list,
     * not the constructor's normalEntities.
     */
    public List<PhotoUploadEntity> getNormalEntities() {
        if(mNormalHolder!=null)
            return mNormalHolder.getDatas();
        return Lists.newArrayList();
    }

    /**
     * Builds a new list of the non-add groups on each call; a null or empty group list yields an
     * empty list.
     */
    public List<TraxImageGroupEntity> getSplicingntities() {
        List<TraxImageGroupEntity> list = Lists.newArrayList();
        if (Lists.isNotEmpty(groupEntities)) {
            for (TraxImageGroupEntity groupEntity : groupEntities) {
                if (!groupEntity.isAdd()) {
                    list.add(groupEntity);
                }
            }
        }
        return list;
    }

    /**
     * Returns false when no not-complete visit record exists.
     */
    private boolean getIsRetaking() {
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (completedVisitEntity != null) {
            return completedVisitEntity.getIsRetaking();
        }
        return false;
    }

}

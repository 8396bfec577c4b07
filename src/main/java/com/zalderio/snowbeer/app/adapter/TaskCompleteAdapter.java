/*
 * Shows the receivers of a work task as a grouped, expandable list. Header rows carry a group
 * title and count; item rows show one receiver with avatar, state label, photos and an apply log.
 * Which item rows are open is held in the flagMap supplied by the caller, keyed by record id, or
 * by "null" plus the position when the id is missing. convert reads that map, and initDataAndState
 * rewrites it so that only the toggled row can stay open. When a row is opened before its logs are
 * loaded, initLog fetches them, stores them on the row's item and redraws the list, after which
 * convert builds the nested log list.
 */
package com.zalderio.snowbeer.app.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.helper.EmployeeHelper;
import com.zalderio.snowbeer.app.entity.ApplyLogEnty;
import com.zalderio.snowbeer.app.entity.EmployeeEntity;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.ApplyLogModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.EtReceivPersonListBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Constant;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.WrapContentGridLayoutManager;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * 工作任务完成
 */

public class TaskCompleteAdapter extends BaseMultiItemQuickAdapter<EtReceivPersonListBean, BaseViewHolder> {
    /**
     * The initializer is replaced by the constructor argument, so this is the caller's own map and
     * both sides see the same flags; convert unboxes its lookup directly, so every bound item row
     * needs a key.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    Activity mActivity;

    /**
     * This constructor leaves type at 0, so submitted rows get the full accept view.
     */
    public TaskCompleteAdapter(Activity acti, Map<String, Boolean> flagMap) {
        super(Lists.<EtReceivPersonListBean>newArrayList());
        // Rows are routed by the bean's item type to the header layout or the item layout.
        addItemType(EtReceivPersonListBean.TYPE_HEADER, R.layout.item_task_complete_header_layout);
        addItemType(EtReceivPersonListBean.TYPE_ITEM, R.layout.item_task_complete_layout);
        this.flagMap = flagMap;
        mActivity=acti;
    }
    /**
     * When 1, submitted rows ("02") show a single grey read-only label instead of the accept
     * button, the more view and the description.
     */
    int type=0;

    public TaskCompleteAdapter(Activity acti, Map<String, Boolean> flagMap,int type) {
        super(Lists.<EtReceivPersonListBean>newArrayList());
        addItemType(EtReceivPersonListBean.TYPE_HEADER, R.layout.item_task_complete_header_layout);
        addItemType(EtReceivPersonListBean.TYPE_ITEM, R.layout.item_task_complete_layout);
        this.flagMap = flagMap;
        mActivity=acti;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EtReceivPersonListBean item) {
        switch (item.getItemType()) {
            case EtReceivPersonListBean.TYPE_HEADER:
                // The count is appended in parentheses, e.g. a title with size 3 shows as
                // title(3).
                helper.setText(R.id.item_task_complete_tvName, item.getTitleName() + "(" + item.getSize() + ")");

                TextView tvAllGoAccept=helper.getView(R.id.item_task_complete_tvAccect);
                // Only the header whose title is the literal "待验收" shows the accept-all button and
                // reports its clicks to the adapter's child click listener; every other header
                // hides it.
                if(TextUtils.equals("待验收",item.getTitleName())){
                    tvAllGoAccept.setVisibility(View.VISIBLE);
                    helper.addOnClickListener(R.id.item_task_complete_tvAccect);
                }else {
                    tvAllGoAccept.setVisibility(View.GONE);
                }
                break;
            case EtReceivPersonListBean.TYPE_ITEM:
                helper.setText(R.id.item_task_complete_tvName, item.getZzfld0000h7());
                ImageView imvHead = helper.getView(R.id.item_task_complete_imvHead);

                TextView tvDes = helper.getView(R.id.item_task_complete_tvDes);
                TextView tvState = helper.getView(R.id.item_task_complete_tvState);
                TextView tvGoAccept = helper.getView(R.id.item_task_complete_tvGoAccept);
                // These views are hidden first because holders are reused; the state branches
                // below show only what each status needs.
                tvGoAccept.setVisibility(View.GONE);
                tvDes.setVisibility(View.GONE);
                TextView tvMore = helper.getView(R.id.item_task_complete_tvNotDrow);

                RecyclerView mRecyclerView = helper.getView(R.id.item_task_complete_list);

                RecyclerView mPhoto = helper.getView(R.id.item_task_complete_photos);
                mPhoto.setVisibility(View.GONE);
                // The photo grid has four columns and is hidden on each bind.
                mPhoto.setLayoutManager(new WrapContentGridLayoutManager(mActivity,4));
                if(Lists.isNotEmpty(item.getPhotos())){
                    // Each photo's display URL is rebuilt from its photoid with the current user's
                    // QingYun settings and written back into the entity, so PhotoAdapter can read
                    // photo.
                    for (PhotoUploadEntity photoUploadEntity:item.getPhotos()) {
                        QingYunEntity qingYunEntity = UserModel.getInstance().getQingYunEntity();
                        String url = QingYunUtils.getObjectUrl(qingYunEntity, photoUploadEntity.photoid);
                        photoUploadEntity.photo = url;
                    }
                }
                PhotoAdapter mPhotoAdapter = new PhotoAdapter(R.layout.item_photo_del_layout_new, item.getPhotos(),mActivity);
                mPhoto.setAdapter(mPhotoAdapter);
                // The key is built the same way as in initDataAndState, e.g. a row at position 4
                // with no record id uses "null4". Open rows show the content block and an up arrow
                // on the more and state views; closed rows show a down arrow.
                if (flagMap.get(item.getRecord_id()==null?"null"+helper.getAdapterPosition():item.getRecord_id())) {
                    helper.setVisible(R.id.item_task_complete_layoutContant, true);
                    allTypeD(true,tvMore);
                    allTypeD(true,tvState);
                } else {
                    helper.setVisible(R.id.item_task_complete_layoutContant, false);
                    allTypeD(false,tvMore);
                    allTypeD(false,tvState);
                }
                // The row's own avatar URL is used first. Otherwise the employee is looked up
                // locally by zzfld0000h6, and if neither gives a result the image view is left
                // unchanged.
                if(!TextUtils.isEmpty(item.getUser_head())){
                GlideUtils.displayPhoto(mActivity,item.getUser_head(),imvHead);
                }else{
                    if(!TextUtils.isEmpty(item.getZzfld0000h6())){
                        EmployeeEntity employe = EmployeeHelper.getInstance().getEmployeeFromBy(item.getZzfld0000h6());
                    if(employe!=null){
                        GlideUtils.displayPhoto(mActivity,employe.getUser_head(),imvHead);

                    }

                    }
                }



                // The group title is the default state text; status codes 00 to 03 replace it
                // below, and any other code keeps it.
                tvState.setText(item.getTitleName());
                if (TextUtils.equals("00", item.getZzfld0000r0()) || TextUtils.equals("01", item.getZzfld0000r0())) {
                    tvGoAccept.setVisibility(View.GONE);
                    tvState.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("00", item.getZzfld0000r0())) {
                        // Status 00 shows a grey label with no drawable, which removes the arrow
                        // set by allTypeD, and no click handler.
                        tvState.setText("未接收");
                        tvMore.setVisibility(View.GONE);
                        tvState.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
                        tvState.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else if (TextUtils.equals("01", item.getZzfld0000r0())) {
                        // Status 01 shows a blue label whose click toggles the row; the more view
                        // stays hidden.
                        tvState.setText("处理中");
                        tvMore.setVisibility(View.GONE);
                        tvState.setTextColor(mActivity.getResources().getColor(R.color.c_2986E6));
                        tvState.setOnClickListener(v -> {
                            // The position is read at click time, not at bind time, so the click
                            // maps to the data row the holder shows now.
                            initDataAndState(getData().get(helper.getAdapterPosition()), helper.getAdapterPosition());
                        });
                    }

                } else if (TextUtils.equals("02", item.getZzfld0000r0())) {
                    // Status 02 shows the more view, the description and the accept button, and
                    // hides the state label; the type 1 branch below reverses this to one grey
                    // label.
                    tvState.setText("已提交");
                    tvMore.setVisibility(View.VISIBLE);
                    tvDes.setVisibility(View.VISIBLE);
                    tvGoAccept.setVisibility(View.VISIBLE);
                    tvState.setVisibility(View.GONE);
                    if(type==1){
                        tvState.setText("已提交结果");
                        tvMore.setVisibility(View.GONE);
                        tvDes.setVisibility(View.GONE);
                        tvGoAccept.setVisibility(View.GONE);
                        tvState.setVisibility(View.VISIBLE);
                        tvState.setTextColor(UIUtils.getColor(R.color.color_999999));
                    }
                    // Accept button clicks go to the child click listener that the caller
                    // registers on the adapter.
                    helper.addOnClickListener(R.id.item_task_complete_tvGoAccept);
                    //如果 已提交
                    tvMore.setOnClickListener(v -> {
                                initDataAndState(getData().get(helper.getAdapterPosition()), helper.getAdapterPosition());
                            }
                    );
                    tvState.setOnClickListener(v -> {
                        initDataAndState(getData().get(helper.getAdapterPosition()), helper.getAdapterPosition());

                    });

                } else if (TextUtils.equals("03", item.getZzfld0000r0())) {
                    // Status 03 shows a green label and hides the more view; clicking the label
                    // still toggles the row.
                    tvState.setText("验收通过");
                    tvState.setVisibility(View.VISIBLE);
                    tvMore.setVisibility(View.GONE);

                    tvState.setTextColor(mActivity.getResources().getColor(R.color.color_11AB76));
                    tvState.setOnClickListener(v -> {
                        initDataAndState(getData().get(helper.getAdapterPosition()), helper.getAdapterPosition());
                    });
                }
                //02:已提交；03 已验收
                if (Lists.isNotEmpty(item.getLogEnties())) {
                    mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mActivity));
                    BaseQuickAdapter mAdapter = new CommonAdapter<ApplyLogEnty>(R.layout.item_tasknew_log_layout, (holder, logEntry) -> {

                        TextView tvLogDes = holder.getView(R.id.item_tasknew_log_tvDes);
                        TextView tvCreName = holder.getView(R.id.item_tasknew_log_tvName);
                        TextView tvTime = holder.getView(R.id.item_tasknew_log_tvTime);
                        ExpandableTextView tvRemark = holder.getView(R.id.item_taskynew_log_tvRemark);
                        String time = "";
                        // The time is parsed with the pattern yyyy-MM-dd HH:mm:ss and reformatted
                        // by TimeUtil; a null, empty or whitespace-only value leaves it empty.
                        if (!TextUtils.isEmpty(logEntry.getApptm()) && !TextUtils.isEmpty(logEntry.getApptm().trim())) {
                            time = TimeUtil.getTime(CRETimeUtils.stringToLong(logEntry.getApptm().trim(), "yyyy-MM-dd HH:mm:ss"));
                        }
                        String status = logEntry.getNew_status();
                        String stringDes = "";
                        // The Constant codes are concatenated with "" so they compare as text with
                        // the string status; a status matching none of them leaves the description
                        // empty and keeps the view's current color.
                        if (TextUtils.equals(status, Constant.TASK_REFUSE + "")) {
                            stringDes = "驳回结果";
                            // Only refusal entries set and show the name view.
                            tvCreName.setVisibility(View.VISIBLE);
                            tvCreName.setText(logEntry.getSname());
                            tvLogDes.setTextColor(mActivity.getResources().getColor(R.color.color_DB2B2B));
                        } else if (TextUtils.equals(status, Constant.TASKCOMMIT + "")) {
                            stringDes = "已提交结果";
                            tvLogDes.setTextColor(mActivity.getResources().getColor(R.color.c_2986E6));
                        } else if (TextUtils.equals(status, Constant.TASK_FINISH + "")) {
                            stringDes = "通过申请";
                            tvLogDes.setTextColor(mActivity.getResources().getColor(R.color.color_11AB76));
                        } else if (TextUtils.equals(status, Constant.TASK_READ + "")) {
                            stringDes = "处理中";
                            tvLogDes.setTextColor(mActivity.getResources().getColor(R.color.c_2986E6));
                        }
                        tvLogDes.setText(stringDes);
                        tvTime.setText(time);
                        // The remark is the name, a full-width colon and the note; an empty note
                        // shows the literal "无" instead.
                        if (!TextUtils.isEmpty(logEntry.getSnote())) {
                            tvRemark.setText(logEntry.getSname() + "：" + logEntry.getSnote());
                        } else {
                            tvRemark.setText("无");
                        }
                    });
                    mRecyclerView.setAdapter(mAdapter);

                    // The logs are handed to the nested adapter after it is attached to the
                    // RecyclerView.
                    mAdapter.setNewData(item.getLogEnties());
                }
                break;
            default:
                break;
        }
    }



    /**
     * Works like an accordion: it flips this row and collapses every other row. If the logs are
     * already loaded, the rows are just redrawn. Otherwise they are fetched first. The flag is
     * flipped before the fetch, so the redraw after loading shows the row expanded. The key must
     * already exist in flagMap, because its value is unboxed.
     */
    void initDataAndState(EtReceivPersonListBean item, int adapterPosition) {
        // Example: with flags {A:true, B:false}, tapping B gives {A:false, B:true}, and tapping B
        // again gives {A:false, B:false}.
        String key = item.getRecord_id() == null ? "null" + adapterPosition : item.getRecord_id();
        flagMap.put(key, !flagMap.get(key));
        for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
            if (!TextUtils.equals(key, entry.getKey())) {
                flagMap.put(entry.getKey(), false);
            }
        }
        if (Lists.isNotEmpty(item.getLogEnties())) {
            notifyDataSetChanged();
        } else {
            initLog(item.getRecord_id(), item, adapterPosition);
        }
    }

    /**
     * @param isDow 绘值下拉还是上拉
     */
    private void allTypeD(boolean isDow,TextView tvDrown) {
        // Picks the up arrow for an open row and the down arrow for a closed row, and sets it as
        // the view's right-hand drawable.
        Drawable drawable_s=null;

        if(isDow) {
            drawable_s = mActivity.getResources().getDrawable(R.mipmap.ic_arrowline_up_s);
        }else{
            drawable_s = mActivity.getResources().getDrawable(R.mipmap.ic_arrowline_down_n);

        }
            tvDrown.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_s, null);

    }

    /**
     * Loads the apply log for record_id, which may be null. Once logs arrive, every row is redrawn,
     * so the row collapsed by the toggle closes too.
     */
    private void initLog(String record_id, EtReceivPersonListBean item, int adapterPosition) {
        // A new model bound to the activity is made for each fetch.
        ApplyLogModel mApplyLogModel = new ApplyLogModel(mActivity );


        mApplyLogModel.getApplyLogList(record_id, new JsonCallback<ResponseJson<List<ApplyLogEnty>>>() {
            @Override
            public void onStart(Request<ResponseJson<List<ApplyLogEnty>>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<ApplyLogEnty>>> response) {
                LogUtils.e("ApplyLogEnty", "======242===");
                // Only a successful response with non-empty data is stored. Otherwise the flag
                // stays flipped but nothing is redrawn, so the change appears only at a later
                // redraw.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    List<ApplyLogEnty> logEnties = response.body().data;
                    if (logEnties != null && logEnties.size() > 0) {
                        item.setLogEnties(logEnties);
                        // The redraw comes right after the logs are stored; because
                        // initDataAndState flipped the flag first, the row shows open with its
                        // logs.
                        notifyDataSetChanged();
                        ApplyLogEnty cnLogEnty = null;
                        // The first entry with status "02" is chosen, or else the first entry;
                        // e.g. statuses [01, 02, 03] pick the second entry.
                        for (int i = 0; i < logEnties.size(); i++) {
                            if (TextUtils.equals("02", logEnties.get(i).getNew_status())) {
                                cnLogEnty = logEnties.get(i);
                                break;
                            }
                        }
                        if (cnLogEnty == null) {
                            cnLogEnty = logEnties.get(0);
                        }
                        String status = cnLogEnty.getNew_status();
                        String stringDes = cnLogEnty.getBuart();


                        String time = "";
                        if (!TextUtils.isEmpty(cnLogEnty.getApptm()) && !TextUtils.isEmpty(cnLogEnty.getApptm().trim())) {
                            time = TimeUtil.getTime(CRETimeUtils.stringToLong(cnLogEnty.getApptm().trim(), "yyyy-MM-dd HH:mm:ss"));
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });
    }
}

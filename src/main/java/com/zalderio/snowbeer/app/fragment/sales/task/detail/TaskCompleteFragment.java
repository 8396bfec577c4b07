/*
 * Shows a task's completion summary: five counters, a list of the other receivers from one status
 * group, and the signed-in user's own status, latest apply-log entry and photos. onViewCreated
 * reads an EtTaskSumBean from the host activity's intent extra "KEY_VALUE" and calls initView.
 * initView sorts the receiver list by status code, fills the list adapter with the first non-empty
 * group, and passes the current user's entry to initMy. initMy shows provisional values, then
 * initLog requests the apply log asynchronously, and its callback overwrites time, note and status
 * when the response arrives. The views are bound by ButterKnife in onCreateView, so initView must
 * run after binding.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.PhotoAdapter;
import com.zalderio.snowbeer.app.adapter.TaskCompleteAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.ApplyLogEnty;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.ApplyLogModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.EtReceivPersonListBean;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Constant;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.HomeTopTextView;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.CRETimeUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class TaskCompleteFragment extends BaseFragment {
    /**
     * Per-row flags keyed by record id, each starting false and handed to TaskCompleteAdapter;
     * because it is a field, keys from earlier initView calls stay in the map.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();

    /**
     * The argument is not stored; the fragment gets its data from the activity intent in
     * onViewCreated instead.
     */
    public static TaskCompleteFragment newInstance(EtTaskSumBean taskSumBean) {
        TaskCompleteFragment fragment = new TaskCompleteFragment();
        return fragment;
    }

    @BindView(R.id.tv_person_charge)//负责人
            HomeTopTextView tvPersonCharge;
    @BindView(R.id.tv_task_unreceived)
            HomeTopTextView tvTaskUnreceived;
    @BindView(R.id.tv_task_processing)
            HomeTopTextView tvTaskProcessing;

    @BindView(R.id.tv_task_commit)
            HomeTopTextView tvTaskCommit;

    @BindView(R.id.tv_task_pass)
            HomeTopTextView tvTaskPass;

    @BindView(R.id.tv_task_apply_time)
            TextView tvMyCompleteTime;
    @BindView(R.id.tv_task_apply_status)
            TextView tvMyStatue;

    @BindView(R.id.ll_task_apply_tvPass_photo)
            RecyclerView fCompleteDetailTvPassPhoto;

    @BindView(R.id.tv_task_apply_content)
            ExpandableTextView tvTaskApplyContent;

    @BindView(R.id.f_task_list)
            RecyclerView mRecyclerView;

    TaskCompleteAdapter mAdapter;

    ApplyLogModel mApplyLogModel;
    EtTaskSumBean taskSumBean;
    /**
     * The signed-in user's own receiver entry, or null when the user is not in the receiver list.
     */
    EtReceivPersonListBean myBean = null;
    /**
     * Status buckets for the other receivers: submitted ("02"), not accepted ("00"),
     * accepted/processing ("01") and completed ("03").
     */
    List<EtReceivPersonListBean> et_recv_submit = new ArrayList<>();
    List<EtReceivPersonListBean> et_recv_nacept = new ArrayList<>();
    List<EtReceivPersonListBean> et_recv_acept = new ArrayList<>();
    List<EtReceivPersonListBean> et_recv_compl = new ArrayList<>();
    Unbinder unbinder;

    @BindView(R.id.expandableListView)
    ExpandableListView expandableListView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created on attach so it already exists when initLog runs from onViewCreated.
        mApplyLogModel = new ApplyLogModel(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_complete, container, false);
        // The unbinder is kept so onDestroyView can release the views.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView dereferences this bean at once, so the intent must carry the "KEY_VALUE" extra.
        taskSumBean = getActivity().getIntent().getParcelableExtra("KEY_VALUE");
        initView();
    }

    private void initView() {
        // The counters come straight from the summary bean's totals, not from counting the
        // receiver list below.
        tvPersonCharge.setName("负责人").setTopNum("" + taskSumBean.getCharge_person_count());
        tvTaskUnreceived.setName("未接收").setTopNum("" + taskSumBean.getUnreceived());
        tvTaskProcessing.setName("处理中").setTopNum("" + taskSumBean.getProcess_count());
        tvTaskCommit.setName("已提交").setTopNum("" + taskSumBean.getPend_accep_count());
        tvTaskPass.setName("验收通过").setTopNum("" + taskSumBean.getAcceptance_count());

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        List<EtReceivPersonListBean> et_receiv_list = taskSumBean.getEt_receiv_list();
        // Reset so that a repeated initView does not mix in the user entry and buckets from a
        // previous pass.
        myBean = null;
        et_recv_submit.clear();
        et_recv_nacept.clear();
        et_recv_acept.clear();
        et_recv_compl.clear();

        //按状态分组，列表只显示第一组非空的：待验收>未接收>处理中>已完成
        if (Lists.isNotEmpty(et_receiv_list)) {
            for (EtReceivPersonListBean bean : et_receiv_list) {
                String state = bean.getZzfld0000r0();

                //筛选照片 ;
                if (Lists.isNotEmpty(taskSumBean.getEt_photos())) {
                    bean.getPhotos().clear();
                    for (PhotoUploadEntity entity : taskSumBean.getEt_photos()) {
                        if (TextUtils.equals(entity.emplid, bean.getZzfld0000h6())) {
                            bean.getPhotos().add(entity);
                        }
                    }
                }

                //当前登录人自己单独处理，不进列表 ;
                if (TextUtils.equals(Global.getUser().getPartner(), bean.getZzfld0000h6())) {
                    myBean = bean;
                    continue;
                }

                // Status codes are compared as strings; a bean whose code is none of "00" to "03"
                // lands in no bucket and is not listed.
                if (TextUtils.equals(state, "02")) {//待验收
                    et_recv_submit.add(bean);
                    continue;
                }

                if (TextUtils.equals(state, "01")) {//处理中
                    et_recv_acept.add(bean);
                    continue;
                }

                if (TextUtils.equals(state, "00")) {//未接收
                    et_recv_nacept.add(bean);
                    continue;
                }

                if (TextUtils.equals(state, "03")) {//已完成
                    et_recv_compl.add(bean);
                }
            }
        }
        // Example: with two "00" beans, three "01" beans and no "02" bean, the list shows only the
        // two not-accepted beans, titled "未接收".
        List<EtReceivPersonListBean> entities = Lists.newArrayList();

        if (Lists.isNotEmpty(et_recv_submit)) {
            for (EtReceivPersonListBean entity : et_recv_submit) {
                entity.setTitleName("待验收");
                entity.setItemType(EtReceivPersonListBean.TYPE_ITEM);
                entities.add(entity);
            }
        } else {
            if (Lists.isNotEmpty(et_recv_nacept)) {
                for (EtReceivPersonListBean entity : et_recv_nacept) {
                    entity.setTitleName("未接收");
                    entity.setItemType(EtReceivPersonListBean.TYPE_ITEM);
                    entities.add(entity);
                }
            } else {
                if (Lists.isNotEmpty(et_recv_acept)) {
                    for (EtReceivPersonListBean entity : et_recv_acept) {
                        entity.setTitleName("处理中");
                        entity.setItemType(EtReceivPersonListBean.TYPE_ITEM);
                        entities.add(entity);
                    }
                } else {
                    // Completed beans get the item type but no title, so they keep whatever title
                    // they already carried.
                    if (Lists.isNotEmpty(et_recv_compl)) {
                        for (EtReceivPersonListBean entity : et_recv_compl) {
                            entity.setItemType(EtReceivPersonListBean.TYPE_ITEM);
                            entities.add(entity);
                        }
                    }
                }
            }
        }

        for (int i = 0; i < entities.size(); i++) {
            // A missing record id becomes "null" plus the row index, so the second id-less row is
            // keyed "null1" and does not clash; rows that share a real record id share one flag.
            flagMap.put(entities.get(i).getRecord_id() == null ? "null" + i : entities.get(i).getRecord_id(), false);
        }

        // The adapter receives the shared flag map before its data is set.
        mAdapter = new TaskCompleteAdapter(getActivity(), flagMap, 1);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(entities);

        //处理我的接收人选
        if (myBean != null) initMy(myBean);
    }

    //初始化我的状态
    private void initMy(EtReceivPersonListBean bean) {

        // Maps the user's status code, via the Constant values turned into text, to a label; an
        // unmatched code leaves the label empty.
        String statusDes = "";
        String status = bean.getZzfld0000r0();
        if (TextUtils.equals(status, Constant.TASK_REFUSE + "")) {//驳回
            statusDes = "待处理";
        } else if (TextUtils.equals(status, Constant.TASKCOMMIT + "")) {//提交申请
            statusDes = "提交申请";
        } else if (TextUtils.equals(status, Constant.TASK_FINISH + "")) {//完成
            statusDes = "通过申请";
        } else if (TextUtils.equals(status, Constant.TASK_READ + "")) {//处理中
            statusDes = "处理中";
        }


        String time = "";
        // Concatenating with "" turns even a null into the text "null", so this check passes for
        // any value; the text is parsed with the pattern yyyyMMddHHmmss.
        if (!TextUtils.isEmpty(taskSumBean.getCreated_at() + "")) {
            time = TimeUtil.getTime(CRETimeUtils.stringToLong(taskSumBean.getCreated_at() + "", "yyyyMMddHHmmss"));
        }

        tvMyCompleteTime.setText(time);
        tvMyStatue.setText(statusDes);
        // The note starts empty and is filled only if the apply-log response arrives.
        tvTaskApplyContent.setText("");

        // Asynchronous: the time and status set above are placeholders that the log callback
        // replaces.
        initLog(bean.getRecord_id());


        // This local adapter shadows the mAdapter field and drives only the four-column photo
        // grid, not the receiver list.
        final PhotoAdapter mAdapter = new PhotoAdapter(R.layout.item_photo_del_layout_new, Lists.newArrayList(), getBaseActivity());
        fCompleteDetailTvPassPhoto.setLayoutManager(new GridLayoutManager(LibApplication.mContext, 4));
        fCompleteDetailTvPassPhoto.setAdapter(mAdapter);
        List<PhotoUploadEntity> photos = Lists.newArrayList();
        // Uses the photos that initView assigned to the bean; otherwise it falls back to the same
        // emplid match against the task's photos.
        if (Lists.isNotEmpty(bean.getPhotos())) {
            photos = bean.getPhotos();
        } else {
            if (Lists.isNotEmpty(taskSumBean.getEt_photos())) {
                for (PhotoUploadEntity entity : taskSumBean.getEt_photos()) {
                    if (TextUtils.equals(entity.emplid, bean.getZzfld0000h6())) {
                        photos.add(entity);
                    }
                }
            }
        }
        //照片 id 转成完整地址后再显示
        List<PhotoUploadEntity> list = Lists.newArrayList();
        if (Lists.isNotEmpty(photos)) {
            // Each stored photo id becomes a full object URL built from the user's QingYun
            // settings, wrapped in a new entity with an empty second argument for the adapter.
            for (PhotoUploadEntity photoUploadEntity : photos) {
                QingYunEntity qingYunEntity = UserModel.getInstance().getQingYunEntity();
                String url = QingYunUtils.getObjectUrl(qingYunEntity, photoUploadEntity.photoid);
                Uri.parse(url).getPath();
                PhotoUploadEntity entity = new PhotoUploadEntity(url, "");
                list.add(entity);
            }
        }

        mAdapter.setNewData(list);
    }

    private void initLog(String record_id) {
        // Whatever the outcome, onFinish closes the loading dialog.
        mApplyLogModel.getApplyLogList(record_id, new JsonCallback<ResponseJson<List<ApplyLogEnty>>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<List<ApplyLogEnty>>> response) {
                LogUtils.e("ApplyLogEnty", "======242===");
                // An unsuccessful response or a null body leaves the placeholder values from
                // initMy on screen.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    List<ApplyLogEnty> logEnties = response.body().data;

                    if (Lists.isEmpty(logEnties)) {


                    } else {
                        if (logEnties != null && logEnties.size() > 0) {
                            ApplyLogEnty logEnty = null;
                            if (0 == 0) {
                                // Only the first log entry in the list is shown.
                                logEnty = logEnties.get(0);
                            }
                            logEnty.getNew_status();
                            logEnty.getBuart();

                            String time = "";
                            // The time is trimmed and parsed as "yyyy-MM-dd HH:mm:ss"; a blank
                            // value leaves the time empty.
                            if (!TextUtils.isEmpty(logEnty.getApptm()) && !TextUtils.isEmpty(logEnty.getApptm().trim())) {
                                time = TimeUtil.getTime(CRETimeUtils.stringToLong(logEnty.getApptm().trim(), "yyyy-MM-dd HH:mm:ss"));
                            }
                            // The response can arrive after onDestroyView has nulled the bound
                            // fields; returning here avoids writing to views that are gone.
                            if (tvMyCompleteTime == null) {
                                return;
                            }
                            tvMyCompleteTime.setText(time);
                            // An empty note is shown as "无".
                            tvTaskApplyContent.setText(!TextUtils.isEmpty(logEnty.getSnote()) ? logEnty.getSnote() : "无");

                            String statusDes = "";
                            String status = logEnty.getNew_status();
                            // Same mapping as in initMy, except that a refused status reads "驳回结果"
                            // here instead of "待处理".
                            if (TextUtils.equals(status, Constant.TASK_REFUSE + "")) {//驳回
                                statusDes = "驳回结果";
                            } else if (TextUtils.equals(status, Constant.TASKCOMMIT + "")) {//提交申请
                                statusDes = "提交申请";
                            } else if (TextUtils.equals(status, Constant.TASK_FINISH + "")) {//完成
                                statusDes = "通过申请";
                            } else if (TextUtils.equals(status, Constant.TASK_READ + "")) {//处理中
                                statusDes = "处理中";
                            }

                            tvMyStatue.setText(statusDes);


                        }

                    }
                }
            }



            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * EventBus handler that adjusts the counters when task list events are posted.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {

        if (event == null) {
            return;
        }

        switch (event.type) {
            // Change-state events need no update on this screen.
            case SimpleEventType.ON_TYPE_TASK_CHANGE_STATE_LIST:
                break;
            case SimpleEventType.ON_TYPE_TASK_D_REFRESH_LIST:
                // Shifts one task from not accepted to processing, but it computes from the bean's
                // original counts without updating them; with 5 not accepted, every such event
                // shows 4.
                tvTaskUnreceived.setName("未接收").setTopNum("" + (taskSumBean.getUnreceived() - 1));
                tvTaskProcessing.setName("处理中").setTopNum("" + (taskSumBean.getProcess_count() + 1));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after unbind keeps onDestroy from unbinding again, since a second unbind throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only reached with a live unbinder when onDestroyView did not already release it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

/*
 * Lists the receivers of a sales task grouped by acceptance state, and lets the user accept every
 * pending receiver at once. The EtTaskSumBean passed through newInstance is read in onViewCreated;
 * initData then attaches photos to their receivers, sorts the receivers into four state lists, and
 * flattens them into header and item rows for TaskCompleteAdapter. A row's accept control opens
 * the detail screen for that receiver. The batch control asks for confirmation, then calls
 * operateTask, which sends the ids of the pending receivers. On success it moves those receivers
 * to state "03" locally, empties the four lists and runs initData again. The four state lists are
 * shared between initData and operateTask, so they must be emptied before each rebuild or rows
 * would appear twice.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.TaskCompleteAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.TaskInfoEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.offline.EtReceivPersonListBean;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReleaseTaskCompleteFragment extends BaseListFragment {

    /**
     * Read from the arguments in onViewCreated; initData and operateTask both depend on it being
     * set.
     */
    EtTaskSumBean sumBean;

    /**
     * Reused across batch requests and cleared at the start of each one, so it only ever carries
     * the ids of a single request.
     */
    private List<String> partnerId = Lists.newArrayList();

    TaskInfoEntity taskInfoEntity;

    /**
     * Receivers in state "02"; the batch accept acts only on this list.
     */
    List<EtReceivPersonListBean> et_recv_submit = new ArrayList<>();

    List<EtReceivPersonListBean> et_recv_nacept = new ArrayList<>();

    List<EtReceivPersonListBean> et_recv_acept = new ArrayList<>();

    List<EtReceivPersonListBean> et_recv_compl = new ArrayList<>();

    TaskCompleteAdapter mAdapter;

    TaskModel mModel;

    /**
     * Row flags handed to the adapter, keyed by record id; every key starts as false.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here so it already exists by the time a batch request needs it.
        mModel = new TaskModel(getBaseActivity());
    }

    /**
     * The fragment must be created through this method, since onViewCreated reads the bean back
     * under the same "KEY_VALUE" key.
     */
    public static ReleaseTaskCompleteFragment newInstance(EtTaskSumBean taskInfoEntity) {

        Bundle bundle = new Bundle();
        ReleaseTaskCompleteFragment fragment = new ReleaseTaskCompleteFragment();
        bundle.putParcelable("KEY_VALUE", taskInfoEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sumBean = getArguments().getParcelable("KEY_VALUE");
        initView();
    }


    private void initView() {
        // The layout manager is set before initData attaches the adapter.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        initData();
    }

    private void initData() {

        List<EtReceivPersonListBean> et_receiv_list = sumBean.getEt_receiv_list();

        if (Lists.isNotEmpty(et_receiv_list)) {

            for (EtReceivPersonListBean bean : et_receiv_list) {

                String state = bean.getZzfld0000r0();

                //照片
                if (Lists.isNotEmpty(sumBean.getEt_photos())) {
                    for (PhotoUploadEntity entity : sumBean.getEt_photos()) {
                        if (TextUtils.equals(entity.emplid,bean.getZzfld0000h6())
                                && !bean.getPhotos().contains(entity)) {
                            bean.getPhotos().add(entity);
                        }
                    }
                }

                //待验收
                if (TextUtils.equals(state, "02")) {
                    et_recv_submit.add(bean);
                }else if(TextUtils.equals(state, "01")){//处理中
                    et_recv_acept.add(bean);
                }else if(TextUtils.equals(state, "00")){//未接收
                    et_recv_nacept.add(bean);
                }else if(TextUtils.equals(state, "03")){//验收通过
                    et_recv_compl.add(bean);
                }

            }

        }
        // Groups are laid out in the order "02", "00", "01", "03", which differs from the order of
        // the branches above. Each non-empty group adds a header bean carrying the group size,
        // followed by its items; for example, 3 pending receivers yield 4 rows.
        List<EtReceivPersonListBean> entities = Lists.newArrayList();

        if (Lists.isNotEmpty(et_recv_submit)) {

            EtReceivPersonListBean receiverEntity = new EtReceivPersonListBean();
            receiverEntity.setItemType(EtReceivPersonListBean.TYPE_HEADER);
            receiverEntity.setSize(et_recv_submit.size());
            receiverEntity.setTitleName("待验收");

            entities.add(receiverEntity);

            for (EtReceivPersonListBean entity : et_recv_submit) {
                receiverEntity.setTitleName("待验收");
                entity.setItemType(EtReceivPersonListBean.TYPE_ITEM);
                entities.add(entity);
            }

        }
        if (Lists.isNotEmpty(et_recv_nacept)) {
            EtReceivPersonListBean receiverEntity = new EtReceivPersonListBean();
            receiverEntity.setItemType(EtReceivPersonListBean.TYPE_HEADER);
            receiverEntity.setSize(et_recv_nacept.size());
            receiverEntity.setTitleName("未接收");

            entities.add(receiverEntity);

            for (EtReceivPersonListBean entity : et_recv_nacept) {
                receiverEntity.setTitleName("未接收");
                entity.setItemType(EtReceivPersonListBean.TYPE_ITEM);
                entities.add(entity);
            }
        }
        if (Lists.isNotEmpty(et_recv_acept)) {
            EtReceivPersonListBean receiverEntity = new EtReceivPersonListBean();
            receiverEntity.setItemType(EtReceivPersonListBean.TYPE_HEADER);
            receiverEntity.setSize(et_recv_acept.size());
            receiverEntity.setTitleName("处理中");

            entities.add(receiverEntity);

            for (EtReceivPersonListBean entity : et_recv_acept) {
                receiverEntity.setTitleName("处理中");
                entity.setItemType(EtReceivPersonListBean.TYPE_ITEM);
                entities.add(entity);
            }
        }
        if (Lists.isNotEmpty(et_recv_compl)) {
            EtReceivPersonListBean receiverEntity = new EtReceivPersonListBean();
            receiverEntity.setItemType(EtReceivPersonListBean.TYPE_HEADER);
            receiverEntity.setSize(et_recv_compl.size());
            receiverEntity.setTitleName("验收通过");

            entities.add(receiverEntity);

            for (EtReceivPersonListBean entity : et_recv_compl) {
                entity.setItemType(EtReceivPersonListBean.TYPE_ITEM);
                entities.add(entity);
            }
        }

        for (int i = 0; i < entities.size(); i++) {
            // Rows with a null record id get "null" plus their position as the key, so row 0
            // becomes "null0" and such rows do not share one key. Rows with equal record ids share
            // one entry.
            flagMap.put(entities.get(i).getRecord_id() == null ? "null" + i : entities.get(i).getRecord_id(), false);
        }

        // A new adapter is built on every run, so a rebuild after a batch accept replaces the old
        // rows entirely.
        mAdapter = new TaskCompleteAdapter(getActivity(), flagMap);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(entities);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.item_task_complete_tvGoAccept) {

                    //进入验收页面
                    EtReceivPersonListBean bean = mAdapter.getData().get(position);
                    IntentBuilder.Builder()
                            .putExtra("KEY_VALUE", sumBean)
                            .putExtra("KEY_INFO", bean)
                            .startParentActivity(getBaseActivity(), ReleaseTaskCompleteDetaiFragment.class);
                } else if (view.getId() == R.id.item_task_complete_tvAccect) {
                    // The request is only sent from the confirm callback, with status "03" and an
                    // empty remark.
                    DialogUtils.showVisitDialog(getBaseActivity(), "批量验收", "是否确定要验收全部吗？",
                            "取消", "确定",
                            v -> {
                                operateTask("03","");
                            });
                }
            }
        });
    }

    /**
     * Only receivers in state "02" are sent. If there are none, a toast is shown and no request is
     * made.
     */
    final void operateTask(String status,String remark) {
        partnerId.clear();
        if (Lists.isNotEmpty(et_recv_submit)) {

            for (EtReceivPersonListBean bean : et_recv_submit) {
                // String concatenation turns the id into text, so a null id is sent as "null".
                partnerId.add("" + bean.getZzfld0000h6());
            }

            Map<String, Object> map = new HashMap<>();
            map.put("appuser", Global.getAppuser());
            map.put("taskId", sumBean.getObjectid());
            map.put("status", status);
            map.put("partnerId", partnerId);
            map.put("remark", remark);

            mModel.batchCheckTask(map, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {

                    // When the response is not successful, nothing local changes and the list
                    // stays as it was.
                    if (response.isSuccessful()) {
                        SnowToast.showShort(R.string.operate_success, true);

                        // Posting the event lets other screens that listen for this type refresh
                        // their task lists.
                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_P_R_STATE_ALL_LIST));
                        List<EtReceivPersonListBean> et_receiv_list = sumBean.getEt_receiv_list();
                        if (Lists.isNotEmpty(et_receiv_list)) {
                            for (EtReceivPersonListBean bean : et_receiv_list) {
                                String state = bean.getZzfld0000r0();
                                //待验收 -> 验收通过
                                if (TextUtils.equals(state, "02")) {
                                    bean.setZzfld0000r0("03");
                                } else if (TextUtils.equals(state, "01")) {// 处理中

                                } else if (TextUtils.equals(state, "00")) {//未接收

                                } else if (TextUtils.equals(state, "03")) {//验收通过

                                }

                            }
                        }

                        // Fresh lists are needed because initData only appends; without this step
                        // every receiver would be listed twice.
                        et_recv_submit = Lists.newArrayList();
                        et_recv_acept = Lists.newArrayList();
                        et_recv_nacept = Lists.newArrayList();
                        et_recv_compl = Lists.newArrayList();

                        // The rebuild now places the former pending receivers under the "验收通过"
                        // group.
                        initData();
                    }

                }
            });
        } else {
            // No receiver is pending, so there is nothing to accept.
            SnowToast.showShort(R.string.non_operative_personnel, false);
        }
    }

}

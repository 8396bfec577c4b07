/*
 * Shows the receivers of one task in two groups fetched from the server by task id, and from the
 * detail entry point lets the user tick submitted receivers and send a batch refuse or finish
 * request for them. getIntentData reads the entry type and task id from the activity's "KEY_PARAM"
 * bundle, starts the detail request and builds the views. The request callback fills dataList with
 * two group lists, which the outer adapter renders one row per group, each with a nested
 * four-column grid. Tick state lives on the TaskReceiverEntity objects themselves, so the checkbox
 * listener, operateAll and operateTask all read and write the same objects held by taskInfoEntity.
 * After a successful batch request the detail is fetched again and dataList is refilled.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.ThreeButtonTaskDetailViewHolder;
import com.zalderio.snowbeer.app.entity.TaskInfoEntity;
import com.zalderio.snowbeer.app.entity.TaskReceiverEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskReceivedStatusFragment extends BaseListFragment {

    // 这是从任务列表过来的
    public static final String TYPE_FROM_LIST = "TYPE_FROM_LIST";

    /**
     * TYPE_FROM value that switches the group labels to submitted and finished, shows checkboxes
     * in the first group and adds the three-button bar.
     */
    public static final String TYPE_FROM_DETAIL = "TYPE_FROM_DETAIL";

    /**
     * Bundle key under which the task id is read.
     */
    public static String KEY_TASK = "KEY_TASK";

    // 区别列表
    public static final String TYPE_FROM = "TYPE_FROM";

    /**
     * Any value other than TYPE_FROM_LIST, including null, gets the detail-style rows in the
     * adapter, but the title change and button bar appear only when it equals TYPE_FROM_DETAIL.
     */
    private String typeFrom;

    private TaskModel mModel;

    /**
     * After a successful load it holds exactly two group lists; the adapter chooses each group's
     * label by its position, 0 or 1.
     */
    private List dataList = Lists.newArrayList();

    private TaskInfoEntity taskInfoEntity;

    private String taskId;

    /**
     * Reused by every operateTask call and cleared at its start.
     */
    private List<String> partnerId = Lists.newArrayList();

    public TaskReceivedStatusFragment() {
        mModel = new TaskModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.task_accept_status);
        // All setup happens inside getIntentData, so without the bundle no adapter is built and no
        // request is sent.
        this.getIntentData();
    }

    private void initView() {

        if (TextUtils.equals(TYPE_FROM_DETAIL, typeFrom)) {
            setTitle(R.string.task_submmit_status);
        }

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        addDefaultItemDecoration();

        // Each outer item is one group list; every bind creates a fresh inner adapter for that
        // group's grid.
        mAdapter = new CommonAdapter<List>(R.layout.item_price_exec, (helper, item) -> {
            TextView tv = helper.getView(R.id.tv_group_title);
            RecyclerView rv = helper.getView(R.id.rv_item);
            tv.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4));

            if (TextUtils.equals(typeFrom, TYPE_FROM_LIST)) {
                if (helper.getLayoutPosition() == 0) {
                    // Label is prefix, count and closing text; a group of 3 receivers shows the
                    // prefix, then "3", then the closing string.
                    helper.setText(R.id.tv_group_title, getString(R.string.accpet_left) + item.size() + getString(R.string.right_kh));
                } else {
                    helper.setText(R.id.tv_group_title, getString(R.string.noaccept_left) + item.size() + getString(R.string.right_kh));
                }
                CommonAdapter adapter2 = new CommonAdapter<TaskReceiverEntity>(R.layout.item_task_received, (helper1, item1) -> {
                    helper1.setText(R.id.tv_group_title, item1.getName());
                });
                adapter2.setNewData(item);
                rv.setAdapter(adapter2);
            } else {


                if (helper.getLayoutPosition() == 0) {
                    helper.setText(R.id.tv_group_title, getString(R.string.submmit_left) + item.size() + getString(R.string.right_kh));
                } else {
                    helper.setText(R.id.tv_group_title, getString(R.string.finish_left) + item.size() + getString(R.string.right_kh));
                }
                CommonAdapter adapter2 = new CommonAdapter<TaskReceiverEntity>(R.layout.text, (helper11, item1) -> {

                    helper11.setText(R.id.tv_rv, item1.getName());
                    CheckBox checkBox = helper11.getView(R.id.ck_rv);
                    // Only the first group, the submitted receivers, gets a checkbox; its state
                    // comes from the entity and the listener writes back to that same entity,
                    // which is where operateTask and operateAll read it.
                    if (helper.getLayoutPosition() == 0) {
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setChecked(item1.isSubmmit());
                        checkBox.setOnCheckedChangeListener(((buttonView, isChecked) -> {
                            item1.setSubmmit(isChecked);
                        }));
                    } else {
                        checkBox.setVisibility(View.GONE);
                    }
                });
                adapter2.setNewData(item);
                rv.setAdapter(adapter2);
            }

        });
        // The same list object is later cleared and refilled by onSuccess and operateAll.
        mAdapter.setNewData(dataList);
        mRecyclerView.setAdapter(mAdapter);


        // The three buttons map to toggling all ticks, refusing the ticked receivers and finishing
        // them.
        if (TextUtils.equals(TYPE_FROM_DETAIL, typeFrom)) {
            ThreeButtonTaskDetailViewHolder.createView(mLinearLayout, R.string.task_select_all_or_not,
                    R.string.text_tash_reply_btn_return, R.string.text_complete,
                    v -> operateAll(),
                    v -> operateTask(TaskModel.TASK_REFUSE),
                    v -> operateTask(TaskModel.TASK_FINISH));
        }

    }

    private void getIntentData() {
        Bundle intentData = getBaseActivity().getIntent().getBundleExtra("KEY_PARAM");
        if (intentData != null) {
            typeFrom = intentData.getString(TYPE_FROM);
            taskId = intentData.getString(KEY_TASK);
            // onSuccess relies on mAdapter, which initView creates right after this request is
            // started.
            getMyCreatedTaskDetail();
            initView();
        }
    }


    private void operateAll() {
        // Guards against use before the detail has loaded.
        if (taskInfoEntity == null) {
            SnowToast.showShort(R.string.no_data, false);
            return;
        }
        // Inverts each flag rather than setting all: two ticked and one unticked becomes one
        // ticked and two unticked; dataList is then rebuilt in detail order and reset so the
        // checkboxes redraw.
        for (TaskReceiverEntity entity : taskInfoEntity.getEt_recv_submit()) {
            entity.setSubmmit(!entity.isSubmmit());
        }
        dataList.clear();
        dataList.add(taskInfoEntity.getEt_recv_submit());
        dataList.add(taskInfoEntity.getEt_recv_compl());
        mAdapter.setNewData(dataList);
    }

    /**
     * 获取任务详情
     */
    private void getMyCreatedTaskDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("taskId", taskId);
        mModel.getMyCreatedTaskDetails(map, new JsonCallback<ResponseJson<TaskInfoEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskInfoEntity>> response) {
                // If any check fails, dataList and taskInfoEntity keep their previous contents.
                if (response != null && response.body() != null && response.body().data != null && response.isSuccessful()) {
                    dataList.clear();
                    taskInfoEntity = response.body().data;
                    // List mode merges the acept, submit and compl lists, in that order, into
                    // group 0 and puts nacept in group 1; with 2, 1 and 3 entries the first label
                    // shows 6.
                    if (TextUtils.equals(typeFrom, TYPE_FROM_LIST)) {
                        List<TaskReceiverEntity> lists = new ArrayList<>();
                        lists.addAll(taskInfoEntity.getEt_recv_acept());
                        lists.addAll(taskInfoEntity.getEt_recv_submit());
                        lists.addAll(taskInfoEntity.getEt_recv_compl());
                        dataList.add(lists);
                        dataList.add(taskInfoEntity.getEt_recv_nacept());
                    } else {
                        dataList.add(taskInfoEntity.getEt_recv_submit());
                        dataList.add(taskInfoEntity.getEt_recv_compl());
                    }
                    mAdapter.setNewData(dataList);

                }
            }
        }.setType(new TypeToken<ResponseJson<TaskInfoEntity>>() {
        }.getType()));
    }


    private void operateTask(String status) {
        partnerId.clear();
        // 详情尚未加载时不可操作
        if (taskInfoEntity == null) {
            SnowToast.showShort(R.string.no_data, false);
            return;
        }
        // Only ticked entries of the submit list are sent, each by its partner value.
        if (Lists.isNotEmpty(taskInfoEntity.getEt_recv_submit())) {
            for (TaskReceiverEntity entity :
                    taskInfoEntity.getEt_recv_submit()) {
                if (entity.isSubmmit()) {
                    partnerId.add(entity.getPartner());
                }
            }

            // Nothing ticked means a toast and no request.
            if (partnerId.isEmpty()) {
                SnowToast.showShort(R.string.please_check_staff, false);
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("appuser", Global.getAppuser());
            map.put("taskId", taskId);
            map.put("status", status);
            map.put("partnerId", partnerId);

            mModel.batchCheckTask(map, new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                @Override
                public void onSuccess(Response<ResponseJson<Object>> response) {
                    // The detail is fetched again so the groups show the receivers' new statuses.
                    if (response.isSuccessful()) {
                        SnowToast.showShort(R.string.operate_success, true);
                        getMyCreatedTaskDetail();
                    }
                }
            });
        } else {
            // Reached when the submit list has no entries to operate on.
            SnowToast.showShort(R.string.non_operative_personnel, false);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Done when the view is destroyed because the callbacks above update mAdapter and show
        // toasts.
        if (mModel != null) {
            mModel.cancel();
        }
    }
}

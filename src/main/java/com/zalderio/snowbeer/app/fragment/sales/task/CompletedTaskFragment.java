/*
 * Shows the current user's completed tasks in a pull-to-refresh list. getCompletedTask fetches
 * them through TaskModel using the user and OMPLETED_WORK_TASK type, and each successful response
 * replaces the adapter's data. It runs on lazy load and on each swipe refresh. Tapping a row opens
 * TaskDetailsFragment with the task id, the "TYPE_COMPLETED_TASK" marker and the creator id. The
 * model's requests are cancelled in onDestroyView.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.SaleTaskEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Desc : 已完成 Fragment
 */
public class CompletedTaskFragment extends BaseRefreshListFragment {
    public static final String KEY_TYPE = "CompletedTaskFragment";

    /**
     * Holds the most recent response list; each successful fetch replaces it wholesale rather than
     * appending.
     */
    List<SaleTaskEntity> mTaskListEntities = Lists.newArrayList();
    private TaskModel taskModel;
    private String mType;

    public static CompletedTaskFragment newInstance() {
        Bundle args = new Bundle();
        CompletedTaskFragment fragment = new CompletedTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // taskModel is created before super.onViewCreated, so it already exists during the base
        // setup and for every later fetch.
        taskModel = new TaskModel(getBaseActivity());
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
        getCompletedTask();
    }

    /**
     * 获取已完成任务列表
     */
    private void getCompletedTask() {
        JsonCallback<ResponseJson<List<SaleTaskEntity>>> jsonCallback = new JsonCallback<ResponseJson<List<SaleTaskEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SaleTaskEntity>>> response) {
                // An empty or null result clears the list, so the adapter shows the empty view.
                if (null != response && null != response.body() && response.isSuccessful()) {
                    mTaskListEntities = response.body().data;
                    // A null data field becomes an empty list, so setNewData always receives a
                    // non-null list.
                    if (mTaskListEntities == null) mTaskListEntities = Lists.newArrayList();
                    mAdapter.setNewData(mTaskListEntities);
                }
            }

            @Override
            public void onStart(Request<ResponseJson<List<SaleTaskEntity>>, ? extends Request> request) {
                super.onStart(request);
                // post defers setRefreshing to the view's message queue, so the spinner starts
                // even if the layout has not finished its current pass.
                mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The null check guards a callback arriving after the refresh layout is gone.
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
            }
        };

        // The anonymous TypeToken keeps the full generic type ResponseJson<List<SaleTaskEntity>>,
        // which erasure would drop, so the callback can parse the list.
        jsonCallback.setType(new TypeToken<ResponseJson<List<SaleTaskEntity>>>() {
        }.getType());
        // Request parameters are the app user and the completed-task type constant.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("type", TaskModel.OMPLETED_WORK_TASK);
        taskModel.getTask(hashMap, jsonCallback);
    }

    /**
     * 初始化
     */
    private void initView() {
        mType = getBaseActivity().getIntent().getStringExtra("KEY_PARAM");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        // Each row joins a label, ":" and a value, for example the begin date from
        // getZzbegaindate; the publisher row appends the creator name with no colon.
        mAdapter = new CommonAdapter<SaleTaskEntity>(R.layout.item_task_layout, (helper, item) -> {
            helper.setTextColor(R.id.tv_theme, getResources().getColor(R.color.black));
            helper.setText(R.id.tv_theme, getString(R.string.text_desc) + ":" + getEtmark(item.getEt_mark()));
            helper.setText(R.id.tv_publish_date, getString(R.string.text_publish_time) + ":" + item.getZzbegaindate());
            helper.setText(R.id.tv_close_date, getString(R.string.text_end_time) + ":" + item.getZzenddate());
            helper.setText(R.id.tv_publish_person, getString(R.string.text_publish_person) + item.getCreated_name());
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked item is read from the adapter's current data by position, so it matches
            // what is on screen after any refresh.
            SaleTaskEntity taskEntity = (SaleTaskEntity) adapter.getData().get(position);
            IntentBuilder.Builder()
                    .putExtra("KEY_ID", taskEntity.getObjectid())
                    .putExtra("KEY_TYPE", "TYPE_COMPLETED_TASK")
                    .putExtra("KEY_VALUE", taskEntity.getCreated_by())
                    .startParentActivity(getBaseActivity(), TaskDetailsFragment.class);
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            getCompletedTask();
            mSwipeRefreshLayout.setRefreshing(false);
        });
        mRecyclerView.setAdapter(mAdapter);
        // Registers the empty view on the adapter, shown when a fetch yields an empty list.
        setEmptyNomsg(mAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels taskModel's requests once the view is destroyed.
        taskModel.cancel();
    }
}

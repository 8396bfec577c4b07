/*
 * Lists the current app user's work tasks in a swipe-refresh recycler supplied by
 * BaseRefreshListFragment. The first load happens in the lazy-load hook. Later loads come from a
 * swipe or a TaskReadEvent, and all of them go through getTask, which replaces the adapter's rows
 * with the response. Each row shows a red dot or an exclamation mark depending on status and end
 * time, followed by the description, the dates and the publisher; tapping a row opens
 * TaskDetailsFragment. Requests are cancelled when the view is destroyed.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.SaleTaskEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.TaskReadEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新任务fragment
 */

public class NewTaskFragment extends BaseRefreshListFragment {

    /**
     * Last list returned by getTask, which is the same list handed to the adapter.
     */
    List<SaleTaskEntity> mTaskListEntities = Lists.newArrayList();
    /**
     * initView assigns a new model from the host activity, and that is the one getTask and
     * onDestroyView use.
     */
    private TaskModel taskModel = new TaskModel(getBaseActivity());

    public static NewTaskFragment newInstance() {
        Bundle args = new Bundle();
        NewTaskFragment fragment = new NewTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
        // Data loads here rather than in onViewCreated, so the request waits for the base class's
        // lazy-load trigger.
        getTask();
    }

    private void initView() {
        taskModel = new TaskModel(getBaseActivity());
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<SaleTaskEntity>(R.layout.item_task_layout, (helper, item) -> {
                SpanUtils remarks = new SpanUtils();
                TextView textTheme = helper.getView(R.id.tv_theme);

                // Row holders are recycled, so any dot left from a previous item is cleared first.
                textTheme.setCompoundDrawables(null,null,null,null);
                // A status equal to the promoter_empty string gets the red dot. Every other task
                // is checked against its end time instead.
                if (TextUtils.equals(getString(R.string.promoter_empty), item.getStatus())) {
                    Drawable dr = getResources().getDrawable(R.drawable.vector_circle_red);
                    // setCompoundDrawables draws using the drawable's bounds, so without this 24
                    // by 24 box the dot would not show.
                    dr.setBounds(0, 0, 24, 24);
                    textTheme.setCompoundDrawables(dr, null, null, null);
                } else {
                    long nowTime = OfflineTimeUtils.getInstance().getNowMillis();
                    // End date and end time are joined with a space to match the yyyy-MM-dd HH:mm
                    // pattern. Once the current time from OfflineTimeUtils passes that moment, the
                    // exclamation mark is prepended.
                    if (nowTime > TimeUtils.string2Millis(item.getZzenddate() + " " + item.getZzendtime(), new SimpleDateFormat("yyyy-MM-dd HH:mm"))) {
                        remarks.append(getString(R.string.exclamation_mark));
                    }
                }
                // setForegroundColor applies to the segment just appended, so only the description
                // turns black while the mark keeps its own colour.
                SpannableStringBuilder spannableStringBuilder = remarks.append(getString(R.string.text_desc) + ":" + getEtmark(item.getEt_mark()))
                        .setForegroundColor(getResources().getColor(R.color.black))
                        .create();
                textTheme.setText(spannableStringBuilder);

                helper.setText(R.id.tv_close_date, getString(R.string.text_publish_time) + ":" + item.getZzbegaindate());

                helper.setText(R.id.tv_publish_date, getString(R.string.text_end_time) + ":" + item.getZzenddate());
                helper.setText(R.id.tv_publish_person, getString(R.string.text_publish_person) + item.getCreated_name());
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Passes the task's object id, status and creator, along with the fixed type
            // TYPE_MY_TASK.
            SaleTaskEntity taskEntity = (SaleTaskEntity) adapter.getData().get(position);
            IntentBuilder.Builder()
                    .putExtra("KEY_ID", taskEntity.getObjectid())
                    .putExtra("KEY_TYPE", "TYPE_MY_TASK")
                    .putExtra("KEY_STATUS", taskEntity.getStatus())
                    .putExtra("KEY_VALUE", taskEntity.getCreated_by())
                    .startParentActivity(getBaseActivity(), TaskDetailsFragment.class);
        });
        mSwipeRefreshLayout.setOnRefreshListener(() -> getTask());
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsg(mAdapter);
    }




    private void getTask() {
        JsonCallback<ResponseJson<List<SaleTaskEntity>>> jsonCallback = new JsonCallback<ResponseJson<List<SaleTaskEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SaleTaskEntity>>> response) {
                if (response != null && response.body() != null && response.isSuccessful()) {

                    mTaskListEntities = response.body().data;

                    // A null or empty result also replaces the rows, so the list empties when the
                    // server returns no tasks.
                    mAdapter.setNewData(mTaskListEntities);

                }
            }

            @Override
            public void onStart(Request<ResponseJson<List<SaleTaskEntity>>, ? extends Request> request) {
                super.onStart(request);
                // post defers starting the spinner to the layout's message queue; onFinish stops
                // it after either success or error.
                mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        };
        jsonCallback.setType(new TypeToken<ResponseJson<List<SaleTaskEntity>>>() {
        }.getType());
        HashMap<String, String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        // The request carries the MY_WORK_TASK type alongside the app user.
        param.put("type", TaskModel.MY_WORK_TASK);
        taskModel.getTask(param, jsonCallback);
    }


    @Subscribe
    public void onMessageEvent(TaskReadEvent event) {
        if (event != null) {
           // Any non-null TaskReadEvent triggers a full reload; its contents are not checked.
           getTask();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the model's requests once the view is gone.
        taskModel.cancel();
    }
}

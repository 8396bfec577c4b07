/*
 * Shows the tasks the current app user has created as a pull-to-refresh list and opens details or
 * receiver status from it. onAttach creates the TaskModel and onViewCreated sets up the list. The
 * first lazy load, a pull to refresh and a MyCreateTaskEvent carrying MSG_REFRESH each call
 * getMyCreateTask. That method sends the app user to the model and replaces the adapter's data
 * when the response succeeds. A row tap opens task details, and a tap on the status count opens
 * the receivers' status screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.TaskInfoEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MyCreateTaskEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Constant;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyCreatedTaskFragment extends BaseRefreshListFragment<TaskModel> {
    /**
     * Set from the host activity intent's "KEY_PARAM" extra in initView.
     */
    private String mType;
    //获取的任务list
    List<TaskInfoEntity> mTaskListEntities = Lists.newArrayList();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach so the model exists before the view is set up and before any request
        // is sent.
        mModel = new TaskModel(getBaseActivity());
    }

    public static MyCreatedTaskFragment newInstance() {
        // The bundle stays empty because the fragment reads its only parameter from the activity
        // intent.
        Bundle args = new Bundle();
        MyCreatedTaskFragment fragment = new MyCreatedTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView configures mRecyclerView and mSwipeRefreshLayout, so it must run only once the
        // view has been created.
        initView();
    }

    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
        getMyCreateTask();
    }

    private void initView() {
        mType = getBaseActivity().getIntent().getStringExtra("KEY_PARAM");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        // Binds one task per row. The status cell shows receivers who are not in the nacept list
        // over all receivers.
        mAdapter = new CommonAdapter<TaskInfoEntity>(R.layout.item_task_manage, ((helper, item) -> {
            if (item != null) {
                TaskInfoEntity task = item;
                helper.setText(R.id.tv_theme, getString(R.string.text_desc) + ":" + getEtmark(task.getEt_mark()));
                helper.setText(R.id.tv_publish_date, getString(R.string.text_publish_time) + ":" + task.getZzbegaindate());
                helper.setText(R.id.tv_close_date, getString(R.string.text_end_time) + ":" + task.getZzenddate());

                // Each of the four receiver lists must be non-null. Example: 2 acept, 3 nacept, 1
                // submit and 4 compl give finiPeople 7 and allPeople 10, shown as "7/10".
                int allPeople = task.getEt_recv_acept().size() + task.getEt_recv_nacept().size() + task.getEt_recv_submit().size() + task.getEt_recv_compl().size();
                int finiPeople = task.getEt_recv_acept().size() + task.getEt_recv_submit().size() + task.getEt_recv_compl().size();

                helper.setText(R.id.tv_status, finiPeople + "/" + allPeople);
                // This sends taps on the status text to the child-click listener below instead of
                // the row-click listener.
                helper.addOnClickListener(R.id.tv_status);
            }
        }));
        mAdapter.setOnItemClickListener(((adapter, view, position) -> {
            TaskInfoEntity task = (TaskInfoEntity) adapter.getData().get(position);
            // Opens TaskDetailsFragment in a parent activity with the task id, the type marker for
            // created tasks and the creator.
            IntentBuilder.Builder()
                    .putExtra("KEY_ID", task.getObjectid())
                    .putExtra("KEY_TYPE", "TYPE_MY_CREATE_TASK")
                    .putExtra("KEY_VALUE", task.getCreated_by())
                    .startParentActivity(getBaseActivity(), TaskDetailsFragment.class);
        }));
        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                // Only the status text is registered as a child view, so this is the only case
                // handled.
                case R.id.tv_status:
                    final TaskInfoEntity task = (TaskInfoEntity) adapter.getData().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString(Constant.KEY_TASK, task.getObjectid());
                    bundle.putString("TYPE_FROM", "TYPE_FROM_LIST");
                    startActivity(TaskReceivedStatusFragment.class, bundle);
                    break;
            }
        }));
        // Pulling to refresh sends the same request again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            getMyCreateTask();
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 获取我创建的任务
     */
    private void getMyCreateTask() {
        // The token carries the full generic response type, which the callback needs at runtime to
        // parse the JSON list. It is applied by setType below.
        TypeToken typeToken = new TypeToken<ResponseJson<List<TaskInfoEntity>>>() {
        };
        JsonCallback<ResponseJson<List<TaskInfoEntity>>> callback = new JsonCallback<ResponseJson<List<TaskInfoEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TaskInfoEntity>>> response) {
                // A null body or an unsuccessful response leaves the current list as it is.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    mTaskListEntities = response.body().data;
                    // A null or empty result clears the earlier list on screen.
                    if (Lists.isEmpty(mTaskListEntities)) {
                        mTaskListEntities = Lists.newArrayList();
                    }
                    mAdapter.setNewData(mTaskListEntities);
                }
            }

            @Override
            public void onStart(Request<ResponseJson<List<TaskInfoEntity>>, ? extends Request> request) {
                super.onStart(request);
                // Posted to the layout's message queue, so the spinner is switched on after any
                // pending layout work when the request starts during setup.
                mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This guards against the layout field being null when the request finishes.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        };
        callback.setType(typeToken.getType());
        HashMap<String, String> param = new HashMap<>();
        // The current app user is the only request parameter.
        param.put("appuser", Global.getAppuser());
        mModel.getMyCreateTask(param, callback);
    }

    @Subscribe
    public void onMessageEvent(MyCreateTaskEvent event) {
        if (event != null) {
            if (TextUtils.equals(event.msg, MyCreateTaskEvent.MSG_REFRESH)) {
                //刷新我创建的任务
                getMyCreateTask();
            }
        }
    }
}

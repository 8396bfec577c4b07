/*
 * Shows a task's feedback comments in a pull-to-refresh list. onViewCreated reads the task summary
 * from the host activity's intent extra "KEY_VALUE" and creates the TaskModel. initView then sets
 * up the list and a header whose button opens AddFeedBackFragment, and starts the first load.
 * getMyCreatedTaskDetail asks for the task details for the current app user and stamps each
 * returned comment with the task's objectid before handing the list to the adapter. A
 * swipe-refresh or a SimpleEvent of type ON_TYPE_TASK_P_B_STATE_LIST reloads the same request.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.TaskFeedBackAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.TaskInfoEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.task.AddFeedBackFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TaskFeedBackFragment extends BaseRefreshListFragment<TaskModel> {

    /**
     * Holds the data from the latest successful response and is replaced on each one. A failed or
     * empty response leaves the previous value in place.
     */
    TaskInfoEntity mTaskInfoEntity;
    TaskFeedBackAdapter mAdapter;
    /**
     * Built with a MessageModel in initView and passed to the adapter along with the
     * "TYPE_TASK_FEEDBACK" tag.
     */
    TaskPresenter presenter;

    public static TaskFeedBackFragment newInstance(EtTaskSumBean taskSumBean) {
        TaskFeedBackFragment fragment = new TaskFeedBackFragment();
        return fragment;
    }

    /**
     * Set in onViewCreated before initView runs, because both the header click and every request
     * read it. If the intent has no "KEY_VALUE" extra, this stays null and the first request
     * throws when it calls getObjectid.
     */
    EtTaskSumBean taskSumBean;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        taskSumBean = getActivity().getIntent().getParcelableExtra("KEY_VALUE");
        // mModel must exist before initView, since initView ends by calling
        // getMyCreatedTaskDetail, which uses it.
        mModel = new TaskModel(getBaseActivity());

        initView();
    }



    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Draws a 1-pixel divider between rows. showLastDivider also draws one under the final
        // row.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(UIUtils.getColor(R.color.color_DBDBDB)).showLastDivider().build());

        presenter = new TaskPresenter(new MessageModel(getBaseActivity()),getBaseActivity());
        mAdapter = new TaskFeedBackAdapter(getBaseActivity(),presenter,"TYPE_TASK_FEEDBACK");

        mRecyclerView.setAdapter(mAdapter);


        // Inflated without a parent and then attached through the adapter's addHeaderView, so it
        // sits above the comment rows.
        View view=  getLayoutInflater().inflate(R.layout.item_feedback_header,null);
        view.findViewById(R.id.tv_add_feedback).setOnClickListener(v -> {
            // Opens AddFeedBackFragment in a parent activity. It passes the same task summary and
            // the same "TYPE_TASK_FEEDBACK" tag that the adapter uses.
            IntentBuilder.Builder()
                    .putExtra("KEY_TYPE","添加反馈信息")
                    .putExtra("KEY_VALUE",taskSumBean)
                    .putExtra("TYPE","TYPE_TASK_FEEDBACK")
                    .startParentActivity(getActivity(), AddFeedBackFragment.class);

        });

        mAdapter.addHeaderView(view);

        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(()-> getMyCreatedTaskDetail());
        // Runs once after the refresh listener is set, so the list is filled without waiting for a
        // swipe.
        getMyCreatedTaskDetail();
    }

    private void getMyCreatedTaskDetail() {
        // The current app user is sent twice, as "appuser" and as "taskReceiver". The task's
        // objectid goes in as "workTaskId".
        HashMap<String,String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("workTaskId",taskSumBean.getObjectid());    //taskId
        map.put("taskReceiver",Global.getAppuser());

        mModel.getMyWorkTaskDetails(map, new JsonCallback<ResponseJson<TaskInfoEntity>>(getBaseActivity())  {

            @Override
            public void onStart(Request<ResponseJson<TaskInfoEntity>, ? extends Request> request) {
                super.onStart(request);
                // Posting puts the call on the view's message queue instead of running it directly
                // inside onStart.
                mSwipeRefreshLayout.post(()->{
                    mSwipeRefreshLayout.setRefreshing(true);
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Unlike onStart, this is guarded against a null refresh layout before the spinner
                // is stopped.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskInfoEntity>> response) {
                // All four checks must pass. Otherwise nothing changes, and the adapter keeps
                // showing the previous comments.
                if(response!=null && response.body()!=null && response.body().data !=null && response.isSuccessful() ){
                    mTaskInfoEntity = response.body().data;

                    List<TaskCommentEntity> list = mTaskInfoEntity.getComments_tab();
                    if(Lists.isNotEmpty(list)){
                        for (TaskCommentEntity item: list) {
                            // Overwrites each comment's objectid with the parent task's objectid.
                            // With three comments, all three end up carrying the task id.
                            item.setObjectid(mTaskInfoEntity.getObjectid());
                        }
                    }
                    // The list is passed on even when it is null or empty, so an empty result
                    // clears the previous rows.
                    mAdapter.setNewData(list);

                }
            }
        });
    }


    @Subscribe
    public void onEvent(SimpleEvent event){


        // Only this event type triggers a reload. Any other type is ignored.
        switch (event.type){
            case SimpleEventType.ON_TYPE_TASK_P_B_STATE_LIST:
                getMyCreatedTaskDetail();
                break;

        }
    }
}

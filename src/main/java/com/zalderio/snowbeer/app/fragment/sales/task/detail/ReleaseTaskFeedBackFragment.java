/*
 * Lists the comments of one task, loaded by a task-detail request on first display, on
 * pull-to-refresh and when a SimpleEvent of one type arrives. The task comes in as a parcelable
 * EtTaskSumBean under "KEY_VALUE", and its objectid keys every request. The loaded TaskInfoEntity
 * is kept so the add button can copy the task creator onto that same bean before opening
 * AddFeedBackFragment. ButterKnife binds the views in onCreateView and nulls them again in
 * onDestroy.
 */
package com.zalderio.snowbeer.app.fragment.sales.task.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.TaskFeedBackAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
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

public class ReleaseTaskFeedBackFragment extends BaseFragment<TaskModel> {
    @BindView(R.id.tv_add_feedback)
    TextView     tvAddFeedback;
    @BindView(R.id.lv_task_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.lv_task_feedback)
    RecyclerView lvTaskFeedBack;
    Unbinder        unbinder;
    TaskPresenter presenter;
    /**
     * Task passed in through the arguments. It is never null after onViewCreated, and this same
     * instance is changed and sent on when adding a comment.
     */
    EtTaskSumBean  sumBean;
    /**
     * Last successful detail response. It is null until the first load succeeds and keeps its old
     * value when a later load fails.
     */
    TaskInfoEntity mTaskInfoEntity;

    /**
     * Stores the bean under "KEY_VALUE", the key onViewCreated reads it back from.
     */
    public static ReleaseTaskFeedBackFragment newInstance(EtTaskSumBean sumBean) {
        Bundle                    bundle   = new Bundle();
        ReleaseTaskFeedBackFragment fragment = new ReleaseTaskFeedBackFragment();
        bundle.putParcelable("KEY_VALUE", sumBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_pushtask_feedback, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sumBean = getArguments().getParcelable("KEY_VALUE");
        // A missing argument falls back to an empty bean, so later code can call sumBean without
        // null checks.
        if (sumBean == null) {
            sumBean = new EtTaskSumBean();
        }
        // The model must exist before initView, because initView starts the first load through
        // mModel.
        mModel = new TaskModel(getActivity());
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // The null check covers a fragment destroyed before onViewCreated created the model.
        if (mModel != null) mModel.cancel();
    }

    TaskFeedBackAdapter mAdapter;

    private void initView() {
        lvTaskFeedBack.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        lvTaskFeedBack.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity()).size(1).color(UIUtils.getColor(R.color
                .color_DBDBDB)).showLastDivider().build());
        // The presenter is shared with the adapter and runs on its own MessageModel, separate from
        // mModel.
        presenter = new TaskPresenter(new MessageModel(getBaseActivity()), getBaseActivity());
        mAdapter = new TaskFeedBackAdapter(getBaseActivity(), presenter, "TYPE_MYTASK_FEEDBACK");
        lvTaskFeedBack.setAdapter(mAdapter);

        // Pull-to-refresh and the first load go through the same request method.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getMyCreatedTaskDetail());
        getMyCreatedTaskDetail();
    }

    @OnClick({R.id.tv_add_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_feedback:
                // If the details have not loaded yet, sumBean keeps whatever created_by it already
                // had.
                if (null != mTaskInfoEntity)
                    sumBean.setCreated_by(mTaskInfoEntity.getCreated_by());
                // The same sumBean object goes into the intent, including the creator copied just
                // above.
                IntentBuilder.Builder().putExtra("KEY_TYPE", "添加反馈信息").putExtra("KEY_VALUE", sumBean).startParentActivity(getActivity(), AddFeedBackFragment.class);
                break;
        }
    }

    private void getMyCreatedTaskDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuser", Global.getAppuser());
        // The task id comes from the bean passed in, so every reload asks for the same task.
        params.put("workTaskId", sumBean.getObjectid());
        mModel.getMyWorkTaskDetails(params, new JsonCallback<ResponseJson<TaskInfoEntity>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<TaskInfoEntity>, ? extends Request> request) {
                super.onStart(request);
                // Posted to the view's queue so it runs after the current UI work, including the
                // call made from initView.
                mSwipeRefreshLayout.post(() -> mSwipeRefreshLayout.setRefreshing(true));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The binding nulls this field on unbind, so a request that finishes after the
                // view is gone skips the reset.
                if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);

            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskInfoEntity>> response) {
                // A missing response, body or data, or an unsuccessful response, returns silently
                // and leaves both the list and mTaskInfoEntity unchanged.
                if (null == response || null == response.body() || null == response.body().data || !response.isSuccessful())
                    return;
                mTaskInfoEntity = response.body().data;
                List<TaskCommentEntity> comments_tab=mTaskInfoEntity.getComments_tab();
                if (Lists.isNotEmpty(comments_tab)){
                    // Each comment is stamped with the parent task's objectid, so every item
                    // handed to the adapter carries this task's id.
                    for (TaskCommentEntity entity1 :comments_tab ) {
                        entity1.setObjectid(mTaskInfoEntity.getObjectid());
                    }
                }
                // The list is passed as returned, even when it is null or empty, because the
                // isNotEmpty check guards only the loop.
                mAdapter.setNewData(mTaskInfoEntity.getComments_tab());
            }
        });
    }

    @Subscribe
    public void onEvent(SimpleEvent event) {
        // Other event types are ignored. A matching event reruns the same request as
        // pull-to-refresh.
        if (event.type == SimpleEventType.ON_TYPE_TASK_P_B_STATE_LIST) {
            getMyCreatedTaskDetail();
        }
    }
}

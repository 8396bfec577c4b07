/*
 * Shows a refreshable list of task summary beans that are handed in from outside rather than
 * loaded here. newInstance puts the list into the arguments, onAttach reads it back, and
 * onViewCreated builds the list and shows it at once. A pull to refresh only posts a refresh event
 * over EventBus. The new data is expected back through onSetData, which replaces the adapter
 * contents.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.adapter.TaskWorkAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.SaleTaskEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TaskStateFragment extends BaseRefreshListFragment {

    private List<SaleTaskEntity> mTaskListEntities = Lists.newArrayList();
    private TaskModel taskModel = new TaskModel(getBaseActivity());
    /**
     * Starts empty. It is replaced by the argument list in onAttach and again by each onSetData
     * call.
     */
    ArrayList<EtTaskSumBean> et_task_sum = Lists.newArrayList();

    public static TaskStateFragment newInstance(ArrayList<EtTaskSumBean> et_task_sum) {
        Bundle bundle = new Bundle();
       // The key "list" must match the one read in onAttach.
       bundle.putParcelableArrayList("list",et_task_sum);
        TaskStateFragment taskSendFragment = new TaskStateFragment();
        taskSendFragment.setArguments(bundle);
        return taskSendFragment;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Relies on the fragment having been built through newInstance. Otherwise getArguments()
        // returns null and this line throws.
        et_task_sum=getArguments().getParcelableArrayList("list");
    }
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();

    }
    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        addDefaultItemDecoration();
        mAdapter = new TaskWorkAdapter(getActivity());
        // Refreshing does not reload anything here. It asks listeners of the refresh event to
        // fetch data and stops the spinner at once, whether or not new data ever arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_REFRESH_LIST));
            mSwipeRefreshLayout.setRefreshing(false);
        });
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsg(mAdapter);
        // Shows the list from the arguments straight away, so the list is filled before any
        // refresh takes place.
        mAdapter.setNewData(et_task_sum);
    }

    private void initData() {

    }

    public void onSetData(List<EtTaskSumBean> et_task_sum) {
        // The cast needs an ArrayList. Any other List implementation passed in throws
        // ClassCastException.
        this.et_task_sum = (ArrayList<EtTaskSumBean>) et_task_sum;
        mAdapter.setNewData(et_task_sum);
        mAdapter.notifyDataSetChanged();
    }

}

/*
 * Shows the tasks the current app user has released, split across two tabs. Each tab has its own
 * swipe-refresh layout, recycler and adapter. A single request, getMyReleaseTaskList, feeds both
 * tabs: it sorts the returned summaries newest first, sends them by status into the two adapters
 * and writes the first tab's row count into its label. The tab listener only toggles which refresh
 * layout is visible, so switching tabs never refetches. The first load from onViewCreated, swipes
 * on either list and the events handled by both onMessageEvent methods all reload through that
 * same request.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.MyReleaseTaskAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.TaskInfoEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MyCreateTaskEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.offline.ReleaseTaskBean;
import com.zalderio.snowbeer.app.utils.config.Constant;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我发布的任务
 */
public class MyReleaseTaskFragment extends BaseFragment<TaskModel> {

    @BindView(R.id.f_release_task_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.f_release_task_list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.f_release_task_endrefresh)
    protected SwipeRefreshLayout mEndSwipeRefreshLayout;
    @BindView(R.id.f_release_task_endList)
    protected RecyclerView mEndRecyclerView;
    @BindView(R.id.f_release_task_tab)
    protected TabLayout mTabLayout;
    private String mType;
    /**
     * Holds the rows for tab 0. Its data size is written into that tab's label after each load,
     * and its child clicks open the receiver status screen.
     */
    BaseQuickAdapter mAdapter;
    /**
     * Holds the rows for tab 1; no click handler is attached to it.
     */
    BaseQuickAdapter mEndAdapter;

    /**
     * Filled only by getMyPushTask; getMyReleaseTaskList never touches it.
     */
    List<TaskInfoEntity> mTaskListEntities = Lists.newArrayList();
    /**
     * Last response body from getMyReleaseTaskList, replaced on each successful load.
     */
    private ReleaseTaskBean pushTaskBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built at attach time so the model exists before onViewCreated starts the first request.
        mModel = new TaskModel(getBaseActivity());
    }

    public static MyReleaseTaskFragment newInstance() {
        Bundle args = new Bundle();
        MyReleaseTaskFragment fragment = new MyReleaseTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_release_task_layout, container, false);
        // The Unbinder is kept in mUnbinder. After its unbind the view fields are null again,
        // which is why the request callbacks null-check them.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("我发布的任务");
        initToolbar();
        // Order matters here: the tabs must exist before a response relabels tab 0, and initView
        // must create both adapters before onSuccess fills them.
        initTablayout();
        initView();
         getMyReleaseTaskList();

    }

    /**
     * Tab 0 pairs with mSwipeRefreshLayout and tab 1 with mEndSwipeRefreshLayout.
     */
    private void initTablayout() {
        mTabLayout.addTab(mTabLayout.newTab().setText("进行中"));
        mTabLayout.addTab(mTabLayout.newTab().setText("已关闭"));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only visibility changes here. Both lists already hold the rows from the last
                // load, so no request is made.
                switch (tab.getPosition()){
                    case 0:
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mEndSwipeRefreshLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mEndSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Sends only the current app user. The response carries every released task in one list, which
     * is split by status on the client.
     */
    private void getMyReleaseTaskList() {
        HashMap<String, String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        mModel.getMyReleaseTaskList(param, new JsonCallback<ResponseJson<ReleaseTaskBean>>() {
            @Override
            public void onStart(Request<ResponseJson<ReleaseTaskBean>, ? extends Request> request) {
                super.onStart(request);
                // Both spinners start whichever tab triggered the load, because one response
                // refreshes both lists.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
                if (mEndSwipeRefreshLayout != null) {
                    mEndSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after both success and error, so the spinners stop either
                // way.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if (mEndSwipeRefreshLayout != null) {
                    mEndSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onSuccess(Response<ResponseJson<ReleaseTaskBean>> response) {
                // A failed response, or one with no body, leaves both lists and the tab label as
                // they were.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    pushTaskBean = response.body().data;
                    List<EtTaskSumBean> allList = pushTaskBean.getEt_task_sum();

                    // When the server list is null or empty, both tabs are cleared.
                    if (!Lists.isEmpty(allList)){
                        // newest first by creation time
                        Collections.sort(allList, new Comparator<EtTaskSumBean>() {
                            @Override
                            public int compare(EtTaskSumBean o1, EtTaskSumBean o2) {
                                // A blank creation time counts as 0, so that task sorts after
                                // every task with a positive time.
                                long start1 = Long.parseLong(!TextUtils.isEmpty(o1.getCreated_at().trim()) ? o1.getCreated_at().trim() : "0");
                                long start2 = Long.parseLong(!TextUtils.isEmpty(o2.getCreated_at().trim()) ? o2.getCreated_at().trim() : "0");
                                // Sorts in descending order. For example, o1 = "20" and o2 = "10"
                                // give 10 - 20 < 0, so the result is -1 and the newer o1 comes
                                // first. Returning -1, 0 or 1, rather than the long difference,
                                // keeps the result a valid int.
                                return start2 - start1 > 0 ? 1 : (start2 == start1 ? 0 : -1);
                            }
                        });
                        List<EtTaskSumBean> jxzList = Lists.newArrayList();
                        List<EtTaskSumBean> endList = Lists.newArrayList();

                        // Status E0001 goes to the first tab's list and E0002 to the second; a
                        // task with any other status appears in neither. Because the split happens
                        // after sorting, both lists stay newest first.
                        for (EtTaskSumBean bean : allList) {
                            if (TextUtils.equals(bean.getStatus(),"E0001")){
                                jxzList.add(bean);
                            }else if (TextUtils.equals(bean.getStatus(),"E0002")){
                                endList.add(bean);
                            }
                        }

                        // setNewData replaces the adapter's rows instead of appending, so repeated
                        // loads never duplicate rows.
                        mAdapter.setNewData(jxzList);
                        mEndAdapter.setNewData(endList);
                    } else {
                        mAdapter.setNewData(null);
                        mEndAdapter.setNewData(null);
                    }

                    // The text is rebuilt from the fixed label each time, so the count is replaced
                    // rather than appended. It reflects whatever the adapter holds. Only tab 0
                    // shows a count.
                    if (mTabLayout != null) {
                        mTabLayout.getTabAt(0).setText("进行中 " + mAdapter.getData().size());
                    }

                }
            }

            @Override
            public void onError(Response<ResponseJson<ReleaseTaskBean>> response) {
                // Only the base error handling runs, so both lists keep their previous rows.
                super.onError(response);
            }
        });
    }

    /**
     * Fetches the user's created tasks into mAdapter. An empty result leaves the adapter's current
     * rows in place.
     */
    private void getMyPushTask() {
        JsonCallback<ResponseJson<List<TaskInfoEntity>>> jsonCallback = new JsonCallback<ResponseJson<List<TaskInfoEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<TaskInfoEntity>>> response) {
                if (response != null && response.body() != null && response.isSuccessful()) {
                    mTaskListEntities = response.body().data;
                    if (!Lists.isEmpty(mTaskListEntities)) {
                        mAdapter.setNewData(mTaskListEntities);
                    }
                }
            }

            @Override
            public void onStart(Request<ResponseJson<List<TaskInfoEntity>>, ? extends Request> request) {
                super.onStart(request);
                // post defers starting the spinner to the layout's message queue.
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
        // Gives the callback the full generic response type for parsing.
        jsonCallback.setType(new TypeToken<ResponseJson<List<TaskInfoEntity>>>() {
        }.getType());

        HashMap<String, String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        mModel.getMyCreateTask(param, jsonCallback);
    }

    @Subscribe
    public void onMessageEvent(MyCreateTaskEvent event) {
        if (event != null){
            // Only the refresh message reloads; any other message on this event type is ignored.
            if (TextUtils.equals(event.msg,MyCreateTaskEvent.MSG_REFRESH)){
                getMyReleaseTaskList();
            }
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null){
            // Both task-state list event types trigger the same full reload of both tabs.
            if (event.type == SimpleEventType.ON_TYPE_TASK_P_R_STATE_LIST || event.type == SimpleEventType.ON_TYPE_TASK_P_R_STATE_ALL_LIST){
                getMyReleaseTaskList();
            }
        }
    }

    private void initToolbar() {
        // Adds one menu item with id 0, always shown as an icon in the toolbar.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_new_create)
                .setIcon(R.mipmap.ic_nav_add_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The listener ignores which item was clicked, so any toolbar menu item opens
        // CreateTaskFragment.
        mToolbar.setOnMenuItemClickListener(item -> {
            startActivity(CreateTaskFragment.class);
            return true;
        });
    }

    private void initView() {
        // Read from the host activity's intent; it is null when the extra is absent.
        mType = getBaseActivity().getIntent().getStringExtra("KEY_PARAM");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mEndRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new MyReleaseTaskAdapter(getActivity());
        // Only the tv_status child of an in-progress row reacts. It passes that row's
        // EtTaskSumBean object id under Constant.KEY_TASK, with TYPE_FROM set to TYPE_FROM_LIST.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            if (i == R.id.tv_status) {
                EtTaskSumBean taskSumBean = (EtTaskSumBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString(Constant.KEY_TASK, taskSumBean.getObjectid());
                bundle.putString("TYPE_FROM", "TYPE_FROM_LIST");
                startActivity(TaskReceivedStatusFragment.class, bundle);
            }
        });


        // The closed-tab adapter gets no click handler, so its rows do not react to taps.
        mEndAdapter = new MyReleaseTaskAdapter(getActivity());

        // A swipe on either tab reloads both tabs.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getMyReleaseTaskList());
        mEndSwipeRefreshLayout.setOnRefreshListener(() -> getMyReleaseTaskList());

        mRecyclerView.setAdapter(mAdapter);
        mEndRecyclerView.setAdapter(mEndAdapter);
        setEmptyNomsg(mAdapter);
        setEmptyNomsg(mEndAdapter);
    }
}

/*
 * Builds a tabbed task screen whose content depends on the "KEY_PARAM" extra of the hosting
 * activity's intent. In TYPE_WORK_TASK mode it creates three TaskStateFragment pages up front. A
 * single request then fetches the user's tasks, sorts them into three lists by status code, hands
 * each list to its page and writes the summary counts into the tab titles. In
 * TYPE_WORK_TASK_MANAGE mode it adds a create-task toolbar action and three management pages that
 * are given no data here. Refresh events from the event bus re-run the fetch only in the first
 * mode.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.offline.EsSummaryBean;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.offline.ReleaseTaskBean;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description:作业任务
 */
public class TaskFragment extends BaseTabFragment {

    /**
     * Value of "KEY_PARAM" that selects the status tabs, which getMyTaskList fills.
     */
    public static final String TYPE_WORK_TASK = "TYPE_WORK_TASK";

    /**
     * Value of "KEY_PARAM" that selects the management tabs and the create-task toolbar action.
     */
    public static final String TYPE_WORK_TASK_MANAGE = "TYPE_WORK_TASK_MANAGE";
    /**
     * Read once in onViewCreated before initView, whose switch depends on it.
     */
    private String mType;

    /**
     * Status buckets: the pages are created with these empty lists, and each successful load
     * replaces all three with new lists before passing them to the pages through onSetData.
     */
    private List<EtTaskSumBean> et_task_sum1 = Lists.newArrayList();
    private List<EtTaskSumBean> et_task_sum2 = Lists.newArrayList();
    private List<EtTaskSumBean> et_task_sum3 = Lists.newArrayList();
    /**
     * Kept so the load callback can push data into the pages; these are only assigned in
     * TYPE_WORK_TASK mode.
     */
    TaskStateFragment taskStateFragment1;
    TaskStateFragment taskStateFragment2;
    TaskStateFragment taskStateFragment3;
    /**
     * Tab to open first, read in onAttach so it is ready when onViewCreated calls initView.
     */
    int sortPosition = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Extra key "SORT_POTION"; a missing extra gives 0, the first tab.
        sortPosition = getActivity().getIntent().getIntExtra("SORT_POTION", 0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_task);
        mType = getActivity().getIntent().getStringExtra("KEY_PARAM");
        initView();

    }


    private void initView() {

        // mFragments, mTitles, mTabLayout and mViewPager belong to BaseTabFragment.
        mFragments = Lists.newArrayList();
        switch (mType) {
            case TYPE_WORK_TASK:
                mTitles = Arrays.asList(getResources().getStringArray(R.array.array_work_task));
                // One empty tab per title string; setupWithViewPager later fills the tabs from the
                // adapter.
                for (int i = 0; i < mTitles.size(); i++) {
                    mTabLayout.addTab(mTabLayout.newTab());
                }

                // Pages start with the empty buckets; their data arrives later through onSetData.
                taskStateFragment1 = TaskStateFragment.newInstance((ArrayList) et_task_sum1);
                taskStateFragment2 = TaskStateFragment.newInstance((ArrayList) et_task_sum2);
                taskStateFragment3 = TaskStateFragment.newInstance((ArrayList) et_task_sum3);
                mFragments.add(taskStateFragment1);
                mFragments.add(taskStateFragment2);
                mFragments.add(taskStateFragment3);
                mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
                mTabLayout.setupWithViewPager(mViewPager);
                // With three pages and a limit of 3, no page is torn down when switching tabs.
                mViewPager.setOffscreenPageLimit(3);
                // Selected after the adapter is set so the index maps to a page; sortPosition 2
                // opens the third tab.
                mViewPager.setCurrentItem(sortPosition);
                // Issued only after the pages exist, because the callback calls onSetData on them.
                getMyTaskList();
                break;
            case TYPE_WORK_TASK_MANAGE:

                // Item id 0, always shown as an icon in the toolbar.
                mToolbar.getMenu().add(0, 0, 0, R.string.text_create_task)
                        .setIcon(R.drawable.vector_add)
                        .setOnMenuItemClickListener(item -> {
                            startActivity(CreateTaskFragment.class);
                            return true;
                        })
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                mTitles = Arrays.asList(getResources().getStringArray(R.array.array_task_manager));
                mFragments.add(MyCreatedTaskFragment.newInstance());
                mFragments.add(NewTaskFragment.newInstance());
                mFragments.add(CompletedTaskFragment.newInstance());
                mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
                mTabLayout.setupWithViewPager(mViewPager);
                mViewPager.setOffscreenPageLimit(3);
                break;
        }
    }


    /**
     * Requests the current app user's tasks; the result only affects the screen inside the success
     * callback.
     */
    private void getMyTaskList() {
        TaskModel mModel = new TaskModel(getActivity());
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        mModel.getMyTaskList(hashMap, new JsonCallback<ResponseJson<ReleaseTaskBean>>(this.getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ReleaseTaskBean>> response) {
                // A failed response or empty body leaves the tabs and pages as they were.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    ReleaseTaskBean taskBean = response.body().data;
                    EsSummaryBean es_summary = taskBean.getEs_summary();
                    // An empty task list skips everything, so the previous lists and counts stay
                    // on screen.
                    if (Lists.isNotEmpty(taskBean.getEt_task_sum())) {
                        // New lists on each load, so repeated refreshes do not pile up earlier
                        // results.
                        et_task_sum1 = Lists.newArrayList();
                        et_task_sum2 = Lists.newArrayList();
                        et_task_sum3 = Lists.newArrayList();
                        for (EtTaskSumBean bean : taskBean.getEt_task_sum()) {
                            // Status "00" or "01" goes to the first tab, "02" to the second, "03"
                            // to the third; any other status is shown in no tab.
                            if (TextUtils.equals(bean.getStatus(), "00") || TextUtils.equals(bean.getStatus(), "01")) {
                                et_task_sum1.add(bean);
                            } else if (TextUtils.equals(bean.getStatus(), "02")) {
                                et_task_sum2.add(bean);
                            } else if (TextUtils.equals(bean.getStatus(), "03")) {
                                et_task_sum3.add(bean);
                            }
                        }
                        // Tab counts come from es_summary, not from the bucket sizes; a first
                        // title "X" with an unprocessed count of 5 becomes "X 5". Only indices 0
                        // to 2 are handled, whatever the title count.
                        for (int i = 0; i < mTitles.size(); i++) {
                            if (mTabLayout != null) {
                                if (i == 0) {
                                    mTabLayout.getTabAt(0).setText(mTitles.get(0) + " " + es_summary.getUnprocess_count());
                                } else if (i == 1) {
                                    mTabLayout.getTabAt(1).setText(mTitles.get(1) + " " + es_summary.getPend_accep_count());
                                } else if (i == 2) {
                                    mTabLayout.getTabAt(2).setText(mTitles.get(2) + " " + es_summary.getAcceptance_count());
                                }
                            }
                        }

                        // Gives each page its new list; the pages keep the empty initial lists
                        // until this runs.
                        taskStateFragment1.onSetData(et_task_sum1);
                        taskStateFragment2.onSetData(et_task_sum2);
                        taskStateFragment3.onSetData(et_task_sum3);

                    }
                }
            }
        });

    }


    /**
     * In TYPE_WORK_TASK mode all three refresh event types reload the whole list. The
     * management pages load their own lists, so that mode ignores them.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Checked first, so in management mode every event is ignored.
        if (!TextUtils.equals(mType, TYPE_WORK_TASK)) {
            return;
        }
        if (event != null && event.type == SimpleEventType.ON_TYPE_TASK_REFRESH_LIST) {
            getMyTaskList();
        } else if (event.type == SimpleEventType.ON_TYPE_TASK_CHANGE_STATE_LIST) {
            getMyTaskList();
        } else if (event.type == SimpleEventType.ON_TYPE_TASK_D_REFRESH_LIST) {
            getMyTaskList();
        }
    }
}

/*
 * Shows a released task's detail screen as three tabs (info, completion, feedback), each built
 * from the same EtTaskSumBean parcel that the host activity's intent carries under KEY_VALUE.
 * onAttach reads that parcel, and onViewCreated then uses it, so the attach step must come first.
 * When the status is "E0001", a toolbar icon opens a one-entry popup whose entry asks TaskModel to
 * finish the task. Event-bus messages either jump to the completion tab or close the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.task.detail.ReleaseTaskCompleteFragment;
import com.zalderio.snowbeer.app.fragment.sales.task.detail.ReleaseTaskFeedBackFragment;
import com.zalderio.snowbeer.app.fragment.sales.task.detail.ReleaseTaskInfoFragment;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ReleaseTaskDetailTypeFragment extends BaseTabFragment{
    TaskModel mModel;
    EtTaskSumBean taskSumBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new TaskModel(getBaseActivity());
        // onViewCreated reads this bean's status with no null check, so the host intent must carry
        // a parcelable under KEY_VALUE.
        taskSumBean = getActivity().getIntent().getParcelableExtra("KEY_VALUE");
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("任务完成详情");
        if (TextUtils.equals(taskSumBean.getStatus(),"E0001")) {
            mToolbar.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, "")
                    .setIcon(R.mipmap.ic_nav_setting_white)
                    .setOnMenuItemClickListener(item -> {
                        List<String> terminal = new ArrayList<>();
                        terminal.add("关闭任务");
                        // The popup list holds a single entry, so position 0 is the only case, and
                        // it finishes the task by its object id.
                        PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), -1, terminal, (adapter, view1, position) -> {
                            if (position == 0) {
                                mModel.finishMyCreatedTask(taskSumBean.getObjectid());
                            }
                        });
                        popwindowHolder.showAsDropDown(mToolbar, mToolbar.getWidth(), 0, 5);
                        return true;
                    })
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        initView();
    }

    private void initView() {
        mTitles = Lists.newArrayList("任务信息", "任务完成情况", "任务反馈");
        mFragments.add(ReleaseTaskInfoFragment.newInstance(taskSumBean));
        mFragments.add(ReleaseTaskCompleteFragment.newInstance(taskSumBean));
        mFragments.add(ReleaseTaskFeedBackFragment.newInstance(taskSumBean));
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 3 covers every neighbour among three pages (at most 2 on either side), so all
        // tab pages stay alive while the user switches between them.
        mViewPager.setOffscreenPageLimit(3);
    }
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) return;
        // A finish-state event selects index 1, the second fragment added in initView
        // (ReleaseTaskCompleteFragment); a P_R state-list event closes the screen instead.
        if(event.type == SimpleEventType.ON_TYPE_TASK_FINISH_STATE){
            mViewPager.setCurrentItem(1);
        }else if (event.type == SimpleEventType.ON_TYPE_TASK_P_R_STATE_LIST){
            finish();
        }
    }


}

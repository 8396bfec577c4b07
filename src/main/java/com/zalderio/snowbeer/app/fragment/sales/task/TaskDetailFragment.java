/*
 * Shows a received task's detail screen as three tabs (info, completion, feedback), built from the
 * EtTaskSumBean parcel that the host intent carries under KEY_VALUE. onAttach reads the bean so
 * that onViewCreated can use it. For statuses "00" and "01", the toolbar gets a text action that
 * opens AddFeedBackFragment in a parent activity with the same bean and a KEY_TYPE extra. When the
 * status equals the promoter_empty string resource, the task is reported as read through
 * TaskModel.commitTask. Event-bus messages hide that toolbar action, and a state-list change also
 * closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.entity.SaleTaskEntity;
import com.zalderio.snowbeer.app.entity.TaskCommitEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.TaskReadEvent;
import com.zalderio.snowbeer.app.fragment.sales.task.detail.TaskCompleteFragment;
import com.zalderio.snowbeer.app.fragment.sales.task.detail.TaskFeedBackFragment;
import com.zalderio.snowbeer.app.fragment.sales.task.detail.TaskInfoFragment;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TaskDetailFragment extends BaseTabFragment{
    private TaskModel mModel;
    SaleTaskEntity saleTaskEntity ;
    @Subscribe
    public void onMessageEvent(TaskReadEvent event) {
        if(event != null){
            // The action was added with item id Menu.NONE, whose value is 0, so findItem(0)
            // returns that action.
            mToolbar.getMenu().findItem(0).setVisible(false);
        }
    }
    EtTaskSumBean taskSumBean ;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new TaskModel(getActivity());
        taskSumBean = getActivity().getIntent().getParcelableExtra("KEY_VALUE");
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("任务详情");
        mModel = new TaskModel(getActivity());
        if(TextUtils.equals(taskSumBean.getStatus(), "00")
                || TextUtils.equals(taskSumBean.getStatus(), "01")){
            mToolbar.getMenu()
                    .add(Menu.NONE, Menu.NONE, Menu.NONE,R.string.text_complete_task)
                    .setOnMenuItemClickListener(item -> {
                        IntentBuilder.Builder()
                                .putExtra("KEY_TYPE","完成任务")
                                .putExtra("KEY_VALUE",taskSumBean)
                                .startParentActivity(getBaseActivity(),AddFeedBackFragment.class);
                        return true;
                    })
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        initView();
        // The status is compared with the promoter_empty string resource rather than a literal;
        // when they match, the task is committed with type TASK_READ.
        if(TextUtils.equals(getString(R.string.promoter_empty),taskSumBean.getStatus())){
            updateTask(TaskModel.TASK_READ);
        }
    }

    private void initView() {
        mTitles = Lists.newArrayList("任务信息", "任务完成情况", "任务反馈");
        mFragments.add(TaskInfoFragment.newInstance(taskSumBean));
        mFragments.add(TaskCompleteFragment.newInstance(taskSumBean));
        mFragments.add(TaskFeedBackFragment.newInstance(taskSumBean));
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 3 covers all neighbours of any page among three, so every tab fragment stays
        // alive.
        mViewPager.setOffscreenPageLimit(3);
    }
    /**
     * Builds a commit payload for the current app user on this task, with a partner list holding
     * only that user, and sends it with the given type. The payload status is set to TASK_READ,
     * and the only caller also passes TASK_READ.
     */
    private void updateTask(@NonNull String type){
        TaskCommitEntity taskCommitEntity = new TaskCommitEntity();
        taskCommitEntity.setAppuser(Global.getAppuser());
        taskCommitEntity.setTaskId(taskSumBean.getObjectid());
        taskCommitEntity.setStatus(TaskModel.TASK_READ);
        List<String> strings = new ArrayList<>();
        strings.add(Global.getAppuser());
        taskCommitEntity.setPartnerId(strings);
        TaskModel mModel = new TaskModel(getActivity());
        mModel.commitTask(type,taskCommitEntity);
    }
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if(event != null){
            // Hides the toolbar action through the same id-0 lookup as the TaskReadEvent handler,
            // then closes the screen.
            if(event.type == SimpleEventType.ON_TYPE_TASK_CHANGE_STATE_LIST){
                    mToolbar.getMenu().findItem(0).setVisible(false);
                finish();
            }
        }


    }

}

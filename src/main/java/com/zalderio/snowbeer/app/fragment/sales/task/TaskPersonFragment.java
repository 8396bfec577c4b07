/*
 * Shows and edits the people assigned to a task. The starting list comes from the activity's
 * "KEY_LIST" parcelable extra, and rows can be deleted in place. People chosen on
 * TaskReceiverPersonFragment return as a SimpleEvent and are merged into the list through
 * removeDupliById. On back, the adapter's current rows are posted as a TaskPersonalEvent before
 * the screen finishes, so the edited selection goes back to the caller.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.TaskPersonalEvent;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalPersonModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.Lists;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements FragmentBackHelper so back press sends the edited list out before closing.
 */
public class TaskPersonFragment extends BaseFragment implements FragmentBackHelper {

    @BindView(R.id.f_task_person_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_task_person_tvAddPerson)
    TextView fTaskPersonTvAddPerson;

    /**
     * Holds the rows on screen; its data is what onBackPressed posts.
     */
    BaseQuickAdapter mAdapter;

    /**
     * Replaced by the intent list in onViewCreated and by the merged list after each selection
     * event.
     */
    private ArrayList<TaskPersonBean> taskPerPosEntities = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_task_person_layout,null);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("任务负责人");
        // Read before initView, which hands this list to the adapter.
        taskPerPosEntities = getBaseActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");
        initView();
    }

    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Each row binds name, position, organization, photo and a delete button.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<TaskPersonBean>(R.layout.item_task_person_layout, (helper, item) -> {
                helper.setText(R.id.item_task_person_tvName, item.getUsertxt());
                ImageView imvHead = ((ImageView) helper.getView(R.id.item_task_person_imvHead));
                TextView tvJobTitle = ((TextView) helper.getView(R.id.item_task_person_tvJobTitle));
                TextView tvOrganisation = ((TextView) helper.getView(R.id.item_task_person_tvOrganisation));
                TextView tvFinisi = ((TextView) helper.getView(R.id.item_task_person_tvFinishColumn));

                //职位
                tvJobTitle.setText(item.getZposition_txt());
                //组织机构
                tvOrganisation.setText(item.getZorg_desc());

                // Loads the photo with the application context rather than this fragment.
                GlideUtils.displayPhoto(LibApplication.mContext,item.getUser_head(),imvHead);

                ImageView imvDel = helper.getView(R.id.item_task_person_del);
                imvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time, so it matches the row's current place
                        // after earlier deletions; notifyDataSetChanged then redraws every row.
                        mAdapter.remove(helper.getLayoutPosition());
                        mAdapter.notifyDataSetChanged();
                    }
                });

                imvDel.setTag(helper.getLayoutPosition());
        }));

        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext()).size(1).color(Color.LTGRAY).showLastDivider().build());


        // Shows the list taken from the intent.
        mAdapter.setNewData(taskPerPosEntities);

    }



    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Only the selection-result event type is handled; other SimpleEvent types are ignored.
        if(event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST){
            ArrayList<TaskPersonBean> perPosEntities = (ArrayList<TaskPersonBean>) event.objectEvent;
            // Picked people are appended, then the combined list goes through removeDupliById,
            // whose result replaces both the field and the adapter data.
            taskPerPosEntities.addAll(perPosEntities);
            taskPerPosEntities = TerminalPersonModel.removeDupliById(taskPerPosEntities);
            LogUtils.d(taskPerPosEntities.size());
            mAdapter.setNewData(taskPerPosEntities);
        }
    }

    @Subscribe
    public void onMessageEvent(TaskPersonalEvent event){

        List<TaskPerPosEntity>  mTaskPerPosEntities = event.mPositionEntities;
        // Rows are replaced only when the event carries a non-empty list; an empty list leaves
        // them unchanged.
        if(event!=null && !Lists.isEmpty(event.mPositionEntities)){



            LogUtils.d(event.mPositionEntities.size());
            mAdapter.setNewData(mTaskPerPosEntities);
        }

    }


    @Override
    public boolean onBackPressed() {
        // Posts the adapter's rows, so deletions and merges made here are included; returning true
        // marks the back press as handled.
        EventBus.getDefault().post(new TaskPersonalEvent(mAdapter.getData()));
        finish();
        return true;
    }

    @OnClick(R.id.f_task_person_tvAddPerson)
    public void onViewClicked() {

        // Passes the current list as "KEY_LIST" so the picker opens with the people already
        // assigned.
        IntentBuilder.Builder().putExtra("KEY_LIST",taskPerPosEntities).startParentActivity(getBaseActivity(),TaskReceiverPersonFragment.class);


    }
}

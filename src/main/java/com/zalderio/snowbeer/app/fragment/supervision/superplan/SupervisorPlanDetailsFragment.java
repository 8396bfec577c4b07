/*
 * Plan detail screen: reads a plan parcel and a type from the intent, shows the plan's number,
 * date range and description in a header, and lists its entries with two text lines each. The
 * header's add button collects the getZzjxsbh value of each current entry and opens
 * OutSidePlanSelectFragment with create-add type "1", the plan and those ids. When a
 * SupervisorPlanCreateEvent carries a non-empty entry list, both the shown list and the plan's own
 * entries are replaced, so the next add sends the updated ids.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanPersonEntity;
import com.zalderio.snowbeer.app.event.SupervisorPlanCreateEvent;
import com.zalderio.snowbeer.app.model.supervision.SupervisorPlanModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 外出计划详情，可通过头部 + 添加
 */
public class SupervisorPlanDetailsFragment extends BaseListFragment<SupervisorPlanModel> {

    private SupervisorPlanEntity mSupervisorPlanEntity;
    private String mType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new SupervisorPlanModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.plan_details_title);
        // The plan is required, because initData reads its entries directly.
        mSupervisorPlanEntity = getActivity().getIntent().getParcelableExtra("KEY_SUPERVISOR_PLAN");
        mType = getActivity().getIntent().getStringExtra("KEY_SUPERVISOR_TYPE");

        // initView creates mAdapter and the header, so it must run before initData fills the list.
        initView();
        initData();
    }

    private void initData() {
        mAdapter.setNewData(mSupervisorPlanEntity.getDetl());
    }

    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        setMargins(0,8,0,0);
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<SupervisorPlanPersonEntity>(R.layout.item_two_line_text, (helper, entity) -> {
            helper.setText(R.id.text1, entity.getZzjxsmc());
            helper.setText(R.id.text2, entity.getZzjxsdz());
            // The arrow is hidden and rows get no click listener, so entries are display-only.
            helper.setVisible(R.id.iv_arrow, false);
        });

        mRecyclerView.setAdapter(mAdapter);

        // Built after the adapter and inserted at index 0 of mLinearLayout, so the header sits
        // above the list.
        addHeaderView();
    }


    private void addHeaderView() {
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.fragment_plan_details_header, null);
        //计划编号
        TextView mPlanDetailsNum = (TextView) headerView.findViewById(R.id.tv_plan_details_num);
        //计划名称
        TextView mPlanDetailsName = (TextView) headerView.findViewById(R.id.tv_plan_details_name);
        //计划时间
        TextView mPlanDetailsTime = (TextView) headerView.findViewById(R.id.tv_plan_details_time);

        //计划头部信息填充数据
        if (mSupervisorPlanEntity != null) {
            mPlanDetailsNum.setText(getResources().getString(R.string.text_plan_num) + "  " + mSupervisorPlanEntity.getObjectid());
            // Both dates go through StringUtils.getTime with the pattern yyyy-MM-dd and are joined
            // by an em dash, giving text like "label  start — end".
            mPlanDetailsTime.setText(getResources().getString(R.string.text_plan_time) + "  " + StringUtils.getTime(mSupervisorPlanEntity.getZzbegaindate(), "yyyy-MM-dd") + " \u2014 " + StringUtils.getTime(mSupervisorPlanEntity.getZzenddate(), "yyyy-MM-dd"));
            mPlanDetailsName.setText(getResources().getString(R.string.text_plan_name) + "  " + mSupervisorPlanEntity.getZdescription());
        }

        //添加
        ImageView headAdd = (ImageView) headerView.findViewById(R.id.plan_details_header_add_img);
        headAdd.setVisibility(View.VISIBLE);
        headAdd.setOnClickListener(view -> {
            // The entries are read at click time, so entries replaced by onMessageEvent are
            // included.
            List<SupervisorPlanPersonEntity> planPersonEntities = mSupervisorPlanEntity.getDetl();
            // One id per entry, duplicates kept; with no entries an empty list is sent.
            ArrayList terminalIds = Lists.newArrayList();
            if (Lists.isNotEmpty(planPersonEntities)) {
                for (SupervisorPlanPersonEntity planPersonEntity : planPersonEntities) {
                    terminalIds.add(planPersonEntity.getZzjxsbh());
                }
            }
            IntentBuilder.Builder()
                    .putExtra("KEY_SUPERVISOR_TYPE", mType)
                    .putExtra("KEY_CREATE_ADD_TYPE", "1")
                    .putExtra("KEY_SUPERVISOR_PLAN", mSupervisorPlanEntity)
                    .putExtra("KEY_TERMINAL_ID", terminalIds)
                    .startParentActivity(getActivity(), OutSidePlanSelectFragment.class);
        });

        mLinearLayout.addView(headerView,0);
    }

    @Subscribe
    public void onMessageEvent(SupervisorPlanCreateEvent event) {
        // A null event or an empty entry list leaves both the adapter and the plan unchanged.
        if (event == null) return;
        if (Lists.isNotEmpty(event.mSupervisorPlanPersonEntities)) {
            mAdapter.setNewData(event.mSupervisorPlanPersonEntities);

            // Keeping the plan in step with the adapter makes the add button send the current ids,
            // and the plan extra carries the new entries.
            this.mSupervisorPlanEntity.setDetl(event.mSupervisorPlanPersonEntities);
        }
    }

}

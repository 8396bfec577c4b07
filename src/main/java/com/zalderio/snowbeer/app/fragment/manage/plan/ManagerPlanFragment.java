/*
 * Shows the visit plans returned by PlanRouteModel as a list and refreshes it when a plan is
 * created. onAttach creates the model. onViewCreated then builds the adapter and only after that
 * starts the fetch, because the fetch callback writes into mAdapter. Tapping a row opens
 * ManagerPlanDetailsFragment with that plan and the TYPE_MANAGE marker. The header button opens
 * VisitAddFragment with the same marker. When a PlanCreateEvent arrives, the list is fetched
 * again.
 */
package com.zalderio.snowbeer.app.fragment.manage.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.annotation.AssistantType;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.event.PlanCreateEvent;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.VisitAddFragment;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * describe 管家 拜访计划列表
 */
public class ManagerPlanFragment extends BaseListFragment<PlanRouteModel> {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model has to exist before onViewCreated calls initData, and the fragment lifecycle
        // runs onAttach first.
        mModel = new PlanRouteModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.RoutePlanFragment_tv_plan);
        // initView must come before initData, because the success callback calls
        // mAdapter.setNewData and would otherwise hit an adapter that is not set yet.
        initView();
        initData();
    }

    private void initData() {
        // A loading dialog is shown when the request starts. Each successful reply replaces the
        // whole list rather than appending to it.
        mModel.getVisitPlan(1, "0", new JsonCallback<ResponseJson<List<VisitPlanEntity>>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<List<VisitPlanEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<VisitPlanEntity>>> response) {
                // A missing body or an unsuccessful reply leaves the rows already shown untouched.
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    return;
                }
                mAdapter.setNewData(response.body().data);
            }
        });
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<VisitPlanEntity>(R.layout.item_three_line_arrow, (helper, item) -> {
            helper.setText(R.id.text1, getString(R.string.content) + ":" + item.getDescription());
            // Both ends of the plan's range go through StringUtils.getTime with the same
            // yyyy-MM-dd pattern and are joined by a dash, giving text like "2024-01-01 —
            // 2024-01-07" after the date label.
            helper.setText(R.id.text2, getString(R.string.date) + ":" + StringUtils.getTime(item.getDatefrom(), "yyyy-MM-dd") + " — " + StringUtils.getTime(item.getDateto(), "yyyy-MM-dd"));
            helper.setText(R.id.text3, getString(R.string.charge_person) + ":" + item.getName0014());
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .build());
        // The tapped plan is read back from the adapter's data by position, cast to
        // VisitPlanEntity, and passed as the KEY_VISIT_PLAN extra.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                IntentBuilder.Builder()
                        .putExtra("KEY_ASSISTANT_TYPE", AssistantType.TYPE_MANAGE.name())
                        .putExtra("KEY_VISIT_PLAN", (VisitPlanEntity) mAdapter.getData().get(position))
                        .startParentActivity(getActivity(), ManagerPlanDetailsFragment.class));
        // The add-plan button sits as a header above the rows, so it stays visible even when the
        // fetch returns no plans.
        mAdapter.addHeaderView(IconButtonViewHolder.getView(mRecyclerView, R.string.add_plan, view ->
                IntentBuilder.Builder().putExtra("KEY_ASSISTANT_TYPE", AssistantType.TYPE_MANAGE.name())
                        .startParentActivity(getActivity(), VisitAddFragment.class)));
    }

    @Subscribe
    public void onMessageEvent(PlanCreateEvent event) {
        // A new plan triggers a full re-fetch of the list, not a local insert.
        initData();
    }

}

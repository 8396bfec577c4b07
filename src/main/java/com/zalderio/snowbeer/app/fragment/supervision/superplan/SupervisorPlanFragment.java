/*
 * Shows the supervisor plans for the mode passed in the hosting activity's intent and opens detail
 * or create screens from that list. The model is built in onAttach. onViewCreated then reads the
 * mode, builds the list with initView, and requests the plans with initData. The request's
 * callback writes into the adapter that initView assigns, so initView must run first. A
 * SupervisorPlanCreateEvent re-runs initData so that a newly created plan shows up.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.IconButtonViewHolder;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanReqEntity;
import com.zalderio.snowbeer.app.event.SupervisorPlanCreateEvent;
import com.zalderio.snowbeer.app.model.supervision.SupervisorPlanModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SupervisorPlanFragment extends BaseListFragment<SupervisorPlanModel> {

    /**
     * The mode read from the intent extra "KEY_SUPERVISOR_TYPE" (null if the extra is absent); it
     * goes into every plan request and is forwarded to the detail and add screens so they keep the
     * same mode.
     */
    private String mType;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created at attach time so the model already exists when onViewCreated calls initData.
        mModel = new SupervisorPlanModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.RoutePlanFragment_tv_plan);
        // mType must be set before initData, because the request copies it at build time; a later
        // change would not affect a request already sent.
        mType = getActivity().getIntent().getStringExtra("KEY_SUPERVISOR_TYPE");
        initView();
        initData();
    }

    private void initData() {
        SupervisorPlanReqEntity supervisorPlanReqEntity = new SupervisorPlanReqEntity();
        // Each load builds a fresh request that carries only the mode, so a reload after an event
        // fetches the full list again.
        supervisorPlanReqEntity.setMode(mType);
        mModel.getSupervisorPlan(supervisorPlanReqEntity,
                new JsonCallback<ResponseJson<List<SupervisorPlanEntity>>>(getBaseActivity()) {
                    @Override
                    public void onStart(Request<ResponseJson<List<SupervisorPlanEntity>>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<List<SupervisorPlanEntity>>> response) {
                        // The list is replaced only when the response, its body and its status are
                        // all good; any other result leaves the rows already shown. Replacing
                        // rather than appending keeps a reload from duplicating rows.
                        if (response != null && response.body() != null && response.isSuccessful()) {
                            mAdapter.setNewData(response.body().data);
                        }
                    }
                });
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<SupervisorPlanEntity>(R.layout.item_two_line_arrow, (holder, item) -> {
            holder.setText(R.id.text1, getString(R.string.content) + ":" + item.getZdescription());
            // Both ends of the plan period go through the same "yyyy-MM-dd" pattern, joined by a
            // dash.
            holder.setText(R.id.text2, getString(R.string.date) + ":" +
                    StringUtils.getTime(item.getZzbegaindate(), "yyyy-MM-dd") + " — " +
                    StringUtils.getTime(item.getZzenddate(), "yyyy-MM-dd"));
        });
        mRecyclerView.setAdapter(mAdapter);
        addDefaultItemDecoration();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped plan object is handed to the detail screen together with the mode, so the
            // detail screen works on this item without loading it again.
            IntentBuilder.Builder()
                    .putExtra("KEY_SUPERVISOR_TYPE", mType)
                    .putExtra("KEY_SUPERVISOR_PLAN", (SupervisorPlanEntity) mAdapter.getData().get(position))
                    .startParentActivity(getActivity(), SupervisorPlanDetailsFragment.class);
        });
        mAdapter.addHeaderView(IconButtonViewHolder.getView(mRecyclerView, R.string.add_plan, view -> {
            // 去创建页面
            IntentBuilder.Builder().putExtra("KEY_SUPERVISOR_TYPE", mType)
                    .startParentActivity(getActivity(), SupervisorPlanAddFragment.class);
        }));

    }

    /**
     * Any plan-created event triggers a full reload rather than inserting the new plan locally.
     */
    @Subscribe
    public void onMessageEvent(SupervisorPlanCreateEvent event) {
        initData();
    }
}

/*
 * Shows a salesperson's visit plan: a header with plan number, name and date range, and the plan's
 * customers with actual and planned visit counts. The plan arrives as an intent extra. initData
 * loads the plan-term rows for the plan's partner number, then getTerminalDate pages through that
 * partner's customers. setData narrows both lists through the helpers to this plan's guid before
 * showing them. A PlanCreateEvent of type PLAN_ADD repeats the whole load.
 */
package com.zalderio.snowbeer.app.fragment.manage.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.event.PlanCreateEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * DESC:业务员拜访计划明细
 */

public class ManagerPlanDetailsFragment extends BaseListFragment<PlanRouteModel> {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here so it exists before onViewCreated starts the requests.
        mModel = new PlanRouteModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.plan_details_title);
        // Overwrites the field's default instance; getParcelableExtra returns null when the extra
        // is missing.
        mVisitPlanEntity = (VisitPlanEntity) getActivity().getIntent().getParcelableExtra("KEY_VISIT_PLAN");
        // initView must run first: it builds the header that sets mTvTitle, which setData writes
        // to.
        initView();
        initData();
    }

    /**
     * 拜访计划实体类
     */
    private VisitPlanEntity mVisitPlanEntity = new VisitPlanEntity();
    /**
     * Plan-term rows from the server, later narrowed to this plan's guid in setData.
     */
    private List<VisitPlanTermsEntity> mPlanTermsEntities;
    /**
     * 客户的集合
     */
    private List<TerminalEntity> mTerminalEntities = Lists.newArrayList();
    /**
     * Next customer page to request; it is reset to 1 when paging ends or fails.
     */
    private int terminalPageNum = 1;
    /**
     * Header title showing the customer count; it is assigned in getHeaderView.
     */
    private TextView mTvTitle;

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        setMargins(0, 8, 0, 0);
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_plan_details, (helper, item) -> {
            // The expand buttons and arrow are hidden, so rows are read-only.
            helper.setVisible(R.id.ll_expand_btns, false);
            helper.setText(R.id.tv_name, getResources().getString(R.string.text_terminal_name) + ":"
                    + item.getNameorg1());
            // tv_num1 shows the actual visit count and tv_num2 the planned count.
            helper.setText(R.id.tv_num1, item.getActualCount() + "");
            helper.setText(R.id.tv_num2, item.getPlanCount() + "");
            helper.setVisible(R.id.iv_arrow, false);
        });
        mRecyclerView.setAdapter(mAdapter);
        View view = getHeaderView();
        // The header is built from mVisitPlanEntity, so the plan must already be read from the
        // intent.
        mAdapter.addHeaderView(view);
    }

    //-------------------到具体客户里面拿数据-----------------------------------
    private void initData() {
        // The plan's partner number is the key for both the plan terms and the customer pages.
        mModel.getVisitPlanTerms(mVisitPlanEntity.getPartnerno(), new JsonCallback<ResponseJson<List<VisitPlanTermsEntity>>>(getBaseActivity()) {


            @Override
            public void onStart(Request<ResponseJson<List<VisitPlanTermsEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<VisitPlanTermsEntity>>> response) {
                if (response != null && response.body() != null && response.isSuccessful()) {
                    mPlanTermsEntities = response.body().data;
                    terminalPageNum = 1;
                    // A reload starts from page 1 with a fresh list, so earlier results are not
                    // appended to.
                    mTerminalEntities = Lists.newArrayList();
                    getTerminalDate();
                }
            }
        });
    }


    @Subscribe
    public void onMessageEvent(PlanCreateEvent event) {
        if (event == null) {
            return;
        }
        // Only events whose type equals "PLAN_ADD" trigger a reload; a null or other type is
        // ignored.
        if (TextUtils.equals(event.type, "PLAN_ADD")) {
            initData();
        }

    }

    private void getTerminalDate() {
        // Same chained paging as the customer selection page: a full page appends and fetches the
        // next, a short or empty page ends with setData.
        mModel.getTerminalDate(mVisitPlanEntity.getPartnerno(), terminalPageNum, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {

            @Override
            public void onStart(Request<ResponseJson<PageEntity<TerminalEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> pageEntity = response.body().data;
                    List<TerminalEntity> terminalEntities = pageEntity.getCont();
                    if (Lists.isNotEmpty(terminalEntities)) {
                        if (terminalEntities.size() < pageEntity.pageSize) {
                            mTerminalEntities.addAll(terminalEntities);
                            terminalPageNum = 1;
                            setData();
                        } else if (terminalEntities.size() == pageEntity.pageSize) {
                            terminalPageNum++;
                            mTerminalEntities.addAll(terminalEntities);
                            getTerminalDate();
                        }
                    } else {
                        setData();
                        terminalPageNum = 1;
                    }
                } else {
                    // A body that is not ok ends paging without updating the list.
                    terminalPageNum = 1;
                }
            }

            @Override
            public void onError(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                super.onError(response);
                terminalPageNum = 1;
                // An error replaces the collected customers with an empty list.
                mTerminalEntities = Lists.newArrayList();
            }
        });
    }

    private void setData() {
        if (mVisitPlanEntity != null) {
            // Narrows the plan terms to this plan's guid, then keeps only the customers that
            // appear in those terms; mTerminalEntities is replaced by the result.
            mPlanTermsEntities = VisitPlanTermsHelper.getInstance().queryVisitPlanTermsList(mVisitPlanEntity.getGuid(), mPlanTermsEntities);
            mTerminalEntities = TerminalHelper.getInstance().queryFromVisitPlan(mPlanTermsEntities, mTerminalEntities);
            // When nothing matches, the adapter and title keep their previous contents.
            if (Lists.isNotEmpty(mTerminalEntities)) {
                mAdapter.setNewData(mTerminalEntities);
                // Title reads the plan-object label plus the count, e.g. "(5)" for five customers.
                mTvTitle.setText(getString(R.string.text_plan_obj_num) + "(" + mTerminalEntities.size() + ")");
            }
        }
    }

    //--------------------------Header----------------------------------
    private View getHeaderView() {
        // Inflated against the list's parent for layout parameters but not attached, because the
        // adapter adds it as a header.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_plan_details_header,
                (ViewGroup) mRecyclerView.getParent(), false);
        mTvTitle = view.findViewById(R.id.title);
        TextView planNumTv = view.findViewById(R.id.tv_plan_details_num);
        TextView planNameTv = view.findViewById(R.id.tv_plan_details_name);
        TextView planTimeTv = view.findViewById(R.id.tv_plan_details_time);
        if (mVisitPlanEntity != null) {
            planNumTv.setText(getResources().getString(R.string.text_plan_num) + "  " + mVisitPlanEntity.getObjectid());
            // Both dates are formatted as yyyy-MM-dd and joined with a dash.
            planTimeTv.setText(getResources().getString(R.string.text_plan_time) + "  " + StringUtils.getTime(mVisitPlanEntity.getDatefrom(), "yyyy-MM-dd") + " — " + StringUtils.getTime(mVisitPlanEntity.getDateto(), "yyyy-MM-dd"));
            planNameTv.setText(getResources().getString(R.string.text_plan_name) + "  " + mVisitPlanEntity.getDescription());
        }
        ImageView mAddImg = view.findViewById(R.id.plan_details_header_add_img);
        // INVISIBLE hides the add button but keeps its space in the header layout.
        mAddImg.setVisibility(View.INVISIBLE);
        return view;
    }

}

/*
 * Shows one monthly key work plan, received as a parcelable under KEY_TERMINAL, as a header of
 * plan fields plus a list of its execution records. initView must run before initData, because
 * initData fills the adapter that initView creates. The same plan is reloaded from the server,
 * keyed by sales station, workplanid and id, on pull-to-refresh and when an
 * ON_WORKPLAN_RECORD_SAVE event arrives. The add row opens WorkPlanAddFragment with the plan's
 * ids, and a save there triggers that event, closing the loop.
 */
package com.zalderio.snowbeer.app.fragment.sales.workplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.workplan.WorkplanListEntity.WorkRecords;
import com.zalderio.snowbeer.app.entity.workplan.WorkplanListEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.sales.WorkPlanModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class WorkPlanDetailFragment extends BaseFragment<WorkPlanModel> {


    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.f_workplan_detail_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.f_workplan_detail_tvZxjlNum)
    TextView fWorkplanDetailtvZxjlNum;
    @BindView(R.id.f_workplan_detail_linear_layout)
    LinearLayout fWorkplanDetailLinearLayout;
    @BindView(R.id.f_workplan_detail_tvTitle)
    TextView fWorkplanDetailTvTitle;
    @BindView(R.id.f_workplan_detail_tvBh)
    TextView fWorkplanDetailTvBh;
    @BindView(R.id.f_workplan_detail_tvCjr)
    TextView fWorkplanDetailTvCjr;
    @BindView(R.id.f_workplan_detail_tvSsny)
    TextView fWorkplanDetailTvSsny;
    @BindView(R.id.f_workplan_detail_tvCjsj)
    TextView fWorkplanDetailTvCjsj;
    @BindView(R.id.f_workplan_detail_tvSszz)
    TextView fWorkplanDetailTvSszz;
    @BindView(R.id.f_workplan_detail_layoutAdd)
    LinearLayout fWorkplanDetailLayoutAdd;
    /**
     * Created in initView and refilled by every initData call; its data size drives the record
     * count label.
     */
    BaseQuickAdapter mAdapter;
    /**
     * The plan passed in through the intent. Server reloads never replace it, so its ids stay the
     * keys for refresh and for new records.
     */
    WorkplanListEntity entity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new WorkPlanModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_workplan_detail_list, null);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reacts only to the record-saved event, reloading so the new record appears in the list and
     * the count.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) return;
        if (event.type == SimpleEventType.ON_WORKPLAN_RECORD_SAVE) {
            getImportantWorkPlan(Global.getSalesStation(),entity.getWorkplanid(),entity.getId());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("本月重点工作计划详情");
        // May be null when the activity was started without this extra. Then the header and list
        // stay empty, and a refresh only stops the spinner.
        entity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        initView();
        if (null != entity) {
            initData(entity);
        }
    }

    private void initData(WorkplanListEntity entity) {

        // The title prefers the big-area org name and falls back to the mini-org name when that is
        // empty. It then appends the creation timestamp formatted with the pattern MM月 and a fixed
        // suffix.
        fWorkplanDetailTvTitle.setText((TextUtils.isEmpty(entity.getBigareaorgnm())?entity.getMiniorgnm():entity.getBigareaorgnm()) + TimeUtil.format(entity.getCreatedtimestamp(),"MM月") + "业务计划");
        fWorkplanDetailTvBh.setText(entity.getId());
        fWorkplanDetailTvCjr.setText(entity.getCreatednm());
        fWorkplanDetailTvSsny.setText(entity.getFeemonth());
        fWorkplanDetailTvCjsj.setText(TimeUtil.format(entity.getCreatedtimestamp(),"yyyy-MM-dd HH:mm"));
        fWorkplanDetailTvSszz.setText(entity.getMiniorgnm());

        mAdapter.setNewData(entity.getRecords());
        // Counted from the adapter after setNewData, so the label matches the rows shown.
        fWorkplanDetailtvZxjlNum.setText(mAdapter.getData().size() + "条执行记录");
    }


    private void initView() {
        // Each row shows the record's date, a fixed label and its content in an expandable text
        // view.
        mAdapter = new CommonAdapter<WorkRecords>(R.layout.item_workplan_detail_layout, (helper, item) -> {
            TextView tvDate = helper.getView(R.id.item_workplan_detail_tvDate);
            TextView tvCode = helper.getView(R.id.item_workplan_detail_tvCode);
            ExpandableTextView tvContent = helper.getView(R.id.item_workplan_detail_tvDes);
            // createdtimestamp is a string of epoch milliseconds. An empty value shows a
            // placeholder date, while a non-numeric value makes Long.parseLong throw
            // NumberFormatException.
            tvDate.setText(TextUtils.isEmpty(item.getCreatedtimestamp()) ? "xxxx年xx月xx日" : TimeUtil.format(Long.parseLong(item.getCreatedtimestamp()),"yyyy年MM月dd日"));
            tvCode.setText("执行记录");
            // Concatenating with an empty string turns a null content into the text "null" instead
            // of passing null to setText.
            tvContent.setText(item.getContent()+"");
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(()->{
            // Without a plan there is nothing to reload, so the spinner started by the gesture is
            // stopped at once.
            if (null == entity) {
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            getImportantWorkPlan(Global.getSalesStation(),entity.getWorkplanid(),entity.getId());
        });
    }


    /**
     * Requests the plan by sales station, workplanid and id, and drives the refresh spinner from
     * the request's start and finish. The first returned plan is then re-rendered.
     */
    private void getImportantWorkPlan(String miniOrgCD, String workPlanID, String id) {
        mModel.getImportantWorkPlan(miniOrgCD,workPlanID,id,new JsonCallback<ResponseJson<List<WorkplanListEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<WorkplanListEntity>>> response) {
                if (response == null || !response.isSuccessful() || response.body() == null) {
                    return;
                }
                List<WorkplanListEntity> workListBean = response.body().data;
                // This local shadows the field, so the refreshed plan only redraws the views and
                // the field keeps the intent's plan.
                WorkplanListEntity entity=null;
                if (Lists.isNotEmpty(workListBean)){
                entity = workListBean.get(0);
                }

                // An empty list ends in an error toast, while a null or unsuccessful response
                // returns earlier without one.
                if (entity != null) {
                    initData(entity);
                }else {
                    SnowToast.showError("数据异常！");
                }
            }

            @Override
            public void onStart(Request<ResponseJson<List<WorkplanListEntity>>, ? extends Request> request) {
                super.onStart(request);
                mSwipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the spinner whatever the outcome, including the early returns in
                // onSuccess.
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Opens WorkPlanAddFragment in a parent activity, passing the plan id as KEY_keyWorkID and the
     * workplanid as KEY_workPlanID, which that fragment reads in onAttach. Without a plan it only
     * shows an error toast.
     */
    @OnClick(R.id.f_workplan_detail_layoutAdd)
    public void onViewClicked() {
        if (null != entity) {
            IntentBuilder.Builder()
                    .putExtra("KEY_keyWorkID",entity.getId())
                    .putExtra("KEY_workPlanID",entity.getWorkplanid())
                    .startParentActivity(getBaseActivity(), WorkPlanAddFragment.class);
        }else {
            SnowToast.showError("数据异常！");
        }
    }
}

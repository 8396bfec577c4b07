/*
 * Shows the current month's key work plans for the user's sales station as a tappable list with a
 * count label. A load is started when the view is created, on pull-to-refresh, and when a
 * SimpleEvent of type ON_WORKPLAN_RECORD_SAVE is delivered. Each load asks WorkPlanModel for the
 * list, puts a non-empty result into the adapter and updates the count. Tapping a row opens
 * WorkPlanDetailFragment with that row's entity. initView must run before the first load, because
 * the response callback writes into the adapter and the count label.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.workplan.WorkplanListEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.sales.WorkPlanModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 月度重点工作页面
 */
public class WorkPlanListFragment extends BaseFragment<WorkPlanModel> {


    /**
     * Built in initView; getImportantWorkPlan's callback calls setNewData and getData on it, so it
     * must exist before any response arrives.
     */
    BaseQuickAdapter mAdapter;

    @BindView(R.id.f_workplan_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.f_workplan_tvNum)
    TextView fWorkplanTvNum;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, before onViewCreated starts the first request through it.
        mModel = new WorkPlanModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root view's layout_* attributes are not applied.
        View view = inflater.inflate(R.layout.f_workplan_layout, null);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //----------------页面标题栏设置-----------------
        setTitle("本月重点工作计划");

        // Runs before the first request so the adapter and refresh listener exist when its
        // callback fires.
        initView();
        //获取工作计划列表
        getImportantWorkPlan(Global.getSalesStation(), "");
    }


    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // A null event is ignored, and so is any type other than ON_WORKPLAN_RECORD_SAVE; that
        // type reloads with the same arguments as the first load.
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.ON_WORKPLAN_RECORD_SAVE) {
            //获取工作计划列表
            getImportantWorkPlan(Global.getSalesStation(), "");
        }
    }

    private void initView() {

        mAdapter = new CommonAdapter<WorkplanListEntity>(R.layout.item_workplan_list_layout, (helper, item) -> {
            TextView mItemName = helper.getView(R.id.item_workplan_tvName);
            TextView mItemCode = helper.getView(R.id.item_workplan_tvCode);
            TextView mItemDes = helper.getView(R.id.item_workplan_tvDes);
            TextView mItemSszz = helper.getView(R.id.item_workplan_tvSszz);
            TextView mItemZxjlN = helper.getView(R.id.item_workplan_tvZxjlN);

            // Title is the big-area name, or the mini-org name when the big-area name is empty,
            // then the creation time formatted with "MM月", then "业务计划".
            mItemName.setText((TextUtils.isEmpty(item.getBigareaorgnm())?item.getMiniorgnm():item.getBigareaorgnm()) +
                    TimeUtil.format(item.getCreatedtimestamp(),"MM月") + "业务计划");

            mItemCode.setText(item.getId());

            mItemDes.setText(item.getContent());

            mItemSszz.setText(item.getMiniorgnm());

            // Shows the record count with the suffix 条, e.g. three records give "3条".
            mItemZxjlN.setText(item.getRecords().size() + "条");


        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);


        // Pull-to-refresh reloads with the same station and empty plan id as the first load.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getImportantWorkPlan(Global.getSalesStation(), ""));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The detail screen opens only when TimeUtil.isFastClick() returns true.
                if (TimeUtil.isFastClick()) {
                    WorkplanListEntity entity = (WorkplanListEntity) adapter.getItem(position);

                    // The tapped entity is passed under the extra key "KEY_TERMINAL", and
                    // WorkPlanDetailFragment is shown in a host activity.
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", entity)
                            .startParentActivity(WorkPlanListFragment.this.getBaseActivity(), WorkPlanDetailFragment.class);
                }
            }
        });


    }

    /**
     * 获取工作计划列表
     */
    private void getImportantWorkPlan(String miniOrgCD, String workPlanId) {
        // Every caller in this class passes Global.getSalesStation() and an empty plan id; the
        // third argument is always an empty string.
        mModel.getImportantWorkPlan(miniOrgCD, workPlanId, "",
                new JsonCallback<ResponseJson<List<WorkplanListEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<WorkplanListEntity>>> response) {
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            List<WorkplanListEntity> workListBean = response.body().data;
                            // An empty or null list shows an error toast and leaves the adapter's
                            // previous rows in place.
                            if (Lists.isEmpty(workListBean))
                                SnowToast.showError("数据为空！");
                            else
                                mAdapter.setNewData(workListBean);

                            // Runs for both empty and non-empty results and counts the adapter's
                            // rows, so after an empty result it still shows the earlier count.
                            fWorkplanTvNum.setText("本月计划" + mAdapter.getData().size());
                        }
                    }

                    @Override
                    public void onStart(Request<ResponseJson<List<WorkplanListEntity>>, ? extends Request> request) {
                        super.onStart(request);
                        // The spinner is turned on when the request starts, which covers the
                        // initial load and the event-driven reload as well as a swipe.
                        mSwipeRefreshLayout.setRefreshing(true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish turns the spinner off whether the request succeeded or failed.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }


}

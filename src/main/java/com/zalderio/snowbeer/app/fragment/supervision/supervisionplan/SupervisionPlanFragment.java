/*
 * Loads supervision plans page by page through SupervisionModel and shows them in a refreshable,
 * load-more list under a header that counts this month's plans. onViewCreated reads the plan type
 * and builds the adapter and headers, and loadDatabyLazy then sends the first request.
 * Pull-to-refresh, load-more and three EventBus events each set or advance mPageNo and call
 * getSupervisionPlan again. Each non-empty page replaces or extends entities, and initData then
 * filters that list by type, counts ongoing plans and hands it to the adapter. mPageNo, entities,
 * isShowMoth and flagMap are shared by the callbacks and the row binder.
 */
package com.zalderio.snowbeer.app.fragment.supervision.supervisionplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.entity.bean.home.SupervisionPlanBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.SupervisionEntity;
import com.zalderio.snowbeer.app.event.DealerCheckEvent;
import com.zalderio.snowbeer.app.event.TerminalCheckEvent;
import com.zalderio.snowbeer.app.fragment.supervision.event.SupervisorPlanCreateEvent;
import com.zalderio.snowbeer.app.fragment.supervision.model.SupervisionModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：督导计划
 */

public class SupervisionPlanFragment extends BaseRefreshListFragment<SupervisionModel> {

    private TextView mTvNumDesc;
    private TextView mTvAddDesc;
    /**
     * Filter read from the arguments. 0 keeps every plan, 1 keeps only ZSNM01 entries and 2 keeps
     * only ZSNM06 entries. Types 1 and 2 also get the add-plan header unless the user's isorg is
     * "X".
     */
    private int mPlanType;

    /**
     * 督导计划类型 0--全部 1--终端 2--经销商
     */
    public static SupervisionPlanFragment newInstance(int planType) {
        Bundle bundle = new Bundle();
        // This key must match the one read in onViewCreated, which falls back to type 0 when it is
        // missing.
        bundle.putInt("KEY_SUPERVISION_PLAN_TYPE", planType);
        SupervisionPlanFragment fragment = new SupervisionPlanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the plans in memory. Page 1 replaces it, later pages append to it, and initData then
     * reassigns it to the filtered list, so a later page is appended to that filtered list.
     */
    private List<SupervisionPlanBean> entities = Lists.newArrayList();

    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
        // The first request is sent only when the base class triggers the lazy load, not in
        // onViewCreated.
        getSupervisionPlan();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new SupervisionModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // mPlanType has to be set before initView runs, because addHeaderView and the header
            // condition both read it.
            mPlanType = getArguments().getInt("KEY_SUPERVISION_PLAN_TYPE", 0);

        }
        initView();
    }

    /**
     * After a pull-to-refresh, only the first plan whose end date is not before
     * getTodayBeforeDownTime() gets true in flagMap. This flag is cleared as soon as that plan is
     * found.
     */
    private boolean isShowMoth = true;
    /**
     * One-based page index sent with every request. It is reset to 1 on refresh and on events, and
     * raised by load-more.
     */
    private int mPageNo = 1;
    /**
     * Maps a plan's guid to its first-ongoing marker. Plans whose end date is empty or
     * "0000-00-00" get no entry.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();
    private void getSupervisionPlan() {
        // onAttach normally creates the model. This recreates it if it is still null when a load
        // starts.
        if (mModel == null) {
            dismissLoadingDialog();
            mModel = new SupervisionModel(getBaseActivity());
        }
        // Only the page number varies between calls; the other filter arguments are always empty
        // strings.
        mModel.getSupervisionPlan("",mPageNo, "", "", new JsonCallback<ResponseJson<SupervisionEntity>>(getBaseActivity()) {
            @Override
            public void onError(Response<ResponseJson<SupervisionEntity>> response) {
                super.onError(response);
                // A failed load-more gives its page back and lets the footer offer a retry.
                if (mPageNo > 1) {
                    // Decrementing the page lets the next load-more ask for the same page again.
                    mPageNo--;
                    mAdapter.loadMoreFail();
                }
            }
            @Override
            public void onSuccess(Response<ResponseJson<SupervisionEntity>> response) {
                if (null != response) {
                    if (response.isSuccessful() && null != response.body()) {
                        SupervisionEntity entity = response.body().data;
                        if (entity != null) {
                            // An empty page ends load-more and leaves entities unchanged. For
                            // example, page 2 with 10 items on top of a 10-item list gives 20
                            // items before filtering.
                            if (Lists.isNotEmpty(entity.supervision_plan)) {
                                if (mPageNo == 1) {
                                    entities = entity.supervision_plan;
                                } else {
                                    entities.addAll(entity.supervision_plan);
                                }
                                initData();
                                mAdapter.loadMoreComplete();
                            }else{
                                mAdapter.loadMoreEnd();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after success and after error, so the refresh spinner stops in
                // both cases.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Rebuilds the shown list from entities in three steps: filter by type, count against today's
     * threshold, then set the adapter data. It reads mTvNumDesc, so it must only run after
     * initView.
     */
    private void initData() {
        List<SupervisionPlanBean> beans = Lists.newArrayList();
        int onGoingCount = 0;
        int overdue = 0;
        // If entities is empty, the adapter keeps its old data, and only the empty header and the
        // count text (with 0) are updated.
        if (Lists.isNotEmpty(entities)) {
            // A type other than 0, 1 or 2 matches no case, so beans stays empty and the list is
            // cleared.
            switch (mPlanType) {
                case 0:
                    beans.addAll(entities);
                    break;
                case 1:
                    for (SupervisionPlanBean entity :
                            entities) {
                        if (TextUtils.equals(entity.getZzfld0000hi(), "ZSNM01")) {
                            beans.add(entity);
                        }
                    }
                    break;
                case 2:
                    for (SupervisionPlanBean entity :
                            entities) {
                        if (TextUtils.equals(entity.getZzfld0000hi(), "ZSNM06")) {
                            beans.add(entity);
                        }
                    }
                    break;
            }
            entities = beans;
            TimeUtil.invertSupervisionPlanList(entities);
            for (SupervisionPlanBean entity :
                    entities) {
                // Plans with no usable end date are skipped: they are neither counted nor marked.
                if(!TextUtils.isEmpty(entity.getDateto())&& !TextUtils.equals("0000-00-00",entity.getDateto())) {
                    // Parses the end date with the yyyy-MM-dd pattern and adds no offset, giving
                    // that day's start in milliseconds.
                    long dataTo = TimeUtils.getMillis(entity.getDateto(), new SimpleDateFormat("yyyy-MM-dd"), 0, TimeConstants.MSEC);
                    // For example, with 10 dated plans of which 7 end on or after the threshold,
                    // the header reads 当月计划(进行中7).
                    if (dataTo >= TimeUtil.getTodayBeforeDownTime()) {
                        onGoingCount++;
                    } else {
                        overdue++;
                    }
                    // Only the first ongoing plan after a refresh is marked true. Every other
                    // dated plan, and every later ongoing one, is marked false.
                    if(dataTo >= TimeUtil.getTodayBeforeDownTime() && isShowMoth){
                        flagMap.put(entity.getGuid(), true);
                        isShowMoth = false;
                    }else{
                        flagMap.put(entity.getGuid(), false);
                    }
                }
            }
            mAdapter.setNewData(entities);
        }
        setEmptyNomsgHead(mAdapter);
        mTvNumDesc.setText("当月计划(进行中" + onGoingCount + ")");

    }


    private void initView() {
        // Binds one plan row: its name, a type label, progress, date range and overdue styling,
        // plus a click that opens the matching detail screen.
        mAdapter = new CommonAdapter<SupervisionPlanBean>(R.layout.item_supervision_plan_layout, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getZactxt());
            String typeName;
            // Any code other than ZSNM01, including an empty one, is labelled with the dealer
            // string.
            if(TextUtils.equals("ZSNM01",item.getZzfld0000hi())) {
                typeName = getString(R.string.terminal);
            }else{
                typeName = getString(R.string.text_dealer);
            }
            helper.setText(R.id.tv_type_name, typeName);
            helper.setTextColor(R.id.tv_type_name,getResources().getColor(R.color.white));
            // Shows progress as done over planned, for example "3 / 5".
            helper.setText(R.id.tv_finish_allnum, item.getCount_act() + " / " + item.getCount_plan());
            // Dates are read as yyyy-MM-dd and shown as MM月dd日. If the end date cannot be parsed,
            // dateTo is null, timeMillis stays 0 and the row is styled as overdue.
            Date dateFrom = TimeUtils.string2Date(item.getDatefrom(), new SimpleDateFormat("yyyy-MM-dd"));
            Date dateTo = TimeUtils.string2Date(item.getDateto(), new SimpleDateFormat("yyyy-MM-dd"));
            String datefrom = TimeUtils.date2String(dateFrom, new SimpleDateFormat("MM月dd日"));
            String dateto = TimeUtils.date2String(dateTo, new SimpleDateFormat("MM月dd日"));
            helper.setText(R.id.tv_time, datefrom + "-" + dateto);
            long timeMillis = 0l;
            if (dateTo != null) {
                timeMillis = dateTo.getTime();
            }
            // The overdue marker and the grey name both use the same test: end date before
            // getTodayBeforeDownTime().
            helper.setVisible(R.id.tv_show_outtime, timeMillis < TimeUtil.getTodayBeforeDownTime());
            //判断过期的为灰色
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(getContext(),timeMillis <TimeUtil.getTodayBeforeDownTime()?R.color.color_989898:R.color.color_323232));
            // The type label background is grey when getTimeSize(end, now) returns false, and the
            // main colour otherwise.
            if (!TimeUtil.getTimeSize(timeMillis, TimeUtil.getCurrentTime())) {
                helper.setBackgroundColor(R.id.tv_type_name, getResources().getColor(R.color.grey));
            } else {
                helper.setBackgroundColor(R.id.tv_type_name, getResources().getColor(R.color.main_color));
            }

            //item点击事件
            helper.itemView.setTag(item);
            // The listener reads the plan from the view's tag, so it always uses the item bound
            // last. An empty sales_org_n opens SupervisionPlanDetailFragment; otherwise
            // SupervisionPlanDetailFragment2 opens.
            helper.itemView.setOnClickListener(v -> {
                SupervisionPlanBean tag = (SupervisionPlanBean) v.getTag();
                if(TextUtils.isEmpty(tag.getSales_org_n())){
                    IntentBuilder.Builder()
                            .putExtra("KEY_SUPERVISION_PLAN_BEAN", tag)
                            .startParentActivity(getActivity(), SupervisionPlanDetailFragment.class);
                }else{
                    IntentBuilder.Builder()
                            .putExtra("KEY_SUPERVISION_PLAN_BEAN", tag)
                            .startParentActivity(getActivity(), SupervisionPlanDetailFragment2.class);
                }
            });

            if(Boolean.TRUE.equals(flagMap.get(item.getGuid()))){
                helper.setVisible(R.id.tv_show_month,false);
            }else{
                helper.setVisible(R.id.tv_show_month,false);
            }

        });
        mRecyclerView.setAdapter(mAdapter);

        //刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
           // A refresh stops load-more, returns to page 1 and re-arms the first-ongoing marker
           // before reloading.
           mAdapter.loadMoreEnd(true);
            mPageNo=1;
            isShowMoth=true;
            getSupervisionPlan();
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(() -> {
            // Stops any refresh spinner so that refresh and load-more do not show progress at the
            // same time.
            mSwipeRefreshLayout.setRefreshing(false);
            mPageNo++;
            getSupervisionPlan();
        }, mRecyclerView);
        // Load-more starts disabled and stays off while the list does not fill the screen.
        mAdapter .setEnableLoadMore(false);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        boolean isDD = TextUtils.equals(Global.getUser().getIsorg(), "X");
        if (!isDD && (mPlanType == 1 || mPlanType == 2)) {
            mAdapter.addHeaderView(addHeaderView());
        }
        //当月计划
        View viewNum = View.inflate(getContext(), R.layout.item_num_layout, null);
        mTvNumDesc = viewNum.findViewById(R.id.tv_num_desc);

        // The count header is added after the optional add header, so it appears below it.
        mAdapter.addHeaderView(viewNum);

    }

    /**
     * Builds the add-plan header. List type 1 uses the terminal title and sends
     * KEY_SUPERVISOR_TYPE 0; any other type uses the dealer title and sends 1.
     */
    public View addHeaderView() {
        View view = View.inflate(getContext(), R.layout.item_add_layout, null);

        int title;

        if (mPlanType == 1) {
            title = R.string.add_terminal_supervision_plan;
        } else {
            title = R.string.add_dealer_supervision_plan;
        }

        view.setOnClickListener(v -> {
            int type = mPlanType == 1 ? 0 : 1;
            IntentBuilder.Builder()
                    .putExtra("KEY_SUPERVISOR_TYPE", type)
                    .startParentActivity(getActivity(), AddSupervisionPlanFragment.class);
        });

        mTvAddDesc = view.findViewById(R.id.tv_add_desc);
        mTvAddDesc.setText(title);

        return view;
    }

    @Subscribe
    public void onMessageEvent(SupervisorPlanCreateEvent event) {
        // A newly created plan or a finished check reloads from page 1. Unlike pull-to-refresh,
        // these handlers leave isShowMoth as it is.
        mPageNo = 1;
        getSupervisionPlan();
    }

    @Subscribe
    public void onMessageEvent(DealerCheckEvent event) {
        mPageNo = 1;
        getSupervisionPlan();
    }

    @Subscribe
    public void onMessageEvent(TerminalCheckEvent event) {
        mPageNo = 1;
        getSupervisionPlan();
    }
}

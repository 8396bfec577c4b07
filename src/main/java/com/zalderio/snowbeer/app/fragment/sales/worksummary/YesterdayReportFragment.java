/*
 * Shows a report on the previous day as a list. Its header rows carry summary figures fetched from
 * the server, and its items are terminals visited yesterday, read from the local database. Lazy
 * loading sends the server request; when that succeeds with data, initView builds the adapter, the
 * header rows and the item click handling, then calls initdata to fill the list off the main
 * thread. Pulling to refresh reruns only the local terminal query, so the server figures stay as
 * first loaded. mModel must exist before the request is sent, and onAttach creates it.
 */
package com.zalderio.snowbeer.app.fragment.sales.worksummary;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitDataEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.ReportEntity;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitListFragment;
import com.zalderio.snowbeer.app.model.ReportModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作总结 昨日报告
 */

public class YesterdayReportFragment extends BaseRefreshListFragment<ReportModel> {

    /**
     * The arguments bundle is empty, and nothing in this class reads from it.
     */
    public static YesterdayReportFragment newInstance() {
        Bundle args = new Bundle();
        YesterdayReportFragment fragment = new YesterdayReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //时间
    private TextViewHolder mTimeViewHolder;
    //终端个数
    private TextViewHolder mNumViewHolder;
    //组合达成状况
    private TextViewHolder mCombinationViewHolder;
    //价格达成情况
    private TextViewHolder mPriceViewHolder;
    //生动化
    private TextViewHolder mProductVividViewHolder;
    //平均拜访时长
    private TextViewHolder mAverageVisitTimeViewHolder;

    /**
     * Set only when the response carries non-null data, and initView is called right after that,
     * so the header rows never read it while it is null.
     */
    ReportEntity mReportEntity;
    private View line_view;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, before lazy loading can reach getReport, which depends on mModel.
        mModel = new ReportModel(getBaseActivity());
    }

    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
        getReport();
    }

    private void getReport() {
        // The literal "1" is passed to the model as it stands; the reply is handled by the
        // callback below.
        mModel.getReport("1", new JsonCallback<ResponseJson<ReportEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ReportEntity>> response) {
                // A null response, body or data leaves the screen without headers or list, because
                // initView is then never called.
                if (response != null && response.body() != null && response.body().data != null) {
                    mReportEntity = response.body().data;
                    initView();
                }
            }

            @Override
            public void onStart(Request<ResponseJson<ReportEntity>, ? extends Request> request) {
                showLoadingDialog();
            }
        });
    }

    private void initView() {
        // Stops here if the view no longer exists when the network reply arrives.
        if (mRecyclerView == null) {
            return;
        }
        YesterdayReportFragment fragment = this;
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();
        // Each item row shows a terminal's name and address and registers tv_history as a child
        // click target, which the listener below handles.
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_today_report, (helper, entity) -> {
            helper.setText(R.id.tv_name, fragment.getString(R.string.TodayReportFragment_tv_terminal) + ":  " + entity.getNameorg1());
            helper.setText(R.id.tv_address, fragment.getString(R.string.TodayReportFragment_tv_address) + ":  " + entity.getStrsuppl1());
            helper.addOnClickListener(R.id.tv_history);
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                // Opens the visit history screen for the tapped terminal, passing its
                // TerminalEntity under KEY_TERMINAL.
                if (i == R.id.tv_history) {
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", (TerminalEntity) adapter.getItem(position))
                            .startParentActivity(fragment.getActivity(), HistoryVisitListFragment.class);

                }
            }
        });
        // Header rows are then added at fixed indexes. The date row at index 0 shows the current
        // time minus DAY_IN_MILLIS, formatted as yyyy-MM-dd.
        mRecyclerView.setAdapter(mAdapter);

        /**
         * 时间
         */
        mTimeViewHolder = TextViewHolder.createHeaderView(mRecyclerView, TimeUtils.millis2String((System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS), new SimpleDateFormat("yyyy-MM-dd")), "");
        mTimeViewHolder.setBackgroundColor(R.color.colorPrimary);
        mTimeViewHolder.setTextColor(R.id.text1, getResources().getColor(R.color.white));
        mAdapter.setHeaderView(mTimeViewHolder.getItemView(), 0);
        /**
         * 终端个数
         */
        mNumViewHolder = TextViewHolder.createView(mRecyclerView, getString(R.string.TodayReportFragment_tv_total_num) + ":  " + mReportEntity.getTotal_amount() + "家/次", getString(R.string.TodayReportFragment_tv_total_time)
                + ":  " + StringUtils.stringToInt(mReportEntity.getTotal_time()) + getString(R.string
                .text_minute));
        // Row 1 shows total_amount followed by the "家/次" suffix, then total_time passed through
        // StringUtils.stringToInt and followed by the minute label.
        mAdapter.setHeaderView(mNumViewHolder.getItemView(), 1);
        /**
         * 记录内容
         */
        TextViewHolder holder = TextViewHolder.createHeaderView(mRecyclerView, getString(R.string.TodayReportFragment_tv_record_content_item), "");
        holder.setBackgroundColor(R.color.color_E3F3FE);
        mAdapter.setHeaderView(holder.getItemView(), 2);

        /**
         * 组合达成状况
         */
        mCombinationViewHolder = TextViewHolder.createHeaderView(mRecyclerView, getString(R.string.TodayReportFragment_tv_product_combination_standard), mReportEntity.getCombination_product() + "");
        mCombinationViewHolder.setTitleViewWidth(150);
        mAdapter.setHeaderView(mCombinationViewHolder.getItemView(), 3);
        /**
         * 价格达成情况
         */
        mPriceViewHolder = TextViewHolder.createHeaderView(mRecyclerView, getString(R.string.TodayReportFragment_tv_product_price_standard), mReportEntity.getPrice_product() + "");
        mPriceViewHolder.setTitleViewWidth(150);
        mAdapter.setHeaderView(mPriceViewHolder.getItemView(), 4);
        /**
         * 生动化
         */
        mProductVividViewHolder = TextViewHolder.createHeaderView(mRecyclerView, getString(R.string.TodayReportFragment_tv_product_vivid_standard), mReportEntity.getResult() + "");
        mProductVividViewHolder.setTitleViewWidth(150);
        mAdapter.setHeaderView(mProductVividViewHolder.getItemView(), 5);

        // A divider view inflated without attaching to the RecyclerView, so the adapter can place
        // it as its own header row.
        line_view = LayoutInflater.from(getContext()).inflate(R.layout.line_dark, mRecyclerView, false);
        mAdapter.setHeaderView(line_view, 7);
        /**
         * 平均拜访时长
         */
        mAverageVisitTimeViewHolder = TextViewHolder.createHeaderView(mRecyclerView, getString(R.string.TodayReportFragment_tv_visit_average_time), StringUtils.stringToInt(mReportEntity.getAvg_time()) + "");
        mAverageVisitTimeViewHolder.setTitleViewWidth(150);
        mAdapter.setHeaderView(mAverageVisitTimeViewHolder.getItemView(), 8);
        /**
         *终端列表数据
         */

        initdata();

        // This list-title row is assigned after initdata has started. The subscriber writes the
        // terminal count into it, so holder must be set by the time the main-thread callback runs.
        this.holder = TextViewHolder.createHeaderView(mRecyclerView, "", "");
        this.holder.setBackgroundColor(R.color.color_E3F3FE);
        this.holder.setTitleViewWidth(1000);

        mAdapter.setHeaderView(this.holder.getItemView(), 9);

        // The refresh spinner is cleared at once, before the io-thread query finishes, and the
        // server report is not fetched again.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            fragment.initdata();
            fragment.mSwipeRefreshLayout.setRefreshing(false);
        });

    }

    /**
     * List-title header at index 9. Its text1 is overwritten with the terminal count each time
     * initdata emits.
     */
    private TextViewHolder holder;


    /**
     * Builds yesterday's terminal list from offline visit records on an io thread. A terminal with
     * several visit records is added only once. If nothing matches, nothing is emitted, so
     * the previous list and count stay on screen.
     */
    private void initdata() {
        YesterdayReportFragment fragment = this;
        // The database reads run on an io thread, and the result is delivered to the subscriber on
        // the Android main thread.
        Observable.create((ObservableOnSubscribe<List<TerminalEntity>>) (emitter) -> {
            List<TerminalEntity> terminalEntities = new ArrayList<>();
            List<TerminalEntity> temList = new ArrayList<>();
            List<Object> partners = new ArrayList<>();

            //根据当前的日期离线拜访记录(最后记录时间)
            List<VisitDataEntity> visitDataEntitiesList = VisitDataEntityHelper.getInstance().loadAll();
            if (!Lists.isEmpty(visitDataEntitiesList)) {
                for (VisitDataEntity dataEntity : visitDataEntitiesList) {
                    TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(dataEntity.getPartner());
                    // partners holds the partner ids already taken, so a later record for the same
                    // partner is skipped. Records whose partner has no local terminal are dropped.
                    if (terminalEntity != null && !partners.contains(dataEntity.getPartner())) {
                        partners.add(dataEntity.getPartner());
                        terminalEntities.add(terminalEntity);
                    }
                }
            }

            if (Lists.isNotEmpty(terminalEntities)) {
                for (TerminalEntity terminalEntity : terminalEntities) {
                    // The yesterday test checks the terminal's lastvisitdate field, not any date
                    // on the visit records loaded above.
                    if (TimeUtil.isYseterday(StringUtils.getTime(terminalEntity.getLastvisitdate()))) {
                        //是否是昨天
                        temList.add(terminalEntity);
                    }
                }
            }

            if (Lists.isNotEmpty(temList)) {
                emitter.onNext(temList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(datas -> {
                    // Skips the update once the fragment is detached, since getString needs an
                    // attached context.
                    if (fragment.getActivity() != null) {
                        holder.setText(R.id.text1, getString(R.string.TodayReportFragment_tv_details_list) +  getString(R.string.total_number_terminal)  + datas.size());
                        // setNewData replaces the whole list, so repeated refreshes do not pile up
                        // items.
                        mAdapter.setNewData(datas);
                    }
                });
    }
}

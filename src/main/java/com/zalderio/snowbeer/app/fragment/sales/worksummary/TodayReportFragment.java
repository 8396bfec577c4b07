/*
 * Shows today's work report as a stack of header rows with report figures above a list of the
 * terminals visited today. Loading starts in onViewCreated with getTerminalDate, which pages the
 * terminal list from the server into the local TerminalHelper table. After the last page,
 * getReport fetches the report, and on success initView builds every header. initView then calls
 * initdata, which keeps only the stored terminals whose last visit date is today. Pull-to-refresh
 * repeats the whole chain, and mModel must exist from onAttach before any of it runs.
 */
package com.zalderio.snowbeer.app.fragment.sales.worksummary;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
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

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TodayReportFragment extends BaseRefreshListFragment<ReportModel> {
    /**
     * Set only by a successful getReport; initView reads it for the header values, so initView
     * must not run before it is filled.
     */
    private ReportEntity mReportEntity;

    private TextViewHolder mDateHolder;

    private TextViewHolder mVisitNumHolder;

    private TextViewHolder mCpzhHolder;
    private TextViewHolder mCpjzdbHolder;
    private TextViewHolder mSdhdbHolder;
    private TextViewHolder mPjbfsjHolder;

    /**
     * Header row 7, whose text shows the visit-list title and the count of today's terminals; the
     * initdata callback writes it.
     */
    private TextViewHolder holder ;

    /**
     * Next page for getTerminalDate to request. It grows by one for each full page and goes back
     * to 1 after the last page, a response that is not ok, or an error.
     */
    private int terminalPageNum = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showLoadingDialog();
        getTerminalDate();
    }

    public static TodayReportFragment newInstance() {
        Bundle args = new Bundle();
        TodayReportFragment fragment = new TodayReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so the model is ready when onViewCreated starts the first request.
        mModel = new ReportModel(getBaseActivity());
    }

    private void initView() {
        // Returns early if a network callback arrives after the view is gone.
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();

        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_today_report,
                (holder, entity) -> {
                    holder.setText(R.id.tv_name, getString(R.string.TodayReportFragment_tv_terminal) + ":  " + entity.getNameorg1());
                    holder.setText(R.id.tv_address, getString(R.string.TodayReportFragment_tv_address) + ":  " + entity.getStrsuppl1());
                    holder.addOnClickListener(R.id.tv_history);
                }
        );
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_history){
                // Opens the visit history for the tapped terminal, passed under "KEY_TERMINAL";
                // only the tv_history child reacts to taps.
                IntentBuilder.Builder().putExtra("KEY_TERMINAL",((TerminalEntity)adapter.getItem(position)))
                        .startParentActivity( getActivity(), HistoryVisitListFragment.class);

            }
        });

        mRecyclerView.setAdapter(mAdapter);
        // Header 0 shows the current date formatted yyyy-MM-dd with Locale.CHINA, in white text on
        // the primary color.
        mDateHolder = TextViewHolder.createHeaderView(mRecyclerView, TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)), "");
        mDateHolder.setBackgroundColor(R.color.colorPrimary);
        mDateHolder.setTextColor(R.id.text1, getResources().getColor(R.color.white));
        mAdapter.setHeaderView(mDateHolder.getItemView(), 0);
        // Header 1 combines the visit count, followed by the 家/次 unit, with the total time
        // followed by the minute suffix.
        mVisitNumHolder = TextViewHolder.createView(mRecyclerView,
                getString(R.string.TodayReportFragment_tv_total_num) + ":  " + mReportEntity.getTotal_amount() + "家/次",
                getString(R.string.TodayReportFragment_tv_total_time) + ":  " + mReportEntity.getTotal_time() + getString(R.string.text_minute) );
        mAdapter.setHeaderView(mVisitNumHolder.getItemView(), 1);
        // 记录内容
        TextViewHolder holder = TextViewHolder.createHeaderView(mRecyclerView,
                getString(R.string.TodayReportFragment_tv_record_content_item), "");
        holder.setBackgroundColor(R.color.color_E3F3FE);
        mAdapter.setHeaderView(holder.getItemView(), 2);

        // Headers 3 to 6 each pair a title with one report value, and each title view is given a
        // width of 150.
        mCpzhHolder = TextViewHolder.createHeaderView(mRecyclerView,
                getString(R.string.TodayReportFragment_tv_product_combination_standard), "" + mReportEntity.getCombination_product());

        mCpzhHolder.setTitleViewWidth(150);
        mAdapter.setHeaderView(mCpzhHolder.getItemView(), 3);
        mCpjzdbHolder = TextViewHolder.createHeaderView(mRecyclerView,
                getString(R.string.TodayReportFragment_tv_product_price_standard), "" + mReportEntity.getPrice_product());
        mCpjzdbHolder.setTitleViewWidth(150);
        mAdapter.setHeaderView(mCpjzdbHolder.getItemView(), 4);

        mSdhdbHolder = TextViewHolder.createHeaderView(mRecyclerView,
                getString(R.string.TodayReportFragment_tv_product_vivid_standard), "" + mReportEntity.getResult());
        mSdhdbHolder.setTitleViewWidth(150);
        mAdapter.setHeaderView(mSdhdbHolder.getItemView(), 5);

        mPjbfsjHolder = TextViewHolder.createHeaderView(mRecyclerView,
                getString(R.string.TodayReportFragment_tv_visit_average_time), mReportEntity.getAvg_time());
        mPjbfsjHolder.setTitleViewWidth(150);
        mAdapter.setHeaderView(mPjbfsjHolder.getItemView(), 6);

       // initdata only subscribes here. Its result is posted to the main thread, so it runs after
       // initView returns, when this.holder already exists as header 7.
       initdata();
        // 拜访明细列表
        this.holder = TextViewHolder.createHeaderView(mRecyclerView, "", "");
        this.holder.setBackgroundColor(R.color.color_E3F3FE);
        this.holder.setTitleViewWidth(1000);
        mAdapter.setHeaderView(this.holder.getItemView(), 7);

       // Refresh restarts the terminal paging under the loading dialog and stops the swipe spinner
       // at once rather than waiting for the requests.
       mSwipeRefreshLayout.setOnRefreshListener(() -> {
           showLoadingDialog();
            getTerminalDate();
           mSwipeRefreshLayout.setRefreshing(false);});
    }

    private void initdata() {
        // The filtering reads the local table on an io thread. The adapter and the count header
        // are updated on the main thread, and only while the fragment is still attached to an
        // activity.
        Observable.create((ObservableOnSubscribe<List<TerminalEntity>>) emitter -> {
            TodayReportFragment.this.setData(emitter);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if (getActivity() != null) {
                        // Example: three terminals visited today give the list title followed by
                        // 3.
                        holder.setText(R.id.text1, getString(R.string.TodayReportFragment_tv_details_list)+getString(R.string.total_number_terminal)
                               + data.size());
                        mAdapter.setNewData(data);
                    }
                });
    }

    private void setData(ObservableEmitter<List<TerminalEntity>> emitter) {
        List<TerminalEntity> data = new ArrayList<>();
        List<TerminalEntity> list = TerminalHelper.getInstance().loadAll();
        if (Lists.isNotEmpty(list)) {
            for (TerminalEntity entity : list) {
                // lastvisitdate is turned into a time by StringUtils.getTime, and the terminal is
                // kept only when TimeUtil.isToday accepts that time.
                if (TimeUtil.isToday(StringUtils.getTime(entity.getLastvisitdate()))) {
                    data.add(entity);
                }
            }
        }
        // When no terminal matches, nothing is emitted, so the list and the count header keep what
        // they showed before.
        if (!Lists.isEmpty(data)) {
            emitter.onNext(data);
        }

    }

    private void getReport() {
        mModel.getReport("0", new JsonCallback<ResponseJson<ReportEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ReportEntity>> response) {
                // Headers are built only when the body carries data. onFinish closes the loading
                // dialog in every case.
                if (response != null && response.body() != null && response.body().data != null) {
                    mReportEntity = response.body().data;
                    initView();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoadingDialog();
            }
        });
    }
    private void  getTerminalDate(){
        mModel.getTerminalDate(terminalPageNum,new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                // A body that is not ok resets the page to 1 and ends the chain without saving
                // anything.
                if (response !=null &&response.body()!= null && response.body().isOk()){
                    PageEntity<TerminalEntity> date = response.body().data;
                    List<TerminalEntity> list = date.getCont();
                    // The table is cleared only on the first page, so later pages add to the rows
                    // that earlier pages saved.
                    if (terminalPageNum == 1)TerminalHelper.getInstance().deleteAll();
                    // A short page is the last one. Example with pageSize 20: page 1 returns 20
                    // rows, so it is saved and page 2 is requested; page 2 returns 7, so it is
                    // saved, the counter goes back to 1 and the report is fetched. An empty page
                    // also counts as short. A page larger than pageSize matches neither branch, so
                    // nothing is saved and the report is not requested.
                    if (list.size() <  date.pageSize){
                        TerminalHelper.getInstance().save(list);
                        terminalPageNum = 1 ;
                         getReport();
                    }else if (list.size() == date.pageSize){
                        terminalPageNum += 1 ;
                        TerminalHelper.getInstance().save(list);
                        getTerminalDate();
                    }
                }else {
                    terminalPageNum = 1 ;
                }

            }

            @Override
            public void onError(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                super.onError(response);
                // Resets paging so the next refresh starts from page 1, and closes the dialog
                // opened before the request.
                terminalPageNum = 1 ;
                dismissLoadingDialog();
            }
        });
    }

}

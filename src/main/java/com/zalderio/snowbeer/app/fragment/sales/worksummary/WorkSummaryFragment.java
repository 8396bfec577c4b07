/*
 * Shows a work-summary screen with two sections, today and yesterday, each filled from a report
 * that the ReportModel fetches. onAttach creates the model, onCreateView inflates and binds the
 * layout, and onViewCreated calls initView. initView wires both sections' views, adapters and
 * click handlers, then requests report type 0 (today) and type 1 (yesterday). Each reply goes
 * through initViewData, which writes only its own section, so the replies may arrive in either
 * order. The today report is kept for the look button, which hands it to a details screen, and a
 * type-17 WorkSummaryEvent triggers a new today request.
 */
package com.zalderio.snowbeer.app.fragment.sales.worksummary;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.AppApplication;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.SummaryEntity;
import com.zalderio.snowbeer.app.entity.EtContentEntity;
import com.zalderio.snowbeer.app.entity.ReportEntity;
import com.zalderio.snowbeer.app.entity.bean.StatisticsBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.WorkSummaryEvent;
import com.zalderio.snowbeer.app.fragment.message.details.MessageWorkDetailsFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.VisitListFragment;
import com.zalderio.snowbeer.app.model.ReportModel;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.ExpandableTextView;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

public class WorkSummaryFragment extends BaseFragment<ReportModel> {
    /**
     * These yesterday fields are bound by id across the whole view, but the today and yesterday
     * containers share the same child ids, so initView reassigns them from containerYesterday.
     */
    @BindView(R.id.tvAllMin)
    TextView tvYesterdayAllMin;
    @BindView(R.id.tvAvarrageMin)
    TextView tvYesterdayAvarrageMin;
    @BindView(R.id.tvVistNum)
    TextView tvYesterdayVistNum;

    @BindView(R.id.tvDayVisitNum)
    TextView tvYesterdayVisitNum;
    @BindView(R.id.f_work_summary_statistical_tvWrite)
    TextView fWorkSummaryStatisticalTvWrite;
    @BindView(R.id.f_work_summary_statistical_tvLook)
    TextView fWorkSummaryStatisticalTvLook;
    @BindView(R.id.f_work_summary_statistical_listToday)
    RecyclerView fWorkSummaryStatisticalListToday;
    @BindView(R.id.containerToday)
    LinearLayout containerToday;
    @BindView(R.id.f_work_summary_statistical_tvYesterdayName)
    TextView fWorkSummaryStatisticalTvYesterdayName;

    @BindView(R.id.f_work_summary_statistical_tvToday)
    TextView fWorkSummaryStatisticalTvToday;
    @BindView(R.id.f_work_summary_statistical_tvYesterday)
    TextView fWorkSummaryStatisticalTvYesterday;
    @BindView(R.id.f_work_summary_statistical_tvYesterdayNews)
    ExpandableTextView fWorkSummaryStatisticalTvYesterdayNews;
    @BindView(R.id.f_work_summary_statistical_tvName)
    TextView fWorkSummaryStatisticalTvName;

    @BindView(R.id.layoutLookList)
    LinearLayout layoutYesterdayLookList;
    @BindView(R.id.f_work_summary_statistical_listYesterday)
    RecyclerView fWorkSummaryStatisticalListYesterday;
    /**
     * Set in onCreateView and released in onDestroyView, so it covers exactly one view lifetime.
     */
    Unbinder unbinder;
    /**
     * These are today's copies of the shared-id views, found inside containerToday by initView;
     * they have no binding and stay null until initView runs.
     */
    TextView tvVistNum;
    LinearLayout layoutLookList;
    @BindView(R.id.containerYesterday)
    LinearLayout containerYesterday;
    /**
     * These are the adapters for the two-column statistics grids; initViewData replaces their data
     * with three label/value beans per report.
     */
    protected BaseQuickAdapter mAdapter;
    protected BaseQuickAdapter mYesterdayAdapter;

    TextView tvDayVisitNum;
    TextView tvAllMin;
    TextView tvAvarrageMin;

    private ReportEntity mReportEntity;
    SummaryEntity summaryEntity;

    /**
     * The last today report received; it stays null until the type 0 request succeeds, and the
     * look button shows an error toast while it is null.
     */
    private ReportEntity mTodayReportEntity;
    private ReportEntity mReportYesterdayEntity;


    /**
     * Events without an entity are ignored; for type 17 only today's section is reloaded, and
     * yesterday's keeps what was first fetched.
     */
    @Subscribe
    public void onMessageEvent(WorkSummaryEvent event) {
        if (event != null && event.summaryEntity != null) {
            // 17: a work summary was added, reload today's report
            if (event.type == 17) {
                getReport(0);

            }

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is built here so it exists before onViewCreated starts the report requests.
        mModel = new ReportModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_work_summary_layout, container, false);
        // Binding must come before initView, which reads containerToday and containerYesterday and
        // overwrites some bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_work_summary);


        initView();

    }


    /**
     * This must run after binding. It scopes each shared-id lookup to its container, so today's
     * fields point into containerToday and yesterday's into containerYesterday, replacing the
     * whole-view matches. It fires both requests last, so both adapters exist before any reply
     * reaches initViewData.
     */
    private void initView() {

        tvDayVisitNum = (TextView) containerToday.findViewById(R.id.tvDayVisitNum);
        tvDayVisitNum.setText(R.string.todayday_visity_num);
        tvVistNum = (TextView) containerToday.findViewById(R.id.tvVistNum);
        layoutLookList = (LinearLayout) containerToday.findViewById(R.id.layoutLookList);
        layoutLookList.setVisibility(View.VISIBLE);
        tvAllMin = (TextView) containerToday.findViewById(R.id.tvAllMin);
        tvAvarrageMin = (TextView) containerToday.findViewById(R.id.tvAvarrageMin);


        // The second argument tells the visit list which day to show: 0 here for today, 1 in the
        // yesterday handler.
        layoutLookList.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 0);
            startActivity(VisitListFragment.class, 0);
        });

        // With two columns, the three statistics beans fill one full row and half of a second.
        fWorkSummaryStatisticalListToday.setLayoutManager(new GridLayoutManager(getActivity(),2));
        // Each cell shows the bean's type followed by a full-width colon, and its num after a
        // leading space.
        mAdapter = new CommonAdapter<StatisticsBean>(R.layout.item_stafite_type_layout, (helper, item) -> {
            helper.setText(R.id.tvTypeName, item.getType() + "：");
            helper.setText(R.id.tvTypeNum, " " + item.getNum());
        });
        fWorkSummaryStatisticalListToday.setAdapter(mAdapter);

        tvYesterdayVisitNum = (TextView) containerYesterday.findViewById(R.id.tvDayVisitNum);
        tvYesterdayVisitNum.setText(R.string.todayday_visity_num);
        tvYesterdayVistNum = (TextView) containerYesterday.findViewById(R.id.tvVistNum);
        layoutYesterdayLookList = (LinearLayout) containerYesterday.findViewById(R.id.layoutLookList);
        layoutYesterdayLookList.setVisibility(View.VISIBLE);
        tvYesterdayAllMin = (TextView) containerYesterday.findViewById(R.id.tvAllMin);
        tvYesterdayAvarrageMin = (TextView) containerYesterday.findViewById(R.id.tvAvarrageMin);

        layoutYesterdayLookList.setOnClickListener(v -> {
            startActivity(VisitListFragment.class, 1);
        });

        fWorkSummaryStatisticalListYesterday.setLayoutManager(new GridLayoutManager(getActivity(),2));
        mYesterdayAdapter = new CommonAdapter<StatisticsBean>(R.layout.item_stafite_type_layout, (helper, item) -> {
            helper.setText(R.id.tvTypeName, item.getType() + "：");
            helper.setText(R.id.tvTypeNum, " " + item.getNum());
        });
        fWorkSummaryStatisticalListYesterday.setAdapter(mYesterdayAdapter);

        // An extra entry added through addCustomMenu; tapping it opens the history list.
        TextView tvNameR = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
        tvNameR.setText("历史工作小结");
        addCustomMenu(tvNameR);
        tvNameR.setOnClickListener(new View.OnClickListener() {

                                       @Override
                                       public void onClick(View v) {
                                           startActivity(WorkSummaryHistoryListFragment.class);
                                       }
                                   }

        );


        // The two requests go out together and are independent; each reply fills only the section
        // for its type.
        getReport(0);
        getReport(1);

    }



    /**
     * Sends the type as the string "0" or "1" and hands the decoded ReportEntity to initViewData.
     * The isAdded check drops replies that arrive after the fragment has left its activity, and a
     * missing body or data leaves the section unchanged.
     */
    private void getReport(int type) {
        mModel.getReport(type + "", new JsonCallback<ResponseJson<ReportEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ReportEntity>> response) {

                if (response != null && response.body() != null && response.body().data != null && isAdded()) {
                    initViewData(type, response.body().data);
                }
            }
        });
    }

    /**
     * Fills one section from a report: type 0 fills today, type 1 fills yesterday, and any other
     * type does nothing.
     */
    private void initViewData(int type, ReportEntity mReportEntity) {
        if (type == 0) {
            this. mTodayReportEntity = mReportEntity;
            // The buttons depend on the number of summary entries. With 0, only write shows; with
            // 1, both write and look show; with 2 or more, only look shows, so this screen offers
            // no write button once two exist.
            if (Lists.isEmpty(mReportEntity.getEt_content())) {
                fWorkSummaryStatisticalTvWrite.setVisibility(View.VISIBLE);
                fWorkSummaryStatisticalTvLook.setVisibility(View.GONE);
            } else if(mReportEntity.getEt_content().size()>=2){
                fWorkSummaryStatisticalTvWrite.setVisibility(View.GONE);
                fWorkSummaryStatisticalTvLook.setVisibility(View.VISIBLE);
            }else {
                fWorkSummaryStatisticalTvWrite.setVisibility(View.VISIBLE);
                fWorkSummaryStatisticalTvLook.setVisibility(View.VISIBLE);
            }


            // Today's date comes from the device clock via TimeUtils in yyyy-MM-dd form, followed
            // by its week-day text.
            String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
            String week = TimeUtil.getWeekByDateStr(today);
            fWorkSummaryStatisticalTvToday.setText(today + " " + week);
            tvVistNum.setText(mReportEntity.getTotal_amount() + "");
            // Total time is turned into an integer by StringUtils.stringToInt before display;
            // average time is shown as returned.
            tvAllMin.setText(StringUtils.stringToInt(mReportEntity.getTotal_time())+  "");
            tvAvarrageMin.setText(mReportEntity.getAvg_time() + "");

            // Index order must match recordContent: combination, then price, then result, which
            // pairs with the vivid-standard label.
            String[] titles = {mReportEntity.getCombination_product() + "", mReportEntity.getPrice_product() + "", mReportEntity.getResult() + ""};

            List<StatisticsBean> beans = new ArrayList<>();
            // The bound 3 matches the length of both titles and recordContent.
            for (int i = 0; i < 3; i++) {
                beans.add(new StatisticsBean(recordContent[i], titles[i]));
            }

            mAdapter.setNewData(beans);
        } else if (type == 1) {
            // Yesterday is the offline clock's now minus 24*60*60*1000 = 86,400,000 ms, formatted
            // to a day. Unlike today's line, it uses OfflineTimeUtils and the default locale.
            String yesterDay = TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis() - 24 * 60 * 60 * 1000, new SimpleDateFormat("yyyy-MM-dd"));
            String weekYester = TimeUtil.getWeekByDateStr(yesterDay);
            fWorkSummaryStatisticalTvYesterday.setText(yesterDay + " " + weekYester);
            tvYesterdayVistNum.setText(mReportEntity.getTotal_amount() + "");
            tvYesterdayAllMin.setText(StringUtils.stringToInt(mReportEntity.getTotal_time())+  "");
            tvYesterdayAvarrageMin.setText(mReportEntity.getAvg_time() + "");
            // Each entry is prepended, so the text lists entries in reverse order. For entries A
            // then B the result is B's time, B's text, A's time, A's text, each followed by a
            // newline. An empty list gives an empty string.
            String content = "";
            if (Lists.isNotEmpty(mReportEntity.getEt_content()))
                for (EtContentEntity etContent : mReportEntity.getEt_content()) {
                    content = etContent.getCrtim() + "\n" + etContent.getZtext() + "\n" + content;
                }
            fWorkSummaryStatisticalTvYesterdayNews.setText(content);
            String[] titles = {mReportEntity.getCombination_product() + "", mReportEntity.getPrice_product() + "", mReportEntity.getResult() + ""};

            List<StatisticsBean> beans = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                beans.add(new StatisticsBean(recordContent[i], titles[i]));
            }

            mYesterdayAdapter.setNewData(beans);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears every bound field and the two click listeners; the binder throws if unbind
        // runs twice, so it must be called once per created view.
        unbinder.unbind();
    }


    /**
     * Write opens the add screen with a type-17 event. Look copies today's report into a
     * MessagedownEntity and opens the details screen.
     */
    @OnClick({R.id.f_work_summary_statistical_tvWrite, R.id.f_work_summary_statistical_tvLook})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.f_work_summary_statistical_tvWrite:
                startActivity(AddWorkSummaryFragment.class, new WorkSummaryEvent(17,null));
                break;
            case R.id.f_work_summary_statistical_tvLook:
                if (mTodayReportEntity != null) {
                    MessagedownEntity item = new MessagedownEntity();
                    item.setAverg_time(mTodayReportEntity.getAvg_time());
                    item.setCount(mTodayReportEntity.getTotal_amount());
                    item.setTotal_time(mTodayReportEntity.getTotal_time());
                    item.setAverg_time(mTodayReportEntity.getAvg_time());
                    item.setCombination_product(mTodayReportEntity.getCombination_product());
                    item.setPrice_product(mTodayReportEntity.getPrice_product());
                    item.setResult(mTodayReportEntity.getResult());
                    // Falls back to the device's current date when the report has no creation
                    // date.
                    if(TextUtils.isEmpty(mTodayReportEntity.getZcreateat())){
                        String today = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
                        item.setZcreateat(today);
                    }else {
                        item.setZcreateat(mTodayReportEntity.getZcreateat());
                    }
                    item.setZtext(mTodayReportEntity.getContent());
                    item.setZid(mTodayReportEntity.getZid());
                    // The creator id and name come from Global's current user, not from the
                    // report.
                    item.setCrusr(Global.getAppuser());
                    item.setName(Global.getName());
                    item.setEt_content(mTodayReportEntity.getEt_content());
                    // The entity travels as the KEY_VALUE extra, with TYPE 1 passed alongside it
                    // to MessageWorkDetailsFragment.
                    IntentBuilder.Builder().putExtra("KEY_VALUE", item)
                            .putExtra("TYPE", 1)
                            .startParentActivity(getBaseActivity(), MessageWorkDetailsFragment.class);


                } else {
                    // Reached when look is tapped before today's report has loaded.
                    SnowToast.showShort("当日数据异常！",false);
                }
                break;
        }
    }


    /**
     * Built once per fragment instance from application resources, in the same order as the titles
     * arrays. AppApplication's application must already exist when the fragment is constructed.
     */
    String[] recordContent = new String[]{
            AppApplication.getApplication().getResources().getString(R.string.TodayReportFragment_tv_product_combination_standard),
            AppApplication.getApplication().getResources().getString(R.string.TodayReportFragment_tv_product_price_standard),
            AppApplication.getApplication().getResources().getString(R.string.TodayReportFragment_tv_product_vivid_standard)};
}

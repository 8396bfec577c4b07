/*
 * Loads the current app user's work-summary history from the server and shows it as a list under a
 * header with a date-range label. initView builds the header, binds each MessagedownEntity row and
 * wires the refresh and date-picker listeners. All loads go through initdata, which sends the
 * shared strdate and enddate fields as the range. The model field is set in onAttach and must
 * exist before initdata runs. A row tap opens the message work detail screen for that row.
 */
package com.zalderio.snowbeer.app.fragment.sales.worksummary;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.db.entity.SummaryEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.WorkSummaryEvent;
import com.zalderio.snowbeer.app.fragment.message.details.MessageWorkDetailsFragment;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.utils.CommonUtil;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the user's work summaries with a date-range header. It reloads on pull-to-refresh or on a
 * range pick, and reloads again when a type-17 WorkSummaryEvent arrives.
 */
public class WorkSummaryHistoryListFragment extends BaseRefreshListFragment {


    /**
     * Created in onAttach and used by every initdata call, so no load can run before the fragment
     * is attached.
     */
    MessageModel mModel;

    /**
     * The argument bundle is empty; the fragment needs no inputs to start.
     */
    public static WorkSummaryHistoryListFragment newInstance() {
        Bundle bundle = new Bundle();
        WorkSummaryHistoryListFragment f = new WorkSummaryHistoryListFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new MessageModel(getBaseActivity());
    }

    /**
     * Set only from a type-17 event; the reload that follows still fetches the whole list from the
     * server.
     */
    SummaryEntity summaryEntity;
    @Subscribe
    public void onMessageEvent(WorkSummaryEvent event){
        // An event without a summaryEntity is ignored even when its type is 17.
        if(event == null || event.summaryEntity ==null) return;
        // Only type 17 events trigger a reload. The adapter holds MessagedownEntity rows, so the
        // list is fetched again instead of inserting the SummaryEntity directly.
        if(event.type == 17){
             summaryEntity  = event.summaryEntity;
            initdata();
        }
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.history_work_summary);
        initView();
    }
    /**
     * tvWorkDay is the header's date-range label; the picker writes the chosen range into it and
     * refresh clears it.
     */
    TextView tvTitle;TextView tvWorkDay;
    /**
     * Both bounds start empty and are sent to the server as they are until a range is picked;
     * refresh resets them to empty.
     */
    String strdate = "";
    String enddate = "";
    private void initView() {
         // Inflated without a parent because the adapter attaches it as a header view below.
         View head = LayoutInflater.from(getActivity()).inflate(R.layout.layout_day_right,null);
                  tvTitle= head.findViewById(R.id.tvTitle);
                  tvWorkDay= head.findViewById(R.id.layout_day_tvWorkDay);
                  String currentDate =TimeUtil.getCurrentYear()+getString(R.string.YEAR)
                        +TimeUtil.getCurrentMonth()+getString(R.string.MONTH);
                tvTitle.setText("已显示最近30天的历史记录");
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
         // Kept so the row click listener can reach getBaseActivity() on this fragment.
         WorkSummaryHistoryListFragment fragment = WorkSummaryHistoryListFragment.this;

        // The day line joins the MM-DD form of zcreateat, the crtim value and the weekday derived
        // from zcreateat, separated by spaces.
        mAdapter = new CommonAdapter<MessagedownEntity>(R.layout.item_history_summary_layout, (helper, item) -> {
            String week = TimeUtil.getWeekByDateStr(item.getZcreateat());
            helper.setText(R.id.item_history_summary_tvDay,  TimeUtil.getMMDD(item.getZcreateat())+" "+
                    item.getCrtim()+" "+week);
            helper.setText(R.id.item_history_summary_tvNew, item.getZtext());
            helper.setText(R.id.tvVistNum, item.getCount());
            helper.setText(R.id.tvAllMin, item.getTotal_time());
            helper.setText(R.id.tvAvarrageMin, item.getAverg_time());

            // The layout position counts the header view added below, so it is the row's place in
            // the RecyclerView, not its index in the data list.
            helper.itemView.setOnClickListener( v -> {
                IntentBuilder.Builder()
                        .putExtra("KEY_VALUE", item)
                        .putExtra("index",helper.getLayoutPosition())
                        .startParentActivity(fragment.getBaseActivity(), MessageWorkDetailsFragment.class);
            });
        });

        mAdapter.addHeaderView(head);

        mRecyclerView.setAdapter(mAdapter);

        // Sets the no-message empty view before the first load, so an empty result shows that
        // view.
        setEmptyNomsg(mAdapter);
        initdata();
        // Pull-to-refresh clears both bounds and the label before reloading, so the refreshed list
        // is fetched without a chosen range.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            strdate = "";
            enddate = "";
            if(tvWorkDay!=null){
                tvWorkDay.setText("");
            }

            initdata();
        });
        /**
         * 日期选择
         */
        tvWorkDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens only when TimeUtil.isFastClick() returns true.
                if(TimeUtil.isFastClick()){
                    DateUtils.getTimePickerDayChoose(getActivity(), tvWorkDay,18, new DateUtils.TimePickerviewCallBack() {
                        @Override
                        public void submit(String text) {
                            // The picker returns a range as "A至B", which gives strdate "A" and
                            // enddate "B". With "A至" the split drops the trailing empty part, so
                            // enddate keeps its previous value. Text without "至" causes no reload.
                            if(!TextUtils.isEmpty(text)&& text.contains("至")){
                                String[] days =   text.split("至");
                                strdate = days[0];
                                if (days.length>1) enddate = days[1];
                                initdata();
                            }
                        }
                    });
                }
            }
        });
    }

    private void initdata() {
        // When there is no network, the no-network empty view is set, but the request below is
        // still sent.
        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            setEmptyNoIntent(mAdapter);
        }
        mModel.getWorkSummanyHistoryList(Global.getAppuser(),strdate,enddate,
                new JsonCallback<ResponseJson<List<MessagedownEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<MessagedownEntity>>> response) {
                        // A null response or body leaves the current list as it is.
                        if (response != null && response.body() != null) {
                            List<MessagedownEntity> messagedownEntity = response.body().data;
                            mAdapter.setNewData(messagedownEntity);
                        }
                    }
                    @Override
                    public void onStart(Request<ResponseJson<List<MessagedownEntity>>, ? extends Request> request) {
                        // The spinner is shown when the request starts and hidden in onFinish,
                        // which runs after success or failure.
                        mSwipeRefreshLayout.setRefreshing(true);
                    }
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }


}

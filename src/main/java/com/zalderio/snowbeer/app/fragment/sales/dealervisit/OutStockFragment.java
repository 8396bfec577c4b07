/*
 * Shows a dealer's shipment records for one month: a calendar marks the days that have records,
 * and the list below shows the product lines and amounts of one chosen day. Loading starts lazily
 * with the current month and runs again on each MonthEvent. Each response is split into per-day
 * calendar entries plus the lines for today. Tapping a calendar day refilters the last response
 * without a new request. The list data, its header row and the calendar entries are shared state,
 * rebuilt by getData and by the day handler.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.holder.CalendarHolder;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.SunriseAmount;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.MonthEvent;
import com.zalderio.snowbeer.app.model.DealerVisitModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 出货
 */
public class OutStockFragment extends BaseListFragment<DealerVisitModel> {


    /**
     * Set in loadDatabyLazy; getData reads its partner number, so no request can be made before
     * lazy loading has run.
     */
    DistributorsEntity mDistributorsEntity;
    /**
     * The last response for the month; the calendar day handler filters it without fetching again.
     */
    List<SunriseAmount> sunriseAmounts = new ArrayList<>();
    CalendarHolder mCalendarHolder;
    /**
     * Lines shown in the list; they are cleared before each refill and handed to the adapter as
     * its data.
     */
    List<SunriseAmount.RecBean> recBeans = new ArrayList<>();
    /**
     * Per-day summaries handed to the calendar holder, one per returned day.
     */
    List<DeliveryDataEntity> mEntities = new ArrayList<>();
    /**
     * Column header row, added above the list only while recBeans has lines.
     */
    View view;

    public static OutStockFragment newInstance(Bundle extras) {
        OutStockFragment fragment = new OutStockFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new DealerVisitModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void loadDatabyLazy() {
        super.loadDatabyLazy();
        mDistributorsEntity = getArguments().getParcelable("KEY_DEALER");
        //加载当前月份数据
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        String date = TimeUtils.getNowString(format);
        getData(date);
    }

    @Subscribe
    public void onMessageEvent(MonthEvent event) {
        if (event != null) {
            // Empties the list at once so the previous month's lines are not shown while the new
            // month loads.
            mAdapter.setNewData(Lists.newArrayList());
            recBeans.clear();
            //加载选择月份数据
            String date = TimeUtil.format(event.mDate.getTime(), "yyyyMM");
            getData(date);
        }
    }

    //获取当日出量
    private void getData(String date) {
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("dtcd", mDistributorsEntity.getPartner());
        map.put("date", date);
        mModel.getfindDateRec(map, new JsonCallback<ResponseJson<List<SunriseAmount>>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<List<SunriseAmount>>> response) {
                if (response != null && response.body() != null) {
                    sunriseAmounts = response.body().data;
                    if (Lists.isNotEmpty(sunriseAmounts)) {
                        for (SunriseAmount sunriseAmount : sunriseAmounts) {
                            // Today in yyyyMMdd form; only the lines of a day equal to it go into
                            // the list, so the first load shows today's shipments.
                            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                            String date = TimeUtils.getNowString(format);
                            if (TextUtils.equals(date, sunriseAmount.getDocdate())) {
                                recBeans.addAll(sunriseAmount.getRec());
                            }
                            DeliveryDataEntity deliveryDataEntity = new DeliveryDataEntity();
                            deliveryDataEntity.setTime(sunriseAmount.getDocdate());
                            deliveryDataEntity.setProductnm(sunriseAmount.getDateproduct());
                            // The calendar entry's count is the number of lines that day; for
                            // example, a day with three product lines gets 3.
                            deliveryDataEntity.setSizeNum(sunriseAmount.getRec().size());
                            mEntities.add(deliveryDataEntity);
                        }

                    }
                    // Called even when the response held no days, passing whatever mEntities
                    // currently holds.
                    mCalendarHolder.setRenwu(mEntities);
                    if (Lists.isNotEmpty(recBeans)) {
                        if (Lists.isNotEmpty(recBeans)) {
                            // Removing first keeps the single header view from being added twice
                            // on repeated loads.
                            mAdapter.removeAllHeaderView();
                            mAdapter.addHeaderView(view);
                        }
                    } else {
                        mAdapter.removeAllHeaderView();
                    }
                    mAdapter.setNewData(recBeans);
                }
            }
        });
    }

    private void initView() {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_ontstore_title, null);
        // Day handler: rebuilds the list from sunriseAmounts for the tapped day of the calendar's
        // current year and month.
        mCalendarHolder = CalendarHolder.createView(mLinearLayout, 0, day -> {
            recBeans.clear();
            //根据选择的年月日筛选出量
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, mCalendarHolder.getCalendar().getCurrentYear());
            // getCurrentMonth is 1-based while Calendar.MONTH is 0-based, so month 3 becomes value
            // 2.
            calendar.set(Calendar.MONTH, mCalendarHolder.getCalendar().getCurrentMonth() - 1);
            calendar.set(Calendar.DAY_OF_MONTH, day);

            String pickDate = TimeUtil.format(calendar.getTimeInMillis(), "yyyyMMdd");
            for (SunriseAmount sunriseAmount : sunriseAmounts) {
                if (TextUtils.equals(pickDate, sunriseAmount.getDocdate())) {
                    recBeans.addAll(sunriseAmount.getRec());
                }
            }

            if (Lists.isNotEmpty(recBeans)) {
                mAdapter.removeAllHeaderView();
                mAdapter.addHeaderView(view);
            }else{
                mAdapter.removeAllHeaderView();
            }
            mAdapter.setNewData(recBeans);
        });

        mAdapter = new CommonAdapter<SunriseAmount.RecBean>(R.layout.item_sunrise_volume, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getProductnm());
            // An empty amount is parsed as 0; intValue drops the fraction, so an amount of 12.7 is
            // shown as 12.
            BigDecimal b = new BigDecimal(!TextUtils.isEmpty(item.getProductamount()) ? item.getProductamount() : "0");
            String products = TextUtils.isEmpty(item.getProductamount()) ? "0" : b.intValue() + "";
            helper.setText(R.id.tv_date, products + "");
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter);
        // One-pixel divider between rows, also drawn after the last row.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(UIUtils.getColor(R.color.color_DBDBDB))
                .showLastDivider()
                .build());
    }


}

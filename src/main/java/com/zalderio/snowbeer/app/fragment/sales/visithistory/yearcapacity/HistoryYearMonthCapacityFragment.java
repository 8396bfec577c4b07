/*
 * Shows a three-row menu for a past visit: yearly capacity, monthly capacity and monthly sales.
 * Each row opens another screen with the data that screen needs. onViewCreated reads the visit and
 * terminal from the intent and stops if either is missing. Otherwise initData loads the capacity
 * data and initView builds the rows. For a visit whose type is not today, the data comes from the
 * downloaded DataBean for the terminal's partner and that type. For today, it is parsed from the
 * JSON saved on the completed visit.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory.yearcapacity;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史拜访的年度月度容量：年度容量、月度容量、月度销量三项，数据取自下载的历史拜访或当天完成的拜访
 */
public class HistoryYearMonthCapacityFragment extends BaseConfigFragment {

    private HistoryVisitEntity mHistoryVisitEntity;
    private TerminalEntity mTerminalEntity;
    /**
     * Starts as an empty object and is replaced only by a first yearly entry, so the click
     * handlers never pass null.
     */
    private YearCapacityEntity mYearCapacityEntity = new YearCapacityEntity();
    /**
     * Filled once by initData. The same list goes to both the yearly capacity screen and the
     * monthly sales screen.
     */
    private ArrayList<MonthCapacityEntity> mMonthCapacityEntities = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_year_month_rl);
        mHistoryVisitEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        // With either extra absent, no rows are added, which leaves the layout empty.
        if (mHistoryVisitEntity == null || mTerminalEntity == null) {
            return;
        }
        initData();
        initView();
    }

    private void initData() {
        List<YearCapacityEntity> years = null;
        List<MonthCapacityEntity> months = null;
        // Past visit types read the stored download. HistoryType.today reads the record of a visit
        // completed on the current day.
        if (mHistoryVisitEntity.getType() != HistoryType.today) {
            DataBean dataBean = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(), mHistoryVisitEntity.getType());
            if (dataBean != null) {
                years = dataBean.getYearCapacity();
                months = dataBean.getMonthCapacity();
            }
        } else {
            // The completed visit is matched by the terminal's partner and the visit's time, so a
            // visit with a different time yields null and leaves both lists null.
            CompletedVisitEntity visitEntity = CompletedVisitHelper.getInstance().queryVisitHistory(mTerminalEntity.getPartner(), mHistoryVisitEntity.getTimeMillions());
            if (visitEntity != null) {
                // The yearly value is stored as one JSON object. Wrapping it in a list lets both
                // branches share the first-item check below, and a null parse result leaves years
                // null.
                YearCapacityEntity year = GsonUtil.fromJson(visitEntity.getYearCapacity(), YearCapacityEntity.class);
                years = year == null ? null : Lists.newArrayList(year);
                // The TypeToken keeps the generic element type, so Gson builds MonthCapacityEntity
                // items for the list.
                months = GsonUtil.fromJson(visitEntity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>() {
                }.getType());
            }
        }
        if (Lists.isNotEmpty(years)) {
            mYearCapacityEntity = years.get(0);
        }
        if (Lists.isNotEmpty(months)) {
            mMonthCapacityEntities.addAll(months);
        }
    }

    private void initView() {
        // The yearly row passes the terminal, the fixed code "13", the year entity and the month
        // list. The cast picks the Parcelable overload of putExtra.
        TextViewHolder.createView(mLinearLayout, R.string.YearMonthCapacityFragment_tv_year_capacity, View.VISIBLE,
                v -> IntentBuilder.Builder()
                        .putExtra("KEY_PARAM", mTerminalEntity)
                        .putExtra("KEY_PARAM1", "13")
                        .putExtra("KEY_PARAM2", (Parcelable) mYearCapacityEntity)
                        .putExtra("KEY_PARAM3", mMonthCapacityEntities)
                        .startParentActivity(getActivity(), HistoryMonthlyCapacityFragment.class));
        // The monthly capacity row needs the year entity and the visit entity, but not the
        // terminal.
        TextViewHolder.createView(mLinearLayout, R.string.YearMonthCapacityFragment_tv_monthly_capacity, View.VISIBLE,
                v -> IntentBuilder.Builder()
                        .putExtra("KEY_PARAM", (Parcelable) mYearCapacityEntity)
                        .putExtra("KEY_PARAM1", mHistoryVisitEntity)
                        .startParentActivity(getActivity(), HistoryMonthCapacityFragment.class));
        // The monthly sales row puts the month list into a Bundle as a Serializable. The target
        // screen therefore receives a Bundle under KEY_PARAM, not the list itself.
        TextViewHolder.createView(mLinearLayout, R.string.YearMonthCapacityFragment_tv_month_sales, View.VISIBLE, v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("KEY_PARAM", mMonthCapacityEntities);
            IntentBuilder.Builder().putExtra("KEY_PARAM", bundle)
                    .startParentActivity(getActivity(), HistoryMonthSalesFragment.class);
        });
    }
}

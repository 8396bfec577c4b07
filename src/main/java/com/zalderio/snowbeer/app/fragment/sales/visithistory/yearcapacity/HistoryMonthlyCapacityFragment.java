/*
 * Shows capacity for one month, or for the whole year, for a terminal. The screen has a total row
 * followed by one editable row per product record for that month. initData reads four intent
 * extras: the terminal, the month key ("1" to "12", or "13" for the year), the YearCapacityEntity
 * with per-month totals, and the full list of product records. It keeps only the records whose
 * month matches. onViewCreated runs initData before choosing the title and building rows, because
 * both depend on month and on the filtered capacityEntities.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory.yearcapacity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.InputTextWithEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class HistoryMonthlyCapacityFragment extends BaseConfigFragment {
    private InputViewHolder mTotalHolder;
    /**
     * Month key as a string: "1" to "12" select a month, and "13" selects the yearly total in the
     * title, the total row label and getCurrentNum.
     */
    private String month;
    private TerminalEntity entity;
    private YearCapacityEntity yearCapacityEntity;
    private List<MonthCapacityEntity> capacityEntities = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        if (TextUtils.equals(month, "13")) {
            setTitle(getString(R.string.YearMonthCapacityFragment_tv_year_capacity) + "(箱)");
        } else {
            setTitle(getString(R.string.YearMonthCapacityFragment_tv_monthly_capacity) + "(箱)");
        }

        initView();
    }

    private void initData() {
        entity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        month = getBaseActivity().getIntent().getStringExtra("KEY_PARAM1");
        yearCapacityEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM2");
        // The serializable extra is cast to List<MonthCapacityEntity> without a type check.
        List<MonthCapacityEntity> monthCapacityEntities = (List<MonthCapacityEntity>) getBaseActivity().getIntent().getSerializableExtra("KEY_PARAM3");
        if (Lists.isNotEmpty(monthCapacityEntities)) {
            for (MonthCapacityEntity capacityEntity : monthCapacityEntities) {
                // A record is kept when TimeUtil.getDay of its zzyrlxl equals month. For example,
                // with month "3" only records whose value gives "3" are shown, and with "13" only
                // records whose value gives "13".
                if (TextUtils.equals(TimeUtil.getDay(capacityEntity.getZzyrlxl()), month)) {
                    capacityEntities.add(capacityEntity);
                }
            }
        }
    }

    private void initView() {
        setList(capacityEntities);
    }

    private void setList(List<MonthCapacityEntity> capacityEntities) {
        // Clearing the layout first means a repeated setList call replaces the rows instead of
        // appending a second set.
        mLinearLayout.removeAllViews();
        if (TextUtils.equals(month, "13")) {
            mTotalHolder = InputViewHolder.createView(mLinearLayout, R.string.YearMonthCapacityFragment_tv_year_capacity, getCurrentNum(), false);
        } else {
            mTotalHolder = InputViewHolder.createView(mLinearLayout, R.string.YearMonthCapacityFragment_tv_month_capacity, getCurrentNum(), false);
        }
        for (MonthCapacityEntity entity : capacityEntities) {
            // Each editable row's callback writes the new text back into its MonthCapacityEntity
            // through setZzcprl, so edits change the objects held in capacityEntities.
            InputTextWithEditViewHolder.createInputTextWithEditViewHolder(mLinearLayout, entity.getZzproductTxt(), entity.getZzcprl(), str -> {
                entity.setZzcprl(str);
            });
        }
    }

    /**
     * Maps the month key to the matching YearCapacityEntity getter: "12" reads getZzfld0000vl,
     * "13" reads getZzsnnrlZnrl, and any other key returns "". month must not be null here,
     * because a switch on a null String throws NullPointerException.
     */
    private String getCurrentNum() {
        switch (month) {
            case "1":
                return yearCapacityEntity.getZzsnnrl1yrl();
            case "2":
                return yearCapacityEntity.getZzsnnrl2yrl();
            case "3":
                return yearCapacityEntity.getZzsnnrl3yrl();
            case "4":
                return yearCapacityEntity.getZzsnnrl4yrl();
            case "5":
                return yearCapacityEntity.getZzsnnrl5yrl();
            case "6":
                return yearCapacityEntity.getZzsnnrl6yrl();
            case "7":
                return yearCapacityEntity.getZzsnnrl7yrl();
            case "8":
                return yearCapacityEntity.getZzsnnrl8yrl();
            case "9":
                return yearCapacityEntity.getZzsnnrl9yrl();
            case "10":
                return yearCapacityEntity.getZzsnnrl10yrl();
            case "11":
                return yearCapacityEntity.getZzsnnrl11yrl();
            case "12":
                return yearCapacityEntity.getZzfld0000vl();
            case "13":
                return yearCapacityEntity.getZzsnnrlZnrl();
        }
        return "";
    }
}

/*
 * Shows a big-store year plan from a BigStoreApplyBean as read-only fields. newInstance puts the
 * bean into the arguments, and onCreateView binds the views and calls initView, which reads the
 * bean back. initView hides the other sections of the shared layout. It then fills ll_rb2 with
 * category headers, disabled text rows and a twelve-month grid whose total is summed in monthView.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.bean.BigStoreApplyBean;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 大店申请 - 年度计划（只读）
 */
public class BigStoreYearPlanFragment extends BaseFragment {

    @BindView(R.id.frameLayout6)
    FrameLayout frameLayout6;

    @BindView(R.id.ll_rb1)
    LinearLayout ll_rb1;

    @BindView(R.id.ll_rb2)
    LinearLayout ll_rb2;

    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.tv_change)
    TextView tvChange;

    /**
     * Ids of the twelve month fields in calendar order. monthView pairs index i with the sales
     * target of month i + 1, so this list must be as long as its targets array.
     */
    private List<Integer> ets = Arrays.asList(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5,
            R.id.et6, R.id.et7, R.id.et8, R.id.et9, R.id.et10, R.id.et11, R.id.et12);

    public static BigStoreYearPlanFragment newInstance(BigStoreApplyBean bigStoreApplyBean) {
        Bundle bundle = new Bundle();
        BigStoreYearPlanFragment fragment = new BigStoreYearPlanFragment();
        // The key must match the one initView reads back.
        bundle.putParcelable("KEY_TERMINAL", bigStoreApplyBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.big_store_detils, container, false);
        // Binding must happen before initView, which uses the bound fields; the returned unbinder
        // is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Hides the change link, the frame, the radio group and the first section, so only ll_rb2
        // is visible.
        tvChange.setVisibility(View.GONE);
        frameLayout6.setVisibility(View.GONE);
        rg.setVisibility(View.GONE);
        ll_rb1.setVisibility(View.GONE);
        ll_rb2.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();
        // Each missing piece returns early, leaving ll_rb2 visible but empty.
        if (bundle == null) return;
        BigStoreApplyBean bigStoreApplyBean = bundle.getParcelable("KEY_TERMINAL");
        if (bigStoreApplyBean == null) return;
        BigStoreApplyBean.EsLargeShopPlanBean plan = bigStoreApplyBean.getEs_large_shop_plan();
        if (plan == null) return;

        AttributeCategoryViewHolder.createView(ll_rb2, getString(R.string.hzzt_target));
        // An empty status shows as an empty string without a lookup; otherwise the code is
        // translated through BaseDataBeanHelper under the ZZFLD00005V key.
        createText(R.string.jhhzzt, TextUtils.isEmpty(plan.getZzplancoopsta()) ? ""
                : BaseDataBeanHelper.getInstance().queryDescription("ZZFLD00005V", plan.getZzplancoopsta()));
        createText(R.string.jhwc_time, plan.getCooperate_time());

        AttributeCategoryViewHolder.createView(ll_rb2, getString(R.string.product_zh_target));
        createText(R.string.plan_fg_product, plan.getPlan_cover());
        createText(R.string.jhwc_time, plan.getCover_time());

        AttributeCategoryViewHolder.createView(ll_rb2, getString(R.string.year_month_xl_mb));
        ll_rb2.addView(monthView(plan));

        AttributeCategoryViewHolder.createView(ll_rb2, getString(R.string.zgdjbw));
        createText(R.string.oldyear_bw_xl, plan.getLast_year_bud());
        createText(R.string.bd_plan_change_bw, plan.getDisplaces_bud());
        createText(R.string.jhwc_time, plan.getComplete_time());
    }

    /**
     * Adds one labelled, non-editable row to ll_rb2, with input limited to 20 characters.
     */
    private void createText(int name, String text) {
        SpannableStringBuilder title = new SpanUtils().append(getString(name)).create();
        InputEditViewHolder holder = InputEditViewHolder.createView(ll_rb2, title, text, false, 3);
        holder.setFilterLength(20);
        holder.setIsEdit(false, 1);
    }

    private View monthView(BigStoreApplyBean.EsLargeShopPlanBean plan) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.big_store_year_month_xl, null);
        TextView tv_all = view.findViewById(R.id.tv_all);
        view.findViewById(R.id.view).setVisibility(View.VISIBLE);
        String[] targets = {plan.getSales_target01(), plan.getSales_target02(), plan.getSales_target03(),
                plan.getSales_target04(), plan.getSales_target05(), plan.getSales_target06(),
                plan.getSales_target07(), plan.getSales_target08(), plan.getSales_target09(),
                plan.getSales_target10(), plan.getSales_target11(), plan.getSales_target12()};
        // Compared with i + 1 below, so the field for the current month gets the highlight
        // background; a value of 1 highlights et1.
        int currentMonth = TimeUtil.getCurrentMonth();
        double numAll = 0;
        for (int i = 0; i < ets.size(); i++) {
            EditText editText = view.findViewById(ets.get(i));
            editText.setEnabled(false);
            editText.setFocusable(false);
            if (currentMonth == i + 1) {
                editText.setBackgroundResource(R.drawable.bg_round_ed5a4a_white);
            }
            editText.setText(targets[i]);
            // Empty or null targets count as zero. For example, targets 100, empty and 50.5 with
            // the rest empty give numAll 150.5. Text that Double.valueOf cannot parse throws
            // NumberFormatException.
            numAll += Double.valueOf(TextUtils.isEmpty(targets[i]) ? "0" : targets[i]);
        }
        // String.valueOf on a double prints a decimal part, so an all-empty year shows 0.0 and a
        // total of 200 shows 200.0.
        tv_all.setText(String.valueOf(numAll));
        return view;
    }
}

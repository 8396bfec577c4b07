/*
 * Shows one large shop's plan for the current month as a form that cannot be edited, built from a
 * BigStoreApplyBean passed in through the fragment arguments. newInstance stores the bean, and
 * onCreateView binds the views and calls initView. initView hides the other sections, reads the
 * bean and the current month, then calls initLLRb3. initLLRb3 fills ll_rb3 with that month's sales
 * target, the marketing entries and the plan note. When a local terminal record matches the plan's
 * partner, it passes the terminal's saved values and the plan's values to isChange.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.bean.BigStoreApplyBean;
import com.zalderio.snowbeer.app.entity.bean.PlanMarketEnetity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.britevel.cre.frame.utils.Lists;

public class BigStoreMonthPlanFragment extends BaseFragment {

    @BindView(R.id.rb1)
    RadioButton rb1;

    @BindView(R.id.rb2)
    RadioButton rb2;

    @BindView(R.id.rb3)
    RadioButton rb3;

    @BindView(R.id.iv_qjwd)
    TextView ivQjwd;

    @BindView(R.id.iv_high)
    TextView ivHigh;

    @BindView(R.id.frameLayout6)
    FrameLayout frameLayout6;

    @BindView(R.id.ll_rb1)
    LinearLayout ll_rb1;

    @BindView(R.id.ll_rb2)
    LinearLayout ll_rb2;

    @BindView(R.id.ll_rb3)
    LinearLayout ll_rb3;

    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.tv_change)
    TextView tvChange;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.imvType)
    ImageView imvType;

    /**
     * Set in initView just before initLLRb3 runs, and read by both month switches. It stays 0 if
     * initView returns early.
     */
    private int currentMonth;

    BigStoreApplyBean bigStoreApplyBean;

    /**
     * Both holders are created in initLLRb3 and later handed to isChange, so they must exist
     * before onSetChangeLabelColorState runs.
     */
    private InputEditViewHolder cgjysHolder;
    private VerticalViewHolder mMarketHolder2;

    private BigStoreApplyBean.EsLargeShopPlanBean es_large_shop_plan;

    /**
     * Stores the bean as a Parcelable under "KEY_TERMINAL", the same key initView reads back.
     */
    public static BigStoreMonthPlanFragment newInstance(BigStoreApplyBean bigStoreApplyBean){
        Bundle bundle = new Bundle();
        BigStoreMonthPlanFragment fragment = new BigStoreMonthPlanFragment();
        bundle.putParcelable("KEY_TERMINAL", bigStoreApplyBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.big_store_detils, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Only the ll_rb3 section is shown. The change label, frame, radio group and first section
        // are hidden before any data is read, so they stay hidden even when data is missing.
        tvChange.setVisibility(View.GONE);
        frameLayout6.setVisibility(View.GONE);
        rg.setVisibility(View.GONE);
        ll_rb1.setVisibility(View.GONE);
        ll_rb3.setVisibility(View.VISIBLE);

        Bundle bundle = getArguments();
        // If the arguments, the bean or its plan is null, the method returns here and ll_rb3 stays
        // empty.
        if (bundle == null) return;
        bigStoreApplyBean = bundle.getParcelable("KEY_TERMINAL");
        if (bigStoreApplyBean ==  null) return;
        es_large_shop_plan = bigStoreApplyBean.getEs_large_shop_plan();

        if(es_large_shop_plan == null) return;
        currentMonth = TimeUtil.getCurrentMonth();

        initLLRb3();


    }

    /**
     * Adds rows to ll_rb3 in display order: a category header, the month's target input, a second
     * header, one row per marketing entry, then the note. The terminal comparison comes last
     * because it needs the holders created here.
     */
    private void initLLRb3() {
        AttributeCategoryViewHolder.createView(ll_rb3, getString(R.string.by_xl_target));

        String cgjysNum = "";
        // Chooses the target field for the current month. For example, month 3 reads
        // getSales_target03. A month outside 1 to 12 matches no case and leaves cgjysNum as the
        // empty string.
        switch (currentMonth){
            case 1:
                cgjysNum = es_large_shop_plan.getSales_target01();
                break;
            case 2:
                cgjysNum = es_large_shop_plan.getSales_target02();
                break;
            case 3:
                cgjysNum = es_large_shop_plan.getSales_target03();
                break;
            case 4:
                cgjysNum = es_large_shop_plan.getSales_target04();
                break;
            case 5:
                cgjysNum = es_large_shop_plan.getSales_target05();
                break;
            case 6:
                cgjysNum = es_large_shop_plan.getSales_target06();
                break;
            case 7:
                cgjysNum = es_large_shop_plan.getSales_target07();
                break;
            case 8:
                cgjysNum = es_large_shop_plan.getSales_target08();
                break;
            case 9:
                cgjysNum = es_large_shop_plan.getSales_target09();
                break;
            case 10:
                cgjysNum = es_large_shop_plan.getSales_target10();
                break;
            case 11:
                cgjysNum = es_large_shop_plan.getSales_target11();
                break;
            case 12:
                cgjysNum = es_large_shop_plan.getSales_target12();
                break;
        }
        SpannableStringBuilder spannableStringBuilder = getName(R.string.cgjys);
        cgjysHolder = InputEditViewHolder.createView(ll_rb3, spannableStringBuilder, cgjysNum, false, 3);
        cgjysHolder.setFilterLength(20);
        // setFilterLength caps input at 20 characters, but setIsEdit(false, 0) is called right
        // after it.
        cgjysHolder.setIsEdit(false, 0);

        AttributeCategoryViewHolder.createView(ll_rb3, getString(R.string.plan_kz_activer));

        // Adds one row per marketing entry in list order. A null or empty list adds no rows, and
        // the header above still shows.
        if(Lists.isNotEmpty(es_large_shop_plan.getPlan_marketing())){
            for(PlanMarketEnetity planMarketEnetity : es_large_shop_plan.getPlan_marketing()){
                ll_rb3.addView(ChooseView(planMarketEnetity));
            }
        }

        mMarketHolder2 = VerticalViewHolder.createViewH2(ll_rb3, R.string.IntoStoreFragment_tv_remark, es_large_shop_plan.getPlan_note(), false);
        // The note field is capped at 128 characters.
        mMarketHolder2.setFilterLength(128);

        // Looks up the local terminal by the plan's partner id. The comparison runs only when a
        // record is found.
        TerminalEntity mTerminal = TerminalHelper.getInstance().queryById(es_large_shop_plan.getPartner());

        if(mTerminal != null){
            onSetChangeLabelColorState(mTerminal, es_large_shop_plan, cgjysNum);
        }
    }

     /**
      * Builds one row showing the entry's description. The checkbox is disabled and hidden, so the
      * row shows text only.
      */
     private View ChooseView(PlanMarketEnetity planMarketEnetity) {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_text_box2, null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
        tv_title.setText(planMarketEnetity.getDescription());
        cb.setEnabled( false);
        cb.setVisibility(View.GONE);
        return view;
    }

    /**
     * Reads the terminal's target for the same month used in initLLRb3. It then passes the old and
     * new pairs for the target and for the note to isChange.
     */
    private void onSetChangeLabelColorState(TerminalEntity mTerminal, BigStoreApplyBean.EsLargeShopPlanBean es_large_shop_plan, String cgjysNum) {
        String oldNum = "";
        String newNum = "";
        // This is the same month mapping as in initLLRb3. A month outside 1 to 12 leaves oldNum as
        // the empty string.
        switch (currentMonth){
            case 1:
                oldNum = mTerminal.getSales_target01();
                break;
            case 2:
                oldNum = mTerminal.getSales_target02();
                break;
            case 3:
                oldNum = mTerminal.getSales_target03();
                break;
            case 4:
                oldNum = mTerminal.getSales_target04();
                break;
            case 5:
                oldNum = mTerminal.getSales_target05();
                break;
            case 6:
                oldNum = mTerminal.getSales_target06();
                break;
            case 7:
                oldNum = mTerminal.getSales_target07();
                break;
            case 8:
                oldNum = mTerminal.getSales_target08();
                break;
            case 9:
                oldNum = mTerminal.getSales_target09();
                break;
            case 10:
                oldNum = mTerminal.getSales_target10();
                break;
            case 11:
                oldNum = mTerminal.getSales_target11();
                break;
            case 12:
                oldNum = mTerminal.getSales_target12();
                break;
        }

        newNum = cgjysNum;
        isChange(cgjysHolder, oldNum, newNum);
        isChange(mMarketHolder2, mTerminal.getPlan_note(), es_large_shop_plan.getPlan_note());
    }

    /**
     * Wraps the string resource in a SpannableStringBuilder through SpanUtils without adding any
     * styling, because the input holder takes a spannable label.
     */
    public SpannableStringBuilder getName(int id){
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(id));
        SpannableStringBuilder spannableStringBuilder = spanUtils.create();
        return spannableStringBuilder;
    }
}

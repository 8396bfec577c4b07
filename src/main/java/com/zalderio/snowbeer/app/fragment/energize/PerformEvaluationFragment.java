/*
 * Shows a read-only summary of how an energize application was carried out, from data passed in
 * when the fragment is created. newInstance attaches a Bundle that holds a Parcelable
 * EnergizeApplySubmitBean under "KEY_INFO" and an int under "SORT_POTION". onCreateView inflates
 * the layout and binds the views, then onViewCreated reads both arguments and calls initView.
 * initView fills the header text views from es_head and adds one inflated row per product to
 * ll_addproduct.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean;
import com.zalderio.snowbeer.app.entity.bean.EnergizeApplySubmitBean;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * 履行评估
 */

public class PerformEvaluationFragment extends BaseFragment {
    /**
     * Root view inflated in onCreateView; the loop in initView declares a local with the same name
     * for each product row.
     */
    View view;

    @BindView(R.id.tv_zx_type)
    TextView tv_zx_type;
    @BindView(R.id.tv_sw_money)
    TextView tv_sw_money;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_content)
    TextView tv_content;

    /**
     * initView appends product rows here without removing any views already present.
     */
    @BindView(R.id.ll_addproduct)      //添加新增产品
    LinearLayout ll_addproduct;

    EnergizeApplySubmitBean energizeApplySubmitBean;


    /**
     * The bundle should carry "KEY_INFO", because initView shows nothing when that bean is
     * missing.
     */
    public static PerformEvaluationFragment newInstance(Bundle bundle) {
        PerformEvaluationFragment fragment = new PerformEvaluationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the "SORT_POTION" argument, and is 0 when that key is absent.
     */
    int form_in = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.perform_evaluation, container, false);
        // Binding has to happen here, before onViewCreated runs initView, so the @BindView fields
        // are set when it writes to them.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on the arguments that newInstance set.
        energizeApplySubmitBean = getArguments().getParcelable("KEY_INFO");
        form_in = getArguments().getInt("SORT_POTION", 0);
        initView();
    }

    private void initView() {
        // With no bean, every view keeps its layout defaults.
        if (energizeApplySubmitBean == null) return;
        if (energizeApplySubmitBean.getEs_head() != null) {

            EnergizeApplySubmitBean.EsHeadBean es_head = energizeApplySubmitBean.getEs_head();
            // Only the exact value "X" means the application ran as expected. TextUtils.equals
            // treats null or any other value as not expected.
            if (TextUtils.equals(es_head.getIsexpected(), "X")) {
                tv_zx_type.setText("按预期执行");
            } else {
                tv_zx_type.setText("未按预期执行");
            }
            tv_content.setText(es_head.getZexecution());   //具体执行内容

            tv_sw_money.setText("投入实物总金额（元）：" + es_head.getZtotalprodact());    //实物
            tv_money.setText("投入现金（元）：" + es_head.getZcashact());
            tv_remark.setText(es_head.getZcashactnote());
        }

        // Rows are built only when the product list has entries, one row per product in list
        // order.
        if (Lists.isNotEmpty(energizeApplySubmitBean.getEt_product_putact())) {
            List<EnergizeAddproductBean.EtProductBean> mSubmitBean = energizeApplySubmitBean.getEt_product_putact();
            for (EnergizeAddproductBean.EtProductBean list : mSubmitBean) {
                // Each row is inflated with no parent, then filled and added to ll_addproduct at
                // the end of the loop.
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.perform_evaluation_item, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_num = view.findViewById(R.id.tv_num);
                TextView tv_money = view.findViewById(R.id.tv_money);
                tv_name.setText(list.getProduct_text());
                tv_num.setText(list.getZquantity());
                tv_money.setText(list.getZamount());
                ll_addproduct.addView(view);
            }
        }
    }

}

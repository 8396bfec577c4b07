/*
 * Shows a promotion policy's details as a column of labelled rows with a description text, plus
 * two buttons that open RelationDealerFragment and ExecuteTerminalFragment. onCreateView inflates
 * the layout and binds the annotated fields through ButterKnife, keeping the unbinder in
 * mUnbinder. onViewCreated then sets the title, wires the buttons and calls initView to append the
 * rows, so the layout must be bound before initView runs.
 */
package com.zalderio.snowbeer.app.fragment.sales.promotionexec;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.model.VisitItemModel;

/**
 * 促销政策 - 明细
 */
public class SalesPolicyDetailFragment extends BaseFragment<VisitItemModel> {

    @BindView(R.id.btn_relation_terminal)
    Button btnRelationTerminal;
    @BindView(R.id.btn_policy_relation_dealer)
    Button btnPolicyRelationDealer;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv_policy_describe)
    TextView tvPolicyDescribe;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_policy_detail_layout, container, false);
        // Binding fills the four @BindView fields through SalesPolicyDetailFragment_ViewBinding,
        // which throws if any of those ids is missing from the layout.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.text_sale_policy_detail);

        // These look up the same ids ButterKnife already bound; tvPolicyDescribe is set only by
        // the binding.
        layout = (LinearLayout) findViewById(R.id.layout);
        btnRelationTerminal = (Button) findViewById(R.id.btn_relation_terminal);
        btnPolicyRelationDealer = (Button) findViewById(R.id.btn_policy_relation_dealer);


        btnPolicyRelationDealer.setOnClickListener(v -> {
            startActivity(RelationDealerFragment.class);
        });
        btnRelationTerminal.setOnClickListener(v -> {

            startActivity(ExecuteTerminalFragment.class);
        });

        initView();
    }

    /**
     * Appends twelve rows to layout, each with a label string and a null value, so the order of
     * these calls is the order on screen.
     */
    public void initView() {
        TextViewHolder.createView(layout, R.string.text_policy_id, null);
        TextViewHolder.createView(layout, R.string.text_promotion_mode, null);
        TextViewHolder.createView(layout, R.string.text_range_of_activity, null);
        TextViewHolder.createView(layout, R.string.text_policy_object, null);
        TextViewHolder.createView(layout, R.string.text_policy_type, null);
        TextViewHolder.createView(layout, R.string.text_execute_begin_time, null);
        TextViewHolder.createView(layout, R.string.text_execute_end_time, null);
        TextViewHolder.createView(layout, R.string.text_radix_product_name, null);
        TextViewHolder.createView(layout, R.string.text_radix_product_number, null);
        TextViewHolder.createView(layout, R.string.text_gift_product_name, null);
        TextViewHolder.createView(layout, R.string.text_gift_unit, null);
        TextViewHolder.createView(layout, R.string.text_execute_mode, null);
        // Uses the view bound in onCreateView and leaves the description empty.
        tvPolicyDescribe.setText("");


    }
}

/*
 * Shows one cost detail entry as a dialog: its name and three quantities at the top, then its
 * record list with a date and the dealer and terminal quantities for each record. The constructor
 * only stores the bean; onCreate sets the layout and then initView reads the bean into the views.
 * The bean therefore has to be non-null by the time the dialog is shown.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.MoneySureDetilsBean2;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.MaxHeightRecyclerView;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

public class MoneySureDetilsDialog extends Dialog {

    /**
     * Read only in initView, once, during onCreate.
     */
    MoneySureDetilsBean2.CostDetailListBean costDetailListBean;

    public MoneySureDetilsDialog(Context context, MoneySureDetilsBean2.CostDetailListBean costDetailListBean) {
        super(context);
        this.costDetailListBean = costDetailListBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, since its findViewById calls need this layout.
        setContentView(R.layout.money_sure_detils_dialog);
        initView();
        initData();
    }

    private void initData() {
    }

    private void initView() {
        ImageView iv_close = findViewById(R.id.iv_close);
        // The close icon dismisses the dialog.
        iv_close.setOnClickListener(v -> {
            this.dismiss();
        });
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_num1 = findViewById(R.id.tv_num1);
        TextView tv_num2 = findViewById(R.id.tv_num2);
        TextView tv_num3 = findViewById(R.id.tv_num3);
        tv_name.setText(costDetailListBean.getLiquorName());
        // String concatenation turns the numeric quantities into text.
        tv_num1.setText("" + costDetailListBean.getTotalQuantity());
        tv_num2.setText("" + costDetailListBean.getDealerConfirmQuantity());
        tv_num3.setText("" + costDetailListBean.getTerminalConfirmQuantity());

        MaxHeightRecyclerView mRecyclerView = findViewById(R.id.recycle_view);
        BaseQuickAdapter mAdapter = new CommonAdapter<MoneySureDetilsBean2.CostDetailListBean.CostDetailRecordListBean>(R.layout.money_sure_detils_item, (helper, item) -> {
            // Each record's update date is shown as year-month-day, for example 2020-03-05.
            helper.setText(R.id.tv_yearTime, TimeUtil.format(item.getUpdatedDate(), "yyyy-MM-dd"));
            helper.setText(R.id.tv_dealer_money, "" + item.getDealerConfirmQuantity());
            helper.setText(R.id.tv_terminal_money, "" + item.getTerminalConfirmQuantity());
        });
        // The layout manager is set before the adapter so the list can lay out its rows.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // The rows come straight from the bean's record list, one row per record.
        mAdapter.setNewData(costDetailListBean.getCostDetailRecordList());


    }
}

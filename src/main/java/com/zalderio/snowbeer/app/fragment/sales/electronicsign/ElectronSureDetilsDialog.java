/*
 * Shows a dialog for one goods line of a sales confirmation: a header with the goods name and its
 * receivable quantity, and a list of dated quantities below it. The caller passes the goods bean,
 * the per-date rows it fetched and a type. chooseType keeps only the rows whose sales type matches
 * that type before they reach the adapter. All data arrives through the constructor, so onCreate
 * builds every view in one pass.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.ElectronSureDetilsBean;
import com.zalderio.snowbeer.app.entity.bean.ElectronSureDialogBean;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.MaxHeightRecyclerView;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ElectronSureDetilsDialog extends Dialog {

    /**
     * Header source; initView reads its name and sales quantity, so it must be non-null.
     */
    ElectronSureDetilsBean electronSureDetilsBean;
    /**
     * Rows before filtering; chooseType iterates over this list, so a null list would throw.
     */
    List<ElectronSureDialogBean> electronSureDialogBeans;
    /**
     * 1 keeps rows whose sales type is "正常销量"; any other value keeps all the remaining rows.
     */
    int type;

    public ElectronSureDetilsDialog(Context context, ElectronSureDetilsBean electronSureDetilsBean, List<ElectronSureDialogBean> electronSureDialogBeans, int type) {
        super(context);
        this.electronSureDetilsBean = electronSureDetilsBean;
        this.electronSureDialogBeans = electronSureDialogBeans;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electron_sure_detils_dialog);
        // initView has to run after setContentView, because every findViewById lookup searches
        // that layout.
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {

        ImageView iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            dismiss();
        });
        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        TextView tv_num = (TextView) findViewById(R.id.tv_num);
        tv_name.setText(electronSureDetilsBean.getGoodsName());
        // For a sales quantity of 12, this shows "应收" on one line and "12件" on the next.
        tv_num.setText("应收\n" + electronSureDetilsBean.getSalesQuantity() + "件");

        MaxHeightRecyclerView mRecyclerView = (MaxHeightRecyclerView) findViewById(R.id.recycle_view);
        BaseQuickAdapter mAdapter = new CommonAdapter<ElectronSureDialogBean>(R.layout.electron_sure_detils_item, (helper, item) -> {
            // Each row shows its out date as year-month-day and its quantity as plain text.
            helper.setText(R.id.tv_yearTime, TimeUtil.format(item.getOutDate(), "yyyy-MM-dd"));
            helper.setText(R.id.tv_dealer_money, "" + item.getQuantity());
        });
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        //不添加分割线
        mRecyclerView.setAdapter(mAdapter);

        // The adapter receives a new filtered list, so the caller's list is never changed.
        mAdapter.setNewData(chooseType(electronSureDialogBeans));
    }

    private List<ElectronSureDialogBean> chooseType(List<ElectronSureDialogBean> electronSureDialogBeans) {
        List<ElectronSureDialogBean> lists = new ArrayList<>();
        // A row with a null sales type never equals "正常销量", so it lands in the type-2 list. For
        // example, rows typed "正常销量", "X" and "正常销量" give two rows for type 1 and one row for type
        // 2.
        for (ElectronSureDialogBean bean : electronSureDialogBeans) {
            // 1 是正常发货的
            if (type == 1) {
                if (TextUtils.equals(bean.getSalesType(), "正常销量")) {
                    lists.add(bean);
                }
            } else { // 2 是补货的
                if (!TextUtils.equals(bean.getSalesType(), "正常销量")){
                    lists.add(bean);
                }
            }

        }

        return lists;
    }
}

/*
 * Dialog that lists a terminal's ElectronFYBean.ItemsBean entries under the terminal name. Each
 * row shows the entry's year-month and a status label. Status maps the pair of dealer and terminal
 * confirm codes to a category, and the row binding turns that category into a text and colour.
 * Tapping a row dismisses the dialog and hands that item to the OnClicklister callback; the
 * confirm button only dismisses.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.ElectronFYBean;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.List;

public class ElectronicDialog extends Dialog {
    Context context;
    TextView tv_title;
    RecyclerView recycle_view;
    protected BaseQuickAdapter mAdapter;
    TextView tv_sure;
    List<ElectronFYBean.ItemsBean> items;
    String terminalName;
    OnClicklister onClicklister;

    /**
     * Only stores its arguments; the views and adapter are built later in onCreate.
     */
    public ElectronicDialog(Context context, String terminalName, List<ElectronFYBean.ItemsBean> items, OnClicklister onClicklister) {
        super(context);
        this.context = context;
        this.items = items;
        this.terminalName = terminalName;
        this.onClicklister=onClicklister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must precede initData, since initData fills the adapter that initView creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electronic_dialog);
        initView();
        initData();
    }

    private void initData() {
        tv_title.setText(terminalName);
        mAdapter.setNewData(items);
    }

    private void initView() {
        tv_title = this.findViewById(R.id.tv_title);
        recycle_view = this.findViewById(R.id.recycle_view);
        tv_sure = this.findViewById(R.id.tv_sure);
        ElectronicDialog electronicDialog=this;
        // The sure button closes the dialog without invoking the callback.
        tv_sure.setOnClickListener(v-> electronicDialog.dismiss());
        mAdapter=new CommonAdapter<ElectronFYBean.ItemsBean>(R.layout.electronic_dialog_item
                ,(helper, item) -> {
            helper.setText(R.id.tv_title,item.getYearMonths());
            TextView tv_content = helper.getView(R.id.tv_content);
            // Categories 1 and 2 use the same colour resource, while category 4 and any other
            // value use the second one. A result of 0 falls to the last branch.
            if (Status(item)==1) {
                tv_content.setText("经销商确认中");
                tv_content.setTextColor(ContextCompat.getColor(electronicDialog.getContext(),R.color.color_11AB76));
            } else if (Status(item)==2) {
                tv_content.setText("终端确认中");
                tv_content.setTextColor(ContextCompat.getColor(electronicDialog.getContext(),R.color.color_11AB76));
            } else if (Status(item)==4) {
                tv_content.setText("费用确认有误");
                tv_content.setTextColor(ContextCompat.getColor(electronicDialog.getContext(),R.color.color_DB2B2B));
            } else {
                tv_content.setText("未知状态");
                tv_content.setTextColor(ContextCompat.getColor(electronicDialog.getContext(),R.color.color_DB2B2B));
            }
            // The dialog is dismissed before the callback runs, so the callback sees a closed
            // dialog.
            helper.itemView.setOnClickListener(v -> {
                electronicDialog.dismiss();
                electronicDialog.onClicklister.openDetils(item);
            });
        });
        recycle_view.setLayoutManager(new WrapContentLinearLayoutManager(this.getContext().getApplicationContext()));
        recycle_view.setAdapter(mAdapter);
    }

    /**
     * Each line of the conditions is one (dealer, terminal) pair, because && binds tighter than
     * ||. For example, (1, 4) gives 2 and (2, 2) gives 4. Any pair not listed, such as (0, 0),
     * gives 0.
     */
    private int Status(ElectronFYBean.ItemsBean item) {
        int i=0;
        if (item.getDealerConfirmStat() == 0 && item.getTerminalConfirmStat() == 1
                || item.getDealerConfirmStat() == 2 && item.getTerminalConfirmStat() == 4
                || item.getDealerConfirmStat() == 3 && item.getTerminalConfirmStat() == 4) {
            i=1;
        } else if (item.getDealerConfirmStat() == 1 && item.getTerminalConfirmStat() == 1
                || item.getDealerConfirmStat() == 1 && item.getTerminalConfirmStat() == 4
                || item.getDealerConfirmStat() == 2 && item.getTerminalConfirmStat() == 1) {
            i=2;
        } else if (item.getDealerConfirmStat() == 1 && item.getTerminalConfirmStat() == 3
                || item.getDealerConfirmStat() == 2 && item.getTerminalConfirmStat() == 2
                || item.getDealerConfirmStat() == 2 && item.getTerminalConfirmStat() == 3) {
            i=4;
        }

        return  i;
    }

    /**
     * Callback that receives the item whose row was tapped.
     */
    public interface OnClicklister{
        void openDetils(ElectronFYBean.ItemsBean item);
    }
}

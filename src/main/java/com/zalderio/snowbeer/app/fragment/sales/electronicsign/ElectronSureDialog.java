/*
 * Lists a terminal's other months that have stat 0 so the user can pick one. The caller supplies
 * the bean for the shown month, the full list and an OnClicklister. initData filters the list into
 * adapterDatas. Tapping a row closes the dialog and passes that row and the full list back through
 * the listener, while tv_sure only closes it.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.ElectronXlBean;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ElectronSureDialog extends Dialog {
    RecyclerView recycle_view;
    TextView tv_title,tv_sure;
    /**
     * The full list, passed back to the listener unchanged; adapterDatas holds only the filtered
     * rows that are shown.
     */
    List<ElectronXlBean> datas = new ArrayList<>();
    List<ElectronXlBean> adapterDatas = new ArrayList<>();
    OnClicklister onClicklister;
    protected BaseQuickAdapter mAdapter;
    Context context;
    ElectronXlBean electronXlBean;

    public ElectronSureDialog(Context context,ElectronXlBean electronXlBean, List<ElectronXlBean> datas, OnClicklister onClicklister) {
        super(context);
        this.context = context;
        this.electronXlBean = electronXlBean;
        this.datas = datas;
        this.onClicklister = onClicklister;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electronic_dialog);
        // initView must run first, because initData uses tv_title and mAdapter, which initView
        // creates.
        initView();
        initData();
    }

    private void initData() {
        tv_title.setText(electronXlBean.getTerminalName());
        // This is the same filter as the fragment's initView: same terminal name, stat 0 and a
        // year-month different from the shown bean's. The shown month and other terminals' rows
        // are dropped.
        for (ElectronXlBean bean : datas) {
            if (bean.getStat() == 0 && TextUtils.equals(bean.getTerminalName(), electronXlBean.getTerminalName()) && !TextUtils.equals(bean.getYearMonths(), electronXlBean.getYearMonths())) {
                adapterDatas.add(bean);
            }
        }

        mAdapter.setNewData(adapterDatas);
    }

    private void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        recycle_view = (RecyclerView) findViewById(R.id.recycle_view);
        tv_sure = (TextView) findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(v -> dismiss());

        mAdapter = new CommonAdapter<ElectronXlBean>(R.layout.electronic_dialog_item, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getYearMonths());
            helper.itemView.setOnClickListener(v -> {
                // The dialog is dismissed before the callback runs, so it is already closing when
                // the listener acts on the chosen row.
                dismiss();
                onClicklister.openDetils(item, datas);
            });
        });
        recycle_view.setLayoutManager(new WrapContentLinearLayoutManager(getContext().getApplicationContext()));
        recycle_view.setAdapter(mAdapter);

    }

    /**
     * Callback for a picked row; it receives that row and the full, unfiltered list.
     */
    public interface OnClicklister{
        void openDetils(ElectronXlBean electronXlBean,List<ElectronXlBean> datas);
    }
}

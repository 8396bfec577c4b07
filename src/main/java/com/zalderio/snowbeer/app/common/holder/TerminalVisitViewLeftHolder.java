/*
 * Shows a popup for a two-level pick: sales offices in the left list and, in the right list, the
 * groups of the checked office, matched by Zorg1. The constructor marks the office and groups
 * matching resultData as checked, then builds the left list, which in turn fills and builds the
 * right list. Tapping an office makes it the only checked one and refills the groups; tapping a
 * group makes it the only checked one. The confirm button passes the checked group to the
 * OnChooseListener and closes, or shows an error toast when none is checked.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.EtSalesGroup;
import com.zalderio.snowbeer.app.entity.bean.EtSalesOffice;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.UIUtils;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;

import java.util.ArrayList;
import java.util.List;

public class TerminalVisitViewLeftHolder extends PopupWindow {
    TextView   tv_cancle;
    TextView   tv_sure;
    RecyclerView lv_left;
    RecyclerView lv_right;
    /**
     * Subset of rightEntity for the checked office; setRightData clears and refills this same list
     * object in place.
     */
    List<EtSalesGroup> rightData = new ArrayList<>();
    Context    context;
    List<EtSalesGroup> rightEntity;
    List<EtSalesOffice> leftEntity;
    OnChooseListener listener;
    View       view;
    /**
     * Preselection used only in the constructor to set the initial check flags.
     */
    EtSalesGroup resultData;
    private CommonAdapter rightAdapter;
    private CommonAdapter leftAdapter;


    public interface OnChooseListener {
        void sure(EtSalesGroup item);
    }

    public TerminalVisitViewLeftHolder(final Context context,
                                   List<EtSalesGroup> rightEntity,
                                   List<EtSalesOffice> leftEntity,
                                   EtSalesGroup resultData,
                                   OnChooseListener listener) {
        this.context = context;
        this.rightEntity = rightEntity;
        this.leftEntity = leftEntity;
        this.listener = listener;
        this.resultData = resultData;
        this.view = LayoutInflater.from(context).inflate(R.layout.terminal_visit_left, null);
        this.setContentView(view);
        // Touches outside the content dismiss the popup, and focus lets it receive input such as
        // the back key.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);
        // Must run before initLeftView, since it looks up the RecyclerViews the list setup uses.
        initView();
        // With a preselection, checks the office whose Zorg1 matches and each group whose Zorg2
        // matches, and unchecks the rest; without one, the flags are left as passed in. The flags
        // are set on the caller's own entity objects, so they persist after the popup closes.
        if (resultData != null) {
            for (EtSalesOffice etSalesOffice : this.leftEntity) {
                if (TextUtils.equals(etSalesOffice.getZorg1(), resultData.getZorg1())) {
                    etSalesOffice.setCheck(true);
                } else {
                    etSalesOffice.setCheck(false);
                }
            }
            for (EtSalesGroup etSalesGroup : this.rightEntity) {
                if (TextUtils.equals(resultData.getZorg2(), etSalesGroup.getZorg2())) {
                    etSalesGroup.setCheck(true);
                } else {
                    etSalesGroup.setCheck(false);
                }
            }
        }
        initLeftView();
    }

    /**
     * Creates a new adapter bound to rightData on each call. Checked rows are drawn in c_2986E6
     * and the rest in color_333333.
     */
    private void initRightView(){
        lv_right.setLayoutManager(new WrapContentLinearLayoutManager(context));
        rightAdapter = new CommonAdapter<EtSalesGroup>(R.layout.item_select, (helper,item)->{
            helper.setText(R.id.tv_select_name,item.getZorg2_txt());
            if (item.isCheck()) {
                helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(R.color.c_2986E6));
            } else {
                helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(R.color.color_333333));
            }
        });
        lv_right.setAdapter(rightAdapter);
        rightAdapter.setNewData(rightData);
        // A tap checks only the tapped group and redraws all rows so the old highlight is cleared.
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < rightData.size(); i++) {
                if (i == position) {
                    rightData.get(i).setCheck(true);
                } else {
                    rightData.get(i).setCheck(false);
                }
            }
            rightAdapter.notifyDataSetChanged();
        });
    }

    private void initLeftView(){
        lv_left.setLayoutManager(new WrapContentLinearLayoutManager(context));
        leftAdapter = new CommonAdapter<EtSalesOffice>(R.layout.item_select, (helper,item)->{
            helper.setText(R.id.tv_select_name,item.getZorg1_txt());
            if (item.isCheck()) {
                helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(R.color.c_2986E6));
            } else {
                helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(R.color.color_333333));
            }
        });
        lv_left.setAdapter(leftAdapter);
        leftAdapter.setNewData(leftEntity);
        // A tap checks only the tapped office, redraws, then refills the right list for it.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < leftEntity.size(); i++) {
                if (i == position) {
                    leftEntity.get(i).setCheck(true);
                } else {
                    leftEntity.get(i).setCheck(false);
                }
            }
            leftAdapter.notifyDataSetChanged();
            setRightData();
        });
        // Fills the right list once for the office checked at start, if any.
        setRightData();
    }

    /**
     * Clears rightData and adds every group whose Zorg1 equals a checked office's, calling
     * initRightView once per checked office. Example: with office O1 checked and groups whose
     * Zorg1 are O1, O2, O1, rightData holds the first and third. If no office is checked,
     * rightData ends empty and initRightView is not called.
     */
    private void setRightData(){
        if(rightData.size()>0) {
            rightData.clear();
        }
        for (EtSalesOffice etSalesOffice : leftEntity) {
            if(etSalesOffice.isCheck()){
                for (EtSalesGroup etSalesGroup : rightEntity) {
                    if(TextUtils.equals(etSalesOffice.getZorg1(), etSalesGroup.getZorg1())){
                        rightData.add(etSalesGroup);
                    }
                }
                initRightView();
            }
        }
    }

    private void initView(){
        tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        lv_left = (RecyclerView) view.findViewById(R.id.lv_left);
        lv_right = (RecyclerView) view.findViewById(R.id.lv_right);
        tv_cancle.setOnClickListener(v -> dismiss());
        // Takes the last checked group in rightData, scanned once for each checked office; if no
        // office or no group is checked, result stays null and the error toast is shown instead of
        // calling the listener.
        tv_sure.setOnClickListener(v -> {
            EtSalesGroup result = null;
            for (EtSalesOffice etSalesOffice : leftEntity) {
                if (etSalesOffice.isCheck()) {
                    for (EtSalesGroup etSalesGroup : rightData) {
                        if (etSalesGroup.isCheck()) {
                            result = etSalesGroup;
                        }
                    }
                }
            }
            if (result == null) {
                SnowToast.showError("请选择业务部");
            } else {
                this.listener.sure(result);
                this.dismiss();
            }
        });
    }

}

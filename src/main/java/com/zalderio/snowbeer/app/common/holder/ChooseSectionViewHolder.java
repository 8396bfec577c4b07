/*
 * Shows a popup for choosing sales organizations at three linked levels: a grid of top-level units
 * (zorg1), a list of business departments (zorg2) and a list of workstations (zorg3). The
 * selection lives in the check flags of the SalesOffice objects in the caller's three lists, which
 * the code changes in place. Choosing a top-level unit rebuilds the department list, and choosing
 * a department rebuilds the workstation list. headChoose must run before leftChoose, and
 * leftChoose before rightChoose, because each reads flags or adapter data set by the step before.
 * Confirm passes the three original lists, not the filtered ones, to OnChooseListener.sure.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.widget.GridDividerItemDecoration;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.UIUtils;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;

import java.util.ArrayList;
import java.util.List;

public class ChooseSectionViewHolder extends PopupWindow {

    /**
     * Called on confirm with the three lists given to the constructor; their check flags hold the
     * current choice.
     */
    public interface OnChooseListener {
        void sure(List<SalesOffice> headEntity, List<SalesOffice> leftEntity, List<SalesOffice> rightEntity);
    }

    @BindView(R.id.tv_one_type)
    TextView tvOneType;
    @BindView(R.id.tv_two_type)
    TextView tvTwoType;
    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.lv_right)
    RecyclerView lvRight;
    @BindView(R.id.lv_area)
    RecyclerView lvArea;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_steer)
    LinearLayout llSteer;
    @BindView(R.id.cb_all_area)
    CheckBox cbAllArea;

    private List<SalesOffice> headEntity;
    private List<SalesOffice> leftEntity;
    private List<SalesOffice> rightEntity;

    /**
     * Each is replaced by a new adapter every time the matching choose method runs.
     */
    private CommonAdapter headAdapter, leftAdapter, rightAdapter;

    private Context context;

    public ChooseSectionViewHolder(Context context,
                                   boolean isSteer,
                                   List<SalesOffice> headEntity,
                                   List<SalesOffice> leftList,
                                   List<SalesOffice> rightList,
                                   OnChooseListener listener) {
        this.context = context;
        this.leftEntity = leftList;
        this.rightEntity = rightList;
        this.headEntity = headEntity;
        View view = LayoutInflater.from(context).inflate(R.layout.choose_section_view, null);
        setContentView(view);
        // 拦截内容区域的点击，避免触发外层的关闭
        view.findViewById(R.id.ll_pop_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Must run before any of the bound fields below is used.
        ButterKnife.bind(this, view);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable cd = new ColorDrawable(0x33000000);
        setBackgroundDrawable(cd);

        // With isSteer the extra row is shown and both level captions shift one level down.
        llSteer.setVisibility(isSteer ? View.VISIBLE : View.GONE);
        if (isSteer) {
            tvOneType.setText("二级分类-业务部");
            tvTwoType.setText("三级分类-工作站");
        } else {
            tvOneType.setText("一级分类-业务部");
            tvTwoType.setText("二级分类-工作站");
        }
        //大区选择
        headChoose();

        // Reads the check flags that headChoose just set. rightChoose then works on the filtered
        // department list that leftChoose gave its adapter.
        leftChoose(leftEntity, rightEntity);

        rightChoose(leftAdapter.getData());

        view.setOnClickListener(v -> dismiss());

        tvCancle.setOnClickListener(v -> dismiss());

        tvSure.setOnClickListener(v -> {
            // Hands back the full lists; callers find the choice through the check flags.
            listener.sure(headEntity, leftEntity, rightEntity);
            dismiss();
        });

        // The checkbox only folds or unfolds the top-level grid.
        cbAllArea.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lvArea.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

    }

    private void headChoose() {
        // With a single top-level unit, that unit is checked automatically, the grid is hidden,
        // and the checkbox shows its name and cannot be toggled.
        if (headEntity.size() == 1) {
            lvArea.setVisibility(View.GONE);
            headEntity.get(0).setCheck(true);
            cbAllArea.setText(headEntity.get(0).getZorg1_txt());
            cbAllArea.setEnabled(false);
        } else {
            lvArea.setVisibility(View.VISIBLE);
            cbAllArea.setEnabled(true);
        }
        lvArea.setLayoutManager(new GridLayoutManager(context, 2));
        lvArea.addItemDecoration(new GridDividerItemDecoration(SizeUtils.dp2px(1), UIUtils.getColor(R.color.c_e8e8e8)));
        headAdapter = new CommonAdapter<SalesOffice>(R.layout.item_select, (helper, item) -> {
            helper.setText(R.id.tv_select_name, item.getZorg1_txt());
            if (item.isCheck()) {
                helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(R.color.c_2986E6));
            } else {
                helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(R.color.color_333333));
            }
        });
        lvArea.setAdapter(headAdapter);
        headAdapter.setNewData(headEntity);
        headAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping an unchecked row named "全部" is refused with a toast; tapping one that is
            // already checked goes through.
            if (!headEntity.get(position).isCheck() && TextUtils.equals(headEntity.get(position).getZorg1_txt(), "全部")) {
                SnowToast.showError("请选择大区");
                return;
            }

            // Single choice: only the tapped row stays checked.
            for (int i = 0; i < headEntity.size(); i++) {
                if (i == position) {
                    headEntity.get(i).setCheck(true);
                } else {
                    headEntity.get(i).setCheck(false);
                }
            }
            SalesOffice salesOffice = (SalesOffice) adapter.getItem(position);
            cbAllArea.setText(salesOffice.getZorg1_txt());
            // Unchecking the box folds the grid through the listener set in the constructor.
            cbAllArea.setChecked(false);
            headAdapter.notifyDataSetChanged();
            leftChoose(leftEntity, rightEntity);
            rightChoose(leftAdapter.getData());
        });
    }

    private void leftChoose(List<SalesOffice> leftList, List<SalesOffice> rightList) {
        List<SalesOffice> leftEntitys = new ArrayList<>();
        if (this.headEntity != null) {
            for (SalesOffice salesOffice : this.headEntity) {
                if (salesOffice.isCheck()) {
                    // An "all" top-level row shows every department. It checks the first
                    // department and the first workstation and unchecks the rest, and the break
                    // ignores any later checked row.
                    if (salesOffice.getZorg1_txt().equals("所有大区") || salesOffice.getZorg1_txt().equals("全部")) {
                        for (int i = 0; i < leftList.size(); i++) {
                            if (i == 0) {
                                leftList.get(i).setCheck(true);
                            } else {
                                leftList.get(i).setCheck(false);
                            }
                        }
                        for (int i = 0; i < rightList.size(); i++) {
                            if (i == 0) {
                                rightList.get(i).setCheck(true);
                            } else {
                                rightList.get(i).setCheck(false);
                            }
                        }
                        leftEntitys.addAll(leftList);
                        break;
                    } else {
                        // For a real unit, "all" department rows are checked and moved to the
                        // front. Other departments are unchecked and kept only when their zorg1
                        // matches. For example, unit zorg1 10 with departments [全部, X(10), Y(20)]
                        // gives [全部 checked, X].
                        for (int i = 0; i < leftList.size(); i++) {
                            if (!leftList.get(i).getZorg2_txt().equals("所有业务部") && !leftList.get(i).getZorg2_txt().equals("全部")) {
                                leftList.get(i).setCheck(false);
                                if (salesOffice.getZorg1().equals(leftList.get(i).getZorg1())) {
                                    leftEntitys.add(leftList.get(i));
                                }
                            } else {
                                leftList.get(i).setCheck(true);
                                leftEntitys.add(0, leftList.get(i));
                            }
                        }
                    }
                }
            }
        }
        // A fresh layout manager and adapter are made on every call, replacing the earlier ones.
        lvLeft.setLayoutManager(new WrapContentLinearLayoutManager(context));
        leftAdapter = new CommonAdapter<SalesOffice>(R.layout.item_select, (helper, item) -> {
            helper.setText(R.id.tv_select_name, item.getZorg2_txt());
            if (item.isCheck()) {
                helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(R.color.c_2986E6));
            } else {
                helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(R.color.color_333333));
            }
        });
        lvLeft.setAdapter(leftAdapter);
        leftAdapter.setNewData(leftEntitys);
        // Single choice over the shown departments, after which the workstation list is rebuilt
        // from them.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<SalesOffice> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (i == position) {
                    data.get(i).setCheck(true);
                } else {
                    data.get(i).setCheck(false);
                }
            }
            leftAdapter.notifyDataSetChanged();
            rightChoose(data);
        });
    }

    private void rightChoose(List<SalesOffice> leftList) {
        List<SalesOffice> rightEntitys = new ArrayList<>();
        if (leftList != null) {
            for (SalesOffice leftEntity : leftList) {
                if (leftEntity.isCheck()) {
                    // For an "all" department the first workstation is checked and the rest
                    // unchecked. The break then ignores any later checked department.
                    if (leftEntity.getZorg2_txt().equals("所有业务部") || leftEntity.getZorg2_txt().equals("全部")) {
                        for (int i = 0; i < rightEntity.size(); i++) {
                            if (i == 0) {
                                rightEntity.get(i).setCheck(true);
                            } else {
                                rightEntity.get(i).setCheck(false);
                            }

                            // With more than one shown department, only workstations whose zorg1
                            // equals that of the second shown entry are kept. For example, a
                            // second entry X(zorg1 10) keeps W1(10) and drops W2(20). With only
                            // one entry, the full list is added once, at i == 0.
                            if (leftList.size() > 1) {
                                if (TextUtils.equals(leftList.get(1).getZorg1(), rightEntity.get(i).getZorg1())) {
                                    rightEntitys.add(rightEntity.get(i));
                                }
                            } else if (i == 0) {
                                rightEntitys.addAll(rightEntity);
                            }
                        }
                        break;
                    } else {
                        // For a real department, workstations with its zorg2 are unchecked and
                        // kept, and "all" workstation rows are checked and put at the front.
                        for (int i = 0; i < rightEntity.size(); i++) {
                            if (!rightEntity.get(i).getZorg3_txt().equals("所有工作站") && !rightEntity.get(i).getZorg3_txt().equals("全部")) {
                                if (leftEntity.getZorg2().equals(rightEntity.get(i).getZorg2())) {
                                    rightEntity.get(i).setCheck(false);
                                    rightEntitys.add(rightEntity.get(i));
                                }
                            } else {
                                rightEntity.get(i).setCheck(true);
                                rightEntitys.add(0, rightEntity.get(i));
                            }
                        }
                    }
                }
            }
        }

        lvRight.setLayoutManager(new WrapContentLinearLayoutManager(context));
        rightAdapter = new CommonAdapter<SalesOffice>(R.layout.item_select, (helper, item) -> {
            helper.setText(R.id.tv_select_name, item.getZorg3_txt());
            if (item.isCheck()) {
                helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(R.color.c_2986E6));
            } else {
                helper.setTextColor(R.id.tv_select_name, UIUtils.getColor(R.color.color_333333));
            }
        });
        lvRight.setAdapter(rightAdapter);
        rightAdapter.setNewData(rightEntitys);
        // Single choice within the shown workstations; nothing further is rebuilt.
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (int i = 0; i < rightEntitys.size(); i++) {
                if (i == position) {
                    rightEntitys.get(i).setCheck(true);
                } else {
                    rightEntitys.get(i).setCheck(false);
                }
            }
            rightAdapter.notifyDataSetChanged();
        });
    }
}

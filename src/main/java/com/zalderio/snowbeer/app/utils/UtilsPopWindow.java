/*
 * Builds and shows the app's selection dialogs: plain strings, visit plans with visit counts, a
 * linked type-and-state picker, de-duplicated visit routes with terminal counts, payment types,
 * and a read-only list of approvals. Each show method inflates a layout and binds a RecyclerView
 * through an adapter whose row binder highlights the row whose index equals a selection field. An
 * item click updates that field and redraws every row. Confirm hands the selected entry or index
 * to the callback registered through the matching setter, so that setter must be called before the
 * user confirms. Each dialog is stored in a shared static field so closeDialog can dismiss the
 * latest one, and after show it is widened to nine tenths of the screen width.
 */
package com.zalderio.snowbeer.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.adapter.TerminalOrJxsApprovalAdapter;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.bean.ApprovalBean;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds the selection state and listeners for one set of dialogs. getInstance returns a new object
 * on every call, so two callers never share selection indexes or listeners. The static dialog
 * field, however, is shared by all instances.
 */
public class UtilsPopWindow {
    /**
     * Most recently shown dialog from any instance. Each show method overwrites it, and
     * closeDialog dismisses only that one, so an earlier dialog that is still open can no longer
     * be reached through it.
     */
    static Dialog dialog;

    /**
     * Selected row for the single-list dialogs. The string, plan, route and pay-type dialogs each
     * reset it to 0 before showing, so their first row starts highlighted, and item clicks
     * overwrite it.
     */
    int positionChoose = 1;
    /**
     * Adapter field read by the route and pay-type confirm handlers and also assigned by the
     * approval dialog. The string, plan and add-terminal dialogs declare a local adapter with the
     * same name instead.
     */
    BaseQuickAdapter mAdapter;
    private OnChooseLineInterFace onChooseLineInterFace;
    private OnVisitStartInterFace onVisitStartInterFace;
    private OnRouteSelectInterFace routeSelectInterFace;
    private OnPayTypeSelectInterFace onPayTypeSelectInterFace;
    private OnXieyiInterFace onXieyiInterFace;

    /**
     * Selected rows in the type list and the state list of the add-terminal dialog. Picking a new
     * type moves the state selection back to 0.
     */
    int positionType = 0;
    int positionState = 0;

    /**
     * State rows currently bound to the second list of the add-terminal dialog. Confirm indexes
     * this list with positionState, so it is replaced together with the adapter data.
     */
    List<BaseDataEntity.BaseDataContentEntity> listState = Lists.newArrayList();

    public static UtilsPopWindow getInstance() {
        return new UtilsPopWindow();
    }

    public void setOnXieyiInterFace(OnXieyiInterFace onXieyiInterFace) {
        this.onXieyiInterFace = onXieyiInterFace;
    }

    public void setOnChooseLineInterFace(OnChooseLineInterFace onChooseLineInterFace) {
        this.onChooseLineInterFace = onChooseLineInterFace;
    }

    public void setOnVisitStartInterFace(OnVisitStartInterFace onVisitStartInterFace) {
        this.onVisitStartInterFace = onVisitStartInterFace;
    }

    public void setRouteSelectInterFace(OnRouteSelectInterFace routeSelectInterFace) {
        this.routeSelectInterFace = routeSelectInterFace;
    }

    public void setPayTypeSelectInterFace(OnPayTypeSelectInterFace onPayTypeSelectInterFace) {
        this.onPayTypeSelectInterFace = onPayTypeSelectInterFace;
    }

    /**
     * Shows a list of strings with their count in the title, and reports the chosen index through
     * the listener set with setOnXieyiInterFace.
     */
    public void showDialogXieYiWindow( Activity mContext, String contant,
                                                List<String> strings) {
        positionChoose=0;
        // The same inflated layout also backs the plan dialog and the approval dialog; here only
        // its header text in each row is used.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_terminal_visit, null);
        Dialog dialog = new Dialog(mContext);
        UtilsPopWindow.dialog = dialog;

        TextView tvNum = (TextView) view.findViewById(R.id.tvNum);

        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
        RecyclerView listPlan = (RecyclerView) view.findViewById(R.id.listPlan);

        BaseQuickAdapter mAdapter = new CommonAdapter<String>(R.layout.item_terminal_visit_layout,
                (helper, item) -> {
                    helper.setVisible(R.id.tvHeadNoPlan, true);
                    // String rows show only the header text, and the card section is hidden.
                    helper.setVisible(R.id.layoutCard_, false);

                    // The row at positionChoose gets the blue background and text colour, and
                    // every other row gets grey. Because each click calls notifyDataSetChanged,
                    // all rows rebind and exactly one is highlighted.
                    if (helper.getAdapterPosition() == positionChoose) {
                        helper.setBackgroundRes(R.id.tvHeadNoPlan, R.drawable.shape_bg_539fed);
                        helper.setTextColor(R.id.tvHeadNoPlan,
                                mContext.getResources().getColor(R.color.c_2986E6));

                    } else {
                        helper.setBackgroundRes(R.id.tvHeadNoPlan, R.drawable.shape_bg_c2c2c2);
                        helper.setTextColor(R.id.tvHeadNoPlan,
                                mContext.getResources().getColor(R.color.c_323232));
                    }
                    helper.setText(R.id.tvHeadNoPlan, item);

                });
        listPlan.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        listPlan.setAdapter(mAdapter);
        mAdapter.setNewData(strings);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                positionChoose = position;
                adapter.notifyDataSetChanged();
            }
        });
        // The title count is simply the size of the list passed in; for example, three options
        // show 3.
        tvNum.setText(strings.size() + "");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the index, not the string, so the caller maps it back into its own list.
                onXieyiInterFace.onConfirmClick(positionChoose);
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Clears the default dialog window background, so only the inflated layout's own
        // background is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager manager = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Nine tenths of the display width in pixels, in integer arithmetic. For example, 1080
        // gives 972 and 720 gives 648, and any fraction is dropped.
        int width = outMetrics.widthPixels * 9 / 10;
        params.width =width;

        dialog.getWindow().setAttributes(params);
    }
    /**
     * Shows visit plans as cards with actual and planned visit counts. Confirm passes the chosen
     * plan to the visit-start listener, and cancel also notifies that listener.
     */
    public void showDialogViewWindow(Activity mContext, String contant,
                                                List<VisitPlanEntity> planEntityList) {
        positionChoose=0;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_terminal_visit, null);
        Dialog dialog = new Dialog(mContext);
        UtilsPopWindow.dialog = dialog;
        TextView tvNum = (TextView) view.findViewById(R.id.tvNum);

        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
        RecyclerView listPlan = (RecyclerView) view.findViewById(R.id.listPlan);

        BaseQuickAdapter mAdapter = new CommonAdapter<VisitPlanEntity>(R.layout.item_terminal_visit_layout,
                (helper, item) -> {
                    // Only rows after the first swap the plain header for the card; row 0 shows
                    // both the header and the card.
                    if(helper.getAdapterPosition() != 0 ){
                        helper.setVisible(R.id.tvHeadNoPlan, false);
                        helper.setVisible(R.id.layoutCard_, true);
                    } else {
                        helper.setVisible(R.id.tvHeadNoPlan, true);
                        helper.setVisible(R.id.layoutCard_, true);
                    }

                    // Selection is shown on the card background and on both count texts, not on
                    // the header.
                    if (helper.getAdapterPosition() == positionChoose) {
                        helper.setBackgroundRes(R.id.layoutCard, R.drawable.shape_bg_539fed);
                        helper.setTextColor(R.id.item_terminal_visit_tvLefNum,
                                mContext.getResources().getColor(R.color.c_2986E6));
                        helper.setTextColor(R.id.item_terminal_visit_tvRigNum,
                                mContext.getResources().getColor(R.color.c_2986E6));
                    } else {
                        helper.setBackgroundRes(R.id.layoutCard, R.drawable.shape_bg_c2c2c2);
                        helper.setTextColor(R.id.item_terminal_visit_tvLefNum,
                                mContext.getResources().getColor(R.color.c_323232));
                        helper.setTextColor(R.id.item_terminal_visit_tvRigNum,
                                mContext.getResources().getColor(R.color.c_323232));
                    }
                    // The card title is the plan description.
                    helper.setText(R.id.item_terminal_visit_tvTitle, item.getDescription());
                    // The date range is written only when both dates are present; otherwise the
                    // time view is cleared.
                    if (!TextUtils.isEmpty(item.getDatefrom()) && !TextUtils.isEmpty(item.getDateto())) {
                        // Each date is converted by TimeUtil.stringToString and reformatted as
                        // month and day, and the two are joined with a dash, for example
                        // 03月05日—03月09日.
                        String stareTime = TimeUtils.date2String(TimeUtil.stringToString(item.getDatefrom()), new SimpleDateFormat("MM月dd日"));
                        String leaveTime = TimeUtils.date2String(TimeUtil.stringToString(item.getDateto()), new SimpleDateFormat("MM月dd日"));
                        helper.setText(R.id.item_terminal_visit_tvTime, stareTime + "—" + leaveTime);
                    } else {
                        helper.setText(R.id.item_terminal_visit_tvTime, "");
                    }

                    // The badge appears only for plans whose isSuperiorMake flag is set.
                    helper.setVisible(R.id.tv_superior_make, item.isSuperiorMake());
                    helper.setText(R.id.item_terminal_visit_tvLefNum,item.getActualCount()+"");
                    helper.setText(R.id.item_terminal_visit_tvRigNum, item.getPlanCount()+"");
        });
        listPlan.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        listPlan.setAdapter(mAdapter);
        // Counts are written into the caller's own entity objects before setNewData, so the first
        // bind already shows them. The actual count adds visits found for the plan guid to
        // completed visits found for its objectid; for example, 2 plus 3 shows 5 on the left. The
        // plan count comes from the guid alone.
        for (VisitPlanEntity entity : planEntityList) {
            int actualCount = VisitPlanTermsHelper.getInstance().getActualVisitCount(entity.getGuid()) +
                    CompletedVisitHelper.getInstance().getActualVisitCount(entity.getObjectid());

            entity.setActualCount(actualCount);
            entity.setPlanCount(VisitPlanTermsHelper.getInstance().getPlanVisitCount(entity.getGuid()));
        }
        mAdapter.setNewData(planEntityList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                positionChoose = position;
                adapter.notifyDataSetChanged();
            }
        });
        // The title shows how many plans were passed in.
        tvNum.setText(planEntityList.size() + "");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel dismisses first and then notifies the listener; the string dialog's
                // cancel notifies nobody.
                dialog.dismiss();
                onVisitStartInterFace.onCancelClick();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's list is the same list bound to the adapter, so the clicked index
                // selects the same entity that was highlighted.
                onVisitStartInterFace.onConfirmClick(planEntityList.get(positionChoose));
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager manager = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels * 9 / 10;

        params.width =width;

        dialog.getWindow().setAttributes(params);
    }

    /**
     * Shows two linked lists, store types and states. Choosing a type rebuilds the state list, and
     * confirm reports both selected entries to the choose-line listener.
     */
    public void showDialogAddTerminalWindow(Activity mContext, String contant,
                                                List<BaseDataEntity.BaseDataContentEntity> entityLin) {
        // The picker opens with the first type and the second state row selected. Later type
        // clicks reset the state selection to the first row.
        positionType = 0;
        positionState= 1;
        List<BaseDataEntity.BaseDataContentEntity> entityLine;
        // When no types are passed in, they are loaded from base data under the ZZSTORE_TYPE1 key.
        if (Lists.isEmpty(entityLin)) {
            entityLine = BaseDataBeanHelper.getInstance().queryType("ZZSTORE_TYPE1");
        } else {
            entityLine = entityLin;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_add_terminal, null);
        Dialog dialog = new Dialog(mContext);
        UtilsPopWindow.dialog = dialog;

        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
        RecyclerView listLine = (RecyclerView) view.findViewById(R.id.listLine);
        RecyclerView listCoState = (RecyclerView) view.findViewById(R.id.listCooState);


        BaseQuickAdapter mAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.dialog_type_view_item,
                (helper, item) -> {

                    helper.setText(R.id.dialog_type_type_tvName, item.getDescription());
                    String type = item.getI_if();
                    // Every I_if value, listed or not, reaches the same branch, so the highlight
                    // depends only on the row position.
                    switch (type) {
                        case "ZSNM01":
                        case "ZSNM02":
                        case "ZSNM03":
                        case "ZSNM04":
                        default:
                            if (helper.getAdapterPosition() == positionType) {
                                // setChoose marks the bound entity itself, so after each rebind
                                // the chosen flags on the objects mirror the highlight.
                                item.setChoose(true);
                                helper.setBackgroundColor(R.id.dialog_type_type_layout, UIUtils.getColor(R.color.white));
                                helper.setTextColor(R.id.dialog_type_type_tvName, UIUtils.getColor(R.color.c_2986E6));
                                helper.setVisible(R.id.dialog_type_type_imvP, true);
                                helper.setImageResource(R.id.dialog_type_type_imvP, R.mipmap.ic_nav_finish_s_g);
                            } else {
                                item.setChoose(false);
                                helper.setBackgroundColor(R.id.dialog_type_type_layout, UIUtils.getColor(R.color.c_00000000));
                                helper.setTextColor(R.id.dialog_type_type_tvName,
                                        mContext.getResources().getColor(R.color.c_323232));
                                helper.setVisible(R.id.dialog_type_type_imvP, false);
                                helper.setImageDrawable(R.id.dialog_type_type_imvP, null);
                            }
                            break;
                    }

                });

        listLine.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        listLine.setAdapter(mAdapter);
        mAdapter.setNewData(entityLine);

        BaseQuickAdapter mRAdapter = new CommonAdapter<BaseDataEntity.BaseDataContentEntity>(R.layout.dialog_type_view_item,
                (helper, item) -> {
                    helper.setText(R.id.dialog_type_type_tvName, item.getDescription());
                    String type = item.getI_if();
                    // Same highlight rule as the type list, but the selected state row shows a
                    // checked checkbox icon.
                    if (helper.getAdapterPosition() == positionState) {
                        item.setChoose(true);
                        helper.setBackgroundColor(R.id.dialog_type_type_layout, UIUtils.getColor(R.color.white));
                        helper.setTextColor(R.id.dialog_type_type_tvName, UIUtils.getColor(R.color.c_2986E6));
                        helper.setVisible(R.id.dialog_type_type_imvP, true);
                        helper.setImageResource(R.id.dialog_type_type_imvP, R.mipmap.icon_checkbox_checked);
                    } else {
                        item.setChoose(false);
                        helper.setBackgroundColor(R.id.dialog_type_type_layout, UIUtils.getColor(R.color.c_00000000));
                        helper.setTextColor(R.id.dialog_type_type_tvName,
                                mContext.getResources().getColor(R.color.c_323232));
                        helper.setVisible(R.id.dialog_type_type_imvP, false);
                        helper.setImageDrawable(R.id.dialog_type_type_imvP, null);
                    }

                });
        listCoState.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        listCoState.setAdapter(mRAdapter);
        // The state list is loaded only when types exist. Otherwise the field keeps the list it
        // already held, which is initially empty.
        if(Lists.isNotEmpty(entityLine)) {
            listState = getCoopList(entityLine.get(0).getI_if());
        }
        mRAdapter.setNewData(listState);
        // Draws a 1-pixel grey divider under every state row, including the last one.
        listCoState.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).size(1)
                .color(0xffcccccc).showLastDivider().build());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Selects the type, moves the state highlight back to row 0 and redraws the type
                // rows. It then rebuilds listState and binds that same list to the state adapter,
                // so confirm and the visible rows stay in step.
                positionType = position;
                positionState  = 0;
                adapter.notifyDataSetChanged();
                listState = getCoopList(entityLine.get(position).getI_if());
                mRAdapter.setNewData(listState);
            }
        });

        mRAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the state selection changes; the type selection and listState are left as
                // they are.
                positionState = position;
                mRAdapter.notifyDataSetChanged();
            }
        });


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reads the type at positionType and the state at positionState. It
                // expects a non-empty type list and a state list with more than positionState
                // entries, which starts at 1.
                onChooseLineInterFace.onConfirmClick(entityLine.get(positionType),listState.get(positionState));

                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager manager = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels * 9 / 10;
        params.width =width;

        dialog.getWindow().setAttributes(params);
    }
    /**
     * Shows routes with their terminal counts, de-duplicated and sorted by id, and hands the
     * selected route to the route-select listener.
     */
    public void showDialogVisitRouteWindow(Activity mContext, String contant,
                                           List<VisitRouteEntity> routeEntities) {
        positionChoose=0;
        // Keeps one entry per id and orders the entries by id, so the rows can differ from the
        // caller's list in both count and order.
        List<VisitRouteEntity> list = removeDupliById(routeEntities);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_route_select_layout, null);
        Dialog dialog = new Dialog(mContext);
        UtilsPopWindow.dialog = dialog;

        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
        RecyclerView listPlan = (RecyclerView) view.findViewById(R.id.listPlan);

        // Kept in the field because confirm reads the selected route back from this adapter's
        // data.
        mAdapter = new CommonAdapter<VisitRouteEntity>(R.layout.item_route_select_dialog_layout,
                (helper, item) -> {

                    if (helper.getAdapterPosition() == positionChoose) {
                        helper.setBackgroundRes(R.id.item_route_select_layoutCard, R.drawable.shape_bg_539fed);
                        helper.setTextColor(R.id.item_route_select_tvNum,
                                mContext.getResources().getColor(R.color.c_2986E6));

                    } else {
                        helper.setBackgroundRes(R.id.item_route_select_layoutCard, R.drawable.bg_color_f7f7f7);
                        helper.setTextColor(R.id.item_route_select_tvNum,
                                mContext.getResources().getColor(R.color.c_323232));
                    }
                    // The count runs two database lookups each time a row binds. For example, a
                    // route whose entries resolve to 12 terminals shows 12.
                    helper.setText(R.id.item_route_select_tvNum, TerminalNum(item.getId()) + "");
                    helper.setText(R.id.item_route_select_tvTitle, item.getZdes());
                    // Ids that start with 00 are shown without those two characters, so 00123
                    // shows 123 while 0123 stays 0123. Every id must be at least two characters
                    // long for the substring call.
                    helper.setText(R.id.item_route_select_tvPanter, "编号：" + (item.getId().substring(0, 2).equals("00") ?
                            item.getId().substring(2) : item.getId()));

                });
        listPlan.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        listPlan.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                positionChoose = position;
                adapter.notifyDataSetChanged();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no routes, confirm only dismisses. Otherwise it reports the entity at
                // positionChoose in the adapter's de-duplicated list.
                if(Lists.<VisitRouteEntity>isNotEmpty(mAdapter.getData())) {
                    routeSelectInterFace.onConfirmClick((VisitRouteEntity) mAdapter.getData().get(positionChoose));
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager manager = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels * 9 / 10;
        params.width =width;

        dialog.getWindow().setAttributes(params);
    }

    /**
     * 去除list中id重复数据
     */
    public static ArrayList<VisitRouteEntity> removeDupliById(List<VisitRouteEntity> routeEntities) {
        // The TreeSet treats two routes with equal ids as one. add keeps the entry already
        // present, so the first occurrence in the input wins; for example, ids B, A, B give A
        // followed by the first B.
        Set<VisitRouteEntity> personSet = new TreeSet<VisitRouteEntity>((o1, o2) -> {
            //比较的时候,如果id相同,就判定两个User相同 返回值为0.
            return o1.getId().compareTo(o2.getId());
        });
        personSet.addAll(routeEntities);
        // The copy lists routes in ascending string order of id, so 10 comes before 9.
        return new ArrayList<VisitRouteEntity>(personSet);
    }

    /**
     * Shows a list of payment type labels and reports the selected index to the pay-type listener.
     */
    public void showDialogPayTypeWindow(Activity mContext, String contant,
                                           List<String> list) {
        positionChoose=0;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_paytype_select_layout, null);
        Dialog dialog = new Dialog(mContext);
        UtilsPopWindow.dialog = dialog;

        TextView tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tvSure);
        RecyclerView listPlan = (RecyclerView) view.findViewById(R.id.listPlan);

        mAdapter = new CommonAdapter<String>(R.layout.item_paytype_select_dialog_layout,
                (helper, item) -> {

                    if (helper.getAdapterPosition() == positionChoose) {
                        // Only the card background follows the selection; the text colour stays as
                        // the row layout sets it.
                        helper.setBackgroundRes(R.id.item_route_select_layoutCard, R.drawable.shape_bg_539fed_fafcff);
                    } else {
                        helper.setBackgroundRes(R.id.item_route_select_layoutCard, R.drawable.bg_color_c2c2c2_f);
                    }
                    helper.setText(R.id.item_route_select_tvTitle, item );


                });
        listPlan.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        listPlan.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                positionChoose = position;
                adapter.notifyDataSetChanged();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list sends no callback, and the dialog closes either way.
                if(Lists.<String>isNotEmpty(mAdapter.getData())) {
                    onPayTypeSelectInterFace.onConfirmClick(  positionChoose);
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        WindowManager manager = mContext.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels * 9 / 10;
        params.width =width;

        dialog.getWindow().setAttributes(params);
    }
    /**
     * Counts the terminals on a route. It loads the route's terminal entries, sorts them by
     * sequence, and returns how many terminals TerminalHelper resolves from them.
     */
    private int TerminalNum(String id) {
        List<VisitRouteTermEntity> entities = VisitRouteTermHelper.getInstance().queryRouteList(id);

        // The comparison is numeric, so sequence "2" sorts before "10". A null entry or a value
        // that is not a number sorts after the numbered ones.
        Collections.sort(entities, VisitRouteTermHelper.BY_SEQUENCE);
        List<TerminalEntity> terminalEntities = TerminalHelper.getInstance().queryFromRoute(entities);
        return terminalEntities.size();
    }

    /**
     * Dismisses only the dialog last stored by a show method. Before any dialog has been shown it
     * does nothing.
     */
    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Receives the selected type entry and the selected state entry from the add-terminal dialog.
     */
    public interface OnChooseLineInterFace {
        void onConfirmClick(BaseDataEntity.BaseDataContentEntity line, BaseDataEntity.BaseDataContentEntity state);
    }

    /**
     * Builds the state rows. It loads base data under the ZZFLD00005V key and keeps, in query
     * order, only entries with a non-empty I_if. When the query yields nothing, the result is an
     * empty list.
     */
    protected List<BaseDataEntity.BaseDataContentEntity> getCoopList(String terminalLine){
        List<BaseDataEntity.BaseDataContentEntity> coopList = BaseDataBeanHelper.getInstance().query("ZZFLD00005V");
        List<BaseDataEntity.BaseDataContentEntity> coopListNew  = Lists.newArrayList();
        if(Lists.isNotEmpty(coopList)){
            for(BaseDataEntity.BaseDataContentEntity contentEntity: coopList){
                if(!TextUtils.isEmpty(contentEntity.getI_if())) {
                    coopListNew.add(contentEntity);
                }
            }
        }

        return coopListNew;
    }

    /**
     * Receives the index chosen in the string-list dialog.
     */
    public interface OnXieyiInterFace {

        void onConfirmClick(int choosePosition);
    }

    /**
     * Receives the chosen plan on confirm, and a call with no arguments when the plan dialog is
     * cancelled.
     */
    public interface OnVisitStartInterFace {
        void onConfirmClick(  VisitPlanEntity planEntity);

        void onCancelClick();
    }

    /**
     * Receives the chosen route entity from the de-duplicated route list.
     */
    public interface OnRouteSelectInterFace {
        void onConfirmClick(  VisitRouteEntity entity);
    }
    /**
     * Receives the index of the chosen payment type label.
     */
    public interface OnPayTypeSelectInterFace {
        void onConfirmClick(  int choosePosition);
    }

    /**
     * Shows a read-only list of approvals with their count in the title and offers continue or
     * back. Continue dismisses and then runs the given listener, if one was passed.
     */
    public void showDialogTerminalChangingWindow(Activity context, List<ApprovalBean> approvalBeans,
                                                 View.OnClickListener confirmListener) {
        // Nothing is shown for a null or empty list, so the caller's listener never runs in that
        // case.
        if (approvalBeans == null || approvalBeans.size() == 0) {
            return;
        }
        // Label lists handed to the approval adapter together with the context.
        List<String> typeList = Arrays.asList("终端-新增", "终端-变更", "终端-关闭", "经销商-新增", "大店-变更");
        List<String> stateAppLyList = Arrays.asList("待审批", "审批通过", "被驳回", "已作废");
        Dialog dialog = new Dialog(context);
        UtilsPopWindow.dialog = dialog;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_terminal_visit, null);
        TextView tvTitlePrefix=(TextView) view.findViewById(R.id.tv_title_prefix);
        // Clears the title prefix and suffix from the shared layout, so only the formatted count
        // string is shown.
        tvTitlePrefix.setText(null);
        TextView tvTitleSuffix=(TextView) view.findViewById(R.id.tv_title_suffix);
        tvTitleSuffix.setText(null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tvNum);

        TextView tvConfirm = (TextView) view.findViewById(R.id.tvCancel);// the layout's cancel button acts as confirm here
        tvConfirm.setText(R.string.txt_high_property_window_continue_change);
        // The layout's confirm button becomes the back button here, reversing the two buttons'
        // roles.
        TextView tvCancel = (TextView) view.findViewById(R.id.tvSure);
        tvCancel.setText(R.string.txt_high_property_window_back);

        RecyclerView rcvApproval = (RecyclerView) view.findViewById(R.id.listPlan);
        rcvApproval.setLayoutManager(new WrapContentLinearLayoutManager(context));
        // Also assigns the mAdapter field. setOnlyView(true) is applied before the data is set.
        rcvApproval.setAdapter(mAdapter = new TerminalOrJxsApprovalAdapter(context, typeList, stateAppLyList));
        ((TerminalOrJxsApprovalAdapter) mAdapter).setOnlyView(true);
        mAdapter.setNewData(approvalBeans);
        // Formats the count string resource with the number of approvals, for example 4.
        tvTitle.setText(tvTitle.getResources().getString(R.string.txt_high_property_changing_terminal_count,
                approvalBeans.size()));

        // Dismisses before calling the listener, so the listener runs with the dialog already
        // closing.
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (confirmListener != null)
                confirmListener.onClick(v);
        });
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // A touch outside the dialog does not close it; the two buttons and closeDialog still do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        WindowManager manager = context.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels * 9 / 10;
        params.width =width;

        dialog.getWindow().setAttributes(params);
    }
}

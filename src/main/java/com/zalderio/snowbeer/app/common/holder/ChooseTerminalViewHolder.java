/*
 * Shows a pop-up that lets the user pick a visit plan or a visit route, with three tabs driven by
 * a radio group whose index (0, 1 or 2) goes back through OnItemClickListener. The constructor
 * inflates the layout, selects the starting tab, builds the plan and route adapters and then fills
 * them from the local database helpers, so each adapter exists before its data is set. Tapping a
 * plan or route row reports that entity, tapping the confirm text reports only the tab index, and
 * each path then dismisses the window. The plan list shows visit progress counts and marks the
 * first plan that ends outside the current month, while the route list leaves out the route passed
 * in as current and highlights the chosen one.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChooseTerminalViewHolder extends PopupWindow {
    private Context context;
    private RecyclerView recycleview_all, mRecycleviewPlan, mRecycleviewRoute;
    private RadioButton rb1, rb2, rb3;
    private RadioGroup rg;
    private TextView tvCancle, tvSure, tv_context;
    protected BaseQuickAdapter mAdapterAll, mAdapterPlan, mAdapterRoute;
    /**
     * Stays true until initDataPlan flags its first plan outside the current month, so only one
     * plan gets the month marker while the pop-up lives.
     */
    private boolean isShowMoth = true;
    /**
     * Maps each plan id to whether its row shows the month marker; the plan binder unboxes the
     * value from get, so every bound plan must have been put here by initDataPlan first.
     */
    private Map<Long, Boolean> flagMap = new HashMap<>();
    List<TerminalEntity> terminalEntities = new ArrayList<>();
    /**
     * Replaced as a whole by initDataPlan; the plan click handler reads this field at tap time, so
     * tapped positions match the list last given to the adapter.
     */
    private List<VisitPlanEntity> entitiesPlan = Lists.newArrayList();
    /**
     * Filled by initDataRoute and handed to the route adapter, so a tapped position indexes the
     * same list the rows were drawn from.
     */
    private List<VisitRouteEntity> entitiesRoute = Lists.newArrayList();

    private VisitPlanEntity mVisitPlanEntity = new VisitPlanEntity();
    /**
     * Route whose id is filtered out of the route list in initDataRoute.
     */
    private VisitRouteEntity mVisitRouteEntity = new VisitRouteEntity();

    private VisitPlanEntity chooseVisitPlanEntity = new VisitPlanEntity();
    /**
     * The chosen plan and route get the highlighted background in their lists; when one is null,
     * its binder leaves row backgrounds as they are.
     */
    private VisitRouteEntity chooseVisitRouteEntity = new VisitRouteEntity();

    private OnItemClickListener onItemClickListener;
    View view;
    /**
     * Index of the tab now shown (0, 1 or 2), set only by the rbXchoose methods and passed with
     * every callback.
     */
    private int choosenew = 0;

    public ChooseTerminalViewHolder(Context contexts, OnItemClickListener onItemClickListener,
                                    int choose, VisitPlanEntity mVisitPlanEntity, VisitRouteEntity mVisitRouteEntity,
                                    VisitPlanEntity chooseVisitPlanEntity, VisitRouteEntity chooseVisitRouteEntity) {
        this.context = contexts;
        this.onItemClickListener = onItemClickListener;
        this.mVisitPlanEntity = mVisitPlanEntity;
        this.mVisitRouteEntity = mVisitRouteEntity;
        this.chooseVisitPlanEntity = chooseVisitPlanEntity;
        this.chooseVisitRouteEntity = chooseVisitRouteEntity;
        view = LayoutInflater.from(context).inflate(R.layout.choose_terminal_view, null);
        this.setContentView(view);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        int height = wm.getDefaultDisplay().getHeight() / 2;
        // With the background drawable set below, these let a tap outside the window or the back
        // key close it.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x33000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        rb1 = (RadioButton) view.findViewById(R.id.rb1);
        rb2 = (RadioButton) view.findViewById(R.id.rb2);
        rb3 = (RadioButton) view.findViewById(R.id.rb3);
        rg = (RadioGroup) view.findViewById(R.id.rg);
        mRecycleviewPlan = (RecyclerView) view.findViewById(R.id.recycleview_plan);
        mRecycleviewRoute = (RecyclerView) view.findViewById(R.id.recycleview_route);
        tv_context = (TextView) view.findViewById(R.id.tv_context);
        recycleview_all = (RecyclerView) view.findViewById(R.id.recycleview_all);

        tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        // Cancel closes the window without notifying the listener.
        tvCancle.setOnClickListener(view -> dismiss());
        // Confirm reports no entity, only the current tab index, e.g. 0 when the first tab is
        // shown.
        tvSure.setOnClickListener(view -> {
            onItemClickListener.OnItemClick(null, null, choosenew);
            dismiss();
        });

        // setChecked runs before the change listener is attached, so it fires no callback; the
        // explicit rbXchoose call applies colors, visibility and choosenew. A choose value other
        // than 0, 1 or 2 checks no button and leaves choosenew at 0 with every view in its layout
        // state.
        switch (choose) {
            case 0: {
                rb1.setChecked(true);
                rb1choose();
                break;
            }
            case 1: {
                rb2.setChecked(true);
                rb2choose();
                break;
            }
            case 2: {
                rb3.setChecked(true);
                rb3choose();
                break;
            }
        }
        // Later taps on the group switch tabs through the same methods, keeping choosenew in step
        // with the checked button.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb1: {
                        rb1choose();
                        break;
                    }
                    case R.id.rb2: {
                        rb2choose();
                        break;
                    }
                    case R.id.rb3: {
                        rb3choose();
                        break;
                    }
                }

            }
        });

        // Views before data: initDataPlan and initDataRoute call setNewData on the adapters that
        // initViewPlan and initViewRoute create, so swapping the order would reach null adapters.
        initViewPlan();
        initViewRoute();
        initDataPlan();
        initDataRoute();

    }


    /**
     * 《全部》数据加载
     */
    private void initDataAll() {
        // Every stored terminal, in loadAll order, replaces the adapter's list; mAdapterAll must
        // already exist from initViewAll.
        terminalEntities = TerminalHelper.getInstance().loadAll();
        mAdapterAll.setNewData(terminalEntities);
    }

    /**
     * 《全部》
     */
    private void initViewAll() {
        recycleview_all.setLayoutManager(new WrapContentLinearLayoutManager(context));
        // Binds one terminal row: an icon chosen by getZzstoretype1, a tag label and background
        // chosen by getZzfld00005v, contact count, name, position, address and last visit date.
        recycleview_all.setAdapter(mAdapterAll = new CommonAdapter<TerminalEntity>(R.layout.item_my_terminal_new, (helper, it) -> {
            BaseDataEntity.BaseDataContentEntity baseDataContentEntity =
                    BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", it.getZzstoretype1());
            String dioc = "";
            if (null != baseDataContentEntity) {
                dioc = baseDataContentEntity.getDescription();
            }
            String type = it.getZzstoretype1();
            String text = it.getZzfld00005v();
            // Null or empty codes become "" so the string switch, which would throw on a null
            // String, falls to default and sets nothing.
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
            switch (type) {
                case "ZSNM01":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                    break;
                default:
                    break;
            }
            if (TextUtils.isEmpty(text)) {
                text = "";
            }
            switch (text) {
                case "01":
                    helper.setText(R.id.tv_type_choose, "专销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type2_bg);
                    break;
                case "02":
                    helper.setText(R.id.tv_type_choose, "强势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type3_bg);
                    break;
                case "03":
                    helper.setText(R.id.tv_type_choose, "弱势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type4_bg);
                    break;
                case "04":
                    helper.setText(R.id.tv_type_choose, "空白");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type_choose, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                    break;
                default:
                    break;
            }
            helper.setVisible(R.id.ll_expand_btns, false);
            List<PersonsEntity> contacts = PersonsEntityHelper.getInstance().queryByPartner(it.getPartner());
            // A null list and an empty list both show 0.
            helper.setText(R.id.tv_num1, (contacts != null && contacts.size() > 0 ? contacts.size() : 0) + "");
            helper.setText(R.id.tv_title, it.getNameorg1());
            // Shows the adapter position, so the first row reads 0.
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + "");
            helper.setText(R.id.tv_plan_adress, it.getStrsuppl1());
            // Falls back to the creation date when no last visit date is stored.
            helper.setText(R.id.tv_visit_time, context.getString(R.string.text_distance_date)
                    + StringUtils.getTime(!TextUtils.isEmpty(it.getLastvisitdate()) ?
                    it.getLastvisitdate() : it.getCrdat(), "yyyy-MM-dd"));
        }));
    }

    /**
     * The first tab shows only the tv_context text and hides all three lists; the selected
     * button's text turns white and the others grey.
     */
    private void rb1choose() {
        choosenew = 0;
        rb1.setTextColor(ContextCompat.getColor(context, R.color.white));
        rb2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        rb3.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_context.setVisibility(View.VISIBLE);
        recycleview_all.setVisibility(View.GONE);
        mRecycleviewPlan.setVisibility(View.GONE);
        mRecycleviewRoute.setVisibility(View.GONE);
    }

    /**
     * 《访问计划》
     */
    private void rb2choose() {
        // Shows only the plan list, with the same color switch as the other tabs.
        choosenew = 1;
        rb2.setTextColor(ContextCompat.getColor(context, R.color.white));
        rb1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        rb3.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_context.setVisibility(View.GONE);
        recycleview_all.setVisibility(View.GONE);
        mRecycleviewPlan.setVisibility(View.VISIBLE);
        mRecycleviewRoute.setVisibility(View.GONE);
    }

    /**
     * 《访问线路》
     */
    private void rb3choose() {
        // Shows only the route list, with the same color switch as the other tabs.
        choosenew = 2;
        rb3.setTextColor(ContextCompat.getColor(context, R.color.white));
        rb2.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        rb1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_context.setVisibility(View.GONE);
        recycleview_all.setVisibility(View.GONE);
        mRecycleviewPlan.setVisibility(View.GONE);
        mRecycleviewRoute.setVisibility(View.VISIBLE);
    }

    /**
     * Splits the given height evenly between rl and the dimming view: one
     * LinearLayout.LayoutParams object is set on both, so a height of 1600 gives each 800 px, and
     * a later change to that object affects both views.
     */
    public void setheight(int height) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParamss = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamss.height = height / 2;
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        rl.setLayoutParams(layoutParamss);
        View v = view.findViewById(R.id.view);
        layoutParamss.height = height / 2;
        v.setLayoutParams(layoutParamss);
        // The dimming view uses the same translucent black as the window background and closes the
        // window when tapped.
        v.setBackgroundColor(Color.parseColor("#33000000"));
        v.setOnClickListener(view -> dismiss());
    }


    /**
     * <訪問線路>の下のリストデータの取得
     */
    private void initDataRoute() {
        List<VisitRouteEntity> visitRouteEntities = VisitRouteHelper.getInstance().loadAll();
        // An empty table returns here, leaving the route adapter with the empty data it got in
        // initViewRoute.
        if (visitRouteEntities.size() <= 0) {
            return;
        }
        // Appends rather than replaces, so a second call would duplicate routes; the constructor
        // calls it once.
        entitiesRoute.addAll(visitRouteEntities);
        Iterator itt = entitiesRoute.iterator();
        while (itt.hasNext()) {
            VisitRouteEntity flagPersonsEntity = (VisitRouteEntity) itt.next();
            // Drops the current route by id, e.g. routes A, B, C with current B leave A, C;
            // removing through the iterator avoids ConcurrentModificationException.
            if (flagPersonsEntity.getId().equals(mVisitRouteEntity.getId())) {
                itt.remove();
            }
        }

        // The adapter now holds entitiesRoute, keeping click positions aligned with it.
        mAdapterRoute.setNewData(entitiesRoute);
    }

    /**
     * <訪問計画>下のリストデータを取得します。
     */
    private void initDataPlan() {
        List<VisitPlanEntity> visitPlanEntities = VisitPlanHelper.getInstance().loadAll();
        // Loaded into the field so the click handler set in initViewPlan resolves taps against
        // these same objects.
        entitiesPlan = VisitPlanHelper.getInstance().loadAll();
        for (VisitPlanEntity visitPlanPo : entitiesPlan) {
            // Actual count adds term visits looked up by guid to completed visits looked up by
            // objectid, e.g. 2 + 1 shows as 3 against the plan count.
            int actualCount = VisitPlanTermsHelper.getInstance().getActualVisitCount(visitPlanPo.getGuid()) +
                    CompletedVisitHelper.getInstance().getActualVisitCount(visitPlanPo.getObjectid());
            visitPlanPo.setActualCount(actualCount);
            int planCount = VisitPlanTermsHelper.getInstance().getPlanVisitCount(visitPlanPo.getGuid());
            visitPlanPo.setPlanCount(planCount);
        }
        //フラグを設定します。
        for (VisitPlanEntity PlanPo : entitiesPlan) {
            //当月以外の最初のアイテムにフラグを設定します。
            if (!TimeUtil.isCurrentMonth(StringUtils.getLongTime(PlanPo.getDateto())) && isShowMoth) {
                // Only the first plan in load order whose end date falls outside the current month
                // gets true, and isShowMoth then blocks any later one; end dates this month, this
                // month, last month, two months ago give false, false, true, false.
                flagMap.put(PlanPo.getId(), true);
                isShowMoth = false;
            } else {
                // Every other plan gets an explicit false so the binder's unboxing never meets a
                // missing key.
                flagMap.put(PlanPo.getId(), false);
            }
        }
        //データを設定します。
        mAdapterPlan.setNewData(entitiesPlan);
    }

    /**
     * <訪問線路>のリストを表示
     */
    private final void initViewRoute() {
        mRecycleviewRoute.setLayoutManager(new WrapContentLinearLayoutManager(context));
        // Route row: name, description, display number, the count of entries VisitRouteTermHelper
        // returns for the route id, and the selection background.
        mAdapterRoute = new CommonAdapter<VisitRouteEntity>(R.layout.route_plan_item_right, (helper, item) -> {
            helper.setText(R.id.text1, item.getZdes());
            helper.setText(R.id.tv_content, item.getDescription());
            // Strips a leading "00" from the id for display, e.g. "0012345" shows as "12345" while
            // "1200" stays; the substring needs ids of at least two characters.
            helper.setText(R.id.text2, "编号  " + (item.getId().substring(0, 2).equals("00") ? item.getId().substring(2) : item.getId()));
            helper.setText(R.id.tv_finish_allnum, VisitRouteTermHelper.getInstance().queryRouteList(item.getId()).size() + "");
            // Rows are recycled, so both branches set a background; when no route is chosen
            // neither runs.
            if (chooseVisitRouteEntity != null) {
                if (item.getId().equals(chooseVisitRouteEntity.getId())) {
                    helper.setBackgroundRes(R.id.cl_bg, R.drawable.home_header_new_roundbg2);
                } else {
                    helper.setBackgroundRes(R.id.cl_bg, R.drawable.route_plan_item_left_bg);
                }
            }
        });
        mRecycleviewRoute.setAdapter(mAdapterRoute);
        // Reports the tapped route with a null plan, then closes.
        mAdapterRoute.setOnItemClickListener((adapter, view, position) -> {
            onItemClickListener.OnItemClick(null, entitiesRoute.get(position), choosenew);
            dismiss();
        });
        // entitiesRoute is still empty here, so the list starts blank until initDataRoute fills
        // it.
        mAdapterRoute.addData(entitiesRoute);
    }

    /**
     * <訪問計画>のリストを表示します。
     */
    private final void initViewPlan() {
        mRecycleviewPlan.setLayoutManager(new WrapContentLinearLayoutManager(context));
        // Plan row: description, date range, overdue state, superior mark, progress, month marker
        // and selection background.
        mAdapterPlan = new CommonAdapter<VisitPlanEntity>(R.layout.route_plan_item_left, (helper, item) -> {
            helper.setText(R.id.text1, item.getDescription());
            // The range reads like "03月01日—03月31日", built from the start and end dates.
            helper.setText(R.id.text2,
                    StringUtils.getTime(item.getDatefrom(), "MM月dd日") + "—" + StringUtils.getTime(item.getDateto(), "MM月dd日"));
            TextView title = helper.getView(R.id.text1);
            // The title's original color list is cached in its tag the first time the view is
            // bound, so a recycled row greyed as overdue can get its normal colors back.
            if (title.getTag() == null) {
                title.setTag(title.getTextColors());
            }
            // When TimeUtil.getTimeSize returns false for the end date against the current time,
            // the title turns grey and the overdue label shows; otherwise the cached colors return
            // and the label hides.
            if (!TimeUtil.getTimeSize(StringUtils.getLongTime(item.getDateto()), TimeUtil.getCurrentTime())) {
                helper.setTextColor(R.id.text1, ContextCompat.getColor(context, R.color.color_989898));
                helper.setVisible(R.id.tv_show_outtime, true);
            } else {
                title.setTextColor((ColorStateList) title.getTag());
                helper.setVisible(R.id.tv_show_outtime, false);
            }
            String partnerNo = item.getPartnerno();
            if (partnerNo.substring(0, 2).equals("00")) {
                partnerNo = partnerNo.substring(2);
            }
            // The superior mark shows only when the logged-in user's name equals getName0014.
            helper.setVisible(R.id.tv_superior_make, TextUtils.equals(Global.getUser().getName(), item.getName0014()));
            // Progress reads actual/planned, e.g. "3/5", from the counts set in initDataPlan.
            helper.setText(R.id.tv_finish_allnum, item.getActualCount() + "/" + item.getPlanCount());
            // Needs an entry in flagMap for this id; a missing one would unbox null and throw.
            if (flagMap.get(item.getId())) {
                helper.setVisible(R.id.tv_show_month, true);
            } else {
                helper.setVisible(R.id.tv_show_month, false);
            }
            // Without a chosen plan the card background is not touched.
            if (chooseVisitPlanEntity != null) {
                if (item.getId() == chooseVisitPlanEntity.getId()) {
                    helper.setBackgroundRes(R.id.layoutCard, R.drawable.home_header_new_roundbg2);
                } else {
                    helper.setBackgroundRes(R.id.layoutCard, R.drawable.route_plan_item_left_bg);
                }
            }
        });
        mRecycleviewPlan.setAdapter(mAdapterPlan);
        // Adds the still-empty field list; initDataPlan later replaces the adapter's data.
        mAdapterPlan.addData(entitiesPlan);
        // Reads entitiesPlan at tap time, which by then is the list initDataPlan set, and reports
        // the plan with a null route.
        mAdapterPlan.setOnItemClickListener((adapter, view, position) -> {
            onItemClickListener.OnItemClick(entitiesPlan.get(position), null, choosenew);
            dismiss();
        });
    }

    /**
     * Receives the selection: a plan with a null route, a route with a null plan, or both null
     * from the confirm button, each time with the tab index 0, 1 or 2.
     */
    public interface OnItemClickListener {
        void OnItemClick(VisitPlanEntity visitPlanEntity, VisitRouteEntity visitRouteEntity, int choose);
    }
}

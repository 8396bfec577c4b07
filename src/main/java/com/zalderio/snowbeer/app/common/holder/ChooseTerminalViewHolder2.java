/*
 * Shows a half-transparent, focusable popup in which the user picks a visit plan or a visit route,
 * or confirms with neither, and reports the pick through OnItemClickListener before dismissing.
 * The constructor builds the view and selects one of three tabs, which switch between a text
 * panel, the plan list and the route list. It then sets up both list adapters and starts loading:
 * the plan request runs first, and its onFinish starts the route request. Responses replace the
 * plan, route and term lists and push them into the adapters. Before display, each plan row gets
 * visit totals and a month-label flag computed from those terms.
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
import android.view.ViewGroup;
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
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.entity.PlanAndTermEntity;
import com.zalderio.snowbeer.app.entity.VisitrouteAndTermEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.loading.utils.ColorDrawable;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTerminalViewHolder2 extends PopupWindow {

    private TextView tv_context;
    private RecyclerView recycleview_all;

    private TextView tvCancle;
    private TextView tvSure;
    private RecyclerView mRecycleviewRoute;
    protected BaseQuickAdapter mAdapterRoute;
    protected BaseQuickAdapter mAdapterAll;
    /**
     * Cleared the first time a plan outside the current month is flagged, so across the popup's
     * lifetime at most one plan gets the month label; nothing sets it back to true.
     */
    private boolean isShowMoth = true; //是否第一次显示当月的标签
    /**
     * Maps a plan id to whether its row shows tv_show_month; initDataPlan fills it before handing
     * the new list to the adapter, so every bound plan has an entry.
     */
    private Map<Long, Boolean> flagMap = new HashMap<Long, Boolean>();
    List<TerminalEntity> terminalEntities = new ArrayList<>();
    private List<VisitPlanEntity> entitiesPlan = Lists.newArrayList();
    private List<VisitRouteEntity> entitiesRoute = Lists.newArrayList();
    List<VisitPlanTermsEntity> visitplan_terms = new ArrayList<>();
    List<VisitRouteTermEntity> visitroute_terms = new ArrayList<>();
    private RecyclerView mRecycleviewPlan;
    View view;
    PlanRouteModel mModel;
    private Context context;
    private OnItemClickListener onItemClickListener;
    String mAppuser;
    private VisitPlanEntity mVisitPlanEntity = new VisitPlanEntity();
    private VisitRouteEntity mVisitRouteEntity = new VisitRouteEntity();
    private RadioButton rb1;
    private RadioButton rb2;
    private RadioButton rb3;
    private RadioGroup rg;
    private VisitPlanEntity chooseVisitPlanEntity = new VisitPlanEntity();
    private VisitRouteEntity chooseVisitRouteEntity = new VisitRouteEntity();
    /**
     * Tab index reported to the listener: 0 for the text panel, 1 for plans, 2 for routes;
     * rb1choose, rb2choose and rb3choose keep it in step.
     */
    private int choosenew = 0;

    protected BaseQuickAdapter mAdapterPlan;

    /**
     * Item taps pass the tapped plan or route with the other one null, and the confirm button
     * passes both as null. Each call also carries the current tab index and the latest term lists,
     * which stay the empty initial lists until the matching request succeeds.
     */
    public interface OnItemClickListener {
        public abstract void OnItemClick(VisitPlanEntity visitPlanEntity, VisitRouteEntity visitRouteEntity, int choosenew, List<VisitPlanTermsEntity> visitplan_terms, List<VisitRouteTermEntity> visitroute_terms);
    }


    /**
     * choose picks the starting tab; a value other than 0, 1 or 2 leaves every radio button
     * unchecked and choosenew at 0.
     */
    public ChooseTerminalViewHolder2(Context context, OnItemClickListener onItemClickListener, int choose, VisitPlanEntity mVisitPlanEntity, VisitRouteEntity mVisitRouteEntity, VisitPlanEntity chooseVisitPlanEntity, VisitRouteEntity chooseVisitRouteEntity, PlanRouteModel mModel, String mAppuser) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.mVisitPlanEntity = mVisitPlanEntity;
        this.mVisitRouteEntity = mVisitRouteEntity;
        this.chooseVisitPlanEntity = chooseVisitPlanEntity;
        this.chooseVisitRouteEntity = chooseVisitRouteEntity;
        this.mModel = mModel;
        this.mAppuser = mAppuser;

        view = LayoutInflater.from(context).inflate(R.layout.choose_terminal_view2, null);
        setContentView(view);

        WindowManager windowManager = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        int popheight = windowManager.getDefaultDisplay().getHeight() / 2;

        //设置SelectPicPopupWindow弹出窗体可点击
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x33000000);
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
        tvCancle.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            onItemClickListener.OnItemClick(null, null, choosenew, visitplan_terms, visitroute_terms);
            dismiss();

        });


        // The tab is applied by hand because the change listener is only registered below, so
        // setChecked here does not reach rb1choose, rb2choose or rb3choose.
        switch (choose) {
            case 0:
                rb1.setChecked(true);
                rb1choose();
                break;
            case 1:
                rb2.setChecked(true);
                rb2choose();
                break;
            case 2:
                rb3.setChecked(true);
                rb3choose();
                break;

        }

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        rb1choose();
                        break;
                    case R.id.rb2:
                        rb2choose();
                        break;
                    case R.id.rb3:
                        rb3choose();
                        break;
                    default:
                        break;
                }


            }

        });

        // Both adapters must exist before initDataPlan runs, since its callback fills mAdapterPlan
        // and, through initDataRoute, mAdapterRoute.
        initViewPlan();
        initViewRoute();
        initDataPlan();


    }



    /**
     * Each of the three tab methods sets choosenew, paints its own button white and the others
     * grey, and leaves exactly one panel visible; here that is the text panel, with all three
     * lists hidden.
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

    private void rb2choose() {
        choosenew = 1;
        rb2.setTextColor(ContextCompat.getColor(context, R.color.white));
        rb1.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        rb3.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tv_context.setVisibility(View.GONE);
        recycleview_all.setVisibility(View.GONE);
        mRecycleviewPlan.setVisibility(View.VISIBLE);
        mRecycleviewRoute.setVisibility(View.GONE);
    }

    private void rb3choose() {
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
     * One LayoutParams object is shared by rl and the view below it, so each gets full width and
     * half of popheight; for example, 1600 gives both a height of 800. The lower view is a tinted
     * area that dismisses the popup when tapped.
     */
    public void setheight(int popheight) {

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//定义LinearLayout.LayoutParams对象，并按照后面设置设置其中参数
        params.height = popheight / 2;
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        rl.setLayoutParams(params);

        View view1 = view.findViewById(R.id.view);
        params.height = popheight / 2;
        view1.setLayoutParams(params);
        view1.setBackgroundColor(Color.parseColor("#33000000"));
        view1.setOnClickListener(v -> dismiss());
    }

    private void initDataRoute() {
        // Called only from initDataPlan's onFinish, so the route request is sent after the plan
        // request has ended.
        mModel.getVisitRoutes(mAppuser, new JsonCallback<ResponseJson<VisitrouteAndTermEntity>>((BaseActivity) context) {
            @Override
            public void onSuccess(Response<ResponseJson<VisitrouteAndTermEntity>> response) {
                // On a missing response or body, or a body that is not ok, nothing is replaced;
                // the previous lists and adapter contents stay as they were.
                if (response != null && response.body() != null && response.body().isOk()) {
                    VisitrouteAndTermEntity entities = response.body().data;
                    ChooseTerminalViewHolder2.this.entitiesRoute = entities.getVisitroutes();
                    ChooseTerminalViewHolder2.this.visitroute_terms = entities.getVisitroute_terms();
                    mAdapterRoute.setNewData(entitiesRoute);
                }
            }
        });
    }

    private void initDataPlan() {
        mModel.getVisitPlan(mAppuser, new JsonCallback<ResponseJson<PlanAndTermEntity>>((BaseActivity) context) {
            @Override
            public void onSuccess(Response<ResponseJson<PlanAndTermEntity>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PlanAndTermEntity entities = response.body().data;
                    ChooseTerminalViewHolder2.this.entitiesPlan = entities.getVisitplans();
                    ChooseTerminalViewHolder2.this.visitplan_terms = entities.getVisitplan_terms();
                    // For each plan, collects the terms whose objectid matches the plan's guid and
                    // sums their zzvisit3 as the actual count and zzfrequency as the planned
                    // count, reading empty strings as 0. For example, terms with zzvisit3 "2" and
                    // "" and zzfrequency "4" and "3" give 2 and 7, shown as "2/7". Every plan is
                    // scanned against the full term list.
                    for (VisitPlanEntity entity : entitiesPlan) {
                        List<VisitPlanTermsEntity> visitRouteTermEntities = Lists.newArrayList();
                        if (Lists.isNotEmpty(visitplan_terms)) {
                            for (VisitPlanTermsEntity visitPlanTermsEntity : visitplan_terms) {
                                if (TextUtils.equals(visitPlanTermsEntity.getObjectid(), entity.getGuid())) {
                                    visitRouteTermEntities.add(visitPlanTermsEntity);
                                }
                            }
                        }
                        int actualCount = 0;
                        int planCount = 0;
                        for (VisitPlanTermsEntity visitplanTermsBean : visitRouteTermEntities) {
                            actualCount += Integer.valueOf(TextUtils.isEmpty(visitplanTermsBean.getZzvisit3()) ? "0" : visitplanTermsBean.getZzvisit3());
                            planCount += Integer.valueOf(TextUtils.isEmpty(visitplanTermsBean.getZzfrequency()) ? "0" : visitplanTermsBean.getZzfrequency());
                        }
                        entity.setActualCount(actualCount);
                        entity.setPlanCount(planCount);
                    }
                    // Flags the first plan, in list order, whose dateto falls outside the current
                    // month, provided no plan has been flagged before; every other plan gets
                    // false.
                    for (VisitPlanEntity entity : entitiesPlan) {
                        if (!TimeUtil.isCurrentMonth(StringUtils.getLongTime(entity.getDateto())) && isShowMoth == true) {
                            flagMap.put(entity.getId(), true);
                            isShowMoth = false;
                        } else {
                            flagMap.put(entity.getId(), false);
                        }
                    }
                    mAdapterPlan.setNewData(entitiesPlan);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Starting the route load here keeps the two requests one after the other rather
                // than in parallel.
                initDataRoute();
            }
        });
    }

    private void initViewRoute() {
        mRecycleviewRoute.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mAdapterRoute = new CommonAdapter<VisitRouteEntity>(R.layout.route_plan_item_right, (helper, item) ->
        {
            helper.setText(R.id.text1, item.getZdes());
            helper.setText(R.id.tv_content, item.getDescription());
            // Strips a leading "00" from the id: "00123" shows as "123", while "12345" is shown
            // unchanged.
            helper.setText(R.id.text2, "编号  " + (item.getId().substring(0, 2).equals("00") ? item.getId().substring(2) : item.getId()));
            helper.setVisible(R.id.textView4, true);
            helper.setText(R.id.tv_finish_allnum, "" + item.getTerminal_no());
            // Backgrounds are only set when a chosen route was passed in; the row whose id equals
            // the chosen route's id as a string gets the selected drawable.
            if (chooseVisitRouteEntity != null) {
                if (item.getId().equals(chooseVisitRouteEntity.getId()))
                    helper.setBackgroundRes(R.id.cl_bg, R.drawable.home_header_new_roundbg2);
                else helper.setBackgroundRes(R.id.cl_bg, R.drawable.route_plan_item_left_bg);
            }
        });

        mRecycleviewRoute.setAdapter(mAdapterRoute);

        // position indexes entitiesRoute, the same list the adapter received through setNewData.
        mAdapterRoute.setOnItemClickListener((adapter, view, position) -> {
            onItemClickListener.OnItemClick(null, entitiesRoute.get(position), choosenew, visitplan_terms, visitroute_terms);
            dismiss();
        });

        // entitiesRoute is still the empty initial list here; rows arrive later through setNewData
        // in initDataRoute.
        mAdapterRoute.addData(entitiesRoute);

    }


    private void initViewPlan() {
        mRecycleviewPlan.setLayoutManager(new WrapContentLinearLayoutManager(context));
        mAdapterPlan = new CommonAdapter<VisitPlanEntity>(R.layout.route_plan_item_left, (helper, item) ->
        {
            helper.setText(R.id.text1, item.getDescription());
            String a = StringUtils.getTime(item.getDatefrom(), "MM月dd日") + "—" + StringUtils.getTime(item.getDateto(), "MM月dd日");
            helper.setText(R.id.text2, a);
            // A plan whose dateto is judged past the current time gets a grey title and the
            // out-of-time label. Other plans get the title's layout colour back and no label.
            TextView title = (TextView) helper.getView(R.id.text1);
            // Caches the layout's title colours on the first bind of this view, before any grey is
            // applied, so a recycled row that last showed an out-of-time plan can be restored in
            // the else branch.
            if (title.getTag(R.id.text1) == null) title.setTag(R.id.text1, title.getTextColors());
            if (!TimeUtil.getTimeSize(StringUtils.getLongTime(item.getDateto()), TimeUtil.getCurrentTime())) {
                helper.setTextColor(R.id.text1, ContextCompat.getColor(context, R.color.color_989898));
                helper.setVisible(R.id.tv_show_outtime, true);
            } else {
                title.setTextColor((ColorStateList) title.getTag(R.id.text1));
                helper.setVisible(R.id.tv_show_outtime, false);
            }
            String s = item.getPartnerno().substring(0, 2).equals("00") ? item.getPartnerno().substring(2) : item.getPartnerno();
            // The superior marker shows only when the logged-in user's name equals the plan's
            // getName0014 value.
            helper.setVisible(R.id.tv_superior_make, TextUtils.equals(Global.getUser().getName(), item.getName0014()));
            helper.setText(R.id.tv_finish_allnum, item.getActualCount() + "/" + item.getPlanCount());
            // Reads the flag set in initDataPlan, so at most one plan row shows the month label.
            if (flagMap.get(item.getId())) {
                helper.setVisible(R.id.tv_show_month, true);
            } else {
                helper.setVisible(R.id.tv_show_month, false);
            }
            // As with routes, backgrounds are only set when a chosen plan was given; the card
            // matching its id gets the selected background and all others the plain one.
            if (chooseVisitPlanEntity != null) {
                if (item.getId() == chooseVisitPlanEntity.getId())
                    helper.setBackgroundRes(R.id.layoutCard, R.drawable.home_header_new_roundbg2);
                else helper.setBackgroundRes(R.id.layoutCard, R.drawable.route_plan_item_left_bg);
            }

        });
        mRecycleviewPlan.setAdapter(mAdapterPlan);
        // entitiesPlan is still empty at this point; the loaded plans replace it through
        // setNewData in initDataPlan's callback.
        mAdapterPlan.addData(entitiesPlan);
        mAdapterPlan.setOnItemClickListener((adapter, view, position) -> {
            // position indexes entitiesPlan, the list given to the adapter by setNewData. The
            // current tab index goes along as well, so the caller knows which tab was open.
            onItemClickListener.OnItemClick(entitiesPlan.get(position), null, choosenew, visitplan_terms, visitroute_terms);
            dismiss();
        });
    }

}

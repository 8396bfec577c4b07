/*
 * Shows one visit plan, taken from the host activity's intent extra "KEY_PARAM", as a header of
 * plan facts above a searchable list of the plan's terminals. initData runs on every onResume and
 * on some EventBus events. It loads the plan's terminals through VisitPlanTermsHelper and
 * TerminalHelper, sorts them, resets the expanded-row flags, fills the header totals and loads the
 * local cancel records. The row binder, the long-press menu and visitNum all compare each terminal
 * against those cancel records and its Qxzdbf value, so the three stay consistent. initView builds
 * the header in onViewCreated, so its views already exist when onResume calls initData.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.PopupMenu;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.PlanToVisitCleanEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.PlanToVisitCleanEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.event.PlanCreateEvent;
import com.zalderio.snowbeer.app.event.RefreshVisitCountEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.CancelVisitFragmentNew;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.model.CancelVisitModel;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * mToolbar, mRecyclerView and mAdapter are inherited fields; this class sets up the list, the
 * header and the row actions on them.
 */
public class PlanDetailsFragment extends BaseListFragment {

    /**
     * Header totals of actual and planned visit counts over all terminals, written by initData.
     */
    private TextView tvVisitNum1;
    private TextView tvVisitNum2;
    /**
     * Header hint that is visible only while some row is expanded; each row bind recomputes it
     * from flagMap.
     */
    private TextView tvShowHiht;

    /**
     * num1, num2 and num3 show the number of cancelled terminals and the sums of their actual and
     * planned counts, as computed by visitNum.
     */
    private TextView num1;
    private TextView num2;
    private TextView num3;
    EditText editSearch;
    private TextView mTvTitle;
    /**
     * Full sorted terminal list; searching filters it into chooseList, and an empty query puts
     * this list back in the adapter.
     */
    private List<TerminalEntity> mTerminalEntities;
    private LinearLayout ll_show_msg;
    /**
     * Expanded state per terminal partner id; a row tap leaves at most one entry true.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    /**
     * Replaced in onViewCreated by the plan parcel from the intent.
     */
    private VisitPlanEntity mVisitPlanEntity = new VisitPlanEntity();
    /**
     * Reused for every search and cleared before it is refilled; after a search the adapter shows
     * this list.
     */
    private List<TerminalEntity> chooseList = new ArrayList<>();
    /**
     * Local cancel records from PlanToVisitCleanEntityHelper.loadAll, reloaded by initData; empty
     * until the first initData run.
     */
    List<PlanToVisitCleanEntity> planToVisitCleanEntities = new ArrayList<>();
    /*修改状态的实体*/
    PlanToVisitCleanEntity planToVisitCleanEntityDel;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without a plan parcel the method returns, so no title, toolbar item, list adapter or
        // header is set up.
        mVisitPlanEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        if (mVisitPlanEntity == null) return;
        setTitle(mVisitPlanEntity.getDescription() == null ? "" : mVisitPlanEntity.getDescription());

        initView();
    }

    private void initView() {

        // Any toolbar item click opens PlanAddChangeTerminalFragment with this plan, because the
        // listener does not check the item id.
        mToolbar.getMenu().add(0, 0, 1, R.string.text_visit_change).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener((item) -> {
            startActivityForResult(PlanAddChangeTerminalFragment.class, mVisitPlanEntity);
            return true;
        });

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Binds one terminal row; it reads the shared flagMap and planToVisitCleanEntities fields,
        // so a notifyDataSetChanged redraws every row from their current values.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_plan_details_new, (helper, item) -> {
            helper.setText(R.id.tv_num, item.getActualCount() + "");
            helper.setVisible(R.id.tv_num, false);


            helper.setText(R.id.tv_title, item.getNameorg1());
            // Runs a database query on every bind to show how many persons belong to this partner.
            List<PersonsEntity> personsEntities = PersonsEntityHelper.getInstance().queryByPartner(item.getPartner());
            helper.setText(R.id.tv_num1, personsEntities.size() + "");
            helper.setText(R.id.tv_visit_num, item.getActualCount());
            helper.setText(R.id.tv_plan_num, item.getPlanCount());
            helper.setText(R.id.tv_plan_adress, item.getZzadddetail());

            /*取消拜访*/
            helper.setVisible(R.id.tv_isCancel, false);
            helper.setVisible(R.id.btn_start_visit, true);
            // The start-visit button shows only when TimeUtil.getTimeSize(plan end date, now) is
            // true; the header uses the same test to pick its status text.
            helper.setVisible(R.id.btn_start_visit, TimeUtil.getTimeSize(StringUtils.getLongTime(mVisitPlanEntity.getDateto()), TimeUtil.getCurrentTime()));
            // Qxzdbf "30" takes precedence; otherwise a local cancel record whose plan id equals
            // this plan's objectid and whose terminal id equals this partner marks the row as
            // cancelled.
            if (TextUtils.equals(item.getQxzdbf(), "30")) {/*取消拜访,必须先恢复*/
                helper.setVisible(R.id.tv_isCancel, true);
                helper.setVisible(R.id.btn_start_visit, false);
            } else if (Lists.isNotEmpty(planToVisitCleanEntities)) {
                for (PlanToVisitCleanEntity planToVisitCleanEntity : planToVisitCleanEntities) {
                    if (planToVisitCleanEntity.getPlanId().equals(mVisitPlanEntity.getObjectid()) && planToVisitCleanEntity.getTerminalId().equals(item.getPartner())) {
                        helper.setVisible(R.id.tv_isCancel, true);
                        helper.setVisible(R.id.btn_start_visit, false);
                        break;
                    }
                }
            } else {
                helper.setVisible(R.id.tv_isCancel, false);
                helper.setVisible(R.id.btn_start_visit, TimeUtil.getTimeSize(StringUtils.getLongTime(mVisitPlanEntity.getDateto()), TimeUtil.getCurrentTime()));
            }

            // Unknown or missing store types clear the icon, so a recycled row shows no old image.
            switch (item.getZzstoretype1() == null ? "" : item.getZzstoretype1()) {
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
                    helper.setImageDrawable(R.id.imvType, null);
                    break;
            }
            // Null is mapped to "" because a switch on a null String throws a
            // NullPointerException.
            String sale = item.getZzfld00005v() == null ? "" : item.getZzfld00005v();
            switch (sale) {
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


            // Partners missing from flagMap are drawn collapsed.
            if (flagMap.containsKey(item.getPartner())) {

                if (flagMap.get(item.getPartner())) {
                    helper.setVisible(R.id.ll_expand_btns, true);
                    helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.drawable.vector_arrow_up));
                } else {
                    helper.setVisible(R.id.ll_expand_btns, false);
                    helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.drawable.vector_arrow_down));
                }
            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
            }

            // A tap flips this row's flag and sets every other flag to false, then refreshes all
            // rows so the others collapse; with flags {A:true, B:false}, tapping B gives {A:false,
            // B:true}.
            helper.itemView.setOnClickListener(v ->
            {
                flagMap.put(item.getPartner(), !flagMap.get(item.getPartner()));
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(entry.getKey(), item.getPartner())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            });


            // The hint belongs to the header, so every bind hides it and then shows it again if
            // any flag in flagMap is true.
            if (tvShowHiht != null) {
                tvShowHiht.setVisibility(View.GONE);
            }

            for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                if (entry.getValue()) {
                    if (tvShowHiht != null) {
                        tvShowHiht.setVisibility(View.VISIBLE);
                        break;

                    }

                }
            }

            // Clicks on these child views go to the OnItemChildClickListener below, not to the row
            // tap.
            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_start_visit)
                    .addOnClickListener(R.id.btn_bq)
                    .addOnClickListener(R.id.btn_start_navigation);
        }));


        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            // The whole action runs only when TimeUtil.isFastClick() returns true; otherwise the
            // click is ignored.
            if (TimeUtil.isFastClick()) {
                TerminalEntity entity = (TerminalEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_terminal_details:

                        Bundle bundle = new Bundle();
                        // The "TYPE" value lets the terminal screen know it was opened from plan
                        // details.
                        bundle.putString("TYPE", "TYPE_PLAN_DETAIL");
                        bundle.putParcelable("KEY_TERMINAL", entity);
                        startActivity(AllTerminalTypeNewFragment.class, bundle);

                        break;
                    case R.id.btn_visit_history:

                        startActivity(HistoryVisitFragment.class, (TerminalEntity) adapter.getItem(position));
                        break;
                    case R.id.btn_bq:
                        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());

                        getTerminalModel.goLable(entity.getPartner());

                        break;
                    case R.id.btn_start_navigation:

                        // Navigation needs both longitude and latitude; if either is empty, a
                        // toast is shown and nothing is opened.
                        if (TextUtils.isEmpty(entity.getZzlongitude()) || TextUtils.isEmpty(entity.getZzlatitude())) {
                            SnowToast.showShort(R.string.error_address, false);
                            return;
                        }

                        // MapUtil builds the navigation intent and hands it back through the
                        // callback, and the fragment starts it.
                        MapUtil.upMapApp(getContext(), entity.getZzlongitude(), entity.getZzlatitude(), entity.getStrsuppl1(), new MapUtil.MapCallBack() {
                            @Override
                            public void enter(Intent intent) {
                                startActivity(intent);
                            }
                        });

                        break;
                    case R.id.btn_start_visit:
                        // A visit starts only if IsVisitemHelper returns at least one visit item
                        // for this terminal; otherwise an error toast is shown.
                        if (IsVisitemHelper.getVisitSHowHidden((TerminalEntity) adapter.getItem(position)).size() <= 0) {
                            SnowToast.showError(PlanDetailsFragment.this.getString(R.string.visit_no_item));
                            return;
                        }
                        // The visit screen gets both the terminal and the plan.
                        startActivity(VisitItemFragment.class, (TerminalEntity) adapter.getItem(position),
                                mVisitPlanEntity);
                        break;

                }
            }
        });

        /*长按菜单*/
        mAdapter.setOnItemLongClickListener((adapter, view, position) ->
        {

            // The popup is anchored at the row's address view and centered.
            PopupMenu menu = new PopupMenu(getContext(), view.findViewById(R.id.tv_plan_adress));
            TerminalEntity entity = (TerminalEntity) adapter.getData().get(position);

            // Cleared first so a record found by an earlier long press on another row is not
            // reused.
            planToVisitCleanEntityDel = null;
            // The title follows the same precedence as the row binder: Qxzdbf "30" first, then a
            // matching local cancel record.
            String state = "取消拜访";
            if (TextUtils.equals(entity.getQxzdbf(), "30")) {
                state = "恢复拜访";
            } else if (Lists.isNotEmpty(planToVisitCleanEntities)) {
                for (PlanToVisitCleanEntity planToVisitCleanEntity : planToVisitCleanEntities) {

                    if (planToVisitCleanEntity.getPlanId().equals(mVisitPlanEntity.getObjectid()) && planToVisitCleanEntity.getTerminalId().equals(entity.getPartner())) {
                        state = "恢复拜访";
                        planToVisitCleanEntityDel = planToVisitCleanEntity;
                        break;
                    }
                }
            }
            menu.inflate(R.menu.item_plan_visit);
            menu.setGravity(Gravity.CENTER);

            // The click handler compares this title to decide between restoring and cancelling, so
            // both must use the same strings.
            menu.getMenu().getItem(0).setTitle(state);

            // Holds only the pressed terminal; it is posted to the cancel screen.
            List<TerminalEntity> lists = new ArrayList<>();
            menu.setOnMenuItemClickListener((item) -> {
                int id = item.getItemId();

                if (id == R.id.item) {
                    // A terminal that has a completed-visit record can be neither cancelled nor
                    // restored; only the toast below is shown.
                    CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());
                    if (completedVisitEntity == null) {
                        /*恢复*/
                        if (item.getTitle().equals("恢复拜访")) {
                            PlanToVisitCleanEntity planToVisitCleanEntity = new PlanToVisitCleanEntity();
                            planToVisitCleanEntity.setAppuser(Global.getAppuser());
                            if (mVisitPlanEntity != null)
                                planToVisitCleanEntity.setPlanId(mVisitPlanEntity.getObjectid());

                            // Both status fields are set to "10" on the in-memory entity before
                            // either branch submits it.
                            entity.setZzstatus("10");
                            entity.setQxzdbf("10");
                            planToVisitCleanEntity.setTerminalId(entity.getPartner());
                            planToVisitCleanEntity.setCleanInfoId("");
                            planToVisitCleanEntity.setCleanMessage("");
                            // No local record means the cancelled state came from Qxzdbf, so the
                            // terminal row is updated in the database and a new record is
                            // submitted. Otherwise the matched local record is deleted and
                            // submitted with the entity.
                            if (planToVisitCleanEntityDel == null) {
                                CancelVisitModel cancelVisitModel = new CancelVisitModel(getBaseActivity());
                                TerminalHelper.getInstance().update(entity);

                                cancelVisitModel.submitToOffline(planToVisitCleanEntity, entity);
                            } else {
                                PlanToVisitCleanEntityHelper.getInstance().delete(planToVisitCleanEntityDel);

                                CancelVisitModel cancelVisitModel = new CancelVisitModel(getBaseActivity());
                                cancelVisitModel.submitToOffline(planToVisitCleanEntityDel, entity);
                            }

                        } else {
                            lists.add(entity);

                            // The event is posted as sticky before the screen starts, so
                            // CancelVisitFragmentNew can still receive it when it subscribes
                            // later.
                            EventBus.getDefault().postSticky(new SimpleEvent(SimpleEventType.ON_CANCEL_VISIT, lists));
                            startActivity(CancelVisitFragmentNew.class, mVisitPlanEntity);
                        }
                    } else {//已拜访过不能取消

                        SnowToast.showShort(R.string.text_cannot_cancel_visit, false);

                    }

                }

                return true;
            });
            menu.show();

            return true;
        });

        // The search button and the keyboard search action filter the same way: a case-sensitive
        // substring match on getNameorg1, so "Mart" keeps "Mini Mart" but not "mini mart".
        mAdapter.addHeaderView(getHeaderViewNew(v -> {

            String filter = editSearch.getText().toString();
            if (TextUtils.isEmpty(filter)) {
                mAdapter.setNewData(mTerminalEntities);
            } else {

                // chooseList may already be the adapter's data from an earlier search, so it is
                // cleared and refilled in place.
                if (chooseList.size() > 0) {
                    chooseList.clear();
                }
                for (TerminalEntity terminalEntity : mTerminalEntities) {
                    if (terminalEntity.getNameorg1().contains(filter))
                        chooseList.add(terminalEntity);
                }
                mAdapter.setNewData(chooseList);
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume, so changes made in the cancel, visit or change-terminal screens
        // show up when the user returns.
        initData();
    }

    private TextView terminalNum, tvMsgShow;

    /**
     * Builds the list header and keeps its views in fields, because initData and visitNum write
     * into them later.
     */
    private View getHeaderViewNew(View.OnClickListener listener) {
        View header = getActivity().getLayoutInflater().inflate(
                R.layout.plan_detail_top, (ViewGroup) mRecyclerView.getParent(), false);

        mTvTitle = (TextView) header.findViewById(R.id.tv_plan_title);
        TextView tvPlanNum = (TextView) header.findViewById(R.id.tv_plan_number);
        TextView tvPlanType = (TextView) header.findViewById(R.id.tv_plan_type);
        TextView tvPlanCreteMan = (TextView) header.findViewById(R.id.tv_plan_creteman);
        TextView tvPlanCreteTime = (TextView) header.findViewById(R.id.tv_plan_cretetime);
        tvVisitNum1 = (TextView) header.findViewById(R.id.tv_visit_num1);
        tvVisitNum2 = (TextView) header.findViewById(R.id.tv_visit_num2);
        TextView tvPlanTime = (TextView) header.findViewById(R.id.tv_visit_time);
        editSearch = (EditText) header.findViewById(R.id.edit_search);
        AppCompatImageView btnSearch = (AppCompatImageView) header.findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(listener);
        tvShowHiht = (TextView) header.findViewById(R.id.tv_show_hiht);
        terminalNum = (TextView) header.findViewById(R.id.tv_plan_terminal_num);
        tvMsgShow = (TextView) header.findViewById(R.id.tv_msg_show);
        ll_show_msg = (LinearLayout) header.findViewById(R.id.ll_show_msg);


        num1 = (TextView) header.findViewById(R.id.num1);


        num2 = (TextView) header.findViewById(R.id.num2);


        num3 = (TextView) header.findViewById(R.id.num3);


        mTvTitle.setText(mVisitPlanEntity.getDescription());
        tvPlanNum.setText(mVisitPlanEntity.getObjectid());
        // The status text comes from the same date test that decides whether the start-visit
        // button is shown.
        tvPlanType.setText(TimeUtil.getTimeSize(StringUtils.getLongTime(mVisitPlanEntity.getDateto()), TimeUtil.getCurrentTime()) ? "正常" : "已逾期");
        tvPlanCreteMan.setText(mVisitPlanEntity.getAppuser());
        tvPlanCreteTime.setText(StringUtils.getTime(mVisitPlanEntity.getZcreateat(), "yyyy-MM-dd"));
        // The header shows the plan's date range as start and end, formatted with month and day.
        tvPlanTime.setText(StringUtils.getTime(mVisitPlanEntity.getDatefrom(), "MM月dd日")
                + " — " + StringUtils.getTime(mVisitPlanEntity.getDateto(), "MM月dd日"));
        editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action filters the list; the method returns true for every
                // action, so all of them are consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String filter = editSearch.getText().toString();
                    if (TextUtils.isEmpty(filter)) {
                        mAdapter.setNewData(mTerminalEntities);
                    } else {

                        if (chooseList.size() > 0) {
                            chooseList.clear();
                        }
                        for (TerminalEntity terminalEntity : mTerminalEntities) {
                            if (terminalEntity.getNameorg1().contains(filter))
                                chooseList.add(terminalEntity);
                        }
                        mAdapter.setNewData(chooseList);
                    }


                }
                return true;
            }
        });
        return header;

    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {

            // Reloads once the terminal add/change download reports that it has finished.
            if (event.type == SimpleEventType.ON_TERMINAL_ADD_CHANGE_DOWN_FINISH) {

                initData();
            }
        }
    }

    private void initData() {
        if (mVisitPlanEntity != null) {
            // Route terms are looked up by the plan's guid, while cancel records are matched by
            // its objectid.
            List<VisitPlanTermsEntity> termsEntityList = VisitPlanTermsHelper.getInstance().queryRouteList(mVisitPlanEntity.getGuid());
            mTerminalEntities = TerminalHelper.getInstance().queryFromVisitPlan(termsEntityList);

            // Every loaded terminal starts collapsed. If the query returns no terminals, the
            // adapter keeps the data it already had.
            if (mTerminalEntities != null && mTerminalEntities.size() > 0) {
                for (TerminalEntity entity : mTerminalEntities) {
                    flagMap.put(entity.getPartner(), false);
                }

                // Sorted with ListCustomSortUtils before display; search results keep this order.
                mTerminalEntities = ListCustomSortUtils.sortTerminalEntity(mTerminalEntities);
                mAdapter.setNewData(mTerminalEntities);
            }
        }

        //Initialization status, need re-statistics actual, plan
        int actual = 0, plan = 0;
        if (Lists.isNotEmpty(mTerminalEntities)) {
            for (TerminalEntity item : mTerminalEntities) {
                // Empty counts are treated as 0, so counts "2", "" and "3" add up to 5; a
                // non-numeric count makes Integer.valueOf throw.
                actual += Integer.valueOf(TextUtils.isEmpty(item.getActualCount()) ? "0" : item.getActualCount()).intValue();
                plan += Integer.valueOf(TextUtils.isEmpty(item.getPlanCount()) ? "0" : item.getPlanCount()).intValue();
            }
        }
        tvVisitNum1.setText(actual + "");
        tvVisitNum2.setText(plan + "");
        // The terminal-count string is formatted with the list size.
        terminalNum.setText(getString(R.string.text_terminal_number, Lists.listSize(mTerminalEntities)));
        // Reloaded here so that visitNum and later row binds use the current cancel records.
        planToVisitCleanEntities = PlanToVisitCleanEntityHelper.getInstance().loadAll();
        visitNum();
    }

    /**
     * Counts terminals marked as cancelled, by Qxzdbf "30" or by a matching local record, and sums
     * their actual and planned counts; each terminal is counted at most once.
     */
    private void visitNum() {
        int terminalNum = 0;
        int actualCount = 0;
        int planCount = 0;
        // The summary panel is shown on every call, even when the count is zero.
        ll_show_msg.setVisibility(View.VISIBLE);
        for (TerminalEntity terminalEntity : mTerminalEntities) {
            if (TextUtils.equals(terminalEntity.getQxzdbf(), "30")) {
                terminalNum++;
                actualCount = actualCount + Integer.valueOf(TextUtils.isEmpty(terminalEntity.getActualCount()) ? "0" : terminalEntity.getActualCount());
                planCount = planCount + Integer.valueOf(TextUtils.isEmpty(terminalEntity.getPlanCount()) ? "0" : terminalEntity.getPlanCount());
            } else {

                // The break stops after the first matching record, so a terminal with several
                // matching records still counts once.
                for (PlanToVisitCleanEntity planToVisitCleanEntity : planToVisitCleanEntities) {

                    if (planToVisitCleanEntity.getPlanId().equals(mVisitPlanEntity.getObjectid()) && planToVisitCleanEntity.getTerminalId().equals(terminalEntity.getPartner())) {
                        terminalNum++;
                        actualCount = actualCount + Integer.valueOf(TextUtils.isEmpty(terminalEntity.getActualCount()) ? "0" : terminalEntity.getActualCount());
                        planCount = planCount + Integer.valueOf(TextUtils.isEmpty(terminalEntity.getPlanCount()) ? "0" : terminalEntity.getPlanCount());
                        break;
                    }
                }
            }

        }


        num1.setText(terminalNum + "");
        num2.setText(actualCount + "");
        num3.setText(planCount + "");

    }

    @Subscribe
    public void onMessageEvent(RefreshVisitCountEvent event) {
        if (event != null) {
            // The plan's actual count is the sum of visits counted from route terms by guid and
            // from completed visits by objectid.
            int planCount = VisitPlanTermsHelper.getInstance().getActualVisitCount(mVisitPlanEntity.getGuid())
                    + CompletedVisitHelper.getInstance().getActualVisitCount(mVisitPlanEntity.getObjectid());
            if (mVisitPlanEntity != null) {
                mVisitPlanEntity.setActualCount(planCount);
                // Reloads and re-sorts the terminals but does not reset flagMap or recompute the
                // header totals the way initData does.
                List<VisitPlanTermsEntity> termsEntityList = VisitPlanTermsHelper.getInstance().queryRouteList(mVisitPlanEntity.getGuid());
                mTerminalEntities = TerminalHelper.getInstance().queryFromVisitPlan(termsEntityList);
                mTerminalEntities = ListCustomSortUtils.sortTerminalEntity(mTerminalEntities);
                mAdapter.setNewData(mTerminalEntities);
            }
        }
    }

    @Subscribe
    public void onMessageEvent(PlanCreateEvent event) {
        if (event != null) {
            // Only a "PLAN_ADD" event reloads the plan details.
            if (TextUtils.equals(event.type, "PLAN_ADD")) {
                initData();
            }
        }
    }

}

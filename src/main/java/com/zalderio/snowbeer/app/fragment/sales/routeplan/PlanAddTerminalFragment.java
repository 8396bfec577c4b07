/*
 * Lets the user pick terminals for a visit plan or visit route and returns the picks through
 * EventBus. The host intent sets the mode: an empty title or the add-visit title means adding, and
 * any other title means deleting. isPlan or isRoute marks which parent the already-present ids in
 * partnerIds belong to. Terminals flow from a scope source (entities: my terminals, one plan's or
 * one route's) through the type filter into adapterlist, then through the search text into the
 * adapter, while chooselist holds the selection across all of these views. initView must run
 * before initData because initData writes into mAdapter, and submit checks chooselist against
 * partnerIds before posting and finishing.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseTerminalViewHolder;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalChooseTypeHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanAddTerminalFragment extends BaseFragment {


    /**
     * Terminals the user has selected; it survives filtering, searching and scope changes, so a
     * selection stays even when its row is hidden.
     */
    private List<TerminalEntity> chooselist = new ArrayList<>();

    /**
     * Source list for the current scope; cleanentities clears it in place and the plan/route
     * branches replace it with a new list.
     */
    private List<TerminalEntity> entities = Lists.newArrayList();
    private List<TerminalEntity> typeChooselist = Lists.newArrayList();
    /**
     * entities after the type filter from leftMap/rightMap; the search box filters this list, and
     * clearing the search restores it to the adapter.
     */
    private List<TerminalEntity> adapterlist = new ArrayList<>();


    @BindView(R.id.iv_clean)
    protected ImageView iv_clean;
    @BindView(R.id.edit_search)
    protected EditText editSearch;
    @BindView(R.id.btn_search)
    protected AppCompatImageView btnSearch;
    @BindView(R.id.cb_choose)
    protected CheckBox cbChooseBase;

    @BindView(R.id.tv_choose)
    protected TextView tvChooseBase;
    @BindView(R.id.ll_base_bottom)
    protected LinearLayout llBaseBottom;

    @BindView(R.id.cb_all_choose)
    protected CheckBox cbAllChoose;
    @BindView(R.id.ll_all_choose)
    protected LinearLayout llAllChoose;
    @BindView(R.id.tv_all_choose)
    protected TextView tvAllChoose;

    @BindView(R.id.tv_show_choose)
    protected TextView tvShowChoose;
    @BindView(R.id.cb_show_choose)
    protected CheckBox cbShowChoose;
    @BindView(R.id.ll_show_choose)
    protected LinearLayout llShowChoose;

    @BindView(R.id.ll_default_sort)
    protected LinearLayout llDefaultSort;
    @BindView(R.id.tv_sort)
    protected TextView tvSort;

    @BindView(R.id.ll_my_terminal)
    protected LinearLayout llMyTerminal;
    @BindView(R.id.tv_terminal_name)
    protected TextView tvTerminalName;

    @BindView(R.id.tv_plan_terminal_num)
    protected TextView planTerminalNum;

    @BindView(R.id.ll_all_type)
    protected LinearLayout llAllType;

    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.ll_top)
    protected LinearLayout ll_top;

    @BindView(R.id.tv_choose_num1)
    protected TextView tvChooseNum1Base;
    @BindView(R.id.tv_choose_num2)
    protected TextView tvChooseNum2Base;


    protected BaseQuickAdapter mAdapter;
    /**
     * Count of chooselist, refreshed after the initial preselection and after the all-choose
     * toggle.
     */
    private int chooseTerminalNum;
    private String searhText;


    /**
     * Current scope: 0 for my terminals, 1 for a visit plan's terminals, 2 for a visit route's; it
     * decides whether sorting reloads from the database or reorders in memory.
     */
    private int choose = 0;

    /**
     * Keys come from base-data type "ZZFLD00005V" (left) and "ZZSTORE_TYPE1" (right); a true value
     * keeps that type in the type filter.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();

    /**
     * Index into the three sort labels built in onClick; it is also passed to getPageLook when my
     * terminals are reloaded.
     */
    private int sortChoose = 0;

    /**
     * These sets stay empty in the shown code and are passed as-is to getPageLook.
     */
    private LinkedHashSet<String> hzxzs = new LinkedHashSet<>();
    private LinkedHashSet<String> ywxs = new LinkedHashSet<>();
    private int page = 0;

    private boolean typeIsChoose = true;
    private boolean isDel = false;
    private boolean isPlan = false;
    private boolean isRoute = false;
    String title;
    /**
     * Partner ids already in the plan or route, filled by the sticky event; rows for these ids are
     * drawn checked and locked.
     */
    ArrayList<String> partnerIds = new ArrayList<>();

    private VisitPlanEntity mVisitPlanEntity = new VisitPlanEntity();
    private VisitRouteEntity mVisitRouteEntity = new VisitRouteEntity();
    /**
     * Last plan and route picked in the scope popup, passed back to it so it can show the current
     * pick.
     */
    private VisitPlanEntity chooseVisitPlanEntity = new VisitPlanEntity();
    private VisitRouteEntity chooseVisitRouteEntity = new VisitRouteEntity();


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plan_add_terminal, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every mode flag is read from the host activity's intent, so the fragment relies on that
        // activity having set the extras.
        title = getBaseActivity().getIntent().getStringExtra("title");

        isPlan = getBaseActivity().getIntent().getBooleanExtra("isPlan", false);
        isRoute = getBaseActivity().getIntent().getBooleanExtra("isRoute", false);
        // An empty title and the add-visit title both give add mode with the filter bar visible;
        // any other title gives delete mode with the bar hidden.
        if (TextUtils.isEmpty(title)) {
            setTitle(getString(R.string.text_plan_add_visit));
            isDel = false;
            ll_top.setVisibility(View.VISIBLE);

        } else if (title.equals(getString(R.string.text_plan_add_visit))) {
            setTitle(getString(R.string.text_plan_add_visit));
            isDel = false;
            ll_top.setVisibility(View.VISIBLE);
        } else {
            setTitle(title);
            isDel = true;
            ll_top.setVisibility(View.GONE);
        }
        // Only one of the two parent entities is replaced; the other keeps its empty default
        // instance.
        if (isPlan) {
            mVisitPlanEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        } else {
            mVisitRouteEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        }
        // partnerIds is only non-empty here if the sticky event was delivered before this point.
        // Each id is looked up, and the terminal is preselected only if it also appears in page 0
        // of my terminals, compared with TerminalEntity equality.
        if (Lists.isNotEmpty(partnerIds)) {
            List<TerminalEntity> terminalEntities = TerminalHelper.getInstance().getPageLook(page, "", "", hzxzs, ywxs, sortChoose, searhText);
            for (String partenrId : partnerIds) {
                TerminalEntity terminalEntity = TerminalHelper.getInstance().getLook(partenrId);
                if (terminalEntity != null) {
                    if (terminalEntities.contains(terminalEntity)) {
                        chooselist.add(terminalEntity);
                    }
                }
            }
            chooseTerminalNum = chooselist.size();
        } else {
            // Ensures partnerIds is a non-null list before the adapter calls contains on it.
            partnerIds = new ArrayList<String>();
        }

        initView();
        initData();

    }

    /**
     * Sticky, so an event posted before this fragment subscribes is still delivered; it supplies
     * the ids already present in the plan or route.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        if (event != null) {
            if (event.type == SimpleEventType.ON_TYPE_TERMINAL_PLAN_ROUTE_ADD) {
                partnerIds = (ArrayList<String>) event.objectEvent;
            }
        }
    }

    /**
     * Appends to entities without clearing it, so callers clear entities first; adapterlist is
     * refilled as a copy of it. setNewData(entities) makes the adapter display that same list object.
     */
    private void initData() {
        // Loads my terminals with the current sort; in delete mode this result is not used, and
        // the preselected chooselist becomes the whole source instead.
        List<TerminalEntity> terminalEntities = TerminalHelper.getInstance().getPageLook(page, "", "", hzxzs, ywxs, sortChoose, searhText);
        adapterlist.clear();
        if (TextUtils.isEmpty(title)) {
            entities.addAll(terminalEntities);
            // adapterlist here is an unfiltered copy of entities; the type filter is only applied
            // later, in chooseTerminal.
            mAdapter.setNewData(entities);
            adapterlist.addAll(entities);
        } else {
            if (title.equals(getString(R.string.text_plan_add_visit))) {
                entities.addAll(terminalEntities);
                mAdapter.setNewData(entities);
                adapterlist.addAll(entities);
            } else {
                entities.addAll(chooselist);
                mAdapter.setNewData(entities);
                adapterlist.addAll(entities);

            }

        }
        List<BaseDataEntity.BaseDataContentEntity> entitiesType = BaseDataBeanHelper.getInstance().queryType("ZZFLD00005V");
        // The type maps are only seeded when empty, with every type set to true, so later reloads
        // keep the user's filter choices.
        if (leftMap.size() <= 0) {
            for (BaseDataEntity.BaseDataContentEntity entity : entitiesType) {
                leftMap.put(entity.i_if, true);
            }
        }
        List<BaseDataEntity.BaseDataContentEntity> entitiesState = BaseDataBeanHelper.getInstance().queryType("ZZSTORE_TYPE1");
        if (rightMap.size() <= 0) {
            for (BaseDataEntity.BaseDataContentEntity entity : entitiesState) {
                rightMap.put(entity.i_if, true);
            }
        }

        // The count shows the adapter's rows, which here equal entities.
        planTerminalNum.setText(mAdapter.getData().size() + "个终端");
        llBaseBottom.setVisibility(View.VISIBLE);
        if (isDel) {
            tvChooseBase.setText("删除已选");
        } else {
            tvChooseBase.setText("添加已选");
        }
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);
        tvChooseBase.setOnClickListener(v -> submit());
        // The header checkbox reflects whether every shown row is in chooselist.
        isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
        cbChooseBase.setChecked(isAllChoose);
        // Acts on the rows currently shown. In delete mode partnerIds is emptied first, so no row
        // stays locked as preexisting. allChoose2 receives isAllChoose as it was before the click,
        // and the flag is flipped afterwards.
        cbChooseBase.setOnClickListener(view -> {
            List<TerminalEntity> list = mAdapter.getData();
            if (isDel) {
                if (partnerIds.size() > 0) {
                    partnerIds.clear();
                }
            }
            if (isAllChoose) {
                chooselist = TerminalChooseTypeHolder.allChoose2(isAllChoose, chooselist, list, partnerIds);
                isAllChoose = false;
            } else {
                chooselist = TerminalChooseTypeHolder.allChoose2(isAllChoose, chooselist, list, partnerIds);
                isAllChoose = true;
            }
            mAdapter.notifyDataSetChanged();
            settvChooseNum1Base();
        });
        // Registers the same submit handler again, replacing the listener set a few lines above.
        tvChooseBase.setOnClickListener(view -> submit());
    }

    /**
     * Shows how many selections go beyond the preexisting ids, e.g. chooselist of 5 and partnerIds
     * of 3 gives "已选2"; with 3 and 3 the label is blank.
     */
    private void settvChooseNum1Base() {
        if (chooselist != null && partnerIds != null) {
            int num = chooselist.size() - partnerIds.size();
            if (num > 0) {
                tvChooseNum1Base.setText("已选" + num);
            } else {
                tvChooseNum1Base.setText("");
            }
        } else {
            tvChooseNum1Base.setText("");
        }
    }


    @OnClick({R.id.cb_all_choose, R.id.cb_show_choose, R.id.ll_all_choose,
            R.id.ll_all_type, R.id.tv_all_choose, R.id.ll_show_choose,
            R.id.tv_show_choose, R.id.ll_default_sort, R.id.ll_my_terminal
    })
    public void onClick(View view) {
        int height = findViewById(R.id.ll_choose).getHeight();
        int screenHeight = ScreenUtils.getScreenHeight();
        int navBarHeight = BarUtils.getNavBarHeight();
        int mToolbarHeight = mToolbar.getHeight();
        int height1 = screenHeight - (navBarHeight / 2) - height - mToolbarHeight;


        switch (view.getId()) {
            // All three views read the current state of cbAllChoose, then add every shown row not
            // yet chosen or remove every shown row.
            case R.id.cb_all_choose:
            case R.id.ll_all_choose:
            case R.id.tv_all_choose:
                List<TerminalEntity> entitiesAllChoose = mAdapter.getData();
                if (cbAllChoose.isChecked()) {
                    for (TerminalEntity entiti : entitiesAllChoose) {
                        if (!chooselist.contains(entiti)) {
                            chooselist.add(entiti);
                        }
                    }
                } else {
                    for (TerminalEntity entiti : entitiesAllChoose) {
                        if (chooselist.contains(entiti)) {
                            chooselist.remove(entiti);
                        }
                    }
                }
                chooseTerminalNum = chooselist.size();
                mAdapter.notifyDataSetChanged();
                break;

            case R.id.cb_show_choose:
            case R.id.ll_show_choose:
            case R.id.tv_show_choose:
                // Checked: shows only the terminals from entities that are chosen, ignoring the
                // type filter; unchecked: restores the type-filtered adapterlist.
                List<TerminalEntity> entitiesShow = new ArrayList<>();
                if (cbShowChoose.isChecked()) {
                    for (TerminalEntity entity : entities) {
                        if (chooselist.contains(entity)) {
                            entitiesShow.add(entity);
                        }
                    }
                    mAdapter.setNewData(entitiesShow);
                } else {
                    mAdapter.setNewData(adapterlist);
                }
                break;

            // The popup gets the live maps and reports new ones through onClickListener.chooseMap.
            case R.id.ll_all_type:
                ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getBaseActivity(), onClickListener, leftMap, rightMap);
                chooseTypeViewHolder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                chooseTypeViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                chooseTypeViewHolder.showAsDropDown(llAllType);
                break;

            case R.id.ll_default_sort:
                List<String> lists = new ArrayList<>();
                lists.add("默认排序");
                lists.add("按上次拜访时间-倒序");
                lists.add("按上次拜访时间-升序");


                // The popup receives the current index so it can mark the active option, and
                // reports the user's pick through onItemClick.
                PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), sortChoose, lists, new PopwindowHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        tvSort.setText(lists.get(position));
                        // Maps the clicked label back to its index; the three labels are distinct,
                        // so the index found equals the position.
                        for (int i = 0; i < lists.size(); i++) {
                            if (lists.get(i).equals(lists.get(position))) {
                                sortChoose = i;
                                break;
                            }
                        }
                        // My terminals are re-queried so getPageLook applies sortChoose, while
                        // plan and route scopes are reordered in memory.
                        if (choose == 0) {
                            chooseMyTerminal();
                        } else {
                            switch (sortChoose) {
                                case 0:
                                case 1:
                                    // Both entities and adapterlist are reordered so that a later
                                    // filter or a cleared search keeps the same order; option 2
                                    // also reverses the result of invertTerminalList.
                                    TimeUtil.invertTerminalList(entities);
                                    TimeUtil.invertTerminalList(adapterlist);
                                    mAdapter.notifyDataSetChanged();
                                    break;
                                case 2:
                                    TimeUtil.invertTerminalList(entities);
                                    Collections.reverse(entities);
                                    TimeUtil.invertTerminalList(adapterlist);
                                    Collections.reverse(adapterlist);
                                    mAdapter.notifyDataSetChanged();
                                    break;
                            }
                        }
                    }
                });
                popwindowHolder.showAsDropDown(llDefaultSort);
                break;
            case R.id.ll_my_terminal:
                // The popup gets the current scope and entities, and reports the user's pick
                // through onItemClickListener.
                ChooseTerminalViewHolder chooseTerminalViewHolder = new ChooseTerminalViewHolder(getBaseActivity(), onItemClickListener, choose, mVisitPlanEntity, mVisitRouteEntity, chooseVisitPlanEntity, chooseVisitRouteEntity);
                chooseTerminalViewHolder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                chooseTerminalViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                chooseTerminalViewHolder.showAsDropDown(llMyTerminal);
                break;
        }
    }

    @Override
    protected void submit() {
        super.submit();
        // Add mode needs at least one selection; delete mode may submit with none.
        if (!isDel) {
            if (chooselist.size() <= 0) {
                SnowToast.showError("必须选择一个终端");
                return;
            }
        }
        if (partnerIds == null) {
            SnowToast.showError("必须选择一个终端");
            return;
        }
        // For a plan or route the selection must exceed the preexisting ids, e.g. 3 preexisting
        // and chooselist of 3 is rejected, while 4 passes.
        if (isPlan) {
            if (chooselist.size() <= partnerIds.size()) {
                SnowToast.showError("必须选择一个终端");
                return;
            }
        }
        if (isRoute) {
            if (chooselist.size() <= partnerIds.size()) {
                SnowToast.showError("必须选择一个终端");
                return;
            }
        }
        if (TextUtils.isEmpty(title)) {
            SnowToast.showShort("已添加" + chooselist.size() + "个终端", true);
        } else {
            // Only the add-visit title enforces the limit: 800 or more selections aborts with a
            // message, and 799 passes.
            if (title.equals(getString(R.string.text_plan_add_visit))) {
                if (chooselist.size() < 800) {
                    SnowToast.showShort("已添加" + chooselist.size() + "个终端", true);
                } else {
                    SnowToast.showShort("计划添加终端数量超过800,请重新选择!", true);
                    return;
                }
            } else {
                SnowToast.showShort("已删除" + chooselist.size() + "个终端", true);
            }

        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // With no selection the bundle carries only the isdel flag. The casts need the lists to be
        // ArrayList instances at runtime, and delete mode sends the result of delChoose for the
        // shown rows instead of chooselist.
        if (chooselist.size() > 0) {
            if (isDel) {
                List<TerminalEntity> delChoose = TerminalChooseTypeHolder.delChoose(chooselist, mAdapter.getData());
                bundle.putParcelableArrayList("planaddterminal", (ArrayList<? extends Parcelable>) delChoose);
            } else {
                bundle.putParcelableArrayList("planaddterminal", (ArrayList<? extends Parcelable>) chooselist);
            }
        }
        bundle.putBoolean("isdel", isDel);
        // The caller's subscriber receives the bundle; finish runs right after posting.
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_ADD, bundle));
        finish();
    }

    ChooseTerminalViewHolder.OnItemClickListener onItemClickListener = new ChooseTerminalViewHolder.OnItemClickListener() {
        @Override
        public void OnItemClick(VisitPlanEntity visitPlanEntity, VisitRouteEntity visitRouteEntity, int choosenew) {

            // Stores the picked scope so later sort clicks and popup reopenings use it.
            typeIsChoose = true;
            choose = choosenew;
            chooseVisitPlanEntity = visitPlanEntity;
            chooseVisitRouteEntity = visitRouteEntity;
            // 0: my terminals, 1: terminals of a visit plan, 2: terminals of a visit route
            switch (choosenew) {
                case 0:
                    tvTerminalName.setText(R.string.my_terminal);
                    chooseMyTerminal();
                    break;
                case 1:
                    // A null plan or route leaves entities as they were, so chooseTerminal then
                    // re-filters the previous source.
                    if (visitPlanEntity != null) {
                        List<VisitPlanTermsEntity> list = VisitPlanTermsHelper.getInstance().queryRouteList(visitPlanEntity.getGuid());
                        cleanentities();
                        // Replaces entities with a new list object, so the adapter no longer holds
                        // the same list as entities.
                        entities = TerminalHelper.getInstance().queryFromVisitPlan(list);
                        tvTerminalName.setText(visitPlanEntity.getDescription());
                    }
                    break;
                case 2:
                    if (visitRouteEntity != null) {
                        List<VisitRouteTermEntity> list = VisitRouteTermHelper.getInstance().queryRouteList(visitRouteEntity.getId());
                        cleanentities();
                        entities = TerminalHelper.getInstance().queryFromRoute(list);
                        tvTerminalName.setText(visitRouteEntity.getZdes());
                    }
                    break;
            }
            // Applies the type filter to the new source; for scope 0 this replaces the unfiltered
            // data initData just set.
            chooseTerminal();
            planTerminalNum.setText(mAdapter.getData().size() + "个终端");
        }
    };


    ChooseTypeViewHolder.OnClickListener onClickListener = new ChooseTypeViewHolder.OnClickListener() {
        @Override
        public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
            typeIsChoose = true;
            // Adopts the popup's maps as the filter state, then rebuilds the shown rows from
            // entities.
            leftMap = lMap;
            rightMap = rMap;
            chooseTerminal();
            planTerminalNum.setText(mAdapter.getData().size() + "个终端");
        }
    };

    /**
     * Rebuilds adapterlist from entities with the type maps and resets the search. Clearing the
     * search box runs the text watcher with empty text, which installs the old adapterlist; the
     * final setNewData replaces it with the new filtered list.
     */
    private void chooseTerminal() {
        if (adapterlist.size() > 0) {
            adapterlist.clear();
        }
        editSearch.setText("");
        adapterlist = TerminalChooseTypeHolder.chooseType(entities, leftMap, rightMap);
        isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, adapterlist);
        cbChooseBase.setChecked(isAllChoose);
        mAdapter.setNewData(adapterlist);
    }

    /**
     * Clears entities before initData because initData appends rather than replaces.
     */
    private void chooseMyTerminal() {
        cleanentities();
        initData();
    }

    /**
     * Whether every row the adapter shows is selected; it is recomputed after each selection,
     * filter or search change.
     */
    private boolean isAllChoose = false;

    private void initView() {
        EdInputemoji.setInput(editSearch);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        // Binds one terminal row: name, last-visit label, type icon, sales-type label, description
        // and a checkbox wired to chooselist.
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.plan_add_terminal_item, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getNameorg1());
            String type = item.getZzstoretype1() == null ? "" : item.getZzstoretype1();
            String sale = item.getZzfld00005v() == null ? "" : item.getZzfld00005v();
            helper.setVisible(R.id.tv_visit_time, true);
            // An empty date or "0000-00-00" shows the prefix with "无"; any other value is
            // formatted by StringUtils.getTime with "yyyy-MM-dd".
            if (!TextUtils.isEmpty(item.getLastvisitdate())) {
                String data;
                if (TextUtils.equals(item.getLastvisitdate(), "0000-00-00")) {
                    data = getResources().getString(R.string.text_distance_date) + "无";
                } else {
                    data = getResources().getString(R.string.text_distance_date) + StringUtils.getTime(item.getLastvisitdate(), "yyyy-MM-dd");
                }
                helper.setText(R.id.tv_visit_time, data);
            } else {
                helper.setText(R.id.tv_visit_time, getResources().getString(R.string.text_distance_date) + "无");

            }
            // Unlisted or missing codes leave the recycled view's icon and label as they were.
            switch (type) {
                case "ZSNM01":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_ka);
                    break;
                case "ZSNM02":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_tshop);
                    break;
                case "ZSNM03":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_ktv);
                    break;
                case "ZSNM04":
                    helper.setImageResource(R.id.iv_type, R.mipmap.ic_restrant);
                    break;
            }
            switch (sale) {
                case "01":
                    helper.setText(R.id.tv_type, "专销");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type2_bg);
                    break;
                case "02":
                    helper.setText(R.id.tv_type, "强势混销");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type3_bg);
                    break;
                case "03":
                    helper.setText(R.id.tv_type, "弱势混销");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type4_bg);
                    break;
                case "04":
                    helper.setText(R.id.tv_type, "空白");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type, "绝对强势");
                    helper.setBackgroundRes(R.id.tv_type, R.drawable.state_type1_bg);
                    break;
            }
            helper.setText(R.id.tv_describe, item.getStrsuppl1());
            CheckBox cbChoose = helper.getView(R.id.cb_choose);
            // Selected rows are checked and locked only in plan or route mode when the partner is
            // preexisting. Unselected rows whose partner is in partnerIds are drawn checked and
            // locked in any mode, so preexisting terminals cannot be toggled.
            if (TerminalChooseTypeHolder.chooseListHas(chooselist, item)) {
                cbChoose.setChecked(true);
                if (isPlan && partnerIds.contains(item.getPartner())) {
                    cbChoose.setEnabled(false);
                } else if (isRoute && partnerIds.contains(item.getPartner())) {
                    cbChoose.setEnabled(false);
                } else {
                    cbChoose.setEnabled(true);
                }
            } else {
                if (partnerIds.contains(item.getPartner())) {
                    cbChoose.setEnabled(false);
                    cbChoose.setChecked(true);
                } else {
                    cbChoose.setChecked(false);
                    cbChoose.setEnabled(true);
                }
            }
            // A new listener is set on each bind so it captures this row's item; after each toggle
            // the header checkbox and the count label are refreshed.
            cbChoose.setOnClickListener(view -> {
                if (cbChoose.isChecked()) {
                    chooselist.add(item);
                } else {
                    if (chooselist.contains(item)) {
                        chooselist.remove(item);
                    }
                }
                isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
                cbChooseBase.setChecked(isAllChoose);
                settvChooseNum1Base();
            });

        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.addData(entities);
        // Pull-to-refresh is turned off; data only changes through the scope, filter, sort and
        // search controls.
        mSwipeRefreshLayout.setEnabled(false);
        iv_clean.setOnClickListener(v -> {
            editSearch.setText("");
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Matches case-insensitively on name or address detail within adapterlist, e.g.
                // "ab" matches a name "ABC Store"; an empty query restores adapterlist itself.
                String searchText = editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    iv_clean.setVisibility(View.GONE);
                    mAdapter.setNewData(adapterlist);
                } else {
                    iv_clean.setVisibility(View.VISIBLE);
                    List<TerminalEntity> list = new ArrayList<TerminalEntity>();
                    for (TerminalEntity entity : adapterlist) {
                        if (entity.getNameorg1().toLowerCase().contains(searchText.toLowerCase()) || entity.getZzadddetail().toLowerCase().contains(searchText.toLowerCase())) {
                            list.add(entity);
                        }
                    }
                    mAdapter.setNewData(list);
                    // Recomputed only for a non-empty query; the empty branch leaves the header
                    // checkbox as it was.
                    isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
                    cbChooseBase.setChecked(isAllChoose);
                }
            }
        });
    }

    /**
     * Clears in place, so if the adapter holds this same list object its rows are emptied as well.
     */
    private void cleanentities() {
        if (entities.size() > 0) {
            entities.clear();
        }
    }

}

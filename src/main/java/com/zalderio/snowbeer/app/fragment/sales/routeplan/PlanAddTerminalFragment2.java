/*
 * Lists the terminals loaded for the user named in the launching intent, lets the user narrow them
 * by view, type filters, sort order and search text, tick terminals, and posts the ticked list
 * over EventBus before finishing. Loading pulls every page into entities, then initData copies the
 * result into allEntities (the full set) and adapterlist (the filtered set that search works on).
 * The view, filter and sort handlers rebuild entities and then call chooseTerminal, which derives
 * adapterlist and refreshes the adapter. chooselist is shared by the row checkboxes, the bottom
 * select-all box and submit. The partner ids from the sticky event must arrive before initData so
 * those terminals start ticked and are not counted as new choices.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.os.Bundle;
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
import com.zalderio.snowbeer.app.common.holder.ChooseTerminalViewHolder2;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalChooseTypeHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseFragment for mModel, mUnbinder, mToolbar, setTitle, finish and the submit hook
 * that this class overrides.
 */
public class PlanAddTerminalFragment2 extends BaseFragment<PlanRouteModel> {


    @BindView(R.id.edit_search)
    protected  EditText editSearch;
    @BindView(R.id.btn_search)
    protected  AppCompatImageView btnSearch;
    @BindView(R.id.ll_all_type)
    protected  LinearLayout llAllType;
    @BindView(R.id.ll_default_sort)
    protected  LinearLayout llDefaultSort;
    @BindView(R.id.ll_my_terminal)
    protected  LinearLayout llMyTerminal;
    @BindView(R.id.tv_terminal_name)
    protected  TextView tvTerminalName;
    @BindView(R.id.tv_sort)
    protected  TextView tvSort;
    @BindView(R.id.tv_plan_terminal_num)
    protected  TextView planTerminalNum;
    @BindView(R.id.cb_show_choose)
    protected  CheckBox cbShowChoose;
    @BindView(R.id.tv_show_choose)
    protected  TextView tvShowChoose;
    @BindView(R.id.ll_show_choose)
    protected LinearLayout llShowChoose;
    @BindView(R.id.tv_all_choose)
    protected TextView tvAllChoose;
    @BindView(R.id.ll_all_choose)
    protected LinearLayout llAllChoose;
    @BindView(R.id.cb_all_choose)
    protected CheckBox cbAllChoose;
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Ticked terminals, including the preset ones that initData adds from partnerIds; the row
     * checkboxes, the select-all box and submit all read or replace this list.
     */
    private List<TerminalEntity> chooselist = new ArrayList<>();
    String title;
    @BindView(R.id.ll_top)
    protected LinearLayout ll_top;
    private int chooseTerminalNum;

    @BindView(R.id.ll_base_bottom)
    protected LinearLayout llBaseBottom;
    @BindView(R.id.tv_choose)
    protected TextView tvChooseBase;
    @BindView(R.id.tv_choose_num1)
    protected TextView tvChooseNum1Base;
    @BindView(R.id.tv_choose_num2)
    protected TextView tvChooseNum2Base;
    @BindView(R.id.cb_choose)
    protected CheckBox cbChooseBase;

    /**
     * Working list for the current view and sort; it is refilled from allEntities or from a plan
     * or route match before filters are applied.
     */
    private List<TerminalEntity> entities = Lists.newArrayList();
    /**
     * Full set of loaded terminals, filled once in initData and used as the source whenever a view
     * or sort has to start over.
     */
    private List<TerminalEntity> allEntities = new ArrayList<>();
    /**
     * Result of the type filters; the search box filters this list, so search text never widens
     * past the current filters.
     */
    private List<TerminalEntity> adapterlist = new ArrayList<>();
    /**
     * Current view picked in the terminal popup: 0 for all of the user's terminals, 1 for a visit
     * plan, 2 for a visit route.
     */
    private int choose = 0;
    /**
     * Filter flags keyed by base-data code; initData sets every code to true, and the type popup
     * replaces both maps as a whole.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();
    /**
     * Index of the chosen label in the sort popup, passed back to the popup so it can show the
     * current choice.
     */
    private int sortChoose = 0;
    private LinkedHashSet<String> hzxzs = new LinkedHashSet<>();
    private LinkedHashSet<String> ywxs = new LinkedHashSet<>();
    private int page = 0;
    @BindView(R.id.iv_clean)
    protected ImageView iv_clean;

    protected BaseQuickAdapter mAdapter;
    private boolean typeIsChoose = true;
    private String mAppuser;
    private String mRouteId;
    ArrayList<String> partnerIds = new ArrayList<>();

    private VisitPlanEntity mVisitPlanEntity = new VisitPlanEntity();
    private VisitRouteEntity mVisitRouteEntity = new VisitRouteEntity();
    private VisitPlanEntity chooseVisitPlanEntity = new VisitPlanEntity();
    private VisitRouteEntity chooseVisitRouteEntity = new VisitRouteEntity();
    private boolean isAllChoose = false;
    private List<VisitRouteEntity> mVisitRouteEntities = new ArrayList<>();
    private List<VisitRouteTermEntity> mVisitRouteTermEntities = new ArrayList<>();
    /**
     * One-based page number for the next terminal request; it goes up while full pages keep coming
     * and is set back to 1 after the last page or on failure.
     */
    private int terminalPageNum=1;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.plan_add_terminal, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Created here so the model exists before onViewCreated starts loading terminals.
        mModel = new PlanRouteModel(getBaseActivity());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = getActivity().getIntent().getStringExtra("KEY_PARAM");
        mAppuser = getActivity().getIntent().getStringExtra("KEY_PARAM1");

        // Both extras are needed: without them the method returns before initView, so no adapter
        // is built and nothing is loaded.
        if(TextUtils.isEmpty(title)||TextUtils.isEmpty(mAppuser))return;

        setTitle(getString(R.string.text_plan_add_visit));

        ll_top.setVisibility(View.VISIBLE);

        // initView must run before loading because initData and the callbacks use mAdapter.
        initView();
        getTerminalDate();
    }
    /**
     * Sticky delivery hands over a list posted before this fragment subscribed; the preset partner
     * ids replace partnerIds and are later used by initData and submit.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleEvent event) {
        if(event == null)return;

        switch (event.type){
            case SimpleEventType.ON_TYPE_TERMINAL_PLAN_ROUTE_ADD2:
                //选中的终端数据
                partnerIds=(ArrayList<String>) event.objectEvent;
                break;
        }
    }


    /**
     * Requests one page and, from the callback, requests the next until a short or empty page
     * arrives. With a page size of 20, a first page of 20 raises terminalPageNum to 2 and asks
     * again, and a second page of 7 leaves 27 entries in entities, resets the page to 1 and calls
     * initData.
     */
    private void getTerminalDate(){
        mModel.getTerminalDate(mAppuser, terminalPageNum,
                new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {

                // A failed or not-ok reply only resets the page counter, so initData does not run
                // and the list stays empty.
                if(response==null||response.body()==null||!response.body().isOk()){
                    terminalPageNum=1;
                    return;
                }

              PageEntity<TerminalEntity> pageEntity=response.body().data;
                List<TerminalEntity> entityList= pageEntity.getCont();
                // A page shorter than pageSize is the last one; an exactly full page means more
                // may follow.
                if(Lists.isNotEmpty(entityList)) {
                    if (entityList.size()<pageEntity.pageSize){
                        entities.addAll(entityList);
                        terminalPageNum=1;
                        initData();
                    } else if(entityList.size()==pageEntity.pageSize){
                        terminalPageNum++;
                        entities.addAll(entityList);
                        getTerminalDate();
                    }
                }else {
                    // An empty page ends loading too, which covers a total that is an exact
                    // multiple of the page size.
                    initData();
                    terminalPageNum=1;
                }
            }

            // A network error resets paging and drops pages already gathered, so a later load
            // starts from a clean list.
            @Override
            public void onError(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                super.onError(response);
                terminalPageNum=1;
                cleanentities();
            }
        });


    }

    /**
     * Runs once all pages are in: it ticks the preset terminals, fills the display and backup
     * lists, seeds the filter maps and sets up the bottom bar.
     */
    private void initData() {
        // Each preset partner id is matched against every loaded terminal, so a terminal is added
        // once per matching id; ids with no loaded terminal add nothing.
        if(Lists.isNotEmpty(partnerIds)){
            for (String partenrId:partnerIds) {
                for (TerminalEntity entity:entities) {
                    if(TextUtils.equals(entity.getPartner(),partenrId)){
                        chooselist.add(entity);
                    }
                }
            }
            chooseTerminalNum=chooselist.size();
        }
        // The same loaded terminals go to the adapter, to adapterlist for searching and to
        // allEntities as the source for later views and sorts.
        mAdapter.setNewData(entities);
        adapterlist.addAll(entities);
        allEntities.addAll(entities);

        List<BaseDataEntity.BaseDataContentEntity> entitiesType = BaseDataBeanHelper.getInstance().queryType("ZZFLD00005V");
        // Maps are only seeded when empty, so choices already saved from the type popup are not
        // reset.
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
        // The count shows what the adapter holds, which is the full loaded list at this point.
        planTerminalNum.setText(mAdapter.getData().size() + "个终端");
        settvChooseNum1Base();
        llBaseBottom.setVisibility(View.VISIBLE);
        tvChooseBase.setText("添加已选");
        tvChooseBase.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvChooseBase.setBackgroundResource(R.drawable.bg_round_4695e5);
        PlanAddTerminalFragment2 fragment = this;
        tvChooseBase.setOnClickListener(v->{
            fragment.submit();
        });
        // The bottom box starts checked only when the helper reports that the ticked list covers
        // the shown list.
        isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
        cbChooseBase.setChecked(isAllChoose);
        // The helper gets the state before the click, then the flag flips; from false, allChoose2
        // is called with false and the box ends true, and the other way round. Both branches pass
        // partnerIds along with the shown list.
        cbChooseBase.setOnClickListener(v -> {
            List<TerminalEntity> list = fragment.mAdapter.getData();
            if (fragment.isAllChoose) {
                fragment.chooselist = TerminalChooseTypeHolder.allChoose2(fragment.isAllChoose, fragment.chooselist, list,fragment.partnerIds);
                fragment.isAllChoose = false;
            } else {
                fragment.chooselist = TerminalChooseTypeHolder.allChoose2(fragment.isAllChoose, fragment.chooselist, list,fragment.partnerIds);
                fragment.isAllChoose = true;
            }


            fragment.settvChooseNum1Base();
            fragment.mAdapter.notifyDataSetChanged();
        });

        tvChooseBase.setOnClickListener(v -> {
            fragment.submit();
        });
    }


    /**
     * Shows "已选" plus the count, for example "已选3" for three ticked terminals; a null or empty
     * list clears the text.
     */
    private void settvChooseNum1Base() {
        //已选
        if (chooselist == null) {
            tvChooseNum1Base.setText("");
        } else {
            int num=chooselist.size();
            if (num > 0) {
                tvChooseNum1Base.setText("已选" + num);
            } else {
                tvChooseNum1Base.setText("");
            }
        }

    }




    /**
     * One handler for all header and bottom-bar taps; only the type, sort and view entries have
     * cases here, and the other ids fall through the switch without action.
     */
    @OnClick({R.id.ll_choose, R.id.ll_all_type, R.id.ll_default_sort, R.id.ll_my_terminal, R.id.tv_appconfirm,
            R.id.tv_terminal_name,R.id.ll_all_choose,R.id.cb_all_choose,R.id.tv_all_choose})
    public void onClick(View view) {
        int height = findViewById(R.id.ll_choose).getHeight();
        int ScreenHeight = ScreenUtils.getScreenHeight();
        int NavBarHeight = BarUtils.getNavBarHeight();
        int toobarHeight = mToolbar.getHeight();
        switch (view.getId()) {

            // The filter popup gets the current maps so it can show the saved choices, and reports
            // back through onClickListener.
            case R.id.ll_all_type:
                ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getBaseActivity(), onClickListener, leftMap, rightMap);
                chooseTypeViewHolder.setHeight(-2);
                chooseTypeViewHolder.setWidth(-1);
                chooseTypeViewHolder.showAsDropDown(llAllType);
                break;
            case R.id.ll_default_sort:
                List<String> lists = new ArrayList<>();
                lists.add("默认排序");
                lists.add("按上次拜访时间-倒序");
                lists.add("按上次拜访时间-升序");
                // The popup is given sortChoose so the current label is marked when it opens.
                PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), sortChoose, lists, new PopwindowHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        tvSort.setText(lists.get(position));
                        // Looks up the index of the tapped label; with these three distinct labels
                        // the index equals position.
                        for (int i = 0; i < lists.size(); i++) {
                            if (lists.get(i).equals(lists.get(position))) {
                                sortChoose = i;
                                break;
                            }
                        }


                        // With choose at 0, label 0 restores the loaded order from allEntities,
                        // label 1 sorts it by TimeUtil.invertTerminalList, label 2 shows that
                        // sort reversed, and the type filters are applied again. In the other views
                        // entities is sorted in place by TimeUtil.invertTerminalList, label 2
                        // reverses the result, and the type filters are applied again.
                        if (choose == 0) {
                            switch (sortChoose) {
                                case 0:
                                    chooseMyTerminal();
                                    chooseTerminal();
                                    break;
                                case 1:
                                    cleanentities();
                                    entities.addAll(allEntities);
                                    TimeUtil.invertTerminalList(entities);
                                    chooseTerminal();
                                    break;
                                case 2:
                                    cleanentities();
                                    entities.addAll(allEntities);
                                    TimeUtil.invertTerminalList(entities);
                                    Collections.reverse(entities);
                                    chooseTerminal();
                                    break;
                            }
                            return;
                        }
                        switch (sortChoose) {
                            case 0:
                            case 1:
                                TimeUtil.invertTerminalList(entities);
                                chooseTerminal();
                                break;
                            case 2:
                                TimeUtil.invertTerminalList(entities);
                                Collections.reverse(entities);
                                chooseTerminal();
                                break;
                        }
                    }
                });
                popwindowHolder.showAsDropDown(llDefaultSort);
                break;
            // The view popup gets the current view and both the saved and chosen plan and route
            // entities, plus the model and user so it can load plans and routes, and reports back
            // through onItemClickListener.
            case R.id.ll_my_terminal:
                ChooseTerminalViewHolder2 chooseTerminalViewHolder = new ChooseTerminalViewHolder2(getBaseActivity(), onItemClickListener, choose, mVisitPlanEntity, mVisitRouteEntity, chooseVisitPlanEntity, chooseVisitRouteEntity, mModel, mAppuser);
                chooseTerminalViewHolder.setHeight(-2);
                chooseTerminalViewHolder.setWidth(-1);
                chooseTerminalViewHolder.showAsDropDown(llMyTerminal);
                break;
        }
    }


    /**
     * A submit is accepted only when chooselist holds at least one terminal whose partner is not
     * among partnerIds. The preset terminals were put into chooselist in initData, so only
     * terminals chosen beyond them count.
     */
    @Override
    protected void submit() {
        super.submit();
        // A null list or null preset ids block submit with the same message as having nothing new
        // chosen.
        if(chooselist==null||partnerIds==null){
            SnowToast.showError("必须选择一个终端");
            return;
        }
        if (!hasNewChoice()) {
            SnowToast.showError("必须选择一个终端");
            return;
        }
        // The limit counts every ticked terminal, presets included: 799 passes and 800 is
        // rejected.
        if (chooselist.size() >= 800) {
            SnowToast.showShort("计划添加终端数量超过800,请重新选择!", true);
            return;
        }
        SnowToast.showShort("已添加" + chooselist.size() + "个终端", true);
        Bundle bundle = new Bundle();
        // The ticked terminals travel in a Bundle under "planaddterminal" with event type
        // ON_TYPE_TERMINAL_ADD, and the fragment closes right after posting.
        bundle.putParcelableArrayList("planaddterminal", (ArrayList) chooselist);
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_ADD, bundle));
        finish();
    }

    /**
     * Rebuilds the shown list from entities after any change of view, sort or filters, and syncs
     * the select-all box with it.
     */
    private void chooseTerminal() {
        if (adapterlist.size() > 0) {
          adapterlist.clear();
        }
        // Clearing the search first makes the list shown the filtered result rather than an old
        // search hit list, and the text watcher hides the clear icon.
        editSearch.setText("");
        // adapterlist is replaced by the helper's result built from entities and both filter maps,
        // so later searches run against the new filtered list.
        adapterlist= TerminalChooseTypeHolder.chooseType(entities,leftMap, rightMap);
        isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist,adapterlist);
        cbChooseBase.setChecked(isAllChoose);
        mAdapter.setNewData(adapterlist);
    }

    /**
     * Returns true at the first ticked terminal whose partner is not preset. With partnerIds A and
     * B, a ticked list of A, B and C gives true, and a list holding only A gives false.
     */
    private boolean hasNewChoice() {
        for (TerminalEntity entity : chooselist) {
            if (!partnerIds.contains(entity.getPartner())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Restores the full loaded set into entities and shows it without filters; callers that need
     * filters call chooseTerminal next.
     */
    private void chooseMyTerminal() {
        cleanentities();
        entities.addAll(allEntities);
        mAdapter.setNewData(entities);
    }


    /**
     * Callback from the view popup: saves the chosen view and its plan or route, rebuilds entities
     * for that view, then reapplies the filters and updates the count.
     */
    ChooseTerminalViewHolder2.OnItemClickListener onItemClickListener = (PlanEntity, RouteEntity, type,PlanTermslist,RouteTermslist) -> {
        typeIsChoose = true;
        choose = type;
        chooseVisitPlanEntity = PlanEntity;
        chooseVisitRouteEntity = RouteEntity;
        // For plan and route views, entities is only replaced when an entity was given and its
        // term list is non-empty; otherwise entities keeps the previous view's terminals and the
        // label stays the same.
        switch (type) {
            case 0:
                tvTerminalName.setText("Ta的终端");
                chooseMyTerminal();
                break;
            case 1://拜访计划
                if (PlanEntity != null&&PlanTermslist.size()>0) {
                    List<TerminalEntity> list = Lists.newArrayList();
                    List<VisitPlanTermsEntity> visitRouteTermEntities = Lists.newArrayList();

                    // Keeps only the term rows whose object id equals the chosen plan's guid.
                    if (Lists.isNotEmpty(PlanTermslist)) {
                        for (VisitPlanTermsEntity entity : PlanTermslist) {
                            if (TextUtils.equals(entity.getObjectid(), PlanEntity.getGuid())) {
                                visitRouteTermEntities.add(entity);
                            }
                        }
                    }

                    // Builds the plan's terminals in term-row order by matching each row's partner
                    // against allEntities; a partner listed in two rows is added twice, and a
                    // partner not loaded is skipped.
                    if (Lists.isNotEmpty(visitRouteTermEntities)) {
                        for (VisitPlanTermsEntity entity2 : visitRouteTermEntities) {
                            for (TerminalEntity terminalEntity : allEntities) {
                                if (TextUtils.equals(terminalEntity.getPartner(), entity2.getZzpartner1())) {
                                    list.add(terminalEntity);
                                }
                            }
                        }
                    }
                    // entities is replaced only after the match list is complete, so a plan with
                    // no loaded terminals gives an empty view.
                    cleanentities();
                    entities.addAll(list);
                    tvTerminalName.setText(PlanEntity.getDescription());
                }
                break;
            case 2://拜访路线
                if (RouteEntity != null&&RouteTermslist.size()>0) {
                    List<TerminalEntity> list = Lists.newArrayList();
                    List<VisitRouteTermEntity> visitRouteTermEntities = Lists.newArrayList();
                    if (Lists.isNotEmpty(RouteTermslist)) {
                        for (VisitRouteTermEntity entity : RouteTermslist) {
                            // Keeps only the route term rows whose object id equals the chosen
                            // route's id, then matches their partner numbers against allEntities
                            // in the same way as the plan branch.
                            if (TextUtils.equals(entity.getZobjectid(), RouteEntity.getId())) {
                                visitRouteTermEntities.add(entity);
                            }
                        }
                    }
                    if (Lists.isNotEmpty(visitRouteTermEntities)) {
                        for (VisitRouteTermEntity entity2 : visitRouteTermEntities) {
                            for (TerminalEntity terminalEntity : allEntities) {
                                if (TextUtils.equals(terminalEntity.getPartner(), entity2.getZzpartnerno())) {
                                    list.add(terminalEntity);
                                }
                            }
                        }
                    }
                    cleanentities();
                    entities.addAll(list);
                    tvTerminalName.setText(RouteEntity.getZdes());
                }
                break;
        }
        // Runs for every view type, so filters and the select-all state are applied after the
        // entities change.
        chooseTerminal();
        planTerminalNum.setText(mAdapter.getData().size() + "个终端");
    };

    /**
     * Callback from the type popup: stores the maps it returns in place of the old ones and
     * rebuilds the shown list with them.
     */
    ChooseTypeViewHolder.OnClickListener onClickListener = new ChooseTypeViewHolder.OnClickListener() {
        @Override
        public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
            typeIsChoose = true;
            //保存选择的属性
            leftMap = lMap;
            rightMap = rMap;
            chooseTerminal();
            planTerminalNum.setText(mAdapter.getData().size() + "个终端");
        }
    };

    private void initView() {

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        PlanAddTerminalFragment2 fragment = this;
        // Binds one terminal row: name, last visit text, store type icon, sales type tag,
        // description and a checkbox tied to chooselist.
        mAdapter = new CommonAdapter<TerminalEntity>(R.layout.plan_add_terminal_item, (helper, item) -> {
            helper.setText(R.id.tv_title, item.getNameorg1());
            String type = item.getZzstoretype1() == null ? "" : item.getZzstoretype1();
            String sale = item.getZzfld00005v() == null ? "" : item.getZzfld00005v();
            helper.setVisible(R.id.tv_visit_time, true);


            // An empty date and the all-zero date both show "无"; any other value is formatted with
            // the "yyyy-MM-dd" pattern.
            if (!TextUtils.isEmpty(item.getLastvisitdate())) {
                String data;
                if (TextUtils.equals(item.getLastvisitdate(), "0000-00-00")) {
                    data = fragment.getResources().getString(R.string.text_distance_date) + "无";
                } else {
                    data = fragment.getResources().getString(R.string.text_distance_date) + StringUtils.getTime(item.getLastvisitdate(), "yyyy-MM-dd");
                }
                helper.setText(R.id.tv_visit_time, data);
            } else {
                helper.setText(R.id.tv_visit_time, fragment.getResources().getString(R.string.text_distance_date) + "无");
            }

            // Only the four listed store type codes set an icon; any other code leaves the image
            // view as it was.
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
            // Codes "01" to "05" each set a tag text and background; other codes leave the tag
            // view as it was.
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

            // The checkbox state is taken from chooselist on every bind, so recycled rows show the
            // right tick.
            if (TerminalChooseTypeHolder.chooseListHas(chooselist, item)) {
                cbChoose.setChecked(true);
            } else {
                cbChoose.setChecked(false);
            }
            // Reads the box after the click has toggled it: checked adds the item, unchecked
            // removes it if present, then the select-all box and the count are refreshed.
            cbChoose.setOnClickListener(v->{
                if (cbChoose.isChecked()) {
                    chooselist.add(item);
                } else {
                    if (chooselist.contains(item)) {
                        chooselist.remove(item);
                    }
                }
                fragment.isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(chooselist, mAdapter.getData());
                fragment.cbChooseBase.setChecked(fragment.isAllChoose);
                fragment.settvChooseNum1Base();
            });
        });
        mRecyclerView.setAdapter(mAdapter);
        // entities is still empty here; rows appear once loading finishes and initData hands the
        // data over.
        mAdapter.addData(entities);
        mSwipeRefreshLayout.setEnabled(false);
        iv_clean.setOnClickListener(v->{
            fragment.editSearch.setText("");
        });
        // Filters adapterlist as the user types, so search only narrows the list already picked by
        // view and type filters.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text: whitespace alone counts as empty and brings back the full
                // adapterlist.
                String searchText = fragment.editSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchText)) {
                    fragment.iv_clean.setVisibility(View.GONE);
                    fragment.mAdapter.setNewData(fragment.adapterlist);
                } else {
                    fragment.iv_clean.setVisibility(View.VISIBLE);
                    List<TerminalEntity> list = new ArrayList<>();
                    // Case-sensitive substring match on name or address; for example "北" matches a
                    // terminal whose name or address contains that character.
                    for (TerminalEntity entity : fragment.adapterlist) {
                        if (entity.getNameorg1().contains(searchText)
                                || entity.getZzadddetail().contains(searchText)) {
                            list.add(entity);
                        }
                    }

                    fragment.mAdapter.setNewData(list);
                    fragment.isAllChoose = TerminalChooseTypeHolder.allChooseTrueFalse(fragment.chooselist, fragment.mAdapter.getData());
                    fragment.cbChooseBase.setChecked(fragment.isAllChoose);
                }
            }
        });

    }

    /**
     * Empties entities in place instead of replacing it, so any code holding this list sees the
     * change.
     */
    private void cleanentities() {
        if(entities.size()>0) {
            entities.clear();
        }
    }


}

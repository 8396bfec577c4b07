/*
 * Shows a filterable, paged list of change requests, with terminal applications in one list and
 * dealer/supplier applications in a second list, only one of which is visible at a time. On start,
 * and on some bus events, it fetches today's applications from the server and merges them into the
 * local database by application id. The screen is then filled by reading pages back from the local
 * database, so it also fills offline or after a failed request. Two drop-down popups pick a type
 * filter and a state filter, and a type value of 4 sends all loading to the dealer list. The
 * paging counter and the two backing lists are shared by the refresh, load-more, filter and event
 * handlers, so each reload has to reset them before loading.
 */
package com.zalderio.snowbeer.app.fragment.sales.changerequest;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.TerminalApplyAdapter;
import com.zalderio.snowbeer.app.adapter.TerminalJxsApplyAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.DealerAndSupplierHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalApplyHelper;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;
import com.zalderio.snowbeer.app.entity.bean.ApplyNewBean;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.ApprovalEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.DealerModel;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.utils.CommonUtil;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment that keeps the current type and state filters in fields and rebuilds one of two
 * adapters from local helpers whenever a filter, refresh or event changes them.
 */
public class TerminalApplyListFragment extends BaseFragment {
    protected TerminalApplyAdapter mAdapter;
    protected TerminalJxsApplyAdapter mJxsAdapter;
    /**
     * Read from the host activity's intent extra KEY_TYPE; only compared against TYPE_APPLY when
     * an approval-success event arrives.
     */
    private String mType;

    public static final String TYPE_APPROVAL = "TYPE_APPROVAL";
    public static final String TYPE_APPLY = "TYPE_APPLY";
    /**
     * Type codes stored in filterType and passed to the terminal helper as the type filter; the
     * dealer list takes no type filter at all.
     */
    public static final String TYPE_TERMINAL_NEW = "10";
    public static final String TYPE_TERMINAL_CHANGE = "20";
    public static final String TYPE_TERMINAL_CLOSE = "30";
    public static final String TYPE_DEALER_NEW = "40";  // 经销商审批
    public static final String TYPE_BIG_STORE = "50";  // 大店申请

    /**
     * Written in hex but stored in decimal text: 0x14 becomes filterState "20", 0x28 "40", 0x1e
     * "30" and 0x32 "50".
     */
    public static final int STATE_APPLY_PENDING = 0x14; // 待审批
    public static final int STATE_APPLY_PASS = 0x28; // 审批通过
    public static final int STATE_APPLY_RETURN = 0x1e; // 被驳回
    public static final int STATE_APPLY_CANCEL = 0x32; // 已作废

    /**
     * Static and mutable, so it is shared by every instance; initView may append the big-store
     * label once, and both adapters receive this same list object.
     */
    public static final List<String> typeList = new ArrayList<String>(Arrays.asList(new String[]{
            "终端-新增",
            "终端-变更",
            "终端-关闭",
            "经销商-新增"
    }));

    /**
     * Fixed-size list whose order matches state popup positions 1 to 4, because position 0 is the
     * "all states" entry prepended in initView.
     */
    public static final List<String> stateAppLyList = Arrays.asList(new String[]{
            "待审批",
            "审批通过",
            "被驳回",
            "已作废"
    });

    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.refreshJxs)
    SwipeRefreshLayout mJxsSwipeRefreshLayout;

    @BindView(R.id.list)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_all_type)
    LinearLayout layoutAllType;
    @BindView(R.id.layout_all_state)
    LinearLayout layoutAllState;
    @BindView(R.id.layout_sort_person)
    LinearLayout layoutSortPerson;
    @BindView(R.id.tvAllType)
    TextView tvAllType;
    @BindView(R.id.tvAllState)
    TextView tvAllState;
    @BindView(R.id.listJxs)
    RecyclerView mJxsRecyclerView;

    Unbinder unbinder;

    /**
     * Filter state kept across reloads: sortType and sortState are the chosen popup positions, and
     * filterType and filterState are the codes passed to the helpers, where an empty string means
     * no filter.
     */
    List<BaseDataEntity.BaseDataContentEntity> baseDataContentEntities;
    List<String> listState = new ArrayList<>();
    List<String> listType = new ArrayList<>();
    /**
     * sortType 4 is the dealer-new entry in the type popup and selects the dealer list for every
     * load path.
     */
    int sortType = 0, sortState = 0;
    String filterType = "", filterState = "";

    private TerminalModel mTerminalModel;
    private List<TerminalEntity> mTerminalEntities = Lists.newArrayList();
    private List<DealerAndSupplierEntity> dealerAndSuppliers = Lists.newArrayList();
    /**
     * Used as a page counter: it is passed first to loadPageOfType, reset to 0 before a fresh
     * load, and advanced after each page is read. pageNum, fixed at 20, is passed second.
     */
    private int pageSize = 0;
    private int pageNum = 20;
    String stateType = "ZAPPSTATUS_TERMINAL_APPLY";

    public static TerminalApplyListFragment newInstance() {
        Bundle bundle = new Bundle();
        TerminalApplyListFragment fragment = new TerminalApplyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private DealerModel mDealerModel;

    private int mTerminalCount;

    @Subscribe
    public void onMessageEvent(ApprovalEvent event){
        if (null == event)
            return;
        // Only the dealer approval event triggers a reload. Both lists are replaced first
        // because initDataApply appends to them.
        switch (event.approvalType) {
            case "TYPE_DEALER_APPROVAL":
                pageSize = 0;
                dealerAndSuppliers = Lists.newArrayList();
                mTerminalEntities = Lists.newArrayList();
                getTerminalApplyListOfDay();
                break;
            case "TYPE_TERMINAL_APPROVAL_SUCCESS":
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event){
        if (null == event)
            return;
        if(event.type== SimpleEventType.ON_TYPE_TERMINAL_APPROVAL_SUCCESS){
            // Approval success reloads only when mType is TYPE_APPLY, while the two
            // ON_TYPE_REPLAY_* events below reload in every mode. In each case both lists are
            // replaced first because the reload appends to them.
            if(TextUtils.equals(mType,TYPE_APPLY)){
                pageSize = 0;
                mTerminalEntities = Lists.newArrayList();
                dealerAndSuppliers = Lists.newArrayList();
                getTerminalApplyListOfDay();
            }
        }else if(event.type == SimpleEventType.ON_TYPE_REPLAY_NEWS_APPLY_SUCCESS){
            pageSize = 0;
            mTerminalEntities = Lists.newArrayList();
            dealerAndSuppliers = Lists.newArrayList();
            getTerminalApplyListOfDay();
        }else if(event.type == SimpleEventType.ON_TYPE_REPLAY_CLOSE_APPLY_SUCCESS){
            pageSize = 0;
            mTerminalEntities = Lists.newArrayList();
            dealerAndSuppliers = Lists.newArrayList();
            getTerminalApplyListOfDay();
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_apply_approval_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mType must be read before any approval-success event is handled, since that handler
        // compares against it.
        mType = getActivity().getIntent().getStringExtra("KEY_TYPE");
        // initView has to run first because initData can reach initDataApply, which uses both
        // adapters created there.
        initView();
        initData();
    }

    /**
     * Builds the models needed for the server call, clears the type filter and starts the first
     * load.
     */
    private void initData() {
        mTerminalModel = new TerminalModel(getBaseActivity());
        mDealerModel = new DealerModel(getBaseActivity());
        pageSize = 0;
        setTitle(R.string.change_record);


        filterType = "";
        layoutSortPerson.setVisibility(View.GONE);

        // When offline, the first page is read straight from the local database; when online, the
        // fetch's callbacks read it back after saving.
        if(!CommonUtil.isNetWorkConnected(getBaseActivity())){
            mSwipeRefreshLayout.setRefreshing(true);
            initDataApply();
            // Advanced here because initDataApply does not advance the counter itself, so the next
            // load-more asks for the following page.
            pageSize++;
        }else{
            getTerminalApplyListOfDay();
        }
    }

    /**
     * Appends the page selected by pageSize and the current filters to the backing list of the
     * active mode and hands the whole list to its adapter, then clears both refresh spinners.
     * Callers reset the lists and pageSize beforehand and advance pageSize afterwards.
     */
    void initDataApply() {
        if (sortType == 4) {
            dealerAndSuppliers.addAll(DealerAndSupplierHelper.getInstance().loadPageOfType(pageSize, pageNum, filterState));
            mJxsAdapter.setNewData(dealerAndSuppliers);
        } else {
            // All local terminal applications are loaded only to record their count in
            // mTerminalCount; the visible rows come from the paged query on the next line.
            List<TerminalApplyEntity> list = TerminalApplyHelper.getInstance().loadAll();
            mTerminalCount = list.size();
            addTerminal(TerminalApplyHelper.getInstance().loadPageOfType(pageSize, pageNum, filterType, filterState));
            mAdapter.setNewData(mTerminalEntities);
        }
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

        if (mJxsSwipeRefreshLayout != null && mJxsSwipeRefreshLayout.isRefreshing()) {
            mJxsSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Builds the popup entry lists, chooses which list is visible, creates both adapters and wires
     * up their refresh and load-more listeners.
     */
    private void initView() {
        tvAllType.setText("全部终端申请");

        listType.clear();
        listType.add("全部终端申请");

        // The contains check keeps the static typeList from gaining a second big-store label when
        // the fragment is created again.
        if(Global.isShowBigStore()&&!typeList.contains(getString(R.string.big_store_approval))){
            typeList.add(getString(R.string.big_store_approval));
        }

        // listType is "all" plus typeList, so type popup positions are 0 all, 1 to 3 terminal new,
        // change and close, 4 dealer new and 5 big store when shown.
        listType.addAll(typeList);

        listState.clear();
        listState.add("全部状态");
        listState.addAll(stateAppLyList);

        if (sortType == 4) {
            mJxsSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setVisibility(View.GONE);
        } else {
            mJxsSwipeRefreshLayout.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mJxsRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        mJxsAdapter = new TerminalJxsApplyAdapter(getBaseActivity(), typeList, stateAppLyList);
        mAdapter = new TerminalApplyAdapter(getBaseActivity(), typeList, stateAppLyList);
        mJxsRecyclerView.setAdapter(mJxsAdapter);
        setEmptyNomsg(mJxsAdapter);

        // Pulling down the dealer list reloads its first page from the local database only,
        // without a server call, and forces sortType to 4.
        mJxsSwipeRefreshLayout.setOnRefreshListener(() -> {
            pageSize = 0;
            dealerAndSuppliers = Lists.newArrayList();
            sortType = 4;
            List<DealerAndSupplierEntity> entities = DealerAndSupplierHelper.getInstance().loadPageOfType(pageSize, pageNum, filterState);
            mJxsAdapter.setNewData(entities);
            pageSize++;
            mJxsSwipeRefreshLayout.setRefreshing(false);
        });

        // Each load-more reads the page at pageSize; an empty page ends paging, otherwise its rows
        // are appended. pageSize is advanced either way.
        mJxsAdapter.setOnLoadMoreListener(() -> {

            List<DealerAndSupplierEntity> entities = DealerAndSupplierHelper.getInstance().loadPageOfType(pageSize, pageNum, filterState);
            if (entities.size() == 0) {
                mJxsAdapter.loadMoreEnd();
            } else {
                mJxsAdapter.addData(entities);
                mJxsAdapter.loadMoreComplete();
            }
            pageSize++;
        }, mJxsRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsg(mAdapter);

        //列表的下拉控件
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (sortType != 4) {
                pageSize = 0;
                mTerminalEntities = Lists.newArrayList();

                getTerminalApplyListOfDay();
            }
        });

        //加载更多控件
        mAdapter.setOnLoadMoreListener(() -> {
            if (sortType == 4) {
                List<DealerAndSupplierEntity> entities = DealerAndSupplierHelper.getInstance().loadPageOfType(pageSize, pageNum, filterState);
                if (entities.size() == 0) {
                    mJxsAdapter.loadMoreEnd();
                } else {
                    mJxsAdapter.addData(entities);
                    mJxsAdapter.loadMoreComplete();
                }
                pageSize++;
            } else {
                // An empty page ends paging without advancing pageSize. A non-empty page is
                // converted with getTerminal and added straight to the adapter, which does not
                // also add it to mTerminalEntities.
                List<TerminalApplyEntity> applyEntityList = TerminalApplyHelper.getInstance().loadPageOfType(pageSize, pageNum, filterType, filterState);
                if (applyEntityList.size() == 0) {
                    mAdapter.loadMoreEnd();
                } else {
                    List<TerminalEntity> list = getTerminal(applyEntityList);
                    mAdapter.addData(list);

                    if (Lists.isNotEmpty(list)) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                    pageSize++;
                }
            }
            dismissLoadingDialog();
        }, mRecyclerView);

    }

    /**
     * Opens a drop-down under the type row when en is 0 and under the state row otherwise. The
     * chosen position updates the matching filter, reloads page 0 into the matching list and
     * writes the chosen label into the given text view.
     */
    void dialogChooseRight(int en, int sortPosition, TextView tvAllState, ArrayList<String> listType) {
        LinearLayout layoutDe;
        if (en == 0) {
            layoutDe = layoutAllType;
        } else {
            layoutDe = layoutAllState;
        }
        WindowManager manager = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        int heightPixels = outMetrics.heightPixels;

        // The popup is created with the full screen width from the display metrics and the
        // currently selected position.
        PopwindowHolder mPopwindowHolder = new PopwindowHolder(getBaseActivity(), width, sortPosition, listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (en == 0) {
                    // Changing the type always drops the terminal rows and restarts paging; the
                    // state filter chosen earlier is kept and applied to the new load.
                    sortType = position;
                    pageSize = 0;
                    mTerminalEntities = Lists.newArrayList();
                    // 终端方式类型
                    switch (position) {
                        case 0:
                            filterType = "";
                            break;
                        case 1:
                            filterType = TYPE_TERMINAL_NEW;   // 终端新增
                            break;
                        case 2:
                            filterType = TYPE_TERMINAL_CHANGE;   // 终端变更
                            break;
                        case 3:
                            filterType = TYPE_TERMINAL_CLOSE;   // 终端关闭
                            break;
                        // Dealer-new leaves filterType unchanged, because the dealer helper is
                        // queried with filterState only.
                        case 4:
                            // 经销商新增
                            break;
                        case 5:
                            filterType = TYPE_BIG_STORE;   // 大店
                            break;
                        default:
                            break;
                    }
                    // Example: choosing position 4 clears dealerAndSuppliers, loads page 0 of
                    // dealers for the current state, shows the dealer list, and leaves pageSize at
                    // 1 for the next load-more.
                    if (position == 4) {
                        mJxsSwipeRefreshLayout.setRefreshing(true);
                        dealerAndSuppliers = Lists.newArrayList();
                        dealerAndSuppliers.addAll(DealerAndSupplierHelper.getInstance().loadPageOfType(pageSize, pageNum, filterState));
                        mJxsAdapter.setNewData(dealerAndSuppliers);
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mJxsSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mJxsSwipeRefreshLayout.setRefreshing(false);
                        pageSize++;
                    } else {
                        mSwipeRefreshLayout.setRefreshing(true);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mJxsSwipeRefreshLayout.setVisibility(View.GONE);
                        addTerminal(TerminalApplyHelper.getInstance().loadPageOfType(pageSize, pageNum, filterType, filterState));
                        pageSize++;
                        mAdapter.setNewData(mTerminalEntities);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    // For the state popup, picking position 2 sets filterState to "40" from
                    // STATE_APPLY_PASS; position 0 clears it to match every state.
                    sortState = position;
                    pageSize = 0;
                    // 终端申请状态
                    if (position == 0) {
                        filterState = "";
                    } else if (position == 1) {
                        filterState = STATE_APPLY_PENDING + "";
                    } else if (position == 2) {
                        filterState = STATE_APPLY_PASS + "";
                    } else if (position == 3) {
                        filterState = STATE_APPLY_RETURN + "";
                    } else if (position == 4) {
                        filterState = STATE_APPLY_CANCEL + "";
                    }
                    // The state filter applies to whichever list the current type selects, so the
                    // type chosen earlier decides which list reloads here.
                    if (sortType == 4) {
                        mJxsSwipeRefreshLayout.setRefreshing(true);
                        dealerAndSuppliers = Lists.newArrayList();
                        dealerAndSuppliers.addAll(DealerAndSupplierHelper.getInstance().loadPageOfType(pageSize, pageNum, filterState));
                        mJxsAdapter.setNewData(dealerAndSuppliers);
                        pageSize++;
                        mJxsSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        mSwipeRefreshLayout.setRefreshing(true);
                        mTerminalEntities = Lists.newArrayList();
                        addTerminal(TerminalApplyHelper.getInstance().loadPageOfType(pageSize, pageNum, filterType, filterState));
                        mAdapter.setNewData(mTerminalEntities);
                        pageSize++;
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
                // The tvAllState and listType parameters shadow the fields of the same names, so
                // the label is taken from the list passed in and shown on the view passed in.
                tvAllState.setText("" + listType.get(position));
                tvAllState.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_2986E6));

            }
        });
        mPopwindowHolder.showAsDropDown(layoutDe);
        // Closing the popup by any means resets both arrow icons to the down state.
        mPopwindowHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                allTypeD();
                allStateD();
            }
        });
    }

    /**
     * 获取当天需要审批的所有单据
     */
    private void getTerminalApplyListOfDay() {
        // Fetches today's applications through the model. Both onSuccess and onError reload the
        // current page from the local database, so the list is refreshed even when the request
        // fails.
        mTerminalModel.getTerminalApplyListOfToday(new JsonCallback<ResponseJson<ApplyNewBean>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<ApplyNewBean>, ? extends Request> request) {
                super.onStart(request);
                // The spinner shown is the one for the list that sortType currently selects, and
                // onFinish clears the same one.
                if (sortType == 4) {
                    mJxsSwipeRefreshLayout.setRefreshing(true);
                } else {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSuccess(Response<ResponseJson<ApplyNewBean>> response) {
                if (response != null &&
                        response.body() != null && response.isSuccessful()) {
                    ApplyNewBean data = response.body().data;
                    if (data != null) {
                        List<TerminalApplyEntity> applyEntities = data.getEt_list();
                        List<DealerAndSupplierEntity> dealerAndSupplierEntityList = data.getEt_supplier();

                        // Before saving, each incoming application is given the local row id of
                        // the stored entry with the same zappid, so saving updates that row
                        // instead of adding another one; unmatched entries keep their incoming id.
                        List<TerminalApplyEntity> list = TerminalApplyHelper.getInstance().loadAll();
                        List<DealerAndSupplierEntity> entities = DealerAndSupplierHelper.getInstance().loadAll();
                        if (Lists.isNotEmpty(list)) {
                            for (int i = 0; i < list.size(); i++) {
                                if (Lists.isNotEmpty(applyEntities)) {
                                    for (int j = 0; j < applyEntities.size(); j++) {
                                        if (TextUtils.equals(list.get(i).getZappid(), applyEntities.get(j).getZappid())) {
                                            applyEntities.get(j).setId(list.get(i).getId());
                                        }
                                    }
                                }

                            }
                        }
                        TerminalApplyHelper.getInstance().save(applyEntities);

                        // The same id matching is done for dealer applications, this time on
                        // zsupappid.
                        if (Lists.isNotEmpty(entities)) {
                            for (int i = 0; i < entities.size(); i++) {
                                if (Lists.isNotEmpty(dealerAndSupplierEntityList)) {
                                    for (int j = 0; j < dealerAndSupplierEntityList.size(); j++) {
                                        if (TextUtils.equals(entities.get(i).getZsupappid(), dealerAndSupplierEntityList.get(j).getZsupappid())) {
                                            dealerAndSupplierEntityList.get(j).setId(entities.get(i).getId());
                                        }
                                    }
                                }
                            }
                        }
                        DealerAndSupplierHelper.getInstance().save(dealerAndSupplierEntityList);
                    }
                }
                // This runs even when the response or its data is null, so existing local rows are
                // still shown in that case.
                initDataApply();
                pageSize++;
            }

            @Override
            public void onFinish() {
                super.onFinish();

                if (sortType == 4) {
                    mJxsSwipeRefreshLayout.setRefreshing(false);
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onError(Response<ResponseJson<ApplyNewBean>> response) {
                super.onError(response);
                initDataApply();
                pageSize++;
            }
        });
    }


    /**
     * Converts a page of applications into new terminal rows in a fresh local list, leaving the
     * mTerminalEntities field untouched; fewer fields are copied than in addTerminal.
     */
    private List<TerminalEntity> getTerminal(List<TerminalApplyEntity> terminalApplyEntities) {
        List<TerminalEntity> mTerminalEntities = Lists.newArrayList();
        if (Lists.isNotEmpty(terminalApplyEntities)) {
            for (TerminalApplyEntity entity : terminalApplyEntities) {
                TerminalEntity terminalEntity = TerminalTypeConversionUtils.terminalApplyEntitytoTerminalentity(entity);
                terminalEntity.setZaptype(entity.getZaptype());
                terminalEntity.setIt_route(entity.getEt_route());
                terminalEntity.setZbn_type(entity.getZbn_type());

                mTerminalEntities.add(terminalEntity);
            }
        }
        return mTerminalEntities;
    }

    /**
     * Converts applications the same way but appends them to the mTerminalEntities field and also
     * copies creation info, the application id, zzgdfj and photos. A null or empty input adds
     * nothing.
     */
    private void addTerminal(List<TerminalApplyEntity> terminalApplyEntities) {
        if (Lists.isNotEmpty(terminalApplyEntities)) {
            for (TerminalApplyEntity entity : terminalApplyEntities) {
                TerminalEntity terminalEntity = TerminalTypeConversionUtils.terminalApplyEntitytoTerminalentity(entity);
                terminalEntity.setZaptype(entity.getZaptype());
                terminalEntity.setCreateat(entity.getCreateat());
                terminalEntity.setCreatedby(entity.getCreatedby());
                terminalEntity.setZappid(entity.getZappid());
                terminalEntity.setZzgdfj(entity.getZzgdfj());
                terminalEntity.setIt_route(entity.getEt_route());
                terminalEntity.setPHOTOS(entity.getEt_photos());
                terminalEntity.setZbn_type(entity.getZbn_type());

                mTerminalEntities.add(terminalEntity);
            }
        }
    }

    /**
     * Turns the matching arrow up before opening its popup. The casts work because both entry
     * lists are created as ArrayList.
     */
    @OnClick({R.id.layout_all_type, R.id.layout_all_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_all_type:
                allTypeS();
                dialogChooseRight(0, sortType, tvAllType, (ArrayList<String>) listType);
                break;
            case R.id.layout_all_state:
                allStateS();
                dialogChooseRight(1, sortState, tvAllState, (ArrayList<String>) listState);
                break;
        }
    }

    /**
     * The D and S helpers set the trailing arrow icon of the type or state label, down when no
     * popup is open and up while one is open.
     */
    private void allTypeD() {
        Drawable drawable_d = getResources().getDrawable(R.mipmap.ic_import_down);
        tvAllType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_d, null);
    }

    private void allTypeS() {
        Drawable drawable_s = getResources().getDrawable(R.mipmap.ic_import_up);
        tvAllType.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_s, null);
    }

    private void allStateD() {
        Drawable drawable_d = getResources().getDrawable(R.mipmap.ic_import_down);
        tvAllState.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_d, null);
    }

    private void allStateS() {
        Drawable drawable_s = getResources().getDrawable(R.mipmap.ic_import_up);
        tvAllState.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_s, null);
    }

}

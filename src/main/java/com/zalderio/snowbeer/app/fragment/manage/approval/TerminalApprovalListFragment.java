/*
 * Shows a paged list of approval records that can be filtered by type, state and applicant.
 * onViewCreated reads the mode from the activity intent. initView then builds the filter option
 * lists, the header and the adapter, and initData picks the starting state filter and asks for
 * page 1. Every reload goes through getApprovalList, whose callback fills the adapter, updates the
 * total count and advances pageSize, the next page the load-more listener asks for. The filter
 * strings filterType, filterState and filterPerson are shared fields set by the popup choices, the
 * header's clear button and EventBus events, and each change reloads from page 1.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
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
import com.zalderio.snowbeer.app.adapter.TerminalOrJxsApprovalAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.entity.ApprovalEnty;
import com.zalderio.snowbeer.app.entity.bean.ApprovalBean;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.ApprovalEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.changerequest.FiltrateApplicantFragment;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.utils.CommonUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TerminalApprovalListFragment extends BaseFragment {

    /**
     * Read from the activity intent in onViewCreated. It is only compared against TYPE_APPROVAL
     * and TYPE_APPLY, when deciding whether an event triggers a reload.
     */
    private String  mType;
    public  static final String TYPE_APPROVAL = "TYPE_APPROVAL";
    public  static final String TYPE_APPLY = "TYPE_APPLY";
    public  static final String TYPE_ADD_APPROVAL = "3";
    public  static final String TYPE_BIG_STORE = "4";
    public  static final String TYPE_ADD_APPLY = "0";
    public  static final String TYPE_CHANGE_APPROVAL = "1";
    public  static final String TYPE_CLOSE_APPROVAL = "2";
    /**
     * A mutable ArrayList so initView can append the big-store label. Entry i is offered at
     * type-popup position i+1, which dialogChooseRight turns into filterType code i, so appending
     * keeps the earlier codes unchanged. The same list is also handed to the adapter.
     */
    public List<String> typeList = new ArrayList<>(Arrays.asList("终端-新增", "终端-变更", "终端-关闭", "经销商-新增"));
    /**
     * Passed only to the adapter; the state popup uses stateAppRovalList instead.
     */
    public List<String> stateAppLyList = Arrays.asList("待审批", "审批通过", "被驳回", "已作废");
    /**
     * Shown after the "all" entry in the state popup, so popup positions 1 and 2 map to
     * filterState "1" and "2".
     */
    List<String> stateAppRovalList = Arrays.asList("待审批", "已审批");

    @BindView(R.id.listJxs)
    RecyclerView mJxsRecyclerView;
    @BindView(R.id.refreshJxs)
    SwipeRefreshLayout mJxsSwipeRefreshLayout;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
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
    @BindView(R.id.tvSortPerson)
    TextView tvSortPerson;
    Unbinder unbinder;
    public static final int       STATE_APPROVAL_PENDING = 1;   // 待审批
    public static final int       STATE_APPROVAED = 2;   // 已审批
    public static final int       STATE_APPROVAL_ALL = 3;   // 全部状态

    private TerminalModel mTerminalModel;

    public static TerminalApprovalListFragment newInstance() {

        Bundle args = new Bundle();

        TerminalApprovalListFragment fragment = new TerminalApprovalListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Subscribe
    public void onMessageEvent(ApprovalEvent event) {
        if (event != null) {
            String approvalType = event.approvalType;
            switch (approvalType) {
                case "TYPE_DEALER_APPROVAL":
                    // Only the approval-mode screen reloads and resets the page counter, which is
                    // set again when page 1 arrives.
                    if (TextUtils.equals(TYPE_APPROVAL, mType)) {
                        pageSize = 0;
                        getApprovalList(1,filterType, filterState,filterPerson);
                    }
                    break;
                case "TYPE_TERMINAL_APPROVAL_SUCCESS":
                    break;
            }
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            if (event.type == SimpleEventType.ON_FILTRATE_APPLICANT_RESULT_EVENT) {
                // The applicant carried by the event becomes the filter for this reload and every
                // later one, until the header's clear button empties it.
                filterPerson = event.strEvent;
                Log.e("filterPerson",filterPerson);
                // An empty result skips the highlight and the clear button but still reloads, now
                // without an applicant filter.
                if (!TextUtils.isEmpty(filterPerson)) {
                    tvRePerson.setVisibility(View.VISIBLE);
                    tvSortPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_2986E6));
                    Drawable drawable_s = getResources().getDrawable(R.mipmap.ic_filter_s);
                    tvSortPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_s, null);
                }
                getApprovalList(1,filterType, filterState,filterPerson);
            } else if (event.type == SimpleEventType.ON_TYPE_TERMINAL_APPROVAL_SUCCESS) {
                // In apply mode a successful approval does not reload the list; every other mode
                // reloads page 1.
                if (!TextUtils.equals(mType, TYPE_APPLY)) getApprovalList(1,filterType, filterState,filterPerson);
            } else if (event.type == SimpleEventType.BIG_STORE_APPLY_FINISH) {

                getApprovalList(1,filterType, filterState,filterPerson);
            }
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
        mType = getActivity().getIntent().getStringExtra("KEY_TYPE");
        // initView must run before initData. It reads sortState from the intent, which initData
        // turns into filterState, and it creates mAdapter and tvNum, which the page-1 callback
        // writes to.
        initView();
        // initData creates mTerminalModel, so no request can be sent before it runs.
        initData();
    }

    private void initData() {
        mTerminalModel = new TerminalModel(getBaseActivity());
        setTitle(R.string.mobile_approval);

        // "X" is the all-types code, the same value that popup position 0 sets.
        filterType = "X";
        layoutSortPerson.setVisibility(View.VISIBLE);
        // sortState comes from the intent and defaults to STATE_APPROVAL_PENDING. The values 1 and
        // 2 preselect and highlight that state, and 0 selects all states ("3"). Any other value
        // leaves filterState as it was.
        if (sortState == STATE_APPROVAL_PENDING) {
            filterState = "1";
            tvAllState.setText("待审批");
            tvAllState.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_2986E6));
        } else if (sortState == STATE_APPROVAED) {
            filterState = "2";
            tvAllState.setText("已审批");
            tvAllState.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_2986E6));
        } else if (sortState == 0) {
            filterState = "3";
        }

        getApprovalList(1,filterType, filterState,filterPerson);
    }

    private void initView() {
        tvAllType.setText("全部类型");
        // Cleared first so that a recreated view does not append the options a second time.
        listType.clear();
        listType.add("全部类型");
        // The contains check keeps the big-store label from being added twice, because typeList
        // belongs to the fragment and survives view recreation.
        if (Global.isShowBigStore() && !typeList.contains(getString(R.string.big_store_approval))) {
            typeList.add(getString(R.string.big_store_approval));
        }
        listType.addAll(typeList);
        // Also the highlighted row of the state popup, since onViewClicked passes sortState as the
        // popup's selected position.
        sortState = getActivity().getIntent().getIntExtra("SORT_POTION", STATE_APPROVAL_PENDING);
        listState.clear();
        listState.add("全部状态");
        listState.addAll(stateAppRovalList);
        // The header holds the total count and the clear-applicant button, and it scrolls with the
        // list as the adapter's header.
        View viewhead = LayoutInflater.from(getActivity()).inflate(R.layout.layout_approval_head, null, false);
        layoutNum = viewhead.findViewById(R.id.f_list_layoutNum);
        tvNum = viewhead.findViewById(R.id.f_list_tvNum);
        tvNum.setText("0个");
        tvRePerson = viewhead.findViewById(R.id.tvRelayPerson);
        tvRePerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the applicant resets the sort-person label to its unfiltered colour and
                // icon and reloads page 1. The button then hides itself until another applicant is
                // chosen.
                filterPerson = "";
                tvSortPerson.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_333333));
                Drawable drawable_s = getResources().getDrawable(R.mipmap.ic_filter_n);
                tvSortPerson.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_s, null);
                getApprovalList(1,filterType, filterState, filterPerson);
                tvRePerson.setVisibility(View.GONE);
            }
        });

        // Only the single list is used here; the second refresh layout stays hidden.
        mJxsSwipeRefreshLayout.setVisibility(View.GONE);
        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new TerminalOrJxsApprovalAdapter(getBaseActivity(), typeList,stateAppLyList);
        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsg(mAdapter);
        mAdapter.setHeaderView(viewhead);
        // Pull-to-refresh always restarts at page 1 with the current filters.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getApprovalList(1,filterType, filterState,filterPerson));
        // Load-more requests pageSize, which the success callback keeps at the next page not yet
        // fetched.
        mAdapter.setOnLoadMoreListener(() -> getApprovalList(pageSize,filterType, filterState,filterPerson), mRecyclerView);

    }

    /**
     * Position of the last type choice, passed back to the popup as its selected row.
     */
    int sortType = 0;
    int sortState = 0;
    String filterType = "";
    /**
     * Codes sent to the server: "1" pending, "2" approved, "3" all states.
     */
    String filterState = "";
    /**
     * Empty means no applicant filter.
     */
    String filterPerson = "";

    /**
     * Opens a full-width dropdown under the type bar when en is 0, and under the state bar
     * otherwise. A pick stores the position, maps it to a filter code, reloads page 1 and writes
     * the picked text into the given label. The label parameter shadows the tvAllState field, so
     * for the type popup it is tvAllType.
     */
    void dialogChooseRight(int en, int sortPosition, TextView tvAllState, ArrayList<String> listType) {
        LinearLayout layoutDe = null;
        if (en == 0) {
            layoutDe = layoutAllType;
        } else {
            layoutDe = layoutAllState;
        }
        WindowManager manager = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // Screen width in pixels, so the popup spans the whole display.
        final int width = outMetrics.widthPixels;
        PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), width, sortPosition, listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (en == 0) {
                    sortType = position;
                    // Position 0 is the all-types entry and maps to "X", and position k maps to
                    // code k-1. For example, position 2, the second typeList entry, sends "1". A
                    // position above 5 leaves filterType unchanged.
                    switch (position){
                        case 0 :
                            filterType = "X";
                            break;
                        case 1 :
                            filterType ="0";
                            break;
                        case 2 :
                            filterType ="1";
                            break;
                        case 3 :
                            filterType ="2";
                            break;
                        case 4 :
                            filterType ="3";
                            break;
                        case 5:
                            filterType ="4";
                            break;
                    }

                    // Picking a type always switches back to the main list.
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mJxsSwipeRefreshLayout.setVisibility(View.GONE);
                    getApprovalList(1,filterType, filterState,filterPerson);
                } else {
                    sortState = position;
                    // Position 0 is the all-states entry and maps to "3".
                    if (position == 0) {
                        filterState = "3";
                    } else if (position == 1) {
                        filterState = "1";
                    } else if (position == 2) {
                        filterState = "2";
                    }
                    getApprovalList(1, filterType, filterState,filterPerson);

                }
                // The picked text is shown, including the "all" entry at position 0, and the label
                // stays highlighted.
                tvAllState.setText("" + listType.get(position));
                tvAllState.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_2986E6));
            }
        });
        popwindowHolder.showAsDropDown(layoutDe);
        popwindowHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Both arrows turn back down, whichever popup was open.
                allTypeD();
                allStateD();
            }
        });
    }


    /**
     * 获取审批列表
     *
     * @param pageNo 页码
     */
    private void getApprovalList(int pageNo, String filterType, String filterState,String filterPerson) {
        // Without a network the no-network empty view is shown, but the request is still sent.
        if (!CommonUtil.isNetWorkConnected(getBaseActivity())) {
            setEmptyNoIntent(mAdapter);
        }
        // pageNum is the page size sent with the page number. The filter parameters shadow the
        // fields of the same name, and the callers pass those fields.
        mTerminalModel.getApprovalList(String.valueOf(pageNo), pageNum, filterType, filterState,filterPerson,"", new JsonCallback<ResponseJson<ApprovalEnty>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<ApprovalEnty>, ? extends Request> request) {
                super.onStart(request);
                // unbind in onDestroyView nulls the bound views, so the callbacks check before
                // touching the refresh layout.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSuccess(Response<ResponseJson<ApprovalEnty>> response) {
                if (response == null || response.body() == null || !response.isSuccessful()) {
                    SnowToast.showShort("数据异常", false);
                } else {
                    ApprovalEnty entities = response.body().data;
                    // With no data body, nothing changes and no message is shown.
                    if (entities == null) return;
                    List<ApprovalBean> etListBeans = entities.getCont();
                    etListBeans = removeDupliById(etListBeans);
                    // pageSize becomes the page just received and is then raised to the next one.
                    // Page 1 replaces the list and sets it to 2. A later page with items is
                    // appended and moves it on: page 3 with 20 items gives 4. An empty later page
                    // ends load-more and leaves pageSize at 3.
                    pageSize = pageNo;
                    if (pageSize == 1) {
                        mAdapter.setNewData(etListBeans);
                        pageSize++;
                    } else {
                        mAdapter.addData(etListBeans);
                        if (etListBeans.size() > 0) {
                            mAdapter.loadMoreComplete();
                            pageSize++;
                        } else {
                            mAdapter.loadMoreEnd();
                        }
                    }
                    // Shows the server's total, not the number of rows loaded.
                    tvNum.setText(entities.getTotal() + "个");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Builds a new list in input order with repeats dropped, where ApprovalBean's equals and
     * hashCode decide what counts as a repeat. A null or empty input gives an empty list. Only
     * duplicates within one page are removed, not those matching rows already in the adapter.
     */
    public static ArrayList<ApprovalBean> removeDupliById(List<ApprovalBean> persons) {
        //不修改原集合的情况下，对原集合进行去重操作
        LinkedHashSet<ApprovalBean> list = new LinkedHashSet<ApprovalBean>();
        //把原始的集合数据保存到LinkedHashSet中
        if (Lists.isNotEmpty(persons)) {
            for (ApprovalBean entity : persons) {
                list.add(entity);
            }
        }
        //把LinkedHashSet集合数据保存到新集合中
        ArrayList<ApprovalBean> lists = new ArrayList<ApprovalBean>();
        lists.addAll(list);
        return lists;
    }


    /**
     * 当前页
     */
    private int pageSize = 0;
    /**
     * 列表一次要加载为多少个数据
     */
    private int pageNum = 20;
    List<BaseDataEntity.BaseDataContentEntity> baseDataContentEntities;
    LinearLayout layoutNum;
    /**
     * Header text showing the total count, updated after each successful load.
     */
    TextView tvNum;
    /**
     * Clear-applicant button in the header, visible only while an applicant filter is set.
     */
    TextView tvRePerson;
    /**
     * State popup options: the "all" entry followed by stateAppRovalList.
     */
    List<String> listState = new ArrayList<>();
    /**
     * Type popup options: the "all" entry followed by typeList.
     */
    List<String> listType = new ArrayList<>();
    protected TerminalOrJxsApprovalAdapter mAdapter;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why the request callbacks test mSwipeRefreshLayout for
        // null.
        unbinder.unbind();
    }

    @OnClick({R.id.layout_all_type, R.id.layout_all_state, R.id.layout_sort_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_all_type:
                // The arrow flips up before the popup opens, and the popup's dismiss listener
                // flips it back down.
                allTypeS();
                // listType is declared as an ArrayList, so the cast holds.
                dialogChooseRight(0, sortType, tvAllType, (ArrayList) listType);
                break;
            case R.id.layout_all_state:
                allStateS();
                dialogChooseRight(1, sortState, tvAllState, (ArrayList) listState);
                break;
            case R.id.layout_sort_person:
                // The applicant filter is applied only when an ON_FILTRATE_APPLICANT_RESULT_EVENT
                // reaches onMessageEvent.
                startActivity(FiltrateApplicantFragment.class);
                break;
        }
    }

    /**
     * The D variants show the down arrow for a closed popup, and the S variants show the up arrow
     * for an open one.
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

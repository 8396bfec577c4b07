/*
 * Shows a searchable, pull-to-refresh list of dealers whose rows expand to reveal action buttons.
 * The host activity's "KEY_PARAM" extra picks a MANAGEMENT or a SUPERVISION flavor. On view
 * creation the list is filled from a local table; if nothing matches, getCheckDealerList fetches
 * dealers plus step and show/hide lists from the server, stores them, and rebuilds the list
 * through initData. In MANAGEMENT mode a sort bar picks an office/group pair, a station and a
 * type, and searches go to the server through getPullData; SUPERVISION searches only filter the
 * local table. flagMap, keyed by partner, is shared by the row binder and every list reload.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalVisitViewLeftHolder;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorDealerEntityHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DistributorDealerEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.SupervisionDealerVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.EtSalesBean;
import com.zalderio.snowbeer.app.entity.bean.EtSalesGroup;
import com.zalderio.snowbeer.app.entity.bean.EtSalesOffice;
import com.zalderio.snowbeer.app.entity.bean.EtSalesStation;
import com.zalderio.snowbeer.app.entity.bean.TerminalVisitViewBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerDetailFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.AddSupplierFragmentNew;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.supervision.SupervisorPlanModel;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.DealerInstoreEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 经销商检核
 */
public class DealerCheckListFragment extends BaseRefreshListFragment {
    /**
     * Search input; its text is the local query key that initSetData and initData pass to
     * getSearchEntity.
     */
    private EditText editText;
    private AppCompatImageView imageView;
    // 各经销商条目是否展开
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    private View mSearchViewHolder;
    /**
     * Current MANAGEMENT filter: Zorg1 and Zorg2 come from the office/group chooser and Zorg3 from
     * the station sheet. getPullData reads it, and a clear through isPullData(2) swaps in a fresh
     * instance.
     */
    TerminalVisitViewBean terminalVisitViewBean = new TerminalVisitViewBean();
    private TextView tvAllType;
    private TextView tvDefaultSort;
    private TextView tvType;
    /**
     * Null until getChooseArea stores the server lists; the department tap uses that null test to
     * decide between fetching and showing the chooser.
     */
    private List<EtSalesOffice> salesOffice;
    private List<EtSalesGroup> salesGroup;
    /**
     * Office/group pair currently chosen; it is handed back to the chooser as its preselection.
     */
    EtSalesGroup resultData;
    private List<EtSalesStation> salesStation;
    /**
     * Stations whose Zorg1 and Zorg2 equal resultData's; only these are offered in the station
     * sheet.
     */
    private List<EtSalesStation> chooseStation = new ArrayList<>();
    private ImageView imvDelete;
    /**
     * Trimmed search text taken at the last search action and sent to the server as "name".
     */
    String searchString = "";
    private LinearLayout llAllType;
    private LinearLayout llDefaultSort;
    private LinearLayout lltype;

    /**
     * Built in onAttach, so it exists before any request made from onViewCreated.
     */
    SupervisorPlanModel mModel;

    /**
     * Mode from the host intent. Any value other than MANAGEMENT gets the local-only paths of
     * getSearchEntity and no sort bar.
     */
    String mType;
    private TextView myTerminalNum;
    /**
     * I_if of the type picked in the type sheet, or empty for none; sent as "lttype".
     */
    String tvChannelLevel = "";
    private View mSortViewHolder;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mType = getBaseActivity().getIntent().getStringExtra("KEY_PARAM");
        mModel = new SupervisorPlanModel(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startLocation();
        mSwipeRefreshLayout.setRefreshing(true);
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.MANAGEMENT)) {
            setTitle(R.string.text_distributor_check);
        } else if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
            setTitle(R.string.text_dealer_inspection);
        }
        initView();
        initSetData();
    }

    /**
     * First load: uses local rows when any match the current search text, and only falls back to
     * the server when the local result is empty. For example, on a first launch with empty tables,
     * getCheckDealerList runs, and its success calls initData to show what it just saved.
     */
    private void initSetData() {
        List<DistributorsEntity> dealers = getSearchEntity(editText.getText().toString());
        if (Lists.isNotEmpty(dealers)) {
            flagMap = Maps.newHashMap();
            for (DistributorsEntity terminalEntity : dealers) {
                flagMap.put(terminalEntity.getPartner(),false);
            }
            setData(dealers);
            if(Lists.isNotEmpty(dealers)) {
                myTerminalNum.setText(String.format(getString(R.string.text_dealer_num), "" + dealers.size()));
            } else {
                myTerminalNum.setText("0 个经销商");
            }
            editText.setHint(R.string.text_please_input_dealer_name_address);
            if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } else {
            getCheckDealerList();
        }
    }

    /**
     * Applies the local query unconditionally, so an empty result still replaces the list and sets
     * the count label to zero. Used after server refreshes and by SUPERVISION searches and clears.
     */
    private void initData() {
        List<DistributorsEntity> dealers = getSearchEntity(editText.getText().toString());
        flagMap = Maps.newHashMap();
        for (DistributorsEntity terminalEntity : dealers) {
            flagMap.put(terminalEntity.getPartner(),false);
        }
        setData(dealers);
        if(Lists.isNotEmpty(dealers)) {
            myTerminalNum.setText(String.format(getString(R.string.text_dealer_num), "" + dealers.size()));
        } else {
            myTerminalNum.setText("0 个经销商");
        }
        editText.setHint(R.string.text_please_input_dealer_name_address);
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void initView() {
        // Title-bar button showing only the add icon; tapping it opens AddSupplierFragmentNew.
        TextView tvNameR = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
        tvNameR.setText("");
        addCustomMenu(tvNameR);
        Drawable top1 = getResources().getDrawable(R.mipmap.ic_nav_add_white);
        // setCompoundDrawables draws nothing for a drawable without bounds, so they are set here
        // to its natural size.
        top1.setBounds(0, 0, top1.getMinimumWidth(), top1.getMinimumHeight());
        tvNameR.setCompoundDrawables(top1,null, null,null);
        tvNameR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AddSupplierFragmentNew.class);
            }
        });

        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.MANAGEMENT)) {
            //排序框
            mSortViewHolder =  LayoutInflater.from(getContext()).inflate(R.layout.layout_type_sort2, mLinearLayout, false);
            // 添加排序框
            mLinearLayout.addView(mSortViewHolder,  0);
            llAllType = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_type);
            tvAllType = (TextView) mSortViewHolder.findViewById(R.id.tvAllType);
            llDefaultSort = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_default_sort);
            tvDefaultSort = (TextView) mSortViewHolder.findViewById(R.id.tvDefaultSort);
            lltype = (LinearLayout) mSortViewHolder.findViewById(R.id.lltype);
            tvType = (TextView) mSortViewHolder.findViewById(R.id.tvType);
            lltype.setVisibility(View.VISIBLE);
            tvDefaultSort.setText("工作站");
            tvType.setText("类型");
        }

        //搜索框
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);
        myTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<DistributorsEntity>(R.layout.item_dealer_suppiler_layout,
                (helper, item) -> {
                    helper.setText(R.id.tv_dealer_name, item.getNameorg1());
                    helper.setText(R.id.tv_dealer_num, item.getPartner());
                    helper.setText(R.id.tv_dealer_address, item.getZzadddetail());
                    helper.setVisible(R.id.ll_phone, false);
                    // A crdat of "0000-00-00" is shown as "无", the same as an empty value.
                    if (TextUtils.equals("0000-00-00",item.getCrdat())) {
                        helper.setText(R.id.tv_dealer_lastVistiTime, "无");
                    } else {
                        helper.setText(R.id.tv_dealer_lastVistiTime, TextUtils.isEmpty(item.getCrdat()) ?"无" : item.getCrdat());
                    }
                    // The distance text is fixed and not computed from any location.
                    helper.setText(R.id.tv_dealer_distance, "距离你0m");
                    helper.setText(R.id.tv_dealer_lastVistiPerson, TextUtils.isEmpty(item.getPartner_name()) ? "无" : item.getPartner_name());
                    // The stored expansion state picks both the visibility of the button row and
                    // the arrow direction.
                    if(flagMap.get(item.getPartner())){
                        helper.setVisible(R.id.ll_expand_btns, true);
                        helper.setImageDrawable(R.id.iv_arrow,
                                getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
                    } else {
                        helper.setVisible(R.id.ll_expand_btns, false);
                        helper.setImageDrawable(R.id.iv_arrow,
                                getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
                    }

                    // Toggles this row and collapses every other one. For example, with A
                    // expanded, tapping B makes B true and A false; tapping B again leaves no row
                    // expanded. Putting existing keys while walking entrySet only replaces values
                    // in a HashMap, so the loop does not throw a ConcurrentModificationException.
                    helper.itemView.setOnClickListener(v -> {
                        flagMap.put(item.getPartner(), !flagMap.get(item.getPartner()));
                        for (Map.Entry<String, Boolean> stringBooleanEntry : flagMap.entrySet()) {
                            if (!TextUtils.equals(item.getPartner(),stringBooleanEntry.getKey())){
                                flagMap.put(stringBooleanEntry.getKey(), false);
                            }
                        }
                        // A full refresh is needed because the previously expanded row, not just
                        // the tapped one, must redraw collapsed.
                        mAdapter.notifyDataSetChanged();

                    });
                    // SUPERVISION relabels the start button and hides tv_dealer_layout; other
                    // modes keep the default layout.
                    if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
                        helper.setText(R.id.btn_start_visit, "开始督查");
                        helper.setVisible(R.id.tv_dealer_layout,false);
                    } else {
                        helper.setText(R.id.btn_start_visit, "开始走访");
                    }
                    // History and navigation buttons are hidden, though their click ids are still
                    // registered below.
                    helper.setVisible(R.id.btn_visit_history, false);
                    helper.setVisible(R.id.btn_start_navigation, false);
                    helper
                            .addOnClickListener(R.id.btn_terminal_details)
                            .addOnClickListener(R.id.btn_visit_history)
                            .addOnClickListener(R.id.btn_start_visit)
                            .addOnClickListener(R.id.btn_start_navigation);
                });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DistributorsEntity itemData = (DistributorsEntity) mAdapter.getData().get(position);
            switch (view.getId()) {
                // Opens DealerDetailFragment in a parent activity with the dealer, type
                // "TYPE_APPLY" and isVisit false.
                case R.id.btn_terminal_details: {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE","TYPE_APPLY");
                    bundle.putBoolean("isVisit",false);
                    bundle.putParcelable("KEY_INFO",itemData);
                    IntentBuilder
                            .Builder()
                            .putExtra("KEY_PARAM", bundle)
                            .startParentActivity(getBaseActivity(), DealerDetailFragment.class);
                }
                break;
                // Before navigating, a check record is saved locally with the mode, the partner as
                // dealerId and the app user. Its instore field is a JSON array holding one
                // DealerInstoreEntity with the current millis from OfflineTimeUtils and the
                // elapsed realtime. Latitude, longitude and precision are filled only when
                // mLocationHelper exists and are otherwise left unset.
                case R.id.btn_start_visit:
                    CompletedDealerCheckHelper completedDealerCheckHelper = CompletedDealerCheckHelper.getInstance();
                    CompleteddDealerCheckEntity completeddDealerCheckEntity = new CompleteddDealerCheckEntity();
                        completeddDealerCheckEntity.type = mType;
                        completeddDealerCheckEntity.dealerId = itemData.getPartner();
                        completeddDealerCheckEntity.appuser = Global.getAppuser();

                    List<DealerInstoreEntity> dealerInstoreEntites = new ArrayList<>();
                    DealerInstoreEntity dealerInstoreEntity = new DealerInstoreEntity();
                    dealerInstoreEntity.zzjdsjsj = "" + OfflineTimeUtils.getInstance().getNowMillis();
                        dealerInstoreEntity.zzfwqsjjd = "" + OfflineTimeUtils.getElapsedRealtime();
                        if (mLocationHelper != null) {
                            dealerInstoreEntity.zzlatitude2 = "" + mLocationHelper.getLat();
                            dealerInstoreEntity.zzlongitude2 = "" + mLocationHelper.getLon();
                            dealerInstoreEntity.zzprecision2 = mLocationHelper.getPrecision();
                        }
                        dealerInstoreEntites.add(dealerInstoreEntity);
                    completeddDealerCheckEntity.instore = GsonUtil.toJson(dealerInstoreEntites);
                    completedDealerCheckHelper.save(completeddDealerCheckEntity);
                        // DealerCheckFragment receives the dealer under "KEY_PARAM" and the mode
                        // under "KEY_PARAM1".
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("KEY_PARAM",itemData);
                        bundle.putString("KEY_PARAM1", mType);
                        createOfflineDatadir("经销商走访");
                        startActivity(DealerCheckFragment.class, bundle);
                        break;
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(mSearchViewHolder);
        setEmptyNomsgHead(mAdapter);

        // Pull-to-refresh always refetches the server dealer list; initData then reapplies
        // whatever text is still in the search box.
        mSwipeRefreshLayout.setOnRefreshListener(() ->{
            getCheckDealerList();
        });
        // 搜索框逻辑
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only the IME search action triggers a search, but returning true consumes every editor
        // action.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard action and the search icon share the same steps: trim, show the
                    // clear icon only for non-empty text, then search with mode 1.
                    searchString = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(searchString)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    isPullData(1);
                }
                return true;
            }
        });
        imageView.setOnClickListener(v -> {
            searchString = editText.getText().toString().trim();
            if(!TextUtils.isEmpty(searchString)){
                imvDelete.setVisibility(View.VISIBLE);
            }else {
                imvDelete.setVisibility(View.GONE);
            }
            isPullData(1);
        });
        // The clear icon runs isPullData with mode 2, which resets the search and reloads.
        imvDelete.setOnClickListener(v -> {
            isPullData(2);
        });
        //排序选项逻辑
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.MANAGEMENT)) {
            // The first tap fetches office, group and station lists, and getChooseArea opens the
            // chooser on success; later taps show it directly.
            llAllType.setOnClickListener(v -> {
                if (salesOffice == null) {
                    getChooseArea();
                    return;
                }
                showChoose();
            });
            llDefaultSort.setOnClickListener(v -> {
                // The sheet offers names from chooseStation only, so it stays empty until an
                // office/group pair has been chosen.
                List<String> gzzLists = new ArrayList<>();
                for (EtSalesStation station : chooseStation) {
                    gzzLists.add(station.getZorg3_txt());
                }
                BottomSheetDialogHolder.createDialog(getBaseActivity(), gzzLists, (adapter1, view, position) -> {
                    tvDefaultSort.setText(gzzLists.get(position));
                    // The picked name is matched back to a station, and the first station with
                    // that name sets Zorg3; the second callback resets label and Zorg3 to empty.
                    for (EtSalesStation station : chooseStation) {
                        if (TextUtils.equals(gzzLists.get(position), station.getZorg3_txt())) {
                            terminalVisitViewBean.setZorg3_txt(station.getZorg3_txt());
                            terminalVisitViewBean.setZorg3(station.getZorg3());
                            break;
                        }
                    }
                }, v1 -> {
                    tvDefaultSort.setText("工作站");
                    terminalVisitViewBean.setZorg3_txt("");
                    terminalVisitViewBean.setZorg3("");
                });
            });
            lltype.setOnClickListener(v -> {
                // The dropdown entries get one extra "一批" item with I_if "01" at the end. channals
                // is built from channelLevel in the same order, so a sheet position indexes both
                // lists.
                List<BaseDataEntity.BaseDataContentEntity> channelLevel = getDropDownList("ZZCLIENT_TYPE");
                // 添加一个自定义的一批，值为"01"
                BaseDataEntity.BaseDataContentEntity vm = new BaseDataEntity.BaseDataContentEntity();
                vm.setDescription("一批");
                vm.setI_if("01");
                channelLevel.add(vm);
                List<String> channals = new ArrayList<>();
                if (channelLevel != null) {
                    for (BaseDataEntity.BaseDataContentEntity channelLevelEntity : channelLevel) {
                        channals.add(channelLevelEntity.description);
                    }
                }
                BottomSheetDialogHolder.createDialog(getContext(), channals, (adapter2, view, position) -> {
                    tvType.setText(channals.get(position));
                    tvChannelLevel = channelLevel.get(position).getI_if();
                }, v13 -> {
                    tvType.setText("类型");
                    tvChannelLevel = "";
                });
            });
        }
    }

    /**
     * Mode 1 searches and mode 2 clears. In MANAGEMENT, a clear resets text, labels, chooser lists
     * and the filter bean and then reloads locally; a search needs both Zorg1 and Zorg2, otherwise
     * it toasts and sends nothing. In SUPERVISION both modes reload from the local table, and a
     * clear also empties the text first.
     */
    private void isPullData(int i) {
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.MANAGEMENT)) {
            if (i == 2) {
                editText.setText("");
                tvDefaultSort.setText("工作站");
                tvAllType.setText("选择部门");
                // Setting salesOffice to null makes the next department tap fetch the chooser
                // lists again.
                salesOffice = null;
                if (Lists.isNotEmpty(salesGroup)) {
                    salesGroup.clear();
                }
                if (Lists.isNotEmpty(salesStation)) {
                    salesStation.clear();
                }
                searchString = "";
                imvDelete.setVisibility(View.GONE);
                // The fresh bean drops every Zorg selection, so the next server search needs a new
                // office/group choice.
                terminalVisitViewBean = new TerminalVisitViewBean();
                initData();
            }else {
                if (TextUtils.isEmpty(terminalVisitViewBean.getZorg1()) || TextUtils.isEmpty(terminalVisitViewBean.getZorg2())) {
                    SnowToast.showError("请选择大区或者业务部");
                    return;
                }
                getPullData();
            }

        } else if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
            if (i == 2) {
                editText.setText("");
                imvDelete.setVisibility(View.GONE);
            }
            initData();
        }
    }

    /**
     * Server search for MANAGEMENT mode; unset Zorg values go out as empty strings. Returned
     * dealers are saved to the DistributorsHelper table, the same table getSearchEntity queries in
     * this mode, so later local loads and clears include them. flagMap is rebuilt before
     * setNewData so the binder finds a key for every row.
     */
    private void getPullData() {
        Map<String, Object> param = Maps.newHashMap();
        param.put("appuser", Global.getAppuser());
        param.put("zzoffice", TextUtils.isEmpty(terminalVisitViewBean.getZorg1())?"":terminalVisitViewBean.getZorg1());
        param.put("zzgroup", TextUtils.isEmpty(terminalVisitViewBean.getZorg2())?"":terminalVisitViewBean.getZorg2());
        param.put("zzgzz", TextUtils.isEmpty(terminalVisitViewBean.getZorg3())?"":terminalVisitViewBean.getZorg3());
        param.put("name", searchString);
        param.put("lttype", tvChannelLevel);
        mModel.getIF8169LstNew(param, new JsonCallback<ResponseJson<List<DistributorsEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<DistributorsEntity>>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    List<DistributorsEntity> distributorsEntities = response.body().data;
                    DistributorsHelper.getInstance().save(distributorsEntities);
                    flagMap = Maps.newHashMap();
                    for (DistributorsEntity terminalEntity : distributorsEntities) {
                        flagMap.put(terminalEntity.getPartner(),false);
                    }
                    mAdapter.setNewData(distributorsEntities);

                    myTerminalNum.setText(String.format(getString(R.string.text_dealer_num), "" + distributorsEntities.size()));
                } else {
                    // Without data the list and count are reset to an empty result; the loop runs
                    // zero times and flagMap ends empty.
                    List<DistributorsEntity> distributorsEntities = Lists.newArrayList();
                    flagMap = Maps.newHashMap();
                    for (DistributorsEntity terminalEntity : distributorsEntities) {
                        flagMap.put(terminalEntity.getPartner(),false);
                    }
                    mAdapter.setNewData(distributorsEntities);
                    myTerminalNum.setText(String.format(getString(R.string.text_dealer_num), "" + distributorsEntities.size()));
                }
            }
        });
    }

    /**
     * Opens the office/group popup below the department bar with the loaded lists and the current
     * choice. On a non-null pick it stores the pair, shows "office-group", rebuilds chooseStation
     * from salesStation and copies Zorg1/Zorg2 into the filter bean; a null pick only restores the
     * placeholder label. The station label is reset either way.
     */
    private void showChoose() {
        TerminalVisitViewLeftHolder terminalVisitViewLeftHolder = new TerminalVisitViewLeftHolder(getBaseActivity(), salesGroup, salesOffice, resultData, resultDataNew -> {
            resultData = resultDataNew;
            tvDefaultSort.setText("工作站");
            if (resultData == null) {
                tvAllType.setText("选择部门");
            } else {
                tvAllType.setText(resultData.getZorg1_txt() + "-" + resultData.getZorg2_txt());
                if (chooseStation.size() > 0) {
                    chooseStation.clear();
                }
                for (EtSalesStation station : salesStation) {
                    if (TextUtils.equals(resultData.getZorg1(), station.getZorg1()) && TextUtils.equals(resultData.getZorg2(), station.getZorg2())) {
                        chooseStation.add(station);
                    }
                }
                if (terminalVisitViewBean.isShowDistance()) {
                    terminalVisitViewBean.setDistanceType(1);
                }
                terminalVisitViewBean.setZorg1(resultData.getZorg1());
                terminalVisitViewBean.setZorg1_txt(resultData.getZorg1_txt());
                terminalVisitViewBean.setZorg2(resultData.getZorg2());
                terminalVisitViewBean.setZorg2_txt(resultData.getZorg2_txt());
            }
        });
        terminalVisitViewLeftHolder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        terminalVisitViewLeftHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        terminalVisitViewLeftHolder.showAsDropDown(llAllType);
    }
    /**
     * Loads office, group and station lists, preselects the first group, computes its stations,
     * copies it into the filter bean and opens the chooser. The lists are stored before the size
     * check, so when offices or groups come back empty no chooser opens, yet later taps skip the
     * fetch as long as an office list was returned.
     */
    private void getChooseArea() {
        MessageModel model = new MessageModel(getBaseActivity());
        model.chooseType2(new JsonCallback<ResponseJson<EtSalesBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<EtSalesBean>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    EtSalesBean responseData = response.body().data;
                    salesOffice = responseData.getEt_sales_office();
                    salesGroup = responseData.getEt_sales_group();
                    salesStation = responseData.getEt_sales_station();
                    if (salesOffice.size() > 0 && salesGroup.size() > 0) {
                        resultData = salesGroup.get(0);
                        chooseStation.clear();
                        tvAllType.setText(resultData == null ? "选择部门" : resultData.getZorg1_txt() + "-" + resultData.getZorg2_txt());
                        for (EtSalesStation station : salesStation) {
                            if (TextUtils.equals(resultData.getZorg1(), station.getZorg1()) && TextUtils.equals(resultData.getZorg2(), station.getZorg2())) {
                                chooseStation.add(station);
                            }
                        }
                        terminalVisitViewBean.setZorg1(resultData.getZorg1());
                        terminalVisitViewBean.setZorg1_txt(resultData.getZorg1_txt());
                        terminalVisitViewBean.setZorg2(resultData.getZorg2());
                        terminalVisitViewBean.setZorg2_txt(resultData.getZorg2_txt());
                        showChoose();
                    }
                }
            }
        });
    }

    /**
     * Local search by name or address, with a null key treated as empty. MANAGEMENT reads
     * DistributorsHelper rows directly. Other modes read DistributorDealerEntityHelper rows and
     * map them onto DistributorsEntity: zzjxsbh to partner, zzjxsmc to nameorg1, zzjxsdz to
     * zzadddetail and zzjxsdd to appuser, plus ywbtxt, llztxt and zzact_id.
     */
    protected List<DistributorsEntity> getSearchEntity(String key) {
        List<DistributorsEntity> models = Lists.newArrayList();
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.MANAGEMENT)){
            models = DistributorsHelper.getInstance().queryByNameWithAddress(key==null?"":key);
        }else {
            List<DistributorDealerEntity> distributorsEntities = DistributorDealerEntityHelper.getInstance().queryByNameWithAddress(key==null?"":key);
            for (DistributorDealerEntity dealerEntity : distributorsEntities) {
                DistributorsEntity entity = new DistributorsEntity();
                entity.setYwbtxt(dealerEntity.getYwbtxt());
                entity.setLlztxt(dealerEntity.getLlztxt());
                entity.setPartner(dealerEntity.getZzjxsbh());
                entity.setNameorg1(dealerEntity.getZzjxsmc());
                entity.setZzadddetail(dealerEntity.getZzjxsdz());
                entity.setAppuser(dealerEntity.getZzjxsdd());
                entity.setZzact_id(dealerEntity.getZzact_id());
                models.add(entity);
            }
        }
        return models;
    }

    protected void setData(List datas) {
        mAdapter.setNewData(datas);
    }
    /**
     * Fetches the supervision dealer data and succeeds only when the response is ok and carries
     * data. The steps are: save the dealers, request their stock, save step and show/hide lists
     * tagged "dealer", then reload the list through initData. The spinner is driven by onStart and
     * onFinish.
     */
    private void getCheckDealerList() {
        mModel.getCheckDealerList(new JsonCallback<ResponseJson<SupervisionDealerVisitEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<SupervisionDealerVisitEntity>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    SupervisionDealerVisitEntity entity = response.body().data;
                    if (entity != null) {
                        List<DistributorDealerEntity> ZTAB0001MA = entity.lt_ztab0001ma;
                        String dealerData="";
                        if (Lists.isNotEmpty(ZTAB0001MA)) {
                            // Spaces are stripped from each dealer number before saving and before
                            // building the id list. For example, numbers "10 01" and "2002" give
                            // "1001,2002,", with a trailing comma, for getDealerStock with
                            // "TYPE_SUPERVISION".
                            for (DistributorDealerEntity dealerEntity : ZTAB0001MA) {
                                // 去掉经销商编号中的空格
                                if (!TextUtils.isEmpty(dealerEntity.getZzjxsbh())) {
                                    dealerEntity.setZzjxsbh(dealerEntity.getZzjxsbh().replace(" ", ""));
                                }
                                dealerData =dealerData+dealerEntity.getZzjxsbh() +",";
                            }
                            DistributorDealerEntityHelper.getInstance().saveEntitySync(ZTAB0001MA);
                            if (!TextUtils.isEmpty(dealerData)) {
                                mModel.getDealerStock(dealerData.replace(" ",""), "TYPE_SUPERVISION");
                            }
                        }
                        List<VisitIndexListEntity> LT_VISTEP  = entity.lt_vistep;
                        if (Lists.isNotEmpty(LT_VISTEP)) {
                            // Each step entry and each show/hide entry is tagged "dealer" before
                            // saving, matching the tag passed to both helpers.
                            for (VisitIndexListEntity indexListEntity : LT_VISTEP) {
                                indexListEntity.setSupervisionType("dealer");
                            }
                        }
                        VisitIndexListHelper.getInstance().save(entity.lt_vistep,"dealer");
                        List<VisitShowHiddenEntity> LT_DETAL  = entity.lt_detal;
                        if (Lists.isNotEmpty(LT_DETAL)) {
                            for (VisitShowHiddenEntity showHiddenEntity : LT_DETAL) {
                                showHiddenEntity.setSupervisionType("dealer");
                            }
                        }
                        VisitShowHiddenHelper.getInstance().save(entity.lt_detal,"dealer");
                        initData();
                    }
                }
            }

            @Override
            public void onStart(Request<ResponseJson<SupervisionDealerVisitEntity>, ? extends Request> request) {
                super.onStart(request);

                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(true);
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

}

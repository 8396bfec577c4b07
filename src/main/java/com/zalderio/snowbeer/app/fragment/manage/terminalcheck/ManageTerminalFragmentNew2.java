/*
 * Shows a list of terminals near the user's location, filtered by a sales group, with search, a
 * filter panel and per-row actions for details, labels, starting a visit and map navigation. The
 * flow starts in onViewCreated: getChooseArea loads the organisation lists and preselects the
 * first sales group, getWorkMan then loads the person list and starts location tracking, and each
 * location fix reloads the list through getList. After that, searches, the group picker and the
 * filter panel all reload through getListData with the shared terminalVisitViewBean and
 * searchString. flagMap holds the expanded or collapsed state of each row, keyed by terminal id,
 * and is seeded before the adapter receives new data.
 */
package com.zalderio.snowbeer.app.fragment.manage.terminalcheck;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.TerminalVisitViewHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalVisitViewLeftHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.bean.EtSalesBean;
import com.zalderio.snowbeer.app.entity.bean.EtSalesGroup;
import com.zalderio.snowbeer.app.entity.bean.EtSalesOffice;
import com.zalderio.snowbeer.app.entity.bean.EtSalesStation;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.TerminalVisitViewBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DealerSearchEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckFragmentNew;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description:终端管理入口
 */
public class ManageTerminalFragmentNew2 extends BaseRefreshListFragment<TerminalModel> {

    private LinearLayout llAllType, llDefaultSort;   // 全部终端、最近拜访
    private TextView tvAllType, tvDefaultSort; //全部终端、最近拜访显示控件

    /**
     * Header placed above the list rows; it holds the search box, its clear and search icons and
     * the terminal count label.
     */
    private View mSearchViewHolder;
    /**
     * Bar holding the group picker and the filter button, inserted above the list in initView.
     */
    private View mSortViewHolder;

    /**
     * Maps each loaded terminal id to whether its row is expanded; rows unbox the value directly,
     * so an entry must exist for every id before the adapter binds it.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();


    private boolean isShowSelect = false;
    private EditText editText;
    private ImageView imvDelete;

    EtSalesGroup resultData; // 筛选数据
    SalesOffice salesOfficeEvent;// 事业部数据

    /**
     * Filter panel; stays null until the filter button is first tapped, and the event handlers
     * below only act once it exists.
     */
    TerminalVisitViewHolder terminalVisitViewHolder;
    /**
     * Current filter criteria sent with every getListData call; group selection writes its org
     * fields, and the filter panel callback replaces the whole object.
     */
    TerminalVisitViewBean terminalVisitViewBean = new TerminalVisitViewBean();
    private TextView myTerminalNum;

    /**
     * Stations whose zorg1 and zorg2 match the selected group, handed to the filter panel as its
     * station choices.
     */
    private List<EtSalesStation> chooseStation = new ArrayList<>();

    /**
     * The model is created on attach so it already exists when onViewCreated starts the first
     * requests.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new TerminalModel(getBaseActivity());
    }

    /**
     * Views and listeners must be wired before initData, because the network callbacks write into
     * tvAllType, myTerminalNum and mAdapter.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    private AppCompatImageView imageView;

    /**
     * Loading always starts from the organisation lists; the person list, location and terminal
     * list follow from that callback.
     */
    private void initData() {
        getChooseArea();
    }

    /**
     * Last search text the user committed (search key, search icon or clear icon); filter and
     * group changes reuse it so a new filter keeps the search.
     */
    String searchString = "";

    /**
     * Builds the toolbar item, the sort bar, the search header and the row adapter, then attaches
     * every click, editor and refresh listener.
     */
    private void initView() {

        setTitle(R.string.text_nearby_terminal_list);
        // The item is added with Menu.NONE as its id, so the listener below matches it by that
        // same id, and a tap on it calls finish().
        MenuItem menuItem = mToolbar.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, "");
        menuItem.setIcon(R.mipmap.nav_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == Menu.NONE) {
                finish();
            }
            return true;
        });
        // Inflated against mLinearLayout for layout params but not attached; addView at index 0
        // puts it above the list.
        mSortViewHolder = LayoutInflater.from(getContext()).inflate(R.layout.layout_type_sort2, mLinearLayout, false);
        mLinearLayout.addView(mSortViewHolder, 0);
        llAllType = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_type);
        tvAllType = (TextView) mSortViewHolder.findViewById(R.id.tvAllType);
        llDefaultSort = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_default_sort);
        tvDefaultSort = (TextView) mSortViewHolder.findViewById(R.id.tvDefaultSort);

        // Inflated with no parent because the adapter attaches it as its header view further down.
        mSearchViewHolder = LayoutInflater.from(getContext()).inflate(R.layout.search_terminal_visit, null, false);
        editText = mSearchViewHolder.findViewById(R.id.edit_search);
        imvDelete = mSearchViewHolder.findViewById(R.id.imvDelete);
        imageView = mSearchViewHolder.findViewById(R.id.btn_search);
        myTerminalNum = mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));
        // Binds one terminal row: name, address, distance text, the business-type icon, the
        // cooperation label and the expand state, plus the child buttons that the item-child
        // listener handles.
        mAdapter = new CommonAdapter<SupervisionTerminalEntity>(R.layout.item_terminal_select_new, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getPartner_name());
            helper.setText(R.id.tv_address, item.getZzdddz());

            // 地址信息
            if (TextUtils.isEmpty(item.getZzlatitude()) || TextUtils.isEmpty(item.getZzlongitude())) {
                helper.setText(R.id.tv_distance, String.format(getString(R.string.no_terminal_address)));
            } else {
                // Distance is cut to two decimals by string slicing, not rounding: "123.4567" has
                // its dot at 3, ".4567" has length 5, so substring(0, 6) gives "123.45m"; "12.5"
                // is shown unchanged as "12.5m", as is a value with no dot.
                if (item.getDistance().contains(".")) {
                    int index = item.getDistance().indexOf(".");
                    if (item.getDistance().substring(index).length() >= 3) {
                        String distance = item.getDistance().substring(0, index + 3);
                        helper.setText(R.id.tv_distance, String.format(getString(R.string.IntoStoreFragment_tv_address_info3), distance + "m"));
                    } else {
                        helper.setText(R.id.tv_distance, String.format(getString(R.string.IntoStoreFragment_tv_address_info3), item.getDistance() + "m"));
                    }
                } else {
                    helper.setText(R.id.tv_distance, String.format(getString(R.string.IntoStoreFragment_tv_address_info3), item.getDistance() + "m"));
                }
            }

            String type = item.getYwx();
            String sale = item.getCooperation();
            // Null or empty is turned into "" because a Java switch on a null String throws; an
            // unmatched value leaves the icon as the layout set it.
            if (TextUtils.isEmpty(type)) {
                type = "";
            }
            // 终端标记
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

            // Same null guard as for the type; codes "01" to "05" each set a label and a
            // background, and any other code leaves the view as bound before.
            if (TextUtils.isEmpty(sale)) {
                sale = "";
            }
            // 合作类型 终端备注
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

            // Shows the action buttons and an up arrow for the expanded row, and hides them with a
            // down arrow otherwise.
            if (flagMap.get(item.getZzddzdbh())) {
                helper.setVisible(R.id.ll_expand_btns, true);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }
            // Toggles this row and forces every other entry to false, so at most one row is
            // expanded; the full refresh then redraws every row's arrow and buttons.
            helper.itemView.setOnClickListener(v -> {
                flagMap.put(item.getZzddzdbh(), !flagMap.get(item.getZzddzdbh()));
                //将其他的列表项全部设置为不可见
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(item.getZzddzdbh(), entry.getKey())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            });

            //拜访历史按钮显示
            TextView btn_visit_history = helper.getView(R.id.btn_visit_history);
            // The history button is forced visible and relabelled with label_setting; its click
            // calls goLable rather than opening history.
            btn_visit_history.setVisibility(View.VISIBLE);
            helper.setText(R.id.btn_visit_history,R.string.label_setting);
            helper.setText(R.id.btn_start_visit,"开始走访");


            // Registering child ids routes their taps to setOnItemChildClickListener below instead
            // of the row click.
            helper.addOnClickListener(R.id.btn_terminal_details)//终端详情
                    .addOnClickListener(R.id.btn_visit_history)//拜访历史
                    .addOnClickListener(R.id.btn_start_visit)//开始拜访
                    .addOnClickListener(R.id.btn_start_navigation);//开始导航
        });

        mRecyclerView.setAdapter(mAdapter);
        // The search header is attached to the adapter, so it scrolls with the rows.
        mAdapter.setHeaderView(mSearchViewHolder);
        setEmptyNomsgHead(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            SupervisionTerminalEntity entity = (SupervisionTerminalEntity) adapter.getItem(position);

            // Looks the terminal up in the local database first; the details button only falls
            // back to the network when this returns null.
            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(entity.getZzddzdbh());

            switch (view.getId()) {
                case R.id.btn_terminal_details://终端详情

                    // A local hit opens the details screen at once; a miss calls getTerminal with
                    // type 1, which opens the same screen with the same extras once the server
                    // answers.
                    if (terminalEntity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                        bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                        entity.setType(CompletedTerminalCheckEntity.MANAGEMENT);
                        bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", entity);
                        startActivity(AllTerminalTypeNewFragment.class, bundle);
                    } else {
                        getTerminal(entity, 1);
                    }


                    break;
                case R.id.btn_visit_history://拜访历史

                    // Passes only the terminal id to goLable; whatever screen or request follows
                    // is decided inside GetTerminalModel.
                    GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                    getTerminalModel.goLable(entity.getZzddzdbh());

                    break;
                case R.id.btn_start_visit://开始走访

                    // Type 2 makes openOclick fetch fresh terminal data and open the check screen.
                    openOclick(entity,2);

                    break;
                case R.id.btn_start_navigation://开始导航

                    // Both coordinates are required; the return leaves the listener with a toast
                    // and no map call.
                    if (TextUtils.isEmpty(entity.getZzlongitude()) || TextUtils.isEmpty(entity.getZzlatitude())) {
                        SnowToast.showShort(R.string.error_address, false);
                        return;
                    }

                    // MapUtil builds the navigation intent and hands it back through enter, and
                    // the fragment launches it.
                    MapUtil.upMapApp(getContext(),
                            entity.getZzlongitude(),
                            entity.getZzlatitude(),
                            entity.getZzdddz(), new MapUtil.MapCallBack() {
                                @Override
                                public void enter(Intent intent) {
                                    startActivity(intent);
                                }
                            });

                    break;
            }
        });

        // Pull-to-refresh is turned off, so the refresh listener below only runs if the layout is
        // enabled again elsewhere.
        mSwipeRefreshLayout.setEnabled(false);
        // A refresh restarts the whole chain from getChooseArea and clears the spinner at once
        // instead of waiting for the requests.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
            mSwipeRefreshLayout.setRefreshing(false);
        });
        // editText
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the box holds text, e.g. after typing one
                // letter, and is hidden again once the text is empty.
                if (s.toString().length() > 0) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
            }
        });

        // Clearing the text also clears searchString and reloads with the current filters, so the
        // list drops the old search.
        imvDelete.setOnClickListener(v -> {
            editText.setText("");
            searchString = editText.getText().toString();
            getListData(terminalVisitViewBean, searchString);
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the search key reloads; returning true consumes every editor action,
                // including ones that are not search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchString = editText.getText().toString();
                    getListData(terminalVisitViewBean, searchString);
                }
                return true;
            }
        });

        // search
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search icon does the same as the keyboard search key: store the text and
                // reload with the current filter bean.
                searchString = editText.getText().toString();
                getListData(terminalVisitViewBean, searchString);
            }
        });

        // default sort
        llDefaultSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenUtils.getScreenHeight();
                ScreenUtils.getScreenWidth();
                BarUtils.getNavBarHeight();
                mToolbar.getHeight();
                llDefaultSort.getHeight();
                // Highlights the filter button while its panel is open; onDismiss below restores
                // the normal colour, icon and white background.
                tvDefaultSort.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));
                Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_filter_s);
                tvDefaultSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                llDefaultSort.setBackgroundResource(R.drawable.bg_eaf2fc);
                // A new panel is built on each tap from the current bean, the matching stations
                // and the person list; its result replaces terminalVisitViewBean and reloads with
                // the current search text.
                terminalVisitViewHolder = new TerminalVisitViewHolder(getBaseActivity(), terminalVisitViewBean, chooseStation, YwdbEntities, new TerminalVisitViewHolder.OnClickListener() {
                    @Override
                    public void result(TerminalVisitViewBean bean) {
                        terminalVisitViewBean = bean;
                        getListData(terminalVisitViewBean, searchString);
                    }
                });
                // The panel fills the screen and is anchored at the toolbar with right gravity.
                terminalVisitViewHolder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                terminalVisitViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                terminalVisitViewHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);
                terminalVisitViewHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        tvDefaultSort.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_323232));
                        Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_filter_n);
                        tvDefaultSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
                        llDefaultSort.setBackgroundColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                    }
                });
            }
        });

        // all terminal
        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no organisation data yet, the tap only retries getChooseArea; the picker
                // opens on the next tap after that request fills salesOffice.
                if (salesOffice == null) {
                    getChooseArea();
                } else {
                    showChoose();
                }
            }
        });
    }

    /**
     * 打开终端核查，调IF8171获取终端信息
     * param:2进入走访
     *      supervisionTerminalEntity :传递过来的SupervisionTerminalEntity
     */
    private void openOclick(SupervisionTerminalEntity supervisionTerminalEntity, int type) {
        // Guards against a null row; nothing is sent for it and only a toast is shown.
        if (supervisionTerminalEntity == null) {
            SnowToast.showError("当前终端数据错误！");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("im_zdbh", supervisionTerminalEntity.getZzddzdbh());
        // Requests fresh data for this one terminal id as the current app user; only the first
        // entry of the reply is used.
        mModel.getIF8171LstNew(map, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                    // An empty or null list shows a failure toast, while a null response or body
                    // ends silently.
                    if (supervisionTerminalEntities != null && supervisionTerminalEntities.size() > 0) {
                        // type 2 进入终端检查
                        SupervisionTerminalEntity terminalEntity = supervisionTerminalEntities.get(0);
                        if (type == 2) {
                            terminalEntity.setType(CompletedTerminalCheckEntity.MANAGEMENT);
                            // Stops with a toast when IsVisitemHelper finds no visit items for
                            // this terminal, so the check screen never opens without items.
                            if (IsVisitemHelper.getVisitSHowHidden(terminalEntity).size() <= 0) {
                                SnowToast.showError(getString(R.string.visit_no_item2));
                                return;
                            }
                            // The check screen receives the freshly fetched entity, already marked
                            // MANAGEMENT, not the list row.
                            IntentBuilder.Builder()
                                    .putExtra("KEY_TERMINAL", terminalEntity)
                                    .startParentActivity(getActivity(), TerminalCheckFragmentNew.class);
                        }
                    } else {
                        SnowToast.showError("走访终端信息获取失败");
                    }
                }
            }
        });
    }

    /**
     * 展示选择项
     */
    private void showChoose() {
        // Opens the group picker with the loaded groups and offices and the current choice; the
        // callback applies the picked group to the filters.
        TerminalVisitViewLeftHolder holder = new TerminalVisitViewLeftHolder(getBaseActivity(),
                salesGroup,
                salesOffice,
                resultData, resultData -> {
            // The lambda parameter shadows the field, so this. is needed to store the pick.
            this.resultData = resultData;
            // A null pick only resets the label; the filters and the list stay as they were.
            if (resultData == null) {
                tvAllType.setText("选择部门");
            } else {
                // 给filter赋值
                tvAllType.setText(resultData.getZorg1_txt() + "-" + resultData.getZorg2_txt());
                // Rebuilds the station list for the new group, so the filter panel only offers
                // stations of that group.
                if (chooseStation.size() > 0) {
                    chooseStation.clear();
                }
                for (EtSalesStation etSalesStation : salesStation) {
                    if (TextUtils.equals(resultData.getZorg1(), etSalesStation.getZorg1()) && TextUtils.equals(resultData.getZorg2(), etSalesStation.getZorg2())) {
                        chooseStation.add(etSalesStation);
                    }
                }
                // 显示距离时恢复默认距离范围
                if (terminalVisitViewBean.isShowDistance()) {
                    // When distance mode is on, a group change resets the range to type 1, which
                    // the title shows as "(1km)".
                    terminalVisitViewBean.setDistanceType(1);
                }

                terminalVisitViewBean.setZorg1(resultData.getZorg1());//区域
                terminalVisitViewBean.setZorg1_txt(resultData.getZorg1_txt());//区域名字
                terminalVisitViewBean.setZorg2(resultData.getZorg2());//服务范围
                terminalVisitViewBean.setZorg2_txt(resultData.getZorg2_txt());//区域名字
                // Every filter below the group level is cleared, so a station, person, dealer or
                // type chosen for the old group cannot carry over to the new one.
                terminalVisitViewBean.setZorg3("");//服务站
                terminalVisitViewBean.setZorg3_txt("");//服务站名字
                terminalVisitViewBean.setYwdb("");//业务代表
                terminalVisitViewBean.setYwdbname("");
                terminalVisitViewBean.setJxs("");//经销商
                terminalVisitViewBean.setJxsname("");
                terminalVisitViewBean.setBflx("");//拜访类型
                terminalVisitViewBean.setBflxname("");
                terminalVisitViewBean.setXy("");
                terminalVisitViewBean.setYwx("");//业务形态
                terminalVisitViewBean.setZdyjlx("");
                terminalVisitViewBean.setZdyjlxname("");
                terminalVisitViewBean.setZdejlx("");
                terminalVisitViewBean.setZdejlxname("");
                terminalVisitViewBean.setZdsjlx("");
                terminalVisitViewBean.setZdsjlxname("");
                terminalVisitViewBean.setHzfs("");
                terminalVisitViewBean.setDlwz("");

                // Reloads with the new group and the current search text.
                getListData(terminalVisitViewBean, searchString);
            }
        });
        holder.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Shown as a dropdown under the group button at full width; its dismiss listener does
        // nothing.
        holder.showAsDropDown(llAllType);
        holder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }


    /**
     * Forwards a dealer chosen on another screen to the open filter panel; it is dropped if the
     * panel was never created.
     */
    @Subscribe
    public void onMessageEvent(DealerSearchEvent event) {
        if (event != null && event.mDistributorsEntity != null) {
            DistributorsEntity dealerSer = event.mDistributorsEntity;
            if (terminalVisitViewHolder != null) {
                terminalVisitViewHolder.setDealer(dealerSer);
            }
        }
    }

    /**
     * Forwards a terminal type chosen for the visit-view options to the filter panel; other
     * SimpleEvent types are ignored.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null && event.type == SimpleEventType.ON_TERMINAL_VISIT_VIEW_OPTIONS) {
            // Unchecked cast: the options event must carry a TerminalTypeEntity in objectEvent.
            TerminalTypeEntity type = (TerminalTypeEntity) event.objectEvent;
            if (terminalVisitViewHolder != null) {
                terminalVisitViewHolder.setTerminalType(type);
            }
        }
    }

    /**
     * Organisation lists from getChooseArea; salesOffice being null is how the group button tells
     * that they have not loaded yet.
     */
    private List<EtSalesGroup> salesGroup;
    private List<EtSalesOffice> salesOffice;
    private List<EtSalesStation> salesStation;

    /**
     * Person list handed to the filter panel; empty until getWorkMan succeeds, then replaced by
     * the server list.
     */
    private List<TaskPersonBean> YwdbEntities = Lists.newArrayList();

    /**
     * 获取人员列表
     */
    private void getWorkMan() {
        // Second step of the start-up chain, called from getChooseArea once a group is
        // preselected.
        TaskModel model = new TaskModel(getBaseActivity());
        model.getTaskPersonalListNew(new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                // Any missing part or a failed status stops the chain here, so location tracking
                // never starts and the list stays empty.
                if (response == null || response.body() == null || response.body().data == null || !response.isSuccessful()) {
                    return;
                }
                TaskPerson taskPerson = response.body().data;
                if (taskPerson == null) {
                    return;
                }

                //保存到全局变量
                ManageTerminalFragmentNew2.this.YwdbEntities = taskPerson.getEt_sub();

                // 开启定位
                mLocationHelper = new LocationHelper(getActivity(), new BDAbstractLocationListener() {
                    // Location tracking starts only after the person list has loaded; each
                    // non-null fix calls getList, so every fix triggers another list request.
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        if (bdLocation != null) {
                            getList(bdLocation);
                        }
                    }
                });
            }
        });
    }

    /**
     * Loads terminals for a location fix; apart from the request it matches getListData.
     */
    private void getList(BDLocation bdLocation) {
        mModel.getTerminalListData(bdLocation, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    // Appends the distance range to the title, e.g. distance type 1 gives the base
                    // title plus "(1km)".
                    if (terminalVisitViewBean.isShowDistance()) {
                        setTitle(getString(R.string.text_nearby_terminal_list) + "(" + terminalVisitViewBean.getDistanceType() + "km)");
                    }
                    // A null data list becomes an empty one, so the empty-view branch and the
                    // count label still work.
                    List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data == null ? new ArrayList<SupervisionTerminalEntity>() : response.body().data;
                    if (Lists.isEmpty(supervisionTerminalEntities)) {
                        mAdapter.setNewData(supervisionTerminalEntities);
                        setEmptyNomsgHead(mAdapter);
                    } else {
                        // Every id gets a false entry before setNewData, which meets the row
                        // binder's need for a flagMap entry and collapses all rows.
                        for (SupervisionTerminalEntity supervisionTerminalEntity : supervisionTerminalEntities) {
                            flagMap.put(supervisionTerminalEntity.getZzddzdbh(), false);
                        }

                        mAdapter.setNewData(supervisionTerminalEntities);
                    }
                    // The count covers all rows returned, e.g. an empty reply shows "0个终端".
                    myTerminalNum.setText(supervisionTerminalEntities.size() + "个终端");
                }

            }
        });
    }

    /**
     * Reloads the list from the filter bean and search text; "Y" is passed as the first argument
     * in every call here.
     */
    private void getListData(TerminalVisitViewBean bean, String searchString) {
        mModel.getTerminalListData("Y", bean, searchString, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    // Title update, null handling, flag seeding and count all follow the same
                    // steps as getList.
                    if (bean.isShowDistance()) {
                        setTitle(getString(R.string.text_nearby_terminal_list) + "(" + bean.getDistanceType() + "km)");
                    }
                    List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data == null ? new ArrayList<SupervisionTerminalEntity>() : response.body().data;
                    if (Lists.isEmpty(supervisionTerminalEntities)) {
                        mAdapter.setNewData(supervisionTerminalEntities);
                        setEmptyNomsgHead(mAdapter);
                    } else {
                        for (SupervisionTerminalEntity supervisionTerminalEntity : supervisionTerminalEntities) {
                            flagMap.put(supervisionTerminalEntity.getZzddzdbh(), false);
                        }

                        mAdapter.setNewData(supervisionTerminalEntities);
                    }
                    myTerminalNum.setText(supervisionTerminalEntities.size() + "个终端");
                }

            }
        });
    }

    /**
     * First step of loading: fetches offices, groups and stations; the rest of the chain only runs
     * when offices and groups are both non-empty.
     */
    private void getChooseArea() {
        MessageModel messageModel = new MessageModel(getBaseActivity());

        messageModel.chooseType2(new JsonCallback<ResponseJson<EtSalesBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<EtSalesBean>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    EtSalesBean chooseOrgEntity = response.body().data;
                    // The three lists are replaced on every success, including a retry from the
                    // group button.
                    salesOffice = chooseOrgEntity.getEt_sales_office();
                    salesGroup = chooseOrgEntity.getEt_sales_group();
                    salesStation = chooseOrgEntity.getEt_sales_station();

                    if (salesOffice.size() > 0 && salesGroup.size() > 0) {
                        // The first group is preselected, and the label becomes
                        // "<zorg1_txt>-<zorg2_txt>".
                        resultData = salesGroup.get(0);
                        tvAllType.setText(resultData == null ? "选择部门" : resultData.getZorg1_txt() + "-" + resultData.getZorg2_txt());
                        // Collects the stations whose zorg1 and zorg2 both match the preselected
                        // group.
                        for (EtSalesStation etSalesStation : salesStation) {
                            if (TextUtils.equals(resultData.getZorg1(), etSalesStation.getZorg1()) && TextUtils.equals(resultData.getZorg2(), etSalesStation.getZorg2())) {
                                chooseStation.add(etSalesStation);
                            }
                        }
                        // 显示距离排序
                        terminalVisitViewBean.setZorg1(resultData.getZorg1());
                        terminalVisitViewBean.setZorg1_txt(resultData.getZorg1_txt());
                        terminalVisitViewBean.setZorg2(resultData.getZorg2());
                        terminalVisitViewBean.setZorg2_txt(resultData.getZorg2_txt());
                        // The first load turns on distance mode, which adds the km range to the
                        // title after each reload.
                        terminalVisitViewBean.setShowDistance(true);
                        // The person list and location tracking start only after the default group
                        // is in the filter bean.
                        getWorkMan();
                    }
                }
            }
        });
    }


    /**
     * Fetches a terminal by id from the server; type 1 opens the details screen and type 2 opens
     * the visit history, and the row handler here passes 1.
     */
    public void getTerminal(SupervisionTerminalEntity entity, final int type) {
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
        getTerminalModel.getTerminal(entity.getZzddzdbh(),
                new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                        // Only a reply whose body reports isOk is handled; otherwise nothing
                        // happens and no toast is shown.
                        if (response != null && response.body() != null && response.body().isOk()) {

                            PageEntity<TerminalEntity> data = response.body().data;
                            // A null page shows a type-specific error toast; any type other than 1
                            // or 2 shows nothing.
                            if (data == null) {
                                if (type == 1) {
                                    SnowToast.showError("当前终端详情错误");
                                } else if (type == 2) {
                                    SnowToast.showError("当前终端历史错误");
                                }
                            } else {
                                List<TerminalEntity> cont = data.getCont();
                                // An empty result list returns silently, with no toast.
                                if (!Lists.isNotEmpty(cont))
                                    return;
                                TerminalEntity terminalEntity = cont.get(0);
                                if (terminalEntity != null) {
                                    // Builds the same bundle as the local-database branch in the
                                    // row handler, so both paths open the details screen with
                                    // identical extras.
                                    if (type == 1) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                        bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                                        entity.setType(CompletedTerminalCheckEntity.MANAGEMENT);
                                        bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", entity);
                                        startActivity(AllTerminalTypeNewFragment.class, bundle);

                                    } else if (type == 2) {
                                        // Opens the history screen for the fetched terminal with
                                        // "走访历史" as the title.
                                        startActivity(HistoryVisitFragment.class, terminalEntity, "走访历史");
                                    }
                                }
                            }
                        }
                    }
                });
    }
}

/*
 * Shows the list of terminals for inspection, lets the user narrow it by department, filter panel
 * and search text, and opens the follow-up screens for each row. The first fill comes from a
 * location fix delivered to the LocationHelper listener. The department tree is requested right
 * after that listener is set up, and its first sales group becomes the default selection in
 * terminalVisitViewBean. That bean is the shared filter state: the department popup and the filter
 * popup both write into it, and each later reload passes it to getListData together with
 * searchString. Row buttons lead to map navigation, a visit check, terminal details or labels, and
 * the visit check and uncached details first fetch fresh data from the server.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid;

import android.content.Context;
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
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalVisitViewHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalVisitViewLeftHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.bean.EtSalesBean;
import com.zalderio.snowbeer.app.entity.bean.EtSalesGroup;
import com.zalderio.snowbeer.app.entity.bean.EtSalesOffice;
import com.zalderio.snowbeer.app.entity.bean.EtSalesStation;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.TerminalVisitViewBean;
import com.zalderio.snowbeer.app.entity.bean.home.EtCtfBean;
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
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 终端巡检(生动化)
 */
public class TerminalVisitFragment extends BaseRefreshListFragment<TerminalModel> {

    /**
     * Department tab (llAllType) and filter tab (llDefaultSort), taken from the sort bar that
     * initView inserts above the list.
     */
    private LinearLayout llAllType, llDefaultSort;
    private TextView tvAllType, tvDefaultSort;

    /**
     * Search header placed at the top of the adapter; it also holds the terminal count label.
     */
    private View mSearchViewHolder;
    private View mSortViewHolder;
    private TextView myTerminalNum;
    private EditText editText;
    private ImageView imvDelete;
    private AppCompatImageView imageView;
    /**
     * Maps each terminal's Zzddzdbh to whether its row's button bar is expanded; each list load
     * resets the returned terminals to false, and row taps keep at most one entry true.
     */
    private Map<String, Boolean> flagMap = new HashMap<>();
    private boolean isShowSelect = false;

    /**
     * Current filter state, read while binding rows (visit frequency) and sent with every
     * getListData request; the filter popup may replace the whole instance.
     */
    TerminalVisitViewBean terminalVisitViewBean = new TerminalVisitViewBean();
    /**
     * Sales stations belonging to the selected zorg1/zorg2 pair, handed to the filter popup as its
     * choices.
     */
    private List<EtSalesStation> chooseStation = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The list model is created on attach so it exists before any request; getList and
        // getListData still re-create it if it is null.
        mModel = new TerminalModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: it creates the adapter, tabs and count label that the callbacks
        // started by initData write into.
        initView();
        initData();
    }

    private void initData() {

        // The list load is driven by the location callback, so rows appear only after a location
        // fix arrives.
        mLocationHelper = new LocationHelper(getActivity(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is ignored, which leaves the list unloaded rather than sending a
                // request without a position.
                if (location != null) {
                    getList(location);
                }
            }
        });
        getChooseArea();
    }

    private void initView() {
        setTitle(getString(R.string.text_terminal_visit));

        // When the user's drit_salesman equals "X", the add menu appears only if the cached et_ctf
        // list has a ZADDZD entry whose value is also "X". A missing or empty cache therefore
        // hides the menu. Every other user always gets it.
        if (TextUtils.equals(Global.getUser().getDrit_salesman(), "X")) {
            String et_ctf = SPUtils.getInstance().getString("et_ctf");

            List<EtCtfBean> etCtfBeans = GsonUtil.fromJson(et_ctf, new TypeToken<List<EtCtfBean>>() {
            }.getType());
            if (Lists.isNotEmpty(etCtfBeans)) {
                EtCtfBean findCtf = null;
                for (EtCtfBean etCtfBean : etCtfBeans) {

                    // The first entry with key ZADDZD decides; any later duplicates are not
                    // checked.
                    if (TextUtils.equals(etCtfBean.getKey(), "ZADDZD")) {
                        findCtf = etCtfBean;
                        break;
                    }
                }
                if (findCtf != null && TextUtils.equals(findCtf.getValue(), "X")) {

                    initToolbar();
                }

            }
        } else {
            initToolbar();
        }

        // The type and sort bar is inserted at index 0 of mLinearLayout so that it sits above the
        // list instead of scrolling with the rows.
        mSortViewHolder = LayoutInflater.from(getContext()).inflate(R.layout.layout_type_sort2, mLinearLayout, false);
        mLinearLayout.addView(mSortViewHolder, 0);
        llAllType = mSortViewHolder.findViewById(R.id.ll_type);
        tvAllType = mSortViewHolder.findViewById(R.id.tvAllType);
        llDefaultSort = mSortViewHolder.findViewById(R.id.ll_default_sort);
        tvDefaultSort = mSortViewHolder.findViewById(R.id.tvDefaultSort);

        // Inflated with no parent because it is handed to the adapter as a header view rather than
        // added to a layout here.
        mSearchViewHolder = LayoutInflater.from(getContext()).inflate(R.layout.search_terminal_visit, null, false);
        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);
        imageView = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        myTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));

        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<SupervisionTerminalEntity>(R.layout.item_terminal_check_visit, (helper, item) -> {

                BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", item.getYwx());
                if (baseDataContentEntity != null) {
                    String description = baseDataContentEntity.getDescription();

                }
                String type = item.getYwx();
                // Chooses the row's type icon from ywx; an empty value is mapped to "" so the
                // switch cannot receive null, and any unlisted value sets no icon.
                switch (TextUtils.isEmpty(type) ? "" : type) {
                    case "ZSNM01": // KA
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_ka);
                        break;

                    case "ZSNM02": // 传统
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_tshop);
                        break;

                    case "ZSNM03": // KTV
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_ktv);
                        break;

                    case "ZSNM04": // 餐饮
                        helper.setImageResource(R.id.imvType, R.mipmap.ic_restrant);
                        break;
                }
                String sale = item.getCooperation();
                // Cooperation codes "01" to "05" each set a label and a matching background; other
                // or empty values leave the tag untouched.
                switch (TextUtils.isEmpty(sale) ? "" : sale) {
                    case "05":
                        helper.setText(R.id.tv_type_choose, "绝对强势");
                        helper.setBackgroundRes(R.id.tv_type_choose, R.drawable.state_type1_bg);
                        break;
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
                }

                // Names of 20 or more characters are cut to their first 20, so a 25-character name
                // shows only characters 1 to 20.
                helper.setText(R.id.tv_title, item.getZzddzdmc().length() >= 20 ? item.getZzddzdmc().substring(0,
                        20) : item.getZzddzdmc());          //名称
                helper.setText(R.id.tv_fzywy, "负责业务员:");
                helper.setText(R.id.tv_name, item.getSales_man());//业务员名
                helper.setText(R.id.tv_num, "" + helper.getAdapterPosition());
                helper.setText(R.id.tv_plan_adress, item.getZzdddz());//地址
                // An empty last_visit shows the "none" string. Otherwise the value is split at
                // positions 4 and 6, so an eight-character value abcdefgh is shown as abcd-ef-gh;
                // the value must be at least six characters long.
                helper.setText(R.id.tv_visit_time, "上次拜访:   " + (TextUtils.isEmpty(item
                        .getLast_visit()) ? getString(R.string.txt_none) : item.getLast_visit().substring(0, 4)
                        + "-" + item.getLast_visit().substring(4, 6) + "-" + item.getLast_visit().substring(6)));


                // Both badges are made visible before the checks below because rows are recycled,
                // and a view hidden for one terminal would otherwise stay hidden for the next.
                helper.setVisible(R.id.ll_bfqk, true);
                helper.setVisible(R.id.tv_bfqk, true);

                // With no visit-frequency filter set, each row shows its own badge, in the
                // priority exceed3, exceed1, never, approach. With a filter of "1", "2" or "3",
                // every row shows that filter's fixed label. Any other filter value hides the
                // badge.
                if (TextUtils.isEmpty(terminalVisitViewBean.getVisitfreq())) {
                    if (TextUtils.equals(item.getExceed3(), "1")) {
                        helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time2));
                    } else if (TextUtils.equals(item.getExceed1(), "1")) {
                        helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time1));
                    } else if (TextUtils.equals(item.getNever(), "1")) {
                        helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time3));
                    } else if (TextUtils.equals(item.getApproach(), "1")) {
                        helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time4));
                    } else {
                        helper.getView(R.id.tv_bfqk).setVisibility(View.GONE);
                    }
                } else if (TextUtils.equals(terminalVisitViewBean.getVisitfreq(), "1")) {
                    helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time1));
                } else if (TextUtils.equals(terminalVisitViewBean.getVisitfreq(), "2")) {
                    helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time2));
                } else if (TextUtils.equals(terminalVisitViewBean.getVisitfreq(), "3")) {
                    helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time3));
                } else {
                    helper.getView(R.id.tv_bfqk).setVisibility(View.GONE);
                }

                helper.setVisible(R.id.tv_yj, true);

                // The warning badge appears only when hasadvent is "1".
                if (TextUtils.equals(item.getHasadvent(), "1")) {
                    helper.setText(R.id.tv_yj, "临期酒预警");
                } else {
                    helper.getView(R.id.tv_yj).setVisibility(View.GONE);
                }

                // The expanded state decides whether the button bar is shown and whether the arrow
                // points up or down.
                if (flagMap.get(item.getZzddzdbh())) {
                    helper.setVisible(R.id.ll_expand_btns, true);
                    helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
                } else {
                    helper.setVisible(R.id.ll_expand_btns, false);
                    helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
                }

                // Tapping a row flips its own flag and then forces every other flag to false,
                // giving accordion behaviour. For example, with A expanded, tapping B opens B and
                // closes A; tapping B again collapses all rows. The full refresh redraws both
                // affected rows.
                helper.itemView.setOnClickListener(v -> {
                    flagMap.put(item.getZzddzdbh(), !flagMap.get(item.getZzddzdbh()));
                    for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                        if (!TextUtils.equals(item.getZzddzdbh(), entry.getKey())) {
                            flagMap.put(entry.getKey(), false);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                });
                final TextView btn_visit_history = (TextView) helper.getView(R.id.btn_visit_history);

                btn_visit_history.setVisibility(View.VISIBLE);
                // The history button is relabelled as a settings entry; its click opens labels
                // through goLable, not visit history.
                helper.setText(R.id.btn_visit_history, R.string.label_setting);
                helper.setText(R.id.btn_start_visit, "开始走访");

                // Registers the four row buttons so that taps on them reach the item-child
                // listener below instead of the row's own click handler.
                helper.addOnClickListener(R.id.btn_terminal_details)
                        .addOnClickListener(R.id.btn_visit_history)
                        .addOnClickListener(R.id.btn_start_visit)
                        .addOnClickListener(R.id.btn_start_navigation);
        }));

        // 设置头
        mAdapter.setHeaderView(mSearchViewHolder);
        setEmptyNomsgHead(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The handler body runs only when TimeUtil.isFastClick() returns true; otherwise the
            // tap is dropped.
            if (TimeUtil.isFastClick()) {
                SupervisionTerminalEntity entity = (SupervisionTerminalEntity) adapter.getItem(position);
                // The locally stored terminal is looked up for every button, but only the details
                // branch uses it.
                TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(entity.getZzddzdbh());
                switch (view.getId()) {
                    case R.id.btn_start_navigation:
                        // Navigation needs both coordinates; the map app is launched with the
                        // address as its label, and the callback starts the intent from this
                        // fragment.
                        if (!TextUtils.isEmpty(entity.getZzlongitude()) && !TextUtils.isEmpty(entity.getZzlatitude())) {
                            MapUtil.upMapApp(getContext(),entity.getZzlongitude(), entity.getZzlatitude(), entity.getZzdddz(), new NavigationCallback(this));
                        } else {
                            SnowToast.showShort(R.string.error_address, false);
                        }
                        break;
                    case R.id.btn_start_visit:
                        // Type 2 makes openOclick open the visit check screen after fetching fresh
                        // data.
                        openOclick(entity, 2);
                        break;
                    case R.id.btn_terminal_details:
                        // Uses the local terminal when one is stored; otherwise getTerminal with
                        // type 1 fetches it and opens the same details screen with the same bundle
                        // keys.
                        if (terminalEntity != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                            terminalEntity.setStrsuppl1(entity.getStatus());
                            bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                            entity.setType(CompletedTerminalCheckEntity.MANAGEMENT);
                            bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", entity);
                            startActivity(AllTerminalTypeNewFragment.class, bundle);
                        } else {
                            getTerminal(entity, 1);
                        }

                        break;
                    case R.id.btn_visit_history:
                        // Opens the label settings for this terminal number.
                        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                        getTerminalModel.goLable(entity.getZzddzdbh());
                        break;
                    default:
                        break;
                }

            }
        });

        // Pull-to-refresh is switched off, but if it is enabled the listener reruns initData,
        // which requests a new location fix and the department tree again.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();
            mSwipeRefreshLayout.setRefreshing(false);
        });

        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Only toggles the clear button with the text length; typing alone never triggers a
        // search.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() > 0) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }

            }
        });
        // Clearing the box also reloads the list with an empty search string under the current
        // filters.
        imvDelete.setOnClickListener(v -> {
            editText.setText("");
            searchString = editText.getText().toString();
            getListData(terminalVisitViewBean, searchString);

        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query, yet true is returned for every action, so
                // the keyboard event is consumed either way.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchString = editText.getText().toString();
                    getListData(terminalVisitViewBean, searchString);
                    return true;
                }
                return true;
            }
        });
        // The search icon does the same as the keyboard search action, using the current text.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchString = editText.getText().toString();
                getListData(terminalVisitViewBean, searchString);
            }
        });

        // Fetches the staff list for the current department first; the filter popup opens from
        // that request's callback.
        llDefaultSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //终端筛选
                getWorkMan();
            }
        });

        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部分类
                if (salesOffice == null) {
                    // The department tree has not loaded yet, so it is requested again; the popup
                    // opens on a later tap once salesOffice is set.
                    getChooseArea();
                } else {
                    showChoose();
                }
            }
        });

    }

    /**
     * Adds an always-visible create item. Its click shows a popup of terminal types, and the
     * chosen type opens the add-terminal screen. If there is no toolbar, nothing is added.
     */
    private void initToolbar() {
        if (mToolbar != null) {
            mToolbar.getMenu().add(0, 0, 0, R.string.text_new_create).setIcon(R.mipmap.ic_nav_add_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(menuItem -> {

                // The order of this string array must match the positions in the switch below.
                List<String> terminal = Arrays.asList(
                        getResources().getStringArray(R.array.add_array_terminal_type)
                );

                PopwindowHolder popwindowHolder = new PopwindowHolder(getBaseActivity(), -1, terminal,
                        (baseQuickAdapter, view, position) -> {
                            String type = "";
                            // Positions 0 to 3 map to the BaseConfig type numbers; any other
                            // position leaves type as an empty string, which is still passed on.
                            switch (position) {
                                case 0: //KA
                                    type = BaseConfig.KA_NUM;
                                    break;
                                case 1: //餐饮
                                    type = BaseConfig.RESTAURANT_NUM;
                                    break;

                                case 2: //传统
                                    type = BaseConfig.TRADITION_NUM;
                                    break;

                                case 3: //夜场
                                    type = BaseConfig.EVENING_SHOW_NUM;
                                    break;

                                default:
                                    break;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("TYPE", "TYPE_ADD");
                            bundle.putString("KEY_TERMINAL_TYPE", type);
                            startActivity(AllTerminalTypeNewFragment.class, bundle);
                        });//弹出框样式和操作回调
                // The popup is anchored below the toolbar, shifted by its full width and aligned
                // to the right edge.
                popwindowHolder.showAsDropDown(mToolbar, mToolbar.getWidth(), 0, Gravity.RIGHT);
                return true;
            });
        }
    }

    /**
     * Fetches the latest record for the terminal and, for type 2, opens the visit check screen
     * with it. A null entity stops early with an error toast.
     */
    private void openOclick(SupervisionTerminalEntity supervisionTerminalEntity, int type) {
        if (supervisionTerminalEntity == null) {
            SnowToast.showError("当前终端数据错误！");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("im_zdbh", supervisionTerminalEntity.getZzddzdbh());

        // The query sends the app user and the terminal number; a null response or body is ignored
        // without a message.
        mModel.getIF8171LstNew(param, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(
                    Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    List<SupervisionTerminalEntity> terminalCheckVisitEntities = response.body().data;
                    if (terminalCheckVisitEntities != null && terminalCheckVisitEntities.size() > 0) {
                        // Only the first returned record is used, even if the server sends
                        // several.
                        SupervisionTerminalEntity entity = terminalCheckVisitEntities.get(0);
                        // Type 2 is the only case acted on; the record is marked as MANAGEMENT
                        // before being passed on.
                        if (type == 2) {
                            entity.setType(CompletedTerminalCheckEntity.MANAGEMENT);
                            // The check screen opens only if IsVisitemHelper returns at least one
                            // item for this record; otherwise an error toast explains there is
                            // nothing to visit.
                            if (IsVisitemHelper.getVisitSHowHidden(entity).size() > 0) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_TERMINAL", entity)
                                        .startParentActivity(getActivity(), TerminalCheckFragmentNew.class);
                            } else {
                                SnowToast.showError(getString(R.string.visit_no_item2));
                            }
                        }
                    } else {
                        SnowToast.showError("走访终端信息获取失败");
                    }
                }
            }
        });
    }

    /**
     * Shows the department popup seeded with the loaded groups, offices and current selection; its
     * callback applies a new selection and reloads.
     */
    private void showChoose() {

        TerminalVisitViewLeftHolder terminalVisitViewLeftHolder = new TerminalVisitViewLeftHolder(getBaseActivity(), salesGroup, salesOffice, resultData, res -> {
                resultData = res;
                // A null selection only resets the tab label; the filter bean and the list stay as
                // they are.
                if (resultData == null) {
                    tvAllType.setText("选择部门");
                } else {
                    tvAllType.setText(resultData.getZorg1_txt() + "-" + resultData.getZorg2_txt());
                    // Rebuilds the station choices from scratch, keeping only stations whose zorg1
                    // and zorg2 both match the new group.
                    if (chooseStation.size() > 0) {
                        chooseStation.clear();
                    }
                    for (EtSalesStation etSalesStation : salesStation) {
                        if (TextUtils.equals(resultData.getZorg1(), etSalesStation.getZorg1()) && TextUtils.equals(resultData.getZorg2(), etSalesStation.getZorg2())) {
                            chooseStation.add(etSalesStation);
                        }
                    }
                    // When the distance view is on, changing department resets the radius to 1.
                    if (terminalVisitViewBean.isShowDistance()) {
                        terminalVisitViewBean.setDistanceType(1);
                    }
                    terminalVisitViewBean.setZorg1(resultData.getZorg1());
                    terminalVisitViewBean.setZorg1_txt(resultData.getZorg1_txt());
                    terminalVisitViewBean.setZorg2(resultData.getZorg2());
                    terminalVisitViewBean.setZorg2_txt(resultData.getZorg2_txt());
                    // Every narrower filter is cleared, because salesman, dealer, type and other
                    // choices from the old department may not exist in the new one.
                    terminalVisitViewBean.setZorg3("");
                    terminalVisitViewBean.setZorg3_txt("");
                    terminalVisitViewBean.setYwdb("");//业务代表清楚
                    terminalVisitViewBean.setYwdbname("");
                    terminalVisitViewBean.setJxs("");//经销商清楚
                    terminalVisitViewBean.setJxsname("");
                    terminalVisitViewBean.setBflx("");
                    terminalVisitViewBean.setBflxname("");
                    terminalVisitViewBean.setXy("");
                    terminalVisitViewBean.setYwx("");
                    terminalVisitViewBean.setZdyjlx("");
                    terminalVisitViewBean.setZdyjlxname("");
                    terminalVisitViewBean.setZdejlx("");
                    terminalVisitViewBean.setZdejlxname("");
                    terminalVisitViewBean.setZdsjlx("");
                    terminalVisitViewBean.setZdsjlxname("");
                    terminalVisitViewBean.setHzfs("");
                    terminalVisitViewBean.setDlwz("");


                    // Reloads with the new department and the last submitted search text.
                    getListData(terminalVisitViewBean, searchString);
                }

        });
        terminalVisitViewLeftHolder.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        terminalVisitViewLeftHolder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        terminalVisitViewLeftHolder.showAsDropDown(llAllType);
    }

    /**
     * Kept so that event handlers can push picks into the filter popup while it is open; it stays
     * null until the popup is first shown.
     */
    TerminalVisitViewHolder terminalVisitViewHolder;

    /**
     * Passes a dealer chosen elsewhere into the filter popup. It is ignored if there is no entity
     * or the popup has not been created.
     */
    @Subscribe
    public void onMessageEvent(DealerSearchEvent event) {
        if (event == null || event.mDistributorsEntity == null)
            return;
        DistributorsEntity distributorsEntity = event.mDistributorsEntity;

        if (terminalVisitViewHolder != null){
            terminalVisitViewHolder.setDealer(distributorsEntity);
        }
    }

    /**
     * Handles only ON_TERMINAL_VISIT_VIEW_OPTIONS, whose objectEvent must be a TerminalTypeEntity
     * for the cast to succeed; it is forwarded to the filter popup.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null)
            return;
        switch (event.type) {
            case SimpleEventType.ON_TERMINAL_VISIT_VIEW_OPTIONS:
                TerminalTypeEntity terminalTypeEntity = (TerminalTypeEntity) event.objectEvent;
                if (terminalVisitViewHolder != null) {
                    terminalVisitViewHolder.setTerminalType(terminalTypeEntity);
                }
                break;
        }
    }

    ArrayList<ChooseAddproductStringBean> bfqkLists;
    /**
     * Salespeople for the current department, replaced by each getWorkMan response before the
     * filter popup is built.
     */
    private List<TaskPersonBean> YwdbEntities = Lists.newArrayList();
    int yjtype = 1;

    /**
     * Highlights the filter tab, builds a new filter popup from the current bean, stations and
     * staff, and restores the tab's normal look when the popup is dismissed.
     */
    private void showChooseSx() {

        tvDefaultSort.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.c_2986E6));

        Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_filter_s);
        tvDefaultSort.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);

        llDefaultSort.setBackgroundResource(R.drawable.bg_eaf2fc);

        // A new popup is built on every open, so it always starts from the current bean and the
        // lists as they are at that moment.
        terminalVisitViewHolder = new TerminalVisitViewHolder(getBaseActivity(), terminalVisitViewBean, chooseStation, YwdbEntities, new TerminalVisitViewHolder.OnClickListener() {
            @Override
            public void result(TerminalVisitViewBean terminalVisitViewBeans) {
                // The popup's result replaces the shared bean instance, so later department
                // changes and row binding read the new object.
                terminalVisitViewBean = terminalVisitViewBeans;
                getListData(terminalVisitViewBean, searchString);
            }

        }, yjtype, bfqkLists);


        terminalVisitViewHolder.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        terminalVisitViewHolder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The popup fills the screen and is placed against the right edge, positioned relative to
        // the toolbar's window.
        terminalVisitViewHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);

        // Undoes the highlight colour, icon and background set at the top of this method.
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

    /**
     * Requests salespeople for the selected zorg1/zorg2 and opens the filter popup only after a
     * successful, non-empty response.
     */
    private void getWorkMan() {

        TaskModel taskModel = new TaskModel(getBaseActivity());
        taskModel.getTaskPersonalListNew(terminalVisitViewBean.getZorg1(), terminalVisitViewBean.getZorg2(), new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                // Any failed or empty response leaves the popup closed without a message.
                if (response != null && response.body() != null && response.body().data != null && response.isSuccessful()) {
                    TaskPerson taskPerson = response.body().data;
                    if (taskPerson == null) {
                        SnowToast.showError("数据信息异常");
                        return;
                    } else {
                        YwdbEntities = taskPerson.getEt_sub();
                        showChooseSx();
                    }
                }
            }
        });
    }

    /**
     * Department tree from the last getChooseArea response; salesOffice being null is how the
     * department tab knows the tree has not loaded.
     */
    private List<EtSalesOffice> salesOffice;
    private List<EtSalesGroup> salesGroup;
    private List<EtSalesStation> salesStation;
    SalesOffice salesOfficeEvent;
    /**
     * Selected sales group, defaulting to the first group; the department popup reads and replaces
     * it.
     */
    EtSalesGroup resultData;

    /**
     * Loads terminals around the given location. The response handling matches getListData, except
     * that the title shows the radius when distance mode is on.
     */
    private void getList(BDLocation bdLocation) {
        if (null == mModel) {
            mModel = new TerminalModel(getBaseActivity());
        }
        mModel.getTerminalListData(bdLocation, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    // For example, a distance type of 3 shows the nearby-list title followed by
                    // (3km).
                    if (terminalVisitViewBean.isShowDistance()) {
                        setTitle(getString(R.string.text_nearby_terminal_list) + "(" + terminalVisitViewBean.getDistanceType() + "km)");
                    }

                    List<SupervisionTerminalEntity> terminalCheckVisitEntities = response.body().data;

                    // An empty or null result still replaces the adapter data so that old rows
                    // disappear, then restores the empty-state header.
                    if (Lists.isEmpty(terminalCheckVisitEntities)) {
                        mAdapter.setNewData(terminalCheckVisitEntities);
                        setEmptyNomsgHead(mAdapter);
                    } else {
                        // Each returned terminal gets a false flag, so rows start collapsed and
                        // the lookup during binding finds an entry.
                        for (SupervisionTerminalEntity entity : terminalCheckVisitEntities) {
                            flagMap.put(entity.getZzddzdbh(), false);
                        }

                        mAdapter.setNewData(terminalCheckVisitEntities);
                    }
                    // A null list counts as 0 terminals.
                    myTerminalNum.setText((terminalCheckVisitEntities == null ? 0 : terminalCheckVisitEntities.size()) + "个终端");
                }
            }
        });
    }

    /**
     * Last search text the user submitted; it is reused when filters change so the search
     * persists.
     */
    String searchString = "";

    /**
     * Reloads the list for the given filters and search text; the response handling matches
     * getList.
     */
    private void getListData(TerminalVisitViewBean terminalVisitViewBean, String searchstr) {
        if (null == mModel) {
            mModel = new TerminalModel(getBaseActivity());
        }
        // Sends "Y" together with the filter bean and search text.
        mModel.getTerminalListData("Y", terminalVisitViewBean, searchstr,
                new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                        if (response != null && response.body() != null) {
                            List<SupervisionTerminalEntity> terminalCheckVisitEntities = response.body().data;
                            if (Lists.isEmpty(terminalCheckVisitEntities)) {

                                mAdapter.setNewData(terminalCheckVisitEntities);
                                setEmptyNomsgHead(mAdapter);
                            } else {
                                for (SupervisionTerminalEntity entity : terminalCheckVisitEntities) {
                                    flagMap.put(entity.getZzddzdbh(), false);
                                }
                                mAdapter.setNewData(terminalCheckVisitEntities);
                            }
                            myTerminalNum.setText((terminalCheckVisitEntities == null ? 0 : terminalCheckVisitEntities.size()) + "个终端");

                        }
                    }

                });
    }

    /**
     * Loads the department tree and preselects the first sales group. It does not reload the list
     * itself; the first fill comes from the location callback.
     */
    private void getChooseArea() {
        MessageModel messageModel = new MessageModel(getBaseActivity());
        messageModel.chooseType2(new JsonCallback<ResponseJson<EtSalesBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<EtSalesBean>> response) {

                //部门
                if (response != null && response.body() != null && response.body().data != null) {
                    EtSalesBean chooseOrgEntity = response.body().data;
                    salesOffice = chooseOrgEntity.getEt_sales_office();
                    salesGroup = chooseOrgEntity.getEt_sales_group();
                    salesStation = chooseOrgEntity.getEt_sales_station();
                    // The default is applied only when both offices and groups are non-empty;
                    // otherwise the tab keeps its text and the bean stays unset.
                    if (salesOffice.size() > 0 && salesGroup.size() > 0) {
                        resultData = salesGroup.get(0);
                        tvAllType.setText(resultData == null ? "选择部门" : resultData.getZorg1_txt() + "-" + resultData.getZorg2_txt());
                        // Stations are appended to chooseStation without clearing it first.
                        for (EtSalesStation etSalesStation : salesStation) {
                            if (TextUtils.equals(resultData.getZorg1(), etSalesStation.getZorg1()) && TextUtils.equals(resultData.getZorg2(), etSalesStation.getZorg2())) {
                                chooseStation.add(etSalesStation);
                            }
                        }
                        // Only zorg1/zorg2 and their texts are set here, leaving the bean's other
                        // filters as they were.
                        terminalVisitViewBean.setZorg1(resultData.getZorg1());
                        terminalVisitViewBean.setZorg1_txt(resultData.getZorg1_txt());
                        terminalVisitViewBean.setZorg2(resultData.getZorg2());
                        terminalVisitViewBean.setZorg2_txt(resultData.getZorg2_txt());
                    }
                }
            }
        });

    }

    /**
     * 获取终端
     *
     * @param supervisionTerminalEntity
     */
    public void getTerminal(SupervisionTerminalEntity supervisionTerminalEntity, int type) {
        // Fetches one terminal by number; type 1 opens the details screen and type 2 opens visit
        // history.
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
        getTerminalModel.getTerminal(supervisionTerminalEntity.getZzddzdbh(),
                new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(
                    Response<ResponseJson<PageEntity<TerminalEntity>>> response) {

                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> tPageEntity = response.body().data;
                    // A null page shows an error toast for type 1 or type 2 only; a failed
                    // response gives no message at all.
                    if (tPageEntity == null) {
                        if (type == 1) {
                            SnowToast.showError("当前终端详情错误");
                        } else if (type == 2) {
                            SnowToast.showError("当前终端历史错误");
                        }
                        return;
                    }
                    List<TerminalEntity> terminalEntities = tPageEntity.getCont();
                    // Only the first terminal is used; an empty list ends silently.
                    if (Lists.isNotEmpty(terminalEntities)) {
                        TerminalEntity terminalEntity = terminalEntities.get(0);
                        if (terminalEntity != null) {
                            // Type 1 builds the same bundle as the locally cached path in the
                            // details click handler, so both routes open identical details
                            // screens.
                            if (type == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                                terminalEntity.setStrsuppl1(supervisionTerminalEntity.getStatus());
                                bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                                supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.MANAGEMENT);
                                bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                                startActivity(AllTerminalTypeNewFragment.class, bundle);
                            } else if (type == 2) {
                                startActivity(HistoryVisitFragment.class, terminalEntity, "走访历史");
                            }
                        }
                    }

                }
            }
        });
    }
}

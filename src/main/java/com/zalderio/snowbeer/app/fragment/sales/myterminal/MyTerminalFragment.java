/*
 * Shows a list of terminals that can be searched, sorted and filtered, where each row expands to
 * open details, visit history, a new visit, map navigation, labels, or high-point and big-store
 * management. Most list loads go through initData. It reads the current search text, sort index,
 * type and visit-status filters and chosen labels from fields, asks TerminalHelper for rows,
 * narrows them by label, removes duplicates and hands them to the adapter, after which setData
 * refreshes the count line. Filter popups, the sort popup, the search box, pull-to-refresh and
 * EventBus events change those fields first and then call initData. flagMap, keyed by partner
 * code, records which single row is expanded and is rebuilt whenever the list is replaced.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalLabelPopHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalPopHolder;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.bean.TerminalLabelEntity;
import com.zalderio.snowbeer.app.entity.bean.home.EtCtfBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.TerminalFilterEvent;
import com.zalderio.snowbeer.app.fragment.sales.bigstore.BigStoreDetils;
import com.zalderio.snowbeer.app.fragment.sales.specialitem.TerminalHighAllFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.DepatureEntity;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Relies on mAdapter, mRecyclerView, mLinearLayout, mSwipeRefreshLayout, mToolbar, mTitleTV and
 * mModel, which are not declared here and so come from BaseRefreshListFragment; mAdapter is
 * assigned in initView and mModel in onAttach.
 */
public class MyTerminalFragment extends BaseRefreshListFragment<TerminalModel> {

    /**
     * Sort and filter bar, inflated in initView and inserted at index 0 of mLinearLayout so it
     * sits above the list.
     */
    private View mSortViewHolder;
    /**
     * Maps each partner code to its expanded state. The row click handler keeps at most one true
     * entry, and the row binder reads it to show or hide the action buttons and the arrow.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    /**
     * Passed unchanged as the first argument of every TerminalHelper query; nothing in this class
     * changes it from the largest int value.
     */
    private int pageNum = Integer.MAX_VALUE;
    /**
     * leftMap and rightMap hold the selections returned by TerminalPopHolder. They are handed back
     * to the popup when it reopens so it starts from the previous choice, and they are passed to
     * every query.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    private Map<String, Boolean> rightMap = Maps.newHashMap();
    /**
     * Index of the chosen sort option from dialogChooseRight: 0 is default, 1 is last visit time
     * descending and 2 is ascending, in the order listed there. It is also handed to
     * PopwindowHolder as the current selection.
     */
    int sortType = 0;
    /**
     * isShowMoth is reset to true and positionChose to 0 each time a visit is started from a row.
     */
    boolean isShowMoth = true;
    int positionChose = 0;
    /**
     * Trimmed text from the search box. It is set by the keyboard search action or the search
     * icon, cleared by the delete icon, and passed to every query.
     */
    String search = "";
    /**
     * bftype, zxjhtype and yjtype are filter values round-tripped through TerminalPopHolder.
     * bftype starts at 1 and zxjhtype at 0, and both are sent to the query as they are.
     */
    int bftype = 1;
    int zxjhtype = 0;
    /**
     * Visit-status choice, where 0 means none and 1 to 4 match the bfqk_time1 to bfqk_time4
     * strings. It is seeded from the launching intent's KEY_VALUE and recomputed from bfqkLists
     * after the type popup, and it decides the visit-status text on every row.
     */
    int bfqkNum = 0;
    //全局筛选框添加项
    ArrayList<ChooseAddproductStringBean> bfqkLists = new ArrayList<>();
    //标签筛选封装的条件
    List<TerminalLabelDownEntity> chooseLabels = new ArrayList<>();
    //新增标签位数
    int labelSize = 0;

    //逾期状态
    int yjtype = 1;
    /**
     * These views are found in initView in the sort bar and the search header, and they stay null
     * until initView runs.
     */
    private LinearLayout llAllType;
    TextView tvAllType;
    private LinearLayout llDefaultSort;
    private LinearLayout llBq;
    private View mSearchViewHolder;
    private EditText editText;
    private AppCompatImageView imageView;
    private ImageView imvDelete;
    /**
     * Count line in the search header; only setData writes it.
     */
    private TextView myTerminalNum;

    /**
     * mModel is created here, before onViewCreated builds the views, so that OpenDetils always has
     * a model to send its request through.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new TerminalModel(getBaseActivity());
    }

    /**
     * Replaces the list with terminals delivered by another screen, without running the query, the
     * label filter or deduplication.
     */
    @Subscribe
    public void onMessageEvent(TerminalFilterEvent event) {
        if (event == null || event.mTerminalEntities == null) {
            return;
        }
        for (TerminalEntity terminal : event.mTerminalEntities) {
            // Each partner gets a collapsed entry so the binder can read it. The map is not
            // cleared first, so entries from the previous list stay in it.
            flagMap.put(terminal.getPartner(), false);
        }
        // The count line keeps its previous figures here; only initData and the first load call
        // setData.
        mAdapter.setNewData(event.mTerminalEntities);
        // The title is reset only when the delivered list is non-empty.
        if (Lists.isNotEmpty(event.mTerminalEntities))
            setTitle(getString(R.string.text_my_terminal));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeyboardUtils.hideSoftInput(getActivity());
        setTitle(getString(R.string.text_my_terminal));
        // KEY_VALUE preselects one visit-status option; for example, 2 adds the four entries with
        // only the second marked chosen. Values other than 1 to 3, including the default 0, leave
        // bfqkLists empty. bfqkNum still keeps the value, so a 4 still sets the visit-status text
        // on each row.
        bfqkNum = getBaseActivity().getIntent().getIntExtra("KEY_VALUE", 0);
        switch (bfqkNum) {
            case 1:
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time1), true));
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time2), false));
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time3), false));
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time4), false));
                break;
            case 2:
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time1), false));
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time2), true));
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time3), false));
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time4), false));
                break;
            case 3:
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time1), false));
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time2), false));
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time3), true));
                bfqkLists.add(new ChooseAddproductStringBean(getString(R.string.bfqk_time4), false));
                break;
        }
        //若不能做权限，则默认显示添加终端
        if (TextUtils.equals(Global.getUser().getDrit_salesman(), "X")) {
            String et_ctf = SPUtils.getInstance().getString("et_ctf");
            List<EtCtfBean> etCtfBeans = GsonUtil.fromJson(et_ctf, new TypeToken<List<EtCtfBean>>() {
            }.getType());
            if (Lists.isNotEmpty(etCtfBeans)) {
                EtCtfBean etCtfBean = null;
                for (EtCtfBean ctfBean : etCtfBeans) {
                    if (TextUtils.equals(ctfBean.getKey(), "ZADDZD")) {
                        etCtfBean = ctfBean;
                        break;
                    }
                }
                if (etCtfBean != null) {
                    if (TextUtils.equals(etCtfBean.getValue(), "X")) {
                        initToolbar();
                    }
                }
            }
        } else {
            initToolbar();
        }
        // initView must run before the load below, because the load's callback uses mAdapter and
        // myTerminalNum, which initView creates.
        initView();

        //放到子线程里处理
        showLoadingDialog(false);
        // The query runs in the emitter with isFirstEntry true, so the adapter is touched only in
        // the success callback. On error the dialog is dismissed and the same query runs again
        // through initData(), and the completion callback dismisses the dialog after a successful
        // load.
        RxUtil.newThreadSubscribe(Observable.create((ObservableEmitter<List<TerminalEntity>> e) -> {
            e.onNext(initData(true));
            e.onComplete();
        }), terminalEntities -> {
            // Every partner needs a collapsed entry before the adapter binds, since the binder
            // unboxes flagMap.get for each row.
            flagMap = Maps.newHashMap();
            for (TerminalEntity entity : terminalEntities) {
                flagMap.put(entity.getPartner(), false);
            }
            mAdapter.setNewData(terminalEntities);
            // Fills the count line for the first load, the same way initData does for later loads.
            setData();
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                dismissLoadingDialog();
                initData();//异常，重走uithread
            }
        }, () -> dismissLoadingDialog());

        // Clears the selected state of the title view, and is skipped when the base class has no
        // title view.
        if (mTitleTV != null)
            mTitleTV.setSelected(false);
    }

    /**
     * Builds the sort bar and the search header, creates the adapter with the row binder, and
     * wires every click, search and filter listener. Because mAdapter is created here, this method
     * must run before any call to initData.
     */
    private void initView() {
        // mLinearLayout is passed only for layout params, with attachToRoot false. The view is
        // then added explicitly at index 0, above the list.
        mSortViewHolder = LayoutInflater.from(getActivity()).
                inflate(R.layout.layout_type_sort4, mLinearLayout, false);
        mLinearLayout.addView(mSortViewHolder, 0);
        llAllType = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_type);
        tvAllType = (TextView) mSortViewHolder.findViewById(R.id.tvAllType);
        llDefaultSort = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_default_sort);
        llBq = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_bq);
        TextView tvDefaultSort = (TextView) mSortViewHolder.findViewById(R.id.tvDefaultSort);
        // Inflated without a parent because it becomes the adapter's header view below, so it
        // scrolls with the rows.
        mSearchViewHolder = LayoutInflater.from(getActivity()).
                inflate(R.layout.search_layout_new, null, false);
        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);

        myTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()
                .getApplicationContext()));
        // Row binder that decides the chips, flags, remark, counts, visit date, visit-status and
        // warning texts, and the expanded state of each terminal. Each view whose visibility
        // depends on the item is set in both directions, so a recycled row does not keep another
        // terminal's state.
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<TerminalEntity>(R.layout
                .item_my_terminal_new2, (helper, item) -> {
            // The bucket-beer flag shows only when zzisbarrel is exactly X.
            helper.setVisible(R.id.tv_bucket_beer_flag, "X".equals(item.getZzisbarrel()));
            //标签
            TagFlowLayout recyclerView = helper.getView(R.id.tagflow);
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            // Chips are collected in this order: sale status, high point, store type, agreement,
            // location, info, sharing, and then the chosen terminal labels. The TagAdapter below
            // draws them in the same order.
            List<TerminalLabelEntity> lists = new ArrayList<>();
            //市场销售状况
            if (!TextUtils.isEmpty(item.getZzfld00005v())) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("sale");
                terminalLabelEntity.setValues(item.getZzfld00005v());
                lists.add(terminalLabelEntity);
            }
            //高点
            if (!TextUtils.isEmpty(item.getZzcommpointmag()) && !TextUtils.equals(item.getZzcommpointmag(), "08")) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("high");
                terminalLabelEntity.setValues(item.getZzcommpointmag());
                lists.add(terminalLabelEntity);
            }
            //类型
            if (!TextUtils.isEmpty(item.getZzstoretype1())) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("type");
                terminalLabelEntity.setValues(item.getZzstoretype1());
                lists.add(terminalLabelEntity);
            }
            //是否签署协议
            if (!TextUtils.isEmpty(item.getZzprotocol()) && TextUtils.equals(item.getZzprotocol(), UIUtils.getString(R.string.yes_01))) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("xieyi");
                terminalLabelEntity.setValues(item.getZzprotocol());
                lists.add(terminalLabelEntity);
            }
            //是否定位
            if (TextUtils.isEmpty(item.getZzlatitude()) || TextUtils.isEmpty(item.getZzlongitude())
                    || TextUtils.equals("" + item.getZzlatitude(), "4.9E-324") || TextUtils.equals("" + item.getZzlongitude(), "4.9E-324")) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("dingwei");
                terminalLabelEntity.setValues("dingwei");
                lists.add(terminalLabelEntity);
            }
            //信息已点
            if (!TextUtils.isEmpty(item.getInfo_flag())) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("xxyd");
                terminalLabelEntity.setValues(item.getInfo_flag());
                lists.add(terminalLabelEntity);
            }
            //是否补充共享
            if (!TextUtils.isEmpty(item.getStatus_share()) && (TextUtils.equals("1", item.getStatus_share()) || TextUtils.equals("2", item.getStatus_share()))) {
                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                terminalLabelEntity.setKey("gxzd");
                terminalLabelEntity.setValues(item.getStatus_share());
                lists.add(terminalLabelEntity);
            }

            //终端标签
            List<com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity> etZdType = item.getEtZdType();
            if (Lists.isNotEmpty(etZdType)) {
                for (com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity terminalLabelEntities : etZdType) {
                    if (labelSize == 1) {
                        for (TerminalLabelDownEntity terminalLabelDownEntity : chooseLabels) {
                            if (TextUtils.equals(terminalLabelDownEntity.getZtype1_num(), terminalLabelEntities.getZzfld000175())) {
                                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                                terminalLabelEntity.setKey(terminalLabelDownEntity.getZtype1_num());
                                // When a level code is the all-nines value for its level (99,
                                // 9999, 999999 or 99999999), the row label's own text replaces the
                                // chosen label's name on the chip.
                                if (TextUtils.equals(terminalLabelEntities.getZzfld000175(), "99")) {
                                    terminalLabelEntity.setValues(terminalLabelEntities.getZzfld000176());
                                } else {
                                    terminalLabelEntity.setValues(terminalLabelDownEntity.getZtype1_name());
                                }
                                lists.add(terminalLabelEntity);
                            }

                        }
                    } else if (labelSize == 2) {
                        for (TerminalLabelDownEntity terminalLabelDownEntity : chooseLabels) {
                            if (TextUtils.equals(terminalLabelDownEntity.getZtype1_num(), terminalLabelEntities.getZzfld000175())
                                    && TextUtils.equals(terminalLabelDownEntity.getZtype2_num(), terminalLabelEntities.getZzfld000177())) {
                                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                                terminalLabelEntity.setKey(terminalLabelDownEntity.getZtype2_num());
                                if (TextUtils.equals(terminalLabelEntities.getZzfld000177(), "9999")) {
                                    terminalLabelEntity.setValues(terminalLabelEntities.getZzfld000178());
                                } else {
                                    terminalLabelEntity.setValues(terminalLabelDownEntity.getZtype2_name());
                                }
                                lists.add(terminalLabelEntity);
                            }

                        }
                    } else if (labelSize == 3) {
                        for (TerminalLabelDownEntity terminalLabelDownEntity : chooseLabels) {
                            if (TextUtils.equals(terminalLabelDownEntity.getZtype1_num(), terminalLabelEntities.getZzfld000175())
                                    && TextUtils.equals(terminalLabelDownEntity.getZtype2_num(), terminalLabelEntities.getZzfld000177())
                                    && TextUtils.equals(terminalLabelDownEntity.getZtype3_num(), terminalLabelEntities.getZzfld000179())) {
                                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                                terminalLabelEntity.setKey(terminalLabelDownEntity.getZtype3_num());
                                if (TextUtils.equals(terminalLabelEntities.getZzfld000179(), "999999")) {
                                    terminalLabelEntity.setValues(terminalLabelEntities.getZzfld00017a());
                                } else {
                                    terminalLabelEntity.setValues(terminalLabelDownEntity.getZtype3_name());
                                }
                                lists.add(terminalLabelEntity);
                            }

                        }
                    } else if (labelSize == 4) {
                        for (TerminalLabelDownEntity terminalLabelDownEntity : chooseLabels) {
                            if (TextUtils.equals(terminalLabelDownEntity.getZtype1_num(), terminalLabelEntities.getZzfld000175())
                                    && TextUtils.equals(terminalLabelDownEntity.getZtype2_num(), terminalLabelEntities.getZzfld000177())
                                    && TextUtils.equals(terminalLabelDownEntity.getZtype3_num(), terminalLabelEntities.getZzfld000179())
                                    && TextUtils.equals(terminalLabelDownEntity.getZtype4_num(), terminalLabelEntities.getZzfld00017b())) {
                                TerminalLabelEntity terminalLabelEntity = new TerminalLabelEntity();
                                terminalLabelEntity.setKey(terminalLabelDownEntity.getZtype4_num());
                                if (TextUtils.equals(terminalLabelEntities.getZzfld00017b(), "99999999")) {
                                    terminalLabelEntity.setValues(terminalLabelEntities.getZzfld00017c());
                                } else {
                                    terminalLabelEntity.setValues(terminalLabelDownEntity.getZtype4_name());
                                }
                                lists.add(terminalLabelEntity);
                            }

                        }
                    }
                }

            }






            // Every chip inflates the same item layout, which holds one view per chip kind, and
            // only the view matching the key is made visible. Keys not in the switch, such as
            // label level codes, fall to the default and show their value as plain text.
            recyclerView.setAdapter(new TagAdapter<TerminalLabelEntity>(lists) {
                @Override
                public View getView(FlowLayout parent, int position, TerminalLabelEntity t) {
                    View view = mInflater.inflate(R.layout.terminal_labe_item, recyclerView, false);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    TextView tv_xxyd = view.findViewById(R.id.tv_xxyd);
                    TextView tv_sfgx = view.findViewById(R.id.tv_sfgx);
                    TextView tv_sfxyd = view.findViewById(R.id.tv_sfxyd);
                    TextView tv_sfdw = view.findViewById(R.id.tv_sfdw);
                    TextView tv_yujin = view.findViewById(R.id.tv_yujin);
                    TextView tv_label = view.findViewById(R.id.tv_label);
                    ImageView imvType = view.findViewById(R.id.imvType);
                    TextView iv_high = view.findViewById(R.id.iv_high);
                    switch (t.getKey()) {
                        case "sale":
                            tv_name.setVisibility(View.VISIBLE);
                            tv_name.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.white));
                            // Sale codes 01 to 05 map to fixed texts and backgrounds. Any other
                            // code shows 暂无 on the same background used for 04.
                            switch (t.getValues()) {
                                //完全
                                case "01":
                                    tv_name.setText("完全");
                                    tv_name.setBackgroundResource(R.drawable.state_type2_bg);
                                    break;
                                //强势混销
                                case "02":
                                    tv_name.setText("强势混销");
                                    tv_name.setBackgroundResource(R.drawable.state_type3_bg);
                                    break;
                                //弱势混销
                                case "03":
                                    tv_name.setText("弱势混销");
                                    tv_name.setBackgroundResource(R.drawable.state_type4_bg);
                                    break;
                                //空白
                                case "04":
                                    tv_name.setText("空白");
                                    tv_name.setBackgroundResource(R.drawable.state_type5_bg);
                                    break;
                                //绝对强势
                                case "05":
                                    tv_name.setText("绝对强势");
                                    tv_name.setBackgroundResource(R.drawable.state_type1_bg);
                                    break;
                                default:
                                    tv_name.setText("暂无");
                                    tv_name.setBackgroundResource(R.drawable.state_type5_bg);
                                    break;
                            }


                            break;
                        case "gxzd":
                            tv_sfgx.setVisibility(View.VISIBLE);
                            break;
                        case "xxyd":
                            tv_xxyd.setVisibility(View.VISIBLE);
                            break;
                        case "dingwei":
                            tv_sfdw.setVisibility(View.VISIBLE);
                            break;
                        case "xieyi":
                            tv_sfxyd.setVisibility(View.VISIBLE);
                            break;
                        case "yujin":
                            tv_yujin.setVisibility(View.VISIBLE);
                            break;
                        case "type":
                            imvType.setVisibility(View.VISIBLE);
                            // Only codes ZSNM01 to ZSNM04 set an icon; other codes leave the image
                            // visible with no background set here.
                            switch (t.getValues()) {
                                //常规KA
                                case "ZSNM01":
                                    imvType.setBackgroundResource(R.mipmap.ic_ka);
                                    break;
                                //特殊KA
                                case "ZSNM02":
                                    imvType.setBackgroundResource(R.mipmap.ic_tshop);
                                    break;
                                //KTV
                                case "ZSNM03":
                                    imvType.setBackgroundResource(R.mipmap.ic_ktv);
                                    break;
                                //餐饮
                                case "ZSNM04":
                                    imvType.setBackgroundResource(R.mipmap.ic_restrant);
                                    break;
                            }
                            break;
                        case "high":
                            iv_high.setVisibility(View.VISIBLE);
                            // Codes 02 and 03 share one icon, as do 04 and 05. Other codes set no
                            // background, and 08 never reaches this point because no chip is
                            // created for it.
                            switch (t.getValues()) {
                                case "01":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd1);
                                    break;
                                case "02":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd2);
                                    break;
                                case "03":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd2);
                                    break;
                                case "04":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd3);
                                    break;
                                case "05":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd3);
                                    break;
                                case "06":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd5);
                                    break;
                                case "07":
                                    iv_high.setBackgroundResource(R.drawable.ic_label_zgd4);
                                    break;
                            }

                            break;
                        default:
                            tv_label.setVisibility(View.VISIBLE);
                            tv_label.setText(t.getValues());
                            break;
                    }
                    return view;
                }
            });

            //抢截位点
            if (TextUtils.isEmpty(item.getZzactimageshop())) {
                helper.setVisible(R.id.iv_qjwd, false);
            } else {
                if (TextUtils.equals(item.getZzactimageshop(), "05")) {
                    helper.setVisible(R.id.iv_qjwd, false);
                } else {
                    helper.setVisible(R.id.iv_qjwd, true);
                }

            }


            // The remark shows only when zzarlm is 1, with zzldbz as its text, or 无 when that is
            // empty. A locally stored last visit for this partner replaces that text when its
            // first departure record also has zzarlm 1; in that case the record's own remark wins,
            // and an empty one still shows as 无.
            TextView tvRemark = helper.getView(R.id.tv_remark);
            if (TextUtils.equals(item.getZzarlm(), "1")) {
                tvRemark.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(item.getZzldbz())) {
                    tvRemark.setText(getString(R.string.remark, "无"));
                } else {
                    tvRemark.setText(getString(R.string.remark, item.getZzldbz()));
                }
                //表示本地有这条拜访数据，用这个展示离店备注
                DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(item.getPartner());
                if (dataBean != null) {
                    List<DepatureEntity> depature = dataBean.getDepature();
                    if (Lists.isNotEmpty(depature)) {
                        DepatureEntity depatureEntity = depature.get(0);
                        if (TextUtils.equals(depatureEntity.getZzarlm(), "1")) {
                            tvRemark.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(depatureEntity.getZzldbz())) {
                                tvRemark.setText(getString(R.string.remark, "无"));
                            } else {
                                tvRemark.setText(getString(R.string.remark, depatureEntity.getZzldbz()));
                            }
                        }
                    }
                }
            } else {
                tvRemark.setVisibility(View.GONE);
            }


            setEmptyNomsgHead(mAdapter);
            // Number of persons stored for this partner; it shows 0 when the query returns null or
            // an empty list.
            List<PersonsEntity> list = PersonsEntityHelper.getInstance().queryByPartner(item
                    .getPartner());
            helper.setText(R.id.tv_num1, list != null && list.size() > 0
                    ? list
                            .size() + "" : 0 + "");

            helper.setText(R.id.tv_title, item.getNameorg1());
            // The row number is the holder's adapter position at bind time.
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + "");
            helper.setText(R.id.tv_plan_adress, item.getStrsuppl1());

            //////////////////////////////////最新拜访时间////////////////////////////
            if (!TextUtils.isEmpty(item.getLastvisitdate())) {
                String data;
                if (TextUtils.equals(item.getLastvisitdate(), "0000-00-00")) {
                    data = getResources().getString(R.string.text_distance_date) + "无";
                } else {
                    data = getResources().getString(R.string.text_distance_date) + StringUtils
                            .getTime(item.getLastvisitdate(), "yyyy-MM-dd");
                }
                helper.setText(R.id.tv_visit_time, data);

            } else {
                helper.setText(R.id.tv_visit_time, getResources().getString(R.string
                        .text_distance_date) + "无");
            }


            //新筛选
            helper.setVisible(R.id.ll_bfqk, true);
            helper.setVisible(R.id.tv_bfqk, true);
            switch (bfqkNum) {
                case 0:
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
                    break;
                case 1:
                    helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time1));
                    break;
                case 2:
                    helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time2));
                    break;
                case 3:
                    helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time3));
                    break;
                case 4:
                    helper.setText(R.id.tv_bfqk, getString(R.string.bfqk_time4));
                    break;
                default:
                    helper.getView(R.id.tv_bfqk).setVisibility(View.GONE);
                    break;
            }


            // Warning text checks hasadvent 1 first and then zzarlm 1. With neither, the view is
            // hidden after its text is set.
            helper.setVisible(R.id.tv_yj, true);
            if (TextUtils.equals(item.getHasadvent(), "1")) {
                helper.setText(R.id.tv_yj, "临期酒预警");
            } else if (TextUtils.equals(item.getZzarlm(), "1")) {
                helper.setText(R.id.tv_yj, "有预警");
            } else {
                helper.setText(R.id.tv_yj, "无预警");
                helper.getView(R.id.tv_yj).setVisibility(View.GONE);
            }


            // An expanded row shows the action buttons and the up arrow; a collapsed row hides
            // them and shows the down arrow.
            if (flagMap.get(item.getPartner())) {
                helper.setVisible(R.id.ll_expand_btns, true);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
                helper.setImageDrawable(R.id.iv_arrow, getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }


            // Tapping a row flips its own state and collapses every other row, then redraws all
            // rows so the row that was open before also closes.
            helper.itemView.setOnClickListener(v -> {
                flagMap.put(item.getPartner(), !flagMap.get(item.getPartner()));
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(item.getPartner(), entry.getKey())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            });
            // Clicks on these child views go to setOnItemChildClickListener below, not to the row
            // click above.
            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_start_visit)
                    .addOnClickListener(R.id.tv_dh)
                    .addOnClickListener(R.id.btn_zxjh)
                    .addOnClickListener(R.id.btn_bq);
        }));
        // The search header sits above the first row and scrolls with the list.
        mAdapter.setHeaderView(mSearchViewHolder);
        // Handles the buttons of the expanded row. The handler continues only when
        // TimeUtil.isFastClick() returns true and returns early otherwise.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (!TimeUtil.isFastClick()) {
                return;
            }
            TerminalEntity entity = (TerminalEntity) adapter.getItem(position);
            switch (view.getId()) {
                case R.id.btn_bq:
                    startActivity(TerminalLabelFragment.class, entity);
                    break;
                // If the terminal has visit plans, the user picks one in a popup and the visit
                // opens with it, or without a plan when none is returned. Without any plans the
                // visit opens directly. In every path the visit opens only when IsVisitemHelper
                // reports at least one visible visit item; otherwise an error toast is shown.
                case R.id.btn_start_visit:
                    isShowMoth = true;
                    positionChose = 0;
                    List<VisitPlanEntity> planEntityList = TerminalHelper.getInstance()
                            .queryVisitPlanFromTerm(entity);
                    if (planEntityList != null && planEntityList.size() > 0) {
                        List<VisitPlanEntity> visitOrInfoList = new ArrayList<>();
                        UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                        utilsPopWindow.showDialogViewWindow(getActivity(), "", planEntityList);
                        utilsPopWindow.setOnVisitStartInterFace(new UtilsPopWindow
                                .OnVisitStartInterFace() {
                            @Override
                            public void onConfirmClick(VisitPlanEntity visitPlanEntity) {
                                // The terminal is read again from the adapter at the same position
                                // when the user confirms, not taken from entity.
                                if (IsVisitemHelper.getVisitSHowHidden(((TerminalEntity)adapter.getItem(position))).size() <= 0) {
                                    SnowToast.showError(getString(R.string.visit_no_item));
                                } else {
                                    if (visitPlanEntity != null) {
                                        startActivity(VisitItemFragment.class, ((TerminalEntity)adapter.getItem(position)), visitPlanEntity);
                                    } else {
                                        startActivity(VisitItemFragment.class, ((TerminalEntity)adapter.getItem(position)));
                                    }
                                }
                            }

                            @Override
                            public void onCancelClick() {
                            }
                        });
                    } else {
                        if (IsVisitemHelper.getVisitSHowHidden((TerminalEntity) adapter.getItem(position)).size() <= 0) {
                            SnowToast.showError(getString(R.string.visit_no_item));
                        } else {
                            startActivity(VisitItemFragment.class, ((TerminalEntity)adapter.getItem(position)));
                        }
                    }
                    break;
                case R.id.btn_terminal_details:
                    OpenDetils(entity);
                    break;
                case R.id.btn_visit_history:
                    startActivity(HistoryVisitFragment.class, entity);
                    break;
                // Builds the management menu: id 02 (big store) is added only when
                // Global.isShowBigStore() is true, and id 01 is always last. The choice is
                // resolved by the id at the clicked position, because the position of 01 is 0 or 1
                // depending on that flag.
                case R.id.btn_zxjh:
                    List<AllDownEntity> lists = new ArrayList<>();
                    if (Global.isShowBigStore()) {
                        AllDownEntity allDownEntity1 = new AllDownEntity();
                        allDownEntity1.setId("02");
                        allDownEntity1.setDescription(getString(R.string.big_store_management));
                        lists.add(allDownEntity1);
                    }
                    AllDownEntity allDownEntity = new AllDownEntity();
                    allDownEntity.setDescription(getString(R.string.zgd));
                    allDownEntity.setId("01");
                    lists.add(allDownEntity);
                    BottomDropDownDialogHolder.createDialogMini(getBaseActivity(), lists, (adapter1, view1, position1, id) -> {
                        String id1 = lists.get(position1).getId();
                        if (TextUtils.equals(id1, "01")) {
                            // A terminal without a high point (empty code or 08) gets the
                            // confirmation menu from onShowDialog. Otherwise the high-point screen
                            // opens directly, with the terminal in the bundle and VISIT false.
                            if (TextUtils.isEmpty(entity.getZzcommpointmag()) || TextUtils.equals(entity.getZzcommpointmag(), "08")) {
                                onShowDialog(entity);
                            } else {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("TYPE", "VISITITEM_TERMINALENTITY");
                                bundle1.putBoolean("VISIT", false);
                                bundle1.putParcelable("KEY_TERMINAL", entity);
                                startActivity(TerminalHighAllFragment.class, bundle1);
                            }
                        } else if (TextUtils.equals(id1, "02")) {
                            // Big-store management requires a high point; without one, only an
                            // error toast is shown.
                            if (TextUtils.isEmpty(entity.getZzcommpointmag()) || TextUtils.equals(entity.getZzcommpointmag(), "08")) {
                                SnowToast.showError(getString(R.string.no_high_terminal));
                            } else {
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("TYPE", "VISITITEM_TERMINALENTITY");
                                bundle1.putBoolean("VISIT", false);
                                bundle1.putParcelable("KEY_TERMINAL", entity);
                                startActivity(BigStoreDetils.class, bundle1);
                            }
                        }
                    }, Gravity.CENTER);
                    break;
                case R.id.tv_dh:
                    // Navigation needs both coordinates to be non-empty. MapUtil hands back an
                    // intent through the callback, and the callback starts it.
                    if (TextUtils.isEmpty(entity.getZzlongitude()) ||
                            TextUtils.isEmpty(entity.getZzlatitude())) {
                        SnowToast.showShort(R.string.error_address, false);
                    } else {
                        MapUtil.upMapApp(getContext(), entity.getZzlongitude(), entity.getZzlatitude(),
                                entity.getStrsuppl1(), new MapUtil.MapCallBack() {
                                    @Override
                                    public void enter(Intent intent) {
                                        startActivity(intent);
                                    }
                                });
                    }
                    break;
            }
        });

        // Pull-to-refresh reruns the full query on the UI thread and then stops the spinner;
        // setData inside initData already stops it when it is refreshing.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            initData();


            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.setRefreshing(false);
            }


        });

        // The keyboard search action and the search icon both read the trimmed text, show the
        // delete icon only for non-empty text, and reload the list.
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = editText.getText().toString().trim();
                    if (!TextUtils.isEmpty(search)) {
                        imvDelete.setVisibility(View.VISIBLE);
                    } else {
                        imvDelete.setVisibility(View.GONE);
                    }
                    initData();
                }
                // Returning true marks every editor action as handled, including actions other
                // than search.
                return true;
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search = editText.getText().toString().trim();
                if (!TextUtils.isEmpty(search)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
                initData();
            }
        });

        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored text is reset as well as the field, so the reload runs with an empty
                // search string.
                search = "";
                imvDelete.setVisibility(View.GONE);
                editText.setText("");
                initData();
            }
        });


        llDefaultSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three labels are listed in the order of sortType values 0, 1 and 2, because
                // the clicked position is stored directly as sortType.
                ArrayList<String> lists = new ArrayList<>();
                lists.add("默认排序");
                lists.add("按上次拜访时间-倒序");
                lists.add("按上次拜访时间-升序");
                dialogChooseRight(tvDefaultSort, lists);
            }
        });


        //类型
        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type filter needs ZZSTORE_TYPE1 base data; without it, a toast asks the user
                // to download it and no popup opens.
                List<BaseDataEntity.BaseDataContentEntity> entityLine = BaseDataBeanHelper.getInstance().queryType("ZZSTORE_TYPE1");
                if (Lists.isNotEmpty(entityLine)) {
                    if (TimeUtil.isFastClick()) {
                        // The popup receives the current filter state and returns the new state in
                        // chooseMap, which copies it into the fields before reloading.
                        TerminalPopHolder terminalPopHolder = new TerminalPopHolder(getBaseActivity(), new TerminalPopHolder
                                .OnClickListenerYJ() {
                            @Override
                            public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean>
                                    rMap, int yjType, int bfType, int zxjhType, ArrayList<ChooseAddproductStringBean> bfqks) {
                                leftMap = lMap;
                                rightMap = rMap;
                                mSwipeRefreshLayout.setRefreshing(true);
                                yjtype = yjType;
                                bftype = bfType;
                                zxjhtype = zxjhType;
                                bfqkLists = bfqks;
                                // bfqkNum follows the first chosen option: each unchosen option
                                // before it sets 0, and the chosen one sets 1 to 4 from its title
                                // and ends the loop. For example, [unchosen, chosen 超3月未拜访终端]
                                // gives 0 and then 2. With no option chosen it ends at 0. A chosen
                                // title outside the four cases keeps whatever value was set just
                                // before it.
                                for (ChooseAddproductStringBean chooseAddproductStringBean : bfqkLists) {
                                    if (chooseAddproductStringBean.isChoose()) {
                                        switch (chooseAddproductStringBean.getNameTitle()) {
                                            case "超1月未拜访制高点":
                                                //        type: 1为超1月未拜访；
                                                //        2为超3月未拜访；
                                                //        3为终端从未拜访；
                                                //        4为即将逾期；
                                                bfqkNum = 1;
                                                break;
                                            case "超3月未拜访终端":
                                                bfqkNum = 2;
                                                break;
                                            case "从未拜访终端":
                                                bfqkNum = 3;
                                                break;
                                            case "即将逾期":
                                                bfqkNum = 4;
                                                break;
                                        }
                                        break;
                                    } else {
                                        bfqkNum = 0;
                                    }
                                }

                                initData();
                                // Reached after the reload on the UI thread has finished; setData
                                // has already stopped the refresh spinner that was turned on
                                // above.
                                dismissLoadingDialog();
                            }
                        }, leftMap, rightMap, yjtype, bftype, zxjhtype, bfqkLists);
                        terminalPopHolder.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                        terminalPopHolder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                        terminalPopHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);
                    }
                } else {
                    SnowToast.showShort("业务线数据为空，请下载相关数据！", false);
                }
            }
        });

        //标签
        llBq.setOnClickListener(v -> {
            // The label popup receives the current labels and depth and returns new ones.
            // labelSize then drives both the filter in initData and the chip matching in the row
            // binder.
            TerminalLabelPopHolder terminalLabelPopHolder = new TerminalLabelPopHolder(
                    getBaseActivity(), new TerminalLabelPopHolder.setOnChooseLister() {
                @Override
                public void chooseLabels(List<TerminalLabelDownEntity> Labels,
                                         int size) {
                    chooseLabels = Labels;
                    labelSize = size;
                    //标签
                    initData();
                }
            }, chooseLabels, labelSize);
            terminalLabelPopHolder.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            terminalLabelPopHolder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            terminalLabelPopHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);
        });

    }

    /**
     * Shows a one-item menu (是否新增, id 01). Choosing an item whose id is in that list opens the
     * high-point management screen for the terminal, with the same bundle keys as the direct path
     * in the management menu.
     */
    private void onShowDialog(TerminalEntity entity) {
        //是否新增
        List<AllDownEntity> lists2 = new ArrayList<>();
        AllDownEntity allDownEntity2 = new AllDownEntity();
        allDownEntity2.setDescription("是否新增");
        allDownEntity2.setId("01");
        lists2.add(allDownEntity2);
        BottomDropDownDialogHolder.createDialogMini(getBaseActivity(), lists2, (adapter1, view1, position1, id) -> {

            boolean isOnClick = false;

            // The clicked id is checked against the list's own ids, so only an id present in
            // lists2 opens the screen.
            for (AllDownEntity entity1 : lists2) {
                if (TextUtils.equals(entity1.getId(), id)) {
                    isOnClick = true;
                    break;
                }

            }

            if (isOnClick) {
                //制高点管理
                Bundle bundle1 = new Bundle();
                bundle1.putString("TYPE", "VISITITEM_TERMINALENTITY");
                bundle1.putBoolean("VISIT", false);
                bundle1.putParcelable("KEY_TERMINAL", entity);
                startActivity(TerminalHighAllFragment.class, bundle1);
            }
        }, Gravity.CENTER);

    }

    /**
     * Requests the terminal's check-visit record by app user and partner code. On success it opens
     * the terminal screen in display mode with the terminal and the first returned record. An
     * empty result shows an error toast, and a null response or body does nothing.
     */
    private void OpenDetils(TerminalEntity entity) {
        Map<String, String> params = new HashMap<>();
        params.put("appuser", Global.getAppuser());
        params.put("im_zdbh", entity.getPartner());
        mModel.getIF8171LstNew(params, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response != null && response.body() != null) {
                    List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                    if (supervisionTerminalEntities != null && supervisionTerminalEntities.size() > 0) {
                        SupervisionTerminalEntity supervisionTerminalEntity = supervisionTerminalEntities.get(0);
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "TYPE_DISPLAY");
                        bundle.putParcelable("KEY_TERMINAL", entity);
                        bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                        startActivity(AllTerminalTypeNewFragment.class, bundle);
                    } else {
                        SnowToast.showError("终端信息获取失败");
                    }
                }
            }
        });
    }


    /**
     * Reload on the UI thread, used by every listener and event handler; it applies the result to
     * the adapter and the count line.
     */
    final void initData() {
        initData(false);
    }

    /**
     * With isFirstEntry true, the list is only returned and the adapter is not touched; this is
     * the path used from the worker in onViewCreated, whose callback sets the adapter. Otherwise
     * the adapter and the count line are updated here. flagMap is rebuilt here only in the second
     * case; in the first, the worker's callback rebuilds it on the UI thread.
     */
    private List<TerminalEntity> initData(boolean isFirstEntry) {
        // The query receives page size, sort index, search text, both filter maps, the warning
        // type as the text of yjtype minus 1 (yjtype 1 sends "0"), the visit and plan types, and
        // the visit-status options.
        List<TerminalEntity> lists = new ArrayList<>();
        List<TerminalEntity> Datas = TerminalHelper.getInstance().queryPageOrdeType(pageNum, sortType, search, leftMap,
                rightMap, "" + (yjtype - 1), bftype, zxjhtype, bfqkLists);

        // With labels chosen, a terminal is kept when any of its labels matches any chosen label
        // at the level given by labelSize. Only that one level's code is compared here, while the
        // row binder compares every level up to it. Terminals without labels are dropped, continue
        // l1 adds each terminal at most once, and a labelSize outside 1 to 4 keeps none.
        if (Lists.isNotEmpty(chooseLabels)) {
            l1:
            for (TerminalEntity terminalEntity : Datas) {
                List<com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity> etZdType = terminalEntity.getEtZdType();
                if (Lists.isNotEmpty(etZdType)) {
                    for (com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity terminalLabelEntity : etZdType
                            ) {
                        for (TerminalLabelDownEntity terminalLabelDownEntity : chooseLabels) {

                            if (labelSize == 1) {
                                if (TextUtils.equals(terminalLabelEntity.getZzfld000175(), terminalLabelDownEntity.getZtype1_num())) {
                                    lists.add(terminalEntity);
                                    continue l1;
                                }
                            } else if (labelSize == 2) {
                                if (TextUtils.equals(terminalLabelEntity.getZzfld000177(), terminalLabelDownEntity.getZtype2_num())) {
                                    lists.add(terminalEntity);
                                    continue l1;
                                }
                            } else if (labelSize == 3) {
                                if (TextUtils.equals(terminalLabelEntity.getZzfld000179(), terminalLabelDownEntity.getZtype3_num())) {
                                    lists.add(terminalEntity);
                                    continue l1;
                                }
                            } else if (labelSize == 4) {
                                if (TextUtils.equals(terminalLabelEntity.getZzfld00017b(), terminalLabelDownEntity.getZtype4_num())) {
                                    lists.add(terminalEntity);
                                    continue l1;
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Without chosen labels, every queried row is kept.
            if (Lists.isNotEmpty(Datas)) {
                lists.addAll(Datas);
            }
        }


        // Duplicates are removed while keeping first-seen order, before the early return, so both
        // load paths get deduplicated rows.
        lists = removeDupliById(lists);

        if (isFirstEntry) {
            return lists;
        }

        // flagMap is rebuilt before setNewData so that each bound row finds a collapsed entry, and
        // entries from the old list disappear.
        flagMap = Maps.newHashMap();
        for (TerminalEntity entity : lists) {
            flagMap.put(entity.getPartner(), false);
        }

        mAdapter.setNewData(lists);
        setData();
        return lists;
    }

    /**
     * Each listed event type triggers the same full reload with the current filters; any other
     * type is ignored.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) {
            return;
        }
        if (event.type == SimpleEventType.REFRESH_LABEL) {
            initData();
        } else if (event.type == SimpleEventType.ON_TERMINAL_ADD_CHANGE_DOWN_FINISH) {
            initData();
        } else if (event.type == SimpleEventType.ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS) {
            initData();
            //高点变更、移除后刷新
        } else if (event.type == SimpleEventType.HIGH_CHANGE_REFRESH) {
            initData();
        } else if (event.type == SimpleEventType.BIG_STORE_APPLY_SUBMIT) {
            initData();
        }

    }

    /**
     * Updates the count line from the adapter's current data and stops the refresh spinner if it
     * is running. A terminal counts as not visited when its last visit date is empty or
     * 0000-00-00. For example, three terminals with no date, 0000-00-00 and a real date give 3个终端
     * and 2个未拜访.
     */
    private void setData() {
        List<TerminalEntity> list = mAdapter.getData();
        int ntotal = 0;
        if (Lists.isNotEmpty(list)) {
            for (TerminalEntity entity: list
            ) {
                if (!TextUtils.isEmpty(entity.getLastvisitdate())) {
                    if (TextUtils.equals(entity.getLastvisitdate(), "0000-00-00")) {
                        ntotal++;
                    }
                } else {
                    ntotal++;
                }
            }
            myTerminalNum.setText(list.size() + "个终端" + "\t " + ntotal + "个未拜访");
        } else {
            myTerminalNum.setText("0个终端" + "\t 0个未拜访");
        }
        if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * 筛选
     */
    void dialogChooseRight(TextView tvAllState, ArrayList<String> listType) {
        WindowManager manager = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);

        // The popup receives the current sortType. The clicked position becomes the new sortType,
        // and the spinner shown here stays until setData stops it after the reload.
        PopwindowHolder popwindowHolder = new PopwindowHolder(getActivity(), sortType, listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSwipeRefreshLayout.setRefreshing(true);
                tvAllState.setText("" + listType.get(position));
                sortType = position;
                initData();
            }
        });

        // Anchored below the default-sort button of the sort bar.
        popwindowHolder.showAsDropDown(llDefaultSort);
    }

    /**
     * Adds the create button to the toolbar menu, which only happens when the toolbar exists. A
     * tap needs ZZSTORE_TYPE1 base data. The popup returns a line and a cooperation state, whose
     * I_if codes go into the bundle for the terminal screen in add mode.
     */
    private void initToolbar() {

        if (mToolbar != null) {
            mToolbar.getMenu().add(0, 0, 0, R.string.text_new_create)
                    .setIcon(R.mipmap.ic_nav_add_white)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

            mToolbar.setOnMenuItemClickListener(item -> {
                List<BaseDataEntity.BaseDataContentEntity> entityLine = BaseDataBeanHelper.getInstance().queryType("ZZSTORE_TYPE1");
                if (Lists.isNotEmpty(entityLine)) {
                    UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                    utilsPopWindow.showDialogAddTerminalWindow(getActivity(), "", entityLine);
                    utilsPopWindow.setOnChooseLineInterFace(new UtilsPopWindow.OnChooseLineInterFace() {
                        @Override
                        public void onConfirmClick(BaseDataEntity.BaseDataContentEntity line, BaseDataEntity.BaseDataContentEntity baseDataContentEntity) {
                            Bundle bundle = new Bundle();
                            bundle.putString("KEY_COOP_STATE", baseDataContentEntity.getI_if());
                            bundle.putString("TYPE", "TYPE_ADD");
                            bundle.putString("KEY_TERMINAL_TYPE", line.getI_if());
                            startActivity(AllTerminalTypeNewFragment.class, bundle);
                        }
                    });
                } else {
                    SnowToast.showShort("业务线数据为空，请下载相关数据！", false);
                }
                // Returns true for every menu item, so a tap on any item counts as handled.
                return true;
            });
        }
    }

    /**
     * Returns a new list without duplicates, as judged by TerminalEntity's equals and hashCode,
     * keeping each element's first position through the LinkedHashSet. A null or empty input gives
     * an empty list.
     */
    public static ArrayList<TerminalEntity> removeDupliById(List<TerminalEntity> persons) {
        LinkedHashSet<TerminalEntity> list = new LinkedHashSet<>();
        if (Lists.isNotEmpty(persons)) {
            for (TerminalEntity entity : persons) {
                list.add(entity);
            }
        }
        ArrayList<TerminalEntity> lists = new ArrayList<>();
        lists.addAll(list);
        return lists;
    }

}

/*
 * Shows the locally stored supervision terminals as a list with a search header, filters, and one
 * expandable action row at a time, and starts supervision of either a listed terminal or a new
 * unregistered one. onViewCreated runs initView to build the adapter and listeners, then initData
 * loads every entity into allEntitys and marks each row collapsed in flagMap. Each filter change
 * (keyword, plan status, type maps) goes through setChooseAdapter, then chooseType, then addList,
 * always starting from allEntitys. The add menu builds the supervisionTerminalEntity placeholder;
 * onMessageEvent completes it when a template arrives, and goducha fetches template items from the
 * server when none are stored locally before opening the supervision screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.BottomSheetSingleTextDiaglogHolder;
import com.zalderio.snowbeer.app.common.holder.ChooseTypeViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalPopHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.NearSupervisonEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.TempleteEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.supervision.supervisionplan.TempletelListFragment2;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 终端选择列表界面
 */
public class SupervisionTerminalFragmentNew
        extends BaseRefreshListFragment {

    /**
     * Floating sort bar. Its ll_default_sort row opens the plan-status popup, and dialogChooseLeft
     * measures its ll_all_type row to size the type popup.
     */
    private View mSortViewHolder;

    private LinearLayout llDefaultSort, llAllType;
    private View mSearchViewHolder;
    private EditText editText;
    private AppCompatImageView imageView;
    private ImageView imvDelete;
    private TextView myTerminalNum;//我的终端数量  tv_my_terminal_num

    /**
     * Full, unfiltered list loaded once in initData. Every filter pass starts from this list, so
     * filters are never stacked on an already filtered result.
     */
    List<SupervisionTerminalEntity> allEntitys;
    /**
     * Placeholder entity built from the add menu. onMessageEvent and goducha read this field, so a
     * menu choice has to come before a template event.
     */
    SupervisionTerminalEntity supervisionTerminalEntity;
    /**
     * Expansion state keyed by entity id as a string, true only for the open row. Every bound row
     * needs an entry, because the binder unboxes the stored value directly.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    /**
     * Left popup selection. chooseType compares its keys with getCooperation() and includes an
     * entity only when the key maps to true. The popup callbacks replace this map as a whole.
     */
    private Map<String, Boolean> leftMap = Maps.newHashMap();
    /**
     * Right popup selection. chooseType compares its keys with getYwx(). Both maps must be
     * non-empty for the type filter to apply at all.
     */
    private Map<String, Boolean> rightMap = Maps.newHashMap();
    /**
     * Set to the position picked in dialogChooseRight, so the order of the three option strings
     * built for that popup defines these codes.
     */
    int sortType = 0;//筛选方式 0 全部 1 计划内 2 计划外

    /**
     * Group mode passed to chooseType. Values 0 and 1 add no extra check, 2 requires Zzprotocol
     * "01", and 3 requires "02".
     */
    private int type = 0;

    /**
     * Filtered list handed to the adapter. Each filter pass clears it and refills it.
     */
    List<SupervisionTerminalEntity> TypeChooseEntitys = new ArrayList<>();


    /**
     * initView has to run before initData, because initData uses mAdapter and myTerminalNum, which
     * initView creates.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    /**
     * Pull-to-refresh is switched off because the list comes only from the local table. Every row
     * starts collapsed, then the count label is updated.
     */
    private void initData() {
        mSwipeRefreshLayout.setEnabled(false);
        allEntitys = SupervisionTerminalHelper.getInstance().loadAll();
        for (SupervisionTerminalEntity supervisionTerminalEntity : allEntitys) {
            flagMap.put(supervisionTerminalEntity.getId()+"", false);
        }
        mAdapter.setNewData(allEntitys);
        setNum();
    }

    /**
     * 设置数量
     */
    private void setNum() {
        // Counts the adapter's data list, so after filtering it shows the filtered size rather
        // than the size of allEntitys.
        myTerminalNum.setText(getString(R.string.text_terminal_number, mAdapter.getData().size()));
    }

    private void initView() {
        setTitle(R.string.text_terminal_inspection);

        // Adds the single "add inspection" action with id 0. The click listener below does not
        // check the item id because this is the only item.
        mToolbar.getMenu()
                .add(Menu.NONE, 0, 1, R.string.text_inspection_add)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mToolbar.setOnMenuItemClickListener(item -> {
            // The order of the chosen terminal-type array must match the switch below: 0 is KA, 1
            // is restaurant, 2 is tradition, 3 is evening show. Any other position leaves ywx
            // unset.
            List<String> terminal = Arrays.asList(getResources().getStringArray(R.array.array_terminal_type));
            BottomSheetSingleTextDiaglogHolder.createDialog(getContext(), R.string.MyTerminalFragment_tv_new_terminal_type, terminal
                    , (adapter, view, position) -> {
                        // A fresh placeholder is built for each choice, numbered BaseConfig.tmp.
                        // onMessageEvent checks for this number to ask for the unregistered
                        // terminal's name.
                        supervisionTerminalEntity =  new SupervisionTerminalEntity();
                        supervisionTerminalEntity.setZzddzdbh(BaseConfig.tmp);
                        supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                        supervisionTerminalEntity.setPartner_name(getString(R.string.wzczd));
                        // Every placeholder shares the tmp number, so delete_tmp is called for it
                        // before a new one starts.
                        CompletedTerminalCheckHelper.getInstance().delete_tmp(BaseConfig.tmp);
                        switch (position) {
                            case 0:
                                supervisionTerminalEntity.setYwx(BaseConfig.KA_NUM);
                                break;
                            case 1:
                                supervisionTerminalEntity.setYwx(BaseConfig.RESTAURANT_NUM);
                                break;
                            case 2:
                                supervisionTerminalEntity.setYwx(BaseConfig.TRADITION_NUM);
                                break;
                            case 3:
                                supervisionTerminalEntity.setYwx(BaseConfig.EVENING_SHOW_NUM);
                                break;
                        }
                        // onMessageEvent's ON_TYPE_TEMPLETE_LIST2 branch carries on with the
                        // entity set here once a template is picked.
                        startActivity(TempletelListFragment2.class,supervisionTerminalEntity);
                    });
            // Returning true marks the menu click as handled.
            return true;
        });

//悬浮筛选栏
        mSortViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.layout_type_sort3, mLinearLayout, false);
        mSortViewHolder.findViewById(R.id.tvAllType);
        llDefaultSort = (LinearLayout) mSortViewHolder.findViewById(R.id.ll_default_sort);
        TextView tvDefaultSort = (TextView) mSortViewHolder.findViewById(R.id.tvDefaultSort);

        // Inflated without a parent because it becomes the adapter header further down, so it
        // scrolls with the rows.
        mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new2, null, false);
        editText = (EditText) mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = (AppCompatImageView) mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = (ImageView) mSearchViewHolder.findViewById(R.id.imvDelete);

        // The count label and the type filter row live in this search header, not in the sort bar.
        myTerminalNum = (TextView) mSearchViewHolder.findViewById(R.id.tv_my_terminal_num);
        llAllType = (LinearLayout) mSearchViewHolder.findViewById(R.id.ll_type);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity().getApplicationContext()));

        mAdapter = new CommonAdapter<SupervisionTerminalEntity>(R.layout.item_distributor_select_new, (helper, item) ->
        {

            // Holders are not recycled, so the per-row visibility, icons and listeners set below
            // never leak into another row. An unmatched ywx or cooperation code therefore keeps
            // the layout's default.
            helper.setIsRecyclable(false);
            // The number comes from the adapter position, which includes the search header. The
            // first data row therefore shows 1, not 0.
            helper.setText(R.id.tv_num, helper.getAdapterPosition() + "");
            helper.setText(R.id.tv_title, item.getZzddzdmc());
            helper.setText(R.id.tv_number, item.getZzddzdbh());
            helper.setText(R.id.tv_man, "业务负责人  " + item.getZzper1_name());
            helper.getView(R.id.tv_man).setVisibility(View.INVISIBLE);
            helper.setText(R.id.tv_plan_adress, item.getZzdddz());

            LinearLayout ll_isplan = helper.getView(R.id.ll_isplan);
            TextView tv_isCancel = helper.getView(R.id.tv_isCancel);


            // Zddstatus "X" shows the plan block labelled as already supervised, with plan code
            // and plan text. Missing parts print as empty text. Any other status hides the whole
            // block.
            if (TextUtils.equals(item.getZddstatus(),"X")){
                ll_isplan.setVisibility(View.VISIBLE);
                tv_isCancel.setText("已督查");
                tv_isCancel.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_plan_name,"督查计划:  "+(TextUtils.isEmpty(item.getZzfld0000ts())?"" : item.getZzfld0000ts())+" "+(TextUtils.isEmpty(item.getZzfld0000ts_text())?"":item.getZzfld0000ts_text()));
            }else {
                ll_isplan.setVisibility(View.GONE);
            }


            String sale = item.getCooperation();

            // A null ywx becomes "" because switching on a null String throws
            // NullPointerException. Codes ZSNM01 to ZSNM04 choose the icon.
            String type = item.getYwx();
            if(TextUtils.isEmpty(type)){
                type = "";
            }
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
            }

            // Same null guard for cooperation. Codes "01" to "05" each set a label and a
            // background; any other code leaves the view unchanged.
            if(TextUtils.isEmpty(sale)){
                sale = "";
            }
            switch (sale) {
                case "01":
                    helper.setText(R.id.tv_type_choose,"专销");
                    helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type2_bg);
                    break;
                case "02":
                    helper.setText(R.id.tv_type_choose,"强势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type3_bg);
                    break;
                case "03":
                    helper.setText(R.id.tv_type_choose,"弱势混销");
                    helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type4_bg);
                    break;
                case "04":
                    helper.setText(R.id.tv_type_choose,"空白");
                    helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type5_bg);
                    break;
                case "05":
                    helper.setText(R.id.tv_type_choose,"绝对强势");
                    helper.setBackgroundRes(R.id.tv_type_choose,R.drawable.state_type1_bg);
                    break;
            }
            // The row is expanded only when flagMap holds true for its id.
            if (flagMap.get(item.getId()+"")) {
                helper.setVisible(R.id.ll_expand_btns, true);
                helper.setImageDrawable(R.id.iv_arrow,getResources().getDrawable(R.mipmap.ic_arrowline_up_s));
            } else {
                helper.setVisible(R.id.ll_expand_btns, false);
                helper.setImageDrawable(R.id.iv_arrow,getResources().getDrawable(R.mipmap.ic_arrowline_down_n));
            }
            helper.itemView.setOnClickListener(v ->
                    {
                        // Works as an accordion: the tapped row toggles and every other entry is
                        // set false. With row A open, tapping B opens B and closes A, and tapping
                        // B again closes everything. The full rebind redraws the arrows.
                        flagMap.put(item.getId()+"", !flagMap.get(item.getId()+""));
                        for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                            if (!TextUtils.equals(item.getId()+"", entry.getKey())) {
                                flagMap.put(entry.getKey(), false);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
            );

            // The shared row layout is relabelled here as "start supervision" and "supervision
            // history".
            helper.setText(R.id.btn_start_visit, "开始督查");
            helper.setText(R.id.btn_visit_history, "督查历史");
            // These buttons report to the item child click listener set on the adapter below.
            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_start_visit)
                    .addOnClickListener(R.id.btn_bq)
                    .addOnClickListener(R.id.btn_start_navigation);

        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setHeaderView(mSearchViewHolder);
        mAdapter.setOnItemChildClickListener((adapter, view, position) ->
        {
            // A child click is handled only when TimeUtil.isFastClick() returns true; otherwise it
            // does nothing.
            if (TimeUtil.isFastClick()) {
                SupervisionTerminalEntity entity = (SupervisionTerminalEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_bq:
                        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                        getTerminalModel.goLable(entity.getZzddzdbh());
                        break;
                    case R.id.btn_start_navigation:
                                // Navigation needs both longitude and latitude. If either is
                                // empty, an address error is shown and nothing opens.
                                if (TextUtils.isEmpty(entity.getZzlongitude()) || TextUtils.isEmpty(entity.getZzlatitude())) {
                                    SnowToast.showShort(R.string.error_address, false);
                                    return;
                                }
                                // 跳转第三方地图导航
                                MapUtil.upMapApp(this.getContext(), entity.getZzlongitude(), entity.getZzlatitude(), entity.getZzdddz(), new MapUtil.MapCallBack() {
                                    @Override
                                    public void enter(Intent intent) {
                                        SupervisionTerminalFragmentNew.this.startActivity(intent);
                                    }
                                });
                        break;
                    case R.id.btn_start_visit:
                        // The type is set before the lookup because IsVisitemHelper takes the
                        // whole entity. If no stored items are found, this path only shows an
                        // error; unlike the add flow, it does not fetch from the server.
                        entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                        if (IsVisitemHelper.getVisitSHowHidden(entity).size() <= 0){
                            SnowToast.showError(getString(R.string.visit_no_item3));
                            return;
                        }
                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", entity)
                                .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                        break;
                    case R.id.btn_terminal_details:
                        //检查终端缓存是否存在，不存在则联网查询
                        TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(entity.getZzddzdbh());
                        // On a cache hit it builds the same bundle as detail mode in getTerminal:
                        // the row status is copied into Strsuppl1, and both the terminal and the
                        // supervision entity are passed.
                        if(terminalEntity != null){
                          Bundle bundle = new Bundle();
                          bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");
                          terminalEntity.setStrsuppl1(entity.getStatus());
                          bundle.putParcelable("KEY_TERMINAL", terminalEntity);
                          entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                          bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", entity);
                          startActivity(AllTerminalTypeNewFragment.class, bundle);
                        }else {
                            // On a cache miss it queries the server; mode 1 opens the detail
                            // screen when the query succeeds.
                            getTerminal(entity,1);
                        }
                        break;
                    case R.id.btn_visit_history:
                        // Marked as supervision before the history screen receives it.
                        entity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                        IntentBuilder.Builder()
                                .putExtra("KEY_TERMINAL", entity)
                                .startParentActivity(getBaseActivity(), SupervisionTerminalHistoryFragment.class);

                        break;

                }
            }
        });


        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs the filter. Returning true for every
                // action also consumes all other actions.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        //搜索
                        setChooseAdapter();
                        break;
                }

                return true;
            }
        });

        /**
         * 文字改变
         */
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only toggles the clear icon. Filtering waits for the search action, the
                // search button or the clear icon.
                if (!TextUtils.isEmpty(s)) {
                    imvDelete.setVisibility(View.VISIBLE);
                } else {
                    imvDelete.setVisibility(View.GONE);
                }
            }
        });


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //搜索
                setChooseAdapter();
            }
        });

        // Clearing the keyword re-runs the filter, so the list keeps the current plan and type
        // filters but drops the keyword.
        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
                setChooseAdapter();
            }
        });

        llDefaultSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 0 means all, 1 means in-plan, 2 means out-of-plan. The popup writes the
                // picked index straight into sortType.
                ArrayList<String> lists = new ArrayList<>();
                lists.add("计划内/计划外");
                lists.add("计划内终端");
                lists.add("计划外终端");
                dialogChooseRight(tvDefaultSort, lists);
            }
        });

        llAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TimeUtil.isFastClick()) {


                    // Full-screen type popup anchored to the toolbar. The popup receives the
                    // current maps and its callback replaces both before filtering again.
                    TerminalPopHolder terminalPopHolder = new TerminalPopHolder(getBaseActivity(), new TerminalPopHolder.OnClickListener() {
                        @Override
                        public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
                            leftMap = lMap;
                            rightMap = rMap;
                            setChooseAdapter();
                        }
                    }, leftMap, rightMap);

                    terminalPopHolder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                    terminalPopHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    terminalPopHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);

                }
            }
        });


    }

    /**
     * EventBus subscriber that handles only ON_TYPE_TEMPLETE_LIST2, which carries the template
     * chosen for the placeholder.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            int tag = event.type;
            switch (tag) {
                case SimpleEventType.ON_TYPE_TEMPLETE_LIST2: {
                    TempleteEntity mTempleteEntity = (TempleteEntity) event.objectEvent;
                    // A null template payload is ignored, leaving the placeholder untouched.
                    if(mTempleteEntity!=null){
                        // The placeholder path first asks for a name. On submit it copies the
                        // template id, office and group, and sets the partner name to the wzczd
                        // text, a colon and the input: "A" becomes "<wzczd text>:A".
                        if(TextUtils.equals(supervisionTerminalEntity.getZzddzdbh(),BaseConfig.tmp)){
                                DialogPlus mInputDialog = DialogUtils.showInputDialog2(getContext(), "请输入未注册终端名称", "请输入终端名称", new DialogListener() {
                                    @Override
                                    public void onSubmit(DialogPlus dialog, String result) {
                                        supervisionTerminalEntity.setZzact_id(mTempleteEntity.getModlid());
                                        supervisionTerminalEntity.setSales_office(mTempleteEntity.getSalesOffice());
                                        supervisionTerminalEntity.setSales_group(mTempleteEntity.getGroupCode());
                                        supervisionTerminalEntity.setPartner_name(getString(R.string.wzczd)+":"+result);

                                        // If no items for this template are stored locally,
                                        // goducha fetches them. Otherwise it opens the supervision
                                        // screen and then clears Zzact_id, which the next template
                                        // choice sets again.
                                        if (IsVisitemHelper.getVisitSHowHidden(supervisionTerminalEntity).size() <= 0){
                                            goducha(mTempleteEntity.getModlid());
                                        }else{
                                            supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                            IntentBuilder.Builder().putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                                                    .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                                            supervisionTerminalEntity.setZzact_id("");
                                        }
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onCancel(DialogPlus dialog) {
                                        // Cancel only closes the dialog, so the placeholder keeps
                                        // its earlier fields.
                                        dialog.dismiss();
                                    }
                                }, new OnDismissListener() {
                                    @Override
                                    public void onDismiss(@NonNull DialogPlus dialog) {

                                    }
                                });
                                mInputDialog.show();
                        }else{
                            // A listed terminal skips the name prompt. Only the template id and
                            // sales office are copied; the sales group is not set on this path.
                            supervisionTerminalEntity.setZzact_id(mTempleteEntity.getModlid());
                            supervisionTerminalEntity.setSales_office(mTempleteEntity.getSalesOffice());
                            if (IsVisitemHelper.getVisitSHowHidden(supervisionTerminalEntity).size() <= 0){
                                goducha(mTempleteEntity.getModlid());
                            }else{
                                supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                IntentBuilder.Builder().putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                                        .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                                supervisionTerminalEntity.setZzact_id("");
                            }
                        }
                    }

                }
                break;
            }
        }
    }

    /**
     * Posts getSupervisorTemplate with the app user and template id. The reply is used only when
     * it is OK and has data; any other reply does nothing.
     */
    private void goducha(String act_id) {
        Map<String, String> changeHashMap = new HashMap<>();
        changeHashMap.put("appuser", Global.getAppuser());
        changeHashMap.put("id",act_id);
        ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl()).tag(getBaseActivity())).upJson(new CRMRequestHttpData()
                .setData("terminalInspectorService.getSupervisorTemplate")
                .setPara(new ResponseJson<>().setData(changeHashMap))
                .toJson())).tag(this)
                .execute(new JsonCallback<ResponseJson<NearSupervisonEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<NearSupervisonEntity>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {
                            NearSupervisonEntity nearSupervisonEntity = response.body().data;
                            if (nearSupervisonEntity!=null){
                                // Step and detail lists are tagged "terminal" before saving,
                                // matching the kind passed to saveEntity2.
                                List<VisitIndexListEntity> indexListEntities = nearSupervisonEntity.et_vistep;
                                if (Lists.isNotEmpty(indexListEntities)){
                                    for (VisitIndexListEntity entity : indexListEntities){
                                        entity.setSupervisionType("terminal");
                                    }
                                }

                                List<VisitShowHiddenEntity> showHiddenEntities = nearSupervisonEntity.et_vistdetail;
                                if (Lists.isNotEmpty(showHiddenEntities)){
                                    for (VisitShowHiddenEntity entity : showHiddenEntities){
                                        entity.setSupervisionType("terminal");
                                    }
                                }

                                // Both saves run on a new thread keyed by act_id. The check in the
                                // subscriber runs after both saves, so it sees the fresh rows.
                                RxUtil.newThreadSubscribe(Observable.create(e -> {
                                    VisitIndexListHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistep,"terminal",act_id);
                                    VisitShowHiddenHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistdetail,"terminal",act_id);
                                    e.onNext("");
                                }),arg -> {
                                    // The check reads the shared placeholder field at callback
                                    // time, not the act_id argument. If still no items are found,
                                    // it shows a "no matching template" error.
                                    if (IsVisitemHelper.getVisitSHowHidden(supervisionTerminalEntity).size() <= 0){
                                        SnowToast.showError("未获取到相应的模板");
                                    }else{
                                        supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                        IntentBuilder.Builder().putExtra("KEY_TERMINAL", supervisionTerminalEntity)
                                                .startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                                        supervisionTerminalEntity.setZzact_id("");
                                    }
                                });
                            }
                        }
                    }
                }.setType(new TypeToken<ResponseJson<NearSupervisonEntity>>() {
                }.getType()));
    }

    /**
     * Filters from allEntitys with the current keyword, plan status, group and type maps, shows
     * the result, and updates the count.
     */
    private void setChooseAdapter() {
        List<SupervisionTerminalEntity> lists = chooseType(allEntitys, leftMap, rightMap, type, editText,sortType);


        if (TypeChooseEntitys.size() > 0) {
            TypeChooseEntitys.clear();
        }

        TypeChooseEntitys.addAll(lists);
        // flagMap is rebuilt to hold only the visible ids, all false, so every filter pass
        // collapses any open row.
        flagMap = Maps.newHashMap();
        for (SupervisionTerminalEntity entity : TypeChooseEntitys) {
            flagMap.put(entity.getId()+"", false);
        }

        mAdapter.setNewData(TypeChooseEntitys);
        setNum();
    }


    /**
     * 全部系列
     */
    void dialogChooseLeft() {
        // Popup height is screen height minus half the navigation bar minus the type row minus the
        // toolbar. For example, 1920 − 120/2 − 100 − 150 = 1610.
        int height = mSortViewHolder.findViewById(R.id.ll_all_type).getHeight();
        //屏幕高度
        int screenHeight = ScreenUtils.getScreenHeight();
        //底部虚拟键盘的高度
        int navBarHeight = BarUtils.getNavBarHeight();
        //toolBar
        int mToolbarHeight = mToolbar.getHeight();

        int popheight = screenHeight - navBarHeight / 2 - height - mToolbarHeight;


        ChooseTypeViewHolder chooseTypeViewHolder = new ChooseTypeViewHolder(getActivity(), new ChooseTypeViewHolder.OnClickListener() {
            @Override
            public void chooseMap(Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
                // Same callback as the toolbar-anchored popup: it replaces both maps, then filters
                // again.
                leftMap = lMap;
                rightMap = rMap;
                setChooseAdapter();
            }
        }, leftMap, rightMap);

        chooseTypeViewHolder.setHeight(popheight);
        chooseTypeViewHolder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Shown as a dropdown under llAllType at the measured height.
        chooseTypeViewHolder.showAsDropDown(llAllType);

    }


    /**
     * @param mTerminalEntities
     * @param lMap
     * @param rMap
     * @param type              分组
     * @return
     */
    public static List<SupervisionTerminalEntity> chooseType(List<SupervisionTerminalEntity> mTerminalEntities, Map<String, Boolean> lMap, Map<String, Boolean> rMap, int type, EditText editText ,int sortType) {

        // The LinkedHashSet keeps input order and adds each entity at most once.
        LinkedHashSet<SupervisionTerminalEntity> lists = new LinkedHashSet<>();
        List<SupervisionTerminalEntity> list = new ArrayList<>();

        // The keyword is read and trimmed here, which is why this static helper takes the
        // EditText.
        String edittext = editText.getText().toString().trim();

        for (SupervisionTerminalEntity entity : mTerminalEntities) {


//        全部类型
            if (rMap.size() > 0 && lMap.size() > 0) {

                for (String keyr : rMap.keySet()) {
                    if (rMap.get(keyr)) {
                        String sale = entity.getYwx();
                        if (TextUtils.equals(sale, keyr)) {
                            for (String keyl : lMap.keySet()) {
                                if (lMap.get(keyl)) {
                                    String hzxz = entity.getCooperation();
                                    if (TextUtils.equals(hzxz, keyl)) {
                                        // The group check runs after both keys match. An unknown
                                        // type value adds nothing.
                                        switch (type) {
                                            case 0:
                                                addList(edittext, entity, lists, sortType);
                                                break;
                                            case 1:
                                                addList(edittext, entity, lists, sortType);
                                                break;
                                            case 2:
                                                if (!TextUtils.isEmpty(entity.getZzprotocol()) && entity.getZzprotocol().equals("01")) {
                                                    addList(edittext, entity, lists, sortType);
                                                }
                                                break;
                                            case 3:
                                                if (!TextUtils.isEmpty(entity.getZzprotocol()) && entity.getZzprotocol().equals("02")) {
                                                    addList(edittext, entity, lists, sortType);
                                                }
                                                break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                //        全部类型为空
                addList(edittext, entity, lists, sortType);
            }
        }

//            Set -  list
        list.addAll(lists);
        return list;
    }

    /**
     * Adds the entity when its name or address contains the keyword (case-sensitive, checked only
     * when the keyword is non-empty) and when it fits sortType: 0 always, 1 needs a non-empty
     * Zzfld0000ts, 2 needs it empty. Any other sortType adds nothing. Example: keyword "Main",
     * address "Main St", sortType 2 and no plan code means the entity is added.
     */
    public static void addList(String edittext, SupervisionTerminalEntity entity, LinkedHashSet<SupervisionTerminalEntity> lists, int sortType) {
//        按关键字和计划筛选
        if (!TextUtils.isEmpty(edittext)) {
            if (entity.getZzddzdmc().contains(edittext) || entity.getZzdddz().contains(edittext)) {
                if (sortType == 0){
                    lists.add(entity);
                }else if (sortType == 1){
                    if (!TextUtils.isEmpty(entity.getZzfld0000ts())){
                        lists.add(entity);
                    }
                }else if (sortType == 2){
                    if (TextUtils.isEmpty(entity.getZzfld0000ts())){
                        lists.add(entity);
                    }
                }
            }
        } else {
            if (sortType == 0){
                lists.add(entity);
            }else if (sortType == 1){
                if (!TextUtils.isEmpty(entity.getZzfld0000ts())){
                    lists.add(entity);
                }
            }else if (sortType == 2){
                if (TextUtils.isEmpty(entity.getZzfld0000ts())){
                    lists.add(entity);
                }
            }
        }
    }

    /**
     * 排序系列 sort
     * lists
     */
    void dialogChooseRight(TextView tvAllState, ArrayList<String> listType) {

        // The popup is as wide as the sort row and receives the current sortType.
        int width = llDefaultSort.getWidth();
        //屏幕宽度
        ScreenUtils.getScreenWidth();

        PopwindowHolder popwindowHolder = new PopwindowHolder(getActivity(), width, sortType, listType, new PopwindowHolder.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The picked label replaces the row text, the index becomes sortType, and the list
                // is filtered again.
                tvAllState.setText(listType.get(position) + "");
                sortType = position;
                setChooseAdapter();
            }
        });

        popwindowHolder.showAsDropDown(llDefaultSort);

    }

    /**
     * 联网获取终端信息
     *
     * @param supervisionTerminalEntity
     */
    public void getTerminal(SupervisionTerminalEntity supervisionTerminalEntity,int type) {
        // Queries the server by terminal number. Mode 1 opens terminal details and mode 2 opens
        // visit history. A null page shows that mode's error; a failed reply or an empty list does
        // nothing.
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
           getTerminalModel.getTerminal(supervisionTerminalEntity.getZzddzdbh(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
                       @Override
                       public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                           if (response != null && response.body() != null && response.body().isOk()) {
                               PageEntity<TerminalEntity> pageEntity = response.body().data;
                               if (pageEntity == null){
                                   if(type==1) {
                                       SnowToast.showError("当前终端详情错误");
                                   }else if(type==2){
                                       SnowToast.showError("当前终端历史错误");
                                   }
                               }else {
                                   List<TerminalEntity> entities = pageEntity.getCont();
                                   if(Lists.isNotEmpty(entities)){
                                       // Only the first returned terminal is used.
                                       TerminalEntity entity = entities.get(0);
                                       if(entity!=null){
                                           if(type==1) {
                                               Bundle bundle = new Bundle();
                                               bundle.putString("TYPE", "TERMINAL_CHECK_DEALEAR");

                                               // The supervision status is copied into Strsuppl1,
                                               // matching the cached-terminal path in the row click
                                               // handler.
                                               entity.setStrsuppl1(supervisionTerminalEntity.getStatus());
                                               bundle.putParcelable("KEY_TERMINAL", entity);
                                               supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                                               bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                                               startActivity(AllTerminalTypeNewFragment.class, bundle);
                                           }else if(type==2){
                                               // History mode opens the visit history screen titled
                                               // "走访历史" (visit history) for the fetched terminal.
                                               startActivity(HistoryVisitFragment.class,entity,"走访历史");
                                           }
                                       }
                                   }
                               }

                           }
                       }
                   });
    }
}

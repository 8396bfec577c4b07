/*
 * Shows one visit route's terminals as a searchable list, with a header of route facts and per-row
 * actions such as details, history, starting a visit, labels and map navigation. onViewCreated
 * reads the route and a change flag from the host intent, then calls initView before initData,
 * because initData writes into the adapter and header views that initView creates. flagMap, keyed
 * by partner, records which row is expanded; the row binder reads it and the row click handler
 * writes it. Typing or pressing search filters terminalEntities into searchList, and the two
 * subscribed events reload everything through initData.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.PersonsEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.event.AddRouteTermEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class RouteDetailsNewFragment extends BaseListFragment {
    private TextView mTvTitle;
    private TextView tvPlanType;
    private TextView tvPlanCreteMan;
    private VisitRouteEntity mVisitRouteEntity;
    /**
     * Search text field from the list header; search() and the editor action both read it.
     */
    EditText editSearch;//输入框
    /**
     * Full, sequence-ordered terminal list for the route; searching filters it but never changes
     * it, so an empty query can restore it.
     */
    List<TerminalEntity> terminalEntities;
    private TextView terminalNum;//数量
    private TextView tvShowHiht;//顶部对勾显示
    /**
     * Partner to expanded state; the row click handler keeps at most one value true.
     */
    private Map<String, Boolean> flagMap = Maps.newHashMap();
    /**
     * Reused buffer for search hits, cleared and refilled on each non-empty search rather than
     * replaced.
     */
    private List<TerminalEntity> searchList = new ArrayList<>();
    /**
     * Enables the change menu item and row expansion; without it, rows never show their action
     * buttons.
     */
    boolean isChange = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The route arrives as a Parcelable under "KEY_PARAM"; the change flag under "KEY_PARAM1"
        // defaults to false.
        mVisitRouteEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        isChange = getBaseActivity().getIntent().getBooleanExtra("KEY_PARAM1", false);
        // With no route there is nothing to show, so the list and header are never built.
        if (mVisitRouteEntity == null)
            return;
        String title = mVisitRouteEntity.getDescription();
        setTitle(title);
        initView();
        initData();
    }

    private void initData() {
        // Route-to-terminal links are loaded first and sorted by sequence so that queryFromRoute
        // receives them in visiting order.
        List<VisitRouteTermEntity> entities = VisitRouteTermHelper.getInstance().queryRouteList(mVisitRouteEntity.getId());
        if (Lists.isNotEmpty(entities)) {
            //排序
            Collections.sort(entities, VisitRouteTermHelper.BY_SEQUENCE);
            terminalEntities = TerminalHelper.getInstance().queryFromRoute(entities);
            if (Lists.isNotEmpty(terminalEntities)) {
                // Every loaded partner starts collapsed; a reload overwrites existing keys with
                // false, so it collapses any open row.
                for (TerminalEntity terminalEntity : terminalEntities) {
                    flagMap.put(terminalEntity.getPartner(), false);
                }
            }
            // tvPlanType is created by the header inflated in initView, which is why initView must
            // run first.
            tvPlanType.setText(getString(R.string.text_terminal_number, terminalEntities.size()));
            mAdapter.setNewData(terminalEntities);
        } else {
            terminalEntities = new ArrayList<>();
            tvPlanType.setText(getString(R.string.text_terminal_number, 0));
            mAdapter.setNewData(terminalEntities);
        }
    }


    private void initView() {
        if (isChange) {
            // Adds an always-visible menu item; the listener below ignores the item id, so any
            // toolbar menu click opens ModifyTerminalFragment with this route.
            mToolbar.getMenu().add(0, 0, 1, R.string.text_visit_change).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                startActivity(ModifyTerminalFragment.class, mVisitRouteEntity);
                return true;
            });
        }


        // The adapter is assigned to mAdapter inline, so initData and the handlers below all share
        // this instance.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mRecyclerView.setAdapter(mAdapter = new CommonAdapter<TerminalEntity>(R.layout.item_plan_details_new, (helper, item) -> {
            // The layout position counts the header row, so the first terminal shows 1.
            helper.setText(R.id.tv_num, helper.getLayoutPosition() + "");
            helper.setText(R.id.tv_title, item.getNameorg1());
            // Contacts are looked up for each bind; only their count is displayed.
            List<PersonsEntity> list = PersonsEntityHelper.getInstance().queryByPartner(item.getPartner());
            helper.setText(R.id.tv_num1, list.size() + "");
            helper.setText(R.id.tv_visit_num, item.getActualCount());
            helper.setText(R.id.tv_plan_num, item.getPlanCount());
            helper.setText(R.id.tv_plan_adress, item.getZzadddetail());
            //设置返回终端类型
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
            // 渠道 市场状态 ZZFLD00005V
            switch (item.getZzfld00005v() == null ? "" : item.getZzfld00005v()) {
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
            // Rows expand only in change mode and only for partners loaded by initData; any other
            // row is always collapsed.
            if (flagMap.containsKey(item.getPartner()) && isChange) {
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
            //隐藏今日计划
            helper.setVisible(R.id.ll_plan, false);

            // Toggles this row, then forces every other entry to false so at most one row is open,
            // and rebinds all rows to redraw arrows and buttons.
            helper.itemView.setOnClickListener(v -> {
                flagMap.put(item.getPartner(), !flagMap.get(item.getPartner()));
                for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                    if (!TextUtils.equals(entry.getKey(), item.getPartner())) {
                        flagMap.put(entry.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();

            });
            //设置顶部对勾显示
            if (tvShowHiht != null) {
                tvShowHiht.setVisibility(View.GONE);
            }
            for (Map.Entry<String, Boolean> entry : flagMap.entrySet()) {
                if (entry.getValue()) {
                    if (tvShowHiht != null) {
                        tvShowHiht.setVisibility(View.VISIBLE);
                    }
                    break;
                }
            }

            // Registers the five buttons so their clicks reach the child-click listener below
            // instead of the row click.
            helper.addOnClickListener(R.id.btn_terminal_details)
                    .addOnClickListener(R.id.btn_visit_history)
                    .addOnClickListener(R.id.btn_start_visit)
                    .addOnClickListener(R.id.btn_bq)
                    .addOnClickListener(R.id.btn_start_navigation);

        }));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child actions run only when TimeUtil.isFastClick returns true.
            if (TimeUtil.isFastClick()) {
                TerminalEntity entity = (TerminalEntity) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.btn_terminal_details:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("TYPE", "TYPE_ROUTE_DETAIL");
                        bundle1.putParcelable("KEY_TERMINAL", entity);
                        // The route id is set on the terminal before opening details, after it was
                        // put into the bundle.
                        entity.setZzroad(mVisitRouteEntity.getId());
                        startActivity(AllTerminalTypeNewFragment.class, bundle1);

                        break;
                    case R.id.btn_visit_history:

                        startActivity(HistoryVisitFragment.class, (TerminalEntity) adapter.getItem(position));
                        break;
                    case R.id.btn_start_visit:
                        //检查拜访List
                        List<VisitPlanEntity> planEntityList = TerminalHelper.getInstance().queryVisitPlanFromTerm(entity);
                        if (planEntityList != null && planEntityList.size() > 0) {
                            List<String> planTime = new ArrayList<>();
                            UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                            utilsPopWindow.showDialogViewWindow(getBaseActivity(), "", planEntityList);
                            utilsPopWindow.setOnVisitStartInterFace(new UtilsPopWindow.OnVisitStartInterFace() {
                                @Override
                                public void onConfirmClick(VisitPlanEntity obj) {
                                    // The visit cannot open when IsVisitemHelper returns no visit
                                    // items for this terminal; an error toast is shown instead.
                                    if (IsVisitemHelper.getVisitSHowHidden((TerminalEntity) adapter.getItem(position)).size() <= 0) {
                                        SnowToast.showError(getString(R.string.visit_no_item));
                                        return;
                                    }
                                    // A chosen plan is passed along; a null choice opens the visit
                                    // with the terminal alone.
                                    if (obj != null) {
                                        startActivity(VisitItemFragment.class, (TerminalEntity) adapter.getItem(position), obj);
                                    } else {
                                        startActivity(VisitItemFragment.class, (TerminalEntity) adapter.getItem(position));
                                    }
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });


                        } else {
                            // The same visit-item check as the popup path, applied when the
                            // terminal has no plans.
                            if (IsVisitemHelper.getVisitSHowHidden((TerminalEntity) adapter.getItem(position)).size() <= 0) {
                                SnowToast.showError(getString(R.string.visit_no_item));
                                return;
                            }
                            startActivity(VisitItemFragment.class, (TerminalEntity) adapter.getItem(position));
                        }


                        break;
                    case R.id.btn_bq:
                        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                        // Label handling is delegated to GetTerminalModel using only the partner
                        // id.
                        getTerminalModel.goLable(entity.getPartner());
                        break;
                    case R.id.btn_start_navigation:
                        // Navigation needs both longitude and latitude; if either is empty, an
                        // address error toast is shown instead.
                        if (!TextUtils.isEmpty(entity.getZzlongitude()) && !TextUtils.isEmpty(entity.getZzlatitude())) {
                            MapUtil.upMapApp(getContext(), entity.getZzlongitude(), entity.getZzlatitude(), entity.getStrsuppl1(), new MapUtil.MapCallBack() {
                                @Override
                                public void enter(Intent intent) {
                                    // MapUtil supplies the map intent through the callback, and
                                    // the fragment starts it.
                                    startActivity(intent);
                                }
                            });
                        } else {
                            SnowToast.showShort(R.string.error_address, false);
                        }
                        break;
                }
            }
        });

        // The header's search button runs search(), the same filter as the keyboard's search
        // action.
        mAdapter.addHeaderView(getAddHeadView(v -> search()));

    }

    private View getAddHeadView(View.OnClickListener listener) {
        // Inflated against the RecyclerView's parent without attaching, so the adapter can own it
        // as a header.
        View view = getActivity().getLayoutInflater().inflate(R.layout.route_detail_top, (ViewGroup) mRecyclerView.getParent(), false);
        mTvTitle = (TextView) view.findViewById(R.id.tv_plan_title);
        TextView tvPlanNum = (TextView) view.findViewById(R.id.tv_plan_number);
        tvPlanType = (TextView) view.findViewById(R.id.tv_plan_type);
        tvPlanCreteMan = (TextView) view.findViewById(R.id.tv_plan_creteman);
        TextView tvPlanTime = (TextView) view.findViewById(R.id.tv_plan_cretetime);
        editSearch = (EditText) view.findViewById(R.id.edit_search);
        RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
        // The section with id rl is always hidden in this screen.
        rl.setVisibility(View.GONE);
        AppCompatImageView btnSearch = (AppCompatImageView) view.findViewById(R.id.btn_search);
        tvShowHiht = (TextView) view.findViewById(R.id.tv_show_hiht);
        btnSearch.setOnClickListener(listener);
        terminalNum = (TextView) view.findViewById(R.id.tv_plan_terminal_num);
        // Falls back to getZdes when the description is empty, then appends the route suffix to
        // either.
        mTvTitle.setText((TextUtils.isEmpty(mVisitRouteEntity.getDescription()) ? mVisitRouteEntity.getZdes() : mVisitRouteEntity.getDescription()) + "路线");
        // Removes a single leading "00": "00123" shows "123", "000123" shows "0123", and an id
        // without that prefix is shown as is.
        tvPlanNum.setText((!TextUtils.isEmpty(mVisitRouteEntity.getId()) && mVisitRouteEntity.getId().startsWith("00") ? mVisitRouteEntity.getId().substring(2) : mVisitRouteEntity.getId()) + "");//去掉前面两个0
        tvPlanCreteMan.setText(TextUtils.isEmpty(mVisitRouteEntity.getAppuser()) ? "" : mVisitRouteEntity.getAppuser());
        // Creation date is formatted as yyyy-MM-dd from the route's datefrom.
        tvPlanTime.setText(StringUtils.getTime(mVisitRouteEntity.getDatefrom(), "yyyy-MM-dd"));

        //设置输入类型为文本
        editSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        //设置搜索键为搜索样式
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //添加点击事件
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action filters; the listener returns true for every action, so
                // none falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String etS = editSearch.getText().toString();
                    if (TextUtils.isEmpty(etS)) {
                        //如果输入值为空，展示全部的数据
                        mAdapter.setNewData(terminalEntities);

                    } else {
                        //动态集合中添加数据
                        if (searchList.size() > 0) {
                            searchList.clear();
                        }
                        if (Lists.isNotEmpty(terminalEntities)) {
                            for (TerminalEntity entity : terminalEntities) {
                                // Case-sensitive substring match on the terminal name: "Mart"
                                // matches "Mart East" but not "mart east".
                                if (entity.getNameorg1().contains(etS)) {
                                    searchList.add(entity);
                                }
                            }
                        }
                        // The adapter now shows searchList, so a later search that clears it also
                        // empties the displayed rows before refilling them.
                        mAdapter.setNewData(searchList);

                    }
                }
                return true;
            }
        });
        return view;
    }

    /**
     * Filters from the current text: an empty field restores terminalEntities, otherwise matches
     * go into searchList and are shown.
     */
    private void search() {
        String etS = editSearch.getText().toString();
        if (TextUtils.isEmpty(etS)) {
            //如果输入值为空，展示全部的数据
            mAdapter.setNewData(terminalEntities);

        } else {
            //动态集合中添加数据
            if (searchList.size() > 0) {
                searchList.clear();
            }
            if (Lists.isNotEmpty(terminalEntities)) {
                for (TerminalEntity entity : terminalEntities) {
                    if (entity.getNameorg1().contains(etS)) {
                        searchList.add(entity);
                    }
                }
            }
            mAdapter.setNewData(searchList);

        }
    }

    /**
     * After route terminals are added, reloads from the database; this re-sorts, rebuilds the list
     * and clears the search results shown.
     */
    @Subscribe
    public void onMessageEvent(AddRouteTermEvent event) {
        if (event != null) {
            //更新终端
            initData();
        }
    }

    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            // Only the terminal download-finished type triggers a reload; other SimpleEvent types
            // are ignored.
            switch (event.type) {
                //下载完成，刷新终端
                case SimpleEventType.ON_TERMINAL_ADD_CHANGE_DOWN_FINISH:
                    initData();
                    break;
            }
        }
    }
}

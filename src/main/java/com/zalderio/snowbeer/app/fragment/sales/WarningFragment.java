/*
 * Shows a paged list of warning records that can be filtered by organisation scope, warning type
 * and an advanced filter of grade, employee and visit frequency. On view creation the fragment
 * builds a header of filter controls, then fetches the organisation tree, picks a default scope
 * and loads page one. Each picker writes its choice into the shared filter fields and calls
 * loadRefresh, which resets paging to page one. initData sends all six filter fields with the
 * current page and either replaces or appends adapter rows. The list footer drives later pages.
 */
package com.zalderio.snowbeer.app.fragment.sales;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseRefreshListFragment;
import com.zalderio.snowbeer.app.common.holder.ChooseSectionViewHolder;
import com.zalderio.snowbeer.app.common.holder.ChooseStationViewHolder;
import com.zalderio.snowbeer.app.common.holder.GzCricleHViewHolder;
import com.zalderio.snowbeer.app.common.holder.PopwindowHolder;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.bean.GzCricleHBean;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.WarningBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WarningFragment extends BaseRefreshListFragment {

    /**
     * Current page, starting at 1; load-more raises it and a failed later page lowers it again.
     */
    int pageNo = 1;
    /**
     * Last chosen position in the warning-type popup; it is passed back into PopwindowHolder the
     * next time the popup opens.
     */
    int sortType = 0;

    /**
     * These six strings are the request filters; initData sends each one as it stands, including
     * while still null.
     */
    String  org_code;//组织架构编码
    String  org_type;//组织架构编码类型
    String  warning_type;//预警类型
    String  tm_type;//等级
    String  employee;//访问专员
    String  visitfred;//拜访频次

    LinearLayout ll_default_sort;
    LinearLayout ll_type;
    LinearLayout ll_gjsx;
    TextView tvDefaultSort;
    TextView tvGjsx;
    TextView tvAllType;
    TextView tvDate;
    TextView tvContext;

    /**
     * Scope chosen most recently in a picker; showGj hands it to the advanced-filter popup.
     */
    SalesOffice salesOfficeEvent;
    /**
     * Advanced-filter state, passed into each new popup and replaced by whatever the popup
     * returns.
     */
    GzCricleHBean terminalVisitViewBean = new GzCricleHBean();

    /**
     * Employee list, fetched once by getWorkMan and then reused so later taps open the popup
     * without a request.
     */
    List<TaskPersonBean> et_sub;
    /**
     * Organisation levels from chooseType3. After loading, each non-empty list gets a "全部" row at
     * index 0.
     */
    private List<SalesOffice> salesOffice;
    private List<SalesOffice> salesGroup;
    private List<SalesOffice> salesStation;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creating the model here makes it exist before onViewCreated starts the first request.
        mModel = new BaseModel(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("预警记录");
        // initView must run before getChooseArea, because that callback writes to the header views
        // that headView binds.
        initView();
        getChooseArea();
    }

    private void initView() {
        // Index 0 puts the filter header above the list.
        mLinearLayout.addView(headView(), 0);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        WarningFragment fragment = this;
        mAdapter = new CommonAdapter<WarningBean.EtListBean>(R.layout.system_message_item, (helper, item) -> {

            helper.getView(R.id.fl_img).setVisibility(View.GONE);
            helper.setText(R.id.tv_title, item.getType_txt());
            // A warning date equal to the R.string.date_0000 resource shows as blank instead of
            // that text.
            helper.setText(R.id.tv_show_msg, TextUtils.equals(item.getWarningdate(), getString(R.string.date_0000)) ? "" : item.getWarningdate());
            helper.getView(R.id.ll_old).setVisibility(View.GONE);
            helper.getView(R.id.ll_news).setVisibility(View.VISIBLE);

            helper.setText(R.id.tv_terminal, item.getTmname());//终端名称
            helper.setText(R.id.tv_terminal_address, item.getTmaddress());//地址
            // The last-visit date gets the same placeholder check, but shows "无" instead of blank.
            String near_string=TextUtils.equals(item.getVisitdate(), this.getString(R.string.date_0000)) ? "无" : item.getVisitdate();
            helper.setText(R.id.tv_terminal_date,
                    String.format(this.getString(R.string.near_visit), near_string));
        });

        mRecyclerView.setAdapter(mAdapter);
        setEmptyNomsgHead(mAdapter);

        mAdapter.setEnableLoadMore(false);
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // loadMoreEnd(true) hides the footer while a pull-to-refresh reloads page one.
            fragment.mAdapter.loadMoreEnd(true);
            fragment.loadRefresh();
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the pull spinner so it does not run at the same time as the footer's
                // loading state.
                mSwipeRefreshLayout.setRefreshing(false);
                pageNo++;
                getMessages();
            }
        }, mRecyclerView);
    }

    private View headView() {
        View            view = LayoutInflater.from(getActivity()).inflate(R.layout.warning_head, null);
        ll_default_sort = view.findViewById(R.id.ll_default_sort);
        ll_type = view.findViewById(R.id.ll_type);
        ll_gjsx = view.findViewById(R.id.ll_gjsx);
        tvDefaultSort = view.findViewById(R.id.tvDefaultSort);
        tvGjsx = view.findViewById(R.id.tvGjsx);
        tvAllType = view.findViewById(R.id.tvAllType);
        tvDate = view.findViewById(R.id.tv_date);
        tvContext = view.findViewById(R.id.tv_context);

        WarningFragment fragment = this;

        ll_default_sort.setOnClickListener(v -> fragment.showSectionChoose());
        ll_type.setOnClickListener(v -> {
            // The three labels line up with positions 0, 1 and 2, which chooseYjType maps to
            // warning_type values.
            ArrayList<String> lists = new ArrayList<String>();
            lists.add(fragment.getString(R.string.all));
            lists.add(fragment.getString(R.string.TerminalChangeRequestFragment_tv_visiting_frequency));
            lists.add(fragment.getString(R.string.visit_context));
            chooseYjType(lists);
        });
        ll_gjsx.setOnClickListener(v -> {
            // Employees are fetched only when none are cached; getWorkMan opens the popup itself
            // once they arrive.
            if (Lists.isEmpty(et_sub)) {
                getWorkMan();
            } else {
                showGj();
            }
        });
        return view;
    }

    private void loadRefresh() {
        // Every filter change goes through here, so each one starts again from the first page.
        pageNo = 1;
        getMessages();
    }

    private void getMessages() {
        initData();
    }

    private void initData() {
        // HashMap accepts null values, so filters that were never set are still added as keys.
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("org_code", org_code);
        hashMap.put("org_type", org_type);
        hashMap.put("warning_type", warning_type);
        hashMap.put("tm_type", tm_type);
        hashMap.put("employee", employee);
        hashMap.put("visitfreq", visitfred);
        mModel.broadServiceHandlerPage(hashMap, "is_filter", "IF8259", true, pageNo, getBaseActivity(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
            @Override
            public void onError(Response<ResponseJson<Object>> response) {
                super.onError(response);
                // A failed load-more gives its page back and lets the footer offer a retry.
                if (pageNo > 1) {
                    pageNo--;
                    mAdapter.loadMoreFail();
                }
            }
            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                super.onSuccess(response);
                if (response.isSuccessful()) {
                    // data is typed Object, so it is turned back into JSON and parsed again to get
                    // a WarningBean.
                    if (response.body().data != null) {
                        String json = GsonUtil.toJson(response.body().data);
                        WarningBean warningBean = GsonUtil.fromJson(json, WarningBean.class);

                        if (warningBean != null) {
                            List<WarningBean.EtListBean> et_list = warningBean.getEt_list();
                            WarningBean.EsHeadBean es_head = warningBean.getEs_head();
                            if (es_head != null) {
                                // The head block fills the date and text lines in the header on
                                // every page, not only the first.
                                tvDate.setText(String.format(getString(R.string.from_arrvie), es_head.getZdate()));
                                tvContext.setText(es_head.getZtext());
                            }
                            // Page one replaces the rows and later pages append. For example, if
                            // page 3 returns an empty list, addData adds nothing and loadMoreEnd
                            // stops further paging; a non-empty page reaches loadMoreComplete.
                            if (pageNo == 1) {
                                mAdapter.setNewData(et_list);
                                if (Lists.isEmpty(et_list)) {
                                    setEmptyNomsgHead(mAdapter);
                                    mAdapter.loadMoreEnd();
                                    return;
                                }
                            } else {
                                mAdapter.addData(et_list);
                                if (Lists.isEmpty(et_list)) {
                                    mAdapter.loadMoreEnd();
                                    return;
                                }
                            }
                            mAdapter.loadMoreComplete();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish may run after the view is gone, so the refresh layout is checked before
                // use.
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    //设置组织架构的值
    private void setSalesOffice(SalesOffice salesOffice) {
        // A "0" code at a level marks the "全部" choice for that level. Levels are checked top-down,
        // so the first "0" decides the scope. For example, a real office with zorg2 "0" gives
        // org_type "1" with that office's code.
        if (salesOffice.getZorg1().equals("0")) {
            //全部
            tvDefaultSort.setText(getString(R.string.all));
            // The "全部" branch sets only org_type and keeps whatever org_code was set before.
            org_type = "1";
        } else if (salesOffice.getZorg2().equals("0")) {
            //销售处
            tvDefaultSort.setText(salesOffice.getZorg1_txt());
            org_code = salesOffice.getZorg1();
            org_type = "1";
        } else if (salesOffice.getZorg3().equals("0")) {
            //销售组
            org_type = "2";
            org_code = salesOffice.getZorg2();
            tvDefaultSort.setText(salesOffice.getZorg2_txt());
        } else {
            //销售站点
            tvDefaultSort.setText(salesOffice.getZorg3_txt());
            org_type = "3";
            org_code = salesOffice.getZorg3();
        }
        // Any scope choice reloads from page one.
        loadRefresh();
    }

    /**
     * 预警类型
     *
     * @param lists
     */
    private void chooseYjType(ArrayList<String> lists) {
        WindowManager managers = getBaseActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        managers.getDefaultDisplay().getMetrics(outMetrics);

        // The popup gets the previous position and the label list; clicking an item shows the
        // spinner first, because loadRefresh starts the request.
        PopwindowHolder popwindowHolder = new PopwindowHolder(getActivity(), sortType, lists, new PopwindowHolder.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSwipeRefreshLayout.setRefreshing(true);
                tvAllType.setText("" + lists.get(position));
                sortType = position;
                // Position 0 ("全部") sends an empty warning_type, and positions 1 and 2 send "1"
                // and "2".
                switch (sortType) {
                    case 0:
                        warning_type = "";
                        break;
                    case 1:
                        warning_type = "1";
                        break;
                    case 2:
                        warning_type = "2";
                        break;
                }
                loadRefresh();
            }
        });
        // Full screen width, dropped below the type control.
        popwindowHolder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popwindowHolder.showAsDropDown(ll_type);
    }

    /**
     * 选择组织架构
     */
    private void showSectionChoose() {
        //没有区域代码
        if (salesOffice == null) {
            // If the organisation tree has not loaded yet, a tap retries the fetch and opens no
            // picker.
            getChooseArea();
            return;
        }
        //一个销售办事处 一个销售组 多个销售站点
        if (salesOffice.size() == 1) {
            // A single office with no group list, or a single group with at most one station,
            // leaves nothing to choose, so the tap does nothing.
            if (salesGroup == null) {
                return;
            }
            if (salesGroup.size() == 1) {
                if (salesStation == null) {
                    return;
                }
                if (salesStation.size() <= 1) {
                    return;
                }
                // The "全部" row is a station-level row of the one group, added once, so picking it
                // scopes the list to that group.
                if (salesStation != null && salesStation.size() > 1 && !"0".equals(salesStation.get(0).getZorg3())) {
                    salesStation.add(0, new SalesOffice("", "", salesGroup.get(0).getZorg2_txt(), salesGroup.get(0).getZorg2(), "0", getString(R.string.all), true));
                }
                WarningFragment fragment = this;

                ChooseStationViewHolder chooseStationViewHolder = new ChooseStationViewHolder(getBaseActivity(), salesStation, (adapter, view, position) -> {
                    // Picking the added "全部" row (zorg1 "", zorg2 the group code, zorg3 "0")
                    // reaches setSalesOffice's third branch, which gives org_type "2" and the
                    // group's code.
                    salesOfficeEvent = fragment.salesStation.get(position);
                    fragment.setSalesOffice(salesOfficeEvent);
                });
                chooseStationViewHolder.showAsDropDown(ll_default_sort);
                chooseStationViewHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                });
            } else {
                ///多个销售组 多个销售站点
                showChoose(false);
            }
        } else {
            //多个销售办事处 多个销售组 多个销售站点
            showChoose(true);
        }
    }

    //显示选择窗口
    private void showChoose(boolean isManage) {
        // 56dp is subtracted from the screen height, along with the status bar, to get the space
        // below them.
        int dp2 = SizeUtils.dp2px(56);
        int pxH = ScreenUtils.getScreenHeight();
        int statusBarHeight = 0;
        // The status bar height is read from the platform dimen only on API 19 and up; below that
        // it counts as 0.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) { // 19
            int resourceId = getBaseActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = getBaseActivity().getResources().getDimensionPixelSize(resourceId);
        }
        // Example: a 1920 px screen at density 3 with a 72 px status bar gives 1920 - 168 - 72 =
        // 1680.
        int popheight = pxH - dp2 - statusBarHeight;

        WarningFragment fragment = this;

        ChooseSectionViewHolder chooseSectionViewHolder = new ChooseSectionViewHolder(getBaseActivity(), isManage, salesOffice,
                salesGroup, salesStation,
                (headEntity, leftEntity, rightEntity) -> {
                    // The picker returns all three lists with their check flags, and they replace
                    // the fragment's lists, so the next open shows the same choices.
                    fragment.salesOffice = headEntity;
                    fragment.salesGroup = leftEntity;
                    fragment.salesStation = rightEntity;
                    fragment.salesOfficeEvent = new SalesOffice();
                    // A new SalesOffice is filled from the first checked row at each level. This
                    // mix of codes is what setSalesOffice then checks from the top level down.
                    for (SalesOffice office : fragment.salesOffice) {
                        if (office.isCheck()) {
                            fragment.salesOfficeEvent.setZorg1(office.getZorg1());
                            fragment.salesOfficeEvent.setZorg1_txt(office.getZorg1_txt());
                            break;
                        }
                    }

                    for (SalesOffice office : fragment.salesGroup) {
                        if (office.isCheck()) {
                            fragment.salesOfficeEvent.setZorg2(office.getZorg2());
                            fragment.salesOfficeEvent.setZorg2_txt(office.getZorg2_txt());
                            break;
                        }
                    }

                    for (SalesOffice office : fragment.salesStation) {
                        if (office.isCheck()) {
                            fragment.salesOfficeEvent.setZorg3(office.getZorg3());
                            fragment.salesOfficeEvent.setZorg3_txt(office.getZorg3_txt());
                            break;
                        }
                    }
                    fragment.setSalesOffice(salesOfficeEvent);
                });
        // Integer division comes first: 1680 / 4 * 3 gives 1260 px, three quarters of the usable
        // height.
        chooseSectionViewHolder.setHeight(popheight / 4 * 3);
        chooseSectionViewHolder.setWidth(ScreenUtils.getScreenWidth());
        chooseSectionViewHolder.showAsDropDown(ll_default_sort);

        chooseSectionViewHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    private void getWorkMan() {
        // This local TaskModel hides the fragment's mModel field inside this method.
        TaskModel mModel = new TaskModel(getBaseActivity());
        mModel.getTaskPersonalListNew(new JsonCallback<ResponseJson<TaskPerson>>(getBaseActivity()) {

            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                // Only a successful response with data is used; other responses show nothing and
                // leave et_sub empty, so the next tap asks again.
                if (response != null && response.body() != null && response.body().data != null && response.isSuccessful()) {
                    TaskPerson taskPerson = response.body().data;
                    if (taskPerson == null) {
                        SnowToast.showError("业务员数据信息异常");
                    } else {
                        // Caching the list here is what lets the ll_gjsx click skip the request on
                        // later taps.
                        et_sub = taskPerson.getEt_sub();
                        showGj();
                    }
                }
            }
        });
    }

    /**
     * 显示高级筛选
     */
    private void showGj() {
        // The popup gets the employees, the current scope and the last filter state, so it can
        // open with the earlier choices.
        GzCricleHViewHolder gzCricleHViewHolder = new GzCricleHViewHolder(getActivity(), et_sub, salesOfficeEvent, terminalVisitViewBean, new GzCricleHViewHolder.OnClickListener2() {
            @Override
            public void result(GzCricleHBean terminalVisitViewBean) {
                WarningFragment.this.terminalVisitViewBean = terminalVisitViewBean;
                // The grade, employee and visit-frequency filters are copied straight from the
                // returned bean.
                tm_type=WarningFragment.this.terminalVisitViewBean.getZgd();
                employee=WarningFragment.this.terminalVisitViewBean.getFzr();
                visitfred=WarningFragment.this.terminalVisitViewBean.getBfpc();
                WarningFragment.this.loadRefresh();
            }
        });
        gzCricleHViewHolder.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        gzCricleHViewHolder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Shown full screen, anchored to the toolbar with right gravity.
        gzCricleHViewHolder.showAtLocation(mToolbar, Gravity.RIGHT, 0, 0);

        gzCricleHViewHolder.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 获取组织架构
     * 只有一个站点、组或办事处时直接设为默认并刷新，
     * 然后在各列表前加入“全部”，无需选择时隐藏选择入口
     */
    private void getChooseArea() {
        MessageModel model = new MessageModel(getBaseActivity());
        model.chooseType3(new JsonCallback<ResponseJson<ChooseOrgEntity>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<ChooseOrgEntity>> response) {
                if (response != null && response.body() != null) {
                    if (response.body().data != null) {
                        ChooseOrgEntity chooseOrgEntity = response.body().data;
                        salesOffice = chooseOrgEntity.getEt_sales_office();
                        salesGroup = chooseOrgEntity.getEt_sales_group();
                        salesStation = chooseOrgEntity.getEt_sales_station();

                        // The default scope is the narrowest level that has exactly one entry. For
                        // example, 3 stations, 1 group and 2 offices give org_type "2" with that
                        // group's code.
                        if (Lists.isNotEmpty(salesStation) && salesStation.size() == 1) {
                            org_type = "3";
                            org_code = salesStation.get(0).getZorg3();
                            tvDefaultSort.setText(salesStation.get(0).getZorg3_txt());
                            loadRefresh();
                        } else if (Lists.isNotEmpty(salesGroup) && salesGroup.size() == 1) {
                            org_type = "2";
                            org_code = salesGroup.get(0).getZorg2();
                            tvDefaultSort.setText(salesGroup.get(0).getZorg2_txt());
                            loadRefresh();
                        } else if (Lists.isNotEmpty(salesOffice) && salesOffice.size() == 1) {
                            org_type = "1";
                            org_code = salesOffice.get(0).getZorg1();
                            tvDefaultSort.setText(salesOffice.get(0).getZorg1_txt());
                            loadRefresh();
                        } else {
                            // When no level has exactly one entry, the first office is the
                            // default.
                            org_type = "1";
                            org_code = salesOffice.get(0).getZorg1();
                            tvDefaultSort.setText(salesOffice.get(0).getZorg1_txt());
                            loadRefresh();
                        }

                        // The "全部" rows are added after the default is chosen, so the size checks
                        // above count only real entries.
                        if (salesOffice != null && salesOffice.size() >= 1)
                            salesOffice.add(0, new SalesOffice(getString(R.string.all), "0", "", "", "", "", false));
                        if (salesGroup != null && salesGroup.size() >= 1)
                            salesGroup.add(0, new SalesOffice("", "", getString(R.string.all), "0", "", "", true));
                        if (salesStation != null && salesStation.size() >= 1)
                            salesStation.add(0, new SalesOffice("", "", "", "", "0", getString(R.string.all), true));

                        if (Lists.isEmpty(salesOffice)) {
                            //没有组织架构
                            ll_default_sort.setVisibility(View.GONE);
                        }

                        // After the rows are added, size 2 means one real entry. With one office
                        // and one group, the picker is hidden when there is no station list or at
                        // most one real station.
                        if (Lists.isNotEmpty(salesOffice) && salesOffice.size() == 2) {
                            if (salesGroup == null) {
                                ll_default_sort.setVisibility(View.GONE);
                            }
                            if (Lists.isNotEmpty(salesGroup) && salesGroup.size() == 2) {
                                if (salesStation == null) {
                                    ll_default_sort.setVisibility(View.GONE);
                                }
                                if (Lists.isNotEmpty(salesStation) && salesStation.size() <= 2) {
                                    ll_default_sort.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            }
        });
    }
}

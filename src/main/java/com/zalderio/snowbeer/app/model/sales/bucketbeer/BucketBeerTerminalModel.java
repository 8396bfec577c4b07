/*
 * Backs a terminal list screen: it holds the user's sales organisation, office and group lists,
 * works out which sales groups are picked, builds paged terminal queries and turns button taps on
 * a list item into screen launches. Results go back to the UI only as EventBus events: 1001
 * carries a popup height, 1003 says the group selection changed, and 1004 carries a page of
 * terminals or a failure. The usual order is setBucketBeerPersonOrg (or setPickedSalesOrgData),
 * then getPickedGroups, whose result the caller passes into loadBucketBeerTerminal. The fields are
 * shared state between these calls, so a query reflects whichever selection was derived last.
 */
package com.zalderio.snowbeer.app.model.sales.bucketbeer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerOrgEntity;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerPersonOrgEntity;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerReqFilterEntity;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerReqGroupNumEntity;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerTerminalEntity;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerTerminalRespEntity;
import com.zalderio.snowbeer.app.event.sales.BucketBeerTerminalEvent;
import com.zalderio.snowbeer.app.fragment.sales.bigstore.BigStoreDetils;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalLabelFragment;
import com.zalderio.snowbeer.app.fragment.sales.specialitem.TerminalHighAllFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.MapUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the three organisation lists by reference, so checked flags the UI sets on their entries
 * are read back when picks are derived.
 */
public class BucketBeerTerminalModel extends BaseModel {

    /**
     * Null until setBucketBeerPersonOrg, setPickedSalesOrgData or setSalesOrg stores a list;
     * showSalesOrgFilterWindow refuses to open while it is null.
     */
    private List<BucketBeerOrgEntity> mSalesOrg;
    private List<BucketBeerOrgEntity> mSalesOffice;
    private List<BucketBeerOrgEntity> mSalesGroup;
    /**
     * Derived only by setPickedSalesOrgData; each entry is a new entity carrying just the group
     * number and group name, not the source entry.
     */
    private List<BucketBeerOrgEntity> mPickedGroups;
    private BucketBeerPersonOrgEntity mBucketBeerPersonOrgEntity;

    /**
     * Index into the three labels from parserDefaultSortData, so it is meant to stay within 0 to
     * 2; only getPickedDefaultSortName changes it.
     */
    private int mIndexSortType = 0;

    public BucketBeerTerminalModel(Context activity) {
        super(activity);
    }

    /**
     * The label order is fixed, and positions 0, 1 and 2 are the indexes stored in mIndexSortType.
     */
    public List<String> parserDefaultSortData() {
        return Lists.newArrayList(
                UIUtils.getString(R.string.BucketBeerHomeFragment_tv_tab_default_sort),
                UIUtils.getString(R.string.BucketBeerHomeFragment_tv_default_sort_down),
                UIUtils.getString(R.string.BucketBeerHomeFragment_tv_default_sort_up));
    }

    /**
     * @return 获取默认排序字段
     */
    public int getIndexDefaultSort() {
        // Returns the index last stored by getPickedDefaultSortName, or 0 before any pick.
        return mIndexSortType;
    }

    /**
     * 获取选中默认排序字段
     *
     * @param indexDefaultSort
     * @return
     */
    public String getPickedDefaultSortName(int indexDefaultSort) {
        // The index is stored before the lookup, so an index outside 0 to 2 is still stored and
        // then get() throws IndexOutOfBoundsException.
        mIndexSortType = indexDefaultSort;
        return parserDefaultSortData().get(indexDefaultSort);
    }

    /**
     * 显示SalesOrg选择器
     */
    public void showSalesOrgFilterWindow() {
        // With no organisation data yet, the user sees an error toast and no event is posted, so
        // the picker never opens.
        if (mSalesOrg == null) {
            SnowToast.showError(UIUtils.getString(R.string.BucketBeerHomeFragment_toast_un_get_sales_org));
            return;
        }

        //实际要显示的高度
        int realHeight = SizeUtils.dp2px(56);
        //屏幕高度 不包括虚拟键盘
        int screenHeight = ScreenUtils.getScreenHeight();
        // Asks the Android framework for its own status bar height resource; the result is taken
        // off the usable height below.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        //状态栏的高度
        int statusHeight = activity.getResources().getDimensionPixelSize(resourceId);
        //pw窗口最大的高度
        int pwHeight = screenHeight - realHeight - statusHeight;

        // Posts three quarters of the height left after a 56dp bar and the status bar. Example:
        // screen 1920px, 56dp = 168px at density 3, status bar 72px gives 1680, and 1680 / 4 * 3 =
        // 1260. Integer division runs first, so 1683 also gives 420 * 3 = 1260.
        EventBus.getDefault().post(new BucketBeerTerminalEvent(1001, pwHeight / 4 * 3));
    }

    /**
     * 设置选择组织数据
     *
     * @param salesOrg
     * @param salesOffice
     * @param salesGroup
     */
    public void setPickedSalesOrgData(List<BucketBeerOrgEntity> salesOrg,
                                      List<BucketBeerOrgEntity> salesOffice,
                                      List<BucketBeerOrgEntity> salesGroup) {
        // The caller's lists replace the stored ones, so their checked flags decide everything
        // below.
        mSalesOrg = salesOrg;
        mSalesOffice = salesOffice;
        mSalesGroup = salesGroup;

        List<BucketBeerOrgEntity> pickedSalesOffice = Lists.newArrayList();
        List<BucketBeerOrgEntity> pickedSalesGroup = Lists.newArrayList();

        boolean isAllGroup = false;
        boolean isAllOffice = false;

        // Collects the checked groups one by one. A checked entry whose name equals the all-groups
        // label throws away what was collected and stops the loop, so the offices decide the
        // groups instead.
        for (BucketBeerOrgEntity sGroup : mSalesGroup) {
            if (!sGroup.isChecked()) continue;
            //选中所有销售组
            if (UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_group).equals(sGroup.getGroup_name())) {
                isAllGroup = true;
                pickedSalesGroup.clear();
                break;
            }

            BucketBeerOrgEntity group = new BucketBeerOrgEntity();
            group.setSales_group(sGroup.getSales_group());
            group.setGroup_name(sGroup.getGroup_name());
            pickedSalesGroup.add(group);
        }

        // Offices are only read when the all-groups entry is checked; otherwise mPickedGroups is
        // just the specific groups checked above.
        if (isAllGroup) {
            for (BucketBeerOrgEntity sOffice : mSalesOffice) {
                if (!sOffice.isChecked()) continue;
                //选中所有销售办事处
                if (UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_office).equals(sOffice.getOffice_name())) {
                    // The all-offices entry is still copied into pickedSalesOffice, but once the
                    // flag is set that list is no longer used for matching.
                    isAllOffice = true;
                }
                BucketBeerOrgEntity office = new BucketBeerOrgEntity();
                office.setSales_office(sOffice.getSales_office());
                office.setOffice_name(sOffice.getOffice_name());
                pickedSalesOffice.add(office);
            }
            //存在所有办事处
            if (isAllOffice) {
                //获取销售组织ID
                String salesOrgId = null;
                // Only the first checked organisation counts.
                for (BucketBeerOrgEntity org : mSalesOrg) {
                    if (org.isChecked()) {
                        salesOrgId = org.getSales_org();
                        break;
                    }
                }
                //根据销售组织过滤所有销售组
                if (!TextUtils.isEmpty(salesOrgId)) {
                    for (BucketBeerOrgEntity group : mSalesGroup) {
                        // Takes every group whose sales organisation number matches, whatever its
                        // checked state.
                        if (salesOrgId.equals(group.getSales_org())) {
                            BucketBeerOrgEntity pickSale = new BucketBeerOrgEntity();
                            pickSale.setSales_group(group.getSales_group());
                            pickSale.setGroup_name(group.getGroup_name());
                            pickedSalesGroup.add(pickSale);
                        }
                    }
                }
            } else {
                //未使用All All 根据所选销售办事处获取销售组
                for (BucketBeerOrgEntity po : pickedSalesOffice) {
                    for (BucketBeerOrgEntity group : mSalesGroup) {
                        // Adds each group whose office number matches a checked office. Example:
                        // offices O1 (checked) and O2, groups G1 in O1 and G2 in O2, with all
                        // groups checked, gives [G1].
                        if (po.getSales_office().equals(group.getSales_office())) {
                            BucketBeerOrgEntity pickedGroup = new BucketBeerOrgEntity();
                            pickedGroup.setSales_group(group.getSales_group());
                            pickedGroup.setGroup_name(group.getGroup_name());
                            pickedSalesGroup.add(pickedGroup);
                        }
                    }
                }
            }
        }
        // Replaced on every call, even when empty, so a stale pick list never outlives a new
        // selection.
        mPickedGroups = pickedSalesGroup;
        //更新选中事件标识
        EventBus.getDefault().post(new BucketBeerTerminalEvent(1003));
    }

    public List<BucketBeerOrgEntity> getSalesOrg() {
        return mSalesOrg;
    }

    public void setSalesOrg(List<BucketBeerOrgEntity> mSalesOrg) {
        this.mSalesOrg = mSalesOrg;
    }

    public List<BucketBeerOrgEntity> getSalesOffice() {
        return mSalesOffice;
    }

    public void setSalesOffice(List<BucketBeerOrgEntity> mSalesOffice) {
        this.mSalesOffice = mSalesOffice;
    }

    public List<BucketBeerOrgEntity> getSalesGroup() {
        return mSalesGroup;
    }

    public void setSalesGroup(List<BucketBeerOrgEntity> mSalesGroup) {
        this.mSalesGroup = mSalesGroup;
    }

    /**
     * 设置用户组织信息
     *
     * @param bucketBeerPersonOrgEntity
     */
    public void setBucketBeerPersonOrg(BucketBeerPersonOrgEntity bucketBeerPersonOrgEntity) {
        // A null argument is ignored and every stored list stays as it was.
        if (bucketBeerPersonOrgEntity == null) return;

        mBucketBeerPersonOrgEntity = bucketBeerPersonOrgEntity;

        // These lists are stored and then changed in place below, so the entity's getters must
        // return lists that accept add(0, ...).
        mSalesOrg = mBucketBeerPersonOrgEntity.getEt_sales_org();
        mSalesOffice = mBucketBeerPersonOrgEntity.getEt_sales_office();
        mSalesGroup = mBucketBeerPersonOrgEntity.getEt_sales_group();

        //加入全部组织
        if (Lists.isNotEmpty(mSalesOffice)) {
            //销售办事处所属不只1条时把All添加到列表
            if (mSalesOffice.size() > 1) {
                // A synthetic all-offices entry goes in front only when there is a real choice.
                // Example: two offices become three entries with the all entry at index 0.
                mSalesOffice.add(0, new BucketBeerOrgEntity("", "", UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_office), "0", "", "", true));
            }
            // Size 1 can only mean the list started with exactly one office, since lists above one
            // have grown to at least three; that single office is checked for the user.
            if (mSalesOffice.size() == 1) {
                mSalesOffice.get(0).setChecked(true);
            }
        }

        if (Lists.isNotEmpty(mSalesGroup)) {
            //销售组所属不只1条时把All添加到列表
            if (mSalesGroup.size() > 1) {
                // Same rule for groups: two or more real groups get the all-groups entry at index
                // 0, so the loop in setPickedSalesOrgData meets it first.
                mSalesGroup.add(0, new BucketBeerOrgEntity("", "", "", "", UIUtils.getString(R.string.BucketBeerHomeFragment_tv_all_sales_group), "0", true));
            }
            // A lone group is checked automatically, so setPickedSalesOrgData picks it without
            // user input.
            if (mSalesGroup.size() == 1) {
                mSalesGroup.get(0).setChecked(true);
            }
        }

        //设置选中组织组织
        setPickedSalesOrgData(mSalesOrg, mSalesOffice, mSalesGroup);
    }

    /**
     * 啤酒桶终端详情
     *
     * @param bucketBeerTerminalEntity
     */
    private void loadBucketBeerTerminalDetail(BucketBeerTerminalEntity bucketBeerTerminalEntity) {
        // Looks the terminal up by its partner number through TerminalModel, then opens the detail
        // screen with both the list entity and the looked-up record.
        Map<String, String> params = new HashMap<>();
        params.put("appuser", Global.getAppuser());
        params.put("im_zdbh", bucketBeerTerminalEntity.getPartner());

        new TerminalModel(activity).getIF8171LstNew(params
                , new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(activity) {

                    @Override
                    public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                        // A missing response or body returns with no toast, unlike the empty-data
                        // case below.
                        if (response == null || response.body() == null) return;

                        List<SupervisionTerminalEntity> data = response.body().data;
                        // Only the first record is used; an empty or null list shows the
                        // load-failure toast.
                        if (data != null && data.size() > 0) {
                            SupervisionTerminalEntity supervisionTerminalEntity = data.get(0);

                            Bundle bundle = new Bundle();
                            bundle.putString("TYPE", "TYPE_DISPLAY");
                            bundle.putParcelable("KEY_TERMINAL", bucketBeerTerminalEntity);
                            bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT", supervisionTerminalEntity);
                            // TYPE is first set to the display value and then overwritten with the
                            // view-only value for terminals that isOtherBucketBeer flags.
                            if (isOtherBucketBeer(bucketBeerTerminalEntity)) {
                                bundle.putString("TYPE", "TYPE_DISPLAY_ONLY_VIEW");
                            }
                            FragmentParentActivity.startActivity(BucketBeerTerminalModel.this.activity, AllTerminalTypeNewFragment.class, bundle);
                            return;
                        }
                        SnowToast.showError(UIUtils.getString(R.string.BucketBeerHomeFragment_toast_load_terminal_info_fail));
                    }
                });
    }

    /**
     * 是否其他筒子啤酒
     *
     * @param bucketBeerTerminalEntity
     * @return
     */
    private boolean isOtherBucketBeer(BucketBeerTerminalEntity bucketBeerTerminalEntity) {
        // True for any value other than exactly "X", including null or empty, so a terminal counts
        // as someone else's unless marked otherwise.
        return !"X".equals(bucketBeerTerminalEntity.getIsowner());
    }

    /**
     * 啤酒桶终端事件点击事件处理
     *
     * @param model
     */
    public void dealBucketBeerItemEvent(final int type, final BucketBeerTerminalEntity model) {
        // type is the view id of the tapped control; an id matching no branch does nothing.
        if (type == R.id.btn_terminal_details) {
            loadBucketBeerTerminalDetail(model);
        } else if (type == R.id.btn_visit_history) {
            // The history screen gets the terminal entity directly, with no ownership check.
            FragmentParentActivity.startActivity(activity, HistoryVisitFragment.class, model);
        } else if (type == R.id.btn_bq) {
            // Terminals flagged by isOtherBucketBeer open the label screen through IntentBuilder
            // with KEY_VALUE false; owned ones open it with the entity alone.
            if (isOtherBucketBeer(model)) {
                IntentBuilder.Builder()
                        .putExtra("KEY_PARAM", model)
                        .putExtra("KEY_VALUE", false)
                        .startParentActivity(activity.getActivity(), TerminalLabelFragment.class);
            } else {
                FragmentParentActivity.startActivity(activity, TerminalLabelFragment.class, model);
            }
        } else if (type == R.id.tv_dh) {
            // Both coordinates must be non-empty; if either is missing, the user sees an address
            // error and no map app is launched.
            if (TextUtils.isEmpty(model.getZzlongitude()) || TextUtils.isEmpty(model.getZzlatitude())) {
                SnowToast.showShort(R.string.error_address, false);
                return;
            }
            // MapUtil receives longitude, latitude and a label and hands back an intent, which
            // this callback starts from the activity.
            MapUtil.upMapApp(activity, model.getZzlongitude(), model.getZzlatitude(), model.getStrsuppl1(), intent -> {
                activity.startActivity(intent);
            });
        } else if (type == R.id.btn_zxjh) {

            // The menu order depends on a global switch: with it on, entry "02" comes first and
            // "01" second; with it off, only "01" is shown.
            final List<AllDownEntity> lists = new ArrayList<>();
            if (Global.isShowBigStore()) {
                AllDownEntity allDownEntity2 = new AllDownEntity();
                allDownEntity2.setId("02");
                allDownEntity2.setDescription(UIUtils.getString(R.string.big_store_management));
                lists.add(allDownEntity2);
            }
            AllDownEntity allDownEntity = new AllDownEntity();
            allDownEntity.setDescription(UIUtils.getString(R.string.zgd));
            allDownEntity.setId("01");
            lists.add(allDownEntity);
            BottomDropDownDialogHolder.createDialogMini(activity, lists, (adapter, view, position, id) -> {
                // The tapped entry is found by position in lists, so the order built above must
                // match what the dialog shows.
                final String entityId = lists.get(position).getId();
                if (TextUtils.equals(entityId, "01")) {
                    // An empty value or "08" routes to the extra confirmation dialog instead of
                    // opening the screen.
                    if (TextUtils.isEmpty(model.getZzcommpointmag())
                            || TextUtils.equals(model.getZzcommpointmag(), "08")) {
                        showHighPointIncreaseDialog(model);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "VISITITEM_TERMINALENTITY");
                        bundle.putBoolean("VISIT", false);
                        if (isOtherBucketBeer(model)) {
                            // KEY_KEY is only put for terminals isOtherBucketBeer flags; owned
                            // terminals leave it absent.
                            bundle.putBoolean("KEY_KEY", false);
                        }
                        bundle.putParcelable("KEY_TERMINAL", model);
                        FragmentParentActivity.startActivity(activity, TerminalHighAllFragment.class, bundle);
                    }
                } else if (TextUtils.equals(entityId, "02")) {
                    // The same empty-or-"08" test blocks the big store screen with an error toast.
                    if (TextUtils.isEmpty(model.getZzcommpointmag())
                            || TextUtils.equals(model.getZzcommpointmag(), "08")) {
                        SnowToast.showError(UIUtils.getString(R.string.no_high_terminal));
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("TYPE", "VISITITEM_TERMINALENTITY");
                        bundle.putBoolean("VISIT", false);
                        if (isOtherBucketBeer(model)) {
                            // VISIT starts false and becomes true only for terminals
                            // isOtherBucketBeer flags.
                            bundle.putBoolean("VISIT", true);
                        }
                        bundle.putParcelable("KEY_TERMINAL", model);
                        FragmentParentActivity.startActivity(activity, BigStoreDetils.class, bundle);
                    }
                }
            }, Gravity.CENTER);
        }
    }

    /**
     * 显示终端升高选择框
     *
     * @param model
     */
    private void showHighPointIncreaseDialog(BucketBeerTerminalEntity model) {
        // A one-entry menu with id "01"; tapping it leads to the same screen as the main menu's
        // other branch.
        final List<AllDownEntity> lists2 = new ArrayList<>();
        AllDownEntity allDownEntity2 = new AllDownEntity();
        allDownEntity2.setDescription(UIUtils.getString(R.string.BucketBeerHomeFragment_tv_load_terminal_info_fail));
        allDownEntity2.setId("01");
        lists2.add(allDownEntity2);
        BottomDropDownDialogHolder.createDialogMini(activity, lists2, (adapter, view, position, id) -> {
            boolean isOnClick = false;
            // The tap counts only if the callback's id equals an entry id in the list.
            for (AllDownEntity entity : lists2) {
                if (TextUtils.equals(entity.getId(), id)) {
                    isOnClick = true;
                    break;
                }
            }

            if (isOnClick) {
                // Terminals flagged by isOtherBucketBeer are stopped here with a toast, so only
                // owned ones reach the screen.
                if (isOtherBucketBeer(model)) {
                    SnowToast.showError(UIUtils.getString(R.string.BucketBeerHomeFragment_toast_terminal_is_others));
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("TYPE", "VISITITEM_TERMINALENTITY");
                bundle.putBoolean("VISIT", false);
                bundle.putParcelable("KEY_TERMINAL", model);
                FragmentParentActivity.startActivity(activity, TerminalHighAllFragment.class, bundle);
            }
        }, Gravity.CENTER);
    }

    /**
     * 加载筒子啤酒终端
     *
     * @param pageNo
     * @param im_keyword
     * @param indexDefaultSort
     * @param saleStatusMap
     * @param businessLineMap
     * @param specialPlans
     * @param salesGroups
     */
    public void loadBucketBeerTerminal(int pageNo, String im_keyword
            , int indexDefaultSort, Map<String, Boolean> saleStatusMap
            , Map<String, Boolean> businessLineMap, int specialPlans
            , List<BucketBeerOrgEntity> salesGroups) {
        // Holds the business fields nested under busdata in the request below; optional filters
        // are left out when empty.
        HashMap<String, Object> busDataMap = new HashMap<>();
        //默认排序
        busDataMap.put("im_sort", indexDefaultSort);
        //关键词
        if (!TextUtils.isEmpty(im_keyword)) {
            // Blank keywords are omitted, not sent as empty strings.
            busDataMap.put("im_keyword", im_keyword);
        }
        //销售组
        List<BucketBeerReqGroupNumEntity> it_saleGroup = Lists.newArrayList();
        // Each picked group becomes one request entry holding just its group number.
        if (Lists.isNotEmpty(salesGroups)) {
            for (BucketBeerOrgEntity sog : salesGroups) {
                it_saleGroup.add(new BucketBeerReqGroupNumEntity(sog.getSales_group()));
            }
        }
        // With no groups the call ends after an error toast: no request, no loading dialog and no
        // 1004 event.
        if (Lists.isNotEmpty(it_saleGroup)) {
            busDataMap.put("it_group", it_saleGroup);
        } else {
            SnowToast.showError(UIUtils.getString(R.string.BucketBeerHomeFragment_toast_terminal_un_pick_org));
            return;
        }
        //专项计划
        if (specialPlans != 0) {
            List<BucketBeerReqFilterEntity> it_specialplan_s = Lists.newArrayList();
            switch (specialPlans) {
                case 1:
                    it_specialplan_s.add(new BucketBeerReqFilterEntity("1"));
                    break;
                case 2:
                    it_specialplan_s.add(new BucketBeerReqFilterEntity("1"));
                    it_specialplan_s.add(new BucketBeerReqFilterEntity("2"));
                    break;
                case 3:
                    it_specialplan_s.add(new BucketBeerReqFilterEntity("1"));
                    it_specialplan_s.add(new BucketBeerReqFilterEntity("3"));
                    break;
                case 4:
                    it_specialplan_s.add(new BucketBeerReqFilterEntity("1"));
                    it_specialplan_s.add(new BucketBeerReqFilterEntity("2"));
                    it_specialplan_s.add(new BucketBeerReqFilterEntity("3"));
                    break;
                default:
                    break;
            }
            busDataMap.put("it_specialplan", it_specialplan_s);
        }
        //销售状态
        List<BucketBeerReqFilterEntity> it_cooperate = new ArrayList<>();
        //业务线
        List<BucketBeerReqFilterEntity> it_business = new ArrayList<>();

        // Only keys mapped to true become filter entries; the maps' own key order sets the entry
        // order.
        Set<String> strings = saleStatusMap.keySet();
        Iterator<String> iteratorL = strings.iterator();

        Set<String> strings2 = businessLineMap.keySet();
        Iterator<String> iteratorR = strings2.iterator();
        while (iteratorL.hasNext()) {
            String key = iteratorL.next();
            if (saleStatusMap.get(key)) {
                it_cooperate.add(new BucketBeerReqFilterEntity(key));
            }
        }
        while (iteratorR.hasNext()) {
            String key = iteratorR.next();
            if (businessLineMap.get(key)) {
                it_business.add(new BucketBeerReqFilterEntity(key));
            }
        }
        // Empty status or business line lists are left out of busdata.
        if (Lists.isNotEmpty(it_cooperate)) {
            busDataMap.put("it_cooperate", it_cooperate);
        }
        if (Lists.isNotEmpty(it_business)) {
            busDataMap.put("it_business", it_business);
        }
        // Also the threshold for the has-more flag posted on success.
        int pageSize = 50;

        // Outer envelope: interface code, user, the busdata map and paging, wrapped again in a
        // CRMRequestHttpData JSON body for the broad service handler.
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("intyp", "IF8287");
        requestParams.put("appuser", Global.getAppuser());
        requestParams.put("busdata", busDataMap);
        requestParams.put("pageNo", pageNo);
        requestParams.put("pageSize", pageSize);

        // Only the first page shows a loading dialog; later pages load quietly, though both
        // callbacks dismiss it.
        if (pageNo == 1) {
            showLoadingDialog();
        }
        //请求服务器数据
        PostRequest<ResponseJson<BucketBeerTerminalRespEntity>> postRequest = OkGo.<ResponseJson<BucketBeerTerminalRespEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson<>().setData(requestParams))
                        .toJson());

        // The explicit TypeToken passed to putType lets the callback parse the generic response
        // type.
        postRequest.execute(new JsonCallback<ResponseJson<BucketBeerTerminalRespEntity>>() {

            @Override
            public void onSuccess(Response<ResponseJson<BucketBeerTerminalRespEntity>> response) {
                super.onSuccess(response);

                BucketBeerTerminalModel.this.dismissLoadingDialog();
                // An unsuccessful response or missing body or data posts a 1004 event with no
                // terminals, no count text and has-more false.
                if (!response.isSuccessful() || response.body() == null || response.body().data == null) {
                    //通知终端列表加载结果
                    EventBus.getDefault().post(new BucketBeerTerminalEvent(1004
                            , null, null, false));
                    return;
                }

                List<BucketBeerTerminalEntity> terminals = response.body().data.getTerminals();
                // Both counts from the response are formatted into one string resource for the
                // header.
                String visitCount = UIUtils.getString(R.string.BucketBeerHomeFragment_tv_terminal_visit_count
                        , response.body().data.getEx_record_number()
                        , response.body().data.getEx_opex_number());
                //通知终端列表加载结果
                EventBus.getDefault().post(new BucketBeerTerminalEvent(1004
                        , terminals, visitCount
                        , Lists.isNotEmpty(terminals) && terminals.size() >= pageSize));
            }

            @Override
            public void onError(Response<ResponseJson<BucketBeerTerminalRespEntity>> response) {
                // Network or parse failures post the same empty 1004 event as a bad response, so
                // the UI handles both the same way.
                super.onError(response);
                BucketBeerTerminalModel.this.dismissLoadingDialog();
                //通知终端列表加载结果
                EventBus.getDefault().post(new BucketBeerTerminalEvent(1004
                        , null, null, false));
            }

        }.putType(new TypeToken<ResponseJson<BucketBeerTerminalRespEntity>>() {
        }.getType()));
    }

    /**
     * Null until setPickedSalesOrgData or setBucketBeerPersonOrg has run.
     */
    public List<BucketBeerOrgEntity> getPickedGroups() {
        return mPickedGroups;
    }
}

/*
 * Shows the home screen: a four-column grid of menu tiles whose set depends on the user's roles,
 * with a title switcher, a message badge and pull-to-refresh. A tile's field name picks the page
 * to open, and several tiles first look in the local database for an unfinished visit or check
 * and, if one exists, show a continue-or-end prompt instead. getHomePage loads the home data from
 * a saved copy when offline mode is on, or from the server using imType, which the role switcher
 * sets. onResume reloads the data and raises the prompts, and the @Subscribe handlers reload data
 * or start the promoter supervision flow, which runs initTime, then OnClick, then getEntity or
 * openOnclick, then goducha. The four dialog text fields are shared by both check prompts, so each
 * prompt reads whatever values they hold when it is built.
 */
package com.zalderio.snowbeer.app.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.ManageInportExportActivity;
import com.zalderio.snowbeer.app.activity.manage.ManagerVisitPlanActivity;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.HomePopupwindowHolder;
import com.zalderio.snowbeer.app.db.entity.OfflineUseDateEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TempSaveEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorDealerEntityHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.EmployeeHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TempSaveEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DistributorDealerEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.EmployeeEntity;
import com.zalderio.snowbeer.app.entity.ImHeader;
import com.zalderio.snowbeer.app.entity.NearSupervisonEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.HomeMenusItemBean;
import com.zalderio.snowbeer.app.entity.bean.SystemMessageBean;
import com.zalderio.snowbeer.app.entity.bean.home.EtCtfBean;
import com.zalderio.snowbeer.app.entity.bean.home.HomePageBean;
import com.zalderio.snowbeer.app.entity.bean.home.NoticeBean;
import com.zalderio.snowbeer.app.entity.bean.home.SupervisorTagBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.event.DealerCheckEvent;
import com.zalderio.snowbeer.app.event.HomeShowVisitDialogEvent;
import com.zalderio.snowbeer.app.event.HomeVisitItemRefreshEvent;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.TerminalCheckEvent;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeFragment;
import com.zalderio.snowbeer.app.fragment.manage.approval.TerminalApprovalListFragment;
import com.zalderio.snowbeer.app.fragment.report.BusnessKanbanFragment;
import com.zalderio.snowbeer.app.fragment.report.ReportWeb;
import com.zalderio.snowbeer.app.fragment.sales.WarningFragment;
import com.zalderio.snowbeer.app.fragment.sales.bucketbeer.BucketBeerHomeFragment;
import com.zalderio.snowbeer.app.fragment.sales.changerequest.TerminalApplyListFragment;
import com.zalderio.snowbeer.app.fragment.sales.contract.ContractUploadListFragment;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFragment;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.SalesDealerListFragment;
import com.zalderio.snowbeer.app.fragment.sales.electronicsign.ElectronicTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.electronicsign.ElectronicTerminalFragmentNew;
import com.zalderio.snowbeer.app.fragment.sales.lightbox.LBTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.masspromotional.LargeArchiveTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.nearbyterminal.NearbyTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.order.ReplaceOrderFragment;
import com.zalderio.snowbeer.app.fragment.sales.promotionexec.PromotionExecTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.protocolexec.ProtocolTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.PlanRouteFragment;
import com.zalderio.snowbeer.app.fragment.sales.salespromoter.SalesPromoterFragment;
import com.zalderio.snowbeer.app.fragment.sales.specialitem.SpecialItemPlanFragment;
import com.zalderio.snowbeer.app.fragment.sales.task.MyReleaseTaskFragment;
import com.zalderio.snowbeer.app.fragment.sales.task.TaskFragment;
import com.zalderio.snowbeer.app.fragment.sales.terminaldev.TerminalDevListFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.fragment.sales.workplan.WorkPlanListFragment;
import com.zalderio.snowbeer.app.fragment.sales.worksummary.WorkSummaryFragment;
import com.zalderio.snowbeer.app.fragment.supervision.cxy.PromoterTerminalSupervisionFragment;
import com.zalderio.snowbeer.app.fragment.supervision.dealercheck.DealerCheckFragment;
import com.zalderio.snowbeer.app.fragment.supervision.dealercheck.DealerCheckListFragment;
import com.zalderio.snowbeer.app.fragment.supervision.event.SupervisorPlanCreateEvent;
import com.zalderio.snowbeer.app.fragment.supervision.superintendtracking.SuperintendTrackingFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalFragmentNew;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalHistoryFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckFragmentNew;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckOnlineMapFragment2;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalNearSupervisorMapFragment2;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid.TerminalVisitFragment;
import com.zalderio.snowbeer.app.fragment.systemmessage.SystemMessageFragment;
import com.zalderio.snowbeer.app.model.HomeNewModel;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.IntoStoreEntity;
import com.zalderio.snowbeer.app.trax.fragment.sku.GoodsManageIncreaseSkuFragment;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.OfflneUseUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.jsonutil.HomePageJsonHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.widget.dialog.SnowDialog;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Uses TerminalModel as mModel for the home page and system message requests; the model is created
 * in onAttach, so it exists before any view callback runs.
 */
public class HomeFragment extends BaseFragment<TerminalModel> {

    /**
     * Grid of menu tiles, bound by Butter Knife in onCreateView; onViewCreated then gives it a
     * four-column layout manager and the adapter.
     */
    @BindView(R.id.list)
    protected RecyclerView mRecyclerView;
    /**
     * Pull-to-refresh wrapper around the grid; a pull calls getHomePage. It is disabled for the
     * area-only menu, and the spinner is stopped in both branches of getHomePage.
     */
    @BindView(R.id.refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Title naming the current assistant; initTitleView makes it visible, and only when the user
     * has more than one role does it get a click listener that opens the switcher.
     */
    @BindView(R.id.tv_type)
    protected TextView mTvType;
    /**
     * Message icon; every badge update in loadRefresh and getHomePage sets it visible, so only
     * viewMessage carries the unread state.
     */
    @BindView(R.id.iv_message)
    protected ImageView ivMessage;
    /**
     * Unread dot, set to VISIBLE or GONE by loadRefresh from the first listed message and by
     * getHomePage from the home data's message value.
     */
    @BindView(R.id.view_messge_num)
    protected View viewMessage;
    /**
     * Sectioned tile adapter; its data is replaced by initTitleView and the switcher, and it is
     * also handed homePageBean, a TYPE index from 0 to 3 and messageType.
     */
    private HomeNewAdapter mAdapter;

    /**
     * Passed as the request value when the system message page is opened and to the adapter; the
     * case that sets TYPE 1 and imType G sets it to 1, and every other case sets it to 0.
     */
    private int messageType = 0;

    /**
     * Reason dialog built by overVisit; onResume dismisses it, if there is one, before the
     * unfinished visit prompts are raised again.
     */
    private DialogPlus mInputDialog;

    /**
     * One-letter code sent to homePageService. The switcher sets X, G, D or C, and only replies
     * for X are saved for offline use, so the offline branch reads that saved copy whatever imType
     * currently holds.
     */
    String imType = "X";

    /**
     * Holds the server time fetched by the current time check; it is cleared while offline.
     */
    private String mServerTime;
    /**
     * Device time in milliseconds as a decimal string, taken from OfflineTimeUtils in initTime; it
     * is used as the reference time when mServerTime is empty.
     */
    private String mPhoneTime;
    /**
     * Last loaded home data, handed to the adapter on every menu swap. It is set only by
     * getHomePage, so it can still be null when initTitleView first runs from onViewCreated.
     */
    private HomePageBean homePageBean;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach, before any view exists, so getHomePage and loadRefresh can use the
        // model as soon as onViewCreated runs.
        mModel = new TerminalModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binds the @BindView fields and the @OnClick handler to the inflated view; the returned
        // unbinder is kept in the inherited mUnbinder field.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));

        // An area-only user gets a fixed menu with no title switcher and pull-to-refresh turned
        // off, and onResume skips both loading and prompts for such a user. Otherwise the sales
        // menu is set first and initTitleView may replace it with the menu for the first role it
        // finds.
        if(Global.isOnlyAreaPosition()) {
            mAdapter = new HomeNewAdapter(HomeNewModel.getNoAssistantMenu());
            mSwipeRefreshLayout.setEnabled(false);
        }else{
            mAdapter = new HomeNewAdapter(HomeNewModel.getSalesBean());
            initTitleView();
        }


        // Tile click routing. Rows whose view type is not 0 are ignored, and the click goes on
        // only when TimeUtil.isFastClick returns true. The tile's field name then selects the
        // page; a field name matching no branch does nothing.
        mAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view1, int position) -> {

            int itemViewType = adapter.getItemViewType(position);
            if (itemViewType != 0) {
                return;
            }
            if (TimeUtil.isFastClick()){
                // item.t holds the tile bean; the casts expect every row of view type 0 to be a
                // HomeSection that wraps a HomeBean.
                HomeNewModel.HomeSection item = (HomeNewModel.HomeSection) adapter.getItem(position);
                HomeNewModel.HomeBean itemData=(HomeNewModel.HomeBean)item.t;
                String fieldName = itemData.getFieldName();
                if (TextUtils.equals(fieldName, "ZSNJXSBF")) {
                    startActivity(SalesDealerListFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNGZXJ")) {
                    startActivity(WorkSummaryFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNBB")) {
                    // ReportWeb is opened the same way, with false, by the ZSNBB, ZSNFXBB and
                    // ZSNDCBB tiles and by the String events ZSNBB and JRPJBFSC.
                    IntentBuilder.Builder().
                            startParentActivity(getBaseActivity(), ReportWeb.class, false);
                } else if (TextUtils.equals(fieldName, "ZSNWDZD")) {
                    // ZSNWDZD, ZSNFJZD and ZSNJHRW open their page only when CompletedVisitHelper
                    // finds no unfinished terminal visit; otherwise the continue-or-end prompt is
                    // shown and the page stays closed until that visit is handled.
                    CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
                    if (completedVisitEntity == null) {
                        startActivity(MyTerminalFragment.class);
                    } else {
                        checkExistWithoutVisitCompleted();
                    }
                } else if (TextUtils.equals(fieldName, "ZSNSIJL")) {
                    IntentBuilder.Builder().
                            putExtra("KEY_TYPE", "TYPE_APPLY").
                            startParentActivity(getBaseActivity(), TerminalApplyListFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNFJZD")) {
                    if (CompletedVisitHelper.getInstance().queryNotComplete() == null ) {
                        startActivity(NearbyTerminalFragment.class);
                    } else {
                        checkExistWithoutVisitCompleted();
                    }
                } else if (TextUtils.equals(fieldName, "ZSNJHRW")) {
                    if (CompletedVisitHelper.getInstance().queryNotComplete() == null) {
                        startActivity(PlanRouteFragment.class);
                    } else {
                        checkExistWithoutVisitCompleted();
                    }
                } else if (TextUtils.equals(fieldName, "ZSNSDHYS"))
                {
                    startActivity(LBTerminalFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNCXY")) {
                    startActivity(SalesPromoterFragment.class);

                } else if (TextUtils.equals(fieldName, "ZSNRW")) {

                    startActivity(TaskFragment.class, "TYPE_WORK_TASK");
                } else if (TextUtils.equals(fieldName, "ZSNXYWKB")) {

                    IntentBuilder.Builder().
                            startParentActivity(getBaseActivity(), BusnessKanbanFragment.class, false);
                } else if (TextUtils.equals(fieldName, "ZSNFNCX")) {

                    // The SORT_POTION extra given to EnergizeFragment differs by tile: 0 here, 5
                    // for ZSNGFNCX and ZSNGFNJC, and 8 for ZSNDFNCX.
                    IntentBuilder.Builder().
                            putExtra("SORT_POTION", 0).
                            startParentActivity(getBaseActivity(), EnergizeFragment.class);

                } else if (TextUtils.equals(fieldName, "ZSNTZDKF")) {

                    startActivity(TerminalDevListFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNXYZX")) {

                    // ProtocolTerminalFragment is opened with KEY_TYPE PROTOCOL here and with
                    // COST_PROTOCOL under ZSNFYPTXYZX.
                    IntentBuilder.Builder().
                            putExtra("KEY_TYPE", ProtocolTerminalFragment.PROTOCOL).
                            startParentActivity(getActivity(), ProtocolTerminalFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNDZCXP")) {

                    startActivity(LargeArchiveTerminalFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNCXZX")) {

                    startActivity(PromotionExecTerminalFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNDZQ")) {

                    startActivity(ElectronicTerminalFragment.class);
                }else if(TextUtils.equals(fieldName,"FYPTDZQ")){
                    startActivity(ElectronicTerminalFragmentNew.class);
                } else if (TextUtils.equals(fieldName, "ZSNHTSC")) {

                    startActivity(ContractUploadListFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNZDDD")) {

                    IntentBuilder.Builder().
                            startParentActivity(getActivity(), ReplaceOrderFragment.class, false);
                } else if (TextUtils.equals(fieldName, "ZSNYDZXJL")) {

                    IntentBuilder.Builder().
                            startParentActivity(getActivity(), WorkPlanListFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNZXJH")) {

                    IntentBuilder.Builder().
                            startParentActivity(getActivity(), SpecialItemPlanFragment.class, false);
                } else if (TextUtils.equals(fieldName, "SKUCX")) {
                    // nothing to open for this entry

                } else if (TextUtils.equals(fieldName, "XZSKU")) {


                    IntentBuilder.Builder().
                            startParentActivity(getActivity(), GoodsManageIncreaseSkuFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNXYWKB")) {
                    // already handled above; nothing to open


                }else if(TextUtils.equals(fieldName,"ZSNFYPTXYZX")){
                    IntentBuilder.Builder().
                            putExtra("KEY_TYPE", ProtocolTerminalFragment.COST_PROTOCOL).
                            startParentActivity(getActivity(), ProtocolTerminalFragment.class);
                } else if (TextUtils.equals(fieldName, "ZBARREL")) {
                    IntentBuilder.Builder().
                            startParentActivity(getActivity(), BucketBeerHomeFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSGZRW")) {
                    startActivity(MyReleaseTaskFragment.class);

                } else if (TextUtils.equals(fieldName, "ZSNFXBB")) {
                    IntentBuilder.Builder().
                            startParentActivity(getBaseActivity(), ReportWeb.class, false);
                } else if (TextUtils.equals(fieldName, "ZZZDZF")) {
                    // The terminal check tiles ZZZDZF, ZSNFJZDG, ZSNZDDC and ZSNFJZDD open their
                    // page only when queryCheck returns null. Any stored check, whatever its type,
                    // blocks all four and raises the terminal check prompt instead.
                    if (CompletedTerminalCheckHelper.getInstance().queryCheck() == null) {
                        startActivity(TerminalVisitFragment.class);
                    } else {
                        checkExistWithoutTerminalCheckCompleted();
                    }
                } else if (TextUtils.equals(fieldName, "ZZJXSZF")) {
                    // ZZJXSZF and ZSNJXSDC open the same dealer check list, with MANAGEMENT or
                    // SUPERVISION as the argument, and any unfinished dealer check blocks both.
                    if (CompletedDealerCheckHelper.getInstance().queryCheck() == null) {
                        startActivity(DealerCheckListFragment.class, CompleteddDealerCheckEntity.MANAGEMENT);
                    } else {
                        checkExistWithoutDealerCheckCompleted();
                    }
                } else if (TextUtils.equals(fieldName, "ZSNTYDSP")) {
                    IntentBuilder.Builder().
                            putExtra("KEY_TYPE", "TYPE_APPROVAL").putExtra("SORT_POTION", 1).
                            startParentActivity(getBaseActivity(), TerminalApprovalListFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNFJZDG")) {

                    if (CompletedTerminalCheckHelper.getInstance().queryCheck() == null) {
                        startActivity(TerminalCheckOnlineMapFragment2.class);
                    } else {
                        checkExistWithoutTerminalCheckCompleted();
                    }
                } else if (TextUtils.equals(fieldName,"ZSNJXCBB")){
                    Intent intent =new Intent(getActivity(), ManageInportExportActivity.class);
                    startActivity(intent);
                } else if (TextUtils.equals(fieldName, "ZSNGGZXJ")) {
                    startActivity(WorkSummaryFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNGYWKB")) {
                    IntentBuilder.Builder().
                            startParentActivity(getBaseActivity(), BusnessKanbanFragment.class, false);
                } else if (TextUtils.equals(fieldName, "ZSNGFNCX")) {
                    IntentBuilder.Builder().
                            putExtra("SORT_POTION", 5).
                            startParentActivity(getBaseActivity(), EnergizeFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNGFNJC")) {
                    IntentBuilder.Builder().
                            putExtra("SORT_POTION", 5).

                            startParentActivity(getBaseActivity(), EnergizeFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNGYJXX")) {
                    IntentBuilder.Builder().
                            startParentActivity(getBaseActivity(), WarningFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNJXSDC")) {
                    if (CompletedDealerCheckHelper.getInstance().queryCheck() == null) {
                        startActivity(DealerCheckListFragment.class, CompleteddDealerCheckEntity.SUPERVISION);
                    } else {
                        checkExistWithoutDealerCheckCompleted();
                    }
                } else if (TextUtils.equals(fieldName, "ZSNZDDC")) {
                    if (CompletedTerminalCheckHelper.getInstance().queryCheck() == null) {
                        startActivity(SupervisionTerminalFragmentNew.class);
                    } else {
                        checkExistWithoutTerminalCheckCompleted();
                    }
                } else if (TextUtils.equals(fieldName, "ZSNDCGZ")) {
                    startActivity(SuperintendTrackingFragment.class);
                } else if (TextUtils.equals(fieldName, "ZSNFJZDD")) {
                    if (CompletedTerminalCheckHelper.getInstance().queryCheck() == null) {
                        startActivity(TerminalNearSupervisorMapFragment2.class);
                    } else {
                        checkExistWithoutTerminalCheckCompleted();
                    }
                } else if (TextUtils.equals(fieldName, "ZSNDCBB")) {
                    IntentBuilder.Builder().
                            startParentActivity(getBaseActivity(), ReportWeb.class, false);
                } else if (TextUtils.equals(fieldName, "ZSNBFJH")) {
                    startActivity(ManagerVisitPlanActivity.class);
                } else if (TextUtils.equals(fieldName, "ZSNZDLBC")) {
                    // ZSNZDLBC and ZSNFJZDC open no page and only show an error toast.
                    SnowToast.showError("\u6682\u672a\u5f00\u53d1");
                } else if (TextUtils.equals(fieldName, "ZSNFJZDC")) {
                    SnowToast.showError("\u6682\u672a\u5f00\u53d1");
                }else if(TextUtils.equals(fieldName,"ZSNDYWKB")){
                    IntentBuilder.Builder().
                            startParentActivity(getBaseActivity(), BusnessKanbanFragment.class, false);
                }else if(TextUtils.equals(fieldName,"ZSNDFNCX")){
                    IntentBuilder.Builder().
                            putExtra("SORT_POTION", 8).
                            startParentActivity(getBaseActivity(), EnergizeFragment.class);
                }else if(TextUtils.equals(fieldName,"YWKB")){
                    IntentBuilder.Builder().
                            startParentActivity(getBaseActivity(), BusnessKanbanFragment.class, false);
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);

        // A pull runs getHomePage with the current imType. The spinner is cleared in its offline
        // branch, or in the request's onFinish when online.
        mSwipeRefreshLayout.setOnRefreshListener(() -> getHomePage());
    }

    /**
     * Any String posted to the bus reaches this handler, so only the two listed values act; null
     * and every other string are ignored.
     */
    @Subscribe
    public void onMessageEvent(String message) {
        if (message != null && message.equals("ZSNBB")) {
            IntentBuilder.Builder().
                    startParentActivity(getBaseActivity(), ReportWeb.class, false);
        } else if (message != null && message.equals("JRPJBFSC")) {
            IntentBuilder.Builder().
                    startParentActivity(getBaseActivity(), ReportWeb.class, false);
        }
    }


    /**
     * Builds the assistant switcher from the roles of the current user.
     */
    private void initTitleView() {
        // Roles are tested in a fixed order, Global.isSale, isManage, isSteer, isCxy, so that
        // order decides which assistant is applied first. Only the entry added for isSale is built
        // with the extra true flag.
        mTvType.setVisibility(View.VISIBLE);

        ArrayList<HomeMenusItemBean> itemList = new ArrayList<>();
        if (Global.isSale()) {
            itemList.add(new HomeMenusItemBean(getString(R.string.text_sales_assistant), true));
        }
        if (Global.isManage()) {
            itemList.add(new HomeMenusItemBean(getString(R.string.text_administrative_assistant)));
        }
        if (Global.isSteer()) {
            itemList.add(new HomeMenusItemBean(getString(R.string.text_steering_assistant)));
        }
        if (Global.isCxy()) {
            itemList.add(new HomeMenusItemBean(getString(R.string.text_steering_assistant_wb)));
        }


        // The first entry's name is matched against four literal names. If it matches none, the
        // default keeps the menu set in onViewCreated and the current field values, yet the title
        // is still set to that name and getHomePage still runs. With no roles at all, nothing here
        // runs and no data is loaded.
        if (itemList.size() > 0) {
            switch (itemList.get(0).getName()) {
                case "\u9500\u552e\u52a9\u624b":
                    mAdapter.setNewData(HomeNewModel.getSalesBean());
                    mAdapter.setHomePageData(homePageBean);
                    messageType = 0;
                    mAdapter.setTYPE(0);
                    imType = "X";
                    break;
                case "\u7ba1\u7406\u52a9\u624b":
                    mAdapter.setNewData(HomeNewModel.getManageBean());
                    mAdapter.setHomePageData(homePageBean);
                    mAdapter.setTYPE(1);
                    messageType = 1;
                    imType = "G";
                    break;
                case "\u7763\u5bfc\u52a9\u624b":
                    mAdapter.setNewData(HomeNewModel.getSupervisionBean());
                    mAdapter.setHomePageData(homePageBean);
                    mAdapter.setTYPE(2);
                    messageType = 0;
                    imType = "D";
                    break;
                case "\u4fc3\u9500\u5458\u52a9\u624b":
                    mAdapter.setNewData(HomeNewModel.getWbSupervisionBean());
                    mAdapter.setHomePageData(homePageBean);
                    mAdapter.setTYPE(3);
                    messageType = 0;
                    imType = "C";
                    break;
                default:
                    break;
            }
            // messageType is passed to the adapter after the switch, so even the default case
            // hands over the current value.
            mAdapter.setMessageType(messageType);
            mTvType.setText(itemList.get(0).getName());
            // onResume also calls getHomePage, so both calls run when the fragment first appears.
            getHomePage();
        }

        if (itemList.size() > 1) {
            // more than one role: let the user switch assistants from a drop-down
            mTvType.setOnClickListener((View v) -> {
                // Each click builds a new popup over the full screen width. Picking an entry
                // applies that assistant's menu, TYPE, messageType and imType, sets the title from
                // its string resource and reloads the home data, matching the first-role setup
                // above.
                HomePopupwindowHolder homePopupwindowHolder = new HomePopupwindowHolder(getActivity(), ScreenUtils.getScreenWidth(), itemList, (adapter, view, position) -> {

                    switch (itemList.get(position).getName()) {
                        case "\u9500\u552e\u52a9\u624b":
                            mAdapter.setNewData(HomeNewModel.getSalesBean());
                            mAdapter.setHomePageData(homePageBean);
                            messageType = 0;
                            mAdapter.setTYPE(0);
                            mTvType.setText(getString(R.string.text_sales_assistant));
                            imType = "X";
                            getHomePage();
                            break;
                        case "\u7ba1\u7406\u52a9\u624b":
                            mAdapter.setNewData(HomeNewModel.getManageBean());
                            mAdapter.setHomePageData(homePageBean);
                            messageType = 1;
                            mAdapter.setTYPE(1);
                            mTvType.setText(getString(R.string.text_administrative_assistant));
                            imType = "G";
                            getHomePage();
                            break;
                        case "\u7763\u5bfc\u52a9\u624b":
                            mAdapter.setNewData(HomeNewModel.getSupervisionBean());
                            mAdapter.setHomePageData(homePageBean);
                            messageType = 0;
                            mAdapter.setTYPE(2);
                            mTvType.setText(getString(R.string.text_steering_assistant));
                            imType = "D";
                            getHomePage();
                            break;
                        case "\u4fc3\u9500\u5458\u52a9\u624b":
                            mAdapter.setNewData(HomeNewModel.getWbSupervisionBean());
                            mAdapter.setHomePageData(homePageBean);
                            messageType = 0;
                            mAdapter.setTYPE(3);
                            mTvType.setText(getString(R.string.text_steering_assistant_wb));
                            imType = "C";
                            getHomePage();
                            break;
                        default:
                            break;

                    }
                    mAdapter.setMessageType(messageType);

                    // The list is scrolled to the top both when the popup opens and after a pick,
                    // so a new menu starts at its first row.
                    mRecyclerView.scrollToPosition(0);
                });
                // The drop-down is anchored to the title's parent view rather than to the title
                // itself.
                homePopupwindowHolder.showAsDropDown((View) mTvType.getParent());

                mRecyclerView.scrollToPosition(0);
            });
        } else {
            // With zero or one role the title has no click listener, and its compound drawables
            // are cleared.
            mTvType.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }


    @OnClick({R.id.iv_message})
    public void OnClick(View view) {
        // The id check guards this shared handler; the message page opens only when isFastClick
        // returns true, and messageType goes with it as the request value.
        if (view.getId() == R.id.iv_message && TimeUtil.isFastClick()) {
            startActivityForResult(SystemMessageFragment.class, messageType);
        }
    }


    /**
     * Decides whether the promoter supervision for a schedule may start now. The server time is
     * fetched inside the Observable given to RxUtil.newThreadSubscribe, and the window test runs
     * in the consumer once the empty string is emitted.
     */
    private void initTime(PromoterWorkListBean.EtScheduleBean item) {
        RxUtil.newThreadSubscribe(Observable.create(e -> {
            // prefer the server time when online
            if (NetworkUtils.isConnected()) {
                mServerTime = TimeUtil.getServerTime();
            } else {
                mServerTime = null;
            }
            // The empty string only signals that the time lookup is done; the consumer never reads
            // its value.
            if (e != null) {
                e.onNext("");
            }

        }), (String t) -> {
            mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";
            // Plan start and end are built as date, a space, then time, and parsed with the
            // single-argument TimeUtils.string2Millis, so the schedule fields must fit that
            // method's default pattern.
            String startTime = item.getPlan_start_date() + " " + item.getPlan_start_time();
            String endTime = item.getPlan_end_date() + " " + item.getPlan_end_time();

            long startLongTime = TimeUtils.string2Millis(startTime);
            long endLongTime = TimeUtils.string2Millis(endTime);

            // supervision may start at most four hours before the planned start
            long fourTime = startLongTime - (60 * 60 * 1000 * 4);

            // The reference "now" is the server time when one was fetched, otherwise the device
            // clock. mServerTime is cleared while offline, so the phone time is used then.
            // Example: a plan from 10:00 to
            // 12:00 gives fourTime 06:00 (start minus 14,400,000 ms). Then 07:30 opens the
            // supervision, 05:00 is too early and 12:30 is expired.
            Long isStartTime =0L;
            if(!TextUtils.isEmpty(mServerTime)){
                isStartTime = Long.valueOf(mServerTime);
            }else {
                isStartTime = Long.valueOf(mPhoneTime);
            }
            // Both bounds are exclusive, and the boundary instants fall through to the last
            // branch. Example: with fourTime 06:00 and end 12:00, a time of exactly 06:00 is
            // neither above nor below fourTime, and exactly 12:00 is neither below nor above the
            // end, so both show the final error toast and the supervision does not open.
            if (isStartTime > fourTime && isStartTime<endLongTime ) {
                OnClick(item);
            }else if(isStartTime <fourTime){
                SnowToast.showError("\u8d85\u524d\u7763\u5bfc,\u4e0d\u5141\u8bb8\u8d85\u8fc74\u4e2a\u5c0f\u65f6");
            }else if(isStartTime> endLongTime){
                SnowToast.showError("\u7763\u67e5\u5df2\u8fc7\u671f");
            }else {
              SnowToast.showError("\u65f6\u95f4\u4fe1\u606f\u83b7\u53d6\u5931\u8d25");
            }
        });
    }
     /**
      * A null event is ignored. ON_TYPE_SYSTEM_REFRESH re-reads the unread badge,
      * ON_TYPE_PROMOTER_TERMINAL_SUPERVISION redraws the tiles, and type 14 carries a schedule
      * bean that starts the start-time check; any other type does nothing.
      */
     @Subscribe
     public void onMessageEvent(SimpleEvent event){
         if(event != null){
           if(event.type == SimpleEventType.ON_TYPE_SYSTEM_REFRESH){
               loadRefresh();
           }else if (event.type==SimpleEventType.ON_TYPE_PROMOTER_TERMINAL_SUPERVISION){
               mAdapter.notifyDataSetChanged();
           }else if(event.type==14){
               // The cast expects objectEvent to hold a PromoterWorkListBean.EtScheduleBean for
               // this event type.
               PromoterWorkListBean.EtScheduleBean item= (PromoterWorkListBean.EtScheduleBean) event.objectEvent;
               initTime(item);
           }

         }
     }

    /**
     * Overload of the view click handler, reached only from initTime once the time window passes.
     * It opens the promoter supervision page at once when the terminal and its template are stored
     * locally, and otherwise gets them first through getEntity or goducha.
     */
    private void OnClick(PromoterWorkListBean.EtScheduleBean item) {
        // open only if this schedule has no finished local check and no actual end yet
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity entity = helper.queryCheckFinish(item.getTermial_bp(), "terminalsupervision",item.getCreate_im());
        String tempJson = entity == null ? "" : entity.getEtScheduleBean();
        String terminalPromoterJson = GsonUtil.toJson(item);
        // A finished check counts as this schedule only when its stored schedule JSON equals a
        // fresh Gson serialization of item, so a schedule whose fields differ in any way from the
        // stored copy is treated as not yet supervised.
        boolean isHaveZhouGen =TextUtils.equals(tempJson,terminalPromoterJson);
        // The actual end date and time must be exactly 0000-00-00 and 00:00:00; any other value,
        // including null, goes to the else branch and its success toast.
        boolean isClickSuccess = TextUtils.equals("0000-00-00",item.getActl_end_date()) && TextUtils.equals("00:00:00",item.getActl_end_time());
        if(!isHaveZhouGen && isClickSuccess){
            // A terminal found in SupervisionTerminalHelper skips the network request. Its type is
            // set to SUPERVISION before the template test; with no stored terminal,
            // getEntity(item, 0) fetches it from the server.
            SupervisionTerminalEntity supervisionTerminalEntity = SupervisionTerminalHelper.getInstance().query(item.getTermial_bp());
            if(supervisionTerminalEntity==null){
                getEntity(item, 0);
            }else {
                supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                // An empty result from IsVisitemHelper.getVisitSHowHiddenC sends the flow to
                // goducha, which saves the downloaded template and then runs the same test again
                // before opening the page.
                if(IsVisitemHelper.getVisitSHowHiddenC(supervisionTerminalEntity).size()<=0){
                    goducha(supervisionTerminalEntity,item);
                }else{
                    IntentBuilder.Builder().
                            putExtra("KEY_TERMINAL", supervisionTerminalEntity).
                            putExtra("KEY_TERMINAL_PROMOTER", item).
                            startParentActivity(getBaseActivity(), PromoterTerminalSupervisionFragment.class);
                }
            }
        }else{
            SnowToast.showSuccess("\u5df2\u7763\u67e5");
        }
    }

    /**
     * Fetches the terminal by its number through PromoterModel.getIF8171LstNew and uses only the
     * first row. type 0 continues the supervision flow through openOnclick, and any other value
     * opens the supervision history page; this class calls it only with 0. A null response or body
     * and a null or empty list all show the same error toast.
     */
    private void getEntity(PromoterWorkListBean.EtScheduleBean item, int type) {
        PromoterModel model = new PromoterModel(getBaseActivity());
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("im_zdbh", item.getTermial_bp());
        model.getIF8171LstNew(map, new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                super.onSuccess(response);
                if (response != null && response.body() != null) {
                    List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                    if (supervisionTerminalEntities != null && supervisionTerminalEntities.size() > 0) {
                        SupervisionTerminalEntity supervisionTerminalEntity = supervisionTerminalEntities.get(0);
                        if (type == 0) {
                            openOnclick(supervisionTerminalEntity, item);

                        } else {
                            supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
                            IntentBuilder.Builder().
                                    putExtra("KEY_TERMINAL", supervisionTerminalEntity).
                                    startParentActivity(getBaseActivity(), SupervisionTerminalHistoryFragment.class);

                        }
                    } else {
                        SnowToast.showError("\u6570\u636e\u5f02\u5e38");
                    }
                } else {
                    SnowToast.showError("\u6570\u636e\u5f02\u5e38");
                }
            }
        });
    }

    /**
     * Same branch as the local-terminal case in OnClick, applied to a terminal just fetched from
     * the server: set the type to SUPERVISION, then download the template when the test finds
     * none, or open the page at once. It starts the page from getActivity, while OnClick uses
     * getBaseActivity.
     */
    private void openOnclick(SupervisionTerminalEntity supervisionTerminalEntity, PromoterWorkListBean.EtScheduleBean item) {


        supervisionTerminalEntity.setType(CompletedTerminalCheckEntity.SUPERVISION);
        if(IsVisitemHelper.getVisitSHowHiddenC(supervisionTerminalEntity).size()<=0){
            goducha(supervisionTerminalEntity,item);
        }else{
            IntentBuilder.Builder().
                    putExtra("KEY_TERMINAL", supervisionTerminalEntity).
                    putExtra("KEY_TERMINAL_PROMOTER", item).
                    startParentActivity(getActivity(), PromoterTerminalSupervisionFragment.class);

        }


    }

    /**
     * Loads the supervision template for the terminal, stores it and then opens the supervision page.
     */
    private void goducha(SupervisionTerminalEntity promoterVisit, PromoterWorkListBean.EtScheduleBean item) {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("appuser", Global.getAppuser());
        paramMap.put("id", promoterVisit.getZzact_id());
        // Posts terminalInspectorService.getSupervisorTemplate with the terminal's Zzact_id as id.
        // The TypeToken passed to setType gives the callback the full generic type, which erasure
        // would otherwise lose, so the nested ResponseJson of NearSupervisonEntity can be parsed.
        OkGo.<ResponseJson<NearSupervisonEntity>>post(CrmNetworkUtils.getUrl())
                .tag(getBaseActivity())
                .upJson(new CRMRequestHttpData().setData("terminalInspectorService.getSupervisorTemplate").setPara(new ResponseJson().setData(paramMap)).toJson())
                .execute(new JsonCallback<ResponseJson<NearSupervisonEntity>>(getBaseActivity(), false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<NearSupervisonEntity>> response) {
                        // A failed response, a body that is not ok, or null data ends here with no
                        // toast and no page opened.
                        if (response != null && response.body() != null && response.body().isOk()) {


                            NearSupervisonEntity nearSupervisonEntity = response.body().data;
                            if (nearSupervisonEntity != null) {

                                List<VisitIndexListEntity> mVisitindexList = nearSupervisonEntity.et_vistep;

                                // Every step row and detail row is tagged terminal before saving,
                                // the same key that saveEntity2 receives.
                                if (Lists.isNotEmpty(mVisitindexList)) {
                                    for (VisitIndexListEntity indexListEntity : mVisitindexList) {
                                        indexListEntity.setSupervisionType("terminal");
                                    }
                                }

                                List<VisitShowHiddenEntity> mVisit = nearSupervisonEntity.et_vistdetail;
                                if (Lists.isNotEmpty(mVisit)) {
                                    for (VisitShowHiddenEntity indexListEntity : mVisit) {
                                        indexListEntity.setSupervisionType("terminal");
                                    }
                                }

                                // Both lists are saved inside the Observable, keyed by terminal
                                // and Zzact_id, and the consumer runs the template test only after
                                // that. If the test still finds nothing, an error toast is shown
                                // instead of the page.
                                RxUtil.newThreadSubscribe(Observable.create(e -> {
                                    VisitIndexListHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistep, "terminal", promoterVisit.getZzact_id());
                                    VisitShowHiddenHelper.getInstance().saveEntity2(nearSupervisonEntity.et_vistdetail, "terminal", promoterVisit.getZzact_id());
                                    e.onNext("");
                                }), (String t) -> {
                                    if(IsVisitemHelper.getVisitSHowHiddenC(promoterVisit).size()>0){
                                        IntentBuilder.Builder().
                                                putExtra("KEY_TERMINAL", promoterVisit).
                                                putExtra("KEY_TERMINAL_PROMOTER", item).
                                                startParentActivity(getActivity(), PromoterTerminalSupervisionFragment.class);
                                    }else{
                                        SnowToast.showError("\u672a\u83b7\u53d6\u5230\u76f8\u5e94\u7684\u6a21\u677f");
                                    }
                                });
                            }
                        }
                    }
                }.setType(new TypeToken<ResponseJson<NearSupervisonEntity>>() {
                }.getType()));
    }

    /**
     * Requests system messages with 0 and page value 1, then sets the badge. The icon is always
     * made visible, and the dot shows only when the first listed message has a null or 0 read
     * flag.
     */
    private void loadRefresh() {
        mModel.getSystemMessage("0", 1, new JsonCallback<ResponseJson<SystemMessageBean>>(getBaseActivity(), false) {
            @Override
            public void onSuccess(Response<ResponseJson<SystemMessageBean>> response) {

                // Once the fragment is no longer added, the bound views may already be unbound, so
                // the reply is dropped.
                if (!isAdded()) {
                    return;
                }
                if (response != null && response.body() != null && response.body().isOk()) {
                    List<SystemMessageBean.ContBean> mList = response.body().data.getCont();
                    // A total of 0 or less hides the dot, but the list test below still runs and
                    // decides the final state; with an empty list the dot stays hidden.
                    if (response.body().data.getTotal() <= 0) {
                        ivMessage.setVisibility(View.VISIBLE);
                        viewMessage.setVisibility(View.GONE);
                    }
                    if (mList.size() > 0) {
                        if (mList.get(0).getIsRead() != null && !mList.get(0).getIsRead().equals("0")) {
                            ivMessage.setVisibility(View.VISIBLE);
                            viewMessage.setVisibility(View.GONE);
                        } else {
                            ivMessage.setVisibility(View.VISIBLE);
                            viewMessage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivMessage.setVisibility(View.VISIBLE);
                        viewMessage.setVisibility(View.GONE);
                    }
                } else {
                    ivMessage.setVisibility(View.VISIBLE);
                    viewMessage.setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void onMessageEvent(HomeVisitItemRefreshEvent event) {
        // Only a complete event redraws the tiles, and the data itself is not reloaded.
        if (event.isComplete) {
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if(!Global.isOnlyAreaPosition()){
            getHomePage();
            TimeUtil.setLastClickTime(0);

            // Any reason dialog still open is dismissed before the prompts below can raise a new
            // one.
            if (mInputDialog != null) {
                mInputDialog.dismiss();
            }
            // Sales users are prompted about unfinished terminal and dealer visits, and the other
            // roles about unfinished checks. A user with several roles can get several prompts at
            // once. The check prompts read the shared text fields as they stand when built.
            if (Global.isSale()) {
                checkExistWithoutVisitCompleted();
                checkExistWithoutDealerVisitCompleted();
            }

            if (Global.isManage() || Global.isSteer() || Global.isCxy()) {
                checkExistWithoutDealerCheckCompleted();
                checkExistWithoutTerminalCheckCompleted();
            }
        }
    }


    /**
     * Reads the unfinished terminal check, if there is one, and shows a prompt that cannot be
     * cancelled. Its texts come from the shared title, message, positive and negtive fields, set
     * here by type; a type matching none of the three constants keeps whatever the fields last
     * held, either the visit defaults or values left by an earlier prompt.
     */
    private void checkExistWithoutTerminalCheckCompleted() {
        CompletedTerminalCheckHelper helper = CompletedTerminalCheckHelper.getInstance();
        CompletedTerminalCheckEntity entity = helper.queryCheck();
        // an unfinished terminal check exists: ask whether to continue or end it
        if (entity != null) {
            // SUPERVISION and SUPERVISIONNEAR get the same texts, and MANAGEMENT gets its own.
            if (TextUtils.equals(entity.getType(), CompleteddDealerCheckEntity.SUPERVISION)) {
                title = R.string.text_visit_tips3;
                message = R.string.text_exist_without_visit3;
                positive = R.string.text_continue_visit3;
                negtive = R.string.text_end_visit3;
            } else if (TextUtils.equals(entity.getType(), CompleteddDealerCheckEntity.MANAGEMENT)) {
                title = R.string.text_visit_tips2;
                message = R.string.text_exist_without_visit2;
                positive = R.string.text_continue_visit2;
                negtive = R.string.text_end_visit2;
            } else if (TextUtils.equals(entity.getType(), CompleteddDealerCheckEntity.SUPERVISIONNEAR)) {
                title = R.string.text_visit_tips3;
                message = R.string.text_exist_without_visit3;
                positive = R.string.text_continue_visit3;
                negtive = R.string.text_end_visit3;
            }

            final SnowDialog dialog = new SnowDialog(getContext());
            dialog.setTitle(getString(title))
                    .setCanCancelable(false)
                    .setCanCanceledOnTouchOutside(false)
                    .setMessage(getString(message))
                    .setRight(getString(positive))
                    .setLeft(getString(negtive))
                    .setRightClick(snowDialog -> {
                        SupervisionTerminalEntity entity1;
                        // Continue rebuilds the terminal from the JSON stored with the check,
                        // carries over the stored type, and routes by it. MANAGEMENT opens the
                        // check page. Any other type opens the plain supervision page, or, when a
                        // schedule JSON was stored with the check, the promoter supervision page
                        // with that schedule.
                        entity1 = GsonUtil.fromJson(entity.terminalEntity, SupervisionTerminalEntity.class);
                        entity1.setType(entity.getType());

                        if (TextUtils.equals(entity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
                            IntentBuilder.Builder().
                                    putExtra("KEY_TERMINAL", entity1).
                                    startParentActivity(getBaseActivity(), TerminalCheckFragmentNew.class);
                        } else {
                            if(TextUtils.isEmpty(entity.etScheduleBean)){
                                IntentBuilder.Builder().
                                        putExtra("KEY_TERMINAL", entity1).
                                        startParentActivity(getActivity(), TerminalSupervisionFragment.class);
                            }else{
                                PromoterWorkListBean.EtScheduleBean etScheduleBean= GsonUtil.fromJson(entity.etScheduleBean,  PromoterWorkListBean.EtScheduleBean.class);
                                IntentBuilder.Builder().
                                        putExtra("KEY_TERMINAL", entity1).
                                        putExtra("KEY_TERMINAL_PROMOTER", etScheduleBean).
                                        startParentActivity(getActivity(), PromoterTerminalSupervisionFragment.class);

                            }

                        }

                        dialog.cancel();
                    })
                    .setLeftClick(snowDialog -> {
                        // end the check and drop its offline data
                        dialog.cancel();
                        // Ending deletes the database row and the named offline directory. Since
                        // the dialog cannot be cancelled or dismissed by touching outside, one of
                        // the two buttons always decides.
                        helper.delete(entity);
                        OfflineFileUtis.deleteDir("\u7ec8\u7aef\u8d70\u8bbf");
                    })
                    .show();
        }
    }

    /**
     * Same prompt pattern as the terminal check, for dealer checks. Only SUPERVISION and
     * MANAGEMENT set the texts, so any other type keeps the shared fields as they were.
     */
    private void checkExistWithoutDealerCheckCompleted() {
        CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
        CompleteddDealerCheckEntity entity = helper.queryCheck();
        // an unfinished dealer check exists: ask whether to continue or end it
        if (entity != null) {
            if (TextUtils.equals(entity.getType(), CompleteddDealerCheckEntity.SUPERVISION)) {
                title = R.string.text_visit_tips3;
                message = R.string.text_exist_without_visit3;
                positive = R.string.text_continue_visit3;
                negtive = R.string.text_end_visit3;
            } else if (TextUtils.equals(entity.getType(), CompleteddDealerCheckEntity.MANAGEMENT)) {
                title = R.string.text_visit_tips2;
                message = R.string.text_exist_without_visit2;
                positive = R.string.text_continue_visit2;
                negtive = R.string.text_end_visit2;
            }

            final SnowDialog dialog = new SnowDialog(getContext());
            dialog.setTitle(getString(title))
                    .setCanCancelable(false)
                    .setCanCanceledOnTouchOutside(false)
                    .setMessage(getString(message))
                    .setRight(getString(positive))
                    .setLeft(getString(negtive))
                    .setRightClick(snowDialog -> {
                        DistributorsEntity distributorsEntity = null;
                        // MANAGEMENT reads the dealer from DistributorsHelper; other types build a
                        // DistributorsEntity from the distributor-dealer row, copying five fields.
                        // If neither lookup finds a row, a null entity still goes into the bundle.
                        if (TextUtils.equals(entity.getType(), CompleteddDealerCheckEntity.MANAGEMENT)) {
                            distributorsEntity = DistributorsHelper.getInstance().queryById(entity.getDealerId());
                        } else {
                            DistributorDealerEntity dealerEntity = DistributorDealerEntityHelper.getInstance().query(entity.getDealerId());
                            if (dealerEntity != null) {
                                distributorsEntity = new DistributorsEntity();
                                distributorsEntity.setAppuser(dealerEntity.getZzjxsdd());
                                distributorsEntity.setPartner(dealerEntity.getZzjxsbh());
                                distributorsEntity.setNameorg1(dealerEntity.getZzjxsmc());
                                distributorsEntity.setZzadddetail(dealerEntity.getZzjxsdz());
                                distributorsEntity.setZzact_id(dealerEntity.getZzact_id());
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("KEY_PARAM", distributorsEntity);
                        bundle.putString("KEY_PARAM1", entity.getType());
                        // createOfflineDatadir is called with the same directory name that the end
                        // button deletes.
                        createOfflineDatadir("\u7ecf\u9500\u5546\u8d70\u8bbf");
                        startActivity(DealerCheckFragment.class, bundle);
                        dialog.cancel();
                    })
                    .setLeftClick(snowDialog -> {
                        // end the check and drop its offline data
                        dialog.cancel();
                        helper.delete(entity);
                        OfflineFileUtis.deleteDir("\u7ecf\u9500\u5546\u8d70\u8bbf");
                    })
                    .show();
        }
    }

    /**
     * Asks whether to continue or end an unfinished terminal visit.
     */
    public void checkExistWithoutVisitCompleted() {
        // Called from onResume, the visit-gated tiles, HomeShowVisitDialogEvent and the reason
        // dialog; each call builds and shows its own dialog while an unfinished visit exists.
        CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (entity != null) {
            final SnowDialog dialog = new SnowDialog(this.getContext());
            dialog.setTitle(getString(R.string.text_visit_tips))
                    .setCanCancelable(false)
                    .setCanCanceledOnTouchOutside(false)
                    .setMessage(getString(R.string.text_exist_without_visit))
                    .setRight(getString(R.string.text_continue_visit))
                    .setLeft(getString(R.string.text_end_visit))
                    .setRightClick(snowDialog -> {
                        dialog.cancel();
                        // Continue reopens the visit page with the terminal looked up by the
                        // stored terminal id.
                        startActivity(VisitItemFragment.class, TerminalHelper.getInstance().queryTerminal(entity.getTerminalId()));
                    })
                    .setLeftClick(snowDialog -> {
                        dialog.cancel();
                        // overVisit gives its input dialog a callback that calls this method
                        // again; that re-check shows the prompt only while an unfinished visit
                        // remains.
                        overVisit();
                    })
                    .show();
        }
    }

    // asks whether to continue or drop an unfinished dealer visit
    private void checkExistWithoutDealerVisitCompleted() {
        TempSaveEntity entity = TempSaveEntityHelper.getInstance().query();
        if (entity != null) {
            final SnowDialog dialog = new SnowDialog(this.getContext());
            dialog.setTitle(getString(R.string.text_visit_tips))
                    .setCanCancelable(false)
                    .setCanCanceledOnTouchOutside(false)
                    .setMessage(getString(R.string.text_exist_without_dealer_visit))
                    .setRight(getString(R.string.text_continue_visit))
                    .setLeft(getString(R.string.text_end_visit))
                    .setRightClick(snowDialog -> {
                        dialog.cancel();
                        // Continue restores the dealer from the JSON kept in TempSaveEntity and
                        // reopens the dealer visit; end calls TempSaveEntityHelper.deleteAll
                        // rather than deleting this entity alone.
                        DistributorsEntity distributorsEntity = GsonUtil.fromJson(entity.getObject(), DistributorsEntity.class);
                        IntentBuilder.Builder().
                                putExtra("KEY_DEALER", distributorsEntity).
                                startParentActivity(getActivity(), DealerVisitFragment.class);

                    })
                    .setLeftClick(snowDialog -> {
                        dialog.cancel();
                        TempSaveEntityHelper.getInstance().deleteAll();
                    })
                    .show();
        }
    }


    /**
     * Loads the home data and applies it the same way on both paths: adapter data, employees saved
     * when the list is not empty, the et_ctf list saved to SharedPreferences as JSON, the unread
     * dot, then the notice check. Offline mode reads the saved sales copy; online mode calls
     * homePageService with imType.
     */
    private void getHomePage() {
        if(OfflneUseUtils.getOffline()){
            OfflineUseDateEntity entity = OfflneUseUtils.getHomePage(OfflneUseUtils.TYPE);
            if(entity!=null){
                // The saved content is the whole response JSON, so HomePageJsonHelper extracts the
                // bean from it.
                homePageBean= HomePageJsonHelper.getHomePage(entity.content);
                mAdapter.setHomePageData(homePageBean);
                List<EmployeeEntity> list = homePageBean.getEmployee();
                if (Lists.isNotEmpty(list)) {
                    EmployeeHelper.getInstance().saveEntity(list);
                }

                SupervisorTagBean supervisorTagBean = homePageBean.getSupervisor_tag();
                if (supervisorTagBean != null) {
                    List<EtCtfBean> etCtfBeans = supervisorTagBean.getEt_ctf();
                    if (Lists.isNotEmpty(etCtfBeans)) {
                        SPUtils.getInstance().put("et_ctf", GsonUtil.toJson(etCtfBeans));
                    }
                }
                // A message value of 0 shows the unread dot, and null or any other value hides it.
                // Example: 0 gives VISIBLE, and 3 gives GONE.
                if(homePageBean.getMessage()!=null)
                {
                    if (homePageBean.getMessage().equals("0")) {
                        ivMessage.setVisibility(View.VISIBLE);
                        viewMessage.setVisibility(View.VISIBLE);
                    } else {
                        ivMessage.setVisibility(View.VISIBLE);
                        viewMessage.setVisibility(View.GONE);
                    }
                }
                else
                {
                    ivMessage.setVisibility(View.VISIBLE);
                    viewMessage.setVisibility(View.GONE);
                }
                showNotice(homePageBean);
            }

            // The spinner is stopped here even when no saved copy exists, since the offline path
            // makes no request whose onFinish could stop it.
            if(isAdded()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }

        }else{
            mModel.homePageService(imType, new JsonCallback<ResponseJson<HomePageBean>>(getBaseActivity(), false) {

                @Override
                public void onSuccess(Response<ResponseJson<HomePageBean>> response) {
                    // The reply is used only if the fragment is still added and the HTTP call
                    // succeeded with non-null data; otherwise nothing changes, but onFinish still
                    // stops the spinner.
                    if (isAdded() && response != null && response.body() != null && response.isSuccessful() && response.body().data != null) {
                        // Only the reply for imType X is saved, whole through toJsonString, so the
                        // offline branch can later parse it back with HomePageJsonHelper.
                        if(TextUtils.equals(imType,"X")){
                            OfflineUseDateEntity entity = new OfflineUseDateEntity();
                            entity.setType(OfflneUseUtils.TYPE);
                            entity.setContent(response.body().toJsonString());
                            OfflneUseUtils.saveHomePage(entity);
                        }
                        homePageBean = response.body().data;
                        mAdapter.setHomePageData(homePageBean);
                        List<EmployeeEntity> list = homePageBean.getEmployee();
                        if (Lists.isNotEmpty(list)) {
                            EmployeeHelper.getInstance().saveEntity(list);
                        }

                        SupervisorTagBean supervisorTagBean = homePageBean.getSupervisor_tag();
                        if (supervisorTagBean != null) {
                            List<EtCtfBean> etCtfBeans = supervisorTagBean.getEt_ctf();
                            if (Lists.isNotEmpty(etCtfBeans)) {
                                SPUtils.getInstance().put("et_ctf", GsonUtil.toJson(etCtfBeans));
                            }
                        }
                        if(homePageBean.getMessage()!=null)
                        {
                            if (homePageBean.getMessage().equals("0")) {
                                ivMessage.setVisibility(View.VISIBLE);
                                viewMessage.setVisibility(View.VISIBLE);
                            } else {
                                ivMessage.setVisibility(View.VISIBLE);
                                viewMessage.setVisibility(View.GONE);
                            }
                        }
                        else
                        {
                            ivMessage.setVisibility(View.VISIBLE);
                            viewMessage.setVisibility(View.GONE);
                        }

                        showNotice(homePageBean);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(isAdded()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                }
            });
        }
    }

    /**
     * Shows the notice dialog once per notice date. It needs the shownotice flag to be true and a
     * stored date that differs from the notice's cDate; showing it sets the flag to false and
     * stores that date. Example: stored date D1, new notice dated D2, flag true, so it is shown,
     * then the flag becomes false and D2 is stored, and later calls skip every notice, since this
     * class never sets the flag back to true.
     */
    private void showNotice(HomePageBean homePageBean) {
        NoticeBean noticeBean = homePageBean.getNotice();
        boolean showNotice = SPUtils.getInstance().getBoolean("shownotice", true);
        String showNoticeTime = SPUtils.getInstance().getString("shownoticetime", "");
        if (noticeBean != null && showNotice && !TextUtils.equals(showNoticeTime, noticeBean.getcDate())) {
            SPUtils.getInstance().put("shownotice", false);
            SPUtils.getInstance().put("shownoticetime", noticeBean.getcDate());
            // The dialog is added through the child fragment manager under the tag dialog and made
            // non-cancelable right after show.
            DialogNoticeFragment dialogNoticeFragment = DialogNoticeFragment.newInstance(noticeBean.getContent());
            dialogNoticeFragment.show(getChildFragmentManager(), "dialog");
            dialogNoticeFragment.setCancelable(false);
        }
    }


    /**
     * These four dialog text ids are used by the check prompts, which set them from the stored
     * check type. The visit and dealer-visit prompts use their own fixed texts.
     */
    int title = R.string.text_visit_tips;
    int message = R.string.text_exist_without_visit;
    int positive = R.string.text_continue_visit;
    int negtive = R.string.text_end_visit;

    /**
     * Ends the unfinished visit after the user enters a reason.
     */
    public void overVisit() {
        mInputDialog = DialogUtils.showInputDialog2(getContext(), getString(R.string.text_end_visit),
                getString(R.string.text_please_input_visit_end), new DialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String result) {

                        // An empty reason only shows a toast and returns; nothing is submitted.
                        if (TextUtils.isEmpty(result)) {
                            SnowToast.showShort(R.string.text_over_reason_cannot_null, false);
                            return;
                        }
                        // The unfinished visit is read again at submit time; if none remains,
                        // nothing is submitted.
                        CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryNotComplete();
                        if (entity != null) {
                            createOfflineDatadir("\u7ec8\u7aef\u62dc\u8bbf");
                            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(entity.getTerminalId());
                            DataBean bean = new DataBean();
                            bean.setIm_guid(entity.getGuid());
                            // Only the entry time zzsjsj1 is copied from the stored store-entry
                            // JSON into a new IntoStoreEntity, so the end record carries that one
                            // field.
                            if (!TextUtils.isEmpty(entity.getIntoStore())) {
                                IntoStoreEntity storedEntity = GsonUtil.fromJson(entity.getIntoStore(), new TypeToken<IntoStoreEntity>() {
                                }.getType());
                                if (storedEntity != null) {
                                    IntoStoreEntity intoStoreEntity = new IntoStoreEntity();
                                    intoStoreEntity.setZzsjsj1(storedEntity.getZzsjsj1());
                                    List<IntoStoreEntity> list = Lists.newArrayList();
                                    list.add(intoStoreEntity);
                                    bean.setIntoStore(list);
                                }
                            }
                            bean.setIm_reson(result);
                            bean.setAppuser(Global.getAppuser());
                            bean.setCancelTime(OfflineTimeUtils.getInstance().getNowMillis() + "");
                            ImHeader header = new ImHeader();
                            header.setZdbh(entity.getTerminalId());
                            // Customer type, org, description and order number are set only when
                            // the terminal row exists; the terminal id and visit plan id are
                            // always set.
                            if (terminalEntity != null) {
                                header.setCust_type(terminalEntity.getZzstoretype1());
                                header.setTerminalOrg(terminalEntity.getPartnerguid());
                                String terminalName = terminalEntity.getNameorg1();
                                // Names longer than 30 characters are cut to their first 30, and
                                // the current date in yyyy-MM-dd is appended. Example: a
                                // 34-character name keeps 30 characters, then the 10-character
                                // date, giving 40.
                                if (!TextUtils.isEmpty(terminalName) && StringUtils.length(terminalName) > 30) {
                                    terminalName = terminalName.substring(0, 30);
                                }
                                terminalName = (terminalName == null ? "" : terminalName) + TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                                header.setDescription(terminalName);
                                header.setZzsalordno(entity.getGuid());
                            }
                            header.setZzfld0000ts(entity.getVisitPlanId());
                            bean.setIm_header(header);
                            VisitItemModel model = new VisitItemModel(getBaseActivity());
                            // submitEndVisitToOffline receives the visit, the built record, the
                            // terminal name and the reason dialog itself.
                            model.submitEndVisitToOffline(entity, bean, TerminalHelper.getInstance().queryTerminalname(entity.getTerminalId()), dialog);
                        }


                    }

                    @Override
                    public void onCancel(DialogPlus dialog) {
                        dialog.dismiss();
                    }
                },
                dialog -> checkExistWithoutVisitCompleted());
        mInputDialog.show();
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, which the prompt it may show needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeShowVisitDialogEvent event) {
        if (event != null) {
            checkExistWithoutVisitCompleted();
        }
    }

    /**
     * Supervisor plan creation, dealer check and terminal check events all reload the home data
     * with the current imType, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SupervisorPlanCreateEvent event) {
        getHomePage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DealerCheckEvent event) {
        getHomePage();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TerminalCheckEvent event) {
        getHomePage();
    }
}

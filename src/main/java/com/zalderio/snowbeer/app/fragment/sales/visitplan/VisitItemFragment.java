/*
 * Shows a three-column grid of visit modules for one terminal, either as an active visit
 * (VISIT_LOOK true, the default) or as a review driven by the VISIT_LOOK_DATA extras.
 * onViewCreated reads the intent extras and sets up the toolbar. initView builds the adapter and
 * its struName click routing, and onStart refills the grid through initData or initLookData, which
 * tick items from a stored CompletedVisitEntity. Departure, cancel and end-visit run through
 * checkVisit, checkExistWithoutVisitCompleted and overVisit. Their reads of mIsNeedMap depend on
 * getVisitSHowHiddenStruNames having rebuilt it just before.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.db.entity.LargeArchivalEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.entity.ImHeader;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.PromotionPolicyEntity;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.CommonWebViewFragment;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeFragment;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.fragment.sales.costprotocolexec.ProtocolExecDetailsFragment;
import com.zalderio.snowbeer.app.fragment.sales.electronicsign.ElectronicSignFragment;
import com.zalderio.snowbeer.app.fragment.sales.masspromotional.LargeArchiveListFragment;
import com.zalderio.snowbeer.app.fragment.sales.msggarher.MsgGarherFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment;
import com.zalderio.snowbeer.app.fragment.sales.protocolexec.ProtocolExecTabFragment;
import com.zalderio.snowbeer.app.fragment.sales.protocolexec.ProtocolTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.salespromoter.PromoterManageFragment;
import com.zalderio.snowbeer.app.fragment.sales.specialitem.TerminalHighAllFragment;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.VividManageFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.IntoStoreEntity;
import com.zalderio.snowbeer.app.offline.IntoStoreLastVisitInfoEntity;
import com.zalderio.snowbeer.app.trax.fragment.college2.SmartCollectActivity;
import com.zalderio.snowbeer.app.trax.fragment.college2.TerminalCheckFragment;
import com.zalderio.snowbeer.app.utils.DatePickerUtils;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindowNew;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.ProtocolStoreCheckConstant;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.zalderio.snowbeer.app.widget.dialog.OneButtonDialog;
import com.zalderio.snowbeer.app.widget.dialog.SnowDialog;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DialogListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses VisitItemModel as mModel for network calls and implements FragmentBackHelper through
 * onBackPressed, which returns true in both of its branches so the back press is reported as
 * handled.
 */
public class VisitItemFragment extends BaseListFragment<VisitItemModel> implements FragmentBackHelper {


    /**
     * Terminal taken from the KEY_PARAM extra. Its partner number keys the local visit lookups,
     * the active-mode header and most network requests. The entity itself is forwarded to module
     * screens under KEY_TERMINAL or KEY_PARAM, depending on the target.
     */
    TerminalEntity mTerminalEntity;
    /**
     * Visit plan from the KEY_PARAM1 extra; in the shown code it is read only to travel with the
     * terminal in the sticky SimpleEvent posted before IntoStoreFragment opens.
     */
    private VisitPlanEntity mVisitPlanEntity;
    /**
     * Adapter for the footer grid of review-mode modules. It is created inside addFooterView,
     * which initView calls only in review mode with isLastVisit set, so initLookData null-checks
     * it before refreshing.
     */
    BaseQuickAdapter foolterAdapter;
    /**
     * Request code for DepartureFragment; onActivityResult closes this screen when that request
     * comes back with RESULT_OK. It is a different code from the request code 1 that
     * onActivityResult handles in its own branch.
     */
    public static final int REQUEST_DEPARTURE = 0b111_001_110;

    /**
     * Visit record for this terminal from CompletedVisitHelper.queryVisit, set in onViewCreated
     * and read again by initData on each start. initData ticks modules from it, and
     * startSmartCollect and the AI dialog in checkVisit read its retaking flag and status.
     */
    private CompletedVisitEntity mCompletedVisitEntity;
    /**
     * View returned by DialogUtils.showConfirmDialog for the missing-items prompt. checkVisit
     * opens the prompt only while this is null, and the callback passed with the prompt sets it
     * back to null, so repeated departure taps do not stack copies.
     */
    private ViewGroup mDialog;
    /**
     * Left-hand labels of the start_visit_bottom layout, bound in initView and filled by
     * initBottom with the last visit's two standard ratings, its date, its vividness score and its
     * average duration.
     */
    private TextView mTextLine1Left;
    private TextView mTextLine2left;
    private TextView mTextLine3Left;
    private TextView mTextLine4Left;
    private TextView mTextLine5Left;
    /**
     * First entry of the last-visit info list that initBottom reads from the terminal's stored
     * DataBean.
     */
    private IntoStoreLastVisitInfoEntity mLastVisitInfoEntity;

    /**
     * Read from VISIT_LOOK, with true as the default. True gives the active visit: cancel button,
     * initData on start and, when a terminal is present, the departure menu. False gives review
     * mode: the VISIT_LOOK_DATA extras are read, onStart calls initLookData, and module screens
     * receive the review extras.
     */
    private boolean isLookVisit = true;
    /**
     * Content view returned by showConfirmDialog while the cancel-visit overlay is attached. The
     * cancel button and back press open the overlay only while this is null. The overlay's
     * continue button resets it, and overVisit's last callback removes mDialogView through it.
     */
    private ViewGroup mViewGroup;
    /**
     * Overlay inflated by showConfirmDialog. It is replaced on each call and removed from its
     * parent by either button or by overVisit's last callback.
     */
    View mDialogView;
    /***
     * 查看拜访时传入的参数
     */
    VisitLookBean visitLookBean;
    /**
     * Review-mode visit summary from VISIT_LOOK_DATA_ENTITY. It supplies the header's terminal
     * number, type and name, and the number used by the high-point and big-store lookups. It is
     * also passed on to module screens.
     */
    SaleMessageVisitEntity saleMessageVisitEntity;

    /**
     * Review-mode modules whose visitLookBean flag is false. initLookData clears and refills it on
     * each start. The footer adapter is given this list, which is shown below the grid when
     * isLastVisit is set.
     */
    List<VisitItemBean> noVisit = new ArrayList<>();
    /**
     * Read from TERMINAL_SUPERVISION_LASTVISIT. When true, onViewCreated skips the into-store
     * redirect and, in review mode, adds a Save menu; initView adds the footer grid in review
     * mode; and initLookData ticks items from CompletedTerminalCheckHelper.queryLastVisit instead
     * of leaving them unticked.
     */
    boolean isLastVisit = false;
    /**
     * Maps each configured struName to whether its obligatory field equals "1". It is null until
     * getVisitSHowHiddenStruNames first runs and is rebuilt by each call, so readers call that
     * method just before using it.
     */
    private Map<String, Boolean> mIsNeedMap;

    /**
     * Creates mModel at attach time so it exists before onViewCreated and the click handlers use
     * it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new VisitItemModel(getBaseActivity());
    }

    /**
     * Reads the intent extras into fields, then chooses the toolbar setup by mode, and finally
     * calls initView. initView depends on isLookVisit, isLastVisit and the review extras already
     * being set.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A caller that omits VISIT_LOOK gets the active visit. The two review extras are read
        // only in review mode and stay null otherwise.
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        if (!isLookVisit) {
            visitLookBean = (VisitLookBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
        }
        // The terminal, plan and supervision extras are read in both modes; the review-mode header
        // is built from saleMessageVisitEntity, not from this terminal.
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mVisitPlanEntity = getActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        isLastVisit = getActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT", false);

        // With a terminal, outside the supervision flow and with no stored visit record for its
        // partner, the terminal and plan are posted as a sticky SimpleEvent and IntoStoreFragment
        // is started for a result. Posting it sticky keeps the event for a subscriber that
        // registers after the post.
        if (mTerminalEntity != null && !isLastVisit) {
            mCompletedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
            if (CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner()) == null) {
                // 跳入店检查页面
                SimpleEvent simpleEvent = new SimpleEvent(SimpleEventType.TERMINAL_ENEITY, mTerminalEntity, mVisitPlanEntity);
                EventBus.getDefault().postSticky(simpleEvent);
                startActivityForResult((IntoStoreFragment.class));
            }
        }

        // Active mode with a terminal: sets the title and an always-visible departure item. The
        // item's handler does nothing unless queryNotComplete returns a record.
        if (mTerminalEntity != null && isLookVisit) {
            setTitle(R.string.MyTerminalFragment_btn_go_visit);

            // 离店
            mToolbar.getMenu().add(0, 0, 0, R.string.common_t_departure)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryNotComplete();

                if (entity != null) {

                    boolean priceStrackNeedWh = false;
                    boolean productCoverNeedWh = false;
                    boolean vividCheckNeedWh = false;
                    boolean vividNessNeedWh = false;

                    // Rebuilds mIsNeedMap before the four checks below. Here a module counts if it
                    // is configured at all, whatever its obligatory flag, and its AI status on the
                    // open record is 1 or 2.
                    getVisitSHowHiddenStruNames();

                    // 生动化检查
                    if (mIsNeedMap.containsKey("ZTAB0001DC") && (entity.getVividCheckAiStatus() == 1 || entity.getVividCheckAiStatus() == 2)) {
                        vividCheckNeedWh = true;
                    }
                    // 生动化
                    if (mIsNeedMap.containsKey("ZSNTSDHDB") && (entity.getVividNessAiStatus() == 1 || entity.getVividNessAiStatus() == 2)) {
                        vividNessNeedWh = true;
                    }
                    // 舰配覆盖
                    if (mIsNeedMap.containsKey("ZTAB0001E6") && (entity.getProductCoverAiStatus() == 1 || entity.getProductCoverAiStatus() == 2)) {
                        productCoverNeedWh = true;
                    }
                    // 价格库存检查
                    if (mIsNeedMap.containsKey("ZTAB000192") && (entity.getPriceStrackAiStatus() == 1 || entity.getPriceStrackAiStatus() == 2)) {
                        priceStrackNeedWh = true;
                    }
                    // Numbers the flagged modules in a fixed order: vividness, vivid check,
                    // product cover, price check. With vividness and price flagged, the message is
                    // "1,<vividness>" and "2,<price check>" on separate lines, followed by the
                    // closing text.
                    StringBuilder stringBuilder = new StringBuilder();
                    int index = 0;
                    if (vividNessNeedWh) {
                        index++;
                        stringBuilder.append(index + "," + getString(R.string.vividness) + "\n");
                    }
                    if (vividCheckNeedWh) {
                        index++;
                        stringBuilder.append(index + "," + getString(R.string.VividManageFragment_t_title_look) + "\n");
                    }
                    if (productCoverNeedWh) {
                        index++;
                        stringBuilder.append(index + "," + getString(R.string.common_t_product_cover) + "\n");
                    }
                    if (priceStrackNeedWh) {
                        index++;
                        stringBuilder.append(index + "," + getString(R.string.PriceAndInventoryCheckFragment_t) + "\n");
                    }
                    stringBuilder.append(getString(R.string.txt_ai_have_no_wh_model));
                    // When at least one flag is set, a non-cancellable dialog offers two choices:
                    // depart anyway through checkVisit(TYPE_DEPARTURE), or go to
                    // startSmartCollect. When no flag is set, checkVisit runs at once.
                    if (productCoverNeedWh || priceStrackNeedWh || vividNessNeedWh || vividCheckNeedWh) {
                        SnowDialog dialog = new SnowDialog(getContext());
                        dialog.setTitle(getString(R.string.txt_tip))
                                .setCanCancelable(false)
                                .setCanCanceledOnTouchOutside(false)
                                .setMessage(stringBuilder.toString())
                                .setLeft(getString(R.string.txt_already_depart))
                                .setLeftClick(v -> checkVisit(TYPE_DEPARTURE))
                                .setRight(getString(R.string.txt_continue_maintenance))
                                .setRightClick(v -> startSmartCollect())
                                .show();
                    } else {
                        // 检查拜访
                        checkVisit(TYPE_DEPARTURE);
                    }
                }
                // Returning true reports the menu click as consumed.
                return true;
            });
            // The sales office is fetched only when the terminal lacks one; getSalesOffice writes
            // it into this same entity when the reply arrives.
            if (TextUtils.isEmpty(mTerminalEntity.getSales_office())) {
                getSalesOffice();
            }
        } else {
            // Review mode and active mode without a terminal share this title. In the supervision
            // flow, the stored supervision check for the partner, when one is found, gets im_guid2
            // and the visitLookBean JSON written to it. A Save item is then added that calls
            // submit.
            setTitle("拜访详情");
            if (isLastVisit) {
                String im_guid2 = getActivity().getIntent().getStringExtra("im_guid2");
                CompletedTerminalCheckEntity completedTerminalCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck(mTerminalEntity.getPartner(), CompletedTerminalCheckEntity.SUPERVISION);
                if (completedTerminalCheckEntity != null) {
                    completedTerminalCheckEntity.setIm_guid2(im_guid2);
                    completedTerminalCheckEntity.setOld8279(GsonUtil.toJson(visitLookBean));
                    CompletedTerminalCheckHelper.getInstance().update(completedTerminalCheckEntity);
                }
                mToolbar.getMenu().add(0, 0, 0, R.string.save)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                mToolbar.setOnMenuItemClickListener(item -> {
                    submit();
                    return true;
                });
            }
        }
        // Runs after every field above is set, since initView branches on the mode flags and reads
        // saleMessageVisitEntity for the review header.
        initView();
    }

    /**
     * Target of the supervision Save item: runs the base class's submit and then closes the
     * screen.
     */
    @Override
    protected void submit() {
        super.submit();
        finish();
    }

    /**
     * 获取营销办
     */
    private void getSalesOffice() {
        // Requests the partner's supervision terminal list and copies the first element's
        // sales_office onto mTerminalEntity. A null response or body, or an empty or null list,
        // leaves the terminal unchanged.
        mModel.getIF8171LstNew(mTerminalEntity.getPartner(), new JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<SupervisionTerminalEntity>>> response) {
                if (response == null || response.body() == null) return;
                List<SupervisionTerminalEntity> supervisionTerminalEntities = response.body().data;
                if (supervisionTerminalEntities != null && supervisionTerminalEntities.size() > 0) {
                    SupervisionTerminalEntity supervisionTerminalEntity = supervisionTerminalEntities.get(0);
                    mTerminalEntity.setSales_office(supervisionTerminalEntity.getSales_office());
                }
            }
        });
    }


    /**
     * Builds the active-visit grid. Configured modules come from getVisitSHowHidden. High-point
     * check is then appended unconditionally, personnel energizing when the user's zfn equals "X",
     * and big-store management when Global.isShowBigStore allows it. The switch sets each item's
     * tick and icon from the stored visit record, and the result replaces the adapter data.
     */
    private void initData() {
        List<VisitItemBean> list = getVisitSHowHidden();

        VisitItemBean item10 = new VisitItemBean();
        item10.setDrawable(R.mipmap.ic_mine_zxjc);
        item10.setStruName("ZTABZGDJC");
        item10.setName(getString(R.string.txt_high_point_check_menu));
        item10.setComplete(false);
        list.add(item10);

        if (TextUtils.equals(Global.getUser().getZfn(), "X")) {
            VisitItemBean item12 = new VisitItemBean();
            item12.setDrawable(R.drawable.ic_bf_ryfn);
            item12.setStruName("ZSNTRYFN");
            item12.setName("人员赋能");
            item12.setComplete(false);
            list.add(item12);
        }
        // 大店管理模块控制
        if (Global.isShowBigStore()) {
            VisitItemBean item14 = new VisitItemBean();
            item14.setDrawable(R.drawable.ic_big_store_manage);
            item14.setStruName("ZSNBIGSTORE");
            item14.setName("大店管理");
            item14.setComplete(false);
            list.add(item14);
        }

        // The record is read again here because onStart calls initData each time module screens
        // return, so ticks follow what those screens saved.
        if (mTerminalEntity != null) {
            mCompletedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
        }

        if (Lists.isNotEmpty(list)) {
            // Each item starts unticked with the basic-data icon. Struns not in the switch, and
            // cases that set no tick, keep those defaults. The icon chosen here replaces the one
            // set when the item was created.
            for (int i = 0; i < list.size(); i++) {
                boolean isCompleted = false;
                int resoucreInt = R.mipmap.ic_visit_basicdata;
                VisitItemBean itemBean = list.get(i);

                switch (itemBean.getStruName()) {

                    // 智能回单
                    case "ZTAB0002BX":
                        resoucreInt = R.mipmap.vector_smart_collection;
                        break;

                    case "PROTOCOL_STORE_CHECK":
                        isCompleted = false;
                        resoucreInt = R.drawable.ic_protocol_store;
                        break;

                    // 费用协议执行
                    case "ZSNFYPTXYZX":
                        isCompleted = false;
                        resoucreInt = R.drawable.ic_cost_protocol_exec;
                        break;

                    case "ZSNS_SFA_XXHD":
                        // Terminal check, big-store management and high-point check all tick from
                        // the same field, a non-empty checkInfo on the record.
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getCheckInfo())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.ic_visit_basicdata;
                        break;

                    case "ZSNBIGSTORE":
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getCheckInfo())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.drawable.ic_big_store_manage;
                        break;

                    // 品项陈列
                    case "ZTAB0001E6":
                        // Product cover ticks when either the jpfg or the bpzhjc text is
                        // non-empty.
                        if (mCompletedVisitEntity != null && (!TextUtils.isEmpty(mCompletedVisitEntity.getJpfg())
                                || !TextUtils.isEmpty(mCompletedVisitEntity.getBpzhjc()))) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.vector_product_protection;
                        break;

                    // 动销数据
                    case "ZSNS_SFA_XLJC":
                        // Sales check ticks only when the stored value equals "1"; null or any
                        // other value stays unticked.
                        if (mCompletedVisitEntity != null && TextUtils.equals(mCompletedVisitEntity.getSalesCheck(), "1")) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.ic_visit_salevolume;
                        break;

                    // 订单管理
                    case "ZTAB0001CK":
                        // Order management ticks from a non-empty orderManage value; the
                        // self-ordering case further down reads the same field.
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getOrderManage())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.ic_home_application;
                        break;

                    // 终端开发
                    case "ZSNTZDKF":
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getTerminalDev())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.ic_visit_develop;
                        break;

                    // 生动化
                    case "ZSNTSDHDB":
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getVividness())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.vector_vivid_management;
                        break;

                    // 协议执行
                    case "ZSNXYZX":
                        resoucreInt = R.mipmap.vector_terminal_protocol_exec;
                        break;

                    // 电子签章
                    case "ZSNDZQ":
                        resoucreInt = R.mipmap.vector_electronic_signature;
                        break;

                    // 价格与库存检查
                    case "ZTAB000192":
                        // The price check ticks as soon as its value is non-null, so an empty
                        // string counts here.
                        if (mCompletedVisitEntity != null && mCompletedVisitEntity.getPriceAndInventoryCheck() != null) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.ic_visit_price_num;
                        break;

                    // 业务代表信息管理
                    case "ZTAB0001BE":
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getPromoterManage())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.ic_visit_sales;
                        break;

                    // 供货关系
                    case "ZTAB0001CY":
                        // Supply relations tick only when the completion flag equals "1".
                        if (mCompletedVisitEntity != null && TextUtils.equals(mCompletedVisitEntity.getIsCompleteSupplyRelations(), "1")) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.ic_visit_supply;
                        break;

                    // 新年月容量
                    case "ZTAB0001PZ":
                        // Year capacity is stored as JSON. It ticks only when the text is
                        // non-empty, it parses to an entity, and that entity's isSubmit is
                        // non-zero. A parsed entity with isSubmit 0 stays unticked.
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getYearCapacity())) {
                            YearCapacityEntity entity = GsonUtil.fromJson(mCompletedVisitEntity.getYearCapacity(), new TypeToken<YearCapacityEntity>() {
                            }.getType());
                            if (entity != null && entity.getIsSubmit() != 0) {
                                isCompleted = true;
                            }
                        }
                        resoucreInt = R.mipmap.ic_visit_date;
                        break;

                    // 生动化检查
                    case "ZTAB0001DC":
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getVividManage())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.ic_visit_lively;
                        break;

                    // 重点专项陈列
                    case "ZSNDZCXP":
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getMassPromotionalManage())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.vector_mass_promotional_items;
                        break;

                    // 促销执行
                    case "ZSNCXZX":
                        resoucreInt = R.mipmap.vector_promotion_execution;
                        break;

                    // 自主订货
                    case "ZTAB0001AM":
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getOrderManage())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.ic_interview_sbaa;
                        break;

                    // 高点检查
                    case "ZTABZGDJC":

                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getCheckInfo())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.mipmap.ic_mine_zxjc;
                        break;

                    // 消息点会
                    case "ZSNTS0002":
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getMsggarher())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.drawable.ic_msg_garher;
                        break;

                    // 人员赋能
                    case "ZSNTRYFN":
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getEnergize())) {
                            isCompleted = true;
                        }
                        resoucreInt = R.drawable.ic_bf_ryfn;
                        break;

                    default:
                        break;
                }

                // Tick and icon are written back into the same beans that are then handed to the
                // adapter.
                itemBean.setComplete(isCompleted);
                itemBean.setDrawable(resoucreInt);
            }
        }
        // initBottom runs only in active mode, so the bottom labels are filled only for an active
        // visit.
        mAdapter.setNewData(list);
        if (isLookVisit)
            initBottom();
    }

    /**
     * Fills the bottom labels from the first last-visit entry in the terminal's stored DataBean.
     * It returns without changes when there is no terminal, no DataBean, an empty entry list or a
     * null first entry.
     */
    private void initBottom() {
        if (mTerminalEntity != null) {
            DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());
            if (dataBean != null) {
                List<IntoStoreLastVisitInfoEntity> intoStoreLastVisitInfoEntities = dataBean.getIntoStoreLastVisitInfo();
                if (Lists.isEmpty(intoStoreLastVisitInfoEntities)) return;
                mLastVisitInfoEntity = intoStoreLastVisitInfoEntities.get(0);
                if (mLastVisitInfoEntity == null) return;
                // avg_time is in milliseconds and is cut to whole minutes by integer division:
                // "150000" gives 2. Anything under 60000 gives 0, which is raised to 1 so the
                // label does not read zero minutes.
                long time = Long.parseLong(mLastVisitInfoEntity.getAvg_time()) / 1000 / 60;
                if (time == 0) time = 1;
                String avgvit; //生动化评分
                // The vividness score maps "10" to excellent, "20" to standard, and any other
                // value, null included, to unstandard.
                if (TextUtils.equals(mLastVisitInfoEntity.getZzsdhpf(), "10")) {
                    avgvit = getString(R.string.text_excellent);
                } else if (TextUtils.equals(mLastVisitInfoEntity.getZzsdhpf(), "20")) {
                    avgvit = getString(R.string.text_standard);
                } else {
                    avgvit = getString(R.string.text_unstandard);
                }
                // Each of these two flags shows standard only for "1" and unstandard otherwise.
                mTextLine1Left.setText(TextUtils.equals(mLastVisitInfoEntity.getZzldsfdb(), "1") ? getString(R.string.text_standard) : getString(R.string.text_unstandard));
                mTextLine2left.setText(TextUtils.equals(mLastVisitInfoEntity.getZzjgsfdb(), "1") ? getString(R.string.text_standard) : getString(R.string.text_unstandard));

                String time1 = mLastVisitInfoEntity.getLast_time();
                // The last visit date is shown only when present and not "0000-00-00". It is
                // parsed as epoch milliseconds and printed as yyyy-MM-dd; otherwise the label
                // keeps its layout text.
                if(!TextUtils.isEmpty(time1) && !TextUtils.equals(time1,"0000-00-00")){
                    mTextLine3Left.setText(TimeUtils.getString(Long.parseLong(time1), new SimpleDateFormat("yyyy-MM-dd"), 0, TimeConstants.MSEC));
                }
                mTextLine4Left.setText(avgvit);
                mTextLine5Left.setText(time + getString(R.string.text_minute));
            }
        }
    }


    /**
     * 获取拜访模块
     */
    private List<VisitItemBean> getVisitSHowHidden() {
        // The open visit record is fetched once, updated in the loop below, and then read again to
        // decide the AI filtering at the end.
        CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
        CompletedVisitEntity completedVisitEntity = helper.queryNotComplete();
        List<VisitItemBean> visitItemBeans = Lists.newArrayList();
        // Configured modules for this terminal are sorted by ListCustomSortUtils.getVisitIndex. An
        // empty or null configuration yields an empty list with no cost-protocol item either.
        List<VisitIndexListEntity> indexListEntities = VisitIndexListHelper.getInstance().querySalesTerminalConfig(mTerminalEntity);
        if (Lists.isNotEmpty(indexListEntities)) {
            // Three struNames are skipped, so configuration alone does not put them on the grid. A
            // ZTAB0002BX entry also switches the open visit to AI results and saves that through
            // the helper, and this repeats on every call while the module stays configured.
            for (VisitIndexListEntity entity : ListCustomSortUtils.getVisitIndex(indexListEntities)
                    ) {
                // 排除不在此展示的模块
                if (TextUtils.equals(entity.getStruName(), "ZTAB00017X")
                        || TextUtils.equals(entity.getStruName(), "ZTAB0001A8")
                        || TextUtils.equals(entity.getStruName(), "ZTAB0001AM")
                        ) continue;
                // 如果存在智能回单模块，将是否Ai出图结果置位true
                if (TextUtils.equals(entity.getStruName(), "ZTAB0002BX") && completedVisitEntity != null) {
                    completedVisitEntity.setUseAiResult(true);
                    helper.update(completedVisitEntity);
                }
                VisitItemBean bean = new VisitItemBean();
                bean.setName(entity.getDescr());
                bean.setStruName(entity.getStruName());
                visitItemBeans.add(bean);
            }

            // 判断 是否存在 费用协议执行
            if (Global.isShowCostProtocolExec()) {
                // Cost protocol execution is appended after the configured modules when
                // Global.isShowCostProtocolExec allows it.
                VisitItemBean bean = new VisitItemBean();
                bean.setName(getString(R.string.cost_protocol_exec));
                bean.setStruName("ZSNFYPTXYZX");
                visitItemBeans.add(bean);
            }
        }

        // 判断ai模式
        if (completedVisitEntity != null && completedVisitEntity.getUseAiResult()) {

            // 区分哪几个模块走ai模式
            // ZTAB0001DC  生动化检查
            // ZTAB0001E6  品项陈列
            // ZTAB000192  价格库存
            // ZSNTSDHDB  生动化
            List<VisitItemBean> list = Lists.newArrayList();
            // In AI mode the four AI-handled modules are dropped: a configuration of ZTAB0002BX,
            // ZTAB0001E6 and ZTAB0001CY yields ZTAB0002BX and ZTAB0001CY. The flag is read from
            // the same record the loop above may have just updated.
            if (Lists.isNotEmpty(visitItemBeans)) {
                for (VisitItemBean entity : visitItemBeans) {
                    if (TextUtils.equals(entity.getStruName(), "ZTAB0001E6")
                            || TextUtils.equals(entity.getStruName(), "ZTAB0001DC")
                            || TextUtils.equals(entity.getStruName(), "ZTAB000192")
                            || TextUtils.equals(entity.getStruName(), "ZSNTSDHDB")) {
                        continue;
                    }
                    list.add(entity);
                }
            }
            return list;
        }
        return visitItemBeans;
    }

    /**
     * Rebuilds mIsNeedMap from the full sorted configuration, without the exclusions
     * getVisitSHowHidden applies, and returns the struNames in that order. A duplicate struName
     * keeps the obligatory flag of its last entry.
     */
    private List<String> getVisitSHowHiddenStruNames() {
        // A fresh map replaces the previous one, so entries from an earlier configuration do not
        // carry over.
        mIsNeedMap = Maps.newHashMap();
        List<String> struNames = Lists.newArrayList();
        List<VisitIndexListEntity> indexListEntities = VisitIndexListHelper.getInstance().querySalesTerminalConfig(mTerminalEntity);
        if (Lists.isNotEmpty(indexListEntities)) {
            for (VisitIndexListEntity entity : ListCustomSortUtils.getVisitIndex(indexListEntities)
                    ) {
                struNames.add(entity.getStruName());
                mIsNeedMap.put(entity.getStruName(), TextUtils.equals("1", entity.getObligatory()));
            }
        }
        return struNames;
    }

    /**
     * Sets up the toolbar's cancel control, the grid, the header, the click routing and the bottom
     * labels. It runs once from onViewCreated; the grid data arrives later, from onStart.
     */
    private void initView() {
        if (isLookVisit) {
            setToolbarNavigationIconHidden();
            TextView tvNameL = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_layout, null);
            tvNameL.setText("取消拜访");
            addLeftMenu(tvNameL);
            // The cancel text opens the end-or-continue overlay through
            // checkExistWithoutVisitCompleted, but only while no overlay is attached.
            tvNameL.setOnClickListener(v -> {
                if (mViewGroup == null) {
                    checkExistWithoutVisitCompleted();
                }
            });
        }

        // Three columns with a white background and 10dp bottom padding; addFooterView styles the
        // footer grid the same way.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerView.setLayoutParams(params);
        mRecyclerView.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 10));
        mRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));


        // Each cell shows the name, the drawable id chosen by initData or initLookData, and the
        // icon1 tick when isComplete is true.
        mAdapter = new CommonAdapter<VisitItemBean>(R.layout.item_visit, (helper, item) -> {
            helper.setText(R.id.tv_group_title, item.getName());
            helper.setImageDrawable(R.id.icon, getResources().getDrawable(item.getDrawable()));
            helper.setVisible(R.id.icon1, item.isComplete());
        });

        // The header reads "<store type>-<name>" above the partner number. In active mode it is
        // added only when a terminal exists. The store type is the ZZSTORE_TYPE1 base-data
        // description, left empty when no entry matches, which gives "-<name>".
        View view_head_new = LayoutInflater.from(getContext()).inflate(R.layout.visit_header_new, mLinearLayout, false);
        TextView tv_name = view_head_new.findViewById(R.id.tv_name);
        TextView tv_num = view_head_new.findViewById(R.id.tv_num);
        LinearLayout ll_hbt = view_head_new.findViewById(R.id.ll_hbt);
        if (isLookVisit) {
            if (mTerminalEntity != null) {
                String typy1 = "";
                BaseDataEntity.BaseDataContentEntity baseDataContent = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", mTerminalEntity.getZzstoretype1());
                if (baseDataContent != null) {
                    typy1 = baseDataContent.getDescription();
                }
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText("" + mTerminalEntity.getPartner());
                tv_name.setText(typy1 + "-" + mTerminalEntity.getNameorg1());
                mAdapter.addHeaderView(view_head_new);
            }
        } else {
            // Review mode takes the header from saleMessageVisitEntity and getTerminalType, and
            // shows ll_hbt only in the supervision flow.
            if (isLastVisit) {
                ll_hbt.setVisibility(View.VISIBLE);
            }
            tv_num.setVisibility(View.VISIBLE);
            tv_num.setText("" + saleMessageVisitEntity.getTerminal_no());
            tv_name.setText(getTerminalType(saleMessageVisitEntity.getTerminal_type()) + "-" + saleMessageVisitEntity.getTerminal_name());
            mAdapter.addHeaderView(view_head_new);
        }
        mRecyclerView.setAdapter(mAdapter);

        // Routes a tapped module by struName. Review mode generally forwards VISIT_LOOK, both
        // review extras and TERMINAL_SUPERVISION_LASTVISIT along with the terminal, while active
        // mode mostly passes the terminal alone. In the review forwards, product cover, vividness,
        // price check and vivid check carry the terminal as KEY_TERMINAL, and the others use
        // KEY_PARAM.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String STRUNAME = ((VisitItemBean) adapter.getItem(position)).getStruName();

            switch (STRUNAME) {
                // 智能回单
                case "ZTAB0002BX":
                    startSmartCollect();

                    break;

                // 品项陈列
                case "ZTAB0001E6":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), ProductCoverFragment.class);
                    } else {
                        IntentBuilder.Builder()
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), ProductCoverFragment.class);
                    }
                    break;

                // 动销数据
                case "ZSNS_SFA_XLJC":
                    // Sales check opens DayRetailPurchasesFragment with the terminal in both
                    // modes.
                    startActivity(DayRetailPurchasesFragment.class, mTerminalEntity);
                    break;

                // 订单管理
                case "ZTAB0001CK":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_PARAM", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), OrderManagementFragment.class);
                    } else {
                        startActivity(OrderManagementFragment.class, mTerminalEntity);
                    }
                    break;

                // 终端开发
                case "ZSNTZDKF":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_PARAM", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), TerminalDevFragment.class);
                    } else {
                        startActivity(TerminalDevFragment.class, mTerminalEntity);
                    }
                    break;

                // 生动化
                case "ZSNTSDHDB":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), VividnessFragment.class);
                    } else {
                        IntentBuilder.Builder()
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getActivity(), VividnessFragment.class);
                    }
                    break;

                // 协议执行
                case "ZSNXYZX":
                    // Protocol execution asks for PROTOCOL agreements; the reply goes to
                    // showProtocolDialog.
                    getProtocolList(ProtocolTerminalFragment.PROTOCOL);
                    break;

                // 电子签章
                case "ZSNDZQ":
                    // Electronic signing first asks for a year and month. The picked text is
                    // reformatted to a six-digit yyyyMM string and sent with the partner number to
                    // getElectronicPolicy.
                    DatePickerUtils.createYMPicker(getActivity(), R.string.select_month, Gravity.CENTER,
                            text -> getElectronicPolicy(TimeUtil.format(text, "yyyyMM"), mTerminalEntity.getPartner()));
                    break;

                // 价格与库存检查
                case "ZTAB000192":

                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), PriceAndInventoryCheckFragment.class);
                    } else {
                        IntentBuilder.Builder()
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), PriceAndInventoryCheckFragment.class);
                    }

                    break;

                // 业务代表信息管理
                case "ZTAB0001BE":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_PARAM", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), PromoterManageFragment.class);
                    } else {
                        startActivity(PromoterManageFragment.class, mTerminalEntity);
                    }
                    break;

                // 供货关系
                case "ZTAB0001CY":

                    // Supply relations need a price check first, and the branch depends on mode.
                    // Review with supervision reads queryLastVisit and does nothing when no record
                    // is found. Review without supervision opens the screen without a terminal.
                    // Active mode reads the open visit record. In both checking branches, a
                    // missing price check shows a toast instead.
                    if (!isLookVisit) {
                        if (isLastVisit) {
                            CompletedVisitEntity entity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
                            if (entity != null) {
                                if (entity.getPriceAndInventoryCheck() != null) {
                                    IntentBuilder.Builder()
                                            .putExtra("VISIT_LOOK", isLookVisit)
                                            .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                            .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                            .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                            .putExtra("KEY_PARAM", mTerminalEntity)
                                            .startParentActivity(getBaseActivity(), SupplyRelationsFragment.class);
                                } else {
                                    SnowToast.showShort(R.string.text_please_complete_price_exec, false);
                                }
                            }

                        } else {
                            IntentBuilder.Builder()
                                    .putExtra("VISIT_LOOK", isLookVisit)
                                    .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                    .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                    .startParentActivity(getBaseActivity(), SupplyRelationsFragment.class);
                        }


                    } else {
                        CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryNotComplete();
                        if (entity != null) {
                            if (entity.getPriceAndInventoryCheck() != null) {
                                startActivity(SupplyRelationsFragment.class, mTerminalEntity);
                            } else {
                                SnowToast.showShort(R.string.text_please_complete_price_exec, false);
                            }
                        }
                    }
                    break;

                // 新年月容量
                case "ZTAB0001PZ":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_PARAM", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), YearMonthCapacityFragmentNew.class);
                    } else {
                        startActivity(YearMonthCapacityFragmentNew.class, mTerminalEntity);
                    }
                    break;

                // 生动化检查
                case "ZTAB0001DC":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), VividManageFragment.class);
                    } else {
                        IntentBuilder.Builder()
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getActivity(), VividManageFragment.class);
                    }
                    break;

                // 重点专项陈列
                case "ZSNDZCXP":

                    // Mass promotional display builds a LargeArchivalEntity from the partner
                    // number, name and detailed address, and passes it with the terminal to
                    // LargeArchiveListFragment.
                    LargeArchivalEntity entity = new LargeArchivalEntity();
                    entity.setTmncd(mTerminalEntity.getPartner());
                    entity.setTmnnm(mTerminalEntity.getNameorg1());
                    entity.setTpaddr(mTerminalEntity.getZzadddetail());
                    IntentBuilder.Builder().putExtra("KEY_LARGE_ARCHIVE", entity)
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .startParentActivity(getActivity(), LargeArchiveListFragment.class);

                    break;

                // 促销执行
                case "ZSNCXZX":
                    getPromotionPolicy();
                    break;

                // 自主订货
                case "ZTAB0001AM":

                    break;

                // 终端检查
                case "ZSNS_SFA_XXHD":
                    // Terminal check opens AllTerminalTypeNewFragment with a TYPE marker, a VISIT
                    // flag and the terminal in a Bundle.
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "VISITITEM_TERMINALENTITY");
                    bundle.putBoolean("VISIT", true);
                    bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                    break;

                // 高点检查
                case "ZTABZGDJC":
                    // In review mode, high-point check goes through mModel.loadTerminalInfo with
                    // the summary's terminal number. In active mode, TerminalHighAllFragment opens
                    // directly with the same Bundle shape as terminal check.
                    if (!isLookVisit) {
                        mModel.loadTerminalInfo(saleMessageVisitEntity.getTerminal_no());
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("TYPE", "VISITITEM_TERMINALENTITY");
                        bundle1.putBoolean("VISIT", true);
                        bundle1.putParcelable("KEY_TERMINAL", mTerminalEntity);
                        startActivity(TerminalHighAllFragment.class, bundle1);
                    }
                    break;
                // 大店管理
                case "ZSNBIGSTORE":
                    // Big-store management looks the terminal up again by number, from the review
                    // summary or the active terminal, and opens SelectBigStoreTypeFragment with
                    // the first result. A missing review number shows a generic error. An active
                    // terminal whose zzcommpointmag is empty or "08" shows no_high_terminal. An
                    // empty lookup result opens nothing.
                    if (!isLookVisit) {
                        if (saleMessageVisitEntity != null && !TextUtils.isEmpty(saleMessageVisitEntity.getTerminal_no())) {
                            GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                            getTerminalModel.getTerminal(saleMessageVisitEntity.getTerminal_no(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity(), true) {
                                @Override
                                public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                                    ResponseJson<PageEntity<TerminalEntity>> json = response.body();
                                    if (json.data != null && Lists.isNotEmpty(json.data.getCont())) {
                                        TerminalEntity entity = json.data.getCont().get(0);

                                        Bundle bundle2 = new Bundle();
                                        bundle2.putParcelable("KEY_TERMINAL", entity);
                                        bundle2.putString("FOR_NEW_FRAGMENT", "BigStoreManageFragment");
                                        startActivity(SelectBigStoreTypeFragment.class, bundle2);
                                    }

                                }
                            });
                        } else {
                            SnowToast.showError(getString(R.string.message_error));
                        }
                    } else {
                        if (!TextUtils.isEmpty(mTerminalEntity.getZzcommpointmag()) && !TextUtils.equals(mTerminalEntity.getZzcommpointmag(), "08")) {
                            GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                            getTerminalModel.getTerminal(mTerminalEntity.getPartner(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity(), true) {
                                @Override
                                public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                                    ResponseJson<PageEntity<TerminalEntity>> json = response.body();
                                    if (json.data != null && Lists.isNotEmpty(json.data.getCont())) {
                                        TerminalEntity entity = json.data.getCont().get(0);

                                        Bundle bundle2 = new Bundle();
                                        bundle2.putParcelable("KEY_TERMINAL", entity);
                                        bundle2.putString("FOR_NEW_FRAGMENT", "BigStoreManageFragment");
                                        startActivity(SelectBigStoreTypeFragment.class, bundle2);
                                    }
                                }
                            });
                        } else {
                            SnowToast.showError(getString(R.string.no_high_terminal));
                        }
                    }
                    break;
                //消息点会
                case "ZSNTS0002":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_PARAM", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), MsgGarherFragment.class);
                    } else {
                        startActivity(MsgGarherFragment.class, mTerminalEntity);
                    }
                    break;

                //人员赋能
                case "ZSNTRYFN":
                    // Personnel energizing passes the terminal and SORT_POTION 1 in both modes.
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .putExtra("SORT_POTION", 1)
                            .startParentActivity(getBaseActivity(), EnergizeFragment.class);
                    break;

                case "PROTOCOL_STORE_CHECK":
                    // Protocol store check opens a web view whose URL ProtocolStoreCheckConstant
                    // builds from the partner number and 1.
                    IntentBuilder.Builder()
                            .putExtra("KEY_TITLE", getString(R.string.protocol_store_check))
                            .putExtra("KEY_URL", ProtocolStoreCheckConstant.getProtocolStoreCheckUrl(
                                    mTerminalEntity.getPartner(), 1))
                            .startParentActivity(getBaseActivity(), CommonWebViewFragment.class);
                    break;

                // Cost-protocol execution requests COST_PROTOCOL and protocol execution PROTOCOL;
                // showProtocolDialog picks the target screen by that type.
                case "ZSNFYPTXYZX":
                    getProtocolList(ProtocolTerminalFragment.COST_PROTOCOL);
                    break;

                default:

                    break;
            }
        });


        // The bottom layout is inflated here so its label views exist by the time initBottom fills
        // them on start.
        View view_bottom = LayoutInflater.from(getContext()).inflate(R.layout.start_visit_bottom, mLinearLayout, false);
        mTextLine3Left = view_bottom.findViewById(R.id.textline3left);
        mTextLine5Left = view_bottom.findViewById(R.id.textline5left);
        mTextLine1Left = view_bottom.findViewById(R.id.textline1left);
        mTextLine4Left = view_bottom.findViewById(R.id.textline4left);
        mTextLine2left = view_bottom.findViewById(R.id.textline2left);

        // The footer grid of unvisited modules is added only in review mode with the supervision
        // flag.
        if (!isLookVisit) {
            if (isLastVisit) {
                mAdapter.addFooterView(addFooterView());
            }
        }
    }

    /**
     * Builds the footer grid for modules the reviewed visit did not cover. Its style and cell
     * binding match the main grid, and its click routing repeats the review-mode branches of
     * initView. It is given the noVisit list, which initLookData refills before refreshing this
     * adapter through notifyDataSetChanged.
     */
    private View addFooterView() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.visit_footer_view, null);
        RecyclerView visitFooterRv = footerView.findViewById(R.id.visit_footer_rv);
        visitFooterRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        visitFooterRv.setLayoutParams(params);
        visitFooterRv.setPadding(0, 0, 0, DensityUtil.dip2px(getContext(), 10));
        visitFooterRv.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));


        foolterAdapter = new CommonAdapter<VisitItemBean>(R.layout.item_visit, (helper, item) -> {
            helper.setText(R.id.tv_group_title, item.getName());
            helper.setImageDrawable(R.id.icon, getResources().getDrawable(item.getDrawable()));
            helper.setVisible(R.id.icon1, item.isComplete());
        });
        visitFooterRv.setAdapter(foolterAdapter);

        // Most branches here act only in review mode and do nothing in active mode. High-point and
        // big-store keep both paths, and energizing has a single path.
        foolterAdapter.setOnItemClickListener((adapter, view, position) -> {
            String STRUNAME = ((VisitItemBean) adapter.getItem(position)).getStruName();

            switch (STRUNAME) {

                // 品项陈列
                case "ZTAB0001E6":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), ProductCoverFragment.class);
                    }
                    break;

                // 订单管理
                case "ZTAB0001CK":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_PARAM", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), OrderManagementFragment.class);
                    }
                    break;

                // 终端开发
                case "ZSNTZDKF":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_PARAM", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), TerminalDevFragment.class);
                    }
                    break;

                // 生动化
                case "ZSNTSDHDB":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), VividnessFragment.class);
                    }
                    break;

                // 价格与库存检查
                case "ZTAB000192":

                    if (!isLookVisit) {

                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), PriceAndInventoryCheckFragment.class);
                    }
                    break;

                // 业务代表信息管理
                case "ZTAB0001BE":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_PARAM", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), PromoterManageFragment.class);
                    }
                    break;

                // 供货关系
                case "ZTAB0001CY":
                    if (!isLookVisit) {
                        // Here supply relations reads queryLastVisit directly, without the
                        // supervision check used in the main grid, and still requires a price
                        // check before opening.
                        CompletedVisitEntity entity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
                        if (entity != null) {
                            if (entity.getPriceAndInventoryCheck() != null) {
                                IntentBuilder.Builder()
                                        .putExtra("VISIT_LOOK", isLookVisit)
                                        .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                        .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                        .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                        .putExtra("KEY_PARAM", mTerminalEntity)
                                        .startParentActivity(getBaseActivity(), SupplyRelationsFragment.class);
                            } else {
                                SnowToast.showShort(R.string.text_please_complete_price_exec, false);
                            }
                        }
                    }
                    break;

                // 新年月容量
                case "ZTAB0001PZ":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_PARAM", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), YearMonthCapacityFragmentNew.class);
                    }
                    break;

                // 生动化检查
                case "ZTAB0001DC":

                    if (!isLookVisit) {

                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), VividManageFragment.class);
                    }
                    break;

                // 高点检查
                case "ZTABZGDJC":
                    if (!isLookVisit) {

                        mModel.loadTerminalInfo(saleMessageVisitEntity.getTerminal_no());

                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("TYPE", "VISITITEM_TERMINALENTITY");
                        bundle1.putBoolean("VISIT", true);
                        bundle1.putParcelable("KEY_TERMINAL", mTerminalEntity);
                        startActivity(TerminalHighAllFragment.class, bundle1);
                    }

                    break;
                //大店管理
                case "ZSNBIGSTORE":
                    if (!isLookVisit) {
                        if (saleMessageVisitEntity != null && !TextUtils.isEmpty(saleMessageVisitEntity.getTerminal_no())) {
                            GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                            getTerminalModel.getTerminal(saleMessageVisitEntity.getTerminal_no(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity(), true) {
                                @Override
                                public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                                    ResponseJson<PageEntity<TerminalEntity>> json = response.body();
                                    if (json.data != null && Lists.isNotEmpty(json.data.getCont())) {
                                        TerminalEntity entity = json.data.getCont().get(0);

                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("KEY_TERMINAL", entity);
                                        bundle.putString("FOR_NEW_FRAGMENT", "BigStoreManageFragment");
                                        startActivity(SelectBigStoreTypeFragment.class, bundle);
                                    }
                                }
                            });
                        } else {
                            SnowToast.showError(getString(R.string.message_error));
                        }
                    } else {
                        if (!TextUtils.isEmpty(mTerminalEntity.getZzcommpointmag()) && !TextUtils.equals(mTerminalEntity.getZzcommpointmag(), "08")) {
                            GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
                            getTerminalModel.getTerminal(mTerminalEntity.getPartner(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity(), true) {
                                @Override
                                public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                                    ResponseJson<PageEntity<TerminalEntity>> json = response.body();
                                    if (json.data != null && Lists.isNotEmpty(json.data.getCont())) {
                                        TerminalEntity entity = json.data.getCont().get(0);

                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("KEY_TERMINAL", entity);
                                        bundle.putString("FOR_NEW_FRAGMENT", "BigStoreManageFragment");
                                        startActivity(SelectBigStoreTypeFragment.class, bundle);
                                    }
                                }
                            });
                        } else {
                            SnowToast.showError(getString(R.string.no_high_terminal));
                        }
                    }
                    break;
                //消息点会
                case "ZSNTS0002":
                    if (!isLookVisit) {
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", isLookVisit)
                                .putExtra("VISIT_LOOK_DATA_ENTITY", saleMessageVisitEntity)
                                .putExtra("VISIT_LOOK_DATA", visitLookBean)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit)
                                .putExtra("KEY_PARAM", mTerminalEntity)
                                .startParentActivity(getBaseActivity(), MsgGarherFragment.class);
                    }
                    break;

                //人员赋能
                case "ZSNTRYFN":
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .putExtra("SORT_POTION", 1)
                            .startParentActivity(getBaseActivity(), EnergizeFragment.class);
                    break;
            }
        });
        foolterAdapter.setNewData(noVisit);
        return footerView;
    }

    /**
     * Maps a terminal line code to its label for the review header: KA, traditional retail, KTV or
     * restaurant, compared against BaseConfig. An unknown or null code gives an empty string, so
     * the header then starts with "-".
     */
    public String getTerminalType(String terminalLine) {
        if (TextUtils.equals(terminalLine, BaseConfig.KA_NUM)) {
            return getString(R.string.dialog_new_terminal_ka);
        } else if (TextUtils.equals(terminalLine, BaseConfig.TRADITION_NUM)) {
            return getString(R.string.text_report_visit_detail_retail);
        } else if (TextUtils.equals(terminalLine, BaseConfig.EVENING_SHOW_NUM)) {
            return getString(R.string.dialog_new_terminal_ktv);
        } else if (TextUtils.equals(terminalLine, BaseConfig.RESTAURANT_NUM)) {
            return getString(R.string.dialog_new_terminal_restaurant);
        } else {
            return "";
        }
    }

    /**
     * Fetches the promotion policies for the partner. None shows an error toast, and exactly one
     * opens PromotionExecFragment directly. Several open a picker listing each policydesc, and the
     * picked index is checked against the list size before use.
     */
    private void getPromotionPolicy() {
        mModel.getPromotionPolicy(mTerminalEntity.getPartner(),
                new JsonCallback<ResponseJson<List<PromotionPolicyEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<PromotionPolicyEntity>>> response) {
                        List<PromotionPolicyEntity> body = response.body().data;
                        if (Lists.isEmpty(body)) {
                            SnowToast.showError(getString(R.string.txt_terminal_no_promotion_policy));
                        } else {
                            if (body.size() == 1) {
                                IntentBuilder.Builder().putExtra("KEY_POLICY", body.get(0)).putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), PromotionExecFragment.class);
                            } else {
                                // 弹出经销商选择框
                                List<String> list = Lists.newArrayList();
                                for (PromotionPolicyEntity entity : body
                                        ) {
                                    list.add(entity.policydesc);
                                }
                                UtilsPopWindowNew instance = UtilsPopWindowNew.getInstance();
                                instance.showDialog(getBaseActivity(), R.string.please_select_dealer, list);
                                instance.setListener(new UtilsPopWindowNew.OnSelectListener() {
                                    @Override
                                    public void onConfirmClick(int position) {
                                        if (body.size() > position) {
                                            PromotionPolicyEntity entity = body.get(position);
                                            IntentBuilder.Builder().putExtra("KEY_POLICY", entity).putExtra("KEY_TERMINAL", mTerminalEntity).startParentActivity(getBaseActivity(), PromotionExecFragment.class);
                                        }
                                    }

                                    @Override
                                    public void onCancelClick() {

                                    }
                                });
                            }
                        }
                    }
                });
    }


    /**
     * These values tell checkVisit what to do once nothing mandatory is missing: TYPE_DEPARTURE
     * goes on to departure, and TYPE_BACK opens the cancel overlay.
     */
    private static final int TYPE_DEPARTURE = 1;
    private static final int TYPE_BACK = 2;

    /**
     * For request code 1, this screen closes unless the result is RESULT_OK. For
     * REQUEST_DEPARTURE, it closes only on RESULT_OK. Other codes are left to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                finish();
            }
        } else if (requestCode == REQUEST_DEPARTURE) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        }
    }

    /**
     * 离店
     */
    private void startDepartureFragment() {
        // Opens DepartureFragment for a REQUEST_DEPARTURE result, so a confirmed departure closes
        // this screen as well. The launch happens only when TimeUtil.isFastClick returns true.
        if (TimeUtil.isFastClick())
            IntentBuilder.Builder().startParentActivity(getBaseActivity(), DepartureFragment.class, REQUEST_DEPARTURE);
    }


    /**
     * The grid is rebuilt on every start rather than once, so returning from a module screen
     * refreshes names, icons and ticks.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!isLookVisit) {
            initLookData();
        } else {
            initData();
        }

    }

    /**
     * Builds the review-mode grid from a fixed set of modules. Each goes to the main list when its
     * visitLookBean flag is true and to noVisit otherwise. High-point check and, if enabled,
     * big-store management join the main list only outside the supervision flow. Outside that flow
     * no item is ticked.
     */
    private void initLookData() {
        List<VisitItemBean> list = new ArrayList<>();
        // noVisit is emptied first because onStart calls this on every start and the items below
        // are appended again.
        if (Lists.isNotEmpty(noVisit)) {
            noVisit.clear();
        }
        VisitItemBean item1 = new VisitItemBean();
        item1.setDrawable(R.drawable.ic_msg_garher);
        item1.setStruName("ZSNTS0002");
        item1.setName(getString(R.string.msg_garher));
        item1.setComplete(false);
        if (visitLookBean.isEtZsnts0002()) {
            list.add(item1);
        } else {
            noVisit.add(item1);
        }
        VisitItemBean item2 = new VisitItemBean();
        item2.setDrawable(R.mipmap.vector_product_protection);
        item2.setStruName("ZTAB0001E6");
        item2.setName(getString(R.string.product_convert));
        item2.setComplete(false);
        // Product cover counts as visited when either jpfg or bpzhjc is flagged; further down,
        // promoter management counts when either bs or be is flagged.
        if (visitLookBean.isEtJpfg() || visitLookBean.isEtBpzhjc()) {
            list.add(item2);
        } else {
            noVisit.add(item2);
        }
        VisitItemBean item5 = new VisitItemBean();
        item5.setDrawable(R.mipmap.ic_home_application);
        item5.setStruName("ZTAB0001CK");
        item5.setName(getString(R.string.common_t_order_management));
        item5.setComplete(false);
        if (visitLookBean.isEtZtab0001ck()) {
            list.add(item5);
        } else {
            noVisit.add(item5);
        }
        VisitItemBean item6 = new VisitItemBean();
        item6.setDrawable(R.mipmap.ic_visit_develop);
        item6.setStruName("ZSNTZDKF");
        item6.setName(getString(R.string.terminal_dev));
        item6.setComplete(false);

        if (visitLookBean.isEtZdkf()) {
            list.add(item6);
        } else {
            noVisit.add(item6);
        }
        VisitItemBean item9 = new VisitItemBean();
        item9.setDrawable(R.mipmap.vector_vivid_management);
        item9.setStruName("ZSNTSDHDB");
        item9.setName(getString(R.string.vividness));
        item9.setComplete(false);
        if (visitLookBean.isEtSdhdb()) {
            list.add(item9);
        } else {
            noVisit.add(item9);
        }
        VisitItemBean item12 = new VisitItemBean();
        item12.setDrawable(R.mipmap.ic_visit_price_num);
        item12.setStruName("ZTAB000192");
        item12.setName(getString(R.string.IntoStoreFragment_tv_type3));
        item12.setComplete(false);
        if (visitLookBean.isEtZtab000192()) {
            list.add(item12);
        } else {
            noVisit.add(item12);
        }
        VisitItemBean item13 = new VisitItemBean();
        item13.setDrawable(R.mipmap.ic_visit_sales);
        item13.setStruName("ZTAB0001BE");
        item13.setName(getString(R.string.IntoStoreFragment_tv_type4));
        item13.setComplete(false);
        if (visitLookBean.isEtZtab0001bs() || visitLookBean.isEtZtab0001be()) {
            list.add(item13);
        } else {
            noVisit.add(item13);
        }
        VisitItemBean item15 = new VisitItemBean();
        item15.setDrawable(R.mipmap.ic_visit_supply);
        item15.setStruName("ZTAB0001CY");
        item15.setName(getString(R.string.common_t_supply_relations));
        item15.setComplete(false);
        if (visitLookBean.isEtZtab0001cy()) {
            list.add(item15);
        } else {
            noVisit.add(item15);
        }
        VisitItemBean item18 = new VisitItemBean();
        item18.setDrawable(R.mipmap.ic_visit_date);
        item18.setStruName("ZTAB0001PZ");
        item18.setName(getString(R.string.IntoStoreFragment_tv_type6));
        item18.setComplete(false);
        if (visitLookBean.isEtZtab0001pz()) {
            list.add(item18);
        } else {
            noVisit.add(item18);
        }
        VisitItemBean item19 = new VisitItemBean();
        item19.setDrawable(R.mipmap.ic_visit_lively);
        item19.setStruName("ZTAB0001DC");
        item19.setName(getString(R.string.IntoStoreFragment_tv_vivid_check));
        item19.setComplete(false);
        if (visitLookBean.isEtZtab0001dc()) {
            list.add(item19);
        } else {
            noVisit.add(item19);
        }
        // In the supervision flow the high-point and big-store entries are added to neither list.
        if (!isLastVisit) {
            VisitItemBean item10 = new VisitItemBean();
            item10.setDrawable(R.mipmap.ic_mine_zxjc);
            item10.setStruName("ZTABZGDJC");
            item10.setName(getString(R.string.txt_high_point_check_menu));
            item10.setComplete(false);
            list.add(item10);

            // 大店管理
            if (Global.isShowBigStore()) {
                VisitItemBean item14 = new VisitItemBean();
                item14.setDrawable(R.drawable.ic_big_store_manage);
                item14.setStruName("ZSNBIGSTORE");
                item14.setName(getString(R.string.big_store_management));
                item14.setComplete(false);
                list.add(item14);
            }
        }


        // In the supervision flow both lists take ticks and icons from queryLastVisit for the
        // partner, so modules left out of the reviewed visit can still show work done during the
        // check.
        if (isLastVisit) {
            CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            if (Lists.isNotEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    boolean isCompleted = false;
                    int resoucreInt = R.mipmap.ic_visit_basicdata;
                    VisitItemBean itemBean = list.get(i);

                    switch (itemBean.getStruName()) {
                        // 品项陈列
                        case "ZTAB0001E6":
                            if (completedVisitEntity != null && (!TextUtils.isEmpty(completedVisitEntity.getJpfg())
                                    || !TextUtils.isEmpty(completedVisitEntity.getBpzhjc()))) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.vector_product_protection;
                            break;

                        // 订单管理
                        case "ZTAB0001CK":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getOrderManage())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_home_application;
                            break;

                        // 终端开发
                        case "ZSNTZDKF":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getTerminalDev())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_visit_develop;
                            break;

                        // 生动化
                        case "ZSNTSDHDB":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getVividness())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.vector_vivid_management;
                            break;

                        // 价格与库存检查
                        case "ZTAB000192":
                            // In this list the price check ticks only when its text is non-empty.
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getPriceAndInventoryCheck())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_visit_price_num;
                            break;

                        // 业务代表信息管理
                        case "ZTAB0001BE":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getPromoterManage())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_visit_sales;
                            break;

                        // 供货关系
                        case "ZTAB0001CY":
                            if (completedVisitEntity != null && TextUtils.equals(completedVisitEntity.getIsCompleteSupplyRelations(), "1")) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_visit_supply;

                            break;

                        // 新年月容量
                        case "ZTAB0001PZ":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getYearCapacity())) {
                                YearCapacityEntity entity = GsonUtil.fromJson(completedVisitEntity.getYearCapacity(), new TypeToken<YearCapacityEntity>() {
                                }.getType());
                                if (entity != null && entity.getIsSubmit() != 0) {
                                    isCompleted = true;
                                }
                            }
                            resoucreInt = R.mipmap.ic_visit_date;
                            break;

                        // 生动化检查
                        case "ZTAB0001DC":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getVividManage())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_visit_lively;
                            break;

                        // 高点检查
                        case "ZTABZGDJC":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getCheckInfo())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_mine_zxjc;
                            break;
                        // 大店
                        case "ZSNBIGSTORE":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getCheckInfo())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.drawable.ic_big_store_manage;
                            break;
                        // 消息点会
                        case "ZSNTS0002":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getMsggarher())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.drawable.ic_msg_garher;
                            break;
                        default:
                            break;
                    }

                    itemBean.setComplete(isCompleted);
                    itemBean.setDrawable(resoucreInt);
                }
            }
            // The footer's noVisit items go through the same tick and icon rules as the main list.
            if (Lists.isNotEmpty(noVisit)) {
                for (int j = 0; j < noVisit.size(); j++) {
                    boolean isCompleted = false;
                    int resoucreInt = R.mipmap.ic_visit_basicdata;
                    VisitItemBean itemBean = noVisit.get(j);

                    switch (itemBean.getStruName()) {
                        // 品项陈列
                        case "ZTAB0001E6":
                            if (completedVisitEntity != null && (!TextUtils.isEmpty(completedVisitEntity.getJpfg())
                                    || !TextUtils.isEmpty(completedVisitEntity.getBpzhjc()))) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.vector_product_protection;
                            break;

                        // 订单管理
                        case "ZTAB0001CK":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getOrderManage())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_home_application;
                            break;

                        // 终端开发
                        case "ZSNTZDKF":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getTerminalDev())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_visit_develop;
                            break;

                        // 生动化
                        case "ZSNTSDHDB":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getVividness())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.vector_vivid_management;
                            break;

                        // 价格与库存检查
                        case "ZTAB000192":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getPriceAndInventoryCheck())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_visit_price_num;
                            break;

                        // 业务代表信息管理
                        case "ZTAB0001BE":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getPromoterManage())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_visit_sales;
                            break;

                        // 供货关系
                        case "ZTAB0001CY":
                            if (completedVisitEntity != null && TextUtils.equals(completedVisitEntity.getIsCompleteSupplyRelations(), "1")) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_visit_supply;

                            break;

                        // 新年月容量
                        case "ZTAB0001PZ":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getYearCapacity())) {
                                YearCapacityEntity entity = GsonUtil.fromJson(completedVisitEntity.getYearCapacity(), new TypeToken<YearCapacityEntity>() {
                                }.getType());
                                if (entity != null && entity.getIsSubmit() != 0) {
                                    isCompleted = true;
                                }
                            }
                            resoucreInt = R.mipmap.ic_visit_date;
                            break;

                        // 生动化检查
                        case "ZTAB0001DC":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getVividManage())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_visit_lively;
                            break;

                        // 高点检查
                        case "ZTABZGDJC":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getCheckInfo())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.mipmap.ic_mine_zxjc;
                            break;

                        case "ZSNBIGSTORE":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getCheckInfo())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.drawable.ic_big_store_manage;
                            break;
                        // 消息点会
                        case "ZSNTS0002":
                            if (completedVisitEntity != null && !TextUtils.isEmpty(completedVisitEntity.getMsggarher())) {
                                isCompleted = true;
                            }
                            resoucreInt = R.drawable.ic_msg_garher;
                            break;
                        default:
                            break;
                    }

                    itemBean.setComplete(isCompleted);
                    itemBean.setDrawable(resoucreInt);
                }
            }
        }
        // The main grid gets the new list. The footer, when it exists, already holds noVisit and
        // only needs a refresh.
        mAdapter.setNewData(list);

        if (foolterAdapter != null) {
            foolterAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Counts the obligatory modules the open visit has not filled in. It then either continues
     * with the action for type or explains what is missing. Without an open record it does
     * nothing.
     */
    private void checkVisit(int type) {
        CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryNotComplete();

        if (entity != null) {
            // count starts at 1 and grows by one per missing item, so it doubles as the next list
            // number. For example, price check and vividness missing gives "1,..." and "2,..." and
            // ends at 3, while nothing missing leaves it at 1.
            int count = 1;

            boolean vividNessNeedInput = false;
            boolean productCovertNeedInput = false;
            boolean vividCheckNeedInput = false;
            boolean pricestrockNeedInput = false;

            // mIsNeedMap is rebuilt first. Each check below tests containsKey before get, so an
            // unconfigured module is not unboxed from a null.
            getVisitSHowHiddenStruNames();

            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(getString(R.string.text_without_visit_item) + "\n");

            // 价格与库存检查
            if (entity.getPriceAndInventoryCheck() == null) {
                if (mIsNeedMap.containsKey("ZTAB000192") && mIsNeedMap.get("ZTAB000192")) {
                    stringBuilder.append(count + "," + getString(R.string.common_t_price_and_inventory_check)
                            + "\n");

                    count++;
                    pricestrockNeedInput = true;

                }
            }

            // 供货关系
            if (!TextUtils.equals(entity.getIsCompleteSupplyRelations(), "1")) {
                if (mIsNeedMap.containsKey("ZTAB0001CY") && mIsNeedMap.get("ZTAB0001CY")) {
                    stringBuilder.append(count + "," + getString(R.string.common_t_supply_relations)
                            + "\n");

                    count++;
                }
            }

            // 业务代表信息管理
            if (TextUtils.isEmpty(entity.getPromoterManage())) {
                if (mIsNeedMap.containsKey("ZTAB0001BE") && mIsNeedMap.get("ZTAB0001BE")) {
                    stringBuilder.append(count + "," + getString(R.string.common_t_promoter_manage)
                            + "\n");

                    count++;
                }
            }

            // 生动化检查
            if (TextUtils.isEmpty(entity.getVividManage())) {
                if (mIsNeedMap.containsKey("ZTAB0001DC") && mIsNeedMap.get("ZTAB0001DC")) {
                    stringBuilder.append(count + "," + getString(R.string.VividManageFragment_t_title_look)
                            + "\n");

                    count++;
                    vividCheckNeedInput = true;
                }
            }

            // 年月容量
            if (isYearCapacity(entity)) {
                // isYearCapacity returning true means no capacity field is filled in.
                if (mIsNeedMap.containsKey("ZTAB0001PZ") && mIsNeedMap.get("ZTAB0001PZ")) {
                    stringBuilder.append(count + "," + getString(R.string.text_year_month_rl)
                            + "\n");

                    count++;
                }
            }

            // 终端开发
            if (TextUtils.isEmpty(entity.getTerminalDev())) {
                if (mIsNeedMap.containsKey("ZSNTZDKF") && mIsNeedMap.get("ZSNTZDKF")) {
                    stringBuilder.append(count + "," + getString(R.string.dev_type)
                            + "\n");

                    count++;
                }
            }


            // 生动化
            if (TextUtils.isEmpty(entity.getVividness())) {
                if (mIsNeedMap.containsKey("ZSNTSDHDB") && mIsNeedMap.get("ZSNTSDHDB")) {
                    stringBuilder.append(count + "," + getString(R.string.vividness)
                            + "\n");

                    count++;
                    vividNessNeedInput = true;
                }
            }

            // 舰配覆盖
            if (TextUtils.isEmpty(entity.getBpzhjc()) &&
                    TextUtils.isEmpty(entity.getJpfg())) {
                if (mIsNeedMap.containsKey("ZTAB0001E6") && mIsNeedMap.get("ZTAB0001E6")) {
                    stringBuilder.append(count + "," + getString(R.string.common_t_product_cover)
                            + "\n");

                    count++;
                    productCovertNeedInput = true;
                }
            }

            // The departure path goes to startDepartureFragment. The back path opens the cancel
            // overlay only when none is attached. Otherwise the numbered list goes into
            // DialogUtils' confirm dialog, shown once while mDialog is null.
            if (count == 1) { // 当未填写拜访项的条数为1时，为全部填写
                if (type == TYPE_DEPARTURE) {
                    // 离店
                    startDepartureFragment();
                } else if (type == TYPE_BACK && mViewGroup == null) {
                    // 取消拜访
                    checkExistWithoutVisitCompleted();
                }
            } else {
                // In AI mode, if any missing item is one of the four AI-handled modules, a
                // one-button dialog lists just those, in the order vividness, vivid check, product
                // cover, price check. It then returns early, so other missing items are not
                // listed. Its button opens SmartCollectActivity when mCompletedVisitEntity's
                // status is at most 2, and TerminalCheckFragment otherwise.
                if (entity.getUseAiResult()) {
                    // 当为AI出图模式时，判断，如果需要的模块都没有走AI模型，则弹窗提示是否进入对应模块出图
                    if (pricestrockNeedInput || vividNessNeedInput || vividCheckNeedInput || productCovertNeedInput) {
                        StringBuilder message = new StringBuilder();
                        int index = 0;
                        if (vividNessNeedInput) {
                            index++;
                            message.append(index + "," + getString(R.string.vividness) + "\n");
                        }
                        if (vividCheckNeedInput) {
                            index++;
                            message.append(index + "," + getString(R.string.VividManageFragment_t_title_look) + "\n");
                        }
                        if (productCovertNeedInput) {
                            index++;
                            message.append(index + "," + getString(R.string.common_t_product_cover) + "\n");
                        }
                        if (pricestrockNeedInput) {
                            index++;
                            message.append(index + "," + getString(R.string.common_t_price_and_inventory_check) + "\n");
                        }
                        message.append(getString(R.string.txt_into_smart_collection_model));
                        OneButtonDialog dialog = new OneButtonDialog(getActivity());
                        dialog.setTitle(getString(R.string.txt_tip))
                                .setCanCancelable(false)
                                .setCanCanceledOnTouchOutside(false)
                                .setMessage(message.toString())
                                .setBtnTitle(getString(R.string.txt_confirm))
                                .setBtnOnClick(v -> {
                                    dialog.dismiss();

                                    // This choice reads mCompletedVisitEntity, the record
                                    // onViewCreated and initData loaded, not the entity queried at
                                    // the top of checkVisit.
                                    if (mCompletedVisitEntity.getStatus() <= 2) {
                                        // 进入拍图出图模块
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
                                        IntentBuilder.Builder(getContext(), SmartCollectActivity.class)
                                                .putExtras(bundle).startActivity();
                                    } else {
                                        // 进入拍图检查模块
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
                                        IntentBuilder.Builder()
                                                .putExtras(bundle)
                                                .startParentActivity(getActivity(), TerminalCheckFragment.class);
                                    }
                                })
                                .show();
                        return;
                    }
                }
                // 提示未完成的必填拜访项
                if (mDialog == null)
                    mDialog = DialogUtils.showConfirmDialog(getBaseActivity(), 3, stringBuilder.toString(), v -> mDialog = null);
            }

        }
    }

    /**
     * Chooses where the AI capture goes from mCompletedVisitEntity. A retaking record goes to
     * SmartCollectActivity only when its status is above 0, and a non-retaking one always does.
     * For example, retaking with status 0 opens TerminalCheckFragment, while retaking with status
     * 1 opens SmartCollectActivity.
     */
    private void startSmartCollect() {
        boolean goSmart = false;
        if (mCompletedVisitEntity.getIsRetaking()) { //盘点模块的补拍
            if (mCompletedVisitEntity.getStatus() > 0) {
                goSmart = true;
            }
        } else {
            goSmart = true;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        if (goSmart) {
            // 进入拍图出图模块
            IntentBuilder.Builder(getContext(), SmartCollectActivity.class)
                    .putExtras(bundle).startActivity();
        } else {
            // 进入拍图检查模块
            IntentBuilder.Builder()
                    .putExtras(bundle)
                    .startParentActivity(getActivity(), TerminalCheckFragment.class);
        }
    }


    /**
     * Returns true when the year capacity JSON parses to null or all fifteen capacity fields are
     * empty. One filled field makes it false, so checkVisit stops listing year capacity.
     */
    private boolean isYearCapacity(CompletedVisitEntity entity) {
        YearCapacityEntity yearCapacityEntity = GsonUtil.fromJson(entity.getYearCapacity(), YearCapacityEntity.class);
        if (yearCapacityEntity == null)
            return true;
        return TextUtils.isEmpty(yearCapacityEntity.getZzfld0000vl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_1yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_2yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_3yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_4yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_5yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_6yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_7yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_8yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_9yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_10yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_11yrl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_bnrlzl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_jnrlzl()) &&
                TextUtils.isEmpty(yearCapacityEntity.getZzsnnrl_znrl());
    }


    /**
     * In active mode, back opens the cancel overlay unless one is attached; in review mode it
     * closes the screen. Returning true in both cases reports the press as handled.
     */
    @Override
    public boolean onBackPressed() {
        if (isLookVisit) {
            if (mViewGroup == null) {
                checkExistWithoutVisitCompleted();
            }
        } else {
            finish();
        }
        return true;
    }

    /**
     * Fetches the electronic-sign protocols for a yyyyMM month and a terminal. An OK reply with a
     * non-empty list opens the picker, and an OK reply with an empty list shows a toast. A null or
     * not-OK reply does nothing.
     */
    private void getElectronicPolicy(String month, String terminalNo) {
        mModel.getElectronicPolicy(month, terminalNo, new JsonCallback<ResponseJson<List<ProtocolEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<ProtocolEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    if (Lists.isNotEmpty(response.body().data)) {
                        showElectronicProtocolDialog(response.body().data);
                    } else {
                        SnowToast.showShort(R.string.not_electronic_info, false);
                    }
                }
            }
        });

    }


    /**
     * Lists each protocol by protocolcd in a bottom sheet. The tapped position indexes back into
     * the same list to open ElectronicSignFragment with that protocol.
     */
    private void showElectronicProtocolDialog(List<ProtocolEntity> protocolEntities) {
        if (Lists.isNotEmpty(protocolEntities)) {
            List<String> list = Lists.newArrayList();
            for (ProtocolEntity entity :
                    protocolEntities) {
                list.add(entity.protocolcd);
            }


            BottomSheetDialogHolder.createDialog(getContext(), list, (adapter, view, position) -> {
                IntentBuilder.Builder()
                        .putExtra("KEY_PROTOCOL", protocolEntities.get(position))
                        .startParentActivity(getBaseActivity(), ElectronicSignFragment.class);
            });

        }
    }

    /**
     * 存在未完成的拜访时，弹出结束拜访/继续拜访的确认框
     */
    public void checkExistWithoutVisitCompleted() {
        // With no open visit record, nothing is shown. The left button runs overVisit without
        // clearing mViewGroup, which overVisit's last callback then uses. The right button only
        // clears mViewGroup.
        CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryNotComplete();
        if (entity != null) {
            mViewGroup = showConfirmDialog(getBaseActivity(), R.string.text_exist_without_visit, R.string.text_end_visit, R.string.text_continue_visit, v1 -> {

                overVisit();

            }, v1 -> mViewGroup = null);
        }
    }

    /**
     * Draws a confirm overlay by adding a dimmed layout directly to the activity's
     * android.R.id.content view, instead of opening a Dialog. Each button detaches the overlay
     * before running its callback. The content view is returned so callers can keep it as
     * mViewGroup.
     */
    public ViewGroup showConfirmDialog(BaseActivity baseActivity, @StringRes int message, @StringRes int leftText, @StringRes int rightText,
                                       View.OnClickListener left, View.OnClickListener right) {
        ViewGroup viewGroup = (ViewGroup) baseActivity.getWindow().getDecorView().findViewById(android.R.id.content);

        // mDialogView is reassigned on each call, so the button handlers and overVisit remove
        // whichever overlay was created last.
        mDialogView = View.inflate(baseActivity, R.layout.dialog_message_confirm_cancel, null);
        mDialogView.setBackgroundResource(R.color.dialogplus_black_overlay);
        viewGroup.addView(mDialogView);

        TextView text1 = mDialogView.findViewById(R.id.text1);
        text1.setText(message);

        TextView text2 = mDialogView.findViewById(R.id.text2);
        text2.setText(leftText);
        text2.setOnClickListener(v -> {
            viewGroup.removeView(mDialogView);
            left.onClick(v);
        });

        TextView text3 = mDialogView.findViewById(R.id.text3);
        text3.setText(rightText);
        text3.setOnClickListener(v -> {
            viewGroup.removeView(mDialogView);
            right.onClick(v);
        });
        return viewGroup;
    }


    /**
     * Asks for an end-of-visit reason and submits the cancellation of the open visit through
     * VisitItemModel.submitEndVisitToOffline2. The last callback passed to showInputDialog2
     * removes the overlay and calls checkExistWithoutVisitCompleted. That shows the overlay again
     * while an open record still exists.
     */
    public void overVisit() {
        DialogPlus mInputDialog = DialogUtils.showInputDialog2(getContext(), getString(R.string.text_end_visit),
                getString(R.string.text_please_input_visit_end), new DialogListener() {
                    @Override
                    public void onSubmit(DialogPlus dialog, String result) {
                        // An empty reason shows a toast and leaves the input dialog open.
                        if (TextUtils.isEmpty(result)) {
                            SnowToast.showShort(R.string.text_over_reason_cannot_null, false);
                            return;
                        }
                        // 结束拜访
                        CompletedVisitEntity entity = CompletedVisitHelper.getInstance().queryNotComplete();
                        // The open record is read again at submit time. If none is found, nothing
                        // is submitted and the dialog is not dismissed here.
                        if (entity != null) {
                            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(entity.getTerminalId());
                            DataBean bean = new DataBean();
                            bean.setIm_guid(entity.getGuid());
                            // Only the into-store time zzsjsj1 is copied from the stored
                            // into-store JSON, into a fresh IntoStoreEntity. An empty value or a
                            // null parse result leaves the into-store list unset.
                            if (!TextUtils.isEmpty(entity.getIntoStore())) {
                                IntoStoreEntity intoStoreEntity = GsonUtil.fromJson(entity.getIntoStore(), new TypeToken<IntoStoreEntity>() {
                                }.getType());
                                if (intoStoreEntity != null) {
                                    IntoStoreEntity tempEntity = new IntoStoreEntity();
                                    tempEntity.setZzsjsj1(intoStoreEntity.getZzsjsj1());
                                    List<IntoStoreEntity> list = Lists.newArrayList();
                                    list.add(tempEntity);
                                    bean.setIntoStore(list);
                                }
                            }
                            bean.setIm_reson(result);
                            bean.setAppuser(Global.getAppuser());
                            // The cancel time is the offline clock's current milliseconds, stored
                            // as a string.
                            bean.setCancelTime("" + OfflineTimeUtils.getInstance().getNowMillis());
                            ImHeader header = new ImHeader();
                            header.setZdbh(entity.getTerminalId());
                            if (terminalEntity != null) {
                                header.setCust_type(terminalEntity.getZzstoretype1());
                                header.setTerminalOrg(terminalEntity.getPartnerguid());

                                String terminalName = terminalEntity.getNameorg1();
                                // When StringUtils.length reports more than 30, the name is cut
                                // with substring(0, 30). The current offline date as yyyy-MM-dd is
                                // then appended, so a null name gives the date alone.
                                if (!TextUtils.isEmpty(terminalName) && StringUtils.length(terminalName) > 30) {
                                    terminalName = terminalName.substring(0, 30);
                                }
                                terminalName = (terminalName == null ? "" : terminalName) + TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd"));
                                header.setDescription(terminalName);
                                header.setZzsalordno(entity.getGuid());
                            }
                            // The visit plan id goes into zzfld0000ts whether or not the terminal
                            // row was found. Customer type, org, description and zzsalordno are
                            // set only when it was found.
                            header.setZzfld0000ts(entity.getVisitPlanId());
                            bean.setIm_header(header);
                            // 提交结束拜访
                            VisitItemModel mModel = new VisitItemModel(getBaseActivity());
                            // The input dialog is handed to the model together with the record,
                            // the DataBean and the terminal name looked up by id.
                            mModel.submitEndVisitToOffline2(entity, bean,
                                    TerminalHelper.getInstance().queryTerminalname(entity.getTerminalId()), dialog);


                        }
                    }

                    @Override
                    public void onCancel(DialogPlus dialog) {
                        dialog.dismiss();
                    }
                }, dialog -> {
                    VisitItemFragment.this.mViewGroup.removeView(mDialogView);
                    checkExistWithoutVisitCompleted();
                });

        mInputDialog.show();
    }

    /**
     * 从服务器获取协议列表
     */
    private void getProtocolList(int protocolType) {
        // Without a terminal, nothing is requested. A successful reply's list goes to
        // showProtocolDialog with the same protocolType, which decides the target screen.
        if (mTerminalEntity == null) return;

        mModel.getProtocolList(protocolType, mTerminalEntity.getPartner(),
                new JsonCallback<ResponseJson<List<ProtocolEntity>>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<ProtocolEntity>>> response) {
                        // isSuccessful is checked on the HTTP response; the body's own status is
                        // not consulted here.
                        if (response != null && response.body() != null && response.isSuccessful()) {

                            List<ProtocolEntity> protocolEntities = response.body().data;
                            showProtocolDialog(protocolType, protocolEntities);
                        }
                    }
                });
    }

    /**
     * 展示对应的协议信息
     */
    private void showProtocolDialog(int protocolType, List<ProtocolEntity> protocolEntities) {
        // 判断是否只有一个经销商
        if (Lists.listSize(protocolEntities) == 1) {
            // A single protocol is stamped with the terminal's id, name and store type and opened
            // straight away. PROTOCOL goes to ProtocolExecTabFragment, COST_PROTOCOL goes to
            // ProtocolExecDetailsFragment, and any other type opens nothing.
            final ProtocolEntity protocolEntity = protocolEntities.get(0);
            protocolEntity.setTerminalId(mTerminalEntity.getPartner());
            protocolEntity.setTerminalName(mTerminalEntity.getNameorg1());
            protocolEntity.setZzstoretype1(mTerminalEntity.getZzstoretype1());
            //进入协议模块
            if (protocolType == ProtocolTerminalFragment.PROTOCOL) {
                IntentBuilder.Builder()
                        .putExtra("KEY_PROTOCOL", protocolEntity)
                        .startParentActivity(getBaseActivity(), ProtocolExecTabFragment.class);
            } else if (protocolType == ProtocolTerminalFragment.COST_PROTOCOL) {
                IntentBuilder.Builder()
                        .putExtra("KEY_PROTOCOL", protocolEntity)
                        .startParentActivity(getBaseActivity(), ProtocolExecDetailsFragment.class);
            }
        } else {
            List<String> list = Lists.newArrayList();
            // A null or empty list shows the no-protocol toast. Several protocols open a dealer
            // picker labelled by dtnm, and the chosen one is stamped and routed the same way as in
            // the single case.
            if (Lists.isNotEmpty(protocolEntities)) {
                for (ProtocolEntity entity : protocolEntities
                        ) {
                    list.add(entity.dtnm);
                }
            } else {
                SnowToast.showShort(R.string.txt_terminal_no_protocol_info, false);
                return;
            }

            UtilsPopWindowNew instance = UtilsPopWindowNew.getInstance();
            instance.showDialog(getBaseActivity(), R.string.please_select_dealer, list);
            instance.setListener(new UtilsPopWindowNew.OnSelectListener() {
                @Override
                public void onConfirmClick(int position) {
                    final ProtocolEntity protocolEntity = protocolEntities.get(position);
                    protocolEntity.setTerminalId(mTerminalEntity.getPartner());
                    protocolEntity.setTerminalName(mTerminalEntity.getNameorg1());
                    protocolEntity.setZzstoretype1(mTerminalEntity.getZzstoretype1());
                    if (protocolEntities.size() > position) {
                        // 进入协议模块
                        if (protocolType == ProtocolTerminalFragment.PROTOCOL) {
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PROTOCOL", protocolEntity)
                                    .startParentActivity(getBaseActivity(), ProtocolExecTabFragment.class);
                        } else if (protocolType == ProtocolTerminalFragment.COST_PROTOCOL) {
                            IntentBuilder.Builder()
                                    .putExtra("KEY_PROTOCOL", protocolEntity)
                                    .startParentActivity(getBaseActivity(), ProtocolExecDetailsFragment.class);
                        }
                    }
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }
}

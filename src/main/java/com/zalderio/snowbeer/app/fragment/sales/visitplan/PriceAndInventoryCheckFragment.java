/*
 * Runs a two-tab screen for checking a terminal's prices and stock. When submit is allowed, it
 * merges the two tabs' rows per product, validates them against the terminal's configured fields
 * and writes them into a stored visit record. Intent flags pick the mode: a current visit (the
 * default) records entry and exit times and may first wait for an AI product result, a last-visit
 * check submits without timing, and any other case only shows the tabs. A submit runs
 * savePriceExec, then submitCompetitorProtocol, whose request callback calls submit; submit
 * validates, blanks hidden fields, attaches supplier codes, saves to the current-visit or
 * last-visit store and finishes. Products added elsewhere arrive as an AddProductEvent and are
 * posted again as price rows.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TimeLongEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.CompetitorProductEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.CompetitorProtocolEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.event.FppkcEvent;
import com.zalderio.snowbeer.app.event.PriceExcEvent;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.model.sales.PriceStrackModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.PdEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.offline.SupplyEntity;
import com.zalderio.snowbeer.app.trax.event.PriceStrackAiResultEvent;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.utils.InputFilterUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.PriceAndInventotyJsonHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述：价格及库存检查
 */

public class PriceAndInventoryCheckFragment extends BaseTabFragment<PriceStrackModel> implements FragmentBackHelper {
    /**
     * Terminal read from the intent under KEY_TERMINAL. Its partner id keys every visit-record
     * lookup and save and the competitor protocol, and it is handed to both tabs. In the view-only
     * mode it is never read from the intent and stays null.
     */
    TerminalEntity mTerminalEntity;
    /**
     * Price-tab rows that have a matching product code in the stock tab, rebuilt by each
     * savePriceExec call. submitCompetitorProtocol and submit both read it, and an empty list
     * makes submit clear the stored product data instead of saving rows.
     */
    List<PriceExecEntity> mPriceExecEntities = Lists.newArrayList();
    /**
     * Server time at page entry, as text, stored in the time record as Zzaiin. getTime sets it, or
     * initIntoTime restores it; if the time request errors it takes the value of
     * OfflineTimeUtils.getElapsedRealtime instead.
     */
    private String startServerTime;
    /**
     * Local clock reading at page entry, stored as Zzfwq. A non-empty stored Zzfwq is what lets
     * initIntoTime reuse an earlier entry time instead of fetching a new one.
     */
    private String startLocalTime;
    /**
     * Server time taken when the submit action is tapped in a current visit. If the device is
     * offline or the reply is not a number, it keeps its earlier value, which is null before any
     * successful fetch.
     */
    private String zzaiout;
    /**
     * Local clock reading taken at each submit tap in a current visit, stamped on every merged row
     * as Zzaizd.
     */
    private String submitLocalTime;
    /**
     * Field codes from the terminal's ZTAB000192 configuration, filled by submit; isMust treats a
     * field as required only when its code is here. Entries repeat across submits because the list
     * is never cleared, but isMust tests only membership, so repeats do not change its result.
     */
    List<String> stringList = new ArrayList<>();
    /**
     * Read from the VISIT_LOOK extra with a default of true, so an intent without the extra opens
     * a current visit with timing and the AI result step.
     */
    private boolean isLookVisit = true;
    /**
     * Time record serialized into the visit's timelong, holding Zzaiin and Zzfwq from page entry.
     * For a last visit, submit replaces it with the stored copy before writing it back.
     */
    TimeLongEntity timeLongEntity = new TimeLongEntity();
    /**
     * Read from TERMINAL_SUPERVISION_LASTVISIT. onViewCreated and initView consult it only when
     * isLookVisit is false, but submit tests it on its own to choose which store to read and
     * write.
     */
    boolean isLastVisit = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The model must exist before onViewCreated, which may call loadAiProductResult on it;
        // submitCompetitorProtocol shows an error toast instead of saving when it is null.
        mModel = new PriceStrackModel(getBaseActivity());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.PriceAndInventoryCheckFragment_t);
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK",true);
        isLastVisit = getBaseActivity().getIntent().getBooleanExtra("TERMINAL_SUPERVISION_LASTVISIT",false);

        // Current visit: only this branch looks up the visit record, checks for a pending AI
        // result and records entry timing.
        if(isLookVisit){
            mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
            if (mTerminalEntity == null) {
                // Without a terminal, initView is never called, so neither tabs nor a submit
                // action are built.
                return;
            }
            // The current-visit record is looked up by the terminal's partner id and may be null.
            CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());

            // AI status 1 defers the tabs: initView is then reached from the
            // PriceStrackAiResultEvent handler or from the reload dialog. Any other status, or a
            // missing record, builds the tabs at once.
            if(completedVisitEntity != null && completedVisitEntity.getPriceStrackAiStatus() == 1){
                mModel.loadAiProductResult();
            }else{
                initView();
            }
            // Runs in both branches, so entry timing is recorded even while the AI result is
            // awaited.
            initIntoTime(completedVisitEntity);
        }else{
            // A last-visit check needs the terminal for its save. The view-only case goes straight
            // to initView, which forwards the visit-look extras instead.
            if(isLastVisit) {
                mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
                if (mTerminalEntity == null) {
                    return;
                }
            }
            initView();
        }

    }

    /**
     * Chooses between reusing and fetching entry times. A stored timelong with a non-empty Zzfwq
     * is reused: {Zzaiin:"500", Zzfwq:"900"} restores startServerTime 500 and startLocalTime 900.
     * A null record, a null timelong, JSON that parses to null, or an empty Zzfwq each lead to
     * getTime.
     */
    private void initIntoTime(CompletedVisitEntity completedVisitEntity){
        if(null != completedVisitEntity){
            String timelong = completedVisitEntity.getTimelong();
            if(null != timelong){
                timeLongEntity = GsonUtil.fromJson(timelong,TimeLongEntity.class);
                if(timeLongEntity == null ||TextUtils.isEmpty(timeLongEntity.getZzfwq())){
                    if(timeLongEntity == null){
                        // getTime writes into timeLongEntity, so a fresh object is needed when the
                        // stored JSON parsed to null.
                        timeLongEntity = new TimeLongEntity();
                    }
                    getTime();
                }else{
                    startServerTime = timeLongEntity.getZzaiin();
                    startLocalTime = timeLongEntity.getZzfwq();
                }
            }else{
                getTime();
            }
        }else{
            getTime();
        }
    }

    /**
     * Records entry times through RxUtil.newThreadSubscribe. The emitter body asks for server time
     * only when connected, then always emits once. The onNext consumer stamps the local clock as
     * Zzfwq; if the body throws instead, the error consumer stamps the local clock and uses the
     * elapsed-realtime value as the server time.
     */
    private void getTime(){
        RxUtil.newThreadSubscribe(Observable.create(source -> {
            if(NetworkUtils.isConnected()) {
                String serverTime = TimeUtil.getServerTime();
                if (!TextUtils.isEmpty(serverTime)){
                    try {
                        // Long.parseLong both validates and normalizes the reply ("00123" becomes
                        // "123"). A non-numeric reply is swallowed and leaves startServerTime
                        // unchanged.
                        startServerTime = "" + Long.parseLong(serverTime);
                        timeLongEntity.setZzaiin(startServerTime);
                    } catch (Exception e) {
                        // 服务器时间格式错误时忽略
                    }
                }
            }
            // This single emission is what triggers the local-time stamp; without it, the success
            // path would set neither field.
            if (source != null) source.onNext("");
        }), (s) -> {
            startLocalTime = "" + OfflineTimeUtils.getInstance().getNowMillis();
            timeLongEntity.setZzfwq(startLocalTime);
        }, e -> {
            startLocalTime = "" + OfflineTimeUtils.getInstance().getNowMillis();
            startServerTime = "" + OfflineTimeUtils.getElapsedRealtime();
            timeLongEntity.setZzfwq(startLocalTime);
            timeLongEntity.setZzaiin(startServerTime);
        }, () -> {});
    }

    /**
     * Builds the two tabs and, depending on mode, the submit action. Both tab fragments get the
     * same bundle. They are held in locals that the menu listeners capture, so a submit reads from
     * the instances created in this call.
     */
    private void initView() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        // Current visits pass only the terminal. Other modes also forward the visit-look objects
        // from the intent and both mode flags.
        if(!isLookVisit) {
            bundle.putSerializable("VISIT_LOOK_DATA", (VisitLookBean)getBaseActivity().getIntent().
                    getSerializableExtra("VISIT_LOOK_DATA"));//终端拜访
            bundle.putParcelable("VISIT_LOOK_DATA_ENTITY", (SaleMessageVisitEntity)getBaseActivity().getIntent().
                    getParcelableExtra("VISIT_LOOK_DATA_ENTITY"));//终端拜访
            bundle.putBoolean("VISIT_LOOK",isLookVisit);
            bundle.putBoolean("TERMINAL_SUPERVISION_LASTVISIT", isLastVisit);
        }
        // Titles come from a resource array in order, against a fragment list with price first and
        // stock second.
        mTitles = Arrays.asList(getResources().getStringArray(R.array.array_price_and_inventory_check));
        mFragments = Lists.newArrayList();
        PriceExecFragmentNew priceExecFragmentnew = PriceExecFragmentNew.newInstance(bundle);
        StockFragmentNew stockFragmentnew = StockFragmentNew.newInstance(bundle);
        mFragments.add(priceExecFragmentnew);
        mFragments.add(stockFragmentnew);

        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // A limit of 2 covers both pages, so neither tab's fragment is torn down while the user
        // switches between them.
        mViewPager.setOffscreenPageLimit(2);
        // Current visit: the submit action first fetches the exit server time, then saves. Last
        // visit: it saves at once, with no timing. Any other mode gets no submit action and stays
        // view-only.
        if (isLookVisit) {
            mToolbar.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                if(getBaseActivity() != null){
                    KeyboardUtils.hideSoftInput(getBaseActivity());
                }

                // Same pattern as getTime: a numeric server time becomes zzaiout. The onNext or
                // error consumer stamps submitLocalTime and only then calls savePriceExec, so both
                // exit stamps are set before rows are merged. On error, zzaiout takes the
                // elapsed-realtime value.
                RxUtil.newThreadSubscribe(Observable.create(source -> {
                    if(NetworkUtils.isConnected()) {
                        String serverTime = TimeUtil.getServerTime();
                        if (!TextUtils.isEmpty(serverTime)){
                            try {
                                zzaiout = "" + Long.parseLong(serverTime);
                            } catch (Exception e) {
                                // 服务器时间格式错误时忽略
                            }
                        }
                    }
                    if (source != null) source.onNext("");
                }), (s) -> {
                    submitLocalTime = "" + OfflineTimeUtils.getInstance().getNowMillis();
                    savePriceExec(priceExecFragmentnew, stockFragmentnew);
                }, e -> {
                    submitLocalTime = "" + OfflineTimeUtils.getInstance().getNowMillis();
                    zzaiout = "" + OfflineTimeUtils.getElapsedRealtime();
                    savePriceExec(priceExecFragmentnew, stockFragmentnew);
                }, () -> {});
                // Returning true marks the tap as handled; the save itself continues in the Rx
                // consumers.
                return true;
            });
        } else if(isLastVisit) {
            mToolbar.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                if(getBaseActivity() != null){
                    KeyboardUtils.hideSoftInput(getBaseActivity());
                }

                // In this path the four time fields are never assigned, because initIntoTime and
                // getTime run only for a current visit, so the merged rows carry null for them.
                savePriceExec(priceExecFragmentnew, stockFragmentnew);
                return true;
            });
        }
    }

    /**
     * Merges the two tabs on product code (Zzmc). Stock-tab values are copied onto the price-tab
     * entity, the four time stamps are added, and the entity is collected. Only products present
     * in both tabs survive, in price-tab order: price [1001, 1002] with stock [1002, 1003] yields
     * [1002]. A code repeated in the stock list adds the same entity once per match, holding the
     * last match's values.
     */
    private void savePriceExec(PriceExecFragmentNew priceExecFragmentnew, StockFragmentNew stockFragmentnew){
        // A fresh list on every call, so a retry after failed validation does not pile up rows
        // from earlier attempts.
        mPriceExecEntities = new ArrayList<PriceExecEntity>();
        List<PriceExecEntity> priceExecFragmentnew1 = priceExecFragmentnew.getall_data();
        List<PriceExecEntity> stockFragmentnew1 = stockFragmentnew.getall_data();
        for (PriceExecEntity priceexec : priceExecFragmentnew1) {
            for (PriceExecEntity priceexec2 : stockFragmentnew1) {
                if (TextUtils.equals(priceexec.getZzmc(), priceexec2.getZzmc())) {
                    priceexec.setZzkcl(priceexec2.getZzkcl());
                    priceexec.setZzkpl(priceexec2.getZzkpl());
                    // A stock-tab date of 0000-00-00 is stored as an empty string; any other
                    // value, including null, is copied as it is.
                    priceexec.setZzscrq(TextUtils.equals(priceexec2.getZzscrq(), "0000-00-00") ? "" : priceexec2.getZzscrq());
                    priceexec.setZzscrq2(TextUtils.equals(priceexec2.getZzscrq2(), "0000-00-00") ? "" : priceexec2.getZzscrq2());
                    priceexec.setZzscrq1sl_xs(priceexec2.getZzscrq1sl_xs());
                    priceexec.setZzscrq2sl_xs(priceexec2.getZzscrq2sl_xs());
                    priceexec.setZzpc1(priceexec2.getZzpc1());
                    priceexec.setZzpc2(priceexec2.getZzpc2());
                    priceexec.setZzgkcl_xs(priceexec2.getZzgkcl_xs());
                    priceexec.setZzgknl_xs(priceexec2.getZzgknl_xs());
                    priceexec.setZzylqj(priceexec2.getZzylqj());
                    priceexec.setZzygqj(priceexec2.getZzygqj());
                    priceexec.setZz0014(priceexec2.getZz0014());
                    priceexec.setZz0037(priceexec2.getZz0037());
                    priceexec.setZzaiin(startServerTime);
                    priceexec.setZzfwq(startLocalTime);
                    priceexec.setZzaiout(zzaiout);
                    priceexec.setZzaizd(submitLocalTime);
                    priceexec.setZzremarkst(priceexec2.getZzremarkst());
                    priceexec.setZzylqj2(priceexec2.getZzylqj2());
                    priceexec.setZzfld0001bu(priceexec2.getZzfld0001bu());
                    mPriceExecEntities.add(priceexec);
                }
            }
        }

        // The competitor step runs next and its callback triggers submit. The merged list must be
        // complete before this call, because both steps read it.
        submitCompetitorProtocol(priceExecFragmentnew);

    }

    /**
     * 竞品协议数据提交
     */
    private void submitCompetitorProtocol(PriceExecFragmentNew priceExecFragmentnew){
        // Builds one protocol record. Product entries come only from merged rows whose product
        // type is Z0020001; each carries code, description and three values turned into text.
        // User, region, terminal and a local timestamp in yyyy-MM-dd HH:mm:ss are added.
        CompetitorProtocolEntity protocolEntity = new CompetitorProtocolEntity();
        List<CompetitorProductEntity> productEntities = Lists.newArrayList();
        // With no merged rows, the product list stays empty but the protocol is still sent.
        if (Lists.isNotEmpty(mPriceExecEntities)) {
            for (PriceExecEntity entity : mPriceExecEntities) {
                // 只提交竞品数据
                if (TextUtils.equals(entity.getProductType(), "Z0020001")){
                    CompetitorProductEntity productEntity = new CompetitorProductEntity();
                    productEntity.productcd = entity.getZzmc();
                    productEntity.productnm = entity.getZzcpms1();
                    productEntity.investstandard = entity.getZzfytrbz() + "";
                    productEntity.retailprice = entity.getZzzxjj() + "";
                    productEntity.primeprice = entity.getZzzxsj() + "";
                    productEntities.add(productEntity);
                }
            }
        }
        // The brand list is read from the price tab itself, not from the merged rows.
        protocolEntity.protocols = priceExecFragmentnew.getCompetitorBrandEntities();//竞争品牌
        protocolEntity.products = productEntities;
        protocolEntity.appuser = Global.getAppuser();
        protocolEntity.createddate = TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(),"yyyy-MM-dd HH:mm:ss");
        protocolEntity.regioncd = Global.getArea();//大区
        protocolEntity.tmncd = mTerminalEntity.getPartner();//终端
        protocolEntity.creator = Global.getAppuser();
        if(mModel != null) {
            // The local save in submit is chained to onFinish, not to a success hook, so nothing
            // from this request's reply feeds into the save.
            mModel.submitCompetitorProtocal(protocolEntity , new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                @Override
                public void onFinish() {
                    super.onFinish();
                    PriceAndInventoryCheckFragment.this.submit();
                }
            });
        }else{
            // Without a model the page neither saves nor finishes. The toast is skipped when the
            // fragment is detached, because getString needs an attached fragment.
            if(isAdded()) {
                SnowToast.showError(getString(R.string.message_error));
            }
        }
    }

    /**
     * Should invoke {@link #finish()} at last.
     */
    @Override
    public void submit() {
        // Loads the terminal's show/hide configuration for ZTAB000192; its field codes decide
        // which fields isMust may require.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB000192",mTerminalEntity);
        if(Lists.isNotEmpty(mShowHiddenEntities)){
            for(VisitShowHiddenEntity visitshow :mShowHiddenEntities){
                stringList.add(visitshow.getField());
            }
        }
        // For a last-visit check the record comes from the last-visit store, otherwise from the
        // current-visit store, and it is written back to the same store. If no record is found
        // nothing is stored, yet the FppkcEvent, the success toast and finish still follow.
        CompletedVisitEntity completedVisitEntity;
        if(isLastVisit){
            completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
        }else{
            completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(mTerminalEntity.getPartner());
        }
        if (completedVisitEntity != null) {
            // A last visit's time record is not read when the page opens, so the stored one is
            // taken here and written back unchanged.
            if (isLastVisit && !TextUtils.isEmpty(completedVisitEntity.getTimelong())) {
                timeLongEntity = GsonUtil.fromJson(completedVisitEntity.getTimelong(), TimeLongEntity.class);
            }
            // Non-empty merged rows are validated, trimmed and saved with product and supplier
            // data. An empty merge clears the stored product, supply and check strings instead.
            if (Lists.isNotEmpty(mPriceExecEntities)) {
                //执行这一步会不缓存未输入的的信息
                if (checkInput()) {
                    // On the first invalid field the method returns before anything is saved or
                    // finished, so the page stays open with the user's input for another try.
                    return;
                }
                // Each field that checkNeedShow rejects is emptied on every row before
                // serializing, so hidden fields are stored as empty strings whatever the tabs
                // held. The codes mostly match their setters; ZZSCRQ1SL and ZZSCRQ2SL clear the
                // _xs quantity fields.
                for (PriceExecEntity entity : mPriceExecEntities) {
                    if(!checkNeedShow("ZZSCRQ")){
                        entity.setZzscrq("");
                    }
                    if(!checkNeedShow("ZZSCRQ2")){
                        entity.setZzscrq2("");
                    }
                    if(!checkNeedShow("ZZSCRQ1SL")){
                        entity.setZzscrq1sl_xs("");
                    }
                    if(!checkNeedShow("ZZSCRQ2SL")){
                        entity.setZzscrq2sl_xs("");
                    }
                    if(!checkNeedShow("ZZLSJ")){
                        entity.setZzlsj("");
                    }
                    if(!checkNeedShow("ZZBJ")){
                        entity.setZzbj("");
                    }
                    if(!checkNeedShow("ZZSJJDJ")){
                        entity.setZzsjjdj("");
                    }
                    if(!checkNeedShow("ZZZXSJ")){
                        entity.setZzzxsj("");
                    }
                    if(!checkNeedShow("ZZFYTRBZ")){
                        entity.setZzfytrbz("");
                    }
                    if(!checkNeedShow("ZZZXJJ")){
                        entity.setZzzxjj("");
                    }
                    if(!checkNeedShow("ZZCXLSJ")){
                        entity.setZzcxlsj("");
                    }
                    if(!checkNeedShow("ZZCXHLSJ")){
                        entity.setZzcxhlsj("");
                    }
                    if(!checkNeedShow("ZZJLZK1")){
                        entity.setZzjlzk1("");
                    }
                    if(!checkNeedShow("ZZCFZDJ")){
                        entity.setZzcfzdj("");
                    }
                    if(!checkNeedShow("ZZHPJG")){
                        entity.setZzhpjg("");
                    }
                    if(!checkNeedShow("ZZKCL")){
                        entity.setZzkcl("");
                    }
                    if(!checkNeedShow("ZZKPL")){
                        entity.setZzkpl("");
                    }
                    if(!checkNeedShow("ZZGKCL_XS")){
                        entity.setZzgkcl_xs("");
                    }
                    if(!checkNeedShow("ZZGKNL_XS")){
                        entity.setZzgknl_xs("");
                    }
                    if(!checkNeedShow("ZZPC1")){
                        entity.setZzpc1("");
                    }
                    if(!checkNeedShow("ZZPC2")){
                        entity.setZzpc2("");
                    }

                    if(!checkNeedShow("ZZYLQJ")){
                        entity.setZzylqj("");
                    }
                    if(!checkNeedShow("ZZYGQJ")){
                        entity.setZzygqj("");
                    }
                    if(!checkNeedShow("ZZREMARKPR")){
                        entity.setZzremarkpr("");
                    }
                    if(!checkNeedShow("ZZREMARKST")){
                        entity.setZzremarkst("");
                    }
                    if(!checkNeedShow("ZZDOZENPRICE1")){
                        entity.setZzdozenprice1("");
                    }
                    if(!checkNeedShow("ZZCOMBOPRICE1")){
                        entity.setZzcomboprice1("");
                    }

                    if(!checkNeedShow("ZZCOMBOPIECE1")){
                        entity.setZzcombopiece1("");
                    }
                    if(!checkNeedShow("ZZYLQJ2")){
                        entity.setZzylqj2("");
                    }
                    if(!checkNeedShow("ZZFLD0001BU")){//设置该字段为空
                        entity.setZzfld0001bu("");
                    }
                }

                // Serialized after the blanking loop and before supplier codes are assigned below.
                completedVisitEntity.setPriceAndInventoryCheck(PriceAndInventotyJsonHelper.getPriceExeString(mPriceExecEntities));
                // Status 2 is set by the PriceStrackAiResultEvent handler; saving rows moves it to
                // 3, and any other value is left alone.
                if (completedVisitEntity.getPriceStrackAiStatus() == 2) {
                    completedVisitEntity.setPriceStrackAiStatus(3);
                }

                // Attaches supplier codes (Zzgys) to rows. With no stored products, the supplier
                // list of the last-visit data bean is used, and a row matches a SKU that equals
                // its code or contains it, so code 1001 matches SKU 1001 and also 11001. With
                // stored products, only exact product ids match. In both loops a later match
                // overwrites an earlier one, and rows with no match keep their value.
                if(TextUtils.isEmpty(completedVisitEntity.getProducts())) {

                    // The data bean is looked up by partner and may be null, in which case no
                    // supplier codes are assigned.
                    DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());

                    List<SupplyEntity> supplyEntities = null;
                    if(dataBean!=null){
                        supplyEntities = dataBean.getSupplier();
                    }



                    if(Lists.isNotEmpty(supplyEntities)) {
                        for(PriceExecEntity priceExecEntity : mPriceExecEntities){
                            for(SupplyEntity data : supplyEntities){
                                String priceItem = priceExecEntity.getZzmc();
                                String supplyZzghsku = data.getZzghsku();

                                // Empty codes are skipped, because any SKU contains the empty
                                // string and would match every row.
                                if(TextUtils.isEmpty(priceItem) || TextUtils.isEmpty(supplyZzghsku)) {
                                    continue;
                                }

                                if(TextUtils.equals(priceItem, supplyZzghsku) || supplyZzghsku.contains(priceItem)) {
                                    priceExecEntity.setZzgys(data.getZzgys());
                                }
                            }
                        }

                    }
                } else {
                    List<PdEntity> pdEntities = GsonUtil.fromJson(completedVisitEntity.getProducts(), new TypeToken<List<PdEntity>>() {
                    }.getType());
                    for(PriceExecEntity priceExecEntity : mPriceExecEntities){
                        for(PdEntity pdEntity : pdEntities){
                            if(TextUtils.equals(pdEntity.getProductId(), priceExecEntity.getZzmc())) {
                                priceExecEntity.setZzgys(pdEntity.getProductGys());
                            }
                        }
                    }
                }


                // Products and supply relations are rebuilt from the merged rows alone and replace
                // what was stored, so a product missing from the merge drops out of both lists.
                List<SupplyEntity> supplyEntities = Lists.newArrayList();
                List<PdEntity> pdEntities = Lists.newArrayList();
                for(PriceExecEntity priceExecEntity : mPriceExecEntities){
                    PdEntity pdEntity = new PdEntity();
                    pdEntity.setProductGys(priceExecEntity.getZzgys());
                    pdEntity.setProductId(priceExecEntity.getZzmc());
                    pdEntity.setProductDescribe(priceExecEntity.getZzcpms1());
                    pdEntity.setZz0014(priceExecEntity.getZz0014());
                    pdEntity.setZz0037(priceExecEntity.getZz0037());
                    pdEntity.setCategory(priceExecEntity.getCategory());
                    pdEntities.add(pdEntity);
                    SupplyEntity supplyEntity = new SupplyEntity();
                    supplyEntity.setZzgys(priceExecEntity.getZzgys());
                    supplyEntity.setZzghsku(priceExecEntity.getZzmc());
                    supplyEntity.setZzcpms(priceExecEntity.getZzcpms1());
                    supplyEntities.add(supplyEntity);
                }
                completedVisitEntity.setProducts(PriceAndInventotyJsonHelper.getPdEString(pdEntities));

                completedVisitEntity.setSupplyRelations(PriceAndInventotyJsonHelper.getSupplyString(supplyEntities));
                // Rewriting the relations sets IsCompleteSupplyRelations to "0". The entry time
                // record, or the stored one for a last visit, is written back as timelong.
                completedVisitEntity.setIsCompleteSupplyRelations("0");
                completedVisitEntity.setTimelong(GsonUtil.toJson(timeLongEntity));


            } else {
                // An empty merge, whether from no rows or from no codes shared by the two tabs,
                // clears these three strings but leaves timelong and AI status unchanged.
                completedVisitEntity.setProducts("");
                completedVisitEntity.setSupplyRelations("");
                completedVisitEntity.setPriceAndInventoryCheck("");
            }

            // A last-visit save sets flag3 to "0", stores the flags as JSON on the record and
            // saves the whole record as JSON keyed by partner. A current visit goes through
            // CompletedVisitHelper.update.
            if(isLastVisit){
                LastVisitFlagEntity lastVisitFlag = completedVisitEntity.getLastVisitFlag();
                lastVisitFlag.setFlag3("0");
                completedVisitEntity.setLastVisitFlagEntity(GsonUtil.toJson(lastVisitFlag));
                CompletedTerminalCheckHelper.getInstance().saveLastVisit(GsonUtil.toJson(completedVisitEntity),mTerminalEntity.getPartner());
            }else{
                CompletedVisitHelper.getInstance().update(completedVisitEntity);
            }
        }

        EventBus.getDefault().post(new FppkcEvent());

        SnowToast.showSuccess(R.string.text_submit_success);

        finish();
    }

    @Subscribe//将新增产品转为价格执行数据并广播
    public void onMessageEvent(AddProductEvent event) {
        // A null event or an empty product list posts nothing. Each product becomes a row holding
        // code, description, several product attributes and its category as both category and
        // product type; the product type is what submitCompetitorProtocol compares with Z0020001.
        if (event != null) {
            List<PriceExecEntity> priceExecEntities = Lists.newArrayList();
            List<ProductEntity> productEntities = event.mProductEntities;
            if (Lists.isNotEmpty(productEntities)) {
                for (ProductEntity t : productEntities) {
                    PriceExecEntity priceExecEntity = new PriceExecEntity();
                    priceExecEntity.setZzmc(t.getProductid());
                    priceExecEntity.setZzcpms1(t.getPrdesc());
                    priceExecEntity.setProductType(t.getCategory());
                    priceExecEntity.setZ0014(t.getZ0014());
                    priceExecEntity.setZz0014(t.getZz0014());
                    priceExecEntity.setZz0037(t.getZz0037());
                    priceExecEntity.setCategory(t.getCategory());
                    priceExecEntity.setZz0028(t.getZz0028());
                    priceExecEntity.setZadvent(t.getZadvent());
                    // Inserting at index 0 reverses the order: products [1001, 1002, 1003] become
                    // rows [1003, 1002, 1001].
                    priceExecEntities.add(0, priceExecEntity);
                }
                EventBus.getDefault().post(new PriceExcEvent(priceExecEntities));
            }
        }
    }

    /**
     * 判断该字段必填
     *
     * @param text  字段值
     * @param filed 字段名
     * @return
     */
    private Boolean isMust(String text, String filed) {
        // True only when the code is in stringList, the value is null or empty, and checkNeedInput
        // accepts the code. For example, ZZKCL listed, empty and needing input gives true; a
        // listed field holding 5, or an unlisted empty field, gives false.
        boolean result;
        if (stringList.contains(filed)) {
            result = (TextUtils.isEmpty(text) && checkNeedInput(filed));
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean onBackPressed() {
        // The back press always opens the visit dialog instead of leaving directly, and always
        // reports true.
        createDialogVisit();
        return true;
    }

    /**
     * 非空校验与单项校验
     *
     * @return
     */
    private boolean checkInput() {


        // Rows are checked in merge order, and each row's fields in a fixed order. The first
        // failure shows a toast naming the product description and the field label, then returns
        // true. Required-field checks for all listed fields come before any format check on the
        // same row.
        for (PriceExecEntity priceexec : mPriceExecEntities) {

            if (isMust(priceexec.getZzlsj(), "ZZLSJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_tv_retail_price_bottle) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzbj(), "ZZBJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.package_price) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzsjjdj(), "ZZSJJDJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_tv_actual_entry_price) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzzxsj(), "ZZZXSJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.ProductMixAndPriceExecFragment_tv_fcl_price) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzfytrbz(), "ZZFYTRBZ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.ProductMixAndPriceExecFragment_tv_fytrbz) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzzxjj(), "ZZZXJJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.ProductMixAndPriceExecFragment_tv_fcl_purchase_price) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzcxlsj(), "ZZCXLSJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_tv_promotion_retail_price) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzcxhlsj(), "ZZCXHLSJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_tv_promotion_after_retail_price) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzjlzk1(), "ZZJLZK1")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.measuring_discount) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzcfzdj(), "ZZCFZDJ")) {
                // The plant guide price label depends on store type: BaseConfig.TRADITION_NUM
                // selects the plain label, any other type the restaurant label. Its format check
                // below uses the same split.
                if (TextUtils.equals(mTerminalEntity.getZzstoretype1(), BaseConfig.TRADITION_NUM)) {
                    SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.plant_guide_price) + "-" + getString(R.string.text_not_write), false);
                } else {
                    SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.plant_guide_price_restaurant) + "-" + getString(R.string.text_not_write), false);
                }

                return true;
            }
            if (isMust(priceexec.getZzhpjg(), "ZZHPJG")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.product_t_return_price) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzkcl(), "ZZKCL")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceAndInventoryCheckFragment_tv_stock) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzkpl(), "ZZKPL")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.empty_bottles) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzgkcl_xs(), "ZZGKCL_XS")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.high_inventory) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzgknl_xs(), "ZZGKNL_XS")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.high_age) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzscrq(), "ZZSCRQ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.productiondate1) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzscrq2(), "ZZSCRQ2")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.productiondate2) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzpc1(), "ZZPC1")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.batch1) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzpc2(), "ZZPC2")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.batch2) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzscrq1sl_xs(), "ZZSCRQ1SL")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.productiondate1sl) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzscrq2sl_xs(), "ZZSCRQ2SL")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.productiondate2sl) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzylqj2(), "ZZYLQJ2")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.lqj_num) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzfld0001bu(), "ZZFLD0001BU")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.gqj_num) + "-" + getString(R.string.text_not_write), false);
                return true;
            }

            if (isMust(priceexec.getZzremarkst(), "ZZREMARKST")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.zzremarkst) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzremarkpr(), "ZZREMARKPR")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.zzremarkpr) + "-" + getString(R.string.text_not_write), false);
                return true;
            }
            if (isMust(priceexec.getZzdozenprice1(), "ZZDOZENPRICE1")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_zzdozenprice1) + "-" + getString(R.string.text_not_write), false);
                return true;
            }


            if (isMust(priceexec.getZzcomboprice1(), "ZZCOMBOPRICE1")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_zzcomboprice1) + "-" + getString(R.string.text_not_write), false);
                return true;
            }

            if (isMust(priceexec.getZzcombopiece1(), "ZZCOMBOPIECE1")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_zzcombopiece1) + "-" + getString(R.string.text_not_write), false);
                return true;
            }


            // Format checks start here. A true from InputFilterUtils.isNotIllegal is reported as
            // illegal input. Each check runs whenever checkNeedInput accepts the code, even for
            // fields outside stringList. ZZSCRQ, ZZSCRQ2, ZZPC1, ZZPC2, ZZYLQJ2, ZZFLD0001BU and
            // both remark fields get no format check.
            if (checkNeedInput("ZZLSJ") && InputFilterUtils.isNotIllegal(priceexec.getZzlsj(), "ZZLSJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_tv_retail_price_bottle) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZBJ") && InputFilterUtils.isNotIllegal(priceexec.getZzbj(), "ZZBJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.package_price) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZDOZENPRICE1") && InputFilterUtils.isNotIllegal(priceexec.getZzdozenprice1(), "ZZDOZENPRICE1")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_zzdozenprice1) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZCOMBOPRICE1") && InputFilterUtils.isNotIllegal(priceexec.getZzcomboprice1(), "ZZCOMBOPRICE1")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_zzcomboprice1) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZCOMBOPIECE1") && InputFilterUtils.isNotIllegal(priceexec.getZzcombopiece1(), "ZZCOMBOPIECE1")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_zzcombopiece1) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZSJJDJ") && InputFilterUtils.isNotIllegal(priceexec.getZzsjjdj(), "ZZSJJDJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_tv_actual_entry_price) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZZXSJ") && InputFilterUtils.isNotIllegal(priceexec.getZzzxsj(), "ZZZXSJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.ProductMixAndPriceExecFragment_tv_fcl_price) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZZXJJ") && InputFilterUtils.isNotIllegal(priceexec.getZzzxjj(), "ZZZXJJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.ProductMixAndPriceExecFragment_tv_fcl_purchase_price) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZCXLSJ") && InputFilterUtils.isNotIllegal(priceexec.getZzcxlsj(), "ZZCXLSJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_tv_promotion_retail_price) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZCXHLSJ") && InputFilterUtils.isNotIllegal(priceexec.getZzcxhlsj(), "ZZCXHLSJ")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceExecFragment_tv_promotion_after_retail_price) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZJLZK1") && InputFilterUtils.isNotIllegal(priceexec.getZzjlzk1(), "ZZJLZK1")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.measuring_discount) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZCFZDJ") && InputFilterUtils.isNotIllegal(priceexec.getZzcfzdj(), "ZZCFZDJ")) {
                if (TextUtils.equals(mTerminalEntity.getZzstoretype1(), BaseConfig.TRADITION_NUM)) {
                    SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.plant_guide_price) + "-" + getString(R.string.text_illegal), false);
                } else {
                    SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.plant_guide_price_restaurant) + "-" + getString(R.string.text_illegal), false);
                }

                return true;
            }

            if (checkNeedInput("ZZHPJG") && InputFilterUtils.isNotIllegal(priceexec.getZzhpjg(), "ZZHPJG")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.product_t_return_price) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZKCL") && InputFilterUtils.isNotIllegal(priceexec.getZzkcl(), "ZZKCL")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.PriceAndInventoryCheckFragment_tv_stock) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZKPL") && InputFilterUtils.isNotIllegal(priceexec.getZzkpl(), "ZZKPL")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.empty_bottles) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZGKCL_XS") && InputFilterUtils.isNotIllegal(priceexec.getZzgkcl_xs(), "ZZGKCL_XS")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.high_inventory) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZGKNL_XS") && InputFilterUtils.isNotIllegal(priceexec.getZzgknl_xs(), "ZZGKNL_XS")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.high_age) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZSCRQ1SL") && InputFilterUtils.isNotIllegal(priceexec.getZzscrq1sl_xs(), "ZZSCRQ1SL")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.productiondate1sl) + "-" + getString(R.string.text_illegal), false);
                return true;
            }

            if (checkNeedInput("ZZSCRQ2SL") && InputFilterUtils.isNotIllegal(priceexec.getZzscrq2sl_xs(), "ZZSCRQ2SL")) {
                SnowToast.showShort(priceexec.getZzcpms1() + "-" + getString(R.string.productiondate2sl) + "-" + getString(R.string.text_illegal), false);
                return true;
            }
        }


        // Reached only when every row passes both kinds of check, which lets submit go on to save.
        return false;
    }

    @Subscribe
    public void onMessageEvent(PriceStrackAiResultEvent event) {
        // Callback "1" marks the open visit record with both AI statuses at 2, stores the result
        // as JSON and builds the tabs. Any other callback, or a null result, offers a retry
        // instead.
        RespAiResult2 respAiResult = event.getAiResult();
        if(respAiResult!= null) {

            if (TextUtils.equals(respAiResult.getCallback(), "1")) {
                CompletedVisitHelper helper = CompletedVisitHelper.getInstance();
                // The record here comes from queryNotComplete, not from the terminal's partner
                // lookup that onViewCreated uses.
                CompletedVisitEntity entity = helper.queryNotComplete();

                entity.setProductCoverAiStatus(2);
                entity.setPriceStrackAiStatus(2);
                entity.setAiResult(GsonUtil.toJson(respAiResult));
                helper.update(entity);
                initView();
            } else {
                showReloadReportDialog();
            }
        }else{
            showReloadReportDialog();
        }
    }

    /**
     * Offers a retry after a missing or rejected AI result. One listener builds the tabs without
     * the result; the other calls loadAiProductResult again.
     */
    private void showReloadReportDialog() {
        DialogUtils.showVisitDialog(getBaseActivity(),
                getString(R.string.txt_warm_tips),
                getString(R.string.toast_smart_report_result_null_retry_again),
                getString(R.string.text_cancel),
                getString(R.string.text_confirm),
                v -> {
                    initView();
                },
                v -> {
                    mModel.loadAiProductResult();
                });
    }
}

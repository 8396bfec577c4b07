/*
 * Runs the three-tab price and inventory check for one terminal. The tabs are own and competing
 * products, inventory, and other or imported beer. In edit mode it reads the terminal from the
 * activity intent and loads the show/hide field configuration for it. It then fetches price
 * execution rows from the server and, 300 ms after the request finishes, fills the tabs through
 * EventBus events. The rows come from the locally saved check record where it has data, and
 * otherwise from the fetched prices. On submit it collects each tab's rows, blanks hidden fields,
 * checks required fields and then value formats, and writes the three lists as JSON into the saved
 * record. In look mode it only builds the tabs from the visit data passed in the intent.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageOtherProductEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageThisProductEntity;
import com.zalderio.snowbeer.app.entity.TerminalinventoryEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.event.CompetProductEvent;
import com.zalderio.snowbeer.app.event.InventoryProductEvent;
import com.zalderio.snowbeer.app.event.OtherProductEvent;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailBean;
import com.zalderio.snowbeer.app.model.PriceInventoryCheckModel;
import com.zalderio.snowbeer.app.model.TerminalCheckModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.utils.InputFilterUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.TerminalPriceExeJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The generic argument makes mModel a TerminalCheckModel, which onAttach creates. mModel, mTitles,
 * mFragments, mViewPager, mTabLayout, mToolbar and mShowHiddenEntities are not declared here and
 * come from BaseTabFragment. onBackPressed is this class's implementation of FragmentBackHelper.
 */
public class TerminalPriceExecutionFragment extends BaseTabFragment<TerminalCheckModel> implements FragmentBackHelper {

    /**
     * Terminal read from the KEY_TERMINAL intent extra in initView. Its number (getZzddzdbh) and
     * type key both the server requests and the local check record lookup. It stays null in look
     * mode, where initView is not called.
     */
    private SupervisionTerminalEntity mTerminalEntity;

    /**
     * Locally stored check record for this terminal number and type. postData loads it, and
     * isEmpty reloads it if it is still null before writing the submitted lists into it. While it
     * is null, nothing is saved.
     */
    private CompletedTerminalCheckEntity mCheckEntity;

    /**
     * Field names copied from mShowHiddenEntities at the start of each submit. isMust only
     * considers a field required when its name is in this list. Repeated submits append the same
     * names again, which leaves contains results unchanged.
     */
    private List<String> stringList = new ArrayList<>();

    /**
     * Rows returned by either price execution request; null until a successful response carrying
     * data arrives. initProduct replaces the list with the output of parserVipProductDate before
     * turning it into tab rows.
     */
    private List<PriceExecEntity> mPriceExecEntities; //价格执行要显示建议零售价数据源

    /**
     * Set from the VISIT_LOOK extra in onViewCreated. True selects the editable flow with a submit
     * item and a visit dialog on back. False selects the read-only tabs and a plain finish on
     * back.
     */
    private boolean isLookVisit = true; //判断当前页面是否为查看拜访(默认是非查看)

    /**
     * Handle for the delayed postData call scheduled by initdata. onDestroyView disposes it so
     * that postData does not run after the view is gone.
     */
    private Disposable mDelayDisposable;

    /**
     * Snapshots of the three tabs' rows, taken when submit is tapped. isEmpty validates these
     * objects in place, blanks their hidden fields and serializes them into the check record, so
     * the child fragments' own row objects are modified too.
     */
    List<TerminalManageThisProductEntity> priceExecEntities_all = Lists.newArrayList();
    List<TerminalManageOtherProductEntity> terminalManageOtherProductEntities_all = Lists.newArrayList();
    List<TerminalinventoryEntity> terminalinventoryEntities_all = Lists.newArrayList();

    /**
     * Creates the model as soon as the fragment is attached, because both price requests started
     * from onViewCreated go through mModel.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new TerminalCheckModel(getBaseActivity());
    }

    /**
     * Chooses between the editable flow and the look flow from the VISIT_LOOK extra. A missing
     * extra counts as true, which means editable.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.PriceAndInventoryCheckFragment_t);
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK",true);
        if(isLookVisit) {
            // initView must run before the request, because it loads mTerminalEntity, whose type
            // and number are read next and inside the request methods.
            initView();
            // Management terminals use the request keyed by terminalId. Every other type,
            // including both supervision types, uses the request keyed by zdbh. Both requests end
            // in initdata.
            if(TextUtils.equals(mTerminalEntity.getType(),CompletedTerminalCheckEntity.MANAGEMENT)){//管理终端获取价格执行数据
                getTerminalVisitPriceExecInfo();
            }else{//其他终端查询协议价
                getTerminalVisitPriceExecInfo2();
            }
        }else{
            initLookData();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels a delayed postData that has not run yet. mDelayDisposable is still null if no
        // request has finished.
        if (mDelayDisposable != null) mDelayDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Read-only tab setup, used only when VISIT_LOOK is false. It builds the same three tabs as
     * initView but adds no submit item and does not request prices. Instead, each child receives
     * the saved visit data through the shared bundle.
     */
    private void initLookData() {
        mTitles = Arrays.asList(this.getResources().getStringArray(R.array.common_t_terminal_price_execution_list));
        mFragments = Lists.newArrayList();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        // This method is only reached with isLookVisit false, so the condition holds every time.
        // The visit detail bean, the visit entity and the flag are therefore copied from the
        // activity intent into the bundle shared by all three children.
        if (!(isLookVisit)) {
            bundle.putSerializable("VISIT_LOOK_DATA", (SupervisionTerminalDetailBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA"));
            bundle.putParcelable("VISIT_LOOK_DATA_ENTITY", (SaleMessageVisitEntity) getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY"));
            bundle.putBoolean("VISIT_LOOK", isLookVisit);
        }
        ThisAndCompetingProductFragment thisAndCompetingProductFragment = ThisAndCompetingProductFragment.newInstance(bundle);
        InventoryProductFragment mInventoryProductFragment = InventoryProductFragment.newInstance(bundle);
        OtherAndImportBeerFragment otherAndImportBeerFragment = OtherAndImportBeerFragment.newInstance(bundle);
        mFragments.add(thisAndCompetingProductFragment);
        mFragments.add(mInventoryProductFragment);
        mFragments.add(otherAndImportBeerFragment);
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        // Setting the offscreen limit to the number of titles keeps every child fragment alive
        // while the user pages between tabs.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Runs postData once, 300 ms after a price request finishes, with delivery on the main thread.
     * Both postData and the EventBus posts it makes therefore run on the main thread.
     */
    private void initdata() {
        // The source emits a single empty string and never completes; the value is ignored and
        // only acts as a trigger. The returned disposable is stored so onDestroyView can cancel a
        // run that is still pending.
        mDelayDisposable = Observable
                .create((ObservableEmitter<String> e) -> e.onNext(""))
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(str -> postData());
    }

    /**
     * Fills the tabs by posting events with the key response_key. Own-product and other-beer JSON
     * saved in the check record take precedence. When there is no record, or its own-product JSON
     * is empty, initProduct builds own-product and inventory rows from the fetched prices instead.
     */
    private void postData() {
        // Looks up the record by terminal number and type. The result stays in mCheckEntity and is
        // the record that isEmpty later updates.
        mCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        if (mCheckEntity != null) {
            //自有产品
            if(!TextUtils.isEmpty(mCheckEntity.getThisProduct())){//表示此终端有上次填写的自有数据
                List<TerminalManageThisProductEntity> thisProductEntities = GsonUtil.fromJson(mCheckEntity.getThisProduct(), new TypeToken<List<TerminalManageThisProductEntity>>() {
                }.getType());
                // An empty parsed list posts nothing, so the tab keeps whatever rows it already
                // had.
                if (Lists.isNotEmpty(thisProductEntities))
                    EventBus.getDefault().post(new CompetProductEvent(thisProductEntities, "response_key"));
                //库存
                List<TerminalinventoryEntity> inventoryEntities = GsonUtil.fromJson(mCheckEntity.getInventory(), new TypeToken<List<TerminalinventoryEntity>>() {
                }.getType());
                if (Lists.isNotEmpty(inventoryEntities))
                    EventBus.getDefault().post(new InventoryProductEvent(inventoryEntities, "response_key"));
            }else{
                // Reached when there are no saved own-product rows; both own-product and inventory
                // rows then come from the server price data.
                initProduct();
            }
            //其他啤酒
            if(!TextUtils.isEmpty(mCheckEntity.getOtherProduct())){//表示此终端有上次填写的所有啤酒数据
                List<TerminalManageOtherProductEntity> terminalManageOtherProductEntities = GsonUtil.fromJson(mCheckEntity.getOtherProduct(), new TypeToken<List<TerminalManageOtherProductEntity>>() {
                }.getType());
                if (Lists.isNotEmpty(terminalManageOtherProductEntities))
                    EventBus.getDefault().post(new OtherProductEvent(terminalManageOtherProductEntities, "response_key"));
            }
        }else{
            // Reached when no check record exists for this terminal; the server price data is the
            // only source for the tabs.
            initProduct();
        }
    }

    /**
     * 给多关闭连锁店带入价格执行的数据时候
     * 将价格执行的数据转换成价格库存请求的数据
     * 来显示与协议价对比的产品价格
     */
    private void initProduct(){
        // Does nothing when no price data was fetched, whether the list is null or empty, so the
        // tabs get no rows from here. Otherwise each price row yields one own-product row and one
        // inventory row in the same order. For example, three price rows post one list of three
        // own-product rows and one list of three inventory rows.
        if(Lists.isNotEmpty(mPriceExecEntities)){
            List<TerminalManageThisProductEntity> priceExecEntities = Lists.newArrayList();
            List<TerminalinventoryEntity> terminalinventoryEntitityList = Lists.newArrayList();
            PriceInventoryCheckModel priceInventoryCheckModel = new PriceInventoryCheckModel(getBaseActivity());
            // The list returned by parserVipProductDate is what gets iterated and kept in
            // mPriceExecEntities. What it changes is decided inside PriceInventoryCheckModel.
            mPriceExecEntities = priceInventoryCheckModel.parserVipProductDate(mPriceExecEntities);
            for (PriceExecEntity t : mPriceExecEntities) {
                TerminalManageThisProductEntity priceExecEntity = new TerminalManageThisProductEntity();
                priceExecEntity.zzddcpmc = t.zzcpms1;//产品描述
                // zzsjjdj is copied into two targets, zzddkpj here and zzsjjdj1 below, so both
                // start with the same value.
                priceExecEntity.zzddkpj = t.zzsjjdj;
                priceExecEntity.zzddlsj = t.zzlsj;
                priceExecEntity.zzddhpj = t.zzhpjg;
                priceExecEntity.zzddzjlsj = t.zzzxsj;
                priceExecEntity.zzzxjj1 = t.zzzxjj;
                priceExecEntity.zzcfzdj1 = t.zzcfzdj;
                priceExecEntity.zzsjjdj1 = t.zzsjjdj;
                priceExecEntity.zzcxhlsj1 = t.zzcxhlsj;
                priceExecEntity.zzcxlsj1 = t.zzcxlsj;
                priceExecEntity.zzmc = t.zzmc;
                priceExecEntity.zzjlzk = t.zzjlzk1;
                // zzmc goes into both zzmc and zzprod here, and into the inventory row's zzcpbh
                // below, so both rows built for one price row carry the same zzmc value.
                priceExecEntity.zzprod = t.zzmc;
                priceExecEntity.zzddbj = t.zzbj;
                priceExecEntity.zzdozenprice2 = t.zzdozenprice1;
                priceExecEntity.zzcomboprice2 = t.zzcomboprice1;
                priceExecEntity.zzcombopiece2 = t.zzcombopiece1;
                priceExecEntity.zzremarkpr1 = t.getZzremarkpr();
                priceExecEntities.add(priceExecEntity);
                //库存
                TerminalinventoryEntity terminalinventoryEntity = new TerminalinventoryEntity();
                terminalinventoryEntity.zzfld0000px = t.zzcpms1;//产品描述
                terminalinventoryEntity.zzfld0000py = t.zzkcl;//库存量
                terminalinventoryEntity.zzfld0000pz = t.zzscrq;//生产日期
                terminalinventoryEntity.zzcpbh = t.zzmc;
                terminalinventoryEntity.zzkcjdscrq2 = t.zzscrq2;
                terminalinventoryEntity.zzddpc1 = t.zzpc1;
                terminalinventoryEntity.zzddpc2 = t.zzpc2;
                terminalinventoryEntity.zzddkpl = t.zzkpl;
                terminalinventoryEntity.zzddkpl = t.zzkpl;

                // The four quantity fields zzgknl, zzgkcl, zzscrq1sl and zzscrq2sl are filled from
                // the source fields with the _xs suffix.
                terminalinventoryEntity.zzgknl = t.zzgknl_xs;
                terminalinventoryEntity.zzgkcl = t.zzgkcl_xs;
                terminalinventoryEntity.zzscrq1sl = t.zzscrq1sl_xs;
                terminalinventoryEntity.zzscrq2sl = t.zzscrq2sl_xs;
                terminalinventoryEntity.zzylqj2 = t.getZzylqj2();
                terminalinventoryEntity.zzfld0001bu = t.getZzfld0001bu();
                terminalinventoryEntity.zzremarkst1 = t.getZzremarkst();
                terminalinventoryEntitityList.add(terminalinventoryEntity);
            }
            // Both events use the key response_key, the same key postData uses for saved rows, so
            // server-built rows and restored rows reach the tabs the same way.
            EventBus.getDefault().post(new CompetProductEvent(priceExecEntities, "response_key"));
            EventBus.getDefault().post(new InventoryProductEvent(terminalinventoryEntitityList, "response_key"));
        }
    }

    /**
     * Editable setup. It loads the terminal, picks the show/hide field configuration for its kind,
     * builds the three tabs and installs the submit action.
     */
    private void initView() {

        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");

        // With no terminal in the intent, it returns before any tab or the submit item exists.
        if (mTerminalEntity == null) return;

        // Branch order matters: a terminal whose number equals BaseConfig.tmp uses the
        // unregistered-terminal configuration before its type is examined. The two supervision
        // types also need a non-empty act id. If no branch matches, mShowHiddenEntities keeps its
        // previous value. Every lookup passes ZTAB0001E3 as its first argument.
        if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                    .queryUnRegistoryTerminalConfig("ZTAB0001E3",
                            mTerminalEntity.getZzact_id());

        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION)
                && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            // The only difference between the two supervision lookups is the third argument,
            // terminal or nearterminal.
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                    .querySupervisionTerminalConfig("ZTAB0001E3", mTerminalEntity.getZzact_id(),"terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR)
                && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                    .querySupervisionTerminalConfig("ZTAB0001E3", mTerminalEntity.getZzact_id(),"nearterminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {//管理终端
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                    .queryTerminalVisitConfig("ZTAB0001E3", mTerminalEntity);
        }
        // FragmentAdapter receives the titles and the fragments as two parallel lists. The
        // fragments added below in fixed order are therefore paired with the array entries by
        // position.
        mTitles = Arrays.asList(this.getResources().getStringArray(R.array.common_t_terminal_price_execution_list));
        mFragments = Lists.newArrayList();

        // One bundle, carrying only the terminal, is shared by all three children.
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        ThisAndCompetingProductFragment thisAndCompetingProductFragment = ThisAndCompetingProductFragment.newInstance(bundle);
        InventoryProductFragment inventoryProductFragment = InventoryProductFragment.newInstance(bundle);
        OtherAndImportBeerFragment otherAndImportBeerFragment = OtherAndImportBeerFragment.newInstance(bundle);
        mFragments.add(thisAndCompetingProductFragment);
        mFragments.add(inventoryProductFragment);
        mFragments.add(otherAndImportBeerFragment);
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        // Keeping every tab alive matters here: submit calls getall_data on the three fragment
        // objects created above, so their rows must survive paging.
        mViewPager.setOffscreenPageLimit(mTitles.size());
        mTabLayout.setupWithViewPager(mViewPager);

        // Adds the submit action with item id 0, always shown on the toolbar.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        mToolbar.setOnMenuItemClickListener(item -> {
            // The item is disabled while the click is handled and re-enabled before the handler
            // returns, whatever the outcome of the checks.
            item.setEnabled(false);

            if (getBaseActivity() != null)
                KeyboardUtils.hideSoftInput(getBaseActivity());

            // The lambda captures the child fragments created above, so rows are read from exactly
            // the instances placed in the pager.
            priceExecEntities_all = thisAndCompetingProductFragment.getall_data();
            terminalManageOtherProductEntities_all = otherAndImportBeerFragment.getall_data();
            terminalinventoryEntities_all = inventoryProductFragment.getall_data();

            // Own-product and inventory rows must both be present before any field check runs. The
            // other-beer list may be empty, and its checks are then skipped.
            if (Lists.isEmpty(priceExecEntities_all) || Lists.isEmpty(terminalinventoryEntities_all)) {
                SnowToast.showShort(R.string.please_complete_information, false);
            } else {
                isEmpty();
            }

            item.setEnabled(true);
            // Returning true marks the menu click as handled.
            return true;
        });


    }

    /**
     * Submit pipeline: it blanks hidden fields, stops at the first missing required field, then
     * stops at the first non-empty value that fails the format check, and only then saves. Each
     * stop shows a toast of the form product name, field label and a not-written or illegal
     * message, and leaves the record unchanged.
     */
    public void isEmpty() {
        // Repeats the click handler's guard: an empty own-product list exits before any field name
        // is collected.
        if (Lists.isEmpty(priceExecEntities_all))
            return;
        // Collects the configured field names for isMust. If mShowHiddenEntities is null or empty,
        // isMust returns false for every field and no required check can fail.
        if (!Lists.isEmpty(mShowHiddenEntities))
            for (VisitShowHiddenEntity visitshow : mShowHiddenEntities) {
                stringList.add(visitshow.getField());
            }


        //-----------第一步非空判断----------------------

        if (!Lists.isEmpty(priceExecEntities_all))
            for (TerminalManageThisProductEntity priceexec : priceExecEntities_all) {
                // For each field key that checkNeedShow rejects, the row value is set to an empty
                // string, so that field is saved blank. checkNeedShow is inherited and decides per
                // key.
                if (!checkNeedShow("ZZDDLSJ")) {//瓶零售价
                    priceexec.setZzddlsj("");
                }
                if (!checkNeedShow("ZZDDZJLSJ")) {
                    priceexec.setZzddzjlsj("");
                }
                if (!checkNeedShow("ZZCXLSJ1")) {
                    priceexec.setZzcxlsj1("");
                }
                if (!checkNeedShow("ZZCXHLSJ1")) {
                    priceexec.setZzcxhlsj1("");
                }
                if (!checkNeedShow("ZZCFZDJ1")) {
                    priceexec.setZzcfzdj1("");
                }
                if (!checkNeedShow("ZZDDHPJ")) {
                    priceexec.setZzddhpj("");
                }
                if (!checkNeedShow("ZZZXJJ1")) {
                    priceexec.setZzzxjj1("");
                }
                if (!checkNeedShow("ZZSJJDJ1")) {
                    priceexec.setZzsjjdj1("");
                }
                if (!checkNeedShow("ZZJLZK")) {
                    priceexec.setZzjlzk("");
                }
                if (!checkNeedShow("ZZREMARKPR1")) {
                    priceexec.setZzremarkpr1("");
                }
                if (!checkNeedShow("ZZDOZENPRICE2")) {
                    priceexec.setZzdozenprice1("");
                }
                if (!checkNeedShow("ZZCOMBOPRICE2")) {
                    priceexec.setZzcomboprice1("");
                }
                if (!checkNeedShow("ZZCOMBOPIECE2")) {
                    priceexec.setZzcombopiece1("");
                }
                if (!checkNeedShow("ZZPRICEREACH")) {
                    priceexec.setZzpricereach("");
                }


                // Required checks run per row in this fixed order and return on the first hit, so
                // a new field must be placed where its message should take precedence. Example: if
                // ZZDDLSJ and ZZDDHPJ are both required and empty on row A, only the ZZDDLSJ label
                // is reported for A.
                if (isMust(priceexec.getZzddlsj(), "ZZDDLSJ")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_retail_price_bottle) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzddzjlsj(), "ZZDDZJLSJ")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_fcl_price) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzcxlsj1(), "ZZCXLSJ1")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_promotion_retail_price) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzcxhlsj1(), "ZZCXHLSJ1")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_promotion_after_retail_price) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                // The label depends on getYwx. When it equals BaseConfig.TRADITION_NUM the message
                // uses plant_guide_price; any other value uses plant_guide_price_restaurant. The
                // format step makes the same choice.
                if (isMust(priceexec.getZzcfzdj1(), "ZZCFZDJ1")) {
                    if(TextUtils.equals(mTerminalEntity.getYwx(), BaseConfig.TRADITION_NUM)) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.plant_guide_price) + "-" + getString(R.string.text_not_write),false);
                    } else {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.plant_guide_price_restaurant) + "-" + getString(R.string.text_not_write),false);
                    }
                    return;
                }
                if (isMust(priceexec.getZzddhpj(), "ZZDDHPJ")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.product_t_return_price) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzzxjj1(), "ZZZXJJ1")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_fcl_purchase_price) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzsjjdj1(), "ZZSJJDJ1")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_actual_entry_price) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzjlzk(), "ZZJLZK")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.measuring_discount) + "-" + getString(R.string.text_not_write),false);
                    return;
                }

                if (isMust(priceexec.getZzremarkpr1(), "ZZREMARKPR1")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.zzremarkpr) + "-" + getString(R.string.text_not_write),false);
                    return;
                }

                // The config keys end in 2 while the values read come from the getters ending in
                // 1. Blanking and the format step use the same pairing.
                if (isMust(priceexec.getZzdozenprice1(), "ZZDOZENPRICE2")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_zzdozenprice1) + "-" + getString(R.string.text_not_write),false);
                    return;
                }

                if (isMust(priceexec.getZzcomboprice1(), "ZZCOMBOPRICE2")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_zzcomboprice1) + "-" + getString(R.string.text_not_write),false);
                    return;
                }

                if (isMust(priceexec.getZzcombopiece1(), "ZZCOMBOPIECE2")) {
                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_zzcombopiece1) + "-" + getString(R.string.text_not_write),false);
                    return;
                }



                // ZZPRICEREACH is checked only for presence; the format step below has no check
                // for it.
                if (isMust(priceexec.getZzpricereach(), "ZZPRICEREACH")) {

                    SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.txt_preice_rech) + "-" + getString(R.string.text_not_write),false);
                    return;
                }


            }
        // Inventory rows follow the same blank-then-require pattern. Their messages name the
        // product with getZzfld0000px, which initProduct and onMessageEvent set from the product
        // description.
        if (!Lists.isEmpty(terminalinventoryEntities_all))
            for (TerminalinventoryEntity priceexec : terminalinventoryEntities_all) {
                if (!checkNeedShow("ZZFLD0000PZ")) {
                    priceexec.setZzfld0000pz("");
                }if (!checkNeedShow("ZZKCJDSCRQ2")) {
                    priceexec.setZzkcjdscrq2("");
                }if (!checkNeedShow("ZZSCRQ1SL")) {
                    priceexec.setZzscrq1sl("");
                }if (!checkNeedShow("ZZSCRQ2SL")) {
                    priceexec.setZzscrq2sl("");
                }if (!checkNeedShow("ZZDDKPL")) {
                    priceexec.setZzddkpl("");
                }if (!checkNeedShow("ZZFLD0000PY")) {
                    priceexec.setZzfld0000py("");
                }if (!checkNeedShow("ZZDDPC1")) {
                    priceexec.setZzddpc1("");
                }if (!checkNeedShow("ZZDDPC2")) {
                    priceexec.setZzddpc2("");
                }if (!checkNeedShow("ZZDCJHSL")) {
                    priceexec.setZzdcjhsl("");
                }if (!checkNeedShow("ZZDCJHSL")) {
                    priceexec.setZzdcjhsl("");
                }if (!checkNeedShow("ZZJHPC")) {
                    priceexec.setZzjhpc("");
                }if (!checkNeedShow("ZZDDSYXL")) {
                    priceexec.setZzddsyxl("");
                }if (!checkNeedShow("ZZREMARKST1")) {
                    priceexec.setZzremarkst1("");
                }
                // Required order for inventory: ZZDDKPL, ZZFLD0000PY, ZZFLD0000PZ, ZZKCJDSCRQ2,
                // ZZSCRQ1SL, ZZSCRQ2SL, ZZDDPC1, ZZDDPC2, ZZDCJHSL, ZZJHPC, ZZDDSYXL, then
                // ZZREMARKST1.
                if (isMust(priceexec.getZzddkpl(), "ZZDDKPL")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.empty_bottles) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzfld0000py(), "ZZFLD0000PY")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.inventory) + "-" + getString(R.string.text_not_write),false);
                    return;
                }

                // ZZFLD0000PZ, ZZKCJDSCRQ2, ZZDDPC1, ZZDDPC2 and ZZREMARKST1 get only this
                // presence check; the format step does not examine them.
                if (isMust(priceexec.getZzfld0000pz(), "ZZFLD0000PZ")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.productiondate1) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzkcjdscrq2(), "ZZKCJDSCRQ2")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.productiondate2) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzscrq1sl(), "ZZSCRQ1SL")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.productiondate1sl) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzscrq2sl(), "ZZSCRQ2SL")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.productiondate2sl) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzddpc1(), "ZZDDPC1")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.batch1) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzddpc2(), "ZZDDPC2")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.batch2) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzdcjhsl(), "ZZDCJHSL")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.single_quantity) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzjhpc(), "ZZJHPC")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.purchase_frequency) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzddsyxl(), "ZZDDSYXL")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.last_month_sales) + "-" + getString(R.string.text_not_write),false);
                    return;
                }

                if (isMust(priceexec.getZzremarkst1(), "ZZREMARKST1")) {
                    SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.zzremarkpr) + "-" + getString(R.string.text_not_write),false);
                    return;
                }

            }
        // Other-beer rows use getZzfld0000po as the product name in messages. zzmyjdj is read and
        // written directly as a field rather than through accessors.
        if (!Lists.isEmpty(terminalManageOtherProductEntities_all))
            for (TerminalManageOtherProductEntity priceexec : terminalManageOtherProductEntities_all) {
                if (!checkNeedShow("ZZMYJDJ")) {
                    priceexec.zzmyjdj = "";
                }
                if (!checkNeedShow("ZZFLD0000PQ")) {
                    priceexec.setZzfld0000pq("");
                }
                if (!checkNeedShow("ZZFLD0000PS")) {
                    priceexec.setZzfld0000ps("");
                }
                if (!checkNeedShow("ZZFLD0000PT")) {
                    priceexec.setZzfld0000pt("");
                }
                if (!checkNeedShow("ZZFLD0000PU")) {
                    priceexec.setZzfld0000pu("");
                }

                // Here the config key and the row field differ: ZZBZGG governs zzfld0000pv and
                // ZZDDZXSJ governs zzfld0000pr, in blanking, in the required check and, for
                // zzfld0000pr, in the format step.
                if (!checkNeedShow("ZZBZGG")) {
                    priceexec.setZzfld0000pv("");
                }

                if (!checkNeedShow("ZZDDZXSJ")) {
                    priceexec.setZzfld0000pr("");
                }
                if (!checkNeedShow("ZZREMARKJK")) {
                    priceexec.setZzremarkjk("");
                }


                if (isMust(priceexec.zzmyjdj, "ZZMYJDJ")) {
                    SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.PriceExecFragment_tv_fcl_purchase_price) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzfld0000pq(), "ZZFLD0000PQ")) {
                    SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.PriceExecFragment_tv_retail_price_bottle) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzfld0000ps(), "ZZFLD0000PS")) {
                    SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.NewCompetitiveProductFragment_maltose) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzfld0000pt(), "ZZFLD0000PT")) {
                    SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.beer_t_net_weight) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
                if (isMust(priceexec.getZzfld0000pu(), "ZZFLD0000PU")) {
                    SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.beer_t_encasement) + "-" + getString(R.string.text_not_write),false);
                    return;
                }

                if (isMust(priceexec.getZzfld0000pv(), "ZZBZGG")) {
                    SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.beer_t_encasement_standard) + "-" + getString(R.string.text_not_write),false);
                    return;
                }


                if (isMust(priceexec.getZzfld0000pr(), "ZZDDZXSJ")) {
                    SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.product_t_piece_retail_price) + "-" + getString(R.string.text_not_write),false);
                    return;
                }

                if (isMust(priceexec.getZzremarkjk(), "ZZREMARKJK")) {
                    SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.zzremarkpr) + "-" + getString(R.string.text_not_write),false);
                    return;
                }
            }

        //---------第二步填写格式校验------------------------

        if (!Lists.isEmpty(priceExecEntities_all))
            for (TerminalManageThisProductEntity priceexec : priceExecEntities_all) {

                // Format step: a value is checked only when it is non-empty, by passing it with
                // its config key to InputFilterUtils.isNotIllegal. A true result reports the field
                // with text_illegal and stops. Hidden fields were blanked in step one, so they are
                // never format-checked.
                if (!TextUtils.isEmpty(priceexec.getZzddlsj())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzddlsj(), "ZZDDLSJ")) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_retail_price_bottle) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzcxlsj1())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzcxlsj1(), "ZZCXLSJ1")) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_promotion_retail_price) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzcxhlsj1())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzcxhlsj1(), "ZZCXHLSJ1")) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_promotion_after_retail_price) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzcfzdj1())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzcfzdj1(), "ZZCFZDJ1")) {
                        if(TextUtils.equals(mTerminalEntity.getYwx(), BaseConfig.TRADITION_NUM)) {
                            SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.plant_guide_price) + "-" + getString(R.string.text_illegal),false);
                        } else {
                            SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.plant_guide_price_restaurant) + "-" + getString(R.string.text_illegal),false);
                        }
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzddhpj())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzddhpj(), "ZZDDHPJ")) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.product_t_return_price) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzzxjj1())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzzxjj1(), "ZZZXJJ1")) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_fcl_purchase_price) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzsjjdj1())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzsjjdj1(), "ZZSJJDJ1")) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_tv_actual_entry_price) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzjlzk())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzjlzk(), "ZZJLZK")) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.measuring_discount) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzdozenprice1())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzdozenprice1(), "ZZDOZENPRICE2")) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_zzdozenprice1) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzcomboprice1())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzcomboprice1(), "ZZCOMBOPRICE2")) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_zzcomboprice1) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzcombopiece1())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzcombopiece1(), "ZZCOMBOPIECE2")) {
                        SnowToast.showShort(priceexec.getZzddcpmc() + "-" + getString(R.string.PriceExecFragment_zzcombopiece1) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                }
            }
        // Inventory format checks cover ZZDDKPL, ZZFLD0000PY, ZZSCRQ1SL, ZZSCRQ2SL, ZZDCJHSL,
        // ZZJHPC and ZZDDSYXL.
        if (!Lists.isEmpty(terminalinventoryEntities_all))
            for (TerminalinventoryEntity priceexec : terminalinventoryEntities_all) {

                if (!TextUtils.isEmpty(priceexec.getZzddkpl())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzddkpl(), "ZZDDKPL")) {
                        SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.empty_bottles) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzfld0000py())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzfld0000py(), "ZZFLD0000PY")) {
                        SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.inventory) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }

                } if (!TextUtils.isEmpty(priceexec.getZzscrq1sl())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzscrq1sl(), "ZZSCRQ1SL")) {
                        SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.productiondate1sl) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzscrq2sl())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzscrq2sl(), "ZZSCRQ2SL")) {
                        SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.productiondate2sl) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzdcjhsl())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzdcjhsl(), "ZZDCJHSL")) {
                        SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.single_quantity) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzjhpc())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzjhpc(), "ZZJHPC")) {
                        SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.purchase_frequency) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzddsyxl())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzddsyxl(), "ZZDDSYXL")) {
                        SnowToast.showShort(priceexec.getZzfld0000px() + "-" + getString(R.string.last_month_sales) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }

                }
            }
        // Other-beer format checks cover zzmyjdj, ZZFLD0000PQ, ZZFLD0000PS, ZZFLD0000PT and the
        // ZZDDZXSJ-keyed zzfld0000pr. zzfld0000pu, zzfld0000pv and zzremarkjk get only the
        // presence check.
        if (!Lists.isEmpty(terminalManageOtherProductEntities_all))
            for (TerminalManageOtherProductEntity priceexec : terminalManageOtherProductEntities_all) {

                if (!TextUtils.isEmpty(priceexec.zzmyjdj)) {
                    if (InputFilterUtils.isNotIllegal(priceexec.zzmyjdj, "ZZMYJDJ")) {
                        SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.PriceExecFragment_tv_fcl_purchase_price) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzfld0000pq())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzfld0000pq(), "ZZFLD0000PQ")) {
                        SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.PriceExecFragment_tv_retail_price_bottle) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzfld0000ps())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzfld0000ps(), "ZZFLD0000PS")) {
                        SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.NewCompetitiveProductFragment_maltose) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzfld0000pt())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzfld0000pt(), "ZZFLD0000PT")) {
                        SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.beer_t_net_weight) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                } if (!TextUtils.isEmpty(priceexec.getZzfld0000pr())) {
                    if (InputFilterUtils.isNotIllegal(priceexec.getZzfld0000pr(), "ZZDDZXSJ")) {
                        SnowToast.showShort(priceexec.getZzfld0000po() + "-" + getString(R.string.product_t_piece_retail_price) + "-" + getString(R.string.text_illegal),false);
                        return;
                    }
                }
            }

        //保存--尚无巡查记录时从数据库中取出
        if (mTerminalEntity != null && mCheckEntity == null) {
            // Reloads the record when postData has not run yet or found none, for example when
            // submit is tapped before the delayed load fires.
            mCheckEntity = CompletedTerminalCheckHelper.getInstance()
                    .queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        }
        // Without a stored record for this terminal and type, the submit ends here without saving,
        // without a toast, and with the screen still open.
        if (mCheckEntity == null) return;

        // The three lists are serialized into the same fields postData reads. Reopening the check
        // therefore restores these rows through the same events.
        mCheckEntity.setThisProduct(TerminalPriceExeJsonHelper.getManageThisProduct(priceExecEntities_all));
        mCheckEntity.setOtherProduct(TerminalPriceExeJsonHelper.getManageOtherProduct(terminalManageOtherProductEntities_all));
        mCheckEntity.setInventory(TerminalPriceExeJsonHelper.getTerminalinventory(terminalinventoryEntities_all));

        CompletedTerminalCheckHelper.getInstance()
                .update(mCheckEntity);

        // The success toast and finish run only after the update call, so every earlier return
        // leaves the screen open for correction.
        SnowToast.showSuccess(R.string.text_submit_success);

        finish();
    }

    /**
     * EventBus subscriber for AddProductEvent. Each ProductEntity becomes one own-product row and
     * one inventory row, each carrying only the description and product id, and both lists are
     * posted with the key response_key. A null event or an empty product list posts nothing.
     */
    @Subscribe
    public void onMessageEvent(AddProductEvent event) {
        if (event != null) {
            List<ProductEntity> productEntities = event.mProductEntities;
            if (Lists.isNotEmpty(productEntities)) {
                List<TerminalManageThisProductEntity> thisProductEntities = Lists.newArrayList();
                List<TerminalinventoryEntity> terminalinventoryEntities = Lists.newArrayList();
                for (ProductEntity t : productEntities) {
                    TerminalManageThisProductEntity priceExecEntity = new TerminalManageThisProductEntity();
                    priceExecEntity.setZzddcpmc(t.getPrdesc());
                    priceExecEntity.setZzprod(t.getProductid());
                    // Own-product rows are inserted at index 0, which reverses their order, while
                    // inventory rows are appended in order. Example: products A then B give
                    // own-product rows [B, A] and inventory rows [A, B].
                    thisProductEntities.add(0, priceExecEntity);

                    TerminalinventoryEntity terminalinventoryEntity = new TerminalinventoryEntity();
                    terminalinventoryEntity.setZzfld0000px(t.getPrdesc());
                    terminalinventoryEntity.setZzcpbh(t.getProductid());
                    terminalinventoryEntities.add(terminalinventoryEntity);
                }

                // Same events and key as initProduct, so added products reach the tabs the same
                // way as server-built rows.
                EventBus.getDefault().post(new CompetProductEvent(thisProductEntities, "response_key"));
                EventBus.getDefault().post(new InventoryProductEvent(terminalinventoryEntities, "response_key"));
            }
        }
    }

    /**
     * Required test used by every presence check in isEmpty. A field not named in stringList is
     * never required. Otherwise the result is true only when the text is empty and checkNeedInput
     * accepts the field. Example: stringList contains ZZDDLSJ, the text is empty and
     * checkNeedInput is true, so isEmpty shows the not-written toast.
     */
    public Boolean isMust(String text, String filed) {
        if (!stringList.contains(filed)) return false;
        return TextUtils.isEmpty(text) && checkNeedInput(filed);
    }

    /**
     * In the editable flow, back opens the inherited visit dialog instead of leaving; in look mode
     * it finishes directly. Both branches return true.
     */
    @Override
    public boolean onBackPressed() {
        if(isLookVisit) {
            createDialogVisit();
        }else{
            finish();
        }
        return true;
    }

    /**
     * Fetches price execution rows for a management terminal, sending appuser and terminalId. A
     * successful response only stores the list; the tabs are filled afterwards through initdata.
     */
    private void getTerminalVisitPriceExecInfo() {
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("terminalId", mTerminalEntity.getZzddzdbh());
        mModel.getTerminalVisitPriceExecInfo(map, new JsonCallback<ResponseJson<DataBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<DataBean>> response) {
                // A failed response, or one without data, leaves mPriceExecEntities as it was, so
                // initProduct posts nothing unless a list was stored earlier.
                if (response != null && response.body() != null && response.isSuccessful()) {
                    DataBean bean = response.body().data;
                    if (bean != null) {
                        mPriceExecEntities = bean.getPriceExec();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after either success or error, so initdata runs either way.
                // Saved rows in the check record are therefore restored even when the request
                // fails.
                initdata();
            }
        });
    }
    /**
     * 多关闭终端查询协议价写入到自有啤酒中
     */
    private void getTerminalVisitPriceExecInfo2() {
        // Same flow as getTerminalVisitPriceExecInfo, used for every non-management terminal. It
        // sends the terminal number as zdbh and calls getTerminalVisitPriceExecInfo2 on the model,
        // and its result feeds initProduct the same way.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        map.put("zdbh", mTerminalEntity.getZzddzdbh());
        mModel.getTerminalVisitPriceExecInfo2(map, new JsonCallback<ResponseJson<DataBean>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<DataBean>> response) {
                if (response != null && response.body() != null && response.isSuccessful()) {
                    DataBean bean = response.body().data;
                    if (bean != null) {
                        mPriceExecEntities = bean.getPriceExec();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // initdata runs here whether or not the request succeeded, just as in the
                // management request.
                initdata();
            }
        });
    }
}

/*
 * Builds an editable stock-check list for one dealer, with one card per product and one photo
 * strip per card, and saves it as a completed check record. initData fills mCheckListEntities from
 * one of three sources: a saved check, a live stock request, or offline or downloaded stock rows.
 * The card adapter is built in initView, and each card's nested grid shows the fields that the
 * field-visibility config marks as displayed. Row watchers write edits straight into the entities.
 * submit and the screen-off handler serialize the entities, and submit also serializes the photos
 * held in mAddPhotoViewHolders.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolderNew;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.DealerInStockDownEntityHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DealerInStockDownEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.DealerInstrockBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DealerCheckEvent;
import com.zalderio.snowbeer.app.event.ScreenOffWithBackgroundEvent;
import com.zalderio.snowbeer.app.model.DealerInstrockModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CheckListEntity;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.DatePickerUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.InputFilterUtils;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.CheckListJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckListFragment2 extends BaseListFragment implements FragmentBackHelper {
    /**
     * Field-visibility config for this dealer, sorted once in onViewCreated. Its order fixes the
     * order of the fields inside every card.
     */
    private List<VisitShowHiddenEntity> showHiddenEntities;
    /**
     * Photo-strip index recorded by the last photo click. onActivityResult uses it to route a
     * camera or gallery result back to that card.
     */
    private int index;
    /**
     * One photo holder per entity, indexed by entity position (adapter position minus the header).
     * Slots for cards that were never bound stay null, so every reader checks both the size and
     * for null.
     */
    private List<AddPhotoViewHolderNew> mAddPhotoViewHolders = new ArrayList<>();
    private List<CheckListEntity> mCheckListEntities;
    DistributorsEntity mDistributorsEntity;
    private EditText editText;
    /**
     * Search cursor: the entity index where the next search scan starts. Each typed change resets
     * it to 0.
     */
    int positon=0;
    private ImageView imvDelete;
    String search;
    DealerInstrockModel dealerInstrockModel;
    /**
     * Time text for the header and the saved record. It comes from the live response's last order
     * time, or from the saved check's time when one is restored.
     */
    String data;
    /**
     * Read from preferences on each initData path. It decides whether the header and the
     * per-product last-time line are shown.
     */
    boolean realTimeStock;
    /**
     * Set once a header view is added. From then on, adapter positions are one more than entity
     * indices.
     */
    private boolean mHasHeader;
    private AppCompatImageView imageView;

    /**
     * Only sets the arguments. onViewCreated reads the dealer and the type from the host
     * activity's intent bundle, so callers must put them there under "KEY_PARAM" and "KEY_PARAM1".
     */
    public static CheckListFragment2 newInstance(Bundle bundle) {
        CheckListFragment2 fragment = new CheckListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so it exists before initData may call it from onViewCreated.
        dealerInstrockModel = new DealerInstrockModel(getBaseActivity());
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_distributor_steering_tv_list);
        startLocation();
        // The bundle and the distributor it carries must be present. Both are dereferenced without
        // a null check, and almost every later method uses mDistributorsEntity.
        Bundle bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
        mDistributorsEntity = bundle.getParcelable("KEY_PARAM");
        mType = bundle.getString("KEY_PARAM1");
        // The supervision-specific config is used only when the type is supervision and the
        // distributor carries an activity id. Every other case falls back to the generic
        // dealer-visit config.
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION) && !TextUtils.isEmpty(mDistributorsEntity.getZzact_id())) {
            showHiddenEntities = VisitShowHiddenHelper
                    .getInstance()
                    .querySupervisionDealerConfig("ZTAB0001HS", mDistributorsEntity.getZzact_id());
        } else {
            showHiddenEntities = VisitShowHiddenHelper
                    .getInstance()
                    .queryDealerVisitConfig("ZTAB0001HS", BaseConfig.bftyp_S, mDistributorsEntity);
        }
        showHiddenEntities = ListCustomSortUtils.checkList(showHiddenEntities);

        // initView must run first because it creates mAdapter, which addView in initData fills. On
        // the server-backed paths, data arrives later in a callback.
        initView();
        initData();

    }

    /**
     * Loads the check list. A saved check for this partner always wins. Without one, the
     * realTimeStock preference picks the live stock call. Otherwise local stock rows are used, and
     * when there are none they are downloaded. Each path ends in addView, which hands
     * mCheckListEntities to the adapter.
     */
    private void initData() {
        CompletedDealerCheckHelper completedDealerCheckHelper = CompletedDealerCheckHelper.getInstance();
        CompleteddDealerCheckEntity checkEntity = completedDealerCheckHelper.queryCheck(mDistributorsEntity.getPartner());
        mCheckListEntities = Lists.newArrayList();
        // A saved record with an empty checkList is treated the same as no record, so stock is
        // loaded fresh.
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.checkList)) {
            realTimeStock = SPUtils.getInstance().getBoolean("martetOrgRealTimestock",false);
            if (realTimeStock){
                // Asynchronous: the list stays empty until this callback runs. Each item is mapped
                // to a new entity carrying name, id, theoretical stock and last out-time.
                dealerInstrockModel.getDealerInstrockMessage(mDistributorsEntity.getPartner(), new JsonCallback<ResponseJson<DealerInstrockBean>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<DealerInstrockBean>> response) {
                        if (response.body().data != null) {
                            data = response.body().data.getLastOrderTime();
                            // When the response has no items, addView is not called, and the
                            // adapter keeps whatever data it had before.
                            if (Lists.isNotEmpty(response.body().data.getItems())) {
                                for (DealerInstrockBean.ItemsBean itemsBean : response.body().data.getItems()) {
                                    CheckListEntity checkListEntity = new CheckListEntity();
                                    checkListEntity.zzddpdmc = itemsBean.getProductName();
                                    checkListEntity.zzfldpdprd = itemsBean.getProductID();
                                    checkListEntity.zzddzmkc =itemsBean.getProductStock();
                                    checkListEntity.productLastTime = itemsBean.getProductLastTime();
                                    mCheckListEntities.add(checkListEntity);
                                }
                                // data was set above, so the header can be added here.
                                addView();
                            }
                        }
                    }
                });
            }else {
                List<DealerInStockDownEntity> downEntities = DealerInStockDownEntityHelper.getInstance().query(mDistributorsEntity.getPartner());
                if (!Lists.isNotEmpty(downEntities)) {
                    // no offline stock data: load it from the server
                    HashMap<String, String> tempParam = new HashMap();
                    tempParam.put("dtcd", mDistributorsEntity.getPartner());
                    tempParam.put("appuser", Global.getAppuser());
                    // Requests the dealer's stock list by partner code and app user. The same
                    // activity is used as the request tag twice.
                    OkGo.<ResponseJson<List<DealerInStockDownEntity>>>post(CrmNetworkUtils.getUrl())
                            .tag(getBaseActivity())
                            .upJson(new CRMRequestHttpData()
                                    .setData("dealerService.dealerRepertoryList")
                                    .setPara(new ResponseJson()
                                            .setData(tempParam)).toJson())
                            .tag(getBaseActivity())
                            .execute(new JsonCallback<ResponseJson<List<DealerInStockDownEntity>>>(getBaseActivity()) {

                                @Override
                                public void onSuccess(Response<ResponseJson<List<DealerInStockDownEntity>>> response) {
                                    // Only a non-null body that reports ok is mapped. Any other
                                    // success response shows the generic error toast and leaves
                                    // the list empty.
                                    if (response != null && response.body() != null && response.body().isOk()) {
                                        List<DealerInStockDownEntity> entities = response.body().data;
                                        for (DealerInStockDownEntity temp : entities) {
                                            CheckListEntity checkListEntity = new CheckListEntity();
                                            checkListEntity.zzddpdmc = temp.getProductnm();
                                            checkListEntity.zzfldpdprd = temp.getProductcd();
                                            checkListEntity.zzddzmkc = temp.getBalance();
                                            mCheckListEntities.add(checkListEntity);
                                        }
                                        addView();
                                    } else
                                        SnowToast.showError(getString(R.string.message_error));
                                }

                                @Override
                                public void onError(Response<ResponseJson<List<DealerInStockDownEntity>>> response) {
                                    super.onError(response);
                                }

                            }.setType(new TypeToken<ResponseJson<List<DealerInStockDownEntity>>>() {
                            }.getType()));
                } else {
                    // Offline rows map to entities the same way as the server rows. These rows
                    // carry no last-time value.
                    for (DealerInStockDownEntity temp : downEntities) {
                        CheckListEntity checkListEntity = new CheckListEntity();
                        checkListEntity.zzddpdmc = temp.getProductnm();
                        checkListEntity.zzfldpdprd = temp.getProductcd();
                        checkListEntity.zzddzmkc = temp.getBalance();
                        mCheckListEntities.add(checkListEntity);
                    }
                    addView();
                }
            }
        } else {
            // The flag is still read here so the restored list shows the header and the
            // per-product times when live stock is enabled.
            realTimeStock = SPUtils.getInstance().getBoolean("martetOrgRealTimestock",false);
            data = checkEntity.getTime();
            // This replaces the empty list created above with the one parsed from the saved JSON,
            // including the user's earlier entries and photo JSON.
            mCheckListEntities = GsonUtil.fromJson(checkEntity.checkList, new TypeToken<List<CheckListEntity>>() {
            }.getType());
            addView();
        }
    }

    /**
     * Builds the header row from a prefix and a server time string. Every "T" becomes two spaces,
     * and every "Z" and every ".0" is removed, not only trailing ones. For example,
     * "<date>T<time>.0Z" becomes "<date>  <time>".
     */
    private View addHeadView (String coinTitle,String msg){
        View inflate = LayoutInflater.from(getBaseActivity()).inflate(R.layout.time_head, null);
        TextView tvContextTime = (TextView) inflate.findViewById(R.id.tv_context_time);
        if (msg.contains("T")){
            msg = msg.replace("T", "  ");
        }
        if (msg.contains("Z")){
            msg = msg.replace("Z", "");
        }
        if (msg.contains(".0")){
            msg = msg.replace(".0", "");
        }
        tvContextTime.setText(coinTitle+msg);
        return inflate;
    }

    /**
     * setNewData must come before addHeaderView. The header is added only for live stock with a
     * known time, and mHasHeader records that so that position math elsewhere subtracts or adds
     * one.
     */
    private void addView() {
        mAdapter.setNewData(mCheckListEntities);
        if (realTimeStock){
            if (!TextUtils.isEmpty(data)){
                mHasHeader = true;
                mAdapter.addHeaderView(addHeadView("经销商最后一笔订单时间:", data));
            }
        }

    }

    /**
     * Builds the product-card adapter and the search bar. Each bound card gets a fresh nested grid
     * adapter over the displayed fields, a photo strip, and watchers that write straight into that
     * card's CheckListEntity.
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<CheckListEntity>(R.layout.item_assessquota2, (helper, checkListEntity) -> {
            // Cards are not recycled, so each view keeps its own watchers and photo strip and is
            // not rebound to another product.
            helper.setIsRecyclable(false);
            helper.setText(R.id.title, checkListEntity.zzddpdmc);
            RecyclerView rv = helper.getView(R.id.rv_item);
            // The last out-time line appears only with live stock and a non-empty value. It uses
            // the same T/Z/.0 cleanup as addHeadView.
            if (realTimeStock){
                if (!TextUtils.isEmpty(checkListEntity.productLastTime)){
                    helper.setVisible(R.id.tv_context_time,true);
                    String productLastTime = checkListEntity.productLastTime;
                    if (productLastTime.contains("T")){
                        productLastTime = productLastTime.replace("T", "  ");
                    }
                    if (productLastTime.contains("Z")){
                        productLastTime = productLastTime.replace("Z", "");
                    }
                    if (productLastTime.contains(".0")){
                        productLastTime = productLastTime.replace(".0", "");
                    }
                    helper.setText(R.id.tv_context_time,"产品最后出库时间:"+productLastTime);
                }
            }
            // A two-column grid that never scrolls by itself, so the outer list does all the
            // scrolling and the grid measures to its full height.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            gridLayoutManager.setAutoMeasureEnabled(true);
            rv.setLayoutManager(gridLayoutManager);
            rv.setHasFixedSize(true);
            rv.setNestedScrollingEnabled(false);
            LinearLayout linearLayout = helper.getView(R.id.ll_check_type);
            // Converts the adapter position to an entity index. With a header, card 0 sits at
            // adapter position 1.
            int position = helper.getAdapterPosition();
            if (mHasHeader){
                position = helper.getAdapterPosition() - 1;
            }
            // On the first bind of a card, its photos come from the entity's stored photo JSON. On
            // later binds, the existing holder's current photos are reused, so photos taken but
            // not yet saved survive a rebind.
            if (mAddPhotoViewHolders.size() <= position || mAddPhotoViewHolders.get(position) == null) {
                List<PhotoUploadEntity> photoEntities = GsonUtil.fromJson(checkListEntity.photo, new TypeToken<List<PhotoUploadEntity>>() {
                }.getType());
                // Pads with nulls so set(position, …) is valid even when cards bind out of order,
                // for example when position 5 binds while the size is 2.
                while (mAddPhotoViewHolders.size() <= position) {
                    mAddPhotoViewHolders.add(null);
                }
                mAddPhotoViewHolders.set(position, AddPhotoViewHolderNew.createPhotoView(getBaseActivity(), linearLayout, true, photoEntities, 4, position, v -> {
                    index = (int) v.getTag(R.id.del);
                }));
            } else {
                // A new holder replaces the old one on each bind because the strip is rebuilt
                // inside this card's container.
                mAddPhotoViewHolders.set(position, AddPhotoViewHolderNew.createPhotoView(getBaseActivity(), linearLayout, true, mAddPhotoViewHolders.get(position).getDatas(), 4, position, v -> {
                    index = (int) v.getTag(R.id.del);
                }));
            }
            // Builds this card's grid rows. Only config entries with display flag "1" are
            // included, in config order. Unknown field codes add nothing.
            List<CheckItem> mItems = Lists.newArrayList();
            if (Lists.isNotEmpty(showHiddenEntities)) {
                for (VisitShowHiddenEntity entity : showHiddenEntities) {
                    if (entity.getDispFlag().equals("1")) {
                        switch (entity.getField()) {
                            case "ZZDDZMKC"://理论存货量
                                String zmkcStr = checkListEntity.zzddzmkc;
                                double zmkc = 0;
                                if (!TextUtils.isEmpty(zmkcStr)) {
                                    // An empty value counts as 0. The value is then cut to a whole
                                    // number, so "12.7" shows as "12".
                                    zmkc = Double.parseDouble(zmkcStr);
                                }
                                mItems.add(new CheckItem(R.string.CheckListFragment_inventory, (long) zmkc + "", "ZZDDZMKC", InputType.TYPE_CLASS_NUMBER));
                                break;
                            case "ZZDDSJPD"://实际盘点
                                mItems.add(new CheckItem(R.string.CheckListFragment_actual_inventory, checkListEntity.zzddsjpd, "ZZDDSJPD",InputType.TYPE_CLASS_NUMBER));
                                break;
                            case "ZZDDPDCY"://盘点差异
                                mItems.add(new CheckItem(R.string.CheckListFragment_check_variance, checkListEntity.zzddpdcy, "ZZDDPDCY",InputType.TYPE_CLASS_NUMBER));
                                break;
                            case "ZZLQJSL1":
                                mItems.add(new CheckItem(R.string.CheckListFragment_batch_over_bar_num1, checkListEntity.zzlqjsl1, "ZZLQJSL1",InputType.TYPE_CLASS_NUMBER));
                                break;
                            case "ZZLQJSCRQ1":
                                mItems.add(new CheckItem(R.string.CheckListFragment_batch_public_time1, checkListEntity.zzlqjscrq1, "ZZLQJSCRQ1", InputType.TYPE_CLASS_TEXT));
                                break;
                            case "ZZLQJSL2":
                                mItems.add(new CheckItem(R.string.CheckListFragment_batch_over_bar_num2, checkListEntity.zzlqjsl2, "ZZLQJSL2", InputType.TYPE_CLASS_NUMBER));
                                break;
                            case "ZZLQJSCRQ2":
                                mItems.add(new CheckItem(R.string.CheckListFragment_batch_public_time2, checkListEntity.zzlqjscrq2, "ZZLQJSCRQ2", InputType.TYPE_CLASS_TEXT));
                                break;
                            case "ZZFLDPABZ":
                                // The remark and photo codes do not add grid rows. They reveal
                                // sections of the card that are hidden by default.
                                helper.setVisible(R.id.ll_bz, true);
                                helper.setText(R.id.edit, TextUtils.isEmpty(checkListEntity.zzfldpabz) ? "" : checkListEntity.zzfldpabz);
                                break;
                            case "ZZFLDPDPZ":
                                helper.setVisible(R.id.ll_pz, true);
                                break;
                        }
                    }
                }
            }
            EditText edit = helper.getView(R.id.edit);
            // Writes the remark into the entity on every change, storing "" rather than null when
            // the field is cleared.
            edit.addTextChangedListener(new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    super.afterTextChanged(s);
                    checkListEntity.zzfldpabz = TextUtils.isEmpty(s.toString()) ? "" : s.toString();
                }
            });
            // Binds one field row. Rows whose title resolves to an empty string are hidden. Date
            // fields open a picker, actual count recomputes the variance, the two batch quantities
            // are filtered, and the variance row is read-only.
            CommonAdapter adapter = new CommonAdapter<CheckItem>(R.layout.check_list_recycle_item, (helper1, item) -> {
                helper1.setIsRecyclable(false);
                if (TextUtils.isEmpty(getString(item.title))) {
                    helper1.itemView.setVisibility(View.GONE);
                } else {
                    helper1.setText(R.id.item_check_layout_input_tvLabel, item.title);
                    EditText editText =helper1.getView(R.id.item_check_layout_input_edtContent);
                    editText.setInputType(item.inputType);
                    editText.setText(item.value);
                    // Date rows are not typeable. A tap hides the keyboard and opens the picker,
                    // and the chosen date is stored as yyyyMMdd in both the row item and the
                    // matching entity field.
                    if (TextUtils.equals(item.filed, "ZZLQJSCRQ1") || TextUtils.equals(item.filed, "ZZLQJSCRQ2")) {
                        editText.setHint("请选择");
                        editText.setFocusable(false);
                        editText.setFocusableInTouchMode(false);
                        helper1.setVisible(R.id.item_check_layout_input_tvUnit,false);
                        helper1.setVisible(R.id.item_check_layout_input_imvDrow,true);
                        editText.setBackgroundResource(R.drawable.shape_choose_bg_bfbfbf);
                        editText.setOnClickListener(v -> {
                            KeyboardUtils.hideSoftInput(getBaseActivity());
                            DatePickerUtils.createDatePicker(getContext(), R.string.text_time, 17, text -> {
                                String time = TimeUtil.format(text, "yyyyMMdd");
                                item.value = time;
                                editText.setText(time);
                                if (TextUtils.equals(item.filed, "ZZLQJSCRQ1")) {
                                    checkListEntity.zzlqjscrq1 = time;
                                } else if (TextUtils.equals(item.filed, "ZZLQJSCRQ2")) {
                                    checkListEntity.zzlqjscrq2 = time;
                                }
                            });
                        });
                    } else {
                        // Actual count accepts digits, and EdInputemoji limits the decimal input.
                        if (TextUtils.equals(item.filed, "ZZDDSJPD")) { //实际盘点
                            editText.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                            EdInputemoji.setInputDecimal(editText, 10);

                            editText.addTextChangedListener(new BaseTextWatcher() {
                                private Disposable disposable;

                                @Override
                                @SuppressLint("CheckResult")
                                public void afterTextChanged(Editable editable) {
                                    // Each edit disposes the previous subscription, so only one
                                    // debounce stream per field is alive at a time.
                                    if (disposable != null) {
                                        disposable.dispose();
                                    }
                                    // Waits until the text has been unchanged for 1000 ms before
                                    // acting. The stream also delivers the current text when it
                                    // subscribes, and that value passes through the same debounce.
                                    disposable = RxTextView.textChanges(editText)
                                            .debounce(1000, TimeUnit.MILLISECONDS)
                                            .map(s -> s.toString())
                                            .observeOn(AndroidSchedulers.mainThread()).subscribe(text -> {
                                        // An empty field is stored as "0", so clearing the count
                                        // gives a variance equal to the theoretical stock.
                                        checkListEntity.zzddsjpd = TextUtils.isEmpty(text) ? "0" : text;
                                        try {
                                            // The variance is the absolute difference between
                                            // theoretical and actual stock. With 120 theoretical
                                            // and 95 actual, cysl is 25. With 130 actual, cysl is
                                            // -10 and the stored value is "10". Without grouping,
                                            // 1200 prints as "1200", not "1,200".
                                            double cysl = Double.parseDouble(checkListEntity.zzddzmkc) - Double.parseDouble(checkListEntity.zzddsjpd);
                                            NumberFormat nf = NumberFormat.getInstance();
                                            nf.setGroupingUsed(false);
                                            // If either value does not parse, the variance is
                                            // cleared.
                                            checkListEntity.zzddpdcy = nf.format(Math.abs(cysl));
                                        } catch (Exception ex) {
                                            checkListEntity.zzddpdcy = "";
                                        } finally {
                                            // Rebinds every card so the read-only variance row
                                            // shows the new value. Since rows are not recycled,
                                            // this rebuilds the nested grids and their watchers.
                                            mAdapter.notifyDataSetChanged();
                                            try {
                                                ((InputMethodManager) getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                                                        .hideSoftInputFromWindow(editText.getWindowToken(),
                                                                InputMethodManager.HIDE_NOT_ALWAYS);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    });
                                }
                            });

                        } else if (TextUtils.equals(item.filed, "ZZLQJSL1") || TextUtils.equals(item.filed, "ZZLQJSL2")) {
                            // Batch quantity rows get a filtering watcher that also writes the
                            // cleaned text into the entity.
                            addTextWatcher(editText, item, checkListEntity);
                        } else if (TextUtils.equals(item.filed, "ZZDDPDCY")) {
                            // The variance is computed from the actual count, so the user cannot
                            // edit or focus it.
                            editText.setFocusable(false);
                            editText.setEnabled(false);
                            editText.setHint("");
                        }
                    }
                }

            });

            // The rows are added before the adapter is attached, so the grid binds them all in its
            // first layout.
            adapter.addData(mItems);
            rv.setAdapter(adapter);
        });
        mRecyclerView.setAdapter(mAdapter);


        // The search bar is inserted at index 0 of the container, above the list, with the
        // terminal-count section hidden.
        View mSearchViewHolder = LayoutInflater.from(getActivity()).inflate(R.layout.search_layout_new, null, false);
        editText = mSearchViewHolder.findViewById(R.id.edit_search);
        imageView = mSearchViewHolder.findViewById(R.id.btn_search);
        imvDelete = mSearchViewHolder.findViewById(R.id.imvDelete);
        mSearchViewHolder.findViewById(R.id.layout_my_terminal_num).setVisibility(View.GONE);
        // Pressing Search on the keyboard, or tapping the search icon, jumps to the next matching
        // product. The editor listener returns true for every action, consuming all of them.
        mLinearLayout.addView(mSearchViewHolder,0);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    goPostion();
                }
                return true;
            }
        });
        // Any edit to the search text restarts matching from the first product.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                positon =0;
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索
                goPostion();
            }
        });

        imvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text also fires the watcher above, which resets the cursor to 0.
                search = "";
                imvDelete.setVisibility(View.GONE);
                editText.setText("");
            }
        });

    }

    /**
     * Finds the next product whose name contains the trimmed search text, starting at the cursor,
     * and scrolls to it. For example, with matches at 3 and 7, the first search shows 3 and the
     * second shows 7. After that, nothing matches until the text changes. An empty search matches
     * every product that has a name, so it steps through them one by one.
     */
    private void goPostion() {
        search = editText.getText().toString().trim();
        if (!TextUtils.isEmpty(search)) {
            imvDelete.setVisibility(View.VISIBLE);
        } else {
            imvDelete.setVisibility(View.GONE);
        }
        boolean isNext = false;
        // Products with an empty name are skipped.
        for (int i = positon; i < mCheckListEntities.size(); i++) {
            CheckListEntity bean = mCheckListEntities.get(i);
            if (!TextUtils.isEmpty(bean.zzddpdmc) && bean.zzddpdmc.contains(search)) {
                positon = i;
                isNext = true;
                break;
            }
        }
        if (mRecyclerView != null&&isNext) {
            // With a header, entity i sits at adapter position i + 1.
            if (mHasHeader){
                mRecyclerView.scrollToPosition(positon+1);
            }else {
                mRecyclerView.scrollToPosition(positon);
            }
            // Moves the cursor past the hit so the next search continues after it. When there is
            // no hit, the cursor stays put.
            positon++;
        }
    }

    private String mType;

    /**
     * Saves the whole check. It serializes each card's photos into its entity, replaces this
     * dealer's stored image records of the current image type, merges the photo list, then saves
     * or updates the completed-check record and closes the screen.
     */
    @Override
    public void submit() {
        fillData();

        String imageType;
        // The image type depends only on mType. The same mapping is repeated in onActivityResult,
        // so both places must stay in step.
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
            imageType = "Z0013";
        } else {
            imageType = "Z0030";
        }
        if (Lists.isNotEmpty(mCheckListEntities)) {
            for (int i = 0; i < mCheckListEntities.size(); i++) {
                CheckListEntity entity = mCheckListEntities.get(i);
                List<PhotoUploadEntity> list;
                // Entity i pairs with holder i because holders are stored by entity index. Cards
                // never bound fall back to their stored photo JSON.
                if (i < mAddPhotoViewHolders.size() && mAddPhotoViewHolders.get(i) != null) {
                    list = mAddPhotoViewHolders.get(i).getDatas();
                } else {
                    list = GsonUtil.fromJson(entity.photo, new TypeToken<List<PhotoUploadEntity>>() {
                    }.getType());
                }
                // Cards with no photos get an empty string, not an empty JSON list.
                if (Lists.isNotEmpty(list)) {
                    entity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(list);
                } else {
                    entity.photo = "";
                }
                if (Lists.isNotEmpty(list)) {
                    for (int j = 0; j < list.size(); j++) {
                        PhotoUploadEntity PhotoUploadEntity1 = list.get(j);
                        addImageEntity("经销商走访", PhotoUploadEntity1.getPhotoId(), mDistributorsEntity.getPartner(), imageType, PhotoUploadEntity1.getPhoto(), mDistributorsEntity.getNameorg1());
                    }
                }
            }
        }

        // Deleting before saving replaces this dealer's records of this image type instead of
        // adding to them.
        ImageEntityHelper.getInstance().delete(imageType, mDistributorsEntity.getPartner());
        ImageEntityHelper.getInstance().save(mImageEntities);

        CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
        CompleteddDealerCheckEntity checkEntity = helper.queryCheck(mDistributorsEntity.getPartner());
        List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
        // Photos of other types already on the record are kept, and those of the current type are
        // dropped. mPhotoUploadEntities is then appended as the current set.
        if (checkEntity != null && !TextUtils.isEmpty(checkEntity.getPhotos())) {
            List<PhotoUploadEntity> uploadEntities = GsonUtil.fromJson(checkEntity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(uploadEntities)) {
                for (PhotoUploadEntity uploadEntity : uploadEntities) {
                    if (!TextUtils.equals(uploadEntity.ptype, imageType)) {
                        newPhotoUploadEntities.add(uploadEntity);
                    }
                }
            }
        }
        newPhotoUploadEntities.addAll(mPhotoUploadEntities);

        // A new record gets the app user and the dealer id. An existing record keeps its identity
        // and gets a new time, check list and photo JSON.
        if (checkEntity == null) {
            checkEntity = new CompleteddDealerCheckEntity();
            checkEntity.appuser = Global.getAppuser();
            checkEntity.dealerId = mDistributorsEntity.getPartner();
            checkEntity.time = data;
            checkEntity.checkList = CheckListJsonHelper.getContent(mCheckListEntities);
            checkEntity.photos = PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities);
            helper.save(checkEntity);
        } else {
            checkEntity.time = data;
            checkEntity.checkList = CheckListJsonHelper.getContent(mCheckListEntities);
            checkEntity.photos = PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities);
            helper.update(checkEntity);
        }

        // The screen is closed first, then listeners are told that a dealer check changed.
        finish();
        EventBus.getDefault().post(new DealerCheckEvent(null));
    }

    /**
     * When the screen turns off in the background, the current entries and the photos from bound
     * cards are written into the check list of an existing record. No record is created here.
     * Image records and the photo list are left for submit.
     */
    @Subscribe
    public void onMessageEvent(ScreenOffWithBackgroundEvent event) {
        if (event == null) return;
        if (Lists.isNotEmpty(mCheckListEntities)) {
            fillData();
            for (int i = 0; i < mCheckListEntities.size(); i++) {
                CheckListEntity entity = mCheckListEntities.get(i);
                // Only cards whose holder exists get their photo JSON refreshed. Other entities
                // keep the JSON they had.
                if (mAddPhotoViewHolders != null && mAddPhotoViewHolders.size() > i && mAddPhotoViewHolders.get(i) != null) {
                    List<PhotoUploadEntity> entities = mAddPhotoViewHolders.get(i).getDatas();
                    entity.photo = GsonUtil.toJson(entities);
                }
            }
            CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
            if (mDistributorsEntity != null) {
                CompleteddDealerCheckEntity checkEntity = helper.queryCheck(mDistributorsEntity.getPartner());
                // With no stored check for this dealer, the in-memory edits are not persisted by
                // this handler.
                if (checkEntity != null) {
                    checkEntity.checkList = CheckListJsonHelper.getContent(mCheckListEntities);
                    helper.update(checkEntity);
                }
            }
        }
    }

    /**
     * Row watchers already write each edit into its CheckListEntity as it happens. So the list is
     * current whenever callers serialize it, and this call does not change the data.
     */
    private void fillData() {
        mAdapter.getData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result goes to the strip at the last clicked index, and only if that slot exists.
        // Results that are not OK, or that carry no intent, are ignored.
        if (resultCode == Activity.RESULT_OK && data != null && Lists.listSize(mAddPhotoViewHolders) > index) {
            String imageType;
            if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
                imageType = "Z0013";
            } else {
                imageType = "Z0030";
            }
            // The extras are tagged with the offline data type, and the current address is passed
            // along with the dealer and image type so the holder can store the new photo.
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "经销商走访");
            mAddPhotoViewHolders.get(index).onActivityResultInDealer(requestCode, resultCode, data, mDistributorsEntity, imageType, UserModel.getInstance().getNowAddress());
        }
    }

    /**
     * Back is always consumed. onExit decides whether the screen actually closes.
     */
    @Override
    public boolean onBackPressed() {
        onExit();
        return true;
    }

    /**
     * Attaches a filtering watcher to a batch quantity field. The filtered text goes into the
     * entity field named by the item, and the raw text goes into item.value.
     */
    private void addTextWatcher(EditText edit, CheckItem item, CheckListEntity checkListEntity) {
        TextWatcher watcher = new TextWatcher() {
            String str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

              if (TextUtils.equals("ZZFLDPH", item.filed)){
                  String strs = edit.getText().toString();
                  // This branch only filters the text and does not write to the entity.
                  str = InputFilterUtils.stringFilter1(strs.toString());
                  if (!strs.equals(str)) {
                      edit.setText(str);
                      edit.setSelection(str.length());
                  }
              }

                if (TextUtils.equals("ZZLQJSL1", item.filed)){
                    String strs = edit.getText().toString();
                    str = InputFilterUtils.stringFilter1(strs.toString());
                    // When the filter changes the text, setText fires this watcher again with the
                    // cleaned text. That pass finds nothing left to strip, which ends the loop.
                    // The cursor is then put at the end.
                    if (!strs.equals(str)) {
                        edit.setText(str);
                        edit.setSelection(str.length());
                    }
                    // Stores the filtered text whether or not it differed from the input.
                    checkListEntity.zzlqjsl1=str;
                }
                if (TextUtils.equals("ZZLQJSL2", item.filed)){
                    String strs = edit.getText().toString();
                    str = InputFilterUtils.stringFilter1(strs.toString());
                    if (!strs.equals(str)) {
                        edit.setText(str);
                        edit.setSelection(str.length());
                    }
                    checkListEntity.zzlqjsl2=str;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the row item's value in step so rebinding the grid shows what was typed.
                item.value = s.toString();
            }
        };

        // The active watcher is kept in the view's tag, so binding the same EditText again removes
        // the old watcher before adding the new one.
        if (edit.getTag() instanceof TextWatcher) {
            edit.removeTextChangedListener((TextWatcher) edit.getTag());
        }

        edit.addTextChangedListener(watcher);
        edit.setTag(watcher);
    }
}

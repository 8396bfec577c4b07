/*
 * Builds an editable stock check form for one distributor, with one row per product, and stores
 * the entries locally. onViewCreated reads the distributor and check type from the host activity's
 * intent and loads the field display config. initView then fills mCheckListEntities from one of
 * four sources, and addView inflates one row per entity through addItem. Each row's edits land in
 * CheckItem.value through watchers, date pickers or an Rx subscription, and fillData copies them
 * back by position. submit and the screen-off handler persist the rows, so mCheckListEntities,
 * mViewHolders and the photo and remark holder lists must stay in the same row order.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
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
import com.zalderio.snowbeer.app.utils.InputFilterUtils;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.CheckListJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CheckListFragment extends BaseConfigFragment implements FragmentBackHelper {

    /**
     * Photo holders, appended by addItem only for rows whose config shows ZZFLDPZ. submit and the
     * screen-off handler pair entry i here with entry i of mCheckListEntities.
     */
    private List<AddPhotoViewHolder> mAddPhotoViewHolders = Lists.newArrayList();
    /**
     * Remark holders for rows whose config shows ZZFLDPABZ. fillData reads entry i for row i only
     * when that entry exists.
     */
    private List<VerticalViewHolder> mVerticalViewHolders = Lists.newArrayList();
    /**
     * One holder per rendered row, appended in the same order as mCheckListEntities. fillData
     * depends on this positional match.
     */
    private List<ViewHolder> mViewHolders = Lists.newArrayList();
    // 经销商明细
    DistributorsEntity mDistributorsEntity;
    /**
     * Rows of the form. initView replaces this list with a deserialized saved list or fills it
     * inside network callbacks, so it can still be empty while a request is pending.
     */
    private List<CheckListEntity> mCheckListEntities;
    /**
     * Check type from KEY_PARAM1. Matching SUPERVISION selects both the config query and the image
     * type used for photos.
     */
    private String mType;
    /**
     * Field config after sorting. Only entries whose dispFlag is "1" render, and their order sets
     * the order of widgets in every row.
     */
    private List<VisitShowHiddenEntity> showHiddenEntities;
    /**
     * Last order time from the live stock response. addView shows it as a header only in live
     * mode.
     */
    String data;
    DealerInstrockModel dealerInstrockModel;
    /**
     * Set only when no saved check list exists. On the saved-list path it stays false, so neither
     * header kind is shown.
     */
    boolean realTimeStockEnabled;

    /**
     * Position of the photo holder a click came from, read from the clicked view's R.id.del tag.
     * onActivityResult forwards results to this holder, and it defaults to 0 before any click.
     */
    private int index;

    public CheckListFragment() {
    }

    /**
     * Stores the bundle as arguments, but onViewCreated reads its parameters from the activity
     * intent instead.
     */
    public static CheckListFragment newInstance(Bundle bundle) {
        CheckListFragment fragment = new CheckListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created in onAttach so the model exists before onViewCreated calls initView, which may
        // use it.
        dealerInstrockModel = new DealerInstrockModel(getBaseActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_distributor_steering_tv_list);
        startLocation();
        // Precondition: the activity intent must carry a KEY_PARAM bundle holding the distributor.
        // Otherwise the following calls dereference null.
        Bundle bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
        mDistributorsEntity = bundle.getParcelable("KEY_PARAM");
        //判断进入检查清单界面的类型
        mType = bundle.getString("KEY_PARAM1");
        // A supervision check with a non-empty zzact_id uses the supervision config keyed by that
        // id. Every other case uses the dealer visit config for bftyp_S and this distributor.
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION) && !TextUtils.isEmpty(mDistributorsEntity.getZzact_id())) {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionDealerConfig("ZTAB0001HS", mDistributorsEntity.getZzact_id());
        } else {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().queryDealerVisitConfig("ZTAB0001HS", BaseConfig.bftyp_S, mDistributorsEntity);
        }
        showHiddenEntities = ListCustomSortUtils.checkList(showHiddenEntities);
        // Must run after showHiddenEntities is set, because addItem and ViewHolder iterate it for
        // every row.
        initView();
    }

    /**
     * Picks one source for the rows, in this order: the saved check JSON for this partner; then,
     * if the preference is on, the live stock service; then the local DealerInStockDown table;
     * then the remote dealerRepertoryList request. The two network paths build the views later
     * inside their callbacks.
     */
    private void initView() {
        CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
        CompleteddDealerCheckEntity checkEntity = helper.queryCheck(mDistributorsEntity.getPartner());
        mCheckListEntities = Lists.newArrayList();
        // With a saved record holding a non-empty checkList, the final else branch restores it,
        // edits included.
        if (checkEntity == null || TextUtils.isEmpty(checkEntity.checkList)) {
            realTimeStockEnabled = SPUtils.getInstance().getBoolean("martetOrgRealTimestock", false);
            if (realTimeStockEnabled) {
                dealerInstrockModel.getDealerInstrockMessage(mDistributorsEntity.getPartner(), new JsonCallback<ResponseJson<DealerInstrockBean>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<DealerInstrockBean>> response) {
                        // With null data, or an empty item list, addView is never called and the
                        // form stays empty with no header.
                        if (response.body().data != null) {
                            data = response.body().data.getLastOrderTime();
                            if (Lists.isNotEmpty(response.body().data.getItems())) {
                                for (DealerInstrockBean.ItemsBean itemsBean : response.body().data.getItems()) {
                                    CheckListEntity checkListEntity = new CheckListEntity();
                                    checkListEntity.zzddpdmc = itemsBean.getProductName();
                                    checkListEntity.zzfldpdprd = itemsBean.getProductID();
                                    checkListEntity.zzddzmkc = itemsBean.getProductStock();
                                    checkListEntity.productLastTime = itemsBean.getProductLastTime();
                                    mCheckListEntities.add(checkListEntity);
                                }
                                // Called once, after every item is converted, so the header
                                // precedes all rows.
                                addView();
                            }

                        }
                    }
                });
            } else {
                List<DealerInStockDownEntity> downEntities = DealerInStockDownEntityHelper.getInstance().query(mDistributorsEntity.getPartner());
                if (Lists.isNotEmpty(downEntities)) {
                    for (DealerInStockDownEntity entity : downEntities) {
                        CheckListEntity checkListEntity = new CheckListEntity();
                        checkListEntity.zzddpdmc = entity.getProductnm();
                        checkListEntity.zzfldpdprd = entity.getProductcd();
                        checkListEntity.zzddzmkc = entity.getBalance();
                        mCheckListEntities.add(checkListEntity);
                    }
                    addView();
                } else {
                    // Request parameters are the partner as dtcd and the app user. They are posted
                    // as JSON to the CRM URL under the service name, with the activity as the
                    // request tag.
                    HashMap<String, String> tempParam = new HashMap<>();
                    tempParam.put("dtcd", mDistributorsEntity.getPartner());
                    tempParam.put("appuser", Global.getAppuser());
                    ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl())
                            .tag(getBaseActivity()))
                            .upJson(new CRMRequestHttpData().setData("dealerService.dealerRepertoryList").
                                    setPara(new ResponseJson().setData(tempParam)).toJson()))
                            .tag(getBaseActivity()))
                            .execute(new JsonCallback<ResponseJson<List<DealerInStockDownEntity>>>(getBaseActivity()) {

                                // Builds rows only when the response body reports ok. Any other
                                // reply shows the generic error toast and leaves the form empty.
                                @Override
                                public void onSuccess(Response<ResponseJson<List<DealerInStockDownEntity>>> response) {
                                    if (response != null && response.body() != null && response.body().isOk()) {
                                        List<DealerInStockDownEntity> entities = response.body().data;
                                        for (DealerInStockDownEntity entity : entities) {
                                            CheckListEntity checkListEntity = new CheckListEntity();
                                            checkListEntity.zzddpdmc = entity.getProductnm();
                                            checkListEntity.zzfldpdprd = entity.getProductcd();
                                            checkListEntity.zzddzmkc = entity.getBalance();
                                            mCheckListEntities.add(checkListEntity);
                                        }
                                        addView();
                                    } else {
                                        SnowToast.showError(getString(R.string.message_error));
                                    }
                                }

                                @Override
                                public void onError(Response<ResponseJson<List<DealerInStockDownEntity>>> response) {
                                    // Leaves error handling to the JsonCallback base class, so no
                                    // rows are added on failure.
                                    super.onError(response);
                                }
                            }.setType(new TypeToken<ResponseJson<List<DealerInStockDownEntity>>>() {
                            }.getType()));
                }
            }
        } else {
            // Restored rows keep earlier entries and photo JSON. Because realTimeStockEnabled
            // stays false here, no time headers appear.
            mCheckListEntities = GsonUtil.fromJson(checkEntity.checkList, new TypeToken<List<CheckListEntity>>() {
            }.getType());
            addView();
        }
    }

    /**
     * Adds the order-time header only in live mode with a non-empty time, then one row per entity
     * in list order. That order is what keeps mViewHolders aligned with mCheckListEntities.
     */
    private void addView() {
        if (realTimeStockEnabled && !TextUtils.isEmpty(data)) {
            mLinearLayout.addView(addHeadView("经销商最后一笔订单时间:", data));
        }
        for (CheckListEntity checkListEntity : mCheckListEntities) {
            addItem(checkListEntity);
        }
    }

    /**
     * Formats a server time for display: every "T" becomes two spaces and every "Z" is removed, so
     * "12T34Z" shows as the title followed by "12  34".
     */
    private View addHeadView(String title, String data) {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.time_head, null);
        TextView tvContextTime = view.findViewById(R.id.tv_context_time);
        if (data.contains("T")) data = data.replace("T", "  ");
        tvContextTime.setText(title + (data.contains("Z") ? data.replace("Z", "") : data));
        return view;
    }

    /**
     * Inflates one row and walks the displayed config fields. ZZFLDPABZ adds a remark holder and
     * ZZFLDPZ adds a photo holder, each inside this row view. The numeric fields are handled later
     * by ViewHolder, so the row must be built before that holder is created.
     */
    private void addItem(CheckListEntity checkListEntity) {
        // With no config, no rows are added at all, so mViewHolders stays empty and fillData does
        // nothing.
        if (null == showHiddenEntities) return;
        LinearLayout view = (LinearLayout) View.inflate(getContext(), R.layout.item_assessquota, null);
        for (VisitShowHiddenEntity visitShowHiddenEntity : showHiddenEntities) {
            if (!visitShowHiddenEntity.getDispFlag().equals("1")) continue;
            switch (visitShowHiddenEntity.getField()) {
                case "ZZFLDPABZ":
                    mVerticalViewHolders.add(VerticalViewHolder.createViewH(view, R.string.IntoStoreFragment_tv_remark, checkListEntity.zzfldpabz,true));
                    break;
                case "ZZFLDPZ":

                    // Restores photos saved in the entity's photo JSON. New rows from the stock
                    // sources have none.
                    List<PhotoUploadEntity> photoEntities = GsonUtil.fromJson(checkListEntity.photo, new TypeToken<List<PhotoUploadEntity>>() {
                    }.getType());

                    // The current list size is passed before the add, so it equals this holder's
                    // own index. The click callback stores the tag from the clicked view into
                    // index so results can be routed back here.
                    mAddPhotoViewHolders.add(AddPhotoViewHolder.createTitlePhotoViewW(getBaseActivity(), getString(R.string.text_take_picture), view, true, photoEntities, 3, mAddPhotoViewHolders.size(), v -> {
                        index = (Integer) v.getTag(R.id.del);
                    }));

                    break;

            }
        }
        // In live mode, a product's last outbound time is appended below its fields, and the row
        // background is set to white.
        if (realTimeStockEnabled && !TextUtils.isEmpty(checkListEntity.productLastTime)) {
            view.addView(addHeadView("产品最后出库时间:", checkListEntity.productLastTime));
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        // The holder is created after the row's photo and remark widgets and added in entity
        // order, giving it the same index as its entity.
        mViewHolders.add(new ViewHolder(view, checkListEntity));
        mLinearLayout.addView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when a result intent is present. It uses the same image-type rule as submit,
        // tags the intent with the offline data type, and forwards to the photo holder at index
        // together with the user's current address.
        if (data != null && mAddPhotoViewHolders != null) {
            String imageType = "";
            if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
                imageType = "Z0013";
            } else {
                imageType = "Z0030";
            }
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "经销商走访");
            mAddPhotoViewHolders.get(index).onActivityResultInDealer(requestCode, resultCode, data, mDistributorsEntity, imageType, UserModel.getInstance().getNowAddress());

        }
    }

    @Override
    public boolean onBackPressed() {
        onExit();
        return true;
    }

    /**
     * Per-row grid with two columns, holding one CheckItem per displayed numeric or date field.
     * The title shows the product name.
     */
    class ViewHolder {
        public RecyclerView rv;
        public List<CheckItem> mItems;
        public CommonAdapter adapter;

        public TextView tvTitle;

        public ViewHolder(View view, CheckListEntity checkListEntity) {

            rv = view.findViewById(R.id.rv_item);
            rv.setLayoutManager(new GridLayoutManager(view.getContext(), 2));
            mItems = Lists.newArrayList();
            // Creates items in config order. Fields this switch does not list, such as the remark
            // and photo keys, add no item here.
            for (VisitShowHiddenEntity entity : showHiddenEntities) {
                if (!entity.getDispFlag().equals("1")) continue;
                switch (entity.getField()) {
                    case "ZZDDZMKC":
                        // The book value is parsed as a double and cut to a whole number for
                        // display, so "12.7" shows as "12" and an empty value shows "0". The value
                        // must be empty or parse as a number.
                        String zmkcStr = checkListEntity.zzddzmkc;
                        double zmkc = 0;
                        if (!TextUtils.isEmpty(zmkcStr)) {
                            zmkc = Double.parseDouble(zmkcStr);
                        }
                        mItems.add(new CheckItem(R.string.CheckListFragment_inventory,
                                (long) zmkc + "", "ZZDDZMKC", InputType.TYPE_CLASS_NUMBER));
                        break;
                    case "ZZDDSJPD":
                        mItems.add(new CheckItem(R.string.CheckListFragment_actual_inventory,
                                checkListEntity.zzddsjpd, "ZZDDSJPD", InputType.TYPE_CLASS_NUMBER));
                        break;
                    case "ZZDDPDCY":
                        mItems.add(new CheckItem(R.string.CheckListFragment_check_variance,
                                checkListEntity.zzddpdcy, "ZZDDPDCY", InputType.TYPE_CLASS_NUMBER));
                        break;
                    case "ZZLQJSL1":
                        mItems.add(new CheckItem(R.string.CheckListFragment_batch_over_bar_num1,
                                checkListEntity.zzlqjsl1, "ZZLQJSL1", InputType.TYPE_CLASS_NUMBER));
                        break;
                    case "ZZLQJSCRQ1":
                        mItems.add(new CheckItem(R.string.CheckListFragment_batch_public_time1,
                                checkListEntity.zzlqjscrq1, "ZZLQJSCRQ1", InputType.TYPE_CLASS_TEXT));
                        break;
                    case "ZZLQJSL2":
                        mItems.add(new CheckItem(R.string.CheckListFragment_batch_over_bar_num2,
                                checkListEntity.zzlqjsl2, "ZZLQJSL2", InputType.TYPE_CLASS_NUMBER));
                        break;
                    case "ZZLQJSCRQ2":
                        mItems.add(new CheckItem(R.string.CheckListFragment_batch_public_time2,
                                checkListEntity.zzlqjscrq2, "ZZLQJSCRQ2", InputType.TYPE_CLASS_TEXT));
                        break;
                }
            }

            ViewHolder holder = this;
            // Binder for each item. Marking holders non-recyclable keeps each view bound to its
            // own item, so listeners attached to an EditText are not moved to another item.
            adapter = new CommonAdapter<CheckItem>(R.layout.check_list_recycle_item, (helper, item) -> {
                helper.setIsRecyclable(false);
                // An item whose title string resolves to empty is hidden instead of bound.
                if (!TextUtils.isEmpty(getOuterFragment().getString(item.title))) {
                    helper.setText(R.id.item_check_layout_input_tvLabel, item.title);
                    EditText edit = helper.getView(R.id.item_check_layout_input_edtContent);
                    edit.setInputType(item.inputType);
                    edit.setText(item.value);
                    // Date fields take no keyboard input. Tapping one hides the keyboard and opens
                    // a picker, and the picked date is formatted as yyyyMMdd into both the item
                    // and the field.
                    if (TextUtils.equals(item.filed, "ZZLQJSCRQ1") || TextUtils.equals(item.filed, "ZZLQJSCRQ2")) {
                        edit.setHint("请选择");
                        edit.setFocusable(false);
                        edit.setFocusableInTouchMode(false);
                        helper.setVisible(R.id.item_check_layout_input_tvUnit, false);
                        helper.setVisible(R.id.item_check_layout_input_imvDrow, true);
                        edit.setBackgroundResource(R.drawable.shape_choose_bg_bfbfbf);
                        edit.setOnClickListener(v -> {
                            KeyboardUtils.hideSoftInput(getOuterFragment().getBaseActivity());
                            DatePickerUtils.createDatePicker(getOuterFragment().getContext(), R.string.text_time, 17, text -> {
                                String time = TimeUtil.format(text, "yyyyMMdd");
                                item.value = time;
                                edit.setText(time);
                            });
                        });
                    } else if (TextUtils.equals(item.filed, "ZZLQJSL1") || TextUtils.equals(item.filed, "ZZLQJSL2")) {
                        // Quantity fields get a filtering watcher that writes text into
                        // item.value.
                        getOuterFragment().addTextWatcher(edit, item);
                    } else if (TextUtils.equals(item.filed, "ZZDDSJPD")) {
                        // The subscription from an earlier bind of this EditText is kept in the
                        // view tag and disposed first, so only one subscription stays active.
                        if (edit.getTag() instanceof Disposable)
                            ((Disposable) edit.getTag()).dispose();
                                // Ignores the initial text and waits one second after the last
                                // keystroke. On the main thread it then stores the text and
                                // recomputes ZZDDPDCY as the absolute difference from ZZDDZMKC, so
                                // book "120" and counted "95" give "25".
                                edit.setTag(RxTextView.textChanges(edit)
                                        .skipInitialValue()
                                        .debounce(1000, TimeUnit.MILLISECONDS)
                                        .map(String::valueOf)
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
                                    item.value = t;
                                    if (TextUtils.equals("ZZDDSJPD", item.filed)) {
                                        String strs = edit.getText().toString();
                                        if (!strs.equals(strs)) {
                                            edit.setText(strs);
                                            edit.setSelection(strs.length());
                                        }
                                        // Finds the three related items by field key in this row's
                                        // adapter data. If a key appears twice, the later item
                                        // wins.
                                        List<CheckItem> items = holder.adapter.getData();
                                        CheckItem zmkc = null, sjpd = null, pdcy = null;
                                        for (int i = 0; i < items.size(); i++) {
                                            CheckItem item1 = items.get(i);
                                            if (TextUtils.equals(item1.filed, "ZZDDZMKC")) {
                                                zmkc = item1;
                                            }
                                            if (TextUtils.equals(item1.filed, "ZZDDSJPD")) {
                                                sjpd = item1;
                                            }
                                            if (TextUtils.equals(item1.filed, "ZZDDPDCY")) {
                                                pdcy = item1;
                                            }
                                        }
                                        // An unparsable book value counts as 0 and does not abort
                                        // the recomputation.
                                        long zmkcLong = 0;
                                        if (zmkc != null && !TextUtils.isEmpty(zmkc.value)) {
                                            try {
                                                zmkcLong = Long.parseLong(zmkc.value);
                                            } catch (Exception e) {
                                            }
                                        }
                                        // A non-numeric counted value, or an empty one, clears the
                                        // difference instead of showing a stale number.
                                        if (pdcy != null && sjpd != null && !TextUtils.isEmpty(sjpd.value)) {
                                            try {
                                                pdcy.value = (Math.abs(Long.parseLong(sjpd.value) - zmkcLong) + "");
                                            } catch (Exception e) {
                                                pdcy.value = "";
                                            }
                                        } else if (pdcy != null) {
                                            pdcy.value = "";
                                        }
                                        // Rebinds the row so the new difference is shown, then
                                        // hides the keyboard after each debounced change.
                                        holder.adapter.notifyDataSetChanged();
                                        try {
                                            // Keyboard hiding is best-effort: any exception is
                                            // printed and the stored values stay as set.
                                            InputMethodManager imm = (InputMethodManager) getOuterFragment().getBaseActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(edit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }));
                    } else if (TextUtils.equals(item.filed, "ZZDDSJPD")) {
                        edit.setKeyListener(DigitsKeyListener.getInstance("1234567890"));
                        getOuterFragment().addTextWatcher(edit, item);
                    }

                } else {
                    helper.itemView.setVisibility(View.GONE);
                }

            });
            rv.setAdapter(adapter);
            // Edits reach fillData through holder.mItems because the binder writes into the same
            // CheckItem objects passed here.
            adapter.addData(mItems);

            // The row title is the product name, zzddpdmc.
            tvTitle = view.findViewById(R.id.title);
            tvTitle.setText(checkListEntity.zzddpdmc);
        }

        private CheckListFragment getOuterFragment() {
            return CheckListFragment.this;
        }
    }

    /**
     * Attaches a watcher that mirrors the EditText into item.value. The previous watcher is kept
     * in the view tag and removed first, so binding again never stacks watchers.
     */
    private void addTextWatcher(EditText edit, CheckItem item) {
        TextWatcher watcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Last filtered text. It is compared with the current text to decide whether a rewrite
            // is needed.
            String str;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // For ZZFLDPH and the two ZZLQJSL fields, text is passed through stringFilter1. If
                // that changes it, the field is rewritten with the cursor at the end. The rewrite
                // fires this callback again, but the second pass finds the text already filtered
                // and stops.
                if (TextUtils.equals("ZZFLDPH", item.filed)) {
                    String strs = edit.getText().toString();
                    str = InputFilterUtils.stringFilter1(strs.toString());
                    if (!strs.equals(str)) {
                        edit.setText(str);
                        edit.setSelection(str.length());
                    }
                }

                if (TextUtils.equals("ZZLQJSL1", item.filed)) {
                    String strs = edit.getText().toString();
                    str = InputFilterUtils.stringFilter1(strs.toString());
                    if (!strs.equals(str)) {
                        edit.setText(str);
                        edit.setSelection(str.length());
                    }
                }

                if (TextUtils.equals("ZZLQJSL2", item.filed)) {
                    String strs = edit.getText().toString();
                    str = InputFilterUtils.stringFilter1(strs.toString());
                    if (!strs.equals(str)) {
                        edit.setText(str);
                        edit.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after any filter rewrite, so the stored value is the final filtered text.
                item.value = editable.toString();
            }
        };

        // Only a TextWatcher tag is removed. A Disposable stored by the ZZDDSJPD branch is left
        // alone here, and setTag below replaces it.
        if (edit.getTag() instanceof TextWatcher)
            edit.removeTextChangedListener((TextWatcher) edit.getTag());

        edit.addTextChangedListener(watcher);
        edit.setTag(watcher);
    }

    @Override
    public void submit() {
        fillData();
        String imageType = "";
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)) {
            imageType = "Z0013";
        } else {
            imageType = "Z0030";
        }
        if (Lists.isNotEmpty(mAddPhotoViewHolders)) {
            for (int i = 0; i < mAddPhotoViewHolders.size(); i++) {
                List<PhotoUploadEntity> list = mAddPhotoViewHolders.get(i).getDatas();
                // Photo holder i is paired with entity i. A row with no photos gets an empty
                // string rather than keeping old JSON.
                CheckListEntity entity = mCheckListEntities.get(i);
                if (Lists.isNotEmpty(list)) {
                    entity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(list);
                } else {
                    entity.photo = "";
                }
                if (Lists.isNotEmpty(list)) {
                    for (int i1 = 0; i1 < list.size(); i1++) {
                        PhotoUploadEntity PhotoUploadEntity = list.get(i1);
                        addImageEntity("经销商走访", PhotoUploadEntity.getPhotoId(),
                                mDistributorsEntity.getPartner(), imageType, PhotoUploadEntity.getPhoto(), mDistributorsEntity.getNameorg1());
                    }
                }
            }
        }
        // Delete runs before save so that the records just collected for this type and partner are
        // the ones left afterwards.
        ImageEntityHelper.getInstance().delete(imageType, mDistributorsEntity.getPartner());
        ImageEntityHelper.getInstance().save(mImageEntities);
        CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
        CompleteddDealerCheckEntity checkEntity = helper.queryCheck(mDistributorsEntity.getPartner());
        List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
        // Saved photos of other types are kept. Those of the current type are dropped and replaced
        // by mPhotoUploadEntities.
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
        // A new record needs the app user and dealer id set. An existing record keeps every other
        // field and only gets new checkList and photos.
        if (checkEntity == null) {
            checkEntity = new CompleteddDealerCheckEntity();

            checkEntity.appuser = Global.getAppuser();
            checkEntity.dealerId = mDistributorsEntity.getPartner();
            checkEntity.checkList = CheckListJsonHelper.getContent(mCheckListEntities);
            checkEntity.photos = PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities);
            helper.save(checkEntity);
        } else {
            checkEntity.checkList = CheckListJsonHelper.getContent(mCheckListEntities);
            checkEntity.photos = PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities);
            helper.update(checkEntity);
        }

        // The screen finishes before the event is posted, with a null payload.
        finish();
        EventBus.getDefault().post(new DealerCheckEvent(null));

    }

    /**
     * Writes each item's value into the entity at the same index, so row i must correspond to
     * entity i. An empty value overwrites the entity field with empty.
     */
    private void fillData() {
        if (Lists.isNotEmpty(mViewHolders)) {
            int count = mViewHolders.size();
            for (int i = 0; i < count; i++) {
                ViewHolder holder = mViewHolders.get(i);
                CheckListEntity entity = mCheckListEntities.get(i);
                for (CheckItem checkItem : holder.mItems) {
                    // Items without a field key cannot be mapped to an entity field and are
                    // skipped.
                    if (TextUtils.isEmpty(checkItem.filed)) continue;

                    switch (checkItem.filed) {
                        case "ZZDDZMKC":
                            entity.zzddzmkc = checkItem.value;
                            break;
                        case "ZZDDSJPD":
                            entity.zzddsjpd = checkItem.value;
                            break;
                        case "ZZDDPDCY":
                            entity.zzddpdcy = checkItem.value;
                            break;
                        case "ZZFLDSCRQ":
                            entity.zzfldscrq = checkItem.value;
                            break;
                        case "ZZFLDPH":
                            entity.zzfldph = checkItem.value;
                            break;
                        case "ZZLQJSL1":
                            entity.zzlqjsl1 = checkItem.value;
                            break;
                        case "ZZLQJSCRQ1":
                            entity.zzlqjscrq1 = checkItem.value;
                            break;
                        case "ZZLQJSL2":
                            entity.zzlqjsl2 = checkItem.value;
                            break;
                        case "ZZLQJSCRQ2":
                            entity.zzlqjscrq2 = checkItem.value;
                            break;
                    }
                }
                // The remark is copied only when a remark holder exists at this position.
                if (mVerticalViewHolders.size() > i) {
                    entity.zzfldpabz = mVerticalViewHolders.get(i).getInputText();
                }
            }
        }
    }

    /**
     * Saves progress when the screen turns off in the background. It copies edits and a JSON
     * snapshot of each row's photos into the entities, then rewrites only the checkList of an
     * existing saved record. The record's photos field is not touched.
     */
    @Subscribe
    public void onMessageEvent(ScreenOffWithBackgroundEvent event) {
        if (event != null && Lists.isNotEmpty(mCheckListEntities)) {
            fillData();
            // 捕获照片数据
            for (int i = 0; i < mCheckListEntities.size(); i++) {
                CheckListEntity entity = mCheckListEntities.get(i);
                // Rows with no matching photo holder keep whatever photo JSON they already had.
                if (mAddPhotoViewHolders != null && mAddPhotoViewHolders.size() > i) {
                    List<PhotoUploadEntity> entities = mAddPhotoViewHolders.get(i).getDatas();
                    entity.photo = GsonUtil.toJson(entities);
                }
            }
            // 保存进本地库
            CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
            if (mDistributorsEntity==null){
                return;
            }
            // Only an existing record is updated. With no saved record nothing is persisted,
            // though the in-memory entities still hold the copied edits.
            CompleteddDealerCheckEntity checkEntity = helper.queryCheck(mDistributorsEntity.getPartner());
            if (checkEntity == null) {
                return;
            }
            checkEntity.checkList = CheckListJsonHelper.getContent(mCheckListEntities);
            helper.update(checkEntity);
        }
    }


}

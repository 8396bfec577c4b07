/*
 * Shows a dealer visit's stock rows read-only and collects the departure data (remark, signature,
 * photos, phone and server times, location), then queues the whole visit as an offline request.
 * onViewCreated reads the visit entity and dealer from the activity intent, builds the collapsible
 * stock list with a footer, and starts location. Two display configurations drive the screen: one
 * picks the fields shown inside each stock row, the other controls the departure remark and photo
 * area and which of them are mandatory. submit confirms and validates, then onSumbit records
 * images, fills one departure record, serializes the visit to JSON and saves it as an
 * OfflineEntity before closing. The remark, signature path and times live in fields that the text
 * watcher, a background task and activity results write and onSumbit reads.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.text.TextUtilsCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolderNew;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TempSaveEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DealerInStockUploadEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.event.SubmitDealerVisitEvent;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.SignFragment;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.DealerSaleInstoreEntity;
import com.zalderio.snowbeer.app.offline.DealerSaleOutstoreEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 经销商拜访，离店逻辑
 */
public class DealerSummaryFragment extends BaseListFragment {

    /**
     * ll_bz holds the departure remark section, shown only when the leave configuration displays
     * ZZLDBZ; ll is the container the departure photo view is built into.
     */
    LinearLayout ll_bz;
    LinearLayout ll;

    /**
     * Departure photo picker; it stays null unless ZZLDPHOTO is configured for display, which is
     * why submit, onSumbit and onActivityResult each check it before use.
     */
    private AddPhotoViewHolder mAddPhotoViewHolder;

    private EditText mEdRemark;
    private TextView mTvPhoneTime;
    /**
     * Tapping this image opens SignFragment with request code 1, and the returned signature is
     * previewed here.
     */
    private ImageView mIvDealerSign;
    /**
     * 服务器时间
     */
    long mServerTime;
    /**
     * 手机时间
     */
    long ldPhoneTime;

    /**
     * Footer inflated in initView; initFootView looks up its views, so it must be assigned before
     * that call.
     */
    private View footerView;
    /**
     * Per-field display settings for the stock rows, queried with "ZSNTJXSKC"; each bound row
     * turns every displayed field into one label/value pair.
     */
    private List<VisitShowHiddenEntity> showHiddenEntities;
    /**
     * Departure settings queried with "ZTAB0001A8"; checkNeedShow decides which footer parts
     * appear and checkNeedInput which are mandatory on submit.
     */
    List<VisitShowHiddenEntity> entities;
    private DistributorsEntity mDistributorsEntity;
    /**
     * File path and photo id of the signature returned by the sign screen; path stays empty until
     * a signature comes back, so onSumbit only adds a signature image when it is set.
     */
    private String path;
    private String mPhotoId;
    /**
     * 上传的offline数据对象
     */
    private DealerInStockUploadEntity dealerInStockUploadEntity;

    /**
     * Photo views for the stock rows, indexed by adapter position; a rebind of a row replaces its
     * entry instead of adding another.
     */
    private List<AddPhotoViewHolderNew> mAddPhotoViewHolders = new ArrayList<>();

    /**
     * Expanded state per product id; the row binder unboxes the value, so every product must have
     * a key before any row is bound.
     */
    HashMap<String, Boolean> openItem = new HashMap();

    /**
     * Builds a fresh fragment carrying the given bundle as its arguments; the instance it is
     * called on is left untouched.
     */
    public DealerSummaryFragment newInstance(Bundle bundle) {
        DealerSummaryFragment fragment = new DealerSummaryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.common_t_departure);

        // Adds a single always-visible toolbar item with id 0, then finds it by that id to attach
        // the base class click handling.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        // The visit entity and dealer must be read before initView, which dereferences the visit
        // entity's stock list and passes the dealer into the configuration queries.
        if (getActivity() != null && getActivity().getIntent() != null) {
            dealerInStockUploadEntity = getActivity().getIntent().getParcelableExtra("KEY_INFO");
            mDistributorsEntity = getActivity().getIntent().getParcelableExtra("KEY_DEALER");
        }

        initView();

        // The location helper used by startLocation supplies the departure coordinates in onSumbit
        // when it is present.
        startLocation();
    }

    @Override
    protected void submit() {
        // Confirmation comes first; the cancel action does nothing and only the submit action
        // validates and saves.
        DialogUtils.showConfirmDialog(getBaseActivity(),
                R.string.text_confirm_sure,
                getString(R.string.text_confirm_sure_content),
                R.string.text_cancel,
                R.string.text_submit,
                UIUtils.getColor(R.color.c_2986E6),
                v -> {
                },
                v -> {
                    // TimeUtil.isFastClick gates the whole submission, so a rejected rapid tap
                    // simply does nothing.
                    if (TimeUtil.isFastClick()) {
                        // A remark is required only when ZZLDBZ has its mandatory flag set; the
                        // text checked is the encoded remark the footer watcher stored on the
                        // visit entity.
                        if (checkNeedInput("ZZLDBZ", entities) && TextUtils.isEmpty(dealerInStockUploadEntity.getBeizhu())) {
                            SnowToast.showShort(getString(R.string.text_please_input_remarks), false);
                            return;
                        }
                        // Departure photos are required only when ZZLDPHOTO is mandatory and the
                        // photo view exists; with no photo view the check is skipped.
                        if (checkNeedInput("ZZLDPHOTO", entities) && mAddPhotoViewHolder != null) {
                            if (mAddPhotoViewHolder.getDatas().size() <= 0) {
                                SnowToast.showShort("未添加离店拍照", false);
                                return;
                            }
                        }
                        onSumbit();
                    }
                });
    }

    /**
     * 提交上传offline表
     */
    private void onSumbit() {
        // The terminal id falls back to BaseConfig.tmp when there is no visit entity, and
        // otherwise comes from the visit header's getZdbh.
        String terminlid = BaseConfig.tmp;
        if (dealerInStockUploadEntity != null) {
            terminlid = dealerInStockUploadEntity.im_header.getZdbh();
        }

        // The signature is recorded with image type Z0052 and an empty final argument, while
        // departure photos use Z0059 with the dealer's getNameorg1 value.
        if (!TextUtils.isEmpty(path)) {
            addImageEntity("经销商拜访",
                    mPhotoId,
                    terminlid,
                    "Z0052",
                    path,
                    "");
        }

        List<PhotoUploadEntity> photos = null;
        if (mAddPhotoViewHolder != null) {
            photos = mAddPhotoViewHolder.getDatas();
        }
        if (Lists.isNotEmpty(photos)) {
            for (int j = 0; j < photos.size(); j++) {
                PhotoUploadEntity entity = photos.get(j);

                addImageEntity("经销商拜访",
                        entity.getPhotoId(),
                        terminlid,
                        "Z0059",
                        entity.getPhoto(),
                        mDistributorsEntity.getNameorg1());
            }
        }

        // mImageEntities and mPhotoUploadEntities are inherited fields; after the image entries
        // are added, the first is saved through ImageEntityHelper and the second becomes the
        // visit's photo list.
        ImageEntityHelper.getInstance().save(mImageEntities);

        dealerInStockUploadEntity.it_photos = mPhotoUploadEntities;

        /*离店时间*/
        List<DealerSaleOutstoreEntity> mInstoreEntities = new ArrayList<>();


        // Exactly one departure record is built, and the new list replaces it_ztab0001a8 on the
        // visit entity.
        DealerSaleOutstoreEntity mInstoreEntity = new DealerSaleOutstoreEntity();

        // ldPhoneTime is normally set by the footer's background task; if submit runs before that
        // task finishes, the current time from OfflineTimeUtils is used instead.
        if (ldPhoneTime == 0) {
            ldPhoneTime = OfflineTimeUtils.getInstance().getNowMillis();
        }
        /*用户手机确认离店时间*/
        mInstoreEntity.zzsjsj = ldPhoneTime + "";
        // Next to the wall-clock phone time, the elapsed realtime is stored, which changing the
        // device clock does not alter.
        mInstoreEntity.zzsjkjsj1 = OfflineTimeUtils.getElapsedRealtime() + "";
        mInstoreEntity.zzldbz = dealerInStockUploadEntity.getBeizhu();

        // Latitude, longitude and precision are filled only when a location helper exists;
        // otherwise those three fields stay unset.
        if (mLocationHelper != null) {
            mInstoreEntity.zzlatitude3 = mLocationHelper.getLat() + "";
            mInstoreEntity.zzlongitude3 = mLocationHelper.getLon() + "";
            mInstoreEntity.zzprecision3 = mLocationHelper.getPrecision();
        }

        mInstoreEntities.add(mInstoreEntity);
        dealerInStockUploadEntity.it_ztab0001a8 = mInstoreEntities;

        // A new id from StringUtils.getUid is assigned on every submission.
        dealerInStockUploadEntity.im_guid = StringUtils.getUid();

        // The visit is wrapped as a call to "dealerService.createVisit2" and serialized to JSON;
        // that string becomes the parameter of the offline record.
        String data = new CRMRequestHttpData<Object, DealerInStockUploadEntity>()
                .setData("dealerService.createVisit2")
                .setPara(new ResponseJson<DealerInStockUploadEntity>().setData(dealerInStockUploadEntity))
                .toJson();
        OfflineEntity offlineEntity = new OfflineEntity("经销商拜访");
        // The record is saved with completion flag 0, interface name IF8146 and the visit header's
        // description, and is handed to OfflineHelper rather than sent from here.
        offlineEntity.setIsCompleted(0);
        offlineEntity.setParam(data);
        offlineEntity.setType("经销商拜访");
        offlineEntity.setDescribe(dealerInStockUploadEntity.getIm_header().getDescription());
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("IF8146");
        OfflineHelper.getInstance().save(getActivity(), offlineEntity);

        // After saving, the calling activity gets RESULT_OK, TempSaveEntityHelper.deleteAll runs,
        // and SubmitDealerVisitEvent is posted before the screen closes.
        Intent intent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, intent);
        SnowToast.showLong(R.string.text_submit_success, true);
        TempSaveEntityHelper.getInstance().deleteAll();

        EventBus.getDefault().post(new SubmitDealerVisitEvent());
        finish();
    }

    private void initView() {

        // Stock-row settings are loaded for this dealer and reordered by
        // ListCustomSortUtils.dealerInStock before any row is bound.
        showHiddenEntities = VisitShowHiddenHelper.getInstance().queryDealerVisitConfig("ZSNTJXSKC", BaseConfig.bftyp_J, mDistributorsEntity);

        showHiddenEntities = ListCustomSortUtils.dealerInStock(showHiddenEntities);

        // Outer list: one collapsible row per stock item of the visit entity, each with its own
        // nested list of label/value pairs.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<DealerInStockUploadEntity.ItZsntjxskcBean>(R.layout.item_price_exec_dealer, (helper, item) -> {
            // The row holder is kept out of recycling, so its nested list and photo view are not
            // reused for another product.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_group_title, item.getZzprdtxt());

            RecyclerView rv = helper.getView(R.id.rv_item);

            // Tapping a title flips that product's flag, walks the map to reset other entries, and
            // calls notifyDataSetChanged so every row rebinds from the map.
            helper.getView(R.id.ll_title).setOnClickListener(v -> {
                openItem.put(item.getZzprodid(), !openItem.get(item.getZzprodid()));
                for (Map.Entry<String, Boolean> entry : openItem.entrySet()) {
                    if (entry.getKey() != (item.getZzprodid())) {
                        openItem.put(entry.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            });
            // Expanded rows show the detail block with an up arrow; collapsed rows hide it with
            // GONE and show a down arrow.
            if (openItem.get(item.getZzprodid())) {
                helper.getView(R.id.ll_item).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.iv_open_close, R.mipmap.ic_arrowline_up_s);
            } else {
                helper.getView(R.id.ll_item).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.iv_open_close, R.mipmap.ic_arrowline_down_s);
            }


            // The nested list uses a one-column grid, so the pairs stack one per line.
            rv.setLayoutManager(new GridLayoutManager(getContext(), 1));

            List<ItemBean> been = Lists.newArrayList();

            // Only settings whose display flag equals "1" add anything, and the pairs follow the
            // sorted settings order; for example, settings ZZDQKCL then ZZJCSL put the
            // current-stock pair before the other quantity.
            if (Lists.isNotEmpty(showHiddenEntities)) {
                for (VisitShowHiddenEntity entity : showHiddenEntities) {
                    if (!TextUtils.equals("1", entity.getDispFlag())) {
                        continue;
                    }
                    switch (entity.getField()) {
                        case "ZZJCSL":
                            been.add(new ItemBean(R.string.dealer_stock_jcsl, item.getZzjcsl()));
                            break;
                        case "ZZCYSL":
                            been.add(new ItemBean(R.string.dealer_stock_cysl, item.getZzcysl()));
                            break;
                        case "ZZDQKCL":
                            been.add(new ItemBean(R.string.dealer_stock_dqkcl, item.getZzdqkcl()));
                            break;
                        case "ZZLQJSCRQ1":
                            been.add(new ItemBean(R.string.dealer_stock_lqjscrq1, item.getZzlqjscrq1()));
                            break;
                        case "ZZLQJSL1":
                            been.add(new ItemBean(R.string.dealer_stock_lqjsl1, item.getZzlqjsl1()));
                            break;
                        case "ZZLQJSCRQ2":
                            been.add(new ItemBean(R.string.dealer_stock_lqjscrq2, item.getZzlqjscrq2()));
                            break;
                        case "ZZLQJSL2":
                            been.add(new ItemBean(R.string.dealer_stock_lqjsl2, item.getZzlqjsl2()));
                            break;
                        case "ZZBEIZHU":
                            been.add(new ItemBean(R.string.dealer_stock_bz2, item.getZzjxsmc1()));
                            break;
                        // ZZJXSMC1 adds no pair; it reveals the row's photo area and builds a
                        // photo view into ll_check_type from the item's photos, passing the value
                        // 4 and the row position.
                        case "ZZJXSMC1":
                            helper.setVisible(R.id.ll_pz, true);

                            LinearLayout linearLayout = helper.getView(R.id.ll_check_type);

                            int position = helper.getAdapterPosition();
                            // Example: with two stored views, position 2 appends a third, while
                            // position 1 replaces the second, so rebinding after a tap does not
                            // grow the list.
                            if (mAddPhotoViewHolders.size() <= position) {
                                mAddPhotoViewHolders.add(AddPhotoViewHolderNew.createPhotoView(
                                        getBaseActivity(),
                                        linearLayout,
                                        false,
                                        item.getPhoto(),
                                        4,
                                        position,
                                        v -> {
                                        }));
                            } else {
                                mAddPhotoViewHolders.set(position, AddPhotoViewHolderNew.createPhotoView(
                                        getBaseActivity(),
                                        linearLayout,
                                        false,
                                        item.getPhoto(),
                                        4,
                                        position,
                                        v -> {
                                        }));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            // Nested rows: the ItemBean key is a string resource id used both as the title and to
            // choose the layout; the value goes into the number field.
            CommonAdapter<ItemBean> adapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution_dealer, (helper1, item1) -> {
                helper1.setText(R.id.tv_title, item1.getKey());
                helper1.setText(R.id.et_number, item1.getValue());

                EditText editText = helper1.getView(R.id.et_number);
                EditText edit = helper1.getView(R.id.edit);

                switch (item1.getKey()) {
                    // The remark pair hides the top line and shows its text in a disabled,
                    // unfocusable edit box.
                    case R.string.dealer_stock_bz2:
                        helper1.getView(R.id.ll_top).setVisibility(View.GONE);
                        helper1.setVisible(R.id.ll_bz, true);
                        edit.setText(item1.getValue());
                        edit.setFocusable(false);
                        edit.setEnabled(false);
                        edit.setHint("");
                        break;
                    // Date pairs hide the input areas and show the value formatted by
                    // TimeUtil.yyyyMMdd in the chooser text.
                    case R.string.dealer_stock_lqjscrq2:
                    case R.string.dealer_stock_lqjscrq1:
                        helper1.setVisible(R.id.rl_choose, true);
                        helper1.setVisible(R.id.ll, false);
                        helper1.setVisible(R.id.rl_input, false);
                        helper1.setText(R.id.tv_choose, TimeUtil.yyyyMMdd(item1.getValue()));
                        break;
                    case R.string.dealer_stock_cysl:
                    // Every other pair, including these quantity labels, is shown read-only with
                    // no hint.
                    case R.string.dealer_stock_jcsl:
                    default:
                        editText.setFocusable(false);
                        editText.setEnabled(false);
                        editText.setHint("");
                        break;
                }
            });

            adapter.addData(been);
            rv.setAdapter(adapter);
        });

        // Every product starts collapsed; products sharing an id share a single flag.
        for (DealerInStockUploadEntity.ItZsntjxskcBean bean : dealerInStockUploadEntity.getIt_zsntjxskc()) {
            openItem.put(bean.getZzprodid(), false);
        }

        mAdapter.setNewData(dealerInStockUploadEntity.getIt_zsntjxskc());
        mRecyclerView.setAdapter(mAdapter);


        // The footer is inflated without a parent and attached only after initFootView has wired
        // its views.
        footerView = View.inflate(getContext(), R.layout.dealar_summary_footer_layout2, null);

        initFootView();

        mAdapter.addFooterView(footerView);

    }

    @SuppressLint("CheckResult")
    private void initFootView() {
        if (footerView != null) {
            mEdRemark = footerView.findViewById(R.id.ed_remark);
            mTvPhoneTime = footerView.findViewById(R.id.tv_phone_time);
            mIvDealerSign = footerView.findViewById(R.id.iv_dealer_sign);
            ll_bz = footerView.findViewById(R.id.ll_bz);
            ll = footerView.findViewById(R.id.ll);

            // Only onTextChanged does work; the remark on the visit entity is overwritten on every
            // keystroke, so it tracks the text box.
            mEdRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The remark is stored HTML-encoded on every change, for example "a<b" is
                    // stored as "a&lt;b". This encoded text is what the submit check and the
                    // upload see.
                    dealerInStockUploadEntity.setBeizhu(TextUtilsCompat.htmlEncode(s.toString()));

                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            // Request code 1 here is the one onActivityResult checks to accept the returned
            // signature.
            mIvDealerSign.setOnClickListener(v -> {
                IntentBuilder.Builder().putExtra("KEY_OFFLINE_DATA_TYPE", "经销商拜访")
                        .putExtra("KEY_IMAGE_TYPE", "Z0048")
                        .startParentActivity(getActivity(), SignFragment.class, 1);
            });
            /*获取服务器时间和手机时间*/
            RxUtil.newThreadSubscribe(Observable.create((ObservableOnSubscribe<String>) e -> {
                /*尝试从网络获取服务器时间*/
                if (NetworkUtils.isConnected()) {
                    // Server time is fetched only when NetworkUtils reports a connection; an empty
                    // or unparsable result leaves mServerTime at 0, which the display shows as no
                    // data.
                    String time = TimeUtil.getServerTime();
                    if (!TextUtils.isEmpty(time)) {
                        try {
                            mServerTime = Long.parseLong(time);
                        } catch (Exception exp) {
                        }
                    }
                }
                /*获取手机时间，当前时间毫秒值*/
                ldPhoneTime = OfflineTimeUtils.getInstance().getNowMillis();
                // The task runs on a new thread via RxUtil and emits one empty string only to
                // trigger the display callback.
                if (e != null) {
                    e.onNext("");
                }
            }), data -> {
                // The callback skips all view updates once the fragment is no longer added.
                if (isAdded()) {
                    long jdPhoneTime = 0;
                    long jdServerTime = 0;
                    try {
                        //如果没有进店，则显示暂无数据
                        if (dealerInStockUploadEntity != null) {
                            List<DealerSaleInstoreEntity> dealerSaleInstoreEntities = dealerInStockUploadEntity.it_ztab00017x;
                            if (Lists.isNotEmpty(dealerSaleInstoreEntities)) {
                                // Entry times come from the first arrival record of the visit; a
                                // parse failure jumps to the catch, leaving the time text
                                // unchanged.
                                DealerSaleInstoreEntity entityTemp = dealerSaleInstoreEntities.get(0);
                                //用户手机确认进店时间
                                jdPhoneTime = Long.parseLong(entityTemp.zzsjsj1);
                                //服务器确认进店时间
                                jdServerTime = Long.parseLong(entityTemp.zzfwqsj);
                            }
                        }
                        // Each of the four times shows the placeholder text when it is 0 and
                        // otherwise the yyyy-MM-dd HH:mm:ss form; for example, an ldPhoneTime of 0
                        // renders the placeholder after the departure label.
                        mTvPhoneTime.setText("手机时间" + "\n进店:" + ((jdPhoneTime == 0) ? "暂无数据" : TimeUtils.millis2String(jdPhoneTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + " 离店:" + ((ldPhoneTime == 0) ? "暂无数据" : TimeUtils.millis2String(ldPhoneTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + "\n服务器时间" + "\n进店:" + ((jdServerTime == 0) ? "暂无数据" : TimeUtils.millis2String(jdServerTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))) + " 离店:" + ((mServerTime == 0) ? "暂无数据" : TimeUtils.millis2String(mServerTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))));
                    } catch (Exception e) {
                    }

                }
            });
        }



        // This query runs after the footer views are looked up, because it sets ll_bz visibility
        // and builds the photo view into ll.
        entities = VisitShowHiddenHelper.getInstance().queryDealerVisitConfig("ZTAB0001A8", BaseConfig.bftyp_J, mDistributorsEntity);
        if (checkNeedShow("ZZLDBZ", entities)) {
            ll_bz.setVisibility(View.VISIBLE);
        }
        if (checkNeedShow("ZZLDPHOTO", entities)) {
            // The photo view is created with true, no initial data and the value 4.
            mAddPhotoViewHolder = AddPhotoViewHolder.createLeaveCarmera(getBaseActivity(), ll, true, null, 4);
        }
    }


    /**
     * Returns true on the first setting whose field matches and whose display flag is "1"; a null
     * or empty list gives false. Example: a ZZLDBZ entry with display flag "1" and mandatory flag
     * "0" is shown but not required.
     */
    protected boolean checkNeedShow(String field, List<VisitShowHiddenEntity> visitShowHiddenEntities) {
        if (Lists.isNotEmpty(visitShowHiddenEntities)) {
            for (VisitShowHiddenEntity c : visitShowHiddenEntities) {
                if (TextUtils.equals(field, c.getField()) && c.getDispFlag().equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan as checkNeedShow but on the mandatory flag, so a field can be required without
     * being shown.
     */
    protected boolean checkNeedInput(String field, List<VisitShowHiddenEntity> visitShowHiddenEntities) {
        if (Lists.isNotEmpty(visitShowHiddenEntities)) {
            for (VisitShowHiddenEntity c : visitShowHiddenEntities) {
                if (TextUtils.equals(field, c.getField()) && c.getObliFlag().equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the signature screen: the old signature file is deleted before path,
        // photo id and preview are replaced.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            FileUtils.deleteFile(path);
            path = data.getStringExtra("KEY_IMAGE_PATH");
            mPhotoId = data.getStringExtra("KEY_PHOTO_ID");
            GlideUtils.display(getContext(), path, mIvDealerSign);
        } else if (mAddPhotoViewHolder != null && data != null) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "经销商拜访");
            mAddPhotoViewHolder.onActivityResultInDealer(requestCode, resultCode, data, mDistributorsEntity, "Z0059", UserModel.getInstance().getNowAddress());
        }
    }
}

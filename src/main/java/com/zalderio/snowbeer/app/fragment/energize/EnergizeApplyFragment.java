/*
 * Builds an application form for one terminal and either posts it to the CRM endpoint or stores it
 * offline. The terminal comes from the host activity's intent, "type" picks one of three
 * application kinds, and a "KEY_INFO" bean prefills the form for editing. Picker dialogs and
 * IF8234/IF8239 lookups fill the chosen codes into fields. Products arrive through EventBus events
 * and become removable rows in two lists; only rows in the second list add quantity times unit
 * price into moneryAll. Saving runs qyunUpload, which validates, uploads only newly taken photos
 * through QingYunUtils and then calls submit; both submit paths post a refresh event and finish
 * the activity.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseTakePhotoFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.BottomJxsDialogHolder;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.BottomZcxzDialogHolder;
import com.zalderio.snowbeer.app.common.holder.ProductPlanHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.bean.EnergizeActiviryChooseBean;
import com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean;
import com.zalderio.snowbeer.app.entity.bean.EnergizeApplySubmitBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.EdInputemoji;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.weight.dialog.dialog.listener.DefaultDialogListener;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.dialogplus.DialogPlus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@SuppressWarnings("ALL")
public class EnergizeApplyFragment extends BaseTakePhotoFragment {


    /**
     * Cash amount, sent as zcash. When the second product list has no rows, qyunUpload requires it
     * to be non-empty and above 0.
     */
    @BindView(R.id.ed_input_monery)
    EditText ed_input_monery;
    /**
     * Sent as zcashnote alongside the cash amount.
     */
    @BindView(R.id.et_remark)
    EditText et_remark;

    /**
     * Container handed to AddPhotoViewHolder, which draws the photo grid into it.
     */
    @BindView(R.id.ll_photo)
    LinearLayout ll_photo;

    @BindView(R.id.ll_choose_jxs)
    LinearLayout llChooseJxs;
    @BindView(R.id.tv_energize_type)
    TextView tv_energize_type;
    @BindView(R.id.tv_activity_type)
    TextView tv_activity_type;
    @BindView(R.id.tv_activity_fs)
    TextView tv_activity_fs;
    @BindView(R.id.et_desc)
    EditText et_desc;

    @BindView(R.id.tv_activity_time)
    TextView tv_activity_time;

    /**
     * Shows moneryAll as rewritten by setMoney. A typed value above moneryAll only warns while
     * typing, but blocks saving in qyunUpload.
     */
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_addproduct)
    TextView tv_addproduct;
    @BindView(R.id.tv_addsw)
    TextView tv_addsw;
    /**
     * Holds the rows for the first product list. qyunUpload counts these child views, not
     * etProductBeans, to require at least one product.
     */
    @BindView(R.id.ll_addproduct)
    LinearLayout ll_addproduct;
    /**
     * Holds the rows for the second product list. An empty container makes the cash amount
     * mandatory.
     */
    @BindView(R.id.ll_addsw)
    LinearLayout ll_addsw;

    /**
     * Shown in place of tv_jxs_choose once a distributor is known, either from the picker or from
     * a stored application.
     */
    @BindView(R.id.ll_jxs)
    LinearLayout llJxs;
    @BindView(R.id.tv_jxs_num)
    TextView tv_jxs_num;
    @BindView(R.id.tv_jxs_name)
    TextView tv_jxs_name;
    @BindView(R.id.ll_activity_type)
    LinearLayout ll_activity_type;
    @BindView(R.id.ll_activity_fs)
    LinearLayout ll_activity_fs;
    @BindView(R.id.ll_activity_time)
    LinearLayout ll_activity_time;
    @BindView(R.id.tv_jxs_choose)
    TextView tv_jxs_choose;
    @BindView(R.id.tv_zc_choose)
    TextView tv_zc_choose;
    @BindView(R.id.tv_zc_name)
    TextView tv_zc_name;
    @BindView(R.id.tv_zc_context)
    TextView tv_zc_context;
    @BindView(R.id.ll_zcxx)
    LinearLayout ll_zcxx;
    @BindView(R.id.ll_fxs)
    LinearLayout ll_fxs;

    /**
     * Read from the "type" extra. Values 0, 1 and 2 choose the title, and applyType + 1 with a
     * leading "0" is sent as zzfntype, e.g. 2 gives "03". Only 0 enforces stock caps while
     * quantities are typed.
     */
    int applyType = 0;
    /**
     * The two bottom-sheet entries for adding products. The callbacks rely on this order: position
     * 0 opens AddProductFragment and position 1 opens AddProductActivityFragment.
     */
    List<String> productsChoose = new ArrayList<>();
    /**
     * True when the chosen activity type text equals "临期酒". When set, every first-list row must
     * carry zzylqj "1" before saving.
     */
    boolean isLqj = false;

    //活动产品
    ArrayList<EnergizeAddproductBean.EtProductBean> etProductBeans = new ArrayList<>();
    //投入实物
    ArrayList<EnergizeAddproductBean.EtProductBean> etProductBeans2 = new ArrayList<>();

    /**
     * Product ids of the "X"-flagged rows in the first list. They are passed to AddProductFragment
     * and checked against priceExecEntities when editing. Delete removes one matching entry by
     * value, so a duplicated id loses only one copy per delete.
     */
    ArrayList<String> product_ids = new ArrayList<>();
    /**
     * Same as product_ids, but for the second list.
     */
    ArrayList<String> product_ids2 = new ArrayList<>();

    /**
     * Running total of quantity times unit price for the second list only. addProductSwView adds
     * to it, and the row watchers subtract the old product and add the new one. submit formats it
     * to two decimals as ztotalprod.
     */
    private double moneryAll = 0;
    View view;
    TimePickerView pvCustomTime;
    /**
     * Earlier application taken from "KEY_INFO". When it is non-null the fragment is in edit mode:
     * fields are prefilled, and submit reuses its guid and zfnid.
     */
    EnergizeApplySubmitBean applySubmitBean;
    /**
     * Terminal taken from "KEY_TERMINAL". Its partner keys the stock lookups, the offline record
     * and the photo entities. Everything after the early return in onViewCreated assumes it is
     * non-null.
     */
    TerminalEntity mTerminalEntity;

    /**
     * Activity start and end as epoch milliseconds, with 0 meaning not chosen. qyunUpload rejects
     * either value being 0 or less; showTimeChoose resets the end to 0 when it rejects a range.
     */
    long timeLong1;
    long timeLong2;
    /**
     * Labels inside the date picker layout. They are rebound every time the picker layout is
     * inflated in showTimeChoose, so they refer to the latest picker.
     */
    TextView tv_time1;
    TextView tv_time2;

    /**
     * Set by the distributor picker from the partner of the chosen DistributorsEntity, or
     * prefilled in edit mode. qyunUpload refuses to save while it is empty.
     */
    String distributor;//经销商编码

    /**
     * Free text sent as zdistri. It is required by qyunUpload.
     */
    @BindView(R.id.tv_fxs_man)
    EditText tv_fxs_man;
    @BindView(R.id.tv_terminal_man)
    TextView tv_terminal_man;

    @BindView(R.id.ll_zdlxr)
    LinearLayout ll_zdlxr;
    /**
     * Set together with zztelphone by showChooseMan, or prefilled. Only zzperson is checked before
     * saving.
     */
    String zzperson;//姓名
    String zztelphone;//电话

    /**
     * Code of the chosen activity type. getActivityData filters by it, and choosing a new type
     * clears zznum_activity so the activity way must be picked again.
     */
    String zznum;//活动类型编码
    String zznum_activity;//活动方式编码
    /**
     * Policy id from the policy picker or from the stored head. It is sent as is and is not
     * validated.
     */
    String zzzcid;//政策id


    private AddPhotoViewHolder mAddPhotoViewHolder;

    /**
     * Keys are the ids of photos that were already on the stored application. qyunUpload treats
     * any photo whose id is a key as already uploaded and skips uploading it again.
     */
    private Map<String, String> mPhotoUrls = Maps.newHashMap();//照片map

    /**
     * Stock and price records for the terminal, loaded only in edit mode. Entries are matched on
     * zzmc against product ids, both to fill stock (zzkcl) and to check quantities before saving.
     */
    List<PriceExecEntity> priceExecEntities = new ArrayList<>();
    /**
     * True in edit mode. It locks the rows' quantity fields based on the stock records and turns
     * on the stock checks in qyunUpload.
     */
    boolean isChangeEnergize = false;
    /**
     * The "SORT_POTION" extra. A value of 0 posts the request to the server; any other value
     * writes it into the local completed-visit record.
     */
    int form_in = 0;

    /**
     * Creates mModel here, before onViewCreated runs, so the picker lookups in OnClick,
     * getTypeData and getActivityData have a model to call.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new BaseModel(context);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds the annotated fields to this layout, and the unbinder is kept in
        // mUnbinder.
        view = inflater.inflate(R.layout.energize_apply, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All intent extras are read before the terminal check, so they are set even when the
        // fragment stops early.
        applyType = getBaseActivity().getIntent().getIntExtra("type", 0);

        applySubmitBean = getBaseActivity().getIntent().getParcelableExtra("KEY_INFO");
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        form_in = getBaseActivity().getIntent().getIntExtra("SORT_POTION", 0);
        // Without a terminal the method stops here. No title is set, the save item is never added
        // and initView never runs, which leaves mAddPhotoViewHolder null.
        if (mTerminalEntity == null)
            return;
        // Kinds 1 and 2 also show the policy row. Any other value keeps the default title.
        switch (applyType) {
            case 0:
                setTitle("终端赋能申请");
                break;
            case 1:
                setTitle("政策赋能申请");
                ll_zcxx.setVisibility(View.VISIBLE);
                break;
            case 2:
                setTitle("渠道营销申请");
                ll_zcxx.setVisibility(View.VISIBLE);
                break;
        }
        // Edit mode picks the stock records in this order. It uses the completed visit's
        // priceAndInventoryCheck JSON when present. If that is empty and the visit's products are
        // empty too, it uses the last-visit data. With no completed visit at all, it uses the
        // last-visit data. A visit with products but no check leaves the list empty.
        if (applySubmitBean != null) {
            setTitle("修改赋能申请");
            isChangeEnergize = true;
            priceExecEntities = Lists.newArrayList();
            CompletedVisitHelper mCompletedVisitDataHelper = CompletedVisitHelper.getInstance();
            CompletedVisitEntity mCompletedVisitEntity = mCompletedVisitDataHelper.queryVisit(mTerminalEntity.getPartner());
            if (mCompletedVisitEntity != null) {
                if (TextUtils.isEmpty(mCompletedVisitEntity.getPriceAndInventoryCheck())) {
                    if (TextUtils.isEmpty(mCompletedVisitEntity.getProducts())) {
                        DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(mTerminalEntity.getPartner());
                        if (dataBean != null) {
                            priceExecEntities = dataBean.getPriceExec();
                        }
                    }
                } else {
                    // The stored JSON is parsed into a typed list through a TypeToken, because the
                    // element type is lost to erasure.
                    priceExecEntities = GsonUtil.fromJson(mCompletedVisitEntity.getPriceAndInventoryCheck(), new TypeToken<List<PriceExecEntity>>() {
                    }.getType());
                }
            } else {
                DataBean dataBean = BaseLastVisitDataHelper.getInstance()
                        .getDataBean(mTerminalEntity.getPartner());
                if (dataBean != null)
                    priceExecEntities = dataBean.getPriceExec();
            }
        }
        initView();
    }

    /**
     * Adds the save item and wires the total-field warning. In edit mode it then copies the stored
     * head, both product lists and the photos into the views and fields before creating the photo
     * holder. In every branch it ends with mAddPhotoViewHolder created.
     */
    private void initView() {

        if (mToolbar != null) {
            // Menu item id 0 is always shown. Tapping it runs the whole chain: validate, upload,
            // submit.
            mToolbar.getMenu().add(0, 0, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                qyunUpload();
                return true;
            });
        }

        EdInputemoji.setInputDecimal(et_money, 10);
        EdInputemoji.setInputDecimal(ed_input_monery, 10);
        et_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                   // An empty field counts as 0, so clearing it never warns. Example: with
                   // moneryAll 120, typing 150 warns and typing 100 does not. This only warns;
                   // qyunUpload makes the same comparison and blocks saving.
                   Double value= Double.valueOf(TextUtils.isEmpty(s)?"0":s.toString());
                if (!(value<=moneryAll)){
                    SnowToast.showError("⚠修改投实物价格只能比参考价格更低！");
                }
            }
        });

        // These entries are the data for both product bottom sheets. Their positions map to the
        // two target pages.
        productsChoose.add("是雪花产品");
        productsChoose.add("不是雪花产品");

        if (applySubmitBean != null) {
            if (applySubmitBean.getEs_head() != null) {
                EnergizeApplySubmitBean.EsHeadBean es_head = applySubmitBean.getEs_head();

                // Edit mode shows the stored distributor directly instead of the chooser prompt.
                tv_jxs_choose.setVisibility(View.GONE);
                llJxs.setVisibility(View.VISIBLE);

                tv_jxs_num.setText(es_head.getDistributor());
                tv_jxs_name.setText(es_head.getDistributor_t());
                tv_fxs_man.setText(es_head.getZdistri());
                tv_terminal_man.setText(es_head.getZzperson());
                tv_energize_type.setText(es_head.getZzfntype_t());
                tv_activity_type.setText(es_head.getZztype_t());
                tv_activity_fs.setText(es_head.getZzacway_t());
                et_desc.setText(es_head.getZactdesc());
                // The stored date strings are shown as-is here. They are also parsed below into
                // timeLong1 and timeLong2, so the date validation already sees a range.
                tv_activity_time.setText(es_head.getZactstr() + " 至 " + es_head.getZactend());
                et_money.setText(es_head.getZtotalprod());
                ed_input_monery.setText(es_head.getZcash());
                et_remark.setText(es_head.getZcashnote());
                // isLqj comes from the stored type text, using the same rule as a fresh pick in
                // getTypeData.
                if (TextUtils.equals(es_head.getZztype_t(),"临期酒"))
                    isLqj=true;
                else isLqj=false;
                zznum = es_head.getZztype();
                zznum_activity = es_head.getZzacway();

                zzzcid = es_head.getZzzcid();

                // Parsed with the same "yyyy-MM-dd" pattern that submit uses to format the dates
                // back.
                timeLong1 = TimeUtil.parse(es_head.getZactstr(), "yyyy-MM-dd");
                timeLong2 = TimeUtil.parse(es_head.getZactend(), "yyyy-MM-dd");

                distributor = es_head.getDistributor();
                zzperson = es_head.getZzperson();
                zztelphone = es_head.getZztelphone();
            }

            // Each stored first-list product takes its stock num from a stock record whose zzmc
            // equals the product id and whose zzcpms1 equals the product text; if several records
            // match, the last one wins. Setting choose makes addProductView render the product.
            if (Lists.isNotEmpty(applySubmitBean.getEt_product_acti())) {
                List<EnergizeAddproductBean.EtProductBean> et_product_acti = applySubmitBean.getEt_product_acti();

                for (EnergizeAddproductBean.EtProductBean etProductBean : et_product_acti) {
                    for (PriceExecEntity priceExecEntity : priceExecEntities) {
                        if (TextUtils.equals(priceExecEntity.getZzmc(), etProductBean.getProduct_id())
                                && TextUtils.equals(priceExecEntity.getZzcpms1(), etProductBean.getProduct_text())) {
                            etProductBean.setNum(priceExecEntity.getZzkcl());
                        }
                    }

                    etProductBean.setChoose(true);
                }

                addProductView(et_product_acti);
            }

            // Same stock lookup and choose flag for the second list, which is then rendered by
            // addProductSwView and so also adds into moneryAll.
            if (Lists.isNotEmpty(applySubmitBean.getEt_product_put())) {
                List<EnergizeAddproductBean.EtProductBean> et_product_put = applySubmitBean.getEt_product_put();

                for (EnergizeAddproductBean.EtProductBean etProductBean : et_product_put) {
                    for (PriceExecEntity priceExecEntity : priceExecEntities) {
                        if (TextUtils.equals(priceExecEntity.getZzmc(), etProductBean.getProduct_id())
                                && TextUtils.equals(priceExecEntity.getZzcpms1(), etProductBean.getProduct_text())) {
                            etProductBean.setNum(priceExecEntity.getZzkcl());
                        }
                    }
                    etProductBean.setChoose(true);

                }

                addProductSwView(et_product_put);
            }
            //初始化照片
            if (Lists.isNotEmpty(applySubmitBean.getEt_photos())) {
                // Each stored photo gets a fresh object URL built from its photoid, and its id is
                // recorded in mPhotoUrls. That record is what later keeps these photos out of the
                // upload.
                List<PhotoUploadEntity> photos = applySubmitBean.getEt_photos();
                if (Lists.isNotEmpty(photos)) {

                    for (PhotoUploadEntity photoUploadEntity : photos) {
                        QingYunEntity entity = UserModel.getInstance().getQingYunEntity();
                        String url = QingYunUtils.getObjectUrl(entity, photoUploadEntity.photoid);
                        photoUploadEntity.photo = url;
                        Uri.parse(url).getPath();
                        mPhotoUrls.put(photoUploadEntity.photoid, photoUploadEntity.photoid);
                    }

                    // The holder starts with the stored photos, so getDatas in qyunUpload returns
                    // them mixed with any new ones.
                    mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getActivity(), ll_photo, true,
                            photos, 8);
                }
            } else {
                // A stored application without photos starts with an empty holder, the same as a
                // new application.
                mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getActivity(), ll_photo, true,
                        null, 8);
            }
        } else {
            mAddPhotoViewHolder = AddPhotoViewHolder.createPhotoView(getActivity(), ll_photo, true,
                    null, 8);
        }
    }

    /**
     * Dispatches taps from the bound rows to the matching picker, lookup or product page.
     */
    @OnClick({R.id.ll_activity_type, R.id.ll_activity_fs, R.id.ll_zcxx, R.id.ll_activity_time, R.id.tv_addproduct, R.id.tv_addsw, R.id.ll_choose_jxs, R.id.ll_zdlxr, 2131297541, 2131298323})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.ll_choose_jxs://选择经销商
                // isFastClick filters rapid repeats. isJxs is false from the moment the dialog
                // opens until the holder calls isShow, so a second distributor dialog cannot open
                // in between.
                if (TimeUtil.isFastClick()) {
                    if (isJxs) {
                        isJxs = false;
                        new BottomJxsDialogHolder(getBaseActivity(), new BottomJxsDialogHolder.OnClickLister() {
                            @Override
                            public void OnClick(DistributorsEntity chooseAddproductStringBean) {
                                // The picked partner becomes distributor, and the prompt is
                                // swapped for the number and name row.
                                distributor = chooseAddproductStringBean.getPartner();

                                tv_jxs_choose.setVisibility(View.GONE);
                                llJxs.setVisibility(View.VISIBLE);

                                tv_jxs_num.setText(chooseAddproductStringBean.getPartner());
                                tv_jxs_name.setText(chooseAddproductStringBean.getNameorg1());
                            }

                            @Override
                            public void isShow() {
                                isJxs = true;
                            }
                        });
                    }
                }
                break;
            case R.id.ll_zcxx://选择政策信息
                // Policy search for the current org and the terminal's sales office, with every
                // "O" removed and then trimmed. For example, "O1234 " becomes "1234". The name and
                // id filters are empty, and zzvalid is "Y".
                Map<String, Object> param2 = new HashMap<>();
                param2.put("zzmaket_id", Global.getOrg());
                param2.put("zzoffice_id", mTerminalEntity.getSales_office().replace("O", "").trim());
                param2.put("zzzcname", "");
                param2.put("zzzcid", "");
                param2.put("zzvalid", "Y");

                // The IF8234 response data is serialized and parsed again into
                // EnergizeAddproductBean before the picker shows it. Choosing a row sets zzzcid
                // and fills the two policy labels.
                mModel.broadServiceHandlerPage(param2, "ls_search", "IF8234", false, 0,
                        getBaseActivity(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                            @Override
                            public void onSuccess(Response<ResponseJson<Object>> response) {
                                super.onSuccess(response);
                                if (response.isSuccessful()) {
                                    if (response.body().data != null) {
                                        EnergizeAddproductBean energizeAddproductBean = GsonUtil.fromJson(
                                                GsonUtil.toJson(response.body().data), EnergizeAddproductBean.class);

                                        new BottomZcxzDialogHolder(getBaseActivity(), energizeAddproductBean, new BottomZcxzDialogHolder.OnClickLister() {

                                            @Override
                                            public void OnClick(EnergizeAddproductBean.EtListBean etList) {
                                                zzzcid = etList.getZzzcid();

                                                tv_zc_choose.setText("");
                                                tv_zc_name.setText("政策编号：" + etList.getZzzcid());
                                                tv_zc_context.setText("政策名称：" + etList.getZzzcname());
                                            }
                                        });
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                            }
                        });

                break;
            case R.id.ll_activity_type://活动类型
                getTypeData();
                break;
            case R.id.ll_activity_fs://活动方式
                // The activity way list is filtered by the chosen type code, so it is refused
                // until zznum is set.
                if (TextUtils.isEmpty(zznum)) {
                    SnowToast.showError("请选择活动类型");
                    return;
                }
                getActivityData();
                break;
            case R.id.ll_activity_time://活动时间
                showTimeChoose();
                break;
            case R.id.tv_addproduct://活动产品
                // Position 0 opens AddProductFragment with the kind, list marker 1, isLqj, the
                // current ids, the terminal and form_in. Position 1 opens
                // AddProductActivityFragment with only the list marker.
                BottomSheetDialogHolder.createDialog2(getBaseActivity(), productsChoose, (adapter, view, position) -> {
                    if (position == 0) {
                        IntentBuilder.Builder()
                                .putExtra("type", applyType)
                                .putExtra("addproduct_type", 1)
                                .putExtra("isLqj",isLqj)
                                .putStringArrayListExtra("product_id", product_ids)
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .putExtra("SORT_POTION", form_in)
                                .startParentActivity(getBaseActivity(), AddProductFragment.class);
                    } else if (position == 1) {
                        IntentBuilder.Builder()
                                .putExtra("addproduct_type", 1)
                                .startParentActivity(getBaseActivity(), AddProductActivityFragment.class);
                    }
                }, view -> {

                });
                break;
            case R.id.tv_addsw://投入实物
                // Same choices for the second list, with list marker 2 and product_ids2. Unlike
                // the first list, isLqj is not passed here.
                BottomSheetDialogHolder.createDialog2(getBaseActivity(), productsChoose, (adapter, view, position) -> {
                    if (position == 0) {
                        IntentBuilder.Builder()
                                .putExtra("type", applyType)
                                .putExtra("addproduct_type", 2)
                                .putStringArrayListExtra("product_id", product_ids2)
                                .putExtra("KEY_TERMINAL", mTerminalEntity)
                                .putExtra("SORT_POTION", form_in)
                                .startParentActivity(getBaseActivity(), AddProductFragment.class);
                    } else if (position == 1) {
                        IntentBuilder.Builder()
                                .putExtra("addproduct_type", 2)
                                .startParentActivity(getBaseActivity(), AddProductActivityFragment.class);
                    }
                }, view -> {

                });
                break;
            case R.id.ll_zdlxr://终端联系人
                showChooseMan();
                break;
        }
    }

    /**
     * Guards the distributor dialog. It is cleared when the dialog opens and set back by the
     * holder's isShow callback.
     */
    boolean isJxs = true;

    /**
     * Assembles the request from the current fields plus the given photos, then sends it online or
     * stores it offline depending on form_in. It is called only from qyunUpload, after every check
     * has passed.
     */
    protected void submit(List<PhotoUploadEntity> allPhotoUploadEntities) {
        EnergizeApplySubmitBean energizeApplySubmitBean = new EnergizeApplySubmitBean();


        EnergizeApplySubmitBean.ApplyInfoBean is_applyinfo = new EnergizeApplySubmitBean.ApplyInfoBean();

        // Editing reuses the stored guid and zfnid. A new application gets StringUtils.getUid() as
        // its guid and no zfnid.
        if (applySubmitBean != null && applySubmitBean.getEs_head() != null) {
            is_applyinfo.setGuid(applySubmitBean.getEs_head().getGuid());
            is_applyinfo.setZfnid(applySubmitBean.getEs_head().getZfnid());
        } else is_applyinfo.setGuid(StringUtils.getUid());

        // Example: applyType 1 gives "0" + 2, which is "02".
        is_applyinfo.setZzfntype("0" + (applyType + 1));
        is_applyinfo.setZztype(zznum);
        is_applyinfo.setZzacway(zznum_activity);
        is_applyinfo.setZzdbh(mTerminalEntity.getPartner());
        is_applyinfo.setZzzcid(zzzcid);
        // The millisecond dates are formatted back to "yyyy-MM-dd", the same pattern initView
        // parses.
        is_applyinfo.setZactstr(TimeUtil.format(timeLong1, "yyyy-MM-dd"));
        is_applyinfo.setZactend(TimeUtil.format(timeLong2, "yyyy-MM-dd"));
        is_applyinfo.setZactdesc(et_desc.getText().toString());
        is_applyinfo.setApplicant(Global.getAppuser());
        // The date and time come from two separate clock reads at submit time.
        is_applyinfo.setAppdate(TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        is_applyinfo.setApptime(TimeUtil.format(System.currentTimeMillis(), "HH:mm:ss"));
        is_applyinfo.setDistributor(distributor);
        is_applyinfo.setZzperson(zzperson);
        is_applyinfo.setZztelphone(zztelphone);
        is_applyinfo.setZcash(ed_input_monery.getText().toString());//投现金
        is_applyinfo.setZcashnote(et_remark.getText().toString());//投现金备注
        is_applyinfo.setZdistri(tv_fxs_man.getText().toString());//客户名称（分销商）
        // ztotalprod comes from moneryAll rounded to two decimals, not from the text in et_money.
        // For example, 123.456 is sent as "123.46".
        DecimalFormat df2 = new DecimalFormat("0.00");
        is_applyinfo.setZtotalprod(""+df2.format(moneryAll));//预算费用


        energizeApplySubmitBean.setIs_applyinfo(is_applyinfo);
        // The live product lists are attached directly, so they hold whatever rows remain after
        // deletes.
        energizeApplySubmitBean.setIt_product_acti(etProductBeans);
        energizeApplySubmitBean.setIt_product_put(etProductBeans2);

        mTerminalEntity.getPartner();
        mTerminalEntity.getNameorg1();
        mTerminalEntity.getZzadddetail();

        energizeApplySubmitBean.setIt_photos(allPhotoUploadEntities);

        // form_in 0 means online submission.
        if (form_in == 0) {

            //提交服务器
            Map<String, Object> params2 = new HashMap<>();
            // busdata, appuser and intyp IF8240 are wrapped in a CRMRequestHttpData whose data
            // names broadService.handler. It is serialized to JSON and posted to
            // CrmNetworkUtils.getUrl(), with the request tagged by the activity.
            params2.put("busdata", energizeApplySubmitBean);
            params2.put("appuser", Global.getAppuser());
            params2.put("intyp", "IF8240");

            OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                    .tag(getBaseActivity())
                    .upJson(new CRMRequestHttpData()
                            .setData("broadService.handler")
                            .setPara(new ResponseJson<>()
                                    .setData(params2))
                            .toJson())
                    .execute(new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                        @Override
                        public void onSuccess(Response<ResponseJson<Object>> response) {
                            super.onSuccess(response);
                            // Only errcode CODE_OK posts the refresh event and closes the page;
                            // other codes leave the form open. onFinish hides the loading dialog
                            // in either case.
                            if (response.body().errcode == ResponseJson.CODE_OK) {
                                //刷新
                                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ENERGIZEADDPRODUCT_REFRESH));
                                getBaseActivity().finish();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dismissLoadingDialog();
                        }
                    }.setType(new TypeToken<ResponseJson<Object>>() {
                    }.getType()));

        } else {


            // Offline path: the whole request is serialized into the energize field of this
            // terminal's completed-visit record, and a different refresh event is posted. With no
            // such record nothing is stored and an error toast is shown.
            CompletedVisitHelper mCompletedVisitDataHelper;
            CompletedVisitEntity mCompletedVisitEntity;
            //离线状态
            //先查询已提交的表
            mCompletedVisitDataHelper = CompletedVisitHelper.getInstance();
            mCompletedVisitEntity = mCompletedVisitDataHelper.queryVisit(mTerminalEntity.getPartner());

            if (mCompletedVisitEntity != null) {
                mCompletedVisitEntity.setEnergize(GsonUtil.toJson(energizeApplySubmitBean));
                mCompletedVisitDataHelper.update(mCompletedVisitEntity);

                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ENERGIZEADDPRODUCT_REFRESH2));
                getBaseActivity().finish();
            } else {
                dismissLoadingDialog();
                SnowToast.showError("保存失败");
            }
        }

    }

    /**
     * Runs the save chain. In edit mode it first checks that the products exist, then runs the
     * field checks in a fixed order, then the count, stock and quantity limits, and finally the
     * photo upload before submit. The first failing check shows its message and returns, so
     * nothing is sent.
     */
    private void qyunUpload() {
        if (applySubmitBean != null) {

            // In edit mode, every id in both id lists must appear as zzmc among the stock records;
            // one missing id shows the dialog and stops. With no stock records, saving continues
            // only when both id lists are empty.
            if (!Lists.isEmpty(priceExecEntities)) {
                boolean isShowDel = true;
                for (String id : product_ids) {
                    boolean is = false;
                    for (PriceExecEntity priceExecEntity : priceExecEntities) {
                        if (TextUtils.equals(priceExecEntity.getZzmc(), id)) {
                            is = true;
                            break;
                        }
                    }
                    if (!is) {
                        isShowDel = false;
                        break;
                    }
                }
                for (String id2 : product_ids2) {
                    boolean is2 = false;
                    for (PriceExecEntity priceExecEntity : priceExecEntities) {
                        if (TextUtils.equals(priceExecEntity.getZzmc(), id2)) {
                            is2 = true;
                            break;
                        }
                    }
                    if (!is2) {
                        isShowDel = false;
                        break;
                    }
                }
                if (!isShowDel) {
                    DialogUtils.showDialogLook(getBaseActivity(), "温馨提示", "有不存在的产品，请修改产品再提交", new DefaultDialogListener() {
                        @Override
                        public void onSubmit(DialogPlus dialog, String result) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
            } else {
                boolean isShowDel = true;
                if (!Lists.isNotEmpty(product_ids) && !Lists.isNotEmpty(product_ids2)) {

                    isShowDel = true;
                } else isShowDel = false;
                if (!isShowDel) {
                    DialogUtils.showDialogLook(getBaseActivity(), "温馨提示", "有不存在的产品，请修改产品再提交", new DefaultDialogListener() {
                        @Override
                        public void onSubmit(DialogPlus dialog, String result) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
            }

        }

        // From here, each check applies to new and edited applications alike.
        if (TextUtils.isEmpty(distributor)) {
            SnowToast.showError("请选择经销商");
            return;
        }

        if (TextUtils.isEmpty(tv_fxs_man.getText().toString())) {
            SnowToast.showError("请输入分销商");
            return;
        }
        if (TextUtils.isEmpty(zzperson)) {
            SnowToast.showError("请选择终端联系人");
            return;
        }
        if (TextUtils.isEmpty(zznum)) {
            SnowToast.showError("请选择活动类型");
            return;
        }
        if (TextUtils.isEmpty(zznum_activity)) {
            SnowToast.showError("请选择活动方式");
            return;
        }
        // Counts rendered rows, so a product whose choose flag was false never counts.
        if (ll_addproduct.getChildCount() <= 0) {
            SnowToast.showError("请选择活动产品");
            return;
        }
        if (timeLong1 <= 0 || timeLong2 <= 0) {
            SnowToast.showError("请选择活动执行时间");
            return;
        }
        // With no second-list rows, cash must be present and above 0. For example, "0" or "0.00"
        // stop here and "5" passes.
        if (ll_addsw.getChildCount() <= 0) {
            if (TextUtils.isEmpty(ed_input_monery.getText().toString())) {
                SnowToast.showError("请添加实物或者输入现金投入");
                return;
            } else {
                if (Double.valueOf(ed_input_monery.getText().toString()) <= 0) {
                    SnowToast.showError("请添加实物或者输入现金投入");
                    return;
                }
            }
        }
        // The photo check runs only when the holder exists, and an empty holder stops the save
        // with a short toast.
        if (mAddPhotoViewHolder != null && mAddPhotoViewHolder.getDatas().size() <= 0) {
            SnowToast.showShort("未拍照", false);
            return;
        }

        // Same rule as the typing warning. An empty field counts as 0, and any value above
        // moneryAll stops the save.
        if (Double.valueOf(TextUtils.isEmpty(et_money.getText().toString())?"0":et_money.getText().toString()) > moneryAll) {
            SnowToast.showError("⚠修改投实物价格只能比参考价格更低！");
            return;
        }

        // Photo uploads need the stored QingYun settings, so saving stops while UserModel reports
        // them unavailable.
        if (!UserModel.getInstance().isQingYunAvailable()) {//校验腾讯云信息
            SnowToast.showError("腾讯云数据异常");
            return;
        }

        // Each list may hold at most three beans. isNotEmpty guards the size call against a null
        // list.
        if (Lists.isNotEmpty(etProductBeans) && etProductBeans.size() > 3) {
            SnowToast.showError("活动产品不能超过3个");

            return;
        }

        if (Lists.isNotEmpty(etProductBeans2) && etProductBeans2.size() > 3) {
            SnowToast.showError("投入实物不能超过3个");
            return;
        }


        // For kind 0, each "X" first-list product adds its own quantity and the quantity of every
        // "X" second-list row with the same product id, and the sum must not exceed its stock num.
        // Example: stock "5", first-list quantity 3, second-list quantity 3 gives 6 > 5, so it
        // stops. Unflagged rows sum to 0 and pass unless their num is negative.
        if (applyType == 0) {
            boolean isMaxProduct = true;
            for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeans) {
                double xzNum = 0;
                if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                    xzNum += Double.valueOf(TextUtils.isEmpty(etProductBean.getZquantity()) ? "0" : etProductBean.getZquantity());
                    for (EnergizeAddproductBean.EtProductBean etProductBean2 : etProductBeans2) {
                        if (TextUtils.equals(etProductBean.getProduct_id(), etProductBean2.getProduct_id())) {
                            if (TextUtils.equals(etProductBean2.getZissnow(), "X")) {
                                xzNum += Double.valueOf(TextUtils.isEmpty(etProductBean2.getZquantity()) ? "0" : etProductBean2.getZquantity());
                            }
                        }
                    }
                }
                if (Double.valueOf(TextUtils.isEmpty(etProductBean.getNum()) ? "0" : etProductBean.getNum())
                        < xzNum) {
                    isMaxProduct = false;
                    break;
                }
            }
            if (!isMaxProduct) {
                SnowToast.showError("同一产品活动数量加上投入实物不能超过库存");
                return;
            }
        } else {
            // For the other kinds there is no stock comparison. Any "X" row in either list whose
            // quantity is empty or 0 or less stops the save, while unflagged rows are not checked.
            boolean isOk = false;
            for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeans) {
                if (Double.valueOf(TextUtils.isEmpty(etProductBean.getZquantity()) ? "0" : etProductBean.getZquantity()) <= 0) {
                    if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                        isOk = true;
                        break;
                    }
                }
            }

            for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeans2) {
                if (Double.valueOf(TextUtils.isEmpty(etProductBean.getZquantity()) ? "0" : etProductBean.getZquantity()) <= 0) {
                    if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                        isOk = true;
                        break;
                    }
                }
            }

            if (isOk) {
                SnowToast.showError("产品数量不能为0");
                return;
            }
        }

        // Only the first list is checked. A single row without zzylqj "1" stops the save with the
        // resource message.
        if (isLqj){
            boolean isSubLqj=false;
            for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeans) {
                if (!TextUtils.equals(etProductBean.getZzylqj(),"1")){
                    isSubLqj=true;
                    break;
                }
            }
            if (isSubLqj){
                SnowToast.showError(getString(R.string.energize_apply_lqj_del));
                return;
            }
        }

        // In edit mode, no "X" first-list row may ask for more than the zzkcl of a stock record
        // with the same product id. Example: quantity 4 against stock "3" stops the save. The
        // break leaves only the inner loop, but once set the flag stays true.
        if (isChangeEnergize) {

            boolean isBigKc = false;
            for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeans) {
                for (PriceExecEntity priceExecEntity : priceExecEntities) {
                    if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                        if (TextUtils.equals(etProductBean.getProduct_id(), priceExecEntity.getZzmc())) {
                            double ss = Double.valueOf(TextUtils.isEmpty(etProductBean.getZquantity()) ? "0" : etProductBean.getZquantity());
                            double kx = Double.valueOf(TextUtils.isEmpty(priceExecEntity.getZzkcl()) ? "0" : priceExecEntity.getZzkcl());
                            if (ss > kx) {
                                isBigKc = true;
                                break;
                            }

                        }
                    }
                }
            }

            if (isBigKc) {
                SnowToast.showError(getString(R.string.big_kc_num));
                return;
            }
        }

        // Same stock check for the second list, with the same message.
        if (isChangeEnergize) {

            boolean isBigKc = false;
            for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeans2) {
                for (PriceExecEntity priceExecEntity : priceExecEntities) {
                    if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                        if (TextUtils.equals(etProductBean.getProduct_id(), priceExecEntity.getZzmc())) {
                            double ss = Double.valueOf(TextUtils.isEmpty(etProductBean.getZquantity()) ? "0" : etProductBean.getZquantity());
                            double kx = Double.valueOf(TextUtils.isEmpty(priceExecEntity.getZzkcl()) ? "0" : priceExecEntity.getZzkcl());
                            if (ss > kx) {
                                isBigKc = true;
                                break;
                            }

                        }
                    }
                }
            }

            if (isBigKc) {
                SnowToast.showError(getString(R.string.big_kc_num));
                return;
            }
        }

        mTerminalEntity.getPartner();
        mTerminalEntity.getNameorg1();
        mTerminalEntity.getZzadddetail();
        // The file type and operation label are given to addImageEntity for each new photo.
        // onActivityResult passes the same "Z0073" to the holder.
        final String fileType = "Z0073";

        final String options = "终端操作";

        //获取已拍照片
        List<PhotoUploadEntity> photos = null;
        if (mAddPhotoViewHolder != null) {
            photos = mAddPhotoViewHolder.getDatas();

        }

        // Reset before the loop. After the loop, its contents become the list of new photos to
        // upload.
        mPhotoUploadEntities = new ArrayList<>();
        //存放已存在的photo id地址。不用上传，用户在编辑状态的时候，直接加
        List<PhotoUploadEntity> oldPhotoUploadEntities = Lists.newArrayList();
        //存放新拍照的photo id地址。需要上传的照片id
        List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();


        // Photos whose id is a key of mPhotoUrls came from the stored application and are kept as
        // they are. Every other photo goes through addImageEntity with the terminal's partner and
        // name.
        if (Lists.isNotEmpty(photos)) {

            for (int b = 0; b < photos.size(); b++) {
                PhotoUploadEntity PhotoUploadEntity = photos.get(b);

                //给mPhotoUploadEntities添加photo id和终端编号等信息
                if (!mPhotoUrls.containsKey(PhotoUploadEntity.getPhotoId())) {//用户在编辑状态下，存在的照片不用再加入照片实体信息
                    addImageEntity(options, PhotoUploadEntity.getPhotoId(), mTerminalEntity.getPartner(),
                            fileType, PhotoUploadEntity.getPhoto(), mTerminalEntity.getNameorg1());
                } else {
                    //存放已存在的photo id地址。不用上传，用户在编辑状态的时候，直接加
                    oldPhotoUploadEntities.add(photos.get(b));
                }
            }
        }

        //将新的图片的信息保存到newPhotoUploadEntities里面
        newPhotoUploadEntities.addAll(mPhotoUploadEntities);

        List<String> images = Lists.newArrayList();
        List<String> imaPotoId = Lists.newArrayList();

        // Builds two parallel lists, the local path and the id of each new photo, by matching ids
        // against the holder's photos. Entries at the same index always belong together, because
        // both lists are appended in the same step.
        for (PhotoUploadEntity photoUploadEntity : newPhotoUploadEntities) {
            for (int i = 0; i < photos.size(); i++) {
                if (!TextUtils.isEmpty(photos.get(i).getPhotoId())) {
                    if (TextUtils.equals(photoUploadEntity.getPhotoId(), photos.get(i).getPhotoId())) {
                        images.add(photos.get(i).getPhoto());
                        imaPotoId.add(photos.get(i).getPhotoId());
                    }
                }
            }
        }
        //上传腾讯云
        if (Lists.isNotEmpty(newPhotoUploadEntities)) {

            // The loading dialog opens only on this upload path. submit hides it on its online
            // finish and on the offline failure.
            showLoadingDialog();

            // Shared by every upload callback. AtomicInteger keeps the count correct even if
            // callbacks arrive on different threads.
            final AtomicInteger doneCount = new AtomicInteger(0);
            for (int j = 0; j < images.size(); j++) {
                final int index = j;
                QingYunUtils.putObject(UserModel.getInstance().getQingYunEntity(),
                        images.get(j),
                        imaPotoId.get(j),
                        completeData -> {

                            // submit runs once, after every upload has completed successfully,
                            // with reused photos first and new ones after.
                            if (doneCount.incrementAndGet() == images.size()) {

                                List<PhotoUploadEntity> allPhotoUploadEntities = Lists.newArrayList();
                                if (Lists.isNotEmpty(oldPhotoUploadEntities)) {//编辑时已上传过的照片直接加入
                                    allPhotoUploadEntities.addAll(oldPhotoUploadEntities);
                                }
                                allPhotoUploadEntities.addAll(newPhotoUploadEntities);

                                submit(allPhotoUploadEntities);
                            }
                        }, error -> {

                            // A failed upload shows a toast and hides the dialog without advancing
                            // the count, so submit is not reached for this save.
                            SnowToast.showShort("上传错误", false);
                            dismissLoadingDialog();
                        });
            }
        } else {
            // With no new photos, submit runs straight away with only the stored photos, and no
            // loading dialog is opened here.
            submit(oldPhotoUploadEntities);
        }
    }

    /**
     * Results that carry data are forwarded to the photo holder along with the terminal, file type
     * "Z0073" and the current address, with the extra tagging them as "终端拜访" data. Results without
     * data, or arriving when there is no holder, are ignored.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mAddPhotoViewHolder != null && data != null) {
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端拜访");
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, "Z0073", UserModel.getInstance().getNowAddress());
        }
    }

    /**
     * Requests activity ways (processtype "W") through IF8239 for the current org, application
     * kind and chosen type zznum. Each et_zsntm0112 entry is shown in a centered dropdown; picking
     * one shows its zztype and stores its zznum as zznum_activity.
     */
    private void getActivityData() {
        Map<String, Object> param2 = new HashMap<>();
        param2.put("processtype", "W");
        param2.put("zzmaket_id", Global.getOrg());
        param2.put("zzvalid", "Y");
        param2.put("zzfntype", "0" + (applyType + 1)); //1 2 3
        param2.put("zznum", zznum);

        mModel.broadServiceHandlerPage(param2, "ls_search", "IF8239", false, 0,
                getBaseActivity(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            if (response.body().data != null) {
                                EnergizeActiviryChooseBean energizeActiviryChooseBean = GsonUtil.fromJson(
                                        GsonUtil.toJson(response.body().data), EnergizeActiviryChooseBean.class);

                                if (energizeActiviryChooseBean != null) {
                                    if (Lists.isNotEmpty(energizeActiviryChooseBean.getEt_zsntm0112())) {
                                        BottomDropDownDialogHolder.createDialogString2(getBaseActivity(), energizeActiviryChooseBean.getEt_zsntm0112(), (adapter, v, position, id) -> {
                                            tv_activity_fs.setText(energizeActiviryChooseBean.getEt_zsntm0112().get(position).getZztype());

                                            zznum_activity = energizeActiviryChooseBean.getEt_zsntm0112().get(position).getZznum();

                                            tv_activity_fs.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));

                                        }, Gravity.CENTER);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Receives products picked on the product pages. ENERGIZEADDPRODUCT and ENERGIZEADDPRODUCT3
     * carry lists for the first and second list respectively. ENERGIZEADDPRODUCT2 and
     * ENERGIZEADDPRODUCT4 each carry one bean for those same lists.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // A null event is ignored, and so is any type not listed below.
        if (event == null) return;

        if (event.type == SimpleEventType.ENERGIZEADDPRODUCT) {
            List<EnergizeAddproductBean.EtProductBean> etProductBeanList = (List<EnergizeAddproductBean.EtProductBean>) event.objectEvent;

            for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeanList) {
                // Flag "X" renders the bean with a fixed unit price, which is its price copied
                // into amount, and records its id in the id list.
                etProductBean.setZissnow("X");
                etProductBean.setZamount(etProductBean.getZprice());
            }

            addProductView(etProductBeanList);
        } else if (event.type == SimpleEventType.ENERGIZEADDPRODUCT2) {
            EnergizeAddproductBean.EtProductBean etProductBean = (EnergizeAddproductBean.EtProductBean) event.objectEvent;
            // An empty flag renders a row whose amount field is shown and editable, with no id
            // recorded.
            etProductBean.setZissnow("");

            List<EnergizeAddproductBean.EtProductBean> etProductBeans = new ArrayList<>();
            etProductBeans.add(etProductBean);

            addProductView(etProductBeans);
        } else if (event.type == SimpleEventType.ENERGIZEADDPRODUCT3) {
            List<EnergizeAddproductBean.EtProductBean> etProductBeanList = (List<EnergizeAddproductBean.EtProductBean>) event.objectEvent;

            for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeanList) {
                etProductBean.setZissnow("X");
                etProductBean.setZamount(etProductBean.getZprice());
            }

            addProductSwView(etProductBeanList);
        } else if (event.type == SimpleEventType.ENERGIZEADDPRODUCT4) {
            EnergizeAddproductBean.EtProductBean etProductBean = (EnergizeAddproductBean.EtProductBean) event.objectEvent;
            etProductBean.setZissnow("");

            List<EnergizeAddproductBean.EtProductBean> etProductBeans = new ArrayList<>();
            etProductBeans.add(etProductBean);

            addProductSwView(etProductBeans);
        }

    }

    /**
     * Adds quantity times amount to moneryAll, treating empty text as 0, and shows the new total.
     * Example: "3" and "12.5" add 37.5.
     */
    private void addMoney(String zquantity, String zamount) {
        moneryAll += Double.valueOf(TextUtils.isEmpty(zquantity) ? "0" : zquantity) * Double.valueOf(TextUtils.isEmpty(zamount) ? "0" : zamount);
        setMoney();
    }

    /**
     * The mirror of addMoney, used by delete and by the beforeTextChanged watchers to remove a
     * row's old product before the new one is added.
     */
    private void subtractMoney(String zquantity, String zamount) {
        moneryAll -= Double.valueOf(TextUtils.isEmpty(zquantity) ? "0" : zquantity) * Double.valueOf(TextUtils.isEmpty(zamount) ? "0" : zamount);
        setMoney();
    }

    /**
     * Writes the raw double without rounding, so 37.5 shows as "37.5". Each call also fires the
     * watcher on et_money.
     */
    private void setMoney() {
        et_money.setText("" + moneryAll);
    }


    //投入实物
    private void addProductSwView(List<EnergizeAddproductBean.EtProductBean> etProductBeanList) {
        // Renders each chosen bean as a row in ll_addsw, adds it to etProductBeans2 and adds its
        // quantity times amount into moneryAll. Beans whose choose flag is false are skipped.
        for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeanList) {

            if (etProductBean.isChoose()) {
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.energize_apply_item, null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_error = view.findViewById(R.id.tv_error);
                TextView tv_del = view.findViewById(R.id.tv_del);
                TextView tv_price = view.findViewById(R.id.tv_price);
                TextView tv_nosave = view.findViewById(R.id.tv_nosave);
                EditText et_num = view.findViewById(R.id.et_num);
                LinearLayout ll_money = view.findViewById(R.id.ll_money);
                // The per-row amount input starts hidden. Only unflagged rows show it again below.
                ll_money.setVisibility(View.GONE);
                EditText et_money = view.findViewById(R.id.et_money);
                EdInputemoji.setInputDecimal(et_money, 10);
                EdInputemoji.setInputDecimal(et_num, 9);
                // Flagged rows have a fixed amount: the money input is locked, the unit price is
                // shown as text and the id goes into product_ids2.
                if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                    et_money.setEnabled(false);
                    et_money.setFocusable(false);
                    product_ids2.add(etProductBean.getProduct_id());

                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("单价（元/箱）：" + etProductBean.getZamount());

                    tv_title.setText(etProductBean.getProduct_text());
                    et_num.setText(TextUtils.isEmpty(etProductBean.getZquantity()) ? "" : etProductBean.getZquantity());


                    // For kind 0, a stored quantity above the stock num puts the stock limit into
                    // the error text.
                    if (applyType == 0) {
                        if (Double.valueOf(TextUtils.isEmpty(etProductBean.getZquantity()) ? "0" : etProductBean.getZquantity())
                                > Double.valueOf(TextUtils.isEmpty(etProductBean.getNum()) ? "0" : etProductBean.getNum())) {
                            tv_error.setText("*不得超过库存" + (TextUtils.isEmpty(etProductBean.getNum()) ? "0" : etProductBean.getNum()) + "箱");
                        }
                    }
                    et_money.setEnabled(false);
                    et_money.setFocusable(false);

                    // Uses the text just written into et_num, so an empty quantity adds 0 to the
                    // total.
                    moneryAll += Double.valueOf(TextUtils.isEmpty(et_num.getText().toString()) ? "0" : et_num.getText().toString())
                            * Double.valueOf(TextUtils.isEmpty(etProductBean.getZamount()) ? "0" : etProductBean.getZamount());
                    setMoney();

                    etProductBeans2.add(etProductBean);

                    // In edit mode, quantity stays editable only when the first stock record's
                    // zzmc differs from the bean's guid. A match, or no stock records at all,
                    // disables the quantity, greys the title and shows tv_nosave.
                    if (isChangeEnergize) {
                        boolean isSave = false;
                        if (Lists.isNotEmpty(priceExecEntities)) {
                            // 只比较第一条价格执行记录
                            for (PriceExecEntity priceExecEntity : priceExecEntities) {
                                if (TextUtils.equals(priceExecEntity.getZzmc(), etProductBean.getGuid())) {
                                    isSave = false;

                                    break;
                                } else {
                                    isSave = true;
                                    break;
                                }

                            }

                        } else isSave = false;
                        et_num.setEnabled(isSave);
                        if (!isSave) {
                            tv_title.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_666666));
                            tv_nosave.setVisibility(View.VISIBLE);

                        } else {
                            tv_title.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));
                            tv_nosave.setVisibility(View.GONE);

                        }
                    }
                } else {
                    // Unflagged rows show both inputs prefilled, and their amount comes from the
                    // typed field rather than a fixed price.
                    ll_money.setVisibility(View.VISIBLE);

                    et_num.setText(TextUtils.isEmpty(etProductBean.getZquantity()) ? "" : etProductBean.getZquantity());
                    et_money.setText(TextUtils.isEmpty(etProductBean.getZamount()) ? "" : etProductBean.getZamount());
                    tv_title.setText(etProductBean.getProduct_text());

                    moneryAll += Double.valueOf(TextUtils.isEmpty(etProductBean.getZamount()) ? "0" : etProductBean.getZamount())
                            * Double.valueOf(TextUtils.isEmpty(etProductBean.getZquantity()) ? "0" : etProductBean.getZquantity());

                    setMoney();

                    etProductBeans2.add(etProductBean);
                }

                // Delete removes the row and the bean and subtracts the current quantity times the
                // amount: the fixed amount for flagged rows, the typed amount otherwise. Only
                // flagged rows have an id to drop from product_ids2.
                tv_del.setOnClickListener(v -> {
                    if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                        product_ids2.remove(etProductBean.getProduct_id());
                        ll_addsw.removeView(view);
                        etProductBeans2.remove(etProductBean);
                        subtractMoney(et_num.getText().toString(), etProductBean.getZamount());
                    } else {
                        ll_addsw.removeView(view);
                        etProductBeans2.remove(etProductBean);
                        subtractMoney(et_num.getText().toString(), et_money.getText().toString());
                    }
                });
                // The two quantity callbacks keep moneryAll in step: beforeTextChanged subtracts
                // the old quantity times the amount, and afterTextChanged adds the new one.
                // Example: amount 10, quantity changed from 2 to 3, so subtract 20 and add 30, a
                // net +10.
                et_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        subtractMoney(et_num.getText().toString(), etProductBean.getZamount());

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String zquantity = TextUtils.isEmpty(s)?"0":s.toString();
                        etProductBean.setZquantity(zquantity);
                        addMoney(TextUtils.isEmpty(et_num.getText().toString()) ? "0" : et_num.getText().toString(), etProductBean.getZamount());

                        if (applyType == 0) {
                            if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                                // For kind 0 and flagged rows, a quantity above the stock or above
                                // 10 is replaced by the stock, or by "10" when the stock exceeds
                                // 10. Example: stock 6 and typed 8 becomes "6"; stock 20 and typed
                                // 12 becomes "10". The setText call re-enters this watcher with
                                // the capped value.
                                if (Double.valueOf(zquantity) > Double.valueOf(TextUtils.isEmpty(etProductBean.getNum()) ? "0" : etProductBean.getNum())||
                                        Double.valueOf(zquantity)>10) {
                                    et_num.setText(Double.valueOf(TextUtils.isEmpty(etProductBean.getNum()) ? "0" : etProductBean.getNum())>10?"10":etProductBean.getNum());
                                }
                            }
                            // For kind 0 the bean ends with the field's final text, which may
                            // differ from the typed value after a cap.
                            etProductBean.setZquantity(et_num.getText().toString());
                        }else {
                            // For the other kinds, a value above 10 only opens a dialog, and
                            // confirming it resets the field to "10". Until then the larger value
                            // stays in the bean.
                            if (Double.valueOf(zquantity)>10){
                                DialogUtils.showDialogLook(getBaseActivity(), "温馨提示", "超过10箱不能用申请赋能", new DefaultDialogListener() {
                                    @Override
                                    public void onSubmit(DialogPlus dialog, String result) {
                                        dialog.dismiss();
                                        et_num.setText("10");
                                    }
                                });
                            }
                        }
                    }
                });
                // Same subtract-then-add pattern for the typed amount. The bean keeps the new
                // amount, or "0" when the field is empty.
                et_money.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        subtractMoney(et_num.getText().toString(), et_money.getText().toString());

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String zamount = TextUtils.isEmpty(s)?"0":s.toString();
                        etProductBean.setZamount(zamount);
                        addMoney(TextUtils.isEmpty(et_num.getText().toString()) ? "0" : et_num.getText().toString(), TextUtils.isEmpty(et_money.getText().toString()) ? "0" : et_money.getText().toString());
                    }
                });
                ll_addsw.addView(view);
            }
        }
    }

    //活动产品
    private void addProductView(List<EnergizeAddproductBean.EtProductBean> etProductBeanList) {
        // Renders chosen beans as rows in ll_addproduct and records them in etProductBeans. Unlike
        // the second list, these rows never change moneryAll. Flagged rows record their id and
        // show a fixed price; unflagged rows show the stored amount in its field.
        for (EnergizeAddproductBean.EtProductBean etProductBean : etProductBeanList) {
            if (etProductBean.isChoose()) {
                View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.energize_apply_item, null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_error = view.findViewById(R.id.tv_error);
                TextView tv_del = view.findViewById(R.id.tv_del);
                TextView tv_nosave = view.findViewById(R.id.tv_nosave);
                EditText et_num = view.findViewById(R.id.et_num);
                TextView tv_price = view.findViewById(R.id.tv_price);
                LinearLayout ll_money = view.findViewById(R.id.ll_money);
                EditText et_money = view.findViewById(R.id.et_money);
                EdInputemoji.setInputDecimal(et_money, 10);
                EdInputemoji.setInputDecimal(et_num, 9);

                // The money input is locked for flagged rows, as in the second list, because their
                // amount comes from the product's price.
                if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                    et_money.setEnabled(false);
                    et_money.setFocusable(false);

                    etProductBeans.add(etProductBean);
                    product_ids.add(etProductBean.getProduct_id());
                    et_num.setText(TextUtils.isEmpty(etProductBean.getZquantity()) ? "" : etProductBean.getZquantity());
                    tv_price.setVisibility(View.VISIBLE);
                    tv_price.setText("单价（元/箱）：" + etProductBean.getZamount());
                    tv_title.setText(etProductBean.getProduct_text());
                    // Same edit-mode lock as the second list, decided only by the first stock
                    // record against the bean's guid.
                    if (isChangeEnergize) {
                        boolean isSave=false;
                        if (Lists.isNotEmpty(priceExecEntities)) {
                            // 只比较第一条价格执行记录
                            for (PriceExecEntity priceExecEntity : priceExecEntities) {
                                if (TextUtils.equals(priceExecEntity.getZzmc(), etProductBean.getGuid())) {
                                    isSave = false;
                                    break;
                                }else {
                                    isSave=true;
                                    break;
                                }

                            }
                        }
                        else isSave=false;
                        et_num.setEnabled(isSave);
                        if (!isSave) {
                            tv_title.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_666666));
                            tv_nosave.setVisibility(View.VISIBLE);

                        } else {
                            tv_title.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));
                            tv_nosave.setVisibility(View.GONE);

                        }

                    }
                } else {
                    etProductBeans.add(etProductBean);

                    ll_money.setVisibility(View.VISIBLE);
                    et_num.setText(TextUtils.isEmpty(etProductBean.getZquantity()) ? "" : etProductBean.getZquantity());
                    et_money.setText(TextUtils.isEmpty(etProductBean.getZamount()) ? "" : etProductBean.getZamount());
                    tv_title.setText(etProductBean.getProduct_text());
                }
                // Only afterTextChanged does work here, and it never touches the total. It caps
                // quantities for kind 0 and stores the quantity in the bean for every kind.
                et_num.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String zquantity = TextUtils.isEmpty(s)?"0":s.toString();
                        if (applyType == 0) {
                            if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                                // A quantity above the stock or above 10 is capped the same way as
                                // in the second list, and the error line shows the stock. Example:
                                // stock "4" and typed 7 becomes "4" with the error visible; typing
                                // 3 afterwards hides it again.
                                if (Double.valueOf(zquantity) > Double.valueOf(TextUtils.isEmpty(etProductBean.getNum()) ? "0" : etProductBean.getNum())
                                        ||Double.valueOf(zquantity)>10) {
                                    et_num.setText(Double.valueOf(TextUtils.isEmpty(etProductBean.getNum()) ? "0" : etProductBean.getNum())>10?"10":etProductBean.getNum());
                                    tv_error.setVisibility(View.VISIBLE);
                                    tv_error.setText("*不得超过库存" + etProductBean.getNum() + "箱");

                                } else {
                                    tv_error.setVisibility(View.INVISIBLE);
                                }
                            }
                            // Kind 0 stores the text after any cap. The other kinds store the
                            // typed text, or "0" when the field is empty.
                            etProductBean.setZquantity(et_num.getText().toString());
                        } else {
                            etProductBean.setZquantity(zquantity);
                        }
                    }
                });

                // Delete drops the row and the bean. Only flagged rows remove their id, by value,
                // from product_ids.
                tv_del.setOnClickListener(v -> {
                    if (TextUtils.equals(etProductBean.getZissnow(), "X")) {
                        product_ids.remove(etProductBean.getProduct_id());
                    }
                    ll_addproduct.removeView(view);
                    etProductBeans.remove(etProductBean);
                });
                ll_addproduct.addView(view);
            }
        }
    }

    /**
     * Requests activity types (processtype "T") through IF8239 for this application kind and org,
     * and lists the et_zsntm0108 entries in a centered dropdown.
     */
    private void getTypeData() {
        Map<String, Object> param2 = new HashMap<>();
        param2.put("processtype", "T");
        param2.put("zzvalid", "Y");
        param2.put("zzfntype", "0" + (applyType + 1));
        param2.put("zzmaket_id", Global.getOrg());

        mModel.broadServiceHandlerPage(param2, "ls_search", "IF8239", false, 0,
                getBaseActivity(), new JsonCallback<ResponseJson<Object>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        super.onSuccess(response);
                        if (response.isSuccessful()) {
                            if (response.body().data != null) {
                                EnergizeActiviryChooseBean energizeActiviryChooseBean = GsonUtil.fromJson(
                                        GsonUtil.toJson(response.body().data), EnergizeActiviryChooseBean.class);

                                if (energizeActiviryChooseBean != null) {
                                    if (Lists.isNotEmpty(energizeActiviryChooseBean.getEt_zsntm0108())) {
                                        BottomDropDownDialogHolder.createDialogString(getBaseActivity(), energizeActiviryChooseBean.getEt_zsntm0108(), (adapter, v, position, id) -> {
                                            tv_activity_type.setText(energizeActiviryChooseBean.getEt_zsntm0108().get(position).getZztype());
                                            tv_activity_type.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_333333));
                                            // These view settings make a long type name scroll as
                                            // a single-line marquee; the focus flags are set
                                            // because a marquee only runs on a focused or selected
                                            // TextView.
                                            tv_activity_type.setMovementMethod(LinkMovementMethod.getInstance());
                                            tv_activity_type.setEllipsize(TextUtils.TruncateAt.valueOf("MARQUEE"));
                                            tv_activity_type.setMarqueeRepeatLimit(Integer.MAX_VALUE);
                                            tv_activity_type.setSingleLine(true);
                                            tv_activity_type.setFocusable(true);
                                            tv_activity_type.setFocusableInTouchMode(true);

                                            // A new type replaces zznum, recomputes isLqj from its
                                            // text and clears the activity way, since
                                            // getActivityData filters ways by the type.
                                            zznum = energizeActiviryChooseBean.getEt_zsntm0108().get(position).getZznum();

                                            if (TextUtils.equals(energizeActiviryChooseBean.getEt_zsntm0108().get(position).getZztype(),"临期酒"))
                                                isLqj=true;
                                            else isLqj=false;

                                            tv_activity_fs.setText("请选择");
                                            zznum_activity = "";
                                        }, Gravity.CENTER);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Opens the terminal's contact list. The first bean marked choose supplies zzperson from its
     * name title and zztelphone from its name code. An empty result, or one with nothing marked,
     * leaves both unchanged.
     */
    private void showChooseMan() {
        ProductPlanHolder productPlanHolder = new ProductPlanHolder(getBaseActivity(), mTerminalEntity, R.style.DialogTheme, new ProductPlanHolder.setOnClickListener() {


            @Override
            public void OnClick(List<ChooseAddproductStringBean> chooseAddproductStringBeans) {
                if (chooseAddproductStringBeans.size() > 0) {
                    for (ChooseAddproductStringBean bean : chooseAddproductStringBeans) {
                        if (bean.isChoose()) {

                            zzperson = bean.getNameTitle();
                            zztelphone = bean.getNameCode();

                            tv_terminal_man.setText(bean.getNameTitle() + "   " + bean.getNameCode());
                            break;
                        }
                    }
                }
            }

        });

        // The window is set up before show(), so the dialog opens at the bottom, at full width,
        // with the menu animation.
        Window dialogWindow = productPlanHolder.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 显示在底部
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画

        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT); // 宽度、高度

        productPlanHolder.show();
    }

    /**
     * One picker serves both dates, and timeType decides whether a pick writes timeLong1 or
     * timeLong2. Dates from today through 31 December 2099 are offered, and only the year, month
     * and day wheels are shown.
     */
    private void showTimeChoose() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from 0, so 11 means December. getCurrentMonth() is shifted down by
        // one before it is used.
        startDate.set(TimeUtil.getCurrentYear(), TimeUtil.getCurrentMonth() - 1, TimeUtil.getCurrentDay());
        Calendar endDate = Calendar.getInstance();
        endDate.set(2099, 11, 31);

        pvCustomTime = new TimePickerBuilder(getBaseActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // timeType 1 writes the start and any other value writes the end, each with its
                // label turned black.
                if (timeType == 1) {
                    timeLong1 = date.getTime();

                    tv_time1.setText(getTime(date));
                    tv_time1.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.black));

                } else {
                    timeLong2 = date.getTime();

                    tv_time2.setText(getTime(date));

                    tv_time2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.black));

                }
            }
        })
                .setDividerColor(ContextCompat.getColor(getBaseActivity(), R.color.color_DDDDDD))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.energize_time_choose, v -> {
                    // The empty listener makes ll clickable, so taps on it are consumed instead of
                    // falling through to the views behind.
                    LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll);

                    ll.setOnClickListener(v1 -> {

                    });

                    TextView tv_cancle = (TextView) v.findViewById(R.id.tv_cancle);
                    TextView tv_sure = (TextView) v.findViewById(R.id.tv_sure);

                    LinearLayout ll_time1 = (LinearLayout) v.findViewById(R.id.ll_time1);
                    LinearLayout ll_time2 = (LinearLayout) v.findViewById(R.id.ll_time2);

                    tv_time1 = (TextView) v.findViewById(R.id.tv_time1);
                    tv_time2 = (TextView) v.findViewById(R.id.tv_time2);

                    View view1 = v.findViewById(R.id.v1);
                    View view2 = v.findViewById(R.id.v2);

                    tv_cancle.setOnClickListener(v1 -> pvCustomTime.dismiss());

                    // Sure calls returnData, which hands the wheel's current date to onTimeSelect
                    // for the active field. Only when the end is active is the range checked and
                    // the picker closed; while editing the start, the picker stays open.
                    tv_sure.setOnClickListener(v1 -> {
                        pvCustomTime.returnData();
                        if (timeType == 2) {
                            // The shown range is cleared here and set again below only for an
                            // accepted end, so a rejected end leaves no range on screen.
                            tv_activity_time.setText("");
                            // An end before the start is rejected. The end is reset to 0 and its
                            // label returns to the prompt.
                            if (timeLong2 < timeLong1) {
                                SnowToast.showError("结束日期不能小于开始日期");
                                timeLong2 = 0;

                                tv_time2.setText("请选择结束日期");
                                tv_time2.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.color_999999));

                                return;
                            } else {
                                // 7776000000 ms is 90 × 86,400,000 ms, so any range longer than 90
                                // days is rejected and the end is reset to 0.
                                if (timeLong2 - timeLong1 > 7776000000L) {
                                    SnowToast.showError(getString(R.string.unable_more_three_month));
                                    timeLong2 = 0;
                                    return;
                                }
                                tv_activity_time.setText(TimeUtil.format(timeLong1, "yyyy-MM-dd") + "  至  "
                                        + TimeUtil.format(timeLong2, "yyyy-MM-dd"));
                                // After an accepted range, the picker switches back to the start
                                // field for the next opening and closes.
                                timeType = 1;
                                pvCustomTime.dismiss();
                            }
                        }
                    });

                    // The start tab moves the indicator under the first label.
                    ll_time1.setOnClickListener(v1 -> {
                        timeType = 1;

                        view1.setVisibility(View.VISIBLE);
                        view2.setVisibility(View.INVISIBLE);
                    });

                    ll_time2.setOnClickListener(v1 -> {

                        // The end tab stays locked until a start date exists.
                        if (timeLong1 == 0) {
                            SnowToast.showError("请选择开始日期");
                            return;
                        }

                        timeType = 2;

                        view1.setVisibility(View.INVISIBLE);
                        view2.setVisibility(View.VISIBLE);
                    });

                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .isDialog(false)
                .build();

        pvCustomTime.show();
    }

    /**
     * 1 while the picker edits the start and 2 for the end. The value is kept between openings and
     * goes back to 1 only after an accepted range or a tap on the start tab.
     */
    int timeType = 1;


    /**
     * Formats a picked date as "yyyy-MM-dd" for the picker labels, using the default locale and
     * time zone.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}

/*
 * Shows one large store's details in three switchable panels, built from a TerminalEntity carried
 * in the host activity's intent: basic info, plan targets with a monthly grid, and this month's
 * target with marketing activities. onViewCreated reads the entity and sets the header badges. It
 * starts a background time check that decides whether the completion-time field may be edited,
 * splits the entity's marketing plans into active and deleted ones, and then builds the panels
 * read-only. The change button calls IF8269, and the BIG_STORE_CHANGE event rebuilds the panels as
 * editable and adds a submit action. submit compares the fields with the entity, sends IF8268,
 * saves the entity locally and closes the activity.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.db.helper.AllDownHelper;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalYtHelper;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.bean.BigStoreChangeLookBean;
import com.zalderio.snowbeer.app.entity.bean.BigStoreSubmitBean;
import com.zalderio.snowbeer.app.entity.bean.PlanMarketEnetity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * mModel is created in onAttach, so the network calls in OnClick and submit rely on attachment
 * having run before any click.
 */
public class BigStoreDetils extends BaseFragment<BaseModel> {
    /**
     * Total of the twelve monthly targets. It is assigned in monthView and reassigned whenever
     * panel two is rebuilt.
     */
    TextView tv_all;
    @BindView(R.id.iv_qjwd)
    TextView ivQjwd;
    @BindView(R.id.iv_high)
    TextView ivHigh;
    @BindView(R.id.imvType)
    ImageView imvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Two-choice radio holder. The first button maps to code "01" and the second to "02" when the
     * value is compared or submitted.
     */
    RgViewHolder mSfStoreHolder;
    /**
     * Remark box for panel one; its text is compared with zznote and submitted as zznote.
     */
    VerticalViewHolder mMarketHolder;
    /**
     * Remark box for panel three; its text is compared with plan_note and sent in both the info
     * and the plan blocks.
     */
    VerticalViewHolder mMarketHolder2;
    private InputEditViewHolder terminalBhHolder;
    InputEditViewHolder zRJxsHolder;
    private InputEditViewHolder terminalHzztHolder;
    /**
     * Read from the bundle. When true, the change button is hidden and panel three lists the
     * entity's own plans instead of the downloaded catalogue.
     */
    boolean VISIT;
    /**
     * Parsed IF8269 response. Its ev_month replaces currentMonth before the panels are rebuilt.
     */
    BigStoreChangeLookBean bigStoreChangeLookBean;
    /**
     * 是否是编辑状态
     */
    boolean isInput = false;
    /**
     * Passed as the second argument of setIsEdit for fields that follow isInput.
     */
    int StringInput = 0;
    /**
     * Kept false, so every field built with it stays locked, even after the switch to change mode.
     */
    boolean noInput = false;
    /**
     * Second setIsEdit argument that goes with noInput, and with some fields that follow isInput
     * or isChangeTime.
     */
    int noInputNum = 1;

    private InputEditViewHolder terminalNameHolder;
    private InputEditViewHolder terminalAdressHolder;
    private InputEditViewHolder terminalYtHolder;
    private InputEditViewHolder terminalYjTypeHolder;
    private InputEditViewHolder terminalRjTypeHolder;
    private InputEditViewHolder yearCapacityTerminalHolder;
    private InputEditViewHolder mDdclHolder;
    private InputEditViewHolder sjfgcpHolder;
    private InputEditViewHolder completeProdBrandHolder;
    private InputEditViewHolder xyqdTypeHolder;
    private InputEditViewHolder planFgProductHolder;
    private InputEditViewHolder qnBwXlHolder;
    private InputEditViewHolder ChangeBwHolder;
    private InputEditViewHolder cgjysHolder;
    private InputEditViewHolder jhhzztHolder;
    InputEditViewHolder jhwcTimeHolder;
    InputEditViewHolder jhwcTimeHolder2;
    InputEditViewHolder jhwcTimeHolder3;
    /**
     * type1 and type2 are the store's second- and third-level type codes; each is turned into a
     * display name through TerminalTypeHelper in initLLRb1.
     */
    String type1;
    String type2;
    String type3;
    /**
     * Source of every displayed value and the baseline for change detection. The brand picker
     * writes into it directly, and a successful submit overwrites and saves it.
     */
    TerminalEntity mTerminalEntity;
    /**
     * Store type code; initLLRb1 pairs it with zbn_type to look up the usage description.
     */
    String mTerminalLine;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.ll_rb1)
    LinearLayout ll_rb1;
    @BindView(R.id.ll_rb2)
    LinearLayout ll_rb2;
    @BindView(R.id.ll_rb3)
    LinearLayout ll_rb3;
    @BindView(R.id.tv_change)
    TextView tvChange;

    private EditText et1;
    private EditText et2;
    private EditText et3;
    private EditText et4;
    private EditText et5;
    private EditText et6;
    private EditText et7;
    private EditText et8;
    private EditText et9;
    private EditText et10;
    private EditText et11;
    private EditText et12;
    /**
     * The et fields are still null when this array is built, so every slot starts null. monthView
     * fills slot i with the view for month i+1.
     */
    private EditText[] editTexts = {et1, et2, et3, et4, et5, et6, et7, et8, et9, et10, et11, et12};
    /**
     * View ids in month order, one for each editTexts slot. monthView loops over this list's size,
     * so both must hold twelve entries.
     */
    private List<Integer> ets = Arrays.asList(R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5,
            R.id.et6, R.id.et7, R.id.et8, R.id.et9, R.id.et10, R.id.et11, R.id.et12);

    /**
     * Downloaded PLAN_MARKETING catalogue. In non-visit mode each entry becomes one checkbox row
     * in panel three.
     */
    List<AllDownEntity> bigStoreActive;
    /**
     * Current selection of active plans, seeded from the entity and then changed by the checkbox
     * listeners.
     */
    List<PlanMarketEnetity> chooseActive;
    /**
     * The entity's original plan list, or an empty list. isChangeTab23 compares the selection
     * against it.
     */
    List<PlanMarketEnetity> terminalPlanMarkes;
    /**
     * Plans flagged with Xdele "X". They cannot be toggled, but they are appended after the
     * selection on submit and when checking for changes.
     */
    List<PlanMarketEnetity> oldNoUseActive;

    /**
     * Month number that selects which sales target is shown, highlighted and submitted. Values
     * outside 1 to 12 select none.
     */
    int currentMonth = 0;

    /**
     * Brand code captured before the picker can overwrite the entity, so isChangeTab1 can still
     * see the starting value.
     */
    private String mOriginalBrand;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model needs the activity, which is first available once the fragment is attached.
        mModel = new BaseModel(getBaseActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.big_store_detils, container, false);
        // Binds the @BindView fields to this layout; the returned unbinder is kept in mUnbinder.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.big_store_detils);
        // The parameters arrive as a Bundle nested inside the intent extra KEY_PARAM.
        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");

        // With no bundle or no terminal, the method returns before any panel is built or any field
        // below is set.
        if (bundle == null) return;

        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        if (mTerminalEntity == null) return;
        // Snapshot taken here, before any picker callback can change the entity.
        mOriginalBrand = mTerminalEntity.getZzmaincompbrand();
        VISIT = bundle.getBoolean("VISIT", false);

        //禁止修改了
        if (VISIT) {
            // In visit mode the change button is hidden, so the panels are never rebuilt as
            // editable.
            tvChange.setVisibility(View.GONE);
        } else {
            tvChange.setVisibility(View.VISIBLE);
        }


        //此处商户影像：有才显示，否则隐藏
        if (TextUtils.isEmpty(mTerminalEntity.getZzactimageshop())) {
            // The image badge shows only when the code is non-empty and not "05".
            ivQjwd.setVisibility(View.GONE);
        } else {
            //商户影像：非05才显示
            if (TextUtils.equals(mTerminalEntity.getZzactimageshop(), "05")) {
                ivQjwd.setVisibility(View.GONE);
            } else {
                ivQjwd.setVisibility(View.VISIBLE);
            }
        }

        //门店名称
        tvName.setText(mTerminalEntity.getNameorg1());

        // Kept for the usage lookup in initLLRb1.
        mTerminalLine = mTerminalEntity.getZzstoretype1();

        //显示重点商户影像
        if (!TextUtils.isEmpty(mTerminalEntity.getZzcommpointmag())) {
            // Code "08" leaves the badge as laid out. Codes 01 through 07 map to label drawables,
            // with 02/03 and 04/05 sharing one. Any other non-empty code makes the badge visible
            // with no background set here.
            if (TextUtils.equals(mTerminalEntity.getZzcommpointmag(), "08")) {
            } else {
                ivHigh.setVisibility(View.VISIBLE);
                switch (mTerminalEntity.getZzcommpointmag()) {
                    case "01":
                        ivHigh.setBackgroundResource(R.drawable.ic_label_zgd1);
                        break;
                    case "02":
                    case "03":
                        ivHigh.setBackgroundResource(R.drawable.ic_label_zgd2);
                        break;
                    case "04":
                    case "05":
                        ivHigh.setBackgroundResource(R.drawable.ic_label_zgd3);
                        break;
                    case "06":
                        ivHigh.setBackgroundResource(R.drawable.ic_label_zgd5);
                        break;
                    case "07":
                        ivHigh.setBackgroundResource(R.drawable.ic_label_zgd4);
                        break;
                }

            }

        }

        //设置门店类型
        switch (mTerminalEntity.getZzstoretype1() == null ? "" : mTerminalEntity.getZzstoretype1()) {
            case "ZSNM01":
              imvType.setBackgroundResource(R.mipmap.ic_ka);
                break;
            case "ZSNM02":
                imvType.setBackgroundResource(R.mipmap.ic_tshop);
                break;
            case "ZSNM03":
                imvType.setBackgroundResource(R.mipmap.ic_ktv);
                break;
            case "ZSNM04":
                imvType.setBackgroundResource(R.mipmap.ic_restrant);
                break;
        }


        ////////处理获取时间的逻辑///////////
        RxUtil.newThreadSubscribe(Observable.create(e -> {
            if (NetworkUtils.isConnected()) {
                mServerTime = TimeUtil.getServerTime();
            }
            // Always emits one item, so the subscriber runs and applies the phone-time fallback
            // even when offline.
            if (e != null) {
                e.onNext("");
            }
        }), s -> {
            // Device time in milliseconds, kept as a string, used when no server time was
            // obtained.
            mPhoneTime = OfflineTimeUtils.getInstance().getNowMillis() + "";

            // The result can arrive after the fragment is detached; it is applied only while the
            // fragment is added.
            if (isAdded()) {

                // An empty server time means the fetch was skipped or failed, so the device clock
                // decides instead.
                if (TextUtils.isEmpty(mServerTime)) {
                    if (!TextUtils.isEmpty(mPhoneTime)) {
                        //说明获取不到服务器的时间，只能特殊处理。
                        int phoneDate = Integer.valueOf(TimeUtils.millis2String(Long.parseLong(mPhoneTime), new SimpleDateFormat("yyyyMMdd")));
                        // After the cutoff, isChangeTime stays false and the completion-time field
                        // built in initLLRb2 is locked.
                        if (phoneDate > 20210901) {
                            isChangeTime = false;
                        } else {
                            isChangeTime = true;
                        }
                    }

                } else {
                    // Same conversion using the server time, which takes precedence whenever it
                    // was obtained.
                    int phoneDate = Integer.valueOf(TimeUtils.millis2String(Long.parseLong(mServerTime), new SimpleDateFormat("yyyyMMdd")));
                    //超过了20210901就不让改了。
                    if (phoneDate > 20210901) {
                        isChangeTime = false;
                    } else {
                        isChangeTime = true;
                    }
                }
            }

        });


        // Month used by the target fields unless IF8269 later supplies ev_month.
        currentMonth = TimeUtil.getCurrentMonth();

        // Catalogue rows for the plan-marketing checkboxes.
        bigStoreActive = AllDownHelper.getInstance().queryMiniArea("PLAN_MARKETING");
        //没用的活动
        oldNoUseActive = new ArrayList<>();
        chooseActive = new ArrayList<>();
        // Entries flagged "X" go to oldNoUseActive and the rest to chooseActive. Both lists hold
        // the same objects as terminalPlanMarkes, so an untouched selection compares equal to it.
        terminalPlanMarkes = mTerminalEntity.getPlan_marketing();
        if (Lists.isNotEmpty(terminalPlanMarkes)) {
            for (PlanMarketEnetity enetity : terminalPlanMarkes) {
                if (TextUtils.equals(enetity.getXdele(), "X")) {
                    oldNoUseActive.add(enetity);
                } else {
                    chooseActive.add(enetity);
                }
            }
        } else {
            // A null plan list is replaced with an empty one so the comparison in
            // isChangeTab23 has a list to call on.
            terminalPlanMarkes = new ArrayList<>();
        }

        // The panels read mTerminalEntity, currentMonth and the plan lists, so they must be built
        // after all of these are set.
        initLLRb1();
        initLLRb2();
        initLLRb3();
    }

    /**
     * rb1 to rb3 switch which panel is visible; tv_change starts the change flow.
     */
    @OnClick({R.id.rb1, R.id.rb2, R.id.rb3, R.id.tv_change})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rb1:
                ll_rb1.setVisibility(View.VISIBLE);
                ll_rb2.setVisibility(View.GONE);
                ll_rb3.setVisibility(View.GONE);
                break;
            case R.id.rb2:
                //当没有年计划的时候不让看到2啊3
                if (TextUtils.isEmpty(mTerminalEntity.getPlan_year())) {
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                    SnowToast.showError(getString(R.string.big_store_no_plan));
                    break;
                }
                ll_rb1.setVisibility(View.GONE);
                ll_rb2.setVisibility(View.VISIBLE);
                ll_rb3.setVisibility(View.GONE);
                break;
            case R.id.rb3:
                //当没有年计划的时候不让看到2啊3
                if (TextUtils.isEmpty(mTerminalEntity.getPlan_year())) {
                    rb1.setChecked(true);
                    rb2.setChecked(false);
                    rb3.setChecked(false);
                    SnowToast.showError(getString(R.string.big_store_no_plan));
                    break;
                }
                ll_rb1.setVisibility(View.GONE);
                ll_rb2.setVisibility(View.GONE);
                ll_rb3.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_change:
                // IF8269 is keyed on the store's partner number.
                HashMap<String, Object> params = new HashMap<>();
                params.put("im_partner", mTerminalEntity.getPartner());
                mModel.broadServiceHandler2(params, "IF8269", getBaseActivity(),
                        new JsonCallback<ResponseJson<Object>>(getBaseActivity(), true) {
                            @Override
                            public void onSuccess(Response<ResponseJson<Object>> response) {
                                super.onSuccess(response);
                                if (response.isSuccessful() && response.body() != null) {
                                    // data is typed as Object, so it is serialised back to JSON
                                    // and parsed into BigStoreChangeLookBean.
                                    bigStoreChangeLookBean = GsonUtil.fromJson(GsonUtil.toJson(response.body().data), BigStoreChangeLookBean.class);
                                    // Set before the rebuild, so the highlighted month, the
                                    // editable target and the month slot overwritten in submit all
                                    // follow the server's month.
                                    currentMonth = bigStoreChangeLookBean.getEv_month();
                                    // An empty list goes straight to edit mode. Otherwise a window
                                    // shows the listed entries, and its action listener posts the
                                    // same event.
                                    if (Lists.isEmpty(bigStoreChangeLookBean.getEt_list())){
                                        // Received by onMessageEvent below, which rebuilds the
                                        // panels as editable.
                                        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.BIG_STORE_CHANGE));
                                    } else {
                                        UtilsPopWindow.getInstance().showDialogTerminalChangingWindow(getBaseActivity(), bigStoreChangeLookBean.getEt_list(), v -> {
                                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.BIG_STORE_CHANGE));
                                        });
                                    }
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Builds panel three: this month's target, the plan-marketing rows and the plan remark.
     */
    private void initLLRb3() {

        AttributeCategoryViewHolder.createView(ll_rb3, getString(R.string.by_xl_target));
        String cgjysNum = "";
        // Picks the stored target for currentMonth; for example, month 3 reads getSales_target03.
        // Other values leave the field empty.
        switch (currentMonth) {
            case 1:
                cgjysNum = mTerminalEntity.getSales_target01();
                break;
            case 2:
                cgjysNum = mTerminalEntity.getSales_target02();
                break;
            case 3:
                cgjysNum = mTerminalEntity.getSales_target03();
                break;
            case 4:
                cgjysNum = mTerminalEntity.getSales_target04();
                break;
            case 5:
                cgjysNum = mTerminalEntity.getSales_target05();
                break;
            case 6:
                cgjysNum = mTerminalEntity.getSales_target06();
                break;
            case 7:
                cgjysNum = mTerminalEntity.getSales_target07();
                break;
            case 8:
                cgjysNum = mTerminalEntity.getSales_target08();
                break;
            case 9:
                cgjysNum = mTerminalEntity.getSales_target09();
                break;
            case 10:
                cgjysNum = mTerminalEntity.getSales_target10();
                break;
            case 11:
                cgjysNum = mTerminalEntity.getSales_target11();
                break;
            case 12:
                cgjysNum = mTerminalEntity.getSales_target12();
                break;
        }
        cgjysHolder = InputEditViewHolder.createView(ll_rb3, getName(R.string.cgjys),
                cgjysNum,
                false, 3);

        cgjysHolder.setFilterLength(20);
        // Editable only after the switch to change mode.
        cgjysHolder.setIsEdit(isInput, StringInput);

        AttributeCategoryViewHolder.createView(ll_rb3, getString(R.string.plan_kz_activer));

        //初始化活动
        if (VISIT) {
            if (Lists.isNotEmpty(mTerminalEntity.getPlan_marketing())) {
                for (PlanMarketEnetity entity : mTerminalEntity.getPlan_marketing()) {
                    ll_rb3.addView(ChooseView(entity));
                }
            }
        } else {
            if (Lists.isNotEmpty(bigStoreActive)) {
                for (AllDownEntity entity : bigStoreActive) {
                    ll_rb3.addView(ChooseView(entity));
                }
            }
        }


        //备注
        mMarketHolder2 = VerticalViewHolder.createViewH2(ll_rb3, R.string.IntoStoreFragment_tv_remark, mTerminalEntity.getPlan_note(), isInput);
        mMarketHolder2.setFilterLength(128);

    }

    /**
     * Read-only row showing just the plan description, with the checkbox disabled and hidden.
     */
    private View ChooseView(PlanMarketEnetity entity) {
        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_text_box2, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        CheckBox checkBox = view.findViewById(R.id.cb);
        tv_title.setText(entity.getDescription());
        checkBox.setEnabled(false);
        checkBox.setVisibility(View.GONE);

        return view;
    }

    /**
     * Builds a fresh plan object per catalogue row. Its marketing id is matched against the
     * entity's plans, and the object itself is added to chooseActive when checked.
     */
    private View ChooseView(AllDownEntity allDownEntity) {
        PlanMarketEnetity planMarketEnetity = new PlanMarketEnetity();
        planMarketEnetity.setDescription(allDownEntity.getDescription());
        planMarketEnetity.setMarketing(allDownEntity.getId());
        // An empty Xdele marks the new entry as active, unlike the "X" entries kept in
        // oldNoUseActive.
        planMarketEnetity.setXdele("");

        View view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.item_text_box2, null);
        TextView tv_title = view.findViewById(R.id.tv_title);
        CheckBox checkBox = view.findViewById(R.id.cb);
        tv_title.setText(planMarketEnetity.getDescription());
        // Checkboxes stay disabled until the panels are rebuilt with isInput true.
        if (!isInput) {
            checkBox.setEnabled(false);
        }

        //设置选中的值。
        if (Lists.isNotEmpty(terminalPlanMarkes)) {
            boolean isChoose = false;
            for (PlanMarketEnetity enetity : terminalPlanMarkes) {
                if (TextUtils.equals(enetity.getMarketing(), planMarketEnetity.getMarketing()) && !TextUtils.equals(enetity.getXdele(), "X")) {
                    isChoose = true;
                    break;
                }
            }
            // Set before the listener is attached, so the initial state does not add a second copy
            // to chooseActive.
            checkBox.setChecked(isChoose);
        }

        // Checking appends this row's object to chooseActive. Unchecking calls List.remove, which
        // matches entries by equals.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                chooseActive.add(planMarketEnetity);
            } else {
                chooseActive.remove(planMarketEnetity);
            }
        });
        return view;
    }

    /**
     * Builds panel two: cooperation status and product coverage with their completion months, the
     * monthly target grid, and the display budget fields.
     */
    private void initLLRb2() {
        AttributeCategoryViewHolder.createView(ll_rb2, getString(R.string.hzzt_target));
        // The status code is shown as its ZZFLD00005V description and stays locked, because
        // noInput is false.
        jhhzztHolder = InputEditViewHolder.createView(ll_rb2, getName(R.string.jhhzzt),
                queryDescription("ZZFLD00005V", mTerminalEntity.getZzplancoopsta()),
                false, 3);
        jhhzztHolder.setFilterLength(20);
        jhhzztHolder.setIsEdit(noInput, noInputNum);

        // Tapping opens a year-month picker, and the chosen text is written back into this field.
        jhwcTimeHolder = InputEditViewHolder.createView(ll_rb2, getName(R.string.jhwc_time),
                mTerminalEntity.getCooperate_time(), v -> {
                    DateUtils.getTimeYearMonthPicker(getActivity(), jhwcTimeHolder.getmEdit(), 18,
                            new DateUtils.TimePickerviewCallBack() {
                                @Override
                                public void submit(String text) {
                                    jhwcTimeHolder.setEditText(text);
                                }
                            });
                });
        // Adds the drop-down arrow so the field reads as a picker.
        setCompoundDrawables(jhwcTimeHolder);
        jhwcTimeHolder.setFilterLength(20);
        // Editable once isInput is true.
        jhwcTimeHolder.setIsEdit(isInput, noInputNum);

        AttributeCategoryViewHolder.createView(ll_rb2, getString(R.string.product_zh_target));
        planFgProductHolder = InputEditViewHolder.createView(ll_rb2, getName(R.string.plan_fg_product),
                mTerminalEntity.getPlan_cover(),
                false, 3);
        planFgProductHolder.setFilterLength(20);
        planFgProductHolder.setIsEdit(noInput, noInputNum);


        jhwcTimeHolder2 = InputEditViewHolder.createView(ll_rb2, getName(R.string.jhwc_time),
                mTerminalEntity.getCover_time(), v -> {
                    DateUtils.getTimeYearMonthPicker(getActivity(), jhwcTimeHolder2.getmEdit(), 18,
                            new DateUtils.TimePickerviewCallBack() {
                                @Override
                                public void submit(String text) {
                                    jhwcTimeHolder2.setEditText(text);
                                }
                            });
                });
        setCompoundDrawables(jhwcTimeHolder2);
        jhwcTimeHolder2.setFilterLength(20);
        jhwcTimeHolder2.setIsEdit(isInput, noInputNum);

        AttributeCategoryViewHolder.createView(ll_rb2, getString(R.string.year_month_xl_mb));
        // Read-only grid of all twelve monthly targets plus their total.
        ll_rb2.addView(monthView());

        AttributeCategoryViewHolder.createView(ll_rb2, getString(R.string.zgdjbw));

        qnBwXlHolder = InputEditViewHolder.createView(ll_rb2, getName(R.string.oldyear_bw_xl),
                mTerminalEntity.getLast_year_bud(),
                false, 3);
        qnBwXlHolder.setFilterLength(20);
        // Last year's budget field, editable only in change mode.
        qnBwXlHolder.setIsEdit(isInput, StringInput);

        ChangeBwHolder = InputEditViewHolder.createView(ll_rb2, getName(R.string.bd_plan_change_bw),
                mTerminalEntity.getDisplaces_bud(),
                false, 3);
        ChangeBwHolder.setFilterLength(20);
        // Displacement budget field, editable only in change mode.
        ChangeBwHolder.setIsEdit(isInput, StringInput);
        //完成陈列时间
        jhwcTimeHolder3 = InputEditViewHolder.createView(ll_rb2, getName(R.string.jhwc_time),
                mTerminalEntity.getComplete_time(), v -> {
                    DateUtils.getTimeYearMonthPicker(getActivity(), jhwcTimeHolder3.getmEdit(), 18,
                            new DateUtils.TimePickerviewCallBack() {
                                @Override
                                public void submit(String text) {
                                    jhwcTimeHolder3.setEditText(text);
                                }
                            });
                });
        setCompoundDrawables(jhwcTimeHolder3);
        jhwcTimeHolder3.setFilterLength(20);
        // isChangeTime is read only here, so a time-check result that arrives later affects the
        // next rebuild, such as the one after BIG_STORE_CHANGE.
        jhwcTimeHolder3.setIsEdit(isChangeTime, noInputNum);

    }

    /**
     * Inflates the month grid, fills each cell from the matching sales target, highlights the
     * current month and writes the total into tv_all.
     */
    private View monthView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.big_store_year_month_xl, null);
        tv_all = view.findViewById(R.id.tv_all);
        // The local variable named View shadows the class, so View.VISIBLE is read through the
        // instance; Java still resolves it to the static constant.
        View View = view.findViewById(R.id.view);
        View.setVisibility(View.VISIBLE);
        // Twelve iterations. Cell i shows month i+1, is disabled and unfocusable, and is
        // highlighted when i+1 equals currentMonth.
        for (int i = 0; i < ets.size(); i++) {
            editTexts[i] = view.findViewById(ets.get(i));
            editTexts[i].setEnabled(false);
            editTexts[i].setFocusable(false);
            if (currentMonth == i + 1) {
                editTexts[i].setBackgroundResource(R.drawable.bg_round_ed5a4a_white);
            }
            String cgjysNum = "";
            switch (i + 1) {
                case 1:
                    cgjysNum = mTerminalEntity.getSales_target01();
                    break;
                case 2:
                    cgjysNum = mTerminalEntity.getSales_target02();
                    break;
                case 3:
                    cgjysNum = mTerminalEntity.getSales_target03();
                    break;
                case 4:
                    cgjysNum = mTerminalEntity.getSales_target04();
                    break;
                case 5:
                    cgjysNum = mTerminalEntity.getSales_target05();
                    break;
                case 6:
                    cgjysNum = mTerminalEntity.getSales_target06();
                    break;
                case 7:
                    cgjysNum = mTerminalEntity.getSales_target07();
                    break;
                case 8:
                    cgjysNum = mTerminalEntity.getSales_target08();
                    break;
                case 9:
                    cgjysNum = mTerminalEntity.getSales_target09();
                    break;
                case 10:
                    cgjysNum = mTerminalEntity.getSales_target10();
                    break;
                case 11:
                    cgjysNum = mTerminalEntity.getSales_target11();
                    break;
                case 12:
                    cgjysNum = mTerminalEntity.getSales_target12();
                    break;
            }
            editTexts[i].setText(cgjysNum);
        }

        // Empty targets count as 0. Non-numeric text would make Double.valueOf throw
        // NumberFormatException.
        double num01 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target01()) ? "0" : mTerminalEntity.getSales_target01());
        double num02 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target02()) ? "0" : mTerminalEntity.getSales_target02());
        double num03 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target03()) ? "0" : mTerminalEntity.getSales_target03());
        double num04 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target04()) ? "0" : mTerminalEntity.getSales_target04());
        double num05 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target05()) ? "0" : mTerminalEntity.getSales_target05());
        double num06 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target06()) ? "0" : mTerminalEntity.getSales_target06());
        double num07 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target07()) ? "0" : mTerminalEntity.getSales_target07());
        double num08 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target08()) ? "0" : mTerminalEntity.getSales_target08());
        double num09 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target09()) ? "0" : mTerminalEntity.getSales_target09());
        double num10 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target10()) ? "0" : mTerminalEntity.getSales_target10());
        double num11 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target11()) ? "0" : mTerminalEntity.getSales_target11());
        double num12 = Double.valueOf(TextUtils.isEmpty(mTerminalEntity.getSales_target12()) ? "0" : mTerminalEntity.getSales_target12());
        // For example, targets "10" and "2.5" with the rest empty give 12.5. A whole total such as
        // 12 is shown as "12.0", because String.valueOf formats a double.
        double numAll = num01 + num02 + num03 + num04 + num05 + num06 + num07 + num08 + num09 + num10 + num11 + num12;
        tv_all.setText(String.valueOf(numAll));
        return view;
    }

    /**
     * Builds panel one. Identity, location, type and capacity fields stay locked; agreement type,
     * distributor, brand, the radio and the remark open up in change mode.
     */
    private void initLLRb1() {
        //门店编号
        terminalBhHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.TerminalChangeRequestFragment_tv_terminal_num),
                mTerminalEntity.getPartner(),
                false, 3);
        terminalBhHolder.setFilterLength(20);
        terminalBhHolder.setIsEdit(noInput, noInputNum);

        //终端名称
        terminalNameHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.zdmc), mTerminalEntity.getNameorg1(), false, 3);
        terminalNameHolder.setFilterLength(20);
        terminalNameHolder.setIsEdit(noInput, noInputNum);

        //详细地址
        terminalAdressHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.TerminalChangeRequestFragment_tv_details_address), mTerminalEntity.getZzadddetail(), false, 3);
        terminalAdressHolder.setFilterLength(20);
        terminalAdressHolder.setIsEdit(noInput, noInputNum);

        //ZDYT
        String des = "";
        // The usage text needs both the store type and zbn_type. If zbn_type is empty or no row
        // matches, it stays "".
        if (!TextUtils.isEmpty(mTerminalEntity.getZbn_type())) {
            TerminalYtEntity terminalYtEntity = TerminalYtHelper.getInstance().queryFrom(mTerminalLine, mTerminalEntity.getZbn_type());
            if (terminalYtEntity != null)
                des = terminalYtEntity.getZbn_type_txt();
        }
        terminalYtHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.ZDYT), des, false, 3);
        terminalYtHolder.setFilterLength(20);
        terminalYtHolder.setIsEdit(noInput, noInputNum);

        type1 = mTerminalEntity.getZzstoretype2();
        type2 = mTerminalEntity.getZzstoretype3();
        type3 = mTerminalEntity.getZzstoretype4();
        //终端一级类型
        terminalYjTypeHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.zdyjlx),
                TerminalTypeHelper.getInstance().gettype1name(type1),
                false, 3);
        terminalYjTypeHolder.setFilterLength(20);
        terminalYjTypeHolder.setIsEdit(noInput, noInputNum);

        //终端二级类型
        terminalRjTypeHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.zdejlx),
                TerminalTypeHelper.getInstance().gettype1name(type2),
                false, 3);
        terminalRjTypeHolder.setFilterLength(20);
        terminalRjTypeHolder.setIsEdit(noInput, noInputNum);

        //合作状态
        terminalHzztHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.hzzt), queryDescription("ZZFLD00005V", mTerminalEntity.getZzfld00005v()), false, 3);
        terminalHzztHolder.setFilterLength(20);
        terminalHzztHolder.setIsEdit(noInput, noInputNum);


        // Numeric input capped at 10 characters; it stays locked, because noInput is false.
        yearCapacityTerminalHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.YearMonthCapacityFragment_tv_year_capacity),
                mTerminalEntity.getZzrl(),
                false, 2);
        yearCapacityTerminalHolder.setFilterLength(10);
        yearCapacityTerminalHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
        yearCapacityTerminalHolder.setIsEdit(noInput, noInputNum);

        // Stock field with a unit label on its right, numeric and locked.
        mDdclHolder = InputEditViewHolder.createViewUnit(ll_rb1, getName(R.string.TerminalChangeRequestFragment_tv_single_point_stock),
                mTerminalEntity.getZzddcl(),
                "箱");
        mDdclHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
        mDdclHolder.setFilterLength(10);
        mDdclHolder.setIsEdit(noInput, noInputNum);

        //实际覆盖产品
        sjfgcpHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.sjfgcp), mTerminalEntity.getZzprodcoveract(), false, 3);
        sjfgcpHolder.setFilterLength(20);
        sjfgcpHolder.setIsEdit(noInput, noInputNum);

        // Shows the brand description. Tapping opens a bottom list of MAINCOMPBRAND entries, and
        // the chosen id is written into the entity before the text is refreshed.
        completeProdBrandHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.zjppp),
                queryDescription("MAINCOMPBRAND", mTerminalEntity.getZzmaincompbrand()),
                v -> {
                    BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("MAINCOMPBRAND"),
                            (adapter, view, position, id) -> {
                                // The chosen id is written straight into mTerminalEntity. Submit
                                // reads the brand from there, not from the holder text, and
                                // isChangeTab1 compares it with the brand loaded at start.
                                mTerminalEntity.setZzmaincompbrand(id);
                                completeProdBrandHolder.setEditText(queryDescription("MAINCOMPBRAND", id));
                            }, 17);
                });


        completeProdBrandHolder.setFilterLength(20);
        // The picker field is editable only in change mode.
        completeProdBrandHolder.setIsEdit(isInput, noInputNum);
        //协议签订类型
        xyqdTypeHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.xieyi_qd_type), mTerminalEntity.getZzprotsign(), false, 3);
        xyqdTypeHolder.setFilterLength(20);
        xyqdTypeHolder.setIsEdit(isInput, StringInput);


        //责任经销商
        zRJxsHolder = InputEditViewHolder.createView(ll_rb1, getName(R.string.ze_ren_jxs), mTerminalEntity.getZzclient(), false, 3);
        zRJxsHolder.setFilterLength(20);
        // Distributor field; its text is compared with zzclient and submitted as zzclient.
        zRJxsHolder.setIsEdit(isInput, StringInput);

        mSfStoreHolder = RgViewHolder.createView2(ll_rb1, getName(R.string.is_bp_store));
        mSfStoreHolder.setRbText("是", "否");
        // Pre-selects from the stored code; the clicks are enabled only in change mode.
        mSfStoreHolder.setSelect(mTerminalEntity.getZzbp());
        mSfStoreHolder.setClickable(isInput);


        //备注
        mMarketHolder = VerticalViewHolder.createViewH2(ll_rb1, R.string.IntoStoreFragment_tv_remark, mTerminalEntity.getZznote(), isInput);
        mMarketHolder.setFilterLength(128);
    }

    /**
     * 给输入框右侧添加下拉箭头
     *
     * @param inputEditViewHolder 输入框
     */
    private void setCompoundDrawables(InputEditViewHolder inputEditViewHolder) {
        // Only the right-hand drawable is set; the null arguments leave the other sides empty.
        inputEditViewHolder.setCompoundDrawables(null,
                null,
                getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g),
                null);
    }

    /**
     * Looks up a code's description in base data, returning "" without a lookup when either the
     * type or the code is empty.
     */
    private String queryDescription(String Type, String i_if) {
        if (TextUtils.isEmpty(i_if) || TextUtils.isEmpty(Type)) {
            return "";
        }
        return BaseDataBeanHelper.getInstance().queryDescription(Type, i_if);
    }

    @Override
    protected void submit() {
        super.submit();
        //判断数据是否产生了变化

        if (isChangeTab1()) {

            BigStoreSubmitBean bigStoreSubmitBean = new BigStoreSubmitBean();
            BigStoreSubmitBean.IS_LARGE_SHOP_INFO is_large_shop_info = new BigStoreSubmitBean.IS_LARGE_SHOP_INFO();
            is_large_shop_info.setPartner(mTerminalEntity.getPartner());
            is_large_shop_info.setNameorg1(mTerminalEntity.getNameorg1());
            is_large_shop_info.setStrsuppl1(mTerminalEntity.getZzadddetail());
            // Agreement type, distributor, radio and remarks come from the fields. Name, address
            // and plan year come straight from the entity, and the address is sent as strsuppl1.
            is_large_shop_info.setZzprotsign(xyqdTypeHolder.getInputText());
            is_large_shop_info.setZzmaincompbrand(mTerminalEntity.getZzmaincompbrand());
            is_large_shop_info.setZzclient(zRJxsHolder.getInputText());
            // With neither button checked, "02" is sent.
            is_large_shop_info.setZzbp(mSfStoreHolder.getmRb1().isChecked() ? "01" : "02");
            is_large_shop_info.setZznote(mMarketHolder.getInputText());
            is_large_shop_info.setPlan_year(mTerminalEntity.getPlan_year());
            is_large_shop_info.setPlan_note(mMarketHolder2.getInputText());

            BigStoreSubmitBean.IS_LARGE_SHOP_PLAN is_large_shop_plan = new BigStoreSubmitBean.IS_LARGE_SHOP_PLAN();

            is_large_shop_plan.setPartner(mTerminalEntity.getPartner());
            is_large_shop_plan.setPlan_year(mTerminalEntity.getPlan_year());
            is_large_shop_plan.setCooperate_time(jhwcTimeHolder.getInputText());
            is_large_shop_plan.setCover_time(jhwcTimeHolder2.getInputText());
            // All twelve targets are copied from the entity, and then only the current month's
            // slot is replaced by the field below. For example, with currentMonth 5, target05
            // becomes the typed value.
            is_large_shop_plan.setSales_target01(mTerminalEntity.getSales_target01());
            is_large_shop_plan.setSales_target02(mTerminalEntity.getSales_target02());
            is_large_shop_plan.setSales_target03(mTerminalEntity.getSales_target03());
            is_large_shop_plan.setSales_target04(mTerminalEntity.getSales_target04());
            is_large_shop_plan.setSales_target05(mTerminalEntity.getSales_target05());
            is_large_shop_plan.setSales_target06(mTerminalEntity.getSales_target06());
            is_large_shop_plan.setSales_target07(mTerminalEntity.getSales_target07());
            is_large_shop_plan.setSales_target08(mTerminalEntity.getSales_target08());
            is_large_shop_plan.setSales_target09(mTerminalEntity.getSales_target09());
            is_large_shop_plan.setSales_target10(mTerminalEntity.getSales_target10());
            is_large_shop_plan.setSales_target11(mTerminalEntity.getSales_target11());
            is_large_shop_plan.setSales_target12(mTerminalEntity.getSales_target12());
            is_large_shop_plan.setLast_year_bud(qnBwXlHolder.getInputText());
            is_large_shop_plan.setDisplaces_bud(ChangeBwHolder.getInputText());
            is_large_shop_plan.setComplete_time(jhwcTimeHolder3.getInputText());
            is_large_shop_plan.setPlan_cover(mTerminalEntity.getZzprodcoverplanp());
            is_large_shop_plan.setPlan_note(mMarketHolder2.getInputText());
            is_large_shop_plan.setZzplancoopsta(mTerminalEntity.getZzplancoopsta());

            //将没有用的值添加到最后
            List<PlanMarketEnetity> submitActive = new ArrayList<>(chooseActive);
            submitActive.addAll(oldNoUseActive);
            is_large_shop_plan.setPlan_marketing(submitActive);

            //加入月度销量目标

            switch (currentMonth) {
                case 1:
                    is_large_shop_plan.setSales_target01(cgjysHolder.getInputText());
                    break;
                case 2:
                    is_large_shop_plan.setSales_target02(cgjysHolder.getInputText());
                    break;
                case 3:
                    is_large_shop_plan.setSales_target03(cgjysHolder.getInputText());
                    break;
                case 4:
                    is_large_shop_plan.setSales_target04(cgjysHolder.getInputText());
                    break;
                case 5:
                    is_large_shop_plan.setSales_target05(cgjysHolder.getInputText());
                    break;
                case 6:
                    is_large_shop_plan.setSales_target06(cgjysHolder.getInputText());
                    break;
                case 7:
                    is_large_shop_plan.setSales_target07(cgjysHolder.getInputText());
                    break;
                case 8:
                    is_large_shop_plan.setSales_target08(cgjysHolder.getInputText());
                    break;
                case 9:
                    is_large_shop_plan.setSales_target09(cgjysHolder.getInputText());
                    break;
                case 10:
                    is_large_shop_plan.setSales_target10(cgjysHolder.getInputText());
                    break;
                case 11:
                    is_large_shop_plan.setSales_target11(cgjysHolder.getInputText());
                    break;
                case 12:
                    is_large_shop_plan.setSales_target12(cgjysHolder.getInputText());
                    break;
            }


            bigStoreSubmitBean.setIs_large_shop_info(is_large_shop_info);
            // The info block is always sent. The plan block is attached only when a panel two or
            // three value differs from the entity.
            if (isChangeTab23())
                bigStoreSubmitBean.setIs_large_shop_plan(is_large_shop_plan);

            // On success, the entity is updated and saved off the main thread, a submit event is
            // posted and the activity closes.
            mModel.broadServiceHandler2(bigStoreSubmitBean, "IF8268", getBaseActivity(),
                    new JsonCallback<ResponseJson<Object>>(getBaseActivity(), true) {
                        @Override
                        public void onSuccess(Response<ResponseJson<Object>> response) {
                            super.onSuccess(response);
                            if (response.isSuccessful()) {
                                //修改本地,然后退出返回列表更新。
                                RxUtil.newThreadSubscribe(Observable.create(e -> {
                                    mTerminalEntity.setZzprotsign(xyqdTypeHolder.getInputText());
                                    mTerminalEntity.setZzclient(zRJxsHolder.getInputText());
                                    mTerminalEntity.setZzmaincompbrand(mTerminalEntity.getZzmaincompbrand());
                                    mTerminalEntity.setZzbp(mSfStoreHolder.getmRb1().isChecked() ? "01" : "02");
                                    mTerminalEntity.setZznote(mMarketHolder.getInputText());
                                    mTerminalEntity.setPlan_note(mMarketHolder2.getInputText());
                                    mTerminalEntity.setCooperate_time(is_large_shop_plan.getCooperate_time());
                                    mTerminalEntity.setCover_time(is_large_shop_plan.getCover_time());
                                    // Targets come from the built plan block, which holds the
                                    // typed value for the current month, whether or not that block
                                    // was sent.
                                    mTerminalEntity.setSales_target01(is_large_shop_plan.getSales_target01());
                                    mTerminalEntity.setSales_target02(is_large_shop_plan.getSales_target02());
                                    mTerminalEntity.setSales_target03(is_large_shop_plan.getSales_target03());
                                    mTerminalEntity.setSales_target04(is_large_shop_plan.getSales_target04());
                                    mTerminalEntity.setSales_target05(is_large_shop_plan.getSales_target05());
                                    mTerminalEntity.setSales_target06(is_large_shop_plan.getSales_target06());
                                    mTerminalEntity.setSales_target07(is_large_shop_plan.getSales_target07());
                                    mTerminalEntity.setSales_target08(is_large_shop_plan.getSales_target08());
                                    mTerminalEntity.setSales_target09(is_large_shop_plan.getSales_target09());
                                    mTerminalEntity.setSales_target10(is_large_shop_plan.getSales_target10());
                                    mTerminalEntity.setSales_target11(is_large_shop_plan.getSales_target11());
                                    mTerminalEntity.setSales_target12(is_large_shop_plan.getSales_target12());
                                    mTerminalEntity.setLast_year_bud(is_large_shop_plan.getLast_year_bud());
                                    mTerminalEntity.setDisplaces_bud(is_large_shop_plan.getDisplaces_bud());
                                    mTerminalEntity.setComplete_time(is_large_shop_plan.getComplete_time());
                                    mTerminalEntity.setPlan_marketing(is_large_shop_plan.getPlan_marketing());
                                    TerminalHelper.getInstance().save(mTerminalEntity);
                                    e.onNext("");
                                }), s -> {
                                    // Runs after the save emits, so listeners of
                                    // BIG_STORE_APPLY_SUBMIT can read the saved entity.
                                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.BIG_STORE_APPLY_SUBMIT));
                                    getBaseActivity().finish();
                                });
                            }
                        }
                    });
        } else {
            SnowToast.showError(getString(R.string.no_change_msg));
        }
    }

    /**
     * Returns true at the first panel-one field that differs from the entity, and otherwise defers
     * to isChangeTab23.
     */
    private boolean isChangeTab1() {
        if (!TextUtils.equals(mTerminalEntity.getZzprotsign(), xyqdTypeHolder.getInputText())) {
            return true;
        }
        if (!TextUtils.equals(mTerminalEntity.getZzclient(), zRJxsHolder.getInputText())) {
            return true;
        }
        // The brand is compared with the snapshot, because the picker has already written the new
        // brand into the entity.
        if (!TextUtils.equals(mOriginalBrand, mTerminalEntity.getZzmaincompbrand())) {
            return true;
        }
        // With no button checked, only a stored non-empty code counts as a change. Otherwise the
        // checked button's code is compared; for example, a stored "01" with the second button
        // checked gives "02", which counts as a change.
        if (!mSfStoreHolder.getmRb2().isChecked() && !mSfStoreHolder.getmRb1().isChecked()) {
            if (!TextUtils.isEmpty(mTerminalEntity.getZzbp()))
                return true;
        } else if (!TextUtils.equals(mTerminalEntity.getZzbp(), mSfStoreHolder.getmRb1().isChecked() ? "01" : "02")) {
            return true;
        }
        if (!TextUtils.equals(mTerminalEntity.getZznote(), mMarketHolder.getInputText())) {
            return true;
        }
        return isChangeTab23();

    }

    /**
     * Compares the panel two and three fields and the plan selection with the entity, returning
     * true at the first difference.
     */
    private boolean isChangeTab23() {
        if (!TextUtils.equals(mTerminalEntity.getCooperate_time(), jhwcTimeHolder.getInputText())) {
            return true;
        }
        if (!TextUtils.equals(mTerminalEntity.getCover_time(), jhwcTimeHolder2.getInputText())) {
            return true;
        }
        if (!TextUtils.equals(mTerminalEntity.getLast_year_bud(), qnBwXlHolder.getInputText())) {
            return true;
        }
        if (!TextUtils.equals(mTerminalEntity.getDisplaces_bud(), ChangeBwHolder.getInputText())) {
            return true;
        }
        if (!TextUtils.equals(mTerminalEntity.getComplete_time(), jhwcTimeHolder3.getInputText())) {
            return true;
        }
        // A null target is turned into an empty string before it is compared with the field text.
        if (!TextUtils.equals(TextUtils.isEmpty(currentSalesTarget()) ? "" : currentSalesTarget(), cgjysHolder.getInputText())) {
            return true;
        }
        // A null plan note is turned into an empty string the same way before the compare.
        if (!TextUtils.equals(TextUtils.isEmpty(mTerminalEntity.getPlan_note()) ? "" : mTerminalEntity.getPlan_note(), mMarketHolder2.getInputText())) {
            return true;
        }
        //比较时不修改已选活动列表
        List<PlanMarketEnetity> allActive = new ArrayList<>(chooseActive);
        allActive.addAll(oldNoUseActive);
        // The same size plus containsAll both ways treats the lists as equal regardless of order,
        // matching by equals. For example, [A,B] against [B,A] is unchanged, while adding C makes
        // three entries against two.
        if (terminalPlanMarkes.size() != allActive.size() || !terminalPlanMarkes.containsAll(allActive) || !allActive.containsAll(terminalPlanMarkes)) {
            return true;
        }
        return false;
    }

    /**
     * Returns the entity's target for currentMonth, or "" when the month is outside 1 to 12.
     */
    private String currentSalesTarget() {
        switch (currentMonth) {
            case 1: return mTerminalEntity.getSales_target01();
            case 2: return mTerminalEntity.getSales_target02();
            case 3: return mTerminalEntity.getSales_target03();
            case 4: return mTerminalEntity.getSales_target04();
            case 5: return mTerminalEntity.getSales_target05();
            case 6: return mTerminalEntity.getSales_target06();
            case 7: return mTerminalEntity.getSales_target07();
            case 8: return mTerminalEntity.getSales_target08();
            case 9: return mTerminalEntity.getSales_target09();
            case 10: return mTerminalEntity.getSales_target10();
            case 11: return mTerminalEntity.getSales_target11();
            case 12: return mTerminalEntity.getSales_target12();
            default: return "";
        }
    }


    /**
     * Handles BIG_STORE_CHANGE by rebuilding all three panels as editable and adding a submit
     * action to the toolbar.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event == null) return;
        if (event.type == SimpleEventType.BIG_STORE_CHANGE) {
            // The init methods append views, so the containers are cleared first to avoid
            // duplicate rows.
            ll_rb1.removeAllViews();
            ll_rb2.removeAllViews();
            ll_rb3.removeAllViews();
            // Must be set before the init calls, which read it to choose editable fields. The new
            // holders replace the fields that submit reads.
            isInput = true;
            initLLRb1();
            initLLRb2();
            initLLRb3();
            tvChange.setVisibility(View.GONE);
            // The submit item goes in the toolbar menu, and its click listener calls submit.
            mToolbar.getMenu().add(Menu.NONE, Menu.NONE, 1, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            mToolbar.setOnMenuItemClickListener(item -> {
                submit();
                return true;
            });
        }
    }

    /**
     * Stays empty until the background fetch succeeds; empty means the device time is used
     * instead.
     */
    private String mServerTime = "";

    private String mPhoneTime = "";

    /**
     * Defaults to false, so the completion-time field is locked unless the time check finds a date
     * on or before the cutoff.
     */
    boolean isChangeTime = false;

    /**
     * Wraps a string resource in a SpannableStringBuilder through SpanUtils, with no styling
     * applied, for use as a field label.
     */
    public SpannableStringBuilder getName(int name) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(name));
        SpannableStringBuilder spannableStringBuilder = spanUtils.create();
        return spannableStringBuilder;
    }
}

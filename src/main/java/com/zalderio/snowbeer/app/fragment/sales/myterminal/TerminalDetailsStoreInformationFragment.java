/*
 * Builds the store-information tab of a terminal record as a form assembled at runtime from a list
 * of show/hide field settings, then validates the form and turns it back into a TerminalEntity.
 * The caller's bundle, unpacked in onAttach, supplies the mode string, the record, the cooperation
 * state, the terminal line and the field settings, and onViewCreated then runs initdata,
 * initViewNew and initViewState in that order. initViewNew appends one holder per displayed field
 * to the layout and records it in baseHolderList, with its field code at the same index in
 * required_fields. initViewState then sets every listed holder's edit state and, in apply and
 * approval modes, marks changed values. checkInput and setEntity are the public entry points for
 * validating and collecting values, and onMessageEvent receives a product picked in
 * AddProductFragment.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TerminalDetailsStoreInformationFragment extends BaseFragment<TerminalModel> {
    
    /**
     * Container that every holder created in initViewNew is appended to, in switch order, so the
     * on-screen field order follows the order of the show/hide settings list.
     */
    @BindView(R.id.f_store_information_mLayout)
    LinearLayout mLinearLayout;

    /**
     * Returned by ButterKnife.bind in onCreateView; it holds the view binding for mLinearLayout.
     */
    Unbinder unbinder;
    /**
     * Terminal line code. It comes from the bundle's KEY_TERMINAL_TYPE, or from the record's
     * zzstoretype1 when that key is empty, and it is written back onto the record, passed to the
     * product picker and compared with BaseConfig.TRADITION_NUM to decide whether the base-info
     * title goes above the area fields.
     */
    private String mTerminalLine = "";
    /**
     * Sales office passed to the product picker as KEY_TERMINAL_AREA; initdata chooses it from the
     * user, the partner guid or the record depending on mType.
     */
    private String mTerminalArea;
    /**
     * Cooperation state from the bundle; in TYPE_ADD mode, when it is non-empty, it is copied onto
     * the new record's zzfld00005v.
     */
    private String mCoopState;
    /**
     * 开业时间
     */
    private InputEditViewHolder mYysjHolder;
    /**
     * 最佳消费时间
     */
    private InputEditViewHolder mZjbfsjHolder;
    /**
     * 女郎消费
     */
    private InputEditViewHolder mSmjgHolder;
    /**
     * 日营业额
     */
    private InputEditViewHolder mRyyeHolder;
    /**
     * 日人均消费
     */
    private InputEditViewHolder mRjxfHolder;
    /**
     * 经营特色
     */
    private DropdownViewHolder mJytsHolder;
    /**
     * 菜系
     */
    private DropdownViewHolder mCaixiHolder;
    /**
     * 停车位个数
     */
    private InputEditViewHolder mTcwgsHolder;

    /**
     * 收银台数量
     */
    private InputEditViewHolder mSytslHolder;

    /**
     * 店内营业面积（㎡）
     */
    private InputEditViewHolder mDnyymjHolder;
    /**
     * 店外营业面积（㎡）
     */
    private InputEditViewHolder mDwyymjHolder;
    /**
     * 大厅面积（㎡）
     */
    private InputEditViewHolder mDtmjHolder;
    /**
     * 酒水区面积
     */
    private InputEditViewHolder mJscsmjHolder;
    /**
     * 仓库面积
     */
    private InputEditViewHolder mCkslHolder;

    /**
     * 门店营业面积
     */
    private InputEditViewHolder mMdyymjHolder;
    /**
     * 酒水区面积
     */
    private InputEditViewHolder mJsqmjHolder;

    /**
     * Box-count field, bound to ZZBXG and the record's zzbox.
     */
    private InputEditViewHolder mBxslHolder;
    /**
     * Large-room count, bound to ZZDBFSL and zzbigboxnum.
     */
    private InputEditViewHolder mDbxslHolder;
    /**
     * Medium-room count, bound to ZZZBFSL and zzmidboxnum.
     */
    private InputEditViewHolder mZbfslHolder;
    /**
     * Small-room count, bound to ZZXBFSL and zzsmallboxnum.
     */
    private InputEditViewHolder mXbfslHolder;
    /**
     * Table count, bound to ZZSTS and zztable, with input limited to 5 characters.
     */
    private InputEditViewHolder mStsHolder;
    /**
     * Seat count, bound to ZZZWS and zzseat, with input limited to 5 characters.
     */
    private InputEditViewHolder mZwsHolder;
    /**
     * Deck-seat count, bound to ZZKZSL and zzdeckname.
     */
    private InputEditViewHolder mKzslHolder;

    /**
     * 起标产品名称
     */
    private InputEditViewHolder mQbcpmcHolder;
    /**
     * 起标产品等次
     */
    private DropdownViewHolder mQbcpdcHolder;
    /**
     * 主销产品名称
     */
    private InputEditViewHolder mZxcpmcHolder;
    /**
     * 主销产品等次
     */
    private DropdownViewHolder mZxcpdcHolder;
    /**
     * Section title created by the ZZQBCPMC case just before the start-product fields.
     */
    AttributeCategoryViewHolder mCpTitleHolder;
    /**
     * Area section title; the ZZDNYYMJ case creates it at most once by checking for null first.
     */
    AttributeCategoryViewHolder mMjTitleHolder;
    /**
     * Base-info section title; it may be created by ZZYYSJ, by ZZDNYYMJ on the traditional line,
     * or by ZZMDYYMJ when still null, and onSetChangeLabelColorState toggles its change marker.
     */
    AttributeCategoryViewHolder mGjrTitleHolder;
    /**
     * Freezer-count field, bound to ZZBPBZGTRSL and zzfreezer, under its own section title.
     */
    private InputEditViewHolder mBgtrslHolder;

    /**
     * Multi-line remarks field, bound to ZZBZ and the record's remark, with input limited to 128
     * characters.
     */
    private VerticalViewHolder mMarketHolder;

    /**
     * Annual-capacity field, bound to ZZNRL and zzrl and measured in cases (箱).
     */
    private InputEditViewHolder mNrlHolder;
    /**
     * Current single-item stock, bound to ZZDDCL and zzddcl.
     */
    private InputEditViewHolder mDdclHolder;
    /**
     * Terminal maximum stock, bound to ZZZDCHL and zzbeer.
     */
    private InputEditViewHolder mZdchlHolder;

    /**
     * Shelf count, bound to ZZPJQHJSL and zzkabeernum.
     */
    private InputEditViewHolder mPjqhjslHolder;

    /**
     * Bound to ZZBGG and zzkaicenum.
     */
    private InputEditViewHolder mBingguigHolder;
    /**
     * Bound to ZZFLG and zzkacoldnum.
     */
    private InputEditViewHolder mLfgHolder;
    /**
     * Bound to ZZPJQDTG and zzkabeerpile.
     */
    private InputEditViewHolder mPjqdtHolder;
    /**
     * Bound to ZZFPJQDTG and zzkanonbeerpile.
     */
    private InputEditViewHolder mFpjqdtHolder;
    /**
     * getHolderText turns this radio group into the yes_01 or no_02 string, depending on which
     * button is checked.
     */
    private RgViewHolder mSflsHolder; //是否连锁
    private RgViewHolder mSfdyshdHolder; //是否打印送货单
    private DropdownViewHolder mPsfsHolder; //配送方式
    private DropdownViewHolder mDlmsHolder;

    /**
     * Edit flag. initViewNew sets it before building holders, which only affects the CORENRL
     * holders created there; initViewState recomputes it and applies it to every holder in
     * baseHolderList.
     */
    boolean isEdit;

    /**
     * Holders in creation order, parallel to required_fields: each switch case that adds a holder
     * also adds exactly one field code, so index i in both lists describes the same field.
     */
    List<BaseHolder> baseHolderList = Lists.newArrayList();
    /**
     * Record shown by the form. It comes from the bundle, or is a new empty entity when that is
     * null, and in TYPE_DISPLAY and TYPE_CHANGE_APPLY it is replaced by a local database lookup
     * before any holder reads from it.
     */
    private TerminalEntity mTerminalEntity;

    /**
     * Mode string from the bundle's TYPE key; it selects the edit state, how the sales office is
     * chosen and whether changes are highlighted.
     */
    private String mType = "";
    /**
     * Field codes such as "ZZYYSJ", indexed like baseHolderList; checkInput reads the code at the
     * same index to decide whether an empty holder must be reported.
     */
    List<String> required_fields = Lists.newArrayList(); //必填的字段

    /**
     * Wraps the caller's bundle under the single argument key "KEY_BUNDLE"; onAttach unwraps it,
     * so every value the fragment reads must be placed inside mBundle, not directly in the
     * arguments.
     */
    public static TerminalDetailsStoreInformationFragment newInstance(Bundle mBundle) {
        Bundle bundle = new Bundle();
        TerminalDetailsStoreInformationFragment fragment = new TerminalDetailsStoreInformationFragment();
        bundle.putParcelable("KEY_BUNDLE", mBundle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Inner bundle unwrapped in onAttach, kept so that initdata can read KEY_TERMINAL_TYPE again.
     */
    Bundle bundle;
    /**
     * The four core-capacity holders are not added to baseHolderList, so checkInput skips them and
     * initViewState does not change their edit state; setEntity still reads them through
     * getHolderText.
     */
    private InputEditViewHolder corenrlHolder;
    private InputEditViewHolder corenrl1Holder;
    private InputEditViewHolder corenrl2Holder;
    private InputEditViewHolder corenrl3Holder;
    /**
     * 归属
     */
    private DropdownViewHolder productownershipHolder;
    /**
     * 终端热量等次
     */
    private DropdownViewHolder mZdrldcHolder;
    /**
     * Reads all launch parameters here, before any view exists. getArguments() must hold the
     * "KEY_BUNDLE" entry, otherwise the bundle.getString call on the next line fails.
     * mShowHiddenEntities, the list that drives which fields appear, comes from the "ShowHidden"
     * entry.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        bundle = getArguments().getBundle("KEY_BUNDLE");
        mType = bundle.getString("TYPE");
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        mCoopState = bundle.getString("KEY_COOP_STATE");
        mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        mShowHiddenEntities = bundle.getParcelableArrayList("ShowHidden");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the empty container layout is inflated; all fields are added to mLinearLayout
        // afterwards in initViewNew.
        View view = inflater.inflate(R.layout.f_store_information_layut, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The three init steps must keep this order: initdata settles the record and sales office,
     * initViewNew builds holders from that record, and initViewState needs the holders to exist
     * before it sets their edit state.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initdata();
        initViewNew();
        initViewState();
    }

    /**
     * Ensures a non-null record and resolves the terminal line and the sales office used by the
     * product picker.
     */
    private void initdata() {
        mTerminalEntity = mTerminalEntity == null ? new TerminalEntity() : mTerminalEntity;
        // Read again from the bundle; when it is empty the line falls back to the record's
        // zzstoretype1, so a record alone is enough to decide the line.
        mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        if (TextUtils.isEmpty(mTerminalLine)) {
            mTerminalLine = mTerminalEntity.getZzstoretype1();
        }
        // The default is the logged-in user's sales office, which stays in place for the
        // approval/apply modes when the record carries no sales office.
        mTerminalArea = Global.getUser().getSales_office();
        // For any mode other than TYPE_CLOSE_APPROVAL, TYPE_CHANGE_APPROVAL and TYPE_ADD_APPLY,
        // the office is derived from the record's partner guid through getSalesOffice; for those
        // three modes the record's own sales office wins when non-empty. Example: mType
        // "TYPE_DISPLAY" takes the first branch, while "TYPE_ADD_APPLY" with an office "A1" on the
        // record gives mTerminalArea "A1".
        if (!(TextUtils.equals(mType, "TYPE_CLOSE_APPROVAL") || (TextUtils.equals(mType, "TYPE_CHANGE_APPROVAL") || (TextUtils.equals(mType, "TYPE_ADD_APPLY"))))) {
            mTerminalArea = getSalesOffice(mTerminalEntity.getPartnerguid());
        } else {
            if (!TextUtils.isEmpty(mTerminalEntity.getSales_office())) {
                mTerminalArea = mTerminalEntity.getSales_office();
            }
        }
    }

    /**
     * Creates one holder per settings entry whose display flag is "1", each filled from
     * mTerminalEntity, so the record must be final, including the database reloads below, before
     * the switch runs.
     */
    private void initViewNew() {
        mTerminalEntity.setZzstoretype1(mTerminalLine);
        // A new terminal starts editable and inherits the user's sales org, office and group, plus
        // the cooperation state and line when given.
        if (TextUtils.equals(mType, "TYPE_ADD")) {
            isEdit = true;
            if (!TextUtils.isEmpty(mCoopState)) {
                mTerminalEntity.setZzfld00005v(mCoopState);
            }
            if (!TextUtils.isEmpty(mTerminalLine)) {
                mTerminalEntity.setZzstoretype1(mTerminalLine);
            }
            mTerminalEntity.setSales_org(Global.getUser().getSales_org());
            mTerminalEntity.setSales_office(Global.getUser().getSales_office());
            mTerminalEntity.setSales_group(Global.getUser().getSales_group());
        } else {
            isEdit = false;
            if (TextUtils.equals(mType, "TYPE_DISPLAY")) {
                isEdit = false;
                // Display mode reloads the full record by partner number from the local terminal
                // table, so holders show the stored values rather than whatever was passed in the
                // bundle.
                mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());
            } else if (TextUtils.equals(mType, "TYPE_CHANGE_APPLY")) {
                isEdit = true;
                mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());
            } else if (TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY")) {
                isEdit = true;
            }
            //详情不可编辑
            if (TextUtils.equals(mType, "TYPE_APPLY") || TextUtils.equals(mType, "TYPE_APPROVAL")) {
                isEdit = false;
            }
        }
        // When the settings list is null or empty no holders are built; checkInput then returns
        // false and setEntity copies every field from mTerminalEntity.
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
                // Entries whose display flag is anything other than "1" are skipped, so their
                // holder fields stay null and getHolderText falls back to the record's value for
                // them.
                if (!visitShowHiddenEntity.getDispFlag().equals("1")) { //不显示的字段跳过
                    continue;
                }
                // Each case appends its widgets to the layout in the order of the settings list,
                // and its obligation flag goes through getName, which adds a coloured asterisk
                // when the flag is "1".
                switch (visitShowHiddenEntity.getField()) {
                    case "ZZYYSJ":  //营业时间
                        // A new base-info title is created here each time this case runs, and the
                        // assignment replaces any earlier title held in mGjrTitleHolder.
                        mGjrTitleHolder = AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.base_news));
                        SpannableStringBuilder spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_business_time);
                        // Tapping the field opens an hour picker through
                        // DateUtils.getTimeHourPicker, which writes into the holder's EditText;
                        // the best-visit-time case below passes 1 instead of 0 as the last
                        // argument.
                        mYysjHolder = InputEditViewHolder.createView2(mLinearLayout, true, spannableStringBuilder, mTerminalEntity.getZzopentime(), v -> {
                            DateUtils.getTimeHourPicker(getActivity(), mYysjHolder.getmEdit(), 0);
                        });
                        mYysjHolder.setFilterLength(20);
                        mYysjHolder.setClick(false);
                        mYysjHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        required_fields.add("ZZYYSJ");
                        baseHolderList.add(mYysjHolder);
                        break;
                    case "ZZZJBFSJ":  //最佳到访时间
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.NewCreateTerminalFragment_t_excellent_time);
                        mZjbfsjHolder = InputEditViewHolder.createView2(mLinearLayout, true, spannableStringBuilder, mTerminalEntity.getZzbesttime(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DateUtils.getTimeHourPicker(getActivity(), mZjbfsjHolder.getmEdit(), 1);
                            }
                        });
                        mZjbfsjHolder.setFilterLength(20);
                        mZjbfsjHolder.setClick(false);
                        mZjbfsjHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        required_fields.add("ZZZJBFSJ");
                        baseHolderList.add(mZjbfsjHolder);
                        break;
                    case "ZZSMJG": //女郎单价
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.NewCreateTerminalFragment_t_girl_num);
                        // The unit label comes from the rmb string resource; numeric decimal input
                        // is allowed up to 10 characters.
                        mSmjgHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzpornprice(), getString(R.string.rmb));
                        mSmjgHolder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mSmjgHolder.setFilterLength(10);
                        required_fields.add("ZZSMJG");
                        baseHolderList.add(mSmjgHolder);
                        break;
                    case "ZZRYYE": //日营业额
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.dailyturnover);
                        mRyyeHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzdayrevenue(), getString(R.string.rmb));
                        mRyyeHolder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mRyyeHolder.setFilterLength(10);
                        mRyyeHolder.setEnabled(false);
                        required_fields.add("ZZRYYE");
                        baseHolderList.add(mRyyeHolder);
                        break;
                    case "ZZRJXF": //日人均消费
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_average_spend);
                        mRjxfHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzperconsume(), getString(R.string.rmb));
                        mRjxfHolder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mRjxfHolder.setFilterLength(15);
                        mRjxfHolder.setEnabled(false);
                        required_fields.add("ZZRJXF");
                        baseHolderList.add(mRjxfHolder);
                        break;
                    case "ZZJYTS": //经营特色
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_business_feature);
                        mJytsHolder = DropdownViewHolder.createViewByList(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcharacteristic(), getDropDownList("ZZCHARACTERISTIC"));
                        mJytsHolder.setEnable(false);
                        required_fields.add("ZZJYTS");
                        baseHolderList.add(mJytsHolder);
                        break;
                    case "ZZCX": //菜系
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_food_system);
                        mCaixiHolder = DropdownViewHolder.createViewByList(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcuisine(), getDropDownList("ZZCUISINE"));
                        mCaixiHolder.setEnable(false);
                        required_fields.add("ZZCX");
                        baseHolderList.add(mCaixiHolder);
                        break;
                    case "ZZTCWG": //停车位个数
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.parking_space);
                        mTcwgsHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzweixinnum(), "个");
                        mTcwgsHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mTcwgsHolder.setFilterLength(20);
                        required_fields.add("ZZTCWG");
                        baseHolderList.add(mTcwgsHolder);
                        break;
                    case "ZZSFLS": //是否连锁
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.text_yes_chain);
                        mSflsHolder = RgViewHolder.createView2(mLinearLayout, spannableStringBuilder);
                        // A new record defaults to "02"; other modes show the stored zzwhetchain
                        // code.
                        if (TextUtils.equals(mType, "TYPE_ADD")) { //新增默认为02--不是
                            mSflsHolder.setSelect("02");
                        } else {
                            mSflsHolder.setSelect(mTerminalEntity.getZzwhetchain());
                        }
                        required_fields.add("ZZSFLS");
                        baseHolderList.add(mSflsHolder);
                        break;
                    case "ZZDNYYMJ": //店内营业面积
                        // The area title is created only once, even if several area fields appear.
                        if (mMjTitleHolder == null) {
                            mMjTitleHolder = AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.mianji_news));//门店----面积
                        }
                        // On the traditional line (BaseConfig.TRADITION_NUM) a base-info title is
                        // also placed before the in-store area, replacing any earlier
                        // mGjrTitleHolder.
                        if (TextUtils.equals(mTerminalLine, BaseConfig.TRADITION_NUM)) { //传统渠道中---基本信息在这里
                            mGjrTitleHolder = AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.base_news));//基本
                        }
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_store_in_business_area);
                        mDnyymjHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzinnerarea(), getString(R.string.TerminalChangeRequestFragment_tv_m2));
                        mDnyymjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDnyymjHolder.setFilterLength(10);
                        required_fields.add("ZZDNYYMJ");
                        baseHolderList.add(mDnyymjHolder);
                        break;
                    case "ZZDWYYMJ": //店外营业面积
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_store_outside_business_area);
                        mDwyymjHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzoutarea(), getString(R.string.TerminalChangeRequestFragment_tv_m2));
                        mDwyymjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDwyymjHolder.setFilterLength(10);
                        required_fields.add("ZZDWYYMJ");
                        baseHolderList.add(mDwyymjHolder);
                        break;
                    case "ZZDTMJ": //大厅面积
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.NewCreateTerminalFragment_t_hall_area);
                        mDtmjHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzfld000052(), getString(R.string.TerminalChangeRequestFragment_tv_m2));
                        mDtmjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDtmjHolder.setFilterLength(10);
                        required_fields.add("ZZDTMJ");
                        baseHolderList.add(mDtmjHolder);
                        break;
                    case "ZZJSCSMJ": //酒水区面积
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.NewCreateTerminalFragment_t_drinks_area);
                        mJscsmjHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzalco(), getString(R.string.TerminalChangeRequestFragment_tv_m2));
                        mJscsmjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mJscsmjHolder.setFilterLength(10);
                        required_fields.add("ZZJSCSMJ");
                        baseHolderList.add(mJscsmjHolder);
                        break;
                    // This store-area field and the in-store area field above both read
                    // zzinnerarea; setEntity picks which of the two holders to save from based on
                    // the store type.
                    case "ZZMDYYMJ": //门店营业面积
                        // A title is added only when no base-info title exists yet, and its text
                        // is the area section title.
                        if (mGjrTitleHolder == null) {
                            mGjrTitleHolder = AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.mianji_news));
                        }
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.NewCreateTerminalFragment_tv_hall_business_area);
                        mMdyymjHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzinnerarea(), getString(R.string.TerminalChangeRequestFragment_tv_m2));
                        mMdyymjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mMdyymjHolder.setFilterLength(10);
                        required_fields.add("ZZMDYYMJ");
                        baseHolderList.add(mMdyymjHolder);
                        break;
                    // Shares zzalco with the ZZJSCSMJ field; setEntity saves from this holder only
                    // for store type ZSNM01.
                    case "ZZJSQMJ": //酒水区面积
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_drinks_area);
                        mJsqmjHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzalco(), getString(R.string.TerminalChangeRequestFragment_tv_m2));
                        mJsqmjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mJsqmjHolder.setFilterLength(10);
                        required_fields.add("ZZJSQMJ");
                        baseHolderList.add(mJsqmjHolder);
                        break;
                    case "ZZSYTSL": //收银台数量
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_cashier_num);
                        mSytslHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcashiernum(), "个");
                        mSytslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mSytslHolder.setFilterLength(3);
                        required_fields.add("ZZSYTSL");
                        baseHolderList.add(mSytslHolder);
                        break;
                    case "ZZCCMJ": //仓储面积（㎡）
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_warehouse_area);
                        mCkslHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzstorage(), getString(R.string.TerminalChangeRequestFragment_tv_m2));
                        mCkslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mCkslHolder.setFilterLength(10);
                        required_fields.add("ZZCCMJ");
                        baseHolderList.add(mCkslHolder);
                        break;
                    // This section title is added to the layout without being stored, so nothing
                    // refers to it later.
                    case "ZZBXG": //包厢数量
                        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.house_news));
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.NewCreateTerminalFragment_t_box_num);
                        mBxslHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzbox(), getString(R.string.one));
                        mBxslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mBxslHolder.setFilterLength(3);
                        required_fields.add("ZZBXG");
                        baseHolderList.add(mBxslHolder);
                        break;
                    case "ZZDBFSL": //大包房数量
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.NewCreateTerminalFragment_t_large_room_num);
                        mDbxslHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzbigboxnum(), getString(R.string.one));
                        mDbxslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDbxslHolder.setFilterLength(3);
                        required_fields.add("ZZDBFSL");
                        baseHolderList.add(mDbxslHolder);
                        break;
                    case "ZZZBFSL": //中包房数量
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.NewCreateTerminalFragment_t_medium_room_num);
                        mZbfslHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzmidboxnum(), getString(R.string.one));
                        mZbfslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mZbfslHolder.setFilterLength(3);
                        required_fields.add("ZZZBFSL");
                        baseHolderList.add(mZbfslHolder);
                        break;
                    case "ZZKZSL": //卡座数量
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.NewCreateTerminalFragment_t_desk_num);
                        mKzslHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzdeckname(), getString(R.string.one));
                        mKzslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mKzslHolder.setFilterLength(3);
                        mKzslHolder.setEnabled(false);
                        required_fields.add("ZZKZSL");
                        baseHolderList.add(mKzslHolder);
                        break;
                    case "ZZXBFSL": //小包房数量
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.NewCreateTerminalFragment_t_little_room_num);
                        mXbfslHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzsmallboxnum(), getString(R.string.one));
                        mXbfslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mXbfslHolder.setFilterLength(3);
                        required_fields.add("ZZXBFSL");
                        baseHolderList.add(mXbfslHolder);
                        break;
                    case "ZZSTS": //台数
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_platform_num);
                        mStsHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZztable(), getString(R.string.one));
                        mStsHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mStsHolder.setFilterLength(5);
                        baseHolderList.add(mStsHolder);
                        required_fields.add("ZZSTS");
                        break;
                    case "ZZZWS": //座位数
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_seat_num);
                        mZwsHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzseat(), getString(R.string.one));
                        mZwsHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mZwsHolder.setFilterLength(5);
                        required_fields.add("ZZZWS");
                        baseHolderList.add(mZwsHolder);
                        break;
                    // The start-product block begins with the public section title; the displayed
                    // name is looked up from the record's zzpronum2 together with the line and
                    // sales office, and stays "" when the lookup finds nothing.
                    case "ZZQBCPMC": //起标名称
                        mCpTitleHolder = AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.prublic_news)); //公共
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.starting_name);
                        String productname = "";
                        // The found product is kept in productEntity, and setEntity later prefers
                        // its name and id over the record's.
                        productEntity = ProductEntityHelper.getInstance().queryOfProductid(mTerminalEntity.getZzpronum2(), mTerminalLine, mTerminalEntity.getSales_office());
                        if (productEntity != null) {
                            productname = productEntity.getZz0010();
                        }
                        // The click sets typeProdu to 1 before opening the single-select product
                        // picker, so that onMessageEvent writes the chosen name back into this
                        // holder and not the main-product one.
                        mQbcpmcHolder = InputEditViewHolder.createHintView(mLinearLayout, spannableStringBuilder, R.string.text_choose, v -> {
                            typeProdu = 1;
                            IntentBuilder.Builder()
                                    .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
                                    .putExtra("KEY_TERMINAL_TYPE", mTerminalLine)
                                    .putExtra("KEY_SKU", skus)
                                    .putExtra("KEY_TERMINAL_AREA", mTerminalArea)
                                    .putExtra("KEY_SELECT_REGION", mTerminalEntity.getSales_office())
                                    .startParentActivity(getBaseActivity(), AddProductFragment.class);
                        });
                        mQbcpmcHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mQbcpmcHolder.setEditText(productname);
                        mQbcpmcHolder.setFilterLength(20);
                        required_fields.add("ZZQBCPMC");
                        baseHolderList.add(mQbcpmcHolder);
                        break;
                    case "ZZQBCPDC": //起标等次
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.starting_product);
                        mQbcpdcHolder = DropdownViewHolder.createViewByList(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzprorank(), BaseDataBeanHelper.getInstance().query("ZPRANK"));
                        mQbcpdcHolder.setEnable(false);
                        required_fields.add("ZZQBCPDC");
                        baseHolderList.add(mQbcpdcHolder);
                        break;
                    // Uses the same zzpronum2 lookup as the start-product case and also replaces
                    // productEntity.
                    case "ZZZXCPMC": //主销产品
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.productownername);
                        String productname1 = "";
                        productEntity = ProductEntityHelper.getInstance().queryOfProductid(mTerminalEntity.getZzpronum2(), mTerminalLine, mTerminalEntity.getSales_office());
                        if (productEntity != null) {
                            productname1 = productEntity.getZz0010();
                        }
                        // Picker launch for the main product: typeProdu 2 routes the result to
                        // mZxcpmcHolder. Unlike the start-product picker, KEY_SELECT_REGION is not
                        // passed.
                        mZxcpmcHolder = InputEditViewHolder.createHintView(mLinearLayout, spannableStringBuilder, R.string.text_please_search, v -> {
                            typeProdu = 2;
                            IntentBuilder.Builder()
                                    .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
                                    .putExtra("KEY_TERMINAL_TYPE", mTerminalLine)
                                    .putExtra("KEY_TERMINAL_AREA", mTerminalArea)
                                    .putExtra("KEY_SKU", skus)
                                    .startParentActivity(getBaseActivity(), AddProductFragment.class);
                        });
                        mZxcpmcHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mZxcpmcHolder.setEditText(productname1);
                        mZxcpmcHolder.setEnabled(false);
                        mZxcpmcHolder.setFilterLength(40);
                        required_fields.add("ZZZXCPMC");
                        baseHolderList.add(mZxcpmcHolder);
                        break;
                    case "ZZZXCPDC": //主销产品等次
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.masterbeergrade);
                        mZxcpdcHolder = DropdownViewHolder.createViewByList(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzbeerrank(), BaseDataBeanHelper.getInstance().query("ZPRANK"));
                        mZxcpdcHolder.setEnable(false);
                        required_fields.add("ZZZXCPDC");
                        baseHolderList.add(mZxcpdcHolder);
                        break;
                    case "ZZBPBZGTRSL":
                        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.yinjian_news));
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.freesernumber);
                        mBgtrslHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzfreezer(), getString(R.string.one));
                        mBgtrslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mBgtrslHolder.setFilterLength(3);
                        required_fields.add("ZZBPBZGTRSL");
                        baseHolderList.add(mBgtrslHolder);
                        break;
                    // The label shown comes from the IntoStoreFragment_tv_remark resource, so the
                    // obligation asterisk built on the previous line is not displayed.
                    case "ZZBZ": //备注
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.text_remarks);
                        mMarketHolder = VerticalViewHolder.createViewH2(mLinearLayout, R.string.IntoStoreFragment_tv_remark, mTerminalEntity.getRemark(), true);
                        mMarketHolder.setFilterLength(128);
                        required_fields.add("ZZBZ");
                        baseHolderList.add(mMarketHolder);
                        break;
                    case "ZZNRL": //年容量
                        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.rows_news));
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.YearMonthCapacityFragment_tv_year_capacity);
                        mNrlHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzrl(), "箱");
                        mNrlHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mNrlHolder.setFilterLength(10);
                        required_fields.add("ZZNRL");
                        baseHolderList.add(mNrlHolder);
                        break;
                    case "ZZDDCL": //单品当前存量
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_single_point_stock);
                        mDdclHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzddcl(), "箱");
                        mDdclHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDdclHolder.setFilterLength(10);
                        required_fields.add("ZZDDCL");
                        baseHolderList.add(mDdclHolder);
                        break;
                    case "ZZZDCHL": //终端最高存量
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_maximum_inventory);
                        mZdchlHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzbeer(), "箱");
                        mZdchlHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mZdchlHolder.setFilterLength(10);
                        required_fields.add("ZZZDCHL");
                        baseHolderList.add(mZdchlHolder);
                        break;
                    // The core-capacity cases apply isEdit as it stands at this point and are not
                    // added to baseHolderList or required_fields, which keeps both lists aligned.
                    case "CORENRL":
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.corenrl);
                        corenrlHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcorevolume(), false, 2);
                        corenrlHolder.setFilterLength(10);
                        corenrlHolder.setInputType(InputType.TYPE_CLASS_PHONE);
                        corenrlHolder.setIsEdit(isEdit, 0);
                        break;
                    case "CORENRL1":
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.corenrl1);
                        corenrl1Holder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcorevolume1(), false, 2);
                        corenrl1Holder.setFilterLength(10);
                        corenrl1Holder.setInputType(InputType.TYPE_CLASS_PHONE);
                        corenrl1Holder.setIsEdit(isEdit, 0);
                        break;
                    case "CORENRL2":
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.corenrl2);
                        corenrl2Holder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcorevolume2(), false, 2);
                        corenrl2Holder.setFilterLength(10);
                        corenrl2Holder.setInputType(InputType.TYPE_CLASS_PHONE);
                        corenrl2Holder.setIsEdit(isEdit, 0);
                        break;
                    case "CORENRL3":
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.corenrl3);
                        corenrl3Holder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcorevolumemi(), false, 2);
                        corenrl3Holder.setFilterLength(10);
                        corenrl3Holder.setInputType(InputType.TYPE_CLASS_PHONE);
                        corenrl3Holder.setIsEdit(isEdit, 0);
                        break;
                    case "ZZPSFS": //配送方式
                        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.peisong_news)); //配送
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.delivery);
                        mPsfsHolder = DropdownViewHolder.createViewByList(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzdistriway(), BaseDataBeanHelper.getInstance().query("ZZDISTRI_WAY"));
                        mPsfsHolder.setEnable(false);
                        required_fields.add("ZZPSFS");
                        baseHolderList.add(mPsfsHolder);
                        break;
                    case "ZZSFDYSHD": //是否打印送货单
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.printdelivery);
                        mSfdyshdHolder = RgViewHolder.createView2(mLinearLayout, spannableStringBuilder);
                        // A new record defaults to "02"; other modes show the stored zzdelivernote
                        // code.
                        if (TextUtils.equals(mType, "TYPE_ADD")) { //新增默认为02--不打印
                            mSfdyshdHolder.setSelect("02");
                        } else {
                            mSfdyshdHolder.setSelect(mTerminalEntity.getZzdelivernote());
                        }
                        required_fields.add("ZZSFDYSHD");
                        baseHolderList.add(mSfdyshdHolder);
                        break;
                    case "ZZSHDZ": //收货地址
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.receive_address);
                        mShdzHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzdeliveraddr(), false);
                        mShdzHolder.setFilterLength(40);
                        required_fields.add("ZZSHDZ");
                        baseHolderList.add(mShdzHolder);
                        break;
                    case "ZZSHCLXZSM": //送货车辆限制说明
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.delivery_vehicle);
                        mShcxzsmHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzcarlimitdesc(), false);
                        mShcxzsmHolder.setFilterLength(40);
                        required_fields.add("ZZSHCLXZSM");
                        baseHolderList.add(mShcxzsmHolder);
                        break;
                    case "ZZPJQHJSL":
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.shelvesbeernumber);
                        mPjqhjslHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzkabeernum(), getString(R.string.one));
                        mPjqhjslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mPjqhjslHolder.setFilterLength(3);
                        required_fields.add("ZZPJQHJSL");
                        baseHolderList.add(mPjqhjslHolder);
                        break;
                    case "ZZPJQDTG":
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.beerarea);
                        mPjqdtHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzkabeerpile(), getString(R.string.one));
                        mPjqdtHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mPjqdtHolder.setFilterLength(3);
                        required_fields.add("ZZPJQDTG");
                        baseHolderList.add(mPjqdtHolder);
                        break;
                    case "ZZFPJQDTG":
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.nonbeerarea);
                        mFpjqdtHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzkanonbeerpile(), getString(R.string.one));
                        mFpjqdtHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mFpjqdtHolder.setFilterLength(3);
                        required_fields.add("ZZFPJQDTG");
                        baseHolderList.add(mFpjqdtHolder);
                        break;
                    case "ZZBGG":
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.freezer);
                        mBingguigHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzkaicenum(), getString(R.string.one));
                        mBingguigHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mBingguigHolder.setFilterLength(3);
                        required_fields.add("ZZBGG");
                        baseHolderList.add(mBingguigHolder);
                        break;
                    case "ZZFLG":
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.codecabinet);
                        mLfgHolder = InputEditViewHolder.createViewUnit(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzkacoldnum(), getString(R.string.one));
                        mLfgHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mLfgHolder.setFilterLength(3);
                        required_fields.add("ZZFLG");
                        baseHolderList.add(mLfgHolder);
                        break;
                    case "ZZRLDC": //终端热量等次
                        spannableStringBuilder = getName(visitShowHiddenEntity.getObliFlag(), R.string.zdrldc);
                        mZdrldcHolder = DropdownViewHolder.createViewByList(mLinearLayout, spannableStringBuilder, mTerminalEntity.getZzrldc(), BaseDataBeanHelper.getInstance().query("ZPRANK"));
                        mZdrldcHolder.setEnable(false);
                        required_fields.add("ZZRLDC");
                        baseHolderList.add(mZdrldcHolder);
                        break;
                    // Known code with no widget on this tab; it falls through like the default
                    // case.
                    case "ZZQBCPBH": //起标产品编号
                        break;
                    default:
                        break;
                }
            }
        }

        if (TextUtils.equals(mType, "TYPE_ADD") || TextUtils.equals(mType, "TYPE_ADD_APPLY") || TextUtils.equals(mType, "TYPE_CLOSE_APPROVAL") || TextUtils.equals(mType, "TYPE_CHANGE_APPROVAL")) {

        }
    }

    /**
     * Settles the final edit state from mType and pushes it to every holder in baseHolderList.
     * Modes not named here keep the value initViewNew left in isEdit.
     */
    private void initViewState() {
        if (TextUtils.equals(mType, "TYPE_ADD")) {
            isEdit = true;
        } else if (TextUtils.equals(mType, "TYPE_CHANGE_APPLY")) {
            isEdit = true;
        } else if (TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY")) {
            isEdit = true;
        } else {
            if (TextUtils.equals(mType, "TYPE_DISPLAY")) {
                isEdit = false;
            }
            // Apply and approval modes also load the stored record by partner number, and when one
            // exists they call onSetChangeLabelColorState to compare it with the record being
            // shown.
            if (TextUtils.equals(mType, "TYPE_APPLY") || TextUtils.equals(mType, "TYPE_APPROVAL")) {
                isEdit = false;
                TerminalEntity entity = TerminalHelper.getInstance().queryById(mTerminalEntity.getPartner());
                if (entity != null) {
                    onSetChangeLabelColorState(entity);
                }
            }
            if (TextUtils.equals(mType, "TYPE_PLAN_DETAIL") || TextUtils.equals(mType, "TYPE_ROUTE_DETAIL")) {
                isEdit = false;
            } else if (TextUtils.equals(mType, "TERMINAL_CHECK_VISIT")) {
                isEdit = false;
            } else if (TextUtils.equals(mType, "VISITITEM_TERMINALENTITY")) {
                isEdit = false;
            }
        }

        // Each holder type gets its own setter; a holder of any other type in the list keeps
        // whatever state it was created with.
        if (Lists.isNotEmpty(baseHolderList)) {
            for (BaseHolder holder : baseHolderList) {
                if (holder instanceof InputEditViewHolder) {
                    ((InputEditViewHolder) holder).setIsEdit(isEdit, 0);
                } else if (holder instanceof DropdownViewHolder) {
                    ((DropdownViewHolder) holder).setEnableState(isEdit);
                } else if (holder instanceof RgViewHolder) {
                    ((RgViewHolder) holder).setIsEdit(isEdit);
                } else if (holder instanceof VerticalViewHolder) {
                    ((VerticalViewHolder) holder).setIsEdit(isEdit);
                }
            }
        }
    }

    /**
     * Acts only when the shown record has zaptype "20" and zappstatus "20". Otherwise the
     * base-info change marker is just hidden. In that case each field is passed to isChange with
     * the shown record's value and the stored record's value; holders left null because their
     * field was hidden are passed as they are.
     */
    public void onSetChangeLabelColorState(TerminalEntity entity) {
        String type = mTerminalEntity.getZaptype();     //类型
        String state = mTerminalEntity.getZappstatus(); //状态
        if (mGjrTitleHolder != null) {
            mGjrTitleHolder.setChangeVisibility(false);
        }
        if (TextUtils.equals(type, "20") && TextUtils.equals(state, "20")) {
            if (mGjrTitleHolder != null) {
                mGjrTitleHolder.setChangeVisibility(true);
            }
            isChange(mYysjHolder, mTerminalEntity.getZzopentime(), entity.getZzopentime());
            isChange(mZjbfsjHolder, mTerminalEntity.getZzbesttime(), entity.getZzbesttime());
            isChange(mSmjgHolder, mTerminalEntity.getZzpornprice(), entity.getZzpornprice());
            isChange(mRyyeHolder, mTerminalEntity.getZzdayrevenue(), entity.getZzdayrevenue());
            isChange(mRjxfHolder, mTerminalEntity.getZzperconsume(), entity.getZzperconsume());
            isChange(mJytsHolder, mTerminalEntity.getZzcharacteristic(), entity.getZzcharacteristic());
            isChange(mCaixiHolder, mTerminalEntity.getZzcuisine(), entity.getZzcuisine());
            isChange(mTcwgsHolder, mTerminalEntity.getZzweixinnum(), entity.getZzweixinnum());
            isChange(mSytslHolder, mTerminalEntity.getZzcashiernum(), entity.getZzcashiernum());
            isChange(mSflsHolder, mTerminalEntity.getZzwhetchain(), entity.getZzwhetchain());
            //门店营业面积
            isChange(mDnyymjHolder, mTerminalEntity.getZzinnerarea(), entity.getZzinnerarea());
            isChange(mDwyymjHolder, mTerminalEntity.getZzoutarea(), entity.getZzoutarea());
            isChange(mDtmjHolder, mTerminalEntity.getZzfld000052(), entity.getZzfld000052());
            isChange(mJscsmjHolder, mTerminalEntity.getZzalco(), entity.getZzalco());
            isChange(mCkslHolder, mTerminalEntity.getZzstorage(), entity.getZzstorage());
            isChange(mMdyymjHolder, mTerminalEntity.getZzinnerarea(), entity.getZzinnerarea());
            isChange(mJsqmjHolder, mTerminalEntity.getZzalco(), entity.getZzalco());

            isChange(mBxslHolder, mTerminalEntity.getZzbox(), entity.getZzbox());
            isChange(mDbxslHolder, mTerminalEntity.getZzbigboxnum(), entity.getZzbigboxnum());
            isChange(mZbfslHolder, mTerminalEntity.getZzmidboxnum(), entity.getZzmidboxnum());
            isChange(mKzslHolder, mTerminalEntity.getZzdeckname(), entity.getZzdeckname());
            isChange(mXbfslHolder, mTerminalEntity.getZzsmallboxnum(), entity.getZzsmallboxnum());
            isChange(mStsHolder, mTerminalEntity.getZztable(), entity.getZztable());
            isChange(mZwsHolder, mTerminalEntity.getZzseat(), entity.getZzseat());

            // The start-product row compares names (zzproname2), while the main-product row
            // compares numbers (zzpronum2).
            isChange(mQbcpmcHolder, mTerminalEntity.getZzproname2(), entity.getZzproname2());
            isChange(mQbcpdcHolder, mTerminalEntity.getZzprorank(), entity.getZzprorank());
            isChange(mZxcpmcHolder, mTerminalEntity.getZzpronum2(), entity.getZzpronum2());
            isChange(mZxcpdcHolder, mTerminalEntity.getZzbeerrank(), entity.getZzbeerrank());

            isChange(mBgtrslHolder, mTerminalEntity.getZzfreezer(), entity.getZzfreezer());
            isChange(mBgtrslHolder, mTerminalEntity.getZzfreezer(), entity.getZzfreezer());

            isChange(mMarketHolder, mTerminalEntity.getRemark(), entity.getRemark());
            isChange(mNrlHolder, mTerminalEntity.getZzrl(), entity.getZzrl());
            isChange(corenrlHolder, mTerminalEntity.getZzcorevolume(), entity.getZzcorevolume());
            isChange(corenrl1Holder, mTerminalEntity.getZzcorevolume1(), entity.getZzcorevolume1());
            isChange(corenrl2Holder, mTerminalEntity.getZzcorevolume2(), entity.getZzcorevolume2());
            isChange(corenrl3Holder, mTerminalEntity.getZzcorevolumemi(), entity.getZzcorevolumemi());
            isChange(mDdclHolder, mTerminalEntity.getZzddcl(), entity.getZzddcl());
            isChange(mZdchlHolder, mTerminalEntity.getZzbeer(), entity.getZzbeer());

            isChange(mPsfsHolder, mTerminalEntity.getZzdistriway(), entity.getZzdistriway());
            isChange(mSfdyshdHolder, mTerminalEntity.getZzdelivernote(), entity.getZzdelivernote());
            isChange(mShdzHolder, mTerminalEntity.getZzdeliveraddr(), entity.getZzdeliveraddr());
            isChange(mShcxzsmHolder, mTerminalEntity.getZzcarlimitdesc(), entity.getZzcarlimitdesc());
            isChange(mPjqhjslHolder, mTerminalEntity.getZzkabeernum(), entity.getZzkabeernum());
            isChange(mPjqdtHolder, mTerminalEntity.getZzkabeerpile(), entity.getZzkabeerpile());
            isChange(mFpjqdtHolder, mTerminalEntity.getZzkanonbeerpile(), entity.getZzkanonbeerpile());
            isChange(mBingguigHolder, mTerminalEntity.getZzkaicenum(), entity.getZzkaicenum());
            isChange(mLfgHolder, mTerminalEntity.getZzkacoldnum(), entity.getZzkacoldnum());
            isChange(mZdrldcHolder, mTerminalEntity.getZzrldc(), entity.getZzrldc());
        }
    }

    /**
     * Returns true as soon as one required field is blank, after showing a toast naming it; false
     * means every field passed. Index i is looked up in required_fields, relying on the
     * one-code-per-holder rule of initViewNew. For input holders the emptiness test runs first and
     * checkNeedInput only for blank ones; the other holder types call checkNeedInput first.
     */
    public boolean checkInput() {
        for (int i = 0; i < baseHolderList.size(); i++) {
            BaseHolder holder = baseHolderList.get(i);
            if (holder instanceof InputEditViewHolder) {
                if (TextUtils.isEmpty(((InputEditViewHolder) holder).getInputText())) {//必填但是没填写
                    if (checkNeedInput(required_fields.get(i))) {
                        SnowToast.showShort(getString(R.string.text_please_input) + ((InputEditViewHolder) holder).getTitleText(), false);
                        return true;
                    }
                }
            } else if (holder instanceof DropdownViewHolder) {
                if (checkNeedInput(required_fields.get(i))) {
                    if (TextUtils.isEmpty(((DropdownViewHolder) holder).getSelectId())) {   //没有选择
                        SnowToast.showShort(getString(R.string.text_please_select) + ((DropdownViewHolder) holder).getTitle(), false);
                        return true;
                    }
                }
            } else if (holder instanceof TextViewNewHolder) {
                if (checkNeedInput(required_fields.get(i))) {
                    if (TextUtils.isEmpty(((TextViewNewHolder) holder).getSelectId())) { //没有选择
                        // The "*" added by getName is stripped from the label before it goes into
                        // the toast.
                        SnowToast.showShort(getString(R.string.text_please_select) + ((TextViewNewHolder) holder).getTvLabel().getText().toString().replace("*", ""), false);
                        return true;
                    }
                }
            } else if (holder instanceof RgViewHolder) {
                if (checkNeedInput(required_fields.get(i))) {
                    // Index -1 means no radio button in the group is selected.
                    if (((RgViewHolder) holder).getSelectedIndex() == -1) { //没有选择
                        SnowToast.showShort(getString(R.string.text_please_select) + ((RgViewHolder) holder).getTitle().replace("*", ""), false);
                        return true;
                    }
                }
            } else if (holder instanceof VerticalViewHolder) {
                if (checkNeedInput(required_fields.get(i))) {
                    if (TextUtils.isEmpty(((VerticalViewHolder) holder).getInputText())) {   //没有填写
                        SnowToast.showShort(getString(R.string.text_please_input) + ((VerticalViewHolder) holder).getTitle().replace("*", ""), false);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns null when checkInput fails. Otherwise it builds a new entity carrying only this
     * tab's fields, each read from its holder or, when the holder was never created, copied from
     * mTerminalEntity.
     */
    public TerminalEntity setEntity() {
        TerminalEntity mStoreEntity = new TerminalEntity();
        if (checkInput()) {
            return null;
        }
        mStoreEntity.setZzopentime(getHolderText(mYysjHolder, mTerminalEntity.getZzopentime()));
        mStoreEntity.setZzbesttime(getHolderText(mZjbfsjHolder, mTerminalEntity.getZzbesttime()));
        mStoreEntity.setZzpornprice(getHolderText(mSmjgHolder, mTerminalEntity.getZzpornprice()));
        mStoreEntity.setZzdayrevenue(getHolderText(mRyyeHolder, mTerminalEntity.getZzdayrevenue()));
        mStoreEntity.setZzperconsume(getHolderText(mRjxfHolder, mTerminalEntity.getZzperconsume()));
        mStoreEntity.setZzcuisine(getHolderText(mCaixiHolder, mTerminalEntity.getZzcuisine()));
        mStoreEntity.setZzcharacteristic(getHolderText(mJytsHolder, mTerminalEntity.getZzcharacteristic()));
        mStoreEntity.setZzweixinnum(getHolderText(mTcwgsHolder, mTerminalEntity.getZzweixinnum()));
        mStoreEntity.setZzcashiernum(getHolderText(mSytslHolder, mTerminalEntity.getZzcashiernum()));
        mStoreEntity.setZzwhetchain(getHolderText(mSflsHolder, mTerminalEntity.getZzwhetchain()));

        //门店营业面积
        if (TextUtils.equals(mTerminalEntity.getZzstoretype1(), "ZSNM01")
                || TextUtils.equals(mTerminalEntity.getZzstoretype1(), "ZSNM03")) {
            mStoreEntity.setZzinnerarea(getHolderText(mMdyymjHolder, mTerminalEntity.getZzinnerarea()));
        } else {
            mStoreEntity.setZzinnerarea(getHolderText(mDnyymjHolder, mTerminalEntity.getZzinnerarea()));
        }
        mStoreEntity.setZzfld000052(getHolderText(mDtmjHolder, mTerminalEntity.getZzfld000052()));
        if (TextUtils.equals(mTerminalEntity.getZzstoretype1(), "ZSNM01")) {
            mStoreEntity.setZzalco(getHolderText(mJsqmjHolder, mTerminalEntity.getZzalco()));
        } else {
            mStoreEntity.setZzalco(getHolderText(mJscsmjHolder, mTerminalEntity.getZzalco()));
        }
        mStoreEntity.setZzstorage(getHolderText(mCkslHolder, mTerminalEntity.getZzstorage()));

        mStoreEntity.setZzoutarea(getHolderText(mDwyymjHolder, mTerminalEntity.getZzoutarea())); //店外营业面积(㎡)
        mStoreEntity.setZzstorage(getHolderText(mCkslHolder, mTerminalEntity.getZzstorage()));
        mStoreEntity.setZzbox(getHolderText(mBxslHolder, mTerminalEntity.getZzbox()));
        mStoreEntity.setZzbigboxnum(getHolderText(mDbxslHolder, mTerminalEntity.getZzbigboxnum()));  //大包房数量
        mStoreEntity.setZzmidboxnum(getHolderText(mZbfslHolder, mTerminalEntity.getZzmidboxnum()));   //中包房数量
        mStoreEntity.setZzsmallboxnum(getHolderText(mXbfslHolder, mTerminalEntity.getZzsmallboxnum()));  //小包房数量
        mStoreEntity.setZztable(getHolderText(mStsHolder, mTerminalEntity.getZztable()));               //台数
        mStoreEntity.setZzseat(getHolderText(mZwsHolder, mTerminalEntity.getZzseat()));                //座位数
        mStoreEntity.setZzdeckname(getHolderText(mKzslHolder, mTerminalEntity.getZzdeckname()));        //卡座数量
        //公共
        String productname = mTerminalEntity.getZzproname2();
        String productid = mTerminalEntity.getZzpronum2();
        if (productEntity != null) {
            productname = productEntity.getZz0010();
            productid = productEntity.getProductid();
        }
        mStoreEntity.setZzproname2(productname);
        mStoreEntity.setZzpronum2(productid);
        mStoreEntity.setZzprorank(getHolderText(mQbcpdcHolder, mTerminalEntity.getZzprorank()));
        mStoreEntity.setZzbeerrank(getHolderText(mZxcpdcHolder, mTerminalEntity.getZzbeerrank()));
        mStoreEntity.setZzfreezer(getHolderText(mBgtrslHolder, mTerminalEntity.getZzfreezer()));
        mStoreEntity.setRemark(getHolderText(mMarketHolder, mTerminalEntity.getRemark()));

        mStoreEntity.setZzrl(getHolderText(mNrlHolder, mTerminalEntity.getZzrl()));
        mStoreEntity.setZzddcl(getHolderText(mDdclHolder, mTerminalEntity.getZzddcl()));
        mStoreEntity.setZzbeer(getHolderText(mZdchlHolder, mTerminalEntity.getZzbeer()));
        mStoreEntity.setZzrldc(getHolderText(mZdrldcHolder, mTerminalEntity.getZzrldc())); //终端热量等次

        mStoreEntity.setZzcorevolume(getHolderText(corenrlHolder, mTerminalEntity.getZzcorevolume()));
        mStoreEntity.setZzcorevolume1(getHolderText(corenrl1Holder, mTerminalEntity.getZzcorevolume1()));
        mStoreEntity.setZzcorevolume2(getHolderText(corenrl2Holder, mTerminalEntity.getZzcorevolume2()));
        mStoreEntity.setZzcorevolumemi(getHolderText(corenrl3Holder, mTerminalEntity.getZzcorevolumemi()));

        mStoreEntity.setZzdistriway(getHolderText(mPsfsHolder, mTerminalEntity.getZzdistriway())); //配送方式
        mStoreEntity.setZzdelivernote(getHolderText(mSfdyshdHolder, mTerminalEntity.getZzdelivernote())); //是否打印送货单
        mStoreEntity.setZzdeliveraddr(getHolderText(mShdzHolder, mTerminalEntity.getZzdeliveraddr())); //收货地址
        mStoreEntity.setZzcarlimitdesc(getHolderText(mShcxzsmHolder, mTerminalEntity.getZzcarlimitdesc())); //送货车辆限制说明
        mStoreEntity.setZzkabeernum(getHolderText(mPjqhjslHolder, mTerminalEntity.getZzkabeernum()));
        mStoreEntity.setZzkabeerpile(getHolderText(mPjqdtHolder, mTerminalEntity.getZzkabeerpile()));
        mStoreEntity.setZzkanonbeerpile(getHolderText(mFpjqdtHolder, mTerminalEntity.getZzkanonbeerpile()));
        mStoreEntity.setZzkaicenum(getHolderText(mBingguigHolder, mTerminalEntity.getZzkaicenum()));
        mStoreEntity.setZzkacoldnum(getHolderText(mLfgHolder, mTerminalEntity.getZzkacoldnum()));

        // Coordinates are not edited on this tab, so they are copied unchanged.
        mStoreEntity.setZzlongitude(mTerminalEntity.getZzlongitude());
        mStoreEntity.setZzlatitude(mTerminalEntity.getZzlatitude());
        return mStoreEntity;
    }

    /**
     * Reads the current value of a holder: text for input and vertical holders, the selected id
     * for dropdowns. Any other non-null holder is treated as an RgViewHolder and returns the
     * yes_01 or no_02 string resource for the first or second button, or data when neither is
     * checked. A null holder also returns data, which is how hidden fields keep their stored
     * value.
     */
    public String getHolderText(BaseHolder holder, String data) {
        if (holder != null) {
            if (holder instanceof InputEditViewHolder) {
                return ((InputEditViewHolder) holder).getInputText();
            } else if (holder instanceof DropdownViewHolder) {
                return ((DropdownViewHolder) holder).getSelectId();
            } else if (holder instanceof VerticalViewHolder) {
                return ((VerticalViewHolder) holder).getInputText();
            } else {
                RgViewHolder rgViewHolder = (RgViewHolder) holder;
                if (rgViewHolder.getmRb1().isChecked()) {
                    return getString(R.string.yes_01);
                } else if (rgViewHolder.getmRb2().isChecked()) {
                    return getString(R.string.no_02);
                } else {
                    return data;
                }
            }
        }
        return data;
    }

    /**
     * Builds a field label from a string resource. When tag equals "1" it appends the asterisk
     * resource in colour color_fd635d; any other tag, including null, gives the plain label.
     */
    public SpannableStringBuilder getName(String tag, int name) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(name));
        if (TextUtils.equals("1", tag)) {
            spanUtils.append(getString(R.string.text_asterisk)).setForegroundColor(getResources().getColor(R.color.color_fd635d));
        }
        SpannableStringBuilder spannableStringBuilder = spanUtils.create();
        return spannableStringBuilder;
    }

    /**
     * Set by the product fields' click listeners just before the picker opens, and read in
     * onMessageEvent to choose which holder shows the picked name.
     */
    int typeProdu;//1起标产品名称，2主销产品名称
    /**
     * Shared product found during initViewNew or delivered by the picker; setEntity uses its name
     * and id when it is non-null.
     */
    ProductEntity productEntity;
    /**
     * Passed to the product picker as KEY_SKU.
     */
    ArrayList<String> skus = Lists.newArrayList();

    /**
     * Handles the result of AddProductFragment: only the first product of the event is used. Its
     * name and id are written straight into mTerminalEntity, and the name is shown in whichever
     * product holder matches typeProdu. A null event or an empty list changes nothing.
     */
    @Subscribe
    public void onMessageEvent(AddProductEvent event) {
        if (event != null) {
            List<ProductEntity> productEntities = event.mProductEntities;
            if (Lists.isNotEmpty(productEntities)) {
                productEntity = productEntities.get(0);
                String productname = productEntity.getZz0010();
                String productid = productEntity.getProductid();
                mTerminalEntity.setZzproname2(productname);
                mTerminalEntity.setZzpronum2(productid);
                if (mQbcpmcHolder != null && typeProdu == 1) {
                    mQbcpmcHolder.setEditText(productEntity.getZz0010());
                }
                if (mZxcpmcHolder != null && typeProdu == 2) {
                    mZxcpmcHolder.setEditText(productEntity.getZz0010());
                }
            }
        }
    }

    /**
     * Delivery-address field, bound to ZZSHDZ and zzdeliveraddr, with input limited to 40
     * characters.
     */
    private InputEditViewHolder mShdzHolder;
    /**
     * Delivery vehicle limit description, bound to ZZSHCLXZSM and zzcarlimitdesc, with input
     * limited to 40 characters.
     */
    private InputEditViewHolder mShcxzsmHolder;
}

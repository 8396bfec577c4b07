/*
 * Shows one dealer's record, read from the host activity's intent, as a form of labelled rows.
 * initView builds the rows into several section layouts, and initViewState(false) then makes them
 * read-only. Coded values become text through base-data lists from BaseDataBeanHelper, and region
 * and superior-dealer names come from the local lookup helpers. The intent's type and visit flag
 * decide whether the bottom layout and the start-visit button show; that button opens
 * DealerVisitFragment with the same entity. The bound view fields exist only between the bind in
 * onCreateView and the unbind in onDestroyView.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputTextViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CityCountyHelper;
import com.zalderio.snowbeer.app.db.helper.CityHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.ProvinceCityHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.model.DealerModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class DealerDetailFragment extends BaseFragment {

    public static final String TYPE_PASS      = "0";

    public static final String TYPE_TO_VOID   = "2";

    @BindView(R.id.f_dealer_detail_layoutBase)
    LinearLayout               fDealerDetailLayoutBase;

    @BindView(R.id.f_dealer_detail_tvInvalid)
    TextView                   fDealerDetailTvInvalid;

    @BindView(R.id.f_dealer_detail_tvPass)
    TextView                   fDealerDetailTvPass;

    @BindView(R.id.f_dealer_detail_layoutBootom)
    LinearLayout               layoutBootom;

    @BindView(R.id.f_mainnews_layoutTop)
    LinearLayout               layoutTop;
    Unbinder unbinder;

    @BindView(R.id.f_mainnews_tvStartVisit)
    TextView                   startVisit;

    @BindView(R.id.f_dealer_detail_layoutHouseAddress)
    LinearLayout               fDealerDetailLayoutHouseAddress; //居住地址

    @BindView(R.id.f_dealer_detail_layoutAttribute)
    LinearLayout               fDealerDetailLayoutAttribute; //属性

    @BindView(R.id.f_dealer_detail_layoutCar)
    LinearLayout               fDealerDetailLayoutCar; //车

    @BindView(R.id.f_dealer_detail_layoutRemark)
    LinearLayout               fDealerDetailLayoutRemark; //备注

    @BindView(R.id.f_delear_layoutDealer)
    LinearLayout               mLlContent;

    /**
     * Set from the "TYPE" extra; only "TYPE_APPLY" and "TYPE_APPROVAL" change the bottom layout's
     * visibility, and any other value leaves the layout's own default.
     */
    public String              mType      = "";
    /**
     * Set from the "isVisit" extra; when false, initView hides the start-visit button.
     */
    private boolean            isVisit    = false;

    /**
     * The dealer being shown, also handed on by OnClick; when it is null, onViewCreated builds
     * nothing.
     */
    private DistributorsEntity mEntity;

    /**
     * Editable-style rows created in initView; the same fields are disabled by initViewState.
     */
    private InputEditViewHolder mNameHolder, mNumberHolder, mProvinceHolder, mDetailsAddressHolder,
                        mContactsHolder, mContactPhoneHolder;

    private InputViewHolder                                       mOfficePhoneHolder;

    private InputEditViewHolder                                   mHouseAddresslHolder2;

    private InputEditViewHolder                                   mHouseAddresslHolder;
    private InputEditViewHolder                                   mHouseDetailAdressHolder, mHouseDetailAdressHolder2, mHouseDetailAdressHolder3;
    private DropdownViewHolder                                    mCustomerTypeHolder;
    /**
     * Read-only text rows for the attribute section, filled either with raw entity values or with
     * descriptions looked up by getString.
     */
    private InputTextViewHolder                                   mFJxsHolder, ywryHolder, zrzdslHolder, pjnxlHolder, xhpjnxlHolder, scfwHolder, qdshzqkHolder, lskwHolder, ckslHolder, gdccmjHolder, fxmsHolder, yjpjHolder, jymsHolder, fgywyHolder, jdcHolder, zzshgrHolder;
    private InputEditViewHolder                                   mCarNumber1Holder, mCarNumber2Holder;
    private DropdownViewHolder                                    mChannalLevelHolder;                                    //渠道等级
    /**
     * Created in onAttach, so it exists before any view callback runs.
     */
    DealerModel mModel;
    private InputEditViewHolder mRemarkHolder;
    /**
     * Built right after mProvinceHolder because it is constructed on that holder's edit view; the
     * row's click lambda reads it only when a click happens, by which time it is set.
     */
    private LevelLinkage levelLinkage;

    public static DealerDetailFragment newInstance() {
        Bundle args = new Bundle();
                DealerDetailFragment fragment = new DealerDetailFragment();
                fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Built here with the host activity, ahead of view creation.
        mModel = new DealerModel(getBaseActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_dealer_detail_layut, container, false);
        // Fills the @BindView fields from the inflated root; the returned Unbinder is kept so
        // onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parameters arrive as a Bundle nested in the "KEY_PARAM" parcelable extra, which
        // holds the entity, the type string and the visit flag.
        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mEntity = bundle.getParcelable("KEY_INFO");
        mType = bundle.getString("TYPE");
        isVisit = bundle.getBoolean("isVisit");

        // Without an entity, the title, rows and edit state are all skipped and the form stays
        // empty.
        if (mEntity == null) {
            return;

        }

        setTitle(mEntity.getNameorg1());

        initView();

        // Runs after initView so that the holders registered there are switched to read-only.
        initViewState(false);
    }

    private void initView() {
        layoutTop.setVisibility(View.VISIBLE);
        // Builds the label text with an asterisk drawn in color_fd635d after it; the channel-level
        // and customer-type labels use the same pattern.
        SpannableStringBuilder span = new SpanUtils()
                .append(getString(R.string.text_the_name))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        mNameHolder = InputEditViewHolder.createView(fDealerDetailLayoutBase, span, mEntity.getNameorg1(), true);
        mNumberHolder = InputEditViewHolder.createView(fDealerDetailLayoutBase, R.string.dealer_number, mEntity.getPartner(), true);

        // Turns the stored province, city and county codes into names through the local region
        // helpers.
        String provinceBy = ProvinceCityHelper.getInstance().getProvincename(mEntity.getZprovince_num());
        String cityBy = CityHelper.getInstance().getCityname(mEntity.getZcity_num());
        String areaBy = CityCountyHelper.getInstance().getCountyname(mEntity.getZcounty_num());

        String address = "";
        // The address stays blank only when all three names are empty; otherwise the three are
        // joined with '-', so a province with no city or county name shows as "P--".
        if (!TextUtils.isEmpty(provinceBy) || !TextUtils.isEmpty(cityBy) || !TextUtils.isEmpty(areaBy)) {
            address = provinceBy + "-" + cityBy + "-" + areaBy;
        }

        mProvinceHolder = InputEditViewHolder.createView(fDealerDetailLayoutBase, true, R.string.administration, address, (v) -> {
            levelLinkage.getAddress();
        });
        levelLinkage = new LevelLinkage(getBaseActivity(), mProvinceHolder.getmEdit());

        mDetailsAddressHolder = InputEditViewHolder.createView(fDealerDetailLayoutBase, R.string.text_detail_address, mEntity.getZzadddetail(), true);
        mContactsHolder = InputEditViewHolder.createView(fDealerDetailLayoutBase, R.string.text_contacts, mEntity.getZzperson(), true);
        mContactPhoneHolder = InputEditViewHolder.createView(fDealerDetailLayoutBase, R.string.text_contact_phone, mEntity.getZztelphone(), true);
        // Switches the contact phone field to the phone keypad.
        mContactPhoneHolder.setInputType(InputType.TYPE_CLASS_PHONE);

        //居住地址
        mHouseDetailAdressHolder = InputEditViewHolder.createView(fDealerDetailLayoutHouseAddress, R.string.text_house_detail_adress1, mEntity.getPsdz1());
        mHouseDetailAdressHolder2 = InputEditViewHolder.createView(fDealerDetailLayoutHouseAddress, R.string.text_house_detail_adress2, mEntity.getPsdz2());
        mHouseDetailAdressHolder3 = InputEditViewHolder.createView(fDealerDetailLayoutHouseAddress, R.string.text_house_detail_adress3, mEntity.getPsdz3());


        //属性

        //渠道等级
        SpannableStringBuilder builder = new SpanUtils()
                .append(getString(R.string.text_channel_level))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        // The dropdown starts at the entity's channel code, and its choices are the base-data
        // entries of type "ZZQUDAO_TYPE".
        mChannalLevelHolder = DropdownViewHolder.createViewByList(fDealerDetailLayoutAttribute, builder,
                                                                  mEntity.getZzqudao_type(), getDropDownList("ZZQUDAO_TYPE"));
        //客户类型
        SpannableStringBuilder customerSb = new SpanUtils()
                .append(getString(R.string.text_customer_type))
                .append(getString(R.string.text_asterisk))
                .setForegroundColor(getResources().getColor(R.color.color_fd635d))
                .create();
        mCustomerTypeHolder = DropdownViewHolder.createViewByList(fDealerDetailLayoutAttribute, customerSb,
                                                                  mEntity.getZzclient_type(), getDropDownList("ZZCLIENT_TYPE"));
        //上级经销商名称，下面填入
        mFJxsHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_f_jxs, "");
        // Coded fields like this one are shown as the matching description from the named
        // base-data list; an unmatched code shows as an empty string.
        qdshzqkHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_qdshzqk, getString(mEntity.getZzkasystem2(), getDropDownList("ZDTEL0000PP")));
        scfwHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_scfw, getString(mEntity.getZzcddsscfw(), getDropDownList("ZDTEL0001OD")));
        //分销模式
        fxmsHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_fxms, getString(mEntity.getZzcddsglms(), getDropDownList("ZDTEL0001O5")));
        //经营模式
        jymsHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_jyms, getString(mEntity.getZzcddsjyms(), getDropDownList("ZDTEL0001O9")));
        //固定仓储面积
        gdccmjHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_gdccmj, mEntity.getZzstorage());
        lskwHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_lskw, mEntity.getZztempstorage());
        yjpjHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_yjpj, mEntity.getZzbeer());

        jdcHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_jdc, mEntity.getZzcar());
        //仓库数量
        ckslHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_cksl, mEntity.getZzwarehouse1());
        //业务人员
        ywryHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_ywry, mEntity.getZzmanagement());
        zzshgrHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_zzshgr, mEntity.getZzfulltime());
        pjnxlHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_pjnxl, mEntity.getZzbeersales());

        xhpjnxlHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_xhpjnxl, mEntity.getZzsnowbeersales());
        //分管业务员数量
        fgywyHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_fgywy, mEntity.getZzfgywy());

        zrzdslHolder = InputTextViewHolder.createView(fDealerDetailLayoutAttribute, R.string.text_zrzdsl, mEntity.getZzzrzdsl());
        //最多取前三个上级经销商的名称，逐行拼接
        String jxs = "";
        // Each superior partner id is looked up in the local distributor table. Ids that are not
        // found are skipped, and only list positions 0 to 2 add a name. With four superiors A, B,
        // C and D, the text becomes "A\nB\nC".
        if (!Lists.isEmpty(mEntity.getEt_supdist())) {
            for (int i = 0; i < mEntity.getEt_supdist().size(); i++) {
                DistributorsEntity queryById = DistributorsHelper.getInstance().queryById(mEntity.getEt_supdist().get(i).getPartner_sup());
                if (queryById != null) {
                    if (i == 0) {
                        jxs = jxs + queryById.getNameorg1();
                    } else if (i == 1) {
                        jxs = jxs + "\n" + queryById.getNameorg1();
                    } else if (i == 2) {
                        jxs = jxs + "\n" + queryById.getNameorg1();
                    }
                }
            }
        }
        mFJxsHolder.setEditText2(jxs);
        mCarNumber1Holder = InputEditViewHolder.createView(fDealerDetailLayoutCar, R.string.text_car_number1, mEntity.getZzbackground(), true);
        mCarNumber2Holder = InputEditViewHolder.createView(fDealerDetailLayoutCar, R.string.text_car_number2, mEntity.getZzreputation(), true);
        mRemarkHolder = InputEditViewHolder.createView(fDealerDetailLayoutRemark, R.string.text_remarks, mEntity.getZzremark(), true);
        // Registration order is the order in which initViewState visits the holders.
        addViewHolder(mNameHolder);
        addViewHolder(mNumberHolder);
        addViewHolder(mProvinceHolder);
        addViewHolder(mDetailsAddressHolder);
        addViewHolder(mContactsHolder);
        addViewHolder(mContactPhoneHolder);
        addViewHolder(mChannalLevelHolder);


        // Makes the house-address section visible whatever its default in the layout.
        fDealerDetailLayoutHouseAddress.setVisibility(View.VISIBLE);
        addViewHolder(mHouseDetailAdressHolder);
        addViewHolder(mHouseDetailAdressHolder2);
        addViewHolder(mHouseDetailAdressHolder3);
        addViewHolder(mCustomerTypeHolder);
        addViewHolder(mFJxsHolder);
        addViewHolder(qdshzqkHolder);
        addViewHolder(scfwHolder);
        addViewHolder(fxmsHolder);
        addViewHolder(jymsHolder);
        addViewHolder(gdccmjHolder);
        addViewHolder(lskwHolder);
        addViewHolder(yjpjHolder);
        addViewHolder(jdcHolder);
        addViewHolder(ckslHolder);
        addViewHolder(ywryHolder);
        addViewHolder(zzshgrHolder);
        addViewHolder(pjnxlHolder);
        addViewHolder(xhpjnxlHolder);
        addViewHolder(fgywyHolder);
        addViewHolder(zrzdslHolder);
        addViewHolder(mCarNumber1Holder);
        addViewHolder(mCarNumber2Holder);
        addViewHolder(mRemarkHolder);
        addViewHolder(mChannalLevelHolder);

        // Applications hide the approval bar at the bottom; approvals show it.
        if (TextUtils.equals(mType, "TYPE_APPLY")) {
            layoutBootom.setVisibility(View.GONE);
        } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
            layoutBootom.setVisibility(View.VISIBLE);
        }
        if (!isVisit) {
            startVisit.setVisibility(View.GONE);
        }
    }

    /**
     * 设置编辑状态
     */
    public void initViewState(boolean isEdit) {

        for (Object holder : mHolders) {
            if (holder instanceof InputEditViewHolder) {
                ((InputEditViewHolder) holder).setEnableState(isEdit);

            }
            if (holder instanceof InputTextViewHolder) {
                ((InputTextViewHolder) holder).setEnableState(isEdit);

            }
            if (holder instanceof DropdownViewHolder) {
                ((DropdownViewHolder) holder).setEnableState(isEdit);
            }
        }
    }

    @Override
    public List<BaseDataEntity.BaseDataContentEntity> getDropDownList(String type) {
        return BaseDataBeanHelper.getInstance().query(type);
    }

    /**
     * Scans the whole list and returns the description of the last entry whose i_if equals the
     * code. A null list or no match gives "". A null code matches an entry whose i_if is null,
     * because TextUtils.equals treats two nulls as equal.
     */
    private String getString(String i_if, List<BaseDataEntity.BaseDataContentEntity> list) {
        String str = "";
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity entity : list) {
                if (TextUtils.equals(i_if, entity.i_if)) {
                    str = entity.description;
                }
            }
        }
        return str;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the binding throws IllegalStateException if it is unbound a
        // second time.
        unbinder.unbind();
    }

    @OnClick(R.id.f_mainnews_tvStartVisit)
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.f_mainnews_tvStartVisit:
                // Passes the current dealer under "KEY_DEALER" to IntentBuilder, which opens
                // DealerVisitFragment in a parent activity.
                IntentBuilder.Builder()
                        .putExtra("KEY_DEALER", mEntity)
                        .startParentActivity(getActivity(), DealerVisitFragment.class);
                break;
        }
    }
}

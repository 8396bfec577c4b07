package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import com.blankj.utilcode.util.PhoneUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.RouteAboutListViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.db.entity.HighPointEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.helper.AllDownHelper;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CityCountyHelper;
import com.zalderio.snowbeer.app.db.helper.CityHelper;
import com.zalderio.snowbeer.app.db.helper.HighPointHelper;
import com.zalderio.snowbeer.app.db.helper.ProvinceCityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalYtHelper;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.fragment.common.RouteOrderListFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.SupplyDealerSelectFragment;
import com.zalderio.snowbeer.app.model.sales.TerminalHighTabPlanAddModel;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalDetailsMainInformationModel;
import com.zalderio.snowbeer.app.utils.AppUtils;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.EditLimitUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This form shows a terminal's details. Its rows are built from the field display settings, and
 * most picks write straight into mTerminalEntity as well as into the row text.
 */
public class TerminalDetailsMainIfomationFragment extends BaseFragment<TerminalDetailsMainInformationModel> {

    @BindView(R.id.mLinearlayout)
    LinearLayout mLinearLayout;

    // 供货经销商
    private TextViewNewHolder mSupplyHolder;

    private InputEditViewHolder mVisitFrequencyHolder;

    private InputEditViewHolder mLsppHolder;
    // 连锁公司名称
    private InputEditViewHolder mLsgsmcHolder;
    // 连锁公司电话
    InputEditViewHolder mLsgsdhHolder;
    private InputEditViewHolder mLsdlxHolder;
    private DropdownViewHolder mLsdxzHolder;

    private DropdownViewHolder mDlgsHolder;
    private InputEditViewHolder mDzyxHolder;
    private InputEditViewHolder mWzHolder;
    //传真
    private InputEditViewHolder mCzHolder;
    InputEditViewHolder mDzqzzhHolder;
    //营业执照编号
    private InputEditViewHolder mYyzzbhHolder;
    //营业执照名称
    private InputEditViewHolder mYyzzmcHolder;
    //其他说明
    private InputEditViewHolder mQtsmHolder;
    private InputEditViewHolder mJyqsnHolder;
    private TextViewNewHolder mTerminallineHolder;
    private InputEditViewHolder mTypeHolder;
    private RgViewHolder mTerminalStateHolder;
    private DropdownViewHolder mHzxzHolder;
    private TextViewNewHolder mJxs1Holder;
    private TextViewNewHolder mTerminalChargeHolder;
    private InputEditViewHolder mTerminalOrgHolder, mTerminalNumHolder, mTerminalNameHolder;
    private RgViewHolder mCxhdHolder;
    private RgViewHolder mSdhHolder;
    private RgViewHolder mClHolder;
    private VisitRouteEntity routeEntity;
    private RgViewHolder sjzgdHolder;
    private InputEditViewHolder zdddcfjHolder,qjwdHolder,sjxxddcHolder,zddglfjHolder;
    InputEditViewHolder mBusinessPhoneHolder;
    private InputEditViewHolder mDetailedAddressHolder;
    /**
     * This is created only when the ZZ_SSQ_LOCAL row is built, and is null otherwise.
     */
    private LevelLinkage levelLinkage;
    private DropdownViewHolder mQdxsmsHolder;
    AttributeCategoryViewHolder mGjrTitleHolder;
    RouteAboutListViewHolder sjlxHolder;
    private InputEditViewHolder mZxqyHolder;
    private InputEditViewHolder xyksTHolder, xyendTHolder;
    private DropdownViewHolder mXyfHolder;
    private RgViewHolder mSfxydHolder;
    private InputEditViewHolder mHzyxHolder;
    private InputEditViewHolder wzsxHolder;
    private InputEditViewHolder wzmcHolder;
    private InputEditViewHolder mDxtmcHolder;
    private InputEditViewHolder zyxfnldHolder;
    private InputEditViewHolder zyxfcjHolder;
    private InputEditViewHolder zypjgmjcHolder;
    private InputEditViewHolder pjyycdHolder;
    private InputEditViewHolder bhjsxfspHolder;
    private InputEditViewHolder pjjydwHolder;
    private InputEditViewHolder zjpqdyxhdHolder;
    private InputEditViewHolder gxhhzxqHolder;
    private InputEditViewHolder themeThousandStreetHolder;//千街主题
    private InputEditViewHolder themeTenThousandStoreHolder;//万店主题
    private DropdownViewHolder mZdtxHolder;
    private InputEditViewHolder mZdytHolder;
    private InputEditViewHolder mZgdflHolder;
    private InputEditViewHolder mProvinceHolder;//省市区
    private InputEditViewHolder mJdZHolder;//街道
    private InputEditViewHolder mHeaderHolder;
    private InputEditViewHolder mHeaderPhoneHolder;
    /**
     * This holds the id of the route last picked in the route row.
     */
    private String mRouteCode;

    private TerminalEntity mTerminalEntity;
    /**
     * A contact-section header goes in here when it is created. The list being empty tells the
     * website and email rows that the header still needs adding.
     */
    List<BaseHolder> otherStytleHolderList = Lists.newArrayList();
    // 属性分类
    private List<BaseHolder> shuxingHolderList = Lists.newArrayList();
    // 协议分类
    private List<BaseHolder> xyHolderList = Lists.newArrayList();
    // 合作信息分类
    private List<BaseHolder> hzHolderList = Lists.newArrayList();
    /**
     * Every row built is appended here, in display order.
     */
    private List<BaseHolder> baseHolderList = Lists.newArrayList();
    // 必填字段
    private List<String> required_fields = Lists.newArrayList();

    /**
     * This is set to "ZXXYD" only when that field is displayed. Otherwise it is null when the
     * creator picker reads it.
     */
    private String XXYD;

    /**
     * This is the form mode. Rows and their behaviour branch on values such as TYPE_ADD,
     * TYPE_APPLY, TYPE_APPROVAL and TYPE_CHANGE_APPLY.
     */
    private String mType = "";
    /**
     * When true, the date, management-level, theme and top-point rows are built editable or
     * clickable.
     */
    boolean isEdit = true;
    /**
     * This is the business line used to filter the chain, usage, level and cooperation lookups.
     */
    private String mTerminalLine = "";

    private List<DistributorsEntity> mDistributorsEntities = Lists.newArrayList();
    private List<DistributorsEntity> noChooseDistributorsEntities = Lists.newArrayList();
    private List<DistributorsEntity> mSuppliers = Lists.newArrayList();
    private List<DistributorsEntity> mExtraSuppliers = Lists.newArrayList();

    /**
     * These mirror zzstoretype2 to zzstoretype4. They are set when the type row is built and after
     * each pick, and stay null when that row is not shown.
     */
    private String type1, type2, type3;
    /**
     * These three nesting levels match the three codes the type picker writes back: zzstoretype2,
     * 3 and 4.
     */
    private List<TerminalTypeEntity> terminalTypeEntities = new ArrayList<>();
    private List<List<TerminalType_one>> terminalTypeEntities1 = new ArrayList<>();
    private List<List<List<TerminalTpye_two>>> terminalTypeEntities2 = new ArrayList<>();

    /**
     * Builds the form rows from the visible field settings.
     */
    @SuppressLint("CheckResult")
    private void initNewView() {
        // Rows are appended to mLinearLayout in the order of mShowHiddenEntities, so that list
        // decides both which fields appear and where. With a null or empty list nothing is built
        // and the final recommendation is not run.
        if(Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
                // Only entries whose dispFlag is "1" produce a row. dispFlag must be non-null,
                // because equals is called on it.
                if (!visitShowHiddenEntity.getDispFlag().equals("1")) {
                    continue;
                }
                // Keys without a case, and ZZBFSX and ZZQBCPBH, produce no row.
                switch (visitShowHiddenEntity.getField()) {
                    case "ZXXYD":
                        // Showing ZXXYD builds no row; it only records the key for the creator
                        // picker.
                        XXYD=visitShowHiddenEntity.getField();
                        break;
                    case "ZZZDZZ_LOCAL":
                        mGjrTitleHolder = AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.base_news),new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(TimeUtil.isFastClick()) {
                                    TerminalDetailsMainIfomationFragment terminalDetailsMainIfomationFragment = TerminalDetailsMainIfomationFragment.this;
                                    terminalDetailsMainIfomationFragment.startActivity(TerminalLocationFragment.class, mTerminalEntity);
                                }
                            }
                        });

                        // The org row is built only in add mode, or in apply and approval mode
                        // when zaptype is "10". Only add mode opens the section chooser; elsewhere
                        // tapping does nothing.
                        if(TextUtils.equals(mType,"TYPE_ADD")||(TextUtils.equals(mType,"TYPE_APPLY")&& TextUtils.equals(mTerminalEntity.getZaptype(), "10"))||(TextUtils.equals(mType,"TYPE_APPROVAL")&&TextUtils.equals(mTerminalEntity.getZaptype(), "10")) ) {
                            SpannableStringBuilder builder = getName(visitShowHiddenEntity.getObliFlag(),R.string.Terminalt_tv_terminal_org);
                            mTerminalOrgHolder = InputEditViewHolder.createHintView(mLinearLayout, builder, R.string.text_please_search,
                                    view -> {if(TextUtils.equals(mType,"TYPE_ADD")){
                            showSectionChoose();}
                            });
                            baseHolderList.add(mTerminalOrgHolder);
                            required_fields.add(visitShowHiddenEntity.getField());
                        }

                        break;

                    // 创建人
                    case "ZZZDSQR_LOCAL":
                        SpannableStringBuilder builder2 = getName(visitShowHiddenEntity.getObliFlag(),R.string.Terminalt_tv_terminal_pername);
                        mTerminalChargeHolder = TextViewNewHolder.createView(mLinearLayout, builder2, "", 0,new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // XXYD, mType and mTerminalOrgHolder are read when the row is
                                // tapped, not when it is built, so values set by entries later in
                                // the loop are seen. mTerminalOrgHolder stays null when the org
                                // row was not shown.
                                mModel.dealTerminalPickBusinessPerson(mType,XXYD,mTerminalOrgHolder,mTerminalEntity,perPosEntities);
                            }
                        });
                        baseHolderList.add(mTerminalChargeHolder);
                        required_fields.add(visitShowHiddenEntity.getField());

                        // In add mode the entity takes the current user as creator and employee.
                        // The row was created with empty text, so only the entity carries these
                        // values until the picker runs.
                        if (TextUtils.equals(mType,"TYPE_ADD")) {
                            mTerminalEntity.setCreatename(Global.getUser().getName());
                            mTerminalEntity.setEmployee(Global.getUserBp());
                        }
                        break;

                    // 终端名称
                    case "ZZZDMC_LOCAL":
                        // This creates the base-info header only if ZZZDZZ_LOCAL created it
                        // earlier in the loop.
                        if (mGjrTitleHolder==null) {
                            mGjrTitleHolder = AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.base_news),new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(TimeUtil.isFastClick()) {
                                        TerminalDetailsMainIfomationFragment terminalDetailsMainIfomationFragment = TerminalDetailsMainIfomationFragment.this;
                                        terminalDetailsMainIfomationFragment.startActivity(TerminalLocationFragment.class, mTerminalEntity);
                                    }
                                }
                            });
                        }
                        SpannableStringBuilder builder1 = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_terminal_name);
                        mTerminalNameHolder = InputEditViewHolder.createView(mLinearLayout, builder1, mTerminalEntity.getNameorg1(), false, 4);
                        mTerminalNameHolder.setFilterLength(40);
                        baseHolderList.add(mTerminalNameHolder);
                        required_fields.add("ZZZDMC_LOCAL");//必填字段

                        // The status row appears in change-apply, display and dealer-check modes,
                        // and in apply and approval mode only when zaptype is "20". This is the
                        // opposite zaptype from the org row.
                        if (TextUtils.equals(mType,"TYPE_CHANGE_APPLY")||TextUtils.equals(mType,"TYPE_DISPLAY") || TextUtils.equals(mType,"TERMINAL_CHECK_DEALEAR")
                                ||(TextUtils.equals(mType,"TYPE_APPLY")&& TextUtils.equals(mTerminalEntity.getZaptype(), "20"))||(TextUtils.equals(mType,"TYPE_APPROVAL")&&TextUtils.equals(mTerminalEntity.getZaptype(), "20")) ){
                            // This label is built with a fixed "0" flag instead of the entry's
                            // obliFlag.
                            SpannableStringBuilder builder_name = getName("0",R.string.terminal_status);
                            mTerminalStateHolder = RgViewHolder.createView2(mLinearLayout, builder_name);
                            mTerminalStateHolder.setRbText("停业","正常");
                            String stateTerminal;
                            // Only an exact "01" keeps "01". Null, empty or any other code selects
                            // "02".
                            if (TextUtils.isEmpty(mTerminalEntity.getZzstatus1())){
                                stateTerminal = "02";
                            }else {
                                stateTerminal = TextUtils.equals("01", mTerminalEntity.getZzstatus1())?"01":"02";
                            }
                            mTerminalStateHolder.setSelect(stateTerminal);
                            baseHolderList.add(mTerminalStateHolder);
                            required_fields.add("ZZZDMC_LOCAL");//必填字段

                        }

                        break;

                    case "NAME_ORG4":
                        SpannableStringBuilder builder3 = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_terminal_dzqzzh);
                        mDzqzzhHolder = InputEditViewHolder.createViewwithImage(mLinearLayout, builder3, mTerminalEntity.getName_org4(), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.createDialog(getActivity(), "温馨提示", "注意账号必须和终端微信绑定一致，确保和智能订货报表推送一致!");
                            }
                        });
                        mDzqzzhHolder.setEditText(mTerminalEntity.getName_org4());
                        // Digits only, up to 11.
                        mDzqzzhHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDzqzzhHolder.setFilterLength(11);
                        baseHolderList.add(mDzqzzhHolder);
                        required_fields.add("NAME_ORG4");//必填字段
                        break;
                    case "KABIGSYSTEMS_LOCAL":
                        SpannableStringBuilder builder4 = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_system_name);
                        mDxtmcHolder = InputEditViewHolder.createHintView(mLinearLayout, builder4, R.string.text_please_search, v -> startActivity(BigSystemRadioSelectFragment.class));
                        mDxtmcHolder.setEnabled(false);
                        // In add mode this row starts blank, even if the entity already carries a
                        // zzkasystem code.
                        if(!TextUtils.equals(mType,"TYPE_ADD")) {
                            mDxtmcHolder.setEditText(mModel.getBigSystemName(mTerminalEntity.getZzkasystem()));
                        }
                        baseHolderList.add(mDxtmcHolder);
                        required_fields.add("KABIGSYSTEMS_LOCAL");
                        break;
                    // 终端编号
                    case "ZZZDBH_LOCAL":
                        // The number row is absent in add, add-apply, change-apply and replay
                        // change-apply modes. Unlike the other rows, it adds no key to
                        // required_fields.
                        if(!TextUtils.equals(mType, "TYPE_ADD")){
                            if(!TextUtils.equals(mType, "TYPE_ADD_APPLY") && !TextUtils.equals(mType,"TYPE_REPLAY_CHANGE_APPLY") && !TextUtils.equals(mType,"TYPE_CHANGE_APPLY")){
                                SpannableStringBuilder builder5 = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_terminal_num);
                                mTerminalNumHolder = InputEditViewHolder.createView(mLinearLayout, builder5, mTerminalEntity.getPartner(), false);
                                mTerminalNumHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                                // Digits only, up to 10.
                                mTerminalNumHolder.setFilterLength(10);
                                baseHolderList.add(mTerminalNumHolder);
                            }
                        }
                        break;
                    // 省市区
                    case "ZZ_SSQ_LOCAL":
                        SpannableStringBuilder builder6 = getName(visitShowHiddenEntity.getObliFlag(),R.string.administration);
                        // The three names are joined with "-" as soon as any one of them resolves.
                        // A part that resolves to an empty string leaves its slot blank, so a
                        // missing county gives text like "A-B-".
                        String province= ProvinceCityHelper.getInstance().getProvincename(mTerminalEntity.getRegion());
                        String city =CityHelper.getInstance().getCityname(mTerminalEntity.getZzcity());
                        String county=CityCountyHelper.getInstance().getCountyname(mTerminalEntity.getZzcounty());
                        String address = "";
                        if(!TextUtils.isEmpty(province)||!TextUtils.isEmpty(city)||!TextUtils.isEmpty(county)){
                            address=province+"-"+city+"-"+county;
                        }
                        mProvinceHolder = InputEditViewHolder.createView(mLinearLayout, true, builder6, address, view -> levelLinkage.getAddress());
                        // LevelLinkage needs the row's EditText, so the holder has to be built
                        // first. The click lambda above only dereferences levelLinkage when
                        // tapped, and by then this assignment has run.
                        levelLinkage = new LevelLinkage(getActivity(), mProvinceHolder.getmEdit());

                        // The linkage codes are seeded from the entity only when some name
                        // resolved. Otherwise the linkage keeps its own defaults and the row
                        // starts blank.
                        if(!TextUtils.isEmpty(province)||!TextUtils.isEmpty(city)||!TextUtils.isEmpty(county)){
                            levelLinkage.proviencenum = mTerminalEntity.getRegion();
                            levelLinkage.citynum =  mTerminalEntity.getZzcity();
                            levelLinkage.countynum =  mTerminalEntity.getZzcounty();
                        }
                        mProvinceHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        baseHolderList.add(mProvinceHolder);
                        required_fields.add("ZZ_SSQ_LOCAL");
                        break;

                    // 街道
                    case "ZZSTREET_NUM":
                        SpannableStringBuilder builder7 = getName(visitShowHiddenEntity.getObliFlag(),R.string.Z_JD);
                        String desT = (mTerminalEntity.getZzstreet_txt());
                        mJdZHolder = InputEditViewHolder.createView(mLinearLayout, true, builder7,desT , view -> {
                            if(TextUtils.equals(mType,"TYPE_ADD")|| TextUtils.equals(mType,"TYPE_CHANGE_APPLY") || TextUtils.equals(mType,"TYPE_REPLAY_CHANGE_APPLY")) {
                                // The null check also keeps levelLinkage from being touched when
                                // the province row was never built, because levelLinkage is
                                // created only by ZZ_SSQ_LOCAL. The county code comes from
                                // levelLinkage: it is either seeded from the entity when the
                                // province row is built or set by a new pick.
                                if (mProvinceHolder != null && !TextUtils.isEmpty(mProvinceHolder.getmEdit().getText())) {//选择省市区后获取街道
                                    mModel.loadStreetInfoLst(levelLinkage.countynum, mJdZHolder != null);
                                }
                            }
                        });
                        mJdZHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mJdZHolder.setFilterLength(20);
                        baseHolderList.add(mJdZHolder);
                        required_fields.add("ZZSTREET_NUM");
                        break;

                    // 详细地址
                    case "ZZXXDZ_LOCAL":
                        SpannableStringBuilder builder8 = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_details_address);
                        // The detailed address is typed freely, up to 40 characters. Tapping the
                        // location icon does nothing.
                        mDetailedAddressHolder = InputEditViewHolder.createViewLOcation(mLinearLayout,builder8, mTerminalEntity.getZzadddetail(), false, 1,
                                new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        mDetailedAddressHolder.setFilterLength(40);
                        baseHolderList.add(mDetailedAddressHolder);
                        required_fields.add("ZZXXDZ_LOCAL");
                        break;

                    // 营业执照编号
                    case "ZZGSYYZZH":
                        SpannableStringBuilder builder9 = getName(visitShowHiddenEntity.getObliFlag(),R.string.Terminalt_tv_terminal_yyzzh);
                        mYyzzbhHolder = InputEditViewHolder.createView(mLinearLayout, builder9, mTerminalEntity.getZzgsyyzzh(), false, 2);
                        mYyzzbhHolder.setFilterLength(20);
                        // Only ASCII letters and digits can be typed, up to 20 characters.
                        mYyzzbhHolder.getmEdit().setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
                        baseHolderList.add(mYyzzbhHolder);
                        required_fields.add("ZZGSYYZZH");
                        break;

                    // 营业执照名称
                    case "ZZGSZZMC":
                        SpannableStringBuilder builder10 = getName(visitShowHiddenEntity.getObliFlag(),R.string.Terminalt_tv_terminal_yyzz);
                        mYyzzmcHolder = InputEditViewHolder.createView(mLinearLayout, builder10, mTerminalEntity.getZzgszzmc(), false, 3);
                        mYyzzmcHolder.setFilterLength(20);
                        baseHolderList.add(mYyzzmcHolder);
                        required_fields.add("ZZGSZZMC");
                        break;

                    // 经营起始年
                    case "ZZZYQSN":
                        SpannableStringBuilder builder11 = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_business_start_year);
                         String  date= (mTerminalEntity.getZzage());
                        // "0000000000" stands for no start year and is shown as blank.
                        mJyqsnHolder = InputEditViewHolder.createView(mLinearLayout, builder11, TextUtils.equals(date,"0000000000")?"":date, view ->
                                DateUtils.getTimeYearMonthPicker(getActivity(), mJyqsnHolder.getmEdit(), 17));
                        mJyqsnHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mJyqsnHolder.setFilterLength(10);
                        baseHolderList.add(mJyqsnHolder);
                        required_fields.add("ZZZYQSN");
                        break;

                    // 营业电话
                    case "ZZYYDH":
                        SpannableStringBuilder builder12= getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_do_business_phone);
                        mBusinessPhoneHolder = InputEditViewHolder.createViewwithImage(mLinearLayout, builder12, mTerminalEntity.getTelnumber(),
                                false, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        AppUtils.createDialog(getActivity(), "温馨提示", "注意账号必须和终端微信绑定一致，确保和智能订货报表推送一致!");
                                    }
                                });
                        mBusinessPhoneHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mBusinessPhoneHolder.setFilterLength(20);
                        baseHolderList.add(mBusinessPhoneHolder);
                        required_fields.add("ZZYYDH");
                        break;

                    case "ZZPERSON":
                        SpannableStringBuilder builder13 = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_header);
                        mHeaderHolder = InputEditViewHolder.createView(mLinearLayout, builder13, mTerminalEntity.getZzperson(), false,1);
                        mHeaderHolder.setFilterLength(20);
                        baseHolderList.add(mHeaderHolder);
                        required_fields.add("ZZPERSON");
                        break;

                    case "ZZTELPHONE":
                        SpannableStringBuilder builderZZ5 = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_header_phone);
                        mHeaderPhoneHolder = InputEditViewHolder.createViewwithImage(mLinearLayout, builderZZ5, mTerminalEntity.getZztelphone(), false, v -> {
                            // Tapping the icon first requests CALL_PHONE. If it is granted, an
                            // empty field shows the no-number dialog; otherwise the number
                            // currently typed is dialled, not the stored zztelphone. If it is
                            // denied, nothing happens.
                            getBaseActivity().getRxPermission().request(Manifest.permission.CALL_PHONE).subscribe(aBoolean -> {
                                if (aBoolean) {
                                    if(TextUtils.isEmpty(mHeaderPhoneHolder.getInputText())){
                                        DialogUtils.createDialogView(getContext(), R.string.text_no_phone_number);
                                    }else{
                                        PhoneUtils.call(mHeaderPhoneHolder.getInputText());
                                    }
                                }
                            });
                        });
                        mHeaderPhoneHolder.setFilterLength(20);
                        mHeaderPhoneHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        baseHolderList.add(mHeaderPhoneHolder);
                        required_fields.add("ZZTELPHONE");
                        break;
                    case "ZZJXS_LOCAL":
                        // Both distributor lists must be filled before the row text is computed
                        // from them on the next line.
                        mModel.setDistributorData(mTerminalEntity.getEtDistributorList(),mDistributorsEntities, noChooseDistributorsEntities,
                                mTerminalEntity.getJxs01(), mTerminalEntity.getJxs02(), mTerminalEntity.getJxs03());

                        SpannableStringBuilder builderdistributors = getName(visitShowHiddenEntity.getObliFlag(),R.string.text_dealer);
                        mJxs1Holder = TextViewNewHolder.createView(mLinearLayout, builderdistributors,mModel.getDistributorsOrSuppliersName(mDistributorsEntities, noChooseDistributorsEntities) , view -> {
                            if (TimeUtil.isFastClick()) {
                                ArrayList<String> dealerList = Lists.newArrayList();
                                if (Lists.isNotEmpty(mDistributorsEntities)) {
                                    for (DistributorsEntity distributorEntity : mDistributorsEntities) {
                                        dealerList.add(distributorEntity.getPartner());
                                    }
                                }

                                //传选中的分销商，放在array list
                                IntentBuilder.Builder().putExtra("KEY_LIST", dealerList)
                                        .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                                        .putExtra("KEY_SELECT_COUNT", 10)
                                        .putExtra("KEY_SELECT_NUM", noChooseDistributorsEntities.size())
                                        .putExtra("KEY_TERMINAL_CHANGE", true)
                                        .startParentActivity(getActivity(), SupplyDealerSelectFragment.class);
                            }
                        });
                        mJxs1Holder.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.ic_funclist_s), null);

                        mJxs1Holder.setText(mModel.getDistributorsOrSuppliersName(mDistributorsEntities, noChooseDistributorsEntities));
                        baseHolderList.add(mJxs1Holder);
                        required_fields.add("ZZJXS_LOCAL");
                        break;
                    case "SUPPLYER":
                        // The supplier lists are filled before the row text is computed from them.
                        mModel.setSuppliersData(mTerminalEntity.getEtSupplyer(), mSuppliers, mExtraSuppliers);

                        SpannableStringBuilder builderSupplier =  getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalDetailsMainInformationFragment_supplier);
                        mSupplyHolder = TextViewNewHolder.createView(mLinearLayout, builderSupplier,mModel.getDistributorsOrSuppliersName(mSuppliers, mExtraSuppliers) , view -> {
                            // The supplier picker works on the same two lists the row text was
                            // built from.
                            mModel.pickSupplier(mSuppliers, mExtraSuppliers);
                        });
                        mSupplyHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.ic_funclist_s), null);

                        mSupplyHolder.setText(mModel.getDistributorsOrSuppliersName(mSuppliers, mExtraSuppliers));
                        baseHolderList.add(mSupplyHolder);
                        required_fields.add("SUPPLYER");
                        break;
                    case "ZZLSDLX":
                        // This header is created every time ZZLSDLX is shown. No list tracks it,
                        // so no other row reuses it.
                        AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.house_more_news));

                        SpannableStringBuilder builderLSDLX = getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_chain_store_type);
                        // The row shows the ZZCHAIN_TYPE description of the stored code, not the
                        // code itself.
                        mLsdlxHolder = InputEditViewHolder.createView(mLinearLayout, true, builderLSDLX, BaseDataBeanHelper.getInstance().queryString("ZZCHAIN_TYPE",mTerminalEntity.getZzchaintype()), view -> {
                            // The options depend on mTerminalLine, type1 and the entity's zbn_type
                            // as they are at tap time. type1 is null when the type row was never
                            // shown.
                            List<AllDownEntity> lssxLists = AllDownHelper.getInstance().queryLssx(mTerminalLine,type1,mTerminalEntity.getZbn_type());
                            BottomDropDownDialogHolder.createDialogSearch(getActivity(), lssxLists, (adapter, view1, position, id) -> {
                                // The entity gets the picked id even if no option matches it. In
                                // that case the row keeps its old text.
                                mTerminalEntity.setZzchaintype(id);
                                for (AllDownEntity entity : lssxLists) {
                                    if(TextUtils.equals(entity.getId(), id)){
                                        mLsdlxHolder.setEditText(entity.getDescription());
                                    }
                                }

                                // Company and brand are looked up under the chain type, so
                                // choosing a new type clears both on the entity and in their rows.
                                if(mLsgsmcHolder!=null){
                                    mTerminalEntity.setZzchainname("");
                                    mLsgsmcHolder.setEditText("");
                                }

                                if(mLsppHolder!=null){
                                    mTerminalEntity.setZzchain_brand("");
                                    mLsppHolder.setEditText("");
                                }
                            }, Gravity.CENTER);
                        });
                        mLsdlxHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mLsdlxHolder.setFilterLength(10);
                        required_fields.add("ZZLSDLX");
                        baseHolderList.add(mLsdlxHolder);
                        break;
                    case "ZZLSGSMC":
                        SpannableStringBuilder builderLsgsmc = getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_chain_store_name);
                        mLsgsmcHolder = InputEditViewHolder.createView(mLinearLayout, true, builderLsgsmc, AllDownHelper.getInstance().queryMiniAreaName(mTerminalEntity.getZzchainname(),"CHAIN_NAME",mTerminalLine), view -> {
                            // The company list is filtered by chain type, so nothing opens until
                            // the chain type row exists and shows a value. The same toast covers
                            // both cases.
                            if (mLsdlxHolder == null) {
                                SnowToast.showError(getString(R.string.TerminalDetailsMainInformationFragment_dialog_tv_please_pick_property));
                                return;
                            }
                            if (TextUtils.isEmpty(mLsdlxHolder.getInputText())) {
                                SnowToast.showError(getString(R.string.TerminalDetailsMainInformationFragment_dialog_tv_please_pick_property));
                                return;

                            }

                            String up_id2 = "";
                            List<BaseDataEntity.BaseDataContentEntity> chainType=getDropDownList("ZZCHAIN_TYPE");
                            if (chainType!=null){
                                for (BaseDataEntity.BaseDataContentEntity entity:chainType){
                                    // This loop acts as a membership check. up_id2 becomes
                                    // zzchaintype only when that code is present in the
                                    // ZZCHAIN_TYPE list; otherwise, including when the list is
                                    // null, it stays "".
                                    if (TextUtils.equals(entity.getI_if(),mTerminalEntity.getZzchaintype())){
                                        up_id2=entity.getI_if();
                                        break;
                                    }
                                }
                            }
                            List<AllDownEntity> comparyNames = AllDownHelper.getInstance().queryComparyName(mTerminalEntity.getZzstoretype1(),up_id2);
                            BottomDropDownDialogHolder.createDialogSearch(getActivity(), comparyNames, (adapter, view1, position, id) -> {
                                mTerminalEntity.setZzchainname(id);
                                for (AllDownEntity entity : comparyNames) {
                                    if(TextUtils.equals(entity.getId(), id)){
                                        mLsgsmcHolder.setEditText(entity.getDescription());
                                    }
                                }
                                // Brand options are filtered by company name, so picking a company
                                // clears the brand.
                                if(mLsppHolder!=null){
                                    mTerminalEntity.setZzchain_brand("");
                                    mLsppHolder.setEditText("");
                                }
                            }, Gravity.CENTER, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {//重置
                                    if(mLsppHolder!=null){
                                        mTerminalEntity.setZzchain_brand("");
                                        mLsppHolder.setEditText("");
                                    }
                                    if(mLsgsmcHolder!=null){
                                        mTerminalEntity.setZzchainname("");
                                        mLsgsmcHolder.setEditText("");
                                    }
                                }
                            }, R.string.text_reset);
                        });
                        mLsgsmcHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mLsgsmcHolder.setFilterLength(10);
                        required_fields.add("ZZLSGSMC");
                        baseHolderList.add(mLsgsmcHolder);
                        break;
                    case "ZZCHAIN_BRAND":
                        SpannableStringBuilder builderLspp= getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_chain_store_pinpai);
                        mLsppHolder = InputEditViewHolder.createView(mLinearLayout, true, builderLspp, AllDownHelper.getInstance().queryMiniAreaName( mTerminalEntity.getZzchain_brand(), "CHAIN_BRAND", mTerminalLine), v -> {
                            // The brand list also depends on the chain type, so it has the same
                            // guard as the company row.
                            if (mLsdlxHolder == null) {
                                SnowToast.showError(getString(R.string.TerminalDetailsMainInformationFragment_dialog_tv_please_pick_property));
                                return;
                            }
                            if (TextUtils.isEmpty(mLsdlxHolder.getInputText())) {
                                SnowToast.showError(getString(R.string.TerminalDetailsMainInformationFragment_dialog_tv_please_pick_property));
                                return;
                            }

                            String up_id2 = "";
                            List<BaseDataEntity.BaseDataContentEntity> chainType=getDropDownList("ZZCHAIN_TYPE");
                            if (chainType!=null) {
                                for (BaseDataEntity.BaseDataContentEntity entity : chainType) {
                                    // This is the same membership check as in the company row:
                                    // up_id2 is the current chain type only if ZZCHAIN_TYPE lists
                                    // it, and "" otherwise.
                                    if (TextUtils.equals(entity.getI_if(), mTerminalEntity.getZzchaintype())) {
                                        up_id2 = entity.getI_if();
                                        break;
                                    }
                                }
                            }
                            // Brands are filtered by the current company. When no company is set,
                            // whatever zzchainname holds is passed as it stands.
                            List<AllDownEntity> brandNames = AllDownHelper.getInstance().queryBrandName(mTerminalEntity.getZzstoretype1(),up_id2, mTerminalEntity.getZzchainname());

                            // up_id2 is reassigned inside the loop above, so it is not effectively
                            // final and the lambda below cannot capture it. This final copy
                            // carries the same code into the brand pick callback.
                            String finalUp_id = up_id2;
                            BottomDropDownDialogHolder.createDialogSearch(getActivity(), brandNames, (adapter, view1, position, id) -> {
                                mTerminalEntity.setZzchain_brand(id);
                                for (AllDownEntity entity : brandNames) {
                                    if(TextUtils.equals(entity.getId(), id)){
                                        mLsppHolder.setEditText(entity.getDescription());
                                    }
                                }

                                // A brand pick fills in the company as the first match returned
                                // for that brand. If none matches, the company is left as it was.
                                // The company row text is updated only when that row exists.
                                List<AllDownEntity> companyNames = AllDownHelper.getInstance().queryCompanyName(mTerminalEntity.getZzstoretype1(),finalUp_id, mTerminalEntity.getZzchain_brand());
                                if(Lists.isNotEmpty(companyNames)) {
                                    mTerminalEntity.setZzchainname(companyNames.get(0).getId());
                                    if (mLsgsmcHolder != null) {
                                        mLsgsmcHolder.setEditText(companyNames.get(0).getDescription());
                                    }
                                }
                            }, Gravity.CENTER, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(mLsppHolder!=null){
                                        mTerminalEntity.setZzchain_brand("");
                                        mLsppHolder.setEditText("");
                                    }
                                    if(mLsgsmcHolder!=null){
                                        mTerminalEntity.setZzchainname("");
                                        mLsgsmcHolder.setEditText("");
                                    }
                                }
                            }, R.string.text_reset);
                        });
                        mLsppHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mLsppHolder.setFilterLength(10);
                        required_fields.add("ZZCHAIN_BRAND");
                        baseHolderList.add(mLsppHolder);
                        break;
                    case "ZZLSGSDH":
                        SpannableStringBuilder builderLsgsdh = getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_chain_store_phone);
                        // This is a phone keypad input, capped at 11 characters. The icon only
                        // shows the binding reminder dialog.
                        mLsgsdhHolder = InputEditViewHolder.createViewwithImage(mLinearLayout, builderLsgsdh, mTerminalEntity.getZzchaintel(), true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.createDialog(getActivity(), "温馨提示", "注意账号必须和终端微信绑定一致，确保和智能订货报表推送一致!");
                            }
                        });
                        mLsgsdhHolder.setInputType(InputType.TYPE_CLASS_PHONE);
                        mLsgsdhHolder.setFilterLength(11);

                        required_fields.add("ZZLSGSDH");
                        baseHolderList.add(mLsgsdhHolder);
                        break;
                    case "ZZLSDXZ":
                         SpannableStringBuilder builderLsdxHolder = getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_chain_store_properties);
                        // The dropdown is disabled, so the chain property is only displayed here
                        // and cannot be changed.
                        mLsdxzHolder = DropdownViewHolder.createViewByList(mLinearLayout, builderLsdxHolder, mTerminalEntity.getZzchainqua(),getDropDownList("ZDTEL0000FE"));
                        mLsdxzHolder.setEnable(false);
                        required_fields.add("ZZLSDXZ");
                        baseHolderList.add(mLsdxzHolder);
                        break;

                    case "ZZPROTOCOLSTR":
                        SpannableStringBuilder builderLshzqx= getName(visitShowHiddenEntity.getObliFlag(),R.string.xyksT);
                        // "0000-00-00" stands for no agreement start date and is shown as blank.
                        xyksTHolder = InputEditViewHolder.createView(mLinearLayout, builderLshzqx, TextUtils.equals(mTerminalEntity.getZzprotocolstr(),"0000-00-00")?"":mTerminalEntity.getZzprotocolstr(), view -> {
                            DateUtils.getTimePicker(getActivity(), xyksTHolder.getmEdit(), 0);

                        });
                        setCompoundDrawables(xyksTHolder);
                        xyksTHolder.setFilterLength(20);
                        xyksTHolder.setIsEdit(isEdit, 1);
                        baseHolderList.add(xyksTHolder);
                        required_fields.add("ZZPROTOCOLSTR");
                        break;

                    case "ZZPROTOCOLEND":
                        SpannableStringBuilder builderLshzEnd= getName(visitShowHiddenEntity.getObliFlag(),R.string.xyendT);
                        // "0000-00-00" stands for no agreement end date and is shown as blank.
                        xyendTHolder = InputEditViewHolder.createView(mLinearLayout, builderLshzEnd, TextUtils.equals(mTerminalEntity.getZzprotocolend(),"0000-00-00")?"":mTerminalEntity.getZzprotocolend(), view -> {
                            DateUtils.getTimePicker(getActivity(), xyendTHolder.getmEdit(), 0);

                        });
                        setCompoundDrawables(xyendTHolder);
                        xyendTHolder.setFilterLength(20);
                        xyendTHolder.setIsEdit(isEdit, 1);
                        baseHolderList.add(xyendTHolder);
                        required_fields.add("ZZPROTOCOLEND");
                        break;

                    case "ZZLX":
                        TextUtils.equals(mType, "TYPE_ADD");
                        sjlxHolder = RouteAboutListViewHolder.createView(mLinearLayout, getActivity(), getString(R.string.tv_sj_route), mType);
                        sjlxHolder.setOnClickChoose(new RouteAboutListViewHolder.OnClickChoose() {

                            @Override
                            public void OnClickChooseRote(VisitRouteEntity routeEntity) {
                                // The picked route is kept in mRouteCode and routeEntity before
                                // the route order list opens.
                                mRouteCode = routeEntity.getId();
                                TerminalDetailsMainIfomationFragment.this.routeEntity=routeEntity;
                                IntentBuilder.Builder().putExtra("KEY_ROUTE_ID", routeEntity.getId())
                                        .putExtra("TYPE", 0)
                                        .startParentActivity(getBaseActivity(), RouteOrderListFragment.class);
                            }

                            @Override
                            public void OnGoLookRoteList() {
                            }
                        });
                        if (TextUtils.equals(mType,"TYPE_APPLY")||TextUtils.equals(mType,"TYPE_APPROVAL")||TextUtils.equals(mType,"TYPE_REPLAY_CHANGE_APPLY")) {
                            // In apply, approval and replay change-apply modes, the routes come
                            // from the entity's it_route list. In every other mode they are loaded
                            // by the terminal's partner number.
                            sjlxHolder.setItRoute((ArrayList) mTerminalEntity.getIt_route());
                        }else{
                            sjlxHolder.setRouteDatas(mTerminalEntity.getPartner());

                        }

                        baseHolderList.add(sjlxHolder);
                        required_fields.add(visitShowHiddenEntity.getField());//必填字段

                        break;


                    // 拜访频次
                    case "ZZBFPC":
                        SpannableStringBuilder builder14 = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_visiting_frequency);

                        // If stringToFloat yields a float, the concatenation always shows a
                        // decimal part; for example, "2" shows as "2.0".
                        mVisitFrequencyHolder = InputEditViewHolder.createViewUnit(mLinearLayout, builder14, "" + StringUtils.stringToFloat(mTerminalEntity.getZzvisit()),
                                UIUtils.getString(R.string.TerminalChangeRequestFragment_tv_week));

                        // This allows a decimal point but no sign, so negative frequencies cannot
                        // be typed.
                        mVisitFrequencyHolder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mVisitFrequencyHolder.setFilterLength(4);
                        // 999 is passed as the limit for this field, alongside the 4-character cap
                        // above.
                        EditLimitUtils.setRegion(mVisitFrequencyHolder.getmEdit(), 999);
                        baseHolderList.add(mVisitFrequencyHolder);
                        required_fields.add("ZZBFPC");
                        break;

                    // 传真
                    case "ZZCZ":
                        otherStytleHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.can_find_way)));
                        SpannableStringBuilder builderCZ = getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_fax);
                        mCzHolder = InputEditViewHolder.createView(mLinearLayout, builderCZ, mTerminalEntity.getFaxnumber(), false);
                        mCzHolder.setInputType(InputType.TYPE_CLASS_PHONE);
                        mCzHolder.setFilterLength(30);
                        baseHolderList.add(mCzHolder);
                        required_fields.add("ZZCZ");
                        break;

                    // 网址
                    case "ZZWZ":
                        // The contact header is added only if no earlier contact row created it,
                        // so it appears once per form.
                        if (Lists.isEmpty(otherStytleHolderList)) {
                            otherStytleHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.can_find_way)));
                        }
                        SpannableStringBuilder builderWZ = getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_website);
                        mWzHolder = InputEditViewHolder.createView(mLinearLayout, builderWZ, mTerminalEntity.getUriaddr(), false, 2);
                        mWzHolder.setFilterLength(100);
                        mWzHolder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
                        //  筛选条件
                        mWzHolder.getmEdit().setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@./:"));
                        baseHolderList.add(mWzHolder);
                        required_fields.add("ZZWZ");
                        break;

                    // 电子邮箱
                    case "ZZDZYX":
                        if (Lists.isEmpty(otherStytleHolderList)) {
                            otherStytleHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.can_find_way)));
                        }
                        SpannableStringBuilder builderDZYX = getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_mailbox);
                        mDzyxHolder = InputEditViewHolder.createView(mLinearLayout, builderDZYX, mTerminalEntity.getSmtpaddr(), false);
                        mDzyxHolder.setFilterLength(100);
                        mDzyxHolder.setEnabled(false);
                        mDzyxHolder.getmEdit().setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@./:"));
                        //筛选输入;
                        mDzyxHolder.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        baseHolderList.add(mDzyxHolder);
                        required_fields.add("ZZDZYX");
                        break;

                    // 业务线
                    case "ZZDYWXS_LOCAL":
                        shuxingHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.AttributeCategory)));
                        SpannableStringBuilder builderTerminalLine= getName(visitShowHiddenEntity.getObliFlag(),R.string.business_line);
                        // This row shows mTerminalLine against the ZZSTORE_TYPE1 options.
                        mTerminallineHolder = TextViewNewHolder.createView(mLinearLayout, builderTerminalLine ,mTerminalLine,BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1"),1);
                        baseHolderList.add(mTerminallineHolder);
                        required_fields.add("ZZDYWXS_LOCAL");
                        break;

                    case "ZZSTORE_TYPE11_LOCAL":
                        SpannableStringBuilder builderType1= getName(visitShowHiddenEntity.getObliFlag(),R.string.text_type);
                        // The type text joins the resolved names with "-". For example, a first
                        // and second code with no third give "A-B". If only the second is set, the
                        // text starts with "-".
                        type1 = mTerminalEntity.getZzstoretype2();
                        type2 = mTerminalEntity.getZzstoretype3();
                        type3 = mTerminalEntity.getZzstoretype4();
                        String t = "";
                        if (!TextUtils.isEmpty(type1)) {
                            t += TerminalTypeHelper.getInstance().gettype1name(type1);
                        }
                        if (!TextUtils.isEmpty(type2)) {
                            t += "-" + TerminalTypeHelper.getInstance().gettype2name(type2);
                        }
                        if (!TextUtils.isEmpty(type3)) {
                            t += "-" + TerminalTypeHelper.getInstance().gettype3name(type3);
                        }
                        mTypeHolder = InputEditViewHolder.createView(mLinearLayout, true, builderType1, t, view -> mModel.showPickerView(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2, (typeValueFst, typeValueSec, typeValueThird, completeTypeValue) -> {
                            mTerminalEntity.setZzstoretype2(typeValueFst);
                            mTerminalEntity.setZzstoretype3(typeValueSec);
                            mTerminalEntity.setZzstoretype4(typeValueThird);
                            mTypeHolder.setEditText(completeTypeValue);

                            // Chain type, name and brand options are filtered by store type, so a
                            // new type clears all three, both on the entity and in their rows.
                            // Rows that were not shown are skipped.
                            if(mLsdlxHolder!=null){
                                mTerminalEntity.setZzchaintype("");
                                mLsdlxHolder.setEditText("");
                            }

                            if(mLsgsmcHolder!=null){
                                mTerminalEntity.setZzchainname("");
                                mLsgsmcHolder.setEditText("");
                            }

                            if(mLsppHolder!=null){
                                mTerminalEntity.setZzchain_brand("");
                                mLsppHolder.setEditText("");
                            }

                            type1 = mTerminalEntity.getZzstoretype2();
                            type2 = mTerminalEntity.getZzstoretype3();
                            type3 = mTerminalEntity.getZzstoretype4();

                            // type1 to type3 were refreshed just above, so this call and any later
                            // chain-type lookup use the newly picked codes.
                            mModel.showChainBrandRecommended(mType,getHolderText(mTerminalNameHolder, mTerminalEntity.getNameorg1()),mTerminalEntity.getZzstoretype1(),type1, mTerminalEntity.getZbn_type(),mModel.isChainPropertyShow(mLsdlxHolder));

                        }));
                        mTypeHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mTypeHolder.setFilterLength(20);
                        baseHolderList.add(mTypeHolder);
                        required_fields.add("ZZSTORE_TYPE11_LOCAL");
                        break;

                    case "ZZZDYT":
                        SpannableStringBuilder builderZZZDYT = getName(visitShowHiddenEntity.getObliFlag(),R.string.ZDYT);
                        String des = "";
                        if (!TextUtils.isEmpty(mTerminalEntity.getZbn_type())) {
                            // The usage text is filled only when zbn_type is set and the lookup
                            // for this business line finds it. Otherwise the row starts blank.
                            TerminalYtEntity ytEntity = TerminalYtHelper.getInstance().queryFrom(mTerminalLine, mTerminalEntity.getZbn_type());
                            if (ytEntity != null) {
                                des = ytEntity.getZbn_type_txt();
                            }
                        }
                        mZdytHolder = InputEditViewHolder.createView(mLinearLayout, true, builderZZZDYT, des, view -> {
                            List<TerminalYtEntity> ytEntities = TerminalYtHelper.getInstance().queryFromLine(mTerminalLine);
                            BottomDropDownDialogHolder.createDialogYt(getActivity(), ytEntities, (adapter, view1, position, id) -> {
                                mTerminalEntity.setZbn_type(id);
                                for (TerminalYtEntity ytEntity : ytEntities) {
                                    if(TextUtils.equals(ytEntity.getZbn_type(), id)){
                                        mZdytHolder.setEditText(ytEntity.getZbn_type_txt());
                                        // The recommendation refresh runs only when the picked id
                                        // matches one of the listed options. It runs before the
                                        // chain type, name and brand below are cleared, whereas in
                                        // the type picker the clearing comes first.
                                        mModel.showChainBrandRecommended(mType,getHolderText(mTerminalNameHolder, mTerminalEntity.getNameorg1()),mTerminalEntity.getZzstoretype1(),type1, mTerminalEntity.getZbn_type(),mModel.isChainPropertyShow(mLsdlxHolder));
                                    }
                                }

                                // A new usage changes which chain types queryLssx offers, so the
                                // chain type, name and brand chosen under the old usage are
                                // cleared.
                                if(mLsdlxHolder!=null){
                                    mTerminalEntity.setZzchaintype("");
                                    mLsdlxHolder.setEditText("");
                                }

                                if(mLsgsmcHolder!=null){
                                    mTerminalEntity.setZzchainname("");
                                    mLsgsmcHolder.setEditText("");
                                }

                                if(mLsppHolder!=null){
                                    mTerminalEntity.setZzchain_brand("");
                                    mLsppHolder.setEditText("");
                                }
                            }, Gravity.CENTER);
                        });
                        mZdytHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mZdytHolder.setFilterLength(20);
                        baseHolderList.add(mZdytHolder);
                        required_fields.add("ZZZDYT");
                        break;
                    case "ZZHZQK_LOCAL":
                        SpannableStringBuilder builderZZHZQK=getName(visitShowHiddenEntity.getObliFlag(),R.string.hzzt);
                        // The cooperation choices depend on the business line, so terminals on
                        // different lines can see different options.
                        mHzxzHolder = DropdownViewHolder.createViewByList(mLinearLayout, builderZZHZQK, mTerminalEntity.getZzfld00005v(),getCoopList(mTerminalLine));
                        baseHolderList.add(mHzxzHolder);
                        required_fields.add(visitShowHiddenEntity.getField());//必填字段
                        break;

                    case "ZZZGDFL":
                        SpannableStringBuilder builderZGDFL = getName(visitShowHiddenEntity.getObliFlag(),R.string.high_point_classification);
                        String zzgdfl = mTerminalEntity.getZzgdfl();
                        String zzgdfj = mTerminalEntity.getZzgdfj();
                        // 制高点
                        String ZGD = "";
                        // With both codes set, the text is "TEXT-ZZGDFJMS" from the combined
                        // lookup, or blank when nothing matches. With only the class code, the
                        // text is the class TEXT alone. With no class code, the text stays blank.
                        if(!TextUtils.isEmpty(zzgdfl)){
                            if(!TextUtils.isEmpty(zzgdfj)){
                                HighPointEntity highPointEntity = HighPointHelper.getInstance().geHipointBycode(zzgdfl,zzgdfj);
                                if(highPointEntity!=null) {
                                    String zgdfl = highPointEntity.getTEXT();
                                    String zgdfj = highPointEntity.getZZGDFJMS();

                                    //制高点描述
                                    ZGD = zgdfl + "-" + zgdfj;
                                }
                            }else{
                                HighPointEntity highPointEntity = HighPointHelper.getInstance().gethighpointbycode(zzgdfl);
                                ZGD= highPointEntity.getTEXT();
                            }
                        }
                        mZgdflHolder = InputEditViewHolder.createView(mLinearLayout, builderZGDFL,ZGD, view -> {
                            List<HighPointEntity> entities = mModel.getHighPointList();
                            // These are two separate messages: one when there is no high-point
                            // data at all, and one when no entry has a HEIGHT.
                            if (Lists.isEmpty(entities)) {
                                SnowToast.showShort("制高点数据为空", false);
                            } else {
                                List<HighPointEntity> lit=Lists.newArrayList();
                                for(int i=0;i<entities.size();i++){
                                  if(!TextUtils.isEmpty(entities.get(i).getHEIGHT())){
                                      lit.add(entities.get(i));
                                  }
                                }
                                entities=lit;
                                if (Lists.isEmpty(entities)) {
                                    SnowToast.showShort("制高点数据异常", false);
                                } else {
                                    BottomSheetDialogHolder.createDialogH(getContext(), 3, entities, (adapter, view1, position) -> {
                                        HighPointEntity item = adapter.getItem(position);
                                        // Only entries with a HEIGHT are offered, because HEIGHT
                                        // becomes zzgdfl here. An entry without one would store an
                                        // empty class.
                                        mTerminalEntity.setZzgdfl(item.getHEIGHT());
                                        mTerminalEntity.setZzgdfj(item.getZZGDFJ());
                                        mZgdflHolder.setEditText(item.getTEXT());
                                        // The row text is "TEXT-level description", or "TEXT-无"
                                        // when the level description is empty.
                                        mZgdflHolder.setEditText(item.getTEXT()+"-"+(!TextUtils.isEmpty(item.getZZGDFJMS())?item.getZZGDFJMS():"无"));
                                        mTerminalEntity.setZzgdfj(item.getZZGDFJ());
                                    });
                                }
                            }
                        });
                        mZgdflHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mZgdflHolder.setFilterLength(20);
                        baseHolderList.add(mZgdflHolder);
                        required_fields.add("ZZZGDFL");
                        break;
                    case "ZZCOMMPOINTMAG":
                        SpannableStringBuilder builderZDGL = getName(visitShowHiddenEntity.getObliFlag(),R.string.zddglfj);
                        zddglfjHolder = InputEditViewHolder.createView(mLinearLayout, builderZDGL, queryDescription("COMMPOINTMANAGE", mTerminalEntity.getZzcommpointmag()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("COMMPOINTMANAGE"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzcommpointmag(id);
                            // Code "08" locks the top-point row to its negative choice and stores
                            // "N". It also clears and locks the street/store, activity-shop and
                            // both theme rows. Each row is handled only if it was built.
                            if (TextUtils.equals(id, "08")) {
                                if (sjzgdHolder != null) {
                                    sjzgdHolder.setClickable(false);
                                    sjzgdHolder.setSelect2("2");
                                    mTerminalEntity.setZztopcommpoint("N");
                                }
                                if (qjwdHolder != null) {
                                    mTerminalEntity.setZzqianjiewandian("");
                                    qjwdHolder.setEditText("");
                                    qjwdHolder.setIsEdit(false, 1);
                                }
                                if (sjxxddcHolder != null) {
                                    mTerminalEntity.setZzactimageshop("");
                                    sjxxddcHolder.setEditText("");
                                    sjxxddcHolder.setIsEdit(false, 1);
                                }
                                if (themeThousandStreetHolder != null) {
                                    mTerminalEntity.setZzqjttheme("");
                                    themeThousandStreetHolder.setEditText("");
                                    themeThousandStreetHolder.setIsEdit(false, 1);
                                }
                                if (themeTenThousandStoreHolder != null) {
                                    mTerminalEntity.setZzwdttheme("");
                                    themeTenThousandStoreHolder.setEditText("");
                                    themeTenThousandStoreHolder.setIsEdit(false, 1);
                                }
                            } else {
                                if (sjzgdHolder != null){
                                    sjzgdHolder.setClickable(true);
                                }
                                if (qjwdHolder != null) {
                                    setCompoundDrawables(qjwdHolder);
                                    qjwdHolder.setFilterLength(20);
                                    qjwdHolder.setIsEdit2(true, 1);
                                }
                                if (sjxxddcHolder != null) {
                                    setCompoundDrawables(sjxxddcHolder);
                                    sjxxddcHolder.setFilterLength(20);
                                    sjxxddcHolder.setIsEdit2(true, 1);
                                }
                                if (themeThousandStreetHolder != null) {
                                    setCompoundDrawables(themeThousandStreetHolder);
                                    themeThousandStreetHolder.setFilterLength(20);
                                    themeThousandStreetHolder.setIsEdit2(true, 1);
                                }
                                if (themeTenThousandStoreHolder != null) {
                                    setCompoundDrawables(themeTenThousandStoreHolder);
                                    themeTenThousandStoreHolder.setFilterLength(20);
                                    themeTenThousandStoreHolder.setIsEdit2(true, 1);

                                }
                            }
                            // The row shows the description of the picked code, not the code
                            // itself.
                            zddglfjHolder.setEditText(queryDescription("COMMPOINTMANAGE", id));

                        }, Gravity.CENTER));
                        // This runs once, at build time, and reaches only rows already created,
                        // that is, those listed before ZZCOMMPOINTMAG in mShowHiddenEntities. Rows
                        // listed later are still null here and keep their own initial state. The
                        // top-point row is the exception, because it repeats the "08" check itself
                        // when it is built.
                        if (TextUtils.equals(mTerminalEntity.getZzcommpointmag(),"08")){
                            if (sjzgdHolder != null) {
                                sjzgdHolder.setClickable(false);
                                sjzgdHolder.setSelect("N");
                                mTerminalEntity.setZztopcommpoint("N");
                            }
                            if (qjwdHolder != null) {
                                mTerminalEntity.setZzqianjiewandian("");
                                qjwdHolder.setEditText("");
                                qjwdHolder.setIsEdit(false, 1);
                            }
                            if (sjxxddcHolder != null) {
                                mTerminalEntity.setZzactimageshop("");
                                sjxxddcHolder.setEditText("");
                                sjxxddcHolder.setIsEdit(false, 1);
                            }
                            if (themeThousandStreetHolder != null) {
                                mTerminalEntity.setZzqjttheme("");
                                themeThousandStreetHolder.setEditText("");
                                themeThousandStreetHolder.setIsEdit(false, 1);
                            }
                            if (themeTenThousandStoreHolder != null) {
                                mTerminalEntity.setZzwdttheme("");
                                themeTenThousandStoreHolder.setEditText("");
                                themeTenThousandStoreHolder.setIsEdit(false, 1);
                            }
                        }
                        setCompoundDrawables(zddglfjHolder);
                        zddglfjHolder.setFilterLength(20);
                        zddglfjHolder.setIsEdit(isEdit, 1);
                        baseHolderList.add(zddglfjHolder);
                        required_fields.add("ZZCOMMPOINTMAG");
                        break;

                    case "ZZCOMMPOINTLEV":
                        SpannableStringBuilder builderZDDDCFJ = getName(visitShowHiddenEntity.getObliFlag(),R.string.zdddcfj);
                        // The stored level code is shown as its description for the current
                        // business line.
                        zdddcfjHolder = InputEditViewHolder.createView(mLinearLayout, builderZDDDCFJ, AllDownHelper.getInstance().queryMiniAreaName( mTerminalEntity.getZzcommpointlev(), "COMMPOINTLEV",mTerminalLine), view -> {
                            List<AllDownEntity>miniarea=AllDownHelper.getInstance().queryCOMMPOINTLEV(mTerminalLine);
                            BottomDropDownDialogHolder.createDialogMini(getActivity(), miniarea, (adapter, view1, position, id) -> {
                                mTerminalEntity.setZzcommpointlev(id);
                                for (AllDownEntity entity : miniarea) {
                                    if(TextUtils.equals(entity.getId(), id)){
                                        zdddcfjHolder.setEditText(entity.getDescription());
                                    }
                                }
                            }, Gravity.CENTER);
                        });
                        setCompoundDrawables(zdddcfjHolder);
                        zdddcfjHolder.setFilterLength(20);
                        zdddcfjHolder.setIsEdit(isEdit, 1);
                        baseHolderList.add(zdddcfjHolder);
                        required_fields.add("ZZCOMMPOINTLEV");
                        break;

                    case "ZZQIANJIEWANDIAN":
                        SpannableStringBuilder builderQJWH = getName(visitShowHiddenEntity.getObliFlag(),R.string.sjxxddc);
                        // The row displays the ACTIMAGESHOP description of the stored code.
                        sjxxddcHolder = InputEditViewHolder.createView(mLinearLayout, builderQJWH, queryDescription("ACTIMAGESHOP", mTerminalEntity.getZzactimageshop()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("ACTIMAGESHOP"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzactimageshop(id);
                            sjxxddcHolder.setEditText(queryDescription("ACTIMAGESHOP", id));
                            // When the new activity-shop code does not allow themes, both theme
                            // rows lose their displayed text.
                            if (!TerminalHighTabPlanAddModel.isThemeEnablePick(id, false)) {
                                if (themeThousandStreetHolder != null) {
                                    themeThousandStreetHolder.setEditText("");
                                }
                                if (themeTenThousandStoreHolder != null) {
                                    themeTenThousandStoreHolder.setEditText("");
                                }
                            }
                        }, Gravity.CENTER));
                        setCompoundDrawables(sjxxddcHolder);
                        sjxxddcHolder.setFilterLength(20);
                        sjxxddcHolder.setIsEdit(isEdit, 1);
                        baseHolderList.add(sjxxddcHolder);
                        required_fields.add("ZZQIANJIEWANDIAN");
                        break;
                    case "ZZQJTTHEME":
                        String themeStreetValue =queryDescription("COMMPOINTTHEME", mTerminalEntity.getZzqjttheme());
                        themeThousandStreetHolder = InputEditViewHolder.createView(mLinearLayout,getName(visitShowHiddenEntity.getObliFlag(),R.string.txt_theme_thousand_street), themeStreetValue, dropDownListener -> {
                            //如果不能选主题，直接返回
                            if (!TerminalHighTabPlanAddModel.isThemeEnablePick(mTerminalEntity.getZzactimageshop()))
                                return;

                            List<BaseDataEntity.BaseDataContentEntity> themeStreetList = BaseDataBeanHelper.getInstance().query("COMMPOINTTHEME");
                            // This orders the themes by numeric code, so "2" comes before "10",
                            // where a string sort would put "10" first. Every I_if must parse as
                            // an int, or Integer.parseInt throws and the dialog never opens.
                            Collections.sort(themeStreetList, (o1, o2) -> Integer.parseInt(o1.getI_if()) - Integer.parseInt(o2.getI_if()));

                            BottomDropDownDialogHolder.createDialog(getBaseActivity(), themeStreetList, (adapter, view, position, id) -> {
                                mTerminalEntity.setZzqjttheme(id);
                                themeThousandStreetHolder.setEditText(queryDescription("COMMPOINTTHEME", id));
                            }, Gravity.CENTER);
                        });
                        setCompoundDrawables(themeThousandStreetHolder);
                        themeThousandStreetHolder.setFilterLength(20);
                        themeThousandStreetHolder.setIsEdit(isEdit, 1);
                        baseHolderList.add(themeThousandStreetHolder);
                        required_fields.add("ZZQJTTHEME");
                        break;
                    case "ZZWDTTHEME":
                        String themeStoreValue = queryDescription("COMMPOINTTHEME", mTerminalEntity.getZzwdttheme());
                        themeTenThousandStoreHolder = InputEditViewHolder.createView(mLinearLayout, getName(visitShowHiddenEntity.getObliFlag(),R.string.txt_theme_ten_thousand_store), themeStoreValue, dropDownListener -> {
                            //如果不能选主题，直接返回
                            if (!TerminalHighTabPlanAddModel.isThemeEnablePick(mTerminalEntity.getZzactimageshop()))
                                return;

                            List<BaseDataEntity.BaseDataContentEntity> themeStoreList = BaseDataBeanHelper.getInstance().query("COMMPOINTTHEME");
                            // This uses the same numeric ordering as the thousand-street list, so
                            // both theme dialogs list codes identically. Every I_if must parse as
                            // an int here too.
                            Collections.sort(themeStoreList, (o1, o2) -> Integer.parseInt(o1.getI_if()) - Integer.parseInt(o2.getI_if()));

                            BottomDropDownDialogHolder.createDialog(getBaseActivity(), themeStoreList, (adapter, view, position, id) -> {
                                mTerminalEntity.setZzwdttheme(id);
                                themeTenThousandStoreHolder.setEditText(queryDescription("COMMPOINTTHEME",  id));
                            }, Gravity.CENTER);
                        });
                        setCompoundDrawables(themeTenThousandStoreHolder);
                        themeTenThousandStoreHolder.setFilterLength(20);
                        themeTenThousandStoreHolder.setIsEdit(isEdit, 1);
                        baseHolderList.add(themeTenThousandStoreHolder);
                        required_fields.add("ZZWDTTHEME");
                        break;
                    case "ZZTOPCOMMPOINT":
                        SpannableStringBuilder builderSJZGD = getName(visitShowHiddenEntity.getObliFlag(),R.string.sjzgd);
                        sjzgdHolder = RgViewHolder.createView2(mLinearLayout, builderSJZGD);
                        sjzgdHolder.setRbText("是","否");
                        // The top-point row reflects only whether zztopcommpoint is empty or not.
                        sjzgdHolder.setSelect(TextUtils.isEmpty(mTerminalEntity.getZztopcommpoint()) ? "N" : "X");
                        sjzgdHolder.setClickable(isEdit);
                        // The top-point row is locked to "N" when the management level is "08" or
                        // not set yet. This covers the case where this row is built after
                        // ZZCOMMPOINTMAG.
                        if (TextUtils.equals(mTerminalEntity.getZzcommpointmag(), "08")||TextUtils.isEmpty(mTerminalEntity.getZzcommpointmag())) {
                            if (sjzgdHolder != null) {
                                sjzgdHolder.setClickable(false);
                                sjzgdHolder.setSelect("N");
                                mTerminalEntity.setZztopcommpoint("N");
                            }}
                        baseHolderList.add(sjzgdHolder);
                        required_fields.add("ZZTOPCOMMPOINT");
                        break;
                    case "ZZDLGS":
                        SpannableStringBuilder builderDLGS=getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_geographical_attribution);
                        // The geography options come straight from ZZGEO base data, with the
                        // stored zzgeo preselected.
                        mDlgsHolder = DropdownViewHolder.createViewByList(mLinearLayout, builderDLGS, mTerminalEntity.getZzgeo(), BaseDataBeanHelper.getInstance().query("ZZGEO"));
                        baseHolderList.add(mDlgsHolder);
                        required_fields.add("ZZDLGS");
                        break;
                    case "ZZWZSX":
                        SpannableStringBuilder builderWZSX = getName(visitShowHiddenEntity.getObliFlag(), R.string.positiondescription2);
                        wzsxHolder = InputEditViewHolder.createView(mLinearLayout, builderWZSX, queryDescription("ZDTEL000105", (mTerminalEntity.getZzfld0000cg())), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(),
                                getDropDownList("ZDTEL000105"),
                                (adapter, view1, position, id) -> {
                                    mTerminalEntity.setZzfld0000cg(id);
                                    wzsxHolder.setEditText(queryDescription("ZDTEL000105", id));
                                },
                                Gravity.CENTER));
                        wzsxHolder.setFilterLength(20);
                        setCompoundDrawables(wzsxHolder);
                        baseHolderList.add(wzsxHolder);
                        required_fields.add("ZZWZSX");
                        break;
                    case "ZZWZMC":
                        SpannableStringBuilder builderWZMC = getName(visitShowHiddenEntity.getObliFlag(), R.string.jdmc);
                        wzmcHolder = InputEditViewHolder.createView(mLinearLayout, builderWZMC, mTerminalEntity.getZzpositionname(), false, 3);
                        wzmcHolder.setFilterLength(20);
                        baseHolderList.add(wzmcHolder);
                        required_fields.add("ZZWZMC");
                        break;

                    case "ZZZXQY":
                        SpannableStringBuilder builderZXQY= getName(visitShowHiddenEntity.getObliFlag(),R.string.zzzxqy2);
                        // Users whose miniarea_flag is "X" pick the area from the MINIAREA list.
                        // Everyone else gets a plain text field holding the raw zzminarea code.
                        if (TextUtils.equals(Global.getUser().getMiniarea_flag(),"X")){
                            mZxqyHolder = InputEditViewHolder.createView(mLinearLayout, true, builderZXQY, AllDownHelper.getInstance().queryMiniAreaName( mTerminalEntity.getZzminarea(), "MINIAREA"), v -> {
                                List<AllDownEntity>miniarea=AllDownHelper.getInstance().queryMiniArea("MINIAREA");

                                BottomDropDownDialogHolder.createDialogMini(getActivity(), miniarea, (adapter, view, position, id) -> {
                                    mTerminalEntity.setZzminarea(id);
                                    for (AllDownEntity entity : miniarea) {
                                        if(TextUtils.equals(entity.getId(), id)){
                                            mZxqyHolder.setEditText(entity.getDescription());
                                        }
                                    }

                                }, Gravity.CENTER);
                            });
                            mZxqyHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        }else {
                            // No dropdown is attached on this branch, and zzminarea is shown as it
                            // is stored.
                            mZxqyHolder = InputEditViewHolder.createView(mLinearLayout, builderZXQY, mTerminalEntity.getZzminarea(), false);
                        }
                        mZxqyHolder.setFilterLength(20);
                        baseHolderList.add(mZxqyHolder);
                        required_fields.add("ZZZXQY");
                        break;

                    case "ZZDLTZ":
                        SpannableStringBuilder builderZZDLTZ = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_feature);
                        mZdtxHolder = DropdownViewHolder.createViewByList(mLinearLayout, builderZZDLTZ, mTerminalEntity.getZzcharacter(), getDropDownList("ZZCHARACTER"));
                        baseHolderList.add(mZdtxHolder);
                        required_fields.add("ZZDLTZ");
                        break;

                    case "ZZZYXFNL":
                        SpannableStringBuilder builderZYXFNL = getName(visitShowHiddenEntity.getObliFlag(), R.string.zyxfnld);
                        zyxfnldHolder = InputEditViewHolder.createViewAll(mLinearLayout, builderZYXFNL, queryDescription("MAINCONSAGE", mTerminalEntity.getZzmainconsage()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("MAINCONSAGE"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzmainconsage(id);
                            zyxfnldHolder.setEditText(queryDescription("MAINCONSAGE", id));
                        }, Gravity.CENTER));
                        zyxfnldHolder.setFilterLength(20);
                        setCompoundDrawables(zyxfnldHolder);
                        baseHolderList.add(zyxfnldHolder);
                        required_fields.add("ZZZYXFNL");
                        break;

                    case "ZZZYXFCJ":
                        SpannableStringBuilder builderZYXFCJ = getName(visitShowHiddenEntity.getObliFlag(), R.string.zyxfcj);
                        zyxfcjHolder = InputEditViewHolder.createView(mLinearLayout, builderZYXFCJ, queryDescription("MAINCONSSCEN", mTerminalEntity.getZzmainconsscen()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("MAINCONSSCEN"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzmainconsscen(id);
                            zyxfcjHolder.setEditText(queryDescription("MAINCONSSCEN", id));
                        }, Gravity.CENTER));
                        zyxfcjHolder.setFilterLength(20);
                        setCompoundDrawables(zyxfcjHolder);
                        baseHolderList.add(zyxfcjHolder);
                        required_fields.add("ZZZYXFCJ");
                        break;

                    case "ZZZYPJGMJC":
                        SpannableStringBuilder builderZYPJGMJC = getName(visitShowHiddenEntity.getObliFlag(), R.string.zypjgmjc);
                        zypjgmjcHolder = InputEditViewHolder.createView(mLinearLayout, builderZYPJGMJC, queryDescription("MAINBEERPURCDECI", mTerminalEntity.getZzmainbeerpurc()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("MAINBEERPURCDECI"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzmainbeerpurc(id);
                            zypjgmjcHolder.setEditText(queryDescription("MAINBEERPURCDECI", id));
                        }, Gravity.CENTER));
                        zypjgmjcHolder.setFilterLength(20);
                        setCompoundDrawables(zypjgmjcHolder);
                        baseHolderList.add(zypjgmjcHolder);
                        required_fields.add("ZZZYPJGMJC");
                        break;

                    case "ZZPJYYCD":
                        SpannableStringBuilder builderPJYYCD = getName(visitShowHiddenEntity.getObliFlag(), R.string.pjyycd);
                        pjyycdHolder = InputEditViewHolder.createView(mLinearLayout, builderPJYYCD, queryDescription("BEERDRINKDEGREE", mTerminalEntity.getZzbeerdrinkde()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("BEERDRINKDEGREE"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzbeerdrinkde(id);
                            pjyycdHolder.setEditText(queryDescription("BEERDRINKDEGREE", id));
                        }, Gravity.CENTER));
                        pjyycdHolder.setFilterLength(20);
                        setCompoundDrawables(pjyycdHolder);
                        baseHolderList.add(pjyycdHolder);
                        required_fields.add("ZZPJYYCD");
                        break;

                    case "ZZBHJSXFSP":
                        SpannableStringBuilder builderBHJSXFSP = getName(visitShowHiddenEntity.getObliFlag(), R.string.bhjsxfsp);
                        bhjsxfspHolder = InputEditViewHolder.createView(mLinearLayout, builderBHJSXFSP, queryDescription("CONSLEVELEXCLUDDRINKS", mTerminalEntity.getZzconslevel()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("CONSLEVELEXCLUDDRINKS"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzconslevel(id);
                            bhjsxfspHolder.setEditText(queryDescription("CONSLEVELEXCLUDDRINKS", id));
                        }, Gravity.CENTER));
                        bhjsxfspHolder.setFilterLength(20);
                        setCompoundDrawables(bhjsxfspHolder);
                        baseHolderList.add(bhjsxfspHolder);
                        required_fields.add("ZZBHJSXFSP");
                        break;
                    case "ZZPJJYDW":
                        SpannableStringBuilder builderPJJYDW = getName(visitShowHiddenEntity.getObliFlag(), R.string.pjjydw);
                        pjjydwHolder = InputEditViewHolder.createView(mLinearLayout, builderPJJYDW, queryDescription("BEERBUSIORIEN", mTerminalEntity.getZzbeerbusiorien()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("BEERBUSIORIEN"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzbeerbusiorien(id);
                            pjjydwHolder.setEditText(queryDescription("BEERBUSIORIEN", id));
                        }, Gravity.CENTER));
                        pjjydwHolder.setFilterLength(20);
                        setCompoundDrawables(pjjydwHolder);
                        baseHolderList.add(pjjydwHolder);
                        required_fields.add("ZZPJJYDW");
                        break;

                    case "ZZZJPYXHD":
                        SpannableStringBuilder builderZJPYXHD = getName(visitShowHiddenEntity.getObliFlag(), R.string.zjpqdyxhd);
                        zjpqdyxhdHolder = InputEditViewHolder.createView(mLinearLayout, builderZJPYXHD, queryDescription("MAINCOMPMARKETING", mTerminalEntity.getZzmaincompmark()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("MAINCOMPMARKETING"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzmaincompmark(id);
                            zjpqdyxhdHolder.setEditText(queryDescription("MAINCOMPMARKETING", id));
                        }, Gravity.CENTER));
                        setCompoundDrawables(zjpqdyxhdHolder);
                        zjpqdyxhdHolder.setFilterLength(20);
                        baseHolderList.add(zjpqdyxhdHolder);
                        required_fields.add("ZZZJPYXHD");
                        break;

                    case "ZZGXHHZXQ":
                        SpannableStringBuilder builderGXHHZXQ = getName(visitShowHiddenEntity.getObliFlag(), R.string.gxhhzxq);
                        gxhhzxqHolder = InputEditViewHolder.createView(mLinearLayout, builderGXHHZXQ, mTerminalEntity.getZzpersonalneed(), false, 3);
                        gxhhzxqHolder.setFilterLength(20);
                        baseHolderList.add(gxhhzxqHolder);
                        required_fields.add("ZZGXHHZXQ");
                        break;
                    case "ZZQDXSMS":
                        SpannableStringBuilder builderQDXSMS = getName(visitShowHiddenEntity.getObliFlag(), R.string.channelmode);
                        mQdxsmsHolder = DropdownViewHolder.createViewByList(mLinearLayout, builderQDXSMS, mTerminalEntity.getZzsaleschannel(),getDropDownList("ZZSALES_CHANNEL"));
                        baseHolderList.add(mQdxsmsHolder);
                        required_fields.add("ZZQDXSMS");
                        break;

                    case "ZZXYF":
                        xyHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.agreement_party_news)));
                        SpannableStringBuilder builderXYF = getName(visitShowHiddenEntity.getObliFlag(), R.string.agreement_party);
                        // The agreement party options come from ZZXYLY base data, with the stored
                        // zzxyly preselected.
                        mXyfHolder = DropdownViewHolder.createViewByList(mLinearLayout, builderXYF, mTerminalEntity.getZzxyly(), BaseDataBeanHelper.getInstance().query("ZZXYLY"));
                        baseHolderList.add(mXyfHolder);
                        required_fields.add("ZZXYF");
                        break;

                    case "ZZSFXYD":
                        // The agreement header is added here only when ZZXYF did not already add
                        // it.
                        if (Lists.isEmpty(xyHolderList)) {
                            xyHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.agreement_party_news)));
                        }

                        SpannableStringBuilder builderSFXYD = getName(visitShowHiddenEntity.getObliFlag(), R.string.xyd);
                        mSfxydHolder = RgViewHolder.createView2(mLinearLayout, builderSFXYD);
                        // The stored zzprotocol value is passed to setSelect unchanged.
                        mSfxydHolder.setSelect(mTerminalEntity.getZzprotocol());
                        baseHolderList.add(mSfxydHolder);
                        required_fields.add("ZZSFXYD");
                        break;

                    case "ZZHZYX":
                        hzHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.tv_cooperative_infmation)));

                        SpannableStringBuilder builderHZYX = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_cooperative_intention);
                        mHzyxHolder = InputEditViewHolder.createView(mLinearLayout, builderHZYX, mTerminalEntity.getZzworkwilling(), false);
                        mHzyxHolder.setFilterLength(40);
                        baseHolderList.add(mHzyxHolder);
                        required_fields.add("ZZHZYX");
                        break;

                    case "ZZZSFSCL":
                        // The cooperation header is added only once, by whichever cooperation row
                        // is built first.
                        if (Lists.isEmpty(hzHolderList)) {
                            hzHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.tv_cooperative_infmation)));
                        }
                        SpannableStringBuilder builderZSFSCL = getName(visitShowHiddenEntity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_bagq);
                        mClHolder = RgViewHolder.createView2(mLinearLayout, builderZSFSCL);
                        // The stored display-way codes are passed to setSelect unchanged, as in
                        // the two rows below.
                        mClHolder.setSelect(mTerminalEntity.getZzdisplayway1());
                        baseHolderList.add(mClHolder);
                        required_fields.add("ZZZSFSCL");
                        break;

                    case "ZZZSFSSHH":
                        if (Lists.isEmpty(hzHolderList)) {
                            hzHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.tv_cooperative_infmation)));
                        }
                        SpannableStringBuilder builderZSFSSHH = getName(visitShowHiddenEntity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_vivid);
                        mSdhHolder = RgViewHolder.createView2(mLinearLayout, builderZSFSSHH);
                        mSdhHolder.setSelect(mTerminalEntity.getZzdisplayway2());
                        baseHolderList.add(mSdhHolder);
                        required_fields.add("ZZZSFSSHH");
                        break;

                    case "ZZQXHD":
                        if (Lists.isEmpty(hzHolderList)) {
                            hzHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout,  getString(R.string.tv_cooperative_infmation)));
                        }

                        SpannableStringBuilder builderQXHD = getName(visitShowHiddenEntity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_Sales_promotion);
                        mCxhdHolder = RgViewHolder.createView2(mLinearLayout, builderQXHD);
                        mCxhdHolder.setSelect(mTerminalEntity.getZzdisplayway3());
                        baseHolderList.add(mCxhdHolder);
                        required_fields.add("ZZQXHD");
                        break;

                    case "ZZQTSM":
                        if (Lists.isEmpty(hzHolderList)) {
                            hzHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.tv_cooperative_infmation)));
                        }

                        SpannableStringBuilder builderQTSM = getName(visitShowHiddenEntity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_other);
                        mQtsmHolder = InputEditViewHolder.createView(mLinearLayout, builderQTSM, mTerminalEntity.getZzdisplayway4(), false);
                        mQtsmHolder.setFilterLength(10);
                        baseHolderList.add(mQtsmHolder);
                        required_fields.add("ZZQTSM");
                        break;
                    case "ZZBFSX":
                        break;
                    case "ZZQBCPBH":
                        break;
                    default:
                        break;
                }
            }
            // This runs once, after every row exists, so holder references such as mLsdlxHolder
            // are set whatever order the fields came in. This overload also receives the entity.
            mModel.showChainBrandRecommended(mType,getHolderText(mTerminalNameHolder, mTerminalEntity.getNameorg1()),mTerminalEntity.getZzstoretype1(),type1, mTerminalEntity.getZbn_type(),mTerminalEntity,mModel.isChainPropertyShow(mLsdlxHolder));
        }
    }

}

/*
 * Shows a terminal's archive fields for an inspection, either as an editable checklist or as a
 * read-only review of a past visit. In edit mode, onViewCreated reads the terminal from the
 * intent. query then restores any saved draft into localTerminalFile, initData loads and orders
 * the field configuration, and initView builds one row per configured field. Each row reuses or
 * creates a TerminalFileEntity, adds it to terminalFileEntityList, and updates its judge and
 * judge_value from check callbacks, text watchers and pickers. submit gathers photos, validates
 * with checkInput, and writes the list and a TerminalFileManagementEntity summary into the stored
 * check record. Read-only mode builds display rows from the detail bean passed in by initLookData.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.MyTextViewHolder;
import com.zalderio.snowbeer.app.common.holder.NewsTerminalSpinnerViewHolder;
import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;
import com.zalderio.snowbeer.app.db.entity.HighPointEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BrandHsHelper;
import com.zalderio.snowbeer.app.db.helper.BrandIsHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.HighPointHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalYtHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.ImageDataEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TerminalFileEntity;
import com.zalderio.snowbeer.app.entity.TerminalFileManagementEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.event.CompetitorSelectEvent;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailBean;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.SupervisionTerFileJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.utils.CameraUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功能描述：档案管理
 */
public class TerminalFileManagementFragment extends BaseConfigFragment implements FragmentBackHelper {

    /**
     * Terminal passed in under KEY_TERMINAL. Almost every edit-mode builder and submit read its
     * codes, so the edit path stops before building anything when it is null.
     */
    private SupervisionTerminalEntity mTerminalEntity;
    //名称数据
    private NewsTerminalSpinnerViewHolder mTerminalName;
    //拜访频次
    private InputViewHolder frequencyViewHolder;
    //名称 拍照
    private AddPhotoViewHolder mTerminalNamePhoto;
    //分类数据
    private NewsTerminalSpinnerViewHolder mTypeViewHolder;
    //地址数据
    private NewsTerminalSpinnerViewHolder mTerminalAddress;
    //地址拍照
    private AddPhotoViewHolder mTerminalAddressPhoto;
    //营业电话数据
    private NewsTerminalSpinnerViewHolder mBusinessBhone;
    //关键人数据
    private NewsTerminalSpinnerViewHolder mKeyPeople;
    //关键人电话数据
    private NewsTerminalSpinnerViewHolder mKeyPeoplePhone;
    //歇业时间
    private InputViewHolder mBusinessTime;
    //高点分类高点分级展示数据
    private NewsTerminalSpinnerViewHolder zzfld00015s;
    //地理位置归属数据
    private NewsTerminalSpinnerViewHolder zzfld00015t;
    //容量数据
    private NewsTerminalSpinnerViewHolder zzfld00017o;
    //yytz 营业拍照
    private AddPhotoViewHolder mBusinessStatePhoto;
    //产品类型
    private NewsTerminalSpinnerViewHolder mProductType;
    //合作情况
    private NewsTerminalSpinnerViewHolder mThisSaleState;
    /**
     * Level-one terminal types for the three-level picker. The next two lists run in parallel with
     * it: entry i of each belongs to level-one entry i. All three are filled once by
     * setmTerminalType.
     */
    List<TerminalTypeEntity> terminalTypeEntities = new ArrayList<>();
    /**
     * For each level-one type, its list of level-two types. It is indexed by the picker's first
     * option.
     */
    List<List<TerminalType_one>> terminalTypeEntities1 = new ArrayList<>();
    /**
     * For each level-one type and each of its level-two types, the level-three entries. It is
     * indexed by the picker's first and second options.
     */
    List<List<List<TerminalTpye_two>>> terminalTypeEntities2 = new ArrayList<>();
    /**
     * Code (i_if) of the chosen last-year sales state. It is set by a pick or restored from the
     * draft description in initYesteryearView, and sent as zzddsnzdzt.
     */
    private String mLastYearSalesState;
    /**
     * Product type text sent by submit as zzddcprx. It is set by the pick and by draft restore in
     * initProductType.
     */
    private String mCplx;
    /**
     * 1 when the salesperson-name checkbox is checked, 0 otherwise. submit sends it as a string.
     */
    private int mSfzdywymc;
    /**
     * Business state text picked in initBusinessStatusView. checkInput compares it to decide
     * whether the close time is required.
     */
    private String mYytz;
    private InputViewHolder mInterviewedPeople;
    private NewsTerminalSpinnerViewHolder mintervieweesType;
    private MyTextViewHolder mCountermannName;
    private NewsTerminalSpinnerViewHolder jp1InputViewHolder;
    private NewsTerminalSpinnerViewHolder jp2InputViewHolder;
    /**
     * Which competing-brand row last opened the brand screen, 1 or 2. The result handlers read it
     * to decide whether jpBrand1 or jpBrand2 and which row receive the brand.
     */
    private int JP;
    /**
     * Last-year main competing brand. submit sends its i_if as zzddjp, and it is null only after
     * the empty entry is picked.
     */
    private BaseDataEntity.BaseDataContentEntity jpBrand1;
    private BaseDataEntity.BaseDataContentEntity jpBrand2;
    private BaseDataEntity.BaseDataContentEntity jpBrand3;
    private NewsTerminalSpinnerViewHolder mDistritorBhone;
    private InputViewHolder ytViewHolder;
    /**
     * The three terminal-type entities built in initTypeView. They are fields because the picker
     * callback in ShowPickerView writes their judge_value.
     */
    private TerminalFileEntity typeEntity1, typeEntity2, typeEntity3;

    /**
     * Type codes of the last picker selection, set in ShowPickerView.
     */
    private String type1, type2, type3;
    /**
     * True when query found a non-empty saved archive status. Every builder then reuses the draft
     * entity and restores its display.
     */
    private boolean isCommit = false;
    /**
     * Cooperation list that showSaleStatus last displayed. The pick callback in initCurrentState
     * indexes it by position, so it must be the list whose descriptions were shown.
     */
    List<BaseDataEntity.BaseDataContentEntity> list;
    /**
     * Interviewee position text. It is set by the pick or draft restore in initInterviewees, and
     * stays null if neither happens.
     */
    String interview;
    /**
     * Set only by a pick in the init15s dialog. Until then submit sends empty strings for the
     * high-point fields.
     */
    HighPointEntity s;
    private ArrayList<String> tOrFStrings;
    private ArrayList<String> strings;
    /**
     * Distributors added by getSupplier and joined by getDistribuName.
     */
    private ArrayList<DistributorsEntity> mSupplierEntity1 = new ArrayList<>();
    /**
     * Geographic code picked in the init15t dialog. It stays null until a pick and is sent as
     * zzfld00015t.
     */
    private String zzfld00015tText;
    private NewsTerminalSpinnerViewHolder mBusinessState;
    private NewsTerminalSpinnerViewHolder mYesteryearSaleState;
    private MyTextViewHolder mXieYi;
    //终端草稿
    private HashMap<String, TerminalFileEntity> localTerminalFile = new HashMap<>();
    //档案
    private List<TerminalFileEntity> terminalFileEntityList = Lists.newArrayList();
    /**
     * Field configuration for this screen as returned by the helpers. checkNeedInput reads
     * required flags from it.
     */
    private List<VisitShowHiddenEntity> mShowHiddenEntities;
    /**
     * The same configuration reordered by sortShowHidden. initView walks it to decide which rows
     * exist and in what order.
     */
    private List<VisitShowHiddenEntity> mShowHiddenEntities2;
    /**
     * Values of photoStatus that tell onActivityResult which photo holder started the camera.
     */
    public static final int TERMINAL_NAME = 102;
    // 终端地址拍照
    public static final int TERMINAL_ADDRESS = 104;

    /**
     * Set by the click handler of each photo holder just before capture. The value is read when
     * the camera result arrives.
     */
    private int photoStatus;

    public static final int TERMINAL_CLOSE = 1067;

    /**
     * Guard so initCloseTimeView builds its rows and adds its entity at most once.
     */
    Boolean closetime = false;
    /**
     * Detail bean from VISIT_LOOK_DATA. It is used only by the read-only path.
     */
    SupervisionTerminalDetailBean supervisionTerminalDetailBean;
    SaleMessageVisitEntity saleMessageVisitEntity;
    /**
     * Defaults to edit mode when the intent has no VISIT_LOOK extra. onBackPressed also branches
     * on it.
     */
    private boolean isLookVisit = true;

    /**
     * Sets the title and starts location. It then takes the edit or read-only path according to
     * the VISIT_LOOK intent flag.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.common_t_terminal_file_management);
        startLocation();
        isLookVisit = getBaseActivity().getIntent().getBooleanExtra("VISIT_LOOK", true);
        if (isLookVisit) {
            mTerminalEntity = (SupervisionTerminalEntity) getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
            // Without a terminal only the title is shown, and submit is never reachable because
            // initView never adds the menu item.
            if (mTerminalEntity == null) return;
            // The order matters. query sets isCommit and localTerminalFile that the row builders
            // read. initData fills mShowHiddenEntities2 and the type tree that initView and the
            // picker use.
            query();
            initData();
            initView();
        } else {

            // Read-only path: the detail bean and visit entity come from the intent, and no draft
            // or configuration is loaded.
            supervisionTerminalDetailBean = (SupervisionTerminalDetailBean) getBaseActivity().getIntent().getSerializableExtra("VISIT_LOOK_DATA");
            saleMessageVisitEntity = getBaseActivity().getIntent().getParcelableExtra("VISIT_LOOK_DATA_ENTITY");
            initLookData();
        }

    }

    /**
     * Builds read-only rows from the first archive entry. Each value is paired with the track
     * detail whose attribute label matches, so every row can show what was recorded and how it was
     * judged. Nothing is shown when the archive list is empty.
     */
    private void initLookData() {
        List<TerminalFileManagementEntity> et_ztab0001e7 = supervisionTerminalDetailBean.getEt_ztab0001e7();
        List<SupervisionTerminalDetailBean.SupervisionTrackDetailBean> supervision_track_detail = supervisionTerminalDetailBean.getSupervision_track_detail();
        // Only element 0 is displayed, and any further entries are ignored.
        if (et_ztab0001e7.size() > 0) {
            TerminalFileManagementEntity terminalFileManagementEntity = et_ztab0001e7.get(0);
            MyTextViewHolder.createView(mLinearLayout, saleMessageVisitEntity.getTerminal_no());
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalName = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalType1 = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalType2 = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalType3 = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalDz = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalyydh = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalgjr = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalgjrdh = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminaljxs = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalzgdfl = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalzgdfj = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminaldlwzgs = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalrl = null;
            SupervisionTerminalDetailBean.SupervisionTrackDetailBean terminalxyd = null;
            // Sorts track details into one slot per Chinese attribute label. If a label repeats,
            // the later entry overwrites the earlier one, and labels not listed are ignored.
            if (Lists.isNotEmpty(supervision_track_detail)) {
                for (SupervisionTerminalDetailBean.SupervisionTrackDetailBean trackDetailBean : supervision_track_detail) {
                    if (TextUtils.equals(trackDetailBean.getAttribute(), "终端名称")) {
                        terminalName = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "一级终端类型")) {
                        terminalType1 = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "二级终端类型")) {
                        terminalType2 = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "三级终端类型")) {
                        terminalType3 = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "终端地址")) {
                        terminalDz = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "营业电话")) {
                        terminalyydh = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "关键人")) {
                        terminalgjr = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "关键人电话")) {
                        terminalgjrdh = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "经销商")) {
                        terminaljxs = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "制高点分类")) {
                        terminalzgdfl = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "制高点分级")) {
                        terminalzgdfj = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "终端地理归属")) {
                        terminaldlwzgs = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "终端容量")) {
                        terminalrl = trackDetailBean;
                    } else if (TextUtils.equals(trackDetailBean.getAttribute(), "是否协议店")) {
                        terminalxyd = trackDetailBean;
                    }
                }
            }

            // Each createView2 row gets the stored value, the judge and judge value of its track
            // entry (empty strings via getjudge/getjudgeValue when absent), and whether such an
            // entry exists.
            mTerminalName = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout, R.string.text_the_name, terminalFileManagementEntity.getZzzdmc1(),
                    getjudge(terminalName), getjudgeValue(terminalName), terminalName != null);

            String zzddyjzdrx = terminalFileManagementEntity.getZzddyjzdrx();
            String zzddejzdrx = terminalFileManagementEntity.getZzddejzdrx();
            String zzddsjzdrx = terminalFileManagementEntity.getZzddsjzdrx();

            // The three type levels are joined without separators, for both the stored text and
            // the judged values. For example, judged values "A", "B", "C" give "ABC".
            mTypeViewHolder = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout,
                    R.string.terminal_type, zzddyjzdrx + zzddejzdrx + zzddsjzdrx,
                    getjudge(terminalType1), getjudgeValue(terminalType1) + getjudgeValue(terminalType2) + getjudgeValue(terminalType3),
                    terminalType1 != null);
            mTerminalAddress = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout, R.string.text_terminal_address,
                    terminalFileManagementEntity.getZzddzddz(),
                    getjudge(terminalDz), getjudgeValue(terminalDz), terminalDz != null);
            mBusinessBhone = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_do_business_phone,
                    terminalFileManagementEntity.getZzddyydh(), getjudge(terminalyydh), getjudgeValue(terminalyydh), terminalyydh != null);
            mKeyPeople = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_header,
                    terminalFileManagementEntity.getZzddgjr(), getjudge(terminalgjr), getjudgeValue(terminalgjr), terminalgjr != null);
            mKeyPeoplePhone = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_header_phone,
                    terminalFileManagementEntity.getZzddgjrdh(), getjudge(terminalgjrdh), getjudgeValue(terminalgjrdh), terminalgjrdh != null);
            mDistritorBhone = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout, R.string.text_dealer,
                    terminalFileManagementEntity.getZzddjxs(), getjudge(terminaljxs), getjudgeValue(terminaljxs), terminaljxs != null);

            // Appends zzfld00017p only when it is non-empty. The judge comes from the
            // classification entry alone, while the judge value joins the classification and grade
            // values.
            zzfld00015s = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout, R.string.high_point_classification,
                    terminalFileManagementEntity.getZzfld00015s() + (TextUtils.isEmpty(terminalFileManagementEntity.getZzfld00017p()) ? "" : terminalFileManagementEntity.getZzfld00017p()),
                    getjudge(terminalzgdfl), getjudgeValue(terminalzgdfl) + getjudgeValue(terminalzgdfj), terminalzgdfl != null);

            zzfld00015t = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_geographical_attribution,
                    terminalFileManagementEntity.getZzfld00015t(),
                    getjudge(terminaldlwzgs), getjudgeValue(terminaldlwzgs), terminaldlwzgs != null);
            zzfld00017o = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_rl,
                    terminalFileManagementEntity.getZzfld00017o(), getjudge(terminalrl), getjudgeValue(terminalrl), terminalrl != null);

            // An empty judged value counts as 0. Integer.valueOf throws NumberFormatException on
            // non-numeric text. The switch maps 1 to 2, 2 to 3 and 999 to 1, and every other
            // number to 0, for createViewXY2.
            int type = TextUtils.isEmpty(getjudgeValue(terminalxyd)) ? 0 : Integer.valueOf(getjudgeValue(terminalxyd));
            switch (type) {
                default:
                    mXieYi = MyTextViewHolder.createViewXY2(mLinearLayout, 0);
                    break;
                case 1:
                    mXieYi = MyTextViewHolder.createViewXY2(mLinearLayout, 2);
                    break;
                case 2:
                    mXieYi = MyTextViewHolder.createViewXY2(mLinearLayout, 3);
                    break;
                case 999:
                    mXieYi = MyTextViewHolder.createViewXY2(mLinearLayout, 1);
                    break;
            }

            // Empty listener, because the read-only row takes no input.
            mCountermannName = MyTextViewHolder.createView2(mLinearLayout, "", (check) -> {
            });
            mInterviewedPeople = InputViewHolder.createViews(mLinearLayout, R.string.text_interviewed_people_name, terminalFileManagementEntity.getZzddsfry(), false, false, false);
            mintervieweesType = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.text_office_people, terminalFileManagementEntity.getZzddsfryzw());
            mBusinessState = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.text_business_state, terminalFileManagementEntity.getZzddyyzt());

            String mZzddyyzt = "";
            String zzddyyzt = terminalFileManagementEntity.zzddsnzdzt;
            // Switching on a null String throws NullPointerException, hence the empty-string
            // substitute. Codes outside 01 to 05 leave the label empty.
            switch (zzddyyzt == null ? "" : zzddyyzt) {
                case "03":
                    mZzddyyzt = "弱势混销";
                    break;
                case "01":
                    mZzddyyzt = "专销";
                    break;
                case "02":
                    mZzddyyzt = "强势混销";
                    break;
                case "04":
                    mZzddyyzt = "空白";
                    break;
                case "05":
                    mZzddyyzt = "绝对强势";
                    break;
            }
            mYesteryearSaleState = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.text_yesteryear_sale_state,
                    mZzddyyzt);

            MyTextViewHolder.createLine(mLinearLayout);

            String snzjp = "";
            String zzddjp = terminalFileManagementEntity.getZzddjp();
            // Looks the code up in ZPBRAND first and falls back to ZPBRAND1. If neither matches,
            // the row shows an empty string.
            BaseDataEntity.BaseDataContentEntity dataContentEntity = BaseDataBeanHelper.getInstance().query("ZPBRAND", zzddjp);
            if (dataContentEntity != null) {
                snzjp = dataContentEntity.description;
            } else {
                BaseDataEntity.BaseDataContentEntity dataContentEntity2 = BaseDataBeanHelper.getInstance().query("ZPBRAND1", zzddjp);
                if (dataContentEntity2 != null) {
                    snzjp = dataContentEntity2.description;
                }
            }
            jp1InputViewHolder = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.text_last_year_main_competing, snzjp);

            String xszt = "";
            String zzdddqzdzt = terminalFileManagementEntity.getZzdddqzdzt();
            // Same code-to-label mapping as above, applied to the current state code. Null is
            // guarded the same way.
            switch (zzdddqzdzt == null ? "" : zzdddqzdzt) {
                case "01":
                    xszt = "专销";
                    break;
                case "02":
                    xszt = "强势混销";
                    break;
                case "03":
                    xszt = "弱势混销";
                    break;
                case "04":
                    xszt = "空白";
                    break;
                case "05":
                    xszt = "绝对强势";
                    break;
            }

            // Shown with an empty judge and false, so this row carries no judgement in read-only
            // mode.
            mThisSaleState = NewsTerminalSpinnerViewHolder.createView2(mLinearLayout, R.string.text_this_sale_state, xszt, "", "", false);
            String dqzyjp = "";
            String zzddjp1 = terminalFileManagementEntity.getZzddjp1();
            BaseDataEntity.BaseDataContentEntity dataContentEntity3 = BaseDataBeanHelper.getInstance().query("ZPBRAND", zzddjp1);
            if (dataContentEntity3 != null) {
                dqzyjp = dataContentEntity3.description;
            } else {
                BaseDataEntity.BaseDataContentEntity dataContentEntity4 = BaseDataBeanHelper.getInstance().query("ZPBRAND1", zzddjp1);
                if (dataContentEntity4 != null) {
                    dqzyjp = dataContentEntity4.description;
                }
            }
            jp2InputViewHolder = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.text_main_competing, dqzyjp);
            mProductType = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.text_product_type, terminalFileManagementEntity.getZzddcprx());
            MyTextViewHolder.createLine(mLinearLayout);
            // Visit frequency and last visit time close the read-only list, after a separator
            // line.
            frequencyViewHolder = InputViewHolder.createViews(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_visiting_frequency, terminalFileManagementEntity.getZzddbfpc(), false, true, false);
            MyTextViewHolder.createView(mLinearLayout, "", terminalFileManagementEntity.getZzddscbfsj());
        }

    }

    /**
     * Returns "" for a missing entry or an empty judge, so the concatenations above never produce
     * "null".
     */
    private String getjudge(SupervisionTerminalDetailBean.SupervisionTrackDetailBean bean) {
        if (bean == null) return "";
        return TextUtils.isEmpty(bean.getJudge()) ? "" : bean.getJudge();
    }

    /**
     * Same null-to-empty rule for the judged value. Callers concatenate its results directly.
     */
    private String getjudgeValue(SupervisionTerminalDetailBean.SupervisionTrackDetailBean bean) {
        if (bean == null) return "";
        return TextUtils.isEmpty(bean.getJudge_value()) ? "" : bean.getJudge_value();
    }

    /**
     * Loads the saved check record for this terminal number and type. A non-empty archive status
     * JSON sets isCommit even if it parses to no entries. Each parsed entity is keyed by
     * attribute, and a later duplicate replaces an earlier one.
     */
    private void query() {
        CompletedTerminalCheckEntity checkEntity = CompletedTerminalCheckHelper.getInstance().queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        if (checkEntity != null) {
            String managementc = checkEntity.getArchivesManagementcStatus();
            LogUtils.d(managementc);
            if (!TextUtils.isEmpty(managementc)) {
                isCommit = true;
                List<TerminalFileEntity> entity = GsonUtil.fromJson(managementc, new TypeToken<List<TerminalFileEntity>>() {
                }.getType());
                if (Lists.isNotEmpty(entity)) {
                    for (TerminalFileEntity terminalFileEntity : entity) {
                        localTerminalFile.put(terminalFileEntity.attribute, terminalFileEntity);
                    }
                }
            }
        }
    }

    /**
     * Picks the configuration source by terminal type. SUPERVISION with an activity id uses the
     * supervision config tagged "terminal". SUPERVISIONNEAR uses "nearterminal" when it has an id
     * and the visit config when it does not. Every other case uses the visit config.
     */
    private void initData() {
        if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) && mTerminalEntity != null && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                    .querySupervisionTerminalConfig("ZTAB0001E7", mTerminalEntity.getZzact_id(), "terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR)) {
            if (mTerminalEntity != null && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance()
                        .querySupervisionTerminalConfig("ZTAB0001E7", mTerminalEntity.getZzact_id(), "nearterminal");
            } else {
                mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001E7", mTerminalEntity);
            }
        } else {
            mShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001E7", mTerminalEntity);
        }
        // Filtered or reordered by duDaoTerminal before sortShowHidden builds the final row order.
        mShowHiddenEntities = ListCustomSortUtils.duDaoTerminal(mShowHiddenEntities);
        sortShowHidden();
        tOrFStrings = Lists.newArrayList(getString(R.string.text_result_true), getString(R.string.text_result_false));
        strings = Lists.newArrayList(getString(R.string.text_yes), getString(R.string.text_no));
        // Builds the type tree here so it is ready before the first ShowPickerView call. The
        // picker sets its data only when it is first created.
        setmTerminalType();
    }

    /**
     * Builds the row order by scanning the config once per field code in a fixed sequence. Codes
     * outside the sequence are dropped, and duplicates are kept in their original order. The
     * result fixes both the on-screen order and the order in which checkInput reports errors.
     */
    private void sortShowHidden() {
        List<VisitShowHiddenEntity> list = new ArrayList<>();
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDZD")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDYJZDRX")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDZDDZ")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDYYDH")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDGJR")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDGJRDH")) {
                list.add(visitShowHiddenEntity);
            }
        }

        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDJXS")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZFLD00015S")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZFLD00015T")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZFLD00017O")) {
                list.add(visitShowHiddenEntity);
            }
        }
        // Synthetic entry not taken from the config. It is added every time, so the yt row always
        // appears between the capacity and protocol rows.
        VisitShowHiddenEntity visitShowHiddenEntity1 = new VisitShowHiddenEntity();
        visitShowHiddenEntity1.setField("zdyt");
        list.add(visitShowHiddenEntity1);
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZFLD00015R")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDDQZDZT")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZSFZDYWYMZ")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDSFRY")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDSFRYZW")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDYYZT")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDGMSJ")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDSNZDZT")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDJP")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDJP1")) {
                list.add(visitShowHiddenEntity);
            }
        }

        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDCPRX")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDBFPC")) {
                list.add(visitShowHiddenEntity);
            }
        }
        for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
            if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDSCBFSJ")) {
                list.add(visitShowHiddenEntity);
            }
        }
        // Replaces the display order wholesale. mShowHiddenEntities keeps the unsorted config for
        // checkNeedInput.
        mShowHiddenEntities2 = list;
    }

    /**
     * Saves the archive check for this terminal. It collects photos per row, merges them into the
     * stored photo list, builds the summary entity, and validates. It writes the record and closes
     * only when validation passes.
     */
    @Override
    protected void submit() {

        List<PhotoUploadEntity> allPhotoUploadEnties = Lists.newArrayList();

        String nameImage, addressImage, closeDoorImage;

        // The three photo type codes depend on whether the check type is MANAGEMENT.
        // onActivityResult uses the same pairs, so both places must change together.
        if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
            nameImage = "Z0032";
        } else {
            nameImage = "Z0015";
        }
        if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
            addressImage = "Z0033";
        } else {
            addressImage = "Z0016";
        }
        if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
            closeDoorImage = "Z0034";
        } else {
            closeDoorImage = "Z0017";
        }

        // Only the name, address and close-time entities carry photos. uploadImage copies each
        // holder's photos onto its entity and appends the upload records to allPhotoUploadEnties.
        for (TerminalFileEntity terminalFileEntity : terminalFileEntityList) {
            if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDZDMC")) {
                uploadImage(allPhotoUploadEnties, nameImage, terminalFileEntity, mTerminalNamePhoto);
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDZDDZ")) {
                uploadImage(allPhotoUploadEnties, addressImage, terminalFileEntity, mTerminalAddressPhoto);
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDGMSJ")) {
                uploadImage(allPhotoUploadEnties, closeDoorImage, terminalFileEntity, mBusinessStatePhoto);
            }
        }
        // Re-reads the stored record rather than reusing the one from query, so its other stored
        // data comes from what is current in the database.
        CompletedTerminalCheckEntity completedTerminalCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
        if (completedTerminalCheckEntity != null && !TextUtils.isEmpty(completedTerminalCheckEntity.getPhoto())) {
            List<PhotoUploadEntity> photoUploadEntityList = GsonUtil.fromJson(completedTerminalCheckEntity.photo,
                    new TypeToken<List<PhotoUploadEntity>>() {
                    }.getType());
            if (Lists.isNotEmpty(photoUploadEntityList)) {
                for (PhotoUploadEntity entity : photoUploadEntityList) {
                    // Keeps stored photos of every other type and drops the three types owned by
                    // this screen. For example, stored [Z0015, X] plus new [Z0015'] becomes [X,
                    // Z0015'].
                    if (!TextUtils.equals(entity.ptype, nameImage) && !TextUtils.equals(entity.ptype, addressImage) && !TextUtils.equals(entity.ptype, closeDoorImage)) {
                        newPhotoUploadEntities.add(entity);
                    }
                }
            }
        }
        // New photos go after the kept ones, so this screen's photos are replaced while photos of
        // other types in the same record survive.
        newPhotoUploadEntities.addAll(allPhotoUploadEnties);
        completedTerminalCheckEntity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities);
        // The archive status JSON is the per-field list with judges, the same JSON query reads
        // back as the draft.
        completedTerminalCheckEntity.setArchivesManagementcStatus(SupervisionTerFileJsonHelper.getTerminalFileString(terminalFileEntityList));
        // The summary combines terminal master data with values entered on this screen. Fields
        // whose rows were not built keep their defaults.
        TerminalFileManagementEntity terminalFileManagementEntity = new TerminalFileManagementEntity();
        String terminalName;
        // Falls back to partner_name only when zzddzdmc is empty.
        if (TextUtils.isEmpty(mTerminalEntity.getZzddzdmc())) {
            terminalName = mTerminalEntity.getPartner_name();
        } else {
            terminalName = mTerminalEntity.getZzddzdmc();
        }
        terminalFileManagementEntity.zzzdmc1 = terminalName;
        terminalFileManagementEntity.zzddyjzdrx = mTerminalEntity.getZzddzdlx();
        terminalFileManagementEntity.zzddzddz = mTerminalEntity.getZzdddz();
        terminalFileManagementEntity.zzddyydh = mTerminalEntity.getBusphone();
        terminalFileManagementEntity.zzddgjr = mTerminalEntity.getZzper1_name();
        terminalFileManagementEntity.zzddgjrdh = mTerminalEntity.getZzper1_tel();
        terminalFileManagementEntity.zzddjxs = mTerminalEntity.getDstribtr1();
        terminalFileManagementEntity.zzprotocol = mTerminalEntity.getZzprotocol();
        terminalFileManagementEntity.zzfld00015r = mTerminalEntity.getZzprotocol();
        // s stays null until a high-point pick, so both grade fields are empty when nothing was
        // picked.
        terminalFileManagementEntity.zzfld00015s = s == null ? "" : s.getHEIGHT();
        terminalFileManagementEntity.zzgdfj = s == null ? "" : s.getZZGDFJ();
        terminalFileManagementEntity.zzfld00017p = s == null ? "" : s.getZZGDFJ();
        terminalFileManagementEntity.zzfld00015t = this.zzfld00015tText;
        // Null-checked because the capacity row exists only when configured. The same applies to
        // the other holders below.
        if (zzfld00017o != null) {
            terminalFileManagementEntity.zzfld00017o = zzfld00017o.getInputEditText().getText() + "";
        }
        terminalFileManagementEntity.zzsfzdywymz = mSfzdywymc + "";
        if (mInterviewedPeople != null) {
            terminalFileManagementEntity.zzddsfry = mInterviewedPeople.getInputText();
        }
        terminalFileManagementEntity.zzddsfryzw = interview;
        terminalFileManagementEntity.zzddyyzt = mYytz;
        if (mBusinessTime != null) {
            terminalFileManagementEntity.zzddgmsj = mBusinessTime.getInputText();
        }
        terminalFileManagementEntity.zzddsnzdzt = mLastYearSalesState;
        if (jpBrand1 != null) {
            terminalFileManagementEntity.zzddjp = jpBrand1.getI_if();
        }
        if (jpBrand3 != null) {
            terminalFileManagementEntity.zzdddqzdzt = jpBrand3.getI_if();
        }
        if (jpBrand2 != null) {
            terminalFileManagementEntity.zzddjp1 = jpBrand2.getI_if();
        }
        terminalFileManagementEntity.zzddcprx = mCplx;
        if (frequencyViewHolder != null) {
            terminalFileManagementEntity.zzddbfpc = frequencyViewHolder.getInputText();
        }
        terminalFileManagementEntity.zzddzd = mTerminalEntity.getZzddzdbh();
        terminalFileManagementEntity.zzfld0000zm = mTerminalEntity.getZzddzdbh();
        terminalFileManagementEntity.zzddjxs2 = mTerminalEntity.getDstribtr2();
        terminalFileManagementEntity.zzddjxs3 = mTerminalEntity.getDstribtr3();
        terminalFileManagementEntity.zzddejzdrx = mTerminalEntity.getZzddzdlx2();
        terminalFileManagementEntity.zzddsjzdrx = mTerminalEntity.getZzddzdlx3();
        terminalFileManagementEntity.zzddscbfsj = mTerminalEntity.getLast_visit();
        terminalFileManagementEntity.zzstoretype = mTerminalEntity.getYwx();
        // Stops on the first missing required field, after a toast. The record is then neither
        // updated nor closed.
        if (checkInput(terminalFileEntityList, terminalFileManagementEntity)) return;
        // The summary JSON is stored only after validation passes, followed by the database update
        // and closing the screen.
        completedTerminalCheckEntity.setArchivesManagementc(SupervisionTerFileJsonHelper.getTerminalFileString(terminalFileManagementEntity));
        CompletedTerminalCheckHelper.getInstance().update(completedTerminalCheckEntity);
        finish();
    }

    /**
     * Turns one holder's photos into image rows for this terminal and type, and replaces the
     * stored image rows of that type. It also appends the upload records gathered in
     * mPhotoUploadEntities to the caller's list.
     */
    private void uploadImage(List<PhotoUploadEntity> allPhotoUploadEnties, String imageType, TerminalFileEntity terminalFileEntity,
                             AddPhotoViewHolder addPhotoViewHolder) {

        String terminalId, terminalName, terminalAddress;
        if (mTerminalEntity == null) {
            terminalId = "";
        } else {
            terminalId = mTerminalEntity.getZzddzdbh();
        }

        if (mTerminalEntity == null) {
            terminalName = "";
        } else {
            // Prefers partner_name here, the reverse of submit, which prefers zzddzdmc for the
            // summary name.
            if (TextUtils.isEmpty(mTerminalEntity.getPartner_name())) {
                terminalName = mTerminalEntity.getZzddzdmc();
            } else {
                terminalName = mTerminalEntity.getPartner_name();
            }
        }

        if (mTerminalEntity == null) {
            terminalAddress = "";
        } else {
            terminalAddress = mTerminalEntity.getZzdddz();
        }

        List<PhotoUploadEntity> photoEntities = addPhotoViewHolder.getDatas();
        // Storing the photos on the entity puts them into the serialized draft. The photo holders
        // are later rebuilt from entity.photo.
        terminalFileEntity.photo = photoEntities;
        // Both inherited buffers are cleared so each call only carries this holder's images.
        // Otherwise photos of one type would be saved again under the next type.
        mImageEntities.clear();
        mPhotoUploadEntities.clear();
        if (Lists.isNotEmpty(photoEntities)) {
            for (int i = 0; i < photoEntities.size(); i++) {
                PhotoUploadEntity photoUploadEntity = photoEntities.get(i);
                ImageDataEntity imageDataEntity = new ImageDataEntity();
                imageDataEntity.setDataType("终端走访");
                imageDataEntity.setPhotoId(photoUploadEntity.getPhotoId());
                imageDataEntity.setTerminalId(terminalId);
                imageDataEntity.setImageType(imageType);
                imageDataEntity.setUrl(photoUploadEntity.getPhoto());
                imageDataEntity.setDesc(terminalName);
                imageDataEntity.setAddress(terminalAddress);
                addImageEntity(imageDataEntity);
            }
        }
        // Deletes by type and terminal number before saving. An empty holder therefore removes all
        // stored images of that type.
        ImageEntityHelper.getInstance().delete(imageType, mTerminalEntity.getZzddzdbh());
        ImageEntityHelper.getInstance().save(mImageEntities);
        allPhotoUploadEnties.addAll(mPhotoUploadEntities);
    }

    /**
     * Adds the submit menu item, then builds one row per entry of the ordered config. Each builder
     * appends its entities to terminalFileEntityList, so that list follows the same order.
     */
    private void initView() {

        // Menu item id 0 is bound to the inherited setMenuItemClick, which is how submit is
        // reached.
        mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.text_submit).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));

        if (Lists.isNotEmpty(mShowHiddenEntities2)) {
            for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities2) {

                // The terminal-number entry shows the number as plain text, followed by the name
                // row and its photos.
                if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDZD")) {
                    MyTextViewHolder.createView(mLinearLayout, mTerminalEntity.getZzddzdbh());
                    initTerminalName();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDYJZDRX")) {
                    initTypeView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDZDDZ")) {
                    initTerminalAddView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDYYDH")) {
                    initBusinessTelView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDGJR")) {
                    initKeyPeopleView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDGJRDH")) {
                    initKeyPeopleTelView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDJXS")) {
                    initDistributorView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZFLD00015R")) {
                    initXieYi();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZSFZDYWYMZ")) {
                    initCountermanNameView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDSFRY")) {
                    initInterviewedPeopleView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDSFRYZW")) {
                    initInterviewees();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDYYZT")) {
                    initBusinessStatusView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDGMSJ")) {
                    initCloseTimeView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDSNZDZT")) {
                    // The separator line follows the last-year state row. Another one follows the
                    // product type row.
                    initYesteryearView();
                    MyTextViewHolder.createLine(mLinearLayout);
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDJP")) {
                    initJP1View();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDDQZDZT")) {
                    initCurrentState();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDJP1")) {
                    initJP2View();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDCPRX")) {
                    initProductType();
                    MyTextViewHolder.createLine(mLinearLayout);
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDBFPC")) {
                    initVisitFrequencyView();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZDDSCBFSJ")) {
                    // Shows the last visit time, or the no-time text when it is empty. No entity
                    // is created, so it is neither submitted nor validated.
                    String time;
                    if (TextUtils.isEmpty(mTerminalEntity.getLast_visit())) {
                        time = getString(R.string.no_time);
                    } else {
                        time = mTerminalEntity.getLast_visit();
                    }
                    MyTextViewHolder.createView(mLinearLayout, "", time);
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZFLD00015S")) {
                    init15s();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZFLD00015T")) {
                    init15t();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "ZZFLD00017O")) {
                    init170();
                } else if (TextUtils.equals(visitShowHiddenEntity.getField(), "zdyt")) {
                    // Prefilled from TerminalYtHelper by zzbn_type. No entity is added, so the
                    // text is not part of the submitted archive.
                    ytViewHolder = InputViewHolder.createViews(mLinearLayout, R.string.ZDYT, TerminalYtHelper.getInstance().queryFrom(mTerminalEntity.getZzbn_type()), false, false, false);
                }
            }
        }
    }


    /**
     * Common row pattern: reuse the draft entity when restoring, otherwise create one with the
     * master value, build the row, attach a watcher, add the entity, and restore the display. The
     * placeholder text shows when the terminal has no capacity.
     */
    private void init170() {

        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZFLD00017O")) {
            terminalFileEntity = localTerminalFile.get("ZZFLD00017O");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZFLD00017O";
            terminalFileEntity.value = mTerminalEntity.getZzrl();
        }
        // Java lambdas capture only effectively final locals, hence this copy of the reassigned
        // variable.
        TerminalFileEntity terminalFileEntity_local = terminalFileEntity;
        zzfld00017o = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_rl,
                TextUtils.isEmpty(mTerminalEntity.getZzrl()) ? "暂无数据" : mTerminalEntity.getZzrl(), (check) -> {
                    // Checking marks the field as matching and clears judge_value in setJudge.
                    // Unchecking marks it as differing, and typed text then reaches judge_value
                    // through the watcher.
                    zzfld00017o.setInputTypeVisibility(check, true);
                    setJudge(terminalFileEntity_local, check);
                });

        // The watcher copies every text change into judge_value, including programmatic setText
        // calls during restore.
        setJudgeVlue(terminalFileEntity, zzfld00017o.getInputEditText());

        terminalFileEntityList.add(terminalFileEntity);

        // Restore sets the input text first, which refires the watcher with the same value, and
        // then the check state. CheckTrue treats judge "0" or "1" as checked.
        if (isCommit) {
            initTerminalSpinnerView(zzfld00017o, terminalFileEntity);
            zzfld00017o.selectCheck(CheckTrue(terminalFileEntity.judge));
        }
    }

    /**
     * Geographic row. Options come from the ZZGEO base data, and the label is the description
     * whose code matches the terminal's zzgeo. Unchecking opens a dialog, and a pick stores the
     * code in value and the description in judge_value.
     */
    private void init15t() {

        List<BaseDataEntity.BaseDataContentEntity> dl = BaseDataBeanHelper.getInstance().query("ZZGEO");
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZFLD00015T")) {
            terminalFileEntity = localTerminalFile.get("ZZFLD00015T");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZFLD00015T";
            terminalFileEntity.value = mTerminalEntity.getZzgeo();
        }
        TerminalFileEntity terminalFileEntity_local = terminalFileEntity;
        List<String> dls = new ArrayList<>();
        String dlgs = "";
        // dls is built in the same order as dl, so dialog position p refers to dl.get(p). Keep the
        // two lists aligned if this loop changes.
        for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : dl) {
            dls.add(baseDataContentEntity.description);
            if (TextUtils.equals(baseDataContentEntity.i_if, mTerminalEntity.getZzgeo())) {
                dlgs = baseDataContentEntity.description;
            }
        }
        zzfld00015t = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_geographical_attribution,
                TextUtils.isEmpty(dlgs) ? "暂无数据" : dlgs, (view) -> {
                }, (check) -> {
                    setJudge(terminalFileEntity_local, check);
                    if (!check) {
                        // The dialog opens only on uncheck. Checking instead clears judge_value in
                        // setJudge but leaves value as last picked.
                        BottomSheetDialogHolder.createDialog(getBaseActivity(), dls, (adapter, view, position) -> {
                            zzfld00015tText = dl.get(position).i_if;
                            zzfld00015t.setText2(dls.get(position));
                            terminalFileEntity_local.value = zzfld00015tText;
                            terminalFileEntity_local.judge_value = dls.get(position);
                        });
                    }
                });

        terminalFileEntityList.add(terminalFileEntity);
        // The check state is restored before initTerminalSpinnerView, which for ZZFLD00015T with
        // judge "2" also puts judge_value into the second text.
        if (isCommit) {
            zzfld00015t.selectCheck(CheckTrue(terminalFileEntity.judge));
            initTerminalSpinnerView(zzfld00015t, terminalFileEntity);
        }
    }

    /**
     * High-point row. One row drives two entities, ZZFLD00015S for the classification and
     * ZZFLD00017P for the grade. Both get the same judge, and a pick writes both values and
     * descriptions.
     */
    private void init15s() {
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZFLD00015S")) {
            terminalFileEntity = localTerminalFile.get("ZZFLD00015S");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZFLD00015S";
            terminalFileEntity.value = mTerminalEntity.getZzgdfl();
        }
        TerminalFileEntity terminalFileEntity_local = terminalFileEntity;
        TerminalFileEntity terminalFileEntity_local2;
        // The same local variable is reused for the grade entity. The classification entity was
        // saved in terminalFileEntity_local just above.
        if (isCommit && localTerminalFile.containsKey("ZZFLD00017P")) {
            terminalFileEntity = localTerminalFile.get("ZZFLD00017P");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZFLD00017P";
            terminalFileEntity.value = mTerminalEntity.getZzgdfj();
        }
        terminalFileEntity_local2 = terminalFileEntity;

        List<HighPointEntity> highPointEntities = HighPointHelper.getInstance().gethighpoints_();
        List<String> highs = new ArrayList<>();
        String zgdfl = "";
        for (HighPointEntity highPointEntity : highPointEntities) {
            // Option labels are TEXT plus "-" and ZZGDFJMS when that is present. For example, TEXT
            // "A" and ZZGDFJMS "1" give "A-1". The current label requires both classification and
            // grade to match.
            highs.add(highPointEntity.getTEXT() + (TextUtils.isEmpty(highPointEntity.getZZGDFJMS()) ? "" : "-" + highPointEntity.getZZGDFJMS()));
            if (TextUtils.equals(mTerminalEntity.getZzgdfl(), highPointEntity.getHEIGHT())
                    && TextUtils.equals(mTerminalEntity.getZzgdfj(), highPointEntity.getZZGDFJ())) {
                zgdfl = highPointEntity.getTEXT() + (TextUtils.isEmpty(highPointEntity.getZZGDFJMS()) ? ""
                        : "-" + highPointEntity.getZZGDFJMS());
            }
        }
        zzfld00015s = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.high_point_classification,
                TextUtils.isEmpty(zgdfl) ? "暂无数据" : zgdfl, (view) -> {
                }, (check) -> {
                    // Both entities are judged together because they share one checkbox.
                    setJudge(terminalFileEntity_local, check);
                    setJudge(terminalFileEntity_local2, check);
                    if (!check) {
                        BottomSheetDialogHolder.createDialog(getBaseActivity(),
                                highs, (adapter, view, position) -> {
                                    s = highPointEntities.get(position);
                                    zzfld00015s.setText2(highs.get(position));
                                    terminalFileEntity_local.value = s.getHEIGHT();
                                    terminalFileEntity_local2.value = TextUtils.isEmpty(s.getZZGDFJ()) ? "" : s.getZZGDFJ();
                                    terminalFileEntity_local.judge_value = s.getTEXT();
                                    terminalFileEntity_local2.judge_value = TextUtils.isEmpty(s.getZZGDFJMS()) ? "" : s.getZZGDFJMS();
                                });
                    }
                });
        // The grade entity has no row of its own, so it is added here to be serialized with the
        // classification.
        terminalFileEntityList.add(terminalFileEntity_local);
        terminalFileEntityList.add(terminalFileEntity_local2);
        // On restore, judge "2" shows the two saved descriptions joined without a dash, unlike the
        // option labels. Judge "1" or empty only restores the check state.
        if (isCommit) {
            zzfld00015s.selectCheck(CheckTrue(terminalFileEntity_local.judge));
            if (!TextUtils.equals(terminalFileEntity_local.judge, "1") && !TextUtils.isEmpty(terminalFileEntity_local.judge)) {
                if (TextUtils.equals(terminalFileEntity_local.judge, "0")) {
                    zzfld00015s.setInputTypeVisibility(true, false);
                } else if (TextUtils.equals(terminalFileEntity_local.judge, "2")) {
                    zzfld00015s.setInputTypeVisibility(true, false);
                    zzfld00015s.setText2(terminalFileEntity_local.judge_value + (TextUtils.isEmpty(terminalFileEntity_local2.judge_value) ? "" : terminalFileEntity_local2.judge_value));
                }
            }
        }
    }

    /**
     * Visit frequency row. The field is prefilled with visit_frequency before the watcher is
     * attached, so judge_value stays empty until the user edits it or a draft is restored.
     */
    private void initVisitFrequencyView() {
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDBFPC")) {
            terminalFileEntity = localTerminalFile.get("ZZDDBFPC");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDBFPC";
        }
        frequencyViewHolder = InputViewHolder.createViews(mLinearLayout, R.string.TerminalChangeRequestFragment_tv_visiting_frequency,
                mTerminalEntity.getVisit_frequency(), false, true, false);
        setJudgeVlue(terminalFileEntity, frequencyViewHolder.getmEdit());
        terminalFileEntityList.add(terminalFileEntity);
        if (isCommit) {
            // Restoring through setText passes through the watcher, so judge_value is rewritten
            // with the same saved text.
            frequencyViewHolder.getmEdit().setText(terminalFileEntity.judge_value);
        }
    }

    /**
     * Product type row with three fixed options. judge_value encodes the picked position, and
     * mCplx carries the text that submit sends.
     */
    private void initProductType() {

        //补充产品类型
        List<String> products = Lists.newArrayList("超市版", "酒店版", "超市+酒店版");
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDCPRX")) {
            terminalFileEntity = localTerminalFile.get("ZZDDCPRX");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDCPRX";
        }
        TerminalFileEntity terminalFileEntity_local = terminalFileEntity;
        // judge_value stores "0" plus the 1-based position, so position 0 gives "01" and position
        // 2 gives "03". Restore parses "03" to 3 and reads products.get(2).
        mProductType = NewsTerminalSpinnerViewHolder.createView(mLinearLayout,
                R.string.text_product_type, "", products, (adapter, view, position) -> {
                    mCplx = (String) adapter.getItem(position);
                    mProductType.setText3(mCplx);
                    //提交参数
                    terminalFileEntity_local.judge_value = "0" + (position + 1);
                });
        terminalFileEntityList.add(terminalFileEntity);
        if (isCommit) {
            try {
                // A missing or non-numeric judge_value, or one past the end of the list, is
                // swallowed and leaves the label blank. mCplx, which submit sends, is restored
                // here as well as set in the pick callback.
                mCplx = products.get(Integer.parseInt(terminalFileEntity.judge_value) - 1);
                mProductType.setText3(mCplx);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Interviewee position row. Options are the ZZPER1_PO base-data descriptions, and positions
     * are encoded the same way as product type.
     */
    private void initInterviewees() {
        List<String> interviews = BaseDataBeanHelper.getInstance().queryDescList("ZZPER1_PO");
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDSFRYZW")) {
            terminalFileEntity = localTerminalFile.get("ZZDDSFRYZW");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDSFRYZW";
        }
        TerminalFileEntity terminalFileEntity_local = terminalFileEntity;
        // Picking sets interview for submit and the position code for the draft. Restore maps the
        // code back to the text through the same list.
        mintervieweesType = NewsTerminalSpinnerViewHolder.createView(mLinearLayout,
                R.string.text_office_people, "", interviews,
                (adapter, view, position) -> {
                    interview = (String) adapter.getItem(position);
                    mintervieweesType.setText3(interview);
                    //提交参数
                    terminalFileEntity_local.judge_value = "0" + (position + 1);
                });
        terminalFileEntityList.add(terminalFileEntity);
        if (isCommit) {
            try {
                // Uses the same position encoding as the product type. interview, which submit
                // sends, is restored here as well as set by picking.
                interview = interviews.get(Integer.parseInt(terminalFileEntity.judge_value) - 1);
                mintervieweesType.setText3(interview);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Current main competing brand row. Clicking opens the brand screen with the terminal's ywx
     * and sets JP to 2. judge_value follows the displayed description, while submit sends
     * jpBrand2's code.
     */
    private void initJP2View() {

        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDJP1")) {
            terminalFileEntity = localTerminalFile.get("ZZDDJP1");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDJP1";
        }
        // Matches the saved description against the brand list. With no match,
        // baseDataContentEntityList returns a fresh empty entity, so jpBrand2 is never null here.
        jpBrand2 = baseDataContentEntityList(terminalFileEntity.judge_value);
        jp2InputViewHolder = NewsTerminalSpinnerViewHolder.createViewClickAll(mLinearLayout,
                R.string.text_main_competing, view -> {
                    JP = 2;
                    Bundle bundle = new Bundle();
                    bundle.putString("KEY_PARAM", mTerminalEntity.getYwx());
                    startActivityForResult(CompetingBrandFragment.class, bundle);
                });
        // The watcher is attached before the restore setText, so the restored description passes
        // through it.
        setJudgeVlue(terminalFileEntity, jp2InputViewHolder.getmText4());
        if (isCommit) {
            jp2InputViewHolder.getmText4().setText(terminalFileEntity.judge_value);
        }
        terminalFileEntityList.add(terminalFileEntity);
    }

    /**
     * Cooperation row. value holds the current cooperation code, and judge_value the corrected
     * code picked from the cooperation list for this ywx. jpBrand3 carries the code that submit
     * sends as zzdddqzdzt.
     */
    private void initCurrentState() {
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDDQZDZT")) {
            terminalFileEntity = localTerminalFile.get("ZZDDDQZDZT");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDDQZDZT";
            terminalFileEntity.value = mTerminalEntity.getCooperation();
        }
        TerminalFileEntity terminalFileEntity_local = terminalFileEntity;
        // Preset with the restored correction code, or else the current cooperation code, so
        // submit sends it even if nothing is picked. A pick replaces it with the chosen list entry.
        jpBrand3 = new BaseDataEntity.BaseDataContentEntity();
        jpBrand3.setI_if(TextUtils.isEmpty(terminalFileEntity.judge_value) ? terminalFileEntity.value : terminalFileEntity.judge_value);
        mThisSaleState = NewsTerminalSpinnerViewHolder.createView(mLinearLayout,
                R.string.cooperation_situation, "",
                (view) -> {
                }, (check) -> {
                    // Checking clears judge_value and reshows the label of the original value.
                    // Unchecking opens the list dialog for a correction.
                    setJudge(terminalFileEntity_local, check);
                    setSaleStatus(mThisSaleState.getmText2(), terminalFileEntity_local.value);
                    if (!check) {
                        // showSaleStatus reloads the list field before showing it, so position
                        // indexes the same list whose labels were displayed.
                        showSaleStatus((adapter, view, position) -> {
                            mThisSaleState.setText2((String) adapter.getItem(position));
                            //提交参数
                            terminalFileEntity_local.setJudge_value(list.get(position).getI_if());
                            jpBrand3 = list.get(position);
                        });
                    }
                });
        setJudgeVlue(terminalFileEntity, mThisSaleState.getInputEditText());
        // The label of the current value goes into the second text. The watcher above is on the
        // input field, a different widget.
        setSaleStatus(mThisSaleState.getmText2(), terminalFileEntity.value);
        terminalFileEntityList.add(terminalFileEntity);
        // Judge "0" restores checked with the selection visible, and "2" restores unchecked with
        // it hidden. Judge "1" or empty leaves the defaults. A saved correction code then replaces
        // the label.
        if (isCommit) {
            if (!TextUtils.equals(terminalFileEntity.judge, "1") && !TextUtils.isEmpty(terminalFileEntity.judge)) {
                if (TextUtils.equals(terminalFileEntity.judge, "0")) {
                    mThisSaleState.selectCheck(true);
                    mThisSaleState.setSelectedVisibility(true);

                } else if (TextUtils.equals(terminalFileEntity.judge, "2")) {
                    mThisSaleState.selectCheck(false);
                    mThisSaleState.setSelectedVisibility(false);

                }
            }
            if (!TextUtils.isEmpty(terminalFileEntity.getJudge_value())) {
                setSaleStatus(mThisSaleState.getmText2(), terminalFileEntity.getJudge_value());
            }
        }
    }

    /**
     * Last-year main competing brand row, mirroring initJP2View with JP set to 1 and jpBrand1.
     */
    private void initJP1View() {

        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDJP")) {
            terminalFileEntity = localTerminalFile.get("ZZDDJP");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDJP";
        }
        // Same lookup as for the current brand. A missing description yields an empty entity
        // rather than null.
        jpBrand1 = baseDataContentEntityList(terminalFileEntity.judge_value);
        jp1InputViewHolder = NewsTerminalSpinnerViewHolder.createViewClickAll(mLinearLayout,
                R.string.text_last_year_main_competing, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        JP = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_PARAM", mTerminalEntity.getYwx());
                        startActivityForResult(CompetingBrandFragment.class, bundle);
                    }
                });
        setJudgeVlue(terminalFileEntity, jp1InputViewHolder.getmText4());
        if (isCommit) {
            jp1InputViewHolder.getmText4().setText(terminalFileEntity.judge_value);
        }
        terminalFileEntityList.add(terminalFileEntity);
    }

    /**
     * Last-year sales state row. judge_value stores the description, and mLastYearSalesState the
     * matching code that submit sends.
     */
    private void initYesteryearView() {
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDSNZDZT")) {
            terminalFileEntity = localTerminalFile.get("ZZDDSNZDZT");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDSNZDZT";
        }
        TerminalFileEntity finalTerminalFileEntity = terminalFileEntity;
        List<BaseDataEntity.BaseDataContentEntity> yestearSales = getCoopList(mTerminalEntity.getYwx());
        // Maps a restored description back to its code. If descriptions repeat, the last match
        // wins.
        for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity : yestearSales) {
            if (TextUtils.equals(terminalFileEntity.judge_value, baseDataContentEntity.description)) {
                mLastYearSalesState = baseDataContentEntity.i_if;
            }
        }
        mYesteryearSaleState = NewsTerminalSpinnerViewHolder.createViewByList(mLinearLayout,
                R.string.text_yesteryear_sale_state, "", yestearSales, (adapter, view, position) -> {
                    // Position indexes yestearSales directly, which is the list handed to the row.
                    mLastYearSalesState = yestearSales.get(position).getI_if();
                    mYesteryearSaleState.setText3((String) adapter.getItem(position));
                    //提交参数
                    finalTerminalFileEntity.judge_value = (String) adapter.getItem(position);
                });
        if (isCommit) {
            mYesteryearSaleState.setText3(terminalFileEntity.judge_value);

        }
        terminalFileEntityList.add(terminalFileEntity);
    }

    /**
     * Close time row with its photo holder. It can be reached both from initView and from the
     * restore path of initBusinessStatusView, so the guard prevents a second entity and row.
     */
    private void initCloseTimeView() {
        if (closetime) {
            return;
        } else {
            closetime = true;
        }
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDGMSJ")) {
            terminalFileEntity = localTerminalFile.get("ZZDDGMSJ");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDGMSJ";
        }
        if (mBusinessTime == null) {
            // Clicking opens an hour-minute picker that writes into the row's edit field, which
            // the watcher then copies into judge_value.
            mBusinessTime = InputViewHolder.createView(mLinearLayout, true, R.string.text_business_time, "", view ->
                    DateUtils.getHourMinuteTimePicker(getActivity(), mBusinessTime.getmEdit()));
        }
        setJudgeVlue(terminalFileEntity, mBusinessTime.getmEdit());
        terminalFileEntityList.add(terminalFileEntity);
        if (isCommit) {
            mBusinessTime.getmEdit().setText(terminalFileEntity.judge_value);

        }
        // Photos are restored from the draft entity's photo list. Clicking sets photoStatus so the
        // camera result reaches this holder.
        if (mBusinessStatePhoto == null) {
            mBusinessStatePhoto = AddPhotoViewHolder.createPhotoView(getBaseActivity(),
                    mLinearLayout, true, terminalFileEntity.photo, 2, 0,
                    view -> photoStatus = TERMINAL_CLOSE);
        }
    }

    /**
     * Business state row from the terminal_operating_state array. Picking the business-off text
     * shows the close time and its photo, and any other pick hides them.
     */
    private void initBusinessStatusView() {
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDYYZT")) {
            terminalFileEntity = localTerminalFile.get("ZZDDYYZT");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDYYZT";
        }
        TerminalFileEntity terminalFileEntity_local = terminalFileEntity;
        mYytz = terminalFileEntity.judge_value;
        final List<String> mBusinessStateString = Arrays.asList(
                getResources().getStringArray(R.array.terminal_operating_state));
        mBusinessState = NewsTerminalSpinnerViewHolder.createView(mLinearLayout,
                R.string.text_business_state, "", mBusinessStateString, (adapter, view, position) -> {
                    mYytz = (String) adapter.getItem(position);
                    mBusinessState.setText3(mYytz);
                    //提交参数
                    terminalFileEntity_local.judge_value = mYytz;
                    // The holders may not exist yet if the close-time field is configured later or
                    // not at all, hence the null checks.
                    if (TextUtils.equals(terminalFileEntity_local.judge_value, getString(R.string.text_business_off))) {
                        if (mBusinessTime != null)
                            mBusinessTime.getItemView().setVisibility(View.VISIBLE);
                        if (mBusinessStatePhoto != null)
                            mBusinessStatePhoto.getItemView().setVisibility(View.VISIBLE);
                    } else {
                        if (mBusinessTime != null)
                            mBusinessTime.getItemView().setVisibility(View.GONE);
                        if (mBusinessStatePhoto != null)
                            mBusinessStatePhoto.getItemView().setVisibility(View.GONE);
                    }
                });
        terminalFileEntityList.add(terminalFileEntity);
        // Restores the label. If the state is business-off, the close-time views are shown as
        // well.
        if (isCommit) {
            mBusinessState.setText3(terminalFileEntity.judge_value);
            if (TextUtils.equals(terminalFileEntity.judge_value, getString(R.string.text_business_off))) {
                // ZZDDYYZT sorts before ZZDDGMSJ, so on restore mBusinessTime is usually still
                // null. The resulting NullPointerException is caught and the close-time rows are
                // built right here, and the later ZZDDGMSJ entry then returns early.
                try {
                    mBusinessTime.getItemView().setVisibility(View.VISIBLE);
                    mBusinessStatePhoto.getItemView().setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    initCloseTimeView();
                    mBusinessTime.getItemView().setVisibility(View.VISIBLE);
                    mBusinessStatePhoto.getItemView().setVisibility(View.VISIBLE);

                }
            }
        }
    }

    /**
     * Interviewee name row. No judge is ever set, and checkInput checks judge_value whatever the
     * judge.
     */
    private void initInterviewedPeopleView() {

        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDSFRY")) {
            terminalFileEntity = localTerminalFile.get("ZZDDSFRY");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDSFRY";
        }
        // Starts empty, unlike the other text rows, so nothing is prefilled from master data.
        mInterviewedPeople = InputViewHolder.createViews(mLinearLayout, R.string.text_interviewed_people_name, "", false, false, true);
        setJudgeVlue(terminalFileEntity, mInterviewedPeople.getmEdit());
        terminalFileEntityList.add(terminalFileEntity);
        if (isCommit) {
            mInterviewedPeople.getmEdit().setText(terminalFileEntity.judge_value);
        }
    }

    /**
     * Salesperson-name checkbox row. Checking sets mSfzdywymc to 1 and the judge to "0", and
     * unchecking sets them to 0 and "2".
     */
    private void initCountermanNameView() {
        TerminalFileEntity terminalFileEntity_local = null;
        if (isCommit && localTerminalFile.containsKey("ZZSFZDYWYMZ")) {
            terminalFileEntity_local = localTerminalFile.get("ZZSFZDYWYMZ");
        } else {
            terminalFileEntity_local = new TerminalFileEntity();
            terminalFileEntity_local.attribute = "ZZSFZDYWYMZ";
        }
        TerminalFileEntity finalTerminalFileEntity = terminalFileEntity_local;
        mCountermannName = MyTextViewHolder.createView(mLinearLayout, (check) -> {
            mSfzdywymc = check ? 1 : 0;
            setJudge(finalTerminalFileEntity, check);
        });
        terminalFileEntityList.add(finalTerminalFileEntity);
        if (isCommit) {
            // Restores checked only for judge "0", unlike CheckTrue, which also accepts "1".
            mCountermannName.setCheck(TextUtils.equals(finalTerminalFileEntity.judge, "0"));
        }
    }

    /**
     * Address row with a photo holder. value holds the master address and judge_value a corrected
     * one typed after unchecking.
     */
    private void initTerminalAddView() {
        TerminalFileEntity terminalFileEntity_local = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDZDDZ")) {
            terminalFileEntity_local = localTerminalFile.get("ZZDDZDDZ");
        } else {
            terminalFileEntity_local = new TerminalFileEntity();
            terminalFileEntity_local.attribute = "ZZDDZDDZ";
            terminalFileEntity_local.value = mTerminalEntity.getZzdddz();
        }
        TerminalFileEntity finalTerminalFileEntity = terminalFileEntity_local;
        mTerminalAddress = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.text_terminal_address,
                mTerminalEntity.getZzdddz(),
                (check) -> {
                    mTerminalAddress.setInputTypeVisibility(check, false);
                    setJudge(finalTerminalFileEntity, check);
                });
        setJudgeVlue(finalTerminalFileEntity, mTerminalAddress.getInputEditText());
        terminalFileEntityList.add(finalTerminalFileEntity);
        // The photo holder starts from the entity's photos, which come from the draft when
        // restoring. Its click sets photoStatus to TERMINAL_ADDRESS.
        mTerminalAddressPhoto = AddPhotoViewHolder.createPhotoView(getBaseActivity(), mLinearLayout, true,
                finalTerminalFileEntity.photo, 2, 0, view -> photoStatus = TERMINAL_ADDRESS);
        if (isCommit) {
            mTerminalAddress.selectCheck(CheckTrue(finalTerminalFileEntity.judge));
            initTerminalSpinnerView(mTerminalAddress, finalTerminalFileEntity);
        }
    }

    /**
     * Business phone row. It follows the common row pattern with the master phone as value.
     */
    private void initBusinessTelView() {
        TerminalFileEntity terminalFileEntity_local = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDYYDH")) {
            terminalFileEntity_local = localTerminalFile.get("ZZDDYYDH");
        } else {
            terminalFileEntity_local = new TerminalFileEntity();
            terminalFileEntity_local.attribute = "ZZDDYYDH";
            terminalFileEntity_local.value = mTerminalEntity.getBusphone();
        }
        TerminalFileEntity finalTerminalFileEntity = terminalFileEntity_local;
        mBusinessBhone = NewsTerminalSpinnerViewHolder.createView(mLinearLayout,
                R.string.TerminalChangeRequestFragment_tv_do_business_phone,
                mTerminalEntity.getBusphone(), (check) -> {
                    // The second argument is true here, as for key-person phone and capacity, and
                    // false for the name, address, key-person and distributor rows.
                    mBusinessBhone.setInputTypeVisibility(check, true);
                    setJudge(finalTerminalFileEntity, check);
                });
        setJudgeVlue(finalTerminalFileEntity, mBusinessBhone.getInputEditText());
        terminalFileEntityList.add(finalTerminalFileEntity);
        if (isCommit) {
            initTerminalSpinnerView(mBusinessBhone, finalTerminalFileEntity);
            mBusinessBhone.selectCheck(CheckTrue(finalTerminalFileEntity.judge));
        }
    }

    /**
     * Distributor row. value joins the three distributor codes with "_", for example "A_B_C",
     * while the label joins the non-empty names with "-".
     */
    private void initDistributorView() {
        TerminalFileEntity terminalFileEntity_local = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDJXS")) {
            terminalFileEntity_local = localTerminalFile.get("ZZDDJXS");
        } else {
            terminalFileEntity_local = new TerminalFileEntity();
            terminalFileEntity_local.attribute = "ZZDDJXS";
            terminalFileEntity_local.value = mTerminalEntity.getDstribtr1() + "_" + mTerminalEntity.getDstribtr2() + "_" + mTerminalEntity.getDstribtr3();
        }
        // Empty names are skipped. For example, names "X", empty, "Z" give "X-Z", though a leading
        // empty name leaves the label starting with "-".
        String distributor = "";
        //取经销商
        if (!TextUtils.isEmpty(mTerminalEntity.getDstribtr1_name())) {
            distributor += mTerminalEntity.getDstribtr1_name();
        }
        if (!TextUtils.isEmpty(mTerminalEntity.getDstribtr2_name())) {
            distributor += "-" + mTerminalEntity.getDstribtr2_name();
        }
        if (!TextUtils.isEmpty(mTerminalEntity.getDstribtr3_name())) {
            distributor += "-" + mTerminalEntity.getDstribtr3_name();
        }
        TerminalFileEntity finalTerminalFileEntity = terminalFileEntity_local;
        mDistritorBhone = NewsTerminalSpinnerViewHolder.createView(mLinearLayout,
                R.string.text_dealer, distributor, (check) -> {
                    mDistritorBhone.setInputTypeVisibility(check, false);
                    setJudge(finalTerminalFileEntity, check);
                });
        setJudgeVlue(finalTerminalFileEntity, mDistritorBhone.getInputEditText());
        terminalFileEntityList.add(finalTerminalFileEntity);
        if (isCommit) {
            mDistritorBhone.selectCheck(CheckTrue(finalTerminalFileEntity.judge));
            initTerminalSpinnerView(mDistritorBhone, finalTerminalFileEntity);
        }
    }


    /**
     * Terminal name row with a photo holder. Unlike most rows, restore runs before the watcher is
     * attached, so judge_value comes straight from the draft.
     */
    private void initTerminalName() {
        TerminalFileEntity terminalFileEntity_local = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDZDMC")) {
            terminalFileEntity_local = localTerminalFile.get("ZZDDZDMC");
        } else {
            terminalFileEntity_local = new TerminalFileEntity();
            terminalFileEntity_local.attribute = "ZZDDZDMC";
            terminalFileEntity_local.value = mTerminalEntity.getZzddzdmc();
        }
        TerminalFileEntity finalTerminalFileEntity = terminalFileEntity_local;
        mTerminalName = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.text_the_name,
                mTerminalEntity.getZzddzdmc(),
                (check) -> {
                    mTerminalName.setInputTypeVisibility(check, false);
                    setJudge(finalTerminalFileEntity, check);
                });
        // On restore the check state and input text are set here, before setJudgeVlue adds the
        // watcher below.
        if (isCommit) {
            initTerminalSpinnerView(mTerminalName, finalTerminalFileEntity);
            mTerminalName.selectCheck(CheckTrue(finalTerminalFileEntity.judge));
        }
        setJudgeVlue(finalTerminalFileEntity, mTerminalName.getInputEditText());
        terminalFileEntityList.add(finalTerminalFileEntity);
        mTerminalNamePhoto = AddPhotoViewHolder.createPhotoView(getBaseActivity(), mLinearLayout, true,
                finalTerminalFileEntity.photo, 2, 0, view -> photoStatus = TERMINAL_NAME);
    }




    /**
     * Protocol row. The config code is ZZFLD00015R, but the entity is stored under ZZPROTOCOL, so
     * the draft lookup uses that key. A non-numeric protocol makes Integer.valueOf throw.
     */
    private void initXieYi() {
        TerminalFileEntity terminalFileEntity_local = null;
        int type = 0;
        // Restores the displayed choice from the draft value. Otherwise it uses the terminal's
        // protocol, with empty treated as 0.
        if (isCommit && localTerminalFile.containsKey("ZZPROTOCOL")) {
            terminalFileEntity_local = localTerminalFile.get("ZZPROTOCOL");
            type = Integer.valueOf(TextUtils.isEmpty(terminalFileEntity_local.value) ? "0" : terminalFileEntity_local.value);
        } else {
            terminalFileEntity_local = new TerminalFileEntity();
            terminalFileEntity_local.attribute = "ZZPROTOCOL";
            terminalFileEntity_local.value = mTerminalEntity.getZzprotocol();
            type = Integer.valueOf(TextUtils.isEmpty(mTerminalEntity.getZzprotocol()) ? "0" : mTerminalEntity.getZzprotocol());
        }
        TerminalFileEntity finalTerminalFileEntity = terminalFileEntity_local;
        mXieYi = MyTextViewHolder.createViewXY(mLinearLayout, type, new MyTextViewHolder.OnCheckChooseListener() {
            @Override
            public void choose(int type) {
                // Choice 1 maps to "", 2 to "01" and 3 to "02". Any other choice leaves
                // judge_value as it was.
                switch (type) {
                    case 1:
                        finalTerminalFileEntity.judge_value = "";
                        break;
                    case 2:
                        finalTerminalFileEntity.judge_value = "01";
                        break;
                    case 3:
                        finalTerminalFileEntity.judge_value = "02";
                        break;
                }
                // Matching the original value gives judge "0", and anything else gives "2". For
                // example, value "01" with choice 2 gives "0", and choice 3 gives "2".
                if (TextUtils.equals(finalTerminalFileEntity.value, finalTerminalFileEntity.judge_value)) {
                    finalTerminalFileEntity.judge = "0";
                } else {
                    finalTerminalFileEntity.judge = "2";
                }
            }
        });
        terminalFileEntityList.add(terminalFileEntity_local);
    }

    /**
     * Key-person phone row. It follows the common row pattern with the master phone as value.
     */
    private void initKeyPeopleTelView() {
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDGJRDH")) {
            terminalFileEntity = localTerminalFile.get("ZZDDGJRDH");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDGJRDH";
            terminalFileEntity.value = mTerminalEntity.getZzper1_tel();
        }

        TerminalFileEntity finalTerminalFileEntity = terminalFileEntity;

        mKeyPeoplePhone = NewsTerminalSpinnerViewHolder.createView(mLinearLayout,
                R.string.TerminalChangeRequestFragment_tv_header_phone, mTerminalEntity.getZzper1_tel(),
                (check) -> {
                    mKeyPeoplePhone.setInputTypeVisibility(check, true);
                    setJudge(finalTerminalFileEntity, check);
                });
        setJudgeVlue(terminalFileEntity, mKeyPeoplePhone.getInputEditText());
        // On restore the input text is set before the check state, the reverse of the key-person
        // row below. Either order leaves the same entity state.
        if (isCommit) {
            initTerminalSpinnerView(mKeyPeoplePhone, terminalFileEntity);
            mKeyPeoplePhone.selectCheck(CheckTrue(terminalFileEntity.judge));
        }
        terminalFileEntityList.add(terminalFileEntity);

    }

    /**
     * Key-person name row. It follows the common row pattern with the master name as value.
     */
    private void initKeyPeopleView() {
        TerminalFileEntity terminalFileEntity = null;
        if (isCommit && localTerminalFile.containsKey("ZZDDGJR")) {
            terminalFileEntity = localTerminalFile.get("ZZDDGJR");
        } else {
            terminalFileEntity = new TerminalFileEntity();
            terminalFileEntity.attribute = "ZZDDGJR";
            terminalFileEntity.value = mTerminalEntity.getZzper1_name();
        }

        TerminalFileEntity finalTerminalFileEntity = terminalFileEntity;

        mKeyPeople = NewsTerminalSpinnerViewHolder.createView(mLinearLayout,
                R.string.TerminalChangeRequestFragment_tv_header, mTerminalEntity.getZzper1_name(),
                (check) -> {
                    mKeyPeople.setInputTypeVisibility(check, false);
                    setJudge(finalTerminalFileEntity, check);
                });
        setJudgeVlue(terminalFileEntity, mKeyPeople.getInputEditText());
        if (isCommit) {
            mKeyPeople.selectCheck(CheckTrue(terminalFileEntity.judge));
            initTerminalSpinnerView(mKeyPeople, terminalFileEntity);
        }
        terminalFileEntityList.add(terminalFileEntity);
    }

    /**
     * Terminal type row. Three entities, one per level, share a single checkbox. Unchecking opens
     * the cascade picker, which writes the three judge_values.
     */
    private void initTypeView() {
        if (isCommit && localTerminalFile.containsKey("ZZDDYJZDRX")) {
            typeEntity1 = localTerminalFile.get("ZZDDYJZDRX");
        } else {
            typeEntity1 = new TerminalFileEntity();
            typeEntity1.attribute = "ZZDDYJZDRX";
            typeEntity1.value = mTerminalEntity.getZzddzdlx();
        }
        if (isCommit && localTerminalFile.containsKey("ZZDDEJZDRX")) {
            typeEntity2 = localTerminalFile.get("ZZDDEJZDRX");
        } else {
            typeEntity2 = new TerminalFileEntity();
            typeEntity2.attribute = "ZZDDEJZDRX";
            typeEntity2.value = mTerminalEntity.getZzddzdlx2();
        }
        if (isCommit && localTerminalFile.containsKey("ZZDDSJZDRX")) {
            typeEntity3 = localTerminalFile.get("ZZDDSJZDRX");
        } else {
            typeEntity3 = new TerminalFileEntity();
            typeEntity3.attribute = "ZZDDSJZDRX";
            typeEntity3.value = mTerminalEntity.getZzddzdlx3();
        }
        // All three entities go into the list before the row is built, so they serialize in level
        // order.
        terminalFileEntityList.add(typeEntity1);
        terminalFileEntityList.add(typeEntity2);
        terminalFileEntityList.add(typeEntity3);
        String type_text = getThreeType();
        // Checking clears the judge_value of all three levels. Unchecking marks all three as
        // differing and opens the picker.
        mTypeViewHolder = NewsTerminalSpinnerViewHolder.createView(mLinearLayout, R.string.terminal_type, "", (v) -> {
        }, (check) -> {
            setJudge(typeEntity1, check);
            setJudge(typeEntity2, check);
            setJudge(typeEntity3, check);
            if (!check) {
                ShowPickerView();
            }
        });
        // Judge "0" restores checked with the selection visible, and "2" restores unchecked. Judge
        // "1" or empty keeps the defaults.
        if (isCommit) {
            if (!TextUtils.equals(typeEntity1.judge, "1") && !TextUtils.isEmpty(typeEntity1.judge)) {
                if (TextUtils.equals(typeEntity1.judge, "0")) {
                    mTypeViewHolder.setSelectedVisibility(true);
                    mTypeViewHolder.selectCheck(true);
                } else if (TextUtils.equals(typeEntity1.judge, "2")) {
                    mTypeViewHolder.setSelectedVisibility(false);
                    mTypeViewHolder.selectCheck(false);
                }
            }
            // Whether a correction exists is decided by the level-one judge_value alone. The
            // display then joins all three with "-".
            if (!TextUtils.isEmpty(typeEntity1.judge_value)) {
                // This local s shadows the field s, and the field is not touched here.
                String s = typeEntity1.getJudge_value() + "-" + typeEntity2.getJudge_value() + "-" + typeEntity3.getJudge_value();
                mTypeViewHolder.setText2(s);
            } else {
                mTypeViewHolder.setText2(type_text);
            }
        } else {
            mTypeViewHolder.setText2(type_text);
        }
    }

    /**
     * Builds the "level1-level2-level3" label from the terminal's three type codes via
     * TerminalTypeHelper.
     */
    private String getThreeType() {
        String type1 = mTerminalEntity.getZzddzdlx();
        String type2 = mTerminalEntity.getZzddzdlx2();
        String type3 = mTerminalEntity.getZzddzdlx3();

        //展示格式为汉字-汉字-汉字  取value值对应关联表汉字
        String t1 = "", t2 = "", t3 = "";
        if (!TextUtils.isEmpty(type1)) {
            t1 = TerminalTypeHelper.getInstance().gettype1name(type1);
        }
        if (!TextUtils.isEmpty(type2)) {
            t2 = TerminalTypeHelper.getInstance().gettype2name(type2);
        }
        if (!TextUtils.isEmpty(type3)) {
            t3 = TerminalTypeHelper.getInstance().gettype3name(type3);
        }
        // An empty code gives an empty segment. For example, only level one set gives "Name--".
        String type_text = t1 + "-" + t2 + "-" + t3;
        return type_text;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 returns a competing-brand pick. Request code REQUEST_CAMERA returns a photo, which
        // is routed by photoStatus.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // 获取品牌信息
            BaseDataEntity.BaseDataContentEntity brandEntity = data.getParcelableExtra("response_key1");
            if (brandEntity != null) {
                // The "empty" entry clears the row text, and through its watcher the stored
                // correction. It also clears the jpBrand value used by submit.
                if (TextUtils.equals(brandEntity.getDescription(), getString(R.string.empty))) {
                    // JP tells which row opened the brand screen. A result arriving with JP set to
                    // neither 1 nor 2 changes nothing.
                    if (JP == 1) {
                        jpBrand1 = null;
                        jp1InputViewHolder.getmText4().setText("");
                    } else if (JP == 2) {
                        jpBrand2 = null;
                        jp2InputViewHolder.getmText4().setText("");
                    }
                    return;
                } else {
                    if (JP == 1) {
                        jpBrand1 = brandEntity;
                        jp1InputViewHolder.setText4(jpBrand1.getDescription());
                    } else if (JP == 2) {
                        jpBrand2 = brandEntity;
                        jp2InputViewHolder.setText4(jpBrand2.getDescription());
                    }
                }
            }
        } else if (requestCode == CameraUtils.REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {
            // The data is tagged with the offline type before being handed to the photo holder.
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端走访");
            // photoStatus was set by the holder click that started the capture, so the result goes
            // to that holder. The type code depends on whether the check type is MANAGEMENT.
            switch (photoStatus) {
                case TERMINAL_NAME:
                    // The type code here must match the one submit uses to filter and rebuild
                    // photos for the same holder. The current address from UserModel is passed
                    // along.
                    mTerminalNamePhoto.onActivityResult(requestCode, resultCode, data, mTerminalEntity,
                            TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ?
                                    "Z0032" : "Z0015", UserModel.getInstance().getNowAddress());
                    break;
                case TERMINAL_ADDRESS:
                    mTerminalAddressPhoto.onActivityResult(requestCode, resultCode, data, mTerminalEntity,
                            TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ?
                                    "Z0033" : "Z0016", UserModel.getInstance().getNowAddress());
                    break;
                case TERMINAL_CLOSE:
                    mBusinessStatePhoto.onActivityResult(requestCode, resultCode, data, mTerminalEntity,
                            TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT) ?
                                    "Z0034" : "Z0017", UserModel.getInstance().getNowAddress());
                    break;
            }
        }
    }

    /**
     * EventBus route for a brand pick, applying the same rules as the request-code-1 result. The
     * empty entry clears the row and the jpBrand field, and any other brand is stored and shown.
     */
    @Subscribe
    public void onMessageEvent(final CompetitorSelectEvent event) {
        if (event != null) {
            // 获取品牌信息
            BaseDataEntity.BaseDataContentEntity brandEntity = event.mContentEntity;
            // A null brand or an unknown JP leaves everything unchanged.
            if (brandEntity != null) {
                if (TextUtils.equals(brandEntity.getDescription(), getString(R.string.empty))) {
                    if (JP == 1) {
                        jpBrand1 = null;
                        jp1InputViewHolder.getmText4().setText("");
                    } else if (JP == 2) {
                        jpBrand2 = null;
                        jp2InputViewHolder.getmText4().setText("");
                    }
                    return;
                } else {
                    if (JP == 1) {
                        jpBrand1 = brandEntity;
                        jp1InputViewHolder.setText4(jpBrand1.getDescription());
                    } else if (JP == 2) {
                        jpBrand2 = brandEntity;
                        jp2InputViewHolder.setText4(jpBrand2.getDescription());
                    }
                }
            }
        }
    }

    /**
     * Created once on the first picker request and reused. Its data is set only at creation.
     */
    OptionsPickerView pvOptions;

    /**
     * Shows the three-level type picker. The selection writes each level's label into the type
     * entities' judge_value and its code into type1 to type3.
     */
    private void ShowPickerView() {
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(getBaseActivity(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String t1 = "";
                    String t2 = "";
                    String t3 = "";
                    // Each level falls back to an empty label when its list is empty. A level-one
                    // type with no subtypes therefore shows as "Name--".
                    if (!Lists.isEmpty(terminalTypeEntities)) {
                        t1 = terminalTypeEntities.get(options1).getPickerViewText();
                        type1 = terminalTypeEntities.get(options1).getZtype1num();
                    }
                    // The level-two list is indexed by options1, and the level-three list by
                    // options1 and options2, matching the parallel lists built in
                    // setmTerminalType.
                    if (!Lists.isEmpty(terminalTypeEntities1.get(options1))) {
                        t2 = terminalTypeEntities1.get(options1).get(options2).getPickerViewText();
                        type2 = terminalTypeEntities1.get(options1).get(options2).getZtype2num();
                    }
                    if (!Lists.isEmpty(terminalTypeEntities2.get(options1)) && !Lists.isEmpty(terminalTypeEntities2.get(options1).get(options2))) {
                        t3 = terminalTypeEntities2.get(options1).get(options2).get(options3).getPickerViewText();
                        type3 = terminalTypeEntities2.get(options1).get(options2).get(options3).getZtype3num();

                    }
                    //按钮显示 “一级-二级-三级” 的格式
                    typeEntity1.judge_value = t1;
                    // Only judge_value is set. Each entity's value keeps the master code.
                    typeEntity2.judge_value = t2;
                    typeEntity3.judge_value = t3;
                    // For example, labels "A", "B", "" give "A-B-".
                    String tx = t1 + "-" + t2 + "-" + t3;
                    mTypeViewHolder.setText2(tx);
                }
            }).setLayoutRes(R.layout.picker_type, new CustomListener() {

                @Override
                public void customLayout(View v) {
                    // Custom layout buttons. OK calls returnData, which fires onOptionsSelect,
                    // then dismisses. Cancel only dismisses, so nothing changes.
                    final Button tvSubmit = (Button) v.findViewById(R.id.bt_ok);
                    Button ivCancel = (Button) v.findViewById(R.id.bt_cancle);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvOptions.returnData();
                            pvOptions.dismiss();
                        }
                    });

                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvOptions.dismiss();
                        }
                    });
                }
            }).setTitleText(getString(R.string.type_selection))
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).setContentTextSize(14)
                    .setOutSideCancelable(false)
                    .build();
            // The three parallel lists are handed over together. They must have the same outer
            // size or the cascade indexes go out of range.
            pvOptions.setPicker(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2);//添加数据源
            pvOptions.show();
            // The soft keyboard is hidden only on the first show.
            KeyboardUtils.hideSoftInput(getActivity());
        } else {
            // Later calls reshow the same picker, keeping its last selection.
            pvOptions.show();
        }
    }

    /**
     * Applies a checkbox state to an entity. Checking sets judge "0" and drops any typed or picked
     * correction, so a re-check discards it. Unchecking sets "2" and keeps the current
     * judge_value.
     */
    private void setJudge(TerminalFileEntity terminalFileEntity, boolean is) {
        if (is) {
            //一致
            terminalFileEntity.judge = "0";
            terminalFileEntity.judge_value = null;
        } else {
            //不一致
            terminalFileEntity.judge = "2";
        }
    }

    /**
     * Attaches a new watcher on every call, so calling it twice on one EditText would write
     * judge_value twice per change.
     */
    private void setJudgeVlue(TerminalFileEntity terminalFileEntity, EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires for programmatic setText too, which is why restore code that sets text
                // keeps judge_value in step.
                terminalFileEntity.judge_value = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Judge "0" or "1" counts as checked, and "2", empty or null as unchecked.
     */
    private boolean CheckTrue(String judge) {
        if (TextUtils.equals(judge, "1") || TextUtils.equals(judge, "0")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Restores a spinner row from a draft entity. Judge "0" shows the input state as matching. For
     * "2", the geographic and high-point rows also put judge_value into the second text, and the
     * others switch the input state off.
     */
    public void initTerminalSpinnerView(NewsTerminalSpinnerViewHolder viewHolder, TerminalFileEntity terminalFileEntity) {
        // 回显
        Boolean input_type = false;
        // Judge "1" and empty skip the visibility changes, and only the input text below is
        // restored.
        if (!TextUtils.equals(terminalFileEntity.judge, "1") && !TextUtils.isEmpty(terminalFileEntity.judge)) {
            if (TextUtils.equals(terminalFileEntity.judge, "0")) {
                viewHolder.setInputTypeVisibility(true, input_type);
            } else if (TextUtils.equals(terminalFileEntity.judge, "2")) {
                if (TextUtils.equals("ZZFLD00015S", terminalFileEntity.attribute) || TextUtils.equals("ZZFLD00015T", terminalFileEntity.attribute)) {
                    viewHolder.setInputTypeVisibility(true, input_type);
                    viewHolder.setText2(terminalFileEntity.judge_value);
                } else {
                    viewHolder.setInputTypeVisibility(false, input_type);
                }
            }
        }
        // Runs for every judge. If a watcher is already attached, it fires and rewrites
        // judge_value with the same text.
        viewHolder.getInputEditText().setText(terminalFileEntity.judge_value);
    }

    /**
     * Walks the entities in row order and returns true at the first failing rule, after a toast. A
     * rule fails only when checkNeedInput reports the field as required and its value is empty.
     */
    protected boolean checkInput(List<TerminalFileEntity> terminalFileEntityList, TerminalFileManagementEntity terminalFileManagementEntity) {

        // Name, address, phones, key person, distributor and visit frequency are checked only when
        // judged "2" (differing). The other listed fields are checked regardless of judge.
        // Attributes with no rule here never block submit.
        for (TerminalFileEntity terminalFileEntity : terminalFileEntityList) {
            if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDZDMC") && TextUtils.equals(terminalFileEntity.judge, "2")) {
                if (checkNeedInput("ZZDDZDMC") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请输入终端名称");
                    return true;
                }
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDZDDZ") && TextUtils.equals(terminalFileEntity.judge, "2")) {
                if (checkNeedInput("ZZDDZDDZ") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请输入终端地址");
                    return true;
                }
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDYYDH") && TextUtils.equals(terminalFileEntity.judge, "2")) {
                if (checkNeedInput("ZZDDYYDH") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请输入营业电话");
                    return true;
                }
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDGJR") && TextUtils.equals(terminalFileEntity.judge, "2")) {
                if (checkNeedInput("ZZDDGJR") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请输入负责人姓名");
                    return true;
                }
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDGJRDH") && TextUtils.equals(terminalFileEntity.judge, "2")) {
                if (checkNeedInput("ZZDDGJRDH") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请输入负责人电话");
                    return true;
                }
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDJXS") && TextUtils.equals(terminalFileEntity.judge, "2")) {
                if (checkNeedInput("ZZDDJXS") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请输入经销商");
                    return true;
                }
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZSFZDYWYMZ")) {
                // This rule reads the summary field instead of the entity, because the checkbox
                // fills mSfzdywymc rather than judge_value.
                if (checkNeedInput("ZZSFZDYWYMZ") && TextUtils.isEmpty(terminalFileManagementEntity.zzsfzdywymz)) {
                    SnowToast.showError("请选择是否知道业务员名称");
                    return true;
                }
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDSFRY")) {
                if (checkNeedInput("ZZDDSFRY") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请输入受访人员姓名");
                    return true;
                }
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDSFRYZW")) {
                if (checkNeedInput("ZZDDSFRYZW") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请输入受访人员职位");
                    return true;
                }
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDYYZT")) {
                if (checkNeedInput("ZZDDYYZT") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请输入营业状态");
                    return true;
                }
            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDGMSJ")) {
                // Close time is required only when the picked business state text equals the
                // closed label, and only if the field is configured as required.
                if (TextUtils.equals(mYytz, "关闭") && checkNeedInput("ZZDDGMSJ") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请选择关门时间");
                    return true;
                }

            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDSNZDZT")) {
                if (checkNeedInput("ZZDDSNZDZT") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请选择上年销售状态");
                    return true;
                }

            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDJP")) {
                if (checkNeedInput("ZZDDJP") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请选择上年主竞品");
                    return true;
                }

            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDJP1")) {
                if (checkNeedInput("ZZDDJP1") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请选择当前主要竞品");
                    return true;
                }

            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDCPRX")) {
                if (checkNeedInput("ZZDDCPRX") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请选择产品类型");
                    return true;
                }

            } else if (TextUtils.equals(terminalFileEntity.attribute, "ZZDDBFPC") && TextUtils.equals(terminalFileEntity.judge, "2")) {
                if (checkNeedInput("ZZDDBFPC") && TextUtils.isEmpty(terminalFileEntity.judge_value)) {
                    SnowToast.showError("请输入拜访频次");
                    return true;
                }

            }
        }
        // No rule failed, so submit continues.
        return false;
    }


    /**
     * Fills the three parallel picker lists for the terminal's ywx. Level-two lists come from each
     * level-one number, and level-three entries from the full type list by code prefix.
     */
    public void setmTerminalType() {
        terminalTypeEntities = TerminalTypeHelper.getInstance().query_one(mTerminalEntity.getYwx());
        List<TerminalTypeEntity> terminalTypeEntitiesall = TerminalTypeHelper.getInstance().queryall(mTerminalEntity.getYwx());
        if (!Lists.isEmpty(terminalTypeEntities)) {
            for (TerminalTypeEntity terminalTypeEntity : terminalTypeEntities) {
                List<List<TerminalTpye_two>> listList = new ArrayList<>();
                List<TerminalTpye_two> terminalTpye_twos2 = new ArrayList<>();
                List<TerminalType_one> terminalType_ones = TerminalTypeHelper.getInstance().query_two(terminalTypeEntity.getZtype1num());
                for (TerminalType_one terminalType_one : terminalType_ones) {
                    List<TerminalTpye_two> terminalTpye_twos = new ArrayList<>();
                    for (TerminalTypeEntity terminalTypeEntity2 : terminalTypeEntitiesall) {
                        // A level-three entry belongs to a level-two type when its number starts
                        // with the level-two number. For example, "AB" takes "AB1" and "AB2" but
                        // not "AC1".
                        if (terminalTypeEntity2.getZtype3num().startsWith(terminalType_one.getZtype2num())) {
                            TerminalTpye_two terminalTpye_two = new TerminalTpye_two();
                            terminalTpye_two.setZtype3name(terminalTypeEntity2.getZtype3name());
                            terminalTpye_two.setZtype3num(terminalTypeEntity2.getZtype3num());
                            terminalTpye_twos.add(terminalTpye_two);
                        }
                    }

                    listList.add(terminalTpye_twos);
                }
                // The lists are appended to, not replaced, so this must run only once per screen,
                // as initData does.
                terminalTypeEntities1.add(terminalType_ones);
                terminalTypeEntities2.add(listList);
            }
        }

    }

    /**
     * Reloads the cooperation list into the list field before showing the dialog, so the caller's
     * callback can index it by position.
     */
    public void showSaleStatus(BottomSheetDialogHolder.OnItemClickListener onItemClickListener) {
        list = getCoopList(mTerminalEntity.getYwx());
        List<String> strings = Lists.newArrayList();
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity entity : list) {
                strings.add(entity.description);
            }
        }
        BottomSheetDialogHolder.createDialog(getBaseActivity(), strings,
                onItemClickListener);
    }

    /**
     * Writes into editText the description of the entry whose code equals string. No match, or a
     * null list, leaves the text unchanged.
     */
    public void setSaleStatus(EditText editText, String string) {
        List<BaseDataEntity.BaseDataContentEntity> list = getCoopList(mTerminalEntity.getYwx());
        List<String> strings = Lists.newArrayList();
        if (list != null) {
            for (BaseDataEntity.BaseDataContentEntity entity : list) {
                strings.add(entity.description);
                if (TextUtils.equals(entity.getI_if(), string)) {
                    editText.setText(entity.description);
                }
            }
        }
    }

    /**
     * Joins the names of the first three distributors with newlines, ignoring any beyond three.
     * For example, [A, B, C, D] gives "A\nB\nC".
     */
    public String getDistribuName(ArrayList<DistributorsEntity> mSupplierEntity1) {

        String distribu_name = "";
        if (!Lists.isEmpty(mSupplierEntity1)) {
            for (int i = 0; i < mSupplierEntity1.size(); i++) {
                if (i == 0) {
                    distribu_name += mSupplierEntity1.get(i).getNameorg1();
                } else if (i == 1) {
                    distribu_name += "\n" + mSupplierEntity1.get(i).getNameorg1();
                } else if (i == 2) {
                    distribu_name += "\n" + mSupplierEntity1.get(i).getNameorg1();
                }

            }
        }
        return distribu_name;
    }

    /**
     * Adds the distributor with this id to mSupplierEntity1. An empty id or an unknown distributor
     * adds nothing.
     */
    public void getSupplier(String supplier) {
        if (!TextUtils.isEmpty(supplier)) {
            DistributorsEntity distributorsEntity = DistributorsHelper.getInstance().queryById(supplier);
            if (distributorsEntity != null) {
                mSupplierEntity1.add(distributorsEntity);
            }
        } else {
            return;
        }

    }

    /**
     * Resolves a brand description to its entry among the brands allowed for this user's sales org
     * and ywx. With no match it returns a new empty entity, never null.
     */
    private BaseDataEntity.BaseDataContentEntity baseDataContentEntityList(String description) {
        BaseDataEntity.BaseDataContentEntity baseDataContentEntityList = new BaseDataEntity.BaseDataContentEntity();
        List<BaseDataEntity.BaseDataContentEntity> brandList = Lists.newArrayList();
        // Allowed brands come from BrandHs for the sales org, the terminal's ywx and "30",
        // expanded to BrandIs entries.
        List<BrandHsEntity> brandHs = BrandHsHelper.getInstance().getBrandHs(Global.getUser().getSales_org(), mTerminalEntity.getYwx(), "30");
        List<BrandIsEntity> brandIsEntities = BrandIsHelper.getInstance().getBrandIs(brandHs);
        List<BaseDataEntity.BaseDataContentEntity> brands = BaseDataBeanHelper.getInstance().query("ZPBRAND1");
        if (Lists.isNotEmpty(brandIsEntities)) {
            for (BrandIsEntity brandIsEntity : brandIsEntities) {
                if (Lists.isNotEmpty(brands)) {
                    for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity: brands) {
                        // Keeps ZPBRAND1 entries whose code equals a BrandIs zcontent. A code
                        // shared by several BrandIs entries is added once per entry.
                        if (TextUtils.equals(baseDataContentEntity.i_if, brandIsEntity.getZcontent())) {
                            brandList.add(baseDataContentEntity);
                        }
                    }
                }
            }
        }
        // An empty-labelled entry is placed first. The description of the empty choice resolves to
        // this code-less entry.
        BaseDataEntity.BaseDataContentEntity baseDataContentEntity = new BaseDataEntity.BaseDataContentEntity();
        baseDataContentEntity.setDescription(getString(R.string.empty));
        brandList.add(0, baseDataContentEntity);
        // Later matches overwrite earlier ones, so the last entry with this description is
        // returned.
        for (BaseDataEntity.BaseDataContentEntity baseDataContentEntity1 : brandList) {
            if (TextUtils.equals(baseDataContentEntity1.description, description)) {
                baseDataContentEntityList = baseDataContentEntity1;
            }
        }
        return baseDataContentEntityList;
    }


    /**
     * A field is required when any config entry for it has obliFlag "1". This uses the unsorted
     * config, and an empty config makes nothing required.
     */
    @Override
    protected boolean checkNeedInput(String field) {
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
                if (TextUtils.equals(field, visitShowHiddenEntity.getField()) &&
                        visitShowHiddenEntity.getObliFlag().equals("1")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Edit mode shows the inherited visit dialog, and read-only mode closes at once. Back is
     * always consumed by returning true.
     */
    @Override
    public boolean onBackPressed() {
        if (isLookVisit) {
            createDialogVisit();
        } else {
            finish();
        }
        return true;
    }
}

/*
 * Shows one terminal record as a form whose rows are built at run time from a list of field
 * settings, and lets the user view, add or change it depending on the mode string passed in the
 * argument bundle. onAttach unpacks the bundle, and onViewCreated then runs initData, initView
 * (which builds the rows in initNewView), initViewState and bindData in that order, because each
 * step reads what the one before it set up. Picker rows write chosen codes straight into
 * mTerminalEntity and into their row, while EventBus events from other screens and from the model
 * update rows and the entity the same way. Before saving, the host calls checkMainInfomationInput
 * and then setEntity, which hands every row value, or the entity's own value when a row is absent,
 * to the model to build the resulting entity.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.RouteAboutListViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.SalesOffice;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.model.sales.myternimal.TerminalDetailsMainInformationModel;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.map.GeoCoderHelper;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;
import android.Manifest;
import android.annotation.SuppressLint;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import com.blankj.utilcode.util.PhoneUtils;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.db.entity.HighPointEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.db.helper.AllDownHelper;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CityCountyHelper;
import com.zalderio.snowbeer.app.db.helper.CityHelper;
import com.zalderio.snowbeer.app.db.helper.HighPointHelper;
import com.zalderio.snowbeer.app.db.helper.ProvinceCityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalYtHelper;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.fragment.common.RouteOrderListFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.SupplyDealerSelectFragment;
import com.zalderio.snowbeer.app.model.sales.TerminalHighTabPlanAddModel;
import com.zalderio.snowbeer.app.utils.AppUtils;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.EditLimitUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.UIUtils;
import java.util.Collections;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.utils.Validator;
import com.blankj.utilcode.util.SpanUtils;
import android.os.Build;
import android.util.Log;
import butterknife.OnClick;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.zalderio.snowbeer.app.common.holder.ChooseSectionViewHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckFragmentNew;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.model.sales.TerminalHighPropertyModel;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.utils.UtilsPopWindow;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.entity.ItRoute;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.sales.TerminalDetailMainInfoEvent;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment holding the terminal form. Its model, of type TerminalDetailsMainInformationModel, is
 * created in onAttach and does the lookups, pickers and final entity assembly. Rows are kept both
 * in named holder fields, for code that needs one row, and in baseHolderList, which keeps them in
 * on-screen order for the bulk edit-state and validation passes.
 */
public class TerminalDetailsMainIfomationFragment extends BaseFragment<TerminalDetailsMainInformationModel> {

    private static final String VALUE_DIGITS = "0123456789abcdefghigklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@./:";
    /**
     * Set to the field tag "ZXXYD" when that field setting is present with display flag "1", and
     * left null otherwise. It is handed unchanged to the model whenever the person row is tapped.
     */
    private String XXYD;

    /**
     * Buttons and layouts of the top action area. Clicks on the buttons go to onViewClicked, and
     * initViewState shows or hides the containers and the change button depending on the mode.
     */
    @BindView(R.id.f_main_infomation_tvChange)
    TextView fMainnewsTvChange;
    @BindView(R.id.f_main_infomation_tvClose)
    TextView fMainnewsTvClose;
    @BindView(R.id.f_main_infomation_tvStartVisit)
    TextView fMainnewsTvStartVisit;
    @BindView(R.id.f_main_infomation_tvVisitHistory)
    TextView fMainnewsTvVisitHistory;
    @BindView(R.id.f_main_infomation_layout2Zf)
    LinearLayout layout2Zf;
    @BindView(R.id.f_main_infomation_layoutZf)
    LinearLayout layoutZf;
    @BindView(R.id.f_main_infomation_layoutTop)
    LinearLayout llTop;
    /**
     * Container into which initNewView appends every form row and section header, in the order the
     * field settings arrive.
     */
    @BindView(R.id.mLinearlayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.f_main_infomation_tvZfChange)
    TextView tvZfChange;

    /**
     * Filled by bindData, by the person-list SimpleEvent and by TerminalDetailMainInfoEvent type
     * 1000; its click hands person picking over to the model.
     */
    private TextViewNewHolder mTerminalChargeHolder;//终端负责人

    /**
     * Record shown by the form. It comes from the KEY_TERMINAL bundle entry, is replaced by an
     * empty entity when absent, and for TYPE_DISPLAY and TYPE_CHANGE_APPLY is replaced again by
     * the locally stored copy. Picker callbacks write codes into it directly, so at any moment it
     * holds picked codes while typed text stays in the rows until setEntity reads it.
     */
    private TerminalEntity mTerminalEntity;

    /**
     * Text and picker rows. Each is null unless its field setting is present with display flag
     * "1", so code outside initNewView that reads one either checks it for null or goes through
     * getHolderText, which falls back to the entity value for a null row.
     */
    private InputEditViewHolder mLsdlxHolder, mTypeHolder, mLxHolder, mTerminalOrgHolder,
            mZxqyHolder, mDzyxHolder, mProvinceHolder,
            mVisitFrequencyHolder, qjwdHolder, zdddcfjHolder,
            mCzHolder, mDetailedAddressHolder, zddglfjHolder, zjpqdyxhdHolder, mBfsxHolder,
            xyksTHolder, xyendTHolder, mJyqsnHolder, zypjgmjcHolder, mHzyxHolder, mDxtmcHolder, mLsgsmcHolder,
            zyxfnldHolder, zyxfcjHolder, mQtsmHolder, mLsppHolder, mYyzzmcHolder, mYyzzbhHolder, mJdZHolder,
            mLsjsHolder, mWzHolder, wzmcHolder, wzsxHolder, themeTenThousandStoreHolder,
            themeThousandStreetHolder, pjjydwHolder, pjyycdHolder, mHeaderHolder, mHeaderPhoneHolder, sjxxddcHolder,
            mTerminalNameHolder, mTerminalNumHolder, mZdytHolder, mZgdflHolder, bhjsxfspHolder, gxhhzxqHolder;
    InputEditViewHolder mBusinessPhoneHolder, mDzqzzhHolder, mLsgsdhHolder;
    /**
     * Dropdown rows built from a base-data list; getHolderText reads their selected id, not their
     * visible text, and checkInput treats an empty id as nothing chosen.
     */
    private DropdownViewHolder mDilimiaoshuHolder, mDlgsHolder, mLsdxzHolder, mQdxsmsHolder,
            mWeizhimiaoshuHolder, mXyfHolder, mZdtxHolder;
    /**
     * Big-system choice delivered by the ON_TYPE_KA_CHOOSE_STATE event. It stays null until that
     * event arrives and is passed to parserTerminalEntity exactly as received.
     */
    private BaseDataEntity.BaseDataContentEntity bigSystemEntity;
    /**
     * Header row of the base section. Its click opens TerminalLocationFragment with the current
     * entity, and its change marker is switched on or off by bindData, initViewState and
     * onSetChangeLabelColorState according to mode and approval state.
     */
    AttributeCategoryViewHolder mGjrTitleHolder;

    /**
     * Two-option radio rows. checkInput treats a selected index of -1 as nothing chosen, and
     * getHolderText turns the checked button into a stored code for some of them.
     */
    private RgViewHolder mSdhHolder, mSfxydHolder, mXxydHolder, mTerminalStateHolder, mClHolder,
            mCxhdHolder, sjzgdHolder;

    /**
     * Created anew for each location fix in startLocation and held in a field so the reverse
     * geocode request keeps a reachable listener while it runs.
     */
    private GeoCoderHelper geoCoderHelper;

    //用来存放隐藏的holder并动态控制是否显示
    List<BaseHolder> otherStytleHolderList = Lists.newArrayList();
    /**
     * Section headers, one list per section. The first field of a section adds the header, and
     * later fields of the same section add one only while the list is still empty, so the header
     * appears above whichever of its fields comes first in the settings.
     */
    private List<BaseHolder> shuxingHolderList = Lists.newArrayList();
    private List<BaseHolder> xyHolderList = Lists.newArrayList();
    private List<BaseHolder> hzHolderList = Lists.newArrayList();
    /**
     * Every field row in creation order. initViewState walks it to apply the final edit state, and
     * checkInput walks it to find the first missing required value.
     */
    private List<BaseHolder> baseHolderList = Lists.newArrayList();

    /**
     * Field tags appended alongside the rows. checkInput reads this list at the same index as
     * baseHolderList, so a tag belongs to a row only by position, not by any key.
     */
    private List<String> required_fields = Lists.newArrayList();//必输项的标签

    private Bundle bundle;
    /**
     * Mode string from the bundle key "TYPE", for example TYPE_ADD, TYPE_DISPLAY,
     * TYPE_CHANGE_APPLY, TYPE_APPLY or TYPE_APPROVAL. It decides which rows appear, whether they
     * can be edited, what is loaded at start and which events are acted on.
     */
    private String mType = "";
    /**
     * Route last chosen in the route row. The ON_TYPE_ROUTE_VISIT_XH_STATE handler writes the
     * chosen position into it, so that event is only meaningful after a route has been picked
     * here.
     */
    private VisitRouteEntity routeEntity;
    /**
     * Read from the bundle and forwarded unchanged only when the tvZfChange button leads on to a
     * change application.
     */
    private boolean VISIT = false;
    /**
     * initNewView runs before initViewState, so rows built there see the starting value true;
     * initViewState then sets the value for the mode and applies it again to every row.
     */
    boolean isEdit = true;//true可编辑，fale是不可编辑。用于处理拜访的时候数据的可编辑性。
    /**
     * Channel code that keys many lookups: the type tree, usage types, chain lists, commercial
     * point levels and cooperation states. It comes from KEY_TERMINAL_TYPE, or from the entity's
     * zzstoretype1 when that bundle value is empty.
     */
    private String mTerminalLine = "";
    /**
     * Chosen and not-chosen distributors, split by the model from the entity's own list. A
     * SUPPLYSELECT event with the supplier flag false replaces the chosen list, and both lists go
     * into setEntity.
     */
    private List<DistributorsEntity> mDistributorsEntities = Lists.newArrayList();
    private List<DistributorsEntity> noChooseDistributorsEntities = Lists.newArrayList();
    /**
     * Chosen and extra suppliers, filled by the model from the entity and replaced by SUPPLYSELECT
     * events whose supplier flag is true.
     */
    private List<DistributorsEntity> mSuppliers = Lists.newArrayList();
    private List<DistributorsEntity> mExtraSuppliers = Lists.newArrayList();
    private TextViewNewHolder mTerminalShareHolder, mTerminalSharePersonHolder, mSupplyHolder;

    private TextViewNewHolder mJxs1Holder, mTerminallineHolder;
    private String mTerminalArea;//销售办的名字
    /**
     * Cooperation state from the bundle. In TYPE_ADD it is written into the entity before any row
     * is built, so the cooperation dropdown opens on it.
     */
    private String mCoopState;

    /**
     * Route row. The route events from other screens refresh its data, and setEntity reads its
     * route list only when the row exists.
     */
    RouteAboutListViewHolder sjlxHolder;

    /**
     * Remembers which of the two change buttons started loadTerminalApprovals, so the
     * HIGH_PROPERTY_FINISH_LOAD_APPROVAL event knows which bundle to build for the change screen.
     */
    private int mChangeTerminalBusinessType;

    /**
     * Sales office, group and station options from getAreaData. They stay null until the response
     * arrives, and showSectionChoose uses a null office list as the cue to request them.
     */
    private List<SalesOffice> salesOffice;
    private List<SalesOffice> salesStation;
    private List<SalesOffice> salesGroup;

    /**
     * Province, city and county picker bound to the area row's edit text. Its three code fields
     * are what setEntity passes on; they are seeded from the entity when the row is built and
     * overwritten by event type 1003.
     */
    private LevelLinkage levelLinkage;
    private DropdownViewHolder mHzxzHolder;
    /**
     * Id of the route picked in the route row, passed to setEntity as the route code.
     */
    private String mRouteCode;
    /**
     * Cached codes of the three type levels. They are copied from the entity when the type row is
     * built and again after each type pick, and the chain and recommendation lookups read type1.
     */
    private String type1;
    private String type2;
    private String type3;

    /**
     * Option tree for the three-level type picker: the first list holds level one items, the
     * second holds for each of them a list of level two items, the third holds for each of those a
     * list of level three items, all indexed in parallel.
     */
    private List<TerminalTypeEntity> terminalTypeEntities = new ArrayList<>();
    private List<List<TerminalType_one>> terminalTypeEntities1 = new ArrayList<>();
    private List<List<List<TerminalTpye_two>>> terminalTypeEntities2 = new ArrayList<>();
    /**
     * People picked for the person row and the employee entries derived from them. Both are
     * replaced by the person events, and etEmployeeList goes into setEntity.
     */
    private ArrayList<TaskPersonBean> perPosEntities = Lists.newArrayList();
    private List<TerminalEmployeeEntity> etEmployeeList = Lists.newArrayList();

    /**
     * Wraps the caller's bundle under KEY_BUNDLE, so onAttach can read every option from one
     * nested bundle regardless of what else the fragment arguments carry.
     */
    public static TerminalDetailsMainIfomationFragment newInstance(Bundle mBundle) {
        Bundle fragmentBundle = new Bundle();
        TerminalDetailsMainIfomationFragment fragment = new TerminalDetailsMainIfomationFragment();
        fragmentBundle.putParcelable("KEY_BUNDLE", mBundle);
        fragment.setArguments(fragmentBundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created here, before any view exists, because initData already calls it to
        // build the type tree.
        mModel = new TerminalDetailsMainInformationModel(getBaseActivity());

        // Arguments are expected to come from newInstance. Without a KEY_BUNDLE entry getBundle
        // returns null and the next line throws.
        bundle = getArguments().getBundle("KEY_BUNDLE");
        mType = bundle.getString("TYPE");
        VISIT = bundle.getBoolean("VISIT", false);
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        mCoopState = bundle.getString("KEY_COOP_STATE");
        mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        // Field settings that initNewView turns into rows; when this list is null or empty the
        // form gets no rows at all.
        mShowHiddenEntities = bundle.getParcelableArrayList("ShowHidden");
    }

    /**
     * Inflates the layout and binds the annotated views; the unbinder is kept in mUnbinder so the
     * binding can be released later, and binding must come first because initNewView appends rows
     * to the bound container.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.f_main_infomation_layut, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Runs the four setup steps in a fixed order: initData settles the channel, sales office and
     * type tree; initView builds the rows; initViewState needs those rows to apply edit state;
     * bindData fills values that come from the model or the network.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();

        initView();

        initViewState();

        bindData();
    }

    /**
     * Settles the values the rows depend on. After filling the channel, it picks the sales office
     * name: by default the signed-in user's office, then replaced by the branch below, and finally
     * asks the model to fill the three type lists for the channel, which the type row's picker
     * reads later.
     */
    private void initData() {
        // Guarantees a non-null entity, so every later step can read it without its own null
        // check.
        mTerminalEntity = null != mTerminalEntity ? mTerminalEntity : new TerminalEntity();

        /**************************************** mTerminalLine不为空说明是拜访  *******************************************/
        if (TextUtils.isEmpty(mTerminalLine)) {
            // An empty bundle channel means the form was not opened from a visit, so the entity's
            // own channel is used instead.
            mTerminalLine = mTerminalEntity.getZzstoretype1();
        }
        //获取销售办名字
        mTerminalArea = Global.getUser().getSales_office();

        // In approval mode opened as TYPE_TERMINAL_APPROVAL, a non-empty office on the entity
        // replaces the user's office; any other approval path keeps the user's office. Every other
        // mode takes the name from getSalesOffice with the entity's partner guid.
        if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
            //获取终端详情进入的类型
            String type_detail = bundle.getString("TYPE_DETAIL");
            //判断终端所在的详情是否有值
            if (TextUtils.equals(type_detail, "TYPE_TERMINAL_APPROVAL")) {
                if (!TextUtils.isEmpty(mTerminalEntity.getSales_office())) {
                    mTerminalArea = mTerminalEntity.getSales_office();
                }
            }
        } else {
            mTerminalArea = getSalesOffice(mTerminalEntity.getPartnerguid());
        }


        //获取终端类型
        mModel.setTerminalType(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2, mTerminalLine);
    }

    private void initView() {
        //设置下渠道
        mTerminalEntity.setZzstoretype1(mTerminalLine);

        // A new terminal starts with the bundle's cooperation state and channel and with the
        // user's sales org, office and group, so those rows and the org text open already filled.
        if (TextUtils.equals(mType, "TYPE_ADD")) {
            if (!TextUtils.isEmpty(mCoopState)) {
                mTerminalEntity.setZzfld00005v(mCoopState);//合作状态
            }
            if (!TextUtils.isEmpty(mTerminalLine)) {
                mTerminalEntity.setZzstoretype1(mTerminalLine);//终端渠道
            }
            mTerminalEntity.setSales_org(Global.getUser().getSales_org());//销售部门
            mTerminalEntity.setSales_office(Global.getUser().getSales_office());//销售办
            mTerminalEntity.setSales_group(Global.getUser().getSales_group());//销售组

        } else {
            if (TextUtils.equals(mType, "TYPE_DISPLAY")) {
                // Reloads the stored record by partner number, so the rows show what is saved
                // locally rather than the copy passed in the bundle.
                mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());

            } else if (TextUtils.equals(mType, "TYPE_CHANGE_APPLY")) {
                mTerminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());

            } else if (TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY")) {
            }

            if (TextUtils.equals(mType, "TYPE_APPLY")) {
                //申请

            } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
                //审批

            }
        }
        // Rows are built only after the entity is settled, since each row reads its starting value
        // from it.
        initNewView();
    }

    /**
     * Builds the form rows from the visible field settings.
     */
    @SuppressLint("CheckResult")
    private void initNewView() {
        // With no field settings nothing is built, baseHolderList stays empty, checkInput has
        // nothing to report and setEntity falls back to entity values for every field.
        if(Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity visitShowHiddenEntity : mShowHiddenEntities) {
                // Only settings whose display flag is "1" produce a row; every other flag value
                // skips the setting entirely.
                if (!visitShowHiddenEntity.getDispFlag().equals("1")) {
                    continue;
                }
                // Each case appends its rows to mLinearLayout, so the order of the settings
                // becomes both the on-screen order and the order of baseHolderList.
                switch (visitShowHiddenEntity.getField()) {
                    case "ZXXYD":
                        XXYD=visitShowHiddenEntity.getField();
                        break;
                    case "ZZZDZZ_LOCAL":
                        // Creates the base section header; isFastClick drops repeated taps before
                        // opening the location screen with the current entity.
                        mGjrTitleHolder = AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.base_news),new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(TimeUtil.isFastClick()) {
                                    TerminalDetailsMainIfomationFragment terminalDetailsMainIfomationFragment = TerminalDetailsMainIfomationFragment.this;
                                    terminalDetailsMainIfomationFragment.startActivity(TerminalLocationFragment.class, mTerminalEntity);
                                }
                            }
                        });

                        // The org row exists when adding, or when applying or approving with
                        // zaptype "10". Other modes get no org row, and setEntity learns this from
                        // mTerminalOrgHolder being null.
                        if(TextUtils.equals(mType,"TYPE_ADD")||(TextUtils.equals(mType,"TYPE_APPLY")&& TextUtils.equals(mTerminalEntity.getZaptype(), "10"))||(TextUtils.equals(mType,"TYPE_APPROVAL")&&TextUtils.equals(mTerminalEntity.getZaptype(), "10")) ) {
                            SpannableStringBuilder builder = getName(visitShowHiddenEntity.getObliFlag(),R.string.Terminalt_tv_terminal_org);
                            // Tapping opens the section chooser only in TYPE_ADD; in the apply and
                            // approval cases the row just displays the text that getAreaData fills
                            // in.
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
                                // The model drives the person picking, given the mode, the XXYD
                                // tag, the org row, the entity and the people chosen so far.
                                mModel.dealTerminalPickBusinessPerson(mType,XXYD,mTerminalOrgHolder,mTerminalEntity,perPosEntities);
                            }
                        });
                        baseHolderList.add(mTerminalChargeHolder);
                        required_fields.add(visitShowHiddenEntity.getField());

                        // A new terminal is created by the signed-in user, so the creator name and
                        // employee code are stamped on the entity here.
                        if (TextUtils.equals(mType,"TYPE_ADD")) {
                            mTerminalEntity.setCreatename(Global.getUser().getName());
                            mTerminalEntity.setEmployee(Global.getUserBp());
                        }
                        break;

                    // 终端名称
                    case "ZZZDMC_LOCAL":
                        // Ensures the base section header exists even when the org-location field
                        // setting is missing or hidden.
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
                        // Caps the terminal name at 40 characters.
                        mTerminalNameHolder.setFilterLength(40);
                        baseHolderList.add(mTerminalNameHolder);
                        required_fields.add("ZZZDMC_LOCAL");//必填字段

                        // The open or closed status row is added for change, display and
                        // dealer-check modes, and for apply or approval with zaptype "20".
                        if (TextUtils.equals(mType,"TYPE_CHANGE_APPLY")||TextUtils.equals(mType,"TYPE_DISPLAY") || TextUtils.equals(mType,"TERMINAL_CHECK_DEALEAR")
                                ||(TextUtils.equals(mType,"TYPE_APPLY")&& TextUtils.equals(mTerminalEntity.getZaptype(), "20"))||(TextUtils.equals(mType,"TYPE_APPROVAL")&&TextUtils.equals(mTerminalEntity.getZaptype(), "20")) ){
                            // Passing "0" as the required flag keeps this label without an
                            // asterisk whatever the setting says.
                            SpannableStringBuilder builder_name = getName("0",R.string.terminal_status);
                            mTerminalStateHolder = RgViewHolder.createView2(mLinearLayout, builder_name);
                            mTerminalStateHolder.setRbText("停业","正常");
                            String stateTerminal;
                            // Maps the stored status to a button: empty becomes "02", "01" stays
                            // "01", and any other value becomes "02"; a stored "05", for example,
                            // shows the "02" choice.
                            if (TextUtils.isEmpty(mTerminalEntity.getZzstatus1())){
                                stateTerminal = "02";
                            }else {
                                stateTerminal = TextUtils.equals("01", mTerminalEntity.getZzstatus1())?"01":"02";
                            }
                            mTerminalStateHolder.setSelect(stateTerminal);
                            baseHolderList.add(mTerminalStateHolder);
                            // The status row also gets a tag, so this case adds two rows and two
                            // tags and the paired lists stay the same length.
                            required_fields.add("ZZZDMC_LOCAL");//必填字段

                        }

                        break;

                    case "NAME_ORG4":
                        SpannableStringBuilder builder3 = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_terminal_dzqzzh);
                        // The info icon opens a hint dialog; the field accepts digits only and at
                        // most 11 characters.
                        mDzqzzhHolder = InputEditViewHolder.createViewwithImage(mLinearLayout, builder3, mTerminalEntity.getName_org4(), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.createDialog(getActivity(), "温馨提示", "注意账号必须和终端微信绑定一致，确保和智能订货报表推送一致!");
                            }
                        });
                        mDzqzzhHolder.setEditText(mTerminalEntity.getName_org4());
                        mDzqzzhHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDzqzzhHolder.setFilterLength(11);
                        baseHolderList.add(mDzqzzhHolder);
                        required_fields.add("NAME_ORG4");//必填字段
                        break;
                    case "KABIGSYSTEMS_LOCAL":
                        SpannableStringBuilder builder4 = getName(visitShowHiddenEntity.getObliFlag(), R.string.fragment_new_create_terminal_system_name);
                        // The row cannot be typed into; tapping opens the big-system selection
                        // screen, and its choice returns through ON_TYPE_KA_CHOOSE_STATE.
                        mDxtmcHolder = InputEditViewHolder.createHintView(mLinearLayout, builder4, R.string.text_please_search, v -> startActivity(BigSystemRadioSelectFragment.class));
                        mDxtmcHolder.setEnabled(false);
                        // Existing terminals show the name the model resolves for the stored
                        // system code; a new terminal starts blank.
                        if(!TextUtils.equals(mType,"TYPE_ADD")) {
                            mDxtmcHolder.setEditText(mModel.getBigSystemName(mTerminalEntity.getZzkasystem()));
                        }
                        baseHolderList.add(mDxtmcHolder);
                        required_fields.add("KABIGSYSTEMS_LOCAL");
                        break;
                    // 终端编号
                    case "ZZZDBH_LOCAL":
                        // The number row is shown for existing terminals outside the add-apply and
                        // change modes, as a numeric field of at most 10 characters. It is added
                        // without a required tag.
                        if(!TextUtils.equals(mType, "TYPE_ADD")){
                            if(!TextUtils.equals(mType, "TYPE_ADD_APPLY") && !TextUtils.equals(mType,"TYPE_REPLAY_CHANGE_APPLY") && !TextUtils.equals(mType,"TYPE_CHANGE_APPLY")){
                                SpannableStringBuilder builder5 = getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalChangeRequestFragment_tv_terminal_num);
                                mTerminalNumHolder = InputEditViewHolder.createView(mLinearLayout, builder5, mTerminalEntity.getPartner(), false);
                                mTerminalNumHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                                mTerminalNumHolder.setFilterLength(10);
                                baseHolderList.add(mTerminalNumHolder);
                            }
                        }
                        break;
                    // 省市区
                    case "ZZ_SSQ_LOCAL":
                        SpannableStringBuilder builder6 = getName(visitShowHiddenEntity.getObliFlag(),R.string.administration);
                        // Names are looked up from the three stored codes and joined with "-": for
                        // names P, C and X the text is P-C-X. When all three names are empty the
                        // row starts blank.
                        String province= ProvinceCityHelper.getInstance().getProvincename(mTerminalEntity.getRegion());
                        String city =CityHelper.getInstance().getCityname(mTerminalEntity.getZzcity());
                        String county=CityCountyHelper.getInstance().getCountyname(mTerminalEntity.getZzcounty());
                        String address = "";
                        if(!TextUtils.isEmpty(province)||!TextUtils.isEmpty(city)||!TextUtils.isEmpty(county)){
                            address=province+"-"+city+"-"+county;
                        }
                        // The click handler reads levelLinkage only when tapped, so it can use the
                        // field that is assigned on the next line.
                        mProvinceHolder = InputEditViewHolder.createView(mLinearLayout, true, builder6, address, view -> levelLinkage.getAddress());
                        levelLinkage = new LevelLinkage(getActivity(), mProvinceHolder.getmEdit());

                        // Seeds the linkage with the stored codes, so setEntity passes them on
                        // unchanged when the user never opens the picker.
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
                        // Streets can be picked only in add and change modes, and only once the
                        // area row has text, because the street list is loaded for the linkage's
                        // county code; the chosen street comes back as event type 1002.
                        mJdZHolder = InputEditViewHolder.createView(mLinearLayout, true, builder7,desT , view -> {
                            if(TextUtils.equals(mType,"TYPE_ADD")|| TextUtils.equals(mType,"TYPE_CHANGE_APPLY") || TextUtils.equals(mType,"TYPE_REPLAY_CHANGE_APPLY")) {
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
                        // The click handler does nothing; in TYPE_ADD the row is filled by
                        // startLocation, and in TYPE_CHANGE_APPLY by the location-change event
                        // after the user confirms.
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
                        // Limits the license number keyboard to digits and Latin letters, at most
                        // 20 characters.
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
                        // The all-zero stored value is shown as blank; tapping opens a year-month
                        // picker that writes into the row itself.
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
                        // The info icon shows the same hint as the other account-style rows; input
                        // is numeric, up to 20 characters.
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
                        // The icon asks for the CALL_PHONE permission and, once granted, dials the
                        // number typed in the row, or shows a no-number dialog when the row is
                        // blank.
                        mHeaderPhoneHolder = InputEditViewHolder.createViewwithImage(mLinearLayout, builderZZ5, mTerminalEntity.getZztelphone(), false, v -> {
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
                        // The model splits the entity's distributor list into chosen and
                        // not-chosen entries using the three stored distributor codes.
                        mModel.setDistributorData(mTerminalEntity.getEtDistributorList(),mDistributorsEntities, noChooseDistributorsEntities,
                                mTerminalEntity.getJxs01(), mTerminalEntity.getJxs02(), mTerminalEntity.getJxs03());

                        SpannableStringBuilder builderdistributors = getName(visitShowHiddenEntity.getObliFlag(),R.string.text_dealer);
                        // Tapping sends the chosen partner codes, a cap of 10 and the count of
                        // not-chosen entries to the multi-select screen; the new choice comes back
                        // as a SUPPLYSELECT event with the supplier flag false.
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
                        // The model fills the supplier and extra-supplier lists from the entity,
                        // and a tap lets the model run the supplier picker; a SUPPLYSELECT event
                        // with the supplier flag true then updates the chosen list.
                        mModel.setSuppliersData(mTerminalEntity.getEtSupplyer(), mSuppliers, mExtraSuppliers);

                        SpannableStringBuilder builderSupplier =  getName(visitShowHiddenEntity.getObliFlag(),R.string.TerminalDetailsMainInformationFragment_supplier);
                        mSupplyHolder = TextViewNewHolder.createView(mLinearLayout, builderSupplier,mModel.getDistributorsOrSuppliersName(mSuppliers, mExtraSuppliers) , view -> {
                            mModel.pickSupplier(mSuppliers, mExtraSuppliers);
                        });
                        mSupplyHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.mipmap.ic_funclist_s), null);

                        mSupplyHolder.setText(mModel.getDistributorsOrSuppliersName(mSuppliers, mExtraSuppliers));
                        baseHolderList.add(mSupplyHolder);
                        required_fields.add("SUPPLYER");
                        break;
                    case "ZZLSDLX":
                        // Header of the more-information section; unlike other section headers it
                        // is not kept in any list.
                        AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.house_more_news));

                        SpannableStringBuilder builderLSDLX = getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_chain_store_type);
                        // Options come from the channel, the first type code and the usage type.
                        // Picking a chain type stores its id and description and clears company
                        // name and brand, whose options depend on it.
                        mLsdlxHolder = InputEditViewHolder.createView(mLinearLayout, true, builderLSDLX, BaseDataBeanHelper.getInstance().queryString("ZZCHAIN_TYPE",mTerminalEntity.getZzchaintype()), view -> {
                            List<AllDownEntity> lssxLists = AllDownHelper.getInstance().queryLssx(mTerminalLine,type1,mTerminalEntity.getZbn_type());
                            BottomDropDownDialogHolder.createDialogSearch(getActivity(), lssxLists, (adapter, view1, position, id) -> {
                                mTerminalEntity.setZzchaintype(id);
                                for (AllDownEntity entity : lssxLists) {
                                    if(TextUtils.equals(entity.getId(), id)){
                                        mLsdlxHolder.setEditText(entity.getDescription());
                                    }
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
                        mLsdlxHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
                        mLsdlxHolder.setFilterLength(10);
                        required_fields.add("ZZLSDLX");
                        baseHolderList.add(mLsdlxHolder);
                        break;
                    case "ZZLSGSMC":
                        SpannableStringBuilder builderLsgsmc = getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_chain_store_name);
                        mLsgsmcHolder = InputEditViewHolder.createView(mLinearLayout, true, builderLsgsmc, AllDownHelper.getInstance().queryMiniAreaName(mTerminalEntity.getZzchainname(),"CHAIN_NAME",mTerminalLine), view -> {
                            // Company names can be picked only after a chain type; a missing
                            // chain-type row and an empty one give the same error.
                            if (mLsdlxHolder == null) {
                                SnowToast.showError(getString(R.string.TerminalDetailsMainInformationFragment_dialog_tv_please_pick_property));
                                return;
                            }
                            if (TextUtils.isEmpty(mLsdlxHolder.getInputText())) {
                                SnowToast.showError(getString(R.string.TerminalDetailsMainInformationFragment_dialog_tv_please_pick_property));
                                return;

                            }

                            // Looks the chosen chain type up in ZZCHAIN_TYPE: the result is the
                            // type's own code when it is in that list and "" otherwise, so a
                            // stored type "03" present in the list yields "03".
                            String up_id2 = "";
                            List<BaseDataEntity.BaseDataContentEntity> chainType=getDropDownList("ZZCHAIN_TYPE");
                            if (chainType!=null){
                                for (BaseDataEntity.BaseDataContentEntity entity:chainType){
                                    if (TextUtils.equals(entity.getI_if(),mTerminalEntity.getZzchaintype())){
                                        up_id2=entity.getI_if();
                                        break;
                                    }
                                }
                            }
                            // Companies are looked up by channel and that chain type code.
                            List<AllDownEntity> comparyNames = AllDownHelper.getInstance().queryComparyName(mTerminalEntity.getZzstoretype1(),up_id2);
                            // Picking a company clears the brand, which depends on the company;
                            // the reset button clears both brand and company.
                            BottomDropDownDialogHolder.createDialogSearch(getActivity(), comparyNames, (adapter, view1, position, id) -> {
                                mTerminalEntity.setZzchainname(id);
                                for (AllDownEntity entity : comparyNames) {
                                    if(TextUtils.equals(entity.getId(), id)){
                                        mLsgsmcHolder.setEditText(entity.getDescription());
                                    }
                                }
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
                        // Brand row: same chain-type precondition as the company row, with options
                        // filtered by channel, chain type and the chosen company.
                        mLsppHolder = InputEditViewHolder.createView(mLinearLayout, true, builderLspp, AllDownHelper.getInstance().queryMiniAreaName( mTerminalEntity.getZzchain_brand(), "CHAIN_BRAND", mTerminalLine), v -> {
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
                                    if (TextUtils.equals(entity.getI_if(), mTerminalEntity.getZzchaintype())) {
                                        up_id2 = entity.getI_if();
                                        break;
                                    }
                                }
                            }
                            List<AllDownEntity> brandNames = AllDownHelper.getInstance().queryBrandName(mTerminalEntity.getZzstoretype1(),up_id2, mTerminalEntity.getZzchainname());

                            // A copy is needed because up_id2 is reassigned above and so cannot be
                            // captured by the lambda.
                            String finalUp_id = up_id2;
                            BottomDropDownDialogHolder.createDialogSearch(getActivity(), brandNames, (adapter, view1, position, id) -> {
                                mTerminalEntity.setZzchain_brand(id);
                                for (AllDownEntity entity : brandNames) {
                                    if(TextUtils.equals(entity.getId(), id)){
                                        mLsppHolder.setEditText(entity.getDescription());
                                    }
                                }

                                // After a brand pick the first company found for that brand is
                                // written into the entity and the company row; with no match the
                                // company stays as it was.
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
                        // The chain phone accepts phone characters up to 11; its info icon shows
                        // the account hint.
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
                        // The chain nature dropdown starts on the stored code and is disabled, so
                        // it only displays that value.
                        mLsdxzHolder = DropdownViewHolder.createViewByList(mLinearLayout, builderLsdxHolder, mTerminalEntity.getZzchainqua(),getDropDownList("ZDTEL0000FE"));
                        mLsdxzHolder.setEnable(false);
                        required_fields.add("ZZLSDXZ");
                        baseHolderList.add(mLsdxzHolder);
                        break;

                    case "ZZPROTOCOLSTR":
                        SpannableStringBuilder builderLshzqx= getName(visitShowHiddenEntity.getObliFlag(),R.string.xyksT);
                        // The all-zero date is shown blank; tapping opens a date picker that
                        // writes into the row.
                        xyksTHolder = InputEditViewHolder.createView(mLinearLayout, builderLshzqx, TextUtils.equals(mTerminalEntity.getZzprotocolstr(),"0000-00-00")?"":mTerminalEntity.getZzprotocolstr(), view -> {
                            DateUtils.getTimePicker(getActivity(), xyksTHolder.getmEdit(), 0);

                        });
                        setCompoundDrawables(xyksTHolder);
                        xyksTHolder.setFilterLength(20);
                        // Uses the starting isEdit value; initViewState later applies the mode's
                        // value to this row again.
                        xyksTHolder.setIsEdit(isEdit, 1);
                        baseHolderList.add(xyksTHolder);
                        required_fields.add("ZZPROTOCOLSTR");
                        break;

                    case "ZZPROTOCOLEND":
                        SpannableStringBuilder builderLshzEnd= getName(visitShowHiddenEntity.getObliFlag(),R.string.xyendT);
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
                        // Route row, created with the current mode.
                        sjlxHolder = RouteAboutListViewHolder.createView(mLinearLayout, getActivity(), getString(R.string.tv_sj_route), mType);
                        sjlxHolder.setOnClickChoose(new RouteAboutListViewHolder.OnClickChoose() {

                            @Override
                            public void OnClickChooseRote(VisitRouteEntity routeEntity) {
                                // Picking a route stores its id and entity, then opens the route
                                // order list so the user can choose a position; that choice comes
                                // back as ON_TYPE_ROUTE_VISIT_XH_STATE.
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
                        // In apply, approval and replayed-change modes the row shows the route
                        // list stored on the entity; other modes let the row load routes by
                        // partner number.
                        if (TextUtils.equals(mType,"TYPE_APPLY")||TextUtils.equals(mType,"TYPE_APPROVAL")||TextUtils.equals(mType,"TYPE_REPLAY_CHANGE_APPLY")) {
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

                        // Shows the stored frequency after conversion to a number, with a unit
                        // label beside the field.
                        mVisitFrequencyHolder = InputEditViewHolder.createViewUnit(mLinearLayout, builder14, "" + StringUtils.stringToFloat(mTerminalEntity.getZzvisit()),
                                UIUtils.getString(R.string.TerminalChangeRequestFragment_tv_week));

                        // Decimal numeric input of at most 4 characters, with EditLimitUtils given
                        // 999 for the range of the edit text.
                        mVisitFrequencyHolder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mVisitFrequencyHolder.setFilterLength(4);
                        EditLimitUtils.setRegion(mVisitFrequencyHolder.getmEdit(), 999);
                        baseHolderList.add(mVisitFrequencyHolder);
                        required_fields.add("ZZBFPC");
                        break;

                    // 传真
                    case "ZZCZ":
                        // The fax field opens the contact section and always adds its header.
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
                        if (Lists.isEmpty(otherStytleHolderList)) {
                            otherStytleHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.can_find_way)));
                        }
                        SpannableStringBuilder builderWZ = getName(visitShowHiddenEntity.getObliFlag(),R.string.fragment_new_create_terminal_website);
                        mWzHolder = InputEditViewHolder.createView(mLinearLayout, builderWZ, mTerminalEntity.getUriaddr(), false, 2);
                        // Website: up to 100 characters, URI keyboard, and a key filter of digits,
                        // letters and the characters @ . / and colon.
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
                        // Email row: starts on the stored value, up to 100 characters, is disabled
                        // for typing and uses the same key filter as the website row.
                        mDzyxHolder = InputEditViewHolder.createView(mLinearLayout, builderDZYX, mTerminalEntity.getSmtpaddr(), false);
                        mDzyxHolder.setFilterLength(100);
                        mDzyxHolder.setEnabled(false);
                        mDzyxHolder.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                        //筛选输入;
                        mDzyxHolder.getmEdit().setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@./:"));
                        baseHolderList.add(mDzyxHolder);
                        required_fields.add("ZZDZYX");
                        break;

                    // 业务线
                    case "ZZDYWXS_LOCAL":
                        // Opens the attribute section; the header goes into its own list.
                        shuxingHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.AttributeCategory)));
                        SpannableStringBuilder builderTerminalLine= getName(visitShowHiddenEntity.getObliFlag(),R.string.business_line);
                        // The channel row shows mTerminalLine against the ZZSTORE_TYPE1 options.
                        mTerminallineHolder = TextViewNewHolder.createView(mLinearLayout, builderTerminalLine ,mTerminalLine,BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1"),1);
                        baseHolderList.add(mTerminallineHolder);
                        required_fields.add("ZZDYWXS_LOCAL");
                        break;

                    case "ZZSTORE_TYPE11_LOCAL":
                        SpannableStringBuilder builderType1= getName(visitShowHiddenEntity.getObliFlag(),R.string.text_type);
                        // Builds the type text from level names joined by "-", skipping empty
                        // levels: with all three codes set the text is A-B-C, with only the first
                        // it is A.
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
                        // Picking a type writes the three level codes and text, clears chain type,
                        // company and brand because their options depend on the type, refreshes
                        // the cached codes and asks the model again for a chain brand
                        // recommendation.
                        mTypeHolder = InputEditViewHolder.createView(mLinearLayout, true, builderType1, t, view -> mModel.showPickerView(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2, (typeValueFst, typeValueSec, typeValueThird, completeTypeValue) -> {
                            mTerminalEntity.setZzstoretype2(typeValueFst);
                            mTerminalEntity.setZzstoretype3(typeValueSec);
                            mTerminalEntity.setZzstoretype4(typeValueThird);
                            mTypeHolder.setEditText(completeTypeValue);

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
                        // Shows the usage-type text found for the channel and the stored usage
                        // code; with no code or no match the row starts blank.
                        if (!TextUtils.isEmpty(mTerminalEntity.getZbn_type())) {
                            TerminalYtEntity ytEntity = TerminalYtHelper.getInstance().queryFrom(mTerminalLine, mTerminalEntity.getZbn_type());
                            if (ytEntity != null) {
                                des = ytEntity.getZbn_type_txt();
                            }
                        }
                        mZdytHolder = InputEditViewHolder.createView(mLinearLayout, true, builderZZZDYT, des, view -> {
                            List<TerminalYtEntity> ytEntities = TerminalYtHelper.getInstance().queryFromLine(mTerminalLine);
                            // Picking a usage type stores it, updates the text and asks for a
                            // recommendation, then clears the three chain fields that depend on
                            // it.
                            BottomDropDownDialogHolder.createDialogYt(getActivity(), ytEntities, (adapter, view1, position, id) -> {
                                mTerminalEntity.setZbn_type(id);
                                for (TerminalYtEntity ytEntity : ytEntities) {
                                    if(TextUtils.equals(ytEntity.getZbn_type(), id)){
                                        mZdytHolder.setEditText(ytEntity.getZbn_type_txt());
                                        mModel.showChainBrandRecommended(mType,getHolderText(mTerminalNameHolder, mTerminalEntity.getNameorg1()),mTerminalEntity.getZzstoretype1(),type1, mTerminalEntity.getZbn_type(),mModel.isChainPropertyShow(mLsdlxHolder));
                                    }
                                }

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
                        // Cooperation options come from getCoopList for the channel, and the
                        // dropdown starts on the stored state.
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
                        // Text shown: both codes set and found gives "TEXT-ZZGDFJMS", only the
                        // class code set and found gives TEXT, anything else leaves the row blank.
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
                                if (highPointEntity != null) {
                                    ZGD = highPointEntity.getTEXT();
                                }
                            }
                        }
                        mZgdflHolder = InputEditViewHolder.createView(mLinearLayout, builderZGDFL,ZGD, view -> {
                            List<HighPointEntity> entities = mModel.getHighPointList();
                            // Two separate messages tell the user whether there is no data at all
                            // or only data without a usable HEIGHT.
                            if (Lists.isEmpty(entities)) {
                                SnowToast.showShort("制高点数据为空", false);
                            } else {
                                List<HighPointEntity> lit=Lists.newArrayList();
                                // Keeps only entries with a HEIGHT value, since that value becomes
                                // the stored class code.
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
                                        HighPointEntity item = (HighPointEntity) adapter.getItem(position);
                                        // Stores HEIGHT and ZZGDFJ; the row ends with
                                        // "TEXT-description", using the word 无 when the
                                        // description is empty, since the second setEditText
                                        // overwrites the first.
                                        mTerminalEntity.setZzgdfl(item.getHEIGHT());
                                        mTerminalEntity.setZzgdfj(item.getZZGDFJ());
                                        mZgdflHolder.setEditText(item.getTEXT());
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
                        // Picking management code "08" forces the top-point row to its second
                        // button, stores "N", and clears and locks the four dependent rows; any
                        // other code unlocks them. The chosen description is shown last.
                        zddglfjHolder = InputEditViewHolder.createView(mLinearLayout, builderZDGL, queryDescription("COMMPOINTMANAGE", mTerminalEntity.getZzcommpointmag()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("COMMPOINTMANAGE"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzcommpointmag(id);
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
                            zddglfjHolder.setEditText(queryDescription("COMMPOINTMANAGE", id));

                        }, Gravity.CENTER));
                        // Applies the same lock at build time for a stored "08", but only to rows
                        // already built; rows whose settings come later are still null here, and
                        // the top-point row applies the rule itself when built.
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
                        // Level options come from the channel; picking stores the id and shows its
                        // description.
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
                        // Picking a shop image value stores it; when the theme pickers cannot be
                        // used with that value, the two theme rows have their text cleared.
                        sjxxddcHolder = InputEditViewHolder.createView(mLinearLayout, builderQJWH, queryDescription("ACTIMAGESHOP", mTerminalEntity.getZzactimageshop()), view -> BottomDropDownDialogHolder.createDialog(getBaseActivity(), getDropDownList("ACTIMAGESHOP"), (adapter, view1, position, id) -> {
                            mTerminalEntity.setZzactimageshop(id);
                            sjxxddcHolder.setEditText(queryDescription("ACTIMAGESHOP", id));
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

                            // The theme picker opens only when the stored shop value allows a
                            // theme, checked by the unnumbered guard above.
                            List<BaseDataEntity.BaseDataContentEntity> themeStreetList = BaseDataBeanHelper.getInstance().query("COMMPOINTTHEME");
                            // Sorts options numerically by code, so "2" comes before "10" although
                            // it follows it as text; every code must parse as an int.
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
                        // Buttons read 是 and 否; any non-empty stored value selects X, an empty one
                        // selects N.
                        sjzgdHolder.setRbText("是","否");
                        sjzgdHolder.setSelect(TextUtils.isEmpty(mTerminalEntity.getZztopcommpoint()) ? "N" : "X");
                        sjzgdHolder.setClickable(isEdit);
                        // With management code "08" or none, the top point is forced to N and
                        // locked, mirroring the management row whichever of the two rows was built
                        // first.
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
                        // When the user's mini-area flag is "X" the row is a picker over MINIAREA
                        // names; otherwise it is a plain field showing the stored code.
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
                        // This and the next picker rows share one pattern: the row shows the
                        // description of the stored code from its base-data table, and a pick
                        // stores the id in the entity and shows its description.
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
                        // Free-text field starting on the stored value, at most 20 characters.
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
                        // Opens the agreement section with its header.
                        xyHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout,getString(R.string.agreement_party_news)));
                        SpannableStringBuilder builderXYF = getName(visitShowHiddenEntity.getObliFlag(), R.string.agreement_party);
                        mXyfHolder = DropdownViewHolder.createViewByList(mLinearLayout, builderXYF, mTerminalEntity.getZzxyly(), BaseDataBeanHelper.getInstance().query("ZZXYLY"));
                        baseHolderList.add(mXyfHolder);
                        required_fields.add("ZZXYF");
                        break;

                    case "ZZSFXYD":
                        if (Lists.isEmpty(xyHolderList)) {
                            xyHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.agreement_party_news)));
                        }

                        SpannableStringBuilder builderSFXYD = getName(visitShowHiddenEntity.getObliFlag(), R.string.xyd);
                        mSfxydHolder = RgViewHolder.createView2(mLinearLayout, builderSFXYD);
                        // Preselects the radio button from the stored protocol value.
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
                        if (Lists.isEmpty(hzHolderList)) {
                            hzHolderList.add(AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.tv_cooperative_infmation)));
                        }
                        SpannableStringBuilder builderZSFSCL = getName(visitShowHiddenEntity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_bagq);
                        mClHolder = RgViewHolder.createView2(mLinearLayout, builderZSFSCL);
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
                    // These two settings produce no row.
                    case "ZZBFSX":
                        break;
                    case "ZZQBCPBH":
                        break;
                    default:
                        break;
                }
            }
            // After all rows exist, asks the model once for a chain brand recommendation from the
            // current name, channel, first type code and usage type.
            mModel.showChainBrandRecommended(mType,getHolderText(mTerminalNameHolder, mTerminalEntity.getNameorg1()),mTerminalEntity.getZzstoretype1(),type1, mTerminalEntity.getZbn_type(),mTerminalEntity,mModel.isChainPropertyShow(mLsdlxHolder));
        }
    }

    /**
     * The mode checks run top to bottom, and later blocks may overwrite isEdit and visibility set
     * earlier; a mode matched by none keeps isEdit true. Every row in baseHolderList then gets the
     * final state.
     */
    private void initViewState() {

        // Add and change modes are editable without the top bar; display shows the bar read-only;
        // TYPE_DISPLAY_ONLY_VIEW is read-only without it.
        if (TextUtils.equals(mType, "TYPE_ADD")) {
            isEdit = true;
            llTop.setVisibility(View.GONE);
        }
         else if(TextUtils.equals(mType, "TYPE_DISPLAY")){
            isEdit = false;
            llTop.setVisibility(View.VISIBLE);
        } else if(TextUtils.equals(mType, "TYPE_CHANGE_APPLY")){
            isEdit = true;
            llTop.setVisibility(View.GONE);
        }else if(TextUtils.equals(mType, "TYPE_DISPLAY_ONLY_VIEW")){
            isEdit = false;
            llTop.setVisibility(View.GONE);
        }  else if(TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY")){
            isEdit = true;
            llTop.setVisibility(View.GONE);
        }


        // Apply and approval are always read-only without the top bar.
        if(TextUtils.equals(mType, "TYPE_APPLY") || TextUtils.equals(mType, "TYPE_APPROVAL")) {
            isEdit = false;
            llTop.setVisibility(View.GONE);

            //初始化变更标识
            String type = mTerminalEntity.getZaptype();
            String state = mTerminalEntity.getZappstatus();
            // zaptype and zappstatus both "20" show the change markers and mark fields that differ
            // from the locally stored copy; in all other cases the markers are hidden.
            if(TextUtils.equals(type,"20" ) && TextUtils.equals(state, "20")) {
                if (null != mGjrTitleHolder) {
                    mGjrTitleHolder.setChangeVisibility(true);
                }

                TerminalEntity entity = TerminalHelper.getInstance().queryById(mTerminalEntity.getPartner());
                if(entity!=null) {//再次查询后重新标识改变的字段
                    onSetChangeLabelColorState(entity);
                }
            }else {
                if (null != mGjrTitleHolder) {
                    mGjrTitleHolder.setChangeVisibility(false);
                }
            }

        }


        // Plan and route details are read-only with the top bar.
        if(TextUtils.equals(mType, "TYPE_PLAN_DETAIL") || TextUtils.equals(mType, "TYPE_ROUTE_DETAIL")){
            isEdit = false;
            llTop.setVisibility(View.VISIBLE);
        }

        // Visit-check mode shows both check layouts and hides the change button; visit-item mode
        // shows only the first layout plus the change button; dealer-check hides the second layout
        // and shows the change button. All three are read-only.
        if(TextUtils.equals(mType, "TERMINAL_CHECK_VISIT")) {
            llTop.setVisibility(View.GONE);
            layoutZf.setVisibility(View.VISIBLE);
            layout2Zf.setVisibility(View.VISIBLE);
            tvZfChange.setVisibility(View.GONE);
            isEdit = false;
        }
        if(TextUtils.equals(mType, "VISITITEM_TERMINALENTITY")){
            llTop.setVisibility(View.GONE);
            layoutZf.setVisibility(View.VISIBLE);
            layout2Zf.setVisibility(View.GONE);
            tvZfChange.setVisibility(View.VISIBLE);
            isEdit = false;
        }
        if(TextUtils.equals(mType, "TERMINAL_CHECK_DEALEAR")){
            layout2Zf.setVisibility(View.GONE);
            tvZfChange.setVisibility(View.VISIBLE);
            isEdit = false;
        }



        // The unnumbered first call gives every input row mode 0; the branches below then give
        // picker-style rows mode 1, the three rows with a call or hint icon mode 2, the big-system
        // row its hint text, and the address row the location-aware setter.
        if(Lists.isNotEmpty(baseHolderList)){
            for (BaseHolder baseHolder : baseHolderList) {
                if (baseHolder instanceof InputEditViewHolder) {
                    ((InputEditViewHolder)baseHolder).setIsEdit(isEdit,0);
                    // Rows listed here open a picker on tap rather than taking typed text, so they
                    // get mode 1.
                    if(baseHolder == mProvinceHolder ||
                            baseHolder ==  mJyqsnHolder ||
                            baseHolder ==  mTypeHolder ||
                            baseHolder ==  mLxHolder ||
                            baseHolder ==  mBfsxHolder ||
                            baseHolder ==  mZgdflHolder ||
                            baseHolder ==  mJxs1Holder ||
                            baseHolder ==  zyxfnldHolder ||
                            baseHolder ==  zyxfcjHolder ||
                            baseHolder ==  zypjgmjcHolder ||
                            baseHolder ==  pjyycdHolder ||
                            baseHolder ==  bhjsxfspHolder ||
                            baseHolder ==  pjjydwHolder ||
                            baseHolder ==  xyksTHolder ||
                            baseHolder ==  xyendTHolder ||
                            baseHolder ==  sjxxddcHolder ||
                            baseHolder ==  themeThousandStreetHolder ||
                            baseHolder ==  themeTenThousandStoreHolder ||
                            baseHolder ==  zjpqdyxhdHolder){
                        ((InputEditViewHolder) baseHolder).setIsEdit(isEdit,1);
                    }else if(baseHolder == mHeaderPhoneHolder
                            || baseHolder == mDzqzzhHolder
                            || baseHolder == mBusinessPhoneHolder){
                        ((InputEditViewHolder) baseHolder).setIsEdit(isEdit,2);
                    }
                    else if(baseHolder == mDxtmcHolder){
                        ((InputEditViewHolder) baseHolder).setHint("请查询");
                    }else if(baseHolder == mDetailedAddressHolder){
                        ((InputEditViewHolder)baseHolder).setIsLocationEdit(isEdit,0);
                    }
                    else{
                        ((InputEditViewHolder)baseHolder).setIsEdit(isEdit,0);
                    }
                }
                else if (baseHolder instanceof DropdownViewHolder) {
                    ((DropdownViewHolder) baseHolder).setEnableState(isEdit);
                }
                else if(baseHolder instanceof RgViewHolder) {
                    ((RgViewHolder) baseHolder).setIsEdit(isEdit);
                }
                else if(baseHolder instanceof VerticalViewHolder) {
                    ((VerticalViewHolder) baseHolder).setIsEdit(isEdit);
                }
                // This check stands apart from the chain above; distributor, person and supplier
                // rows use setIsEditJxs, other text rows setIsEdit.
                if(baseHolder instanceof TextViewNewHolder){
                    if(baseHolder == mJxs1Holder || baseHolder == mTerminalChargeHolder || baseHolder == mSupplyHolder){
                        ((TextViewNewHolder) baseHolder).setIsEditJxs(isEdit);
                    }else{
                        ((TextViewNewHolder) baseHolder).setIsEdit(isEdit);
                    }
                }
            }
        }
    }

    private void bindData() {

        // Apply and approval show persons from the entity's employee list; other modes ask the
        // model to load them when a partner number exists.
        if(TextUtils.equals(mType, "TYPE_APPLY") || TextUtils.equals(mType, "TYPE_APPROVAL")) {
            if(mTerminalChargeHolder!=null){
                mTerminalChargeHolder.setText(mModel.getDistributorByTerminal(mTerminalEntity.getEtEmployeeList()));
            }
        }else{
            if(!TextUtils.isEmpty(mTerminalEntity.getPartner()))
                mModel.loadTerminalPerson(mTerminalEntity.getPartner());
        }


        // For zaptype "10" applies, the second setText replaces the creator name with the employee
        // names, and org data is fetched to fill the org row.
        if(TextUtils.equals(mType, "TYPE_APPLY") && TextUtils.equals(mTerminalEntity.getZaptype(),"10")
                || TextUtils.equals(mType, "TYPE_APPROVAL") && TextUtils.equals(mTerminalEntity.getZaptype(),"10")) {
            if (mTerminalChargeHolder != null) {
                mTerminalChargeHolder.setText(mTerminalEntity.getCreatename());
                mTerminalChargeHolder.setText(mModel.getDistributorByTerminal(mTerminalEntity.getEtEmployeeList()));
            }
            getAreaData(mType);

        }

        // Adding also fetches org data, so a user with a single group and station gets the org row
        // filled automatically.
        if(TextUtils.equals(mType, "TYPE_ADD")) {
            getAreaData(mType);
        }

        // Change markers are shown only in add and change modes; adding also starts a location fix
        // to fill the address.
        if(TextUtils.equals(mType,"TYPE_ADD") || TextUtils.equals(mType,"TYPE_CHANGE_APPLY") || TextUtils.equals(mType,"TYPE_REPLAY_CHANGE_APPLY")){
            if(null != mGjrTitleHolder){
                mGjrTitleHolder.setChangeVisibility(true);//新增和变更 修改字段标识要标识
            }
            if(TextUtils.equals(mType,"TYPE_ADD")) {
                startLocation();
            }
        }else{
            if(null != mGjrTitleHolder){
                mGjrTitleHolder.setChangeVisibility(false);//其他状态标识不可见
            }
        }
        // In change applications the person row is made tappable again after initViewState's pass.
        if(TextUtils.equals(mType,"TYPE_CHANGE_APPLY")) { //变更申请 经销商可以改
            mTerminalChargeHolder.setIsEditJxs(true);
        }
    }

    /**
     * Returns true when a problem was found, after showing its toast, and false when all checks
     * pass; checkMainInfomationInput inverts this. Rows are checked in on-screen order and the
     * first failing row stops the scan; a row fails only when empty and checkNeedInput accepts its
     * paired tag.
     */
    private boolean checkInput() {
        // 检查输入
        for (int i = 0; i < baseHolderList.size(); i++) {
            BaseHolder baseHolder = baseHolderList.get(i);
            if (baseHolder instanceof InputEditViewHolder) {
                InputEditViewHolder holder = (InputEditViewHolder) baseHolder;
                if (TextUtils.isEmpty(holder.getInputText()) &&  checkNeedInput(required_fields.get(i))) {
                    // The type, high-point and org rows are picked rather than typed, so their
                    // message uses the please-select text.
                    if(baseHolder == mTypeHolder || baseHolder == mZgdflHolder || baseHolder == mTerminalOrgHolder){
                        SnowToast.showShort(getString(R.string.text_please_select) + holder.getTitleText() ,false);
                    }else{
                        SnowToast.showShort(getString(R.string.text_please_input) + holder.getTitleText() ,false);
                    }
                    return true;
                }
            }
            else if (baseHolder instanceof DropdownViewHolder) {
                DropdownViewHolder holder = (DropdownViewHolder) baseHolder;
                if (checkNeedInput(required_fields.get(i)) && TextUtils.isEmpty(holder.getSelectId())) {

                    SnowToast.showShort(getString(R.string.text_please_select) + holder.getTitle() ,false);
                    return true;
                }
            }
            else if(baseHolder instanceof TextViewNewHolder){
                TextViewNewHolder holder = (TextViewNewHolder) baseHolder;
                if (checkNeedInput(required_fields.get(i)) && TextUtils.isEmpty(holder.getSelectId())) {

                    // The asterisk is stripped from the label text before it goes into the
                    // message.
                    SnowToast.showShort(getString(R.string.text_please_select) + holder.getTvLabel().getText().toString().replace("*","") ,false);
                    return true;
                }
            }

            else if(baseHolder  instanceof RgViewHolder){
                RgViewHolder holder = (RgViewHolder) baseHolder;
                if(checkNeedInput(required_fields.get(i)) && holder.getSelectedIndex() == -1){
                    SnowToast.showShort(getString(R.string.text_please_select) + holder.getTitle().replace("*","") ,false);
                    return true;
                }
            }
            else if(baseHolder  instanceof RouteAboutListViewHolder){
                RouteAboutListViewHolder holder = (RouteAboutListViewHolder) baseHolder;
                if(checkNeedInput(required_fields.get(i)) && Lists.isEmpty(holder.getRouteList())){
                    SnowToast.showShort(getString(R.string.text_please_select) + "路线" ,false);
                    return true;
                }
            }
        }

            // Protocol dates: an end without a start is rejected; when both exist the dashes are
            // removed and the numbers compared, so text in year-month-day form gives an
            // eight-digit number that grows with the date.
            if (TextUtils.isEmpty(getHolderText(xyksTHolder, ""))) {
                if (!TextUtils.isEmpty(getHolderText(xyendTHolder, ""))) {
                    SnowToast.showError("请选择开始时间");
                    return true;
                }
            } else {
                if (!TextUtils.isEmpty(getHolderText(xyendTHolder, ""))) {
                    String kssj = getHolderText(xyksTHolder, "").toString().replace("-", "");
                    String jssj = getHolderText(xyendTHolder, "").toString().replace("-", "");
                    if (Integer.valueOf(kssj).intValue() > Integer.valueOf(jssj).intValue()) {
                        SnowToast.showError("结束时间小于开始时间");
                        return true;
                    }
                }
            }

            // When the management code is "08" or empty, a top point marked X, a front-store
            // value, a shop image value or either theme is rejected with the same message.
            if(TextUtils.equals(mTerminalEntity.getZzcommpointmag(),"08") ||TextUtils.isEmpty(mTerminalEntity.getZzcommpointmag())){//终端综合管理标签

            if (null != sjzgdHolder && TextUtils.equals(mTerminalEntity.getZztopcommpoint(), "X")) {
                SnowToast.showError(getString(R.string.no_zgd_terminal));
                return true;
            }

            if (null != qjwdHolder && !TextUtils.isEmpty(mTerminalEntity.getZzqianjiewandian())) {
                SnowToast.showError(getString(R.string.no_zgd_terminal));
                return true;
            }

            if (null != sjxxddcHolder && !TextUtils.isEmpty(mTerminalEntity.getZzactimageshop())) {
                SnowToast.showError(getString(R.string.no_zgd_terminal));
                return true;
            }

            if (null != themeThousandStreetHolder && !TextUtils.isEmpty(mTerminalEntity.getZzqjttheme())) {
                SnowToast.showError(getString(R.string.no_zgd_terminal));
                return true;
            }

            if (null != themeTenThousandStoreHolder &&  !TextUtils.isEmpty(mTerminalEntity.getZzwdttheme())) {
                SnowToast.showError(getString(R.string.no_zgd_terminal));
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true when the form may be saved. Runs checkInput first, then checks email and
     * website format only for those rows that exist and are non-empty.
     */
    public boolean checkMainInfomationInput() {
        if (checkInput()){ return false;}

        for (int i = 0; i < baseHolderList.size(); i++) {
            BaseHolder baseHolder = baseHolderList.get(i);
            if (baseHolder instanceof InputEditViewHolder) {
                // Format checks stop at the first failure with its own message and return false.
                if(baseHolder == mDzyxHolder && !TextUtils.isEmpty(mDzyxHolder.getInputText())){//email
                    if(!Validator.isEmail(mDzyxHolder.getInputText())){
                        SnowToast.showShort("邮箱格式不正确",false);
                        return false;
                    }
                }else if(baseHolder == mWzHolder && !TextUtils.isEmpty(mWzHolder.getInputText())){//网址
                    if(!Validator.isUrl(mWzHolder.getInputText())){
                        SnowToast.showShort("网址不正确",false);
                        return false;
                    }
                }
                }
        }
        return true;
    }

    /**
     * 审批中的变更：逐项比较当前终端与变更后的数据，标出有变化的字段
     */
    public void onSetChangeLabelColorState(TerminalEntity info) {

        // The approval type and status decide everything: markers are hidden first and shown again
        // only when both are "20", otherwise the method returns having done nothing else.
        String status= mTerminalEntity.getZaptype();
        String status1= mTerminalEntity.getZappstatus();
        if(mGjrTitleHolder!=null)  mGjrTitleHolder.setChangeVisibility(false);
        if(!TextUtils.equals(status,"20")||!TextUtils.equals(status1,"20")) return;
        if(mGjrTitleHolder!=null) mGjrTitleHolder.setChangeVisibility(true);


        // Each isChange call gets the row and the current and stored values for one field.
        isChange(mTerminalNameHolder, mTerminalEntity.getNameorg1(), info.getNameorg1());

        if(mDxtmcHolder!=null) isChange(mDxtmcHolder, mTerminalEntity.getZzkasystem(), info.getZzkasystem());
        isChange(mTerminalNumHolder, mTerminalEntity.getPartner(), info.getPartner());
        // The area marker compares one level only: different regions compare regions, same region
        // with a different city compares cities, and same region and city compares counties. The
        // distributor and type fields below follow the same cascade.
        if (TextUtils.equals(mTerminalEntity.getRegion(),info.getRegion())){
            if (!TextUtils.equals(mTerminalEntity.getZzcity(),info.getZzcity())){
                isChange(mProvinceHolder, mTerminalEntity.getZzcity(), info.getZzcity());

            }else {
                isChange(mProvinceHolder, mTerminalEntity.getZzcounty(), info.getZzcounty());
            }
        }else {
            isChange(mProvinceHolder, mTerminalEntity.getRegion(), info.getRegion());
        }

        isChange(mJdZHolder, mTerminalEntity.getZzstreet_txt(), info.getZzstreet_txt());

        isChange(mDetailedAddressHolder, mTerminalEntity.getZzadddetail(), info.getZzadddetail());
        isChange(mYyzzmcHolder, mTerminalEntity.getZzgszzmc(), info.getZzgszzmc());
        isChange(mYyzzbhHolder, mTerminalEntity.getZzgsyyzzh(), info.getZzgsyyzzh());
        isChange(mJyqsnHolder, mTerminalEntity.getZzage(), info.getZzage());


        isChange(mBusinessPhoneHolder, mTerminalEntity.getTelnumber(), info.getTelnumber());

        isChange(mHeaderHolder, mTerminalEntity.getZzperson(), info.getZzperson());

        isChange(mHeaderPhoneHolder, mTerminalEntity.getZztelphone(), info.getZztelphone());
        isChange(mDzqzzhHolder, mTerminalEntity.getName_org4(), info.getName_org4());

        if(mXxydHolder!=null) isChange(mXxydHolder, mTerminalEntity.getZxxyd(), info.getZxxyd());

        if(mTerminalStateHolder!=null) isChange(mTerminalStateHolder, mTerminalEntity.getZzstatus1(), info.getZzstatus1());
        if (TextUtils.equals(mTerminalEntity.getJxs01(),info.getJxs01())){
            if (!TextUtils.equals(mTerminalEntity.getJxs02(),info.getJxs02())){
                isChange(mJxs1Holder, mTerminalEntity.getJxs02(), info.getJxs02());

            }else {
                isChange(mJxs1Holder, mTerminalEntity.getJxs03(), info.getJxs03());
            }
        }else {
            isChange(mJxs1Holder, mTerminalEntity.getJxs01(), info.getJxs01());
        }


        // Suppliers are compared by the names the model builds for each list.
        isChange(mSupplyHolder, mModel.getSupplierName(mTerminalEntity.getEtSupplyer()), mModel.getSupplierName(info.getEtSupplyer()));



        isChange(mCzHolder, mTerminalEntity.getFaxnumber(), info.getFaxnumber());

        isChange(mWzHolder, mTerminalEntity.getUriaddr(), info.getUriaddr());

        isChange(mDzyxHolder, mTerminalEntity.getSmtpaddr(), info.getSmtpaddr());


        // The channel is compared using mTerminalLine rather than the entity field.
        isChange(mTerminallineHolder, mTerminalLine, info.getZzstoretype1());
        if (TextUtils.equals(mTerminalEntity.getZzstoretype2(),info.getZzstoretype2())){
            if (!TextUtils.equals(mTerminalEntity.getZzstoretype3(),info.getZzstoretype3())){
                isChange(mTypeHolder, mTerminalEntity.getZzstoretype3(), info.getZzstoretype3());

            }else {
                isChange(mTypeHolder, mTerminalEntity.getZzstoretype4(), info.getZzstoretype4());
            }
        }else {
            isChange(mTypeHolder, mTerminalEntity.getZzstoretype2(), info.getZzstoretype2());
        }


        isChange(mHzxzHolder, mTerminalEntity.getZzfld00005v(), info.getZzfld00005v());

        isChange(mZdytHolder, mTerminalEntity.getZbn_type(), info.getZbn_type());
        isChange(mZgdflHolder, mTerminalEntity.getZzgdfl(), info.getZzgdfl());

        isChange(zddglfjHolder, mTerminalEntity.getZzcommpointmag(), info.getZzcommpointmag());

        isChange(zdddcfjHolder, mTerminalEntity.getZzcommpointlev(), info.getZzcommpointlev());

        isChange(sjzgdHolder, mTerminalEntity.getZztopcommpoint(), info.getZztopcommpoint());

        isChange(wzsxHolder, mTerminalEntity.getZzfld0000cg(), info.getZzfld0000cg());//位置属性

        isChange(mDlgsHolder, mTerminalEntity.getZzgeo(), info.getZzgeo());//地理归属
        isChange(mWeizhimiaoshuHolder, mTerminalEntity.getZzorganiztionid(), info.getZzorganiztionid());
        isChange(wzmcHolder, mTerminalEntity.getZzpositionname(), info.getZzpositionname());

        isChange(zyxfnldHolder, mTerminalEntity.getZzmainconsage(), info.getZzmainconsage());
        isChange(zyxfcjHolder, mTerminalEntity.getZzmainconsscen(), info.getZzmainconsscen());
        isChange(zypjgmjcHolder, mTerminalEntity.getZzmainbeerpurc(), info.getZzmainbeerpurc());
        isChange(pjyycdHolder, mTerminalEntity.getZzbeerdrinkde(), info.getZzbeerdrinkde());
        isChange(bhjsxfspHolder, mTerminalEntity.getZzconslevel(), info.getZzconslevel());
        isChange(pjjydwHolder, mTerminalEntity.getZzbeerbusiorien(), info.getZzbeerbusiorien());
        isChange(zjpqdyxhdHolder, mTerminalEntity.getZzmaincompmark(), info.getZzmaincompmark());
        isChange(gxhhzxqHolder, mTerminalEntity.getZzpersonalneed(), info.getZzpersonalneed());
        isChange(xyksTHolder, mTerminalEntity.getZzprotocolstr(), info.getZzprotocolstr());
        isChange(xyendTHolder, mTerminalEntity.getZzprotocolend(), info.getZzprotocolend());
        isChange(mZxqyHolder, mTerminalEntity.getZzminarea(), info.getZzminarea());
        isChange(mZdtxHolder, mTerminalEntity.getZzcharacter(), info.getZzcharacter());
        isChange(mQdxsmsHolder, mTerminalEntity.getZzsaleschannel(), info.getZzsaleschannel());
        isChange(mLsgsmcHolder, mTerminalEntity.getZzchainname(), info.getZzchainname());
        isChange(mLsgsdhHolder, mTerminalEntity.getZzchaintel(), info.getZzchaintel());
        isChange(mLsdlxHolder, mTerminalEntity.getZzchaintype(), info.getZzchaintype());
        isChange(mLsdxzHolder, mTerminalEntity.getZzchainqua(), info.getZzchainqua());
        isChange(mLsjsHolder, mTerminalEntity.getZzchainnum(), info.getZzchainnum());
        isChange(mLsppHolder, mTerminalEntity.getZzchain_brand(), info.getZzchain_brand());
        isChange(mLxHolder, mTerminalEntity.getZzroad(), info.getZzroad());
        isChange(mBfsxHolder, mTerminalEntity.getZzsequence(), info.getZzsequence());
        isChange(mVisitFrequencyHolder, mTerminalEntity.getZzvisit(), info.getZzvisit());


        isChange(mXyfHolder, mTerminalEntity.getZzxyly(), info.getZzxyly());
        isChange(mSfxydHolder, mTerminalEntity.getZzprotocol(), info.getZzprotocol());
        isChange(mHzyxHolder, mTerminalEntity.getZzworkwilling(), info.getZzworkwilling());


        isChange(mClHolder, mTerminalEntity.getZzdisplayway1(), info.getZzdisplayway1());
        isChange(mSdhHolder, mTerminalEntity.getZzdisplayway2(), info.getZzdisplayway2());
        isChange(mCxhdHolder, mTerminalEntity.getZzdisplayway3(), info.getZzdisplayway3());
        isChange(mQtsmHolder, mTerminalEntity.getZzdisplayway4(), info.getZzdisplayway4());



    }

    /**
     * Returns what a row currently holds, or the given text when the row is null. Input and
     * vertical rows give their text, dropdown and text rows their selected id. A null row with
     * null or empty text gives "".
     */
    public String getHolderText(BaseHolder holder, String text) {
        if (holder != null) {
            if (holder instanceof InputEditViewHolder) {
                InputEditViewHolder tmp = (InputEditViewHolder) holder;
                return tmp.getInputText();

            } else if (holder instanceof DropdownViewHolder) {
                DropdownViewHolder tmp = (DropdownViewHolder) holder;
                return tmp.getSelectId();

            } else if (holder instanceof VerticalViewHolder) {
                VerticalViewHolder tmp = (VerticalViewHolder) holder;
                return tmp.getInputText();

            } else if (holder instanceof TextViewNewHolder) {
                TextViewNewHolder tmp = (TextViewNewHolder) holder;
               return tmp.getSelectId();

            } else if (holder instanceof RgViewHolder) {
                RgViewHolder tmp = (RgViewHolder) holder;
                // Four radio rows give "X" or "N" and two give the yes_01 or no_02 string; with no
                // button checked, or for another radio row, the fallback text is returned.
                if(holder==mClHolder || holder== mSdhHolder || holder==mCxhdHolder || holder== mXxydHolder ){
                    if(tmp.getmRb1().isChecked()) return "X";
                    if(tmp.getmRb2().isChecked()) return "N";
                }else  if(holder==mSfxydHolder || holder==mTerminalStateHolder ){
                    if(tmp.getmRb1().isChecked()) return getString(R.string.yes_01);
                    if(tmp.getmRb2().isChecked()) return getString(R.string.no_02);
                }



               return text;
            }
            return text;
        } else {
            return TextUtils.isEmpty(text) ? "" : text;
        }
    }

    /**
     * 设置必填项的星号
     */
    public SpannableStringBuilder getName(String required, int text) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(text));
        // Only the exact flag "1" adds the red asterisk; null or any other value leaves the label
        // plain.
        if (TextUtils.equals("1", required)) {
            spanUtils.append(getString(R.string.text_asterisk)).setForegroundColor(getResources().getColor(R.color.color_fd635d));
        }
        SpannableStringBuilder spannableStringBuilder = spanUtils.create();
        return spannableStringBuilder;
    }

    /**
     * Histories and closing open at once; the two change buttons start loading approvals, and
     * navigation waits for HIGH_PROPERTY_FINISH_LOAD_APPROVAL in onMessageEvent.
     */
    @OnClick({R.id.f_main_infomation_tvZfHistory,
            R.id.f_main_infomation_tvChange,
            R.id.f_main_infomation_tvClose,
            R.id.f_main_infomation_tvVisitHistory,
            R.id.f_main_infomation_tvStartVisit,
            R.id.f_main_infomation_tvStartZf,
            R.id.f_main_infomation_tvZfChange})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.f_main_infomation_tvZfHistory:
                //走访历史
                startActivity(HistoryVisitFragment.class, mTerminalEntity, "走访历史");
                break;
            case R.id.f_main_infomation_tvVisitHistory:
                //拜访历史
                startActivity(HistoryVisitFragment.class,
                        mTerminalEntity);
                break;
            // Closing opens the close screen with the entity converted to the close-application
            // type.
            case R.id.f_main_infomation_tvClose:
                //关闭终端
                startActivity(CloseTerminalFragment.class,
                        TerminalTypeConversionUtils.terminaltoNewTerminal(mTerminalEntity, "TYPE_CHANGE_CLOSE_APPLY"));
                break;
            case R.id.f_main_infomation_tvChange:
                // Remembers which button was used, so the event handler opens the change screen
                // with the right bundle.
                mChangeTerminalBusinessType = R.id.f_main_infomation_tvChange;
                new TerminalHighPropertyModel(getBaseActivity()).loadTerminalApprovals(false, mTerminalEntity);
                break;
            case R.id.f_main_infomation_tvStartVisit:
                //查询终端当前的拜访计划
                List<VisitPlanEntity> planEntityList = TerminalHelper.getInstance().queryVisitPlanFromTerm(mTerminalEntity);
                // When the terminal has visit plans, a popup lets the user pick one; the visit
                // starts with the chosen plan, or without one when the popup returns null.
                if (planEntityList != null && planEntityList.size() > 0) {
                    List<String> planNames = new ArrayList<>();
                    UtilsPopWindow utilsPopWindow = UtilsPopWindow.getInstance();
                    utilsPopWindow.showDialogViewWindow(getBaseActivity(), "", planEntityList);
                    utilsPopWindow.setOnVisitStartInterFace(new UtilsPopWindow.OnVisitStartInterFace() {
                        @Override
                        public void onConfirmClick(VisitPlanEntity entity) {
                            // Both paths require at least one visit item before starting.
                            if (IsVisitemHelper.getVisitSHowHidden(mTerminalEntity).size() <= 0) {
                                SnowToast.showError(getString(R.string.visit_no_item));
                                return;
                            }
                            if (entity != null) {
                                startActivity(VisitItemFragment.class, mTerminalEntity, entity);
                            } else {
                                startActivity(VisitItemFragment.class, mTerminalEntity);
                            }
                        }

                        @Override
                        public void onCancelClick() {

                        }
                    });
                } else {
                    if (IsVisitemHelper.getVisitSHowHidden(mTerminalEntity).size() <= 0) {
                        SnowToast.showError(getString(R.string.visit_no_item));
                        return;
                    }
                    startActivity(VisitItemFragment.class, mTerminalEntity);
                }
                break;
            case R.id.f_main_infomation_tvStartZf:

                // The check visit takes its terminal from the host activity's KEY_PARAM bundle,
                // not from mTerminalEntity.
                SupervisionTerminalEntity entity = (SupervisionTerminalEntity) ((Bundle) getBaseActivity().getIntent()
                        .getParcelableExtra("KEY_PARAM")).getParcelable("KEY_TERMINAL_CHECK_VISIT");
                if (IsVisitemHelper.getVisitSHowHidden(entity).size() <= 0) {
                    SnowToast.showError(getString(R.string.visit_no_item2));
                    return;
                }
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", entity)
                        .startParentActivity(getActivity(), TerminalCheckFragmentNew.class);
                break;
            case R.id.f_main_infomation_tvZfChange:
                //1是他人共享
                if(TextUtils.equals("1",mTerminalEntity.getStatus_share())){
                    SnowToast.showShort("他人共享终端,终端不允许变更！",false);
                    return;
                }
                // A terminal with status_share "1" was already stopped above; others proceed like
                // the plain change button.
                mChangeTerminalBusinessType = R.id.f_main_infomation_tvZfChange;
                new TerminalHighPropertyModel(getBaseActivity()).loadTerminalApprovals(false, mTerminalEntity);

                break;
            default:
                break;
        }
    }

    /**
     * Called by bindData in TYPE_ADD. Each fix stores the coordinates as text, fills the address
     * row for GPS, offline or network fixes, and starts a reverse geocode that replaces the
     * address when one is returned.
     */
    @Override
    protected void startLocation() {
        mLocationHelper = new LocationHelper(getBaseActivity(), new BDAbstractLocationListener() {
            @SuppressLint("StringFormatInvalid")
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                dismissLoadingDialog();
                // The loading dialog is dismissed first, so it closes on every callback, with or
                // without a fix.
                if (bdLocation != null) {
                    int type = bdLocation.getLocType();
                    mTerminalEntity.setZzlatitude(bdLocation.getLatitude() + "");
                    mTerminalEntity.setZzlongitude(bdLocation.getLongitude() + "");

                    // Coordinates are stored even for other fix types, which only show a failure
                    // toast and clear the hint.
                    if (type == BDLocation.TypeGpsLocation
                            || type == BDLocation.TypeOffLineLocation
                            || type == BDLocation.TypeNetWorkLocation) {
                        mDetailedAddressHolder.setEditText(UserModel.getInstance().getNowAddress());
                    } else {
                        SnowToast.showLong(getString(R.string.text_location_fail) + "", false);
                        mDetailedAddressHolder.setHint("");
                    }


                    // An empty or failing reverse geocode leaves a hint asking for manual entry.
                    geoCoderHelper = new GeoCoderHelper(new OnGetGeoCoderResultListener() {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult result) {
                            Log.d("", "");
                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                            try {
                                if (TextUtils.isEmpty(result.getAddress())) {
                                    mDetailedAddressHolder.setHint("无定位，请输入");
                                } else {
                                    mDetailedAddressHolder.setEditText(result.getAddress() + "");
                                    mModel.replaceAddress(result.getAddressDetail());
                                }
                            } catch (Exception e) {
                                if (mDetailedAddressHolder != null) {
                                    mDetailedAddressHolder.setHint("无定位，请输入");
                                }
                            }
                        }
                    });
                    // Errors starting the request are ignored, leaving whatever the fix step put
                    // into the row.
                    try {
                        geoCoderHelper.reverseGeoCode(bdLocation.getLatitude(), bdLocation.getLongitude());
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    /**
     * Fetches the user's org options and stores all three lists. In TYPE_ADD the row is filled
     * only for exactly one group and one station; other modes build the text from names whose
     * codes match the entity: office O, group G and station S give "O-G-S".
     */
    private void getAreaData(String type) {
        MessageModel messageModel = new MessageModel(getBaseActivity());
        messageModel.chooseType(new JsonCallback<ResponseJson<ChooseOrgEntity>>() {
            @Override
            public void onSuccess(Response<ResponseJson<ChooseOrgEntity>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    ChooseOrgEntity chooseOrgEntity = response.body().data;
                    salesOffice = chooseOrgEntity.getEt_sales_office();
                    salesGroup = chooseOrgEntity.getEt_sales_group();
                    salesStation = chooseOrgEntity.getEt_sales_station();
                    //只有一个组织机构，无需展示弹框
                    if (TextUtils.equals(type, "TYPE_ADD")) {
                        //新增终端 根据工作站编号加载
                        if (salesGroup.size() == 1) {
                            // A single group with no station list stops here; with several
                            // stations the user picks through showSectionChoose.
                            if (salesStation == null) return;
                            if (salesStation.size() == 1) {
                                mTerminalEntity.setSales_station(salesStation.get(0).getZorg3());
                                mTerminalEntity.setSales_group(salesStation.get(0).getZorg2());
                                mTerminalEntity.setSales_office(salesStation.get(0).getZorg1());
                                String org = salesStation.get(0).getZorg1_txt() + "-" + salesStation.get(0).getZorg2_txt() + "-" + salesStation.get(0).getZorg3_txt();
                                mTerminalOrgHolder.setEditText2(org);
                            }
                        }
                    } else {
                        //拼接终端的组织机构文本
                        String org = "";
                        // Without an org row nothing is built, though the lists are still stored
                        // for later use.
                        if (mTerminalOrgHolder != null) {
                            for (SalesOffice salesOfficeItem : salesOffice) {
                                if (TextUtils.equals(salesOfficeItem.getZorg1(), mTerminalEntity.getSales_office())) {
                                    org = salesOfficeItem.getZorg1_txt() + "-";
                                }
                            }
                            for (SalesOffice salesOfficeItem : salesGroup) {
                                if (TextUtils.equals(salesOfficeItem.getZorg2(), mTerminalEntity.getSales_group())) {
                                    org += salesOfficeItem.getZorg2_txt() + "-";
                                }
                            }
                            for (SalesOffice salesOfficeItem : salesStation) {
                                if (TextUtils.equals(salesOfficeItem.getZorg3(), mTerminalEntity.getSales_station())) {

                                    org += salesOfficeItem.getZorg3_txt();
                                }
                            }
                            mTerminalOrgHolder.setEditText2(org);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches org lists on first use and returns, so the chooser opens on a later tap. One office
     * with one group gives a bottom sheet of station names; more groups or offices use the popup
     * chooser, with isManage true only for several offices.
     */
    private void showSectionChoose() {
        if (salesOffice == null) {
            getAreaData(mType);
            return;
        }
        if (salesOffice.size() == 1) {
            if (salesGroup == null) return;
            if (salesGroup.size() == 1) {
                if (salesStation == null) return;

                List<String> gzzLists = new ArrayList<>();
                for (int i = 0; i < salesStation.size(); i++) {
                    gzzLists.add(salesStation.get(i).getZorg3_txt());
                }
                BottomSheetDialogHolder.createDialog(getBaseActivity(), gzzLists,
                        (adapter, view, position) -> {
                            // Picking a station name writes station, group and office codes from
                            // the tapped entry and shows "office-group-station".
                            for (SalesOffice salesOffice : salesStation) {
                                if (TextUtils.equals(gzzLists.get(position), salesOffice.getZorg3_txt())) {
                                    mTerminalEntity.setSales_station(salesStation.get(position).getZorg3());
                                    mTerminalEntity.setSales_group(salesStation.get(position).getZorg2());
                                    mTerminalEntity.setSales_office(salesStation.get(position).getZorg1());
                                    String org = salesStation.get(position).getZorg1_txt() + "-" + salesStation.get(position).getZorg2_txt() + "-" + salesStation.get(position).getZorg3_txt();
                                    mTerminalOrgHolder.setEditText2(org);
                                    break;
                                }
                            }
                        },
                        view -> {
                            // The sheet's second action clears the row and all three codes.
                            mTerminalOrgHolder.setEditText2("");
                            mTerminalEntity.setSales_station("");
                            mTerminalEntity.setSales_group("");
                            mTerminalEntity.setSales_office("");
                        }
                );
            } else {
                //销售组织仅一个
                showChoose(false);
            }
        } else {
            //销售组织有多个
            showChoose(true);
        }
    }

    /**
     * Popup height is three quarters of the screen minus 56dp and the status bar, with integer
     * division first: for a 2000px screen, 56dp as 168px and a 72px status bar, 1760 / 4 * 3 gives
     * 1320px.
     */
    private void showChoose(boolean isManage) {
        int height = SizeUtils.dp2px(56);
        int screenHeight = ScreenUtils.getScreenHeight();
        int result = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The status bar height is read from the platform dimension resource.
            int resourceId = getBaseActivity().getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            //根据资源ID获取状态栏高度
            result = getBaseActivity().getResources().getDimensionPixelSize(resourceId);
        }
        int popheight = screenHeight - height - result;
        ChooseSectionViewHolder holder = new ChooseSectionViewHolder(getBaseActivity(),
                isManage,
                salesOffice,
                salesGroup,
                salesStation,
                (headEntity, leftEntity, rightEntity) -> {
                    // The chooser's lists replace the stored ones, so their check marks carry over
                    // to the next opening.
                    salesOffice = headEntity;
                    salesGroup = leftEntity;
                    salesStation = rightEntity;
                    String org = "";
                    String Zorg3_txt = "";
                    // Uses the first checked office and group; the station must be checked and
                    // belong to the chosen group.
                    for (SalesOffice salesOffice : salesOffice) {
                        if (salesOffice.isCheck()) {
                            mTerminalEntity.setSales_office(salesOffice.getZorg1());
                            org = salesOffice.getZorg1_txt() + "-";
                            break;
                        }
                    }
                    for (SalesOffice salesOffice : salesGroup) {
                        if (salesOffice.isCheck()) {
                            mTerminalEntity.setSales_group(salesOffice.getZorg2());
                            org = org + salesOffice.getZorg2_txt() + "-";
                            break;
                        }
                    }
                    for (SalesOffice salesOffice : salesStation) {
                        if (salesOffice.isCheck() && TextUtils.equals(mTerminalEntity.getSales_group(), salesOffice.getZorg2())) {
                            mTerminalEntity.setSales_station(salesOffice.getZorg3());
                            org = org + salesOffice.getZorg3_txt();
                            Zorg3_txt = salesOffice.getZorg3_txt();
                            mTerminalOrgHolder.setEditText2(org);
                            break;
                        }
                    }
                    // With no qualifying station an error is shown and the row text stays, though
                    // office and group codes are already written.
                    if (TextUtils.isEmpty(Zorg3_txt)) {
                        SnowToast.showError("终端组织中未选择工作站");
                        return;
                    }
                    mTerminalOrgHolder.setEditText2(org);
                });

        // The width spans the screen, and the popup drops below the org row.
        holder.setHeight(popheight / 4 * 3);
        holder.setWidth(ScreenUtils.getScreenWidth());
        holder.showAsDropDown(mTerminalOrgHolder.getmEdit());

    }

    /**
     * The approval-loaded event opens the change screen and returns; TYPE_DISPLAY then ignores
     * everything else; the remaining checks are independent and each acts on its own event type.
     */
    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        if (event != null) {
            if (event.type == SimpleEventType.HIGH_PROPERTY_FINISH_LOAD_APPROVAL) {
                // Both buttons open the change screen in TYPE_CHANGE_APPLY; only the tvZfChange
                // path also forwards VISIT.
                if (mChangeTerminalBusinessType == R.id.f_main_infomation_tvZfChange) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "TYPE_CHANGE_APPLY");
                    bundle.putBoolean("VISIT", VISIT);
                    bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                } else if (mChangeTerminalBusinessType == R.id.f_main_infomation_tvChange) {
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "TYPE_CHANGE_APPLY");
                    bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
                    startActivity(AllTerminalTypeNewFragment.class, bundle);
                }

                return;
            }

            if (TextUtils.equals(mType, "TYPE_DISPLAY")) {
                return;
            }

            //供货商和经销商选择
            if ((TextUtils.equals("TYPE_CHANGE_APPLY", mType) ||
                    TextUtils.equals("TYPE_ADD", mType))) {
                // Supplier and distributor choices are taken only in change and add modes, and
                // objectEvent2 tells which list came back. The list field is replaced even when
                // empty, but the row text changes only for a non-empty list.
                if (event.type == SimpleEventType.SUPPLYSELECT) {
                    //供应商
                    boolean isShowSupplier = (boolean) event.objectEvent2;
                    if (isShowSupplier) {
                        mSuppliers = (List<DistributorsEntity>) event.objectEvent;
                        if (Lists.isNotEmpty(mSuppliers)) {
                            mSupplyHolder.setText(mModel.getDistributorsOrSuppliersName(mSuppliers, mExtraSuppliers));
                        }
                    }//经销商
                    else {
                        mDistributorsEntities = (List<DistributorsEntity>) event.objectEvent;
                        if (Lists.isNotEmpty(mDistributorsEntities)) {
                            mJxs1Holder.setText(mModel.getDistributorsOrSuppliersName(mDistributorsEntities, noChooseDistributorsEntities));
                        }
                    }
                }
            }

            //KA类型选择
            if (event.type == SimpleEventType.ON_TYPE_KA_CHOOSE_STATE) {
                // The chosen big system fills the row text and the entity's system code.
                bigSystemEntity = (BaseDataEntity.BaseDataContentEntity) event.objectEvent;
                mDxtmcHolder.setEditText(bigSystemEntity.getDescription());

                mTerminalEntity.setZzkasystem(bigSystemEntity.getI_if());
            }

            //路线选择
            if (event.type == SimpleEventType.ON_TYPE_ROUTE_FINISH_STATE) {
                // Route choices and additions replace the route row's data.
                sjlxHolder.initRoutteData((ArrayList<VisitRouteEntity>) event.objectEvent);
            }
            //路线选择
            if (event.type == SimpleEventType.ON_TYPE_ROUTE_VISIT_XH_STATE) {
                // Position chosen in the route order list and an optional route-term entity,
                // written into routeEntity, the route picked earlier in the route row.
                Bundle b = (Bundle) event.objectEvent;
                int position = b.getInt("position", 0);
                VisitRouteTermEntity visitRouteTermEntity = (VisitRouteTermEntity) b.getSerializable("entity");
                if (visitRouteTermEntity != null) {
                    routeEntity.getItRoute().setZzlitem1s(visitRouteTermEntity.getZzlitem1s());
                    routeEntity.getItRoute().setZzsequences(visitRouteTermEntity.getZzsequences());
                }
                // The route's guid and this terminal's partner number are set on the route item
                // whether or not a route-term entity came back.
                routeEntity.getItRoute().setObjectids(routeEntity.getGuid());
                routeEntity.getItRoute().setZzpartnerno(mTerminalEntity.getPartner());

                sjlxHolder.initDataRoute(routeEntity);

                // The position is written to the field, when it exists, and to the entity, so both
                // hold the same text.
                if (mBfsxHolder != null) {
                    mBfsxHolder.setEditText(position + "");
                }
                mTerminalEntity.setZzsequence(position + "");
            }
            //路线 新增
            if (event.type == SimpleEventType.ON_TYPE_ROUTE_XL_LK_STATE) {
                sjlxHolder.initRoutteData((ArrayList<VisitRouteEntity>) event.objectEvent);
            }

            if (event.type == SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST) {
                // Converts picked people into employee entries with code, name and the XXYD value.
                perPosEntities = (ArrayList<TaskPersonBean>) event.objectEvent;
                etEmployeeList = Lists.newArrayList();

                for (TaskPersonBean personBean : perPosEntities) {
                    TerminalEmployeeEntity terminalEmployeeEntity = new TerminalEmployeeEntity();
                    terminalEmployeeEntity.setEmployee(personBean.getUserbp());
                    terminalEmployeeEntity.setName(personBean.getUsertxt());
                    terminalEmployeeEntity.setZxxyd(personBean.getXxyd());
                    etEmployeeList.add(terminalEmployeeEntity);
                }

                // Joins names with line breaks; every branch does the same, so "A", "B" and "C"
                // give "A\nB\nC".
                String perName = "";
                if (!Lists.isEmpty(etEmployeeList)) {
                    for (int i = 0; i < etEmployeeList.size(); i++) {
                        if (i == 0) {
                            perName = perName + etEmployeeList.get(i).getName();
                        } else if (i == 1) {
                            perName = perName + "\n" + etEmployeeList.get(1).getName();
                        } else if (i == 2) {
                            perName = perName + "\n" + etEmployeeList.get(2).getName();
                        } else {
                            perName = perName + "\n" + etEmployeeList.get(i).getName();
                        }
                    }
                }
                mTerminalChargeHolder.setText(perName);

                // The new employee list is stored on the entity so setEntity and later reads see
                // it.
                mTerminalEntity.setEtEmployeeList(etEmployeeList);
            }

            // Only change applications accept a new location: the coordinates are stored as text
            // at once.
            if (TextUtils.equals("TYPE_CHANGE_APPLY", mType)) {
                if (event.type == SimpleEventType.ON_TYPE_CHANGE_LOCATION_TERMINAL) {
                    Bundle bundle = (Bundle) event.objectEvent;
                    mTerminalEntity.setZzlatitude("" + bundle.getString("latitude"));
                    mTerminalEntity.setZzlongitude("" + bundle.getString("longitude"));

                    String adress = bundle.getString("adress");
                    ReverseGeoCodeResult.AddressComponent addressDetail = bundle.getParcelable("addressDetail");

                    String detailedAddress = mDetailedAddressHolder.getInputText();
                    // When the located address differs from the row, a dialog shows both, and only
                    // confirming replaces the row text and the address parts.
                    if (!TextUtils.equals(adress, detailedAddress)) {

                        DialogUtils.createDialogView(getContext(), "原地址：" + (TextUtils.isEmpty(detailedAddress) ? "无" : detailedAddress)
                                + "\n定位地址：" + adress + "\n是否用定位地址替换原地址", (dialog, which) -> dialog.dismiss(), R.string.text_cancel, (dialog, which) -> {
                            dialog.dismiss();
                            mDetailedAddressHolder.setEditText(adress);
                            mModel.replaceAddress(addressDetail);
                        }, R.string.text_confirm);
                    }
                }
            }


        }
    }

    /**
     * 根据KEY获取code查询结果
     */
    private String queryDescription(String tableCode, String key) {
        // Empty table or key returns "" without a lookup, so rows for unset codes start blank.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(tableCode)) {
            return "";
        }
        return BaseDataBeanHelper.getInstance().queryDescription(tableCode, key);
    }

    private void setCompoundDrawables(InputEditViewHolder inputEditViewHolder) {
        // Puts the down-arrow icon at the right end of the row, marking it as a picker.
        inputEditViewHolder.setCompoundDrawables(null, null, getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
    }

    /**
     * 获取业务人员、连锁属性、街道和省市区的事件
     */
    @Subscribe
    public void onMessageEvent(TerminalDetailMainInfoEvent event) {
        // Event types: 1000 people, 1001 chain type, company and brand together, 1002 street, 1003
        // area. Each writes the entity code and row text only when its row exists, except 1003,
        // which uses the area row and linkage unchecked.
        if (event == null) {
            return;
        }
        //业代属性
        if (event.getMainInfoType() == 1000) {
            if (mTerminalChargeHolder == null) {
                return;
            }
            perPosEntities = event.getPerPosEntities();
            etEmployeeList = event.getEtEmployeeList();

            mTerminalEntity.setEtEmployeeList(etEmployeeList);
            mTerminalChargeHolder.setText(event.getTerminalBusinessPerson());
        } else if (event.getMainInfoType() == 1001) {
            //连锁店类型
            if (mLsdlxHolder != null) {
                mTerminalEntity.setZzchaintype(event.getChainTypeId());
                mLsdlxHolder.setEditText(event.getChainTypeDesc());
            }
            //连锁店公司名称
            if (mLsgsmcHolder != null) {
                mTerminalEntity.setZzchainname(event.getChainNameId());
                mLsgsmcHolder.setEditText(event.getChainNameDesc());
            }
            //连锁店品牌
            if (mLsppHolder != null) {
                mTerminalEntity.setZzchain_brand(event.getChainBrandId());
                mLsppHolder.setEditText(event.getChainBrandDesc());
            }
        } else if (event.getMainInfoType() == 1002) {
            //街道
            if (mJdZHolder != null) {
                mTerminalEntity.setZzstreet_num(event.getStreetId());
                mJdZHolder.setEditText(event.getStreetDesc());
            }

        } else if (event.getMainInfoType() == 1003) {
            //省市区
            if (event.isShowDefault()) {
                // The default case shows the placeholder and leaves the linkage codes as they
                // were.
                mProvinceHolder.setEditText(UIUtils.getString(R.string.TerminalDetailsMainInformationFragment_tv_please_select));
            } else {
                mProvinceHolder.setEditText(event.getProvinceHolderText());
                levelLinkage.proviencenum = event.getProvinceCode();
                levelLinkage.citynum = event.getCityCode();
                levelLinkage.countynum = event.getCountyCode();
            }
        }

    }

    /**
     * 检测连锁属性的品牌推荐
     */
    public TerminalDetailMainInfoEvent checkChainBrandRecommended() {
        // Same inputs as the check at the end of initNewView, but returns the model's result so
        // the caller can act on it before saving.
        return mModel.checkChainBrandRecommended(mType, getHolderText(mTerminalNameHolder, mTerminalEntity.getNameorg1()), mTerminalEntity.getZzstoretype1(),
                type1, mTerminalEntity.getZbn_type(), mTerminalEntity,mModel.isChainPropertyShow(mLsdlxHolder));
    }

    public TerminalEntity setEntity() {
        // Each value comes from its row when the row exists and otherwise from the entity's field,
        // through getHolderText. The route list is passed only when the route row exists, and the
        // top-point value is "X" when the first radio button is checked or, with no row, when the
        // entity already holds "X"; otherwise "".
        return mModel.parserTerminalEntity(mTerminalEntity, mType, mModel.getRouteListData(sjlxHolder != null,
                sjlxHolder != null ? sjlxHolder.getRouteList() : null), getHolderText(mTerminalNameHolder, mTerminalEntity.getNameorg1())
                , getHolderText(mTerminalNumHolder, mTerminalEntity.getPartner()),
                bigSystemEntity, mProvinceHolder != null && !TextUtils.isEmpty(mProvinceHolder.getmEdit().getText()), levelLinkage,
                getHolderText(mJdZHolder,mTerminalEntity.getZzstreet_txt()),
                getHolderText(mDetailedAddressHolder, mTerminalEntity.getZzadddetail()), getHolderText(mYyzzmcHolder, mTerminalEntity.getZzgszzmc()),
                getHolderText(mYyzzbhHolder, mTerminalEntity.getZzgsyyzzh()), etEmployeeList,
                mTerminalOrgHolder != null, getHolderText(mDzqzzhHolder, mTerminalEntity.getName_org4()),
                mXxydHolder != null ? getHolderText(mXxydHolder, mTerminalEntity.getZxxyd()) : "",
                mTerminalStateHolder != null ? getHolderText(mTerminalStateHolder, mTerminalEntity.getZzstatus1()) : "",
                getHolderText(mJyqsnHolder, mTerminalEntity.getZzage()), getHolderText(mBusinessPhoneHolder, mTerminalEntity.getTelnumber()),
                getHolderText(mHeaderHolder, mTerminalEntity.getZzperson()), getHolderText(mHeaderPhoneHolder, mTerminalEntity.getZztelphone()),
                mDistributorsEntities, noChooseDistributorsEntities,
                mSuppliers, mExtraSuppliers,getHolderText(mCzHolder, mTerminalEntity.getFaxnumber()),
                getHolderText(mWzHolder, mTerminalEntity.getUriaddr()),
                getHolderText(mDzyxHolder, mTerminalEntity.getSmtpaddr()),
                getHolderText(mTerminallineHolder, mTerminalEntity.getZzstoretype1()), type1, type2, type3,
                getHolderText(mHzxzHolder, mTerminalEntity.getZzfld00005v()),
                getHolderText(mDlgsHolder, mTerminalEntity.getZzgeo()),
                getHolderText(mWeizhimiaoshuHolder, mTerminalEntity.getZzorganiztionid()),
                getHolderText(mZdtxHolder, mTerminalEntity.getZzcharacter()),
                getHolderText(mZxqyHolder, mTerminalEntity.getZzminarea()),
                getHolderText(mQdxsmsHolder, mTerminalEntity.getZzsaleschannel()), getHolderText(wzmcHolder, mTerminalEntity.getZzpositionname()),
                (sjzgdHolder != null ? sjzgdHolder.getmRb1().isChecked() : TextUtils.equals(mTerminalEntity.getZztopcommpoint(), "X")) ? "X" : "",
                getHolderText(gxhhzxqHolder, mTerminalEntity.getZzpersonalneed()), mRouteCode,
                getHolderText(mBfsxHolder, mTerminalEntity.getZzsequence()),
                getHolderText(mVisitFrequencyHolder, mTerminalEntity.getZzvisit()),
                getHolderText(mLsgsdhHolder, mTerminalEntity.getZzchaintel()),
                getHolderText(mLsdxzHolder, mTerminalEntity.getZzchainqua()),
                getHolderText(mLsjsHolder, mTerminalEntity.getZzchainnum()),
                getHolderText(xyksTHolder, mTerminalEntity.getZzprotocolstr()), getHolderText(xyendTHolder, mTerminalEntity.getZzprotocolend()),
                getHolderText(mXyfHolder, mTerminalEntity.getZzxyly()),
                getHolderText(mSfxydHolder, mTerminalEntity.getZzprotocol()),
                getHolderText(mHzyxHolder, mTerminalEntity.getZzworkwilling()),
                getHolderText(mClHolder, mTerminalEntity.getZzdisplayway1()),
                getHolderText(mSdhHolder, mTerminalEntity.getZzdisplayway2()),
                getHolderText(mCxhdHolder, mTerminalEntity.getZzdisplayway3()),
                getHolderText(mQtsmHolder, mTerminalEntity.getZzdisplayway4())
        );
    }
}

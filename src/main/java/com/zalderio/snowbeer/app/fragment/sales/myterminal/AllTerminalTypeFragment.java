/*
 * Shows one terminal record as a form built from field-visibility configuration. Depending on the
 * mode passed in the launch bundle, the user can view the record, fill it in as a new terminal,
 * apply to change or close it, or approve or void a pending application. onViewCreated first runs
 * initdata, which reads the bundle, sets up the bottom buttons or the toolbar submit item for the
 * mode and loads the three-level terminal type tree. It then runs initView, which adds one row
 * holder per displayed config entry and records each readable row in baseHolderList, with its
 * config key at the same index in required_fields. Picker screens opened from the rows answer
 * through EventBus events handled by the onMessageEvent methods. submit validates with checkInput,
 * copies the rows back into mTerminalEntity in setEntity, and hands the converted
 * NewTerminalEntity to TerminalModel with a call chosen by the mode.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.BottomSheetSingleTextDiaglogHolder;
import com.zalderio.snowbeer.app.common.holder.InputViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.SpinnerViewHolder;
import com.zalderio.snowbeer.app.common.holder.TerminalSpinnerViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewHolder;
import com.zalderio.snowbeer.app.common.holder.TwoButtonViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.db.entity.HighPointEntity;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CityCountyHelper;
import com.zalderio.snowbeer.app.db.helper.CityHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.HighPointHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.ProvinceCityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.CsTerapplicationEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.NewTerminalEntity;
import com.zalderio.snowbeer.app.entity.SalesmanManagerEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.event.AddProductEvent;
import com.zalderio.snowbeer.app.event.BigSystemEvent;
import com.zalderio.snowbeer.app.event.DealerSelectEvent;
import com.zalderio.snowbeer.app.event.TerminalRouteEvent;
import com.zalderio.snowbeer.app.event.TerminalRouteOrderEvent;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.fragment.common.RouteOrderListFragment;
import com.zalderio.snowbeer.app.fragment.common.RouteSelectListFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.DealerSelectFragment;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.PhotoEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.EditLimitUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.LevelLinkage;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The row holders are fields so that setEntity, checkInput, setFocusable and the event handlers
 * can all reach them after initView. A holder that is still null means its config entry was not
 * shown, and getHolderText then keeps the entity's current value for that field instead of
 * clearing it.
 */
public class AllTerminalTypeFragment extends BaseConfigFragment<TerminalModel> {
    /**
     * Mode values compared against the TYPE extra. The three approval modes turn the bottom
     * buttons into void and adopt, and submit sends terminalApproval with mode "2", "0" or "1" for
     * close, add and change. TYPE_TO_VOID is the argument the void button passes to submit, and it
     * makes submit send mode "4" without running checkInput.
     */
    public static final String TYPE_ADD_APPROVAL = "TYPE_ADD_APPROVAL";
    public static final String TYPE_CLOSE_APPROVAL = "TYPE_CLOSE_APPROVAL";
    public static final String TYPE_CHANGE_APPROVAL = "TYPE_CHANGE_APPROVAL";
    public static final String TYPE_TO_VOID = "TYPE_TO_VOID";

    /**
     * TYPE_ADD hides the buttons and adds a toolbar submit item. TYPE_CHANGE_APPLY starts
     * read-only with only the change button. TYPE_CHANGE_CLOSE_APPLY shows both the close and
     * change buttons. TYPE_DISPLAY hides the buttons, and nothing in this class re-enables the
     * rows in that mode.
     */
    public static final String TYPE_ADD = "TYPE_ADD";
    public static final String TYPE_CHANGE_APPLY = "TYPE_CHANGE_APPLY";
    public static final String TYPE_CHANGE_CLOSE_APPLY = "TYPE_CHANGE_CLOSE_APPLY";
    public static final String TYPE_DISPLAY = "TYPE_DISPLAY";
    /**
     * Bundle key for the business line code. When the bundle has no value under it, initdata falls
     * back to the entity's zzstoretype1.
     */
    public static final String KEY_TERMINAL_TYPE = "KEY_TERMINAL_TYPE";
    /**
     * Bundle key for the mode. initdata and setEntity switch on mType, and a Java switch on a null
     * String throws, so the launcher must always supply this value.
     */
    public static final String TYPE = "TYPE";

    /**
     * The key's text is "KEY_TERMINAL", not the constant's name, so callers must put the
     * parcelable under this constant. A missing entity is replaced by an empty TerminalEntity,
     * which is the normal case when adding.
     */
    public static final String KEY_ENTITY = "KEY_TERMINAL";
    /**
     * Cooperation state handed in by the launcher. It is copied into zzfld00005v only in add mode
     * and only when non-empty.
     */
    public static final String KEY_COOP_STATE = "KEY_COOP_STATE";

    /**
     * The listeners on both buttons decide what to do from the button's current label text. Every
     * setText, setBtn1Text or setBtn2Text call therefore also changes what the next tap does.
     */
    private TwoButtonViewHolder mBtnHolder;

    //基本信息---------------------------------------------------------------------------------------
    private InputViewHolder mHeaderHolder;//负责人
    private VerticalViewHolder mMarketHolder;//备注
    private InputViewHolder mTerminalNumHolder; //终端编号
    private InputViewHolder mTerminalNameHolder;//终端名称
    private InputViewHolder mProvinceHolder;//省市区
    private SpinnerViewHolder mPsfsHolder;//配送方式
    private SpinnerViewHolder mZxcpdcHolder;//主销产品等次
    private InputViewHolder mZxcpmcHolder;//主销产品名称
    private SpinnerViewHolder mQbcpdcHolder;//起步产品等次
    private InputViewHolder mQbcpmcHolder;//起步产品名称
    private TerminalSpinnerViewHolder mZgdflHolder;//高点分类
    private InputViewHolder mKzslHolder;//卡座数量
    private SpinnerViewHolder mDlgsHolder;//地理归属
    private SpinnerViewHolder mZdtxHolder;//终端特性
    private SpinnerViewHolder mDlmsHolder;//地理描述
    private SpinnerViewHolder mXyfHolder;//协议方
    private SpinnerViewHolder mDilimiaoshuHolder;//地理位置描述
    private SpinnerViewHolder mCxhdHolder;//促销活动
    private SpinnerViewHolder mSdhHolder;//生动化
    private SpinnerViewHolder mClHolder;//陈列
    private RgViewHolder mSfxydHolder;//是否签订协议单
    private RgViewHolder mSflsHolder;//是否连锁
    private RgViewHolder mSfdyshdHolder;//是否打印送货单
    private InputViewHolder mNrlHolder;//年容量
    private InputViewHolder mZdchlHolder;//最大存货量
    private InputViewHolder mVisitFrequencyHolder;//拜访频次
    private TextViewHolder mLxHolder;//路线
    private TextViewHolder mBfsxHolder;//拜访顺序
    private InputViewHolder mHeaderPhoneHolder;//负责人电话
    private SpinnerViewHolder mZdrldcHolder;//终端容量等次
    private SpinnerViewHolder mHzxzHolder;//合作状况
    private InputViewHolder mHzyxHolder;//合作意向

    //地址信息---------------------------------------------------------------------------------------
    private InputViewHolder mDetailedAddressHolder;

    //人员信息---------------------------------------------------------------------------------------
    private InputViewHolder mKeyPeopleHolder;
    private InputViewHolder mKeyPeoplePhoneHolder;
    private InputViewHolder mKeyPeopleBirthdayHolder;
    private SpinnerViewHolder mKeyPeopleJobHolder;

    private InputViewHolder mKeyPeopleHolder2;
    private InputViewHolder mKeyPeopleBirthdayHolder2;
    private InputViewHolder mKeyPeoplePhoneHolder2;
    private SpinnerViewHolder mKeyPeopleJobHolder2;

    private InputViewHolder mKeyPeopleHolder3;
    private InputViewHolder mKeyPeopleBirthdayHolder3;
    private InputViewHolder mKeyPeoplePhoneHolder3;
    private SpinnerViewHolder mKeyPeopleJobHolder3;

    //关键人角色、爱好--------------------------------------------------------------------------
    private VerticalViewHolder mGjr1zyHolder;
    private VerticalViewHolder mGjr2zyHolder;
    private VerticalViewHolder mGjr3zyHolder;

    private VerticalViewHolder mGjr1ahHolder;
    private VerticalViewHolder mGjr2ahHolder;
    private VerticalViewHolder mGjr3ahHolder;
    //---------------------------------------------------------------------------------------------

    //联络人信息
    private TextViewHolder mTerminalChargeHolder;
    private InputViewHolder mBusinessPhoneHolder;

    //生意信息---------------------------------------------------------------------------------------
    String digists = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ@./:";
    private SpinnerViewHolder mTerminallineHolder;
    private InputViewHolder mTypeHolder;
    private InputViewHolder mCzHolder;
    private InputViewHolder mDtmjHolder;//大厅面积
    private InputViewHolder mDzyxHolder;//电子邮箱
    private InputViewHolder mDdclHolder;//单点存量
    private VerticalViewHolder mQtsmHolder;//其他说明

    private InputViewHolder mDxtmcHolder;//大系统名称
    private SpinnerViewHolder mLsdlxHolder;//连锁店类型
    private SpinnerViewHolder mLsdxzHolder;//连锁店性质
    private InputViewHolder mLsgsmcHolder;//连锁总公司名称
    private InputViewHolder mLsgsdhHolder;//连锁总公司电话
    private InputViewHolder mLsjsHolder;
    private SpinnerViewHolder mQdxsmsHolder;//渠道销售模式
    private SpinnerViewHolder mJytsHolder;//经营特色

    private InputViewHolder mBxslHolder;//包厢数量
    private InputViewHolder mZbfslHolder;//中包房数量
    private InputViewHolder mXbfslHolder;//小包房数量
    private InputViewHolder mDbxslHolder;//大包房数量
    private InputViewHolder mPjqhjslHolder;//啤酒货架数量
    private InputViewHolder mPjqdtHolder;//啤酒地台
    private InputViewHolder mFpjqdtHolder;//非啤地台
    private InputViewHolder mBingguigHolder;//冰柜
    private InputViewHolder mLfgHolder;//冷风柜

    private SpinnerViewHolder mCaixiHolder;//菜系
    private InputViewHolder mBgtrslHolder;//冰柜投入数量
    private InputViewHolder mDnyymjHolder;//店内营业面积
    private InputViewHolder mDwyymjHolder;//店外营业面积
    private InputViewHolder mRjxfHolder;//人均消费额
    private InputViewHolder mYysjHolder;//营业时间
    private InputViewHolder mTcwgsHolder;//停车位个数
    private InputViewHolder mStsHolder;//台桌数量
    private InputViewHolder mSytslHolder;//收银台数量
    private InputViewHolder mMdyymjHolder;//门店营业面积
    private InputViewHolder mZjbfsjHolder;//最佳拜访时间
    private InputViewHolder mZwsHolder;//座位数
    private InputViewHolder mSmjgHolder;//ZZSMJG
    private InputViewHolder mRyyeHolder;//日营业额
    private VerticalViewHolder mShcxzsmHolder;//送货车辆限制说明
    private InputViewHolder mShdzHolder;//送货地址
    private InputViewHolder mJyqsnHolder;//营业起始年
    //-----------------------------------------------------------------------------------------------

    //支持信息---------------------------------------------------------------------------------------
    private InputViewHolder mJxs1Holder;
    private InputViewHolder mCkslHolder;//仓储面积
    private InputViewHolder mWzHolder;//网址
    private InputViewHolder mJsqmjHolder;//酒水区面积
    private InputViewHolder mJscsmjHolder;

    private AddPhotoViewHolder mAddPhotoViewHolder;

    /**
     * Empty until initdata replaces it with the bundle value. It drives button setup, which rows
     * start editable, submit routing and the photo type in setEntity.
     */
    private String mType = "";
    /**
     * Business line code. It selects the KA-only keys in getMustbe, the coop list, the product
     * lookups, the type tree in setmTerminalType and the add-mode title.
     */
    private String mTerminalLine = "";
    /**
     * Sales office used in the product lookups and passed to AddProductFragment. initdata chooses
     * it from the user, the entity or getSalesOffice, depending on the mode.
     */
    private String mTerminalArea;
    /**
     * Route id. It is seeded from zzroad in the ZZLX case, replaced by TerminalRouteEvent and
     * written back to zzroad in setEntity. The visit order row refuses to open while it is empty.
     */
    private String mRouteCode;
    /**
     * Partner code of the chosen terminal owner, set by the owner dialog or by the default
     * selection in getSalesmanManager. setEntity writes it to createdby only in add mode.
     */
    private String mZdfzrCode;
    private String mCoopState;

    /**
     * The record is edited in place. setEntity overwrites its fields from the rows, and submit
     * then converts it. Approval and change paths therefore send the loaded values for any field
     * whose row was not shown.
     */
    private TerminalEntity mTerminalEntity;//终端对象

    /**
     * Region picker bound to the region row's edit text. Its proviencenum, citynum and countynum
     * hold the codes that setEntity copies to region, zzcity and zzcounty.
     */
    private LevelLinkage levelLinkage;
    //新增终端所需静态明细
    public String[] approval_visithidden = {"ZZZDSQR_LOCAL"};

    /**
     * getMustbe appends these keys to the config list for every business line, with display and
     * required flags both set to "1". The rows they produce are therefore shown and marked with
     * the asterisk even when the server config omits them.
     */
    public String[] all_visithidden = {"ZZ_SSQ_LOCAL","ZZDYWXS_LOCAL","ZZJXS_LOCAL","ZZZDMC_LOCAL", "ZZSTORE_TYPE11_LOCAL",
            "ZZXXDZ_LOCAL",
            "ZZZDBH_LOCAL","ZZHZQK_LOCAL"};//全部终端需要必输的明细

    /**
     * getMustbe appends these keys, also as shown and required, only when the business line equals
     * BaseConfig.KA_NUM.
     */
    public String[] ka_visithidden = {"KABIGSYSTEMS_LOCAL", "ZZQDXSMSS_LOCAL"};
    //--------------------------------------------------------------------------------
    List<BaseHolder> baseHolderList = Lists.newArrayList();
    /**
     * Together with baseHolderList, index i here is the config key of holder i there. checkInput
     * pairs them by index. Every switch case in initView either adds to both lists or to neither,
     * and a new case must keep that pairing.
     */
    List<String> required_fields = Lists.newArrayList();//与baseHolderList一一对应的字段明细

    /**
     * Dialog labels built in the same loop and order as mSalesmanManagerEntities, one per entity,
     * so a dialog position indexes both lists. It is null until the first successful fetch, which
     * the owner row's click handler checks.
     */
    private List<String> mManagerNames;
    private List<SalesmanManagerEntity> mSalesmanManagerEntities;

    /**
     * Maps the URL path of each already uploaded photo to its photoid. setEntity looks up each
     * current photo by the same path form to reuse the id instead of creating a new upload record.
     */
    private Map<String, String> mPhotoUrls = Maps.newHashMap();
    /**
     * Rebuilt from scratch by setEntity on every submit, then attached to the request in submit.
     */
    private List<PhotoUploadEntity> photoUploadEntities = Lists.newArrayList();
    /**
     * Loaded by getHighPoints in the same order as the spinner labels, so a spinner position
     * indexes this list directly.
     */
    private List<HighPointEntity> mHighPointEntities;
    /**
     * Null until the user picks a high point. setEntity writes zzgdfl and zzgdfj only when it is
     * set, so an untouched row keeps the loaded values.
     */
    private HighPointEntity mHighPointEntity;
    /**
     * Seeded from jxs01 to jxs03 in initView and replaced by DealerSelectEvent. setEntity writes
     * back at most the first three partners.
     */
    private List<DistributorsEntity> mDistributorsEntities = Lists.newArrayList();//长期经销商

    //全部终端类型-------------------------------------------------------------------------------------------
    OptionsPickerView pvOptions;
    private SpinnerViewHolder productownershipHolder;
    /**
     * Shared by the start product and main product rows: the last lookup in initView or the last
     * AddProductEvent pick wins. setEntity takes the product name and id from it when either row
     * exists.
     */
    ProductEntity productEntity;
    /**
     * Level-one types for the current business line. Index options1 from the picker selects an
     * entry here, in terminalTypeEntities1 and in terminalTypeEntities2.
     */
    List<TerminalTypeEntity> terminalTypeEntities = new ArrayList<>();//所有的分类
    /**
     * For each level-one entry, its level-two list, in the same order as terminalTypeEntities.
     */
    List<List<TerminalType_one>> terminalTypeEntities1 = new ArrayList<>();
    /**
     * For each level-one and level-two pair, the matching level-three list, so
     * get(options1).get(options2).get(options3) is the picked third level.
     */
    List<List<List<TerminalTpye_two>>> terminalTypeEntities2 = new ArrayList<>();
    /**
     * Codes of the chosen type levels. They are seeded from zzstoretype2 to zzstoretype4 in
     * initView, replaced by the picker and written back to the same three fields in setEntity.
     */
    String type1, type2, type3;

    ArrayList<String> skus = Lists.newArrayList();
    /**
     * Last big system picked. Its code is also written straight into zzkasystem by the event
     * handler.
     */
    BaseDataEntity.BaseDataContentEntity bigSystemEntity;

    /**
     * The model is created here so that it exists before onViewCreated may call
     * getSalesmanManager. submit replaces it with a fresh instance before each send.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new TerminalModel(getBaseActivity());
    }

    /**
     * initdata must run before initView, because initView reads mType, mTerminalLine,
     * mTerminalEntity and the type tree that initdata sets up. The owner list is fetched after
     * initView, and only in add mode, so that mTerminalChargeHolder exists when the default owner
     * is filled in.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.TerminalChangeRequestFragment_t_terminal_detail);

        initdata();
        initView();
        if (TextUtils.equals(mType, TYPE_ADD)) {
            getSalesmanManager();
        }
    }

    private void initView() {
        // The line is written before the config query so that querySalesTerminalConfig sees the
        // resolved line, even when it came from the bundle rather than from the entity.
        mTerminalEntity.setZzstoretype1(mTerminalLine);
        // In display mode the partnerguid is refreshed from the local terminal record with the
        // same partner. The passed-in value is kept when no local record exists.
        if (TextUtils.equals(mType, TYPE_DISPLAY)) {
            //更新终端guid

            TerminalEntity data = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());

            if (data != null) {

                mTerminalEntity.setPartnerguid(data.getPartnerguid());
            }
        } else if (TextUtils.equals(mType, TYPE_ADD)) {
            // In add mode a new record gets the preset coop state, the business line and the
            // logged-in user's sales org, office and group before any row reads them.
            if(!TextUtils.isEmpty(mCoopState)){
                mTerminalEntity.setZzfld00005v(mCoopState);
            }

            if(!TextUtils.isEmpty(mTerminalLine)){
                mTerminalEntity.setZzstoretype1(mTerminalLine);
            }

            mTerminalEntity.setSales_org(Global.getUser().getSales_org());
            mTerminalEntity.setSales_office(Global.getUser().getSales_office());
            mTerminalEntity.setSales_group(Global.getUser().getSales_group());
        }

        // The entity is passed to querySalesTerminalConfig. getMustbe then appends the hard-coded
        // entries before sorting, so informationCheckOrderNew orders those entries together with
        // the server ones. A null result means no rows are built at all and getMustbe appends
        // nothing.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNS_SFA_XXHD",mTerminalEntity);
        getMustbe(mTerminalLine);

        if (mShowHiddenEntities != null) {
            mShowHiddenEntities = ListCustomSortUtils.informationCheckOrderNew(mShowHiddenEntities,mTerminalLine);

            for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                // Only entries with display flag "1" get a row. The obliFlag only feeds getName
                // here, which adds the asterisk, and checkInput later asks checkNeedInput by key.
                if (!entity.getDispFlag().equals("1")) continue;
                switch (entity.getField()) {
                    case "ZZ_SSQ_LOCAL":
                        //省市区
                        SpannableStringBuilder region = getName(entity.getObliFlag(), R.string.administration);
                        String pre = ProvinceCityHelper.getInstance().getProvincename(mTerminalEntity.getRegion());
                        String cit = CityHelper.getInstance().getCityname(mTerminalEntity.getZzcity());
                        String pro = CityCountyHelper.getInstance().getCountyname(mTerminalEntity.getZzcounty());

                        // The label is built when any of the three names is non-empty: province
                        // "P", city "C" and county "D" give "P-C-D". When all three are empty the
                        // key stays "", so the row shows its hint.
                        String key = "";
                        if (!TextUtils.isEmpty(pre) || !TextUtils.isEmpty(cit) || !TextUtils.isEmpty(pro)) {
                            key = pre + "-" + cit + "-" + pro;
                        }
                        // The click lambda reads the levelLinkage field at click time. Creating
                        // levelLinkage on the next line therefore still works for every tap.
                        mProvinceHolder = InputViewHolder.createView(mLinearLayout, true, region, key,
                                view -> levelLinkage.getAddress());
                        levelLinkage = new LevelLinkage(getActivity(), mProvinceHolder.getmEdit());
                        // The loaded codes are seeded so that setEntity writes the same codes back
                        // when the user never reopens the picker.
                        if (!TextUtils.isEmpty(pre) || !TextUtils.isEmpty(cit) || !TextUtils.isEmpty(pro)) {
                            levelLinkage.proviencenum = mTerminalEntity.getRegion();
                            levelLinkage.citynum = mTerminalEntity.getZzcity();
                            levelLinkage.countynum = mTerminalEntity.getZzcounty();

                        }
                        // The row starts read-only. setFocusable(true) re-enables it through
                        // setClick, not setFoucsable.
                        mProvinceHolder.setClick(false);

                        baseHolderList.add(mProvinceHolder);
                        required_fields.add("ZZ_SSQ_LOCAL");
                        break;
                    case "ZZDYWXS_LOCAL":
                        //业务线类型
                        SpannableStringBuilder line = getName(entity.getObliFlag(), R.string.business_line);
                        // The business line spinner is disabled here, and setFocusable skips this
                        // holder, so the line stays fixed in every mode.
                        mTerminallineHolder = SpinnerViewHolder.createViewByList(mLinearLayout, line, mTerminalLine, BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1"));
                        mTerminallineHolder.setEnable(false);

                        baseHolderList.add(mTerminallineHolder);
                        required_fields.add("ZZDYWXS_LOCAL");
                        break;

                    case "ZZJXS_LOCAL":
                        SpannableStringBuilder dealer = getName(entity.getObliFlag(), R.string.text_dealer);
                        // Each of the up to three stored distributor ids is resolved to a local
                        // record and appended. Empty ids and ids with no local record are skipped.
                        getSupplier(mTerminalEntity.getJxs01());
                        getSupplier(mTerminalEntity.getJxs02());
                        getSupplier(mTerminalEntity.getJxs03());
                        mJxs1Holder = InputViewHolder.createHintView(mLinearLayout, dealer,
                                R.string.text_please_search, view -> {
                                    // The current partner ids are passed so the multi-select
                                    // picker can show them as chosen. The picker's answer arrives
                                    // in onMessageEvent(DealerSelectEvent).
                                    ArrayList<String> partns = Lists.newArrayList();
                                    if (Lists.isNotEmpty(mDistributorsEntities)) {
                                        for (DistributorsEntity entity1 : mDistributorsEntities) {
                                            partns.add(entity1.getPartner());
                                        }
                                    }
                                    IntentBuilder.Builder()
                                            .putExtra("KEY_LIST", partns)
                                            .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                                            .startParentActivity(getActivity(), DealerSelectFragment.class);
                                });
                        mJxs1Holder.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.vector_search_grey_24dp), getResources().getDrawable(R.drawable.edit_line));

                        // The names appear one per line, at most three, as joined by
                        // getDistribuName.
                        mJxs1Holder.setEditText(getDistribuName(mDistributorsEntities));
                        mJxs1Holder.setEnabled(false);

                        required_fields.add("ZZJXS_LOCAL");
                        baseHolderList.add(mJxs1Holder);
                        break;
                    case "ZZZDMC_LOCAL":
                        //终端名称
                        SpannableStringBuilder terminalName = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_terminal_name);
                        String name = mTerminalEntity.getNameorg1();
                        mTerminalNameHolder = InputViewHolder.createView(mLinearLayout, terminalName, name, false, 5);
                        mTerminalNameHolder.setFilterLength(40);
                        baseHolderList.add(mTerminalNameHolder);
                        required_fields.add("ZZZDMC_LOCAL");

                        break;
                    case "ZZSTORE_TYPE11_LOCAL":
                        //终端类型
                        SpannableStringBuilder type = getName(entity.getObliFlag(), R.string.text_type);
                        // The row is seeded from zzstoretype2 to zzstoretype4, and one "-"
                        // separated name is added per non-empty level. For example, when only the
                        // first and third levels are set the label reads "name1-name3".
                        type1 = mTerminalEntity.getZzstoretype2();
                        type2 = mTerminalEntity.getZzstoretype3();
                        type3 = mTerminalEntity.getZzstoretype4();
                        String s = "";
                        if (!TextUtils.isEmpty(type1)) {
                            s += TerminalTypeHelper.getInstance().gettype1name(type1);
                        }
                        if (!TextUtils.isEmpty(type2)) {
                            s += "-" + TerminalTypeHelper.getInstance().gettype2name(type2);
                        }
                        if (!TextUtils.isEmpty(type3)) {
                            s += "-" + TerminalTypeHelper.getInstance().gettype3name(type3);
                        }
                        mTypeHolder = InputViewHolder.createView(mLinearLayout,
                                true, type, s, view -> {
                                    // The tree was loaded by setmTerminalType during initdata. An
                                    // empty first level means this business line has no types, so
                                    // the picker is not opened.
                                    if (Lists.isEmpty(terminalTypeEntities)) {
                                        ToastUtils.showShort(R.string.no_terminal_type);
                                        return;
                                    }

                                    ShowPickerView();

                                });
                        mTypeHolder.setFoucsable(false);

                        required_fields.add("ZZSTORE_TYPE11_LOCAL");
                        baseHolderList.add(mTypeHolder);
                        break;
                    case "ZZXXDZ_LOCAL":
                        //详细地址
                        SpannableStringBuilder detailAddress = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_details_address);
                        String detailAddressStr = mTerminalEntity.getZzadddetail();
                        mDetailedAddressHolder = InputViewHolder.createView(mLinearLayout,
                                detailAddress, detailAddressStr, false, InputType.TYPE_CLASS_TEXT);
                        mDetailedAddressHolder.setFilterLength(60);
                        baseHolderList.add(mDetailedAddressHolder);
                        required_fields.add("ZZXXDZ_LOCAL");
                        break;
                    case "ZZZDBH_LOCAL":
                        //终端编号，新增时不显示
                        if (!(TextUtils.equals(mType, TYPE_ADD)
                                || TextUtils.equals(mType, TYPE_ADD_APPROVAL))) {
                            // The number row is shown only outside the add modes. It is not put
                            // into baseHolderList, so it is not validated, not toggled by
                            // setFocusable and not read by setEntity, and the partner number stays
                            // as loaded.
                            SpannableStringBuilder terminalNum = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_terminal_num);
                            String terminalNumStr = mTerminalEntity.getPartner();
                            mTerminalNumHolder = InputViewHolder.createView(mLinearLayout, terminalNum, terminalNumStr, false);
                            mTerminalNumHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                            mTerminalNumHolder.setFilterLength(10);
                        }
                        break;
                    // In add mode this entry comes from approval_visithidden as an optional row.
                    // The holder is not in baseHolderList, so setFocusable leaves it alone. A tap
                    // before the owner list has loaded starts another fetch, and later taps open
                    // the chooser.
                    case "ZZZDSQR_LOCAL":
                        //终端负责人
                        mTerminalChargeHolder = TextViewHolder.createView(mLinearLayout, getName(entity.getObliFlag(), R.string.terminal_charge), mTerminalEntity.getCreatedby(), 0,
                                view ->{
                                    if (Lists.isEmpty(mManagerNames) ){
                                        getSalesmanManager();
                                    }else{
                                        showManagerDialog();
                                    }
                                });
                        break;
                    case "ZZYYDH":
                        //业务电话
                        SpannableStringBuilder phone = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_do_business_phone);
                        // setEntity reads this same row into both telnumber and yydh.
                        String phoneStr = mTerminalEntity.getTelnumber();
                        mBusinessPhoneHolder = InputViewHolder.createView(mLinearLayout, phone, phoneStr, false);
                        mBusinessPhoneHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mBusinessPhoneHolder.setFilterLength(20);

                        baseHolderList.add(mBusinessPhoneHolder);
                        required_fields.add("ZZYYDH");
                        break;
                    case "ZZPERSON":
                        //负责人
                        SpannableStringBuilder header = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_header);
                        String headerStr = mTerminalEntity.getZzperson();
                        mHeaderHolder = InputViewHolder.createView(mLinearLayout, header, headerStr, false, InputType.TYPE_CLASS_TEXT);
                        mHeaderHolder.setFilterLength(20);

                        baseHolderList.add(mHeaderHolder);
                        required_fields.add("ZZPERSON");
                        break;
                    case "ZZTELPHONE":
                        //负责人电话，点击图标拨号
                        SpannableStringBuilder headerPhone = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_header_phone);
                        String headerPhoneStr = mTerminalEntity.getZztelphone();
                        mHeaderPhoneHolder = InputViewHolder.createViewwithImage(mLinearLayout,
                                headerPhone, headerPhoneStr, false, view -> {
                                    // The call permission is requested at tap time. If it is
                                    // denied nothing happens; if it is granted, an empty number
                                    // shows a dialog instead of dialling.
                                    getBaseActivity().getRxPermission().request("android.permission.CALL_PHONE").subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            if (TextUtils.isEmpty(mHeaderPhoneHolder.getInputText())) {
                                                DialogUtils.createDialogView(getContext(), R.string.text_no_phone_number);
                                            } else {
                                                PhoneUtils.call(mHeaderPhoneHolder.getInputText());
                                            }
                                        }
                                    });
                                });
                        mHeaderPhoneHolder
                                .setMaragins(0, 0, 0, 8);
                        mHeaderPhoneHolder.setFilterLength(20);
                        mHeaderPhoneHolder.setInputType(InputType.TYPE_CLASS_NUMBER);

                        baseHolderList.add(mHeaderPhoneHolder);
                        required_fields.add("ZZTELPHONE");
                        break;

                    case "ZZHZQK_LOCAL":
                        //合作状况
                        SpannableStringBuilder coop = getName(entity.getObliFlag(), R.string.cooperation_situation);
                        String coopStr = mTerminalEntity.getZzfld00005v();
                        mHzxzHolder = SpinnerViewHolder.createViewByList(mLinearLayout, coop, coopStr, getCoopList(mTerminalLine));
                        // In add mode setFocusable skips this spinner, so the coop state preset
                        // from the bundle cannot be changed there. In other modes it becomes
                        // editable with the rest of the form.
                        mHzxzHolder.setEnable(false);
                        required_fields.add("ZZHZQK_LOCAL");
                        baseHolderList.add(mHzxzHolder);
                        break;
                    case "KABIGSYSTEMS_LOCAL":
                        //大系统名称
                        SpannableStringBuilder bxt = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_system_name);
                        mDxtmcHolder = InputViewHolder.createHintView(mLinearLayout, bxt, R.string.text_please_search,
                                view -> startActivity(BigSystemRadioSelectFragment.class));
                        mDxtmcHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.vector_search_grey_24dp), getResources().getDrawable(R.drawable.edit_line));
                        mDxtmcHolder.setEnabled(false);
                        // The name is looked up from the KA base data by the stored code only
                        // outside add mode. A new pick arrives through BigSystemEvent, which also
                        // writes zzkasystem directly, so setEntity has no line for this row.
                        if (!TextUtils.equals(mType, TYPE_ADD)) {
                            mDxtmcHolder.setEditText(getbigname(mTerminalEntity.getZzkasystem()));

                        }

                        required_fields.add("KABIGSYSTEMS_LOCAL");
                        baseHolderList.add(mDxtmcHolder);
                        break;
                    case "ZZQDXSMSS_LOCAL":
                        //渠道销售模式
                        SpannableStringBuilder qdxsmss = getName(entity.getObliFlag(), R.string.channelmode);
                        String mss = mTerminalEntity.getZzsaleschannel();
                        mQdxsmsHolder = SpinnerViewHolder.createViewByList(mLinearLayout, qdxsmss, mss, BaseDataBeanHelper.getInstance().query("ZZSALES_CHANNEL"));
                        mQdxsmsHolder.setEnable(false);
                        required_fields.add("ZZQDXSMSS_LOCAL");
                        baseHolderList.add(mQdxsmsHolder);
                        break;

                    case "ZZHZYX":
                        //合作意向
                        SpannableStringBuilder hz = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_cooperative_intention);
                        String hzStr = mTerminalEntity.getZzworkwilling();
                        mHzyxHolder = InputViewHolder.createView(mLinearLayout, hz, hzStr, false);
                        mHzyxHolder.setFilterLength(40);

                        required_fields.add("ZZHZYX");
                        baseHolderList.add(mHzyxHolder);
                        break;

                    case "ZZZGDFL":
                        //高点分类
                        SpannableStringBuilder highPoint = getName(entity.getObliFlag(), R.string.high_point_classification);
                        //终端高点分类与高点分级
                        String gdfl = mTerminalEntity.getZzgdfl();
                        String gdfj = mTerminalEntity.getZzgdfj();
                        // The high point is found by the stored class and grade. When no record
                        // matches, an empty entity is used, and the label is just "-" because both
                        // text parts are empty.
                        HighPointEntity highPointEntity = HighPointHelper.getInstance().geHipointBycode(gdfl, gdfj);
                        if (highPointEntity == null) highPointEntity = new HighPointEntity();
                        String gdfllevels = (TextUtils.isEmpty(highPointEntity.getTEXT()) ? "" : (highPointEntity.getTEXT())) + "-" + (TextUtils.isEmpty(highPointEntity.getZZGDFJMS()) ? "" : (highPointEntity.getZZGDFJMS()));

                        mZgdflHolder = TerminalSpinnerViewHolder.createView(mLinearLayout,
                                highPoint, gdfllevels, getHighPoints(), (parent, view, position) -> {
                                    mHighPointEntity = mHighPointEntities.get(position);

                                    String gdflstr = (String) parent.getItem(position);

                                    mZgdflHolder.setText2(gdflstr);
                                });
                        mZgdflHolder.setEnable(false);

                        required_fields.add("ZZZGDFL");
                        baseHolderList.add(mZgdflHolder);
                        break;
                    case "ZZDLMS":
                        //地理描述
                        SpannableStringBuilder dilimiaoshu = getName(entity.getObliFlag(), R.string.geographic_description);
                        mDlmsHolder = SpinnerViewHolder.createViewByList(mLinearLayout, dilimiaoshu, mTerminalEntity.getZzfld0000cg(), getDropDownList("ZDTEL000105"));
                        mDlmsHolder.setMaragins(0, 0, 0, 8);
                        mDlmsHolder.setEnable(false);
                        required_fields.add("ZZDLMS");

                        baseHolderList.add(mDlmsHolder);
                        break;
                    case "ZZWZMS":
                        //位置描述
                        SpannableStringBuilder positionDesc = getName(entity.getObliFlag(), R.string.positiondescription);
                        mDilimiaoshuHolder = SpinnerViewHolder.createViewByList(mLinearLayout, positionDesc, mTerminalEntity.getZzorganiztionid(), BaseDataBeanHelper.getInstance().query("ZZORGANIZTIONID"));
                        mDilimiaoshuHolder.setEnable(false);
                        required_fields.add("ZZWZMS");
                        baseHolderList.add(mDilimiaoshuHolder);
                        break;

                    case "ZZKZSL":
                        //卡座数量
                        SpannableStringBuilder pillar = getName(entity.getObliFlag(), R.string.NewCreateTerminalFragment_t_desk_num);
                        String pillarStr = mTerminalEntity.getZzdeckname();
                        mKzslHolder = InputViewHolder.createView(mLinearLayout, pillar, pillarStr, false);
                        mKzslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mKzslHolder.setFilterLength(3);
                        mKzslHolder.setEnabled(false);
                        required_fields.add("ZZKZSL");

                        baseHolderList.add(mKzslHolder);
                        break;
                    case "ZZDLGS":
                        //地理归属
                        SpannableStringBuilder geo = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_geographical_attribution);
                        String geoStr = mTerminalEntity.getZzgeo();
                        mDlgsHolder = SpinnerViewHolder.createViewByList(mLinearLayout, geo, geoStr, BaseDataBeanHelper.getInstance().query("ZZGEO"));
                        mDlgsHolder.setMaragins(0, 0, 0, 8);
                        mDlgsHolder.setEnable(false);

                        required_fields.add("ZZDLGS");
                        baseHolderList.add(mDlgsHolder);
                        break;
                    case "ZZDLTZ":
                        //终端特性
                        SpannableStringBuilder ts = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_feature);
                        String tsStr = mTerminalEntity.getZzcharacter();
                        mZdtxHolder = SpinnerViewHolder.createViewByList(mLinearLayout, ts, tsStr, getDropDownList("ZZCHARACTER"));
                        mZdtxHolder.setEnable(false);
                        required_fields.add("ZZDLTZ");

                        baseHolderList.add(mZdtxHolder);
                        break;
                    case "ZZLX":
                        //路线，审批时按申请人查询路线
                        String name1 = "";
                        // The label is "(zdes)description" when the route exists locally and blank
                        // otherwise. mRouteCode is seeded even when no local route is found.
                        VisitRouteEntity entity1 = VisitRouteHelper.getInstance().queryVisitRoutebyId(mTerminalEntity.getZzroad());
                        mRouteCode = mTerminalEntity.getZzroad();
                        if (entity1 != null) {
                            name1 = "(" + entity1.getZdes() + ")" + entity1.getDescription();
                        }
                        SpannableStringBuilder router = getName(entity.getObliFlag(), R.string.tv_route);
                        mLxHolder = TextViewHolder.createView(mLinearLayout, router, name1, 0, view -> {
                            // The route picker's answer arrives in
                            // onMessageEvent(TerminalRouteEvent), which replaces mRouteCode and
                            // the label.
                            if (TextUtils.equals(mType, TYPE_ADD_APPROVAL)
                                    || TextUtils.equals(mType, TYPE_CHANGE_APPROVAL)
                                    || TextUtils.equals(mType, TYPE_CLOSE_APPROVAL)) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_ID", mTerminalEntity.getCreatedby())
                                        .startParentActivity(getBaseActivity(), RouteSelectListFragment.class);
                            } else {
                                IntentBuilder.Builder()
                                        .startParentActivity(getBaseActivity(), RouteSelectListFragment.class);
                            }

                        });
                        mLxHolder.setEnabled(false);
                        required_fields.add("ZZLX");

                        baseHolderList.add(mLxHolder);
                        break;
                    case "ZZBFPC":
                        //拜访频次
                        SpannableStringBuilder visitFrequency = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_visiting_frequency);
                        String visitFrequencyStr = mTerminalEntity.getZzvisit();
                        // The stored frequency is shown after conversion by
                        // StringUtils.stringToFloat, and setEntity writes back the row text as
                        // displayed.
                        mVisitFrequencyHolder = InputViewHolder.createView(mLinearLayout,
                                visitFrequency, "" + StringUtils.stringToFloat(visitFrequencyStr),
                                R.string.TerminalChangeRequestFragment_tv_week, false);
                        mVisitFrequencyHolder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mVisitFrequencyHolder.setFilterLength(4);
                        EditLimitUtils.setRegion(mVisitFrequencyHolder.getmEdit(), 9);

                        baseHolderList.add(mVisitFrequencyHolder);
                        required_fields.add("ZZBFPC");
                        break;
                    case "ZZBFSX":
                        //拜访顺序，需先选择路线
                        SpannableStringBuilder order = getName(entity.getObliFlag(), R.string.visit_order);
                        String orderStr = StringUtils.cutString(mTerminalEntity.getZzsequence());
                        mBfsxHolder = TextViewHolder.createView(mLinearLayout, order, orderStr, 0, view -> {
                            // A visit order belongs to a route, so the order picker is blocked
                            // until mRouteCode is set.
                            if (TextUtils.isEmpty(mRouteCode)) {
                                ToastUtils.showShort(R.string.please_select_route);
                                return;
                            }
                            // In approval modes the applicant's user id is passed along with the
                            // route. The chosen position comes back in
                            // onMessageEvent(TerminalRouteOrderEvent).
                            if (TextUtils.equals(mType, TYPE_ADD_APPROVAL)
                                    || TextUtils.equals(mType, TYPE_CHANGE_APPROVAL)
                                    || TextUtils.equals(mType, TYPE_CLOSE_APPROVAL)) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_ROUTE_ID", mRouteCode)
                                        .putExtra("KEY_APPUSER", mTerminalEntity.getCreatedby())
                                        .startParentActivity(getBaseActivity(), RouteOrderListFragment.class);
                            } else {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_ROUTE_ID", mRouteCode)
                                        .startParentActivity(getBaseActivity(), RouteOrderListFragment.class);
                            }

                        });

                        mBfsxHolder.setEnabled(false);
                        required_fields.add("ZZBFSX");

                        baseHolderList.add(mBfsxHolder);
                        break;
                    case "ZZXYF":
                        //协议方
                        SpannableStringBuilder agreemen = getName(entity.getObliFlag(), R.string.agreement_party);
                        String agreemenStr = mTerminalEntity.getZzxyly();
                        mXyfHolder = SpinnerViewHolder.createViewByList(mLinearLayout, agreemen, agreemenStr, BaseDataBeanHelper.getInstance().query("ZZXYLY"));
                        mXyfHolder.setEnable(false);
                        required_fields.add("ZZXYF");
                        baseHolderList.add(mXyfHolder);
                        break;
                    case "ZZRLDC":
                        //终端容量等次
                        SpannableStringBuilder zdrldc = getName(entity.getObliFlag(), R.string.zdrldc);
                        String zdrldcStr = mTerminalEntity.getZzrldc();
                        mZdrldcHolder = SpinnerViewHolder.createViewByList(mLinearLayout, zdrldc, zdrldcStr, BaseDataBeanHelper.getInstance().query("ZPRANK"));
                        mZdrldcHolder.setEnable(false);
                        required_fields.add("ZZRLDC");

                        baseHolderList.add(mZdrldcHolder);
                        break;
                    case "ZZNRL":
                        //年容量
                        SpannableStringBuilder zdrl = getName(entity.getObliFlag(), R.string.YearMonthCapacityFragment_tv_year_capacity);
                        String zdrlStr = mTerminalEntity.getZzrl();
                        mNrlHolder = InputViewHolder.createView(mLinearLayout, zdrl, zdrlStr, false);
                        mNrlHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mNrlHolder.setFilterLength(10);
                        required_fields.add("ZZNRL");

                        baseHolderList.add(mNrlHolder);
                        break;
                    case "ZZDDCL":
                        //单点存量
                        SpannableStringBuilder dd = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_single_point_stock);
                        String ddStr = mTerminalEntity.getZzddcl();
                        mDdclHolder = InputViewHolder.createView(mLinearLayout, dd, ddStr, false);
                        mDdclHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDdclHolder.setFilterLength(5);
                        required_fields.add("ZZDDCL");
                        baseHolderList.add(mDdclHolder);
                        break;
                    case "ZZZDCHL":
                        //最大存货量
                        SpannableStringBuilder zdchl = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_maximum_inventory);
                        String zdchlStr = mTerminalEntity.getZzbeer();
                        mZdchlHolder = InputViewHolder.createView(mLinearLayout, zdchl, zdchlStr, R.string.TerminalChangeRequestFragment_tv_box, false);
                        mZdchlHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mZdchlHolder.setFilterLength(10);
                        required_fields.add("ZZZDCHL");
                        baseHolderList.add(mZdchlHolder);
                        break;
                    case "ZZLSDLX":
                        //连锁店类型
                        SpannableStringBuilder lsdlx = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_chain_store_type);
                        String lsdlxStr = mTerminalEntity.getZzchaintype();
                        mLsdlxHolder = SpinnerViewHolder.createViewByList(mLinearLayout, lsdlx, lsdlxStr, getDropDownList("ZZCHAIN_TYPE"));
                        mLsdlxHolder.setEnable(false);
                        required_fields.add("ZZLSDLX");
                        baseHolderList.add(mLsdlxHolder);
                        break;
                    case "ZZLSDXZ":
                        //连锁店性质
                        SpannableStringBuilder lsdxz = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_chain_store_properties);
                        String lsdxzStr = mTerminalEntity.getZzchainqua();
                        mLsdxzHolder = SpinnerViewHolder.createViewByList(mLinearLayout, lsdxz, lsdxzStr, getDropDownList("ZDTEL0000FE"));
                        mLsdxzHolder.setEnable(false);
                        required_fields.add("ZZLSDXZ");
                        baseHolderList.add(mLsdxzHolder);
                        break;
                    case "ZZLSGSDH":
                        //连锁总公司电话
                        SpannableStringBuilder gsdh = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_chain_store_phone);
                        String gsdhStr = mTerminalEntity.getZzchaintel();
                        mLsgsdhHolder = InputViewHolder.createView(mLinearLayout, gsdh, gsdhStr, false);
                        mLsgsdhHolder.setInputType(InputType.TYPE_CLASS_PHONE);
                        mLsgsdhHolder.setFilterLength(20);
                        mLsgsdhHolder.setMaragins(0, 0, 0, 8);
                        mLsgsdhHolder.setEnabled(false);
                        required_fields.add("ZZLSGSDH");
                        baseHolderList.add(mLsgsdhHolder);
                        break;
                    case "ZZLSGSMC":
                        //连锁总公司名称
                        SpannableStringBuilder gsmc = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_chain_store_name);
                        String gsmcStr = mTerminalEntity.getZzchainname();
                        mLsgsmcHolder = InputViewHolder.createView(mLinearLayout, gsmc, gsmcStr, false);
                        mLsgsmcHolder.setFilterLength(40);
                        mLsgsmcHolder.setEnabled(false);
                        required_fields.add("ZZLSGSMC");
                        baseHolderList.add(mLsgsmcHolder);
                        break;
                    case "ZZLSJS":
                        //连锁家数
                        SpannableStringBuilder dyjs = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_chain_store_num);
                        String dyjsStr = mTerminalEntity.getZzchainnum();
                        mLsjsHolder = InputViewHolder.createView(mLinearLayout, dyjs, dyjsStr, false);
                        mLsjsHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mLsjsHolder.setFilterLength(3);
                        mLsjsHolder.setEnabled(false);
                        baseHolderList.add(mLsjsHolder);
                        required_fields.add("ZZLSJS");

                        break;
                    case "ZZPSFS":
                        //配送方式
                        SpannableStringBuilder psfs = getName(entity.getObliFlag(), R.string.delivery);
                        mPsfsHolder = SpinnerViewHolder.createViewByList(mLinearLayout, psfs, mTerminalEntity.getZzdistriway(), BaseDataBeanHelper.getInstance().query("ZZDISTRI_WAY"));
                        mPsfsHolder.setEnable(false);
                        required_fields.add("ZZPSFS");
                        baseHolderList.add(mPsfsHolder);
                        break;

                    case "ZZCX":
                        //菜系
                        SpannableStringBuilder caixi = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_food_system);
                        String caixiStr = mTerminalEntity.getZzcuisine();
                        mCaixiHolder = SpinnerViewHolder.createViewByList(mLinearLayout, caixi, caixiStr, getDropDownList("ZZCUISINE"));
                        mCaixiHolder.setEnable(false);
                        required_fields.add("ZZCX");
                        baseHolderList.add(mCaixiHolder);
                        break;
                    case "ZZJYTS":
                        //经营特色
                        SpannableStringBuilder jytr = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_business_feature);
                        String jytrStr = mTerminalEntity.getZzcharacteristic();
                        mJytsHolder = SpinnerViewHolder.createViewByList(mLinearLayout, jytr, jytrStr, getDropDownList("ZZCHARACTERISTIC"));
                        mJytsHolder.setEnable(false);
                        required_fields.add("ZZJYTS");
                        baseHolderList.add(mJytsHolder);
                        break;

                    case "ZZRJXF":
                        //人均消费额
                        SpannableStringBuilder rjxf = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_average_spend);
                        String rjxfStr = mTerminalEntity.getZzperconsume();
                        mRjxfHolder = InputViewHolder.createView(mLinearLayout, rjxf, rjxfStr, R.string.rmb, false);
                        mRjxfHolder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mRjxfHolder.setFilterLength(15);
                        mRjxfHolder.setEnabled(false);
                        required_fields.add("ZZRJXF");
                        baseHolderList.add(mRjxfHolder);
                        break;
                    case "ZZYYSJ":
                        //营业时间
                        SpannableStringBuilder time = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_business_time);
                        String timeStr = mTerminalEntity.getZzopentime();
                        mYysjHolder = InputViewHolder.createView(mLinearLayout, Boolean.valueOf(true), time, timeStr,
                                view -> DateUtils.getTimeHourPicker(getActivity(), mYysjHolder.getmEdit(), 0));
                        mYysjHolder.setFilterLength(20);

                        mYysjHolder.setClick(false);
                        required_fields.add("ZZYYSJ");
                        baseHolderList.add(mYysjHolder);
                        break;
                    case "ZZZYQSN":
                        //营业起始年
                        SpannableStringBuilder year2 = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_business_start_year);
                        String yearStr2 = mTerminalEntity.getZzage();
                        // The stored value "0000000000" is shown as an empty field, and any other
                        // value is shown unchanged.
                        mJyqsnHolder = InputViewHolder.createView(mLinearLayout,
                                year2,
                                TextUtils.equals(yearStr2, "0000000000") ? "" : yearStr2,
                                view -> DateUtils.getTimeYearPicker(getActivity(), mJyqsnHolder.getmEdit(), 17));
                        mJyqsnHolder.setFoucsable(false);
                        mJyqsnHolder.setFilterLength(10);
                        required_fields.add("ZZZYQSN");
                        baseHolderList.add(mJyqsnHolder);
                        break;
                    case "ZZCCMJ":
                        //仓储面积
                        SpannableStringBuilder storageArea = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_warehouse_area);
                        String storageAreaStr = mTerminalEntity.getZzstorage();
                        mCkslHolder = InputViewHolder.createView(mLinearLayout,
                                storageArea, storageAreaStr
                                , R.string.TerminalChangeRequestFragment_tv_m2, false);
                        mCkslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mCkslHolder.setFilterLength(10);
                        required_fields.add("ZZCCMJ");
                        baseHolderList.add(mCkslHolder);
                        break;
                    case "ZZQBCPBH":
                        //起步产品编号
                        break;
                    case "ZZZXCPBH":
                        //主销产品编号
                        break;
                    case "ZZQBCPDC":
                        //起步产品等次
                        SpannableStringBuilder qbcpdc = getName(entity.getObliFlag(), R.string.starting_product);
                        String qbcpdcStr = mTerminalEntity.getZzprorank();
                        mQbcpdcHolder = SpinnerViewHolder.createViewByList(mLinearLayout, qbcpdc, qbcpdcStr, BaseDataBeanHelper.getInstance().query("ZPRANK"));
                        mQbcpdcHolder.setEnable(false);
                        required_fields.add("ZZQBCPDC");
                        baseHolderList.add(mQbcpdcHolder);
                        break;
                    case "ZZQBCPMC":
                        //起步产品名称
                        SpannableStringBuilder qbcpmc = getName(entity.getObliFlag(), R.string.starting_name);
                        String qbcpmcStr = "";
                        // The start product is looked up by zzpronum2 within the current line and
                        // sales office. Only its zz0010 text is shown; the record is kept in
                        // productEntity for setEntity.
                        productEntity = ProductEntityHelper.getInstance().queryOfProductid(mTerminalEntity.getZzpronum2(), mTerminalLine, mTerminalArea);
                        if (productEntity != null)
                            qbcpmcStr = productEntity.getZz0010();
                        // Single-select product picker. The pick comes back in
                        // onMessageEvent(AddProductEvent), which updates this row and the main
                        // product row together.
                        mQbcpmcHolder = InputViewHolder.createHintView(mLinearLayout,
                                qbcpmc,
                                R.string.text_please_search, view -> IntentBuilder.Builder()
                                        .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
                                        .putExtra("KEY_TERMINAL_TYPE", mTerminalLine)
                                        .putExtra("KEY_SKU", skus)
                                        .putExtra("KEY_TERMINAL_AREA", mTerminalArea)
                                        .startParentActivity(getBaseActivity(), AddProductFragment.class));
                        mQbcpmcHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.vector_search_grey_24dp), getResources().getDrawable(R.drawable.edit_line));
                        mQbcpmcHolder.setEditText(qbcpmcStr);
                        mQbcpmcHolder.setEnabled(false);
                        mQbcpmcHolder.setFilterLength(20);
                        required_fields.add("ZZQBCPMC");
                        baseHolderList.add(mQbcpmcHolder);
                        break;
                    case "ZZZXCPDC":
                        //主销产品等次
                        SpannableStringBuilder zxcpdc = getName(entity.getObliFlag(), R.string.masterbeergrade);
                        String zxcpdcStr = mTerminalEntity.getZzbeerrank();
                        mZxcpdcHolder = SpinnerViewHolder.createViewByList(mLinearLayout, zxcpdc, zxcpdcStr, BaseDataBeanHelper.getInstance().query("ZPRANK"));
                        mZxcpdcHolder.setEnable(false);
                        required_fields.add("ZZZXCPDC");
                        baseHolderList.add(mZxcpdcHolder);
                        break;
                    case "ZZZXCPGSDW":
                        //主销产品归属单位
                        SpannableStringBuilder ownership = getName(entity.getObliFlag(), R.string.productownership);
                        // This row shows zzprorank, the same field as the start product grade row.
                        // setEntity writes this row after mQbcpdcHolder, so its value wins when
                        // both rows are shown.
                        String ownershipStr = mTerminalEntity.getZzprorank();
                        productownershipHolder = SpinnerViewHolder.createViewByList(mLinearLayout, ownership, ownershipStr, BaseDataBeanHelper.getInstance().query("ZPRANK"));
                        productownershipHolder.setEnable(false);
                        required_fields.add("ZZZXCPGSDW");
                        baseHolderList.add(productownershipHolder);
                        break;
                    case "ZZZXCPMC":
                        //主销产品名称
                        SpannableStringBuilder zxcpmc = getName(entity.getObliFlag(), R.string.productownername);
                        String zxcpmcStr = "";
                        // It uses the same zzpronum2 lookup as the start product row and
                        // overwrites the shared productEntity with an equal result.
                        productEntity = ProductEntityHelper.getInstance().queryOfProductid(mTerminalEntity.getZzpronum2(), mTerminalLine, mTerminalArea);
                        if (productEntity != null)
                            zxcpmcStr = productEntity.getZz0010();
                        mZxcpmcHolder = InputViewHolder.createHintView(mLinearLayout,
                                zxcpmc,
                                R.string.text_please_search, view -> IntentBuilder.Builder()
                                        .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_SINGLE")
                                        .putExtra("KEY_TERMINAL_TYPE", mTerminalLine)
                                        .putExtra("KEY_TERMINAL_AREA", mTerminalArea)
                                        .putExtra("KEY_SKU", skus)
                                        .startParentActivity(getBaseActivity(), AddProductFragment.class));
                        mZxcpmcHolder.setCompoundDrawables(null, null, getResources().getDrawable(R.drawable.vector_search_grey_24dp), getResources().getDrawable(R.drawable.edit_line));
                        mZxcpmcHolder.setEditText(zxcpmcStr);
                        mZxcpmcHolder.setEnabled(false);
                        mZxcpmcHolder.setFilterLength(40);
                        required_fields.add("ZZZXCPMC");
                        baseHolderList.add(mZxcpmcHolder);
                        break;
                    case "ZZPJQHJSL":
                        //啤酒货架数量
                        SpannableStringBuilder pjqhjsl = getName(entity.getObliFlag(), R.string.shelvesbeernumber);
                        String pjqhjslStr = mTerminalEntity.getZzkabeernum();
                        mPjqhjslHolder = InputViewHolder.createView(mLinearLayout, pjqhjsl, pjqhjslStr, false);
                        mPjqhjslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mPjqhjslHolder.setFilterLength(3);
                        required_fields.add("ZZPJQHJSL");
                        baseHolderList.add(mPjqhjslHolder);
                        break;
                    case "ZZPJQDTG":
                        //啤酒地台柜台
                        SpannableStringBuilder pjqdtgt = getName(entity.getObliFlag(), R.string.beerarea);
                        String pjqdtgtStr = mTerminalEntity.getZzkabeerpile();
                        mPjqdtHolder = InputViewHolder.createView(mLinearLayout, pjqdtgt, pjqdtgtStr, R.string.one, false);
                        mPjqdtHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mPjqdtHolder.setFilterLength(3);
                        required_fields.add("ZZPJQDTG");
                        baseHolderList.add(mPjqdtHolder);
                        break;
                    case "ZZFPJQDTG":
                        //非啤酒地台柜台
                        SpannableStringBuilder fpjqdtgt = getName(entity.getObliFlag(), R.string.nonbeerarea);
                        String fpjqdtgtStr = mTerminalEntity.getZzkanonbeerpile();
                        mFpjqdtHolder = InputViewHolder.createView(mLinearLayout, fpjqdtgt, fpjqdtgtStr, R.string.one, false);
                        mFpjqdtHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mFpjqdtHolder.setFilterLength(3);
                        required_fields.add("ZZFPJQDTG");
                        baseHolderList.add(mFpjqdtHolder);

                        break;
                    case "ZZBGG":
                        //冰柜个数
                        SpannableStringBuilder bggg = getName(entity.getObliFlag(), R.string.freezer);
                        String bgggStr = mTerminalEntity.getZzkaicenum();
                        mBingguigHolder = InputViewHolder.createView(mLinearLayout, bggg, bgggStr, R.string.one, false);
                        mBingguigHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mBingguigHolder.setFilterLength(3);
                        required_fields.add("ZZBGG");
                        baseHolderList.add(mBingguigHolder);
                        break;
                    case "ZZBPBZGTRSL":
                        //冰柜投入数量
                        SpannableStringBuilder bgtrsl = getName(entity.getObliFlag(), R.string.freesernumber);
                        String bgtrslStr = mTerminalEntity.getZzfreezer();
                        mBgtrslHolder = InputViewHolder.createView(mLinearLayout, bgtrsl, bgtrslStr, false);
                        mBgtrslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mBgtrslHolder.setFilterLength(3);
                        required_fields.add("ZZBPBZGTRSL");
                        baseHolderList.add(mBgtrslHolder);
                        break;
                    case "ZZFLG":
                        //冷风柜个数
                        SpannableStringBuilder lfg = getName(entity.getObliFlag(), R.string.codecabinet);
                        String lfgStr = mTerminalEntity.getZzkacoldnum();
                        mLfgHolder = InputViewHolder.createView(mLinearLayout, lfg, lfgStr, R.string.one, false);
                        mLfgHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mLfgHolder.setFilterLength(3);
                        required_fields.add("ZZFLG");
                        baseHolderList.add(mLfgHolder);
                        break;
                    case "ZZZWS":
                        //座位数量
                        SpannableStringBuilder zgdfl = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_seat_num);
                        String zgdflStr = mTerminalEntity.getZzseat();
                        mZwsHolder = InputViewHolder.createView(mLinearLayout, zgdfl, zgdflStr, false);
                        mZwsHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mZwsHolder.setFilterLength(5);
                        required_fields.add("ZZZWS");
                        baseHolderList.add(mZwsHolder);
                        break;
                    case "ZZSFLS":
                        //是否连锁
                        SpannableStringBuilder sfls = getName(entity.getObliFlag(), R.string.text_yes_chain);
                        mSflsHolder = RgViewHolder.createView(mLinearLayout, sfls);
                        mSflsHolder.setClickable(false);
                        // The radio is preset by comparing the stored value with the yes_01 and
                        // no_02 strings. Any other value leaves both buttons unchecked, and
                        // getHolderText then returns the stored value unchanged.
                        if (TextUtils.equals(mTerminalEntity.getZzwhetchain(), getString(R.string.yes_01))) {
                            mSflsHolder.getmRb1().setChecked(true);
                        } else if (TextUtils.equals(mTerminalEntity.getZzwhetchain(), getString(R.string.no_02))) {
                            mSflsHolder.getmRb2().setChecked(true);
                        }
                        required_fields.add("ZZSFLS");
                        baseHolderList.add(mSflsHolder);
                        break;
                    case "ZZSFDYSHD":
                        //是否打印送货单
                        SpannableStringBuilder sfdyshd = getName(entity.getObliFlag(), R.string.printdelivery);
                        mSfdyshdHolder = RgViewHolder.createView(mLinearLayout, sfdyshd);
                        mSfdyshdHolder.setClickable(false);
                        if (TextUtils.equals(mTerminalEntity.getZzdelivernote(), getString(R.string.yes_01))) {
                            mSfdyshdHolder.getmRb1().setChecked(true);
                        } else if (TextUtils.equals(mTerminalEntity.getZzdelivernote(), getString(R.string.no_02))) {
                            mSfdyshdHolder.getmRb2().setChecked(true);
                        }
                        required_fields.add("ZZSFDYSHD");
                        baseHolderList.add(mSfdyshdHolder);
                        break;
                    case "ZZSFXYD":
                        //是否签订协议单
                        SpannableStringBuilder sfxyd = getName(entity.getObliFlag(), R.string.xyd);
                        mSfxydHolder = RgViewHolder.createView(mLinearLayout, sfxyd);
                        mSfxydHolder.setClickable(false);
                        if (TextUtils.equals(mTerminalEntity.getZzprotocol(), getString(R.string.yes_01))) {
                            mSfxydHolder.getmRb1().setChecked(true);
                        } else if (TextUtils.equals(mTerminalEntity.getZzprotocol(), getString(R.string.no_02))) {
                            mSfxydHolder.getmRb2().setChecked(true);
                        }
                        required_fields.add("ZZSFXYD");
                        baseHolderList.add(mSfxydHolder);
                        break;
                    case "ZZQXHD":
                        //促销活动
                        SpannableStringBuilder cxhd = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_Sales_promotion);
                        String cxhdStr = mTerminalEntity.getZzdisplayway3();
                        mCxhdHolder = SpinnerViewHolder.createViewByList(mLinearLayout, cxhd, cxhdStr, BaseDataBeanHelper.getInstance().query("ZZDISPLAY_WAY1"));
                        mCxhdHolder.setTitleViewWidth(150);
                        mCxhdHolder.setEnable(false);
                        required_fields.add("ZZQXHD");
                        baseHolderList.add(mCxhdHolder);
                        break;
                    case "ZZZSFSCL":
                        //陈列
                        SpannableStringBuilder cl = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_bagq);
                        String clStr = mTerminalEntity.getZzdisplayway1();
                        mClHolder = SpinnerViewHolder.createViewByList(mLinearLayout, cl, clStr, BaseDataBeanHelper.getInstance().query("ZZDISPLAY_WAY1"));
                        mClHolder.setTitleViewWidth(150);
                        mClHolder.setEnable(false);
                        required_fields.add("ZZZSFSCL");
                        baseHolderList.add(mClHolder);
                        break;
                    case "ZZZSFSSHH":
                        //生动化
                        SpannableStringBuilder sdh = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_vivid);
                        String sdhStr = mTerminalEntity.getZzdisplayway2();
                        mSdhHolder = SpinnerViewHolder.createViewByList(mLinearLayout, sdh, sdhStr, BaseDataBeanHelper.getInstance().query("ZZDISPLAY_WAY2"));
                        mSdhHolder.setTitleViewWidth(150);
                        mSdhHolder.setEnable(false);
                        required_fields.add("ZZZSFSSHH");
                        baseHolderList.add(mSdhHolder);
                        break;
                    case "ZZQTSM":
                        //其他说明
                        SpannableStringBuilder qtsm = getName(entity.getObliFlag(), R.string.TerminalChangeRequestFragment_tv_Exhibition_mode_other);
                        String qtsmStr = mTerminalEntity.getZzdisplayway4();
                        mQtsmHolder = VerticalViewHolder.createView(mLinearLayout, qtsm, qtsmStr, false);
                        mQtsmHolder.setEditLines(2);
                        mQtsmHolder.setFilterLength(10);
                        required_fields.add("ZZQTSM");
                        baseHolderList.add(mQtsmHolder);
                        break;
                    case "ZZCZ":
                        //传真
                        SpannableStringBuilder czi = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_fax);
                        String CziStr = mTerminalEntity.getFaxnumber();
                        mCzHolder = InputViewHolder.createView(mLinearLayout, czi, CziStr, false);
                        mCzHolder.setInputType(InputType.TYPE_CLASS_PHONE);
                        mCzHolder.setFilterLength(30);
                        mCzHolder.setFoucsable(false);
                        required_fields.add("ZZCZ");
                        baseHolderList.add(mCzHolder);
                        break;
                    case "ZZWZ":
                        //网址
                        SpannableStringBuilder urlAddr = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_website);
                        String urlAddrStr = mTerminalEntity.getUriaddr();
                        mWzHolder = InputViewHolder.createView(mLinearLayout, urlAddr, urlAddrStr, false);
                        mWzHolder.setFilterLength(100);
                        required_fields.add("ZZWZ");
                        // The digit filter limits the website to the characters in digists.
                        mWzHolder.getmEdit().setKeyListener(DigitsKeyListener.getInstance(digists));
                        baseHolderList.add(mWzHolder);
                        break;
                    case "ZZDZYX":
                        //电子邮箱
                        SpannableStringBuilder smtpAddr = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_mailbox);

                        String smtpAddrStr = mTerminalEntity.getSmtpaddr();
                        mDzyxHolder = InputViewHolder.createView(mLinearLayout, smtpAddr, smtpAddrStr, false);
                        mDzyxHolder.setFilterLength(100);
                        mDzyxHolder.setEnabled(false);
                        mDzyxHolder.getmEdit().setKeyListener(DigitsKeyListener.getInstance(digists));
                        required_fields.add("ZZDZYX");
                        baseHolderList.add(mDzyxHolder);
                        break;
                    case "ZZBZ":
                        //备注
                        SpannableStringBuilder bz = getName(entity.getObliFlag(), R.string.text_remarks);
                        String BzStr = mTerminalEntity.getRemark();
                        mMarketHolder = VerticalViewHolder.createView(mLinearLayout, bz, BzStr, false);
                        mMarketHolder.setFilterLength(200);
                        required_fields.add("ZZBZ");
                        baseHolderList.add(mMarketHolder);
                        break;
                    case "ZZPER1_NAME":
                        //联系人1姓名
                        SpannableStringBuilder name1_1 = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people);
                        String name1Str = mTerminalEntity.getZzper1name();
                        mKeyPeopleHolder = InputViewHolder.createView(mLinearLayout, name1_1, name1Str, false);
                        mKeyPeopleHolder.setFilterLength(20);
                        mKeyPeopleHolder.setEnabled(false);
                        required_fields.add("ZZPER1_NAME");
                        baseHolderList.add(mKeyPeopleHolder);
                        break;
                    case "ZZPER1_TEL":
                        //联系人1电话
                        SpannableStringBuilder name1_tel = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people_phone);
                        String name1telStr = mTerminalEntity.getZzper1tel();
                        mKeyPeoplePhoneHolder = InputViewHolder.createView(mLinearLayout, name1_tel, name1telStr, false);
                        mKeyPeoplePhoneHolder.setInputType(InputType.TYPE_CLASS_PHONE);
                        mKeyPeoplePhoneHolder.setFilterLength(20);
                        mKeyPeoplePhoneHolder.setEnabled(false);
                        required_fields.add("ZZPER1_TEL");
                        baseHolderList.add(mKeyPeoplePhoneHolder);
                        break;
                    case "ZZPER1_BIR":
                        //联系人1生日
                        SpannableStringBuilder name1_birthday = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people_birthday);
                        String name1birStr = mTerminalEntity.getZzper1bir();
                        // The stored birthday is reformatted as yyyy-MM-dd by StringUtils.getTime
                        // before display. setEntity writes back the row text in that form.
                        name1birStr = StringUtils.getTime(name1birStr, "yyyy-MM-dd");
                        mKeyPeopleBirthdayHolder = InputViewHolder.createView(mLinearLayout, Boolean.valueOf(true), name1_birthday, name1birStr,
                                view -> DateUtils.getTimePicker(getActivity(), mKeyPeopleBirthdayHolder.getmEdit(), 17));
                        mKeyPeopleBirthdayHolder.setFilterLength(10);
                        mKeyPeopleBirthdayHolder.setClick(false);
                        required_fields.add("ZZPER1_BIR");
                        baseHolderList.add(mKeyPeopleBirthdayHolder);
                        break;
                    case "ZZPER1_PO":
                        //联系人1职务
                        SpannableStringBuilder posi = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people_job);
                        String posiStr = mTerminalEntity.getZzper1po();
                        mKeyPeopleJobHolder = SpinnerViewHolder.createViewByList(mLinearLayout, posi, posiStr, getDropDownList("ZZPER1_PO"));
                        mKeyPeopleJobHolder.setEnable(false);
                        required_fields.add("ZZPER1_PO");
                        baseHolderList.add(mKeyPeopleJobHolder);
                        break;
                    case "ZZPER1_ROLE":
                        SpannableStringBuilder posi1 = getName(entity.getObliFlag(), R.string.text_role1);
                        mGjr1zyHolder = VerticalViewHolder.createView(mLinearLayout, posi1, mTerminalEntity.getZzper1role(), false, true);
                        mGjr1zyHolder.setFilterLength(50);
                        required_fields.add("ZZPER1_ROLE");
                        baseHolderList.add(mGjr1zyHolder);
                        break;
                    case "ZZPER1_HOBBY":
                        SpannableStringBuilder posi2 = getName(entity.getObliFlag(), R.string.text_hobby1);
                        mGjr1ahHolder = VerticalViewHolder.createView(mLinearLayout, posi2, mTerminalEntity.getZzper1hobby(), false, true);
                        mGjr1ahHolder.setFilterLength(50);
                        required_fields.add("ZZPER1_HOBBY");
                        baseHolderList.add(mGjr1ahHolder);
                        break;
                    case "ZZPER2_NAME":
                        //联系人2姓名
                        SpannableStringBuilder name2 = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people2);
                        String name2Str = mTerminalEntity.getZzper2name();
                        mKeyPeopleHolder2 = InputViewHolder.createView(mLinearLayout, name2, name2Str, false);
                        mKeyPeopleHolder2.setFilterLength(20);
                        mKeyPeopleHolder2.setEnabled(false);
                        required_fields.add("ZZPER2_NAME");
                        baseHolderList.add(mKeyPeopleHolder2);
                        break;
                    case "ZZPER2_ROLE":
                        SpannableStringBuilder posi3 = getName(entity.getObliFlag(), R.string.text_role2);
                        mGjr2zyHolder = VerticalViewHolder.createView(mLinearLayout, posi3, mTerminalEntity.getZzper2role(), false, true);
                        mGjr2zyHolder.setFilterLength(50);
                        required_fields.add("ZZPER2_ROLE");
                        baseHolderList.add(mGjr2zyHolder);
                        break;
                    case "ZZPER2_HOBBY":
                        SpannableStringBuilder posi4 = getName(entity.getObliFlag(), R.string.text_hobby2);
                        mGjr2ahHolder = VerticalViewHolder.createView(mLinearLayout, posi4, mTerminalEntity.getZzper2hobby(), false, true);
                        mGjr2ahHolder.setFilterLength(50);
                        required_fields.add("ZZPER2_HOBBY");
                        baseHolderList.add(mGjr2ahHolder);
                        break;
                    case "ZZPER2_BIR":
                        //联系人2生日
                        SpannableStringBuilder name2_birthday = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people_birthday2);
                        String name2birStr = mTerminalEntity.getZzper2bir();
                        name2birStr = StringUtils.getTime(name2birStr, "yyyy-MM-dd");
                        mKeyPeopleBirthdayHolder2 = InputViewHolder.createView(mLinearLayout, Boolean.valueOf(true), name2_birthday, name2birStr,
                                view -> DateUtils.getTimePicker(getActivity(), mKeyPeopleBirthdayHolder2.getmEdit(), 17));

                        mKeyPeopleBirthdayHolder2.setFilterLength(10);
                        mKeyPeopleBirthdayHolder2.setClick(false);
                        required_fields.add("ZZPER2_BIR");
                        baseHolderList.add(mKeyPeopleBirthdayHolder2);
                        break;
                    case "ZZPER2_PO":
                        //联系人2职务
                        SpannableStringBuilder posi2_1 = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people_job2);
                        String pos2Str = mTerminalEntity.getZzper2po();
                        mKeyPeopleJobHolder2 = SpinnerViewHolder.createViewByList(mLinearLayout, posi2_1, pos2Str, getDropDownList("ZZPER1_PO"));
                        mKeyPeopleJobHolder2.setEnable(false);
                        required_fields.add("ZZPER2_PO");
                        baseHolderList.add(mKeyPeopleJobHolder2);
                        break;
                    case "ZZPER2_TEL":
                        //联系人2电话
                        SpannableStringBuilder name2_tel = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people_phone2);
                        String name2telStr = mTerminalEntity.getZzper2tel();
                        mKeyPeoplePhoneHolder2 = InputViewHolder.createView(mLinearLayout, name2_tel, name2telStr, false);
                        mKeyPeoplePhoneHolder2.setInputType(InputType.TYPE_CLASS_PHONE);
                        mKeyPeoplePhoneHolder2.setFilterLength(20);
                        mKeyPeoplePhoneHolder2.setEnabled(false);
                        required_fields.add("ZZPER2_TEL");
                        baseHolderList.add(mKeyPeoplePhoneHolder2);
                        break;
                    case "ZZPER3_NAME":
                        //联系人3姓名
                        SpannableStringBuilder name3 = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people3);
                        String name3Str = mTerminalEntity.getZzper3name();
                        mKeyPeopleHolder3 = InputViewHolder.createView(mLinearLayout, name3, name3Str, false);
                        mKeyPeopleHolder3.setFilterLength(20);
                        mKeyPeopleHolder3.setEnabled(false);
                        required_fields.add("ZZPER3_NAME");
                        baseHolderList.add(mKeyPeopleHolder3);
                        break;
                    case "ZZPER3_ROLE":
                        SpannableStringBuilder posi5 = getName(entity.getObliFlag(), R.string.text_role3);
                        mGjr3zyHolder = VerticalViewHolder.createView(mLinearLayout, posi5, mTerminalEntity.getZzper3role(), false, true);
                        mGjr3zyHolder.setFilterLength(50);
                        required_fields.add("ZZPER3_ROLE");
                        baseHolderList.add(mGjr3zyHolder);
                        break;
                    case "ZZPER3_HOBBY":
                        SpannableStringBuilder posi6 = getName(entity.getObliFlag(), R.string.text_hobby3);
                        mGjr3ahHolder = VerticalViewHolder.createView(mLinearLayout, posi6, mTerminalEntity.getZzper3hobby(), false, true);
                        mGjr3ahHolder.setFilterLength(50);
                        required_fields.add("ZZPER3_HOBBY");
                        baseHolderList.add(mGjr3ahHolder);
                        break;
                    case "ZZPER3_BIR":
                        //联系人3生日
                        SpannableStringBuilder name3_birthday = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people_birthday3);
                        String name3birStr = mTerminalEntity.getZzper3bir();
                        name3birStr = StringUtils.getTime(name3birStr, "yyyy-MM-dd");
                        mKeyPeopleBirthdayHolder3 = InputViewHolder.createView(mLinearLayout, Boolean.valueOf(true), name3_birthday, name3birStr,
                                view -> DateUtils.getTimePicker(getActivity(), mKeyPeopleBirthdayHolder3.getmEdit(), 17));

                        mKeyPeopleBirthdayHolder3.setFilterLength(10);
                        mKeyPeopleBirthdayHolder3.setClick(false);
                        required_fields.add("ZZPER3_BIR");
                        baseHolderList.add(mKeyPeopleBirthdayHolder3);
                        break;
                    case "ZZPER3_PO":
                        //联系人3职务
                        SpannableStringBuilder posi3_1 = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people_job3);
                        String pos3Str = mTerminalEntity.getZzper3po();
                        mKeyPeopleJobHolder3 = SpinnerViewHolder.createViewByList(mLinearLayout, posi3_1, pos3Str, getDropDownList("ZZPER1_PO"));
                        mKeyPeopleJobHolder3.setEnable(false);
                        required_fields.add("ZZPER3_PO");
                        baseHolderList.add(mKeyPeopleJobHolder3);
                        break;
                    case "ZZPER3_TEL":
                        //联系人3电话
                        SpannableStringBuilder name3_tel = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_key_people_phone3);
                        String name3telStr = mTerminalEntity.getZzper3tel();
                        mKeyPeoplePhoneHolder3 = InputViewHolder.createView(mLinearLayout, name3_tel, name3telStr, false);
                        mKeyPeoplePhoneHolder3.setInputType(InputType.TYPE_CLASS_PHONE);
                        mKeyPeoplePhoneHolder3.setFilterLength(20);
                        mKeyPeoplePhoneHolder3.setEnabled(false);
                        required_fields.add("ZZPER3_TEL");
                        baseHolderList.add(mKeyPeoplePhoneHolder3);
                        break;
                    case "ZZDWYYMJ":
                        //店外营业面积
                        SpannableStringBuilder dwyymj = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_store_outside_business_area);
                        String dwyymjStr = mTerminalEntity.getZzoutarea();
                        mDwyymjHolder = InputViewHolder.createView(mLinearLayout,
                                dwyymj, dwyymjStr,
                                R.string.TerminalChangeRequestFragment_tv_m2, false);
                        mDwyymjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDwyymjHolder.setFilterLength(10);
                        required_fields.add("ZZDWYYMJ");
                        baseHolderList.add(mDwyymjHolder);
                        break;
                    case "ZZDNYYMJ":
                        //店内营业面积
                        SpannableStringBuilder dnyymj = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_store_in_business_area);
                        String dnyymjStr = mTerminalEntity.getZzinnerarea();
                        mDnyymjHolder = InputViewHolder.createView(mLinearLayout,
                                dnyymj, dnyymjStr,
                                R.string.TerminalChangeRequestFragment_tv_m2, false);
                        mDnyymjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDnyymjHolder.setFilterLength(10);
                        required_fields.add("ZZDNYYMJ");
                        baseHolderList.add(mDnyymjHolder);
                        break;
                    case "ZZMDYYMJ":
                        //门店营业面积
                        SpannableStringBuilder mdyymj = getName(entity.getObliFlag(), R.string.NewCreateTerminalFragment_tv_hall_business_area);
                        // It is seeded from zzinnerarea, like the in-store area row. setEntity
                        // writes this row to zzinnerarea last, so its text wins when both rows are
                        // shown.
                        String mdyymjStr = mTerminalEntity.getZzinnerarea();
                        mMdyymjHolder = InputViewHolder.createView(mLinearLayout,
                                mdyymj, mdyymjStr,
                                R.string.TerminalChangeRequestFragment_tv_m2, false);
                        mMdyymjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mMdyymjHolder.setFilterLength(6);
                        required_fields.add("ZZMDYYMJ");
                        baseHolderList.add(mMdyymjHolder);
                        break;
                    case "ZZSYTSL":
                        //收银台数量
                        SpannableStringBuilder sytsl = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_cashier_num);
                        String sytslStr = mTerminalEntity.getZzcashiernum();
                        mSytslHolder = InputViewHolder.createView(mLinearLayout, sytsl, sytslStr, false);
                        mSytslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mSytslHolder.setFilterLength(3);
                        required_fields.add("ZZSYTSL");
                        baseHolderList.add(mSytslHolder);
                        break;
                    case "ZZTCWG":
                        //停车位个数
                        SpannableStringBuilder TCWGgs = getName(entity.getObliFlag(), R.string.parking_space);
                        String TCWGgsStr = mTerminalEntity.getZzweixinnum();
                        mTcwgsHolder = InputViewHolder.createView(mLinearLayout, TCWGgs, TCWGgsStr, false);
                        mTcwgsHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mTcwgsHolder.setFilterLength(20);
                        required_fields.add("ZZTCWG");
                        baseHolderList.add(mTcwgsHolder);
                        break;
                    case "ZZSHCLXZSM":
                        //送货车辆限制说明
                        SpannableStringBuilder ShcxzsmgsM = getName(entity.getObliFlag(), R.string.delivery_vehicle);
                        String ShcxzsmStr = mTerminalEntity.getZzcarlimitdesc();
                        mShcxzsmHolder = VerticalViewHolder.createView(mLinearLayout, ShcxzsmgsM, ShcxzsmStr, false);
                        mShcxzsmHolder.setFilterLength(40);
                        required_fields.add("ZZSHCLXZSM");
                        baseHolderList.add(mShcxzsmHolder);
                        break;
                    case "ZZSHDZ":
                        //送货地址
                        SpannableStringBuilder Shdz = getName(entity.getObliFlag(), R.string.receive_address);
                        String ShdzStr = mTerminalEntity.getZzdeliveraddr();
                        mShdzHolder = InputViewHolder.createView(mLinearLayout, Shdz, ShdzStr, false);
                        mShdzHolder.setFilterLength(40);
                        required_fields.add("ZZSHDZ");
                        baseHolderList.add(mShdzHolder);
                        break;
                    case "ZZSTS":
                        //台桌数量
                        SpannableStringBuilder hhtz = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_platform_num);
                        String zdhhzlsl = mTerminalEntity.getZztable();
                        mStsHolder = InputViewHolder.createView(mLinearLayout, hhtz, zdhhzlsl, false);
                        mStsHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mStsHolder.setFilterLength(5);
                        baseHolderList.add(mStsHolder);
                        required_fields.add("ZZSTS");
                        break;
                    case "ZZXBFSL":
                        SpannableStringBuilder xbfsl = getName(entity.getObliFlag(), R.string.NewCreateTerminalFragment_t_little_room_num);
                        String xbfslStr = mTerminalEntity.getZzsmallboxnum();
                        mXbfslHolder = InputViewHolder.createView(mLinearLayout, xbfsl, xbfslStr, false);
                        mXbfslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mXbfslHolder.setFilterLength(3);
                        required_fields.add("ZZXBFSL");
                        baseHolderList.add(mXbfslHolder);
                        break;
                    case "ZZBXG":
                        SpannableStringBuilder bxg = getName(entity.getObliFlag(), R.string.NewCreateTerminalFragment_t_box_num);
                        String bxgStr = mTerminalEntity.getZzbox();
                        mBxslHolder = InputViewHolder.createView(mLinearLayout, bxg, bxgStr, R.string.one, false);
                        mBxslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mBxslHolder.setFilterLength(3);
                        required_fields.add("ZZBXG");
                        baseHolderList.add(mBxslHolder);
                        break;
                    case "ZZZBFSL":
                        SpannableStringBuilder zbfsl = getName(entity.getObliFlag(), R.string.NewCreateTerminalFragment_t_medium_room_num);
                        String zbfslStr = mTerminalEntity.getZzmidboxnum();
                        mZbfslHolder = InputViewHolder.createView(mLinearLayout, zbfsl, zbfslStr, false);
                        mZbfslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mZbfslHolder.setFilterLength(3);
                        required_fields.add("ZZZBFSL");
                        baseHolderList.add(mZbfslHolder);
                        break;
                    case "ZZDBFSL":
                        SpannableStringBuilder dbfsl = getName(entity.getObliFlag(), R.string.NewCreateTerminalFragment_t_large_room_num);
                        String dbfslStr = mTerminalEntity.getZzbigboxnum();
                        mDbxslHolder = InputViewHolder.createView(mLinearLayout, dbfsl, dbfslStr, false);
                        mDbxslHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDbxslHolder.setFilterLength(3);
                        mDbxslHolder.setFoucsable(false);
                        required_fields.add("ZZDBFSL");
                        baseHolderList.add(mDbxslHolder);
                        break;
                    case "ZZZJBFSJ":
                        //最佳拜访时间
                        SpannableStringBuilder zjbfsj = getName(entity.getObliFlag(), R.string.NewCreateTerminalFragment_t_excellent_time);
                        String zjbfsjStr = mTerminalEntity.getZzbesttime();
                        mZjbfsjHolder = InputViewHolder.createView(mLinearLayout, zjbfsj, zjbfsjStr, false);
                        mZjbfsjHolder.setFilterLength(20);
                        required_fields.add("ZZZJBFSJ");
                        baseHolderList.add(mZjbfsjHolder);
                        break;
                    case "ZZSMJG":
                        SpannableStringBuilder pjqmndjStr = getName(entity.getObliFlag(), R.string.NewCreateTerminalFragment_t_girl_num);
                        String pjqmndjStr2 = mTerminalEntity.getZzpornprice();
                        mSmjgHolder = InputViewHolder.createView(mLinearLayout,
                                pjqmndjStr, pjqmndjStr2,
                                R.string.rmb, false);
                        mSmjgHolder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mSmjgHolder.setFilterLength(10);
                        required_fields.add("ZZSMJG");
                        baseHolderList.add(mSmjgHolder);
                        break;
                    case "ZZRYYE":
                        //日营业额
                        SpannableStringBuilder ryye = getName(entity.getObliFlag(), R.string.dailyturnover);
                        String ryyeStr = mTerminalEntity.getZzdayrevenue();
                        mRyyeHolder = InputViewHolder.createView(mLinearLayout,
                                ryye, ryyeStr,
                                R.string.rmb, false);
                        mRyyeHolder.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        mRyyeHolder.setFilterLength(10);
                        mRyyeHolder.setEnabled(false);
                        required_fields.add("ZZRYYE");
                        baseHolderList.add(mRyyeHolder);
                        break;
                    case "ZZJSQMJ":
                        //酒水区面积
                        SpannableStringBuilder jsqmj = getName(entity.getObliFlag(), R.string.fragment_new_create_terminal_drinks_area);
                        String jsqmjStr = mTerminalEntity.getZzalco();
                        mJsqmjHolder = InputViewHolder.createView(mLinearLayout,
                                jsqmj, jsqmjStr,
                                R.string.TerminalChangeRequestFragment_tv_m2, false);
                        mJsqmjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mJsqmjHolder.setFilterLength(10);
                        required_fields.add("ZZJSQMJ");
                        baseHolderList.add(mJsqmjHolder);
                        break;
                    case "ZZJSCSMJ":
                        //酒水超市面积
                        SpannableStringBuilder jscsmj = getName(entity.getObliFlag(), R.string.NewCreateTerminalFragment_t_drinks_area);
                        // It reads zzalco like the drinks area row. In setEntity this row is
                        // written after that one, so it wins when both are shown.
                        String jscsmjStr = mTerminalEntity.getZzalco();
                        mJscsmjHolder = InputViewHolder.createView(mLinearLayout,
                                jscsmj, jscsmjStr,
                                R.string.TerminalChangeRequestFragment_tv_m2, false);
                        mJscsmjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mJscsmjHolder.setFilterLength(10);
                        required_fields.add("ZZJSCSMJ");
                        baseHolderList.add(mJscsmjHolder);
                        break;
                    case "ZZDTMJ":
                        //大厅面积
                        SpannableStringBuilder dtmj = getName(entity.getObliFlag(), R.string.NewCreateTerminalFragment_t_hall_area);
                        String dtmjStr = mTerminalEntity.getZzfld000052();
                        mDtmjHolder = InputViewHolder.createView(mLinearLayout,
                                dtmj, dtmjStr,
                                R.string.TerminalChangeRequestFragment_tv_m2, false);
                        mDtmjHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
                        mDtmjHolder.setFilterLength(10);
                        required_fields.add("ZZDTMJ");
                        baseHolderList.add(mDtmjHolder);
                        break;

                    case "ZZZSNEPHOTO":
                        //终端照片，已上传的照片按路径记录photoid
                        List<PhotoUploadEntity> photos = Lists.newArrayList();
                        if (Lists.isNotEmpty(mTerminalEntity.getPHOTOS())) {
                            for (PhotoUploadEntity entity2 : mTerminalEntity.getPHOTOS()) {
                                // Each stored photoid is turned into a viewable URL for the photo
                                // row.
                                String photoUrl = QingYunUtils.getObjectUrl(UserModel.getInstance().getQingYunEntity(), entity2.photoid);
                                photos.add(new PhotoUploadEntity(photoUrl, entity2.photoid));
                                String path = Uri.parse(photoUrl).getPath();
                                // The key is the URL path, the same form setEntity derives from
                                // each photo string, so photos loaded here are recognised later as
                                // already uploaded.
                                mPhotoUrls.put(path, entity2.photoid);
                            }
                        }
                        mAddPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView(getBaseActivity(), mLinearLayout, true, photos, 4);

                        mAddPhotoViewHolder.setMaragins(0, 0, 0, ConvertUtils.dp2px(8));
                        // The photo row is visible at build time only in the add and approval
                        // modes. setFocusable later shows or hides it with the editable state.
                        switch (mType) {
                            case TYPE_ADD:
                            case TYPE_ADD_APPROVAL:
                            case TYPE_CLOSE_APPROVAL:
                            case TYPE_CHANGE_APPROVAL:
                                mAddPhotoViewHolder.getItemView().setVisibility(View.VISIBLE);
                                break;
                            default:
                                mAddPhotoViewHolder.getItemView().setVisibility(View.GONE);
                                break;
                        }
                        break;
                    default:
                        break;
                }

            }
        }
        // Add and approval modes open with every row editable. The change modes stay read-only
        // until the change button calls setFocusable(true).
        if (TextUtils.equals(mType, TYPE_ADD)
                || TextUtils.equals(mType, TYPE_ADD_APPROVAL)
                || TextUtils.equals(mType, TYPE_CLOSE_APPROVAL)
                || TextUtils.equals(mType, TYPE_CHANGE_APPROVAL)) {
            setFocusable(true);
        }
    }

    /**
     * The tapped position indexes both mManagerNames and mSalesmanManagerEntities, which
     * getSalesmanManager fills in the same order, one name per entity.
     */
    private void showManagerDialog() {
        BottomSheetSingleTextDiaglogHolder.createDialog(getContext(), R.string.terminal_charge, mManagerNames, (adapter, view, position) -> {
            mTerminalChargeHolder.setText2(mManagerNames.get(position));
            mZdfzrCode = mSalesmanManagerEntities.get(position).getPartner();
        });
    }

    /**
     * The callback shows a loading dialog when the request starts. On a successful response it
     * rebuilds both owner lists and picks a default owner.
     */
    private void getSalesmanManager() {
        mModel.getSalesmanManager(new JsonCallback<ResponseJson<List<SalesmanManagerEntity>>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<List<SalesmanManagerEntity>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<List<SalesmanManagerEntity>>> response) {
                if (response != null && response.body() != null && response.isSuccessful()) {
                    // Both lists are replaced on every success, so a repeated fetch does not
                    // duplicate names. An empty result leaves mManagerNames empty, and the next
                    // tap on the owner row fetches again.
                    mSalesmanManagerEntities = response.body().data;
                    mManagerNames = Lists.newArrayList();
                    if (Lists.isNotEmpty(mSalesmanManagerEntities)) {
                        for (SalesmanManagerEntity entity : mSalesmanManagerEntities) {
                            //默认选中当前登录用户
                            if (!TextUtils.isEmpty(entity.getPartner())) {
                                // The match uses contains, not equals, and the loop keeps going,
                                // so when several partners contain the user id the last one wins
                                // as the default owner.
                                if (entity.getPartner().contains(Global.getAppuser())) {
                                    mZdfzrCode = entity.getPartner();
                                    mTerminalChargeHolder.setText2(entity.getTxt());
                                }
                            }
                            mManagerNames.add(entity.getTxt());
                        }
                    }
                }
            }
        });
    }

    /**
     * It reads the launch bundle, resolves the line, mode and sales office, builds the bottom
     * buttons and their mode-specific labels, and loads the type tree, all before initView builds
     * the rows.
     */
    private void initdata() {
        //详情数据
        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = bundle.getParcelable(KEY_ENTITY);
        mCoopState=bundle.getString(KEY_COOP_STATE);
        mTerminalEntity=mTerminalEntity!=null?mTerminalEntity:new TerminalEntity();
        //类型
        mTerminalLine = bundle.getString(KEY_TERMINAL_TYPE);
        if (TextUtils.isEmpty(mTerminalLine)) {
            mTerminalLine = mTerminalEntity.getZzstoretype1();
        }
        mType = bundle.getString(TYPE);
        // Approval modes use the applicant's sales office when the entity has one. Other modes ask
        // getSalesOffice with the entity's partnerguid. The user's office set on this line remains
        // only when an approval entity has no sales office.
        mTerminalArea = Global.getUser().getSales_office();
        if (TextUtils.equals(mType, TYPE_CLOSE_APPROVAL)
                || TextUtils.equals(mType, TYPE_CHANGE_APPROVAL)
                || TextUtils.equals(mType, TYPE_ADD_APPROVAL)) {

            if (!TextUtils.isEmpty(mTerminalEntity.getSales_office())) {
                mTerminalArea = mTerminalEntity.getSales_office();
            }
        } else {
            mTerminalArea = getSalesOffice(mTerminalEntity.getPartnerguid());
        }

        // Button 1 starts as the close request and button 2 as the change request. The switch
        // below relabels them per mode.
        mBtnHolder = TwoButtonViewHolder.createView(mLlContent,
                getString(R.string.close_terminal_apply),
                getString(R.string.change_terminal_apply), view -> {
                    Button btn = (Button) view;
                    // A label equal to the close text opens CloseTerminalFragment with the
                    // converted entity. Any other label is the cancel or void button and is
                    // handled per mode.
                    if (TextUtils.equals(getString(R.string.close_terminal_apply), btn.getText())) {
                        startActivity(CloseTerminalFragment.class, TerminalTypeConversionUtils.terminaltoNewTerminal(mTerminalEntity, mType));
                    } else {
                        switch (mType) {
                            // Cancel during a change application hides button 1, restores the
                            // change label and locks the form. The code after the switch then also
                            // resets both labels and locks again.
                            case TYPE_CHANGE_APPLY:
                                mBtnHolder.setBtn1Gone();
                                mBtnHolder.setBtn2Text(R.string.change_terminal_apply);
                                setFocusable(false);
                                break;
                            case TYPE_CHANGE_CLOSE_APPLY:
                                break;
                            case TYPE_CHANGE_APPROVAL:
                            // In approval modes button 1 is labelled void, so a tap submits
                            // TYPE_TO_VOID and returns before the label reset below.
                            case TYPE_CLOSE_APPROVAL:
                            case TYPE_ADD_APPROVAL:
                                //审批时左侧按钮为作废
                                submit(TYPE_TO_VOID);
                                return;
                            default:
                                return;
                        }
                        // Only the two change-application modes reach this point. It puts back the
                        // close and change labels and makes every row read-only.
                        mBtnHolder.setText(R.string.close_terminal_apply, R.string.change_terminal_apply);
                        setFocusable(false);
                    }
                }, view -> {
                    Button button = (Button) view;
                    String btn = button.getText() + "";
                    // The first tap on "change" switches to editing: the labels become cancel and
                    // save, button 1 shows and the rows unlock. Any other label submits with the
                    // launch mode, which covers save in the change modes and adopt in the approval
                    // modes.
                    if (TextUtils.equals(getString(R.string.change_terminal_apply), btn)) {
                        mBtnHolder.setText(R.string.text_cancel, R.string.text_save);
                        mBtnHolder.setBtn1Visiblity();
                        setFocusable(true);
                    } else {
                        submit(mType);
                    }
                });

        // The initial button state per mode. Modes not listed, such as TYPE_CHANGE_CLOSE_APPLY,
        // keep the close and change buttons as created.
        switch (mType) {
            case TYPE_CHANGE_CLOSE_APPLY:
                break;
            case TYPE_CLOSE_APPROVAL:
            case TYPE_ADD_APPROVAL:
            case TYPE_CHANGE_APPROVAL:
                mBtnHolder.setBtn1Text(R.string.to_void);
                mBtnHolder.setBtn2Text(R.string.adopt);
                break;
            case TYPE_ADD:
                mBtnHolder.setVisibility(false);
                String name1 = "";
                // The title is "new" plus the line's name plus "terminal". A line matching none of
                // the four BaseConfig codes leaves the middle part empty.
                if (TextUtils.equals(mTerminalLine, BaseConfig.KA_NUM)) {
                    name1 = getString(R.string.dialog_new_terminal_ka);
                } else if (TextUtils.equals(mTerminalLine, BaseConfig.TRADITION_NUM)) {
                    name1 = getString(R.string.dialog_new_terminal_traditional);
                } else if (TextUtils.equals(mTerminalLine, BaseConfig.EVENING_SHOW_NUM)) {
                    name1 = getString(R.string.dialog_new_terminal_ktv);
                } else if (TextUtils.equals(mTerminalLine, BaseConfig.RESTAURANT_NUM)) {
                    name1 = getString(R.string.dialog_new_terminal_restaurant);
                }
                setTitle(getActivity().getResources().getText(R.string.text_new_create) + "" + name1 + getString(R.string.TodayReportFragment_tv_terminal));

                // Add mode submits from a toolbar item instead of the hidden buttons. The listener
                // submits with the launch mode for any menu item.
                mToolbar.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, R.string.text_submit)
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                mToolbar.setOnMenuItemClickListener(item -> {
                    submit(mType);
                    return true;
                });
                break;
            case TYPE_CHANGE_APPLY:
                mBtnHolder.setBtn1Gone();
                break;
            case TYPE_DISPLAY:
                mBtnHolder.setVisibility(false);
                break;
        }
        setmTerminalType();
    }

    /**
     * It appends synthetic config entries to mShowHiddenEntities. In add mode approval_visithidden
     * is added as shown but optional. all_visithidden is always added as shown and required, and
     * ka_visithidden is added the same way when the line argument equals KA_NUM. Each add is
     * skipped when the list is null.
     */
    public void getMustbe(String string) {
        if (TextUtils.equals(mType, TYPE_ADD)) {
            for (int i = 0; i < approval_visithidden.length; i++) {
                VisitShowHiddenEntity entity = new VisitShowHiddenEntity();
                entity.setField(approval_visithidden[i]);
                entity.setDispFlag("1");
                entity.setObliFlag("0");
                if (mShowHiddenEntities != null)
                    mShowHiddenEntities.add(entity);

            }
        }

        int visit_length = all_visithidden.length;
        for (int i = 0; i < visit_length; i++) {
            VisitShowHiddenEntity entity = new VisitShowHiddenEntity();
            entity.setField(all_visithidden[i]);
            entity.setDispFlag("1");
            entity.setObliFlag("1");
            if (mShowHiddenEntities != null)
                mShowHiddenEntities.add(entity);
        }
        if (TextUtils.equals(BaseConfig.KA_NUM, string)) {
            for (int i = 0; i < ka_visithidden.length; i++) {
                VisitShowHiddenEntity entity = new VisitShowHiddenEntity();
                entity.setField(ka_visithidden[i]);
                entity.setDispFlag("1");
                entity.setObliFlag("1");
                if (mShowHiddenEntities != null)
                    mShowHiddenEntities.add(entity);
            }
        }


    }

    /**
     * An empty id is ignored. Otherwise the local distributor record is appended to
     * mDistributorsEntities when found, so calling it for jxs01, jxs02 and jxs03 keeps that order.
     */
    public void getSupplier(String jxs) {
        if (TextUtils.isEmpty(jxs)) {
            return;
        }
        DistributorsEntity distributorsEntity = DistributorsHelper.getInstance().queryById(jxs);
        if (distributorsEntity != null) {
            mDistributorsEntities.add(distributorsEntity);
        }
    }

    /**
     * Up to three names are joined with newlines and any further entries are ignored: two
     * distributors named X and Y give "X\nY". An empty or null list gives "".
     */
    public String getDistribuName(List<DistributorsEntity> distributorsEntities) {
        String s = "";
        if (!Lists.isEmpty(distributorsEntities)) {
            for (int i = 0; i < distributorsEntities.size(); i++) {
                if (i == 0) {
                    s += distributorsEntities.get(i).getNameorg1();

                } else if (i == 1) {
                    s += "\n" + distributorsEntities.get(i).getNameorg1();

                } else if (i == 2) {
                    s += "\n" + distributorsEntities.get(i).getNameorg1();
                }
            }
        }
        return s;
    }

    /**
     * It builds the three parallel lists the picker needs. Each level-one type gets its level-two
     * list from query_two, and each level-two entry gets every type for the line whose level-three
     * code starts with that entry's level-two code. Because the lists are appended to, calling
     * this twice would duplicate the tree.
     */
    public void setmTerminalType() {
        terminalTypeEntities = TerminalTypeHelper.getInstance().query_one(mTerminalLine);
        List<TerminalTypeEntity> terminalTypeEntities3 = TerminalTypeHelper.getInstance().queryall(mTerminalLine);
        if (!Lists.isEmpty(terminalTypeEntities)) {
            for (TerminalTypeEntity terminalTypeEntity : terminalTypeEntities) {
                List<List<TerminalTpye_two>> terminalTpye_two = new ArrayList<>();
                List<TerminalType_one> entities1 = TerminalTypeHelper.getInstance().query_two(terminalTypeEntity.getZtype1num());

                for (TerminalType_one one : entities1) {
                    List<TerminalTpye_two> entity2 = new ArrayList<>();
                    for (TerminalTypeEntity entity3 : terminalTypeEntities3) {

                        // A prefix match decides the parent: with a level-two code "A1",
                        // level-three codes "A101" and "A102" are kept and "B101" is not.
                        if (entity3.getZtype3num().startsWith(one.getZtype2num())) {
                            TerminalTpye_two tpye_two = new TerminalTpye_two();
                            tpye_two.setZtype3name(entity3.getZtype3name());
                            tpye_two.setZtype3num(entity3.getZtype3num());
                            entity2.add(tpye_two);
                        }
                    }
                    terminalTpye_two.add(entity2);
                }
                terminalTypeEntities1.add(entities1);
                terminalTypeEntities2.add(terminalTpye_two);

            }
        }

    }

    //初始化带三个子菜单的列表
    private void ShowPickerView() {
        // The picker is built and loaded with data on the first call only. Later calls show the
        // same instance with the tree as it was then.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置

                    String tx = "";
                    // The lower levels are cleared first, so a pick without a second or third
                    // level does not keep codes from an earlier selection.
                    type2 = "";
                    type3 = "";
                    if (!Lists.isEmpty(terminalTypeEntities)) {
                        tx += terminalTypeEntities.get(options1).getPickerViewText();
                        type1 = terminalTypeEntities.get(options1).getZtype1num();
                    }
                    // A level is added to the label and code only when the chosen parent has
                    // children. For example, a level-one entry with no level-two types yields just
                    // its own name and leaves type2 and type3 empty.
                    if (!Lists.isEmpty(terminalTypeEntities1.get(options1))) {
                        tx += "-" + terminalTypeEntities1.get(options1).get(options2).getPickerViewText();
                        type2 = terminalTypeEntities1.get(options1).get(options2).getZtype2num();
                    }
                    if (!Lists.isEmpty(terminalTypeEntities2.get(options1)) && !Lists.isEmpty(terminalTypeEntities2.get(options1).get(options2))) {
                        tx += "-" + terminalTypeEntities2.get(options1).get(options2).get(options3).getPickerViewText();
                        type3 = terminalTypeEntities2.get(options1).get(options2).get(options3).getZtype3num();
                    }

                    mTypeHolder.setText(R.id.edit, tx);
                }
            })
                    .setLayoutRes(R.layout.picker_type, v -> {
                        final Button btOk = (Button) v.findViewById(R.id.bt_ok);
                        final Button btCancle = (Button) v.findViewById(R.id.bt_cancle);
                        // The custom layout has its own buttons. OK calls returnData, which runs
                        // onOptionsSelect with the current positions, and then dismisses. Cancel
                        // only dismisses, so the earlier selection stays.
                        btOk.setOnClickListener(v1 -> {
                            pvOptions.returnData();
                            pvOptions.dismiss();
                        });
                        btCancle.setOnClickListener(v12 -> pvOptions.dismiss());

                    })
                    .setTitleText(getString(R.string.type_selection))
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(14)
                    .setOutSideCancelable(false)
                    .build();

            // The picker gets the three lists built by setmTerminalType. Their index alignment is
            // what lets options1, options2 and options3 address all three.
            pvOptions.setPicker(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2);
            pvOptions.show();
            KeyboardUtils.hideSoftInput(getActivity());
        } else {
            pvOptions.show();
        }
    }

    /**
     * It switches every row in baseHolderList between editable and read-only. Each holder kind
     * uses its own toggle, and holders not in the list, such as the terminal number and owner
     * rows, are left unchanged.
     */
    private void setFocusable(Boolean focusable) {
        for (int i = 0; i < baseHolderList.size(); i++) {
            BaseHolder baseHolder = baseHolderList.get(i);
            if (baseHolder == null) {

            } else if (baseHolder instanceof InputViewHolder) {
                // Picker-driven rows (region, start year, type, birthdays, opening time) are
                // toggled with setClick so that taps open their pickers. The search rows in the
                // next branch use setEnabled. Plain text rows use setFoucsable.
                if (baseHolder == mProvinceHolder
                        || baseHolder == mJyqsnHolder
                        || baseHolder == mTypeHolder
                        || baseHolder == mKeyPeopleBirthdayHolder3
                        || baseHolder == mKeyPeopleBirthdayHolder2
                        || baseHolder == mKeyPeopleBirthdayHolder
                        || baseHolder == mYysjHolder) {

                    ((InputViewHolder) baseHolder).setClick(focusable);
                } else if (baseHolder == mDxtmcHolder || baseHolder == mJxs1Holder || baseHolder == mQbcpmcHolder || baseHolder == mZxcpmcHolder) {
                    ((InputViewHolder) baseHolder).setEnabled(focusable);

                } else {
                    ((InputViewHolder) baseHolder).setFoucsable(focusable);

                }
            } else if (baseHolder instanceof VerticalViewHolder) {
                ((VerticalViewHolder) baseHolder).setFoucsable(focusable);
            } else if (baseHolder instanceof SpinnerViewHolder) {
                //业务线不可改，新增时合作状况不可改
                if (baseHolder != mTerminallineHolder) {
                    // The business line spinner is never toggled, and in add mode the coop state
                    // spinner is also left locked.
                    if (baseHolder == mHzxzHolder && TextUtils.equals(mType, TYPE_ADD)) {

                    } else {
                        ((SpinnerViewHolder) baseHolder).setEnable(focusable);
                    }

                }
            } else if (baseHolder instanceof RgViewHolder) {
                ((RgViewHolder) baseHolder).setClickable(focusable);
            } else if (baseHolder instanceof TerminalSpinnerViewHolder) {
                ((TerminalSpinnerViewHolder) baseHolder).setEnable(focusable);
            } else if (baseHolder instanceof TextViewHolder) {
                ((TextViewHolder) baseHolder).setEnabled(focusable);
            }
        }

        // The photo row is shown exactly while the form is editable, so read-only states hide it
        // even when it has photos.
        if (mAddPhotoViewHolder != null) {
            if (focusable) {
                mAddPhotoViewHolder.getItemView().setVisibility(View.VISIBLE);
            } else {
                mAddPhotoViewHolder.getItemView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * It runs validation, which is skipped for void, then setEntity and conversion, then the box
     * count rule. It sends the request chosen by the type argument and, for change applications,
     * marks the local visit record.
     */
    public void submit(String type) {
        // checkInput returns true when a required value is missing, after it has already shown a
        // toast, so submit stops here.
        if (!TextUtils.equals(TYPE_TO_VOID, type) && checkInput()) {
            return;
        }

        // setEntity also saves records for newly taken photos. That has already happened when the
        // box check below returns early.
        setEntity();
        NewTerminalEntity entity = TerminalTypeConversionUtils.terminaltoNewTerminal(mTerminalEntity, mType);
        CsTerapplicationEntity csTerapplicationEntity = entity.getCs_terapplication();

        //包厢总数不能少于大、中、小包房数量之和
        long score = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzbox()) ? "0" : csTerapplicationEntity.getZzbox());
        long score2 = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzbigbox_num()) ? "0" : csTerapplicationEntity.getZzbigbox_num());
        long score3 = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzmidbox_num()) ? "0" : csTerapplicationEntity.getZzmidbox_num());
        long score4 = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzsmallbox_num()) ? "0" : csTerapplicationEntity.getZzsmallbox_num());

        entity.setCs_terapplication(csTerapplicationEntity);
        // Empty counts are read as 0. For example, 5 boxes with 2 large, 2 medium and 2 small
        // rooms gives 5 < 6, so a toast is shown and nothing is sent.
        if (score < score2 + score3 + score4) {
            ToastUtils.showShort(R.string.box_sum_tip);
            return;
        }


        entity.setPHOTOS(photoUploadEntities);
        entity.setAppuser(Global.getAppuser());
        // A missing employee list is sent as an empty list rather than null.
        entity.setEtEmployeeList(mTerminalEntity.getEtEmployeeList() == null ? Lists.newArrayList() : mTerminalEntity.getEtEmployeeList());

        // A fresh model is created for each submit.
        mModel = new TerminalModel(getBaseActivity());
        switch (type) {
            case TYPE_CLOSE_APPROVAL:
                //终端审批 -- 终端闭店
                entity.setMode("2");
                mModel.terminalApproval(entity);
                break;
            case TYPE_ADD_APPROVAL:
                //终端审批 -- 终端新增
                entity.setMode("0");
                mModel.terminalApproval(entity);
                break;
            case TYPE_CHANGE_APPROVAL:
                //终端审批 -- 终端变更
                entity.setMode("1");
                mModel.terminalApproval(entity);
                break;
            case TYPE_CHANGE_APPLY:
            case TYPE_CHANGE_CLOSE_APPLY:
                //申请提交
                mModel.changeTerminal2(entity, type, false);
                break;
            case TYPE_ADD:
                //新增提交，同名同电话的终端已存在时先确认
                if (TextUtils.equals(type, TYPE_ADD)) {
                    // When a local terminal with the same name and owner phone exists, the add is
                    // sent only after the user confirms. Cancel just closes the dialog.
                    if (TerminalHelper.getInstance().isExists(mTerminalEntity.getNameorg1(),
                            mTerminalEntity.getZztelphone())) {
                        DialogUtils.createDialogView(getContext(), R.string.terminal_create_tip,
                                (dialog, which) -> dialog.dismiss(), R.string.text_cancel,
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    mModel.addTerminal2(entity, false);
                                }, R.string.text_confirm);

                        return;
                    }

                    mModel.addTerminal2(entity, false);
                }
                break;
            case TYPE_TO_VOID:
                //作废
                entity.setMode("4");
                mModel.terminalApproval(entity);
                break;
        }

        // After a change application, the local completed visit for this partner is marked with
        // checkInfo "true". Nothing is done when no such visit exists.
        if (TextUtils.equals(mType, TYPE_CHANGE_APPLY)) {
            CompletedVisitHelper instance = CompletedVisitHelper.getInstance();
            CompletedVisitEntity visitEntity = instance.queryVisit(mTerminalEntity.getPartner());

            if (visitEntity != null) {
                visitEntity.setCheckInfo("true");
                instance.update(visitEntity);
            }
        }
    }

    /**
     * It walks baseHolderList in display order and returns true at the first required row that is
     * empty, after toasting that row's title. Holders of kinds not listed below, such as
     * TextViewHolder and TerminalSpinnerViewHolder, are not checked here.
     */
    private boolean checkInput() {
        for (int i = 0; i < baseHolderList.size(); i++) {
            BaseHolder baseHolder = baseHolderList.get(i);

            if (baseHolder == null) {

            } else if (baseHolder instanceof InputViewHolder) {
                // required_fields.get(i) is the key of this holder because initView adds to both
                // lists in the same case.
                if (checkNeedInput(required_fields.get(i))) {
                    InputViewHolder inputViewHolder = (InputViewHolder) baseHolder;
                    if (TextUtils.isEmpty(inputViewHolder.getInputText())) {
                        ToastUtils.showShort(getString(R.string.text_please_input) + inputViewHolder.getTitle());
                        return true;
                    }
                }
            } else if (baseHolder instanceof VerticalViewHolder) {
                VerticalViewHolder verticalViewHolder = (VerticalViewHolder) baseHolder;
                if (checkNeedInput(required_fields.get(i))) {
                    if (TextUtils.isEmpty(verticalViewHolder.getInputText())) {
                        ToastUtils.showShort(getString(R.string.text_please_input) + verticalViewHolder.getTitle());
                        return true;
                    }
                }
            } else if (baseHolder instanceof SpinnerViewHolder) {
                if (checkNeedInput(required_fields.get(i))) {
                    SpinnerViewHolder spinnerViewHolder = (SpinnerViewHolder) baseHolder;
                    if (TextUtils.isEmpty(spinnerViewHolder.getText())) {
                        ToastUtils.showShort(getString(R.string.text_please_input) + spinnerViewHolder.getTitle());
                        return true;
                    }
                }
            } else if (baseHolder instanceof RgViewHolder) {
                if (checkNeedInput(required_fields.get(i))) {
                    RgViewHolder rgViewHolder = (RgViewHolder) baseHolder;
                    // An index of -1 means neither radio button is checked.
                    if (rgViewHolder.getSelectedIndex() == -1) {
                        ToastUtils.showShort(getString(R.string.text_please_input) + rgViewHolder.getTitle());
                        return true;
                    }
                }
            }
        }

        // Photos are required only when some config entry for ZZZSNEPHOTO has obliFlag "1", and
        // then an empty photo row blocks the submit.
        if (mAddPhotoViewHolder != null) {
            boolean photoObli = false;
            for (VisitShowHiddenEntity showHidden : mShowHiddenEntities) {
                if (TextUtils.equals(showHidden.getField(), "ZZZSNEPHOTO") && TextUtils.equals(showHidden.getObliFlag(), "1")) photoObli = true;
            }
            if (photoObli) {
                if (Lists.isEmpty(mAddPhotoViewHolder.getDataOfPhoto())) {
                    ToastUtils.showLong("请拍照");
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * It copies every row into mTerminalEntity through getHolderText, so a row that was not shown
     * keeps the entity's current value. Where two rows share one field, the one written later
     * wins. It then fills in distributors, type codes, region, route and the photo lists.
     */
    public void setEntity() {
        // Only a new terminal takes its creator from the chosen owner. Other modes keep the loaded
        // createdby.
        if (TextUtils.equals(mType, TYPE_ADD)) {
            //终端申请人
            mTerminalEntity.setCreatedby(mZdfzrCode);
        }

        //终端名称
        mTerminalEntity.setNameorg1(getHolderText(mTerminalNameHolder, mTerminalEntity.getNameorg1()));
        //详细地址
        mTerminalEntity.setZzadddetail(getHolderText(mDetailedAddressHolder, mTerminalEntity.getZzadddetail()));
        //电话
        mTerminalEntity.setTelnumber(getHolderText(mBusinessPhoneHolder, mTerminalEntity.getTelnumber()));
        //负责人名称
        mTerminalEntity.setZzperson(getHolderText(mHeaderHolder, mTerminalEntity.getZzperson()));
        //负责人电话 ZZTELPHONE
        mTerminalEntity.setZztelphone(getHolderText(mHeaderPhoneHolder, mTerminalEntity.getZztelphone()));
        //业务线类型
        mTerminalEntity.setZzstoretype1(getHolderText(mTerminallineHolder, mTerminalEntity.getZzstoretype1()));
        //合作状况
        mTerminalEntity.setZzfld00005v(getHolderText(mHzxzHolder, mTerminalEntity.getZzfld00005v()));

        if (mHighPointEntity != null) {
            //终端高点分类
            mTerminalEntity.setZzgdfl(mHighPointEntity.getHEIGHT());
            //终端高点分级
            mTerminalEntity.setZzgdfj(mHighPointEntity.getZZGDFJ());
        }
        //地理归属
        mTerminalEntity.setZzgeo(getHolderText(mDlgsHolder, mTerminalEntity.getZzgeo()));
        //联系人1姓名
        mTerminalEntity.setZzper1name(getHolderText(mKeyPeopleHolder, mTerminalEntity.getZzper1name()));
        //联系人1职务
        mTerminalEntity.setZzper1po(getHolderText(mKeyPeopleJobHolder, mTerminalEntity.getZzper1po()));
        //联系人1生日
        mTerminalEntity.setZzper1bir(getHolderText(mKeyPeopleBirthdayHolder, mTerminalEntity.getZzper1bir()));
        //联系人1电话
        mTerminalEntity.setZzper1tel(getHolderText(mKeyPeoplePhoneHolder, mTerminalEntity.getZzper1tel()));
        //联系人2姓名
        mTerminalEntity.setZzper2name(getHolderText(mKeyPeopleHolder2, mTerminalEntity.getZzper2name()));
        //联系人2生日
        mTerminalEntity.setZzper2bir(getHolderText(mKeyPeopleBirthdayHolder2, mTerminalEntity.getZzper2bir()));
        //联系人2职务
        mTerminalEntity.setZzper2po(getHolderText(mKeyPeopleJobHolder2, mTerminalEntity.getZzper2po()));
        //联系人2电话
        mTerminalEntity.setZzper2tel(getHolderText(mKeyPeoplePhoneHolder2, mTerminalEntity.getZzper2tel()));
        //联系人3姓名
        mTerminalEntity.setZzper3name(getHolderText(mKeyPeopleHolder3, mTerminalEntity.getZzper3name()));
        //联系人3生日
        mTerminalEntity.setZzper3bir(getHolderText(mKeyPeopleBirthdayHolder3, mTerminalEntity.getZzper3bir()));
        //联系人3职务
        mTerminalEntity.setZzper3po(getHolderText(mKeyPeopleJobHolder3, mTerminalEntity.getZzper3po()));
        //联系人3电话
        mTerminalEntity.setZzper3tel(getHolderText(mKeyPeoplePhoneHolder3, mTerminalEntity.getZzper3tel()));

        //年容量
        mTerminalEntity.setZzrl(getHolderText(mNrlHolder, mTerminalEntity.getZzrl()));
        //最大存货量
        mTerminalEntity.setZzbeer(getHolderText(mZdchlHolder, mTerminalEntity.getZzbeer()));
        //协议方
        mTerminalEntity.setZzxyly(getHolderText(mXyfHolder, mTerminalEntity.getZzxyly()));
        //是否签订协议单
        mTerminalEntity.setZzprotocol(getHolderText(mSfxydHolder, mTerminalEntity.getZzprotocol()));
        //营业起始年
        mTerminalEntity.setZzage(getHolderText(mJyqsnHolder, mTerminalEntity.getZzage()));
        //拜访频次
        mTerminalEntity.setZzvisit(getHolderText(mVisitFrequencyHolder, mTerminalEntity.getZzvisit()));
        //地理描述
        mTerminalEntity.setZzfld0000cg(getHolderText(mDlmsHolder, mTerminalEntity.getZzfld0000cg()));
        //终端特性
        mTerminalEntity.setZzcharacter(getHolderText(mZdtxHolder, mTerminalEntity.getZzcharacter()));


        //包厢数量
        mTerminalEntity.setZzbox(getHolderText(mBxslHolder, mTerminalEntity.getZzbox()));
        //台桌数量 ZZTABLE
        mTerminalEntity.setZztable(getHolderText(mStsHolder, mTerminalEntity.getZztable()));
        //座位数量
        mTerminalEntity.setZzseat(getHolderText(mZwsHolder, mTerminalEntity.getZzseat()));
        //店内营业面积
        mTerminalEntity.setZzinnerarea(getHolderText(mDnyymjHolder, mTerminalEntity.getZzinnerarea()));
        //店外营业面积
        mTerminalEntity.setZzoutarea(getHolderText(mDwyymjHolder, mTerminalEntity.getZzoutarea()));
        //停车位个数
        mTerminalEntity.setZzweixinnum(getHolderText(mTcwgsHolder, mTerminalEntity.getZzweixinnum()));
        //连锁总公司名称
        mTerminalEntity.setZzchainname(getHolderText(mLsgsmcHolder, mTerminalEntity.getZzchainname()));
        //总公司电话
        mTerminalEntity.setZzchaintel(getHolderText(mLsgsdhHolder, mTerminalEntity.getZzchaintel()));
        //连锁店类型
        mTerminalEntity.setZzchaintype(getHolderText(mLsdlxHolder, mTerminalEntity.getZzchaintype()));
        //连锁店性质
        mTerminalEntity.setZzchainqua(getHolderText(mLsdxzHolder, mTerminalEntity.getZzchainqua()));
        //连锁家数
        mTerminalEntity.setZzchainnum(getHolderText(mLsjsHolder, mTerminalEntity.getZzchainnum()));
        //餐饮菜系
        mTerminalEntity.setZzcuisine(getHolderText(mCaixiHolder, mTerminalEntity.getZzcuisine()));
        //经营特色
        mTerminalEntity.setZzcharacteristic(getHolderText(mJytsHolder, mTerminalEntity.getZzcharacteristic()));
        //人均消费额	ZZPERCONSUME
        mTerminalEntity.setZzperconsume(getHolderText(mRjxfHolder, mTerminalEntity.getZzperconsume()));
        //营业时间
        mTerminalEntity.setZzopentime(getHolderText(mYysjHolder, mTerminalEntity.getZzopentime()));
        //冰柜投入数量
        mTerminalEntity.setZzfreezer(getHolderText(mBgtrslHolder, mTerminalEntity.getZzfreezer()));
        //备注
        mTerminalEntity.setRemark(getHolderText(mMarketHolder, mTerminalEntity.getRemark()));
        //合作意向
        mTerminalEntity.setZzworkwilling(getHolderText(mHzyxHolder, mTerminalEntity.getZzworkwilling()));
        //陈列
        mTerminalEntity.setZzdisplayway1(getHolderText(mClHolder, mTerminalEntity.getZzdisplayway1()));
        //生动化
        mTerminalEntity.setZzdisplayway2(getHolderText(mSdhHolder, mTerminalEntity.getZzdisplayway2()));
        //促销活动
        mTerminalEntity.setZzdisplayway3(getHolderText(mCxhdHolder, mTerminalEntity.getZzdisplayway3()));
        //其他说明
        mTerminalEntity.setZzdisplayway4(getHolderText(mQtsmHolder, mTerminalEntity.getZzdisplayway4()));

        // When either product row exists, the name and id come from productEntity when one was
        // found or picked. Otherwise the stored values are kept.
        if (mQbcpmcHolder != null || mZxcpmcHolder != null) {
            String name = mTerminalEntity.getZzproname2();
            String num = mTerminalEntity.getZzpronum2();
            if (productEntity != null) {
                name = productEntity.getZz0010();
                num = productEntity.getProductid();
            }
            mTerminalEntity.setZzproname2(name);
            mTerminalEntity.setZzpronum2(num);
        }
        //起步产品等次
        if (mQbcpdcHolder != null) {
            // This and the ownership row below both write zzprorank. When both rows are shown the
            // ownership row's value wins because it is written second.
            mTerminalEntity.setZzprorank(getHolderText(mQbcpdcHolder, mTerminalEntity.getZzprorank()));
        }
        //主销产品归属单位
        if (productownershipHolder != null) {
            mTerminalEntity.setZzprorank(getHolderText(productownershipHolder, mTerminalEntity.getZzprorank()));
        }

        //主销产品等次
        mTerminalEntity.setZzbeerrank(getHolderText(mZxcpdcHolder, mTerminalEntity.getZzbeerrank()));

        //传真
        mTerminalEntity.setFaxnumber(getHolderText(mCzHolder, mTerminalEntity.getFaxnumber()));
        //网址
        mTerminalEntity.setUriaddr(getHolderText(mWzHolder, mTerminalEntity.getUriaddr()));
        //电子邮箱
        mTerminalEntity.setSmtpaddr(getHolderText(mDzyxHolder, mTerminalEntity.getSmtpaddr()));

        //地理位置描述
        mTerminalEntity.setZzorganiztionid(getHolderText(mDilimiaoshuHolder, mTerminalEntity.getZzorganiztionid()));
        //渠道销售模式
        mTerminalEntity.setZzsaleschannel(getHolderText(mQdxsmsHolder, mTerminalEntity.getZzsaleschannel()));
        //酒水区面积
        if (mJsqmjHolder != null) {
            // The drinks area and drinks market area rows both write zzalco, and the market area
            // row is written second.
            mTerminalEntity.setZzalco(getHolderText(mJsqmjHolder, mTerminalEntity.getZzalco()));
        }
        //酒水超市面积
        if (mJscsmjHolder != null) {
            mTerminalEntity.setZzalco(getHolderText(mJscsmjHolder, mTerminalEntity.getZzalco()));
        }

        //仓储面积
        mTerminalEntity.setZzstorage(getHolderText(mCkslHolder, mTerminalEntity.getZzstorage()));
        //收银台数量
        mTerminalEntity.setZzcashiernum(getHolderText(mSytslHolder, mTerminalEntity.getZzcashiernum()));
        //配送方式
        mTerminalEntity.setZzdistriway(getHolderText(mPsfsHolder, mTerminalEntity.getZzdistriway()));
        //是否打印送货单
        mTerminalEntity.setZzdelivernote(getHolderText(mSfdyshdHolder, mTerminalEntity.getZzdelivernote()));
        //送货地址
        mTerminalEntity.setZzdeliveraddr(getHolderText(mShdzHolder, mTerminalEntity.getZzdeliveraddr()));
        //送货车辆限制说明
        mTerminalEntity.setZzcarlimitdesc(getHolderText(mShcxzsmHolder, mTerminalEntity.getZzcarlimitdesc()));
        //啤酒货架数量
        mTerminalEntity.setZzkabeernum(getHolderText(mPjqhjslHolder, mTerminalEntity.getZzkabeernum()));
        //啤酒地台柜台数量
        mTerminalEntity.setZzkabeerpile(getHolderText(mPjqdtHolder, mTerminalEntity.getZzkabeerpile()));
        //非啤地台柜台
        mTerminalEntity.setZzkanonbeerpile(getHolderText(mFpjqdtHolder, mTerminalEntity.getZzkanonbeerpile()));
        //冰柜个数
        mTerminalEntity.setZzkaicenum(getHolderText(mBingguigHolder, mTerminalEntity.getZzkaicenum()));
        //冷风柜个数
        mTerminalEntity.setZzkacoldnum(getHolderText(mLfgHolder, mTerminalEntity.getZzkacoldnum()));
        //是否连锁
        mTerminalEntity.setZzwhetchain(getHolderText(mSflsHolder, mTerminalEntity.getZzwhetchain()));
        //大厅面积
        mTerminalEntity.setZzfld000052(getHolderText(mDtmjHolder, mTerminalEntity.getZzfld000052()));
        //大包房数量
        mTerminalEntity.setZzbigboxnum(getHolderText(mDbxslHolder, mTerminalEntity.getZzbigboxnum()));
        //中包房数量
        mTerminalEntity.setZzmidboxnum(getHolderText(mZbfslHolder, mTerminalEntity.getZzmidboxnum()));
        //小包房数量
        mTerminalEntity.setZzsmallboxnum(getHolderText(mXbfslHolder, mTerminalEntity.getZzsmallboxnum()));
        //卡座数量
        mTerminalEntity.setZzdeckname(getHolderText(mKzslHolder, mTerminalEntity.getZzdeckname()));
        //最佳拜访时间
        mTerminalEntity.setZzbesttime(getHolderText(mZjbfsjHolder, mTerminalEntity.getZzbesttime()));
        //ZZSMJG
        mTerminalEntity.setZzpornprice(getHolderText(mSmjgHolder, mTerminalEntity.getZzpornprice()));
        //日营业额
        mTerminalEntity.setZzdayrevenue(getHolderText(mRyyeHolder, mTerminalEntity.getZzdayrevenue()));
        //单点存量
        mTerminalEntity.setZzddcl(getHolderText(mDdclHolder, mTerminalEntity.getZzddcl()));
        //业务电话
        mTerminalEntity.setYydh(getHolderText(mBusinessPhoneHolder, mTerminalEntity.getYydh()));
        //终端经度
        mTerminalEntity.setZzlongitude(mTerminalEntity.getZzlongitude());
        //终端纬度
        mTerminalEntity.setZzlatitude(mTerminalEntity.getZzlatitude());
        //关键人1角色
        mTerminalEntity.setZzper1role(getHolderText(mGjr1zyHolder, mTerminalEntity.getZzper1role()));
        //关键人2角色
        mTerminalEntity.setZzper2role(getHolderText(mGjr2zyHolder, mTerminalEntity.getZzper2role()));
        //关键人3角色
        mTerminalEntity.setZzper3role(getHolderText(mGjr3zyHolder, mTerminalEntity.getZzper3role()));
        //关键人1爱好
        mTerminalEntity.setZzper1hobby(getHolderText(mGjr1ahHolder, mTerminalEntity.getZzper1hobby()));
        //关键人2爱好
        mTerminalEntity.setZzper2hobby(getHolderText(mGjr2ahHolder, mTerminalEntity.getZzper2hobby()));
        //关键人3爱好
        mTerminalEntity.setZzper3hobby(getHolderText(mGjr3ahHolder, mTerminalEntity.getZzper3hobby()));

        //终端容量等次
        mTerminalEntity.setZzrldc(getHolderText(mZdrldcHolder, mTerminalEntity.getZzrldc()));

        // The three distributor slots are cleared first, so removed distributors do not linger.
        // Only the first three entries are refilled.
        mTerminalEntity.setJxs01("");
        mTerminalEntity.setJxs02("");
        mTerminalEntity.setJxs03("");

        //长期经销商，最多三个
        if (!Lists.isEmpty(mDistributorsEntities)) {
            for (int i = 0; i < mDistributorsEntities.size(); i++) {
                if (i == 0) {
                    mTerminalEntity.setJxs01(mDistributorsEntities.get(i).getPartner());
                } else if (i == 1) {
                    mTerminalEntity.setJxs02(mDistributorsEntities.get(i).getPartner());
                } else if (i == 2) {
                    mTerminalEntity.setJxs03(mDistributorsEntities.get(i).getPartner());
                }
            }

        }

        // These are written on every submit from the picker state seeded in initView, even when
        // the type row was not touched.
        mTerminalEntity.setZzstoretype2(type1);
        mTerminalEntity.setZzstoretype3(type2);
        mTerminalEntity.setZzstoretype4(type3);

        //省市区
        if (mProvinceHolder != null && !TextUtils.isEmpty(mProvinceHolder.getmEdit().getText())) {
            // Region codes are taken from the picker only when the region row shows text. An empty
            // row keeps the stored codes.
            mTerminalEntity.setRegion(levelLinkage.proviencenum);
            mTerminalEntity.setZzcity(levelLinkage.citynum);
            mTerminalEntity.setZzcounty(levelLinkage.countynum);
        }
        // It runs after the in-store area line above, so when the store area row is shown its text
        // replaces that value in zzinnerarea.
        mTerminalEntity.setZzinnerarea(getHolderText(mMdyymjHolder, mTerminalEntity.getZzinnerarea()));

        //路线
        mTerminalEntity.setZzroad(mRouteCode);
        //拜访顺序
        mTerminalEntity.setZzsequence(getHolderText(mBfsxHolder, mTerminalEntity.getZzsequence()));

        if (mAddPhotoViewHolder != null) {
            //照片类型
            String ptype = null;
            // The photo type code depends on the mode. Modes not listed, such as display, leave it
            // null.
            switch (mType) {
                case TYPE_ADD:
                    ptype = "Z0043";
                    break;
                case TYPE_CHANGE_APPROVAL:
                case TYPE_CHANGE_APPLY:
                case TYPE_CHANGE_CLOSE_APPLY:
                    ptype = "Z0003";
                    break;
                case TYPE_CLOSE_APPROVAL:
                    ptype = "Z0044";
                    break;
                case TYPE_ADD_APPROVAL:
                    ptype = "Z0043";
                    break;
                default:
                    break;
            }
            // The list is cleared first so that repeated submits do not accumulate upload entries.
            photoUploadEntities.clear();
            List<ImageEntity> imageEntities;
            List<PhotoUploadEntity> photos = mAddPhotoViewHolder.getDataOfPhoto();
            imageEntities = Lists.newArrayList();
            if (Lists.isNotEmpty(photos)) {
                for (int i = 0; i < photos.size(); i++) {
                    PhotoUploadEntity photoEntity = photos.get(i);
                    // A photo whose URL path is not in mPhotoUrls is new. It gets a key built from
                    // the photo type, partner and its position, and a local ImageEntity with
                    // isCompleted 0.
                    if (!mPhotoUrls.containsKey(Uri.parse(photoEntity.getPhoto()).getPath())) {
                        //新拍的照片保存到本地待上传
                        String key = QingYunUtils.createQingYunPath(ptype, mTerminalEntity.getPartner(), i + "");
                        // The same generated key is used as the local record's photo id and in
                        // photoUploadEntities, so the request and the local record refer to the
                        // same id.
                        ImageEntity imageEntity = new ImageEntity();
                        imageEntity.setIsCompleted(0);
                        imageEntity.setPartner(Global.getAppuser());
                        imageEntity.setTerminalId(mTerminalEntity.getPartner());
                        imageEntity.setLocalUrl(photoEntity.getPhoto());
                        imageEntity.setType(ptype);
                        imageEntity.setPhotoId(key);
                        imageEntity.setDesc(mTerminalEntity.getNameorg1());
                        imageEntity.setStartUpload("10086");
                        imageEntities.add(imageEntity);

                        PhotoUploadEntity uploadEntity = new PhotoUploadEntity();
                        uploadEntity.appuser = Global.getAppuser();
                        uploadEntity.ptype = ptype;
                        uploadEntity.photoid = key;
                        photoUploadEntities.add(uploadEntity);
                    } else {
                        // A photo loaded with the record reuses its original photoid, looked up by
                        // the same path form used in initView.
                        PhotoUploadEntity uploadEntity = new PhotoUploadEntity();
                        uploadEntity.appuser = Global.getAppuser();
                        uploadEntity.ptype = ptype;
                        uploadEntity.photoid = mPhotoUrls.get(Uri.parse(photoEntity.getPhoto()).getPath());
                        photoUploadEntities.add(uploadEntity);
                    }
                }
            }

            // Only new photos are saved locally, and nothing is saved when all photos were already
            // uploaded.
            if (Lists.isNotEmpty(imageEntities)) {
                ImageEntityHelper.getInstance().save(imageEntities);
            }
        }

    }

    @Subscribe
    public void onMessageEvent(BigSystemEvent event) {
        if (event != null) {
            bigSystemEntity=event.mDataContentEntity;
            mDxtmcHolder.setEditText(bigSystemEntity.getDescription());
            mTerminalEntity.setZzkasystem(bigSystemEntity.getI_if());
        }
    }

    @Subscribe
    public void onMessageEvent(TerminalRouteOrderEvent event) {
        if (event != null) {
            mBfsxHolder.setText2(event.order + "");
        }
    }

    @Subscribe
    public void onMessageEvent(DealerSelectEvent event) {
        // An empty selection is ignored, so the previous distributors stay. A non-empty one
        // replaces the list entirely.
        if (event != null && Lists.isNotEmpty(event.mDistributorsEntities)) {
            mDistributorsEntities = event.mDistributorsEntities;
            mJxs1Holder.setEditText(getDistribuName(mDistributorsEntities));

        }
    }

    /**
     * Input and vertical rows return their text, spinners return the selected id, and text rows
     * return their second text. Radio rows return yes_01 or no_02, or keep data when neither is
     * checked. A null holder keeps data, and any other holder kind gives "".
     */
    public String getHolderText(BaseHolder holder, String data) {
        String value = data;
        if (holder == null) {
            value = data;
        } else if (holder instanceof InputViewHolder) {
            value = ((InputViewHolder) holder).getInputText();
        } else if (holder instanceof VerticalViewHolder) {
            value = ((VerticalViewHolder) holder).getInputText();
        } else if (holder instanceof SpinnerViewHolder) {
            value = ((SpinnerViewHolder) holder).getSelectId();
        } else if (holder instanceof TextViewHolder) {
            value = ((TextViewHolder) holder).gettext2String();
        } else if (holder instanceof RgViewHolder) {
            RgViewHolder rgViewHolder = (RgViewHolder) holder;
            if (rgViewHolder.getmRb1().isChecked()) {
                value = getString(R.string.yes_01);
            } else if (rgViewHolder.getmRb2().isChecked()) {
                value = getString(R.string.no_02);
            }
        } else {
            value = "";
        }
        return value;
    }

    /**
     * It finds the description of the KA base data entry whose I_if equals the key. An empty key,
     * missing data or no match all give "".
     */
    public String getbigname(String key) {
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        List<BaseDataEntity.BaseDataContentEntity> list = BaseDataBeanHelper.getInstance().query("KA");
        if (Lists.isEmpty(list)) {
            return "";
        }
        for (BaseDataEntity.BaseDataContentEntity cls : list) {
            if (TextUtils.equals(key, cls.getI_if())) {
                return cls.getDescription();
            }
        }
        return "";
    }

    @Subscribe
    public void onMessageEvent(TerminalRouteEvent event) {
        if (event == null || event.mVisitRouteEntity == null) {
            return;
        }
        VisitRouteEntity visitRouteEntity = event.mVisitRouteEntity;
        //换了路线时清空拜访顺序
        if (mBfsxHolder != null && !TextUtils.equals(visitRouteEntity.getId(), mRouteCode)) {
            mBfsxHolder.setText2("");
            mTerminalEntity.setZzsequence("");
        }
        mRouteCode = visitRouteEntity.getId();
        mLxHolder.setText2(visitRouteEntity.getDescription());
    }

    @Subscribe
    public void onMessageEvent(AddProductEvent event) {
        if (event != null) {
            List<ProductEntity> productEntities = event.mProductEntities;
            if (Lists.isNotEmpty(productEntities)) {
                productEntity = productEntities.get(0);
                if (mQbcpmcHolder != null) {
                    mQbcpmcHolder.setEditText(productEntity.getZz0010());// 起步产品
                }

                if (mZxcpmcHolder != null) {
                    mZxcpmcHolder.setEditText(productEntity.getZz0010());// 主销产品

                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mAddPhotoViewHolder != null) {
            mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, getString(TextUtils.equals(mType, TYPE_ADD) ? R.string.new_terminal : R.string.text_terminal_details), UserModel.getInstance().getNowAddress());
        }
    }

    //obliFlag为"1"表示必输，标题后加红色星号
    public SpannableStringBuilder getName(String string, int res) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(res));
        // A flag of "1" appends the asterisk in red. Any other value, including null or "0", gives
        // just the plain title.
        if (TextUtils.equals("1", string)) {
            spanUtils.append(getString(R.string.text_asterisk))
                    .setForegroundColor(getResources().getColor(R.color.color_fd635d));
        }
        return spanUtils.create();
    }

    /**
     * Each label is TEXT and ZZGDFJMS joined by "-", in the same order as mHighPointEntities.
     * Calling this also reloads that list, so labels and entities stay aligned.
     */
    private List<String> getHighPoints() {
        List<String> list = new ArrayList<>();
        mHighPointEntities = HighPointHelper.getInstance().loadAll();
        if (Lists.isNotEmpty(mHighPointEntities)) {
            for (HighPointEntity entity : mHighPointEntities) {
                list.add(entity.getTEXT() + "-" + entity.getZZGDFJMS());
            }
        }
        return list;
    }
}

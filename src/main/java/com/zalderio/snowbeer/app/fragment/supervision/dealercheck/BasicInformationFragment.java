/*
 * Shows and saves the basic-information page of a dealer check. onViewCreated reads the dealer, a
 * check type and any earlier check from the activity's intent bundle. initView then prefers a
 * check already stored locally for the same dealer, loads the field display configuration, and
 * builds only the fields flagged for display, filling each from that check. The input holders are
 * registered with addViewHolder so that submit can walk them in order, stop at the first required
 * field left empty, and otherwise write the check and its photos to the local database before
 * closing the page and posting a DealerCheckEvent.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.AttributeCategoryViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextStytleViewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.entity.DistareasEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.DistareasHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.event.DealerCheckEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.DealerInspectorEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.BasicInformationJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 经销商检查的基本信息
 */
public class BasicInformationFragment extends BaseConfigFragment implements FragmentBackHelper {

    /**
     * Left column of the two-column header inflated in initView; it holds the contact-station and
     * check-date rows.
     */
    LinearLayout layoutLeft;
    /**
     * Right column of the same header; it holds the channel-number and inspector rows.
     */
    LinearLayout layoutRight;
    /**
     * Two-column header layout; initView adds it to the page only in the ZZDDLLZ case, so its rows
     * appear only when that field is configured for display.
     */
    View         view;
    //经销商名称
    private TextStytleViewHolder mDealerName;
    //渠道编码
    private TextStytleViewHolder mChannelNum;
    //联络站
    private TextStytleViewHolder mLianLuoZhan;
    //录入人
    private TextStytleViewHolder mInspectionman;
    //经销商检查日期
    private TextStytleViewHolder mInspectionTime;

    // 经销商检查的基本信息
    //外库地址：
    private InputEditViewHolder mStorehousAddress1;
    /**
     * Second outside-warehouse address input, bound to key ZZDDKFDZ2 and entity field zzddkfdz2.
     */
    private InputEditViewHolder mStorehousAddress2;
    /**
     * Third outside-warehouse address input, bound to key ZZDDKFDZ3 and entity field zzddkfdz3.
     */
    private InputEditViewHolder mStorehousAddress3;

    //是否有仓库
    private RgViewHolder mWhether1;
    //是否指定经理
    private RgViewHolder mWhether2;
    //是否存有电脑销售系统
    private RgViewHolder mWhether3;
    //系统名称
    private InputEditViewHolder mSystemName;
    //是否有竞品
    private RgViewHolder mSfyjp;
    //是否进行价格管理
    private RgViewHolder mSfjxec;
    //是否有进销存管理
    private RgViewHolder mSfyjxc;
    //是否专营
    private RgViewHolder mSfzyjxs;
    //是否签订过冰啤年度经营保证金(合格)
    private RgViewHolder mSfhg;
    /**
     * Yes/no group for key ZZDDJXSZRKP, restored from and saved to zzddjxszrkp.
     */
    private RgViewHolder mZrkp;
    /**
     * Yes/no group for key ZZDDJXSDNZJKP, restored from and saved to zzddjxsdnzjkp.
     */
    private RgViewHolder mDnzjkp;
    /**
     * Yes/no group for key ZZWWSRYYJXSDZQK, restored from and saved to zzwwsryyjxsdzqk.
     */
    private RgViewHolder mWsry;

    //备注
    private VerticalViewHolder mBz;


    //添加图片
    private AddPhotoViewHolder mAddPhotoViewHolder;


    /**
     * 检查数据
     */
    private DealerInspectorEntity               mEntity;
    /**
     * 登录人信息
     */
    private AppUsersEntity                      mUsersEntity;
    /**
     * Dealer being checked. Its partner value is the key for the stored check record and the image
     * rows, and submit replaces it with the database copy when one exists.
     */
    private DistributorsEntity                  mDistributorsEntity;
    /**
     * Check type from the intent. It is compared with CompleteddDealerCheckEntity.SUPERVISION to
     * choose which display configuration is loaded.
     */
    private String                              mType;
    /**
     * Display configuration rows for this page, sorted before use; each row names a field key and
     * a display flag.
     */
    private List<VisitShowHiddenEntity>         showHiddenEntities;


    /**
     * Reads the intent arguments before initView runs, because initView needs the dealer
     * immediately to look up the stored check and the configuration.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_distributor_steering_tv_information);
        startLocation();

        // All arguments sit in a nested bundle under "KEY_PARAM": the dealer under "KEY_PARAM",
        // the check type under "KEY_PARAM1" and an optional earlier check under "KEY_INFO".
        Bundle bundle = getActivity().getIntent().getBundleExtra("KEY_PARAM");
        mDistributorsEntity = bundle.getParcelable("KEY_PARAM");
        mType = bundle.getString("KEY_PARAM1");
        mEntity = bundle.getParcelable("KEY_INFO");
        initView();
    }

    // The same list that addViewHolder fills, so submit checks the holders built here.
    List<BaseHolder> mHolders = super.mHolders;

    /**
     * Adds the save menu item, works out which check to show, and builds the visible fields in
     * configuration order. Fields that are not flagged for display keep a null holder.
     */
    private void initView() {
        // Menu item id 0 is looked up again on the next line to attach the base class click
        // handling.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        setMenuItemClick(mToolbar.getMenu().findItem(0));


        // A check already saved locally for this dealer takes priority over the one passed in the
        // intent, so reopening the page shows the last saved answers.
        CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
        CompleteddDealerCheckEntity checkEntity = helper.queryCheck(mDistributorsEntity.getPartner());
        // The stored record's baseInfo is used only when it holds text; a record with empty
        // baseInfo leaves the intent's check in place.
        if (checkEntity != null && !TextUtils.isEmpty(checkEntity.baseInfo)) {
            mEntity = GsonUtil.fromJson(checkEntity.baseInfo, DealerInspectorEntity.class);
        }

        //没有检查数据时新建
        if (null == mEntity) {
            mEntity = new DealerInspectorEntity();

        }

        mUsersEntity = Global.getUser();


        // The supervision configuration is used only for the SUPERVISION type when the dealer has
        // a non-empty activity id; every other case falls back to the dealer visit configuration
        // for table "ZTAB0001HE".
        if (TextUtils.equals(mType, CompleteddDealerCheckEntity.SUPERVISION)&&!TextUtils.isEmpty(mDistributorsEntity.getZzact_id())) {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionDealerConfig("ZTAB0001HE", mDistributorsEntity.getZzact_id());
        } else {
            showHiddenEntities = VisitShowHiddenHelper.getInstance().queryDealerVisitConfig("ZTAB0001HE", BaseConfig.bftyp_S, mDistributorsEntity);
        }
        // An empty or missing configuration builds no fields at all; every holder then stays null
        // before registration.
        if (Lists.isNotEmpty(showHiddenEntities)) {
            // The sorted order decides the order in which views are appended to mLinearLayout,
            // since each case below adds its view at the moment it is reached.
            showHiddenEntities = ListCustomSortUtils.dealerBasicInfoOrder(showHiddenEntities);
            // The sorted list is also stored in the base class field mShowHiddenEntities.
            mShowHiddenEntities = showHiddenEntities;
            view = LayoutInflater.from(getBaseActivity()).inflate(R.layout.layout_c_base, null);
            layoutLeft = (LinearLayout) view.findViewById(R.id.layout_c_left);
            layoutRight = (LinearLayout) view.findViewById(R.id.layout_c_right);
            for (VisitShowHiddenEntity showHiddenEntity : showHiddenEntities) {
                // Only rows whose display flag is exactly "1" produce a view; any other value
                // skips the row.
                if (!showHiddenEntity.getDispFlag().equals("1")) {
                    continue;
                }
                switch (showHiddenEntity.getField()) {
                    case "ZZDDJXSMC":
                        // The dealer name goes straight into the main layout rather than into the
                        // two-column header.
                        mDealerName = TextStytleViewHolder.createView(mLinearLayout, R.string.text_basic_information_dealer_name,
                                mDistributorsEntity.getNameorg1());
                        break;
                    case "ZZDDQDBM":
                        mChannelNum = TextStytleViewHolder.createViewV(layoutRight, R.string.text_basic_information_channel_num, mDistributorsEntity.getPartner());
                        break;
                    case "ZZDDDC":
                        mInspectionman = TextStytleViewHolder.createViewV(layoutRight, R.string.text_basic_information_Inspectionman, mUsersEntity.getName());
                        break;
                    case "ZZDDLLZ":
                        // The two-column header is attached here, at this row's place in the
                        // sorted order; rows already written into layoutRight by earlier cases
                        // appear with it.
                        mLinearLayout.addView(view);
                        mLianLuoZhan = TextStytleViewHolder.createViewV(layoutLeft, R.string.text_basic_information_lianluozhan,
                                mDistributorsEntity.getLlztxt());
                        break;
                    case "ZZDDRQ":
                        mInspectionTime = TextStytleViewHolder.createViewV(layoutLeft, R.string.text_basic_information_Inspectiontime,
                                TimeUtil.format(OfflineTimeUtils.getInstance().getNowMillis(), "yyyy-MM-dd"));
                        break;
                    case "ZZDDKFDZ1":

                        // A section title is placed before the first address, so it appears only
                        // when ZZDDKFDZ1 is displayed.
                        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.out_storehouse_condition));
                        mStorehousAddress1 = InputEditViewHolder.createView(mLinearLayout, R.string.text_basic_information_storehouse_address1, mEntity.zzddkfdz1);
                        // The wider title column keeps the three address labels aligned.
                        mStorehousAddress1.setTitleViewWidth(120);
                        mStorehousAddress1.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;


                    case "ZZDDKFDZ2":
                        mStorehousAddress2 = InputEditViewHolder.createView(mLinearLayout, R.string.text_basic_information_storehouse_address2, mEntity.zzddkfdz2);
                        mStorehousAddress2.setTitleViewWidth(120);
                        mStorehousAddress2.setInputType(InputType.TYPE_CLASS_TEXT);

                        break;
                    case "ZZDDKFDZ3":
                        mStorehousAddress3 = InputEditViewHolder.createView(mLinearLayout, R.string.text_basic_information_storehouse_address3, mEntity.zzddkfdz3);
                        mStorehousAddress3.setTitleViewWidth(120);
                        mStorehousAddress3.setInputType(InputType.TYPE_CLASS_TEXT);
                        break;
                    case "ZZDDCK":
                        // Each yes/no group is restored with setSelect2 from the value stored in
                        // the check entity.
                        mWhether1 = RgViewHolder.createView2(mLinearLayout, R.string.text_basic_information_whether1);
                        //是否有仓库
                        mWhether1.setSelect2(mEntity.zzddck);
                        break;
                    case "ZZDDZDJS":
                        mWhether2 = RgViewHolder.createView2(mLinearLayout, R.string.text_basic_information_whether2);
                        //是否指定经理
                        mWhether2.setSelect2(mEntity.zzddzdjs);
                        break;
                    case "ZZDDCKXT":
                        mWhether3 = RgViewHolder.createView2(mLinearLayout, R.string.text_basic_information_whether3);
                        //是否存有电脑销售系统
                        mWhether3.setSelect2(mEntity.zzddckxt);
                        // The listener keeps the system-name input in step with the answer:
                        // selecting rb1 shows it and any other choice hides it.
                        mWhether3.mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // When ZZDDXTMC was not configured, the system-name input does not
                                // exist yet, so it is created hidden on the first change. It is
                                // created after the registration calls at the end of initView have
                                // already run.
                                if (mSystemName == null) {
                                    //系统名称
                                    mSystemName = InputEditViewHolder.createView(mLinearLayout, R.string.text_basic_information_tv_system_name, mEntity.zzddxtmc);
                                    mSystemName.setLabelVisibi("请输入系统名称");
                                    mSystemName.setInputType(InputType.TYPE_CLASS_TEXT);
                                    mSystemName.setVisibility(false);
                                }

                                if (checkedId == R.id.rb1) {
                                    mSystemName.setVisibility(true);
                                } else {
                                    mSystemName.setVisibility(false);
                                }
                            }
                        });
                        break;

                    // System-name input. Its starting visibility follows the stored answer for the
                    // computer-system question rather than the radio group's current state.
                    case "ZZDDXTMC":
                        //系统名称
                        mSystemName = InputEditViewHolder.createView(mLinearLayout, R.string.text_basic_information_tv_system_name, mEntity.zzddxtmc);
                        mSystemName.setLabelVisibi("请输入系统名称");
                        mSystemName.setInputType(InputType.TYPE_CLASS_TEXT);
                        //有电脑销售系统时才显示系统名称
                        if (TextUtils.equals(mEntity.zzddckxt, "1")) {
                            mSystemName.setVisibility(true);
                        } else {
                            mSystemName.setVisibility(false);
                        }
                        break;

                    case "ZZFLDSFJP":

                        // A second section title precedes the competitor question, so it appears
                        // only when ZZFLDSFJP is displayed.
                        AttributeCategoryViewHolder.createView(mLinearLayout, getString(R.string.other_storehouse_condition));
                        mSfyjp = RgViewHolder.createView2(mLinearLayout, R.string.BasicInformationFragment_whether_or_not_competitive);
                        mSfyjp.setSelect2(mEntity.zzfldsfjp);
                        break;
                    case "ZZFLDECM":
                        //是否进行价格管理
                        mSfjxec = RgViewHolder.createView2(mLinearLayout, R.string.BasicInformationFragment_whether_or_not_indicate);
                        mSfjxec.setSelect2(mEntity.zzfldecm);
                        break;
                    case "ZZFLDJXC":
                        //是否有进销存管理
                        mSfyjxc = RgViewHolder.createView2(mLinearLayout, R.string.BasicInformationFragment_whether_or_not_item);
                        mSfyjxc.setSelect2(mEntity.zzfldjxc);
                        break;
                    case "ZZFLDZYJXS":
                        //是否专营
                        mSfzyjxs = RgViewHolder.createView2(mLinearLayout, R.string.BasicInformationFragment_whether_or_not_monopoly_dealer);
                        mSfzyjxs.setSelect2(mEntity.zzfldzyjxs);
                        break;
                    case "ZZFLDDB":
                        //是否签订过冰啤年度经营保证金
                        mSfhg = RgViewHolder.createView2(mLinearLayout, R.string.BasicInformationFragment_whether_or_not_qualified);
                        mSfhg.setSelect2(mEntity.zzflddb);
                        break;


                    case "ZZDDJXSZRKP":
                        mZrkp = RgViewHolder.createView2(mLinearLayout, R.string.zrkp);
                        mZrkp.setSelect2(mEntity.zzddjxszrkp);
                        break;
                    case "ZZDDJXSDNZJKP":
                        mDnzjkp = RgViewHolder.createView2(mLinearLayout, R.string.dnzjkp);
                        mDnzjkp.setSelect2(mEntity.zzddjxsdnzjkp);
                        break;

                    case "ZZWWSRYYJXSDZQK":
                        mWsry = RgViewHolder.createView2(mLinearLayout, R.string.wsry);
                        mWsry.setSelect2(mEntity.zzwwsryyjxsdzqk);
                        break;


                    case "ZZFLDJXSBZ":
                        //备注
                        mBz = VerticalViewHolder.createViewH(mLinearLayout, R.string.IntoStoreFragment_tv_remark, mEntity.zzfldjxsbz, true);
                        break;
                    case "ZZFLDPZ":
                        //添加照片
                        List<PhotoUploadEntity> photoUploadEntities = GsonUtil.fromJson(mEntity.photo, new TypeToken<List<PhotoUploadEntity>>() {
                        }.getType());
                        mAddPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoViewH(getActivity(),
                                mLinearLayout, true, photoUploadEntities, 4);

                        break;
                }
            }
        }

        // Registration order is the order submit checks fields in, so the first empty required
        // field in this list is the one reported. The display-only text rows and the photo holder
        // are not registered, so submit never checks them.
        addViewHolder(mStorehousAddress1);
        addViewHolder(mStorehousAddress2);
        addViewHolder(mStorehousAddress3);
        addViewHolder(mWhether1);
        addViewHolder(mWhether2);
        addViewHolder(mWhether3);
        addViewHolder(mSystemName);
        addViewHolder(mSfyjp);
        addViewHolder(mSfjxec);
        addViewHolder(mSfyjxc);
        addViewHolder(mSfzyjxs);
        addViewHolder(mSfhg);


        addViewHolder(mZrkp);
        addViewHolder(mDnzjkp);
        addViewHolder(mWsry);
        addViewHolder(mBz);

    }


    /**
     * Checks required fields, builds a fresh check entity from the holders, saves its photos and
     * images, and stores the check by inserting or updating the dealer's record.
     */
    @Override
    protected void submit() {
        //校验必填项是否已填写

        for (BaseHolder holder : mHolders) {
            // The branches match on holder type and then on identity with the specific field, so
            // two holders of the same type are told apart by reference rather than by title.
            if (holder instanceof InputEditViewHolder) {
                if (TextUtils.isEmpty(((InputEditViewHolder) holder).getInputText())) {
                    if (mStorehousAddress1 == holder && checkNeedInput("ZZDDKFDZ1")) {
                        SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                        return;
                    }
                    if (mStorehousAddress2 == holder && checkNeedInput("ZZDDKFDZ2")) {
                        SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                        return;
                    }
                    if (mStorehousAddress3 == holder && checkNeedInput("ZZDDKFDZ3")) {
                        SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                        return;
                    }
                    if (mSystemName == holder && checkNeedInput("ZZDDXTMC")) {
                        SnowToast.showShort(getString(R.string.text_please_input_, ((InputEditViewHolder) holder).getTitleText()), false);
                        return;
                    }
                }
            } else if (holder instanceof RgViewHolder) {
                // An index of -1 means nothing is selected in the group.
                if (((RgViewHolder) holder).getSelectedIndex() == -1) {
                    if (mWhether1 == holder && checkNeedInput("ZZDDCK")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }
                    if (mWhether2 == holder && checkNeedInput("ZZDDZDJS")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }
                    if (mWhether3 == holder && checkNeedInput("ZZDDCKXT")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }
                    if (mSfyjp == holder && checkNeedInput("ZZFLDSFJP")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }
                    if (mSfjxec == holder && checkNeedInput("ZZFLDECM")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }
                    if (mSfyjxc == holder && checkNeedInput("ZZFLDJXC")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }

                    if (mSfzyjxs == holder && checkNeedInput("ZZFLDZYJXS")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }
                    if (mSfhg == holder && checkNeedInput("ZZFLDDB")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }
                    if (mZrkp == holder && checkNeedInput("ZZDDJXSZRKP")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }
                    if (mDnzjkp == holder && checkNeedInput("ZZDDJXSDNZJKP")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }

                    if (mWsry == holder && checkNeedInput("ZZWWSRYYJXSDZQK")) {
                        SnowToast.showShort(getString(R.string.text_please_select_, ((RgViewHolder) holder).getTitle()), false);
                        return;
                    }


                }
            } else if (holder instanceof VerticalViewHolder) {
                // The remark is the only vertical holder checked, and only when ZZFLDJXSBZ is
                // required.
                if (TextUtils.isEmpty(((VerticalViewHolder) holder).getInputText())) {

                    if (mBz == holder && checkNeedInput("ZZFLDJXSBZ")) {
                        SnowToast.showShort(getString(R.string.text_please_input_, ((VerticalViewHolder) holder).getTitle()), false);
                        return;
                    }
                }
            }
        }
        // Image type shared by the image table rows, the photo ptype filter below and
        // onActivityResult, so this page replaces only its own photos.
        String typeId = "Z0012";
        // A newer dealer copy from the database replaces the intent's copy when found; otherwise
        // the intent's copy is kept.
        DistributorsEntity tempEntity = DistributorsHelper.getInstance().queryById(mDistributorsEntity.getPartner());
        if (tempEntity != null) {
            mDistributorsEntity = tempEntity;
        }
        // The dealer's area lookup supplies the two organisation ids; when no area is found, both
        // stay unset.
        DistareasEntity distareasEntity = DistareasHelper.getInstance().query(mDistributorsEntity.getPartnerguid());

        // A new entity is built rather than editing mEntity, so fields whose holders were never
        // created are saved empty rather than carried over from the earlier check.
        DealerInspectorEntity entity = new DealerInspectorEntity();
        if (null != distareasEntity) {
            entity.zzddywb = distareasEntity.getZzgroupid();
            entity.zzddllz = distareasEntity.getZzgzzid();
        }
        entity.zzdddc = TextStytleViewHolder.getText(mInspectionman);
        entity.zzddrq = TextStytleViewHolder.getText(mInspectionTime);
        entity.zzddqdbm = TextStytleViewHolder.getText(mChannelNum);
        entity.zzddjxsmc = TextStytleViewHolder.getText(mDealerName);
        // 经销商检查的基本信息
        entity.zzddkfdz1 = InputEditViewHolder.getText(mStorehousAddress1);
        entity.zzddkfdz2 = InputEditViewHolder.getText(mStorehousAddress2);
        entity.zzddkfdz3 = InputEditViewHolder.getText(mStorehousAddress3);
        entity.zzddck = RgViewHolder.getSelectValue(mWhether1);
        entity.zzddzdjs = RgViewHolder.getSelectValue(mWhether2);
        // The computer-system answer is read with getSelectValue2, the counterpart of the
        // setSelect2 used to restore it.
        entity.zzddckxt = RgViewHolder.getSelectValue2(mWhether3);
        entity.zzddxtmc = InputEditViewHolder.getText(mSystemName);
        entity.zzfldsfjp = RgViewHolder.getSelectValue(mSfyjp);
        entity.zzfldecm = RgViewHolder.getSelectValue(mSfjxec);
        entity.zzfldjxc = RgViewHolder.getSelectValue(mSfyjxc);
        entity.zzfldzyjxs = RgViewHolder.getSelectValue(mSfzyjxs);
        entity.zzflddb = RgViewHolder.getSelectValue(mSfhg);
        entity.zzddjxszrkp = RgViewHolder.getSelectValue(mZrkp);
        entity.zzddjxsdnzjkp = RgViewHolder.getSelectValue(mDnzjkp);
        entity.zzwwsryyjxsdzqk = RgViewHolder.getSelectValue(mWsry);

        entity.zzfldjxsbz = VerticalViewHolder.getText(mBz);

        // Image rows are rebuilt only when the photo field exists. The old rows of type Z0012 for
        // this dealer are deleted first, then the collected mImageEntities are saved if there are
        // any.
        if (null != mAddPhotoViewHolder) {
            List<PhotoUploadEntity> tmpData = mAddPhotoViewHolder.getDatas();
            if (Lists.isNotEmpty(tmpData)) {
                entity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(tmpData);

                // Each current photo is passed to addImageEntity with the same data-type label
                // that onActivityResult puts on the intent.
                for (int i = 0; i < tmpData.size(); i++) {
                    PhotoUploadEntity PhotoUploadEntity = tmpData.get(i);
                    addImageEntity("经销商走访", PhotoUploadEntity.getPhotoId(),
                            mDistributorsEntity.getPartner(), typeId, PhotoUploadEntity.getPhoto(), mDistributorsEntity.getNameorg1());
                }
            }

            ImageEntityHelper.getInstance().delete(typeId, mDistributorsEntity.getPartner());
            if (Lists.isNotEmpty(mImageEntities)) {
                ImageEntityHelper.getInstance().save(mImageEntities);
            }
        }


        CompletedDealerCheckHelper helper = CompletedDealerCheckHelper.getInstance();
        List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
        // Photo merge: stored photos of other types are kept and those of type Z0012 are dropped.
        // For example, stored entries typed Z0012 and Z0013 leave only the Z0013 one, and
        // mPhotoUploadEntities is then appended after it.
        CompleteddDealerCheckEntity checkEntity = helper.queryCheck(mDistributorsEntity.getPartner());
        if (checkEntity != null && checkEntity.photos != null) {
            List<PhotoUploadEntity> uploadEntities = GsonUtil.fromJson(checkEntity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>() {
            }.getType());
            for (PhotoUploadEntity uploadEntity : uploadEntities) {
                if (TextUtils.equals(uploadEntity.ptype, typeId)) continue;
                newPhotoUploadEntities.add(uploadEntity);
            }
        }
        newPhotoUploadEntities.addAll(mPhotoUploadEntities);


        // Without a stored record, a new one is created with the app user, the dealer key and both
        // JSON fields; otherwise only photos and baseInfo are overwritten.
        if (checkEntity == null) {
            checkEntity = new CompleteddDealerCheckEntity();
            checkEntity.appuser = Global.getAppuser();
            checkEntity.baseInfo = BasicInformationJsonHelper.getContent(entity);
            checkEntity.dealerId = mDistributorsEntity.getPartner();
            checkEntity.photos = PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities);


            helper.save(checkEntity);
        } else {
            checkEntity.photos = PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities);
            checkEntity.baseInfo = BasicInformationJsonHelper.getContent(entity);
            helper.update(checkEntity);

        }
        // The page closes and then the event is posted, so listeners learn that this dealer's
        // check record has changed.
        finish();
        EventBus.getDefault().post(new DealerCheckEvent(null));
    }


    /**
     * Photo results are forwarded only when both the result intent and the photo holder exist.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data && null != mAddPhotoViewHolder) {
            // The intent is tagged with the same data-type label used for the image rows in submit
            // before the photo holder handles it.
            data.putExtra("KEY_OFFLINE_DATA_TYPE", "经销商走访");
            mAddPhotoViewHolder.onActivityResultInDealer(requestCode,
                    resultCode,
                    data,
                    mDistributorsEntity, "Z0012", UserModel.getInstance().getNowAddress());
        }
    }

    /**
     * Returns true so the back press is consumed here and onExit decides how the page is left.
     */
    @Override
    public boolean onBackPressed() {
        onExit();
        return true;
    }
}

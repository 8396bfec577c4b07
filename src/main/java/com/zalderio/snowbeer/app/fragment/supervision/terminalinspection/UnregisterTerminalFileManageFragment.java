/*
 * Builds an editable archive form for the terminal passed in the activity intent under
 * "KEY_TERMINAL". It fills the form from the JSON stored on the matching
 * CompletedTerminalCheckEntity and writes the edited values back to that record. onViewCreated
 * starts location, reads the terminal, builds the three-level type tables, then initView picks a
 * show/hide template, reorders it and adds holders, most of them gated by checkNeedShow. The
 * holders, the type codes type1 to type3, selectedHighPoint, zdytString and mDistributorsEntities
 * are shared state: pickers, the dealer event and the photo result update them, and isNextSubmit
 * reads them. submit runs checkInput, asks for confirmation if the name changed, then isNextSubmit
 * serializes the form, replaces the Z0022 images, updates the check record and finishes.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseConfigFragment;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolder;
import com.zalderio.snowbeer.app.common.holder.BaseHolder;
import com.zalderio.snowbeer.app.common.holder.BottomDropDownDialogHolder;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.MyTextViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.db.entity.HighPointEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.HighPointHelper;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalYtHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.TerminalFileManagementEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalTpye_two;
import com.zalderio.snowbeer.app.entity.bean.visit.TerminalType_one;
import com.zalderio.snowbeer.app.event.DealerSelectEvent;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.SupplyDealerSelectFragment;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.DateUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.jsonutil.PhotoUploadJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.TerminalFileManagementJsonHelper;
import com.zalderio.snowbeer.app.utils.map.LocationHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 未登记终端终端档案管理
 */
public class UnregisterTerminalFileManageFragment extends BaseConfigFragment
        implements FragmentBackHelper {

    //基本信息
    private InputEditViewHolder mTerminalNameHolder;
    /**
     * Always created in initView and overwritten by the location listener with the user's current
     * address whenever a non-null location arrives.
     */
    private InputEditViewHolder mDetailedAddressHolder;
    private InputEditViewHolder mKeyPeopleHolder;
    /**
     * Package-private like phonenumberHolder; the call button's listener reads its current text at
     * click time, not the text it was created with.
     */
    InputEditViewHolder mKeyPeoplePhoneHolder;
    InputEditViewHolder phonenumberHolder;
    private InputEditViewHolder visitPersonHolder;
    private InputEditViewHolder visitPersonofficeHolder;
    private InputEditViewHolder mTypeHolder;
    private InputEditViewHolder openDateHolder;
    private TextViewNewHolder mJxs1Holder;
    private DropdownViewHolder mProductType;
    private DropdownViewHolder mCoopHolder;
    private MyTextViewHolder mXieYi;
    private InputEditViewHolder mZgdflHolder;
    private DropdownViewHolder mDlgsHolder;
    private InputEditViewHolder zzfld00017o;
    /**
     * Holds at most the dealers loaded from zzddjxs, zzddjxs2 and zzddjxs3 in that order, or the
     * list replaced by a DealerSelectEvent; index 0 to 2 map back to those three fields on submit.
     */
    private List<DistributorsEntity> mDistributorsEntities = Lists.newArrayList();

    /**
     * Only filled when ZZDDCPRX is shown; the submit stores the chosen label text itself, not an
     * index.
     */
    List<String> products;



    private InputEditViewHolder mZdytHolder;
    /**
     * Code of the selected business type (getZbn_type), not its display text; checkInput tests
     * this value, so the field counts as filled only once a code is set from the stored JSON or
     * from the dialog.
     */
    private String zdytString;
    private AddPhotoViewHolder mAddPhotoViewHolder;

    /*终端*/
    SupervisionTerminalEntity mTerminalEntity;
    /**
     * Record loaded in initView by terminal number and type; its stored archive JSON seeds the
     * form and is replaced on submit.
     */
    private CompletedTerminalCheckEntity mCheckEntity;

    /**
     * Chosen high point entry; stays null when no stored code resolves and nothing is picked,
     * which makes the required check fail and the submit write empty codes.
     */
    HighPointEntity selectedHighPoint;

    /**
     * Terminal name as first shown, without the prefix; submit compares the edited name against it
     * to decide whether to show the re-photo prompt.
     */
    private String oldName;

    /**
     * Order matters here: the type tables are built before initView, and the view-building step is
     * skipped entirely when the intent carries no terminal, so no fields and no submit menu item
     * exist in that case.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.common_t_terminal_file_management);
        // Location is started before the terminal check, so it runs even when the method returns
        // early.
        startLocation();
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        if (mTerminalEntity == null) {
            return;
        }

        // Fills the three picker lists from the terminal's ywx once; ShowPickerView later reads
        // them by index.
        setmTerminalType();
        initView();
    }

    /**
     * Picks the show/hide template for this terminal, loads the stored archive, then adds one
     * holder per field in fixed code order; a field guarded by checkNeedShow is only created when
     * the template marks it visible, and the rest stay null, which isNextSubmit and checkInput
     * both handle.
     */
    private void initView() {
        List<VisitShowHiddenEntity> visitShowHiddenEntities;
        // Supervised terminals with an activity id use the "terminal" supervision config; nearby
        // terminals use "nearterminal" when they have an id and fall back to the visit config
        // otherwise; every other type uses the visit config.
        if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION) && mTerminalEntity != null && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
            visitShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001E7", mTerminalEntity.getZzact_id(), "terminal");
        } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR)) {
            if (mTerminalEntity != null && !TextUtils.isEmpty(mTerminalEntity.getZzact_id())) {
                visitShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySupervisionTerminalConfig("ZTAB0001E7", mTerminalEntity.getZzact_id(), "nearterminal");
            } else {
                visitShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001E7", mTerminalEntity);
            }
        } else {
            visitShowHiddenEntities = VisitShowHiddenHelper.getInstance().queryTerminalVisitConfig("ZTAB0001E7", mTerminalEntity);
        }
        // Must run before any checkNeedShow call below, because checkNeedShow and checkNeedInput
        // read only the list this step stores.
        sortShowHidden(visitShowHiddenEntities);


        mCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());
        // The archive is stored as JSON on the check record; parsing it back gives the values each
        // holder starts with.
        TerminalFileManagementEntity terminalFileManagementEntity = GsonUtil.fromJson(mCheckEntity.getArchivesManagementc(), new TypeToken<TerminalFileManagementEntity>() {
        }.getType());
        // No stored archive yet, so every field starts empty except the name, which falls back to
        // the partner name below.
        if (terminalFileManagementEntity == null) {
            terminalFileManagementEntity = new TerminalFileManagementEntity();
        }

        /*若截取的字符串为空,默认显示旧名称*/
        if (TextUtils.isEmpty(terminalFileManagementEntity.zzzdmc1)) {
            // The stored name carries the R.string.wzczd text plus ":" as a prefix; it is removed
            // for editing and added back in isNextSubmit. For example a stored "<prefix>:Shop A"
            // is shown as "Shop A".
            terminalFileManagementEntity.zzzdmc1 = mTerminalEntity.getPartner_name().replace(getString(R.string.wzczd) + ":", "");
        } else {
            terminalFileManagementEntity.zzzdmc1 = terminalFileManagementEntity.zzzdmc1.replace(getString(R.string.wzczd) + ":", "");
        }
        // Type "1" appends a coloured asterisk to the label, marking the field as required in the
        // UI.
        SpannableStringBuilder spannableStringBuilder = getName("1", R.string.TerminalChangeRequestFragment_tv_terminal_name);
        // Captured after the prefix is stripped, so the later comparison is between two
        // prefix-free names.
        oldName = terminalFileManagementEntity.zzzdmc1;
        mTerminalNameHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.zzzdmc1, false, 4);
        mTerminalNameHolder.setFilterLength(40);
        mTerminalNameHolder.setIsEdit(true, 0);
        spannableStringBuilder = getName("1", R.string.TerminalChangeRequestFragment_tv_details_address);
        mDetailedAddressHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.zzddzddz, false, InputType.TYPE_CLASS_TEXT);
        mDetailedAddressHolder.setFilterLength(60);
        mDetailedAddressHolder.setIsEdit(true, 0);

        //终端地址更新
        mLocationHelper = new LocationHelper(getBaseActivity(), new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (bdLocation != null) {
                    mDetailedAddressHolder.setEditText2(UserModel.getInstance().getNowAddress());
                }
            }
        });


        // 终端业态
        String des = "";
        // The business type field is always created; the stored code is kept in zdytString and its
        // display text looked up for the label.
        spannableStringBuilder = getName("1", R.string.ZDYT);
        if (!TextUtils.isEmpty(terminalFileManagementEntity.getZzfld00019t())) {
                zdytString=terminalFileManagementEntity.getZzfld00019t();
            des = TerminalYtHelper.getInstance().queryFrom(terminalFileManagementEntity.getZzfld00019t());
        }
        mZdytHolder = InputEditViewHolder.createView(mLinearLayout, true, spannableStringBuilder, des,
                v -> {
                    // Options are queried again by the terminal's ywx on every click, so the
                    // dialog reflects the current table contents.
                    List<TerminalYtEntity> ytEntities = TerminalYtHelper.getInstance().queryFromLine(mTerminalEntity.getYwx());

                    BottomDropDownDialogHolder.createDialogYt(
                            getActivity(),
                            ytEntities,
                            (adapter1, view1, position1, id) -> {
                                    // The dialog hands back an id; the entry whose zbn_type equals
                                    // it supplies both the shown text and the stored code, and no
                                    // match leaves both unchanged.
                                    for (TerminalYtEntity ytEntity:ytEntities){
                                        if (TextUtils.equals(ytEntity.getZbn_type(),id)){
                                            mZdytHolder.setEditText(ytEntity.getZbn_type_txt());
                                            zdytString=ytEntity.getZbn_type();
                                        }
                                    }

                                }
                            , 17
                    );
                });
        mZdytHolder.setCompoundDrawables(null, null,
                getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
        mZdytHolder.setFilterLength(20);

        //首要联系人
        if (checkNeedShow("ZZDDGJR")) {
            spannableStringBuilder = getName(R.string.fragment_new_create_terminal_key_people);
            mKeyPeopleHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.zzddgjr, false);
            mKeyPeopleHolder.setFilterLength(20);
            mKeyPeopleHolder.setIsEdit(true, 0);
        }
        if (checkNeedShow("ZZDDGJRDH")) {
            spannableStringBuilder = getName(R.string.fragment_new_create_terminal_key_people_phone);
            mKeyPeoplePhoneHolder = InputEditViewHolder.createViewwithImage(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.zzddgjrdh, false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The number is dialled only after CALL_PHONE is granted; an empty
                            // field shows a dialog instead, and a denied permission does nothing.
                            getBaseActivity().getRxPermission().request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                if (granted) {
                                    if (TextUtils.isEmpty(mKeyPeoplePhoneHolder.getInputText())) {
                                        DialogUtils.createDialogView(getContext(), R.string.text_no_phone_number);
                                    } else {
                                        PhoneUtils.call(mKeyPeoplePhoneHolder.getInputText());
                                    }

                                }
                            });
                        }
                    }
            );
            mKeyPeoplePhoneHolder.setInputType(InputType.TYPE_CLASS_PHONE);
            mKeyPeoplePhoneHolder.setFilterLength(20);
            mKeyPeoplePhoneHolder.setIsEdit(true, 0);
        }

        if (checkNeedShow("ZZDDJXS")) {
            //经销商
            spannableStringBuilder = getName(R.string.text_dealer);
            // Each stored dealer id is resolved and appended in order; empty or unknown ids add
            // nothing, so the list may hold fewer than three.
            getSupplier(terminalFileManagementEntity.zzddjxs);
            getSupplier(terminalFileManagementEntity.zzddjxs2);
            getSupplier(terminalFileManagementEntity.zzddjxs3);
            mJxs1Holder = TextViewNewHolder.createView(mLinearLayout, spannableStringBuilder, getDistribuName(mDistributorsEntities), v -> {
                if (TimeUtil.isFastClick()) {
                    // The ids of the current selection are sent as KEY_LIST to the multi-select
                    // screen with a limit of 3; the new choice comes back through onMessageEvent,
                    // not as an activity result.
                    ArrayList<String> dealerList = Lists.newArrayList();
                    if (Lists.isNotEmpty(mDistributorsEntities)) {
                        for (DistributorsEntity entity : mDistributorsEntities) {
                            dealerList.add(entity.getPartner());
                        }
                    }
                    IntentBuilder.Builder()
                            .putExtra("KEY_LIST", dealerList)
                            .putExtra("KEY_SELECT_TYPE", "TYPE_SELECT_MULTIPLE")
                            .putExtra("KEY_SELECT_COUNT", 3)
                            .startParentActivity(getActivity(), SupplyDealerSelectFragment.class);
                }
            });
            mJxs1Holder.setCompoundDrawables(null, null,
                    getResources().getDrawable(R.mipmap.ic_funclist_s),
                    null);

            mJxs1Holder.setText(getDistribuName(mDistributorsEntities));

        }

        if (checkNeedShow("ZZDDYJZDRX")) {
            spannableStringBuilder = getName(R.string.text_type);
            // The stored codes are kept as-is and written back on submit even if the picker is
            // never opened.
            type1 = terminalFileManagementEntity.zzddyjzdrx;
            type2 = terminalFileManagementEntity.zzddejzdrx;
            type3 = terminalFileManagementEntity.zzddsjzdrx;

            // Builds the shown path from the names of the non-empty codes, each after the first
            // prefixed by "-". With type1 and type2 set and type3 empty the text is
            // "<name1>-<name2>".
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
            // Tapping the field opens the three-level picker instead of typing.
            mTypeHolder = InputEditViewHolder.createView(mLinearLayout, true, spannableStringBuilder, t, v -> ShowPickerView());
            mTypeHolder.setCompoundDrawables(null, null,
                    getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
            mTypeHolder.setFilterLength(20);
        }


        //被访谈人员
        if (checkNeedShow("ZZDDSFRY")) {
            spannableStringBuilder = getName(R.string.text_interviewed_people);
            visitPersonHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.zzddsfry, false, InputType.TYPE_CLASS_TEXT);
            visitPersonHolder.setFilterLength(20);
            visitPersonHolder.setIsEdit(true, 0);
        }


        if (checkNeedShow("ZZDDSFRYZW")) {
            spannableStringBuilder = getName(R.string.text_office_people);
            visitPersonofficeHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.zzddsfryzw, false, InputType.TYPE_CLASS_TEXT);
            visitPersonofficeHolder.setFilterLength(20);
            visitPersonofficeHolder.setIsEdit(true, 0);
        }

        if (checkNeedShow("ZZDDYYDH")) {
            spannableStringBuilder = getName(R.string.TerminalChangeRequestFragment_tv_do_business_phone);
            phonenumberHolder = InputEditViewHolder.createViewwithImage(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.zzddyydh, false,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getBaseActivity().getRxPermission().request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                                if (granted) {
                                    if (TextUtils.isEmpty(phonenumberHolder.getInputText())) {
                                        DialogUtils.createDialogView(getContext(), R.string.text_no_phone_number);
                                    } else {
                                        PhoneUtils.call(phonenumberHolder.getInputText());
                                    }

                                }
                            });
                        }
                    }
            );
            phonenumberHolder.setInputType(InputType.TYPE_CLASS_NUMBER);
            phonenumberHolder.setFilterLength(20);
            phonenumberHolder.setIsEdit(true, 0);
        }


        //开业日期
        spannableStringBuilder = getName(R.string.open_date);
        // The date picker writes straight into this holder's edit view, so getInputText on submit
        // returns the picked date.
        openDateHolder = InputEditViewHolder.createView(mLinearLayout, true, spannableStringBuilder,
                terminalFileManagementEntity.zzddkyrq,
                v -> {
                    DateUtils.getTimePicker(getActivity(), openDateHolder.getmEdit(),
                            17);
                });
        openDateHolder.setFilterLength(10);
        openDateHolder.setCompoundDrawables(null, null,
                getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
        openDateHolder.setIsEdit(true, 1);

        /*产品类型*/
        if (checkNeedShow("ZZDDCPRX")) {
            products = Lists.newArrayList("超市版",
                    "酒店版",
                    "超市+酒店版");
            spannableStringBuilder = getName(R.string.text_product_type);
            // The stored zzddcprx is passed as the initial selection among the three fixed labels.
            mProductType = DropdownViewHolder.createView(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.zzddcprx, products, true);

        }

        //合作情况
        spannableStringBuilder = getName(R.string.cooperation_situation);
        // Options depend on the terminal's ywx; the submit stores the selected id, not the label.
        mCoopHolder = DropdownViewHolder.createViewByList(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.zzdddqzdzt, getCoopList(mTerminalEntity.getYwx()));

        /*新增字段*/
        newadd(spannableStringBuilder, terminalFileManagementEntity);
        //图片
        mAddPhotoViewHolder = AddPhotoViewHolder.createTitlePhotoView(getBaseActivity(), mLinearLayout, true, terminalFileManagementEntity.photo, 4);
        mAddPhotoViewHolder.setMaragins(0, 0, 0, ConvertUtils.dp2px(8));
        mAddPhotoViewHolder.setHolder(mTerminalNameHolder);

        // Item id 0 with show-as-action value 2, which keeps it always visible in the toolbar; it
        // is added only after all fields exist.
        mToolbar.getMenu().add(0, 0, 0, R.string.text_submit).setShowAsAction(2);
        setMenuItemClick(mToolbar.getMenu().findItem(0));
    }



    /**
     * Adds the protocol, high point, geographic and capacity fields, each only when the template
     * shows it, and seeds the related shared state from the stored archive.
     */
    private void newadd(SpannableStringBuilder spannableStringBuilder, TerminalFileManagementEntity terminalFileManagementEntity) {

        if (checkNeedShow("ZZFLD00015R")) {

            // The protocol code is parsed as a number for the view and written back as stored,
            // so a stored "03" stays "03"; an empty value becomes 0 and "0".
            int type = Integer.valueOf(TextUtils.isEmpty(terminalFileManagementEntity.getZzprotocol()) ? "0" : terminalFileManagementEntity.getZzprotocol());

            // The protocol code is kept on mTerminalEntity rather than in a holder; checkInput and
            // isNextSubmit both read it from there.
            mTerminalEntity.setZzprotocol(TextUtils.isEmpty(terminalFileManagementEntity.getZzprotocol()) ? "0" : terminalFileManagementEntity.getZzprotocol());
            mXieYi = MyTextViewHolder.createViewXY(mLinearLayout, type, new MyTextViewHolder.OnCheckChooseListener() {
                @Override
                public void choose(int i) {
                    // Maps the chosen option to a code: 1 gives "03", 2 gives "01", 3 gives "02";
                    // any other value leaves the current code unchanged.
                    switch (i) {
                        case 1:
                            mTerminalEntity.setZzprotocol("03");
                            break;
                        case 2:
                            mTerminalEntity.setZzprotocol("01");
                            break;
                        case 3:
                            mTerminalEntity.setZzprotocol("02");
                            break;
                        default:
                            break;
                    }
                }
            });
        }



        if (checkNeedShow("ZZFLD00015S")) {

            //制高点
            spannableStringBuilder = getName(R.string.high_point_classification);
            // The stored classification code and grade code decide how the initial text is found.
            String zzgdfl = terminalFileManagementEntity.getZzfld00015s();
            String zzgdfj = terminalFileManagementEntity.getZzgdfj();
            String zgd = "";
            // With both codes the combined lookup gives "TEXT-ZZGDFJMS"; with only the
            // classification the text is TEXT alone; with no classification, or no match, the text
            // is empty and selectedHighPoint stays null.
            if (!TextUtils.isEmpty(zzgdfl)) {
                if (!TextUtils.isEmpty(zzgdfj)) {
                    HighPointEntity highPointEntity = HighPointHelper.getInstance().geHipointBycode(zzgdfl, zzgdfj);
                    if (highPointEntity!= null ){
                        selectedHighPoint=highPointEntity;
                        String zgdfl1 = highPointEntity.getTEXT();
                        String zgdfj1 = highPointEntity.getZZGDFJMS();
                        zgd = zgdfl1 + "-" + zgdfj1;
                    }else{
                        zgd="";
                    }

                } else {
                    HighPointEntity highPointEntity = HighPointHelper.getInstance().gethighpointbycode(zzgdfl);
                    if (highPointEntity != null) {
                        zgd = highPointEntity.getTEXT();
                        selectedHighPoint=highPointEntity;
                    }

                }
            }
            mZgdflHolder = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, zgd, v -> {
                // The list is read again on each tap; an empty list only shows a toast and opens
                // nothing.
                List<HighPointEntity> entities = getHighPointList();
                if (Lists.isEmpty(entities)) {
                    SnowToast.showShort("制高点数据为空", false);
                } else {
                    BottomSheetDialogHolder.createDialogH(getContext(), 3,
                            entities, (adapter, view, position) -> {
                                // The tapped entry becomes selectedHighPoint and the field ends up
                                // showing TEXT followed by "-" and its grade text, or a fixed
                                // placeholder when the grade text is empty.
                                HighPointEntity highPointEntity = (HighPointEntity) adapter.getItem(position);
                                selectedHighPoint = highPointEntity;
                                mZgdflHolder.setEditText(selectedHighPoint.getTEXT());
                                mZgdflHolder.setEditText(selectedHighPoint.getTEXT() + "-" + (TextUtils.isEmpty(selectedHighPoint.getZZGDFJMS()) ? "无" : selectedHighPoint.getZZGDFJMS()));
                            });
                }
            });
            mZgdflHolder.setCompoundDrawables(null, null,
                    getBaseActivity().getResources().getDrawable(R.mipmap.ic_nav_arrow_down_g), null);
            mZgdflHolder.setFilterLength(20);
            mZgdflHolder.setIsEdit(true, 1);

        }

        if (checkNeedShow("ZZFLD00015T")) {
            spannableStringBuilder = getName(R.string.TerminalChangeRequestFragment_tv_geographical_attribution);

            // Options come from the ZZGEO base data set; the stored value is matched as the
            // initial selection and the submit stores the selected id.
            mDlgsHolder = DropdownViewHolder.createViewByList(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.getZzfld00015t(), BaseDataBeanHelper.getInstance().query("ZZGEO"));
        }

        if (checkNeedShow("ZZFLD00017O")) {
            spannableStringBuilder = getName(R.string.TerminalChangeRequestFragment_tv_rl);
            // Created with text input, then switched to the phone input type on the next line; the
            // later call is the one that applies.
            zzfld00017o = InputEditViewHolder.createView(mLinearLayout, spannableStringBuilder, terminalFileManagementEntity.zzfld00017o, false, InputType.TYPE_CLASS_TEXT);
            zzfld00017o.setInputType(InputType.TYPE_CLASS_PHONE);
            zzfld00017o.setFilterLength(20);
            zzfld00017o.setIsEdit(true, 0);
        }
    }

    /**
     * Builds a new list holding only the template entries whose field is one of the codes named
     * below, grouped in that fixed order; entries with any other field are dropped, so
     * checkNeedShow and checkNeedInput return false for them.
     */
    private void sortShowHidden(List<VisitShowHiddenEntity> list) {
        // On an empty or null template an error toast is shown and mShowHiddenEntities keeps its
        // initial empty list, so every gated field stays hidden and optional, and only the
        // always-created fields appear.
        if (Lists.isEmpty(list)) {
            SnowToast.showError("模板异常");
            return;
        }
        List<VisitShowHiddenEntity> mlist = new ArrayList<>();
        // Each pass scans the whole list for one field, so duplicates of a field are all kept, in
        // their original relative order.
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDZD")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDYJZDRX")) {
                mlist.add(e);
            }
        }

        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDZDDZ")) {
                mlist.add(e);
            }
        }

        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDYYDH")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDGJR")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDGJRDH")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDJXS")) {
                mlist.add(e);
            }
        }

        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZFLD00015S")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZFLD00015T")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZFLD00017O")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZFLD00015R")) {
                mlist.add(e);
            }
        }

        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZSFZDYWYMZ")) {
                mlist.add(e);
            }
        }

        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDSFRY")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDSFRYZW")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDYYZT")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDGMSJ")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDSNZDZT")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDJP")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDDQZDZT")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDJP1")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDCPRX")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDBFPC")) {
                mlist.add(e);
            }
        }
        for (VisitShowHiddenEntity e : list) {
            if (TextUtils.equals(e.getField(), "ZZDDSCBFSJ")) {
                mlist.add(e);
            }
        }

        // Replacing the list here is what makes the ordering and filtering visible to
        // checkNeedShow and checkNeedInput.
        mShowHiddenEntities = mlist;
    }

    /**
     * Returns the helper's list when it has entries and a new empty list otherwise, so the caller
     * can test it with Lists.isEmpty without a null check.
     */
    private List<HighPointEntity> getHighPointList() {

        List<HighPointEntity> mHighPointEntities = new ArrayList<>();


        List<HighPointEntity> highPointEntities = HighPointHelper.getInstance().gethighpoints_();

        if (Lists.isNotEmpty(highPointEntities)) {
            mHighPointEntities = highPointEntities;
        }
        return mHighPointEntities;
    }

    /**
     * A DropdownViewHolder yields its selected id; any other holder, or a null holder, yields the
     * fallback text given by the caller.
     */
    public String getHolderText(BaseHolder holder, String des) {
        if (holder != null) {
            if (holder instanceof DropdownViewHolder) {
                DropdownViewHolder holder1 = (DropdownViewHolder) holder;
                return holder1.getSelectId();
            } else {
                return des;
            }
        }
        return des;
    }


    /**
     * checkInput returns true on the first failed rule, after showing its own toast, so nothing is
     * saved then.
     */
    @Override
    protected void submit() {
        if (checkInput()) {
            return;
        }

        // The prompt appears only when a starting name existed and the edited text differs from
        // it; saving then waits for the confirm button, while an unchanged name saves at once.
        if (!TextUtils.isEmpty(oldName) && !TextUtils.equals(mTerminalNameHolder.getInputText(), oldName)) {
            DialogUtils.showConfirmDialog(getBaseActivity(), "终端名称已修改，请重新去拍照", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    isNextSubmit();
                }
            });
        } else {
            isNextSubmit();
        }
    }

    /**
     * Builds a fresh archive entity from the current UI state, so only the fields assigned here
     * end up in the stored JSON, then rewrites the image rows and the check record and closes the
     * screen.
     */
    private void isNextSubmit() {
        TerminalFileManagementEntity terminalFileManagementEntity = new TerminalFileManagementEntity();
        terminalFileManagementEntity.zzddzd = mTerminalEntity.getZzddzdbh();
        // The prefix stripped in initView is added back, so "Shop A" is stored as "<R.string.wzczd
        // text>:Shop A".
        terminalFileManagementEntity.zzzdmc1 = mTerminalNameHolder == null ? "" :  getString(R.string.wzczd) + ":" + mTerminalNameHolder.getInputText();
        terminalFileManagementEntity.zzddzddz = mDetailedAddressHolder == null ? "" : mDetailedAddressHolder.getInputText();
        terminalFileManagementEntity.zzddgjr = mKeyPeopleHolder == null ? "" : mKeyPeopleHolder.getInputText();
        terminalFileManagementEntity.zzddgjrdh = mKeyPeoplePhoneHolder == null ? "" : mKeyPeoplePhoneHolder.getInputText();
        // Up to three dealers are written in list order to zzddjxs, zzddjxs2 and zzddjxs3; any
        // further entries are ignored, and with an empty list those fields are not assigned.
        if (!Lists.isEmpty(mDistributorsEntities)) {
            for (int i = 0; i < mDistributorsEntities.size(); i++) {
                if (i == 0) {
                    terminalFileManagementEntity.zzddjxs = mDistributorsEntities.get(i).getPartner();
                } else if (i == 1) {
                    terminalFileManagementEntity.zzddjxs2 = mDistributorsEntities.get(i).getPartner();
                } else if (i == 2) {
                    terminalFileManagementEntity.zzddjxs3 = mDistributorsEntities.get(i).getPartner();
                }
            }
        }

        // Written from the shared codes, which hold the stored values unless the picker changed
        // them.
        terminalFileManagementEntity.zzddyjzdrx = type1;
        terminalFileManagementEntity.zzddejzdrx = type2;
        terminalFileManagementEntity.zzddsjzdrx = type3;

        terminalFileManagementEntity.zzddsfry = visitPersonHolder == null ? "" : visitPersonHolder.getInputText();
        terminalFileManagementEntity.zzddsfryzw = visitPersonofficeHolder == null ? "" : visitPersonofficeHolder.getInputText();
        terminalFileManagementEntity.zzddkyrq = openDateHolder == null ? "" : openDateHolder.getInputText();
        terminalFileManagementEntity.zzddyydh = phonenumberHolder == null ? "" : phonenumberHolder.getInputText();
        // Empty when the product field is hidden or has no selected text; otherwise the label text
        // itself is stored.
        terminalFileManagementEntity.zzddcprx = TextUtils.isEmpty(mProductType == null ? "" :mProductType.getSelectText())  ?  "" : mProductType.getSelectText();
        terminalFileManagementEntity.zzdddqzdzt = mCoopHolder == null ? "" : mCoopHolder.getSelectId();
        // The same protocol code is stored in both zzprotocol and zzfld00015r.
        terminalFileManagementEntity.zzprotocol = mTerminalEntity.getZzprotocol();
        terminalFileManagementEntity.zzfld00015r = mTerminalEntity.getZzprotocol();

        // The high point's HEIGHT is stored as the classification, and its ZZGDFJ goes into both
        // zzgdfj and zzfld00017p; with no selection all three are empty.
        terminalFileManagementEntity.zzfld00015s = selectedHighPoint == null ? "" : selectedHighPoint.getHEIGHT();
        terminalFileManagementEntity.zzgdfj = selectedHighPoint == null ? "" : selectedHighPoint.getZZGDFJ();
        terminalFileManagementEntity.zzfld00017p = selectedHighPoint==null ? "" : selectedHighPoint.getZZGDFJ();
        terminalFileManagementEntity.zzfld00015t = mDlgsHolder == null ? "" : mDlgsHolder.getSelectId();
        terminalFileManagementEntity.zzfld00017o = zzfld00017o == null ? "" : zzfld00017o.getInputText();
        terminalFileManagementEntity.setZzfld00019t(zdytString==null?"":zdytString);

        // The store type is copied from the terminal's ywx, not edited in the form.
        terminalFileManagementEntity.zzstoretype = mTerminalEntity.getYwx();
        //获取所有图片
        String imageType = "Z0022";
        // The current photos are stored inside the archive JSON and also passed one by one to
        // addImageEntity under type Z0022, before mImageEntities is saved below.
        List<PhotoUploadEntity> photoentities = mAddPhotoViewHolder.getDatas();
        if (Lists.isNotEmpty(photoentities)) {
            terminalFileManagementEntity.photo = photoentities;
            for (int i = 0; i < photoentities.size(); i++) {
                PhotoUploadEntity entity = photoentities.get(i);
                addImageEntity("终端走访", entity.getPhotoId(), mTerminalEntity.getZzddzdbh(), imageType, entity.getPhoto(), mTerminalEntity.getPartner_name());

            }
        }

        // Image rows of type Z0022 for this terminal are deleted before the new list is saved, so
        // the saved set reflects only the photos currently in the holder.
        ImageEntityHelper.getInstance().delete(imageType, mTerminalEntity.getZzddzdbh());
        ImageEntityHelper.getInstance().save(mImageEntities);

        List<PhotoUploadEntity> newPhotoUploadEntities = Lists.newArrayList();
        // Photos of other types already on the record are kept and those of type Z0022 are
        // dropped. For example a stored list with one Z0022 photo and one photo of another type
        // keeps only the second, and mPhotoUploadEntities is then appended after it.
        if (mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getPhoto())) {
            List<PhotoUploadEntity> photoUploadEntityList = GsonUtil.fromJson(mCheckEntity.photo, new TypeToken<List<PhotoUploadEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(photoUploadEntityList)) {
                for (PhotoUploadEntity entity : photoUploadEntityList) {
                    if (!TextUtils.equals(entity.ptype, imageType)) {
                        newPhotoUploadEntities.add(entity);
                    }
                }
            }
        }

        newPhotoUploadEntities.addAll(mPhotoUploadEntities);
        // Both the photo JSON and the archive JSON are replaced on the same record before the
        // single update call.
        mCheckEntity.photo = PhotoUploadJsonHelper.getPhotoUploadJson(newPhotoUploadEntities);
        mCheckEntity.setArchivesManagementc(TerminalFileManagementJsonHelper.getTerminalFileManagementJson(terminalFileManagementEntity));
        CompletedTerminalCheckHelper.getInstance().update(mCheckEntity);
        SnowToast.showShort(R.string.text_submit_success,true);
        finish();
    }

    /**
     * Validates in a fixed order and stops at the first failure, showing one error toast and
     * returning true; false means every rule passed. Name, address and business type are checked
     * regardless of the template, while the other rules apply only where checkNeedInput marks the
     * field required.
     */
    private boolean checkInput() {
        if (mTerminalNameHolder != null && TextUtils.isEmpty(mTerminalNameHolder.getInputText())) {
            SnowToast.showError(getString(R.string.TerminalChangeRequestFragment_tv_terminal_name) + getString(R.string.text_not_write));
            return true;
        }
        if (mDetailedAddressHolder != null && TextUtils.isEmpty(mDetailedAddressHolder.getInputText())) {
            SnowToast.showError(getString(R.string.TerminalChangeRequestFragment_tv_details_address) + getString(R.string.text_not_write));
            return true;
        }

        // The stored code decides, not the visible text, so the field passes only once a code was
        // loaded or picked.
        if (mZdytHolder != null && TextUtils.isEmpty(zdytString)) {
            SnowToast.showError("请选择终端业态");
            return true;
        }

        //首要联系人姓名验证
        if (checkNeedInput("ZZDDGJR")) {
            // The holder null check skips fields the template did not create, even when they are
            // marked required.
            if (mKeyPeopleHolder != null && TextUtils.isEmpty(mKeyPeopleHolder.getInputText())) {
                SnowToast.showError("请输入姓名");
                return true;
            }
        }
        //首要联系人电话验证
        if (checkNeedInput("ZZDDGJRDH")) {
            if (mKeyPeoplePhoneHolder != null && TextUtils.isEmpty(mKeyPeoplePhoneHolder.getInputText())) {
                SnowToast.showError("请输入电话");
                return true;
            }
        }

        //经销商
        if (checkNeedInput("ZZDDJXS")) {
            if (Lists.isEmpty(mDistributorsEntities)) {
                SnowToast.showError("请选择经销商");
                return true;
            }
        }

        if (checkNeedInput("ZZDDYJZDRX")) {
            // Only the first-level code is required; second and third levels may stay empty.
            if (TextUtils.isEmpty(type1)) {
                SnowToast.showError("请选择类型");
                return true;
            }
        }

        //被访谈人员
        if (checkNeedInput("ZZDDSFRY")) {
            if (visitPersonHolder != null && TextUtils.isEmpty(visitPersonHolder.getInputText())) {
                SnowToast.showError("请输入受访人员");
                return true;
            }
        }

        if (checkNeedInput("ZZDDSFRYZW")) {
            if (visitPersonofficeHolder != null && TextUtils.isEmpty(visitPersonofficeHolder.getInputText())) {
                SnowToast.showError("请输入受访人员职位");
                return true;
            }
        }

        //营业电话
        if (checkNeedInput("ZZDDYYDH")) {
            if (phonenumberHolder != null && TextUtils.isEmpty(phonenumberHolder.getInputText())) {
                SnowToast.showError("请输入营业电话");
                return true;
            }
        }

        //产品类型
        if (checkNeedInput("ZZDDCPRX")) {
            if (mProductType != null && TextUtils.isEmpty(mProductType.getSelectText())) {
                SnowToast.showError("请选择产品类型");
                return true;
            }
        }


        if (checkNeedInput("ZZFLD00015R")) {
            // Only "01", "02" and "03" pass; the default "0" set for an empty stored value fails
            // until an option is chosen.
            if (!TextUtils.equals(mTerminalEntity.getZzprotocol(), "01") && !TextUtils.equals(mTerminalEntity.getZzprotocol(), "02") && !TextUtils.equals(mTerminalEntity.getZzprotocol(), "03")) {
                SnowToast.showError("请选择协议店");
                return true;
            }
        }

        // 制高点分类
        if (checkNeedInput("ZZFLD00015S")) {
            // Requires a selected entry with a non-empty HEIGHT, the value stored as the
            // classification code.
            if (selectedHighPoint==null||TextUtils.isEmpty(selectedHighPoint.getHEIGHT())) {
                SnowToast.showError("请选择制高点");
                return true;
            }
        }



        // 地理位置归属
        if (checkNeedInput("ZZFLD00015T")) {
            if (mDlgsHolder != null && TextUtils.isEmpty(mDlgsHolder.getSelectId())) {
                SnowToast.showError("请选择地理位置归属");
                return true;
            }
        }
        //容量
        if (checkNeedInput("ZZFLD00017O")) {
            if (zzfld00017o != null && TextUtils.isEmpty(zzfld00017o.getInputText())) {
                SnowToast.showError("请输入容量");
                return true;
            }
        }

        return false;
    }

    /**
     * Plain label from a string resource, used for fields without the required marker.
     */
    public SpannableStringBuilder getName(int nameId) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(nameId));
        SpannableStringBuilder name = spanUtils.create();
        return name;
    }

    /**
     * Appends the asterisk in the red-toned colour only when type equals "1"; any other type gives
     * the plain label.
     */
    public SpannableStringBuilder getName(String type, int nameId) {
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getString(nameId));
        if (TextUtils.equals("1", type)) {
            spanUtils.append(getString(R.string.text_asterisk)).setForegroundColor(getResources().getColor(R.color.color_fd635d));
        }
        SpannableStringBuilder name = spanUtils.create();
        return name;
    }


    /**
     * Built once on the first ShowPickerView call and reused for later calls.
     */
    OptionsPickerView pvOptions;

    /**
     * Three lists aligned by index for the options picker: level one, then for each level-one
     * entry its level-two list, then for each of those its level-three list.
     */
    List<TerminalTypeEntity> terminalTypeEntities = new ArrayList<>();
    List<List<TerminalType_one>> terminalTypeEntities1 = new ArrayList<>();
    List<List<List<TerminalTpye_two>>> terminalTypeEntities2 = new ArrayList<>();

    /**
     * Fills the three picker lists once for the terminal's ywx. The lists are appended to, not
     * cleared, and each level-one entry adds exactly one level-two list and one matching list of
     * level-three lists, so a position chosen in the picker indexes all three consistently.
     */
    public void setmTerminalType() {

        terminalTypeEntities = TerminalTypeHelper.getInstance().query_one(mTerminalEntity.getYwx());
        List<TerminalTypeEntity> terminalTypeEntitiesall = TerminalTypeHelper.getInstance().queryall(mTerminalEntity.getYwx());

        if (!Lists.isEmpty(terminalTypeEntities)) {
            for (TerminalTypeEntity terminalTypeEntity : terminalTypeEntities) {
                List<List<TerminalTpye_two>> listList = new ArrayList<>();
                List<TerminalType_one> terminalType_ones = TerminalTypeHelper.getInstance().query_two(terminalTypeEntity.getZtype1num());
                for (TerminalType_one terminalType_one : terminalType_ones) {
                    List<TerminalTpye_two> terminalTpye_twos = new ArrayList<>();
                    for (TerminalTypeEntity terminalTypeEntity2 : terminalTypeEntitiesall) {
                        // Level-three entries are matched by code prefix: with a level-two code
                        // "0101", entries "010101" and "010102" are kept but "010201" is not.
                        if (terminalTypeEntity2.getZtype3num().startsWith(terminalType_one.getZtype2num())) {
                            TerminalTpye_two terminalTpye_two = new TerminalTpye_two();
                            terminalTpye_two.setZtype3name(terminalTypeEntity2.getZtype3name());
                            terminalTpye_two.setZtype3num(terminalTypeEntity2.getZtype3num());
                            terminalTpye_twos.add(terminalTpye_two);
                        }

                    }
                    listList.add(terminalTpye_twos);
                }
                // Added in the same loop pass as the level-one entry, which keeps
                // terminalTypeEntities1.get(i) paired with terminalTypeEntities.get(i).
                terminalTypeEntities1.add(terminalType_ones);
                terminalTypeEntities2.add(listList);
            }
        }
    }

    private List<VisitShowHiddenEntity> mShowHiddenEntities = new ArrayList<>();

    String type1, type2, type3;

    /**
     * On the first call the picker is built, given the three lists and shown only if level one has
     * entries; later calls only show the existing picker.
     */
    private void ShowPickerView() {// 弹出选择器
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {//返回的分别是三个级别的选中位置
                    String tx = "";
                    if (!Lists.isEmpty(terminalTypeEntities)) {
                        tx += terminalTypeEntities.get(options1).getPickerViewText();
                        type1 = terminalTypeEntities.get(options1).getZtype1num();
                    }
                    if (!Lists.isEmpty(terminalTypeEntities1.get(options1))) {
                        tx += "-" + terminalTypeEntities1.get(options1)
                                .get(options2).getPickerViewText();
                        type2 = terminalTypeEntities1.get(options1).get(options2).getZtype2num();
                    }
                    if (!Lists.isEmpty(terminalTypeEntities2.get(options1))
                            && !Lists.isEmpty(terminalTypeEntities2.get(options1)
                            .get(options2))) {
                        tx += "-" + terminalTypeEntities2.get(options1)
                                .get(options2).get(options3).getPickerViewText();
                        type3 = terminalTypeEntities2.get(options1)
                                .get(options2).get(options3).getZtype3num();
                    }

                    mTypeHolder.setEditText(tx);
                }
            })
                    .setLayoutRes(R.layout.picker_type, v -> {
                        Button tvSubmit = v.findViewById(R.id.bt_ok);
                        Button ivCancel = v.findViewById(R.id.bt_cancle);
                        tvSubmit.setOnClickListener(view -> {
                            pvOptions.returnData();
                            pvOptions.dismiss();

                        });

                        ivCancel.setOnClickListener(view ->
                                pvOptions.dismiss());
                    })
                    .setTitleText(getString(R.string.type_selection))
                    .setTitleSize(16)
                    .setSubCalSize(14)
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                    .setContentTextSize(14)
                    .setOutSideCancelable(false)
                    .build();
            if (Lists.isNotEmpty(terminalTypeEntities)) {
                pvOptions.setPicker(terminalTypeEntities, terminalTypeEntities1, terminalTypeEntities2);
                pvOptions.show();
            }
            // Hides the soft keyboard after the first build so it does not cover the picker.
            KeyboardUtils.hideSoftInput(getActivity());
        } else {
            pvOptions.show();
        }


    }

    /**
     * Replaces the dealer list with the event's list and refreshes the shown names; a null event
     * or an empty list is ignored, so the previous selection stays.
     */
    @Subscribe
    public void onMessageEvent(DealerSelectEvent event) {
        if (event != null && Lists.isNotEmpty(event.mDistributorsEntities)) {
            mDistributorsEntities = event.mDistributorsEntities;
            mJxs1Holder.setText(getDistribuName(mDistributorsEntities));
        }
    }

    /**
     * Joins the org names of the first three entries with newlines; a fourth or later entry is
     * skipped. For [A, B, C, D] the result is "A\nB\nC", and an empty or null list gives "".
     */
    public String getDistribuName(List<DistributorsEntity> mSupplierEntity1) {
        String distribu = "";
        if (!Lists.isEmpty(mSupplierEntity1)) {
            for (int i = 0; i < mSupplierEntity1.size(); i++) {
                if (i == 0) {
                    distribu += mSupplierEntity1.get(i).getNameorg1();
                } else if (i == 1) {
                    distribu += "\n" + mSupplierEntity1.get(i).getNameorg1();
                } else if (i == 2) {
                    distribu += "\n" + mSupplierEntity1.get(i).getNameorg1();
                }
            }
        }
        return distribu;
    }

    /**
     * Resolves one stored dealer id and appends it to mDistributorsEntities; an empty id or an id
     * with no matching row adds nothing.
     */
    public void getSupplier(String zzddjxs) {
        if (TextUtils.isEmpty(zzddjxs)) {
            return;
        }
        DistributorsEntity entity = DistributorsHelper.getInstance().queryById(zzddjxs);
        if (entity != null) {
            mDistributorsEntities.add(entity);
        }
    }

    /**
     * True when any entry for the field has display flag "1"; with no entries, including after a
     * failed template load, every field counts as hidden.
     */
    @Override
    protected boolean checkNeedShow(String field) {
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                if (TextUtils.equals(field, entity.getField()) && entity.getDispFlag().equals("1")) {
                    return true;
                }
            }
        }

        return false;

    }

    /**
     * True when any entry for the field has mandatory flag "1"; this is independent of the display
     * flag.
     */
    @Override
    protected boolean checkNeedInput(String field) {
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                if (TextUtils.equals(field, entity.getField()) && TextUtils.equals("1", entity.getObliFlag())) {
                    return true;
                }
            }
        }


        return false;
    }

    /**
     * Always consumes the back press and shows createDialogVisit instead of leaving the screen
     * directly.
     */
    @Override
    public boolean onBackPressed() {
        createDialogVisit();
        return true;
    }


    /**
     * Any result with data is handed to the photo holder once it exists, tagged with the offline
     * data type and passed the terminal, image type Z0022 and the user's current address.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (mAddPhotoViewHolder != null) {
                data.putExtra("KEY_OFFLINE_DATA_TYPE", "终端走访");
                mAddPhotoViewHolder.onActivityResult(requestCode, resultCode, data, mTerminalEntity, "Z0022", UserModel.getInstance().getNowAddress());
            }

        }
    }

}

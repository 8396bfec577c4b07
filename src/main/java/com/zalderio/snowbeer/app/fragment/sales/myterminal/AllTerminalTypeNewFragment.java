/*
 * Builds the tabbed terminal form used to create a terminal, file a change request or resubmit
 * one, and sends the result through TerminalModel. initData reads the terminal and the mode from
 * the host activity's intent, and initViewNew builds a list of field display rules. initViewNew
 * then gives one shared argument bundle to four child tab fragments and sets the title and submit
 * button for the mode. On submit, onCheckInput validates each child and takes an entity snapshot
 * from each. It may offer a chain-brand recommendation and a server duplicate check, then
 * initSumbit merges the snapshots into mTerminalEntity through setEntity and asks for a remark.
 * submit then converts the entity, checks the box counts and routes it to an add or change call.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.fy.TerminalAddCheckEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.CsTerapplicationEntity;
import com.zalderio.snowbeer.app.entity.NewTerminalEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.sales.TerminalSupplierBusData;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.sales.TerminalDetailMainInfoEvent;
import com.zalderio.snowbeer.app.model.TerminalModel;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.DensityUtil;
import com.zalderio.snowbeer.app.utils.InputFilterUtils;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.TerminalTypeConversionUtils;
import com.zalderio.snowbeer.app.utils.UtilsPopWindowNew;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @desc  : 全部终端的通用的界面
 *
 */
public class AllTerminalTypeNewFragment extends BaseTabFragment implements FragmentBackHelper {

    /**
     * Created in onAttach, so it exists before any click can reach getCheckTerminalType or submit;
     * it handles the duplicate check and the add/change requests.
     */
    TerminalModel mModel;
    /**
     * Read from KEY_COOP_STATE; for TYPE_ADD it is copied onto the entity as zzfld00005v and it is
     * passed on to every child fragment.
     */
    private String mCoopState;
    /**
     * Set to 1 here and never reassigned in this class; with value 1, onCheckInput validates and
     * collects the child snapshots, and onActivityResult forwards results to the photo tab.
     */
    int type = 1;

    /**
     * The arguments bundle is empty because initData reads everything from the host activity's
     * intent, not from getArguments().
     */
    public static AllTerminalTypeNewFragment newInstance() {
        Bundle bundle = new Bundle();
        AllTerminalTypeNewFragment fragment = new AllTerminalTypeNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Needs an activity, so it is built here rather than in the constructor; getActivity() is
        // non-null once onAttach has started.
        mModel = new TerminalModel(getActivity());
    }

    /**
     * 终端类型
     */
    private String mTerminalLine = "";
    /**
     * Derived in initData from the user's sales office, the terminal's own office or
     * getSalesOffice, depending on mType.
     */
    private String mTerminalArea;
    /**
     * The working entity; initData never leaves it null, setEntity merges the child snapshots into
     * it, submit converts it into the request, and onDestroy clears it.
     */
    private TerminalEntity mTerminalEntity;
    /**
     * Only passed through to the child fragments under KEY_TERMINAL_CHECK_VISIT; this class does
     * not read it.
     */
    private SupervisionTerminalEntity supervisionTerminalEntity;
    /**
     * Mode string that chooses the title and menu in initViewNew, the check path in onCheckInput
     * and the request in submit; it stays "" when the intent has no KEY_PARAM.
     */
    private String mType = "";
    /**
     * Passed to the children and to addTerminal2/changeTerminal2 unchanged.
     */
    private boolean VISIT = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initData must run before initViewNew, because the tab setup reads mType, mTerminalLine
        // and mTerminalEntity.
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.TerminalChangeRequestFragment_t_terminal_detail);
        createOfflineDatadir("终端操作");
        initData();
        initViewNew();
    }

    private void initData() {
        Intent intent = getBaseActivity().getIntent();
        // All arguments come from the host activity's intent, not from getArguments(). Without the
        // KEY_PARAM bundle the terminal is an empty entity and every other field keeps its default.
        Bundle bundle = intent.getParcelableExtra("KEY_PARAM");

        // Without the bundle, mType stays "", so initViewNew adds no submit button and
        // onBackPressed does not intercept back.
        if (bundle == null) {
            mTerminalEntity = new TerminalEntity();
            return;
        }
        // KEY_TERMINAL may be absent; the else branch below swaps in an empty entity so later
        // getters have an object to work on.
        mTerminalEntity =  bundle.getParcelable("KEY_TERMINAL");
        supervisionTerminalEntity =  bundle.getParcelable("KEY_TERMINAL_CHECK_VISIT");
        mCoopState = bundle.getString("KEY_COOP_STATE");
        if(mTerminalEntity!=null){
            setTitle(mTerminalEntity.getNameorg1());
        }else{
            mTerminalEntity = new TerminalEntity();
        }
        //传输类型
         mTerminalLine = bundle.getString("KEY_TERMINAL_TYPE");
        // Falls back to the entity's own zzstoretype1 when no type was passed; it can still end up
        // empty, which initViewNew treats as a non-traditional line with four tabs.
        if(TextUtils.isEmpty(mTerminalLine)){
            mTerminalLine = mTerminalEntity.getZzstoretype1();
        }
        // Values handled in this class include TYPE_ADD, TYPE_CHANGE_APPLY,
        // TYPE_REPLAY_CHANGE_APPLY, TYPE_DISPLAY and the approval types checked below.
        mType =bundle.getString("TYPE");
        VISIT = bundle.getBoolean("VISIT", false);
        //审核时优先取传入终端的销售办事处，否则按终端查询
        mTerminalArea=Global.getUser().getSales_office();
        // For the two approval types and TYPE_ADD_APPLY, the terminal's own office replaces the
        // user's office when it is non-empty; every other type looks the office up with
        // getSalesOffice from the terminal's partnerguid.
        if (TextUtils.equals(mType, "TYPE_CLOSE_APPROVAL") ||
                TextUtils.equals(mType,"TYPE_CHANGE_APPROVAL") || TextUtils.equals(mType,"TYPE_ADD_APPLY")){
            if (!TextUtils.isEmpty(mTerminalEntity.getSales_office()))
                mTerminalArea = mTerminalEntity.getSales_office();
        }else{
            mTerminalArea=getSalesOffice(mTerminalEntity.getPartnerguid());
        }

        //陈列申请时用本地终端数据补全 partnerguid
        if (TextUtils.equals(mType, "TYPE_DISPLAY")) {
            // Looks up the locally stored terminal by partner number; if none is found,
            // partnerguid keeps whatever the intent supplied.
            TerminalEntity displayEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());
            if (displayEntity != null) {
                mTerminalEntity.setPartnerguid(displayEntity.getPartnerguid());
            }
        } else if (TextUtils.equals(mType, "TYPE_ADD")) {
            // A new terminal starts with the passed coop state and store type, and in the
            // signed-in user's sales org, office and group; setEntity later overwrites these with
            // the main tab's values.
            if (!TextUtils.isEmpty(mCoopState)) {
                mTerminalEntity.setZzfld00005v(mCoopState);
            }
            if (!TextUtils.isEmpty(mTerminalLine)) {
                mTerminalEntity.setZzstoretype1(mTerminalLine);
            }
            mTerminalEntity.setSales_org(Global.getUser().getSales_org());
            mTerminalEntity.setSales_office(Global.getUser().getSales_office());
            mTerminalEntity.setSales_group(Global.getUser().getSales_group());

        }
    }


    /**
     * Kept as fields because onCheckInput calls their check and setEntity methods directly, and
     * onActivityResult calls the photo tab directly.
     */
    TerminalDetailsMainIfomationFragment mainIfomationFragment;
    /**
     * Created for every line, including traditional terminals where it is not added as a tab;
     * onCheckInput still reads its snapshot in that case.
     */
    TerminalDetailsKeyPersonFragment detailsKeyPersonFragment;
    TerminalDetailsStoreInformationFragment storeInformationFragment;

    TerminalDetailsPhotosFragment detailsPhotosFragment;

    private void initViewNew() {
        // Loads the display rules configured under "ZSNS_SFA_XXHD" for this terminal; the methods
        // called next add entries to this list, so they need it to be non-null.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNS_SFA_XXHD", mTerminalEntity);
        if(Lists.isNotEmpty(mShowHiddenEntities)){
            // Keeps one entry per field name, the first one met, and leaves the list sorted by
            // field; the entries added next come after this step and are not deduplicated.
            mShowHiddenEntities = removeDupliById(mShowHiddenEntities);
        }
        // Appends 22 fixed entries, each shown (dispFlag "1") with no obligation flag set.
        addVisitShowHiddenEntity(mShowHiddenEntities);
        // Appends the mandatory local fields; this must run before the sort below so that they are
        // ordered too.
        getMustbe(mTerminalLine);
        if(mShowHiddenEntities!=null){
             // Reorders the entries for the current terminal line; the children receive the list
             // in this final order.
             mShowHiddenEntities = ListCustomSortUtils.informationCheckOrderNew(mShowHiddenEntities,mTerminalLine);
        }
        mFragments = Lists.newArrayList();
        // One bundle is shared by all four children, so every tab receives the same terminal, mode
        // and rule list.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_COOP_STATE", mCoopState);
        bundle.putString("KEY_TERMINAL_TYPE", mTerminalLine);
        bundle.putString("TYPE", mType);
        bundle.putBoolean("VISIT", VISIT);
        bundle.putParcelable("KEY_TERMINAL",mTerminalEntity);
        bundle.putParcelable("KEY_TERMINAL_CHECK_VISIT",supervisionTerminalEntity);
        bundle.putParcelableArrayList("ShowHidden", (ArrayList) mShowHiddenEntities);
        mainIfomationFragment = TerminalDetailsMainIfomationFragment.newInstance(bundle);
        detailsKeyPersonFragment = TerminalDetailsKeyPersonFragment.newInstance(bundle);
        storeInformationFragment = TerminalDetailsStoreInformationFragment.newInstance(bundle);
        detailsPhotosFragment = TerminalDetailsPhotosFragment.newInstance(bundle);

        String title = mTerminalEntity.getNameorg1();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Title width is two-thirds of the screen, found by integer division first: for a 1080 px
        // screen it is 1080 / 3 * 2 = 720; for 1000 px it is 333 * 2 = 666.
        params.width = DensityUtil.getScreenW(getBaseActivity()) / 3 * 2;
        mTitleTV.setFocusable(true);
        mTitleTV.setSelected(true);
        mTitleTV.setLayoutParams(params);

        // Default submit view for the change modes; TYPE_ADD replaces it below with a plain white
        // single-line TextView.
        TextView tvSumbit = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.text_layout, null);
        tvSumbit.setText("提交");
        String string;
        // Modes not listed here, such as TYPE_DISPLAY or the approval types, get no submit button,
        // so onCheckInput can never run for them; they keep the title set in initData.
        switch (mType) {
            case "TYPE_ADD":
                String mTerminalName = "";
                // Maps the line code to a display name; an unknown or empty line leaves the name
                // "", so the title reads as new plus the terminal word only.
                if (TextUtils.equals(mTerminalLine,BaseConfig.KA_NUM)){
                    mTerminalName=getString(R.string.dialog_new_terminal_ka);
                }else if (TextUtils.equals(mTerminalLine,BaseConfig.TRADITION_NUM)){
                    mTerminalName=getString(R.string.dialog_new_terminal_traditional);
                }else if (TextUtils.equals(mTerminalLine,BaseConfig.EVENING_SHOW_NUM)){
                    mTerminalName=getString(R.string.dialog_new_terminal_ktv);
                }else if (TextUtils.equals(mTerminalLine,BaseConfig.RESTAURANT_NUM)){
                    mTerminalName=getString(R.string.dialog_new_terminal_restaurant);
                }
                // Title is text_new_create + line name + TodayReportFragment_tv_terminal; for the
                // KA line it is those three strings joined in that order.
                string = getActivity().getResources().getText(R.string.text_new_create)+mTerminalName+getString(R.string.TodayReportFragment_tv_terminal);
                setTitle(string);
                tvSumbit = new TextView(getActivity());
                tvSumbit.setTextColor(getResources().getColor(R.color.white));
                tvSumbit.setSingleLine();
                tvSumbit.setText("提交");
                addCustomMenu(tvSumbit);
                // The second argument becomes the title of the remark dialog shown by initSumbit.
                onTvSumbit(tvSumbit, "提交新增申请");
                break;
            case "TYPE_CHANGE_APPLY":
                setTitle(title);
                // The navigation icon is hidden and replaced by a left "取消" that closes the
                // screen, so leaving a change request needs no confirmation.
                setToolbarNavigationIconHidden();
                TextView tvNameL = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.text_layout, null);
                tvNameL.setText("取消");
                tvNameL.setOnClickListener(view -> {
                    finish();
                });
                addLeftMenu(tvNameL);
                addCustomMenu(tvSumbit);
                onTvSumbit(tvSumbit, "提交变更申请");
                break;
            case "TYPE_REPLAY_CHANGE_APPLY":
                setTitle(title);
                // Same toolbar layout as a change request; only the remark dialog title differs.
                setToolbarNavigationIconHidden();
                 tvNameL = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.text_layout, null);
                tvNameL.setText("取消");
                tvNameL.setOnClickListener(view -> {
                    finish();
                });
                addLeftMenu(tvNameL);
                addCustomMenu(tvSumbit);
                onTvSumbit(tvSumbit, "重新提交");
                break;
        }
        // Tab titles and fragments are added in matching order, so each title index matches its
        // page; traditional terminals have three tabs with no contact-person tab, every other line
        // has four.
        if (TextUtils.equals(mTerminalLine, BaseConfig.TRADITION_NUM)) {
            mTitles.add("主要信息");
            mTitles.add("店面信息");
            mTitles.add("图册");
            mFragments.add(mainIfomationFragment);
            mFragments.add(storeInformationFragment);
            mFragments.add(detailsPhotosFragment);
        }
        else {
            mTitles.add("主要信息");
            mTitles.add("业务对接人");
            mTitles.add("店面信息");
            mTitles.add("图册");
            if(TextUtils.equals(mTerminalLine,BaseConfig.KA_NUM)||TextUtils.equals(mTerminalLine,BaseConfig.EVENING_SHOW_NUM)||TextUtils.equals(mTerminalLine,BaseConfig.RESTAURANT_NUM)){
            }
            mFragments.add(mainIfomationFragment);
            mFragments.add(detailsKeyPersonFragment);
            mFragments.add(storeInformationFragment);
            mFragments.add(detailsPhotosFragment);
        }

        // The adapter gets the same lists the titles and fragments were just added to.
        mViewPager.setPagingEnabled(true);
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(),
                mFragments,
                mTitles));
        // Give the TabLayout the ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
        // Keeps every tab page alive, so input on a tab the user left is still there when submit
        // reads all children.
        mViewPager.setOffscreenPageLimit(mFragments.size());
    }
    /**
     * 利用TreeSet的特性去重
     * @param persons 集合类
     * @return 去重后的集合类
     */
    public static ArrayList<VisitShowHiddenEntity> removeDupliById(List<VisitShowHiddenEntity> persons) {
        // The comparator compares getField() values, so every entry needs a non-null field;
        // TreeSet.addAll skips elements equal to one already present, which keeps the first
        // occurrence per field.
        Set<VisitShowHiddenEntity> personSet = new TreeSet<VisitShowHiddenEntity>((o1, o2) -> o1.getField().compareTo(o2.getField()));
        personSet.addAll(persons);
        // The result is ordered by field name, not by the input order.
        return new ArrayList<>(personSet);
    }
    /**
     * Mutates the given list in place, so the list must not be null; entries that already appear
     * in the configuration can appear twice after this.
     */
    private void addVisitShowHiddenEntity(List<VisitShowHiddenEntity> visitShowHiddenEntities) {
        VisitShowHiddenEntity corerlEntity = new VisitShowHiddenEntity();
        corerlEntity.setDispFlag("1");
        corerlEntity.setField("CORENRL");
        visitShowHiddenEntities.add(corerlEntity);

        VisitShowHiddenEntity corerlEntity1 = new VisitShowHiddenEntity();
        corerlEntity1.setDispFlag("1");
        corerlEntity1.setField("CORENRL1");
        visitShowHiddenEntities.add(corerlEntity1);

        VisitShowHiddenEntity corerlEntity2 = new VisitShowHiddenEntity();
        corerlEntity2.setDispFlag("1");
        corerlEntity2.setField("CORENRL2");
        visitShowHiddenEntities.add(corerlEntity2);


        VisitShowHiddenEntity corerlEntity3 = new VisitShowHiddenEntity();
        corerlEntity3.setDispFlag("1");
        corerlEntity3.setField("CORENRL3");
        visitShowHiddenEntities.add(corerlEntity3);

        VisitShowHiddenEntity zgdglfjEntity = new VisitShowHiddenEntity();
        zgdglfjEntity.setDispFlag("1");
        zgdglfjEntity.setField("ZZCOMMPOINTMAG");
        visitShowHiddenEntities.add(zgdglfjEntity);

        VisitShowHiddenEntity zgddcfjEntity = new VisitShowHiddenEntity();
        zgddcfjEntity.setDispFlag("1");
        zgddcfjEntity.setField("ZZCOMMPOINTLEV");
        visitShowHiddenEntities.add(zgddcfjEntity);

        VisitShowHiddenEntity qjwdEntity = new VisitShowHiddenEntity();
        qjwdEntity.setDispFlag("1");
        qjwdEntity.setField("ZZQIANJIEWANDIAN");
        visitShowHiddenEntities.add(qjwdEntity);

        VisitShowHiddenEntity themeKStreetEntity = new VisitShowHiddenEntity();
        themeKStreetEntity.setDispFlag("1");
        themeKStreetEntity.setField("ZZQJTTHEME");
        visitShowHiddenEntities.add(themeKStreetEntity);

        VisitShowHiddenEntity themeKStoreEntity = new VisitShowHiddenEntity();
        themeKStoreEntity.setDispFlag("1");
        themeKStoreEntity.setField("ZZWDTTHEME");
        visitShowHiddenEntities.add(themeKStoreEntity);

        VisitShowHiddenEntity sjzgdEntity = new VisitShowHiddenEntity();
        sjzgdEntity.setDispFlag("1");
        sjzgdEntity.setField("ZZTOPCOMMPOINT");
        visitShowHiddenEntities.add(sjzgdEntity);

        VisitShowHiddenEntity xykstEntity = new VisitShowHiddenEntity();
        xykstEntity.setDispFlag("1");
        xykstEntity.setField("ZZPROTOCOLSTR");
        visitShowHiddenEntities.add(xykstEntity);

        VisitShowHiddenEntity xyendTEntity = new VisitShowHiddenEntity();
        xyendTEntity.setDispFlag("1");
        xyendTEntity.setField("ZZPROTOCOLEND");
        visitShowHiddenEntities.add(xyendTEntity);

        VisitShowHiddenEntity wzsxEntity = new VisitShowHiddenEntity();
        wzsxEntity.setDispFlag("1");
        wzsxEntity.setField("ZZWZSX");
        visitShowHiddenEntities.add(wzsxEntity);

        VisitShowHiddenEntity wzmcEntity = new VisitShowHiddenEntity();
        wzmcEntity.setDispFlag("1");
        wzmcEntity.setField("ZZWZMC");
        visitShowHiddenEntities.add(wzmcEntity);

        VisitShowHiddenEntity zyxfnldEntity = new VisitShowHiddenEntity();
        zyxfnldEntity.setDispFlag("1");
        zyxfnldEntity.setField("ZZZYXFNL");
        visitShowHiddenEntities.add(zyxfnldEntity);

        VisitShowHiddenEntity zyxfcjEntity = new VisitShowHiddenEntity();
        zyxfcjEntity.setDispFlag("1");
        zyxfcjEntity.setField("ZZZYXFCJ");
        visitShowHiddenEntities.add(zyxfcjEntity);

        VisitShowHiddenEntity zypjgmjcEntity = new VisitShowHiddenEntity();
        zypjgmjcEntity.setDispFlag("1");
        zypjgmjcEntity.setField("ZZZYPJGMJC");
        visitShowHiddenEntities.add(zypjgmjcEntity);

        VisitShowHiddenEntity pjyycdEntity = new VisitShowHiddenEntity();
        pjyycdEntity.setDispFlag("1");
        pjyycdEntity.setField("ZZPJYYCD");
        visitShowHiddenEntities.add(pjyycdEntity);

        VisitShowHiddenEntity bhjsxfspEntity = new VisitShowHiddenEntity();
        bhjsxfspEntity.setDispFlag("1");
        bhjsxfspEntity.setField("ZZBHJSXFSP");
        visitShowHiddenEntities.add(bhjsxfspEntity);

        VisitShowHiddenEntity pjjydwEntity = new VisitShowHiddenEntity();
        pjjydwEntity.setDispFlag("1");
        pjjydwEntity.setField("ZZPJJYDW");
        visitShowHiddenEntities.add(pjjydwEntity);

        VisitShowHiddenEntity zjpyxhdEntity = new VisitShowHiddenEntity();
        zjpyxhdEntity.setDispFlag("1");
        zjpyxhdEntity.setField("ZZZJPYXHD");
        visitShowHiddenEntities.add(zjpyxhdEntity);

        VisitShowHiddenEntity gxhhzxqEntity = new VisitShowHiddenEntity();
        gxhhzxqEntity.setDispFlag("1");
        gxhhzxqEntity.setField("ZZGXHHZXQ");
        visitShowHiddenEntities.add(gxhhzxqEntity);
    }
    void onTvSumbit(TextView tvSumbit, String context) {
        // Every click reruns the whole check path from the start with the same dialog title.
        tvSumbit.setOnClickListener(v -> {
            onCheckInput(context);
        });
    }

    /**
     * Snapshots taken from the children in onCheckInput; setEntity copies their fields into
     * mTerminalEntity and submit reads the route list from mainTerminalEntity.
     */
    TerminalEntity mainTerminalEntity;
    TerminalEntity keyTerminalEntity;
    TerminalEntity storeTerminalEntity;
    /**
     * Starts as an empty list so submit always has a photo list, even if no photo snapshot was
     * taken.
     */
    private List<PhotoUploadEntity> photoUploadEntities = Lists.newArrayList();

    /**
     * The children use opposite return conventions: checkMainInfomationInput returns true when
     * input is valid, while the other checkInput methods return true when input is invalid, so
     * each early return means a failed check.
     */
    void onCheckInput(String context) {
        if (type == 1) {
            if (!mainIfomationFragment.checkMainInfomationInput()) {
                return;
            }
            //传统终端不校验业务对接人
            if (!TextUtils.equals(mTerminalLine, BaseConfig.TRADITION_NUM)) {
                // Traditional terminals skip this check because their contact-person tab is not
                // shown.
                if (detailsKeyPersonFragment.checkInput())
                    return;
            }
            if (storeInformationFragment.checkInput())
                return;
            if (detailsPhotosFragment.checkInput())
                return;
            // Snapshots are collected only after every check passes, so a failed check leaves the
            // previous snapshots in place.
            mainTerminalEntity = mainIfomationFragment.setEntity();
            storeTerminalEntity=storeInformationFragment.setEntity();
            keyTerminalEntity=detailsKeyPersonFragment.setEntity();
            photoUploadEntities=detailsPhotosFragment.setEntity();

        }

        // New terminals, change requests and resubmissions without a partner number go through the
        // brand recommendation and the duplicate check; a resubmission that has a partner goes
        // straight to the remark dialog.
        if (TextUtils.equals("TYPE_ADD", mType) || TextUtils.equals("TYPE_CHANGE_APPLY",  mType)
                || (TextUtils.equals(mType, "TYPE_REPLAY_CHANGE_APPLY") && TextUtils.isEmpty(mTerminalEntity.getPartner()))) {
                // A non-null result means the main tab suggests a chain type, name and brand; the
                // dialog lets the user keep the entered values or accept the suggestion.
                TerminalDetailMainInfoEvent mainInfo = mainIfomationFragment.checkChainBrandRecommended();
                if (mainInfo != null) {
                    DialogUtils.showVisitDialog(getBaseActivity(),
                            UIUtils.getString(R.string.txt_tip),
                            UIUtils.getString(R.string.TerminalDetailsMainInformationFragment_dialog_tv_brand_recommend,
                                    mainInfo.getBusinessLineValue(),  mainInfo.getChainBrandDesc(), mainInfo.getChainNameDesc()),
                            UIUtils.getString(R.string.text_cancel), UIUtils.getString(R.string.text_confirm),
                            v -> {
                                getCheckTerminalType(mainTerminalEntity,context);
                            },
                            v -> {
                                // Accepting posts the suggestion so subscribers such as the main
                                // tab can show it, writes the three chain ids into the snapshot,
                                // then continues to the duplicate check.
                                EventBus.getDefault().post(mainInfo);
                                mainTerminalEntity.setZzchaintype(mainInfo.getChainTypeId());
                                mainTerminalEntity.setZzchainname(mainInfo.getChainNameId());
                                mainTerminalEntity.setZzchain_brand(mainInfo.getChainBrandId());

                                getCheckTerminalType(mainTerminalEntity,context);
                            });
                } else {
                    getCheckTerminalType(mainTerminalEntity,context);
                }
        } else {
            initSumbit(context);
        }
    }

    /**
     * Merges the snapshots into mTerminalEntity first, so the station check and the request see
     * the edited values, not the values from the intent.
     */
    void initSumbit(String context){
        setEntity();
        // A new terminal needs a work station chosen in the organisation fields; change modes may
        // leave it empty.
        if (TextUtils.isEmpty(mTerminalEntity.getSales_station()) && TextUtils.equals("TYPE_ADD", mType)) {
            SnowToast.showError("终端组织中未选择工作站");
            return;
        }
        DialogUtils.showInputDialog(getActivity(), context, (dialog, result) -> {
            // An empty remark only shows a toast; submit runs only with non-empty text.
            if (TextUtils.isEmpty(result)) {
                SnowToast.showShort("提交备注内容不能为空", false);
                return;
            }

            submit(mType, result);
        });
    }


    /**
     * 判断是否重复终端
     * @param mainTerminalEntity
     * @param context
     */
    private void getCheckTerminalType(TerminalEntity mainTerminalEntity,String context) {
        // Sends partner, contact person, phone, detailed address and name to the server; similar
        // terminals it finds come back in et_list.
        mModel.getCheckTerminalType(mainTerminalEntity.getPartner(), mainTerminalEntity.getZzperson(), mainTerminalEntity.getZztelphone(), mainTerminalEntity.getZzadddetail(), mainTerminalEntity.getNameorg1(),
                new JsonCallback<ResponseJson<TerminalAddCheckEntity>>(getBaseActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseJson<TerminalAddCheckEntity>> response) {
                        // An unsuccessful response or a null body does nothing here, so the user
                        // stays on the form without a remark dialog.
                        if (response != null && response.isSuccessful() && response.body() != null) {
                            TerminalAddCheckEntity tcEntity = response.body().data;
                            List<TerminalAddCheckEntity.EtTerminalCheckBean> entities = tcEntity.getEt_list();
                            // With matches, a popup lists them with their count, for example
                            // "(3个)" for three; confirming continues to initSumbit and cancelling
                            // stops there.
                            if (Lists.isNotEmpty(entities)) {
                                UtilsPopWindowNew utilsPopWindow = UtilsPopWindowNew.getInstance();
                                utilsPopWindow.showDialogRepeatTer(getBaseActivity(), "以下为关键信息重复(" + entities.size() + "个)的终端，继续吗？" , entities);
                                utilsPopWindow.setListener(new UtilsPopWindowNew.OnSelectListener() {
                                    @Override
                                    public void onConfirmClick(int position) {
                                        initSumbit(context);
                                    }

                                    @Override
                                    public void onCancelClick() {
                                    }
                                });
                            } else {
                                // No matches means the remark dialog opens at once.
                                initSumbit(context);
                            }
                        }
                    }
                });
    }



    public void submit(String submitType, String remark) {

        // Conversion uses the screen's mType, not submitType; they are the same when called from
        // initSumbit.
        NewTerminalEntity newTerminalEntity = TerminalTypeConversionUtils.terminaltoNewTerminal(mTerminalEntity, mType);
        CsTerapplicationEntity csTerapplicationEntity = newTerminalEntity.getCs_terapplication();
        long zzbox = 0;          //箱数和零箱数
        long zzbigbox_num = 0;   //大箱数
        long zzmidbox_num = 0;   //中箱数
        long zzsmallbox_num = 0; //小箱数

        // Each count parses to 0 when blank and also stays 0 when the text is not a valid long,
        // because the exception is swallowed.
        try {
            zzbox = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzbox())?"0":csTerapplicationEntity.getZzbox());
        }catch (Exception ignored ){
        }
        try {
            zzbigbox_num = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzbigbox_num())?"0":csTerapplicationEntity.getZzbigbox_num());
        }catch (Exception ignored ){
        }
        try {
            zzmidbox_num = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzmidbox_num())?"0":csTerapplicationEntity.getZzmidbox_num());
        }catch (Exception ignored ){
        }
        try {
            zzsmallbox_num = Long.parseLong(TextUtils.isEmpty(csTerapplicationEntity.getZzsmallbox_num())?"0":csTerapplicationEntity.getZzsmallbox_num());
        }catch (Exception ignored ){
        }
        newTerminalEntity.setCs_terapplication(csTerapplicationEntity);
        // The total box count may not be smaller than big + medium + small. For example, zzbox
        // "10" with 4, 5 and 3 gives 12 > 10, so a toast shows and nothing is sent; a blank total
        // with any non-zero part always fails.
        if (zzbox<(zzbigbox_num+zzmidbox_num+zzsmallbox_num)){
            SnowToast.showShort(R.string.box_sum_tip,false);
            return;
        }


        newTerminalEntity.setRemark(remark);
        // Photos come from the last photo-tab snapshot; the distributor and supplier lists come
        // from the merged mTerminalEntity.
        newTerminalEntity.setPHOTOS(photoUploadEntities);
        newTerminalEntity.setAppuser(Global.getAppuser());
        newTerminalEntity.setItDistributorList(mTerminalEntity.getEtDistributorList());
        newTerminalEntity.setBusdata(new TerminalSupplierBusData(mTerminalEntity.getEtSupplyer()));

        // Types not listed here send nothing; TYPE_CHANGE_CLOSE_APPLY is the only change path that
        // keeps et_route as converted.
        switch (submitType) {
            case "TYPE_ADD":
                // Reads mainTerminalEntity, so onCheckInput must have taken the snapshots first.
                newTerminalEntity.setIt_route(mainTerminalEntity.getIt_route());//设置终端经销商传输路线
                //新增申请的时候传空的list
                newTerminalEntity.getCs_terapplication().setEt_route(Lists.newArrayList());
                mModel.addTerminal2(newTerminalEntity, VISIT);
                break;
            case "TYPE_CHANGE_APPLY":
            case "TYPE_CHANGE_CLOSE_APPLY":
                newTerminalEntity.setIt_route(mainTerminalEntity.getIt_route());//设置终端经销商传输路线
                mModel.changeTerminal2(newTerminalEntity, submitType, VISIT);
                break;
            case "TYPE_REPLAY_CHANGE_APPLY":
                newTerminalEntity.setIt_route(mainTerminalEntity.getIt_route());//设置终端经销商传输路线
                //重新提交的时候同样传空的list
                newTerminalEntity.getCs_terapplication().setEt_route(Lists.newArrayList());

                // A resubmission that has no partner number was never created, so it is resent as
                // an add rather than a change.
                if (!TextUtils.isEmpty(mTerminalEntity.getPartner())) {
                    mModel.changeTerminal2(newTerminalEntity, submitType, VISIT);
                } else {
                    //partner为空时按新增提交
                    mModel.addTerminal2(newTerminalEntity, VISIT);
                }

                break;
        }
    }
    /**
     * Each of the three blocks runs only when its snapshot exists, in the order main, contact
     * person, store; fields none of them copy keep the values the screen was opened with.
     */
    public void setEntity(){
        if (mainTerminalEntity!=null) {
            //主要信息
            mTerminalEntity.setNameorg1(mainTerminalEntity.getNameorg1());
            mTerminalEntity.setZzkasystem(mainTerminalEntity.getZzkasystem());
            // A new terminal must not carry a partner number into the add request.
            if (TextUtils.equals(mType, "TYPE_ADD"))
                mTerminalEntity.setPartner("");
            mTerminalEntity.setRegion(mainTerminalEntity.getRegion());
            mTerminalEntity.setZzcity(mainTerminalEntity.getZzcity());

            mTerminalEntity.setZzcounty(mainTerminalEntity.getZzcounty());
            mTerminalEntity.setStrsuppl1(mainTerminalEntity.getStrsuppl1());
            mTerminalEntity.setZzage(mainTerminalEntity.getZzage());
            mTerminalEntity.setTelnumber(mainTerminalEntity.getTelnumber());

            mTerminalEntity.setZzperson(mainTerminalEntity.getZzperson());
            mTerminalEntity.setZztelphone(mainTerminalEntity.getZztelphone());
            mTerminalEntity.setZzadddetail(mainTerminalEntity.getZzadddetail());
            mTerminalEntity.setZzlatitude(mainTerminalEntity.getZzlatitude());
            mTerminalEntity.setZzlongitude(mainTerminalEntity.getZzlongitude());

            mTerminalEntity.setName_org4(mainTerminalEntity.getName_org4());
            mTerminalEntity.setZzgszzmc(mainTerminalEntity.getZzgszzmc());
            mTerminalEntity.setZzgsyyzzh(mainTerminalEntity.getZzgsyyzzh());

            mTerminalEntity.setEtEmployeeList(mainTerminalEntity.getEtEmployeeList());
            mTerminalEntity.setEmployee(mainTerminalEntity.getEmployee());
            mTerminalEntity.setCreatename(mainTerminalEntity.getCreatename());

            // These overwrite the sales org, office and group that initData prefilled from the
            // user for TYPE_ADD.
            mTerminalEntity.setSales_org(mainTerminalEntity.getSales_org());
            mTerminalEntity.setSales_office(mainTerminalEntity.getSales_office());
            mTerminalEntity.setSales_group(mainTerminalEntity.getSales_group());
            mTerminalEntity.setSales_station(mainTerminalEntity.getSales_station());

            mTerminalEntity.setZxxyd(mainTerminalEntity.getZxxyd());
            mTerminalEntity.setZzstatus1(mainTerminalEntity.getZzstatus1());
            mTerminalEntity.setZzstreet_txt(mainTerminalEntity.getZzstreet_txt());
            mTerminalEntity.setZzstreet_num(mainTerminalEntity.getZzstreet_num());

            mTerminalEntity.setJxs01(mainTerminalEntity.getJxs01());
            mTerminalEntity.setJxs02(mainTerminalEntity.getJxs02());
            mTerminalEntity.setJxs03(mainTerminalEntity.getJxs03());

            mTerminalEntity.setEtDistributorList(mainTerminalEntity.getEtDistributorList());
            mTerminalEntity.setEtSupplyer(mainTerminalEntity.getEtSupplyer());

            mTerminalEntity.setZzstoretype1(mainTerminalEntity.getZzstoretype1());
            mTerminalEntity.setZzstoretype2(mainTerminalEntity.getZzstoretype2());
            mTerminalEntity.setZzstoretype3(mainTerminalEntity.getZzstoretype3());
            mTerminalEntity.setZzstoretype4(mainTerminalEntity.getZzstoretype4());

            mTerminalEntity.setZzfld00005v(mainTerminalEntity.getZzfld00005v());
            mTerminalEntity.setZbn_type(mainTerminalEntity.getZbn_type());

            mTerminalEntity.setZzgdfl(mainTerminalEntity.getZzgdfl());
            mTerminalEntity.setZzgdfj(mainTerminalEntity.getZzgdfj());
            mTerminalEntity.setZzgeo(mainTerminalEntity.getZzgeo());
            mTerminalEntity.setZzroad(mainTerminalEntity.getZzroad());
            mTerminalEntity.setZzsequence(mainTerminalEntity.getZzsequence());
            mTerminalEntity.setZzvisit(mainTerminalEntity.getZzvisit());
            //重点客户相关的
            mTerminalEntity.setZzchainname(mainTerminalEntity.getZzchainname());
            mTerminalEntity.setZzchain_brand(mainTerminalEntity.getZzchain_brand());
            mTerminalEntity.setZzchaintel(mainTerminalEntity.getZzchaintel());
            mTerminalEntity.setZzchainqua(mainTerminalEntity.getZzchainqua());
            mTerminalEntity.setZzchaintype(mainTerminalEntity.getZzchaintype());
            mTerminalEntity.setZzchainnum(mainTerminalEntity.getZzchainnum());

            mTerminalEntity.setZzprotocolstr(mainTerminalEntity.getZzprotocolstr());
            mTerminalEntity.setZzprotocolend(mainTerminalEntity.getZzprotocolend());
            mTerminalEntity.setZzprotocol(mainTerminalEntity.getZzprotocol());
            mTerminalEntity.setZzxyly(mainTerminalEntity.getZzxyly());
            mTerminalEntity.setZzworkwilling(mainTerminalEntity.getZzworkwilling());


            mTerminalEntity.setZzdisplayway1(mainTerminalEntity.getZzdisplayway1());
            mTerminalEntity.setZzdisplayway2(mainTerminalEntity.getZzdisplayway2());
            mTerminalEntity.setZzdisplayway3(mainTerminalEntity.getZzdisplayway3());
            mTerminalEntity.setZzdisplayway4(mainTerminalEntity.getZzdisplayway4());

            mTerminalEntity.setFaxnumber(mainTerminalEntity.getFaxnumber());
            mTerminalEntity.setUriaddr(mainTerminalEntity.getUriaddr());
            mTerminalEntity.setSmtpaddr(mainTerminalEntity.getSmtpaddr());

            mTerminalEntity.setZzorganiztionid(mainTerminalEntity.getZzorganiztionid());
            mTerminalEntity.setZzsaleschannel(mainTerminalEntity.getZzsaleschannel());
            mTerminalEntity.setZzfld0000cg(mainTerminalEntity.getZzfld0000cg());
            mTerminalEntity.setZzpositionname(mainTerminalEntity.getZzpositionname());
            //KA重点客户品牌部
            mTerminalEntity.setZzmainconsage(mainTerminalEntity.getZzmainconsage());
            mTerminalEntity.setZzcommpointmag(mainTerminalEntity.getZzcommpointmag());
            mTerminalEntity.setZzcommpointlev(mainTerminalEntity.getZzcommpointlev());
            mTerminalEntity.setZztopcommpoint(mainTerminalEntity.getZztopcommpoint());
            mTerminalEntity.setZzqjttheme(mainTerminalEntity.getZzqjttheme());
            mTerminalEntity.setZzwdttheme(mainTerminalEntity.getZzwdttheme());
            mTerminalEntity.setZzactimageshop(mainTerminalEntity.getZzactimageshop());
            mTerminalEntity.setZzmainconsscen(mainTerminalEntity.getZzmainconsscen());
            mTerminalEntity.setZzmainbeerpurc(mainTerminalEntity.getZzmainbeerpurc());
            mTerminalEntity.setZzbeerdrinkde(mainTerminalEntity.getZzbeerdrinkde());
            mTerminalEntity.setZzconslevel(mainTerminalEntity.getZzconslevel());
            mTerminalEntity.setZzbeerbusiorien(mainTerminalEntity.getZzbeerbusiorien());
            mTerminalEntity.setZzmaincompmark(mainTerminalEntity.getZzmaincompmark());
            mTerminalEntity.setZzpersonalneed(mainTerminalEntity.getZzpersonalneed());
            mTerminalEntity.setZzorganizitonid(mainTerminalEntity.getZzorganizitonid());
            mTerminalEntity.setZzcharacter(mainTerminalEntity.getZzcharacter());
            mTerminalEntity.setZzminarea(mainTerminalEntity.getZzminarea());
            mTerminalEntity.setZzkasystem(mainTerminalEntity.getZzkasystem());
            mTerminalEntity.setIt_route(mainTerminalEntity.getIt_route());
            mTerminalEntity.setZzfld0000cg(mainTerminalEntity.getZzfld0000cg());}
        if (keyTerminalEntity!=null) {
            //关键联系人信息
            mTerminalEntity.setZzper1role(keyTerminalEntity.getZzper1role());
            mTerminalEntity.setZzper2role(keyTerminalEntity.getZzper2role());
            mTerminalEntity.setZzper3role(keyTerminalEntity.getZzper3role());

            mTerminalEntity.setZzper1hobby(keyTerminalEntity.getZzper1hobby());
            mTerminalEntity.setZzper2hobby(keyTerminalEntity.getZzper2hobby());
            mTerminalEntity.setZzper3hobby(keyTerminalEntity.getZzper3hobby());

            mTerminalEntity.setZzper1name(keyTerminalEntity.getZzper1name());
            mTerminalEntity.setZzper1po(keyTerminalEntity.getZzper1po());
            mTerminalEntity.setZzper1bir(keyTerminalEntity.getZzper1bir());
            mTerminalEntity.setZzper1tel(keyTerminalEntity.getZzper1tel());

            mTerminalEntity.setZzper2name(keyTerminalEntity.getZzper2name());
            mTerminalEntity.setZzper2bir(keyTerminalEntity.getZzper2bir());
            mTerminalEntity.setZzper2po(keyTerminalEntity.getZzper2po());
            mTerminalEntity.setZzper2tel(keyTerminalEntity.getZzper2tel());

            mTerminalEntity.setZzper3name(keyTerminalEntity.getZzper3name());
            mTerminalEntity.setZzper3bir(keyTerminalEntity.getZzper3bir());
            mTerminalEntity.setZzper3po(keyTerminalEntity.getZzper3po());
            mTerminalEntity.setZzper3tel(keyTerminalEntity.getZzper3tel());
        }
        if (storeTerminalEntity!=null) {
            //终端经营信息
            mTerminalEntity.setZzopentime(storeTerminalEntity.getZzopentime());                        //开业时间
            mTerminalEntity.setZzbesttime(storeTerminalEntity.getZzbesttime());                        //最佳提货时间
            mTerminalEntity.setZzpornprice(storeTerminalEntity.getZzpornprice());                      //打包费用
            mTerminalEntity.setZzdayrevenue(storeTerminalEntity.getZzdayrevenue());         //日营业额
            mTerminalEntity.setZzperconsume(storeTerminalEntity.getZzperconsume());         //人均消费
            mTerminalEntity.setZzwhetchain(storeTerminalEntity.getZzwhetchain());             //是否连锁
            mTerminalEntity.setZzcashiernum(storeTerminalEntity.getZzcashiernum());         //收银台数量
            mTerminalEntity.setZzcuisine(storeTerminalEntity.getZzcuisine());                         //主营菜系
            mTerminalEntity.setZzcharacteristic(storeTerminalEntity.getZzcharacteristic()); //店内特色
            mTerminalEntity.setZzweixinnum(storeTerminalEntity.getZzweixinnum());             //微信号
            mTerminalEntity.setZzinnerarea(storeTerminalEntity.getZzinnerarea());             //店内使用面积
            //商超
            mTerminalEntity.setZzfld000052(storeTerminalEntity.getZzfld000052());
            mTerminalEntity.setZzalco(storeTerminalEntity.getZzalco());
            mTerminalEntity.setZzstorage(storeTerminalEntity.getZzstorage());

            mTerminalEntity.setZzinnerarea(storeTerminalEntity.getZzinnerarea());
            mTerminalEntity.setZzbox(storeTerminalEntity.getZzbox());
            mTerminalEntity.setZzbigboxnum(storeTerminalEntity.getZzbigboxnum());                    //大箱数量
            mTerminalEntity.setZzmidboxnum(storeTerminalEntity.getZzmidboxnum());                    //中箱数量
            mTerminalEntity.setZzdeckname(storeTerminalEntity.getZzdeckname());                        //陈列排面
            mTerminalEntity.setZzproname2(storeTerminalEntity.getZzproname2());                        //返点合同签约人
            mTerminalEntity.setZzpronum2(storeTerminalEntity.getZzpronum2());                        //返点合同签约人手机号
            mTerminalEntity.setZzprorank(storeTerminalEntity.getZzprorank());                                  //返利等级
            mTerminalEntity.setZzbeerrank(storeTerminalEntity.getZzbeerrank());                      //啤酒豪赠等级
            mTerminalEntity.setZzfreezer(storeTerminalEntity.getZzfreezer());                          //冰箱数量
            mTerminalEntity.setRemark(storeTerminalEntity.getRemark());                              //备注
            mTerminalEntity.setZzdistriway(storeTerminalEntity.getZzdistriway());
            mTerminalEntity.setZzdelivernote(storeTerminalEntity.getZzdelivernote());
            mTerminalEntity.setZzdeliveraddr(storeTerminalEntity.getZzdeliveraddr());
            mTerminalEntity.setZzcarlimitdesc(storeTerminalEntity.getZzcarlimitdesc());
            mTerminalEntity.setZzfreezer(storeTerminalEntity.getZzfreezer());
            //专营 连锁 KA
            mTerminalEntity.setZzkabeernum(storeTerminalEntity.getZzkabeernum());                      //啤酒类别
            mTerminalEntity.setZzkabeerpile(storeTerminalEntity.getZzkabeerpile());                  //啤酒堆头数量
            mTerminalEntity.setZzkanonbeerpile(storeTerminalEntity.getZzkanonbeerpile());            //非啤堆头数量
            mTerminalEntity.setZzkaicenum(storeTerminalEntity.getZzkaicenum());                        //冰箱数量
            mTerminalEntity.setZzkacoldnum(storeTerminalEntity.getZzkacoldnum());                      //冷机数量
            mTerminalEntity.setZzrldc(storeTerminalEntity.getZzrldc());
            mTerminalEntity.setZzcorevolume(storeTerminalEntity.getZzcorevolume());                      //核心单品箱量
            mTerminalEntity.setZzcorevolume1(storeTerminalEntity.getZzcorevolume1());                  //核心单品箱量
            mTerminalEntity.setZzcorevolume2(storeTerminalEntity.getZzcorevolume2());                    //核心单品箱量
            mTerminalEntity.setZzcorevolumemi(storeTerminalEntity.getZzcorevolumemi());                  //核心单品箱量

            mTerminalEntity.setRemark(storeTerminalEntity.getRemark());                                //备注
            mTerminalEntity.setZzsmallboxnum(storeTerminalEntity.getZzsmallboxnum());                  //小箱数量
            mTerminalEntity.setZztable(storeTerminalEntity.getZztable());
            mTerminalEntity.setZzseat(storeTerminalEntity.getZzseat());
            mTerminalEntity.setZzoutarea(storeTerminalEntity.getZzoutarea());
            mTerminalEntity.setZzrl(storeTerminalEntity.getZzrl());
            mTerminalEntity.setZzddcl(storeTerminalEntity.getZzddcl());

            mTerminalEntity.setZzbeer(storeTerminalEntity.getZzbeer());
        }
    }


    @Subscribe
    public void onMessageEvent(SimpleEvent event) {
        // Closes the screen when a SimpleEvent of type ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS arrives;
        // other event types are ignored.
        if (event != null && event.type == SimpleEventType.ON_TYPE_CHANGE_NEWS_APPLY_SUCCESS) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the working entity; no code in this class reads it after the fragment is
        // destroyed.
        mTerminalEntity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle map = new Bundle();
        map.putInt("requestCode", requestCode);
        map.putInt("resultCode", resultCode);

        // Only results that carry an Intent reach the photo tab, so a cancelled pick with null
        // data is dropped here.
        if (data != null) {
            if (type == 1) {
                detailsPhotosFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The single listener runs for the exit action and closes the screen; the cancel button only
     * dismisses the dialog.
     */
    void initDialog() {
        DialogUtils.showVisitDialog(getBaseActivity(),
                "退出此页面",
                "退出后，这次添加的内容将会删除",
                "取消", "退出",
                v -> {
                    finish();
                });
    }

    /**
     * Caps the length with a LengthFilter and cleans text as it is typed; inputType 1, 2 or 3
     * selects one of the three InputFilterUtils filters.
     */
    public static void setInputType(EditText editText, final int inputType, final int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(new TextWatcher() {
            // Holds the latest filtered text; it is reused between callbacks of this one watcher.
            String str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text instead of the changed range, so a paste is
                // filtered in full.
                String strs = editText.getText().toString();
                switch (inputType) {
                    case 1:
                        str = InputFilterUtils.stringFilter(strs.toString());
                        break;
                    case 2:
                        str = InputFilterUtils.stringFilter1(strs.toString());
                        break;
                    case 3:
                        str = InputFilterUtils.stringFilter2(strs.toString());
                        break;
                }
                // setText runs this watcher again; the nested pass finds the text unchanged and
                // stops, and the cursor then moves to the end of the cleaned text.
                if (!strs.equals(str)) {
                    editText.setText(str);
                    //已经移至光标末端
                    editText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the limit toast on every change while the length is at the cap; for
                // example, with maxLength 11 it shows once the eleventh character is present.
                if (editText.length() >= maxLength) {
                    String r = String.format(editText.getResources().getString(R.string.input_length_limit),
                            "" + maxLength);
                    SnowToast.showShort(r, false);
                }
            }
        });
    }

    @Override
    public boolean onBackPressed() {
        // Only a new terminal asks for confirmation; returning true tells the host the back press
        // was handled, and false lets the normal back behaviour run.
        if (TextUtils.equals(mType, "TYPE_ADD")) {
            initDialog();
            return true;
        }
        return false;
    }
    /**
     * Local fields added as both shown and required for every line.
     */
    public String[] approval_visithidden = {"ZZZDSQR_LOCAL"};
    /**
     * Adds the required local field rules; with a null list nothing is added, and the method
     * returns after building its entries.
     */
    public void getMustbe(String terminalLine) {
        for (int i = 0; i< approval_visithidden.length; i++){
            VisitShowHiddenEntity visitShowHiddenEntity = new VisitShowHiddenEntity();
            visitShowHiddenEntity.setField( approval_visithidden[i]);
            visitShowHiddenEntity.setDispFlag("1");
            visitShowHiddenEntity.setObliFlag("1");
            if(mShowHiddenEntities!=null){
                mShowHiddenEntities.add(visitShowHiddenEntity);
            }
        }
        // Snapshot taken after the approval entries are added and before the loop below, so the
        // ZZZXQY search looks only at entries already there, not at ones added in the loop.
        List<VisitShowHiddenEntity> ll = new ArrayList<>();
        if ( Lists.isNotEmpty(mShowHiddenEntities)){
            ll.addAll(mShowHiddenEntities);
        }
        // Every entry here is shown and required except ZZZXQY, which is shown but optional.
        for (int i = 0; i< all_visithidden.length; i++){
            VisitShowHiddenEntity visitShowHiddenEntity = new VisitShowHiddenEntity();
            visitShowHiddenEntity.setField( all_visithidden[i]);
            visitShowHiddenEntity.setDispFlag("1");
            visitShowHiddenEntity.setObliFlag("1");
            if (TextUtils.equals(all_visithidden[i],"ZZZXQY")){
                visitShowHiddenEntity.setObliFlag("0");
            }
            boolean idAdd = true;
            if(mShowHiddenEntities!=null){
                //已配置 ZZZXQY 时不再重复添加
                if (TextUtils.equals(all_visithidden[i], "ZZZXQY")){
                    for (VisitShowHiddenEntity v:ll) {
                        if (TextUtils.equals(v.getField(), "ZZZXQY")){
                            idAdd = false;
                            break;
                        }
                    }
                }

                if (idAdd)
                    mShowHiddenEntities.add(visitShowHiddenEntity);
            }
        }
        // The KA line gets one more required local field.
        if (TextUtils.equals(BaseConfig.KA_NUM,terminalLine)){
            for (int i = 0; i< ka_visithidden.length; i++){
                VisitShowHiddenEntity visitShowHiddenEntity = new VisitShowHiddenEntity();
                visitShowHiddenEntity.setField( ka_visithidden[i]);
                visitShowHiddenEntity.setDispFlag("1");
                visitShowHiddenEntity.setObliFlag("1");
                if(mShowHiddenEntities!=null){
                    mShowHiddenEntities.add(visitShowHiddenEntity);
                }
            }
        }
    }

    public String[] ka_visithidden = {"KABIGSYSTEMS_LOCAL"};

    /**
     * Fields that every terminal line receives through getMustbe; ZZZXQY is the only one that
     * getMustbe adds as optional and skips when already configured.
     */
    public String[] all_visithidden = {"ZZ_SSQ_LOCAL","ZZDYWXS_LOCAL","ZZZDYT","ZZZDZZ_LOCAL","ZZJXS_LOCAL",
                                        "ZZZDMC_LOCAL","ZZSTORE_TYPE11_LOCAL","ZZXXDZ_LOCAL","ZZZDBH_LOCAL","ZZHZQK_LOCAL","ZZZXQY"};
}

/*
 * Shows one terminal request, either an application being edited or one awaiting approval, as a
 * tabbed pager of terminal detail fragments. onViewCreated first runs initdata, which reads the
 * host activity's KEY_PARAM bundle and completes the terminal. It then runs initViewNew, which
 * builds the list of field show/hide entries, picks the tab set from the request type, detail type
 * and terminal line, and wires up the pager. Every child fragment is created from one shared
 * bundle that carries the terminal and that field list. For a change request in status 20, it then
 * fetches the stored terminal record and asks the tabs to mark the labels that changed.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTabFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalDetailsKeyPersonFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalDetailsMainIfomationFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalDetailsPhotosFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalDetailsStoreInformationFragment;
import com.zalderio.snowbeer.app.model.GetTerminalModel;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * 终端申请和审批
 */
public class AllApplyOrApprovalTypeFragment extends BaseTabFragment {

    /**
     * Request kind read from the TYPE extra. The code acts on TYPE_APPLY and TYPE_APPROVAL; any
     * other value leaves the pager without tabs.
     */
    private String mType = "";
    /**
     * Sub-kind read from TYPE_DETAIL. Tabs are only added for TYPE_TERMINAL_APPLY under
     * TYPE_APPLY, or for TYPE_TERMINAL_APPROVAL under TYPE_APPROVAL.
     */
    private String mTypeDetail = "";
    /**
     * Terminal line taken from the terminal's zzstoretype1. It decides whether the key person tab
     * appears (not for BaseConfig.TRADITION_NUM) and whether the KA fields are added (only for
     * BaseConfig.KA_NUM).
     */
    private String mTerminalLine = "";
    /**
     * Field names that getMustbe adds as visible and mandatory for every terminal line.
     */
    public String[] approval_visithidden = {"ZZZDSQR_LOCAL"};
    /**
     * Field names that getMustbe adds as visible and mandatory. The exception is ZZZXQY, which is
     * visible but optional and is only added when the list does not already hold it.
     */
    public String[] all_visithidden = {
            "ZZ_SSQ_LOCAL",
            "ZZDYWXS_LOCAL",
            "ZZZDYT",
            "ZZZDZZ_LOCAL",
            "ZZJXS_LOCAL",
            "ZZZDMC_LOCAL",
            "ZZSTORE_TYPE11_LOCAL",
            "ZZXXDZ_LOCAL",
            "ZZZDBH_LOCAL",
            "ZZHZQK_LOCAL",
            "ZZZXQY" };
    /**
     * Field names added as visible and mandatory only when the terminal line equals
     * BaseConfig.KA_NUM.
     */
    public String[] ka_visithidden = {"KABIGSYSTEMS_LOCAL"};
    /**
     * Read from key_is_only_view_approval and passed to each ApplyNewsFragment that the tab sets
     * create.
     */
    private boolean isOnlyView;
    /**
     * 终端客户
     */
    private TerminalEntity mTerminalEntity;
    /**
     * Kept as fields so the getTerminal callback can reach the same instances that sit in the
     * pager.
     */
    TerminalDetailsMainIfomationFragment mainIfomationFragment;
    TerminalDetailsStoreInformationFragment storeInformationFragment;
    TerminalDetailsKeyPersonFragment detailsKeyPersonFragment;
    /**
     * Only created for TYPE_APPROVAL, so it stays null for applications.
     */
    TerminalDetailsPhotosFragment detailsPhotosFragment;
    private String mTerminalArea;//终端大区

    /**
     * Creates the fragment with an empty argument bundle; initdata takes all inputs from the host
     * activity's intent instead.
     */
    public static AllApplyOrApprovalTypeFragment newInstance() {
        Bundle bundle = new Bundle();
        AllApplyOrApprovalTypeFragment fragment = new AllApplyOrApprovalTypeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.TerminalChangeRequestFragment_t_terminal_detail);

        // Must run before initViewNew, which reads mType, mTypeDetail, mTerminalLine and
        // mTerminalEntity as set here.
        initdata();

        // type starts at 1, so the tabs are built on each view creation unless type was changed
        // beforehand.
        if (type == 1) {
            initViewNew(type);

        }

        createOfflineDatadir("终端操作");

    }

    /**
     * 初始化intent传递过来的参数
     */
    private void initdata() {
        // The intent must carry a KEY_PARAM bundle, because the reads below use it without a null
        // check.
        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mType = bundle.getString("TYPE");
        mTypeDetail = bundle.getString("TYPE_DETAIL");
        mTerminalEntity = bundle.getParcelable("KEY_TERMINAL");
        isOnlyView = bundle.getBoolean("key_is_only_view_approval");
        if (null != mTerminalEntity) {
            setTitle(mTerminalEntity.getNameorg1());
        } else {
            // A missing terminal is replaced by an empty entity, so later getters and the child
            // fragments always receive an object, though its fields are null.
            mTerminalEntity = new TerminalEntity();
        }

        mTerminalLine = mTerminalEntity.getZzstoretype1();

        // For an application, the locally stored terminal with the same partner number supplies
        // partnerguid. If no such terminal is stored, the value from the intent stays.
        if (TextUtils.equals(mType, "TYPE_APPLY")) {
            TerminalEntity terminalEntity = TerminalHelper.getInstance().queryTerminal(mTerminalEntity.getPartner());
            if (terminalEntity != null) {
                mTerminalEntity.setPartnerguid(terminalEntity.getPartnerguid());
            }

        } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
            String zaptype = mTerminalEntity.getZaptype();
            String zappstatus = mTerminalEntity.getZappstatus();
            // For every request except a new terminal (zaptype 10), the sales org, office and
            // group are filled in from the logged-in user.
            if (!TextUtils.equals(zaptype, "10")) {
                //补充客户信息
                mTerminalEntity.setSales_org(Global.getUser().getSales_org());
                mTerminalEntity.setSales_office(Global.getUser().getSales_office());
                mTerminalEntity.setSales_group(Global.getUser().getSales_group());
            }


        }
        mTerminalArea = Global.getUser().getSales_office();
    }

    /**
     * Collapses entries that share a field name. A TreeSet ordered by field keeps the first entry
     * seen for each name and drops later ones, so the result comes back sorted by field name. For
     * fields B, A, B the result is A, B, where B is the entry from the first position.
     */
    public static ArrayList<VisitShowHiddenEntity> removeDupliById(List<VisitShowHiddenEntity> persons) {
        Set<VisitShowHiddenEntity> personSet = new TreeSet<>((o1, o2) -> {
            //按字段名升序排列并去重
            return o1.getField().compareTo(o2.getField());
        });
        personSet.addAll(persons);
        return new ArrayList<>(personSet);
    }

    /**
     * Page mode. initViewNew only runs, and the getTerminal callback only marks labels, when this
     * is 1.
     */
    int type = 1;

    private void initViewNew(int Type) {
        // mShowHiddenEntities is the shared field list handed to every tab. It starts from the
        // ZSNS_SFA_XXHD configuration matched to this terminal.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNS_SFA_XXHD", mTerminalEntity);

        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            // Deduplication runs before the appends below, so it only collapses entries that came
            // from the configuration query.
            mShowHiddenEntities = removeDupliById(mShowHiddenEntities);
        }

        // The fixed entries, then the mandatory ones, are appended to the same list in place. Both
        // steps come before informationCheckOrderNew, so the added fields are ordered together
        // with the configured ones.
        addVisitShowHiddenEntity(mShowHiddenEntities);

        getMustbe(mTerminalLine);

        if (null != mShowHiddenEntities) {
            // Runs after all appends, so the ordering sees the full list and the terminal line.
            mShowHiddenEntities = ListCustomSortUtils.informationCheckOrderNew(mShowHiddenEntities, mTerminalLine);
        }
        // This list is created fresh here, while mTitles is only appended to. Titles and fragments
        // must be added in matching order so the adapter pairs each title with its page.
        mFragments = Lists.newArrayList();
        String zaptype = mTerminalEntity.getZaptype();
        String zappstatus = mTerminalEntity.getZappstatus();

        String typeDes = "";
        // Maps the request kind to the header title: 10 is a new terminal, 20 a terminal change,
        // 30 a terminal close and 40 a new dealer. Any other code leaves the title empty.
        if (TextUtils.equals(zaptype, "10")) {//新增
            typeDes = "终端-新增申请";
        } else if (TextUtils.equals(zaptype, "20")) {//变更
            typeDes = "终端-变更申请";
        } else if (TextUtils.equals(zaptype, "30")) {//关闭
            typeDes = "终端-关闭申请";
        } else if (TextUtils.equals(zaptype, "40")) {
            typeDes = "经销商-新增申请";
        }

        // Custom header showing the request kind as title and the terminal name as subtitle,
        // placed through addCenterMenu.
        LinearLayout layoutTile = (LinearLayout) LayoutInflater.from(getBaseActivity()).inflate(R.layout.text_title_layout, null);
        TextView tvTitle = layoutTile.findViewById(R.id.tvTitle);
        TextView tvSubTitle = layoutTile.findViewById(R.id.tvSubTitle);
        addCenterMenu(layoutTile);

        tvTitle.setText(typeDes);

        if (mTerminalEntity.getNameorg1() == null) {
            tvSubTitle.setVisibility(View.GONE);
        } else {
            String nameorg1 = mTerminalEntity.getNameorg1();
            tvSubTitle.setText(nameorg1);
        }

        // One bundle is shared by all child fragments, so they all receive the same terminal, type
        // and field list.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_COOP_STATE", mTerminalEntity.getZzfld00005v());
        bundle.putString("KEY_TERMINAL_TYPE", mTerminalLine);
        bundle.putString("TYPE", mType);
        bundle.putParcelable("KEY_TERMINAL", mTerminalEntity);
        // putParcelableArrayList takes an ArrayList, so the list is cast to one.
        bundle.putParcelableArrayList("ShowHidden", (ArrayList) mShowHiddenEntities);

        mainIfomationFragment = TerminalDetailsMainIfomationFragment.newInstance(bundle);
        storeInformationFragment = TerminalDetailsStoreInformationFragment.newInstance(bundle);
        detailsKeyPersonFragment = TerminalDetailsKeyPersonFragment.newInstance(bundle);


        if (TextUtils.equals(mType, "TYPE_APPLY")) {
            if (TextUtils.equals(mTypeDetail, "TYPE_TERMINAL_APPLY")) {// 申请编辑
                // Traditional-line terminals get no key person tab, so they show three tabs
                // instead of four.
                if (TextUtils.equals(mTerminalLine, BaseConfig.TRADITION_NUM)) {
                    mTitles.add("申请信息");
                    mTitles.add("主要信息");
                    mTitles.add("店面信息");
                    mFragments.add(ApplyNewsFragment.newInstance(isOnlyView));
                    mFragments.add(mainIfomationFragment);
                    mFragments.add(storeInformationFragment);
                } else {

                    mTitles.add("申请信息");
                    mTitles.add("主要信息");
                    mTitles.add("业务对接人");
                    mTitles.add("店面信息");
                    mFragments.add(ApplyNewsFragment.newInstance(isOnlyView));
                    mFragments.add(mainIfomationFragment);
                    mFragments.add(detailsKeyPersonFragment);
                    mFragments.add(storeInformationFragment);
                }

            }
        } else if (TextUtils.equals(mType, "TYPE_APPROVAL")) {
            // The photo album tab exists only on the approval side.
            detailsPhotosFragment = TerminalDetailsPhotosFragment.newInstance(bundle);
            if (TextUtils.equals(mTypeDetail, "TYPE_TERMINAL_APPROVAL")) {//审批
                // Approval puts the photo tab last: four tabs for the traditional line, five for
                // other lines.
                if (TextUtils.equals(mTerminalLine, BaseConfig.TRADITION_NUM)) {
                    mTitles.add("申请信息");
                    mTitles.add("主要信息");
                    mTitles.add("店面信息");
                    mTitles.add("图册");
                    mFragments.add(ApplyNewsFragment.newInstance(isOnlyView));
                    mFragments.add(mainIfomationFragment);
                    mFragments.add(storeInformationFragment);
                    mFragments.add(detailsPhotosFragment);
                } else {
                    mTitles.add("申请信息");
                    mTitles.add("主要信息");
                    mTitles.add("业务对接人");
                    mTitles.add("店面信息");
                    mTitles.add("图册");
                    mFragments.add(ApplyNewsFragment.newInstance(isOnlyView));
                    mFragments.add(mainIfomationFragment);
                    mFragments.add(detailsKeyPersonFragment);
                    mFragments.add(storeInformationFragment);
                    mFragments.add(detailsPhotosFragment);
                }
            }
        }

        mViewPager.setPagingEnabled(true);
        mViewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), mFragments, mTitles));
        mTabLayout.setupWithViewPager(mViewPager);
        // Setting the offscreen limit to the tab count keeps every page alive instead of letting
        // the pager destroy pages that scroll off screen.
        mViewPager.setOffscreenPageLimit(mTitles.size());

        // Only a change request (zaptype 20) in approval status 20 is compared with the stored
        // terminal to highlight changed labels.
        if (TextUtils.equals(zaptype, "20") && TextUtils.equals(zappstatus, "20")) {
            getTerminal(Type);
        }
    }

    /**
     * Loads the terminal by partner number and passes the first record to the tabs so they can
     * mark labels that differ. A null response, a failed status, an empty page or an empty list
     * makes it do nothing. The type parameter shadows the field and must be 1 for any labels to be
     * marked.
     */
    public void getTerminal(int type) {
        GetTerminalModel getTerminalModel = new GetTerminalModel(getBaseActivity());
        getTerminalModel.getTerminal(mTerminalEntity.getPartner(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                if (response == null || response.body() == null) return;
                if (response.body().isOk()) {
                    PageEntity<TerminalEntity> pageEntity = response.body().data;
                    if (null != pageEntity) {
                        List<TerminalEntity> entities = pageEntity.getCont();
                        if (Lists.isNotEmpty(entities)) {
                            // Only the first record is used; further matches for the partner are
                            // ignored.
                            TerminalEntity entity = entities.get(0);
                            if (type == 1) {
                                mainIfomationFragment.onSetChangeLabelColorState(entity);
                                storeInformationFragment.onSetChangeLabelColorState(entity);
                                // Matches the tab sets above, which only include the key person
                                // tab for non-traditional lines.
                                if (!TextUtils.equals(mTerminalLine, BaseConfig.TRADITION_NUM)) {
                                    detailsKeyPersonFragment.onSetChangeLabelColorState(entity);
                                }
                            }
                        }

                    }
                }
            }
        });
    }


    /**
     * Appends 22 fixed entries to the given list in place. Each is marked visible (dispFlag 1) and
     * has no mandatory flag set, so the list must be non-null and must accept additions.
     */
    private void addVisitShowHiddenEntity(List<VisitShowHiddenEntity> visitShowHiddenEntities) {
        VisitShowHiddenEntity corerlentity = new VisitShowHiddenEntity();
        corerlentity.setDispFlag("1");
        corerlentity.setField("CORENRL");
        visitShowHiddenEntities.add(corerlentity);

        VisitShowHiddenEntity corerlentity1 = new VisitShowHiddenEntity();
        corerlentity1.setDispFlag("1");
        corerlentity1.setField("CORENRL1");
        visitShowHiddenEntities.add(corerlentity1);

        VisitShowHiddenEntity corerlentity2 = new VisitShowHiddenEntity();
        corerlentity2.setDispFlag("1");
        corerlentity2.setField("CORENRL2");
        visitShowHiddenEntities.add(corerlentity2);

        VisitShowHiddenEntity corerlentity3 = new VisitShowHiddenEntity();
        corerlentity3.setDispFlag("1");
        corerlentity3.setField("CORENRL3");
        visitShowHiddenEntities.add(corerlentity3);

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

        VisitShowHiddenEntity themeJokStreetEntity = new VisitShowHiddenEntity();
        themeJokStreetEntity.setDispFlag("1");
        themeJokStreetEntity.setField("ZZQJTTHEME");
        visitShowHiddenEntities.add(themeJokStreetEntity);

        VisitShowHiddenEntity themeKStoreEntity = new VisitShowHiddenEntity();
        themeKStoreEntity.setDispFlag("1");
        themeKStoreEntity.setField("ZZWDTTHEME");
        visitShowHiddenEntities.add(themeKStoreEntity);

        VisitShowHiddenEntity sjzgdEntity = new VisitShowHiddenEntity();
        sjzgdEntity.setDispFlag("1");
        sjzgdEntity.setField("ZZTOPCOMMPOINT");
        visitShowHiddenEntities.add(sjzgdEntity);

        // ZZPROTOCOLSTR   ZZPROTOCOLEND
        VisitShowHiddenEntity xykstEntity = new VisitShowHiddenEntity();
        xykstEntity.setDispFlag("1");
        xykstEntity.setField("ZZPROTOCOLSTR");
        visitShowHiddenEntities.add(xykstEntity);

        VisitShowHiddenEntity xyendTEntity = new VisitShowHiddenEntity();
        xyendTEntity.setDispFlag("1");
        xyendTEntity.setField("ZZPROTOCOLEND");
        visitShowHiddenEntities.add(xyendTEntity);


        VisitShowHiddenEntity wzsx = new VisitShowHiddenEntity();
        wzsx.setDispFlag("1");
        wzsx.setField("ZZWZSX");
        visitShowHiddenEntities.add(wzsx);

        VisitShowHiddenEntity wzmc = new VisitShowHiddenEntity();
        wzmc.setDispFlag("1");
        wzmc.setField("ZZWZMC");
        visitShowHiddenEntities.add(wzmc);

        VisitShowHiddenEntity zyxfnl = new VisitShowHiddenEntity();
        zyxfnl.setDispFlag("1");
        zyxfnl.setField("ZZZYXFNL");
        visitShowHiddenEntities.add(zyxfnl);

        VisitShowHiddenEntity zyxfcj = new VisitShowHiddenEntity();
        zyxfcj.setDispFlag("1");
        zyxfcj.setField("ZZZYXFCJ");
        visitShowHiddenEntities.add(zyxfcj);

        VisitShowHiddenEntity zypjgmjc = new VisitShowHiddenEntity();
        zypjgmjc.setDispFlag("1");
        zypjgmjc.setField("ZZZYPJGMJC");
        visitShowHiddenEntities.add(zypjgmjc);

        VisitShowHiddenEntity pjyycd = new VisitShowHiddenEntity();
        pjyycd.setDispFlag("1");
        pjyycd.setField("ZZPJYYCD");
        visitShowHiddenEntities.add(pjyycd);

        VisitShowHiddenEntity bhjsxfsp = new VisitShowHiddenEntity();
        bhjsxfsp.setDispFlag("1");
        bhjsxfsp.setField("ZZBHJSXFSP");
        visitShowHiddenEntities.add(bhjsxfsp);

        VisitShowHiddenEntity pjjydw = new VisitShowHiddenEntity();
        pjjydw.setDispFlag("1");
        pjjydw.setField("ZZPJJYDW");
        visitShowHiddenEntities.add(pjjydw);

        VisitShowHiddenEntity zjpyxhd = new VisitShowHiddenEntity();
        zjpyxhd.setDispFlag("1");
        zjpyxhd.setField("ZZZJPYXHD");
        visitShowHiddenEntities.add(zjpyxhd);

        VisitShowHiddenEntity gxhhzxq = new VisitShowHiddenEntity();
        gxhhzxq.setDispFlag("1");
        gxhhzxq.setField("ZZGXHHZXQ");
        visitShowHiddenEntities.add(gxhhzxq);

    }


    /**
     * Appends the mandatory field entries to mShowHiddenEntities in three groups: the approval
     * names, the shared names, then the KA names. The parameter shadows the field of the same
     * name. Nothing is added when mShowHiddenEntities is null.
     */
    public void getMustbe(String mTerminalLine) {
        //动态按照栏位必填 审批 申请 iF(字段，1)]
        for (int i = 0; i < approval_visithidden.length; i++) {
            //必填字段，1-显示 1-必填
            VisitShowHiddenEntity visboolean = new VisitShowHiddenEntity();
            visboolean.setField(approval_visithidden[i]);
            visboolean.setDispFlag("1");
            visboolean.setObliFlag("1");
            if (null != mShowHiddenEntities) {
                mShowHiddenEntities.add(visboolean);
            }

        }

        // Snapshot taken after the approval group but before the shared group. It is used only to
        // check whether ZZZXQY came from the configuration.
        List<VisitShowHiddenEntity> visitShowHiddenList = new ArrayList<>();
        if (Lists.isNotEmpty(mShowHiddenEntities)) {
            visitShowHiddenList.addAll(mShowHiddenEntities);
        }

        //动态按照栏位必填 审批 申请 iF(字段，1)]
        for (int i = 0; i < all_visithidden.length; i++) {
            //必填字段，1-显示 1-必填
            VisitShowHiddenEntity visboolean = new VisitShowHiddenEntity();
            visboolean.setField(all_visithidden[i]);
            visboolean.setDispFlag("1");
            visboolean.setObliFlag("1");

            // ZZZXQY is the only entry in this group that is shown but not required.
            if (TextUtils.equals(all_visithidden[i], "ZZZXQY")) {
                visboolean.setObliFlag("0");
            }


            if (null != mShowHiddenEntities) {
                boolean idAdd = true;
                // A ZZZXQY already in the list keeps its configured flags, and the optional
                // default is skipped. Every other name is appended even if the configuration
                // already held it.
                if (TextUtils.equals(all_visithidden[i], "ZZZXQY")) {
                    for (VisitShowHiddenEntity showHiddenEntity : visitShowHiddenList) {
                        if (TextUtils.equals(showHiddenEntity.getField(), "ZZZXQY")) {
                            idAdd = false;
                            break;
                        }
                    }
                }
                if (idAdd) {
                    mShowHiddenEntities.add(visboolean);
                }
            }

        }

        // KA-line terminals also require the fields in ka_visithidden.
        if (TextUtils.equals(BaseConfig.KA_NUM, mTerminalLine)) {
            for (int i = 0; i < ka_visithidden.length; i++) {
                //必填字段，1-显示 1-必填
                VisitShowHiddenEntity visboolean = new VisitShowHiddenEntity();
                visboolean.setField(ka_visithidden[i]);
                visboolean.setDispFlag("1");
                visboolean.setObliFlag("1");
                if (null != mShowHiddenEntities) {
                    mShowHiddenEntities.add(visboolean);
                }
            }

        }


    }

}

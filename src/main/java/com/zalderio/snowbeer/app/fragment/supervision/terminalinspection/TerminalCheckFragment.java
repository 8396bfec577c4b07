/*
 * Shows the step menu for one terminal visit or inspection as a three-column grid. The terminal
 * comes from the activity intent, and the visit index configuration chosen for that terminal
 * decides which tiles appear. A tile's check mark shows when the stored check record holds data
 * for that step, and the record is read again on every onStart so marks refresh after a step
 * screen returns. Departure, from the header or the back key, goes through checkVisit, which lists
 * required steps still missing and lets the departure screen open only when none are. A
 * TerminalCheckEvent or a non-OK activity result closes the screen.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.bean.VisitItemBean;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.event.TerminalCheckEvent;
import com.zalderio.snowbeer.app.fragment.manage.terminalcheck.TerminalSignFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.InspectionDepartureFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.InspectionIntoStoreFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.TerminalFileManagementFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.TerminalPriceExecutionFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid.VividCheckFragment;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.dialog.DialogUtils;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Back presses reach onBackPressed, which always returns true and either offers departure or lists
 * the missing required steps.
 */
public class TerminalCheckFragment extends BaseListFragment implements FragmentBackHelper {
    /**
     * Terminal taken from the "KEY_TERMINAL" intent extra and passed on under the same key to
     * every step screen; when it is null, onViewCreated stops early and onStart skips loading
     * tiles.
     */
    private SupervisionTerminalEntity mTerminalEntity;
    /**
     * Stored check record from queryCheck(), read in onViewCreated and again in each onStart; null
     * means no record exists yet.
     */
    private CompletedTerminalCheckEntity mCheckEntity;
    /**
     * Dialog listing missing required steps; while it is non-null checkVisit shows no second copy,
     * and its confirm callback clears it.
     */
    private ViewGroup mDialog;
    /**
     * Departure confirmation dialog, guarded the same way and cleared once the departure screen
     * has been started.
     */
    private ViewGroup mDialog1;

    /**
     * Maps each configured struName to its required flag; getVisitSHowHiddenStruNames rebuilds it
     * on every checkVisit, and a step missing from the configuration has no key, so it is treated
     * as optional.
     */
    private Map<String, Boolean> mIsNeedMap;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");

        if (mTerminalEntity == null)
            return;

        // Business line description from base data category "ZZSTORE_TYPE1", keyed by getYwx; a
        // null result drops that segment from the title.
        BaseDataEntity.BaseDataContentEntity contentEntity = BaseDataBeanHelper.getInstance().query("ZZSTORE_TYPE1", mTerminalEntity.getYwx());
        //初始化标题
        final String terminalName = TextUtils.isEmpty(mTerminalEntity.getZzddzdbh()) ? "未注册终端" :
                TextUtils.isEmpty(mTerminalEntity.getPartner_name()) ? mTerminalEntity.getZzddzdmc() : mTerminalEntity.getPartner_name();
        // Example: an inspection of a terminal with an empty Zzddzdbh and description "X" gets
        // "<inspection text>-X-未注册终端"; a registered one shows partner_name, or Zzddzdmc when
        // partner_name is empty.
        final String title = getString(TextUtils.equals(mTerminalEntity.getType(),
                CompletedTerminalCheckEntity.SUPERVISION) ? R.string
                .text_inspection : R.string.text_visit) + "-" + (contentEntity == null ? "" : contentEntity
                .getDescription() + "-") + terminalName;
        setTitle(title);
        // queryCheck() takes no arguments here, unlike the terminal-number and type query used in
        // checkVisit.
        mCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck();
        // Without a saved check record, the store entry step runs first. It opens a fresh check
        // screen itself once the entry is saved, so this one closes.
        if (mCheckEntity == null) {
            startActivityForResult(InspectionIntoStoreFragment.class, mTerminalEntity);
            finish();
        }

        // Nothing returns after finish() above, so the adapter and listeners are still set up on a
        // screen that is closing.
        initView();

    }

    /**
     * Builds the grid adapter and a header whose departure button is gated by checkVisit. Taps are
     * routed by struName to the matching step screen. A struName with no branch here, such as
     * ZTAB0001KK, does nothing when tapped.
     */
    private void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapter = new CommonAdapter<VisitItemBean>(R.layout.item_visit,
                (BaseViewHolder helper, VisitItemBean item) -> {
                    helper.setText(R.id.tv_group_title, item.getName());
                    helper.setImageDrawable(R.id.icon, getResources()
                            .getDrawable(item
                            .getDrawable()));
                    // The mark icon is visible only for tiles initData flagged complete.
                    helper.setVisible(R.id.icon1, item.isComplete());
                });

        View view_header = LayoutInflater.from(getContext()).inflate(R.layout.visit_header, mLinearLayout, false);
        view_header.findViewById(R.id.ll_visit_header_2).setOnClickListener(v -> {
            // checkVisit returns 1 only when no required step is missing; otherwise it has already
            // shown the missing list, so nothing opens.
            if (checkVisit() == 1) {
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", mTerminalEntity)
                        .startParentActivity(getBaseActivity(), InspectionDepartureFragment.class);
            }
        });
        mAdapter.addHeaderView(view_header);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            VisitItemBean item = (VisitItemBean) adapter.getItem(position);

            String struName1 = item.getStruName();
            if (TextUtils.equals(struName1, "ZTAB0001E7")) {//档案管理
                // The unregistered branch is chosen from the check record's terminalNo matched
                // against BaseConfig.tmp, the marker getVisitSHowHidden compares with the
                // terminal's Zzddzdbh.
                if (TextUtils.equals(mCheckEntity.terminalNo, BaseConfig.tmp)) {//未注册终端
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .startParentActivity(getBaseActivity(), UnregisterTerminalFileManageFragment.class);
                }else{
                    IntentBuilder.Builder()
                            .putExtra("KEY_TERMINAL", mTerminalEntity)
                            .startParentActivity(getBaseActivity(), TerminalFileManagementFragment.class);
                }
            } else if (TextUtils.equals(struName1, "ZTAB0001E3")) {//价格执行
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", mTerminalEntity)
                        .startParentActivity(getBaseActivity(), TerminalPriceExecutionFragment.class);
            } else if (TextUtils.equals(struName1, "ZTAB0001EZ")) {//eDN核对
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", mTerminalEntity)
                        .startParentActivity(getBaseActivity(), DeliveryNoteCheckFragment.class);
            } else if (TextUtils.equals(struName1, "ZTAB0001FE")) {//生动化执行
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", mTerminalEntity)
                        .startParentActivity(getBaseActivity(), VividCheckFragment.class);
            } else if (TextUtils.equals(struName1, "ZTAB0001FS")) {//冲货
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", mTerminalEntity)
                        .startParentActivity(getBaseActivity(), FleeingGoodsFragment.class);
            } else if (TextUtils.equals(struName1, "ZTAB0001FH")) {//产品保护
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", mTerminalEntity)
                        .startParentActivity(getBaseActivity(), TerminalProductProtectFragment.class);
            } else if (TextUtils.equals(struName1, "ZTAB0001I6")) {//确认签名
                IntentBuilder.Builder()
                        .putExtra("KEY_TERMINAL", mTerminalEntity)
                        .startParentActivity(getBaseActivity(), TerminalSignFragment.class);
            }
        });
    }

    /**
     * Turns the configured steps into tiles. Each known struName gets its icon and is complete
     * when its field in the check record is non-empty; unknown ones keep the default icon and stay
     * incomplete. With an empty configuration setNewData is never called, so the grid keeps
     * whatever it showed before.
     */
    private void initData() {
        List<VisitItemBean> visitSHowHidden = getVisitSHowHidden();
        List<VisitItemBean> list = Lists.newArrayList();
        if (Lists.isNotEmpty(visitSHowHidden)) {
            for (int i = 0; i < visitSHowHidden.size(); i++) {
                String struName1 = visitSHowHidden.get(i).getStruName();
                boolean complete = false;
                int drawable = R.drawable.vector_check_information;

                //没有终端时不显示eDN核对
                if (mTerminalEntity == null && TextUtils.equals(struName1, "ZTAB0001EZ"))
                    continue;

                if (TextUtils.equals(struName1, "ZTAB0001E7")) {      //档案管理
                    complete = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity
                            .getArchivesManagementc());
                    drawable = R.drawable.vector_terminal_archive_management;
                } else if (TextUtils.equals(struName1, "ZTAB0001E3")) {         //价格执行table
                    complete = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getThisProduct());
                    drawable = R.drawable.vector_price_inventory_check;
                } else if (TextUtils.equals(struName1, "ZTAB0001EZ")) {         //eDN核对
                    complete = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getEDeliveryNote());
                    drawable = R.drawable.vector_sales_check;
                } else if (TextUtils.equals(struName1, "ZTAB0001FE")) {       //生动化执行
                    complete = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getVivid());
                    drawable = R.drawable.vector_vivid_management;
                } else if (TextUtils.equals(struName1, "ZTAB0001FS")) {       //冲货
                    complete = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getFleeingGoods());
                    drawable = R.drawable.vector_conflict_management;
                } else if (TextUtils.equals(struName1, "ZTAB0001KK")) {       //终端协议执行
                    // Terminal protocol execution is never marked complete here and has no tap
                    // branch in initView.
                    complete = false;
                    drawable = R.drawable.vector_terminal_protocol_exec;
                } else if (TextUtils.equals(struName1, "ZTAB0001FH")) {       //产品保护
                    complete = mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getProductProtect());
                    drawable = R.drawable.vector_product_protection;
                }
                String name_visit3 = visitSHowHidden.get(i).getName();
                VisitItemBean item = new VisitItemBean(struName1, name_visit3, drawable, complete);
                list.add(item);
            }

            // The signature tile is appended last whatever the configuration lists, and is
            // complete once the record holds a non-empty sign.
            boolean complete=false;
            if (mCheckEntity != null && !TextUtils.isEmpty(mCheckEntity.getSign()))
                complete = true;
            VisitItemBean item1 = new VisitItemBean("ZTAB0001I6",getString(R.string.sign),
                    R.drawable.selector_confirm_signatures, complete);
            list.add(item1);
            mAdapter.setNewData(list);
        }
    }

    /**
     * Picks the configuration source: the unregistered query by activity id when Zzddzdbh equals
     * BaseConfig.tmp, otherwise the supervision query (with "terminal") or the management query by
     * terminal type. Any other type leaves the list empty. Only name and struName are copied;
     * initData adds icon and completion.
     */
    private List<VisitItemBean> getVisitSHowHidden() {
        List<VisitItemBean> beans = Lists.newArrayList();
        List<VisitIndexListEntity> entities = Lists.newArrayList();

        //未注册终端
        if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)) {
            entities = VisitIndexListHelper.getInstance().queryUnRegistoryTerminalConfig(mTerminalEntity.getZzact_id());
        } else {
            //监管
            if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION)) {
                entities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(mTerminalEntity.getZzact_id
                        (), "terminal");
                //管理
            } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
                entities = VisitIndexListHelper.getInstance().queryTerminalVisitConfig(mTerminalEntity);
            }
        }

        if (Lists.isNotEmpty(entities)) {
            // Sorting happens before copying, so tiles follow the order ListCustomSortUtils
            // imposes.
            ListCustomSortUtils.sort(entities);
            for (VisitIndexListEntity entity : entities) {
                //不显示 ZTAB0001DT 和 ZTAB0001H0
                if(TextUtils.equals(entity.getStruName(),"ZTAB0001DT")
                        || TextUtils.equals(entity.getStruName(),"ZTAB0001H0")){
                    continue;
                }
                VisitItemBean item = new VisitItemBean();
                item.setName(entity.getDescr());
                item.setStruName(entity.getStruName());
                beans.add(item);
            }
        }
        return beans;
    }

    @Subscribe
    public void onMessageEvent(TerminalCheckEvent event) {
        if (event == null)
            return;

        // Any non-null TerminalCheckEvent closes the screen; its content is not read.
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK closes this screen whatever the requestCode, for example
        // when the store entry step started in onViewCreated is left without saving.
        if (resultCode != Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mTerminalEntity != null) {
            // Re-reading here lets records saved by step screens show as marks when the user comes
            // back.
            mCheckEntity = CompletedTerminalCheckHelper.getInstance().queryCheck();
            initData();
        }
        // Hides any keyboard left open by the step screen just closed.
        KeyboardUtils.hideSoftInput(getBaseActivity());
    }

    /**
     * Uses the same source choice as getVisitSHowHidden but without sorting or dropping ZTAB0001DT
     * and ZTAB0001H0. Its real effect is rebuilding mIsNeedMap; checkVisit ignores the returned
     * list. A repeated struName overwrites the earlier flag.
     */
    private List<String> getVisitSHowHiddenStruNames() {
        List<String> beans = Lists.newArrayList();
        List<VisitIndexListEntity> entities = Lists.newArrayList();

        //未注册终端
        if (TextUtils.equals(mTerminalEntity.getZzddzdbh(), BaseConfig.tmp)) {
            entities = VisitIndexListHelper.getInstance().queryUnRegistoryTerminalConfig(mTerminalEntity.getZzact_id());
        } else {
            //监管
            if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.SUPERVISION)) {
                entities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(mTerminalEntity.getZzact_id(), "terminal");
                //管理
            } else if (TextUtils.equals(mTerminalEntity.getType(), CompletedTerminalCheckEntity.MANAGEMENT)) {
                entities = VisitIndexListHelper.getInstance().queryTerminalVisitConfig(mTerminalEntity);
            }
        }

        mIsNeedMap = Maps.newHashMap();
        if (Lists.isNotEmpty(entities)) {
            for (VisitIndexListEntity entity : entities) {
                beans.add(entity.getStruName());
                //为1即为必填，其余为选填
                mIsNeedMap.put(entity.getStruName(), TextUtils.equals("1", entity.getObligatory()) ? true : false);
            }
        }

        return beans;
    }

    @Override
    public boolean onBackPressed() {
        //必填环节都已完成时提示是否离店
        if (checkVisit() == 1) {
            if (mDialog1 == null) {
                mDialog1 = DialogUtils.showConfirmDialog(getBaseActivity(), Gravity.CENTER,
                        getString(R.string.text_departure),
                        (View v) -> {
                            IntentBuilder.Builder()
                                    .putExtra("KEY_TERMINAL", mTerminalEntity)
                                    .startParentActivity(getBaseActivity(), InspectionDepartureFragment.class);
                            mDialog1 = null;
                        });
            }
        }
        return true;
    }

    //列出未完成的必填环节，返回值为1表示都已完成
    private int checkVisit() {
        // Called for its side effect of refreshing mIsNeedMap, which the checks below read, so it
        // must come first.
        getVisitSHowHiddenStruNames();

        StringBuilder msgBuilder = new StringBuilder();
        // Looked up by terminal number and check type; a missing record is swapped for a new
        // entity so the checks below read an empty record rather than null.
        CompletedTerminalCheckEntity temp = CompletedTerminalCheckHelper.getInstance()
                .queryCheck(mTerminalEntity.getZzddzdbh(), mTerminalEntity.getType());

        if (temp == null)
            temp = new CompletedTerminalCheckEntity();

        msgBuilder.append(getString(R.string.text_without_visit_item) + "\n");
        int index = 1;
        // A step counts as missing only when it is configured, flagged required and its field is
        // null; eDN check ZTAB0001EZ is not tested here.
        if (mIsNeedMap.containsKey("ZTAB0001E7") && mIsNeedMap.get("ZTAB0001E7") && temp.archivesManagementc == null) {  //档案管理
            msgBuilder.append((index++) + "," + getString(R.string.common_t_terminal_file_management) + "\n");
        }
        if (mIsNeedMap.containsKey("ZTAB0001E3") && mIsNeedMap.get("ZTAB0001E3") && temp.thisProduct == null) {     //价格执行
            msgBuilder.append((index++) + "," + getString(R.string.PriceAndInventoryCheckFragment_t) + "\n");
        }
        if (mIsNeedMap.containsKey("ZTAB0001FE") && mIsNeedMap.get("ZTAB0001FE") && temp.vivid == null) {           //生动化执行
            msgBuilder.append((index++) + "," + getString(R.string.VividCheckFragment_title) + "\n");
        }
        if (mIsNeedMap.containsKey("ZTAB0001FS") && mIsNeedMap.get("ZTAB0001FS") && temp.fleeingGoods == null) {     //冲货
            msgBuilder.append((index++) + "," + getString(R.string.common_t_falsifying_checks) + "\n");
        }
        if (mIsNeedMap.containsKey("ZTAB0001FH") && mIsNeedMap.get("ZTAB0001FH") && temp.productProtect == null) { //产品保护
            msgBuilder.append((index++) + "," + getString(R.string.text_distributor_steering_tv_product_protection) + "\n");
        }
        if (mIsNeedMap.containsKey("ZTAB0001I6") && mIsNeedMap.get("ZTAB0001I6") && temp.getSign() == null) {           //签名
            msgBuilder.append((index++) + "," + getString(R.string.text_distributor_steering_tv_sign) + "\n");
        }

        // Example: two missing steps add lines "1,…" and "2,…", index ends at 3, the dialog shows
        // and 3 is returned; with none missing the header line is built but never shown and 1 is
        // returned.
        if (index > 1) {
            // While the missing-steps dialog is still open, later checks build the text again but
            // do not show it again.
            if (mDialog == null) {
                mDialog = DialogUtils.showConfirmDialog(getBaseActivity(), Gravity.LEFT, msgBuilder.toString(),
                        (View v) -> {
                            mDialog = null;
                        });
            }
        }

        return index;
    }


}

/*
 * Shows a three-column grid of visit items for one past visit and opens a detail screen when an
 * item is tapped. The history entry and terminal come from the host activity's intent. The items
 * come from the terminal's configured visit index, reordered and filtered by a fixed exclusion
 * list. Each item gets an icon and a completed mark from the stored completed-visit record, which
 * is loaded only for today's history. Taps are dispatched by the item's struct name, and every
 * detail screen gets the same two entities.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.bean.VisitItemBean;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.yearcapacity.HistoryYearMonthCapacityFragment;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class HistoryVisitItemFragment extends BaseListFragment {
    private HistoryVisitEntity mHistoryVisitEntity;
    private TerminalEntity mTerminalEntity;
    /**
     * Stays null unless the history type is today, and then every item shows as incomplete.
     */
    private CompletedVisitEntity mCompletedVisitEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.visit_history);
        // Guards against a detached fragment or an activity with no intent; the fields then stay
        // null.
        if (getActivity() != null && getActivity().getIntent() != null) {
            mHistoryVisitEntity = getActivity().getIntent().getParcelableExtra("KEY_HISTORY");
            mTerminalEntity = getActivity().getIntent().getParcelableExtra("KEY_TERMINAL");
        }
        // Without a terminal, initView is skipped and no adapter is built by this class.
        if (mTerminalEntity == null) {
            return;
        }
        initView();
    }

    private void initView() {
        // The record is looked up by terminal partner and the visit's time value; this also
        // dereferences mHistoryVisitEntity, so the history entry must be present.
        if (mHistoryVisitEntity.getType() == HistoryType.today) {
            mCompletedVisitEntity = CompletedVisitHelper.getInstance().queryVisitHistory(mTerminalEntity.getPartner(), mHistoryVisitEntity.getTimeMillions());
        }
        List<VisitItemBean> visitSHow = getVisitSHowHidden();
        if (Lists.isNotEmpty(visitSHow)) {
            for (int i = 0; i < visitSHow.size(); i++) {
                VisitItemBean visitItemBean = visitSHow.get(i);
                // Defaults for every item: incomplete, with the check-information icon, which is
                // also what the default branch keeps.
                boolean isComplete = false;
                int drawable = R.drawable.vector_check_information;
                switch (visitItemBean.getStruName()) {
                    case "ZTAB0001E6":
                        //产品覆盖
                        drawable = R.drawable.vector_product_protection;
                        // Because && binds tighter than ||, this reads !(null || (jpfg empty &&
                        // bpzhjc empty)), so one non-empty field is enough. Example: jpfg "" and
                        // bpzhjc "x" makes the inner AND false, so the item is complete.
                        isComplete = !(mCompletedVisitEntity == null
                                || TextUtils.isEmpty(mCompletedVisitEntity.getJpfg())
                                && TextUtils.isEmpty(mCompletedVisitEntity.getBpzhjc()));
                        break;
                    case "ZSNTZDKF":
                        //终端开发
                        drawable = R.drawable.vector_work_summary;
                        // The form !(null || empty) is the same test as not-null && not-empty used
                        // in other branches.
                        isComplete = !(mCompletedVisitEntity == null
                                || TextUtils.isEmpty(mCompletedVisitEntity.getTerminalDev()));
                        break;
                    case "ZTAB0001PZ":
                        //年度容量，已提交才算完成
                        drawable = R.drawable.vector_price_inventory_check;
                        // Saved capacity data alone is not enough: the JSON must parse and
                        // isSubmit must be non-zero. A stored record with isSubmit 0 stays
                        // incomplete.
                        if (mCompletedVisitEntity != null && !TextUtils.isEmpty(mCompletedVisitEntity.getYearCapacity())) {
                            YearCapacityEntity yearCapacityEntity = (YearCapacityEntity) GsonUtil.fromJson(mCompletedVisitEntity.getYearCapacity(), new TypeToken<YearCapacityEntity>() {
                            }.getType());
                            isComplete = yearCapacityEntity != null && yearCapacityEntity.getIsSubmit() != 0;
                        }
                        break;
                    case "ZTAB0001BE":
                        //促销员管理
                        drawable = R.drawable.vector_sales_promoter;
                        isComplete = !(mCompletedVisitEntity == null
                                || TextUtils.isEmpty(mCompletedVisitEntity.getPromoterManage()));
                        break;
                    case "ZTAB0001CY":
                        //供货关系
                        drawable = R.drawable.vector_supplier_relations;
                        isComplete = !(mCompletedVisitEntity == null
                                || TextUtils.isEmpty(mCompletedVisitEntity.getSupplyRelations()));
                        break;
                    case "ZSNTSDHDB":
                        //生动化
                        drawable = R.drawable.vector_vivid_management;
                        isComplete = mCompletedVisitEntity != null
                                && !TextUtils.isEmpty(mCompletedVisitEntity.getVividness());
                        break;
                    case "ZTAB0001CK":
                        //订单管理
                        isComplete = !(mCompletedVisitEntity == null
                                || TextUtils.isEmpty(mCompletedVisitEntity.getOrderManage()));
                        drawable = R.drawable.vector_order_management;
                        break;
                    case "ZSNXYZX":
                        //协议执行
                        drawable = R.drawable.vector_terminal_protocol_exec;
                        isComplete = !(mCompletedVisitEntity == null
                                || TextUtils.isEmpty(mCompletedVisitEntity.getProtocolExec()));
                        break;
                    case "ZTAB0001AM":
                        //窜货管理
                        isComplete = !(mCompletedVisitEntity == null
                                || TextUtils.isEmpty(mCompletedVisitEntity.getOrderManage()));
                        drawable = R.drawable.vector_conflict_management;
                        break;
                    case "ZTAB0001DC":
                        //生动化管理
                        drawable = R.drawable.vector_vivid_management;
                        isComplete = mCompletedVisitEntity != null
                                && !TextUtils.isEmpty(mCompletedVisitEntity.getVividManage());
                        break;
                    case "ZSNS_SFA_XXHD":
                        //检核信息
                        drawable = R.drawable.vector_check_information;
                        isComplete = mCompletedVisitEntity != null
                                && !TextUtils.isEmpty(mCompletedVisitEntity.getCheckInfo());
                        break;
                    case "ZTAB000192":
                        //价格和库存
                        isComplete = mCompletedVisitEntity != null
                                && !TextUtils.isEmpty(mCompletedVisitEntity.getPriceAndInventoryCheck());
                        drawable = R.drawable.vector_price_inventory_check;
                        break;
                    case "ZSNDZCXP":
                        drawable = R.drawable.vector_mass_promotional_items;
                        isComplete = !(mCompletedVisitEntity == null
                                || TextUtils.isEmpty(mCompletedVisitEntity.getMassPromotionalManage()));
                        break;
                    default:
                        drawable = R.drawable.vector_check_information;
                        break;
                }
                // The flags are written into the beans before the adapter receives them, so the
                // binder below only reads them.
                visitItemBean.setComplete(isComplete);
                visitItemBean.setDrawable(drawable);
            }
        }
        // Each cell shows the item name, its chosen icon, and icon1 as the completed mark only
        // when isComplete is set.
        mAdapter = new CommonAdapter<VisitItemBean>(R.layout.item_visit, (helper, item) -> {
            helper.setText(R.id.tv_group_title, item.getName())
                    .setImageDrawable(R.id.icon, getResources().getDrawable(item.getDrawable()))
                    .setVisible(R.id.icon1, item.isComplete());
        });
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        // Three columns, so seven items lay out as rows of 3, 3 and 1.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRecyclerView.setAdapter(mAdapter);
        // No header is added to this adapter, so click positions map straight to items in
        // visitSHow.
        mAdapter.addData(visitSHow);
        // Dispatch is by struct name, not position; a struct name with no case, or a case with no
        // call, does nothing on tap.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            VisitItemBean visitItemBean = (VisitItemBean) adapter.getItem(position);
            switch (visitItemBean.getStruName()) {
                case "ZTAB0001E6":
                    //产品覆盖
                    startActivity(HistoryProductCoverFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    break;
                case "ZSNS_SFA_XLJC":
                    startActivity(HistoryDayRetailPurchasesFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    //日零售购进
                    break;
                case "ZTAB0001CK":
                    startActivity(HistoryOrderManagementFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    //订单管理
                    break;
                case "ZSNTZDKF":
                    //终端开发
                    startActivity(HistoryTerminalDevFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    break;
                case "ZSNTSDHDB":
                    //生动化
                    startActivity(HistoryVividnessFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    break;
                case "ZSNXYZX":
                    //协议执行
                    startActivity(HistoryProtocolExecutionFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    break;
                case "ZTAB000192":
                    //价格和库存
                    startActivity(HistoryPriceAndInventoryCheckFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    break;
                case "ZTAB0001BE":
                    //促销员管理
                    startActivity(HistorySalesPromoterChoiceFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    break;
                case "ZTAB0001CY":
                    //供货关系
                    startActivity(HistorySupplyRelationsFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    break;
                case "ZTAB0001PZ":
                    //年度容量
                    startActivity(HistoryYearMonthCapacityFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    break;
                case "ZTAB0001DC":
                    startActivity(HistoryVividManageFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    //生动化管理
                    break;
                case "ZTAB0001AM":
                    startActivity(HistoryTransregionalManagementFragment.class, mHistoryVisitEntity, mTerminalEntity);
                    //窜货管理
                    break;
                case "ZSNS_SFA_XXHD":
                    //检核信息
                    break;
                case "ZSNDZCXP":
                    //群促销品管理
                    break;
                case "ZSNCXZX":
                    break;
            }
        });
    }

    /**
     * 获取历史中需要显示的拜访项
     */
    private List<VisitItemBean> getVisitSHowHidden() {
        List<VisitItemBean> visitItemBeans = Lists.newArrayList();
        // The configuration is queried per terminal; a null or empty result leaves the returned
        // list empty and the grid blank.
        List<VisitIndexListEntity> mVisitIndexList = VisitIndexListHelper.getInstance().querySalesTerminalConfig(mTerminalEntity);
        if (Lists.isNotEmpty(mVisitIndexList)) {
            // Grid order follows the reordered list, because items are added in this loop order.
            mVisitIndexList = ListCustomSortUtils.getVisitIndex(mVisitIndexList);
            for (VisitIndexListEntity visitIndexListEntity : mVisitIndexList) {
                // Eight struct names are excluded; every other entry becomes an item that carries
                // its descr as the title and its struct name for the icon and click switches.
                if (!TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB00017X")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB0001A8")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZSNS_SFA_XLJC")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZSNS_SFA_XXHD")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZSNXYZX")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZSNCXZX")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZSNDZCXP")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB0001AM")) {
                    //排除不在历史中显示的拜访项
                    VisitItemBean visitItemBean = new VisitItemBean();
                    visitItemBean.setName(visitIndexListEntity.getDescr());
                    visitItemBean.setStruName(visitIndexListEntity.getStruName());
                    visitItemBeans.add(visitItemBean);
                }
            }
        }
        // Never returns null: at worst an empty list, which initView can pass to the adapter as
        // is.
        return visitItemBeans;
    }
}

/*
 * Lists the supplier relations recorded for a terminal on a past visit, showing product and
 * supplier name per row. The visit and terminal come from the hosting activity's intent extras
 * "KEY_PARAM" and "KEY_PARAM1". For visits whose type is not HistoryType.today the rows are built
 * from the stored DataBean's SupplyEntity list; for today's visit they are parsed from JSON saved
 * on the CompletedVisitEntity. Both paths resolve supplier names through DistributorsHelper.
 * initView must run before initData because initData adds rows to mAdapter.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitDataEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.SupplierEntity;
import com.zalderio.snowbeer.app.offline.SupplyEntity;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 供货关系
 */
public class HistorySupplyRelationsFragment extends BaseListFragment {
    private TerminalEntity mTerminalEntity;
    /**
     * Accumulates the rows built in initData before they are handed to the adapter in one call.
     */
    private List<SupplierEntity> mSupplierEntities = Lists.newArrayList();
    private HistoryVisitEntity mHistoryVisitEntity;
    private VisitDataEntity mVisitDataEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.common_t_supply_relations);
        initView();
        initData();
    }

    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        addDefaultItemDecoration();

        mAdapter = new CommonAdapter<SupplierEntity>(R.layout.item_lv_supply_relations, (holder, entity) -> {
            holder.setText(R.id.tv_name, entity.getZzcpms());
            holder.setText(R.id.tv_provider, entity.getZzgysmc());
            // The search button in the row layout is hidden because this screen only displays
            // history.
            holder.setVisible(R.id.btn_search,false);
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mHistoryVisitEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        // Without a terminal nothing is loaded and the list stays empty.
        if (mTerminalEntity == null) return;

        // Past visits read stored visit data keyed by partner and visit type; today's visit reads
        // the completed-visit record keyed by partner and time.
        if (mHistoryVisitEntity.getType() != HistoryType.today) {
            DataBean dataBean = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(),
                    mHistoryVisitEntity.getType());
            if (dataBean != null) {
                List<SupplyEntity> supplyEntities = dataBean.getSupplier();
                if (Lists.isNotEmpty(supplyEntities)) {
                    for (SupplyEntity supplyEntity : supplyEntities) {
                        // Each SupplyEntity is copied field by field into a SupplierEntity, since
                        // the adapter binds SupplierEntity; the supplier name is looked up from
                        // the supplier code.
                        SupplierEntity supplierEntity = new SupplierEntity();
                        supplierEntity.setZzgys(supplyEntity.getZzgys());
                        supplierEntity.setZzcpms(supplyEntity.getZzcpms());
                        supplierEntity.setZzghsku(supplyEntity.getZzghsku());
                        supplierEntity.setZzgysmc(DistributorsHelper.getInstance().
                                queryName(supplyEntity.getZzgys()));
                        mSupplierEntities.add(supplierEntity);
                    }
                }
            }
        } else {
            CompletedVisitEntity visitDataEntity = CompletedVisitHelper.getInstance()
                    .queryVisitHistory(mTerminalEntity.getPartner(), mHistoryVisitEntity.getTimeMillions());
            // Parses the saved JSON string into SupplierEntity objects.
            List<SupplierEntity> supplierEntities = GsonUtil.fromJson(visitDataEntity.getSupplyRelations(),
                    new TypeToken<List<SupplierEntity>>() {
                    }.getType());
            // A null parse result returns before addData, so the adapter receives no rows.
            if (supplierEntities == null) return;
            for (SupplierEntity supplierEntity : supplierEntities) {
                // The stored JSON rows get their supplier name refreshed from the distributor
                // table by supplier code.
                supplierEntity.setZzgysmc(DistributorsHelper.getInstance().queryName(supplierEntity.getZzgys()));
                mSupplierEntities.add(supplierEntity);
            }
        }
        // An empty result is replaced by a new empty list before it is passed to the adapter.
        if (Lists.isEmpty(mSupplierEntities)) {
            mSupplierEntities = Lists.newArrayList();
        }
        mAdapter.addData(mSupplierEntities);
    }
}

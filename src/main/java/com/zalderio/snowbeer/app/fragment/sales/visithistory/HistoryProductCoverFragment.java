/*
 * Shows the product coverage recorded on a visit as a sectioned list. The list has an own-product
 * check section and a competitor coverage section, each a header followed by its items. The visit
 * and terminal come from the hosting activity's intent; onViewCreated sets up the adapter, then
 * initData fills mProductCoverEntities and hands it over. For a visit not from today the lists
 * come from cached DataBean data; for today's visit they are parsed from JSON strings on the
 * completed visit record.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.ProductCoverAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.config.HistoryType;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitDataEntityHelper;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.entity.ProductCoverEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 产品覆盖
 */

public class HistoryProductCoverFragment extends BaseListFragment{

    /**
     * Accumulates headers and items in display order; initData only appends to it.
     */
    private List<ProductCoverEntity> mProductCoverEntities = Lists.newArrayList();

    private HistoryVisitEntity mHistoryVisitEntity;
    private TerminalEntity mTerminalEntity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.common_t_product_cover);

        // Both values are read from the activity's intent rather than from fragment arguments.
        mHistoryVisitEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        mTerminalEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM1");
        // Without a terminal the method stops before an adapter is created, so the screen stays
        // empty and initData never runs.
        if (mTerminalEntity == null)
            return;

        addDefaultItemDecoration();
        mAdapter = new ProductCoverAdapter(false, false, null);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);

        initData();
    }

    private void initData() {
        // Any type other than HistoryType.today reads cached data keyed by the terminal's partner
        // and the history type.
        if (mHistoryVisitEntity.getType() != HistoryType.today) {
            //历史查看，走缓存数据
            DataBean dataBean = VisitDataEntityHelper.getInstance().getDataBean(mTerminalEntity.getPartner(),
                mHistoryVisitEntity.getType());
            // A missing cache entry leaves the list empty; setNewData below still runs with it.
            if (dataBean != null) {
                List<ProductCoverEntity> bpzhjc = dataBean.getBPZHJC();//本品组合检查
                if (Lists.isNotEmpty(bpzhjc)) {
                    // The header is added only when the section has items, so an empty section
                    // shows no header.
                    mProductCoverEntities.add(
                        new ProductCoverEntity(getString(R.string.this_product_combination_check), ProductCoverEntity.TYPE_HEADER));
                    for (ProductCoverEntity entity : bpzhjc) {
                        // productType 1 marks own-product rows and 2 competitor rows, and
                        // TYPE_ITEM sets them apart from headers; e.g. two own-product entries and
                        // no competitor entries give three rows, one header and two items.
                        entity.productType = 1;
                        entity.itemType = ProductCoverEntity.TYPE_ITEM;
                        mProductCoverEntities.add(entity);
                    }
                }

                List<ProductCoverEntity> jpfg = dataBean.getJPFG();//竞品覆盖
                if (Lists.isNotEmpty(jpfg)) {
                    mProductCoverEntities.add(
                        new ProductCoverEntity(getString(R.string.competitive_product_cover), ProductCoverEntity.TYPE_HEADER));
                    for (ProductCoverEntity entity : jpfg) {
                        entity.productType = 2;
                        entity.itemType = ProductCoverEntity.TYPE_ITEM;
                        mProductCoverEntities.add(entity);
                    }
                }
            }

        } else {
            // Today's visit is looked up by partner and visit time; the result is used without a
            // null check, so a record is expected to exist.
            CompletedVisitEntity visitEntity = CompletedVisitHelper.getInstance()
                .queryVisitHistory(mTerminalEntity.getPartner(), mHistoryVisitEntity.getTimeMillions());

            // TextUtils.isEmpty covers both null and an empty string, so either one skips the
            // section.
            if (!TextUtils.isEmpty(visitEntity.getBpzhjc())) {
                mProductCoverEntities.add(
                    new ProductCoverEntity(getString(R.string.this_product_combination_check), ProductCoverEntity.TYPE_HEADER));

                // Gson parses the stored JSON into a list through the TypeToken; the entries are
                // tagged in the loop and then appended after their header.
                List<ProductCoverEntity> bpzhjc = GsonUtil.fromJson(visitEntity.getBpzhjc(),
                        new TypeToken<List<ProductCoverEntity>>() {}.getType());
                for (ProductCoverEntity entity : bpzhjc) {
                    entity.productType = 1;
                    entity.itemType = ProductCoverEntity.TYPE_ITEM;
                }
                mProductCoverEntities.addAll(bpzhjc);
            }
            if (!TextUtils.isEmpty(visitEntity.getJpfg())) {
                mProductCoverEntities.add(
                    new ProductCoverEntity(getString(R.string.competitive_product_cover), ProductCoverEntity.TYPE_HEADER));

                List<ProductCoverEntity> jpfg = GsonUtil.fromJson(visitEntity.getJpfg(),
                        new TypeToken<List<ProductCoverEntity>>() {}.getType());
                for (ProductCoverEntity entity : jpfg) {
                    entity.productType = 2;
                    entity.itemType = ProductCoverEntity.TYPE_ITEM;
                }

                mProductCoverEntities.addAll(jpfg);
            }
        }
        // Both paths end here; the accumulated list, possibly empty, becomes the adapter's data.
        mAdapter.setNewData(mProductCoverEntities);
    }
}

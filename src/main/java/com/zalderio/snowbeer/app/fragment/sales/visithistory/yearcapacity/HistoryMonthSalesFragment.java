/*
 * Turns a flat list of per-product, per-month capacity records into one table row per product.
 * Each row has twelve month cells, the product name and a year total. onViewCreated reads the list
 * from a bundle extra and calls initView before initData, because initData fills the mAdapter that
 * initView creates. initData first collects the distinct product ids with their names. For each
 * product it then scans every record and calls setNumber with the month key that TimeUtil.getDay
 * returns for the record's zzyrlxl value and the record's zzcprl text.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory.yearcapacity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.HistoryVisitEntity;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.ProductSalesTempEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryMonthSalesFragment extends BaseListFragment {

    private HistoryVisitEntity mHistoryVisitEntity;
    private List<MonthCapacityEntity> mMonthCapacityEntities;
    private TerminalEntity mTerminalEntity;
    private List<ProductSalesTempEntity> productSalesTempEntities = Lists.newArrayList();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.YearMonthCapacityFragment_tv_month_sales) + "(箱)");
        // The list is nested: a Bundle stored under "KEY_PARAM" holds the serialized list under
        // the same key, and the cast to List<MonthCapacityEntity> is unchecked.
        mMonthCapacityEntities = (List<MonthCapacityEntity>) getActivity().getIntent().getBundleExtra("KEY_PARAM").getSerializable("KEY_PARAM");
        initView();
        initData();
    }

    private void initData() {
        // Maps product id to product name, one entry per distinct id.
        Map<String, String> tagProducts = new HashMap<>();
        if (Lists.isNotEmpty(mMonthCapacityEntities)) {
            for (MonthCapacityEntity entity : mMonthCapacityEntities) {
                // When an id repeats, the name from its first record is kept and later names are
                // ignored.
                if (tagProducts.containsKey(entity.getZzproductid())) {
                    continue;
                }
                tagProducts.put(entity.getZzproductid(), entity.getZzproductTxt());
            }

            // Rows follow HashMap iteration order, not the order of the input records.
            for (Map.Entry<String, String> productMap : tagProducts.entrySet()) {
                ProductSalesTempEntity productSalesTempEntity = new ProductSalesTempEntity();
                productSalesTempEntity.productId = productMap.getKey();
                productSalesTempEntity.productName = productMap.getValue();
                // Every product rescans the whole list, so the work is products times records; for
                // example, 3 products over 36 records give 108 comparisons.
                for (MonthCapacityEntity capacityEntity : mMonthCapacityEntities) {
                    if (TextUtils.equals(capacityEntity.getZzproductid(), productSalesTempEntity.productId)) {
                        productSalesTempEntity.setNumber(TimeUtil.getDay(capacityEntity.getZzyrlxl()), capacityEntity.getZzcprl());
                    }
                }
                productSalesTempEntities.add(productSalesTempEntity);
            }
        }

        // This runs even when no records arrived, so the adapter then receives the empty list.
        mAdapter.setNewData(productSalesTempEntities);
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<>(R.layout.item_month_sales, (BaseViewHolder holder, ProductSalesTempEntity item) -> {
            holder.setText(R.id.tv1, item.month1);
            holder.setText(R.id.tv2, item.month2);
            holder.setText(R.id.tv3, item.month3);
            holder.setText(R.id.tv4, item.month4);
            holder.setText(R.id.tv5, item.month5);
            holder.setText(R.id.tv6, item.month6);
            holder.setText(R.id.tv7, item.month7);
            holder.setText(R.id.tv8, item.month8);
            holder.setText(R.id.tv9, item.month9);
            holder.setText(R.id.tv10, item.month10);
            holder.setText(R.id.tv11, item.month11);
            holder.setText(R.id.tv12, item.month12);
            holder.setText(R.id.text1, item.productName);
            // The year total comes from getYearTotal and is shown through String.valueOf.
            holder.setText(R.id.text2, String.valueOf(item.getYearTotal()));
        });

        mRecyclerView.setAdapter(mAdapter);
        // Adds a 1-pixel light-gray divider between rows and after the last row.
        mRecyclerView.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(getContext())
                        .size(1)
                        .color(Color.LTGRAY)
                        .showLastDivider()
                        .build());
    }

}

/*
 * Lists per-product monthly sales for one terminal, read from the completed visit stored locally
 * for that terminal's partner. onViewCreated reads the terminal from the "KEY_PARAM" intent extra,
 * sets up the list and adapter, and then loads the data. initData parses the visit's monthCapacity
 * JSON into MonthCapacityEntity records. It groups them by product id into ProductSalesTempEntity
 * rows and gives those rows to the adapter. Each row shows twelve month values, the product name
 * and a year total.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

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
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.ProductSalesTempEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonthSalesFragment extends BaseListFragment {

    /**
     * Required: initData calls entity.getPartner() with no null check, so the "KEY_PARAM" extra
     * must be present.
     */
    private TerminalEntity entity;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.YearMonthCapacityFragment_tv_month_sales) + "(箱)");
        entity = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // initView must run first, because initData passes its rows to mAdapter, which initView
        // creates.
        initView();
        initData();
    }

    private void initData() {

        // Reads the completed visit for the terminal's partner; with none, the list stays
        // empty.
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryVisit(entity.getPartner());
        // The JSON is parsed with a parameterized List type so that Gson builds
        // MonthCapacityEntity objects rather than generic maps.
        List<MonthCapacityEntity> monthCapacityEntities = completedVisitEntity == null ? null : GsonUtil.<List<MonthCapacityEntity>>fromJson(completedVisitEntity.getMonthCapacity(), TypeToken.getParameterized(List.class, MonthCapacityEntity.class).getType());

        // Maps product id to product name. A HashMap does not keep insertion order, so the order
        // of rows on screen does not follow the order of the parsed records.
        Map<String, String> map = new HashMap<>();
        if (Lists.isNotEmpty(monthCapacityEntities)) {
            for (MonthCapacityEntity one : monthCapacityEntities) {
                // A record whose zzyrlxl is "13" adds no product of its own. The inner loop below
                // does not check this value, so for a product that has other records, its "13"
                // records still reach setNumber.
                if (TextUtils.equals(one.getZzyrlxl(), "13")) {
                    continue;
                }
                // When an id appears more than once, the first name seen is kept.
                if (!map.containsKey(one.getZzproductid())) {
                    map.put(one.getZzproductid(), one.getZzproductTxt());
                }
            }

            for (Map.Entry<String, String> entry : map.entrySet()) {
                ProductSalesTempEntity temp = new ProductSalesTempEntity();
                temp.productId = entry.getKey();
                temp.productName = entry.getValue();

                // Scans all records again for each product. Each match adds its zzcprl under the
                // month that TimeUtil.getDay derives from zzyrlxl, so with 3 products and 40
                // records this makes 120 comparisons.
                for (MonthCapacityEntity one : monthCapacityEntities) {
                    if (TextUtils.equals(one.getZzproductid(), temp.productId)) {
                        temp.setNumber(TimeUtil.getDay(one.getZzyrlxl()), one.getZzcprl());
                    }
                }
                // Rows are appended to the field list that the adapter is given below.
                productSalesTempEntities.add(temp);
            }

        }

        // Reached even when no visit or records were found, in which case the adapter gets the
        // empty list.
        mAdapter.setNewData(productSalesTempEntities);
    }


    private void initView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));

        // Binds each row's twelve month values, the product name and the year total into the
        // item_month_sales layout.
        mAdapter = new CommonAdapter<ProductSalesTempEntity>(R.layout.item_month_sales, (BaseViewHolder helper, ProductSalesTempEntity item) -> {
            helper.setText(R.id.tv1, item.month1);
            helper.setText(R.id.tv2, item.month2);
            helper.setText(R.id.tv3, item.month3);
            helper.setText(R.id.tv4, item.month4);
            helper.setText(R.id.tv5, item.month5);
            helper.setText(R.id.tv6, item.month6);
            helper.setText(R.id.tv7, item.month7);
            helper.setText(R.id.tv8, item.month8);
            helper.setText(R.id.tv9, item.month9);
            helper.setText(R.id.tv10, item.month10);
            helper.setText(R.id.tv11, item.month11);
            helper.setText(R.id.tv12, item.month12);

            helper.setText(R.id.text1, item.productName);
            // Concatenating with "" turns the year total into a String, so setText treats it as
            // text and not as a resource id.
            helper.setText(R.id.text2, item.getYearTotal() + "");
        });
        mRecyclerView.setAdapter(mAdapter);
        // Adds 1-pixel light gray dividers between rows, with one after the last row as well.
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .size(1)
                .color(Color.LTGRAY)
                .showLastDivider()
                .build());
    }

    /**
     * Starts empty and is filled only by initData; the adapter holds this same list.
     */
    private List<ProductSalesTempEntity> productSalesTempEntities = Lists.newArrayList();

}

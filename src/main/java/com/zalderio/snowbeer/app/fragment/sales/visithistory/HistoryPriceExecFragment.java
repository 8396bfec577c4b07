/*
 * Shows a read-only history of price enforcement records for one terminal. Each PriceExecEntity
 * passed in the arguments becomes a row with a title and a two-column grid of label/value cells.
 * Which cells appear, and in what order, comes from the terminal's show/hide configuration, which
 * initView queries once and sorts with ListCustomSortUtils.priceExecOrder. The outer adapter's
 * bind callback walks that configuration for every row and builds a fresh inner adapter. Arguments
 * must be set through newInstance before the view is created, because onViewCreated reads them and
 * then calls initView.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.bean.ItemBean;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.model.VisitItemModel;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * This fragment belongs to the Price Enforcement module
 */

public class HistoryPriceExecFragment extends BaseListFragment<VisitItemModel> {

    /**
     * Terminal whose store type chooses which label the ZZCFZDJ cell gets.
     */
    private TerminalEntity mTerminalEntity;
    /**
     * Records shown as outer rows; read from the arguments and handed to the adapter once in
     * initView.
     */
    private ArrayList<PriceExecEntity> priceExecEntities;

    /**
     * The bundle must hold the terminal under response_key and the record list under
     * response_key1, since onViewCreated reads those keys.
     */
    public static HistoryPriceExecFragment newInstance(Bundle bundle) {
        HistoryPriceExecFragment fragment = new HistoryPriceExecFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // getArguments() is used without a null check, so the fragment has to be created with a
        // bundle, as newInstance does.
        mTerminalEntity = getArguments().getParcelable("response_key");
        priceExecEntities = getArguments().getParcelableArrayList("response_key1");

        initView();
    }

    private void initView() {
        // Configuration rows for this terminal under code ZTAB000192, kept in the inherited
        // mShowHiddenEntities so the bind callback below can read them for every row.
        mShowHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB000192", mTerminalEntity);
        // Sorting here fixes the order of the grid cells, because the loop below adds cells in
        // list order.
        mShowHiddenEntities = ListCustomSortUtils.priceExecOrder(mShowHiddenEntities);

        // Runs on each bind of a row, so the configuration loop and a new inner adapter are
        // repeated for every record shown or recycled.
        mAdapter = new CommonAdapter<PriceExecEntity>(R.layout.item_price_exec, (helper, priceExecEntity) -> {
            // The title is set for every row; the ZZMC case below also forces it visible and sets
            // it again.
            helper.setText(R.id.tv_group_title, priceExecEntity.getZzcpms1());
            RecyclerView rvItem = helper.getView(R.id.rv_item);
            // Two columns: for example, three visible fields fill one full grid line and half of a
            // second.
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 2));

            List<ItemBean> items = Lists.newArrayList();
            // An empty or missing configuration leaves items empty, so the row shows only its
            // title above an empty grid.
            if (!Lists.isEmpty(mShowHiddenEntities)) {
                for (VisitShowHiddenEntity entity : mShowHiddenEntities) {
                    // Only entries flagged "1" produce a cell, e.g. ZZLSJ flagged 1 and ZZBJ
                    // flagged 0 give a single retail-price-per-bottle cell; getDispFlag is
                    // compared without a null check, so every entry is expected to carry a flag.
                    if (!entity.getDispFlag().equals("1"))
                        continue;
                    // Each field code picks a label string and the matching getter on the record;
                    // codes not listed add nothing.
                    switch (entity.getField()) {
                        case "ZZZXSJ":
                            items.add(new ItemBean(R.string.PriceExecFragment_tv_fcl_price, priceExecEntity.getZzzxsj()));
                            break;
                        case "ZZZXJJ":
                            items.add(new ItemBean(R.string.PriceExecFragment_tv_fcl_purchase_price, priceExecEntity.getZzzxjj()));
                            break;
                        case "ZZSJJDJ":
                            items.add(new ItemBean(R.string.PriceExecFragment_tv_actual_entry_price, priceExecEntity.getZzsjjdj()));
                            break;
                        case "ZZCXHLSJ":
                            items.add(new ItemBean(R.string.PriceExecFragment_tv_promotion_after_retail_price, priceExecEntity.getZzcxhlsj()));
                            break;
                        case "ZZCXLSJ":
                            items.add(new ItemBean(R.string.PriceExecFragment_tv_promotion_retail_price, priceExecEntity.getZzcxlsj()));
                            break;
                        case "ZZLSJ":
                            items.add(new ItemBean(R.string.PriceExecFragment_tv_retail_price_bottle, priceExecEntity.getZzlsj()));
                            break;
                        case "ZZBJ":
                            items.add(new ItemBean(R.string.package_price, priceExecEntity.getZzbj()));
                            break;
                        case "ZZHPJG":
                            items.add(new ItemBean(R.string.product_t_return_price, priceExecEntity.getZzhpjg()));
                            break;
                        case "ZZCFZDJ":
                            // TextUtils.equals accepts a null store type, which simply selects the
                            // restaurant label.
                            if (TextUtils.equals(mTerminalEntity.getZzstoretype1(), BaseConfig.TRADITION_NUM)) {
                                items.add(new ItemBean(R.string.plant_guide_price, priceExecEntity.getZzcfzdj()));
                            } else {
                                items.add(new ItemBean(R.string.plant_guide_price_restaurant, priceExecEntity.getZzcfzdj()));
                            }
                            break;
                        case "ZZJLZK":
                            items.add(new ItemBean(R.string.measuring_discount, priceExecEntity.getZsnejlzk()));
                            break;
                        case "ZZXC":
                            items.add(new ItemBean(R.string.snack, priceExecEntity.getZzxc()));
                            break;

                        case "ZZGP":
                            items.add(new ItemBean(R.string.fruit_disc, priceExecEntity.getZzgp()));
                            break;

                        case "ZZOTHER":
                            items.add(new ItemBean(R.string.other, priceExecEntity.getZzother()));
                            break;

                        // ZZMC adds no cell; it only makes the title visible and sets it again,
                        // then drops into default, which does nothing.
                        case "ZZMC":
                            TextView tvGroupTitle = helper.getView(R.id.tv_group_title);
                            tvGroupTitle.setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_group_title, priceExecEntity.getZzcpms1());
                        default:
                            break;

                    }
                }
            }

            // Each inner cell shows the label resource in tv_title and the record's value in
            // et_number.
            CommonAdapter adapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution_history, (h, item) -> {
                h.setText(R.id.tv_title, item.getKey());
                h.setText(R.id.et_number, item.getValue());
            });
            // Cells appear in the order they were added, which is the sorted configuration order.
            adapter.addData(items);
            rvItem.setAdapter(adapter);
        });

        addDefaultItemDecoration();
        // One outer row per record, in the order received in the arguments.
        mAdapter.addData(priceExecEntities);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }
}

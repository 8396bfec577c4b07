/*
 * Displays the price-execution records passed in the fragment arguments as a list of cards, with a
 * header of stock figures drawn from an FppkcEntity. Which fields each card shows, and in what
 * order, comes from VisitShowHiddenEntity configuration rows queried for the terminal and sorted
 * by ListCustomSortUtils.stockOrder. Each row whose display flag is "1" adds one ItemBean to a
 * two-column grid nested inside the card. Items whose key is recorded in mSingleSelectItems are
 * drawn as a radio group, and the rest as an edit text holding the value. initView runs from
 * onViewCreated after the base class has set up mRecyclerView.
 */
package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.bean.ItemBean;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.FppkcEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品信息
 */
public class HistoryStockFragment extends BaseListFragment {

    /**
     * Terminal from the arguments, used both for the configuration query and for the store type in
     * the competitor lookup.
     */
    private TerminalEntity mTerminalEntity;
    private ArrayList<PriceExecEntity> priceExecEntities;
    /**
     * Sorted configuration rows; their order decides the order of items in every card's grid.
     */
    private List<VisitShowHiddenEntity> showHiddenEntities;
    /**
     * Stock figures for the header; may be null, in which case the header fields stay empty.
     */
    private FppkcEntity mFppkcEntity;

    /**
     * String resource ids of items that the nested binder draws as a radio group instead of a text
     * field; the outer binder fills it while building each card's items, and all cards share it.
     */
    List<Integer> mSingleSelectItems = new ArrayList<>();

    /**
     * The bundle is expected to carry "response_key", "response_key1" and "response_key2", which
     * initView reads.
     */
    public static HistoryStockFragment newInstance(Bundle bundle) {
        HistoryStockFragment fragment = new HistoryStockFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }


    private void initView() {
        mTerminalEntity = getArguments().getParcelable("response_key");
        priceExecEntities = getArguments().getParcelableArrayList("response_key1");
        mFppkcEntity = getArguments().getParcelable("response_key2");

        // Fetches the field configuration for this terminal under the code "ZTAB000192"; the loop
        // in the binder walks these rows to build each card.
        showHiddenEntities = VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZTAB000192",mTerminalEntity);
        showHiddenEntities = ListCustomSortUtils.stockOrder(showHiddenEntities);

        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));

        // Outer binder: on every bind it rebuilds the item list for one PriceExecEntity and gives
        // the card's inner RecyclerView a fresh two-column grid adapter.
        mAdapter = new CommonAdapter<PriceExecEntity>(R.layout.item_price_exec, (holder, entity) -> {
            RecyclerView rvItem = holder.getView(R.id.rv_item);
            rvItem.setLayoutManager(new GridLayoutManager(getContext(), 2));

            List<ItemBean> itemList = Lists.newArrayList();

            // With no configuration rows the grid gets no items.
            if (!Lists.isEmpty(showHiddenEntities))
                for (VisitShowHiddenEntity showHiddenEntity : showHiddenEntities) {
                    if (!showHiddenEntity.getDispFlag().equals("1")) {
                        continue;
                    }
                    // A field code not matched by any case adds nothing to the card.
                    switch (showHiddenEntity.getField()) {
                        case "ZZKCL":
                            itemList.add(new ItemBean(R.string.inventory, entity.getZzkcl()));
                            break;
                        case "ZZKPL":
                            itemList.add(new ItemBean(R.string.empty_bottles, entity.getZzkpl()));
                            break;
                        case "ZZSCRQ":
                            itemList.add(new ItemBean(R.string.productiondate1, entity.getZzscrq()));
                            break;
                        case "ZZSCRQ2":
                            itemList.add(new ItemBean(R.string.productiondate2, entity.getZzscrq2()));
                            break;
                        case "ZZSCRQ1SL":
                            itemList.add(new ItemBean(R.string.productiondate1sl, entity.getZzscrq1sl_xs()));
                            break;
                        case "ZZSCRQ2SL":
                            itemList.add(new ItemBean(R.string.productiondate2sl, entity.getZzscrq2sl_xs()));
                            break;
                        case "ZZPC1":
                            itemList.add(new ItemBean(R.string.batch1, entity.getZzpc1()));
                            break;
                        case "ZZPC2":
                            itemList.add(new ItemBean(R.string.batch2, entity.getZzpc2()));
                            break;
                        case "ZZGKCL_XS":
                            itemList.add(new ItemBean(R.string.high_inventory, entity.getZzgkcl_xs()));
                            break;
                        case "ZZGKNL_XS":
                            itemList.add(new ItemBean(R.string.high_age, entity.getZzgknl_xs()));
                            break;


                        // "ZZMC" adds no grid item; instead it reveals the card's group title and
                        // fills it from getZzcpms1.
                        case "ZZMC":
                            TextView textView = holder.getView(R.id.tv_group_title);
                            textView.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_group_title, entity.getZzcpms1());
                            break;
                        // Recording the key here makes the nested binder show a radio group for
                        // this item instead of the text field.
                        case "ZZYLQJ":
                            itemList.add(new ItemBean(R.string.ylqj, entity.getZzylqj()));
                            mSingleSelectItems.add(R.string.ylqj);
                            break;
                        case "ZZYGQJ":
                            itemList.add(new ItemBean(R.string.ygqj, entity.getZzygqj()));
                            mSingleSelectItems.add(R.string.ygqj);
                            break;
                    }
                }


            // Nested binder for one ItemBean; it reads the outer entity captured from the
            // enclosing bind, not the ItemBean value, to choose the radio state.
            CommonAdapter adapter = new CommonAdapter<ItemBean>(R.layout.item_price_execution_history, (holder1, item) -> {
                EditText editText = holder1.getView(R.id.et_number);
                RadioGroup rg = holder1.getView(R.id.rg);
                RadioButton rb1 = holder1.getView(R.id.rb1);
                RadioButton rb2 = holder1.getView(R.id.rb2);
                // The buttons are made unclickable so the recorded choice is only displayed and
                // cannot be changed by tapping.
                rb1.setClickable(false);
                rb2.setClickable(false);

                // Example: for an item keyed R.string.ygqj whose entity getZzygqj() returns "2",
                // rb2 is checked; any value other than "1" or "2" checks neither button.
                if (mSingleSelectItems.contains(item.getKey())) {
                    rg.setVisibility(View.VISIBLE);
                    editText.setVisibility(View.GONE);
                    switch (item.getKey()) {
                        case R.string.ygqj:
                            if (TextUtils.equals("1", entity.getZzygqj())) {
                                rg.check(R.id.rb1);
                            } else if (TextUtils.equals("2", entity.getZzygqj())) {
                                rg.check(R.id.rb2);
                            }
                            break;
                        case R.string.ylqj:
                            if (TextUtils.equals("1", entity.getZzylqj())) {
                                rg.check(R.id.rb1);
                            } else if (TextUtils.equals("2", entity.getZzylqj())) {
                                rg.check(R.id.rb2);
                            }
                            break;
                    }
                } else {
                    // Keys not in the single-select list show their value in the edit text and
                    // hide the radio group.
                    rg.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);
                    holder1.setText(R.id.et_number, item.getValue());
                }
                // The key is a string resource id, so the title text comes from resources.
                holder1.setText(R.id.tv_title, item.getKey());
            });

            adapter.addData(itemList);

            rvItem.setAdapter(adapter);

        });


        // The records from the arguments are loaded before the adapter is attached; the header is
        // added afterwards by addStockView.
        mAdapter.addData(priceExecEntities);
        mRecyclerView.setAdapter(mAdapter);

        addStockView();
    }


    /**
     * Builds the stock header and attaches it to mAdapter, then fills it from mFppkcEntity when
     * one was passed.
     */
    private void addStockView() {
        ViewGroup stockHeaderLayout = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.stock_header_layout, null);
        mAdapter.addHeaderView(stockHeaderLayout);
        TextView tvCompetitor = stockHeaderLayout.findViewById(R.id.tv_competitor);
        EditText etStock = stockHeaderLayout.findViewById(R.id.et_stock);
        EditText etOtherStock = stockHeaderLayout.findViewById(R.id.et_other_stock);
        EditText etCompetitorStock = stockHeaderLayout.findViewById(R.id.et_competitor_stock);
        // Fields are made unfocusable and their hints cleared so they only display stored values.
        etStock.setFocusable(false);
        etOtherStock.setFocusable(false);
        etCompetitorStock.setFocusable(false);
        etStock.setHint("");
        etOtherStock.setHint("");
        etCompetitorStock.setHint("");

        if (mFppkcEntity != null) {
            etStock.setText(mFppkcEntity.zzbpkc);
            etOtherStock.setText(mFppkcEntity.zztohr);
            etCompetitorStock.setText(mFppkcEntity.zzfcompnm);

            // Resolves the competitor code to a description through the base-data table, keyed by
            // the terminal's store type and "30"; with no match tvCompetitor keeps its layout
            // text.
            BaseDataEntity.BaseDataContentEntity entity = BaseDataBeanHelper.getInstance().query(mTerminalEntity.getZzstoretype1(), "30", mFppkcEntity.zzfcompet);
            if (entity != null) {
                tvCompetitor.setText(entity.getDescription());
            }
        }
    }

}

/*
 * Shows a read-only, accordion-style list of dealer stock records that the host activity passes in
 * its intent. onViewCreated reads the product list, dealer entity and photos from that intent,
 * then initView builds the outer adapter and initData seeds the expand state and hands the list to
 * it. The openItem map, keyed by product id, is shared by initData, each row's binder and each
 * row's click handler, and every product needs an entry in it before its row binds. Each outer row
 * builds its own nested one-column list of eight label/value pairs.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.AddPhotoViewHolderNew;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.bean.DealerMessageBean;
import com.zalderio.snowbeer.app.entity.bean.ItemBean;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DealerMessageStockFragment extends BaseListFragment {
    private List<AddPhotoViewHolderNew> mAddPhotoViewHolders = new ArrayList<>();
    List<DealerMessageBean.EtZsntjxskcBean> productLists = Lists.newArrayList();
    private DistributorsEntity mDistributorsEntity;
    private List<VisitShowHiddenEntity> showHiddenEntities;
    List<PhotoUploadEntity> mPhotos = Lists.newArrayList();
    String time = "";

    /**
     * The bundle becomes the fragment's arguments, but onViewCreated reads its data from the host
     * activity's intent rather than from these arguments.
     */
    public static DealerMessageStockFragment newInstance(Bundle bundle) {
        DealerMessageStockFragment fragment = new DealerMessageStockFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startLocation();
        getArguments();
        // The list, dealer and photos come from the activity intent under the keys "KEY_LIST",
        // "KEY_VALUE" and "PHOTOS", so whichever activity hosts this fragment must put them there.
        productLists = getBaseActivity().getIntent().getParcelableArrayListExtra("KEY_LIST");
        mDistributorsEntity = getBaseActivity().getIntent().getParcelableExtra("KEY_VALUE");
        mPhotos = getBaseActivity().getIntent().getParcelableArrayListExtra("PHOTOS");
        // initView must run first because initData calls setNewData on the adapter that initView
        // creates.
        initView();
        initData();
    }

    /**
     * isFirst is never reset, so only the first product seen in the fragment's lifetime starts
     * expanded. For example, products A, B and C map to true, false and false.
     */
    boolean isFirst = true;

    private void initData() {
        for (DealerMessageBean.EtZsntjxskcBean bean : productLists) {
            if (isFirst) {
                isFirst = false;
                openItem.put(bean.getZzprodid(), true);
            } else {
                openItem.put(bean.getZzprodid(), false);
            }
        }
        mAdapter.setNewData(productLists);
    }

    private void initView() {
        // The visibility config for this dealer is queried and then reordered by
        // ListCustomSortUtils.dealerInStock, and the result is kept in showHiddenEntities.
        showHiddenEntities = VisitShowHiddenHelper.getInstance().queryDealerVisitConfig("ZSNTJXSKC", BaseConfig.bftyp_J, mDistributorsEntity);
        showHiddenEntities = ListCustomSortUtils.dealerInStock(showHiddenEntities);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getBaseActivity()));
        mAdapter = new CommonAdapter<DealerMessageBean.EtZsntjxskcBean>(R.layout.item_price_exec_dealer, (helper, item) -> {
            // Holders are not recycled, so each row keeps the nested RecyclerView and click
            // listener built for it here.
            helper.setIsRecyclable(false);
            helper.setText(R.id.tv_group_title, item.getZzprdtxt());
            RecyclerView rv = helper.getView(R.id.rv_item);
            // A tap flips this product's flag, sets the flag of every entry whose key is not the
            // identical String object to false, and then rebinds all rows so the panels and arrows
            // follow the map.
            helper.getView(R.id.ll_title).setOnClickListener(v -> {
                openItem.put(item.getZzprodid(), !openItem.get(item.getZzprodid()));
                for (Map.Entry<String, Boolean> entry : openItem.entrySet()) {
                    if (entry.getKey() != item.getZzprodid()) {
                        openItem.put(entry.getKey(), false);
                    }
                }
                mAdapter.notifyDataSetChanged();
            });
            // The Boolean from openItem is unboxed here, which is why initData must have put an
            // entry for every product before its row binds.
            if (openItem.get(item.getZzprodid())) {
                helper.getView(R.id.ll_item).setVisibility(View.VISIBLE);
                helper.setBackgroundRes(R.id.iv_open_close, R.mipmap.ic_arrowline_up_s);
            } else {
                helper.getView(R.id.ll_item).setVisibility(View.GONE);
                helper.setBackgroundRes(R.id.iv_open_close, R.mipmap.ic_arrowline_down_s);
            }
            rv.setLayoutManager(new GridLayoutManager(getContext(), 1));
            // Eight pairs in fixed display order. Each label is a string resource id, and the
            // inner switch keys on that id.
            List<ItemBean> been = Lists.newArrayList();
            been.add(new ItemBean(R.string.dealer_stock_jcsl, item.getZzjcsl()));
            been.add(new ItemBean(R.string.dealer_stock_cysl, item.getZzcysl()));
            been.add(new ItemBean(R.string.dealer_stock_dqkcl, item.getZzdqkcl()));
            been.add(new ItemBean(R.string.dealer_stock_lqjscrq1, item.getZzlqjscrq1()));
            been.add(new ItemBean(R.string.dealer_stock_lqjsl1, item.getZzlqjsl1()));
            been.add(new ItemBean(R.string.dealer_stock_lqjscrq2, item.getZzlqjscrq2()));
            been.add(new ItemBean(R.string.dealer_stock_lqjsl2, item.getZzlqjsl2()));
            // The dealer_stock_bz2 row shows the getZzjxsmc1 value as read-only remark text
            // instead of in the number field.
            been.add(new ItemBean(R.string.dealer_stock_bz2, item.getZzjxsmc1()));
            // The inner binder fills the label and number, forces white backgrounds, and then
            // adjusts widgets according to the label id.
            CommonAdapter adapter = new CommonAdapter<ItemBean>(R.layout.item_kc_jc_dealer, (helper1, item1) -> {
                helper1.setText(R.id.item_kc_jc_tvLabel, item1.getKey());
                helper1.setText(R.id.item_kc_jc_etNumber, item1.getValue());
                helper1.setBackgroundColor(R.id.item_kc_jc_rlInput, getResources().getColor(R.color.white));
                EditText etNumber = helper1.getView(R.id.item_kc_jc_etNumber);
                EditText edtRemark = helper1.getView(R.id.item_kc_edtRemark);
                edtRemark.setBackgroundColor(getResources().getColor(R.color.white));
                // Remark rows hide the top layout and show a disabled remark box. Quantity rows
                // take decimals of at most 10 characters. Date rows show the input container. The
                // two remaining rows disable their number field and clear its hint.
                switch (item1.getKey()) {
                    case R.string.dealer_stock_bz2:
                        helper1.setVisible(R.id.item_kc_jc_layoutTop, false);
                        helper1.setVisible(R.id.item_kc_jc_layoutRemark, true);
                        edtRemark.setFocusable(false);
                        edtRemark.setEnabled(false);
                        edtRemark.setText(item1.getValue());
                        break;
                    case R.string.dealer_stock_lqjsl2:
                    case R.string.dealer_stock_lqjsl1:
                    case R.string.dealer_stock_dqkcl:
                        etNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        // setFilters replaces any filters the layout declared with just this
                        // length cap.
                        etNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                        break;
                    case R.string.dealer_stock_lqjscrq2:
                    case R.string.dealer_stock_lqjscrq1:
                        helper1.setVisible(R.id.item_kc_jc_rlInput, true);
                        break;
                    case R.string.dealer_stock_cysl:
                    case R.string.dealer_stock_jcsl:
                        etNumber.setFocusable(false);
                        etNumber.setEnabled(false);
                        etNumber.setHint("");
                        break;
                }
            });
            adapter.addData(been);
            rv.setAdapter(adapter);
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Maps product id to expanded state. Entries are written by initData and the row click
     * handlers and read by the row binder.
     */
    HashMap<String, Boolean> openItem = new HashMap<>();
}

/*
 * One tab page of SKU add-approval records for a single apply type, read from "KEY_TYPE" in its
 * arguments. It fetches nothing itself: rows arrive through GoodsDataEvent, and each page keeps
 * only events whose applyType equals its own. Tapping a row opens the approval detail for that
 * record.
 */
package com.zalderio.snowbeer.app.trax.fragment.sku;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseListFragment;
import com.zalderio.snowbeer.app.trax.event.GoodsDataEvent;
import com.zalderio.snowbeer.app.trax.resp.RespAIApprovalRecord;
import com.zalderio.snowbeer.app.utils.img.GlideUtils;
import com.zalderio.snowbeer.app.utils.img.tcos.TCosUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 商品新增记录
 */
public class GoodsAddRecordFragment extends BaseListFragment {

    /**
     * The bundle must carry "KEY_TYPE"; the parent tab fragment supplies one bundle per apply
     * type.
     */
    public static GoodsAddRecordFragment newInstance(Bundle bundle) {
        GoodsAddRecordFragment fragment = new GoodsAddRecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private int mApplyType;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, so a page built without "KEY_TYPE" would
        // match events for TYPE_APPLYING.
        mApplyType = getArguments().getInt("KEY_TYPE");
        initView();
        initData();
    }

    private void initView() {
        addDefaultItemDecoration();
        mAdapter = new CommonAdapter<RespAIApprovalRecord>(R.layout.item_goods_apply_layout, (helper, item) -> {

            GlideUtils.display(getContext(), TCosUtils.getObjectUrl(item.getFrontImg()), (ImageView) helper.getView(R.id.iv_product));
            helper.setText(R.id.tv_product_name, getString(R.string.product_name, item.getShortName()));
            helper.setText(R.id.tv_bar_code, getString(R.string.product_bar_code, item.getBarCode()));
            helper.setText(R.id.tv_apply_date, getString(R.string.apply_date, item.getCreateTime()));
            // An empty or null handler name is shown as a fixed placeholder text instead.
            helper.setText(R.id.tv_handler, getString(R.string.handler,  TextUtils.isEmpty(item.getUpdatePerson()) ? "无" : item.getUpdatePerson()));
        });

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            // The detail screen receives only the approval id, under "key_sku_record_apply_id".
            bundle.putLong("key_sku_record_apply_id", ((RespAIApprovalRecord) mAdapter.getItem(position)).getApprovalId());
            startActivity(GoodsManageSkuApplyDetailFragment.class, bundle);
        });
    }

    private void initData() {

    }

    /**
     * As a sticky subscriber, this page also gets a sticky event that was posted before it
     * subscribed.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(GoodsDataEvent event) {
        // Example: an event with applyType 2 replaces rows only on the page created with
        // TYPE_APPLY_FAIL; the other pages ignore it.
        if (event.applyType == mApplyType) mAdapter.setNewData(event.list);
    }

}

/*
 * Shows a searchable list of goods for one type inside a parent SelectGoodsFragment, and opens a
 * bottom-sheet attribute dialog when a row's select button is tapped. Search text is not filtered
 * here: fuzzyQuery posts a SelectGoodsSearchEvent tagged with this fragment's type, and the list
 * is filled from outside through setData. A GoodsPriceEvent starts a price request, and the first
 * price returned is pushed into the dialog opened most recently. A RefreshGoodsListEvent only
 * redraws the rows, so changed selected counts on the same entities become visible.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseSearchListFragment;
import com.zalderio.snowbeer.app.common.holder.BottomSheetGoodsAttrDialogHolder;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.GoodsEntity;
import com.zalderio.snowbeer.app.entity.order.GoodsPriceEntity;
import com.zalderio.snowbeer.app.entity.order.OrderCreateEntity;
import com.zalderio.snowbeer.app.event.order.GoodsPriceEvent;
import com.zalderio.snowbeer.app.event.order.RefreshGoodsListEvent;
import com.zalderio.snowbeer.app.event.order.SelectGoodsSearchEvent;
import com.zalderio.snowbeer.app.model.sales.OrderModel;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsFragment extends BaseSearchListFragment<OrderModel> {
    /**
     * Holds the dialog opened by the latest row tap. It stays null until the first tap, and the
     * price callback skips the update while it is null.
     */
    private BottomSheetGoodsAttrDialogHolder mGoodsAttrDialogHolder;

    /**
     * Public type codes. This class only forwards whatever KEY_TYPE string its arguments carry and
     * never compares it with these.
     */
    public static final String TYPE_NOT_SNOW = "0";

    public static final String TYPE_SNOW = "1";

    public static final String TYPE_ALL = "2";

    private String mType;

    /**
     * Filled in onViewCreated from the host activity's KEY_TERMINAL extra, which
     * OrderDetilsFragment puts there when it opens SelectGoodsFragment.
     */
    OrderCreateEntity orderDetilsEntity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The model is created on attach so it exists before any search or price event arrives.
        mModel = new OrderModel(getBaseActivity());
    }

    public static GoodsFragment newInstance(Bundle bundle) {
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null, which newInstance guarantees. A fragment built with the
        // bare constructor would throw here.
        mType = getArguments().getString("KEY_TYPE");
        // The cast throws if KEY_TERMINAL holds another type. A missing extra just leaves the
        // field null.
        orderDetilsEntity = (OrderCreateEntity) getActivity().getIntent().getSerializableExtra("KEY_TERMINAL");
        initView();
    }

    private void initView() {
        initRecyclerView();
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        mAdapter = new CommonAdapter<GoodsEntity>(R.layout.item_goods_layout, (helper, item) -> {
            helper.setText(R.id.tv_name, item.getGoodsName());
            // Number and unit are joined with no space. For example, num 24 followed by the unit
            // string gives "库存 24" plus the unit.
            helper.setText(R.id.tv_stock, "库存 " + item.getNum() + item.getGoodsUnit());
            // The badge shows only for a positive count, so zero or negative hides it. The else
            // branch is needed because recycled rows keep their earlier visibility.
            if (item.getTotalGoodsNum() > 0) {
                helper.setVisible(R.id.tv_goods_select_num, true);
                helper.setText(R.id.tv_goods_select_num, item.getTotalGoodsNum() + "");
            } else {
                helper.setVisible(R.id.tv_goods_select_num, false);
            }
            // Without this registration the item-child listener below never receives taps on
            // tv_select.
            helper.addOnClickListener(R.id.tv_select);
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_select) {
                // Assumes the parent is SelectGoodsFragment. Any other parent causes a
                // ClassCastException.
                SelectGoodsFragment parentFragment = (SelectGoodsFragment) getParentFragment();
                GoodsEntity goodsEntity = (GoodsEntity) adapter.getData().get(position);
                // The dialog gets the parent's cart list itself, so every GoodsFragment tab works
                // against one shared cart.
                List<GoodsEntity> shoppingCartEntities = parentFragment.mShoppingsCartEntities;
                // Replaces the previous holder, so later price responses go only to this newest
                // dialog.
                mGoodsAttrDialogHolder = BottomSheetGoodsAttrDialogHolder.createDialog(getContext(),
                        goodsEntity, shoppingCartEntities);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void fuzzyQuery(String text) {
        // The type lets subscribers tell which tab's search text this is.
        EventBus.getDefault().post(new SelectGoodsSearchEvent(mType, text));

    }

    public void setData(List<GoodsEntity> entities) {
        if (mAdapter != null) {
            // Guarded because data can be pushed before initRecyclerView has created the adapter.
            mAdapter.setNewData(entities);
        }
    }

    @Subscribe
    public void onMessageEvent(GoodsPriceEvent event) {
        // Recreates the model if the event arrives while mModel is still null.
        if (mModel == null) {
            mModel = new OrderModel(getBaseActivity());
        }
        mModel.getGoodsPrice(event.goodsId, null, new JsonCallback<ResponseJson<List<GoodsPriceEntity>>>(getBaseActivity()) {
            @Override
            public void onSuccess(Response<ResponseJson<List<GoodsPriceEntity>>> response) {
                super.onSuccess(response);
                if (response != null && response.isSuccessful() && response.body() != null) {
                    List<GoodsPriceEntity> list = response.body().data;
                    if (Lists.isNotEmpty(list) && mGoodsAttrDialogHolder != null) {
                        // Only the first price entry is used. An empty list or no open dialog
                        // leaves the dialog's price unchanged.
                        mGoodsAttrDialogHolder.setPrice(list.get(0).getPrice());
                    }
                }
            }
        });
    }

    @Subscribe
    public void onMessageEvent(RefreshGoodsListEvent event) {
        if (mAdapter != null) {
            // The list data is not replaced. Rows are only rebound so selected counts changed on
            // the shared entities show up.
            mAdapter.notifyDataSetChanged();
        }
    }

}

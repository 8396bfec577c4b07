/*
 * Builds and shows a bottom-sheet shopping cart over a list of goods supplied by the caller, and
 * lets the user change each quantity by typing or with plus and minus icons. Every edit writes the
 * new count into the shared GoodsEntity objects, recomputes the totals through setData and posts a
 * ShoppingCartEvent, so other screens can refresh from that same list. The clear action empties
 * the caller's list in place, and the next button posts GoConfirmOrderEvent. The constructor does
 * all the setup and shows the dialog, and createDialog is the only way to reach it.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.entity.order.GoodsEntity;
import com.zalderio.snowbeer.app.event.order.GoConfirmOrderEvent;
import com.zalderio.snowbeer.app.event.order.ShoppingCartEvent;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class BottomSheetShoppingCartDialogHolder {

    /**
     * Kept as a field so the click handlers can dismiss the sheet; it is assigned before show(),
     * so the null checks only matter if a handler ran earlier.
     */
    private BottomSheetDialog mDialog;
    private final TextView mTvSelectGoodsNum;
    private final TextView mTvPrice;
    private CommonAdapter mAdapter;

    /**
     * The list passed in is the same object the adapter displays and that setData totals, so
     * removals, clears and count changes are seen by the caller.
     */
    private BottomSheetShoppingCartDialogHolder(Context context, List<GoodsEntity> list) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shopping_cart_layout, null);
        mTvPrice = (TextView) view.findViewById(R.id.tv_price);
        // Placeholder only; setData at the end of construction overwrites it with the real total.
        mTvPrice.setText("￥0.00");

        mTvSelectGoodsNum = (TextView) view.findViewById(R.id.tv_goods_select_num);
        view.findViewById(R.id.tv_clear).setOnClickListener((v) -> {

            if (mDialog != null) {
                mDialog.dismiss();
            }

            // Empties the caller's own list rather than a copy, which is why a ShoppingCartEvent
            // alone is enough for listeners to see an empty cart.
            list.clear();

            mTvSelectGoodsNum.setText("");
            mTvPrice.setText("￥0.00");

            mAdapter.notifyDataSetChanged();

            // The event carries no data, so receivers must read the shared goods list themselves.
            EventBus.getDefault().post(new ShoppingCartEvent());

        });
        TextView btn = (TextView) view.findViewById(R.id.btn);
        btn.setText(R.string.text_next);
        btn.setOnClickListener((v) -> {
            if (mDialog != null) {
                mDialog.dismiss();
            }
            EventBus.getDefault().post(new GoConfirmOrderEvent());
        });
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rv);

        mDialog = new BottomSheetDialog(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setHasFixedSize(true);
        // Runs on every bind, and rows are recycled, so each handler below reads the entity
        // through a tag or a captured variable belonging to the current bind.
        mAdapter = new CommonAdapter(R.layout.item_goods_car_product, (helper, item) -> {
            GoodsEntity goodsEntity = (GoodsEntity) item;
            helper.setText(R.id.tv_name, goodsEntity.getGoodsName());
            helper.setText(R.id.tv_unit, "单位：" + goodsEntity.getSelectUnitType());
            helper.setText(R.id.tv_type, goodsEntity.getSelectSaleTypeDesc());
            EditText boundEt = helper.getView(R.id.et_num);
            // Detaches the watcher left by an earlier bind of this recycled row before setText;
            // otherwise that setText would fire the old watcher and write this item's number into
            // the previously bound entity.
            boundEt.removeTextChangedListener((BaseTextWatcher) boundEt.getTag(R.id.et_num));
            helper.setText(R.id.et_num, "" + goodsEntity.getSelectGoodsNum());

            helper.addOnClickListener(R.id.iv_remove)
                    .addOnClickListener(R.id.iv_add);

            ImageView ivAdd = helper.getView(R.id.iv_add);
            // The click handler reads the entity from this tag, so it always acts on the item
            // currently shown in the row.
            ivAdd.setTag(goodsEntity);

            EditText etNum = helper.getView(R.id.et_num);
            // Accepts only non-empty text that parses as an int, then updates the entity,
            // recomputes totals and notifies; other text is ignored and leaves the entity
            // unchanged.
            BaseTextWatcher watcher = new BaseTextWatcher() {
                @Override
                public void afterTextChanged(Editable str) {
                    //输入框输入文本后执行
                    if (!TextUtils.isEmpty(str.toString())) {
                        try {
                            int num = Integer.parseInt(str.toString());

                            goodsEntity.setSelectGoodsNum(num);

                            setData(list);

                            EventBus.getDefault().post(new ShoppingCartEvent());

                        } catch (Exception e) {

                        }
                    }

                }
            };
            // Stored under the et_num key so the next bind of this row can find and remove it.
            etNum.setTag(R.id.et_num, watcher);
            etNum.addTextChangedListener(watcher);

            ivAdd.setOnClickListener((v) -> {
                //加
                GoodsEntity entity = (GoodsEntity) v.getTag();

                // The count comes from the text field, not the entity: a field showing "3" becomes
                // "4", and the entity is set to 4.
                String null_value = etNum.getText().toString();
                if (!TextUtils.isEmpty(null_value)) {
                    try {
                        int num = Integer.parseInt(null_value);
                        num++;

                        etNum.setText("" + num);

                        entity.setSelectGoodsNum(num);

                        setData(list);

                        EventBus.getDefault().post(new ShoppingCartEvent());

                    } catch (Exception e) {

                    }
                }
            });

            ImageView ivRemove = helper.getView(R.id.iv_remove);
            ivRemove.setTag(goodsEntity);
            ivRemove.setOnClickListener((v) -> {
                //减
                GoodsEntity entity = (GoodsEntity) v.getTag();

                String null_value = etNum.getText().toString();
                if (!TextUtils.isEmpty(null_value)) {
                    try {
                        int num = Integer.parseInt(null_value);
                        // At a count of 1 the row is removed from the adapter, and the entity's
                        // count still goes on to drop to 0.
                        if (num == 1) {
                            mAdapter.remove(helper.getAdapterPosition());
                        }

                        num--;

                        etNum.setText("" + num);

                        entity.setSelectGoodsNum(num);

                        setData(list);

                        EventBus.getDefault().post(new ShoppingCartEvent());

                    } catch (Exception e) {

                    }
                }
            });
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(list);

        setData(list);

        mDialog.setContentView(view);
        mDialog.getWindow()
                .findViewById(R.id.design_bottom_sheet)
                .setBackgroundResource(android.R.color.transparent);


        // The layout params exist only after setContentView has attached the view, so this must
        // follow it; the sheet is fixed at 60% of screen height, e.g. 1920 px gives 1152 px.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.6);
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);

        mDialog.show();
    }


    /**
     * Recounts items and price from scratch on each call. Sale type "0" is priced and any other
     * type adds only to the count. In the goods' own unit, the line price is price times count. In
     * another unit, the price is divided by the integer coefficient and rounded to two decimals
     * before multiplying: price 50, coefficient 24 gives 2.0833, rounded to 2.08, and a count of 3
     * adds 6.24. An empty or non-integer coefficient drops that item from both the count and the
     * price.
     */
    public void setData(List<GoodsEntity> list) {

        // When this is false the price shows ￥0.00 and the count is blank.
        if (Lists.isNotEmpty(list)) {

            int goodsNum = 0;
            double price = 0.0;

            for (GoodsEntity goodsEntity : list) {
                if (TextUtils.equals(goodsEntity.getSelectSaleType(), "0")) {
                    //销售,需要计算单价
                    if (TextUtils.equals(goodsEntity.getSelectUnitType(), goodsEntity.getGoodsUnit())) {
                        //说明是原本单位，那就很简单了哦
                        goodsNum += goodsEntity.getSelectGoodsNum();
                        price += (goodsEntity.getPrice() * goodsEntity.getSelectGoodsNum());
                    } else {
                        //非原本单位，按规格换算单价
                        try {
                            String client = goodsEntity.getCoefficient();//规格
                            if (!TextUtils.isEmpty(client)) {
                                int spec = Integer.parseInt(client);

                                goodsNum += goodsEntity.getSelectGoodsNum();
                                double price_zhuangtai = goodsEntity.getPrice() / spec;

                                // Locale.US keeps '.' as the decimal separator so parseDouble can
                                // read the string back; a comma locale would produce "2,08".
                                price_zhuangtai = Double.parseDouble(String.format(Locale.US, "%.2f", price_zhuangtai));

                                double price_chengshang = price_zhuangtai * goodsEntity.getSelectGoodsNum();

                                price += price_chengshang;
                            }
                        } catch (Exception e) {
                            //规格无法换算时跳过该商品
                        }
                    }
                } else {
                    //赠送，就是0
                    goodsNum += goodsEntity.getSelectGoodsNum();
                }
            }

            if (mTvPrice != null) {
                // This format uses the default locale, unlike the rounding step above.
                mTvPrice.setText("￥" + String.format("%.2f", price));
            }

            if (mTvSelectGoodsNum != null) {
                mTvSelectGoodsNum.setText("" + goodsNum);
            }

        } else {
            if (mTvPrice != null) {
                mTvPrice.setText("￥0.00");
            }

            if (mTvSelectGoodsNum != null) {
                mTvSelectGoodsNum.setText("");
            }
        }
    }

    /**
     * The constructor has already shown the dialog by the time this returns.
     */
    public static BottomSheetShoppingCartDialogHolder createDialog(Context context, List<GoodsEntity> list) {
        BottomSheetShoppingCartDialogHolder bottomSheetSingleTextDiaglogHolder = new BottomSheetShoppingCartDialogHolder(context, list);
        return bottomSheetSingleTextDiaglogHolder;
    }
}

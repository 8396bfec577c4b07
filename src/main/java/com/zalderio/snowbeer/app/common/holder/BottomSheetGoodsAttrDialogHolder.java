/*
 * Shows a bottom-sheet dialog where the user picks a sale type, a unit and a quantity for one
 * goods item, then adds it to the caller's shopping cart list. The constructor finds the cart
 * entries for the same goods id, one per sale type, and keeps them so that picking a type restores
 * that entry's unit and quantity. Radio-button listeners and the quantity controls write into
 * shared fields (saleType, salesTypeDesc, goodsUnit, goodsNum, price). On confirm, those fields
 * are copied into the matching cart entry, or into a new clone appended to the list, and a
 * ShoppingCartEvent is posted.
 */
package com.zalderio.snowbeer.app.common.holder;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CoordinatorLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseTextWatcher;
import com.zalderio.snowbeer.app.entity.order.GoodsEntity;
import com.zalderio.snowbeer.app.event.order.GoodsPriceEvent;
import com.zalderio.snowbeer.app.event.order.ShoppingCartEvent;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BottomSheetGoodsAttrDialogHolder {
    private BottomSheetDialog mDialog;
    private TextView mTvName;
    private TextView mTvPrice;
    private TextView mTvStock;
    private EditText mEtNum;
    private RadioButton mRbZc;
    private RadioButton mRbky;
    private RadioButton mRbcx;
    private RadioButton mRbsy;
    private RadioButton mRbcg;

    private RadioButton mRbBox;
    private RadioButton mRbPot;
    private BottomSheetBehavior mBehavior;
    /**
     * The caller's own list, not a copy: setSelectData appends new entries to it directly.
     */
    private List<GoodsEntity> mShoppingCartEntities;

    /**
     * Sale type codes, compared with GoodsEntity.getSelectSaleType() to sort cart entries and
     * choose which cached entity an add updates.
     */
    public static final String TYPE_NORMAL = "0";
    public static final String TYPE_WINE_IN_BUSINESS = "1";
    public static final String TYPE_PROMOTIONAL = "2";//促销价格
    public static final String TYPE_SY = "3";//试饮品
    public static final String TYPE_CG = "4";

    /**
     * Current selection, read when the add button is pressed; an empty saleType or goodsUnit and a
     * goodsNum of 0 all count as "not chosen yet".
     */
    private int goodsNum;
    private double price;
    private String saleType = "";
    private String salesTypeDesc = "";
    private String goodsUnit = "";

    private GoodsEntity mGoodsEntity;

    /**
     * Builds the views, restores cart state, wires the listeners, sizes the sheet and shows it,
     * all before createDialog returns.
     */
    private BottomSheetGoodsAttrDialogHolder(Context context, GoodsEntity goodsEntity, List<GoodsEntity> shoppingCartEntities) {
        mGoodsEntity = goodsEntity;
        mShoppingCartEntities = shoppingCartEntities;
        View bottomView = LayoutInflater.from(context).inflate(R.layout.dialog_goods_attr_layout, null);
        initView(bottomView);

        if (goodsEntity != null) {
            setTitle(goodsEntity);
        }
        // Only entries with the same goods id are kept; if two share a sale type, the later one in
        // the list wins.
        if (Lists.isNotEmpty(shoppingCartEntities)) {
            for (GoodsEntity entity : shoppingCartEntities) {
                if (!TextUtils.equals(entity.getGoodsId(), goodsEntity.getGoodsId())) continue;
                if (TextUtils.equals(entity.getSelectSaleType(), TYPE_NORMAL)) {
                    zcEntity = entity;
                } else if (TextUtils.equals(entity.getSelectSaleType(), TYPE_WINE_IN_BUSINESS)) {
                    kyEntity = entity;
                } else if (TextUtils.equals(entity.getSelectSaleType(), TYPE_PROMOTIONAL)) {
                    cxEntity = entity;
                } else if (TextUtils.equals(entity.getSelectSaleType(), TYPE_SY)) {
                    syEntity = entity;
                } else if (TextUtils.equals(entity.getSelectSaleType(), TYPE_CG)) {
                    cgEntity = entity;
                }
            }

        }
        setRbClick(goodsEntity);

        TextView tvNext = (TextView) bottomView.findViewById(R.id.tv_next);
        tvNext.setText(R.string.add_shoppings_cart);
        // Checks run in order (type, unit, quantity, price) and stop at the first failure, so only
        // one toast is shown per tap.
        tvNext.setOnClickListener(v -> {
            if (TextUtils.isEmpty(saleType)) {
                SnowToast.showShort("请选择销售类型", false);
                return;
            }
            if (TextUtils.isEmpty(goodsUnit)) {
                SnowToast.showShort("请选择单位", false);
                return;
            }
            if (goodsNum == 0) {
                SnowToast.showShort("请选择产品数量", false);
                return;
            }
            // Only the normal type needs a price, because setSelectData writes price onto the
            // entry only for that type.
            if (TextUtils.equals(saleType, TYPE_NORMAL) && price == 0) {
                SnowToast.showShort("商品价格未维护", false);
                return;
            }


            // A saleType outside the five codes matches no case, so nothing is written to the
            // cart, but the dialog still closes and the event is still posted.
            switch (saleType) {
                case TYPE_NORMAL:
                    setSelectData(zcEntity);
                    break;
                case TYPE_WINE_IN_BUSINESS:
                    setSelectData(kyEntity);
                    break;
                case TYPE_PROMOTIONAL:
                    setSelectData(cxEntity);
                    break;
                case TYPE_SY:
                    setSelectData(syEntity);
                    break;
                case TYPE_CG:
                    setSelectData(cgEntity);
                    break;
            }

            if (mDialog != null) mDialog.dismiss();
            // Posted after the list has been changed, so subscribers see the updated cart.
            EventBus.getDefault().post(new ShoppingCartEvent());
        });
        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            if (mDialog != null) mDialog.dismiss();
        });

        // At 0 the count stays at 0. Otherwise the field text is lowered by one and the
        // TextWatcher updates goodsNum, for example "3" becomes "2". Empty or non-numeric text is
        // ignored.
        bottomView.findViewById(R.id.iv_remove).setOnClickListener(v -> {
            String s = mEtNum.getText().toString();
            if(!TextUtils.isEmpty(s)){
                try{
                    int i = Integer.parseInt(s);
                    if(i == 0){
                        goodsNum = i;
                        return;
                    }
                    i--;
                    mEtNum.setText(i+"");
                }catch (Exception e){}
            }
        });
        // Sets goodsNum directly and also rewrites the text, so the TextWatcher parses the same
        // value again.
        bottomView.findViewById(R.id.iv_add).setOnClickListener(v -> {
            String s = mEtNum.getText().toString();
            if(!TextUtils.isEmpty(s)){
                try{
                    int i = Integer.parseInt(s);
                    i++;
                    goodsNum = i;
                    mEtNum.setText(i+"");
                }catch (Exception e){}
            }
        });

        mDialog = new BottomSheetDialog(context);
        mDialog.setContentView(bottomView);

        // Clears the default sheet background so the layout's own background shows.
        mDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        View parent = (View) bottomView.getParent();
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from(parent);
        // Measuring with 0 (UNSPECIFIED) gives the content's natural height; using it as the peek
        // height makes the sheet open fully expanded instead of half-collapsed.
        bottomView.measure(0, 0);
        mDialogBehavior.setPeekHeight(bottomView.getMeasuredHeight());

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // Pins the sheet to the top of its CoordinatorLayout parent rather than the default
        // placement.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);

        mDialog.show();
    }

    /**
     * Cart entries for this goods item, one per sale type, filled in the constructor; null means
     * that type is not in the cart yet.
     */
    GoodsEntity zcEntity;
    GoodsEntity kyEntity;
    GoodsEntity cxEntity;
    GoodsEntity syEntity;
    GoodsEntity cgEntity;

    /**
     * Updates the cart entry for the current sale type. When there is none, a clone of the
     * dialog's goods item is made and appended to the cart, so one add with no existing entry
     * grows the list by one.
     */
    private void setSelectData(GoodsEntity selectData){
        try {
            if(selectData == null){
                selectData = (GoodsEntity) mGoodsEntity.clone();
                mShoppingCartEntities.add(selectData);
            }

            // Only the normal type stores the looked-up price; other types keep whatever price the
            // entry already had.
            if(TextUtils.equals(saleType, TYPE_NORMAL)){
                selectData.setPrice(price);
            }

            selectData.setSelectSaleType(saleType);
            selectData.setSelectSaleTypeDesc(salesTypeDesc);
            selectData.setSelectUnitType(goodsUnit);
            selectData.setSelectGoodsNum(goodsNum);

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the button for a given code; an empty or unknown code leaves every button as it is.
     */
    private void setCheckSaleType(String saleType){
        if(TextUtils.isEmpty(saleType)) return;
        switch (saleType) {
            case TYPE_NORMAL:
                mRbZc.setChecked(true);
                break;
            case TYPE_WINE_IN_BUSINESS:
                mRbky.setChecked(true);
                break;
            case TYPE_PROMOTIONAL:
                mRbcx.setChecked(true);
                break;
            case TYPE_SY:
                mRbsy.setChecked(true);
                break;
            case TYPE_CG:
                mRbcg.setChecked(true);
                break;
        }
    }

    private void setRbClick(GoodsEntity goodsEntity) {
        // The buttons are made exclusive by hand: each listener checks its own button and unchecks
        // the other four. This one also posts a GoodsPriceEvent with the goods id; the price
        // checked on add is whatever setPrice last stored.
        mRbZc.setOnClickListener(v -> {
            mRbZc.setChecked(true);
            mRbky.setChecked(false);
            mRbcx.setChecked(false);
            mRbsy.setChecked(false);
            mRbcg.setChecked(false);
            saleType = TYPE_NORMAL;
            salesTypeDesc = mRbZc.getText() + "";
            setGoosdUnitAndNum(zcEntity);
            if(goodsEntity!= null) EventBus.getDefault().post(new GoodsPriceEvent(goodsEntity.getGoodsId()));
        });

        mRbky.setOnClickListener(v -> {
            mRbZc.setChecked(false);
            mRbky.setChecked(true);
            mRbcx.setChecked(false);
            mRbsy.setChecked(false);
            mRbcg.setChecked(false);
            // Only the displayed price is reset here; the price field keeps its last value, which
            // add ignores for non-normal types.
            mTvPrice.setText("￥0.00");
            saleType = TYPE_WINE_IN_BUSINESS;
            salesTypeDesc = mRbky.getText() + "";
            setGoosdUnitAndNum(kyEntity);
        });

        mRbcx.setOnClickListener(v -> {
            mRbZc.setChecked(false);
            mRbky.setChecked(false);
            mRbcx.setChecked(true);
            mRbsy.setChecked(false);
            mRbcg.setChecked(false);
            mTvPrice.setText("￥0.00");
            saleType = TYPE_PROMOTIONAL;
            salesTypeDesc = mRbcx.getText() + "";
            setGoosdUnitAndNum(cxEntity);
        });
        mRbsy.setOnClickListener(v -> {
            mRbZc.setChecked(false);
            mRbky.setChecked(false);
            mRbcx.setChecked(false);
            mRbsy.setChecked(true);
            mRbcg.setChecked(false);
            mTvPrice.setText("￥0.00");
            saleType = TYPE_SY;
            salesTypeDesc = mRbsy.getText() + "";
            setGoosdUnitAndNum(syEntity);
        });
        mRbcg.setOnClickListener(v -> {
            mRbZc.setChecked(false);
            mRbky.setChecked(false);
            mRbcx.setChecked(false);
            mRbsy.setChecked(false);
            mRbcg.setChecked(true);
            mTvPrice.setText("￥0.00");
            saleType = TYPE_CG;
            salesTypeDesc = mRbcg.getText() + "";
            setGoosdUnitAndNum(cgEntity);
        });

        // Each unit button shows the goods item's unit name. An empty name hides the button
        // (INVISIBLE keeps its space) and gives it no listener, so that unit cannot be picked.
        String goodsUnit = mGoodsEntity.getGoodsUnit();
        String salesUnit = mGoodsEntity.getSalesUnit();
        if (TextUtils.isEmpty(goodsUnit)) {
            mRbBox.setVisibility(View.INVISIBLE);
        } else {
            mRbBox.setText(goodsUnit);
            mRbBox.setOnClickListener(v -> {
                mRbBox.setChecked(true);
                mRbPot.setChecked(false);
                this.goodsUnit = mRbBox.getText() + "";
            });
        }
        if (TextUtils.isEmpty(salesUnit)) {
            mRbPot.setVisibility(View.INVISIBLE);
        } else {
            mRbPot.setText(salesUnit + "");
            mRbPot.setOnClickListener(v -> {
                mRbBox.setChecked(false);
                mRbPot.setChecked(true);
                this.goodsUnit = mRbPot.getText() + "";
            });
        }
    }

    /**
     * Restores quantity and unit from the cached cart entry for the chosen type. With no entry,
     * the quantity resets to 0 and both unit buttons are unchecked.
     */
    private void setGoosdUnitAndNum(GoodsEntity entity){
        if(entity!= null){
            setGoodsNum(entity.getSelectGoodsNum());
            setCheckUnit(entity);
        }else {
            setGoodsNum(0);
            setCheckUnit(null);
        }
    }

    private void setTitle(GoodsEntity goodsEntity){
        if(goodsEntity != null){
            mTvName.setText(goodsEntity.getGoodsName());
            mTvPrice.setText("￥" + goodsEntity.getPrice());
            // Fills the quantity field from the passed item, which also sets goodsNum through the
            // TextWatcher.
            mEtNum.setText(goodsEntity.getSelectGoodsNum() + "");
            mTvStock.setText("库存：" + goodsEntity.getNum() + goodsEntity.getGoodsUnit());
        }
    }

    private void setGoodsNum(int num) {
        this.goodsNum = num;
        mEtNum.setText(goodsNum + "");
    }

    /**
     * The entry's stored unit is matched against its goods unit, then its sales unit, to pick
     * which button to check. With no match, or no entry, neither is checked; with a null entry
     * goodsUnit is not reassigned.
     */
    private void setCheckUnit(GoodsEntity entity) {
        if(entity != null){
            goodsUnit = entity.getSelectUnitType();
            if (TextUtils.equals(goodsUnit, entity.getGoodsUnit())) {
                mRbBox.setChecked(true);
                mRbPot.setChecked(false);
            }else if (TextUtils.equals(goodsUnit, entity.getSalesUnit())) {
                mRbBox.setChecked(false);
                mRbPot.setChecked(true);
            }else {
                mRbBox.setChecked(false);
                mRbPot.setChecked(false);
            }
        }else {
            mRbBox.setChecked(false);
            mRbPot.setChecked(false);
        }
    }

    private void initView(View bottomView) {
        mTvName = (TextView) bottomView.findViewById(R.id.tv_name);
        mTvPrice = (TextView) bottomView.findViewById(R.id.tv_price);
        mTvStock = (TextView) bottomView.findViewById(R.id.tv_stock);
        mEtNum = (EditText) bottomView.findViewById(R.id.et_num);
        mRbZc = (RadioButton) bottomView.findViewById(R.id.rb_zc);
        mRbky = (RadioButton) bottomView.findViewById(R.id.rb_ky);
        mRbcx = (RadioButton) bottomView.findViewById(R.id.rb_cx);
        mRbsy = (RadioButton) bottomView.findViewById(R.id.rb_sy);
        mRbcg = (RadioButton) bottomView.findViewById(R.id.rb_cg);
        mRbBox = (RadioButton) bottomView.findViewById(R.id.rb_box);
        mRbPot = (RadioButton) bottomView.findViewById(R.id.rb_pot);

        // Keep goodsNum in sync with manual input
        mEtNum.addTextChangedListener(new BaseTextWatcher() {
            // Empty or non-numeric text leaves goodsNum unchanged, so clearing the field keeps the
            // last number.
            @Override
            public void afterTextChanged(Editable s) {
                if(!TextUtils.isEmpty(s.toString())){
                    try{
                        goodsNum = Integer.parseInt(s.toString());
                    }catch (Exception e){}
                }
            }
        });
    }

    /**
     * Can be called after construction; stores the value used by the normal-type price check and
     * in setSelectData, and updates the label if the views exist.
     */
    public void setPrice(double price){
        this.price = price;
        if(mTvPrice != null){
            mTvPrice.setText("￥" + price);
        }
    }

    /**
     * The dialog is already showing when this returns; the holder is kept mainly for later
     * setPrice calls.
     */
    public static BottomSheetGoodsAttrDialogHolder createDialog(Context context, GoodsEntity entity, List<GoodsEntity> shoppingCartEntities) {
        BottomSheetGoodsAttrDialogHolder holder = new BottomSheetGoodsAttrDialogHolder(context, entity, shoppingCartEntities);
        return holder;
    }


}

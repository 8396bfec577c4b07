/*
 * Holds one goods line for an order screen: catalogue fields (codes, name, units, spec,
 * coefficient, price) plus the user's current selection (count, sale type and its description,
 * unit type). It implements Parcelable so an instance can be passed between Android components,
 * writing fields in a fixed sequence that the Parcel constructor reads back in the same sequence.
 * It also implements Cloneable so a selection can be copied before it is edited.
 */
package com.zalderio.snowbeer.app.entity.order;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

public class GoodsEntity  implements Parcelable, Cloneable {

    private String goodsId;
    private String goodsCode;
    private String goodsName;
    /**
     * Quantity kept as a String, separate from the int counters totalGoodsNum and selectGoodsNum
     * below.
     */
    private String num;
    private String goodsUnit;
    private String salesUnit;
    private String goodsType;
    private String spec;

   /**
    * Held as a String here, while OrderDetilsEntity.DetailListBean holds coefficient as an int, so
    * moving a value between the two needs a conversion.
    */
   private String  coefficient;
   private double price;




    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    /**
     * 订单中该商品总数数量
     */
    private int totalGoodsNum;


    /**
     * 当前选择商品数
     */
    private int selectGoodsNum;

    /**
     * 销售类型
     */
    private String selectSaleType;

    /**
     * 销售类型描述
     */
    private String selectSaleTypeDesc;

    /**
     * 下单类型
     */
    private String selectUnitType;


    public int getTotalGoodsNum() {
        return totalGoodsNum;
    }

    public void setTotalGoodsNum(int totalGoodsNum) {
        this.totalGoodsNum = totalGoodsNum;
    }

    public int getSelectGoodsNum() {
        return selectGoodsNum;
    }

    public void setSelectGoodsNum(int selectGoodsNum) {
        this.selectGoodsNum = selectGoodsNum;
    }

    public  String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public  String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public String getSalesUnit() {
        return salesUnit;
    }

    public void setSalesUnit(String salesUnit) {
        this.salesUnit = salesUnit;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(String coefficient) {
        this.coefficient = coefficient;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSelectSaleType() {
        return selectSaleType;
    }

    public void setSelectSaleType(String selectSaleType) {
        this.selectSaleType = selectSaleType;
    }

    public String getSelectUnitType() {
        return selectUnitType;
    }

    public void setSelectUnitType(String selectUnitType) {
        this.selectUnitType = selectUnitType;
    }

    public String getSelectSaleTypeDesc() {
        return selectSaleTypeDesc;
    }

    public void setSelectSaleTypeDesc(String selectSaleTypeDesc) {
        this.selectSaleTypeDesc = selectSaleTypeDesc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel carries no special
        // objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsCode);
        dest.writeString(this.goodsName);
        dest.writeString(this.num);
        dest.writeString(this.goodsUnit);
        dest.writeString(this.salesUnit);
        dest.writeString(this.goodsType);
        dest.writeString(this.spec);
        dest.writeString(this.coefficient);
        dest.writeDouble(this.price);
        dest.writeInt(this.selectGoodsNum);
        dest.writeString(this.selectSaleType);
        dest.writeString(this.selectSaleTypeDesc);
        dest.writeString(this.selectUnitType);
    }

    public GoodsEntity() {
    }

    /**
     * Rebuilds an instance by reading values in the order writeToParcel wrote them; readString
     * returns null for a String that was written as null, so null fields survive the round trip.
     */
    protected GoodsEntity(Parcel in) {
        this.goodsId = in.readString();
        this.goodsCode = in.readString();
        this.goodsName = in.readString();
        this.num = in.readString();
        this.goodsUnit = in.readString();
        this.salesUnit = in.readString();
        this.goodsType = in.readString();
        this.spec = in.readString();
        this.coefficient = in.readString();
        this.price = in.readDouble();
        this.selectGoodsNum = in.readInt();
        this.selectSaleType = in.readString();
        this.selectSaleTypeDesc = in.readString();
        this.selectUnitType = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field when unparcelling a GoodsEntity, calling
     * createFromParcel for single objects and newArray for typed arrays; renaming or removing it
     * makes unparcelling fail.
     */
    public static final Creator<GoodsEntity> CREATOR = new Creator<GoodsEntity>() {
        @Override
        public GoodsEntity createFromParcel(Parcel source) {
            return new GoodsEntity(source);
        }

        @Override
        public GoodsEntity[] newArray(int size) {
            return new GoodsEntity[size];
        }
    };

    private String incrementId;


    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}

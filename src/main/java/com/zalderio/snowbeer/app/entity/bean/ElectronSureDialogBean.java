/*
 * Holds one electronic coupon list entry as plain fields with getters and setters and no logic. It
 * implements Serializable so whole instances can be passed or stored through Java serialization.
 * It shares several field names and types with ElectronSureDetilsBean, such as goodsCode,
 * terminalCode, dealerCode, tagCode and promotionCode, but nothing here converts one bean into the
 * other.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.io.Serializable;

/**
 * 电子券列表实体
 */

public class ElectronSureDialogBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from this class's structure; any field
     * change alters it, and data serialized earlier will no longer read back.
     */
    private String goodsCode;//产品编码
    private String terminalCode;//终端编码
    private String goodsName;//产品名称
    private String terminalName;//终端名称
    private String salesType; //销售类型
    private String remark; //备注
    private String source; //来源
    /**
     * All three date fields are primitive longs with no unit or time zone enforced here; an unset
     * date reads as 0 rather than null.
     */
    private long updatedDate;//更新时间
    private String promotionCode; //促销活动编号
    private String interfaceLocationCode; //接口地点码
    private String interfaceLocationName; //接口地点名称
    private String salesDeptCode; //销售科室编号
    private String salesDeptName; //销售科室名称
    private String billNo; //凭证编号
    /**
     * price is a double while quantity is a long, so a total such as price times quantity is
     * computed in double arithmetic and can pick up binary rounding; for example 0.1 * 3 yields
     * 0.30000000000000004.
     */
    private double price; //单价
    private String bigAreaCode; //大区编码
    private String bigAreaName; //大区名称
    private String marketingCenterCode; //营销中心编码
    private String marketingCenterName; //营销中心名称
    private String dealerCode; //经销商代码
    private String dealerName;//经销商名称
    private long outDate; //出库时间
    /**
     * A long, so fractional amounts cannot be held here, unlike the double quantities in
     * ElectronSureDetilsBean; an unset quantity reads as 0.
     */
    private long quantity; // 数量
    private String outType; //出库类型
    private long createdDate; //创建时间
    private String tagCode; // 标签Id
    /**
     * Stored as a String with no format check, unlike the numeric id in ElectronSureDetilsBean; an
     * unset value is null.
     */
    private String sourceId;


    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTagCode() {
        return tagCode;
    }

    public void setTagCode(String tagCode) {
        this.tagCode = tagCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getMarketingCenterCode() {
        return marketingCenterCode;
    }

    public void setMarketingCenterCode(String marketingCenterCode) {
        this.marketingCenterCode = marketingCenterCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getInterfaceLocationName() {
        return interfaceLocationName;
    }

    public void setInterfaceLocationName(String interfaceLocationName) {
        this.interfaceLocationName = interfaceLocationName;
    }

    public String getBigAreaCode() {
        return bigAreaCode;
    }

    public void setBigAreaCode(String bigAreaCode) {
        this.bigAreaCode = bigAreaCode;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getSalesDeptCode() {
        return salesDeptCode;
    }

    public void setSalesDeptCode(String salesDeptCode) {
        this.salesDeptCode = salesDeptCode;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSalesType() {
        return salesType;
    }

    public void setSalesType(String salesType) {
        this.salesType = salesType;
    }

    public String getMarketingCenterName() {
        return marketingCenterName;
    }

    public void setMarketingCenterName(String marketingCenterName) {
        this.marketingCenterName = marketingCenterName;
    }

    public long getOutDate() {
        return outDate;
    }

    public void setOutDate(long outDate) {
        this.outDate = outDate;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public String getBigAreaName() {
        return bigAreaName;
    }

    public void setBigAreaName(String bigAreaName) {
        this.bigAreaName = bigAreaName;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getInterfaceLocationCode() {
        return interfaceLocationCode;
    }

    public void setInterfaceLocationCode(String interfaceLocationCode) {
        this.interfaceLocationCode = interfaceLocationCode;
    }

    public String getOutType() {
        return outType;
    }

    public void setOutType(String outType) {
        this.outType = outType;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public String getSalesDeptName() {
        return salesDeptName;
    }

    public void setSalesDeptName(String salesDeptName) {
        this.salesDeptName = salesDeptName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }
}

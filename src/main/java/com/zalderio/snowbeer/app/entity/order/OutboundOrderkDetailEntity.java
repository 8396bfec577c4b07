/*
 * Read-only line of an outbound bill: goods names, an int wine type, a unit, and a price and
 * quantity both held as doubles, so fractional quantities are kept; unset numbers read 0.
 */
package com.zalderio.snowbeer.app.entity.order;

/**
 * 出库单商品明细
 */
public class OutboundOrderkDetailEntity {
    private String goodsName;
    private String goodsShortName;
    private int wineType;
    private double price;
    private double quantity;
    private String unit;

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsShortName() {
        return goodsShortName;
    }

    public int getWineType() {
        return wineType;
    }

    public double getPrice() {
        return price;
    }

    public double getQuantity() {
        return quantity;
    }

    public String getUnit() {
        return unit;
    }
}

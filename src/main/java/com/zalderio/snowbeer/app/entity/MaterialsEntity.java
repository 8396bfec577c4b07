/*
 * Holds one material line as public strings. Sizes, quantity, fees, area and unit price are all
 * text, and nothing here derives area or totals from them.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * 物料信息
 */

public class MaterialsEntity {
    /**
     * height : 170
     * id : 123456
     * length : 200
     * quantity : 1
     * cutfee : 2
     * width : 160
     */
    public String id;
    public String height;
    public String unit;
    public String length;
    public String quantity;
    public String cutfeedesc;
    public String cutfee;
    public String width;
    public String area;
    public String unitprice;//单价
}

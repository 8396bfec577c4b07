/*
 * Holds one sales check row in public String fields, plus a boolean isCheck flag that starts as
 * false.
 */
package com.zalderio.snowbeer.app.entity;

public class SalesCheckTypeRespEntity {
    public String id;
    public String isgsxlxtdd;
    public String docdate;
    public String tmncd;
    public String regioncd;
    public String unit;//提货数量的计量单位
    public String amount;
    public String outsn;
    public String outtype;
    public String productcd;
    public String productnm;
    public String businesstype;//业务类型
    public String realamount;
    public String price;
    public String ispass;
    /**
     * Is not derived from the string fields; it keeps its default of false until code sets it.
     */
    public boolean isCheck;
}

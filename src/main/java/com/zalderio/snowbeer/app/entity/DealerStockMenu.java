/*
 * String keys whose values match the upper-cased field names of the stock row in
 * DealerInStockUploadEntity, such as ZZLQJSL1 and ZZDQKCL, along with a few other keys.
 */
package com.zalderio.snowbeer.app.entity;

public class DealerStockMenu {
    public static final String ZZLDPHOTO = "ZZLDPHOTO";

    public static final String ZTAB0001A8 = "ZTAB0001A8";


    public static final String ZZJXSMC1="ZZJXSMC1";



    /**
     * The name of this constant differs from its value; the value matches the suffix of the
     * it_zsntjxskc row list.
     */
    public static final String ZSNS_SFA_JXSBFKC = "ZSNTJXSKC";


    public static final String ZZLDBZ= "ZZLDBZ";

    public static final String ZZLQJSCRQ2 = "ZZLQJSCRQ2";
    public static final String ZZLQJSL1 = "ZZLQJSL1";
    public static final String ZZLQJSCRQ1 = "ZZLQJSCRQ1";
    public static final String ZZLQJSL2 = "ZZLQJSL2";
    public static final String ZZJCSL = "ZZJCSL";
    public static final String ZZCYSL = "ZZCYSL";
    //当前库存量
    public static final String ZZDQKCL = "ZZDQKCL";
    //备注
    public static final String ZZBEIZHU = "ZZBEIZHU";
}

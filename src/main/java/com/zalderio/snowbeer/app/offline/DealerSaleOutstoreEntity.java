/*
 * Plain holder of six public string fields, with location kept as text and no parcel support or
 * accessors.
 */
package com.zalderio.snowbeer.app.offline;

public class DealerSaleOutstoreEntity {
    public String zzlongitude3;//出店经度
    public String zzlatitude3;//出店纬度
    public String zzprecision3;//出店精度
    public String zzldbz;//离店拜访备注
    public String zzsjkjsj1;
    public String zzsjsj;
}

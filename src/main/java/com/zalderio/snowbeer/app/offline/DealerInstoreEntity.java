/*
 * Plain holder of five public string fields, with no behaviour.
 */
package com.zalderio.snowbeer.app.offline;

public class DealerInstoreEntity {

    public String zzfwqsjjd;
    public String zzjdsjsj;
    public String zzlatitude2;
    public String zzlongitude2;
    public String zzprecision2;
}

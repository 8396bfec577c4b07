/*
 * Plain holder of six public string fields, with no behaviour.
 */
package com.zalderio.snowbeer.app.offline;

public class DealerOutstoreEntity {

    public String zzddldbz;
    public String zzfwqsjld;
    public String zzlatitude4;
    public String zzldsj;
    public String zzlongitude4;
    public String zzprecision4;
}

/*
 * Holds one record as twenty-seven public String fields and no methods, so callers read and assign
 * values directly and nothing is validated or converted.
 */
package com.zalderio.snowbeer.app.entity;

public class SaleMessagePriceExecEntity {

    /**
     * The zz-prefixed fields below are kept as raw text in the same way as these three
     * identifiers.
     */
    public String object_id;
    public String parent_id;
    public String record_id;
    public String zzsjjdj;
    public String zzbj;
    public String zzlsj;
    public String zzmc;
    public String zzscrq;
    public String zzkcl;
    public String zzhpjg;
    public String zzkpl;
    public String zzcpms1;
    public String zzpc1;
    public String zzpc2;
    public String zzgkcl_xs;
    public String zzjlzk1;
    public String zzgknl_xs;
    public String zzcfzdj;
    public String zzscrq2;
    public String zzzxsj;
    public String zzcxhlsj;
    public String zzcxlsj;
    public String zzscrq1sl_xs;
    public String zzscrq2sl_xs;
    public String zzzxjj;
    public String zzygqj;
    public String zzylqj;

}

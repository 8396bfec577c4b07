/*
 * Holds one terminal record of competing-product and stock data as String fields, with getters and
 * setters that only return or store the value and do no conversion or checks. The first seven
 * fields are private, while zzmyjdj and the zzfld0000p* fields after it are public, so callers can
 * reach those either directly or through the accessors. Counts, dates and remarks are all kept as
 * text, so any parsing happens wherever they are used. Implementing Serializable lets a whole
 * record be written as one object, which works because every field is a String.
 */
package com.zalderio.snowbeer.app.entity;

import java.io.Serializable;

/**
 * 终端管理实体类（竞争品，存货）
 */
public class TerminalManageOtherProductEntity implements Serializable {
    //主键
    private String client;
    /**
     * object_id, parent_id and record_id are stored exactly as given; nothing in this class links
     * them to each other or checks them against another record.
     */
    private String object_id;
    private String parent_id;
    private String record_id;
    //竞争品份数
    private String zzbzgg;
    //最近订单时间
    private String zzddzxsj;
    //备注
    private String zzremarkjk;
    //公司
    public String zzmyjdj;
    //X空
    public String zzfld0000po;
    //微X
    public String zzfld0000pp;
    //P空
    public String zzfld0000pq;
    //A8
    public String zzfld0000pr;
    //U0
    public String zzfld0000ps;
    //苏U
    public String zzfld0000pt;
    //Y啤
    public String zzfld0000pu;
    //i啤
    public String zzfld0000pv;

    /**
     * From here the accessors cover public fields, and each setter only assigns its argument, so
     * setting the field directly has the same effect as calling the setter.
     */
    public String getZzmyjdj() {
        return zzmyjdj;
    }

    public void setZzmyjdj(String zzmyjdj) {
        this.zzmyjdj = zzmyjdj;
    }

    public String getZzfld0000po() {
        return zzfld0000po;
    }

    public void setZzfld0000po(String zzfld0000po) {
        this.zzfld0000po = zzfld0000po;
    }

    public String getZzfld0000pp() {
        return zzfld0000pp;
    }

    public void setZzfld0000pp(String zzfld0000pp) {
        this.zzfld0000pp = zzfld0000pp;
    }

    public String getZzfld0000pq() {
        return zzfld0000pq;
    }

    public void setZzfld0000pq(String zzfld0000pq) {
        this.zzfld0000pq = zzfld0000pq;
    }

    public String getZzfld0000pr() {
        return zzfld0000pr;
    }

    public void setZzfld0000pr(String zzfld0000pr) {
        this.zzfld0000pr = zzfld0000pr;
    }

    public String getZzfld0000ps() {
        return zzfld0000ps;
    }

    public void setZzfld0000ps(String zzfld0000ps) {
        this.zzfld0000ps = zzfld0000ps;
    }

    public String getZzfld0000pt() {
        return zzfld0000pt;
    }

    public void setZzfld0000pt(String zzfld0000pt) {
        this.zzfld0000pt = zzfld0000pt;
    }

    public String getZzfld0000pu() {
        return zzfld0000pu;
    }

    public void setZzfld0000pu(String zzfld0000pu) {
        this.zzfld0000pu = zzfld0000pu;
    }

    public String getZzfld0000pv() {
        return zzfld0000pv;
    }

    public void setZzfld0000pv(String zzfld0000pv) {
        this.zzfld0000pv = zzfld0000pv;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    /**
     * The value is a String, so a count such as 12 is held as the text "12" and must be parsed by
     * the caller before any arithmetic; null or empty text is stored unchanged.
     */
    public String getZzbzgg() {
        return zzbzgg;
    }

    public void setZzbzgg(String zzbzgg) {
        this.zzbzgg = zzbzgg;
    }

    public String getZzddzxsj() {
        return zzddzxsj;
    }

    public void setZzddzxsj(String zzddzxsj) {
        this.zzddzxsj = zzddzxsj;
    }

    public String getZzremarkjk() {
        return zzremarkjk;
    }

    public void setZzremarkjk(String zzremarkjk) {
        this.zzremarkjk = zzremarkjk;
    }
}

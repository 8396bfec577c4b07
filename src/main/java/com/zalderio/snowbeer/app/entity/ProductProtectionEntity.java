/*
 * Flat record of one product maintenance entry: a first group of fields for products being
 * executed, a second for products with problems, then client and identifier fields that place the
 * record. Every field is a public String with a matching getter and setter, so both routes read
 * and write the same value. Nothing is computed or validated, and every field starts null.
 */
package com.zalderio.snowbeer.app.entity;

import java.io.Serializable;

/**
 * Serialization works because every field is a String; a field of a non-serializable type would
 * make serializing the whole object fail.
 */
public class ProductProtectionEntity implements Serializable {
    //维护执行落地的产品的基本信息
    public String zzcklx; //陈列类型
    /**
     * Money values are kept as raw text like every other field, so any arithmetic needs the caller
     * to parse them first.
     */
    public String zzfy;//费用
    public String zzfs;//方式
    public String zzdm;//点码
    public String zztf;//条幅
    public String zzfd;//返点
    public String zzldglfh;//领导关怀返回
    public String zzsmxcfy;//扫码营销费用
    public String zzsmxcfs;//扫码营销方式
    public String zzwjs;//围警示
    public String zzmffs;//买赠方式

    /**
     * Start of the second run of execution fields; like the rest, none has a default value.
     */
    public String zzxmfcg;//线上费用占比
    public String zzsxmfcg;//线上费用强制采购
    public String zztzmfcg;//投诉量费用支持
    public String zzbzq;//产品包装期
    public String zzdqgh;//保质期过会
    public String zzwgxc;//未给修车
    public String zzwjtxc;

    //维护存在问题的产品
    public String zzcpfhxg;//产品返回信息
    /**
     * The fields from here through zzwpslc describe problem products. They are independent of the
     * execution fields above, and nothing requires either group to be filled.
     */
    public String zzczwt;//操作问题
    public String zzgjyj;//客户意见
    public String zzbz;//政策建议
    public String zzyxzgcd;//影响指关程度
    public String zzxshc;//销售货款
    public String zzckshc;//仓库货款
    public String zzypslc;//已配数量成
    public String zzwpslc;//未配数量成
    public String client;
    /**
     * The identifier fields are unchecked strings: the class does not verify that parent_id refers
     * to another record, or that any id is present.
     */
    public String zzdddm; //订单id
    public String object_id;
    public String record_id; //记录 id
    public String parent_id;

    /**
     * The getters and setters from here on only read or write the matching public field, with no
     * checks, so a value set through one path is seen through the other.
     */
    public String getZzcklx() {
        return zzcklx;
    }

    public void setZzcklx(String zzcklx) {
        this.zzcklx = zzcklx;
    }

    public String getZzfy() {
        return zzfy;
    }

    public void setZzfy(String zzfy) {
        this.zzfy = zzfy;
    }

    public String getZzfs() {
        return zzfs;
    }

    public void setZzfs(String zzfs) {
        this.zzfs = zzfs;
    }

    public String getZzdm() {
        return zzdm;
    }

    public void setZzdm(String zzdm) {
        this.zzdm = zzdm;
    }

    public String getZztf() {
        return zztf;
    }

    public void setZztf(String zztf) {
        this.zztf = zztf;
    }

    public String getZzfd() {
        return zzfd;
    }

    public void setZzfd(String zzfd) {
        this.zzfd = zzfd;
    }

    public String getZzldglfh() {
        return zzldglfh;
    }

    public void setZzldglfh(String zzldglfh) {
        this.zzldglfh = zzldglfh;
    }

    public String getZzsmxcfy() {
        return zzsmxcfy;
    }

    public void setZzsmxcfy(String zzsmxcfy) {
        this.zzsmxcfy = zzsmxcfy;
    }

    public String getZzsmxcfs() {
        return zzsmxcfs;
    }

    public void setZzsmxcfs(String zzsmxcfs) {
        this.zzsmxcfs = zzsmxcfs;
    }

    public String getZzwjs() {
        return zzwjs;
    }

    public void setZzwjs(String zzwjs) {
        this.zzwjs = zzwjs;
    }

    public String getZzmffs() {
        return zzmffs;
    }

    public void setZzmffs(String zzmffs) {
        this.zzmffs = zzmffs;
    }

    public String getZzxmfcg() {
        return zzxmfcg;
    }

    public void setZzxmfcg(String zzxmfcg) {
        this.zzxmfcg = zzxmfcg;
    }

    public String getZzsxmfcg() {
        return zzsxmfcg;
    }

    public void setZzsxmfcg(String zzsxmfcg) {
        this.zzsxmfcg = zzsxmfcg;
    }

    public String getZztzmfcg() {
        return zztzmfcg;
    }

    public void setZztzmfcg(String zztzmfcg) {
        this.zztzmfcg = zztzmfcg;
    }

    public String getZzbzq() {
        return zzbzq;
    }

    public void setZzbzq(String zzbzq) {
        this.zzbzq = zzbzq;
    }

    public String getZzdqgh() {
        return zzdqgh;
    }

    public void setZzdqgh(String zzdqgh) {
        this.zzdqgh = zzdqgh;
    }

    public String getZzwgxc() {
        return zzwgxc;
    }

    public void setZzwgxc(String zzwgxc) {
        this.zzwgxc = zzwgxc;
    }

    public String getZzwjtxc() {
        return zzwjtxc;
    }

    public void setZzwjtxc(String zzwjtxc) {
        this.zzwjtxc = zzwjtxc;
    }

    public String getZzcpfhxg() {
        return zzcpfhxg;
    }

    public void setZzcpfhxg(String zzcpfhxg) {
        this.zzcpfhxg = zzcpfhxg;
    }

    public String getZzczwt() {
        return zzczwt;
    }

    public void setZzczwt(String zzczwt) {
        this.zzczwt = zzczwt;
    }

    public String getZzgjyj() {
        return zzgjyj;
    }

    public void setZzgjyj(String zzgjyj) {
        this.zzgjyj = zzgjyj;
    }

    public String getZzbz() {
        return zzbz;
    }

    public void setZzbz(String zzbz) {
        this.zzbz = zzbz;
    }

    public String getZzyxzgcd() {
        return zzyxzgcd;
    }

    public void setZzyxzgcd(String zzyxzgcd) {
        this.zzyxzgcd = zzyxzgcd;
    }

    public String getZzxshc() {
        return zzxshc;
    }

    public void setZzxshc(String zzxshc) {
        this.zzxshc = zzxshc;
    }

    public String getZzckshc() {
        return zzckshc;
    }

    public void setZzckshc(String zzckshc) {
        this.zzckshc = zzckshc;
    }

    public String getZzypslc() {
        return zzypslc;
    }

    public void setZzypslc(String zzypslc) {
        this.zzypslc = zzypslc;
    }

    public String getZzwpslc() {
        return zzwpslc;
    }

    public void setZzwpslc(String zzwpslc) {
        this.zzwpslc = zzwpslc;
    }


    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getZzdddm() {
        return zzdddm;
    }

    public void setZzdddm(String zzdddm) {
        this.zzdddm = zzdddm;
    }

    /**
     * Accessor names keep the field's underscore, as in getObject_id, so code that finds
     * properties by accessor name sees object_id rather than objectId.
     */
    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}

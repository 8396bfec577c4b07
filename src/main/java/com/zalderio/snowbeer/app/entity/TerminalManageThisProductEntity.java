/*
 * Carries order and price data for one of the company's own products at a terminal as public
 * String fields, with getters and setters that only return or store values. Prices and quantities
 * stay as text, so a price such as 58.5 is held as "58.5", and any arithmetic or formatting must
 * parse it first. The field declarations come after the accessors, which Java allows because a
 * field's position in the class body does not limit where methods can use it.
 */
package com.zalderio.snowbeer.app.entity;

import java.io.Serializable;

/**
 * 终端管理实体类（自己产品）
 */
public class TerminalManageThisProductEntity implements Serializable {

    //产品编码
    public String zzprod;
    //进率增长
    public String zzjlzk;
    //名称
    public String zzmc;
    //产品名称
    public String zzddcpmc;
    /**
     * zzzxsj has no label of its own; like every field in this class it is public, so it can be
     * set directly as well as through setZzzxsj.
     */
    public String zzzxsj;

    public String getZzprod() {
        return zzprod;
    }

    /**
     * The accessors are not in field order: this pair for zzddbj sits between the zzprod getter
     * and setter, so look members up by name rather than by position when editing.
     */
    public String getZzddbj() {
        return zzddbj;
    }

    public void setZzddbj(String zzddbj) {
        this.zzddbj = zzddbj;
    }

    public void setZzprod(String zzprod) {
        this.zzprod = zzprod;
    }

    public String getZzjlzk() {
        return zzjlzk;
    }

    public void setZzjlzk(String zzjlzk) {
        this.zzjlzk = zzjlzk;
    }

    public String getZzmc() {
        return zzmc;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
    }

    public String getZzddcpmc() {
        return zzddcpmc;
    }

    public void setZzddcpmc(String zzddcpmc) {
        this.zzddcpmc = zzddcpmc;
    }

    /**
     * Like the other price accessors, these neither validate nor normalise anything; a null or
     * empty string is stored and returned exactly as given.
     */
    public String getZzddkpj() {
        return zzddkpj;
    }

    public void setZzddkpj(String zzddkpj) {
        this.zzddkpj = zzddkpj;
    }

    public String getZzddlsj() {
        return zzddlsj;
    }

    public void setZzddlsj(String zzddlsj) {
        this.zzddlsj = zzddlsj;
    }

    public String getZzddhpj() {
        return zzddhpj;
    }

    public void setZzddhpj(String zzddhpj) {
        this.zzddhpj = zzddhpj;
    }

    public String getZzddzjlsj() {
        return zzddzjlsj;
    }

    public void setZzddzjlsj(String zzddzjlsj) {
        this.zzddzjlsj = zzddzjlsj;
    }

    /**
     * zzzxsj is stored as plain text, so its format is whatever the caller put in, and any
     * comparison of it with other fields must parse it first.
     */
    public String getZzzxsj() {
        return zzzxsj;
    }

    public void setZzzxsj(String zzzxsj) {
        this.zzzxsj = zzzxsj;
    }

    public String getZzzxjj1() {
        return zzzxjj1;
    }

    public void setZzzxjj1(String zzzxjj1) {
        this.zzzxjj1 = zzzxjj1;
    }

    public String getZzcfzdj1() {
        return zzcfzdj1;
    }

    public void setZzcfzdj1(String zzcfzdj1) {
        this.zzcfzdj1 = zzcfzdj1;
    }

    public String getZzsjjdj1() {
        return zzsjjdj1;
    }

    public void setZzsjjdj1(String zzsjjdj1) {
        this.zzsjjdj1 = zzsjjdj1;
    }

    public String getZzcxhlsj1() {
        return zzcxhlsj1;
    }

    public void setZzcxhlsj1(String zzcxhlsj1) {
        this.zzcxhlsj1 = zzcxhlsj1;
    }

    public String getZzcxlsj1() {
        return zzcxlsj1;
    }

    public void setZzcxlsj1(String zzcxlsj1) {
        this.zzcxlsj1 = zzcxlsj1;
    }

    public String getZzremarkpr1() {
        return zzremarkpr1;
    }

    public void setZzremarkpr1(String zzremarkpr1) {
        this.zzremarkpr1 = zzremarkpr1;
    }

    public String getZzdozenprice1() {
        return zzdozenprice2;
    }

    public void setZzdozenprice1(String zzdozenprice1) {
        this.zzdozenprice2 = zzdozenprice1;
    }

    public String getZzcomboprice1() {
        return zzcomboprice2;
    }

    public void setZzcomboprice1(String zzcomboprice1) {
        this.zzcomboprice2 = zzcomboprice1;
    }

    public String getZzcombopiece1() {
        return zzcombopiece2;
    }

    public void setZzcombopiece1(String zzcombopiece1) {
        this.zzcombopiece2 = zzcombopiece1;
    }

    /**
     * zzpricereach is free text; nothing here restricts it to particular values or checks it
     * against the order fields.
     */
    public String getZzpricereach() {
        return zzpricereach;
    }

    public void setZzpricereach(String zzpricereach) {
        this.zzpricereach = zzpricereach;
    }


    //自己产品
    //订单箱价
    public String zzddkpj;
    //订单多零售价
    public String zzdozenprice2;
    //批发价（元/T）
    public String zzddzjlsj;
    //组合零售价格
    public String zzcomboprice2;
    //订单瓶价
    public String zzddlsj;
    //订单罐价
    public String zzddhpj;
    //组合零售量
    public String zzcombopiece2;
    //最新零售价
    public String zzzxjj1;
    //重点Y啤最新价（元/L)
    public String zzcfzdj1;
    //散啤最新价（元/T)折顺
    public String zzsjjdj1;
    //折满促销零售价
    public String zzcxlsj1;
    //促销后零售价
    public String zzcxhlsj1;
    //订单
    public String zzddbj;
    //选配赠箱
    public String zzpricereach;
    //备注
    public String zzremarkpr1;
}

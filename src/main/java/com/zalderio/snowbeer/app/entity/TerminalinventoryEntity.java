/*
 * Holds one terminal stock record as public String fields, with matching getters and setters that
 * store and return values unchanged. Dates, batch numbers, rates and quantities are all text, so a
 * quantity such as 30 arrives as "30" and must be parsed before it is summed or compared.
 * Serializable lets an instance be written whole by Java serialization, which works here because
 * every field is a String.
 */
package com.zalderio.snowbeer.app.entity;

import java.io.Serializable;

/**
 * 终端管理实体类（存货）
 */
public class TerminalinventoryEntity implements Serializable {
//产品编码
    public String zzcpbh;
//库存积压生产日期
    public String zzkcjdscrq2;
//订单批次2
    public String zzddpc2;
//订单批次1
    public String zzddpc1;
//订单空瓶率
    public String zzddkpl;
//对产经销售量
    public String zzdcjhsl;
//计划批次
    public String zzjhpc;
//订单实有箱量
    public String zzddsyxl;
//归库宁啤
    public String zzgknl;
//归库存
    public String zzgkcl;
//生产日期数量1
    public String zzscrq1sl;
//生产日期数量2
    public String zzscrq2sl;
//备注
    public String zzremarkst1;
//遗漏J啤
    public String zzylqj2;
//厂库存
    public String zzfld0001bu;

    /**
     * The three zzfld0000p* fields have their accessors first and their declarations further down;
     * Java accepts this, since the order of members in a class body does not restrict use.
     */
    public String getZzfld0000px() {
        return zzfld0000px;
    }

    public void setZzfld0000px(String zzfld0000px) {
        this.zzfld0000px = zzfld0000px;
    }

    public String getZzfld0000py() {
        return zzfld0000py;
    }

    public void setZzfld0000py(String zzfld0000py) {
        this.zzfld0000py = zzfld0000py;
    }

    public String getZzfld0000pz() {
        return zzfld0000pz;
    }

    public void setZzfld0000pz(String zzfld0000pz) {
        this.zzfld0000pz = zzfld0000pz;
    }

    /**
     * These names, like zzcpbh, zzddpc1 and zzddsyxl above, also appear in
     * TerminalSaleStockEntity, so code copying between the two types can pair the fields by name.
     */
    public String zzfld0000px;
    public String zzfld0000py;
    public String zzfld0000pz;

    /**
     * The getters and setters from here on cover the fields declared at the top; a null value
     * passes straight through, so callers should expect null for any field that was never set.
     */
    public String getZzcpbh() {
        return zzcpbh;
    }

    public void setZzcpbh(String zzcpbh) {
        this.zzcpbh = zzcpbh;
    }

    public String getZzkcjdscrq2() {
        return zzkcjdscrq2;
    }

    public void setZzkcjdscrq2(String zzkcjdscrq2) {
        this.zzkcjdscrq2 = zzkcjdscrq2;
    }

    public String getZzddpc1() {
        return zzddpc1;
    }

    public void setZzddpc1(String zzddpc1) {
        this.zzddpc1 = zzddpc1;
    }

    public String getZzddpc2() {
        return zzddpc2;
    }

    public void setZzddpc2(String zzddpc2) {
        this.zzddpc2 = zzddpc2;
    }

    public String getZzddkpl() {
        return zzddkpl;
    }

    public void setZzddkpl(String zzddkpl) {
        this.zzddkpl = zzddkpl;
    }

    public String getZzdcjhsl() {
        return zzdcjhsl;
    }

    public void setZzdcjhsl(String zzdcjhsl) {
        this.zzdcjhsl = zzdcjhsl;
    }

    public String getZzjhpc() {
        return zzjhpc;
    }

    public void setZzjhpc(String zzjhpc) {
        this.zzjhpc = zzjhpc;
    }

    public String getZzddsyxl() {
        return zzddsyxl;
    }

    public void setZzddsyxl(String zzddsyxl) {
        this.zzddsyxl = zzddsyxl;
    }

    public String getZzgknl() {
        return zzgknl;
    }

    public void setZzgknl(String zzgknl) {
        this.zzgknl = zzgknl;
    }

    public String getZzgkcl() {
        return zzgkcl;
    }

    public void setZzgkcl(String zzgkcl) {
        this.zzgkcl = zzgkcl;
    }

    public String getZzscrq1sl() {
        return zzscrq1sl;
    }

    public void setZzscrq1sl(String zzscrq1sl) {
        this.zzscrq1sl = zzscrq1sl;
    }

    public String getZzscrq2sl() {
        return zzscrq2sl;
    }

    public void setZzscrq2sl(String zzscrq2sl) {
        this.zzscrq2sl = zzscrq2sl;
    }

    public String getZzremarkst1() {
        return zzremarkst1;
    }

    public void setZzremarkst1(String zzremarkst1) {
        this.zzremarkst1 = zzremarkst1;
    }

    public String getZzylqj2() {
        return zzylqj2;
    }

    public void setZzylqj2(String zzylqj2) {
        this.zzylqj2 = zzylqj2;
    }

    public String getZzfld0001bu() {
        return zzfld0001bu;
    }

    public void setZzfld0001bu(String zzfld0001bu) {
        this.zzfld0001bu = zzfld0001bu;
    }
}

/*
 * Describes one terminal channel classification row, a bean made of a Long id and thirteen
 * strings, that the pickerview library can show as an option. getPickerViewText supplies
 * ztype1name as the visible text. equals and hashCode are built from ztype1num and ztype1name
 * only, so lists and sets treat two rows as the same option whenever those two values match,
 * whatever their other fields hold. If the compared fields change, equals and hashCode must change
 * together.
 */
package com.zalderio.snowbeer.app.db.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Objects;

public class TerminalTypeEntity implements IPickerViewData {
    private Long id;
    private String zswiftnumber; //编码
    private String ztype0num; //渠道名称代码
    private String ztype0name; //渠道名称
    private String ztype1num; //分销渠道代码
    private String ztype1name; //分销渠道
    private String ztype2num; //销售渠道代码
    private String ztype2name; //销售渠道
    private String ztype3num; //门店类型代码
    private String ztype3name; //门店类型
    private String zareanum; //销售区域代码
    private String zareaname; //销售区域
    private String salesorg; //销售组织
    private String appuser;

    /**
     * Every argument after id is a String and they are assigned by position, so a swapped pair
     * such as ztype1num and ztype1name compiles silently. Such a swap also changes what the picker
     * displays and how equals matches rows.
     */
    public TerminalTypeEntity(Long id, String zswiftnumber, String ztype0num, String ztype0name, String ztype1num, String ztype1name, String ztype2num, String ztype2name, String ztype3num, String ztype3name, String zareanum, String zareaname, String salesorg, String appuser) {
        this.id = id;
        this.zswiftnumber = zswiftnumber;
        this.ztype0num = ztype0num;
        this.ztype0name = ztype0name;
        this.ztype1num = ztype1num;
        this.ztype1name = ztype1name;
        this.ztype2num = ztype2num;
        this.ztype2name = ztype2name;
        this.ztype3num = ztype3num;
        this.ztype3name = ztype3name;
        this.zareanum = zareanum;
        this.zareaname = zareaname;
        this.salesorg = salesorg;
        this.appuser = appuser;
    }

    /**
     * Leaves every field null; an instance made this way shows null text in a picker until
     * setZtype1name is called.
     */
    public TerminalTypeEntity() {
    }

    /**
     * The picker displays ztype1name, not ztype0name or ztype3name, so rows for different store
     * types under one distribution channel show identical labels.
     */
    @Override
    public String getPickerViewText() {
        return ztype1name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZswiftnumber() {
        return zswiftnumber;
    }

    public void setZswiftnumber(String zswiftnumber) {
        this.zswiftnumber = zswiftnumber;
    }

    public String getZtype0num() {
        return ztype0num;
    }

    public void setZtype0num(String ztype0num) {
        this.ztype0num = ztype0num;
    }

    public String getZtype0name() {
        return ztype0name;
    }

    public void setZtype0name(String ztype0name) {
        this.ztype0name = ztype0name;
    }

    public String getZtype1num() {
        return ztype1num;
    }

    public void setZtype1num(String ztype1num) {
        this.ztype1num = ztype1num;
    }

    public String getZtype1name() {
        return ztype1name;
    }

    public void setZtype1name(String ztype1name) {
        this.ztype1name = ztype1name;
    }

    public String getZtype2num() {
        return ztype2num;
    }

    public void setZtype2num(String ztype2num) {
        this.ztype2num = ztype2num;
    }

    public String getZtype2name() {
        return ztype2name;
    }

    public void setZtype2name(String ztype2name) {
        this.ztype2name = ztype2name;
    }

    public String getZtype3num() {
        return ztype3num;
    }

    public void setZtype3num(String ztype3num) {
        this.ztype3num = ztype3num;
    }

    public String getZtype3name() {
        return ztype3name;
    }

    public void setZtype3name(String ztype3name) {
        this.ztype3name = ztype3name;
    }

    public String getZareanum() {
        return zareanum;
    }

    public void setZareanum(String zareanum) {
        this.zareanum = zareanum;
    }

    public String getZareaname() {
        return zareaname;
    }

    public void setZareaname(String zareaname) {
        this.zareaname = zareaname;
    }

    public String getSalesorg() {
        return salesorg;
    }

    public void setSalesorg(String salesorg) {
        this.salesorg = salesorg;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * Uses only ztype1num and ztype1name. For example, rows (id 1, ztype1num "A", ztype1name "B",
     * ztype3num "x") and (id 2, "A", "B", "y") are equal, so a HashSet keeps just the first one
     * added.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals an instance of this
        // class, even when both fields match.
        if (o == null || getClass() != o.getClass()) return false;
        TerminalTypeEntity that = (TerminalTypeEntity) o;
        // Objects.equals treats two nulls as equal, so two rows that both lack ztype1num and
        // ztype1name compare equal.
        return Objects.equals(ztype1num, that.ztype1num) && Objects.equals(ztype1name, that.ztype1name);
    }

    /**
     * Hashes the same two fields that equals compares, so equal rows always land in the same hash
     * bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ztype1num, ztype1name);
    }
}

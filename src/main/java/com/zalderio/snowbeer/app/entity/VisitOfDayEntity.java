/*
 * Holds one row of a day's visit list as public String fields for plan, visit and terminal
 * identifiers, in and out times, a note and sales data, with getters and setters that only store
 * and return values. toString builds a single-line text of every field, with each value in single
 * quotes. The times stay as text, so ordering visits by time or working out how long a visit
 * lasted means parsing them first.
 */
package com.zalderio.snowbeer.app.entity;

public class VisitOfDayEntity {
    // 计划ID
    public String object_id;
    // 拜访ID
    public String record_id;
    /**
     * parent_id has no label; like record_id and object_id it is stored exactly as given, and no
     * link to other records is checked.
     */
    public String parent_id;

    public String partner_name;
    // 客户编号
    public String partner;

    /**
     * unique_id is kept separately from object_id and record_id; nothing in this class derives it
     * from them.
     */
    public String unique_id;
    // 置顶标志
    public String if_top;
    // 终端类型
    public String terminal_type;
    // 客户名称
    public String terminal_name;
    /**
     * terminal_no is held alongside partner; the class keeps both values and does not keep them in
     * step with each other.
     */
    public String terminal_no;
    // 进门时间 22:00:00
    public String visit_in_time;
    // 出门时间 22:00:00
    public String visit_out_time;
    // 留言
    public String leaving_note;
    // 销售组织
    public String sale_org;
    public String fst_typ;
    public String zzdhzxz;

    @Override
    public String toString() {
        // String concatenation turns a null field into the text null, so an unset partner prints
        // as partner='null', which looks the same as a stored string "null".
        return "VisitOfDayEntity{" +
                "object_id='" + object_id + '\'' +
                ", record_id='" + record_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", partner_name='" + partner_name + '\'' +
                ", partner='" + partner + '\'' +
                ", unique_id='" + unique_id + '\'' +
                ", if_top='" + if_top + '\'' +
                ", terminal_type='" + terminal_type + '\'' +
                ", terminal_name='" + terminal_name + '\'' +
                ", terminal_no='" + terminal_no + '\'' +
                ", visit_in_time='" + visit_in_time + '\'' +
                ", visit_out_time='" + visit_out_time + '\'' +
                ", leaving_note='" + leaving_note + '\'' +
                ", sale_org='" + sale_org + '\'' +
                ", fst_typ='" + fst_typ + '\'' +
                ", zzdhzxz='" + zzdhzxz + '\'' +
                '}';
    }

    /**
     * The accessors are not in field order and only assign or return, so empty and null values
     * pass through unchanged.
     */
    public String getZzdhzxz() {
        return zzdhzxz;
    }

    public void setZzdhzxz(String zzdhzxz) {
        this.zzdhzxz = zzdhzxz;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getFst_typ() {
        return fst_typ;
    }

    public void setFst_typ(String fst_typ) {
        this.fst_typ = fst_typ;
    }

    public String getTerminal_no() {
        return terminal_no;
    }

    public void setTerminal_no(String terminal_no) {
        this.terminal_no = terminal_no;
    }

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

    public String getPartner_name() {
        return partner_name;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getIf_top() {
        return if_top;
    }

    public void setIf_top(String if_top) {
        this.if_top = if_top;
    }

    public String getTerminal_type() {
        return terminal_type;
    }

    public void setTerminal_type(String terminal_type) {
        this.terminal_type = terminal_type;
    }

    public String getTerminal_name() {
        return terminal_name;
    }

    public void setTerminal_name(String terminal_name) {
        this.terminal_name = terminal_name;
    }

    public String getVisit_in_time() {
        return visit_in_time;
    }

    public void setVisit_in_time(String visit_in_time) {
        this.visit_in_time = visit_in_time;
    }

    public String getVisit_out_time() {
        return visit_out_time;
    }

    public void setVisit_out_time(String visit_out_time) {
        this.visit_out_time = visit_out_time;
    }

    public String getLeaving_note() {
        return leaving_note;
    }

    public void setLeaving_note(String leaving_note) {
        this.leaving_note = leaving_note;
    }

    public String getSale_org() {
        return sale_org;
    }

    public void setSale_org(String sale_org) {
        this.sale_org = sale_org;
    }
}

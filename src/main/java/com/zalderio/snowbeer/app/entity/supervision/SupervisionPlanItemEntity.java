/*
 * Describes one supervision plan item with its own record id and parent id, the customer and
 * terminal it concerns, the supervisor, a terminal type, last-visit date, time and person, and a
 * distance. Every value is a String with a plain getter and setter, so nothing is parsed,
 * range-checked or validated here, and every field stays null until set.
 */
package com.zalderio.snowbeer.app.entity.supervision;

public class SupervisionPlanItemEntity {

    private String record_id;       // ID
    /**
     * Has no label of its own; it is a free string, and this class does not link it to any other
     * record.
     */
    private String parent_id;
    private String object_id;       // 客户ID
    private String sup_bp;          // 终端编号
    private String sup_bp_name;     // 终端名称
    private String sup_bp_ad;       // 终端地址
    /**
     * sup_bp_st and sup_bp_person_name carry no label. As the only terminal fields besides number,
     * name and address, they are stored exactly as received.
     */
    private String sup_bp_st;
    private String sup_bp_person_name;
    private String sup_by;          // 督导
    private String sup_by_name;     // 督导名称
    /**
     * Held as a String, so any numeric use needs parsing and a null check first.
     */
    private String count_act;
    private String zzddzdlx;        // 终端类型
    private String type1;

    /**
     * The date and time of the last visit sit in two separate strings. Comparing or sorting visits
     * means combining both, and this class fixes no format for either.
     */
    private String lastvisitdate;     //最后一次拜访日期
    private String lastvisittime;     //最后一次拜访时间
    private String lastvisitperson;   //最后一次拜访人

    /**
     * Stored as a String, so sorting by it as text puts "10" before "9". Parse it to a number
     * first to get numeric order, and handle null.
     */
    private String distance;          //距离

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

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getSup_bp() {
        return sup_bp;
    }

    public void setSup_bp(String sup_bp) {
        this.sup_bp = sup_bp;
    }

    public String getSup_bp_name() {
        return sup_bp_name;
    }

    public void setSup_bp_name(String sup_bp_name) {
        this.sup_bp_name = sup_bp_name;
    }

    public String getSup_bp_ad() {
        return sup_bp_ad;
    }

    public void setSup_bp_ad(String sup_bp_ad) {
        this.sup_bp_ad = sup_bp_ad;
    }

    public String getSup_bp_st() {
        return sup_bp_st;
    }

    public void setSup_bp_st(String sup_bp_st) {
        this.sup_bp_st = sup_bp_st;
    }

    public String getSup_bp_person_name() {
        return sup_bp_person_name;
    }

    public void setSup_bp_person_name(String sup_bp_person_name) {
        this.sup_bp_person_name = sup_bp_person_name;
    }

    public String getSup_by() {
        return sup_by;
    }

    public void setSup_by(String sup_by) {
        this.sup_by = sup_by;
    }

    public String getSup_by_name() {
        return sup_by_name;
    }

    public void setSup_by_name(String sup_by_name) {
        this.sup_by_name = sup_by_name;
    }

    public String getCount_act() {
        return count_act;
    }

    public void setCount_act(String count_act) {
        this.count_act = count_act;
    }

    public String getZzddzdlx() {
        return zzddzdlx;
    }

    public void setZzddzdlx(String zzddzdlx) {
        this.zzddzdlx = zzddzdlx;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getLastvisitdate() {
        return lastvisitdate;
    }

    public void setLastvisitdate(String lastvisitdate) {
        this.lastvisitdate = lastvisitdate;
    }

    public String getLastvisittime() {
        return lastvisittime;
    }

    public void setLastvisittime(String lastvisittime) {
        this.lastvisittime = lastvisittime;
    }

    public String getLastvisitperson() {
        return lastvisitperson;
    }

    public void setLastvisitperson(String lastvisitperson) {
        this.lastvisitperson = lastvisitperson;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}

/*
 * Holds one scheduled work slot for a user_bp and termial_bp: planned and actual start and end,
 * each split into separate date and time strings, plus duration, audit_stauts, xdele, type and
 * terminal name. Two fields, isChange and status_in, are public and read or written directly,
 * while timeEntity links the bean in memory to a PromoterTimeEntity. The bean has no logic of its
 * own.
 */
package com.zalderio.snowbeer.app.entity.xl;

public class PromoteWorkBean {

    /**
     * Public mutable flag with no accessor; it starts false and nothing in the bean sets it, so
     * only outside code can turn it true.
     */
    public boolean isChange = false;

    /**
     * 关联到对应时间段的信息
     */
    private transient PromoterTimeEntity timeEntity;

    /**
     * duration 一天的工时 一天的工作时间
     */
    private String duration;

    private String guid;

    /**
     * Plain int, so it defaults to 0; it is independent of duration, which is held as a String.
     */
    private int minute;

    /**
     * Dates and times are kept as separate unparsed strings, so comparing or ordering slots means
     * combining each date with its time first.
     */
    private String plan_start_date;
    private String plan_start_time;
    /**
     * Public with no getter or setter, unlike the other schedule fields.
     */
    public String status_in; // 上班打卡状态
    private String plan_end_date;
    private String plan_end_time;
    /**
     * The actual start and end follow the same date-and-time split as the planned fields above.
     */
    private String actl_start_date;
    private String actl_start_time;
    private String actl_end_date;
    private String actl_end_time;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    private String audit_stauts;
    private String user_bp;
    private String termial_bp;
    private String xdele;
    private String terminalName;
    /**
     * Primitive int, so an unset type reads as 0.
     */
    private int type;

    public String getXdele() {
        return xdele;
    }

    public void setXdele(String xdele) {
        this.xdele = xdele;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTerminalName() {
        return terminalName;
    }

    public void setTerminalName(String terminalName) {
        this.terminalName = terminalName;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUser_bp() {
        return user_bp;
    }

    public void setUser_bp(String user_bp) {
        this.user_bp = user_bp;
    }

    public String getTermial_bp() {
        return termial_bp;
    }

    public void setTermial_bp(String termial_bp) {
        this.termial_bp = termial_bp;
    }

    public String getAudit_stauts() {
        return audit_stauts;
    }

    public void setAudit_stauts(String audit_stauts) {
        this.audit_stauts = audit_stauts;
    }

    public String getPlan_start_date() {
        return plan_start_date;
    }

    public void setPlan_start_date(String plan_start_date) {
        this.plan_start_date = plan_start_date;
    }

    public String getPlan_start_time() {
        return plan_start_time;
    }

    public void setPlan_start_time(String plan_start_time) {
        this.plan_start_time = plan_start_time;
    }

    public String getPlan_end_date() {
        return plan_end_date;
    }

    public void setPlan_end_date(String plan_end_date) {
        this.plan_end_date = plan_end_date;
    }

    public String getPlan_end_time() {
        return plan_end_time;
    }

    public void setPlan_end_time(String plan_end_time) {
        this.plan_end_time = plan_end_time;
    }

    public String getActl_start_date() {
        return actl_start_date;
    }

    public void setActl_start_date(String actl_start_date) {
        this.actl_start_date = actl_start_date;
    }

    public String getActl_start_time() {
        return actl_start_time;
    }

    public void setActl_start_time(String actl_start_time) {
        this.actl_start_time = actl_start_time;
    }

    public String getActl_end_date() {
        return actl_end_date;
    }

    public void setActl_end_date(String actl_end_date) {
        this.actl_end_date = actl_end_date;
    }

    public String getActl_end_time() {
        return actl_end_time;
    }

    public void setActl_end_time(String actl_end_time) {
        this.actl_end_time = actl_end_time;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    /**
     * Returns only what setTimeEntity stored; because the field is transient, the link lives in
     * memory only and is not restored when the bean is rebuilt by a serializer that honours that
     * modifier.
     */
    public PromoterTimeEntity getTimeEntity() {
        return timeEntity;
    }

    public void setTimeEntity(PromoterTimeEntity timeEntity) {
        this.timeEntity = timeEntity;
    }
}

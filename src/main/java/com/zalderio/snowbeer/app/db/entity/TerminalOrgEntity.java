/*
 * Holds one organisation record for a customer as a plain mutable bean: a nullable Long id plus
 * fifteen string fields. Each field is set either by the sixteen-argument constructor or by its
 * own setter. No method here reads, checks or combines the values, so nulls and empty strings pass
 * through unchanged. Unlike TerminalLabelEntity and TerminalYtEntity, it does not implement
 * Parcelable.
 */
package com.zalderio.snowbeer.app.db.entity;

public class TerminalOrgEntity {
    /**
     * Boxed Long, so getId returns null for an instance made with the no-argument constructor
     * until setId is called.
     */
    private Long id;
    private String appuser;
    private String object_id;//客户id
    private String parent_id;//上级
    private String record_id;//组织ID
    /**
     * Kept separate from zzmaket_id even though the two share the same note; the constructor and
     * setters never copy one into the other.
     */
    private String zzgroup_id;//营销编号
    private String zzgroup_name;
    private String zzgzz_id;//团队编号
    private String zzjxstatus;
    private String zzmaket_id;//营销编号
    private String zzminiarea_id;//小区编号
    private String zzminiarea_name;//小区名称
    private String zzoffice_id;//办事处编号
    private String zzoffice_name;//办事处名称
    private String zzproperty;//所有权
    private String zzqd_num;//渠道编号

    /**
     * Arguments are positional and all but the first are Strings. Swapping two of them, for
     * example zzoffice_id and zzoffice_name, still compiles but stores each value in the other
     * field, so callers must follow the declared parameter order.
     */
    public TerminalOrgEntity(Long id, String appuser, String object_id, String parent_id, String record_id, String zzgroup_id, String zzgroup_name, String zzgzz_id, String zzjxstatus, String zzmaket_id, String zzminiarea_id, String zzminiarea_name, String zzoffice_id, String zzoffice_name, String zzproperty, String zzqd_num) {
        this.id = id;
        this.appuser = appuser;
        this.object_id = object_id;
        this.parent_id = parent_id;
        this.record_id = record_id;
        this.zzgroup_id = zzgroup_id;
        this.zzgroup_name = zzgroup_name;
        this.zzgzz_id = zzgzz_id;
        this.zzjxstatus = zzjxstatus;
        this.zzmaket_id = zzmaket_id;
        this.zzminiarea_id = zzminiarea_id;
        this.zzminiarea_name = zzminiarea_name;
        this.zzoffice_id = zzoffice_id;
        this.zzoffice_name = zzoffice_name;
        this.zzproperty = zzproperty;
        this.zzqd_num = zzqd_num;
    }

    /**
     * Leaves every field null, including id.
     */
    public TerminalOrgEntity() {
    }

    /**
     * May return null; callers that unbox it to a long must check first.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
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

    public String getZzgroup_id() {
        return zzgroup_id;
    }

    public void setZzgroup_id(String zzgroup_id) {
        this.zzgroup_id = zzgroup_id;
    }

    public String getZzgroup_name() {
        return zzgroup_name;
    }

    public void setZzgroup_name(String zzgroup_name) {
        this.zzgroup_name = zzgroup_name;
    }

    public String getZzgzz_id() {
        return zzgzz_id;
    }

    public void setZzgzz_id(String zzgzz_id) {
        this.zzgzz_id = zzgzz_id;
    }

    public String getZzjxstatus() {
        return zzjxstatus;
    }

    public void setZzjxstatus(String zzjxstatus) {
        this.zzjxstatus = zzjxstatus;
    }

    public String getZzmaket_id() {
        return zzmaket_id;
    }

    public void setZzmaket_id(String zzmaket_id) {
        this.zzmaket_id = zzmaket_id;
    }

    public String getZzminiarea_id() {
        return zzminiarea_id;
    }

    public void setZzminiarea_id(String zzminiarea_id) {
        this.zzminiarea_id = zzminiarea_id;
    }

    public String getZzminiarea_name() {
        return zzminiarea_name;
    }

    public void setZzminiarea_name(String zzminiarea_name) {
        this.zzminiarea_name = zzminiarea_name;
    }

    public String getZzoffice_id() {
        return zzoffice_id;
    }

    public void setZzoffice_id(String zzoffice_id) {
        this.zzoffice_id = zzoffice_id;
    }

    public String getZzoffice_name() {
        return zzoffice_name;
    }

    public void setZzoffice_name(String zzoffice_name) {
        this.zzoffice_name = zzoffice_name;
    }

    public String getZzproperty() {
        return zzproperty;
    }

    public void setZzproperty(String zzproperty) {
        this.zzproperty = zzproperty;
    }

    public String getZzqd_num() {
        return zzqd_num;
    }

    public void setZzqd_num(String zzqd_num) {
        this.zzqd_num = zzqd_num;
    }
}

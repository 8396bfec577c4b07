/*
 * Carries the values for saving one execution record against a work plan: two leading strings,
 * appuser and regioncd, then the plan and key-work identifiers, the text content, the creator's
 * identity and organisation fields and a numeric creation timestamp. It holds no logic, so each
 * getter returns exactly what its setter last stored and every String field stays null until set.
 */
package com.zalderio.snowbeer.app.entity.workplan;

public class WorkExecutionRecordSaveEntity {
    /**
     * These two are set independently of the record fields below; nothing in this class fills or
     * checks them.
     */
    private String appuser;
    private String regioncd;

    private String workPlanID;
    private String keyWorkID;
    private String content;
    private String createdBy;
    private String createdNm;
    private String createdOrgCD;
    private String createdOrgNm;
    /**
     * Primitive long, so an unset timestamp reads as 0 rather than null; the class fixes no unit
     * for it.
     */
    private long createdTimeStamp;

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getRegioncd() {
        return regioncd;
    }

    public void setRegioncd(String regioncd) {
        this.regioncd = regioncd;
    }

    public String getWorkPlanID() {
        return workPlanID;
    }

    public void setWorkPlanID(String workPlanID) {
        this.workPlanID = workPlanID;
    }

    public String getKeyWorkID() {
        return keyWorkID;
    }

    public void setKeyWorkID(String keyWorkID) {
        this.keyWorkID = keyWorkID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedNm() {
        return createdNm;
    }

    public void setCreatedNm(String createdNm) {
        this.createdNm = createdNm;
    }

    public String getCreatedOrgCD() {
        return createdOrgCD;
    }

    public void setCreatedOrgCD(String createdOrgCD) {
        this.createdOrgCD = createdOrgCD;
    }

    public String getCreatedOrgNm() {
        return createdOrgNm;
    }

    public void setCreatedOrgNm(String createdOrgNm) {
        this.createdOrgNm = createdOrgNm;
    }

    public long getCreatedTimeStamp() {
        return createdTimeStamp;
    }

    public void setCreatedTimeStamp(long createdTimeStamp) {
        this.createdTimeStamp = createdTimeStamp;
    }
}

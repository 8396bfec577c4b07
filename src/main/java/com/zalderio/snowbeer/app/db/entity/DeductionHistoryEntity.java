/*
 * Holds one history entry as six strings plus a submitted flag, filled either through the
 * seven-argument constructor or through the empty one followed by setters; it has no storage or
 * parceling code of its own.
 */
package com.zalderio.snowbeer.app.db.entity;

public class DeductionHistoryEntity {

    //协议编号 经销商编号
    private String protocolNo;

    //业务员编号
    private String appuser;

    //客户名称 终端编号
    private String terminalNo;

    //扣模数据 内容
    private String content;

    //是否提交
    private boolean isSubmit;

    //提交时间  抵扣时间
    private String date;

    //当前时间  唯一键值
    private String uniqueKey;

    /**
     * Arguments map one to one onto the fields in declaration order and are stored as given, with
     * no null or format checks.
     */
    public DeductionHistoryEntity(String protocolNo, String appuser, String terminalNo, String content, boolean isSubmit, String date, String uniqueKey) {
        this.protocolNo = protocolNo;
        this.appuser = appuser;
        this.terminalNo = terminalNo;
        this.content = content;
        this.isSubmit = isSubmit;
        this.date = date;
        this.uniqueKey = uniqueKey;
    }

    public DeductionHistoryEntity() {

    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getTerminalNo() {
        return terminalNo;
    }

    public void setTerminalNo(String terminalNo) {
        this.terminalNo = terminalNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Named getIsSubmit rather than isSubmit, so tools that derive property names from accessors
     * see a property called isSubmit.
     */
    public boolean getIsSubmit() {
        return isSubmit;
    }

    /**
     * Overwrites the flag, which starts false when the empty constructor is used.
     */
    public void setIsSubmit(boolean submit) {
        isSubmit = submit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
}

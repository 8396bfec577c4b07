/*
 * Holds one app log row as a mutable bean: a Long id plus eighteen text columns covering the user,
 * the app version, photo capture details, device memory, location, network state and user actions.
 * Nothing here converts, validates or defaults a value, so each setter and the full constructor
 * store exactly what they receive, including null. A caller either passes every value positionally
 * to the full constructor, or starts from the empty constructor and fills fields through setters.
 * Getters hand back the same String references.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * app日志记录
 */
public class AppLogsEntity {
    /**
     * Boxed Long rather than long, so it stays null until the full constructor or setId supplies a
     * value.
     */
    private Long id;

    private String guid; //guid
    private String user_id; //USER_ID--用户账号
    private String app_version;
    private String ph_type; //-拍照类型：0-正常拍照1-重拍
    private String ph_item; //-拍照模块：客户，拜访等
    private String ph_no; //-拍照编号：
    /**
     * Memory size and usage are kept as text and nothing here parses them, so a non-numeric string
     * is stored as readily as a number.
     */
    private String ph_ramsize; // -内存大小：
    private String ph_ramrate; //-内存使用：
    private String ph_date; //-拍照yyyy-mm-dd
    private String ph_time; //-拍照hh24mmss
    /**
     * Coordinates are strings, so no floating-point rounding happens here and an empty or null
     * value is stored as given.
     */
    private String zlongitude; //-经度
    private String zlatitude; //-维度
    private String nets; //-网络状况：3g===xxx
    private String app_move; //-app操作：客户详情，订单
    private String app_mes; //-其他信息：app重新登陆
    private String sign; //- D-del更新过，I-insert新创建
    private String errinfo; //- （服务器端返回）
    private String appuser; //- （冗余数据）

    /**
     * Assigns all nineteen parameters, in declaration order, to the field of the same name. Every
     * parameter after id is a String, so swapping two arguments still compiles and silently puts a
     * value in the wrong column; call sites must follow this exact order.
     */
    public AppLogsEntity(Long id, String guid, String user_id, String app_version, String ph_type,
                         String ph_item, String ph_no, String ph_ramsize, String ph_ramrate, String ph_date,
                         String ph_time, String zlongitude, String zlatitude, String nets, String app_move,
                         String app_mes, String sign, String errinfo, String appuser) {
        this.id = id;
        this.guid = guid;
        this.user_id = user_id;
        this.app_version = app_version;
        this.ph_type = ph_type;
        this.ph_item = ph_item;
        this.ph_no = ph_no;
        this.ph_ramsize = ph_ramsize;
        this.ph_ramrate = ph_ramrate;
        this.ph_date = ph_date;
        this.ph_time = ph_time;
        this.zlongitude = zlongitude;
        this.zlatitude = zlatitude;
        this.nets = nets;
        this.app_move = app_move;
        this.app_mes = app_mes;
        this.sign = sign;
        this.errinfo = errinfo;
        this.appuser = appuser;
    }

    /**
     * Leaves every field null, including id, so callers that use this form must fill the row
     * through the setters.
     */
    public AppLogsEntity() {
    }


    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public String getPh_type() {
        return ph_type;
    }

    public void setPh_type(String ph_type) {
        this.ph_type = ph_type;
    }

    public String getPh_item() {
        return ph_item;
    }

    public void setPh_item(String ph_item) {
        this.ph_item = ph_item;
    }

    public String getPh_no() {
        return ph_no;
    }

    public void setPh_no(String ph_no) {
        this.ph_no = ph_no;
    }

    public String getPh_ramsize() {
        return ph_ramsize;
    }

    public void setPh_ramsize(String ph_ramsize) {
        this.ph_ramsize = ph_ramsize;
    }

    public String getPh_ramrate() {
        return ph_ramrate;
    }

    public void setPh_ramrate(String ph_ramrate) {
        this.ph_ramrate = ph_ramrate;
    }

    public String getPh_date() {
        return ph_date;
    }

    public void setPh_date(String ph_date) {
        this.ph_date = ph_date;
    }

    public String getPh_time() {
        return ph_time;
    }

    public void setPh_time(String ph_time) {
        this.ph_time = ph_time;
    }

    public String getZlongitude() {
        return zlongitude;
    }

    public void setZlongitude(String zlongitude) {
        this.zlongitude = zlongitude;
    }

    public String getZlatitude() {
        return zlatitude;
    }

    public void setZlatitude(String zlatitude) {
        this.zlatitude = zlatitude;
    }

    public String getNets() {
        return nets;
    }

    public void setNets(String nets) {
        this.nets = nets;
    }

    public String getApp_move() {
        return app_move;
    }

    public void setApp_move(String app_move) {
        this.app_move = app_move;
    }

    public String getApp_mes() {
        return app_mes;
    }

    public void setApp_mes(String app_mes) {
        this.app_mes = app_mes;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getErrinfo() {
        return errinfo;
    }

    public void setErrinfo(String errinfo) {
        this.errinfo = errinfo;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * The id accessors sit after the column accessors but work the same way: a plain read and
     * write of the boxed id with no null check.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

/*
 * Holds a set of string fields for a message query and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move twelve of these strings in one fixed
 * order, and CREATOR links that constructor to the framework. Values are kept as raw text with no
 * checks or parsing, and null stays null through a parcel.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息查询实体
 */
public class MessageReqEntity implements Parcelable {

    /**
     * Not written to or read from the parcel, and neither are filePath and objectid, so a copy
     * rebuilt through CREATOR has these three fields null.
     */
    private String fileName;

    private String filePath;

    private String objectid;
    // 日期
    private String im_date;
    // 办事处
    private String sales_office;
    // 站点
    private String sales_station;
    // 小组
    private String sales_group;
    // 业务员
    private String ywy_no;
    // 单号
    private String number;
    // 分类
    private String detail_type;
    // 分类说明
    private String detailTypeDesc;
    // 提前提醒天数
    private String warning;

    /**
     * appuser, userBp and isBack are parceled after warning, in that order.
     */
    private String appuser;

    private String userBp;

    private String isBack;

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getUserBp() {
        return userBp;
    }

    public void setUserBp(String userBp) {
        this.userBp = userBp;
    }

    public String getIm_date() {
        return im_date;
    }

    public void setIm_date(String im_date) {
        this.im_date = im_date;
    }

    public String getSales_office() {
        return sales_office;
    }

    public void setSales_office(String sales_office) {
        this.sales_office = sales_office;
    }

    public String getSales_station() {
        return sales_station;
    }

    public void setSales_station(String sales_station) {
        this.sales_station = sales_station;
    }

    public String getSales_group() {
        return sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    public String getYwy_no() {
        return ywy_no;
    }

    public void setYwy_no(String ywy_no) {
        this.ywy_no = ywy_no;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDetail_type() {
        return detail_type;
    }

    public void setDetail_type(String detail_type) {
        this.detail_type = detail_type;
    }

    /**
     * The value is kept as text, and nothing here checks that it holds a whole number of days.
     */
    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    /**
     * Leaves every field null, and callers fill it through the setters.
     */
    public MessageReqEntity() {
    }

    public String getDetailTypeDesc() {
        return detailTypeDesc;
    }

    public void setDetailTypeDesc(String detailTypeDesc) {
        this.detailTypeDesc = detailTypeDesc;
    }

    public String getIsBack() {
        return isBack;
    }

    public void setIsBack(String isBack) {
        this.isBack = isBack;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.im_date);
        dest.writeString(this.sales_office);
        dest.writeString(this.sales_station);
        dest.writeString(this.sales_group);
        dest.writeString(this.ywy_no);
        dest.writeString(this.number);
        dest.writeString(this.detail_type);
        dest.writeString(this.detailTypeDesc);
        dest.writeString(this.warning);
        dest.writeString(this.appuser);
        dest.writeString(this.userBp);
        dest.writeString(this.isBack);
    }

    /**
     * Reads the strings back in the exact order writeToParcel wrote them, so adding a parceled
     * field means adding it at the same position in both methods.
     */
    protected MessageReqEntity(Parcel in) {
        this.im_date = in.readString();
        this.sales_office = in.readString();
        this.sales_station = in.readString();
        this.sales_group = in.readString();
        this.ywy_no = in.readString();
        this.number = in.readString();
        this.detail_type = in.readString();
        this.detailTypeDesc = in.readString();
        this.warning = in.readString();
        this.appuser = in.readString();
        this.userBp = in.readString();
        this.isBack = in.readString();
    }

    /**
     * The Parcelable contract requires this static field, and Android looks it up by name to
     * rebuild single instances and arrays.
     */
    public static final Parcelable.Creator<MessageReqEntity> CREATOR = new Parcelable.Creator<MessageReqEntity>() {
        @Override
        public MessageReqEntity createFromParcel(Parcel source) {
            return new MessageReqEntity(source);
        }

        @Override
        public MessageReqEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new MessageReqEntity[size];
        }
    };
}

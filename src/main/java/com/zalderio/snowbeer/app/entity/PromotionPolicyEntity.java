/*
 * Policy execution summary for one terminal that can be passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same eleven strings in the same
 * order, and CREATOR rebuilds instances through that constructor. getType turns the stored type
 * code into display text.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * <p>pos 政策执行总情况汇总</p>
 */

public class PromotionPolicyEntity implements Parcelable {

    public String protocolbasicinfoid;//政策申请书id
    public String ebasicinfoid;
    public String tmncd;//终端编号
    public String tmnnm;//终端名称
    public String policycode;//政策代码
    public String policydesc;//政策描述
    public String policydetailurl;//政策详情
    public String haveterminaldetail;// 是否有终端上传政策执行情况明细信息   0: 没有  1：有
    public String dtcd;
    public String lastvisittime;
    public String type;//=0 未指定到终端 =1指定到终端

    /**
     * Returns a label rather than the raw code. Only "0" gives the not-assigned label; "1", null
     * or any other value gives the assigned label, so the raw type cannot be read back through
     * this method.
     */
    public String getType() {
//        0代表未指定列表1代表指定列表
        if (TextUtils.equals(type, "0")) {
            return "未指定到终端";
        } else {
            return "指定到终端";
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor field by field, so a new
     * field has to go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.protocolbasicinfoid);
        dest.writeString(this.ebasicinfoid);
        dest.writeString(this.tmncd);
        dest.writeString(this.tmnnm);
        dest.writeString(this.policycode);
        dest.writeString(this.policydesc);
        dest.writeString(this.policydetailurl);
        dest.writeString(this.haveterminaldetail);
        dest.writeString(this.dtcd);
        dest.writeString(this.lastvisittime);
        dest.writeString(this.type);
    }

    public PromotionPolicyEntity() {
    }

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; a mismatch would shift
     * values into the wrong fields.
     */
    protected PromotionPolicyEntity(Parcel in) {
        this.protocolbasicinfoid = in.readString();
        this.ebasicinfoid = in.readString();
        this.tmncd = in.readString();
        this.tmnnm = in.readString();
        this.policycode = in.readString();
        this.policydesc = in.readString();
        this.policydetailurl = in.readString();
        this.haveterminaldetail = in.readString();
        this.dtcd = in.readString();
        this.lastvisittime = in.readString();
        this.type = in.readString();
    }

    public static final Creator<PromotionPolicyEntity> CREATOR = new Creator<PromotionPolicyEntity>() {
        @Override
        public PromotionPolicyEntity createFromParcel(Parcel source) {
            return new PromotionPolicyEntity(source);
        }

        @Override
        public PromotionPolicyEntity[] newArray(int size) {
            return new PromotionPolicyEntity[size];
        }
    };
}

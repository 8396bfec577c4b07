/*
 * Models one row in a multi-type list: getItemType tells a multi-item adapter whether the row is a
 * header (TYPE_HEADER, 0) or an item (TYPE_ITEM, 1), while the other fields carry person data and
 * selection state. Because the class is Parcelable, every field can be passed between screens,
 * including both checked flags and the item type.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @Description: 专员实体类
 */

public class TaskPersonBean implements Parcelable,MultiItemEntity {

    public static final int TYPE_HEADER = 0; //展开标题类型
    public static final int TYPE_ITEM = 1; //子项类型

    /**
     * An instance made with the no-arg constructor keeps the Java default of 0, which equals
     * TYPE_HEADER, so a row meant as an item needs setItemType(TYPE_ITEM) before it reaches the
     * adapter.
     */
    private int        itemType; // 列表项类型，0为标题，1为子项
    private boolean checked;

    private String zorg3;
    private String userbp;
    private String zorg2;
    private String zorg_desc;
    private String zposition_txt;
    private String zposition;
    private String zorg1;
    private String usertxt;
    private String username;
    private String user_head;

    /**
     * Separate from checked: each flag has its own accessor pair (isChecked/setChecked versus
     * isCheck/setCheck) and its own byte in the parcel, so setting one leaves the other untouched.
     */
    boolean isCheck;

    boolean isXxyd; //专员是否信息已读

    /**
     * A String stored apart from the boolean isXxyd; neither setter updates the other field.
     */
    private String xxyd;

    private String isfull;

    /**
     * Reads in exactly the order writeToParcel writes: the int itemType, the byte checked, ten
     * strings, the bytes isCheck and isXxyd, then xxyd and isfull. A new field must go in at the
     * same position in both methods.
     */
    protected TaskPersonBean(Parcel in) {
        itemType=in.readInt();
        checked = in.readByte() != 0;
        zorg3 = in.readString();
        userbp = in.readString();
        zorg2 = in.readString();
        zorg_desc = in.readString();
        zposition_txt = in.readString();
        zposition = in.readString();
        zorg1 = in.readString();
        usertxt = in.readString();
        username = in.readString();
        user_head = in.readString();
        isCheck = in.readByte() != 0;
        isXxyd = in.readByte() !=0;
        xxyd=in.readString();
        isfull=in.readString();

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        // Each boolean is written as a single byte, 1 or 0, and read back as true for any non-zero
        // byte.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeString(zorg3);
        dest.writeString(userbp);
        dest.writeString(zorg2);
        dest.writeString(zorg_desc);
        dest.writeString(zposition_txt);
        dest.writeString(zposition);
        dest.writeString(zorg1);
        dest.writeString(usertxt);
        dest.writeString(username);
        dest.writeString(user_head);
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isXxyd ? 1 :0));
        dest.writeString(xxyd);
        dest.writeString(isfull);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isXxyd() {
        return isXxyd;
    }

    /**
     * Overloaded with setXxyd(String): a boolean argument updates isXxyd and a String argument
     * updates xxyd. A literal null can only match the String overload.
     */
    public void setXxyd(boolean xxyd) {
        isXxyd = xxyd;
    }

    public String getXxyd() {
        return xxyd;
    }

    public void setXxyd(String xxyd) {
        this.xxyd = xxyd;
    }

    public boolean isCheck() {
        return isCheck;
    }


    public void setCheck(boolean check) {
        isCheck = check;
    }

    public TaskPersonBean() {

    }



    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getZorg3() {
        return zorg3;
    }

    public void setZorg3(String zorg3) {
        this.zorg3 = zorg3;
    }

    public String getUserbp() {
        return userbp;
    }

    public void setUserbp(String userbp) {
        this.userbp = userbp;
    }

    public String getZorg2() {
        return zorg2;
    }

    public void setZorg2(String zorg2) {
        this.zorg2 = zorg2;
    }

    public String getZorg_desc() {
        return zorg_desc;
    }

    public void setZorg_desc(String zorg_desc) {
        this.zorg_desc = zorg_desc;
    }

    public String getZposition_txt() {
        return zposition_txt;
    }

    public void setZposition_txt(String zposition_txt) {
        this.zposition_txt = zposition_txt;
    }

    public String getZposition() {
        return zposition;
    }

    public void setZposition(String zposition) {
        this.zposition = zposition;
    }

    public String getZorg1() {
        return zorg1;
    }

    public void setZorg1(String zorg1) {
        this.zorg1 = zorg1;
    }

    public String getUsertxt() {
        return usertxt;
    }

    public void setUsertxt(String usertxt) {
        this.usertxt = usertxt;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public static final Creator<TaskPersonBean> CREATOR = new Creator<TaskPersonBean>() {
        @Override
        public TaskPersonBean createFromParcel(Parcel in) {
            return new TaskPersonBean(in);
        }

        @Override
        public TaskPersonBean[] newArray(int size) {
            return new TaskPersonBean[size];
        }
    };

    public String getIsfull() {
        return isfull;
    }

    public void setIsfull(String isfull) {
        this.isfull = isfull;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

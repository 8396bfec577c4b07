/*
 * Describes one person in an organization list: a position, three zorg levels each paired with a
 * _txt value, and two UI flags for unfolded and checked state. It feeds the adapter library's
 * multi-item lists through getItemType. It is also Parcelable, writing and reading back one int,
 * thirteen strings and two bytes in the same fixed order.
 */
package com.zalderio.snowbeer.app.entity.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentOrgPersonBean implements Parcelable, MultiItemEntity {

    /**
     * TYPE_0 to TYPE_4 name the ints 0 to 4. setItemType accepts any int without checking it
     * against them, and a new bean starts at 0, which equals TYPE_0.
     */
    public static final int TYPE_0 = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;


    /**
     * Value returned by getItemType, which the multi-item adapter uses to pick the layout that
     * renders this row.
     */
    private int itemType;
    private String userbp;
    private String zorg_desc;
    private String zposition_txt;
    private String zposition;
    private String usertxt;
    private String username;
    private String user_head;
    /**
     * zorg3, zorg2 and zorg1 each have a matching _txt field, and setting one does not update its
     * pair.
     */
    private String zorg3;
    private String zorg3_txt;
    private String zorg2;
    private String zorg2_txt;
    private String zorg1;
    private String zorg1_txt;


    private boolean unfold = false;//是否展开的
    private boolean checked = false;//是否选中的


    public boolean isUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    public String getZorg3_txt() {
        return zorg3_txt;
    }

    public void setZorg3_txt(String zorg3_txt) {
        this.zorg3_txt = zorg3_txt;
    }

    public String getZorg2_txt() {
        return zorg2_txt;
    }

    public void setZorg2_txt(String zorg2_txt) {
        this.zorg2_txt = zorg2_txt;
    }

    public String getZorg1_txt() {
        return zorg1_txt;
    }

    public void setZorg1_txt(String zorg1_txt) {
        this.zorg1_txt = zorg1_txt;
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

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    /**
     * Leaves every string null, itemType at 0 and both flags false.
     */
    public CommentOrgPersonBean() {
    }

    /**
     * The order must match writeToParcel exactly: itemType first, then the thirteen strings, then
     * the two flags.
     */
    protected CommentOrgPersonBean(Parcel in) {
        itemType = in.readInt();
        userbp = in.readString();
        zorg_desc = in.readString();
        zposition_txt = in.readString();
        zposition = in.readString();
        usertxt = in.readString();
        username = in.readString();
        user_head = in.readString();
        zorg3 = in.readString();
        zorg3_txt = in.readString();
        zorg2 = in.readString();
        zorg2_txt = in.readString();
        zorg1 = in.readString();
        zorg1_txt = in.readString();
        // Each flag travels as a single byte. writeToParcel stores 1 or 0, and this read treats
        // any nonzero byte as true.
        unfold = in.readByte() != 0;
        checked = in.readByte() != 0;
    }

    /**
     * Public static field that Android reads by the name CREATOR to rebuild beans from a Parcel.
     */
    public static final Creator<CommentOrgPersonBean> CREATOR = new Creator<CommentOrgPersonBean>() {
        @Override
        public CommentOrgPersonBean createFromParcel(Parcel in) {
            return new CommentOrgPersonBean(in);
        }

        @Override
        public CommentOrgPersonBean[] newArray(int size) {
            return new CommentOrgPersonBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // itemType is written first so the constructor can read it first. Unlike CommentBean,
        // every field of this class is parceled, so a round trip keeps the unfold and checked
        // state.
        dest.writeInt(itemType);
        dest.writeString(userbp);
        dest.writeString(zorg_desc);
        dest.writeString(zposition_txt);
        dest.writeString(zposition);
        dest.writeString(usertxt);
        dest.writeString(username);
        dest.writeString(user_head);
        dest.writeString(zorg3);
        dest.writeString(zorg3_txt);
        dest.writeString(zorg2);
        dest.writeString(zorg2_txt);
        dest.writeString(zorg1);
        dest.writeString(zorg1_txt);
        // Writes (byte) 1 or 0, so the constructor's nonzero test restores the flag.
        dest.writeByte((byte) (unfold ? 1 : 0));
        dest.writeByte((byte) (checked ? 1 : 0));
    }
}

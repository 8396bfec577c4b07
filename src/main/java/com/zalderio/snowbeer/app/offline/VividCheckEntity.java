/*
 * Parcelable record of string values, two remarks, a list of PhotoUploadEntity photos, a list of
 * photo id strings and four further strings. Objects are filled through setters or rebuilt from a
 * Parcel. writeToParcel and the Parcel constructor share one fixed order: ten leading strings, the
 * photo list, the id list, then the four trailing strings. CREATOR lets VividCheckBrandEntity
 * rebuild whole lists of these. No getter or setter converts or checks values.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VividCheckEntity implements Parcelable {

    private String  zzsdhpp;  //商店号品牌 -->BRAND
    private String  zzsdhppms;    //品牌描述 -->TYPE
    /**
     * Count and facing values are kept as strings, so arithmetic on them needs parsing first, and
     * an empty or non-numeric value is stored without complaint.
     */
    private String  zzsdhrx; //人形 --> COUNT
    private String  zzsdhpf; //盘点--> FACING
    private String  zzsdhpfdesc; //盘点描述 --> FACING_DESC
    private String  zzsdhtj; //推介 --> VIEW
    private String  zzsdhzx; //专销 --> INSERT
    private String  zid;  //快照主键
    /**
     * The two remark strings are independent; setting one never clears the other.
     */
    private String  zzremarkjc;  // 人工检测备注(竞品检测)
    private String  zzremarkjc1;  // 人工检测备注(竞品)

    /**
     * A null list stays null across a parcel round trip, because writeTypedList writes a marker
     * that createTypedArrayList turns back into null.
     */
    private List<PhotoUploadEntity> photo;  // 设置快照图片地址

    /**
     * Parceled with writeStringList and createStringArrayList, so the rebuilt list is a new
     * ArrayList, and null entries as well as a null list come back as null.
     */
    private List<String> aiPhotoId;

    /**
     * The four values from here on are written after both lists, at the very end of the parcel
     * layout.
     */
    private String zzaiin3;   //--> 入口   推介页面里的 人形
    private String zzaifw3;   //--> 范围   推介页面里的 人形
    private String zzaiout3;   //--> 出口  推介页面里的 人形
    private String zzaizd3;   //--> 站点   推介页面里的 人形

    /**
     * Leaves every field null until setters run.
     */
    public VividCheckEntity() {
    }

    public String getZzsdhpp() {
        return zzsdhpp;
    }

    public void setZzsdhpp(String zzsdhpp) {
        this.zzsdhpp = zzsdhpp;
    }

    public String getZzsdhppms() {
        return zzsdhppms;
    }

    public void setZzsdhppms(String zzsdhppms) {
        this.zzsdhppms = zzsdhppms;
    }

    public String getZzsdhrx() {
        return zzsdhrx;
    }

    public void setZzsdhrx(String zzsdhrx) {
        this.zzsdhrx = zzsdhrx;
    }

    public String getZzsdhpf() {
        return zzsdhpf;
    }

    public void setZzsdhpf(String zzsdhpf) {
        this.zzsdhpf = zzsdhpf;
    }

    public String getZzsdhpfdesc() {
        return zzsdhpfdesc;
    }

    public void setZzsdhpfdesc(String zzsdhpfdesc) {
        this.zzsdhpfdesc = zzsdhpfdesc;
    }

    public String getZzsdhtj() {
        return zzsdhtj;
    }

    public void setZzsdhtj(String zzsdhtj) {
        this.zzsdhtj = zzsdhtj;
    }

    public String getZzsdhzx() {
        return zzsdhzx;
    }

    public void setZzsdhzx(String zzsdhzx) {
        this.zzsdhzx = zzsdhzx;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public List<PhotoUploadEntity> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoUploadEntity> photo) {
        this.photo = photo;
    }

    public String getZzaiin3() {
        return zzaiin3;
    }

    public void setZzaiin3(String zzaiin3) {
        this.zzaiin3 = zzaiin3;
    }

    public String getZzaifw3() {
        return zzaifw3;
    }

    public void setZzaifw3(String zzaifw3) {
        this.zzaifw3 = zzaifw3;
    }

    public String getZzaiout3() {
        return zzaiout3;
    }

    public void setZzaiout3(String zzaiout3) {
        this.zzaiout3 = zzaiout3;
    }

    public String getZzaizd3() {
        return zzaizd3;
    }

    public void setZzaizd3(String zzaizd3) {
        this.zzaizd3 = zzaizd3;
    }

    public String getZzremarkjc() {
        return zzremarkjc;
    }

    public void setZzremarkjc(String zzremarkjc) {
        this.zzremarkjc = zzremarkjc;
    }

    public String getZzremarkjc1() {
        return zzremarkjc1;
    }

    public void setZzremarkjc1(String zzremarkjc1) {
        this.zzremarkjc1 = zzremarkjc1;
    }

    public List<String> getAiPhotoId() {
        return aiPhotoId;
    }

    public void setAiPhotoId(List<String> aiPhotoId) {
        this.aiPhotoId = aiPhotoId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.zzsdhpp);
        dest.writeString(this.zzsdhppms);
        dest.writeString(this.zzsdhrx);
        dest.writeString(this.zzsdhpf);
        dest.writeString(this.zzsdhpfdesc);
        dest.writeString(this.zzsdhtj);
        dest.writeString(this.zzsdhzx);
        dest.writeString(this.zid);
        dest.writeString(this.zzremarkjc);
        dest.writeString(this.zzremarkjc1);
        dest.writeTypedList(this.photo);
        dest.writeStringList(this.aiPhotoId);
        dest.writeString(this.zzaiin3);
        dest.writeString(this.zzaifw3);
        dest.writeString(this.zzaiout3);
        dest.writeString(this.zzaizd3);
    }

    /**
     * Reads back in write order. If a write were added without a matching read, for example,
     * zzaiin3 would load the next value in the parcel and the last field would read past what was
     * written.
     */
    protected VividCheckEntity(Parcel in) {
        this.zzsdhpp = in.readString();
        this.zzsdhppms = in.readString();
        this.zzsdhrx = in.readString();
        this.zzsdhpf = in.readString();
        this.zzsdhpfdesc = in.readString();
        this.zzsdhtj = in.readString();
        this.zzsdhzx = in.readString();
        this.zid = in.readString();
        this.zzremarkjc = in.readString();
        this.zzremarkjc1 = in.readString();
        // Each photo is rebuilt through PhotoUploadEntity.CREATOR, so that class must stay
        // Parcelable with a matching layout.
        this.photo = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        this.aiPhotoId = in.createStringArrayList();
        this.zzaiin3 = in.readString();
        this.zzaifw3 = in.readString();
        this.zzaiout3 = in.readString();
        this.zzaizd3 = in.readString();
    }

    /**
     * VividCheckBrandEntity passes this CREATOR to createTypedArrayList, which calls
     * createFromParcel for each non-null element of its list.
     */
    public static final Parcelable.Creator<VividCheckEntity> CREATOR = new Parcelable.Creator<VividCheckEntity>() {
        @Override
        public VividCheckEntity createFromParcel(Parcel source) {
            return new VividCheckEntity(source);
        }

        @Override
        public VividCheckEntity[] newArray(int size) {
            return new VividCheckEntity[size];
        }
    };
}

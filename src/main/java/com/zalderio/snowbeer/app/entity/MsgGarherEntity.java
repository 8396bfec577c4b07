/*
 * Holds one record of thirty-four string fields, plus two fields kept only on the device: an int
 * count and a list of PhotoUploadEntity photos. It travels between Android components as a
 * Parcelable. writeToParcel writes the strings first, then num, then the photo list, and the
 * Parcel constructor reads them back in exactly that sequence. CREATOR gives the framework that
 * constructor. No value is parsed or checked, so quantities, dates and rates stay as raw text.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

public class MsgGarherEntity implements Parcelable {

    /**
     * Leaves every String null, num at 0 and photo null, and callers fill them through the setters
     * before parceling.
     */
    public MsgGarherEntity() {
    }

    /**
     * Must mirror writeToParcel field for field, because each readString takes the next value from
     * the parcel and one line out of place shifts every later field.
     */
    protected MsgGarherEntity(Parcel in) {

        record_id = in.readString();
        parent_id = in.readString();
        object_id = in.readString();
        zzobject_id1 = in.readString();
        zzbrand1 = in.readString();
        zzproduct_id1 = in.readString();
        zzproductitem = in.readString();
        zzpromotionitem = in.readString();
        // The name fields zztpmobjectname, zzpromotiontypename and zzsponsorname are each read
        // directly after their matching code field, the same way they were written.
        zztpmobject = in.readString();
        zztpmobjectname = in.readString();
        zzpromotiontype = in.readString();
        zzpromotiontypename = in.readString();
        zzpromotiondes = in.readString();
        zzpromotionfrom = in.readString();
        zzpromotionto = in.readString();
        zzproduct_name2 = in.readString();
        zznumber1 = in.readString();
        zznumber2 = in.readString();
        zzfld00006k = in.readString();
        zzdespription = in.readString();
        zzzremark = in.readString();
        zzunit1 = in.readString();
        zzappid = in.readString();
        zzsponsor = in.readString();
        zzsponsorname = in.readString();
        zzpshort1 = in.readString();
        zzproduct3 = in.readString();
        zzfld0000bx = in.readString();
        zzfld0000by = in.readString();
        zzfld00017q = in.readString();
        zzfld00017r = in.readString();
        zzfld00017s = in.readString();
        zzfld00017t = in.readString();
        zzfld00017u = in.readString();
        // num is read with readInt after the last string, so it must also be written as an int at
        // the same point.
        num = in.readInt();
        // Rebuilds the photo list with PhotoUploadEntity.CREATOR, and a null list written by
        // writeTypedList comes back as null, not as an empty list.
        photo = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(record_id);
        dest.writeString(parent_id);
        dest.writeString(object_id);
        dest.writeString(zzobject_id1);
        dest.writeString(zzbrand1);
        dest.writeString(zzproduct_id1);
        dest.writeString(zzproductitem);
        dest.writeString(zzpromotionitem);
        dest.writeString(zztpmobject);
        dest.writeString(zztpmobjectname);
        dest.writeString(zzpromotiontype);
        dest.writeString(zzpromotiontypename);
        dest.writeString(zzpromotiondes);
        dest.writeString(zzpromotionfrom);
        dest.writeString(zzpromotionto);
        dest.writeString(zzproduct_name2);
        dest.writeString(zznumber1);
        dest.writeString(zznumber2);
        dest.writeString(zzfld00006k);
        dest.writeString(zzdespription);
        dest.writeString(zzzremark);
        dest.writeString(zzunit1);
        dest.writeString(zzappid);
        dest.writeString(zzsponsor);
        dest.writeString(zzsponsorname);
        dest.writeString(zzpshort1);
        dest.writeString(zzproduct3);
        dest.writeString(zzfld0000bx);
        dest.writeString(zzfld0000by);
        dest.writeString(zzfld00017q);
        dest.writeString(zzfld00017r);
        dest.writeString(zzfld00017s);
        dest.writeString(zzfld00017t);
        dest.writeString(zzfld00017u);
        // num is device-local state, but it still crosses the parcel, so its value survives a
        // round trip.
        dest.writeInt(num);
        // Writes each PhotoUploadEntity through its own writeToParcel, and a null list is written
        // as a null marker.
        dest.writeTypedList(photo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework uses this entry point to unparcel, and createFromParcel just calls the
     * protected constructor.
     */
    public static final Parcelable.Creator<MsgGarherEntity> CREATOR = new Parcelable.Creator<MsgGarherEntity>() {
        @Override
        public MsgGarherEntity createFromParcel(Parcel in) {
            return new MsgGarherEntity(in);
        }

        @Override
        public MsgGarherEntity[] newArray(int size) {
            return new MsgGarherEntity[size];
        }
    };

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getZzobject_id1() {
        return zzobject_id1;
    }

    public void setZzobject_id1(String zzobject_id1) {
        this.zzobject_id1 = zzobject_id1;
    }

    public String getZzbrand1() {
        return zzbrand1;
    }

    public void setZzbrand1(String zzbrand1) {
        this.zzbrand1 = zzbrand1;
    }

    public String getZzproduct_id1() {
        return zzproduct_id1;
    }

    public void setZzproduct_id1(String zzproduct_id1) {
        this.zzproduct_id1 = zzproduct_id1;
    }

    public String getZzproductitem() {
        return zzproductitem;
    }

    public void setZzproductitem(String zzproductitem) {
        this.zzproductitem = zzproductitem;
    }

    public String getZzpromotionitem() {
        return zzpromotionitem;
    }

    public void setZzpromotionitem(String zzpromotionitem) {
        this.zzpromotionitem = zzpromotionitem;
    }

    public String getZztpmobject() {
        return zztpmobject;
    }

    public void setZztpmobject(String zztpmobject) {
        this.zztpmobject = zztpmobject;
    }

    public String getZzpromotiontype() {
        return zzpromotiontype;
    }

    public void setZzpromotiontype(String zzpromotiontype) {
        this.zzpromotiontype = zzpromotiontype;
    }

    public String getZzpromotiondes() {
        return zzpromotiondes;
    }

    public void setZzpromotiondes(String zzpromotiondes) {
        this.zzpromotiondes = zzpromotiondes;
    }

    /**
     * The date is kept as text in whatever format it was set with, and no parsing happens here.
     */
    public String getZzpromotionfrom() {
        return zzpromotionfrom;
    }

    public void setZzpromotionfrom(String zzpromotionfrom) {
        this.zzpromotionfrom = zzpromotionfrom;
    }

    public String getZzpromotionto() {
        return zzpromotionto;
    }

    public void setZzpromotionto(String zzpromotionto) {
        this.zzpromotionto = zzpromotionto;
    }

    public String getZzproduct_name2() {
        return zzproduct_name2;
    }

    public void setZzproduct_name2(String zzproduct_name2) {
        this.zzproduct_name2 = zzproduct_name2;
    }

    /**
     * The quantity is held as text, so callers must parse it themselves and handle null or
     * non-numeric values.
     */
    public String getZznumber1() {
        return zznumber1;
    }

    public void setZznumber1(String zznumber1) {
        this.zznumber1 = zznumber1;
    }

    public String getZznumber2() {
        return zznumber2;
    }

    public void setZznumber2(String zznumber2) {
        this.zznumber2 = zznumber2;
    }

    public String getZzfld00006k() {
        return zzfld00006k;
    }

    public void setZzfld00006k(String zzfld00006k) {
        this.zzfld00006k = zzfld00006k;
    }

    public String getZzdespription() {
        return zzdespription;
    }

    public void setZzdespription(String zzdespription) {
        this.zzdespription = zzdespription;
    }

    public String getZzzremark() {
        return zzzremark;
    }

    public void setZzzremark(String zzzremark) {
        this.zzzremark = zzzremark;
    }

    public String getZzunit1() {
        return zzunit1;
    }

    public void setZzunit1(String zzunit1) {
        this.zzunit1 = zzunit1;
    }

    public String getZzappid() {
        return zzappid;
    }

    public void setZzappid(String zzappid) {
        this.zzappid = zzappid;
    }

    public String getZzsponsor() {
        return zzsponsor;
    }

    public void setZzsponsor(String zzsponsor) {
        this.zzsponsor = zzsponsor;
    }

    public String getZzpshort1() {
        return zzpshort1;
    }

    public void setZzpshort1(String zzpshort1) {
        this.zzpshort1 = zzpshort1;
    }

    public String getZzproduct3() {
        return zzproduct3;
    }

    public void setZzproduct3(String zzproduct3) {
        this.zzproduct3 = zzproduct3;
    }

    /**
     * Commission values are strings, so any arithmetic on them needs parsing by the caller.
     */
    public String getZzfld0000bx() {
        return zzfld0000bx;
    }

    public void setZzfld0000bx(String zzfld0000bx) {
        this.zzfld0000bx = zzfld0000bx;
    }

    public String getZzfld0000by() {
        return zzfld0000by;
    }

    public void setZzfld0000by(String zzfld0000by) {
        this.zzfld0000by = zzfld0000by;
    }

    /**
     * A plain int that is 0 unless set, and nothing in this class derives it from the string
     * progress fields.
     */
    public int getNum() {
        return num;
    }

    public String getZztpmobjectname() {
        return zztpmobjectname;
    }

    public void setZztpmobjectname(String zztpmobjectname) {
        this.zztpmobjectname = zztpmobjectname;
    }

    public String getZzpromotiontypename() {
        return zzpromotiontypename;
    }

    public void setZzpromotiontypename(String zzpromotiontypename) {
        this.zzpromotiontypename = zzpromotiontypename;
    }

    public String getZzsponsorname() {
        return zzsponsorname;
    }

    public void setZzsponsorname(String zzsponsorname) {
        this.zzsponsorname = zzsponsorname;
    }

    /**
     * Stores the count as given, with no range check, so a negative value is kept.
     */
    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object. It is
     * null until set, or after a parcel round trip that carried a null list.
     */
    public List<PhotoUploadEntity> getPhoto() {
        return photo;
    }

    /**
     * Keeps the caller's list reference without copying it, so later edits to that list appear
     * here and in the next parcel.
     */
    public void setPhoto(List<PhotoUploadEntity> photo) {
        this.photo = photo;
    }

    /**
     * The progress fields zzfld00017q through zzfld00017u are plain strings, parceled right after
     * zzfld0000by in the order q, r, s, t, u.
     */
    public String getZzfld00017q() {
        return zzfld00017q;
    }

    public void setZzfld00017q(String zzfld00017q) {
        this.zzfld00017q = zzfld00017q;
    }

    public String getZzfld00017r() {
        return zzfld00017r;
    }

    public void setZzfld00017r(String zzfld00017r) {
        this.zzfld00017r = zzfld00017r;
    }

    public String getZzfld00017s() {
        return zzfld00017s;
    }

    public void setZzfld00017s(String zzfld00017s) {
        this.zzfld00017s = zzfld00017s;
    }

    public String getZzfld00017t() {
        return zzfld00017t;
    }

    public void setZzfld00017t(String zzfld00017t) {
        this.zzfld00017t = zzfld00017t;
    }

    public String getZzfld00017u() {
        return zzfld00017u;
    }

    public void setZzfld00017u(String zzfld00017u) {
        this.zzfld00017u = zzfld00017u;
    }
    /**
     * RECORD_ID	
     * RECORD_ID PARENT_ID
     * 营养品赠送
     */
    private String record_id;

    /**
     * PARENT_ID	RECORD_ID PARENT_ID
     * 活动编号
     */
    private String parent_id;

    /**
     * OBJECT_ID	RECORD_ID PARENT_ID
     * 活动行项目号
     */
    private String object_id;

    /**
     * ZZOBJECT_ID1	STRING
     * 产品赠送
     */
    private String zzobject_id1;

    /**
     * ZZBRAND1	STRING
     * 品牌编号
     */
    private String zzbrand1;

    /**
     * ZZPRODUCT_ID1	STRING
     * 产品编号
     */
    private String zzproduct_id1;

    /**
     * ZZPRODUCTITEM	STRING
     * 参加账户(商品购买)
     */
    private String zzproductitem;

    /**
     * ZZPROMOTIONITEM	STRING	
     * 产品编号(促销)
     */
    private String zzpromotionitem;

    /**
     * ZZTPMOBJECT	STRING	促销编号(返利)
     */
    private String zztpmobject;
    /**
     * Written and read immediately after zztpmobject.
     */
    private String zztpmobjectname;

    /**
     * ZZPROMOTIONTYPE	STRING	终端费返利策略
     */
    private String zzpromotiontype;
    /**
     * Written and read immediately after zzpromotiontype.
     */
    private String zzpromotiontypename;

    /**
     * ZZPROMOTIONDES	STRING	
     * 提成批次(返利)
     */
    private String zzpromotiondes;

    /**
     * ZZPROMOTIONFROM	STRING	开始日期(历史数据)
     */
    private String zzpromotionfrom;

    /**
     * ZZPROMOTIONTO	STRING	结束日期(历史数据)
     */
    private String zzpromotionto;

    /**
     * ZZPRODUCT_NAME2	STRING	产品(费用)
     */
    private String zzproduct_name2;

    /**
     * ZZNUMBER1	STRING	产品数量(费用)
     */
    private String zznumber1;

    /**
     * ZZNUMBER2	STRING	赠品数量(费用)
     */
    private String zznumber2;

    /**
     * ZZFLD00006K	STRING	序号(费用)
     */
    private String zzfld00006k;

    /**
     * ZZDESPRIPTION	STRING	赠品描述(规则策略)
     */
    private String zzdespription;

    /**
     * ZZZREMARK	STRING	赠品描述(规则策略)
     */
    private String zzzremark;

    /**
     * ZZUNIT1	STRING	单位(规则策略)
     */
    private String zzunit1;

    /**
     * ZZAPPID	STRING	协同产品(规则策略)
     */
    private String zzappid;

    /**
     * ZZSPONSOR	STRING	费用承担方(规则策略)
     */
    private String zzsponsor;
    /**
     * Written and read immediately after zzsponsor.
     */
    private String zzsponsorname;

    /**
     * ZZPSHORT1	STRING	产品简称(费用)
     */
    private String zzpshort1;

    /**
     * ZZPRODUCT3	STRING	赠品(费用)
     */
    private String zzproduct3;

    /**
     * ZZFLD0000BX	STRING	提成系数(费用)
     */
    private String zzfld0000bx;

    /**
     * ZZFLD0000BY	STRING	提成总额(费用)
     */
    private String zzfld0000by;
    /**
     *  费用累计
     */
    private String zzfld00017q;
    /**
     *已完成数量 
     */
    private String zzfld00017r;
    
    /**
     * 参考月度
     */
    private String zzfld00017s;
    
    /**
     * 进度完成率
     */
    private String zzfld00017t;
    
    /**
     * 完成情况
     */
    private String zzfld00017u;
    //-------------本地属性---------------
    // 单品进度完成情况数
    private int num;
    // 拍照列表
    private List<PhotoUploadEntity> photo;
}

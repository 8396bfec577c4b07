/*
 * Holds one record made of 56 string fields and one boolean flag. It can pass between Android
 * components as a Parcel or through Java serialization. Every value is kept as the raw String it
 * was given, with no parsing, trimming or checks, so numbers and dates stay text and null means
 * unset. Instances are built empty and filled through setters or public fields, or rebuilt from a
 * Parcel through CREATOR and the protected constructor. writeToParcel and that constructor must
 * handle the same values in the same order, because the parcel carries positions, not field names.
 */
package com.zalderio.snowbeer.app.offline;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Parcel goes only through the two hand-written methods below, while Java serialization writes
 * every non-transient field by reflection, private ones included. No serialVersionUID is declared,
 * so the runtime derives one from the class shape. Adding, removing or retyping a field, or
 * changing a non-private method, changes that value, and bytes written before the change then fail
 * to read back with an InvalidClassException.
 */
public class PriceExecEntity implements Parcelable, Serializable {

    /**
     * Public, so these can be read and written directly as well as through the accessors below;
     * each stays null until something assigns it.
     */
    public String zzmc;
    public String zzdpsj;
    public String zzzxsj;
    public String zzddzjlsj;
    public String zzzxjj;
    public String zzcpmc;
    public String zzsfys;
    public String zzsjjdj;
    public String zzcxhlsj;
    public String zzcxlsj;
    public String zzscrq;
    public String zzscrq2;
    public String zzkcl;
    public String zzpc1;
    public String zzpc2;
    public String zzcpms1;
    public String zzkpl;
    public String zzlsj;
    public String zzbj;
    public String zzhpjg;
    public String zzcfzdj;
    public String zzjlzk1;
    public String zsnejlzk;
    public String zzylqj;
    public String zzygqj;
    public String zzgys;
    public String zzfytrbz;
    public String zzxc;
    public String zzgp;
    public String zzother;

    /**
     * z0014 and zz0014 are separate fields that differ by one letter, each with its own accessors
     * and its own parcel slot, the 32nd and 33rd strings written.
     */
    public String productType;
    public String z0014;
    public String zz0014;
    public String zz0037;
    /**
     * Private, unlike its neighbours, so outside code reaches it only through getCategory and
     * setCategory; it is still parceled, as the 35th string.
     */
    private String category;

    public String getZzmc() {
        return zzmc;
    }

    public void setZzmc(String zzmc) {
        this.zzmc = zzmc;
    }

    public String getZzdpsj() {
        return zzdpsj;
    }

    public void setZzdpsj(String zzdpsj) {
        this.zzdpsj = zzdpsj;
    }

    public String getZzzxsj() {
        return zzzxsj;
    }

    public void setZzzxsj(String zzzxsj) {
        this.zzzxsj = zzzxsj;
    }

    public String getZzddzjlsj() {
        return zzddzjlsj;
    }

    public void setZzddzjlsj(String zzddzjlsj) {
        this.zzddzjlsj = zzddzjlsj;
    }

    public String getZzzxjj() {
        return zzzxjj;
    }

    public void setZzzxjj(String zzzxjj) {
        this.zzzxjj = zzzxjj;
    }

    public String getZzcpmc() {
        return zzcpmc;
    }

    public void setZzcpmc(String zzcpmc) {
        this.zzcpmc = zzcpmc;
    }

    public String getZzsfys() {
        return zzsfys;
    }

    public void setZzsfys(String zzsfys) {
        this.zzsfys = zzsfys;
    }

    public String getZzsjjdj() {
        return zzsjjdj;
    }

    public void setZzsjjdj(String zzsjjdj) {
        this.zzsjjdj = zzsjjdj;
    }

    public String getZzcxhlsj() {
        return zzcxhlsj;
    }

    public void setZzcxhlsj(String zzcxhlsj) {
        this.zzcxhlsj = zzcxhlsj;
    }

    public String getZzcxlsj() {
        return zzcxlsj;
    }

    public void setZzcxlsj(String zzcxlsj) {
        this.zzcxlsj = zzcxlsj;
    }

    public String getZzscrq() {
        return zzscrq;
    }

    public void setZzscrq(String zzscrq) {
        this.zzscrq = zzscrq;
    }

    public String getZzscrq2() {
        return zzscrq2;
    }

    public void setZzscrq2(String zzscrq2) {
        this.zzscrq2 = zzscrq2;
    }

    public String getZzkcl() {
        return zzkcl;
    }

    public void setZzkcl(String zzkcl) {
        this.zzkcl = zzkcl;
    }

    public String getZzpc1() {
        return zzpc1;
    }

    public void setZzpc1(String zzpc1) {
        this.zzpc1 = zzpc1;
    }

    public String getZzpc2() {
        return zzpc2;
    }

    public void setZzpc2(String zzpc2) {
        this.zzpc2 = zzpc2;
    }

    public String getZzcpms1() {
        return zzcpms1;
    }

    public void setZzcpms1(String zzcpms1) {
        this.zzcpms1 = zzcpms1;
    }

    public String getZzkpl() {
        return zzkpl;
    }

    public void setZzkpl(String zzkpl) {
        this.zzkpl = zzkpl;
    }

    public String getZzlsj() {
        return zzlsj;
    }

    public void setZzlsj(String zzlsj) {
        this.zzlsj = zzlsj;
    }

    public String getZzbj() {
        return zzbj;
    }

    public void setZzbj(String zzbj) {
        this.zzbj = zzbj;
    }

    public String getZzhpjg() {
        return zzhpjg;
    }

    public void setZzhpjg(String zzhpjg) {
        this.zzhpjg = zzhpjg;
    }

    public String getZzcfzdj() {
        return zzcfzdj;
    }

    public void setZzcfzdj(String zzcfzdj) {
        this.zzcfzdj = zzcfzdj;
    }

    public String getZzjlzk1() {
        return zzjlzk1;
    }

    public void setZzjlzk1(String zzjlzk1) {
        this.zzjlzk1 = zzjlzk1;
    }

    /**
     * Only a getter is declared for this field, so any write from outside the class has to go
     * through the public field itself; the Parcel constructor fills it from the 23rd string.
     */
    public String getZsnejlzk() {
        return zsnejlzk;
    }

    public String getZzylqj() {
        return zzylqj;
    }

    public void setZzylqj(String zzylqj) {
        this.zzylqj = zzylqj;
    }

    public String getZzygqj() {
        return zzygqj;
    }

    public void setZzygqj(String zzygqj) {
        this.zzygqj = zzygqj;
    }

    public String getZzgys() {
        return zzgys;
    }

    public void setZzgys(String zzgys) {
        this.zzgys = zzgys;
    }

    public String getZzfytrbz() {
        return zzfytrbz;
    }

    public void setZzfytrbz(String zzfytrbz) {
        this.zzfytrbz = zzfytrbz;
    }

    public String getZzxc() {
        return zzxc;
    }

    public void setZzxc(String zzxc) {
        this.zzxc = zzxc;
    }

    public String getZzgp() {
        return zzgp;
    }

    public void setZzgp(String zzgp) {
        this.zzgp = zzgp;
    }

    public String getZzother() {
        return zzother;
    }

    public void setZzother(String zzother) {
        this.zzother = zzother;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getZ0014() {
        return z0014;
    }

    public void setZ0014(String z0014) {
        this.z0014 = z0014;
    }

    public String getZz0014() {
        return zz0014;
    }

    public void setZz0014(String zz0014) {
        this.zz0014 = zz0014;
    }

    public String getZz0037() {
        return zz0037;
    }

    public void setZz0037(String zz0037) {
        this.zz0037 = zz0037;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * From here on, fields are declared next to their accessors rather than with the group at the
     * top; where a field is declared has no effect on parceling, which follows writeToParcel
     * alone.
     */
    public String client;

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String zzgknl_xs;

    public String getZzgknl_xs() {
        return zzgknl_xs;
    }

    public void setZzgknl_xs(String zzgknl_xs) {
        this.zzgknl_xs = zzgknl_xs;
    }

    public String zzscrq2sl_xs;

    public String getZzscrq2sl_xs() {
        return zzscrq2sl_xs;
    }

    public void setZzscrq2sl_xs(String zzscrq2sl_xs) {
        this.zzscrq2sl_xs = zzscrq2sl_xs;
    }

    public String zzgkcl_xs;

    public String getZzgkcl_xs() {
        return zzgkcl_xs;
    }

    public void setZzgkcl_xs(String zzgkcl_xs) {
        this.zzgkcl_xs = zzgkcl_xs;
    }

    /**
     * object_id, record_id and parent_id are plain strings like the rest; nothing in this class
     * looks up or links instances by them.
     */
    public String object_id;

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String record_id;

    public String getRecord_id() {
        return record_id;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public String parent_id;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String zzscrq1sl_xs;

    public String getZzscrq1sl_xs() {
        return zzscrq1sl_xs;
    }

    public void setZzscrq1sl_xs(String zzscrq1sl_xs) {
        this.zzscrq1sl_xs = zzscrq1sl_xs;
    }

    /**
     * Leaves every String null and isAiResult false. Java deserialization restores the fields
     * without running this constructor, and the Parcel constructor is the other way instances are
     * built here.
     */
    public PriceExecEntity() {
    }

    public String zz0028;

    public String getZz0028() {
        return zz0028;
    }

    public void setZz0028(String zz0028) {
        this.zz0028 = zz0028;
    }

    public String zadvent;

    public String getZadvent() {
        return zadvent;
    }

    public void setZadvent(String zadvent) {
        this.zadvent = zadvent;
    }

    public String zzaiin;

    public String getZzaiin() {
        return zzaiin;
    }

    public void setZzaiin(String zzaiin) {
        this.zzaiin = zzaiin;
    }

    public String zzfwq;

    public String getZzfwq() {
        return zzfwq;
    }

    public void setZzfwq(String zzfwq) {
        this.zzfwq = zzfwq;
    }

    public String zzaiout;

    public String getZzaiout() {
        return zzaiout;
    }

    public void setZzaiout(String zzaiout) {
        this.zzaiout = zzaiout;
    }

    public String zzaizd;

    public String getZzaizd() {
        return zzaizd;
    }

    public void setZzaizd(String zzaizd) {
        this.zzaizd = zzaizd;
    }

    public String zzremarkpr;

    public String getZzremarkpr() {
        return zzremarkpr;
    }

    public void setZzremarkpr(String zzremarkpr) {
        this.zzremarkpr = zzremarkpr;
    }

    public String zzremarkst;

    public String getZzremarkst() {
        return zzremarkst;
    }

    public void setZzremarkst(String zzremarkst) {
        this.zzremarkst = zzremarkst;
    }

    public String zzdozenprice1;

    public String getZzdozenprice1() {
        return zzdozenprice1;
    }

    public void setZzdozenprice1(String zzdozenprice1) {
        this.zzdozenprice1 = zzdozenprice1;
    }

    public String zzcomboprice1;

    public String getZzcomboprice1() {
        return zzcomboprice1;
    }

    public void setZzcomboprice1(String zzcomboprice1) {
        this.zzcomboprice1 = zzcomboprice1;
    }

    public String zzcombopiece1;

    public String getZzcombopiece1() {
        return zzcombopiece1;
    }

    public void setZzcombopiece1(String zzcombopiece1) {
        this.zzcombopiece1 = zzcombopiece1;
    }

    /**
     * Defaults to false, uses bean-style accessors named isAiResult and setAiResult, and is
     * parceled last as a single byte.
     */
    private boolean isAiResult;

    public boolean isAiResult() {
        return isAiResult;
    }

    public void setAiResult(boolean aiResult) {
        isAiResult = aiResult;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances, so renaming
     * or removing it breaks unparceling of this type.
     */
    public static final Parcelable.Creator<PriceExecEntity> CREATOR = new Parcelable.Creator<PriceExecEntity>() {
        @Override
        public PriceExecEntity createFromParcel(Parcel source) {
            // Hands the parcel to the protected constructor, which reads the values back in the
            // order writeToParcel wrote them.
            return new PriceExecEntity(source);
        }

        @Override
        public PriceExecEntity[] newArray(int size) {
            // Returns an array of the requested size in which every slot is null until the caller
            // fills it.
            return new PriceExecEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors; only strings
        // and one byte are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order defines the parcel layout, and the constructor finds each value by its
        // position. Adding a field therefore takes three matching edits: the declaration, a write
        // here and a read at the same position there. For example, a new string written after
        // zzfld0001bu as the 57th must also be read as the 57th, just before the flag byte.
        dest.writeString(this.zzmc);
        dest.writeString(this.zzdpsj);
        dest.writeString(this.zzzxsj);
        dest.writeString(this.zzddzjlsj);
        dest.writeString(this.zzzxjj);
        dest.writeString(this.zzcpmc);
        dest.writeString(this.zzsfys);
        dest.writeString(this.zzsjjdj);
        dest.writeString(this.zzcxhlsj);
        dest.writeString(this.zzcxlsj);
        dest.writeString(this.zzscrq);
        dest.writeString(this.zzscrq2);
        dest.writeString(this.zzkcl);
        dest.writeString(this.zzpc1);
        dest.writeString(this.zzpc2);
        dest.writeString(this.zzcpms1);
        dest.writeString(this.zzkpl);
        dest.writeString(this.zzlsj);
        dest.writeString(this.zzbj);
        dest.writeString(this.zzhpjg);
        dest.writeString(this.zzcfzdj);
        dest.writeString(this.zzjlzk1);
        dest.writeString(this.zsnejlzk);
        dest.writeString(this.zzylqj);
        dest.writeString(this.zzygqj);
        dest.writeString(this.zzgys);
        dest.writeString(this.zzfytrbz);
        dest.writeString(this.zzxc);
        dest.writeString(this.zzgp);
        dest.writeString(this.zzother);
        dest.writeString(this.productType);
        dest.writeString(this.z0014);
        dest.writeString(this.zz0014);
        dest.writeString(this.zz0037);
        dest.writeString(this.category);
        dest.writeString(this.client);
        dest.writeString(this.zzgknl_xs);
        dest.writeString(this.zzscrq2sl_xs);
        dest.writeString(this.zzgkcl_xs);
        dest.writeString(this.object_id);
        dest.writeString(this.record_id);
        dest.writeString(this.parent_id);
        dest.writeString(this.zzscrq1sl_xs);
        dest.writeString(this.zz0028);
        dest.writeString(this.zadvent);
        dest.writeString(this.zzaiin);
        dest.writeString(this.zzfwq);
        dest.writeString(this.zzaiout);
        dest.writeString(this.zzaizd);
        dest.writeString(this.zzremarkpr);
        dest.writeString(this.zzremarkst);
        dest.writeString(this.zzdozenprice1);
        dest.writeString(this.zzcomboprice1);
        dest.writeString(this.zzcombopiece1);
        // These two fields are declared at the bottom of the class but take string slots 55 and
        // 56, ahead of the flag.
        dest.writeString(this.zzylqj2);
        dest.writeString(this.zzfld0001bu);
        // The flag is encoded as one byte, 1 for true and 0 for false. It has to stay the final
        // value, because the constructor reads it only after every string.
        dest.writeByte(this.isAiResult ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirror of writeToParcel: 56 readString calls, then one readByte, in exactly the same order.
     * A parcel whose field count or order differs from this one is not rejected; it just fills
     * fields with shifted values.
     */
    protected PriceExecEntity(Parcel in) {
        // A field that was null when written reads back as null, so an unset value stays unset
        // after a round trip.
        this.zzmc = in.readString();
        this.zzdpsj = in.readString();
        this.zzzxsj = in.readString();
        this.zzddzjlsj = in.readString();
        this.zzzxjj = in.readString();
        this.zzcpmc = in.readString();
        this.zzsfys = in.readString();
        this.zzsjjdj = in.readString();
        this.zzcxhlsj = in.readString();
        this.zzcxlsj = in.readString();
        this.zzscrq = in.readString();
        this.zzscrq2 = in.readString();
        this.zzkcl = in.readString();
        this.zzpc1 = in.readString();
        this.zzpc2 = in.readString();
        this.zzcpms1 = in.readString();
        this.zzkpl = in.readString();
        this.zzlsj = in.readString();
        this.zzbj = in.readString();
        this.zzhpjg = in.readString();
        this.zzcfzdj = in.readString();
        this.zzjlzk1 = in.readString();
        this.zsnejlzk = in.readString();
        this.zzylqj = in.readString();
        this.zzygqj = in.readString();
        this.zzgys = in.readString();
        this.zzfytrbz = in.readString();
        this.zzxc = in.readString();
        this.zzgp = in.readString();
        this.zzother = in.readString();
        this.productType = in.readString();
        this.z0014 = in.readString();
        this.zz0014 = in.readString();
        this.zz0037 = in.readString();
        this.category = in.readString();
        this.client = in.readString();
        this.zzgknl_xs = in.readString();
        this.zzscrq2sl_xs = in.readString();
        this.zzgkcl_xs = in.readString();
        this.object_id = in.readString();
        this.record_id = in.readString();
        this.parent_id = in.readString();
        this.zzscrq1sl_xs = in.readString();
        this.zz0028 = in.readString();
        this.zadvent = in.readString();
        this.zzaiin = in.readString();
        this.zzfwq = in.readString();
        this.zzaiout = in.readString();
        this.zzaizd = in.readString();
        this.zzremarkpr = in.readString();
        this.zzremarkst = in.readString();
        this.zzdozenprice1 = in.readString();
        this.zzcomboprice1 = in.readString();
        this.zzcombopiece1 = in.readString();
        // These fields are declared after this constructor, but instance field setup always
        // finishes before a constructor body runs, so these assignments are not overwritten.
        this.zzylqj2 = in.readString();
        this.zzfld0001bu = in.readString();
        // Any non-zero byte reads as true, so the 1 written for true comes back as true and the 0
        // as false.
        this.isAiResult = in.readByte() != 0;
    }

    /**
     * Private and reachable only through its accessors, yet parceled like the public fields.
     */
    private String zzylqj2;

    public String getZzylqj2() {
        return zzylqj2;
    }

    public void setZzylqj2(String zzylqj2) {
        this.zzylqj2 = zzylqj2;
    }

    /**
     * This is the last string in both the write and read sequences; any string appended after it
     * must still come before the flag byte.
     */
    private String zzfld0001bu;

    public String getZzfld0001bu() {
        return zzfld0001bu;
    }

    public void setZzfld0001bu(String zzfld0001bu) {
        this.zzfld0001bu = zzfld0001bu;
    }
}

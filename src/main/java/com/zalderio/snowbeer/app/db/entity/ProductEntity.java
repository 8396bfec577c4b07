/*
 * Holds one product master-data row as plain String fields plus a nullable Long id, and lets
 * Android pass it between components as a Parcelable. The constructor and writeToParcel both visit
 * the fields in the same fixed order, and the Parcel constructor reads them back in that order, so
 * the three must change together. Equality and hashing use productguid alone. Because of that, a
 * collection treats two rows with the same guid as one product even when every other field
 * differs.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * 产品物料主数据表
 */
public class ProductEntity implements Parcelable {

    /** 数据库ID */
    private Long id;

    /** 商品GUID */
    private String productguid;
    /** 物料编号 */
    private String productid;
    /** 物料组 */
    private String zz0014;
    /** 产品简称 */
    private String zz0010;
    /** 通路 */
    private String zz0031;
    /** 品线（牌） */
    private String zz0029;
    /** 品项（规格） */
    private String zz0032;
    /** 国内/国际 */
    private String zz0037;
    /** 包装类型 */
    private String z0010;
    /** 包装含量 */
    private String z0011;
    /** 包装容量 */
    private String z0012;
    /** 容量单位 */
    private String z0013;
    /** 包装种类 */
    private String z0014;
    /** 品质等级 */
    private String z0015;
    /** 包装颜色 */
    private String z0016;
    /** 包装要求 */
    private String z0017;
    /** 商品的酒精度 */
    private String z0018;
    /** 商品代码 */
    private String z0019;
    /** 品牌代码 */
    private String z0020;
    /** 组合装商品数量 */
    private String z0021;
    /** 送瓶人 */
    private String z0022;
    /** 送瓶标志 */
    private String z0023;
    /** 淘汰日期 */
    private String z0024;
    /** APP用户 */
    private String appuser;
    /** 工艺 */
    private String zpcraft;
    /** 品类 */
    private String category;
    /** 删除标记 */
    private String xdele;
    /** 品类动态品项用 */
    private String zbpranddes2;
    /** 原箱含瓶数 */
    private String zz0035;
    /** 物料类型描述 */
    private String zz0014desc;
    /** 物料描述 */
    private String prdesc;

    /**
     * 	品牌
     */
    private String zbrand;

    /**
     * 	品牌描述
     */
    private String zbrand_desc;

    /**
     * Declared public while most fields are private, so it can be read or written directly as well
     * as through getZz0028/setZz0028. It is still carried in the constructor and in the parcel
     * like the other fields.
     */
    public String zz0028;

    /**广告类别表id**/
    public String zadvent;

    /**是否即买即送标记**/
    private String zz0040;

    //region ---------------- 构造函数
    public ProductEntity(Long id, String productguid, String productid, String zz0014, String zz0010, String zz0031, String zz0029, String zz0032, String zz0037, String z0010, String z0011, String z0012, String z0013, String z0014, String z0015, String z0016, String z0017, String z0018, String z0019, String z0020, String z0021, String z0022, String z0023, String z0024, String appuser, String zpcraft, String category, String xdele, String zbpranddes2, String zz0035, String zz0014desc, String prdesc, String zbrand, String zbrand_desc, String zz0028, String zadvent, String zz0040) {
        // Arguments are positional and all but the first are String, so two swapped arguments
        // still compile and silently land in the wrong fields. Each assignment here follows the
        // declaration order of the fields.
        this.id = id;
        this.productguid = productguid;
        this.productid = productid;
        this.zz0014 = zz0014;
        this.zz0010 = zz0010;
        this.zz0031 = zz0031;
        this.zz0029 = zz0029;
        this.zz0032 = zz0032;
        this.zz0037 = zz0037;
        this.z0010 = z0010;
        this.z0011 = z0011;
        this.z0012 = z0012;
        this.z0013 = z0013;
        this.z0014 = z0014;
        this.z0015 = z0015;
        this.z0016 = z0016;
        this.z0017 = z0017;
        this.z0018 = z0018;
        this.z0019 = z0019;
        this.z0020 = z0020;
        this.z0021 = z0021;
        this.z0022 = z0022;
        this.z0023 = z0023;
        this.z0024 = z0024;
        this.appuser = appuser;
        this.zpcraft = zpcraft;
        this.category = category;
        this.xdele = xdele;
        this.zbpranddes2 = zbpranddes2;
        this.zz0035 = zz0035;
        this.zz0014desc = zz0014desc;
        this.prdesc = prdesc;
        this.zbrand = zbrand;
        this.zbrand_desc = zbrand_desc;
        this.zz0028 = zz0028;
        this.zadvent = zadvent;
        this.zz0040 = zz0040;
    }

    /**
     * Leaves every field null. writeToParcel copes with that: the null id is flagged with a zero
     * byte, and each null String is written through writeString.
     */
    public ProductEntity() {
    }
    //endregion

    //region ---------------- Parcelable
    protected ProductEntity(Parcel in) {
        // Reads the presence byte written by writeToParcel. Zero restores a null id; any other
        // value means a long follows. For example, id 42 arrives as byte 1 and then long 42, while
        // a null id arrives as byte 0 and nothing more.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        // A Parcel carries no field names, so position is the only link between writer and reader.
        // Each readString here must match the writeString at the same step in writeToParcel, or
        // every later field is shifted into the wrong member.
        productguid = in.readString();
        productid = in.readString();
        zz0014 = in.readString();
        zz0010 = in.readString();
        zz0031 = in.readString();
        zz0029 = in.readString();
        zz0032 = in.readString();
        zz0037 = in.readString();
        z0010 = in.readString();
        z0011 = in.readString();
        z0012 = in.readString();
        z0013 = in.readString();
        z0014 = in.readString();
        z0015 = in.readString();
        z0016 = in.readString();
        z0017 = in.readString();
        z0018 = in.readString();
        z0019 = in.readString();
        z0020 = in.readString();
        z0021 = in.readString();
        z0022 = in.readString();
        z0023 = in.readString();
        z0024 = in.readString();
        appuser = in.readString();
        zpcraft = in.readString();
        category = in.readString();
        xdele = in.readString();
        zbpranddes2 = in.readString();
        zz0035 = in.readString();
        zz0014desc = in.readString();
        prdesc = in.readString();

        // The brand fields and the three after them come after prdesc on both the read and the
        // write side. A new field must go at the same position in both methods.
        zbrand = in.readString();
        zbrand_desc = in.readString();

        zz0028 = in.readString();

        zadvent = in.readString();

        zz0040 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null id cannot go straight to writeLong, because unboxing a null Long throws
        // NullPointerException. The flag byte written first lets the reader tell null from a real
        // value.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // Same sequence as the reader in the Parcel constructor. Reordering here without
        // reordering there corrupts every field that follows.
        dest.writeString(productguid);
        dest.writeString(productid);
        dest.writeString(zz0014);
        dest.writeString(zz0010);
        dest.writeString(zz0031);
        dest.writeString(zz0029);
        dest.writeString(zz0032);
        dest.writeString(zz0037);
        dest.writeString(z0010);
        dest.writeString(z0011);
        dest.writeString(z0012);
        dest.writeString(z0013);
        dest.writeString(z0014);
        dest.writeString(z0015);
        dest.writeString(z0016);
        dest.writeString(z0017);
        dest.writeString(z0018);
        dest.writeString(z0019);
        dest.writeString(z0020);
        dest.writeString(z0021);
        dest.writeString(z0022);
        dest.writeString(z0023);
        dest.writeString(z0024);
        dest.writeString(appuser);
        dest.writeString(zpcraft);
        dest.writeString(category);
        dest.writeString(xdele);
        dest.writeString(zbpranddes2);
        dest.writeString(zz0035);
        dest.writeString(zz0014desc);
        dest.writeString(prdesc);

        dest.writeString(zbrand);
        dest.writeString(zbrand_desc);

        dest.writeString(zz0028);
        dest.writeString(zadvent);
        // This is the last value written, so it is also the last one read. Appending a field here
        // and at the end of the reader keeps old positions intact.
        dest.writeString(zz0040);

    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors; every value written is a
        // primitive or a String.
        return 0;
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR to rebuild instances.
     * createFromParcel hands the parcel to the protected constructor, which consumes the values in
     * writer order.
     */
    public static final Creator<ProductEntity> CREATOR = new Creator<ProductEntity>() {
        @Override
        public ProductEntity createFromParcel(Parcel in) {
            return new ProductEntity(in);
        }

        @Override
        public ProductEntity[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the framework fills
            // them in itself.
            return new ProductEntity[size];
        }
    };
    //endregion

    //region ---------------- GET／SET
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProductguid() {
        return productguid;
    }

    public void setProductguid(String productguid) {
        this.productguid = productguid;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getZz0014() {
        return zz0014;
    }

    public void setZz0014(String zz0014) {
        this.zz0014 = zz0014;
    }

    public String getZz0010() {
        return zz0010;
    }

    public void setZz0010(String zz0010) {
        this.zz0010 = zz0010;
    }

    public String getZz0031() {
        return zz0031;
    }

    public void setZz0031(String zz0031) {
        this.zz0031 = zz0031;
    }

    public String getZz0029() {
        return zz0029;
    }

    public void setZz0029(String zz0029) {
        this.zz0029 = zz0029;
    }

    public String getZz0032() {
        return zz0032;
    }

    public void setZz0032(String zz0032) {
        this.zz0032 = zz0032;
    }

    public String getZz0037() {
        return zz0037;
    }

    public void setZz0037(String zz0037) {
        this.zz0037 = zz0037;
    }

    public String getZ0010() {
        return z0010;
    }

    public void setZ0010(String z0010) {
        this.z0010 = z0010;
    }

    public String getZ0011() {
        return z0011;
    }

    public void setZ0011(String z0011) {
        this.z0011 = z0011;
    }

    public String getZ0012() {
        return z0012;
    }

    public void setZ0012(String z0012) {
        this.z0012 = z0012;
    }

    public String getZ0013() {
        return z0013;
    }

    public void setZ0013(String z0013) {
        this.z0013 = z0013;
    }

    public String getZ0014() {
        return z0014;
    }

    public void setZ0014(String z0014) {
        this.z0014 = z0014;
    }

    public String getZ0015() {
        return z0015;
    }

    public void setZ0015(String z0015) {
        this.z0015 = z0015;
    }

    public String getZ0016() {
        return z0016;
    }

    public void setZ0016(String z0016) {
        this.z0016 = z0016;
    }

    public String getZ0017() {
        return z0017;
    }

    public void setZ0017(String z0017) {
        this.z0017 = z0017;
    }

    public String getZ0018() {
        return z0018;
    }

    public void setZ0018(String z0018) {
        this.z0018 = z0018;
    }

    public String getZ0019() {
        return z0019;
    }

    public void setZ0019(String z0019) {
        this.z0019 = z0019;
    }

    public String getZ0020() {
        return z0020;
    }

    public void setZ0020(String z0020) {
        this.z0020 = z0020;
    }

    public String getZ0021() {
        return z0021;
    }

    public void setZ0021(String z0021) {
        this.z0021 = z0021;
    }

    public String getZ0022() {
        return z0022;
    }

    public void setZ0022(String z0022) {
        this.z0022 = z0022;
    }

    public String getZ0023() {
        return z0023;
    }

    public void setZ0023(String z0023) {
        this.z0023 = z0023;
    }

    public String getZ0024() {
        return z0024;
    }

    public void setZ0024(String z0024) {
        this.z0024 = z0024;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getZpcraft() {
        return zpcraft;
    }

    public void setZpcraft(String zpcraft) {
        this.zpcraft = zpcraft;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getXdele() {
        return xdele;
    }

    public void setXdele(String xdele) {
        this.xdele = xdele;
    }

    public String getZbpranddes2() {
        return zbpranddes2;
    }

    public void setZbpranddes2(String zbpranddes2) {
        this.zbpranddes2 = zbpranddes2;
    }

    public String getZz0035() {
        return zz0035;
    }

    public void setZz0035(String zz0035) {
        this.zz0035 = zz0035;
    }

    public String getZz0014desc() {
        return zz0014desc;
    }

    public void setZz0014desc(String zz0014desc) {
        this.zz0014desc = zz0014desc;
    }

    public String getPrdesc() {
        return prdesc;
    }

    public void setPrdesc(String prdesc) {
        this.prdesc = prdesc;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to a plain ProductEntity.
        if (o == null || getClass() != o.getClass()) return false;
        ProductEntity that = (ProductEntity) o;
        // Only productguid decides equality; id, productid and all other fields are ignored. Two
        // entities whose guids are both null count as equal.
        return Objects.equals(productguid, that.productguid);
    }

    @Override
    public int hashCode() {
        // Hashes the guid alone, which keeps it consistent with equals. Objects.hash wraps the
        // value in a one-element array: a null guid gives 31, and guid "A" gives 31 + 65 = 96.
        return Objects.hash(productguid);
    }

    public String getZbrand() {
        return zbrand;
    }

    public void setZbrand(String zbrand) {
        this.zbrand = zbrand;
    }

    public String getZbrand_desc() {
        return zbrand_desc;
    }

    public void setZbrand_desc(String zbrand_desc) {
        this.zbrand_desc = zbrand_desc;
    }

    /**
     * Returns the same public field that callers can also read directly.
     */
    public String getZz0028() {
        return zz0028;
    }

    public void setZz0028(String zz0028) {
        this.zz0028 = zz0028;
    }

    public String getZadvent() {
        return zadvent;
    }

    public void setZadvent(String zadvent) {
        this.zadvent = zadvent;
    }

    public String getZz0040() {
        return zz0040;
    }

    public void setZz0040(String zz0040) {
        this.zz0040 = zz0040;
    }
//endregion
}

/*
 * Holds a flat record of text values, with every field a public String that also has a matching
 * getter and setter. Callers may read or write a value directly or through its accessor, and both
 * reach the same storage. No constructor is declared, so the implicit no-argument one leaves every
 * field null until it is assigned. Nothing is validated, converted or copied: each setter stores
 * whatever reference it receives, including null or an empty string.
 */
package com.zalderio.snowbeer.app.offline;

/**
 * Equality and hashing are not overridden, so two instances holding the same values are still
 * different objects to equals and to hash-based collections.
 */
public class InfoCheckEntity {
    /**
     * Because all fields are public, renaming one or making it private changes what other code can
     * reach without going through the accessors.
     */
    public String zzfzr;
    public String zzstore_type;
    public String zzzdbh;
    public String zzzdmc;
    public String zzxxdz;
    public String zzjxs01;
    public String zzjxs02;
    public String zzjxs03;
    public String zzbz;
    public String zzhzyx;
    public String zzlxr;
    public String zzlxdh;
    public String zzyydh;
    public String zzzyqsn;
    public String zzyymj;
    public String zzzdchl;
    public String zzbfpc;
    public String zzrx;
    public String zzhzqk;
    public String zzdlgs;
    public String zzzsfscl;
    public String zzzsfsshh;
    public String zzqxhd;
    public String zzqtsm;
    public String zzprotocol;
    public String zzzsnephoto;
    /**
     * These three fields start with a capital letter, unlike the rest. Their setters assign them
     * without this because the lowercase parameter name differs in case from the field and so does
     * not shadow it.
     */
    public String ZprovinceNum;
    public String ZcityNum;
    public String ZcountyNum;
    public String zzfzr_tel;
    public String zzddcl1;


    /**
     * Under the JavaBeans naming rule this getter describes a property named zprovinceNum, while
     * the public field is spelled ZprovinceNum. Code that reads fields and code that reads bean
     * properties therefore see two different names for the same value.
     */
    public String getZprovinceNum() {
        return ZprovinceNum;
    }

    /**
     * The parameter zprovinceNum and the field ZprovinceNum are different identifiers in
     * case-sensitive Java, so the bare assignment writes the field. If the parameter were renamed
     * to match the field exactly, the assignment would write the parameter to itself and leave the
     * field unchanged.
     */
    public void setZprovinceNum(String zprovinceNum) {
        ZprovinceNum = zprovinceNum;
    }

    public String getZcityNum() {
        return ZcityNum;
    }

    /**
     * This uses the same case-based naming as the province setter, so the parameter must stay
     * spelled differently from the field unless this is added.
     */
    public void setZcityNum(String zcityNum) {
        ZcityNum = zcityNum;
    }

    public String getZcountyNum() {
        return ZcountyNum;
    }

    public void setZcountyNum(String zcountyNum) {
        ZcountyNum = zcountyNum;
    }

    public String getZzfzr_tel() {
        return zzfzr_tel;
    }

    public void setZzfzr_tel(String zzfzr_tel) {
        this.zzfzr_tel = zzfzr_tel;
    }

    public String getZzddcl1() {
        return zzddcl1;
    }

    public void setZzddcl1(String zzddcl1) {
        this.zzddcl1 = zzddcl1;
    }

    public String getZzfzr() {
        return zzfzr;
    }

    public void setZzfzr(String zzfzr) {
        this.zzfzr = zzfzr;
    }

    public String getZzstore_type() {
        return zzstore_type;
    }

    public void setZzstore_type(String zzstore_type) {
        this.zzstore_type = zzstore_type;
    }

    public String getZzzdbh() {
        return zzzdbh;
    }

    public void setZzzdbh(String zzzdbh) {
        this.zzzdbh = zzzdbh;
    }

    public String getZzzdmc() {
        return zzzdmc;
    }

    public void setZzzdmc(String zzzdmc) {
        this.zzzdmc = zzzdmc;
    }

    public String getZzxxdz() {
        return zzxxdz;
    }

    public void setZzxxdz(String zzxxdz) {
        this.zzxxdz = zzxxdz;
    }

    public String getZzjxs01() {
        return zzjxs01;
    }

    public void setZzjxs01(String zzjxs01) {
        this.zzjxs01 = zzjxs01;
    }

    public String getZzjxs02() {
        return zzjxs02;
    }

    public void setZzjxs02(String zzjxs02) {
        this.zzjxs02 = zzjxs02;
    }

    public String getZzjxs03() {
        return zzjxs03;
    }

    public void setZzjxs03(String zzjxs03) {
        this.zzjxs03 = zzjxs03;
    }

    public String getZzbz() {
        return zzbz;
    }

    public void setZzbz(String zzbz) {
        this.zzbz = zzbz;
    }

    public String getZzhzyx() {
        return zzhzyx;
    }

    public void setZzhzyx(String zzhzyx) {
        this.zzhzyx = zzhzyx;
    }

    public String getZzlxr() {
        return zzlxr;
    }

    public void setZzlxr(String zzlxr) {
        this.zzlxr = zzlxr;
    }

    public String getZzlxdh() {
        return zzlxdh;
    }

    public void setZzlxdh(String zzlxdh) {
        this.zzlxdh = zzlxdh;
    }

    public String getZzyydh() {
        return zzyydh;
    }

    public void setZzyydh(String zzyydh) {
        this.zzyydh = zzyydh;
    }

    public String getZzzyqsn() {
        return zzzyqsn;
    }

    public void setZzzyqsn(String zzzyqsn) {
        this.zzzyqsn = zzzyqsn;
    }

    public String getZzyymj() {
        return zzyymj;
    }

    public void setZzyymj(String zzyymj) {
        this.zzyymj = zzyymj;
    }

    public String getZzzdchl() {
        return zzzdchl;
    }

    public void setZzzdchl(String zzzdchl) {
        this.zzzdchl = zzzdchl;
    }

    public String getZzbfpc() {
        return zzbfpc;
    }

    public void setZzbfpc(String zzbfpc) {
        this.zzbfpc = zzbfpc;
    }

    public String getZzrx() {
        return zzrx;
    }

    public void setZzrx(String zzrx) {
        this.zzrx = zzrx;
    }

    public String getZzhzqk() {
        return zzhzqk;
    }

    public void setZzhzqk(String zzhzqk) {
        this.zzhzqk = zzhzqk;
    }

    public String getZzdlgs() {
        return zzdlgs;
    }

    public void setZzdlgs(String zzdlgs) {
        this.zzdlgs = zzdlgs;
    }

    public String getZzzsfscl() {
        return zzzsfscl;
    }

    public void setZzzsfscl(String zzzsfscl) {
        this.zzzsfscl = zzzsfscl;
    }

    public String getZzzsfsshh() {
        return zzzsfsshh;
    }

    public void setZzzsfsshh(String zzzsfsshh) {
        this.zzzsfsshh = zzzsfsshh;
    }

    public String getZzqxhd() {
        return zzqxhd;
    }

    public void setZzqxhd(String zzqxhd) {
        this.zzqxhd = zzqxhd;
    }

    public String getZzqtsm() {
        return zzqtsm;
    }

    public void setZzqtsm(String zzqtsm) {
        this.zzqtsm = zzqtsm;
    }

    public String getZzprotocol() {
        return zzprotocol;
    }

    public void setZzprotocol(String zzprotocol) {
        this.zzprotocol = zzprotocol;
    }

    public String getZzzsnephoto() {
        return zzzsnephoto;
    }

    public void setZzzsnephoto(String zzzsnephoto) {
        this.zzzsnephoto = zzzsnephoto;
    }
    /**
     * zzstore_type11 is declared between the methods, and its siblings zzstore_type21 and
     * zzstore_type31 come after the accessors that use them. Java lets an instance method use a
     * field declared further down the class, so moving these declarations does not change
     * behaviour.
     */
    public String zzstore_type11;

    public String getZzstore_type11() {
        return zzstore_type11;
    }

    public void setZzstore_type11(String zzstore_type11) {
        this.zzstore_type11 = zzstore_type11;
    }

    public String getZzstore_type21() {
        return zzstore_type21;
    }

    public void setZzstore_type21(String zzstore_type21) {
        this.zzstore_type21 = zzstore_type21;
    }

    public String getZzstore_type31() {
        return zzstore_type31;
    }

    public void setZzstore_type31(String zzstore_type31) {
        this.zzstore_type31 = zzstore_type31;
    }

    public String zzstore_type21;
    public String zzstore_type31;
}

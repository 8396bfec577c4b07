/*
 * Mutable holder for one record: twenty-six String fields, two lists of PhotoUploadEntity and two
 * lists of nested row objects, all read and written through plain getter/setter pairs with no
 * validation or conversion. No method reads any field other than its own, so nothing here keeps
 * values consistent with each other or requires any call order. Under the implicit no-arg
 * constructor every field, including every list, starts null.
 */
package com.zalderio.snowbeer.app.offline;

import java.util.List;

public class FleeingGoodsEntity{

    /**
     * Every scalar field is a String whatever its content, so no parsing, range check or trimming
     * happens when a value is set.
     */
    private String zzdsbh;

    private String zztsdq;

    private String zztbr;

    private String zzlxfs;

    private String zzfxsj;

    private String zzlrz;

    private String zzywb;

    private String zzsc;

    private String zzchcpmc;

    private String zzcpgg;

    private String zzchsl;

    private String zzscgc;

    private String zzsyxcpmc;

    private String zzfxyp;

    private String zzfxep;

    private String zzfxzd;

    private String zzcrpfj;

    private String zzbcpfj;

    private String zzcrzdj;

    private String zzbczdj;

    private String zzcrlsj;

    private String zzbclsj;

    private String zzyxxf;

    private String zzfxqtsm;

    /**
     * Starts null rather than empty, so code iterating the list before setXc_photo runs must check
     * for null first.
     */
    private List<PhotoUploadEntity> xc_photo;//现场照片

    private List<PhotoUploadEntity> chcp_photo;//查获产品照片


    public String getZzdsbh() {
        return zzdsbh;
    }

    public void setZzdsbh(String zzdsbh) {
        this.zzdsbh = zzdsbh;
    }

    public String getZztsdq() {
        return zztsdq;
    }

    public void setZztsdq(String zztsdq) {
        this.zztsdq = zztsdq;
    }

    public String getZztbr() {
        return zztbr;
    }

    public void setZztbr(String zztbr) {
        this.zztbr = zztbr;
    }

    public String getZzlxfs() {
        return zzlxfs;
    }

    public void setZzlxfs(String zzlxfs) {
        this.zzlxfs = zzlxfs;
    }

    public String getZzfxsj() {
        return zzfxsj;
    }

    public void setZzfxsj(String zzfxsj) {
        this.zzfxsj = zzfxsj;
    }

    public String getZzlrz() {
        return zzlrz;
    }

    public void setZzlrz(String zzlrz) {
        this.zzlrz = zzlrz;
    }

    public String getZzywb() {
        return zzywb;
    }

    public void setZzywb(String zzywb) {
        this.zzywb = zzywb;
    }

    public String getZzsc() {
        return zzsc;
    }

    public void setZzsc(String zzsc) {
        this.zzsc = zzsc;
    }

    public String getZzchcpmc() {
        return zzchcpmc;
    }

    public void setZzchcpmc(String zzchcpmc) {
        this.zzchcpmc = zzchcpmc;
    }

    public String getZzcpgg() {
        return zzcpgg;
    }

    public void setZzcpgg(String zzcpgg) {
        this.zzcpgg = zzcpgg;
    }

    public String getZzchsl() {
        return zzchsl;
    }

    public void setZzchsl(String zzchsl) {
        this.zzchsl = zzchsl;
    }

    public String getZzscgc() {
        return zzscgc;
    }

    public void setZzscgc(String zzscgc) {
        this.zzscgc = zzscgc;
    }

    public String getZzsyxcpmc() {
        return zzsyxcpmc;
    }

    public void setZzsyxcpmc(String zzsyxcpmc) {
        this.zzsyxcpmc = zzsyxcpmc;
    }

    public String getZzfxyp() {
        return zzfxyp;
    }

    public void setZzfxyp(String zzfxyp) {
        this.zzfxyp = zzfxyp;
    }

    public String getZzfxep() {
        return zzfxep;
    }

    public void setZzfxep(String zzfxep) {
        this.zzfxep = zzfxep;
    }

    public String getZzfxzd() {
        return zzfxzd;
    }

    public void setZzfxzd(String zzfxzd) {
        this.zzfxzd = zzfxzd;
    }

    public String getZzcrpfj() {
        return zzcrpfj;
    }

    public void setZzcrpfj(String zzcrpfj) {
        this.zzcrpfj = zzcrpfj;
    }

    public String getZzbcpfj() {
        return zzbcpfj;
    }

    public void setZzbcpfj(String zzbcpfj) {
        this.zzbcpfj = zzbcpfj;
    }

    public String getZzcrzdj() {
        return zzcrzdj;
    }

    public void setZzcrzdj(String zzcrzdj) {
        this.zzcrzdj = zzcrzdj;
    }

    public String getZzbczdj() {
        return zzbczdj;
    }

    public void setZzbczdj(String zzbczdj) {
        this.zzbczdj = zzbczdj;
    }

    public String getZzcrlsj() {
        return zzcrlsj;
    }

    public void setZzcrlsj(String zzcrlsj) {
        this.zzcrlsj = zzcrlsj;
    }

    public String getZzbclsj() {
        return zzbclsj;
    }

    public void setZzbclsj(String zzbclsj) {
        this.zzbclsj = zzbclsj;
    }

    public String getZzyxxf() {
        return zzyxxf;
    }

    public void setZzyxxf(String zzyxxf) {
        this.zzyxxf = zzyxxf;
    }

    public String getZzfxqtsm() {
        return zzfxqtsm;
    }

    public void setZzfxqtsm(String zzfxqtsm) {
        this.zzfxqtsm = zzfxqtsm;
    }

    /**
     * Reads a field declared further down the class body; Java allows members to refer to fields
     * declared later, so this placement has no effect on behaviour.
     */
    public String getZzxcphoto() {
        return zzxcphoto;
    }

    public void setZzxcphoto(String zzxcphoto) {
        this.zzxcphoto = zzxcphoto;
    }

    public String getZzcpphoto() {
        return zzcpphoto;
    }

    public void setZzcpphoto(String zzcpphoto) {
        this.zzcpphoto = zzcpphoto;
    }

    public List<PhotoUploadEntity> getXc_photo() {
        return xc_photo;
    }

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show through getXc_photo, and changes made through the getter reach the caller's list.
     */
    public void setXc_photo(List<PhotoUploadEntity> xc_photo) {
        this.xc_photo = xc_photo;
    }

    public List<PhotoUploadEntity> getChcp_photo() {
        return chcp_photo;
    }

    public void setChcp_photo(List<PhotoUploadEntity> chcp_photo) {
        this.chcp_photo = chcp_photo;
    }

    /**
     * Independent of xc_photo: setting one leaves the other untouched, so this String and the list
     * can hold unrelated content.
     */
    private String zzxcphoto;

    private String zzcpphoto;

    /**
     * Reachable both directly, being public, and through getBzx_itab/setBzx_itab; both paths read
     * and replace the same reference.
     */
    public List<BzxItab> bzx_itab;

    public List<BqItab> bq_itab;

    public List<BzxItab> getBzx_itab() {
        return bzx_itab;
    }

    public void setBzx_itab(List<BzxItab> bzx_itab) {
        this.bzx_itab = bzx_itab;
    }

    public List<BqItab> getBq_itab() {
        return bq_itab;
    }

    public void setBq_itab(List<BqItab> bq_itab) {
        this.bq_itab = bq_itab;
    }

    /**
     * Row type for bzx_itab with two public String fields and no methods. As a static nested class
     * it holds no reference to an enclosing FleeingGoodsEntity and can be created on its own with
     * new FleeingGoodsEntity.BzxItab().
     */
    public static class BzxItab{

        public String bzcpxx;

        public String bzscrq;
    }

    /**
     * Same shape as BzxItab but with its own field names, so rows of one type cannot be placed in
     * the list typed for the other.
     */
    public static class BqItab{

        public String bqcpxx;

        public String bqscrq;
    }

}

/*
 * Holds a set of string values under uppercase public fields, each with a getter and setter that
 * read and write that same field, and does nothing else. Values are stored exactly as given, with
 * null as the default and no parsing, range check or rule that ties one field to another.
 */
package com.zalderio.snowbeer.app.offline;

/**
 * Implements neither Parcelable nor Serializable, unlike PriceExecEntity in the same package, so
 * an instance cannot go into a Parcel or a Java serialization stream as it stands.
 */
public class ProtocolExecEntity {

    /**
     * Public, so direct field access and the accessors reach the same storage, and a value set one
     * way is seen the other way.
     */
    public String ZSNXYBH;
    public String ZSNXYKSRQ;
    public String ZSNXYJSRQ;
    public String ZSNHZFS;
    public String ZSNSJHZFS;
    public String ZSNTRFS;
    public String ZSNDFTJ;
    /**
     * From here on, each name has an underscore that splits it into a shared prefix and a suffix.
     * The XL, SL and ZDZT prefixes group fields by name only, and no code here treats a group as a
     * unit.
     */
    public String ZSNXL_CPXX;
    public String ZSNXL_XLHJ;
    public String ZSNSL_CPXX;
    public String ZSNSL_DJZBZ;
    public String ZSNSL_GSBZ;
    public String ZSNSL_JXSBZ;
    public String ZSNSL_SFZX;
    public String ZSNSL_BZ;
    public String ZSNZDZT_ZT;
    public String ZSNZDZT_YQ;
    public String ZSNZDZT_DC;
    public String ZSNZDZT_DCQK;
    public String ZSNZDZT_KKJE;
    public String ZSNZDZT_KKL;
    public String ZSNZDZT_KKXM;
    public String ZSNZDZT_PZ;

    public String getZSNXYBH() {
        return ZSNXYBH;
    }

    public void setZSNXYBH(String ZSNXYBH) {
        // The parameter has the same name as the field, so the this. qualifier is what makes this
        // line write the field. Without it, the value would be assigned to the parameter and lost,
        // and every setter in the class depends on the same rule.
        this.ZSNXYBH = ZSNXYBH;
    }

    public String getZSNXYKSRQ() {
        return ZSNXYKSRQ;
    }

    public void setZSNXYKSRQ(String ZSNXYKSRQ) {
        this.ZSNXYKSRQ = ZSNXYKSRQ;
    }

    public String getZSNXYJSRQ() {
        return ZSNXYJSRQ;
    }

    public void setZSNXYJSRQ(String ZSNXYJSRQ) {
        this.ZSNXYJSRQ = ZSNXYJSRQ;
    }

    public String getZSNHZFS() {
        return ZSNHZFS;
    }

    public void setZSNHZFS(String ZSNHZFS) {
        this.ZSNHZFS = ZSNHZFS;
    }

    public String getZSNSJHZFS() {
        return ZSNSJHZFS;
    }

    public void setZSNSJHZFS(String ZSNSJHZFS) {
        this.ZSNSJHZFS = ZSNSJHZFS;
    }

    public String getZSNTRFS() {
        return ZSNTRFS;
    }

    public void setZSNTRFS(String ZSNTRFS) {
        this.ZSNTRFS = ZSNTRFS;
    }

    public String getZSNDFTJ() {
        return ZSNDFTJ;
    }

    public void setZSNDFTJ(String ZSNDFTJ) {
        this.ZSNDFTJ = ZSNDFTJ;
    }

    public String getZSNXL_CPXX() {
        return ZSNXL_CPXX;
    }

    public void setZSNXL_CPXX(String ZSNXL_CPXX) {
        this.ZSNXL_CPXX = ZSNXL_CPXX;
    }

    public String getZSNXL_XLHJ() {
        return ZSNXL_XLHJ;
    }

    public void setZSNXL_XLHJ(String ZSNXL_XLHJ) {
        this.ZSNXL_XLHJ = ZSNXL_XLHJ;
    }

    public String getZSNSL_CPXX() {
        return ZSNSL_CPXX;
    }

    public void setZSNSL_CPXX(String ZSNSL_CPXX) {
        this.ZSNSL_CPXX = ZSNSL_CPXX;
    }

    public String getZSNSL_DJZBZ() {
        return ZSNSL_DJZBZ;
    }

    public void setZSNSL_DJZBZ(String ZSNSL_DJZBZ) {
        this.ZSNSL_DJZBZ = ZSNSL_DJZBZ;
    }

    public String getZSNSL_GSBZ() {
        return ZSNSL_GSBZ;
    }

    public void setZSNSL_GSBZ(String ZSNSL_GSBZ) {
        this.ZSNSL_GSBZ = ZSNSL_GSBZ;
    }

    public String getZSNSL_JXSBZ() {
        return ZSNSL_JXSBZ;
    }

    public void setZSNSL_JXSBZ(String ZSNSL_JXSBZ) {
        this.ZSNSL_JXSBZ = ZSNSL_JXSBZ;
    }

    public String getZSNSL_SFZX() {
        return ZSNSL_SFZX;
    }

    public void setZSNSL_SFZX(String ZSNSL_SFZX) {
        this.ZSNSL_SFZX = ZSNSL_SFZX;
    }

    public String getZSNSL_BZ() {
        return ZSNSL_BZ;
    }

    public void setZSNSL_BZ(String ZSNSL_BZ) {
        this.ZSNSL_BZ = ZSNSL_BZ;
    }

    public String getZSNZDZT_ZT() {
        return ZSNZDZT_ZT;
    }

    public void setZSNZDZT_ZT(String ZSNZDZT_ZT) {
        this.ZSNZDZT_ZT = ZSNZDZT_ZT;
    }

    public String getZSNZDZT_YQ() {
        return ZSNZDZT_YQ;
    }

    public void setZSNZDZT_YQ(String ZSNZDZT_YQ) {
        this.ZSNZDZT_YQ = ZSNZDZT_YQ;
    }

    public String getZSNZDZT_DC() {
        return ZSNZDZT_DC;
    }

    public void setZSNZDZT_DC(String ZSNZDZT_DC) {
        this.ZSNZDZT_DC = ZSNZDZT_DC;
    }

    public String getZSNZDZT_DCQK() {
        return ZSNZDZT_DCQK;
    }

    public void setZSNZDZT_DCQK(String ZSNZDZT_DCQK) {
        this.ZSNZDZT_DCQK = ZSNZDZT_DCQK;
    }

    public String getZSNZDZT_KKJE() {
        return ZSNZDZT_KKJE;
    }

    public void setZSNZDZT_KKJE(String ZSNZDZT_KKJE) {
        this.ZSNZDZT_KKJE = ZSNZDZT_KKJE;
    }

    public String getZSNZDZT_KKL() {
        return ZSNZDZT_KKL;
    }

    public void setZSNZDZT_KKL(String ZSNZDZT_KKL) {
        this.ZSNZDZT_KKL = ZSNZDZT_KKL;
    }

    public String getZSNZDZT_KKXM() {
        return ZSNZDZT_KKXM;
    }

    public void setZSNZDZT_KKXM(String ZSNZDZT_KKXM) {
        this.ZSNZDZT_KKXM = ZSNZDZT_KKXM;
    }

    public String getZSNZDZT_PZ() {
        return ZSNZDZT_PZ;
    }

    public void setZSNZDZT_PZ(String ZSNZDZT_PZ) {
        // Like every setter here, this stores the argument as it is, so null or any text is
        // accepted without complaint.
        this.ZSNZDZT_PZ = ZSNZDZT_PZ;
    }
}

/*
 * Carries one product-combination record as a plain holder with a nullable Long id and ten String
 * columns. There is no parceling and no custom equality, so two instances are equal only when they
 * are the same object. It is filled either through the full constructor or through the no-argument
 * constructor followed by the setters.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * 产品组合表
 */

public class ProductGuidEntity {
    /**
     * A Long rather than a long, so a record can exist without an id; the no-argument constructor
     * leaves it null.
     */
    private Long id;
    private String appuser;
    /** 店代码 */
    private String productguid;
    /** 品牌 */
    private String zzbusiness;
    /** 销售日 */
    private String zzdate;
    /** 通路 */
    private String zzlist;
    /** 品线 */
    private String zzlists;
    /** 组合个数 */
    private String zznum;
    /** 商品组合 */
    private String zzproNum;
    /** 品项组合 */
    private String zzproType;
    /** 大区 */
    private String zzregion;

    /**
     * Every parameter after id is a String and is matched by position only. Passing, for example,
     * zzlist and zzlists in swapped order still compiles, but it stores each value in the other
     * field.
     */
    public ProductGuidEntity(Long id, String appuser, String productguid, String zzbusiness, String zzdate, String zzlist, String zzlists, String zznum, String zzproNum, String zzproType, String zzregion) {
        this.id = id;
        this.appuser = appuser;
        this.productguid = productguid;
        this.zzbusiness = zzbusiness;
        this.zzdate = zzdate;
        this.zzlist = zzlist;
        this.zzlists = zzlists;
        this.zznum = zznum;
        this.zzproNum = zzproNum;
        this.zzproType = zzproType;
        this.zzregion = zzregion;
    }

    /**
     * Leaves every field null until the setters are called.
     */
    public ProductGuidEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getProductguid() {
        return productguid;
    }

    public void setProductguid(String productguid) {
        this.productguid = productguid;
    }

    public String getZzbusiness() {
        return zzbusiness;
    }

    public void setZzbusiness(String zzbusiness) {
        this.zzbusiness = zzbusiness;
    }

    public String getZzdate() {
        return zzdate;
    }

    public void setZzdate(String zzdate) {
        this.zzdate = zzdate;
    }

    public String getZzlist() {
        return zzlist;
    }

    public void setZzlist(String zzlist) {
        this.zzlist = zzlist;
    }

    public String getZzlists() {
        return zzlists;
    }

    public void setZzlists(String zzlists) {
        this.zzlists = zzlists;
    }

    /**
     * The count is kept as a String, so callers that need a number must parse it and handle null
     * or non-numeric text themselves.
     */
    public String getZznum() {
        return zznum;
    }

    public void setZznum(String zznum) {
        this.zznum = zznum;
    }

    public String getZzproNum() {
        return zzproNum;
    }

    public void setZzproNum(String zzproNum) {
        this.zzproNum = zzproNum;
    }

    public String getZzproType() {
        return zzproType;
    }

    public void setZzproType(String zzproType) {
        this.zzproType = zzproType;
    }

    public String getZzregion() {
        return zzregion;
    }

    public void setZzregion(String zzregion) {
        this.zzregion = zzregion;
    }
}

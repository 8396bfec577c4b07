/*
 * Stores one promotion planning row: a Long id and ten text values for the promotion number,
 * store, brand, time span, type, target count, shelf location, area and notes. Values pass through
 * unchanged, with no parsing, range check or default. Build it positionally with the
 * eleven-argument constructor, or empty and then through the setters.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * -活动规划@从经销商库存采集的过滤条件：
 */
public class PromotionsEntity {
    private Long id;

    private String zzprotonum;  //-活动号码：
    private String zzstorenum;//-门店编号		
    private String zzbrand; //-品牌编码		
    /**
     * Start and end times are separate strings; nothing here checks their format or that the start
     * comes before the end.
     */
    private String zzstarttime;// -规划开始时间      
    private String zzendtime;//-规划结束时间 		
    private String zzactitype;// -活动类型		
    /**
     * Quantity and area are text, so non-numeric input is stored without complaint.
     */
    private String zznumbers;// -计划提升数量：		
    private String zzlocation;// -门店货位		
    private String zzarea;// -在店面积：		
    private String zznotes;// -备注:

    /**
     * Parameters map one to one onto fields in declaration order. All but id are Strings, so
     * transposed arguments compile and land in the wrong field.
     */
    public PromotionsEntity(Long id, String zzprotonum, String zzstorenum,
            String zzbrand, String zzstarttime, String zzendtime, String zzactitype,
            String zznumbers, String zzlocation, String zzarea, String zznotes) {
        this.id = id;
        this.zzprotonum = zzprotonum;
        this.zzstorenum = zzstorenum;
        this.zzbrand = zzbrand;
        this.zzstarttime = zzstarttime;
        this.zzendtime = zzendtime;
        this.zzactitype = zzactitype;
        this.zznumbers = zznumbers;
        this.zzlocation = zzlocation;
        this.zzarea = zzarea;
        this.zznotes = zznotes;
    }

    /**
     * All fields, including id, start as null.
     */
    public PromotionsEntity() {
    }

    public String getZzprotonum() {
        return zzprotonum;
    }

    public void setZzprotonum(String zzprotonum) {
        this.zzprotonum = zzprotonum;
    }

    public String getZzstorenum() {
        return zzstorenum;
    }

    public void setZzstorenum(String zzstorenum) {
        this.zzstorenum = zzstorenum;
    }

    public String getZzbrand() {
        return zzbrand;
    }

    public void setZzbrand(String zzbrand) {
        this.zzbrand = zzbrand;
    }

    public String getZzstarttime() {
        return zzstarttime;
    }

    public void setZzstarttime(String zzstarttime) {
        this.zzstarttime = zzstarttime;
    }

    public String getZzendtime() {
        return zzendtime;
    }

    public void setZzendtime(String zzendtime) {
        this.zzendtime = zzendtime;
    }

    public String getZzactitype() {
        return zzactitype;
    }

    public void setZzactitype(String zzactitype) {
        this.zzactitype = zzactitype;
    }

    public String getZznumbers() {
        return zznumbers;
    }

    public void setZznumbers(String zznumbers) {
        this.zznumbers = zznumbers;
    }

    public String getZzlocation() {
        return zzlocation;
    }

    public void setZzlocation(String zzlocation) {
        this.zzlocation = zzlocation;
    }

    public String getZzarea() {
        return zzarea;
    }

    public void setZzarea(String zzarea) {
        this.zzarea = zzarea;
    }

    public String getZznotes() {
        return zznotes;
    }

    public void setZznotes(String zznotes) {
        this.zznotes = zznotes;
    }

    /**
     * Boxed id, so it can be null; setId stores whatever it is given.
     */
    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

/*
 * Holds one dealer's monthly sales row: a Long id and eight text values. They name the dealer and
 * product, the previous month with its purchase amount and timestamp, the current month, a link
 * GUID and the app user. Amounts and months are plain strings with no parsing or arithmetic, so
 * any month arithmetic is not done here. Construct it positionally with all nine arguments, or
 * empty plus setters.
 */
package com.zalderio.snowbeer.app.db.entity;

/**
 * 经销商的月度销量(CL8)
 */
public class SalesvolumeEntity {
    private Long id;

    private String partner;//- 经销商：			
    private String product;//销量月偏移@客户档案-市场信息
    /**
     * lastmon, lastpurchase and lastdate describe the previous period and curmon the current one.
     * Nothing updates them together; each setter changes only its own field.
     */
    private String lastmon;//- 上一月度			
    private String lastpurchase;//-客户购量：			
    private String lastdate;//- 上一时间戳：			
    private String curmon;//客户购量：			
    private String zzoutguid;//- 外出日记主键GUID18		
    private String appuser;// APP用户

    /**
     * Order matters: eight String parameters follow id, so a swap is not caught at compile time.
     */
    public SalesvolumeEntity(Long id, String partner, String product,
            String lastmon, String lastpurchase, String lastdate, String curmon,
            String zzoutguid, String appuser) {
        this.id = id;
        this.partner = partner;
        this.product = product;
        this.lastmon = lastmon;
        this.lastpurchase = lastpurchase;
        this.lastdate = lastdate;
        this.curmon = curmon;
        this.zzoutguid = zzoutguid;
        this.appuser = appuser;
    }

    public SalesvolumeEntity() {
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getLastmon() {
        return lastmon;
    }

    public void setLastmon(String lastmon) {
        this.lastmon = lastmon;
    }

    public String getLastpurchase() {
        return lastpurchase;
    }

    public void setLastpurchase(String lastpurchase) {
        this.lastpurchase = lastpurchase;
    }

    public String getLastdate() {
        return lastdate;
    }

    public void setLastdate(String lastdate) {
        this.lastdate = lastdate;
    }

    public String getCurmon() {
        return curmon;
    }

    public void setCurmon(String curmon) {
        this.curmon = curmon;
    }

    public String getZzoutguid() {
        return zzoutguid;
    }

    public void setZzoutguid(String zzoutguid) {
        this.zzoutguid = zzoutguid;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

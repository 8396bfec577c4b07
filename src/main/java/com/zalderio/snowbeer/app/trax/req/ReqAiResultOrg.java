/*
 * Request body that joins the logged-in user's organisation scope with filters chosen by the
 * caller. The constructor reads the app user and five organisation codes from Global once. It
 * takes the account code and the two type codes from its arguments. All nine fields can be changed
 * afterwards through their setters, which only overwrite values and check nothing.
 */
package com.zalderio.snowbeer.app.trax.req;

import com.zalderio.snowbeer.app.utils.config.Global;

public class ReqAiResultOrg {
    private String appuser;
    private String regionCD;
    private String marketOrgCD;// 营销组织
    private String bigAreaOrgCD ;// 办事处
    private String officeOrgCD;
    private String stationOrgCD;
    private String level1TypeCD;// 指定业态
    private String lineCD;// 指定账户
    private String level2TypeCD;//渠道

    /**
     * Values from Global are copied at construction time. A request built before the user's scope
     * changes keeps the old codes unless a setter is called.
     */
    public ReqAiResultOrg(String lineCD, String level1TypeCD, String level2TypeCD) {
        appuser = Global.getAppuser();
        regionCD = Global.getArea();
        marketOrgCD = Global.getOrg();
        // bigAreaOrgCD is filled from Global.getOffice() and officeOrgCD from
        // Global.getSalesGroup(). When tracing where a code comes from, follow these getter calls,
        // not the field names.
        bigAreaOrgCD =  Global.getOffice();
        officeOrgCD = Global.getSalesGroup();
        stationOrgCD = Global.getSalesStation();
        this.lineCD = lineCD;
        this.level1TypeCD = level1TypeCD;
        this.level2TypeCD = level2TypeCD;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getMarketOrgCD() {
        return marketOrgCD;
    }

    public void setMarketOrgCD(String marketOrgCD) {
        this.marketOrgCD = marketOrgCD;
    }

    public String getRegionCD() {
        return regionCD;
    }

    public void setRegionCD(String regionCD) {
        this.regionCD = regionCD;
    }

    public String getLevel1TypeCD() {
        return level1TypeCD;
    }

    public void setLevel1TypeCD(String level1TypeCD) {
        this.level1TypeCD = level1TypeCD;
    }

    public String getLevel2TypeCD() {
        return level2TypeCD;
    }

    public void setLevel2TypeCD(String level2TypeCD) {
        this.level2TypeCD = level2TypeCD;
    }

    public String getOfficeOrgCD() {
        return officeOrgCD;
    }

    public void setOfficeOrgCD(String officeOrgCD) {
        this.officeOrgCD = officeOrgCD;
    }

    public String getBigAreaOrgCD() {
        return bigAreaOrgCD;
    }

    public void setBigAreaOrgCD(String bigAreaOrgCD) {
        this.bigAreaOrgCD = bigAreaOrgCD;
    }

    public String getLineCD() {
        return lineCD;
    }

    public void setLineCD(String lineCD) {
        this.lineCD = lineCD;
    }

    public String getStationOrgCD() {
        return stationOrgCD;
    }

    public void setStationOrgCD(String stationOrgCD) {
        this.stationOrgCD = stationOrgCD;
    }
}

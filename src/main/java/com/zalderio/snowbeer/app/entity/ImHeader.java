/*
 * Builds a header record of string fields. When a logged-in user is held in Global, it prefills
 * the creator, the responsible partner and the four sales-organisation fields from that user.
 * setTerminalOrg can then replace org, office and group with the values stored for a terminal,
 * leaving sales_area as taken from the user. All other fields stay null until set.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.db.entity.TerminalOrgEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalOrgEntityHelper;
import com.zalderio.snowbeer.app.utils.config.Global;

public class ImHeader {
    private String zdhzxz ;
    private String ctyp ;
    private String zzlongtitude ;
    private String zzlatitude ;
    private String zzfld0000ts ;
    /**
     * created_by is reached through two getter/setter pairs, getCreated/setCreated and
     * getCreated_by/setCreated_by, and both pairs read and write this same field.
     */
    private String created_by ;
    private String zdfzr ;
    private String zdbh ;
    private String sales_area ;
    private String sales_org ;
    private String sales_office ;
    private String sales_group ;
    private String cust_type ;
    private String description ;
    private String zzsalordno ;
    private String zzact_id ;


    public ImHeader() {
        // When no user is stored, nothing is set, so created_by, zdfzr and all sales fields stay
        // null. The appuser value is copied only inside this check.
        if(Global.getUser() != null) {
            this.setCreated(Global.getAppuser());
            this.setZdfzr(Global.getUser().getPartner());

            this.setSales_area(Global.getUser().getSales_area());
            this.setSales_org(Global.getUser().getSales_org());
            this.setSales_office(Global.getUser().getSales_office());
            this.setSales_group(Global.getUser().getSales_group());
        }
    }

    /**
     * 设置终端的组织信息
     */
    public void setTerminalOrg(String partnerGuid) {
        // Looks up the locally stored org record for the partner GUID. On no match the method
        // returns early, and the user-derived values from the constructor stay in place.
        TerminalOrgEntity entity = TerminalOrgEntityHelper.getInstance().query(partnerGuid);

        if(entity == null) return;

        // Only org, office and group are replaced, and sales_area keeps the user's value. Because
        // the constructor always runs first, calling this method afterwards is what lets the
        // terminal's values win.
        this.setSales_org(entity.getZzmaket_id());
        this.setSales_office(entity.getZzoffice_id());
        this.setSales_group(entity.getZzgroup_id());
    }


    public String getZdhzxz() {
        return zdhzxz;
    }

    public void setZdhzxz(String zdhzxz) {
        this.zdhzxz = zdhzxz;
    }

    public String getCtyp() {
        return ctyp;
    }

    public void setCtyp(String ctyp) {
        this.ctyp = ctyp;
    }

    public String getZzlongtitude() {
        return zzlongtitude;
    }

    public void setZzlongtitude(String zzlongtitude) {
        this.zzlongtitude = zzlongtitude;
    }

    public String getZzlatitude() {
        return zzlatitude;
    }

    public void setZzlatitude(String zzlatitude) {
        this.zzlatitude = zzlatitude;
    }

    public String getZzfld0000ts() {
        return zzfld0000ts;
    }

    public void setZzfld0000ts(String zzfld0000ts) {
        this.zzfld0000ts = zzfld0000ts;
    }

    public String getCreated() {
        return created_by;
    }

    public void setCreated(String created) {
        this.created_by = created;
    }

    public String getZdfzr() {
        return zdfzr;
    }

    public void setZdfzr(String zdfzr) {
        this.zdfzr = zdfzr;
    }

    public String getZdbh() {
        return zdbh;
    }

    public void setZdbh(String zdbh) {
        this.zdbh = zdbh;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getSales_area() {
        return sales_area;
    }

    public void setSales_area(String sales_area) {
        this.sales_area = sales_area;
    }

    public String getSales_org() {
        return sales_org;
    }

    public void setSales_org(String sales_org) {
        this.sales_org = sales_org;
    }

    public String getSales_office() {
        return sales_office;
    }

    public void setSales_office(String sales_office) {
        this.sales_office = sales_office;
    }

    public String getSales_group() {
        return sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    public String getCust_type() {
        return cust_type;
    }

    public void setCust_type(String cust_type) {
        this.cust_type = cust_type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getZzsalordno() {
        return zzsalordno;
    }

    public void setZzsalordno(String zzsalordno) {
        this.zzsalordno = zzsalordno;
    }

    public String getZzact_id() {
        return zzact_id;
    }

    public void setZzact_id(String zzact_id) {
        this.zzact_id = zzact_id;
    }
}

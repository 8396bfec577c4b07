package com.zalderio.snowbeer.app.entity.bean.home;

/**
 * A summary card of the home page; ptype TYPE_CRM_LIFE opens the CRM-life report at url.
 */
public class SummaryTypeInfoLstEntity {

    public static final String TYPE_CRM_LIFE = "CRMLIFE";

    private String ptype;
    private String url;

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

package com.zalderio.snowbeer.app.offline;

/**
 * The data of one terminal visit (partner is the terminal).
 */
public class VisitItemDataBean {

    private String partner;
    private DataBean data;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }
}

/*
 * Groups three lists of office, group and station rows as received, with no behaviour of its own.
 * Its setters store the given list references directly, so a null list stays null. Unlike its
 * element types, it implements neither Serializable nor Parcelable.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.util.List;

public class EtSalesBean {
    private List<EtSalesOffice> et_sales_office;
    private List<EtSalesGroup> et_sales_group;
    private List<EtSalesStation> et_sales_station;


    public List<EtSalesOffice> getEt_sales_office() {
        return et_sales_office;
    }

    public void setEt_sales_office(List<EtSalesOffice> et_sales_office) {
        this.et_sales_office = et_sales_office;
    }

    public List<EtSalesGroup> getEt_sales_group() {
        return et_sales_group;
    }

    public void setEt_sales_group(List<EtSalesGroup> et_sales_group) {
        this.et_sales_group = et_sales_group;
    }

    public List<EtSalesStation> getEt_sales_station() {
        return et_sales_station;
    }

    public void setEt_sales_station(List<EtSalesStation> et_sales_station) {
        this.et_sales_station = et_sales_station;
    }
}

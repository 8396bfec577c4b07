/*
 * Holds three lists of SalesOffice for choosing an organisation level: offices, groups and
 * stations. Each list has a plain getter and setter. No code here checks or links entries across
 * the lists.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

public class ChooseOrgEntity {
    private List<SalesOffice> et_sales_office; //办事处
    /**
     * Uses the same SalesOffice element type as the other two lists. All three start as null until
     * their setters run.
     */
    private List<SalesOffice> et_sales_group;
    private List<SalesOffice> et_sales_station;  //分销站 (小代表)

    public List<SalesOffice> getEt_sales_office() {
        return et_sales_office;
    }

    public void setEt_sales_office(List<SalesOffice> et_sales_office) {
        this.et_sales_office = et_sales_office;
    }

    public List<SalesOffice> getEt_sales_group() {
        return et_sales_group;
    }

    public void setEt_sales_group(List<SalesOffice> et_sales_group) {
        this.et_sales_group = et_sales_group;
    }

    public List<SalesOffice> getEt_sales_station() {
        return et_sales_station;
    }

    public void setEt_sales_station(List<SalesOffice> et_sales_station) {
        this.et_sales_station = et_sales_station;
    }
}

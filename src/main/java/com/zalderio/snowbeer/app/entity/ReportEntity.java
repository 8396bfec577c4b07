/*
 * Holds one report as text fields plus a list of EtContentEntity items, with getters and setters
 * that store and return values unchanged and a toString that prints every field. Each non-list
 * value, including the amount and time fields, is kept as a String, so any parsing, arithmetic or
 * formatting is left to callers.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

public class ReportEntity {

    private String combination_product;
    private String price_product;
    private String result;
    private String total_amount;
    private String total_time;
    private String avg_time;
    private String content;
    private String zid;
    private String zcreateat;
    /**
     * setEt_content keeps the caller's list reference, so later changes to that list show through
     * getEt_content.
     */
    private List<EtContentEntity> et_content;

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes, but et_content is printed through the
        // list's own toString, so a null String shows as 'null' and a null list as null without
        // quotes.
        return "ReportEntity{" +
                "combination_product='" + combination_product + '\'' +
                ", price_product='" + price_product + '\'' +
                ", result='" + result + '\'' +
                ", total_amount='" + total_amount + '\'' +
                ", total_time='" + total_time + '\'' +
                ", avg_time='" + avg_time + '\'' +
                ", content='" + content + '\'' +
                ", zid='" + zid + '\'' +
                ", zcreateat='" + zcreateat + '\'' +
                ", et_content=" + et_content +
                '}';
    }

    public List<EtContentEntity> getEt_content() {
        return et_content;
    }

    public void setEt_content(List<EtContentEntity> et_content) {
        this.et_content = et_content;
    }

    public String getZcreateat() {
        return zcreateat;
    }

    public void setZcreateat(String zcreateat) {
        this.zcreateat = zcreateat;
    }

    public String getZid() {
        return zid;
    }

    public void setZid(String zid) {
        this.zid = zid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getCombination_product() {
        return combination_product;
    }

    public void setCombination_product(String combination_product) {
        this.combination_product = combination_product;
    }

    public String getPrice_product() {
        return price_product;
    }

    public void setPrice_product(String price_product) {
        this.price_product = price_product;
    }

    public String getTotal_time() {
        return total_time;
    }

    public void setTotal_time(String total_time) {
        this.total_time = total_time;
    }

    public String getAvg_time() {
        return avg_time;
    }

    public void setAvg_time(String avg_time) {
        this.avg_time = avg_time;
    }

}

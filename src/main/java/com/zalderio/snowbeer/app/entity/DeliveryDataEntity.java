/*
 * Plain data holder for one day's entry: a nullable Long id, the time text, productnm, sizeNum,
 * ispass, content, a day number and p_type. The fields are public, so they can be read or written
 * directly as well as through the getters and setters.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * One calendar day of deliveries or promoter work; time is the day.
 */
public class DeliveryDataEntity {

    /**
     * Boxed Long, so it can stay null, while the int fields default to 0.
     */
    public Long id;
    public String time;
    public String productnm;
    public int sizeNum;
    public String ispass;
    public String content;
    public int day;
    public int p_type;

    /**
     * Leaves every String null and every int at 0.
     */
    public DeliveryDataEntity() {
    }

    /**
     * Sets all eight fields in one call, in declaration order. Several parameters share the type
     * String or int, so swapped arguments still compile.
     */
    public DeliveryDataEntity(Long id, String time, String productnm, int sizeNum, String ispass, String content, int day, int p_type) {
        this.id = id;
        this.time = time;
        this.productnm = productnm;
        this.sizeNum = sizeNum;
        this.ispass = ispass;
        this.content = content;
        this.day = day;
        this.p_type = p_type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getProductnm() {
        return productnm;
    }

    public void setProductnm(String productnm) {
        this.productnm = productnm;
    }

    public int getSizeNum() {
        return sizeNum;
    }

    public void setSizeNum(int sizeNum) {
        this.sizeNum = sizeNum;
    }

    public String getIspass() {
        return ispass;
    }

    public void setIspass(String ispass) {
        this.ispass = ispass;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getP_type() {
        return p_type;
    }

    public void setP_type(int p_type) {
        this.p_type = p_type;
    }
}

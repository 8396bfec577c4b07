/*
 * Plain holder for one person's details as six strings, created empty and filled through setters.
 * It is neither Serializable nor Parcelable, and it does no parsing or checking, so birthday and
 * phone stay free text.
 */
package com.zalderio.snowbeer.app.entity.bean;

public class KeyPersonBean {
    private String tvName;//姓名
    private String tvBirthday;//生日
    private String tvDuty;//职务
    private String tvInteresting;//兴趣
    private String tvPhone;//电话
    private String tvEffect;//影响力

    /**
     * Leaves all six fields null until their setters are called, so the getter for any unset field
     * returns null.
     */
    public KeyPersonBean() {
    }

    public String getTvName() {
        return tvName;
    }

    public void setTvName(String tvName) {
        this.tvName = tvName;
    }

    public String getTvBirthday() {
        return tvBirthday;
    }

    public void setTvBirthday(String tvBirthday) {
        this.tvBirthday = tvBirthday;
    }

    public String getTvDuty() {
        return tvDuty;
    }

    public void setTvDuty(String tvDuty) {
        this.tvDuty = tvDuty;
    }

    public String getTvInteresting() {
        return tvInteresting;
    }

    public void setTvInteresting(String tvInteresting) {
        this.tvInteresting = tvInteresting;
    }

    public String getTvPhone() {
        return tvPhone;
    }

    public void setTvPhone(String tvPhone) {
        this.tvPhone = tvPhone;
    }

    public String getTvEffect() {
        return tvEffect;
    }

    public void setTvEffect(String tvEffect) {
        this.tvEffect = tvEffect;
    }
}

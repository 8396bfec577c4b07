package com.zalderio.snowbeer.app.entity.xl;

/**
 * A promoter work date (yyyy-MM-dd) with its weekday; type 1 is a date picked on the calendar,
 * 2 a date taken from a range by weekday.
 */
public class PromoterWorkDateEntity {

    private int type;
    private String date;
    private String week;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}

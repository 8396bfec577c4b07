/*
 * Holds a chosen work span as separate string parts for the start and end day, hour and minute,
 * plus a minute string and an int count. Each value is stored exactly as the setter receives it.
 */
package com.zalderio.snowbeer.app.entity.xl;

/**
 * A promoter work span chosen on the time wheels: start and end day (当天/隔天), hour and minute,
 * and the span in minutes.
 */
public class PromoterTimeEntity {

    private String startDay;
    private String startHour;
    private String startMinute;
    private String endDay;
    private String endHour;
    private String endMinute;
    /**
     * minute has a getter but no setter, so the class's own methods never assign it and it reads
     * null by default.
     */
    private String minute;
    private int timeMin;

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getStartHour() {
        return startHour;
    }

    public void setStartHour(String startHour) {
        this.startHour = startHour;
    }

    public String getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(String startMinute) {
        this.startMinute = startMinute;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public String getEndHour() {
        return endHour;
    }

    public void setEndHour(String endHour) {
        this.endHour = endHour;
    }

    public String getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(String endMinute) {
        this.endMinute = endMinute;
    }

    public String getMinute() {
        return minute;
    }

    public int getTimeMin() {
        return timeMin;
    }

    /**
     * Stores the given count as is, without computing it from the start and end parts, so callers
     * must keep the two consistent themselves.
     */
    public void setTimeMin(int timeMin) {
        this.timeMin = timeMin;
    }
}

/*
 * Plain mutable holder of a year, a month and a day, each starting at 0 and read or written only
 * through its getters and setters.
 */
package com.zalderio.snowbeer.app.widget.calender;

public class DataMonth {
    private int year;
    private int month;
    private int day;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}

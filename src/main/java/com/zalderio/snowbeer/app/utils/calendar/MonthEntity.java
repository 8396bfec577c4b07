/*
 * Plain data holder that MonthAdapter reads: title is shown above the grid and list is laid out
 * seven cells to a row in order.
 */
package com.zalderio.snowbeer.app.utils.calendar;

import java.util.List;

/**
 * A month of the year calendar (month is 1 to 12) and its cells, blanks first.
 */
public class MonthEntity {
    private String title;
    private int year;
    private int month;
    /**
     * A null list renders only the title; indexes in this list are the pos values passed to the
     * click listener.
     */
    private List<DateEntity> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    public List<DateEntity> getList() {
        return list;
    }

    public void setList(List<DateEntity> list) {
        this.list = list;
    }
}

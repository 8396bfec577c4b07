package com.zalderio.snowbeer.app.utils.calendar;

/**
 * One cell of a month grid. type: 0 default, 1 blank, 3 single choice, 4 not selectable,
 * 5 inside a range, 6 range end, 7 range start; parentPos is the month's index in the list.
 */
public class DateEntity {
    private int type;
    private int date;
    private int parentPos;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }
}

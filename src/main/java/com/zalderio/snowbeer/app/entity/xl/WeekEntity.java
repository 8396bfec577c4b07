package com.zalderio.snowbeer.app.entity.xl;

/**
 * A weekday tag in the promoter work-date choice; choose tells whether it is picked.
 */
public class WeekEntity {

    private String week;
    private boolean choose;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}

/*
 * Keeps a list of DateWeekEntity entries, each carrying one date string; getDateWeekEntityList
 * returns null until a list is set.
 */
package com.zalderio.snowbeer.app.entity.xl;

import java.util.List;

/**
 * The work dates that fall in one calendar week.
 */
public class WeekDateEntity {

    private List<DateWeekEntity> dateWeekEntityList;

    public List<DateWeekEntity> getDateWeekEntityList() {
        return dateWeekEntityList;
    }

    public void setDateWeekEntityList(List<DateWeekEntity> dateWeekEntityList) {
        this.dateWeekEntityList = dateWeekEntityList;
    }

    /**
     * Because the class is static and nested, entries can be created without a WeekDateEntity
     * instance.
     */
    public static class DateWeekEntity {
        private String date;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}

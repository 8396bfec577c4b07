/*
 * Event carrying a selected day number. The no-argument constructor leaves selectDay at 0.
 */
package com.zalderio.snowbeer.app.event;

public class CalendarEvent {
    public int selectDay;

    public CalendarEvent() {
    }

    public CalendarEvent(int selectDay) {
        this.selectDay = selectDay;
    }
}

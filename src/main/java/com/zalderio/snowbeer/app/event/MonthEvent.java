/*
 * Event carrying a Date in a mutable public field, stored as passed.
 */
package com.zalderio.snowbeer.app.event;

import java.util.Date;

public class MonthEvent {

    public Date mDate;

    public MonthEvent(Date date) {
        mDate = date;
    }
}

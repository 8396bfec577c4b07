/*
 * Carries one final boolean telling whether initialization has finished.
 */
package com.zalderio.snowbeer.app.event;

public class X5InitEvent {

    public final boolean isInitFinish;

    public X5InitEvent(boolean isInitFinish) {
        this.isInitFinish = isInitFinish;
    }


}

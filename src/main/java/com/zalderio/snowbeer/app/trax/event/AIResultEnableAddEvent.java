/*
 * Wraps one mutable boolean flag, set in the constructor and read or replaced through its accessor
 * pair.
 */
package com.zalderio.snowbeer.app.trax.event;

public class AIResultEnableAddEvent {

    private boolean isEnableAdd;

    public AIResultEnableAddEvent(boolean isEnableAdd) {
        this.isEnableAdd = isEnableAdd;
    }

    public boolean isEnableAdd() {
        return isEnableAdd;
    }

    public void setEnableAdd(boolean enableAdd) {
        isEnableAdd = enableAdd;
    }
}

/*
 * Event object that carries the index of the list item that listeners should scroll to.
 */
package com.zalderio.snowbeer.app.trax.event;

public class ScrollToItemEvent {

    private int index;

    public ScrollToItemEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

/*
 * Wraps one MenuItem for an event; the reference cannot change once the event is constructed.
 */
package com.zalderio.snowbeer.app.event;

import android.view.MenuItem;

public class MenuItemEvent {
    private final MenuItem menuItem;

    public MenuItemEvent(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public MenuItem getMenuItem() {
        return menuItem;
    }
}

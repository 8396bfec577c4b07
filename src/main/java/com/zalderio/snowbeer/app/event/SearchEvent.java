/*
 * Carries a search string and an int type; the one-argument constructor leaves type at 0, and the
 * search text cannot change afterwards.
 */
package com.zalderio.snowbeer.app.event;

public class SearchEvent {
    private int type;
    private final String search;

    public SearchEvent(String search) {
        this.search = search;
    }

    public SearchEvent(int type, String search) {
        this.type = type;
        this.search = search;
    }

    public int getType() {
        return type;
    }

    public String getSearch() {
        return search;
    }
}

/*
 * Event object that carries one int telling listeners which product-face sort to apply.
 */
package com.zalderio.snowbeer.app.trax.event;

public class ProductFaceSortEvent {

    private int sortType;

    public ProductFaceSortEvent(int sortType) {
        this.sortType = sortType;
    }

    public int getSortType() {
        return sortType;
    }
}

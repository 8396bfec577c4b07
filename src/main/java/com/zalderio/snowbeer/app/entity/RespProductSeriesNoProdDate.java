/*
 * Holds a list of product number strings in productNoLst, returned and replaced unchanged through
 * its getter and setter.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

public class RespProductSeriesNoProdDate {
    private List<String> productNoLst;

    public List<String> getProductNoLst() {
        return productNoLst;
    }

    public void setProductNoLst(List<String> productNoLst) {
        this.productNoLst = productNoLst;
    }
}

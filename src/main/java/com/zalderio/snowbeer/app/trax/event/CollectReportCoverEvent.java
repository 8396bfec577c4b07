/*
 * Carries a list of TerminalProductEntity records from the db entity package. It is the one type
 * here whose payload is a database entity rather than a trax type.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.db.entity.TerminalProductEntity;

import java.util.List;

public class CollectReportCoverEvent {
    /**
     * Caller's list kept by reference; a null or empty list is stored as is.
     */
    private List<TerminalProductEntity> productEntities;

    public CollectReportCoverEvent(List<TerminalProductEntity> productEntities) {
        this.productEntities = productEntities;
    }

    public List<TerminalProductEntity> getProductEntities() {
        return productEntities;
    }

    public void setProductEntities(List<TerminalProductEntity> productEntities) {
        this.productEntities = productEntities;
    }
}

/*
 * Pairs an appuser string with a DealerAndSupplierEntity in public fields; it has no behavior.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;

public class DealerApprovalEntity {

    public String appuser;
    public DealerAndSupplierEntity et_supplier;
}

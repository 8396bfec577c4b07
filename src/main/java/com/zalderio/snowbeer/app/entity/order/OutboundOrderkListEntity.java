/*
 * Read-only outbound bill header with its detail lines. Every field has a getter only, and type
 * and status are ints that read 0 when absent. getDetailList returns null if no lines were ever
 * assigned, so iterating it without a null check throws NullPointerException.
 */
package com.zalderio.snowbeer.app.entity.order;

import java.util.List;

/**
 * 出库单 (ywyPlaceOrderService.invStockOutListBySalesOrdersec / invStockOutGetIdsec)
 */
public class OutboundOrderkListEntity {
    private String id;
    private String yearMonths;
    private String billNo;
    private String billDate;
    private int type;
    private int status;
    private List<OutboundOrderkDetailEntity> detailList;

    public String getId() {
        return id;
    }

    public String getYearMonths() {
        return yearMonths;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getBillDate() {
        return billDate;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public List<OutboundOrderkDetailEntity> getDetailList() {
        return detailList;
    }
}

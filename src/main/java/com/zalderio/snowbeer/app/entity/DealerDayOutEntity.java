/*
 * Groups DayOutEntity rows under a dateproduct value and a docdate, all in public fields.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

public class DealerDayOutEntity {

    public String dateproduct;
    public String docdate;
    public List<DayOutEntity> rec;

    /**
     * One row of product code, name, amount and document date, all kept as strings; rec stays null
     * until a list is assigned.
     */
    public static class DayOutEntity {

        public String docdate;
        public String productcd;
        public String productnm;
        public String productamount;
    }
}

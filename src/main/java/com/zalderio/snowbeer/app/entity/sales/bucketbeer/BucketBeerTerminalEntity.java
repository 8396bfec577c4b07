/*
 * Extends TerminalEntity with four extra string fields (barrel_oper, business_visit, barrel_date
 * and isowner), each with a plain getter and setter and no further logic.
 */
package com.zalderio.snowbeer.app.entity.sales.bucketbeer;

import com.zalderio.snowbeer.app.db.entity.TerminalEntity;

public class BucketBeerTerminalEntity extends TerminalEntity {

    /**
     * All four extra values are raw strings with no parsing or validation here, so any date format
     * or flag value is whatever was stored.
     */
    private String barrel_oper;
    private String business_visit;

    private String barrel_date;

    private String isowner;

    public String getIsowner() {
        return isowner;
    }

    public void setIsowner(String isowner) {
        this.isowner = isowner;
    }

    public String getBarrel_oper() {
        return barrel_oper;
    }

    public void setBarrel_oper(String barrel_oper) {
        this.barrel_oper = barrel_oper;
    }

    public String getBusiness_visit() {
        return business_visit;
    }

    public void setBusiness_visit(String business_visit) {
        this.business_visit = business_visit;
    }

    public String getBarrel_date() {
        return barrel_date;
    }

    public void setBarrel_date(String barrel_date) {
        this.barrel_date = barrel_date;
    }
}

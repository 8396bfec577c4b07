/*
 * Event object that pairs a type code with the name of a chosen sales organisation; BeerHomeType
 * has one constant, 1000, marking a home-page sales organisation update.
 */
package com.zalderio.snowbeer.app.event.sales;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BucketBeerHomeEvent {


    @IntDef({
            BeerHomeType.TYPE_SHOW_SALES_ORG
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface BeerHomeType {
        int TYPE_SHOW_SALES_ORG = 1000;// 更新首页的销售组织
    }

    private int type;// 类型
    private String salesOrgName;// 选择的销售组织的名称

    /**
     * Only this constructor parameter is lint-checked against BeerHomeType; setType accepts any
     * int.
     */
    public BucketBeerHomeEvent(@BeerHomeType int type, String salesOrgName) {
        this.type = type;
        this.salesOrgName = salesOrgName;
    }

    public String getSalesOrgName() {
        return salesOrgName;
    }

    public void setSalesOrgName(String salesOrgName) {
        this.salesOrgName = salesOrgName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

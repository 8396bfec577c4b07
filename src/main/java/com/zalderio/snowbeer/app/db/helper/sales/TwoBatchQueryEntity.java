/*
 * Plain holder pairing one TwoBatchDealerEntity, kept as owndist, with a list of further
 * TwoBatchDealerEntity distributors; it only stores and returns the references it is given.
 */
package com.zalderio.snowbeer.app.db.helper.sales;

import com.zalderio.snowbeer.app.entity.order.TwoBatchDealerEntity;

import java.util.List;

public class TwoBatchQueryEntity {
    private TwoBatchDealerEntity owndist;

    private List<TwoBatchDealerEntity> distributors;

    public TwoBatchDealerEntity getOwndist() {
        return owndist;
    }

    public void setOwndist(TwoBatchDealerEntity owndist) {
        this.owndist = owndist;
    }

    public List<TwoBatchDealerEntity> getDistributors() {
        return distributors;
    }

    public void setDistributors(List<TwoBatchDealerEntity> distributors) {
        this.distributors = distributors;
    }
}

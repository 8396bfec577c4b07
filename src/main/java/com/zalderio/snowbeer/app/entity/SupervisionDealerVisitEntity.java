/*
 * Groups three lists for a dealer visit as public fields with no accessors; each is null until
 * assigned.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

/**
 * Describe: 经销商拜访
 */

public class SupervisionDealerVisitEntity {
    public List<VisitIndexListEntity> lt_vistep;

    public List<DistributorDealerEntity> lt_ztab0001ma;

    public List<VisitShowHiddenEntity> lt_detal;

}

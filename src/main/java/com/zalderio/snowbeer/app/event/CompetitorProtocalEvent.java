/*
 * Event carrying a list of CompetitorBrandEntity records in a mutable public field. The list is
 * stored as passed, without copying.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.expensepolicy.CompetitorBrandEntity;

import java.util.List;

public class CompetitorProtocalEvent {

    public List<CompetitorBrandEntity> mCompetitorBrandEntities;

    public CompetitorProtocalEvent(List<CompetitorBrandEntity> competitorBrandEntities) {
        mCompetitorBrandEntities = competitorBrandEntities;
    }
}

/*
 * Groups three lists that use the same VisitRankEntity row type behind plain getters and setters.
 * Unlike VisitManageEntity, it does not implement Parcelable, so it cannot be passed through a
 * Parcel as it stands.
 */
package com.zalderio.snowbeer.app.entity.visitmanage;

import com.zalderio.snowbeer.app.entity.report.VisitRankEntity;

import java.util.List;

public class VisitStatisticEntity {
    /**
     * All three lists start as null until they are set, and callers must check for that before
     * iterating.
     */
    private List<VisitRankEntity> et_visit_efficiency;
    private List<VisitRankEntity> et_summary_effictive;
    private List<VisitRankEntity> et_summary_time;

    public List<VisitRankEntity> getEt_visit_efficiency() {
        return et_visit_efficiency;
    }

    public void setEt_visit_efficiency(List<VisitRankEntity> et_visit_efficiency) {
        this.et_visit_efficiency = et_visit_efficiency;
    }

    public List<VisitRankEntity> getEt_summary_effictive() {
        return et_summary_effictive;
    }

    public void setEt_summary_effictive(List<VisitRankEntity> et_summary_effictive) {
        this.et_summary_effictive = et_summary_effictive;
    }

    public List<VisitRankEntity> getEt_summary_time() {
        return et_summary_time;
    }

    public void setEt_summary_time(List<VisitRankEntity> et_summary_time) {
        this.et_summary_time = et_summary_time;
    }
}

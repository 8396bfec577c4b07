/*
 * Holds two separate lists, visit plans and visit plan terms, behind plain getters and setters.
 * Nothing links the two lists, so any matching of a plan to its terms is up to the caller.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;

import java.util.List;

public class PlanAndTermEntity {

    private List<VisitPlanEntity> visitplans;

    /**
     * Both lists have no initializer and stay null until their setters are called.
     */
    private List<VisitPlanTermsEntity> visitplan_terms;

    public List<VisitPlanEntity> getVisitplans() {
        return visitplans;
    }

    public void setVisitplans(List<VisitPlanEntity> visitplans) {
        this.visitplans = visitplans;
    }


    public List<VisitPlanTermsEntity> getVisitplan_terms() {
        return visitplan_terms;
    }

    public void setVisitplan_terms(List<VisitPlanTermsEntity> visitplan_terms) {
        this.visitplan_terms = visitplan_terms;
    }
}

/*
 * Pairs a type string with an optional list of plan people so that one event class can cover
 * several kinds of plan change.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanPersonEntity;

import java.util.List;

public class SupervisorPlanCreateEvent {

    public String type;

    /**
     * This stays null when the single-argument constructor is used.
     */
    public List<SupervisorPlanPersonEntity> mSupervisorPlanPersonEntities;

    public SupervisorPlanCreateEvent(String type) {
        this.type = type;
    }


    public SupervisorPlanCreateEvent(String type, List<SupervisorPlanPersonEntity> people) {
        this.type = type;
        mSupervisorPlanPersonEntities = people;
    }
}

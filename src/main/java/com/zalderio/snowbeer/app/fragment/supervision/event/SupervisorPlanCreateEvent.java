/*
 * Carries an int type and, through the two-argument constructor only, a list of
 * SupervisorPlanPersonEntity; both fields are public, and the one-argument constructor leaves the
 * list null.
 */
package com.zalderio.snowbeer.app.fragment.supervision.event;

import com.zalderio.snowbeer.app.entity.supervision.SupervisorPlanPersonEntity;

import java.util.List;

public class SupervisorPlanCreateEvent {

    public SupervisorPlanCreateEvent(int type) {
        this.type = type;
    }

    public SupervisorPlanCreateEvent(int type, List<SupervisorPlanPersonEntity> supervisorPlanPersonEntities) {
        this.type = type;
        this.mSupervisorPlanPersonEntities = supervisorPlanPersonEntities;
    }

    public List<SupervisorPlanPersonEntity> mSupervisorPlanPersonEntities;
    public int type;
}

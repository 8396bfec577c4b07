/*
 * Wraps a list of personal task position entities in one final field, storing the reference
 * exactly as passed to the constructor.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;

import java.util.List;

public class TaskPersonalEvent {
    public final List<TaskPerPosEntity> mPositionEntities;



    public TaskPersonalEvent(List<TaskPerPosEntity> positionEntities) {
        mPositionEntities = positionEntities;
    }
}

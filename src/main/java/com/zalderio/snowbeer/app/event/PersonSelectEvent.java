/*
 * Holds one chosen TaskPerPosEntity in a public, non-final field, which a receiver reads or may
 * reassign.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;

public class PersonSelectEvent {

    public TaskPerPosEntity mTaskPerPosEntity;

    public PersonSelectEvent(TaskPerPosEntity taskPerPosEntity) {
        mTaskPerPosEntity = taskPerPosEntity;
    }
}

/*
 * YwyListFragment posts this with the tapped TaskPerPosEntity; the final field is set once, in the
 * constructor.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;

public class YwySelectEvent {

    public final TaskPerPosEntity mTaskPerPosEntity;

    public YwySelectEvent(TaskPerPosEntity taskPerPosEntity) {
        mTaskPerPosEntity = taskPerPosEntity;
    }
}

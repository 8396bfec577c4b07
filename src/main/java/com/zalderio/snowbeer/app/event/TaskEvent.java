/*
 * Carries a type string and a list of sale tasks in final fields; the list is stored by reference,
 * not copied, so later edits to it show through.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.SaleTaskEntity;

import java.util.List;

public class TaskEvent {
    public final String type;

    public  final List<SaleTaskEntity> mTaskListEntities;

    public TaskEvent(String type, List<SaleTaskEntity> taskEntity) {
        this.type = type;
        mTaskListEntities = taskEntity;
    }
}

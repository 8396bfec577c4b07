/*
 * Carries an int type and an ArrayList of distributor entities, both final; the constructor's
 * supplierEntity argument becomes distributorsEntities and is stored by reference.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.DistributorsEntity;

import java.util.ArrayList;

public class TerminalCreateEvent {

    public final int type;

    public  final ArrayList<DistributorsEntity> distributorsEntities;

    public TerminalCreateEvent(int type, ArrayList<DistributorsEntity> supplierEntity) {
        this.type = type;
        distributorsEntities = supplierEntity;
    }
}

/*
 * Event carrying a list of DistributorsEntity records, stored by reference in a public,
 * reassignable field.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.DistributorsEntity;

import java.util.List;

public class DealerSelectEvent {

    public List<DistributorsEntity> mDistributorsEntities;

    public DealerSelectEvent(List<DistributorsEntity> distributorsEntities) {
        mDistributorsEntities = distributorsEntities;
    }
}

/*
 * Event carrying one DistributorsEntity in a public, reassignable field set by the constructor.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.DistributorsEntity;

public class DealerSearchEvent {

    public DistributorsEntity mDistributorsEntity;

    public DealerSearchEvent(DistributorsEntity distributorsEntity) {
        mDistributorsEntity = distributorsEntity;
    }
}

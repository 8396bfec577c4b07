/*
 * Holds one chosen TempleteEntity in a public, non-final field, which a receiver reads or may
 * reassign.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.supervision.TempleteEntity;

public class SelectTempleteEvent {

    public TempleteEntity mTempleteEntity;

    public SelectTempleteEvent(TempleteEntity templeteEntity) {
        mTempleteEntity = templeteEntity;
    }
}

/*
 * Event carrying one ManageTerminalUploadEntity in a public, reassignable field set at
 * construction.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.entity.ManageTerminalUploadEntity;

public class ManageTerminalSearchEvent {

    public ManageTerminalUploadEntity mUploadEntity;

    public ManageTerminalSearchEvent(ManageTerminalUploadEntity uploadEntity) {
        mUploadEntity = uploadEntity;
    }
}

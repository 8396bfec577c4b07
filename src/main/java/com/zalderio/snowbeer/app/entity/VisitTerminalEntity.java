/*
 * Request body for adding terminals to a visit plan: the user, the object id and the list of
 * terminal ids.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

/**
 * 计划中添加终端提交的数据
 */
public class VisitTerminalEntity {

    private String appuser;
    private String objectId;
    private List<String> terminalIds;

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * Returns the list field itself, not a copy, so a caller that adds to the result changes what
     * gets sent.
     */
    public List<String> getTerminalIds() {
        return terminalIds;
    }

    public void setTerminalIds(List<String> terminalIds) {
        this.terminalIds = terminalIds;
    }
}

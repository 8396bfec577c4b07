package com.zalderio.snowbeer.app.entity;

/**
 * 待审批终端数量
 */

public class TerminalApprovalCountEntity {

    /**
     * ovCount : 2
     */

    public int ovCount;

}

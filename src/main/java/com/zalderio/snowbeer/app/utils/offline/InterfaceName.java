/*
 * Constant service method names for the four visit and supervision uploads, each labelled by its
 * trailing comment.
 */
package com.zalderio.snowbeer.app.utils.offline;

public class InterfaceName {
    public static final String TERMINAL_VISIT = "createVisitService.createVisitRequest2";//终端拜访
    public static final String DEALER_VISIT = "dealerService.createVisit2";//经销商拜访
    public static final String TERMINAL_SUPERVISION_VISIT = "terminalInspectorService.uploadTerminalManage2";//终端维护
    public static final String DEALER_SUPERVISION_VISIT = "dealersInspectorService.uploadDealerManage2";//经销商督导
}

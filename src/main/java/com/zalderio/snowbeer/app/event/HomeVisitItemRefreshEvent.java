/*
 * Event reporting refresh progress. Each constructor sets at most successCount and isComplete.
 * interfaceName, isSuccess and failReason keep their empty or false defaults unless they are
 * assigned afterwards.
 */
package com.zalderio.snowbeer.app.event;

/**
 * Function: 刷新拜访条目
 */

public class HomeVisitItemRefreshEvent {

    //true 为刷新完成
    public boolean isComplete = false;

    public String interfaceName = "";

    public boolean isSuccess = false;

    public String failReason = "";

    public int successCount;

    public HomeVisitItemRefreshEvent() {

    }

    public HomeVisitItemRefreshEvent(int successCount) {
        this.successCount = successCount;
    }

    public HomeVisitItemRefreshEvent(boolean isComplete, int successCount) {
        this.isComplete = isComplete;
        this.successCount = successCount;
    }
}

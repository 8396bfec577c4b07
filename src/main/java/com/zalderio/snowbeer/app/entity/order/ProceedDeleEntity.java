/*
 * Bundles user and token details with client, dealer, period, region and incrementId values as
 * public fields, with no methods or checks.
 */
package com.zalderio.snowbeer.app.entity.order;

public class ProceedDeleEntity {
    public String userId;
    public String userLoginName;
    public String userType;
    public String userName;
    public String appuser;
    public String token;
    public String clientName;
    public String clientId;
    public String dealerCode;
    public String yearMonths;
    public String region;
    public String incrementId;
}

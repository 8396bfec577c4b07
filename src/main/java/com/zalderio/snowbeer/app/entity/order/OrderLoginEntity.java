/*
 * Holds the fields of one order-system login as plain strings: login name, token, region, dealer
 * and client identity, user type, salesman and user. It can be built empty and filled through
 * setters, or all at once through the eleven-argument constructor, and every field has a matching
 * getter.
 */
package com.zalderio.snowbeer.app.entity.order;

/**
 * Login of the order system, one row per login name.
 */
public class OrderLoginEntity {

    private String userLoginName;
    /**
     * token is stored exactly as given; nothing in this class checks or refreshes it.
     */
    private String token;
    private String region;
    private String dealerCode;
    private String clientId;
    private String clientCode;
    private String clientName;
    /**
     * userType is free text; no value is checked here.
     */
    private String userType;
    private String salesmanId;
    private String userId;
    private String userName;

    /**
     * Leaves every field null; callers using this form must set each field they later read.
     */
    public OrderLoginEntity() {
    }

    /**
     * All eleven parameters are Strings, so a swapped argument still compiles and silently lands
     * in the wrong field; calls must match this parameter order exactly.
     */
    public OrderLoginEntity(String userLoginName, String token, String region, String dealerCode, String clientId, String clientCode, String clientName, String userType, String salesmanId, String userId, String userName) {
        this.userLoginName = userLoginName;
        this.token = token;
        this.region = region;
        this.dealerCode = dealerCode;
        this.clientId = clientId;
        this.clientCode = clientCode;
        this.clientName = clientName;
        this.userType = userType;
        this.salesmanId = salesmanId;
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserLoginName() {
        return userLoginName;
    }

    public void setUserLoginName(String userLoginName) {
        this.userLoginName = userLoginName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(String salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

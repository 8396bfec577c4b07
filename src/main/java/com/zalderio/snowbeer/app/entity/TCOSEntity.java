/*
 * Holds object storage settings as nine Strings, each with a getter and setter: the same eight
 * names as QingYunEntity (bucket, domain, expires, key, protocol, secret, target, zone) plus
 * appid. All of them are null until set.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * 腾讯云对象存储配置 (login tcskey)
 */
public class TCOSEntity {

    private String bucket;
    private String domain;
    /**
     * Kept as text; any conversion to a number or a time is left to the caller.
     */
    private String expires;
    private String key;
    private String protocol;
    /**
     * Held in memory as a plain String alongside key.
     */
    private String secret;
    private String target;
    private String zone;
    /**
     * The one field beyond the eight names shared with QingYunEntity, so code that handles both
     * types cannot treat them alike here.
     */
    private String appid;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getExpires() {
        return expires;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }
}

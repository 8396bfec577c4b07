package com.zalderio.snowbeer.app.entity.bean;

/**
 * One agreement text of loginService.getAgreementInfo; vtype "1" is the user agreement, "2" the
 * privacy policy.
 */
public class AgreementBean {

    private String vtype;
    private String content;

    public String getVtype() {
        return vtype;
    }

    public void setVtype(String vtype) {
        this.vtype = vtype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

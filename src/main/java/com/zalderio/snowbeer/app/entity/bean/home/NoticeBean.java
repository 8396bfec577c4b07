package com.zalderio.snowbeer.app.entity.bean.home;

/**
 * The notice of the home page; cDate tells one notice from the next.
 */
public class NoticeBean {

    private String cDate;
    private String content;

    public String getcDate() {
        return cDate;
    }

    public void setcDate(String cDate) {
        this.cDate = cDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

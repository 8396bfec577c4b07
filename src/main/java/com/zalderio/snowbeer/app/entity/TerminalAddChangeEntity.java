/*
 * Holds the answer returned after a terminal is added or changed, exposing only the ev_partner
 * string nested in data.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * 终端新增/变更提交后返回的数据
 */
public class TerminalAddChangeEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String ev_partner;

        public String getEv_partner() {
            return ev_partner;
        }
    }
}

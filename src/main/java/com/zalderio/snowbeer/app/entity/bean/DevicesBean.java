/*
 * Holds the device serials bound to one user. Each row carries an imei, a status and validity
 * dates.
 */
package com.zalderio.snowbeer.app.entity.bean;

import java.util.List;

/**
 * A user's bound device serials (IF8257 answer); each row goes back unchanged but for status and
 * validity dates (IF8258).
 */
public class DevicesBean {

    private List<EtListBean> et_list;

    public List<EtListBean> getEt_list() {
        return et_list;
    }

    /**
     * The imei is read-only, while status and both dates have setters. That lets a row be edited
     * in place and the same object be sent back with only those values changed.
     */
    public static class EtListBean {
        private String imei;
        private String status;
        /**
         * Both dates are plain strings, and nothing here checks their format or that date_from
         * comes before date_to.
         */
        private String date_from;
        private String date_to;

        public String getImei() {
            return imei;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDate_from() {
            return date_from;
        }

        public void setDate_from(String date_from) {
            this.date_from = date_from;
        }

        public String getDate_to() {
            return date_to;
        }

        public void setDate_to(String date_to) {
            this.date_to = date_to;
        }
    }
}

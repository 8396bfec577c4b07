/*
 * Read-only holder of a duplicate-check result. It has no setters or declared constructors, so its
 * private fields are filled only from inside the class or by reflection. A result holds a list of
 * matching terminals, and each terminal holds a list of photo ids.
 */
package com.zalderio.snowbeer.app.db.entity.fy;

import java.util.List;

/**
 * 新增终端关键信息查重的结果：与之重复的终端列表
 */
public class TerminalAddCheckEntity {

    /**
     * Stays null unless filled, so callers must handle a null list as well as an empty one.
     */
    private List<EtTerminalCheckBean> et_list;

    public List<EtTerminalCheckBean> getEt_list() {
        return et_list;
    }

    /**
     * Static nested class, so it can be created without an outer TerminalAddCheckEntity instance.
     */
    public static class EtTerminalCheckBean {
        private String partner;
        private String zappname;
        private String address;
        private String employee;
        private String org;
        /**
         * May be null; each entry carries only a photo id.
         */
        private List<TerminalPhoto> photos;

        public String getPartner() {
            return partner;
        }

        public String getZappname() {
            return zappname;
        }

        public String getAddress() {
            return address;
        }

        public String getEmployee() {
            return employee;
        }

        public String getOrg() {
            return org;
        }

        public List<TerminalPhoto> getPhotos() {
            return photos;
        }
    }

    /**
     * Holds a single id string and nothing else.
     */
    public static class TerminalPhoto {
        private String photoid;

        public String getPhotoid() {
            return photoid;
        }
    }
}

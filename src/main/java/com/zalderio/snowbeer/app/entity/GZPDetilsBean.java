/*
 * Holds a user value and a list of nested entries that each carry one text field. Both classes
 * implement Serializable so the whole tree can be serialized together.
 */
package com.zalderio.snowbeer.app.entity;

import java.io.Serializable;
import java.util.List;

public class GZPDetilsBean implements Serializable {

    private String appuser;
    private List<GZPDetilsBean2> cxgzxqLst;

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public List<GZPDetilsBean2> getCxgzxqLst() {
        return cxgzxqLst;
    }

    public void setCxgzxqLst(List<GZPDetilsBean2> cxgzxqLst) {
        this.cxgzxqLst = cxgzxqLst;
    }

    /**
     * This class must stay Serializable because the outer list holds these items, and Java
     * serialization fails on any element that is not.
     */
    public static class GZPDetilsBean2 implements Serializable {
        /**
         * guischel : 一箱可领取宝珀一支#13
         */

        private String guischel;

        public String getGuischel() {
            return guischel;
        }

        public void setGuischel(String guischel) {
            this.guischel = guischel;
        }
    }
}

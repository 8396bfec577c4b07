/*
 * Serializable holder of two VisitLookBean lists, et_gather and et_nogather, with getters and
 * setters; both stay null until set.
 */
package com.zalderio.snowbeer.app.entity.supervision;

import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;

import java.io.Serializable;
import java.util.List;

public class LastVisitDetailsEntity implements Serializable {


    /**
     * Java serialization of this object succeeds only if VisitLookBean and the list implementation
     * are serializable too.
     */
    private List<VisitLookBean> et_gather;
    private List<VisitLookBean> et_nogather;

    public List<VisitLookBean> getEt_gather() {
        return et_gather;
    }

    public void setEt_gather(List<VisitLookBean> et_gather) {
        this.et_gather = et_gather;
    }

    public List<VisitLookBean> getEt_nogather() {
        return et_nogather;
    }

    public void setEt_nogather(List<VisitLookBean> et_nogather) {
        this.et_nogather = et_nogather;
    }
}

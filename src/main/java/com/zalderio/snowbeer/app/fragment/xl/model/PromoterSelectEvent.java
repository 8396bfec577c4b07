/*
 * Pairs an integer promoter type with a list of task persons. Values come from the constructor or
 * the setters and are read back through the getters, and the list reference is stored exactly as
 * passed.
 */
package com.zalderio.snowbeer.app.fragment.xl.model;

import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;

import java.util.List;

public class PromoterSelectEvent {
    private List<TaskPersonBean> personBeans;
    private int promoterType;

    /**
     * Arguments come type first, then list, which is the reverse of the field order.
     */
    public PromoterSelectEvent(int promoterType,List<TaskPersonBean> personBeans) {
        this.promoterType = promoterType;
        this.personBeans = personBeans;
    }

    public List<TaskPersonBean> getPersonBeans() {
        return personBeans;
    }

    public void setPersonBeans(List<TaskPersonBean> personBeans) {
        this.personBeans = personBeans;
    }

    public int getPromoterType() {
        return promoterType;
    }

    public void setPromoterType(int promoterType) {
        this.promoterType = promoterType;
    }
}

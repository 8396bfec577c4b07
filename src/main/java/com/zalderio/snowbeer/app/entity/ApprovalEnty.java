/*
 * Holds a list of approval records together with a total count.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.entity.bean.ApprovalBean;

import java.util.ArrayList;
import java.util.List;

public class ApprovalEnty {

    private int total;
    private List<ApprovalBean> cont;

    public int getTotal() {
        return total;
    }

    /**
     * Returns a new empty list when cont is null, so callers need no null check. Items added to
     * that list are not stored here.
     */
    public List<ApprovalBean> getCont() {
        return cont == null ? new ArrayList<ApprovalBean>() : cont;
    }
}

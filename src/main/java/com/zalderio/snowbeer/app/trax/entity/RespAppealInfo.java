/*
 * Response wrapper holding the list of appealed products. The list has no default and stays null
 * until set.
 */
package com.zalderio.snowbeer.app.trax.entity;

import java.util.List;

public class RespAppealInfo {
    private List<RespAppealProduct> appealResultList;

    public List<RespAppealProduct> getAppealResultList() {
        return appealResultList;
    }

    public void setAppealResultList(List<RespAppealProduct> appealResultList) {
        this.appealResultList = appealResultList;
    }
}

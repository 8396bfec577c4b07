/*
 * Wraps one list of WorkTaskMarkVoEntity records behind a getter and setter; the list stays null
 * until set.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

public class WorkTaskCommonEntity {
    private List<WorkTaskMarkVoEntity> ettxt;

    public List<WorkTaskMarkVoEntity> getEttxt() {
        return ettxt;
    }

    public void setEttxt(List<WorkTaskMarkVoEntity> ettxt) {
        this.ettxt = ettxt;
    }
}

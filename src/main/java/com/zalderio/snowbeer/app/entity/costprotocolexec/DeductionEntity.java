/*
 * Wraps a single list of deduction rows; the list is null until set, and the getter and setter
 * share the same list reference rather than copying it.
 */
package com.zalderio.snowbeer.app.entity.costprotocolexec;

import java.util.List;

public class DeductionEntity {

    private List<DeductionProductEntity> DeductionList;

    public List<DeductionProductEntity> getDeductionList() {
        return DeductionList;
    }

    public void setDeductionList(List<DeductionProductEntity> deductionList) {
        DeductionList = deductionList;
    }


}

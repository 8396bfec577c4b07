/*
 * Carries two int codes, a deduction type and a deduction role, which are fixed at construction
 * and exposed only through getters.
 */
package com.zalderio.snowbeer.app.event.costprotocolexec;

/**
 * 抵扣切换事件
 */

public class DeductionSwitchEvent {

    private int deductionType;
    private int deductionRole;


    /**
     * 抵扣类型  0 公司   1 经销商
     * @param deductionType
     * @param deductionRole 抵扣类型  0 经销商付款   1 批发商支持(两批经销商专用)
     */
    public DeductionSwitchEvent(int deductionType, int deductionRole) {
        // The codes are stored without checks, so values other than 0 or 1 pass through unchanged
        // to receivers.
        this.deductionType = deductionType;
        this.deductionRole = deductionRole;
    }

    public int getDeductionType() {
        return deductionType;
    }

    public int getDeductionRole() {
        return deductionRole;
    }
}

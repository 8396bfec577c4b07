/*
 * Holds one total cost deduction as an amount string and a reason; the amount is not parsed or
 * checked here.
 */
package com.zalderio.snowbeer.app.entity.costprotocolexec;

public class TotalCxEntity {

    private String Amount;
    private String DeductionReason;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String Amount) {
        this.Amount = Amount;
    }

    public String getDeductionReason() {
        return DeductionReason;
    }

    public void setDeductionReason(String DeductionReason) {
        this.DeductionReason = DeductionReason;
    }
}

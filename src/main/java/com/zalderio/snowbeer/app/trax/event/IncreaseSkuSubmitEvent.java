/*
 * Reports a submit outcome as a boolean plus an optional list of RespIncreaseSkuRepeat entries.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.resp.RespIncreaseSkuRepeat;

import java.util.List;

public class IncreaseSkuSubmitEvent {

    private boolean isSubmitSuccess;

    private List<RespIncreaseSkuRepeat> repeats;


    /**
     * Leaves repeats null, so getRepeats returns null rather than an empty list.
     */
    public IncreaseSkuSubmitEvent(boolean isSubmitSuccess) {
        this.isSubmitSuccess = isSubmitSuccess;
    }

    /**
     * The repeats list is stored by reference, not copied.
     */
    public IncreaseSkuSubmitEvent(boolean isSubmitSuccess, List<RespIncreaseSkuRepeat> repeats) {
        this.isSubmitSuccess = isSubmitSuccess;
        this.repeats = repeats;
    }

    public boolean isSubmitSuccess() {
        return isSubmitSuccess;
    }

    public void setSubmitSuccess(boolean submitSuccess) {
        isSubmitSuccess = submitSuccess;
    }

    public List<RespIncreaseSkuRepeat> getRepeats() {
        return repeats;
    }

    public void setRepeats(List<RespIncreaseSkuRepeat> repeats) {
        this.repeats = repeats;
    }
}

/*
 * Holds a list of RespIncreaseSkuRepeat, the same element type IncreaseSkuSubmitEvent carries, but
 * without a success flag. The list is kept by reference.
 */
package com.zalderio.snowbeer.app.trax.event;

import com.zalderio.snowbeer.app.trax.resp.RespIncreaseSkuRepeat;

import java.util.List;

public class ScanSkuUniqueEvent {

    private List<RespIncreaseSkuRepeat> repeats;

    public ScanSkuUniqueEvent(List<RespIncreaseSkuRepeat> repeats) {
        this.repeats = repeats;
    }

    public List<RespIncreaseSkuRepeat> getRepeats() {
        return repeats;
    }

    public void setRepeats(List<RespIncreaseSkuRepeat> repeats) {
        this.repeats = repeats;
    }
}

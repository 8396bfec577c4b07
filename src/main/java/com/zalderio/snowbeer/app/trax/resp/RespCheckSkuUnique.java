/*
 * Carries an isExits text flag plus a list of RespIncreaseSkuRepeat entries. Both start null, and
 * nothing ties the flag's value to the list's contents.
 */
package com.zalderio.snowbeer.app.trax.resp;

import java.util.List;

public class RespCheckSkuUnique {

    private String isExits;
    private List<RespIncreaseSkuRepeat> response;

    public String getIsExits() {
        return isExits;
    }

    public void setIsExits(String isExits) {
        this.isExits = isExits;
    }

    public List<RespIncreaseSkuRepeat> getResponse() {
        return response;
    }

    public void setResponse(List<RespIncreaseSkuRepeat> response) {
        this.response = response;
    }

}

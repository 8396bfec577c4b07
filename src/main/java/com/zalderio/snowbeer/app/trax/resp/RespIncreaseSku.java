/*
 * Response holding a boxed flag and a list of RespIncreaseSkuRepeat entries.
 */
package com.zalderio.snowbeer.app.trax.resp;

import java.util.List;

public class RespIncreaseSku {
    /**
     * Boxed, so it may be null as well as true or false; unboxing a null throws.
     */
    private  Boolean resultCode;
    private List<RespIncreaseSkuRepeat> resultData;// 返回信息
    public Boolean getResultCode() {
        return resultCode;
    }

    public void setResultCode(Boolean resultCode) {
        this.resultCode = resultCode;
    }

    public List<RespIncreaseSkuRepeat> getResultData() {
        return resultData;
    }

    public void setResultData(List<RespIncreaseSkuRepeat> resultData) {
        this.resultData = resultData;
    }

}

/*
 * Holds one group of AI result products: an isSnow flag kept as a string and a list of
 * AiResultProduct items. The TYPE_ codes are also strings, so compare them with equals.
 */
package com.zalderio.snowbeer.app.trax.req;

import java.util.List;

public class AiResultProductList {

    public static final String TYPE_JP = "0";
    public static final String TYPE_BP = "1";
    public static final String TYPE_WJM = "2";

    private String             isSnow;
    private List<AiResultProduct> dataList;

    public String getIsSnow() {
        return isSnow;
    }

    public void setIsSnow(String isSnow) {
        this.isSnow = isSnow;
    }


    public List<AiResultProduct> getDataList() {
        return dataList;
    }

    public void setDataList(List<AiResultProduct> dataList) {
        this.dataList = dataList;
    }

}

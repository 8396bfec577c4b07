/*
 * Holds one code value, set once by the constructor; no method reads or changes it afterwards.
 */
package com.zalderio.snowbeer.app.entity.sales.bucketbeer;

public class BucketBeerReqFilterEntity {

    private String codevalue;

    public BucketBeerReqFilterEntity(String codevalue) {
        this.codevalue = codevalue;
    }
}

/*
 * Wraps one region code, set by the constructor, with no accessor to read or change it.
 */
package com.zalderio.snowbeer.app.entity.sales.bucketbeer;

public class BucketBeerReqGroupNumEntity {

    private String sales_group;  //大区号

    public BucketBeerReqGroupNumEntity(String sales_group) {
        this.sales_group = sales_group;
    }
}

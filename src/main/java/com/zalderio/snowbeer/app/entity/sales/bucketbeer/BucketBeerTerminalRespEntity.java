/*
 * Response holder pairing a list of BucketBeerTerminalEntity with two string values,
 * ex_record_number and ex_opex_number, each with a getter and setter.
 */
package com.zalderio.snowbeer.app.entity.sales.bucketbeer;

import java.util.List;

public class BucketBeerTerminalRespEntity {

    /**
     * Null until set; there is no empty-list default, so callers must null-check before iterating.
     */
    private List<BucketBeerTerminalEntity> terminals;

    public List<BucketBeerTerminalEntity> getTerminals() {
        return terminals;
    }

    public void setTerminals(List<BucketBeerTerminalEntity> terminals) {
        this.terminals = terminals;
    }

    /**
     * Kept as a String, so any numeric use needs parsing and a null check first.
     */
    private String ex_record_number;

    public String getEx_record_number() {
        return ex_record_number;
    }

    public void setEx_record_number(String ex_record_number) {
        this.ex_record_number = ex_record_number;
    }

    private String ex_opex_number;

    public String getEx_opex_number() {
        return ex_opex_number;
    }

    public void setEx_opex_number(String ex_opex_number) {
        this.ex_opex_number = ex_opex_number;
    }
}

/*
 * Holds one check entry in public mutable fields: an int title and a string value, plus the
 * optional filed, inputType and inputPos.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

public class CheckItem {

    public String inputPos;

    public CheckItem(int title, String value, String filed, int inputType) {
        this.title = title;
        this.value = value;
        this.filed = filed;
        this.inputType = inputType;
    }

    public int inputType;

    public String filed;// 字段

    /**
     * The two-argument form leaves filed and inputPos null and inputType 0.
     */
    public CheckItem(int title, String value) {
        this.title = title;
        this.value = value;
    }

    public int title;

    public String value;

}

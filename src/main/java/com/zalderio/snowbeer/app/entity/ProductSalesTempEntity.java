/*
 * Holds one product's sales for each of twelve months as text; setNumber fills the months one at a
 * time and getYearTotal sums them. Month slots that are never set stay null and count as zero in
 * the total, so a partly filled year still gives a sum.
 */
package com.zalderio.snowbeer.app.entity;

import android.text.TextUtils;

public class ProductSalesTempEntity {
    public String productId;
    public String productName;

    public String month1;
    public String month2;
    public String month3;
    public String month4;
    public String month5;
    public String month6;
    public String month7;
    public String month8;
    public String month9;
    public String month10;
    public String month11;
    public String month12;

    /**
     * The month must be exactly the text "1" to "12". Anything else, such as "01" or "13", matches
     * no case and is ignored, as is an empty month or an empty number. A later call for the same
     * month replaces the earlier value.
     */
    public void setNumber(String month, String number) {
        if (!TextUtils.isEmpty(month) && !TextUtils.isEmpty(number)) {
            switch (month) {
                case "1":
                    this.month1 = number;
                    break;
                case "2":
                    this.month2 = number;
                    break;
                case "3":
                    this.month3 = number;
                    break;
                case "4":
                    this.month4 = number;
                    break;
                case "5":
                    this.month5 = number;
                    break;
                case "6":
                    this.month6 = number;
                    break;
                case "7":
                    this.month7 = number;
                    break;
                case "8":
                    this.month8 = number;
                    break;
                case "9":
                    this.month9 = number;
                    break;
                case "10":
                    this.month10 = number;
                    break;
                case "11":
                    this.month11 = number;
                    break;
                case "12":
                    this.month12 = number;
                    break;
            }
        }
    }

    /**
     * Adds the twelve parsed months: for example, month1 "5", month2 "x" and the rest null gives 5
     * + 0 + 0 = 5. A sum past Integer.MAX_VALUE wraps around.
     */
    public int getYearTotal() {
        return getInt(month1)
                + getInt(month2)
                + getInt(month3) + getInt(month4) + getInt(month5)
                + getInt(month6) + getInt(month7) + getInt(month8)
                + getInt(month9) + getInt(month10) + getInt(month11)
                + getInt(month12);
    }

    /**
     * Null input, decimals such as "2.5" and numbers outside the int range all make
     * Integer.valueOf throw, so they fall back to 0.
     */
    private int getInt(String month) {
        try {
            return Integer.valueOf(month);
        } catch (Exception e) {
            // not a number: counts as 0
        }
        return 0;
    }
}

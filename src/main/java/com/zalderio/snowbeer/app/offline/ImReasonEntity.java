/*
 * Holds one public string field, read and written directly with no accessors.
 */
package com.zalderio.snowbeer.app.offline;

public class ImReasonEntity {

        public String visdat; //拜访日期
}

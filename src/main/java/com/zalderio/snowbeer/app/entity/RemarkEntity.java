/*
 * Plain note record: an object id, a number and the note text.
 */
package com.zalderio.snowbeer.app.entity;

/**
 * <p>备注</p>
 */

public class RemarkEntity {
    public String objectid;
    public String no;//编号
    public String text;//内容
}

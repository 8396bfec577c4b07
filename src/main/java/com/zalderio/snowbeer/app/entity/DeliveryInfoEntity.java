/*
 * Holds a remark and a list of DeliveryNoteEntity records, which stays null until set.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

/**
 *送货单查询接口
 */

public class DeliveryInfoEntity  {
    public String remark;

    public List<DeliveryNoteEntity> data;
}

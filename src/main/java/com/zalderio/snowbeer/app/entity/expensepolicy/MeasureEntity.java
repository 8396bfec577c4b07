/*
 * Holds follow-up measure text and its creation time as public fields, Serializable so a list of
 * them can travel inside TalkShopDetailsEntity.
 */
package com.zalderio.snowbeer.app.entity.expensepolicy;

import java.io.Serializable;

/**
 * 跟进措施
 */
public class MeasureEntity implements Serializable {
    public String content, createtime;
}

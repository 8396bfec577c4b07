/*
 * A talk-shop record with public date, summary and remark fields and a list of follow-up measures.
 */
package com.zalderio.snowbeer.app.entity.expensepolicy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 谈店记录：谈店日期、谈店纪要、跟进措施、备注
 */
public class TalkShopDetailsEntity implements Serializable {
    public String createtime, summary, remark;

    /**
     * Starts as an empty ArrayList, so a record that never had measures added can be iterated
     * without a null check, unless something later assigns null.
     */
    public List<MeasureEntity> measures = new ArrayList<>();
}

/*
 * Wraps history visit data as SectionEntity rows: one constructor makes a titled header row, the
 * other an item row holding one entity.
 */
package com.zalderio.snowbeer.app.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 历史月拜访计划 list item
 */

public class HistoryVisitListSection extends SectionEntity<HistoryVisitEntity> {
    public HistoryVisitListSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public HistoryVisitListSection(HistoryVisitEntity historyVisitEntity) {
        super(historyVisitEntity);
    }
}

/*
 * Event carrying a list of ThisPromotorEntity records and a promoter kind. THIS (1) marks 本品 and
 * COMPETING (2) marks 竞品.
 */
package com.zalderio.snowbeer.app.event;

import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;

import java.util.List;

public class PromoterEvent {

    public static final int THIS = 1;//本品
    public static final int COMPETING = 2;//竞品
    private List<ThisPromotorEntity> mThisPromotorEntities;//返回集合

    /**
     * The kind is stored without checking, so any int other than 1 or 2 passes through unchanged.
     */
    public PromoterEvent(List<ThisPromotorEntity> thisPromotorEntities, int promoter) {
        mThisPromotorEntities = thisPromotorEntities;
        this.promoter = promoter;
    }
    public int promoter;

    public List<ThisPromotorEntity> getThisPromotorEntities() {
        return mThisPromotorEntities;
    }

    public void setThisPromotorEntities(List<ThisPromotorEntity> thisPromotorEntities) {
        mThisPromotorEntities = thisPromotorEntities;
    }
}

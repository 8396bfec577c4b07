/*
 * Pairs a ShowMapEntity with a list of VisitIndexListEntity items in one holder; its private
 * fields are reached only through getters and setters, which store and return them as given,
 * including null.
 */
package com.zalderio.snowbeer.app.entity;

import java.util.List;

/**
 * @描述:拜访签到配置查询
 */
public class VisitConfigEntity {
    private ShowMapEntity showMap;
    private List<VisitIndexListEntity> visitIndexList;

    public ShowMapEntity getShowMap() {
        return showMap;
    }

    public void setShowMap(ShowMapEntity showMap) {
        this.showMap = showMap;
    }

    public List<VisitIndexListEntity> getVisitIndexList() {
        return visitIndexList;
    }

    public void setVisitIndexList(List<VisitIndexListEntity> visitIndexList) {
        this.visitIndexList = visitIndexList;
    }
}

package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;

import java.util.List;

/**
 * Class Note:
 *  拜访附近门店实体
 */

public class NearSupervisonEntity {

    // 门店列表
    public List<SupervisionTerminalEntity> et_sup_terminal;
    // 巡访列表
    public List<VisitIndexListEntity> et_vistep;
    // 巡访列表
    public List<VisitShowHiddenEntity> et_vistdetail;
}

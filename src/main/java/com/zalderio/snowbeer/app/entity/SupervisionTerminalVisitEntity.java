/*
 * Has the same three-list shape as the dealer visit holder, but the middle list holds
 * SupervisionTerminalEntity records from the db package.
 */
package com.zalderio.snowbeer.app.entity;

import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;

import java.util.List;

/**
 * Describe: 终端拜访
 */

public class SupervisionTerminalVisitEntity {

    public List<VisitIndexListEntity> lt_vistep;

    public List<SupervisionTerminalEntity> lt_ztab0001m9;

    public List<VisitShowHiddenEntity> lt_detal;
}

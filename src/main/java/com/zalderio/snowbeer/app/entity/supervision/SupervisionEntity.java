/*
 * Holds two public lists, supervision plans and supervision plan items, read and written directly
 * as fields with no accessors; both are null until assigned.
 */
package com.zalderio.snowbeer.app.entity.supervision;

import com.zalderio.snowbeer.app.entity.bean.home.SupervisionPlanBean;

import java.util.List;

public class SupervisionEntity {


    public List<SupervisionPlanBean> supervision_plan;
    public List<SupervisionPlanItemEntity> supervision_plan_item;

}

/*
 * Describes one row of a visit ranking list. All statistics are public Strings, so any formatting
 * or arithmetic happens wherever they are used. itemType tells a multi-type adapter whether to
 * draw the row as a header or as a data item.
 */
package com.zalderio.snowbeer.app.entity.report;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VisitRankEntity implements MultiItemEntity {
    /**
     * These two values are what getItemType can return for the adapter to choose a row layout; any
     * other value set through setItemType is passed through unchanged.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    // 登录人
    public String userbp;
    // 登录人姓名
    public String usertxt;
    // 经销商代码
    public String org_code;
    // 经销商描述
    public String org_txt;
    // 排名level
    public String ter_number;
    // 路线拜访天数
    public String visit_days;
    // 总拜访时长
    public String total_visit_time;
    // 平均拜访时长
    public String average_visit_time;
    // 平均拜访天数
    public String average_day_time;
    // 平均路线终端数量
    public String average_terminal_number;
    // 平均拜访店家数量
    public String average_visit_number;
    // 拜访进度
    public String visit_percent;
    // 拜访店家数量
    public String visit_number;
    // 路线终端总数量
    public String visit_terminal_number;
    // 拜访有效店家数量
    public String visit_effictive_number;
    // 拜访有效率
    public String visit_effictive_percent;
    /**
     * Every instance starts as a data row, so a header row exists only if setItemType(TYPE_HEADER)
     * is called on it.
     */
    public int itemType = TYPE_ITEM;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}

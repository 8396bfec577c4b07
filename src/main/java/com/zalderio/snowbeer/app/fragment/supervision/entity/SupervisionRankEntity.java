/*
 * Row model for a multi-type list adapter: type selects the row's layout through getItemType, and
 * title and rate are plain display strings.
 */
package com.zalderio.snowbeer.app.fragment.supervision.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SupervisionRankEntity implements MultiItemEntity {

    private int type;
    private String title;
    private String rate;

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns 0 until setType is called.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}

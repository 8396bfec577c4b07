/*
 * Plain holder for one visit list entry. It is filled through a constructor or the setters, read
 * back by getters, and has no logic of its own.
 */
package com.zalderio.snowbeer.app.bean;

/**
 * 子view item
 */

public class VisitItemBean {


    public VisitItemBean() {
    }

    /**
     * Leaves struName null and complete false, for entries that need only a name and an icon.
     */
    public VisitItemBean(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }

    /**
     * Sets all four fields at once, including whether the visit is done.
     */
    public VisitItemBean(String struName, String name, int drawable, boolean complete) {
        this.struName = struName;
        this.name = name;
        this.drawable = drawable;
        this.complete = complete;
    }

    /**
     * 经销商简称
     */
    String struName;
    /**
     * item名称
     */
    String name;
    /**
     * 头部图标
     */
    int drawable;

    /**
     * 是否拜访
     */
    boolean complete;

    public String getStruName() {
        return struName;
    }

    public void setStruName(String struName) {
        this.struName = struName;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDrawable() {
        return drawable;
    }

    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

}

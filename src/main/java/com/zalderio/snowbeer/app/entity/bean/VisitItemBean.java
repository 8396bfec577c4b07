/*
 * Holds one visit item: a name, an int drawable value, a struName and a complete flag, set through
 * one of three constructors or through the setters.
 */
package com.zalderio.snowbeer.app.entity.bean;

public class VisitItemBean {

    /**
     * The fields are package-private, so classes in the same package can read and change them
     * without the accessors.
     */
    String name;
    int drawable;

    String struName;

    boolean complete;

    public VisitItemBean() {
    }

    /**
     * Leaves struName null and complete false.
     */
    public VisitItemBean(String name, int drawable) {
        this.name = name;
        this.drawable = drawable;
    }


    public VisitItemBean(String struName, String name, int drawable, boolean complete) {
        this.struName = struName;
        this.name = name;
        this.drawable = drawable;
        this.complete = complete;
    }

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

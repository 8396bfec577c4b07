/*
 * Pairs an int image value with a title string for one entry of a report list.
 */
package com.zalderio.snowbeer.app.entity;

public class ReportAllListEntity {

    private int image;
    private String title;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

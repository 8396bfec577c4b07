/*
 * Record of one photo taken for recognition: file path, name, collect type, timestamp and its row
 * and column in the shot grid. The path, timestamp, row and column can be read back; the name and
 * collect type can only be set.
 */
package com.zalderio.snowbeer.app.trax.entity;

/**
 * trax拍照图片实体类
 */
public class TraxImageEntity {
    private String imagePath;
    /**
     * imageName and collectType have setters but no getters, so they are readable only through
     * reflection.
     */
    private String imageName;
    private int collectType;
    /**
     * A long, so it can hold a millisecond time without overflow.
     */
    private long timestamp;
    private int row;
    private int column;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}

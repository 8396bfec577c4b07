/*
 * Read-only after construction: a stitched group keeps the list it is given, and each ImagesBean
 * records one image's path, file name, grid row and column.
 */
package com.lansatec.lenzenginelibrary.bean;

import java.util.List;

/**
 * One stitched group as handed to the caller: its images with their grid places.
 */
public class LenzStitchInfoBean {

    private List<ImagesBean> images;

    public LenzStitchInfoBean(List<ImagesBean> images) {
        // The list is stored as given, not copied, so later changes made by the caller show
        // through getImages.
        this.images = images;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean {

        private String imagePath;
        private String imageName;
        private int row;
        private int column;

        public ImagesBean(String imagePath, String imageName, int row, int column) {
            this.imagePath = imagePath;
            this.imageName = imageName;
            this.row = row;
            this.column = column;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getImageName() {
            return imageName;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}

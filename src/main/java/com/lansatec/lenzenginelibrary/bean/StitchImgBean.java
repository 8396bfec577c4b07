/*
 * Holds one stitched group as a list of image entries, each wrapping a single image file name
 * string.
 */
package com.lansatec.lenzenginelibrary.bean;

import java.util.List;

/**
 * One stitched group: its image file names.
 */
public class StitchImgBean {

    private List<ImagesBean> images;

    public List<ImagesBean> getImages() {
        return images;
    }

    public static class ImagesBean {

        private String image;

        public String getImage() {
            return image;
        }
    }
}

package com.lansatec.lenzenginelibrary.bean;

import java.util.List;

/**
 * The answer to one question: single photos and stitched groups.
 */
public class SaveQuestionAnswer {

    private List<ImageBean> imageList;

    private List<StitchImgBean> stitchImage;

    public List<ImageBean> getImageList() {
        return imageList;
    }

    public List<StitchImgBean> getStitchImage() {
        return stitchImage;
    }
}

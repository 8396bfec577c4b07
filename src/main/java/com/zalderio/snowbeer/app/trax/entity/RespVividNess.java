/*
 * Read-only result of an AI vividness standard: one scene name and the names of its images. It is
 * filled only through reflection, because there are no setters.
 */
package com.zalderio.snowbeer.app.trax.entity;

import java.util.List;

/**
 * AI生动化标准结果：场景及其图片
 */
public class RespVividNess {

    private String sceneName;
    private List<ImageList> imageList;

    public String getSceneName() {
        return sceneName;
    }

    public List<ImageList> getImageList() {
        return imageList;
    }

    public static class ImageList {
        private String imageName;

        public String getImageName() {
            return imageName;
        }
    }
}

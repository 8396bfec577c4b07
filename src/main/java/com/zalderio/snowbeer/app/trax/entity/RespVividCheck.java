/*
 * Read-only result of an AI vividness check: a brand, its scenes, and for each scene the names of
 * its images. No setters exist, so all values arrive through reflection, and any missing list
 * reads as null.
 */
package com.zalderio.snowbeer.app.trax.entity;

import java.util.List;

/**
 * AI生动化检查结果：品牌及其场景
 */
public class RespVividCheck {

    private String brand;
    private List<SceneList> sceneList;

    public String getBrand() {
        return brand;
    }

    public List<SceneList> getSceneList() {
        return sceneList;
    }

    public static class SceneList {
        private String sceneName;
        private String sceneType;
        private List<ImageList> imageList;

        public String getSceneName() {
            return sceneName;
        }

        public String getSceneType() {
            return sceneType;
        }

        public List<ImageList> getImageList() {
            return imageList;
        }
    }

    /**
     * This ImageList is a separate type from RespVividNess.ImageList, although both hold only an
     * image name.
     */
    public static class ImageList {
        private String imageName;

        public String getImageName() {
            return imageName;
        }
    }
}

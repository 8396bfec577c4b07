/*
 * Holds one image name, which can be set but has no getter.
 */
package com.lansatec.lenzenginelibrary.bean;

public class ImageBean {

    private String imageName;

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }
}

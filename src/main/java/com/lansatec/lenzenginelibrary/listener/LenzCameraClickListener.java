package com.lansatec.lenzenginelibrary.listener;

/**
 * Told of each image the camera saves: its path and its id.
 */
public interface LenzCameraClickListener {

    void notifyImgPath(String imgPath, String imgId);
}

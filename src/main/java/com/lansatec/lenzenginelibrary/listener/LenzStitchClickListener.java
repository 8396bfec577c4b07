package com.lansatec.lenzenginelibrary.listener;

import com.lansatec.lenzenginelibrary.bean.LenzStitchInfoBean;

import java.util.List;

/**
 * Told of each image of a stitch capture, then of all their paths and of the stitched groups.
 */
public interface LenzStitchClickListener extends LenzCameraClickListener {

    void notifyStitchImgs(List<String> imgPaths);

    void notifyStitchInfo(List<LenzStitchInfoBean> stitchInfo, boolean finished);
}

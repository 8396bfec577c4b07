/*
 * On creation, without showing anything, it writes STITCH_COLUMNS frames through
 * PPZCameraActivity.saveImage into the folder of the business data id, placing them in row 1 at
 * column 1 and up. Each saved frame is reported to the listener registered under that id. A stitch
 * listener then also gets the path list and one group of all images with the flag true. The paths
 * go back as the result, which is RESULT_OK when at least one frame was saved, and the activity
 * finishes.
 */
package com.lansatec.lenzenginelibrary.activity.stitch;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lansatec.lenzenginelibrary.activity.normal.PPZCameraActivity;
import com.lansatec.lenzenginelibrary.bean.LenzStitchInfoBean;
import com.lansatec.lenzenginelibrary.constants.CommonConstants;
import com.lansatec.lenzenginelibrary.listener.LenzCameraClickListener;
import com.lansatec.lenzenginelibrary.listener.LenzStitchClickListener;
import com.lansatec.lenzenginelibrary.listener.ListenerRegistry;
import com.lansatec.lenzenginelibrary.util.TaskAnswerBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for the engine's stitch capture (a device here): on start it saves one row of
 * STITCH_COLUMNS frames, reports each image, then all paths and the one stitched group to the
 * listener registered for the business data id, returns the paths as its result and closes.
 */
public class QuestionStitchDetailActivity extends Activity {

    public static final String EXTRA_IMG_PATHS = "imgPaths";

    private static final int STITCH_COLUMNS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String businessDataId = intent.getStringExtra("mBusinessDataId");
        int compressLevel = intent.getIntExtra("compressLevel", CommonConstants.DEFAULT_COMPRESS_LEVEL);
        // May be null when nothing is registered for the id; every listener call below is guarded.
        LenzCameraClickListener listener = ListenerRegistry.getInstance().getListener(businessDataId);
        ArrayList<String> paths = new ArrayList<>();
        ArrayList<LenzStitchInfoBean.ImagesBean> images = new ArrayList<>();
        for (int column = 1; column <= STITCH_COLUMNS; column++) {
            String imgId = TaskAnswerBuilder.generateCompactUuid();
            String path = PPZCameraActivity.saveImage(this, businessDataId, imgId, compressLevel);
            if (path == null) {
                // A failed save is skipped, so its column is missing from the group and the lists
                // may be shorter than STITCH_COLUMNS.
                continue;
            }
            paths.add(path);
            images.add(new LenzStitchInfoBean.ImagesBean(path, new File(path).getName(), 1, column));
            if (listener != null) {
                listener.notifyImgPath(path, imgId);
            }
        }
        // instanceof is false for null, so no stitch calls happen without a listener; they still
        // run with empty lists when every save failed.
        if (listener instanceof LenzStitchClickListener) {
            LenzStitchClickListener stitchListener = (LenzStitchClickListener) listener;
            stitchListener.notifyStitchImgs(paths);
            stitchListener.notifyStitchInfo(Collections.singletonList(new LenzStitchInfoBean(images)), true);
        }
        setResult(paths.isEmpty() ? RESULT_CANCELED : RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_IMG_PATHS, paths));
        finish();
    }
}

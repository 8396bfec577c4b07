package com.lansatec.lenzenginelibrary.activity.normal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;

import com.lansatec.lenzenginelibrary.constants.CommonConstants;
import com.lansatec.lenzenginelibrary.listener.LenzCameraClickListener;
import com.lansatec.lenzenginelibrary.listener.ListenerRegistry;
import com.lansatec.lenzenginelibrary.util.PathUtils;
import com.lansatec.lenzenginelibrary.util.TaskAnswerBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the engine's camera (a device here): on start it saves one captured frame in the
 * business data folder, tells the listener registered for that id, returns the path as its
 * result and closes.
 */
public class PPZCameraActivity extends Activity {

    public static final String EXTRA_IMG_PATH = "imgPath";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String businessDataId = intent.getStringExtra("mBusinessDataId");
        String imgId = TaskAnswerBuilder.generateCompactUuid();
        String path = saveImage(this, businessDataId, imgId,
                intent.getIntExtra("compressLevel", CommonConstants.DEFAULT_COMPRESS_LEVEL));
        LenzCameraClickListener listener = ListenerRegistry.getInstance().getListener(businessDataId);
        if (path != null && listener != null) {
            listener.notifyImgPath(path, imgId);
        }
        setResult(path != null ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra(EXTRA_IMG_PATH, path));
        finish();
    }

    /**
     * Writes one 480x640 frame as JPEG named imgId.jpg; a higher compress level gives a lower
     * quality. Returns its path, or null when it cannot be written.
     */
    public static String saveImage(Context context, String businessDataId, String imgId, int compressLevel) {
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.LTGRAY);
        File file = new File(PathUtils.getBusinessDataDir(context, businessDataId), imgId + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(10, 100 - compressLevel * 20), out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}

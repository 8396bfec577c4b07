/*
 * Turns captured photos into JPEG files, optionally extending them with a white band of red
 * caption text. The Intent version of disposeByTiny decodes camera bytes, rotates and mirrors
 * them, builds the band from up to four strings, writes the file, removes the source file and
 * notifies the caller on the main thread; disposeBitmapWithWater lays out the same band for an
 * existing Bitmap and notifies synchronously. The shared static fields quality, needSy and
 * needDispose are read by the Intent version on each call and decide whether the band is drawn and
 * which JPEG quality is used. getTextLine wraps each caption to a width, and the line counts of
 * its layouts size the band and place each text and the place icon.
 */
package com.zalderio.snowbeer.app.utils.img;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Size;

import com.blankj.utilcode.util.FileUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.ImageExifUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.concurrent.TimeUnit;

/**
 * 图片操作
 */
public class ImageDisposeUtil {

    /**
     * JPEG quality used by the Intent version of disposeByTiny when needDispose is true, except
     * for the front camera in the captioned path, which uses 30.
     */
    public static int quality = 70;
    public static Size size = new Size(1920, 1080);
    /**
     * When false, the Intent version of disposeByTiny saves the rotated photo without the caption
     * band.
     */
    public static boolean needSy = true;
    /**
     * When false, JPEGs from the Intent version are written at quality 100 instead of a reduced
     * quality.
     */
    public static boolean needDispose = true;

    /**
     * Rotates the camera bytes from the result, optionally adds a text band, writes the result to
     * savePath as JPEG and deletes src. The consumer then runs on the main thread, only if saving
     * succeeded.
     */
    public static void disposeByTiny(Intent result, String src, String savePath, String coor, String coor2, String pzLine, String kHlxr, Consumer consumer) {
        // A null Intent returns at once, and the consumer is never called.
        if (result == null) {
            return;
        }

        // The extras hold the encoded image bytes, the angle and the camera id; missing ints
        // default to 0, which gives a plain 90 degree rotation with no mirroring.
        byte[] data = result.getByteArrayExtra("KEY_IMAGE_DATA");
        int angle = result.getIntExtra("KEY_ANGREE", 0);
        int cameraId = result.getIntExtra("KEY_CAMERA_ID", 0);
        Bitmap originalBitmap = byteToBitmap(data);

        try {
            // 旋转角度
            Matrix matrix = new Matrix();
            // The stored angle is offset by 90 degrees, e.g. an angle of 0 rotates by 90 and an
            // angle of 90 by 180.
            matrix.setRotate(angle + 90);
            // 前置摄像头（cameraId 为 1）左右镜像
            if (cameraId == 1) {
                // postScale applies the flip after the rotation, so the mirror is horizontal in
                // the final orientation.
                matrix.postScale(-1, 1); // 镜像水平翻转
            }
            // The new bitmap's width and height are swapped relative to the decoded one when the
            // total rotation is 90 or 270 degrees.
            Bitmap rotateBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);


            // Without captions the rotated photo is written directly, so the file keeps exactly
            // its dimensions.
            if (!needSy) {

                File saveFile = new File(savePath);
                // An existing file at savePath is removed first so the new JPEG replaces it.
                if (saveFile.exists()) saveFile.delete();
                try (FileOutputStream saveStream = new FileOutputStream(saveFile)) {
                    if (needDispose) {
                        rotateBitmap.compress(Bitmap.CompressFormat.JPEG, quality, saveStream);
                    } else {
                        rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100, saveStream);

                    }
                    saveStream.flush();
                }
                rotateBitmap.recycle();
                ImageExifUtils.setImageExif(savePath);

                // The source file is removed only after the JPEG and its EXIF step have run
                // without an exception; any earlier exception keeps it.
                FileUtils.deleteFile(src);

            } else {
                // 获取原始照片的大小
                int originWidth = rotateBitmap.getWidth();
                int originHeight = rotateBitmap.getHeight();
                // 水印文字画笔
                TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                paint.setColor(Color.rgb(233, 23, 13));// 字体颜色
                // Font size follows the height: a 1920 px tall bitmap gets 1920 / 35 = 54, while a
                // total rotation of 180 or 360 uses height / 20, e.g. 1080 / 20 = 54.
                int fontSixe = rotateBitmap.getHeight() / 35;
                if (angle + 90 == 180 || angle + 90 == 360) {
                    fontSixe = rotateBitmap.getHeight() / 20;
                }
                paint.setTextSize(fontSixe);
                //增加阴影
                paint.setShadowLayer(1, 0, 1, Color.WHITE);


                StaticLayout layout_zdmc = null;
                StaticLayout layout_lxr = null;
                StaticLayout layout_lxfs = null;
                StaticLayout layout_dz = null;
                // Each text line takes the font size plus 5 px, or the padded line height if taller.
                int paintTemp = Math.max(fontSixe + 5, getTextLine("", paint, rotateBitmap.getWidth()).getHeight());
                // line starts at 1, leaving one spare line of band height beyond the texts.
                int line = 1;
                if (!TextUtils.isEmpty(coor)) {
                    // Each text wraps at the bitmap width (pzLine less its indent), so a long
                    // string adds several lines.
                    layout_zdmc = getTextLine(coor, paint, rotateBitmap.getWidth());
                    line += layout_zdmc.getLineCount();
                }
                if (!TextUtils.isEmpty(coor2)) {
                    layout_lxr = getTextLine(coor2, paint, rotateBitmap.getWidth());
                    line += layout_lxr.getLineCount();
                }
                if (!TextUtils.isEmpty(pzLine)) {
                    // Math.max keeps the width at least 1 when the bitmap is narrower than the 10
                    // px margin plus the icon column.
                    layout_lxfs = getTextLine(pzLine, paint, Math.max(1, rotateBitmap.getWidth() - 10 - paintTemp));
                    line += layout_lxfs.getLineCount();
                }
                if (!TextUtils.isEmpty(kHlxr)) {
                    layout_dz = getTextLine(kHlxr, paint, rotateBitmap.getWidth());
                    line += layout_dz.getLineCount();
                }

                // Example: font 54 gives a line height of at least 59. Three one-line texts make
                // line = 4, so the band is at least 236 px.
                int paintTimeTemp = paintTemp * line;

                // 创建一张空白图片
                Bitmap newBitmap = Bitmap.createBitmap(originWidth, originHeight + paintTimeTemp, Bitmap.Config.ARGB_8888);
                // 将上方图片花到空白图片上
                Canvas canvas = new Canvas(newBitmap);

                Paint paint_up = new Paint();
                Rect srcRect = new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight());// 图片的大小
                RectF dst = new RectF(srcRect);
                paint_up.setAntiAlias(true);
                // 填充背景为白色
                paint_up.setColor(Color.WHITE);
                // The white fill covers the whole canvas and gives the caption band its
                // background; with SRC_IN the photo is then drawn only where the canvas is already
                // opaque, which after the fill is everywhere.
                canvas.drawRect(dst, paint_up);
                paint_up.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(rotateBitmap, srcRect, dst, paint_up);

                // The rotated photo has been copied onto the canvas, so its pixels are freed here.
                rotateBitmap.recycle();


                // The place icon is decoded only to be drawn beside pzLine and is freed right
                // after.
                Bitmap bitmap_ = BitmapFactory.decodeResource(LibApplication.getApplication().getResources(), R.mipmap.ic_place);

                Rect dst1 = new Rect();
                dst1.left = 10;
                dst1.right = paintTemp + 5;
                int a = layout_zdmc != null ? layout_zdmc.getLineCount() : 0;
                int b = layout_lxr != null ? layout_lxr.getLineCount() : 0;
                // The icon sits on the row where pzLine begins, below the lines of coor and coor2,
                // 10 px shorter than a line. Example: paintTemp 59 and one line each for coor and
                // coor2 give top = originHeight + 133 and bottom = originHeight + 182; with left
                // 10 and right 64 it is 54 px wide.
                dst1.top = originHeight + 15 + (a + b) * paintTemp;
                dst1.bottom = originHeight + 5 + (a + b + 1) * paintTemp;

                if (!TextUtils.isEmpty(pzLine))
                    canvas.drawBitmap(bitmap_, null, dst1, null);
                bitmap_.recycle();

                // Translations add up: text starts 10 px in and 5 px below the photo, and each
                // drawn layout moves the origin down by its line count times paintTemp.
                canvas.translate(10, originHeight + 5);
                if (layout_zdmc != null) layout_zdmc.draw(canvas);
                canvas.translate(0, layout_zdmc != null ? (layout_zdmc.getLineCount() * paintTemp) : 0);

                if (layout_lxr != null) layout_lxr.draw(canvas);
                // pzLine is shifted right by one line height to clear the icon column, and the
                // next translate moves back left so kHlxr starts at the 10 px margin again.
                canvas.translate(paintTemp, layout_lxr != null ? (layout_lxr.getLineCount() * paintTemp) : 0);

                if (layout_lxfs != null) layout_lxfs.draw(canvas);
                canvas.translate(-paintTemp, layout_lxfs != null ? (layout_lxfs.getLineCount() * paintTemp) : 0);

                if (layout_dz != null) layout_dz.draw(canvas);

                File saveFile = new File(savePath);
                if (saveFile.exists()) saveFile.delete();
                try (FileOutputStream saveStream = new FileOutputStream(saveFile)) {
                    if (needDispose) {
                        // In the captioned path the front camera gets a fixed quality of 30
                        // instead of the quality field.
                        if (cameraId == 1)
                            newBitmap.compress(Bitmap.CompressFormat.JPEG, 30, saveStream);
                        else
                            newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, saveStream);
                    } else {
                        newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, saveStream);

                    }
                    saveStream.flush();
                }
                newBitmap.recycle();
                ImageExifUtils.setImageExif(savePath);
                // As in the plain path, the source file is deleted only after the captioned JPEG
                // is saved.
                FileUtils.deleteFile(src);

            }
            // Runs only after the save above, so a failed step skips the consumer.
            back(consumer);
        } catch (Exception e) {

        }

    }

    /**
     * Uses the same caption layout as the Intent version of disposeByTiny, but rotates by angle as
     * given, with no offset or mirroring, always saves at quality 70, deletes no source file and
     * calls the consumer synchronously. An exception at any step, such as a null bitmap, is caught
     * and the consumer is not called.
     */
    public static void disposeBitmapWithWater(Bitmap bitmap, int angle, String savePath, String coor, String coor2, String pzLine, String kHlxr, Consumer consumer) {


        try {
            // 旋转角度
            Matrix matrix = new Matrix();
            matrix.setRotate(angle);
            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            int originHeight = rotateBitmap.getHeight();
            // 水印文字画笔
            TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.rgb(233, 23, 13));// 字体颜色
            int fontSixe = rotateBitmap.getHeight() / 35;
            // Here the larger font applies when angle itself is 180 or 360.
            if (angle == 180 || angle == 360) {
                fontSixe = rotateBitmap.getHeight() / 20;
            }
            paint.setTextSize(fontSixe);
            //增加阴影
            paint.setShadowLayer(1, 0, 1, Color.WHITE);


            StaticLayout layout_zdmc = null;
            StaticLayout layout_lxr = null;
            StaticLayout layout_lxfs = null;
            StaticLayout layout_dz = null;
            int paintTemp = Math.max(fontSixe + 5, getTextLine("", paint, rotateBitmap.getWidth()).getHeight());
            int line = 1;
            if (!TextUtils.isEmpty(coor)) {
                layout_zdmc = getTextLine(coor, paint, rotateBitmap.getWidth());
                line += layout_zdmc.getLineCount();
            }
            if (!TextUtils.isEmpty(coor2)) {
                layout_lxr = getTextLine(coor2, paint, rotateBitmap.getWidth());
                line += layout_lxr.getLineCount();
            }
            if (!TextUtils.isEmpty(pzLine)) {
                layout_lxfs = getTextLine(pzLine, paint, Math.max(1, rotateBitmap.getWidth() - 10 - paintTemp));
                line += layout_lxfs.getLineCount();
            }
            if (!TextUtils.isEmpty(kHlxr)) {
                layout_dz = getTextLine(kHlxr, paint, rotateBitmap.getWidth());
                line += layout_dz.getLineCount();
            }

            int paintTimeTemp = paintTemp * line;

            // 创建一张空白图片
            Bitmap newBitmap = Bitmap.createBitmap(rotateBitmap.getWidth(), rotateBitmap.getHeight() + paintTimeTemp, Bitmap.Config.ARGB_8888);
            // 将上方图片花到空白图片上
            Canvas canvas = new Canvas(newBitmap);

            Paint paint_up = new Paint();
            Rect src = new Rect(0, 0, newBitmap.getWidth(), newBitmap.getHeight());// 图片的大小
            RectF dst = new RectF(src);
            paint_up.setAntiAlias(true);
            // 填充背景为白色
            paint_up.setColor(Color.WHITE);
            canvas.drawRect(dst, paint_up);
            paint_up.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(rotateBitmap, src, dst, paint_up);

            rotateBitmap.recycle();


            Bitmap bitmap_ = BitmapFactory.decodeResource(LibApplication.getApplication().getResources(), R.mipmap.ic_place);

            Rect dst1 = new Rect();
            dst1.left = 10;
            dst1.right = paintTemp + 5;
            int a = layout_zdmc != null ? layout_zdmc.getLineCount() : 0;
            int b = layout_lxr != null ? layout_lxr.getLineCount() : 0;
            dst1.top = originHeight + 15 + (a + b) * paintTemp;
            dst1.bottom = originHeight + 5 + (a + b + 1) * paintTemp;

            if (!TextUtils.isEmpty(pzLine))
                canvas.drawBitmap(bitmap_, null, dst1, null);
            bitmap_.recycle();

            canvas.translate(10, originHeight + 5);
            if (layout_zdmc != null) layout_zdmc.draw(canvas);
            canvas.translate(0, layout_zdmc != null ? (layout_zdmc.getLineCount() * paintTemp) : 0);

            if (layout_lxr != null) layout_lxr.draw(canvas);
            canvas.translate(paintTemp, layout_lxr != null ? (layout_lxr.getLineCount() * paintTemp) : 0);

            if (layout_lxfs != null) layout_lxfs.draw(canvas);
            canvas.translate(-paintTemp, paintTemp * (layout_lxfs != null ? (layout_lxfs.getLineCount()) : 0));

            if (layout_dz != null) layout_dz.draw(canvas);


            File saveFile = new File(savePath);
            if (saveFile.exists()) saveFile.delete();
            try (FileOutputStream saveStream = new FileOutputStream(saveFile)) {
                // Quality is fixed at 70 and does not follow the quality or needDispose fields.
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 70, saveStream);
                saveStream.flush();
            }
            newBitmap.recycle();
            ImageExifUtils.setImageExif(savePath);
            // The consumer runs synchronously on the calling thread, only after the file is saved.
            Observable.just("").subscribe(consumer);
        } catch (Exception e) {

        }

    }


    // 用BitmapFactory创建图片
    public static Bitmap byteToBitmap(byte[] imgByte) {
        // Default options decode at full size; BitmapFactory gives null for bytes it cannot
        // decode, and that null is what the method returns.
        BitmapFactory.Options options = new BitmapFactory.Options();
        InputStream input = null;
        Bitmap bitmap = null;
        input = new ByteArrayInputStream(imgByte);
        SoftReference softRef = new SoftReference(BitmapFactory.decodeStream(
                input, null, options));
        bitmap = (Bitmap) softRef.get();

        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * delay moves the emission off the calling thread and observeOn hands it to the main thread,
     * so the consumer receives the "" item asynchronously on the main thread rather than on the
     * caller's thread.
     */
    private static void back(Consumer consumer) {
        Observable.just("").delay(1, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public static StaticLayout getTextLine(String text, TextPaint textPaint, int width) {
        // A null or empty text becomes "", which still lays out as one line; the callers use that
        // layout to measure the height of one line with this paint.
        String mText = TextUtils.isEmpty(text) ? "" : text;
        StaticLayout myStaticLayout = null;

        // Line spacing is the font's own (multiplier 1, extra 0), includePad adds the font's top
        // and bottom padding to the layout height, and text wraps at width.
        myStaticLayout = new StaticLayout(mText, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);


        return myStaticLayout;
    }

    /**
     * Compresses with Tiny, rotates by angle, then writes a quality 90 JPEG. The consumer is
     * called from the callback once the file is written.
     */
    public static void disposeByTiny(Bitmap result, String savePath, int angle, Consumer consumer) {

        // Tiny is asked to keep sampling at quality 80 for its compression; its output bitmap is
        // then encoded again at 90 below.
        Tiny.FileCompressOptions compressOptions = new Tiny.FileCompressOptions();
        compressOptions.isKeepSampling = true;
        compressOptions.quality = 80;
        Tiny.getInstance()
                .source(result)
                .asBitmap()
                .withOptions(compressOptions)
                .compress(new BitmapCallback() {
                    @Override
                    public void callback(boolean isSuccess, Bitmap bitmap, Throwable t) {
                        try {
                            Matrix matrix = new Matrix();
                            matrix.setRotate(angle);
                            // Any failure from here on, including a missing bitmap, is caught, and
                            // the consumer is then not called.
                            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            File saveFile = new File(savePath);
                            if (saveFile.exists()) saveFile.delete();
                            try (FileOutputStream saveStream = new FileOutputStream(saveFile)) {
                                // A false result from compress becomes an IOException, so the
                                // consumer is skipped when the JPEG was not written.
                                if (!rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 90, saveStream)) {
                                    throw new IOException("JPEG write failed");
                                }
                                saveStream.flush();
                            }
                            rotateBitmap.recycle();
                            // The consumer receives the "" item on whichever thread runs this
                            // callback.
                            Observable.just("").subscribe(consumer);
                        } catch (Exception e) {

                        }
                    }
                });

    }


}

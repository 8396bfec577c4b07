/*
 * Stamps text onto a photo. Tiny compresses the input file to a bitmap, and inside its callback
 * the bitmap is extended downward by a white band. Up to four wrapped text blocks and a place icon
 * are drawn on that band before the result is saved as JPEG. Text size and line spacing scale with
 * the picture height, so the band grows with both the image size and the line count. getTextLine
 * wraps each block to the picture width.
 */
package com.zalderio.snowbeer.app.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Environment;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.base.LibApplication;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.BitmapCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ImageDisposeUtil {

    /**
     * Compresses inputPath, appends up to four text lines as a watermark below the picture, and
     * writes the result as JPEG to outPutPath. Empty lines are skipped. consumer then receives an
     * empty string on the main thread after 200 ms, also when a step failed.
     */
    public static void disposeByTiny(String inputPath, String outPutPath, String line1Str, String line2Str, String line3Str,
                                     String line4Str,Consumer consumer) {
        //Tiny 压缩相关配置项
        Tiny.FileCompressOptions fileCompressOptions = new Tiny.FileCompressOptions();
        // The compressed copy goes to a fresh time-stamped file in the snowBearCrm folder of
        // external storage. The watermarked result is written separately to outPutPath.
        fileCompressOptions.outfile = Environment.getExternalStorageDirectory() + File.separator + "snowBearCrm/" + System.currentTimeMillis() + "cache.jpg";
        fileCompressOptions.overrideSource = true;
        //Tiny 压缩方法，进行压缩输出到目标文件
        Tiny.getInstance().source(new File(inputPath)).asBitmap().withOptions(fileCompressOptions).compress(new BitmapCallback() {
            @Override
            public void callback(boolean isSuccess, Bitmap bitmap, Throwable t) {
                // bitmap is null when compression fails. The resulting exception lands in the
                // outer catch, and consumer is called after it all the same.
                try {
                    //bitmap 压缩后的对象，可能为空；在图片下方追加文字水印后保存到 outPutPath
                    int imageHeight = bitmap.getHeight();
                    TextPaint pen = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                    pen.setColor(Color.rgb(233, 23, 13));
                    // Text size is the height divided by 35 with integer division, so a 700 px
                    // high picture gives 20 px text and a lineHeight of 25.
                    int textSize = bitmap.getHeight() / 35;
                    pen.setTextSize(textSize);
                    pen.setShadowLayer(1f, 0f, 1f, Color.WHITE);
                    int lineHeight = textSize + 5;
                    StaticLayout sl1 = null, sl2 = null, sl3 = null, sl4 = null;
                    // Starts at 1 rather than 0, so the band always gets one extra line of height
                    // as a bottom margin. With four one-line strings the count is 5.
                    int textAllLineCount = 1;
                    if (!TextUtils.isEmpty(line1Str)) {
                        sl1 = getTextLine(line1Str, pen, bitmap.getWidth());
                        textAllLineCount += sl1.getLineCount();
                    }
                    if (!TextUtils.isEmpty(line2Str)) {
                        sl2 = getTextLine(line2Str, pen, bitmap.getWidth());
                        textAllLineCount += sl2.getLineCount();
                    }
                    if (!TextUtils.isEmpty(line3Str)) {
                        sl3 = getTextLine(line3Str, pen, bitmap.getWidth());
                        textAllLineCount += sl3.getLineCount();
                    }
                    if (!TextUtils.isEmpty(line4Str)) {
                        sl4 = getTextLine(line4Str, pen, bitmap.getWidth());
                        textAllLineCount += sl4.getLineCount();
                    }
                    // Worked through: a height of 700 and four one-line strings give a canvas 700
                    // + 25 * 5 = 825 px high, at the same width.
                    Bitmap afterWatermarkingMap = Bitmap.createBitmap(bitmap.getWidth(),
                            bitmap.getHeight() + (lineHeight) * textAllLineCount, Bitmap.Config.ARGB_8888);//别忘了 Config.ARGB_8888
                    Canvas canvas = new Canvas(afterWatermarkingMap);
                    Paint paint = new Paint();
                    Rect src = new Rect(0, 0, afterWatermarkingMap.getWidth(), afterWatermarkingMap.getHeight());
                    RectF rectF = new RectF(src);
                    paint.setAntiAlias(true);
                    paint.setColor(Color.WHITE);
                    // The canvas is filled white first so the band below the picture is white
                    // behind the text.
                    canvas.drawRect(rectF, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bitmap, src, rectF, paint);
                    Bitmap globe_iv_bitmap = BitmapFactory.decodeResource(LibApplication.getApplication().getResources(), R.mipmap.ic_place);//水印图片
                    Rect dest = new Rect();
                    dest.left = 10;
                    dest.right = lineHeight + 5;
                    // The icon box sits in the row where the third block starts. For a height of
                    // 700, a lineHeight of 25 and one line each in blocks 1 and 2: top = 700 + 15
                    // + 2 * 25 = 765, bottom = 700 + 5 + 3 * 25 = 780, left is 10 and right is 30.
                    dest.top = imageHeight + 15 + ((sl1 == null ? 0 : sl1.getLineCount()) + (sl2 == null ? 0 : sl2.getLineCount())) * lineHeight;
                    dest.bottom = imageHeight + 5 + ((sl1 == null ? 0 : sl1.getLineCount()) + (sl2 == null ? 0 : sl2.getLineCount()) + 1) * lineHeight;
                    // The icon is drawn only when a third line is given. It sits beside the third
                    // block, which is shifted right by lineHeight to leave room for it.
                    if (!TextUtils.isEmpty(line3Str)) {
                        canvas.drawBitmap(globe_iv_bitmap, null, dest, null);
                    }
                    // Canvas translations add up. The origin first moves to 10 px in and 5 px
                    // below the picture, then down by each block's line count times lineHeight, so
                    // a skipped block takes no space.
                    canvas.translate(10, imageHeight + 5);
                    if (sl1 != null) {
                        sl1.draw(canvas);
                    }
                    canvas.translate(0, (sl1 == null ? 0 : sl1.getLineCount()) * (lineHeight));
                    if (sl2 != null) {
                        sl2.draw(canvas);
                    }
                    // Besides moving down past block 2, this indents block 3 by lineHeight. The
                    // next translate takes the indent back, so block 4 lines up with blocks 1 and
                    // 2.
                    canvas.translate(lineHeight, (sl2 == null ? 0 : sl2.getLineCount()) * (lineHeight));
                    if (sl3 != null) {
                        sl3.draw(canvas);
                    }
                    canvas.translate(-(lineHeight), (sl3 == null ? 0 : sl3.getLineCount()) * (lineHeight));
                    if (sl4 != null) {
                        sl4.draw(canvas);
                    }
                    // Write errors are printed, and consumer fires all the same.
                    File f = new File(outPutPath);
                    // Any older file at outPutPath is deleted before the new one is written.
                    if (f.exists()) {
                        f.delete();
                    }
                    try (FileOutputStream out = new FileOutputStream(f)) {
                        // JPEG quality is 80. A false return from compress is turned into an
                        // IOException so it is printed like the other write errors.
                        if (!afterWatermarkingMap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                            throw new IOException("JPEG write failed");
                        }
                        out.flush();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {

                }
                // delay moves the item off the callback thread onto an RxJava timer, and observeOn
                // then hands it to the main thread. The returned Disposable is not kept.
                Observable.just("").delay(200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
            }
        });
    }

    public static StaticLayout getTextLine(String text, TextPaint textPaint, int targetWidth) {
        // Null or empty text becomes an empty layout. Text wraps at targetWidth with normal
        // alignment, no extra line spacing and font padding included, so getLineCount gives the
        // number of wrapped rows used for the band height.
        text = TextUtils.isEmpty(text) ? "" : text;
        return new StaticLayout(text,
                textPaint,
                targetWidth,
                Layout.Alignment.ALIGN_NORMAL,
                1.0F, 0.0F, true);
    }
}

/*
 * Produces watermarked or copied photos for upload and records their new paths in
 * PhotoUploadEntity objects. The two overloads that take a file path assemble up to four text
 * blocks (time and scene, store details, address, user and distributors), build a photo id and
 * destination path, and hand them to addWatermark, which renders the blocks in a white band added
 * below the photo and saves a JPEG. The overload that takes a PhotoUploadEntity only copies the AI
 * photo to its new path. All three share the static mSupplierEntity1 list: each clears it, fills
 * it through getSupplier, then reads it through getDistribuName.
 */
package com.zalderio.snowbeer.app.trax.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.offline.ImageType;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.utils.ImageExifUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.Lists;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TraxImageUtils {


    /**
     * @param bitmapPath   ：产生水印的图片位置
     * @param filePath     :保存图片的绝对路径
     */
    public static void addWatermark(String bitmapPath, String filePath, String mText, String mText2,String mText3,String mText4) {


        // If the decode yields null, the next dereference throws and the catch below ends the
        // method with no file written.
        Bitmap src = BitmapFactory.decodeFile(bitmapPath);

        try {
            src = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight());

            int sx = 10;    //水印起始x轴
            // Text starts 10 px from the left edge and 5 px below the bottom of the photo, which
            // places it inside the band added below.
            int sy = src.getHeight() + 5;    //水印起始y轴
            TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
            textPaint.setColor(Color.rgb(0xE9, 0x17, 0x0D));
            // Text size scales with photo height: a 3500 px tall photo gets 100 px text, and shade
            // is at least 105 px per line, or the padded line height if taller.
            int fontsize=src.getHeight()/35;
            textPaint.setTextSize(fontsize);
            textPaint.setShadowLayer(1, 0, 1, Color.WHITE);
            //每行文字占用的高度
            int shade=Math.max(fontsize + 5, getTextLine("", textPaint, src.getWidth()).getHeight());
            StaticLayout layoutMText1 = null;
            StaticLayout layoutMText2 = null;
            StaticLayout layoutMText3 = null;
            StaticLayout layoutMText4 = null;
            // Starts at 1 so the band has one spare row beyond the text: with blocks of 2, 1, 1
            // and 1 lines the count is 6, and with a shade of 105 the band is 630 px tall.
            int textLineNum = 1;
            if (!TextUtils.isEmpty(mText)) {
                // Each block wraps at the photo width (the third less its indent); its line count
                // sets both the band height and where later blocks and the logo go.
                layoutMText1 = getTextLine(mText, textPaint, src.getWidth());
                textLineNum += layoutMText1.getLineCount();
            }
            if (!TextUtils.isEmpty(mText2)) {
                layoutMText2 = getTextLine(mText2, textPaint, src.getWidth());
                textLineNum += layoutMText2.getLineCount();
            }

            if (!TextUtils.isEmpty(mText3)) {
                // The Math.max keeps the width at least 1 when the photo is narrower than the
                // indent.
                layoutMText3 = getTextLine(mText3, textPaint, Math.max(1, src.getWidth() - sx - shade));
                textLineNum += layoutMText3.getLineCount();
            }

            if (!TextUtils.isEmpty(mText4)) {
                layoutMText4 = getTextLine(mText4, textPaint, src.getWidth());
                textLineNum += layoutMText4.getLineCount();
            }

            //产生一个下方留出文字区域的画布
            Bitmap icon = Bitmap.createBitmap(src.getWidth(),
                    src.getHeight() + (textLineNum *shade), Bitmap.Config.ARGB_8888);
            //首先绘制图片
            Canvas canvas = new Canvas(icon);
            Paint photoPaint = new Paint();
            // The source rectangle matches the canvas size, so the photo is drawn 1:1 at the top;
            // rows past its height get no photo pixels and keep the white fill, which forms the
            // text band.
            Rect src1 = new Rect(0, 0, icon.getWidth(), icon.getHeight());
            RectF dst1 = new RectF(src1);

            photoPaint.setAntiAlias(true);
            photoPaint.setColor(Color.WHITE);
            canvas.drawRect(dst1, photoPaint);
            photoPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(src, src1, dst1, photoPaint);

            // src is not used after this point; everything below draws onto icon.
            src.recycle();


            Bitmap logo = BitmapFactory.decodeResource(LibApplication.getApplication().getResources(), R.mipmap.ic_place);
            Rect logoRect = new Rect();
            logoRect.left = sx;
            // The logo box sits in the indent left free for the third block, spanning x 10 to
            // shade + 5 and running from 10 px below the top of that block's first row to the
            // row's bottom. With shade 105, sy 3505 and one line in each of the first two blocks:
            // left 10, right 110, top 3725, bottom 3820.
            logoRect.right = shade + 5;
            logoRect.top = sy + 10 + (layoutMText1 == null ? 0 : layoutMText1.getLineCount()) * (shade) + (layoutMText2 == null ? 0 : layoutMText2.getLineCount()) * (shade);
            logoRect.bottom = sy + (layoutMText1 == null ? 0 : layoutMText1.getLineCount()) * (shade) + (layoutMText2 == null ? 0 : layoutMText2.getLineCount()) * (shade) + shade;
            // The logo is decoded and recycled on every call but drawn only when the third block
            // exists.
            if (!TextUtils.isEmpty(mText3)) {
                canvas.drawBitmap(logo, null, logoRect, null);
            }
            logo.recycle();

            // Translations accumulate: each block is drawn at the current origin, and the next
            // move goes down by that block's line count times shade, so rows are spaced by shade
            // rather than by the layout's own line height.
            canvas.translate(sx, sy);
            if (layoutMText1 != null) {
                layoutMText1.draw(canvas);
            }
            canvas.translate(0, layoutMText1 == null ? 0 : layoutMText1.getLineCount() * shade);

            if (layoutMText2 != null)
                layoutMText2.draw(canvas);
            // Moving right by shade indents the third block past the logo; the -shade below
            // restores the left margin for the fourth block.
            canvas.translate(shade, layoutMText2 == null ? 0 : layoutMText2.getLineCount() * shade);

            if (layoutMText3 != null)
                layoutMText3.draw(canvas);
            canvas.translate(-shade, layoutMText3 == null ? 0 : layoutMText3.getLineCount() * (shade));


            if (layoutMText4 != null)
                layoutMText4.draw(canvas);
            File file = new File(filePath);
            // Any earlier file at filePath is replaced, and the stream is closed by
            // try-with-resources before setImageExif is called on the path.
            if (file.exists()) {
                file.delete();
            }
            try (FileOutputStream out = new FileOutputStream(file)) {
                icon.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            }
            icon.recycle();
            // An exception in any step above skips the rest, including the recycle calls and this
            // step, and is not reported to the caller.
            ImageExifUtils.setImageExif(filePath);
        } catch (Exception e) {
        }
    }



    /**
     * 生成自动换行的文本
     *
     * @param text      文本文字
     * @param textPaint 画笔
     * @param width
     * @return
     */
    public static StaticLayout getTextLine(String text, TextPaint textPaint, int width) {
        // Null and empty text both become an empty layout, which still has one line; addWatermark
        // uses that to measure one row's height. Line spacing is the font's own (multiplier 1,
        // extra 0), with font padding included.
        text = TextUtils.isEmpty(text) ? "" : text;
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
    }



    /**
     * Unlike the other overloads, this one draws no watermark: the file at getAiPhoto is copied as
     * is to a path built from createAiQingYunPath, and aiPhoto and aiPhotoid on the same entity
     * are overwritten before that entity is returned.
     */
    public static PhotoUploadEntity getWaterWithAiImage(PhotoUploadEntity photoUploadEntity, TerminalEntity terminalEntity, String photoScene, String mAddressVal,String dir,int index) {

        String filePath = photoUploadEntity.getAiPhoto();
        // Clearing first keeps distributors from an earlier call out of this call's name list.
        mSupplierEntity1.clear();
        //时间
        String now = TimeUtils.getString(
                OfflineTimeUtils.getInstance().getNowMillis(),
                new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.MSEC);


        String mText1 = now + "  ";
        mText1 += ImageType.getTypeName(photoScene);


        String mText2;
        mText2 = null;
        String mText4 = "";

        if (null != terminalEntity) {
            //供应商
            getSupplier(terminalEntity.getJxs01());
            getSupplier(terminalEntity.getJxs02());
            getSupplier(terminalEntity.getJxs03());


            String type2 = "";
            String type = terminalEntity.getZzstoretype2();  //业态2
            if (!TextUtils.isEmpty(type)) {
                type2 = TerminalTypeHelper.getInstance()
                        .gettype1name(type);
            }


            //终端名称
            if (!TextUtils.isEmpty(terminalEntity.getStrsuppl1())) {
                mText2 = "" + terminalEntity.getStrsuppl1();
            }
            //终端类型
            BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper
                    .getInstance()
                    .query("ZZSTORE_TYPE1",
                            terminalEntity.getZzstoretype1());

            if (!TextUtils.isEmpty(terminalEntity.getZzstoretype1())) {
                if (baseDataContentEntity != null) {
                    mText2 += "  " + (TextUtils.isEmpty(baseDataContentEntity.getDescription()) ? "" : baseDataContentEntity.getDescription());
                } else {
                    mText2 += "  ";
                }
            }

            String name = "";
            //营业员
            if (!TextUtils.isEmpty(terminalEntity.getNameorg1())) {
                name = "--" + type2 + "--" + terminalEntity.getNameorg1();
                mText2 += name;
            }

        }
        // Runs whether or not terminalEntity is null; with no terminal the distributor part is
        // empty, and the text ends with two spaces after the user name.
        mText4 = Global.getUser().getName() + "  " + getDistribuName(mSupplierEntity1); //名称

        String photoid = QingYunUtils.createAiQingYunPath(photoScene, terminalEntity == null ? "" : terminalEntity.getPartner(), index+"");

        String destFpath = OfflineFileUtis.getImagePath(photoid, dir);

        FileUtils.copyFile(filePath , destFpath);

        photoUploadEntity.aiPhoto = destFpath;
        photoUploadEntity.aiPhotoid = photoid;
        return  photoUploadEntity;
    }

    /**
     * Shared by every call in this class: each getWaterWithAiImage clears it, getSupplier appends
     * to it and getDistribuName reads it, so these steps must not overlap between calls.
     */
    public static ArrayList<DistributorsEntity> mSupplierEntity1 = new ArrayList<>();

    public static void getSupplier(String distributorno) {
        // Null or empty ids are skipped, an id with no matching record adds nothing, and the same
        // id passed twice adds its record twice.
        if (TextUtils.isEmpty(distributorno)) return;
        DistributorsEntity query =
                DistributorsHelper
                        .getInstance()
                        .queryById(distributorno);
        if (null != query) {
            mSupplierEntity1.add(query);
        }
    }


    /**
     * Joins the nameorg1 of the first three entries with two spaces after the first and second:
     * [A, B] gives "A  B  ", [A, B, C, D] gives "A  B  C", and an empty list gives "". The
     * parameter hides the static field of the same name, which the callers pass in.
     */
    public static String getDistribuName(ArrayList<DistributorsEntity> mSupplierEntity1) {
        String distributor = "";
        //供应商名称
        if (!Lists.isEmpty(mSupplierEntity1)) {
            for (int i = 0; i < mSupplierEntity1.size(); i++) {
                if (i == 0) {
                    distributor += mSupplierEntity1.get(i).getNameorg1() + "  ";
                } else if (i == 1) {
                    distributor += mSupplierEntity1.get(i).getNameorg1() + "  ";
                } else if (i == 2) {
                    distributor += mSupplierEntity1.get(i).getNameorg1();
                }
            }
        }
        return distributor;
    }



    /**
     * 加水印
     * @param filePath 原图路径
     * @return
     */
    public static PhotoUploadEntity getWaterWithAiImage(String filePath, String brandName, String vividCheckTypeDesc, TerminalEntity mTerminalEntity, String photoScene, String mAddressVal,String dir,int index) {

        // Builds the four blocks for addWatermark: time and scene first, store details second, the
        // chosen address third, and user and distributors fourth.
        mSupplierEntity1.clear();
        //时间
        String now = TimeUtils.getString(
                OfflineTimeUtils.getInstance().getNowMillis(),
                new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.MSEC);
        //品牌名称
        String mText1 = now + "  ";
        // With brand "B", scene name "S" and activity "V", mText1 becomes the time, two spaces,
        // then "B--S--V"; a missing part drops out together with its dashes.
        if (!TextUtils.isEmpty(brandName)) {
            mText1 += brandName + "--";
        }

        mText1 += ImageType.getTypeName(photoScene);
        //明陈活动
        if (!TextUtils.isEmpty(vividCheckTypeDesc)) {
            mText1 += "--" + vividCheckTypeDesc;
        }


        String mText2;
        mText2 = "";
        String mText3 = "";
        String mText4 = "";
        if (null != mTerminalEntity) {
            //供应商
            getSupplier(mTerminalEntity.getJxs01());
            getSupplier(mTerminalEntity.getJxs02());
            getSupplier(mTerminalEntity.getJxs03());


            String type2 = "";
            String type = mTerminalEntity.getZzstoretype2();
            if (!TextUtils.isEmpty(type)) {
                type2 = TerminalTypeHelper.getInstance()
                        .gettype1name(type);
            }


            //终端名称
            if (!TextUtils.isEmpty(mTerminalEntity.getStrsuppl1())) {
                // mText2 is the store name, two spaces and the type-1 description, then "--",
                // type2, "--" and nameorg1; when the store name is empty and a type-1 code is set,
                // it begins with the two spaces.
                mText2 = "" + mTerminalEntity.getStrsuppl1();
            }
            //终端类型
            BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper
                    .getInstance()
                    .query("ZZSTORE_TYPE1",
                            mTerminalEntity.getZzstoretype1());

            // The description is added only when a type-1 code exists; a code with no matching
            // record, or a record with no description, adds just the two spaces.
            if (!TextUtils.isEmpty(mTerminalEntity.getZzstoretype1())) {
                if (baseDataContentEntity != null) {
                    mText2 += "  " + (TextUtils.isEmpty(baseDataContentEntity.getDescription()) ? "" : baseDataContentEntity.getDescription());
                } else {
                    mText2 += "  ";
                }
            }


            //营业员
            if (!TextUtils.isEmpty(mTerminalEntity.getNameorg1())) {
                mText2 += "--" + type2 + "--" + mTerminalEntity.getNameorg1();
            }

        }
        // The address goes through as given; addWatermark draws the third block and the logo only
        // when it is non-empty.
        mText3 = mAddressVal; //选择地址
        mText4 = Global.getUser().getName() + "  " + getDistribuName(mSupplierEntity1); //名称

        String photoid = QingYunUtils.createQingYunPath(photoScene, mTerminalEntity == null ? "" : mTerminalEntity.getPartner(), index+"");

        String destFpath = OfflineFileUtis.getImagePath(photoid, dir);

        // Errors inside addWatermark are swallowed, so the returned entity may name a file that
        // was never written.
        addWatermark(filePath, destFpath, mText1, mText2, mText3, mText4);
        PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity();
        photoUploadEntity.photo = destFpath;
        photoUploadEntity.photoid = photoid;
        return photoUploadEntity;
    }

    /**
     * 加水印
     * @param filePath 原图路径
     * @return
     */
    public static PhotoUploadEntity getWaterWithAiImage(String filePath, TerminalEntity mTerminalEntity, String photoScene, String mAddressVal,String dir,int index) {

        // Works like the overload above but without brand and activity: mText1 is just the time,
        // two spaces and the scene name.
        mSupplierEntity1.clear();
        //时间
        String now = TimeUtils.getString(
                OfflineTimeUtils.getInstance().getNowMillis(),
                new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss"), 0, TimeConstants.MSEC);
        String mText1 = now + "  ";

        mText1 += ImageType.getTypeName(photoScene);



        String mText2;
        mText2 = "";
        String mText3 = "";
        String mText4 = "";
        if (null != mTerminalEntity) {
            //供应商
            getSupplier(mTerminalEntity.getJxs01());
            getSupplier(mTerminalEntity.getJxs02());
            getSupplier(mTerminalEntity.getJxs03());


            String type2 = "";
            String type = mTerminalEntity.getZzstoretype2();
            if (!TextUtils.isEmpty(type)) {
                type2 = TerminalTypeHelper.getInstance()
                        .gettype1name(type);
            }


            //终端名称
            if (!TextUtils.isEmpty(mTerminalEntity.getStrsuppl1())) {
                mText2 = "" + mTerminalEntity.getStrsuppl1();
            }
            //终端类型
            BaseDataEntity.BaseDataContentEntity baseDataContentEntity = BaseDataBeanHelper
                    .getInstance()
                    .query("ZZSTORE_TYPE1",
                            mTerminalEntity.getZzstoretype1());

            if (!TextUtils.isEmpty(mTerminalEntity.getZzstoretype1())) {
                if (baseDataContentEntity != null) {
                    mText2 += "  " + (TextUtils.isEmpty(baseDataContentEntity.getDescription()) ? "" : baseDataContentEntity.getDescription());
                } else {
                    mText2 += "  ";
                }
            }


            //营业员
            if (!TextUtils.isEmpty(mTerminalEntity.getNameorg1())) {
                mText2 += "--" + type2 + "--" + mTerminalEntity.getNameorg1();
            }

        }
        mText3 = mAddressVal; //选择地址
        mText4 = Global.getUser().getName() + "  " + getDistribuName(mSupplierEntity1); //名称

        // Uses createQingYunPath, as the brand overload does, rather than the AI path builder of
        // the first overload.
        String photoid = QingYunUtils.createQingYunPath(photoScene, mTerminalEntity == null ? "" : mTerminalEntity.getPartner(), index+"");

        String destFpath = OfflineFileUtis.getImagePath(photoid, dir);

        addWatermark(filePath, destFpath, mText1, mText2, mText3, mText4);
        PhotoUploadEntity photoUploadEntity = new PhotoUploadEntity();
        photoUploadEntity.photo = destFpath;
        photoUploadEntity.photoid = photoid;
        return photoUploadEntity;
    }
}

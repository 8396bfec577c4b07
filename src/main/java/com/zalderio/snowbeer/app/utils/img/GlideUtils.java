/*
 * Shows images in ImageViews through Glide and keeps downloaded copies on external storage,
 * recording each saved file with FileInfoHelper. Remote sources, recognised by the text "http" in
 * the path, are first fetched as bytes so savaBitmap can write them, and are then displayed; local
 * paths are loaded straight into the view. Head pictures go through displayPhoto, which first
 * looks for a recorded local copy by file name and otherwise gets a path from QingYunUtils, so
 * once a head picture has been saved, later calls load it from disk. The type strings
 * IMAGE_TYPE_NORMAL, IMAGE_TYPE_COMPRESS and IMAGE_TYPE_HEAD choose the target folder and whether
 * the image is limited to 200 by 200.
 */
package com.zalderio.snowbeer.app.utils.img;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.helper.FileInfoHelper;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.bean.FileInfo;
import com.zalderio.snowbeer.app.model.UserModel;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.config.LibConfig;
import com.britevel.cre.frame.utils.Lists;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

public class GlideUtils {


    /**
     * 加载图片
     * 此接口拍照使用
     */
    public static void displayTakePhoto(Context context , String localPath, ImageView iv) {
        // Returns without loading when any argument is null. The default picture shows while
        // loading, btn_photo shows on error, and the result is center-cropped to fill the view.
        if (null == context || null == localPath || null == iv)
            return;
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.mipmap.common_img_default)
                .error(R.mipmap.btn_photo)
                .centerCrop();
        Glide.with(context).load(localPath).apply(myOptions).into(iv);
    }


    public static void display(Context context , String localPath, ImageView iv) {
        if (null == context || null == localPath || null == iv)
            return;

        // Asks Glide for a 200 by 200 result rather than the full image size, and uses the same
        // default picture as placeholder and error image.
        RequestOptions myOptions = new RequestOptions()
                .override(200, 200)
                .placeholder(R.mipmap.common_img_default)
                .error(R.mipmap.common_img_default);
        Glide.with(context).load(localPath).apply(myOptions).into(iv);
    }


    public static void displayOrSave(final Context context , final String localPath, final ImageView iv, final String imageName, final String type) {
        if (null == context || null == localPath || null == iv)
            return;
        // Any path containing "http", which also covers https URLs, is downloaded and saved first;
        // every other path is treated as a local file and only displayed.
        if (localPath.contains("http")) {
            // Loading as byte[] gives the image as bytes that savaBitmap can write to a file; with
            // the compress type the request is limited to 200 by 200 first.
            RequestBuilder<byte[]> req = Glide.with(context)
                    .as(byte[].class)
                    .load(localPath);

            if (TextUtils.equals(type,"IMAGE_TYPE_COMPRESS")) {
                RequestOptions myOptions = new RequestOptions();
                myOptions.override(200,200);
                req.apply(myOptions);
            }
          // The view is filled only after the bytes arrive and the save has run, by loading
          // localPath a second time with display options that match the download.
          req.into(new SimpleTarget<byte[]>() {
                @Override
                public void onResourceReady(byte[] resource, Transition<? super byte[]> transition) {
                    try {
                        // A runtime failure here skips the display below; IOExceptions are handled
                        // inside savaBitmap and do not skip it.
                        savaBitmap(imageName,resource,type);

                        RequestOptions myOptions = new RequestOptions();
                        if (TextUtils.equals(type,"IMAGE_TYPE_COMPRESS")) {
                            myOptions.override(200,200);
                        }
                        myOptions.placeholder(R.mipmap.common_img_default)
                                .error(R.mipmap.common_img_default);
                        Glide.with(context).load(localPath).apply(myOptions).into(iv);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else {

            RequestOptions myOptions = new RequestOptions();
            // Unlike the remote branch, any type other than IMAGE_TYPE_NORMAL, including the head
            // type or null, gets the 200 by 200 limit here.
            if (!TextUtils.equals(type,"IMAGE_TYPE_NORMAL")) {
                myOptions.override(200,200);
            }
            myOptions.placeholder(R.mipmap.common_img_default)
                    .error(R.mipmap.common_img_default);
            Glide.with(context).load(localPath).apply(myOptions).into(iv);
        }
    }

    /**
     * 保存到本地相关表
     * @param imgName
     * @param resource
     */
    public static void savaBitmap(String imgName,byte[] resource, String type){
        // Nothing is written unless external storage is mounted; otherwise a toast is shown and
        // the method returns.
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        String path = null;
        if (sdCardExist) {
            // 指定文件夹
            if (TextUtils.equals("IMAGE_TYPE_NORMAL",type)) {
                // The type picks the folder from LibConfig; only these three strings select one.
                path = LibConfig.APP_CRICLE_DATA_PATH_NORMAL;
            }else if (TextUtils.equals("IMAGE_TYPE_COMPRESS",type)) {
                path = LibConfig.APP_CRICLE_DATA_PATH;
            }else if (TextUtils.equals("IMAGE_TYPE_HEAD",type)) {
                path = LibConfig.APP_CRICLE_DATA_PATH_HEAD;
            }

            try {
                try {
                    File file2 = new File(path);
                    if (!file2.exists()) {
                        // mkdirs also creates missing parent folders; its result is not checked,
                        // so a folder that cannot be made shows up as an IOException from the
                        // stream below.
                        file2.mkdirs();
                    }
                    // From here imgName holds the full file path, which is both the write target
                    // and the value stored in FileInfo.
                    imgName = path + "/" + imgName;
                    // 指定存储文件路径
                    try (FileOutputStream f2 = new FileOutputStream(imgName)) {
                        f2.write(resource);
                        f2.flush();
                    }
                    // The record is saved only after the bytes are written and the stream is
                    // closed, so a failed write leaves no FileInfo; displayPhoto finds head
                    // pictures through these records.
                    FileInfo fileInfo = new FileInfo();
                    fileInfo.setType(type);
                    fileInfo.setFilePath(imgName);
                    FileInfoHelper.getInstance().save(fileInfo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } finally {
            }
        } else {
            Toast.makeText(LibApplication.mContext, "请检查SD卡是否可用", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
    }

    /**
     * 系统头像显示
     * @param photoId
     * @param imgUrl
     */
    public static void displayPhoto(final Context context, String photoId, final ImageView imgUrl){
        // With no photoId the load of an empty string fails, so the view ends up showing the
        // pic_profile error image.
        if (TextUtils.isEmpty(photoId)) {
            RequestOptions myOptions = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.pic_profile)
                    .fitCenter();
            Glide.with(context).load("").apply(myOptions).into(imgUrl);
        }else {
            // The file name is the last "/" segment, e.g. "users/12/avatar.jpg" gives
            // "avatar.jpg"; a local copy is looked up by that name under the head type.
            String[] name = photoId.split("/");
            String finalPath = "";
            boolean isFirst = false;
            String imgName = name[name.length -1];
            List<FileInfo> list = FileInfoHelper.getInstance().queryFileBy("IMAGE_TYPE_HEAD",imgName);
            if (Lists.isNotEmpty(list)) {
                //去掉重复的图片对象
                HashSet set = new HashSet(list);
                list.clear();
                list.addAll(set);
                finalPath = list.get(0).getFilePath();// 取第一个
                isFirst = true;
            }
            // isFirst tells the next step whether finalPath already holds a stored local path.
            getHeadPathForROm(context,photoId,imgName,imgUrl,finalPath,isFirst);
        }
    }


    /**
     * 头像相关处理
     */
    private static void getHeadPathForROm(final Context context,String photoId,
                                          final String imgName,
                                          final ImageView imgUrl,
                                          String finalPath,boolean isFirst){

        // Without a stored copy the path comes from QingYunUtils for the current user's entity; a
        // null result, like a null context or view, ends the method without touching the view.
        if (!isFirst) {
            QingYunEntity qingYunEntity = UserModel.getInstance().getQingYunEntity();
            finalPath = QingYunUtils.getObjectCompress(qingYunEntity, photoId);
        }


        if (null == context || null == finalPath || null == imgUrl)
            return;

        // Remote head pictures are fetched as bytes, shown, then saved under the head type with
        // imgName, so the next displayPhoto for the same name takes the stored-copy branch.
        if (finalPath.contains("http")) {
            Glide.with(context)
                    .as(byte[].class)
                    .load(finalPath)
                    .into(new SimpleTarget<byte[]>() {
                        @Override
                        public void onResourceReady(@NonNull byte[] resource,
                                                    @Nullable Transition<? super byte[]> transition) {
                            try {
                                RequestOptions myOptions = new RequestOptions()
                                        .skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.mipmap.pic_profile)
                                        .centerCrop();

                                // Displaying from the byte array reuses the downloaded data
                                // instead of requesting the URL again.
                                Glide.with(context).load(resource).apply(myOptions).into(imgUrl);
                                savaBitmap(imgName,resource,"IMAGE_TYPE_HEAD");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
        } else {

            RequestOptions myOptions = new RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.pic_profile)
                    .centerCrop();

            // Local paths, whether from a stored record or a QingYunUtils result without "http",
            // are loaded directly with the same head options.
            Glide.with(context).load(finalPath).apply(myOptions).into(imgUrl);
        }
    }
}

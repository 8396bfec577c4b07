/*
 * Turns saved photo records into displayable paths. For each record with a photoid, it prefers a
 * locally cached file registered under the given image type and the id's last path segment. It
 * falls back to a QingYun object URL when there is no such record or the recorded file no longer
 * exists on disk.
 */
package com.zalderio.snowbeer.app.utils;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.helper.FileInfoHelper;
import com.zalderio.snowbeer.app.entity.CrmSaveImageEntity;
import com.zalderio.snowbeer.app.entity.QingYunEntity;
import com.zalderio.snowbeer.app.entity.bean.FileInfo;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class MessageUtils {
    /**
     * These type keys are used both for FileInfoHelper lookups and to pick between compressed and
     * full remote URLs.
     */
    public static final String IMAGE_TYPE_HEAD = "IMAGE_TYPE_HEAD";         // 头像
    public static final String IMAGE_TYPE_NORMAL = "IMAGE_TYPE_NORMAL";     // 图片
    public static final String IMAGE_TYPE_COMPRESS = "IMAGE_TYPE_COMPRESS"; // 压缩图

    public static List<String> getPhoto(List<CrmSaveImageEntity> photos, String type) {
        // Returns null, not an empty list, for null or empty input.
        if (Lists.isEmpty(photos)) return null;

        List<String> images = Lists.newArrayList();
        for (CrmSaveImageEntity placePhotoEntity : photos) {

            // Entries with an empty photoid are skipped, so the result can be shorter than the
            // input and indexes may not line up.
            if (!TextUtils.isEmpty(placePhotoEntity.photoid)) {
                // The lookup key is the last "/" segment: "a/b/c.jpg" gives "c.jpg", and an id
                // with no slash is used whole.
                String[] split = placePhotoEntity.photoid.split("/");
                String photoName = split[split.length - 1];
                List<FileInfo> fileInfos = FileInfoHelper.getInstance().queryFileBy(type, photoName);
                boolean isLocal = false;
                String path = "";
                if (Lists.isNotEmpty(fileInfos)) {
                    isLocal = true;
                    // Only the first matching record is considered, even if later ones point to
                    // existing files.
                    path = fileInfos.get(0).getFilePath();
                    if (!com.blankj.utilcode.util.FileUtils.isFileExists(path)) {
                        isLocal = false;
                    }
                }
                if (!isLocal) {
                    QingYunEntity entity = UserModel.getInstance().getQingYunEntity();
                    // Only IMAGE_TYPE_COMPRESS gets the compressed URL, while IMAGE_TYPE_HEAD and
                    // IMAGE_TYPE_NORMAL both get the plain object URL. The full photoid, not the
                    // trimmed name, is passed.
                    if (TextUtils.equals(IMAGE_TYPE_COMPRESS, type)) {
                        path = QingYunUtils.getObjectCompress(entity, placePhotoEntity.photoid);
                    } else {
                        path = QingYunUtils.getObjectUrl(entity, placePhotoEntity.photoid);
                    }
                }
                images.add(path);
            }
        }
        return images;
    }

}

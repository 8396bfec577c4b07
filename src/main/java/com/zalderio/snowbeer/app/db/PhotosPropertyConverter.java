/*
 * Lets greenDAO keep a list of PhotoUploadEntity in one text column, written as Gson JSON and
 * parsed back into a list on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PhotosPropertyConverter implements PropertyConverter<List<PhotoUploadEntity>, String> {
    @Override
    public List<PhotoUploadEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The TypeToken keeps the generic element type, so each JSON element becomes a
        // PhotoUploadEntity.
        TypeToken<List<PhotoUploadEntity>> typeToken = new TypeToken<List<PhotoUploadEntity>>() {
        };
        List<PhotoUploadEntity> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<PhotoUploadEntity> entityProperty) {
        // An empty list is stored as null, so after a round trip it comes back as null.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

/*
 * Lets greenDAO keep a list of JxsMoreEntity in one text column, serialized with Gson on write and
 * parsed back on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.entity.JxsMoreEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class JxsMorePropertyConverter  implements PropertyConverter<List<JxsMoreEntity>, String> {
    @Override
    public List<JxsMoreEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson creates JxsMoreEntity
        // objects.
        TypeToken<List<JxsMoreEntity>> typeToken = new TypeToken<List<JxsMoreEntity>>() {
        };
        List<JxsMoreEntity> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<JxsMoreEntity> entityProperty) {
        // An empty list is stored as null, the same as a missing one.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

/*
 * Maps a List<String> entity property to a single JSON text column with Gson, in both directions.
 * A null column reads back as null. A null or empty list is written as null, so a stored empty
 * list comes back as null, not as an empty list.
 */
package com.zalderio.snowbeer.app.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class StringConverter implements PropertyConverter<List<String>, String> {
    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic type List<String>, so Gson builds a
        // list of strings from the JSON array, for example "[\"a\",\"b\"]" gives a two-element
        // list.
        return new Gson().fromJson(databaseValue, new TypeToken<List<String>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        // The size check is needed so that an empty list writes as null rather than "[]".
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}

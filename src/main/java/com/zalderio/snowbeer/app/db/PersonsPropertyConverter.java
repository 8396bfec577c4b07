/*
 * Lets greenDAO keep a list of CompetingPromotorEntity in one text column, serialized with Gson on
 * write and parsed back on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.offline.CompetingPromotorEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PersonsPropertyConverter implements PropertyConverter<List<CompetingPromotorEntity>, String> {
    @Override
    public List<CompetingPromotorEntity> convertToEntityProperty(String databaseValue) {
        // A null column returns null without calling Gson.
        if (databaseValue == null) {
            return null;
        }
        TypeToken<List<CompetingPromotorEntity>> typeToken = new TypeToken<List<CompetingPromotorEntity>>() {
        };
        List<CompetingPromotorEntity> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<CompetingPromotorEntity> entityProperty) {
        // Null and empty lists both become null in the column, so an empty list comes back as null
        // and callers must check for null.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

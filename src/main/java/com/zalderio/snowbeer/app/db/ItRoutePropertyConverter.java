/*
 * Lets greenDAO keep a list of ItRoute in one text column, written as Gson JSON and parsed back
 * into a list on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.entity.ItRoute;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ItRoutePropertyConverter implements PropertyConverter<List<ItRoute>, String> {
    @Override
    public List<ItRoute> convertToEntityProperty(String databaseValue) {
        // A null column reads back as null, not as an empty list.
        if (databaseValue == null) {
            return null;
        }
        TypeToken<List<ItRoute>> typeToken = new TypeToken<List<ItRoute>>() {
        };
        List<ItRoute> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<ItRoute> entityProperty) {
        // Null and empty lists both store null, so an empty route list comes back as null.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

/*
 * Lets greenDAO keep a list of SupervisionTerminalPlansEntity in one text column, serialized with
 * Gson on write and parsed back on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.entity.supervision.SupervisionTerminalPlansEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PlansPropertyConverter implements PropertyConverter<List<SupervisionTerminalPlansEntity>, String> {
    @Override
    public List<SupervisionTerminalPlansEntity> convertToEntityProperty(String databaseValue) {
        // A null column reads back as null, not as an empty list.
        if (databaseValue == null) {
            return null;
        }
        TypeToken<List<SupervisionTerminalPlansEntity>> typeToken = new TypeToken<List<SupervisionTerminalPlansEntity>>() {
        };
        List<SupervisionTerminalPlansEntity> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<SupervisionTerminalPlansEntity> entityProperty) {
        // Null and empty lists both store null, so an empty plan list cannot be told apart from a
        // missing one once read back.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

/*
 * Lets greenDAO keep a list of ApplySupplierEntity in one text column by writing it as Gson JSON
 * and parsing it back into a list on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.entity.sales.ApplySupplierEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ApplySupplierPropertyConverter implements PropertyConverter<List<ApplySupplierEntity>, String> {
    @Override
    public List<ApplySupplierEntity> convertToEntityProperty(String databaseValue) {
        // A null column reads back as null, not as an empty list.
        if (databaseValue == null) {
            return null;
        }
        TypeToken<List<ApplySupplierEntity>> typeToken = new TypeToken<List<ApplySupplierEntity>>() {
        };
        List<ApplySupplierEntity> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<ApplySupplierEntity> entityProperty) {
        // Null and empty lists both store null, so an empty list comes back as null after a round
        // trip.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

/*
 * Lets greenDAO keep a list of ContractPicEntity in one text column, serialized with Gson on write
 * and parsed back on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.entity.visitmanage.ContractPicEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ContractPicPropertyConverter implements PropertyConverter<List<ContractPicEntity>, String> {
    @Override
    public List<ContractPicEntity> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // ContractPicEntity objects rather than generic maps.
        TypeToken<List<ContractPicEntity>> typeToken = new TypeToken<List<ContractPicEntity>>() {
        };
        List<ContractPicEntity> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<ContractPicEntity> entityProperty) {
        // An empty list is stored as null, the same as a missing list, so the two cannot be told
        // apart after reading.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

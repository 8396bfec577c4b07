/*
 * Lets greenDAO keep a list of the nested DealerAndSupplierEntity.EtSupdistEntity type in one text
 * column, written as Gson JSON and parsed back on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DealerPropertyConverter implements PropertyConverter<List<DealerAndSupplierEntity.EtSupdistEntity>, String> {
    @Override
    public List<DealerAndSupplierEntity.EtSupdistEntity> convertToEntityProperty(String databaseValue) {
        // A null column short-circuits to null before Gson is called.
        if (databaseValue == null) {
            return null;
        }
        TypeToken<List<DealerAndSupplierEntity.EtSupdistEntity>> typeToken = new TypeToken<List<DealerAndSupplierEntity.EtSupdistEntity>>() {
        };
        List<DealerAndSupplierEntity.EtSupdistEntity> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<DealerAndSupplierEntity.EtSupdistEntity> entityProperty) {
        // Null and empty lists both become a null column. Reading that back yields null, so
        // callers must handle null rather than expect an empty list.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

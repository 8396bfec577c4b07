/*
 * Lets greenDAO keep a list of EtCtfBean in one text column, serialized with Gson on write and
 * parsed back on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.entity.bean.EtCtfBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EtCtfBeanPropertyConverter  implements PropertyConverter<List<EtCtfBean>, String> {
    @Override
    public List<EtCtfBean> convertToEntityProperty(String databaseValue) {
        // Only a null column returns null here. An empty string, which this converter writes for
        // empty lists, still goes to Gson.
        if (databaseValue == null) {
            return null;
        }
        TypeToken<List<EtCtfBean>> typeToken = new TypeToken<List<EtCtfBean>>() {
        };
        List<EtCtfBean> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<EtCtfBean> entityProperty) {
        // Unlike most sibling converters, null and empty lists are stored as an empty string
        // rather than null.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

/*
 * Lets greenDAO keep a list of the nested DistributorsEntity.EtSupdistBean type in one text
 * column, written as Gson JSON and parsed back on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DistribuPropertyConverter implements PropertyConverter<List<DistributorsEntity.EtSupdistBean>, String> {
    @Override
    public List<DistributorsEntity.EtSupdistBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The TypeToken carries the full List<EtSupdistBean> type, so each element is built as
        // that bean.
        TypeToken<List<DistributorsEntity.EtSupdistBean>> typeToken = new TypeToken<List<DistributorsEntity.EtSupdistBean>>() {
        };
        List<DistributorsEntity.EtSupdistBean> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<DistributorsEntity.EtSupdistBean> entityProperty) {
        // An empty list is written as null, so after a round trip it reads back as null rather
        // than empty.
        if (entityProperty == null || entityProperty.size() == 0) {
            return null;
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

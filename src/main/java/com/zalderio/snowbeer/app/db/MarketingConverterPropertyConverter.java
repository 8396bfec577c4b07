/*
 * Lets greenDAO keep a list of PlanMarketEnetity in one text column, written as Gson JSON and
 * parsed back on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.entity.bean.PlanMarketEnetity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MarketingConverterPropertyConverter implements PropertyConverter<List<PlanMarketEnetity>, String> {
    @Override
    public List<PlanMarketEnetity> convertToEntityProperty(String databaseValue) {
        // Only a null column short-circuits. The empty string this converter writes for empty
        // lists is passed on to Gson.
        if (databaseValue == null) {
            return null;
        }
        TypeToken<List<PlanMarketEnetity>> typeToken = new TypeToken<List<PlanMarketEnetity>>() {
        };
        List<PlanMarketEnetity> list = new Gson().fromJson(databaseValue, typeToken.getType());
        return list;
    }

    @Override
    public String convertToDatabaseValue(List<PlanMarketEnetity> entityProperty) {
        // Null and empty lists are stored as an empty string instead of null, so this column never
        // gets null from this converter.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            String json = new Gson().toJson(entityProperty);
            return json;
        }
    }
}

/*
 * Lets greenDAO keep a list of EventReqsEntity in one text column by writing it as a JSON array
 * with Gson and parsing it back on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.db.entity.EventReqsEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class PropertyConverterPropertyConverter  implements PropertyConverter<List<EventReqsEntity> , String>{
    @Override
    public List<EventReqsEntity> convertToEntityProperty(String databaseValue) {

        // A null column reads back as null. An empty list is written as an empty string, which
        // Gson parses to null, so an empty list also reads back as null.
        if(databaseValue==null){
            return null;
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds EventReqsEntity
        // objects rather than generic maps.
        TypeToken<List<EventReqsEntity>> listType = new TypeToken<List<EventReqsEntity>>(){};
        List<EventReqsEntity> arrays = new Gson().fromJson(databaseValue, listType.getType());
        return arrays;
    }

    @Override
    public String convertToDatabaseValue(List<EventReqsEntity> entityProperty) {
        if(entityProperty==null||entityProperty.size()==0){
            return "";
        }else{
            return new Gson().toJson(entityProperty).toString();
        }
    }
}

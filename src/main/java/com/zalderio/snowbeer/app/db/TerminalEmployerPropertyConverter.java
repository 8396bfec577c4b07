/*
 * Stores a list of TerminalEmployeeEntity for greenDAO as one JSON text column, serialising it
 * with Gson on write and rebuilding it on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TerminalEmployerPropertyConverter  implements PropertyConverter<List<TerminalEmployeeEntity> , String>{
    @Override
    public List<TerminalEmployeeEntity> convertToEntityProperty(String databaseValue) {

        // A null column gives null. An empty or null list is written as an empty string, which
        // Gson parses to null, so it also reads back as null.
        if(databaseValue==null){
            return null;
        }
        // Capturing the full generic type in a TypeToken lets Gson create TerminalEmployeeEntity
        // elements rather than untyped maps.
        TypeToken<List<TerminalEmployeeEntity>> listType = new TypeToken<List<TerminalEmployeeEntity>>(){};
        List<TerminalEmployeeEntity> arrays = new Gson().fromJson(databaseValue, listType.getType());
        return arrays;
    }

    @Override
    public String convertToDatabaseValue(List<TerminalEmployeeEntity> entityProperty) {
        if(entityProperty==null||entityProperty.size()==0){
            return "";
        }else{
            return new Gson().toJson(entityProperty).toString();
        }
    }
}

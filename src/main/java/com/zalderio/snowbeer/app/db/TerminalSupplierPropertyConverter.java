/*
 * Converts a list of TerminalSupplierEntity to and from a JSON text column for greenDAO, using
 * Gson in both directions.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.entity.sales.TerminalSupplierEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TerminalSupplierPropertyConverter  implements PropertyConverter<List<TerminalSupplierEntity> , String>{
    @Override
    public List<TerminalSupplierEntity> convertToEntityProperty(String databaseValue) {

        // A null column yields null. Since an empty list is written as an empty string, which Gson
        // parses to null, an empty list does not come back as an empty list.
        if(databaseValue==null){
            return null;
        }
        // The anonymous TypeToken subclass preserves List<TerminalSupplierEntity>, so Gson can
        // build typed elements from the JSON array.
        TypeToken<List<TerminalSupplierEntity>> listType = new TypeToken<List<TerminalSupplierEntity>>(){};
        List<TerminalSupplierEntity> arrays = new Gson().fromJson(databaseValue, listType.getType());
        return arrays;
    }

    @Override
    public String convertToDatabaseValue(List<TerminalSupplierEntity> entityProperty) {
        if(entityProperty==null||entityProperty.size()==0){
            return "";
        }else{
            return new Gson().toJson(entityProperty).toString();
        }
    }
}

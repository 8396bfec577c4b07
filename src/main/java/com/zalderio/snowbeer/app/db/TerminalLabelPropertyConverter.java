/*
 * Turns a list of TerminalLabelEntity into a JSON text column for greenDAO with Gson, and parses
 * that text back into the list on read.
 */
package com.zalderio.snowbeer.app.db;

import com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TerminalLabelPropertyConverter  implements PropertyConverter<List<TerminalLabelEntity> , String>{
    @Override
    public List<TerminalLabelEntity> convertToEntityProperty(String databaseValue) {

        if(databaseValue==null){
            return null;
        }
        // The TypeToken supplies the element type so Gson returns TerminalLabelEntity objects, not
        // generic maps.
        TypeToken<List<TerminalLabelEntity>> listType = new TypeToken<List<TerminalLabelEntity>>(){};
        List<TerminalLabelEntity> arrays = new Gson().fromJson(databaseValue, listType.getType());
        return arrays;
    }

    @Override
    public String convertToDatabaseValue(List<TerminalLabelEntity> entityProperty) {
        // Unlike the other converters in this package, a null or empty list is written as SQL NULL
        // rather than an empty string. Either way it reads back as null.
        if(entityProperty==null||entityProperty.size()==0){
            return null;
        }else{
            return new Gson().toJson(entityProperty).toString();
        }
    }
}

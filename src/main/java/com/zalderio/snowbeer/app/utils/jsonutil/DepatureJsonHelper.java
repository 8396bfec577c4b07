/*
 * Builds the JSON string for one DepatureEntity, combining thirteen scalar fields with a nested
 * photo value. Scalars pass through StringUtils.getLegalString; the location fields are read
 * through getters, the rest directly. A null entity or any exception yields an empty string, after
 * printing the stack trace in the exception case.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.offline.DepatureEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;

import org.json.JSONObject;

public class DepatureJsonHelper{

    public static String getContent(DepatureEntity dataBean){
       if(dataBean==null){
           return "";
       }
       try{
           JSONObject jsonObject=new JSONObject();
           jsonObject.put("zzldsfdb",StringUtils.getLegalString(dataBean.zzldsfdb));
           jsonObject.put("zzjgsfdb",StringUtils.getLegalString(dataBean.zzjgsfdb));
           jsonObject.put("zzfld00015k",StringUtils.getLegalString(dataBean.zzfld00015k));
           jsonObject.put("zzarlm",StringUtils.getLegalString(dataBean.zzarlm ));
           jsonObject.put("zzldphoto", StringUtils.getLegalString(dataBean.zzldphoto)) ;
           jsonObject.put("zzldbz",StringUtils.getLegalString(dataBean.zzldbz)) ;
           jsonObject.put("zzfwqsj", StringUtils.getLegalString(dataBean.zzfwqsj)) ;
           jsonObject.put("zzsjsj", StringUtils.getLegalString(dataBean.zzsjsj)) ;
           jsonObject.put("zzsjkjsj1", StringUtils.getLegalString(dataBean.zzsjkjsj1));
           jsonObject.put("zzwlzt", StringUtils.getLegalString(dataBean.zzwlzt)) ;
           jsonObject.put("zzlatitude3", StringUtils.getLegalString(dataBean.getZzlatitude3())) ;
           jsonObject.put("zzlongitude3", StringUtils.getLegalString(dataBean.getZzlongitude3()));
           jsonObject.put("zzprecision3", StringUtils.getLegalString(dataBean.getZzprecision3()) );
           // photo bypasses getLegalString: whatever PhotoUploadJsonHelper.getPhotoUploadArray
           // returns is nested as is, and any exception it throws is caught below.
           jsonObject.put("photo",  PhotoUploadJsonHelper.getPhotoUploadArray(dataBean.getPhoto()));
           return jsonObject.toString();
       }catch (Exception e){
           e.printStackTrace();
       }
       return "";
    }
}

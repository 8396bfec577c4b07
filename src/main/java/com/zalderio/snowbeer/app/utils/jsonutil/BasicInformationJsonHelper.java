/*
 * Flattens one DealerInspectorEntity into a single JSON object string with twenty-three keys named
 * exactly as the entity fields. A null entity, or any exception while putting values, produces an
 * empty string instead of JSON; the exception's stack trace is printed first. Every value,
 * including photo, is passed through StringUtils.getLegalString, so the object holds only what
 * that helper returns.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.offline.DealerInspectorEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;

import org.json.JSONObject;

public class BasicInformationJsonHelper {
    /**
     * Returns early for null so no field access is attempted; callers cannot tell a null input
     * from a failed build, since both give an empty string.
     */
    public static String getContent(DealerInspectorEntity dataBean){
        if(dataBean==null){
            return "";
        }
        // org.json's put declares the checked JSONException, which is why the puts sit inside the
        // try.
        try{
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("zzddywb", StringUtils.getLegalString(dataBean.zzddywb));
            jsonObject.put("zzddllz",StringUtils.getLegalString(dataBean.zzddllz));
            jsonObject.put("zzdddc",StringUtils.getLegalString(dataBean.zzdddc));
            jsonObject.put("zzddrq", StringUtils.getLegalString(dataBean.zzddrq));
            jsonObject.put("zzddqdbm", StringUtils.getLegalString(dataBean.zzddqdbm)) ;
            jsonObject.put("zzddjxsmc", StringUtils.getLegalString(dataBean.zzddjxsmc)) ;
            jsonObject.put("zzddkfdz1", StringUtils.getLegalString(dataBean.zzddkfdz1));
            jsonObject.put("zzddkfdz2", StringUtils.getLegalString(dataBean.zzddkfdz2));
            jsonObject.put("zzddkfdz3", StringUtils.getLegalString(dataBean.zzddkfdz3));
            jsonObject.put("zzddck", StringUtils.getLegalString(dataBean.zzddck)) ;
            jsonObject.put("zzddzdjs", StringUtils.getLegalString(dataBean.zzddzdjs)) ;
            jsonObject.put("zzddckxt", StringUtils.getLegalString(dataBean.zzddckxt) );
            jsonObject.put("zzddxtmc", StringUtils.getLegalString(dataBean.zzddxtmc) );
            jsonObject.put("zzfldsfjp",StringUtils.getLegalString(dataBean.zzfldsfjp ));
            jsonObject.put("zzfldecm",StringUtils.getLegalString(dataBean.zzfldecm )) ;
            jsonObject.put("zzfldjxc",StringUtils.getLegalString(dataBean.zzfldjxc));
            jsonObject.put("zzfldzyjxs",StringUtils.getLegalString(dataBean.zzfldzyjxs)) ;
            jsonObject.put("zzflddb", StringUtils.getLegalString(dataBean.zzflddb)) ;
            jsonObject.put("zzddjxszrkp",StringUtils.getLegalString(dataBean.zzddjxszrkp ));
            jsonObject.put("zzddjxsdnzjkp",StringUtils.getLegalString(dataBean.zzddjxsdnzjkp )) ;
            jsonObject.put("zzwwsryyjxsdzqk", StringUtils.getLegalString(dataBean.zzwwsryyjxsdzqk ));
            jsonObject.put("zzfldjxsbz",StringUtils.getLegalString(dataBean.zzfldjxsbz)) ;
            // photo is handled like the other fields here, as a single value passed through
            // getLegalString rather than a nested structure.
            jsonObject.put("photo",StringUtils.getLegalString(dataBean.photo));
            return jsonObject.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}

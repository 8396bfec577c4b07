/*
 * Serializes a list of EventReqsEntity records, each with its nested check options, into a JSON
 * array string. Each request becomes an object of seven text keys plus an eventChks array holding
 * one object per option. The top-level chk_id and chk_txt start from the request's own values and
 * are overwritten by any option whose choosePosition is non-empty. An empty list or any exception
 * gives an empty string rather than a partial array.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.EventReqsEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventReqsJsonHelper {

    /**
     * 获取相应的Json
     */
    public static String getString(List<EventReqsEntity> reqsBeanList){
        if(Lists.isEmpty(reqsBeanList)){
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        try {
                for(EventReqsEntity bean : reqsBeanList){
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("partner", StringUtils.getLegalString(bean.getPartner()));
                    jsonObject.put("req_id",StringUtils.getLegalString(bean.getReq_id()));
                    jsonObject.put("req_txt",StringUtils.getLegalString(bean.getReq_txt()));
                    jsonObject.put("sub_id",StringUtils.getLegalString(bean.getSub_id()));
                    jsonObject.put("sub_txt", StringUtils.getLegalString(bean.getSub_txt()));
                    jsonObject.put("chk_id",StringUtils.getLegalString(bean.getChk_id()));
                    jsonObject.put("chk_txt",StringUtils.getLegalString(bean.getChk_txt()));
                    JSONArray eventChks = new JSONArray();
                    if(Lists.isNotEmpty(bean.getEventChks())){
                        for (EventReqsEntity.EventChksBean reqsBean:bean.getEventChks()) {
                            // TextUtils.isEmpty is true for null or zero length, so only options
                            // with a recorded position override; when several do, the last one
                            // wins, e.g. options A, B, C with positions on A and C leave C's
                            // chk_id and chk_txt.
                            if(!TextUtils.isEmpty(reqsBean.getChoosePosition())){
                                jsonObject.put("chk_id",StringUtils.getLegalString(reqsBean.getChk_id()));
                                jsonObject.put("chk_txt",StringUtils.getLegalString(reqsBean.getChk_txt()));
                            }
                            JSONObject reqsObject = new JSONObject();
                            reqsObject.put("chk_id",StringUtils.getLegalString(reqsBean.getChk_id()));
                            reqsObject.put("chk_txt",StringUtils.getLegalString(reqsBean.getChk_txt()));
                            reqsObject.put("req_id",StringUtils.getLegalString(reqsBean.getReq_id()));
                            reqsObject.put("choosePosition",StringUtils.getLegalString(reqsBean.getChoosePosition()));
                            eventChks.put(reqsObject);
                        }
                    }
                    // eventChks is always written, as an empty array when the entity has no
                    // options.
                    jsonObject.put("eventChks",eventChks);
                    jsonArray.put(jsonObject);
                }

        }catch (Exception e){
            return "";
        }
        return jsonArray.toString();
    }
}

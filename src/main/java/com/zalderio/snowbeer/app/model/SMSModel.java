/*
 * Sends an SMS entity as a "sms.send" call. The entity is wrapped in a ResponseJson and then in a
 * CRMRequestHttpData, and the JSON is posted through OkGo to the caller's callback.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.entity.SMSEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.OkGo;

public class SMSModel extends BaseModel {
    public SMSModel(Context activity) {
        super(activity);
    }

    public static void getTask(SMSEntity entity, JsonCallback<ResponseJson> callBack) {
        ResponseJson<SMSEntity> data = new ResponseJson<SMSEntity>().setData(entity);
        CRMRequestHttpData<Object, SMSEntity> requestJson = new CRMRequestHttpData<Object, SMSEntity>().setData("sms.send").setPara(data);
        // No tag is set, unlike the instance-based models, so this request is not tied to any
        // activity.
        OkGo.<ResponseJson>post(CrmNetworkUtils.getUrl()).upJson(requestJson.toJson()).execute(callBack);
    }
}

/*
 * Uploads a work summary: it posts the entity as the para of a
 * summarysService.uploadSummaryMessage request to the CRM URL, tagged with the activity, and hands
 * the reply to the caller's callback. Unlike the other models here, it sets no response type on
 * the callback.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.db.entity.SummaryEntity;
import com.zalderio.snowbeer.app.entity.AddSummaryEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.OkGo;

public class WorkSummaryModel extends BaseModel {
    public WorkSummaryModel(Context activity) {
        super(activity);
    }

    public void createTempModel(AddSummaryEntity tempModelEntity, JsonCallback<ResponseJson<SummaryEntity>> callback) {
        String url = CrmNetworkUtils.getUrl();
        OkGo.<ResponseJson<SummaryEntity>>post(url)
            .tag(activity)
            .upJson(new CRMRequestHttpData()
                .setData("summarysService.uploadSummaryMessage")
                .setPara(new ResponseJson<>().setData(tempModelEntity))
                .toJson())
            .execute(callback);
    }
}

/*
 * Two read requests for the dealer visit board: each posts the caller's map as the parameter of a
 * named CRM service and has the callback parse the reply as a list, of SunriseAmount for
 * findDateRec and of SupervisionTerminalEntity for the IF8171 query. The map contents are entirely
 * up to the caller; nothing is added here.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.SunriseAmount;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经销商走访看板模块
 */

public class DealerVisitModel extends BaseModel {

    public DealerVisitModel(Context activity) {
        super(activity);
    }

    /**
     * The raw map is serialized as given, so its keys must match what the service reads; the
     * callback's type is set here, before the request runs.
     */
    public void getfindDateRec(HashMap map, JsonCallback<ResponseJson<List<SunriseAmount>>> callback) {
        ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl()).tag(activity))
                .upJson(new CRMRequestHttpData()
                        .setData("manage_dealerService.findDateRec")
                        .setPara(new ResponseJson().setData(map)).toJson()))
                .execute(callback.setType(new TypeToken<ResponseJson<List<SunriseAmount>>>() {
                }.getType()));

    }


    /**
     * IF8171
     */
    public void getIF8171LstNew(Map map, JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>> callback) {
        ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl()).tag(activity))
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageServiceNew.getIF8171LstNew")
                        .setPara(new ResponseJson().setData(map)).toJson()))
                .execute(callback.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
                }.getType()));

    }


}

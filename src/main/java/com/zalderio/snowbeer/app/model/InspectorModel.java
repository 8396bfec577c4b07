/*
 * Three request wrappers for the CRM endpoint. Each names a remote service, wraps the caller's
 * parameter map in a ResponseJson, posts the resulting JSON to CrmNetworkUtils.getUrl() and hands
 * the reply to the caller's JsonCallback. The callback is given the full generic reply type before
 * execution so it can parse the list or object body, and the activity passed to the constructor
 * tags every request.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.entity.SuperintendEntity;
import com.zalderio.snowbeer.app.entity.SupervisorTrackEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.Map;

/**
 * 督导来访登记
 */

public class InspectorModel extends BaseModel {
    public InspectorModel(Context activity) {
        super(activity);
    }

    /**
     * Fetches supervision messages; the params map is sent as given, so the caller must supply
     * whatever keys the service expects.
     */
    public void getWorkCircleSupervisionMessage(Map<String, String> params, JsonCallback<ResponseJson<List<SuperintendEntity>>> callback) {
        CRMRequestHttpData httpData = new CRMRequestHttpData()
                .setData("workCircleVisitMessageService.getWorkCircleSupervisionMessage")
                .setPara((new ResponseJson<>().setData(params)));
        // A Gson TypeToken subclass is used because generic type arguments are erased at runtime;
        // without it the callback could not rebuild List<SuperintendEntity> from the JSON.
        OkGo.<ResponseJson<List<SuperintendEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(httpData.toJson())
                .tag(activity)
                .execute(callback.setType(new TypeToken<ResponseJson<List<SuperintendEntity>>>() {
                }.getType()));
    }

    public void getSupervisorTrackService(Map<String, String> params, JsonCallback<ResponseJson<List<SupervisorTrackEntity>>> callback){
        CRMRequestHttpData httpData = new CRMRequestHttpData()
                .setData("supervisorTrackService.get")
                .setPara((new ResponseJson<>().setData(params)));
        OkGo.<ResponseJson<List<SupervisorTrackEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(httpData.toJson())
                .tag(activity)
                .execute(callback.setType(new TypeToken<ResponseJson<List<SupervisorTrackEntity>>>() {
                }.getType()));
    }

    /**
     * Reply data is typed as Object, so callers get only success or failure and an untyped
     * payload.
     */
    public void inspectorCloseProblem(Map<String, String> params, JsonCallback<ResponseJson<Object>> callback){
        CRMRequestHttpData httpData = new CRMRequestHttpData()
                .setData("inspectorTrackService.inspectorCloseProblem")
                .setPara((new ResponseJson<>().setData(params)));
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(httpData.toJson())
                .tag(activity)
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }
}

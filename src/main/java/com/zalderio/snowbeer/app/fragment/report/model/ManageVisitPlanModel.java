/*
 * Builds and sends a single CRM request that asks for plan and term data for a given user, and
 * hands the parsed reply to the caller's callback. The request carries the signed-in app user
 * together with the requested user and names the remote service method to invoke.
 */
package com.zalderio.snowbeer.app.fragment.report.model;

import android.content.Context;

import com.zalderio.snowbeer.app.entity.PlanAndTermEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

public class ManageVisitPlanModel extends BaseModel {

    public ManageVisitPlanModel(Context activity) {
        super(activity);
    }

    /**
     * userBp is sent as appuser2 and the current user as appuser. The result arrives
     * asynchronously through jsonCallback.
     */
    public void getPlanAndTerm(String userBp, JsonCallback<ResponseJson<PlanAndTermEntity>> jsonCallback) {
        Map<String, String> mParam = new HashMap<>();
        mParam.put("appuser", Global.getAppuser());
        mParam.put("appuser2", userBp);


        // Tagging the request with the context lets OkGo cancel every pending request under that
        // tag.
        OkGo.<ResponseJson<PlanAndTermEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("visitingService.getPlanAndTerm")
                        .setPara(new ResponseJson<>().setData(mParam))
                        .toJson())
                .tag(activity)
                .execute(jsonCallback.setType(new TypeToken<ResponseJson<PlanAndTermEntity>>() {
                }.getType()));
    }


}

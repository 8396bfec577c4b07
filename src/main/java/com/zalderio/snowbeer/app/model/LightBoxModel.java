/*
 * Uploads a light-box acceptance record by posting the given MakingsBean, wrapped in ResponseJson,
 * to the lightBoxesService.uploadAcceptance service.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.entity.bean.LightBoxBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

public class LightBoxModel extends BaseModel {
    public LightBoxModel(Context activity) {
        super(activity);
    }

    /**
     * Builds and serialises the request inline in one chain; the reply body is typed as Object, so
     * the callback only learns success or failure plus untyped data.
     */
    public void commitLightBox(LightBoxBean.MakingsBean param, JsonCallback<ResponseJson<Object>> callback) {
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("lightBoxesService.uploadAcceptance")
                        .setPara(new ResponseJson().setData(param))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {}.getType()));
    }
}

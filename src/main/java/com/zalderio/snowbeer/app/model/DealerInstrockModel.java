/*
 * Asks the CRM endpoint for one dealer's real-time stock: the current app user, org and the given
 * dealer code go into a map that is wrapped in CRMRequestHttpData and posted, with the reply
 * parsed into a DealerInstrockBean through the caller's callback.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.entity.bean.DealerInstrockBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;

/**
 * 经销商实时库存
 */
public class DealerInstrockModel extends BaseModel {
    public DealerInstrockModel(Context activity) {
        super(activity);
    }

    /**
     * Sets the callback's parse type before executing, so the caller supplies only the callback;
     * the request is tagged with the activity so OkGo can cancel it by that tag.
     */
    public void getDealerInstrockMessage(String dealerCode,
                                         JsonCallback<ResponseJson<DealerInstrockBean>> callback) {
        HashMap map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        // Keys are sent exactly as written, martetOrg included; changing a key changes the JSON
        // the service receives.
        map.put("martetOrg", Global.getOrg());
        map.put("dealerCode", dealerCode);

        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo
                .post(CrmNetworkUtils.getUrl()).tag(activity))
                .tag(activity))
                .upJson(new CRMRequestHttpData()
                        .setData("dealerStockService.getDealerRealTimeStock")
                        .setPara(new ResponseJson().setData(map)).toJson())).tag(activity))
                .execute(callback.setType(new TypeToken<ResponseJson<DealerInstrockBean>>() {
                }.getType()));
    }

}

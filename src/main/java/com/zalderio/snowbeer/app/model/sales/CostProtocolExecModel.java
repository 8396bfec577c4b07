/*
 * Fetches and submits cost-protocol execution data through the CRM gateway. Both calls build a map
 * of busdata, appuser and an intyp path. They wrap it as the para of a broadService.handler
 * request and post it to the CRM URL. The matching Gson type is set on the caller's callback so
 * the reply parses into the expected entity. The detail request checks its required inputs first.
 */
package com.zalderio.snowbeer.app.model.sales;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.costprotocolexec.ProtocolDetailEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.HashMap;

public class CostProtocolExecModel extends BaseModel {
    public CostProtocolExecModel(Context activity) {
        super(activity);
    }

    /**
     * When the protocol number or terminal number is empty, only a toast is shown and the callback
     * is never invoked. protocolDate is not checked and is sent as given under Month.
     */
    public void getProtocolDetails(String protocolNum, String protocolDate,String terminalNum,
                                         JsonCallback<ResponseJson<ProtocolDetailEntity>> callback) {

        if(TextUtils.isEmpty(protocolNum)){
            SnowToast.showShort(R.string.protocol_num_empty,false);
            return;
        }
        if(TextUtils.isEmpty(terminalNum)){
            SnowToast.showShort(R.string.terminal_num_empty,false);
            return;
        }

        // The region comes from Global rather than from the caller, so it always reflects the
        // signed-in area.
        HashMap<String, String> busdata = Maps.newHashMap();
        busdata.put("ProtocolID", protocolNum);
        busdata.put("RegionCD", Global.getArea());
        busdata.put("Month", protocolDate);
        busdata.put("TmnCD", terminalNum);

        HashMap<String, Object> p = Maps.newHashMap();
        p.put("busdata", busdata);
        p.put("appuser", Global.getAppuser());
        // Selects the backend operation. submitProtocol differs only in this path and in sending
        // the whole entity as busdata.
        p.put("intyp", "/api/TP/ProtocolExcution/FeePlatformProtocolDetail");

        String url = CrmNetworkUtils.getUrl();
        // The activity tag lets OkGo cancel this request together with the activity's other
        // requests that carry the same tag.
        OkGo.<ResponseJson<ProtocolDetailEntity>>post(url)
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson<>().setData(p))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<ProtocolDetailEntity>>() {
                }.getType()));
    }

    /**
     * No validation here; whatever the entity holds is sent. The reply body is parsed only as a
     * generic Object.
     */
    public void submitProtocol(ProtocolDetailEntity protocolEntity, JsonCallback<ResponseJson<Object>> callback) {

        HashMap<String, Object> p = Maps.newHashMap();
        p.put("busdata", protocolEntity);
        p.put("appuser", Global.getAppuser());
        p.put("intyp", "/api/TP/ProtocolExcution/FeePlatformProtocolSubmit");

        String url = CrmNetworkUtils.getUrl();
        OkGo.<ResponseJson<Object>>post(url)
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson<>().setData(p))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }
}

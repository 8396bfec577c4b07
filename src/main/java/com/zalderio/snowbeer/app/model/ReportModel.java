/*
 * Fetches the double-day report and pages of terminals from the CRM service, as asynchronous JSON
 * POSTs tagged with the context. getReport reuses one parameter map built in the constructor,
 * while getTerminalDate builds a fresh map on each call.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.ReportEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.Map;

public class ReportModel extends BaseModel{

    /**
     * Shared across getReport calls. It holds the app user when a user is logged in at
     * construction time, plus a type that each getReport call overwrites, so the last type sent
     * stays in the map.
     */
    private Map<String, String> param = Maps.newHashMap();
    public ReportModel(Context activity) {
        super(activity);
        if (Global.getUser() != null) {
            param.put("appuser", Global.getAppuser());
        }
        // The default type comes from a string resource and is replaced by the first getReport
        // call.
        param.put("type",activity.getString(R.string.text_obli_flag_yes));
    }

    public void getReport(String type,JsonCallback<ResponseJson<ReportEntity>> callback) {
        param.put("type",type);
        OkGo.<ResponseJson<ReportEntity>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("visitmarkService.getDoubleDayScroll")
                        .setPara(new ResponseJson().setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<ReportEntity>>(){}.getType()));
    }

    public void getTerminalDate(int pageNo, JsonCallback<ResponseJson<PageEntity<TerminalEntity>>> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        // The page number is sent as a string because the map holds only strings; page 2 is sent
        // as "2".
        hashMap.put("pageNo", pageNo + "");
        OkGo.<ResponseJson<PageEntity<TerminalEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("baseDataService.getTerminal")
                        .setPara(new ResponseJson<HashMap<String, String>>().setData(hashMap)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<PageEntity<TerminalEntity>>>(){}.getType()));
    }
}

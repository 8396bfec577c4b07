/*
 * Posts a "messagesService.get" request with the current appuser to the OPENAPI endpoint and hands
 * the reply to the caller's JsonCallback. The request is tagged with the BaseModel activity, which
 * OkGo can use to cancel it by tag.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.net.JsonCallback;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class AnnouncementModel  extends BaseModel{
    private Map<String, String> param = Maps.newHashMap();

    public AnnouncementModel(Context activity) {
        super(activity);
        // appuser is captured once, at construction. Without a logged-in user the parameter map is
        // sent empty.
        if (Global.getUser() != null) {
            param.put("appuser", Global.getAppuser());
        }
    }

    public void getAnnouncement(JsonCallback jsonCallback){
        OkGo.<String>post(LibApplication.getApplication().getResources().getString(R.string.OPENAPI))
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("messagesService.get")
                        .setPara(new ResponseJson().setData(param))
                        .toJson())
                .execute(jsonCallback);
    }
}

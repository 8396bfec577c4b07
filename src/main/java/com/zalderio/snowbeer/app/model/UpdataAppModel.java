/*
 * Checks for app updates in two ways. updateVersion posts an app-version-list request, tagged with
 * the activity, to the update URL from CrmNetworkUtils and parses the reply as an
 * ArrayList<ReponseUpDateBean>. getUpdateVersion sends a plain GET to a fixed app-info endpoint
 * and hands the raw string body to the callback.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.net.RequestDataUpData;
import com.zalderio.snowbeer.app.entity.net.UpDataRequestHttpData;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ReponseUpDateBean;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.Map;

public class UpdataAppModel extends BaseModel {

    /**
     * Filled with appuser by the constructor only when Global.getUser() is non-null.
     */
    private Map<String, String> param = Maps.newHashMap();

    public UpdataAppModel(Context activity) {
        super(activity);
        if (Global.getUser() != null)
            param.put("appuser", Global.getAppuser());
    }

    public void updateVersion(JsonCallback<ArrayList<ReponseUpDateBean>> callBack) {
        RequestDataUpData requestDataBean = new RequestDataUpData();
        requestDataBean.setAppType("3");
        // The package name is read from a string resource through the application, not taken from
        // the model's context.
        requestDataBean.setPackageName(LibApplication.getApplication().getResources().getString(R.string.Update_package_name));
        UpDataRequestHttpData requestHttpData = new UpDataRequestHttpData(4).setData("cre.cresys.Aurora.getappversionlist").setPara(requestDataBean);
        // The TypeToken keeps the ArrayList element type at runtime so Gson can build
        // ReponseUpDateBean items.
        OkGo.<ArrayList<ReponseUpDateBean>>post(CrmNetworkUtils.getUpdateAppUrl()).upJson(requestHttpData.toJson()).tag(activity).execute(callBack.setType(new TypeToken<ArrayList<ReponseUpDateBean>>() {
        }.getType()));
    }

    public void getUpdateVersion(JsonCallback<String> callBack) {
        // This request is tagged with the model itself rather than the activity, and the Host
        // header is set explicitly to the URL's host.
        OkGo.<String>get("https://updates.example/MDM_SERVICE/appInfoDetail/getAppInfo?appPackageName=com.zalderio.snowbeer.app&devicefamily=a")
                .tag(this)
                .headers("Host", "updates.example")
                .execute(callBack);
    }

}

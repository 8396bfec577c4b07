/*
 * Looks up a terminal by its code and opens TerminalLabelFragment for it. goLable first checks the
 * local database through TerminalHelper and calls getTerminal, a server search, only when nothing
 * is stored locally. Both paths open the same screen, with the entity as KEY_PARAM and false as
 * KEY_VALUE. getTerminal can also be called on its own with any callback.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalLabelFragment;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述：获取终端model
 */

public class GetTerminalModel extends BaseModel {
    public GetTerminalModel(Context activity) {
        super(activity);
    }


    /**
     * 搜索终端
     */
    public void getTerminal(String paths, JsonCallback<ResponseJson<PageEntity<TerminalEntity>>> jsonCallback) {
        // Only page 1 is requested, with the code under zdbh, so callers see at most the server's
        // first page of matches.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("pageNo", "1");
        hashMap.put("zdbh", paths);
        OkGo.<ResponseJson<PageEntity<TerminalEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("baseDataService.getTerminal")
                        .setPara(new ResponseJson<Object>()
                                .setData(hashMap)
                        ).toJson())
                .execute(jsonCallback
                        .setType(new TypeToken<ResponseJson<PageEntity<TerminalEntity>>>() {
                        }.getType()));
    }

    /**
     * 打开终端标签页，本地没有该终端时先从服务端查询
     */
    public void goLable( String paths) {
        // paths is used as the terminal's id for the local query.
        TerminalEntity terminalEntity = TerminalHelper.getInstance().queryById(paths);
        if (terminalEntity != null) {
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM", terminalEntity)
                    .putExtra("KEY_VALUE", false)
                    .startParentActivity(activity.getActivity(), TerminalLabelFragment.class);
            // Returning here skips the network request whenever the terminal is already stored
            // locally.
            return;
        }
        getTerminal(paths, new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                // super.onSuccess runs before the checks, so JsonCallback's own handling happens
                // even for replies that are rejected below.
                super.onSuccess(response);
                // A null or non-OK reply ends here without any message from this method.
                if (response == null || response.body() == null || !response.body().isOk()) {
                    return;
                }
                PageEntity<TerminalEntity> data = response.body().data;
                // An OK reply that carries no data shows the date_error toast instead of opening
                // anything.
                if (data == null) {
                    SnowToast.showError(activity
                            .get()
                            .getString(R.string.date_error));
                    return;
                }
                List<TerminalEntity> cont = data.getCont();
                // An empty cont list opens nothing, and when several terminals match, only the
                // first one is shown.
                if (Lists.isNotEmpty(cont)) {
                    TerminalEntity entity = cont.get(0);
                    IntentBuilder.Builder()
                            .putExtra("KEY_PARAM", entity)
                            .putExtra("KEY_VALUE", false)
                            .startParentActivity(activity
                                    .get(), TerminalLabelFragment.class);
                }
            }
        });

    }
}

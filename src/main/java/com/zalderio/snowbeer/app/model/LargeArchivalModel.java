/*
 * Submits one large-archive record to the CRM backend, serialising the entity inside a
 * ResponseJson envelope under the service name fy_largeArchivalService.submitLargeArchive and
 * parsing the reply as a list of LargeArchivalEntity.
 */
package com.zalderio.snowbeer.app.model;

import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.LargeArchivalEntity;
import com.zalderio.snowbeer.app.entity.fy.LargeArchiveDataEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.List;

public class LargeArchivalModel extends BaseDataModel {

    public LargeArchivalModel(BaseActivity context) {
        super(context);
    }

    /**
     * Unlike the map-based calls, the whole entity object becomes the payload, so its serialised
     * fields are what the service receives; the reply is parsed with the TypeToken type set on the
     * callback.
     */
    public void submitLargeArchive(LargeArchiveDataEntity entity, JsonCallback<ResponseJson<List<LargeArchivalEntity>>> callback) {
        CRMRequestHttpData httpData = new CRMRequestHttpData()
                .setData("fy_largeArchivalService.submitLargeArchive")
                .setPara(new ResponseJson().setData(entity));
        String json = httpData.toJson();
        OkGo.<ResponseJson<List<LargeArchivalEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(json)
                .execute(callback.setType(new TypeToken<ResponseJson<List<LargeArchivalEntity>>>() {
                }.getType()));
    }

}

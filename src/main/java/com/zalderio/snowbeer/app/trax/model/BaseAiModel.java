/*
 * Base for the AI models: it keeps BaseModel's Context and builds the request envelope that
 * AiResultModel's AI calls start from.
 */
package com.zalderio.snowbeer.app.trax.model;

import android.content.Context;

import com.zalderio.snowbeer.app.entity.UrlInfo;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.model.BaseModel;

import java.util.Map;

public class BaseAiModel extends BaseModel {

    public BaseAiModel(Context activity) {
        super(activity);
    }

    /**
     * Each call returns a fresh envelope with the given api id and version 1.0.0; callers then set
     * the method name and parameters.
     */
    protected CRMRequestHttpData<UrlInfo, Map<String, String>> getCRMAIRequestHttpData(String api_id) {
        CRMRequestHttpData<UrlInfo, Map<String, String>> data = new CRMRequestHttpData<>();
        data.REQUEST.getAPI_ATTRS().setApi_ID(api_id);
        data.REQUEST.getAPI_ATTRS().setApi_Version("1.0.0");
        return data;
    }
}

/*
 * Sends the engine's backend requests through the LenzHttp singleton and turns the replies into
 * beans for the caller's callbacks. The task list request builds a JSON body and posts it to the
 * URL read from string resources. The parser's parseObject then converts retData, and the outcome
 * is forwarded to the LenzGetTaskListCallBack.
 */
package com.lansatec.lenzenginelibrary.net;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lansatec.lenzenginelibrary.LenzApplication;
import com.lansatec.lenzenginelibrary.R;
import com.lansatec.lenzenginelibrary.bean.LenzTaskInfoBean;
import com.lansatec.lenzenginelibrary.bean.parser.ResponseJsonParser;
import com.lansatec.lenzenginelibrary.exception.LenzException;
import com.lansatec.lenzenginelibrary.listener.LenzGetTaskListCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's backend calls, sent through LenzHttp to the backend URL.
 */
public class LenzHttpManager {

    private static final LenzHttpManager INSTANCE = new LenzHttpManager();

    public static LenzHttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * Posts {"companyId":..} and hands retData.taskList to the callback as task beans.
     */
    public void getLenzTaskInfo(String companyId, final LenzGetTaskListCallBack callBack) {
        String content;
        try {
            // A JSONException here is rethrown unchecked, so it escapes to the caller instead of
            // reaching the callback.
            content = new JSONObject().put("companyId", companyId).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String url = LenzApplication.getContext().getString(R.string.OPENAPI);
        LenzHttp.getInstance().doPost(url, content, new ResponseJsonParser<List<LenzTaskInfoBean>>() {
            @Override
            public List<LenzTaskInfoBean> parseObject(JSONObject retData) {
                // A missing retData or taskList yields an empty list rather than null.
                JSONArray taskList = retData == null ? null : retData.optJSONArray("taskList");
                if (taskList == null) {
                    return new ArrayList<>();
                }
                // The TypeToken keeps the generic element type, so Gson builds LenzTaskInfoBean
                // objects instead of maps.
                return new Gson().fromJson(taskList.toString(), new TypeToken<List<LenzTaskInfoBean>>() {
                }.getType());
            }

            @Override
            public void onSuccess(List<LenzTaskInfoBean> result) {
                callBack.onTaskList(result);
            }

            @Override
            public void onFailure(LenzException e) {
                callBack.onFailure(e);
            }
        });
    }
}

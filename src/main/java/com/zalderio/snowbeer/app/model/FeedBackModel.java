/*
 * Submits one feedback entry, made of a type, content and a photo id, to
 * feedbackService.saveFeedback. Unlike the other models, it handles the reply itself instead of
 * taking a caller's callback. A loading dialog opens when the request starts, and the result is
 * reported by toast.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：意见反馈model
 */

public class FeedBackModel extends BaseModel {
    public FeedBackModel(Context activity) {
        super(activity);
    }

    /**
     * 意见反馈
     */
    public void feedBack(String feedback_type, String feedback_content, String feedback_photoId) {
        // appuser comes from Global, and the other three values come straight from the arguments
        // as strings.
        Map<String,String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("feedback_type", feedback_type);//类型
        map.put("feedback_content", feedback_content);//内容
        map.put("feedback_photoId", feedback_photoId);//图片
        // The anonymous callback gets its Gson type through setType, just as a caller-supplied
        // callback would.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("feedbackService.saveFeedback")
                        .setPara(new ResponseJson<Object>().setData(map))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {
                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        // super.onStart runs first so JsonCallback's own start handling still
                        // happens before the model's loading dialog opens.
                        super.onStart(request);
                        FeedBackModel.this.showLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        // Only a body that reports OK shows the success toast and calls finish();
                        // otherwise the failure toast shows and the form stays open.
                        if (response != null && response.body() != null && response.body().isOk()) {
                            SnowToast.showShort(R.string.text_submit_success, true);
                            finish();
                        } else {
                            SnowToast.showShort(R.string.text_submit_fail, false);
                        }
                    }
                }.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }
}

/*
 * Sends a password change request to loginService.changePassword. A loading dialog shows when the
 * request starts. When onSuccess runs, the user is told to log in again, a LoginOutEvent is
 * broadcast on EventBus, and finish() is called.
 */
package com.zalderio.snowbeer.app.model;

import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChangepasswordModel extends BaseDataModel {
    public ChangepasswordModel(BaseActivity context) {
        super(context);
    }

    public void changepassword(Map<String, String> param) {
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData().setData("loginService.changePassword")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson()).execute(new JsonCallback<ResponseJson<Object>>(activity) {

            @Override
            public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                super.onStart(request);
                // Qualified with ChangepasswordModel.this so the enclosing model's dialog method
                // is the one invoked from inside the anonymous callback.
                ChangepasswordModel.this.showLoadingDialog();
            }

            @Override
            public void onSuccess(Response<ResponseJson<Object>> response) {
                // The response body is not inspected here, so any call reaching onSuccess is
                // reported as a successful change.
                SnowToast.showShort("修改成功,请从新登录", true);
                EventBus.getDefault().post(new LoginOutEvent());
                finish();
            }
        }.setType(new TypeToken<ResponseJson<Object>>() {
        }.getType()));
    }
}

/*
 * Changes the current user's phone number on the CRM backend and, once the call succeeds, updates
 * the cached user and notifies the rest of the app.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.UserUpdateEvent;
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

import org.greenrobot.eventbus.EventBus;

public class PhoneModel extends BaseModel {
    public PhoneModel(Context activity) {
        super(activity);
    }

    /**
     * phone is final so the anonymous callback can read it after the reply arrives.
     */
    public void updatePhone(final String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("user_phone", phone);
        // Sends the app user and the new number as user_phone to userService.alterUserPhone,
        // tagged with the model's activity.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                .setData("userService.alterUserPhone").setPara(new ResponseJson().setData(map)).toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {
                    @Override
                    public void onStart(Request<ResponseJson<Object>, ? extends Request> request) {
                        super.onStart(request);
                        showLoadingDialog();
                    }
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        SnowToast.showShort(R.string.update_sucess, true);
                        // The cached user is changed before the event is posted, so subscribers to
                        // UserUpdateEvent that read Global.getUser() see the new phone; the toast
                        // above uses the update_sucess string resource.
                        Global.getUser().setUser_phone(phone);
                        EventBus.getDefault().post(new UserUpdateEvent());
                        finish();
                    }
                }.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }
}

/*
 * Sets a new head image id for the current user through userService.alterUserHead and, once the
 * request succeeds, applies the change locally. The user returned by Global.getUser() gets the new
 * head, is saved through AppUsersEntityHelper, and a UserUpdateEvent is posted on the default
 * EventBus so subscribers can refresh.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.helper.AppUsersEntityHelper;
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class HeadModel extends BaseModel {
    public HeadModel(Context activity) {
        super(activity);
    }
    //上传人物相
    public void upload(String photoId) {
        Map<String,String> map = new HashMap<String,String>();
        map.put("appuser", Global.getAppuser());
        map.put("user_head", photoId);
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("userService.alterUserHead")
                        .setPara(new ResponseJson<Object>().setData(map))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<Object>>(activity) {

                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        // Unlike FeedBackModel, this handler does not check the body's isOk(), so
                        // any response that reaches onSuccess is treated as an accepted change.
                        SnowToast.showShort(R.string.uploaded_successfully,true);
                        AppUsersEntity user = Global.getUser();
                        // The stored value is the captured photoId argument, not anything read
                        // from the reply.
                        user.setUser_head(photoId);
                        AppUsersEntityHelper.getInstance().save(user);
                        // Saving before posting the event means a subscriber that reloads the user
                        // from the database already finds the new head.
                        EventBus.getDefault().post(new UserUpdateEvent());
                    }
                }.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

}

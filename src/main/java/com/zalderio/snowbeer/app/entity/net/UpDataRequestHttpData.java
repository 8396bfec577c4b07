/*
 * Builder for upload requests whose body is a single base64 string. setPara serializes a
 * RequestDataUpData to JSON, then base64-encodes it into REQUEST's REQUEST_DATA. toJson then
 * stamps the access token, signs the body with one of two resource keys, and serializes the whole
 * object. Call the setters first and toJson last, so the signature covers the final body.
 */
package com.zalderio.snowbeer.app.entity.net;

import android.util.Base64;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.UrlInfo;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.utils.GsonUtil;

public class UpDataRequestHttpData<V,T> {
    public UpdataRequestHttp REQUEST;


    public UpDataRequestHttpData setPara(RequestDataUpData para) {
        setBUS_PARA(GsonUtil.toJson(para));
        return this;
    }
    public UpDataRequestHttpData setData(V data) {
        setBus_DATA(GsonUtil.toJson(data));
        return this;
    }
    public UpDataRequestHttpData setData(String url) {//有可能传字符串进来
        setBus_DATA(GsonUtil.toJson(UrlInfo.getUrlInfo(url)));
        return this;
    }

    public UpDataRequestHttpData() {
        REQUEST = new UpdataRequestHttp();
    }

    public UpDataRequestHttpData setApiID(String id) {
        REQUEST.getAPI_ATTRS().setApi_ID(id);
        return this;
    }

    public UpDataRequestHttpData(int type) {
        REQUEST = new UpdataRequestHttp(type);
    }

     private void setBus_DATA(String str){

     }

     private void setBUS_PARA(String str) {
         // Base64.DEFAULT wraps its output with line breaks, and those breaks become part of the
         // signed body.
         REQUEST.setREQUEST_DATA(Base64.encodeToString(str.getBytes(),Base64.DEFAULT));
     }


    public String  toJson(){
        // The token is read when toJson runs, not when the builder is made.
        REQUEST.getAPI_ATTRS().setApp_Token(UserModel.getInstance().getAccessToken());

        // Global.isChangeToECSB picks the ECSB signing key; otherwise the App_key resource is
        // used.
        if(Global.isChangeToECSB()){
            REQUEST.getAPI_ATTRS().setSign(REQUEST.getREQUEST_DATA(),LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_KEY_SIGN));
        }else {
            REQUEST.getAPI_ATTRS().setSign(REQUEST.getREQUEST_DATA(),LibApplication.getApplication().getResources().getString(R.string.App_key));
        }
        // Gson serializes this object, so the JSON root has one REQUEST key holding API_ATTRS and
        // REQUEST_DATA.
        return GsonUtil.toJson(this);
    }

}

/*
 * Wraps a RequestHttpData under the single field REQUEST and turns it into the JSON body of a
 * call. Builder-style setters put the API id, business data or parameters into it as JSON strings
 * and return this for chaining. Each of the three toJson variants prepares tokens and keys,
 * encodes REQUEST_DATA and signs it through the API_ATTRS block. It then serializes this whole
 * object, so a toJson variant is meant to be the last call on an instance.
 */
package com.zalderio.snowbeer.app.entity.net;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.UrlInfo;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;

public class CRMRequestHttpData<V, T> {

    /**
     * REQUEST : {"API_ATTRS":{"Api_ID":"String","Api_Version":"String","App_ID":"String","App_Sub_ID":"String","App_Token":"String","App_Version":"String","Divice_ID":"String","Divice_Version":"String","OS_Version":"String","Partner_ID":"String","Sign":"String","Time_Stamp":"String","User_Token":"String"},"BUS_PARA":"Object","REQUEST_DATA":"Object"}
     */

    public RequestHttpData REQUEST;

    public CRMRequestHttpData(int type) {
        this.REQUEST = new RequestHttpData(type);
    }

    public CRMRequestHttpData() {
        REQUEST = new RequestHttpData();
    }

    public CRMRequestHttpData setApiID(String apiId) {
        REQUEST.getAPI_ATTRS().setApi_ID(apiId);
        return this;
    }


    public CRMRequestHttpData setData(V data) {
        this.setBus_DATA(GsonUtil.toJson(data));
        return this;
    }

    /**
     * Takes a URL and serializes the object that UrlInfo.getUrlInfo builds from it, instead of the
     * string itself.
     */
    public CRMRequestHttpData setData(String url) {
        this.setBus_DATA(GsonUtil.toJson(UrlInfo.getUrlInfo(url)));
        return this;
    }


    public CRMRequestHttpData setPara( ResponseJson<T> para) {
        this.setBUS_PARA(GsonUtil.toJson(para));
        return this;
    }

    /**
     * Order matters here. The access token must be in App_Token and REQUEST_DATA must be encoded
     * before setSign, because the signature is computed over the values present at that moment.
     * The signing key comes from the ECSB resource in that mode and from App_key otherwise.
     */
    public String toJson() {

        if (Global.isChangeToECSB()) {
            REQUEST.setApp_key(LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_KEY_SIGN));
        }
        REQUEST.getAPI_ATTRS().setApp_Token(UserModel.getInstance().getAccessToken());

        REQUEST.getREQUEST_DATA().encode();
        if (Global.isChangeToECSB()) {
            REQUEST.getAPI_ATTRS().setSign(REQUEST.getREQUEST_DATA(), LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_KEY_SIGN));
        } else {
            REQUEST.getAPI_ATTRS().setSign(REQUEST.getREQUEST_DATA(), LibApplication.getApplication().getResources().getString(R.string.App_key));
        }

        return GsonUtil.toJson(this);
    }

    /**
     * Same as toJson, except that App_Token is not replaced with the user's access token, so it
     * keeps whatever value the API_ATTRS block already holds.
     */
    public String toJsonWithOutAppToken() {

        if (Global.isChangeToECSB()) {
            REQUEST.setApp_key(LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_KEY_SIGN));
        }

        REQUEST.getREQUEST_DATA().encode();
        if (Global.isChangeToECSB()) {
            REQUEST.getAPI_ATTRS().setSign(REQUEST.getREQUEST_DATA(), LibApplication.getApplication().getResources().getString(R.string.ECSB_APP_KEY_SIGN));
        } else {
            REQUEST.getAPI_ATTRS().setSign(REQUEST.getREQUEST_DATA(), LibApplication.getApplication().getResources().getString(R.string.App_key));
        }

        return GsonUtil.toJson(this);
    }

    /**
     * Refreshes the device id from the stored imei and the access token. It uses encodeSign
     * instead of encode and always signs with App_key, with no ECSB branch.
     */
    public String toJsonOffline() {
        REQUEST.getAPI_ATTRS().setDivice_ID(SPUtils.getInstance().getString("imei"));
        REQUEST.getAPI_ATTRS().setApp_Token(UserModel.getInstance().getAccessToken());

        REQUEST.getREQUEST_DATA().encodeSign();
        REQUEST.getAPI_ATTRS().setSign(REQUEST.getREQUEST_DATA(), LibApplication.getApplication().getResources().getString(R.string.App_key));
        return GsonUtil.toJson(this);
    }


    private void setBus_DATA(String Bus) {
        REQUEST.setBUS_DATA(Bus);
    }

    private void setBUS_PARA(String para) {
        REQUEST.setBUS_PARA(para);
    }
}

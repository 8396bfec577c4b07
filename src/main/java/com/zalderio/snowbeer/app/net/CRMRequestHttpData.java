/*
 * Wraps a RequestHttpData as REQUEST and turns it into a JSON request body. Callers store the
 * payload and parameters as JSON strings, then call one of the three serializers. Each serializer
 * encodes the request data, signs the attribute block over it and serializes the whole object.
 */
package com.zalderio.snowbeer.app.net;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.UrlInfo;
import com.zalderio.snowbeer.app.model.UserModel;
import com.britevel.cre.frame.base.LibApplication;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;

/**
 * 请求数据的封装 <V> 业务数据的类型 <T> ResponseJson 中data的数据类型
 */
public class CRMRequestHttpData<V, T> {
    /**
     * 请求部分
     */
    public RequestHttpData REQUEST;

    public CRMRequestHttpData setPara(ResponseJson<T> responseJson) {
        setBUS_PARA(GsonUtil.toJson(responseJson));
        return this;
    }

    public CRMRequestHttpData setData(V bus_DATA) {
        setBus_DATA(GsonUtil.toJson(bus_DATA));
        return this;
    }

    /**
     * When the argument's static type is String, Java picks this overload over setData(V). Such a
     * String is passed through UrlInfo.getUrlInfo instead of being serialized as a payload.
     */
    public CRMRequestHttpData setData(String apiId) {
        setBus_DATA(GsonUtil.toJson(UrlInfo.getUrlInfo(apiId)));
        return this;
    }

    public CRMRequestHttpData() {
        this.REQUEST = new RequestHttpData();
    }

    public CRMRequestHttpData setApiID(String apiID) {
        this.REQUEST.getAPI_ATTRS().setApi_ID(apiID);
        return this;
    }

    public CRMRequestHttpData(int type) {
        this.REQUEST = new RequestHttpData(type);
    }

    /**
     * The token is set first so it enters the signature, and encode runs before setSign so the
     * signature covers the Base64 text that is sent. encode rewrites BUS_DATA and BUS_PARA in
     * place, so each instance should be serialized only once.
     */
    public String toJson() {
        this.REQUEST.getAPI_ATTRS().setApp_Token(UserModel.getInstance().getAccessToken());
        this.REQUEST.getREQUEST_DATA().encode();
        this.REQUEST.getAPI_ATTRS().setSign(
                this.REQUEST.getREQUEST_DATA(),
                LibApplication.getApplication().getResources()
                        .getString(R.string.App_key));

        return GsonUtil.toJson(this);
    }

    /**
     * Same as toJson but leaves App_Token as built, empty unless a caller set it.
     */
    public String toJsonWithOutAppToken() {
        this.REQUEST.getREQUEST_DATA().encode();
        this.REQUEST.getAPI_ATTRS().setSign(
                this.REQUEST.getREQUEST_DATA(),
                LibApplication.getApplication().getResources()
                        .getString(R.string.App_key));
        return GsonUtil.toJson(this);
    }

    /**
     * Uses encodeSign, which signs BUS_DATA and BUS_PARA as they are, without Base64 and without a
     * new SNO.
     */
    public String toJsonOffline() {
        this.REQUEST.getAPI_ATTRS().setApp_Token(UserModel.getInstance().getAccessToken());
        this.REQUEST.getREQUEST_DATA().encodeSign();
        this.REQUEST.getAPI_ATTRS().setSign(
                this.REQUEST.getREQUEST_DATA(),
                LibApplication.getApplication().getResources()
                        .getString(R.string.App_key));

        return GsonUtil.toJson(this);
    }

    private void setBus_DATA(String BUS_DATA) {
        this.REQUEST.setBUS_DATA(BUS_DATA);
    }

    private void setBUS_PARA(String BUS_PARA) {
        this.REQUEST.setBUS_PARA(BUS_PARA);
    }
}

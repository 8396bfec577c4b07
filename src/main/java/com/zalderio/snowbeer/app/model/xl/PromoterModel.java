/*
 * Sends the promoter work requests to the CRM backend. Each method posts JSON to
 * CrmNetworkUtils.getUrl() with a service name such as henineKenService.if8159 and the parameters
 * wrapped in a ResponseJson, tagging the request with the activity from BaseModel. Replies go to a
 * caller-supplied JsonCallback that is given a Gson TypeToken, so the data field parses into the
 * matching bean. Most methods forward the caller's map as it is, while getTerminalDate builds its
 * own map from the current app user and the paging numbers.
 */
package com.zalderio.snowbeer.app.model.xl;

import android.content.Context;

import com.zalderio.snowbeer.app.db.entity.CxyTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.DurtionBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterResultBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterTerminalEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.fragment.supervision.cxy.PromoterXlBean;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PromoterModel extends BaseModel {

    /**
     * Adds appuser to the param map inherited from BaseModel only when Global.getUser() is
     * non-null; otherwise the map is left without that key.
     */
    public PromoterModel(Context activity) {
        super(activity);
        if (Global.getUser()!=null){
            this.param.put("appuser", Global.getAppuser());
        }
    }

    /**
     * The String-valued map is forwarded unchanged to workTaskService.getIF8175Lst, so the caller
     * decides every key sent.
     */
    public void getTaskPersonalListNew(HashMap<String,String> params, JsonCallback<ResponseJson<TaskPerson>> callback) {
        OkGo.<ResponseJson<TaskPerson>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("workTaskService.getIF8175Lst")
                        .setPara(new ResponseJson<>().setData(params))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<TaskPerson>>() {
                }.getType()));
    }

    /**
     * The work list, the duration and the submit calls below all take an Object-valued map, so
     * values of mixed types can go into the JSON body.
     */
    public void getPromoterWorkList(HashMap<String,Object> params, JsonCallback<ResponseJson<PromoterWorkListBean>> callback) {
        OkGo.<ResponseJson<PromoterWorkListBean>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("henineKenService.if8159")
                        .setPara(new ResponseJson<>().setData(params))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<PromoterWorkListBean>>() {
                }.getType()));
    }

    /**
     * The reply data parses into a single DurtionBean rather than a list.
     */
    public void getPromoterWorkDurtion(HashMap<String,Object> params, JsonCallback<ResponseJson<DurtionBean>> callback) {
        OkGo.<ResponseJson<DurtionBean>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("henineKenService.if8177")
                        .setPara(new ResponseJson<>().setData(params))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<DurtionBean>>() {
                }.getType()));
    }

    /**
     * Despite the get prefix, this posts to if8158. Its reply parses to ResponseJson<Object>, so
     * only the status and untyped data reach the callback.
     */
    public void getPromoterWorkSumbit(HashMap<String,Object> params, JsonCallback<ResponseJson<Object>> callback) {
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("henineKenService.if8158")
                        .setPara(new ResponseJson<>().setData(params))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * The reply data parses into PromoterResultBean, unlike the untyped Object reply of
     * getPromoterWorkSumbit.
     */
    public void getPromoterWorkAllSumbit(HashMap<String,Object> params, JsonCallback<ResponseJson<PromoterResultBean>> callback) {
        OkGo.<ResponseJson<PromoterResultBean>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("henineKenService.if8210")
                        .setPara(new ResponseJson<>().setData(params))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<PromoterResultBean>>() {
                }.getType()));
    }


    /**
     * Parses the if8163 reply into PromoterXlBean.
     */
    public void getIF8163(HashMap<String,Object> params, JsonCallback<ResponseJson<PromoterXlBean>> callback) {
        OkGo.<ResponseJson<PromoterXlBean>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("henineKenService.if8163")
                        .setPara(new ResponseJson<>().setData(params))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<PromoterXlBean>>() {
                }.getType()));
    }


    /**
     * A raw Map is accepted, so keys and values of any type pass into the JSON body without
     * compile-time checks.
     */
    public void getIF8171LstNew(Map map, JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>> callback) {
        OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("workCircleVisitMessageServiceNew.getIF8171LstNew")
                        .setPara(new ResponseJson<>().setData(map))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
                }.getType()));
    }

    /**
     * The paging values are sent as strings, so pageNo 2 and pageSize 20 become "2" and "20"
     * through string concatenation.
     */
    public void getTerminalDate(int pageNo,int pageSize, JsonCallback<ResponseJson<PromoterTerminalEntity<CxyTerminalEntity>>> callback) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("pageNo",""+pageNo);
        hashMap.put("pageSize",""+pageSize);

        // The reply is a paged PromoterTerminalEntity that wraps CxyTerminalEntity items, and the
        // nested generic is kept by the TypeToken.
        OkGo.<ResponseJson<PromoterTerminalEntity<CxyTerminalEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData().setData("baseDataService.getIF8176Lst")
                        .setPara(new ResponseJson<>().setData(hashMap))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<PromoterTerminalEntity<CxyTerminalEntity>>>() {}.getType()));
    }
}

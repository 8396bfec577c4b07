/*
 * Sends the electronic-signing requests and hands each reply to a JsonCallback supplied by the
 * caller. Every method posts to the single URL from CrmNetworkUtils.getUrl(), inside a
 * CRMRequestHttpData envelope that holds a service name and a parameter map, so the service name
 * alone selects the server operation. Query methods build their map from Global plus their
 * arguments, while submit and SMS methods send the caller's map unchanged. No method returns
 * anything: results arrive only through the callback, after it has been given the Gson type to
 * parse into.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.bean.ElectronFYBean;
import com.zalderio.snowbeer.app.entity.bean.ElectronSureDetilsBean;
import com.zalderio.snowbeer.app.entity.bean.ElectronSureDialogBean;
import com.zalderio.snowbeer.app.entity.bean.ElectronXlBean;
import com.zalderio.snowbeer.app.entity.bean.MoneySureDetilsBean2;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.HashMap;
import java.util.List;

/**
 * 类描述：电子签约
 */

public class ElectronModel extends BaseModel {
    public ElectronModel(Context activity) {
        super(activity);
    }

    /**
     * 查询客户列表（销量）
     * @param pageNo
     * @param paths  客户编号
     * @param yearMonth
     * @param jsonCallback
     */
    public void getListXL(int pageNo,List<String> paths,String yearMonth, JsonCallback<ResponseJson<PageEntity<ElectronXlBean>>> jsonCallback) {
        // Query builders put appuser and bigAreaCode from Global first, so every lookup carries
        // Global's current appuser and office, and the caller supplies only the filters.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("bigAreaCode", Global.getOffice());
        hashMap.put("terminalCodes", paths);//客户编号
        // yearMonth is a single string even though the key is plural.
        hashMap.put("yearMonths", yearMonth);//时间
        // Page size is fixed at 10 and, like pageNo, is sent as text, so page 3 goes out as pageNo
        // "3" with pageSize "10".
        hashMap.put("pageSize", "10");
        hashMap.put("pageNo", "" + pageNo);

        // tag(activity) groups the request under the model's activity so OkGo can cancel it by
        // that tag. The anonymous TypeToken subclass keeps the full generic type that erasure
        // would otherwise drop, and setType gives it to the callback before execute so the reply
        // can be parsed into PageEntity<ElectronXlBean>.
        OkGo.<ResponseJson<PageEntity<ElectronXlBean>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("electronicSignatureService.salesVolumeQueryTerminalList2")
                        .setPara(new ResponseJson<Object>()
                                .setData(hashMap)
                        ).toJson())
                .execute(jsonCallback.setType(new TypeToken<ResponseJson<PageEntity<ElectronXlBean>>>() {
                }.getType()));
    }

    /**
     * 获取费用 电子签约列表
     */
    public void getListFY(List<String> paths,JsonCallback<ResponseJson<List<ElectronFYBean>>> jsonCallback) {

        // Uses the same envelope as getListXL but with no paging and no month, and the reply is a
        // plain list rather than a PageEntity.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("bigAreaCode", Global.getOffice());
        hashMap.put("terminalCodes", paths);//客户编号
        OkGo.<ResponseJson<List<ElectronFYBean>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("electronicSignatureService.costQueryTerminalList")
                        .setPara(new ResponseJson<Object>()
                                .setData(hashMap)
                        ).toJson())
                .execute(jsonCallback.setType(new TypeToken<ResponseJson<List<ElectronFYBean>>>() {
                }.getType()));
    }


    /**
     * 获取确认明细列表数据
     *
     *
     */
    public void getElectronSureDetils(String code, String time,int state,JsonCallback<ResponseJson<List<ElectronSureDetilsBean>>> jsonCallback) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("bigAreaCode", Global.getOffice());
        hashMap.put("terminalCode", code);//客户编号
        hashMap.put("yearMonths", time);//时间
        // confirmStat goes in as a boxed int, so it serializes as a JSON number, whereas pageNo in
        // getListXL is sent as a string.
        hashMap.put("confirmStat", state);//状态
        OkGo.<ResponseJson<List<ElectronSureDetilsBean>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("electronicSignatureService.salesVolumeQueryTerminalCollect")
                        .setPara(new ResponseJson<Object>()
                                .setData(hashMap)
                        ).toJson())
                .execute(jsonCallback.setType(new TypeToken<ResponseJson<List<ElectronSureDetilsBean>>>() {
                }.getType()));
    }

    /**
     * 确认提交
     * @param paraMap
     * @param jsonCallback
     */
    public void sendSureElectron( HashMap paraMap, JsonCallback<ResponseJson<Object>> jsonCallback) {
        // The caller's map becomes the parameters exactly as given: nothing adds appuser or
        // bigAreaCode here, so any such field must already be in paraMap.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("electronicSignatureService.salesVolumeConfirm")
                        .setPara(new ResponseJson<Object>()
                                .setData(paraMap)
                        ).toJson())
                .execute(jsonCallback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));

    }
    /**
     *费用明细
     */
    public void getDetailsOfAcquisition(String purOrderCode, final JsonCallback<ResponseJson<MoneySureDetilsBean2>> json) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("bigAreaCode", Global.getOffice());
        // The purOrderCode argument is sent under the key id, and the reply is a single
        // MoneySureDetilsBean2 rather than a list.
        hashMap.put("id", purOrderCode);
        OkGo.<ResponseJson<MoneySureDetilsBean2>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("electronicSignatureService.costDetailsOfAcquisition")
                        .setPara(new ResponseJson<Object>()
                                .setData(hashMap)
                        ).toJson())
                .execute(json.setType(new TypeToken<ResponseJson<MoneySureDetilsBean2>>() {
                }.getType()));
    }

    /**
     * 确认明细：dialog 列表
     * @param code
     * @param time
     * @param goodsCode
     * @param json
     */
    public void getVolumequeryForTerminal(String code, String time,String goodsCode, final JsonCallback<ResponseJson<List<ElectronSureDialogBean>>> json) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("bigAreaCode", Global.getOffice());
        hashMap.put("terminalCode", code);//客户编号
        hashMap.put("yearMonths", time);//时间
        // Adds goodsCode to the same terminal and month keys that getElectronSureDetils sends.
        hashMap.put("goodsCode", goodsCode);
        OkGo.<ResponseJson<List<ElectronSureDialogBean>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("electronicSignatureService.salesVolumequeryForTerminal")
                        .setPara(new ResponseJson<Object>()
                                .setData(hashMap)
                        ).toJson())
                .execute(json.setType(new TypeToken<ResponseJson<List<ElectronSureDialogBean>>>() {
                }.getType()));
    }

    /**
     * 费用签约确认明细：费用 退回
     * @param paraMap
     * @param jsonCallback
     */
    public void getCostSendBack( HashMap paraMap, JsonCallback<ResponseJson<Object>> jsonCallback) {
        // Like sendSureElectron, this posts paraMap as given and expects no typed data back, only
        // the ResponseJson status.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("electronicSignatureService.costSendBack")
                        .setPara(new ResponseJson<Object>()
                                .setData(paraMap)
                        ).toJson())
                .execute(jsonCallback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * 发送验证码
     * @param paraMap
     * @param jsonCallback
     */
    public void sendVeCode( HashMap paraMap, JsonCallback<ResponseJson<Object>> jsonCallback) {
        // Verification-code calls use the sms service prefix instead of
        // electronicSignatureService, but they go through the same URL and envelope.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("sms.sendVeCode")
                        .setPara(new ResponseJson<Object>()
                                .setData(paraMap)
                        ).toJson())
                .execute(jsonCallback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }
    /**
     * 验证验证码
     * @param paraMap
     * @param jsonCallback
     */
    public void checkVeCode( HashMap paraMap, JsonCallback<ResponseJson<Object>> jsonCallback) {
        // Nothing here links this call to sendVeCode, so any pairing of the sent code with the
        // checked one rests on what paraMap carries and on the server.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("sms.checkVeCode")
                        .setPara(new ResponseJson<Object>()
                                .setData(paraMap)
                        ).toJson())
                .execute(jsonCallback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }
}

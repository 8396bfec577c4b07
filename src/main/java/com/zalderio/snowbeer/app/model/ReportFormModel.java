/*
 * Sends report queries to the CRM service, each as an asynchronous JSON POST to the one CRM URL.
 * The service method is named inside the request envelope, and the reply is parsed as a
 * string-to-string map for the callback. The two getReportFormData overloads build their own
 * parameters from the current user, while the other methods send a caller-built map to a fixed
 * service method. None of these requests sets a tag.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.Map;

public class ReportFormModel extends BaseModel {

    public ReportFormModel(Context activity) {
        super(activity);
    }

    /**
     * The url argument is not an address: it goes into the envelope's data field as the service
     * method name. The only parameter sent is the app user.
     */
    public void getReportFormData(String url, JsonCallback<ResponseJson<Map<String, String>>> jsonCallback){
        Map<String, String> parame = Maps.newHashMap();
        parame.put("appuser", Global.getAppuser());

        OkGo.<ResponseJson<Map<String, String>>>post(CrmNetworkUtils.getUrl())
                .upJson(new CRMRequestHttpData().setPara(new ResponseJson().setData(parame)).setData(url)
                        .toJson()).execute(jsonCallback.setType(new TypeToken<ResponseJson<Map<String, String>>>(){}.getType()));
    }

    /**
     * Same as the overload above, but it also sends type under the key channel_key.
     */
    public void getReportFormData(String url,String type, JsonCallback<ResponseJson<Map<String, String>>> jsonCallback){
        Map<String, String> parame = Maps.newHashMap();
        parame.put("appuser", Global.getAppuser());
        parame.put ("channel_key",type);
        OkGo.<ResponseJson<Map<String, String>>>post(CrmNetworkUtils.getUrl())
                .upJson(new CRMRequestHttpData().setPara(new ResponseJson().setData(parame)).setData(url)
                        .toJson()).execute(jsonCallback.setType(new TypeToken<ResponseJson<Map<String, String>>>(){}.getType()));
    }


    /**
     * The caller's map is sent as the parameters without the app user being added, so the caller
     * must supply every key the service reads.
     */
    public void getVisitTrackReport(Map<String,String> parame, JsonCallback<ResponseJson<Map<String, String>>> jsonCallback){
        OkGo.<ResponseJson<Map<String, String>>>post(CrmNetworkUtils.getUrl())
                .upJson(new CRMRequestHttpData().setPara(new ResponseJson().setData(parame)).setData("visitTrackService.getVisitTrackList")
                        .toJson()).execute(jsonCallback.setType(new TypeToken<ResponseJson<Map<String, String>>>(){}.getType()));
    }


    /**
     * Same envelope as the track list, but it names the visit-track detail method.
     */
    public void getVisitDetailReport(Map<String,String> parame, JsonCallback<ResponseJson<Map<String, String>>> jsonCallback){
        OkGo.<ResponseJson<Map<String, String>>>post(CrmNetworkUtils.getUrl())
                .upJson(new CRMRequestHttpData().setPara(new ResponseJson().setData(parame)).setData("visitTrackService.getVisitTrackDetail")
                        .toJson()).execute(jsonCallback.setType(new TypeToken<ResponseJson<Map<String, String>>>(){}.getType()));
    }





    /**
     * This method and the next two differ only in the service method they name: visit_report and
     * invoicing_report of the management report service, and report of the sales report service.
     */
    public void getManageVisitSalesReportFormData( Map<String, String> parame, JsonCallback<ResponseJson<Map<String, String>>> jsonCallback){

        OkGo.<ResponseJson<Map<String, String>>>post(CrmNetworkUtils.getUrl())
                .upJson(new CRMRequestHttpData().setPara(new ResponseJson().setData(parame)).setData("manageReportService.visit_report")
                        .toJson()).execute(jsonCallback.setType(new TypeToken<ResponseJson<Map<String, String>>>(){}.getType()));
    }


    public void getManageInportExportReportFormData(Map<String, String> parame, JsonCallback<ResponseJson<Map<String, String>>> jsonCallback){

        OkGo.<ResponseJson<Map<String, String>>>post(CrmNetworkUtils.getUrl())
                .upJson(new CRMRequestHttpData().setPara(new ResponseJson().setData(parame)).setData("manageReportService.invoicing_report")
                        .toJson()).execute(jsonCallback.setType(new TypeToken<ResponseJson<Map<String, String>>>(){}.getType()));
    }
    public void getSalesReportFormData(Map<String, String> parame, JsonCallback<ResponseJson<Map<String, String>>> jsonCallback){

        OkGo.<ResponseJson<Map<String, String>>>post(CrmNetworkUtils.getUrl())
                .upJson(new CRMRequestHttpData().setPara(new ResponseJson().setData(parame)).setData("saleReportService.report")
                        .toJson()).execute(jsonCallback.setType(new TypeToken<ResponseJson<Map<String, String>>>(){}.getType()));
    }



}

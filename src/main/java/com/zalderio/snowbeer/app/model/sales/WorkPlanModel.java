/*
 * Sends the key-work plan requests of the work-plan screens to the CRM endpoint: one fetches the
 * plan list for an organisation and its plan ids, and the other saves an execution record. Both
 * post through OkGo tagged with the activity and leave the result to the caller's JsonCallback,
 * after giving it a TypeToken for the generic response.
 */
package com.zalderio.snowbeer.app.model.sales;

import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.workplan.WorkExecutionRecordSaveEntity;
import com.zalderio.snowbeer.app.entity.workplan.WorkplanListEntity;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.List;

public class WorkPlanModel extends BaseModel {
    public WorkPlanModel(BaseActivity context) {
        super(context);
    }

    /**
     * 获取重点工作计划列表
     */
    public void getImportantWorkPlan(String miniOrgCd, String workPlanId, String keyWorkId, JsonCallback<ResponseJson<List<WorkplanListEntity>>> callback) {
        // The three ids go into param as given, null or empty values included, and param becomes
        // the para of fy_terminalService.getImportantWorkPlan; the reply is parsed as a list of
        // WorkplanListEntity.
        param.put("miniOrgCd", miniOrgCd);
        param.put("workPlanId", workPlanId);
        param.put("keyWorkId", keyWorkId);
        OkGo.<ResponseJson<List<WorkplanListEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("fy_terminalService.getImportantWorkPlan")
                        .setPara(new ResponseJson<>()
                                .setData(param))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<WorkplanListEntity>>>() {
                }.getType()));

    }

    /**
     * 保存重点工作执行记录
     */
    public void getImportantSaveRecord(WorkExecutionRecordSaveEntity entity, JsonCallback<ResponseJson<Object>> callback) {
        // The whole entity is serialised as the para of fy_terminalService.saveRecord, and the
        // reply's data is parsed only as an untyped Object.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("fy_terminalService.saveRecord")
                        .setPara(new ResponseJson<Object>()
                                .setData(entity))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }


}

/*
 * Records a visit cancellation or restoration for later sending instead of calling the server.
 * Each overload builds the planToVisitService.clean request body as JSON and stores it as a
 * pending OfflineEntity through OfflineHelper, with a type label and a description. It then shows
 * a success toast and posts a CancelVisitBean on EventBus. Finally it sets RESULT_OK and finishes
 * the hosting activity, so the model cannot be reused afterwards.
 */
package com.zalderio.snowbeer.app.model;

import android.app.Activity;
import android.content.Context;

import com.zalderio.snowbeer.app.db.entity.PlanToVisitCleanEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.CancelVisitBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;

import org.greenrobot.eventbus.EventBus;

public class CancelVisitModel extends BaseModel {
    public CancelVisitModel(Context context) {
        super(context);
    }


    /**
     * 取消拜访提交数据
     * @param planToVisitCleanEntity
     */
    public void submitToOffline(PlanToVisitCleanEntity planToVisitCleanEntity, TerminalEntity visitEntity) {
        // The complete request body, including the service name, is kept as text in the offline
        // record.
        String param =   new CRMRequestHttpData<Object, PlanToVisitCleanEntity>()
                        .setPara(new ResponseJson<PlanToVisitCleanEntity>().setData(planToVisitCleanEntity))
                        .setData("planToVisitService.clean")
                        .toJson();
        OfflineEntity offlineEntity = new OfflineEntity("取消拜访");
        // Status "10" selects the restore wording for both the record type and the toast.
        // getZzstatus() must be non-null, or equals throws.
        if(visitEntity.getZzstatus().equals("10")){
            offlineEntity.setType("恢复拜访");
        }else{
            offlineEntity.setType("取消拜访");
        }
        offlineEntity.setParam(param);
        // The terminal's name identifies the record in the offline list.
        offlineEntity.setDescribe(visitEntity.getNameorg1());
        // Every record starts with isCompleted 0 and a creation time from OfflineTimeUtils.
        offlineEntity.setIsCompleted(0);
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("planToVisitService.clean");
        OfflineHelper.getInstance().save(activity,offlineEntity);
        if(visitEntity.getZzstatus().equals("10")){
            SnowToast.showSuccess("恢复成功");
        }else{
            SnowToast.showSuccess("取消成功");
        }
        // The event is posted before finish(), so subscribers can refresh while the result is
        // still being delivered.
        EventBus.getDefault().post(new CancelVisitBean());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    /**
     * 取消拜访提交数据
     * @param planToVisitCleanEntity
     */
    public void submitToOffline(PlanToVisitCleanEntity planToVisitCleanEntity,String dealerName,int size) {
        String param =   new CRMRequestHttpData<Object, PlanToVisitCleanEntity>()
                .setPara(new ResponseJson<PlanToVisitCleanEntity>().setData(planToVisitCleanEntity))
                .setData("planToVisitService.clean")
                .toJson();
        OfflineEntity offlineEntity = new OfflineEntity("取消拜访");
        offlineEntity.setType("取消拜访");

        offlineEntity.setParam(param);
        // Example: dealer "D" with size 3 gives the description "D取消了3个终端".
        offlineEntity.setDescribe(dealerName+"取消了"+size+"个终端");
        offlineEntity.setIsCompleted(0);
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("planToVisitService.clean");
        OfflineHelper.getInstance().save(activity,offlineEntity);
        SnowToast.showSuccess("取消成功");
        EventBus.getDefault().post(new CancelVisitBean());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}

/*
 * Serves dealer check screens in two ways: one method queues a check record for later upload
 * instead of sending it, and the other fetches check info from the CRM endpoint. Both wrap the
 * entity in a ResponseJson inside a CRMRequestHttpData that names a service, then serialize it to
 * JSON. The queueing path also posts a finish event and closes the model's activity, so it belongs
 * on the screen that owns that activity.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DealerCheckEvent;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.DealerCheckEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * 经销商巡查
 */
public class DealerCheckModel extends BaseModel {

    public DealerCheckModel(Context activity) {
        super(activity);
    }

    /**
     * 离线提交
     * @param type 为 CompleteddDealerCheckEntity.MANAGEMENT 时为经销商走访, 否则为经销商督查
     * @param dealerCheckInfoEntity          实体
     * @param distributorsEntity
     */
    public void submitDealerCheckItemToOffline(String type, DealerCheckEntity dealerCheckInfoEntity, DistributorsEntity distributorsEntity) {

        // A fresh id is set before serializing, so each queued record carries its own id in the
        // stored JSON; setting it after toJson would leave it out of the payload.
        dealerCheckInfoEntity.im_guid = StringUtils.getUid();//生成imgid
        String upJson = new CRMRequestHttpData()
                .setPara(new ResponseJson().setData(dealerCheckInfoEntity))
                .setData("dealersInspectorService.uploadDealerManage2").toJson();

        // The label given to the constructor is followed by setType below; only the type depends
        // on the type argument.
        OfflineEntity offlineEntity = new OfflineEntity("\u7ecf\u9500\u5546\u8d70\u8bbf");

        // Only an exact match with MANAGEMENT picks the first label; any other value, null
        // included, picks the second, since TextUtils.equals treats null without throwing.
        if (TextUtils.equals(CompleteddDealerCheckEntity.MANAGEMENT, type)) {
            offlineEntity.setType("\u7ecf\u9500\u5546\u8d70\u8bbf");
        } else {
            offlineEntity.setType("\u7ecf\u9500\u5546\u7763\u67e5");
        }
        offlineEntity.setParam(upJson);
        offlineEntity.setDescribe(distributorsEntity.getNameorg1());
        // Zero marks the entry as not yet completed.
        offlineEntity.setIsCompleted(0);
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("IF8106");
        // Saving, the toast, the finish event and closing the activity run in this order with no
        // network call, so success is reported as soon as the save returns.
        OfflineHelper.getInstance().save(activity, offlineEntity);
        SnowToast.showShort(R.string.text_submit_success, true);
        EventBus.getDefault().post(new DealerCheckEvent("TYPE_FINISH"));
        activity.finish();
    }

    /**
     * @param dealerCheckEntity           请求参数
     * @param callback    回调
     */
    public void getDealerCheckInfo(DealerCheckEntity dealerCheckEntity, JsonCallback<ResponseJson<DealerCheckEntity>> callback) {
        ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl()).tag(activity))
                .upJson(new CRMRequestHttpData()
                        .setData("dealersInspectorService.getDealerVisitInfo")
                        .setPara(new ResponseJson().setData(dealerCheckEntity)).toJson()))
                .execute(callback
                        .setType(new TypeToken<ResponseJson<DealerCheckEntity>>() {
                        }.getType()));
    }

}

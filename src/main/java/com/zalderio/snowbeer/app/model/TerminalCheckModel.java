/*
 * Queues terminal inspection results for later upload and fetches terminal visit and inspection
 * lists. The two submit methods make no network call: each serialises the check as a
 * terminalInspectorService.uploadTerminalManage2 request and stores it through OfflineHelper as an
 * OfflineEntity not yet completed. Each then marks the local CompletedTerminalCheckEntity
 * completed, shows a toast, finishes the activity and posts an EventBus event. The two query
 * methods post a CRM request tagged with the activity and parse the reply as
 * ResponseJson<DataBean>.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.entity.TerminalCheckEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.event.TerminalCheckEvent;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TerminalCheckModel extends BaseModel {
    public TerminalCheckModel(Context activity) {
        super(activity);
    }

    /**
     * 把终端检查提交的接口放入离线中
     */
    public void submitTerminalCheckItemToOffline(CompletedTerminalCheckEntity entity, String promoterOrManagement, TerminalCheckEntity terminalCheckEntity, SupervisionTerminalEntity supervisionTerminalEntity) {
        // The full request JSON is built now and stored as the entry's param, so the queued entry
        // holds a string snapshot. Changes made to terminalCheckEntity after this line are not
        // captured.
        String param = new CRMRequestHttpData().setPara(new ResponseJson<TerminalCheckEntity>().setData(terminalCheckEntity)).setData("terminalInspectorService.uploadTerminalManage2").toJson();
        OfflineEntity offlineEntity = new OfflineEntity("终端走访");

        String name;
        // The description prefers partner_name, falls back to zzddzdmc when that is empty, and
        // uses a fixed unregistered-terminal label when no supervision terminal is passed.
        if (supervisionTerminalEntity != null) {
            if (TextUtils.isEmpty(supervisionTerminalEntity.getPartner_name())) {
                name = supervisionTerminalEntity.getZzddzdmc();
            } else {
                name = supervisionTerminalEntity.getPartner_name();
            }

        } else {
            name = "未注册终端";
        }
        offlineEntity.setDescribe(name);

        // MANAGEMENT marks the entry as a terminal visit; any other value, including null, marks
        // it as terminal supervision.
        if (TextUtils.equals(promoterOrManagement, CompletedTerminalCheckEntity.MANAGEMENT)) {
            offlineEntity.setType("终端走访");
        } else {
            offlineEntity.setType("终端督查");
        }
        offlineEntity.setParam(param);
        // 0 marks the queued entry as not yet uploaded.
        offlineEntity.setIsCompleted(0);
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("IF8147");
        OfflineHelper.getInstance().save(activity, offlineEntity);
        // The local record is marked completed only after the offline entry is saved, so if the
        // save throws, the check stays incomplete.
        entity.isCompleted = 1;
        CompletedTerminalCheckHelper.getInstance().update(entity);
        SnowToast.showShort(R.string.text_submit_success, true);
        activity.finish();
        EventBus.getDefault().post(new TerminalCheckEvent());
    }

    /**
     * 把终端检查提交的接口放入离线中 促销员走的
     */
    public void submitTerminalCheckItemToOffline(CompletedTerminalCheckEntity entity, TerminalCheckEntity terminalCheckEntity, SupervisionTerminalEntity supervisionTerminalEntity) {
        // Each submission gets a fresh im_guid before serialising, so the queued JSON carries it.
        // A null check skips this step and serialises null data.
        if (terminalCheckEntity != null) {
            terminalCheckEntity.im_guid = StringUtils.getUid();
        }
        String param = new CRMRequestHttpData().setPara(new ResponseJson<TerminalCheckEntity>().setData(terminalCheckEntity)).setData("terminalInspectorService.uploadTerminalManage2").toJson();
        OfflineEntity offlineEntity = new OfflineEntity("促销员督查");
        String name;
        // supervisionTerminalEntity must be non-null here, and the description always uses
        // zzddzdmc.
        name = supervisionTerminalEntity.getZzddzdmc();
        offlineEntity.setDescribe(name);
        offlineEntity.setType("促销员督查");
        offlineEntity.setParam(param);
        offlineEntity.setIsCompleted(0);
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("IF8147");
        OfflineHelper.getInstance().save(activity, offlineEntity);
        entity.isCompleted = 1;
        CompletedTerminalCheckHelper.getInstance().update(entity);
        SnowToast.showShort(R.string.text_submit_success, true);
        activity.finish();
        // Posts a promoter-supervision SimpleEvent instead of the TerminalCheckEvent that the
        // other overload posts.
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_PROMOTER_TERMINAL_SUPERVISION));
    }

    /**
     * 获取终端走访/督查信息列表
     *
     * @param map
     * @param callBack
     */
    public void getTerminalVisitPriceExecInfo(Map<String, String> map, JsonCallback<ResponseJson<DataBean>> callBack) {
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("dealersInspectorService.getTerminalVisitPriceExecInfo").setPara(new ResponseJson().setData(map));
        OkGo.<ResponseJson<DataBean>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<DataBean>>() {
                }.getType()));
    }

    public void getTerminalVisitPriceExecInfo2(Map<String, String> map, JsonCallback<ResponseJson<DataBean>> callBack) {
        // Same request shape and DataBean parsing as getTerminalVisitPriceExecInfo, but calls the
        // workCircleVisitMessageService list service.
        CRMRequestHttpData requestJson = new CRMRequestHttpData().setData("workCircleVisitMessageService.getIF8152Lst").setPara(new ResponseJson().setData(map));
        OkGo.<ResponseJson<DataBean>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(requestJson.toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<DataBean>>() {
                }.getType()));
    }
}

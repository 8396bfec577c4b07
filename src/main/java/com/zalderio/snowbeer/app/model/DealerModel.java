/*
 * Handles supplier creation and dealer change approvals. A new supplier is not sent directly:
 * submitToOffline serializes it into an offline queue entry, and getOfflineOfNewDealerEntity reads
 * back the entries not yet uploaded and converts each into a DealerAndSupplierEntity. The approval
 * methods post either the app user or an edited item to the mobile approval service and let the
 * caller's callback parse the reply.
 */
package com.zalderio.snowbeer.app.model;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.entity.NewSupplierEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineHelper;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;

public class DealerModel extends BaseModel {
    public DealerModel(BaseActivity context) {
        super(context);
    }


    /**
     * Stores the upload JSON with completed flag 0 and the service name as interface name; no
     * request is made here, and the success toast only confirms the save.
     */
    public void submitToOffline(NewSupplierEntity newSupplierEntity) {
        String toJson = new CRMRequestHttpData()
                .setPara(new ResponseJson().setData(newSupplierEntity))
                .setData("supplyRelationService.uploadAddSupplier").toJson();

        OfflineEntity offlineEntity = new OfflineEntity("供货商新增");
        offlineEntity.setType("供货商新增");
        offlineEntity.setParam(toJson);
        offlineEntity.setDescribe(newSupplierEntity.getName());
        offlineEntity.setIsCompleted(0);
        offlineEntity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        offlineEntity.setInterfaceName("supplyRelationService.uploadAddSupplier");
        OfflineHelper.getInstance().save(activity, offlineEntity);

        SnowToast.showShort(R.string.text_submit_success, true);
    }


    /**
     * Maps the queued form fields onto the list entity one by one; the creation time is the moment
     * of conversion, not of queueing, written in the /Date(millis)/ form, so 1000 ms becomes
     * "/Date(1000)/".
     */
    private DealerAndSupplierEntity convertTypeOfNewSupplierEntity(NewSupplierEntity newSupplierEntity) {
        DealerAndSupplierEntity entity = new DealerAndSupplierEntity();
        entity.setCrdat("/Date(" + OfflineTimeUtils.getInstance().getNowMillis() + ")/");
        entity.setName(newSupplierEntity.getName());
        entity.setStrsuppl1(newSupplierEntity.getAddress());
        entity.setZzperson(newSupplierEntity.getContact());
        entity.setZztelphone(newSupplierEntity.getContactNumber());
        entity.setTelephonetel(newSupplierEntity.getOfficePhone());
        // The two car number fields land in the background and reputation fields of the list
        // entity.
        entity.setZzbackground(newSupplierEntity.getCarNumber1());
        entity.setZzreputation(newSupplierEntity.getCarNumber2());
        entity.setZzqudaotype(newSupplierEntity.getChannelLevel());
        entity.setZzclienttype(newSupplierEntity.getCustomerType());
        entity.setZzremark(newSupplierEntity.getRemark());
        entity.setZsupappid(newSupplierEntity.getTerminalId());
        return entity;
    }

    /**
     * <p>离线队列中尚未上传的新增供货商</p>
     */
    public List<DealerAndSupplierEntity> getOfflineOfNewDealerEntity(String type) {
        // When no entries come back, the result is an empty list.
        List<DealerAndSupplierEntity> list = Lists.newArrayList();
        for (NewSupplierEntity entity : OfflineUtils.getNotUploadData(type, NewSupplierEntity.class)) {
            list.add(convertTypeOfNewSupplierEntity(entity));
        }
        return list;
    }

    /**
     * <p>获取当天的经销商更改申请</p>
     */
    public void getDealerAppListOfDay(JsonCallback<ResponseJson<List<DealerAndSupplierEntity>>> callback) {
        // The request body carries only the app user, with no date.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl()).tag(activity))
                .upJson(new CRMRequestHttpData()
                        .setData("mobileApprovalService.getDistributor")
                        .setPara(new ResponseJson().setData(map)).toJson()))
                .execute(callback.setType(new TypeToken<ResponseJson<List<DealerAndSupplierEntity>>>() {
                }.getType()));
    }

    /**
     * <p>获取经销商待审批更改申请</p>
     */
    public void getDealerApproval(JsonCallback<ResponseJson<List<DealerAndSupplierEntity>>> callback) {
        // The request body holds only the app user; the list returned is parsed by the caller's
        // callback.
        Map<String, String> map = Maps.newHashMap();
        map.put("appuser", Global.getAppuser());
        ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl()).tag(activity))
                .upJson(new CRMRequestHttpData()
                        .setData("mobileApprovalService.getDistributor")
                        .setPara(new ResponseJson().setData(map)).toJson()))
                .execute(callback.setType(new TypeToken<ResponseJson<List<DealerAndSupplierEntity>>>() {
                }.getType()));
    }


    /**
     * <p>更新经销商待审批申请</p>
     */
    public void submitDealerApproval(DealerAndSupplierEntity item, JsonCallback<ResponseJson<Object>> callback) {
        ((PostRequest) ((PostRequest) OkGo.post(CrmNetworkUtils.getUrl()).tag(activity))
                .upJson(new CRMRequestHttpData()
                        .setData("mobileApprovalService.upDistributor")
                        .setPara(new ResponseJson().setData(item)).toJson()))
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }
}

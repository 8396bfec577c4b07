/*
 * Prepares AI picture-gathering submissions, stores them as offline records, and sends requests
 * through the AI general proxy. getAiPictureGatherImageEntity builds one entry per photo, and
 * saveIndentifyData takes a list of such entries. saveIndentifyData and saveImage only write local
 * records, keyed by the visit's unique key and guid, into offline storage. submitPictureGather
 * rebuilds the request stored in an OfflineFilesStatus record and posts it. queryApprovalList
 * fetches approvals for a caller-supplied callback.
 */
package com.zalderio.snowbeer.app.trax.model;

import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.trax.entity.AiPictureGatherEntity;
import com.zalderio.snowbeer.app.trax.entity.AiPictureGatherImageEntity;
import com.zalderio.snowbeer.app.trax.req.ReqBaseParams;
import com.zalderio.snowbeer.app.trax.resp.RespApproval;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.img.tcos.TCosUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.utils.offline.OfflineUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class QuerySkuModel extends BaseAiModel {


    public QuerySkuModel(Context activity) {
        super(activity);
    }

    /**
     * Shows the loading dialog before posting. The caller's callback receives the response, and
     * its parse type is set here to RespApproval. The request parameter is an empty ReqBaseParams.
     */
    public void queryApprovalList(JsonCallback<ResponseJson<RespApproval>> callback) {
        showLoadingDialog();
        OkGo.<ResponseJson<RespApproval>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy")
                        .setData("crmai.AIApprovalApi.queryAppApprovalList")
                        .setPara(new ResponseJson().setData(new ReqBaseParams()))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<RespApproval>>() {
                }.getType()));
    }

    /**
     * Reads the stored request JSON with OfflineUtils.getParam, parses it back into
     * CRMRequestHttpData, and stamps a fresh Time_Stamp from the offline clock. It then
     * re-serializes with toJsonOffline and posts. A null entity, an empty param, or JSON that
     * parses to null or has no REQUEST each show the same data-exception toast and send nothing,
     * so the callback is not invoked.
     */
    public void submitPictureGather(OfflineFilesStatus entity, JsonCallback<ResponseJson<Object>> callback) {
        if (entity != null) {
            String param = OfflineUtils.getParam(entity);
            if (!TextUtils.isEmpty(param)) {
                CRMRequestHttpData httpData = (CRMRequestHttpData) GsonUtil.fromJson(param, new TypeToken<CRMRequestHttpData>() {
                }.getType());
                if (httpData != null && httpData.REQUEST != null) {
                    httpData.REQUEST.getAPI_ATTRS().setTime_Stamp(TimeUtils.millis2String(OfflineTimeUtils.getInstance().getNowMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS")));
                    String json = httpData.toJsonOffline();
                    OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                            .tag(activity)
                            .upJson(json)
                            .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                            }.getType()));
                } else {
                    SnowToast.showShort(R.string.txt_data_exception, false);
                }
            } else {
                SnowToast.showShort(R.string.txt_data_exception, false);
            }
        } else {
            SnowToast.showShort(R.string.txt_data_exception, false);
        }
    }

    /**
     * Builds the submission body from terminal fields: partner as shop id and the three store-type
     * fields as line and level codes. It wraps the body in the proxy envelope with api version
     * 1.0.0 and persists the same JSON twice. One copy is an OfflineEntity through OfflineUtils,
     * the other an OfflineFilesStatus row pointing at offline/uniqueKey/interfaceName.txt. Nothing
     * is sent here.
     */
    public void saveIndentifyData(boolean isRetaking, TerminalEntity terminalEntity, String uniqueKey, List<AiPictureGatherImageEntity> mData, String guid) {
        AiPictureGatherEntity obj = new AiPictureGatherEntity();
        obj.setTaskId(activity.getString(R.string.TASK_ID));
        obj.setVisitId(guid);
        obj.setShopId(terminalEntity.getPartner());
        obj.setShopName(terminalEntity.getNameorg1());
        obj.setCreateBy(Global.getAppuser());
        obj.setCreateTime(TimeUtils.getString(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0L, TimeConstants.MSEC));
        obj.setPictureGatherImageList(mData);
        obj.setLineCD(terminalEntity.getZzstoretype1());
        obj.setLevel1TypeCD(terminalEntity.getZzstoretype2());
        obj.setLevel2TypeCD(terminalEntity.getZzstoretype3());
        CRMRequestHttpData httpData = new CRMRequestHttpData<>();
        httpData.REQUEST.getAPI_ATTRS().setApi_ID("crb.crbsys.appser.ai.generalProxy");
        httpData.REQUEST.getAPI_ATTRS().setApi_Version("1.0.0");

        String json = httpData.setData("crmai.AIMobilePictureGatherApi.submitPictureGatherInfo")
                .setPara(new ResponseJson().setData(obj))
                .toJson();
        String type = "AI识别数据";
        String interfaceName = "crmai.AIMobilePictureGatherApi.submitPictureGatherInfo";
        // A retake gets its own file name from the count of .txt files in the visit's data
        // directory. With two such files the name becomes "...submitPictureGatherInfo.retaking2"
        // and the file "...retaking2.txt". An empty or null listing gives ".retaking0". A first
        // capture always uses the base name.
        if (isRetaking) {
            type = "AI补拍数据";
            // Number the retaking file by how many .txt files already exist for this visit
            List<File> jsonList = FileUtils.listFilesInDir(OfflineFileUtis.getDataDir(uniqueKey));
            int count = 0;
            if (Lists.isNotEmpty(jsonList)) {
                for (File file : jsonList) {
                    if (TextUtils.equals(FileUtils.getFileExtension(file), "txt")) {
                        count++;
                    }
                }
            }
            interfaceName = interfaceName + ".retaking" + count;
        }

        OfflineEntity entity = new OfflineEntity("终端拜访");
        entity.setType(type);
        entity.setUniqueKey(uniqueKey);
        entity.setParam(json);
        entity.setDescribe(terminalEntity.getNameorg1());
        entity.setCreateTime(OfflineTimeUtils.getInstance().getNowMillis());
        entity.setInterfaceName(interfaceName);
        OfflineUtils.save(entity);

        // The status row mirrors the OfflineEntity: the same type label, uniqueKey as dir2, a file
        // name derived from interfaceName, and the same JSON as param. The guid ties it to the
        // visit.
        OfflineFilesStatus savedEntity = new OfflineFilesStatus();
        savedEntity.setUser(Global.getAppuser());
        savedEntity.setName_desc(terminalEntity.getNameorg1());
        savedEntity.setType(type);

        savedEntity.setDir1("offline");
        savedEntity.setDir2(uniqueKey);
        savedEntity.setDir3(interfaceName + ".txt");
        savedEntity.setCreat_time(System.currentTimeMillis());
        savedEntity.setExt("txt");

        savedEntity.setParam(json);
        savedEntity.setGuid(guid);
        OfflineDataHelper.getInstance().save(savedEntity);
    }

    /**
     * Records a photo file as a pending offline item. imageTypeAi 0 maps to "Z_AI" and any other
     * value, such as 1, maps to "Z_AI_RETAKING". dir3 is the file name taken from the getAiPhoto
     * path.
     */
    public void saveImage(String terminalName, String visitUniqueKey, String guid, PhotoUploadEntity entity, int imageTypeAi) {
        OfflineFilesStatus status = new OfflineFilesStatus();
        status.setUser(Global.getAppuser());
        status.setName_desc(terminalName);
        status.setType(imageTypeAi == 0 ? "Z_AI" : "Z_AI_RETAKING");
        status.setDir1("offline");
        status.setDir2(visitUniqueKey);
        status.setDir3(FileUtils.getFileName(entity.getAiPhoto()));
        status.setCreat_time(System.currentTimeMillis());
        status.setExt("jpeg");
        status.setGuid(guid);
        OfflineDataHelper.getInstance().save(status);

    }

    /**
     * Resolves qid from a string resource and builds the image URL with TCosUtils from the photo
     * id, which also serves as the image name. The int type is stored as text, so 1 becomes "1".
     */
    public AiPictureGatherImageEntity getAiPictureGatherImageEntity(PhotoUploadEntity entity, @StringRes int qidResId, String groupType, int rowNo, int columnNo, int imageTypeAi) {
        AiPictureGatherImageEntity obj = new AiPictureGatherImageEntity();

        obj.setQid(activity.getString(qidResId));
        obj.setGroupType(groupType);
        obj.setRowNo(rowNo);
        obj.setColumnNo(columnNo);

        obj.setImageUrl(TCosUtils.getObjectUrl(entity.getAiPhotoid()));
        obj.setImageName(entity.getAiPhotoid());

        obj.setCreateBy(Global.getAppuser());
        obj.setCreateTime(TimeUtils.getString(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), 0L, TimeConstants.MSEC));
        obj.setType(imageTypeAi + "");
        return obj;
    }
}

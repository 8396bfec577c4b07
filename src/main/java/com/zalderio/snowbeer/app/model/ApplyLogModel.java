/*
 * Network and dialog helpers for approval logs and for duplicate-terminal checks, built on
 * BaseModel's tagged request pattern. The log query posts the current user and a reference to one
 * backend service, and the caller's callback parses the reply. The duplicate check hands a
 * terminal's key fields to TerminalModel. If duplicates come back, it asks the user through a
 * popup before it signals the listener; if none come back, it signals the listener at once.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.fy.TerminalAddCheckEntity;
import com.zalderio.snowbeer.app.entity.ApplyLogEnty;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.UtilsPopWindowNew;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

public class ApplyLogModel extends BaseModel {
    public ApplyLogModel(Context context) {
        super(context);
    }

    /**
     * The callback is given its response type here, so callers pass an untyped JsonCallback.
     */
    public void getApplyLogList(final String refob, final JsonCallback<ResponseJson<List<ApplyLogEnty>>> callBack) {

        // A local map shadows the inherited shared param, so this request carries only appuser and
        // refob and leaves the shared map unchanged.
        final Map<String, String> param = Maps.newHashMap();
        param.put("appuser", Global.getAppuser());
        param.put("refob", refob);

        OkGo.<ResponseJson<List<ApplyLogEnty>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData().setData("mobileApprovalLogService.getLogs")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<List<ApplyLogEnty>>>() {
                }.getType()));

    }


    /**
     * mainTerminalEntity must be non-null, because five of its fields are read before any request
     * is sent.
     */
    public void loadRepeatTerminal(TerminalEntity mainTerminalEntity,final OnRepeatTerminalListener onRepeatTerminalListener){
        TerminalModel terminalModel = new TerminalModel(activity);
        terminalModel.getCheckTerminalType(mainTerminalEntity.getPartner(), mainTerminalEntity.getZzperson(), mainTerminalEntity.getZztelphone(), mainTerminalEntity.getZzadddetail(), mainTerminalEntity.getNameorg1(),  new JsonCallback<ResponseJson<TerminalAddCheckEntity>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<TerminalAddCheckEntity>> response) {
                // The listener is never called when the response is missing, unsuccessful or has
                // no body, so the caller's next step does not run in those cases.
                if (response != null && response.isSuccessful() && response.body() != null) {
                    TerminalAddCheckEntity data = response.body().data;
                    List<TerminalAddCheckEntity.EtTerminalCheckBean> entities = data.getEt_list();
                    // A non-empty list means the server found terminals that share key
                    // information, and the popup message includes their count.
                    if(Lists.isNotEmpty(entities)){
                        final UtilsPopWindowNew newInstance = UtilsPopWindowNew.getInstance();
                        newInstance.showDialogRepeatTer(activity.get(),"以下为关键信息重复("+entities.size()+"个)的终端，继续吗？", entities);
                        newInstance.setListener(new UtilsPopWindowNew.OnSelectListener() {
                            @Override
                            public void onConfirmClick(int position) {
                                if(onRepeatTerminalListener!=null)
                                    onRepeatTerminalListener.onContinueNextStep();
                            }

                            // Cancelling leaves the flow stopped, and the listener is not
                            // notified.
                            @Override
                            public void onCancelClick() {

                            }
                        });
                    } else{
                        // With no duplicates reported, the next step runs without any dialog.
                        if(onRepeatTerminalListener!=null)
                            onRepeatTerminalListener.onContinueNextStep();
                    }
                }
            }
        });
    }
    /**
     * Called exactly once when the flow may continue: after the user confirms, or when no
     * duplicates exist.
     */
    public interface OnRepeatTerminalListener{
        void onContinueNextStep();
    }
}

/*
 * Edits and saves a terminal's high-point achievement fields. checkReachedEnableSubmit must pass
 * first; submitHighPointReached then copies the picked values onto the caller's TerminalEntity,
 * sends every high-point field to broadService.handler as interface IF8226, and on success
 * overwrites the entity with the server's returned monthly data. The entity is then saved to the
 * local database off the main thread, and HIGH_CHANGE_REFRESH is posted. Edited values arrive in
 * maps keyed by the string resource id of each field's label. getHighPointReached builds a
 * separate entity that merges edited values with an original one.
 */
package com.zalderio.snowbeer.app.model.sales;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.bean.TerminalHighMonthMaintainEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.MessageModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.RxUtil;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.reactivex.Observable;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class TerminalHighReachedModel extends MessageModel {
    public TerminalHighReachedModel(Context activity) {
        super(activity);
    }

    /**
     * 提交保存高点达成数据
     *
     * @param reachedItemEditMap 保存values的集合
     */
    public void submitHighPointReached(HashMap<Integer, String> reachedItemEditMap, TerminalEntity terminalEntity) {

        // Empty values leave the current field untouched. The caller's entity is changed here,
        // before the request, so these edits remain in memory even if the request fails.
        if (!TextUtils.isEmpty(reachedItemEditMap.get(R.string.sjxxddc)))
            terminalEntity.setZzactimageshop(reachedItemEditMap.get(R.string.sjxxddc));
        if (!TextUtils.isEmpty(reachedItemEditMap.get(R.string.txt_theme_thousand_street)))
            terminalEntity.setZzqjttheme(reachedItemEditMap.get(R.string.txt_theme_thousand_street));
        if (!TextUtils.isEmpty(reachedItemEditMap.get(R.string.txt_theme_ten_thousand_store)))
            terminalEntity.setZzwdttheme(reachedItemEditMap.get(R.string.txt_theme_ten_thousand_store));

        // Every high-point field is sent, not only the edited ones; fields the user did not touch
        // are resent with the values the entity already holds.
        HashMap<String, String> is_inputParams = new HashMap<>();
        is_inputParams.put("partner", terminalEntity.getPartner());//终端编号
        is_inputParams.put("zzrldc", terminalEntity.getZzrldc());
        is_inputParams.put("zzrl", terminalEntity.getZzrl());
        is_inputParams.put("zzcorevolume", terminalEntity.getZzcorevolume());
        is_inputParams.put("zzcorevolume1", terminalEntity.getZzcorevolume1());
        is_inputParams.put("zzcorevolume2", terminalEntity.getZzcorevolume2());
        is_inputParams.put("zzcorevolumemi", terminalEntity.getZzcorevolumemi());
        is_inputParams.put("zzprodcoveract", terminalEntity.getZzprodcoveract());
        is_inputParams.put("zzactimageshop", terminalEntity.getZzactimageshop());// 上级形象店
        is_inputParams.put("zzfld00005v", terminalEntity.getZzfld00005v());
        is_inputParams.put("zzmaincompbrand", terminalEntity.getZzmaincompbrand());
        is_inputParams.put("zzmaincompstr", terminalEntity.getZzmaincompstr());
        is_inputParams.put("zzmaincompend", terminalEntity.getZzmaincompend());
        is_inputParams.put("zzqjttheme", terminalEntity.getZzqjttheme()); //   千街主题
        is_inputParams.put("zzwdttheme", terminalEntity.getZzwdttheme()); //   万店主题

        // The payload nests as busdata → is_input, and intyp selects which backend interface
        // handles it.
        HashMap<String, Object> busdata = new HashMap<>();
        busdata.put("is_input", is_inputParams);

        HashMap<String, Object> paramsRequestBroadInput = new HashMap<>();
        paramsRequestBroadInput.put("busdata", busdata);
        paramsRequestBroadInput.put("appuser", Global.getAppuser());
        paramsRequestBroadInput.put("intyp", "IF8226");
        JsonCallback<ResponseJson<TerminalHighMonthMaintainEntity>> requestCallback = new JsonCallback<ResponseJson<TerminalHighMonthMaintainEntity>>(activity, true) {
            @Override
            public void onSuccess(Response<ResponseJson<TerminalHighMonthMaintainEntity>> response) {
                // The loading dialog is closed at the start of both the success and the error
                // callback.
                TerminalHighReachedModel.this.dismissLoadingDialog();
                // If the body is not ok, or has no es_monthdata, nothing further happens: no
                // toast, no local save and no refresh event.
                if (response != null && response.body() != null && response.body().isOk()) {
                    if (response.body().data!=null&&response.body().data.getEs_monthdata()!=null){
                        SnowToast.showSuccess(UIUtils.getString(R.string.save_success));
                        TerminalHighMonthMaintainEntity.HighMonthMaintainEntity es_monthdata = response.body().data.getEs_monthdata();
                        // Server values replace all fourteen fields, including the ones just sent,
                        // so the stored record matches what the server returned.
                        terminalEntity.setZzrldc(es_monthdata.getZzrldc());
                        terminalEntity.setZzrl(es_monthdata.getZzrl());
                        terminalEntity.setZzcorevolume(es_monthdata.getZzcorevolume());
                        terminalEntity.setZzcorevolume1(es_monthdata.getZzcorevolume1());
                        terminalEntity.setZzcorevolume2(es_monthdata.getZzcorevolume2());
                        terminalEntity.setZzcorevolumemi(es_monthdata.getZzcorevolumemi());
                        terminalEntity.setZzprodcoveract(es_monthdata.getZzprodcoveract());
                        terminalEntity.setZzactimageshop(es_monthdata.getZzactimageshop());
                        terminalEntity.setZzfld00005v(es_monthdata.getZzfld00005v());
                        terminalEntity.setZzmaincompbrand(es_monthdata.getZzmaincompbrand());
                        terminalEntity.setZzmaincompstr(es_monthdata.getZzmaincompstr());
                        terminalEntity.setZzmaincompend(es_monthdata.getZzmaincompend());
                        terminalEntity.setZzqjttheme(es_monthdata.getZzqjttheme());
                        terminalEntity.setZzwdttheme(es_monthdata.getZzwdttheme());

                        // 保存数据
                        RxUtil.newThreadSubscribe(Observable.create(observableEmitter -> {
                            // The save runs on a new thread through RxUtil. The empty-string
                            // emission exists only to fire the consumer, so the refresh event is
                            // posted after the save finishes.
                            TerminalHelper.getInstance().save(terminalEntity);
                            observableEmitter.onNext("");
                        }),s->{
                          //发EB 做UI刷新--高点达成 数据更新
                            EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_CHANGE_REFRESH));
                        });

                    }
                }
            }

            @Override
            public void onError(Response<ResponseJson<TerminalHighMonthMaintainEntity>> response) {
                // After the base error handling, the dialog is closed and a generic error toast is
                // shown. The terminal is not saved again, though the in-memory edits made before
                // the request remain.
                super.onError(response);
                TerminalHighReachedModel.this.dismissLoadingDialog();
                SnowToast.showError(UIUtils.getString(R.string.message_error));
            }
        };
        OkGo.post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson<>()
                                .setData(paramsRequestBroadInput))
                        .toJson())
                .execute(requestCallback.setType(new TypeToken<ResponseJson<TerminalHighMonthMaintainEntity>>() {
                }.getType()));
    }

    /**
     * Checks the three fields in order and stops at the first one that fails. A value equal to the
     * "please choose" placeholder counts as not picked, and the toast joins that placeholder with
     * the field's label.
     */
    public boolean checkReachedEnableSubmit(String streetAndStoreValue, String themeStreetValue, String themeStoreValue) {

        if (TextUtils.isEmpty(streetAndStoreValue)||TextUtils.equals(streetAndStoreValue,UIUtils.getString(R.string.please_choose_text))){
            SnowToast.showError(String.format("%s%s",UIUtils.getString(R.string.please_choose_text),UIUtils.getString(R.string.sjxxddc)));
            return false;
        }
        if (TextUtils.equals(themeStreetValue,UIUtils.getString(R.string.please_choose_text))||TextUtils.isEmpty(themeStreetValue)){ //千街主题不能为空
            SnowToast.showError(String.format("%s%s",UIUtils.getString(R.string.please_choose_text),UIUtils.getString(R.string.txt_theme_thousand_street)));
            return false;
        }
        if (TextUtils.equals(themeStoreValue,UIUtils.getString(R.string.please_choose_text))||TextUtils.isEmpty(themeStoreValue)){ //万店主题不能为空
            SnowToast.showError(String.format("%s%s",UIUtils.getString(R.string.please_choose_text),UIUtils.getString(R.string.txt_theme_ten_thousand_store)));
            return false;
        }
        return true;

    }

    /**
     * 高点达成实体保存初始化
     * @param terminalEntityOrigin 原始实体
     */
    public TerminalEntity getHighPointReached(String topcommpointValue,HashMap<Integer, String> reachedItemEditMap,TerminalEntity terminalEntityOrigin) {

        // The new entity carries only the four fields below; all other fields keep whatever the
        // no-argument constructor leaves them.
        TerminalEntity terminalEntity = new TerminalEntity();

        // Each field takes the edited value when non-empty and falls back to the original
        // otherwise. For example, with zddglfj set to "A" and zdddcfj absent, zzcommpointmag
        // becomes "A" and zzcommpointlev is copied from terminalEntityOrigin.
        if (!TextUtils.isEmpty(reachedItemEditMap.get(R.string.zddglfj))){
            terminalEntity.setZzcommpointmag(reachedItemEditMap.get(R.string.zddglfj));
        }else {
            terminalEntity.setZzcommpointmag(terminalEntityOrigin.getZzcommpointmag());
        }

        if (!TextUtils.isEmpty(reachedItemEditMap.get(R.string.zdddcfj))){
            terminalEntity.setZzcommpointlev(reachedItemEditMap.get(R.string.zdddcfj));
        }else {
            terminalEntity.setZzcommpointlev(terminalEntityOrigin.getZzcommpointlev());
        }

        // The top comm point value arrives as a separate argument rather than through the edit
        // map, but follows the same fall-back-to-original rule.
        if (!TextUtils.isEmpty(topcommpointValue)){
            terminalEntity.setZztopcommpoint(topcommpointValue);
        }else {
            terminalEntity.setZztopcommpoint(terminalEntityOrigin.getZztopcommpoint());
        }

        if (!TextUtils.isEmpty(reachedItemEditMap.get(R.string.hzzt))){
            terminalEntity.setZzfld00005v(reachedItemEditMap.get(R.string.hzzt));
        }else {
            terminalEntity.setZzfld00005v(terminalEntityOrigin.getZzfld00005v());
        }
        return terminalEntity;
    }
}

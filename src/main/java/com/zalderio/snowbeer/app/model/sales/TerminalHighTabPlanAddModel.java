/*
 * Backs a screen that adds or edits a terminal's high-level plan. It validates the picked values,
 * derives the plan-property code from the year of the reached month, and posts the plan to CRM
 * interface IF8225. On success it writes the server's values into the TerminalEntity, saves that
 * entity locally on a new thread and posts refresh events. Display helpers turn stored codes into
 * base-data descriptions keyed by label resource ids, and static checks decide whether the
 * street-store and theme pickers may open. The usual order is a check method, then submit, which
 * changes the TerminalEntity passed in both before the request and again after a successful reply.
 */
package com.zalderio.snowbeer.app.model.sales;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.TerminalHighPlanEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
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
import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TerminalHighTabPlanAddModel extends BaseModel {

    /**
     * 千街万店值为空白时候
     */
    public static final String VALUE_BLANK_K_STREET_W_STORE = "05";

    public TerminalHighTabPlanAddModel(Context activity) {
        super(activity);
    }

    /**
     * isNewAdd decides what follows a successful save: a new plan finishes the screen and an edit
     * keeps it open. tvCooperationReachedMonth must begin with a four-digit year, because
     * getEntity parses its first four characters.
     */
    public void submit(boolean isNewAdd, String tvCooperationReachedMonth,
                       TerminalEntity terminalEntity, String planProductCoverValue) {
        TerminalEntity terminal = getEntity(tvCooperationReachedMonth, terminalEntity,planProductCoverValue);
        // Only the reached month, plan properties and product cover values really change here;
        // getEntity copies the cooperation status, street-store plan and manager link from
        // terminalEntity, so they come straight back unchanged.
        terminalEntity.setZzplancoopsta(terminal.getZzplancoopsta());
        terminalEntity.setZzreachedmonth(terminal.getZzreachedmonth());
        terminalEntity.setZzplanproperties(terminal.getZzplanproperties());
        terminalEntity.setZzprodcoverplanp(terminal.getZzprodcoverplanp());
        terminalEntity.setZzqjwdplan(terminal.getZzqjwdplan());
        terminalEntity.setZzcommpointmag(terminal.getZzcommpointmag());

        // The payload carries ten keys sent exactly as written, including the two upper-case theme
        // keys; commpointsrc and both theme plans are read from terminalEntity as the caller left
        // them, so they must be set before submit is called.
        HashMap param = new HashMap();

        param.put("partner", terminalEntity.getPartner());
        param.put("zzcommpointsrc", terminalEntity.getZzcommpointsrc());
        param.put("zzplancoopsta", terminalEntity.getZzplancoopsta());
        param.put("zzreachedmonth", terminalEntity.getZzreachedmonth());
        param.put("zzplanproperties", terminalEntity.getZzplanproperties());
        param.put("zzprodcoverplanp", terminalEntity.getZzprodcoverplanp());
        param.put("zzqjwdplan", terminalEntity.getZzqjwdplan());
        param.put("zzcommpointmag", terminalEntity.getZzcommpointmag());
        param.put("ZZQJTTHEMEPLAN", terminalEntity.getZzqjtthemeplan());
        param.put("ZZWDTTHEMEPLAN", terminalEntity.getZzwdtthemeplan());

        // The nesting is is_input inside busdata inside sendData, with the app user and the
        // interface code IF8225 beside busdata; the whole map becomes the para of a
        // broadService.handler request.
        HashMap busdata = new HashMap();
        busdata.put("is_input", param);

        HashMap sendData = new HashMap();
        sendData.put("busdata", busdata);
        sendData.put("appuser", Global.getAppuser());
        sendData.put("intyp", "IF8225");
        // The request is tagged with the activity so OkGo can cancel it by that tag, and the
        // callback gets an explicit TypeToken so Gson can parse the generic
        // ResponseJson<TerminalHighPlanEntity>.
        OkGo.<ResponseJson<TerminalHighPlanEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson<>()
                                .setData(sendData))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<TerminalHighPlanEntity>>(activity, false) {

                    @Override
                    public void onSuccess(Response<ResponseJson<TerminalHighPlanEntity>> response) {
                        // Success needs a non-null body that reports ok and carries
                        // es_commpointplan; an ok reply without that bean falls through silently,
                        // with no toast, no local save and no event.
                        if (response != null && response.body() != null && response.body().isOk() && response.body().data.getEs_commpointplan() != null) {
                            SnowToast.showSuccess(UIUtils.getString(R.string.save_success));
                            TerminalHighPlanEntity.EsCommpointplanBean planBean = response.body().data.getEs_commpointplan();
                            // All nine plan fields are overwritten from the server's bean,
                            // including commpointsrc and both theme plans, so the local record
                            // holds the returned values rather than the submitted ones.
                            terminalEntity.setZzcommpointsrc(planBean.getZzcommpointsrc());
                            terminalEntity.setZzplancoopsta(planBean.getZzplancoopsta());
                            terminalEntity.setZzreachedmonth(planBean.getZzreachedmonth());
                            terminalEntity.setZzplanproperties(planBean.getZzplanproperties());
                            terminalEntity.setZzprodcoverplanp(planBean.getZzprodcoverplanp());
                            terminalEntity.setZzqjwdplan(planBean.getZzqjwdplan());
                            terminalEntity.setZzcommpointmag(planBean.getZzcommpointmag());
                            terminalEntity.setZzqjtthemeplan(planBean.getZzqjtthemeplan());
                            terminalEntity.setZzwdtthemeplan(planBean.getZzwdtthemeplan());
                            // The database write runs on a new thread through RxUtil; the emitted
                            // empty string only signals that save has returned, and the events
                            // below run in the subscriber after it.
                            RxUtil.newThreadSubscribe(Observable.create((ObservableEmitter<String> e) -> {
                                TerminalHelper.getInstance().save(terminalEntity);
                                e.onNext("");
                            }), terminal1 -> {
                                // HIGH_CHANGE_REFRESH is posted for both new and edited plans,
                                // before the branch that finishes or signals the edit.
                                EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_CHANGE_REFRESH));
                                // A new plan closes the screen. An edit stays open and posts event
                                // HIGH_PLAN_EDIT_SUCCESS so the page reloads.
                                if (isNewAdd) {
                                    finish();
                                } else {
                                    // 更新数据
                                    EventBus.getDefault().post(new SimpleEvent(SimpleEventType.HIGH_PLAN_EDIT_SUCCESS));
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(Response<ResponseJson<TerminalHighPlanEntity>> response) {
                        // The base callback's own error handling runs first, then the generic
                        // error toast is shown.
                        super.onError(response);
                        SnowToast.showError(UIUtils.getString(R.string.message_error));
                    }
                }.setType(new TypeToken<ResponseJson<TerminalHighPlanEntity>>() {
                }.getType()));
    }

    /**
     * Builds a detached TerminalEntity holding six plan fields: three copied from mTerminalEntity,
     * two taken from the arguments and one derived. The month string must be non-null and start
     * with four digits; substring(0,4) throws StringIndexOutOfBoundsException on shorter input and
     * Integer.valueOf throws NumberFormatException on non-digits.
     */
    public TerminalEntity getEntity(String cooperationReachedMonthValue, TerminalEntity mTerminalEntity, String planProductCoverValue) {
        TerminalEntity terminalHighTab = new TerminalEntity();
        terminalHighTab.setZzplancoopsta(mTerminalEntity.getZzplancoopsta());//合作状态
        String zzplanproperties = "";
        terminalHighTab.setZzreachedmonth(cooperationReachedMonthValue);//计划完成年月
        String year=terminalHighTab.getZzreachedmonth().substring(0,4);
        // Both branches scan the PLANPROPERTIES base-data rows for a fixed description and take
        // the i_if code of the first match; if no row matches, or the table is empty,
        // zzplanproperties stays empty.
        List<BaseDataEntity.BaseDataContentEntity> baseEntityList = BaseDataBeanHelper.getInstance().query("PLANPROPERTIES");
        // The comparison is strict. With current year Y, a month starting with Y-1 or earlier
        // takes the first description, while one starting with Y or any later year takes the
        // second.
        if(TimeUtil.getCurrentYear()>Integer.valueOf(year)){//当前年份大于填写年份时取去年存量
            for (BaseDataEntity.BaseDataContentEntity baseEntity : baseEntityList) {
                if (TextUtils.equals(baseEntity.getDescription(),"\u53bb\u5e74\u5b58\u91cf") ) {
                    zzplanproperties = baseEntity.getI_if();
                    break;
                }
            }

        }else {
            for (BaseDataEntity.BaseDataContentEntity baseEntity : baseEntityList) {
                if (TextUtils.equals(baseEntity.getDescription(),"\u672c\u5e74\u589e\u91cf") ) {
                    zzplanproperties = baseEntity.getI_if();
                    break;
                }
            }
        }
         terminalHighTab.setZzplanproperties(zzplanproperties);//计划属性
        terminalHighTab.setZzprodcoverplanp(planProductCoverValue);//产品覆盖计划
        terminalHighTab.setZzqjwdplan(mTerminalEntity.getZzqjwdplan());//千街万店计划
        terminalHighTab.setZzcommpointmag(mTerminalEntity.getZzcommpointmag());//重点经理关联
        return terminalHighTab;
    }

    /**
     * Each key is a label string resource id and each value is display text. Most values are
     * descriptions looked up by code in a base-data table, but the reached month and product cover
     * plan are shown as stored. Both theme plans use the same COMMPOINTTHEME table, and an empty
     * code gives an empty string.
     */
    public HashMap<Integer, String> loadPlanItems(TerminalEntity terminal) {
        // LinkedHashMap 保持条目的显示顺序
        HashMap<Integer, String> planItemMap = new LinkedHashMap<>();
        planItemMap.put(R.string.high_jhly, queryDescription("COMMPOINTSOURCE", terminal.getZzcommpointsrc()));
        planItemMap.put(R.string.jhhzzt, queryDescription("ZZFLD00005V", terminal.getZzplancoopsta()));
        planItemMap.put(R.string.jhsxss, queryDescription("PLANPROPERTIES", terminal.getZzplanproperties()));
        planItemMap.put(R.string.hzdcyfss, terminal.getZzreachedmonth());
        planItemMap.put(R.string.cpfgjh, terminal.getZzprodcoverplanp());
        planItemMap.put(R.string.qjwdjh, queryDescription("QIANJIEWANDIAN", terminal.getZzqjwdplan()));
        planItemMap.put(R.string.txt_theme_plan_thousand_street, queryDescription("COMMPOINTTHEME", terminal.getZzqjtthemeplan()));//千街主题计划
        planItemMap.put(R.string.txt_theme_plan_ten_thousand_store, queryDescription("COMMPOINTTHEME", terminal.getZzwdtthemeplan()));//万店主题计划
        return planItemMap;
    }

    /**
     * Returns an empty string without a database lookup when the table name or the code is null or
     * empty; otherwise the helper's result is returned as it is.
     */
    public String queryDescription(String table, String value) {
        if (TextUtils.isEmpty(value) || TextUtils.isEmpty(table)) {
            return "";
        }

        return BaseDataBeanHelper.getInstance().queryDescription(table, value);
    }

    /**
     * 设置是否可用，适配部分ui字段不修改
     *
     * @param ev
     * @param state
     * @param isMxItem 输入长度限制，-1 表示不限制
     */
    public void setFilterAndIsEdit(InputEditViewHolder ev, boolean state, int isMxItem) {
        // The down-arrow drawable is set on the right side every time, whatever edit state
        // follows.
        ev.setCompoundDrawables(null, null, activity.getResources().getDrawable(R.mipmap
                .ic_nav_arrow_down_g), null);
        // Passing -1 skips setFilterLength, so any length limit already on this holder stays as it
        // was.
        if (isMxItem != -1) {
            ev.setFilterLength(isMxItem);
        }
        // Net effect: the field ends up editable only when state is true and its current text is
        // empty. For example, state true with text "" stays true, state true with "A" or with
        // either label string becomes false, and state false stays false.
        if (state) {
            if (UIUtils.getString(R.string.high_jhly).equals(ev.getInputText()) ||
                    UIUtils.getString(R.string.jhsxss).equals(ev.getInputText())) {
                state = false;
            } else {
                state = !UIUtils.getString(R.string.high_jhly).equals(ev.getInputText()) &&
                        !UIUtils.getString(R.string.jhsxss).equals(ev.getInputText()) &&
                        state && TextUtils.isEmpty(ev.getInputText());
            }
        }
        ev.setIsEdit(state, 0x01);
    }

    /**
     * 提交数据校验
     * @param tvCooperationStatusValue 合作状态
     * @param tvCooperationReachedMonth 合作月份
     * @param planProductCoverValue 产品覆盖计划
     * @param mPlanStreetStoreValue 千街万店计划
     * @param mHighLevelManage 重点经理关联
     * @param isAddFjTips 重点经理关联数据是否存在来判断提示语
     * @param themePlanStreetValue 千街主题计划
     * @param themePlanStoreValue 万店主题计划
     */
    public boolean checkEnableSubmit(String tvCooperationStatusValue, String tvCooperationReachedMonth, String planProductCoverValue, String mPlanStreetStoreValue,
                                     String mHighLevelManage, boolean isAddFjTips, String themePlanStreetValue, String themePlanStoreValue) {
        // Checks run in a fixed order and stop at the first failure, so only one toast appears,
        // made of the please-choose text followed by the field label. Most fields fail when they
        // are empty or still equal to the please-choose placeholder.
        if (TextUtils.isEmpty(tvCooperationStatusValue) || TextUtils.equals(tvCooperationStatusValue, UIUtils.getString(R.string.please_choose_text))) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.jhhzzt)));
            return false;
        }

        if (TextUtils.equals(tvCooperationReachedMonth, UIUtils.getString(R.string.please_choose_text)) || TextUtils.isEmpty(tvCooperationReachedMonth)) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.hzdcyfss)));
            return false;
        }

        // The product cover plan is checked only for emptiness, not against the placeholder text.
        if (TextUtils.isEmpty(planProductCoverValue)) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.cpfgjh)));
            return false;
        }

        if (TextUtils.isEmpty(mPlanStreetStoreValue) || TextUtils.equals(mPlanStreetStoreValue, UIUtils.getString(R.string.please_choose_text))) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.qjwdjh)));
            return false;
        }

        // The manager link is required only when isAddFjTips is true; otherwise any value, even an
        // empty one, passes.
        if (isAddFjTips && (TextUtils.isEmpty(mHighLevelManage) || TextUtils.equals(mHighLevelManage, UIUtils.getString(R.string.please_choose_text)))) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.zddglfj)));
            return false;
        }
        if (TextUtils.isEmpty(themePlanStreetValue) || TextUtils.equals(themePlanStreetValue, UIUtils.getString(R.string.please_choose_text))) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.txt_theme_plan_thousand_street)));
            return false;
        }
        if (TextUtils.isEmpty(themePlanStoreValue) || TextUtils.equals(themePlanStoreValue, UIUtils.getString(R.string.please_choose_text))) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.txt_theme_plan_ten_thousand_store)));
            return false;
        }
        return true;
    }

    /**
     * 新增计划提交数据校验
     * @param tvCooperationStatusValue 合作状态
     * @param tvCooperationReachedMonth 合作月份
     * @param planProductCoverValue 产品覆盖计划
     * @param mHighLevelManage 重点经理关联
     * @param isAddFjTips 重点经理关联数据是否存在来判断提示语
     */
    public boolean checkAddPlanEnableSubmit(String tvCooperationStatusValue, String tvCooperationReachedMonth, String planProductCoverValue,
                                     String mHighLevelManage, boolean isAddFjTips) {
        // Repeats the status, month, product cover and manager checks of checkEnableSubmit with
        // the same order and messages. The street-store plan and both theme plans are not required
        // here; getAddPlanContinueSubmitTips reports them separately.
        if (TextUtils.isEmpty(tvCooperationStatusValue) || TextUtils.equals(tvCooperationStatusValue, UIUtils.getString(R.string.please_choose_text))) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.jhhzzt)));
            return false;
        }

        if (TextUtils.equals(tvCooperationReachedMonth, UIUtils.getString(R.string.please_choose_text)) || TextUtils.isEmpty(tvCooperationReachedMonth)) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.hzdcyfss)));
            return false;
        }

        if (TextUtils.isEmpty(planProductCoverValue)) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.cpfgjh)));
            return false;
        }

        if (isAddFjTips && (TextUtils.isEmpty(mHighLevelManage) || TextUtils.equals(mHighLevelManage, UIUtils.getString(R.string.please_choose_text)))) {
            SnowToast.showError(String.format("%s%s", UIUtils.getString(R.string.please_choose_text), UIUtils.getString(R.string.zddglfj)));
            return false;
        }
        return true;
    }

    /**
     * 新增计划提交数据校验时候，获得千街万店弹框提示
     * @param mPlanStreetStoreValue 千街万店计划
     * @param themePlanStreetValue 千街主题计划
     * @param themePlanStoreValue 万店主题计划
     */
    public String getAddPlanContinueSubmitTips(String mPlanStreetStoreValue,
                                               String themePlanStreetValue, String themePlanStoreValue) {
        // Collects the labels of unfilled fields, joined by "/" with no leading or trailing slash,
        // and an empty result means all three are filled. For example, with the street-store plan
        // and the store theme plan unset, the result is the qjwdjh label, "/", then the
        // txt_theme_plan_ten_thousand_store label.
        StringBuilder sbTips = new StringBuilder();
        if (TextUtils.isEmpty(mPlanStreetStoreValue) || TextUtils.equals(mPlanStreetStoreValue, UIUtils.getString(R.string.please_choose_text))) {
            sbTips.append(UIUtils.getString(R.string.qjwdjh));
        }
        if (TextUtils.isEmpty(themePlanStreetValue) || TextUtils.equals(themePlanStreetValue, UIUtils.getString(R.string.please_choose_text))) {
            // Appending the slash only when the builder already holds text keeps separators
            // strictly between labels.
            if (!TextUtils.isEmpty(sbTips.toString())) {
                sbTips.append("/");
            }
            sbTips.append(UIUtils.getString(R.string.txt_theme_plan_thousand_street));
        }
        if (TextUtils.isEmpty(themePlanStoreValue) || TextUtils.equals(themePlanStoreValue, UIUtils.getString(R.string.please_choose_text))) {
            if (!TextUtils.isEmpty(sbTips.toString())) {
                sbTips.append("/");
            }
            sbTips.append(UIUtils.getString(R.string.txt_theme_plan_ten_thousand_store));
        }
        return sbTips.toString();
    }

    /**
     * 检测千街万店 以及主题计划是否可以点击
     */
    public static boolean isThemeEnablePick(String planStreetStoreValue) {
        // Delegates with isTips true, so a failure always shows its toast.
        return isThemeEnablePick(planStreetStoreValue,true);
    }
    /**
     * 检测千街万店 以及主题计划是否可以点击
     */
    public static boolean isThemeEnablePick(String planStreetStoreValue, boolean isTips) {
        // Fails for null or empty text and for VALUE_BLANK_K_STREET_W_STORE, each with its own
        // toast when isTips is true. Every other value returns true, including the please-choose
        // placeholder text.
        if (TextUtils.isEmpty(planStreetStoreValue)) {
            if(isTips) {
                SnowToast.showError("\u5343\u8857\u4e07\u5e97\u503c\u4e0d\u80fd\u4e3a\u7a7a");
            }
            return false;
        } else if (VALUE_BLANK_K_STREET_W_STORE.equals(planStreetStoreValue)) {
            if(isTips) {
                SnowToast.showError("\u5343\u8857\u4e07\u5e97\u503c\u4e0d\u80fd\u4e3a\u7a7a\u767d");
            }
            return false;
        }
        return true;
    }

    /**
     * 传入千街万店计划的key value，检测千街万店 以及主题计划是否可以点击
     */
    public static boolean isThemeEnablePick(String planStreetStoreKeyValue, String planStreetStoreValueValue) {
        // The key is preferred, and the second argument is used only when the key is null or
        // empty, so a non-empty key wins even if the second argument is the blank value. For
        // example, a null key with VALUE_BLANK_K_STREET_W_STORE as the second argument gives
        // false. Unlike the boolean overload, this one always shows the toast on failure.
        String planStreetStoreValue = planStreetStoreKeyValue;
        if(TextUtils.isEmpty(planStreetStoreValue)){
            planStreetStoreValue = planStreetStoreValueValue;
        }

        if (TextUtils.isEmpty(planStreetStoreValue)) {
            SnowToast.showError("\u5343\u8857\u4e07\u5e97\u503c\u4e0d\u80fd\u4e3a\u7a7a");
            return false;
        } else if (VALUE_BLANK_K_STREET_W_STORE.equals(planStreetStoreValue)) {
            SnowToast.showError("\u5343\u8857\u4e07\u5e97\u503c\u4e0d\u80fd\u4e3a\u7a7a\u767d");
            return false;
        }
        return true;
    }
}

/*
 * Login-related CRM calls plus local caching of a terminal's last visit data. Most methods build a
 * CRMRequestHttpData naming a service, wrap a parameter map in ResponseJson, post it to
 * CrmNetworkUtils.getUrl() and hand parsing to a JsonCallback that is given the reply's generic
 * type. getToken differs: it posts to getUrl(true) without the app token and lets the caller's
 * callback parse. getBaseLastVisitData fetches terminal data and, on a non-empty reply, passes it
 * to saveLastVisitData, which writes the beans through BaseLastVisitDataHelper and uses isContains
 * to choose between insert and update.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.entity.CommunicationTokenInfo;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.bean.AgreementBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.CRMResponseHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.BaseLastDataJsonHelper;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginModel extends BaseModel {
    public LoginModel(Context activity) {
        super(activity);
    }

    /**
     * The url argument is not an address: it goes into setData, the slot the other methods fill
     * with a service name, while the request itself always goes to CrmNetworkUtils.getUrl(). The
     * activity parameter here, not the one held by the model, tags the request.
     */
    public void login(Context activity, String url, Map<String, String> param, JsonCallback<ResponseJson<AppUsersEntity>> callBack) {
        CRMRequestHttpData httpData = new CRMRequestHttpData();
        httpData.setPara(new ResponseJson().setData(param))
                .setData(url);
        String json = httpData.toJson();
        OkGo.<ResponseJson<AppUsersEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(json)
                .execute(callBack.setType(new TypeToken<ResponseJson<AppUsersEntity>>() {
                }.getType()));
    }

    /**
     * Posts a request built from CRMRequestHttpData(1) without the app token to the URL from
     * getUrl(true); no type is set and no tag is added, so the supplied AbsCallback must parse
     * CRMResponseHttpData itself.
     */
    public void getToken(AbsCallback<CRMResponseHttpData<CommunicationTokenInfo>> callback) {

        String json = new CRMRequestHttpData(1).toJsonWithOutAppToken();

        OkGo.<CRMResponseHttpData<CommunicationTokenInfo>>post(CrmNetworkUtils.getUrl(true))
                .upJson(json)
                .execute(callback);
    }

    /**
     * 获取协议信息
     *
     * @param inftyp
     * @param callback
     */
    public void getAgreementInfo(String inftyp, JsonCallback<ResponseJson<List<AgreementBean>>> callback) {
        Map<String, String> param = new HashMap<>();
        // The user name is a fixed value here, not Global.getAppuser() as in the other calls.
        param.put("appuser", "A");//；用户名
        param.put("inftyp", inftyp);//协议类型
        CRMRequestHttpData httpData = new CRMRequestHttpData();
        httpData.setPara(new ResponseJson().setData(param))
                .setData("loginService.getAgreementInfo");
        String json = httpData.toJson();
        OkGo.<ResponseJson<List<AgreementBean>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(json)
                .execute(callback.setType(new TypeToken<ResponseJson<List<AgreementBean>>>() {
                }.getType()));
    }

    /**
     * 获取拜访数据
     * @param partner
     * @param callback
     */
    public void getDataVisit(String partner, JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // Requests the last visit messages for one terminal, sending partner as zdbh together with
        // the current app user.
        Map<String, String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("zdbh", partner);
        CRMRequestHttpData httpData = new CRMRequestHttpData();
        httpData.setPara(new ResponseJson().setData(param))
                .setData("workCircleVisitMessageService.getLastWorkCircleVisitMessages");
        String json = httpData.toJson();
        OkGo.<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(json)
                .execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
                }.getType()));
    }

    @Override
    public void broadServiceHandler2(Object busdata, String intyp, Context activity, JsonCallback<ResponseJson<Object>> callBack) {

        // A raw HashMap is used so the Object busdata can sit beside the string values; the whole
        // map becomes the payload of broadService.handler.
        HashMap params2 = new HashMap();
        params2.put("busdata", busdata);
        params2.put("appuser", Global.getAppuser());//；用户名
        params2.put("intyp", intyp);
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson().setData(params2))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<Object>>() {}.getType()));

    }

    /**
     * 获取终端上次拜访数据
     *
     * @param zdbh
     */
    @Override
    public void getBaseLastVisitData(final String zdbh) {
        HashMap param = new HashMap<>();
        param.put("appuser", Global.getAppuser());//；用户名
        // String concatenation sends a null zdbh as the text null instead of failing.
        param.put("zdbh", "" + zdbh);
        OkGo.<ResponseJson<PageEntity<VisitItemDataBean>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("baseDataService.getTerminalData")
                        .setPara(new ResponseJson().setData(param))
                        .toJson())
                .tag(activity)
                .execute(new
                        JsonCallback<ResponseJson<PageEntity<VisitItemDataBean>>>(activity) {
                            @Override
                            public void onSuccess(Response<ResponseJson<PageEntity<VisitItemDataBean>>> response) {

                                // Only a non-null, successful response with a body is used;
                                // anything else is ignored without saving.
                                if (response != null && response.body() != null && response.isSuccessful()) {

                                    PageEntity<VisitItemDataBean> pageEntity = response.body().data;
                                    // A missing data page also ends the handler, leaving stored
                                    // rows unchanged.
                                    if (pageEntity == null) {
                                        return;
                                    }
                                    // An empty cont list is skipped, so a terminal with no visit
                                    // data keeps whatever row it already had.
                                    if (pageEntity.getCont().size() > 0) {
                                        List<VisitItemDataBean> beans = pageEntity.getCont();
                                        saveLastVisitData(beans, zdbh);
                                    }
                                }


                            }
                        }
                                .setType(new TypeToken<ResponseJson<PageEntity<VisitItemDataBean>>>() {}.getType()));
    }


    /**
     * 保存上次拜访数据
     *
     * @param zdbh
     */
    @Override
    public void saveLastVisitData(List<VisitItemDataBean> beans, String zdbh) {
        // All rows are loaded before the loop and again after each row saved inside it, so later
        // beans of the same partner update that row.
        List<BaseLastVisitDataEntity> baseLastVisitDataEntities = BaseLastVisitDataHelper.getInstance().loadAll();
        if (null != beans && beans.size() > 0) {
            int total = beans.size();
            List<BaseLastVisitDataEntity> entities = Lists.newArrayList();
            // Worked example: with no stored rows and three beans, the first bean is saved and the
            // list reloaded; beans two and three then find that row through isContains and update
            // it, so the stored content ends as the third bean's.
            for (int i = 0; i < total; i++) {
                VisitItemDataBean bean = beans.get(i);
                BaseLastVisitDataEntity entity = new BaseLastVisitDataEntity();
                entity.setPartner(zdbh);
                entity.setContent(BaseLastDataJsonHelper.getContent(bean));
                // When no rows are stored at all, the bean is inserted as a new row.
                if (baseLastVisitDataEntities.size() <= 0) {
                    BaseLastVisitDataHelper.getInstance().save(entity);
                    baseLastVisitDataEntities = BaseLastVisitDataHelper.getInstance().loadAll();
                } else {
                    // Every entity built in this call has partner zdbh, so the lookup matches by
                    // terminal only.
                    long id = isContains(baseLastVisitDataEntities, entity);
                    if (id != 0) {
                        // Copying the found id onto the new entity makes update overwrite the
                        // existing row instead of adding one.
                        entity.setId(id);
                        BaseLastVisitDataHelper.getInstance().update(entity);
                    } else {
                        BaseLastVisitDataHelper.getInstance().save(entity);
                        // Reloading after each insert keeps the lookup list in step with the
                        // table.
                        baseLastVisitDataEntities = BaseLastVisitDataHelper.getInstance().loadAll();
                    }
                }

            }
        }
    }

    /**
     * @return 同一终端已保存记录的id，没有则为0
     */
    private long isContains(List<BaseLastVisitDataEntity> baseLastVisitDataEntities, BaseLastVisitDataEntity ent) {
        long id = 0;
        // The loop does not stop at a match, so if several rows share the partner the last one's
        // id is returned; TextUtils.equals treats two null partners as equal. A stored id of 0
        // looks the same as no match to the caller.
        for (BaseLastVisitDataEntity baseLastVisitDataEntity : baseLastVisitDataEntities) {
            if (TextUtils.equals(baseLastVisitDataEntity.getPartner(), ent.getPartner())) {
                id = baseLastVisitDataEntity.getId();
            }
        }
        return id;
    }
}

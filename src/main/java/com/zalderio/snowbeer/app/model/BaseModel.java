/*
 * Common base for request models. It holds the owning BaseActivity, sends JSON POSTs through OkGo
 * tagged with that activity, and toggles its loading dialog. Each request wraps a service name and
 * a parameter map in CRMRequestHttpData and sets the callback's Gson type before executing. A
 * shared param map seeded with appuser is sent by several queries. The last-visit flow fetches a
 * terminal's previous visit rows and writes them into the local BaseLastVisitDataHelper table.
 * cancel() drops all requests tagged with the activity and detaches the model, after which the
 * dialog helpers do nothing.
 */
package com.zalderio.snowbeer.app.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.DistareasEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.DealerInStockDownEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.SupervisionDealerVisitEntity;
import com.zalderio.snowbeer.app.entity.SupervisionTerminalVisitEntity;
import com.zalderio.snowbeer.app.entity.bean.EnergizeListBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeTabFragment;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.BaseLastDataJsonHelper;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseModel {
    /**
     * Also used as the request tag, which lets cancel() remove every request issued under this
     * activity.
     */
    protected BaseActivity activity;

    /**
     * Seeded with appuser by the constructor and sent unchanged by getSupervisionTerminal,
     * chooseType and getCheckDealerList. getDistareas replaces it, so queries run after that also
     * carry its pageNo and im_jxsbh.
     */
    protected Map<String,String> param = Maps.newHashMap();

    /**
     * No code here changes it, so getDistareas always sends page "1".
     */
    private int distareasNo = 1;
    public BaseModel(Context context) {
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        this.activity = (BaseActivity) context;
        param.put("appuser",Global.getAppuser());
    }

    public void cancel(){
        // The tag must be cancelled and the dialog dismissed before the field is nulled: both
        // steps use activity, and dismissLoadingDialog silently does nothing once it is null.
        OkGo.getInstance().cancelTag(activity);
        dismissLoadingDialog();
        activity=null;
    }

    protected void dismissLoadingDialog(){
        if(activity!=null)
            activity.dismissLoadingDialog();
    }

    protected void showLoadingDialog(){
        if(activity!=null)
            activity.showLoadingDialog(activity);
    }

    /**
     * backable is passed straight through to the activity's dialog.
     */
    protected void showLoadingDialog(boolean backable){
        if(activity!=null)
            activity.showLoadingDialog(activity, backable);
    }

    /**
     * 终端巡查->获取巡查终端列表
     * @param callBack
     */
    public void getSupervisionTerminal(JsonCallback<ResponseJson<SupervisionTerminalVisitEntity>> callBack){
        // The body is the shared param map as it stands at call time, which normally holds just
        // appuser.
        OkGo.<ResponseJson<SupervisionTerminalVisitEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData().setData("terminalInspectorService.getTerminalsPlanList")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<SupervisionTerminalVisitEntity>>() {}.getType()));
    }

    /**
     * 获取省份
     * @param callBack
     */
    public void chooseType(JsonCallback<ResponseJson<ChooseOrgEntity>> callBack){
        OkGo.<ResponseJson<ChooseOrgEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData().setData("userService.getOrg")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<ChooseOrgEntity>>() {}.getType()));
    }

    /**
     * 经销商巡查->经销商巡查列表查询
     * @param callBack
     */
    public void getCheckDealerList(JsonCallback<ResponseJson<SupervisionDealerVisitEntity>> callBack){
        OkGo.<ResponseJson<SupervisionDealerVisitEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData().setData("dealersInspectorService.dealersList")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<SupervisionDealerVisitEntity>>() {}.getType()));
    }



    public void getBaseLastVisitData(String zdbh) {
        // A fresh local map keeps the shared param field untouched.
        Map<String,String> param = new HashMap();

        param.put("appuser", Global.getAppuser());
        // String concatenation turns a null zdbh into the text "null" instead of failing.
        param.put("zdbh", "" + zdbh);

        OkGo.<ResponseJson<PageEntity<VisitItemDataBean>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData().setData("baseDataService.getTerminalData")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .tag(activity)
                .execute(new JsonCallback<ResponseJson<PageEntity<VisitItemDataBean>>>(activity) {
                    @Override
                    public void onSuccess(Response<ResponseJson<PageEntity<VisitItemDataBean>>> response) {
                        // Failures and empty replies end here without feedback, and nothing is
                        // written locally.
                        if (response != null && response.body() != null && response.isSuccessful()) {
                            PageEntity<VisitItemDataBean> visitItemDataBeanPageEntity = response.body().data;
                            // At least one row is required, and getCont() must not be null for the
                            // size check.
                            if (visitItemDataBeanPageEntity != null && visitItemDataBeanPageEntity.getCont().size() > 0) {
                                List<VisitItemDataBean> visitItemDataBeans = visitItemDataBeanPageEntity.getCont();
                                // The terminal number becomes the partner key of every stored row.
                                saveLastVisitData(visitItemDataBeans, zdbh);
                            }
                        }
                    }
                }.setType(new TypeToken<ResponseJson<PageEntity<VisitItemDataBean>>>() {}.getType()));
    }

    /**
     * 保存上次拜访数据
     *
     * @param zdbh
     * @param visitItemDataBeans
     */
    public void saveLastVisitData(List<VisitItemDataBean> visitItemDataBeans, String zdbh) {
        // Every stored row is loaded before the loop and loaded again after each row saved inside
        // the loop.
        List<BaseLastVisitDataEntity> baseLastVisitDataEntities = BaseLastVisitDataHelper.getInstance().loadAll();
        if (visitItemDataBeans != null && visitItemDataBeans.size() > 0) {
            int size = visitItemDataBeans.size();
            List<VisitItemDataBean> visitItemDataBeansAll = Lists.newArrayList();
            for (int i = 0; i < size; i++) {
                VisitItemDataBean tempItemDataBean = visitItemDataBeans.get(i);
                // All entries built in this loop share the partner zdbh, which is the only field
                // isContains matches on.
                BaseLastVisitDataEntity visitDataEntity = new BaseLastVisitDataEntity();
                visitDataEntity.setPartner(zdbh);
                // The row is serialized to text by BaseLastDataJsonHelper, and that text is what
                // gets stored.
                String content = BaseLastDataJsonHelper.getContent(tempItemDataBean);
                visitDataEntity.setContent(content);
                // With an empty table nothing can match, so the entry is inserted.
                if (baseLastVisitDataEntities.size() <= 0) {
                    BaseLastVisitDataHelper.getInstance().save(visitDataEntity);
                    baseLastVisitDataEntities = BaseLastVisitDataHelper.getInstance().loadAll();
                } else {
                     // Example: the table has other partners but not "A", and three beans arrive
                     // for "A". Bean 1 gets id 0, so it is inserted and the list reloaded. Beans 2
                     // and 3 then match that row's id and update it, so the row ends up holding
                     // bean 3's content.
                     long id = isContains(baseLastVisitDataEntities,visitDataEntity);
                     // An id of 0 is the "not found" result of isContains.
                     if(id!=0){
                         visitDataEntity.setId(id);
                         BaseLastVisitDataHelper.getInstance().update(visitDataEntity);
                     }else{
                         BaseLastVisitDataHelper.getInstance().save(visitDataEntity);
                         baseLastVisitDataEntities = BaseLastVisitDataHelper.getInstance().loadAll();
                     }
                }
            }
        }
    }

    /**
     * 查看是否包含
     * @param baseLastVisitDataEntities
     * @param visitDataEntity
     * @return
     */
    private long isContains(List<BaseLastVisitDataEntity> baseLastVisitDataEntities, BaseLastVisitDataEntity visitDataEntity) {

        long id = 0;
        for (BaseLastVisitDataEntity baseLastVisitDataEntity : baseLastVisitDataEntities) {
            // Matching is by partner alone, and the loop does not stop early, so with several
            // matches the id of the last one is returned.
            if (TextUtils.equals(baseLastVisitDataEntity.getPartner(), visitDataEntity.getPartner())){
                id = baseLastVisitDataEntity.getId();
            }
        }
        return id;
    }

    /**
     * 查询经销商库存
     * @param otc
     * @param im_matnr
     */
    public void getDealerStock(String otc,String im_matnr, JsonCallback<ResponseJson<List<DealerInStockDownEntity>>> callBack){
        // The request carries only dtcd, taken from otc, and appuser.
        HashMap<String, String> param = new HashMap<>();
        param.put("dtcd",otc);
        param.put("appuser",Global.getAppuser());
        OkGo.<ResponseJson<List<DealerInStockDownEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData().setData("dealerService.dealerRepertoryList")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<List<DealerInStockDownEntity>>>() {}.getType()));
    }

    /**
     *广播接口调用
     */
    public void broadServiceHandler(HashMap param, String intyp, Context context, JsonCallback<ResponseJson<Object>> callBack){
        // Example: param {a=1} with intyp "X" is sent as busdata={is_input={a=1}}, appuser,
        // intyp=X.
        HashMap params = new HashMap<>();
        params.put("is_input",param);

        HashMap busData = new HashMap<>();
        busData.put("busdata",params);
        busData.put("appuser",Global.getAppuser());
        busData.put("intyp",intyp);

        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(context)
                .upJson(new CRMRequestHttpData().setData("broadService.handler")
                        .setPara(new ResponseJson<>().setData(busData))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<Object>>() {}.getType()));
    }

    /**
     *广播接口调用  参数除appuser,intyp外，其余均由参数传入
     */
    public void broadServiceHandler2(Object param, String intyp, Context context, JsonCallback<ResponseJson<Object>> callBack){

        // Unlike broadServiceHandler, param becomes busdata itself without the is_input wrapper.
        HashMap busData = new HashMap<>();
        busData.put("busdata",param);
        busData.put("appuser",Global.getAppuser());
        busData.put("intyp",intyp);

        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(context)
                .upJson(new CRMRequestHttpData().setData("broadService.handler")
                        .setPara(new ResponseJson<>().setData(busData))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<Object>>() {}.getType()));
    }

    /**
     * Fetches the full terminal for the list item's terminal number, then opens
     * EnergizeTabFragment in a parent activity with the item, the terminal and form_in as extras.
     * The activity parameter shadows the field and is used only to build GetTerminalModel.
     */
    public void downTerminalEntity(final Activity activity, final EnergizeListBean.EtListBean item, final int form_in) {
        GetTerminalModel getTerminalModel = new GetTerminalModel(activity);
        getTerminalModel.getTerminal(item.getZzdbh(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>() {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                // The base callback's handling runs before this check.
                super.onSuccess(response);
                // Success is judged by the body's isOk() flag, not by the HTTP status.
                if (response != null && response.body() != null && response.body().isOk()) {
                    PageEntity<TerminalEntity> pageEntity = response.body().data;
                    // A missing page shows the date_error toast. An empty terminal list opens
                    // nothing and shows no message.
                    if (pageEntity == null) {
                        SnowToast.showError(this.activity.get().getString(R.string.date_error));
                        return;
                    }else{
                        List<TerminalEntity> terminalList = pageEntity.getCont();
                        if(Lists.isNotEmpty(terminalList)){
                            // Only the first returned terminal is passed on.
                            TerminalEntity terminalEntity = terminalList.get(0);
                            IntentBuilder.Builder().putExtra("KEY_PARAM",item)
                                    .putExtra("KEY_TERMINAL",terminalEntity)
                                    .putExtra("SORT_POTION",form_in)
                                    .startParentActivity(this.activity.get(), EnergizeTabFragment.class);
                        }
                    }


                }
            }
        });
    }

    /**
     *广播接口调用  参数除appuser,intyp外，其余均由参数传入
     */
    public void broadServiceHandlerPage(Object param, String paramsKey, String intyp,boolean isPage,int pageNo, Context context, JsonCallback<ResponseJson<Object>> callBack){
        // param is nested under the caller-chosen paramsKey inside busdata.
        HashMap params = new HashMap<>();
        params.put(paramsKey,param);

        HashMap busData = new HashMap<>();
        busData.put("busdata",params);
        busData.put("appuser",Global.getAppuser());
        busData.put("intyp",intyp);
        // Example: isPage true with pageNo 3 adds pageNo=3 and a fixed pageSize=10. With isPage
        // false, neither key is sent.
        if(isPage){
            busData.put("pageNo",pageNo);
            busData.put("pageSize",10);
        }

        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(context)
                .upJson(new CRMRequestHttpData().setData("broadService.handler")
                        .setPara(new ResponseJson<>().setData(busData))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<Object>>() {}.getType()));
    }

    public void sumbitContractLog(Context context, Map<String,String> param, JsonCallback<ResponseJson<Object>> callBack) {
        // The caller's map is sent as-is, with no appuser added here.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(context)
                .upJson(new CRMRequestHttpData().setData("appLog.userOperaLocusSave")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .execute(callBack.setType(new TypeToken<ResponseJson<Object>>() {}.getType()));
    }

    /**
     * 省份接口
     * @param callback
     */
    public void getDistareas(String dtcd,JsonCallback<ResponseJson<List<DistareasEntity>>> callback){
        // Replaces the shared field rather than filling a local map, so every later request that
        // sends param inherits these keys.
        param = new HashMap<>();
        param.put("pageNo", distareasNo + "");
        param.put("appuser", Global.getAppuser());
        param.put("im_jxsbh", dtcd);
        OkGo.<ResponseJson<List<DistareasEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData().setData("distareasService.get")
                        .setPara(new ResponseJson<>().setData(param))
                        .toJson())
                .tag(activity)
                .execute(callback.setType(new TypeToken<ResponseJson<List<DistareasEntity>>>() {
                }.getType()));
    }

}

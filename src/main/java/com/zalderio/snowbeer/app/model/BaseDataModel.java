/*
 * Downloads the app's offline base data from the CRM server and stores it in local tables.
 * startDownload starts one request per data set. Each request posts a JSON envelope that names a
 * service method, and its callback writes the result through that set's helper singleton. Paged
 * sets keep their own page counter field, clear their table on page 1 and call themselves again
 * until the server signals the end. A set that finishes, well or badly, reports through
 * checkRequestSuccess, which counts reports in SUCCESS_REQUEST_COUNT and posts a
 * HomeVisitItemRefreshEvent on EventBus. The shared param map is rebuilt by many methods, so each
 * request sends whatever it holds at call time.
 */
package com.zalderio.snowbeer.app.model;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.holder.TerminalLabelDownHeadHolder;
import com.zalderio.snowbeer.app.db.entity.BaseDataBean;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.CityCountyEntity;
import com.zalderio.snowbeer.app.db.entity.CityEntity;
import com.zalderio.snowbeer.app.db.entity.CompetingGoodsEntity;
import com.zalderio.snowbeer.app.db.entity.CxyPersonEntity;
import com.zalderio.snowbeer.app.db.entity.CxyTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.entity.DistareasEntity;
import com.zalderio.snowbeer.app.db.entity.HighPointEntity;
import com.zalderio.snowbeer.app.db.entity.LargeArchivalEntity;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.ProductGuidEntity;
import com.zalderio.snowbeer.app.db.entity.ProvinceCityEntity;
import com.zalderio.snowbeer.app.db.entity.ProvinceEntity;
import com.zalderio.snowbeer.app.db.entity.SummaryEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.db.entity.TypeInfoEntity;
import com.zalderio.snowbeer.app.db.entity.fy.FyPromotorEntity;
import com.zalderio.snowbeer.app.db.helper.AllDownHelper;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.BrandHsHelper;
import com.zalderio.snowbeer.app.db.helper.BrandIsHelper;
import com.zalderio.snowbeer.app.db.helper.CityCountyHelper;
import com.zalderio.snowbeer.app.db.helper.CityHelper;
import com.zalderio.snowbeer.app.db.helper.CompetingGoodsHelper;
import com.zalderio.snowbeer.app.db.helper.CxyPersonEntityHelper;
import com.zalderio.snowbeer.app.db.helper.CxyRelationsHelper;
import com.zalderio.snowbeer.app.db.helper.CxyTerminalEntityHelper;
import com.zalderio.snowbeer.app.db.helper.DealerAndSupplierHelper;
import com.zalderio.snowbeer.app.db.helper.DealerInStockDownEntityHelper;
import com.zalderio.snowbeer.app.db.helper.DisplayTypesHelper;
import com.zalderio.snowbeer.app.db.helper.DistareasHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorDealerEntityHelper;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.HighPointHelper;
import com.zalderio.snowbeer.app.db.helper.LargeArchiveHelper;
import com.zalderio.snowbeer.app.db.helper.LightBoxHelper;
import com.zalderio.snowbeer.app.db.helper.PersonHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.ProductGuidHelper;
import com.zalderio.snowbeer.app.db.helper.ProvinceCityHelper;
import com.zalderio.snowbeer.app.db.helper.SummaryHelper;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalApplyHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalLabelDownHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalOrgEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalTypeHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalYtHelper;
import com.zalderio.snowbeer.app.db.helper.TypeInfoHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.db.helper.VividnessEntityHelper;
import com.zalderio.snowbeer.app.db.helper.fy.FyPromotorHelper;
import com.zalderio.snowbeer.app.db.helper.sales.TwoBatchDealerHelper;
import com.zalderio.snowbeer.app.db.helper.sales.TwoBatchQueryEntity;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.BrandHsIsEntiity;
import com.zalderio.snowbeer.app.entity.DealerInStockDownEntity;
import com.zalderio.snowbeer.app.entity.DistributorDealerEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.LightBoxEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.PlanAndTermEntity;
import com.zalderio.snowbeer.app.entity.RespProductSeriesNoProdDate;
import com.zalderio.snowbeer.app.entity.ShowMapEntity;
import com.zalderio.snowbeer.app.entity.SupervisionDealerVisitEntity;
import com.zalderio.snowbeer.app.entity.SupervisionTerminalVisitEntity;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDownsEntity;
import com.zalderio.snowbeer.app.entity.TerminalOrgVividEntity;
import com.zalderio.snowbeer.app.entity.VisitConfigEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.VisitrouteAndTermEntity;
import com.zalderio.snowbeer.app.entity.bean.AllDownList;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.zalderio.snowbeer.app.entity.bean.LightBoxBean;
import com.zalderio.snowbeer.app.entity.bean.TaskPerson;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.ErrorException;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.xl.PromoterTerminalEntity;
import com.zalderio.snowbeer.app.event.HomeVisitItemRefreshEvent;
import com.zalderio.snowbeer.app.model.xl.PromoterModel;
import com.zalderio.snowbeer.app.offline.OfflineInterface;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.jsonutil.BaseDataContentJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.BaseLastDataJsonHelper;
import com.zalderio.snowbeer.app.utils.jsonutil.LightBoxAcceptJsonHelper;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 请求基础数据
 */

public class BaseDataModel extends BaseModel {
    /**
     * Request body map shared by many methods. The constructor fills it with appuser only when
     * Global reports a logged-in user. Most download methods replace it with a fresh map before
     * building their request, while getVisitConfig, getBaseData, getDealerAndSupplier, getLocation
     * and getSupervisionTerminal send it as they find it. Each request turns the map into JSON
     * with toJson while it is being built, so a later replacement by another method does not
     * change a request that has already been built.
     */
    private Map<String, String> param = Maps.newHashMap();
    private long mStartTime;
    /**
     * The activity handed in here is the tag of each OkGo request this class builds itself, and
     * cancelRequest cancels by that tag. The same activity is also passed into most JsonCallback
     * instances and into the PromoterModel used for the isCxy sets.
     */
    public BaseDataModel(BaseActivity activity) {
        super(activity);
        if (Global.getUser() != null) param.put("appuser", Global.getAppuser());
    }

    /**
     * 请求基础数据入口
     */
    public void requestStep() {
        // The download is not started here directly but from the callback given to
        // CrmNetworkUtils.checkConnect. The callback ignores its argument and just runs
        // startDownload.
        CrmNetworkUtils.checkConnect(s -> startDownload());
    }

    /**
     * 开始请求各项基础数据
     */
    private void startDownload() {
        mStartTime = System.currentTimeMillis();
        // The calls below are fired one after another without waiting for any response, so their
        // callbacks can come back in any order. That is why the end of the whole download is
        // judged by the shared report counter and not by call order. getVisitConfig and
        // getBaseData run before any method here rebuilds param, so on a model's first download
        // they send the constructor's map.
        getVisitConfig();//返回字段控制的
        getBaseData();//基础下拉数据
        getThisProduct();//请求本品数据
        getTerminalTypesQuery();//返回终端分类与区域对照信息
        getDisplaytypes();//返回终端生动化配置信息
        getBrandHsIs();//返回营销中心可配置项获取
        getDistareas();//返回渠道商所属业务部
        getProductGuid();//产品显示顺序
        competingGoodsQuery();//返回竞品信息
        // getLocation adds nothing to param, so it sends a map that one of the earlier methods in
        // this list has already rebuilt with its own pageNo and appuser entries.
        getLocation();//返回省市区数据
        getDistributors();//返回渠道商
        getTwoBatchDealer();//二批商数据
        getMiniArea();
        downCateInfoCmbc();
        loadProductSeriesNoProdDate();
        // The Global role flags add further groups of requests on top of the common ones. The
        // complete event fires only when the number of reports equals
        // OfflineInterface.TOTAL_REQUEST_COUNT exactly, so the groups switched on here, plus the
        // extra stock reports, decide whether that number is reached.
        if (Global.isSale()){
            getTerminalDate();//返回终端数据
            getDealerAndSupplier();//经销商申请或供货商申请
            getVisitPlan();//返回拜访计划
            getPersons();//返回促销员数据
            getSummarys();//返回工作小结
            getTerminalApply();//返回终端变更
            getBaseLastVisitData();//返回上次拜访数据
            getTerminalOrg();
            getLightBoxes();
            getVisitRoutes();//拜访路线
            getLargeArchivalList();//大宗档案
            getFyPromotor();
        }
        if (Global.isSteer()){
            getSupervisionTerminal();
            getCheckDealerList();//督导查看经销商列表
        }
        // The isCxy requests are sent through PromoterModel rather than posted directly here.
        // Their callbacks still report through checkRequestSuccess like the others.
        if (Global.isCxy()){
            getCxyTerminalList();
            getCxyPersonList();
        }
    }

    /**
     * 返回派工促销员数据
     */
    public void getFyPromotor() {
        // Builds its own map with appuser and regioncd from Global.getArea(), so the shared param
        // is left untouched. This callback uses JsonCallback's no-argument constructor, while most
        // calls in this class pass the activity and false.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("regioncd", Global.getArea());
        OkGo.<ResponseJson<List<FyPromotorEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("fy_promotorService.getPromotor")
                        .setPara(new ResponseJson<HashMap<String, String>>()
                                .setData(hashMap))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<FyPromotorEntity>>>() {
                    @Override
                    public void onSuccess(
                            Response<ResponseJson<List<FyPromotorEntity>>> response) {
                        // The list is saved only when the body is present and isOk. It is handed
                        // to saveEntity even when data itself is null. The label 派工促销员 is what the
                        // refresh event carries as interfaceName for this set.
                        if (response != null && response.body() != null && response.body()
                                .isOk()) {
                            FyPromotorHelper.getInstance().saveEntity(response.body().data);
                            checkRequestSuccess("派工促销员", true);
                        } else {
                            checkRequestSuccess("派工促销员", false,
                                    ErrorException.getError(response));
                        }
                    }

                    // A transport error reports too, after JsonCallback's own onError has run.
                    // Because of this the counter moves on whether the call succeeds or fails, and
                    // no set here stops the others from completing.
                    @Override
                    public void onError(
                            Response<ResponseJson<List<FyPromotorEntity>>> response) {
                        super.onError(response);
                        checkRequestSuccess("派工促销员", false,
                                ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<FyPromotorEntity>>>() {
                }.getType()));
    }

    /**
     * 返回大宗档案
     */
    public void getLargeArchivalList() {
        // Not paged. It sends appuser and regioncd in a local map and stores the whole returned
        // list through LargeArchiveHelper. It reports under the label 大宗促销品 in both the success
        // and the failure paths.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("regioncd", Global.getArea());
        OkGo.<ResponseJson<List<LargeArchivalEntity>>>post(
                CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("fy_largeArchivalService.getLargeArchivalList")
                        .setPara(new ResponseJson<HashMap<String, String>>()
                                .setData(hashMap))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<LargeArchivalEntity>>>() {

                    @Override
                    public void onSuccess(
                            Response<ResponseJson<List<LargeArchivalEntity>>> response) {
                        if (response != null && response.body() != null && response.body()
                                .isOk()) {
                            LargeArchiveHelper.getInstance()
                                    .saveEntity(response.body().data);
                            checkRequestSuccess("大宗促销品", true);
                        } else {
                            checkRequestSuccess("大宗促销品", false,
                                    ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(
                            Response<ResponseJson<List<LargeArchivalEntity>>> response) {
                        super.onError(response);
                        checkRequestSuccess("大宗促销品", false,
                                ErrorException.getError(response));
                    }
                }.setType(
                        new TypeToken<ResponseJson<List<LargeArchivalEntity>>>() {
                        }.getType()));
    }

    /**
     * 返回字段控制数据
     */
    public void getVisitConfig() {
        // Fetches field-display configuration. The visit index list and the show/hide entries from
        // ShowMap are stored with the supervision type other. getSupervisionTerminal and
        // getCheckDealerList write to the same two helpers with the types terminal and dealer.
        OkGo.<ResponseJson<VisitConfigEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("visitConfigService.getConfig")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<VisitConfigEntity>>(activity, false) {
                    @Override
                    public void onSuccess(
                            Response<ResponseJson<VisitConfigEntity>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            VisitConfigEntity entity = response.body().data;
                            if (entity!=null){
                                List<VisitIndexListEntity> indexListEntities = entity.getVisitIndexList();
                                // Each index row is tagged other before the list is saved, and
                                // saveEntity is given the same tag. A null or empty list is still
                                // passed to saveEntity with that tag.
                                if (Lists.isNotEmpty(indexListEntities)){
                                    for (VisitIndexListEntity item : indexListEntities) {
                                        item.setSupervisionType("other");
                                    }
                                }
                                VisitIndexListHelper.getInstance().saveEntity(indexListEntities , "other");
                                ShowMapEntity showMapEntity = entity.getShowMap();
                                if (showMapEntity != null) {
                                // ShowMapEntity is read by reflection instead of through named
                                // getters. Each declared field is expected to have a no-argument
                                // method of exactly the same name that returns a list of
                                // VisitShowHiddenEntity. All these lists are merged into one list.
                                Class clz = showMapEntity.getClass();
                                Field[] fields = clz.getDeclaredFields();
                                List<VisitShowHiddenEntity> showHiddenEntities = Lists.newArrayList();
                                for (int i = 0; i < fields.length; i++) {
                                    try {
                                        // A field without a same-named method throws
                                        // NoSuchMethodException here. It then lands in the empty
                                        // catch and is simply skipped, while the loop goes on with
                                        // the next field.
                                        Method method = clz.getDeclaredMethod(fields[i].getName());
                                        List<VisitShowHiddenEntity> data = (List<VisitShowHiddenEntity>) method.invoke(showMapEntity);
                                        if (Lists.isNotEmpty(data)){
                                            for (VisitShowHiddenEntity item : data) {
                                                item.setSupervisionType("other");
                                            }
                                        }
                                        // addAll with a null list throws and is caught by the same
                                        // empty catch. A null group is therefore dropped without
                                        // stopping the merge of the other groups.
                                        showHiddenEntities.addAll(data);
                                    } catch (Exception e) {

                                    }
                                }
                                // The merged show/hide rows from every readable ShowMap field are
                                // saved in one call, all tagged other.
                                VisitShowHiddenHelper.getInstance().saveEntity(showHiddenEntities , "other");
                                }
                            }
                            // Success is reported whenever the body is isOk, even if data or
                            // ShowMap was null and nothing was written.
                            checkRequestSuccess("配置数据",true);
                        } else {
                            checkRequestSuccess("配置数据",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<VisitConfigEntity>> response) {
                        super.onError(response);
                        checkRequestSuccess("配置数据",false,ErrorException.getError(response));

                    }
                }.setType(new TypeToken<ResponseJson<VisitConfigEntity>>() {}.getType()));

    }
    /**
     * 返回基础下拉数据
     */
    public void getBaseData(){
        // Fetches the dropdown data used across the app. One response holds many lists, and each
        // list becomes its own stored entry, keyed by the name of the field it came from.
        OkGo.<ResponseJson<BaseDataEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("baseDataService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<BaseDataEntity>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<BaseDataEntity>> response) {
                        if (response != null  && response.body() != null && response.body().isOk()){
                            BaseDataEntity entity = response.body().data;
                            if (entity!=null){
                                // Walks every declared field of BaseDataEntity and reads it
                                // through a method named exactly like the field. For example, a
                                // field called channel would be stored as a BaseDataBean with type
                                // channel and with content equal to its list turned into JSON by
                                // BaseDataContentJsonHelper.
                                Class clz = entity.getClass();
                                Field[] fields = clz.getDeclaredFields();
                                List<BaseDataBean> datas = Lists.newArrayList();
                                for (int i = 0; i < fields.length; i++) {
                                    try {
                                        // A field without a same-named method, or any failure
                                        // while reading or converting it, falls into the empty
                                        // catch below. That field is left out while the others are
                                        // still collected.
                                        Method method = clz.getDeclaredMethod(fields[i].getName());
                                        // bntypeConfigs is the one field stored differently: its
                                        // list goes straight to TerminalYtHelper as entities
                                        // instead of being packed into a JSON BaseDataBean.
                                        if (fields[i].getName().equals("bntypeConfigs")){
                                            List<TerminalYtEntity> dataYt = (List<TerminalYtEntity>)method.invoke(entity);
                                            TerminalYtHelper.getInstance().saveEntity(dataYt);
                                        }else {
                                            List<BaseDataEntity.BaseDataContentEntity> data = (List<BaseDataEntity.BaseDataContentEntity>) method.invoke(entity);
                                            String type = fields[i].getName();
                                            String content = BaseDataContentJsonHelper.getDataContentJson(data);
                                            BaseDataBean bean = new BaseDataBean();
                                            bean.setContent(content);
                                            bean.setType(type);
                                            datas.add(bean);
                                        }
                                    } catch (Exception e) {

                                    }
                                }
                                // All collected beans are saved in a single call after the loop,
                                // so a field that failed drops only its own type from the saved
                                // set.
                                BaseDataBeanHelper.getInstance().saveEntity(datas);
                            }
                            checkRequestSuccess("基础下拉数据",true);
                        } else {
                            checkRequestSuccess("基础下拉数据",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<BaseDataEntity>> response) {
                        super.onError(response);
                        checkRequestSuccess("基础下拉数据",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<BaseDataEntity>>() {}.getType()));
    }

    /**
     * Shared by all requests running at the same time. checkRequestSuccess counts it up;
     * getCheckDealerList takes one off for its extra stock report.
     */
    public int SUCCESS_REQUEST_COUNT = 0;
    /**
     * Next page that getTerminalDate asks for. It is reset to 1 after the last page, after an
     * empty page, after a null page and after a failure, so a later download starts again at page
     * 1 and clears the terminal table first.
     */
    public int terminalPageNum = 1;
    /**
     * 终端数据
     */
    public void getTerminalDate() {
        // Pages through the user's terminals using the server's totalPage value. Unlike most paged
        // sets here, it saves the current page before requesting the next one, and it uses a local
        // map instead of the shared param.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("pageNo", terminalPageNum+"");
        OkGo.<ResponseJson<PageEntity<TerminalEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("baseDataService.getTerminal")
                        .setPara(new ResponseJson<HashMap<String, String>>()
                                .setData(hashMap))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                        if (response != null  && response.body() != null && response.body().isOk()){
                            PageEntity<TerminalEntity> pageEntity = response.body().data;
                            // A null page body is treated as a finished download and reported as a
                            // success, with nothing saved or cleared.
                            if (pageEntity == null) {
                                terminalPageNum = 1;
                                checkRequestSuccess("终端门店数据",true);
                            }else {
                                List<TerminalEntity> entities = pageEntity.getCont();
                                if (Lists.isNotEmpty(entities)){
                                    for (TerminalEntity item :entities){
                                        // Each row on the page is stamped with the overall total
                                        // count from the page wrapper.
                                        item.setTotal(pageEntity.total);
                                    }
                                }else {
                                    // An empty page ends the download. On page 1 it also clears
                                    // the table, so no stale terminals remain when the server has
                                    // none; on a later page the rows saved from earlier pages are
                                    // kept.
                                    if (terminalPageNum == 1) {
                                        TerminalHelper.getInstance().deleteAll();
                                    }
                                    terminalPageNum = 1;
                                    checkRequestSuccess("终端门店数据",true);
                                    return;
                                }
                                // The first non-empty page wipes the table before saving, and
                                // later pages only add rows. This is why the counter must be back
                                // at 1 when a new download begins.
                                if (terminalPageNum == 1) {
                                    TerminalHelper.getInstance().deleteAll();
                                }
                                // Trace with totalPage 3. Page 1 clears the table, saves its rows,
                                // moves the counter to 2 and requests page 2. Page 2 saves its
                                // rows and requests page 3. Page 3 equals totalPage, so its rows
                                // are saved, the counter goes back to 1 and a single success
                                // report is sent.
                                if (terminalPageNum == pageEntity.totalPage) {
                                    long startTime = System.currentTimeMillis();
                                    TerminalHelper.getInstance().saveEx(entities);
                                    terminalPageNum = 1;
                                    checkRequestSuccess("终端门店数据",true);
                                } else if (terminalPageNum < pageEntity.totalPage) {
                                    terminalPageNum++;
                                    long startTime = System.currentTimeMillis();
                                    TerminalHelper.getInstance().saveEx(entities);
                                    getTerminalDate();
                                }
                            }
                        } else {
                            // A body that is missing or not isOk resets the page counter and
                            // reports the failure. Rows saved from earlier pages of this run stay
                            // in the table.
                            terminalPageNum = 1;
                            checkRequestSuccess("终端门店数据",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                        super.onError(response);
                        terminalPageNum = 1;
                        checkRequestSuccess("终端门店数据",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<PageEntity<TerminalEntity>>>() {}.getType()));
    }

    /**
     * Next page number for getMiniArea. It is set back to 1 when a page comes back empty, when the
     * list is missing, and after any failure.
     */
    private int miniNo = 1;
    /**
     * 最小区域
     */
    public void getMiniArea() {
        // Replaces the shared param with a fresh map for this page. The intyp value is passed to
        // broadService.handler exactly as written here.
        param = new HashMap<>();
        param.put("pageNo", "" + miniNo);
        param.put("appuser", Global.getAppuser());
        param.put("intyp", "IF8222");
        OkGo.<ResponseJson<AllDownList>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<AllDownList>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<AllDownList>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            // The rows sit inside data.getEt_list(). A null data or a null list
                            // ends the download and is reported as success.
                            List<AllDownEntity> entities = response.body().data != null ? response.body().data.getEt_list() : null;
                            if (entities != null) {
                                // Only page 1 clears the table, so rows from later pages add to
                                // it.
                                if (miniNo == 1) {
                                    AllDownHelper.getInstance().deleteAll();
                                }
                                if (entities != null && entities.size() > 0) {
                                    // The end of the data is found only by an empty page, since no
                                    // total is read. Each non-empty page moves the counter on and
                                    // requests the next page, then saves its own rows. For
                                    // example, two full pages of areas cost three calls, with
                                    // pageNo 1, 2 and 3, and only the empty third call reports.
                                    miniNo = miniNo + 1;
                                    getMiniArea();
                                    AllDownHelper.getInstance().saveEx(entities);
                                } else {
                                    miniNo = 1;
                                    checkRequestSuccess("最小区域",true);
                                }
                            } else {
                                miniNo = 1;
                                checkRequestSuccess("最小区域",true);
                            }
                        } else {
                            miniNo = 1;
                            checkRequestSuccess("最小区域",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<AllDownList>> response) {
                        super.onError(response);
                        miniNo = 1;
                        checkRequestSuccess("最小区域",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<AllDownList>>() {
                }.getType()));
    }


    /**
     * Downloads the terminal label categories. The detail rows go to TerminalLabelDownHelper and
     * the head rows to TerminalLabelDownHeadHolder. Unlike most sets here, an isOk response whose
     * data is null is reported as a failure, with the error text taken from the response.
     */
    public void downCateInfoCmbc(){
        param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<TerminalLabelDownsEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("terminalService.downCateInfoCmbc")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<TerminalLabelDownsEntity>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<TerminalLabelDownsEntity>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            TerminalLabelDownsEntity terminalLabelDownsEntity = response.body().data;
                            if (terminalLabelDownsEntity != null){
                                TerminalLabelDownHelper.getInstance().saveEntity(terminalLabelDownsEntity.getEt_type_detail());
                                TerminalLabelDownHeadHolder.getInstance().saveEntity(terminalLabelDownsEntity.getEt_type_head());
                                checkRequestSuccess("营销中心分类",true);
                            }else {
                                checkRequestSuccess("营销中心分类",false,ErrorException.getError(response));
                            }
                        } else {
                            checkRequestSuccess("营销中心分类",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<TerminalLabelDownsEntity>> response) {
                        super.onError(response);
                        checkRequestSuccess("营销中心分类",false,ErrorException.getError(response));

                    }
                }.setType(new TypeToken<ResponseJson<TerminalLabelDownsEntity>>() {
                }.getType()));
    }

    /**
     * Next page number for competingGoodsQuery. It is reset to 1 on an empty page and on failure.
     */
    private int competingNo=1;
    /**
     * 请求竞品数据信息
     */
    public void competingGoodsQuery(){
        // Replaces the shared param with the current page number and appuser for this page.
        param = new HashMap<>();
        param.put("pageNo", competingNo+"");
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<List<CompetingGoodsEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("compProdsService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<CompetingGoodsEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<CompetingGoodsEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            List<CompetingGoodsEntity> entities = response.body().data;
                            // A null list on any page is reported as success without saving,
                            // clearing or resetting the counter.
                            if (entities != null) {
                                if (competingNo == 1) {
                                    CompetingGoodsHelper.getInstance().deleteAll();
                                }
                                // Same page pattern as getMiniArea. A non-empty page bumps the
                                // counter, requests the next page and then saves its rows, so the
                                // table fills page by page until an empty page arrives and
                                // triggers the single report.
                                if (entities != null && entities.size() > 0) {
                                    competingNo = competingNo + 1;
                                    competingGoodsQuery();
                                    CompetingGoodsHelper.getInstance().saveEx(entities);
                                } else {
                                    competingNo = 1;
                                    checkRequestSuccess("竞品数据",true);
                                }
                            } else {
                                checkRequestSuccess("竞品数据",true);
                            }
                        } else {
                            competingNo = 1;
                            checkRequestSuccess("竞品数据",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<CompetingGoodsEntity>>> response) {
                        super.onError(response);
                        competingNo = 1;
                        checkRequestSuccess("竞品数据",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<CompetingGoodsEntity>>>() {
                }.getType()));
    }

    /**
     * 请求经销商申请或供货商申请
     */
    public void getDealerAndSupplier(){
        // Not paged. It adds nothing to param and sends the map as it stands at call time, then
        // stores the whole returned list through DealerAndSupplierHelper. Success is reported once
        // the body is isOk, whatever data holds.
        OkGo.<ResponseJson<List<DealerAndSupplierEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("supapplicationsService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<DealerAndSupplierEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<DealerAndSupplierEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            List<DealerAndSupplierEntity> entities = response.body().data;
                            DealerAndSupplierHelper.getInstance().saveEntity(entities);
                            checkRequestSuccess("经销商申请",true);
                        } else {
                            checkRequestSuccess("经销商申请",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<DealerAndSupplierEntity>>> response) {
                        super.onError(response);
                        checkRequestSuccess("经销商申请",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<DealerAndSupplierEntity>>>() {}.getType()));
    }

    /**
     * Next page number for getThisProduct. It is reset to 1 on an empty page and after a failure.
     */
    private int thisProductNo=1;
    /**
     * 请求本品
     */
    public void getThisProduct(){
        param = new HashMap<>();
        param.put("pageNo", thisProductNo+"");
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<List<ProductEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("productsService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<ProductEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<ProductEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            List<ProductEntity> entities = response.body().data;
                            if (entities != null) {
                                if (thisProductNo == 1) {
                                    ProductEntityHelper.getInstance().deleteAll();
                                }
                                // Each non-empty product page moves the counter on and requests
                                // the next page, then saves its own rows. A product list of two
                                // pages therefore means requests for pageNo 1, 2 and 3, with the
                                // single report coming from the empty third one.
                                if (entities != null && entities.size() > 0) {
                                    thisProductNo = thisProductNo + 1;
                                    getThisProduct();
                                    ProductEntityHelper.getInstance().saveEx(entities);
                                } else {
                                    thisProductNo = 1;
                                    checkRequestSuccess("本品数据",true);
                                }
                            } else {
                                // A null list reports success without touching the table or the
                                // page counter.
                                checkRequestSuccess("本品数据",true);
                            }
                        } else {
                            thisProductNo = 1;
                            checkRequestSuccess("本品数据",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<ProductEntity>>> response) {
                        super.onError(response);
                        thisProductNo = 1;
                        checkRequestSuccess("本品数据",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<ProductEntity>>>() {}.getType()));
    }

    /**
     * 请求拜访计划
     */
    public void getVisitPlan(){
        // Fetches visit plans and their terms in one response and saves them into two separate
        // tables.
        param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<PlanAndTermEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("visitingService.getPlanAndTerm")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<PlanAndTermEntity>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<PlanAndTermEntity>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            PlanAndTermEntity entities = response.body().data;
                            // With null data neither table is written, but the set is still
                            // reported as a success.
                            if (entities != null) {
                                VisitPlanHelper.getInstance().saveEntity(entities.getVisitplans());
                                VisitPlanTermsHelper.getInstance().saveEntity(entities.getVisitplan_terms());
                            }
                            checkRequestSuccess("拜访计划",true);
                        } else {
                            checkRequestSuccess("拜访计划",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<PlanAndTermEntity>> response) {
                        super.onError(response);
                        checkRequestSuccess("拜访计划",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<PlanAndTermEntity>>() {}.getType()));
    }

    private int terminalTypesNo=1;
    /**
     * Pages through the terminal types. Unlike the other paged sets, it clears the table on page 1
     * before looking at the list, so a null list on page 1 empties the table and then ends with a
     * success report.
     */
    public void getTerminalTypesQuery(){
        param = new HashMap<>();
        param.put("pageNo", terminalTypesNo+"");
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<List<TerminalTypeEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("terminaltypesService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<TerminalTypeEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<TerminalTypeEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            List<TerminalTypeEntity> entities = response.body().data;
                            if (terminalTypesNo == 1) {
                                TerminalTypeHelper.getInstance().deleteAll();
                            }
                            // A null list counts as the end here, just like an empty one: the
                            // counter is reset and success is reported.
                            if (entities != null && entities.size() > 0) {
                                terminalTypesNo = terminalTypesNo + 1;
                                getTerminalTypesQuery();
                                TerminalTypeHelper.getInstance().saveEx(entities);
                            } else {
                                terminalTypesNo = 1;
                                checkRequestSuccess("终端分类与区域对照",true);
                            }
                        } else {
                            terminalTypesNo = 1;
                            checkRequestSuccess("终端分类与区域对照",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<TerminalTypeEntity>>> response) {
                        super.onError(response);
                        terminalTypesNo = 1;
                        checkRequestSuccess("终端分类与区域对照",false,ErrorException.getError(response));

                    }
                }.setType(new TypeToken<ResponseJson<List<TerminalTypeEntity>>>() {}.getType()));
    }

    /**
     *  拜访路线
     */
    public void getVisitRoutes(){
        // Fetches visit routes and the terminals on each route, and stores them in two tables from
        // one response.
        param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<VisitrouteAndTermEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("visitroutesService.getVisitrouteAndTerm")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<VisitrouteAndTermEntity>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<VisitrouteAndTermEntity>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            VisitrouteAndTermEntity entities = response.body().data;
                            // Null data skips both saves, but the set still reports success.
                            if (entities != null) {
                                VisitRouteHelper.getInstance().saveEntity(entities.getVisitroutes());
                                VisitRouteTermHelper.getInstance().saveEntity(entities.getVisitroute_terms());
                            }
                            checkRequestSuccess("拜访路线",true);
                        } else {
                            checkRequestSuccess("拜访路线",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<VisitrouteAndTermEntity>> response) {
                        super.onError(response);
                        checkRequestSuccess("拜访路线",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<VisitrouteAndTermEntity>>() {}.getType()));
    }

    private int displayNo=1;
    /**
     * Pages through the terminal display configuration with the same empty-page ending as
     * getThisProduct. The table is cleared on page 1, and each non-empty page requests the next
     * page before saving its own rows.
     */
    public void getDisplaytypes(){
        param = new HashMap<>();
        param.put("pageNo", displayNo+"");
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<List<DisplayTypesEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("displaytypesService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<DisplayTypesEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<DisplayTypesEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            List<DisplayTypesEntity> entities = response.body().data;
                            if (entities != null) {
                                if (displayNo == 1) {
                                    DisplayTypesHelper.getInstance().deleteAll();
                                }
                                if (entities != null && entities.size() > 0) {
                                    displayNo = displayNo + 1;
                                    getDisplaytypes();
                                    DisplayTypesHelper.getInstance().saveEx(entities);
                                } else {
                                    displayNo = 1;
                                    checkRequestSuccess("终端生动化配置",true);
                                }
                            } else {
                                checkRequestSuccess("终端生动化配置",true);
                            }
                        } else {
                            displayNo = 1;
                            checkRequestSuccess("终端生动化配置",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<DisplayTypesEntity>>> response) {
                        super.onError(response);
                        displayNo = 1;
                        checkRequestSuccess("终端生动化配置",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<DisplayTypesEntity>>>() {}.getType()));
    }

    private int personsNo=1;
    /**
     * Pages through the promoter persons. It clears PersonHelper on page 1 and stores each page
     * with save rather than saveEx, with the same empty-page ending as the other paged sets.
     */
    public void getPersons(){
        param = new HashMap<>();
        param.put("pageNo", personsNo+"");
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<List<PersonsEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("personsService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<PersonsEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<PersonsEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {
                            List<PersonsEntity> entities = response.body().data;
                            if (entities != null) {
                                if (personsNo == 1) {
                                    PersonHelper.getInstance().deleteAll();
                                }
                                if (entities != null && entities.size() > 0) {
                                    personsNo = personsNo + 1;
                                    getPersons();
                                    // The next page has already been requested when this page's
                                    // rows are written.
                                    PersonHelper.getInstance().save(entities);
                                } else {
                                    personsNo = 1;
                                    checkRequestSuccess("促销员数据",true);
                                }
                            } else {
                                checkRequestSuccess("促销员数据",true);
                            }
                        } else {
                            personsNo = 1;
                            checkRequestSuccess("促销员数据",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<PersonsEntity>>> response) {
                        super.onError(response);
                        personsNo = 1;
                        checkRequestSuccess("促销员数据",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<PersonsEntity>>>() {}.getType()));
    }

    /**
     * Fetches the marketing-centre configuration. Its brandhs and brandhi lists go to two separate
     * helpers.
     */
    public void getBrandHsIs(){
        param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<BrandHsIsEntiity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("brandHsService.getHsIs")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<BrandHsIsEntiity>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<BrandHsIsEntiity>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {
                            BrandHsIsEntiity entities = response.body().data;
                            // Null data skips both saves while still reporting success.
                            if (entities != null) {
                                BrandHsHelper.getInstance().saveEntity(entities.getBrandhs());
                                BrandIsHelper.getInstance().saveEntity(entities.getBrandhi());
                            }
                            checkRequestSuccess("营销中心可配置项",true);
                        } else {
                            checkRequestSuccess("营销中心可配置项",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<BrandHsIsEntiity>> response) {
                        super.onError(response);
                        checkRequestSuccess("营销中心可配置项",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<BrandHsIsEntiity>>() {}.getType()));
    }


    private int summarysNo=1;
    /**
     * Pages through the work summaries. It clears SummaryHelper on page 1 and ends on the first
     * empty page, with one success report.
     */
    public void getSummarys(){
        param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("pageNo", summarysNo+"");
        OkGo.<ResponseJson<List<SummaryEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("summarysService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<SummaryEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<SummaryEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {
                            List<SummaryEntity> entities = response.body().data;
                            if (entities != null) {
                                if (summarysNo == 1) {
                                    SummaryHelper.getInstance().deleteAll();
                                }
                                if (entities != null && entities.size() > 0) {
                                    summarysNo = summarysNo + 1;
                                    getSummarys();
                                    SummaryHelper.getInstance().saveEx(entities);
                                } else {
                                    summarysNo = 1;
                                    checkRequestSuccess("工作小结",true);
                                }
                            } else {
                                checkRequestSuccess("工作小结",true);
                            }
                        } else {
                            summarysNo = 1;
                            checkRequestSuccess("工作小结",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<SummaryEntity>>> response) {
                        super.onError(response);
                        summarysNo = 1;
                        checkRequestSuccess("工作小结",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<SummaryEntity>>>() {
                }.getType()));
    }

    /**
     * Pages through the business departments that channel dealers belong to. It uses the same
     * clear-on-page-1 and empty-page ending as getThisProduct.
     */
    private int distareasNo=1;
    public void getDistareas(){
        param = new HashMap<>();
        param.put("pageNo", distareasNo+"");
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<List<DistareasEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("distareasService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<DistareasEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<DistareasEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            List<DistareasEntity> entities = response.body().data;
                            if (entities != null) {
                                if (distareasNo == 1) {
                                    DistareasHelper.getInstance().deleteAll();
                                }
                                if (entities != null && entities.size() > 0) {
                                    distareasNo = distareasNo + 1;
                                    getDistareas();
                                    DistareasHelper.getInstance().saveEx(entities);
                                } else {
                                    distareasNo = 1;
                                    checkRequestSuccess("渠道商所属业务部",true);
                                }
                            } else {
                                checkRequestSuccess("渠道商所属业务部",true);
                            }
                        } else {
                            distareasNo = 1;
                            checkRequestSuccess("渠道商所属业务部",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<DistareasEntity>>> response) {
                        super.onError(response);
                        distareasNo = 1;
                        checkRequestSuccess("渠道商所属业务部",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<DistareasEntity>>>() {
                }.getType()));
    }

    /**
     * Next page number for getBaseLastVisitData. It is reset to 1 after the final page and after a
     * failure.
     */
    private int visitPageNum = 1;

    /**
     * Pages through the data from each terminal's last visit. The end of the data is detected by
     * comparing the page counter with the server's totalPage, and each page is written through
     * saveLastVisitData.
     */
    public void getBaseLastVisitData() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("pageNo", "" + visitPageNum);
        // Logs the request start time at error level under the tag startTIme_Intent.
        long sta = System.currentTimeMillis();
        Log.e("startTIme_Intent", sta + "");
        OkGo.<ResponseJson<PageEntity<VisitItemDataBean>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("baseDataService.getTerminalData")
                        .setPara(new ResponseJson<HashMap<String, String>>()
                                .setData(hashMap))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<PageEntity<VisitItemDataBean>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<PageEntity<VisitItemDataBean>>> response) {
                        // This check uses response.isSuccessful() instead of the body's isOk(), so
                        // the page is read whenever the body is present.
                        if (response != null && response.body() != null && response.isSuccessful()) {
                            PageEntity pageEntity = response.body().data;
                            if (pageEntity != null) {
                                List<VisitItemDataBean> beans = pageEntity.getCont();
                                // Only page 1 clears the table. Later pages add their rows through
                                // saveLastVisitData.
                                if (visitPageNum == 1) {
                                    BaseLastVisitDataHelper.getInstance().deleteAll();
                                }
                                if (Lists.isNotEmpty(beans)) {
                                    // Trace with totalPage 2. Page 1 moves the counter to 2, saves
                                    // its rows and requests page 2. Page 2 equals totalPage, so
                                    // the counter goes back to 1, the rows are saved and success
                                    // is reported. An empty page or a null body reports success
                                    // straight away.
                                    if (visitPageNum < pageEntity.totalPage) {
                                        visitPageNum++;
                                        saveLastVisitData(beans);
                                        getBaseLastVisitData();
                                    } else if (visitPageNum == pageEntity.totalPage) {
                                        visitPageNum = 1;
                                        saveLastVisitData(beans);
                                        checkRequestSuccess("上次终端拜访数据", true);
                                    }
                                }else {
                                    checkRequestSuccess("上次终端拜访数据", true);
                                }
                            } else {
                                checkRequestSuccess("上次终端拜访数据", true);
                            }
                        } else {
                            visitPageNum = 1;
                            checkRequestSuccess("上次终端拜访数据", false, ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<PageEntity<VisitItemDataBean>>> response) {
                        super.onError(response);
                        visitPageNum = 1;
                        checkRequestSuccess("上次终端拜访数据", false, ErrorException.getError(response));

                    }
                }.setType(new TypeToken<ResponseJson<PageEntity<VisitItemDataBean>>>() {
                }.getType()));
    }

    /**
     * Turns each bean into a row keyed by its partner, with the rest of the bean stored as JSON
     * content built by BaseLastDataJsonHelper. The whole page is written in one saveEx call, and
     * null or empty input saves nothing.
     */
    public void saveLastVisitData(List<VisitItemDataBean> beans) {
        if (beans != null && beans.size() > 0) {
            int total = beans.size();
            List<BaseLastVisitDataEntity> entities = Lists.newArrayList();
            for (int i = 0; i < total; i++) {
                VisitItemDataBean bean = beans.get(i);
                BaseLastVisitDataEntity entity = new BaseLastVisitDataEntity();
                entity.setPartner(bean.getPartner());
                entity.setContent(BaseLastDataJsonHelper.getContent(bean));
                entities.add(entity);
            }
            BaseLastVisitDataHelper.getInstance().saveEx(entities);
        }
    }

    /**
     * Next page number for getDistributors. It is reset to 1 on an empty page and on failure.
     */
    private int distributorsNo = 1;

    /**
     * Pages through the channel dealers and then starts a stock request for them. Because of that,
     * this set produces two reports: its own under 渠道商数据, and the stock report under 经销商库存, which
     * getDealerStock sends unless its flag turns it off.
     */
    public void getDistributors() {
        param = new HashMap<>();
        param.put("pageNo", distributorsNo + "");
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<List<DistributorsEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("distributorsService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<DistributorsEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<DistributorsEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {
                            List<DistributorsEntity> entities = response.body().data;
                            if (entities != null) {
                                if (distributorsNo == 1) {
                                    DistributorsHelper.getInstance().deleteAll();
                                }
                                // A non-empty page requests the next page first and then saves its
                                // rows with save.
                                if (entities.size() > 0) {
                                    distributorsNo = distributorsNo + 1;
                                    getDistributors();
                                    DistributorsHelper.getInstance().save(entities);
                                } else {
                                    distributorsNo = 1;
                                    // After the last page, every stored dealer's partner code is
                                    // joined into one string with a trailing comma. For partners
                                    // P1 and P2 the result is P1,P2, and it is passed to
                                    // getDealerStock.
                                    String id = "";
                                    List<DistributorsEntity> distributorsEntities = DistributorsHelper.getInstance().loadAll();
                                    if (Lists.isNotEmpty(distributorsEntities)){
                                        for (DistributorsEntity dealerAndSupplierEntity : distributorsEntities) {
                                            id+=dealerAndSupplierEntity.getPartner()+",";
                                        }
                                    }
                                    // The stock request is started before this set reports, and it
                                    // sends its own report later under a different label.
                                    getDealerStock(id,"TYPE_SALE_MANAGE");
                                    checkRequestSuccess("渠道商数据", true);
                                }
                            } else {
                                checkRequestSuccess("渠道商数据", true);
                            }
                        } else {
                            distributorsNo = 1;
                            checkRequestSuccess("渠道商数据", false, ErrorException.getError(response));
                            // Even after a failure, stock is still requested, with an empty dealer
                            // list, so that the stock report the total expects still arrives.
                            getDealerStock("","TYPE_SALE_MANAGE");
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<DistributorsEntity>>> response) {
                        super.onError(response);
                        distributorsNo = 1;
                        checkRequestSuccess("渠道商数据", false, ErrorException.getError(response));
                        getDealerStock("","TYPE_SALE_MANAGE");
                    }
                }.setType(new TypeToken<ResponseJson<List<DistributorsEntity>>>() {
                }.getType()));
    }

    /**
     * 二批商
     */
    public void getTwoBatchDealer() {
        // Not paged. The table is cleared and refilled only when data is present, so a null
        // response leaves the old rows in place. The service name is sent as written.
        param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<TwoBatchQueryEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.getIF8178")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<TwoBatchQueryEntity>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<TwoBatchQueryEntity>> responses) {
                        if (responses != null && responses.body() != null && responses.body().isOk()) {
                            TwoBatchQueryEntity entity = responses.body().data;
                            if (entity != null) {
                                TwoBatchDealerHelper.getInstance().deleteAll();
                                TwoBatchDealerHelper.getInstance().save(entity.getDistributors());
                            }
                            checkRequestSuccess("二批商数据", true);
                        } else {
                            checkRequestSuccess("二批商数据", false, ErrorException.getError(responses));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<TwoBatchQueryEntity>> response) {
                        super.onError(response);
                        checkRequestSuccess("二批商数据", false, ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<TwoBatchQueryEntity>>() {
                }.getType()));
    }

    private int terminalApplyNo=1;
    /**
     * 返回终端变更
     * */
    public void getTerminalApply(){
        param = new HashMap<>();
        param.put("pageNo", terminalApplyNo+"");
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<List<TerminalApplyEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("terapplicationsService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<TerminalApplyEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<TerminalApplyEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            List<TerminalApplyEntity> entities = response.body().data;
                            if (entities != null) {
                                if (terminalApplyNo == 1) {
                                    TerminalApplyHelper.getInstance().deleteAll();
                                }
                                if (entities != null && entities.size() > 0) {
                                    terminalApplyNo = terminalApplyNo + 1;
                                    getTerminalApply();
                                    TerminalApplyHelper.getInstance().saveEx(entities);
                                } else {
                                    terminalApplyNo = 1;
                                    checkRequestSuccess("终端变更",true);
                                }
                            } else {
                                checkRequestSuccess("终端变更",true);
                            }
                        } else {
                            terminalApplyNo = 1;
                            checkRequestSuccess("终端变更",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<TerminalApplyEntity>>> response) {
                        super.onError(response);
                        terminalApplyNo = 1;
                        checkRequestSuccess("终端变更",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<TerminalApplyEntity>>>() {}.getType()));
    }

    /**
     * 返回省市区数据
     * */
    public void getLocation(){
        // Fetches the administrative divisions: province-city pairs, city-county pairs and the
        // height configuration list. It also builds a separate city table from the province-city
        // pairs.
        OkGo.<ResponseJson<ProvinceEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("locationService.getAdministrativeDivision")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<ProvinceEntity>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<ProvinceEntity>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            ProvinceEntity provinceEntity = response.body().data;
                            if (provinceEntity!=null){
                                List<CityEntity> cityEntities = null;
                                List<ProvinceCityEntity> provinceCityEntities = provinceEntity.getPROVINCE_CITY();
                                List<HighPointEntity> highPointEntities = provinceEntity.getET_HEIGHT_CONF();
                                // Without a province-city list, its table and the city table keep
                                // their rows, as the other tables do for a missing list.
                                if (provinceCityEntities != null) {
                                    // Each province-city pair becomes one CityEntity that copies
                                    // its city and province name and number. The city table
                                    // therefore holds one row per pair the server returns.
                                    cityEntities = new ArrayList<>();
                                    for (ProvinceCityEntity provinceCityEntity : provinceCityEntities) {
                                        CityEntity cityEntity = new CityEntity();
                                        cityEntity.setZCITY_NAME(provinceCityEntity.getZCITY_NAME());
                                        cityEntity.setZCITY_NUM(provinceCityEntity.getZCITY_NUM());
                                        cityEntity.setZPROVINCE_NAME(provinceCityEntity.getZPROVINCE_NAME());
                                        cityEntity.setZPROVINCE_NUM(provinceCityEntity.getZPROVINCE_NUM());
                                        cityEntities.add(cityEntity);
                                    }
                                }
                                List<CityCountyEntity> cityCountyEntities = provinceEntity.getCITY_COUNTY();
                                // The four lists are saved one after another. A null list is
                                // passed to its helper as it is, and cityEntities is null exactly
                                // when the province-city list was null.
                                ProvinceCityHelper.getInstance().saveEntity(provinceCityEntities);
                                CityCountyHelper.getInstance().saveEntity(cityCountyEntities);
                                CityHelper.getInstance().saveEntity(cityEntities);
                                HighPointHelper.getInstance().saveEntity(highPointEntities);
                            }
                            checkRequestSuccess("省市区数据", true);
                        } else {
                            checkRequestSuccess("省市区数据", false, ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<ProvinceEntity>> response) {
                        super.onError(response);
                        checkRequestSuccess("省市区数据", false, ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<ProvinceEntity>>() {}.getType()));
    }

    /**
     * Next page number for getProductGuid. It is reset to 1 on an empty page and on failure.
     */
    private int productGuidNo = 1;

    /**
     * 产品显示顺序
     */
    public void getProductGuid() {
        // Pages through the product display order, using the same empty-page ending as
        // getThisProduct.
        param = new HashMap<>();
        param.put("pageNo", productGuidNo + "");
        param.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<List<ProductGuidEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("productOrdersService.get")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<ProductGuidEntity>>>(activity, false) {
                    @Override
                    public void onSuccess(
                            Response<ResponseJson<List<ProductGuidEntity>>> response) {
                        if (response != null && response.body() != null && response.body().isOk()) {
                            List<ProductGuidEntity> entities = response.body().data;
                            if (entities != null) {
                                if (productGuidNo == 1) {
                                    ProductGuidHelper.getInstance().deleteAll();
                                }
                                if (entities != null && entities.size() > 0) {
                                    productGuidNo = productGuidNo + 1;
                                    getProductGuid();
                                    ProductGuidHelper.getInstance().saveEx(entities);
                                } else {
                                    productGuidNo = 1;
                                    checkRequestSuccess("产品显示顺序", true);
                                }
                            } else {
                                checkRequestSuccess("产品显示顺序", true);
                            }
                        } else {
                            productGuidNo = 1;
                            checkRequestSuccess("产品显示顺序", false,
                                    ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(
                            Response<ResponseJson<List<ProductGuidEntity>>> response) {
                        super.onError(response);
                        productGuidNo = 1;
                        checkRequestSuccess("产品显示顺序", false,
                                ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<ProductGuidEntity>>>() {
                }.getType()));
    }

    /**
     * 获取督导终端
     * */
    public void getSupervisionTerminal(){
        // Fetches the terminal plan list for isSteer users. It sends the shared param as it stands
        // at call time and stores three lists from the reply.
        OkGo.<ResponseJson<SupervisionTerminalVisitEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("terminalInspectorService.getTerminalsPlanList")
                        .setPara(new ResponseJson<Map<String, String>>()
                                .setData(param))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<SupervisionTerminalVisitEntity>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<SupervisionTerminalVisitEntity>> response) {
                        // This check uses response.isSuccessful() rather than the body's isOk().
                        if (response != null && response.body() != null && response.isSuccessful()){
                            SupervisionTerminalVisitEntity entity = response.body().data;
                            if (entity != null){
                                SupervisionTerminalHelper.getInstance().saveEntity(entity.lt_ztab0001m9);
                                // Index rows and show/hide rows are tagged terminal and saved with
                                // that tag. This keeps them separate from the other and dealer
                                // rows that go to the same helpers.
                                List<VisitIndexListEntity> indexListEntities = entity.lt_vistep;
                                if (Lists.isNotEmpty(indexListEntities)){
                                    for (VisitIndexListEntity item : indexListEntities) {
                                        item.setSupervisionType("terminal");
                                    }
                                }
                                VisitIndexListHelper.getInstance().saveEntity(entity.lt_vistep , "terminal");
                                List<VisitShowHiddenEntity> showHiddenEntities = entity.lt_detal;
                                if (Lists.isNotEmpty(showHiddenEntities)){
                                    for (VisitShowHiddenEntity item :showHiddenEntities){
                                        item.setSupervisionType("terminal");
                                    }
                                }
                                VisitShowHiddenHelper.getInstance().saveEntity(entity.lt_detal , "terminal");
                            }
                            checkRequestSuccess("获取督导终端", true);
                        } else {
                            checkRequestSuccess("获取督导终端", false, ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<SupervisionTerminalVisitEntity>> response) {
                        super.onError(response);
                        checkRequestSuccess("获取督导终端", false, ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<SupervisionTerminalVisitEntity>>() {}.getType()));
    }

    /**
     * 请求经销商库存
     * otcd: 渠道商编码，以逗号分隔
     * type: 库存数据类型
     */
    public void getDealerStock(String otcd, String type) {
        // When the stored preference martetOrgRealTimestock is true, nothing is requested and
        // nothing is reported, so this set adds no report to the counter. The default when the key
        // is missing is false, which means the request is sent.
        boolean b = SPUtils.getInstance().getBoolean("martetOrgRealTimestock" , false);
        if (!b){
            HashMap<String, String> tempParam = new HashMap<>();
            tempParam.put("dtcd", otcd);
            tempParam.put("appuser", Global.getAppuser());
            OkGo.<ResponseJson<List<DealerInStockDownEntity>>>post(CrmNetworkUtils.getUrl())
                    .tag(activity)
                    .upJson(new CRMRequestHttpData().setData("dealerService.dealerRepertoryList")
                            .setPara(new ResponseJson<HashMap<String, String>>().setData(tempParam))
                            .toJson())
                    .execute(new JsonCallback<ResponseJson<List<DealerInStockDownEntity>>>(activity, false) {
                        @Override
                        public void onSuccess(Response<ResponseJson<List<DealerInStockDownEntity>>> response) {
                            if (response != null && response.body() != null && response.body().isOk()) {
                                // A null data list becomes an empty list, so saveEntity still runs
                                // for this type with no rows.
                                List<DealerInStockDownEntity> entities = response.body().data != null ? response.body().data : new ArrayList<DealerInStockDownEntity>();
                                for (DealerInStockDownEntity entity : entities) {
                                    // Each row is stamped with the caller's type, TYPE_SALE_MANAGE
                                    // from getDistributors or TYPE_SUPERVISION from
                                    // getCheckDealerList. The same type is given to saveEntity, so
                                    // stock rows from the two callers are kept under separate
                                    // types.
                                    entity.setType(type);
                                }
                                DealerInStockDownEntityHelper.getInstance().saveEntity(entities, type);
                                checkRequestSuccess("经销商库存", true);
                            } else {
                                checkRequestSuccess("经销商库存", false, ErrorException.getError(response));
                            }
                        }
                        @Override
                        public void onError(Response<ResponseJson<List<DealerInStockDownEntity>>> response) {
                            super.onError(response);
                            checkRequestSuccess("经销商库存", false, ErrorException.getError(response));
                        }
                    }.setType(new TypeToken<ResponseJson<List<DealerInStockDownEntity>>>() {}.getType()));
        }
    }

    /**
     * 督导查看渠道商列表
     * */
    public void getCheckDealerList(){
        // Fetches the dealer list for isSteer users together with its visit configuration. It may
        // also start a second stock request for the listed dealers.
        HashMap<String, String> tempParam = new HashMap<>();
        tempParam.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<SupervisionDealerVisitEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("dealersInspectorService.dealersList")
                        .setPara(new ResponseJson<HashMap<String, String>>()
                                .setData(tempParam))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<SupervisionDealerVisitEntity>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<SupervisionDealerVisitEntity>> response) {
                        if (response != null && response.body() != null && response.body().isOk()){
                            SupervisionDealerVisitEntity entity = response.body().data;
                            if (entity != null){
                                List<DistributorDealerEntity> lt_ztab0001ma = entity.lt_ztab0001ma;
                                String dealerIds = "";
                                if (Lists.isNotEmpty(lt_ztab0001ma)){
                                    for (DistributorDealerEntity item :lt_ztab0001ma){
                                       // Removes every space from each dealer code, keeps the
                                       // cleaned code on the row and adds it to a comma-ended
                                       // list. For example, codes D 1 and D2 become D1,D2, . Rows
                                       // with an empty code are still saved but are left out of
                                       // the list.
                                       if (!TextUtils.isEmpty(item.getZzjxsbh())) {
                                           item.setZzjxsbh(item.getZzjxsbh().replace(" ", ""));
                                           dealerIds = dealerIds +item.getZzjxsbh()+",";
                                       }
                                    }
                                    DistributorDealerEntityHelper.getInstance().saveEntity(lt_ztab0001ma);
                                    // Stock is requested only when the dealer list is non-empty.
                                    // Its report goes to the 经销商库存 row, which the total counts
                                    // once for the stock getDistributors requests, so one report is
                                    // taken off the count for it.
                                    if (!TextUtils.isEmpty(dealerIds) && !SPUtils.getInstance().getBoolean("martetOrgRealTimestock", false)) {
                                        SUCCESS_REQUEST_COUNT--;
                                        getDealerStock(dealerIds.replace(" " , ""), "TYPE_SUPERVISION");
                                    }
                                }
                                // Index rows and show/hide rows are tagged dealer and saved with
                                // that tag, next to the other and terminal rows in the same
                                // helpers.
                                List<VisitIndexListEntity> indexListEntities = entity.lt_vistep;
                                if (Lists.isNotEmpty(indexListEntities)){
                                    for (VisitIndexListEntity item :indexListEntities) {
                                        item.setSupervisionType("dealer");
                                    }
                                }
                                VisitIndexListHelper.getInstance().saveEntity(entity.lt_vistep , "dealer");
                                List<VisitShowHiddenEntity> showHiddenEntities = entity.lt_detal;
                                if (Lists.isNotEmpty(showHiddenEntities)){
                                    for (VisitShowHiddenEntity item :showHiddenEntities){
                                        item.setSupervisionType("dealer");
                                    }
                                }
                                VisitShowHiddenHelper.getInstance().saveEntity(entity.lt_detal , "dealer");
                            }
                            checkRequestSuccess("督查经销商列表", true);
                        } else {
                            checkRequestSuccess("督查经销商列表", false, ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<SupervisionDealerVisitEntity>> response) {
                        super.onError(response);
                        checkRequestSuccess("督查经销商列表", false, ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<SupervisionDealerVisitEntity>>() {
                }.getType()));
    }

    /**
     * 获取灯箱店招
     * */
    public void getLightBoxes(){
        // Fetches the lightbox shop-sign acceptance list. userbp is read from
        // Global.getUser().getPartner().
        HashMap<String, String> tempParam = new HashMap<>();
        tempParam.put("appuser", Global.getAppuser());
        tempParam.put("userbp" , Global.getUser().getPartner());
        OkGo.<ResponseJson<List<LightBoxBean>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("lightBoxesService.acceptanceList")
                        .setPara(new ResponseJson<HashMap<String, String>>()
                                .setData(tempParam))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<List<LightBoxBean>>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<List<LightBoxBean>>> response) {
                        // The list is built fresh on each call, and saveEntity always receives it,
                        // even when it is empty.
                        List<LightBoxEntity> lightBoxEntities = new ArrayList<>();
                        if (response!=null && response.body() != null && response.isSuccessful()) {
                            // A null data list becomes an empty list. In that case saveEntity is
                            // called with no rows and success is still reported.
                            List<LightBoxBean> entities = response.body().data != null ? response.body().data : new ArrayList<LightBoxBean>();
                            for (LightBoxBean lightboxbean :entities) {
                                List<LightBoxBean.MakingsBean> makingsBean = lightboxbean.getMakings();
                                LightBoxEntity lightBoxEntity = new LightBoxEntity();
                                lightBoxEntity.setTmncd(lightboxbean.getTmncd());
                                // Each bean becomes one row keyed by its tmncd, with its makings
                                // list stored as a string built by LightBoxAcceptJsonHelper.
                                lightBoxEntity.setMakings(LightBoxAcceptJsonHelper.getString(makingsBean));
                                lightBoxEntities.add(lightBoxEntity);
                            }
                            LightBoxHelper.getInstance().saveEntity(lightBoxEntities);
                            checkRequestSuccess("获取灯箱店招", true);
                        } else {
                            checkRequestSuccess("获取灯箱店招",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<List<LightBoxBean>>> response) {
                        super.onError(response);
                        checkRequestSuccess("获取灯箱店招",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<List<LightBoxBean>>>() {
                }.getType()));
    }

    /**
     * 获取终端组织
     * */
    public void getTerminalOrg(){
        // Fetches the terminal organisation and display standards. The reply's et_org and et_sdhbz
        // lists are stored through two helpers.
        HashMap<String, String> tempParam = new HashMap<>();
        tempParam.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<TerminalOrgVividEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("baseDataService.getTerminalOrg")
                        .setPara(new ResponseJson<HashMap<String, String>>()
                                .setData(tempParam))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<TerminalOrgVividEntity>>(activity , false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<TerminalOrgVividEntity>> response) {
                        if (response != null && response.body() != null && response.isSuccessful()){
                            if (response.body().data!=null) {
                                // Both saves are skipped when data is null, while success is still
                                // reported.
                                TerminalOrgEntityHelper.getInstance().saveEntity(response.body().data.et_org);
                                VividnessEntityHelper.getInstance().saveEntity(response.body().data.et_sdhbz);
                            }
                            checkRequestSuccess("终端组织", true);
                        } else {
                            checkRequestSuccess("终端组织",false,ErrorException.getError(response));
                        }
                    }

                    @Override
                    public void onError(Response<ResponseJson<TerminalOrgVividEntity>> response) {
                        super.onError(response);
                        checkRequestSuccess("终端组织",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<TerminalOrgVividEntity>>() {
                }.getType()));
    }

    /**
     * Next page number for getCxyTerminalList. It is reset to 1 when the download ends and after a
     * failure.
     */
    private int terminalCxyPageNum = 1;

    /**
     * 获取协销终端
     */
    public void getCxyTerminalList(){
        // Each call makes a new PromoterModel and asks it for a page of 20 terminals. The page is
        // full or short depending on whether more data remains.
        PromoterModel mModel = new PromoterModel(activity);
        mModel.getTerminalDate(terminalCxyPageNum, 20, new JsonCallback<ResponseJson<PromoterTerminalEntity<CxyTerminalEntity>>>(activity, false) {
            @Override
            public void onSuccess(Response<ResponseJson<PromoterTerminalEntity<CxyTerminalEntity>>> response) {
                if (response != null && response.body() != null && response.body().isOk()) {
                    PromoterTerminalEntity<CxyTerminalEntity> pageEntity = response.body().data;
                    // On page 1, the terminal table and the relation table are both cleared before
                    // the reply is looked at, so even a null or empty first page leaves them
                    // empty.
                    if (terminalCxyPageNum == 1) {
                        CxyTerminalEntityHelper.getInstance().deleteAll();
                        CxyRelationsHelper.getInstance().deleteAll();
                    }
                    if (pageEntity == null) {
                        terminalCxyPageNum = 1;
                        checkRequestSuccess("促销助手-促销员终端", true);
                    } else {
                        List<CxyTerminalEntity> entityList = pageEntity.getTerminal();
                        if (Lists.isNotEmpty(entityList)) {
                            // A short page is the last one. Trace with 45 terminals: pages of 20
                            // and 20 each save their rows and request the next page, then the page
                            // of 5 saves its rows, resets the counter and reports once.
                            if (entityList.size() < 20) {
                                CxyTerminalEntityHelper.getInstance().saveEx(entityList);
                                CxyRelationsHelper.getInstance().saveEx(pageEntity.getRelations());
                                terminalCxyPageNum = 1;
                                checkRequestSuccess("促销助手-促销员终端", true);
                            } else if (entityList.size() == 20) {
                                terminalCxyPageNum++;
                                CxyTerminalEntityHelper.getInstance().saveEx(entityList);
                                CxyRelationsHelper.getInstance().saveEx(pageEntity.getRelations());
                                getCxyTerminalList();
                            }
                        }else {
                            terminalCxyPageNum = 1;
                            checkRequestSuccess("促销助手-促销员终端", true);
                        }
                    }
                } else {
                    terminalCxyPageNum = 1;
                    checkRequestSuccess("促销助手-促销员终端", false, ErrorException.getError(response));
                }
            }

            @Override
            public void onError(Response<ResponseJson<PromoterTerminalEntity<CxyTerminalEntity>>> response) {
                super.onError(response);
                terminalCxyPageNum = 1;
                checkRequestSuccess("促销助手-促销员终端",false,ErrorException.getError(response));
            }
        });
    }

    /**
     * 协销
     * 加载促销员列表
     */
    public void getCxyPersonList(){
        // Fetches the assistant's promoter list through PromoterModel and copies each entry of
        // et_sub into a CxyPersonEntity.
        PromoterModel mModel = new PromoterModel(activity);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("appuser", Global.getAppuser());
        mModel.getTaskPersonalListNew(hashMap, new JsonCallback<ResponseJson<TaskPerson>>(activity , false) {
            @Override
            public void onSuccess(Response<ResponseJson<TaskPerson>> response) {
                if (response!=null && response.isSuccessful() && response.body()!=null){
                    TaskPerson taskPerson = response.body().data;
                    // A null body data is reported as success and ends the method early, so
                    // nothing is saved.
                    if (taskPerson == null) {
                        checkRequestSuccess("促销助手-促销员", true);
                        return ;
                    }
                    taskPerson.getEt_sales_office();
                    taskPerson.getEt_sales_station();
                    taskPerson.getEt_sales_group();
                    List<TaskPersonBean> et_sub = taskPerson.getEt_sub();

                    List<CxyPersonEntity> list = Lists.newArrayList();
                    if (Lists.isNotEmpty(et_sub)){
                        // Copies the user, organisation and position fields field by field. The
                        // local table therefore holds only these fields of each person.
                        for (TaskPersonBean personBean : et_sub) {
                            CxyPersonEntity entity = new CxyPersonEntity();
                            entity.setUserbp(personBean.getUserbp());
                            entity.setUsername(personBean.getUsername());
                            entity.setUsertxt(personBean.getUsertxt());
                            entity.setZorg1(personBean.getZorg1());
                            entity.setZorg2(personBean.getZorg2());
                            entity.setZorg3(personBean.getZorg3());
                            entity.setZorg_desc(personBean.getZorg_desc());
                            entity.setZposition(personBean.getZposition());
                            entity.setZposition_txt(personBean.getZposition_txt());
                            entity.setIsfull(personBean.getIsfull());
                            entity.setUser_head(personBean.getUser_head());
                            list.add(entity);
                        }
                    }
                    // Saves only when at least one person was built. An empty et_sub leaves the
                    // stored rows untouched but still reports success.
                    if (Lists.isNotEmpty(list)){
                        CxyPersonEntityHelper.getInstance().saveEntity(list);
                    }
                    checkRequestSuccess("促销助手-促销员", true);
                } else {
                    checkRequestSuccess("促销助手-促销员", false, ErrorException.getError(response));
                }
            }

            @Override
            public void onError(Response<ResponseJson<TaskPerson>> response) {
                super.onError(response);
                checkRequestSuccess("促销助手-促销员",false,ErrorException.getError(response));
            }
        });
    }

    /**
     * 请求重点产品系列
     */
    public void loadProductSeriesNoProdDate() {
        // Fetches the key product series list and stores the whole reply as one JSON string. It is
        // kept in TypeInfoHelper under the type PRODUCT_SERIES_IMPORT_INFO.
        HashMap<String, String> tempParam = new HashMap<>();
        tempParam.put("appuser", Global.getAppuser());
        OkGo.<ResponseJson<RespProductSeriesNoProdDate>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("henineKenService.getProductHideLst")
                        .setPara(new ResponseJson<HashMap<String, String>>()
                                .setData(tempParam))
                        .toJson())
                .execute(new JsonCallback<ResponseJson<RespProductSeriesNoProdDate>>(activity, false) {
                    @Override
                    public void onSuccess(Response<ResponseJson<RespProductSeriesNoProdDate>> response) {
                        if (response != null && response.body() != null && response.isSuccessful()) {
                            if (response.body().data!=null) {
                                TypeInfoEntity entity = new TypeInfoEntity();
                                // The full reply object is serialised with GsonUtil, so readers of
                                // this entry must parse it back into RespProductSeriesNoProdDate.
                                entity.setContent(GsonUtil.toJson(response.body().data));
                                entity.setType("PRODUCT_SERIES_IMPORT_INFO");
                                TypeInfoHelper.getInstance().save(entity);
                            }
                            checkRequestSuccess("重点产品系列",true);
                        } else {
                            checkRequestSuccess("重点产品系列",false,ErrorException.getError(response));
                        }
                    }
                    @Override
                    public void onError(Response<ResponseJson<RespProductSeriesNoProdDate>> response) {
                        super.onError(response);
                        checkRequestSuccess("重点产品系列",false,ErrorException.getError(response));
                    }
                }.setType(new TypeToken<ResponseJson<RespProductSeriesNoProdDate>>() {
                }.getType()));
    }

    /**
     * A successful report carries an empty failReason.
     */
    private void checkRequestSuccess(String interfaceName,boolean isSuccess) {
        checkRequestSuccess(interfaceName, isSuccess,"");
    }

    /**
     * Counts one report per call, success or failure alike, and posts a HomeVisitItemRefreshEvent
     * for each so the UI can mark that set's row. Every report posts an event. The one that brings
     * the count to OfflineInterface.TOTAL_REQUEST_COUNT also closes the loading dialog and marks
     * the event complete.
     */
    private void checkRequestSuccess(String interfaceName,boolean isSuccess,String failReason) {
        // Failures are counted too, so the download can complete even when some sets failed. In
        // that case successCount is really the number of reports received.
        SUCCESS_REQUEST_COUNT++;
        HomeVisitItemRefreshEvent event = new HomeVisitItemRefreshEvent();
        event.interfaceName = interfaceName;
        event.isSuccess = isSuccess;
        event.failReason = failReason;

        // Example with a total of 3. The first two reports post events with successCount 1 and 2
        // and without isComplete set. The third closes the loading dialog, posts successCount 3
        // with isComplete true and then sets the counter back to 0.
        if (SUCCESS_REQUEST_COUNT == OfflineInterface.TOTAL_REQUEST_COUNT) {
            dismissLoadingDialog();
            event.isComplete = true;
            event.successCount = SUCCESS_REQUEST_COUNT;
            EventBus.getDefault().post(event);
            // Resetting the counter to 0 lets a later download on the same model count from zero
            // again.
            SUCCESS_REQUEST_COUNT = 0;
        } else {
            event.successCount = SUCCESS_REQUEST_COUNT;
            EventBus.getDefault().post(event);
        }
    }


    /**
     * Cancels every OkGo request tagged with this model's activity, which covers each request
     * built directly in this class.
     */
    public void cancelRequest() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), activity);
    }
}

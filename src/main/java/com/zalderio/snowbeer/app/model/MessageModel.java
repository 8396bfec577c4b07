/*
 * Sends the work-circle requests to the CRM server: message lists, visit and inspection queries,
 * comments, notifications, reports and organisation data. It also keeps a local terminal list
 * cache and looks up AI results. Each request method builds a parameter map or entity, usually
 * stamped with the current appuser, and wraps it in CRMRequestHttpData naming a server method. It
 * then posts the JSON through OkGo tagged with the host activity, and the caller's JsonCallback
 * receives the typed reply asynchronously. Shared state is the param map filled in the constructor
 * and the mLocalTerminals cache. loadAiProductResult reports through EventBus instead of a caller
 * callback.
 */
package com.zalderio.snowbeer.app.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.ChooseOrgEntity;
import com.zalderio.snowbeer.app.entity.CommentItemEntity;
import com.zalderio.snowbeer.app.entity.GZPDetilsBean;
import com.zalderio.snowbeer.app.entity.GZPromoterVisitEntity;
import com.zalderio.snowbeer.app.entity.MessageItemEntity;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.TaskCommentEntity;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;
import com.zalderio.snowbeer.app.entity.VisitOfDayEntity;
import com.zalderio.snowbeer.app.entity.WorkSummaryItemEntity;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.entity.bean.DealerMessageBean;
import com.zalderio.snowbeer.app.entity.bean.EtSalesBean;
import com.zalderio.snowbeer.app.entity.bean.SystemMessageBean;
import com.zalderio.snowbeer.app.entity.comment.ComentAboutEntity;
import com.zalderio.snowbeer.app.entity.comment.CommentAddEntity;
import com.zalderio.snowbeer.app.entity.comment.CommentDetailEntity;
import com.zalderio.snowbeer.app.entity.comment.CommentSumbitEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitDetailsEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.ReportAnalysisEntity;
import com.zalderio.snowbeer.app.entity.visitmanage.VisitStatisticEntity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailBean;
import com.zalderio.snowbeer.app.offline.MessageDealerEntity;
import com.zalderio.snowbeer.app.offline.MessageSummaryUpEntity;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;
import com.zalderio.snowbeer.app.offline.ReleaseTaskBean;
import com.zalderio.snowbeer.app.offline.ReplyContentEntity;
import com.zalderio.snowbeer.app.trax.event.AiResultEvent;
import com.zalderio.snowbeer.app.trax.fragment.ReportMoreDetailWeb;
import com.zalderio.snowbeer.app.trax.holder.BottomSheetReportDateDialogHolder;
import com.zalderio.snowbeer.app.trax.model.BaseAiModel;
import com.zalderio.snowbeer.app.trax.req.ReqAiResult;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.britevel.cre.frame.utils.UIUtils;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作消息普通接口
 */
public class MessageModel extends BaseAiModel{
    /**
     * Public, non-final static labels for message categories, each holding the same text as its
     * field name; because they are not final, any class can reassign them at run time and every
     * reader would then see the new value.
     */
    public static String VISIT="VISIT";//拜访消息回复
    public static String WORK_TASKS="WORK_TASKS";//工作任务回复
    public static String WORK_SUMMARY="WORK_SUMMARY";//工作总结提交
    public static String DEALER_VISIT="DEALER_VISIT";//经销商拜访
    public static String TER_DIS_VISIT="TER_DIS_VISIT";//终端陈列(拜访)
    public static String TER_DIS_SUPERISOR="TER_DIS_SUPERISOR";//终端陈列(督导)
    public static String SALES_MAN="SALES_MAN";//导购拜访

    /**
     * Request body reused by getealerVisitMessages; it is filled once in the constructor and never
     * rebuilt, so it keeps whatever appuser value existed when this model was created, even if the
     * login changes later.
     */
    private  Map<String, String> param = Maps.newHashMap();

    public MessageModel(Context activity){
        super(activity);
        // The appuser entry is added only when a user object exists at construction time; a model
        // created before login keeps an empty param map, and getealerVisitMessages would then send
        // a body with no appuser at all.
        if(Global.getUser()!=null){
            param.put("appuser", Global.getAppuser());
        }
    }

    /**
     * 获取工作总结消息列表
     */
    public void createWorkMessageModel(String name,String strdate,String enddate,String date,
                                                                 String no,String salesOffic, String salesGrp,String salesStatic, JsonCallback<ResponseJson<List<MessagedownEntity>>> callback) {
        // Unlike most queries here, this map is typed Map<String, String>, so every value,
        // including the organisation fields, must already be a string.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("ywy_no", no);
        map.put("sales_office", salesOffic);
        map.put("sales_group", salesGrp);
        map.put("sales_station", salesStatic);
        map.put("appuser", Global.getAppuser());

        // A date range is used only when a name is given and both bounds are set. Example: name
        // "A", strdate S, enddate E sends S to E; name empty, date D sends D to D; name empty,
        // date empty, strdate S sends S to S and enddate E is dropped.
        boolean isEnableSearchInterval = !TextUtils.isEmpty(name);
        if(isEnableSearchInterval && !TextUtils.isEmpty(strdate) && !TextUtils.isEmpty(enddate)) {
            map.put("strdate", strdate);
            map.put("enddate", enddate);
        }else {
            // In the single-day branch both bounds get the same value, so the server always
            // receives a one-day interval; date wins over strdate when both are present, and if
            // both are empty the bounds go out empty.
            String queryDate = TextUtils.isEmpty(date) ? strdate : date;
            map.put("strdate", queryDate);
            map.put("enddate", queryDate);
        }

        // Tagging the request with the host activity lets OkGo cancel all of that screen's pending
        // requests by tag; the reply type is fixed by the generic argument on post().
        PostRequest postRequest = OkGo.<ResponseJson<List<MessagedownEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        // setData carries the server method name and setPara wraps the parameter map in a
        // ResponseJson; the anonymous TypeToken subclass keeps the full generic reply type at run
        // time so the callback can parse a List<MessagedownEntity> instead of raw maps.
        postRequest.upJson(new CRMRequestHttpData()
                .setData("workCircleVisitMessageService.getWorkCircleSummaryMessage")
                .setPara(new ResponseJson<Map>().setData(map))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<List<MessagedownEntity>>>() {
        }.getType()));
    }

    /**
     * 获取工作总结历史列表
     */
    public void getWorkSummanyHistoryList(String no,String strdate, String enddate, JsonCallback<ResponseJson<List<MessagedownEntity>>> callback) {
        // Uses the same server method as createWorkMessageModel, but sends the range exactly as
        // given, with no name filter and no single-day fallback; empty bounds are sent as empty
        // values rather than being replaced.
        Map<String, String> map = new HashMap<>();
        map.put("ywy_no", no);
        map.put("strdate", strdate);
        map.put("enddate", enddate);
        map.put("appuser", Global.getAppuser());

        PostRequest postRequest = OkGo.<ResponseJson<List<MessagedownEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("workCircleVisitMessageService.getWorkCircleSummaryMessage")
                .setPara(new ResponseJson<Map>().setData(map))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<List<MessagedownEntity>>>() {
        }.getType()));
    }

    /**
     * 点赞评论
     * @param param
     * @param callback
     */
    public void getCommentZparis(MessageSummaryUpEntity param, JsonCallback<ResponseJson<MessagedownEntity>> callback){
        // The caller's entity is sent unchanged inside a raw ResponseJson; no appuser is added
        // here, so the caller must already have filled every field the server reads.
        PostRequest postRequest = OkGo.<ResponseJson<MessagedownEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("workCircleVisitMessageService.submitCommentsLike")
                .setPara(new ResponseJson().setData(param))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<MessagedownEntity>>() {
        }.getType()));
    }

    /**
     * 获取拜访消息列表
     */
    public void getSaleVisitMessages(String name, String id, String status, int page, String firstTIme,
            String salesOffic, String salesGrp,String salesStatic, JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // A raw HashMap is used because the values have mixed types: pageNo goes out as a JSON
        // number while pageSize is the string "20".
        HashMap hashMap = new HashMap();
        hashMap.put("name", name);
        hashMap.put("ywy_no", id);
        hashMap.put("warning", status);
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("pageNo", page);
        // search_time is sent only from page 2 onward and only when a first-load time is known, so
        // page 1 never carries it. Example: page 1 with time T sends no search_time; page 3 with
        // time T sends T.
        if (page > 1 && !TextUtils.isEmpty(firstTIme)) {
            hashMap.put("search_time",firstTIme);
        }
        hashMap.put("sales_office", salesOffic);
        hashMap.put("sales_group", salesGrp);
        hashMap.put("sales_station", salesStatic);
        // The page size is fixed at 20 here, as in the other filtered list queries of this class;
        // the paged history and system-message queries use 10 instead.
        hashMap.put("pageSize", "20");

        PostRequest postRequest = OkGo.<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                    .setData("workCircleVisitMessageService.getWorkCircleVisitMessages")
                    .setPara(new ResponseJson<Map>().setData(hashMap))
                    .toJson()
            ) .execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
        }.getType()));
    }

    /**
     * 获取拜访消息列表
     */
    public void getSaleVisitMessages(int type,String name, String imjxs, String id, String im_zdbh,String im_date,
                                     String startDate, String endDate, List<ChooseAddproductStringBean> listsChooses,
                                     List<TerminalLabelDownEntity>labelDownEntities,String status,
                                     int page, String firstTIme,
                                     String salesOffic, String salesGrp, String salesStatic,
                                     JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // type chooses the key that carries the search text: 0 sends it as name, 1 as lmzdmc, and
        // any other value sends neither, while im_zdbh is always sent whatever type is.
        HashMap hashMap = new HashMap();
        if(type == 0)
            hashMap.put("name", name);
        else if(type == 1)
            hashMap.put("lmzdmc", name);
        hashMap.put("im_zdbh", im_zdbh);

        hashMap.put("ywy_no", id);
        hashMap.put("warning", status);
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("pageNo", page);
        if (page > 1 && !TextUtils.isEmpty(firstTIme)) {
            hashMap.put("search_time",firstTIme);
        }
        hashMap.put("sales_office", salesOffic);
        hashMap.put("sales_group", salesGrp);
        hashMap.put("sales_station", salesStatic);
        hashMap.put("pageSize", "20");
        // The chosen product and label lists are placed into the map as objects, so they are
        // serialized as nested JSON arrays inside the parameters rather than as strings.
        hashMap.put("itModelLst", listsChooses);
        hashMap.put("itLabelLst", labelDownEntities);
        hashMap.put("imjxs",imjxs);

        String date = im_date;
        // The interval needs a salesperson id or a search text, plus a startDate. Note that with
        // type 1 the text still enables it even though it is sent as lmzdmc. Example: id X,
        // startDate S, endDate empty sends strdate S, enddate S and an empty im_date. With no id
        // and no name, only im_date is sent, whatever startDate holds.
        boolean isEnableSearchInterval = !TextUtils.isEmpty(id)|| !TextUtils.isEmpty(name);
        if(isEnableSearchInterval && !TextUtils.isEmpty(startDate)) {
            hashMap.put("strdate", startDate);
            hashMap.put("enddate", TextUtils.isEmpty(endDate) ? startDate : endDate);
            // Clearing im_date means the server sees an explicit empty single-day value whenever
            // the interval is active, so the two ways of filtering by date are never sent
            // together.
            date = "";
            hashMap.put("im_date", date);
        }else
            hashMap.put("im_date", date);

        PostRequest postRequest = OkGo.<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getWorkCircleVisitMessages")
                        .setPara(new ResponseJson<Map>().setData(hashMap))
                        .toJson()
                ) .execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
        }.getType()));
    }

    /**
     * 筛选导购服务圈
     */
    public void getGZPromoterList(String cxuser_bp, String cxuser_name, String status,
                                  String date, String startDate, String endDate, String pageNo,
                                  JsonCallback<ResponseJson<GZPromoterVisitEntity>> callback) {
        // Promoter query with the same interval rule, but keyed only on cxuser_bp. The server keys
        // also differ: startdate replaces strdate, and date replaces im_date. pageNo is passed
        // through as a string here, not an int.
        HashMap hashMap = new HashMap();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("cxuser_bp", cxuser_bp);
        hashMap.put("cxuser_name", cxuser_name);
        hashMap.put("status", status);
        hashMap.put("pageNo", pageNo);
        hashMap.put("pageSize", "20");

        String mDate = date;
        // Example: cxuser_bp B with startDate S and endDate E sends startdate S, enddate E and an
        // empty date; a value only in cxuser_name does not enable the interval, so date is sent
        // instead.
        boolean isEnableSearchInterval = !TextUtils.isEmpty(cxuser_bp);
        if(isEnableSearchInterval && !TextUtils.isEmpty(startDate)) {
            hashMap.put("startdate", startDate);
            hashMap.put("enddate", TextUtils.isEmpty(endDate) ? startDate : endDate);
            mDate = "";
            hashMap.put("date", mDate);
        }else
            hashMap.put("date", date);

        PostRequest postRequest = OkGo.<ResponseJson<GZPromoterVisitEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("henineKenService.if8214")
                        .setPara(new ResponseJson<Map>().setData(hashMap))
                        .toJson()
                ) .execute(callback.setType(new TypeToken<ResponseJson<GZPromoterVisitEntity>>() {
        }.getType()));
    }

    /**
     * 获取服务圈详情
     * @param guischel
     * @param callback
     */
    public void getGZPromoterListDetils(String guischel,JsonCallback<ResponseJson<GZPromoterVisitEntity>> callback) {

        // The detail body is a typed bean rather than a map: the single guischel value is wrapped
        // into a one-element cxgzxqLst list next to appuser.
        GZPDetilsBean bean = new GZPDetilsBean();
        bean.setAppuser(Global.getAppuser());
        GZPDetilsBean.GZPDetilsBean2 bean2 = new GZPDetilsBean.GZPDetilsBean2();
        bean2.setGuischel(guischel);
        List<GZPDetilsBean.GZPDetilsBean2> lists = new ArrayList<>();
        lists.add(bean2);
        bean.setCxgzxqLst(lists);

        PostRequest postRequest = OkGo.<ResponseJson<GZPromoterVisitEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("henineKenService.if8213")
                        .setPara(new ResponseJson<GZPDetilsBean>().setData(bean))
                        .toJson()
                ) .execute(callback.setType(new TypeToken<ResponseJson<GZPromoterVisitEntity>>() {
        }.getType()));
    }

    /**
     * 筛选终端拜访及督导服务圈
     */
    public void getZfOrDcCricleList(int type,String name, String ywy_no, String im_zdbh, String im_date,
                                    String startDate, String endDate, String status, int page,
                                    String salesOffic,
                                    String salesGrp,String salesStatic, int process_type,
                                    List<ChooseAddproductStringBean> listsChooses, List<TerminalLabelDownEntity>labelDownEntities,
                                    JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // Terminal visit and inspection filter; the type switch on the search text matches
        // getSaleVisitMessages, with name for 0, lmzdmc for 1 and nothing for other values.
        HashMap hashMap = new HashMap();
        if(type == 0) {
            hashMap.put("name", name);
        }else if(type == 1) {
            hashMap.put("lmzdmc", name);
        }
        hashMap.put("im_zdbh", im_zdbh);
        hashMap.put("ywy_no", ywy_no);
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("sales_office", salesOffic);
        hashMap.put("sales_group", salesGrp);
        hashMap.put("sales_station", salesStatic);
        hashMap.put("pageNo", page);
        hashMap.put("pageSize", "20");

        //查询日期
        String mDate = im_date;
        // The interval is enabled by ywy_no or a search text plus startDate; enddate defaults to
        // startDate, and im_date is then emptied. Otherwise only im_date is sent and startDate and
        // endDate are ignored.
        boolean isEnableSearchInterval = !TextUtils.isEmpty(ywy_no) || !TextUtils.isEmpty(name);
        if(isEnableSearchInterval && !TextUtils.isEmpty(startDate)) {
            hashMap.put("strdate", startDate);
            hashMap.put("enddate", TextUtils.isEmpty(endDate) ? startDate : endDate);
            mDate = "";
            hashMap.put("im_date", mDate);
        }else
            hashMap.put("im_date", im_date);

        // process_type is an int choice translated to a server code: 0 sends "ZB03" and every
        // other value sends "ZZ01".
        hashMap.put("process_type", process_type == 0 ? "ZB03" : "ZZ01");

        hashMap.put("itModelLst", listsChooses);
        hashMap.put("itLabelLst", labelDownEntities);

        // The request is built only when an appuser is known; with no login the method returns
        // without touching the callback, so neither onSuccess nor onError runs and a caller
        // waiting on them must not rely on either.
        if(!TextUtils.isEmpty(Global.getAppuser())) {

            PostRequest postRequest = OkGo.<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
            postRequest
                    .upJson(new CRMRequestHttpData()
                            .setData("workCircleVisitMessageService" +
                                    ".getWorkCircleTerminalVisitAndSupervisorMessages")
                            .setPara(new ResponseJson<Map>().setData(hashMap))
                            .toJson()
                    ).execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
            }.getType()));
        }
    }

    // ====================经理-简洁版的走访数据====================

    /**
     * 获取 走访-简洁版的走访数据
     *
     * @param executeTime
     * @param executeTypeForYear
     * @param userbp
     * @param callback
     */
    public void getVisitManageReport(int i_org_type, String executeTime, String executeTypeForYear, String userbp,
                                     JsonCallback<ResponseJson<VisitStatisticEntity>> callback) {
        // i_org_type goes out as a JSON number while the other fields are strings; userbp is sent
        // under the key i_org_station, not as a user id.
        HashMap hashMap = new HashMap();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("i_mode_time", executeTime);
        hashMap.put("i_mode_type", executeTypeForYear);
        hashMap.put("i_org_station", userbp);
        hashMap. put("i_org_type",i_org_type);

        PostRequest postRequest = OkGo.<ResponseJson<VisitStatisticEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("manageReportService.visitSalesGroupStatistic")
                        .setPara(new ResponseJson<Map>().setData(hashMap))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<VisitStatisticEntity>>() {
                }.getType()));
    }

    /**
     * 获取 走访-简洁版的走访数据
     *
     * @param executeTime
     * @param executeTypeForYear
     * @param callback
     */
    public void getVisitManageOrgReport(String executeTime, String executeTypeForYear, String url, String i_sales_org,
                                     JsonCallback<ResponseJson<VisitStatisticEntity>> callback) {
        // The parameter named url is not an address: it is sent as the i_org_type field, and the
        // endpoint still comes from CrmNetworkUtils.getUrl().
        HashMap hashMap = new HashMap();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("i_mode_time", executeTime);
        hashMap.put("i_mode_type", executeTypeForYear);
        hashMap.put("i_org_type", url);
        hashMap.put("i_sales_org", i_sales_org);

        PostRequest postRequest = OkGo.<ResponseJson<VisitStatisticEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("manageReportService.visitManageOrgRankStatistic")
                        .setPara(new ResponseJson<Map>().setData(hashMap))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<VisitStatisticEntity>>() {
                }.getType()));
    }

    /**
     * 获取 走访-简洁版的走访数据
     *
     * @param callback
     */
    public synchronized void getVisitSaleEmployeeStatistic(String executeTime,String userbp,String sales_station ,
                                                           JsonCallback<ResponseJson<ReportAnalysisEntity>> callback) {
        // synchronized locks this model only while the map is built and the request is enqueued;
        // execute returns before the reply arrives, so it does not order or serialize the
        // responses themselves.
        HashMap hashMap = new HashMap();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("i_mode_time", executeTime);
        hashMap.put("i_user_bp", userbp);
        hashMap.put("i_org_station",sales_station);

        PostRequest postRequest = OkGo.<ResponseJson<ReportAnalysisEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("manageReportService.visitSaleEmployeeStatistic")
                        .setPara(new ResponseJson<Map>().setData(hashMap))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<ReportAnalysisEntity>>() {
                }.getType()));
    }

    /**
     * 获取 走访-简洁版的走访数据
     *
     * @param callback
     */
    public synchronized void getVisitManageOrgStatistic(String executeTime,String url,String i_sales_org  ,
                                                           JsonCallback<ResponseJson<ReportAnalysisEntity>> callback) {
        // Organisation-level counterpart of getVisitSaleEmployeeStatistic; as in
        // getVisitManageOrgReport, the url parameter is sent as i_org_type and i_sales_org names
        // the sales organisation.
        HashMap hashMap = new HashMap();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("i_mode_time", executeTime);
        hashMap.put("i_org_type",url);
        hashMap.put("i_sales_org",i_sales_org);

        PostRequest postRequest = OkGo.<ResponseJson<ReportAnalysisEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("manageReportService.visitManageOrgStatistic")
                        .setPara(new ResponseJson<Map>().setData(hashMap))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<ReportAnalysisEntity>>() {
                }.getType()));
    }

    /**
     * 每日走访历史
     *
     * @param callback
     */
    public void getVisitListOfDay(String visitDate,  String visitPartner,
            JsonCallback<ResponseJson<List<VisitOfDayEntity>>> callback) {
        // visit_partner is filled with the current appuser, the same value as the appuser key;
        // only visitDate comes from the caller's arguments.
        HashMap hashMap = new HashMap();
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("visit_partner", Global.getAppuser());
        hashMap.put("visit_date", visitDate);

        PostRequest postRequest = OkGo.<ResponseJson<List<VisitOfDayEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getWorkCircleVisitHistory")
                        .setPara(new ResponseJson<Map>().setData(hashMap))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<VisitOfDayEntity>>>() {
                }.getType()));
    }

    /**
     * 经销商拜访消息
     */
    public void getealerVisitMessages(JsonCallback<ResponseJson<List<MessageDealerEntity>>> callback) {
        // Unlike the other queries, this one sends the shared param map from the constructor, with
        // no filters, dates or paging, so the result depends only on who was logged in when the
        // model was made.
        OkGo.<ResponseJson<List<MessageDealerEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getWorkCircleDealerVisitMessages")
                        .setPara(new ResponseJson<Map>().setData(param))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<List<MessageDealerEntity>>>() {
        }.getType()));
    }

    /**
     * 筛选经销商服务圈
     *
     * 经销商拜访
     *
     */
    public void getealerVisitMessagesNew(int type, String name,  String salesOffic, String salesGrp,
            String salesStatic, String statu, String ywy_no, String im_zdbh,String date,String startDate,String endDate,
            List<ChooseAddproductStringBean> listsChooses,
            JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // Dealer visit filter with no paging keys; the map is typed with Object values so the
        // product list can sit next to the string fields.
        Map<String, Object> map = new HashMap<>();
        if(type == 0)
            map.put("name", name);
        else if(type == 1) {
            map.put("lmzdmc", name);
        }
        map.put("sales_office", salesOffic);
        map.put("sales_group", salesGrp);
        map.put("sales_station", salesStatic);
        map.put("appuser", Global.getAppuser());
        map.put("warning", statu);
        map.put("ywy_no", ywy_no);
        map.put("im_zdbh", im_zdbh);
        map.put("itModelLst", listsChooses);

        //拜访时间
        String mDate = date;
        // Only ywy_no enables the interval here, not the search text. Example: ywy_no empty with
        // startDate S sends only im_date; ywy_no Y with startDate S and endDate empty sends
        // strdate S, enddate S and an empty im_date.
        boolean isEnableSearchInterval = !TextUtils.isEmpty(ywy_no);
        if(isEnableSearchInterval && !TextUtils.isEmpty(startDate)) {
            map.put("strdate", startDate);
            map.put("enddate", TextUtils.isEmpty(endDate) ? startDate : endDate);
            mDate = "";
            map.put("im_date", mDate);
        }else
            map.put("im_date", date);

        PostRequest postRequest = OkGo.<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getWorkCircleDealerVisitMessages2")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
        }.getType()));
    }

    /**
     * 筛选经销商拜访及督导服务圈
     *
     * process_type 为 0 时经销商拜访，否则经销商督导
     */
    public void getDealerVisitOrInspectionMessages(int type,String name, String ywy_no, String im_zdbh, String im_date,
                                    String startDate, String endDate,int pageNo, String salesOffic,
                                    String salesGrp,String salesStatic, int process_type,
                                    List<ChooseAddproductStringBean> listsChooses,
                                    JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // Dealer visit and inspection filter; it follows the same type switch and date rule as
        // getealerVisitMessagesNew, but adds paging and a process_type code.
        Map<String, Object> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());

        if(type == 0)
            map.put("name", name);
        else if(type == 1)
            map.put("lmzdmc", name);

        map.put("im_zdbh", im_zdbh);
        map.put("ywy_no",ywy_no);
        map.put("sales_office", salesOffic);
        map.put("sales_group", salesGrp);
        map.put("sales_station", salesStatic);
        // String concatenation turns the page into text, so page 3 is sent as "3", while the
        // terminal filter above sends pageNo as a number.
        map.put("pageNo","" + pageNo);
        map.put("pageSize", "20");
        // Here 0 maps to "ZZ01" and every other value to "ZB03", the other way round from the
        // terminal query.
        map.put("process_type", process_type == 0 ? "ZZ01" : "ZB03");
        map.put("itModelLst", listsChooses);

        //拜访时间
        String mDate = im_date;
        // As in getealerVisitMessagesNew, the interval depends on ywy_no alone; a search text
        // without a salesperson id always falls back to the single-day im_date.
        boolean isEnableSearchInterval = !TextUtils.isEmpty(ywy_no);
        if(isEnableSearchInterval && !TextUtils.isEmpty(startDate)) {
            map.put("strdate", startDate);
            map.put("enddate", TextUtils.isEmpty(endDate) ? startDate : endDate);
            mDate = "";
            map.put("im_date", mDate);
        }else
            map.put("im_date", im_date);

        PostRequest postRequest = OkGo.<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getWorkCircleDistributorVisitAndSupervisorMessages")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
        }.getType()));
    }

    /**
     * 消息置顶
     * @param params
     * @param callback
     */
    public void putMessageTop(Map<String ,String>params, JsonCallback<ResponseJson> callback) {
        // params is forwarded exactly as given, with no appuser added, so the caller must include
        // it; the reply is parsed as a list of SaleMessageVisitEntity, although the callback is
        // declared with a raw ResponseJson.
        PostRequest postRequest = OkGo.<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("workCircleVisitMessageService.topWorkCircleVisitMessage")
                .setPara(new ResponseJson<Map>().setData(params))
                .toJson()
        ).execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
        }.getType()));
    }

    /**
     * 取消点赞
     * @param param
     * @param callback
     */
    public void cancelComments(MessageSummaryUpEntity param, JsonCallback<ResponseJson<MessagedownEntity>> callback){
        // Mirror of getCommentZparis: same entity type, same reply type and same unchanged
        // forwarding; only the server method differs.
        PostRequest postRequest = OkGo.<ResponseJson<MessagedownEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("workCircleVisitMessageService.cancelCommentsLike")
                .setPara(new ResponseJson().setData(param))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<MessagedownEntity>>() {
        }.getType()));
    }

    @Override
    public void chooseType(JsonCallback<ResponseJson<ChooseOrgEntity>> callback) {
        // chooseType, chooseType2 and chooseType3 all call userService.getOrg for the current
        // appuser; they differ only in the optional im_flag field and in the type the reply is
        // parsed into.
        HashMap<String,String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        PostRequest postRequest = OkGo.<ResponseJson<ChooseOrgEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("userService.getOrg")
                .setPara(new ResponseJson<HashMap>().setData(map))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<ChooseOrgEntity>>() {
        }.getType()));
    }

    public void chooseType3(JsonCallback<ResponseJson<ChooseOrgEntity>> callback) {
        HashMap<String,String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        // im_flag "X" is the only field that sets this request apart from chooseType; the reply is
        // parsed into the same ChooseOrgEntity.
        map.put("im_flag","X");
        PostRequest postRequest = OkGo.<ResponseJson<ChooseOrgEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("userService.getOrg")
                .setPara(new ResponseJson<HashMap>().setData(map))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<ChooseOrgEntity>>() {
        }.getType()));
    }

    public void chooseType2(JsonCallback<ResponseJson<EtSalesBean>> callback) {
        // The request body is identical to chooseType; only the reply is parsed into EtSalesBean,
        // so the same server answer can be read through a different model.
        HashMap<String,String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        PostRequest postRequest = OkGo.<ResponseJson<EtSalesBean>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("userService.getOrg")
                .setPara(new ResponseJson<HashMap>().setData(map))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<EtSalesBean>>() {
        }.getType()));
    }

    /**
     * 评论
     * @param entity
     * @param callback
     */
    public void replyComment(ReplyContentEntity entity, JsonCallback<ResponseJson<List<TaskCommentEntity>>> callback) {

        // The reply entity goes out as a typed ReplyContentEntity, not a map, and the server's
        // reply is parsed as the updated list of TaskCommentEntity.
        PostRequest postRequest = OkGo.<ResponseJson<List<TaskCommentEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("workCircleVisitMessageService.submitCommentToComment")
                .setPara(new ResponseJson<ReplyContentEntity>().setData(entity))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<List<TaskCommentEntity>>>() {
        }.getType()));
    }


    public void getIF8171LstNew(Map map, JsonCallback<ResponseJson<List<SupervisionTerminalEntity>>> callback) {

        // The whole parameter map, appuser included, comes from the caller and is forwarded
        // unchanged; the reply is a list of SupervisionTerminalEntity.
        PostRequest postRequest = OkGo.<ResponseJson<List<SupervisionTerminalEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("workCircleVisitMessageServiceNew.getIF8171LstNew")
                .setPara(new ResponseJson<Map>().setData(map))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<List<SupervisionTerminalEntity>>>() {
        }.getType()));
    }


    /**
     * 获取终端信息
     *
     * @param kunnr
     * @param callback
     */
    public void getTerminal(String kunnr,
            JsonCallback<ResponseJson<PageEntity<TerminalEntity>>> callback) {
        // Only the first page is requested and the terminal number travels as zdbh, so a caller
        // looking up one terminal reads the first entry of the returned page.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("pageNo","1");
        map.put("zdbh", kunnr);

        PostRequest postRequest = OkGo.<ResponseJson<PageEntity<TerminalEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("baseDataService.getTerminal")
                .setPara(new ResponseJson<Map>().setData(map))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<PageEntity<TerminalEntity>>>() {
        }.getType()));
    }

    /**
     * 获取消息列表
     */
    public void messageList(JsonCallback<ResponseJson<List<MessageItemEntity>>> callback) {
        // Only appuser is sent; the list of comment notifications for that user comes back as
        // MessageItemEntity items.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());

        PostRequest postRequest = OkGo.<ResponseJson<List<MessageItemEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("workCircleVisitMessageService.getCommentToComment")
                .setPara(new ResponseJson<Map>().setData(map))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<List<MessageItemEntity>>>() {
        }.getType()));
    }

    /**
     *
     * 评论列表
     * @param objectid
     * @param type
     * @param callback
     */
    public void commentList(String objectid, String type,JsonCallback<ResponseJson<CommentItemEntity>> callback) {
        // objectid and type together identify the subject whose comments are loaded; both are
        // forwarded as given, with no check for empty values.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("objectid", objectid);
        map.put("type", type);
        PostRequest postRequest = OkGo.<ResponseJson<CommentItemEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("workCircleVisitMessageService.getCommentOfSubject")
                .setPara(new ResponseJson<Map>().setData(map))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<CommentItemEntity>>() {
        }.getType()));
    }

    /**
     * 获取总结消息详情
     * @param id
     * @param callback
     */
    public void getWorkSummaryDetail(String id, JsonCallback<ResponseJson<WorkSummaryItemEntity>> callback) {
        // The summary id is sent under the key id together with appuser; the reply is a single
        // WorkSummaryItemEntity.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("id", id);

        PostRequest postRequest = OkGo.<ResponseJson<WorkSummaryItemEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest.upJson(new CRMRequestHttpData()
                .setData("workCircleVisitMessageService.getWorkCircleSummaryDetail")
                .setPara(new ResponseJson<Map>().setData(map))
                .toJson()
        ) .execute(callback.setType(new TypeToken<ResponseJson<WorkSummaryItemEntity>>() {
        }.getType()));
    }

    /**
     * 获取终端拜访历史
     */
    public void getVisitHistory(String zdbh,
            JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // Visit history for one terminal, keyed by its number in zdbh; the reply uses the same
        // SaleMessageVisitEntity list type as the visit message list.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("zdbh", zdbh);

        PostRequest postRequest = OkGo
                .<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                    .setData("workCircleVisitMessageService.getWorkCircleVisitDetailByTermi")
                    .setPara(new ResponseJson<Map>().setData(map))
                    .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
        }.getType()));
    }

    /**
     * 获取拜访详情
     * parent_id
     * 拜访回复跳转
     */
    public void getVisitDetail(String parent_id,
                                  JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // parent_id is sent under the key id; the reply is a list even though a single visit is
        // requested.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("id", parent_id);

        PostRequest postRequest = OkGo
                .<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                    .setData("workCircleVisitMessageService.getWorkCircleVisitDetail")
                    .setPara(new ResponseJson<Map>().setData(map))
                    .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
        }.getType()));
    }

    /**
     * 获取经销商拜访详情
     * parent_id
     * 拜访回复跳转
     */
    public void getVisitDealerDetail(String parent_id,
                               JsonCallback<ResponseJson<DealerMessageBean>> callback) {
        // Dealer counterpart of getVisitDetail: parent_id is sent as id, but the reply is parsed
        // into a single DealerMessageBean rather than a list.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("id", parent_id);

        PostRequest postRequest = OkGo
                .<ResponseJson<DealerMessageBean>>post(CrmNetworkUtils.getUrl())
                .tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getWorkCircleDealerVisitMessagesDetail")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<DealerMessageBean>>() {
        }.getType()));
    }

    /**
     * 获取终端拜访以及督导列表详情
     *
     */
    public void getTerminalVisitAndSupervisorDetail(String parent_id,String process_type,
                               JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // process_type is forwarded as the caller's string unchanged, unlike the list filters,
        // which translate an int choice into a server code.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("id", parent_id);
        map.put("process_type", process_type);

        PostRequest postRequest = OkGo
                .<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getWorkCircleTerminalVisitAndSupervisorDetail")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
        }.getType()));
    }

    /**
     * 获取经销商拜访以及督导列表详情
     *
     */
    public void getDealerVisitAndSupervisorDetail(String parent_id,String process_type,
                                                        JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // Dealer counterpart of getTerminalVisitAndSupervisorDetail with the same keys; only the
        // server method differs.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("id", parent_id);
        map.put("process_type", process_type);

        PostRequest postRequest = OkGo
                .<ResponseJson<List<SaleMessageVisitEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getWorkCircleDistributorVisitAndSupervisorDetail")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
        }.getType()));
    }

    /**
     * 获取拜访督导历史记录
     * @param id
     * @param callback
     */
    public void getTerminalVisitAndSupervisorHistory(String id,String process_type,
            JsonCallback<ResponseJson<SupervisionTerminalDetailBean>> callback) {
        // This overload takes an id and a process_type string and returns one
        // SupervisionTerminalDetailBean; the other overload below pages through a terminal's
        // history instead.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("id", id);
        map.put("process_type", process_type);

        PostRequest postRequest = OkGo.<ResponseJson<SupervisionTerminalDetailBean>>
                post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getTerminalVisitAndSupervisorHistory")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<SupervisionTerminalDetailBean>>() {
        }.getType()));
    }

    /**
     * 获取拜访督导历史记录
     * @param pageNo
     * @param callback
     */
    public void getTerminalVisitAndSupervisorHistory(String process_type,String zdbh,int pageNo,
            JsonCallback<ResponseJson<List<SaleMessageVisitEntity>>> callback) {
        // Paged history by terminal number; pageNo and pageSize 10 go out as JSON numbers, and the
        // overloads are told apart by the int page parameter.
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("process_type", process_type);
        map.put("pageNo", pageNo);
        map.put("zdbh", zdbh);
        map.put("pageSize", 10);

        PostRequest postRequest = OkGo.<ResponseJson<List<SaleMessageVisitEntity>>>
                post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getWorkCircleTerminalVisitAndSupervisorHistory")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<List<SaleMessageVisitEntity>>>() {
        }.getType()));
    }

    /**
     * 查看最后拜访信息
     * @param callback
     */
    public void getVisitDetailLook(String id,
                               JsonCallback<ResponseJson<VisitLookBean>> callback) {
        // Loads the last-visit view used by downTerminalEntity's VISIT_LOOK_DATA extra; the visit
        // id is sent under the key id.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("id", id);

        PostRequest postRequest = OkGo.<ResponseJson<VisitLookBean>>
                post(CrmNetworkUtils.getUrl()).tag(activity);

        // tag(this) is called after tag(activity) in the same chain; OkGo keeps only the last tag
        // set, so this request is tagged with the model and cancelling by the activity tag does
        // not reach it.
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.getVisitHistory")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                )
                .tag(this).execute(callback.setType(new TypeToken<ResponseJson<VisitLookBean>>() {
        }.getType()));
    }
    /**
     * 获取 上一次陈列督导的详情
     *
     * @param im_guid
     * @param callback
     */
    public void getIF8279(String im_guid, JsonCallback<ResponseJson<LastVisitDetailsEntity>> callback) {
        // The body is two-level: the business field im_guid is nested under busdata, while intyp
        // names the interface and travels next to appuser to broadService.handler.
        HashMap params = new HashMap();
        params.put("im_guid", im_guid);

        HashMap hashMap = new HashMap();
        hashMap.put("busdata", params);
        hashMap.put("appuser", Global.getAppuser());
        hashMap.put("intyp", "IF8279");

        PostRequest postRequest = OkGo.<ResponseJson<LastVisitDetailsEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        // As in getVisitDetailLook, the later tag(this) replaces the activity tag for this
        // request.
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("broadService.handler")
                        .setPara(new ResponseJson<Map>().setData(hashMap))
                        .toJson())
                .tag(this).execute(callback.setType(new TypeToken<ResponseJson<LastVisitDetailsEntity>>() {}.getType()));
    }

    /**
     * 其他
     * 设置终端详情数据
     *
     * 来自消息
     */
    public void downTerminalEntity(Activity activity, SaleMessageVisitEntity entity,VisitLookBean visitlookbean, boolean isLastVisit) {
        // Looks up the terminal named by the message entity, then opens VisitItemFragment with
        // that terminal and the visit data; the activity parameter shadows the model's own field
        // within this method.
        GetTerminalModel getTerminalModel = new GetTerminalModel(activity);
        getTerminalModel.getTerminal(entity.getTerminal_no(), new JsonCallback<ResponseJson<PageEntity<TerminalEntity>>>() {
            @Override
            public void onSuccess(Response<ResponseJson<PageEntity<TerminalEntity>>> response) {
                super.onSuccess(response);
                // A null response, empty body or non-ok status ends silently; only an ok reply
                // with null data shows the date_error toast.
                if(response == null || response.body() == null || !response.body().isOk()) return;
                PageEntity<TerminalEntity> pageEntity = response.body().data;
                if(pageEntity == null) {
                    SnowToast.showError(this.activity.get().getString(R.string.date_error));
                }else {
                    List<TerminalEntity> entities = pageEntity.getCont();
                    // Only the first terminal in the page is used; an empty page opens nothing and
                    // shows no message.
                    if (Lists.isNotEmpty(entities)){
                            TerminalEntity terminalEntity = entities.get(0);
                        // The extras pass VISIT_LOOK as false, the looked-up visit data, the
                        // original message entity, the matched terminal and the isLastVisit flag,
                        // then start VisitItemFragment inside a parent activity.
                        IntentBuilder.Builder()
                                .putExtra("VISIT_LOOK", false)
                                .putExtra("VISIT_LOOK_DATA", visitlookbean)
                                .putExtra("VISIT_LOOK_DATA_ENTITY",entity)
                                .putExtra("KEY_PARAM", terminalEntity)
                                .putExtra("TERMINAL_SUPERVISION_LASTVISIT",isLastVisit)
                                .startParentActivity(this.activity.get(), VisitItemFragment.class);
                    }
                }
            }
        });
    }

    /**
     * 已读接口
     * @param id
     */
    public void readWorkCircleMessage(String id,JsonCallback<ResponseJson<Object>> callback) {
        // Marks one work-circle message as read by id; the reply body is typed Object because only
        // the status matters to callers.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("id", id);

        PostRequest postRequest = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.readWorkCircleMessage")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
        }.getType()));
    }

    /**
     * 获取未读数量
     *
     */
    public void getNotReadCount(JsonCallback<ResponseJson<Integer>> callback) {
        // The unread count is parsed straight into an Integer; unlike getNotReadCommentCount, this
        // request is sent even when appuser is empty.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        PostRequest postRequest = OkGo.<ResponseJson<Integer>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageServiceNew.getNoReadMessageCountNew")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<Integer>>() {
        }.getType()));
    }


    /**
     * 清理未读消息
     *
     */
    public void getClearMessage(String objectid,JsonCallback<ResponseJson<Object>> callback) {
        // Clears the current user's unread messages for one objectid; like the other clear and
        // read calls, the reply data is untyped.
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("objectid", objectid);

        PostRequest postRequest = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCircleVisitMessageService.clearUserMessage")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
        }.getType()));
    }

    /**
     * 系统消息列表
     *
     * @param type
     * @param callback
     */
    public void getSystemMessage(String type, int page, JsonCallback<ResponseJson<SystemMessageBean>> callback) {
        // type picks the system message category; pageNo and pageSize 10 are sent as numbers
        // through the raw map.
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("type", type);
        map.put("pageNo", page);
        map.put("pageSize", 10);

        PostRequest postRequest = OkGo.<ResponseJson<SystemMessageBean>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("messageService.listMessage")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<SystemMessageBean>>() {
        }.getType()));
    }

    /**
     * 清理系统消息
     *
     * @param action
     * @param type
     * @param id
     * @param callback
     */
    public void cleanSystemMessage(String action,String type,String id,JsonCallback<ResponseJson<Object>> callback) {
        // action, type and id are all forwarded unchanged, so the caller decides whether one
        // message or a whole category is cleared.
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("action", action);
        map.put("type", type);
        map.put("id", id);

        PostRequest postRequest = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("messageService.clearMessage")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
        }.getType()));
    }

    /**
     * 新职责任务详情
     *
     */
    public void getMyTasksDetils(String id,JsonCallback<ResponseJson<ReleaseTaskBean>> callback) {
        // Task detail by id; the reply is parsed into ReleaseTaskBean.
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("id", id);

        PostRequest postRequest = OkGo.<ResponseJson<ReleaseTaskBean>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("myWorkTasksService.getMyTasks")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<ReleaseTaskBean>>() {
        }.getType()));
    }


    /**
     * 经销商
     * @param id
     * @param callback
     */
    public void getsupapplicationsDetils(String id,JsonCallback<ResponseJson<List<DealerAndSupplierEntity>>> callback) {
        // Application detail by id; the reply is a list of DealerAndSupplierEntity even though one
        // id is sent.
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("id", id);

        PostRequest postRequest = OkGo.<ResponseJson<List<DealerAndSupplierEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("supapplicationsService.get")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<List<DealerAndSupplierEntity>>>() {
        }.getType()));
    }

    /**
     * 终端申请
     *
     * @param id
     * @param callback
     */
    public void getterapplicationsDetils(String id,JsonCallback<ResponseJson<List<TerminalApplyEntity>>> callback) {
        // Terminal application detail by id, parsed as a list of TerminalApplyEntity in the same
        // shape as the dealer application call.
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("id", id);

        PostRequest postRequest = OkGo.<ResponseJson<List<TerminalApplyEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("terapplicationsService.get")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<List<TerminalApplyEntity>>>() {
        }.getType()));
    }

    /**
     * 接口 - 无线弹窗任务获取详情
     *
     * @param rid
     * @param callback
     */
    public void getCommendDatail(String rid, JsonCallback<ResponseJson<CommentDetailEntity>> callback) {
        // rid is sent under the key id; the reply is a single CommentDetailEntity.
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("id", rid);

        PostRequest postRequest = OkGo
                .<ResponseJson<CommentDetailEntity>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCirclereCommendService.commendDatail")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<CommentDetailEntity>>() {
        }.getType()));
    }

    /**
     * 接口 相关通知列表
     *
     * @param pageNo
     * @param callback
     */
    public void getCommendAboutList(int type,int pageNo,
            JsonCallback<ResponseJson<PageEntity<ComentAboutEntity>>> callback) {
        // type picks the server method: 1 loads listReceiveCommend and 2 loads listMyCommend; both
        // share the same paging fields and reply type.
        String url = "";
        if(type == 1) {
            url = "workCirclereCommendService.listReceiveCommend";
        }else if(type == 2) {
            url = "workCirclereCommendService.listMyCommend";
        }
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        // pageNo and pageSize 20 go out as JSON numbers; the reply is a PageEntity wrapping
        // ComentAboutEntity items.
        map.put("pageNo", pageNo);
        map.put("pageSize", 20);

        PostRequest postRequest = OkGo
                .<ResponseJson<PageEntity<ComentAboutEntity>>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData(url)
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<PageEntity<ComentAboutEntity>>>() {
        }.getType()));
    }

    /**
     * 接口 无线通知-相关-已读
     *
     * @param rid
     * @param callback
     */
    public void getCommendStRead(String rid, JsonCallback<ResponseJson<Object>> callback) {
        // Both appuser and user_id carry the current appuser, and rid is sent as commend_id.
        HashMap map = new HashMap();
        map.put("appuser", Global.getAppuser());
        map.put("commend_id", rid);
        map.put("user_id", Global.getAppuser());

        PostRequest postRequest = OkGo
                .<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCirclereCommendService.read")
                        .setPara(new ResponseJson<Map>().setData(map))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
        }.getType()));
    }

    /**
     * 接口 新增通知
     *
     * @param param
     * @param callback
     */
    public void getCommentAdd(CommentAddEntity param,
            JsonCallback<ResponseJson<Object>> callback) {
        // The caller's entity is changed in place: its appuser is overwritten with the current
        // login before sending, so the caller sees that value afterwards too.
        param.setAppuser(Global.getAppuser());
        PostRequest postRequest = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCirclereCommendService.addCommend")
                        .setPara(new ResponseJson<CommentAddEntity>().setData(param))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }
    /**
     * 接口 提交评论
     *
     * @param param
     * @param callback
     */
    public void getCommentsumbit(CommentSumbitEntity param,
            JsonCallback<ResponseJson<Object>> callback) {
        // Same in-place appuser stamping as getCommentAdd, applied to the comment being submitted.
        param.setAppuser(Global.getAppuser());

        PostRequest postRequest = OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl()).tag(activity);
        postRequest
                .upJson(new CRMRequestHttpData()
                        .setData("workCirclereCommendService.submitComment")
                        .setPara(new ResponseJson<CommentSumbitEntity>().setData(param))
                        .toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * 消息未读
     *
     * @param callback
     */
    public void getNotReadCommentCount(JsonCallback<ResponseJson<Integer>> callback) {
        Map<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());

        // The request is sent only when an appuser is known; otherwise the method returns and the
        // callback is never called, as in getZfOrDcCricleList.
        if(!TextUtils.isEmpty(Global.getAppuser())) {
            PostRequest postRequest = OkGo.<ResponseJson<Integer>>post(CrmNetworkUtils.getUrl()).tag(activity);
            postRequest
                    .upJson(new CRMRequestHttpData()
                            .setData("workCirclereCommendService.unreadNum")
                            .setPara(new ResponseJson<Map>().setData(map))
                            .toJson())
                    .execute(callback.setType(new TypeToken<ResponseJson<Integer>>() {
                    }.getType()));
        }
    }

    // ==============================

    private List<TerminalEntity> mLocalTerminals;

    /**
     * 加载本地终端列表（去重后缓存），关键字为空时提示并返回 null
     *
     * @param terminalKeyWord 搜索关键字
     */
    public List<TerminalEntity> loadTerminalSearchResult(String terminalKeyWord) {
        // An empty keyword shows a toast and returns null before the cache is checked, so callers
        // must handle a null result.
        if (TextUtils.isEmpty(terminalKeyWord)) {
            SnowToast.showError(UIUtils.getString(
                    R.string.MessageFragment_et_terminal_keyword_disable_empty));
            return null;
        }

        // Once loaded, the cached list is returned for every later non-empty keyword; the keyword
        // never filters it, and nothing in this class clears it, so terminals stored after the
        // first load are not seen by this model instance.
        if (mLocalTerminals != null) {
            return mLocalTerminals;
        }
        // The loading dialog wraps a database read done on the calling thread, so it is shown and
        // dismissed within this one call.
        showLoadingDialog();
        List<TerminalEntity> keywordTerminals = new ArrayList<>();
        List<TerminalEntity> allTerminals = TerminalHelper.getInstance().loadAll();
        // The list starts empty and is filled only when loadAll returns entries, so an empty
        // database yields an empty cached list rather than null.
        if (Lists.isNotEmpty(allTerminals)) {
            keywordTerminals.addAll(allTerminals);
        }
        // The combined list passes through MyTerminalFragment.removeDupliById before it is cached
        // and returned.
        keywordTerminals = MyTerminalFragment.removeDupliById(keywordTerminals);
        dismissLoadingDialog();
        mLocalTerminals = keywordTerminals;
        return mLocalTerminals;
    }

    /**
     * 查询AI识别结果
     */
    public void loadAiProductResult(String id) {
        // An empty id shows a toast and returns without sending a request or posting any
        // AiResultEvent, so subscribers hear nothing in that case.
        if (TextUtils.isEmpty(id)) {
            SnowToast.showShort(R.string.toast_smart_report_product_load_params_null_please_retry_again, false);
            return;
        }

        // The result is delivered through EventBus: each branch of this callback posts one
        // AiResultEvent, carrying the reply data on success or null otherwise, so subscribers must
        // handle null.
        JsonCallback<ResponseJson<RespAiResult2>> callback =
                new JsonCallback<ResponseJson<RespAiResult2>>(activity) {

                    @Override
                    public void onSuccess(Response<ResponseJson<RespAiResult2>> response) {
                        // A missing response or body counts as a failure: a toast is shown and a
                        // null event is posted.
                        if (response == null || response.body() == null) {
                            SnowToast.showShort(R.string.txt_get_ai_result_execption, false);
                            EventBus.getDefault().post(new AiResultEvent(null));
                            return;
                        }

                        // On an ok status the data is posted without a toast; the data itself may
                        // still be null if the server sent none.
                        if (response.body().isOk()) {
                            EventBus.getDefault().post(new AiResultEvent(response.body().data));
                            return;
                        }
                        // A non-ok status is handled the same way as a missing body.
                        SnowToast.showShort(R.string.txt_get_ai_result_execption, false);
                        EventBus.getDefault().post(new AiResultEvent(null));
                    }

                    @Override
                    public void onError(Response<ResponseJson<RespAiResult2>> response) {
                        // super.onError runs first, then the failure toast and the null event
                        // follow, so subscribers see a failure here too.
                        super.onError(response);
                        SnowToast.showShort(R.string.txt_get_ai_result_execption, false);
                        EventBus.getDefault().post(new AiResultEvent(null));
                    }
                };
        // The request body holds only the id, wrapped in a ReqAiResult.
        ReqAiResult entity = new ReqAiResult(id);
        PostRequest postRequest = OkGo.<ResponseJson<RespAiResult2>>post(CrmNetworkUtils.getUrl()).tag(activity);
        // getCRMAIRequestHttpData supplies the request addressed to the AI proxy service, and
        // setData then names the target query method behind that proxy.
        postRequest.upJson(getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy")
                .setData("crmai.AIMobilePictureGatherApi.queryIdentifyResult")
                .setPara(new ResponseJson<ReqAiResult>().setData(entity))
                        .toJson()
                ).execute(callback.setType(new TypeToken<ResponseJson<RespAiResult2>>() {
        }.getType()));
    }

    public void showReportMoreDetail(List<RespAiResult2.ReportDateEntity> list) {
        // Exactly one report entry opens its web page directly with the URL, terminal name and
        // response id, marked as coming from the work circle; any other size shows a bottom-sheet
        // dialog with the whole list.
        if (Lists.listSize(list) == 1) {
            //直接跳转
            IntentBuilder.Builder()
                    .putExtra("KEY_PARAM", list.get(0).getUrl())
                    .putExtra("KEY_PARAM1", list.get(0).getTerminalName())
                    .putExtra("KEY_RESPONSE_ID", list.get(0).getResponseId())
                    .putExtra("KEY_FROM_CIRCLE", true)
                    .startParentActivity(activity, ReportMoreDetailWeb.class);
        } else {
            //显示对话框
            BottomSheetReportDateDialogHolder.createDialog(activity, list, true).show();
        }
    }
}

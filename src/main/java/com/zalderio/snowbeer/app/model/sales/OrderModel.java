/*
 * Builds and posts the order-taking requests of the sales app: login, order lists and details,
 * outbound slips, receipts and their attachments, goods and prices, order status, order creation
 * and terminal lookup. Most methods first call setCommonParam to refresh the login fields in the
 * inherited param map. They then add their own keys and post the map as JSON to the single CRM
 * URL, with a service name that picks the server operation. param is shared by every call on one
 * instance, and keys stay until they are overwritten or cleared, so a later request can carry keys
 * set by an earlier one. Replies are parsed into the callback's generic type and go straight to
 * the caller.
 */
package com.zalderio.snowbeer.app.model.sales;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.helper.sales.OrderLoginHelper;
import com.zalderio.snowbeer.app.entity.PageEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.entity.order.GoodsEntity;
import com.zalderio.snowbeer.app.entity.order.GoodsPriceEntity;
import com.zalderio.snowbeer.app.entity.order.OrderCreateEntity;
import com.zalderio.snowbeer.app.entity.order.OrderListPageEntity;
import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;
import com.zalderio.snowbeer.app.entity.order.OrderTerminalEntity;
import com.zalderio.snowbeer.app.entity.order.OutboundOrderkListEntity;
import com.zalderio.snowbeer.app.entity.order.ProceedDeleEntity;
import com.zalderio.snowbeer.app.entity.order.ProceedSaveEntity;
import com.zalderio.snowbeer.app.entity.order.ProceedsListEntity;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.Map;

public class OrderModel extends BaseModel {

    /**
     * Loads the login fields once at construction. orderLogin does not reload them, so it sends
     * whatever param holds at that time plus loginName.
     */
    public OrderModel(BaseActivity context) {
        super(context);
        setCommonParam();
    }


    /**
     * Copies the stored order login record into param, creating the map when it is null. With no
     * stored record nothing is added and param is left as it is, including any login values put by
     * an earlier call.
     */
    private void setCommonParam() {
        OrderLoginEntity query = OrderLoginHelper.getInstance().query();
        if (query != null) {
            if(param == null){
                param = Maps.newHashMap();
            }
            param.put("token", query.getToken());
            param.put("region", query.getRegion());
            param.put("dealerCode", query.getDealerCode());
            param.put("dealerId", query.getClientId());
            param.put("userType", query.getUserType());
            param.put("salesmanId", query.getSalesmanId());
            param.put("clientId", query.getClientId());
            param.put("clientName", query.getClientName());
            param.put("userId", query.getUserId());
            param.put("userName", query.getUserName());
            param.put("userLoginName", query.getUserLoginName());
        }
    }


    /**
     * 订单登录请求
     *
     * @param callback
     */
    public void orderLogin(JsonCallback<ResponseJson<OrderLoginEntity>> callback) {
        // Adds the app user as loginName to the fields already in param; the reply is parsed as an
        // OrderLoginEntity.
        param.put("loginName", Global.getAppuser());
        // Every request in this class has this shape. It is a POST to the CRM URL, tagged with the
        // activity so OkGo can cancel it by that tag. The body is a CRMRequestHttpData whose data
        // names the server service and whose para wraps the payload in a ResponseJson. The
        // callback is given the TypeToken type so the generic reply can be parsed.
        OkGo.<ResponseJson<OrderLoginEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.loadUserLoginInfo")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<OrderLoginEntity>>() {
                }.getType()));
    }


    /**
     * 下单单据列表
     *
     * @param pageNo       页数
     * @param billDateStart 开始的日期
     * @param billDateEnd  结束的日期
     * @param billNo
     * @param which
     * @param status       订单状态 0全部
     * @param callback
     */
    public void getOrderList(int pageNo, String billDateStart, String billDateEnd, String billNo, String which, String status,
                             JsonCallback<ResponseJson<OrderListPageEntity>> callback) {
        setCommonParam();
        // pageNo is sent as text, so page 3 becomes "3"; the page size is fixed at 10 whatever the
        // caller shows.
        param.put("pageNo", pageNo + "");
        param.put("pageSize", "10");
        param.put("billDateStart", billDateStart);
        param.put("billDateEnd", billDateEnd);
        param.put("billNo", billNo);
        param.put("which", which);
        // Status "0" means all orders and is sent as an empty string. Any other value, such as
        // "2", goes as it is, and a null status is put as null.
        param.put("status",  TextUtils.equals("0",status) ? "":status);
        // salesmanName is read from Global, not from the login record loaded by setCommonParam.
        param.put("salesmanName", Global.getName());
        OkGo.<ResponseJson<OrderListPageEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invSalesOrderPageList")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<OrderListPageEntity>>() {
                }.getType()));
    }

    /**
     * 订单列表详细
     *
     * @param id
     * @param yearMonth
     * @param callback
     */
    public void getOrderListDetils(int id, String yearMonth, JsonCallback<ResponseJson<OrderCreateEntity>> callback) {
        setCommonParam();
        // The int id is sent as text under incrementId, so 15 becomes "15"; yearMonths goes with
        // it to locate the order.
        param.put("incrementId", id + "");
        param.put("yearMonths", yearMonth);
        OkGo.<ResponseJson<OrderCreateEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invSalesOrderGetId")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<OrderCreateEntity>>() {
                }.getType()));
    }


    /**
     * 根据订单查询出库单列表
     *
     * @param salesOrderNo
     * @param salesOrderId
     * @param callback
     */
    public void getOutboundOrderkList(String salesOrderNo, String salesOrderId, JsonCallback<ResponseJson<List<OutboundOrderkListEntity>>> callback) {
        setCommonParam();
        // These keys are added on top of whatever earlier calls left in param, such as the paging
        // and date keys from getOrderList.
        param.put("salesOrderNo", salesOrderNo);
        param.put("salesOrderId", salesOrderId);
        OkGo.<ResponseJson<List<OutboundOrderkListEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invStockOutListBySalesOrdersec")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<OutboundOrderkListEntity>>>() {
                }.getType()));

    }

    /**
     * 出库单详情
     *
     * @param id
     * @param yearMonths
     * @param callback
     */
    public void getOutboundOrderkDetail(String id, String yearMonths, JsonCallback<ResponseJson<OutboundOrderkListEntity>> callback) {
        setCommonParam();
        param.put("id", id);
        param.put("yearMonths", yearMonths);
        OkGo.<ResponseJson<OutboundOrderkListEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invStockOutGetIdsec")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<OutboundOrderkListEntity>>() {
                }.getType()));

    }


    /**
     * 根据订单获取收款列表列表
     *
     * @param yearMonth
     * @param callback
     */
    public void getProceedOrderkList(String yearMonth, String salesOrderId, int pageNo, int pageSize, JsonCallback<ResponseJson<PageEntity<ProceedsListEntity>>> callback) {
        setCommonParam();
        param.put("yearMonths", yearMonth);
        param.put("salesOrderId", salesOrderId);
        // Unlike getOrderList, the page size here is chosen by the caller; both numbers are sent
        // as text.
        param.put("pageNo", pageNo + "");
        param.put("pageSize", pageSize + "");
        OkGo.<ResponseJson<PageEntity<ProceedsListEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invSalesOrderReceiptPageListByOrder")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<PageEntity<ProceedsListEntity>>>() {
                }.getType()));
    }


    /**
     * 删除收款单
     *
     * @param proceedsListEntity
     * @param callback
     */
    public void getProceedOrderkDele(ProceedDeleEntity proceedsListEntity, JsonCallback<ResponseJson<Object>> callback) {
        // Posts the entity itself as para instead of param, so no login fields and no keys left by
        // earlier calls are sent with it.
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invSalesOrderReceiptDelete")
                        .setPara(new ResponseJson<Object>()
                                .setData(proceedsListEntity)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }


    /**
     * 保存收款单
     *
     * @param proceedsListEntity
     * @param callback
     */
    public void getProceedOrderkSave(ProceedSaveEntity proceedsListEntity, JsonCallback<ResponseJson<Object>> callback) {
        // Sets appuser on the caller's own entity before sending it. As in the delete call, the
        // entity replaces param as the payload.
        proceedsListEntity.appuser = Global.getAppuser();
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invSalesOrderReceiptSave")
                        .setPara(new ResponseJson<Object>()
                                .setData(proceedsListEntity)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }




    /**
     * 根据收款单获取附件列表
     *
     * @param yearMonth
     * @param salesOrderReceiptId
     * @param callback
     */
    public void getProceedOrderkAccessoryList(String yearMonth, String salesOrderReceiptId, JsonCallback<ResponseJson<List<ProceedsListEntity>>> callback) {
        setCommonParam();
        param.put("yearMonths", yearMonth);
        param.put("salesOrderReceiptId", salesOrderReceiptId);
        OkGo.<ResponseJson<List<ProceedsListEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.listByOrderReceipt")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<ProceedsListEntity>>>() {
                }.getType()));
    }


    /**
     * 删除收款单附件
     *
     * @param yearMonth
     * @param salesOrderReceiptId
     * @param incrementId
     * @param callback
     */
    public void getProceedAttachmentDelete(String yearMonth, String salesOrderReceiptId, String incrementId, JsonCallback<ResponseJson<Object>> callback) {
        setCommonParam();
        param.put("yearMonths", yearMonth);
        param.put("salesOrderReceiptId", salesOrderReceiptId);
        // yearMonths, salesOrderReceiptId and incrementId overwrite values of the same keys left
        // by earlier receipt or order calls.
        param.put("incrementId", incrementId);


        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invSalesOrderReceiptAttachmentDelete")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }


    /**
     * 根据收款单获取收款单并且获取附件列表
     *
     * @param yearMonth
     * @param incrementId
     * @param callback
     */
    public void getProceedOrderkAndAccessoryList(String yearMonth, String incrementId, JsonCallback<ResponseJson<ProceedsListEntity>> callback) {
        setCommonParam();
        param.put("yearMonths", yearMonth);
        param.put("incrementId", incrementId);

        OkGo.<ResponseJson<ProceedsListEntity>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invSalesOrderReceiptGetIdsit")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<ProceedsListEntity>>() {
                }.getType()));
    }




    /**
     * 订单商品列表
     *
     * @param callback
     */
    public void getGoodsList(String goodNameCode, String inventory, JsonCallback<ResponseJson<List<GoodsEntity>>> callback) {
        setCommonParam();
        // goodsName carries the search text and goodsType the inventory value. A goodsIdList put
        // by an earlier getGoodsPrice call may still be in param and is sent here too.
        param.put("goodsName", goodNameCode);
        param.put("goodsType", inventory);
        OkGo.<ResponseJson<List<GoodsEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.goodsListByDealersec")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<GoodsEntity>>>() {
                }.getType()));
    }


    /**
     * 商品价格
     *
     * @param callback
     */
    public void getGoodsPrice(String goodCode, List<String> goodIds, JsonCallback<ResponseJson<List<GoodsPriceEntity>>> callback) {
        setCommonParam();
        // goodsId takes goodCode; the optional id list below decides whether goodsIdList is sent
        // as well.
        param.put("goodsId", goodCode);

        // The id list is added only when it has items, as its toString text: ids "12" and "34"
        // become "[12, 34]". When it is left out, any goodsIdList put by an earlier call on this
        // instance is removed from param.
        if (Lists.isNotEmpty(goodIds)) {
            param.put("goodsIdList", goodIds.toString());
        } else {
            param.remove("goodsIdList");
        }

        OkGo.<ResponseJson<List<GoodsPriceEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.goodsPriceListsec")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<GoodsPriceEntity>>>() {
                }.getType()));
    }


    /**
     * 修改订单状态
     *
     * @param callback
     */
    public void subOrder(String incrementId, String yearMonths, String statuss, JsonCallback<ResponseJson<Object>> callback) {
        setCommonParam();
        param.put("incrementId", incrementId);
        param.put("yearMonths", yearMonths);
        // The new status replaces any status left in param, such as the list filter written by
        // getOrderList.
        param.put("status", statuss);

        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invSalesOrderUpdateStatus")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }


    /**
     * 创建订单
     *
     * @param callback
     */
    public void createOrder(OrderCreateEntity orderCreateEntity, JsonCallback<ResponseJson<Object>> callback) {
        // Clears keys left by earlier calls and reloads appuser and the login fields. The entity is
        // turned into a map through JSON and merged into param, so its fields replace any
        // same-named keys already there, login fields included.
        param.clear();
        // appuser is put before setCommonParam runs, and the merged entity can still overwrite it
        // if the entity has a field of that name.
        param.put("appuser", Global.getAppuser());
        setCommonParam();
        param.putAll(GsonUtil.fromJson(GsonUtil.toJson(orderCreateEntity), Map.class));
        OkGo.<ResponseJson<Object>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.invSalesOrderSave")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<Object>>() {
                }.getType()));
    }

    /**
     * 根据客户获取终端列表
     * @param codeOrName 搜索
     * @param callback json返回
     */
    public void getTerminal(String codeOrName, JsonCallback<ResponseJson<List<OrderTerminalEntity>>> callback) {

        setCommonParam();
        // The app user is sent as salesmanCode. status is fixed to "02", replacing any status left
        // by getOrderList or subOrder.
        param.put("salesmanCode", Global.getAppuser());
        param.put("codeOrName", codeOrName);
        param.put("status", "02");

        OkGo.<ResponseJson<List<OrderTerminalEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("ywyPlaceOrderService.terminalListByClientId")
                        .setPara(new ResponseJson<Object>()
                                .setData(param)).toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<OrderTerminalEntity>>>() {
                }.getType()));


    }


}

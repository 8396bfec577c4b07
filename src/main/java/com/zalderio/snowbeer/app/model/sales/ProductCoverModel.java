/*
 * Turns a visit's stored AI shelf-recognition result into product-cover entries, requests the
 * product list for a terminal, lists recognized products that have no model in a bottom sheet, and
 * reloads the recognition result from the server. getProductMap and getUnModedProduct both parse
 * the visit's aiResult JSON as RespAiResult2 and pick result groups by their isSnow flag: "1"
 * feeds productType 1, "0" feeds every other product type, and "2" holds the unmodeled products.
 * loadAiProductResult delivers its outcome as a ProductCoverAiResultEvent on EventBus, posting a
 * null payload when the request or its body fails. Both network calls are tagged with the activity
 * held by the base model.
 */
package com.zalderio.snowbeer.app.model.sales;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.adapter.CommonAdapter;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalProductEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.entity.ProductCoverEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.trax.event.ProductCoverAiResultEvent;
import com.zalderio.snowbeer.app.trax.model.BaseAiModel;
import com.zalderio.snowbeer.app.trax.req.AiResultProduct;
import com.zalderio.snowbeer.app.trax.req.AiResultProductList;
import com.zalderio.snowbeer.app.trax.req.ReqAiResult;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.zalderio.snowbeer.app.widget.WrapContentLinearLayoutManager;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProductCoverModel extends BaseAiModel {

    public ProductCoverModel(Context activity) {
        super(activity);
    }

    /**
     * Builds a map keyed by product number with leading zeros removed. It returns an empty map,
     * never null, when the JSON does not parse, has no result list, or lacks the wanted group.
     */
    public Map<String, ProductCoverEntity> getProductMap(CompletedVisitEntity completedVisit,int productType){

        List<AiResultProduct> bpList = null;
        List<AiResultProduct> jpList = null;
        RespAiResult2 aiResultEntity = GsonUtil.fromJson(completedVisit.getAiResult(), RespAiResult2.class);
        if (aiResultEntity!=null&&Lists.isNotEmpty(aiResultEntity.getResultList())){
            List<AiResultProductList> resultList = aiResultEntity.getResultList();
            // Each list is reassigned on every match, so if several groups share the same isSnow
            // flag, the last one in the list wins.
            for (AiResultProductList result : resultList) {
                if (TextUtils.equals(result.getIsSnow(),"1")){
                    bpList = result.getDataList();
                }else if (TextUtils.equals(result.getIsSnow(),"0")){
                    jpList = result.getDataList();
                }
            }
        }

        if (productType == 1){
            Map<String, ProductCoverEntity> map = Maps.newHashMap();
            if (Lists.isNotEmpty(bpList)){
                for (AiResultProduct aiResult : bpList) {
                    String crmProductNo = aiResult.getCrmProductNo();
                    // Items with an empty product number, or with any status other than "1", are
                    // skipped.
                    if (!TextUtils.isEmpty(crmProductNo)&&TextUtils.equals(aiResult.getStatus(),"1")){

                        ProductCoverEntity productCover = new ProductCoverEntity(ProductCoverEntity.TYPE_ITEM);
                        productCover.productType = 1;
                        productCover.zzbptxt = aiResult.getCrmProductName();
                        productCover.zzsfys = "1";
                        productCover.isAiResult = true;
                        // 去掉产品编号的前导零
                        int len = StringUtils.length(crmProductNo);
                        // Example: "000123" stops at index 3 and stores "123". A number made only
                        // of zeros never reaches the assignment, so zzbprod is not set by this
                        // loop.
                        for (int i = 0; i < len; i++) {
                            if (crmProductNo.charAt(i) != '0') {
                                productCover.zzbprod = crmProductNo.substring(i, len);
                                break;
                            }
                        }
                        // Keys are compared after stripping, so "0123" and "123" collide, and the
                        // later item replaces the earlier one.
                        map.put(productCover.zzbprod,productCover);
                    }
                }
            }
            return map;
        }else{
            Map<String, ProductCoverEntity> map = Maps.newHashMap();
            if (Lists.isNotEmpty(jpList)){
                for (AiResultProduct aiResult : jpList) {
                    String crmProductNo = aiResult.getCrmProductNo();
                    if (!TextUtils.isEmpty(crmProductNo)&&TextUtils.equals(aiResult.getStatus(),"1")){

                        ProductCoverEntity productCover = new ProductCoverEntity(ProductCoverEntity.TYPE_ITEM);
                        productCover.productType = 2;
                        productCover.zzjptxt = aiResult.getCrmProductName();

                        productCover.zzsffg = "1";
                        productCover.isAiResult = true;
                        // 去掉产品编号的前导零
                        int len = StringUtils.length(crmProductNo);
                        // Same zero-stripping as the productType 1 branch, written into zzjprd.
                        for (int i = 0; i < len; i++) {
                            if (crmProductNo.charAt(i) != '0') {
                                productCover.zzjprd = crmProductNo.substring(i, len);
                                break;
                            }
                        }
                        map.put(productCover.zzjprd,productCover);
                    }
                }
            }
            return map;
        }
    }

    /**
     * Sends the user and org hierarchy from Global, plus the terminal's three store-type levels
     * and zbn type, to the terminalProductList.getProductListProMix service. The result goes to
     * the caller's callback.
     */
    public void getTerminalProduct(TerminalEntity terminal,
                                JsonCallback<ResponseJson<List<TerminalProductEntity>>> requestCallback){

        HashMap<String,String> param = new HashMap<>();
        param.put("appuser", Global.getAppuser());
        param.put("regionCD",Global.getArea());
        param.put("marketOrgCD",Global.getOrg());
        param.put("bigAreaOrgCD",Global.getOffice());
        param.put("officeOrgCD",Global.getSalesGroup());
        param.put("stationOrgCD",Global.getSalesStation());
        param.put("lineCD",terminal.getZzstoretype1());
        param.put("level1TypeCD",terminal.getZzstoretype2());
        param.put("level2TypeCD",terminal.getZzstoretype3());
        param.put("zbnType",terminal.getZbn_type());
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the callback
        // can deserialize the body as a list of TerminalProductEntity.
        OkGo.post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(new CRMRequestHttpData()
                        .setData("terminalProductList.getProductListProMix")
                        .setPara(new ResponseJson<>().setData(param)).toJson())
                .execute(requestCallback.setType(new TypeToken<ResponseJson<List<TerminalProductEntity>>>() {}.getType()));
    }

    /**
     * 显示未覆盖的产品dialog
     */
    public void showNoCoverProductDialog(Context context){

        // The list is read from the pending visit in the local database, not passed in by the
        // caller.
        List<AiResultProduct> unModedProducts =  getUnModedProduct();
        // With no pending visit or no unmodeled group, only a toast is shown and no dialog is
        // built.
        if (Lists.isEmpty(unModedProducts)){
            SnowToast.showShort(R.string.txt_no_unmodeled_product, false);
            return;
        }
        View bottomView = LayoutInflater.from(context).inflate(R.layout.product_cover_bottom_dialog, null);
        RecyclerView recyclerView = bottomView.findViewById(R.id.rv);
        BottomSheetDialog dialog = new BottomSheetDialog(context);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context)
                .color(Color.LTGRAY)
                .size(1)
                .build());
        // Each row shows name, brand, facing count and layer count. The row's own divider view is
        // hidden because the item decoration above already draws a 1px light-gray line between
        // rows.
        CommonAdapter<AiResultProduct> adapter = new CommonAdapter<>(R.layout.distinguish_product, (helper, item) ->{
            helper.setText(R.id.tv_product_name,item.getProductName());
            helper.setText(R.id.tv_brand,item.getBrand());
            helper.setText(R.id.tv_face,item.getFacingCount());
            helper.setText(R.id.tv_layer,item.getLayerCount());
            helper.setVisible(R.id.view_line,false);
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(unModedProducts);

        bottomView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (dialog != null) {
                dialog.cancel();
            }
        });
        // Taps outside the sheet do not close it; the close icon calls cancel instead.
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(bottomView);
        // This runs after setContentView, which wraps the view in the design_bottom_sheet
        // container. Making that container transparent lets the inflated layout's own background
        // show.
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * 获取未覆盖的产品
     */
    public List<AiResultProduct> getUnModedProduct(){
        // Returns null rather than an empty list when there is no pending visit, the JSON does not
        // parse, or no group flagged "2" has data. Only the first non-empty group flagged "2" is
        // returned.
        List<AiResultProduct> unModedProducts = null;
        CompletedVisitEntity completedVisit = CompletedVisitHelper.getInstance().queryNotComplete();
        if (completedVisit != null) {
            RespAiResult2 aiResultEntity = GsonUtil.fromJson(completedVisit.getAiResult(), RespAiResult2.class);
            if (aiResultEntity!=null&&Lists.isNotEmpty(aiResultEntity.getResultList())){
                List<AiResultProductList> resultList = aiResultEntity.getResultList();
                for (AiResultProductList result : resultList) {
                    if (TextUtils.equals(result.getIsSnow(), "2")&&Lists.isNotEmpty(result.getDataList())){
                        unModedProducts = result.getDataList();
                        break;
                    }
                }
            }
        }
        return unModedProducts;
    }


    /**
     * 加載AI識別的產品信息
     */
    public void loadAiProductResult(){
        CompletedVisitEntity completedVisit = CompletedVisitHelper.getInstance().queryNotComplete();
        String visitId = null;
        if (completedVisit != null) {
            visitId = completedVisit.getGuid();
        }
        // Without a pending visit GUID, no request is sent and no event is posted, so subscribers
        // get a toast only.
        if (TextUtils.isEmpty(visitId)){
            SnowToast.showShort(R.string.toast_smart_report_product_load_params_null_please_retry_again, false);
            return;
        }
        JsonCallback<ResponseJson<RespAiResult2>> requestCallback = new JsonCallback<ResponseJson<RespAiResult2>>(activity) {
            @Override
            public void onSuccess(Response<ResponseJson<RespAiResult2>> response) {
                if (response != null && response.body() != null){
                    // A body that is not ok is treated as a failed load.
                    if (response.body().isOk()){
                        EventBus.getDefault().post(new ProductCoverAiResultEvent(response.body().data));
                    }else {
                        SnowToast.showShort(R.string.toast_smart_report_product_load_fail_please_try_again, false);
                        EventBus.getDefault().post(new ProductCoverAiResultEvent(null));
                    }
                }else {
                    SnowToast.showShort(R.string.toast_smart_report_product_load_fail_please_try_again, false);
                    EventBus.getDefault().post(new ProductCoverAiResultEvent(null));
                }
            }

            @Override
            public void onError(Response<ResponseJson<RespAiResult2>> response) {
                super.onError(response);
                EventBus.getDefault().post(new ProductCoverAiResultEvent(null));
            }
        };
        // The visit GUID is sent through the proxy service named in getCRMAIRequestHttpData;
        // setData picks the queryIdentifyResult method behind that proxy.
        ReqAiResult entity = new ReqAiResult(visitId);
        OkGo.post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(getCRMAIRequestHttpData("crb.crbsys.appser.ai.generalProxy").setData("crmai.AIMobilePictureGatherApi.queryIdentifyResult")
                        .setPara(new ResponseJson<>().setData(entity)).toJson())
                .execute(requestCallback.setType(new TypeToken<ResponseJson<RespAiResult2>>() {}.getType()));
    }
}

/*
 * Prepares the rows for a visit's price and inventory check and fetches retail prices from the CRM
 * service. The parser methods take rows plus a list of show/hide settings and blank, in place,
 * each field whose setting has a display flag other than "1". parserVipProductDate blanks
 * production-date fields for products listed in a cached type-info entry. getPriceExecList loads
 * the current unfinished visit's rows, or the last visit's rows when none are saved, merges in
 * products found by image recognition, then copies product master attributes onto each row.
 * getLastPriceExecList reads the last completed visit instead, and getProductStandardPrice sends
 * an asynchronous request whose result goes to the callback.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TypeInfoEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TypeInfoHelper;
import com.zalderio.snowbeer.app.entity.ProductPriceEntity;
import com.zalderio.snowbeer.app.entity.RespProductSeriesNoProdDate;
import com.zalderio.snowbeer.app.entity.TerminalManageThisProductEntity;
import com.zalderio.snowbeer.app.entity.TerminalinventoryEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.trax.req.AiResultProduct;
import com.zalderio.snowbeer.app.trax.req.AiResultProductList;
import com.zalderio.snowbeer.app.trax.req.RespAiResult2;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc 价格&&库存Model，负责数据处理
 */
public class PriceInventoryCheckModel extends BaseModel{
    public PriceInventoryCheckModel(Context activity) {
        super(activity);
    }

    /**
     * Blanks the first and second production dates and their quantity fields on every row whose
     * product number (zzmc) is in the configured series list, then returns the same list. A null
     * input yields a new empty list rather than null. For example, if the list holds "123", a row
     * with zzmc "123" comes back with all four fields set to "".
     */
    public List<PriceExecEntity> parserVipProductDate(List<PriceExecEntity> stocks) {
        if(stocks == null) return Lists.newArrayList();
        for (PriceExecEntity stock : stocks) {
            if(isSetVipProductDateNull(stock.getZzmc())){
                stock.setZzscrq("");
                stock.setZzscrq2("");
                stock.setZzscrq1sl_xs("");
                stock.setZzscrq2sl_xs("");
            }
        }
        return stocks;
    }

    /**
     * Product numbers read once from the PRODUCT_SERIES_IMPORT_INFO type-info entry; null means
     * not loaded yet. After the first lookup it is never null, so a missing or empty entry leaves
     * it empty for the life of this model and is not read again.
     */
    private List<String> mProductSeries;
    /**
     * Returns true only when the product number is in the cached list. With an empty list every
     * product returns false, so no dates are cleared.
     */
    private boolean isSetVipProductDateNull(String productId){
        if(mProductSeries == null){
            TypeInfoEntity productSeriesInfo = TypeInfoHelper.getInstance().getTypeInfoEntity("PRODUCT_SERIES_IMPORT_INFO");
            if (productSeriesInfo != null && !TextUtils.isEmpty(productSeriesInfo.getContent())){
                // The entry's content is JSON holding the product number list. If that JSON has no
                // list, the code falls back to an empty list on the next line.
                RespProductSeriesNoProdDate respProductSeriesNoProdDate
                        = GsonUtil.fromJson(productSeriesInfo.getContent(),
                                            RespProductSeriesNoProdDate.class);
                mProductSeries = respProductSeriesNoProdDate.getProductNoLst();
                if(mProductSeries == null) mProductSeries = Lists.newArrayList();
            }
        }
        // This line is reached with null when the entry is absent or its content is empty. Caching
        // an empty list keeps the lookup from running again for later rows.
        if(mProductSeries == null) mProductSeries = Lists.newArrayList();
        if(mProductSeries.size() == 0) {
            return false;
        }
        return mProductSeries.contains(productId);
    }

    /**
     * Blanks stock-related fields on every row according to the hide settings and returns the same
     * list. A null input gives a new empty list, and a null or empty settings list leaves every
     * row unchanged.
     */
    public List<PriceExecEntity> parserStockPriceExecEntityList(List<PriceExecEntity> stockPriceExecEntityList,List<VisitShowHiddenEntity> showHiddenEntities) {
        if(stockPriceExecEntityList==null)return new ArrayList<>();
        for(PriceExecEntity stockEntity:stockPriceExecEntityList) {
            if(Lists.isEmpty(showHiddenEntities))continue;
                for(VisitShowHiddenEntity stockShowHiddenEntity:showHiddenEntities){
                    // A display flag of "1" keeps the field visible; any other value, including
                    // null, hides it.
                    if ("1".equals(stockShowHiddenEntity.getDispFlag())){
                        continue;
                    }
                    // Field codes not listed here are ignored. ZZMC blanks the product description
                    // (zzcpms1), not the product number, so rows can still be matched by zzmc
                    // later.
                    switch (stockShowHiddenEntity.getField()){
                        case "ZZMC":{
                            stockEntity.setZzcpms1("");
                            break;
                        }
                        case "ZZKPL":{
                            stockEntity.setZzkpl("");
                            break;
                        }
                        case "ZZKCL":{
                            stockEntity.setZzkcl("");
                            break;
                        }
                        case "ZZGKCL_XS":{
                            stockEntity.setZzgkcl_xs("");
                            break;
                        }
                        case "ZZGKNL_XS":{
                            stockEntity.setZzgknl_xs("");
                            break;
                        }
                        case "ZZSCRQ":{
                            stockEntity.setZzscrq("");
                            break;
                        }
                        case "ZZSCRQ2":{
                            stockEntity.setZzscrq2("");
                            break;
                        }
                        // The two quantity codes clear the _xs variants of the quantity fields.
                        case "ZZSCRQ1SL":{
                            stockEntity.setZzscrq1sl_xs("");
                            break;
                        }
                        case "ZZSCRQ2SL":{
                            stockEntity.setZzscrq2sl_xs("");
                            break;
                        }
                        case "ZZPC1":{
                            stockEntity.setZzpc1("");
                            break;
                        }
                        case "ZZPC2":{
                            stockEntity.setZzpc2("");
                            break;
                        }
                        case "ZZYLQJ":{
                            stockEntity.setZzylqj("");
                            break;
                        }
                        case "ZZYGQJ":{
                            stockEntity.setZzygqj("");
                            break;
                        }
                        case "ZZREMARKST":{
                            stockEntity.setZzremarkst("");
                            break;
                        }
                        case "ZZYLQJ2":{
                            stockEntity.setZzylqj2("");
                            break;
                        }
                        case "ZZFLD0001BU":{
                            stockEntity.setZzfld0001bu("");
                            break;
                        }
                    }

                }


        }
        return stockPriceExecEntityList;
    }
   /**
    * Static counterpart for price fields: it blanks each hidden price, discount, promotion and
    * remark field on every row in place. Unlike the stock parser, a null input returns null, and
    * an empty settings list returns the list at once without looping.
    */
   public static List<PriceExecEntity> parserPriceExecEntityList(List<PriceExecEntity> priceExecEntityList,List<VisitShowHiddenEntity> showHiddenEntities) {

       if(priceExecEntityList==null)return null;
       if(Lists.isEmpty(showHiddenEntities))return priceExecEntityList;
       for(PriceExecEntity priceExecEntity:priceExecEntityList) {
           for(VisitShowHiddenEntity visitShowHiddenEntity:showHiddenEntities){
                if("1".equals(visitShowHiddenEntity.getDispFlag()))continue;
               switch (visitShowHiddenEntity.getField()){
                   case "ZZZXSJ":{
                       priceExecEntity.setZzzxsj("");
                       break;
                   }
                   case "ZZZXJJ":{
                       priceExecEntity.setZzzxjj("");
                       break;
                   }
                   case "ZZSJJDJ":{
                       priceExecEntity.setZzsjjdj("");
                       break;
                   }
                   case "ZZCXHLSJ":{
                       priceExecEntity.setZzcxhlsj("");
                       break;
                   }
                   case "ZZCXLSJ":{
                       priceExecEntity.setZzcxlsj("");
                       break;
                   }
                   case "ZZLSJ":{
                       priceExecEntity.setZzlsj("");
                       break;
                   }
                   case "ZZBJ":{
                       priceExecEntity.setZzbj("");
                       break;
                   }
                   case "ZZHPJG":{
                       priceExecEntity.setZzhpjg("");
                       break;
                   }
                   case "ZZCFZDJ":{
                       priceExecEntity.setZzcfzdj("");
                       break;
                   }
                   case "ZZJLZK1":{
                       priceExecEntity.setZzjlzk1("");
                       break;
                   }
                   // As in the stock parser, ZZMC hides the product description while the product
                   // number is kept.
                   case "ZZMC":{
                       priceExecEntity.setZzcpms1("");
                       break;
                   }
                   case "ZZFYTRBZ":{
                       priceExecEntity.setZzfytrbz("");
                       break;
                   }
                   case "ZZXC":{
                       priceExecEntity.setZzxc("");
                       break;
                   }
                   case "ZZGP":{
                       priceExecEntity.setZzgp("");
                       break;
                   }
                   case "ZZOTHER":{
                       priceExecEntity.setZzother("");
                       break;
                   }
                   case "ZZREMARKPR":{
                       priceExecEntity.setZzremarkpr("");
                       break;
                   }
                   case "ZZDOZENPRICE1":{
                       priceExecEntity.setZzdozenprice1("");
                       break;
                   }
                   case "ZZCOMBOPRICE1":{
                       priceExecEntity.setZzcomboprice1("");
                       break;
                   }
                   case "ZZCOMBOPIECE1":{
                       priceExecEntity.setZzcombopiece1("");
                       break;
                   }
               }
           }
       }
       return priceExecEntityList;
   }


    /**
     * Applies the hide settings to terminal inventory rows in place; a null input returns null.
     * Two codes carry a different prefix from their setters: ZDTELGKNL clears zzgknl and ZDTELGKCL
     * clears zzgkcl.
     */
    public List<TerminalinventoryEntity> parserTerminalStockPriceExecEntityList(List<TerminalinventoryEntity> terminalInventoryEntityList,List<VisitShowHiddenEntity> showHiddenEntities) {

        if(terminalInventoryEntityList==null)return null;
        for(TerminalinventoryEntity terminalinventoryEntity:terminalInventoryEntityList) {
            if(Lists.isNotEmpty(showHiddenEntities)){
                for(VisitShowHiddenEntity visitShowHiddenEntity:showHiddenEntities){
                    if("1".equals(visitShowHiddenEntity.getDispFlag()))continue;
                    switch (visitShowHiddenEntity.getField()){
                        case "ZZDDKPL":{
                            terminalinventoryEntity.setZzddkpl("");
                            break;
                        }
                        case "ZZFLD0000PY":{
                            terminalinventoryEntity.setZzfld0000py("");
                            break;
                        }
                        case "ZZFLD0000PZ":{
                            terminalinventoryEntity.setZzfld0000pz("");
                            break;
                        }
                        case "ZZKCJDSCRQ2":{
                            terminalinventoryEntity.setZzkcjdscrq2("");
                            break;
                        }
                        case "ZZSCRQ1SL":{
                            terminalinventoryEntity.setZzscrq1sl("");
                            break;
                        }
                        case "ZZSCRQ2SL":{
                            terminalinventoryEntity.setZzscrq2sl("");
                            break;
                        }
                        case "ZZDDPC1":{
                            terminalinventoryEntity.setZzddpc1("");
                            break;
                        }
                        case "ZZDDPC2":{
                            terminalinventoryEntity.setZzddpc2("");
                            break;
                        }
                        case "ZZDCJHSL":{
                            terminalinventoryEntity.setZzdcjhsl("");
                            break;
                        }
                        case "ZZJHPC":{
                            terminalinventoryEntity.setZzjhpc("");
                            break;
                        }
                        case "ZZDDSYXL":{
                            terminalinventoryEntity.setZzddsyxl("");
                            break;
                        }
                        case "ZDTELGKNL":{
                            terminalinventoryEntity.setZzgknl("");
                            break;
                        }
                        case "ZDTELGKCL":{
                            terminalinventoryEntity.setZzgkcl("");
                            break;
                        }
                        case "ZZFLD0000PX":{
                            terminalinventoryEntity.setZzfld0000px("");
                            break;
                        }
                        case "ZZREMARKST1":{
                            terminalinventoryEntity.setZzremarkst1("");
                            break;
                        }
                    }

                }
            }
        }
        return terminalInventoryEntityList;
    }
    /**
     * Static parser for the terminal's own product price rows; it blanks hidden fields in place,
     * and a null input returns null. The dozen price, combo price and combo piece codes end in 2,
     * but they clear the fields whose setters end in 1.
     */
    public static List<TerminalManageThisProductEntity> parserTerminalPriceExecEntityList(List<TerminalManageThisProductEntity> thisProductEntities,List<VisitShowHiddenEntity> showHiddenEntities) {

        if(thisProductEntities==null)return null;
        for(TerminalManageThisProductEntity terminalManageThisProductEntity:thisProductEntities) {
            if(Lists.isEmpty(showHiddenEntities))continue;
                for(VisitShowHiddenEntity visitShowHiddenEntity:showHiddenEntities){
                    if("1".equals(visitShowHiddenEntity.getDispFlag()))continue;
                    switch (visitShowHiddenEntity.getField()){
                        case "ZZDDZJLSJ":{
                            terminalManageThisProductEntity.setZzddzjlsj("");
                            break;
                        }
                        case "ZZZXJJ1":{
                            terminalManageThisProductEntity.setZzzxjj1("");
                            break;
                        }
                        case "ZZSJJDJ1":{
                            terminalManageThisProductEntity.setZzsjjdj1("");
                            break;
                        }
                        case "ZZCXHLSJ1":{
                            terminalManageThisProductEntity.setZzcxhlsj1("");
                            break;
                        }
                        case "ZZCXLSJ1":{
                            terminalManageThisProductEntity.setZzcxlsj1("");
                            break;
                        }
                        case "ZZDDLSJ":{
                            terminalManageThisProductEntity.setZzddlsj("");
                            break;
                        }
                        case "ZZDDHPJ":{
                            terminalManageThisProductEntity.setZzddhpj("");
                            break;
                        }
                        case "ZZCFZDJ1":{
                            terminalManageThisProductEntity.setZzcfzdj1("");
                            break;
                        }
                        case "ZZJLZK":{
                            terminalManageThisProductEntity.setZzjlzk("");
                            break;
                        }
                        case "ZZDDBJ":{
                            terminalManageThisProductEntity.setZzddbj("");
                            break;
                        }
                        case "ZZDDCPMC":{
                            terminalManageThisProductEntity.setZzddcpmc("");
                            break;
                        }
                        case "ZZREMARKPR1":{
                            terminalManageThisProductEntity.setZzremarkpr1("");
                            break;
                        }
                        case "ZZDOZENPRICE2":{
                            terminalManageThisProductEntity.setZzdozenprice1("");
                            break;
                        }
                        case "ZZCOMBOPRICE2":{
                            terminalManageThisProductEntity.setZzcomboprice1("");
                            break;
                        }
                        case "ZZCOMBOPIECE2":{
                            terminalManageThisProductEntity.setZzcombopiece1("");
                            break;
                        }
                        case "ZZPRICEREACH":{
                            terminalManageThisProductEntity.setZzpricereach("");
                            break;
                        }

                    }

                }

        }
        return thisProductEntities;
    }
        /**
         * 上次提交的拜访审核数据
         */
    public List<PriceExecEntity> getLastPriceExecList(VisitLookBean visitLookBean, TerminalEntity mTerminalEntity) {
        // The initial empty list is replaced in both branches. The query result is read without a
        // null check, so a last completed visit must exist for the terminal's partner number.
        List<PriceExecEntity> priceExecEntities =new ArrayList<>();
        CompletedVisitEntity completedVisitEntity = CompletedTerminalCheckHelper.getInstance().queryLastVisit(mTerminalEntity.getPartner());
            // Prefers the rows saved locally as JSON with that visit. Only when none were saved
            // does it use the rows carried by the visit review bean.
            if (TextUtils.isEmpty(completedVisitEntity.getPriceAndInventoryCheck())){
              priceExecEntities = visitLookBean.getEt_ztab000192();
          }else{
              priceExecEntities = GsonUtil.fromJson(completedVisitEntity.getPriceAndInventoryCheck(), new TypeToken<List<PriceExecEntity>>() {
              }.getType());
          }
        return priceExecEntities;
    }


        /**
         * 本次价格信息
         */
    public List<PriceExecEntity> getPriceExecList() {
        // Starts as an empty list so that, when there is no unfinished visit or no saved rows, the
        // recognition merge below still has a list to add to.
        List<PriceExecEntity> priceExecEntities = Lists.newArrayList();
        // The unfinished visit, if any. When it is null, both the saved-row lookup and the
        // recognition merge are skipped and an empty list is returned.
        CompletedVisitEntity completedVisitEntity = CompletedVisitHelper.getInstance().queryNotComplete();
      if (completedVisitEntity!=null){
          // Three cases: saved JSON rows are parsed and used; with no saved rows and no product
          // list, the last visit's rows for this terminal are loaded with VIP production dates
          // cleared; with no saved rows but a product list, the list stays empty.
          if (TextUtils.isEmpty(completedVisitEntity.getPriceAndInventoryCheck())){
              // 无产品信息时，从上次拜访数据中获取
              if (TextUtils.isEmpty(completedVisitEntity.getProducts())) {
                  DataBean dataBean = BaseLastVisitDataHelper.getInstance().getDataBean(completedVisitEntity.getTerminalId());
                  if (dataBean != null) {
                      priceExecEntities = dataBean.getPriceExec();
                      priceExecEntities = parserVipProductDate(priceExecEntities);
                  }
              }
          }else{
              priceExecEntities = GsonUtil.fromJson(completedVisitEntity.getPriceAndInventoryCheck(), new TypeToken<List<PriceExecEntity>>() {
              }.getType());
          }

      }

        // 如果有TRAX识别的产品要显示在履行列表
        List<AiResultProduct> list = Lists.newArrayList();
        // Recognition results are stored with the visit as JSON. Each result group carries a flag
        // and a list of recognised products.
        RespAiResult2 aiResult2 = completedVisitEntity == null ? null : GsonUtil.fromJson(completedVisitEntity.getAiResult()
                , RespAiResult2.class);

        if (aiResult2 != null && Lists.isNotEmpty(aiResult2.getResultList())) {
            List<AiResultProductList> productLists = aiResult2.getResultList();
            for (AiResultProductList productList : productLists) {
                // Only groups whose flag is "1" or "0" contribute products; groups with any other
                // flag, or none, are skipped.
                if (!TextUtils.equals(productList.getIsSnow(),"1") &&
                    !TextUtils.equals(productList.getIsSnow(),"0"))
                    continue;

                list.addAll(productList.getDataList());
            }
        }

        if (Lists.isNotEmpty(list)) {

            // Indexes the existing rows by product number so that a recognised product already
            // present is flagged rather than added again. New rows are also put here, so a product
            // recognised in two groups yields a single row.
            Map<String, PriceExecEntity> mapProduct = Maps.newHashMap();
            if (Lists.isNotEmpty(priceExecEntities)) {
                for (PriceExecEntity entity : priceExecEntities) {
                    mapProduct.put(entity.getZzmc(), entity);
                }
            }

            PriceExecEntity priceExecEntity;
            for (AiResultProduct product : list) {
                // 仅处理识别状态为1的产品
                if (!TextUtils.equals(product.getStatus(), "1"))
                    continue;

                // 去除可能存在的首位0
                String zzmc = product.getCrmProductNo();
                // StringUtils.length returns 0 for null, so a product without a number is skipped.
                // A number made only of zeros is skipped too, because no non-zero character is
                // found. For "000123", n reaches 3 and zzmc becomes "123".
                int strLen = StringUtils.length(zzmc);
                for (int n = 0; n < strLen; n++) {
                    if (zzmc.charAt(n) != '0') {
                        zzmc = zzmc.substring(n, strLen);

                        // 已在我的产品里面，标记为AI识别
                        if (mapProduct.containsKey(zzmc)) {
                            priceExecEntity = mapProduct.get(zzmc);
                            priceExecEntity.setAiResult(true);
                            // Each break ends the character scan once the first non-zero character
                            // has been handled, whichever branch runs.
                            break;
                        }

                        // A recognised product not yet listed becomes a new row holding only its
                        // number, its name and the recognition mark.
                        priceExecEntity = new PriceExecEntity();
                        priceExecEntity.setAiResult(true);
                        priceExecEntity.setZzmc(zzmc);
                        priceExecEntity.setZzcpms1(product.getCrmProductName());

                        priceExecEntities.add(priceExecEntity);
                        mapProduct.put(zzmc, priceExecEntity);
                        break;
                    }
                }
            }

        }

        if (Lists.isNotEmpty(priceExecEntities)) {
            for (PriceExecEntity obj : priceExecEntities){
                // Copies four attributes from the local product table onto every row, including
                // rows added from recognition. Rows whose number has no product record keep their
                // existing values.
                ProductEntity productEntity = ProductEntityHelper.getInstance().query(obj.zzmc);
                if (productEntity!=null){
                    obj.setZz0028(productEntity.getZz0028());
                    obj.setZadvent(productEntity.getZadvent());
                    obj.setZz0014(productEntity.getZz0014());
                    obj.setZz0037(productEntity.getZz0037());
                }
            }
        }

        return priceExecEntities;
    }
    /**
     * 请求零售价格
     */
    public void getProductStandardPrice(String productcd,String linecd,String level1typecd,JsonCallback<ResponseJson<List<ProductPriceEntity>>> callback) {
        // The request parameters combine the user, region and organisation values from Global with
        // the product, line and level-one type codes passed in.
        Map<String, String> parame = Maps.newHashMap();
        parame.put("appuser", Global.getAppuser());
        parame.put("regioncd", Global.getArea());
        parame.put("marketorg", Global.getOrg());
        parame.put("bigareaorg", Global.getOffice());
        parame.put("productcd", productcd);
        parame.put("linecd", linecd);
        parame.put("level1typecd", level1typecd);

        CRMRequestHttpData httpData = new CRMRequestHttpData();
        // Every request goes to one CRM URL. The service method to run is named in the envelope's
        // data field, and the parameters go in its para field.
        httpData.setData("salesCheckService.findTMNRetailPrice");
        httpData.setPara(new ResponseJson().setData(parame));

        // Tagging with the context lets OkGo cancel the request by that tag. The TypeToken tells
        // the callback to parse the reply as a list of price entries. The call returns at once,
        // and the result arrives in the callback.
        OkGo.<ResponseJson<List<ProductPriceEntity>>>post(CrmNetworkUtils.getUrl())
                .tag(activity)
                .upJson(httpData.toJson())
                .execute(callback.setType(new TypeToken<ResponseJson<List<ProductPriceEntity>>>() {
                }.getType()));
    }
}

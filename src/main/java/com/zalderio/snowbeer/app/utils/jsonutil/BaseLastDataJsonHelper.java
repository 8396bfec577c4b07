/*
 * Converts one stored visit record into the JSON text used for its upload. The single static
 * method reads the visit's partner and its data bean, then fills a data object with identifiers, a
 * header object and one JSON array per visit section. It wraps that data object with the partner
 * in a top-level object and returns it as a string. Each section copies fields one by one from
 * entity getters or public fields to fixed keys, and every section key is written even when its
 * source list holds nothing. The PHOTOS section comes from PhotoUploadJsonHelper; any failure is
 * swallowed and reported as an empty string, the same value returned for a null input.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.FppkcEntity;
import com.zalderio.snowbeer.app.entity.ImHeader;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.MsgGarherEntity;
import com.zalderio.snowbeer.app.entity.ProductCoverEntity;
import com.zalderio.snowbeer.app.entity.TerminalDevEntity;
import com.zalderio.snowbeer.app.entity.VividnessEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.offline.BulkSalesPromotioinEntity;
import com.zalderio.snowbeer.app.offline.DataBean;
import com.zalderio.snowbeer.app.offline.DepatureEntity;
import com.zalderio.snowbeer.app.offline.FleeingGoodsEntity;
import com.zalderio.snowbeer.app.offline.IntoStoreEntity;
import com.zalderio.snowbeer.app.offline.IntoStoreLastVisitInfoEntity;
import com.zalderio.snowbeer.app.offline.OrderManageEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.offline.SupplyEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields and needs no instance, since its one method is static and keeps all working
 * state in local variables.
 */
public class BaseLastDataJsonHelper {

    /**
     * <h3>获取结果json数组</h3>
     */
    public static String getContent(VisitItemDataBean visitItemDataBean) {
        // A null visit short-circuits to the empty string. That is the same value a caught failure
        // produces further down, so a caller cannot tell a missing visit from a failed conversion
        // by the return value alone.
        if (visitItemDataBean == null) {
            return "";
        }
        // The data bean is fetched before the try block but first used inside it. If getData()
        // returns null, the NullPointerException raised at the im_guid read is caught below and
        // the method returns the empty string.
        DataBean dataBean = visitItemDataBean.getData();
        try {
            JSONObject jsonObject = new JSONObject();
            // org.json removes a key when put receives a null value. A visit without a partner
            // therefore yields a top-level object with no partner key at all, rather than one
            // holding a JSON null; the same holds for every scalar put in this method.
            jsonObject.put("partner", visitItemDataBean.getPartner());
            // Every section is collected here and attached under data only after all sections
            // finish. An exception in any later section therefore discards the whole payload, not
            // just that section.
            JSONObject jsonObjectData = new JSONObject();
            jsonObjectData.put("im_guid", dataBean.getIm_guid());
            jsonObjectData.put("im_app_guid", dataBean.getIm_app_guid());
            jsonObjectData.put("appuser", dataBean.getAppuser());
            // The header object is created before the null check, so im_header is always present
            // in the output.
            JSONObject jsonObjectHead = new JSONObject();
            ImHeader header = dataBean.getIm_header();
            // With a null header all header puts are skipped and im_header is sent as an empty
            // object. With a header present, each getter that returns null simply leaves its key
            // out.
            if (header != null) {
                jsonObjectHead.put("created_by", header.getCreated_by());//当前登录人
                jsonObjectHead.put("zdfzr", header.getZdfzr());//负责销售代表
                jsonObjectHead.put("zdbh", header.getZdbh());
                jsonObjectHead.put("zzfld0000ts", header.getZzfld0000ts());
                jsonObjectHead.put("sales_area", header.getSales_area());//业务范围
                jsonObjectHead.put("sales_org", header.getSales_org());//销售组织
                jsonObjectHead.put("sales_office", header.getSales_office());
                jsonObjectHead.put("sales_group", header.getSales_group());//销售小组
                jsonObjectHead.put("cust_type", header.getCust_type());//业务员子公司
                jsonObjectHead.put("description", header.getDescription());//业务员姓名
                jsonObjectHead.put("zzlongtitude", header.getZzlongtitude());
                jsonObjectHead.put("zzlatitude", header.getZzlatitude());
                // cust_type was already written a few lines up from the same getter. put replaces
                // an existing mapping, so the output still carries a single cust_type entry with
                // that value.
                jsonObjectHead.put("cust_type", header.getCust_type());
                jsonObjectHead.put("ctyp", header.getCtyp());
                jsonObjectHead.put("zdhzxz", header.getZdhzxz());
                jsonObjectHead.put("zzsalordno", header.getZzsalordno());
            }
            jsonObjectData.put("im_header", jsonObjectHead);
            // im_reson and cancelTime are copied straight from the bean. As with all scalars here,
            // a null drops the key.
            jsonObjectData.put("im_reson", dataBean.getIm_reson());
            jsonObjectData.put("cancelTime", dataBean.getCancelTime());

            /**<h1>进店最后一次拜访信息</h1>*/
            List<IntoStoreLastVisitInfoEntity> visitInfoArray = dataBean.getIntoStoreLastVisitInfo();
            // Every section below follows one pattern: create an empty array, append one object
            // per list element in list order, then attach the array under a fixed uppercase key.
            // When a list fails Lists.isNotEmpty, its key still carries an empty array. For
            // example, a visit with no header and two order rows gives im_header {} and ZTAB0001CK
            // with two objects, while every other section key holds [].
            JSONArray jsonArrayVisitInfo = new JSONArray();
            if (Lists.isNotEmpty(visitInfoArray)) {
                // Each element is turned into its own new object. A null element would throw at
                // its first getter call, and that failure would empty the whole result.
                for (IntoStoreLastVisitInfoEntity visitInfoEntity : visitInfoArray) {
                    JSONObject jsonObjectVisitInfo = new JSONObject();
                    jsonObjectVisitInfo.put("object_guid", visitInfoEntity.getObject_guid());
                    jsonObjectVisitInfo.put("object_id", visitInfoEntity.getObject_id());
                    jsonObjectVisitInfo.put("mandt", visitInfoEntity.getMandt());
                    jsonObjectVisitInfo.put("last_time", visitInfoEntity.getLast_time());
                    jsonObjectVisitInfo.put("avg_time", visitInfoEntity.getAvg_time());
                    jsonObjectVisitInfo.put("zzldsfdb", visitInfoEntity.getZzldsfdb());
                    jsonObjectVisitInfo.put("zzsdhpf", visitInfoEntity.getZzsdhpf());
                    jsonObjectVisitInfo.put("zzldbz", visitInfoEntity.getZzldbz());
                    jsonObjectVisitInfo.put("zzjgsfdb", visitInfoEntity.getZzjgsfdb());
                    jsonArrayVisitInfo.put(jsonObjectVisitInfo);
                }
            }
            // The last-visit array is stored under ZSNSRQVISITLASTINFO. Only the keys reach the
            // output, so local variable names can change freely but the key strings cannot change
            // without changing the payload.
            jsonObjectData.put("ZSNSRQVISITLASTINFO", jsonArrayVisitInfo);

            //进店打点体检质量维护
            List<IntoStoreEntity> intoStoreEntities = dataBean.getIntoStore();
            JSONArray jsonArrayRecord = new JSONArray();
            // Only four timing and network fields of each store-entry record are serialized; other
            // data on IntoStoreEntity never reaches the JSON.
            if (Lists.isNotEmpty(intoStoreEntities)) {
                for (IntoStoreEntity storeEntity : intoStoreEntities) {
                    JSONObject jsonObjectRecord = new JSONObject();
                    jsonObjectRecord.put("zzfwqsj1", storeEntity.getZzfwqsj1());
                    jsonObjectRecord.put("zzsjsj1", storeEntity.getZzsjsj1());
                    jsonObjectRecord.put("zzsjkjsj", storeEntity.getZzsjkjsj());
                    jsonObjectRecord.put("zzwlzt1", storeEntity.getZzwlzt1());
                    jsonArrayRecord.put(jsonObjectRecord);
                }
            }
            jsonObjectData.put("ZTAB00017X", jsonArrayRecord);

            /**离店体检质量跟进*/
            List<PriceExecEntity> priceExecEntities = dataBean.getPriceExec();
            JSONArray jsonArrayValidation = new JSONArray();
            // The price-execution mapping is the widest in the method. A field added to
            // PriceExecEntity has no effect on the output until a matching put is added to this
            // loop, and that applies to every section.
            if (Lists.isNotEmpty(priceExecEntities)) {
                for (PriceExecEntity execEntity : priceExecEntities) {
                    JSONObject jsonObjectValidation = new JSONObject();
                    jsonObjectValidation.put("zzmc", execEntity.getZzmc());
                    jsonObjectValidation.put("zzdpsj", execEntity.getZzdpsj());
                    jsonObjectValidation.put("zzzxsj", execEntity.getZzzxsj());
                    jsonObjectValidation.put("zzzxjj", execEntity.getZzzxjj());
                    jsonObjectValidation.put("zzcpmc", execEntity.getZzcpmc());
                    jsonObjectValidation.put("zzsfys", execEntity.getZzsfys());
                    jsonObjectValidation.put("zzsjjdj", execEntity.getZzsjjdj());
                    jsonObjectValidation.put("zzcxhlsj", execEntity.getZzcxhlsj());
                    jsonObjectValidation.put("zzcxlsj", execEntity.getZzcxlsj());
                    jsonObjectValidation.put("zzscrq", execEntity.getZzscrq());
                    jsonObjectValidation.put("zzscrq2", execEntity.getZzscrq2());
                    jsonObjectValidation.put("zzkcl", execEntity.getZzkcl());
                    jsonObjectValidation.put("zzpc1", execEntity.getZzpc1());
                    jsonObjectValidation.put("zzpc2", execEntity.getZzpc2());
                    jsonObjectValidation.put("zzcpms1", execEntity.getZzcpms1());
                    jsonObjectValidation.put("zzkpl", execEntity.getZzkpl());
                    jsonObjectValidation.put("zzlsj", execEntity.getZzlsj());
                    jsonObjectValidation.put("zzbj", execEntity.getZzbj());
                    jsonObjectValidation.put("zzhpjg", execEntity.getZzhpjg());
                    jsonObjectValidation.put("zzcfzdj", execEntity.getZzcfzdj());
                    jsonObjectValidation.put("zzjlzk1", execEntity.getZzjlzk1());
                    jsonObjectValidation.put("zzylqj", execEntity.getZzylqj());
                    jsonObjectValidation.put("zzygqj", execEntity.getZzygqj());
                    jsonObjectValidation.put("zzgys", execEntity.getZzgys());
                    jsonObjectValidation.put("zzfytrbz", execEntity.getZzfytrbz());
                    jsonObjectValidation.put("zzxc", execEntity.getZzxc());
                    jsonObjectValidation.put("zzgp", execEntity.getZzgp());
                    jsonObjectValidation.put("zzother", execEntity.getZzother());
                    jsonObjectValidation.put("z0014", execEntity.getZ0014());
                    jsonObjectValidation.put("zz0037", execEntity.getZz0037());
                    jsonObjectValidation.put("client", execEntity.getClient());
                    jsonObjectValidation.put("zzgknl_xs", execEntity.getZzgknl_xs());
                    jsonObjectValidation.put("zzscrq2sl_xs", execEntity.getZzscrq2sl_xs());
                    jsonObjectValidation.put("zzgkcl_xs", execEntity.getZzgkcl_xs());
                    // object_id, record_id and parent_id are copied as-is with each row. Nothing
                    // here generates or checks them, so whatever ids the entity holds are what is
                    // sent.
                    jsonObjectValidation.put("object_id", execEntity.getObject_id());//父对象id(进店单id)
                    jsonObjectValidation.put("record_id", execEntity.getRecord_id());//对象id
                    jsonObjectValidation.put("parent_id", execEntity.getParent_id());
                    jsonObjectValidation.put("zzscrq1sl_xs", execEntity.getZzscrq1sl_xs());
                    jsonObjectValidation.put("zzremarkpr", execEntity.getZzremarkpr());
                    jsonObjectValidation.put("zzremarkst", execEntity.getZzremarkst());
                    jsonObjectValidation.put("zzdozenprice1", execEntity.getZzdozenprice1());
                    jsonObjectValidation.put("zzcomboprice1", execEntity.getZzcomboprice1());
                    jsonObjectValidation.put("zzcombopiece1", execEntity.getZzcombopiece1());
                    jsonObjectValidation.put("zzylqj2", execEntity.getZzylqj2());
                    jsonObjectValidation.put("zzfld0001bu", execEntity.getZzfld0001bu());
                    jsonArrayValidation.put(jsonObjectValidation);
                }
            }
            // The validation rows are attached under ZTAB000192, whatever the list holds,
            // including nothing.
            jsonObjectData.put("ZTAB000192", jsonArrayValidation);

            //进店业代动销信息
            List<SupplyEntity> supplyEntities = dataBean.getSupplier();
            JSONArray jsonArraySupply = new JSONArray();
            // Supplier rows carry three fields. zzgys also appears in the price-execution rows,
            // but the two live in different arrays, so neither overwrites the other.
            if (Lists.isNotEmpty(supplyEntities)) {
                for (SupplyEntity supplyEntity : supplyEntities) {
                    JSONObject jsonObjectSupply = new JSONObject();
                    jsonObjectSupply.put("zzghsku", supplyEntity.getZzghsku());
                    jsonObjectSupply.put("zzgys", supplyEntity.getZzgys());
                    jsonObjectSupply.put("zzcpms", supplyEntity.getZzcpms());
                    jsonArraySupply.put(jsonObjectSupply);
                }
            }
            jsonObjectData.put("ZTAB0001CY", jsonArraySupply);

            // 订单录入
            List<OrderManageEntity> orderManageEntities = dataBean.getOrderManage();
            JSONArray jsonArrayOrder = new JSONArray();
            if (Lists.isNotEmpty(orderManageEntities)) {
                // Rows keep their list order, so the position of an order in ZTAB0001CK matches
                // its position in getOrderManage().
                for (OrderManageEntity orderManageEntity :orderManageEntities) {
                    JSONObject jsonObjectOrder = new JSONObject();
                    jsonObjectOrder.put("zzsku", orderManageEntity.getZzsku());
                    jsonObjectOrder.put("zzddsl", orderManageEntity.getZzddsl());
                    jsonObjectOrder.put("zzfhs", orderManageEntity.getZzfhs());
                    jsonObjectOrder.put("zzshrq", orderManageEntity.getZzshrq());
                    jsonObjectOrder.put("zzddglbz", orderManageEntity.getZzddglbz());
                    jsonObjectOrder.put("zzdxgys", orderManageEntity.getZzdxgys());
                    jsonObjectOrder.put("zzcpms2", orderManageEntity.getZzcpms2());
                    jsonObjectOrder.put("zzfhsms", orderManageEntity.getZzfhsms());
                    jsonArrayOrder.put(jsonObjectOrder);
                }
            }
            jsonObjectData.put("ZTAB0001CK", jsonArrayOrder);

            //终端生动化陈列信息
            List<VividCheckEntity> vividCheckEntities = dataBean.getVividcheck();
            JSONArray jsonArrayDonghua = new JSONArray();
            if (Lists.isNotEmpty(vividCheckEntities)) {
                // zzsdhpf is also written in the last-visit rows above. The two are in separate
                // arrays, so the display value here and the last-visit value stay independent.
                for (VividCheckEntity vividCheckEntity : vividCheckEntities) {
                    JSONObject jsonObjectDongHua = new JSONObject();
                    jsonObjectDongHua.put("zzsdhpp", vividCheckEntity.getZzsdhpp());
                    jsonObjectDongHua.put("zzsdhppms", vividCheckEntity.getZzsdhppms());
                    jsonObjectDongHua.put("zzsdhrx", vividCheckEntity.getZzsdhrx());
                    jsonObjectDongHua.put("zzsdhpf", vividCheckEntity.getZzsdhpf());
                    jsonObjectDongHua.put("zzsdhpfdesc", vividCheckEntity.getZzsdhpfdesc());
                    jsonObjectDongHua.put("zzsdhtj", vividCheckEntity.getZzsdhtj());
                    jsonObjectDongHua.put("zzsdhzx", vividCheckEntity.getZzsdhzx());
                    jsonObjectDongHua.put("zid", vividCheckEntity.getZid());
                    jsonArrayDonghua.put(jsonObjectDongHua);
                }
            }
            jsonObjectData.put("ZTAB0001DC", jsonArrayDonghua);


            /**<h1>离店明细</h1>*/
            List<DepatureEntity> depatureEntities = dataBean.getDepature();
            JSONArray jsonArrayChenlie = new JSONArray();
            if (Lists.isNotEmpty(depatureEntities)) {
                // zzldsfdb, zzjgsfdb and zzldbz also appear in the last-visit section, but here
                // they come from DepatureEntity and are attached under ZTAB0001A8. Each value is
                // set only by its own list.
                for (DepatureEntity entity : depatureEntities) {
                    JSONObject jsonObjectLeave = new JSONObject();
                    jsonObjectLeave.put("zzldsfdb", entity.getZzldsfdb());//离店是否达标
                    jsonObjectLeave.put("zzjgsfdb", entity.getZzjgsfdb());//价格是否达标
                    jsonObjectLeave.put("zzfld00015k", entity.getZzfld00015k());//未达标原因
                    jsonObjectLeave.put("zzarlm", entity.getZzarlm());//附件名称
                    jsonObjectLeave.put("zzldphoto", entity.getZzldphoto());//照片
                    jsonObjectLeave.put("zzldbz", entity.getZzldbz());//备注
                    jsonObjectLeave.put("zzfwqsj", entity.getZzfwqsj());//服务器时间
                    jsonObjectLeave.put("zzsjsj", entity.getZzsjsj());//手机时间
                    jsonObjectLeave.put("zzsjkjsj1", entity.getZzsjkjsj1());//手机卡时间
                    jsonObjectLeave.put("zzwlzt", entity.getZzwlzt());//网络状态
                    jsonArrayChenlie.put(jsonObjectLeave);
                }
            }
            jsonObjectData.put("ZTAB0001A8", jsonArrayChenlie);

            //终端返款跑单
            List<FleeingGoodsEntity> fleeingGoodsEntities = dataBean.getFleeingGoods();
            JSONArray jsonArrayPaodan = new JSONArray();
            if (Lists.isNotEmpty(fleeingGoodsEntities)) {
                // The photo fields zzxcphoto and zzcpphoto are written exactly as their getters
                // return them. They are not passed through PhotoUploadJsonHelper the way the
                // PHOTOS section is.
                for (FleeingGoodsEntity fleeingGoodsEntity : fleeingGoodsEntities) {
                    JSONObject jsonObjectPaodan = new JSONObject();
                    jsonObjectPaodan.put("zzdsbh", fleeingGoodsEntity.getZzdsbh());
                    jsonObjectPaodan.put("zztsdq", fleeingGoodsEntity.getZztsdq());
                    jsonObjectPaodan.put("zztbr", fleeingGoodsEntity.getZztbr());
                    jsonObjectPaodan.put("zzlxfs", fleeingGoodsEntity.getZzlxfs());
                    jsonObjectPaodan.put("zzfxsj", fleeingGoodsEntity.getZzfxsj());
                    jsonObjectPaodan.put("zzlrz", fleeingGoodsEntity.getZzlrz());
                    jsonObjectPaodan.put("zzywb", fleeingGoodsEntity.getZzywb());
                    jsonObjectPaodan.put("zzsc", fleeingGoodsEntity.getZzsc());
                    jsonObjectPaodan.put("zzchcpmc", fleeingGoodsEntity.getZzchcpmc());
                    jsonObjectPaodan.put("zzcpgg", fleeingGoodsEntity.getZzcpgg());
                    jsonObjectPaodan.put("zzchsl", fleeingGoodsEntity.getZzchsl());
                    jsonObjectPaodan.put("zzscgc", fleeingGoodsEntity.getZzscgc());
                    jsonObjectPaodan.put("zzsyxcpmc", fleeingGoodsEntity.getZzsyxcpmc());
                    jsonObjectPaodan.put("zzfxyp", fleeingGoodsEntity.getZzfxyp());
                    jsonObjectPaodan.put("zzfxep", fleeingGoodsEntity.getZzfxep());
                    jsonObjectPaodan.put("zzfxzd", fleeingGoodsEntity.getZzfxzd());
                    jsonObjectPaodan.put("zzcrpfj", fleeingGoodsEntity.getZzcrpfj());
                    jsonObjectPaodan.put("zzbcpfj", fleeingGoodsEntity.getZzbcpfj());
                    jsonObjectPaodan.put("zzcrzdj", fleeingGoodsEntity.getZzcrzdj());
                    jsonObjectPaodan.put("zzbczdj", fleeingGoodsEntity.getZzbczdj());
                    jsonObjectPaodan.put("zzcrlsj", fleeingGoodsEntity.getZzcrlsj());
                    jsonObjectPaodan.put("zzyxxf", fleeingGoodsEntity.getZzyxxf());
                    jsonObjectPaodan.put("zzfxqtsm", fleeingGoodsEntity.getZzfxqtsm());
                    jsonObjectPaodan.put("zzxcphoto", fleeingGoodsEntity.getZzxcphoto());
                    jsonObjectPaodan.put("zzcpphoto", fleeingGoodsEntity.getZzcpphoto());
                    jsonArrayPaodan.put(jsonObjectPaodan);
                }
            }
            jsonObjectData.put("ZTAB0001AM", jsonArrayPaodan);
            // 大客户促销品
            List<BulkSalesPromotioinEntity> bulkSalesPromotioinEntities = dataBean.getBulkSalesPromotion();
            JSONArray jsonArrayCuxiaoping = new JSONArray();
            if (Lists.isNotEmpty(bulkSalesPromotioinEntities)) {
                // This section writes uppercase ZSN keys, matching the getter names one for one,
                // unlike the lowercase zz keys used by most other sections.
                for (BulkSalesPromotioinEntity bulkSalesPromotioinEntity : bulkSalesPromotioinEntities) {
                    JSONObject jsonObjectCu = new JSONObject();
                    jsonObjectCu.put("ZSNPM", bulkSalesPromotioinEntity.getZSNPM());
                    jsonObjectCu.put("ZSNBMHP", bulkSalesPromotioinEntity.getZSNBMHP());
                    jsonObjectCu.put("ZSNPP", bulkSalesPromotioinEntity.getZSNPP());
                    jsonObjectCu.put("ZSNXH", bulkSalesPromotioinEntity.getZSNXH());
                    jsonObjectCu.put("ZSNSL", bulkSalesPromotioinEntity.getZSNSL());
                    jsonObjectCu.put("ZSNTFRQ", bulkSalesPromotioinEntity.getZSNTFRQ());
                    jsonObjectCu.put("ZSNSYZT", bulkSalesPromotioinEntity.getZSNSYZT());
                    jsonObjectCu.put("ZSNZTGGRQ", bulkSalesPromotioinEntity.getZSNZTGGRQ());//陈列到期日
                    jsonObjectCu.put("ZSNBZ", bulkSalesPromotioinEntity.getZSNBZ());
                    jsonObjectCu.put("ZSNPZ", bulkSalesPromotioinEntity.getZSNPZ());
                    jsonArrayCuxiaoping.put(jsonObjectCu);
                }
            }
            jsonObjectData.put("ZSNDZCXP", jsonArrayCuxiaoping);
            /**<h1>本品推广员</h1>*/
            List<ThisPromotorEntity> thisPromotorEntities = dataBean.getThisPromotor();
            // Own-brand promoter rows use the thirteen-key mapping of ThisPromotorEntity and are
            // attached under ZTAB0001BE.
            JSONArray jsonArrayBenTuiguangyuan = new JSONArray();
            if (Lists.isNotEmpty(thisPromotorEntities)) {
                for (ThisPromotorEntity entity : thisPromotorEntities) {
                    JSONObject jsonObjectBenpinzhuanguan = new JSONObject();
                    jsonObjectBenpinzhuanguan.put("zzbpcxy", entity.getZzbpcxy());
                    jsonObjectBenpinzhuanguan.put("zzcxyzg", entity.getZzcxyzg());
                    jsonObjectBenpinzhuanguan.put("zzcxyyb", entity.getZzcxyyb());
                    jsonObjectBenpinzhuanguan.put("zzcxypj", entity.getZzcxypj());
                    jsonObjectBenpinzhuanguan.put("zzcxyhq", entity.getZzcxyhq());
                    jsonObjectBenpinzhuanguan.put("zzcxyfk", entity.getZzcxyfk());
                    jsonObjectBenpinzhuanguan.put("zzcxyzx", entity.getZzcxyzx());
                    jsonObjectBenpinzhuanguan.put("zzdrxl", entity.getZzdrxl());
                    jsonObjectBenpinzhuanguan.put("zzcxybz", entity.getZzcxybz());
                    jsonObjectBenpinzhuanguan.put("zzsfzx", entity.getZzsfzx());
                    jsonObjectBenpinzhuanguan.put("zzzdbh2", entity.getZzzdbh2());
                    jsonObjectBenpinzhuanguan.put("zzjpcxyls", entity.getZzjpcxyls());
                    jsonObjectBenpinzhuanguan.put("zzjpcxyrs", entity.getZzjpcxyrs());
                    jsonArrayBenTuiguangyuan.put(jsonObjectBenpinzhuanguan);
                }
            }
            jsonObjectData.put("ZTAB0001BE", jsonArrayBenTuiguangyuan);
            /**<h1>竞品助销</h1>*/
            List<ThisPromotorEntity> competinsPromotorEntities = dataBean.getCompetinsPromotor();
            JSONArray jsonArray12 = new JSONArray();
            if (Lists.isNotEmpty(competinsPromotorEntities)) {
                for (ThisPromotorEntity competinsPromotorEntity : competinsPromotorEntities) {
                    JSONObject jsonObject12 = new JSONObject();
                    jsonObject12.put("zzbpcxy", competinsPromotorEntity.getZzbpcxy());
                    jsonObject12.put("zzcxyzg", competinsPromotorEntity.getZzcxyzg());
                    jsonObject12.put("zzcxyyb", competinsPromotorEntity.getZzcxyyb());
                    jsonObject12.put("zzcxypj", competinsPromotorEntity.getZzcxypj());
                    jsonObject12.put("zzcxyhq", competinsPromotorEntity.getZzcxyhq());
                    jsonObject12.put("zzcxyfk", competinsPromotorEntity.getZzcxyfk());
                    jsonObject12.put("zzcxyzx", competinsPromotorEntity.getZzcxyzx());
                    jsonObject12.put("zzdrxl", competinsPromotorEntity.getZzdrxl());
                    jsonObject12.put("zzcxybz", competinsPromotorEntity.getZzcxybz());
                    jsonObject12.put("zzsfzx", competinsPromotorEntity.getZzsfzx());
                    jsonObject12.put("zzzdbh2", competinsPromotorEntity.getZzzdbh2());
                    jsonObject12.put("zzjpcxyls", competinsPromotorEntity.getZzjpcxyls());
                    jsonObject12.put("zzjpcxyrs", competinsPromotorEntity.getZzjpcxyrs());
                    jsonArray12.put(jsonObject12);
                }
            }
            jsonObjectData.put("ZTAB0001BS", jsonArray12);
            /**<h1>促销执行表</h1>*/
            JSONArray jsonArray13 = new JSONArray();
            jsonObjectData.put("ZSNCXZX", jsonArray13);
            //协议执行
            JSONArray jsonArray15 = new JSONArray();
            jsonObjectData.put("ZSNXYZX", jsonArray15);
            /**<h1>终端产能</h1>*/
            List<YearCapacityEntity> yearCapacityEntities = dataBean.getYearCapacity();
            JSONArray jsonArray16 = new JSONArray();
            // Each year-capacity row carries its ids, the product SKU and text, the numbered
            // zzsnnrl_ values and three more zzsnnrl_ values. All are copied unchanged, with no
            // arithmetic on them.
            if (Lists.isNotEmpty(yearCapacityEntities)) {
                for (YearCapacityEntity entity : yearCapacityEntities) {
                    JSONObject jsonObject16 = new JSONObject();
                    jsonObject16.put("client", entity.getClient());
                    jsonObject16.put("object_id", entity.getObject_id());
                    jsonObject16.put("parent_id", entity.getParent_id());
                    jsonObject16.put("record_id", entity.getRecord_id());
                    jsonObject16.put("zzfld0000vl", entity.getZzfld0000vl());
                    jsonObject16.put("zzprdsku", entity.getZzprdsku());
                    jsonObject16.put("zzskutxt", entity.getZzskutxt());
                    jsonObject16.put("zzsnnrl_10yrl", entity.getZzsnnrl_10yrl());
                    jsonObject16.put("zzsnnrl_11yrl", entity.getZzsnnrl_11yrl());
                    jsonObject16.put("zzsnnrl_1yrl", entity.getZzsnnrl_1yrl());
                    jsonObject16.put("zzsnnrl_2yrl", entity.getZzsnnrl_2yrl());
                    jsonObject16.put("zzsnnrl_3yrl", entity.getZzsnnrl_3yrl());
                    jsonObject16.put("zzsnnrl_4yrl", entity.getZzsnnrl_4yrl());
                    jsonObject16.put("zzsnnrl_5yrl", entity.getZzsnnrl_5yrl());
                    jsonObject16.put("zzsnnrl_6yrl", entity.getZzsnnrl_6yrl());
                    jsonObject16.put("zzsnnrl_7yrl", entity.getZzsnnrl_7yrl());
                    jsonObject16.put("zzsnnrl_8yrl", entity.getZzsnnrl_8yrl());
                    jsonObject16.put("zzsnnrl_9yrl", entity.getZzsnnrl_9yrl());
                    jsonObject16.put("zzsnnrl_bnrlzl", entity.getZzsnnrl_bnrlzl());
                    jsonObject16.put("zzsnnrl_jnrlzl", entity.getZzsnnrl_jnrlzl());
                    jsonObject16.put("zzsnnrl_znrl", entity.getZzsnnrl_znrl());
                    jsonArray16.put(jsonObject16);
                }
            }
            jsonObjectData.put("ZTAB0001PZ", jsonArray16);
            //照片数据
            jsonObjectData.put("PHOTOS", PhotoUploadJsonHelper.getPhotoUploadArray(dataBean.getPhotos()));

            //终端月产能
            JSONArray jsonArrayMonthCapacity = new JSONArray();
            List<MonthCapacityEntity> monthCapacityEntities = dataBean.getMonthCapacity();
            if (Lists.isNotEmpty(monthCapacityEntities)) {
                for (MonthCapacityEntity entity : monthCapacityEntities) {
                    JSONObject jsonObjectnew = new JSONObject();
                    jsonObjectnew.put("zzyrlxl", entity.getZzyrlxl());//原瓶容量
                    jsonObjectnew.put("zzproductid", entity.getZzproductid());//产品Code
                    jsonObjectnew.put("zzproductTxt", entity.getZzproductTxt());//产品文本
                    jsonObjectnew.put("zzcprl", entity.getZzcprl());//量
                    jsonArrayMonthCapacity.put(jsonObjectnew);
                }
            }
            jsonObjectData.put("ZSNTXLJCCP", jsonArrayMonthCapacity);

            //竞品店
            List<FppkcEntity> fppKc = dataBean.getFPPKC();
            JSONArray jsonArray18 = new JSONArray();
            if (Lists.isNotEmpty(fppKc)) {
                for (FppkcEntity entity : fppKc) {
                    JSONObject jsonObject18 = new JSONObject();
                    // FppkcEntity, TerminalDevEntity, VividnessEntity and ProductCoverEntity are
                    // read through their public fields rather than getters. Renaming one of those
                    // fields breaks these lines at compile time, not at run time.
                    jsonObject18.put("zzbpkc", entity.zzbpkc);
                    jsonObject18.put("zztohr", entity.zztohr);
                    jsonObject18.put("zzfcompet", entity.zzfcompet);
                    jsonObject18.put("zzfcompnm", entity.zzfcompnm);
                    jsonObject18.put("zzfcompetName", entity.zzfcompetName);
                    jsonArray18.put(jsonObject18);
                }
            }
            jsonObjectData.put("FPPKC", jsonArray18);


            List<TerminalDevEntity> terminalDevEntities = dataBean.getZDKF();
            JSONArray jsonArray19 = new JSONArray();
            if (Lists.isNotEmpty(terminalDevEntities)) {
                for (TerminalDevEntity entity : terminalDevEntities) {
                    JSONObject jsonObject19 = new JSONObject();
                    // Terminal development rows carry two fields each and are attached under ZDKF.
                    jsonObject19.put("zzkfzt", entity.zzkfzt);
                    jsonObject19.put("zzdkfbz", entity.zzdkfbz);
                    jsonArray19.put(jsonObject19);
                }
            }
            jsonObjectData.put("ZDKF", jsonArray19);

            //鲜啤生动化
            List<VividnessEntity> vividnessEntities = dataBean.getSDHDB();
            JSONArray jsonArray20 = new JSONArray();
            if (Lists.isNotEmpty(vividnessEntities)) {
                for (VividnessEntity entity : vividnessEntities) {
                    JSONObject jsonObject20 = new JSONObject();
                    // Vividness rows copy their ids together with the type, description, pass flag
                    // and five further flag fields, all unchanged.
                    jsonObject20.put("zzsdhlx", entity.zzsdhlx);
                    jsonObject20.put("zzsdhms", entity.zzsdhms);
                    jsonObject20.put("zzsfdb", entity.zzsfdb);
                    jsonObject20.put("record_id", entity.record_id);
                    jsonObject20.put("parent_id", entity.parent_id);
                    jsonObject20.put("object_id", entity.object_id);
                    jsonObject20.put("zzbtbz", entity.zzbtbz);
                    jsonObject20.put("zzdtbz", entity.zzdtbz);
                    jsonObject20.put("zzsgbz", entity.zzsgbz);
                    jsonObject20.put("zzhjbz", entity.zzhjbz);
                    jsonObject20.put("zzothbz", entity.zzothbz);
                    jsonArray20.put(jsonObject20);
                }
            }
            jsonObjectData.put("SDHDB", jsonArray20);

            //鲜啤基础陈列
            List<ProductCoverEntity> bpzhjc = dataBean.getBPZHJC();
            JSONArray jsonArray21 = new JSONArray();
            if (Lists.isNotEmpty(bpzhjc)) {
                for (ProductCoverEntity entity : bpzhjc) {
                    JSONObject jsonObject21 = new JSONObject();
                    jsonObject21.put("zzbprod", entity.zzbprod);
                    jsonObject21.put("zzbptxt", entity.zzbptxt);
                    jsonObject21.put("zzsfys", entity.zzsfys);
                    jsonObject21.put("zzjprd", entity.zzjprd);
                    jsonObject21.put("zzjptxt", entity.zzjptxt);
                    jsonObject21.put("zzsffg", entity.zzsffg);
                    jsonArray21.put(jsonObject21);
                }
            }
            jsonObjectData.put("BPZHJC", jsonArray21);

            //鲜啤基础陈列
            List<ProductCoverEntity> jpfg = dataBean.getJPFG();
            JSONArray jsonArray22 = new JSONArray();
            if (Lists.isNotEmpty(jpfg)) {
                for (ProductCoverEntity entity : jpfg) {
                    JSONObject jsonObject22 = new JSONObject();
                    jsonObject22.put("zzbprod", entity.zzbprod);
                    jsonObject22.put("zzbptxt", entity.zzbptxt);
                    jsonObject22.put("zzsfys", entity.zzsfys);
                    jsonObject22.put("zzjprd", entity.zzjprd);
                    jsonObject22.put("zzjptxt", entity.zzjptxt);
                    jsonObject22.put("zzsffg", entity.zzsffg);
                    jsonArray22.put(jsonObject22);
                }
            }
            jsonObjectData.put("JPFG", jsonArray22);


            // 促销执行
            List<MsgGarherEntity> msgGarherEntityList = dataBean.getZSNTS0002();
            JSONArray cxzc = new JSONArray();
            if (Lists.isNotEmpty(msgGarherEntityList)) {
                // Each promotion row copies ids, brand and product fields, promotion type, dates
                // and description, sponsor fields, the zzfld0000 and zzfld00017 fields, and num,
                // in the order written here.
                for (MsgGarherEntity temp : msgGarherEntityList) {
                    JSONObject cxzcJson = new JSONObject();
                    cxzcJson.put("record_id", temp.getRecord_id());
                    cxzcJson.put("parent_id", temp.getParent_id());
                    cxzcJson.put("object_id", temp.getObject_id());
                    cxzcJson.put("zzobject_id1", temp.getZzobject_id1());
                    cxzcJson.put("zzbrand1", temp.getZzbrand1());
                    cxzcJson.put("zzproduct_id1", temp.getZzproduct_id1());
                    cxzcJson.put("zzproductitem", temp.getZzproductitem());
                    cxzcJson.put("zzpromotionitem", temp.getZzpromotionitem());
                    cxzcJson.put("zztpmobject", temp.getZztpmobject());
                    cxzcJson.put("zztpmobjectname", temp.getZztpmobjectname());
                    cxzcJson.put("zzpromotiontype", temp.getZzpromotiontype());
                    cxzcJson.put("zzpromotiontypename", temp.getZzpromotiontypename());
                    cxzcJson.put("zzpromotiondes", temp.getZzpromotiondes());
                    cxzcJson.put("zzpromotionfrom", temp.getZzpromotionfrom());
                    cxzcJson.put("zzpromotionto", temp.getZzpromotionto());
                    cxzcJson.put("zzproduct_name2", temp.getZzproduct_name2());
                    cxzcJson.put("zznumber1", temp.getZznumber1());
                    cxzcJson.put("zznumber2", temp.getZznumber2());
                    cxzcJson.put("zzfld00006k", temp.getZzfld00006k());
                    cxzcJson.put("zzdespription", temp.getZzdespription());
                    cxzcJson.put("zzzremark", temp.getZzzremark());
                    cxzcJson.put("zzunit1", temp.getZzunit1());
                    cxzcJson.put("zzappid", temp.getZzappid());
                    cxzcJson.put("zzsponsor", temp.getZzsponsor());
                    cxzcJson.put("zzsponsorname", temp.getZzsponsorname());
                    cxzcJson.put("zzpshort1", temp.getZzpshort1());
                    cxzcJson.put("zzproduct3", temp.getZzproduct3());
                    cxzcJson.put("zzfld0000bx", temp.getZzfld0000bx());
                    cxzcJson.put("zzfld0000by", temp.getZzfld0000by());
                    // 下面是自有陈列促销活动信息相关字段
                    cxzcJson.put("zzfld00017q", temp.getZzfld00017q());
                    cxzcJson.put("zzfld00017r", temp.getZzfld00017r());
                    cxzcJson.put("zzfld00017s", temp.getZzfld00017s());
                    cxzcJson.put("zzfld00017t", temp.getZzfld00017t());
                    cxzcJson.put("zzfld00017u", temp.getZzfld00017u());
                    cxzcJson.put("num", temp.getNum());
                    cxzc.put(cxzcJson);
                }
            }
            // The same JSONArray instance is attached under both it_zsnts0002 and ZSNTS0002. The
            // serialized text therefore contains the promotion rows twice, once per key, and any
            // change made to cxzc after this point would show under both.
            jsonObjectData.put("it_zsnts0002",cxzc);
            jsonObjectData.put("ZSNTS0002",cxzc);
            // The data object is attached last. The top level then holds data plus partner when
            // the partner is non-null, and nothing else.
            jsonObject.put("data", jsonObjectData);
            // toString emits compact JSON without indentation or line breaks. That string is the
            // only successful result of the method.
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a caught exception, so an empty string signals failure here, just as
        // it signals a null visit at the top.
        return "";
    }
}

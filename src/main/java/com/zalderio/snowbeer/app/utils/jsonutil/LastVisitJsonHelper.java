/*
 * Builds a description of a terminal's last visit from a CompletedTerminalCheckEntity by merging
 * two sources into one map. The first source is a completed-visit record whose sections are stored
 * as JSON strings. LastVisitJson parses it, and getAddVisitLookBean turns each non-empty section
 * into the matching typed list on a fresh LastVisitSubmitentity. The second source is an older
 * VisitLookBean record, whose already-typed lists getOldVisitLookBean copies onto a second
 * LastVisitSubmitentity. Both results go into the map next to the terminal's im_guid2 and a parsed
 * visit flag; every method is static and shares no state.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.EventReqsEntity;
import com.zalderio.snowbeer.app.entity.FppkcEntity;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.MsgGarherEntity;
import com.zalderio.snowbeer.app.entity.ProductCoverEntity;
import com.zalderio.snowbeer.app.entity.TerminalDevEntity;
import com.zalderio.snowbeer.app.entity.VividnessEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.zalderio.snowbeer.app.entity.supervision.LastVisitSubmitentity;
import com.zalderio.snowbeer.app.fragment.message.details.VisitLookBean;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.OrderManageEntity;
import com.zalderio.snowbeer.app.offline.PriceExecEntity;
import com.zalderio.snowbeer.app.offline.SupplyEntity;
import com.zalderio.snowbeer.app.offline.ThisPromotorEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless helper; each call builds new result objects from its argument, so calls can happen in
 * any order.
 */
public class LastVisitJsonHelper {
    /**
     * Returns a HashMap typed as Object with four keys: "is_add", "is_old", "im_guid2" and
     * "is_flag". Callers must cast or serialize it to read the entries.
     */
    public static Object LastVisitJson(CompletedTerminalCheckEntity completedTerminalCheckEntity) {
        HashMap<String,Object> hashMap = new HashMap<>();
        // The completed visit and the old record come from two separate JSON strings on the same
        // check entity, so either can be absent independently of the other.
        CompletedVisitEntity completedVisitEntity = GsonUtil.fromJson(completedTerminalCheckEntity.getLastVisit(),CompletedVisitEntity.class);
        VisitLookBean visitLookBean = GsonUtil.fromJson(completedTerminalCheckEntity.getOld8279(),VisitLookBean.class);
        // The flag JSON lives inside the completed visit, so without that visit "is_flag" is null;
        // the ternary avoids calling a getter on a null entity.
        LastVisitFlagEntity lastVisitFlagEntity = completedVisitEntity == null ? null : GsonUtil.fromJson(completedVisitEntity.getLastVisitFlagEntity(),LastVisitFlagEntity.class);
        // getAddVisitLookBean and getOldVisitLookBean return an empty LastVisitSubmitentity for
        // null input, so "is_add" and "is_old" are never null even when "is_flag" is.
        hashMap.put("is_add",getAddVisitLookBean(completedVisitEntity));
        hashMap.put("is_old",getOldVisitLookBean(visitLookBean));
        hashMap.put("im_guid2",completedTerminalCheckEntity.getIm_guid2());
        hashMap.put("is_flag",lastVisitFlagEntity);
        return hashMap;
    }

    /**
     * Converts the completed visit's JSON sections into the list fields of one
     * LastVisitSubmitentity. Each section is handled on its own: an empty or null string skips it
     * and leaves that field unset. Most list sections are also skipped when they parse to an empty
     * list. A new section needs its own block here, plus a matching copy in getOldVisitLookBean
     * for the old path.
     */
    public static LastVisitSubmitentity getAddVisitLookBean(CompletedVisitEntity completedVisitEntity) {
        LastVisitSubmitentity lastVisitSubmitentity = new LastVisitSubmitentity();
        // Null input yields an empty entity rather than null, so LastVisitJson can put the result
        // in its map without a check.
        if (completedVisitEntity == null){
            return lastVisitSubmitentity;
        }
        /*价格执行*/
        if (!TextUtils.isEmpty(completedVisitEntity.getPriceAndInventoryCheck())){
            // Unlike the other list sections, the parsed price list is stored as returned, with no
            // Lists.isNotEmpty check and no conversion into a VisitLookBean type.
            List<PriceExecEntity> priceExecEntities = GsonUtil.fromJson(completedVisitEntity.getPriceAndInventoryCheck(),new TypeToken<List<PriceExecEntity>>(){}.getType());
            lastVisitSubmitentity.setIt_ztab000192(priceExecEntities);
        }
        /*门店促销员*/
        if (!TextUtils.isEmpty(completedVisitEntity.getPromoterManage())){
            // The promoter section is a string-to-string map whose values are themselves JSON
            // arrays, so it is parsed twice: once for the map, then once more for each key's
            // value.
            HashMap<String,String> hashMap = GsonUtil.fromJson(completedVisitEntity.getPromoterManage(),new TypeToken<HashMap<String,String>>(){}.getType());
            // The "ZTAB0001BE" entry already has the VisitLookBean shape, so it is stored without
            // conversion, but only when it has at least one element.
            if (hashMap != null&&!TextUtils.isEmpty(hashMap.get("ZTAB0001BE"))){
                List<VisitLookBean.EtZtab0001beBean> etZtab0001beBeans = GsonUtil.fromJson(hashMap.get("ZTAB0001BE"),new TypeToken<List<VisitLookBean.EtZtab0001beBean>>(){}.getType());
                if (Lists.isNotEmpty(etZtab0001beBeans)){
                    lastVisitSubmitentity.setIt_ztab0001be(etZtab0001beBeans);
                }
            }
            // The "ZTAB0001BS" entry is read as ThisPromotorEntity and copied field by field. The
            // names differ on two fields: zzsfzx feeds zzsfjxzx and zzzdbh2 feeds zzzdbh. Any
            // other field of the target bean keeps its default value.
            if (hashMap != null&&!TextUtils.isEmpty(hashMap.get("ZTAB0001BS"))){
                List<ThisPromotorEntity> promotorEntities = GsonUtil.fromJson(hashMap.get("ZTAB0001BS"),new TypeToken<List<ThisPromotorEntity>>(){}.getType());
                if (Lists.isNotEmpty(promotorEntities)){
                    List<VisitLookBean.EtZtab0001bsBean> etZtab0001bsBeans = new ArrayList<>();
                    for (ThisPromotorEntity promotorEntity : promotorEntities){
                        VisitLookBean.EtZtab0001bsBean bsBean = new VisitLookBean.EtZtab0001bsBean();
                        bsBean.setZzjpcxyls(promotorEntity.getZzjpcxyls());
                        bsBean.setZzjpcxyrs(promotorEntity.getZzjpcxyrs());
                        bsBean.setZzsfjxzx(promotorEntity.getZzsfzx());
                        bsBean.setZzzdbh(promotorEntity.getZzzdbh2());
                        etZtab0001bsBeans.add(bsBean);
                    }

                    lastVisitSubmitentity.setIt_ztab0001bs(etZtab0001bsBeans);
                }
            }
        }
        // The vivid-check section copies seven fields from each VividCheckEntity into a new
        // EtZtab0001dcBean, keeping the list order.
        if (!TextUtils.isEmpty(completedVisitEntity.getVividManage())){
            List<VividCheckEntity> vividCheckEntities = GsonUtil.fromJson(completedVisitEntity.getVividManage(),new TypeToken<List<VividCheckEntity>>(){}.getType());
            if (Lists.isNotEmpty(vividCheckEntities)){
                List<VisitLookBean.EtZtab0001dcBean> etZtab0001dcBeans = new ArrayList<>();
                for (VividCheckEntity vividCheckEntity : vividCheckEntities){
                    VisitLookBean.EtZtab0001dcBean bean = new VisitLookBean.EtZtab0001dcBean();
                    bean.setZzremarkjc(vividCheckEntity.getZzremarkjc());
                    bean.setZzsdhzx(vividCheckEntity.getZzsdhzx());
                    bean.setZzsdhtj(vividCheckEntity.getZzsdhtj());
                    bean.setZzsdhpf(vividCheckEntity.getZzsdhpf());
                    bean.setZzsdhrx(vividCheckEntity.getZzsdhrx());
                    bean.setZzsdhppms(vividCheckEntity.getZzsdhppms());
                    bean.setZzsdhpp(vividCheckEntity.getZzsdhpp());
                    etZtab0001dcBeans.add(bean);
                }
                lastVisitSubmitentity.setIt_ztab0001dc(etZtab0001dcBeans);
            }
        }
        /*订单管理*/
        if (!TextUtils.isEmpty(completedVisitEntity.getOrderManage())){
            // Each OrderManageEntity becomes an EtZtab0001ckBean with its eight fields copied one
            // to one. A field added to either class reaches the result only if it is also copied
            // here.
            List<OrderManageEntity> manageEntities = GsonUtil.fromJson(completedVisitEntity.getOrderManage(),new TypeToken<List<OrderManageEntity>>(){}.getType());
            if (Lists.isNotEmpty(manageEntities)){
                List<VisitLookBean.EtZtab0001ckBean> etZtab0001ckBeans = new ArrayList<>();
                for (OrderManageEntity orderManageEntity : manageEntities){
                    VisitLookBean.EtZtab0001ckBean bean = new VisitLookBean.EtZtab0001ckBean();
                    bean.setZzcpms2(orderManageEntity.getZzcpms2());
                    bean.setZzfhsms(orderManageEntity.getZzfhsms());
                    bean.setZzddsl(orderManageEntity.getZzddsl());
                    bean.setZzshrq(orderManageEntity.getZzshrq());
                    bean.setZzdxgys(orderManageEntity.getZzdxgys());
                    bean.setZzddglbz(orderManageEntity.getZzddglbz());
                    bean.setZzsku(orderManageEntity.getZzsku());
                    bean.setZzfhs(orderManageEntity.getZzfhs());
                    etZtab0001ckBeans.add(bean);
                }
                lastVisitSubmitentity.setIt_ztab0001ck(etZtab0001ckBeans);
            }
        }
        /*供应关系*/
        if (!TextUtils.isEmpty(completedVisitEntity.getSupplyRelations())){
            // Supply relations map supplier and product fields one to one into EtZtab0001cyBean.
            List<SupplyEntity> supplierEntities = GsonUtil.fromJson(completedVisitEntity.getSupplyRelations(),new TypeToken<List<SupplyEntity>>(){}.getType());
            if (Lists.isNotEmpty(supplierEntities)){
                List<VisitLookBean.EtZtab0001cyBean> etZtab0001cyBeans = new ArrayList<>();
                for (SupplyEntity supplyEntity : supplierEntities){
                    VisitLookBean.EtZtab0001cyBean bean = new VisitLookBean.EtZtab0001cyBean();
                    bean.setZzghsku(supplyEntity.getZzghsku());
                    bean.setZzgys(supplyEntity.getZzgys());
                    bean.setZzcpms(supplyEntity.getZzcpms());
                    bean.setZzgysmc(supplyEntity.getZzgysmc());
                    etZtab0001cyBeans.add(bean);
                }
                lastVisitSubmitentity.setIt_ztab0001cy(etZtab0001cyBeans);
            }
        }
        // Each vividness entry keeps its type, description, yes/no value and remark in an
        // EtSdhdbBean.
        if (!TextUtils.isEmpty(completedVisitEntity.getVividness())){
            List<VividnessEntity> vividnessEntities = GsonUtil.fromJson(completedVisitEntity.getVividness(),new TypeToken<List<VividnessEntity>>(){}.getType());
            if (Lists.isNotEmpty(vividnessEntities)){
                List<VisitLookBean.EtSdhdbBean> etSdhdbBeans = new ArrayList<>();
                for (VividnessEntity entity : vividnessEntities){
                    VisitLookBean.EtSdhdbBean bean = new VisitLookBean.EtSdhdbBean();
                    bean.setZzsdhlx(entity.getZzsdhlx());
                    bean.setZzsdhms(entity.getZzsdhms());
                    bean.setZzsfdb(entity.getZzsfdb());
                    bean.setZzremarkdb(entity.getZzremarkdb());
                    etSdhdbBeans.add(bean);
                }
                lastVisitSubmitentity.setIt_sdhdb(etSdhdbBeans);
            }
        }
        // ProductCoverEntity is read through public fields, not getters. This section uses only
        // its zzjprd, zzsffg and zzjptxt fields.
        if (!TextUtils.isEmpty(completedVisitEntity.getJpfg())){
            List<ProductCoverEntity> productCoverEntities = GsonUtil.fromJson(completedVisitEntity.getJpfg(),new TypeToken<List<ProductCoverEntity>>(){}.getType());
            if (Lists.isNotEmpty(productCoverEntities)){
                List<VisitLookBean.EtJpfgBean> etJpfgBeans = new ArrayList<>();
                for (ProductCoverEntity productCoverEntity : productCoverEntities){
                    VisitLookBean.EtJpfgBean bean = new VisitLookBean.EtJpfgBean();
                    bean.setZzjprd(productCoverEntity.zzjprd);
                    bean.setZzsffg(productCoverEntity.zzsffg);
                    bean.setZzjptxt(productCoverEntity.zzjptxt);
                    etJpfgBeans.add(bean);
                }
                lastVisitSubmitentity.setIt_jpfg(etJpfgBeans);
            }
        }
        // The same ProductCoverEntity class is reused for the bpzhjc JSON, but this section reads
        // a different set of fields (zzbptxt, zzbprod, zzsfys). Any other fields of the entity are
        // ignored here.
        if (!TextUtils.isEmpty(completedVisitEntity.getBpzhjc())){
            List<ProductCoverEntity> productCoverEntities = GsonUtil.fromJson(completedVisitEntity.getBpzhjc(),new TypeToken<List<ProductCoverEntity>>(){}.getType());
            if (Lists.isNotEmpty(productCoverEntities)){
                List<VisitLookBean.EtBpzhjcBean> bpzhjcBeans  = new ArrayList<>();
                for (ProductCoverEntity productCoverEntity : productCoverEntities){
                    VisitLookBean.EtBpzhjcBean bpzhjcBean = new VisitLookBean.EtBpzhjcBean();
                    bpzhjcBean.setZzbptxt(productCoverEntity.zzbptxt);
                    bpzhjcBean.setZzbprod(productCoverEntity.zzbprod);
                    bpzhjcBean.setZzsfys(productCoverEntity.zzsfys);
                    bpzhjcBeans.add(bpzhjcBean);
                }
                lastVisitSubmitentity.setIt_bpzhjc(bpzhjcBeans);
            }
        }
        /*分品牌库存*/
        if (!TextUtils.isEmpty(completedVisitEntity.getFppkc())){
            // The per-brand stock section is a single JSON object, not an array. It is wrapped in
            // a one-element list because the submit entity stores it as a list.
            FppkcEntity fppkcEntity = GsonUtil.fromJson(completedVisitEntity.getFppkc(),FppkcEntity.class);
            if (fppkcEntity != null){
                List<VisitLookBean.EtFppkc> etFppkcs = new ArrayList<>();
                VisitLookBean.EtFppkc beans = new VisitLookBean.EtFppkc();
                beans.setZzbpkc(fppkcEntity.zzbpkc);
                beans.setZzfcompet(fppkcEntity.zzfcompet);
                beans.setZzfcompnm(fppkcEntity.zzfcompnm);
                beans.setZztohr(fppkcEntity.zztohr);
                etFppkcs.add(beans);
                lastVisitSubmitentity.setIt_fppkc(etFppkcs);
            }
        }
        // Message-gathering entries are copied field by field into MsgGarherBean. A field present
        // on MsgGarherEntity but missing from this list of setters is dropped from the result.
        if (!TextUtils.isEmpty(completedVisitEntity.getMsggarher())){
            List<MsgGarherEntity> msgGarherEntities = GsonUtil.fromJson(completedVisitEntity.getMsggarher(),new TypeToken<List<MsgGarherEntity>>(){}.getType());
            if (Lists.isNotEmpty(msgGarherEntities)){
                List<VisitLookBean.MsgGarherBean> msgGarherBeans = new ArrayList<>();
                for (MsgGarherEntity msgGarherEntity : msgGarherEntities) {
                    VisitLookBean.MsgGarherBean bean = new VisitLookBean.MsgGarherBean();
                    bean.setZzfld00006k(msgGarherEntity.getZzfld00006k());
                    bean.setZzappid(msgGarherEntity.getZzappid());
                    bean.setZzproduct_id1(msgGarherEntity.getZzproduct_id1());
                    bean.setZzzremark(msgGarherEntity.getZzzremark());
                    bean.setZzpromotionitem(msgGarherEntity.getZzpromotionitem());
                    bean.setZzsponsor(msgGarherEntity.getZzsponsor());
                    bean.setZzfld0000bx(msgGarherEntity.getZzfld0000bx());
                    bean.setZznumber1(msgGarherEntity.getZznumber1());
                    bean.setZzproduct_name2(msgGarherEntity.getZzproduct_name2());
                    bean.setZzunit1(msgGarherEntity.getZzunit1());
                    bean.setZzfld0000by(msgGarherEntity.getZzfld0000by());
                    bean.setZznumber2(msgGarherEntity.getZznumber2());
                    bean.setZzpromotionfrom(msgGarherEntity.getZzpromotionfrom());
                    bean.setZzfld00017r(msgGarherEntity.getZzfld00017r());
                    bean.setZzfld00017s(msgGarherEntity.getZzfld00017s());
                    bean.setZzfld00017q(msgGarherEntity.getZzfld00017q());
                    bean.setZzpromotiontype(msgGarherEntity.getZzpromotiontype());
                    bean.setZzproduct3(msgGarherEntity.getZzproduct3());
                    bean.setObject_id(msgGarherEntity.getObject_id());
                    bean.setZzpromotiondes(msgGarherEntity.getZzpromotiondes());
                    bean.setZzdespription(msgGarherEntity.getZzdespription());
                    bean.setRecord_id(msgGarherEntity.getRecord_id());
                    bean.setZzpshort1(msgGarherEntity.getZzpshort1());
                    bean.setZzpromotionto(msgGarherEntity.getZzpromotionto());
                    bean.setParent_id(msgGarherEntity.getParent_id());
                    bean.setZzobject_id1(msgGarherEntity.getZzobject_id1());
                    bean.setZzproductitem(msgGarherEntity.getZzproductitem());
                    bean.setZztpmobject(msgGarherEntity.getZztpmobject());
                    bean.setZzbrand1(msgGarherEntity.getZzbrand1());
                    bean.setZzfld00017t(msgGarherEntity.getZzfld00017t());
                    bean.setZzfld00017u(msgGarherEntity.getZzfld00017u());
                   msgGarherBeans.add(bean);
                }
                lastVisitSubmitentity.setIt_zsnts0002(msgGarherBeans);
            }
        }
        // Terminal development is a single object, like the per-brand stock section, and is
        // wrapped into a one-element list after copying its two fields.
        if (!TextUtils.isEmpty(completedVisitEntity.getTerminalDev())){
            TerminalDevEntity terminalDevEntity = GsonUtil.fromJson(completedVisitEntity.getTerminalDev(),TerminalDevEntity.class);
            if (terminalDevEntity != null){
                List<VisitLookBean.EtZdkf> it_zdkf = new ArrayList<>();
                VisitLookBean.EtZdkf bean = new VisitLookBean.EtZdkf();
                bean.setZzdkfbz(terminalDevEntity.zzdkfbz);
                bean.setZzkfzt(terminalDevEntity.zzkfzt);
                it_zdkf.add(bean);
                lastVisitSubmitentity.setIt_zdkf(it_zdkf);
            }
        }
        // Event requests are rebuilt into LastVisitSubmitentity.EventreqsBean with the request,
        // sub-item and check ids and texts. Each request's checks are filtered before being
        // attached.
        if (!TextUtils.isEmpty(completedVisitEntity.getEvents_upd())){
            List<EventReqsEntity> eventReqs = GsonUtil.fromJson(completedVisitEntity.getEvents_upd(),new TypeToken<List<EventReqsEntity>>(){}.getType());
            if (Lists.isNotEmpty(eventReqs)){
                List<LastVisitSubmitentity.EventreqsBean> subeventReqs = new ArrayList<>();
                for (EventReqsEntity eventReqsEntity : eventReqs){
                    LastVisitSubmitentity.EventreqsBean entity = new LastVisitSubmitentity.EventreqsBean();
                    List<EventReqsEntity.EventChksBean> subLists = new ArrayList<>();
                    List<EventReqsEntity.EventChksBean> eventChks = eventReqsEntity.getEventChks();
                    // Keeps only the checks whose req_id equals the owning request's req_id. For
                    // example, a request "R1" holding checks tagged "R1", "R2" and "R1" keeps two
                    // checks. TextUtils.equals treats two nulls as equal, so a check with no
                    // req_id stays under a request that also has none.
                    for (EventReqsEntity.EventChksBean bean : eventChks){
                        if (TextUtils.equals(bean.getReq_id(),eventReqsEntity.getReq_id())){
                            subLists.add(bean);
                        }
                    }
                    entity.setChk_id(eventReqsEntity.getChk_id());
                    entity.setChk_txt(eventReqsEntity.getChk_txt());
                    entity.setPartner(eventReqsEntity.getPartner());
                    entity.setReq_id(eventReqsEntity.getReq_id());
                    entity.setReq_txt(eventReqsEntity.getReq_txt());
                    entity.setSub_id(eventReqsEntity.getSub_id());
                    entity.setSub_txt(eventReqsEntity.getSub_txt());
                    entity.setEventchks(subLists);
                    subeventReqs.add(entity);
                }
                lastVisitSubmitentity.setEventReqs(subeventReqs);
            }
        }
        /*容量年信息*/
        if (!TextUtils.isEmpty(completedVisitEntity.getYearCapacity())){
            // The yearly capacity is a single object parsed with a TypeToken rather than a class
            // literal. It is placed in a one-element list for the pz table.
            YearCapacityEntity yearCapacityEntity = GsonUtil.fromJson(completedVisitEntity.getYearCapacity(),new TypeToken<YearCapacityEntity>(){}.getType());
            if (yearCapacityEntity != null){
                List<YearCapacityEntity> yearCapacityEntities = new ArrayList<>();
                yearCapacityEntities.add(yearCapacityEntity);
                lastVisitSubmitentity.setIt_ztab0001pz(yearCapacityEntities);
            }
        }
        /*容量月信息*/
        if (!TextUtils.isEmpty(completedVisitEntity.getMonthCapacity())){
            // The monthly capacity list is parsed straight into MonthCapacityEntity, the same type
            // the submit entity stores, so no bean conversion is needed.
            List<MonthCapacityEntity> monthCapacityEntities = GsonUtil.fromJson(completedVisitEntity.getMonthCapacity(),new TypeToken<List<MonthCapacityEntity>>(){}.getType());
            if (Lists.isNotEmpty(monthCapacityEntities)){
                List<MonthCapacityEntity> entities = new ArrayList<>();
                for (MonthCapacityEntity entity : monthCapacityEntities){
                    // The parsed objects are changed in place: each entity's zzproduct_txt is
                    // overwritten with the value from getZzproductTxt. An entry parsed with
                    // product text "X" therefore ends up with "X" in both fields before it is
                    // added.
                    entity.setZzproduct_txt(entity.getZzproductTxt());
                    entities.add(entity);
                }
                lastVisitSubmitentity.setIt_zsntxljccp(entities);
            }
        }
        // The returned entity holds only the sections that had usable data; the others keep
        // whatever defaults LastVisitSubmitentity gives them.
        return lastVisitSubmitentity;
    }

    /**
     * Maps an old VisitLookBean onto LastVisitSubmitentity. Each et_ list is passed to the
     * matching it_ setter as-is, with no emptiness check or element conversion, so empty or null
     * lists carry over unchanged. Null input yields an empty entity.
     */
    public static LastVisitSubmitentity getOldVisitLookBean(VisitLookBean visitLookBean) {
        LastVisitSubmitentity lastVisitSubmitentity = new LastVisitSubmitentity();
        if (visitLookBean == null){
            return lastVisitSubmitentity;
        }
        // The lists set on the next lines are the same list objects the VisitLookBean returned.
        // Changing one of them through the result also changes the bean's view.
        lastVisitSubmitentity.setIt_ztab000192(visitLookBean.getEt_ztab000192());
        lastVisitSubmitentity.setIt_ztab0001be(visitLookBean.getEt_ztab0001be());
        lastVisitSubmitentity.setIt_ztab0001dc(visitLookBean.getEt_ztab0001dc());
        lastVisitSubmitentity.setIt_ztab0001ck(visitLookBean.getEt_ztab0001ck());
        lastVisitSubmitentity.setIt_ztab0001cy(visitLookBean.getEt_ztab0001cy());
        lastVisitSubmitentity.setIt_sdhdb(visitLookBean.getEt_sdhdb());
        lastVisitSubmitentity.setIt_jpfg(visitLookBean.getEt_jpfg());
        lastVisitSubmitentity.setIt_bpzhjc(visitLookBean.getEt_bpzhjc());
        lastVisitSubmitentity.setIt_zdkf(visitLookBean.getEt_zdkf());
        lastVisitSubmitentity.setIt_ztab0001bs(visitLookBean.getEt_ztab0001bs());
        lastVisitSubmitentity.setIt_fppkc(visitLookBean.getEt_fppkc());
        lastVisitSubmitentity.setIt_zsnts0002(visitLookBean.getEt_zsnts0002());
        lastVisitSubmitentity.setIt_zsntxljccp(visitLookBean.getEt_zsntxljccp());
        lastVisitSubmitentity.setIt_ztab0001pz(visitLookBean.getEt_ztab0001pz());
        // Event requests are again rebuilt as EventreqsBean, copying the partner, request,
        // sub-item and check ids and texts. Unlike getAddVisitLookBean, the checks are attached
        // unfiltered here.
        List<EventReqsEntity> eventReqs  = visitLookBean.getEventReqs();
        if (Lists.isNotEmpty(eventReqs)){
            List<LastVisitSubmitentity.EventreqsBean> subeventReqs = new ArrayList<>();
            for (EventReqsEntity eventReqsEntity : eventReqs){
                LastVisitSubmitentity.EventreqsBean entity = new LastVisitSubmitentity.EventreqsBean();
                List<EventReqsEntity.EventChksBean> eventChks = eventReqsEntity.getEventChks();
                entity.setPartner(eventReqsEntity.getPartner());
                entity.setReq_id(eventReqsEntity.getReq_id());
                entity.setReq_txt(eventReqsEntity.getReq_txt());
                entity.setSub_id(eventReqsEntity.getSub_id());
                entity.setSub_txt(eventReqsEntity.getSub_txt());
                entity.setChk_id(eventReqsEntity.getChk_id());
                entity.setChk_txt(eventReqsEntity.getChk_txt());
                // Each request keeps its full check list, whatever req_id the individual checks
                // carry.
                entity.setEventchks(eventChks);
                subeventReqs.add(entity);
            }
            // The events field is set only when there is at least one request; an empty or null
            // request list leaves it at its default.
            lastVisitSubmitentity.setEventReqs(subeventReqs);
        }
        return lastVisitSubmitentity;
    }
}

/*
 * Gathers the records of one or more completed visits into typed lists, each published under the
 * JSON key given by its @SerializedName annotation, so a Gson round trip nests every list under
 * that key. setCompleteData takes the JSON strings held by a CompletedVisitEntity, parses each
 * non-empty section with GsonUtil and appends the results to the matching list, then returns this.
 * Because it only appends, calling it for several visits on the same instance accumulates all of
 * them in one bean. The getters, setters and public string and header fields let callers read,
 * replace or fill the sections the method does not touch.
 */
package com.zalderio.snowbeer.app.offline;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.EventReqsEntity;
import com.zalderio.snowbeer.app.db.entity.EventsUpdEntity;
import com.zalderio.snowbeer.app.entity.FppkcEntity;
import com.zalderio.snowbeer.app.entity.ImHeader;
import com.zalderio.snowbeer.app.entity.MonthCapacityEntity;
import com.zalderio.snowbeer.app.entity.MsgGarherEntity;
import com.zalderio.snowbeer.app.entity.ProductCoverEntity;
import com.zalderio.snowbeer.app.entity.TerminalDevEntity;
import com.zalderio.snowbeer.app.entity.VividnessEntity;
import com.zalderio.snowbeer.app.entity.YearCapacityEntity;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Lists;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class DataBean {

    //终端最后一次拜访信息
    @SerializedName("ZSNSRQVISITLASTINFO")
    private List<IntoStoreLastVisitInfoEntity> intoStoreLastVisitInfo = Lists.newArrayList();
    //进店离店实体
    @SerializedName("ZTAB00017X")
    private List<IntoStoreEntity> intoStore = Lists.newArrayList();
    //信息核对实体
    @SerializedName("ZSNS_SFA_XXHD")
    private List<InfoCheckEntity> infoCheck = Lists.newArrayList();
    //价格执行表
    @SerializedName("ZTAB000192")
    private List<PriceExecEntity> priceExec = Lists.newArrayList();
    //供货关系表
    @SerializedName("ZTAB0001CY")
    private List<SupplyEntity> supplier = Lists.newArrayList();
    //订单管理
    @SerializedName("ZTAB0001CK")
    private List<OrderManageEntity> orderManage = Lists.newArrayList();
    //鲜活度管理实体
    @SerializedName("ZTAB0001DC")
    private List<VividCheckEntity> vividcheck = Lists.newArrayList();

    @SerializedName("ZTAB0001A8")
    private List<DepatureEntity> depature = Lists.newArrayList();//离店

    @SerializedName("ZTAB0001AM")
    private List<FleeingGoodsEntity> fleeingGoods = Lists.newArrayList();//乱串货

    @SerializedName("ZSNDZCXP")
    private List<BulkSalesPromotioinEntity> bulkSalesPromotion = Lists.newArrayList();//散啤促销员表现

    @SerializedName("ZTAB0001BE")
    private List<ThisPromotorEntity> thisPromotor = Lists.newArrayList();//本品促销员

    /**
     * Holds the same element type as thisPromotor; the two lists differ only in their JSON key and
     * in which map entry setCompleteData reads into them.
     */
    @SerializedName("ZTAB0001BS")
    private List<ThisPromotorEntity> competinsPromotor = Lists.newArrayList();//竞品促销员

    @SerializedName("ZSNCXZX")
    private List<PromotionExecEntity> promotionExec = Lists.newArrayList();//促销执行

    @SerializedName("ZSNXYZX")
    private List<ProtocolExecEntity> protocolExec = Lists.newArrayList();//协议执行情况

    @SerializedName("ZTAB0001PZ")
    private List<YearCapacityEntity> yearCapacity = Lists.newArrayList();//年生产力

    @SerializedName("PHOTOS")
    private List<PhotoUploadEntity> photos = Lists.newArrayList();

    @SerializedName("ZSNTXLJCCP")
    private List<MonthCapacityEntity> monthCapacity = Lists.newArrayList();//日均生产力

    @SerializedName("FPPKC")
    private List<FppkcEntity> FPPKC = Lists.newArrayList();//分品牌库存

    @SerializedName("ZDKF")
    private List<TerminalDevEntity> ZDKF = Lists.newArrayList();//终端开发

    @SerializedName("events_upd")
    private List<EventsUpdEntity> events_upd = Lists.newArrayList();//修改检核表

    @SerializedName("it_zsnts0002")
    private List<MsgGarherEntity> it_zsnts0002 = Lists.newArrayList();//检核消息

    private List<MsgGarherEntity> ZSNTS0002 = Lists.newArrayList();//检核消息

    @SerializedName("SDHDB")
    private List<VividnessEntity> SDHDB = Lists.newArrayList();//鲜活度表

    public String im_reson;//im取消拜访检核原因

    /**
     * Unlike the lists above it is not initialized and has no setter, so getItReson returns null
     * unless deserialization has filled it.
     */
    private List<ImReasonEntity> it_reson;
    public String cancelTime;

    public ImHeader im_header;

    private List<ProductCoverEntity> BPZHJC = Lists.newArrayList();//本品最后进场

    private List<ProductCoverEntity> JPFG = Lists.newArrayList();//竞品覆盖


    public List<ProductCoverEntity> getBPZHJC() {
        return BPZHJC;
    }

    public void setBPZHJC(List<ProductCoverEntity> BPZHJC) {
        this.BPZHJC = BPZHJC;
    }

    public List<ProductCoverEntity> getJPFG() {
        return JPFG;
    }

    public void setJPFG(List<ProductCoverEntity> JPFG) {
        this.JPFG = JPFG;
    }

    public String appuser;

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public ImHeader getIm_header() {
        return im_header;
    }

    public void setIm_header(ImHeader im_header) {
        this.im_header = im_header;
    }

    public String getIm_reson() {
        return im_reson;
    }

    public void setIm_reson(String im_reson) {
        this.im_reson = im_reson;
    }


    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public List<IntoStoreLastVisitInfoEntity> getIntoStoreLastVisitInfo() {
        return intoStoreLastVisitInfo;
    }

    public void setIntoStoreLastVisitInfo(List<IntoStoreLastVisitInfoEntity> intoStoreLastVisitInfo) {
        this.intoStoreLastVisitInfo = intoStoreLastVisitInfo;
    }

    public List<IntoStoreEntity> getIntoStore() {
        return intoStore;
    }

    /**
     * Like every list setter here, this replaces the list outright; after a null is passed, the
     * matching append in setCompleteData throws NullPointerException.
     */
    public void setIntoStore(List<IntoStoreEntity> intoStore) {
        this.intoStore = intoStore;
    }

    public List<InfoCheckEntity> getInfoCheck() {
        return infoCheck;
    }

    public void setInfoCheck(List<InfoCheckEntity> infoCheck) {
        this.infoCheck = infoCheck;
    }

    public List<PriceExecEntity> getPriceExec() {
        return priceExec;
    }

    public void setPriceExec(List<PriceExecEntity> priceExec) {
        this.priceExec = priceExec;
    }

    public List<SupplyEntity> getSupplier() {
        return supplier;
    }

    public void setSupplier(List<SupplyEntity> supplier) {
        this.supplier = supplier;
    }

    public List<OrderManageEntity> getOrderManage() {
        return orderManage;
    }

    public void setOrderManage(List<OrderManageEntity> orderManage) {
        this.orderManage = orderManage;
    }

    public List<VividCheckEntity> getVividcheck() {
        return vividcheck;
    }

    public void setVividcheck(List<VividCheckEntity> vividcheck) {
        this.vividcheck = vividcheck;
    }

    public List<DepatureEntity> getDepature() {
        return depature;
    }

    public void setDepature(List<DepatureEntity> depature) {
        this.depature = depature;
    }

    public List<FleeingGoodsEntity> getFleeingGoods() {
        return fleeingGoods;
    }

    public void setFleeingGoods(List<FleeingGoodsEntity> fleeingGoods) {
        this.fleeingGoods = fleeingGoods;
    }

    public List<BulkSalesPromotioinEntity> getBulkSalesPromotion() {
        return bulkSalesPromotion;
    }

    public void setBulkSalesPromotion(List<BulkSalesPromotioinEntity> bulkSalesPromotion) {
        this.bulkSalesPromotion = bulkSalesPromotion;
    }

    public List<ThisPromotorEntity> getThisPromotor() {
        return thisPromotor;
    }

    public void setThisPromotor(List<ThisPromotorEntity> thisPromotor) {
        this.thisPromotor = thisPromotor;
    }

    public List<ThisPromotorEntity> getCompetinsPromotor() {
        return competinsPromotor;
    }

    public void setCompetinsPromotor(List<ThisPromotorEntity> competinsPromotor) {
        this.competinsPromotor = competinsPromotor;
    }

    public List<PromotionExecEntity> getPromotionExec() {
        return promotionExec;
    }

    public void setPromotionExec(List<PromotionExecEntity> promotionExec) {
        this.promotionExec = promotionExec;
    }

    public List<ProtocolExecEntity> getProtocolExec() {
        return protocolExec;
    }

    public void setProtocolExec(List<ProtocolExecEntity> protocolExec) {
        this.protocolExec = protocolExec;
    }

    public List<YearCapacityEntity> getYearCapacity() {
        return yearCapacity;
    }

    public void setYearCapacity(List<YearCapacityEntity> yearCapacity) {
        this.yearCapacity = yearCapacity;
    }

    public List<PhotoUploadEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoUploadEntity> photos) {
        this.photos = photos;
    }

    public List<MonthCapacityEntity> getMonthCapacity() {
        return monthCapacity;
    }

    public void setMonthCapacity(List<MonthCapacityEntity> monthCapacity) {
        this.monthCapacity = monthCapacity;
    }

    public List<FppkcEntity> getFPPKC() {
        return FPPKC;
    }

    public void setFPPKC(List<FppkcEntity> FPPKC) {
        this.FPPKC = FPPKC;
    }

    public List<TerminalDevEntity> getZDKF() {
        return ZDKF;
    }

    public List<ImReasonEntity> getItReson() {
        return it_reson;
    }

    public void setZDKF(List<TerminalDevEntity> ZDKF) {
        this.ZDKF = ZDKF;
    }

    public List<EventsUpdEntity> getEvents_upd() {
        return events_upd;
    }

    public void setEvents_upd(List<EventsUpdEntity> events_upd) {
        this.events_upd = events_upd;
    }

    public List<MsgGarherEntity> getIt_zsnts0002() {
        return it_zsnts0002;
    }

    public void setIt_zsnts0002(List<MsgGarherEntity> it_zsnts0002) {
        this.it_zsnts0002 = it_zsnts0002;
    }

    public List<MsgGarherEntity> getZSNTS0002() {
        return ZSNTS0002;
    }

    public void setZSNTS0002(List<MsgGarherEntity> ZSNTS0002) {
        this.ZSNTS0002 = ZSNTS0002;
    }

    public List<VividnessEntity> getSDHDB() {
        return SDHDB;
    }

    public void setSDHDB(List<VividnessEntity> SDHDB) {
        this.SDHDB = SDHDB;
    }

    public String getIm_guid() {
        return im_guid;
    }

    public void setIm_guid(String im_guid) {
        this.im_guid = im_guid;
    }

    public String getIm_app_guid() {
        return im_app_guid;
    }

    public void setIm_app_guid(String im_app_guid) {
        this.im_app_guid = im_app_guid;
    }

    /**
     * Public fields read and written only through the accessors above; nothing in this class
     * assigns them.
     */
    public String im_guid;
    public String im_app_guid;


    /**
     * Each remaining section follows one pattern: a null or empty string is skipped, a parse that
     * yields null or an empty list adds nothing, and anything else is appended. Single-object
     * sections add one element and list sections add all parsed elements, so two visits each
     * carrying three photos leave photos with six entries.
     */
    public DataBean setCompleteData(CompletedVisitEntity entity) {
        //添加进出店
        intoStore.add(GsonUtil.fromJson(entity.getIntoStore(), new TypeToken<IntoStoreEntity>() {
        }.getType()));

        //添加信息核对
        if (!TextUtils.isEmpty(entity.getCheckInfo())) {
            InfoCheckEntity checkEntity = GsonUtil.fromJson(entity.getCheckInfo(), new TypeToken<InfoCheckEntity>() {
            }.getType());
            // A non-empty string that still parses to null adds no row, so a visit can leave
            // infoCheck without an entry for itself.
            if (checkEntity != null) {
                infoCheck.add(checkEntity);
            }
        } else {
            //信息核对 仅带终端编号
            InfoCheckEntity checkEntity = new InfoCheckEntity();
            checkEntity.setZzzdbh(entity.getTerminalId());
            infoCheck.add(checkEntity);
        }

        if (!TextUtils.isEmpty(entity.getPriceAndInventoryCheck())) {
            List<PriceExecEntity> priceExecs = GsonUtil.fromJson(entity.getPriceAndInventoryCheck(), new TypeToken<List<PriceExecEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(priceExecs)) {
                priceExec.addAll(priceExecs);
            }
        }

        if (!TextUtils.isEmpty(entity.getSupplyRelations())) {
            //供货关系
            List<SupplyEntity> supplierEntitys = GsonUtil.fromJson(entity.getSupplyRelations(), new TypeToken<List<SupplyEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(supplierEntitys)) {
                supplier.addAll(supplierEntitys);
            }
        }

        // The section is a JSON object whose values are themselves JSON text, parsed a second
        // time. For a section shaped like {"ZTAB0001BE":"[…]","ZTAB0001BS":"[…]"}, the first value
        // fills thisPromotor and the second competinsPromotor, matching those lists' own keys.
        if (!TextUtils.isEmpty(entity.getPromoterManage())) {
            HashMap<String, String> hashMap = GsonUtil.fromJson(entity.getPromoterManage(), new TypeToken<HashMap<String, String>>() {
            }.getType());

            // The map null check is repeated in each branch because either key may be missing or
            // empty independently of the other.
            if (hashMap != null && !TextUtils.isEmpty(hashMap.get("ZTAB0001BE"))) {
                //本品促销员
                List<ThisPromotorEntity> promotorEntities = GsonUtil.fromJson(hashMap.get("ZTAB0001BE"), new TypeToken<List<ThisPromotorEntity>>() {
                }.getType());
                if (Lists.isNotEmpty(promotorEntities)) {
                    thisPromotor.addAll(promotorEntities);
                }
            }

            if (hashMap != null && !TextUtils.isEmpty(hashMap.get("ZTAB0001BS"))) {
                //竞品促销员
                List<ThisPromotorEntity> promotorEntities = GsonUtil.fromJson(hashMap.get("ZTAB0001BS"), new TypeToken<List<ThisPromotorEntity>>() {
                }.getType());
                if (Lists.isNotEmpty(promotorEntities)) {
                    competinsPromotor.addAll(promotorEntities);
                }
            }

        }

        if (!TextUtils.isEmpty(entity.getOrderManage())) {
            //订单管理
            List<OrderManageEntity> orderManageEntities2 = GsonUtil.fromJson(entity.getOrderManage(), new TypeToken<List<OrderManageEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(orderManageEntities2)) {
                orderManage.addAll(orderManageEntities2);
            }
        }

        // Departure, year capacity, brand inventory and terminal development are stored as single
        // objects, so each adds at most one element per visit.
        if (!TextUtils.isEmpty(entity.getDeparture())) {
            //离店信息
            DepatureEntity depatureEntity = GsonUtil.fromJson(entity.getDeparture(), new TypeToken<DepatureEntity>() {
            }.getType());
            if (depatureEntity != null) {
                depature.add(depatureEntity);
            }
        }


        if (!TextUtils.isEmpty(entity.getYearCapacity())) {
            //年生产力
            YearCapacityEntity yearCapacityEntity = GsonUtil.fromJson(entity.getYearCapacity(), new TypeToken<YearCapacityEntity>() {
            }.getType());
            if (yearCapacityEntity != null) {
                yearCapacity.add(yearCapacityEntity);
            }

        }

        if (!TextUtils.isEmpty(entity.getMonthCapacity())) {
            //均生产力
            List<MonthCapacityEntity> monthCapacityEntityList = GsonUtil.fromJson(entity.getMonthCapacity(), new TypeToken<List<MonthCapacityEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(monthCapacityEntityList)) {
                monthCapacity.addAll(monthCapacityEntityList);
            }
        }


        if (!TextUtils.isEmpty(entity.getPhotos())) {
            //添加照片信息
            List<PhotoUploadEntity> photoUploadEntityList = GsonUtil.fromJson(entity.getPhotos(), new TypeToken<List<PhotoUploadEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(photoUploadEntityList)) {
                photos.addAll(photoUploadEntityList);
            }
        }

        if (!TextUtils.isEmpty(entity.getFppkc())) {
            //添加分品牌库存
            FppkcEntity fppkcEntitys = GsonUtil.fromJson(entity.getFppkc(), FppkcEntity.class);
            if (fppkcEntitys != null) {
                FPPKC.add(fppkcEntitys);
            }
        }
        if (!TextUtils.isEmpty(entity.getTerminalDev())) {
            //添加终端开发
            TerminalDevEntity terminalDevEntity = GsonUtil.fromJson(entity.getTerminalDev(), TerminalDevEntity.class);
            if (terminalDevEntity != null) {
                ZDKF.add(terminalDevEntity);
            }
        }

        // Stored requests are flattened: each check inside a request becomes its own
        // EventsUpdEntity, taking partner and sub_id from the request and chk_id and req_id from
        // the check. Two requests holding three checks and one check, two of them with a chosen
        // position, yield two rows.
        if (!TextUtils.isEmpty(entity.getEvents_upd())) {
            //添加修改检核表
            List<EventReqsEntity> eventReqsEntities = GsonUtil.fromJson(entity.getEvents_upd(), new TypeToken<List<EventReqsEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(eventReqsEntities)) {
                for (EventReqsEntity eventReqsEntity : eventReqsEntities) {
                    List<EventReqsEntity.EventChksBean> eventChks = eventReqsEntity.getEventChks();
                    // The request's check list is iterated directly, so each parsed request must
                    // carry a non-null list.
                    for (EventReqsEntity.EventChksBean eventChk : eventChks) {
                        // Checks with no chosen position produce no row, so unanswered checks
                        // never reach events_upd.
                        if (!TextUtils.isEmpty(eventChk.getChoosePosition())) {
                            EventsUpdEntity eventsUpdEntity = new EventsUpdEntity();
                            eventsUpdEntity.partner = eventReqsEntity.getPartner();//客户编码
                            eventsUpdEntity.chk_id = eventChk.getChk_id();//信息单号
                            eventsUpdEntity.req_id = eventChk.getReq_id();//检核行项目
                            eventsUpdEntity.sub_id = eventReqsEntity.getSub_id();//检核子项目
                            events_upd.add(eventsUpdEntity);
                        }
                    }

                }
            }
        }

        // Parsed messages are added to it_zsnts0002, which is serialized under the key
        // it_zsnts0002, not to the separate ZSNTS0002 list.
        if (!TextUtils.isEmpty(entity.getMsggarher())) {
            //添加消息
            List<MsgGarherEntity> msgGarherEntities = GsonUtil.fromJson(entity.getMsggarher(), new TypeToken<List<MsgGarherEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(msgGarherEntities)) {
                it_zsnts0002.addAll(msgGarherEntities);
            }
        }

        if (!TextUtils.isEmpty(entity.getVividManage())) {
            //添加鲜活度
            List<VividCheckEntity> vividCheckEntities = GsonUtil.fromJson(entity.getVividManage(), new TypeToken<List<VividCheckEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(vividCheckEntities)) {
                vividcheck.addAll(vividCheckEntities);
            }
        }
        // Separate from the vividcheck section above: this one reads getVividness and fills SDHDB
        // with a different element type.
        if (!TextUtils.isEmpty(entity.getVividness())) {
            //添加鲜活度表
            List<VividnessEntity> vividNessCheckEntities = GsonUtil.fromJson(entity.getVividness(), new TypeToken<List<VividnessEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(vividNessCheckEntities)) {
                SDHDB.addAll(vividNessCheckEntities);
            }
        }
        // JPFG and BPZHJC share ProductCoverEntity as their element type but are read from two
        // different visit fields and kept in two lists.
        if (!TextUtils.isEmpty(entity.getJpfg())) {
            //竞品覆盖
            List<ProductCoverEntity> productCoverEntityList = GsonUtil.fromJson(entity.getJpfg(), new TypeToken<List<ProductCoverEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(productCoverEntityList)) {
                JPFG.addAll(productCoverEntityList);
            }
        }
        if (!TextUtils.isEmpty(entity.getBpzhjc())) {
            //添加本品最后进场
            List<ProductCoverEntity> JCCPcList = GsonUtil.fromJson(entity.getBpzhjc(), new TypeToken<List<ProductCoverEntity>>() {
            }.getType());
            if (Lists.isNotEmpty(JCCPcList)) {
                BPZHJC.addAll(JCCPcList);
            }
        }
        // Returning this lets a caller chain further calls or pass the filled bean straight on.
        return this;
    }

}

/*
 * Holds one terminal visit as a flat record kept for offline use: who made it, which plan and
 * terminal it covers, start and end times, one text field per visit step, AI recognition results
 * with their statuses, and progress flags. Most step data is held as strings, and several of them
 * carry JSON text, as their field notes say. Only the last-visit flag is turned back into an
 * object here: getLastVisitFlag parses the lastVisitFlagEntity text with GsonUtil. Instances are
 * built either with the no-argument constructor and setters, or with the positional all-fields
 * constructor. Every other getter returns its stored field unchanged.
 */
package com.zalderio.snowbeer.app.offline;

import com.zalderio.snowbeer.app.entity.supervision.LastVisitFlagEntity;
import com.britevel.cre.frame.utils.GsonUtil;

public class CompletedVisitEntity {
    /**
     * These completion codes are text values, "1" and "0", unlike the int isCompleted field
     * declared below.
     */
    public static final String TYPE_COMPLETED = "1";
    public static final String TYPE_NOT_COMPLETED = "0";

    /**
     * Progress codes in ascending order 0, 1, 2. An entity made with the no-argument constructor
     * has status 0, which equals TYPE_STATUS_INITED until a setter or the all-fields constructor
     * changes it.
     */
    public static final int TYPE_STATUS_INITED = 0;
    public static final int TYPE_STATUS_TAKEING = 1;
    public static final int TYPE_STATUS_COMPLETED = 2;

    /**
     * Boxed, so it can be null. The no-argument constructor leaves it null, and the all-fields
     * constructor stores whatever it is given, null included.
     */
    private Long id;

    private String appuser;//用户
    /**
     * An int that starts at 0 in a default-built entity; the shown code does not tie it to the
     * string codes above.
     */
    private int isCompleted;//是否完美拜访
    private String visitPlanId;//拜访计划 id
    private String terminalId;//终端id
    /**
     * Both times start at 0 until set. Nothing here relates endTime to startTime or to timelong,
     * which is kept separately as a string.
     */
    private long startTime;//拜访开始时间
    private long endTime;//拜访结束时间
    private String intoStore;//进店拍照
    private String checkInfo;//签到信息
    private String priceAndInventoryCheck;//库存及价格
    private String salesCheck;//当前销售状况
    private String protocolExec;//协议费用执行
    private String promotionExec;//广宣品费用执行
    private String supplyRelations;//与供货商关系
    private String isCompleteSupplyRelations;//是否与供货商关系完美
    private String orderManage;//是否断货
    private String vividManage;//生动化管理
    private String promoterManage;//促销人员管理
    private String massPromotionalManage;//大规模促销活动
    private String conflictManage;//竞品管理
    private String departure;//离店拜访
    /**
     * Starts at 0 and is only changed through its setter or the constructor; nothing here
     * increments it.
     */
    private int visitCount;//拜访次数
    private String products;//拜访产品信息
    private String photos;//拜访时拍照
    private String yearCapacity;//产能
    private String monthCapacity;
    private String vividness;//陈列不生动图片Uri
    private String productCover;//产品覆盖
    private String terminalDev;//终端开发
    private String bpzhjc;//md5(BP条码更换均匀化测)
    private String jpfg;//md5(竞品覆盖)
    private String events_upd;//md5(低费用活动费用信息)
    private String fppkc;//md5(发票票控信息)
    private String guid;//导购guid
    private String msggarher;//md5(营养液信息登记)
    private String energize;//md5(营养液信息登记)
    private String timelong;//拜访时长
    private String collection;//留存信息
    /**
     * False by default, so a default-built record reads as not using the AI results until
     * setUseAiResult(true) is called.
     */
    private boolean useAiResult;//是否使用了AI结果
    private String aiResult;//AI识别结果(String:JSONArray)
    private String aiVividNessResult;//AI生动化识别结果(String:JSONArray)
    private String aiVividCheckResult;//AI生动化核查结果(String:JSONArray)
    /**
     * A long that stays 0 until set, independent of startTime.
     */
    private long startDistinguish;//AI识别开始时间
    /**
     * Starts false; it changes only through setIsRetaking or the all-fields constructor.
     */
    private boolean isRetaking;//拜访完成是否重拍
    /**
     * Four int statuses, one per AI-checked step. Each starts at 0 and is independent of the
     * others and of status.
     */
    private int productCoverAiStatus;
    private int priceStrackAiStatus;
    private int vividNessAiStatus;
    private int vividCheckAiStatus;
    private String aiVividness;//生端化管理 AI 图片
    private String aiVividCheck;//生端化核查 AI 图片
    private int status;//拜访完成进度状态
    /**
     * Starts false in a default-built entity.
     */
    private boolean isSyncProduct;//拜访是否同步产品
    /**
     * JSON text of a LastVisitFlagEntity, stored as a string so the whole record stays flat. Read
     * it as an object through getLastVisitFlag and write it back as text through
     * setLastVisitFlagEntity.
     */
    private String lastVisitFlagEntity;

    /**
     * Positional constructor assigning every field one to one in declaration order. Many
     * neighbouring parameters are Strings, so swapping two of them still compiles and silently
     * stores data in the wrong field. Keep the argument order exactly in step with the field list
     * whenever a field is added or moved.
     */
    public CompletedVisitEntity(Long id, String appuser, int isCompleted, String visitPlanId, String terminalId, long startTime, long endTime, String intoStore, String checkInfo, String priceAndInventoryCheck, String salesCheck, String protocolExec, String promotionExec, String supplyRelations, String isCompleteSupplyRelations, String orderManage, String vividManage, String promoterManage, String massPromotionalManage, String conflictManage, String departure, int visitCount, String products, String photos, String yearCapacity, String monthCapacity, String vividness, String productCover, String terminalDev, String bpzhjc, String jpfg, String events_upd, String fppkc, String guid, String msggarher, String energize, String timelong, String collection, boolean useAiResult, String aiResult, String aiVividNessResult, String aiVividCheckResult, long startDistinguish, boolean isRetaking, int productCoverAiStatus, int priceStrackAiStatus, int vividNessAiStatus, int vividCheckAiStatus, String aiVividness, String aiVividCheck, int status, boolean isSyncProduct, String lastVisitFlagEntity) {
        this.id = id;
        this.appuser = appuser;
        this.isCompleted = isCompleted;
        this.visitPlanId = visitPlanId;
        this.terminalId = terminalId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.intoStore = intoStore;
        this.checkInfo = checkInfo;
        this.priceAndInventoryCheck = priceAndInventoryCheck;
        this.salesCheck = salesCheck;
        this.protocolExec = protocolExec;
        this.promotionExec = promotionExec;
        this.supplyRelations = supplyRelations;
        this.isCompleteSupplyRelations = isCompleteSupplyRelations;
        this.orderManage = orderManage;
        this.vividManage = vividManage;
        this.promoterManage = promoterManage;
        this.massPromotionalManage = massPromotionalManage;
        this.conflictManage = conflictManage;
        this.departure = departure;
        this.visitCount = visitCount;
        this.products = products;
        this.photos = photos;
        this.yearCapacity = yearCapacity;
        this.monthCapacity = monthCapacity;
        this.vividness = vividness;
        this.productCover = productCover;
        this.terminalDev = terminalDev;
        this.bpzhjc = bpzhjc;
        this.jpfg = jpfg;
        this.events_upd = events_upd;
        this.fppkc = fppkc;
        this.guid = guid;
        this.msggarher = msggarher;
        this.energize = energize;
        this.timelong = timelong;
        this.collection = collection;
        this.useAiResult = useAiResult;
        this.aiResult = aiResult;
        this.aiVividNessResult = aiVividNessResult;
        this.aiVividCheckResult = aiVividCheckResult;
        this.startDistinguish = startDistinguish;
        this.isRetaking = isRetaking;
        this.productCoverAiStatus = productCoverAiStatus;
        this.priceStrackAiStatus = priceStrackAiStatus;
        this.vividNessAiStatus = vividNessAiStatus;
        this.vividCheckAiStatus = vividCheckAiStatus;
        this.aiVividness = aiVividness;
        this.aiVividCheck = aiVividCheck;
        this.status = status;
        this.isSyncProduct = isSyncProduct;
        this.lastVisitFlagEntity = lastVisitFlagEntity;
    }

    /**
     * Leaves every reference field null, every number 0 and every boolean false. As a result
     * status equals TYPE_STATUS_INITED and getLastVisitFlag falls back to its default object if
     * the parse gives null.
     */
    public CompletedVisitEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * Returns the int as stored; compare it with numbers, not with the String codes TYPE_COMPLETED
     * or TYPE_NOT_COMPLETED.
     */
    public int getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getVisitPlanId() {
        return visitPlanId;
    }

    public void setVisitPlanId(String visitPlanId) {
        this.visitPlanId = visitPlanId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getIntoStore() {
        return intoStore;
    }

    public void setIntoStore(String intoStore) {
        this.intoStore = intoStore;
    }

    public String getCheckInfo() {
        return checkInfo;
    }

    public void setCheckInfo(String checkInfo) {
        this.checkInfo = checkInfo;
    }

    public String getPriceAndInventoryCheck() {
        return priceAndInventoryCheck;
    }

    public void setPriceAndInventoryCheck(String priceAndInventoryCheck) {
        this.priceAndInventoryCheck = priceAndInventoryCheck;
    }

    public String getSalesCheck() {
        return salesCheck;
    }

    public void setSalesCheck(String salesCheck) {
        this.salesCheck = salesCheck;
    }

    public String getProtocolExec() {
        return protocolExec;
    }

    public void setProtocolExec(String protocolExec) {
        this.protocolExec = protocolExec;
    }

    public String getPromotionExec() {
        return promotionExec;
    }

    public void setPromotionExec(String promotionExec) {
        this.promotionExec = promotionExec;
    }

    public String getSupplyRelations() {
        return supplyRelations;
    }

    public void setSupplyRelations(String supplyRelations) {
        this.supplyRelations = supplyRelations;
    }

    public String getIsCompleteSupplyRelations() {
        return isCompleteSupplyRelations;
    }

    public void setIsCompleteSupplyRelations(String isCompleteSupplyRelations) {
        this.isCompleteSupplyRelations = isCompleteSupplyRelations;
    }

    public String getOrderManage() {
        return orderManage;
    }

    public void setOrderManage(String orderManage) {
        this.orderManage = orderManage;
    }

    public String getVividManage() {
        return vividManage;
    }

    public void setVividManage(String vividManage) {
        this.vividManage = vividManage;
    }

    public String getPromoterManage() {
        return promoterManage;
    }

    public void setPromoterManage(String promoterManage) {
        this.promoterManage = promoterManage;
    }

    public String getMassPromotionalManage() {
        return massPromotionalManage;
    }

    public void setMassPromotionalManage(String massPromotionalManage) {
        this.massPromotionalManage = massPromotionalManage;
    }

    public String getConflictManage() {
        return conflictManage;
    }

    public void setConflictManage(String conflictManage) {
        this.conflictManage = conflictManage;
    }

    public String getDeparture() {
        return departure;
    }

    public void setDeparture(String departure) {
        this.departure = departure;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    public String getProducts() {
        return products;
    }

    public void setProducts(String products) {
        this.products = products;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public String getYearCapacity() {
        return yearCapacity;
    }

    public void setYearCapacity(String yearCapacity) {
        this.yearCapacity = yearCapacity;
    }

    public String getMonthCapacity() {
        return monthCapacity;
    }

    public void setMonthCapacity(String monthCapacity) {
        this.monthCapacity = monthCapacity;
    }

    public String getVividness() {
        return vividness;
    }

    public void setVividness(String vividness) {
        this.vividness = vividness;
    }

    public String getProductCover() {
        return productCover;
    }

    public void setProductCover(String productCover) {
        this.productCover = productCover;
    }

    public String getTerminalDev() {
        return terminalDev;
    }

    public void setTerminalDev(String terminalDev) {
        this.terminalDev = terminalDev;
    }

    public String getBpzhjc() {
        return bpzhjc;
    }

    public void setBpzhjc(String bpzhjc) {
        this.bpzhjc = bpzhjc;
    }

    public String getJpfg() {
        return jpfg;
    }

    public void setJpfg(String jpfg) {
        this.jpfg = jpfg;
    }

    public String getEvents_upd() {
        return events_upd;
    }

    public void setEvents_upd(String events_upd) {
        this.events_upd = events_upd;
    }

    public String getFppkc() {
        return fppkc;
    }

    public void setFppkc(String fppkc) {
        this.fppkc = fppkc;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMsggarher() {
        return msggarher;
    }

    public void setMsggarher(String msggarher) {
        this.msggarher = msggarher;
    }

    public String getEnergize() {
        return energize;
    }

    public void setEnergize(String energize) {
        this.energize = energize;
    }

    public String getTimelong() {
        return timelong;
    }

    public void setTimelong(String timelong) {
        this.timelong = timelong;
    }

    public String getCollection() {
        return collection;
    }

    public void setCollection(String collection) {
        this.collection = collection;
    }

    /**
     * Boolean accessors in this class use the get prefix, for example getUseAiResult,
     * getIsRetaking and getIsSyncProduct, rather than an is prefix.
     */
    public boolean getUseAiResult() {
        return this.useAiResult;
    }

    public void setUseAiResult(boolean useAiResult) {
        this.useAiResult = useAiResult;
    }

    public String getAiResult() {
        return this.aiResult;
    }

    public void setAiResult(String aiResult) {
        this.aiResult = aiResult;
    }

    public String getAiVividNessResult() {
        return this.aiVividNessResult;
    }

    public void setAiVividNessResult(String aiVividNessResult) {
        this.aiVividNessResult = aiVividNessResult;
    }

    public String getAiVividCheckResult() {
        return this.aiVividCheckResult;
    }

    public void setAiVividCheckResult(String aiVividCheckResult) {
        this.aiVividCheckResult = aiVividCheckResult;
    }

    public long getStartDistinguish() {
        return this.startDistinguish;
    }

    public void setStartDistinguish(long startDistinguish) {
        this.startDistinguish = startDistinguish;
    }

    public boolean getIsRetaking() {
        return this.isRetaking;
    }

    public void setIsRetaking(boolean isRetaking) {
        this.isRetaking = isRetaking;
    }

    public int getProductCoverAiStatus() {
        return this.productCoverAiStatus;
    }

    public void setProductCoverAiStatus(int productCoverAiStatus) {
        this.productCoverAiStatus = productCoverAiStatus;
    }

    public int getPriceStrackAiStatus() {
        return this.priceStrackAiStatus;
    }

    public void setPriceStrackAiStatus(int priceStrackAiStatus) {
        this.priceStrackAiStatus = priceStrackAiStatus;
    }

    public int getVividNessAiStatus() {
        return this.vividNessAiStatus;
    }

    public void setVividNessAiStatus(int vividNessAiStatus) {
        this.vividNessAiStatus = vividNessAiStatus;
    }

    public int getVividCheckAiStatus() {
        return this.vividCheckAiStatus;
    }

    public void setVividCheckAiStatus(int vividCheckAiStatus) {
        this.vividCheckAiStatus = vividCheckAiStatus;
    }

    public String getAiVividness() {
        return this.aiVividness;
    }

    public void setAiVividness(String aiVividness) {
        this.aiVividness = aiVividness;
    }

    public String getAiVividCheck() {
        return this.aiVividCheck;
    }

    public void setAiVividCheck(String aiVividCheck) {
        this.aiVividCheck = aiVividCheck;
    }

    /**
     * Returns the raw int; for a default-built entity this is 0, the TYPE_STATUS_INITED value.
     */
    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getIsSyncProduct() {
        return this.isSyncProduct;
    }

    public void setIsSyncProduct(boolean isSyncProduct) {
        this.isSyncProduct = isSyncProduct;
    }

    /**
     * Returns the stored JSON text unparsed, which may be null; use getLastVisitFlag when an
     * object is needed.
     */
    public String getLastVisitFlagEntity() {return this.lastVisitFlagEntity;}

    /**
     * Parses the stored text on every call, so each call returns a separate object. Changes made
     * to the returned object are not kept in this entity; to keep them, serialize the object and
     * pass the text to setLastVisitFlagEntity.
     */
    public LastVisitFlagEntity getLastVisitFlag() {
        LastVisitFlagEntity entity = GsonUtil.fromJson(lastVisitFlagEntity, LastVisitFlagEntity.class);
        // When the parse gives null, a freshly constructed default object is returned instead, so
        // this method never returns null and callers need no null check.
        if(entity == null) {
            return new LastVisitFlagEntity();
        } else {
            return entity;
        }
    }

    /**
     * Replaces the stored text as given; the next getLastVisitFlag call parses this new value.
     */
    public void setLastVisitFlagEntity(String lastVisitFlagEntity) {
        this.lastVisitFlagEntity = lastVisitFlagEntity;
    }
}

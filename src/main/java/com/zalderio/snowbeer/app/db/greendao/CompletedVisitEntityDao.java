/*
 * Maps CompletedVisitEntity objects to rows of the 53-column COMPLETED_VISIT_ENTITY SQLite table
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues writes
 * an entity's fields into a prepared statement, and readKey and readEntity rebuild entities from a
 * cursor. These methods share one order: Property ordinal n is at position n in CREATE TABLE, at
 * statement parameter n+1, and at cursor column offset+n. Thirteen columns hold primitive int,
 * long or boolean fields; they are NOT NULL and always bound, with booleans stored as 1 or 0. All
 * other non-key columns are nullable text. updateKeyAfterInsert copies the new row id into the
 * entity after an insert.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMPLETED_VISIT_ENTITY".
*/
public class CompletedVisitEntityDao extends AbstractDao<CompletedVisitEntity, Long> {

    /**
     * Table name for greenDAO's metadata. createTable and dropTable repeat this name literally, so
     * all three must change together.
     */
    public static final String TABLENAME = "COMPLETED_VISIT_ENTITY";

    /**
     * Properties of entity CompletedVisitEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, mapped to "_id". It is a Long so that it can be null until
         * the row is inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each String property maps to a nullable TEXT column at the position given by its
         * ordinal.
         */
        public final static Property Appuser = new Property(1, String.class, "appuser", false, "APPUSER");
        /**
         * isCompleted is a primitive int. It is stored in a NOT NULL INTEGER column and is never
         * null on either side.
         */
        public final static Property IsCompleted = new Property(2, int.class, "isCompleted", false, "IS_COMPLETED");
        public final static Property VisitPlanId = new Property(3, String.class, "visitPlanId", false, "VISIT_PLAN_ID");
        public final static Property TerminalId = new Property(4, String.class, "terminalId", false, "TERMINAL_ID");
        /**
         * startTime and endTime are Java longs stored as 64-bit INTEGER columns. The value passes
         * through bindLong and getLong unchanged, with no unit conversion anywhere in this DAO.
         */
        public final static Property StartTime = new Property(5, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(6, long.class, "endTime", false, "END_TIME");
        public final static Property IntoStore = new Property(7, String.class, "intoStore", false, "INTO_STORE");
        public final static Property CheckInfo = new Property(8, String.class, "checkInfo", false, "CHECK_INFO");
        public final static Property PriceAndInventoryCheck = new Property(9, String.class, "priceAndInventoryCheck", false, "PRICE_AND_INVENTORY_CHECK");
        public final static Property SalesCheck = new Property(10, String.class, "salesCheck", false, "SALES_CHECK");
        public final static Property ProtocolExec = new Property(11, String.class, "protocolExec", false, "PROTOCOL_EXEC");
        public final static Property PromotionExec = new Property(12, String.class, "promotionExec", false, "PROMOTION_EXEC");
        public final static Property SupplyRelations = new Property(13, String.class, "supplyRelations", false, "SUPPLY_RELATIONS");
        public final static Property IsCompleteSupplyRelations = new Property(14, String.class, "isCompleteSupplyRelations", false, "IS_COMPLETE_SUPPLY_RELATIONS");
        public final static Property OrderManage = new Property(15, String.class, "orderManage", false, "ORDER_MANAGE");
        public final static Property VividManage = new Property(16, String.class, "vividManage", false, "VIVID_MANAGE");
        public final static Property PromoterManage = new Property(17, String.class, "promoterManage", false, "PROMOTER_MANAGE");
        public final static Property MassPromotionalManage = new Property(18, String.class, "massPromotionalManage", false, "MASS_PROMOTIONAL_MANAGE");
        public final static Property ConflictManage = new Property(19, String.class, "conflictManage", false, "CONFLICT_MANAGE");
        public final static Property Departure = new Property(20, String.class, "departure", false, "DEPARTURE");
        /**
         * visitCount is a primitive int in a NOT NULL column. A count read from the database is
         * always a number, never null.
         */
        public final static Property VisitCount = new Property(21, int.class, "visitCount", false, "VISIT_COUNT");
        public final static Property Products = new Property(22, String.class, "products", false, "PRODUCTS");
        public final static Property Photos = new Property(23, String.class, "photos", false, "PHOTOS");
        public final static Property YearCapacity = new Property(24, String.class, "yearCapacity", false, "YEAR_CAPACITY");
        public final static Property MonthCapacity = new Property(25, String.class, "monthCapacity", false, "MONTH_CAPACITY");
        public final static Property Vividness = new Property(26, String.class, "vividness", false, "VIVIDNESS");
        public final static Property ProductCover = new Property(27, String.class, "productCover", false, "PRODUCT_COVER");
        public final static Property TerminalDev = new Property(28, String.class, "terminalDev", false, "TERMINAL_DEV");
        public final static Property Bpzhjc = new Property(29, String.class, "bpzhjc", false, "BPZHJC");
        public final static Property Jpfg = new Property(30, String.class, "jpfg", false, "JPFG");
        public final static Property Events_upd = new Property(31, String.class, "events_upd", false, "EVENTS_UPD");
        public final static Property Fppkc = new Property(32, String.class, "fppkc", false, "FPPKC");
        public final static Property Guid = new Property(33, String.class, "guid", false, "GUID");
        public final static Property Msggarher = new Property(34, String.class, "msggarher", false, "MSGGARHER");
        public final static Property Energize = new Property(35, String.class, "energize", false, "ENERGIZE");
        public final static Property Timelong = new Property(36, String.class, "timelong", false, "TIMELONG");
        public final static Property Collection = new Property(37, String.class, "collection", false, "COLLECTION");
        /**
         * This is the first of three boolean properties (ordinals 38, 43 and 51). SQLite has no
         * boolean type, so each one lives in a NOT NULL INTEGER column as 1 or 0.
         */
        public final static Property UseAiResult = new Property(38, boolean.class, "useAiResult", false, "USE_AI_RESULT");
        public final static Property AiResult = new Property(39, String.class, "aiResult", false, "AI_RESULT");
        public final static Property AiVividNessResult = new Property(40, String.class, "aiVividNessResult", false, "AI_VIVID_NESS_RESULT");
        public final static Property AiVividCheckResult = new Property(41, String.class, "aiVividCheckResult", false, "AI_VIVID_CHECK_RESULT");
        /**
         * startDistinguish is a primitive long, stored and read without conversion like startTime.
         */
        public final static Property StartDistinguish = new Property(42, long.class, "startDistinguish", false, "START_DISTINGUISH");
        /**
         * isRetaking is a boolean and uses the same 1/0 encoding as useAiResult.
         */
        public final static Property IsRetaking = new Property(43, boolean.class, "isRetaking", false, "IS_RETAKING");
        /**
         * Ordinals 44 to 47 are int status codes stored as given. This DAO gives the numbers no
         * meaning and does not check their range.
         */
        public final static Property ProductCoverAiStatus = new Property(44, int.class, "productCoverAiStatus", false, "PRODUCT_COVER_AI_STATUS");
        public final static Property PriceStrackAiStatus = new Property(45, int.class, "priceStrackAiStatus", false, "PRICE_STRACK_AI_STATUS");
        public final static Property VividNessAiStatus = new Property(46, int.class, "vividNessAiStatus", false, "VIVID_NESS_AI_STATUS");
        public final static Property VividCheckAiStatus = new Property(47, int.class, "vividCheckAiStatus", false, "VIVID_CHECK_AI_STATUS");
        public final static Property AiVividness = new Property(48, String.class, "aiVividness", false, "AI_VIVIDNESS");
        public final static Property AiVividCheck = new Property(49, String.class, "aiVividCheck", false, "AI_VIVID_CHECK");
        /**
         * status is a primitive int in a NOT NULL column, and is bound and read like the other int
         * fields.
         */
        public final static Property Status = new Property(50, int.class, "status", false, "STATUS");
        /**
         * isSyncProduct is the third boolean and is stored as 1 or 0.
         */
        public final static Property IsSyncProduct = new Property(51, boolean.class, "isSyncProduct", false, "IS_SYNC_PRODUCT");
        /**
         * Ordinal 52 is the last one. A new property must take ordinal 53 and be added in the same
         * place in createTable, in both bindValues methods (parameter 54) and in both readEntity
         * methods (offset + 53).
         */
        public final static Property LastVisitFlagEntity = new Property(52, String.class, "lastVisitFlagEntity", false, "LAST_VISIT_FLAG_ENTITY");
    }


    /**
     * Passes only the config to AbstractDao, so no DaoSession is attached to this DAO.
     */
    public CompletedVisitEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands both the config and the session to AbstractDao unchanged.
     */
    public CompletedVisitEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is a no-op if
        // the table exists. With false, SQLite raises an error when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes every index used below. NOT NULL appears on exactly the thirteen
        // primitive-backed columns, and _id uses AUTOINCREMENT so that a NULL key on insert
        // receives a new row id.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPLETED_VISIT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APPUSER\" TEXT," + // 1: appuser
                "\"IS_COMPLETED\" INTEGER NOT NULL ," + // 2: isCompleted
                "\"VISIT_PLAN_ID\" TEXT," + // 3: visitPlanId
                "\"TERMINAL_ID\" TEXT," + // 4: terminalId
                "\"START_TIME\" INTEGER NOT NULL ," + // 5: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 6: endTime
                "\"INTO_STORE\" TEXT," + // 7: intoStore
                "\"CHECK_INFO\" TEXT," + // 8: checkInfo
                "\"PRICE_AND_INVENTORY_CHECK\" TEXT," + // 9: priceAndInventoryCheck
                "\"SALES_CHECK\" TEXT," + // 10: salesCheck
                "\"PROTOCOL_EXEC\" TEXT," + // 11: protocolExec
                "\"PROMOTION_EXEC\" TEXT," + // 12: promotionExec
                "\"SUPPLY_RELATIONS\" TEXT," + // 13: supplyRelations
                "\"IS_COMPLETE_SUPPLY_RELATIONS\" TEXT," + // 14: isCompleteSupplyRelations
                "\"ORDER_MANAGE\" TEXT," + // 15: orderManage
                "\"VIVID_MANAGE\" TEXT," + // 16: vividManage
                "\"PROMOTER_MANAGE\" TEXT," + // 17: promoterManage
                "\"MASS_PROMOTIONAL_MANAGE\" TEXT," + // 18: massPromotionalManage
                "\"CONFLICT_MANAGE\" TEXT," + // 19: conflictManage
                "\"DEPARTURE\" TEXT," + // 20: departure
                "\"VISIT_COUNT\" INTEGER NOT NULL ," + // 21: visitCount
                "\"PRODUCTS\" TEXT," + // 22: products
                "\"PHOTOS\" TEXT," + // 23: photos
                "\"YEAR_CAPACITY\" TEXT," + // 24: yearCapacity
                "\"MONTH_CAPACITY\" TEXT," + // 25: monthCapacity
                "\"VIVIDNESS\" TEXT," + // 26: vividness
                "\"PRODUCT_COVER\" TEXT," + // 27: productCover
                "\"TERMINAL_DEV\" TEXT," + // 28: terminalDev
                "\"BPZHJC\" TEXT," + // 29: bpzhjc
                "\"JPFG\" TEXT," + // 30: jpfg
                "\"EVENTS_UPD\" TEXT," + // 31: events_upd
                "\"FPPKC\" TEXT," + // 32: fppkc
                "\"GUID\" TEXT," + // 33: guid
                "\"MSGGARHER\" TEXT," + // 34: msggarher
                "\"ENERGIZE\" TEXT," + // 35: energize
                "\"TIMELONG\" TEXT," + // 36: timelong
                "\"COLLECTION\" TEXT," + // 37: collection
                "\"USE_AI_RESULT\" INTEGER NOT NULL ," + // 38: useAiResult
                "\"AI_RESULT\" TEXT," + // 39: aiResult
                "\"AI_VIVID_NESS_RESULT\" TEXT," + // 40: aiVividNessResult
                "\"AI_VIVID_CHECK_RESULT\" TEXT," + // 41: aiVividCheckResult
                "\"START_DISTINGUISH\" INTEGER NOT NULL ," + // 42: startDistinguish
                "\"IS_RETAKING\" INTEGER NOT NULL ," + // 43: isRetaking
                "\"PRODUCT_COVER_AI_STATUS\" INTEGER NOT NULL ," + // 44: productCoverAiStatus
                "\"PRICE_STRACK_AI_STATUS\" INTEGER NOT NULL ," + // 45: priceStrackAiStatus
                "\"VIVID_NESS_AI_STATUS\" INTEGER NOT NULL ," + // 46: vividNessAiStatus
                "\"VIVID_CHECK_AI_STATUS\" INTEGER NOT NULL ," + // 47: vividCheckAiStatus
                "\"AI_VIVIDNESS\" TEXT," + // 48: aiVividness
                "\"AI_VIVID_CHECK\" TEXT," + // 49: aiVividCheck
                "\"STATUS\" INTEGER NOT NULL ," + // 50: status
                "\"IS_SYNC_PRODUCT\" INTEGER NOT NULL ," + // 51: isSyncProduct
                "\"LAST_VISIT_FLAG_ENTITY\" TEXT);"); // 52: lastVisitFlagEntity
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error. A drop removes every
        // stored visit row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLETED_VISIT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement AbstractDao prepares for writing one entity. Parameter indexes are
     * 1-based, so the field with ordinal n is bound at n+1, from 1 for id up to 53 for
     * lastVisitFlagEntity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompletedVisitEntity entity) {
        // Statements are reused. A null String field is skipped rather than bound, so without
        // clearing first it would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite picks the row id. A non-null id is stored
        // exactly as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        // Every String field follows this rule: null stays unbound (NULL), otherwise it is bound
        // as text. For example, appuser with ordinal 1 goes to parameter 2.
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        // isCompleted has no null check because an int cannot be null. It is widened to long, so 1
        // becomes 1L at parameter 3.
        stmt.bindLong(3, entity.getIsCompleted());
 
        String visitPlanId = entity.getVisitPlanId();
        if (visitPlanId != null) {
            stmt.bindString(4, visitPlanId);
        }
 
        String terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindString(5, terminalId);
        }
 
        // startTime and endTime are longs bound directly at parameters 6 and 7, whatever their
        // value, including 0.
        stmt.bindLong(6, entity.getStartTime());
 
        stmt.bindLong(7, entity.getEndTime());
 
        String intoStore = entity.getIntoStore();
        if (intoStore != null) {
            stmt.bindString(8, intoStore);
        }
 
        String checkInfo = entity.getCheckInfo();
        if (checkInfo != null) {
            stmt.bindString(9, checkInfo);
        }
 
        String priceAndInventoryCheck = entity.getPriceAndInventoryCheck();
        if (priceAndInventoryCheck != null) {
            stmt.bindString(10, priceAndInventoryCheck);
        }
 
        String salesCheck = entity.getSalesCheck();
        if (salesCheck != null) {
            stmt.bindString(11, salesCheck);
        }
 
        String protocolExec = entity.getProtocolExec();
        if (protocolExec != null) {
            stmt.bindString(12, protocolExec);
        }
 
        String promotionExec = entity.getPromotionExec();
        if (promotionExec != null) {
            stmt.bindString(13, promotionExec);
        }
 
        String supplyRelations = entity.getSupplyRelations();
        if (supplyRelations != null) {
            stmt.bindString(14, supplyRelations);
        }
 
        String isCompleteSupplyRelations = entity.getIsCompleteSupplyRelations();
        if (isCompleteSupplyRelations != null) {
            stmt.bindString(15, isCompleteSupplyRelations);
        }
 
        String orderManage = entity.getOrderManage();
        if (orderManage != null) {
            stmt.bindString(16, orderManage);
        }
 
        String vividManage = entity.getVividManage();
        if (vividManage != null) {
            stmt.bindString(17, vividManage);
        }
 
        String promoterManage = entity.getPromoterManage();
        if (promoterManage != null) {
            stmt.bindString(18, promoterManage);
        }
 
        String massPromotionalManage = entity.getMassPromotionalManage();
        if (massPromotionalManage != null) {
            stmt.bindString(19, massPromotionalManage);
        }
 
        String conflictManage = entity.getConflictManage();
        if (conflictManage != null) {
            stmt.bindString(20, conflictManage);
        }
 
        String departure = entity.getDeparture();
        if (departure != null) {
            stmt.bindString(21, departure);
        }
 
        // visitCount is always bound at parameter 22, widened from int.
        stmt.bindLong(22, entity.getVisitCount());
 
        String products = entity.getProducts();
        if (products != null) {
            stmt.bindString(23, products);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(24, photos);
        }
 
        String yearCapacity = entity.getYearCapacity();
        if (yearCapacity != null) {
            stmt.bindString(25, yearCapacity);
        }
 
        String monthCapacity = entity.getMonthCapacity();
        if (monthCapacity != null) {
            stmt.bindString(26, monthCapacity);
        }
 
        String vividness = entity.getVividness();
        if (vividness != null) {
            stmt.bindString(27, vividness);
        }
 
        String productCover = entity.getProductCover();
        if (productCover != null) {
            stmt.bindString(28, productCover);
        }
 
        String terminalDev = entity.getTerminalDev();
        if (terminalDev != null) {
            stmt.bindString(29, terminalDev);
        }
 
        String bpzhjc = entity.getBpzhjc();
        if (bpzhjc != null) {
            stmt.bindString(30, bpzhjc);
        }
 
        String jpfg = entity.getJpfg();
        if (jpfg != null) {
            stmt.bindString(31, jpfg);
        }
 
        String events_upd = entity.getEvents_upd();
        if (events_upd != null) {
            stmt.bindString(32, events_upd);
        }
 
        String fppkc = entity.getFppkc();
        if (fppkc != null) {
            stmt.bindString(33, fppkc);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(34, guid);
        }
 
        String msggarher = entity.getMsggarher();
        if (msggarher != null) {
            stmt.bindString(35, msggarher);
        }
 
        String energize = entity.getEnergize();
        if (energize != null) {
            stmt.bindString(36, energize);
        }
 
        String timelong = entity.getTimelong();
        if (timelong != null) {
            stmt.bindString(37, timelong);
        }
 
        String collection = entity.getCollection();
        if (collection != null) {
            stmt.bindString(38, collection);
        }
 
        // Encodes the boolean as 1L for true and 0L for false at parameter 39. readEntity reverses
        // this with getShort != 0.
        stmt.bindLong(39, entity.getUseAiResult() ? 1L: 0L);
 
        String aiResult = entity.getAiResult();
        if (aiResult != null) {
            stmt.bindString(40, aiResult);
        }
 
        String aiVividNessResult = entity.getAiVividNessResult();
        if (aiVividNessResult != null) {
            stmt.bindString(41, aiVividNessResult);
        }
 
        String aiVividCheckResult = entity.getAiVividCheckResult();
        if (aiVividCheckResult != null) {
            stmt.bindString(42, aiVividCheckResult);
        }
 
        // startDistinguish is a long and is always bound, at parameter 43.
        stmt.bindLong(43, entity.getStartDistinguish());
 
        // isRetaking is encoded as 1L or 0L at parameter 44.
        stmt.bindLong(44, entity.getIsRetaking() ? 1L: 0L);
 
        // The four AI status ints are bound unconditionally at parameters 45 to 48, in ordinal
        // order 44 to 47.
        stmt.bindLong(45, entity.getProductCoverAiStatus());
 
        stmt.bindLong(46, entity.getPriceStrackAiStatus());
 
        stmt.bindLong(47, entity.getVividNessAiStatus());
 
        stmt.bindLong(48, entity.getVividCheckAiStatus());
 
        String aiVividness = entity.getAiVividness();
        if (aiVividness != null) {
            stmt.bindString(49, aiVividness);
        }
 
        String aiVividCheck = entity.getAiVividCheck();
        if (aiVividCheck != null) {
            stmt.bindString(50, aiVividCheck);
        }
 
        // status is always bound, at parameter 51.
        stmt.bindLong(51, entity.getStatus());
 
        // isSyncProduct is stored as 1L or 0L at parameter 52.
        stmt.bindLong(52, entity.getIsSyncProduct() ? 1L: 0L);
 
        String lastVisitFlagEntity = entity.getLastVisitFlagEntity();
        if (lastVisitFlagEntity != null) {
            // lastVisitFlagEntity binds at parameter 53, the last one. The parameter count must
            // equal the column count, 53.
            stmt.bindString(53, lastVisitFlagEntity);
        }
    }

    /**
     * Does the same binding on Android's SQLiteStatement. Which overload runs depends on the
     * statement type AbstractDao holds, so any change to indexes, null handling or boolean
     * encoding must be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompletedVisitEntity entity) {
        // Clears the bindings for the same reuse reason as the DatabaseStatement overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id again leaves the key NULL so that SQLite assigns one.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        // The primitive fields in this overload are also bound without null checks: isCompleted
        // here, then startTime, endTime, visitCount and the rest at the same indexes as above.
        stmt.bindLong(3, entity.getIsCompleted());
 
        String visitPlanId = entity.getVisitPlanId();
        if (visitPlanId != null) {
            stmt.bindString(4, visitPlanId);
        }
 
        String terminalId = entity.getTerminalId();
        if (terminalId != null) {
            stmt.bindString(5, terminalId);
        }
 
        // startTime goes to parameter 6 and endTime to parameter 7.
        stmt.bindLong(6, entity.getStartTime());
 
        stmt.bindLong(7, entity.getEndTime());
 
        String intoStore = entity.getIntoStore();
        if (intoStore != null) {
            stmt.bindString(8, intoStore);
        }
 
        String checkInfo = entity.getCheckInfo();
        if (checkInfo != null) {
            stmt.bindString(9, checkInfo);
        }
 
        String priceAndInventoryCheck = entity.getPriceAndInventoryCheck();
        if (priceAndInventoryCheck != null) {
            stmt.bindString(10, priceAndInventoryCheck);
        }
 
        String salesCheck = entity.getSalesCheck();
        if (salesCheck != null) {
            stmt.bindString(11, salesCheck);
        }
 
        String protocolExec = entity.getProtocolExec();
        if (protocolExec != null) {
            stmt.bindString(12, protocolExec);
        }
 
        String promotionExec = entity.getPromotionExec();
        if (promotionExec != null) {
            stmt.bindString(13, promotionExec);
        }
 
        String supplyRelations = entity.getSupplyRelations();
        if (supplyRelations != null) {
            stmt.bindString(14, supplyRelations);
        }
 
        String isCompleteSupplyRelations = entity.getIsCompleteSupplyRelations();
        if (isCompleteSupplyRelations != null) {
            stmt.bindString(15, isCompleteSupplyRelations);
        }
 
        String orderManage = entity.getOrderManage();
        if (orderManage != null) {
            stmt.bindString(16, orderManage);
        }
 
        String vividManage = entity.getVividManage();
        if (vividManage != null) {
            stmt.bindString(17, vividManage);
        }
 
        String promoterManage = entity.getPromoterManage();
        if (promoterManage != null) {
            stmt.bindString(18, promoterManage);
        }
 
        String massPromotionalManage = entity.getMassPromotionalManage();
        if (massPromotionalManage != null) {
            stmt.bindString(19, massPromotionalManage);
        }
 
        String conflictManage = entity.getConflictManage();
        if (conflictManage != null) {
            stmt.bindString(20, conflictManage);
        }
 
        String departure = entity.getDeparture();
        if (departure != null) {
            stmt.bindString(21, departure);
        }
 
        stmt.bindLong(22, entity.getVisitCount());
 
        String products = entity.getProducts();
        if (products != null) {
            stmt.bindString(23, products);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(24, photos);
        }
 
        String yearCapacity = entity.getYearCapacity();
        if (yearCapacity != null) {
            stmt.bindString(25, yearCapacity);
        }
 
        String monthCapacity = entity.getMonthCapacity();
        if (monthCapacity != null) {
            stmt.bindString(26, monthCapacity);
        }
 
        String vividness = entity.getVividness();
        if (vividness != null) {
            stmt.bindString(27, vividness);
        }
 
        String productCover = entity.getProductCover();
        if (productCover != null) {
            stmt.bindString(28, productCover);
        }
 
        String terminalDev = entity.getTerminalDev();
        if (terminalDev != null) {
            stmt.bindString(29, terminalDev);
        }
 
        String bpzhjc = entity.getBpzhjc();
        if (bpzhjc != null) {
            stmt.bindString(30, bpzhjc);
        }
 
        String jpfg = entity.getJpfg();
        if (jpfg != null) {
            stmt.bindString(31, jpfg);
        }
 
        String events_upd = entity.getEvents_upd();
        if (events_upd != null) {
            stmt.bindString(32, events_upd);
        }
 
        String fppkc = entity.getFppkc();
        if (fppkc != null) {
            stmt.bindString(33, fppkc);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(34, guid);
        }
 
        String msggarher = entity.getMsggarher();
        if (msggarher != null) {
            stmt.bindString(35, msggarher);
        }
 
        String energize = entity.getEnergize();
        if (energize != null) {
            stmt.bindString(36, energize);
        }
 
        String timelong = entity.getTimelong();
        if (timelong != null) {
            stmt.bindString(37, timelong);
        }
 
        String collection = entity.getCollection();
        if (collection != null) {
            stmt.bindString(38, collection);
        }
 
        // Encodes useAiResult as 1L or 0L, the same as the other overload.
        stmt.bindLong(39, entity.getUseAiResult() ? 1L: 0L);
 
        String aiResult = entity.getAiResult();
        if (aiResult != null) {
            stmt.bindString(40, aiResult);
        }
 
        String aiVividNessResult = entity.getAiVividNessResult();
        if (aiVividNessResult != null) {
            stmt.bindString(41, aiVividNessResult);
        }
 
        String aiVividCheckResult = entity.getAiVividCheckResult();
        if (aiVividCheckResult != null) {
            stmt.bindString(42, aiVividCheckResult);
        }
 
        stmt.bindLong(43, entity.getStartDistinguish());
 
        // Encodes isRetaking as 1L or 0L at parameter 44.
        stmt.bindLong(44, entity.getIsRetaking() ? 1L: 0L);
 
        stmt.bindLong(45, entity.getProductCoverAiStatus());
 
        stmt.bindLong(46, entity.getPriceStrackAiStatus());
 
        stmt.bindLong(47, entity.getVividNessAiStatus());
 
        stmt.bindLong(48, entity.getVividCheckAiStatus());
 
        String aiVividness = entity.getAiVividness();
        if (aiVividness != null) {
            stmt.bindString(49, aiVividness);
        }
 
        String aiVividCheck = entity.getAiVividCheck();
        if (aiVividCheck != null) {
            stmt.bindString(50, aiVividCheck);
        }
 
        stmt.bindLong(51, entity.getStatus());
 
        // Encodes isSyncProduct as 1L or 0L at parameter 52.
        stmt.bindLong(52, entity.getIsSyncProduct() ? 1L: 0L);
 
        String lastVisitFlagEntity = entity.getLastVisitFlagEntity();
        if (lastVisitFlagEntity != null) {
            // Parameter 53 is the last index, matching ordinal 52.
            stmt.bindString(53, lastVisitFlagEntity);
        }
    }

    /**
     * offset is the cursor column where this entity's columns begin, so the row may hold other
     * columns in front of them. The key is read from that first column, and NULL yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through its all-arguments constructor, whose parameter order must match
     * the ordinals. Nullable columns are tested with isNull so SQL NULL becomes Java null.
     * Primitive columns are read directly, and booleans are rebuilt from their 1/0 integers.
     */
    @Override
    public CompletedVisitEntity readEntity(Cursor cursor, int offset) {
        // Cursor column = offset + ordinal. With offset 0, startTime comes from column 5. With
        // offset 2, it comes from column 7 and lastVisitFlagEntity from column 54.
        CompletedVisitEntity entity = new CompletedVisitEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appuser
            cursor.getInt(offset + 2), // isCompleted
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // visitPlanId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // terminalId
            cursor.getLong(offset + 5), // startTime
            cursor.getLong(offset + 6), // endTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // intoStore
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // checkInfo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // priceAndInventoryCheck
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // salesCheck
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // protocolExec
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // promotionExec
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // supplyRelations
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // isCompleteSupplyRelations
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // orderManage
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // vividManage
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // promoterManage
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // massPromotionalManage
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // conflictManage
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // departure
            cursor.getInt(offset + 21), // visitCount
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // products
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // photos
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // yearCapacity
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // monthCapacity
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // vividness
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // productCover
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // terminalDev
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // bpzhjc
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // jpfg
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // events_upd
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // fppkc
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // guid
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // msggarher
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // energize
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // timelong
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // collection
            cursor.getShort(offset + 38) != 0, // useAiResult
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // aiResult
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // aiVividNessResult
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // aiVividCheckResult
            cursor.getLong(offset + 42), // startDistinguish
            cursor.getShort(offset + 43) != 0, // isRetaking
            cursor.getInt(offset + 44), // productCoverAiStatus
            cursor.getInt(offset + 45), // priceStrackAiStatus
            cursor.getInt(offset + 46), // vividNessAiStatus
            cursor.getInt(offset + 47), // vividCheckAiStatus
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // aiVividness
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // aiVividCheck
            cursor.getInt(offset + 50), // status
            cursor.getShort(offset + 51) != 0, // isSyncProduct
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52) // lastVisitFlagEntity
        );
        // The fully populated entity is returned. Its id is null only when the _id column was
        // NULL.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place, in the same order and with the same
     * conversions as the constructing overload, so no field keeps a value from an earlier row.
     */
    @Override
    public void readEntity(Cursor cursor, CompletedVisitEntity entity, int offset) {
        // A NULL _id sets the id to null. Otherwise the stored row id is copied into the entity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppuser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // isCompleted is read with getInt and no isNull test, because the column is NOT NULL in
        // the table createTable builds.
        entity.setIsCompleted(cursor.getInt(offset + 2));
        entity.setVisitPlanId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTerminalId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // startTime and endTime are read with getLong, giving back exactly the values that
        // bindLong stored.
        entity.setStartTime(cursor.getLong(offset + 5));
        entity.setEndTime(cursor.getLong(offset + 6));
        entity.setIntoStore(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCheckInfo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPriceAndInventoryCheck(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSalesCheck(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProtocolExec(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPromotionExec(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSupplyRelations(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsCompleteSupplyRelations(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOrderManage(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setVividManage(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPromoterManage(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMassPromotionalManage(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setConflictManage(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDeparture(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // visitCount is read as an int directly from column offset+21.
        entity.setVisitCount(cursor.getInt(offset + 21));
        entity.setProducts(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setPhotos(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setYearCapacity(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMonthCapacity(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setVividness(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setProductCover(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setTerminalDev(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setBpzhjc(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setJpfg(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setEvents_upd(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setFppkc(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setGuid(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setMsggarher(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setEnergize(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setTimelong(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setCollection(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        // Any nonzero stored value gives true. For example, 1 reads as true and 0 as false, which
        // matches the 1L/0L that bindValues writes.
        entity.setUseAiResult(cursor.getShort(offset + 38) != 0);
        entity.setAiResult(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setAiVividNessResult(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setAiVividCheckResult(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        // startDistinguish is read back as a long without conversion.
        entity.setStartDistinguish(cursor.getLong(offset + 42));
        // isRetaking is decoded the same way as useAiResult: nonzero means true.
        entity.setIsRetaking(cursor.getShort(offset + 43) != 0);
        // The four AI status ints are read from columns offset+44 to offset+47 without conversion.
        entity.setProductCoverAiStatus(cursor.getInt(offset + 44));
        entity.setPriceStrackAiStatus(cursor.getInt(offset + 45));
        entity.setVividNessAiStatus(cursor.getInt(offset + 46));
        entity.setVividCheckAiStatus(cursor.getInt(offset + 47));
        entity.setAiVividness(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setAiVividCheck(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // status is read as an int from column offset+50.
        entity.setStatus(cursor.getInt(offset + 50));
        // isSyncProduct is true for any nonzero stored value.
        entity.setIsSyncProduct(cursor.getShort(offset + 51) != 0);
        // lastVisitFlagEntity is the last column, at offset+52. A NULL there gives null.
        entity.setLastVisitFlagEntity(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
     }
    
    /**
     * Receives the row id SQLite assigned to the inserted row and stores it in the entity, so
     * later update or delete calls through this DAO address that row. The same value is returned
     * as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CompletedVisitEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key rather than an exception.
     */
    @Override
    public Long getKey(CompletedVisitEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity has not been inserted yet. getId is called directly here, so the
     * entity must not be null.
     */
    @Override
    public boolean hasKey(CompletedVisitEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows entities of this type to be updated through the DAO, not only inserted
     * and deleted.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

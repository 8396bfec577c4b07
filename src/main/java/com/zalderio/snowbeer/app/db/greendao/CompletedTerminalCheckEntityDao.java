/*
 * Maps CompletedTerminalCheckEntity objects to rows of the COMPLETED_TERMINAL_CHECK_ENTITY SQLite
 * table through greenDAO's AbstractDao. createTable and dropTable manage the schema, the two
 * bindValues methods copy an entity's 29 fields into a prepared statement, and readKey and the two
 * readEntity methods rebuild entities from cursor rows. All of these rely on one column order: a
 * Property with ordinal n is at position n in CREATE TABLE, at statement parameter n+1, and at
 * cursor column offset+n. After an insert, updateKeyAfterInsert writes the SQLite row id back into
 * the entity, and getKey and hasKey let the base class tell stored entities from new ones.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMPLETED_TERMINAL_CHECK_ENTITY".
*/
public class CompletedTerminalCheckEntityDao extends AbstractDao<CompletedTerminalCheckEntity, Long> {

    /**
     * Table name for greenDAO's metadata. createTable and dropTable spell the same name out
     * literally instead of using this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "COMPLETED_TERMINAL_CHECK_ENTITY";

    /**
     * Properties of entity CompletedTerminalCheckEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; the true flag marks it as the key and maps it to column
         * "_id". It is a Long, so it can be null before the row has been inserted.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every String property maps to a nullable TEXT column whose position in createTable
         * equals the ordinal, here 1.
         */
        public final static Property TerminalType = new Property(1, String.class, "terminalType", false, "TERMINAL_TYPE");
        public final static Property TerminalEntity = new Property(2, String.class, "terminalEntity", false, "TERMINAL_ENTITY");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Appuser = new Property(4, String.class, "appuser", false, "APPUSER");
        public final static Property TerminalNo = new Property(5, String.class, "terminalNo", false, "TERMINAL_NO");
        public final static Property IntoStore = new Property(6, String.class, "intoStore", false, "INTO_STORE");
        public final static Property ArchivesManagementc = new Property(7, String.class, "archivesManagementc", false, "ARCHIVES_MANAGEMENTC");
        public final static Property ArchivesManagementcStatus = new Property(8, String.class, "archivesManagementcStatus", false, "ARCHIVES_MANAGEMENTC_STATUS");
        public final static Property Photo = new Property(9, String.class, "photo", false, "PHOTO");
        public final static Property ThisProduct = new Property(10, String.class, "thisProduct", false, "THIS_PRODUCT");
        public final static Property OtherProduct = new Property(11, String.class, "otherProduct", false, "OTHER_PRODUCT");
        public final static Property EDeliveryNote = new Property(12, String.class, "eDeliveryNote", false, "E_DELIVERY_NOTE");
        public final static Property Vivid = new Property(13, String.class, "vivid", false, "VIVID");
        public final static Property FleeingGoods = new Property(14, String.class, "fleeingGoods", false, "FLEEING_GOODS");
        public final static Property ProductProtect = new Property(15, String.class, "productProtect", false, "PRODUCT_PROTECT");
        public final static Property Inventory = new Property(16, String.class, "inventory", false, "INVENTORY");
        public final static Property Sign = new Property(17, String.class, "sign", false, "SIGN");
        public final static Property SignPhotoId = new Property(18, String.class, "signPhotoId", false, "SIGN_PHOTO_ID");
        /**
         * IS_COMPLETED is the only column apart from the key that is not text. Because the field
         * is a primitive int, it can never be null, and createTable declares it NOT NULL.
         */
        public final static Property IsCompleted = new Property(19, int.class, "isCompleted", false, "IS_COMPLETED");
        public final static Property EtScheduleBean = new Property(20, String.class, "etScheduleBean", false, "ET_SCHEDULE_BEAN");
        public final static Property Grade = new Property(21, String.class, "grade", false, "GRADE");
        public final static Property Promotertakephoto = new Property(22, String.class, "promotertakephoto", false, "PROMOTERTAKEPHOTO");
        public final static Property Guid = new Property(23, String.class, "guid", false, "GUID");
        public final static Property LastVisit = new Property(24, String.class, "lastVisit", false, "LAST_VISIT");
        public final static Property Im_guid = new Property(25, String.class, "im_guid", false, "IM_GUID");
        public final static Property Im_guid2 = new Property(26, String.class, "im_guid2", false, "IM_GUID2");
        public final static Property Old8279 = new Property(27, String.class, "old8279", false, "OLD8279");
        /**
         * Ordinal 28 is the last one. A new property must take ordinal 29, and be added at the
         * same place in createTable, in both bindValues methods (parameter 30) and in both
         * readEntity methods (offset + 29).
         */
        public final static Property Is_flag = new Property(28, String.class, "is_flag", false, "IS_FLAG");
    }


    /**
     * Passes only the config (database and table metadata) to AbstractDao, so no DaoSession is
     * attached to this DAO.
     */
    public CompletedTerminalCheckEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session through to AbstractDao along with the config.
     */
    public CompletedTerminalCheckEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table already exists. With false, SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes every index used below. Declaring _id as INTEGER PRIMARY KEY
        // AUTOINCREMENT means an insert with a NULL _id gets a fresh row id, higher than any id
        // this table has used.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPLETED_TERMINAL_CHECK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TERMINAL_TYPE\" TEXT," + // 1: terminalType
                "\"TERMINAL_ENTITY\" TEXT," + // 2: terminalEntity
                "\"TYPE\" TEXT," + // 3: type
                "\"APPUSER\" TEXT," + // 4: appuser
                "\"TERMINAL_NO\" TEXT," + // 5: terminalNo
                "\"INTO_STORE\" TEXT," + // 6: intoStore
                "\"ARCHIVES_MANAGEMENTC\" TEXT," + // 7: archivesManagementc
                "\"ARCHIVES_MANAGEMENTC_STATUS\" TEXT," + // 8: archivesManagementcStatus
                "\"PHOTO\" TEXT," + // 9: photo
                "\"THIS_PRODUCT\" TEXT," + // 10: thisProduct
                "\"OTHER_PRODUCT\" TEXT," + // 11: otherProduct
                "\"E_DELIVERY_NOTE\" TEXT," + // 12: eDeliveryNote
                "\"VIVID\" TEXT," + // 13: vivid
                "\"FLEEING_GOODS\" TEXT," + // 14: fleeingGoods
                "\"PRODUCT_PROTECT\" TEXT," + // 15: productProtect
                "\"INVENTORY\" TEXT," + // 16: inventory
                "\"SIGN\" TEXT," + // 17: sign
                "\"SIGN_PHOTO_ID\" TEXT," + // 18: signPhotoId
                "\"IS_COMPLETED\" INTEGER NOT NULL ," + // 19: isCompleted
                "\"ET_SCHEDULE_BEAN\" TEXT," + // 20: etScheduleBean
                "\"GRADE\" TEXT," + // 21: grade
                "\"PROMOTERTAKEPHOTO\" TEXT," + // 22: promotertakephoto
                "\"GUID\" TEXT," + // 23: guid
                "\"LAST_VISIT\" TEXT," + // 24: lastVisit
                "\"IM_GUID\" TEXT," + // 25: im_guid
                "\"IM_GUID2\" TEXT," + // 26: im_guid2
                "\"OLD8279\" TEXT," + // 27: old8279
                "\"IS_FLAG\" TEXT);"); // 28: is_flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error. Either way, dropping the table
        // deletes all stored rows.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLETED_TERMINAL_CHECK_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the statement AbstractDao uses to write one entity. Parameter indexes are 1-based, so
     * the field with ordinal n goes to index n+1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompletedTerminalCheckEntity entity) {
        // Statements are reused across entities, and a null field is simply left unbound. Without
        // this call, that parameter would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the row id through AUTOINCREMENT. A
        // non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows this pattern: null is skipped and stays NULL, otherwise it is
        // bound as text at ordinal+1. For example, terminalType has ordinal 1 and goes to
        // parameter 2.
        String terminalType = entity.getTerminalType();
        if (terminalType != null) {
            stmt.bindString(2, terminalType);
        }
 
        String terminalEntity = entity.getTerminalEntity();
        if (terminalEntity != null) {
            stmt.bindString(3, terminalEntity);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(5, appuser);
        }
 
        String terminalNo = entity.getTerminalNo();
        if (terminalNo != null) {
            stmt.bindString(6, terminalNo);
        }
 
        String intoStore = entity.getIntoStore();
        if (intoStore != null) {
            stmt.bindString(7, intoStore);
        }
 
        String archivesManagementc = entity.getArchivesManagementc();
        if (archivesManagementc != null) {
            stmt.bindString(8, archivesManagementc);
        }
 
        String archivesManagementcStatus = entity.getArchivesManagementcStatus();
        if (archivesManagementcStatus != null) {
            stmt.bindString(9, archivesManagementcStatus);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(10, photo);
        }
 
        String thisProduct = entity.getThisProduct();
        if (thisProduct != null) {
            stmt.bindString(11, thisProduct);
        }
 
        String otherProduct = entity.getOtherProduct();
        if (otherProduct != null) {
            stmt.bindString(12, otherProduct);
        }
 
        String eDeliveryNote = entity.getEDeliveryNote();
        if (eDeliveryNote != null) {
            stmt.bindString(13, eDeliveryNote);
        }
 
        String vivid = entity.getVivid();
        if (vivid != null) {
            stmt.bindString(14, vivid);
        }
 
        String fleeingGoods = entity.getFleeingGoods();
        if (fleeingGoods != null) {
            stmt.bindString(15, fleeingGoods);
        }
 
        String productProtect = entity.getProductProtect();
        if (productProtect != null) {
            stmt.bindString(16, productProtect);
        }
 
        String inventory = entity.getInventory();
        if (inventory != null) {
            stmt.bindString(17, inventory);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(18, sign);
        }
 
        String signPhotoId = entity.getSignPhotoId();
        if (signPhotoId != null) {
            stmt.bindString(19, signPhotoId);
        }
 
        // isCompleted is a primitive and is always bound, widened from int to long. For example, 1
        // becomes 1L at parameter 20, matching ordinal 19.
        stmt.bindLong(20, entity.getIsCompleted());
 
        String etScheduleBean = entity.getEtScheduleBean();
        if (etScheduleBean != null) {
            stmt.bindString(21, etScheduleBean);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(22, grade);
        }
 
        String promotertakephoto = entity.getPromotertakephoto();
        if (promotertakephoto != null) {
            stmt.bindString(23, promotertakephoto);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(24, guid);
        }
 
        String lastVisit = entity.getLastVisit();
        if (lastVisit != null) {
            stmt.bindString(25, lastVisit);
        }
 
        String im_guid = entity.getIm_guid();
        if (im_guid != null) {
            stmt.bindString(26, im_guid);
        }
 
        String im_guid2 = entity.getIm_guid2();
        if (im_guid2 != null) {
            stmt.bindString(27, im_guid2);
        }
 
        String old8279 = entity.getOld8279();
        if (old8279 != null) {
            stmt.bindString(28, old8279);
        }
 
        // is_flag has ordinal 28, so it binds at parameter 29, the highest index. The statement
        // must have exactly as many parameters as the table has columns.
        String is_flag = entity.getIs_flag();
        if (is_flag != null) {
            stmt.bindString(29, is_flag);
        }
    }

    /**
     * Does the same binding on Android's SQLiteStatement instead of greenDAO's DatabaseStatement.
     * Which one runs depends on the statement type AbstractDao holds, so both methods must keep
     * the same indexes and null rules.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompletedTerminalCheckEntity entity) {
        // Clears the bindings for the same reason as the other overload: otherwise a null field
        // would inherit the previous entity's value on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String terminalType = entity.getTerminalType();
        if (terminalType != null) {
            stmt.bindString(2, terminalType);
        }
 
        String terminalEntity = entity.getTerminalEntity();
        if (terminalEntity != null) {
            stmt.bindString(3, terminalEntity);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(5, appuser);
        }
 
        String terminalNo = entity.getTerminalNo();
        if (terminalNo != null) {
            stmt.bindString(6, terminalNo);
        }
 
        String intoStore = entity.getIntoStore();
        if (intoStore != null) {
            stmt.bindString(7, intoStore);
        }
 
        String archivesManagementc = entity.getArchivesManagementc();
        if (archivesManagementc != null) {
            stmt.bindString(8, archivesManagementc);
        }
 
        String archivesManagementcStatus = entity.getArchivesManagementcStatus();
        if (archivesManagementcStatus != null) {
            stmt.bindString(9, archivesManagementcStatus);
        }
 
        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(10, photo);
        }
 
        String thisProduct = entity.getThisProduct();
        if (thisProduct != null) {
            stmt.bindString(11, thisProduct);
        }
 
        String otherProduct = entity.getOtherProduct();
        if (otherProduct != null) {
            stmt.bindString(12, otherProduct);
        }
 
        String eDeliveryNote = entity.getEDeliveryNote();
        if (eDeliveryNote != null) {
            stmt.bindString(13, eDeliveryNote);
        }
 
        String vivid = entity.getVivid();
        if (vivid != null) {
            stmt.bindString(14, vivid);
        }
 
        String fleeingGoods = entity.getFleeingGoods();
        if (fleeingGoods != null) {
            stmt.bindString(15, fleeingGoods);
        }
 
        String productProtect = entity.getProductProtect();
        if (productProtect != null) {
            stmt.bindString(16, productProtect);
        }
 
        String inventory = entity.getInventory();
        if (inventory != null) {
            stmt.bindString(17, inventory);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(18, sign);
        }
 
        String signPhotoId = entity.getSignPhotoId();
        if (signPhotoId != null) {
            stmt.bindString(19, signPhotoId);
        }
 
        // As in the other overload, isCompleted is bound unconditionally at parameter 20.
        stmt.bindLong(20, entity.getIsCompleted());
 
        String etScheduleBean = entity.getEtScheduleBean();
        if (etScheduleBean != null) {
            stmt.bindString(21, etScheduleBean);
        }
 
        String grade = entity.getGrade();
        if (grade != null) {
            stmt.bindString(22, grade);
        }
 
        String promotertakephoto = entity.getPromotertakephoto();
        if (promotertakephoto != null) {
            stmt.bindString(23, promotertakephoto);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(24, guid);
        }
 
        String lastVisit = entity.getLastVisit();
        if (lastVisit != null) {
            stmt.bindString(25, lastVisit);
        }
 
        String im_guid = entity.getIm_guid();
        if (im_guid != null) {
            stmt.bindString(26, im_guid);
        }
 
        String im_guid2 = entity.getIm_guid2();
        if (im_guid2 != null) {
            stmt.bindString(27, im_guid2);
        }
 
        String old8279 = entity.getOld8279();
        if (old8279 != null) {
            stmt.bindString(28, old8279);
        }
 
        String is_flag = entity.getIs_flag();
        if (is_flag != null) {
            stmt.bindString(29, is_flag);
        }
    }

    /**
     * offset is the cursor column where this entity's columns start, which lets them follow other
     * columns in the same row. The key is read from the first of them, and a NULL there gives
     * null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through its all-arguments constructor, so the arguments must follow that
     * constructor's parameter order, which matches the ordinals here. Each nullable column is
     * tested with isNull, so SQL NULL becomes Java null.
     */
    @Override
    public CompletedTerminalCheckEntity readEntity(Cursor cursor, int offset) {
        // Cursor column = offset + ordinal. With offset 0, terminalType comes from column 1; with
        // offset 3, it comes from column 4 and isCompleted from column 22.
        CompletedTerminalCheckEntity entity = new CompletedTerminalCheckEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // terminalType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // terminalEntity
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appuser
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // terminalNo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // intoStore
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // archivesManagementc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // archivesManagementcStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // photo
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // thisProduct
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // otherProduct
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // eDeliveryNote
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // vivid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // fleeingGoods
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // productProtect
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // inventory
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sign
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // signPhotoId
            cursor.getInt(offset + 19), // isCompleted
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // etScheduleBean
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // grade
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // promotertakephoto
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // guid
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // lastVisit
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // im_guid
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // im_guid2
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // old8279
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // is_flag
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity in place, in the same order and with the same
     * null handling as the constructing overload. As a result, a reused object keeps no value from
     * its earlier row.
     */
    @Override
    public void readEntity(Cursor cursor, CompletedTerminalCheckEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTerminalType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTerminalEntity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppuser(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTerminalNo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntoStore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArchivesManagementc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setArchivesManagementcStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhoto(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setThisProduct(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOtherProduct(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setEDeliveryNote(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVivid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setFleeingGoods(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setProductProtect(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setInventory(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSign(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setSignPhotoId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // There is no isNull test here, because IS_COMPLETED is NOT NULL in the table createTable
        // builds.
        entity.setIsCompleted(cursor.getInt(offset + 19));
        entity.setEtScheduleBean(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setGrade(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPromotertakephoto(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setGuid(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLastVisit(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setIm_guid(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setIm_guid2(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setOld8279(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setIs_flag(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /**
     * AbstractDao passes in the row id SQLite gave the new row. Storing it in the entity lets
     * later update or delete calls find the row, and the boxed value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(CompletedTerminalCheckEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Accepts a null entity and returns null for it instead of throwing.
     */
    @Override
    public Long getKey(CompletedTerminalCheckEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * A null id means the entity has not been inserted yet. Unlike getKey, this method calls getId
     * directly, so the entity must not be null.
     */
    @Override
    public boolean hasKey(CompletedTerminalCheckEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true permits update operations on this entity type through the DAO.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

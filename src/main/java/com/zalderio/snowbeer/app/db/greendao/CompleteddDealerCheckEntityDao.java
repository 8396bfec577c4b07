/*
 * Maps CompleteddDealerCheckEntity objects to rows of a SQLite table through greenDAO's
 * AbstractDao. The table has an autoincrement _id key, one NOT NULL integer completion flag and
 * twelve nullable text columns. The Properties metadata, the CREATE TABLE text, both bindValues
 * overloads and both readEntity variants use the same column order, ordinals 0 to 13, so adding or
 * moving a column means changing all of them together. On write, each non-null field goes into
 * statement slot ordinal+1; on read, each field comes from cursor column offset+ordinal. After an
 * insert, updateKeyAfterInsert copies the new row id back into the entity, and getKey and hasKey
 * expose that id to the base class.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMPLETEDD_DEALER_CHECK_ENTITY".
*/
public class CompleteddDealerCheckEntityDao extends AbstractDao<CompleteddDealerCheckEntity, Long> {

    /**
     * Table name as reported to greenDAO; createTable and dropTable spell the same name again
     * inside their SQL strings, so a rename has to change all three places.
     */
    public static final String TABLENAME = "COMPLETEDD_DEALER_CHECK_ENTITY";

    /**
     * Properties of entity CompleteddDealerCheckEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in CREATE TABLE and in the cursor, and
         * bindValues uses ordinal plus one as the statement slot, so Id at ordinal 0 binds to slot
         * 1 and Guid at ordinal 13 binds to slot 14.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Appuser = new Property(2, String.class, "appuser", false, "APPUSER");
        public final static Property DealerId = new Property(3, String.class, "dealerId", false, "DEALER_ID");
        public final static Property BaseInfo = new Property(4, String.class, "baseInfo", false, "BASE_INFO");
        public final static Property CheckList = new Property(5, String.class, "checkList", false, "CHECK_LIST");
        /**
         * Field and column keep the spelling prodcutProtect and PRODCUT_PROTECT, so queries must
         * use this Property or that exact column name.
         */
        public final static Property ProdcutProtect = new Property(6, String.class, "prodcutProtect", false, "PRODCUT_PROTECT");
        public final static Property Sign = new Property(7, String.class, "sign", false, "SIGN");
        public final static Property Photos = new Property(8, String.class, "photos", false, "PHOTOS");
        public final static Property Instore = new Property(9, String.class, "instore", false, "INSTORE");
        public final static Property Outstore = new Property(10, String.class, "outstore", false, "OUTSTORE");
        /**
         * This is the only primitive field. Because it is int.class, the column is INTEGER NOT
         * NULL, and bindValues and readEntity handle it without any null checks.
         */
        public final static Property IsCompleted = new Property(11, int.class, "isCompleted", false, "IS_COMPLETED");
        public final static Property Time = new Property(12, String.class, "time", false, "TIME");
        public final static Property Guid = new Property(13, String.class, "guid", false, "GUID");
    }


    /**
     * Builds the DAO from table metadata alone, with no DaoSession attached.
     */
    public CompleteddDealerCheckEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also attaches the DaoSession. The DaoConfig passed to either constructor
     * carries the table metadata the base class works from.
     */
    public CompleteddDealerCheckEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns a fresh id when the bound id
        // is NULL and never reuses the ids of deleted rows. Column order here must match the
        // Property ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPLETEDD_DEALER_CHECK_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"APPUSER\" TEXT," + // 2: appuser
                "\"DEALER_ID\" TEXT," + // 3: dealerId
                "\"BASE_INFO\" TEXT," + // 4: baseInfo
                "\"CHECK_LIST\" TEXT," + // 5: checkList
                "\"PRODCUT_PROTECT\" TEXT," + // 6: prodcutProtect
                "\"SIGN\" TEXT," + // 7: sign
                "\"PHOTOS\" TEXT," + // 8: photos
                "\"INSTORE\" TEXT," + // 9: instore
                "\"OUTSTORE\" TEXT," + // 10: outstore
                "\"IS_COMPLETED\" INTEGER NOT NULL ," + // 11: isCompleted
                "\"TIME\" TEXT," + // 12: time
                "\"GUID\" TEXT);"); // 13: guid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true,
        // the drop is silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPLETEDD_DEALER_CHECK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompleteddDealerCheckEntity entity) {
        // A statement can be reused for many entities, and clearBindings resets every slot to NULL
        // first. Null fields below are skipped rather than bound, so without this reset a field
        // that is null now would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite picks the row id on insert; updateKeyAfterInsert
        // then writes that id back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(3, appuser);
        }
 
        String dealerId = entity.getDealerId();
        if (dealerId != null) {
            stmt.bindString(4, dealerId);
        }
 
        String baseInfo = entity.getBaseInfo();
        if (baseInfo != null) {
            stmt.bindString(5, baseInfo);
        }
 
        String checkList = entity.getCheckList();
        if (checkList != null) {
            stmt.bindString(6, checkList);
        }
 
        String prodcutProtect = entity.getProdcutProtect();
        if (prodcutProtect != null) {
            stmt.bindString(7, prodcutProtect);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(8, sign);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(9, photos);
        }
 
        String instore = entity.getInstore();
        if (instore != null) {
            stmt.bindString(10, instore);
        }
 
        String outstore = entity.getOutstore();
        if (outstore != null) {
            stmt.bindString(11, outstore);
        }
 
        // isCompleted is a primitive int, so it is always bound, at slot 12 for ordinal 11. A
        // value of 0 is stored as 0, not as NULL.
        stmt.bindLong(12, entity.getIsCompleted());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(13, time);
        }
 
        // Slot 14 is the last one and matches ordinal 13, giving 14 parameters in all.
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(14, guid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompleteddDealerCheckEntity entity) {
        // Same bindings as the DatabaseStatement overload, but for a raw SQLiteStatement. The base
        // class may call either one, so both must keep identical slot numbers and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(3, appuser);
        }
 
        String dealerId = entity.getDealerId();
        if (dealerId != null) {
            stmt.bindString(4, dealerId);
        }
 
        String baseInfo = entity.getBaseInfo();
        if (baseInfo != null) {
            stmt.bindString(5, baseInfo);
        }
 
        String checkList = entity.getCheckList();
        if (checkList != null) {
            stmt.bindString(6, checkList);
        }
 
        String prodcutProtect = entity.getProdcutProtect();
        if (prodcutProtect != null) {
            stmt.bindString(7, prodcutProtect);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(8, sign);
        }
 
        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(9, photos);
        }
 
        String instore = entity.getInstore();
        if (instore != null) {
            stmt.bindString(10, instore);
        }
 
        String outstore = entity.getOutstore();
        if (outstore != null) {
            stmt.bindString(11, outstore);
        }
 
        stmt.bindLong(12, entity.getIsCompleted());
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(13, time);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(14, guid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset itself; a NULL
        // there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CompleteddDealerCheckEntity readEntity(Cursor cursor, int offset) {
        // Arguments go to the entity constructor in ordinal order, each read at offset+ordinal.
        // The offset lets this entity's columns start after other columns in the same cursor row.
        // Every nullable column turns NULL into null rather than into a default value.
        CompleteddDealerCheckEntity entity = new CompleteddDealerCheckEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appuser
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dealerId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // baseInfo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // checkList
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // prodcutProtect
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sign
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // photos
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // instore
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // outstore
            cursor.getInt(offset + 11), // isCompleted
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // time
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // guid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompleteddDealerCheckEntity entity, int offset) {
        // Overwrites every field of an existing instance and sets a field to null when its column
        // is NULL, so no value from before the reload survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppuser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDealerId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBaseInfo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCheckList(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProdcutProtect(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSign(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhotos(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setInstore(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOutstore(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // There is no isNull check here because IS_COMPLETED is declared NOT NULL.
        entity.setIsCompleted(cursor.getInt(offset + 11));
        entity.setTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGuid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CompleteddDealerCheckEntity entity, long rowId) {
        // Receives the row id SQLite assigned during an insert and stores it in the entity, so
        // later saves of the same object find a key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CompleteddDealerCheckEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompleteddDealerCheckEntity entity) {
        // A non-null id is what marks an entity as already stored. greenDAO's save uses this check
        // to choose update over insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true: the entity has setters, which updateKeyAfterInsert and the in-place
        // readEntity both rely on.
        return true;
    }
    
}

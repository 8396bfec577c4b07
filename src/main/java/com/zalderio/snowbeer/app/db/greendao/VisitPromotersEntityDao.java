/*
 * Maps VisitPromotersEntity objects to rows of one SQLite table through greenDAO's AbstractDao: an
 * autoincrement integer key plus fifteen text columns. The same column order appears in four
 * places: Properties ordinals, the createTable column list, bindValues parameter indices, and
 * readEntity cursor offsets. Adding, removing or moving a column means changing all four together,
 * or values land in the wrong fields. After an insert, the new row id is copied back into the
 * entity, so getKey and hasKey then see it.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitPromotersEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VISIT_PROMOTERS_ENTITY".
*/
public class VisitPromotersEntityDao extends AbstractDao<VisitPromotersEntity, Long> {

    /**
     * createTable and dropTable spell this table name out as their own literals rather than using
     * this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "VISIT_PROMOTERS_ENTITY";

    /**
     * Properties of entity VisitPromotersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as the primary key, and it maps to the "_id" column. Its
         * ordinal 0 is the cursor offset that readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each property's ordinal is its cursor offset in readEntity and is one less than its bind
         * index in bindValues. For example, Recordids has ordinal 1, is read from offset + 1 and
         * is bound at parameter 2.
         */
        public final static Property Recordids = new Property(1, String.class, "recordids", false, "RECORDIDS");
        public final static Property Objectids = new Property(2, String.class, "objectids", false, "OBJECTIDS");
        public final static Property Zzproemployee = new Property(3, String.class, "zzproemployee", false, "ZZPROEMPLOYEE");
        public final static Property Zzonduty = new Property(4, String.class, "zzonduty", false, "ZZONDUTY");
        public final static Property Zzappearance = new Property(5, String.class, "zzappearance", false, "ZZAPPEARANCE");
        public final static Property Zzevaluation = new Property(6, String.class, "zzevaluation", false, "ZZEVALUATION");
        public final static Property Zzimage4id1 = new Property(7, String.class, "zzimage4id1", false, "ZZIMAGE4ID1");
        public final static Property Zzimage4id2 = new Property(8, String.class, "zzimage4id2", false, "ZZIMAGE4ID2");
        public final static Property Zzemployeeid = new Property(9, String.class, "zzemployeeid", false, "ZZEMPLOYEEID");
        public final static Property Zzsales = new Property(10, String.class, "zzsales", false, "ZZSALES");
        public final static Property Zzinfo = new Property(11, String.class, "zzinfo", false, "ZZINFO");
        public final static Property Zzmerchandising = new Property(12, String.class, "zzmerchandising", false, "ZZMERCHANDISING");
        public final static Property Zzzremark2 = new Property(13, String.class, "zzzremark2", false, "ZZZREMARK2");
        public final static Property Sign = new Property(14, String.class, "sign", false, "SIGN");
        public final static Property Appuser = new Property(15, String.class, "appuser", false, "APPUSER");
    }


    /**
     * Builds the DAO without a session. The second constructor also hands the DaoSession to
     * AbstractDao.
     */
    public VisitPromotersEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VisitPromotersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running the statement again on a database that already has the
        // table does nothing. With false, SQLite reports an error if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because "_id" is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite picks the key when none is
        // bound and does not reuse ids of deleted rows. No text column is declared NOT NULL, so
        // any of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_PROMOTERS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORDIDS\" TEXT," + // 1: recordids
                "\"OBJECTIDS\" TEXT," + // 2: objectids
                "\"ZZPROEMPLOYEE\" TEXT," + // 3: zzproemployee
                "\"ZZONDUTY\" TEXT," + // 4: zzonduty
                "\"ZZAPPEARANCE\" TEXT," + // 5: zzappearance
                "\"ZZEVALUATION\" TEXT," + // 6: zzevaluation
                "\"ZZIMAGE4ID1\" TEXT," + // 7: zzimage4id1
                "\"ZZIMAGE4ID2\" TEXT," + // 8: zzimage4id2
                "\"ZZEMPLOYEEID\" TEXT," + // 9: zzemployeeid
                "\"ZZSALES\" TEXT," + // 10: zzsales
                "\"ZZINFO\" TEXT," + // 11: zzinfo
                "\"ZZMERCHANDISING\" TEXT," + // 12: zzmerchandising
                "\"ZZZREMARK2\" TEXT," + // 13: zzzremark2
                "\"SIGN\" TEXT," + // 14: sign
                "\"APPUSER\" TEXT);"); // 15: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op; with false, SQLite raises an
        // error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_PROMOTERS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitPromotersEntity entity) {
        // Null fields are skipped rather than bound, so clearing first resets every parameter to
        // NULL. Otherwise a reused statement would keep the previous entity's value for any field
        // that is null on this one.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so an insert lets SQLite assign the key. A non-null
        // id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Statement parameters are 1-based, so each text column with ordinal n binds at index n +
        // 1; here recordids, ordinal 1, binds at 2.
        String recordids = entity.getRecordids();
        if (recordids != null) {
            stmt.bindString(2, recordids);
        }
 
        String objectids = entity.getObjectids();
        if (objectids != null) {
            stmt.bindString(3, objectids);
        }
 
        String zzproemployee = entity.getZzproemployee();
        if (zzproemployee != null) {
            stmt.bindString(4, zzproemployee);
        }
 
        String zzonduty = entity.getZzonduty();
        if (zzonduty != null) {
            stmt.bindString(5, zzonduty);
        }
 
        String zzappearance = entity.getZzappearance();
        if (zzappearance != null) {
            stmt.bindString(6, zzappearance);
        }
 
        String zzevaluation = entity.getZzevaluation();
        if (zzevaluation != null) {
            stmt.bindString(7, zzevaluation);
        }
 
        String zzimage4id1 = entity.getZzimage4id1();
        if (zzimage4id1 != null) {
            stmt.bindString(8, zzimage4id1);
        }
 
        String zzimage4id2 = entity.getZzimage4id2();
        if (zzimage4id2 != null) {
            stmt.bindString(9, zzimage4id2);
        }
 
        String zzemployeeid = entity.getZzemployeeid();
        if (zzemployeeid != null) {
            stmt.bindString(10, zzemployeeid);
        }
 
        String zzsales = entity.getZzsales();
        if (zzsales != null) {
            stmt.bindString(11, zzsales);
        }
 
        String zzinfo = entity.getZzinfo();
        if (zzinfo != null) {
            stmt.bindString(12, zzinfo);
        }
 
        String zzmerchandising = entity.getZzmerchandising();
        if (zzmerchandising != null) {
            stmt.bindString(13, zzmerchandising);
        }
 
        String zzzremark2 = entity.getZzzremark2();
        if (zzzremark2 != null) {
            stmt.bindString(14, zzzremark2);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(15, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(16, appuser);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement. Both must use the
     * same indices and null handling, or rows written through the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitPromotersEntity entity) {
        // Resets all sixteen parameters to NULL for the same reason as the other overload: skipped
        // null fields must not keep earlier values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recordids = entity.getRecordids();
        if (recordids != null) {
            stmt.bindString(2, recordids);
        }
 
        String objectids = entity.getObjectids();
        if (objectids != null) {
            stmt.bindString(3, objectids);
        }
 
        String zzproemployee = entity.getZzproemployee();
        if (zzproemployee != null) {
            stmt.bindString(4, zzproemployee);
        }
 
        String zzonduty = entity.getZzonduty();
        if (zzonduty != null) {
            stmt.bindString(5, zzonduty);
        }
 
        String zzappearance = entity.getZzappearance();
        if (zzappearance != null) {
            stmt.bindString(6, zzappearance);
        }
 
        String zzevaluation = entity.getZzevaluation();
        if (zzevaluation != null) {
            stmt.bindString(7, zzevaluation);
        }
 
        String zzimage4id1 = entity.getZzimage4id1();
        if (zzimage4id1 != null) {
            stmt.bindString(8, zzimage4id1);
        }
 
        String zzimage4id2 = entity.getZzimage4id2();
        if (zzimage4id2 != null) {
            stmt.bindString(9, zzimage4id2);
        }
 
        String zzemployeeid = entity.getZzemployeeid();
        if (zzemployeeid != null) {
            stmt.bindString(10, zzemployeeid);
        }
 
        String zzsales = entity.getZzsales();
        if (zzsales != null) {
            stmt.bindString(11, zzsales);
        }
 
        String zzinfo = entity.getZzinfo();
        if (zzinfo != null) {
            stmt.bindString(12, zzinfo);
        }
 
        String zzmerchandising = entity.getZzmerchandising();
        if (zzmerchandising != null) {
            stmt.bindString(13, zzmerchandising);
        }
 
        String zzzremark2 = entity.getZzzremark2();
        if (zzzremark2 != null) {
            stmt.bindString(14, zzzremark2);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(15, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(16, appuser);
        }
    }

    /**
     * Reads only the key column. Offset is where this entity's columns begin in the cursor row; it
     * is 0 when the row holds only this table's columns.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Checking isNull first keeps a NULL key from being read as a number, so a row without a
        // key yields a null Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VisitPromotersEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the VisitPromotersEntity
        // constructor's parameter order. Each column is read at offset + ordinal, and NULL columns
        // become null fields instead of empty strings or zero.
        VisitPromotersEntity entity = new VisitPromotersEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recordids
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectids
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzproemployee
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzonduty
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzappearance
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzevaluation
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzimage4id1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzimage4id2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zzemployeeid
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zzsales
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zzinfo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzmerchandising
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zzzremark2
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sign
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // appuser
        );
        // Returns a fresh object on each call; the overload below fills an existing one instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row, using the same offsets as
     * the constructor-based version. Columns that are NULL set the field to null rather than
     * leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, VisitPromotersEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordids(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectids(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzproemployee(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzonduty(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzappearance(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzevaluation(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzimage4id1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzimage4id2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzemployeeid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzsales(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZzinfo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzmerchandising(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZzzremark2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSign(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAppuser(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * rowId is the id SQLite produced for the inserted row. Storing it in the entity lets later
     * updates or deletes by key find that row, and the same value is returned as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(VisitPromotersEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Accepts a null entity and returns null for it. An entity that has not been inserted and has
     * no id also returns null.
     */
    @Override
    public Long getKey(VisitPromotersEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
     * entity. It returns false until an id is set by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(VisitPromotersEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that rows of this entity may be updated in place by key,
     * not only inserted and deleted.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

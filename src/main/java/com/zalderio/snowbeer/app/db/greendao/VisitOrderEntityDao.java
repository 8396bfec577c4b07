/*
 * Maps VisitOrderEntity objects to rows of the VISIT_ORDER_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it saves, loads or refreshes entities. The table has
 * one auto-increment integer key column followed by twelve nullable text columns. The Properties
 * ordinals, the CREATE TABLE column order, the bind indexes (ordinal plus one) and the cursor
 * reads (offset plus ordinal) all follow that same sequence. Writes go through bindValues and
 * reads go through readKey and the two readEntity methods. After an insert, updateKeyAfterInsert
 * copies the new row id back into the entity, so adding or moving a column means changing all of
 * these places together.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitOrderEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VISIT_ORDER_ENTITY".
*/
public class VisitOrderEntityDao extends AbstractDao<VisitOrderEntity, Long> {

    /**
     * Table name exposed to callers; createTable and dropTable spell the same name out in their
     * SQL, so a rename has to change all three.
     */
    public static final String TABLENAME = "VISIT_ORDER_ENTITY";

    /**
     * Properties of entity VisitOrderEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, which readEntity adds to the cursor
         * offset and bindValues turns into a 1-based parameter index; Id is the only property
         * flagged as primary key and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Recordid = new Property(1, String.class, "recordid", false, "RECORDID");
        public final static Property Objectid = new Property(2, String.class, "objectid", false, "OBJECTID");
        public final static Property Zzbrand5 = new Property(3, String.class, "zzbrand5", false, "ZZBRAND5");
        public final static Property Zzzproductid1 = new Property(4, String.class, "zzzproductid1", false, "ZZZPRODUCTID1");
        public final static Property Zzzproductid2 = new Property(5, String.class, "zzzproductid2", false, "ZZZPRODUCTID2");
        public final static Property Zzquantity1 = new Property(6, String.class, "zzquantity1", false, "ZZQUANTITY1");
        public final static Property Zzprice1 = new Property(7, String.class, "zzprice1", false, "ZZPRICE1");
        public final static Property Zzpartner2 = new Property(8, String.class, "zzpartner2", false, "ZZPARTNER2");
        public final static Property Zzdate = new Property(9, String.class, "zzdate", false, "ZZDATE");
        public final static Property Zzremark1 = new Property(10, String.class, "zzremark1", false, "ZZREMARK1");
        public final static Property Sign = new Property(11, String.class, "sign", false, "SIGN");
        /**
         * Appuser has ordinal 12 and is the last column, so a full row spans 13 cursor columns and
         * 13 bind parameters.
         */
        public final static Property Appuser = new Property(12, String.class, "appuser", false, "APPUSER");
    }


    /**
     * Passes only the config to AbstractDao, with no owning session.
     */
    public VisitOrderEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao.
     */
    public VisitOrderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals because reads and binds address
        // columns by position, not by name; only _id has a constraint, and every other column is
        // nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_ORDER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORDID\" TEXT," + // 1: recordid
                "\"OBJECTID\" TEXT," + // 2: objectid
                "\"ZZBRAND5\" TEXT," + // 3: zzbrand5
                "\"ZZZPRODUCTID1\" TEXT," + // 4: zzzproductid1
                "\"ZZZPRODUCTID2\" TEXT," + // 5: zzzproductid2
                "\"ZZQUANTITY1\" TEXT," + // 6: zzquantity1
                "\"ZZPRICE1\" TEXT," + // 7: zzprice1
                "\"ZZPARTNER2\" TEXT," + // 8: zzpartner2
                "\"ZZDATE\" TEXT," + // 9: zzdate
                "\"ZZREMARK1\" TEXT," + // 10: zzremark1
                "\"SIGN\" TEXT," + // 11: sign
                "\"APPUSER\" TEXT);"); // 12: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_ORDER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitOrderEntity entity) {
        // Null fields below are skipped rather than bound, so clearing first leaves each skipped
        // parameter NULL instead of carrying over a value bound for a previous entity on the same
        // statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL; on insert SQLite then assigns the next AUTOINCREMENT
        // value, which updateKeyAfterInsert writes back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every text field follows the same pattern with parameter index equal to property ordinal
        // plus one: recordid has ordinal 1 and binds at 2, and appuser has ordinal 12 and binds at
        // 13.
        String recordid = entity.getRecordid();
        if (recordid != null) {
            stmt.bindString(2, recordid);
        }
 
        String objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindString(3, objectid);
        }
 
        String zzbrand5 = entity.getZzbrand5();
        if (zzbrand5 != null) {
            stmt.bindString(4, zzbrand5);
        }
 
        String zzzproductid1 = entity.getZzzproductid1();
        if (zzzproductid1 != null) {
            stmt.bindString(5, zzzproductid1);
        }
 
        String zzzproductid2 = entity.getZzzproductid2();
        if (zzzproductid2 != null) {
            stmt.bindString(6, zzzproductid2);
        }
 
        String zzquantity1 = entity.getZzquantity1();
        if (zzquantity1 != null) {
            stmt.bindString(7, zzquantity1);
        }
 
        String zzprice1 = entity.getZzprice1();
        if (zzprice1 != null) {
            stmt.bindString(8, zzprice1);
        }
 
        String zzpartner2 = entity.getZzpartner2();
        if (zzpartner2 != null) {
            stmt.bindString(9, zzpartner2);
        }
 
        String zzdate = entity.getZzdate();
        if (zzdate != null) {
            stmt.bindString(10, zzdate);
        }
 
        String zzremark1 = entity.getZzremark1();
        if (zzremark1 != null) {
            stmt.bindString(11, zzremark1);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(12, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(13, appuser);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitOrderEntity entity) {
        // Binds the same fields at the same indexes as the DatabaseStatement overload, but onto a
        // raw Android SQLiteStatement; the two must stay identical or rows written through one
        // path would put values in different columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recordid = entity.getRecordid();
        if (recordid != null) {
            stmt.bindString(2, recordid);
        }
 
        String objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindString(3, objectid);
        }
 
        String zzbrand5 = entity.getZzbrand5();
        if (zzbrand5 != null) {
            stmt.bindString(4, zzbrand5);
        }
 
        String zzzproductid1 = entity.getZzzproductid1();
        if (zzzproductid1 != null) {
            stmt.bindString(5, zzzproductid1);
        }
 
        String zzzproductid2 = entity.getZzzproductid2();
        if (zzzproductid2 != null) {
            stmt.bindString(6, zzzproductid2);
        }
 
        String zzquantity1 = entity.getZzquantity1();
        if (zzquantity1 != null) {
            stmt.bindString(7, zzquantity1);
        }
 
        String zzprice1 = entity.getZzprice1();
        if (zzprice1 != null) {
            stmt.bindString(8, zzprice1);
        }
 
        String zzpartner2 = entity.getZzpartner2();
        if (zzpartner2 != null) {
            stmt.bindString(9, zzpartner2);
        }
 
        String zzdate = entity.getZzdate();
        if (zzdate != null) {
            stmt.bindString(10, zzdate);
        }
 
        String zzremark1 = entity.getZzremark1();
        if (zzremark1 != null) {
            stmt.bindString(11, zzremark1);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(12, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(13, appuser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, which sits at the offset itself; isNull is checked first so a
        // NULL _id yields null rather than whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VisitOrderEntity readEntity(Cursor cursor, int offset) {
        // The offset lets this mapping work when the entity's columns start partway through a
        // cursor row: with offset 5, recordid is read from cursor column 6 and appuser from 17.
        // Each column is checked with isNull so SQL NULL becomes Java null.
        VisitOrderEntity entity = new VisitOrderEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recordid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzbrand5
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzzproductid1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzzproductid2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzquantity1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzprice1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzpartner2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zzdate
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zzremark1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sign
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // appuser
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place through its setters, covering the same 13 columns in
     * the same order as the constructor form; the id is overwritten as well.
     */
    @Override
    public void readEntity(Cursor cursor, VisitOrderEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzbrand5(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzzproductid1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzzproductid2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzquantity1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzprice1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzpartner2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzdate(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzremark1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSign(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAppuser(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /**
     * Receives the row id SQLite returned for the insert; since _id is an INTEGER PRIMARY KEY,
     * that row id is the _id value, so storing it makes the entity's key match its row, and the
     * same value is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(VisitOrderEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity and an entity that has not been inserted yet both give null here.
     */
    @Override
    public Long getKey(VisitOrderEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this dereferences the entity, so the caller must pass a non-null one; false
     * means the entity has no id yet.
     */
    @Override
    public boolean hasKey(VisitOrderEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that entities of this table may be updated as well as inserted.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

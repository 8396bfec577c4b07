/*
 * Converts PromotionsEntity objects to and from rows of the PROMOTIONS_ENTITY table for greenDAO's
 * AbstractDao, which calls these methods during insert, update, query and refresh. The row holds
 * an autoincrement Long _id plus ten nullable text fields. bindValues writes fields to statement
 * parameters, readEntity reads them back from a cursor, and updateKeyAfterInsert stores the
 * database-assigned id on the object. Each field's Property ordinal fixes both its cursor column
 * (offset + ordinal) and its bind index (ordinal + 1), so those numbers must change together.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.PromotionsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROMOTIONS_ENTITY".
*/
public class PromotionsEntityDao extends AbstractDao<PromotionsEntity, Long> {

    /**
     * Matches the quoted name used by both createTable and dropTable.
     */
    public static final String TABLENAME = "PROMOTIONS_ENTITY";

    /**
     * Properties of entity PromotionsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only Property with the primary-key flag set, and the only one whose column
         * name ("_id") differs from the upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zzprotonum = new Property(1, String.class, "zzprotonum", false, "ZZPROTONUM");
        public final static Property Zzstorenum = new Property(2, String.class, "zzstorenum", false, "ZZSTORENUM");
        public final static Property Zzbrand = new Property(3, String.class, "zzbrand", false, "ZZBRAND");
        /**
         * Start and end times are declared String and stored as TEXT, so queries on them compare
         * strings, not dates or numbers.
         */
        public final static Property Zzstarttime = new Property(4, String.class, "zzstarttime", false, "ZZSTARTTIME");
        public final static Property Zzendtime = new Property(5, String.class, "zzendtime", false, "ZZENDTIME");
        public final static Property Zzactitype = new Property(6, String.class, "zzactitype", false, "ZZACTITYPE");
        public final static Property Zznumbers = new Property(7, String.class, "zznumbers", false, "ZZNUMBERS");
        public final static Property Zzlocation = new Property(8, String.class, "zzlocation", false, "ZZLOCATION");
        public final static Property Zzarea = new Property(9, String.class, "zzarea", false, "ZZAREA");
        public final static Property Zznotes = new Property(10, String.class, "zznotes", false, "ZZNOTES");
    }


    public PromotionsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the base class with the configuration; the one-argument constructor
     * above omits it.
     */
    public PromotionsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Choosing IF NOT EXISTS lets the table creation run at every start without failing once
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY lets SQLite pick a rising id whenever the
        // inserted _id is NULL. The ten TEXT columns carry no constraints, so any of them may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROMOTIONS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZZPROTONUM\" TEXT," + // 1: zzprotonum
                "\"ZZSTORENUM\" TEXT," + // 2: zzstorenum
                "\"ZZBRAND\" TEXT," + // 3: zzbrand
                "\"ZZSTARTTIME\" TEXT," + // 4: zzstarttime
                "\"ZZENDTIME\" TEXT," + // 5: zzendtime
                "\"ZZACTITYPE\" TEXT," + // 6: zzactitype
                "\"ZZNUMBERS\" TEXT," + // 7: zznumbers
                "\"ZZLOCATION\" TEXT," + // 8: zzlocation
                "\"ZZAREA\" TEXT," + // 9: zzarea
                "\"ZZNOTES\" TEXT);"); // 10: zznotes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROMOTIONS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Parameter positions are ordinal plus one: zzprotonum (ordinal 1) binds at 2 and zznotes
     * (ordinal 10) at 11. Fields are written only when non-null; the rest stay NULL because of the
     * clear below.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PromotionsEntity entity) {
        // Needed because statements are reused between entities; without it a null field would
        // keep whatever the last entity bound there.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id binds nothing, so on insert SQLite generates the key, and updateKeyAfterInsert
        // then copies it back.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zzprotonum = entity.getZzprotonum();
        if (zzprotonum != null) {
            stmt.bindString(2, zzprotonum);
        }
 
        String zzstorenum = entity.getZzstorenum();
        if (zzstorenum != null) {
            stmt.bindString(3, zzstorenum);
        }
 
        String zzbrand = entity.getZzbrand();
        if (zzbrand != null) {
            stmt.bindString(4, zzbrand);
        }
 
        String zzstarttime = entity.getZzstarttime();
        if (zzstarttime != null) {
            stmt.bindString(5, zzstarttime);
        }
 
        String zzendtime = entity.getZzendtime();
        if (zzendtime != null) {
            stmt.bindString(6, zzendtime);
        }
 
        String zzactitype = entity.getZzactitype();
        if (zzactitype != null) {
            stmt.bindString(7, zzactitype);
        }
 
        String zznumbers = entity.getZznumbers();
        if (zznumbers != null) {
            stmt.bindString(8, zznumbers);
        }
 
        String zzlocation = entity.getZzlocation();
        if (zzlocation != null) {
            stmt.bindString(9, zzlocation);
        }
 
        String zzarea = entity.getZzarea();
        if (zzarea != null) {
            stmt.bindString(10, zzarea);
        }
 
        String zznotes = entity.getZznotes();
        if (zznotes != null) {
            stmt.bindString(11, zznotes);
        }
    }

    /**
     * Same mapping as the overload above, for an Android SQLiteStatement; the two must bind
     * identical fields and indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PromotionsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zzprotonum = entity.getZzprotonum();
        if (zzprotonum != null) {
            stmt.bindString(2, zzprotonum);
        }
 
        String zzstorenum = entity.getZzstorenum();
        if (zzstorenum != null) {
            stmt.bindString(3, zzstorenum);
        }
 
        String zzbrand = entity.getZzbrand();
        if (zzbrand != null) {
            stmt.bindString(4, zzbrand);
        }
 
        String zzstarttime = entity.getZzstarttime();
        if (zzstarttime != null) {
            stmt.bindString(5, zzstarttime);
        }
 
        String zzendtime = entity.getZzendtime();
        if (zzendtime != null) {
            stmt.bindString(6, zzendtime);
        }
 
        String zzactitype = entity.getZzactitype();
        if (zzactitype != null) {
            stmt.bindString(7, zzactitype);
        }
 
        String zznumbers = entity.getZznumbers();
        if (zznumbers != null) {
            stmt.bindString(8, zznumbers);
        }
 
        String zzlocation = entity.getZzlocation();
        if (zzlocation != null) {
            stmt.bindString(9, zzlocation);
        }
 
        String zzarea = entity.getZzarea();
        if (zzarea != null) {
            stmt.bindString(10, zzarea);
        }
 
        String zznotes = entity.getZznotes();
        if (zznotes != null) {
            stmt.bindString(11, zznotes);
        }
    }

    /**
     * Reads only the key column at the start of this entity's columns and returns null when that
     * cell is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Each argument reads column offset + ordinal: with offset 0, zzbrand comes from column 3 and
     * zznotes from column 10. The argument order must match the constructor's parameters.
     */
    @Override
    public PromotionsEntity readEntity(Cursor cursor, int offset) {
        PromotionsEntity entity = new PromotionsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zzprotonum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zzstorenum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzbrand
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzstarttime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzendtime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzactitype
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zznumbers
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzlocation
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zzarea
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // zznotes
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object from the row, including the id. A NULL column
     * clears the matching field.
     */
    @Override
    public void readEntity(Cursor cursor, PromotionsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZzprotonum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZzstorenum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzbrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzstarttime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzendtime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzactitype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZznumbers(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzlocation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzarea(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZznotes(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * The row id returned by the insert equals _id, since that column is the table's INTEGER
     * PRIMARY KEY. Storing it on the entity means later updates and deletes through this object
     * find the right row.
     */
    @Override
    protected final Long updateKeyAfterInsert(PromotionsEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(PromotionsEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must be non-null. The result is true only once an id has been set, by hand or by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(PromotionsEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Declares that entity objects may be changed after they are built, which the setter-based
     * readEntity and key write-back rely on.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

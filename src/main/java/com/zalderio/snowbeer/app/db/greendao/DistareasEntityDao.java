/*
 * Maps DistareasEntity objects to and from rows of the DISTAREAS_ENTITY SQLite table through
 * greenDAO's AbstractDao, keyed by a Long that SQLite assigns on insert. The Properties ordinals,
 * the column order in createTable, the 1-based indexes in both bindValues overloads and the cursor
 * offsets in readEntity all follow one nine-column sequence, so adding or moving a column means
 * changing all of them together. On insert the library binds the entity, runs the statement, and
 * passes the new row id to updateKeyAfterInsert, which writes it back into the entity.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.DistareasEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DISTAREAS_ENTITY".
*/
public class DistareasEntityDao extends AbstractDao<DistareasEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which spell it out instead of
     * using this constant.
     */
    public static final String TABLENAME = "DISTAREAS_ENTITY";

    /**
     * Properties of entity DistareasEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the column ordinal, Java type, field name, primary-key flag and SQL
         * column name; the ordinal equals the cursor offset in readEntity and is one less than the
         * bind index, so Id at 0 binds at 1. Only Id is flagged as key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Recordid = new Property(1, String.class, "recordid", false, "RECORDID");
        public final static Property Parentid = new Property(2, String.class, "parentid", false, "PARENTID");
        public final static Property Zzqdnum = new Property(3, String.class, "zzqdnum", false, "ZZQDNUM");
        public final static Property Zzofficeid = new Property(4, String.class, "zzofficeid", false, "ZZOFFICEID");
        public final static Property Zzgroupid = new Property(5, String.class, "zzgroupid", false, "ZZGROUPID");
        public final static Property Appuser = new Property(6, String.class, "appuser", false, "APPUSER");
        public final static Property Zzgzzid = new Property(7, String.class, "zzgzzid", false, "ZZGZZID");
        public final static Property Zzofficename = new Property(8, String.class, "zzofficename", false, "ZZOFFICENAME");
    }


    public DistareasEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DistareasEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table and can be run
        // repeatedly; with false a second run fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The UNIQUE on PARENTID makes SQLite reject a plain insert whose parentid equals a stored
        // one, while any number of rows may hold NULL there. AUTOINCREMENT means an unbound _id
        // gets a fresh row id that is not reused from deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DISTAREAS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORDID\" TEXT," + // 1: recordid
                "\"PARENTID\" TEXT UNIQUE ," + // 2: parentid
                "\"ZZQDNUM\" TEXT," + // 3: zzqdnum
                "\"ZZOFFICEID\" TEXT," + // 4: zzofficeid
                "\"ZZGROUPID\" TEXT," + // 5: zzgroupid
                "\"APPUSER\" TEXT," + // 6: appuser
                "\"ZZGZZID\" TEXT," + // 7: zzgzzid
                "\"ZZOFFICENAME\" TEXT);"); // 8: zzofficename
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table throws; true lets this run on a database
        // that never had the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISTAREAS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DistareasEntity entity) {
        // Statements are reused between entities and each null field below is skipped rather than
        // bound, so clearing first is what makes a skipped field SQL NULL; without it, an entity
        // with recordid "A" followed by one with null recordid would store "A" twice.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so on insert SQLite picks the row id; a
            // non-null id is stored as given.
            stmt.bindLong(1, id);
        }
 
        String recordid = entity.getRecordid();
        if (recordid != null) {
            stmt.bindString(2, recordid);
        }
 
        String parentid = entity.getParentid();
        if (parentid != null) {
            // parentid is the UNIQUE column, so a duplicate value fails when the statement runs,
            // not while binding.
            stmt.bindString(3, parentid);
        }
 
        String zzqdnum = entity.getZzqdnum();
        if (zzqdnum != null) {
            stmt.bindString(4, zzqdnum);
        }
 
        String zzofficeid = entity.getZzofficeid();
        if (zzofficeid != null) {
            stmt.bindString(5, zzofficeid);
        }
 
        String zzgroupid = entity.getZzgroupid();
        if (zzgroupid != null) {
            stmt.bindString(6, zzgroupid);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(7, appuser);
        }
 
        String zzgzzid = entity.getZzgzzid();
        if (zzgzzid != null) {
            stmt.bindString(8, zzgzzid);
        }
 
        String zzofficename = entity.getZzofficename();
        if (zzofficename != null) {
            stmt.bindString(9, zzofficename);
        }
    }

    /**
     * Same bindings for Android's own statement type; both overloads must stay identical index for
     * index, or stored rows would depend on which statement type the library uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DistareasEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recordid = entity.getRecordid();
        if (recordid != null) {
            stmt.bindString(2, recordid);
        }
 
        String parentid = entity.getParentid();
        if (parentid != null) {
            stmt.bindString(3, parentid);
        }
 
        String zzqdnum = entity.getZzqdnum();
        if (zzqdnum != null) {
            stmt.bindString(4, zzqdnum);
        }
 
        String zzofficeid = entity.getZzofficeid();
        if (zzofficeid != null) {
            stmt.bindString(5, zzofficeid);
        }
 
        String zzgroupid = entity.getZzgroupid();
        if (zzgroupid != null) {
            stmt.bindString(6, zzgroupid);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(7, appuser);
        }
 
        String zzgzzid = entity.getZzgzzid();
        if (zzgzzid != null) {
            stmt.bindString(8, zzgzzid);
        }
 
        String zzofficename = entity.getZzofficename();
        if (zzofficename != null) {
            stmt.bindString(9, zzofficename);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity, at offset; a NULL there yields null instead
        // of the 0 getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DistareasEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 3 the id
        // comes from column 3 and zzofficename from column 11; each isNull check keeps SQL NULL as
        // Java null.
        DistareasEntity entity = new DistareasEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recordid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // parentid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzqdnum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzofficeid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzgroupid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appuser
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzgzzid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // zzofficename
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DistareasEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzqdnum(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzofficeid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzgroupid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppuser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzgzzid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzofficename(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DistareasEntity entity, long rowId) {
        // rowId is the value SQLite returned for the insert; writing it back lets later updates
        // and deletes find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DistareasEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DistareasEntity entity) {
        // Unlike getKey, this needs a non-null entity; a null id means the entity carries no row
        // id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true tells the library the entity has setters, so the in-place readEntity overload may
        // refill it.
        return true;
    }
    
}

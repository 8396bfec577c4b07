/*
 * Maps BrandHsEntity objects to a seven-column SQLite table through greenDAO's AbstractDao, keyed
 * by a Long stored in the "_id" column. createTable defines the table; bindValues writes entity
 * fields to statement parameters; readKey and the readEntity methods read a cursor row back. After
 * an insert, updateKeyAfterInsert copies the generated rowid into the entity, so getKey and hasKey
 * then see it. Properties ordinals, column order, bind indexes and cursor offsets must stay
 * aligned.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BRAND_HS_ENTITY".
*/
public class BrandHsEntityDao extends AbstractDao<BrandHsEntity, Long> {

    public static final String TABLENAME = "BRAND_HS_ENTITY";

    /**
     * Properties of entity BrandHsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key; its Long type lets null mean the
         * entity has not been inserted yet.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zid = new Property(1, String.class, "zid", false, "ZID");
        public final static Property Zcontype = new Property(2, String.class, "zcontype", false, "ZCONTYPE");
        public final static Property Zarea = new Property(3, String.class, "zarea", false, "ZAREA");
        public final static Property Zregion = new Property(4, String.class, "zregion", false, "ZREGION");
        public final static Property Zsite = new Property(5, String.class, "zsite", false, "ZSITE");
        public final static Property Appuser = new Property(6, String.class, "appuser", false, "APPUSER");
    }


    public BrandHsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BrandHsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" INTEGER PRIMARY KEY AUTOINCREMENT is the SQLite rowid, and AUTOINCREMENT keeps ids
        // of deleted rows from being reused. ZID is UNIQUE, so a plain insert of a ZID already
        // present fails, while several rows may hold a NULL ZID.
        db.execSQL("CREATE TABLE " + constraint + "\"BRAND_HS_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZID\" TEXT UNIQUE ," + // 1: zid
                "\"ZCONTYPE\" TEXT," + // 2: zcontype
                "\"ZAREA\" TEXT," + // 3: zarea
                "\"ZREGION\" TEXT," + // 4: zregion
                "\"ZSITE\" TEXT," + // 5: zsite
                "\"APPUSER\" TEXT);"); // 6: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also discards the implicit unique index SQLite builds for ZID.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRAND_HS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BrandHsEntity entity) {
        // Clearing first resets every parameter to NULL, so a null field here does not inherit the
        // previously bound entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which makes SQLite assign the next rowid on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zid = entity.getZid();
        if (zid != null) {
            // Bind indexes are ordinal plus one: zid, ordinal 1, binds at 2, and appuser, ordinal
            // 6, binds at 7.
            stmt.bindString(2, zid);
        }
 
        String zcontype = entity.getZcontype();
        if (zcontype != null) {
            stmt.bindString(3, zcontype);
        }
 
        String zarea = entity.getZarea();
        if (zarea != null) {
            stmt.bindString(4, zarea);
        }
 
        String zregion = entity.getZregion();
        if (zregion != null) {
            stmt.bindString(5, zregion);
        }
 
        String zsite = entity.getZsite();
        if (zsite != null) {
            stmt.bindString(6, zsite);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(7, appuser);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BrandHsEntity entity) {
        // Repeats the DatabaseStatement overload for the raw Android statement; both must stay
        // identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zid = entity.getZid();
        if (zid != null) {
            stmt.bindString(2, zid);
        }
 
        String zcontype = entity.getZcontype();
        if (zcontype != null) {
            stmt.bindString(3, zcontype);
        }
 
        String zarea = entity.getZarea();
        if (zarea != null) {
            stmt.bindString(4, zarea);
        }
 
        String zregion = entity.getZregion();
        if (zregion != null) {
            stmt.bindString(5, zregion);
        }
 
        String zsite = entity.getZsite();
        if (zsite != null) {
            stmt.bindString(6, zsite);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(7, appuser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the row's first column, ordinal 0, so it is read at offset plus 0 and is null
        // only when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BrandHsEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals 0 to 6; reordering the constructor parameters
        // requires reordering these lines.
        BrandHsEntity entity = new BrandHsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zcontype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zarea
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zregion
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zsite
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // appuser
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BrandHsEntity entity, int offset) {
        // Refreshes an existing instance in place with the same offset-to-field mapping as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZcontype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZarea(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZregion(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZsite(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppuser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BrandHsEntity entity, long rowId) {
        // Writes the generated rowid back into the entity. For example, if the highest _id ever
        // used is 5, an insert with a null id gets rowId 6, and getId then returns 6.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BrandHsEntity entity) {
        // Accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BrandHsEntity entity) {
        // Expects a non-null entity, unlike getKey; an entity counts as keyed exactly when its id
        // is non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, which lets the in-place readEntity overload refresh existing instances.
        return true;
    }
    
}

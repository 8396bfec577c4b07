/*
 * Maps BrandIsEntity objects to rows of the BRAND_IS_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these methods when it inserts, loads or refreshes rows. The Properties
 * ordinals fix one column order, and createTable, the bind indices (ordinal plus one) and the
 * cursor offsets in readEntity all rely on it, so they must change together. The Long id is the
 * primary key: SQLite assigns it on insert and updateKeyAfterInsert writes it back into the
 * entity.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BRAND_IS_ENTITY".
*/
public class BrandIsEntityDao extends AbstractDao<BrandIsEntity, Long> {

    public static final String TABLENAME = "BRAND_IS_ENTITY";

    /**
     * Properties of entity BrandIsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only this property has the primary-key flag (fourth argument true), and it is stored in
         * the "_id" column; the others map each field to its upper-case column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zid = new Property(1, String.class, "zid", false, "ZID");
        public final static Property Zitems = new Property(2, String.class, "zitems", false, "ZITEMS");
        public final static Property Zvalidfrom = new Property(3, String.class, "zvalidfrom", false, "ZVALIDFROM");
        public final static Property Zvalidto = new Property(4, String.class, "zvalidto", false, "ZVALIDTO");
        public final static Property Zcontent = new Property(5, String.class, "zcontent", false, "ZCONTENT");
        public final static Property Appuser = new Property(6, String.class, "appuser", false, "APPUSER");
    }


    public BrandIsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BrandIsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, running this on a database that already has the table makes
        // execSQL fail; with true a repeated call does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id is unconstrained nullable TEXT, so a null field is stored as
        // NULL; AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"BRAND_IS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZID\" TEXT," + // 1: zid
                "\"ZITEMS\" TEXT," + // 2: zitems
                "\"ZVALIDFROM\" TEXT," + // 3: zvalidfrom
                "\"ZVALIDTO\" TEXT," + // 4: zvalidto
                "\"ZCONTENT\" TEXT," + // 5: zcontent
                "\"APPUSER\" TEXT);"); // 6: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BRAND_IS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the fields as 1-based parameters in Properties order, so zid (ordinal 1) goes to index
     * 2 and appuser (ordinal 6) to index 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BrandIsEntity entity) {
        // Clearing comes first because a null field is skipped, not bound; without it a value left
        // on the same statement from an earlier entity would be written in that slot. A cleared
        // parameter binds as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite pick the next AUTOINCREMENT
        // value on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zid = entity.getZid();
        if (zid != null) {
            stmt.bindString(2, zid);
        }
 
        String zitems = entity.getZitems();
        if (zitems != null) {
            stmt.bindString(3, zitems);
        }
 
        String zvalidfrom = entity.getZvalidfrom();
        if (zvalidfrom != null) {
            stmt.bindString(4, zvalidfrom);
        }
 
        String zvalidto = entity.getZvalidto();
        if (zvalidto != null) {
            stmt.bindString(5, zvalidto);
        }
 
        String zcontent = entity.getZcontent();
        if (zcontent != null) {
            stmt.bindString(6, zcontent);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(7, appuser);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, for a raw Android SQLiteStatement; both
     * must follow the same column order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BrandIsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zid = entity.getZid();
        if (zid != null) {
            stmt.bindString(2, zid);
        }
 
        String zitems = entity.getZitems();
        if (zitems != null) {
            stmt.bindString(3, zitems);
        }
 
        String zvalidfrom = entity.getZvalidfrom();
        if (zvalidfrom != null) {
            stmt.bindString(4, zvalidfrom);
        }
 
        String zvalidto = entity.getZvalidto();
        if (zvalidto != null) {
            stmt.bindString(5, zvalidto);
        }
 
        String zcontent = entity.getZcontent();
        if (zcontent != null) {
            stmt.bindString(6, zcontent);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(7, appuser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 holds _id; checking isNull first returns null for a NULL key instead of
        // reading it as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public BrandIsEntity readEntity(Cursor cursor, int offset) {
        // Each field is read from offset plus its ordinal, so when this entity's columns start at
        // offset 7, zid comes from column 8; a NULL column gives a null field.
        BrandIsEntity entity = new BrandIsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zitems
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zvalidfrom
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zvalidto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zcontent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // appuser
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BrandIsEntity entity, int offset) {
        // Overwrites every field of the existing instance from the current row, setting fields to
        // null where the row has NULL, so none of the old state is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZitems(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZvalidfrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZvalidto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZcontent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppuser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BrandIsEntity entity, long rowId) {
        // Since _id is an INTEGER PRIMARY KEY it aliases the SQLite rowid, so rowId is the new
        // key; storing it gives the inserted entity its id.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BrandIsEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(BrandIsEntity entity) {
        // An entity that was never inserted and has no id set reports false; a null entity throws
        // here, unlike getKey.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

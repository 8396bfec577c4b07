/*
 * Stores OfflineUseDateEntity pairs in OFFLINE_USE_DATE_ENTITY through greenDAO's AbstractDao,
 * with the type string as primary key and content as nullable text. The key is the stored string
 * itself, not SQLite's rowid, so every key method reads it from the entity's type field.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.OfflineUseDateEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OFFLINE_USE_DATE_ENTITY".
*/
public class OfflineUseDateEntityDao extends AbstractDao<OfflineUseDateEntity, String> {

    public static final String TABLENAME = "OFFLINE_USE_DATE_ENTITY";

    /**
     * Properties of entity OfflineUseDateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Type is ordinal 0 and carries the primary-key flag; Content is ordinal 1, read at offset
         * + 1 and bound at parameter 2.
         */
        public final static Property Type = new Property(0, String.class, "type", true, "TYPE");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }


    public OfflineUseDateEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OfflineUseDateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is TEXT PRIMARY KEY NOT NULL, so each type value holds at most one row and a row
        // with a null type is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_USE_DATE_ENTITY\" (" + //
                "\"TYPE\" TEXT PRIMARY KEY NOT NULL ," + // 0: type
                "\"CONTENT\" TEXT);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_USE_DATE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds type at parameter 1 and content at 2 after clearing the reused statement; a null type
     * stays unbound, so an insert fails on the NOT NULL constraint.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineUseDateEntity entity) {
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    /**
     * Same binding for the raw Android statement type; keep it in step with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineUseDateEntity entity) {
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Builds an entity from the two columns at offset and offset + 1, mapping NULL to null.
     */
    @Override
    public OfflineUseDateEntity readEntity(Cursor cursor, int offset) {
        OfflineUseDateEntity entity = new OfflineUseDateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OfflineUseDateEntity entity, int offset) {
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /**
     * rowId is ignored: the key is the type string the entity already carries, so nothing is
     * written back after an insert.
     */
    @Override
    protected final String updateKeyAfterInsert(OfflineUseDateEntity entity, long rowId) {
        return entity.getType();
    }
    
    @Override
    public String getKey(OfflineUseDateEntity entity) {
        if(entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    /**
     * True when type is set; the entity must be non-null since getType is called on it directly.
     */
    @Override
    public boolean hasKey(OfflineUseDateEntity entity) {
        return entity.getType() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps UniqueKeyEntity objects to the UNIQUE_KEY_ENTITY SQLite table for greenDAO's AbstractDao.
 * The table holds one text value per TYPE string, and TYPE is the primary key. The base class
 * creates and drops the table through the static methods. It writes entities through bindValues,
 * with parameters 1 and 2, and reads them back through readEntity, with cursor offsets 0 and 1.
 * Because the key is chosen by the caller, nothing is generated on insert.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.UniqueKeyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "UNIQUE_KEY_ENTITY".
*/
public class UniqueKeyEntityDao extends AbstractDao<UniqueKeyEntity, String> {

    public static final String TABLENAME = "UNIQUE_KEY_ENTITY";

    /**
     * Properties of entity UniqueKeyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column: it is bound as parameter 1 and read at offset + 0.
         */
        public final static Property Type = new Property(0, String.class, "type", true, "TYPE");
        /**
         * Ordinal 1 stores the uniqueKey field in the UNIQUE_KEY column, bound as parameter 2 and
         * read at offset + 1.
         */
        public final static Property UniqueKey = new Property(1, String.class, "uniqueKey", false, "UNIQUE_KEY");
    }


    public UniqueKeyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UniqueKeyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TYPE is declared TEXT PRIMARY KEY NOT NULL, so each type string appears in at most one
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"UNIQUE_KEY_ENTITY\" (" + //
                "\"TYPE\" TEXT PRIMARY KEY NOT NULL ," + // 0: type
                "\"UNIQUE_KEY\" TEXT);"); // 1: uniqueKey
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UNIQUE_KEY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UniqueKeyEntity entity) {
        // Bindings are cleared so that a field skipped below for being null is written as NULL
        // rather than as whatever the reused statement held before.
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
 
        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(2, uniqueKey);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UniqueKeyEntity entity) {
        // Binds the same two positions as the DatabaseStatement overload above, for callers
        // working with Android's SQLiteStatement directly; both overloads must stay identical.
        stmt.clearBindings();
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(1, type);
        }
 
        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(2, uniqueKey);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the TYPE column at the given offset; a NULL there yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UniqueKeyEntity readEntity(Cursor cursor, int offset) {
        UniqueKeyEntity entity = new UniqueKeyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // uniqueKey
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UniqueKeyEntity entity, int offset) {
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        // Same positions as the constructor-based readEntity: offset + 0 goes to type and offset +
        // 1 goes to uniqueKey.
        entity.setUniqueKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UniqueKeyEntity entity, long rowId) {
        // Returns the caller-supplied type as the key and ignores rowId, since the table has no
        // generated id.
        return entity.getType();
    }
    
    @Override
    public String getKey(UniqueKeyEntity entity) {
        if(entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UniqueKeyEntity entity) {
        return entity.getType() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

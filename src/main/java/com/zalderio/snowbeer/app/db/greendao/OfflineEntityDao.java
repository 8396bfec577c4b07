/*
 * Persists OfflineEntity records in OFFLINE_ENTITY through greenDAO's AbstractDao, which uses the
 * bind methods to write rows, the read methods to rebuild objects from a cursor, and the key
 * methods to track each row by its Long id. The id lives in the autoincrement _id column, so an
 * entity inserted with a null id gets its id from SQLite, and updateKeyAfterInsert writes it back
 * onto the object. Three columns hold primitives and are NOT NULL; the rest are nullable.
 * Properties, createTable, both bind methods and both readers share one column order.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.offline.OfflineEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "OFFLINE_ENTITY".
*/
public class OfflineEntityDao extends AbstractDao<OfflineEntity, Long> {

    public static final String TABLENAME = "OFFLINE_ENTITY";

    /**
     * Properties of entity OfflineEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks Id as the primary key, stored in the column _id rather than ID;
         * ordinals give column positions, so ErrorDesc (11) is read at offset + 11 and bound at
         * parameter 12.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Describe = new Property(2, String.class, "describe", false, "DESCRIBE");
        public final static Property Param = new Property(3, String.class, "param", false, "PARAM");
        public final static Property InterfaceName = new Property(4, String.class, "interfaceName", false, "INTERFACE_NAME");
        public final static Property UniqueKey = new Property(5, String.class, "uniqueKey", false, "UNIQUE_KEY");
        public final static Property Guid = new Property(6, String.class, "guid", false, "GUID");
        /**
         * CreateTime, IsCompleted and SubmitCount use primitive types, so they are never null on
         * the entity and are bound and read without null checks.
         */
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        public final static Property IsCompleted = new Property(8, int.class, "isCompleted", false, "IS_COMPLETED");
        public final static Property SubmitCount = new Property(9, int.class, "submitCount", false, "SUBMIT_COUNT");
        public final static Property ErrorCode = new Property(10, String.class, "errorCode", false, "ERROR_CODE");
        public final static Property ErrorDesc = new Property(11, String.class, "errorDesc", false, "ERROR_DESC");
    }


    public OfflineEntityDao(DaoConfig config) {
        super(config);
    }
    
    public OfflineEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so it is the row's rowid; AUTOINCREMENT stops SQLite from
        // reusing ids of deleted rows, e.g. if 9 was the largest id ever issued and that row was
        // deleted, the next insert still gets 10.
        db.execSQL("CREATE TABLE " + constraint + "\"OFFLINE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"DESCRIBE\" TEXT," + // 2: describe
                "\"PARAM\" TEXT," + // 3: param
                "\"INTERFACE_NAME\" TEXT," + // 4: interfaceName
                "\"UNIQUE_KEY\" TEXT," + // 5: uniqueKey
                "\"GUID\" TEXT," + // 6: guid
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"IS_COMPLETED\" INTEGER NOT NULL ," + // 8: isCompleted
                "\"SUBMIT_COUNT\" INTEGER NOT NULL ," + // 9: submitCount
                "\"ERROR_CODE\" TEXT," + // 10: errorCode
                "\"ERROR_DESC\" TEXT);"); // 11: errorDesc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFFLINE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds column ordinal i at parameter i + 1 for greenDAO's statement type; the SQLiteStatement
     * overload below must bind the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OfflineEntity entity) {
        // Drops the previous entity's values from the reused statement so that null fields go in
        // as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the insert writes NULL into _id and SQLite
        // picks the next id; a non-null id is written as given, and a plain insert of an id
        // already in the table fails on the primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(3, describe);
        }
 
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(4, param);
        }
 
        String interfaceName = entity.getInterfaceName();
        if (interfaceName != null) {
            stmt.bindString(5, interfaceName);
        }
 
        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(6, uniqueKey);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(7, guid);
        }
 
        // Primitive getters cannot return null, so these three values are always bound, which
        // keeps the NOT NULL columns satisfied.
        stmt.bindLong(8, entity.getCreateTime());
 
        stmt.bindLong(9, entity.getIsCompleted());
 
        stmt.bindLong(10, entity.getSubmitCount());
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(11, errorCode);
        }
 
        String errorDesc = entity.getErrorDesc();
        if (errorDesc != null) {
            stmt.bindString(12, errorDesc);
        }
    }

    /**
     * Same binding on the raw Android statement type; both overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OfflineEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String describe = entity.getDescribe();
        if (describe != null) {
            stmt.bindString(3, describe);
        }
 
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(4, param);
        }
 
        String interfaceName = entity.getInterfaceName();
        if (interfaceName != null) {
            stmt.bindString(5, interfaceName);
        }
 
        String uniqueKey = entity.getUniqueKey();
        if (uniqueKey != null) {
            stmt.bindString(6, uniqueKey);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(7, guid);
        }
 
        stmt.bindLong(8, entity.getCreateTime());
 
        stmt.bindLong(9, entity.getIsCompleted());
 
        stmt.bindLong(10, entity.getSubmitCount());
 
        String errorCode = entity.getErrorCode();
        if (errorCode != null) {
            stmt.bindString(11, errorCode);
        }
 
        String errorDesc = entity.getErrorDesc();
        if (errorDesc != null) {
            stmt.bindString(12, errorDesc);
        }
    }

    /**
     * Reads the _id column at offset, returning null only when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row starting at offset; nullable columns go through isNull,
     * while createTime, isCompleted and submitCount are read straight into primitives, as the NOT
     * NULL schema allows.
     */
    @Override
    public OfflineEntity readEntity(Cursor cursor, int offset) {
        OfflineEntity entity = new OfflineEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // describe
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // param
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // interfaceName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // uniqueKey
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // guid
            cursor.getLong(offset + 7), // createTime
            cursor.getInt(offset + 8), // isCompleted
            cursor.getInt(offset + 9), // submitCount
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // errorCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // errorDesc
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance from the row in the same column order as the constructor call
     * above, id included.
     */
    @Override
    public void readEntity(Cursor cursor, OfflineEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescribe(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParam(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInterfaceName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUniqueKey(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setIsCompleted(cursor.getInt(offset + 8));
        entity.setSubmitCount(cursor.getInt(offset + 9));
        entity.setErrorCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setErrorDesc(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * After an insert, rowId is the value SQLite stored in _id, because an INTEGER PRIMARY KEY
     * column is the rowid; it is set on the entity and returned as the key, e.g. an insert with a
     * null id that gets rowid 42 leaves entity.getId() at 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(OfflineEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Accepts a null entity and returns null for it, unlike hasKey below.
     */
    @Override
    public Long getKey(OfflineEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id; greenDAO's save updates such an entity and inserts one whose
     * id is null. The entity must be non-null, since getId is called on it directly.
     */
    @Override
    public boolean hasKey(OfflineEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps BaseDataBean objects to the BASE_DATA_BEAN table for greenDAO's AbstractDao: an
 * autoincrement _id key plus TYPE and CONTENT text columns. On writes, bindValues puts non-null
 * fields into statement parameters, and on reads, readEntity turns cursor columns back into
 * fields. Both use one order, in which Properties ordinal N is bind index N+1 and cursor column
 * offset+N.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.BaseDataBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BASE_DATA_BEAN".
*/
public class BaseDataBeanDao extends AbstractDao<BaseDataBean, Long> {

    /**
     * Same table name that createTable and dropTable write out literally, so a rename must change
     * all three.
     */
    public static final String TABLENAME = "BASE_DATA_BEAN";

    /**
     * Properties of entity BaseDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key on column _id; type and content follow at ordinals 1 and 2, which
         * are bind indexes 2 and 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, String.class, "type", false, "TYPE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public BaseDataBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BaseDataBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite choose the key when bindValues leaves parameter 1
        // unbound because the id is null.
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE\" TEXT," + // 1: type
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseDataBean entity) {
        // Clearing first makes a null type or content end up NULL instead of keeping a value bound
        // for an earlier entity on the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    /**
     * Same steps as the DatabaseStatement overload, for the Android statement type; the indexes
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseDataBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(2, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BaseDataBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals: id, type, content; a NULL column becomes null
        // because isNull is checked first.
        BaseDataBean entity = new BaseDataBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BaseDataBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * Writes the rowid that SQLite assigned into the entity, so an entity inserted with a null id
     * carries its new key afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(BaseDataBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BaseDataBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls entity.getId() directly, so unlike getKey it needs a non-null entity.
     */
    @Override
    public boolean hasKey(BaseDataBean entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

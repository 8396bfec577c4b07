/*
 * Maps BaseLastVisitDataEntity objects to and from a three-column SQLite table for greenDAO's
 * AbstractDao, which calls these methods itself. On a write the base class hands a prepared
 * statement to bindValues, which fills it from id, partner and content. On a read it hands a
 * cursor to readEntity or readKey, which take the same columns from a given offset. After an
 * insert, updateKeyAfterInsert copies the new row id into the entity, so Properties, createTable,
 * bind indexes and cursor offsets must keep one column order.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BASE_LAST_VISIT_DATA_ENTITY".
*/
public class BaseLastVisitDataEntityDao extends AbstractDao<BaseLastVisitDataEntity, Long> {

    /**
     * Must equal the quoted table name that createTable and dropTable write out themselves.
     */
    public static final String TABLENAME = "BASE_LAST_VISIT_DATA_ENTITY";

    /**
     * Properties of entity BaseLastVisitDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the 0-based position that cursor offsets and column order rely on;
         * true marks _id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Partner = new Property(1, String.class, "partner", false, "PARTNER");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
    }


    public BaseLastVisitDataEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BaseLastVisitDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BASE_LAST_VISIT_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARTNER\" TEXT," + // 1: partner
                "\"CONTENT\" TEXT);"); // 2: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BASE_LAST_VISIT_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BaseLastVisitDataEntity entity) {
        // Statements are reused, so old bindings are cleared first; a null field is then skipped
        // and its parameter goes in as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are ordinal + 1: id (0) binds at 1, content (2) at 3. A null id leaves
            // _id NULL, so SQLite assigns the AUTOINCREMENT key.
            stmt.bindLong(1, id);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    /**
     * Same binding for raw Android statements; the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BaseLastVisitDataEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives null; with offset 4 the key is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BaseLastVisitDataEntity readEntity(Cursor cursor, int offset) {
        BaseLastVisitDataEntity entity = new BaseLastVisitDataEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // partner
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BaseLastVisitDataEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartner(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BaseLastVisitDataEntity entity, long rowId) {
        // Stores the rowid SQLite assigned, so later updates and deletes can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BaseLastVisitDataEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BaseLastVisitDataEntity entity) {
        // Unlike getKey this dereferences entity, so entity must not be null.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets the base class write into existing instances, as updateKeyAfterInsert and the
        // three-argument readEntity do.
        return true;
    }
    
}

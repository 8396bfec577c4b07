/*
 * Maps VisitDataEntity objects to the VISIT_DATA_ENTITY SQLite table for greenDAO's AbstractDao.
 * The table has six columns: an auto-incremented long id, four nullable text fields, and a NOT
 * NULL integer time. Unlike the string-keyed tables, the key may still be null before the first
 * insert. SQLite then assigns it, and updateKeyAfterInsert copies it back onto the entity. The
 * Properties ordinals, the CREATE TABLE column order, the bind positions (ordinal + 1) and the
 * cursor offsets all describe the same layout.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VISIT_DATA_ENTITY".
*/
public class VisitDataEntityDao extends AbstractDao<VisitDataEntity, Long> {

    public static final String TABLENAME = "VISIT_DATA_ENTITY";

    /**
     * Properties of entity VisitDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id maps to the "_id" column rather than an upper-case name; ordinal 0 is bound as
         * parameter 1 and read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Partner = new Property(1, String.class, "partner", false, "PARTNER");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Date = new Property(4, String.class, "date", false, "DATE");
        /**
         * Time is declared as the primitive long.class, so unlike the other properties it has no
         * null state; it is bound as parameter 6 and read at offset + 5.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
    }


    public VisitDataEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VisitDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an INTEGER PRIMARY KEY AUTOINCREMENT, so inserting a row with no id makes SQLite
        // choose one that is higher than any used before.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARTNER\" TEXT," + // 1: partner
                "\"TYPE\" TEXT," + // 2: type
                "\"CONTENT\" TEXT," + // 3: content
                "\"DATE\" TEXT," + // 4: date
                "\"TIME\" INTEGER NOT NULL );"); // 5: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitDataEntity entity) {
        // Cleared first so that every null field skipped below goes in as NULL instead of a value
        // left on the reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which lets SQLite generate the row id for the
        // AUTOINCREMENT column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        // Time is a primitive and is always bound with no null check, which fits its NOT NULL
        // column.
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitDataEntity entity) {
        // Binds the same six positions as the DatabaseStatement overload above; a column change
        // has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(5, date);
        }
 
        stmt.bindLong(6, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read as a long from offset + 0; a NULL _id, such as a column missing from a
        // join, gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VisitDataEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order 0 to 5. The time column is read with no
        // isNull check because the table declares it NOT NULL.
        VisitDataEntity entity = new VisitDataEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // partner
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // date
            cursor.getLong(offset + 5) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VisitDataEntity entity, int offset) {
        // Refreshes an existing entity in place through setters, using the same offsets as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartner(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VisitDataEntity entity, long rowId) {
        // The AUTOINCREMENT _id is SQLite's row id, so the insert result is the new key. For
        // example, rowId 42 sets id to 42 and returns 42. Later updates and deletes depend on the
        // entity carrying that id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VisitDataEntity entity) {
        // Returns null for a null entity, and also for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VisitDataEntity entity) {
        // Returns false before the first insert, while id is still null.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

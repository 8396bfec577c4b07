/*
 * greenDAO data access object that maps AiWateredImageEntity to a seven-column SQLite table. The
 * Properties ordinals, the CREATE TABLE column order, the one-based bind indexes (ordinal + 1) and
 * the cursor offsets (offset + ordinal) all follow the same order, so adding or moving a column
 * means changing every one of them together. The key is the Long _id. After an insert, the new row
 * id is written back into the entity.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.AiWateredImageEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "AI_WATERED_IMAGE_ENTITY".
*/
public class AiWateredImageEntityDao extends AbstractDao<AiWateredImageEntity, Long> {

    public static final String TABLENAME = "AI_WATERED_IMAGE_ENTITY";

    /**
     * Properties of entity AiWateredImageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, for example Path is 4, so it binds at index 5
         * and reads at offset + 4. The fourth argument marks Id as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property Aiphotoid = new Property(2, String.class, "aiphotoid", false, "AIPHOTOID");
        public final static Property Photoid = new Property(3, String.class, "photoid", false, "PHOTOID");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
        /**
         * Primitive boolean stored as an INTEGER NOT NULL column holding 1 or 0.
         */
        public final static Property IsWatered = new Property(5, boolean.class, "isWatered", false, "IS_WATERED");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
    }


    /**
     * Builds the DAO from its config alone, without a session.
     */
    public AiWateredImageEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession to the base class.
     */
    public AiWateredImageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement adds IF NOT EXISTS, so running it against a
        // database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is an AUTOINCREMENT primary key, so inserting with a null id lets SQLite assign the
        // row id.
        db.execSQL("CREATE TABLE " + constraint + "\"AI_WATERED_IMAGE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT," + // 1: guid
                "\"AIPHOTOID\" TEXT," + // 2: aiphotoid
                "\"PHOTOID\" TEXT," + // 3: photoid
                "\"PATH\" TEXT," + // 4: path
                "\"IS_WATERED\" INTEGER NOT NULL ," + // 5: isWatered
                "\"TYPE\" TEXT);"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AI_WATERED_IMAGE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AiWateredImageEntity entity) {
        // Clearing first matters because a null field below is skipped rather than bound. Without
        // the clear, a reused statement would keep the previous entity's value in that slot, while
        // a cleared slot binds as NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so the row is inserted with NULL for _id and SQLite assigns
        // the next row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
 
        String aiphotoid = entity.getAiphotoid();
        if (aiphotoid != null) {
            stmt.bindString(3, aiphotoid);
        }
 
        String photoid = entity.getPhotoid();
        if (photoid != null) {
            stmt.bindString(4, photoid);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        // Always bound because the value is primitive: true becomes 1 and false becomes 0.
        stmt.bindLong(6, entity.getIsWatered() ? 1L: 0L);
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
    }

    /**
     * Same binding for Android's own SQLiteStatement. Both overloads must stay identical, or
     * inserts would differ depending on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AiWateredImageEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
 
        String aiphotoid = entity.getAiphotoid();
        if (aiphotoid != null) {
            stmt.bindString(3, aiphotoid);
        }
 
        String photoid = entity.getPhotoid();
        if (photoid != null) {
            stmt.bindString(4, photoid);
        }
 
        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(5, path);
        }
 
        stmt.bindLong(6, entity.getIsWatered() ? 1L: 0L);
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
    }

    /**
     * offset is where this entity's columns start in the cursor, so the key is read at offset + 0.
     * A NULL column gives null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AiWateredImageEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments are read in column order 0 to 6. isWatered at offset + 5 is
        // read as getShort != 0 without a null check, which relies on its NOT NULL column.
        AiWateredImageEntity entity = new AiWateredImageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // aiphotoid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // photoid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // path
            cursor.getShort(offset + 5) != 0, // isWatered
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // type
        );
        return entity;
    }
     
    /**
     * Overwrites all seven fields of an existing entity, including turning non-null values back to
     * null when the columns are NULL.
     */
    @Override
    public void readEntity(Cursor cursor, AiWateredImageEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAiphotoid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhotoid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsWatered(cursor.getShort(offset + 5) != 0);
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Copies the row id SQLite assigned into the entity, so later updates and deletes can find the
     * row. For example, an insert that gets row id 42 leaves getId() at 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(AiWateredImageEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * A null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(AiWateredImageEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this has no null guard, so it needs a non-null entity.
     */
    @Override
    public boolean hasKey(AiWateredImageEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO run updates on these entities.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps TerminalYtEntity objects to rows of the TERMINAL_YT_ENTITY SQLite table for greenDAO: one
 * nullable Long key plus three nullable text columns. createTable and dropTable manage the schema,
 * bindValues writes an entity into statement parameters, and readKey and readEntity read a cursor
 * row back. Property ordinals, createTable column order, bind indexes (ordinal + 1) and cursor
 * offsets (offset + ordinal) must all change together.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TERMINAL_YT_ENTITY".
*/
public class TerminalYtEntityDao extends AbstractDao<TerminalYtEntity, Long> {

    /**
     * Same name as the literal used in createTable and dropTable; keep all three in step.
     */
    public static final String TABLENAME = "TERMINAL_YT_ENTITY";

    /**
     * Properties of entity TerminalYtEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1: column ZZSTORE_TYPE1, bind index 2, cursor offset + 1.
         */
        public final static Property Zzstore_type1 = new Property(1, String.class, "zzstore_type1", false, "ZZSTORE_TYPE1");
        public final static Property Zbn_type_txt = new Property(2, String.class, "zbn_type_txt", false, "ZBN_TYPE_TXT");
        /**
         * Ordinal 3 is the last, so statements use parameters 1 to 4 and rows span offset to
         * offset + 3.
         */
        public final static Property Zbn_type = new Property(3, String.class, "zbn_type", false, "ZBN_TYPE");
    }


    public TerminalYtEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TerminalYtEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting with a NULL id lets SQLite assign
        // one; the three text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TERMINAL_YT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZZSTORE_TYPE1\" TEXT," + // 1: zzstore_type1
                "\"ZBN_TYPE_TXT\" TEXT," + // 2: zbn_type_txt
                "\"ZBN_TYPE\" TEXT);"); // 3: zbn_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; without it, dropping a missing table
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERMINAL_YT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TerminalYtEntity entity) {
        // Required because null fields are skipped: a reused statement would otherwise keep the
        // previous entity's value for a field that is null now.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, which triggers automatic key assignment on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zzstore_type1 = entity.getZzstore_type1();
        if (zzstore_type1 != null) {
            stmt.bindString(2, zzstore_type1);
        }
 
        String zbn_type_txt = entity.getZbn_type_txt();
        if (zbn_type_txt != null) {
            stmt.bindString(3, zbn_type_txt);
        }
 
        String zbn_type = entity.getZbn_type();
        if (zbn_type != null) {
            stmt.bindString(4, zbn_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TerminalYtEntity entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must bind the
        // same indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zzstore_type1 = entity.getZzstore_type1();
        if (zzstore_type1 != null) {
            stmt.bindString(2, zzstore_type1);
        }
 
        String zbn_type_txt = entity.getZbn_type_txt();
        if (zbn_type_txt != null) {
            stmt.bindString(3, zbn_type_txt);
        }
 
        String zbn_type = entity.getZbn_type();
        if (zbn_type != null) {
            stmt.bindString(4, zbn_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Null when the key column is NULL, otherwise the stored long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TerminalYtEntity readEntity(Cursor cursor, int offset) {
        // Creates a new entity with constructor arguments in column order (id, zzstore_type1,
        // zbn_type_txt, zbn_type), each read at offset plus its ordinal.
        TerminalYtEntity entity = new TerminalYtEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zzstore_type1
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zbn_type_txt
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // zbn_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TerminalYtEntity entity, int offset) {
        // Overwrites all four fields of an existing entity, setting null for NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZzstore_type1(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZbn_type_txt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZbn_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TerminalYtEntity entity, long rowId) {
        // Copies the row id SQLite returned for the insert into the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TerminalYtEntity entity) {
        // Null-safe: a null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TerminalYtEntity entity) {
        // Needs a non-null entity; true only when an id is already set.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Allows update operations for this entity type.
        return true;
    }
    
}

/*
 * Maps TypeInfoEntity objects to the TYPE_INFO_ENTITY SQLite table for greenDAO's AbstractDao. The
 * table has two text columns, and the TYPE string is the primary key. The base class calls
 * createTable and dropTable for schema changes, the bindValues overloads to fill statements from
 * an entity, and readKey and readEntity to turn cursor rows back into objects. Column order is
 * shared by the Properties ordinals, the CREATE TABLE text, the bind positions and the cursor
 * offsets, so all four must change together.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.TypeInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TYPE_INFO_ENTITY".
*/
public class TypeInfoEntityDao extends AbstractDao<TypeInfoEntity, String> {

    public static final String TABLENAME = "TYPE_INFO_ENTITY";

    /**
     * Properties of entity TypeInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 matches the first table column, cursor position offset + 0 and bind parameter
         * 1, because SQLite parameters count from 1; the true flag marks it as the primary key.
         */
        public final static Property Type = new Property(0, String.class, "type", true, "TYPE");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }


    public TypeInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TypeInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table raises no error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TYPE_INFO_ENTITY\" (" + //
                "\"TYPE\" TEXT PRIMARY KEY NOT NULL ," + // 0: type
                "\"CONTENT\" TEXT);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPE_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeInfoEntity entity) {
        // Clearing first matters because the statement can be reused: a null field is not bound,
        // so its parameter stays NULL instead of keeping the previous entity's value. A null type
        // therefore lands in the NOT NULL primary key column, and SQLite rejects the row.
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
    protected final void bindValues(SQLiteStatement stmt, TypeInfoEntity entity) {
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
        // Offset is the cursor index of this entity's first column, so with offset 3 the TYPE key
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TypeInfoEntity readEntity(Cursor cursor, int offset) {
        TypeInfoEntity entity = new TypeInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // type
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TypeInfoEntity entity, int offset) {
        // Fills an existing object through its setters instead of building a new one, using the
        // same column positions as the constructor-based readEntity above.
        entity.setType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TypeInfoEntity entity, long rowId) {
        // The key is the type the caller set, so the SQLite row id passed in is not used.
        return entity.getType();
    }
    
    @Override
    public String getKey(TypeInfoEntity entity) {
        if(entity != null) {
            return entity.getType();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TypeInfoEntity entity) {
        return entity.getType() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

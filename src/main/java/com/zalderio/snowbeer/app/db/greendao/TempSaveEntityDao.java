/*
 * Maps TempSaveEntity objects to rows of a ten-column SQLite table through greenDAO: a Long
 * auto-increment key in _id and nine nullable TEXT columns. One numbering links the pieces:
 * Property ordinal n is column n in createTable, parameter n+1 in both bindValues overloads and
 * cursor column offset+n in both readEntity overloads. AbstractDao drives the calls. It binds
 * before each insert or update, writes the new row id back through updateKeyAfterInsert, and uses
 * readKey and readEntity when loading rows. createTable has to have run before any of them touches
 * the table.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.TempSaveEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TEMP_SAVE_ENTITY".
*/
public class TempSaveEntityDao extends AbstractDao<TempSaveEntity, Long> {

    /**
     * createTable and dropTable repeat this name as a quoted literal instead of using the
     * constant, so a rename has to change all three.
     */
    public static final String TABLENAME = "TEMP_SAVE_ENTITY";

    /**
     * Properties of entity TempSaveEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key; the column is called _id, not ID, and raw SQL
         * against this table has to use that name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Appuser = new Property(1, String.class, "appuser", false, "APPUSER");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property ObjectId = new Property(3, String.class, "objectId", false, "OBJECT_ID");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property Extra = new Property(5, String.class, "extra", false, "EXTRA");
        public final static Property Object = new Property(6, String.class, "object", false, "OBJECT");
        public final static Property Zzsjsj1 = new Property(7, String.class, "zzsjsj1", false, "ZZSJSJ1");
        public final static Property Zzsjkjsj = new Property(8, String.class, "zzsjkjsj", false, "ZZSJKJSJ");
        /**
         * Last ordinal, 9: a new property needs ordinal 10, a column appended to createTable, bind
         * index 11 in both bindValues overloads and cursor column offset+10 in both readEntity
         * overloads.
         */
        public final static Property Zzfwqsj = new Property(9, String.class, "zzfwqsj", false, "ZZFWQSJ");
    }


    public TempSaveEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TempSaveEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, a second call fails inside execSQL because the table already exists. With
        // true it is a no-op, which also means an existing table never gains newly added columns
        // this way.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite pick a fresh id whenever _id is bound as NULL and never hands
        // out the id of a deleted row again; the text columns carry no NOT NULL or UNIQUE
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"TEMP_SAVE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APPUSER\" TEXT," + // 1: appuser
                "\"TYPE\" TEXT," + // 2: type
                "\"OBJECT_ID\" TEXT," + // 3: objectId
                "\"CONTENT\" TEXT," + // 4: content
                "\"EXTRA\" TEXT," + // 5: extra
                "\"OBJECT\" TEXT," + // 6: object
                "\"ZZSJSJ1\" TEXT," + // 7: zzsjsj1
                "\"ZZSJKJSJ\" TEXT," + // 8: zzsjkjsj
                "\"ZZFWQSJ\" TEXT);"); // 9: zzfwqsj
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TEMP_SAVE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TempSaveEntity entity) {
        // greenDAO reuses prepared statements, and each field below is bound only when non-null;
        // clearing first turns every unbound parameter into NULL, so a null field cannot inherit
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, letting SQLite assign the key on insert;
            // updateKeyAfterInsert then copies that key into the entity.
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(4, objectId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }
 
        String object = entity.getObject();
        if (object != null) {
            stmt.bindString(7, object);
        }
 
        String zzsjsj1 = entity.getZzsjsj1();
        if (zzsjsj1 != null) {
            stmt.bindString(8, zzsjsj1);
        }
 
        String zzsjkjsj = entity.getZzsjkjsj();
        if (zzsjkjsj != null) {
            stmt.bindString(9, zzsjkjsj);
        }
 
        String zzfwqsj = entity.getZzfwqsj();
        if (zzfwqsj != null) {
            stmt.bindString(10, zzfwqsj);
        }
    }

    /**
     * Same bindings for Android's own SQLiteStatement; greenDAO picks this overload when the
     * database is Android's standard SQLite, so a change to one overload must be copied to the
     * other with identical indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TempSaveEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(3, type);
        }
 
        String objectId = entity.getObjectId();
        if (objectId != null) {
            stmt.bindString(4, objectId);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(6, extra);
        }
 
        String object = entity.getObject();
        if (object != null) {
            stmt.bindString(7, object);
        }
 
        String zzsjsj1 = entity.getZzsjsj1();
        if (zzsjsj1 != null) {
            stmt.bindString(8, zzsjsj1);
        }
 
        String zzsjkjsj = entity.getZzsjkjsj();
        if (zzsjkjsj != null) {
            stmt.bindString(9, zzsjkjsj);
        }
 
        String zzfwqsj = entity.getZzfwqsj();
        if (zzfwqsj != null) {
            stmt.bindString(10, zzfwqsj);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked before getLong because getLong cannot express SQL NULL; a row without
        // a key yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TempSaveEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinals 0 to 9. With offset 3, as when these columns
        // follow three others in a joined row, _id comes from cursor column 3 and zzfwqsj from
        // column 12.
        TempSaveEntity entity = new TempSaveEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appuser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // objectId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // extra
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // object
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzsjsj1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzsjkjsj
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // zzfwqsj
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TempSaveEntity entity, int offset) {
        // Calls every setter, so a NULL column clears the field instead of keeping the old value;
        // this form fills an instance greenDAO already holds, such as one being refreshed.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppuser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setObjectId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setExtra(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setObject(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzsjsj1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzsjkjsj(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzfwqsj(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TempSaveEntity entity, long rowId) {
        // rowId equals the new _id because an INTEGER PRIMARY KEY column is SQLite's row id;
        // storing it lets later update or delete calls on the same object find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TempSaveEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TempSaveEntity entity) {
        // Dereferences entity directly, so unlike getKey it needs a non-null argument; an entity
        // not yet inserted, with a null id, reports false.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO change entities in place: it writes the generated key back
        // after insert and reloads fields through the three-argument readEntity.
        return true;
    }
    
}

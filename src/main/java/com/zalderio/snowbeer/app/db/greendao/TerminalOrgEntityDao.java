/*
 * Maps TerminalOrgEntity objects to a sixteen-column SQLite table whose first column, _id, is an
 * auto-incrementing integer primary key, through greenDAO's AbstractDao. createTable and dropTable
 * manage the schema. The bindValues pair fills insert and update statements from the entity, and
 * the readEntity pair builds or refills an entity from a cursor row. The key methods tie the
 * pieces together. readKey and getKey expose the Long id. hasKey reports whether the id is set.
 * updateKeyAfterInsert copies the rowId SQLite assigns back into the entity, so an object inserted
 * without an id holds its key afterwards. Property ordinals, column order, bind indexes and cursor
 * offsets must all agree.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.TerminalOrgEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TERMINAL_ORG_ENTITY".
*/
public class TerminalOrgEntityDao extends AbstractDao<TerminalOrgEntity, Long> {

    /**
     * createTable and dropTable write this name as a literal, so all three places must change
     * together.
     */
    public static final String TABLENAME = "TERMINAL_ORG_ENTITY";

    /**
     * Properties of entity TerminalOrgEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key, and its column is named _id rather
         * than ID. Ordinal 0 makes it the first bound parameter and the first column that
         * readEntity and readKey read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The remaining fifteen properties are all nullable Strings. Ordinals 1 to 15 map to bind
         * parameters 2 to 16.
         */
        public final static Property Appuser = new Property(1, String.class, "appuser", false, "APPUSER");
        public final static Property Object_id = new Property(2, String.class, "object_id", false, "OBJECT_ID");
        public final static Property Parent_id = new Property(3, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Record_id = new Property(4, String.class, "record_id", false, "RECORD_ID");
        public final static Property Zzgroup_id = new Property(5, String.class, "zzgroup_id", false, "ZZGROUP_ID");
        public final static Property Zzgroup_name = new Property(6, String.class, "zzgroup_name", false, "ZZGROUP_NAME");
        public final static Property Zzgzz_id = new Property(7, String.class, "zzgzz_id", false, "ZZGZZ_ID");
        public final static Property Zzjxstatus = new Property(8, String.class, "zzjxstatus", false, "ZZJXSTATUS");
        public final static Property Zzmaket_id = new Property(9, String.class, "zzmaket_id", false, "ZZMAKET_ID");
        public final static Property Zzminiarea_id = new Property(10, String.class, "zzminiarea_id", false, "ZZMINIAREA_ID");
        public final static Property Zzminiarea_name = new Property(11, String.class, "zzminiarea_name", false, "ZZMINIAREA_NAME");
        public final static Property Zzoffice_id = new Property(12, String.class, "zzoffice_id", false, "ZZOFFICE_ID");
        public final static Property Zzoffice_name = new Property(13, String.class, "zzoffice_name", false, "ZZOFFICE_NAME");
        public final static Property Zzproperty = new Property(14, String.class, "zzproperty", false, "ZZPROPERTY");
        public final static Property Zzqd_num = new Property(15, String.class, "zzqd_num", false, "ZZQD_NUM");
    }


    public TerminalOrgEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TerminalOrgEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, an existing table is kept and no error is raised.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TERMINAL_ORG_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APPUSER\" TEXT," + // 1: appuser
                "\"OBJECT_ID\" TEXT," + // 2: object_id
                "\"PARENT_ID\" TEXT," + // 3: parent_id
                "\"RECORD_ID\" TEXT," + // 4: record_id
                "\"ZZGROUP_ID\" TEXT," + // 5: zzgroup_id
                "\"ZZGROUP_NAME\" TEXT," + // 6: zzgroup_name
                "\"ZZGZZ_ID\" TEXT," + // 7: zzgzz_id
                "\"ZZJXSTATUS\" TEXT," + // 8: zzjxstatus
                "\"ZZMAKET_ID\" TEXT," + // 9: zzmaket_id
                "\"ZZMINIAREA_ID\" TEXT," + // 10: zzminiarea_id
                "\"ZZMINIAREA_NAME\" TEXT," + // 11: zzminiarea_name
                "\"ZZOFFICE_ID\" TEXT," + // 12: zzoffice_id
                "\"ZZOFFICE_NAME\" TEXT," + // 13: zzoffice_name
                "\"ZZPROPERTY\" TEXT," + // 14: zzproperty
                "\"ZZQD_NUM\" TEXT);"); // 15: zzqd_num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // If ifExists is false, dropping a missing table fails in SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERMINAL_ORG_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TerminalOrgEntity entity) {
        // The statement is reused between rows, and bindings persist until cleared. This call
        // makes every skipped null field, including a null id, go in as NULL rather than as the
        // previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Binding id only when it is set is what lets a new entity with a null id get its key from
        // AUTOINCREMENT. A non-null id is written as given, so two entities with the same id
        // collide on the primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindString(3, object_id);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(4, parent_id);
        }
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(5, record_id);
        }
 
        String zzgroup_id = entity.getZzgroup_id();
        if (zzgroup_id != null) {
            stmt.bindString(6, zzgroup_id);
        }
 
        String zzgroup_name = entity.getZzgroup_name();
        if (zzgroup_name != null) {
            stmt.bindString(7, zzgroup_name);
        }
 
        String zzgzz_id = entity.getZzgzz_id();
        if (zzgzz_id != null) {
            stmt.bindString(8, zzgzz_id);
        }
 
        String zzjxstatus = entity.getZzjxstatus();
        if (zzjxstatus != null) {
            stmt.bindString(9, zzjxstatus);
        }
 
        String zzmaket_id = entity.getZzmaket_id();
        if (zzmaket_id != null) {
            stmt.bindString(10, zzmaket_id);
        }
 
        String zzminiarea_id = entity.getZzminiarea_id();
        if (zzminiarea_id != null) {
            stmt.bindString(11, zzminiarea_id);
        }
 
        String zzminiarea_name = entity.getZzminiarea_name();
        if (zzminiarea_name != null) {
            stmt.bindString(12, zzminiarea_name);
        }
 
        String zzoffice_id = entity.getZzoffice_id();
        if (zzoffice_id != null) {
            stmt.bindString(13, zzoffice_id);
        }
 
        String zzoffice_name = entity.getZzoffice_name();
        if (zzoffice_name != null) {
            stmt.bindString(14, zzoffice_name);
        }
 
        String zzproperty = entity.getZzproperty();
        if (zzproperty != null) {
            stmt.bindString(15, zzproperty);
        }
 
        String zzqd_num = entity.getZzqd_num();
        if (zzqd_num != null) {
            // For example, zzqd_num has ordinal 15, so it binds to parameter 16, the last
            // placeholder.
            stmt.bindString(16, zzqd_num);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TerminalOrgEntity entity) {
        // This is the same field-to-parameter mapping, for Android's SQLiteStatement. It must be
        // kept identical to the DatabaseStatement version above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindString(3, object_id);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(4, parent_id);
        }
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(5, record_id);
        }
 
        String zzgroup_id = entity.getZzgroup_id();
        if (zzgroup_id != null) {
            stmt.bindString(6, zzgroup_id);
        }
 
        String zzgroup_name = entity.getZzgroup_name();
        if (zzgroup_name != null) {
            stmt.bindString(7, zzgroup_name);
        }
 
        String zzgzz_id = entity.getZzgzz_id();
        if (zzgzz_id != null) {
            stmt.bindString(8, zzgzz_id);
        }
 
        String zzjxstatus = entity.getZzjxstatus();
        if (zzjxstatus != null) {
            stmt.bindString(9, zzjxstatus);
        }
 
        String zzmaket_id = entity.getZzmaket_id();
        if (zzmaket_id != null) {
            stmt.bindString(10, zzmaket_id);
        }
 
        String zzminiarea_id = entity.getZzminiarea_id();
        if (zzminiarea_id != null) {
            stmt.bindString(11, zzminiarea_id);
        }
 
        String zzminiarea_name = entity.getZzminiarea_name();
        if (zzminiarea_name != null) {
            stmt.bindString(12, zzminiarea_name);
        }
 
        String zzoffice_id = entity.getZzoffice_id();
        if (zzoffice_id != null) {
            stmt.bindString(13, zzoffice_id);
        }
 
        String zzoffice_name = entity.getZzoffice_name();
        if (zzoffice_name != null) {
            stmt.bindString(14, zzoffice_name);
        }
 
        String zzproperty = entity.getZzproperty();
        if (zzproperty != null) {
            stmt.bindString(15, zzproperty);
        }
 
        String zzqd_num = entity.getZzqd_num();
        if (zzqd_num != null) {
            stmt.bindString(16, zzqd_num);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // This reads the key from the first of this entity's columns. A NULL there gives a null
        // key instead of a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TerminalOrgEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the same code works
        // when these columns come after others in a wider result. Each column is checked with
        // isNull so that a NULL yields a null field. For example, with offset 0, zzoffice_name is
        // read from column 13.
        TerminalOrgEntity entity = new TerminalOrgEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appuser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // object_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // parent_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // record_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzgroup_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzgroup_name
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzgzz_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzjxstatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zzmaket_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zzminiarea_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zzminiarea_name
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzoffice_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zzoffice_name
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zzproperty
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // zzqd_num
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TerminalOrgEntity entity, int offset) {
        // This refills an existing object, id included, through setters. The offsets must match
        // the constructor path above column for column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppuser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObject_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParent_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecord_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzgroup_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzgroup_name(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzgzz_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzjxstatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzmaket_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzminiarea_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZzminiarea_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzoffice_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZzoffice_name(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZzproperty(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZzqd_num(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TerminalOrgEntity entity, long rowId) {
        // This writes the rowId chosen by SQLite back into the entity. For example, inserting an
        // entity whose id is null into a table whose highest id so far is 41 gives rowId 42; the
        // entity's id becomes 42, and 42 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TerminalOrgEntity entity) {
        // This returns null both for a null entity and for an entity that has not been inserted
        // yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TerminalOrgEntity entity) {
        // An entity counts as keyed as soon as its id is set, whether it came from
        // updateKeyAfterInsert, readEntity or the caller. greenDAO's save() uses this to choose an
        // update over an insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps VisitDisplaysEntity objects to rows of a SQLite table through greenDAO's AbstractDao, with
 * a nullable auto-increment Long key and thirteen TEXT columns. Each column has one position, and
 * four places must agree on it: the ordinals in Properties, the column order in createTable, the
 * 1-based parameters in both bindValues overloads, and the offset+ordinal reads in both readEntity
 * overloads. On insert, the base class binds values through bindValues and runs the statement,
 * then updateKeyAfterInsert writes the new row id back into the entity. Adding a column means
 * changing all four places in the same order.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitDisplaysEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Long type argument is the key type, which matches the Id property, readKey, getKey and
 * updateKeyAfterInsert.
 */
public class VisitDisplaysEntityDao extends AbstractDao<VisitDisplaysEntity, Long> {

    /**
     * Has the same value as the quoted table name written out literally in createTable and
     * dropTable, so renaming the table needs all three changed.
     */
    public static final String TABLENAME = "VISIT_DISPLAYS_ENTITY";

    /**
     * Properties of entity VisitDisplaysEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set and column name "_id". Each property's ordinal
         * is its cursor offset from the start of the entity's columns, and one less than its bind
         * parameter index.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The remaining properties are all String-typed and non-key, and their column names are
         * the upper-cased field names, ordinals 1 through 13.
         */
        public final static Property Recordids = new Property(1, String.class, "recordids", false, "RECORDIDS");
        public final static Property Objectids = new Property(2, String.class, "objectids", false, "OBJECTIDS");
        public final static Property Zzobjectid3 = new Property(3, String.class, "zzobjectid3", false, "ZZOBJECTID3");
        public final static Property Zzbrand = new Property(4, String.class, "zzbrand", false, "ZZBRAND");
        public final static Property Zztypes = new Property(5, String.class, "zztypes", false, "ZZTYPES");
        public final static Property Zzquantitys = new Property(6, String.class, "zzquantitys", false, "ZZQUANTITYS");
        public final static Property Zzremark = new Property(7, String.class, "zzremark", false, "ZZREMARK");
        public final static Property Zzimage2id1 = new Property(8, String.class, "zzimage2id1", false, "ZZIMAGE2ID1");
        public final static Property Zzimage2id2 = new Property(9, String.class, "zzimage2id2", false, "ZZIMAGE2ID2");
        public final static Property Zzznum = new Property(10, String.class, "zzznum", false, "ZZZNUM");
        public final static Property Zzzdetail = new Property(11, String.class, "zzzdetail", false, "ZZZDETAIL");
        public final static Property Sign = new Property(12, String.class, "sign", false, "SIGN");
        public final static Property Appuser = new Property(13, String.class, "appuser", false, "APPUSER");
    }


    /**
     * Builds the DAO without a session, using only the table configuration.
     */
    public VisitDisplaysEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with a session, which the base class keeps for session-level operations.
     */
    public VisitDisplaysEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the fragment ends in a space, so the statement reads CREATE TABLE
        // IF NOT EXISTS "VISIT_DISPLAYS_ENTITY" ( and creating an existing table does not fail.
        // With false it is empty.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY AUTOINCREMENT lets SQLite assign the key when none is bound. No
        // other column is NOT NULL, so every null entity field can be stored as SQL NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_DISPLAYS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORDIDS\" TEXT," + // 1: recordids
                "\"OBJECTIDS\" TEXT," + // 2: objectids
                "\"ZZOBJECTID3\" TEXT," + // 3: zzobjectid3
                "\"ZZBRAND\" TEXT," + // 4: zzbrand
                "\"ZZTYPES\" TEXT," + // 5: zztypes
                "\"ZZQUANTITYS\" TEXT," + // 6: zzquantitys
                "\"ZZREMARK\" TEXT," + // 7: zzremark
                "\"ZZIMAGE2ID1\" TEXT," + // 8: zzimage2id1
                "\"ZZIMAGE2ID2\" TEXT," + // 9: zzimage2id2
                "\"ZZZNUM\" TEXT," + // 10: zzznum
                "\"ZZZDETAIL\" TEXT," + // 11: zzzdetail
                "\"SIGN\" TEXT," + // 12: sign
                "\"APPUSER\" TEXT);"); // 13: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an error from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_DISPLAYS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitDisplaysEntity entity) {
        // The statement may be reused across entities, and null fields below are skipped rather
        // than bound. Without clearing, a skipped slot would keep the previous entity's value,
        // whereas cleared unbound parameters act as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the next rowid. A set id
        // inserts or targets that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recordids = entity.getRecordids();
        if (recordids != null) {
            // Parameters are 1-based while ordinals are 0-based, so recordids at ordinal 1 binds
            // to index 2. The same +1 shift holds for every field down to appuser.
            stmt.bindString(2, recordids);
        }
 
        String objectids = entity.getObjectids();
        if (objectids != null) {
            stmt.bindString(3, objectids);
        }
 
        String zzobjectid3 = entity.getZzobjectid3();
        if (zzobjectid3 != null) {
            stmt.bindString(4, zzobjectid3);
        }
 
        String zzbrand = entity.getZzbrand();
        if (zzbrand != null) {
            stmt.bindString(5, zzbrand);
        }
 
        String zztypes = entity.getZztypes();
        if (zztypes != null) {
            stmt.bindString(6, zztypes);
        }
 
        String zzquantitys = entity.getZzquantitys();
        if (zzquantitys != null) {
            stmt.bindString(7, zzquantitys);
        }
 
        String zzremark = entity.getZzremark();
        if (zzremark != null) {
            stmt.bindString(8, zzremark);
        }
 
        String zzimage2id1 = entity.getZzimage2id1();
        if (zzimage2id1 != null) {
            stmt.bindString(9, zzimage2id1);
        }
 
        String zzimage2id2 = entity.getZzimage2id2();
        if (zzimage2id2 != null) {
            stmt.bindString(10, zzimage2id2);
        }
 
        String zzznum = entity.getZzznum();
        if (zzznum != null) {
            stmt.bindString(11, zzznum);
        }
 
        String zzzdetail = entity.getZzzdetail();
        if (zzzdetail != null) {
            stmt.bindString(12, zzzdetail);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(13, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            // appuser, ordinal 13, is the last parameter (14), matching the fourteen columns
            // declared in createTable.
            stmt.bindString(14, appuser);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement type. The base class may use either overload,
     * so the two must stay identical in order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitDisplaysEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recordids = entity.getRecordids();
        if (recordids != null) {
            stmt.bindString(2, recordids);
        }
 
        String objectids = entity.getObjectids();
        if (objectids != null) {
            stmt.bindString(3, objectids);
        }
 
        String zzobjectid3 = entity.getZzobjectid3();
        if (zzobjectid3 != null) {
            stmt.bindString(4, zzobjectid3);
        }
 
        String zzbrand = entity.getZzbrand();
        if (zzbrand != null) {
            stmt.bindString(5, zzbrand);
        }
 
        String zztypes = entity.getZztypes();
        if (zztypes != null) {
            stmt.bindString(6, zztypes);
        }
 
        String zzquantitys = entity.getZzquantitys();
        if (zzquantitys != null) {
            stmt.bindString(7, zzquantitys);
        }
 
        String zzremark = entity.getZzremark();
        if (zzremark != null) {
            stmt.bindString(8, zzremark);
        }
 
        String zzimage2id1 = entity.getZzimage2id1();
        if (zzimage2id1 != null) {
            stmt.bindString(9, zzimage2id1);
        }
 
        String zzimage2id2 = entity.getZzimage2id2();
        if (zzimage2id2 != null) {
            stmt.bindString(10, zzimage2id2);
        }
 
        String zzznum = entity.getZzznum();
        if (zzznum != null) {
            stmt.bindString(11, zzznum);
        }
 
        String zzzdetail = entity.getZzzdetail();
        if (zzzdetail != null) {
            stmt.bindString(12, zzzdetail);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(13, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(14, appuser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, at offset + 0. The offset lets the entity's columns start later in a
        // wider cursor. With offset 5, for example, the id is column 5 and appuser column 18.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VisitDisplaysEntity readEntity(Cursor cursor, int offset) {
        // Arguments go in the column order, and that order must match the entity constructor's
        // parameter order. Each isNull check keeps SQL NULL as Java null, since getLong would give
        // 0 and hide a missing key.
        VisitDisplaysEntity entity = new VisitDisplaysEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recordids
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectids
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzobjectid3
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzbrand
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zztypes
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzquantitys
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzremark
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzimage2id1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zzimage2id2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zzznum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zzzdetail
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // sign
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // appuser
        );
        // Returns a new instance each call. Any caching of instances by key is left to the base
        // class.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VisitDisplaysEntity entity, int offset) {
        // Overwrites every field of an existing instance in place, including setting fields to
        // null where the column is NULL, so no stale value survives a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordids(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectids(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzobjectid3(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzbrand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZztypes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzquantitys(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzremark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzimage2id1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzimage2id2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzznum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZzzdetail(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSign(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAppuser(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VisitDisplaysEntity entity, long rowId) {
        // rowId is the value SQLite assigned to the INTEGER PRIMARY KEY. Storing it on the entity
        // lets later update or delete calls find the row through getKey, and returning it hands
        // the same key back to the base class.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VisitDisplaysEntity entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VisitDisplaysEntity entity) {
        // False for an entity built without an id and not yet inserted, since only
        // updateKeyAfterInsert or a read fills the id in.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Always true. The entity has setters for every column, which the in-place readEntity
        // overload and updateKeyAfterInsert rely on.
        return true;
    }
    
}

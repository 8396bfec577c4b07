/*
 * Persists RelationsEntity objects in the RELATIONS_ENTITY table for greenDAO's AbstractDao: an
 * autoincrement Long _id and two nullable text columns, USERBP and PARTNER. bindValues writes a
 * row, readEntity reads one, and updateKeyAfterInsert puts the database-assigned id onto the
 * object. Column positions follow the Property ordinals 0 to 2, shared by the SQL, the binds and
 * the cursor reads.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.xl.RelationsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "RELATIONS_ENTITY".
*/
public class RelationsEntityDao extends AbstractDao<RelationsEntity, Long> {

    public static final String TABLENAME = "RELATIONS_ENTITY";

    /**
     * Properties of entity RelationsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only Property with the primary-key flag and is stored in the "_id" column; the
         * two text fields keep their upper-cased names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userbp = new Property(1, String.class, "userbp", false, "USERBP");
        public final static Property Partner = new Property(2, String.class, "partner", false, "PARTNER");
    }


    public RelationsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RelationsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither text column is unique or NOT NULL, so the same userbp and partner pair can be
        // stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"RELATIONS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USERBP\" TEXT," + // 1: userbp
                "\"PARTNER\" TEXT);"); // 2: partner
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RELATIONS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Bind indices are ordinals plus one: id 1, userbp 2, partner 3. A null field is skipped and
     * stays NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RelationsEntity entity) {
        // Needed because the base class reuses prepared statements; without it a skipped field
        // would keep the prior entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userbp = entity.getUserbp();
        if (userbp != null) {
            stmt.bindString(2, userbp);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(3, partner);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RelationsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userbp = entity.getUserbp();
        if (userbp != null) {
            stmt.bindString(2, userbp);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(3, partner);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Reads columns offset to offset+2 into the constructor in ordinal order. With offset 0,
     * partner comes from column 2.
     */
    @Override
    public RelationsEntity readEntity(Cursor cursor, int offset) {
        RelationsEntity entity = new RelationsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userbp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // partner
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RelationsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserbp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPartner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * The rowId returned by SQLite is also the _id value, since that column is the INTEGER PRIMARY
     * KEY. Storing it lets later updates target this row.
     */
    @Override
    protected final Long updateKeyAfterInsert(RelationsEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RelationsEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * The entity must not be null. This is true once an id has been assigned, either by hand or by
     * updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(RelationsEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

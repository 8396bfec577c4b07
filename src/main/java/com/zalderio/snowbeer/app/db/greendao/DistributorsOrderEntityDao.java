/*
 * Maps DistributorsOrderEntity objects to rows of DISTRIBUTORS_ORDER_ENTITY through greenDAO's
 * AbstractDao, with a Long key that SQLite assigns on insert and updateKeyAfterInsert writes back.
 * The four columns keep one order across Properties, createTable, both bindValues overloads and
 * readEntity. Unlike the nullable text columns, count is a primitive int stored in a NOT NULL
 * column, so it is bound and read without null checks.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.DistributorsOrderEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DISTRIBUTORS_ORDER_ENTITY".
*/
public class DistributorsOrderEntityDao extends AbstractDao<DistributorsOrderEntity, Long> {

    public static final String TABLENAME = "DISTRIBUTORS_ORDER_ENTITY";

    /**
     * Properties of entity DistributorsOrderEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Appuser = new Property(1, String.class, "appuser", false, "APPUSER");
        public final static Property Partner = new Property(2, String.class, "partner", false, "PARTNER");
        /**
         * int.class marks count as primitive, which is why createTable declares it NOT NULL and no
         * null check guards it below.
         */
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
    }


    public DistributorsOrderEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DistributorsOrderEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COUNT is the only NOT NULL column; because bindValues always binds it, an insert through
        // this DAO never leaves it empty.
        db.execSQL("CREATE TABLE " + constraint + "\"DISTRIBUTORS_ORDER_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APPUSER\" TEXT," + // 1: appuser
                "\"PARTNER\" TEXT," + // 2: partner
                "\"COUNT\" INTEGER NOT NULL );"); // 3: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISTRIBUTORS_ORDER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DistributorsOrderEntity entity) {
        // Clearing first makes skipped null fields bind as SQL NULL instead of keeping the
        // previous entity's values in the reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(3, partner);
        }
        // Bound without a null check because getCount returns a primitive, so parameter 4 always
        // has a value, matching the NOT NULL column.
        stmt.bindLong(4, entity.getCount());
    }

    /**
     * Must mirror the DatabaseStatement overload index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DistributorsOrderEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(3, partner);
        }
        stmt.bindLong(4, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when the key column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DistributorsOrderEntity readEntity(Cursor cursor, int offset) {
        // Columns start at offset; count is read with getInt and no isNull check, since rows
        // written by this DAO always hold a value there.
        DistributorsOrderEntity entity = new DistributorsOrderEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appuser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // partner
            cursor.getInt(offset + 3) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DistributorsOrderEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppuser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPartner(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DistributorsOrderEntity entity, long rowId) {
        // Copies SQLite's new row id into the entity so it can be updated or deleted by key
        // afterward.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DistributorsOrderEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DistributorsOrderEntity entity) {
        // Requires a non-null entity, unlike getKey just above.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

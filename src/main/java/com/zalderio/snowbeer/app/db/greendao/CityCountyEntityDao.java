/*
 * Maps CityCountyEntity objects to rows of the CITY_COUNTY_ENTITY table for greenDAO's
 * AbstractDao, which calls these methods to create the table, bind inserts and build entities from
 * query cursors. The type has no primary key: the key type is Void, readKey, getKey and
 * updateKeyAfterInsert return null, and hasKey returns false. The only row identity in the schema
 * is the unique index over the city and county number columns. Properties, createTable, the bind
 * indices and the cursor offsets share one column order.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.CityCountyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY_COUNTY_ENTITY".
*/
public class CityCountyEntityDao extends AbstractDao<CityCountyEntity, Void> {

    public static final String TABLENAME = "CITY_COUNTY_ENTITY";

    /**
     * Properties of entity CityCountyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * None of these is a primary key (fourth argument false); each column name doubles the
         * underscore of the property name, so ZCITY_NUM is stored in ZCITY__NUM, and raw SQL must
         * use the column names.
         */
        public final static Property ZCITY_NUM = new Property(0, String.class, "ZCITY_NUM", false, "ZCITY__NUM");
        public final static Property ZCOUNTY_NUM = new Property(1, String.class, "ZCOUNTY_NUM", false, "ZCOUNTY__NUM");
        public final static Property ZCITY_NAME = new Property(2, String.class, "ZCITY_NAME", false, "ZCITY__NAME");
        public final static Property ZCOUNTY_NAME = new Property(3, String.class, "ZCOUNTY_NAME", false, "ZCOUNTY__NAME");
    }


    public CityCountyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CityCountyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is used for the index statement, so with ifNotExists true both
        // statements can run again without error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index makes an insert fail when its city and county numbers match an existing
        // row; SQLite treats NULLs as distinct, so a row with a null in either number is never
        // rejected as a duplicate.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_COUNTY_ENTITY\" (" + //
                "\"ZCITY__NUM\" TEXT," + // 0: ZCITY_NUM
                "\"ZCOUNTY__NUM\" TEXT," + // 1: ZCOUNTY_NUM
                "\"ZCITY__NAME\" TEXT," + // 2: ZCITY_NAME
                "\"ZCOUNTY__NAME\" TEXT);"); // 3: ZCOUNTY_NAME
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CITY_COUNTY_ENTITY_ZCITY__NUM_ZCOUNTY__NUM" +
                " ON \"CITY_COUNTY_ENTITY\"" +
                " (\"ZCITY__NUM\" ASC,\"ZCOUNTY__NUM\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_COUNTY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityCountyEntity entity) {
        // Parameters are 1-based in Properties order, ZCITY_NUM at 1 through ZCOUNTY_NAME at 4;
        // clearing first makes each skipped null field bind as NULL rather than keep a value from
        // an earlier use of the statement.
        stmt.clearBindings();
 
        String ZCITY_NUM = entity.getZCITY_NUM();
        if (ZCITY_NUM != null) {
            stmt.bindString(1, ZCITY_NUM);
        }
 
        String ZCOUNTY_NUM = entity.getZCOUNTY_NUM();
        if (ZCOUNTY_NUM != null) {
            stmt.bindString(2, ZCOUNTY_NUM);
        }
 
        String ZCITY_NAME = entity.getZCITY_NAME();
        if (ZCITY_NAME != null) {
            stmt.bindString(3, ZCITY_NAME);
        }
 
        String ZCOUNTY_NAME = entity.getZCOUNTY_NAME();
        if (ZCOUNTY_NAME != null) {
            stmt.bindString(4, ZCOUNTY_NAME);
        }
    }

    /**
     * Same binding as the DatabaseStatement version, for a raw Android SQLiteStatement; keep the
     * two identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityCountyEntity entity) {
        stmt.clearBindings();
 
        String ZCITY_NUM = entity.getZCITY_NUM();
        if (ZCITY_NUM != null) {
            stmt.bindString(1, ZCITY_NUM);
        }
 
        String ZCOUNTY_NUM = entity.getZCOUNTY_NUM();
        if (ZCOUNTY_NUM != null) {
            stmt.bindString(2, ZCOUNTY_NUM);
        }
 
        String ZCITY_NAME = entity.getZCITY_NAME();
        if (ZCITY_NAME != null) {
            stmt.bindString(3, ZCITY_NAME);
        }
 
        String ZCOUNTY_NAME = entity.getZCOUNTY_NAME();
        if (ZCOUNTY_NAME != null) {
            stmt.bindString(4, ZCOUNTY_NAME);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CityCountyEntity readEntity(Cursor cursor, int offset) {
        // Each field is read from offset plus its ordinal; with offset 0, ZCITY_NAME comes from
        // column 2, and a NULL column gives null.
        CityCountyEntity entity = new CityCountyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ZCITY_NUM
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ZCOUNTY_NUM
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ZCITY_NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ZCOUNTY_NAME
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CityCountyEntity entity, int offset) {
        // Replaces all four fields from the row, setting those whose column is NULL to null.
        entity.setZCITY_NUM(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setZCOUNTY_NUM(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZCITY_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZCOUNTY_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CityCountyEntity entity, long rowId) {
        // The SQLite row id is discarded because the entity has no field to hold it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CityCountyEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CityCountyEntity entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

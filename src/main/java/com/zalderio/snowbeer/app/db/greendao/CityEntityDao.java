/*
 * Maps CityEntity objects to rows of the CITY_ENTITY table for greenDAO's AbstractDao, which calls
 * these methods to create or drop the table, bind inserts and rebuild entities from cursors. The
 * type has no primary key: the key type is Void, the key methods return null and hasKey returns
 * false, so the unique index over province and city numbers is the only row identity in the
 * schema. Properties ordinals fix one column order shared by createTable, the bind indices and the
 * cursor offsets.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.CityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CITY_ENTITY".
*/
public class CityEntityDao extends AbstractDao<CityEntity, Void> {

    public static final String TABLENAME = "CITY_ENTITY";

    /**
     * Properties of entity CityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * No property is a primary key (fourth argument false); each column name doubles the
         * underscore in the property name, for example ZPROVINCE_NUM becomes ZPROVINCE__NUM.
         */
        public final static Property ZPROVINCE_NUM = new Property(0, String.class, "ZPROVINCE_NUM", false, "ZPROVINCE__NUM");
        public final static Property ZCITY_NUM = new Property(1, String.class, "ZCITY_NUM", false, "ZCITY__NUM");
        public final static Property ZPROVINCE_NAME = new Property(2, String.class, "ZPROVINCE_NAME", false, "ZPROVINCE__NAME");
        public final static Property ZCITY_NAME = new Property(3, String.class, "ZCITY_NAME", false, "ZCITY__NAME");
    }


    public CityEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Reused for the index statement, so with ifNotExists true a repeated call leaves both
        // table and index in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A second row with the same province and city numbers fails the unique index on insert;
        // rows with a NULL in either column are not compared, as SQLite counts NULLs as distinct.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_ENTITY\" (" + //
                "\"ZPROVINCE__NUM\" TEXT," + // 0: ZPROVINCE_NUM
                "\"ZCITY__NUM\" TEXT," + // 1: ZCITY_NUM
                "\"ZPROVINCE__NAME\" TEXT," + // 2: ZPROVINCE_NAME
                "\"ZCITY__NAME\" TEXT);"); // 3: ZCITY_NAME
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CITY_ENTITY_ZPROVINCE__NUM_ZCITY__NUM" +
                " ON \"CITY_ENTITY\"" +
                " (\"ZPROVINCE__NUM\" ASC,\"ZCITY__NUM\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityEntity entity) {
        // Fields bind as 1-based parameters in Properties order, ZPROVINCE_NUM at 1 up to
        // ZCITY_NAME at 4; bindings are cleared first so a skipped null field binds as NULL and
        // not as a value left from an earlier entity.
        stmt.clearBindings();
 
        String ZPROVINCE_NUM = entity.getZPROVINCE_NUM();
        if (ZPROVINCE_NUM != null) {
            stmt.bindString(1, ZPROVINCE_NUM);
        }
 
        String ZCITY_NUM = entity.getZCITY_NUM();
        if (ZCITY_NUM != null) {
            stmt.bindString(2, ZCITY_NUM);
        }
 
        String ZPROVINCE_NAME = entity.getZPROVINCE_NAME();
        if (ZPROVINCE_NAME != null) {
            stmt.bindString(3, ZPROVINCE_NAME);
        }
 
        String ZCITY_NAME = entity.getZCITY_NAME();
        if (ZCITY_NAME != null) {
            stmt.bindString(4, ZCITY_NAME);
        }
    }

    /**
     * Mirror of the binding above for a raw Android SQLiteStatement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityEntity entity) {
        stmt.clearBindings();
 
        String ZPROVINCE_NUM = entity.getZPROVINCE_NUM();
        if (ZPROVINCE_NUM != null) {
            stmt.bindString(1, ZPROVINCE_NUM);
        }
 
        String ZCITY_NUM = entity.getZCITY_NUM();
        if (ZCITY_NUM != null) {
            stmt.bindString(2, ZCITY_NUM);
        }
 
        String ZPROVINCE_NAME = entity.getZPROVINCE_NAME();
        if (ZPROVINCE_NAME != null) {
            stmt.bindString(3, ZPROVINCE_NAME);
        }
 
        String ZCITY_NAME = entity.getZCITY_NAME();
        if (ZCITY_NAME != null) {
            stmt.bindString(4, ZCITY_NAME);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CityEntity readEntity(Cursor cursor, int offset) {
        // Each field comes from column offset plus its ordinal; with offset 4, ZCITY_NUM is read
        // from column 5, and a NULL column gives null.
        CityEntity entity = new CityEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ZPROVINCE_NUM
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ZCITY_NUM
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ZPROVINCE_NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ZCITY_NAME
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CityEntity entity, int offset) {
        // All four fields are overwritten, a NULL column giving null.
        entity.setZPROVINCE_NUM(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setZCITY_NUM(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZPROVINCE_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZCITY_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CityEntity entity, long rowId) {
        // The row id is dropped because the entity has no field for it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CityEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CityEntity entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Reads and writes ProvinceCityEntity rows in the PROVINCE_CITY_ENTITY table through greenDAO's
 * AbstractDao. The table has four text columns and no primary key, so the key type is Void.
 * readKey, getKey and updateKeyAfterInsert return null, and hasKey returns false. Rows are
 * therefore written by bindValues and read by readEntity only; none is located, updated or deleted
 * by key through this DAO.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.ProvinceCityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROVINCE_CITY_ENTITY".
*/
public class ProvinceCityEntityDao extends AbstractDao<ProvinceCityEntity, Void> {

    /**
     * Used by createTable and dropTable under the same quoted name.
     */
    public static final String TABLENAME = "PROVINCE_CITY_ENTITY";

    /**
     * Properties of entity ProvinceCityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every Property passes false for the primary-key flag, and the underscore in each field
         * name is doubled in its column, so ZPROVINCE_NUM is stored as ZPROVINCE__NUM.
         */
        public final static Property ZPROVINCE_NUM = new Property(0, String.class, "ZPROVINCE_NUM", false, "ZPROVINCE__NUM");
        public final static Property ZCITY_NUM = new Property(1, String.class, "ZCITY_NUM", false, "ZCITY__NUM");
        public final static Property ZPROVINCE_NAME = new Property(2, String.class, "ZPROVINCE_NAME", false, "ZPROVINCE__NAME");
        public final static Property ZCITY_NAME = new Property(3, String.class, "ZCITY_NAME", false, "ZCITY__NAME");
    }


    public ProvinceCityEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ProvinceCityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No id column and no UNIQUE constraint are declared, so inserting the same province and
        // city twice stores two identical rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE_CITY_ENTITY\" (" + //
                "\"ZPROVINCE__NUM\" TEXT," + // 0: ZPROVINCE_NUM
                "\"ZCITY__NUM\" TEXT," + // 1: ZCITY_NUM
                "\"ZPROVINCE__NAME\" TEXT," + // 2: ZPROVINCE_NAME
                "\"ZCITY__NAME\" TEXT);"); // 3: ZCITY_NAME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE_CITY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * With no key column, ZPROVINCE_NUM (ordinal 0) is the first field and binds at index 1,
     * through ZCITY_NAME at index 4.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProvinceCityEntity entity) {
        // Statements are reused, so clearing ensures that a null field skipped below is written as
        // NULL rather than the previous row's value.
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
     * Repeats the mapping above for an Android SQLiteStatement; both overloads must keep the same
     * order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProvinceCityEntity entity) {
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
     * There is no key column to read, so the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Cursor columns offset+0 to offset+3 feed the four constructor arguments in ordinal order; a
     * NULL cell becomes a null field.
     */
    @Override
    public ProvinceCityEntity readEntity(Cursor cursor, int offset) {
        ProvinceCityEntity entity = new ProvinceCityEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // ZPROVINCE_NUM
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ZCITY_NUM
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ZPROVINCE_NAME
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // ZCITY_NAME
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProvinceCityEntity entity, int offset) {
        entity.setZPROVINCE_NUM(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setZCITY_NUM(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZPROVINCE_NAME(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZCITY_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /**
     * rowId is discarded because the entity has no field to hold it; the object is unchanged after
     * insert.
     */
    @Override
    protected final Void updateKeyAfterInsert(ProvinceCityEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Always null, whatever the entity holds, so the base class cannot map an object back to its
     * row.
     */
    @Override
    public Void getKey(ProvinceCityEntity entity) {
        return null;
    }

    /**
     * Always false, so the base class never treats an instance of this entity as already stored.
     */
    @Override
    public boolean hasKey(ProvinceCityEntity entity) {
        return false;
    }

    /**
     * Reports that instances can be changed after construction, as the setter-based readEntity
     * above does.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

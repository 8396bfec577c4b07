/*
 * Stores ProvinceCityCountyEntity objects in the PROVINCE_CITY_COUNTY_ENTITY table: an
 * autoincrement Long _id and two text columns. greenDAO's AbstractDao calls bindValues to write a
 * row, readEntity to read one, and updateKeyAfterInsert to copy the assigned _id onto the object
 * after insert. Column positions follow the Property ordinals 0 to 2 throughout.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.ProvinceCityCountyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PROVINCE_CITY_COUNTY_ENTITY".
*/
public class ProvinceCityCountyEntityDao extends AbstractDao<ProvinceCityCountyEntity, Long> {

    public static final String TABLENAME = "PROVINCE_CITY_COUNTY_ENTITY";

    /**
     * Properties of entity ProvinceCityCountyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A field name that already contains an underscore gets it doubled in the column name:
         * PROVINCE_CITY maps to PROVINCE__CITY and CITY_COUNTY to CITY__COUNTY. Raw SQL must use
         * the doubled form.
         */
        public final static Property PROVINCE_CITY = new Property(1, String.class, "PROVINCE_CITY", false, "PROVINCE__CITY");
        public final static Property CITY_COUNTY = new Property(2, String.class, "CITY_COUNTY", false, "CITY__COUNTY");
    }


    public ProvinceCityCountyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ProvinceCityCountyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained; both text columns accept NULL and duplicate values.
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE_CITY_COUNTY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PROVINCE__CITY\" TEXT," + // 1: PROVINCE_CITY
                "\"CITY__COUNTY\" TEXT);"); // 2: CITY_COUNTY
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE_CITY_COUNTY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Ordinal plus one gives the bind index: id at 1, PROVINCE_CITY at 2, CITY_COUNTY at 3.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProvinceCityCountyEntity entity) {
        // Resets parameters left from the last use of this statement, so fields that are null and
        // not bound go in as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PROVINCE_CITY = entity.getPROVINCE_CITY();
        if (PROVINCE_CITY != null) {
            stmt.bindString(2, PROVINCE_CITY);
        }
 
        String CITY_COUNTY = entity.getCITY_COUNTY();
        if (CITY_COUNTY != null) {
            stmt.bindString(3, CITY_COUNTY);
        }
    }

    /**
     * Mirrors the overload above for a raw SQLiteStatement; change both together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProvinceCityCountyEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PROVINCE_CITY = entity.getPROVINCE_CITY();
        if (PROVINCE_CITY != null) {
            stmt.bindString(2, PROVINCE_CITY);
        }
 
        String CITY_COUNTY = entity.getCITY_COUNTY();
        if (CITY_COUNTY != null) {
            stmt.bindString(3, CITY_COUNTY);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset lets these three columns sit anywhere in a wider row. With offset 2, id is column 2
     * and CITY_COUNTY is column 4.
     */
    @Override
    public ProvinceCityCountyEntity readEntity(Cursor cursor, int offset) {
        ProvinceCityCountyEntity entity = new ProvinceCityCountyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PROVINCE_CITY
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // CITY_COUNTY
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProvinceCityCountyEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPROVINCE_CITY(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCITY_COUNTY(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * rowId is also the _id value because that column is the INTEGER PRIMARY KEY, so the entity
     * ends up holding its real key.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProvinceCityCountyEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProvinceCityCountyEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, unlike getKey; false means the object has not been given an id.
     */
    @Override
    public boolean hasKey(ProvinceCityCountyEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

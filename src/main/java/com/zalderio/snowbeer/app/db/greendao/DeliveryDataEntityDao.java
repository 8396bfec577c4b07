/*
 * Maps DeliveryDataEntity objects to rows of an eight-column SQLite table via greenDAO's
 * AbstractDao, keyed by a nullable Long id. createTable and dropTable manage the schema. The base
 * class calls bindValues to write an entity, readEntity or readKey to rebuild one from a cursor,
 * and updateKeyAfterInsert to store the generated id. Text fields may be NULL, but sizeNum, day
 * and p_type are Java ints stored in NOT NULL INTEGER columns, so they are always bound and read
 * without a null check. For each column, the property ordinal, CREATE TABLE position, bind index
 * minus one and cursor offset must agree.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DELIVERY_DATA_ENTITY".
*/
public class DeliveryDataEntityDao extends AbstractDao<DeliveryDataEntity, Long> {

    /**
     * Repeated as a literal in createTable and dropTable, so a rename must change all three.
     */
    public static final String TABLENAME = "DELIVERY_DATA_ENTITY";

    /**
     * Properties of entity DeliveryDataEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        public final static Property Productnm = new Property(2, String.class, "productnm", false, "PRODUCTNM");
        /**
         * A primitive int property, which is why its column is declared NOT NULL and is never
         * null-checked when read; the same holds for Day and P_type.
         */
        public final static Property SizeNum = new Property(3, int.class, "sizeNum", false, "SIZE_NUM");
        public final static Property Ispass = new Property(4, String.class, "ispass", false, "ISPASS");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Day = new Property(6, int.class, "day", false, "DAY");
        public final static Property P_type = new Property(7, int.class, "p_type", false, "P_TYPE");
    }


    public DeliveryDataEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DeliveryDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when requested, so creating a table that already exists does not
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DELIVERY_DATA_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"PRODUCTNM\" TEXT," + // 2: productnm
                "\"SIZE_NUM\" INTEGER NOT NULL ," + // 3: sizeNum
                "\"ISPASS\" TEXT," + // 4: ispass
                "\"CONTENT\" TEXT," + // 5: content
                "\"DAY\" INTEGER NOT NULL ," + // 6: day
                "\"P_TYPE\" INTEGER NOT NULL );"); // 7: p_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DELIVERY_DATA_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeliveryDataEntity entity) {
        // Compiled statements are reused by the base class, so bindings from the previous entity
        // are cleared before any null text field is skipped below; without this the skipped field
        // would carry the old value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and is inserted as NULL, letting the AUTOINCREMENT key supply a
        // new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String productnm = entity.getProductnm();
        if (productnm != null) {
            stmt.bindString(3, productnm);
        }
 
        // Primitive fields have no null case, so they are bound unconditionally; the int is
        // widened to long, so a size of 12 is bound as 12L at index 4.
        stmt.bindLong(4, entity.getSizeNum());
 
        String ispass = entity.getIspass();
        if (ispass != null) {
            stmt.bindString(5, ispass);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        stmt.bindLong(7, entity.getDay());
 
        stmt.bindLong(8, entity.getP_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeliveryDataEntity entity) {
        // Mirrors the DatabaseStatement overload for the framework statement type; both must keep
        // the same indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
 
        String productnm = entity.getProductnm();
        if (productnm != null) {
            stmt.bindString(3, productnm);
        }
 
        stmt.bindLong(4, entity.getSizeNum());
 
        String ispass = entity.getIspass();
        if (ispass != null) {
            stmt.bindString(5, ispass);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
 
        stmt.bindLong(7, entity.getDay());
 
        stmt.bindLong(8, entity.getP_type());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeliveryDataEntity readEntity(Cursor cursor, int offset) {
        // Offset is the first column of this entity in the row, so a joined query can place it
        // anywhere; with offset 2, sizeNum is read from column 5. The int columns use getInt
        // directly because NOT NULL guarantees a value.
        DeliveryDataEntity entity = new DeliveryDataEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productnm
            cursor.getInt(offset + 3), // sizeNum
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ispass
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.getInt(offset + 6), // day
            cursor.getInt(offset + 7) // p_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeliveryDataEntity entity, int offset) {
        // Reloads an existing object in place with the same layout as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductnm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSizeNum(cursor.getInt(offset + 3));
        entity.setIspass(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDay(cursor.getInt(offset + 6));
        entity.setP_type(cursor.getInt(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DeliveryDataEntity entity, long rowId) {
        // Stores the SQLite-assigned row id on the entity so it can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeliveryDataEntity entity) {
        // Null entities give a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeliveryDataEntity entity) {
        // No null check here, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Reports that entities are mutable, as the setter-based key update and the in-place
        // reload require.
        return true;
    }
    
}

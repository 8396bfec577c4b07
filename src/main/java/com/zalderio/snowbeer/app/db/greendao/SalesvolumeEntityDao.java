/*
 * Maps SalesvolumeEntity objects to rows of the SALESVOLUME_ENTITY SQLite table for the greenDAO
 * AbstractDao base class, which drives inserts, updates, loads and key handling through the
 * overrides below. The table has an autoincrementing _id key followed by eight nullable TEXT
 * columns. Four things follow that one column order: the Properties ordinals, the CREATE TABLE
 * list, the 1-based bind indexes and the cursor offsets. Adding or moving a column therefore means
 * changing all four together. Writes pass through bindValues, reads through readEntity, and a
 * newly assigned row id comes back to the entity via updateKeyAfterInsert.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.SalesvolumeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SALESVOLUME_ENTITY".
*/
public class SalesvolumeEntityDao extends AbstractDao<SalesvolumeEntity, Long> {

    /**
     * Both DDL strings below hard-code this same name, so renaming the table means changing the
     * constant and both statements.
     */
    public static final String TABLENAME = "SALESVOLUME_ENTITY";

    /**
     * Properties of entity SalesvolumeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in "_id". For each Property, its ordinal is its
         * column position and its cursor offset, and its bind index is the ordinal plus one;
         * Appuser, ordinal 8, binds at 9 and is read at offset + 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Partner = new Property(1, String.class, "partner", false, "PARTNER");
        public final static Property Product = new Property(2, String.class, "product", false, "PRODUCT");
        public final static Property Lastmon = new Property(3, String.class, "lastmon", false, "LASTMON");
        public final static Property Lastpurchase = new Property(4, String.class, "lastpurchase", false, "LASTPURCHASE");
        public final static Property Lastdate = new Property(5, String.class, "lastdate", false, "LASTDATE");
        public final static Property Curmon = new Property(6, String.class, "curmon", false, "CURMON");
        public final static Property Zzoutguid = new Property(7, String.class, "zzoutguid", false, "ZZOUTGUID");
        public final static Property Appuser = new Property(8, String.class, "appuser", false, "APPUSER");
    }


    public SalesvolumeEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only hand their arguments to AbstractDao; this one also gives the base
     * class the DaoSession the DAO belongs to.
     */
    public SalesvolumeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a schema that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are not reused after rows are deleted. No
        // TEXT column carries NOT NULL, so any field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SALESVOLUME_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARTNER\" TEXT," + // 1: partner
                "\"PRODUCT\" TEXT," + // 2: product
                "\"LASTMON\" TEXT," + // 3: lastmon
                "\"LASTPURCHASE\" TEXT," + // 4: lastpurchase
                "\"LASTDATE\" TEXT," + // 5: lastdate
                "\"CURMON\" TEXT," + // 6: curmon
                "\"ZZOUTGUID\" TEXT," + // 7: zzoutguid
                "\"APPUSER\" TEXT);"); // 8: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there fails with an SQL error from
        // execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SALESVOLUME_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SalesvolumeEntity entity) {
        // Statements are reused from row to row, and after clearBindings every parameter is NULL.
        // Without this call, a null field would silently keep the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next autoincrement
        // key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every remaining field follows the same rule: a null value stays a NULL column, otherwise
        // the string binds at its ordinal plus one, here partner at 2.
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String product = entity.getProduct();
        if (product != null) {
            stmt.bindString(3, product);
        }
 
        String lastmon = entity.getLastmon();
        if (lastmon != null) {
            stmt.bindString(4, lastmon);
        }
 
        String lastpurchase = entity.getLastpurchase();
        if (lastpurchase != null) {
            stmt.bindString(5, lastpurchase);
        }
 
        String lastdate = entity.getLastdate();
        if (lastdate != null) {
            stmt.bindString(6, lastdate);
        }
 
        String curmon = entity.getCurmon();
        if (curmon != null) {
            stmt.bindString(7, curmon);
        }
 
        String zzoutguid = entity.getZzoutguid();
        if (zzoutguid != null) {
            stmt.bindString(8, zzoutguid);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(9, appuser);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SalesvolumeEntity entity) {
        // This repeats the DatabaseStatement overload for the platform SQLiteStatement type. The
        // two must bind the same fields at the same indexes, or stored rows would differ depending
        // on which statement type the base class uses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String product = entity.getProduct();
        if (product != null) {
            stmt.bindString(3, product);
        }
 
        String lastmon = entity.getLastmon();
        if (lastmon != null) {
            stmt.bindString(4, lastmon);
        }
 
        String lastpurchase = entity.getLastpurchase();
        if (lastpurchase != null) {
            stmt.bindString(5, lastpurchase);
        }
 
        String lastdate = entity.getLastdate();
        if (lastdate != null) {
            stmt.bindString(6, lastdate);
        }
 
        String curmon = entity.getCurmon();
        if (curmon != null) {
            stmt.bindString(7, curmon);
        }
 
        String zzoutguid = entity.getZzoutguid();
        if (zzoutguid != null) {
            stmt.bindString(8, zzoutguid);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(9, appuser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key is at offset +
        // 0. A NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SalesvolumeEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which matches the column order;
        // for example offset + 3 feeds lastmon.
        SalesvolumeEntity entity = new SalesvolumeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // partner
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // product
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // lastmon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // lastpurchase
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastdate
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // curmon
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzoutguid
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // appuser
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SalesvolumeEntity entity, int offset) {
        // Overwrites every field of an existing instance in place, id included, so a refreshed
        // object matches the row exactly. A NULL column resets its field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartner(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProduct(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastmon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastpurchase(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastdate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCurmon(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzoutguid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAppuser(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SalesvolumeEntity entity, long rowId) {
        // rowId is the key SQLite assigned on insert; storing it on the entity lets later hasKey,
        // update and delete calls see it as stored.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SalesvolumeEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SalesvolumeEntity entity) {
        // A non-null id marks the entity as already stored, which is how save-style calls in the
        // base class choose update over insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the new key back through updateKeyAfterInsert
        // after each insert.
        return true;
    }
    
}

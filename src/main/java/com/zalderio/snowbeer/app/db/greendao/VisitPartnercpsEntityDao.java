/*
 * Maps VisitPartnercpsEntity objects to rows of the VISIT_PARTNERCPS_ENTITY SQLite table for
 * greenDAO. createTable and dropTable manage the schema. The bindValues methods write entity
 * fields into insert or update statements. The readEntity methods and readKey rebuild entities
 * from cursor rows. The column order in Properties, in the CREATE TABLE text, in the bind indices
 * and in the cursor offsets is the same in all four places, so a column added or moved has to
 * change in each of them together.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitPartnercpsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VISIT_PARTNERCPS_ENTITY".
*/
public class VisitPartnercpsEntityDao extends AbstractDao<VisitPartnercpsEntity, Long> {

    public static final String TABLENAME = "VISIT_PARTNERCPS_ENTITY";

    /**
     * Properties of entity VisitPartnercpsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each ordinal, 0 to 10, is the column's position, and only Id is the primary key, stored
         * in "_id"; readEntity reads column offset + ordinal and bindValues binds at ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Recordids = new Property(1, String.class, "recordids", false, "RECORDIDS");
        public final static Property Objectids = new Property(2, String.class, "objectids", false, "OBJECTIDS");
        public final static Property Zzzitems = new Property(3, String.class, "zzzitems", false, "ZZZITEMS");
        public final static Property Zzzbrand = new Property(4, String.class, "zzzbrand", false, "ZZZBRAND");
        public final static Property Zzbrandname = new Property(5, String.class, "zzbrandname", false, "ZZBRANDNAME");
        public final static Property Zzzquantitys = new Property(6, String.class, "zzzquantitys", false, "ZZZQUANTITYS");
        public final static Property Zzzimage4id6 = new Property(7, String.class, "zzzimage4id6", false, "ZZZIMAGE4ID6");
        public final static Property Zzimage4id6 = new Property(8, String.class, "zzimage4id6", false, "ZZIMAGE4ID6");
        public final static Property Sign = new Property(9, String.class, "sign", false, "SIGN");
        public final static Property Appuser = new Property(10, String.class, "appuser", false, "APPUSER");
    }


    /**
     * Builds the DAO without a session; the second constructor also passes the DaoSession to the
     * base class.
     */
    public VisitPartnercpsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VisitPartnercpsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL starts "CREATE TABLE IF NOT EXISTS", so running it on a
        // database that already has the table does nothing; with false, SQLite raises an error if
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Leaving "_id" NULL on insert makes SQLite assign the next rowid, and AUTOINCREMENT stops
        // it reusing ids of deleted rows; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_PARTNERCPS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORDIDS\" TEXT," + // 1: recordids
                "\"OBJECTIDS\" TEXT," + // 2: objectids
                "\"ZZZITEMS\" TEXT," + // 3: zzzitems
                "\"ZZZBRAND\" TEXT," + // 4: zzzbrand
                "\"ZZBRANDNAME\" TEXT," + // 5: zzbrandname
                "\"ZZZQUANTITYS\" TEXT," + // 6: zzzquantitys
                "\"ZZZIMAGE4ID6\" TEXT," + // 7: zzzimage4id6
                "\"ZZIMAGE4ID6\" TEXT," + // 8: zzimage4id6
                "\"SIGN\" TEXT," + // 9: sign
                "\"APPUSER\" TEXT);"); // 10: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_PARTNERCPS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitPartnercpsEntity entity) {
        // Null fields are skipped rather than bound, so the bindings must be cleared first.
        // Otherwise a reused statement would keep the previous entity's value in that slot;
        // cleared slots bind as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one past the Property ordinal: id (ordinal 0) goes to 1
            // and appuser (ordinal 10) goes to 11. An unbound id inserts NULL, so SQLite picks the
            // key.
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
 
        String zzzitems = entity.getZzzitems();
        if (zzzitems != null) {
            stmt.bindString(4, zzzitems);
        }
 
        String zzzbrand = entity.getZzzbrand();
        if (zzzbrand != null) {
            stmt.bindString(5, zzzbrand);
        }
 
        String zzbrandname = entity.getZzbrandname();
        if (zzbrandname != null) {
            stmt.bindString(6, zzbrandname);
        }
 
        String zzzquantitys = entity.getZzzquantitys();
        if (zzzquantitys != null) {
            stmt.bindString(7, zzzquantitys);
        }
 
        String zzzimage4id6 = entity.getZzzimage4id6();
        if (zzzimage4id6 != null) {
            stmt.bindString(8, zzzimage4id6);
        }
 
        String zzimage4id6 = entity.getZzimage4id6();
        if (zzimage4id6 != null) {
            stmt.bindString(9, zzimage4id6);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(10, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(11, appuser);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitPartnercpsEntity entity) {
        // Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement;
        // keep the two in step.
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
 
        String zzzitems = entity.getZzzitems();
        if (zzzitems != null) {
            stmt.bindString(4, zzzitems);
        }
 
        String zzzbrand = entity.getZzzbrand();
        if (zzzbrand != null) {
            stmt.bindString(5, zzzbrand);
        }
 
        String zzbrandname = entity.getZzbrandname();
        if (zzbrandname != null) {
            stmt.bindString(6, zzbrandname);
        }
 
        String zzzquantitys = entity.getZzzquantitys();
        if (zzzquantitys != null) {
            stmt.bindString(7, zzzquantitys);
        }
 
        String zzzimage4id6 = entity.getZzzimage4id6();
        if (zzzimage4id6 != null) {
            stmt.bindString(8, zzzimage4id6);
        }
 
        String zzimage4id6 = entity.getZzimage4id6();
        if (zzimage4id6 != null) {
            stmt.bindString(9, zzimage4id6);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(10, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(11, appuser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider row: with offset 3
        // the id is read from column 3. A NULL column yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VisitPartnercpsEntity readEntity(Cursor cursor, int offset) {
        // Every column is checked with isNull, so SQL NULL becomes Java null instead of 0 or an
        // empty value.
        VisitPartnercpsEntity entity = new VisitPartnercpsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recordids
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectids
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzzitems
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzzbrand
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzbrandname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzzquantitys
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzzimage4id6
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzimage4id6
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sign
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // appuser
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VisitPartnercpsEntity entity, int offset) {
        // Fills an existing instance in place from the same columns and offsets as the constructor
        // form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordids(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectids(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzzitems(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzzbrand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzbrandname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzzquantitys(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzzimage4id6(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzimage4id6(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSign(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAppuser(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VisitPartnercpsEntity entity, long rowId) {
        // Copies the rowid SQLite assigned on insert into the entity, so later updates and deletes
        // of that object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VisitPartnercpsEntity entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VisitPartnercpsEntity entity) {
        // An entity counts as stored only when its id is non-null; a fresh object with no id
        // reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update calls for this entity type.
        return true;
    }
    
}

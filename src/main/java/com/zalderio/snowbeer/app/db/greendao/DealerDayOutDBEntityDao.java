/*
 * Maps DealerDayOutDBEntity objects to the DEALER_DAY_OUT_DBENTITY table for greenDAO's
 * AbstractDao, keyed by a Long _id with three TEXT columns: docdate, dateproduct and rec. Writes
 * bind the four fields to parameters 1 to 4 through either bindValues overload. Reads take them
 * from cursor columns offset to offset+3, and updateKeyAfterInsert copies the id SQLite assigns
 * back into the entity. The Properties ordinals, the CREATE TABLE order, the bind indexes minus
 * one and the cursor offsets all share one sequence, so a column change has to touch every one of
 * these places.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.DealerDayOutDBEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEALER_DAY_OUT_DBENTITY".
*/
public class DealerDayOutDBEntityDao extends AbstractDao<DealerDayOutDBEntity, Long> {

    /**
     * Must match the table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "DEALER_DAY_OUT_DBENTITY";

    /**
     * Properties of entity DealerDayOutDBEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary key and maps id to column _id; Docdate, Dateproduct and
         * Rec follow at ordinals 1 to 3, matching their cursor offsets.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Docdate = new Property(1, String.class, "docdate", false, "DOCDATE");
        public final static Property Dateproduct = new Property(2, String.class, "dateproduct", false, "DATEPRODUCT");
        public final static Property Rec = new Property(3, String.class, "rec", false, "REC");
    }


    public DealerDayOutDBEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DealerDayOutDBEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, an existing table makes execSQL fail instead of being left
        // alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three data columns allow NULL, and _id is filled in by SQLite whenever a row is
        // inserted with it NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DEALER_DAY_OUT_DBENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DOCDATE\" TEXT," + // 1: docdate
                "\"DATEPRODUCT\" TEXT," + // 2: dateproduct
                "\"REC\" TEXT);"); // 3: rec
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite report an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEALER_DAY_OUT_DBENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DealerDayOutDBEntity entity) {
        // Clears every parameter to NULL so that fields skipped below do not keep values from a
        // previous entity bound to the same statement.
        stmt.clearBindings();
 
        // A null id stays unbound and goes in as NULL, letting SQLite pick the _id; bind indexes
        // are ordinals plus one, so rec at ordinal 3 binds at 4.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String docdate = entity.getDocdate();
        if (docdate != null) {
            stmt.bindString(2, docdate);
        }
 
        String dateproduct = entity.getDateproduct();
        if (dateproduct != null) {
            stmt.bindString(3, dateproduct);
        }
 
        String rec = entity.getRec();
        if (rec != null) {
            stmt.bindString(4, rec);
        }
    }

    /**
     * Same binding for a raw SQLiteStatement; keep both overloads in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DealerDayOutDBEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String docdate = entity.getDocdate();
        if (docdate != null) {
            stmt.bindString(2, docdate);
        }
 
        String dateproduct = entity.getDateproduct();
        if (dateproduct != null) {
            stmt.bindString(3, dateproduct);
        }
 
        String rec = entity.getRec();
        if (rec != null) {
            stmt.bindString(4, rec);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id from the first column of this entity's block; a NULL there yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DealerDayOutDBEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order, offset+0 to offset+3, so they must match the
        // DealerDayOutDBEntity constructor's parameter order; with offset 0, rec is read from
        // column 3.
        DealerDayOutDBEntity entity = new DealerDayOutDBEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // docdate
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dateproduct
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // rec
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DealerDayOutDBEntity entity, int offset) {
        // Overwrites all four fields of the given entity, turning NULL columns into null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDocdate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDateproduct(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRec(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DealerDayOutDBEntity entity, long rowId) {
        // Writes the assigned row id into the entity, so hasKey then returns true for it and later
        // updates target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DealerDayOutDBEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DealerDayOutDBEntity entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class it may write values such as generated keys back into entity
        // objects.
        return true;
    }
    
}

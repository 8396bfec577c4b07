/*
 * Maps DistributorDealerEntity objects to rows of a SQLite table for greenDAO's AbstractDao. The
 * table has an auto-increment integer key and eleven nullable TEXT columns. Properties fixes each
 * field's ordinal, and that one number is used in three places: the column's position in
 * createTable, its cursor offset in the readEntity methods, and, plus one, its parameter slot in
 * the bindValues methods. On insert the base class binds an entity through bindValues, runs the
 * statement and passes the new row id to updateKeyAfterInsert. On load it reads the key with
 * readKey and builds or refills an entity with readEntity. The table must exist (createTable)
 * before rows are written or read. Changing a field means editing Properties, createTable, both
 * bindValues overloads and both readEntity methods together.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.DistributorDealerEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DISTRIBUTOR_DEALER_ENTITY".
*/
public class DistributorDealerEntityDao extends AbstractDao<DistributorDealerEntity, Long> {

    /**
     * The same name is written out literally inside the SQL of createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "DISTRIBUTOR_DEALER_ENTITY";

    /**
     * Properties of entity DistributorDealerEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key (fourth argument true), and its
         * column is named _id. Every later property is a non-key String column listed in the same
         * order as the CREATE TABLE statement.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zzjxsbh = new Property(1, String.class, "zzjxsbh", false, "ZZJXSBH");
        public final static Property Zzjxsdz = new Property(2, String.class, "zzjxsdz", false, "ZZJXSDZ");
        public final static Property Zzjxsmc = new Property(3, String.class, "zzjxsmc", false, "ZZJXSMC");
        public final static Property Zzjxsdd = new Property(4, String.class, "zzjxsdd", false, "ZZJXSDD");
        public final static Property Llztxt = new Property(5, String.class, "llztxt", false, "LLZTXT");
        public final static Property Ywbtxt = new Property(6, String.class, "ywbtxt", false, "YWBTXT");
        public final static Property Record_id = new Property(7, String.class, "record_id", false, "RECORD_ID");
        public final static Property Parent_id = new Property(8, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Object_id = new Property(9, String.class, "object_id", false, "OBJECT_ID");
        public final static Property Zzact_id = new Property(10, String.class, "zzact_id", false, "ZZACT_ID");
        /**
         * This is the last ordinal, 11, which is read at cursor offset+11 and bound to slot 12. A
         * new property would take ordinal 12 and must be appended after it in every method below.
         */
        public final static Property Zzjxszt = new Property(11, String.class, "zzjxszt", false, "ZZJXSZT");
    }


    /**
     * Hands the table configuration to AbstractDao unchanged; this class keeps no state of its
     * own.
     */
    public DistributorDealerEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also gives AbstractDao the DaoSession this DAO belongs
     * to.
     */
    public DistributorDealerEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As INTEGER PRIMARY KEY AUTOINCREMENT, _id is filled by SQLite when inserted as NULL, and
        // SQLite does not hand out ids again after rows are deleted. All other columns carry no
        // NOT NULL constraint, so any of them can hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DISTRIBUTOR_DEALER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZZJXSBH\" TEXT," + // 1: zzjxsbh
                "\"ZZJXSDZ\" TEXT," + // 2: zzjxsdz
                "\"ZZJXSMC\" TEXT," + // 3: zzjxsmc
                "\"ZZJXSDD\" TEXT," + // 4: zzjxsdd
                "\"LLZTXT\" TEXT," + // 5: llztxt
                "\"YWBTXT\" TEXT," + // 6: ywbtxt
                "\"RECORD_ID\" TEXT," + // 7: record_id
                "\"PARENT_ID\" TEXT," + // 8: parent_id
                "\"OBJECT_ID\" TEXT," + // 9: object_id
                "\"ZZACT_ID\" TEXT," + // 10: zzact_id
                "\"ZZJXSZT\" TEXT);"); // 11: zzjxszt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the statement tolerates a table that is already gone; with false,
        // dropping a missing table fails inside execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISTRIBUTOR_DEALER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DistributorDealerEntity entity) {
        // Clearing first matters because a null field below is skipped rather than bound. An
        // unbound slot is NULL only if nothing is left in it from a previous use of the same
        // statement, so without this a null field could be stored with the previous entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so the insert writes NULL into _id and SQLite assigns
        // the next key. A non-null id is written as given and must not clash with an existing row.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String field goes to slot ordinal+1 because statement parameters count from 1 while
        // ordinals count from 0; zzjxsbh, ordinal 1, lands in slot 2.
        String zzjxsbh = entity.getZzjxsbh();
        if (zzjxsbh != null) {
            stmt.bindString(2, zzjxsbh);
        }
 
        String zzjxsdz = entity.getZzjxsdz();
        if (zzjxsdz != null) {
            stmt.bindString(3, zzjxsdz);
        }
 
        String zzjxsmc = entity.getZzjxsmc();
        if (zzjxsmc != null) {
            stmt.bindString(4, zzjxsmc);
        }
 
        String zzjxsdd = entity.getZzjxsdd();
        if (zzjxsdd != null) {
            stmt.bindString(5, zzjxsdd);
        }
 
        String llztxt = entity.getLlztxt();
        if (llztxt != null) {
            stmt.bindString(6, llztxt);
        }
 
        String ywbtxt = entity.getYwbtxt();
        if (ywbtxt != null) {
            stmt.bindString(7, ywbtxt);
        }
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(8, record_id);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(9, parent_id);
        }
 
        String object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindString(10, object_id);
        }
 
        String zzact_id = entity.getZzact_id();
        if (zzact_id != null) {
            stmt.bindString(11, zzact_id);
        }
 
        String zzjxszt = entity.getZzjxszt();
        if (zzjxszt != null) {
            // Slot 12 matches ordinal 11, the last column, so an entity with every field set binds
            // twelve values.
            stmt.bindString(12, zzjxszt);
        }
    }

    /**
     * Binds exactly like the DatabaseStatement overload but on Android's SQLiteStatement type.
     * Both overloads must bind the same slots in the same order, or rows written through one would
     * read back shifted through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DistributorDealerEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zzjxsbh = entity.getZzjxsbh();
        if (zzjxsbh != null) {
            stmt.bindString(2, zzjxsbh);
        }
 
        String zzjxsdz = entity.getZzjxsdz();
        if (zzjxsdz != null) {
            stmt.bindString(3, zzjxsdz);
        }
 
        String zzjxsmc = entity.getZzjxsmc();
        if (zzjxsmc != null) {
            stmt.bindString(4, zzjxsmc);
        }
 
        String zzjxsdd = entity.getZzjxsdd();
        if (zzjxsdd != null) {
            stmt.bindString(5, zzjxsdd);
        }
 
        String llztxt = entity.getLlztxt();
        if (llztxt != null) {
            stmt.bindString(6, llztxt);
        }
 
        String ywbtxt = entity.getYwbtxt();
        if (ywbtxt != null) {
            stmt.bindString(7, ywbtxt);
        }
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(8, record_id);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(9, parent_id);
        }
 
        String object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindString(10, object_id);
        }
 
        String zzact_id = entity.getZzact_id();
        if (zzact_id != null) {
            stmt.bindString(11, zzact_id);
        }
 
        String zzjxszt = entity.getZzjxszt();
        if (zzjxszt != null) {
            stmt.bindString(12, zzjxszt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset+0. The isNull check makes a NULL _id come back as
        // null rather than whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DistributorDealerEntity readEntity(Cursor cursor, int offset) {
        // Here offset is the cursor column where this entity's columns begin. With offset 3, id
        // comes from column 3 and zzjxszt from column 14. Values pass to the constructor by
        // position, so their order must match its parameter order, and each NULL column becomes a
        // null field.
        DistributorDealerEntity entity = new DistributorDealerEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zzjxsbh
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zzjxsdz
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzjxsmc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzjxsdd
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // llztxt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ywbtxt
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // record_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // parent_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // object_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zzact_id
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // zzjxszt
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DistributorDealerEntity entity, int offset) {
        // Refills an existing instance instead of creating one, using the same column layout.
        // Every field, id included, is overwritten, and a NULL column sets the field to null
        // rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZzjxsbh(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZzjxsdz(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzjxsmc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzjxsdd(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLlztxt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setYwbtxt(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRecord_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setParent_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setObject_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzact_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZzjxszt(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DistributorDealerEntity entity, long rowId) {
        // Stores the row id SQLite assigned so that later updates and deletes through this DAO can
        // locate the row. The same value is returned as the key for AbstractDao to record.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DistributorDealerEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DistributorDealerEntity entity) {
        // Unlike getKey this reads from entity directly, so the argument must be non-null. The
        // result is true once the caller has set an id, or once updateKeyAfterInsert or readEntity
        // has set it.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type can have their key written
        // back, which lets it call updateKeyAfterInsert after inserts.
        return true;
    }
    
}

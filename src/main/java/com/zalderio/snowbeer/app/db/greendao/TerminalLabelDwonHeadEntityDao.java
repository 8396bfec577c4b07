/*
 * Maps TerminalLabelDwonHeadEntity objects to an eleven-column SQLite table with no primary key,
 * through greenDAO's AbstractDao. createTable and dropTable manage the schema. The bindValues pair
 * writes entity fields into prepared statements, and the readEntity pair reads a cursor row into a
 * new or existing object. Every column except MAX_LEVEL is nullable text or integer. MAX_LEVEL is
 * an int that is always bound and read without a null check. Property ordinals, column order, bind
 * indexes and cursor offsets must agree: ordinal n is bound at parameter n+1 and read at offset+n.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TERMINAL_LABEL_DWON_HEAD_ENTITY".
*/
public class TerminalLabelDwonHeadEntityDao extends AbstractDao<TerminalLabelDwonHeadEntity, Void> {

    /**
     * createTable and dropTable repeat this literal rather than using the constant, so a rename
     * must touch all three places.
     */
    public static final String TABLENAME = "TERMINAL_LABEL_DWON_HEAD_ENTITY";

    /**
     * Properties of entity TerminalLabelDwonHeadEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal, the first argument, is the cursor offset used by readEntity. The
         * primary-key flag is false for every property, so the table has no key.
         */
        public final static Property Zid = new Property(0, Long.class, "zid", false, "ZID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Ywx_yc = new Property(2, String.class, "ywx_yc", false, "YWX_YC");
        public final static Property Ywx_ka = new Property(3, String.class, "ywx_ka", false, "YWX_KA");
        public final static Property Ywx_cy = new Property(4, String.class, "ywx_cy", false, "YWX_CY");
        /**
         * This is the only primitive property, so its Java value can never be null. It matches the
         * NOT NULL MAX_LEVEL column.
         */
        public final static Property Max_level = new Property(5, int.class, "max_level", false, "MAX_LEVEL");
        public final static Property Ywx_ct = new Property(6, String.class, "ywx_ct", false, "YWX_CT");
        public final static Property Ywx = new Property(7, String.class, "ywx", false, "YWX");
        public final static Property Type_desc = new Property(8, String.class, "type_desc", false, "TYPE_DESC");
        public final static Property Start_date = new Property(9, String.class, "start_date", false, "START_DATE");
        public final static Property End_date = new Property(10, String.class, "end_date", false, "END_DATE");
    }


    public TerminalLabelDwonHeadEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TerminalLabelDwonHeadEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as it is instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TERMINAL_LABEL_DWON_HEAD_ENTITY\" (" + //
                "\"ZID\" INTEGER," + // 0: zid
                "\"ID\" TEXT," + // 1: id
                "\"YWX_YC\" TEXT," + // 2: ywx_yc
                "\"YWX_KA\" TEXT," + // 3: ywx_ka
                "\"YWX_CY\" TEXT," + // 4: ywx_cy
                "\"MAX_LEVEL\" INTEGER NOT NULL ," + // 5: max_level
                "\"YWX_CT\" TEXT," + // 6: ywx_ct
                "\"YWX\" TEXT," + // 7: ywx
                "\"TYPE_DESC\" TEXT," + // 8: type_desc
                "\"START_DATE\" TEXT," + // 9: start_date
                "\"END_DATE\" TEXT);"); // 10: end_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite reports an error if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERMINAL_LABEL_DWON_HEAD_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TerminalLabelDwonHeadEntity entity) {
        // Clearing is needed because the statement is reused. A field skipped for being null would
        // otherwise keep the value bound for the previous entity, instead of becoming NULL.
        stmt.clearBindings();
 
        Long zid = entity.getZid();
        if (zid != null) {
            stmt.bindLong(1, zid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String ywx_yc = entity.getYwx_yc();
        if (ywx_yc != null) {
            stmt.bindString(3, ywx_yc);
        }
 
        String ywx_ka = entity.getYwx_ka();
        if (ywx_ka != null) {
            stmt.bindString(4, ywx_ka);
        }
 
        String ywx_cy = entity.getYwx_cy();
        if (ywx_cy != null) {
            stmt.bindString(5, ywx_cy);
        }
 
        // This is bound unconditionally, since an int cannot be null. It is the single place where
        // a field reaches its parameter without a null check.
        stmt.bindLong(6, entity.getMax_level());
 
        String ywx_ct = entity.getYwx_ct();
        if (ywx_ct != null) {
            stmt.bindString(7, ywx_ct);
        }
 
        String ywx = entity.getYwx();
        if (ywx != null) {
            stmt.bindString(8, ywx);
        }
 
        String type_desc = entity.getType_desc();
        if (type_desc != null) {
            stmt.bindString(9, type_desc);
        }
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(10, start_date);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            // For example, end_date has ordinal 10 and so binds to parameter 11, the last of the
            // eleven placeholders.
            stmt.bindString(11, end_date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TerminalLabelDwonHeadEntity entity) {
        // This is the same binding for Android's SQLiteStatement. Any change to the column list
        // must be made here and in the DatabaseStatement version.
        stmt.clearBindings();
 
        Long zid = entity.getZid();
        if (zid != null) {
            stmt.bindLong(1, zid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String ywx_yc = entity.getYwx_yc();
        if (ywx_yc != null) {
            stmt.bindString(3, ywx_yc);
        }
 
        String ywx_ka = entity.getYwx_ka();
        if (ywx_ka != null) {
            stmt.bindString(4, ywx_ka);
        }
 
        String ywx_cy = entity.getYwx_cy();
        if (ywx_cy != null) {
            stmt.bindString(5, ywx_cy);
        }
 
        stmt.bindLong(6, entity.getMax_level());
 
        String ywx_ct = entity.getYwx_ct();
        if (ywx_ct != null) {
            stmt.bindString(7, ywx_ct);
        }
 
        String ywx = entity.getYwx();
        if (ywx != null) {
            stmt.bindString(8, ywx);
        }
 
        String type_desc = entity.getType_desc();
        if (type_desc != null) {
            stmt.bindString(9, type_desc);
        }
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(10, start_date);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(11, end_date);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }    

    @Override
    public TerminalLabelDwonHeadEntity readEntity(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor, so column k of the table
        // is read at offset+k. Nullable columns are checked with isNull so that a NULL gives a
        // null field. max_level is read directly with getInt, which relies on the NOT NULL column
        // never holding NULL.
        TerminalLabelDwonHeadEntity entity = new TerminalLabelDwonHeadEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // zid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ywx_yc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ywx_ka
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ywx_cy
            cursor.getInt(offset + 5), // max_level
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ywx_ct
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ywx
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // type_desc
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // start_date
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // end_date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TerminalLabelDwonHeadEntity entity, int offset) {
        // This reuses an existing object and overwrites every field through setters. The offsets
        // must stay identical to the constructor path above.
        entity.setZid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setYwx_yc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setYwx_ka(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYwx_cy(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMax_level(cursor.getInt(offset + 5));
        entity.setYwx_ct(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setYwx(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setType_desc(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStart_date(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEnd_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(TerminalLabelDwonHeadEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TerminalLabelDwonHeadEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(TerminalLabelDwonHeadEntity entity) {
        // Always false, so greenDAO's save() always inserts a new row rather than updating an
        // existing one.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

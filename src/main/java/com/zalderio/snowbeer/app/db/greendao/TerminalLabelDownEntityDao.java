/*
 * Maps TerminalLabelDownEntity objects to rows of a twelve-column SQLite table that has no primary
 * key, for greenDAO's AbstractDao to drive. The static createTable and dropTable manage the
 * schema. The two bindValues methods copy entity fields into a prepared statement for insert or
 * update. The two readEntity methods copy a cursor row back, either into a new object or into an
 * existing one through setters. Property ordinals, CREATE TABLE column order, bind indexes and
 * cursor offsets must all line up: the field with ordinal n is bound at parameter n+1 and read at
 * offset+n. The key type is Void, so every key method returns null or false.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TERMINAL_LABEL_DOWN_ENTITY".
*/
public class TerminalLabelDownEntityDao extends AbstractDao<TerminalLabelDownEntity, Void> {

    /**
     * This is the table name used in SQL. createTable and dropTable repeat the literal instead of
     * using this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "TERMINAL_LABEL_DOWN_ENTITY";

    /**
     * Properties of entity TerminalLabelDownEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor offset that readEntity uses. The primary-key flag is
         * false for every column here, including ZID.
         */
        public final static Property Zid = new Property(0, Long.class, "zid", false, "ZID");
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property Type_desc = new Property(2, String.class, "type_desc", false, "TYPE_DESC");
        public final static Property Ywx = new Property(3, String.class, "ywx", false, "YWX");
        public final static Property Ztype1_num = new Property(4, String.class, "ztype1_num", false, "ZTYPE1_NUM");
        public final static Property Ztype1_name = new Property(5, String.class, "ztype1_name", false, "ZTYPE1_NAME");
        public final static Property Ztype2_num = new Property(6, String.class, "ztype2_num", false, "ZTYPE2_NUM");
        public final static Property Ztype2_name = new Property(7, String.class, "ztype2_name", false, "ZTYPE2_NAME");
        public final static Property Ztype3_num = new Property(8, String.class, "ztype3_num", false, "ZTYPE3_NUM");
        public final static Property Ztype3_name = new Property(9, String.class, "ztype3_name", false, "ZTYPE3_NAME");
        public final static Property Ztype4_num = new Property(10, String.class, "ztype4_num", false, "ZTYPE4_NUM");
        public final static Property Ztype4_name = new Property(11, String.class, "ztype4_name", false, "ZTYPE4_NAME");
    }


    public TerminalLabelDownEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This is the same as the single-argument constructor, except that it also hands AbstractDao
     * the DaoSession this DAO belongs to.
     */
    public TerminalLabelDownEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so running
        // it against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. No column is NOT NULL, PRIMARY KEY
        // or UNIQUE, so every field may be NULL and identical rows can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"TERMINAL_LABEL_DOWN_ENTITY\" (" + //
                "\"ZID\" INTEGER," + // 0: zid
                "\"ID\" TEXT," + // 1: id
                "\"TYPE_DESC\" TEXT," + // 2: type_desc
                "\"YWX\" TEXT," + // 3: ywx
                "\"ZTYPE1_NUM\" TEXT," + // 4: ztype1_num
                "\"ZTYPE1_NAME\" TEXT," + // 5: ztype1_name
                "\"ZTYPE2_NUM\" TEXT," + // 6: ztype2_num
                "\"ZTYPE2_NAME\" TEXT," + // 7: ztype2_name
                "\"ZTYPE3_NUM\" TEXT," + // 8: ztype3_num
                "\"ZTYPE3_NAME\" TEXT," + // 9: ztype3_name
                "\"ZTYPE4_NUM\" TEXT," + // 10: ztype4_num
                "\"ZTYPE4_NAME\" TEXT);"); // 11: ztype4_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there makes SQLite raise an error
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERMINAL_LABEL_DOWN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TerminalLabelDownEntity entity) {
        // SQLite keeps a statement's bindings until they are cleared, and the statement is reused
        // from row to row. Without this call, a null field would silently keep the previous
        // entity's value. After clearing, any parameter left unbound is written as NULL.
        stmt.clearBindings();
 
        Long zid = entity.getZid();
        if (zid != null) {
            // ZID is the only integer column and is bound with bindLong. Every other field is a
            // String bound with bindString at its ordinal plus one.
            stmt.bindLong(1, zid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String type_desc = entity.getType_desc();
        if (type_desc != null) {
            stmt.bindString(3, type_desc);
        }
 
        String ywx = entity.getYwx();
        if (ywx != null) {
            stmt.bindString(4, ywx);
        }
 
        String ztype1_num = entity.getZtype1_num();
        if (ztype1_num != null) {
            stmt.bindString(5, ztype1_num);
        }
 
        String ztype1_name = entity.getZtype1_name();
        if (ztype1_name != null) {
            stmt.bindString(6, ztype1_name);
        }
 
        String ztype2_num = entity.getZtype2_num();
        if (ztype2_num != null) {
            stmt.bindString(7, ztype2_num);
        }
 
        String ztype2_name = entity.getZtype2_name();
        if (ztype2_name != null) {
            stmt.bindString(8, ztype2_name);
        }
 
        String ztype3_num = entity.getZtype3_num();
        if (ztype3_num != null) {
            stmt.bindString(9, ztype3_num);
        }
 
        String ztype3_name = entity.getZtype3_name();
        if (ztype3_name != null) {
            stmt.bindString(10, ztype3_name);
        }
 
        String ztype4_num = entity.getZtype4_num();
        if (ztype4_num != null) {
            stmt.bindString(11, ztype4_num);
        }
 
        String ztype4_name = entity.getZtype4_name();
        if (ztype4_name != null) {
            // For example, ztype4_name has ordinal 11, so it goes to parameter 12, the last
            // placeholder of the twelve-column statement.
            stmt.bindString(12, ztype4_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TerminalLabelDownEntity entity) {
        // This mirrors the DatabaseStatement version, but for Android's own SQLiteStatement. The
        // two must be edited together, or rows will be stored differently depending on which
        // statement type is in use.
        stmt.clearBindings();
 
        Long zid = entity.getZid();
        if (zid != null) {
            stmt.bindLong(1, zid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String type_desc = entity.getType_desc();
        if (type_desc != null) {
            stmt.bindString(3, type_desc);
        }
 
        String ywx = entity.getYwx();
        if (ywx != null) {
            stmt.bindString(4, ywx);
        }
 
        String ztype1_num = entity.getZtype1_num();
        if (ztype1_num != null) {
            stmt.bindString(5, ztype1_num);
        }
 
        String ztype1_name = entity.getZtype1_name();
        if (ztype1_name != null) {
            stmt.bindString(6, ztype1_name);
        }
 
        String ztype2_num = entity.getZtype2_num();
        if (ztype2_num != null) {
            stmt.bindString(7, ztype2_num);
        }
 
        String ztype2_name = entity.getZtype2_name();
        if (ztype2_name != null) {
            stmt.bindString(8, ztype2_name);
        }
 
        String ztype3_num = entity.getZtype3_num();
        if (ztype3_num != null) {
            stmt.bindString(9, ztype3_num);
        }
 
        String ztype3_name = entity.getZtype3_name();
        if (ztype3_name != null) {
            stmt.bindString(10, ztype3_name);
        }
 
        String ztype4_num = entity.getZtype4_num();
        if (ztype4_num != null) {
            stmt.bindString(11, ztype4_num);
        }
 
        String ztype4_name = entity.getZtype4_name();
        if (ztype4_name != null) {
            stmt.bindString(12, ztype4_name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public TerminalLabelDownEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the same code works when
        // these columns follow others in a wider result. Each field checks isNull first so that a
        // NULL column yields a null field. For example, with offset 0, ztype2_num comes from
        // column 6.
        TerminalLabelDownEntity entity = new TerminalLabelDownEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // zid
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // type_desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ywx
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ztype1_num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ztype1_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ztype2_num
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ztype2_name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ztype3_num
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ztype3_name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ztype4_num
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // ztype4_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TerminalLabelDownEntity entity, int offset) {
        // This refills an existing object through its setters, using exactly the offsets of the
        // constructor path above. Keep the two in step whenever a column is added.
        entity.setZid(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType_desc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setYwx(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZtype1_num(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZtype1_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZtype2_num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZtype2_name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZtype3_num(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZtype3_name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZtype4_num(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZtype4_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(TerminalLabelDownEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(TerminalLabelDownEntity entity) {
        // No entity carries a key, so none is returned, even for a non-null entity.
        return null;
    }

    @Override
    public boolean hasKey(TerminalLabelDownEntity entity) {
        // Always false, so greenDAO's save() inserts a new row every time instead of updating an
        // existing one.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps TerminalTypeEntity objects to rows of the TERMINAL_TYPE_ENTITY SQLite table for greenDAO:
 * one nullable Long key plus thirteen nullable text columns. createTable and dropTable manage the
 * schema. The two bindValues overloads copy an entity's fields into statement parameters for
 * inserts and updates. readKey and the two readEntity overloads copy a cursor row back into an
 * entity. The Properties ordinals, the column order in createTable, the 1-based bind indexes and
 * the cursor offsets all follow one column order, so adding, removing or reordering a column means
 * changing every one of these places together.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TERMINAL_TYPE_ENTITY".
*/
public class TerminalTypeEntityDao extends AbstractDao<TerminalTypeEntity, Long> {

    /**
     * Table name exposed to callers; createTable and dropTable spell the same name as literals, so
     * a rename has to touch all three.
     */
    public static final String TABLENAME = "TERMINAL_TYPE_ENTITY";

    /**
     * Properties of entity TerminalTypeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Key property: ordinal 0 matches the first column in createTable, bind parameter 1 and
         * cursor column offset + 0, and it maps to the column named "_id" rather than "ID".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every other property follows the same rule: ordinal n is column n in createTable, bind
         * parameter n + 1 and cursor column offset + n; Zswiftnumber, for example, has ordinal 1,
         * is bound at index 2 and is read at offset + 1.
         */
        public final static Property Zswiftnumber = new Property(1, String.class, "zswiftnumber", false, "ZSWIFTNUMBER");
        public final static Property Ztype0num = new Property(2, String.class, "ztype0num", false, "ZTYPE0NUM");
        public final static Property Ztype0name = new Property(3, String.class, "ztype0name", false, "ZTYPE0NAME");
        public final static Property Ztype1num = new Property(4, String.class, "ztype1num", false, "ZTYPE1NUM");
        public final static Property Ztype1name = new Property(5, String.class, "ztype1name", false, "ZTYPE1NAME");
        public final static Property Ztype2num = new Property(6, String.class, "ztype2num", false, "ZTYPE2NUM");
        public final static Property Ztype2name = new Property(7, String.class, "ztype2name", false, "ZTYPE2NAME");
        public final static Property Ztype3num = new Property(8, String.class, "ztype3num", false, "ZTYPE3NUM");
        public final static Property Ztype3name = new Property(9, String.class, "ztype3name", false, "ZTYPE3NAME");
        /**
         * Worked check: Zareanum has ordinal 10, is bound at index 11 and is read at offset + 10;
         * if any of these three disagree after an edit, values land in the wrong column.
         */
        public final static Property Zareanum = new Property(10, String.class, "zareanum", false, "ZAREANUM");
        public final static Property Zareaname = new Property(11, String.class, "zareaname", false, "ZAREANAME");
        public final static Property Salesorg = new Property(12, String.class, "salesorg", false, "SALESORG");
        /**
         * Last property, ordinal 13, so the table has fourteen columns and bindValues uses
         * parameter indexes 1 to 14.
         */
        public final static Property Appuser = new Property(13, String.class, "appuser", false, "APPUSER");
    }


    /**
     * Builds the DAO from a DaoConfig with no DaoSession attached.
     */
    public TerminalTypeEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used together with a DaoSession, which is handed to AbstractDao along with the
     * config.
     */
    public TerminalTypeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS
        // "TERMINAL_TYPE_ENTITY" (...), so calling it on an existing table is harmless; with
        // false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL _id gets the
        // next id from SQLite; the other columns are TEXT with no NOT NULL constraint, which
        // matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"TERMINAL_TYPE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZSWIFTNUMBER\" TEXT," + // 1: zswiftnumber
                "\"ZTYPE0NUM\" TEXT," + // 2: ztype0num
                "\"ZTYPE0NAME\" TEXT," + // 3: ztype0name
                "\"ZTYPE1NUM\" TEXT," + // 4: ztype1num
                "\"ZTYPE1NAME\" TEXT," + // 5: ztype1name
                "\"ZTYPE2NUM\" TEXT," + // 6: ztype2num
                "\"ZTYPE2NAME\" TEXT," + // 7: ztype2name
                "\"ZTYPE3NUM\" TEXT," + // 8: ztype3num
                "\"ZTYPE3NAME\" TEXT," + // 9: ztype3name
                "\"ZAREANUM\" TEXT," + // 10: zareanum
                "\"ZAREANAME\" TEXT," + // 11: zareaname
                "\"SALESORG\" TEXT," + // 12: salesorg
                "\"APPUSER\" TEXT);"); // 13: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there is not an error; either way all
        // stored rows are removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERMINAL_TYPE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity; parameter indexes are 1-based, one more
     * than each property's ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TerminalTypeEntity entity) {
        // Clearing first matters because null fields below are skipped rather than bound; without
        // it, a statement reused for a second entity would keep the first entity's value in any
        // column the second one leaves null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which the AUTOINCREMENT key replaces with a fresh
        // row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zswiftnumber = entity.getZswiftnumber();
        // Each text field uses the same rule: null leaves the parameter unbound and therefore
        // NULL, and any other string is bound unchanged.
        if (zswiftnumber != null) {
            stmt.bindString(2, zswiftnumber);
        }
 
        String ztype0num = entity.getZtype0num();
        if (ztype0num != null) {
            stmt.bindString(3, ztype0num);
        }
 
        String ztype0name = entity.getZtype0name();
        if (ztype0name != null) {
            stmt.bindString(4, ztype0name);
        }
 
        String ztype1num = entity.getZtype1num();
        if (ztype1num != null) {
            stmt.bindString(5, ztype1num);
        }
 
        String ztype1name = entity.getZtype1name();
        if (ztype1name != null) {
            stmt.bindString(6, ztype1name);
        }
 
        String ztype2num = entity.getZtype2num();
        if (ztype2num != null) {
            stmt.bindString(7, ztype2num);
        }
 
        String ztype2name = entity.getZtype2name();
        if (ztype2name != null) {
            stmt.bindString(8, ztype2name);
        }
 
        String ztype3num = entity.getZtype3num();
        if (ztype3num != null) {
            stmt.bindString(9, ztype3num);
        }
 
        String ztype3name = entity.getZtype3name();
        if (ztype3name != null) {
            stmt.bindString(10, ztype3name);
        }
 
        String zareanum = entity.getZareanum();
        if (zareanum != null) {
            stmt.bindString(11, zareanum);
        }
 
        String zareaname = entity.getZareaname();
        if (zareaname != null) {
            stmt.bindString(12, zareaname);
        }
 
        String salesorg = entity.getSalesorg();
        if (salesorg != null) {
            stmt.bindString(13, salesorg);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(14, appuser);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement; the
     * two must keep identical indexes and null handling or rows would differ depending on which
     * statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TerminalTypeEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zswiftnumber = entity.getZswiftnumber();
        if (zswiftnumber != null) {
            stmt.bindString(2, zswiftnumber);
        }
 
        String ztype0num = entity.getZtype0num();
        if (ztype0num != null) {
            stmt.bindString(3, ztype0num);
        }
 
        String ztype0name = entity.getZtype0name();
        if (ztype0name != null) {
            stmt.bindString(4, ztype0name);
        }
 
        String ztype1num = entity.getZtype1num();
        if (ztype1num != null) {
            stmt.bindString(5, ztype1num);
        }
 
        String ztype1name = entity.getZtype1name();
        if (ztype1name != null) {
            stmt.bindString(6, ztype1name);
        }
 
        String ztype2num = entity.getZtype2num();
        if (ztype2num != null) {
            stmt.bindString(7, ztype2num);
        }
 
        String ztype2name = entity.getZtype2name();
        if (ztype2name != null) {
            stmt.bindString(8, ztype2name);
        }
 
        String ztype3num = entity.getZtype3num();
        if (ztype3num != null) {
            stmt.bindString(9, ztype3num);
        }
 
        String ztype3name = entity.getZtype3name();
        if (ztype3name != null) {
            stmt.bindString(10, ztype3name);
        }
 
        String zareanum = entity.getZareanum();
        if (zareanum != null) {
            stmt.bindString(11, zareanum);
        }
 
        String zareaname = entity.getZareaname();
        if (zareaname != null) {
            stmt.bindString(12, zareaname);
        }
 
        String salesorg = entity.getSalesorg();
        if (salesorg != null) {
            stmt.bindString(13, salesorg);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(14, appuser);
        }
    }

    /**
     * Reads only the key from the id column at offset; a NULL column yields null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TerminalTypeEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the row whose columns start at offset, reading column n at
        // offset + n and passing the values to the constructor in property order, so the
        // constructor's parameters must stay in the table's column order.
        TerminalTypeEntity entity = new TerminalTypeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zswiftnumber
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ztype0num
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ztype0name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ztype1num
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ztype1name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ztype2num
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ztype2name
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // ztype3num
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // ztype3name
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zareanum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zareaname
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // salesorg
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // appuser
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TerminalTypeEntity entity, int offset) {
        // Refreshes an existing entity in place from the same columns, overwriting every field,
        // including setting null wherever the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZswiftnumber(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZtype0num(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZtype0name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZtype1num(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZtype1name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZtype2num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZtype2name(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZtype3num(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZtype3name(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZareanum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZareaname(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSalesorg(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAppuser(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * Receives SQLite's row id after an insert; storing it in the entity lets later updates or
     * deletes of the same object find the new row.
     */
    @Override
    protected final Long updateKeyAfterInsert(TerminalTypeEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null when the entity itself is null.
     */
    @Override
    public Long getKey(TerminalTypeEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TerminalTypeEntity entity) {
        // Unlike getKey, this dereferences entity and so needs a non-null argument; true means the
        // entity already has an id.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Marks rows of this table as updatable, so update calls on this DAO are allowed.
        return true;
    }
    
}

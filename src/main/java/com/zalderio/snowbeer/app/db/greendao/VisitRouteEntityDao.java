/*
 * Converts VisitRouteEntity objects to and from rows of a thirteen-column table through greenDAO's
 * AbstractDao, with a Void key type and no primary key column. Ten columns are nullable: one Long
 * and nine Strings. Three are NOT NULL and backed by Java primitives: two ints, and a boolean
 * stored as 0 or 1. bindValues writes an entity into a statement by 1-based position, and both
 * readEntity methods read a row by offset plus Property ordinal, so the ordinals, the createTable
 * column order, the bind positions and the constructor argument order must agree. The key methods
 * return null or false, so SAVE_ID is an ordinary nullable column that an insert does not fill
 * from the row id.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VISIT_ROUTE_ENTITY".
*/
public class VisitRouteEntityDao extends AbstractDao<VisitRouteEntity, Void> {

    /**
     * createTable and dropTable repeat this name as a literal, so all three must change together.
     */
    public static final String TABLENAME = "VISIT_ROUTE_ENTITY";

    /**
     * Properties of entity VisitRouteEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Save_id is typed Long rather than long, so it can be null. Its primary-key flag is
         * false, like every other Property here, and updateKeyAfterInsert never copies the insert
         * row id into it.
         */
        public final static Property Save_id = new Property(0, Long.class, "save_id", false, "SAVE_ID");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property Id = new Property(2, String.class, "id", false, "ID");
        public final static Property Datefrom = new Property(3, String.class, "datefrom", false, "DATEFROM");
        public final static Property Dateto = new Property(4, String.class, "dateto", false, "DATETO");
        public final static Property Zdes = new Property(5, String.class, "zdes", false, "ZDES");
        public final static Property Description = new Property(6, String.class, "description", false, "DESCRIPTION");
        public final static Property Partnerno = new Property(7, String.class, "partnerno", false, "PARTNERNO");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        public final static Property Appuser = new Property(9, String.class, "appuser", false, "APPUSER");
        /**
         * The last three Properties use primitive types (int, int, boolean). That is why
         * createTable declares them NOT NULL and why the binders and readers skip the null checks
         * used for the other columns.
         */
        public final static Property Terminalnum = new Property(10, int.class, "terminalnum", false, "TERMINALNUM");
        public final static Property Terminal_no = new Property(11, int.class, "terminal_no", false, "TERMINAL_NO");
        /**
         * The boolean is stored as INTEGER: bindValues writes 1 or 0, and readEntity maps any
         * nonzero value back to true.
         */
        public final static Property IsChoose = new Property(12, boolean.class, "isChoose", false, "IS_CHOOSE");
    }


    /**
     * Builds the DAO from the table configuration only, without an owning session.
     */
    public VisitRouteEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the base class together with the configuration.
     */
    public VisitRouteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating a table that
        // already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only TERMINALNUM, TERMINAL_NO and IS_CHOOSE are NOT NULL. SAVE_ID is a plain INTEGER,
        // not INTEGER PRIMARY KEY, so SQLite does not make it an alias of the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_ROUTE_ENTITY\" (" + //
                "\"SAVE_ID\" INTEGER," + // 0: save_id
                "\"GUID\" TEXT," + // 1: guid
                "\"ID\" TEXT," + // 2: id
                "\"DATEFROM\" TEXT," + // 3: datefrom
                "\"DATETO\" TEXT," + // 4: dateto
                "\"ZDES\" TEXT," + // 5: zdes
                "\"DESCRIPTION\" TEXT," + // 6: description
                "\"PARTNERNO\" TEXT," + // 7: partnerno
                "\"STATUS\" TEXT," + // 8: status
                "\"APPUSER\" TEXT," + // 9: appuser
                "\"TERMINALNUM\" INTEGER NOT NULL ," + // 10: terminalnum
                "\"TERMINAL_NO\" INTEGER NOT NULL ," + // 11: terminal_no
                "\"IS_CHOOSE\" INTEGER NOT NULL );"); // 12: isChoose
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_ROUTE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds the ten nullable fields only when they are non-null, and the three primitive fields
     * every time. Positions run from 1 to 13, one above each Property ordinal.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitRouteEntity entity) {
        // Resets every parameter to NULL first, so a skipped null field cannot inherit a value
        // from an earlier use of the statement.
        stmt.clearBindings();
 
        Long save_id = entity.getSave_id();
        if (save_id != null) {
            // The Long is unboxed for bindLong; the null check above keeps a null save_id from
            // reaching that unboxing.
            stmt.bindLong(1, save_id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String datefrom = entity.getDatefrom();
        if (datefrom != null) {
            stmt.bindString(4, datefrom);
        }
 
        String dateto = entity.getDateto();
        if (dateto != null) {
            stmt.bindString(5, dateto);
        }
 
        String zdes = entity.getZdes();
        if (zdes != null) {
            stmt.bindString(6, zdes);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String partnerno = entity.getPartnerno();
        if (partnerno != null) {
            stmt.bindString(8, partnerno);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(10, appuser);
        }
 
        // Primitive getters cannot return null, so these three are always bound, which keeps the
        // NOT NULL constraints satisfied.
        stmt.bindLong(11, entity.getTerminalnum());
 
        stmt.bindLong(12, entity.getTerminal_no());
 
        // true becomes 1 and false becomes 0; for example, isChoose true binds 1L at position 13.
        stmt.bindLong(13, entity.getIsChoose() ? 1L: 0L);
    }

    /**
     * Identical to the DatabaseStatement overload, but for Android's SQLiteStatement; a change to
     * one needs the same change in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitRouteEntity entity) {
        stmt.clearBindings();
 
        Long save_id = entity.getSave_id();
        if (save_id != null) {
            stmt.bindLong(1, save_id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(3, id);
        }
 
        String datefrom = entity.getDatefrom();
        if (datefrom != null) {
            stmt.bindString(4, datefrom);
        }
 
        String dateto = entity.getDateto();
        if (dateto != null) {
            stmt.bindString(5, dateto);
        }
 
        String zdes = entity.getZdes();
        if (zdes != null) {
            stmt.bindString(6, zdes);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
 
        String partnerno = entity.getPartnerno();
        if (partnerno != null) {
            stmt.bindString(8, partnerno);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(10, appuser);
        }
 
        stmt.bindLong(11, entity.getTerminalnum());
 
        stmt.bindLong(12, entity.getTerminal_no());
 
        stmt.bindLong(13, entity.getIsChoose() ? 1L: 0L);
    }

    /**
     * The table has no key column, so the result is null whatever the offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Reads column offset + n for ordinal n; at offset 0, terminalnum comes from column 10 and
     * isChoose from column 12.
     */
    @Override
    public VisitRouteEntity readEntity(Cursor cursor, int offset) {
        // getInt and getShort are called without an isNull check because those three columns are
        // declared NOT NULL.
        VisitRouteEntity entity = new VisitRouteEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // save_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // datefrom
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // dateto
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zdes
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // partnerno
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // appuser
            cursor.getInt(offset + 10), // terminalnum
            cursor.getInt(offset + 11), // terminal_no
            cursor.getShort(offset + 12) != 0 // isChoose
        );
        return entity;
    }
     
    /**
     * Refills an existing instance. Every setter runs, so NULL text columns reset their fields to
     * null and the primitive fields take the stored numbers.
     */
    @Override
    public void readEntity(Cursor cursor, VisitRouteEntity entity, int offset) {
        entity.setSave_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDatefrom(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDateto(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZdes(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPartnerno(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppuser(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTerminalnum(cursor.getInt(offset + 10));
        entity.setTerminal_no(cursor.getInt(offset + 11));
        // A stored 0 gives false, and any other value, such as 1, gives true.
        entity.setIsChoose(cursor.getShort(offset + 12) != 0);
     }
    
    /**
     * The SQLite rowId from the insert is discarded, and the entity, save_id included, is left as
     * it was.
     */
    @Override
    protected final Void updateKeyAfterInsert(VisitRouteEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, since no field serves as the key.
     */
    @Override
    public Void getKey(VisitRouteEntity entity) {
        return null;
    }

    /**
     * Reports that no instance carries a key, which matches getKey above.
     */
    @Override
    public boolean hasKey(VisitRouteEntity entity) {
        return false;
    }

    /**
     * Returns true unconditionally; the three-argument readEntity is the method that refills an
     * existing instance.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps CxyPersonEntity objects to a SQLite table through greenDAO's AbstractDao. The table has an
 * autoincrement _id key and eleven nullable text columns, with no primitive fields, so every value
 * may be NULL. The Properties ordinals, the CREATE TABLE column order, the bind slots (ordinal+1)
 * and the cursor positions (offset+ordinal) must stay aligned across all methods. An insert fills
 * the id through updateKeyAfterInsert, and getKey and hasKey report it back to the base class.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.CxyPersonEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CXY_PERSON_ENTITY".
*/
public class CxyPersonEntityDao extends AbstractDao<CxyPersonEntity, Long> {

    /**
     * The createTable and dropTable SQL strings repeat this name literally, so a rename must
     * update them as well.
     */
    public static final String TABLENAME = "CXY_PERSON_ENTITY";

    /**
     * Properties of entity CxyPersonEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 11 with no gaps. Each ordinal fixes both the cursor column read
         * in readEntity and, plus one, the bind slot, so Zorg3 at ordinal 1 binds to slot 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zorg3 = new Property(1, String.class, "zorg3", false, "ZORG3");
        public final static Property Userbp = new Property(2, String.class, "userbp", false, "USERBP");
        public final static Property Zorg2 = new Property(3, String.class, "zorg2", false, "ZORG2");
        /**
         * Underscored field names carry over to the accessors as they stand, such as getZorg_desc
         * and setZorg_desc, and to the column name ZORG_DESC.
         */
        public final static Property Zorg_desc = new Property(4, String.class, "zorg_desc", false, "ZORG_DESC");
        public final static Property Zposition_txt = new Property(5, String.class, "zposition_txt", false, "ZPOSITION_TXT");
        public final static Property Zposition = new Property(6, String.class, "zposition", false, "ZPOSITION");
        public final static Property Zorg1 = new Property(7, String.class, "zorg1", false, "ZORG1");
        public final static Property Usertxt = new Property(8, String.class, "usertxt", false, "USERTXT");
        public final static Property Username = new Property(9, String.class, "username", false, "USERNAME");
        public final static Property Isfull = new Property(10, String.class, "isfull", false, "ISFULL");
        /**
         * Last property, ordinal 11, so a row has twelve columns and the statement has twelve
         * slots.
         */
        public final static Property User_head = new Property(11, String.class, "user_head", false, "USER_HEAD");
    }


    public CxyPersonEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Attaches the DaoSession as well as the table config; otherwise it behaves like the
     * single-argument constructor.
     */
    public CxyPersonEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column other than _id is TEXT with no constraint, which matches the skip-on-null
        // binding below. ISFULL is also text, not an integer flag.
        db.execSQL("CREATE TABLE " + constraint + "\"CXY_PERSON_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZORG3\" TEXT," + // 1: zorg3
                "\"USERBP\" TEXT," + // 2: userbp
                "\"ZORG2\" TEXT," + // 3: zorg2
                "\"ZORG_DESC\" TEXT," + // 4: zorg_desc
                "\"ZPOSITION_TXT\" TEXT," + // 5: zposition_txt
                "\"ZPOSITION\" TEXT," + // 6: zposition
                "\"ZORG1\" TEXT," + // 7: zorg1
                "\"USERTXT\" TEXT," + // 8: usertxt
                "\"USERNAME\" TEXT," + // 9: username
                "\"ISFULL\" TEXT," + // 10: isfull
                "\"USER_HEAD\" TEXT);"); // 11: user_head
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The IF EXISTS clause is added only when ifExists is true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CXY_PERSON_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CxyPersonEntity entity) {
        // Clears leftover values from an earlier use of the same statement. Skipped null fields
        // therefore end up NULL instead of holding stale data.
        stmt.clearBindings();
 
        // A null id stays NULL in slot 1, so the AUTOINCREMENT key assigns one on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every remaining field uses the same pattern: bind the string at ordinal+1 if it is not
        // null, otherwise leave the slot NULL. An empty string is not null, so it is stored as an
        // empty string.
        String zorg3 = entity.getZorg3();
        if (zorg3 != null) {
            stmt.bindString(2, zorg3);
        }
 
        String userbp = entity.getUserbp();
        if (userbp != null) {
            stmt.bindString(3, userbp);
        }
 
        String zorg2 = entity.getZorg2();
        if (zorg2 != null) {
            stmt.bindString(4, zorg2);
        }
 
        String zorg_desc = entity.getZorg_desc();
        if (zorg_desc != null) {
            stmt.bindString(5, zorg_desc);
        }
 
        String zposition_txt = entity.getZposition_txt();
        if (zposition_txt != null) {
            stmt.bindString(6, zposition_txt);
        }
 
        String zposition = entity.getZposition();
        if (zposition != null) {
            stmt.bindString(7, zposition);
        }
 
        String zorg1 = entity.getZorg1();
        if (zorg1 != null) {
            stmt.bindString(8, zorg1);
        }
 
        String usertxt = entity.getUsertxt();
        if (usertxt != null) {
            stmt.bindString(9, usertxt);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(10, username);
        }
 
        String isfull = entity.getIsfull();
        if (isfull != null) {
            stmt.bindString(11, isfull);
        }
 
        // Slot 12 is the last one; user_head is ordinal 11.
        String user_head = entity.getUser_head();
        if (user_head != null) {
            stmt.bindString(12, user_head);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CxyPersonEntity entity) {
        // Mirror of the DatabaseStatement overload for a raw SQLiteStatement. Any change to slots
        // or null handling must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zorg3 = entity.getZorg3();
        if (zorg3 != null) {
            stmt.bindString(2, zorg3);
        }
 
        String userbp = entity.getUserbp();
        if (userbp != null) {
            stmt.bindString(3, userbp);
        }
 
        String zorg2 = entity.getZorg2();
        if (zorg2 != null) {
            stmt.bindString(4, zorg2);
        }
 
        String zorg_desc = entity.getZorg_desc();
        if (zorg_desc != null) {
            stmt.bindString(5, zorg_desc);
        }
 
        String zposition_txt = entity.getZposition_txt();
        if (zposition_txt != null) {
            stmt.bindString(6, zposition_txt);
        }
 
        String zposition = entity.getZposition();
        if (zposition != null) {
            stmt.bindString(7, zposition);
        }
 
        String zorg1 = entity.getZorg1();
        if (zorg1 != null) {
            stmt.bindString(8, zorg1);
        }
 
        String usertxt = entity.getUsertxt();
        if (usertxt != null) {
            stmt.bindString(9, usertxt);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(10, username);
        }
 
        String isfull = entity.getIsfull();
        if (isfull != null) {
            stmt.bindString(11, isfull);
        }
 
        String user_head = entity.getUser_head();
        if (user_head != null) {
            stmt.bindString(12, user_head);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CxyPersonEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinal order, offset+0 to offset+11, so the entity
        // constructor's parameter order must match the Properties order.
        CxyPersonEntity entity = new CxyPersonEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zorg3
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userbp
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zorg2
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zorg_desc
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zposition_txt
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zposition
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zorg1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // usertxt
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // username
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // isfull
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // user_head
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CxyPersonEntity entity, int offset) {
        // Reloads an existing instance in place. Each setter receives null for a NULL column, so
        // the object ends up exactly matching the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZorg3(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserbp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZorg2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZorg_desc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZposition_txt(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZposition(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZorg1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUsertxt(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUsername(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsfull(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUser_head(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CxyPersonEntity entity, long rowId) {
        // Writes the SQLite-assigned row id into the entity and returns it as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CxyPersonEntity entity) {
        // Returns null for a null entity rather than dereferencing it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CxyPersonEntity entity) {
        // A null id means the entity is unsaved; greenDAO's save then inserts instead of updating.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True, since the entity exposes the setters the id write-back and the in-place reload
        // use.
        return true;
    }
    
}

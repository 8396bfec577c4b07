/*
 * Maps DisplayTypesEntity objects to rows of a ten-column SQLite table via greenDAO's AbstractDao,
 * keyed by a nullable Long id. The static createTable and dropTable handle the schema. The base
 * class then calls bindValues to write an entity, readEntity and readKey to build objects from
 * cursor rows, and updateKeyAfterInsert to copy the generated id back. Every column other than _id
 * is nullable TEXT, so each of those fields is null-checked both when bound and when read. A
 * column's property ordinal, its place in CREATE TABLE, its bind index minus one and its cursor
 * offset must stay aligned.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DISPLAY_TYPES_ENTITY".
*/
public class DisplayTypesEntityDao extends AbstractDao<DisplayTypesEntity, Long> {

    /**
     * The same name is written out as a literal in createTable and dropTable, so all three must
     * change together.
     */
    public static final String TABLENAME = "DISPLAY_TYPES_ENTITY";

    /**
     * Properties of entity DisplayTypesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make id the primary key, stored in the "_id" column that
         * readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Column names are the property names in upper case, so the field zid maps to ZID;
         * ordinals 1 to 9 follow the CREATE TABLE order.
         */
        public final static Property Zid = new Property(1, String.class, "zid", false, "ZID");
        public final static Property Zsalesorg = new Property(2, String.class, "zsalesorg", false, "ZSALESORG");
        public final static Property Zzstoretype1 = new Property(3, String.class, "zzstoretype1", false, "ZZSTORETYPE1");
        public final static Property Ztype = new Property(4, String.class, "ztype", false, "ZTYPE");
        public final static Property Zitem = new Property(5, String.class, "zitem", false, "ZITEM");
        public final static Property Zzdetail = new Property(6, String.class, "zzdetail", false, "ZZDETAIL");
        public final static Property Zdetaildes = new Property(7, String.class, "zdetaildes", false, "ZDETAILDES");
        public final static Property Sign = new Property(8, String.class, "sign", false, "SIGN");
        public final static Property Appuser = new Property(9, String.class, "appuser", false, "APPUSER");
    }


    public DisplayTypesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DisplayTypesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL reads CREATE TABLE IF NOT EXISTS, so a second call on
        // the same database leaves the existing table and its rows alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DISPLAY_TYPES_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZID\" TEXT," + // 1: zid
                "\"ZSALESORG\" TEXT," + // 2: zsalesorg
                "\"ZZSTORETYPE1\" TEXT," + // 3: zzstoretype1
                "\"ZTYPE\" TEXT," + // 4: ztype
                "\"ZITEM\" TEXT," + // 5: zitem
                "\"ZZDETAIL\" TEXT," + // 6: zzdetail
                "\"ZDETAILDES\" TEXT," + // 7: zdetaildes
                "\"SIGN\" TEXT," + // 8: sign
                "\"APPUSER\" TEXT);"); // 9: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISPLAY_TYPES_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DisplayTypesEntity entity) {
        // The base class keeps compiled statements for reuse, so clearing is needed; without it a
        // null field would keep the value bound for the previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id is inserted as NULL, and the AUTOINCREMENT key then assigns a fresh row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind indexes are one-based and run one above the property ordinal, so zid (ordinal 1) is
        // bound at 2 and appuser (ordinal 9) at 10.
        String zid = entity.getZid();
        if (zid != null) {
            stmt.bindString(2, zid);
        }
 
        String zsalesorg = entity.getZsalesorg();
        if (zsalesorg != null) {
            stmt.bindString(3, zsalesorg);
        }
 
        String zzstoretype1 = entity.getZzstoretype1();
        if (zzstoretype1 != null) {
            stmt.bindString(4, zzstoretype1);
        }
 
        String ztype = entity.getZtype();
        if (ztype != null) {
            stmt.bindString(5, ztype);
        }
 
        String zitem = entity.getZitem();
        if (zitem != null) {
            stmt.bindString(6, zitem);
        }
 
        String zzdetail = entity.getZzdetail();
        if (zzdetail != null) {
            stmt.bindString(7, zzdetail);
        }
 
        String zdetaildes = entity.getZdetaildes();
        if (zdetaildes != null) {
            stmt.bindString(8, zdetaildes);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(10, appuser);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DisplayTypesEntity entity) {
        // Identical to the DatabaseStatement overload but for the framework statement type; any
        // column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zid = entity.getZid();
        if (zid != null) {
            stmt.bindString(2, zid);
        }
 
        String zsalesorg = entity.getZsalesorg();
        if (zsalesorg != null) {
            stmt.bindString(3, zsalesorg);
        }
 
        String zzstoretype1 = entity.getZzstoretype1();
        if (zzstoretype1 != null) {
            stmt.bindString(4, zzstoretype1);
        }
 
        String ztype = entity.getZtype();
        if (ztype != null) {
            stmt.bindString(5, ztype);
        }
 
        String zitem = entity.getZitem();
        if (zitem != null) {
            stmt.bindString(6, zitem);
        }
 
        String zzdetail = entity.getZzdetail();
        if (zzdetail != null) {
            stmt.bindString(7, zzdetail);
        }
 
        String zdetaildes = entity.getZdetaildes();
        if (zdetaildes != null) {
            stmt.bindString(8, zdetaildes);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(9, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(10, appuser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the first column of the entity's block carries the key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DisplayTypesEntity readEntity(Cursor cursor, int offset) {
        // Offset marks where this entity's ten columns start, so the row can come from a join;
        // with offset 4, zid is read from column 5 and appuser from column 13. Each isNull check
        // turns an SQL NULL into a Java null.
        DisplayTypesEntity entity = new DisplayTypesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zsalesorg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzstoretype1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ztype
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zitem
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzdetail
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zdetaildes
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sign
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // appuser
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DisplayTypesEntity entity, int offset) {
        // Overwrites every field of an existing object from the row, using the same offsets as the
        // constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZsalesorg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzstoretype1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZtype(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZitem(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzdetail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZdetaildes(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSign(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAppuser(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DisplayTypesEntity entity, long rowId) {
        // Writes the row id SQLite assigned into the entity so it now carries its primary key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DisplayTypesEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DisplayTypesEntity entity) {
        // There is no null check here, so passing null throws NullPointerException.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Declares the entities mutable, which the setter calls in updateKeyAfterInsert and the
        // in-place readEntity depend on.
        return true;
    }
    
}

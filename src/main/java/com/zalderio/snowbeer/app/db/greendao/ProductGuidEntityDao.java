/*
 * Maps ProductGuidEntity objects to rows of the PRODUCT_GUID_ENTITY SQLite table, with greenDAO's
 * AbstractDao calling the methods here. On write, the base class calls bindValues to copy the
 * entity's eleven fields into a prepared statement, then calls updateKeyAfterInsert to store the
 * new row id on the object. On read, readEntity builds or refills an entity from cursor columns,
 * and readKey, getKey and hasKey report the Long primary key. The column order in Properties, the
 * CREATE TABLE text, the bind indices and the cursor offsets must all agree, so a column added or
 * moved must change in each place.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.ProductGuidEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PRODUCT_GUID_ENTITY".
*/
public class ProductGuidEntityDao extends AbstractDao<ProductGuidEntity, Long> {

    /**
     * Must stay equal to the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "PRODUCT_GUID_ENTITY";

    /**
     * Properties of entity ProductGuidEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position, so Id at 0 is read from cursor column
         * offset+0 and bound at index 1. Only Id is flagged as the key, and it maps to the "_id"
         * column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Appuser = new Property(1, String.class, "appuser", false, "APPUSER");
        public final static Property Productguid = new Property(2, String.class, "productguid", false, "PRODUCTGUID");
        public final static Property Zzbusiness = new Property(3, String.class, "zzbusiness", false, "ZZBUSINESS");
        public final static Property Zzdate = new Property(4, String.class, "zzdate", false, "ZZDATE");
        public final static Property Zzlist = new Property(5, String.class, "zzlist", false, "ZZLIST");
        public final static Property Zzlists = new Property(6, String.class, "zzlists", false, "ZZLISTS");
        public final static Property Zznum = new Property(7, String.class, "zznum", false, "ZZNUM");
        /**
         * The column name breaks the camel-case field at its capital letter, so zzproNum becomes
         * ZZPRO_NUM and zzproType becomes ZZPRO_TYPE.
         */
        public final static Property ZzproNum = new Property(8, String.class, "zzproNum", false, "ZZPRO_NUM");
        public final static Property ZzproType = new Property(9, String.class, "zzproType", false, "ZZPRO_TYPE");
        public final static Property Zzregion = new Property(10, String.class, "zzregion", false, "ZZREGION");
    }


    public ProductGuidEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ProductGuidEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing; with false, a second run
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite chooses the value when none is bound
        // and does not hand out ids of deleted rows again. Every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"PRODUCT_GUID_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"APPUSER\" TEXT," + // 1: appuser
                "\"PRODUCTGUID\" TEXT," + // 2: productguid
                "\"ZZBUSINESS\" TEXT," + // 3: zzbusiness
                "\"ZZDATE\" TEXT," + // 4: zzdate
                "\"ZZLIST\" TEXT," + // 5: zzlist
                "\"ZZLISTS\" TEXT," + // 6: zzlists
                "\"ZZNUM\" TEXT," + // 7: zznum
                "\"ZZPRO_NUM\" TEXT," + // 8: zzproNum
                "\"ZZPRO_TYPE\" TEXT," + // 9: zzproType
                "\"ZZREGION\" TEXT);"); // 10: zzregion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PRODUCT_GUID_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Bind indices start at one, so each field goes to its Property ordinal plus one: appuser
     * (ordinal 1) binds at index 2 and zzregion (ordinal 10) at index 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ProductGuidEntity entity) {
        // The base class reuses prepared statements. Clearing first makes each null field that is
        // skipped below bind as SQL NULL, rather than keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the next id. A set id
        // is written as the exact key, and a plain insert of an id that already exists fails on
        // the primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String productguid = entity.getProductguid();
        if (productguid != null) {
            stmt.bindString(3, productguid);
        }
 
        String zzbusiness = entity.getZzbusiness();
        if (zzbusiness != null) {
            stmt.bindString(4, zzbusiness);
        }
 
        String zzdate = entity.getZzdate();
        if (zzdate != null) {
            stmt.bindString(5, zzdate);
        }
 
        String zzlist = entity.getZzlist();
        if (zzlist != null) {
            stmt.bindString(6, zzlist);
        }
 
        String zzlists = entity.getZzlists();
        if (zzlists != null) {
            stmt.bindString(7, zzlists);
        }
 
        String zznum = entity.getZznum();
        if (zznum != null) {
            stmt.bindString(8, zznum);
        }
 
        String zzproNum = entity.getZzproNum();
        if (zzproNum != null) {
            stmt.bindString(9, zzproNum);
        }
 
        String zzproType = entity.getZzproType();
        if (zzproType != null) {
            stmt.bindString(10, zzproType);
        }
 
        String zzregion = entity.getZzregion();
        if (zzregion != null) {
            stmt.bindString(11, zzregion);
        }
    }

    /**
     * Binds the same fields at the same indices for a raw Android SQLiteStatement; keep it in step
     * with the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ProductGuidEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String productguid = entity.getProductguid();
        if (productguid != null) {
            stmt.bindString(3, productguid);
        }
 
        String zzbusiness = entity.getZzbusiness();
        if (zzbusiness != null) {
            stmt.bindString(4, zzbusiness);
        }
 
        String zzdate = entity.getZzdate();
        if (zzdate != null) {
            stmt.bindString(5, zzdate);
        }
 
        String zzlist = entity.getZzlist();
        if (zzlist != null) {
            stmt.bindString(6, zzlist);
        }
 
        String zzlists = entity.getZzlists();
        if (zzlists != null) {
            stmt.bindString(7, zzlists);
        }
 
        String zznum = entity.getZznum();
        if (zznum != null) {
            stmt.bindString(8, zznum);
        }
 
        String zzproNum = entity.getZzproNum();
        if (zzproNum != null) {
            stmt.bindString(9, zzproNum);
        }
 
        String zzproType = entity.getZzproType();
        if (zzproType != null) {
            stmt.bindString(10, zzproType);
        }
 
        String zzregion = entity.getZzregion();
        if (zzregion != null) {
            stmt.bindString(11, zzregion);
        }
    }

    /**
     * offset is where this entity's columns begin in the cursor row. isNull is checked first so a
     * missing key comes back as null, not as a number.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * The constructor's parameter order must match the column ordinals. With offset 3, for
     * example, id comes from column 3 and zzregion from column 13.
     */
    @Override
    public ProductGuidEntity readEntity(Cursor cursor, int offset) {
        ProductGuidEntity entity = new ProductGuidEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appuser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // productguid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzbusiness
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzdate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzlist
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzlists
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zznum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzproNum
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zzproType
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // zzregion
        );
        return entity;
    }
     
    /**
     * Refills an existing object through its setters instead of building a new one. A NULL cell
     * sets that field to null.
     */
    @Override
    public void readEntity(Cursor cursor, ProductGuidEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAppuser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProductguid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzbusiness(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzdate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzlist(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzlists(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZznum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzproNum(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzproType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzregion(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /**
     * Because _id is declared INTEGER PRIMARY KEY, the SQLite rowId of the new row is also its
     * _id. Writing it back makes the object match its row; the first insert into a freshly created
     * table gives rowId 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(ProductGuidEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProductGuidEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this reads entity without a null check, so callers must pass an object. An
     * entity that has not been inserted yet has no id and reports false.
     */
    @Override
    public boolean hasKey(ProductGuidEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells the base class that this entity can be changed after construction,
     * which the in-place readEntity and updateKeyAfterInsert depend on.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

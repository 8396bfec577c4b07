/*
 * Maps LargeArchivalEntity objects to and from the LARGE_ARCHIVAL_ENTITY table through greenDAO's
 * AbstractDao. The base class calls the bind methods when it writes a row and the read methods
 * when it turns a cursor row into an object. All fourteen columns are nullable TEXT. Properties,
 * the CREATE TABLE text, both bind methods and both readers share one column order, so a column
 * that is added or moved must change in all of them at once. The table has no primary key: the key
 * type is Void, and the key methods report no key for any entity.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.LargeArchivalEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LARGE_ARCHIVAL_ENTITY".
*/
public class LargeArchivalEntityDao extends AbstractDao<LargeArchivalEntity, Void> {

    /**
     * Kept equal to the quoted name in createTable and dropTable; code that refers to the table
     * through this constant would otherwise miss the table those methods create.
     */
    public static final String TABLENAME = "LARGE_ARCHIVAL_ENTITY";

    /**
     * Properties of entity LargeArchivalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal N is the column's position: readEntity reads it at offset + N and bindValues
         * binds it at parameter N + 1, e.g. Brand is ordinal 4, read at offset + 4 and bound at
         * parameter 5. The false flag marks that none of these properties is a primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Largeppcd = new Property(1, String.class, "largeppcd", false, "LARGEPPCD");
        public final static Property Largeppnm = new Property(2, String.class, "largeppnm", false, "LARGEPPNM");
        public final static Property Assetcd = new Property(3, String.class, "assetcd", false, "ASSETCD");
        public final static Property Brand = new Property(4, String.class, "brand", false, "BRAND");
        public final static Property Model = new Property(5, String.class, "model", false, "MODEL");
        public final static Property Distributedate = new Property(6, String.class, "distributedate", false, "DISTRIBUTEDATE");
        public final static Property Tmncd = new Property(7, String.class, "tmncd", false, "TMNCD");
        public final static Property Tmnnm = new Property(8, String.class, "tmnnm", false, "TMNNM");
        public final static Property Tpaddr = new Property(9, String.class, "tpaddr", false, "TPADDR");
        public final static Property Remark = new Property(10, String.class, "remark", false, "REMARK");
        public final static Property Usestate = new Property(11, String.class, "usestate", false, "USESTATE");
        public final static Property Creatednm = new Property(12, String.class, "creatednm", false, "CREATEDNM");
        public final static Property Regioncd = new Property(13, String.class, "regioncd", false, "REGIONCD");
    }


    /**
     * Builds the DAO without a session; the two-argument form also hands the owning DaoSession to
     * the base class.
     */
    public LargeArchivalEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LargeArchivalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a call on an
        // existing table does nothing instead of raising an SQL error; with false the prefix is
        // empty and a second call fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared NOT NULL or PRIMARY KEY, so SQLite accepts rows with any mix of
        // NULLs as well as fully duplicate rows; rows are told apart only by SQLite's implicit
        // rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"LARGE_ARCHIVAL_ENTITY\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"LARGEPPCD\" TEXT," + // 1: largeppcd
                "\"LARGEPPNM\" TEXT," + // 2: largeppnm
                "\"ASSETCD\" TEXT," + // 3: assetcd
                "\"BRAND\" TEXT," + // 4: brand
                "\"MODEL\" TEXT," + // 5: model
                "\"DISTRIBUTEDATE\" TEXT," + // 6: distributedate
                "\"TMNCD\" TEXT," + // 7: tmncd
                "\"TMNNM\" TEXT," + // 8: tmnnm
                "\"TPADDR\" TEXT," + // 9: tpaddr
                "\"REMARK\" TEXT," + // 10: remark
                "\"USESTATE\" TEXT," + // 11: usestate
                "\"CREATEDNM\" TEXT," + // 12: creatednm
                "\"REGIONCD\" TEXT);"); // 13: regioncd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true adds IF EXISTS so dropping a missing table is silent; false makes SQLite
        // raise an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LARGE_ARCHIVAL_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, binding column ordinal i at parameter i
     * + 1; this overload takes greenDAO's statement abstraction, the SQLiteStatement overload
     * below takes the plain Android type, and the two must bind identically.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LargeArchivalEntity entity) {
        // The compiled statement can be reused for many entities, so bindings are cleared first;
        // without this a null field would keep the previous entity's value instead of going in as
        // NULL.
        stmt.clearBindings();
 
        // Each field is bound only when non-null; a parameter left unbound is taken by SQLite as
        // NULL, which is how null fields reach the row.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String largeppcd = entity.getLargeppcd();
        if (largeppcd != null) {
            stmt.bindString(2, largeppcd);
        }
 
        String largeppnm = entity.getLargeppnm();
        if (largeppnm != null) {
            stmt.bindString(3, largeppnm);
        }
 
        String assetcd = entity.getAssetcd();
        if (assetcd != null) {
            stmt.bindString(4, assetcd);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(5, brand);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(6, model);
        }
 
        String distributedate = entity.getDistributedate();
        if (distributedate != null) {
            stmt.bindString(7, distributedate);
        }
 
        String tmncd = entity.getTmncd();
        if (tmncd != null) {
            stmt.bindString(8, tmncd);
        }
 
        String tmnnm = entity.getTmnnm();
        if (tmnnm != null) {
            stmt.bindString(9, tmnnm);
        }
 
        String tpaddr = entity.getTpaddr();
        if (tpaddr != null) {
            stmt.bindString(10, tpaddr);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String usestate = entity.getUsestate();
        if (usestate != null) {
            stmt.bindString(12, usestate);
        }
 
        String creatednm = entity.getCreatednm();
        if (creatednm != null) {
            stmt.bindString(13, creatednm);
        }
 
        String regioncd = entity.getRegioncd();
        if (regioncd != null) {
            // Parameter 14 is the last placeholder, matching the fourteenth column REGIONCD at
            // ordinal 13.
            stmt.bindString(14, regioncd);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, on the raw Android statement type; keep the
     * two in step when a column changes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LargeArchivalEntity entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String largeppcd = entity.getLargeppcd();
        if (largeppcd != null) {
            stmt.bindString(2, largeppcd);
        }
 
        String largeppnm = entity.getLargeppnm();
        if (largeppnm != null) {
            stmt.bindString(3, largeppnm);
        }
 
        String assetcd = entity.getAssetcd();
        if (assetcd != null) {
            stmt.bindString(4, assetcd);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(5, brand);
        }
 
        String model = entity.getModel();
        if (model != null) {
            stmt.bindString(6, model);
        }
 
        String distributedate = entity.getDistributedate();
        if (distributedate != null) {
            stmt.bindString(7, distributedate);
        }
 
        String tmncd = entity.getTmncd();
        if (tmncd != null) {
            stmt.bindString(8, tmncd);
        }
 
        String tmnnm = entity.getTmnnm();
        if (tmnnm != null) {
            stmt.bindString(9, tmnnm);
        }
 
        String tpaddr = entity.getTpaddr();
        if (tpaddr != null) {
            stmt.bindString(10, tpaddr);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(11, remark);
        }
 
        String usestate = entity.getUsestate();
        if (usestate != null) {
            stmt.bindString(12, usestate);
        }
 
        String creatednm = entity.getCreatednm();
        if (creatednm != null) {
            stmt.bindString(13, creatednm);
        }
 
        String regioncd = entity.getRegioncd();
        if (regioncd != null) {
            stmt.bindString(14, regioncd);
        }
    }

    /**
     * With no key column there is nothing to read, so null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the columns starting at offset, in property order; offset lets this
     * row follow other columns in a wider cursor, e.g. with offset 5 id comes from column 5 and
     * regioncd from column 18. Each column is tested with isNull first so a NULL maps to a null
     * field.
     */
    @Override
    public LargeArchivalEntity readEntity(Cursor cursor, int offset) {
        LargeArchivalEntity entity = new LargeArchivalEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // largeppcd
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // largeppnm
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // assetcd
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // brand
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // model
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // distributedate
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // tmncd
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // tmnnm
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // tpaddr
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // remark
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // usestate
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // creatednm
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // regioncd
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, in the same order as
     * the constructor call above, so an instance can be refreshed without building a new one.
     */
    @Override
    public void readEntity(Cursor cursor, LargeArchivalEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLargeppcd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLargeppnm(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAssetcd(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBrand(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModel(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDistributedate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTmncd(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTmnnm(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTpaddr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRemark(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUsestate(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreatednm(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRegioncd(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * There is no key to take from rowId, so the generated rowid is discarded and the entity is
     * left as it was.
     */
    @Override
    protected final Void updateKeyAfterInsert(LargeArchivalEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Every entity reports a null key, whatever its id field holds; the ID column is ordinary data
     * here, not a key.
     */
    @Override
    public Void getKey(LargeArchivalEntity entity) {
        return null;
    }

    /**
     * Always false, so greenDAO's save treats every entity as new and inserts it instead of
     * updating an existing row.
     */
    @Override
    public boolean hasKey(LargeArchivalEntity entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

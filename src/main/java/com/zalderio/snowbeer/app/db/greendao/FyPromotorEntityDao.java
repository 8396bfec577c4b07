/*
 * Maps FyPromotorEntity objects to rows of FY_PROMOTOR_ENTITY, a three-text-column table with no
 * primary key, through greenDAO's AbstractDao with Void as key type. Inserts and reads work as in
 * the keyed DAOs, with columns in one order across Properties, createTable, bindValues and
 * readEntity. The key methods return only null or false, so an entity never carries a key tying it
 * to a row, and rows are found through queries on the Properties columns.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.fy.FyPromotorEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "FY_PROMOTOR_ENTITY".
*/
public class FyPromotorEntityDao extends AbstractDao<FyPromotorEntity, Void> {

    public static final String TABLENAME = "FY_PROMOTOR_ENTITY";

    /**
     * Properties of entity FyPromotorEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property is flagged as primary key, which is why the key type is Void.
         */
        public final static Property Pscd = new Property(0, String.class, "pscd", false, "PSCD");
        public final static Property Psnm = new Property(1, String.class, "psnm", false, "PSNM");
        public final static Property Tmncd = new Property(2, String.class, "tmncd", false, "TMNCD");
    }


    public FyPromotorEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FyPromotorEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared a key or unique, so inserting the same pscd twice stores two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"FY_PROMOTOR_ENTITY\" (" +
                "\"PSCD\" TEXT," + // 0: pscd
                "\"PSNM\" TEXT," + // 1: psnm
                "\"TMNCD\" TEXT);"); // 2: tmncd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FY_PROMOTOR_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FyPromotorEntity entity) {
        // Clearing first makes skipped null fields bind as SQL NULL rather than keep the previous
        // entity's values.
        stmt.clearBindings();
 
        String pscd = entity.getPscd();
        if (pscd != null) {
            stmt.bindString(1, pscd);
        }
 
        String psnm = entity.getPsnm();
        if (psnm != null) {
            stmt.bindString(2, psnm);
        }
 
        String tmncd = entity.getTmncd();
        if (tmncd != null) {
            stmt.bindString(3, tmncd);
        }
    }

    /**
     * Must match the DatabaseStatement overload above index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FyPromotorEntity entity) {
        stmt.clearBindings();
 
        String pscd = entity.getPscd();
        if (pscd != null) {
            stmt.bindString(1, pscd);
        }
 
        String psnm = entity.getPsnm();
        if (psnm != null) {
            stmt.bindString(2, psnm);
        }
 
        String tmncd = entity.getTmncd();
        if (tmncd != null) {
            stmt.bindString(3, tmncd);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FyPromotorEntity readEntity(Cursor cursor, int offset) {
        // Reads the three text columns from offset onward, keeping SQL NULL as Java null.
        FyPromotorEntity entity = new FyPromotorEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pscd
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // psnm
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // tmncd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FyPromotorEntity entity, int offset) {
        entity.setPscd(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPsnm(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTmncd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(FyPromotorEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FyPromotorEntity entity) {
        // The entity has no key field, so every entity, even null, gives null.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(FyPromotorEntity entity) {
        // Always false, as no entity of this table carries a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true: the entity has setters, so the in-place readEntity overload may refill it.
        return true;
    }
    
}

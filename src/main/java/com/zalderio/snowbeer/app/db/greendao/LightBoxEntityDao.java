/*
 * Maps LightBoxEntity objects to rows of the two-column LIGHT_BOX_ENTITY table for greenDAO's
 * AbstractDao. AbstractDao calls createTable and dropTable for schema work, bindValues to fill
 * insert and update statements, and readEntity to build objects from query cursors. The table has
 * no primary key, so the key type is Void and each key method returns null or false. Column order
 * is shared by the Properties ordinals, the CREATE TABLE text, the bind indices and the cursor
 * offsets, so all four must change together.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.LightBoxEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "LIGHT_BOX_ENTITY".
*/
public class LightBoxEntityDao extends AbstractDao<LightBoxEntity, Void> {

    public static final String TABLENAME = "LIGHT_BOX_ENTITY";

    /**
     * Properties of entity LightBoxEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * ordinal 0 means bind index 1 and cursor column offset+0.
         */
        public final static Property Makings = new Property(0, String.class, "makings", false, "MAKINGS");
        public final static Property Tmncd = new Property(1, String.class, "tmncd", false, "TMNCD");
    }


    public LightBoxEntityDao(DaoConfig config) {
        super(config);
    }
    
    public LightBoxEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "LIGHT_BOX_ENTITY" (...), so calling it on an existing schema does not throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LIGHT_BOX_ENTITY\" (" + //
                "\"MAKINGS\" TEXT," + // 0: makings
                "\"TMNCD\" TEXT);"); // 1: tmncd
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIGHT_BOX_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LightBoxEntity entity) {
        // Clearing first resets every parameter to NULL, so a null getter value that is skipped
        // below is stored as SQL NULL instead of a value left from the previous row.
        stmt.clearBindings();
 
        String makings = entity.getMakings();
        if (makings != null) {
            stmt.bindString(1, makings);
        }
 
        String tmncd = entity.getTmncd();
        if (tmncd != null) {
            stmt.bindString(2, tmncd);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but for Android's SQLiteStatement; both must
     * keep identical indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LightBoxEntity entity) {
        stmt.clearBindings();
 
        String makings = entity.getMakings();
        if (makings != null) {
            stmt.bindString(1, makings);
        }
 
        String tmncd = entity.getTmncd();
        if (tmncd != null) {
            stmt.bindString(2, tmncd);
        }
    }

    /**
     * With no key column there is nothing to read, so lookups by key cannot identify a row of this
     * table.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public LightBoxEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the same code reads a
        // plain query (offset 0) or a join where these columns follow others.
        LightBoxEntity entity = new LightBoxEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // makings
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // tmncd
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LightBoxEntity entity, int offset) {
        entity.setMakings(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTmncd(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(LightBoxEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(LightBoxEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LightBoxEntity entity) {
        // Returning false tells AbstractDao the entity never carries a key, whatever its field
        // values are.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao write a read row back into an existing object through the
        // three-argument readEntity.
        return true;
    }
    
}

/*
 * Maps AllDownEntity objects to a seven-column SQLite table through greenDAO's AbstractDao, with
 * Void as the key type because the table has no primary key. createTable builds the table and a
 * unique index; bindValues writes an entity's fields into statement parameters; the readEntity
 * methods rebuild or refill an entity from a cursor row. The Properties ordinals, the CREATE TABLE
 * column order, the bind indexes and the cursor offsets must all stay aligned. The key methods
 * always return null or false, so no row is identified by key.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.AllDownEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALL_DOWN_ENTITY".
*/
public class AllDownEntityDao extends AbstractDao<AllDownEntity, Void> {

    public static final String TABLENAME = "ALL_DOWN_ENTITY";

    /**
     * Properties of entity AllDownEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name;
         * none is flagged as primary key, and the ordinals must match the column order used in
         * createTable and readEntity.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Appuser = new Property(1, String.class, "appuser", false, "APPUSER");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Field = new Property(3, String.class, "field", false, "FIELD");
        public final static Property Up_id1 = new Property(4, String.class, "up_id1", false, "UP_ID1");
        public final static Property Up_id2 = new Property(5, String.class, "up_id2", false, "UP_ID2");
        public final static Property Up_id3 = new Property(6, String.class, "up_id3", false, "UP_ID3");
    }


    public AllDownEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AllDownEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes into both the table and the index statements, so passing true makes
        // both tolerate objects that already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All seven columns are nullable TEXT. The unique index created next rejects a second row
        // whose ID, FIELD, UP_ID1, UP_ID2 and UP_ID3 all match. APPUSER and DESCRIPTION are not
        // part of it, and because SQLite treats NULLs as distinct, rows with a null in any indexed
        // column never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"ALL_DOWN_ENTITY\" (" +
                "\"ID\" TEXT," + // 0: id
                "\"APPUSER\" TEXT," + // 1: appuser
                "\"DESCRIPTION\" TEXT," + // 2: description
                "\"FIELD\" TEXT," + // 3: field
                "\"UP_ID1\" TEXT," + // 4: up_id1
                "\"UP_ID2\" TEXT," + // 5: up_id2
                "\"UP_ID3\" TEXT);"); // 6: up_id3
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_ALL_DOWN_ENTITY_ID_FIELD_UP_ID1_UP_ID2_UP_ID3" +
                " ON \"ALL_DOWN_ENTITY\"" +
                " (\"ID\" ASC,\"FIELD\" ASC,\"UP_ID1\" ASC,\"UP_ID2\" ASC,\"UP_ID3\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index in SQLite, so no separate index drop is
        // needed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALL_DOWN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AllDownEntity entity) {
        // The statement is reused across entities; clearing resets every parameter to NULL, so a
        // field that is null here is stored as NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based while ordinals start at 0, so ordinal n binds at n+1:
            // id (ordinal 0) at 1, up_id3 (ordinal 6) at 7.
            stmt.bindString(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String field = entity.getField();
        if (field != null) {
            stmt.bindString(4, field);
        }
 
        String up_id1 = entity.getUp_id1();
        if (up_id1 != null) {
            stmt.bindString(5, up_id1);
        }
 
        String up_id2 = entity.getUp_id2();
        if (up_id2 != null) {
            stmt.bindString(6, up_id2);
        }
 
        String up_id3 = entity.getUp_id3();
        if (up_id3 != null) {
            stmt.bindString(7, up_id3);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AllDownEntity entity) {
        // Repeats the DatabaseStatement overload for the raw Android statement type; both
        // overloads must bind the same values at the same indexes.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(2, appuser);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
 
        String field = entity.getField();
        if (field != null) {
            stmt.bindString(4, field);
        }
 
        String up_id1 = entity.getUp_id1();
        if (up_id1 != null) {
            stmt.bindString(5, up_id1);
        }
 
        String up_id2 = entity.getUp_id2();
        if (up_id2 != null) {
            stmt.bindString(6, up_id2);
        }
 
        String up_id3 = entity.getUp_id3();
        if (up_id3 != null) {
            stmt.bindString(7, up_id3);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read from the cursor.
        return null;
    }    

    @Override
    public AllDownEntity readEntity(Cursor cursor, int offset) {
        // Reads column offset plus ordinal, so the row may start past other columns in a wider
        // cursor; each isNull check maps SQL NULL to a Java null field explicitly.
        AllDownEntity entity = new AllDownEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // appuser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // field
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // up_id1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // up_id2
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // up_id3
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AllDownEntity entity, int offset) {
        // Refills an existing instance in place, using the same offset-to-field mapping as the
        // constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAppuser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setField(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUp_id1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUp_id2(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUp_id3(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * The rowId SQLite assigns on insert is discarded, since the entity has no key field to store
     * it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(AllDownEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(AllDownEntity entity) {
        // Always null, matching readKey, so no entity can be looked up by key.
        return null;
    }

    @Override
    public boolean hasKey(AllDownEntity entity) {
        // Always false, so every entity counts as having no key regardless of its field values.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, which lets the in-place readEntity overload refresh existing instances.
        return true;
    }
    
}

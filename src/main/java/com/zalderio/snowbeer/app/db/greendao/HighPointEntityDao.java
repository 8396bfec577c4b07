/*
 * Maps HighPointEntity objects to rows of HIGH_POINT_ENTITY, six text columns with no primary key,
 * through greenDAO's AbstractDao with Void as key type, so its key methods return only null or
 * false and rows are found through queries on the Properties columns. Fields and columns share
 * their upper-case names, and the Properties ordinals, createTable column order, bindValues
 * indexes and readEntity offsets follow one sequence. createTable also builds a unique index on
 * the HEIGHT and ZZGDFJ pair, the only rule SQLite enforces on these rows.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.HighPointEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HIGH_POINT_ENTITY".
*/
public class HighPointEntityDao extends AbstractDao<HighPointEntity, Void> {

    public static final String TABLENAME = "HIGH_POINT_ENTITY";

    /**
     * Properties of entity HighPointEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Java field and SQL column share the name SALEORG; ordinal 0 is cursor offset 0 and bind
         * index 1.
         */
        public final static Property SALEORG = new Property(0, String.class, "SALEORG", false, "SALEORG");
        public final static Property TEXT = new Property(1, String.class, "TEXT", false, "TEXT");
        public final static Property HEIGHT = new Property(2, String.class, "HEIGHT", false, "HEIGHT");
        public final static Property ZZGDFJ = new Property(3, String.class, "ZZGDFJ", false, "ZZGDFJ");
        public final static Property ZZGDFJMS = new Property(4, String.class, "ZZGDFJMS", false, "ZZGDFJMS");
        public final static Property OBJSNO = new Property(5, String.class, "OBJSNO", false, "OBJSNO");
    }


    public HighPointEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HighPointEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix goes on both the table and the index statement, so with ifNotExists true a
        // rerun skips whichever already exists, and with false a second run fails at the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table is created before the unique index because the index refers to it. The index
        // makes SQLite reject an insert whose HEIGHT and ZZGDFJ both equal a stored row's, for
        // example two rows with HEIGHT "2" and ZZGDFJ "A"; rows where either value is NULL never
        // conflict, since SQLite treats NULLs as distinct in unique indexes.
        db.execSQL("CREATE TABLE " + constraint + "\"HIGH_POINT_ENTITY\" (" +
                "\"SALEORG\" TEXT," + // 0: SALEORG
                "\"TEXT\" TEXT," + // 1: TEXT
                "\"HEIGHT\" TEXT," + // 2: HEIGHT
                "\"ZZGDFJ\" TEXT," + // 3: ZZGDFJ
                "\"ZZGDFJMS\" TEXT," + // 4: ZZGDFJMS
                "\"OBJSNO\" TEXT);"); // 5: OBJSNO
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_HIGH_POINT_ENTITY_HEIGHT_ZZGDFJ ON \"HIGH_POINT_ENTITY\"" +
                " (\"HEIGHT\" ASC,\"ZZGDFJ\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite drops a table's indexes with it, so the unique index needs no separate statement
        // here.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HIGH_POINT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HighPointEntity entity) {
        // Clearing first makes skipped null fields bind as SQL NULL rather than keep the previous
        // entity's values from the reused statement.
        stmt.clearBindings();
 
        String SALEORG = entity.getSALEORG();
        if (SALEORG != null) {
            stmt.bindString(1, SALEORG);
        }
 
        String TEXT = entity.getTEXT();
        if (TEXT != null) {
            stmt.bindString(2, TEXT);
        }
 
        // HEIGHT and ZZGDFJ at indexes 3 and 4 form the unique pair, so a duplicate pair shows up
        // as a constraint error when the statement runs, not here.
        String HEIGHT = entity.getHEIGHT();
        if (HEIGHT != null) {
            stmt.bindString(3, HEIGHT);
        }
 
        String ZZGDFJ = entity.getZZGDFJ();
        if (ZZGDFJ != null) {
            stmt.bindString(4, ZZGDFJ);
        }
 
        String ZZGDFJMS = entity.getZZGDFJMS();
        if (ZZGDFJMS != null) {
            stmt.bindString(5, ZZGDFJMS);
        }
 
        String OBJSNO = entity.getOBJSNO();
        if (OBJSNO != null) {
            stmt.bindString(6, OBJSNO);
        }
    }

    /**
     * Must match the DatabaseStatement overload index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HighPointEntity entity) {
        stmt.clearBindings();
 
        String SALEORG = entity.getSALEORG();
        if (SALEORG != null) {
            stmt.bindString(1, SALEORG);
        }
 
        String TEXT = entity.getTEXT();
        if (TEXT != null) {
            stmt.bindString(2, TEXT);
        }
 
        String HEIGHT = entity.getHEIGHT();
        if (HEIGHT != null) {
            stmt.bindString(3, HEIGHT);
        }
 
        String ZZGDFJ = entity.getZZGDFJ();
        if (ZZGDFJ != null) {
            stmt.bindString(4, ZZGDFJ);
        }
 
        String ZZGDFJMS = entity.getZZGDFJMS();
        if (ZZGDFJMS != null) {
            stmt.bindString(5, ZZGDFJMS);
        }
 
        String OBJSNO = entity.getOBJSNO();
        if (OBJSNO != null) {
            stmt.bindString(6, OBJSNO);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HighPointEntity readEntity(Cursor cursor, int offset) {
        // Reads the six columns starting at offset, so with offset 0 OBJSNO comes from column 5.
        HighPointEntity entity = new HighPointEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // SALEORG
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TEXT
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // HEIGHT
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ZZGDFJ
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ZZGDFJMS
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // OBJSNO
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HighPointEntity entity, int offset) {
        entity.setSALEORG(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTEXT(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHEIGHT(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZZGDFJ(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZZGDFJMS(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOBJSNO(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HighPointEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HighPointEntity entity) {
        // Always null, even for a null entity, since there is no key field.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HighPointEntity entity) {
        // Always false, as no entity of this table carries a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // true: setters exist, so the in-place readEntity overload may refill an instance.
        return true;
    }
    
}

/*
 * Stores VisitShowHiddenEntity objects in the VISIT_SHOW_HIDDEN_ENTITY SQLite table through
 * greenDAO's AbstractDao, which calls these hooks to bind statements, read cursor rows and handle
 * keys. There are fourteen columns. Each column's Properties ordinal, its position in createTable,
 * its bind index minus one and its cursor offset from the start of the entity's columns are the
 * same number, and every method below relies on that. The Long id in "_id" is the key and may be
 * null until the first insert. The other thirteen columns are nullable TEXT.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VISIT_SHOW_HIDDEN_ENTITY".
*/
public class VisitShowHiddenEntityDao extends AbstractDao<VisitShowHiddenEntity, Long> {

    /**
     * Repeated as a literal in createTable and dropTable, so all three must change together.
     */
    public static final String TABLENAME = "VISIT_SHOW_HIDDEN_ENTITY";

    /**
     * Properties of entity VisitShowHiddenEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal drives bind indices and cursor offsets. Id alone is the primary key, on column
         * "_id", and camel-case names such as dispFlag map to upper snake case such as DISP_FLAG.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Structure = new Property(1, String.class, "structure", false, "STRUCTURE");
        public final static Property Field = new Property(2, String.class, "field", false, "FIELD");
        public final static Property DispFlag = new Property(3, String.class, "dispFlag", false, "DISP_FLAG");
        public final static Property ObliFlag = new Property(4, String.class, "obliFlag", false, "OBLI_FLAG");
        public final static Property BuffFlag = new Property(5, String.class, "buffFlag", false, "BUFF_FLAG");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Bftyp = new Property(7, String.class, "bftyp", false, "BFTYP");
        public final static Property Zdhzxz = new Property(8, String.class, "zdhzxz", false, "ZDHZXZ");
        public final static Property Sales_org = new Property(9, String.class, "sales_org", false, "SALES_ORG");
        public final static Property Sales_office = new Property(10, String.class, "sales_office", false, "SALES_OFFICE");
        public final static Property Sales_group = new Property(11, String.class, "sales_group", false, "SALES_GROUP");
        public final static Property Model_id = new Property(12, String.class, "model_id", false, "MODEL_ID");
        /**
         * SupervisionType is the highest ordinal, 13, bound at index 14 and read at offset + 13;
         * adding a column means ordinal 14 plus matching edits in all mapping methods.
         */
        public final static Property SupervisionType = new Property(13, String.class, "supervisionType", false, "SUPERVISION_TYPE");
    }


    /**
     * Constructs the DAO without a session; the next constructor also passes a DaoSession to
     * AbstractDao.
     */
    public VisitShowHiddenEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VisitShowHiddenEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the call run against a database that already has the table; without
        // it SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Property ordinal order. "_id" as INTEGER PRIMARY KEY AUTOINCREMENT
        // lets SQLite assign ids for rows inserted with a NULL key, and no column is NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_SHOW_HIDDEN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STRUCTURE\" TEXT," + // 1: structure
                "\"FIELD\" TEXT," + // 2: field
                "\"DISP_FLAG\" TEXT," + // 3: dispFlag
                "\"OBLI_FLAG\" TEXT," + // 4: obliFlag
                "\"BUFF_FLAG\" TEXT," + // 5: buffFlag
                "\"TYPE\" TEXT," + // 6: type
                "\"BFTYP\" TEXT," + // 7: bftyp
                "\"ZDHZXZ\" TEXT," + // 8: zdhzxz
                "\"SALES_ORG\" TEXT," + // 9: sales_org
                "\"SALES_OFFICE\" TEXT," + // 10: sales_office
                "\"SALES_GROUP\" TEXT," + // 11: sales_group
                "\"MODEL_ID\" TEXT," + // 12: model_id
                "\"SUPERVISION_TYPE\" TEXT);"); // 13: supervisionType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_SHOW_HIDDEN_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies entity fields into statement parameters 1 to 14, parameter n holding the Property
     * with ordinal n - 1. This Database-wrapper overload and the SQLiteStatement overload below
     * must bind identically.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitShowHiddenEntity entity) {
        // Bindings are cleared first so a field skipped as null reads as NULL and not as the value
        // bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // With no id, parameter 1 stays NULL and SQLite picks a new id on insert, later copied
        // back by updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String structure = entity.getStructure();
        // Null strings are skipped, leaving the parameter NULL; an empty string is still bound and
        // stored as is.
        if (structure != null) {
            stmt.bindString(2, structure);
        }
 
        String field = entity.getField();
        if (field != null) {
            stmt.bindString(3, field);
        }
 
        String dispFlag = entity.getDispFlag();
        if (dispFlag != null) {
            stmt.bindString(4, dispFlag);
        }
 
        String obliFlag = entity.getObliFlag();
        if (obliFlag != null) {
            stmt.bindString(5, obliFlag);
        }
 
        String buffFlag = entity.getBuffFlag();
        if (buffFlag != null) {
            stmt.bindString(6, buffFlag);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String bftyp = entity.getBftyp();
        if (bftyp != null) {
            stmt.bindString(8, bftyp);
        }
 
        String zdhzxz = entity.getZdhzxz();
        if (zdhzxz != null) {
            stmt.bindString(9, zdhzxz);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(10, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(11, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(12, sales_group);
        }
 
        String model_id = entity.getModel_id();
        if (model_id != null) {
            stmt.bindString(13, model_id);
        }
 
        String supervisionType = entity.getSupervisionType();
        if (supervisionType != null) {
            // Last parameter, index 14, for ordinal 13.
            stmt.bindString(14, supervisionType);
        }
    }

    /**
     * Mirrors the overload above for a raw SQLiteStatement; keep both in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitShowHiddenEntity entity) {
        // Same clearing as above, so skipped parameters are NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String structure = entity.getStructure();
        if (structure != null) {
            stmt.bindString(2, structure);
        }
 
        String field = entity.getField();
        if (field != null) {
            stmt.bindString(3, field);
        }
 
        String dispFlag = entity.getDispFlag();
        if (dispFlag != null) {
            stmt.bindString(4, dispFlag);
        }
 
        String obliFlag = entity.getObliFlag();
        if (obliFlag != null) {
            stmt.bindString(5, obliFlag);
        }
 
        String buffFlag = entity.getBuffFlag();
        if (buffFlag != null) {
            stmt.bindString(6, buffFlag);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String bftyp = entity.getBftyp();
        if (bftyp != null) {
            stmt.bindString(8, bftyp);
        }
 
        String zdhzxz = entity.getZdhzxz();
        if (zdhzxz != null) {
            stmt.bindString(9, zdhzxz);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(10, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(11, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(12, sales_group);
        }
 
        String model_id = entity.getModel_id();
        if (model_id != null) {
            stmt.bindString(13, model_id);
        }
 
        String supervisionType = entity.getSupervisionType();
        if (supervisionType != null) {
            stmt.bindString(14, supervisionType);
        }
    }

    /**
     * Returns the key in the cursor column at offset, or null when it is NULL; offset is nonzero
     * when this entity's columns come after another table's in a joined query.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VisitShowHiddenEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity with constructor arguments in ordinal order, so that constructor's
        // parameter order must match. isNull is tested first so NULL columns become null. With
        // offset 3, structure comes from column 4 and supervisionType from column 16.
        VisitShowHiddenEntity entity = new VisitShowHiddenEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // structure
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // field
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dispFlag
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // obliFlag
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // buffFlag
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // bftyp
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zdhzxz
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sales_org
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sales_office
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // sales_group
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // model_id
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // supervisionType
        );
        return entity;
    }
     
    /**
     * Refills an existing instance from the row, id included, so refreshing an entity reuses the
     * same object; NULL columns set fields to null.
     */
    @Override
    public void readEntity(Cursor cursor, VisitShowHiddenEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStructure(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setField(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDispFlag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setObliFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBuffFlag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBftyp(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZdhzxz(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSales_org(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSales_office(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSales_group(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setModel_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSupervisionType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /**
     * Stores the row id returned by the insert into the entity and returns it as the key. If 9 is
     * the highest id used so far, an insert with a null id normally gets 10.
     */
    @Override
    protected final Long updateKeyAfterInsert(VisitShowHiddenEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity rather than throwing.
     */
    @Override
    public Long getKey(VisitShowHiddenEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Requires a non-null entity, since getId is called directly; true once the entity has an id,
     * whether set by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(VisitShowHiddenEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Marks entities of this type as changeable in place, as updateKeyAfterInsert and the filling
     * readEntity do through setters.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

/*
 * Maps VisitIndexListEntity objects to the VISIT_INDEX_LIST_ENTITY SQLite table for greenDAO's
 * AbstractDao. The table has thirteen columns: an auto-incremented long id and twelve nullable
 * text fields. Writing goes through the two bindValues overloads, which bind parameter n + 1 for
 * property ordinal n. Reading goes through readKey and the two readEntity methods, which take
 * column n from the cursor at offset + n. SQLite generates the id on insert, and
 * updateKeyAfterInsert stores it back on the entity. Any added or reordered column must be changed
 * in Properties, createTable, both bindValues, both readEntity methods and the entity's
 * constructor argument order.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VISIT_INDEX_LIST_ENTITY".
*/
public class VisitIndexListEntityDao extends AbstractDao<VisitIndexListEntity, Long> {

    public static final String TABLENAME = "VISIT_INDEX_LIST_ENTITY";

    /**
     * Properties of entity VisitIndexListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, stored in the "_id" column, bound as parameter 1 and read at
         * offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StruName = new Property(1, String.class, "struName", false, "STRU_NAME");
        public final static Property Descr = new Property(2, String.class, "descr", false, "DESCR");
        public final static Property Obligatory = new Property(3, String.class, "obligatory", false, "OBLIGATORY");
        /**
         * Stored as TEXT like every other non-id field here, even though the name suggests an
         * index.
         */
        public final static Property Zindex = new Property(4, String.class, "zindex", false, "ZINDEX");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        public final static Property Bftyp = new Property(6, String.class, "bftyp", false, "BFTYP");
        public final static Property Zdhzxz = new Property(7, String.class, "zdhzxz", false, "ZDHZXZ");
        /**
         * Field names with underscores keep them as written, and the column name is the
         * upper-cased form; for example, sales_org becomes SALES_ORG at ordinal 8, bind parameter
         * 9 and cursor offset + 8.
         */
        public final static Property Sales_org = new Property(8, String.class, "sales_org", false, "SALES_ORG");
        public final static Property Sales_office = new Property(9, String.class, "sales_office", false, "SALES_OFFICE");
        public final static Property Sales_group = new Property(10, String.class, "sales_group", false, "SALES_GROUP");
        public final static Property Model_id = new Property(11, String.class, "model_id", false, "MODEL_ID");
        /**
         * The last property: ordinal 12, bind parameter 13, cursor offset + 12; a new column would
         * take ordinal 13.
         */
        public final static Property SupervisionType = new Property(12, String.class, "supervisionType", false, "SUPERVISION_TYPE");
    }


    public VisitIndexListEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VisitIndexListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint. The other twelve columns are plain TEXT, so they accept NULL,
        // and readEntity maps NULL back to null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_INDEX_LIST_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STRU_NAME\" TEXT," + // 1: struName
                "\"DESCR\" TEXT," + // 2: descr
                "\"OBLIGATORY\" TEXT," + // 3: obligatory
                "\"ZINDEX\" TEXT," + // 4: zindex
                "\"TYPE\" TEXT," + // 5: type
                "\"BFTYP\" TEXT," + // 6: bftyp
                "\"ZDHZXZ\" TEXT," + // 7: zdhzxz
                "\"SALES_ORG\" TEXT," + // 8: sales_org
                "\"SALES_OFFICE\" TEXT," + // 9: sales_office
                "\"SALES_GROUP\" TEXT," + // 10: sales_group
                "\"MODEL_ID\" TEXT," + // 11: model_id
                "\"SUPERVISION_TYPE\" TEXT);"); // 12: supervisionType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is not there raises no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_INDEX_LIST_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitIndexListEntity entity) {
        // Clears the reused statement so that each null field skipped below is stored as NULL, not
        // as the previous entity's value at that position.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite assigns the next AUTOINCREMENT value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // From here on, each text field binds at its property ordinal + 1, so struName at ordinal
        // 1 goes to parameter 2.
        String struName = entity.getStruName();
        if (struName != null) {
            stmt.bindString(2, struName);
        }
 
        String descr = entity.getDescr();
        if (descr != null) {
            stmt.bindString(3, descr);
        }
 
        String obligatory = entity.getObligatory();
        if (obligatory != null) {
            stmt.bindString(4, obligatory);
        }
 
        String zindex = entity.getZindex();
        if (zindex != null) {
            stmt.bindString(5, zindex);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String bftyp = entity.getBftyp();
        if (bftyp != null) {
            stmt.bindString(7, bftyp);
        }
 
        String zdhzxz = entity.getZdhzxz();
        if (zdhzxz != null) {
            stmt.bindString(8, zdhzxz);
        }
 
        // sales_org is ordinal 8 and is therefore bound as parameter 9.
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(9, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(10, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(11, sales_group);
        }
 
        String model_id = entity.getModel_id();
        if (model_id != null) {
            stmt.bindString(12, model_id);
        }
 
        String supervisionType = entity.getSupervisionType();
        if (supervisionType != null) {
            // supervisionType is ordinal 12, so it is bound as parameter 13, the last placeholder
            // of the thirteen-column statement.
            stmt.bindString(13, supervisionType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitIndexListEntity entity) {
        // This overload mirrors the DatabaseStatement one above position for position, for
        // Android's SQLiteStatement; a change to one must be copied to the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String struName = entity.getStruName();
        if (struName != null) {
            stmt.bindString(2, struName);
        }
 
        String descr = entity.getDescr();
        if (descr != null) {
            stmt.bindString(3, descr);
        }
 
        String obligatory = entity.getObligatory();
        if (obligatory != null) {
            stmt.bindString(4, obligatory);
        }
 
        String zindex = entity.getZindex();
        if (zindex != null) {
            stmt.bindString(5, zindex);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
 
        String bftyp = entity.getBftyp();
        if (bftyp != null) {
            stmt.bindString(7, bftyp);
        }
 
        String zdhzxz = entity.getZdhzxz();
        if (zdhzxz != null) {
            stmt.bindString(8, zdhzxz);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(9, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(10, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(11, sales_group);
        }
 
        String model_id = entity.getModel_id();
        if (model_id != null) {
            stmt.bindString(12, model_id);
        }
 
        // Parameter 13 again; it must match the same position in the DatabaseStatement overload.
        String supervisionType = entity.getSupervisionType();
        if (supervisionType != null) {
            stmt.bindString(13, supervisionType);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset + 0 as a long; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VisitIndexListEntity readEntity(Cursor cursor, int offset) {
        // The positional arguments must follow the entity constructor's parameter order, id first
        // and supervisionType last. With offset 0 they read cursor columns 0 to 12 in order, and
        // any NULL column becomes a null field.
        VisitIndexListEntity entity = new VisitIndexListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // struName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // descr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // obligatory
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zindex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bftyp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zdhzxz
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sales_org
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sales_office
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sales_group
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // model_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // supervisionType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VisitIndexListEntity entity, int offset) {
        // Fills an existing entity through setters with the same offset + n positions as the
        // constructor-based version, so both readers stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStruName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setObligatory(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZindex(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBftyp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZdhzxz(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSales_org(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSales_office(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSales_group(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setModel_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSupervisionType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VisitIndexListEntity entity, long rowId) {
        // SQLite's row id for the AUTOINCREMENT _id column is the new key. For example, rowId 7
        // sets id to 7 and returns 7, which the base class then uses as this entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VisitIndexListEntity entity) {
        // Null-safe: a null entity, or one not yet inserted, gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VisitIndexListEntity entity) {
        // An entity has a key only after insert or once its id has been set explicitly; a null id
        // means it has not been stored.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that these entities may be changed in place, which
        // the setter-based readEntity does.
        return true;
    }
    
}

/*
 * Maps VisitRouteTermEntity objects to rows of the VISIT_ROUTE_TERM_ENTITY SQLite table through
 * greenDAO's AbstractDao, which calls the hooks below during insert, update, load and refresh.
 * Each column has one fixed position used in four places: its Properties ordinal, its place in
 * createTable, its statement bind index (ordinal plus one, since SQLite parameters count from 1)
 * and its cursor offset in readEntity. The key is a nullable Long stored in "_id". Every other
 * column is nullable TEXT, so a null field is stored and read back as SQL NULL.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VISIT_ROUTE_TERM_ENTITY".
*/
public class VisitRouteTermEntityDao extends AbstractDao<VisitRouteTermEntity, Long> {

    /**
     * Holds the same name that createTable and dropTable hard-code in their quoted SQL, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "VISIT_ROUTE_TERM_ENTITY";

    /**
     * Properties of entity VisitRouteTermEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, field name, primary-key flag and column name,
         * and the ordinal must equal the column's position in createTable and its offset in
         * readEntity. Id is the only property flagged as primary key, and it maps to the "_id"
         * column rather than an upper-cased name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Recordids = new Property(1, String.class, "recordids", false, "RECORDIDS");
        public final static Property Objectids = new Property(2, String.class, "objectids", false, "OBJECTIDS");
        public final static Property Zzpartnerno = new Property(3, String.class, "zzpartnerno", false, "ZZPARTNERNO");
        public final static Property Zzsequences = new Property(4, String.class, "zzsequences", false, "ZZSEQUENCES");
        public final static Property Zobjectid = new Property(5, String.class, "zobjectid", false, "ZOBJECTID");
        public final static Property Appuser = new Property(6, String.class, "appuser", false, "APPUSER");
        public final static Property Zzbpname = new Property(7, String.class, "zzbpname", false, "ZZBPNAME");
        public final static Property Zzvisit1 = new Property(8, String.class, "zzvisit1", false, "ZZVISIT1");
        public final static Property Processtype = new Property(9, String.class, "processtype", false, "PROCESSTYPE");
        public final static Property Zzbptype = new Property(10, String.class, "zzbptype", false, "ZZBPTYPE");
        public final static Property Zzlitem1s = new Property(11, String.class, "zzlitem1s", false, "ZZLITEM1S");
        public final static Property Zzbpstatus = new Property(12, String.class, "zzbpstatus", false, "ZZBPSTATUS");
        public final static Property Zzstoretype4 = new Property(13, String.class, "zzstoretype4", false, "ZZSTORETYPE4");
        public final static Property Zzminarea1 = new Property(14, String.class, "zzminarea1", false, "ZZMINAREA1");
        /**
         * The last ordinal is 15, which binds at statement index 16 and is read at offset + 15. A
         * new column would take ordinal 16 and needs matching edits in createTable, both
         * bindValues methods and both readEntity methods.
         */
        public final static Property Zzfrequency1s = new Property(15, String.class, "zzfrequency1s", false, "ZZFREQUENCY1S");
    }


    /**
     * Builds the DAO from a DaoConfig alone; the overload below also hands a DaoSession to
     * AbstractDao.
     */
    public VisitRouteTermEntityDao(DaoConfig config) {
        super(config);
    }
    
    public VisitRouteTermEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when the table already exists; with
        // false SQLite raises an error in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals. Because "_id" is INTEGER PRIMARY
        // KEY AUTOINCREMENT, inserting NULL there makes SQLite choose the id, and AUTOINCREMENT
        // stops it from handing out ids of deleted rows again. No column carries NOT NULL, so any
        // field may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_ROUTE_TERM_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORDIDS\" TEXT," + // 1: recordids
                "\"OBJECTIDS\" TEXT," + // 2: objectids
                "\"ZZPARTNERNO\" TEXT," + // 3: zzpartnerno
                "\"ZZSEQUENCES\" TEXT," + // 4: zzsequences
                "\"ZOBJECTID\" TEXT," + // 5: zobjectid
                "\"APPUSER\" TEXT," + // 6: appuser
                "\"ZZBPNAME\" TEXT," + // 7: zzbpname
                "\"ZZVISIT1\" TEXT," + // 8: zzvisit1
                "\"PROCESSTYPE\" TEXT," + // 9: processtype
                "\"ZZBPTYPE\" TEXT," + // 10: zzbptype
                "\"ZZLITEM1S\" TEXT," + // 11: zzlitem1s
                "\"ZZBPSTATUS\" TEXT," + // 12: zzbpstatus
                "\"ZZSTORETYPE4\" TEXT," + // 13: zzstoretype4
                "\"ZZMINAREA1\" TEXT," + // 14: zzminarea1
                "\"ZZFREQUENCY1S\" TEXT);"); // 15: zzfrequency1s
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error; with true the
        // call is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_ROUTE_TERM_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity: bind index n receives the
     * Property with ordinal n - 1, and a mismatch would silently write values into the wrong
     * columns. This overload takes greenDAO's Database statement wrapper, and the next one takes a
     * raw Android SQLiteStatement; the two must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitRouteTermEntity entity) {
        // A statement may be bound for many entities in turn, so old bindings are cleared first.
        // Any field skipped below because it is null is then NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns a new row id, which
        // updateKeyAfterInsert then copies into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String is bound only when non-null; a null skips the call and the cleared parameter
        // stays NULL, so null and an empty string stay distinct in the table.
        String recordids = entity.getRecordids();
        if (recordids != null) {
            stmt.bindString(2, recordids);
        }
 
        String objectids = entity.getObjectids();
        if (objectids != null) {
            stmt.bindString(3, objectids);
        }
 
        String zzpartnerno = entity.getZzpartnerno();
        if (zzpartnerno != null) {
            stmt.bindString(4, zzpartnerno);
        }
 
        String zzsequences = entity.getZzsequences();
        if (zzsequences != null) {
            stmt.bindString(5, zzsequences);
        }
 
        String zobjectid = entity.getZobjectid();
        if (zobjectid != null) {
            stmt.bindString(6, zobjectid);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(7, appuser);
        }
 
        String zzbpname = entity.getZzbpname();
        if (zzbpname != null) {
            stmt.bindString(8, zzbpname);
        }
 
        String zzvisit1 = entity.getZzvisit1();
        if (zzvisit1 != null) {
            stmt.bindString(9, zzvisit1);
        }
 
        String processtype = entity.getProcesstype();
        if (processtype != null) {
            stmt.bindString(10, processtype);
        }
 
        String zzbptype = entity.getZzbptype();
        if (zzbptype != null) {
            stmt.bindString(11, zzbptype);
        }
 
        String zzlitem1s = entity.getZzlitem1s();
        if (zzlitem1s != null) {
            stmt.bindString(12, zzlitem1s);
        }
 
        String zzbpstatus = entity.getZzbpstatus();
        if (zzbpstatus != null) {
            stmt.bindString(13, zzbpstatus);
        }
 
        String zzstoretype4 = entity.getZzstoretype4();
        if (zzstoretype4 != null) {
            stmt.bindString(14, zzstoretype4);
        }
 
        String zzminarea1 = entity.getZzminarea1();
        if (zzminarea1 != null) {
            stmt.bindString(15, zzminarea1);
        }
 
        String zzfrequency1s = entity.getZzfrequency1s();
        if (zzfrequency1s != null) {
            // Final parameter, index 16, carries the Property with ordinal 15.
            stmt.bindString(16, zzfrequency1s);
        }
    }

    /**
     * Performs the same bindings in the same order as the Database overload, for callers holding a
     * plain SQLiteStatement; any change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitRouteTermEntity entity) {
        // Cleared for the same reason as above, so unbound parameters become NULL and not
        // leftovers from the last entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recordids = entity.getRecordids();
        if (recordids != null) {
            stmt.bindString(2, recordids);
        }
 
        String objectids = entity.getObjectids();
        if (objectids != null) {
            stmt.bindString(3, objectids);
        }
 
        String zzpartnerno = entity.getZzpartnerno();
        if (zzpartnerno != null) {
            stmt.bindString(4, zzpartnerno);
        }
 
        String zzsequences = entity.getZzsequences();
        if (zzsequences != null) {
            stmt.bindString(5, zzsequences);
        }
 
        String zobjectid = entity.getZobjectid();
        if (zobjectid != null) {
            stmt.bindString(6, zobjectid);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(7, appuser);
        }
 
        String zzbpname = entity.getZzbpname();
        if (zzbpname != null) {
            stmt.bindString(8, zzbpname);
        }
 
        String zzvisit1 = entity.getZzvisit1();
        if (zzvisit1 != null) {
            stmt.bindString(9, zzvisit1);
        }
 
        String processtype = entity.getProcesstype();
        if (processtype != null) {
            stmt.bindString(10, processtype);
        }
 
        String zzbptype = entity.getZzbptype();
        if (zzbptype != null) {
            stmt.bindString(11, zzbptype);
        }
 
        String zzlitem1s = entity.getZzlitem1s();
        if (zzlitem1s != null) {
            stmt.bindString(12, zzlitem1s);
        }
 
        String zzbpstatus = entity.getZzbpstatus();
        if (zzbpstatus != null) {
            stmt.bindString(13, zzbpstatus);
        }
 
        String zzstoretype4 = entity.getZzstoretype4();
        if (zzstoretype4 != null) {
            stmt.bindString(14, zzstoretype4);
        }
 
        String zzminarea1 = entity.getZzminarea1();
        if (zzminarea1 != null) {
            stmt.bindString(15, zzminarea1);
        }
 
        String zzfrequency1s = entity.getZzfrequency1s();
        if (zzfrequency1s != null) {
            stmt.bindString(16, zzfrequency1s);
        }
    }

    /**
     * Reads only the key, as a Long or null when "_id" is NULL. The offset is the index of this
     * entity's first column: 0 for a plain query, larger when its columns follow another table's
     * in a joined cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VisitRouteTermEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow Property ordinal order, so the entity constructor must take its
        // parameters in that same order. Each column is checked with isNull first so SQL NULL
        // becomes Java null rather than whatever getLong or getString returns for NULL. With
        // offset 5, id comes from column 5 and zzfrequency1s from column 20.
        VisitRouteTermEntity entity = new VisitRouteTermEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recordids
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectids
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzpartnerno
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzsequences
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zobjectid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // appuser
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzbpname
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzvisit1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // processtype
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zzbptype
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zzlitem1s
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzbpstatus
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zzstoretype4
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zzminarea1
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // zzfrequency1s
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance, id included, from the cursor row, which lets
     * AbstractDao refresh an entity in place instead of creating a new one; NULL columns set the
     * field to null.
     */
    @Override
    public void readEntity(Cursor cursor, VisitRouteTermEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordids(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectids(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzpartnerno(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzsequences(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZobjectid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAppuser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzbpname(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzvisit1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProcesstype(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzbptype(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZzlitem1s(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzbpstatus(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZzstoretype4(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZzminarea1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZzfrequency1s(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /**
     * Receives the row id SQLite returned for the insert and writes it into the entity, so a later
     * update or delete can find the row. For example, inserting with a null id where 41 is the
     * highest id used so far normally yields 42, which becomes the entity's id and the returned
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(VisitRouteTermEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null-safe: a null entity yields a null key instead of an exception.
     */
    @Override
    public Long getKey(VisitRouteTermEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity, so it must not be null; false means the entity
     * has no id and so no known row yet.
     */
    @Override
    public boolean hasKey(VisitRouteTermEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that entities of this type can be changed in place, which readEntity and
     * updateKeyAfterInsert do through setters.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

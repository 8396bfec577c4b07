/*
 * Maps VisitKAPromsEntity objects to and from rows of the SQLite table VISIT_KAPROMS_ENTITY
 * through greenDAO's AbstractDao, keyed by a Long row id. createTable and dropTable manage the
 * schema. The two bindValues methods write an entity's seventeen fields into statement parameters
 * 1 to 17, and the readEntity methods read them back from cursor columns offset to offset+16.
 * Column order is the shared contract: the Properties ordinals, the CREATE TABLE column list, the
 * bind indices (ordinal plus one) and the cursor offsets all follow it, so adding or reordering a
 * column in one place means changing it in all of them. After an insert, updateKeyAfterInsert
 * copies the row id the database assigned back into the entity.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitKAPromsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VISIT_KAPROMS_ENTITY".
*/
public class VisitKAPromsEntityDao extends AbstractDao<VisitKAPromsEntity, Long> {

    /**
     * Must match the quoted table name written out in createTable and dropTable, which do not use
     * this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "VISIT_KAPROMS_ENTITY";

    /**
     * Properties of entity VisitKAPromsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only Id
         * is flagged as key, and its column is "_id" rather than an upper-cased field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Every remaining property is a nullable String stored in a TEXT column, with ordinals 1
         * to 16 matching the CREATE TABLE order and the readEntity offsets.
         */
        public final static Property Recordids = new Property(1, String.class, "recordids", false, "RECORDIDS");
        public final static Property Objectids = new Property(2, String.class, "objectids", false, "OBJECTIDS");
        public final static Property Zzobjectid4 = new Property(3, String.class, "zzobjectid4", false, "ZZOBJECTID4");
        public final static Property Zzbrand4 = new Property(4, String.class, "zzbrand4", false, "ZZBRAND4");
        public final static Property Zzproid = new Property(5, String.class, "zzproid", false, "ZZPROID");
        public final static Property Zzprotype = new Property(6, String.class, "zzprotype", false, "ZZPROTYPE");
        public final static Property Zzprofrom = new Property(7, String.class, "zzprofrom", false, "ZZPROFROM");
        public final static Property Zzproto = new Property(8, String.class, "zzproto", false, "ZZPROTO");
        public final static Property Zzquantity4s = new Property(9, String.class, "zzquantity4s", false, "ZZQUANTITY4S");
        public final static Property Zzareas = new Property(10, String.class, "zzareas", false, "ZZAREAS");
        public final static Property Zzlocation = new Property(11, String.class, "zzlocation", false, "ZZLOCATION");
        public final static Property Zzremark4 = new Property(12, String.class, "zzremark4", false, "ZZREMARK4");
        public final static Property Zzimage3id1 = new Property(13, String.class, "zzimage3id1", false, "ZZIMAGE3ID1");
        public final static Property Zzimage3id2 = new Property(14, String.class, "zzimage3id2", false, "ZZIMAGE3ID2");
        public final static Property Sign = new Property(15, String.class, "sign", false, "SIGN");
        public final static Property Appuser = new Property(16, String.class, "appuser", false, "APPUSER");
    }


    /**
     * Builds the DAO without a session, for use outside a DaoSession.
     */
    public VisitKAPromsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session to AbstractDao along with the table configuration.
     */
    public VisitKAPromsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "VISIT_KAPROMS_ENTITY" (...), so calling it when the table exists is a no-op instead of
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on the INTEGER PRIMARY KEY lets SQLite assign _id when the insert leaves
        // parameter 1 unbound, and keeps it from reusing ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_KAPROMS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORDIDS\" TEXT," + // 1: recordids
                "\"OBJECTIDS\" TEXT," + // 2: objectids
                "\"ZZOBJECTID4\" TEXT," + // 3: zzobjectid4
                "\"ZZBRAND4\" TEXT," + // 4: zzbrand4
                "\"ZZPROID\" TEXT," + // 5: zzproid
                "\"ZZPROTYPE\" TEXT," + // 6: zzprotype
                "\"ZZPROFROM\" TEXT," + // 7: zzprofrom
                "\"ZZPROTO\" TEXT," + // 8: zzproto
                "\"ZZQUANTITY4S\" TEXT," + // 9: zzquantity4s
                "\"ZZAREAS\" TEXT," + // 10: zzareas
                "\"ZZLOCATION\" TEXT," + // 11: zzlocation
                "\"ZZREMARK4\" TEXT," + // 12: zzremark4
                "\"ZZIMAGE3ID1\" TEXT," + // 13: zzimage3id1
                "\"ZZIMAGE3ID2\" TEXT," + // 14: zzimage3id2
                "\"SIGN\" TEXT," + // 15: sign
                "\"APPUSER\" TEXT);"); // 16: appuser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error rather than doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_KAPROMS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds through greenDAO's Database abstraction; the SQLiteStatement overload below must bind
     * exactly the same indices, or the two database paths would write different rows.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitKAPromsEntity entity) {
        // Clearing first matters because null fields are skipped rather than bound; without it a
        // parameter left over from the last entity bound on this statement would be written in
        // place of NULL.
        stmt.clearBindings();
 
        // A null id stays unbound, so SQLite stores NULL in the primary key and generates a new
        // row id; a set id is bound and written as that exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind indices are one-based and equal the property ordinal plus one, so recordids
        // (ordinal 1) goes to parameter 2 and appuser (ordinal 16) to parameter 17.
        String recordids = entity.getRecordids();
        if (recordids != null) {
            stmt.bindString(2, recordids);
        }
 
        String objectids = entity.getObjectids();
        if (objectids != null) {
            stmt.bindString(3, objectids);
        }
 
        String zzobjectid4 = entity.getZzobjectid4();
        if (zzobjectid4 != null) {
            stmt.bindString(4, zzobjectid4);
        }
 
        String zzbrand4 = entity.getZzbrand4();
        if (zzbrand4 != null) {
            stmt.bindString(5, zzbrand4);
        }
 
        String zzproid = entity.getZzproid();
        if (zzproid != null) {
            stmt.bindString(6, zzproid);
        }
 
        String zzprotype = entity.getZzprotype();
        if (zzprotype != null) {
            stmt.bindString(7, zzprotype);
        }
 
        String zzprofrom = entity.getZzprofrom();
        if (zzprofrom != null) {
            stmt.bindString(8, zzprofrom);
        }
 
        String zzproto = entity.getZzproto();
        if (zzproto != null) {
            stmt.bindString(9, zzproto);
        }
 
        String zzquantity4s = entity.getZzquantity4s();
        if (zzquantity4s != null) {
            stmt.bindString(10, zzquantity4s);
        }
 
        String zzareas = entity.getZzareas();
        if (zzareas != null) {
            stmt.bindString(11, zzareas);
        }
 
        String zzlocation = entity.getZzlocation();
        if (zzlocation != null) {
            stmt.bindString(12, zzlocation);
        }
 
        String zzremark4 = entity.getZzremark4();
        if (zzremark4 != null) {
            stmt.bindString(13, zzremark4);
        }
 
        String zzimage3id1 = entity.getZzimage3id1();
        if (zzimage3id1 != null) {
            stmt.bindString(14, zzimage3id1);
        }
 
        String zzimage3id2 = entity.getZzimage3id2();
        if (zzimage3id2 != null) {
            stmt.bindString(15, zzimage3id2);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(16, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(17, appuser);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for callers that hold a raw Android
     * SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitKAPromsEntity entity) {
        // As in the overload above, clearing keeps a null field from inheriting a previous
        // entity's value.
        stmt.clearBindings();
 
        // Leaving id unbound for a new entity is what lets the database pick the key.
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
 
        String zzobjectid4 = entity.getZzobjectid4();
        if (zzobjectid4 != null) {
            stmt.bindString(4, zzobjectid4);
        }
 
        String zzbrand4 = entity.getZzbrand4();
        if (zzbrand4 != null) {
            stmt.bindString(5, zzbrand4);
        }
 
        String zzproid = entity.getZzproid();
        if (zzproid != null) {
            stmt.bindString(6, zzproid);
        }
 
        String zzprotype = entity.getZzprotype();
        if (zzprotype != null) {
            stmt.bindString(7, zzprotype);
        }
 
        String zzprofrom = entity.getZzprofrom();
        if (zzprofrom != null) {
            stmt.bindString(8, zzprofrom);
        }
 
        String zzproto = entity.getZzproto();
        if (zzproto != null) {
            stmt.bindString(9, zzproto);
        }
 
        String zzquantity4s = entity.getZzquantity4s();
        if (zzquantity4s != null) {
            stmt.bindString(10, zzquantity4s);
        }
 
        String zzareas = entity.getZzareas();
        if (zzareas != null) {
            stmt.bindString(11, zzareas);
        }
 
        String zzlocation = entity.getZzlocation();
        if (zzlocation != null) {
            stmt.bindString(12, zzlocation);
        }
 
        String zzremark4 = entity.getZzremark4();
        if (zzremark4 != null) {
            stmt.bindString(13, zzremark4);
        }
 
        String zzimage3id1 = entity.getZzimage3id1();
        if (zzimage3id1 != null) {
            stmt.bindString(14, zzimage3id1);
        }
 
        String zzimage3id2 = entity.getZzimage3id2();
        if (zzimage3id2 != null) {
            stmt.bindString(15, zzimage3id2);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(16, sign);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(17, appuser);
        }
    }

    /**
     * Returns the key without building an entity, reading only the first column of this entity's
     * block.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL in the key column gives null rather than 0, which getLong would return for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VisitKAPromsEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the same code works
        // for a plain query (offset 0) and for a row where this table's columns follow others;
        // with offset 5, id is read from column 5 and appuser from column 21.
        VisitKAPromsEntity entity = new VisitKAPromsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recordids
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectids
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzobjectid4
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzbrand4
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzproid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzprotype
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzprofrom
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzproto
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zzquantity4s
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zzareas
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zzlocation
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzremark4
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zzimage3id1
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zzimage3id2
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sign
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // appuser
        );
        // The constructor's argument order must match the column order, since each value is passed
        // by position and nothing checks names.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VisitKAPromsEntity entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, including setting fields
        // to null where the column is NULL, so nothing from the entity's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordids(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectids(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzobjectid4(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzbrand4(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzproid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzprotype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzprofrom(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzproto(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzquantity4s(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzareas(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZzlocation(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzremark4(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZzimage3id1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZzimage3id2(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSign(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        // appuser is the last column, at offset+16, so the cursor must supply all seventeen
        // columns from offset on.
        entity.setAppuser(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VisitKAPromsEntity entity, long rowId) {
        // Copies the SQLite row id into the entity after an insert; because _id is an INTEGER
        // PRIMARY KEY it is the same value as the row id.
        entity.setId(rowId);
        // The returned value is the key the entity is now stored under.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VisitKAPromsEntity entity) {
        // Unlike hasKey, this accepts a null entity and answers null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VisitKAPromsEntity entity) {
        // Precondition: entity must not be null, since getId is called on it directly; a null id
        // means the entity has not been stored with a key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls on this DAO, which locate the row by the entity's
        // key.
        return true;
    }
    
}

/*
 * Maps VisitPromotionsEntity objects to rows of the VISIT_PROMOTIONS_ENTITY SQLite table, with
 * greenDAO's AbstractDao calling the overrides below. createTable and dropTable manage the schema,
 * the two bindValues methods copy an entity's fields into statement parameters for writes, and
 * readKey and the two readEntity methods copy a cursor row back into an entity. All of them rely
 * on one shared column order, fixed by the ordinals in Properties: the Long id at 0, then eighteen
 * text columns ending with APPUSER at 18. Adding, removing or moving a column means changing
 * Properties, the CREATE statement, both binders and both readers together.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitPromotionsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VISIT_PROMOTIONS_ENTITY".
*/
public class VisitPromotionsEntityDao extends AbstractDao<VisitPromotionsEntity, Long> {

    /**
     * The createTable and dropTable statements spell the table name out again instead of using
     * this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "VISIT_PROMOTIONS_ENTITY";

    /**
     * Properties of entity VisitPromotionsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (fourth argument true) and maps to the
         * column "_id" rather than an upper-cased name; its ordinal 0 is also the cursor offset
         * readKey reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal is one less than the statement parameter index used in bindValues, because
         * SQLite parameters start at 1: Recordids is ordinal 1 and is bound at index 2.
         */
        public final static Property Recordids = new Property(1, String.class, "recordids", false, "RECORDIDS");
        public final static Property Objectids = new Property(2, String.class, "objectids", false, "OBJECTIDS");
        public final static Property Zzobjectid1 = new Property(3, String.class, "zzobjectid1", false, "ZZOBJECTID1");
        public final static Property Zzbrand1 = new Property(4, String.class, "zzbrand1", false, "ZZBRAND1");
        public final static Property Zzproductid1 = new Property(5, String.class, "zzproductid1", false, "ZZPRODUCTID1");
        public final static Property Zztpmobjects = new Property(6, String.class, "zztpmobjects", false, "ZZTPMOBJECTS");
        public final static Property Zzpromotiontypes = new Property(7, String.class, "zzpromotiontypes", false, "ZZPROMOTIONTYPES");
        public final static Property Zzpromotionfrom = new Property(8, String.class, "zzpromotionfrom", false, "ZZPROMOTIONFROM");
        public final static Property Zzpromotionto = new Property(9, String.class, "zzpromotionto", false, "ZZPROMOTIONTO");
        public final static Property Zzproductname2 = new Property(10, String.class, "zzproductname2", false, "ZZPRODUCTNAME2");
        public final static Property Zzdespription = new Property(11, String.class, "zzdespription", false, "ZZDESPRIPTION");
        public final static Property Zzzremark = new Property(12, String.class, "zzzremark", false, "ZZZREMARK");
        public final static Property Zzappid = new Property(13, String.class, "zzappid", false, "ZZAPPID");
        public final static Property Zzsponsor = new Property(14, String.class, "zzsponsor", false, "ZZSPONSOR");
        public final static Property Sign = new Property(15, String.class, "sign", false, "SIGN");
        public final static Property Zzfld0000bx = new Property(16, String.class, "zzfld0000bx", false, "ZZFLD0000BX");
        public final static Property Zzfld0000by = new Property(17, String.class, "zzfld0000by", false, "ZZFLD0000BY");
        /**
         * Appuser is the last column: readEntity reads it at offset + 18 and bindValues binds it
         * at parameter 19.
         */
        public final static Property Appuser = new Property(18, String.class, "appuser", false, "APPUSER");
    }


    /**
     * Builds the DAO from the config alone, with no session passed to AbstractDao.
     */
    public VisitPromotionsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao along with the config.
     */
    public VisitPromotionsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE ").append(constraint).append("\"VISIT_PROMOTIONS_ENTITY\" (");
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it NULL gets a
        // fresh rowid from SQLite, and AUTOINCREMENT keeps SQLite from reusing ids of deleted
        // rows.
        builder.append("\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,");
        // Every column after _id is plain TEXT with no NOT NULL or other constraint, which is why
        // each entity field may be null.
        builder.append("\"RECORDIDS\" TEXT,");
        builder.append("\"OBJECTIDS\" TEXT,");
        builder.append("\"ZZOBJECTID1\" TEXT,");
        builder.append("\"ZZBRAND1\" TEXT,");
        builder.append("\"ZZPRODUCTID1\" TEXT,");
        builder.append("\"ZZTPMOBJECTS\" TEXT,");
        builder.append("\"ZZPROMOTIONTYPES\" TEXT,");
        builder.append("\"ZZPROMOTIONFROM\" TEXT,");
        builder.append("\"ZZPROMOTIONTO\" TEXT,");
        builder.append("\"ZZPRODUCTNAME2\" TEXT,");
        builder.append("\"ZZDESPRIPTION\" TEXT,");
        builder.append("\"ZZZREMARK\" TEXT,");
        builder.append("\"ZZAPPID\" TEXT,");
        builder.append("\"ZZSPONSOR\" TEXT,");
        builder.append("\"SIGN\" TEXT,");
        builder.append("\"ZZFLD0000BX\" TEXT,");
        builder.append("\"ZZFLD0000BY\" TEXT,");
        builder.append("\"APPUSER\" TEXT);");
        db.execSQL(builder.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of raising
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_PROMOTIONS_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitPromotionsEntity entity) {
        // Clearing first matters because a statement can be reused for many entities and null
        // fields are skipped below; for example, if one entity had sign "x" and the next has sign
        // null, parameter 16 would still hold "x" without this call. After clearing, every skipped
        // parameter is bound as SQL NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite picks the key and
        // updateKeyAfterInsert copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recordids = entity.getRecordids();
        if (recordids != null) {
            // The remaining fields follow the same pattern: a non-null value is bound at ordinal +
            // 1, and a null one leaves the cleared parameter as NULL.
            stmt.bindString(2, recordids);
        }
 
        String objectids = entity.getObjectids();
        if (objectids != null) {
            stmt.bindString(3, objectids);
        }
 
        String zzobjectid1 = entity.getZzobjectid1();
        if (zzobjectid1 != null) {
            stmt.bindString(4, zzobjectid1);
        }
 
        String zzbrand1 = entity.getZzbrand1();
        if (zzbrand1 != null) {
            stmt.bindString(5, zzbrand1);
        }
 
        String zzproductid1 = entity.getZzproductid1();
        if (zzproductid1 != null) {
            stmt.bindString(6, zzproductid1);
        }
 
        String zztpmobjects = entity.getZztpmobjects();
        if (zztpmobjects != null) {
            stmt.bindString(7, zztpmobjects);
        }
 
        String zzpromotiontypes = entity.getZzpromotiontypes();
        if (zzpromotiontypes != null) {
            stmt.bindString(8, zzpromotiontypes);
        }
 
        String zzpromotionfrom = entity.getZzpromotionfrom();
        if (zzpromotionfrom != null) {
            stmt.bindString(9, zzpromotionfrom);
        }
 
        String zzpromotionto = entity.getZzpromotionto();
        if (zzpromotionto != null) {
            stmt.bindString(10, zzpromotionto);
        }
 
        String zzproductname2 = entity.getZzproductname2();
        if (zzproductname2 != null) {
            stmt.bindString(11, zzproductname2);
        }
 
        String zzdespription = entity.getZzdespription();
        if (zzdespription != null) {
            stmt.bindString(12, zzdespription);
        }
 
        String zzzremark = entity.getZzzremark();
        if (zzzremark != null) {
            stmt.bindString(13, zzzremark);
        }
 
        String zzappid = entity.getZzappid();
        if (zzappid != null) {
            stmt.bindString(14, zzappid);
        }
 
        String zzsponsor = entity.getZzsponsor();
        if (zzsponsor != null) {
            stmt.bindString(15, zzsponsor);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(16, sign);
        }
 
        String zzfld0000bx = entity.getZzfld0000bx();
        if (zzfld0000bx != null) {
            stmt.bindString(17, zzfld0000bx);
        }
 
        String zzfld0000by = entity.getZzfld0000by();
        if (zzfld0000by != null) {
            stmt.bindString(18, zzfld0000by);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            // Parameter 19 is the last one, matching the nineteen columns in the CREATE statement.
            stmt.bindString(19, appuser);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitPromotionsEntity entity) {
        // Same binding as the DatabaseStatement version, for a raw Android SQLiteStatement; the
        // two must keep identical indices and null handling or the two write paths would store
        // different rows.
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
 
        String zzobjectid1 = entity.getZzobjectid1();
        if (zzobjectid1 != null) {
            stmt.bindString(4, zzobjectid1);
        }
 
        String zzbrand1 = entity.getZzbrand1();
        if (zzbrand1 != null) {
            stmt.bindString(5, zzbrand1);
        }
 
        String zzproductid1 = entity.getZzproductid1();
        if (zzproductid1 != null) {
            stmt.bindString(6, zzproductid1);
        }
 
        String zztpmobjects = entity.getZztpmobjects();
        if (zztpmobjects != null) {
            stmt.bindString(7, zztpmobjects);
        }
 
        String zzpromotiontypes = entity.getZzpromotiontypes();
        if (zzpromotiontypes != null) {
            stmt.bindString(8, zzpromotiontypes);
        }
 
        String zzpromotionfrom = entity.getZzpromotionfrom();
        if (zzpromotionfrom != null) {
            stmt.bindString(9, zzpromotionfrom);
        }
 
        String zzpromotionto = entity.getZzpromotionto();
        if (zzpromotionto != null) {
            stmt.bindString(10, zzpromotionto);
        }
 
        String zzproductname2 = entity.getZzproductname2();
        if (zzproductname2 != null) {
            stmt.bindString(11, zzproductname2);
        }
 
        String zzdespription = entity.getZzdespription();
        if (zzdespription != null) {
            stmt.bindString(12, zzdespription);
        }
 
        String zzzremark = entity.getZzzremark();
        if (zzzremark != null) {
            stmt.bindString(13, zzzremark);
        }
 
        String zzappid = entity.getZzappid();
        if (zzappid != null) {
            stmt.bindString(14, zzappid);
        }
 
        String zzsponsor = entity.getZzsponsor();
        if (zzsponsor != null) {
            stmt.bindString(15, zzsponsor);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(16, sign);
        }
 
        String zzfld0000bx = entity.getZzfld0000bx();
        if (zzfld0000bx != null) {
            stmt.bindString(17, zzfld0000bx);
        }
 
        String zzfld0000by = entity.getZzfld0000by();
        if (zzfld0000by != null) {
            stmt.bindString(18, zzfld0000by);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(19, appuser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, 0 when the query selects
        // only this table; the key sits at offset + 0, and a NULL _id comes back as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VisitPromotionsEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments are positional in Properties order, so swapping two String
        // arguments still compiles but silently mixes fields; with offset 0, recordids comes from
        // column 1 and appuser from column 18.
        VisitPromotionsEntity entity = new VisitPromotionsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recordids
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectids
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzobjectid1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzbrand1
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzproductid1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zztpmobjects
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzpromotiontypes
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzpromotionfrom
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zzpromotionto
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zzproductname2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zzdespription
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzzremark
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zzappid
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zzsponsor
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sign
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zzfld0000bx
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // zzfld0000by
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // appuser
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VisitPromotionsEntity entity, int offset) {
        // Overwrites every field of an existing entity, id included, so a column that is NULL in
        // the row sets the field to null rather than keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordids(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectids(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzobjectid1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzbrand1(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzproductid1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZztpmobjects(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzpromotiontypes(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzpromotionfrom(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzpromotionto(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzproductname2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZzdespription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzzremark(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZzappid(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZzsponsor(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSign(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZzfld0000bx(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setZzfld0000by(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setAppuser(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VisitPromotionsEntity entity, long rowId) {
        // rowId is the key SQLite assigned to the new row; storing it in the entity lets later
        // key-based calls find this row, and it is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VisitPromotionsEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(VisitPromotionsEntity entity) {
        // An entity whose id is still null counts as having no key, the state before its first
        // insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated in place and
        // refreshed from the table.
        return true;
    }
    
}

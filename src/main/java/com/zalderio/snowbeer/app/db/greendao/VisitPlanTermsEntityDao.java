/*
 * Converts VisitPlanTermsEntity objects to and from rows of a table that has thirty TEXT columns
 * and no primary key, through greenDAO's AbstractDao with a Void key type. Four things describe
 * the same column sequence: the Properties ordinals 0 to 29, the column order in createTable, the
 * 1-based bind positions in both bindValues overloads, and the argument order in readEntity. A
 * column that is added or moved must therefore change in all four places together. Writes pass
 * through bindValues, which fills a prepared statement from the entity's getters, and reads pass
 * through readEntity, which builds a new entity from a cursor row or refills an existing one.
 * Because readKey and getKey return null and hasKey returns false, no field identifies a row, so
 * rows are told apart only by the column values a query filters on.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VISIT_PLAN_TERMS_ENTITY".
*/
public class VisitPlanTermsEntityDao extends AbstractDao<VisitPlanTermsEntity, Void> {

    /**
     * createTable and dropTable write this name out as a literal instead of reading this constant,
     * so a rename has to change all three places.
     */
    public static final String TABLENAME = "VISIT_PLAN_TERMS_ENTITY";

    /**
     * Properties of entity VisitPlanTermsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order: the ordinal, which is also its cursor column counted from
         * the entity's offset; the Java type; the entity field name; a primary-key flag; and the
         * SQL column name. The primary-key flag is false for all thirty, which fits the Void key
         * type of this DAO.
         */
        public final static Property Appuser = new Property(0, String.class, "appuser", false, "APPUSER");
        public final static Property Objectid = new Property(1, String.class, "objectid", false, "OBJECTID");
        public final static Property Processtype = new Property(2, String.class, "processtype", false, "PROCESSTYPE");
        public final static Property Recordid = new Property(3, String.class, "recordid", false, "RECORDID");
        public final static Property Sign = new Property(4, String.class, "sign", false, "SIGN");
        public final static Property Zzbpname1 = new Property(5, String.class, "zzbpname1", false, "ZZBPNAME1");
        public final static Property Zzbpstatus1 = new Property(6, String.class, "zzbpstatus1", false, "ZZBPSTATUS1");
        public final static Property Zzcanclereason = new Property(7, String.class, "zzcanclereason", false, "ZZCANCLEREASON");
        public final static Property Zzchangedat = new Property(8, String.class, "zzchangedat", false, "ZZCHANGEDAT");
        public final static Property Zzchangedby = new Property(9, String.class, "zzchangedby", false, "ZZCHANGEDBY");
        public final static Property Zzcreatedat = new Property(10, String.class, "zzcreatedat", false, "ZZCREATEDAT");
        public final static Property Zzcreatedby = new Property(11, String.class, "zzcreatedby", false, "ZZCREATEDBY");
        public final static Property Zzfrequency = new Property(12, String.class, "zzfrequency", false, "ZZFREQUENCY");
        public final static Property Zzimage1id3 = new Property(13, String.class, "zzimage1id3", false, "ZZIMAGE1ID3");
        public final static Property Zzimage2id3 = new Property(14, String.class, "zzimage2id3", false, "ZZIMAGE2ID3");
        public final static Property Zzitemtype = new Property(15, String.class, "zzitemtype", false, "ZZITEMTYPE");
        public final static Property Zzjitem1 = new Property(16, String.class, "zzjitem1", false, "ZZJITEM1");
        public final static Property Zzminarea2 = new Property(17, String.class, "zzminarea2", false, "ZZMINAREA2");
        public final static Property Zzobjectid7 = new Property(18, String.class, "zzobjectid7", false, "ZZOBJECTID7");
        public final static Property Zzpartner1 = new Property(19, String.class, "zzpartner1", false, "ZZPARTNER1");
        public final static Property Zzsequence1 = new Property(20, String.class, "zzsequence1", false, "ZZSEQUENCE1");
        public final static Property Zzstatus = new Property(21, String.class, "zzstatus", false, "ZZSTATUS");
        public final static Property Zzstoretype5 = new Property(22, String.class, "zzstoretype5", false, "ZZSTORETYPE5");
        public final static Property Zzvisit2 = new Property(23, String.class, "zzvisit2", false, "ZZVISIT2");
        public final static Property Zzvisit3 = new Property(24, String.class, "zzvisit3", false, "ZZVISIT3");
        public final static Property Qxzdbf = new Property(25, String.class, "qxzdbf", false, "QXZDBF");
        public final static Property Zzfld00005v = new Property(26, String.class, "zzfld00005v", false, "ZZFLD00005V");
        public final static Property Nameorg1 = new Property(27, String.class, "nameorg1", false, "NAMEORG1");
        public final static Property Strsuppl1 = new Property(28, String.class, "strsuppl1", false, "STRSUPPL1");
        /**
         * Ordinal 29 is the last one. readEntity reads it at offset + 29, and bindValues binds it
         * at position 30.
         */
        public final static Property Zzstore_type1 = new Property(29, String.class, "zzstore_type1", false, "ZZSTORE_TYPE1");
    }


    /**
     * Builds the DAO from the table configuration only, without an owning session.
     */
    public VisitPlanTermsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the base class together with the configuration.
     */
    public VisitPlanTermsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // on a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is plain TEXT with no NOT NULL, UNIQUE or PRIMARY KEY, so any field may be
        // stored as NULL and the schema accepts duplicate rows. The column order here must equal
        // the Property ordinals, because readEntity reads by position.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_PLAN_TERMS_ENTITY\" (" + //
                "\"APPUSER\" TEXT," + // 0: appuser
                "\"OBJECTID\" TEXT," + // 1: objectid
                "\"PROCESSTYPE\" TEXT," + // 2: processtype
                "\"RECORDID\" TEXT," + // 3: recordid
                "\"SIGN\" TEXT," + // 4: sign
                "\"ZZBPNAME1\" TEXT," + // 5: zzbpname1
                "\"ZZBPSTATUS1\" TEXT," + // 6: zzbpstatus1
                "\"ZZCANCLEREASON\" TEXT," + // 7: zzcanclereason
                "\"ZZCHANGEDAT\" TEXT," + // 8: zzchangedat
                "\"ZZCHANGEDBY\" TEXT," + // 9: zzchangedby
                "\"ZZCREATEDAT\" TEXT," + // 10: zzcreatedat
                "\"ZZCREATEDBY\" TEXT," + // 11: zzcreatedby
                "\"ZZFREQUENCY\" TEXT," + // 12: zzfrequency
                "\"ZZIMAGE1ID3\" TEXT," + // 13: zzimage1id3
                "\"ZZIMAGE2ID3\" TEXT," + // 14: zzimage2id3
                "\"ZZITEMTYPE\" TEXT," + // 15: zzitemtype
                "\"ZZJITEM1\" TEXT," + // 16: zzjitem1
                "\"ZZMINAREA2\" TEXT," + // 17: zzminarea2
                "\"ZZOBJECTID7\" TEXT," + // 18: zzobjectid7
                "\"ZZPARTNER1\" TEXT," + // 19: zzpartner1
                "\"ZZSEQUENCE1\" TEXT," + // 20: zzsequence1
                "\"ZZSTATUS\" TEXT," + // 21: zzstatus
                "\"ZZSTORETYPE5\" TEXT," + // 22: zzstoretype5
                "\"ZZVISIT2\" TEXT," + // 23: zzvisit2
                "\"ZZVISIT3\" TEXT," + // 24: zzvisit3
                "\"QXZDBF\" TEXT," + // 25: qxzdbf
                "\"ZZFLD00005V\" TEXT," + // 26: zzfld00005v
                "\"NAMEORG1\" TEXT," + // 27: nameorg1
                "\"STRSUPPL1\" TEXT," + // 28: strsuppl1
                "\"ZZSTORE_TYPE1\" TEXT);"); // 29: zzstore_type1
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping an absent table succeeds quietly; when it is false,
        // SQLite raises an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_PLAN_TERMS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills the greenDAO statement wrapper for a write. Bind positions are 1-based, one above the
     * Property ordinal: appuser (ordinal 0) binds at 1 and zzstore_type1 (ordinal 29) binds at 30.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitPlanTermsEntity entity) {
        // Clearing first resets every parameter to NULL. A null field below is simply skipped, so
        // without this a reused statement would keep the previous entity's value in that slot.
        stmt.clearBindings();
 
        // Every field follows this pattern: bind the string when the getter returns one, and leave
        // the slot NULL when it returns null. An empty string is not null, so it is stored as
        // empty TEXT, not as NULL.
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(1, appuser);
        }
 
        String objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindString(2, objectid);
        }
 
        String processtype = entity.getProcesstype();
        if (processtype != null) {
            stmt.bindString(3, processtype);
        }
 
        String recordid = entity.getRecordid();
        if (recordid != null) {
            stmt.bindString(4, recordid);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(5, sign);
        }
 
        String zzbpname1 = entity.getZzbpname1();
        if (zzbpname1 != null) {
            stmt.bindString(6, zzbpname1);
        }
 
        String zzbpstatus1 = entity.getZzbpstatus1();
        if (zzbpstatus1 != null) {
            stmt.bindString(7, zzbpstatus1);
        }
 
        String zzcanclereason = entity.getZzcanclereason();
        if (zzcanclereason != null) {
            stmt.bindString(8, zzcanclereason);
        }
 
        String zzchangedat = entity.getZzchangedat();
        if (zzchangedat != null) {
            stmt.bindString(9, zzchangedat);
        }
 
        String zzchangedby = entity.getZzchangedby();
        if (zzchangedby != null) {
            stmt.bindString(10, zzchangedby);
        }
 
        String zzcreatedat = entity.getZzcreatedat();
        if (zzcreatedat != null) {
            stmt.bindString(11, zzcreatedat);
        }
 
        String zzcreatedby = entity.getZzcreatedby();
        if (zzcreatedby != null) {
            stmt.bindString(12, zzcreatedby);
        }
 
        String zzfrequency = entity.getZzfrequency();
        if (zzfrequency != null) {
            stmt.bindString(13, zzfrequency);
        }
 
        String zzimage1id3 = entity.getZzimage1id3();
        if (zzimage1id3 != null) {
            stmt.bindString(14, zzimage1id3);
        }
 
        String zzimage2id3 = entity.getZzimage2id3();
        if (zzimage2id3 != null) {
            stmt.bindString(15, zzimage2id3);
        }
 
        String zzitemtype = entity.getZzitemtype();
        if (zzitemtype != null) {
            stmt.bindString(16, zzitemtype);
        }
 
        String zzjitem1 = entity.getZzjitem1();
        if (zzjitem1 != null) {
            stmt.bindString(17, zzjitem1);
        }
 
        String zzminarea2 = entity.getZzminarea2();
        if (zzminarea2 != null) {
            stmt.bindString(18, zzminarea2);
        }
 
        String zzobjectid7 = entity.getZzobjectid7();
        if (zzobjectid7 != null) {
            stmt.bindString(19, zzobjectid7);
        }
 
        String zzpartner1 = entity.getZzpartner1();
        if (zzpartner1 != null) {
            stmt.bindString(20, zzpartner1);
        }
 
        String zzsequence1 = entity.getZzsequence1();
        if (zzsequence1 != null) {
            stmt.bindString(21, zzsequence1);
        }
 
        String zzstatus = entity.getZzstatus();
        if (zzstatus != null) {
            stmt.bindString(22, zzstatus);
        }
 
        String zzstoretype5 = entity.getZzstoretype5();
        if (zzstoretype5 != null) {
            stmt.bindString(23, zzstoretype5);
        }
 
        String zzvisit2 = entity.getZzvisit2();
        if (zzvisit2 != null) {
            stmt.bindString(24, zzvisit2);
        }
 
        String zzvisit3 = entity.getZzvisit3();
        if (zzvisit3 != null) {
            stmt.bindString(25, zzvisit3);
        }
 
        String qxzdbf = entity.getQxzdbf();
        if (qxzdbf != null) {
            stmt.bindString(26, qxzdbf);
        }
 
        String zzfld00005v = entity.getZzfld00005v();
        if (zzfld00005v != null) {
            stmt.bindString(27, zzfld00005v);
        }
 
        String nameorg1 = entity.getNameorg1();
        if (nameorg1 != null) {
            stmt.bindString(28, nameorg1);
        }
 
        String strsuppl1 = entity.getStrsuppl1();
        if (strsuppl1 != null) {
            stmt.bindString(29, strsuppl1);
        }
 
        // Position 30 is the last parameter. The statement needs thirty placeholders in column
        // order for these positions to reach the right columns.
        String zzstore_type1 = entity.getZzstore_type1();
        if (zzstore_type1 != null) {
            stmt.bindString(30, zzstore_type1);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, applied to Android's SQLiteStatement. The
     * two bodies are identical, so a change to one needs the same change in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitPlanTermsEntity entity) {
        // Needed here for the same reason as in the other overload: skipped null fields must end
        // up NULL.
        stmt.clearBindings();
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(1, appuser);
        }
 
        String objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindString(2, objectid);
        }
 
        String processtype = entity.getProcesstype();
        if (processtype != null) {
            stmt.bindString(3, processtype);
        }
 
        String recordid = entity.getRecordid();
        if (recordid != null) {
            stmt.bindString(4, recordid);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(5, sign);
        }
 
        String zzbpname1 = entity.getZzbpname1();
        if (zzbpname1 != null) {
            stmt.bindString(6, zzbpname1);
        }
 
        String zzbpstatus1 = entity.getZzbpstatus1();
        if (zzbpstatus1 != null) {
            stmt.bindString(7, zzbpstatus1);
        }
 
        String zzcanclereason = entity.getZzcanclereason();
        if (zzcanclereason != null) {
            stmt.bindString(8, zzcanclereason);
        }
 
        String zzchangedat = entity.getZzchangedat();
        if (zzchangedat != null) {
            stmt.bindString(9, zzchangedat);
        }
 
        String zzchangedby = entity.getZzchangedby();
        if (zzchangedby != null) {
            stmt.bindString(10, zzchangedby);
        }
 
        String zzcreatedat = entity.getZzcreatedat();
        if (zzcreatedat != null) {
            stmt.bindString(11, zzcreatedat);
        }
 
        String zzcreatedby = entity.getZzcreatedby();
        if (zzcreatedby != null) {
            stmt.bindString(12, zzcreatedby);
        }
 
        String zzfrequency = entity.getZzfrequency();
        if (zzfrequency != null) {
            stmt.bindString(13, zzfrequency);
        }
 
        String zzimage1id3 = entity.getZzimage1id3();
        if (zzimage1id3 != null) {
            stmt.bindString(14, zzimage1id3);
        }
 
        String zzimage2id3 = entity.getZzimage2id3();
        if (zzimage2id3 != null) {
            stmt.bindString(15, zzimage2id3);
        }
 
        String zzitemtype = entity.getZzitemtype();
        if (zzitemtype != null) {
            stmt.bindString(16, zzitemtype);
        }
 
        String zzjitem1 = entity.getZzjitem1();
        if (zzjitem1 != null) {
            stmt.bindString(17, zzjitem1);
        }
 
        String zzminarea2 = entity.getZzminarea2();
        if (zzminarea2 != null) {
            stmt.bindString(18, zzminarea2);
        }
 
        String zzobjectid7 = entity.getZzobjectid7();
        if (zzobjectid7 != null) {
            stmt.bindString(19, zzobjectid7);
        }
 
        String zzpartner1 = entity.getZzpartner1();
        if (zzpartner1 != null) {
            stmt.bindString(20, zzpartner1);
        }
 
        String zzsequence1 = entity.getZzsequence1();
        if (zzsequence1 != null) {
            stmt.bindString(21, zzsequence1);
        }
 
        String zzstatus = entity.getZzstatus();
        if (zzstatus != null) {
            stmt.bindString(22, zzstatus);
        }
 
        String zzstoretype5 = entity.getZzstoretype5();
        if (zzstoretype5 != null) {
            stmt.bindString(23, zzstoretype5);
        }
 
        String zzvisit2 = entity.getZzvisit2();
        if (zzvisit2 != null) {
            stmt.bindString(24, zzvisit2);
        }
 
        String zzvisit3 = entity.getZzvisit3();
        if (zzvisit3 != null) {
            stmt.bindString(25, zzvisit3);
        }
 
        String qxzdbf = entity.getQxzdbf();
        if (qxzdbf != null) {
            stmt.bindString(26, qxzdbf);
        }
 
        String zzfld00005v = entity.getZzfld00005v();
        if (zzfld00005v != null) {
            stmt.bindString(27, zzfld00005v);
        }
 
        String nameorg1 = entity.getNameorg1();
        if (nameorg1 != null) {
            stmt.bindString(28, nameorg1);
        }
 
        String strsuppl1 = entity.getStrsuppl1();
        if (strsuppl1 != null) {
            stmt.bindString(29, strsuppl1);
        }
 
        String zzstore_type1 = entity.getZzstore_type1();
        if (zzstore_type1 != null) {
            stmt.bindString(30, zzstore_type1);
        }
    }

    /**
     * The table has no key column, so there is nothing to read from the cursor, and the result is
     * null whatever the offset.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity by reading column offset + n for the field with ordinal n. The offset is
     * where this entity's columns start in the cursor, which is 0 for a plain select of this
     * table. For example, at offset 0 zzstatus comes from column 21; if the cursor put five other
     * columns first, it would come from column 26.
     */
    @Override
    public VisitPlanTermsEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments must stay in Property order. All thirty are Strings, so
        // swapping two still compiles and quietly puts values into the wrong fields. A NULL column
        // becomes a null field.
        VisitPlanTermsEntity entity = new VisitPlanTermsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // appuser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // objectid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // processtype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // recordid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sign
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzbpname1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzbpstatus1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzcanclereason
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzchangedat
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zzchangedby
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zzcreatedat
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zzcreatedby
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzfrequency
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zzimage1id3
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zzimage2id3
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zzitemtype
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zzjitem1
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // zzminarea2
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // zzobjectid7
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // zzpartner1
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // zzsequence1
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // zzstatus
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // zzstoretype5
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // zzvisit2
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // zzvisit3
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // qxzdbf
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // zzfld00005v
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // nameorg1
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // strsuppl1
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29) // zzstore_type1
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place, using the same offset rule as the other readEntity.
     * Every setter runs, so a NULL column overwrites the field with null instead of keeping its
     * old value.
     */
    @Override
    public void readEntity(Cursor cursor, VisitPlanTermsEntity entity, int offset) {
        entity.setAppuser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setObjectid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProcesstype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecordid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSign(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzbpname1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzbpstatus1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzcanclereason(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzchangedat(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZzchangedby(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzcreatedat(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZzcreatedby(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzfrequency(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZzimage1id3(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZzimage2id3(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZzitemtype(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZzjitem1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setZzminarea2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setZzobjectid7(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setZzpartner1(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setZzsequence1(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZzstatus(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setZzstoretype5(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setZzvisit2(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setZzvisit3(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setQxzdbf(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setZzfld00005v(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setNameorg1(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setStrsuppl1(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setZzstore_type1(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
     }
    
    /**
     * The rowId that SQLite assigns on insert is ignored because there is no key field to hold it,
     * and the entity is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(VisitPlanTermsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for every entity, since no field serves as the key.
     */
    @Override
    public Void getKey(VisitPlanTermsEntity entity) {
        return null;
    }

    /**
     * Reports that no instance carries a key, which matches getKey above.
     */
    @Override
    public boolean hasKey(VisitPlanTermsEntity entity) {
        return false;
    }

    /**
     * Returns true unconditionally to the base class. The three-argument readEntity is the method
     * that refills an existing instance.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

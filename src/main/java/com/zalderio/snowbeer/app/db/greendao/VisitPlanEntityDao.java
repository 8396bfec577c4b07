/*
 * Maps VisitPlanEntity objects to rows of the VISIT_PLAN_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these hooks to save, load and refresh entities. The table has an
 * auto-increment _id key, nullable text columns, two NOT NULL integer counts and two NOT NULL
 * integer flags stored as 1 or 0. Property ordinals, the CREATE TABLE column order, bind indexes
 * (ordinal plus one) and cursor positions (offset plus ordinal) all follow one sequence, so a
 * column that is added or moved must change in each place. Inserts bind the entity, then
 * updateKeyAfterInsert stores the row id SQLite assigned.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VISIT_PLAN_ENTITY".
*/
public class VisitPlanEntityDao extends AbstractDao<VisitPlanEntity, Long> {

    /**
     * Table name exposed to callers; createTable and dropTable repeat it inside their SQL, so a
     * rename has to touch all three.
     */
    public static final String TABLENAME = "VISIT_PLAN_ENTITY";

    /**
     * Properties of entity VisitPlanEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, used as offset plus ordinal when
         * reading a cursor and as ordinal plus one when binding; Id is the only primary-key
         * property and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Guid = new Property(1, String.class, "guid", false, "GUID");
        public final static Property Objectid = new Property(2, String.class, "objectid", false, "OBJECTID");
        public final static Property Processtype = new Property(3, String.class, "processtype", false, "PROCESSTYPE");
        public final static Property Description = new Property(4, String.class, "description", false, "DESCRIPTION");
        public final static Property Partnerno = new Property(5, String.class, "partnerno", false, "PARTNERNO");
        public final static Property Datefrom = new Property(6, String.class, "datefrom", false, "DATEFROM");
        public final static Property Dateto = new Property(7, String.class, "dateto", false, "DATETO");
        public final static Property Zzplantype = new Property(8, String.class, "zzplantype", false, "ZZPLANTYPE");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Zcreateby = new Property(10, String.class, "zcreateby", false, "ZCREATEBY");
        public final static Property Zcreateat = new Property(11, String.class, "zcreateat", false, "ZCREATEAT");
        public final static Property Updater = new Property(12, String.class, "updater", false, "UPDATER");
        public final static Property Updatedate = new Property(13, String.class, "updatedate", false, "UPDATEDATE");
        public final static Property Sign = new Property(14, String.class, "sign", false, "SIGN");
        public final static Property Zkey = new Property(15, String.class, "zkey", false, "ZKEY");
        public final static Property Name0014 = new Property(16, String.class, "name0014", false, "NAME0014");
        public final static Property Appuser = new Property(17, String.class, "appuser", false, "APPUSER");
        /**
         * ActualCount and PlanCount are primitive ints and can never be null, which matches the
         * NOT NULL columns and lets the DAO bind and read them without null checks.
         */
        public final static Property ActualCount = new Property(18, int.class, "actualCount", false, "ACTUAL_COUNT");
        public final static Property PlanCount = new Property(19, int.class, "planCount", false, "PLAN_COUNT");
        public final static Property Zzsource = new Property(20, String.class, "zzsource", false, "ZZSOURCE");
        /**
         * The two flags are primitive booleans kept in INTEGER columns: binding writes 1 for true
         * and 0 for false, and reading treats any nonzero value as true.
         */
        public final static Property IsSuperiorMake = new Property(21, boolean.class, "isSuperiorMake", false, "IS_SUPERIOR_MAKE");
        public final static Property IsChoose = new Property(22, boolean.class, "isChoose", false, "IS_CHOOSE");
        /**
         * Z_ORG_DESC has ordinal 23 and is the last column, so a full row spans 24 cursor columns
         * and 24 bind parameters.
         */
        public final static Property Z_org_desc = new Property(23, String.class, "z_org_desc", false, "Z_ORG_DESC");
    }


    /**
     * Passes only the config to AbstractDao, with no owning session.
     */
    public VisitPlanEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the owning DaoSession to AbstractDao.
     */
    public VisitPlanEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Properties ordinal order because binding and reading go by position;
        // the four NOT NULL columns are the ones backed by primitive fields, so bindValues always
        // supplies a value for each of them.
        db.execSQL("CREATE TABLE " + constraint + "\"VISIT_PLAN_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GUID\" TEXT," + // 1: guid
                "\"OBJECTID\" TEXT," + // 2: objectid
                "\"PROCESSTYPE\" TEXT," + // 3: processtype
                "\"DESCRIPTION\" TEXT," + // 4: description
                "\"PARTNERNO\" TEXT," + // 5: partnerno
                "\"DATEFROM\" TEXT," + // 6: datefrom
                "\"DATETO\" TEXT," + // 7: dateto
                "\"ZZPLANTYPE\" TEXT," + // 8: zzplantype
                "\"STATUS\" TEXT," + // 9: status
                "\"ZCREATEBY\" TEXT," + // 10: zcreateby
                "\"ZCREATEAT\" TEXT," + // 11: zcreateat
                "\"UPDATER\" TEXT," + // 12: updater
                "\"UPDATEDATE\" TEXT," + // 13: updatedate
                "\"SIGN\" TEXT," + // 14: sign
                "\"ZKEY\" TEXT," + // 15: zkey
                "\"NAME0014\" TEXT," + // 16: name0014
                "\"APPUSER\" TEXT," + // 17: appuser
                "\"ACTUAL_COUNT\" INTEGER NOT NULL ," + // 18: actualCount
                "\"PLAN_COUNT\" INTEGER NOT NULL ," + // 19: planCount
                "\"ZZSOURCE\" TEXT," + // 20: zzsource
                "\"IS_SUPERIOR_MAKE\" INTEGER NOT NULL ," + // 21: isSuperiorMake
                "\"IS_CHOOSE\" INTEGER NOT NULL ," + // 22: isChoose
                "\"Z_ORG_DESC\" TEXT);"); // 23: z_org_desc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail; with true it is a
        // no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VISIT_PLAN_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VisitPlanEntity entity) {
        // Nullable fields below are skipped when null, so clearing first leaves those parameters
        // NULL instead of keeping values bound for a previous entity on the same statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns the next AUTOINCREMENT
        // value, which updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Text fields bind at their ordinal plus one: guid has ordinal 1 and binds at 2, and
        // appuser has ordinal 17 and binds at 18.
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
 
        String objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindString(3, objectid);
        }
 
        String processtype = entity.getProcesstype();
        if (processtype != null) {
            stmt.bindString(4, processtype);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String partnerno = entity.getPartnerno();
        if (partnerno != null) {
            stmt.bindString(6, partnerno);
        }
 
        String datefrom = entity.getDatefrom();
        if (datefrom != null) {
            stmt.bindString(7, datefrom);
        }
 
        String dateto = entity.getDateto();
        if (dateto != null) {
            stmt.bindString(8, dateto);
        }
 
        String zzplantype = entity.getZzplantype();
        if (zzplantype != null) {
            stmt.bindString(9, zzplantype);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
 
        String zcreateby = entity.getZcreateby();
        if (zcreateby != null) {
            stmt.bindString(11, zcreateby);
        }
 
        String zcreateat = entity.getZcreateat();
        if (zcreateat != null) {
            stmt.bindString(12, zcreateat);
        }
 
        String updater = entity.getUpdater();
        if (updater != null) {
            stmt.bindString(13, updater);
        }
 
        String updatedate = entity.getUpdatedate();
        if (updatedate != null) {
            stmt.bindString(14, updatedate);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(15, sign);
        }
 
        String zkey = entity.getZkey();
        if (zkey != null) {
            stmt.bindString(16, zkey);
        }
 
        String name0014 = entity.getName0014();
        if (name0014 != null) {
            stmt.bindString(17, name0014);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(18, appuser);
        }
 
        // There is no null check because getActualCount yields a primitive, so parameter 19
        // (ordinal 18) is always bound and the NOT NULL rule is met; the int is widened to long
        // for bindLong.
        stmt.bindLong(19, entity.getActualCount());
 
        stmt.bindLong(20, entity.getPlanCount());
 
        String zzsource = entity.getZzsource();
        if (zzsource != null) {
            stmt.bindString(21, zzsource);
        }
 
        // SQLite has no boolean type, so the flag is stored as an integer: isSuperiorMake true
        // binds 1 at parameter 22, and false binds 0.
        stmt.bindLong(22, entity.getIsSuperiorMake() ? 1L: 0L);
 
        stmt.bindLong(23, entity.getIsChoose() ? 1L: 0L);
 
        // The last text field binds at 24, after the flags at 22 and 23; positions follow column
        // order, not field type.
        String z_org_desc = entity.getZ_org_desc();
        if (z_org_desc != null) {
            stmt.bindString(24, z_org_desc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VisitPlanEntity entity) {
        // Binds the same fields at the same indexes as the DatabaseStatement overload, but onto a
        // raw Android SQLiteStatement; the two lists must stay identical or the two write paths
        // would fill different columns.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String guid = entity.getGuid();
        if (guid != null) {
            stmt.bindString(2, guid);
        }
 
        String objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindString(3, objectid);
        }
 
        String processtype = entity.getProcesstype();
        if (processtype != null) {
            stmt.bindString(4, processtype);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(5, description);
        }
 
        String partnerno = entity.getPartnerno();
        if (partnerno != null) {
            stmt.bindString(6, partnerno);
        }
 
        String datefrom = entity.getDatefrom();
        if (datefrom != null) {
            stmt.bindString(7, datefrom);
        }
 
        String dateto = entity.getDateto();
        if (dateto != null) {
            stmt.bindString(8, dateto);
        }
 
        String zzplantype = entity.getZzplantype();
        if (zzplantype != null) {
            stmt.bindString(9, zzplantype);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(10, status);
        }
 
        String zcreateby = entity.getZcreateby();
        if (zcreateby != null) {
            stmt.bindString(11, zcreateby);
        }
 
        String zcreateat = entity.getZcreateat();
        if (zcreateat != null) {
            stmt.bindString(12, zcreateat);
        }
 
        String updater = entity.getUpdater();
        if (updater != null) {
            stmt.bindString(13, updater);
        }
 
        String updatedate = entity.getUpdatedate();
        if (updatedate != null) {
            stmt.bindString(14, updatedate);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(15, sign);
        }
 
        String zkey = entity.getZkey();
        if (zkey != null) {
            stmt.bindString(16, zkey);
        }
 
        String name0014 = entity.getName0014();
        if (name0014 != null) {
            stmt.bindString(17, name0014);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(18, appuser);
        }
 
        stmt.bindLong(19, entity.getActualCount());
 
        stmt.bindLong(20, entity.getPlanCount());
 
        String zzsource = entity.getZzsource();
        if (zzsource != null) {
            stmt.bindString(21, zzsource);
        }
 
        stmt.bindLong(22, entity.getIsSuperiorMake() ? 1L: 0L);
 
        stmt.bindLong(23, entity.getIsChoose() ? 1L: 0L);
 
        String z_org_desc = entity.getZ_org_desc();
        if (z_org_desc != null) {
            stmt.bindString(24, z_org_desc);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the offset itself; isNull is checked first so a NULL _id
        // yields null rather than whatever getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public VisitPlanEntity readEntity(Cursor cursor, int offset) {
        // The offset lets this mapping start partway through a cursor row; with offset 3, guid
        // comes from column 4 and z_org_desc from 26. Text columns go through isNull so NULL
        // becomes null, while the four NOT NULL columns are read directly, and each flag is true
        // when its stored short is nonzero.
        VisitPlanEntity entity = new VisitPlanEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // guid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // objectid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // processtype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // description
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // partnerno
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // datefrom
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // dateto
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzplantype
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zcreateby
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zcreateat
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // updater
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // updatedate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sign
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zkey
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // name0014
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // appuser
            cursor.getInt(offset + 18), // actualCount
            cursor.getInt(offset + 19), // planCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // zzsource
            cursor.getShort(offset + 21) != 0, // isSuperiorMake
            cursor.getShort(offset + 22) != 0, // isChoose
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // z_org_desc
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VisitPlanEntity entity, int offset) {
        // Refreshes an existing instance in place through its setters, covering all 24 columns in
        // the same order as the constructor form, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGuid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setObjectid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProcesstype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPartnerno(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDatefrom(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDateto(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzplantype(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZcreateby(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZcreateat(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdater(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdatedate(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSign(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZkey(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setName0014(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAppuser(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // The counts are read without isNull because their columns are NOT NULL and the setters
        // take primitives.
        entity.setActualCount(cursor.getInt(offset + 18));
        entity.setPlanCount(cursor.getInt(offset + 19));
        entity.setZzsource(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        // Reverses the 1/0 binding: a stored 1 restores true and a stored 0 restores false.
        entity.setIsSuperiorMake(cursor.getShort(offset + 21) != 0);
        entity.setIsChoose(cursor.getShort(offset + 22) != 0);
        entity.setZ_org_desc(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(VisitPlanEntity entity, long rowId) {
        // Receives the row id SQLite returned for the insert; with _id as INTEGER PRIMARY KEY,
        // that row id is the _id value, so the entity's key now matches its row, and the same
        // value is returned.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(VisitPlanEntity entity) {
        // A null entity and an entity not yet inserted both give null here.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VisitPlanEntity entity) {
        // Unlike getKey this dereferences the entity, so the caller must pass a non-null one;
        // false means no id has been assigned yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this table may be updated as well as inserted.
        return true;
    }
    
}

/*
 * Persists SupervisionTerminalEntity objects in the SUPERVISION_TERMINAL_ENTITY table for the
 * greenDAO AbstractDao base class. The base class calls these overrides to bind insert and update
 * parameters, build or refresh entities from cursor rows, and manage the autoincrement _id key.
 * Fifty-three columns share one order across the Properties ordinals, the CREATE TABLE list, the
 * bind indexes (ordinal plus one) and the cursor offsets. Most columns are nullable TEXT, and two
 * booleans are stored as NOT NULL integers. The plans list passes through a PlansPropertyConverter
 * in both directions, becoming a single TEXT value on write and a list again on read.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.PlansPropertyConverter;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.supervision.SupervisionTerminalPlansEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SUPERVISION_TERMINAL_ENTITY".
*/
public class SupervisionTerminalEntityDao extends AbstractDao<SupervisionTerminalEntity, Long> {

    /**
     * This name is repeated inside the CREATE and DROP statements, so all three must change
     * together.
     */
    public static final String TABLENAME = "SUPERVISION_TERMINAL_ENTITY";

    /**
     * Properties of entity SupervisionTerminalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run from 0 to 52 without gaps and equal the column positions in CREATE TABLE.
         * Id at ordinal 0 is the "_id" primary key; every other Property binds at ordinal plus one
         * and is read at offset plus ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The key is followed by fifty-two columns. Most are declared String and stored as TEXT,
         * so every value in them is kept and compared as text.
         */
        public final static Property Zzper1_name = new Property(1, String.class, "zzper1_name", false, "ZZPER1_NAME");
        public final static Property Zzdddz = new Property(2, String.class, "zzdddz", false, "ZZDDDZ");
        public final static Property Zzddzdmc = new Property(3, String.class, "zzddzdmc", false, "ZZDDZDMC");
        public final static Property Busphone = new Property(4, String.class, "busphone", false, "BUSPHONE");
        public final static Property Object_id = new Property(5, String.class, "object_id", false, "OBJECT_ID");
        public final static Property Zzper1_tel = new Property(6, String.class, "zzper1_tel", false, "ZZPER1_TEL");
        /**
         * Zzfld0000ts at ordinal 7 and Zzfld0000ts_text at ordinal 27 are twenty positions apart,
         * so their bind indexes are 8 and 28.
         */
        public final static Property Zzfld0000ts = new Property(7, String.class, "zzfld0000ts", false, "ZZFLD0000TS");
        public final static Property Zzddzdlx = new Property(8, String.class, "zzddzdlx", false, "ZZDDZDLX");
        public final static Property Record_id = new Property(9, String.class, "record_id", false, "RECORD_ID");
        public final static Property Zzddry = new Property(10, String.class, "zzddry", false, "ZZDDRY");
        public final static Property Parent_id = new Property(11, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Zzddzdbh = new Property(12, String.class, "zzddzdbh", false, "ZZDDZDBH");
        public final static Property Zzddzdlx2 = new Property(13, String.class, "zzddzdlx2", false, "ZZDDZDLX2");
        public final static Property Zzddzdlx3 = new Property(14, String.class, "zzddzdlx3", false, "ZZDDZDLX3");
        /**
         * The Dstribtr code columns run with descending suffixes (3, 2, 1 at ordinals 15 to 17),
         * while the matching *_name columns at 28 to 30 run ascending. Pairing them by position
         * rather than by name would mismatch them.
         */
        public final static Property Dstribtr3 = new Property(15, String.class, "dstribtr3", false, "DSTRIBTR3");
        public final static Property Dstribtr2 = new Property(16, String.class, "dstribtr2", false, "DSTRIBTR2");
        public final static Property Dstribtr1 = new Property(17, String.class, "dstribtr1", false, "DSTRIBTR1");
        /**
         * Zzlongitude and Zzlatitude are Strings in TEXT columns, so SQL comparisons or ordering
         * on them are textual, not numeric. They bind at 19 and 20.
         */
        public final static Property Zzlongitude = new Property(18, String.class, "zzlongitude", false, "ZZLONGITUDE");
        public final static Property Zzlatitude = new Property(19, String.class, "zzlatitude", false, "ZZLATITUDE");
        public final static Property Ywx = new Property(20, String.class, "ywx", false, "YWX");
        public final static Property Visit_frequency = new Property(21, String.class, "visit_frequency", false, "VISIT_FREQUENCY");
        public final static Property Last_visit = new Property(22, String.class, "last_visit", false, "LAST_VISIT");
        public final static Property Status = new Property(23, String.class, "status", false, "STATUS");
        public final static Property Cooperation = new Property(24, String.class, "cooperation", false, "COOPERATION");
        public final static Property Zzprotocol = new Property(25, String.class, "zzprotocol", false, "ZZPROTOCOL");
        public final static Property Partner_name = new Property(26, String.class, "partner_name", false, "PARTNER_NAME");
        public final static Property Zzfld0000ts_text = new Property(27, String.class, "zzfld0000ts_text", false, "ZZFLD0000TS_TEXT");
        public final static Property Dstribtr1_name = new Property(28, String.class, "dstribtr1_name", false, "DSTRIBTR1_NAME");
        public final static Property Dstribtr2_name = new Property(29, String.class, "dstribtr2_name", false, "DSTRIBTR2_NAME");
        public final static Property Dstribtr3_name = new Property(30, String.class, "dstribtr3_name", false, "DSTRIBTR3_NAME");
        /**
         * Distance is likewise TEXT, so ORDER BY DISTANCE compares strings and "12" sorts before
         * "9".
         */
        public final static Property Distance = new Property(31, String.class, "distance", false, "DISTANCE");
        public final static Property Zzact_id = new Property(32, String.class, "zzact_id", false, "ZZACT_ID");
        public final static Property Zddstatus = new Property(33, String.class, "zddstatus", false, "ZDDSTATUS");
        /**
         * The three sales columns sit at ordinals 34 to 36 and bind at 35 to 37, right after
         * Zddstatus at 33.
         */
        public final static Property Sales_org = new Property(34, String.class, "sales_org", false, "SALES_ORG");
        public final static Property Sales_office = new Property(35, String.class, "sales_office", false, "SALES_OFFICE");
        public final static Property Sales_group = new Property(36, String.class, "sales_group", false, "SALES_GROUP");
        public final static Property Type = new Property(37, String.class, "type", false, "TYPE");
        public final static Property Zzddtype = new Property(38, String.class, "zzddtype", false, "ZZDDTYPE");
        /**
         * Count_act is a String in a TEXT column. Numeric use of it needs parsing outside SQL.
         */
        public final static Property Count_act = new Property(39, String.class, "count_act", false, "COUNT_ACT");
        /**
         * IsAct is one of exactly two boolean properties here, with IsChoose at ordinal 46. Its
         * column is INTEGER NOT NULL, it is always bound as 1 or 0, and it is read without a null
         * check.
         */
        public final static Property IsAct = new Property(40, boolean.class, "isAct", false, "IS_ACT");
        public final static Property Zzgdfl = new Property(41, String.class, "zzgdfl", false, "ZZGDFL");
        public final static Property Zzgdfj = new Property(42, String.class, "zzgdfj", false, "ZZGDFJ");
        public final static Property Zzgeo = new Property(43, String.class, "zzgeo", false, "ZZGEO");
        public final static Property Zzrl = new Property(44, String.class, "zzrl", false, "ZZRL");
        public final static Property Zzbn_type = new Property(45, String.class, "zzbn_type", false, "ZZBN_TYPE");
        /**
         * IsChoose, ordinal 46, binds at 47 and is read at offset + 46 through the same 1/0
         * integer mapping as IsAct.
         */
        public final static Property IsChoose = new Property(46, boolean.class, "isChoose", false, "IS_CHOOSE");
        public final static Property Hasadvent = new Property(47, String.class, "hasadvent", false, "HASADVENT");
        public final static Property Exceed1 = new Property(48, String.class, "exceed1", false, "EXCEED1");
        public final static Property Exceed3 = new Property(49, String.class, "exceed3", false, "EXCEED3");
        public final static Property Never = new Property(50, String.class, "never", false, "NEVER");
        public final static Property Approach = new Property(51, String.class, "approach", false, "APPROACH");
        /**
         * Plans is declared String.class because that is its stored form. The entity holds a List
         * of SupervisionTerminalPlansEntity, converted by plansConverter, so queries on PLANS
         * match the converted text, not list contents.
         */
        public final static Property Plans = new Property(52, String.class, "plans", false, "PLANS");
    }

    /**
     * One converter instance per DAO, used by both bindValues overloads and both readEntity
     * methods. Whatever string it produces is what ends up in the PLANS column.
     */
    private final PlansPropertyConverter plansConverter = new PlansPropertyConverter();

    public SupervisionTerminalEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the config and the owning DaoSession to AbstractDao; the one-argument form passes only
     * the config.
     */
    public SupervisionTerminalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, IF NOT EXISTS makes repeated creation do nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only IS_ACT and IS_CHOOSE carry NOT NULL. The other fifty-one columns besides _id accept
        // NULL, which is how a null field is stored, and AUTOINCREMENT stops SQLite from reusing
        // ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"SUPERVISION_TERMINAL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZZPER1_NAME\" TEXT," + // 1: zzper1_name
                "\"ZZDDDZ\" TEXT," + // 2: zzdddz
                "\"ZZDDZDMC\" TEXT," + // 3: zzddzdmc
                "\"BUSPHONE\" TEXT," + // 4: busphone
                "\"OBJECT_ID\" TEXT," + // 5: object_id
                "\"ZZPER1_TEL\" TEXT," + // 6: zzper1_tel
                "\"ZZFLD0000TS\" TEXT," + // 7: zzfld0000ts
                "\"ZZDDZDLX\" TEXT," + // 8: zzddzdlx
                "\"RECORD_ID\" TEXT," + // 9: record_id
                "\"ZZDDRY\" TEXT," + // 10: zzddry
                "\"PARENT_ID\" TEXT," + // 11: parent_id
                "\"ZZDDZDBH\" TEXT," + // 12: zzddzdbh
                "\"ZZDDZDLX2\" TEXT," + // 13: zzddzdlx2
                "\"ZZDDZDLX3\" TEXT," + // 14: zzddzdlx3
                "\"DSTRIBTR3\" TEXT," + // 15: dstribtr3
                "\"DSTRIBTR2\" TEXT," + // 16: dstribtr2
                "\"DSTRIBTR1\" TEXT," + // 17: dstribtr1
                "\"ZZLONGITUDE\" TEXT," + // 18: zzlongitude
                "\"ZZLATITUDE\" TEXT," + // 19: zzlatitude
                "\"YWX\" TEXT," + // 20: ywx
                "\"VISIT_FREQUENCY\" TEXT," + // 21: visit_frequency
                "\"LAST_VISIT\" TEXT," + // 22: last_visit
                "\"STATUS\" TEXT," + // 23: status
                "\"COOPERATION\" TEXT," + // 24: cooperation
                "\"ZZPROTOCOL\" TEXT," + // 25: zzprotocol
                "\"PARTNER_NAME\" TEXT," + // 26: partner_name
                "\"ZZFLD0000TS_TEXT\" TEXT," + // 27: zzfld0000ts_text
                "\"DSTRIBTR1_NAME\" TEXT," + // 28: dstribtr1_name
                "\"DSTRIBTR2_NAME\" TEXT," + // 29: dstribtr2_name
                "\"DSTRIBTR3_NAME\" TEXT," + // 30: dstribtr3_name
                "\"DISTANCE\" TEXT," + // 31: distance
                "\"ZZACT_ID\" TEXT," + // 32: zzact_id
                "\"ZDDSTATUS\" TEXT," + // 33: zddstatus
                "\"SALES_ORG\" TEXT," + // 34: sales_org
                "\"SALES_OFFICE\" TEXT," + // 35: sales_office
                "\"SALES_GROUP\" TEXT," + // 36: sales_group
                "\"TYPE\" TEXT," + // 37: type
                "\"ZZDDTYPE\" TEXT," + // 38: zzddtype
                "\"COUNT_ACT\" TEXT," + // 39: count_act
                "\"IS_ACT\" INTEGER NOT NULL ," + // 40: isAct
                "\"ZZGDFL\" TEXT," + // 41: zzgdfl
                "\"ZZGDFJ\" TEXT," + // 42: zzgdfj
                "\"ZZGEO\" TEXT," + // 43: zzgeo
                "\"ZZRL\" TEXT," + // 44: zzrl
                "\"ZZBN_TYPE\" TEXT," + // 45: zzbn_type
                "\"IS_CHOOSE\" INTEGER NOT NULL ," + // 46: isChoose
                "\"HASADVENT\" TEXT," + // 47: hasadvent
                "\"EXCEED1\" TEXT," + // 48: exceed1
                "\"EXCEED3\" TEXT," + // 49: exceed3
                "\"NEVER\" TEXT," + // 50: never
                "\"APPROACH\" TEXT," + // 51: approach
                "\"PLANS\" TEXT);"); // 52: plans
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUPERVISION_TERMINAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SupervisionTerminalEntity entity) {
        // The statement is reused between rows. After clearBindings every index is NULL, so each
        // null field skipped below is stored as NULL and not as the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves index 1 NULL so SQLite assigns the next autoincrement key on insert. A
        // non-null id is written as given, which an update needs.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every nullable String field follows this pattern: skip binding when null, otherwise bind
        // at ordinal plus one, here zzper1_name (ordinal 1) at 2.
        String zzper1_name = entity.getZzper1_name();
        if (zzper1_name != null) {
            stmt.bindString(2, zzper1_name);
        }
 
        String zzdddz = entity.getZzdddz();
        if (zzdddz != null) {
            stmt.bindString(3, zzdddz);
        }
 
        String zzddzdmc = entity.getZzddzdmc();
        if (zzddzdmc != null) {
            stmt.bindString(4, zzddzdmc);
        }
 
        String busphone = entity.getBusphone();
        if (busphone != null) {
            stmt.bindString(5, busphone);
        }
 
        String object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindString(6, object_id);
        }
 
        String zzper1_tel = entity.getZzper1_tel();
        if (zzper1_tel != null) {
            stmt.bindString(7, zzper1_tel);
        }
 
        String zzfld0000ts = entity.getZzfld0000ts();
        if (zzfld0000ts != null) {
            stmt.bindString(8, zzfld0000ts);
        }
 
        String zzddzdlx = entity.getZzddzdlx();
        if (zzddzdlx != null) {
            stmt.bindString(9, zzddzdlx);
        }
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(10, record_id);
        }
 
        String zzddry = entity.getZzddry();
        if (zzddry != null) {
            stmt.bindString(11, zzddry);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(12, parent_id);
        }
 
        String zzddzdbh = entity.getZzddzdbh();
        if (zzddzdbh != null) {
            stmt.bindString(13, zzddzdbh);
        }
 
        String zzddzdlx2 = entity.getZzddzdlx2();
        if (zzddzdlx2 != null) {
            stmt.bindString(14, zzddzdlx2);
        }
 
        String zzddzdlx3 = entity.getZzddzdlx3();
        if (zzddzdlx3 != null) {
            stmt.bindString(15, zzddzdlx3);
        }
 
        // These three bind in ordinal order, so dstribtr3 takes 16 and dstribtr1 takes 18.
        String dstribtr3 = entity.getDstribtr3();
        if (dstribtr3 != null) {
            stmt.bindString(16, dstribtr3);
        }
 
        String dstribtr2 = entity.getDstribtr2();
        if (dstribtr2 != null) {
            stmt.bindString(17, dstribtr2);
        }
 
        String dstribtr1 = entity.getDstribtr1();
        if (dstribtr1 != null) {
            stmt.bindString(18, dstribtr1);
        }
 
        String zzlongitude = entity.getZzlongitude();
        if (zzlongitude != null) {
            stmt.bindString(19, zzlongitude);
        }
 
        String zzlatitude = entity.getZzlatitude();
        if (zzlatitude != null) {
            stmt.bindString(20, zzlatitude);
        }
 
        String ywx = entity.getYwx();
        if (ywx != null) {
            stmt.bindString(21, ywx);
        }
 
        String visit_frequency = entity.getVisit_frequency();
        if (visit_frequency != null) {
            stmt.bindString(22, visit_frequency);
        }
 
        String last_visit = entity.getLast_visit();
        if (last_visit != null) {
            stmt.bindString(23, last_visit);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(24, status);
        }
 
        String cooperation = entity.getCooperation();
        if (cooperation != null) {
            stmt.bindString(25, cooperation);
        }
 
        String zzprotocol = entity.getZzprotocol();
        if (zzprotocol != null) {
            stmt.bindString(26, zzprotocol);
        }
 
        String partner_name = entity.getPartner_name();
        if (partner_name != null) {
            stmt.bindString(27, partner_name);
        }
 
        String zzfld0000ts_text = entity.getZzfld0000ts_text();
        if (zzfld0000ts_text != null) {
            stmt.bindString(28, zzfld0000ts_text);
        }
 
        // The name columns bind in the reverse suffix order of the codes: dstribtr1_name at 29 up
        // to dstribtr3_name at 31.
        String dstribtr1_name = entity.getDstribtr1_name();
        if (dstribtr1_name != null) {
            stmt.bindString(29, dstribtr1_name);
        }
 
        String dstribtr2_name = entity.getDstribtr2_name();
        if (dstribtr2_name != null) {
            stmt.bindString(30, dstribtr2_name);
        }
 
        String dstribtr3_name = entity.getDstribtr3_name();
        if (dstribtr3_name != null) {
            stmt.bindString(31, dstribtr3_name);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(32, distance);
        }
 
        String zzact_id = entity.getZzact_id();
        if (zzact_id != null) {
            stmt.bindString(33, zzact_id);
        }
 
        String zddstatus = entity.getZddstatus();
        if (zddstatus != null) {
            stmt.bindString(34, zddstatus);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(35, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(36, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(37, sales_group);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(38, type);
        }
 
        String zzddtype = entity.getZzddtype();
        if (zzddtype != null) {
            stmt.bindString(39, zzddtype);
        }
 
        // Index 40 is the last string before the first boolean; the boolean at 41 has no null
        // branch.
        String count_act = entity.getCount_act();
        if (count_act != null) {
            stmt.bindString(40, count_act);
        }
 
        // isAct is a primitive boolean, so there is no null case. It is always bound, true as 1
        // and false as 0, which satisfies NOT NULL on IS_ACT.
        stmt.bindLong(41, entity.getIsAct() ? 1L: 0L);
 
        String zzgdfl = entity.getZzgdfl();
        if (zzgdfl != null) {
            stmt.bindString(42, zzgdfl);
        }
 
        String zzgdfj = entity.getZzgdfj();
        if (zzgdfj != null) {
            stmt.bindString(43, zzgdfj);
        }
 
        String zzgeo = entity.getZzgeo();
        if (zzgeo != null) {
            stmt.bindString(44, zzgeo);
        }
 
        String zzrl = entity.getZzrl();
        if (zzrl != null) {
            stmt.bindString(45, zzrl);
        }
 
        String zzbn_type = entity.getZzbn_type();
        if (zzbn_type != null) {
            stmt.bindString(46, zzbn_type);
        }
 
        // Same 1/0 mapping for isChoose at index 47. Leaving it unbound would store NULL and
        // violate the column's NOT NULL constraint.
        stmt.bindLong(47, entity.getIsChoose() ? 1L: 0L);
 
        String hasadvent = entity.getHasadvent();
        if (hasadvent != null) {
            stmt.bindString(48, hasadvent);
        }
 
        String exceed1 = entity.getExceed1();
        if (exceed1 != null) {
            stmt.bindString(49, exceed1);
        }
 
        String exceed3 = entity.getExceed3();
        if (exceed3 != null) {
            stmt.bindString(50, exceed3);
        }
 
        String never = entity.getNever();
        if (never != null) {
            stmt.bindString(51, never);
        }
 
        String approach = entity.getApproach();
        if (approach != null) {
            stmt.bindString(52, approach);
        }
 
        // A null plans list leaves index 53 NULL. A non-null list, empty lists included, is passed
        // to the converter and its string result is stored.
        List<SupervisionTerminalPlansEntity> plans = entity.getPlans();
        if (plans != null) {
            // The converter result must not be null, because the platform SQLiteStatement
            // bindString rejects a null value.
            stmt.bindString(53, plansConverter.convertToDatabaseValue(plans));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SupervisionTerminalEntity entity) {
        // The same 53 bindings as the DatabaseStatement overload, for the platform
        // SQLiteStatement. Both overloads must bind identical fields at identical indexes,
        // including the two booleans and the converted plans, or rows would differ by statement
        // type.
        stmt.clearBindings();
 
        // As above, a null id lets SQLite choose the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zzper1_name = entity.getZzper1_name();
        if (zzper1_name != null) {
            stmt.bindString(2, zzper1_name);
        }
 
        String zzdddz = entity.getZzdddz();
        if (zzdddz != null) {
            stmt.bindString(3, zzdddz);
        }
 
        String zzddzdmc = entity.getZzddzdmc();
        if (zzddzdmc != null) {
            stmt.bindString(4, zzddzdmc);
        }
 
        String busphone = entity.getBusphone();
        if (busphone != null) {
            stmt.bindString(5, busphone);
        }
 
        String object_id = entity.getObject_id();
        if (object_id != null) {
            stmt.bindString(6, object_id);
        }
 
        String zzper1_tel = entity.getZzper1_tel();
        if (zzper1_tel != null) {
            stmt.bindString(7, zzper1_tel);
        }
 
        String zzfld0000ts = entity.getZzfld0000ts();
        if (zzfld0000ts != null) {
            stmt.bindString(8, zzfld0000ts);
        }
 
        String zzddzdlx = entity.getZzddzdlx();
        if (zzddzdlx != null) {
            stmt.bindString(9, zzddzdlx);
        }
 
        String record_id = entity.getRecord_id();
        if (record_id != null) {
            stmt.bindString(10, record_id);
        }
 
        String zzddry = entity.getZzddry();
        if (zzddry != null) {
            stmt.bindString(11, zzddry);
        }
 
        String parent_id = entity.getParent_id();
        if (parent_id != null) {
            stmt.bindString(12, parent_id);
        }
 
        String zzddzdbh = entity.getZzddzdbh();
        if (zzddzdbh != null) {
            stmt.bindString(13, zzddzdbh);
        }
 
        String zzddzdlx2 = entity.getZzddzdlx2();
        if (zzddzdlx2 != null) {
            stmt.bindString(14, zzddzdlx2);
        }
 
        String zzddzdlx3 = entity.getZzddzdlx3();
        if (zzddzdlx3 != null) {
            stmt.bindString(15, zzddzdlx3);
        }
 
        // The same descending order holds here: dstribtr3 at 16, dstribtr2 at 17, dstribtr1 at 18.
        String dstribtr3 = entity.getDstribtr3();
        if (dstribtr3 != null) {
            stmt.bindString(16, dstribtr3);
        }
 
        String dstribtr2 = entity.getDstribtr2();
        if (dstribtr2 != null) {
            stmt.bindString(17, dstribtr2);
        }
 
        String dstribtr1 = entity.getDstribtr1();
        if (dstribtr1 != null) {
            stmt.bindString(18, dstribtr1);
        }
 
        String zzlongitude = entity.getZzlongitude();
        if (zzlongitude != null) {
            stmt.bindString(19, zzlongitude);
        }
 
        String zzlatitude = entity.getZzlatitude();
        if (zzlatitude != null) {
            stmt.bindString(20, zzlatitude);
        }
 
        String ywx = entity.getYwx();
        if (ywx != null) {
            stmt.bindString(21, ywx);
        }
 
        String visit_frequency = entity.getVisit_frequency();
        if (visit_frequency != null) {
            stmt.bindString(22, visit_frequency);
        }
 
        String last_visit = entity.getLast_visit();
        if (last_visit != null) {
            stmt.bindString(23, last_visit);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(24, status);
        }
 
        String cooperation = entity.getCooperation();
        if (cooperation != null) {
            stmt.bindString(25, cooperation);
        }
 
        String zzprotocol = entity.getZzprotocol();
        if (zzprotocol != null) {
            stmt.bindString(26, zzprotocol);
        }
 
        String partner_name = entity.getPartner_name();
        if (partner_name != null) {
            stmt.bindString(27, partner_name);
        }
 
        String zzfld0000ts_text = entity.getZzfld0000ts_text();
        if (zzfld0000ts_text != null) {
            stmt.bindString(28, zzfld0000ts_text);
        }
 
        String dstribtr1_name = entity.getDstribtr1_name();
        if (dstribtr1_name != null) {
            stmt.bindString(29, dstribtr1_name);
        }
 
        String dstribtr2_name = entity.getDstribtr2_name();
        if (dstribtr2_name != null) {
            stmt.bindString(30, dstribtr2_name);
        }
 
        String dstribtr3_name = entity.getDstribtr3_name();
        if (dstribtr3_name != null) {
            stmt.bindString(31, dstribtr3_name);
        }
 
        String distance = entity.getDistance();
        if (distance != null) {
            stmt.bindString(32, distance);
        }
 
        String zzact_id = entity.getZzact_id();
        if (zzact_id != null) {
            stmt.bindString(33, zzact_id);
        }
 
        String zddstatus = entity.getZddstatus();
        if (zddstatus != null) {
            stmt.bindString(34, zddstatus);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(35, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(36, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(37, sales_group);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(38, type);
        }
 
        String zzddtype = entity.getZzddtype();
        if (zzddtype != null) {
            stmt.bindString(39, zzddtype);
        }
 
        String count_act = entity.getCount_act();
        if (count_act != null) {
            stmt.bindString(40, count_act);
        }
 
        // Always bound, 1 for true and 0 for false.
        stmt.bindLong(41, entity.getIsAct() ? 1L: 0L);
 
        String zzgdfl = entity.getZzgdfl();
        if (zzgdfl != null) {
            stmt.bindString(42, zzgdfl);
        }
 
        String zzgdfj = entity.getZzgdfj();
        if (zzgdfj != null) {
            stmt.bindString(43, zzgdfj);
        }
 
        String zzgeo = entity.getZzgeo();
        if (zzgeo != null) {
            stmt.bindString(44, zzgeo);
        }
 
        String zzrl = entity.getZzrl();
        if (zzrl != null) {
            stmt.bindString(45, zzrl);
        }
 
        String zzbn_type = entity.getZzbn_type();
        if (zzbn_type != null) {
            stmt.bindString(46, zzbn_type);
        }
 
        // Always bound, 1 for true and 0 for false, at index 47.
        stmt.bindLong(47, entity.getIsChoose() ? 1L: 0L);
 
        String hasadvent = entity.getHasadvent();
        if (hasadvent != null) {
            stmt.bindString(48, hasadvent);
        }
 
        String exceed1 = entity.getExceed1();
        if (exceed1 != null) {
            stmt.bindString(49, exceed1);
        }
 
        String exceed3 = entity.getExceed3();
        if (exceed3 != null) {
            stmt.bindString(50, exceed3);
        }
 
        String never = entity.getNever();
        if (never != null) {
            stmt.bindString(51, never);
        }
 
        String approach = entity.getApproach();
        if (approach != null) {
            stmt.bindString(52, approach);
        }
 
        // A null list stays NULL. Otherwise the converter's string is bound at 53, the last index,
        // equal to the column count.
        List<SupervisionTerminalPlansEntity> plans = entity.getPlans();
        if (plans != null) {
            stmt.bindString(53, plansConverter.convertToDatabaseValue(plans));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the cursor row, so the key is at
        // offset + 0, and a NULL _id becomes null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SupervisionTerminalEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order from offset + 0 to offset + 52. Offsets 40
        // and 46 are the booleans, read as getShort(...) != 0, so 0 gives false and any other
        // value, 1 or 2 alike, gives true. Offset 52 passes a non-null PLANS string to the
        // converter, and a NULL column gives a null list without calling it.
        SupervisionTerminalEntity entity = new SupervisionTerminalEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zzper1_name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zzdddz
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zzddzdmc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // busphone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // object_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzper1_tel
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzfld0000ts
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzddzdlx
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // record_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zzddry
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // parent_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzddzdbh
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zzddzdlx2
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zzddzdlx3
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dstribtr3
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // dstribtr2
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // dstribtr1
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // zzlongitude
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // zzlatitude
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ywx
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // visit_frequency
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // last_visit
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // status
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // cooperation
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // zzprotocol
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // partner_name
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // zzfld0000ts_text
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // dstribtr1_name
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // dstribtr2_name
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // dstribtr3_name
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // distance
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // zzact_id
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // zddstatus
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // sales_org
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // sales_office
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // sales_group
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // type
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // zzddtype
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // count_act
            cursor.getShort(offset + 40) != 0, // isAct
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // zzgdfl
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // zzgdfj
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // zzgeo
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // zzrl
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // zzbn_type
            cursor.getShort(offset + 46) != 0, // isChoose
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // hasadvent
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // exceed1
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // exceed3
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // never
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // approach
            cursor.isNull(offset + 52) ? null : plansConverter.convertToEntityProperty(cursor.getString(offset + 52)) // plans
        );
        // The returned entity holds no connection to the cursor; its plans list is whatever the
        // converter built.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SupervisionTerminalEntity entity, int offset) {
        // Refreshes an existing instance in place. Every field is overwritten, id included, so
        // NULL columns reset their fields to null instead of keeping older values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZzper1_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZzdddz(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZzddzdmc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBusphone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setObject_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzper1_tel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzfld0000ts(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzddzdlx(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRecord_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZzddry(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setParent_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzddzdbh(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZzddzdlx2(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZzddzdlx3(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDstribtr3(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDstribtr2(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDstribtr1(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setZzlongitude(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setZzlatitude(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setYwx(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVisit_frequency(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setLast_visit(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setStatus(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCooperation(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setZzprotocol(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setPartner_name(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setZzfld0000ts_text(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setDstribtr1_name(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setDstribtr2_name(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setDstribtr3_name(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setDistance(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setZzact_id(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setZddstatus(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setSales_org(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setSales_office(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setSales_group(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setType(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setZzddtype(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setCount_act(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // No isNull check here, because IS_ACT is NOT NULL and always bound. A stored 1 sets true
        // and 0 sets false.
        entity.setIsAct(cursor.getShort(offset + 40) != 0);
        entity.setZzgdfl(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setZzgdfj(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setZzgeo(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setZzrl(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setZzbn_type(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        // Same reading for IS_CHOOSE at offset + 46: any non-zero value means true.
        entity.setIsChoose(cursor.getShort(offset + 46) != 0);
        entity.setHasadvent(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setExceed1(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setExceed3(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setNever(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setApproach(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        // The converter only ever receives a non-null string. A NULL column sets plans to null
        // rather than to an empty list.
        entity.setPlans(cursor.isNull(offset + 52) ? null : plansConverter.convertToEntityProperty(cursor.getString(offset + 52)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SupervisionTerminalEntity entity, long rowId) {
        // rowId is the key SQLite assigned on insert. Storing it makes the object count as stored
        // for hasKey and later updates or deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SupervisionTerminalEntity entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SupervisionTerminalEntity entity) {
        // A non-null id marks the entity as stored, which save-style calls in the base class use
        // to choose update over insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write the new key back via updateKeyAfterInsert after
        // each insert.
        return true;
    }
    
}

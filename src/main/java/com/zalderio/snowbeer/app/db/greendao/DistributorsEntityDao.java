/*
 * Maps DistributorsEntity objects to rows of a SQLite table for greenDAO's AbstractDao. The table
 * has an auto-increment integer key and 46 nullable TEXT columns. Forty-five of those columns hold
 * String fields directly; the last holds a list of EtSupdistBean that a DistribuPropertyConverter
 * turns into one text value on write and back into a list on read. Properties fixes each field's
 * ordinal, and that ordinal is the column position in createTable, the cursor offset in the
 * readEntity methods and, plus one, the slot in the bindValues methods. The base class inserts
 * through bindValues and then updateKeyAfterInsert, and loads through readKey and readEntity.
 * Adding or moving a field means changing Properties, createTable, both bindValues overloads and
 * both readEntity methods in step.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.DistribuPropertyConverter;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity.EtSupdistBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DISTRIBUTORS_ENTITY".
*/
public class DistributorsEntityDao extends AbstractDao<DistributorsEntity, Long> {

    /**
     * The same name appears literally in the SQL of createTable and dropTable, so all three must
     * change together.
     */
    public static final String TABLENAME = "DISTRIBUTORS_ENTITY";

    /**
     * Properties of entity DistributorsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, stored in column _id. Ordinals 1
         * to 46 follow the CREATE TABLE column order exactly, and each one is the offset added to
         * the cursor start in the readEntity methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Rltyp = new Property(1, String.class, "rltyp", false, "RLTYP");
        public final static Property Appuser = new Property(2, String.class, "appuser", false, "APPUSER");
        public final static Property Partnerguid = new Property(3, String.class, "partnerguid", false, "PARTNERGUID");
        public final static Property Txt = new Property(4, String.class, "txt", false, "TXT");
        public final static Property Partner = new Property(5, String.class, "partner", false, "PARTNER");
        public final static Property Psdz1 = new Property(6, String.class, "psdz1", false, "PSDZ1");
        public final static Property Station = new Property(7, String.class, "station", false, "STATION");
        public final static Property Nameorg1 = new Property(8, String.class, "nameorg1", false, "NAMEORG1");
        public final static Property Psdz2 = new Property(9, String.class, "psdz2", false, "PSDZ2");
        public final static Property Psdz3 = new Property(10, String.class, "psdz3", false, "PSDZ3");
        public final static Property Zztelphone = new Property(11, String.class, "zztelphone", false, "ZZTELPHONE");
        public final static Property Zzadddetail = new Property(12, String.class, "zzadddetail", false, "ZZADDDETAIL");
        public final static Property Llztxt = new Property(13, String.class, "llztxt", false, "LLZTXT");
        public final static Property Ywbtxt = new Property(14, String.class, "ywbtxt", false, "YWBTXT");
        /**
         * LLZTXT, YWBTXT and ZZACT_ID also occur as column names in DISTRIBUTOR_DEALER_ENTITY. The
         * two tables are separate, though, and nothing in this class joins or links them.
         */
        public final static Property Zzact_id = new Property(15, String.class, "zzact_id", false, "ZZACT_ID");
        public final static Property Zzlatitude = new Property(16, String.class, "zzlatitude", false, "ZZLATITUDE");
        public final static Property Zzlongitude = new Property(17, String.class, "zzlongitude", false, "ZZLONGITUDE");
        public final static Property Zzfld0000ts = new Property(18, String.class, "zzfld0000ts", false, "ZZFLD0000TS");
        public final static Property Zzperson = new Property(19, String.class, "zzperson", false, "ZZPERSON");
        public final static Property Zzbackground = new Property(20, String.class, "zzbackground", false, "ZZBACKGROUND");
        public final static Property Zzreputation = new Property(21, String.class, "zzreputation", false, "ZZREPUTATION");
        public final static Property Telephonetel = new Property(22, String.class, "telephonetel", false, "TELEPHONETEL");
        public final static Property Zzqudao_type = new Property(23, String.class, "zzqudao_type", false, "ZZQUDAO_TYPE");
        public final static Property Zzclient_type = new Property(24, String.class, "zzclient_type", false, "ZZCLIENT_TYPE");
        public final static Property Zprovince_num = new Property(25, String.class, "zprovince_num", false, "ZPROVINCE_NUM");
        public final static Property Zcity_num = new Property(26, String.class, "zcity_num", false, "ZCITY_NUM");
        public final static Property Zcounty_num = new Property(27, String.class, "zcounty_num", false, "ZCOUNTY_NUM");
        public final static Property Crdat = new Property(28, String.class, "crdat", false, "CRDAT");
        public final static Property Partner_name = new Property(29, String.class, "partner_name", false, "PARTNER_NAME");
        public final static Property Zzremark = new Property(30, String.class, "zzremark", false, "ZZREMARK");
        public final static Property Zzkasystem2 = new Property(31, String.class, "zzkasystem2", false, "ZZKASYSTEM2");
        public final static Property Zzcddsscfw = new Property(32, String.class, "zzcddsscfw", false, "ZZCDDSSCFW");
        public final static Property Zzcddsglms = new Property(33, String.class, "zzcddsglms", false, "ZZCDDSGLMS");
        public final static Property Zzcddsjyms = new Property(34, String.class, "zzcddsjyms", false, "ZZCDDSJYMS");
        public final static Property Zzstorage = new Property(35, String.class, "zzstorage", false, "ZZSTORAGE");
        public final static Property Zztempstorage = new Property(36, String.class, "zztempstorage", false, "ZZTEMPSTORAGE");
        public final static Property Zzbeer = new Property(37, String.class, "zzbeer", false, "ZZBEER");
        public final static Property Zzcar = new Property(38, String.class, "zzcar", false, "ZZCAR");
        public final static Property Zzwarehouse1 = new Property(39, String.class, "zzwarehouse1", false, "ZZWAREHOUSE1");
        public final static Property Zzmanagement = new Property(40, String.class, "zzmanagement", false, "ZZMANAGEMENT");
        public final static Property Zzfulltime = new Property(41, String.class, "zzfulltime", false, "ZZFULLTIME");
        public final static Property Zzbeersales = new Property(42, String.class, "zzbeersales", false, "ZZBEERSALES");
        public final static Property Zzsnowbeersales = new Property(43, String.class, "zzsnowbeersales", false, "ZZSNOWBEERSALES");
        public final static Property Zzfgywy = new Property(44, String.class, "zzfgywy", false, "ZZFGYWY");
        /**
         * Ordinal 45 is the last plain String property; it binds to slot 46 and is read at
         * offset+45.
         */
        public final static Property Zzzrzdsl = new Property(45, String.class, "zzzrzdsl", false, "ZZZRZDSL");
        /**
         * The entity holds this field as a List of EtSupdistBean, but the Property is typed String
         * because the column stores the converter's text form. A query condition on this property
         * therefore compares against that stored text, not against list elements.
         */
        public final static Property Et_supdist = new Property(46, String.class, "et_supdist", false, "ET_SUPDIST");
    }

    /**
     * One converter instance is shared by both bindValues overloads and both readEntity methods,
     * and it is the only state this DAO holds beyond the base class. It is only ever called with
     * non-null input: a null list skips the bind, and a NULL column skips the conversion on read.
     */
    private final DistribuPropertyConverter et_supdistConverter = new DistribuPropertyConverter();

    /**
     * Hands the table configuration to AbstractDao; the converter field is already initialised by
     * its declaration.
     */
    public DistributorsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also gives AbstractDao the DaoSession this DAO belongs
     * to.
     */
    public DistributorsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the SQL becomes CREATE TABLE IF NOT EXISTS, so a repeat call on
        // an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The statement builds 47 columns: _id, then 46 TEXT columns in ordinal order, ending with
        // ET_SUPDIST for the converted list. Because _id is INTEGER PRIMARY KEY AUTOINCREMENT,
        // inserting NULL there lets SQLite assign a new id that is not reused after deletes. No
        // other column has NOT NULL, so every field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DISTRIBUTORS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RLTYP\" TEXT," + // 1: rltyp
                "\"APPUSER\" TEXT," + // 2: appuser
                "\"PARTNERGUID\" TEXT," + // 3: partnerguid
                "\"TXT\" TEXT," + // 4: txt
                "\"PARTNER\" TEXT," + // 5: partner
                "\"PSDZ1\" TEXT," + // 6: psdz1
                "\"STATION\" TEXT," + // 7: station
                "\"NAMEORG1\" TEXT," + // 8: nameorg1
                "\"PSDZ2\" TEXT," + // 9: psdz2
                "\"PSDZ3\" TEXT," + // 10: psdz3
                "\"ZZTELPHONE\" TEXT," + // 11: zztelphone
                "\"ZZADDDETAIL\" TEXT," + // 12: zzadddetail
                "\"LLZTXT\" TEXT," + // 13: llztxt
                "\"YWBTXT\" TEXT," + // 14: ywbtxt
                "\"ZZACT_ID\" TEXT," + // 15: zzact_id
                "\"ZZLATITUDE\" TEXT," + // 16: zzlatitude
                "\"ZZLONGITUDE\" TEXT," + // 17: zzlongitude
                "\"ZZFLD0000TS\" TEXT," + // 18: zzfld0000ts
                "\"ZZPERSON\" TEXT," + // 19: zzperson
                "\"ZZBACKGROUND\" TEXT," + // 20: zzbackground
                "\"ZZREPUTATION\" TEXT," + // 21: zzreputation
                "\"TELEPHONETEL\" TEXT," + // 22: telephonetel
                "\"ZZQUDAO_TYPE\" TEXT," + // 23: zzqudao_type
                "\"ZZCLIENT_TYPE\" TEXT," + // 24: zzclient_type
                "\"ZPROVINCE_NUM\" TEXT," + // 25: zprovince_num
                "\"ZCITY_NUM\" TEXT," + // 26: zcity_num
                "\"ZCOUNTY_NUM\" TEXT," + // 27: zcounty_num
                "\"CRDAT\" TEXT," + // 28: crdat
                "\"PARTNER_NAME\" TEXT," + // 29: partner_name
                "\"ZZREMARK\" TEXT," + // 30: zzremark
                "\"ZZKASYSTEM2\" TEXT," + // 31: zzkasystem2
                "\"ZZCDDSSCFW\" TEXT," + // 32: zzcddsscfw
                "\"ZZCDDSGLMS\" TEXT," + // 33: zzcddsglms
                "\"ZZCDDSJYMS\" TEXT," + // 34: zzcddsjyms
                "\"ZZSTORAGE\" TEXT," + // 35: zzstorage
                "\"ZZTEMPSTORAGE\" TEXT," + // 36: zztempstorage
                "\"ZZBEER\" TEXT," + // 37: zzbeer
                "\"ZZCAR\" TEXT," + // 38: zzcar
                "\"ZZWAREHOUSE1\" TEXT," + // 39: zzwarehouse1
                "\"ZZMANAGEMENT\" TEXT," + // 40: zzmanagement
                "\"ZZFULLTIME\" TEXT," + // 41: zzfulltime
                "\"ZZBEERSALES\" TEXT," + // 42: zzbeersales
                "\"ZZSNOWBEERSALES\" TEXT," + // 43: zzsnowbeersales
                "\"ZZFGYWY\" TEXT," + // 44: zzfgywy
                "\"ZZZRZDSL\" TEXT," + // 45: zzzrzdsl
                "\"ET_SUPDIST\" TEXT);"); // 46: et_supdist
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, execSQL fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISTRIBUTORS_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DistributorsEntity entity) {
        // Bindings are cleared first because every null field below is skipped. Without clearing,
        // a reused statement could still hold the previous entity's value in that slot instead of
        // NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 as NULL so SQLite chooses the key on insert. A non-null id is
        // inserted as given and has to be free in the table.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field is bound to its ordinal plus one, since statement slots start at 1;
        // rltyp, ordinal 1, goes to slot 2.
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(2, rltyp);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(3, appuser);
        }
 
        String partnerguid = entity.getPartnerguid();
        if (partnerguid != null) {
            stmt.bindString(4, partnerguid);
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(5, txt);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(6, partner);
        }
 
        String psdz1 = entity.getPsdz1();
        if (psdz1 != null) {
            stmt.bindString(7, psdz1);
        }
 
        String station = entity.getStation();
        if (station != null) {
            stmt.bindString(8, station);
        }
 
        String nameorg1 = entity.getNameorg1();
        if (nameorg1 != null) {
            stmt.bindString(9, nameorg1);
        }
 
        String psdz2 = entity.getPsdz2();
        if (psdz2 != null) {
            stmt.bindString(10, psdz2);
        }
 
        String psdz3 = entity.getPsdz3();
        if (psdz3 != null) {
            stmt.bindString(11, psdz3);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(12, zztelphone);
        }
 
        String zzadddetail = entity.getZzadddetail();
        if (zzadddetail != null) {
            stmt.bindString(13, zzadddetail);
        }
 
        String llztxt = entity.getLlztxt();
        if (llztxt != null) {
            stmt.bindString(14, llztxt);
        }
 
        String ywbtxt = entity.getYwbtxt();
        if (ywbtxt != null) {
            stmt.bindString(15, ywbtxt);
        }
 
        String zzact_id = entity.getZzact_id();
        if (zzact_id != null) {
            stmt.bindString(16, zzact_id);
        }
 
        // Ordinal 16 goes to slot 17. Like every field here it is bound as text exactly as the
        // entity holds it, with no parsing or validation in this DAO.
        String zzlatitude = entity.getZzlatitude();
        if (zzlatitude != null) {
            stmt.bindString(17, zzlatitude);
        }
 
        String zzlongitude = entity.getZzlongitude();
        if (zzlongitude != null) {
            stmt.bindString(18, zzlongitude);
        }
 
        String zzfld0000ts = entity.getZzfld0000ts();
        if (zzfld0000ts != null) {
            stmt.bindString(19, zzfld0000ts);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(20, zzperson);
        }
 
        String zzbackground = entity.getZzbackground();
        if (zzbackground != null) {
            stmt.bindString(21, zzbackground);
        }
 
        String zzreputation = entity.getZzreputation();
        if (zzreputation != null) {
            stmt.bindString(22, zzreputation);
        }
 
        String telephonetel = entity.getTelephonetel();
        if (telephonetel != null) {
            stmt.bindString(23, telephonetel);
        }
 
        String zzqudao_type = entity.getZzqudao_type();
        if (zzqudao_type != null) {
            stmt.bindString(24, zzqudao_type);
        }
 
        String zzclient_type = entity.getZzclient_type();
        if (zzclient_type != null) {
            stmt.bindString(25, zzclient_type);
        }
 
        String zprovince_num = entity.getZprovince_num();
        if (zprovince_num != null) {
            stmt.bindString(26, zprovince_num);
        }
 
        String zcity_num = entity.getZcity_num();
        if (zcity_num != null) {
            stmt.bindString(27, zcity_num);
        }
 
        String zcounty_num = entity.getZcounty_num();
        if (zcounty_num != null) {
            stmt.bindString(28, zcounty_num);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(29, crdat);
        }
 
        // Ordinal 29 goes to slot 30. Each field checks for null separately, so any mix of present
        // and missing fields can be stored.
        String partner_name = entity.getPartner_name();
        if (partner_name != null) {
            stmt.bindString(30, partner_name);
        }
 
        String zzremark = entity.getZzremark();
        if (zzremark != null) {
            stmt.bindString(31, zzremark);
        }
 
        String zzkasystem2 = entity.getZzkasystem2();
        if (zzkasystem2 != null) {
            stmt.bindString(32, zzkasystem2);
        }
 
        String zzcddsscfw = entity.getZzcddsscfw();
        if (zzcddsscfw != null) {
            stmt.bindString(33, zzcddsscfw);
        }
 
        String zzcddsglms = entity.getZzcddsglms();
        if (zzcddsglms != null) {
            stmt.bindString(34, zzcddsglms);
        }
 
        String zzcddsjyms = entity.getZzcddsjyms();
        if (zzcddsjyms != null) {
            stmt.bindString(35, zzcddsjyms);
        }
 
        String zzstorage = entity.getZzstorage();
        if (zzstorage != null) {
            stmt.bindString(36, zzstorage);
        }
 
        String zztempstorage = entity.getZztempstorage();
        if (zztempstorage != null) {
            stmt.bindString(37, zztempstorage);
        }
 
        String zzbeer = entity.getZzbeer();
        if (zzbeer != null) {
            stmt.bindString(38, zzbeer);
        }
 
        String zzcar = entity.getZzcar();
        if (zzcar != null) {
            stmt.bindString(39, zzcar);
        }
 
        String zzwarehouse1 = entity.getZzwarehouse1();
        if (zzwarehouse1 != null) {
            stmt.bindString(40, zzwarehouse1);
        }
 
        String zzmanagement = entity.getZzmanagement();
        if (zzmanagement != null) {
            stmt.bindString(41, zzmanagement);
        }
 
        String zzfulltime = entity.getZzfulltime();
        if (zzfulltime != null) {
            stmt.bindString(42, zzfulltime);
        }
 
        String zzbeersales = entity.getZzbeersales();
        if (zzbeersales != null) {
            stmt.bindString(43, zzbeersales);
        }
 
        String zzsnowbeersales = entity.getZzsnowbeersales();
        if (zzsnowbeersales != null) {
            stmt.bindString(44, zzsnowbeersales);
        }
 
        String zzfgywy = entity.getZzfgywy();
        if (zzfgywy != null) {
            stmt.bindString(45, zzfgywy);
        }
 
        // Slot 46 is the last plain String field; the converted list follows in slot 47.
        String zzzrzdsl = entity.getZzzrzdsl();
        if (zzzrzdsl != null) {
            stmt.bindString(46, zzzrzdsl);
        }
 
        // The list is the only field that passes through et_supdistConverter before binding. A
        // null list leaves slot 47 as NULL and the converter is never called. An empty list is not
        // null, so it is still converted and bound.
        List<EtSupdistBean> et_supdist = entity.getEt_supdist();
        if (et_supdist != null) {
            // The converted value is bound with bindString, so it lands in the TEXT column
            // ET_SUPDIST. Whatever the converter returns for this list is what the readEntity
            // methods later hand back to convertToEntityProperty.
            stmt.bindString(47, et_supdistConverter.convertToDatabaseValue(et_supdist));
        }
    }

    /**
     * Binds the same 47 slots as the DatabaseStatement overload, using Android's SQLiteStatement
     * type. The two overloads must stay identical in slot order and in converter use, or rows
     * written through one would be read back wrongly.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DistributorsEntity entity) {
        // Cleared for the same reason as in the other overload: null fields are skipped, and
        // leftover values from an earlier bind must not fill their slots.
        stmt.clearBindings();
 
        // Same key rule as the other overload: a null id is left unbound so SQLite assigns one.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(2, rltyp);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(3, appuser);
        }
 
        String partnerguid = entity.getPartnerguid();
        if (partnerguid != null) {
            stmt.bindString(4, partnerguid);
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(5, txt);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(6, partner);
        }
 
        String psdz1 = entity.getPsdz1();
        if (psdz1 != null) {
            stmt.bindString(7, psdz1);
        }
 
        String station = entity.getStation();
        if (station != null) {
            stmt.bindString(8, station);
        }
 
        String nameorg1 = entity.getNameorg1();
        if (nameorg1 != null) {
            stmt.bindString(9, nameorg1);
        }
 
        String psdz2 = entity.getPsdz2();
        if (psdz2 != null) {
            stmt.bindString(10, psdz2);
        }
 
        String psdz3 = entity.getPsdz3();
        if (psdz3 != null) {
            stmt.bindString(11, psdz3);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(12, zztelphone);
        }
 
        String zzadddetail = entity.getZzadddetail();
        if (zzadddetail != null) {
            stmt.bindString(13, zzadddetail);
        }
 
        String llztxt = entity.getLlztxt();
        if (llztxt != null) {
            stmt.bindString(14, llztxt);
        }
 
        String ywbtxt = entity.getYwbtxt();
        if (ywbtxt != null) {
            stmt.bindString(15, ywbtxt);
        }
 
        String zzact_id = entity.getZzact_id();
        if (zzact_id != null) {
            stmt.bindString(16, zzact_id);
        }
 
        String zzlatitude = entity.getZzlatitude();
        if (zzlatitude != null) {
            stmt.bindString(17, zzlatitude);
        }
 
        String zzlongitude = entity.getZzlongitude();
        if (zzlongitude != null) {
            stmt.bindString(18, zzlongitude);
        }
 
        String zzfld0000ts = entity.getZzfld0000ts();
        if (zzfld0000ts != null) {
            stmt.bindString(19, zzfld0000ts);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(20, zzperson);
        }
 
        String zzbackground = entity.getZzbackground();
        if (zzbackground != null) {
            stmt.bindString(21, zzbackground);
        }
 
        String zzreputation = entity.getZzreputation();
        if (zzreputation != null) {
            stmt.bindString(22, zzreputation);
        }
 
        String telephonetel = entity.getTelephonetel();
        if (telephonetel != null) {
            stmt.bindString(23, telephonetel);
        }
 
        String zzqudao_type = entity.getZzqudao_type();
        if (zzqudao_type != null) {
            stmt.bindString(24, zzqudao_type);
        }
 
        String zzclient_type = entity.getZzclient_type();
        if (zzclient_type != null) {
            stmt.bindString(25, zzclient_type);
        }
 
        String zprovince_num = entity.getZprovince_num();
        if (zprovince_num != null) {
            stmt.bindString(26, zprovince_num);
        }
 
        String zcity_num = entity.getZcity_num();
        if (zcity_num != null) {
            stmt.bindString(27, zcity_num);
        }
 
        String zcounty_num = entity.getZcounty_num();
        if (zcounty_num != null) {
            stmt.bindString(28, zcounty_num);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(29, crdat);
        }
 
        String partner_name = entity.getPartner_name();
        if (partner_name != null) {
            stmt.bindString(30, partner_name);
        }
 
        String zzremark = entity.getZzremark();
        if (zzremark != null) {
            stmt.bindString(31, zzremark);
        }
 
        String zzkasystem2 = entity.getZzkasystem2();
        if (zzkasystem2 != null) {
            stmt.bindString(32, zzkasystem2);
        }
 
        String zzcddsscfw = entity.getZzcddsscfw();
        if (zzcddsscfw != null) {
            stmt.bindString(33, zzcddsscfw);
        }
 
        String zzcddsglms = entity.getZzcddsglms();
        if (zzcddsglms != null) {
            stmt.bindString(34, zzcddsglms);
        }
 
        String zzcddsjyms = entity.getZzcddsjyms();
        if (zzcddsjyms != null) {
            stmt.bindString(35, zzcddsjyms);
        }
 
        String zzstorage = entity.getZzstorage();
        if (zzstorage != null) {
            stmt.bindString(36, zzstorage);
        }
 
        String zztempstorage = entity.getZztempstorage();
        if (zztempstorage != null) {
            stmt.bindString(37, zztempstorage);
        }
 
        String zzbeer = entity.getZzbeer();
        if (zzbeer != null) {
            stmt.bindString(38, zzbeer);
        }
 
        String zzcar = entity.getZzcar();
        if (zzcar != null) {
            stmt.bindString(39, zzcar);
        }
 
        String zzwarehouse1 = entity.getZzwarehouse1();
        if (zzwarehouse1 != null) {
            stmt.bindString(40, zzwarehouse1);
        }
 
        String zzmanagement = entity.getZzmanagement();
        if (zzmanagement != null) {
            stmt.bindString(41, zzmanagement);
        }
 
        String zzfulltime = entity.getZzfulltime();
        if (zzfulltime != null) {
            stmt.bindString(42, zzfulltime);
        }
 
        String zzbeersales = entity.getZzbeersales();
        if (zzbeersales != null) {
            stmt.bindString(43, zzbeersales);
        }
 
        String zzsnowbeersales = entity.getZzsnowbeersales();
        if (zzsnowbeersales != null) {
            stmt.bindString(44, zzsnowbeersales);
        }
 
        String zzfgywy = entity.getZzfgywy();
        if (zzfgywy != null) {
            stmt.bindString(45, zzfgywy);
        }
 
        // Ordinal 45 goes to slot 46, the last slot bound straight from a String.
        String zzzrzdsl = entity.getZzzrzdsl();
        if (zzzrzdsl != null) {
            stmt.bindString(46, zzzrzdsl);
        }
 
        // Mirrors the other overload: the converter runs only for a non-null list, and its string
        // result fills slot 47.
        List<EtSupdistBean> et_supdist = entity.getEt_supdist();
        if (et_supdist != null) {
            stmt.bindString(47, et_supdistConverter.convertToDatabaseValue(et_supdist));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset+0. The isNull check returns null for a NULL key
        // instead of relying on what getLong yields for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DistributorsEntity readEntity(Cursor cursor, int offset) {
        // The offset marks where this entity's 47 columns start in the cursor. With offset 2, id
        // comes from column 2 and et_supdist from column 48. Arguments reach the constructor by
        // position, so their order must match its parameters. A NULL column gives a null field,
        // and for the last column the stored string is turned back into a list only when it is not
        // NULL.
        DistributorsEntity entity = new DistributorsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // rltyp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appuser
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // partnerguid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // txt
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // partner
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // psdz1
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // station
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // nameorg1
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // psdz2
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // psdz3
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zztelphone
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzadddetail
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // llztxt
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // ywbtxt
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zzact_id
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zzlatitude
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // zzlongitude
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // zzfld0000ts
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // zzperson
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // zzbackground
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // zzreputation
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // telephonetel
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // zzqudao_type
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // zzclient_type
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // zprovince_num
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // zcity_num
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // zcounty_num
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // crdat
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // partner_name
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // zzremark
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // zzkasystem2
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // zzcddsscfw
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // zzcddsglms
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // zzcddsjyms
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // zzstorage
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // zztempstorage
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // zzbeer
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // zzcar
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // zzwarehouse1
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // zzmanagement
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // zzfulltime
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // zzbeersales
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // zzsnowbeersales
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // zzfgywy
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // zzzrzdsl
            cursor.isNull(offset + 46) ? null : et_supdistConverter.convertToEntityProperty(cursor.getString(offset + 46)) // et_supdist
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DistributorsEntity entity, int offset) {
        // Refills an existing instance using the same column layout as the constructor path. Every
        // field, id included, is overwritten, and NULL columns set fields to null rather than
        // keeping earlier values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRltyp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppuser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPartnerguid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTxt(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPartner(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPsdz1(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStation(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setNameorg1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPsdz2(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPsdz3(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZztelphone(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzadddetail(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLlztxt(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setYwbtxt(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZzact_id(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZzlatitude(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setZzlongitude(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setZzfld0000ts(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setZzperson(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setZzbackground(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZzreputation(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTelephonetel(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setZzqudao_type(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setZzclient_type(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setZprovince_num(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setZcity_num(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setZcounty_num(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setCrdat(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPartner_name(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setZzremark(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setZzkasystem2(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setZzcddsscfw(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setZzcddsglms(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setZzcddsjyms(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setZzstorage(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setZztempstorage(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setZzbeer(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setZzcar(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setZzwarehouse1(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setZzmanagement(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setZzfulltime(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setZzbeersales(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setZzsnowbeersales(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setZzfgywy(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        // Ordinal 45 is read at offset+45, the last column copied as a plain string.
        entity.setZzzrzdsl(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        // Follows the same null rule as the constructor path: a NULL ET_SUPDIST sets the list to
        // null, and only a non-null string is given to convertToEntityProperty.
        entity.setEt_supdist(cursor.isNull(offset + 46) ? null : et_supdistConverter.convertToEntityProperty(cursor.getString(offset + 46)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DistributorsEntity entity, long rowId) {
        // Stores the row id SQLite assigned into the entity so later updates and deletes can
        // locate the row. The same value is returned for AbstractDao to record as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DistributorsEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DistributorsEntity entity) {
        // Unlike getKey this calls getId on the argument directly, so entity must be non-null. It
        // returns true once an id has been set by the caller, by updateKeyAfterInsert or by
        // readEntity.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that ids can be written back into these entities, which
        // lets it use updateKeyAfterInsert after inserts.
        return true;
    }
    
}

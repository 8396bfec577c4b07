/*
 * Maps DealerAndSupplierEntity objects to rows of one SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id stored in the _id column. Properties fixes each field's ordinal and column
 * name, createTable and dropTable manage the schema, the two bindValues overloads write an entity
 * into a statement's parameters, and readKey and the readEntity methods rebuild data from a
 * cursor. All of these depend on one shared column order: ordinal n in Properties is cursor offset
 * n and statement parameter n + 1. Thirty-six fields are stored as plain text, while the
 * et_supdist list passes through a single DealerPropertyConverter on the way in and out.
 * updateKeyAfterInsert writes the row id that SQLite assigns back into the entity.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.DealerPropertyConverter;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity.EtSupdistEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEALER_AND_SUPPLIER_ENTITY".
*/
public class DealerAndSupplierEntityDao extends AbstractDao<DealerAndSupplierEntity, Long> {

    /**
     * Table name as a constant for callers, but createTable and dropTable spell the same name as
     * literals, so renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "DEALER_AND_SUPPLIER_ENTITY";

    /**
     * Properties of entity DealerAndSupplierEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its ordinal, which must equal the column's
         * position in createTable and its cursor offset in readEntity; true marks this as the
         * primary key, mapped to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Zsupappid = new Property(1, String.class, "zsupappid", false, "ZSUPAPPID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Telephonetel = new Property(3, String.class, "telephonetel", false, "TELEPHONETEL");
        public final static Property Zzperson = new Property(4, String.class, "zzperson", false, "ZZPERSON");
        public final static Property Zztelphone = new Property(5, String.class, "zztelphone", false, "ZZTELPHONE");
        /**
         * Zprovince_num and Zprovincenum are two separate columns with their own getters, setters
         * and slots (ordinals 6 and 7); the same holds for each other pair that differs only by an
         * underscore, so none of them may be merged without renumbering everything after it.
         */
        public final static Property Zprovince_num = new Property(6, String.class, "zprovince_num", false, "ZPROVINCE_NUM");
        public final static Property Zprovincenum = new Property(7, String.class, "zprovincenum", false, "ZPROVINCENUM");
        public final static Property Zcity_num = new Property(8, String.class, "zcity_num", false, "ZCITY_NUM");
        public final static Property Zcitynum = new Property(9, String.class, "zcitynum", false, "ZCITYNUM");
        public final static Property Zcounty_num = new Property(10, String.class, "zcounty_num", false, "ZCOUNTY_NUM");
        public final static Property Zcountynum = new Property(11, String.class, "zcountynum", false, "ZCOUNTYNUM");
        public final static Property Strsuppl1 = new Property(12, String.class, "strsuppl1", false, "STRSUPPL1");
        /**
         * Str_suppl1 at ordinal 13 is bound at parameter 14, one after Strsuppl1, which shows the
         * ordinal + 1 rule used in every bindValues line.
         */
        public final static Property Str_suppl1 = new Property(13, String.class, "str_suppl1", false, "STR_SUPPL1");
        public final static Property Zzbackground = new Property(14, String.class, "zzbackground", false, "ZZBACKGROUND");
        public final static Property Zzreputation = new Property(15, String.class, "zzreputation", false, "ZZREPUTATION");
        public final static Property Zappstatus = new Property(16, String.class, "zappstatus", false, "ZAPPSTATUS");
        public final static Property Createdby = new Property(17, String.class, "createdby", false, "CREATEDBY");
        public final static Property Crdat = new Property(18, String.class, "crdat", false, "CRDAT");
        public final static Property Sign = new Property(19, String.class, "sign", false, "SIGN");
        public final static Property Zkey = new Property(20, String.class, "zkey", false, "ZKEY");
        public final static Property Zzclienttype = new Property(21, String.class, "zzclienttype", false, "ZZCLIENTTYPE");
        public final static Property Zzclient_type = new Property(22, String.class, "zzclient_type", false, "ZZCLIENT_TYPE");
        public final static Property Zzremark = new Property(23, String.class, "zzremark", false, "ZZREMARK");
        public final static Property Zzqudaotype = new Property(24, String.class, "zzqudaotype", false, "ZZQUDAOTYPE");
        public final static Property Zzqudao_type = new Property(25, String.class, "zzqudao_type", false, "ZZQUDAO_TYPE");
        public final static Property Appuser = new Property(26, String.class, "appuser", false, "APPUSER");
        public final static Property Partner = new Property(27, String.class, "partner", false, "PARTNER");
        public final static Property Name_org1 = new Property(28, String.class, "name_org1", false, "NAME_ORG1");
        public final static Property Rltyp = new Property(29, String.class, "rltyp", false, "RLTYP");
        public final static Property Station = new Property(30, String.class, "station", false, "STATION");
        public final static Property Txt = new Property(31, String.class, "txt", false, "TXT");
        public final static Property Psdz1 = new Property(32, String.class, "psdz1", false, "PSDZ1");
        public final static Property Psdz2 = new Property(33, String.class, "psdz2", false, "PSDZ2");
        public final static Property Psdz3 = new Property(34, String.class, "psdz3", false, "PSDZ3");
        public final static Property Employee = new Property(35, String.class, "employee", false, "EMPLOYEE");
        public final static Property Zappid = new Property(36, String.class, "zappid", false, "ZAPPID");
        /**
         * Declared as String.class because the column holds the converter's text form of the
         * entity's List<EtSupdistEntity>, so query conditions on this property compare against
         * that stored string, not against list elements.
         */
        public final static Property Et_supdist = new Property(37, String.class, "et_supdist", false, "ET_SUPDIST");
    }

    /**
     * One converter instance shared by both bindValues overloads (list to string) and both
     * readEntity methods (string to list); writing and reading must use the same converter or
     * stored rows will not read back into the same list.
     */
    private final DealerPropertyConverter et_supdistConverter = new DealerPropertyConverter();

    /**
     * Builds the DAO from a DaoConfig alone, with no session attached.
     */
    public DealerAndSupplierEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor but also hands the DaoSession to AbstractDao.
     */
    public DealerAndSupplierEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the positions that readEntity reads by offset and bindValues
        // binds by index. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when no id is bound SQLite
        // picks a new one and, because of AUTOINCREMENT, does not reuse ids of deleted rows. Every
        // other column is nullable TEXT with no constraints.
        db.execSQL("CREATE TABLE " + constraint + "\"DEALER_AND_SUPPLIER_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZSUPAPPID\" TEXT," + // 1: zsupappid
                "\"NAME\" TEXT," + // 2: name
                "\"TELEPHONETEL\" TEXT," + // 3: telephonetel
                "\"ZZPERSON\" TEXT," + // 4: zzperson
                "\"ZZTELPHONE\" TEXT," + // 5: zztelphone
                "\"ZPROVINCE_NUM\" TEXT," + // 6: zprovince_num
                "\"ZPROVINCENUM\" TEXT," + // 7: zprovincenum
                "\"ZCITY_NUM\" TEXT," + // 8: zcity_num
                "\"ZCITYNUM\" TEXT," + // 9: zcitynum
                "\"ZCOUNTY_NUM\" TEXT," + // 10: zcounty_num
                "\"ZCOUNTYNUM\" TEXT," + // 11: zcountynum
                "\"STRSUPPL1\" TEXT," + // 12: strsuppl1
                "\"STR_SUPPL1\" TEXT," + // 13: str_suppl1
                "\"ZZBACKGROUND\" TEXT," + // 14: zzbackground
                "\"ZZREPUTATION\" TEXT," + // 15: zzreputation
                "\"ZAPPSTATUS\" TEXT," + // 16: zappstatus
                "\"CREATEDBY\" TEXT," + // 17: createdby
                "\"CRDAT\" TEXT," + // 18: crdat
                "\"SIGN\" TEXT," + // 19: sign
                "\"ZKEY\" TEXT," + // 20: zkey
                "\"ZZCLIENTTYPE\" TEXT," + // 21: zzclienttype
                "\"ZZCLIENT_TYPE\" TEXT," + // 22: zzclient_type
                "\"ZZREMARK\" TEXT," + // 23: zzremark
                "\"ZZQUDAOTYPE\" TEXT," + // 24: zzqudaotype
                "\"ZZQUDAO_TYPE\" TEXT," + // 25: zzqudao_type
                "\"APPUSER\" TEXT," + // 26: appuser
                "\"PARTNER\" TEXT," + // 27: partner
                "\"NAME_ORG1\" TEXT," + // 28: name_org1
                "\"RLTYP\" TEXT," + // 29: rltyp
                "\"STATION\" TEXT," + // 30: station
                "\"TXT\" TEXT," + // 31: txt
                "\"PSDZ1\" TEXT," + // 32: psdz1
                "\"PSDZ2\" TEXT," + // 33: psdz2
                "\"PSDZ3\" TEXT," + // 34: psdz3
                "\"EMPLOYEE\" TEXT," + // 35: employee
                "\"ZAPPID\" TEXT," + // 36: zappid
                "\"ET_SUPDIST\" TEXT);"); // 37: et_supdist
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite report an error
        // from execSQL; with true the call is a no-op in that case. All stored rows are lost
        // either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEALER_AND_SUPPLIER_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DealerAndSupplierEntity entity) {
        // The statement is reused across entities, so bindings are cleared first; every skipped
        // null field below then stays NULL instead of keeping the value bound for the previous
        // entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which lets SQLite assign the next row id on insert; a
        // set id is written as is and replaces or conflicts according to the statement the base
        // class uses.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // String fields follow one pattern: read the getter, and bind only when not null.
        // Parameter indices are 1-based, so Zsupappid, ordinal 1, goes to index 2.
        String zsupappid = entity.getZsupappid();
        if (zsupappid != null) {
            stmt.bindString(2, zsupappid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String telephonetel = entity.getTelephonetel();
        if (telephonetel != null) {
            stmt.bindString(4, telephonetel);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(5, zzperson);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(6, zztelphone);
        }
 
        String zprovince_num = entity.getZprovince_num();
        if (zprovince_num != null) {
            stmt.bindString(7, zprovince_num);
        }
 
        String zprovincenum = entity.getZprovincenum();
        if (zprovincenum != null) {
            stmt.bindString(8, zprovincenum);
        }
 
        String zcity_num = entity.getZcity_num();
        if (zcity_num != null) {
            stmt.bindString(9, zcity_num);
        }
 
        String zcitynum = entity.getZcitynum();
        if (zcitynum != null) {
            stmt.bindString(10, zcitynum);
        }
 
        String zcounty_num = entity.getZcounty_num();
        if (zcounty_num != null) {
            stmt.bindString(11, zcounty_num);
        }
 
        String zcountynum = entity.getZcountynum();
        if (zcountynum != null) {
            stmt.bindString(12, zcountynum);
        }
 
        String strsuppl1 = entity.getStrsuppl1();
        if (strsuppl1 != null) {
            stmt.bindString(13, strsuppl1);
        }
 
        // Index 14 here and index 13 for strsuppl1 keep the two similarly named fields in their
        // own columns; swapping the indices would silently store each value in the other column.
        String str_suppl1 = entity.getStr_suppl1();
        if (str_suppl1 != null) {
            stmt.bindString(14, str_suppl1);
        }
 
        String zzbackground = entity.getZzbackground();
        if (zzbackground != null) {
            stmt.bindString(15, zzbackground);
        }
 
        String zzreputation = entity.getZzreputation();
        if (zzreputation != null) {
            stmt.bindString(16, zzreputation);
        }
 
        String zappstatus = entity.getZappstatus();
        if (zappstatus != null) {
            stmt.bindString(17, zappstatus);
        }
 
        String createdby = entity.getCreatedby();
        if (createdby != null) {
            stmt.bindString(18, createdby);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(19, crdat);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(20, sign);
        }
 
        String zkey = entity.getZkey();
        if (zkey != null) {
            stmt.bindString(21, zkey);
        }
 
        // zzclienttype (22) and zzclient_type (23) are bound separately; each reads its own
        // getter.
        String zzclienttype = entity.getZzclienttype();
        if (zzclienttype != null) {
            stmt.bindString(22, zzclienttype);
        }
 
        String zzclient_type = entity.getZzclient_type();
        if (zzclient_type != null) {
            stmt.bindString(23, zzclient_type);
        }
 
        String zzremark = entity.getZzremark();
        if (zzremark != null) {
            stmt.bindString(24, zzremark);
        }
 
        String zzqudaotype = entity.getZzqudaotype();
        if (zzqudaotype != null) {
            stmt.bindString(25, zzqudaotype);
        }
 
        String zzqudao_type = entity.getZzqudao_type();
        if (zzqudao_type != null) {
            stmt.bindString(26, zzqudao_type);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(27, appuser);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(28, partner);
        }
 
        String name_org1 = entity.getName_org1();
        if (name_org1 != null) {
            stmt.bindString(29, name_org1);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(30, rltyp);
        }
 
        String station = entity.getStation();
        if (station != null) {
            stmt.bindString(31, station);
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(32, txt);
        }
 
        String psdz1 = entity.getPsdz1();
        if (psdz1 != null) {
            stmt.bindString(33, psdz1);
        }
 
        String psdz2 = entity.getPsdz2();
        if (psdz2 != null) {
            stmt.bindString(34, psdz2);
        }
 
        String psdz3 = entity.getPsdz3();
        if (psdz3 != null) {
            stmt.bindString(35, psdz3);
        }
 
        String employee = entity.getEmployee();
        if (employee != null) {
            stmt.bindString(36, employee);
        }
 
        String zappid = entity.getZappid();
        if (zappid != null) {
            stmt.bindString(37, zappid);
        }
 
        // A null list leaves ET_SUPDIST NULL. Any non-null list, including an empty one, goes
        // through the converter and is stored as whatever string it returns.
        List<EtSupdistEntity> et_supdist = entity.getEt_supdist();
        if (et_supdist != null) {
            stmt.bindString(38, et_supdistConverter.convertToDatabaseValue(et_supdist));
        }
    }

    /**
     * Second overload for Android's SQLiteStatement with the same binding order as the
     * DatabaseStatement version; a change to one must be repeated in the other, or the two
     * statement paths will write different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DealerAndSupplierEntity entity) {
        stmt.clearBindings();
 
        // As in the other overload, a null id leaves parameter 1 NULL so SQLite assigns the key on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String zsupappid = entity.getZsupappid();
        if (zsupappid != null) {
            stmt.bindString(2, zsupappid);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String telephonetel = entity.getTelephonetel();
        if (telephonetel != null) {
            stmt.bindString(4, telephonetel);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(5, zzperson);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(6, zztelphone);
        }
 
        String zprovince_num = entity.getZprovince_num();
        if (zprovince_num != null) {
            stmt.bindString(7, zprovince_num);
        }
 
        String zprovincenum = entity.getZprovincenum();
        if (zprovincenum != null) {
            stmt.bindString(8, zprovincenum);
        }
 
        String zcity_num = entity.getZcity_num();
        if (zcity_num != null) {
            stmt.bindString(9, zcity_num);
        }
 
        String zcitynum = entity.getZcitynum();
        if (zcitynum != null) {
            stmt.bindString(10, zcitynum);
        }
 
        String zcounty_num = entity.getZcounty_num();
        if (zcounty_num != null) {
            stmt.bindString(11, zcounty_num);
        }
 
        String zcountynum = entity.getZcountynum();
        if (zcountynum != null) {
            stmt.bindString(12, zcountynum);
        }
 
        String strsuppl1 = entity.getStrsuppl1();
        if (strsuppl1 != null) {
            stmt.bindString(13, strsuppl1);
        }
 
        String str_suppl1 = entity.getStr_suppl1();
        if (str_suppl1 != null) {
            stmt.bindString(14, str_suppl1);
        }
 
        String zzbackground = entity.getZzbackground();
        if (zzbackground != null) {
            stmt.bindString(15, zzbackground);
        }
 
        String zzreputation = entity.getZzreputation();
        if (zzreputation != null) {
            stmt.bindString(16, zzreputation);
        }
 
        String zappstatus = entity.getZappstatus();
        if (zappstatus != null) {
            stmt.bindString(17, zappstatus);
        }
 
        String createdby = entity.getCreatedby();
        if (createdby != null) {
            stmt.bindString(18, createdby);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(19, crdat);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(20, sign);
        }
 
        String zkey = entity.getZkey();
        if (zkey != null) {
            stmt.bindString(21, zkey);
        }
 
        String zzclienttype = entity.getZzclienttype();
        if (zzclienttype != null) {
            stmt.bindString(22, zzclienttype);
        }
 
        String zzclient_type = entity.getZzclient_type();
        if (zzclient_type != null) {
            stmt.bindString(23, zzclient_type);
        }
 
        String zzremark = entity.getZzremark();
        if (zzremark != null) {
            stmt.bindString(24, zzremark);
        }
 
        String zzqudaotype = entity.getZzqudaotype();
        if (zzqudaotype != null) {
            stmt.bindString(25, zzqudaotype);
        }
 
        String zzqudao_type = entity.getZzqudao_type();
        if (zzqudao_type != null) {
            stmt.bindString(26, zzqudao_type);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(27, appuser);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(28, partner);
        }
 
        String name_org1 = entity.getName_org1();
        if (name_org1 != null) {
            stmt.bindString(29, name_org1);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(30, rltyp);
        }
 
        String station = entity.getStation();
        if (station != null) {
            stmt.bindString(31, station);
        }
 
        String txt = entity.getTxt();
        if (txt != null) {
            stmt.bindString(32, txt);
        }
 
        String psdz1 = entity.getPsdz1();
        if (psdz1 != null) {
            stmt.bindString(33, psdz1);
        }
 
        String psdz2 = entity.getPsdz2();
        if (psdz2 != null) {
            stmt.bindString(34, psdz2);
        }
 
        String psdz3 = entity.getPsdz3();
        if (psdz3 != null) {
            stmt.bindString(35, psdz3);
        }
 
        String employee = entity.getEmployee();
        if (employee != null) {
            stmt.bindString(36, employee);
        }
 
        String zappid = entity.getZappid();
        if (zappid != null) {
            stmt.bindString(37, zappid);
        }
 
        // Uses the same shared converter as the DatabaseStatement overload, so both paths store
        // the list in the same text form.
        List<EtSupdistEntity> et_supdist = entity.getEt_supdist();
        if (et_supdist != null) {
            stmt.bindString(38, et_supdistConverter.convertToDatabaseValue(et_supdist));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it sits at offset + 0; offset
        // lets the same method read a cursor whose row starts with other columns. A NULL _id gives
        // null rather than a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DealerAndSupplierEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match both the
        // DealerAndSupplierEntity constructor's parameter order and the column order; for example
        // the value at offset + 13 must land in the str_suppl1 parameter. Each isNull check keeps
        // an SQL NULL as Java null instead of relying on what the getter returns for NULL.
        DealerAndSupplierEntity entity = new DealerAndSupplierEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zsupappid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // telephonetel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzperson
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zztelphone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zprovince_num
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zprovincenum
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zcity_num
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zcitynum
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zcounty_num
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zcountynum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // strsuppl1
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // str_suppl1
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zzbackground
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zzreputation
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zappstatus
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // createdby
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // crdat
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // sign
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // zkey
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // zzclienttype
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // zzclient_type
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // zzremark
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // zzqudaotype
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // zzqudao_type
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // appuser
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // partner
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // name_org1
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // rltyp
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // station
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // txt
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // psdz1
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // psdz2
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // psdz3
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // employee
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // zappid
            cursor.isNull(offset + 37) ? null : et_supdistConverter.convertToEntityProperty(cursor.getString(offset + 37)) // et_supdist
        );
        // Returns a new, fully populated entity; this method does not register it with any
        // session.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DealerAndSupplierEntity entity, int offset) {
        // Fills an existing entity in place, overwriting every field, including setting fields to
        // null where the column is NULL, so no value from before the call survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZsupappid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTelephonetel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzperson(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZztelphone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZprovince_num(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZprovincenum(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZcity_num(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZcitynum(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZcounty_num(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZcountynum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setStrsuppl1(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStr_suppl1(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZzbackground(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZzreputation(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZappstatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreatedby(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCrdat(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSign(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setZkey(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZzclienttype(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setZzclient_type(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setZzremark(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setZzqudaotype(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setZzqudao_type(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setAppuser(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPartner(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setName_org1(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRltyp(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setStation(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setTxt(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setPsdz1(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setPsdz2(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setPsdz3(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setEmployee(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // zappid at offset 36 is the last plain text column; the list column follows at 37.
        entity.setZappid(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        // Decodes the stored text with the same converter instance used when binding, and gives
        // null for a NULL column.
        entity.setEt_supdist(cursor.isNull(offset + 37) ? null : et_supdistConverter.convertToEntityProperty(cursor.getString(offset + 37)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DealerAndSupplierEntity entity, long rowId) {
        // rowId is the id SQLite assigned to the new row; writing it into the entity means that if
        // SQLite assigns 42, getId() returns 42 afterwards and later updates or deletes of this
        // object target that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DealerAndSupplierEntity entity) {
        // Returns null for a null entity instead of failing, and otherwise the entity's id, which
        // is itself null before the first insert.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DealerAndSupplierEntity entity) {
        // True once the entity has an id, either set by the caller or written back by
        // updateKeyAfterInsert; the entity itself must not be null here, because getId() is called
        // on it directly.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returns true, so the base class treats rows of this table as updatable by their key
        // rather than as read-only.
        return true;
    }
    
}

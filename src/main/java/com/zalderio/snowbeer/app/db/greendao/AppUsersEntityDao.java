/*
 * Maps AppUsersEntity objects to rows of the APP_USERS_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these hooks when it inserts, loads, refreshes and updates entities. On
 * writes, bindValues copies each non-null getter into a statement parameter. On reads, readEntity
 * turns cursor columns back into entity fields. One column order ties the methods together:
 * Properties ordinal N is bind index N+1 and cursor column offset+N, so all of them must name the
 * same field. Two fields need conversion: a Boolean stored as INTEGER 1 or 0, and a List of
 * EtCtfBean stored as text through a converter held by each DAO instance.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.EtCtfBeanPropertyConverter;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.entity.bean.EtCtfBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "APP_USERS_ENTITY".
*/
public class AppUsersEntityDao extends AbstractDao<AppUsersEntity, Long> {

    /**
     * Same table name that createTable and dropTable write out literally inside their SQL strings,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "APP_USERS_ENTITY";

    /**
     * Properties of entity AppUsersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only primary-key property (fourth argument true) and maps to the _id
         * column, so readKey, updateKeyAfterInsert, getKey and hasKey all work on it; every
         * ordinal here equals bind index minus one and the cursor position relative to offset.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Partner = new Property(1, String.class, "partner", false, "PARTNER");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Appuser = new Property(3, String.class, "appuser", false, "APPUSER");
        public final static Property Message = new Property(4, String.class, "message", false, "MESSAGE");
        public final static Property Status = new Property(5, String.class, "status", false, "STATUS");
        public final static Property Sales_area = new Property(6, String.class, "sales_area", false, "SALES_AREA");
        public final static Property Sales_org = new Property(7, String.class, "sales_org", false, "SALES_ORG");
        public final static Property Sales_office = new Property(8, String.class, "sales_office", false, "SALES_OFFICE");
        public final static Property Sales_group = new Property(9, String.class, "sales_group", false, "SALES_GROUP");
        public final static Property Llz = new Property(10, String.class, "llz", false, "LLZ");
        public final static Property App_version = new Property(11, String.class, "app_version", false, "APP_VERSION");
        public final static Property Pareaflag = new Property(12, String.class, "pareaflag", false, "PAREAFLAG");
        public final static Property Menues = new Property(13, String.class, "menues", false, "MENUES");
        public final static Property Appxs = new Property(14, String.class, "appxs", false, "APPXS");
        public final static Property Appgl = new Property(15, String.class, "appgl", false, "APPGL");
        public final static Property Appdc = new Property(16, String.class, "appdc", false, "APPDC");
        public final static Property Appcxy = new Property(17, String.class, "appcxy", false, "APPCXY");
        public final static Property User_token = new Property(18, String.class, "user_token", false, "USER_TOKEN");
        public final static Property User_token_timeout = new Property(19, String.class, "user_token_timeout", false, "USER_TOKEN_TIMEOUT");
        public final static Property Ex_potion = new Property(20, String.class, "ex_potion", false, "EX_POTION");
        public final static Property Ex_potion_code = new Property(21, String.class, "ex_potion_code", false, "EX_POTION_CODE");
        public final static Property Ex_org_desc = new Property(22, String.class, "ex_org_desc", false, "EX_ORG_DESC");
        public final static Property Large_area = new Property(23, String.class, "large_area", false, "LARGE_AREA");
        public final static Property User_position = new Property(24, String.class, "user_position", false, "USER_POSITION");
        public final static Property Business_department = new Property(25, String.class, "business_department", false, "BUSINESS_DEPARTMENT");
        public final static Property Sales_team = new Property(26, String.class, "sales_team", false, "SALES_TEAM");
        public final static Property User_phone = new Property(27, String.class, "user_phone", false, "USER_PHONE");
        public final static Property User_head = new Property(28, String.class, "user_head", false, "USER_HEAD");
        public final static Property Ex_group = new Property(29, String.class, "ex_group", false, "EX_GROUP");
        public final static Property Sales_station = new Property(30, String.class, "sales_station", false, "SALES_STATION");
        public final static Property Passwordtype = new Property(31, String.class, "passwordtype", false, "PASSWORDTYPE");
        public final static Property Imei = new Property(32, String.class, "imei", false, "IMEI");
        /**
         * The only Boolean property; its column is INTEGER, written as 1 or 0 by bindValues and
         * read back by readEntity as non-zero meaning true.
         */
        public final static Property MartetOrgRealTimestock = new Property(33, Boolean.class, "martetOrgRealTimestock", false, "MARTET_ORG_REAL_TIMESTOCK");
        public final static Property Drit_salesman = new Property(34, String.class, "drit_salesman", false, "DRIT_SALESMAN");
        public final static Property Isorg = new Property(35, String.class, "isorg", false, "ISORG");
        public final static Property Miniarea_flag = new Property(36, String.class, "miniarea_flag", false, "MINIAREA_FLAG");
        public final static Property Zai = new Property(37, String.class, "zai", false, "ZAI");
        public final static Property Zfn = new Property(38, String.class, "zfn", false, "ZFN");
        public final static Property Zimeimaint = new Property(39, String.class, "zimeimaint", false, "ZIMEIMAINT");
        /**
         * Typed String because the column holds the converter's text, while the entity field is a
         * List of EtCtfBean, so a query condition on this property is matched against the stored
         * text and not against list elements.
         */
        public final static Property Et_ctf = new Property(40, String.class, "et_ctf", false, "ET_CTF");
    }

    /**
     * One converter per DAO serves both bindValues overloads (list to text) and both readEntity
     * overloads (text to list); a list round-trips only if the two directions agree.
     */
    private final EtCtfBeanPropertyConverter et_ctfConverter = new EtCtfBeanPropertyConverter();

    /**
     * Builds the DAO from the table configuration alone, without a DaoSession.
     */
    public AppUsersEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao, so the DAO is tied to that session.
     */
    public AppUsersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing with an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column matches one Properties entry, named with its ordinal in the trailing
        // comment. Adding a field needs a column here, a Properties entry, and matching steps in
        // both bindValues and both readEntity overloads at the next index. Because _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, SQLite picks the key when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_USERS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARTNER\" TEXT," + // 1: partner
                "\"NAME\" TEXT," + // 2: name
                "\"APPUSER\" TEXT," + // 3: appuser
                "\"MESSAGE\" TEXT," + // 4: message
                "\"STATUS\" TEXT," + // 5: status
                "\"SALES_AREA\" TEXT," + // 6: sales_area
                "\"SALES_ORG\" TEXT," + // 7: sales_org
                "\"SALES_OFFICE\" TEXT," + // 8: sales_office
                "\"SALES_GROUP\" TEXT," + // 9: sales_group
                "\"LLZ\" TEXT," + // 10: llz
                "\"APP_VERSION\" TEXT," + // 11: app_version
                "\"PAREAFLAG\" TEXT," + // 12: pareaflag
                "\"MENUES\" TEXT," + // 13: menues
                "\"APPXS\" TEXT," + // 14: appxs
                "\"APPGL\" TEXT," + // 15: appgl
                "\"APPDC\" TEXT," + // 16: appdc
                "\"APPCXY\" TEXT," + // 17: appcxy
                "\"USER_TOKEN\" TEXT," + // 18: user_token
                "\"USER_TOKEN_TIMEOUT\" TEXT," + // 19: user_token_timeout
                "\"EX_POTION\" TEXT," + // 20: ex_potion
                "\"EX_POTION_CODE\" TEXT," + // 21: ex_potion_code
                "\"EX_ORG_DESC\" TEXT," + // 22: ex_org_desc
                "\"LARGE_AREA\" TEXT," + // 23: large_area
                "\"USER_POSITION\" TEXT," + // 24: user_position
                "\"BUSINESS_DEPARTMENT\" TEXT," + // 25: business_department
                "\"SALES_TEAM\" TEXT," + // 26: sales_team
                "\"USER_PHONE\" TEXT," + // 27: user_phone
                "\"USER_HEAD\" TEXT," + // 28: user_head
                "\"EX_GROUP\" TEXT," + // 29: ex_group
                "\"SALES_STATION\" TEXT," + // 30: sales_station
                "\"PASSWORDTYPE\" TEXT," + // 31: passwordtype
                "\"IMEI\" TEXT," + // 32: imei
                "\"MARTET_ORG_REAL_TIMESTOCK\" INTEGER," + // 33: martetOrgRealTimestock
                "\"DRIT_SALESMAN\" TEXT," + // 34: drit_salesman
                "\"ISORG\" TEXT," + // 35: isorg
                "\"MINIAREA_FLAG\" TEXT," + // 36: miniarea_flag
                "\"ZAI\" TEXT," + // 37: zai
                "\"ZFN\" TEXT," + // 38: zfn
                "\"ZIMEIMAINT\" TEXT," + // 39: zimeimaint
                "\"ET_CTF\" TEXT);"); // 40: et_ctf
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // being skipped; either way every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_USERS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter index i holds Properties
     * ordinal i-1; for example, sales_org (ordinal 7) goes to index 8 and et_ctf (ordinal 40) to
     * index 41. The SQLiteStatement overload below repeats these exact steps, so the two must be
     * changed together.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppUsersEntity entity) {
        // AbstractDao reuses prepared statements, so clearing comes first. Null fields are skipped
        // below, and without the clear they would keep the previous entity's value instead of
        // being stored as NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound and therefore NULL, which lets AUTOINCREMENT choose
        // the key on insert; an id that is already set is written as given.
        Long id = entity.getId();
        if (id != null) {
            // bindLong takes a primitive long, so the Long is unboxed here; this is why the null
            // check has to come first.
            stmt.bindLong(1, id);
        }
 
        // Every String field follows this pattern: it is bound when non-null and left NULL
        // otherwise, so an empty string is stored as an empty string, not as NULL.
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(4, appuser);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String sales_area = entity.getSales_area();
        if (sales_area != null) {
            stmt.bindString(7, sales_area);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(8, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(9, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(10, sales_group);
        }
 
        String llz = entity.getLlz();
        if (llz != null) {
            stmt.bindString(11, llz);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(12, app_version);
        }
 
        String pareaflag = entity.getPareaflag();
        if (pareaflag != null) {
            stmt.bindString(13, pareaflag);
        }
 
        String menues = entity.getMenues();
        if (menues != null) {
            stmt.bindString(14, menues);
        }
 
        String appxs = entity.getAppxs();
        if (appxs != null) {
            stmt.bindString(15, appxs);
        }
 
        String appgl = entity.getAppgl();
        if (appgl != null) {
            stmt.bindString(16, appgl);
        }
 
        String appdc = entity.getAppdc();
        if (appdc != null) {
            stmt.bindString(17, appdc);
        }
 
        String appcxy = entity.getAppcxy();
        if (appcxy != null) {
            stmt.bindString(18, appcxy);
        }
 
        String user_token = entity.getUser_token();
        if (user_token != null) {
            stmt.bindString(19, user_token);
        }
 
        String user_token_timeout = entity.getUser_token_timeout();
        if (user_token_timeout != null) {
            stmt.bindString(20, user_token_timeout);
        }
 
        String ex_potion = entity.getEx_potion();
        if (ex_potion != null) {
            stmt.bindString(21, ex_potion);
        }
 
        String ex_potion_code = entity.getEx_potion_code();
        if (ex_potion_code != null) {
            stmt.bindString(22, ex_potion_code);
        }
 
        String ex_org_desc = entity.getEx_org_desc();
        if (ex_org_desc != null) {
            stmt.bindString(23, ex_org_desc);
        }
 
        String large_area = entity.getLarge_area();
        if (large_area != null) {
            stmt.bindString(24, large_area);
        }
 
        String user_position = entity.getUser_position();
        if (user_position != null) {
            stmt.bindString(25, user_position);
        }
 
        String business_department = entity.getBusiness_department();
        if (business_department != null) {
            stmt.bindString(26, business_department);
        }
 
        String sales_team = entity.getSales_team();
        if (sales_team != null) {
            stmt.bindString(27, sales_team);
        }
 
        String user_phone = entity.getUser_phone();
        if (user_phone != null) {
            stmt.bindString(28, user_phone);
        }
 
        String user_head = entity.getUser_head();
        if (user_head != null) {
            stmt.bindString(29, user_head);
        }
 
        String ex_group = entity.getEx_group();
        if (ex_group != null) {
            stmt.bindString(30, ex_group);
        }
 
        String sales_station = entity.getSales_station();
        if (sales_station != null) {
            stmt.bindString(31, sales_station);
        }
 
        String passwordtype = entity.getPasswordtype();
        if (passwordtype != null) {
            stmt.bindString(32, passwordtype);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(33, imei);
        }
 
        // TRUE is stored as 1 and FALSE as 0 at index 34; a null Boolean stays NULL, which
        // readEntity turns back into null rather than false.
        Boolean martetOrgRealTimestock = entity.getMartetOrgRealTimestock();
        if (martetOrgRealTimestock != null) {
            stmt.bindLong(34, martetOrgRealTimestock ? 1L: 0L);
        }
 
        String drit_salesman = entity.getDrit_salesman();
        if (drit_salesman != null) {
            stmt.bindString(35, drit_salesman);
        }
 
        String isorg = entity.getIsorg();
        if (isorg != null) {
            stmt.bindString(36, isorg);
        }
 
        String miniarea_flag = entity.getMiniarea_flag();
        if (miniarea_flag != null) {
            stmt.bindString(37, miniarea_flag);
        }
 
        String zai = entity.getZai();
        if (zai != null) {
            stmt.bindString(38, zai);
        }
 
        String zfn = entity.getZfn();
        if (zfn != null) {
            stmt.bindString(39, zfn);
        }
 
        String zimeimaint = entity.getZimeimaint();
        if (zimeimaint != null) {
            stmt.bindString(40, zimeimaint);
        }
 
        // The whole list becomes one string through the converter and is bound at the last index,
        // 41. A null list stays NULL, while any non-null list, including an empty one, goes
        // through the converter.
        List<EtCtfBean> et_ctf = entity.getEt_ctf();
        if (et_ctf != null) {
            stmt.bindString(41, et_ctfConverter.convertToDatabaseValue(et_ctf));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for the Android SQLiteStatement type.
     * Indexes, null handling and the Boolean encoding must stay identical so that a row written
     * through either path reads back the same.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppUsersEntity entity) {
        // Cleared for the same reason as in the other overload: parameters not bound below must
        // end up NULL and not hold an earlier entity's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(4, appuser);
        }
 
        String message = entity.getMessage();
        if (message != null) {
            stmt.bindString(5, message);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(6, status);
        }
 
        String sales_area = entity.getSales_area();
        if (sales_area != null) {
            stmt.bindString(7, sales_area);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(8, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(9, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(10, sales_group);
        }
 
        String llz = entity.getLlz();
        if (llz != null) {
            stmt.bindString(11, llz);
        }
 
        String app_version = entity.getApp_version();
        if (app_version != null) {
            stmt.bindString(12, app_version);
        }
 
        String pareaflag = entity.getPareaflag();
        if (pareaflag != null) {
            stmt.bindString(13, pareaflag);
        }
 
        String menues = entity.getMenues();
        if (menues != null) {
            stmt.bindString(14, menues);
        }
 
        String appxs = entity.getAppxs();
        if (appxs != null) {
            stmt.bindString(15, appxs);
        }
 
        String appgl = entity.getAppgl();
        if (appgl != null) {
            stmt.bindString(16, appgl);
        }
 
        String appdc = entity.getAppdc();
        if (appdc != null) {
            stmt.bindString(17, appdc);
        }
 
        String appcxy = entity.getAppcxy();
        if (appcxy != null) {
            stmt.bindString(18, appcxy);
        }
 
        String user_token = entity.getUser_token();
        if (user_token != null) {
            stmt.bindString(19, user_token);
        }
 
        String user_token_timeout = entity.getUser_token_timeout();
        if (user_token_timeout != null) {
            stmt.bindString(20, user_token_timeout);
        }
 
        String ex_potion = entity.getEx_potion();
        if (ex_potion != null) {
            stmt.bindString(21, ex_potion);
        }
 
        String ex_potion_code = entity.getEx_potion_code();
        if (ex_potion_code != null) {
            stmt.bindString(22, ex_potion_code);
        }
 
        String ex_org_desc = entity.getEx_org_desc();
        if (ex_org_desc != null) {
            stmt.bindString(23, ex_org_desc);
        }
 
        String large_area = entity.getLarge_area();
        if (large_area != null) {
            stmt.bindString(24, large_area);
        }
 
        String user_position = entity.getUser_position();
        if (user_position != null) {
            stmt.bindString(25, user_position);
        }
 
        String business_department = entity.getBusiness_department();
        if (business_department != null) {
            stmt.bindString(26, business_department);
        }
 
        String sales_team = entity.getSales_team();
        if (sales_team != null) {
            stmt.bindString(27, sales_team);
        }
 
        String user_phone = entity.getUser_phone();
        if (user_phone != null) {
            stmt.bindString(28, user_phone);
        }
 
        String user_head = entity.getUser_head();
        if (user_head != null) {
            stmt.bindString(29, user_head);
        }
 
        String ex_group = entity.getEx_group();
        if (ex_group != null) {
            stmt.bindString(30, ex_group);
        }
 
        String sales_station = entity.getSales_station();
        if (sales_station != null) {
            stmt.bindString(31, sales_station);
        }
 
        String passwordtype = entity.getPasswordtype();
        if (passwordtype != null) {
            stmt.bindString(32, passwordtype);
        }
 
        String imei = entity.getImei();
        if (imei != null) {
            stmt.bindString(33, imei);
        }
 
        Boolean martetOrgRealTimestock = entity.getMartetOrgRealTimestock();
        if (martetOrgRealTimestock != null) {
            stmt.bindLong(34, martetOrgRealTimestock ? 1L: 0L);
        }
 
        String drit_salesman = entity.getDrit_salesman();
        if (drit_salesman != null) {
            stmt.bindString(35, drit_salesman);
        }
 
        String isorg = entity.getIsorg();
        if (isorg != null) {
            stmt.bindString(36, isorg);
        }
 
        String miniarea_flag = entity.getMiniarea_flag();
        if (miniarea_flag != null) {
            stmt.bindString(37, miniarea_flag);
        }
 
        String zai = entity.getZai();
        if (zai != null) {
            stmt.bindString(38, zai);
        }
 
        String zfn = entity.getZfn();
        if (zfn != null) {
            stmt.bindString(39, zfn);
        }
 
        String zimeimaint = entity.getZimeimaint();
        if (zimeimaint != null) {
            stmt.bindString(40, zimeimaint);
        }
 
        // Uses the same converter instance as the other overload, so both paths store a given list
        // as the same text.
        List<EtCtfBean> et_ctf = entity.getEt_ctf();
        if (et_ctf != null) {
            stmt.bindString(41, et_ctfConverter.convertToDatabaseValue(et_ctf));
        }
    }

    /**
     * Reads only the _id column at offset+0, so AbstractDao can get the key without building the
     * whole entity; a NULL _id yields null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity through its all-fields constructor, whose argument order must equal the
     * Properties ordinals. Each column is checked with isNull first so that a NULL column becomes
     * a Java null; getLong and getShort return primitives and cannot express NULL.
     */
    @Override
    public AppUsersEntity readEntity(Cursor cursor, int offset) {
        // Positions are relative to offset, so these columns can start anywhere in the cursor row.
        // With offset 0, the Boolean comes from column 33; with offset 5, it comes from column 38.
        AppUsersEntity entity = new AppUsersEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // partner
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // appuser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // message
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sales_area
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sales_org
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // sales_office
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // sales_group
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // llz
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // app_version
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pareaflag
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // menues
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // appxs
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // appgl
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // appdc
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // appcxy
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // user_token
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // user_token_timeout
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // ex_potion
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ex_potion_code
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // ex_org_desc
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // large_area
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // user_position
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // business_department
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // sales_team
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // user_phone
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // user_head
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // ex_group
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // sales_station
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // passwordtype
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // imei
            cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0, // martetOrgRealTimestock
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // drit_salesman
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // isorg
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // miniarea_flag
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // zai
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // zfn
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // zimeimaint
            cursor.isNull(offset + 40) ? null : et_ctfConverter.convertToEntityProperty(cursor.getString(offset + 40)) // et_ctf
        );
        return entity;
    }
     
    /**
     * Refills an existing instance in place from the row, so a NULL column sets the matching field
     * to null instead of keeping its old value. The column-to-field mapping must match the
     * constructor call above.
     */
    @Override
    public void readEntity(Cursor cursor, AppUsersEntity entity, int offset) {
        // Setters run in ordinal order, from id at offset+0 to et_ctf at offset+40. All 41 are
        // called, so no field is left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartner(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAppuser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMessage(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setStatus(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSales_area(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSales_org(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSales_office(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSales_group(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLlz(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setApp_version(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPareaflag(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMenues(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setAppxs(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setAppgl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAppdc(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setAppcxy(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUser_token(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUser_token_timeout(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setEx_potion(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEx_potion_code(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setEx_org_desc(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setLarge_area(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUser_position(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setBusiness_department(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setSales_team(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUser_phone(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUser_head(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setEx_group(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setSales_station(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setPasswordtype(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setImei(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // getShort != 0 treats any non-zero stored number as true, not just 1.
        entity.setMartetOrgRealTimestock(cursor.isNull(offset + 33) ? null : cursor.getShort(offset + 33) != 0);
        entity.setDrit_salesman(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setIsorg(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setMiniarea_flag(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setZai(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setZfn(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setZimeimaint(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // The stored text is parsed back into a list by the shared converter and replaces the
        // entity's current list; a NULL column sets the list to null.
        entity.setEt_ctf(cursor.isNull(offset + 40) ? null : et_ctfConverter.convertToEntityProperty(cursor.getString(offset + 40)));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Because _id is an INTEGER PRIMARY
     * KEY it is the rowid, so the insert that creates row 42 leaves the entity with id 42 and
     * returns 42 as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(AppUsersEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Tolerates null: a null entity gives a null key instead of an exception, and an entity that
     * has not been saved yet also gives null.
     */
    @Override
    public Long getKey(AppUsersEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls entity.getId() directly, so the entity must be non-null. An entity
     * counts as keyed only once its id is set, either by the caller or by updateKeyAfterInsert.
     */
    @Override
    public boolean hasKey(AppUsersEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type can be changed after loading,
     * which fits the in-place readEntity overload above.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

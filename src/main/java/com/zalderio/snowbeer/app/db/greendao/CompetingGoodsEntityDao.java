/*
 * Maps CompetingGoodsEntity objects to and from a 52-column SQLite table for greenDAO's
 * AbstractDao, which calls these methods during inserts, updates, queries and loads. Writes go
 * through one of two identical bindValues overloads, which copy the Long key and 51 string fields
 * into 1-based statement parameters. Reads go through readEntity or readKey, which take the same
 * columns from a cursor starting at a caller-given offset. After an insert, updateKeyAfterInsert
 * puts the assigned row id into the entity. Every field rests on one shared ordering: property
 * ordinal n is table column n, cursor column offset + n and bind parameter n + 1.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.entity.CompetingGoodsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "COMPETING_GOODS_ENTITY".
*/
public class CompetingGoodsEntityDao extends AbstractDao<CompetingGoodsEntity, Long> {

    /**
     * Must match the quoted name in createTable and dropTable, which spell it out instead of
     * reading this constant; changing one without the others points the DAO at a different table.
     */
    public static final String TABLENAME = "COMPETING_GOODS_ENTITY";

    /**
     * Properties of entity CompetingGoodsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only primary key. Its column is _id rather than an upper-cased field
         * name, and it is the only Long property; every other property is String.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals run from 1 to 51 with no gaps and fix each field's slot: zappid at 1 is read
         * from cursor column offset + 1 and bound as parameter 2.
         */
        public final static Property Zappid = new Property(1, String.class, "zappid", false, "ZAPPID");
        public final static Property Zaptype = new Property(2, String.class, "zaptype", false, "ZAPTYPE");
        public final static Property Zbrand = new Property(3, String.class, "zbrand", false, "ZBRAND");
        /**
         * Property constants carry their column string into query conditions, so that string must
         * match createTable exactly, as ZPRODUCTNAME does here.
         */
        public final static Property Zproductname = new Property(4, String.class, "zproductname", false, "ZPRODUCTNAME");
        public final static Property Zpshort = new Property(5, String.class, "zpshort", false, "ZPSHORT");
        public final static Property Zprank = new Property(6, String.class, "zprank", false, "ZPRANK");
        public final static Property Zbarcode1 = new Property(7, String.class, "zbarcode1", false, "ZBARCODE1");
        public final static Property Zbarcode2 = new Property(8, String.class, "zbarcode2", false, "ZBARCODE2");
        public final static Property Zbarcode3 = new Property(9, String.class, "zbarcode3", false, "ZBARCODE3");
        public final static Property Zalcohol = new Property(10, String.class, "zalcohol", false, "ZALCOHOL");
        public final static Property Zmalt = new Property(11, String.class, "zmalt", false, "ZMALT");
        public final static Property Zquality = new Property(12, String.class, "zquality", false, "ZQUALITY");
        public final static Property Zpbottleunit = new Property(13, String.class, "zpbottleunit", false, "ZPBOTTLEUNIT");
        public final static Property Zpbotlcolr = new Property(14, String.class, "zpbotlcolr", false, "ZPBOTLCOLR");
        public final static Property Zphead = new Property(15, String.class, "zphead", false, "ZPHEAD");
        public final static Property Zpbody = new Property(16, String.class, "zpbody", false, "ZPBODY");
        public final static Property Zpback = new Property(17, String.class, "zpback", false, "ZPBACK");
        public final static Property Zpcap = new Property(18, String.class, "zpcap", false, "ZPCAP");
        public final static Property Zpbottlevolume = new Property(19, String.class, "zpbottlevolume", false, "ZPBOTTLEVOLUME");
        public final static Property Zpbagunit = new Property(20, String.class, "zpbagunit", false, "ZPBAGUNIT");
        public final static Property Zpbagtype = new Property(21, String.class, "zpbagtype", false, "ZPBAGTYPE");
        /**
         * Price fields (zretailprice here, also zpromotionprice, zpurchaseprice and zguideprice)
         * are String and stored as TEXT, so sorting or comparing them in a query is by text: "9"
         * sorts after "10".
         */
        public final static Property Zretailprice = new Property(22, String.class, "zretailprice", false, "ZRETAILPRICE");
        public final static Property Zpbagunitexchange = new Property(23, String.class, "zpbagunitexchange", false, "ZPBAGUNITEXCHANGE");
        public final static Property Zpboxunit = new Property(24, String.class, "zpboxunit", false, "ZPBOXUNIT");
        public final static Property Zpboxunitexchange = new Property(25, String.class, "zpboxunitexchange", false, "ZPBOXUNITEXCHANGE");
        public final static Property Zpboxtype = new Property(26, String.class, "zpboxtype", false, "ZPBOXTYPE");
        public final static Property Zpromotionprice = new Property(27, String.class, "zpromotionprice", false, "ZPROMOTIONPRICE");
        public final static Property Zreferenceid = new Property(28, String.class, "zreferenceid", false, "ZREFERENCEID");
        public final static Property Zpteril = new Property(29, String.class, "zpteril", false, "ZPTERIL");
        public final static Property Zpurchaseprice = new Property(30, String.class, "zpurchaseprice", false, "ZPURCHASEPRICE");
        public final static Property Zsize1 = new Property(31, String.class, "zsize1", false, "ZSIZE1");
        public final static Property Zunit1 = new Property(32, String.class, "zunit1", false, "ZUNIT1");
        public final static Property Zsize2 = new Property(33, String.class, "zsize2", false, "ZSIZE2");
        public final static Property Zunit2 = new Property(34, String.class, "zunit2", false, "ZUNIT2");
        public final static Property Zsize3 = new Property(35, String.class, "zsize3", false, "ZSIZE3");
        public final static Property Zunit3 = new Property(36, String.class, "zunit3", false, "ZUNIT3");
        public final static Property Zsize4 = new Property(37, String.class, "zsize4", false, "ZSIZE4");
        public final static Property Zunit4 = new Property(38, String.class, "zunit4", false, "ZUNIT4");
        public final static Property Zguideprice = new Property(39, String.class, "zguideprice", false, "ZGUIDEPRICE");
        public final static Property Zremark = new Property(40, String.class, "zremark", false, "ZREMARK");
        public final static Property Createdby = new Property(41, String.class, "createdby", false, "CREATEDBY");
        /**
         * Date and time fields such as createat, crdat and crtim are text as well, so query
         * comparisons on them are lexical and only follow time order when all values share one
         * fixed-width format.
         */
        public final static Property Createat = new Property(42, String.class, "createat", false, "CREATEAT");
        /**
         * zimage4id7 maps to column ZIMAGE4ID7, while zimage4Id7 below, differing only in letter
         * case, maps to ZIMAGE4_ID7; they are two separate columns and two separate entity fields.
         */
        public final static Property Zimage4id7 = new Property(43, String.class, "zimage4id7", false, "ZIMAGE4ID7");
        public final static Property Zappstatus = new Property(44, String.class, "zappstatus", false, "ZAPPSTATUS");
        public final static Property Zkey = new Property(45, String.class, "zkey", false, "ZKEY");
        public final static Property Appuser = new Property(46, String.class, "appuser", false, "APPUSER");
        /**
         * Column names put an underscore where the field name has an inner capital letter, so
         * zpPartner becomes ZP_PARTNER; all-lowercase names such as createdby are just
         * upper-cased.
         */
        public final static Property ZpPartner = new Property(47, String.class, "zpPartner", false, "ZP_PARTNER");
        public final static Property Zimage4Id7 = new Property(48, String.class, "zimage4Id7", false, "ZIMAGE4_ID7");
        public final static Property Crdat = new Property(49, String.class, "crdat", false, "CRDAT");
        public final static Property Crtim = new Property(50, String.class, "crtim", false, "CRTIM");
        /**
         * Last ordinal, 51. Counting Id this makes 52 properties, matching the 52 columns in
         * createTable and the 52 bind parameters in each bindValues.
         */
        public final static Property Zign = new Property(51, String.class, "zign", false, "ZIGN");
    }


    /**
     * Both constructors only forward to AbstractDao; this one passes no DaoSession, the next
     * passes one along.
     */
    public CompetingGoodsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CompetingGoodsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the prefix is empty and CREATE TABLE fails if the table already
        // exists; with true the statement has no effect in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in ordinal order because readEntity reads them by position. Every
        // column except _id is TEXT with no NOT NULL constraint, so any field can be stored as
        // NULL, and values such as prices and sizes stay strings with no parsing here.
        db.execSQL("CREATE TABLE " + constraint + "\"COMPETING_GOODS_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZAPPID\" TEXT," + // 1: zappid
                "\"ZAPTYPE\" TEXT," + // 2: zaptype
                "\"ZBRAND\" TEXT," + // 3: zbrand
                "\"ZPRODUCTNAME\" TEXT," + // 4: zproductname
                "\"ZPSHORT\" TEXT," + // 5: zpshort
                "\"ZPRANK\" TEXT," + // 6: zprank
                "\"ZBARCODE1\" TEXT," + // 7: zbarcode1
                "\"ZBARCODE2\" TEXT," + // 8: zbarcode2
                "\"ZBARCODE3\" TEXT," + // 9: zbarcode3
                "\"ZALCOHOL\" TEXT," + // 10: zalcohol
                "\"ZMALT\" TEXT," + // 11: zmalt
                "\"ZQUALITY\" TEXT," + // 12: zquality
                "\"ZPBOTTLEUNIT\" TEXT," + // 13: zpbottleunit
                "\"ZPBOTLCOLR\" TEXT," + // 14: zpbotlcolr
                "\"ZPHEAD\" TEXT," + // 15: zphead
                "\"ZPBODY\" TEXT," + // 16: zpbody
                "\"ZPBACK\" TEXT," + // 17: zpback
                "\"ZPCAP\" TEXT," + // 18: zpcap
                "\"ZPBOTTLEVOLUME\" TEXT," + // 19: zpbottlevolume
                "\"ZPBAGUNIT\" TEXT," + // 20: zpbagunit
                "\"ZPBAGTYPE\" TEXT," + // 21: zpbagtype
                "\"ZRETAILPRICE\" TEXT," + // 22: zretailprice
                "\"ZPBAGUNITEXCHANGE\" TEXT," + // 23: zpbagunitexchange
                "\"ZPBOXUNIT\" TEXT," + // 24: zpboxunit
                "\"ZPBOXUNITEXCHANGE\" TEXT," + // 25: zpboxunitexchange
                "\"ZPBOXTYPE\" TEXT," + // 26: zpboxtype
                "\"ZPROMOTIONPRICE\" TEXT," + // 27: zpromotionprice
                "\"ZREFERENCEID\" TEXT," + // 28: zreferenceid
                "\"ZPTERIL\" TEXT," + // 29: zpteril
                "\"ZPURCHASEPRICE\" TEXT," + // 30: zpurchaseprice
                "\"ZSIZE1\" TEXT," + // 31: zsize1
                "\"ZUNIT1\" TEXT," + // 32: zunit1
                "\"ZSIZE2\" TEXT," + // 33: zsize2
                "\"ZUNIT2\" TEXT," + // 34: zunit2
                "\"ZSIZE3\" TEXT," + // 35: zsize3
                "\"ZUNIT3\" TEXT," + // 36: zunit3
                "\"ZSIZE4\" TEXT," + // 37: zsize4
                "\"ZUNIT4\" TEXT," + // 38: zunit4
                "\"ZGUIDEPRICE\" TEXT," + // 39: zguideprice
                "\"ZREMARK\" TEXT," + // 40: zremark
                "\"CREATEDBY\" TEXT," + // 41: createdby
                "\"CREATEAT\" TEXT," + // 42: createat
                "\"ZIMAGE4ID7\" TEXT," + // 43: zimage4id7
                "\"ZAPPSTATUS\" TEXT," + // 44: zappstatus
                "\"ZKEY\" TEXT," + // 45: zkey
                "\"APPUSER\" TEXT," + // 46: appuser
                "\"ZP_PARTNER\" TEXT," + // 47: zpPartner
                "\"ZIMAGE4_ID7\" TEXT," + // 48: zimage4Id7
                "\"CRDAT\" TEXT," + // 49: crdat
                "\"CRTIM\" TEXT," + // 50: crtim
                "\"ZIGN\" TEXT);"); // 51: zign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL throw; the name is
        // quoted the same way as in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMPETING_GOODS_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement prepared by the base class through greenDAO's Database wrapper; parameter
     * order is the column order of createTable.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompetingGoodsEntity entity) {
        // The base class reuses statements across entities, so old bindings are cleared first. A
        // field that is null is then skipped and its parameter reaches SQLite as NULL, not as the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so _id is NULL and SQLite's AUTOINCREMENT picks
        // the key; a set id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each string field below follows one pattern: bind only when non-null, at ordinal + 1, so
        // zappid (ordinal 1) goes to parameter 2.
        String zappid = entity.getZappid();
        // An empty string is not null, so it is bound and stored as an empty string, unlike a null
        // field, which is stored as NULL.
        if (zappid != null) {
            stmt.bindString(2, zappid);
        }
 
        String zaptype = entity.getZaptype();
        if (zaptype != null) {
            stmt.bindString(3, zaptype);
        }
 
        String zbrand = entity.getZbrand();
        if (zbrand != null) {
            stmt.bindString(4, zbrand);
        }
 
        String zproductname = entity.getZproductname();
        if (zproductname != null) {
            stmt.bindString(5, zproductname);
        }
 
        String zpshort = entity.getZpshort();
        if (zpshort != null) {
            stmt.bindString(6, zpshort);
        }
 
        String zprank = entity.getZprank();
        if (zprank != null) {
            stmt.bindString(7, zprank);
        }
 
        String zbarcode1 = entity.getZbarcode1();
        if (zbarcode1 != null) {
            stmt.bindString(8, zbarcode1);
        }
 
        String zbarcode2 = entity.getZbarcode2();
        if (zbarcode2 != null) {
            stmt.bindString(9, zbarcode2);
        }
 
        String zbarcode3 = entity.getZbarcode3();
        if (zbarcode3 != null) {
            stmt.bindString(10, zbarcode3);
        }
 
        String zalcohol = entity.getZalcohol();
        if (zalcohol != null) {
            stmt.bindString(11, zalcohol);
        }
 
        String zmalt = entity.getZmalt();
        if (zmalt != null) {
            stmt.bindString(12, zmalt);
        }
 
        String zquality = entity.getZquality();
        if (zquality != null) {
            stmt.bindString(13, zquality);
        }
 
        String zpbottleunit = entity.getZpbottleunit();
        if (zpbottleunit != null) {
            stmt.bindString(14, zpbottleunit);
        }
 
        String zpbotlcolr = entity.getZpbotlcolr();
        if (zpbotlcolr != null) {
            stmt.bindString(15, zpbotlcolr);
        }
 
        String zphead = entity.getZphead();
        if (zphead != null) {
            stmt.bindString(16, zphead);
        }
 
        String zpbody = entity.getZpbody();
        if (zpbody != null) {
            stmt.bindString(17, zpbody);
        }
 
        String zpback = entity.getZpback();
        if (zpback != null) {
            stmt.bindString(18, zpback);
        }
 
        String zpcap = entity.getZpcap();
        if (zpcap != null) {
            stmt.bindString(19, zpcap);
        }
 
        String zpbottlevolume = entity.getZpbottlevolume();
        if (zpbottlevolume != null) {
            stmt.bindString(20, zpbottlevolume);
        }
 
        String zpbagunit = entity.getZpbagunit();
        if (zpbagunit != null) {
            stmt.bindString(21, zpbagunit);
        }
 
        String zpbagtype = entity.getZpbagtype();
        if (zpbagtype != null) {
            stmt.bindString(22, zpbagtype);
        }
 
        String zretailprice = entity.getZretailprice();
        if (zretailprice != null) {
            stmt.bindString(23, zretailprice);
        }
 
        String zpbagunitexchange = entity.getZpbagunitexchange();
        if (zpbagunitexchange != null) {
            stmt.bindString(24, zpbagunitexchange);
        }
 
        String zpboxunit = entity.getZpboxunit();
        if (zpboxunit != null) {
            stmt.bindString(25, zpboxunit);
        }
 
        String zpboxunitexchange = entity.getZpboxunitexchange();
        if (zpboxunitexchange != null) {
            stmt.bindString(26, zpboxunitexchange);
        }
 
        String zpboxtype = entity.getZpboxtype();
        if (zpboxtype != null) {
            stmt.bindString(27, zpboxtype);
        }
 
        String zpromotionprice = entity.getZpromotionprice();
        if (zpromotionprice != null) {
            stmt.bindString(28, zpromotionprice);
        }
 
        String zreferenceid = entity.getZreferenceid();
        if (zreferenceid != null) {
            stmt.bindString(29, zreferenceid);
        }
 
        String zpteril = entity.getZpteril();
        if (zpteril != null) {
            stmt.bindString(30, zpteril);
        }
 
        String zpurchaseprice = entity.getZpurchaseprice();
        if (zpurchaseprice != null) {
            stmt.bindString(31, zpurchaseprice);
        }
 
        // Sizes and units alternate, from zsize1 at 32 and zunit1 at 33 through zunit4 at 39.
        // Swapping two indexes would store each value in the other's column with no error, since
        // both columns are TEXT.
        String zsize1 = entity.getZsize1();
        if (zsize1 != null) {
            stmt.bindString(32, zsize1);
        }
 
        String zunit1 = entity.getZunit1();
        if (zunit1 != null) {
            stmt.bindString(33, zunit1);
        }
 
        String zsize2 = entity.getZsize2();
        if (zsize2 != null) {
            stmt.bindString(34, zsize2);
        }
 
        String zunit2 = entity.getZunit2();
        if (zunit2 != null) {
            stmt.bindString(35, zunit2);
        }
 
        String zsize3 = entity.getZsize3();
        if (zsize3 != null) {
            stmt.bindString(36, zsize3);
        }
 
        String zunit3 = entity.getZunit3();
        if (zunit3 != null) {
            stmt.bindString(37, zunit3);
        }
 
        String zsize4 = entity.getZsize4();
        if (zsize4 != null) {
            stmt.bindString(38, zsize4);
        }
 
        String zunit4 = entity.getZunit4();
        if (zunit4 != null) {
            stmt.bindString(39, zunit4);
        }
 
        String zguideprice = entity.getZguideprice();
        if (zguideprice != null) {
            stmt.bindString(40, zguideprice);
        }
 
        String zremark = entity.getZremark();
        if (zremark != null) {
            stmt.bindString(41, zremark);
        }
 
        String createdby = entity.getCreatedby();
        if (createdby != null) {
            stmt.bindString(42, createdby);
        }
 
        String createat = entity.getCreateat();
        if (createat != null) {
            stmt.bindString(43, createat);
        }
 
        // zimage4id7 (ordinal 43) binds at 44, while zimage4Id7 further down (ordinal 48) binds at
        // 49; the getters differ only by letter case, so confusing them puts a value in the other
        // column.
        String zimage4id7 = entity.getZimage4id7();
        if (zimage4id7 != null) {
            stmt.bindString(44, zimage4id7);
        }
 
        String zappstatus = entity.getZappstatus();
        if (zappstatus != null) {
            stmt.bindString(45, zappstatus);
        }
 
        String zkey = entity.getZkey();
        if (zkey != null) {
            stmt.bindString(46, zkey);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(47, appuser);
        }
 
        String zpPartner = entity.getZpPartner();
        if (zpPartner != null) {
            stmt.bindString(48, zpPartner);
        }
 
        String zimage4Id7 = entity.getZimage4Id7();
        if (zimage4Id7 != null) {
            stmt.bindString(49, zimage4Id7);
        }
 
        // crdat and crtim go to separate parameters, 50 and 51, each bound or left NULL on its
        // own, so a row can hold one without the other.
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(50, crdat);
        }
 
        String crtim = entity.getCrtim();
        if (crtim != null) {
            stmt.bindString(51, crtim);
        }
 
        // Last field: ordinal 51 binds at 52, the highest parameter. A new field needs a new
        // ordinal, column, bind index in both overloads and cursor read in both readEntity
        // methods.
        String zign = entity.getZign();
        if (zign != null) {
            stmt.bindString(52, zign);
        }
    }

    /**
     * Same bindings as the overload above, for a raw Android SQLiteStatement. The two bodies are
     * copies and must be changed together, or rows written through one path would differ from rows
     * written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompetingGoodsEntity entity) {
        // Cleared for the same reason as in the other overload: skipped slots must be NULL, not
        // the previous row's values.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Field order and indexes below mirror the first overload one for one, from zappid at 2
        // through zign at 52.
        String zappid = entity.getZappid();
        if (zappid != null) {
            stmt.bindString(2, zappid);
        }
 
        String zaptype = entity.getZaptype();
        if (zaptype != null) {
            stmt.bindString(3, zaptype);
        }
 
        String zbrand = entity.getZbrand();
        if (zbrand != null) {
            stmt.bindString(4, zbrand);
        }
 
        String zproductname = entity.getZproductname();
        if (zproductname != null) {
            stmt.bindString(5, zproductname);
        }
 
        String zpshort = entity.getZpshort();
        if (zpshort != null) {
            stmt.bindString(6, zpshort);
        }
 
        String zprank = entity.getZprank();
        if (zprank != null) {
            stmt.bindString(7, zprank);
        }
 
        String zbarcode1 = entity.getZbarcode1();
        if (zbarcode1 != null) {
            stmt.bindString(8, zbarcode1);
        }
 
        String zbarcode2 = entity.getZbarcode2();
        if (zbarcode2 != null) {
            stmt.bindString(9, zbarcode2);
        }
 
        String zbarcode3 = entity.getZbarcode3();
        if (zbarcode3 != null) {
            stmt.bindString(10, zbarcode3);
        }
 
        String zalcohol = entity.getZalcohol();
        if (zalcohol != null) {
            stmt.bindString(11, zalcohol);
        }
 
        String zmalt = entity.getZmalt();
        if (zmalt != null) {
            stmt.bindString(12, zmalt);
        }
 
        String zquality = entity.getZquality();
        if (zquality != null) {
            stmt.bindString(13, zquality);
        }
 
        String zpbottleunit = entity.getZpbottleunit();
        if (zpbottleunit != null) {
            stmt.bindString(14, zpbottleunit);
        }
 
        String zpbotlcolr = entity.getZpbotlcolr();
        if (zpbotlcolr != null) {
            stmt.bindString(15, zpbotlcolr);
        }
 
        String zphead = entity.getZphead();
        if (zphead != null) {
            stmt.bindString(16, zphead);
        }
 
        String zpbody = entity.getZpbody();
        if (zpbody != null) {
            stmt.bindString(17, zpbody);
        }
 
        String zpback = entity.getZpback();
        if (zpback != null) {
            stmt.bindString(18, zpback);
        }
 
        String zpcap = entity.getZpcap();
        if (zpcap != null) {
            stmt.bindString(19, zpcap);
        }
 
        String zpbottlevolume = entity.getZpbottlevolume();
        if (zpbottlevolume != null) {
            stmt.bindString(20, zpbottlevolume);
        }
 
        String zpbagunit = entity.getZpbagunit();
        if (zpbagunit != null) {
            stmt.bindString(21, zpbagunit);
        }
 
        String zpbagtype = entity.getZpbagtype();
        if (zpbagtype != null) {
            stmt.bindString(22, zpbagtype);
        }
 
        String zretailprice = entity.getZretailprice();
        if (zretailprice != null) {
            stmt.bindString(23, zretailprice);
        }
 
        String zpbagunitexchange = entity.getZpbagunitexchange();
        if (zpbagunitexchange != null) {
            stmt.bindString(24, zpbagunitexchange);
        }
 
        String zpboxunit = entity.getZpboxunit();
        if (zpboxunit != null) {
            stmt.bindString(25, zpboxunit);
        }
 
        String zpboxunitexchange = entity.getZpboxunitexchange();
        if (zpboxunitexchange != null) {
            stmt.bindString(26, zpboxunitexchange);
        }
 
        String zpboxtype = entity.getZpboxtype();
        if (zpboxtype != null) {
            stmt.bindString(27, zpboxtype);
        }
 
        String zpromotionprice = entity.getZpromotionprice();
        if (zpromotionprice != null) {
            stmt.bindString(28, zpromotionprice);
        }
 
        String zreferenceid = entity.getZreferenceid();
        if (zreferenceid != null) {
            stmt.bindString(29, zreferenceid);
        }
 
        String zpteril = entity.getZpteril();
        if (zpteril != null) {
            stmt.bindString(30, zpteril);
        }
 
        String zpurchaseprice = entity.getZpurchaseprice();
        if (zpurchaseprice != null) {
            stmt.bindString(31, zpurchaseprice);
        }
 
        String zsize1 = entity.getZsize1();
        if (zsize1 != null) {
            stmt.bindString(32, zsize1);
        }
 
        String zunit1 = entity.getZunit1();
        if (zunit1 != null) {
            stmt.bindString(33, zunit1);
        }
 
        String zsize2 = entity.getZsize2();
        if (zsize2 != null) {
            stmt.bindString(34, zsize2);
        }
 
        String zunit2 = entity.getZunit2();
        if (zunit2 != null) {
            stmt.bindString(35, zunit2);
        }
 
        String zsize3 = entity.getZsize3();
        if (zsize3 != null) {
            stmt.bindString(36, zsize3);
        }
 
        String zunit3 = entity.getZunit3();
        if (zunit3 != null) {
            stmt.bindString(37, zunit3);
        }
 
        String zsize4 = entity.getZsize4();
        if (zsize4 != null) {
            stmt.bindString(38, zsize4);
        }
 
        String zunit4 = entity.getZunit4();
        if (zunit4 != null) {
            stmt.bindString(39, zunit4);
        }
 
        String zguideprice = entity.getZguideprice();
        if (zguideprice != null) {
            stmt.bindString(40, zguideprice);
        }
 
        String zremark = entity.getZremark();
        if (zremark != null) {
            stmt.bindString(41, zremark);
        }
 
        String createdby = entity.getCreatedby();
        if (createdby != null) {
            stmt.bindString(42, createdby);
        }
 
        String createat = entity.getCreateat();
        if (createat != null) {
            stmt.bindString(43, createat);
        }
 
        String zimage4id7 = entity.getZimage4id7();
        if (zimage4id7 != null) {
            stmt.bindString(44, zimage4id7);
        }
 
        String zappstatus = entity.getZappstatus();
        if (zappstatus != null) {
            stmt.bindString(45, zappstatus);
        }
 
        String zkey = entity.getZkey();
        if (zkey != null) {
            stmt.bindString(46, zkey);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(47, appuser);
        }
 
        String zpPartner = entity.getZpPartner();
        if (zpPartner != null) {
            stmt.bindString(48, zpPartner);
        }
 
        String zimage4Id7 = entity.getZimage4Id7();
        if (zimage4Id7 != null) {
            stmt.bindString(49, zimage4Id7);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(50, crdat);
        }
 
        String crtim = entity.getCrtim();
        if (crtim != null) {
            stmt.bindString(51, crtim);
        }
 
        String zign = entity.getZign();
        if (zign != null) {
            // Parameter 52 is the last; the prepared statement must have 52 placeholders in column
            // order for these indexes to land in the right columns.
            stmt.bindString(52, zign);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, so the base class can get a row's key without
        // building the entity; a NULL _id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CompetingGoodsEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row through the all-argument constructor, so
        // argument order must match that constructor as well as the column order. With offset 0
        // the row's columns 0 to 51 are read; with offset 10, as when this entity's columns follow
        // others in a row, id comes from column 10 and zign from column 61. The isNull checks are
        // what turn NULL columns into null fields, since getLong returns a primitive long that
        // cannot be null.
        CompetingGoodsEntity entity = new CompetingGoodsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zappid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zaptype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // zbrand
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zproductname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zpshort
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zprank
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zbarcode1
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zbarcode2
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zbarcode3
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zalcohol
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zmalt
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zquality
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zpbottleunit
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zpbotlcolr
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zphead
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zpbody
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // zpback
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // zpcap
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // zpbottlevolume
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // zpbagunit
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // zpbagtype
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // zretailprice
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // zpbagunitexchange
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // zpboxunit
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // zpboxunitexchange
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // zpboxtype
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // zpromotionprice
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // zreferenceid
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // zpteril
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // zpurchaseprice
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // zsize1
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // zunit1
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // zsize2
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // zunit2
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // zsize3
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // zunit3
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // zsize4
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // zunit4
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // zguideprice
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // zremark
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // createdby
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // createat
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // zimage4id7
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // zappstatus
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // zkey
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // appuser
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // zpPartner
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // zimage4Id7
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // crdat
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // crtim
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51) // zign
        );
        // All fields are set through the constructor here, so no setter runs, unlike the
        // three-argument readEntity below.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompetingGoodsEntity entity, int offset) {
        // Refills an existing instance in place in ordinal order. Every setter runs, so a field
        // whose column is NULL is reset to null, not left as it was.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each string setter gets null for a NULL column and the stored text otherwise, mirroring
        // bindValues, where a null field was written as NULL.
        entity.setZappid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZaptype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setZbrand(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZproductname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZpshort(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZprank(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZbarcode1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZbarcode2(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZbarcode3(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZalcohol(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZmalt(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZquality(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZpbottleunit(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setZpbotlcolr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZphead(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZpbody(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setZpback(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setZpcap(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setZpbottlevolume(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setZpbagunit(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZpbagtype(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setZretailprice(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setZpbagunitexchange(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setZpboxunit(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setZpboxunitexchange(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setZpboxtype(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // The setter name and the offset on each line must agree, as setZpromotionprice does with
        // offset + 27; a mismatch fills the wrong field silently, since every column here is text.
        entity.setZpromotionprice(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setZreferenceid(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setZpteril(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setZpurchaseprice(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setZsize1(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setZunit1(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setZsize2(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setZunit2(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setZsize3(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setZunit3(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setZsize4(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setZunit4(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setZguideprice(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setZremark(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setCreatedby(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setCreateat(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // setZimage4id7 reads offset + 43 while setZimage4Id7 below reads offset + 48; the names
        // differ only by letter case.
        entity.setZimage4id7(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setZappstatus(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setZkey(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setAppuser(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setZpPartner(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setZimage4Id7(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setCrdat(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setCrtim(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        // The last read is offset + 51, so the cursor must hold at least offset + 52 columns; with
        // offset 0 that is all 52 table columns.
        entity.setZign(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CompetingGoodsEntity entity, long rowId) {
        // rowId is SQLite's rowid for the new row. Because _id is INTEGER PRIMARY KEY it equals
        // _id, so writing it back makes the entity's key match the stored row, and returning it
        // gives the base class the new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CompetingGoodsEntity entity) {
        // A null entity gives a null key instead of an exception, and so does an entity whose id
        // has not been set.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompetingGoodsEntity entity) {
        // Calls getId directly, so a null entity throws NullPointerException; false means no id is
        // set yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // True lets the base class modify existing CompetingGoodsEntity objects, which
        // updateKeyAfterInsert and the three-argument readEntity depend on.
        return true;
    }
    
}

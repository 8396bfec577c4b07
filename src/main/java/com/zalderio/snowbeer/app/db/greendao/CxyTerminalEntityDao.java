/*
 * Maps CxyTerminalEntity objects to a 162-column SQLite table through greenDAO's AbstractDao. The
 * table holds an autoincrement _id, 156 plain text fields, two NOT NULL integers (total and the
 * isChoose boolean) and three list fields. Three converter instances serialise those lists to TEXT
 * and parse them back. Each property's ordinal fixes its CREATE TABLE position, its bind slot
 * (ordinal+1) in both bindValues overloads and its cursor column (offset+ordinal) in both
 * readEntity variants, so all of these must change together. After an insert, updateKeyAfterInsert
 * stores the new row id in the entity, and hasKey and getKey report it to the base class.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.PropertyConverterPropertyConverter;
import com.zalderio.snowbeer.app.db.TerminalEmployerPropertyConverter;
import com.zalderio.snowbeer.app.db.TerminalLabelPropertyConverter;
import com.zalderio.snowbeer.app.db.entity.CxyTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.EventReqsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CXY_TERMINAL_ENTITY".
*/
public class CxyTerminalEntityDao extends AbstractDao<CxyTerminalEntity, Long> {

    /**
     * createTable and dropTable spell this table name again inside their SQL, so a rename has to
     * touch all three places.
     */
    public static final String TABLENAME = "CXY_TERMINAL_ENTITY";

    /**
     * Properties of entity CxyTerminalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * There are 162 properties with ordinals 0 to 161 and no gaps. The ordinal is the column
         * index in CREATE TABLE and in the cursor, and the bind slot is one higher, so Id at 0
         * binds to slot 1 and Zzldbz at 161 binds to slot 162.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Partner = new Property(1, String.class, "partner", false, "PARTNER");
        public final static Property Nameorg1 = new Property(2, String.class, "nameorg1", false, "NAMEORG1");
        public final static Property Region = new Property(3, String.class, "region", false, "REGION");
        public final static Property Zzcity = new Property(4, String.class, "zzcity", false, "ZZCITY");
        public final static Property Zzcounty = new Property(5, String.class, "zzcounty", false, "ZZCOUNTY");
        public final static Property Street = new Property(6, String.class, "street", false, "STREET");
        public final static Property Township = new Property(7, String.class, "township", false, "TOWNSHIP");
        public final static Property Zzadddetail = new Property(8, String.class, "zzadddetail", false, "ZZADDDETAIL");
        public final static Property Telnumber = new Property(9, String.class, "telnumber", false, "TELNUMBER");
        public final static Property Strsuppl1 = new Property(10, String.class, "strsuppl1", false, "STRSUPPL1");
        public final static Property Zzgsyyzzh = new Property(11, String.class, "zzgsyyzzh", false, "ZZGSYYZZH");
        public final static Property Zzgszzmc = new Property(12, String.class, "zzgszzmc", false, "ZZGSZZMC");
        public final static Property Info_flag = new Property(13, String.class, "info_flag", false, "INFO_FLAG");
        public final static Property Name_org4 = new Property(14, String.class, "name_org4", false, "NAME_ORG4");
        public final static Property Zxxyd = new Property(15, String.class, "zxxyd", false, "ZXXYD");
        public final static Property Status_share = new Property(16, String.class, "status_share", false, "STATUS_SHARE");
        public final static Property Share_person = new Property(17, String.class, "share_person", false, "SHARE_PERSON");
        public final static Property Zzstreet_num = new Property(18, String.class, "zzstreet_num", false, "ZZSTREET_NUM");
        public final static Property Zzstreet_txt = new Property(19, String.class, "zzstreet_txt", false, "ZZSTREET_TXT");
        public final static Property Zzstoretype1 = new Property(20, String.class, "zzstoretype1", false, "ZZSTORETYPE1");
        /**
         * Zbn_type sits at ordinal 21, between Zzstoretype1 (20) and Zzstoretype2 (22). The order
         * is positional, not alphabetical or grouped, so inserting a property anywhere shifts
         * every later ordinal, bind slot and cursor column.
         */
        public final static Property Zbn_type = new Property(21, String.class, "zbn_type", false, "ZBN_TYPE");
        public final static Property Zzstoretype2 = new Property(22, String.class, "zzstoretype2", false, "ZZSTORETYPE2");
        public final static Property Zzstoretype3 = new Property(23, String.class, "zzstoretype3", false, "ZZSTORETYPE3");
        public final static Property Zzstoretype4 = new Property(24, String.class, "zzstoretype4", false, "ZZSTORETYPE4");
        public final static Property Zzfld00005v = new Property(25, String.class, "zzfld00005v", false, "ZZFLD00005V");
        public final static Property Jxs01 = new Property(26, String.class, "jxs01", false, "JXS01");
        public final static Property Jxs02 = new Property(27, String.class, "jxs02", false, "JXS02");
        public final static Property Jxs03 = new Property(28, String.class, "jxs03", false, "JXS03");
        public final static Property Zzgdfl = new Property(29, String.class, "zzgdfl", false, "ZZGDFL");
        public final static Property Zzgdfj = new Property(30, String.class, "zzgdfj", false, "ZZGDFJ");
        public final static Property Zzgeo = new Property(31, String.class, "zzgeo", false, "ZZGEO");
        /**
         * The three contact groups use consecutive ordinals in name, bir, po, tel order starting
         * at 32. Group n begins at 32+4*(n-1): Zzper3name is 32+8 = 40, and its tel field is 43.
         */
        public final static Property Zzper1name = new Property(32, String.class, "zzper1name", false, "ZZPER1NAME");
        public final static Property Zzper1bir = new Property(33, String.class, "zzper1bir", false, "ZZPER1BIR");
        public final static Property Zzper1po = new Property(34, String.class, "zzper1po", false, "ZZPER1PO");
        public final static Property Zzper1tel = new Property(35, String.class, "zzper1tel", false, "ZZPER1TEL");
        public final static Property Zzper2name = new Property(36, String.class, "zzper2name", false, "ZZPER2NAME");
        public final static Property Zzper2bir = new Property(37, String.class, "zzper2bir", false, "ZZPER2BIR");
        public final static Property Zzper2po = new Property(38, String.class, "zzper2po", false, "ZZPER2PO");
        public final static Property Zzper2tel = new Property(39, String.class, "zzper2tel", false, "ZZPER2TEL");
        public final static Property Zzper3name = new Property(40, String.class, "zzper3name", false, "ZZPER3NAME");
        public final static Property Zzper3bir = new Property(41, String.class, "zzper3bir", false, "ZZPER3BIR");
        public final static Property Zzper3po = new Property(42, String.class, "zzper3po", false, "ZZPER3PO");
        public final static Property Zzper3tel = new Property(43, String.class, "zzper3tel", false, "ZZPER3TEL");
        public final static Property Zzrl = new Property(44, String.class, "zzrl", false, "ZZRL");
        public final static Property Zzbeer = new Property(45, String.class, "zzbeer", false, "ZZBEER");
        public final static Property Zzxyly = new Property(46, String.class, "zzxyly", false, "ZZXYLY");
        public final static Property Zzprotocol = new Property(47, String.class, "zzprotocol", false, "ZZPROTOCOL");
        public final static Property Zzage = new Property(48, String.class, "zzage", false, "ZZAGE");
        public final static Property Zzvisit = new Property(49, String.class, "zzvisit", false, "ZZVISIT");
        public final static Property Zzfld0000cg = new Property(50, String.class, "zzfld0000cg", false, "ZZFLD0000CG");
        public final static Property Zzcharacter = new Property(51, String.class, "zzcharacter", false, "ZZCHARACTER");
        public final static Property Zzbox = new Property(52, String.class, "zzbox", false, "ZZBOX");
        public final static Property Zztable = new Property(53, String.class, "zztable", false, "ZZTABLE");
        public final static Property Zzseat = new Property(54, String.class, "zzseat", false, "ZZSEAT");
        public final static Property Zzinnerarea = new Property(55, String.class, "zzinnerarea", false, "ZZINNERAREA");
        public final static Property Zzoutarea = new Property(56, String.class, "zzoutarea", false, "ZZOUTAREA");
        public final static Property Zzweixinnum = new Property(57, String.class, "zzweixinnum", false, "ZZWEIXINNUM");
        public final static Property Zzchainname = new Property(58, String.class, "zzchainname", false, "ZZCHAINNAME");
        public final static Property Zzchaintel = new Property(59, String.class, "zzchaintel", false, "ZZCHAINTEL");
        public final static Property Zzchaintype = new Property(60, String.class, "zzchaintype", false, "ZZCHAINTYPE");
        public final static Property Zzchainqua = new Property(61, String.class, "zzchainqua", false, "ZZCHAINQUA");
        public final static Property Zzchainnum = new Property(62, String.class, "zzchainnum", false, "ZZCHAINNUM");
        public final static Property Zzcuisine = new Property(63, String.class, "zzcuisine", false, "ZZCUISINE");
        public final static Property Zzcharacteristic = new Property(64, String.class, "zzcharacteristic", false, "ZZCHARACTERISTIC");
        public final static Property Zzperconsume = new Property(65, String.class, "zzperconsume", false, "ZZPERCONSUME");
        public final static Property Zzopentime = new Property(66, String.class, "zzopentime", false, "ZZOPENTIME");
        public final static Property Zzfreezer = new Property(67, String.class, "zzfreezer", false, "ZZFREEZER");
        public final static Property Remark = new Property(68, String.class, "remark", false, "REMARK");
        public final static Property Zzworkwilling = new Property(69, String.class, "zzworkwilling", false, "ZZWORKWILLING");
        public final static Property Zzdisplayway1 = new Property(70, String.class, "zzdisplayway1", false, "ZZDISPLAYWAY1");
        public final static Property Zzdisplayway2 = new Property(71, String.class, "zzdisplayway2", false, "ZZDISPLAYWAY2");
        public final static Property Zzdisplayway3 = new Property(72, String.class, "zzdisplayway3", false, "ZZDISPLAYWAY3");
        public final static Property Zzdisplayway4 = new Property(73, String.class, "zzdisplayway4", false, "ZZDISPLAYWAY4");
        public final static Property Zzpronum2 = new Property(74, String.class, "zzpronum2", false, "ZZPRONUM2");
        public final static Property Zzproname2 = new Property(75, String.class, "zzproname2", false, "ZZPRONAME2");
        public final static Property Zzprorank = new Property(76, String.class, "zzprorank", false, "ZZPRORANK");
        public final static Property Zzbeerrank = new Property(77, String.class, "zzbeerrank", false, "ZZBEERRANK");
        public final static Property Zzkasystem = new Property(78, String.class, "zzkasystem", false, "ZZKASYSTEM");
        public final static Property Faxnumber = new Property(79, String.class, "faxnumber", false, "FAXNUMBER");
        public final static Property Uriaddr = new Property(80, String.class, "uriaddr", false, "URIADDR");
        public final static Property Smtpaddr = new Property(81, String.class, "smtpaddr", false, "SMTPADDR");
        /**
         * Zzorganizitonid (82) and Zzorganiztionid (146) are two separate columns whose names
         * differ only in letter order. Each has its own getter, setter and slot, so they must not
         * be merged or confused when editing.
         */
        public final static Property Zzorganizitonid = new Property(82, String.class, "zzorganizitonid", false, "ZZORGANIZITONID");
        public final static Property Zzsaleschannel = new Property(83, String.class, "zzsaleschannel", false, "ZZSALESCHANNEL");
        public final static Property Zzalco = new Property(84, String.class, "zzalco", false, "ZZALCO");
        public final static Property Zzstorage = new Property(85, String.class, "zzstorage", false, "ZZSTORAGE");
        public final static Property Zzcashiernum = new Property(86, String.class, "zzcashiernum", false, "ZZCASHIERNUM");
        public final static Property Zzdistriway = new Property(87, String.class, "zzdistriway", false, "ZZDISTRIWAY");
        public final static Property Zzdelivernote = new Property(88, String.class, "zzdelivernote", false, "ZZDELIVERNOTE");
        public final static Property Zzdeliveraddr = new Property(89, String.class, "zzdeliveraddr", false, "ZZDELIVERADDR");
        public final static Property Zzcarlimitdesc = new Property(90, String.class, "zzcarlimitdesc", false, "ZZCARLIMITDESC");
        public final static Property Zzkabeernum = new Property(91, String.class, "zzkabeernum", false, "ZZKABEERNUM");
        public final static Property Zzkabeerpile = new Property(92, String.class, "zzkabeerpile", false, "ZZKABEERPILE");
        public final static Property Zzkanonbeerpile = new Property(93, String.class, "zzkanonbeerpile", false, "ZZKANONBEERPILE");
        public final static Property Zzkaicenum = new Property(94, String.class, "zzkaicenum", false, "ZZKAICENUM");
        public final static Property Zzkacoldnum = new Property(95, String.class, "zzkacoldnum", false, "ZZKACOLDNUM");
        public final static Property Zzwhetchain = new Property(96, String.class, "zzwhetchain", false, "ZZWHETCHAIN");
        public final static Property Zzfld000052 = new Property(97, String.class, "zzfld000052", false, "ZZFLD000052");
        public final static Property Zzbigboxnum = new Property(98, String.class, "zzbigboxnum", false, "ZZBIGBOXNUM");
        public final static Property Zzmidboxnum = new Property(99, String.class, "zzmidboxnum", false, "ZZMIDBOXNUM");
        public final static Property Zzsmallboxnum = new Property(100, String.class, "zzsmallboxnum", false, "ZZSMALLBOXNUM");
        public final static Property Zzdeckname = new Property(101, String.class, "zzdeckname", false, "ZZDECKNAME");
        public final static Property Zzbesttime = new Property(102, String.class, "zzbesttime", false, "ZZBESTTIME");
        public final static Property Zzpornprice = new Property(103, String.class, "zzpornprice", false, "ZZPORNPRICE");
        public final static Property Zzdayrevenue = new Property(104, String.class, "zzdayrevenue", false, "ZZDAYREVENUE");
        /**
         * Ordinal 105, so this binds to slot 106 and is read from offset+105.
         */
        public final static Property Appuser = new Property(105, String.class, "appuser", false, "APPUSER");
        public final static Property Channel = new Property(106, String.class, "channel", false, "CHANNEL");
        public final static Property Chdat = new Property(107, String.class, "chdat", false, "CHDAT");
        public final static Property Chusr = new Property(108, String.class, "chusr", false, "CHUSR");
        public final static Property Division = new Property(109, String.class, "division", false, "DIVISION");
        public final static Property Mode = new Property(110, String.class, "mode", false, "MODE");
        public final static Property Rltyp = new Property(111, String.class, "rltyp", false, "RLTYP");
        public final static Property Salesgroup = new Property(112, String.class, "salesgroup", false, "SALESGROUP");
        public final static Property Salesoffice = new Property(113, String.class, "salesoffice", false, "SALESOFFICE");
        public final static Property Salesorg = new Property(114, String.class, "salesorg", false, "SALESORG");
        public final static Property Sign = new Property(115, String.class, "sign", false, "SIGN");
        public final static Property Sign1 = new Property(116, String.class, "sign1", false, "SIGN1");
        public final static Property Typ = new Property(117, String.class, "typ", false, "TYP");
        public final static Property Xdele = new Property(118, String.class, "xdele", false, "XDELE");
        public final static Property Zzddcl = new Property(119, String.class, "zzddcl", false, "ZZDDCL");
        /**
         * Latitude and longitude are stored as TEXT strings. The DAO never parses them, so any
         * number format is kept exactly as the entity holds it.
         */
        public final static Property Zzlatitude = new Property(120, String.class, "zzlatitude", false, "ZZLATITUDE");
        public final static Property Zzlongitude = new Property(121, String.class, "zzlongitude", false, "ZZLONGITUDE");
        public final static Property Zzperson = new Property(122, String.class, "zzperson", false, "ZZPERSON");
        public final static Property Zzstatus1 = new Property(123, String.class, "zzstatus1", false, "ZZSTATUS1");
        public final static Property Zztelphone = new Property(124, String.class, "zztelphone", false, "ZZTELPHONE");
        /**
         * ActualCount and PlanCount are declared as String, not as numbers, so comparisons in
         * queries on these columns follow SQLite text ordering.
         */
        public final static Property ActualCount = new Property(125, String.class, "actualCount", false, "ACTUAL_COUNT");
        public final static Property PlanCount = new Property(126, String.class, "planCount", false, "PLAN_COUNT");
        public final static Property Crdat = new Property(127, String.class, "crdat", false, "CRDAT");
        public final static Property Lastvisitdate = new Property(128, String.class, "lastvisitdate", false, "LASTVISITDATE");
        public final static Property Lastvisittime = new Property(129, String.class, "lastvisittime", false, "LASTVISITTIME");
        public final static Property Yydh = new Property(130, String.class, "yydh", false, "YYDH");
        public final static Property Zzroad = new Property(131, String.class, "zzroad", false, "ZZROAD");
        public final static Property Zzsequence = new Property(132, String.class, "zzsequence", false, "ZZSEQUENCE");
        /**
         * One of only two primitive properties. Because it is int.class, the column is INTEGER NOT
         * NULL, and it is bound and read without null checks.
         */
        public final static Property Total = new Property(133, int.class, "total", false, "TOTAL");
        /**
         * The role fields (134 to 136) and hobby fields (137 to 139) belong to the same three
         * contacts as the group at 32 to 43, but sit far away in ordinal order.
         */
        public final static Property Zzper1role = new Property(134, String.class, "zzper1role", false, "ZZPER1ROLE");
        public final static Property Zzper2role = new Property(135, String.class, "zzper2role", false, "ZZPER2ROLE");
        public final static Property Zzper3role = new Property(136, String.class, "zzper3role", false, "ZZPER3ROLE");
        public final static Property Zzper1hobby = new Property(137, String.class, "zzper1hobby", false, "ZZPER1HOBBY");
        public final static Property Zzper2hobby = new Property(138, String.class, "zzper2hobby", false, "ZZPER2HOBBY");
        public final static Property Zzper3hobby = new Property(139, String.class, "zzper3hobby", false, "ZZPER3HOBBY");
        public final static Property Zzrldc = new Property(140, String.class, "zzrldc", false, "ZZRLDC");
        public final static Property Partnerguid = new Property(141, String.class, "partnerguid", false, "PARTNERGUID");
        public final static Property Employee = new Property(142, String.class, "employee", false, "EMPLOYEE");
        public final static Property Createname = new Property(143, String.class, "createname", false, "CREATENAME");
        public final static Property Zaptype = new Property(144, String.class, "zaptype", false, "ZAPTYPE");
        public final static Property Zappstatus = new Property(145, String.class, "zappstatus", false, "ZAPPSTATUS");
        /**
         * This is the second, differently spelled organisation-id column, at ordinal 146 and slot
         * 147; compare Zzorganizitonid at 82.
         */
        public final static Property Zzorganiztionid = new Property(146, String.class, "zzorganiztionid", false, "ZZORGANIZTIONID");
        public final static Property Zappid = new Property(147, String.class, "zappid", false, "ZAPPID");
        public final static Property Zztable1 = new Property(148, String.class, "zztable1", false, "ZZTABLE1");
        public final static Property Zzcomment = new Property(149, String.class, "zzcomment", false, "ZZCOMMENT");
        public final static Property Zzcxynum = new Property(150, String.class, "zzcxynum", false, "ZZCXYNUM");
        public final static Property Zzdxdznum = new Property(151, String.class, "zzdxdznum", false, "ZZDXDZNUM");
        /**
         * A boolean property, which greenDAO stores as INTEGER NOT NULL holding 1 or 0.
         */
        public final static Property IsChoose = new Property(152, boolean.class, "isChoose", false, "IS_CHOOSE");
        public final static Property Zzczbz = new Property(153, String.class, "zzczbz", false, "ZZCZBZ");
        public final static Property Zzminarea = new Property(154, String.class, "zzminarea", false, "ZZMINAREA");
        public final static Property Event_flag = new Property(155, String.class, "event_flag", false, "EVENT_FLAG");
        /**
         * The Property type is String because the column stores text. The entity field itself is a
         * List that eventReqsConverter turns into that text and back.
         */
        public final static Property EventReqs = new Property(156, String.class, "eventReqs", false, "EVENT_REQS");
        /**
         * Also stored as TEXT, with the entity holding a List of TerminalEmployeeEntity that is
         * converted through etEmployeeListConverter.
         */
        public final static Property EtEmployeeList = new Property(157, String.class, "etEmployeeList", false, "ET_EMPLOYEE_LIST");
        /**
         * Also stored as TEXT, with the entity holding a List of TerminalLabelEntity that is
         * converted through etZdTypeConverter.
         */
        public final static Property EtZdType = new Property(158, String.class, "etZdType", false, "ET_ZD_TYPE");
        public final static Property Qxzdbf = new Property(159, String.class, "qxzdbf", false, "QXZDBF");
        public final static Property Zzarlm = new Property(160, String.class, "zzarlm", false, "ZZARLM");
        /**
         * Last property; its ordinal of 161 gives 162 columns in the table.
         */
        public final static Property Zzldbz = new Property(161, String.class, "zzldbz", false, "ZZLDBZ");
    }

    /**
     * One converter per list-valued column, created once per DAO and shared by every bind and read
     * this DAO performs. convertToDatabaseValue is used when binding and convertToEntityProperty
     * when reading.
     */
    private final PropertyConverterPropertyConverter eventReqsConverter = new PropertyConverterPropertyConverter();
    /**
     * Handles the employee list at ordinal 157 in both directions.
     */
    private final TerminalEmployerPropertyConverter etEmployeeListConverter = new TerminalEmployerPropertyConverter();
    /**
     * Handles the label list at ordinal 158 in both directions.
     */
    private final TerminalLabelPropertyConverter etZdTypeConverter = new TerminalLabelPropertyConverter();

    /**
     * Builds the DAO from the table config alone, with no session attached.
     */
    public CxyTerminalEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also attaches the DaoSession; the column handling is the same as with the other constructor.
     */
    public CxyTerminalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL reads CREATE TABLE IF NOT EXISTS, making a repeated call
        // harmless. With false, a second call fails because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals exactly. TOTAL and IS_CHOOSE are the
        // only NOT NULL columns, and the three list columns are plain TEXT holding converter
        // output.
        db.execSQL("CREATE TABLE " + constraint + "\"CXY_TERMINAL_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PARTNER\" TEXT," + // 1: partner
                "\"NAMEORG1\" TEXT," + // 2: nameorg1
                "\"REGION\" TEXT," + // 3: region
                "\"ZZCITY\" TEXT," + // 4: zzcity
                "\"ZZCOUNTY\" TEXT," + // 5: zzcounty
                "\"STREET\" TEXT," + // 6: street
                "\"TOWNSHIP\" TEXT," + // 7: township
                "\"ZZADDDETAIL\" TEXT," + // 8: zzadddetail
                "\"TELNUMBER\" TEXT," + // 9: telnumber
                "\"STRSUPPL1\" TEXT," + // 10: strsuppl1
                "\"ZZGSYYZZH\" TEXT," + // 11: zzgsyyzzh
                "\"ZZGSZZMC\" TEXT," + // 12: zzgszzmc
                "\"INFO_FLAG\" TEXT," + // 13: info_flag
                "\"NAME_ORG4\" TEXT," + // 14: name_org4
                "\"ZXXYD\" TEXT," + // 15: zxxyd
                "\"STATUS_SHARE\" TEXT," + // 16: status_share
                "\"SHARE_PERSON\" TEXT," + // 17: share_person
                "\"ZZSTREET_NUM\" TEXT," + // 18: zzstreet_num
                "\"ZZSTREET_TXT\" TEXT," + // 19: zzstreet_txt
                "\"ZZSTORETYPE1\" TEXT," + // 20: zzstoretype1
                "\"ZBN_TYPE\" TEXT," + // 21: zbn_type
                "\"ZZSTORETYPE2\" TEXT," + // 22: zzstoretype2
                "\"ZZSTORETYPE3\" TEXT," + // 23: zzstoretype3
                "\"ZZSTORETYPE4\" TEXT," + // 24: zzstoretype4
                "\"ZZFLD00005V\" TEXT," + // 25: zzfld00005v
                "\"JXS01\" TEXT," + // 26: jxs01
                "\"JXS02\" TEXT," + // 27: jxs02
                "\"JXS03\" TEXT," + // 28: jxs03
                "\"ZZGDFL\" TEXT," + // 29: zzgdfl
                "\"ZZGDFJ\" TEXT," + // 30: zzgdfj
                "\"ZZGEO\" TEXT," + // 31: zzgeo
                "\"ZZPER1NAME\" TEXT," + // 32: zzper1name
                "\"ZZPER1BIR\" TEXT," + // 33: zzper1bir
                "\"ZZPER1PO\" TEXT," + // 34: zzper1po
                "\"ZZPER1TEL\" TEXT," + // 35: zzper1tel
                "\"ZZPER2NAME\" TEXT," + // 36: zzper2name
                "\"ZZPER2BIR\" TEXT," + // 37: zzper2bir
                "\"ZZPER2PO\" TEXT," + // 38: zzper2po
                "\"ZZPER2TEL\" TEXT," + // 39: zzper2tel
                "\"ZZPER3NAME\" TEXT," + // 40: zzper3name
                "\"ZZPER3BIR\" TEXT," + // 41: zzper3bir
                "\"ZZPER3PO\" TEXT," + // 42: zzper3po
                "\"ZZPER3TEL\" TEXT," + // 43: zzper3tel
                "\"ZZRL\" TEXT," + // 44: zzrl
                "\"ZZBEER\" TEXT," + // 45: zzbeer
                "\"ZZXYLY\" TEXT," + // 46: zzxyly
                "\"ZZPROTOCOL\" TEXT," + // 47: zzprotocol
                "\"ZZAGE\" TEXT," + // 48: zzage
                "\"ZZVISIT\" TEXT," + // 49: zzvisit
                "\"ZZFLD0000CG\" TEXT," + // 50: zzfld0000cg
                "\"ZZCHARACTER\" TEXT," + // 51: zzcharacter
                "\"ZZBOX\" TEXT," + // 52: zzbox
                "\"ZZTABLE\" TEXT," + // 53: zztable
                "\"ZZSEAT\" TEXT," + // 54: zzseat
                "\"ZZINNERAREA\" TEXT," + // 55: zzinnerarea
                "\"ZZOUTAREA\" TEXT," + // 56: zzoutarea
                "\"ZZWEIXINNUM\" TEXT," + // 57: zzweixinnum
                "\"ZZCHAINNAME\" TEXT," + // 58: zzchainname
                "\"ZZCHAINTEL\" TEXT," + // 59: zzchaintel
                "\"ZZCHAINTYPE\" TEXT," + // 60: zzchaintype
                "\"ZZCHAINQUA\" TEXT," + // 61: zzchainqua
                "\"ZZCHAINNUM\" TEXT," + // 62: zzchainnum
                "\"ZZCUISINE\" TEXT," + // 63: zzcuisine
                "\"ZZCHARACTERISTIC\" TEXT," + // 64: zzcharacteristic
                "\"ZZPERCONSUME\" TEXT," + // 65: zzperconsume
                "\"ZZOPENTIME\" TEXT," + // 66: zzopentime
                "\"ZZFREEZER\" TEXT," + // 67: zzfreezer
                "\"REMARK\" TEXT," + // 68: remark
                "\"ZZWORKWILLING\" TEXT," + // 69: zzworkwilling
                "\"ZZDISPLAYWAY1\" TEXT," + // 70: zzdisplayway1
                "\"ZZDISPLAYWAY2\" TEXT," + // 71: zzdisplayway2
                "\"ZZDISPLAYWAY3\" TEXT," + // 72: zzdisplayway3
                "\"ZZDISPLAYWAY4\" TEXT," + // 73: zzdisplayway4
                "\"ZZPRONUM2\" TEXT," + // 74: zzpronum2
                "\"ZZPRONAME2\" TEXT," + // 75: zzproname2
                "\"ZZPRORANK\" TEXT," + // 76: zzprorank
                "\"ZZBEERRANK\" TEXT," + // 77: zzbeerrank
                "\"ZZKASYSTEM\" TEXT," + // 78: zzkasystem
                "\"FAXNUMBER\" TEXT," + // 79: faxnumber
                "\"URIADDR\" TEXT," + // 80: uriaddr
                "\"SMTPADDR\" TEXT," + // 81: smtpaddr
                "\"ZZORGANIZITONID\" TEXT," + // 82: zzorganizitonid
                "\"ZZSALESCHANNEL\" TEXT," + // 83: zzsaleschannel
                "\"ZZALCO\" TEXT," + // 84: zzalco
                "\"ZZSTORAGE\" TEXT," + // 85: zzstorage
                "\"ZZCASHIERNUM\" TEXT," + // 86: zzcashiernum
                "\"ZZDISTRIWAY\" TEXT," + // 87: zzdistriway
                "\"ZZDELIVERNOTE\" TEXT," + // 88: zzdelivernote
                "\"ZZDELIVERADDR\" TEXT," + // 89: zzdeliveraddr
                "\"ZZCARLIMITDESC\" TEXT," + // 90: zzcarlimitdesc
                "\"ZZKABEERNUM\" TEXT," + // 91: zzkabeernum
                "\"ZZKABEERPILE\" TEXT," + // 92: zzkabeerpile
                "\"ZZKANONBEERPILE\" TEXT," + // 93: zzkanonbeerpile
                "\"ZZKAICENUM\" TEXT," + // 94: zzkaicenum
                "\"ZZKACOLDNUM\" TEXT," + // 95: zzkacoldnum
                "\"ZZWHETCHAIN\" TEXT," + // 96: zzwhetchain
                "\"ZZFLD000052\" TEXT," + // 97: zzfld000052
                "\"ZZBIGBOXNUM\" TEXT," + // 98: zzbigboxnum
                "\"ZZMIDBOXNUM\" TEXT," + // 99: zzmidboxnum
                "\"ZZSMALLBOXNUM\" TEXT," + // 100: zzsmallboxnum
                "\"ZZDECKNAME\" TEXT," + // 101: zzdeckname
                "\"ZZBESTTIME\" TEXT," + // 102: zzbesttime
                "\"ZZPORNPRICE\" TEXT," + // 103: zzpornprice
                "\"ZZDAYREVENUE\" TEXT," + // 104: zzdayrevenue
                "\"APPUSER\" TEXT," + // 105: appuser
                "\"CHANNEL\" TEXT," + // 106: channel
                "\"CHDAT\" TEXT," + // 107: chdat
                "\"CHUSR\" TEXT," + // 108: chusr
                "\"DIVISION\" TEXT," + // 109: division
                "\"MODE\" TEXT," + // 110: mode
                "\"RLTYP\" TEXT," + // 111: rltyp
                "\"SALESGROUP\" TEXT," + // 112: salesgroup
                "\"SALESOFFICE\" TEXT," + // 113: salesoffice
                "\"SALESORG\" TEXT," + // 114: salesorg
                "\"SIGN\" TEXT," + // 115: sign
                "\"SIGN1\" TEXT," + // 116: sign1
                "\"TYP\" TEXT," + // 117: typ
                "\"XDELE\" TEXT," + // 118: xdele
                "\"ZZDDCL\" TEXT," + // 119: zzddcl
                "\"ZZLATITUDE\" TEXT," + // 120: zzlatitude
                "\"ZZLONGITUDE\" TEXT," + // 121: zzlongitude
                "\"ZZPERSON\" TEXT," + // 122: zzperson
                "\"ZZSTATUS1\" TEXT," + // 123: zzstatus1
                "\"ZZTELPHONE\" TEXT," + // 124: zztelphone
                "\"ACTUAL_COUNT\" TEXT," + // 125: actualCount
                "\"PLAN_COUNT\" TEXT," + // 126: planCount
                "\"CRDAT\" TEXT," + // 127: crdat
                "\"LASTVISITDATE\" TEXT," + // 128: lastvisitdate
                "\"LASTVISITTIME\" TEXT," + // 129: lastvisittime
                "\"YYDH\" TEXT," + // 130: yydh
                "\"ZZROAD\" TEXT," + // 131: zzroad
                "\"ZZSEQUENCE\" TEXT," + // 132: zzsequence
                "\"TOTAL\" INTEGER NOT NULL ," + // 133: total
                "\"ZZPER1ROLE\" TEXT," + // 134: zzper1role
                "\"ZZPER2ROLE\" TEXT," + // 135: zzper2role
                "\"ZZPER3ROLE\" TEXT," + // 136: zzper3role
                "\"ZZPER1HOBBY\" TEXT," + // 137: zzper1hobby
                "\"ZZPER2HOBBY\" TEXT," + // 138: zzper2hobby
                "\"ZZPER3HOBBY\" TEXT," + // 139: zzper3hobby
                "\"ZZRLDC\" TEXT," + // 140: zzrldc
                "\"PARTNERGUID\" TEXT," + // 141: partnerguid
                "\"EMPLOYEE\" TEXT," + // 142: employee
                "\"CREATENAME\" TEXT," + // 143: createname
                "\"ZAPTYPE\" TEXT," + // 144: zaptype
                "\"ZAPPSTATUS\" TEXT," + // 145: zappstatus
                "\"ZZORGANIZTIONID\" TEXT," + // 146: zzorganiztionid
                "\"ZAPPID\" TEXT," + // 147: zappid
                "\"ZZTABLE1\" TEXT," + // 148: zztable1
                "\"ZZCOMMENT\" TEXT," + // 149: zzcomment
                "\"ZZCXYNUM\" TEXT," + // 150: zzcxynum
                "\"ZZDXDZNUM\" TEXT," + // 151: zzdxdznum
                "\"IS_CHOOSE\" INTEGER NOT NULL ," + // 152: isChoose
                "\"ZZCZBZ\" TEXT," + // 153: zzczbz
                "\"ZZMINAREA\" TEXT," + // 154: zzminarea
                "\"EVENT_FLAG\" TEXT," + // 155: event_flag
                "\"EVENT_REQS\" TEXT," + // 156: eventReqs
                "\"ET_EMPLOYEE_LIST\" TEXT," + // 157: etEmployeeList
                "\"ET_ZD_TYPE\" TEXT," + // 158: etZdType
                "\"QXZDBF\" TEXT," + // 159: qxzdbf
                "\"ZZARLM\" TEXT," + // 160: zzarlm
                "\"ZZLDBZ\" TEXT);"); // 161: zzldbz
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only when ifExists is true does the IF EXISTS clause keep a missing table from raising
        // an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CXY_TERMINAL_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CxyTerminalEntity entity) {
        // The statement may be reused from an earlier bind. Clearing sets all 162 slots to NULL,
        // and because null fields below are skipped rather than bound, this is what keeps a null
        // field from inheriting the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so on insert the AUTOINCREMENT key supplies a new row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Plain string fields all follow this pattern: bind at ordinal+1 when the value is not
        // null, otherwise leave the cleared slot NULL. An empty string is still bound as an empty
        // string.
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String nameorg1 = entity.getNameorg1();
        if (nameorg1 != null) {
            stmt.bindString(3, nameorg1);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(4, region);
        }
 
        String zzcity = entity.getZzcity();
        if (zzcity != null) {
            stmt.bindString(5, zzcity);
        }
 
        String zzcounty = entity.getZzcounty();
        if (zzcounty != null) {
            stmt.bindString(6, zzcounty);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(7, street);
        }
 
        String township = entity.getTownship();
        if (township != null) {
            stmt.bindString(8, township);
        }
 
        String zzadddetail = entity.getZzadddetail();
        if (zzadddetail != null) {
            stmt.bindString(9, zzadddetail);
        }
 
        // Telnumber is ordinal 9, hence slot 10. Checking each slot against its Property ordinal
        // plus one is the quickest way to catch a misaligned edit.
        String telnumber = entity.getTelnumber();
        if (telnumber != null) {
            stmt.bindString(10, telnumber);
        }
 
        String strsuppl1 = entity.getStrsuppl1();
        if (strsuppl1 != null) {
            stmt.bindString(11, strsuppl1);
        }
 
        String zzgsyyzzh = entity.getZzgsyyzzh();
        if (zzgsyyzzh != null) {
            stmt.bindString(12, zzgsyyzzh);
        }
 
        String zzgszzmc = entity.getZzgszzmc();
        if (zzgszzmc != null) {
            stmt.bindString(13, zzgszzmc);
        }
 
        String info_flag = entity.getInfo_flag();
        if (info_flag != null) {
            stmt.bindString(14, info_flag);
        }
 
        String name_org4 = entity.getName_org4();
        if (name_org4 != null) {
            stmt.bindString(15, name_org4);
        }
 
        String zxxyd = entity.getZxxyd();
        if (zxxyd != null) {
            stmt.bindString(16, zxxyd);
        }
 
        String status_share = entity.getStatus_share();
        if (status_share != null) {
            stmt.bindString(17, status_share);
        }
 
        String share_person = entity.getShare_person();
        if (share_person != null) {
            stmt.bindString(18, share_person);
        }
 
        String zzstreet_num = entity.getZzstreet_num();
        if (zzstreet_num != null) {
            stmt.bindString(19, zzstreet_num);
        }
 
        String zzstreet_txt = entity.getZzstreet_txt();
        if (zzstreet_txt != null) {
            stmt.bindString(20, zzstreet_txt);
        }
 
        String zzstoretype1 = entity.getZzstoretype1();
        if (zzstoretype1 != null) {
            stmt.bindString(21, zzstoretype1);
        }
 
        // zbn_type takes slot 22 between the storetype slots 21 and 23, following its ordinal of
        // 21.
        String zbn_type = entity.getZbn_type();
        if (zbn_type != null) {
            stmt.bindString(22, zbn_type);
        }
 
        String zzstoretype2 = entity.getZzstoretype2();
        if (zzstoretype2 != null) {
            stmt.bindString(23, zzstoretype2);
        }
 
        String zzstoretype3 = entity.getZzstoretype3();
        if (zzstoretype3 != null) {
            stmt.bindString(24, zzstoretype3);
        }
 
        String zzstoretype4 = entity.getZzstoretype4();
        if (zzstoretype4 != null) {
            stmt.bindString(25, zzstoretype4);
        }
 
        String zzfld00005v = entity.getZzfld00005v();
        if (zzfld00005v != null) {
            stmt.bindString(26, zzfld00005v);
        }
 
        String jxs01 = entity.getJxs01();
        if (jxs01 != null) {
            stmt.bindString(27, jxs01);
        }
 
        String jxs02 = entity.getJxs02();
        if (jxs02 != null) {
            stmt.bindString(28, jxs02);
        }
 
        String jxs03 = entity.getJxs03();
        if (jxs03 != null) {
            stmt.bindString(29, jxs03);
        }
 
        String zzgdfl = entity.getZzgdfl();
        if (zzgdfl != null) {
            stmt.bindString(30, zzgdfl);
        }
 
        String zzgdfj = entity.getZzgdfj();
        if (zzgdfj != null) {
            stmt.bindString(31, zzgdfj);
        }
 
        String zzgeo = entity.getZzgeo();
        if (zzgeo != null) {
            stmt.bindString(32, zzgeo);
        }
 
        // First contact group: slots 33 to 36 for name, bir, po and tel, which are ordinals 32 to
        // 35.
        String zzper1name = entity.getZzper1name();
        if (zzper1name != null) {
            stmt.bindString(33, zzper1name);
        }
 
        String zzper1bir = entity.getZzper1bir();
        if (zzper1bir != null) {
            stmt.bindString(34, zzper1bir);
        }
 
        String zzper1po = entity.getZzper1po();
        if (zzper1po != null) {
            stmt.bindString(35, zzper1po);
        }
 
        String zzper1tel = entity.getZzper1tel();
        if (zzper1tel != null) {
            stmt.bindString(36, zzper1tel);
        }
 
        String zzper2name = entity.getZzper2name();
        if (zzper2name != null) {
            stmt.bindString(37, zzper2name);
        }
 
        String zzper2bir = entity.getZzper2bir();
        if (zzper2bir != null) {
            stmt.bindString(38, zzper2bir);
        }
 
        String zzper2po = entity.getZzper2po();
        if (zzper2po != null) {
            stmt.bindString(39, zzper2po);
        }
 
        String zzper2tel = entity.getZzper2tel();
        if (zzper2tel != null) {
            stmt.bindString(40, zzper2tel);
        }
 
        // Third contact group: slots 41 to 44, which are ordinals 40 to 43.
        String zzper3name = entity.getZzper3name();
        if (zzper3name != null) {
            stmt.bindString(41, zzper3name);
        }
 
        String zzper3bir = entity.getZzper3bir();
        if (zzper3bir != null) {
            stmt.bindString(42, zzper3bir);
        }
 
        String zzper3po = entity.getZzper3po();
        if (zzper3po != null) {
            stmt.bindString(43, zzper3po);
        }
 
        String zzper3tel = entity.getZzper3tel();
        if (zzper3tel != null) {
            stmt.bindString(44, zzper3tel);
        }
 
        String zzrl = entity.getZzrl();
        if (zzrl != null) {
            stmt.bindString(45, zzrl);
        }
 
        String zzbeer = entity.getZzbeer();
        if (zzbeer != null) {
            stmt.bindString(46, zzbeer);
        }
 
        String zzxyly = entity.getZzxyly();
        if (zzxyly != null) {
            stmt.bindString(47, zzxyly);
        }
 
        String zzprotocol = entity.getZzprotocol();
        if (zzprotocol != null) {
            stmt.bindString(48, zzprotocol);
        }
 
        String zzage = entity.getZzage();
        if (zzage != null) {
            stmt.bindString(49, zzage);
        }
 
        String zzvisit = entity.getZzvisit();
        if (zzvisit != null) {
            stmt.bindString(50, zzvisit);
        }
 
        String zzfld0000cg = entity.getZzfld0000cg();
        if (zzfld0000cg != null) {
            stmt.bindString(51, zzfld0000cg);
        }
 
        String zzcharacter = entity.getZzcharacter();
        if (zzcharacter != null) {
            stmt.bindString(52, zzcharacter);
        }
 
        String zzbox = entity.getZzbox();
        if (zzbox != null) {
            stmt.bindString(53, zzbox);
        }
 
        String zztable = entity.getZztable();
        if (zztable != null) {
            stmt.bindString(54, zztable);
        }
 
        String zzseat = entity.getZzseat();
        if (zzseat != null) {
            stmt.bindString(55, zzseat);
        }
 
        String zzinnerarea = entity.getZzinnerarea();
        if (zzinnerarea != null) {
            stmt.bindString(56, zzinnerarea);
        }
 
        String zzoutarea = entity.getZzoutarea();
        if (zzoutarea != null) {
            stmt.bindString(57, zzoutarea);
        }
 
        String zzweixinnum = entity.getZzweixinnum();
        if (zzweixinnum != null) {
            stmt.bindString(58, zzweixinnum);
        }
 
        String zzchainname = entity.getZzchainname();
        if (zzchainname != null) {
            stmt.bindString(59, zzchainname);
        }
 
        String zzchaintel = entity.getZzchaintel();
        if (zzchaintel != null) {
            stmt.bindString(60, zzchaintel);
        }
 
        String zzchaintype = entity.getZzchaintype();
        if (zzchaintype != null) {
            stmt.bindString(61, zzchaintype);
        }
 
        String zzchainqua = entity.getZzchainqua();
        if (zzchainqua != null) {
            stmt.bindString(62, zzchainqua);
        }
 
        String zzchainnum = entity.getZzchainnum();
        if (zzchainnum != null) {
            stmt.bindString(63, zzchainnum);
        }
 
        String zzcuisine = entity.getZzcuisine();
        if (zzcuisine != null) {
            stmt.bindString(64, zzcuisine);
        }
 
        String zzcharacteristic = entity.getZzcharacteristic();
        if (zzcharacteristic != null) {
            stmt.bindString(65, zzcharacteristic);
        }
 
        String zzperconsume = entity.getZzperconsume();
        if (zzperconsume != null) {
            stmt.bindString(66, zzperconsume);
        }
 
        String zzopentime = entity.getZzopentime();
        if (zzopentime != null) {
            stmt.bindString(67, zzopentime);
        }
 
        String zzfreezer = entity.getZzfreezer();
        if (zzfreezer != null) {
            stmt.bindString(68, zzfreezer);
        }
 
        // Remark is ordinal 68, so it binds to slot 69.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(69, remark);
        }
 
        String zzworkwilling = entity.getZzworkwilling();
        if (zzworkwilling != null) {
            stmt.bindString(70, zzworkwilling);
        }
 
        String zzdisplayway1 = entity.getZzdisplayway1();
        if (zzdisplayway1 != null) {
            stmt.bindString(71, zzdisplayway1);
        }
 
        String zzdisplayway2 = entity.getZzdisplayway2();
        if (zzdisplayway2 != null) {
            stmt.bindString(72, zzdisplayway2);
        }
 
        String zzdisplayway3 = entity.getZzdisplayway3();
        if (zzdisplayway3 != null) {
            stmt.bindString(73, zzdisplayway3);
        }
 
        String zzdisplayway4 = entity.getZzdisplayway4();
        if (zzdisplayway4 != null) {
            stmt.bindString(74, zzdisplayway4);
        }
 
        String zzpronum2 = entity.getZzpronum2();
        if (zzpronum2 != null) {
            stmt.bindString(75, zzpronum2);
        }
 
        String zzproname2 = entity.getZzproname2();
        if (zzproname2 != null) {
            stmt.bindString(76, zzproname2);
        }
 
        String zzprorank = entity.getZzprorank();
        if (zzprorank != null) {
            stmt.bindString(77, zzprorank);
        }
 
        String zzbeerrank = entity.getZzbeerrank();
        if (zzbeerrank != null) {
            stmt.bindString(78, zzbeerrank);
        }
 
        String zzkasystem = entity.getZzkasystem();
        if (zzkasystem != null) {
            stmt.bindString(79, zzkasystem);
        }
 
        String faxnumber = entity.getFaxnumber();
        if (faxnumber != null) {
            stmt.bindString(80, faxnumber);
        }
 
        String uriaddr = entity.getUriaddr();
        if (uriaddr != null) {
            stmt.bindString(81, uriaddr);
        }
 
        String smtpaddr = entity.getSmtpaddr();
        if (smtpaddr != null) {
            stmt.bindString(82, smtpaddr);
        }
 
        // Slot 83 for ordinal 82. This is the first of the two similarly spelled organisation-id
        // columns.
        String zzorganizitonid = entity.getZzorganizitonid();
        if (zzorganizitonid != null) {
            stmt.bindString(83, zzorganizitonid);
        }
 
        String zzsaleschannel = entity.getZzsaleschannel();
        if (zzsaleschannel != null) {
            stmt.bindString(84, zzsaleschannel);
        }
 
        String zzalco = entity.getZzalco();
        if (zzalco != null) {
            stmt.bindString(85, zzalco);
        }
 
        String zzstorage = entity.getZzstorage();
        if (zzstorage != null) {
            stmt.bindString(86, zzstorage);
        }
 
        String zzcashiernum = entity.getZzcashiernum();
        if (zzcashiernum != null) {
            stmt.bindString(87, zzcashiernum);
        }
 
        String zzdistriway = entity.getZzdistriway();
        if (zzdistriway != null) {
            stmt.bindString(88, zzdistriway);
        }
 
        String zzdelivernote = entity.getZzdelivernote();
        if (zzdelivernote != null) {
            stmt.bindString(89, zzdelivernote);
        }
 
        String zzdeliveraddr = entity.getZzdeliveraddr();
        if (zzdeliveraddr != null) {
            stmt.bindString(90, zzdeliveraddr);
        }
 
        String zzcarlimitdesc = entity.getZzcarlimitdesc();
        if (zzcarlimitdesc != null) {
            stmt.bindString(91, zzcarlimitdesc);
        }
 
        String zzkabeernum = entity.getZzkabeernum();
        if (zzkabeernum != null) {
            stmt.bindString(92, zzkabeernum);
        }
 
        String zzkabeerpile = entity.getZzkabeerpile();
        if (zzkabeerpile != null) {
            stmt.bindString(93, zzkabeerpile);
        }
 
        String zzkanonbeerpile = entity.getZzkanonbeerpile();
        if (zzkanonbeerpile != null) {
            stmt.bindString(94, zzkanonbeerpile);
        }
 
        String zzkaicenum = entity.getZzkaicenum();
        if (zzkaicenum != null) {
            stmt.bindString(95, zzkaicenum);
        }
 
        String zzkacoldnum = entity.getZzkacoldnum();
        if (zzkacoldnum != null) {
            stmt.bindString(96, zzkacoldnum);
        }
 
        String zzwhetchain = entity.getZzwhetchain();
        if (zzwhetchain != null) {
            stmt.bindString(97, zzwhetchain);
        }
 
        String zzfld000052 = entity.getZzfld000052();
        if (zzfld000052 != null) {
            stmt.bindString(98, zzfld000052);
        }
 
        String zzbigboxnum = entity.getZzbigboxnum();
        if (zzbigboxnum != null) {
            stmt.bindString(99, zzbigboxnum);
        }
 
        String zzmidboxnum = entity.getZzmidboxnum();
        if (zzmidboxnum != null) {
            stmt.bindString(100, zzmidboxnum);
        }
 
        String zzsmallboxnum = entity.getZzsmallboxnum();
        if (zzsmallboxnum != null) {
            stmt.bindString(101, zzsmallboxnum);
        }
 
        String zzdeckname = entity.getZzdeckname();
        if (zzdeckname != null) {
            stmt.bindString(102, zzdeckname);
        }
 
        String zzbesttime = entity.getZzbesttime();
        if (zzbesttime != null) {
            stmt.bindString(103, zzbesttime);
        }
 
        String zzpornprice = entity.getZzpornprice();
        if (zzpornprice != null) {
            stmt.bindString(104, zzpornprice);
        }
 
        String zzdayrevenue = entity.getZzdayrevenue();
        if (zzdayrevenue != null) {
            stmt.bindString(105, zzdayrevenue);
        }
 
        // Appuser uses slot 106 (ordinal 105), in the middle of the table rather than near the
        // front.
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(106, appuser);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(107, channel);
        }
 
        String chdat = entity.getChdat();
        if (chdat != null) {
            stmt.bindString(108, chdat);
        }
 
        String chusr = entity.getChusr();
        if (chusr != null) {
            stmt.bindString(109, chusr);
        }
 
        String division = entity.getDivision();
        if (division != null) {
            stmt.bindString(110, division);
        }
 
        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(111, mode);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(112, rltyp);
        }
 
        String salesgroup = entity.getSalesgroup();
        if (salesgroup != null) {
            stmt.bindString(113, salesgroup);
        }
 
        String salesoffice = entity.getSalesoffice();
        if (salesoffice != null) {
            stmt.bindString(114, salesoffice);
        }
 
        String salesorg = entity.getSalesorg();
        if (salesorg != null) {
            stmt.bindString(115, salesorg);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(116, sign);
        }
 
        String sign1 = entity.getSign1();
        if (sign1 != null) {
            stmt.bindString(117, sign1);
        }
 
        String typ = entity.getTyp();
        if (typ != null) {
            stmt.bindString(118, typ);
        }
 
        String xdele = entity.getXdele();
        if (xdele != null) {
            stmt.bindString(119, xdele);
        }
 
        String zzddcl = entity.getZzddcl();
        if (zzddcl != null) {
            stmt.bindString(120, zzddcl);
        }
 
        // Latitude and longitude go to slots 121 and 122 as raw strings, unchanged.
        String zzlatitude = entity.getZzlatitude();
        if (zzlatitude != null) {
            stmt.bindString(121, zzlatitude);
        }
 
        String zzlongitude = entity.getZzlongitude();
        if (zzlongitude != null) {
            stmt.bindString(122, zzlongitude);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(123, zzperson);
        }
 
        String zzstatus1 = entity.getZzstatus1();
        if (zzstatus1 != null) {
            stmt.bindString(124, zzstatus1);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(125, zztelphone);
        }
 
        String actualCount = entity.getActualCount();
        if (actualCount != null) {
            stmt.bindString(126, actualCount);
        }
 
        String planCount = entity.getPlanCount();
        if (planCount != null) {
            stmt.bindString(127, planCount);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(128, crdat);
        }
 
        String lastvisitdate = entity.getLastvisitdate();
        if (lastvisitdate != null) {
            stmt.bindString(129, lastvisitdate);
        }
 
        String lastvisittime = entity.getLastvisittime();
        if (lastvisittime != null) {
            stmt.bindString(130, lastvisittime);
        }
 
        String yydh = entity.getYydh();
        if (yydh != null) {
            stmt.bindString(131, yydh);
        }
 
        String zzroad = entity.getZzroad();
        if (zzroad != null) {
            stmt.bindString(132, zzroad);
        }
 
        // zzsequence at slot 133 is the last text slot before the integer total at slot 134.
        String zzsequence = entity.getZzsequence();
        if (zzsequence != null) {
            stmt.bindString(133, zzsequence);
        }
 
        // total is a primitive int, so it is always bound, even when 0, at slot 134 for ordinal
        // 133. This matches the NOT NULL column.
        stmt.bindLong(134, entity.getTotal());
 
        // Role fields for the three contacts take slots 135 to 137, followed by the hobby fields
        // at 138 to 140.
        String zzper1role = entity.getZzper1role();
        if (zzper1role != null) {
            stmt.bindString(135, zzper1role);
        }
 
        String zzper2role = entity.getZzper2role();
        if (zzper2role != null) {
            stmt.bindString(136, zzper2role);
        }
 
        String zzper3role = entity.getZzper3role();
        if (zzper3role != null) {
            stmt.bindString(137, zzper3role);
        }
 
        String zzper1hobby = entity.getZzper1hobby();
        if (zzper1hobby != null) {
            stmt.bindString(138, zzper1hobby);
        }
 
        String zzper2hobby = entity.getZzper2hobby();
        if (zzper2hobby != null) {
            stmt.bindString(139, zzper2hobby);
        }
 
        String zzper3hobby = entity.getZzper3hobby();
        if (zzper3hobby != null) {
            stmt.bindString(140, zzper3hobby);
        }
 
        String zzrldc = entity.getZzrldc();
        if (zzrldc != null) {
            stmt.bindString(141, zzrldc);
        }
 
        String partnerguid = entity.getPartnerguid();
        if (partnerguid != null) {
            stmt.bindString(142, partnerguid);
        }
 
        String employee = entity.getEmployee();
        if (employee != null) {
            stmt.bindString(143, employee);
        }
 
        String createname = entity.getCreatename();
        if (createname != null) {
            stmt.bindString(144, createname);
        }
 
        String zaptype = entity.getZaptype();
        if (zaptype != null) {
            stmt.bindString(145, zaptype);
        }
 
        String zappstatus = entity.getZappstatus();
        if (zappstatus != null) {
            stmt.bindString(146, zappstatus);
        }
 
        // Slot 147 for ordinal 146. This is the second organisation-id column, separate from slot
        // 83.
        String zzorganiztionid = entity.getZzorganiztionid();
        if (zzorganiztionid != null) {
            stmt.bindString(147, zzorganiztionid);
        }
 
        String zappid = entity.getZappid();
        if (zappid != null) {
            stmt.bindString(148, zappid);
        }
 
        String zztable1 = entity.getZztable1();
        if (zztable1 != null) {
            stmt.bindString(149, zztable1);
        }
 
        String zzcomment = entity.getZzcomment();
        if (zzcomment != null) {
            stmt.bindString(150, zzcomment);
        }
 
        String zzcxynum = entity.getZzcxynum();
        if (zzcxynum != null) {
            stmt.bindString(151, zzcxynum);
        }
 
        // zzdxdznum at slot 152 comes just before the boolean at slot 153.
        String zzdxdznum = entity.getZzdxdznum();
        if (zzdxdznum != null) {
            stmt.bindString(152, zzdxdznum);
        }
 
        // The boolean is always bound, as 1 for true and 0 for false, at slot 153 for ordinal 152.
        stmt.bindLong(153, entity.getIsChoose() ? 1L: 0L);
 
        String zzczbz = entity.getZzczbz();
        if (zzczbz != null) {
            stmt.bindString(154, zzczbz);
        }
 
        String zzminarea = entity.getZzminarea();
        if (zzminarea != null) {
            stmt.bindString(155, zzminarea);
        }
 
        String event_flag = entity.getEvent_flag();
        if (event_flag != null) {
            stmt.bindString(156, event_flag);
        }
 
        // A null list leaves slot 157 NULL. Any non-null list, including an empty one, is passed
        // to the converter and the returned string is bound.
        List<EventReqsEntity> eventReqs = entity.getEventReqs();
        if (eventReqs != null) {
            stmt.bindString(157, eventReqsConverter.convertToDatabaseValue(eventReqs));
        }
 
        // Same rule for the employee list at slot 158: NULL when the list is null, converter
        // output otherwise.
        List<TerminalEmployeeEntity> etEmployeeList = entity.getEtEmployeeList();
        if (etEmployeeList != null) {
            stmt.bindString(158, etEmployeeListConverter.convertToDatabaseValue(etEmployeeList));
        }
 
        // Same rule for the label list at slot 159.
        List<TerminalLabelEntity> etZdType = entity.getEtZdType();
        if (etZdType != null) {
            stmt.bindString(159, etZdTypeConverter.convertToDatabaseValue(etZdType));
        }
 
        // Plain string fields resume after the three converted slots, starting with qxzdbf at slot
        // 160.
        String qxzdbf = entity.getQxzdbf();
        if (qxzdbf != null) {
            stmt.bindString(160, qxzdbf);
        }
 
        String zzarlm = entity.getZzarlm();
        if (zzarlm != null) {
            stmt.bindString(161, zzarlm);
        }
 
        // Slot 162 is the last one, matching ordinal 161.
        String zzldbz = entity.getZzldbz();
        if (zzldbz != null) {
            stmt.bindString(162, zzldbz);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CxyTerminalEntity entity) {
        // Same bindings as the DatabaseStatement overload, written for a raw SQLiteStatement. The
        // base class may use either, so every slot number and null check must be identical in
        // both.
        stmt.clearBindings();
 
        // As in the other overload, a null id leaves slot 1 NULL so SQLite assigns the row id on
        // insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        String nameorg1 = entity.getNameorg1();
        if (nameorg1 != null) {
            stmt.bindString(3, nameorg1);
        }
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(4, region);
        }
 
        String zzcity = entity.getZzcity();
        if (zzcity != null) {
            stmt.bindString(5, zzcity);
        }
 
        String zzcounty = entity.getZzcounty();
        if (zzcounty != null) {
            stmt.bindString(6, zzcounty);
        }
 
        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(7, street);
        }
 
        String township = entity.getTownship();
        if (township != null) {
            stmt.bindString(8, township);
        }
 
        String zzadddetail = entity.getZzadddetail();
        if (zzadddetail != null) {
            stmt.bindString(9, zzadddetail);
        }
 
        String telnumber = entity.getTelnumber();
        if (telnumber != null) {
            stmt.bindString(10, telnumber);
        }
 
        String strsuppl1 = entity.getStrsuppl1();
        if (strsuppl1 != null) {
            stmt.bindString(11, strsuppl1);
        }
 
        String zzgsyyzzh = entity.getZzgsyyzzh();
        if (zzgsyyzzh != null) {
            stmt.bindString(12, zzgsyyzzh);
        }
 
        String zzgszzmc = entity.getZzgszzmc();
        if (zzgszzmc != null) {
            stmt.bindString(13, zzgszzmc);
        }
 
        String info_flag = entity.getInfo_flag();
        if (info_flag != null) {
            stmt.bindString(14, info_flag);
        }
 
        String name_org4 = entity.getName_org4();
        if (name_org4 != null) {
            stmt.bindString(15, name_org4);
        }
 
        String zxxyd = entity.getZxxyd();
        if (zxxyd != null) {
            stmt.bindString(16, zxxyd);
        }
 
        String status_share = entity.getStatus_share();
        if (status_share != null) {
            stmt.bindString(17, status_share);
        }
 
        String share_person = entity.getShare_person();
        if (share_person != null) {
            stmt.bindString(18, share_person);
        }
 
        String zzstreet_num = entity.getZzstreet_num();
        if (zzstreet_num != null) {
            stmt.bindString(19, zzstreet_num);
        }
 
        String zzstreet_txt = entity.getZzstreet_txt();
        if (zzstreet_txt != null) {
            stmt.bindString(20, zzstreet_txt);
        }
 
        String zzstoretype1 = entity.getZzstoretype1();
        if (zzstoretype1 != null) {
            stmt.bindString(21, zzstoretype1);
        }
 
        // Mirrors the other overload: zbn_type at slot 22 between storetype slots 21 and 23.
        String zbn_type = entity.getZbn_type();
        if (zbn_type != null) {
            stmt.bindString(22, zbn_type);
        }
 
        String zzstoretype2 = entity.getZzstoretype2();
        if (zzstoretype2 != null) {
            stmt.bindString(23, zzstoretype2);
        }
 
        String zzstoretype3 = entity.getZzstoretype3();
        if (zzstoretype3 != null) {
            stmt.bindString(24, zzstoretype3);
        }
 
        String zzstoretype4 = entity.getZzstoretype4();
        if (zzstoretype4 != null) {
            stmt.bindString(25, zzstoretype4);
        }
 
        String zzfld00005v = entity.getZzfld00005v();
        if (zzfld00005v != null) {
            stmt.bindString(26, zzfld00005v);
        }
 
        String jxs01 = entity.getJxs01();
        if (jxs01 != null) {
            stmt.bindString(27, jxs01);
        }
 
        String jxs02 = entity.getJxs02();
        if (jxs02 != null) {
            stmt.bindString(28, jxs02);
        }
 
        String jxs03 = entity.getJxs03();
        if (jxs03 != null) {
            stmt.bindString(29, jxs03);
        }
 
        String zzgdfl = entity.getZzgdfl();
        if (zzgdfl != null) {
            stmt.bindString(30, zzgdfl);
        }
 
        String zzgdfj = entity.getZzgdfj();
        if (zzgdfj != null) {
            stmt.bindString(31, zzgdfj);
        }
 
        String zzgeo = entity.getZzgeo();
        if (zzgeo != null) {
            stmt.bindString(32, zzgeo);
        }
 
        String zzper1name = entity.getZzper1name();
        if (zzper1name != null) {
            stmt.bindString(33, zzper1name);
        }
 
        String zzper1bir = entity.getZzper1bir();
        if (zzper1bir != null) {
            stmt.bindString(34, zzper1bir);
        }
 
        String zzper1po = entity.getZzper1po();
        if (zzper1po != null) {
            stmt.bindString(35, zzper1po);
        }
 
        String zzper1tel = entity.getZzper1tel();
        if (zzper1tel != null) {
            stmt.bindString(36, zzper1tel);
        }
 
        String zzper2name = entity.getZzper2name();
        if (zzper2name != null) {
            stmt.bindString(37, zzper2name);
        }
 
        String zzper2bir = entity.getZzper2bir();
        if (zzper2bir != null) {
            stmt.bindString(38, zzper2bir);
        }
 
        String zzper2po = entity.getZzper2po();
        if (zzper2po != null) {
            stmt.bindString(39, zzper2po);
        }
 
        String zzper2tel = entity.getZzper2tel();
        if (zzper2tel != null) {
            stmt.bindString(40, zzper2tel);
        }
 
        String zzper3name = entity.getZzper3name();
        if (zzper3name != null) {
            stmt.bindString(41, zzper3name);
        }
 
        String zzper3bir = entity.getZzper3bir();
        if (zzper3bir != null) {
            stmt.bindString(42, zzper3bir);
        }
 
        String zzper3po = entity.getZzper3po();
        if (zzper3po != null) {
            stmt.bindString(43, zzper3po);
        }
 
        String zzper3tel = entity.getZzper3tel();
        if (zzper3tel != null) {
            stmt.bindString(44, zzper3tel);
        }
 
        String zzrl = entity.getZzrl();
        if (zzrl != null) {
            stmt.bindString(45, zzrl);
        }
 
        String zzbeer = entity.getZzbeer();
        if (zzbeer != null) {
            stmt.bindString(46, zzbeer);
        }
 
        String zzxyly = entity.getZzxyly();
        if (zzxyly != null) {
            stmt.bindString(47, zzxyly);
        }
 
        String zzprotocol = entity.getZzprotocol();
        if (zzprotocol != null) {
            stmt.bindString(48, zzprotocol);
        }
 
        String zzage = entity.getZzage();
        if (zzage != null) {
            stmt.bindString(49, zzage);
        }
 
        String zzvisit = entity.getZzvisit();
        if (zzvisit != null) {
            stmt.bindString(50, zzvisit);
        }
 
        String zzfld0000cg = entity.getZzfld0000cg();
        if (zzfld0000cg != null) {
            stmt.bindString(51, zzfld0000cg);
        }
 
        String zzcharacter = entity.getZzcharacter();
        if (zzcharacter != null) {
            stmt.bindString(52, zzcharacter);
        }
 
        String zzbox = entity.getZzbox();
        if (zzbox != null) {
            stmt.bindString(53, zzbox);
        }
 
        String zztable = entity.getZztable();
        if (zztable != null) {
            stmt.bindString(54, zztable);
        }
 
        String zzseat = entity.getZzseat();
        if (zzseat != null) {
            stmt.bindString(55, zzseat);
        }
 
        String zzinnerarea = entity.getZzinnerarea();
        if (zzinnerarea != null) {
            stmt.bindString(56, zzinnerarea);
        }
 
        String zzoutarea = entity.getZzoutarea();
        if (zzoutarea != null) {
            stmt.bindString(57, zzoutarea);
        }
 
        String zzweixinnum = entity.getZzweixinnum();
        if (zzweixinnum != null) {
            stmt.bindString(58, zzweixinnum);
        }
 
        String zzchainname = entity.getZzchainname();
        if (zzchainname != null) {
            stmt.bindString(59, zzchainname);
        }
 
        String zzchaintel = entity.getZzchaintel();
        if (zzchaintel != null) {
            stmt.bindString(60, zzchaintel);
        }
 
        String zzchaintype = entity.getZzchaintype();
        if (zzchaintype != null) {
            stmt.bindString(61, zzchaintype);
        }
 
        String zzchainqua = entity.getZzchainqua();
        if (zzchainqua != null) {
            stmt.bindString(62, zzchainqua);
        }
 
        String zzchainnum = entity.getZzchainnum();
        if (zzchainnum != null) {
            stmt.bindString(63, zzchainnum);
        }
 
        String zzcuisine = entity.getZzcuisine();
        if (zzcuisine != null) {
            stmt.bindString(64, zzcuisine);
        }
 
        String zzcharacteristic = entity.getZzcharacteristic();
        if (zzcharacteristic != null) {
            stmt.bindString(65, zzcharacteristic);
        }
 
        String zzperconsume = entity.getZzperconsume();
        if (zzperconsume != null) {
            stmt.bindString(66, zzperconsume);
        }
 
        String zzopentime = entity.getZzopentime();
        if (zzopentime != null) {
            stmt.bindString(67, zzopentime);
        }
 
        String zzfreezer = entity.getZzfreezer();
        if (zzfreezer != null) {
            stmt.bindString(68, zzfreezer);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(69, remark);
        }
 
        String zzworkwilling = entity.getZzworkwilling();
        if (zzworkwilling != null) {
            stmt.bindString(70, zzworkwilling);
        }
 
        String zzdisplayway1 = entity.getZzdisplayway1();
        if (zzdisplayway1 != null) {
            stmt.bindString(71, zzdisplayway1);
        }
 
        String zzdisplayway2 = entity.getZzdisplayway2();
        if (zzdisplayway2 != null) {
            stmt.bindString(72, zzdisplayway2);
        }
 
        String zzdisplayway3 = entity.getZzdisplayway3();
        if (zzdisplayway3 != null) {
            stmt.bindString(73, zzdisplayway3);
        }
 
        String zzdisplayway4 = entity.getZzdisplayway4();
        if (zzdisplayway4 != null) {
            stmt.bindString(74, zzdisplayway4);
        }
 
        String zzpronum2 = entity.getZzpronum2();
        if (zzpronum2 != null) {
            stmt.bindString(75, zzpronum2);
        }
 
        String zzproname2 = entity.getZzproname2();
        if (zzproname2 != null) {
            stmt.bindString(76, zzproname2);
        }
 
        String zzprorank = entity.getZzprorank();
        if (zzprorank != null) {
            stmt.bindString(77, zzprorank);
        }
 
        String zzbeerrank = entity.getZzbeerrank();
        if (zzbeerrank != null) {
            stmt.bindString(78, zzbeerrank);
        }
 
        String zzkasystem = entity.getZzkasystem();
        if (zzkasystem != null) {
            stmt.bindString(79, zzkasystem);
        }
 
        String faxnumber = entity.getFaxnumber();
        if (faxnumber != null) {
            stmt.bindString(80, faxnumber);
        }
 
        String uriaddr = entity.getUriaddr();
        if (uriaddr != null) {
            stmt.bindString(81, uriaddr);
        }
 
        String smtpaddr = entity.getSmtpaddr();
        if (smtpaddr != null) {
            stmt.bindString(82, smtpaddr);
        }
 
        String zzorganizitonid = entity.getZzorganizitonid();
        if (zzorganizitonid != null) {
            stmt.bindString(83, zzorganizitonid);
        }
 
        String zzsaleschannel = entity.getZzsaleschannel();
        if (zzsaleschannel != null) {
            stmt.bindString(84, zzsaleschannel);
        }
 
        String zzalco = entity.getZzalco();
        if (zzalco != null) {
            stmt.bindString(85, zzalco);
        }
 
        String zzstorage = entity.getZzstorage();
        if (zzstorage != null) {
            stmt.bindString(86, zzstorage);
        }
 
        String zzcashiernum = entity.getZzcashiernum();
        if (zzcashiernum != null) {
            stmt.bindString(87, zzcashiernum);
        }
 
        String zzdistriway = entity.getZzdistriway();
        if (zzdistriway != null) {
            stmt.bindString(88, zzdistriway);
        }
 
        String zzdelivernote = entity.getZzdelivernote();
        if (zzdelivernote != null) {
            stmt.bindString(89, zzdelivernote);
        }
 
        String zzdeliveraddr = entity.getZzdeliveraddr();
        if (zzdeliveraddr != null) {
            stmt.bindString(90, zzdeliveraddr);
        }
 
        String zzcarlimitdesc = entity.getZzcarlimitdesc();
        if (zzcarlimitdesc != null) {
            stmt.bindString(91, zzcarlimitdesc);
        }
 
        String zzkabeernum = entity.getZzkabeernum();
        if (zzkabeernum != null) {
            stmt.bindString(92, zzkabeernum);
        }
 
        String zzkabeerpile = entity.getZzkabeerpile();
        if (zzkabeerpile != null) {
            stmt.bindString(93, zzkabeerpile);
        }
 
        String zzkanonbeerpile = entity.getZzkanonbeerpile();
        if (zzkanonbeerpile != null) {
            stmt.bindString(94, zzkanonbeerpile);
        }
 
        String zzkaicenum = entity.getZzkaicenum();
        if (zzkaicenum != null) {
            stmt.bindString(95, zzkaicenum);
        }
 
        String zzkacoldnum = entity.getZzkacoldnum();
        if (zzkacoldnum != null) {
            stmt.bindString(96, zzkacoldnum);
        }
 
        String zzwhetchain = entity.getZzwhetchain();
        if (zzwhetchain != null) {
            stmt.bindString(97, zzwhetchain);
        }
 
        String zzfld000052 = entity.getZzfld000052();
        if (zzfld000052 != null) {
            stmt.bindString(98, zzfld000052);
        }
 
        String zzbigboxnum = entity.getZzbigboxnum();
        if (zzbigboxnum != null) {
            stmt.bindString(99, zzbigboxnum);
        }
 
        String zzmidboxnum = entity.getZzmidboxnum();
        if (zzmidboxnum != null) {
            stmt.bindString(100, zzmidboxnum);
        }
 
        String zzsmallboxnum = entity.getZzsmallboxnum();
        if (zzsmallboxnum != null) {
            stmt.bindString(101, zzsmallboxnum);
        }
 
        String zzdeckname = entity.getZzdeckname();
        if (zzdeckname != null) {
            stmt.bindString(102, zzdeckname);
        }
 
        String zzbesttime = entity.getZzbesttime();
        if (zzbesttime != null) {
            stmt.bindString(103, zzbesttime);
        }
 
        String zzpornprice = entity.getZzpornprice();
        if (zzpornprice != null) {
            stmt.bindString(104, zzpornprice);
        }
 
        String zzdayrevenue = entity.getZzdayrevenue();
        if (zzdayrevenue != null) {
            stmt.bindString(105, zzdayrevenue);
        }
 
        // Appuser again at slot 106, matching the DatabaseStatement overload.
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(106, appuser);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(107, channel);
        }
 
        String chdat = entity.getChdat();
        if (chdat != null) {
            stmt.bindString(108, chdat);
        }
 
        String chusr = entity.getChusr();
        if (chusr != null) {
            stmt.bindString(109, chusr);
        }
 
        String division = entity.getDivision();
        if (division != null) {
            stmt.bindString(110, division);
        }
 
        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(111, mode);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(112, rltyp);
        }
 
        String salesgroup = entity.getSalesgroup();
        if (salesgroup != null) {
            stmt.bindString(113, salesgroup);
        }
 
        String salesoffice = entity.getSalesoffice();
        if (salesoffice != null) {
            stmt.bindString(114, salesoffice);
        }
 
        String salesorg = entity.getSalesorg();
        if (salesorg != null) {
            stmt.bindString(115, salesorg);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(116, sign);
        }
 
        String sign1 = entity.getSign1();
        if (sign1 != null) {
            stmt.bindString(117, sign1);
        }
 
        String typ = entity.getTyp();
        if (typ != null) {
            stmt.bindString(118, typ);
        }
 
        String xdele = entity.getXdele();
        if (xdele != null) {
            stmt.bindString(119, xdele);
        }
 
        String zzddcl = entity.getZzddcl();
        if (zzddcl != null) {
            stmt.bindString(120, zzddcl);
        }
 
        String zzlatitude = entity.getZzlatitude();
        if (zzlatitude != null) {
            stmt.bindString(121, zzlatitude);
        }
 
        String zzlongitude = entity.getZzlongitude();
        if (zzlongitude != null) {
            stmt.bindString(122, zzlongitude);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(123, zzperson);
        }
 
        String zzstatus1 = entity.getZzstatus1();
        if (zzstatus1 != null) {
            stmt.bindString(124, zzstatus1);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(125, zztelphone);
        }
 
        String actualCount = entity.getActualCount();
        if (actualCount != null) {
            stmt.bindString(126, actualCount);
        }
 
        String planCount = entity.getPlanCount();
        if (planCount != null) {
            stmt.bindString(127, planCount);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(128, crdat);
        }
 
        String lastvisitdate = entity.getLastvisitdate();
        if (lastvisitdate != null) {
            stmt.bindString(129, lastvisitdate);
        }
 
        String lastvisittime = entity.getLastvisittime();
        if (lastvisittime != null) {
            stmt.bindString(130, lastvisittime);
        }
 
        String yydh = entity.getYydh();
        if (yydh != null) {
            stmt.bindString(131, yydh);
        }
 
        String zzroad = entity.getZzroad();
        if (zzroad != null) {
            stmt.bindString(132, zzroad);
        }
 
        String zzsequence = entity.getZzsequence();
        if (zzsequence != null) {
            stmt.bindString(133, zzsequence);
        }
 
        // Total is always bound at slot 134, as in the other overload.
        stmt.bindLong(134, entity.getTotal());
 
        String zzper1role = entity.getZzper1role();
        if (zzper1role != null) {
            stmt.bindString(135, zzper1role);
        }
 
        String zzper2role = entity.getZzper2role();
        if (zzper2role != null) {
            stmt.bindString(136, zzper2role);
        }
 
        String zzper3role = entity.getZzper3role();
        if (zzper3role != null) {
            stmt.bindString(137, zzper3role);
        }
 
        String zzper1hobby = entity.getZzper1hobby();
        if (zzper1hobby != null) {
            stmt.bindString(138, zzper1hobby);
        }
 
        String zzper2hobby = entity.getZzper2hobby();
        if (zzper2hobby != null) {
            stmt.bindString(139, zzper2hobby);
        }
 
        String zzper3hobby = entity.getZzper3hobby();
        if (zzper3hobby != null) {
            stmt.bindString(140, zzper3hobby);
        }
 
        String zzrldc = entity.getZzrldc();
        if (zzrldc != null) {
            stmt.bindString(141, zzrldc);
        }
 
        String partnerguid = entity.getPartnerguid();
        if (partnerguid != null) {
            stmt.bindString(142, partnerguid);
        }
 
        String employee = entity.getEmployee();
        if (employee != null) {
            stmt.bindString(143, employee);
        }
 
        String createname = entity.getCreatename();
        if (createname != null) {
            stmt.bindString(144, createname);
        }
 
        String zaptype = entity.getZaptype();
        if (zaptype != null) {
            stmt.bindString(145, zaptype);
        }
 
        String zappstatus = entity.getZappstatus();
        if (zappstatus != null) {
            stmt.bindString(146, zappstatus);
        }
 
        String zzorganiztionid = entity.getZzorganiztionid();
        if (zzorganiztionid != null) {
            stmt.bindString(147, zzorganiztionid);
        }
 
        String zappid = entity.getZappid();
        if (zappid != null) {
            stmt.bindString(148, zappid);
        }
 
        String zztable1 = entity.getZztable1();
        if (zztable1 != null) {
            stmt.bindString(149, zztable1);
        }
 
        String zzcomment = entity.getZzcomment();
        if (zzcomment != null) {
            stmt.bindString(150, zzcomment);
        }
 
        String zzcxynum = entity.getZzcxynum();
        if (zzcxynum != null) {
            stmt.bindString(151, zzcxynum);
        }
 
        String zzdxdznum = entity.getZzdxdznum();
        if (zzdxdznum != null) {
            stmt.bindString(152, zzdxdznum);
        }
 
        // The boolean is stored as 1L or 0L at slot 153, the same as the DatabaseStatement
        // overload.
        stmt.bindLong(153, entity.getIsChoose() ? 1L: 0L);
 
        String zzczbz = entity.getZzczbz();
        if (zzczbz != null) {
            stmt.bindString(154, zzczbz);
        }
 
        String zzminarea = entity.getZzminarea();
        if (zzminarea != null) {
            stmt.bindString(155, zzminarea);
        }
 
        String event_flag = entity.getEvent_flag();
        if (event_flag != null) {
            stmt.bindString(156, event_flag);
        }
 
        // List fields are converted the same way as in the other overload; a null list stays NULL.
        List<EventReqsEntity> eventReqs = entity.getEventReqs();
        if (eventReqs != null) {
            stmt.bindString(157, eventReqsConverter.convertToDatabaseValue(eventReqs));
        }
 
        List<TerminalEmployeeEntity> etEmployeeList = entity.getEtEmployeeList();
        if (etEmployeeList != null) {
            stmt.bindString(158, etEmployeeListConverter.convertToDatabaseValue(etEmployeeList));
        }
 
        // Label list at slot 159, passed through etZdTypeConverter when it is not null.
        List<TerminalLabelEntity> etZdType = entity.getEtZdType();
        if (etZdType != null) {
            stmt.bindString(159, etZdTypeConverter.convertToDatabaseValue(etZdType));
        }
 
        String qxzdbf = entity.getQxzdbf();
        if (qxzdbf != null) {
            stmt.bindString(160, qxzdbf);
        }
 
        String zzarlm = entity.getZzarlm();
        if (zzarlm != null) {
            stmt.bindString(161, zzarlm);
        }
 
        // Final slot 162, matching the last slot in the DatabaseStatement overload.
        String zzldbz = entity.getZzldbz();
        if (zzldbz != null) {
            stmt.bindString(162, zzldbz);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset itself; a NULL
        // there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CxyTerminalEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinal order, each read at offset+ordinal, so the entity constructor's
        // parameters must match the Properties order. The offset lets this entity's columns start
        // after other columns in the same row. NULL text gives null, total is read as an int,
        // isChoose is true for any nonzero value, and the three list columns go through their
        // converters only when the column is not NULL.
        CxyTerminalEntity entity = new CxyTerminalEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // partner
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nameorg1
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // region
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // zzcity
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // zzcounty
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // street
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // township
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zzadddetail
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // telnumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // strsuppl1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zzgsyyzzh
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // zzgszzmc
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // info_flag
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // name_org4
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zxxyd
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // status_share
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // share_person
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // zzstreet_num
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // zzstreet_txt
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // zzstoretype1
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // zbn_type
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // zzstoretype2
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // zzstoretype3
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // zzstoretype4
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // zzfld00005v
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // jxs01
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // jxs02
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // jxs03
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // zzgdfl
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // zzgdfj
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // zzgeo
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // zzper1name
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // zzper1bir
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // zzper1po
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // zzper1tel
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // zzper2name
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // zzper2bir
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // zzper2po
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // zzper2tel
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // zzper3name
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // zzper3bir
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // zzper3po
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // zzper3tel
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // zzrl
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // zzbeer
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // zzxyly
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // zzprotocol
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // zzage
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // zzvisit
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // zzfld0000cg
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // zzcharacter
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // zzbox
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // zztable
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // zzseat
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // zzinnerarea
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // zzoutarea
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // zzweixinnum
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // zzchainname
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // zzchaintel
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // zzchaintype
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // zzchainqua
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // zzchainnum
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // zzcuisine
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // zzcharacteristic
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // zzperconsume
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // zzopentime
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // zzfreezer
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // remark
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // zzworkwilling
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // zzdisplayway1
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // zzdisplayway2
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // zzdisplayway3
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // zzdisplayway4
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // zzpronum2
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // zzproname2
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // zzprorank
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // zzbeerrank
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // zzkasystem
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // faxnumber
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // uriaddr
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // smtpaddr
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // zzorganizitonid
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // zzsaleschannel
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // zzalco
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // zzstorage
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // zzcashiernum
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // zzdistriway
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // zzdelivernote
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // zzdeliveraddr
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // zzcarlimitdesc
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // zzkabeernum
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // zzkabeerpile
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // zzkanonbeerpile
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // zzkaicenum
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // zzkacoldnum
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // zzwhetchain
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // zzfld000052
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // zzbigboxnum
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // zzmidboxnum
            cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100), // zzsmallboxnum
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101), // zzdeckname
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // zzbesttime
            cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103), // zzpornprice
            cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104), // zzdayrevenue
            cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105), // appuser
            cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106), // channel
            cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107), // chdat
            cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108), // chusr
            cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109), // division
            cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110), // mode
            cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111), // rltyp
            cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112), // salesgroup
            cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113), // salesoffice
            cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114), // salesorg
            cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115), // sign
            cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116), // sign1
            cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117), // typ
            cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118), // xdele
            cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119), // zzddcl
            cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120), // zzlatitude
            cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121), // zzlongitude
            cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122), // zzperson
            cursor.isNull(offset + 123) ? null : cursor.getString(offset + 123), // zzstatus1
            cursor.isNull(offset + 124) ? null : cursor.getString(offset + 124), // zztelphone
            cursor.isNull(offset + 125) ? null : cursor.getString(offset + 125), // actualCount
            cursor.isNull(offset + 126) ? null : cursor.getString(offset + 126), // planCount
            cursor.isNull(offset + 127) ? null : cursor.getString(offset + 127), // crdat
            cursor.isNull(offset + 128) ? null : cursor.getString(offset + 128), // lastvisitdate
            cursor.isNull(offset + 129) ? null : cursor.getString(offset + 129), // lastvisittime
            cursor.isNull(offset + 130) ? null : cursor.getString(offset + 130), // yydh
            cursor.isNull(offset + 131) ? null : cursor.getString(offset + 131), // zzroad
            cursor.isNull(offset + 132) ? null : cursor.getString(offset + 132), // zzsequence
            cursor.getInt(offset + 133), // total
            cursor.isNull(offset + 134) ? null : cursor.getString(offset + 134), // zzper1role
            cursor.isNull(offset + 135) ? null : cursor.getString(offset + 135), // zzper2role
            cursor.isNull(offset + 136) ? null : cursor.getString(offset + 136), // zzper3role
            cursor.isNull(offset + 137) ? null : cursor.getString(offset + 137), // zzper1hobby
            cursor.isNull(offset + 138) ? null : cursor.getString(offset + 138), // zzper2hobby
            cursor.isNull(offset + 139) ? null : cursor.getString(offset + 139), // zzper3hobby
            cursor.isNull(offset + 140) ? null : cursor.getString(offset + 140), // zzrldc
            cursor.isNull(offset + 141) ? null : cursor.getString(offset + 141), // partnerguid
            cursor.isNull(offset + 142) ? null : cursor.getString(offset + 142), // employee
            cursor.isNull(offset + 143) ? null : cursor.getString(offset + 143), // createname
            cursor.isNull(offset + 144) ? null : cursor.getString(offset + 144), // zaptype
            cursor.isNull(offset + 145) ? null : cursor.getString(offset + 145), // zappstatus
            cursor.isNull(offset + 146) ? null : cursor.getString(offset + 146), // zzorganiztionid
            cursor.isNull(offset + 147) ? null : cursor.getString(offset + 147), // zappid
            cursor.isNull(offset + 148) ? null : cursor.getString(offset + 148), // zztable1
            cursor.isNull(offset + 149) ? null : cursor.getString(offset + 149), // zzcomment
            cursor.isNull(offset + 150) ? null : cursor.getString(offset + 150), // zzcxynum
            cursor.isNull(offset + 151) ? null : cursor.getString(offset + 151), // zzdxdznum
            cursor.getShort(offset + 152) != 0, // isChoose
            cursor.isNull(offset + 153) ? null : cursor.getString(offset + 153), // zzczbz
            cursor.isNull(offset + 154) ? null : cursor.getString(offset + 154), // zzminarea
            cursor.isNull(offset + 155) ? null : cursor.getString(offset + 155), // event_flag
            cursor.isNull(offset + 156) ? null : eventReqsConverter.convertToEntityProperty(cursor.getString(offset + 156)), // eventReqs
            cursor.isNull(offset + 157) ? null : etEmployeeListConverter.convertToEntityProperty(cursor.getString(offset + 157)), // etEmployeeList
            cursor.isNull(offset + 158) ? null : etZdTypeConverter.convertToEntityProperty(cursor.getString(offset + 158)), // etZdType
            cursor.isNull(offset + 159) ? null : cursor.getString(offset + 159), // qxzdbf
            cursor.isNull(offset + 160) ? null : cursor.getString(offset + 160), // zzarlm
            cursor.isNull(offset + 161) ? null : cursor.getString(offset + 161) // zzldbz
        );
        // Returns a fresh instance built only from this row; nothing is taken from an earlier
        // entity.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CxyTerminalEntity entity, int offset) {
        // Reloads an existing instance in place. Each setter receives null for a NULL column, so
        // no field keeps a value from before the reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPartner(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNameorg1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRegion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setZzcity(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setZzcounty(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStreet(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTownship(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setZzadddetail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTelnumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStrsuppl1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZzgsyyzzh(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setZzgszzmc(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setInfo_flag(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setName_org4(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZxxyd(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStatus_share(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setShare_person(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setZzstreet_num(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setZzstreet_txt(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setZzstoretype1(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setZbn_type(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setZzstoretype2(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setZzstoretype3(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setZzstoretype4(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setZzfld00005v(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setJxs01(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setJxs02(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setJxs03(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setZzgdfl(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setZzgdfj(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setZzgeo(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setZzper1name(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setZzper1bir(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setZzper1po(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setZzper1tel(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setZzper2name(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setZzper2bir(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setZzper2po(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setZzper2tel(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setZzper3name(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setZzper3bir(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setZzper3po(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setZzper3tel(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setZzrl(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setZzbeer(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setZzxyly(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setZzprotocol(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setZzage(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setZzvisit(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setZzfld0000cg(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setZzcharacter(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setZzbox(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setZztable(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setZzseat(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setZzinnerarea(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setZzoutarea(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setZzweixinnum(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setZzchainname(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setZzchaintel(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setZzchaintype(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setZzchainqua(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setZzchainnum(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setZzcuisine(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setZzcharacteristic(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setZzperconsume(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setZzopentime(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setZzfreezer(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setRemark(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setZzworkwilling(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setZzdisplayway1(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setZzdisplayway2(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setZzdisplayway3(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setZzdisplayway4(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setZzpronum2(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setZzproname2(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setZzprorank(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setZzbeerrank(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setZzkasystem(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setFaxnumber(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setUriaddr(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setSmtpaddr(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setZzorganizitonid(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setZzsaleschannel(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setZzalco(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setZzstorage(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setZzcashiernum(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setZzdistriway(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setZzdelivernote(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setZzdeliveraddr(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setZzcarlimitdesc(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setZzkabeernum(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setZzkabeerpile(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setZzkanonbeerpile(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setZzkaicenum(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setZzkacoldnum(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        entity.setZzwhetchain(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        entity.setZzfld000052(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setZzbigboxnum(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        entity.setZzmidboxnum(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        entity.setZzsmallboxnum(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
        entity.setZzdeckname(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        entity.setZzbesttime(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        entity.setZzpornprice(cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103));
        entity.setZzdayrevenue(cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104));
        entity.setAppuser(cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105));
        entity.setChannel(cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106));
        entity.setChdat(cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107));
        entity.setChusr(cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108));
        entity.setDivision(cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109));
        entity.setMode(cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110));
        entity.setRltyp(cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111));
        entity.setSalesgroup(cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112));
        entity.setSalesoffice(cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113));
        entity.setSalesorg(cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114));
        entity.setSign(cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115));
        entity.setSign1(cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116));
        entity.setTyp(cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117));
        entity.setXdele(cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118));
        entity.setZzddcl(cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119));
        entity.setZzlatitude(cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120));
        entity.setZzlongitude(cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121));
        entity.setZzperson(cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122));
        entity.setZzstatus1(cursor.isNull(offset + 123) ? null : cursor.getString(offset + 123));
        entity.setZztelphone(cursor.isNull(offset + 124) ? null : cursor.getString(offset + 124));
        entity.setActualCount(cursor.isNull(offset + 125) ? null : cursor.getString(offset + 125));
        entity.setPlanCount(cursor.isNull(offset + 126) ? null : cursor.getString(offset + 126));
        entity.setCrdat(cursor.isNull(offset + 127) ? null : cursor.getString(offset + 127));
        entity.setLastvisitdate(cursor.isNull(offset + 128) ? null : cursor.getString(offset + 128));
        entity.setLastvisittime(cursor.isNull(offset + 129) ? null : cursor.getString(offset + 129));
        entity.setYydh(cursor.isNull(offset + 130) ? null : cursor.getString(offset + 130));
        entity.setZzroad(cursor.isNull(offset + 131) ? null : cursor.getString(offset + 131));
        entity.setZzsequence(cursor.isNull(offset + 132) ? null : cursor.getString(offset + 132));
        // total has no isNull check because TOTAL is declared NOT NULL.
        entity.setTotal(cursor.getInt(offset + 133));
        entity.setZzper1role(cursor.isNull(offset + 134) ? null : cursor.getString(offset + 134));
        entity.setZzper2role(cursor.isNull(offset + 135) ? null : cursor.getString(offset + 135));
        entity.setZzper3role(cursor.isNull(offset + 136) ? null : cursor.getString(offset + 136));
        entity.setZzper1hobby(cursor.isNull(offset + 137) ? null : cursor.getString(offset + 137));
        entity.setZzper2hobby(cursor.isNull(offset + 138) ? null : cursor.getString(offset + 138));
        entity.setZzper3hobby(cursor.isNull(offset + 139) ? null : cursor.getString(offset + 139));
        entity.setZzrldc(cursor.isNull(offset + 140) ? null : cursor.getString(offset + 140));
        entity.setPartnerguid(cursor.isNull(offset + 141) ? null : cursor.getString(offset + 141));
        entity.setEmployee(cursor.isNull(offset + 142) ? null : cursor.getString(offset + 142));
        entity.setCreatename(cursor.isNull(offset + 143) ? null : cursor.getString(offset + 143));
        entity.setZaptype(cursor.isNull(offset + 144) ? null : cursor.getString(offset + 144));
        entity.setZappstatus(cursor.isNull(offset + 145) ? null : cursor.getString(offset + 145));
        entity.setZzorganiztionid(cursor.isNull(offset + 146) ? null : cursor.getString(offset + 146));
        entity.setZappid(cursor.isNull(offset + 147) ? null : cursor.getString(offset + 147));
        entity.setZztable1(cursor.isNull(offset + 148) ? null : cursor.getString(offset + 148));
        entity.setZzcomment(cursor.isNull(offset + 149) ? null : cursor.getString(offset + 149));
        entity.setZzcxynum(cursor.isNull(offset + 150) ? null : cursor.getString(offset + 150));
        entity.setZzdxdznum(cursor.isNull(offset + 151) ? null : cursor.getString(offset + 151));
        // Any nonzero stored value reads as true; for example, the 1 written for true reads back
        // as true, and 0 as false.
        entity.setIsChoose(cursor.getShort(offset + 152) != 0);
        entity.setZzczbz(cursor.isNull(offset + 153) ? null : cursor.getString(offset + 153));
        entity.setZzminarea(cursor.isNull(offset + 154) ? null : cursor.getString(offset + 154));
        entity.setEvent_flag(cursor.isNull(offset + 155) ? null : cursor.getString(offset + 155));
        // A NULL column sets a null list without calling the converter. Otherwise the stored
        // string is parsed back into a List of EventReqsEntity.
        entity.setEventReqs(cursor.isNull(offset + 156) ? null : eventReqsConverter.convertToEntityProperty(cursor.getString(offset + 156)));
        // Same handling for the employee list at column offset+157.
        entity.setEtEmployeeList(cursor.isNull(offset + 157) ? null : etEmployeeListConverter.convertToEntityProperty(cursor.getString(offset + 157)));
        // Same handling for the label list at column offset+158.
        entity.setEtZdType(cursor.isNull(offset + 158) ? null : etZdTypeConverter.convertToEntityProperty(cursor.getString(offset + 158)));
        entity.setQxzdbf(cursor.isNull(offset + 159) ? null : cursor.getString(offset + 159));
        entity.setZzarlm(cursor.isNull(offset + 160) ? null : cursor.getString(offset + 160));
        // Last column, offset+161, matching ordinal 161 and bind slot 162.
        entity.setZzldbz(cursor.isNull(offset + 161) ? null : cursor.getString(offset + 161));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CxyTerminalEntity entity, long rowId) {
        // Stores the row id SQLite assigned during the insert in the entity and returns it as the
        // key, so a later save updates that row instead of inserting again.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CxyTerminalEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CxyTerminalEntity entity) {
        // A non-null id marks the entity as already stored. greenDAO's save relies on this to
        // choose update over insert.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Always true: the entity has setters, which updateKeyAfterInsert and the in-place
        // readEntity both use.
        return true;
    }
    
}

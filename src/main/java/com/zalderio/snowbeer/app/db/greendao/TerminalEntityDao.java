/*
 * Stores TerminalEntity objects as rows of the SQLite table TERMINAL_ENTITY through greenDAO's
 * AbstractDao, keyed by a Long held in the _id column. The Properties table fixes each field's
 * ordinal, Java type and column name. createTable follows that order, bindValues writes field n at
 * statement index n + 1, and readEntity reads it from cursor column offset + n. Six List fields
 * pass through converter objects owned by the DAO: they become TEXT on write and lists again on
 * read. After an insert, updateKeyAfterInsert copies the new row id into the entity, and getKey
 * and hasKey then report it. A field change must be made at the same position everywhere.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.JxsMorePropertyConverter;
import com.zalderio.snowbeer.app.db.MarketingConverterPropertyConverter;
import com.zalderio.snowbeer.app.db.PropertyConverterPropertyConverter;
import com.zalderio.snowbeer.app.db.TerminalEmployerPropertyConverter;
import com.zalderio.snowbeer.app.db.TerminalLabelPropertyConverter;
import com.zalderio.snowbeer.app.db.TerminalSupplierPropertyConverter;
import com.zalderio.snowbeer.app.db.entity.EventReqsEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalLabelEntity;
import com.zalderio.snowbeer.app.entity.JxsMoreEntity;
import com.zalderio.snowbeer.app.entity.bean.PlanMarketEnetity;
import com.zalderio.snowbeer.app.entity.sales.TerminalSupplierEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TERMINAL_ENTITY".
*/
public class TerminalEntityDao extends AbstractDao<TerminalEntity, Long> {

    /**
     * The CREATE TABLE and DROP TABLE statements below spell this name out again as literal text
     * and do not use this constant. Renaming the table therefore means editing all three strings
     * together, or the DAO metadata and the actual schema refer to different tables.
     */
    public static final String TABLENAME = "TERMINAL_ENTITY";

    /**
     * Properties of entity TerminalEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, and the only property whose fourth argument, the primary-key flag, is true.
         * Its column is _id rather than ID, and createTable declares it INTEGER PRIMARY KEY
         * AUTOINCREMENT. The boxed Long type lets an entity that has never been stored carry a
         * null key. bindValues leaves a null key unbound, so SQLite picks the row id on insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The first argument of every property is its ordinal, and that number ties the class
         * together. It is the column's position in createTable and the cursor column read at
         * offset plus ordinal, and it is one less than the statement index that bindValues uses.
         * Partner, ordinal 1, is bound at index 2 and read from offset + 1.
         */
        public final static Property Partner = new Property(1, String.class, "partner", false, "PARTNER");
        /**
         * Nameorg1 (column NAMEORG1) and Name_org4 at ordinal 14 (column NAME_ORG4) are written
         * differently, one with an underscore and one without. No nameorg2 or nameorg3 property
         * exists, so queries must use these two constants exactly as declared.
         */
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
        /**
         * Where a field name already contains an underscore, as info_flag does, the column keeps
         * it and is only upper-cased, giving INFO_FLAG. QueryBuilder conditions built from these
         * constants refer to the column string. Renaming the Java field while leaving that string
         * unchanged keeps existing rows matching.
         */
        public final static Property Info_flag = new Property(13, String.class, "info_flag", false, "INFO_FLAG");
        public final static Property Name_org4 = new Property(14, String.class, "name_org4", false, "NAME_ORG4");
        public final static Property Zxxyd = new Property(15, String.class, "zxxyd", false, "ZXXYD");
        public final static Property Status_share = new Property(16, String.class, "status_share", false, "STATUS_SHARE");
        public final static Property Share_person = new Property(17, String.class, "share_person", false, "SHARE_PERSON");
        public final static Property Zzstreet_num = new Property(18, String.class, "zzstreet_num", false, "ZZSTREET_NUM");
        public final static Property Zzstreet_txt = new Property(19, String.class, "zzstreet_txt", false, "ZZSTREET_TXT");
        public final static Property Zzstoretype1 = new Property(20, String.class, "zzstoretype1", false, "ZZSTORETYPE1");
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
         * Ordinals 32 to 43 form three groups of four: zzper1name, zzper1bir, zzper1po and
         * zzper1tel, then the same four for zzper2 and zzper3. The role and hobby fields for the
         * same prefixes come much later, at ordinals 135 to 140, so each group's columns are not
         * adjacent in the table.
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
        /**
         * Zzorganizitonid here (ordinal 83) and Zzorganiztionid at ordinal 147 differ only in
         * letter order and map to two separate columns, ZZORGANIZITONID and ZZORGANIZTIONID.
         * Writing one never changes the other, so a query has to name the column that actually
         * holds the value.
         */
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
        public final static Property Zzchain_brand = new Property(59, String.class, "zzchain_brand", false, "ZZCHAIN_BRAND");
        public final static Property Zzchaintel = new Property(60, String.class, "zzchaintel", false, "ZZCHAINTEL");
        public final static Property Zzchaintype = new Property(61, String.class, "zzchaintype", false, "ZZCHAINTYPE");
        public final static Property Zzchainqua = new Property(62, String.class, "zzchainqua", false, "ZZCHAINQUA");
        public final static Property Zzchainnum = new Property(63, String.class, "zzchainnum", false, "ZZCHAINNUM");
        public final static Property Zzcuisine = new Property(64, String.class, "zzcuisine", false, "ZZCUISINE");
        public final static Property Zzcharacteristic = new Property(65, String.class, "zzcharacteristic", false, "ZZCHARACTERISTIC");
        public final static Property Zzperconsume = new Property(66, String.class, "zzperconsume", false, "ZZPERCONSUME");
        public final static Property Zzopentime = new Property(67, String.class, "zzopentime", false, "ZZOPENTIME");
        public final static Property Zzfreezer = new Property(68, String.class, "zzfreezer", false, "ZZFREEZER");
        public final static Property Remark = new Property(69, String.class, "remark", false, "REMARK");
        public final static Property Zzworkwilling = new Property(70, String.class, "zzworkwilling", false, "ZZWORKWILLING");
        public final static Property Zzdisplayway1 = new Property(71, String.class, "zzdisplayway1", false, "ZZDISPLAYWAY1");
        /**
         * Salesgroup, Salesoffice and Salesorg (ordinals 113 to 115) are separate from
         * Sales_group, Sales_office and Sales_org (ordinals 161 to 163). Each pair is two columns,
         * for example SALESGROUP and SALES_GROUP, and the DAO never copies a value from one to its
         * twin.
         */
        public final static Property Zzdisplayway2 = new Property(72, String.class, "zzdisplayway2", false, "ZZDISPLAYWAY2");
        public final static Property Zzdisplayway3 = new Property(73, String.class, "zzdisplayway3", false, "ZZDISPLAYWAY3");
        public final static Property Zzdisplayway4 = new Property(74, String.class, "zzdisplayway4", false, "ZZDISPLAYWAY4");
        public final static Property Zzpronum2 = new Property(75, String.class, "zzpronum2", false, "ZZPRONUM2");
        public final static Property Zzproname2 = new Property(76, String.class, "zzproname2", false, "ZZPRONAME2");
        public final static Property Zzprorank = new Property(77, String.class, "zzprorank", false, "ZZPRORANK");
        public final static Property Zzbeerrank = new Property(78, String.class, "zzbeerrank", false, "ZZBEERRANK");
        public final static Property Zzkasystem = new Property(79, String.class, "zzkasystem", false, "ZZKASYSTEM");
        public final static Property Faxnumber = new Property(80, String.class, "faxnumber", false, "FAXNUMBER");
        public final static Property Uriaddr = new Property(81, String.class, "uriaddr", false, "URIADDR");
        public final static Property Smtpaddr = new Property(82, String.class, "smtpaddr", false, "SMTPADDR");
        public final static Property Zzorganizitonid = new Property(83, String.class, "zzorganizitonid", false, "ZZORGANIZITONID");
        public final static Property Zzsaleschannel = new Property(84, String.class, "zzsaleschannel", false, "ZZSALESCHANNEL");
        public final static Property Zzalco = new Property(85, String.class, "zzalco", false, "ZZALCO");
        public final static Property Zzstorage = new Property(86, String.class, "zzstorage", false, "ZZSTORAGE");
        public final static Property Zzcashiernum = new Property(87, String.class, "zzcashiernum", false, "ZZCASHIERNUM");
        public final static Property Zzdistriway = new Property(88, String.class, "zzdistriway", false, "ZZDISTRIWAY");
        public final static Property Zzdelivernote = new Property(89, String.class, "zzdelivernote", false, "ZZDELIVERNOTE");
        public final static Property Zzdeliveraddr = new Property(90, String.class, "zzdeliveraddr", false, "ZZDELIVERADDR");
        public final static Property Zzcarlimitdesc = new Property(91, String.class, "zzcarlimitdesc", false, "ZZCARLIMITDESC");
        public final static Property Zzkabeernum = new Property(92, String.class, "zzkabeernum", false, "ZZKABEERNUM");
        public final static Property Zzkabeerpile = new Property(93, String.class, "zzkabeerpile", false, "ZZKABEERPILE");
        public final static Property Zzkanonbeerpile = new Property(94, String.class, "zzkanonbeerpile", false, "ZZKANONBEERPILE");
        public final static Property Zzkaicenum = new Property(95, String.class, "zzkaicenum", false, "ZZKAICENUM");
        public final static Property Zzkacoldnum = new Property(96, String.class, "zzkacoldnum", false, "ZZKACOLDNUM");
        public final static Property Zzwhetchain = new Property(97, String.class, "zzwhetchain", false, "ZZWHETCHAIN");
        public final static Property Zzfld000052 = new Property(98, String.class, "zzfld000052", false, "ZZFLD000052");
        public final static Property Zzbigboxnum = new Property(99, String.class, "zzbigboxnum", false, "ZZBIGBOXNUM");
        public final static Property Zzmidboxnum = new Property(100, String.class, "zzmidboxnum", false, "ZZMIDBOXNUM");
        public final static Property Zzsmallboxnum = new Property(101, String.class, "zzsmallboxnum", false, "ZZSMALLBOXNUM");
        public final static Property Zzdeckname = new Property(102, String.class, "zzdeckname", false, "ZZDECKNAME");
        public final static Property Zzbesttime = new Property(103, String.class, "zzbesttime", false, "ZZBESTTIME");
        public final static Property Zzpornprice = new Property(104, String.class, "zzpornprice", false, "ZZPORNPRICE");
        public final static Property Zzdayrevenue = new Property(105, String.class, "zzdayrevenue", false, "ZZDAYREVENUE");
        public final static Property Appuser = new Property(106, String.class, "appuser", false, "APPUSER");
        public final static Property Channel = new Property(107, String.class, "channel", false, "CHANNEL");
        public final static Property Chdat = new Property(108, String.class, "chdat", false, "CHDAT");
        public final static Property Chusr = new Property(109, String.class, "chusr", false, "CHUSR");
        public final static Property Division = new Property(110, String.class, "division", false, "DIVISION");
        public final static Property Mode = new Property(111, String.class, "mode", false, "MODE");
        public final static Property Rltyp = new Property(112, String.class, "rltyp", false, "RLTYP");
        public final static Property Salesgroup = new Property(113, String.class, "salesgroup", false, "SALESGROUP");
        public final static Property Salesoffice = new Property(114, String.class, "salesoffice", false, "SALESOFFICE");
        public final static Property Salesorg = new Property(115, String.class, "salesorg", false, "SALESORG");
        public final static Property Sign = new Property(116, String.class, "sign", false, "SIGN");
        public final static Property Sign1 = new Property(117, String.class, "sign1", false, "SIGN1");
        public final static Property Typ = new Property(118, String.class, "typ", false, "TYP");
        public final static Property Xdele = new Property(119, String.class, "xdele", false, "XDELE");
        public final static Property Zzddcl = new Property(120, String.class, "zzddcl", false, "ZZDDCL");
        /**
         * Coordinates are declared String.class and stored in TEXT columns, so SQL comparison and
         * ORDER BY on them are textual. For example, "10.5" sorts before "9.8" because the
         * character 1 precedes 9. A numeric range query over these columns works only through an
         * explicit CAST, or by parsing in Java after loading.
         */
        public final static Property Zzlatitude = new Property(121, String.class, "zzlatitude", false, "ZZLATITUDE");
        public final static Property Zzlongitude = new Property(122, String.class, "zzlongitude", false, "ZZLONGITUDE");
        public final static Property Zzperson = new Property(123, String.class, "zzperson", false, "ZZPERSON");
        public final static Property Zzstatus1 = new Property(124, String.class, "zzstatus1", false, "ZZSTATUS1");
        public final static Property Zztelphone = new Property(125, String.class, "zztelphone", false, "ZZTELPHONE");
        /**
         * Camel-case field names get an underscore before each inner capital: actualCount becomes
         * ACTUAL_COUNT, and at the end of the list etZdType becomes ET_ZD_TYPE. Like PLAN_COUNT
         * below, this value is held as text, so arithmetic on it needs parsing after loading.
         */
        public final static Property ActualCount = new Property(126, String.class, "actualCount", false, "ACTUAL_COUNT");
        public final static Property PlanCount = new Property(127, String.class, "planCount", false, "PLAN_COUNT");
        public final static Property Crdat = new Property(128, String.class, "crdat", false, "CRDAT");
        public final static Property Lastvisitdate = new Property(129, String.class, "lastvisitdate", false, "LASTVISITDATE");
        public final static Property Lastvisittime = new Property(130, String.class, "lastvisittime", false, "LASTVISITTIME");
        public final static Property Yydh = new Property(131, String.class, "yydh", false, "YYDH");
        public final static Property Zzroad = new Property(132, String.class, "zzroad", false, "ZZROAD");
        public final static Property Zzsequence = new Property(133, String.class, "zzsequence", false, "ZZSEQUENCE");
        /**
         * One of only two primitive properties, int.class. createTable makes TOTAL INTEGER NOT
         * NULL, and both bindValues and readEntity handle it with no null test. A Java int cannot
         * be null, so every row written by this DAO carries a number in this column and never
         * NULL.
         */
        public final static Property Total = new Property(134, int.class, "total", false, "TOTAL");
        /**
         * Zzper1role through Zzper3hobby take ordinals 135 to 140, after Total. Because ordinals
         * only increase down this list, adding a field to one of the zzper groups means choosing
         * between breaking the grouping and renumbering every later ordinal, bind index and cursor
         * offset.
         */
        public final static Property Zzper1role = new Property(135, String.class, "zzper1role", false, "ZZPER1ROLE");
        public final static Property Zzper2role = new Property(136, String.class, "zzper2role", false, "ZZPER2ROLE");
        public final static Property Zzper3role = new Property(137, String.class, "zzper3role", false, "ZZPER3ROLE");
        public final static Property Zzper1hobby = new Property(138, String.class, "zzper1hobby", false, "ZZPER1HOBBY");
        public final static Property Zzper2hobby = new Property(139, String.class, "zzper2hobby", false, "ZZPER2HOBBY");
        public final static Property Zzper3hobby = new Property(140, String.class, "zzper3hobby", false, "ZZPER3HOBBY");
        public final static Property Zzrldc = new Property(141, String.class, "zzrldc", false, "ZZRLDC");
        public final static Property Partnerguid = new Property(142, String.class, "partnerguid", false, "PARTNERGUID");
        public final static Property Employee = new Property(143, String.class, "employee", false, "EMPLOYEE");
        public final static Property Createname = new Property(144, String.class, "createname", false, "CREATENAME");
        public final static Property Zaptype = new Property(145, String.class, "zaptype", false, "ZAPTYPE");
        public final static Property Zappstatus = new Property(146, String.class, "zappstatus", false, "ZAPPSTATUS");
        public final static Property Zzorganiztionid = new Property(147, String.class, "zzorganiztionid", false, "ZZORGANIZTIONID");
        public final static Property Zappid = new Property(148, String.class, "zappid", false, "ZAPPID");
        public final static Property Zztable1 = new Property(149, String.class, "zztable1", false, "ZZTABLE1");
        public final static Property Zzcomment = new Property(150, String.class, "zzcomment", false, "ZZCOMMENT");
        public final static Property Zzcxynum = new Property(151, String.class, "zzcxynum", false, "ZZCXYNUM");
        public final static Property Zzdxdznum = new Property(152, String.class, "zzdxdznum", false, "ZZDXDZNUM");
        /**
         * The other primitive property, boolean.class. It lives in an INTEGER NOT NULL column as 1
         * for true and 0 for false. Reading treats any non-zero value as true, so a row set to 2
         * by raw SQL still loads as true and is saved back as 1.
         */
        public final static Property IsChoose = new Property(153, boolean.class, "isChoose", false, "IS_CHOOSE");
        public final static Property Zzczbz = new Property(154, String.class, "zzczbz", false, "ZZCZBZ");
        public final static Property Zzminarea = new Property(155, String.class, "zzminarea", false, "ZZMINAREA");
        /**
         * Event_flag (EVENT_FLAG, plain text) and EventReqs at ordinal 231 (EVENT_REQS, a
         * converted list) are independent columns. Nothing in this DAO sets one from the other or
         * checks that they agree.
         */
        public final static Property Event_flag = new Property(156, String.class, "event_flag", false, "EVENT_FLAG");
        public final static Property Qxzdbf = new Property(157, String.class, "qxzdbf", false, "QXZDBF");
        public final static Property Zzarlm = new Property(158, String.class, "zzarlm", false, "ZZARLM");
        public final static Property Zzldbz = new Property(159, String.class, "zzldbz", false, "ZZLDBZ");
        public final static Property Sales_area = new Property(160, String.class, "sales_area", false, "SALES_AREA");
        public final static Property Sales_org = new Property(161, String.class, "sales_org", false, "SALES_ORG");
        public final static Property Sales_office = new Property(162, String.class, "sales_office", false, "SALES_OFFICE");
        public final static Property Sales_group = new Property(163, String.class, "sales_group", false, "SALES_GROUP");
        public final static Property Sales_station = new Property(164, String.class, "sales_station", false, "SALES_STATION");
        public final static Property Zzprotocolstr = new Property(165, String.class, "zzprotocolstr", false, "ZZPROTOCOLSTR");
        public final static Property Zzprotocolend = new Property(166, String.class, "zzprotocolend", false, "ZZPROTOCOLEND");
        public final static Property Zztmposition = new Property(167, String.class, "zztmposition", false, "ZZTMPOSITION");
        public final static Property Zzpositionname = new Property(168, String.class, "zzpositionname", false, "ZZPOSITIONNAME");
        public final static Property Zzmainconsage = new Property(169, String.class, "zzmainconsage", false, "ZZMAINCONSAGE");
        public final static Property Zzmainconsscen = new Property(170, String.class, "zzmainconsscen", false, "ZZMAINCONSSCEN");
        public final static Property Zzmainbeerpurc = new Property(171, String.class, "zzmainbeerpurc", false, "ZZMAINBEERPURC");
        public final static Property Zzbeerdrinkde = new Property(172, String.class, "zzbeerdrinkde", false, "ZZBEERDRINKDE");
        public final static Property Zzconslevel = new Property(173, String.class, "zzconslevel", false, "ZZCONSLEVEL");
        public final static Property Zzbeerbusiorien = new Property(174, String.class, "zzbeerbusiorien", false, "ZZBEERBUSIORIEN");
        public final static Property Zzmaincompmark = new Property(175, String.class, "zzmaincompmark", false, "ZZMAINCOMPMARK");
        public final static Property Zzpersonalneed = new Property(176, String.class, "zzpersonalneed", false, "ZZPERSONALNEED");
        public final static Property Zzcommpointmag = new Property(177, String.class, "zzcommpointmag", false, "ZZCOMMPOINTMAG");
        public final static Property Zzcommpointlev = new Property(178, String.class, "zzcommpointlev", false, "ZZCOMMPOINTLEV");
        public final static Property Zzqianjiewandian = new Property(179, String.class, "zzqianjiewandian", false, "ZZQIANJIEWANDIAN");
        public final static Property Zztopcommpoint = new Property(180, String.class, "zztopcommpoint", false, "ZZTOPCOMMPOINT");
        public final static Property Zzcommpointsrc = new Property(181, String.class, "zzcommpointsrc", false, "ZZCOMMPOINTSRC");
        public final static Property Zzplancoopsta = new Property(182, String.class, "zzplancoopsta", false, "ZZPLANCOOPSTA");
        public final static Property Zzreachedmonth = new Property(183, String.class, "zzreachedmonth", false, "ZZREACHEDMONTH");
        public final static Property Zzplanproperties = new Property(184, String.class, "zzplanproperties", false, "ZZPLANPROPERTIES");
        public final static Property Zzprodcoverplanp = new Property(185, String.class, "zzprodcoverplanp", false, "ZZPRODCOVERPLANP");
        public final static Property Zzqjwdplan = new Property(186, String.class, "zzqjwdplan", false, "ZZQJWDPLAN");
        public final static Property Zzcorevolume = new Property(187, String.class, "zzcorevolume", false, "ZZCOREVOLUME");
        public final static Property Zzcorevolume1 = new Property(188, String.class, "zzcorevolume1", false, "ZZCOREVOLUME1");
        public final static Property Zzcorevolume2 = new Property(189, String.class, "zzcorevolume2", false, "ZZCOREVOLUME2");
        public final static Property Zzcorevolumemi = new Property(190, String.class, "zzcorevolumemi", false, "ZZCOREVOLUMEMI");
        public final static Property Zzprodcoveract = new Property(191, String.class, "zzprodcoveract", false, "ZZPRODCOVERACT");
        public final static Property Zzactimageshop = new Property(192, String.class, "zzactimageshop", false, "ZZACTIMAGESHOP");
        public final static Property Zzmaincompbrand = new Property(193, String.class, "zzmaincompbrand", false, "ZZMAINCOMPBRAND");
        public final static Property Zzmaincompstr = new Property(194, String.class, "zzmaincompstr", false, "ZZMAINCOMPSTR");
        public final static Property Zzmaincompend = new Property(195, String.class, "zzmaincompend", false, "ZZMAINCOMPEND");
        public final static Property Zzqjtthemeplan = new Property(196, String.class, "zzqjtthemeplan", false, "ZZQJTTHEMEPLAN");
        public final static Property Zzwdtthemeplan = new Property(197, String.class, "zzwdtthemeplan", false, "ZZWDTTHEMEPLAN");
        public final static Property Zzqjttheme = new Property(198, String.class, "zzqjttheme", false, "ZZQJTTHEME");
        public final static Property Zzwdttheme = new Property(199, String.class, "zzwdttheme", false, "ZZWDTTHEME");
        /**
         * Hasadvent, Exceed1, Exceed3, Never and Approach take ordinals 200 to 204 as ordinary
         * nullable text. No Exceed2 property exists, so Exceed3 directly follows Exceed1 in
         * ordinal, column order and bind index.
         */
        public final static Property Hasadvent = new Property(200, String.class, "hasadvent", false, "HASADVENT");
        public final static Property Exceed1 = new Property(201, String.class, "exceed1", false, "EXCEED1");
        public final static Property Exceed3 = new Property(202, String.class, "exceed3", false, "EXCEED3");
        public final static Property Never = new Property(203, String.class, "never", false, "NEVER");
        public final static Property Approach = new Property(204, String.class, "approach", false, "APPROACH");
        public final static Property Zzprotsign = new Property(205, String.class, "zzprotsign", false, "ZZPROTSIGN");
        public final static Property Zzclient = new Property(206, String.class, "zzclient", false, "ZZCLIENT");
        public final static Property Zzbp = new Property(207, String.class, "zzbp", false, "ZZBP");
        public final static Property Zznote = new Property(208, String.class, "zznote", false, "ZZNOTE");
        public final static Property Plan_year = new Property(209, String.class, "plan_year", false, "PLAN_YEAR");
        public final static Property Cooperate_time = new Property(210, String.class, "cooperate_time", false, "COOPERATE_TIME");
        public final static Property Cover_time = new Property(211, String.class, "cover_time", false, "COVER_TIME");
        /**
         * Sales_target01 to Sales_target12 take consecutive ordinals 212 to 223, so target n has
         * ordinal 211 + n and bind index 212 + n. For example, Sales_target07 has ordinal 218,
         * binds at 219 and is read from offset + 218.
         */
        public final static Property Sales_target01 = new Property(212, String.class, "sales_target01", false, "SALES_TARGET01");
        public final static Property Sales_target02 = new Property(213, String.class, "sales_target02", false, "SALES_TARGET02");
        public final static Property Sales_target03 = new Property(214, String.class, "sales_target03", false, "SALES_TARGET03");
        public final static Property Sales_target04 = new Property(215, String.class, "sales_target04", false, "SALES_TARGET04");
        public final static Property Sales_target05 = new Property(216, String.class, "sales_target05", false, "SALES_TARGET05");
        public final static Property Sales_target06 = new Property(217, String.class, "sales_target06", false, "SALES_TARGET06");
        public final static Property Sales_target07 = new Property(218, String.class, "sales_target07", false, "SALES_TARGET07");
        public final static Property Sales_target08 = new Property(219, String.class, "sales_target08", false, "SALES_TARGET08");
        public final static Property Sales_target09 = new Property(220, String.class, "sales_target09", false, "SALES_TARGET09");
        public final static Property Sales_target10 = new Property(221, String.class, "sales_target10", false, "SALES_TARGET10");
        public final static Property Sales_target11 = new Property(222, String.class, "sales_target11", false, "SALES_TARGET11");
        public final static Property Sales_target12 = new Property(223, String.class, "sales_target12", false, "SALES_TARGET12");
        public final static Property Last_year_bud = new Property(224, String.class, "last_year_bud", false, "LAST_YEAR_BUD");
        public final static Property Displaces_bud = new Property(225, String.class, "displaces_bud", false, "DISPLACES_BUD");
        public final static Property Complete_time = new Property(226, String.class, "complete_time", false, "COMPLETE_TIME");
        public final static Property Plan_note = new Property(227, String.class, "plan_note", false, "PLAN_NOTE");
        public final static Property Plan_cover = new Property(228, String.class, "plan_cover", false, "PLAN_COVER");
        /**
         * Zzisbarrel, ordinal 229, is the last plain String property. Everything after it is
         * stored through a converter.
         */
        public final static Property Zzisbarrel = new Property(229, String.class, "zzisbarrel", false, "ZZISBARREL");
        /**
         * First converted property, ordinal 230. The entity holds a List<PlanMarketEnetity>, but
         * the property is declared String.class because the column stores only the text that
         * plan_marketingConverter produces.
         */
        public final static Property Plan_marketing = new Property(230, String.class, "plan_marketing", false, "PLAN_MARKETING");
        /**
         * EventReqs and the other properties from ordinal 230 to 235 are declared String.class,
         * although the entity fields are Lists, because each column holds the text its converter
         * produces. A QueryBuilder condition on one of them therefore compares against that whole
         * text, not against individual list elements.
         */
        public final static Property EventReqs = new Property(231, String.class, "eventReqs", false, "EVENT_REQS");
        public final static Property EtEmployeeList = new Property(232, String.class, "etEmployeeList", false, "ET_EMPLOYEE_LIST");
        public final static Property EtDistributorList = new Property(233, String.class, "etDistributorList", false, "ET_DISTRIBUTOR_LIST");
        public final static Property EtSupplyer = new Property(234, String.class, "etSupplyer", false, "ET_SUPPLYER");
        /**
         * Highest ordinal, 235, so the table has 236 columns and the highest bindValues index is
         * 236. A field appended after it needs ordinal 236, a new column at the end of
         * createTable, bind index 237, and cursor column offset + 236 in both readEntity methods.
         */
        public final static Property EtZdType = new Property(235, String.class, "etZdType", false, "ET_ZD_TYPE");
    }

    /**
     * One converter object per List field, created with the DAO and reused by every bindValues and
     * readEntity call. The same converter both writes and parses a column. If its text format
     * changes, rows already on disk are read back through the new parser.
     */
    private final MarketingConverterPropertyConverter plan_marketingConverter = new MarketingConverterPropertyConverter();
    /**
     * Converts eventReqs for the EVENT_REQS column: bind index 232 on write and cursor column
     * offset + 231 on read. These field declarations, and the calls that name them, are the only
     * link between that column and its converter class.
     */
    private final PropertyConverterPropertyConverter eventReqsConverter = new PropertyConverterPropertyConverter();
    private final TerminalEmployerPropertyConverter etEmployeeListConverter = new TerminalEmployerPropertyConverter();
    /**
     * Converter for etDistributorList, used at bind index 234 and cursor column offset + 233. It
     * keeps no state between rows that this DAO relies on; each call receives a single list or a
     * single string.
     */
    private final JxsMorePropertyConverter etDistributorListConverter = new JxsMorePropertyConverter();
    private final TerminalSupplierPropertyConverter etSupplyerConverter = new TerminalSupplierPropertyConverter();
    /**
     * Converter for etZdType, the final column. Like the others, it is called on write only for a
     * non-null list and on read only for a non-NULL column, so this DAO never passes it a null
     * input.
     */
    private final TerminalLabelPropertyConverter etZdTypeConverter = new TerminalLabelPropertyConverter();

    /**
     * Builds the DAO from table metadata alone and passes no DaoSession to the base class.
     * Entities loaded this way are not tied to a session by this constructor.
     */
    public TerminalEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession. The session goes to the base class together with
     * the column metadata in config, so entities read through this DAO can be associated with that
     * session.
     */
    public TerminalEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: createTable(db, true) runs CREATE TABLE IF NOT EXISTS "TERMINAL_ENTITY" (...),
        // which does nothing when the table already exists. With false the prefix is empty, and
        // the call fails if the table exists. Neither form alters an existing table, so a column
        // added here never reaches an existing table through this method.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every identifier is double-quoted, so a column whose name matches an SQL keyword still
        // parses as a name. Only _id, TOTAL and IS_CHOOSE carry constraints; the remaining 233
        // columns are nullable TEXT. The two NOT NULL columns have no DEFAULT, so every insert
        // must bind them, and both bindValues methods bind them unconditionally.
        db.execSQL("CREATE TABLE " + constraint + "\"TERMINAL_ENTITY\" (" + //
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
                "\"ZZCHAIN_BRAND\" TEXT," + // 59: zzchain_brand
                "\"ZZCHAINTEL\" TEXT," + // 60: zzchaintel
                "\"ZZCHAINTYPE\" TEXT," + // 61: zzchaintype
                "\"ZZCHAINQUA\" TEXT," + // 62: zzchainqua
                "\"ZZCHAINNUM\" TEXT," + // 63: zzchainnum
                "\"ZZCUISINE\" TEXT," + // 64: zzcuisine
                "\"ZZCHARACTERISTIC\" TEXT," + // 65: zzcharacteristic
                "\"ZZPERCONSUME\" TEXT," + // 66: zzperconsume
                "\"ZZOPENTIME\" TEXT," + // 67: zzopentime
                "\"ZZFREEZER\" TEXT," + // 68: zzfreezer
                "\"REMARK\" TEXT," + // 69: remark
                "\"ZZWORKWILLING\" TEXT," + // 70: zzworkwilling
                "\"ZZDISPLAYWAY1\" TEXT," + // 71: zzdisplayway1
                "\"ZZDISPLAYWAY2\" TEXT," + // 72: zzdisplayway2
                "\"ZZDISPLAYWAY3\" TEXT," + // 73: zzdisplayway3
                "\"ZZDISPLAYWAY4\" TEXT," + // 74: zzdisplayway4
                "\"ZZPRONUM2\" TEXT," + // 75: zzpronum2
                "\"ZZPRONAME2\" TEXT," + // 76: zzproname2
                "\"ZZPRORANK\" TEXT," + // 77: zzprorank
                "\"ZZBEERRANK\" TEXT," + // 78: zzbeerrank
                "\"ZZKASYSTEM\" TEXT," + // 79: zzkasystem
                "\"FAXNUMBER\" TEXT," + // 80: faxnumber
                "\"URIADDR\" TEXT," + // 81: uriaddr
                "\"SMTPADDR\" TEXT," + // 82: smtpaddr
                "\"ZZORGANIZITONID\" TEXT," + // 83: zzorganizitonid
                "\"ZZSALESCHANNEL\" TEXT," + // 84: zzsaleschannel
                "\"ZZALCO\" TEXT," + // 85: zzalco
                "\"ZZSTORAGE\" TEXT," + // 86: zzstorage
                "\"ZZCASHIERNUM\" TEXT," + // 87: zzcashiernum
                "\"ZZDISTRIWAY\" TEXT," + // 88: zzdistriway
                "\"ZZDELIVERNOTE\" TEXT," + // 89: zzdelivernote
                "\"ZZDELIVERADDR\" TEXT," + // 90: zzdeliveraddr
                "\"ZZCARLIMITDESC\" TEXT," + // 91: zzcarlimitdesc
                "\"ZZKABEERNUM\" TEXT," + // 92: zzkabeernum
                "\"ZZKABEERPILE\" TEXT," + // 93: zzkabeerpile
                "\"ZZKANONBEERPILE\" TEXT," + // 94: zzkanonbeerpile
                "\"ZZKAICENUM\" TEXT," + // 95: zzkaicenum
                "\"ZZKACOLDNUM\" TEXT," + // 96: zzkacoldnum
                "\"ZZWHETCHAIN\" TEXT," + // 97: zzwhetchain
                "\"ZZFLD000052\" TEXT," + // 98: zzfld000052
                "\"ZZBIGBOXNUM\" TEXT," + // 99: zzbigboxnum
                "\"ZZMIDBOXNUM\" TEXT," + // 100: zzmidboxnum
                "\"ZZSMALLBOXNUM\" TEXT," + // 101: zzsmallboxnum
                "\"ZZDECKNAME\" TEXT," + // 102: zzdeckname
                "\"ZZBESTTIME\" TEXT," + // 103: zzbesttime
                "\"ZZPORNPRICE\" TEXT," + // 104: zzpornprice
                "\"ZZDAYREVENUE\" TEXT," + // 105: zzdayrevenue
                "\"APPUSER\" TEXT," + // 106: appuser
                "\"CHANNEL\" TEXT," + // 107: channel
                "\"CHDAT\" TEXT," + // 108: chdat
                "\"CHUSR\" TEXT," + // 109: chusr
                "\"DIVISION\" TEXT," + // 110: division
                "\"MODE\" TEXT," + // 111: mode
                "\"RLTYP\" TEXT," + // 112: rltyp
                "\"SALESGROUP\" TEXT," + // 113: salesgroup
                "\"SALESOFFICE\" TEXT," + // 114: salesoffice
                "\"SALESORG\" TEXT," + // 115: salesorg
                "\"SIGN\" TEXT," + // 116: sign
                "\"SIGN1\" TEXT," + // 117: sign1
                "\"TYP\" TEXT," + // 118: typ
                "\"XDELE\" TEXT," + // 119: xdele
                "\"ZZDDCL\" TEXT," + // 120: zzddcl
                "\"ZZLATITUDE\" TEXT," + // 121: zzlatitude
                "\"ZZLONGITUDE\" TEXT," + // 122: zzlongitude
                "\"ZZPERSON\" TEXT," + // 123: zzperson
                "\"ZZSTATUS1\" TEXT," + // 124: zzstatus1
                "\"ZZTELPHONE\" TEXT," + // 125: zztelphone
                "\"ACTUAL_COUNT\" TEXT," + // 126: actualCount
                "\"PLAN_COUNT\" TEXT," + // 127: planCount
                "\"CRDAT\" TEXT," + // 128: crdat
                "\"LASTVISITDATE\" TEXT," + // 129: lastvisitdate
                "\"LASTVISITTIME\" TEXT," + // 130: lastvisittime
                "\"YYDH\" TEXT," + // 131: yydh
                "\"ZZROAD\" TEXT," + // 132: zzroad
                "\"ZZSEQUENCE\" TEXT," + // 133: zzsequence
                "\"TOTAL\" INTEGER NOT NULL ," + // 134: total
                "\"ZZPER1ROLE\" TEXT," + // 135: zzper1role
                "\"ZZPER2ROLE\" TEXT," + // 136: zzper2role
                "\"ZZPER3ROLE\" TEXT," + // 137: zzper3role
                "\"ZZPER1HOBBY\" TEXT," + // 138: zzper1hobby
                "\"ZZPER2HOBBY\" TEXT," + // 139: zzper2hobby
                "\"ZZPER3HOBBY\" TEXT," + // 140: zzper3hobby
                "\"ZZRLDC\" TEXT," + // 141: zzrldc
                "\"PARTNERGUID\" TEXT," + // 142: partnerguid
                "\"EMPLOYEE\" TEXT," + // 143: employee
                "\"CREATENAME\" TEXT," + // 144: createname
                "\"ZAPTYPE\" TEXT," + // 145: zaptype
                "\"ZAPPSTATUS\" TEXT," + // 146: zappstatus
                "\"ZZORGANIZTIONID\" TEXT," + // 147: zzorganiztionid
                "\"ZAPPID\" TEXT," + // 148: zappid
                "\"ZZTABLE1\" TEXT," + // 149: zztable1
                "\"ZZCOMMENT\" TEXT," + // 150: zzcomment
                "\"ZZCXYNUM\" TEXT," + // 151: zzcxynum
                "\"ZZDXDZNUM\" TEXT," + // 152: zzdxdznum
                "\"IS_CHOOSE\" INTEGER NOT NULL ," + // 153: isChoose
                "\"ZZCZBZ\" TEXT," + // 154: zzczbz
                "\"ZZMINAREA\" TEXT," + // 155: zzminarea
                "\"EVENT_FLAG\" TEXT," + // 156: event_flag
                "\"QXZDBF\" TEXT," + // 157: qxzdbf
                "\"ZZARLM\" TEXT," + // 158: zzarlm
                "\"ZZLDBZ\" TEXT," + // 159: zzldbz
                "\"SALES_AREA\" TEXT," + // 160: sales_area
                "\"SALES_ORG\" TEXT," + // 161: sales_org
                "\"SALES_OFFICE\" TEXT," + // 162: sales_office
                "\"SALES_GROUP\" TEXT," + // 163: sales_group
                "\"SALES_STATION\" TEXT," + // 164: sales_station
                "\"ZZPROTOCOLSTR\" TEXT," + // 165: zzprotocolstr
                "\"ZZPROTOCOLEND\" TEXT," + // 166: zzprotocolend
                "\"ZZTMPOSITION\" TEXT," + // 167: zztmposition
                "\"ZZPOSITIONNAME\" TEXT," + // 168: zzpositionname
                "\"ZZMAINCONSAGE\" TEXT," + // 169: zzmainconsage
                "\"ZZMAINCONSSCEN\" TEXT," + // 170: zzmainconsscen
                "\"ZZMAINBEERPURC\" TEXT," + // 171: zzmainbeerpurc
                "\"ZZBEERDRINKDE\" TEXT," + // 172: zzbeerdrinkde
                "\"ZZCONSLEVEL\" TEXT," + // 173: zzconslevel
                "\"ZZBEERBUSIORIEN\" TEXT," + // 174: zzbeerbusiorien
                "\"ZZMAINCOMPMARK\" TEXT," + // 175: zzmaincompmark
                "\"ZZPERSONALNEED\" TEXT," + // 176: zzpersonalneed
                "\"ZZCOMMPOINTMAG\" TEXT," + // 177: zzcommpointmag
                "\"ZZCOMMPOINTLEV\" TEXT," + // 178: zzcommpointlev
                "\"ZZQIANJIEWANDIAN\" TEXT," + // 179: zzqianjiewandian
                "\"ZZTOPCOMMPOINT\" TEXT," + // 180: zztopcommpoint
                "\"ZZCOMMPOINTSRC\" TEXT," + // 181: zzcommpointsrc
                "\"ZZPLANCOOPSTA\" TEXT," + // 182: zzplancoopsta
                "\"ZZREACHEDMONTH\" TEXT," + // 183: zzreachedmonth
                "\"ZZPLANPROPERTIES\" TEXT," + // 184: zzplanproperties
                "\"ZZPRODCOVERPLANP\" TEXT," + // 185: zzprodcoverplanp
                "\"ZZQJWDPLAN\" TEXT," + // 186: zzqjwdplan
                "\"ZZCOREVOLUME\" TEXT," + // 187: zzcorevolume
                "\"ZZCOREVOLUME1\" TEXT," + // 188: zzcorevolume1
                "\"ZZCOREVOLUME2\" TEXT," + // 189: zzcorevolume2
                "\"ZZCOREVOLUMEMI\" TEXT," + // 190: zzcorevolumemi
                "\"ZZPRODCOVERACT\" TEXT," + // 191: zzprodcoveract
                "\"ZZACTIMAGESHOP\" TEXT," + // 192: zzactimageshop
                "\"ZZMAINCOMPBRAND\" TEXT," + // 193: zzmaincompbrand
                "\"ZZMAINCOMPSTR\" TEXT," + // 194: zzmaincompstr
                "\"ZZMAINCOMPEND\" TEXT," + // 195: zzmaincompend
                "\"ZZQJTTHEMEPLAN\" TEXT," + // 196: zzqjtthemeplan
                "\"ZZWDTTHEMEPLAN\" TEXT," + // 197: zzwdtthemeplan
                "\"ZZQJTTHEME\" TEXT," + // 198: zzqjttheme
                "\"ZZWDTTHEME\" TEXT," + // 199: zzwdttheme
                "\"HASADVENT\" TEXT," + // 200: hasadvent
                "\"EXCEED1\" TEXT," + // 201: exceed1
                "\"EXCEED3\" TEXT," + // 202: exceed3
                "\"NEVER\" TEXT," + // 203: never
                "\"APPROACH\" TEXT," + // 204: approach
                "\"ZZPROTSIGN\" TEXT," + // 205: zzprotsign
                "\"ZZCLIENT\" TEXT," + // 206: zzclient
                "\"ZZBP\" TEXT," + // 207: zzbp
                "\"ZZNOTE\" TEXT," + // 208: zznote
                "\"PLAN_YEAR\" TEXT," + // 209: plan_year
                "\"COOPERATE_TIME\" TEXT," + // 210: cooperate_time
                "\"COVER_TIME\" TEXT," + // 211: cover_time
                "\"SALES_TARGET01\" TEXT," + // 212: sales_target01
                "\"SALES_TARGET02\" TEXT," + // 213: sales_target02
                "\"SALES_TARGET03\" TEXT," + // 214: sales_target03
                "\"SALES_TARGET04\" TEXT," + // 215: sales_target04
                "\"SALES_TARGET05\" TEXT," + // 216: sales_target05
                "\"SALES_TARGET06\" TEXT," + // 217: sales_target06
                "\"SALES_TARGET07\" TEXT," + // 218: sales_target07
                "\"SALES_TARGET08\" TEXT," + // 219: sales_target08
                "\"SALES_TARGET09\" TEXT," + // 220: sales_target09
                "\"SALES_TARGET10\" TEXT," + // 221: sales_target10
                "\"SALES_TARGET11\" TEXT," + // 222: sales_target11
                "\"SALES_TARGET12\" TEXT," + // 223: sales_target12
                "\"LAST_YEAR_BUD\" TEXT," + // 224: last_year_bud
                "\"DISPLACES_BUD\" TEXT," + // 225: displaces_bud
                "\"COMPLETE_TIME\" TEXT," + // 226: complete_time
                "\"PLAN_NOTE\" TEXT," + // 227: plan_note
                "\"PLAN_COVER\" TEXT," + // 228: plan_cover
                "\"ZZISBARREL\" TEXT," + // 229: zzisbarrel
                "\"PLAN_MARKETING\" TEXT," + // 230: plan_marketing
                "\"EVENT_REQS\" TEXT," + // 231: eventReqs
                "\"ET_EMPLOYEE_LIST\" TEXT," + // 232: etEmployeeList
                "\"ET_DISTRIBUTOR_LIST\" TEXT," + // 233: etDistributorList
                "\"ET_SUPPLYER\" TEXT," + // 234: etSupplyer
                "\"ET_ZD_TYPE\" TEXT);"); // 235: etZdType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement is DROP TABLE "TERMINAL_ENTITY", and SQLite raises an
        // error when the table is absent. With true, the IF EXISTS form turns that case into a
        // no-op. Either way, all stored terminal rows go with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERMINAL_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Copies one entity's fields into a prepared statement through greenDAO's DatabaseStatement
     * wrapper. The SQLiteStatement overload below repeats the same steps on the platform statement
     * type. The two must match field for field and index for index, or rows written through one
     * path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TerminalEntity entity) {
        // Statements are reused between entities, and a parameter left unbound is NULL. Clearing
        // first is what turns each null field skipped below into a NULL column. Without it, a null
        // field would keep the value bound for the previous entity, for example the previous row's
        // partner.
        stmt.clearBindings();
 
        // id goes to index 1. When it is null nothing is bound, NULL reaches the INTEGER PRIMARY
        // KEY column, and SQLite assigns a new row id, which updateKeyAfterInsert then copies into
        // the entity. A non-null id makes the row take exactly that key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Every String field follows one pattern: read the getter once into a local, then bind at
        // ordinal + 1 only if the value is non-null. An empty string is not null, so it is stored
        // as empty text and readEntity returns "" for it. Only a null field comes back as null.
        String partner = entity.getPartner();
        if (partner != null) {
            stmt.bindString(2, partner);
        }
 
        // nameorg1 is ordinal 2 and binds at index 3. Holding the getter result in a local means
        // the value tested against null is the same value that gets bound, even if the getter
        // computes it rather than returning a stored field.
        String nameorg1 = entity.getNameorg1();
        if (nameorg1 != null) {
            stmt.bindString(3, nameorg1);
        }
 
        // region through zzadddetail, ordinals 3 to 8, bind at indices 4 to 9 in the order their
        // columns appear in createTable. All of these columns are TEXT, so swapping two of these
        // blocks would store each value in the other's column with no error from SQLite.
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
 
        // telnumber is ordinal 9 and binds at index 10. It is a different column from zztelphone,
        // which binds at 126. The DAO writes each from its own getter and never derives one from
        // the other.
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
 
        // info_flag, ordinal 13, binds at 14. The index numbers in this method are literal
        // constants, not computed from Properties. Inserting a property in the middle therefore
        // means renumbering every later bind call by hand, in both overloads.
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
 
        // zzstreet_num and zzstreet_txt, ordinals 18 and 19, bind at 19 and 20. Both are bound as
        // text, so a value such as "007" keeps its leading zeros in the column exactly as the
        // entity holds it.
        String zzstreet_num = entity.getZzstreet_num();
        if (zzstreet_num != null) {
            stmt.bindString(19, zzstreet_num);
        }
 
        String zzstreet_txt = entity.getZzstreet_txt();
        if (zzstreet_txt != null) {
            stmt.bindString(20, zzstreet_txt);
        }
 
        // zzstoretype1 is ordinal 20 and binds at 21, but zbn_type sits at ordinal 21 and index
        // 22, before zzstoretype2 to zzstoretype4 at 23 to 25. Binding follows ordinals, not name
        // order, so the four zzstoretype fields do not occupy consecutive indices.
        String zzstoretype1 = entity.getZzstoretype1();
        if (zzstoretype1 != null) {
            stmt.bindString(21, zzstoretype1);
        }
 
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
 
        // jxs01 to jxs03, ordinals 26 to 28, bind at 27 to 29 as three independent TEXT columns.
        // Nothing here keeps them consistent with one another; each stores exactly what its own
        // getter returns.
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
 
        // Three groups of four follow. zzper1name to zzper1tel bind at 33 to 36, the zzper2 fields
        // at 37 to 40, and the zzper3 fields at 41 to 44. The matching role and hobby fields bind
        // much later, at 136 to 141, because binding follows ordinals, not name groups.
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
 
        // zzprotocol, ordinal 47, binds at 48. zzprotocolstr and zzprotocolend are separate
        // columns, bound at 166 and 167, and nothing in this DAO links their values to this one.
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
 
        // zzchain_brand, ordinal 59, binds at 60, between zzchainname and zzchaintel. The six
        // chain fields take indices 59 to 64 with no gap. A partly filled set stores NULL in each
        // column whose getter returns null.
        String zzchain_brand = entity.getZzchain_brand();
        if (zzchain_brand != null) {
            stmt.bindString(60, zzchain_brand);
        }
 
        String zzchaintel = entity.getZzchaintel();
        if (zzchaintel != null) {
            stmt.bindString(61, zzchaintel);
        }
 
        String zzchaintype = entity.getZzchaintype();
        if (zzchaintype != null) {
            stmt.bindString(62, zzchaintype);
        }
 
        String zzchainqua = entity.getZzchainqua();
        if (zzchainqua != null) {
            stmt.bindString(63, zzchainqua);
        }
 
        String zzchainnum = entity.getZzchainnum();
        if (zzchainnum != null) {
            stmt.bindString(64, zzchainnum);
        }
 
        String zzcuisine = entity.getZzcuisine();
        if (zzcuisine != null) {
            stmt.bindString(65, zzcuisine);
        }
 
        String zzcharacteristic = entity.getZzcharacteristic();
        if (zzcharacteristic != null) {
            stmt.bindString(66, zzcharacteristic);
        }
 
        String zzperconsume = entity.getZzperconsume();
        if (zzperconsume != null) {
            stmt.bindString(67, zzperconsume);
        }
 
        String zzopentime = entity.getZzopentime();
        if (zzopentime != null) {
            stmt.bindString(68, zzopentime);
        }
 
        String zzfreezer = entity.getZzfreezer();
        if (zzfreezer != null) {
            stmt.bindString(69, zzfreezer);
        }
 
        // remark, ordinal 69, binds at 70. Text of any length goes in unchanged, because binding
        // passes the string as a parameter value; quotes or semicolons inside it are never parsed
        // as SQL.
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(70, remark);
        }
 
        String zzworkwilling = entity.getZzworkwilling();
        if (zzworkwilling != null) {
            stmt.bindString(71, zzworkwilling);
        }
 
        String zzdisplayway1 = entity.getZzdisplayway1();
        if (zzdisplayway1 != null) {
            stmt.bindString(72, zzdisplayway1);
        }
 
        String zzdisplayway2 = entity.getZzdisplayway2();
        if (zzdisplayway2 != null) {
            stmt.bindString(73, zzdisplayway2);
        }
 
        String zzdisplayway3 = entity.getZzdisplayway3();
        if (zzdisplayway3 != null) {
            stmt.bindString(74, zzdisplayway3);
        }
 
        String zzdisplayway4 = entity.getZzdisplayway4();
        if (zzdisplayway4 != null) {
            stmt.bindString(75, zzdisplayway4);
        }
 
        String zzpronum2 = entity.getZzpronum2();
        if (zzpronum2 != null) {
            stmt.bindString(76, zzpronum2);
        }
 
        String zzproname2 = entity.getZzproname2();
        if (zzproname2 != null) {
            stmt.bindString(77, zzproname2);
        }
 
        String zzprorank = entity.getZzprorank();
        if (zzprorank != null) {
            stmt.bindString(78, zzprorank);
        }
 
        String zzbeerrank = entity.getZzbeerrank();
        if (zzbeerrank != null) {
            stmt.bindString(79, zzbeerrank);
        }
 
        String zzkasystem = entity.getZzkasystem();
        if (zzkasystem != null) {
            stmt.bindString(80, zzkasystem);
        }
 
        // faxnumber, uriaddr and smtpaddr, ordinals 80 to 82, bind at 81 to 83 as plain text. The
        // DAO checks no format, so any string, including an empty one, is stored as given.
        String faxnumber = entity.getFaxnumber();
        if (faxnumber != null) {
            stmt.bindString(81, faxnumber);
        }
 
        String uriaddr = entity.getUriaddr();
        if (uriaddr != null) {
            stmt.bindString(82, uriaddr);
        }
 
        String smtpaddr = entity.getSmtpaddr();
        if (smtpaddr != null) {
            stmt.bindString(83, smtpaddr);
        }
 
        // zzorganizitonid binds at 84. Its near-twin zzorganiztionid binds at 148, and the two
        // getters feed two separate columns. A query on one column sees only what was stored
        // through that column's own field.
        String zzorganizitonid = entity.getZzorganizitonid();
        if (zzorganizitonid != null) {
            stmt.bindString(84, zzorganizitonid);
        }
 
        String zzsaleschannel = entity.getZzsaleschannel();
        if (zzsaleschannel != null) {
            stmt.bindString(85, zzsaleschannel);
        }
 
        String zzalco = entity.getZzalco();
        if (zzalco != null) {
            stmt.bindString(86, zzalco);
        }
 
        String zzstorage = entity.getZzstorage();
        if (zzstorage != null) {
            stmt.bindString(87, zzstorage);
        }
 
        String zzcashiernum = entity.getZzcashiernum();
        if (zzcashiernum != null) {
            stmt.bindString(88, zzcashiernum);
        }
 
        String zzdistriway = entity.getZzdistriway();
        if (zzdistriway != null) {
            stmt.bindString(89, zzdistriway);
        }
 
        String zzdelivernote = entity.getZzdelivernote();
        if (zzdelivernote != null) {
            stmt.bindString(90, zzdelivernote);
        }
 
        String zzdeliveraddr = entity.getZzdeliveraddr();
        if (zzdeliveraddr != null) {
            stmt.bindString(91, zzdeliveraddr);
        }
 
        String zzcarlimitdesc = entity.getZzcarlimitdesc();
        if (zzcarlimitdesc != null) {
            stmt.bindString(92, zzcarlimitdesc);
        }
 
        String zzkabeernum = entity.getZzkabeernum();
        if (zzkabeernum != null) {
            stmt.bindString(93, zzkabeernum);
        }
 
        String zzkabeerpile = entity.getZzkabeerpile();
        if (zzkabeerpile != null) {
            stmt.bindString(94, zzkabeerpile);
        }
 
        String zzkanonbeerpile = entity.getZzkanonbeerpile();
        if (zzkanonbeerpile != null) {
            stmt.bindString(95, zzkanonbeerpile);
        }
 
        String zzkaicenum = entity.getZzkaicenum();
        if (zzkaicenum != null) {
            stmt.bindString(96, zzkaicenum);
        }
 
        String zzkacoldnum = entity.getZzkacoldnum();
        if (zzkacoldnum != null) {
            stmt.bindString(97, zzkacoldnum);
        }
 
        String zzwhetchain = entity.getZzwhetchain();
        if (zzwhetchain != null) {
            stmt.bindString(98, zzwhetchain);
        }
 
        String zzfld000052 = entity.getZzfld000052();
        if (zzfld000052 != null) {
            stmt.bindString(99, zzfld000052);
        }
 
        // zzbigboxnum, zzmidboxnum and zzsmallboxnum, ordinals 99 to 101, bind at 100 to 102. From
        // here on the indices have three digits, which changes nothing for SQLite. Because the
        // values are text, an SQL SUM over them relies on SQLite converting text to numbers.
        String zzbigboxnum = entity.getZzbigboxnum();
        if (zzbigboxnum != null) {
            stmt.bindString(100, zzbigboxnum);
        }
 
        String zzmidboxnum = entity.getZzmidboxnum();
        if (zzmidboxnum != null) {
            stmt.bindString(101, zzmidboxnum);
        }
 
        String zzsmallboxnum = entity.getZzsmallboxnum();
        if (zzsmallboxnum != null) {
            stmt.bindString(102, zzsmallboxnum);
        }
 
        String zzdeckname = entity.getZzdeckname();
        if (zzdeckname != null) {
            stmt.bindString(103, zzdeckname);
        }
 
        String zzbesttime = entity.getZzbesttime();
        if (zzbesttime != null) {
            stmt.bindString(104, zzbesttime);
        }
 
        String zzpornprice = entity.getZzpornprice();
        if (zzpornprice != null) {
            stmt.bindString(105, zzpornprice);
        }
 
        String zzdayrevenue = entity.getZzdayrevenue();
        if (zzdayrevenue != null) {
            stmt.bindString(106, zzdayrevenue);
        }
 
        // appuser, ordinal 106, binds at 107. It is followed by channel through xdele at indices
        // 108 to 120, in exactly the order their columns appear in createTable.
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(107, appuser);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(108, channel);
        }
 
        String chdat = entity.getChdat();
        if (chdat != null) {
            stmt.bindString(109, chdat);
        }
 
        String chusr = entity.getChusr();
        if (chusr != null) {
            stmt.bindString(110, chusr);
        }
 
        String division = entity.getDivision();
        if (division != null) {
            stmt.bindString(111, division);
        }
 
        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(112, mode);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(113, rltyp);
        }
 
        String salesgroup = entity.getSalesgroup();
        if (salesgroup != null) {
            stmt.bindString(114, salesgroup);
        }
 
        String salesoffice = entity.getSalesoffice();
        if (salesoffice != null) {
            stmt.bindString(115, salesoffice);
        }
 
        // salesorg binds at 116, and its twin sales_org binds at 162. A terminal whose salesorg is
        // set but whose sales_org is left null is stored with SALESORG filled and SALES_ORG NULL.
        String salesorg = entity.getSalesorg();
        if (salesorg != null) {
            stmt.bindString(116, salesorg);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(117, sign);
        }
 
        String sign1 = entity.getSign1();
        if (sign1 != null) {
            stmt.bindString(118, sign1);
        }
 
        String typ = entity.getTyp();
        if (typ != null) {
            stmt.bindString(119, typ);
        }
 
        String xdele = entity.getXdele();
        if (xdele != null) {
            stmt.bindString(120, xdele);
        }
 
        String zzddcl = entity.getZzddcl();
        if (zzddcl != null) {
            stmt.bindString(121, zzddcl);
        }
 
        // zzlatitude and zzlongitude bind at 122 and 123 as text. Binding the string keeps exactly
        // the characters the entity holds, so a coordinate such as "36.0670" keeps its trailing
        // zero instead of being normalised to a number.
        String zzlatitude = entity.getZzlatitude();
        if (zzlatitude != null) {
            stmt.bindString(122, zzlatitude);
        }
 
        String zzlongitude = entity.getZzlongitude();
        if (zzlongitude != null) {
            stmt.bindString(123, zzlongitude);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(124, zzperson);
        }
 
        String zzstatus1 = entity.getZzstatus1();
        if (zzstatus1 != null) {
            stmt.bindString(125, zzstatus1);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(126, zztelphone);
        }
 
        // actualCount and planCount, ordinals 126 and 127, bind at 127 and 128 as text. Apart from
        // id and isChoose, only total at index 135 is bound with bindLong in this method.
        String actualCount = entity.getActualCount();
        if (actualCount != null) {
            stmt.bindString(127, actualCount);
        }
 
        String planCount = entity.getPlanCount();
        if (planCount != null) {
            stmt.bindString(128, planCount);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(129, crdat);
        }
 
        String lastvisitdate = entity.getLastvisitdate();
        if (lastvisitdate != null) {
            stmt.bindString(130, lastvisitdate);
        }
 
        String lastvisittime = entity.getLastvisittime();
        if (lastvisittime != null) {
            stmt.bindString(131, lastvisittime);
        }
 
        String yydh = entity.getYydh();
        if (yydh != null) {
            stmt.bindString(132, yydh);
        }
 
        String zzroad = entity.getZzroad();
        if (zzroad != null) {
            stmt.bindString(133, zzroad);
        }
 
        // zzsequence, ordinal 133, binds at 134 and is the last String before total. Because it is
        // text, ORDER BY ZZSEQUENCE compares characters, so "10" sorts before "2".
        String zzsequence = entity.getZzsequence();
        if (zzsequence != null) {
            stmt.bindString(134, zzsequence);
        }
 
        // total binds at 135 with no null test, because the property is a primitive int. TOTAL is
        // NOT NULL with no default, so skipping this bind would make every insert fail that
        // constraint.
        stmt.bindLong(135, entity.getTotal());
 
        // zzper1role, zzper2role and zzper3role bind at 136 to 138, then the three hobby fields
        // bind at 139 to 141. They sit after total because their ordinals are 135 to 140, one past
        // total's 134.
        String zzper1role = entity.getZzper1role();
        if (zzper1role != null) {
            stmt.bindString(136, zzper1role);
        }
 
        String zzper2role = entity.getZzper2role();
        if (zzper2role != null) {
            stmt.bindString(137, zzper2role);
        }
 
        String zzper3role = entity.getZzper3role();
        if (zzper3role != null) {
            stmt.bindString(138, zzper3role);
        }
 
        String zzper1hobby = entity.getZzper1hobby();
        if (zzper1hobby != null) {
            stmt.bindString(139, zzper1hobby);
        }
 
        String zzper2hobby = entity.getZzper2hobby();
        if (zzper2hobby != null) {
            stmt.bindString(140, zzper2hobby);
        }
 
        String zzper3hobby = entity.getZzper3hobby();
        if (zzper3hobby != null) {
            stmt.bindString(141, zzper3hobby);
        }
 
        String zzrldc = entity.getZzrldc();
        if (zzrldc != null) {
            stmt.bindString(142, zzrldc);
        }
 
        String partnerguid = entity.getPartnerguid();
        if (partnerguid != null) {
            stmt.bindString(143, partnerguid);
        }
 
        String employee = entity.getEmployee();
        if (employee != null) {
            stmt.bindString(144, employee);
        }
 
        String createname = entity.getCreatename();
        if (createname != null) {
            stmt.bindString(145, createname);
        }
 
        String zaptype = entity.getZaptype();
        if (zaptype != null) {
            stmt.bindString(146, zaptype);
        }
 
        String zappstatus = entity.getZappstatus();
        if (zappstatus != null) {
            stmt.bindString(147, zappstatus);
        }
 
        String zzorganiztionid = entity.getZzorganiztionid();
        if (zzorganiztionid != null) {
            stmt.bindString(148, zzorganiztionid);
        }
 
        // zaptype, zappstatus and zappid bind at 146, 147 and 149, with zzorganiztionid between
        // them at 148, because binding follows ordinals. zzorganiztionid at 148 is not the same
        // column as zzorganizitonid at 84.
        String zappid = entity.getZappid();
        if (zappid != null) {
            stmt.bindString(149, zappid);
        }
 
        String zztable1 = entity.getZztable1();
        if (zztable1 != null) {
            stmt.bindString(150, zztable1);
        }
 
        String zzcomment = entity.getZzcomment();
        if (zzcomment != null) {
            stmt.bindString(151, zzcomment);
        }
 
        String zzcxynum = entity.getZzcxynum();
        if (zzcxynum != null) {
            stmt.bindString(152, zzcxynum);
        }
 
        // zzdxdznum, ordinal 152, binds at 153 and is the last String before isChoose. The two
        // primitive fields, total and isChoose, are the only breaks in the string pattern before
        // the List fields.
        String zzdxdznum = entity.getZzdxdznum();
        if (zzdxdznum != null) {
            stmt.bindString(153, zzdxdznum);
        }
 
        // isChoose binds at 154 as 1 or 0 with no null test. IS_CHOOSE is NOT NULL with no
        // default, so this bind is required on every insert. Example: an entity with isChoose true
        // stores 1 and loads back as true.
        stmt.bindLong(154, entity.getIsChoose() ? 1L: 0L);
 
        // From zzczbz (ordinal 154, index 155) onward the optional-text pattern resumes. Indices
        // stay exactly one above ordinals all the way to 236.
        String zzczbz = entity.getZzczbz();
        if (zzczbz != null) {
            stmt.bindString(155, zzczbz);
        }
 
        String zzminarea = entity.getZzminarea();
        if (zzminarea != null) {
            stmt.bindString(156, zzminarea);
        }
 
        String event_flag = entity.getEvent_flag();
        if (event_flag != null) {
            stmt.bindString(157, event_flag);
        }
 
        String qxzdbf = entity.getQxzdbf();
        if (qxzdbf != null) {
            stmt.bindString(158, qxzdbf);
        }
 
        String zzarlm = entity.getZzarlm();
        if (zzarlm != null) {
            stmt.bindString(159, zzarlm);
        }
 
        String zzldbz = entity.getZzldbz();
        if (zzldbz != null) {
            stmt.bindString(160, zzldbz);
        }
 
        // sales_area through sales_station, ordinals 160 to 164, bind at 161 to 165. sales_group
        // at 164 is a different column from salesgroup at 114; each stores only its own getter's
        // value.
        String sales_area = entity.getSales_area();
        if (sales_area != null) {
            stmt.bindString(161, sales_area);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(162, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(163, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(164, sales_group);
        }
 
        String sales_station = entity.getSales_station();
        if (sales_station != null) {
            stmt.bindString(165, sales_station);
        }
 
        String zzprotocolstr = entity.getZzprotocolstr();
        if (zzprotocolstr != null) {
            stmt.bindString(166, zzprotocolstr);
        }
 
        String zzprotocolend = entity.getZzprotocolend();
        if (zzprotocolend != null) {
            stmt.bindString(167, zzprotocolend);
        }
 
        String zztmposition = entity.getZztmposition();
        if (zztmposition != null) {
            stmt.bindString(168, zztmposition);
        }
 
        String zzpositionname = entity.getZzpositionname();
        if (zzpositionname != null) {
            stmt.bindString(169, zzpositionname);
        }
 
        // zzmainconsage to zzpersonalneed, ordinals 169 to 176, bind at 170 to 177 as eight
        // independent text columns. Each may be null on its own, leaving that one column NULL
        // while the others are filled.
        String zzmainconsage = entity.getZzmainconsage();
        if (zzmainconsage != null) {
            stmt.bindString(170, zzmainconsage);
        }
 
        String zzmainconsscen = entity.getZzmainconsscen();
        if (zzmainconsscen != null) {
            stmt.bindString(171, zzmainconsscen);
        }
 
        String zzmainbeerpurc = entity.getZzmainbeerpurc();
        if (zzmainbeerpurc != null) {
            stmt.bindString(172, zzmainbeerpurc);
        }
 
        String zzbeerdrinkde = entity.getZzbeerdrinkde();
        if (zzbeerdrinkde != null) {
            stmt.bindString(173, zzbeerdrinkde);
        }
 
        String zzconslevel = entity.getZzconslevel();
        if (zzconslevel != null) {
            stmt.bindString(174, zzconslevel);
        }
 
        String zzbeerbusiorien = entity.getZzbeerbusiorien();
        if (zzbeerbusiorien != null) {
            stmt.bindString(175, zzbeerbusiorien);
        }
 
        String zzmaincompmark = entity.getZzmaincompmark();
        if (zzmaincompmark != null) {
            stmt.bindString(176, zzmaincompmark);
        }
 
        String zzpersonalneed = entity.getZzpersonalneed();
        if (zzpersonalneed != null) {
            stmt.bindString(177, zzpersonalneed);
        }
 
        // zzcommpointmag through zzqjwdplan, ordinals 177 to 186, bind at 178 to 187. No value in
        // this range is checked, trimmed or converted; each string is stored exactly as its getter
        // returns it.
        String zzcommpointmag = entity.getZzcommpointmag();
        if (zzcommpointmag != null) {
            stmt.bindString(178, zzcommpointmag);
        }
 
        String zzcommpointlev = entity.getZzcommpointlev();
        if (zzcommpointlev != null) {
            stmt.bindString(179, zzcommpointlev);
        }
 
        String zzqianjiewandian = entity.getZzqianjiewandian();
        if (zzqianjiewandian != null) {
            stmt.bindString(180, zzqianjiewandian);
        }
 
        String zztopcommpoint = entity.getZztopcommpoint();
        if (zztopcommpoint != null) {
            stmt.bindString(181, zztopcommpoint);
        }
 
        String zzcommpointsrc = entity.getZzcommpointsrc();
        if (zzcommpointsrc != null) {
            stmt.bindString(182, zzcommpointsrc);
        }
 
        String zzplancoopsta = entity.getZzplancoopsta();
        if (zzplancoopsta != null) {
            stmt.bindString(183, zzplancoopsta);
        }
 
        String zzreachedmonth = entity.getZzreachedmonth();
        if (zzreachedmonth != null) {
            stmt.bindString(184, zzreachedmonth);
        }
 
        String zzplanproperties = entity.getZzplanproperties();
        if (zzplanproperties != null) {
            stmt.bindString(185, zzplanproperties);
        }
 
        String zzprodcoverplanp = entity.getZzprodcoverplanp();
        if (zzprodcoverplanp != null) {
            stmt.bindString(186, zzprodcoverplanp);
        }
 
        String zzqjwdplan = entity.getZzqjwdplan();
        if (zzqjwdplan != null) {
            stmt.bindString(187, zzqjwdplan);
        }
 
        // zzcorevolume, zzcorevolume1, zzcorevolume2 and zzcorevolumemi bind at 188 to 191 as four
        // text columns. The DAO does not add, compare or reconcile them.
        String zzcorevolume = entity.getZzcorevolume();
        if (zzcorevolume != null) {
            stmt.bindString(188, zzcorevolume);
        }
 
        String zzcorevolume1 = entity.getZzcorevolume1();
        if (zzcorevolume1 != null) {
            stmt.bindString(189, zzcorevolume1);
        }
 
        String zzcorevolume2 = entity.getZzcorevolume2();
        if (zzcorevolume2 != null) {
            stmt.bindString(190, zzcorevolume2);
        }
 
        String zzcorevolumemi = entity.getZzcorevolumemi();
        if (zzcorevolumemi != null) {
            stmt.bindString(191, zzcorevolumemi);
        }
 
        String zzprodcoveract = entity.getZzprodcoveract();
        if (zzprodcoveract != null) {
            stmt.bindString(192, zzprodcoveract);
        }
 
        String zzactimageshop = entity.getZzactimageshop();
        if (zzactimageshop != null) {
            stmt.bindString(193, zzactimageshop);
        }
 
        String zzmaincompbrand = entity.getZzmaincompbrand();
        if (zzmaincompbrand != null) {
            stmt.bindString(194, zzmaincompbrand);
        }
 
        String zzmaincompstr = entity.getZzmaincompstr();
        if (zzmaincompstr != null) {
            stmt.bindString(195, zzmaincompstr);
        }
 
        String zzmaincompend = entity.getZzmaincompend();
        if (zzmaincompend != null) {
            stmt.bindString(196, zzmaincompend);
        }
 
        String zzqjtthemeplan = entity.getZzqjtthemeplan();
        if (zzqjtthemeplan != null) {
            stmt.bindString(197, zzqjtthemeplan);
        }
 
        String zzwdtthemeplan = entity.getZzwdtthemeplan();
        if (zzwdtthemeplan != null) {
            stmt.bindString(198, zzwdtthemeplan);
        }
 
        String zzqjttheme = entity.getZzqjttheme();
        if (zzqjttheme != null) {
            stmt.bindString(199, zzqjttheme);
        }
 
        String zzwdttheme = entity.getZzwdttheme();
        if (zzwdttheme != null) {
            stmt.bindString(200, zzwdttheme);
        }
 
        // hasadvent, exceed1, exceed3, never and approach bind at 201 to 205. No exceed2 field
        // exists, so exceed3 takes index 203, directly after exceed1 at 202.
        String hasadvent = entity.getHasadvent();
        if (hasadvent != null) {
            stmt.bindString(201, hasadvent);
        }
 
        String exceed1 = entity.getExceed1();
        if (exceed1 != null) {
            stmt.bindString(202, exceed1);
        }
 
        String exceed3 = entity.getExceed3();
        if (exceed3 != null) {
            stmt.bindString(203, exceed3);
        }
 
        String never = entity.getNever();
        if (never != null) {
            stmt.bindString(204, never);
        }
 
        String approach = entity.getApproach();
        if (approach != null) {
            stmt.bindString(205, approach);
        }
 
        String zzprotsign = entity.getZzprotsign();
        if (zzprotsign != null) {
            stmt.bindString(206, zzprotsign);
        }
 
        String zzclient = entity.getZzclient();
        if (zzclient != null) {
            stmt.bindString(207, zzclient);
        }
 
        String zzbp = entity.getZzbp();
        if (zzbp != null) {
            stmt.bindString(208, zzbp);
        }
 
        String zznote = entity.getZznote();
        if (zznote != null) {
            stmt.bindString(209, zznote);
        }
 
        // plan_year, cooperate_time and cover_time bind at 210 to 212, just before the twelve
        // sales_target fields. Like the others, they are optional text.
        String plan_year = entity.getPlan_year();
        if (plan_year != null) {
            stmt.bindString(210, plan_year);
        }
 
        String cooperate_time = entity.getCooperate_time();
        if (cooperate_time != null) {
            stmt.bindString(211, cooperate_time);
        }
 
        String cover_time = entity.getCover_time();
        if (cover_time != null) {
            stmt.bindString(212, cover_time);
        }
 
        // sales_target01 to sales_target12 bind at 213 to 224, so the two-digit suffix plus 212
        // gives the index. For example, sales_target07 binds at 219 and is read back from offset +
        // 218.
        String sales_target01 = entity.getSales_target01();
        if (sales_target01 != null) {
            stmt.bindString(213, sales_target01);
        }
 
        String sales_target02 = entity.getSales_target02();
        if (sales_target02 != null) {
            stmt.bindString(214, sales_target02);
        }
 
        String sales_target03 = entity.getSales_target03();
        if (sales_target03 != null) {
            stmt.bindString(215, sales_target03);
        }
 
        String sales_target04 = entity.getSales_target04();
        if (sales_target04 != null) {
            stmt.bindString(216, sales_target04);
        }
 
        String sales_target05 = entity.getSales_target05();
        if (sales_target05 != null) {
            stmt.bindString(217, sales_target05);
        }
 
        String sales_target06 = entity.getSales_target06();
        if (sales_target06 != null) {
            stmt.bindString(218, sales_target06);
        }
 
        String sales_target07 = entity.getSales_target07();
        if (sales_target07 != null) {
            stmt.bindString(219, sales_target07);
        }
 
        String sales_target08 = entity.getSales_target08();
        if (sales_target08 != null) {
            stmt.bindString(220, sales_target08);
        }
 
        String sales_target09 = entity.getSales_target09();
        if (sales_target09 != null) {
            stmt.bindString(221, sales_target09);
        }
 
        String sales_target10 = entity.getSales_target10();
        if (sales_target10 != null) {
            stmt.bindString(222, sales_target10);
        }
 
        String sales_target11 = entity.getSales_target11();
        if (sales_target11 != null) {
            stmt.bindString(223, sales_target11);
        }
 
        String sales_target12 = entity.getSales_target12();
        if (sales_target12 != null) {
            stmt.bindString(224, sales_target12);
        }
 
        // last_year_bud, displaces_bud, complete_time, plan_note and plan_cover bind at 225 to
        // 229, each skipped when null so its column stays NULL.
        String last_year_bud = entity.getLast_year_bud();
        if (last_year_bud != null) {
            stmt.bindString(225, last_year_bud);
        }
 
        String displaces_bud = entity.getDisplaces_bud();
        if (displaces_bud != null) {
            stmt.bindString(226, displaces_bud);
        }
 
        String complete_time = entity.getComplete_time();
        if (complete_time != null) {
            stmt.bindString(227, complete_time);
        }
 
        String plan_note = entity.getPlan_note();
        if (plan_note != null) {
            stmt.bindString(228, plan_note);
        }
 
        String plan_cover = entity.getPlan_cover();
        if (plan_cover != null) {
            stmt.bindString(229, plan_cover);
        }
 
        // zzisbarrel, ordinal 229, binds at 230 and is the last plain String field. The six fields
        // after it are Lists and go through converters before binding.
        String zzisbarrel = entity.getZzisbarrel();
        if (zzisbarrel != null) {
            stmt.bindString(230, zzisbarrel);
        }
 
        // plan_marketing binds at 231. A null list skips the bind and leaves PLAN_MARKETING NULL,
        // while any non-null list, even an empty one, is first turned into text by its converter.
        // bindString requires a non-null string, so the converter must return non-null text for a
        // non-null list.
        List<PlanMarketEnetity> plan_marketing = entity.getPlan_marketing();
        if (plan_marketing != null) {
            stmt.bindString(231, plan_marketingConverter.convertToDatabaseValue(plan_marketing));
        }
 
        // eventReqs binds at 232 through eventReqsConverter. Each List column is written whole on
        // every save, so changing one element replaces the entire serialized text in the column.
        List<EventReqsEntity> eventReqs = entity.getEventReqs();
        if (eventReqs != null) {
            stmt.bindString(232, eventReqsConverter.convertToDatabaseValue(eventReqs));
        }
 
        // etEmployeeList binds at 233. The elements are embedded in this single column, and this
        // method writes no rows anywhere else for them. They cannot be filtered element by element
        // through QueryBuilder, and they are loaded with the terminal every time.
        List<TerminalEmployeeEntity> etEmployeeList = entity.getEtEmployeeList();
        if (etEmployeeList != null) {
            stmt.bindString(233, etEmployeeListConverter.convertToDatabaseValue(etEmployeeList));
        }
 
        // etDistributorList binds at 234 through etDistributorListConverter. A null list and an
        // empty list can differ on disk: the first is NULL, while the second is whatever text the
        // converter returns for no elements.
        List<JxsMoreEntity> etDistributorList = entity.getEtDistributorList();
        if (etDistributorList != null) {
            stmt.bindString(234, etDistributorListConverter.convertToDatabaseValue(etDistributorList));
        }
 
        // etSupplyer binds at 235. The converter runs inside this bind call, so an exception
        // thrown while serializing ends bindValues here, before etZdType at index 236 is bound.
        List<TerminalSupplierEntity> etSupplyer = entity.getEtSupplyer();
        if (etSupplyer != null) {
            stmt.bindString(235, etSupplyerConverter.convertToDatabaseValue(etSupplyer));
        }
 
        // etZdType binds at 236, the highest index, matching the 236 columns declared in
        // createTable. SQLite rejects a bind index beyond the statement's placeholders, so an
        // index past 236 here requires a matching new column.
        List<TerminalLabelEntity> etZdType = entity.getEtZdType();
        if (etZdType != null) {
            stmt.bindString(236, etZdTypeConverter.convertToDatabaseValue(etZdType));
        }
    }

    /**
     * The same mapping for the platform SQLiteStatement type, kept index for index with the
     * DatabaseStatement version above. Which overload runs depends on the statement type in use,
     * so a field changed in only one of them would be stored differently depending on that path.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TerminalEntity entity) {
        // As above, clearing matters because the statement object outlives a single call. Every
        // parameter this call does not bind must read as NULL, not as the value left by the last
        // entity.
        stmt.clearBindings();
 
        // Example: saving a new entity whose id is null leaves index 1 unbound. SQLite assigns the
        // next row id, say 42, and updateKeyAfterInsert then sets the entity's id to 42.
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
 
        // telnumber at 10. Like every text field, its value is bound as a parameter and never
        // concatenated into SQL, so any characters it contains are stored exactly as they are.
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
 
        // zzper1name at 33 opens the block of three four-field groups that ends with zzper3tel at
        // 44. Within each group the order is name, bir, po, tel.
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
 
        String zzchain_brand = entity.getZzchain_brand();
        if (zzchain_brand != null) {
            stmt.bindString(60, zzchain_brand);
        }
 
        String zzchaintel = entity.getZzchaintel();
        if (zzchaintel != null) {
            stmt.bindString(61, zzchaintel);
        }
 
        String zzchaintype = entity.getZzchaintype();
        if (zzchaintype != null) {
            stmt.bindString(62, zzchaintype);
        }
 
        String zzchainqua = entity.getZzchainqua();
        if (zzchainqua != null) {
            stmt.bindString(63, zzchainqua);
        }
 
        // zzchainnum at 64 closes the six chain fields, and zzcuisine at 65 follows. Each chain
        // field is optional on its own.
        String zzchainnum = entity.getZzchainnum();
        if (zzchainnum != null) {
            stmt.bindString(64, zzchainnum);
        }
 
        String zzcuisine = entity.getZzcuisine();
        if (zzcuisine != null) {
            stmt.bindString(65, zzcuisine);
        }
 
        String zzcharacteristic = entity.getZzcharacteristic();
        if (zzcharacteristic != null) {
            stmt.bindString(66, zzcharacteristic);
        }
 
        String zzperconsume = entity.getZzperconsume();
        if (zzperconsume != null) {
            stmt.bindString(67, zzperconsume);
        }
 
        String zzopentime = entity.getZzopentime();
        if (zzopentime != null) {
            stmt.bindString(68, zzopentime);
        }
 
        String zzfreezer = entity.getZzfreezer();
        if (zzfreezer != null) {
            stmt.bindString(69, zzfreezer);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(70, remark);
        }
 
        String zzworkwilling = entity.getZzworkwilling();
        if (zzworkwilling != null) {
            stmt.bindString(71, zzworkwilling);
        }
 
        String zzdisplayway1 = entity.getZzdisplayway1();
        if (zzdisplayway1 != null) {
            stmt.bindString(72, zzdisplayway1);
        }
 
        String zzdisplayway2 = entity.getZzdisplayway2();
        if (zzdisplayway2 != null) {
            stmt.bindString(73, zzdisplayway2);
        }
 
        String zzdisplayway3 = entity.getZzdisplayway3();
        if (zzdisplayway3 != null) {
            stmt.bindString(74, zzdisplayway3);
        }
 
        String zzdisplayway4 = entity.getZzdisplayway4();
        if (zzdisplayway4 != null) {
            stmt.bindString(75, zzdisplayway4);
        }
 
        String zzpronum2 = entity.getZzpronum2();
        if (zzpronum2 != null) {
            stmt.bindString(76, zzpronum2);
        }
 
        String zzproname2 = entity.getZzproname2();
        if (zzproname2 != null) {
            stmt.bindString(77, zzproname2);
        }
 
        String zzprorank = entity.getZzprorank();
        if (zzprorank != null) {
            stmt.bindString(78, zzprorank);
        }
 
        String zzbeerrank = entity.getZzbeerrank();
        if (zzbeerrank != null) {
            stmt.bindString(79, zzbeerrank);
        }
 
        String zzkasystem = entity.getZzkasystem();
        if (zzkasystem != null) {
            stmt.bindString(80, zzkasystem);
        }
 
        String faxnumber = entity.getFaxnumber();
        if (faxnumber != null) {
            stmt.bindString(81, faxnumber);
        }
 
        String uriaddr = entity.getUriaddr();
        if (uriaddr != null) {
            stmt.bindString(82, uriaddr);
        }
 
        String smtpaddr = entity.getSmtpaddr();
        if (smtpaddr != null) {
            stmt.bindString(83, smtpaddr);
        }
 
        // zzorganizitonid at 84, a different column from zzorganiztionid at 148 further down. Each
        // is bound only from its own getter.
        String zzorganizitonid = entity.getZzorganizitonid();
        if (zzorganizitonid != null) {
            stmt.bindString(84, zzorganizitonid);
        }
 
        String zzsaleschannel = entity.getZzsaleschannel();
        if (zzsaleschannel != null) {
            stmt.bindString(85, zzsaleschannel);
        }
 
        String zzalco = entity.getZzalco();
        if (zzalco != null) {
            stmt.bindString(86, zzalco);
        }
 
        String zzstorage = entity.getZzstorage();
        if (zzstorage != null) {
            stmt.bindString(87, zzstorage);
        }
 
        String zzcashiernum = entity.getZzcashiernum();
        if (zzcashiernum != null) {
            stmt.bindString(88, zzcashiernum);
        }
 
        String zzdistriway = entity.getZzdistriway();
        if (zzdistriway != null) {
            stmt.bindString(89, zzdistriway);
        }
 
        String zzdelivernote = entity.getZzdelivernote();
        if (zzdelivernote != null) {
            stmt.bindString(90, zzdelivernote);
        }
 
        String zzdeliveraddr = entity.getZzdeliveraddr();
        if (zzdeliveraddr != null) {
            stmt.bindString(91, zzdeliveraddr);
        }
 
        String zzcarlimitdesc = entity.getZzcarlimitdesc();
        if (zzcarlimitdesc != null) {
            stmt.bindString(92, zzcarlimitdesc);
        }
 
        String zzkabeernum = entity.getZzkabeernum();
        if (zzkabeernum != null) {
            stmt.bindString(93, zzkabeernum);
        }
 
        String zzkabeerpile = entity.getZzkabeerpile();
        if (zzkabeerpile != null) {
            stmt.bindString(94, zzkabeerpile);
        }
 
        String zzkanonbeerpile = entity.getZzkanonbeerpile();
        if (zzkanonbeerpile != null) {
            stmt.bindString(95, zzkanonbeerpile);
        }
 
        String zzkaicenum = entity.getZzkaicenum();
        if (zzkaicenum != null) {
            stmt.bindString(96, zzkaicenum);
        }
 
        String zzkacoldnum = entity.getZzkacoldnum();
        if (zzkacoldnum != null) {
            stmt.bindString(97, zzkacoldnum);
        }
 
        String zzwhetchain = entity.getZzwhetchain();
        if (zzwhetchain != null) {
            stmt.bindString(98, zzwhetchain);
        }
 
        String zzfld000052 = entity.getZzfld000052();
        if (zzfld000052 != null) {
            stmt.bindString(99, zzfld000052);
        }
 
        String zzbigboxnum = entity.getZzbigboxnum();
        if (zzbigboxnum != null) {
            stmt.bindString(100, zzbigboxnum);
        }
 
        String zzmidboxnum = entity.getZzmidboxnum();
        if (zzmidboxnum != null) {
            stmt.bindString(101, zzmidboxnum);
        }
 
        String zzsmallboxnum = entity.getZzsmallboxnum();
        if (zzsmallboxnum != null) {
            stmt.bindString(102, zzsmallboxnum);
        }
 
        String zzdeckname = entity.getZzdeckname();
        if (zzdeckname != null) {
            stmt.bindString(103, zzdeckname);
        }
 
        String zzbesttime = entity.getZzbesttime();
        if (zzbesttime != null) {
            stmt.bindString(104, zzbesttime);
        }
 
        String zzpornprice = entity.getZzpornprice();
        if (zzpornprice != null) {
            stmt.bindString(105, zzpornprice);
        }
 
        // zzdayrevenue at 106 is held as text. This method binds no field as a number except id,
        // total and isChoose.
        String zzdayrevenue = entity.getZzdayrevenue();
        if (zzdayrevenue != null) {
            stmt.bindString(106, zzdayrevenue);
        }
 
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(107, appuser);
        }
 
        String channel = entity.getChannel();
        if (channel != null) {
            stmt.bindString(108, channel);
        }
 
        String chdat = entity.getChdat();
        if (chdat != null) {
            stmt.bindString(109, chdat);
        }
 
        String chusr = entity.getChusr();
        if (chusr != null) {
            stmt.bindString(110, chusr);
        }
 
        String division = entity.getDivision();
        if (division != null) {
            stmt.bindString(111, division);
        }
 
        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(112, mode);
        }
 
        String rltyp = entity.getRltyp();
        if (rltyp != null) {
            stmt.bindString(113, rltyp);
        }
 
        String salesgroup = entity.getSalesgroup();
        if (salesgroup != null) {
            stmt.bindString(114, salesgroup);
        }
 
        String salesoffice = entity.getSalesoffice();
        if (salesoffice != null) {
            stmt.bindString(115, salesoffice);
        }
 
        String salesorg = entity.getSalesorg();
        if (salesorg != null) {
            stmt.bindString(116, salesorg);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(117, sign);
        }
 
        String sign1 = entity.getSign1();
        if (sign1 != null) {
            stmt.bindString(118, sign1);
        }
 
        String typ = entity.getTyp();
        if (typ != null) {
            stmt.bindString(119, typ);
        }
 
        String xdele = entity.getXdele();
        if (xdele != null) {
            stmt.bindString(120, xdele);
        }
 
        String zzddcl = entity.getZzddcl();
        if (zzddcl != null) {
            stmt.bindString(121, zzddcl);
        }
 
        String zzlatitude = entity.getZzlatitude();
        if (zzlatitude != null) {
            stmt.bindString(122, zzlatitude);
        }
 
        String zzlongitude = entity.getZzlongitude();
        if (zzlongitude != null) {
            stmt.bindString(123, zzlongitude);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(124, zzperson);
        }
 
        String zzstatus1 = entity.getZzstatus1();
        if (zzstatus1 != null) {
            stmt.bindString(125, zzstatus1);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(126, zztelphone);
        }
 
        String actualCount = entity.getActualCount();
        if (actualCount != null) {
            stmt.bindString(127, actualCount);
        }
 
        String planCount = entity.getPlanCount();
        if (planCount != null) {
            stmt.bindString(128, planCount);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(129, crdat);
        }
 
        String lastvisitdate = entity.getLastvisitdate();
        if (lastvisitdate != null) {
            stmt.bindString(130, lastvisitdate);
        }
 
        String lastvisittime = entity.getLastvisittime();
        if (lastvisittime != null) {
            stmt.bindString(131, lastvisittime);
        }
 
        String yydh = entity.getYydh();
        if (yydh != null) {
            stmt.bindString(132, yydh);
        }
 
        String zzroad = entity.getZzroad();
        if (zzroad != null) {
            stmt.bindString(133, zzroad);
        }
 
        String zzsequence = entity.getZzsequence();
        if (zzsequence != null) {
            stmt.bindString(134, zzsequence);
        }
 
        // total at 135, bound unconditionally as in the other overload. bindLong widens the int
        // without loss, so any int value survives the round trip through getInt in readEntity.
        stmt.bindLong(135, entity.getTotal());
 
        String zzper1role = entity.getZzper1role();
        if (zzper1role != null) {
            stmt.bindString(136, zzper1role);
        }
 
        String zzper2role = entity.getZzper2role();
        if (zzper2role != null) {
            stmt.bindString(137, zzper2role);
        }
 
        String zzper3role = entity.getZzper3role();
        if (zzper3role != null) {
            stmt.bindString(138, zzper3role);
        }
 
        String zzper1hobby = entity.getZzper1hobby();
        if (zzper1hobby != null) {
            stmt.bindString(139, zzper1hobby);
        }
 
        String zzper2hobby = entity.getZzper2hobby();
        if (zzper2hobby != null) {
            stmt.bindString(140, zzper2hobby);
        }
 
        String zzper3hobby = entity.getZzper3hobby();
        if (zzper3hobby != null) {
            stmt.bindString(141, zzper3hobby);
        }
 
        String zzrldc = entity.getZzrldc();
        if (zzrldc != null) {
            stmt.bindString(142, zzrldc);
        }
 
        String partnerguid = entity.getPartnerguid();
        if (partnerguid != null) {
            stmt.bindString(143, partnerguid);
        }
 
        String employee = entity.getEmployee();
        if (employee != null) {
            stmt.bindString(144, employee);
        }
 
        String createname = entity.getCreatename();
        if (createname != null) {
            stmt.bindString(145, createname);
        }
 
        String zaptype = entity.getZaptype();
        if (zaptype != null) {
            stmt.bindString(146, zaptype);
        }
 
        String zappstatus = entity.getZappstatus();
        if (zappstatus != null) {
            stmt.bindString(147, zappstatus);
        }
 
        String zzorganiztionid = entity.getZzorganiztionid();
        if (zzorganiztionid != null) {
            stmt.bindString(148, zzorganiztionid);
        }
 
        String zappid = entity.getZappid();
        if (zappid != null) {
            stmt.bindString(149, zappid);
        }
 
        String zztable1 = entity.getZztable1();
        if (zztable1 != null) {
            stmt.bindString(150, zztable1);
        }
 
        String zzcomment = entity.getZzcomment();
        if (zzcomment != null) {
            stmt.bindString(151, zzcomment);
        }
 
        String zzcxynum = entity.getZzcxynum();
        if (zzcxynum != null) {
            stmt.bindString(152, zzcxynum);
        }
 
        String zzdxdznum = entity.getZzdxdznum();
        if (zzdxdznum != null) {
            stmt.bindString(153, zzdxdznum);
        }
 
        // isChoose at 154 as 1L or 0L. A boolean has no null state, which matches the NOT NULL
        // column.
        stmt.bindLong(154, entity.getIsChoose() ? 1L: 0L);
 
        String zzczbz = entity.getZzczbz();
        if (zzczbz != null) {
            stmt.bindString(155, zzczbz);
        }
 
        String zzminarea = entity.getZzminarea();
        if (zzminarea != null) {
            stmt.bindString(156, zzminarea);
        }
 
        String event_flag = entity.getEvent_flag();
        if (event_flag != null) {
            stmt.bindString(157, event_flag);
        }
 
        String qxzdbf = entity.getQxzdbf();
        if (qxzdbf != null) {
            stmt.bindString(158, qxzdbf);
        }
 
        String zzarlm = entity.getZzarlm();
        if (zzarlm != null) {
            stmt.bindString(159, zzarlm);
        }
 
        String zzldbz = entity.getZzldbz();
        if (zzldbz != null) {
            stmt.bindString(160, zzldbz);
        }
 
        // sales_area to sales_station at 161 to 165, directly after zzldbz at 160.
        String sales_area = entity.getSales_area();
        if (sales_area != null) {
            stmt.bindString(161, sales_area);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(162, sales_org);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(163, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(164, sales_group);
        }
 
        String sales_station = entity.getSales_station();
        if (sales_station != null) {
            stmt.bindString(165, sales_station);
        }
 
        String zzprotocolstr = entity.getZzprotocolstr();
        if (zzprotocolstr != null) {
            stmt.bindString(166, zzprotocolstr);
        }
 
        String zzprotocolend = entity.getZzprotocolend();
        if (zzprotocolend != null) {
            stmt.bindString(167, zzprotocolend);
        }
 
        String zztmposition = entity.getZztmposition();
        if (zztmposition != null) {
            stmt.bindString(168, zztmposition);
        }
 
        String zzpositionname = entity.getZzpositionname();
        if (zzpositionname != null) {
            stmt.bindString(169, zzpositionname);
        }
 
        String zzmainconsage = entity.getZzmainconsage();
        if (zzmainconsage != null) {
            stmt.bindString(170, zzmainconsage);
        }
 
        String zzmainconsscen = entity.getZzmainconsscen();
        if (zzmainconsscen != null) {
            stmt.bindString(171, zzmainconsscen);
        }
 
        String zzmainbeerpurc = entity.getZzmainbeerpurc();
        if (zzmainbeerpurc != null) {
            stmt.bindString(172, zzmainbeerpurc);
        }
 
        String zzbeerdrinkde = entity.getZzbeerdrinkde();
        if (zzbeerdrinkde != null) {
            stmt.bindString(173, zzbeerdrinkde);
        }
 
        String zzconslevel = entity.getZzconslevel();
        if (zzconslevel != null) {
            stmt.bindString(174, zzconslevel);
        }
 
        String zzbeerbusiorien = entity.getZzbeerbusiorien();
        if (zzbeerbusiorien != null) {
            stmt.bindString(175, zzbeerbusiorien);
        }
 
        String zzmaincompmark = entity.getZzmaincompmark();
        if (zzmaincompmark != null) {
            stmt.bindString(176, zzmaincompmark);
        }
 
        String zzpersonalneed = entity.getZzpersonalneed();
        if (zzpersonalneed != null) {
            stmt.bindString(177, zzpersonalneed);
        }
 
        String zzcommpointmag = entity.getZzcommpointmag();
        if (zzcommpointmag != null) {
            stmt.bindString(178, zzcommpointmag);
        }
 
        String zzcommpointlev = entity.getZzcommpointlev();
        if (zzcommpointlev != null) {
            stmt.bindString(179, zzcommpointlev);
        }
 
        String zzqianjiewandian = entity.getZzqianjiewandian();
        if (zzqianjiewandian != null) {
            stmt.bindString(180, zzqianjiewandian);
        }
 
        String zztopcommpoint = entity.getZztopcommpoint();
        if (zztopcommpoint != null) {
            stmt.bindString(181, zztopcommpoint);
        }
 
        String zzcommpointsrc = entity.getZzcommpointsrc();
        if (zzcommpointsrc != null) {
            stmt.bindString(182, zzcommpointsrc);
        }
 
        String zzplancoopsta = entity.getZzplancoopsta();
        if (zzplancoopsta != null) {
            stmt.bindString(183, zzplancoopsta);
        }
 
        String zzreachedmonth = entity.getZzreachedmonth();
        if (zzreachedmonth != null) {
            stmt.bindString(184, zzreachedmonth);
        }
 
        String zzplanproperties = entity.getZzplanproperties();
        if (zzplanproperties != null) {
            stmt.bindString(185, zzplanproperties);
        }
 
        String zzprodcoverplanp = entity.getZzprodcoverplanp();
        if (zzprodcoverplanp != null) {
            stmt.bindString(186, zzprodcoverplanp);
        }
 
        String zzqjwdplan = entity.getZzqjwdplan();
        if (zzqjwdplan != null) {
            stmt.bindString(187, zzqjwdplan);
        }
 
        String zzcorevolume = entity.getZzcorevolume();
        if (zzcorevolume != null) {
            stmt.bindString(188, zzcorevolume);
        }
 
        String zzcorevolume1 = entity.getZzcorevolume1();
        if (zzcorevolume1 != null) {
            stmt.bindString(189, zzcorevolume1);
        }
 
        String zzcorevolume2 = entity.getZzcorevolume2();
        if (zzcorevolume2 != null) {
            stmt.bindString(190, zzcorevolume2);
        }
 
        String zzcorevolumemi = entity.getZzcorevolumemi();
        if (zzcorevolumemi != null) {
            stmt.bindString(191, zzcorevolumemi);
        }
 
        String zzprodcoveract = entity.getZzprodcoveract();
        if (zzprodcoveract != null) {
            stmt.bindString(192, zzprodcoveract);
        }
 
        String zzactimageshop = entity.getZzactimageshop();
        if (zzactimageshop != null) {
            stmt.bindString(193, zzactimageshop);
        }
 
        String zzmaincompbrand = entity.getZzmaincompbrand();
        if (zzmaincompbrand != null) {
            stmt.bindString(194, zzmaincompbrand);
        }
 
        String zzmaincompstr = entity.getZzmaincompstr();
        if (zzmaincompstr != null) {
            stmt.bindString(195, zzmaincompstr);
        }
 
        String zzmaincompend = entity.getZzmaincompend();
        if (zzmaincompend != null) {
            stmt.bindString(196, zzmaincompend);
        }
 
        String zzqjtthemeplan = entity.getZzqjtthemeplan();
        if (zzqjtthemeplan != null) {
            stmt.bindString(197, zzqjtthemeplan);
        }
 
        String zzwdtthemeplan = entity.getZzwdtthemeplan();
        if (zzwdtthemeplan != null) {
            stmt.bindString(198, zzwdtthemeplan);
        }
 
        String zzqjttheme = entity.getZzqjttheme();
        if (zzqjttheme != null) {
            stmt.bindString(199, zzqjttheme);
        }
 
        String zzwdttheme = entity.getZzwdttheme();
        if (zzwdttheme != null) {
            stmt.bindString(200, zzwdttheme);
        }
 
        String hasadvent = entity.getHasadvent();
        if (hasadvent != null) {
            stmt.bindString(201, hasadvent);
        }
 
        String exceed1 = entity.getExceed1();
        if (exceed1 != null) {
            stmt.bindString(202, exceed1);
        }
 
        String exceed3 = entity.getExceed3();
        if (exceed3 != null) {
            stmt.bindString(203, exceed3);
        }
 
        String never = entity.getNever();
        if (never != null) {
            stmt.bindString(204, never);
        }
 
        String approach = entity.getApproach();
        if (approach != null) {
            stmt.bindString(205, approach);
        }
 
        String zzprotsign = entity.getZzprotsign();
        if (zzprotsign != null) {
            stmt.bindString(206, zzprotsign);
        }
 
        String zzclient = entity.getZzclient();
        if (zzclient != null) {
            stmt.bindString(207, zzclient);
        }
 
        String zzbp = entity.getZzbp();
        if (zzbp != null) {
            stmt.bindString(208, zzbp);
        }
 
        String zznote = entity.getZznote();
        if (zznote != null) {
            stmt.bindString(209, zznote);
        }
 
        String plan_year = entity.getPlan_year();
        if (plan_year != null) {
            stmt.bindString(210, plan_year);
        }
 
        String cooperate_time = entity.getCooperate_time();
        if (cooperate_time != null) {
            stmt.bindString(211, cooperate_time);
        }
 
        String cover_time = entity.getCover_time();
        if (cover_time != null) {
            stmt.bindString(212, cover_time);
        }
 
        // sales_target01 at 213. The twelve targets run to 224 with no gap, in suffix order.
        String sales_target01 = entity.getSales_target01();
        if (sales_target01 != null) {
            stmt.bindString(213, sales_target01);
        }
 
        String sales_target02 = entity.getSales_target02();
        if (sales_target02 != null) {
            stmt.bindString(214, sales_target02);
        }
 
        String sales_target03 = entity.getSales_target03();
        if (sales_target03 != null) {
            stmt.bindString(215, sales_target03);
        }
 
        String sales_target04 = entity.getSales_target04();
        if (sales_target04 != null) {
            stmt.bindString(216, sales_target04);
        }
 
        String sales_target05 = entity.getSales_target05();
        if (sales_target05 != null) {
            stmt.bindString(217, sales_target05);
        }
 
        String sales_target06 = entity.getSales_target06();
        if (sales_target06 != null) {
            stmt.bindString(218, sales_target06);
        }
 
        String sales_target07 = entity.getSales_target07();
        if (sales_target07 != null) {
            stmt.bindString(219, sales_target07);
        }
 
        String sales_target08 = entity.getSales_target08();
        if (sales_target08 != null) {
            stmt.bindString(220, sales_target08);
        }
 
        String sales_target09 = entity.getSales_target09();
        if (sales_target09 != null) {
            stmt.bindString(221, sales_target09);
        }
 
        String sales_target10 = entity.getSales_target10();
        if (sales_target10 != null) {
            stmt.bindString(222, sales_target10);
        }
 
        String sales_target11 = entity.getSales_target11();
        if (sales_target11 != null) {
            stmt.bindString(223, sales_target11);
        }
 
        String sales_target12 = entity.getSales_target12();
        if (sales_target12 != null) {
            stmt.bindString(224, sales_target12);
        }
 
        String last_year_bud = entity.getLast_year_bud();
        if (last_year_bud != null) {
            stmt.bindString(225, last_year_bud);
        }
 
        String displaces_bud = entity.getDisplaces_bud();
        if (displaces_bud != null) {
            stmt.bindString(226, displaces_bud);
        }
 
        String complete_time = entity.getComplete_time();
        if (complete_time != null) {
            stmt.bindString(227, complete_time);
        }
 
        String plan_note = entity.getPlan_note();
        if (plan_note != null) {
            stmt.bindString(228, plan_note);
        }
 
        String plan_cover = entity.getPlan_cover();
        if (plan_cover != null) {
            stmt.bindString(229, plan_cover);
        }
 
        String zzisbarrel = entity.getZzisbarrel();
        if (zzisbarrel != null) {
            stmt.bindString(230, zzisbarrel);
        }
 
        // The six converter calls below run again in this overload, so each list is serialized
        // once per statement execution. A large list costs that work on every insert or update of
        // the terminal.
        List<PlanMarketEnetity> plan_marketing = entity.getPlan_marketing();
        if (plan_marketing != null) {
            stmt.bindString(231, plan_marketingConverter.convertToDatabaseValue(plan_marketing));
        }
 
        List<EventReqsEntity> eventReqs = entity.getEventReqs();
        if (eventReqs != null) {
            stmt.bindString(232, eventReqsConverter.convertToDatabaseValue(eventReqs));
        }
 
        List<TerminalEmployeeEntity> etEmployeeList = entity.getEtEmployeeList();
        if (etEmployeeList != null) {
            stmt.bindString(233, etEmployeeListConverter.convertToDatabaseValue(etEmployeeList));
        }
 
        List<JxsMoreEntity> etDistributorList = entity.getEtDistributorList();
        if (etDistributorList != null) {
            stmt.bindString(234, etDistributorListConverter.convertToDatabaseValue(etDistributorList));
        }
 
        List<TerminalSupplierEntity> etSupplyer = entity.getEtSupplyer();
        if (etSupplyer != null) {
            stmt.bindString(235, etSupplyerConverter.convertToDatabaseValue(etSupplyer));
        }
 
        // etZdType at 236 ends the statement, as the last bind of the other overload does.
        List<TerminalLabelEntity> etZdType = entity.getEtZdType();
        if (etZdType != null) {
            stmt.bindString(236, etZdTypeConverter.convertToDatabaseValue(etZdType));
        }
    }

    /**
     * Reads only the key of a row: a NULL _id gives null, otherwise the long value. id is ordinal
     * 0, so with offset 0 it reads column 0, and with offset 10 it reads column 10.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new TerminalEntity from one cursor row, taking the entity's columns from offset
     * onward. The offset lets these columns start later in a wider cursor: with offset 5, id comes
     * from column 5, total from column 139 and etZdType from column 240.
     */
    @Override
    public TerminalEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals exactly, so the 236 values must stay in this
        // order. Nullable columns are tested with isNull first, so that a NULL becomes a Java
        // null. total and isChoose are read directly because their columns are NOT NULL. The six
        // List columns go through their converters only when non-NULL.
        TerminalEntity entity = new TerminalEntity( //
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
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // zzchain_brand
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // zzchaintel
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // zzchaintype
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // zzchainqua
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // zzchainnum
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // zzcuisine
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // zzcharacteristic
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // zzperconsume
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // zzopentime
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // zzfreezer
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // remark
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // zzworkwilling
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // zzdisplayway1
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // zzdisplayway2
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // zzdisplayway3
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // zzdisplayway4
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // zzpronum2
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // zzproname2
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // zzprorank
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // zzbeerrank
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // zzkasystem
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // faxnumber
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // uriaddr
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // smtpaddr
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // zzorganizitonid
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // zzsaleschannel
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // zzalco
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // zzstorage
            cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87), // zzcashiernum
            cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88), // zzdistriway
            cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89), // zzdelivernote
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // zzdeliveraddr
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // zzcarlimitdesc
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // zzkabeernum
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // zzkabeerpile
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // zzkanonbeerpile
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // zzkaicenum
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // zzkacoldnum
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // zzwhetchain
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // zzfld000052
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // zzbigboxnum
            cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100), // zzmidboxnum
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101), // zzsmallboxnum
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // zzdeckname
            cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103), // zzbesttime
            cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104), // zzpornprice
            cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105), // zzdayrevenue
            cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106), // appuser
            cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107), // channel
            cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108), // chdat
            cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109), // chusr
            cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110), // division
            cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111), // mode
            cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112), // rltyp
            cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113), // salesgroup
            cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114), // salesoffice
            cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115), // salesorg
            cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116), // sign
            cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117), // sign1
            cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118), // typ
            cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119), // xdele
            cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120), // zzddcl
            cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121), // zzlatitude
            cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122), // zzlongitude
            cursor.isNull(offset + 123) ? null : cursor.getString(offset + 123), // zzperson
            cursor.isNull(offset + 124) ? null : cursor.getString(offset + 124), // zzstatus1
            cursor.isNull(offset + 125) ? null : cursor.getString(offset + 125), // zztelphone
            cursor.isNull(offset + 126) ? null : cursor.getString(offset + 126), // actualCount
            cursor.isNull(offset + 127) ? null : cursor.getString(offset + 127), // planCount
            cursor.isNull(offset + 128) ? null : cursor.getString(offset + 128), // crdat
            cursor.isNull(offset + 129) ? null : cursor.getString(offset + 129), // lastvisitdate
            cursor.isNull(offset + 130) ? null : cursor.getString(offset + 130), // lastvisittime
            cursor.isNull(offset + 131) ? null : cursor.getString(offset + 131), // yydh
            cursor.isNull(offset + 132) ? null : cursor.getString(offset + 132), // zzroad
            cursor.isNull(offset + 133) ? null : cursor.getString(offset + 133), // zzsequence
            cursor.getInt(offset + 134), // total
            cursor.isNull(offset + 135) ? null : cursor.getString(offset + 135), // zzper1role
            cursor.isNull(offset + 136) ? null : cursor.getString(offset + 136), // zzper2role
            cursor.isNull(offset + 137) ? null : cursor.getString(offset + 137), // zzper3role
            cursor.isNull(offset + 138) ? null : cursor.getString(offset + 138), // zzper1hobby
            cursor.isNull(offset + 139) ? null : cursor.getString(offset + 139), // zzper2hobby
            cursor.isNull(offset + 140) ? null : cursor.getString(offset + 140), // zzper3hobby
            cursor.isNull(offset + 141) ? null : cursor.getString(offset + 141), // zzrldc
            cursor.isNull(offset + 142) ? null : cursor.getString(offset + 142), // partnerguid
            cursor.isNull(offset + 143) ? null : cursor.getString(offset + 143), // employee
            cursor.isNull(offset + 144) ? null : cursor.getString(offset + 144), // createname
            cursor.isNull(offset + 145) ? null : cursor.getString(offset + 145), // zaptype
            cursor.isNull(offset + 146) ? null : cursor.getString(offset + 146), // zappstatus
            cursor.isNull(offset + 147) ? null : cursor.getString(offset + 147), // zzorganiztionid
            cursor.isNull(offset + 148) ? null : cursor.getString(offset + 148), // zappid
            cursor.isNull(offset + 149) ? null : cursor.getString(offset + 149), // zztable1
            cursor.isNull(offset + 150) ? null : cursor.getString(offset + 150), // zzcomment
            cursor.isNull(offset + 151) ? null : cursor.getString(offset + 151), // zzcxynum
            cursor.isNull(offset + 152) ? null : cursor.getString(offset + 152), // zzdxdznum
            cursor.getShort(offset + 153) != 0, // isChoose
            cursor.isNull(offset + 154) ? null : cursor.getString(offset + 154), // zzczbz
            cursor.isNull(offset + 155) ? null : cursor.getString(offset + 155), // zzminarea
            cursor.isNull(offset + 156) ? null : cursor.getString(offset + 156), // event_flag
            cursor.isNull(offset + 157) ? null : cursor.getString(offset + 157), // qxzdbf
            cursor.isNull(offset + 158) ? null : cursor.getString(offset + 158), // zzarlm
            cursor.isNull(offset + 159) ? null : cursor.getString(offset + 159), // zzldbz
            cursor.isNull(offset + 160) ? null : cursor.getString(offset + 160), // sales_area
            cursor.isNull(offset + 161) ? null : cursor.getString(offset + 161), // sales_org
            cursor.isNull(offset + 162) ? null : cursor.getString(offset + 162), // sales_office
            cursor.isNull(offset + 163) ? null : cursor.getString(offset + 163), // sales_group
            cursor.isNull(offset + 164) ? null : cursor.getString(offset + 164), // sales_station
            cursor.isNull(offset + 165) ? null : cursor.getString(offset + 165), // zzprotocolstr
            cursor.isNull(offset + 166) ? null : cursor.getString(offset + 166), // zzprotocolend
            cursor.isNull(offset + 167) ? null : cursor.getString(offset + 167), // zztmposition
            cursor.isNull(offset + 168) ? null : cursor.getString(offset + 168), // zzpositionname
            cursor.isNull(offset + 169) ? null : cursor.getString(offset + 169), // zzmainconsage
            cursor.isNull(offset + 170) ? null : cursor.getString(offset + 170), // zzmainconsscen
            cursor.isNull(offset + 171) ? null : cursor.getString(offset + 171), // zzmainbeerpurc
            cursor.isNull(offset + 172) ? null : cursor.getString(offset + 172), // zzbeerdrinkde
            cursor.isNull(offset + 173) ? null : cursor.getString(offset + 173), // zzconslevel
            cursor.isNull(offset + 174) ? null : cursor.getString(offset + 174), // zzbeerbusiorien
            cursor.isNull(offset + 175) ? null : cursor.getString(offset + 175), // zzmaincompmark
            cursor.isNull(offset + 176) ? null : cursor.getString(offset + 176), // zzpersonalneed
            cursor.isNull(offset + 177) ? null : cursor.getString(offset + 177), // zzcommpointmag
            cursor.isNull(offset + 178) ? null : cursor.getString(offset + 178), // zzcommpointlev
            cursor.isNull(offset + 179) ? null : cursor.getString(offset + 179), // zzqianjiewandian
            cursor.isNull(offset + 180) ? null : cursor.getString(offset + 180), // zztopcommpoint
            cursor.isNull(offset + 181) ? null : cursor.getString(offset + 181), // zzcommpointsrc
            cursor.isNull(offset + 182) ? null : cursor.getString(offset + 182), // zzplancoopsta
            cursor.isNull(offset + 183) ? null : cursor.getString(offset + 183), // zzreachedmonth
            cursor.isNull(offset + 184) ? null : cursor.getString(offset + 184), // zzplanproperties
            cursor.isNull(offset + 185) ? null : cursor.getString(offset + 185), // zzprodcoverplanp
            cursor.isNull(offset + 186) ? null : cursor.getString(offset + 186), // zzqjwdplan
            cursor.isNull(offset + 187) ? null : cursor.getString(offset + 187), // zzcorevolume
            cursor.isNull(offset + 188) ? null : cursor.getString(offset + 188), // zzcorevolume1
            cursor.isNull(offset + 189) ? null : cursor.getString(offset + 189), // zzcorevolume2
            cursor.isNull(offset + 190) ? null : cursor.getString(offset + 190), // zzcorevolumemi
            cursor.isNull(offset + 191) ? null : cursor.getString(offset + 191), // zzprodcoveract
            cursor.isNull(offset + 192) ? null : cursor.getString(offset + 192), // zzactimageshop
            cursor.isNull(offset + 193) ? null : cursor.getString(offset + 193), // zzmaincompbrand
            cursor.isNull(offset + 194) ? null : cursor.getString(offset + 194), // zzmaincompstr
            cursor.isNull(offset + 195) ? null : cursor.getString(offset + 195), // zzmaincompend
            cursor.isNull(offset + 196) ? null : cursor.getString(offset + 196), // zzqjtthemeplan
            cursor.isNull(offset + 197) ? null : cursor.getString(offset + 197), // zzwdtthemeplan
            cursor.isNull(offset + 198) ? null : cursor.getString(offset + 198), // zzqjttheme
            cursor.isNull(offset + 199) ? null : cursor.getString(offset + 199), // zzwdttheme
            cursor.isNull(offset + 200) ? null : cursor.getString(offset + 200), // hasadvent
            cursor.isNull(offset + 201) ? null : cursor.getString(offset + 201), // exceed1
            cursor.isNull(offset + 202) ? null : cursor.getString(offset + 202), // exceed3
            cursor.isNull(offset + 203) ? null : cursor.getString(offset + 203), // never
            cursor.isNull(offset + 204) ? null : cursor.getString(offset + 204), // approach
            cursor.isNull(offset + 205) ? null : cursor.getString(offset + 205), // zzprotsign
            cursor.isNull(offset + 206) ? null : cursor.getString(offset + 206), // zzclient
            cursor.isNull(offset + 207) ? null : cursor.getString(offset + 207), // zzbp
            cursor.isNull(offset + 208) ? null : cursor.getString(offset + 208), // zznote
            cursor.isNull(offset + 209) ? null : cursor.getString(offset + 209), // plan_year
            cursor.isNull(offset + 210) ? null : cursor.getString(offset + 210), // cooperate_time
            cursor.isNull(offset + 211) ? null : cursor.getString(offset + 211), // cover_time
            cursor.isNull(offset + 212) ? null : cursor.getString(offset + 212), // sales_target01
            cursor.isNull(offset + 213) ? null : cursor.getString(offset + 213), // sales_target02
            cursor.isNull(offset + 214) ? null : cursor.getString(offset + 214), // sales_target03
            cursor.isNull(offset + 215) ? null : cursor.getString(offset + 215), // sales_target04
            cursor.isNull(offset + 216) ? null : cursor.getString(offset + 216), // sales_target05
            cursor.isNull(offset + 217) ? null : cursor.getString(offset + 217), // sales_target06
            cursor.isNull(offset + 218) ? null : cursor.getString(offset + 218), // sales_target07
            cursor.isNull(offset + 219) ? null : cursor.getString(offset + 219), // sales_target08
            cursor.isNull(offset + 220) ? null : cursor.getString(offset + 220), // sales_target09
            cursor.isNull(offset + 221) ? null : cursor.getString(offset + 221), // sales_target10
            cursor.isNull(offset + 222) ? null : cursor.getString(offset + 222), // sales_target11
            cursor.isNull(offset + 223) ? null : cursor.getString(offset + 223), // sales_target12
            cursor.isNull(offset + 224) ? null : cursor.getString(offset + 224), // last_year_bud
            cursor.isNull(offset + 225) ? null : cursor.getString(offset + 225), // displaces_bud
            cursor.isNull(offset + 226) ? null : cursor.getString(offset + 226), // complete_time
            cursor.isNull(offset + 227) ? null : cursor.getString(offset + 227), // plan_note
            cursor.isNull(offset + 228) ? null : cursor.getString(offset + 228), // plan_cover
            cursor.isNull(offset + 229) ? null : cursor.getString(offset + 229), // zzisbarrel
            cursor.isNull(offset + 230) ? null : plan_marketingConverter.convertToEntityProperty(cursor.getString(offset + 230)), // plan_marketing
            cursor.isNull(offset + 231) ? null : eventReqsConverter.convertToEntityProperty(cursor.getString(offset + 231)), // eventReqs
            cursor.isNull(offset + 232) ? null : etEmployeeListConverter.convertToEntityProperty(cursor.getString(offset + 232)), // etEmployeeList
            cursor.isNull(offset + 233) ? null : etDistributorListConverter.convertToEntityProperty(cursor.getString(offset + 233)), // etDistributorList
            cursor.isNull(offset + 234) ? null : etSupplyerConverter.convertToEntityProperty(cursor.getString(offset + 234)), // etSupplyer
            cursor.isNull(offset + 235) ? null : etZdTypeConverter.convertToEntityProperty(cursor.getString(offset + 235)) // etZdType
        );
        // A fresh object on every call. Refreshing an existing instance uses the overload below,
        // which overwrites fields in place.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, in ordinal order, so
     * after this call the object matches the row. A NULL column sets the field to null, discarding
     * any value the entity held before; nothing of the old state is kept.
     */
    @Override
    public void readEntity(Cursor cursor, TerminalEntity entity, int offset) {
        // Even the key is replaced. Reading a row with a different _id into this object changes
        // its identity, and getKey reports the new id afterwards.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // partner from offset + 1. The setter receives null for a NULL column and the stored text
        // otherwise, including an empty string written by bindValues.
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
        // info_flag from offset + 13, matching bind index 14. In both read methods, the cursor
        // column minus offset equals the ordinal, and the bind index equals the ordinal plus one.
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
        // zzper1name from offset + 32, which bindValues wrote at index 33. The zzper1, zzper2 and
        // zzper3 groups fill offsets 32 to 43 in the same order they were bound.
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
        entity.setZzchain_brand(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setZzchaintel(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setZzchaintype(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setZzchainqua(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setZzchainnum(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setZzcuisine(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setZzcharacteristic(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        entity.setZzperconsume(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setZzopentime(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setZzfreezer(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setRemark(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setZzworkwilling(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setZzdisplayway1(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setZzdisplayway2(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setZzdisplayway3(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setZzdisplayway4(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setZzpronum2(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        entity.setZzproname2(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setZzprorank(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setZzbeerrank(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setZzkasystem(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        // faxnumber from offset + 80. Text columns undergo no conversion on read, so the string
        // comes back exactly as it was bound.
        entity.setFaxnumber(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setUriaddr(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setSmtpaddr(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setZzorganizitonid(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setZzsaleschannel(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        entity.setZzalco(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setZzstorage(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        entity.setZzcashiernum(cursor.isNull(offset + 87) ? null : cursor.getString(offset + 87));
        entity.setZzdistriway(cursor.isNull(offset + 88) ? null : cursor.getString(offset + 88));
        entity.setZzdelivernote(cursor.isNull(offset + 89) ? null : cursor.getString(offset + 89));
        entity.setZzdeliveraddr(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setZzcarlimitdesc(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setZzkabeernum(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setZzkabeerpile(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setZzkanonbeerpile(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setZzkaicenum(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        entity.setZzkacoldnum(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        entity.setZzwhetchain(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setZzfld000052(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        entity.setZzbigboxnum(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        entity.setZzmidboxnum(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
        entity.setZzsmallboxnum(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        entity.setZzdeckname(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        entity.setZzbesttime(cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103));
        entity.setZzpornprice(cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104));
        entity.setZzdayrevenue(cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105));
        entity.setAppuser(cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106));
        entity.setChannel(cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107));
        entity.setChdat(cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108));
        entity.setChusr(cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109));
        entity.setDivision(cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110));
        entity.setMode(cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111));
        entity.setRltyp(cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112));
        entity.setSalesgroup(cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113));
        entity.setSalesoffice(cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114));
        entity.setSalesorg(cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115));
        entity.setSign(cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116));
        entity.setSign1(cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117));
        entity.setTyp(cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118));
        entity.setXdele(cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119));
        entity.setZzddcl(cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120));
        // zzlatitude from offset + 121 as a String. Converting it to a number is left to the code
        // that reads the entity.
        entity.setZzlatitude(cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121));
        entity.setZzlongitude(cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122));
        entity.setZzperson(cursor.isNull(offset + 123) ? null : cursor.getString(offset + 123));
        entity.setZzstatus1(cursor.isNull(offset + 124) ? null : cursor.getString(offset + 124));
        entity.setZztelphone(cursor.isNull(offset + 125) ? null : cursor.getString(offset + 125));
        entity.setActualCount(cursor.isNull(offset + 126) ? null : cursor.getString(offset + 126));
        entity.setPlanCount(cursor.isNull(offset + 127) ? null : cursor.getString(offset + 127));
        entity.setCrdat(cursor.isNull(offset + 128) ? null : cursor.getString(offset + 128));
        entity.setLastvisitdate(cursor.isNull(offset + 129) ? null : cursor.getString(offset + 129));
        entity.setLastvisittime(cursor.isNull(offset + 130) ? null : cursor.getString(offset + 130));
        entity.setYydh(cursor.isNull(offset + 131) ? null : cursor.getString(offset + 131));
        entity.setZzroad(cursor.isNull(offset + 132) ? null : cursor.getString(offset + 132));
        entity.setZzsequence(cursor.isNull(offset + 133) ? null : cursor.getString(offset + 133));
        // total from offset + 134 with no isNull test, because the NOT NULL column always holds a
        // value in rows this DAO wrote.
        entity.setTotal(cursor.getInt(offset + 134));
        entity.setZzper1role(cursor.isNull(offset + 135) ? null : cursor.getString(offset + 135));
        entity.setZzper2role(cursor.isNull(offset + 136) ? null : cursor.getString(offset + 136));
        entity.setZzper3role(cursor.isNull(offset + 137) ? null : cursor.getString(offset + 137));
        entity.setZzper1hobby(cursor.isNull(offset + 138) ? null : cursor.getString(offset + 138));
        entity.setZzper2hobby(cursor.isNull(offset + 139) ? null : cursor.getString(offset + 139));
        entity.setZzper3hobby(cursor.isNull(offset + 140) ? null : cursor.getString(offset + 140));
        entity.setZzrldc(cursor.isNull(offset + 141) ? null : cursor.getString(offset + 141));
        // partnerguid from offset + 142. Like partner at offset + 1, it is plain text; the DAO
        // enforces no relation between the two.
        entity.setPartnerguid(cursor.isNull(offset + 142) ? null : cursor.getString(offset + 142));
        entity.setEmployee(cursor.isNull(offset + 143) ? null : cursor.getString(offset + 143));
        entity.setCreatename(cursor.isNull(offset + 144) ? null : cursor.getString(offset + 144));
        entity.setZaptype(cursor.isNull(offset + 145) ? null : cursor.getString(offset + 145));
        entity.setZappstatus(cursor.isNull(offset + 146) ? null : cursor.getString(offset + 146));
        // zzorganiztionid from offset + 147, separate from zzorganizitonid at offset + 83. Each
        // setter receives only its own column.
        entity.setZzorganiztionid(cursor.isNull(offset + 147) ? null : cursor.getString(offset + 147));
        entity.setZappid(cursor.isNull(offset + 148) ? null : cursor.getString(offset + 148));
        entity.setZztable1(cursor.isNull(offset + 149) ? null : cursor.getString(offset + 149));
        entity.setZzcomment(cursor.isNull(offset + 150) ? null : cursor.getString(offset + 150));
        entity.setZzcxynum(cursor.isNull(offset + 151) ? null : cursor.getString(offset + 151));
        entity.setZzdxdznum(cursor.isNull(offset + 152) ? null : cursor.getString(offset + 152));
        // isChoose from offset + 153. Any non-zero stored value yields true, and 0 yields false.
        entity.setIsChoose(cursor.getShort(offset + 153) != 0);
        entity.setZzczbz(cursor.isNull(offset + 154) ? null : cursor.getString(offset + 154));
        entity.setZzminarea(cursor.isNull(offset + 155) ? null : cursor.getString(offset + 155));
        entity.setEvent_flag(cursor.isNull(offset + 156) ? null : cursor.getString(offset + 156));
        entity.setQxzdbf(cursor.isNull(offset + 157) ? null : cursor.getString(offset + 157));
        entity.setZzarlm(cursor.isNull(offset + 158) ? null : cursor.getString(offset + 158));
        entity.setZzldbz(cursor.isNull(offset + 159) ? null : cursor.getString(offset + 159));
        // sales_area from offset + 160. The underscored sales columns at offsets 160 to 164 are
        // separate from salesgroup, salesoffice and salesorg at 113 to 115.
        entity.setSales_area(cursor.isNull(offset + 160) ? null : cursor.getString(offset + 160));
        entity.setSales_org(cursor.isNull(offset + 161) ? null : cursor.getString(offset + 161));
        entity.setSales_office(cursor.isNull(offset + 162) ? null : cursor.getString(offset + 162));
        entity.setSales_group(cursor.isNull(offset + 163) ? null : cursor.getString(offset + 163));
        entity.setSales_station(cursor.isNull(offset + 164) ? null : cursor.getString(offset + 164));
        entity.setZzprotocolstr(cursor.isNull(offset + 165) ? null : cursor.getString(offset + 165));
        entity.setZzprotocolend(cursor.isNull(offset + 166) ? null : cursor.getString(offset + 166));
        entity.setZztmposition(cursor.isNull(offset + 167) ? null : cursor.getString(offset + 167));
        entity.setZzpositionname(cursor.isNull(offset + 168) ? null : cursor.getString(offset + 168));
        entity.setZzmainconsage(cursor.isNull(offset + 169) ? null : cursor.getString(offset + 169));
        entity.setZzmainconsscen(cursor.isNull(offset + 170) ? null : cursor.getString(offset + 170));
        entity.setZzmainbeerpurc(cursor.isNull(offset + 171) ? null : cursor.getString(offset + 171));
        entity.setZzbeerdrinkde(cursor.isNull(offset + 172) ? null : cursor.getString(offset + 172));
        entity.setZzconslevel(cursor.isNull(offset + 173) ? null : cursor.getString(offset + 173));
        entity.setZzbeerbusiorien(cursor.isNull(offset + 174) ? null : cursor.getString(offset + 174));
        entity.setZzmaincompmark(cursor.isNull(offset + 175) ? null : cursor.getString(offset + 175));
        entity.setZzpersonalneed(cursor.isNull(offset + 176) ? null : cursor.getString(offset + 176));
        entity.setZzcommpointmag(cursor.isNull(offset + 177) ? null : cursor.getString(offset + 177));
        entity.setZzcommpointlev(cursor.isNull(offset + 178) ? null : cursor.getString(offset + 178));
        entity.setZzqianjiewandian(cursor.isNull(offset + 179) ? null : cursor.getString(offset + 179));
        entity.setZztopcommpoint(cursor.isNull(offset + 180) ? null : cursor.getString(offset + 180));
        entity.setZzcommpointsrc(cursor.isNull(offset + 181) ? null : cursor.getString(offset + 181));
        entity.setZzplancoopsta(cursor.isNull(offset + 182) ? null : cursor.getString(offset + 182));
        // zzreachedmonth from offset + 183, returned as text with no date or number parsing.
        entity.setZzreachedmonth(cursor.isNull(offset + 183) ? null : cursor.getString(offset + 183));
        entity.setZzplanproperties(cursor.isNull(offset + 184) ? null : cursor.getString(offset + 184));
        entity.setZzprodcoverplanp(cursor.isNull(offset + 185) ? null : cursor.getString(offset + 185));
        entity.setZzqjwdplan(cursor.isNull(offset + 186) ? null : cursor.getString(offset + 186));
        entity.setZzcorevolume(cursor.isNull(offset + 187) ? null : cursor.getString(offset + 187));
        entity.setZzcorevolume1(cursor.isNull(offset + 188) ? null : cursor.getString(offset + 188));
        entity.setZzcorevolume2(cursor.isNull(offset + 189) ? null : cursor.getString(offset + 189));
        entity.setZzcorevolumemi(cursor.isNull(offset + 190) ? null : cursor.getString(offset + 190));
        entity.setZzprodcoveract(cursor.isNull(offset + 191) ? null : cursor.getString(offset + 191));
        entity.setZzactimageshop(cursor.isNull(offset + 192) ? null : cursor.getString(offset + 192));
        entity.setZzmaincompbrand(cursor.isNull(offset + 193) ? null : cursor.getString(offset + 193));
        entity.setZzmaincompstr(cursor.isNull(offset + 194) ? null : cursor.getString(offset + 194));
        entity.setZzmaincompend(cursor.isNull(offset + 195) ? null : cursor.getString(offset + 195));
        entity.setZzqjtthemeplan(cursor.isNull(offset + 196) ? null : cursor.getString(offset + 196));
        entity.setZzwdtthemeplan(cursor.isNull(offset + 197) ? null : cursor.getString(offset + 197));
        entity.setZzqjttheme(cursor.isNull(offset + 198) ? null : cursor.getString(offset + 198));
        entity.setZzwdttheme(cursor.isNull(offset + 199) ? null : cursor.getString(offset + 199));
        entity.setHasadvent(cursor.isNull(offset + 200) ? null : cursor.getString(offset + 200));
        // exceed1 from offset + 201 and exceed3 from offset + 202. No exceed2 property exists, so
        // no offset lies between them.
        entity.setExceed1(cursor.isNull(offset + 201) ? null : cursor.getString(offset + 201));
        entity.setExceed3(cursor.isNull(offset + 202) ? null : cursor.getString(offset + 202));
        entity.setNever(cursor.isNull(offset + 203) ? null : cursor.getString(offset + 203));
        entity.setApproach(cursor.isNull(offset + 204) ? null : cursor.getString(offset + 204));
        entity.setZzprotsign(cursor.isNull(offset + 205) ? null : cursor.getString(offset + 205));
        entity.setZzclient(cursor.isNull(offset + 206) ? null : cursor.getString(offset + 206));
        entity.setZzbp(cursor.isNull(offset + 207) ? null : cursor.getString(offset + 207));
        entity.setZznote(cursor.isNull(offset + 208) ? null : cursor.getString(offset + 208));
        entity.setPlan_year(cursor.isNull(offset + 209) ? null : cursor.getString(offset + 209));
        entity.setCooperate_time(cursor.isNull(offset + 210) ? null : cursor.getString(offset + 210));
        entity.setCover_time(cursor.isNull(offset + 211) ? null : cursor.getString(offset + 211));
        // sales_target01 from offset + 212; the remaining targets follow one offset apart, up to
        // sales_target12 at offset + 223.
        entity.setSales_target01(cursor.isNull(offset + 212) ? null : cursor.getString(offset + 212));
        entity.setSales_target02(cursor.isNull(offset + 213) ? null : cursor.getString(offset + 213));
        entity.setSales_target03(cursor.isNull(offset + 214) ? null : cursor.getString(offset + 214));
        entity.setSales_target04(cursor.isNull(offset + 215) ? null : cursor.getString(offset + 215));
        entity.setSales_target05(cursor.isNull(offset + 216) ? null : cursor.getString(offset + 216));
        entity.setSales_target06(cursor.isNull(offset + 217) ? null : cursor.getString(offset + 217));
        entity.setSales_target07(cursor.isNull(offset + 218) ? null : cursor.getString(offset + 218));
        entity.setSales_target08(cursor.isNull(offset + 219) ? null : cursor.getString(offset + 219));
        entity.setSales_target09(cursor.isNull(offset + 220) ? null : cursor.getString(offset + 220));
        entity.setSales_target10(cursor.isNull(offset + 221) ? null : cursor.getString(offset + 221));
        entity.setSales_target11(cursor.isNull(offset + 222) ? null : cursor.getString(offset + 222));
        entity.setSales_target12(cursor.isNull(offset + 223) ? null : cursor.getString(offset + 223));
        entity.setLast_year_bud(cursor.isNull(offset + 224) ? null : cursor.getString(offset + 224));
        entity.setDisplaces_bud(cursor.isNull(offset + 225) ? null : cursor.getString(offset + 225));
        entity.setComplete_time(cursor.isNull(offset + 226) ? null : cursor.getString(offset + 226));
        entity.setPlan_note(cursor.isNull(offset + 227) ? null : cursor.getString(offset + 227));
        entity.setPlan_cover(cursor.isNull(offset + 228) ? null : cursor.getString(offset + 228));
        // zzisbarrel from offset + 229, the last plain text column read here.
        entity.setZzisbarrel(cursor.isNull(offset + 229) ? null : cursor.getString(offset + 229));
        // plan_marketing from offset + 230. NULL gives a null list; any other value is parsed by
        // the same converter that wrote it, and the entity's previous list is replaced by whatever
        // the converter returns.
        entity.setPlan_marketing(cursor.isNull(offset + 230) ? null : plan_marketingConverter.convertToEntityProperty(cursor.getString(offset + 230)));
        // eventReqs from offset + 231 through eventReqsConverter. The text it parses is whatever
        // convertToDatabaseValue produced when the row was saved.
        entity.setEventReqs(cursor.isNull(offset + 231) ? null : eventReqsConverter.convertToEntityProperty(cursor.getString(offset + 231)));
        // etEmployeeList from offset + 232. A column holding the converter's text for an empty
        // list is not NULL, so it is passed to the converter rather than becoming null here.
        entity.setEtEmployeeList(cursor.isNull(offset + 232) ? null : etEmployeeListConverter.convertToEntityProperty(cursor.getString(offset + 232)));
        // etDistributorList from offset + 233. An exception from the converter ends this method
        // partway, leaving the fields up to etEmployeeList already overwritten and the later ones
        // holding old values.
        entity.setEtDistributorList(cursor.isNull(offset + 233) ? null : etDistributorListConverter.convertToEntityProperty(cursor.getString(offset + 233)));
        // etSupplyer from offset + 234, through etSupplyerConverter.
        entity.setEtSupplyer(cursor.isNull(offset + 234) ? null : etSupplyerConverter.convertToEntityProperty(cursor.getString(offset + 234)));
        // etZdType from offset + 235, the highest column this DAO reads. A cursor with fewer than
        // offset + 236 columns cannot be read by this method.
        entity.setEtZdType(cursor.isNull(offset + 235) ? null : etZdTypeConverter.convertToEntityProperty(cursor.getString(offset + 235)));
     }
    
    /**
     * Called after an insert with the row id SQLite reports, which equals the entity's own id when
     * it already had one. Example: rowId 42 sets the entity's id to 42 and returns 42 boxed as a
     * Long, which then serves as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TerminalEntity entity, long rowId) {
        // Writing the id back lets a later update, delete or refresh on the same object find its
        // row. Without this step, the entity would still hold a null id after being inserted.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null when given a null entity. A saved entity reports the row id
     * that updateKeyAfterInsert stored or that it carried before the insert.
     */
    @Override
    public Long getKey(TerminalEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, whether set by the caller or copied in after an insert.
     * Unlike getKey, it does not check the entity for null, so callers must pass an object.
     */
    @Override
    public boolean hasKey(TerminalEntity entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true declares that TerminalEntity objects can be changed after creation. Both the
     * in-place readEntity overload and updateKeyAfterInsert depend on this, since they call
     * setters on existing instances.
     */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}

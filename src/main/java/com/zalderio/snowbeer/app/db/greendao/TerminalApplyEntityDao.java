/*
 * Persists TerminalApplyEntity objects as rows of a 178-column SQLite table through greenDAO. The
 * table has a Long auto-increment key in _id, 172 plain TEXT columns, and five TEXT columns
 * holding lists that property converters turn into strings and back. One numbering ties the
 * methods together: Property ordinal n is column n in createTable, parameter n+1 in both
 * bindValues overloads and cursor column offset+n in both readEntity overloads. Adding, removing
 * or reordering a column therefore means editing all five places in step. AbstractDao binds before
 * each insert or update, writes the generated row id back through updateKeyAfterInsert, and uses
 * readKey and readEntity when loading. The five converter fields are the only instance state this
 * class declares.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zalderio.snowbeer.app.db.ApplySupplierPropertyConverter;
import com.zalderio.snowbeer.app.db.ItRoutePropertyConverter;
import com.zalderio.snowbeer.app.db.JxsMorePropertyConverter;
import com.zalderio.snowbeer.app.db.PhotosPropertyConverter;
import com.zalderio.snowbeer.app.db.TerminalEmployerPropertyConverter;
import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.entity.ItRoute;
import com.zalderio.snowbeer.app.entity.JxsMoreEntity;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;
import com.zalderio.snowbeer.app.entity.sales.ApplySupplierEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TERMINAL_APPLY_ENTITY".
*/
public class TerminalApplyEntityDao extends AbstractDao<TerminalApplyEntity, Long> {

    /**
     * createTable and dropTable spell this name out as a quoted literal rather than reading the
     * constant, so all three must change together or the DAO will query a table that was never
     * created.
     */
    public static final String TABLENAME = "TERMINAL_APPLY_ENTITY";

    /**
     * Properties of entity TerminalApplyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, the sole primary key, stored in column _id. Every Property's ordinal equals
         * its column position. For example, Properties.Zzalco, ordinal 40, is column 40 in
         * createTable, bind index 41 in both bindValues overloads and cursor column offset+40 in
         * both readEntity overloads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * zzlongitude and zzlatitude, ordinals 1 and 2, are separate columns from zlongitude and
         * zlatitude at 14 and 15; the names differ by one letter, and using the wrong getter or
         * setter stores the value in the other pair without any error.
         */
        public final static Property Zzlongitude = new Property(1, String.class, "zzlongitude", false, "ZZLONGITUDE");
        public final static Property Zzlatitude = new Property(2, String.class, "zzlatitude", false, "ZZLATITUDE");
        /**
         * distributor1 to distributor3 take ordinals 3 to 5 and bind at 4 to 6; they are single
         * strings with no storage link to the converter-backed list in ET_DISTRIBUTOR_LIST at
         * ordinal 88.
         */
        public final static Property Distributor1 = new Property(3, String.class, "distributor1", false, "DISTRIBUTOR1");
        public final static Property Distributor2 = new Property(4, String.class, "distributor2", false, "DISTRIBUTOR2");
        public final static Property Distributor3 = new Property(5, String.class, "distributor3", false, "DISTRIBUTOR3");
        public final static Property Zzchainqua = new Property(6, String.class, "zzchainqua", false, "ZZCHAINQUA");
        public final static Property Zzfld0000cg = new Property(7, String.class, "zzfld0000cg", false, "ZZFLD0000CG");
        /**
         * From zappid on, like every non-key column, values may be NULL and may repeat across
         * rows: createTable declares no NOT NULL or UNIQUE constraint, so two rows can share a
         * zappid and only _id tells them apart.
         */
        public final static Property Zappid = new Property(8, String.class, "zappid", false, "ZAPPID");
        public final static Property Zaptype = new Property(9, String.class, "zaptype", false, "ZAPTYPE");
        public final static Property Zappstatus = new Property(10, String.class, "zappstatus", false, "ZAPPSTATUS");
        public final static Property Zappddress = new Property(11, String.class, "zappddress", false, "ZAPPDDRESS");
        public final static Property Bupartner = new Property(12, String.class, "bupartner", false, "BUPARTNER");
        public final static Property Zappname = new Property(13, String.class, "zappname", false, "ZAPPNAME");
        public final static Property Zlongitude = new Property(14, String.class, "zlongitude", false, "ZLONGITUDE");
        public final static Property Zlatitude = new Property(15, String.class, "zlatitude", false, "ZLATITUDE");
        public final static Property Zremark = new Property(16, String.class, "zremark", false, "ZREMARK");
        public final static Property Createdby = new Property(17, String.class, "createdby", false, "CREATEDBY");
        /**
         * createat, crdat and crtim are TEXT, so they keep whatever string the entity holds, and
         * an orderAsc or gt condition on them compares characters left to right, not parsed
         * values.
         */
        public final static Property Createat = new Property(18, String.class, "createat", false, "CREATEAT");
        public final static Property Crdat = new Property(19, String.class, "crdat", false, "CRDAT");
        public final static Property Crtim = new Property(20, String.class, "crtim", false, "CRTIM");
        public final static Property Sign = new Property(21, String.class, "sign", false, "SIGN");
        public final static Property Zkey = new Property(22, String.class, "zkey", false, "ZKEY");
        public final static Property Ztelephonetel = new Property(23, String.class, "ztelephonetel", false, "ZTELEPHONETEL");
        /**
         * zzper1po is ordinal 24, away from zzper1name, zzper1tel and zzper1bir at 30 to 32 and
         * from zzper1role and zzper1hobby at 165 and 168. Columns are not grouped by prefix, so
         * take positions from this list, never from a neighbouring name.
         */
        public final static Property Zzper1po = new Property(24, String.class, "zzper1po", false, "ZZPER1PO");
        public final static Property Zfaxfax = new Property(25, String.class, "zfaxfax", false, "ZFAXFAX");
        public final static Property Zuriuri = new Property(26, String.class, "zuriuri", false, "ZURIURI");
        public final static Property Zemailsmt = new Property(27, String.class, "zemailsmt", false, "ZEMAILSMT");
        public final static Property Zzperson = new Property(28, String.class, "zzperson", false, "ZZPERSON");
        public final static Property Zztelphone = new Property(29, String.class, "zztelphone", false, "ZZTELPHONE");
        public final static Property Zzper1name = new Property(30, String.class, "zzper1name", false, "ZZPER1NAME");
        public final static Property Zzper1tel = new Property(31, String.class, "zzper1tel", false, "ZZPER1TEL");
        public final static Property Zzper1bir = new Property(32, String.class, "zzper1bir", false, "ZZPER1BIR");
        /**
         * zzstoretype1 to zzstoretype4 are ordinals 33 to 36. Putting a new column between them
         * would shift every later ordinal, bind index and cursor offset, and the argument order of
         * the constructor call in readEntity along with them.
         */
        public final static Property Zzstoretype1 = new Property(33, String.class, "zzstoretype1", false, "ZZSTORETYPE1");
        public final static Property Zzstoretype2 = new Property(34, String.class, "zzstoretype2", false, "ZZSTORETYPE2");
        public final static Property Zzstoretype3 = new Property(35, String.class, "zzstoretype3", false, "ZZSTORETYPE3");
        public final static Property Zzstoretype4 = new Property(36, String.class, "zzstoretype4", false, "ZZSTORETYPE4");
        public final static Property Zzsaleschannel = new Property(37, String.class, "zzsaleschannel", false, "ZZSALESCHANNEL");
        public final static Property Zzage = new Property(38, String.class, "zzage", false, "ZZAGE");
        public final static Property Zzinnerarea = new Property(39, String.class, "zzinnerarea", false, "ZZINNERAREA");
        public final static Property Zzalco = new Property(40, String.class, "zzalco", false, "ZZALCO");
        public final static Property Zzcashiernum = new Property(41, String.class, "zzcashiernum", false, "ZZCASHIERNUM");
        public final static Property Zzstorage = new Property(42, String.class, "zzstorage", false, "ZZSTORAGE");
        public final static Property Zzfld00005v = new Property(43, String.class, "zzfld00005v", false, "ZZFLD00005V");
        /**
         * Column names here are the property name upper-cased with underscores kept, so zbn_type
         * becomes ZBN_TYPE; only the camelCase names at ordinals 87 to 89 gain underscores at
         * their capitals, as in ET_EMPLOYEE_LIST.
         */
        public final static Property Zbn_type = new Property(44, String.class, "zbn_type", false, "ZBN_TYPE");
        public final static Property Zztable1 = new Property(45, String.class, "zztable1", false, "ZZTABLE1");
        public final static Property Zzminarea = new Property(46, String.class, "zzminarea", false, "ZZMINAREA");
        public final static Property Zzgsyyzzh = new Property(47, String.class, "zzgsyyzzh", false, "ZZGSYYZZH");
        public final static Property Zzgszzmc = new Property(48, String.class, "zzgszzmc", false, "ZZGSZZMC");
        public final static Property Name_org4 = new Property(49, String.class, "name_org4", false, "NAME_ORG4");
        public final static Property Zzstatus1 = new Property(50, String.class, "zzstatus1", false, "ZZSTATUS1");
        public final static Property Zxxyd = new Property(51, String.class, "zxxyd", false, "ZXXYD");
        public final static Property Zzprotocolstr = new Property(52, String.class, "zzprotocolstr", false, "ZZPROTOCOLSTR");
        public final static Property Zzprotocolend = new Property(53, String.class, "zzprotocolend", false, "ZZPROTOCOLEND");
        public final static Property Zztmposition = new Property(54, String.class, "zztmposition", false, "ZZTMPOSITION");
        public final static Property Zzpositionname = new Property(55, String.class, "zzpositionname", false, "ZZPOSITIONNAME");
        public final static Property Zzmainconsage = new Property(56, String.class, "zzmainconsage", false, "ZZMAINCONSAGE");
        public final static Property Zzmainconsscen = new Property(57, String.class, "zzmainconsscen", false, "ZZMAINCONSSCEN");
        public final static Property Zzmainbeerpurc = new Property(58, String.class, "zzmainbeerpurc", false, "ZZMAINBEERPURC");
        public final static Property Zzbeerdrinkde = new Property(59, String.class, "zzbeerdrinkde", false, "ZZBEERDRINKDE");
        public final static Property Zzconslevel = new Property(60, String.class, "zzconslevel", false, "ZZCONSLEVEL");
        public final static Property Zzbeerbusiorien = new Property(61, String.class, "zzbeerbusiorien", false, "ZZBEERBUSIORIEN");
        public final static Property Zzmaincompmark = new Property(62, String.class, "zzmaincompmark", false, "ZZMAINCOMPMARK");
        public final static Property Zzpersonalneed = new Property(63, String.class, "zzpersonalneed", false, "ZZPERSONALNEED");
        public final static Property Zzcommpointmag = new Property(64, String.class, "zzcommpointmag", false, "ZZCOMMPOINTMAG");
        public final static Property Zzcommpointlev = new Property(65, String.class, "zzcommpointlev", false, "ZZCOMMPOINTLEV");
        /**
         * All Properties from ordinal 1 to 86 are String.class over TEXT columns, so a
         * QueryBuilder condition such as Properties.Zzqianjiewandian.eq(x) compares strings, and
         * an ordering on any of them puts "10" before "9".
         */
        public final static Property Zzqianjiewandian = new Property(66, String.class, "zzqianjiewandian", false, "ZZQIANJIEWANDIAN");
        public final static Property Zzqjttheme = new Property(67, String.class, "zzqjttheme", false, "ZZQJTTHEME");
        public final static Property Zzwdttheme = new Property(68, String.class, "zzwdttheme", false, "ZZWDTTHEME");
        public final static Property Zztopcommpoint = new Property(69, String.class, "zztopcommpoint", false, "ZZTOPCOMMPOINT");
        public final static Property Zzcommpointsrc = new Property(70, String.class, "zzcommpointsrc", false, "ZZCOMMPOINTSRC");
        public final static Property Zzplancoopsta = new Property(71, String.class, "zzplancoopsta", false, "ZZPLANCOOPSTA");
        public final static Property Zzreachedmonth = new Property(72, String.class, "zzreachedmonth", false, "ZZREACHEDMONTH");
        public final static Property Zzplanproperties = new Property(73, String.class, "zzplanproperties", false, "ZZPLANPROPERTIES");
        public final static Property Zzprodcoverplanp = new Property(74, String.class, "zzprodcoverplanp", false, "ZZPRODCOVERPLANP");
        public final static Property Zzqjwdplan = new Property(75, String.class, "zzqjwdplan", false, "ZZQJWDPLAN");
        /**
         * zzcorevolume, zzcorevolume1, zzcorevolume2 and zzcorevolumemi are four independent TEXT
         * columns at ordinals 76 to 79, bound at 77 to 80; nothing in the schema or in this DAO
         * relates their values.
         */
        public final static Property Zzcorevolume = new Property(76, String.class, "zzcorevolume", false, "ZZCOREVOLUME");
        public final static Property Zzcorevolume1 = new Property(77, String.class, "zzcorevolume1", false, "ZZCOREVOLUME1");
        public final static Property Zzcorevolume2 = new Property(78, String.class, "zzcorevolume2", false, "ZZCOREVOLUME2");
        public final static Property Zzcorevolumemi = new Property(79, String.class, "zzcorevolumemi", false, "ZZCOREVOLUMEMI");
        public final static Property Zzprodcoveract = new Property(80, String.class, "zzprodcoveract", false, "ZZPRODCOVERACT");
        public final static Property Zzactimageshop = new Property(81, String.class, "zzactimageshop", false, "ZZACTIMAGESHOP");
        public final static Property Zzmaincompbrand = new Property(82, String.class, "zzmaincompbrand", false, "ZZMAINCOMPBRAND");
        public final static Property Zzmaincompstr = new Property(83, String.class, "zzmaincompstr", false, "ZZMAINCOMPSTR");
        public final static Property Zzmaincompend = new Property(84, String.class, "zzmaincompend", false, "ZZMAINCOMPEND");
        public final static Property Zzstreet_num = new Property(85, String.class, "zzstreet_num", false, "ZZSTREET_NUM");
        /**
         * zzstreet_txt, ordinal 86, is the last plain column before the list block; its bind index
         * 87 is followed directly by index 88 for the first converter column, and its read
         * position offset+86 by offset+87.
         */
        public final static Property Zzstreet_txt = new Property(86, String.class, "zzstreet_txt", false, "ZZSTREET_TXT");
        /**
         * Typed String.class although the entity field is a List<TerminalEmployeeEntity>: the
         * Property describes the stored TEXT made by etEmployeeListConverter, so a QueryBuilder
         * condition on it compares against that converted string, never against individual list
         * elements.
         */
        public final static Property EtEmployeeList = new Property(87, String.class, "etEmployeeList", false, "ET_EMPLOYEE_LIST");
        /**
         * Ordinal 88 keeps the JxsMoreEntity list as text via etDistributorListConverter; the
         * column name ET_DISTRIBUTOR_LIST is the camelCase property name split at its capitals and
         * upper-cased.
         */
        public final static Property EtDistributorList = new Property(88, String.class, "etDistributorList", false, "ET_DISTRIBUTOR_LIST");
        /**
         * Ordinal 89, the ApplySupplierEntity list via etSupplyerConverter, closes the run of
         * three consecutive converter columns; it binds at index 90 and is read from offset+89.
         */
        public final static Property EtSupplyer = new Property(89, String.class, "etSupplyer", false, "ET_SUPPLYER");
        /**
         * sales_station to sales_org, ordinals 90 to 94, bring back plain strings, so from cursor
         * column offset+90 the read code uses getString without a converter until offset+176.
         */
        public final static Property Sales_station = new Property(90, String.class, "sales_station", false, "SALES_STATION");
        public final static Property Sales_office = new Property(91, String.class, "sales_office", false, "SALES_OFFICE");
        public final static Property Sales_group = new Property(92, String.class, "sales_group", false, "SALES_GROUP");
        public final static Property Sales_area = new Property(93, String.class, "sales_area", false, "SALES_AREA");
        public final static Property Sales_org = new Property(94, String.class, "sales_org", false, "SALES_ORG");
        public final static Property Zzbox = new Property(95, String.class, "zzbox", false, "ZZBOX");
        public final static Property Zzseat = new Property(96, String.class, "zzseat", false, "ZZSEAT");
        public final static Property Zzoutarea = new Property(97, String.class, "zzoutarea", false, "ZZOUTAREA");
        public final static Property Zzbeer = new Property(98, String.class, "zzbeer", false, "ZZBEER");
        public final static Property Zzgeo = new Property(99, String.class, "zzgeo", false, "ZZGEO");
        /**
         * Ordinals reach three digits at zzchaintype, 100. SQLite's default limits on columns per
         * table and parameters per statement are far above the 178 used here, so adding columns is
         * constrained by keeping the five places in step, not by size.
         */
        public final static Property Zzchaintype = new Property(100, String.class, "zzchaintype", false, "ZZCHAINTYPE");
        public final static Property Zzcuisine = new Property(101, String.class, "zzcuisine", false, "ZZCUISINE");
        public final static Property Zzcharacterist = new Property(102, String.class, "zzcharacterist", false, "ZZCHARACTERIST");
        public final static Property Zzchainname = new Property(103, String.class, "zzchainname", false, "ZZCHAINNAME");
        public final static Property Zzchain_brand = new Property(104, String.class, "zzchain_brand", false, "ZZCHAIN_BRAND");
        public final static Property Zzchaintel = new Property(105, String.class, "zzchaintel", false, "ZZCHAINTEL");
        public final static Property Zzchainnum = new Property(106, String.class, "zzchainnum", false, "ZZCHAINNUM");
        public final static Property Zzpersonsume = new Property(107, String.class, "zzpersonsume", false, "ZZPERSONSUME");
        public final static Property Zzfreezer = new Property(108, String.class, "zzfreezer", false, "ZZFREEZER");
        public final static Property Zzcharacter = new Property(109, String.class, "zzcharacter", false, "ZZCHARACTER");
        /**
         * zzdisplayway1 is ordinal 110 while zzdisplayway2 to zzdisplayway4 are 123 to 125; code
         * that assumes the four sit next to each other would read zzworkwilling and the zzbox
         * columns instead.
         */
        public final static Property Zzdisplayway1 = new Property(110, String.class, "zzdisplayway1", false, "ZZDISPLAYWAY1");
        public final static Property Zzworkwilling = new Property(111, String.class, "zzworkwilling", false, "ZZWORKWILLING");
        /**
         * zzbigboxnum, zzmidboxnum and zzsmallboxnum are stored as TEXT, so SQL sums or numeric
         * comparisons on them need a CAST, and ordering by them directly puts "12" before "3".
         */
        public final static Property Zzbigboxnum = new Property(112, String.class, "zzbigboxnum", false, "ZZBIGBOXNUM");
        public final static Property Zzmidboxnum = new Property(113, String.class, "zzmidboxnum", false, "ZZMIDBOXNUM");
        public final static Property Zzsmallboxnum = new Property(114, String.class, "zzsmallboxnum", false, "ZZSMALLBOXNUM");
        public final static Property Zzdeckname = new Property(115, String.class, "zzdeckname", false, "ZZDECKNAME");
        public final static Property Zzwhetchain = new Property(116, String.class, "zzwhetchain", false, "ZZWHETCHAIN");
        public final static Property Zzfld000052 = new Property(117, String.class, "zzfld000052", false, "ZZFLD000052");
        public final static Property Zzopentime = new Property(118, String.class, "zzopentime", false, "ZZOPENTIME");
        public final static Property Zzbesttime = new Property(119, String.class, "zzbesttime", false, "ZZBESTTIME");
        public final static Property Zzpornprice1 = new Property(120, String.class, "zzpornprice1", false, "ZZPORNPRICE1");
        public final static Property Zzkasystem1 = new Property(121, String.class, "zzkasystem1", false, "ZZKASYSTEM1");
        public final static Property Zzvisit = new Property(122, String.class, "zzvisit", false, "ZZVISIT");
        public final static Property Zzdisplayway2 = new Property(123, String.class, "zzdisplayway2", false, "ZZDISPLAYWAY2");
        public final static Property Zzdisplayway3 = new Property(124, String.class, "zzdisplayway3", false, "ZZDISPLAYWAY3");
        public final static Property Zzdisplayway4 = new Property(125, String.class, "zzdisplayway4", false, "ZZDISPLAYWAY4");
        /**
         * The two zzimageid columns, ordinals 126 and 127, each hold one string; they are separate
         * from the et_photos list at ordinal 177, which goes through PhotosPropertyConverter.
         */
        public final static Property Zzimageid1 = new Property(126, String.class, "zzimageid1", false, "ZZIMAGEID1");
        public final static Property Zzimageid2 = new Property(127, String.class, "zzimageid2", false, "ZZIMAGEID2");
        /**
         * appuser is ordinal 128 here but ordinal 1 in the TEMP_SAVE_ENTITY table; both columns
         * are named APPUSER, yet cursor positions and bind indexes from one DAO cannot be reused
         * for the other.
         */
        public final static Property Appuser = new Property(128, String.class, "appuser", false, "APPUSER");
        /**
         * The property name objectid gives column OBJECTID, while TEMP_SAVE_ENTITY's objectId maps
         * to OBJECT_ID; raw SQL touching both tables has to use each spelling.
         */
        public final static Property Objectid = new Property(129, String.class, "objectid", false, "OBJECTID");
        public final static Property Zzsequence = new Property(130, String.class, "zzsequence", false, "ZZSEQUENCE");
        public final static Property Zzddcl = new Property(131, String.class, "zzddcl", false, "ZZDDCL");
        public final static Property Zzrl = new Property(132, String.class, "zzrl", false, "ZZRL");
        public final static Property Zzxyly = new Property(133, String.class, "zzxyly", false, "ZZXYLY");
        public final static Property Zzgdfl = new Property(134, String.class, "zzgdfl", false, "ZZGDFL");
        public final static Property Zzgdfj = new Property(135, String.class, "zzgdfj", false, "ZZGDFJ");
        /**
         * The zzper2 and zzper3 columns follow a regular name, bir, po, tel pattern at ordinals
         * 136 to 139 and 140 to 143. The zzper1 members are scattered instead, so the same offsets
         * cannot be applied to all three groups.
         */
        public final static Property Zzper2name = new Property(136, String.class, "zzper2name", false, "ZZPER2NAME");
        public final static Property Zzper2bir = new Property(137, String.class, "zzper2bir", false, "ZZPER2BIR");
        public final static Property Zzper2po = new Property(138, String.class, "zzper2po", false, "ZZPER2PO");
        public final static Property Zzper2tel = new Property(139, String.class, "zzper2tel", false, "ZZPER2TEL");
        public final static Property Zzper3name = new Property(140, String.class, "zzper3name", false, "ZZPER3NAME");
        public final static Property Zzper3bir = new Property(141, String.class, "zzper3bir", false, "ZZPER3BIR");
        public final static Property Zzper3po = new Property(142, String.class, "zzper3po", false, "ZZPER3PO");
        public final static Property Zzper3tel = new Property(143, String.class, "zzper3tel", false, "ZZPER3TEL");
        /**
         * zzprotocol at ordinal 144 is a different column from zzprotocolstr and zzprotocolend at
         * 52 and 53; the shared prefix says nothing about position.
         */
        public final static Property Zzprotocol = new Property(144, String.class, "zzprotocol", false, "ZZPROTOCOL");
        public final static Property Zzweixinnum = new Property(145, String.class, "zzweixinnum", false, "ZZWEIXINNUM");
        public final static Property Zzpronum2 = new Property(146, String.class, "zzpronum2", false, "ZZPRONUM2");
        public final static Property Zzproname2 = new Property(147, String.class, "zzproname2", false, "ZZPRONAME2");
        public final static Property Zzprorank = new Property(148, String.class, "zzprorank", false, "ZZPRORANK");
        public final static Property Zzbeerrank = new Property(149, String.class, "zzbeerrank", false, "ZZBEERRANK");
        public final static Property Zzorganizitonid = new Property(150, String.class, "zzorganizitonid", false, "ZZORGANIZITONID");
        public final static Property Zzdistriway = new Property(151, String.class, "zzdistriway", false, "ZZDISTRIWAY");
        public final static Property Zzdelivernote = new Property(152, String.class, "zzdelivernote", false, "ZZDELIVERNOTE");
        public final static Property Zzdeliveraddr = new Property(153, String.class, "zzdeliveraddr", false, "ZZDELIVERADDR");
        public final static Property Zzcarlimitdesc = new Property(154, String.class, "zzcarlimitdesc", false, "ZZCARLIMITDESC");
        public final static Property Zzdayrevenue = new Property(155, String.class, "zzdayrevenue", false, "ZZDAYREVENUE");
        /**
         * zprovincenum, zcitynum and zcountynum, ordinals 156 to 158, are compared as text, so an
         * eq condition must match the stored string exactly, leading zeros included; "0123" and
         * "123" are different values here.
         */
        public final static Property Zprovincenum = new Property(156, String.class, "zprovincenum", false, "ZPROVINCENUM");
        public final static Property Zcitynum = new Property(157, String.class, "zcitynum", false, "ZCITYNUM");
        public final static Property Zcountynum = new Property(158, String.class, "zcountynum", false, "ZCOUNTYNUM");
        public final static Property Zzkabeernum = new Property(159, String.class, "zzkabeernum", false, "ZZKABEERNUM");
        public final static Property Zzkabeerpile = new Property(160, String.class, "zzkabeerpile", false, "ZZKABEERPILE");
        public final static Property Zzkanonbeerpile = new Property(161, String.class, "zzkanonbeerpile", false, "ZZKANONBEERPILE");
        public final static Property Zzkaicenum = new Property(162, String.class, "zzkaicenum", false, "ZZKAICENUM");
        public final static Property Zzkacoldnum = new Property(163, String.class, "zzkacoldnum", false, "ZZKACOLDNUM");
        public final static Property Zzroad = new Property(164, String.class, "zzroad", false, "ZZROAD");
        public final static Property Zzper1role = new Property(165, String.class, "zzper1role", false, "ZZPER1ROLE");
        public final static Property Zzper2role = new Property(166, String.class, "zzper2role", false, "ZZPER2ROLE");
        public final static Property Zzper3role = new Property(167, String.class, "zzper3role", false, "ZZPER3ROLE");
        public final static Property Zzper1hobby = new Property(168, String.class, "zzper1hobby", false, "ZZPER1HOBBY");
        public final static Property Zzper2hobby = new Property(169, String.class, "zzper2hobby", false, "ZZPER2HOBBY");
        public final static Property Zzper3hobby = new Property(170, String.class, "zzper3hobby", false, "ZZPER3HOBBY");
        public final static Property Zzrldc = new Property(171, String.class, "zzrldc", false, "ZZRLDC");
        /**
         * partnerguid at ordinal 172 is an ordinary TEXT column with no uniqueness rule;
         * greenDAO's load, update and delete by key go through _id alone.
         */
        public final static Property Partnerguid = new Property(172, String.class, "partnerguid", false, "PARTNERGUID");
        public final static Property Employee = new Property(173, String.class, "employee", false, "EMPLOYEE");
        public final static Property Createname = new Property(174, String.class, "createname", false, "CREATENAME");
        public final static Property Zzczbz = new Property(175, String.class, "zzczbz", false, "ZZCZBZ");
        /**
         * Ordinal 176 is the fourth converter column, a List<ItRoute> stored as TEXT; after the
         * plain run from 90 to 175, reading switches back to a converter at offset+176 and binding
         * at index 177.
         */
        public final static Property Et_route = new Property(176, String.class, "et_route", false, "ET_ROUTE");
        /**
         * Last ordinal, 177. A new column needs ordinal 178 and a column appended to createTable.
         * It also needs a block binding index 179 in both bindValues overloads, a final
         * constructor argument at offset+178 in the two-argument readEntity, and a setter line in
         * the in-place readEntity.
         */
        public final static Property Et_photos = new Property(177, String.class, "et_photos", false, "ET_PHOTOS");
    }

    /**
     * One converter instance per list column, created with the DAO and reused for every row.
     * convertToDatabaseValue produces the string bound at index 88, and convertToEntityProperty
     * rebuilds the list from cursor column offset+87.
     */
    private final TerminalEmployerPropertyConverter etEmployeeListConverter = new TerminalEmployerPropertyConverter();
    /**
     * Serves ordinal 88, bind index 89. This DAO never calls it with null in either direction: a
     * null list is left unbound, and a NULL column yields a null list before the converter is
     * reached.
     */
    private final JxsMorePropertyConverter etDistributorListConverter = new JxsMorePropertyConverter();
    /**
     * Serves ordinal 89, bind index 90; since rows written by either bindValues overload are
     * loaded by either readEntity overload, the string it writes must be one it can parse back.
     */
    private final ApplySupplierPropertyConverter etSupplyerConverter = new ApplySupplierPropertyConverter();
    /**
     * Serves ordinal 176, bind index 177; if its string format changes, rows already stored in the
     * earlier format still reach convertToEntityProperty on load, so it has to keep reading them.
     */
    private final ItRoutePropertyConverter et_routeConverter = new ItRoutePropertyConverter();
    /**
     * Serves the last column, ordinal 177, bind index 178; being instance fields, the five
     * converters belong to one TerminalApplyEntityDao object and are not shared with other
     * instances of it.
     */
    private final PhotosPropertyConverter et_photosConverter = new PhotosPropertyConverter();

    /**
     * Both constructors only pass their arguments on to AbstractDao; this one leaves the session
     * unset, while the next also records the DaoSession.
     */
    public TerminalApplyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TerminalApplyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a repeated call is a no-op, and it also leaves an existing table
        // as it is. A table created earlier with fewer columns does not gain new ones this way,
        // and inserts naming the absent columns would then fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order defines the numbering used everywhere else: _id at position 0,
        // ZZSTREET_TXT at 86, ET_ROUTE at 176, ET_PHOTOS at 177. The five list columns are plain
        // TEXT; SQLite stores the converter output without knowing it encodes a list.
        db.execSQL("CREATE TABLE " + constraint + "\"TERMINAL_APPLY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ZZLONGITUDE\" TEXT," + // 1: zzlongitude
                "\"ZZLATITUDE\" TEXT," + // 2: zzlatitude
                "\"DISTRIBUTOR1\" TEXT," + // 3: distributor1
                "\"DISTRIBUTOR2\" TEXT," + // 4: distributor2
                "\"DISTRIBUTOR3\" TEXT," + // 5: distributor3
                "\"ZZCHAINQUA\" TEXT," + // 6: zzchainqua
                "\"ZZFLD0000CG\" TEXT," + // 7: zzfld0000cg
                "\"ZAPPID\" TEXT," + // 8: zappid
                "\"ZAPTYPE\" TEXT," + // 9: zaptype
                "\"ZAPPSTATUS\" TEXT," + // 10: zappstatus
                "\"ZAPPDDRESS\" TEXT," + // 11: zappddress
                "\"BUPARTNER\" TEXT," + // 12: bupartner
                "\"ZAPPNAME\" TEXT," + // 13: zappname
                "\"ZLONGITUDE\" TEXT," + // 14: zlongitude
                "\"ZLATITUDE\" TEXT," + // 15: zlatitude
                "\"ZREMARK\" TEXT," + // 16: zremark
                "\"CREATEDBY\" TEXT," + // 17: createdby
                "\"CREATEAT\" TEXT," + // 18: createat
                "\"CRDAT\" TEXT," + // 19: crdat
                "\"CRTIM\" TEXT," + // 20: crtim
                "\"SIGN\" TEXT," + // 21: sign
                "\"ZKEY\" TEXT," + // 22: zkey
                "\"ZTELEPHONETEL\" TEXT," + // 23: ztelephonetel
                "\"ZZPER1PO\" TEXT," + // 24: zzper1po
                "\"ZFAXFAX\" TEXT," + // 25: zfaxfax
                "\"ZURIURI\" TEXT," + // 26: zuriuri
                "\"ZEMAILSMT\" TEXT," + // 27: zemailsmt
                "\"ZZPERSON\" TEXT," + // 28: zzperson
                "\"ZZTELPHONE\" TEXT," + // 29: zztelphone
                "\"ZZPER1NAME\" TEXT," + // 30: zzper1name
                "\"ZZPER1TEL\" TEXT," + // 31: zzper1tel
                "\"ZZPER1BIR\" TEXT," + // 32: zzper1bir
                "\"ZZSTORETYPE1\" TEXT," + // 33: zzstoretype1
                "\"ZZSTORETYPE2\" TEXT," + // 34: zzstoretype2
                "\"ZZSTORETYPE3\" TEXT," + // 35: zzstoretype3
                "\"ZZSTORETYPE4\" TEXT," + // 36: zzstoretype4
                "\"ZZSALESCHANNEL\" TEXT," + // 37: zzsaleschannel
                "\"ZZAGE\" TEXT," + // 38: zzage
                "\"ZZINNERAREA\" TEXT," + // 39: zzinnerarea
                "\"ZZALCO\" TEXT," + // 40: zzalco
                "\"ZZCASHIERNUM\" TEXT," + // 41: zzcashiernum
                "\"ZZSTORAGE\" TEXT," + // 42: zzstorage
                "\"ZZFLD00005V\" TEXT," + // 43: zzfld00005v
                "\"ZBN_TYPE\" TEXT," + // 44: zbn_type
                "\"ZZTABLE1\" TEXT," + // 45: zztable1
                "\"ZZMINAREA\" TEXT," + // 46: zzminarea
                "\"ZZGSYYZZH\" TEXT," + // 47: zzgsyyzzh
                "\"ZZGSZZMC\" TEXT," + // 48: zzgszzmc
                "\"NAME_ORG4\" TEXT," + // 49: name_org4
                "\"ZZSTATUS1\" TEXT," + // 50: zzstatus1
                "\"ZXXYD\" TEXT," + // 51: zxxyd
                "\"ZZPROTOCOLSTR\" TEXT," + // 52: zzprotocolstr
                "\"ZZPROTOCOLEND\" TEXT," + // 53: zzprotocolend
                "\"ZZTMPOSITION\" TEXT," + // 54: zztmposition
                "\"ZZPOSITIONNAME\" TEXT," + // 55: zzpositionname
                "\"ZZMAINCONSAGE\" TEXT," + // 56: zzmainconsage
                "\"ZZMAINCONSSCEN\" TEXT," + // 57: zzmainconsscen
                "\"ZZMAINBEERPURC\" TEXT," + // 58: zzmainbeerpurc
                "\"ZZBEERDRINKDE\" TEXT," + // 59: zzbeerdrinkde
                "\"ZZCONSLEVEL\" TEXT," + // 60: zzconslevel
                "\"ZZBEERBUSIORIEN\" TEXT," + // 61: zzbeerbusiorien
                "\"ZZMAINCOMPMARK\" TEXT," + // 62: zzmaincompmark
                "\"ZZPERSONALNEED\" TEXT," + // 63: zzpersonalneed
                "\"ZZCOMMPOINTMAG\" TEXT," + // 64: zzcommpointmag
                "\"ZZCOMMPOINTLEV\" TEXT," + // 65: zzcommpointlev
                "\"ZZQIANJIEWANDIAN\" TEXT," + // 66: zzqianjiewandian
                "\"ZZQJTTHEME\" TEXT," + // 67: zzqjttheme
                "\"ZZWDTTHEME\" TEXT," + // 68: zzwdttheme
                "\"ZZTOPCOMMPOINT\" TEXT," + // 69: zztopcommpoint
                "\"ZZCOMMPOINTSRC\" TEXT," + // 70: zzcommpointsrc
                "\"ZZPLANCOOPSTA\" TEXT," + // 71: zzplancoopsta
                "\"ZZREACHEDMONTH\" TEXT," + // 72: zzreachedmonth
                "\"ZZPLANPROPERTIES\" TEXT," + // 73: zzplanproperties
                "\"ZZPRODCOVERPLANP\" TEXT," + // 74: zzprodcoverplanp
                "\"ZZQJWDPLAN\" TEXT," + // 75: zzqjwdplan
                "\"ZZCOREVOLUME\" TEXT," + // 76: zzcorevolume
                "\"ZZCOREVOLUME1\" TEXT," + // 77: zzcorevolume1
                "\"ZZCOREVOLUME2\" TEXT," + // 78: zzcorevolume2
                "\"ZZCOREVOLUMEMI\" TEXT," + // 79: zzcorevolumemi
                "\"ZZPRODCOVERACT\" TEXT," + // 80: zzprodcoveract
                "\"ZZACTIMAGESHOP\" TEXT," + // 81: zzactimageshop
                "\"ZZMAINCOMPBRAND\" TEXT," + // 82: zzmaincompbrand
                "\"ZZMAINCOMPSTR\" TEXT," + // 83: zzmaincompstr
                "\"ZZMAINCOMPEND\" TEXT," + // 84: zzmaincompend
                "\"ZZSTREET_NUM\" TEXT," + // 85: zzstreet_num
                "\"ZZSTREET_TXT\" TEXT," + // 86: zzstreet_txt
                "\"ET_EMPLOYEE_LIST\" TEXT," + // 87: etEmployeeList
                "\"ET_DISTRIBUTOR_LIST\" TEXT," + // 88: etDistributorList
                "\"ET_SUPPLYER\" TEXT," + // 89: etSupplyer
                "\"SALES_STATION\" TEXT," + // 90: sales_station
                "\"SALES_OFFICE\" TEXT," + // 91: sales_office
                "\"SALES_GROUP\" TEXT," + // 92: sales_group
                "\"SALES_AREA\" TEXT," + // 93: sales_area
                "\"SALES_ORG\" TEXT," + // 94: sales_org
                "\"ZZBOX\" TEXT," + // 95: zzbox
                "\"ZZSEAT\" TEXT," + // 96: zzseat
                "\"ZZOUTAREA\" TEXT," + // 97: zzoutarea
                "\"ZZBEER\" TEXT," + // 98: zzbeer
                "\"ZZGEO\" TEXT," + // 99: zzgeo
                "\"ZZCHAINTYPE\" TEXT," + // 100: zzchaintype
                "\"ZZCUISINE\" TEXT," + // 101: zzcuisine
                "\"ZZCHARACTERIST\" TEXT," + // 102: zzcharacterist
                "\"ZZCHAINNAME\" TEXT," + // 103: zzchainname
                "\"ZZCHAIN_BRAND\" TEXT," + // 104: zzchain_brand
                "\"ZZCHAINTEL\" TEXT," + // 105: zzchaintel
                "\"ZZCHAINNUM\" TEXT," + // 106: zzchainnum
                "\"ZZPERSONSUME\" TEXT," + // 107: zzpersonsume
                "\"ZZFREEZER\" TEXT," + // 108: zzfreezer
                "\"ZZCHARACTER\" TEXT," + // 109: zzcharacter
                "\"ZZDISPLAYWAY1\" TEXT," + // 110: zzdisplayway1
                "\"ZZWORKWILLING\" TEXT," + // 111: zzworkwilling
                "\"ZZBIGBOXNUM\" TEXT," + // 112: zzbigboxnum
                "\"ZZMIDBOXNUM\" TEXT," + // 113: zzmidboxnum
                "\"ZZSMALLBOXNUM\" TEXT," + // 114: zzsmallboxnum
                "\"ZZDECKNAME\" TEXT," + // 115: zzdeckname
                "\"ZZWHETCHAIN\" TEXT," + // 116: zzwhetchain
                "\"ZZFLD000052\" TEXT," + // 117: zzfld000052
                "\"ZZOPENTIME\" TEXT," + // 118: zzopentime
                "\"ZZBESTTIME\" TEXT," + // 119: zzbesttime
                "\"ZZPORNPRICE1\" TEXT," + // 120: zzpornprice1
                "\"ZZKASYSTEM1\" TEXT," + // 121: zzkasystem1
                "\"ZZVISIT\" TEXT," + // 122: zzvisit
                "\"ZZDISPLAYWAY2\" TEXT," + // 123: zzdisplayway2
                "\"ZZDISPLAYWAY3\" TEXT," + // 124: zzdisplayway3
                "\"ZZDISPLAYWAY4\" TEXT," + // 125: zzdisplayway4
                "\"ZZIMAGEID1\" TEXT," + // 126: zzimageid1
                "\"ZZIMAGEID2\" TEXT," + // 127: zzimageid2
                "\"APPUSER\" TEXT," + // 128: appuser
                "\"OBJECTID\" TEXT," + // 129: objectid
                "\"ZZSEQUENCE\" TEXT," + // 130: zzsequence
                "\"ZZDDCL\" TEXT," + // 131: zzddcl
                "\"ZZRL\" TEXT," + // 132: zzrl
                "\"ZZXYLY\" TEXT," + // 133: zzxyly
                "\"ZZGDFL\" TEXT," + // 134: zzgdfl
                "\"ZZGDFJ\" TEXT," + // 135: zzgdfj
                "\"ZZPER2NAME\" TEXT," + // 136: zzper2name
                "\"ZZPER2BIR\" TEXT," + // 137: zzper2bir
                "\"ZZPER2PO\" TEXT," + // 138: zzper2po
                "\"ZZPER2TEL\" TEXT," + // 139: zzper2tel
                "\"ZZPER3NAME\" TEXT," + // 140: zzper3name
                "\"ZZPER3BIR\" TEXT," + // 141: zzper3bir
                "\"ZZPER3PO\" TEXT," + // 142: zzper3po
                "\"ZZPER3TEL\" TEXT," + // 143: zzper3tel
                "\"ZZPROTOCOL\" TEXT," + // 144: zzprotocol
                "\"ZZWEIXINNUM\" TEXT," + // 145: zzweixinnum
                "\"ZZPRONUM2\" TEXT," + // 146: zzpronum2
                "\"ZZPRONAME2\" TEXT," + // 147: zzproname2
                "\"ZZPRORANK\" TEXT," + // 148: zzprorank
                "\"ZZBEERRANK\" TEXT," + // 149: zzbeerrank
                "\"ZZORGANIZITONID\" TEXT," + // 150: zzorganizitonid
                "\"ZZDISTRIWAY\" TEXT," + // 151: zzdistriway
                "\"ZZDELIVERNOTE\" TEXT," + // 152: zzdelivernote
                "\"ZZDELIVERADDR\" TEXT," + // 153: zzdeliveraddr
                "\"ZZCARLIMITDESC\" TEXT," + // 154: zzcarlimitdesc
                "\"ZZDAYREVENUE\" TEXT," + // 155: zzdayrevenue
                "\"ZPROVINCENUM\" TEXT," + // 156: zprovincenum
                "\"ZCITYNUM\" TEXT," + // 157: zcitynum
                "\"ZCOUNTYNUM\" TEXT," + // 158: zcountynum
                "\"ZZKABEERNUM\" TEXT," + // 159: zzkabeernum
                "\"ZZKABEERPILE\" TEXT," + // 160: zzkabeerpile
                "\"ZZKANONBEERPILE\" TEXT," + // 161: zzkanonbeerpile
                "\"ZZKAICENUM\" TEXT," + // 162: zzkaicenum
                "\"ZZKACOLDNUM\" TEXT," + // 163: zzkacoldnum
                "\"ZZROAD\" TEXT," + // 164: zzroad
                "\"ZZPER1ROLE\" TEXT," + // 165: zzper1role
                "\"ZZPER2ROLE\" TEXT," + // 166: zzper2role
                "\"ZZPER3ROLE\" TEXT," + // 167: zzper3role
                "\"ZZPER1HOBBY\" TEXT," + // 168: zzper1hobby
                "\"ZZPER2HOBBY\" TEXT," + // 169: zzper2hobby
                "\"ZZPER3HOBBY\" TEXT," + // 170: zzper3hobby
                "\"ZZRLDC\" TEXT," + // 171: zzrldc
                "\"PARTNERGUID\" TEXT," + // 172: partnerguid
                "\"EMPLOYEE\" TEXT," + // 173: employee
                "\"CREATENAME\" TEXT," + // 174: createname
                "\"ZZCZBZ\" TEXT," + // 175: zzczbz
                "\"ET_ROUTE\" TEXT," + // 176: et_route
                "\"ET_PHOTOS\" TEXT);"); // 177: et_photos
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS avoids an error when the table is missing. Dropping discards every stored row,
        // so a schema change made with dropTable followed by createTable loses all local data
        // unless it is copied out first.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TERMINAL_APPLY_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills all 178 parameters of a prepared INSERT or UPDATE from one entity, in column order.
     * Indexes are 1-based, so each column binds at its ordinal plus one, from _id at 1 to
     * ET_PHOTOS at 178.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TerminalApplyEntity entity) {
        // Every block below binds only when its field is non-null. This reset sets all parameters
        // to NULL, which keeps a reused statement from carrying the previous entity's value into a
        // field the current one leaves null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves index 1 NULL, and SQLite assigns the next AUTOINCREMENT value on
            // insert; a non-null id is written as given, so inserting two entities with the same
            // id conflicts on the primary key.
            stmt.bindLong(1, id);
        }
 
        // Each plain column follows the same steps: call the getter once, bind the value if
        // non-null, otherwise keep the NULL from clearBindings. zzlongitude, ordinal 1, binds at
        // index 2.
        String zzlongitude = entity.getZzlongitude();
        if (zzlongitude != null) {
            stmt.bindString(2, zzlongitude);
        }
 
        String zzlatitude = entity.getZzlatitude();
        if (zzlatitude != null) {
            stmt.bindString(3, zzlatitude);
        }
 
        // An empty string is non-null, so it is bound and stored as empty TEXT rather than NULL,
        // and the two stay distinguishable when read back; distributor1 to distributor3 bind at 4
        // to 6.
        String distributor1 = entity.getDistributor1();
        if (distributor1 != null) {
            stmt.bindString(4, distributor1);
        }
 
        String distributor2 = entity.getDistributor2();
        if (distributor2 != null) {
            stmt.bindString(5, distributor2);
        }
 
        String distributor3 = entity.getDistributor3();
        if (distributor3 != null) {
            stmt.bindString(6, distributor3);
        }
 
        String zzchainqua = entity.getZzchainqua();
        if (zzchainqua != null) {
            stmt.bindString(7, zzchainqua);
        }
 
        String zzfld0000cg = entity.getZzfld0000cg();
        if (zzfld0000cg != null) {
            stmt.bindString(8, zzfld0000cg);
        }
 
        // zappid binds at 9, ordinal 8 plus one. If an index here drifts from its ordinal, inserts
        // still succeed but the value lands in the neighbouring column, because every column
        // accepts TEXT and no error is raised.
        String zappid = entity.getZappid();
        if (zappid != null) {
            stmt.bindString(9, zappid);
        }
 
        String zaptype = entity.getZaptype();
        if (zaptype != null) {
            stmt.bindString(10, zaptype);
        }
 
        String zappstatus = entity.getZappstatus();
        if (zappstatus != null) {
            stmt.bindString(11, zappstatus);
        }
 
        String zappddress = entity.getZappddress();
        if (zappddress != null) {
            stmt.bindString(12, zappddress);
        }
 
        String bupartner = entity.getBupartner();
        if (bupartner != null) {
            stmt.bindString(13, bupartner);
        }
 
        String zappname = entity.getZappname();
        if (zappname != null) {
            stmt.bindString(14, zappname);
        }
 
        // zlongitude binds at 15, not at 2 like zzlongitude; the one-letter difference separates
        // two distinct columns.
        String zlongitude = entity.getZlongitude();
        if (zlongitude != null) {
            stmt.bindString(15, zlongitude);
        }
 
        String zlatitude = entity.getZlatitude();
        if (zlatitude != null) {
            stmt.bindString(16, zlatitude);
        }
 
        String zremark = entity.getZremark();
        if (zremark != null) {
            stmt.bindString(17, zremark);
        }
 
        // createdby through crtim bind at 18 to 21 as the raw strings the entity holds; neither
        // this method nor the TEXT columns check any format.
        String createdby = entity.getCreatedby();
        if (createdby != null) {
            stmt.bindString(18, createdby);
        }
 
        String createat = entity.getCreateat();
        if (createat != null) {
            stmt.bindString(19, createat);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(20, crdat);
        }
 
        String crtim = entity.getCrtim();
        if (crtim != null) {
            stmt.bindString(21, crtim);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(22, sign);
        }
 
        String zkey = entity.getZkey();
        if (zkey != null) {
            stmt.bindString(23, zkey);
        }
 
        String ztelephonetel = entity.getZtelephonetel();
        if (ztelephonetel != null) {
            stmt.bindString(24, ztelephonetel);
        }
 
        // zzper1po binds at 25 because it is ordinal 24, even though the other zzper1 fields bind
        // much later, at 31 to 33, 166 and 169.
        String zzper1po = entity.getZzper1po();
        if (zzper1po != null) {
            stmt.bindString(25, zzper1po);
        }
 
        String zfaxfax = entity.getZfaxfax();
        if (zfaxfax != null) {
            stmt.bindString(26, zfaxfax);
        }
 
        String zuriuri = entity.getZuriuri();
        if (zuriuri != null) {
            stmt.bindString(27, zuriuri);
        }
 
        String zemailsmt = entity.getZemailsmt();
        if (zemailsmt != null) {
            stmt.bindString(28, zemailsmt);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(29, zzperson);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(30, zztelphone);
        }
 
        String zzper1name = entity.getZzper1name();
        if (zzper1name != null) {
            stmt.bindString(31, zzper1name);
        }
 
        String zzper1tel = entity.getZzper1tel();
        if (zzper1tel != null) {
            stmt.bindString(32, zzper1tel);
        }
 
        String zzper1bir = entity.getZzper1bir();
        if (zzper1bir != null) {
            stmt.bindString(33, zzper1bir);
        }
 
        // zzstoretype1 to zzstoretype4 bind at 34 to 37; each block is independent, so an entity
        // may set any subset and the rest stay NULL.
        String zzstoretype1 = entity.getZzstoretype1();
        if (zzstoretype1 != null) {
            stmt.bindString(34, zzstoretype1);
        }
 
        String zzstoretype2 = entity.getZzstoretype2();
        if (zzstoretype2 != null) {
            stmt.bindString(35, zzstoretype2);
        }
 
        String zzstoretype3 = entity.getZzstoretype3();
        if (zzstoretype3 != null) {
            stmt.bindString(36, zzstoretype3);
        }
 
        String zzstoretype4 = entity.getZzstoretype4();
        if (zzstoretype4 != null) {
            stmt.bindString(37, zzstoretype4);
        }
 
        String zzsaleschannel = entity.getZzsaleschannel();
        if (zzsaleschannel != null) {
            stmt.bindString(38, zzsaleschannel);
        }
 
        String zzage = entity.getZzage();
        if (zzage != null) {
            stmt.bindString(39, zzage);
        }
 
        String zzinnerarea = entity.getZzinnerarea();
        if (zzinnerarea != null) {
            stmt.bindString(40, zzinnerarea);
        }
 
        String zzalco = entity.getZzalco();
        if (zzalco != null) {
            stmt.bindString(41, zzalco);
        }
 
        String zzcashiernum = entity.getZzcashiernum();
        if (zzcashiernum != null) {
            stmt.bindString(42, zzcashiernum);
        }
 
        String zzstorage = entity.getZzstorage();
        if (zzstorage != null) {
            stmt.bindString(43, zzstorage);
        }
 
        // zzfld00005v binds at 44 and zzfld0000cg earlier at 8; the similar names sit at unrelated
        // positions.
        String zzfld00005v = entity.getZzfld00005v();
        if (zzfld00005v != null) {
            stmt.bindString(44, zzfld00005v);
        }
 
        String zbn_type = entity.getZbn_type();
        if (zbn_type != null) {
            stmt.bindString(45, zbn_type);
        }
 
        String zztable1 = entity.getZztable1();
        if (zztable1 != null) {
            stmt.bindString(46, zztable1);
        }
 
        String zzminarea = entity.getZzminarea();
        if (zzminarea != null) {
            stmt.bindString(47, zzminarea);
        }
 
        String zzgsyyzzh = entity.getZzgsyyzzh();
        if (zzgsyyzzh != null) {
            stmt.bindString(48, zzgsyyzzh);
        }
 
        String zzgszzmc = entity.getZzgszzmc();
        if (zzgszzmc != null) {
            stmt.bindString(49, zzgszzmc);
        }
 
        // name_org4 binds at 50, ordinal 49 plus one; the underscore in the property name carries
        // over unchanged into the column NAME_ORG4.
        String name_org4 = entity.getName_org4();
        if (name_org4 != null) {
            stmt.bindString(50, name_org4);
        }
 
        String zzstatus1 = entity.getZzstatus1();
        if (zzstatus1 != null) {
            stmt.bindString(51, zzstatus1);
        }
 
        String zxxyd = entity.getZxxyd();
        if (zxxyd != null) {
            stmt.bindString(52, zxxyd);
        }
 
        String zzprotocolstr = entity.getZzprotocolstr();
        if (zzprotocolstr != null) {
            stmt.bindString(53, zzprotocolstr);
        }
 
        String zzprotocolend = entity.getZzprotocolend();
        if (zzprotocolend != null) {
            stmt.bindString(54, zzprotocolend);
        }
 
        String zztmposition = entity.getZztmposition();
        if (zztmposition != null) {
            stmt.bindString(55, zztmposition);
        }
 
        String zzpositionname = entity.getZzpositionname();
        if (zzpositionname != null) {
            stmt.bindString(56, zzpositionname);
        }
 
        String zzmainconsage = entity.getZzmainconsage();
        if (zzmainconsage != null) {
            stmt.bindString(57, zzmainconsage);
        }
 
        String zzmainconsscen = entity.getZzmainconsscen();
        if (zzmainconsscen != null) {
            stmt.bindString(58, zzmainconsscen);
        }
 
        String zzmainbeerpurc = entity.getZzmainbeerpurc();
        if (zzmainbeerpurc != null) {
            stmt.bindString(59, zzmainbeerpurc);
        }
 
        String zzbeerdrinkde = entity.getZzbeerdrinkde();
        if (zzbeerdrinkde != null) {
            stmt.bindString(60, zzbeerdrinkde);
        }
 
        String zzconslevel = entity.getZzconslevel();
        if (zzconslevel != null) {
            stmt.bindString(61, zzconslevel);
        }
 
        String zzbeerbusiorien = entity.getZzbeerbusiorien();
        if (zzbeerbusiorien != null) {
            stmt.bindString(62, zzbeerbusiorien);
        }
 
        String zzmaincompmark = entity.getZzmaincompmark();
        if (zzmaincompmark != null) {
            stmt.bindString(63, zzmaincompmark);
        }
 
        String zzpersonalneed = entity.getZzpersonalneed();
        if (zzpersonalneed != null) {
            stmt.bindString(64, zzpersonalneed);
        }
 
        String zzcommpointmag = entity.getZzcommpointmag();
        if (zzcommpointmag != null) {
            stmt.bindString(65, zzcommpointmag);
        }
 
        String zzcommpointlev = entity.getZzcommpointlev();
        if (zzcommpointlev != null) {
            stmt.bindString(66, zzcommpointlev);
        }
 
        // zzqianjiewandian binds at 67. Blocks are independent, so their order inside this method
        // does not matter to SQLite; only each index must equal its ordinal plus one.
        String zzqianjiewandian = entity.getZzqianjiewandian();
        if (zzqianjiewandian != null) {
            stmt.bindString(67, zzqianjiewandian);
        }
 
        String zzqjttheme = entity.getZzqjttheme();
        if (zzqjttheme != null) {
            stmt.bindString(68, zzqjttheme);
        }
 
        String zzwdttheme = entity.getZzwdttheme();
        if (zzwdttheme != null) {
            stmt.bindString(69, zzwdttheme);
        }
 
        String zztopcommpoint = entity.getZztopcommpoint();
        if (zztopcommpoint != null) {
            stmt.bindString(70, zztopcommpoint);
        }
 
        String zzcommpointsrc = entity.getZzcommpointsrc();
        if (zzcommpointsrc != null) {
            stmt.bindString(71, zzcommpointsrc);
        }
 
        String zzplancoopsta = entity.getZzplancoopsta();
        if (zzplancoopsta != null) {
            stmt.bindString(72, zzplancoopsta);
        }
 
        String zzreachedmonth = entity.getZzreachedmonth();
        if (zzreachedmonth != null) {
            stmt.bindString(73, zzreachedmonth);
        }
 
        String zzplanproperties = entity.getZzplanproperties();
        if (zzplanproperties != null) {
            stmt.bindString(74, zzplanproperties);
        }
 
        String zzprodcoverplanp = entity.getZzprodcoverplanp();
        if (zzprodcoverplanp != null) {
            stmt.bindString(75, zzprodcoverplanp);
        }
 
        String zzqjwdplan = entity.getZzqjwdplan();
        if (zzqjwdplan != null) {
            stmt.bindString(76, zzqjwdplan);
        }
 
        // The four zzcorevolume variants bind at 77 to 80 in ordinal order; a null in one leaves
        // only that parameter NULL.
        String zzcorevolume = entity.getZzcorevolume();
        if (zzcorevolume != null) {
            stmt.bindString(77, zzcorevolume);
        }
 
        String zzcorevolume1 = entity.getZzcorevolume1();
        if (zzcorevolume1 != null) {
            stmt.bindString(78, zzcorevolume1);
        }
 
        String zzcorevolume2 = entity.getZzcorevolume2();
        if (zzcorevolume2 != null) {
            stmt.bindString(79, zzcorevolume2);
        }
 
        String zzcorevolumemi = entity.getZzcorevolumemi();
        if (zzcorevolumemi != null) {
            stmt.bindString(80, zzcorevolumemi);
        }
 
        String zzprodcoveract = entity.getZzprodcoveract();
        if (zzprodcoveract != null) {
            stmt.bindString(81, zzprodcoveract);
        }
 
        String zzactimageshop = entity.getZzactimageshop();
        if (zzactimageshop != null) {
            stmt.bindString(82, zzactimageshop);
        }
 
        String zzmaincompbrand = entity.getZzmaincompbrand();
        if (zzmaincompbrand != null) {
            stmt.bindString(83, zzmaincompbrand);
        }
 
        String zzmaincompstr = entity.getZzmaincompstr();
        if (zzmaincompstr != null) {
            stmt.bindString(84, zzmaincompstr);
        }
 
        String zzmaincompend = entity.getZzmaincompend();
        if (zzmaincompend != null) {
            stmt.bindString(85, zzmaincompend);
        }
 
        // zzstreet_num and zzstreet_txt bind at 86 and 87, the last plain parameters before the
        // three converter-backed list columns.
        String zzstreet_num = entity.getZzstreet_num();
        if (zzstreet_num != null) {
            stmt.bindString(86, zzstreet_num);
        }
 
        String zzstreet_txt = entity.getZzstreet_txt();
        if (zzstreet_txt != null) {
            stmt.bindString(87, zzstreet_txt);
        }
 
        // List columns differ from the strings. A null list binds nothing and stays NULL, while a
        // non-null list, empty or not, goes through etEmployeeListConverter and the resulting
        // string is bound at 88.
        List<TerminalEmployeeEntity> etEmployeeList = entity.getEtEmployeeList();
        if (etEmployeeList != null) {
            stmt.bindString(88, etEmployeeListConverter.convertToDatabaseValue(etEmployeeList));
        }
 
        // etDistributorList binds at 89 after conversion; a null list here becomes a NULL column,
        // which the read methods turn back into a null list, so null survives the round trip.
        List<JxsMoreEntity> etDistributorList = entity.getEtDistributorList();
        if (etDistributorList != null) {
            stmt.bindString(89, etDistributorListConverter.convertToDatabaseValue(etDistributorList));
        }
 
        // etSupplyer binds at 90, the last of the three consecutive converter parameters.
        List<ApplySupplierEntity> etSupplyer = entity.getEtSupplyer();
        if (etSupplyer != null) {
            stmt.bindString(90, etSupplyerConverter.convertToDatabaseValue(etSupplyer));
        }
 
        // Plain binding resumes at 91 with sales_station, ordinal 90; sales_office through
        // sales_org follow at 92 to 95.
        String sales_station = entity.getSales_station();
        if (sales_station != null) {
            stmt.bindString(91, sales_station);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(92, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(93, sales_group);
        }
 
        String sales_area = entity.getSales_area();
        if (sales_area != null) {
            stmt.bindString(94, sales_area);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(95, sales_org);
        }
 
        String zzbox = entity.getZzbox();
        if (zzbox != null) {
            stmt.bindString(96, zzbox);
        }
 
        String zzseat = entity.getZzseat();
        if (zzseat != null) {
            stmt.bindString(97, zzseat);
        }
 
        String zzoutarea = entity.getZzoutarea();
        if (zzoutarea != null) {
            stmt.bindString(98, zzoutarea);
        }
 
        String zzbeer = entity.getZzbeer();
        if (zzbeer != null) {
            stmt.bindString(99, zzbeer);
        }
 
        // zzgeo binds at 100 and is ordinal 99; from here the indexes have three digits and still
        // equal ordinal plus one.
        String zzgeo = entity.getZzgeo();
        if (zzgeo != null) {
            stmt.bindString(100, zzgeo);
        }
 
        String zzchaintype = entity.getZzchaintype();
        if (zzchaintype != null) {
            stmt.bindString(101, zzchaintype);
        }
 
        String zzcuisine = entity.getZzcuisine();
        if (zzcuisine != null) {
            stmt.bindString(102, zzcuisine);
        }
 
        String zzcharacterist = entity.getZzcharacterist();
        if (zzcharacterist != null) {
            stmt.bindString(103, zzcharacterist);
        }
 
        String zzchainname = entity.getZzchainname();
        if (zzchainname != null) {
            stmt.bindString(104, zzchainname);
        }
 
        String zzchain_brand = entity.getZzchain_brand();
        if (zzchain_brand != null) {
            stmt.bindString(105, zzchain_brand);
        }
 
        String zzchaintel = entity.getZzchaintel();
        if (zzchaintel != null) {
            stmt.bindString(106, zzchaintel);
        }
 
        String zzchainnum = entity.getZzchainnum();
        if (zzchainnum != null) {
            stmt.bindString(107, zzchainnum);
        }
 
        String zzpersonsume = entity.getZzpersonsume();
        if (zzpersonsume != null) {
            stmt.bindString(108, zzpersonsume);
        }
 
        String zzfreezer = entity.getZzfreezer();
        if (zzfreezer != null) {
            stmt.bindString(109, zzfreezer);
        }
 
        String zzcharacter = entity.getZzcharacter();
        if (zzcharacter != null) {
            stmt.bindString(110, zzcharacter);
        }
 
        // zzdisplayway1 binds at 111; its siblings zzdisplayway2 to zzdisplayway4 bind further
        // down at 124 to 126.
        String zzdisplayway1 = entity.getZzdisplayway1();
        if (zzdisplayway1 != null) {
            stmt.bindString(111, zzdisplayway1);
        }
 
        String zzworkwilling = entity.getZzworkwilling();
        if (zzworkwilling != null) {
            stmt.bindString(112, zzworkwilling);
        }
 
        // zzbigboxnum, zzmidboxnum and zzsmallboxnum bind at 113 to 115 as strings; no numeric
        // conversion happens here, so the entity's text is stored unchanged.
        String zzbigboxnum = entity.getZzbigboxnum();
        if (zzbigboxnum != null) {
            stmt.bindString(113, zzbigboxnum);
        }
 
        String zzmidboxnum = entity.getZzmidboxnum();
        if (zzmidboxnum != null) {
            stmt.bindString(114, zzmidboxnum);
        }
 
        String zzsmallboxnum = entity.getZzsmallboxnum();
        if (zzsmallboxnum != null) {
            stmt.bindString(115, zzsmallboxnum);
        }
 
        String zzdeckname = entity.getZzdeckname();
        if (zzdeckname != null) {
            stmt.bindString(116, zzdeckname);
        }
 
        String zzwhetchain = entity.getZzwhetchain();
        if (zzwhetchain != null) {
            stmt.bindString(117, zzwhetchain);
        }
 
        String zzfld000052 = entity.getZzfld000052();
        if (zzfld000052 != null) {
            stmt.bindString(118, zzfld000052);
        }
 
        String zzopentime = entity.getZzopentime();
        if (zzopentime != null) {
            stmt.bindString(119, zzopentime);
        }
 
        String zzbesttime = entity.getZzbesttime();
        if (zzbesttime != null) {
            stmt.bindString(120, zzbesttime);
        }
 
        String zzpornprice1 = entity.getZzpornprice1();
        if (zzpornprice1 != null) {
            stmt.bindString(121, zzpornprice1);
        }
 
        String zzkasystem1 = entity.getZzkasystem1();
        if (zzkasystem1 != null) {
            stmt.bindString(122, zzkasystem1);
        }
 
        String zzvisit = entity.getZzvisit();
        if (zzvisit != null) {
            stmt.bindString(123, zzvisit);
        }
 
        String zzdisplayway2 = entity.getZzdisplayway2();
        if (zzdisplayway2 != null) {
            stmt.bindString(124, zzdisplayway2);
        }
 
        String zzdisplayway3 = entity.getZzdisplayway3();
        if (zzdisplayway3 != null) {
            stmt.bindString(125, zzdisplayway3);
        }
 
        String zzdisplayway4 = entity.getZzdisplayway4();
        if (zzdisplayway4 != null) {
            stmt.bindString(126, zzdisplayway4);
        }
 
        // zzimageid1 and zzimageid2 bind at 127 and 128 as single strings, separate from the
        // converted et_photos list at 178.
        String zzimageid1 = entity.getZzimageid1();
        if (zzimageid1 != null) {
            stmt.bindString(127, zzimageid1);
        }
 
        String zzimageid2 = entity.getZzimageid2();
        if (zzimageid2 != null) {
            stmt.bindString(128, zzimageid2);
        }
 
        // appuser and objectid bind at 129 and 130; in the TEMP_SAVE_ENTITY DAO the APPUSER column
        // binds at 2, so index code cannot be copied between the two DAOs.
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(129, appuser);
        }
 
        String objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindString(130, objectid);
        }
 
        String zzsequence = entity.getZzsequence();
        if (zzsequence != null) {
            stmt.bindString(131, zzsequence);
        }
 
        String zzddcl = entity.getZzddcl();
        if (zzddcl != null) {
            stmt.bindString(132, zzddcl);
        }
 
        String zzrl = entity.getZzrl();
        if (zzrl != null) {
            stmt.bindString(133, zzrl);
        }
 
        String zzxyly = entity.getZzxyly();
        if (zzxyly != null) {
            stmt.bindString(134, zzxyly);
        }
 
        String zzgdfl = entity.getZzgdfl();
        if (zzgdfl != null) {
            stmt.bindString(135, zzgdfl);
        }
 
        String zzgdfj = entity.getZzgdfj();
        if (zzgdfj != null) {
            stmt.bindString(136, zzgdfj);
        }
 
        // The zzper2 block binds at 137 to 140 and the zzper3 block at 141 to 144, each in the
        // order name, bir, po, tel.
        String zzper2name = entity.getZzper2name();
        if (zzper2name != null) {
            stmt.bindString(137, zzper2name);
        }
 
        String zzper2bir = entity.getZzper2bir();
        if (zzper2bir != null) {
            stmt.bindString(138, zzper2bir);
        }
 
        String zzper2po = entity.getZzper2po();
        if (zzper2po != null) {
            stmt.bindString(139, zzper2po);
        }
 
        String zzper2tel = entity.getZzper2tel();
        if (zzper2tel != null) {
            stmt.bindString(140, zzper2tel);
        }
 
        String zzper3name = entity.getZzper3name();
        if (zzper3name != null) {
            stmt.bindString(141, zzper3name);
        }
 
        String zzper3bir = entity.getZzper3bir();
        if (zzper3bir != null) {
            stmt.bindString(142, zzper3bir);
        }
 
        String zzper3po = entity.getZzper3po();
        if (zzper3po != null) {
            stmt.bindString(143, zzper3po);
        }
 
        String zzper3tel = entity.getZzper3tel();
        if (zzper3tel != null) {
            stmt.bindString(144, zzper3tel);
        }
 
        // zzprotocol binds at 145, separate from zzprotocolstr and zzprotocolend at 53 and 54.
        String zzprotocol = entity.getZzprotocol();
        if (zzprotocol != null) {
            stmt.bindString(145, zzprotocol);
        }
 
        String zzweixinnum = entity.getZzweixinnum();
        if (zzweixinnum != null) {
            stmt.bindString(146, zzweixinnum);
        }
 
        String zzpronum2 = entity.getZzpronum2();
        if (zzpronum2 != null) {
            stmt.bindString(147, zzpronum2);
        }
 
        String zzproname2 = entity.getZzproname2();
        if (zzproname2 != null) {
            stmt.bindString(148, zzproname2);
        }
 
        String zzprorank = entity.getZzprorank();
        if (zzprorank != null) {
            stmt.bindString(149, zzprorank);
        }
 
        String zzbeerrank = entity.getZzbeerrank();
        if (zzbeerrank != null) {
            stmt.bindString(150, zzbeerrank);
        }
 
        String zzorganizitonid = entity.getZzorganizitonid();
        if (zzorganizitonid != null) {
            stmt.bindString(151, zzorganizitonid);
        }
 
        String zzdistriway = entity.getZzdistriway();
        if (zzdistriway != null) {
            stmt.bindString(152, zzdistriway);
        }
 
        String zzdelivernote = entity.getZzdelivernote();
        if (zzdelivernote != null) {
            stmt.bindString(153, zzdelivernote);
        }
 
        String zzdeliveraddr = entity.getZzdeliveraddr();
        if (zzdeliveraddr != null) {
            stmt.bindString(154, zzdeliveraddr);
        }
 
        String zzcarlimitdesc = entity.getZzcarlimitdesc();
        if (zzcarlimitdesc != null) {
            stmt.bindString(155, zzcarlimitdesc);
        }
 
        String zzdayrevenue = entity.getZzdayrevenue();
        if (zzdayrevenue != null) {
            stmt.bindString(156, zzdayrevenue);
        }
 
        // zprovincenum, zcitynum and zcountynum bind at 157 to 159 as text, so any leading zeros
        // in the entity's strings are kept exactly.
        String zprovincenum = entity.getZprovincenum();
        if (zprovincenum != null) {
            stmt.bindString(157, zprovincenum);
        }
 
        String zcitynum = entity.getZcitynum();
        if (zcitynum != null) {
            stmt.bindString(158, zcitynum);
        }
 
        String zcountynum = entity.getZcountynum();
        if (zcountynum != null) {
            stmt.bindString(159, zcountynum);
        }
 
        String zzkabeernum = entity.getZzkabeernum();
        if (zzkabeernum != null) {
            stmt.bindString(160, zzkabeernum);
        }
 
        String zzkabeerpile = entity.getZzkabeerpile();
        if (zzkabeerpile != null) {
            stmt.bindString(161, zzkabeerpile);
        }
 
        String zzkanonbeerpile = entity.getZzkanonbeerpile();
        if (zzkanonbeerpile != null) {
            stmt.bindString(162, zzkanonbeerpile);
        }
 
        String zzkaicenum = entity.getZzkaicenum();
        if (zzkaicenum != null) {
            stmt.bindString(163, zzkaicenum);
        }
 
        String zzkacoldnum = entity.getZzkacoldnum();
        if (zzkacoldnum != null) {
            stmt.bindString(164, zzkacoldnum);
        }
 
        String zzroad = entity.getZzroad();
        if (zzroad != null) {
            stmt.bindString(165, zzroad);
        }
 
        // The role fields bind at 166 to 168 and the hobby fields at 169 to 171, one per zzper
        // group, in zzper1, zzper2, zzper3 order.
        String zzper1role = entity.getZzper1role();
        if (zzper1role != null) {
            stmt.bindString(166, zzper1role);
        }
 
        String zzper2role = entity.getZzper2role();
        if (zzper2role != null) {
            stmt.bindString(167, zzper2role);
        }
 
        String zzper3role = entity.getZzper3role();
        if (zzper3role != null) {
            stmt.bindString(168, zzper3role);
        }
 
        String zzper1hobby = entity.getZzper1hobby();
        if (zzper1hobby != null) {
            stmt.bindString(169, zzper1hobby);
        }
 
        String zzper2hobby = entity.getZzper2hobby();
        if (zzper2hobby != null) {
            stmt.bindString(170, zzper2hobby);
        }
 
        String zzper3hobby = entity.getZzper3hobby();
        if (zzper3hobby != null) {
            stmt.bindString(171, zzper3hobby);
        }
 
        String zzrldc = entity.getZzrldc();
        if (zzrldc != null) {
            stmt.bindString(172, zzrldc);
        }
 
        // partnerguid, employee, createname and zzczbz bind at 173 to 176, the last plain strings
        // before the two trailing list columns.
        String partnerguid = entity.getPartnerguid();
        if (partnerguid != null) {
            stmt.bindString(173, partnerguid);
        }
 
        String employee = entity.getEmployee();
        if (employee != null) {
            stmt.bindString(174, employee);
        }
 
        String createname = entity.getCreatename();
        if (createname != null) {
            stmt.bindString(175, createname);
        }
 
        String zzczbz = entity.getZzczbz();
        if (zzczbz != null) {
            stmt.bindString(176, zzczbz);
        }
 
        // et_route is converted by et_routeConverter and bound at 177; a null list skips the
        // converter and leaves the parameter NULL.
        List<ItRoute> et_route = entity.getEt_route();
        if (et_route != null) {
            stmt.bindString(177, et_routeConverter.convertToDatabaseValue(et_route));
        }
 
        // Index 178 is the last placeholder, since the statements greenDAO prepares for this table
        // hold one per Property. A bind at 179 without a matching Property and createTable column
        // would be out of range.
        List<PhotoUploadEntity> et_photos = entity.getEt_photos();
        if (et_photos != null) {
            stmt.bindString(178, et_photosConverter.convertToDatabaseValue(et_photos));
        }
    }

    /**
     * Same bindings for Android's SQLiteStatement, used when the database is Android's standard
     * SQLite. Both overloads must bind the same values at the same indexes, or rows written on one
     * path read back shifted.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TerminalApplyEntity entity) {
        // Resets all 178 parameters to NULL, as in the DatabaseStatement overload, so skipped null
        // fields do not keep values from the previous bind on this reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The null check is needed because bindLong takes a primitive long and unboxing a null
            // Long throws; skipping the bind leaves the NULL that lets SQLite choose the key.
            stmt.bindLong(1, id);
        }
 
        // zzlongitude binds at 2 here exactly as in the other overload; comparing the two methods
        // block by block is the direct way to confirm they agree.
        String zzlongitude = entity.getZzlongitude();
        if (zzlongitude != null) {
            stmt.bindString(2, zzlongitude);
        }
 
        String zzlatitude = entity.getZzlatitude();
        if (zzlatitude != null) {
            stmt.bindString(3, zzlatitude);
        }
 
        String distributor1 = entity.getDistributor1();
        if (distributor1 != null) {
            stmt.bindString(4, distributor1);
        }
 
        String distributor2 = entity.getDistributor2();
        if (distributor2 != null) {
            stmt.bindString(5, distributor2);
        }
 
        String distributor3 = entity.getDistributor3();
        if (distributor3 != null) {
            stmt.bindString(6, distributor3);
        }
 
        String zzchainqua = entity.getZzchainqua();
        if (zzchainqua != null) {
            stmt.bindString(7, zzchainqua);
        }
 
        String zzfld0000cg = entity.getZzfld0000cg();
        if (zzfld0000cg != null) {
            stmt.bindString(8, zzfld0000cg);
        }
 
        String zappid = entity.getZappid();
        if (zappid != null) {
            stmt.bindString(9, zappid);
        }
 
        String zaptype = entity.getZaptype();
        if (zaptype != null) {
            stmt.bindString(10, zaptype);
        }
 
        String zappstatus = entity.getZappstatus();
        if (zappstatus != null) {
            stmt.bindString(11, zappstatus);
        }
 
        String zappddress = entity.getZappddress();
        if (zappddress != null) {
            stmt.bindString(12, zappddress);
        }
 
        String bupartner = entity.getBupartner();
        if (bupartner != null) {
            stmt.bindString(13, bupartner);
        }
 
        String zappname = entity.getZappname();
        if (zappname != null) {
            stmt.bindString(14, zappname);
        }
 
        // zlongitude and zlatitude bind at 15 and 16, distinct from the zz-prefixed pair at 2 and
        // 3.
        String zlongitude = entity.getZlongitude();
        if (zlongitude != null) {
            stmt.bindString(15, zlongitude);
        }
 
        String zlatitude = entity.getZlatitude();
        if (zlatitude != null) {
            stmt.bindString(16, zlatitude);
        }
 
        String zremark = entity.getZremark();
        if (zremark != null) {
            stmt.bindString(17, zremark);
        }
 
        String createdby = entity.getCreatedby();
        if (createdby != null) {
            stmt.bindString(18, createdby);
        }
 
        String createat = entity.getCreateat();
        if (createat != null) {
            stmt.bindString(19, createat);
        }
 
        String crdat = entity.getCrdat();
        if (crdat != null) {
            stmt.bindString(20, crdat);
        }
 
        String crtim = entity.getCrtim();
        if (crtim != null) {
            stmt.bindString(21, crtim);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(22, sign);
        }
 
        String zkey = entity.getZkey();
        if (zkey != null) {
            stmt.bindString(23, zkey);
        }
 
        String ztelephonetel = entity.getZtelephonetel();
        if (ztelephonetel != null) {
            stmt.bindString(24, ztelephonetel);
        }
 
        // zzper1po binds at 25 in this overload too; any change to a zzper1 index here has to be
        // repeated in the DatabaseStatement version.
        String zzper1po = entity.getZzper1po();
        if (zzper1po != null) {
            stmt.bindString(25, zzper1po);
        }
 
        String zfaxfax = entity.getZfaxfax();
        if (zfaxfax != null) {
            stmt.bindString(26, zfaxfax);
        }
 
        String zuriuri = entity.getZuriuri();
        if (zuriuri != null) {
            stmt.bindString(27, zuriuri);
        }
 
        String zemailsmt = entity.getZemailsmt();
        if (zemailsmt != null) {
            stmt.bindString(28, zemailsmt);
        }
 
        String zzperson = entity.getZzperson();
        if (zzperson != null) {
            stmt.bindString(29, zzperson);
        }
 
        String zztelphone = entity.getZztelphone();
        if (zztelphone != null) {
            stmt.bindString(30, zztelphone);
        }
 
        String zzper1name = entity.getZzper1name();
        if (zzper1name != null) {
            stmt.bindString(31, zzper1name);
        }
 
        String zzper1tel = entity.getZzper1tel();
        if (zzper1tel != null) {
            stmt.bindString(32, zzper1tel);
        }
 
        String zzper1bir = entity.getZzper1bir();
        if (zzper1bir != null) {
            stmt.bindString(33, zzper1bir);
        }
 
        // zzstoretype1 to zzstoretype4 bind at 34 to 37. For an UPDATE, greenDAO binds these same
        // 178 parameters through this method and then the key at index 179 for the WHERE clause,
        // so column indexes mean the same in inserts and updates.
        String zzstoretype1 = entity.getZzstoretype1();
        if (zzstoretype1 != null) {
            stmt.bindString(34, zzstoretype1);
        }
 
        String zzstoretype2 = entity.getZzstoretype2();
        if (zzstoretype2 != null) {
            stmt.bindString(35, zzstoretype2);
        }
 
        String zzstoretype3 = entity.getZzstoretype3();
        if (zzstoretype3 != null) {
            stmt.bindString(36, zzstoretype3);
        }
 
        String zzstoretype4 = entity.getZzstoretype4();
        if (zzstoretype4 != null) {
            stmt.bindString(37, zzstoretype4);
        }
 
        String zzsaleschannel = entity.getZzsaleschannel();
        if (zzsaleschannel != null) {
            stmt.bindString(38, zzsaleschannel);
        }
 
        String zzage = entity.getZzage();
        if (zzage != null) {
            stmt.bindString(39, zzage);
        }
 
        String zzinnerarea = entity.getZzinnerarea();
        if (zzinnerarea != null) {
            stmt.bindString(40, zzinnerarea);
        }
 
        String zzalco = entity.getZzalco();
        if (zzalco != null) {
            stmt.bindString(41, zzalco);
        }
 
        String zzcashiernum = entity.getZzcashiernum();
        if (zzcashiernum != null) {
            stmt.bindString(42, zzcashiernum);
        }
 
        String zzstorage = entity.getZzstorage();
        if (zzstorage != null) {
            stmt.bindString(43, zzstorage);
        }
 
        // zzfld00005v and zbn_type bind at 44 and 45; underscores in property names do not affect
        // the index, only the ordinal does.
        String zzfld00005v = entity.getZzfld00005v();
        if (zzfld00005v != null) {
            stmt.bindString(44, zzfld00005v);
        }
 
        String zbn_type = entity.getZbn_type();
        if (zbn_type != null) {
            stmt.bindString(45, zbn_type);
        }
 
        String zztable1 = entity.getZztable1();
        if (zztable1 != null) {
            stmt.bindString(46, zztable1);
        }
 
        String zzminarea = entity.getZzminarea();
        if (zzminarea != null) {
            stmt.bindString(47, zzminarea);
        }
 
        String zzgsyyzzh = entity.getZzgsyyzzh();
        if (zzgsyyzzh != null) {
            stmt.bindString(48, zzgsyyzzh);
        }
 
        String zzgszzmc = entity.getZzgszzmc();
        if (zzgszzmc != null) {
            stmt.bindString(49, zzgszzmc);
        }
 
        // name_org4 binds at 50; zzstatus1 and zxxyd follow at 51 and 52.
        String name_org4 = entity.getName_org4();
        if (name_org4 != null) {
            stmt.bindString(50, name_org4);
        }
 
        String zzstatus1 = entity.getZzstatus1();
        if (zzstatus1 != null) {
            stmt.bindString(51, zzstatus1);
        }
 
        String zxxyd = entity.getZxxyd();
        if (zxxyd != null) {
            stmt.bindString(52, zxxyd);
        }
 
        String zzprotocolstr = entity.getZzprotocolstr();
        if (zzprotocolstr != null) {
            stmt.bindString(53, zzprotocolstr);
        }
 
        String zzprotocolend = entity.getZzprotocolend();
        if (zzprotocolend != null) {
            stmt.bindString(54, zzprotocolend);
        }
 
        String zztmposition = entity.getZztmposition();
        if (zztmposition != null) {
            stmt.bindString(55, zztmposition);
        }
 
        String zzpositionname = entity.getZzpositionname();
        if (zzpositionname != null) {
            stmt.bindString(56, zzpositionname);
        }
 
        String zzmainconsage = entity.getZzmainconsage();
        if (zzmainconsage != null) {
            stmt.bindString(57, zzmainconsage);
        }
 
        String zzmainconsscen = entity.getZzmainconsscen();
        if (zzmainconsscen != null) {
            stmt.bindString(58, zzmainconsscen);
        }
 
        String zzmainbeerpurc = entity.getZzmainbeerpurc();
        if (zzmainbeerpurc != null) {
            stmt.bindString(59, zzmainbeerpurc);
        }
 
        String zzbeerdrinkde = entity.getZzbeerdrinkde();
        if (zzbeerdrinkde != null) {
            stmt.bindString(60, zzbeerdrinkde);
        }
 
        String zzconslevel = entity.getZzconslevel();
        if (zzconslevel != null) {
            stmt.bindString(61, zzconslevel);
        }
 
        String zzbeerbusiorien = entity.getZzbeerbusiorien();
        if (zzbeerbusiorien != null) {
            stmt.bindString(62, zzbeerbusiorien);
        }
 
        String zzmaincompmark = entity.getZzmaincompmark();
        if (zzmaincompmark != null) {
            stmt.bindString(63, zzmaincompmark);
        }
 
        String zzpersonalneed = entity.getZzpersonalneed();
        if (zzpersonalneed != null) {
            stmt.bindString(64, zzpersonalneed);
        }
 
        String zzcommpointmag = entity.getZzcommpointmag();
        if (zzcommpointmag != null) {
            stmt.bindString(65, zzcommpointmag);
        }
 
        String zzcommpointlev = entity.getZzcommpointlev();
        if (zzcommpointlev != null) {
            stmt.bindString(66, zzcommpointlev);
        }
 
        // zzqianjiewandian binds at 67; the neighbouring zzcommpointlev and zzqjttheme bind at 66
        // and 68, as in the other overload.
        String zzqianjiewandian = entity.getZzqianjiewandian();
        if (zzqianjiewandian != null) {
            stmt.bindString(67, zzqianjiewandian);
        }
 
        String zzqjttheme = entity.getZzqjttheme();
        if (zzqjttheme != null) {
            stmt.bindString(68, zzqjttheme);
        }
 
        String zzwdttheme = entity.getZzwdttheme();
        if (zzwdttheme != null) {
            stmt.bindString(69, zzwdttheme);
        }
 
        String zztopcommpoint = entity.getZztopcommpoint();
        if (zztopcommpoint != null) {
            stmt.bindString(70, zztopcommpoint);
        }
 
        String zzcommpointsrc = entity.getZzcommpointsrc();
        if (zzcommpointsrc != null) {
            stmt.bindString(71, zzcommpointsrc);
        }
 
        String zzplancoopsta = entity.getZzplancoopsta();
        if (zzplancoopsta != null) {
            stmt.bindString(72, zzplancoopsta);
        }
 
        String zzreachedmonth = entity.getZzreachedmonth();
        if (zzreachedmonth != null) {
            stmt.bindString(73, zzreachedmonth);
        }
 
        String zzplanproperties = entity.getZzplanproperties();
        if (zzplanproperties != null) {
            stmt.bindString(74, zzplanproperties);
        }
 
        String zzprodcoverplanp = entity.getZzprodcoverplanp();
        if (zzprodcoverplanp != null) {
            stmt.bindString(75, zzprodcoverplanp);
        }
 
        String zzqjwdplan = entity.getZzqjwdplan();
        if (zzqjwdplan != null) {
            stmt.bindString(76, zzqjwdplan);
        }
 
        // zzcorevolume through zzcorevolumemi bind at 77 to 80; an entity leaving all four null
        // writes four NULLs.
        String zzcorevolume = entity.getZzcorevolume();
        if (zzcorevolume != null) {
            stmt.bindString(77, zzcorevolume);
        }
 
        String zzcorevolume1 = entity.getZzcorevolume1();
        if (zzcorevolume1 != null) {
            stmt.bindString(78, zzcorevolume1);
        }
 
        String zzcorevolume2 = entity.getZzcorevolume2();
        if (zzcorevolume2 != null) {
            stmt.bindString(79, zzcorevolume2);
        }
 
        String zzcorevolumemi = entity.getZzcorevolumemi();
        if (zzcorevolumemi != null) {
            stmt.bindString(80, zzcorevolumemi);
        }
 
        String zzprodcoveract = entity.getZzprodcoveract();
        if (zzprodcoveract != null) {
            stmt.bindString(81, zzprodcoveract);
        }
 
        String zzactimageshop = entity.getZzactimageshop();
        if (zzactimageshop != null) {
            stmt.bindString(82, zzactimageshop);
        }
 
        String zzmaincompbrand = entity.getZzmaincompbrand();
        if (zzmaincompbrand != null) {
            stmt.bindString(83, zzmaincompbrand);
        }
 
        String zzmaincompstr = entity.getZzmaincompstr();
        if (zzmaincompstr != null) {
            stmt.bindString(84, zzmaincompstr);
        }
 
        String zzmaincompend = entity.getZzmaincompend();
        if (zzmaincompend != null) {
            stmt.bindString(85, zzmaincompend);
        }
 
        String zzstreet_num = entity.getZzstreet_num();
        if (zzstreet_num != null) {
            stmt.bindString(86, zzstreet_num);
        }
 
        // zzstreet_txt at 87 is the last plain string before the list columns; the converter
        // blocks follow at 88, 89 and 90.
        String zzstreet_txt = entity.getZzstreet_txt();
        if (zzstreet_txt != null) {
            stmt.bindString(87, zzstreet_txt);
        }
 
        // As in the other overload, a non-null employee list is converted and bound at 88; both
        // overloads use the same etEmployeeListConverter instance, so there is one conversion path
        // whichever overload runs.
        List<TerminalEmployeeEntity> etEmployeeList = entity.getEtEmployeeList();
        if (etEmployeeList != null) {
            stmt.bindString(88, etEmployeeListConverter.convertToDatabaseValue(etEmployeeList));
        }
 
        // etDistributorList binds at 89 through etDistributorListConverter, only when the list is
        // non-null.
        List<JxsMoreEntity> etDistributorList = entity.getEtDistributorList();
        if (etDistributorList != null) {
            stmt.bindString(89, etDistributorListConverter.convertToDatabaseValue(etDistributorList));
        }
 
        // etSupplyer binds at 90; plain strings resume at 91 with sales_station.
        List<ApplySupplierEntity> etSupplyer = entity.getEtSupplyer();
        if (etSupplyer != null) {
            stmt.bindString(90, etSupplyerConverter.convertToDatabaseValue(etSupplyer));
        }
 
        String sales_station = entity.getSales_station();
        if (sales_station != null) {
            stmt.bindString(91, sales_station);
        }
 
        String sales_office = entity.getSales_office();
        if (sales_office != null) {
            stmt.bindString(92, sales_office);
        }
 
        String sales_group = entity.getSales_group();
        if (sales_group != null) {
            stmt.bindString(93, sales_group);
        }
 
        String sales_area = entity.getSales_area();
        if (sales_area != null) {
            stmt.bindString(94, sales_area);
        }
 
        String sales_org = entity.getSales_org();
        if (sales_org != null) {
            stmt.bindString(95, sales_org);
        }
 
        String zzbox = entity.getZzbox();
        if (zzbox != null) {
            stmt.bindString(96, zzbox);
        }
 
        String zzseat = entity.getZzseat();
        if (zzseat != null) {
            stmt.bindString(97, zzseat);
        }
 
        String zzoutarea = entity.getZzoutarea();
        if (zzoutarea != null) {
            stmt.bindString(98, zzoutarea);
        }
 
        String zzbeer = entity.getZzbeer();
        if (zzbeer != null) {
            stmt.bindString(99, zzbeer);
        }
 
        // zzgeo binds at 100; zzchaintype through zzchainnum follow at 101 to 107.
        String zzgeo = entity.getZzgeo();
        if (zzgeo != null) {
            stmt.bindString(100, zzgeo);
        }
 
        String zzchaintype = entity.getZzchaintype();
        if (zzchaintype != null) {
            stmt.bindString(101, zzchaintype);
        }
 
        String zzcuisine = entity.getZzcuisine();
        if (zzcuisine != null) {
            stmt.bindString(102, zzcuisine);
        }
 
        String zzcharacterist = entity.getZzcharacterist();
        if (zzcharacterist != null) {
            stmt.bindString(103, zzcharacterist);
        }
 
        String zzchainname = entity.getZzchainname();
        if (zzchainname != null) {
            stmt.bindString(104, zzchainname);
        }
 
        String zzchain_brand = entity.getZzchain_brand();
        if (zzchain_brand != null) {
            stmt.bindString(105, zzchain_brand);
        }
 
        String zzchaintel = entity.getZzchaintel();
        if (zzchaintel != null) {
            stmt.bindString(106, zzchaintel);
        }
 
        String zzchainnum = entity.getZzchainnum();
        if (zzchainnum != null) {
            stmt.bindString(107, zzchainnum);
        }
 
        String zzpersonsume = entity.getZzpersonsume();
        if (zzpersonsume != null) {
            stmt.bindString(108, zzpersonsume);
        }
 
        String zzfreezer = entity.getZzfreezer();
        if (zzfreezer != null) {
            stmt.bindString(109, zzfreezer);
        }
 
        String zzcharacter = entity.getZzcharacter();
        if (zzcharacter != null) {
            stmt.bindString(110, zzcharacter);
        }
 
        // zzdisplayway1 binds at 111 here as well, thirteen places before zzdisplayway2 at 124.
        String zzdisplayway1 = entity.getZzdisplayway1();
        if (zzdisplayway1 != null) {
            stmt.bindString(111, zzdisplayway1);
        }
 
        String zzworkwilling = entity.getZzworkwilling();
        if (zzworkwilling != null) {
            stmt.bindString(112, zzworkwilling);
        }
 
        // zzbigboxnum, zzmidboxnum and zzsmallboxnum bind at 113 to 115 as text.
        String zzbigboxnum = entity.getZzbigboxnum();
        if (zzbigboxnum != null) {
            stmt.bindString(113, zzbigboxnum);
        }
 
        String zzmidboxnum = entity.getZzmidboxnum();
        if (zzmidboxnum != null) {
            stmt.bindString(114, zzmidboxnum);
        }
 
        String zzsmallboxnum = entity.getZzsmallboxnum();
        if (zzsmallboxnum != null) {
            stmt.bindString(115, zzsmallboxnum);
        }
 
        String zzdeckname = entity.getZzdeckname();
        if (zzdeckname != null) {
            stmt.bindString(116, zzdeckname);
        }
 
        String zzwhetchain = entity.getZzwhetchain();
        if (zzwhetchain != null) {
            stmt.bindString(117, zzwhetchain);
        }
 
        String zzfld000052 = entity.getZzfld000052();
        if (zzfld000052 != null) {
            stmt.bindString(118, zzfld000052);
        }
 
        String zzopentime = entity.getZzopentime();
        if (zzopentime != null) {
            stmt.bindString(119, zzopentime);
        }
 
        String zzbesttime = entity.getZzbesttime();
        if (zzbesttime != null) {
            stmt.bindString(120, zzbesttime);
        }
 
        String zzpornprice1 = entity.getZzpornprice1();
        if (zzpornprice1 != null) {
            stmt.bindString(121, zzpornprice1);
        }
 
        String zzkasystem1 = entity.getZzkasystem1();
        if (zzkasystem1 != null) {
            stmt.bindString(122, zzkasystem1);
        }
 
        String zzvisit = entity.getZzvisit();
        if (zzvisit != null) {
            stmt.bindString(123, zzvisit);
        }
 
        String zzdisplayway2 = entity.getZzdisplayway2();
        if (zzdisplayway2 != null) {
            stmt.bindString(124, zzdisplayway2);
        }
 
        String zzdisplayway3 = entity.getZzdisplayway3();
        if (zzdisplayway3 != null) {
            stmt.bindString(125, zzdisplayway3);
        }
 
        String zzdisplayway4 = entity.getZzdisplayway4();
        if (zzdisplayway4 != null) {
            stmt.bindString(126, zzdisplayway4);
        }
 
        // zzimageid1 and zzimageid2 bind at 127 and 128, apart from the et_photos list at 178.
        String zzimageid1 = entity.getZzimageid1();
        if (zzimageid1 != null) {
            stmt.bindString(127, zzimageid1);
        }
 
        String zzimageid2 = entity.getZzimageid2();
        if (zzimageid2 != null) {
            stmt.bindString(128, zzimageid2);
        }
 
        // appuser and objectid bind at 129 and 130; zzsequence follows at 131.
        String appuser = entity.getAppuser();
        if (appuser != null) {
            stmt.bindString(129, appuser);
        }
 
        String objectid = entity.getObjectid();
        if (objectid != null) {
            stmt.bindString(130, objectid);
        }
 
        String zzsequence = entity.getZzsequence();
        if (zzsequence != null) {
            stmt.bindString(131, zzsequence);
        }
 
        String zzddcl = entity.getZzddcl();
        if (zzddcl != null) {
            stmt.bindString(132, zzddcl);
        }
 
        String zzrl = entity.getZzrl();
        if (zzrl != null) {
            stmt.bindString(133, zzrl);
        }
 
        String zzxyly = entity.getZzxyly();
        if (zzxyly != null) {
            stmt.bindString(134, zzxyly);
        }
 
        String zzgdfl = entity.getZzgdfl();
        if (zzgdfl != null) {
            stmt.bindString(135, zzgdfl);
        }
 
        String zzgdfj = entity.getZzgdfj();
        if (zzgdfj != null) {
            stmt.bindString(136, zzgdfj);
        }
 
        // zzper2 fields bind at 137 to 140 and zzper3 fields at 141 to 144.
        String zzper2name = entity.getZzper2name();
        if (zzper2name != null) {
            stmt.bindString(137, zzper2name);
        }
 
        String zzper2bir = entity.getZzper2bir();
        if (zzper2bir != null) {
            stmt.bindString(138, zzper2bir);
        }
 
        String zzper2po = entity.getZzper2po();
        if (zzper2po != null) {
            stmt.bindString(139, zzper2po);
        }
 
        String zzper2tel = entity.getZzper2tel();
        if (zzper2tel != null) {
            stmt.bindString(140, zzper2tel);
        }
 
        String zzper3name = entity.getZzper3name();
        if (zzper3name != null) {
            stmt.bindString(141, zzper3name);
        }
 
        String zzper3bir = entity.getZzper3bir();
        if (zzper3bir != null) {
            stmt.bindString(142, zzper3bir);
        }
 
        String zzper3po = entity.getZzper3po();
        if (zzper3po != null) {
            stmt.bindString(143, zzper3po);
        }
 
        String zzper3tel = entity.getZzper3tel();
        if (zzper3tel != null) {
            stmt.bindString(144, zzper3tel);
        }
 
        // zzprotocol binds at 145 and zzweixinnum at 146.
        String zzprotocol = entity.getZzprotocol();
        if (zzprotocol != null) {
            stmt.bindString(145, zzprotocol);
        }
 
        String zzweixinnum = entity.getZzweixinnum();
        if (zzweixinnum != null) {
            stmt.bindString(146, zzweixinnum);
        }
 
        String zzpronum2 = entity.getZzpronum2();
        if (zzpronum2 != null) {
            stmt.bindString(147, zzpronum2);
        }
 
        String zzproname2 = entity.getZzproname2();
        if (zzproname2 != null) {
            stmt.bindString(148, zzproname2);
        }
 
        String zzprorank = entity.getZzprorank();
        if (zzprorank != null) {
            stmt.bindString(149, zzprorank);
        }
 
        String zzbeerrank = entity.getZzbeerrank();
        if (zzbeerrank != null) {
            stmt.bindString(150, zzbeerrank);
        }
 
        String zzorganizitonid = entity.getZzorganizitonid();
        if (zzorganizitonid != null) {
            stmt.bindString(151, zzorganizitonid);
        }
 
        String zzdistriway = entity.getZzdistriway();
        if (zzdistriway != null) {
            stmt.bindString(152, zzdistriway);
        }
 
        String zzdelivernote = entity.getZzdelivernote();
        if (zzdelivernote != null) {
            stmt.bindString(153, zzdelivernote);
        }
 
        String zzdeliveraddr = entity.getZzdeliveraddr();
        if (zzdeliveraddr != null) {
            stmt.bindString(154, zzdeliveraddr);
        }
 
        String zzcarlimitdesc = entity.getZzcarlimitdesc();
        if (zzcarlimitdesc != null) {
            stmt.bindString(155, zzcarlimitdesc);
        }
 
        String zzdayrevenue = entity.getZzdayrevenue();
        if (zzdayrevenue != null) {
            stmt.bindString(156, zzdayrevenue);
        }
 
        // zprovincenum, zcitynum and zcountynum bind at 157 to 159.
        String zprovincenum = entity.getZprovincenum();
        if (zprovincenum != null) {
            stmt.bindString(157, zprovincenum);
        }
 
        String zcitynum = entity.getZcitynum();
        if (zcitynum != null) {
            stmt.bindString(158, zcitynum);
        }
 
        String zcountynum = entity.getZcountynum();
        if (zcountynum != null) {
            stmt.bindString(159, zcountynum);
        }
 
        String zzkabeernum = entity.getZzkabeernum();
        if (zzkabeernum != null) {
            stmt.bindString(160, zzkabeernum);
        }
 
        String zzkabeerpile = entity.getZzkabeerpile();
        if (zzkabeerpile != null) {
            stmt.bindString(161, zzkabeerpile);
        }
 
        String zzkanonbeerpile = entity.getZzkanonbeerpile();
        if (zzkanonbeerpile != null) {
            stmt.bindString(162, zzkanonbeerpile);
        }
 
        String zzkaicenum = entity.getZzkaicenum();
        if (zzkaicenum != null) {
            stmt.bindString(163, zzkaicenum);
        }
 
        String zzkacoldnum = entity.getZzkacoldnum();
        if (zzkacoldnum != null) {
            stmt.bindString(164, zzkacoldnum);
        }
 
        String zzroad = entity.getZzroad();
        if (zzroad != null) {
            stmt.bindString(165, zzroad);
        }
 
        // Role fields bind at 166 to 168 and hobby fields at 169 to 171.
        String zzper1role = entity.getZzper1role();
        if (zzper1role != null) {
            stmt.bindString(166, zzper1role);
        }
 
        String zzper2role = entity.getZzper2role();
        if (zzper2role != null) {
            stmt.bindString(167, zzper2role);
        }
 
        String zzper3role = entity.getZzper3role();
        if (zzper3role != null) {
            stmt.bindString(168, zzper3role);
        }
 
        String zzper1hobby = entity.getZzper1hobby();
        if (zzper1hobby != null) {
            stmt.bindString(169, zzper1hobby);
        }
 
        String zzper2hobby = entity.getZzper2hobby();
        if (zzper2hobby != null) {
            stmt.bindString(170, zzper2hobby);
        }
 
        String zzper3hobby = entity.getZzper3hobby();
        if (zzper3hobby != null) {
            stmt.bindString(171, zzper3hobby);
        }
 
        String zzrldc = entity.getZzrldc();
        if (zzrldc != null) {
            stmt.bindString(172, zzrldc);
        }
 
        // partnerguid, employee, createname and zzczbz bind at 173 to 176.
        String partnerguid = entity.getPartnerguid();
        if (partnerguid != null) {
            stmt.bindString(173, partnerguid);
        }
 
        String employee = entity.getEmployee();
        if (employee != null) {
            stmt.bindString(174, employee);
        }
 
        String createname = entity.getCreatename();
        if (createname != null) {
            stmt.bindString(175, createname);
        }
 
        String zzczbz = entity.getZzczbz();
        if (zzczbz != null) {
            stmt.bindString(176, zzczbz);
        }
 
        // et_route binds at 177 through et_routeConverter, only when the list is non-null.
        List<ItRoute> et_route = entity.getEt_route();
        if (et_route != null) {
            stmt.bindString(177, et_routeConverter.convertToDatabaseValue(et_route));
        }
 
        // et_photos binds at 178, the final parameter; after this each of the 178 placeholders
        // holds either a value or the NULL from clearBindings.
        List<PhotoUploadEntity> et_photos = entity.getEt_photos();
        if (et_photos != null) {
            stmt.bindString(178, et_photosConverter.convertToDatabaseValue(et_photos));
        }
    }

    /**
     * Reads only the _id at offset+0, so greenDAO can look for an already-loaded instance by key
     * before building a new one; isNull comes first because getLong cannot report SQL NULL, and a
     * keyless row gives null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TerminalApplyEntity readEntity(Cursor cursor, int offset) {
        // Passes all 178 columns to the constructor in ordinal order. offset is where this table's
        // columns start in the row: 0 for a plain query, higher when they follow another table's
        // columns in a join. With offset 10, _id comes from column 10 and et_photos from column
        // 187. Each NULL becomes a null argument, and the five list columns go through their
        // converters only when non-NULL.
        TerminalApplyEntity entity = new TerminalApplyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zzlongitude
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // zzlatitude
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // distributor1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // distributor2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // distributor3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // zzchainqua
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // zzfld0000cg
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // zappid
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // zaptype
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // zappstatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // zappddress
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bupartner
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // zappname
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // zlongitude
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // zlatitude
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // zremark
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // createdby
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // createat
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // crdat
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // crtim
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // sign
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // zkey
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // ztelephonetel
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // zzper1po
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // zfaxfax
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // zuriuri
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // zemailsmt
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // zzperson
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // zztelphone
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // zzper1name
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // zzper1tel
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // zzper1bir
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // zzstoretype1
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // zzstoretype2
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // zzstoretype3
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // zzstoretype4
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // zzsaleschannel
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // zzage
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // zzinnerarea
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // zzalco
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // zzcashiernum
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // zzstorage
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // zzfld00005v
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // zbn_type
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // zztable1
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // zzminarea
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // zzgsyyzzh
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // zzgszzmc
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // name_org4
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // zzstatus1
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // zxxyd
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // zzprotocolstr
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // zzprotocolend
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54), // zztmposition
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // zzpositionname
            cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56), // zzmainconsage
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // zzmainconsscen
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // zzmainbeerpurc
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // zzbeerdrinkde
            cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60), // zzconslevel
            cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61), // zzbeerbusiorien
            cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62), // zzmaincompmark
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // zzpersonalneed
            cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64), // zzcommpointmag
            cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65), // zzcommpointlev
            cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66), // zzqianjiewandian
            cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67), // zzqjttheme
            cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68), // zzwdttheme
            cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69), // zztopcommpoint
            cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70), // zzcommpointsrc
            cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71), // zzplancoopsta
            cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72), // zzreachedmonth
            cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73), // zzplanproperties
            cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74), // zzprodcoverplanp
            cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75), // zzqjwdplan
            cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76), // zzcorevolume
            cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77), // zzcorevolume1
            cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78), // zzcorevolume2
            cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79), // zzcorevolumemi
            cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80), // zzprodcoveract
            cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81), // zzactimageshop
            cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82), // zzmaincompbrand
            cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83), // zzmaincompstr
            cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84), // zzmaincompend
            cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85), // zzstreet_num
            cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86), // zzstreet_txt
            cursor.isNull(offset + 87) ? null : etEmployeeListConverter.convertToEntityProperty(cursor.getString(offset + 87)), // etEmployeeList
            cursor.isNull(offset + 88) ? null : etDistributorListConverter.convertToEntityProperty(cursor.getString(offset + 88)), // etDistributorList
            cursor.isNull(offset + 89) ? null : etSupplyerConverter.convertToEntityProperty(cursor.getString(offset + 89)), // etSupplyer
            cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90), // sales_station
            cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91), // sales_office
            cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92), // sales_group
            cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93), // sales_area
            cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94), // sales_org
            cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95), // zzbox
            cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96), // zzseat
            cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97), // zzoutarea
            cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98), // zzbeer
            cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99), // zzgeo
            cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100), // zzchaintype
            cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101), // zzcuisine
            cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102), // zzcharacterist
            cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103), // zzchainname
            cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104), // zzchain_brand
            cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105), // zzchaintel
            cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106), // zzchainnum
            cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107), // zzpersonsume
            cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108), // zzfreezer
            cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109), // zzcharacter
            cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110), // zzdisplayway1
            cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111), // zzworkwilling
            cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112), // zzbigboxnum
            cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113), // zzmidboxnum
            cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114), // zzsmallboxnum
            cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115), // zzdeckname
            cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116), // zzwhetchain
            cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117), // zzfld000052
            cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118), // zzopentime
            cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119), // zzbesttime
            cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120), // zzpornprice1
            cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121), // zzkasystem1
            cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122), // zzvisit
            cursor.isNull(offset + 123) ? null : cursor.getString(offset + 123), // zzdisplayway2
            cursor.isNull(offset + 124) ? null : cursor.getString(offset + 124), // zzdisplayway3
            cursor.isNull(offset + 125) ? null : cursor.getString(offset + 125), // zzdisplayway4
            cursor.isNull(offset + 126) ? null : cursor.getString(offset + 126), // zzimageid1
            cursor.isNull(offset + 127) ? null : cursor.getString(offset + 127), // zzimageid2
            cursor.isNull(offset + 128) ? null : cursor.getString(offset + 128), // appuser
            cursor.isNull(offset + 129) ? null : cursor.getString(offset + 129), // objectid
            cursor.isNull(offset + 130) ? null : cursor.getString(offset + 130), // zzsequence
            cursor.isNull(offset + 131) ? null : cursor.getString(offset + 131), // zzddcl
            cursor.isNull(offset + 132) ? null : cursor.getString(offset + 132), // zzrl
            cursor.isNull(offset + 133) ? null : cursor.getString(offset + 133), // zzxyly
            cursor.isNull(offset + 134) ? null : cursor.getString(offset + 134), // zzgdfl
            cursor.isNull(offset + 135) ? null : cursor.getString(offset + 135), // zzgdfj
            cursor.isNull(offset + 136) ? null : cursor.getString(offset + 136), // zzper2name
            cursor.isNull(offset + 137) ? null : cursor.getString(offset + 137), // zzper2bir
            cursor.isNull(offset + 138) ? null : cursor.getString(offset + 138), // zzper2po
            cursor.isNull(offset + 139) ? null : cursor.getString(offset + 139), // zzper2tel
            cursor.isNull(offset + 140) ? null : cursor.getString(offset + 140), // zzper3name
            cursor.isNull(offset + 141) ? null : cursor.getString(offset + 141), // zzper3bir
            cursor.isNull(offset + 142) ? null : cursor.getString(offset + 142), // zzper3po
            cursor.isNull(offset + 143) ? null : cursor.getString(offset + 143), // zzper3tel
            cursor.isNull(offset + 144) ? null : cursor.getString(offset + 144), // zzprotocol
            cursor.isNull(offset + 145) ? null : cursor.getString(offset + 145), // zzweixinnum
            cursor.isNull(offset + 146) ? null : cursor.getString(offset + 146), // zzpronum2
            cursor.isNull(offset + 147) ? null : cursor.getString(offset + 147), // zzproname2
            cursor.isNull(offset + 148) ? null : cursor.getString(offset + 148), // zzprorank
            cursor.isNull(offset + 149) ? null : cursor.getString(offset + 149), // zzbeerrank
            cursor.isNull(offset + 150) ? null : cursor.getString(offset + 150), // zzorganizitonid
            cursor.isNull(offset + 151) ? null : cursor.getString(offset + 151), // zzdistriway
            cursor.isNull(offset + 152) ? null : cursor.getString(offset + 152), // zzdelivernote
            cursor.isNull(offset + 153) ? null : cursor.getString(offset + 153), // zzdeliveraddr
            cursor.isNull(offset + 154) ? null : cursor.getString(offset + 154), // zzcarlimitdesc
            cursor.isNull(offset + 155) ? null : cursor.getString(offset + 155), // zzdayrevenue
            cursor.isNull(offset + 156) ? null : cursor.getString(offset + 156), // zprovincenum
            cursor.isNull(offset + 157) ? null : cursor.getString(offset + 157), // zcitynum
            cursor.isNull(offset + 158) ? null : cursor.getString(offset + 158), // zcountynum
            cursor.isNull(offset + 159) ? null : cursor.getString(offset + 159), // zzkabeernum
            cursor.isNull(offset + 160) ? null : cursor.getString(offset + 160), // zzkabeerpile
            cursor.isNull(offset + 161) ? null : cursor.getString(offset + 161), // zzkanonbeerpile
            cursor.isNull(offset + 162) ? null : cursor.getString(offset + 162), // zzkaicenum
            cursor.isNull(offset + 163) ? null : cursor.getString(offset + 163), // zzkacoldnum
            cursor.isNull(offset + 164) ? null : cursor.getString(offset + 164), // zzroad
            cursor.isNull(offset + 165) ? null : cursor.getString(offset + 165), // zzper1role
            cursor.isNull(offset + 166) ? null : cursor.getString(offset + 166), // zzper2role
            cursor.isNull(offset + 167) ? null : cursor.getString(offset + 167), // zzper3role
            cursor.isNull(offset + 168) ? null : cursor.getString(offset + 168), // zzper1hobby
            cursor.isNull(offset + 169) ? null : cursor.getString(offset + 169), // zzper2hobby
            cursor.isNull(offset + 170) ? null : cursor.getString(offset + 170), // zzper3hobby
            cursor.isNull(offset + 171) ? null : cursor.getString(offset + 171), // zzrldc
            cursor.isNull(offset + 172) ? null : cursor.getString(offset + 172), // partnerguid
            cursor.isNull(offset + 173) ? null : cursor.getString(offset + 173), // employee
            cursor.isNull(offset + 174) ? null : cursor.getString(offset + 174), // createname
            cursor.isNull(offset + 175) ? null : cursor.getString(offset + 175), // zzczbz
            cursor.isNull(offset + 176) ? null : et_routeConverter.convertToEntityProperty(cursor.getString(offset + 176)), // et_route
            cursor.isNull(offset + 177) ? null : et_photosConverter.convertToEntityProperty(cursor.getString(offset + 177)) // et_photos
        );
        // Every value has been copied out of the cursor, so the returned entity stays usable after
        // the cursor moves on or is closed.
        return entity;
    }
     
    /**
     * Refills an entity greenDAO already holds, such as one being refreshed; all 178 setters run,
     * so a NULL column clears the field instead of leaving the old value.
     */
    @Override
    public void readEntity(Cursor cursor, TerminalApplyEntity entity, int offset) {
        // setId runs too, so if the cursor row's _id differs from the instance's current id, the
        // instance takes the row's value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZzlongitude(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setZzlatitude(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDistributor1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistributor2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDistributor3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setZzchainqua(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setZzfld0000cg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // zappid is read from offset+8, the same position the two-argument readEntity uses; any
        // ordinal change must be applied to both read methods.
        entity.setZappid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setZaptype(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setZappstatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setZappddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBupartner(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setZappname(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // zlongitude and zlatitude come from offset+14 and offset+15, not from offset+1 and
        // offset+2, which hold zzlongitude and zzlatitude.
        entity.setZlongitude(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setZlatitude(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setZremark(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreatedby(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreateat(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCrdat(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCrtim(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setSign(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setZkey(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setZtelephonetel(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        // zzper1po is read from offset+24, well before the other zzper1 fields at offset+30 to
        // offset+32.
        entity.setZzper1po(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setZfaxfax(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setZuriuri(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setZemailsmt(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setZzperson(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setZztelphone(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setZzper1name(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setZzper1tel(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setZzper1bir(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setZzstoretype1(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setZzstoretype2(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setZzstoretype3(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setZzstoretype4(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setZzsaleschannel(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setZzage(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setZzinnerarea(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setZzalco(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setZzcashiernum(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setZzstorage(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setZzfld00005v(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        // zbn_type is read from offset+44 and bound at 45 when written; a read position is one
        // less than the matching bind index.
        entity.setZbn_type(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setZztable1(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setZzminarea(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setZzgsyyzzh(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setZzgszzmc(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setName_org4(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setZzstatus1(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setZxxyd(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setZzprotocolstr(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setZzprotocolend(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setZztmposition(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
        entity.setZzpositionname(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setZzmainconsage(cursor.isNull(offset + 56) ? null : cursor.getString(offset + 56));
        entity.setZzmainconsscen(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setZzmainbeerpurc(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setZzbeerdrinkde(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setZzconslevel(cursor.isNull(offset + 60) ? null : cursor.getString(offset + 60));
        entity.setZzbeerbusiorien(cursor.isNull(offset + 61) ? null : cursor.getString(offset + 61));
        entity.setZzmaincompmark(cursor.isNull(offset + 62) ? null : cursor.getString(offset + 62));
        entity.setZzpersonalneed(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        entity.setZzcommpointmag(cursor.isNull(offset + 64) ? null : cursor.getString(offset + 64));
        entity.setZzcommpointlev(cursor.isNull(offset + 65) ? null : cursor.getString(offset + 65));
        // zzqianjiewandian at offset+66 matches bind index 67 in both bindValues overloads.
        entity.setZzqianjiewandian(cursor.isNull(offset + 66) ? null : cursor.getString(offset + 66));
        entity.setZzqjttheme(cursor.isNull(offset + 67) ? null : cursor.getString(offset + 67));
        entity.setZzwdttheme(cursor.isNull(offset + 68) ? null : cursor.getString(offset + 68));
        entity.setZztopcommpoint(cursor.isNull(offset + 69) ? null : cursor.getString(offset + 69));
        entity.setZzcommpointsrc(cursor.isNull(offset + 70) ? null : cursor.getString(offset + 70));
        entity.setZzplancoopsta(cursor.isNull(offset + 71) ? null : cursor.getString(offset + 71));
        entity.setZzreachedmonth(cursor.isNull(offset + 72) ? null : cursor.getString(offset + 72));
        entity.setZzplanproperties(cursor.isNull(offset + 73) ? null : cursor.getString(offset + 73));
        entity.setZzprodcoverplanp(cursor.isNull(offset + 74) ? null : cursor.getString(offset + 74));
        entity.setZzqjwdplan(cursor.isNull(offset + 75) ? null : cursor.getString(offset + 75));
        // The four zzcorevolume columns are read from offset+76 to offset+79.
        entity.setZzcorevolume(cursor.isNull(offset + 76) ? null : cursor.getString(offset + 76));
        entity.setZzcorevolume1(cursor.isNull(offset + 77) ? null : cursor.getString(offset + 77));
        entity.setZzcorevolume2(cursor.isNull(offset + 78) ? null : cursor.getString(offset + 78));
        entity.setZzcorevolumemi(cursor.isNull(offset + 79) ? null : cursor.getString(offset + 79));
        entity.setZzprodcoveract(cursor.isNull(offset + 80) ? null : cursor.getString(offset + 80));
        entity.setZzactimageshop(cursor.isNull(offset + 81) ? null : cursor.getString(offset + 81));
        entity.setZzmaincompbrand(cursor.isNull(offset + 82) ? null : cursor.getString(offset + 82));
        entity.setZzmaincompstr(cursor.isNull(offset + 83) ? null : cursor.getString(offset + 83));
        entity.setZzmaincompend(cursor.isNull(offset + 84) ? null : cursor.getString(offset + 84));
        // zzstreet_num and zzstreet_txt at offset+85 and offset+86 are the last plain reads before
        // the converter columns.
        entity.setZzstreet_num(cursor.isNull(offset + 85) ? null : cursor.getString(offset + 85));
        entity.setZzstreet_txt(cursor.isNull(offset + 86) ? null : cursor.getString(offset + 86));
        // A NULL column sets the list to null without touching the converter; a non-NULL string,
        // empty or not, is passed to convertToEntityProperty, and whatever it returns becomes the
        // field value.
        entity.setEtEmployeeList(cursor.isNull(offset + 87) ? null : etEmployeeListConverter.convertToEntityProperty(cursor.getString(offset + 87)));
        // Read from offset+88 through etDistributorListConverter, the same instance that converted
        // the list when it was bound at 89.
        entity.setEtDistributorList(cursor.isNull(offset + 88) ? null : etDistributorListConverter.convertToEntityProperty(cursor.getString(offset + 88)));
        // Read from offset+89 through etSupplyerConverter; the next column, offset+90, returns to
        // plain getString.
        entity.setEtSupplyer(cursor.isNull(offset + 89) ? null : etSupplyerConverter.convertToEntityProperty(cursor.getString(offset + 89)));
        // sales_station through sales_org are read from offset+90 to offset+94.
        entity.setSales_station(cursor.isNull(offset + 90) ? null : cursor.getString(offset + 90));
        entity.setSales_office(cursor.isNull(offset + 91) ? null : cursor.getString(offset + 91));
        entity.setSales_group(cursor.isNull(offset + 92) ? null : cursor.getString(offset + 92));
        entity.setSales_area(cursor.isNull(offset + 93) ? null : cursor.getString(offset + 93));
        entity.setSales_org(cursor.isNull(offset + 94) ? null : cursor.getString(offset + 94));
        entity.setZzbox(cursor.isNull(offset + 95) ? null : cursor.getString(offset + 95));
        entity.setZzseat(cursor.isNull(offset + 96) ? null : cursor.getString(offset + 96));
        entity.setZzoutarea(cursor.isNull(offset + 97) ? null : cursor.getString(offset + 97));
        entity.setZzbeer(cursor.isNull(offset + 98) ? null : cursor.getString(offset + 98));
        // zzgeo at offset+99 is the last two-digit offset; zzchaintype follows at offset+100.
        entity.setZzgeo(cursor.isNull(offset + 99) ? null : cursor.getString(offset + 99));
        entity.setZzchaintype(cursor.isNull(offset + 100) ? null : cursor.getString(offset + 100));
        entity.setZzcuisine(cursor.isNull(offset + 101) ? null : cursor.getString(offset + 101));
        entity.setZzcharacterist(cursor.isNull(offset + 102) ? null : cursor.getString(offset + 102));
        entity.setZzchainname(cursor.isNull(offset + 103) ? null : cursor.getString(offset + 103));
        entity.setZzchain_brand(cursor.isNull(offset + 104) ? null : cursor.getString(offset + 104));
        entity.setZzchaintel(cursor.isNull(offset + 105) ? null : cursor.getString(offset + 105));
        entity.setZzchainnum(cursor.isNull(offset + 106) ? null : cursor.getString(offset + 106));
        entity.setZzpersonsume(cursor.isNull(offset + 107) ? null : cursor.getString(offset + 107));
        entity.setZzfreezer(cursor.isNull(offset + 108) ? null : cursor.getString(offset + 108));
        entity.setZzcharacter(cursor.isNull(offset + 109) ? null : cursor.getString(offset + 109));
        // zzdisplayway1 is read from offset+110 and its siblings from offset+123 to offset+125.
        entity.setZzdisplayway1(cursor.isNull(offset + 110) ? null : cursor.getString(offset + 110));
        entity.setZzworkwilling(cursor.isNull(offset + 111) ? null : cursor.getString(offset + 111));
        // zzbigboxnum to zzsmallboxnum at offset+112 to offset+114 come back as strings; the
        // entity receives text, not numbers.
        entity.setZzbigboxnum(cursor.isNull(offset + 112) ? null : cursor.getString(offset + 112));
        entity.setZzmidboxnum(cursor.isNull(offset + 113) ? null : cursor.getString(offset + 113));
        entity.setZzsmallboxnum(cursor.isNull(offset + 114) ? null : cursor.getString(offset + 114));
        entity.setZzdeckname(cursor.isNull(offset + 115) ? null : cursor.getString(offset + 115));
        entity.setZzwhetchain(cursor.isNull(offset + 116) ? null : cursor.getString(offset + 116));
        entity.setZzfld000052(cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117));
        entity.setZzopentime(cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118));
        entity.setZzbesttime(cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119));
        entity.setZzpornprice1(cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120));
        entity.setZzkasystem1(cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121));
        entity.setZzvisit(cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122));
        entity.setZzdisplayway2(cursor.isNull(offset + 123) ? null : cursor.getString(offset + 123));
        entity.setZzdisplayway3(cursor.isNull(offset + 124) ? null : cursor.getString(offset + 124));
        entity.setZzdisplayway4(cursor.isNull(offset + 125) ? null : cursor.getString(offset + 125));
        // zzimageid1 and zzimageid2 are read from offset+126 and offset+127.
        entity.setZzimageid1(cursor.isNull(offset + 126) ? null : cursor.getString(offset + 126));
        entity.setZzimageid2(cursor.isNull(offset + 127) ? null : cursor.getString(offset + 127));
        // appuser and objectid come from offset+128 and offset+129.
        entity.setAppuser(cursor.isNull(offset + 128) ? null : cursor.getString(offset + 128));
        entity.setObjectid(cursor.isNull(offset + 129) ? null : cursor.getString(offset + 129));
        entity.setZzsequence(cursor.isNull(offset + 130) ? null : cursor.getString(offset + 130));
        entity.setZzddcl(cursor.isNull(offset + 131) ? null : cursor.getString(offset + 131));
        entity.setZzrl(cursor.isNull(offset + 132) ? null : cursor.getString(offset + 132));
        entity.setZzxyly(cursor.isNull(offset + 133) ? null : cursor.getString(offset + 133));
        entity.setZzgdfl(cursor.isNull(offset + 134) ? null : cursor.getString(offset + 134));
        entity.setZzgdfj(cursor.isNull(offset + 135) ? null : cursor.getString(offset + 135));
        // The zzper2 fields come from offset+136 to offset+139 and the zzper3 fields from
        // offset+140 to offset+143.
        entity.setZzper2name(cursor.isNull(offset + 136) ? null : cursor.getString(offset + 136));
        entity.setZzper2bir(cursor.isNull(offset + 137) ? null : cursor.getString(offset + 137));
        entity.setZzper2po(cursor.isNull(offset + 138) ? null : cursor.getString(offset + 138));
        entity.setZzper2tel(cursor.isNull(offset + 139) ? null : cursor.getString(offset + 139));
        entity.setZzper3name(cursor.isNull(offset + 140) ? null : cursor.getString(offset + 140));
        entity.setZzper3bir(cursor.isNull(offset + 141) ? null : cursor.getString(offset + 141));
        entity.setZzper3po(cursor.isNull(offset + 142) ? null : cursor.getString(offset + 142));
        entity.setZzper3tel(cursor.isNull(offset + 143) ? null : cursor.getString(offset + 143));
        // zzprotocol is read from offset+144, far from zzprotocolstr and zzprotocolend at
        // offset+52 and offset+53.
        entity.setZzprotocol(cursor.isNull(offset + 144) ? null : cursor.getString(offset + 144));
        entity.setZzweixinnum(cursor.isNull(offset + 145) ? null : cursor.getString(offset + 145));
        entity.setZzpronum2(cursor.isNull(offset + 146) ? null : cursor.getString(offset + 146));
        entity.setZzproname2(cursor.isNull(offset + 147) ? null : cursor.getString(offset + 147));
        entity.setZzprorank(cursor.isNull(offset + 148) ? null : cursor.getString(offset + 148));
        entity.setZzbeerrank(cursor.isNull(offset + 149) ? null : cursor.getString(offset + 149));
        entity.setZzorganizitonid(cursor.isNull(offset + 150) ? null : cursor.getString(offset + 150));
        entity.setZzdistriway(cursor.isNull(offset + 151) ? null : cursor.getString(offset + 151));
        entity.setZzdelivernote(cursor.isNull(offset + 152) ? null : cursor.getString(offset + 152));
        entity.setZzdeliveraddr(cursor.isNull(offset + 153) ? null : cursor.getString(offset + 153));
        entity.setZzcarlimitdesc(cursor.isNull(offset + 154) ? null : cursor.getString(offset + 154));
        entity.setZzdayrevenue(cursor.isNull(offset + 155) ? null : cursor.getString(offset + 155));
        // zprovincenum, zcitynum and zcountynum come from offset+156 to offset+158 as the exact
        // stored strings.
        entity.setZprovincenum(cursor.isNull(offset + 156) ? null : cursor.getString(offset + 156));
        entity.setZcitynum(cursor.isNull(offset + 157) ? null : cursor.getString(offset + 157));
        entity.setZcountynum(cursor.isNull(offset + 158) ? null : cursor.getString(offset + 158));
        entity.setZzkabeernum(cursor.isNull(offset + 159) ? null : cursor.getString(offset + 159));
        entity.setZzkabeerpile(cursor.isNull(offset + 160) ? null : cursor.getString(offset + 160));
        entity.setZzkanonbeerpile(cursor.isNull(offset + 161) ? null : cursor.getString(offset + 161));
        entity.setZzkaicenum(cursor.isNull(offset + 162) ? null : cursor.getString(offset + 162));
        entity.setZzkacoldnum(cursor.isNull(offset + 163) ? null : cursor.getString(offset + 163));
        entity.setZzroad(cursor.isNull(offset + 164) ? null : cursor.getString(offset + 164));
        // Role fields come from offset+165 to offset+167 and hobby fields from offset+168 to
        // offset+170.
        entity.setZzper1role(cursor.isNull(offset + 165) ? null : cursor.getString(offset + 165));
        entity.setZzper2role(cursor.isNull(offset + 166) ? null : cursor.getString(offset + 166));
        entity.setZzper3role(cursor.isNull(offset + 167) ? null : cursor.getString(offset + 167));
        entity.setZzper1hobby(cursor.isNull(offset + 168) ? null : cursor.getString(offset + 168));
        entity.setZzper2hobby(cursor.isNull(offset + 169) ? null : cursor.getString(offset + 169));
        entity.setZzper3hobby(cursor.isNull(offset + 170) ? null : cursor.getString(offset + 170));
        entity.setZzrldc(cursor.isNull(offset + 171) ? null : cursor.getString(offset + 171));
        // partnerguid, employee, createname and zzczbz come from offset+172 to offset+175.
        entity.setPartnerguid(cursor.isNull(offset + 172) ? null : cursor.getString(offset + 172));
        entity.setEmployee(cursor.isNull(offset + 173) ? null : cursor.getString(offset + 173));
        entity.setCreatename(cursor.isNull(offset + 174) ? null : cursor.getString(offset + 174));
        entity.setZzczbz(cursor.isNull(offset + 175) ? null : cursor.getString(offset + 175));
        // et_route, at offset+176, is rebuilt by et_routeConverter only when the column is
        // non-NULL; otherwise the field becomes null.
        entity.setEt_route(cursor.isNull(offset + 176) ? null : et_routeConverter.convertToEntityProperty(cursor.getString(offset + 176)));
        // et_photos at offset+177 is the last column this entity occupies; in a joined row, any
        // following table's columns start at offset+178.
        entity.setEt_photos(cursor.isNull(offset + 177) ? null : et_photosConverter.convertToEntityProperty(cursor.getString(offset + 177)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TerminalApplyEntity entity, long rowId) {
        // rowId equals the new _id because an INTEGER PRIMARY KEY column is SQLite's row id;
        // writing it into the entity is what lets later update or delete calls on the same object
        // reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TerminalApplyEntity entity) {
        // A null entity returns a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TerminalApplyEntity entity) {
        // Reads entity.getId() directly, so unlike getKey it needs a non-null entity; an entity
        // not yet inserted reports false.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO modify entities in place: it writes the generated key back after
        // insert and refreshes fields through the three-argument readEntity.
        return true;
    }
    
}

/*
 * Holds one record as a long flat list of String fields, a nullable Long id, one int, one boolean
 * and eight typed lists, and carries it across Android components through Parcelable. Data enters
 * through the no-argument constructor plus setters, through the long all-fields constructor, or
 * through the Parcel constructor that CREATOR calls; it leaves through getters or writeToParcel.
 * writeToParcel and the Parcel constructor together define one fixed-order format, and the two
 * must stay in lockstep. Identity rests on the partner field alone, because equals and hashCode
 * ignore everything else. A few getters turn null or empty text into "", and getNameorg1 also
 * writes that "" back into its field.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.entity.ItRoute;
import com.zalderio.snowbeer.app.entity.JxsMoreEntity;
import com.zalderio.snowbeer.app.entity.bean.PlanMarketEnetity;
import com.zalderio.snowbeer.app.entity.sales.TerminalSupplierEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;
import java.util.Objects;

/**
 * 终端信息
 */
public class TerminalEntity implements Parcelable {
    /**
     * Nullable wrapper. The parcel format spends a presence byte on it, so a null id survives a
     * round trip instead of turning into 0. It takes no part in equals or hashCode, so two records
     * with different ids but the same partner compare equal.
     */
    private Long id;
    //终端id
    private String partner;
    //终端名称
    private String nameorg1;
    //省份编码
    private String region;
    //市
    private String zzcity;
    //县/镇
    private String zzcounty;
    //街道
    private String street;
    //村
    private String township;
    private String zzadddetail;
    private String telnumber;
    //渠道
    private String strsuppl1;
    //营业执照号
    private String zzgsyyzzh;
    //公司名称
    private String zzgszzmc;
    //信息变更标志
    private String info_flag;
    //英文名称
    private String name_org4;
    private String zxxyd;
    //共享状态
    private String status_share;
    //共享人
    private String share_person;
    //街道编码 和区转换用
    private String zzstreet_num;
    //小区/街道
    private String zzstreet_txt;
    private String zzstoretype1;
    //区局管控标志 和烟酒类型一样
    private String zbn_type;
    /**
     * Starts null, like every list field here except it_route. Elements are written with
     * writeTypedList and rebuilt with TerminalEmployeeEntity.CREATOR, so the element type has to
     * remain Parcelable for the round trip to compile and work.
     */
    private List<TerminalEmployeeEntity> etEmployeeList;
    private String zzstoretype2;
    private String zzstoretype3;
    private String zzstoretype4;
    private String zzfld00005v;
    /**
     * jxs01, jxs02 and jxs03 are three plain String slots, separate from etDistributorList.
     * Nothing in this class keeps them in step with that list or with each other.
     */
    private String jxs01;
    private String jxs02;
    private String jxs03;
    private String zzgdfl;
    private String zzgdfj;
    private String zzgeo;
    /**
     * The zzper1, zzper2 and zzper3 prefixes form three parallel groups of name, bir, po and tel
     * fields, with the matching role and hobby fields declared further down. Each is an
     * independent String with its own accessors, constructor argument and parcel slot.
     */
    private String zzper1name;
    private String zzper1bir;
    private String zzper1po;
    private String zzper1tel;
    private String zzper2name;
    private String zzper2bir;
    private String zzper2po;
    private String zzper2tel;
    private String zzper3name;
    private String zzper3bir;
    private String zzper3po;
    private String zzper3tel;
    private String zzrl;
    private String zzbeer;
    private String zzxyly;
    private String zzprotocol;
    private String zzage;
    private String zzvisit;
    //住宅区类型
    private String zzfld0000cg;
    //风土人情
    private String zzcharacter;
    private String zzbox;
    private String zztable;
    //现有桌位数
    private String zzseat;
    private String zzinnerarea;
    private String zzoutarea;
    private String zzweixinnum;
    private String zzchainname;
    private String zzchain_brand;
    private String zzchaintel;
    private String zzchaintype;
    private String zzchainqua;
    private String zzchainnum;
    private String zzcuisine;
    private String zzcharacteristic;
    private String zzperconsume;
    private String zzopentime;
    private String zzfreezer;
    //备注
    private String remark;
    //上架意愿
    private String zzworkwilling;
    private String zzdisplayway1;
    private String zzdisplayway2;
    private String zzdisplayway3;
    private String zzdisplayway4;
    private String zzpronum2;
    private String zzproname2;
    private String zzprorank;
    private String zzbeerrank;
    //KA系统
    private String zzkasystem;
    //传真
    private String faxnumber;
    private String uriaddr;
    private String smtpaddr;
    /**
     * A separate field from zzorganiztionid, which is declared later with a different spelling.
     * Each has its own accessors, constructor argument and parcel slot, and writing one leaves the
     * other unchanged.
     */
    private String zzorganizitonid;
    private String zzsaleschannel;
    private String zzalco;
    private String zzstorage;
    //收银台数量
    private String zzcashiernum;
    private String zzdistriway;
    private String zzdelivernote;
    private String zzdeliveraddr;
    private String zzcarlimitdesc;
    private String zzkabeernum;
    private String zzkabeerpile;
    private String zzkanonbeerpile;
    private String zzkaicenum;
    private String zzkacoldnum;
    private String zzwhetchain;
    private String zzfld000052;
    private String zzbigboxnum;
    private String zzmidboxnum;
    private String zzsmallboxnum;
    private String zzdeckname;
    private String zzbesttime;
    private String zzpornprice;
    private String zzdayrevenue;
    private String appuser;
    private String channel;
    private String chdat;
    private String chusr;
    private String division;
    private String mode;
    private String rltyp;
    /**
     * salesgroup, salesoffice and salesorg are distinct from sales_group, sales_office and
     * sales_org declared later. All six have their own accessors and parcel slots, and nothing
     * here copies a value from one spelling to the other.
     */
    private String salesgroup;
    private String salesoffice;
    private String salesorg;
    private String sign;
    private String sign1;
    private String typ;
    private String xdele;
    private String zzddcl;
    //纬度
    private String zzlatitude;
    //经度
    private String zzlongitude;
    private String zzperson;
    /**
     * Reachable through two accessor pairs, getZzstatus1/setZzstatus1 and getZzstatus/setZzstatus.
     * Both pairs read and write this one field, so a value set under either name is what both
     * getters return.
     */
    private String zzstatus1;
    //联系方式
    private String zztelphone;
    //实销外签数量
    private String actualCount;
    private String planCount;
    private String crdat;
    private String lastvisitdate;
    private String lastvisittime;
    private String yydh;
    private String zzroad;
    private String zzsequence;
    /**
     * One of only two primitive fields. It defaults to 0 and travels as writeInt/readInt rather
     * than as a string, so its slot in the parcel order has a different type from the String slots
     * around it.
     */
    private int total;
    //终端决策人-角色
    private String zzper1role;
    private String zzper2role;
    private String zzper3role;
    //个人爱好
    private String zzper1hobby;
    private String zzper2hobby;
    private String zzper3hobby;
    private String zzrldc;
    private String partnerguid;
    private String employee;
    private String createname;
    private String zaptype;
    private String zappstatus;
    private String zzorganiztionid;
    private String zappid;
    private String zztable1;
    /**
     * Holds JxsMoreEntity items, which are rebuilt from a parcel with JxsMoreEntity.CREATOR. An
     * empty list comes back as an empty list, and a null one comes back as null.
     */
    private List<JxsMoreEntity> etDistributorList;
    private String zzcomment;
    /**
     * Null until assigned. It is assigned by reference from the long constructor or the setter, or
     * rebuilt as a new list by the Parcel constructor.
     */
    private List<TerminalSupplierEntity> etSupplyer;
    /**
     * Another list that starts null. In the parcel it sits last, after etSupplyer, and it is read
     * last in the Parcel constructor.
     */
    private List<TerminalLabelEntity> etZdType;
    private String zzcxynum;
    private String zzdxdznum;
    /**
     * The explicit false matches the Java default. Two accessor pairs share this field,
     * getIsChoose/setIsChoose and isChoose/setChoose. In a parcel it is written as a single byte,
     * 1 or 0.
     */
    private boolean isChoose = false;
    private String zzczbz;
    private String zzminarea;
    private String event_flag;
    /**
     * Starts null. It is fourth among the eight lists in both the write order and the read order.
     */
    private List<EventReqsEntity> eventReqs;
    private String qxzdbf;
    private String zzarlm;
    private String zzldbz;
    /**
     * PHOTOS is not a parameter of the long constructor, so on a record built that way it stays
     * null until setPHOTOS or the Parcel constructor fills it.
     */
    private List<PhotoUploadEntity> PHOTOS;
    /**
     * createdby and createat are also missing from the long constructor's parameters. Only their
     * setters or the Parcel constructor assign them, yet both are still written to and read from a
     * parcel.
     */
    private String createdby;
    private String createat;
    private String sales_area;
    private String sales_org;
    private String sales_office;
    private String sales_group;
    private String sales_station;
    /**
     * The only list field with an initializer; the other seven lists start null. A later
     * setIt_route or a parcel read can replace this value, and the replacement can be null.
     */
    private List<ItRoute> it_route = Lists.newArrayList();
    /**
     * The first list in the parcel format. It is written and read right after zzisbarrel, before
     * PHOTOS.
     */
    private List<PlanMarketEnetity> plan_marketing;
    private String zzprotocolstr;
    private String zzprotocolend;
    private String zztmposition;
    private String zzpositionname;
    private String zzmainconsage;
    private String zzmainconsscen;
    private String zzmainbeerpurc;
    private String zzbeerdrinkde;
    private String zzconslevel;
    private String zzbeerbusiorien;
    private String zzmaincompmark;
    private String zzpersonalneed;
    private String zzcommpointmag;
    private String zzcommpointlev;
    private String zzqianjiewandian;
    private String zztopcommpoint;
    private String zzcommpointsrc;
    private String zzplancoopsta;
    private String zzreachedmonth;
    private String zzplanproperties;
    private String zzprodcoverplanp;
    private String zzqjwdplan;
    private String zzcorevolume;
    private String zzcorevolume1;
    private String zzcorevolume2;
    private String zzcorevolumemi;
    private String zzprodcoveract;
    private String zzactimageshop;
    private String zzmaincompbrand;
    private String zzmaincompstr;
    private String zzmaincompend;
    private String zzqjtthemeplan;
    private String zzwdtthemeplan;
    private String zzqjttheme;
    private String zzwdttheme;
    private String hasadvent;
    private String exceed1;
    private String exceed3;
    private String never;
    private String approach;
    private String zzprotsign;
    private String zzclient;
    private String zzbp;
    private String zznote;
    private String plan_year;
    private String cooperate_time;
    private String cover_time;
    /**
     * sales_target01 through sales_target12 are stored raw and may be null. Their getters report
     * null or empty as "", but writeToParcel sends the raw value, so a null target still arrives
     * as null.
     */
    private String sales_target01;
    private String sales_target02;
    private String sales_target03;
    private String sales_target04;
    private String sales_target05;
    private String sales_target06;
    private String sales_target07;
    private String sales_target08;
    private String sales_target09;
    private String sales_target10;
    private String sales_target11;
    private String sales_target12;
    private String last_year_bud;
    private String displaces_bud;
    private String complete_time;
    private String plan_note;
    private String plan_cover;
    /**
     * The last String in the parcel order, just before the eight lists. A new scalar field has to
     * be written and read at the same position on both sides, and this spot is where the two
     * sequences meet the lists.
     */
    private String zzisbarrel;

    /**
     * Leaves every field at its initial value: references null, total 0, isChoose false, and
     * it_route holding its initializer's list. Callers then fill the record through setters.
     */
    public TerminalEntity() {
    }

    /**
     * Assigns every field it names straight from its arguments. Fields left out of its parameter
     * list (createdby, createat and PHOTOS) stay null, and it_route keeps its initializer value.
     * With this many positional String parameters, the compiler cannot catch two swapped
     * arguments, so callers must match the order exactly.
     */
    public TerminalEntity(Long id, String partner, String nameorg1, String region, String zzcity, String zzcounty,
            String street, String township, String zzadddetail, String telnumber, String strsuppl1, String zzgsyyzzh,
            String zzgszzmc, String info_flag, String name_org4, String zxxyd, String status_share, String share_person,
            String zzstreet_num, String zzstreet_txt, String zzstoretype1, String zbn_type, String zzstoretype2,
            String zzstoretype3, String zzstoretype4, String zzfld00005v, String jxs01, String jxs02, String jxs03,
            String zzgdfl, String zzgdfj, String zzgeo, String zzper1name, String zzper1bir, String zzper1po,
            String zzper1tel, String zzper2name, String zzper2bir, String zzper2po, String zzper2tel, String zzper3name,
            String zzper3bir, String zzper3po, String zzper3tel, String zzrl, String zzbeer, String zzxyly,
            String zzprotocol, String zzage, String zzvisit, String zzfld0000cg, String zzcharacter, String zzbox,
            String zztable, String zzseat, String zzinnerarea, String zzoutarea, String zzweixinnum, String zzchainname,
            String zzchain_brand, String zzchaintel, String zzchaintype, String zzchainqua, String zzchainnum,
            String zzcuisine, String zzcharacteristic, String zzperconsume, String zzopentime, String zzfreezer,
            String remark, String zzworkwilling, String zzdisplayway1, String zzdisplayway2, String zzdisplayway3,
            String zzdisplayway4, String zzpronum2, String zzproname2, String zzprorank, String zzbeerrank,
            String zzkasystem, String faxnumber, String uriaddr, String smtpaddr, String zzorganizitonid,
            String zzsaleschannel, String zzalco, String zzstorage, String zzcashiernum, String zzdistriway,
            String zzdelivernote, String zzdeliveraddr, String zzcarlimitdesc, String zzkabeernum, String zzkabeerpile,
            String zzkanonbeerpile, String zzkaicenum, String zzkacoldnum, String zzwhetchain, String zzfld000052,
            String zzbigboxnum, String zzmidboxnum, String zzsmallboxnum, String zzdeckname, String zzbesttime,
            String zzpornprice, String zzdayrevenue, String appuser, String channel, String chdat, String chusr,
            String division, String mode, String rltyp, String salesgroup, String salesoffice, String salesorg,
            String sign, String sign1, String typ, String xdele, String zzddcl, String zzlatitude, String zzlongitude,
            String zzperson, String zzstatus1, String zztelphone, String actualCount, String planCount, String crdat,
            String lastvisitdate, String lastvisittime, String yydh, String zzroad, String zzsequence, int total,
            String zzper1role, String zzper2role, String zzper3role, String zzper1hobby, String zzper2hobby,
            String zzper3hobby, String zzrldc, String partnerguid, String employee, String createname, String zaptype,
            String zappstatus, String zzorganiztionid, String zappid, String zztable1, String zzcomment,
            String zzcxynum, String zzdxdznum, boolean isChoose, String zzczbz, String zzminarea, String event_flag,
            String qxzdbf, String zzarlm, String zzldbz, String sales_area, String sales_org, String sales_office,
            String sales_group, String sales_station, String zzprotocolstr, String zzprotocolend, String zztmposition,
            String zzpositionname, String zzmainconsage, String zzmainconsscen, String zzmainbeerpurc,
            String zzbeerdrinkde, String zzconslevel, String zzbeerbusiorien, String zzmaincompmark,
            String zzpersonalneed, String zzcommpointmag, String zzcommpointlev, String zzqianjiewandian,
            String zztopcommpoint, String zzcommpointsrc, String zzplancoopsta, String zzreachedmonth,
            String zzplanproperties, String zzprodcoverplanp, String zzqjwdplan, String zzcorevolume,
            String zzcorevolume1, String zzcorevolume2, String zzcorevolumemi, String zzprodcoveract,
            String zzactimageshop, String zzmaincompbrand, String zzmaincompstr, String zzmaincompend,
            String zzqjtthemeplan, String zzwdtthemeplan, String zzqjttheme, String zzwdttheme, String hasadvent,
            String exceed1, String exceed3, String never, String approach, String zzprotsign, String zzclient,
            String zzbp, String zznote, String plan_year, String cooperate_time, String cover_time,
            String sales_target01, String sales_target02, String sales_target03, String sales_target04,
            String sales_target05, String sales_target06, String sales_target07, String sales_target08,
            String sales_target09, String sales_target10, String sales_target11, String sales_target12,
            String last_year_bud, String displaces_bud, String complete_time, String plan_note, String plan_cover,
            String zzisbarrel, List<PlanMarketEnetity> plan_marketing, List<EventReqsEntity> eventReqs,
            List<TerminalEmployeeEntity> etEmployeeList, List<JxsMoreEntity> etDistributorList,
            List<TerminalSupplierEntity> etSupplyer, List<TerminalLabelEntity> etZdType) {
        // The assignments store exactly what was passed, with no null-to-empty conversion. Fields
        // whose getters later default to "" (partner, nameorg1, the sales targets) can therefore
        // still hold null after construction.
        this.id = id;
        this.partner = partner;
        this.nameorg1 = nameorg1;
        this.region = region;
        this.zzcity = zzcity;
        this.zzcounty = zzcounty;
        this.street = street;
        this.township = township;
        this.zzadddetail = zzadddetail;
        this.telnumber = telnumber;
        this.strsuppl1 = strsuppl1;
        this.zzgsyyzzh = zzgsyyzzh;
        this.zzgszzmc = zzgszzmc;
        this.info_flag = info_flag;
        this.name_org4 = name_org4;
        this.zxxyd = zxxyd;
        this.status_share = status_share;
        this.share_person = share_person;
        this.zzstreet_num = zzstreet_num;
        this.zzstreet_txt = zzstreet_txt;
        this.zzstoretype1 = zzstoretype1;
        this.zbn_type = zbn_type;
        this.zzstoretype2 = zzstoretype2;
        this.zzstoretype3 = zzstoretype3;
        this.zzstoretype4 = zzstoretype4;
        this.zzfld00005v = zzfld00005v;
        this.jxs01 = jxs01;
        this.jxs02 = jxs02;
        this.jxs03 = jxs03;
        this.zzgdfl = zzgdfl;
        this.zzgdfj = zzgdfj;
        this.zzgeo = zzgeo;
        this.zzper1name = zzper1name;
        this.zzper1bir = zzper1bir;
        this.zzper1po = zzper1po;
        this.zzper1tel = zzper1tel;
        this.zzper2name = zzper2name;
        this.zzper2bir = zzper2bir;
        this.zzper2po = zzper2po;
        this.zzper2tel = zzper2tel;
        this.zzper3name = zzper3name;
        this.zzper3bir = zzper3bir;
        this.zzper3po = zzper3po;
        this.zzper3tel = zzper3tel;
        this.zzrl = zzrl;
        this.zzbeer = zzbeer;
        this.zzxyly = zzxyly;
        this.zzprotocol = zzprotocol;
        this.zzage = zzage;
        this.zzvisit = zzvisit;
        this.zzfld0000cg = zzfld0000cg;
        this.zzcharacter = zzcharacter;
        this.zzbox = zzbox;
        this.zztable = zztable;
        this.zzseat = zzseat;
        this.zzinnerarea = zzinnerarea;
        this.zzoutarea = zzoutarea;
        this.zzweixinnum = zzweixinnum;
        this.zzchainname = zzchainname;
        this.zzchain_brand = zzchain_brand;
        this.zzchaintel = zzchaintel;
        this.zzchaintype = zzchaintype;
        this.zzchainqua = zzchainqua;
        this.zzchainnum = zzchainnum;
        this.zzcuisine = zzcuisine;
        this.zzcharacteristic = zzcharacteristic;
        this.zzperconsume = zzperconsume;
        this.zzopentime = zzopentime;
        this.zzfreezer = zzfreezer;
        this.remark = remark;
        this.zzworkwilling = zzworkwilling;
        this.zzdisplayway1 = zzdisplayway1;
        this.zzdisplayway2 = zzdisplayway2;
        this.zzdisplayway3 = zzdisplayway3;
        this.zzdisplayway4 = zzdisplayway4;
        this.zzpronum2 = zzpronum2;
        this.zzproname2 = zzproname2;
        this.zzprorank = zzprorank;
        this.zzbeerrank = zzbeerrank;
        this.zzkasystem = zzkasystem;
        this.faxnumber = faxnumber;
        this.uriaddr = uriaddr;
        this.smtpaddr = smtpaddr;
        this.zzorganizitonid = zzorganizitonid;
        this.zzsaleschannel = zzsaleschannel;
        this.zzalco = zzalco;
        this.zzstorage = zzstorage;
        this.zzcashiernum = zzcashiernum;
        this.zzdistriway = zzdistriway;
        this.zzdelivernote = zzdelivernote;
        this.zzdeliveraddr = zzdeliveraddr;
        this.zzcarlimitdesc = zzcarlimitdesc;
        this.zzkabeernum = zzkabeernum;
        this.zzkabeerpile = zzkabeerpile;
        this.zzkanonbeerpile = zzkanonbeerpile;
        this.zzkaicenum = zzkaicenum;
        this.zzkacoldnum = zzkacoldnum;
        this.zzwhetchain = zzwhetchain;
        this.zzfld000052 = zzfld000052;
        this.zzbigboxnum = zzbigboxnum;
        this.zzmidboxnum = zzmidboxnum;
        this.zzsmallboxnum = zzsmallboxnum;
        this.zzdeckname = zzdeckname;
        this.zzbesttime = zzbesttime;
        this.zzpornprice = zzpornprice;
        this.zzdayrevenue = zzdayrevenue;
        this.appuser = appuser;
        this.channel = channel;
        this.chdat = chdat;
        this.chusr = chusr;
        this.division = division;
        this.mode = mode;
        this.rltyp = rltyp;
        this.salesgroup = salesgroup;
        this.salesoffice = salesoffice;
        this.salesorg = salesorg;
        this.sign = sign;
        this.sign1 = sign1;
        this.typ = typ;
        this.xdele = xdele;
        this.zzddcl = zzddcl;
        this.zzlatitude = zzlatitude;
        this.zzlongitude = zzlongitude;
        this.zzperson = zzperson;
        this.zzstatus1 = zzstatus1;
        this.zztelphone = zztelphone;
        this.actualCount = actualCount;
        this.planCount = planCount;
        this.crdat = crdat;
        this.lastvisitdate = lastvisitdate;
        this.lastvisittime = lastvisittime;
        this.yydh = yydh;
        this.zzroad = zzroad;
        this.zzsequence = zzsequence;
        this.total = total;
        this.zzper1role = zzper1role;
        this.zzper2role = zzper2role;
        this.zzper3role = zzper3role;
        this.zzper1hobby = zzper1hobby;
        this.zzper2hobby = zzper2hobby;
        this.zzper3hobby = zzper3hobby;
        this.zzrldc = zzrldc;
        this.partnerguid = partnerguid;
        this.employee = employee;
        this.createname = createname;
        this.zaptype = zaptype;
        this.zappstatus = zappstatus;
        this.zzorganiztionid = zzorganiztionid;
        this.zappid = zappid;
        this.zztable1 = zztable1;
        this.zzcomment = zzcomment;
        this.zzcxynum = zzcxynum;
        this.zzdxdznum = zzdxdznum;
        // The boolean arrives as an ordinary argument, so a record built here can start with
        // isChoose true, unlike one from the no-argument constructor.
        this.isChoose = isChoose;
        this.zzczbz = zzczbz;
        this.zzminarea = zzminarea;
        this.event_flag = event_flag;
        this.qxzdbf = qxzdbf;
        this.zzarlm = zzarlm;
        this.zzldbz = zzldbz;
        this.sales_area = sales_area;
        this.sales_org = sales_org;
        this.sales_office = sales_office;
        this.sales_group = sales_group;
        this.sales_station = sales_station;
        this.zzprotocolstr = zzprotocolstr;
        this.zzprotocolend = zzprotocolend;
        this.zztmposition = zztmposition;
        this.zzpositionname = zzpositionname;
        this.zzmainconsage = zzmainconsage;
        this.zzmainconsscen = zzmainconsscen;
        this.zzmainbeerpurc = zzmainbeerpurc;
        this.zzbeerdrinkde = zzbeerdrinkde;
        this.zzconslevel = zzconslevel;
        this.zzbeerbusiorien = zzbeerbusiorien;
        this.zzmaincompmark = zzmaincompmark;
        this.zzpersonalneed = zzpersonalneed;
        this.zzcommpointmag = zzcommpointmag;
        this.zzcommpointlev = zzcommpointlev;
        this.zzqianjiewandian = zzqianjiewandian;
        this.zztopcommpoint = zztopcommpoint;
        this.zzcommpointsrc = zzcommpointsrc;
        this.zzplancoopsta = zzplancoopsta;
        this.zzreachedmonth = zzreachedmonth;
        this.zzplanproperties = zzplanproperties;
        this.zzprodcoverplanp = zzprodcoverplanp;
        this.zzqjwdplan = zzqjwdplan;
        this.zzcorevolume = zzcorevolume;
        this.zzcorevolume1 = zzcorevolume1;
        this.zzcorevolume2 = zzcorevolume2;
        this.zzcorevolumemi = zzcorevolumemi;
        this.zzprodcoveract = zzprodcoveract;
        this.zzactimageshop = zzactimageshop;
        this.zzmaincompbrand = zzmaincompbrand;
        this.zzmaincompstr = zzmaincompstr;
        this.zzmaincompend = zzmaincompend;
        this.zzqjtthemeplan = zzqjtthemeplan;
        this.zzwdtthemeplan = zzwdtthemeplan;
        this.zzqjttheme = zzqjttheme;
        this.zzwdttheme = zzwdttheme;
        this.hasadvent = hasadvent;
        this.exceed1 = exceed1;
        this.exceed3 = exceed3;
        this.never = never;
        this.approach = approach;
        this.zzprotsign = zzprotsign;
        this.zzclient = zzclient;
        this.zzbp = zzbp;
        this.zznote = zznote;
        this.plan_year = plan_year;
        this.cooperate_time = cooperate_time;
        this.cover_time = cover_time;
        this.sales_target01 = sales_target01;
        this.sales_target02 = sales_target02;
        this.sales_target03 = sales_target03;
        this.sales_target04 = sales_target04;
        this.sales_target05 = sales_target05;
        this.sales_target06 = sales_target06;
        this.sales_target07 = sales_target07;
        this.sales_target08 = sales_target08;
        this.sales_target09 = sales_target09;
        this.sales_target10 = sales_target10;
        this.sales_target11 = sales_target11;
        this.sales_target12 = sales_target12;
        this.last_year_bud = last_year_bud;
        this.displaces_bud = displaces_bud;
        this.complete_time = complete_time;
        this.plan_note = plan_note;
        this.plan_cover = plan_cover;
        this.zzisbarrel = zzisbarrel;
        // The six lists are kept by reference, not copied. A caller that later adds to or clears a
        // passed list changes this record too, and the same list can end up shared by several
        // records.
        this.plan_marketing = plan_marketing;
        this.eventReqs = eventReqs;
        this.etEmployeeList = etEmployeeList;
        this.etDistributorList = etDistributorList;
        this.etSupplyer = etSupplyer;
        this.etZdType = etZdType;
    }


    /**
     * Returns the held list itself, not a copy. It is null unless a constructor, the setter or a
     * parcel supplied one, so callers need a null check before iterating.
     */
    public List<TerminalEmployeeEntity> getEtEmployeeList() {
        return etEmployeeList;
    }

    /**
     * Stores the reference as given, null included. A later writeToParcel writes that list, or the
     * null marker if it is null.
     */
    public void setEtEmployeeList(List<TerminalEmployeeEntity> etEmployeeList) {
        this.etEmployeeList = etEmployeeList;
    }

    /**
     * Hands back the live list, so adding or removing items through the result changes what
     * writeToParcel later sends.
     */
    public List<JxsMoreEntity> getEtDistributorList() {
        return etDistributorList;
    }

    public void setEtDistributorList(List<JxsMoreEntity> etDistributorList) {
        this.etDistributorList = etDistributorList;
    }

    /**
     * Returns null until set. The list holds TerminalSupplierEntity items, and a parcel round trip
     * rebuilds them through that type's CREATOR.
     */
    public List<TerminalSupplierEntity> getEtSupplyer() {
        return etSupplyer;
    }

    public void setEtSupplyer(List<TerminalSupplierEntity> etSupplyer) {
        this.etSupplyer = etSupplyer;
    }

    /**
     * Same contract as the other list getters: it returns the live list or null, and never
     * substitutes an empty list.
     */
    public List<TerminalLabelEntity> getEtZdType() {
        return etZdType;
    }

    public void setEtZdType(List<TerminalLabelEntity> etZdType) {
        this.etZdType = etZdType;
    }

    public String getZzstreet_txt() {
        return zzstreet_txt;
    }

    public void setZzstreet_txt(String zzstreet_txt) {
        this.zzstreet_txt = zzstreet_txt;
    }

    public String getZzstreet_num() {
        return zzstreet_num;
    }

    public void setZzstreet_num(String zzstreet_num) {
        this.zzstreet_num = zzstreet_num;
    }

    /**
     * createname is a separate field from createdby. The long constructor takes createname but not
     * createdby, so the two can differ on the same record.
     */
    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getStatus_share() {
        return status_share;
    }

    public void setStatus_share(String status_share) {
        this.status_share = status_share;
    }

    public String getShare_person() {
        return share_person;
    }

    public void setShare_person(String share_person) {
        this.share_person = share_person;
    }

    public String getZzminarea() {
        return zzminarea;
    }

    public void setZzminarea(String zzminarea) {
        this.zzminarea = zzminarea;
    }

    public String getEvent_flag() {
        return event_flag;
    }

    public void setEvent_flag(String event_flag) {
        this.event_flag = event_flag;
    }

    public String getZbn_type() {
        return zbn_type;
    }

    public void setZbn_type(String zbn_type) {
        this.zbn_type = zbn_type;
    }

    public String getSales_station() {
        return sales_station;
    }

    public void setSales_station(String sales_station) {
        this.sales_station = sales_station;
    }
    public String getZzgdfj() {
        return zzgdfj;
    }

    public void setZzgdfj(String zzgdfj) {
        this.zzgdfj = zzgdfj;
    }

    /**
     * Null on a record built by the long constructor, because that constructor has no createdby
     * parameter. Only setCreatedby or a parcel fills it.
     */
    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    /**
     * Like createdby, createat is absent from the long constructor. It gets a value only through
     * setCreateat or the Parcel constructor.
     */
    public String getCreateat() {
        return createat;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }

    /**
     * May return null, for example on a record from the no-argument constructor that was never
     * given an id. Auto-unboxing the result into a long throws NullPointerException in that case.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Never returns null. TextUtils.isEmpty treats both null and "" as empty, and either case
     * yields "". The field itself is left untouched, so equals and hashCode still see the raw
     * value, null included.
     */
    public String getPartner() {
        return TextUtils.isEmpty(partner)?"":partner;
    }

    /**
     * Changes the record's identity, because equals and hashCode use nothing but this field. Two
     * records become equal as soon as their partners match, whatever their other fields hold.
     */
    public void setPartner(String partner) {
        this.partner = partner;
    }

    /**
     * Unlike getPartner, this getter writes back: a null or empty nameorg1 is replaced by "" in
     * the field before it returns. After the first call the field stays non-null until
     * setNameorg1(null) or a parcel read brings null back, and writeToParcel then sends "" instead
     * of null.
     */
    public String getNameorg1() {
        // isEmpty covers null and zero length only. Text made of spaces counts as not empty and is
        // returned unchanged.
        if (TextUtils.isEmpty(nameorg1)){
            nameorg1 = "";
        }
        return nameorg1;
    }

    /**
     * Stores the value unchecked, null included. The next getNameorg1 call turns a null or empty
     * value into "" and keeps it.
     */
    public void setNameorg1(String nameorg1) {
        this.nameorg1 = nameorg1;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getZzcity() {
        return zzcity;
    }

    public void setZzcity(String zzcity) {
        this.zzcity = zzcity;
    }

    public String getZzcounty() {
        return zzcounty;
    }

    public void setZzcounty(String zzcounty) {
        this.zzcounty = zzcounty;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getTownship() {
        return township;
    }

    public void setTownship(String township) {
        this.township = township;
    }

    public String getZzadddetail() {
        return zzadddetail;
    }

    public void setZzadddetail(String zzadddetail) {
        this.zzadddetail = zzadddetail;
    }

    /**
     * telnumber and zztelphone are separate fields with separate accessors. Setting one does not
     * fill the other.
     */
    public String getTelnumber() {
        return telnumber;
    }

    public void setTelnumber(String telnumber) {
        this.telnumber = telnumber;
    }

    public String getStrsuppl1() {
        return strsuppl1;
    }

    public void setStrsuppl1(String strsuppl1) {
        this.strsuppl1 = strsuppl1;
    }

    public String getZzstoretype1() {
        return zzstoretype1;
    }

    public void setZzstoretype1(String zzstoretype1) {
        this.zzstoretype1 = zzstoretype1;
    }

    public String getZzstoretype2() {
        return zzstoretype2;
    }

    public void setZzstoretype2(String zzstoretype2) {
        this.zzstoretype2 = zzstoretype2;
    }

    public String getZzstoretype3() {
        return zzstoretype3;
    }

    public void setZzstoretype3(String zzstoretype3) {
        this.zzstoretype3 = zzstoretype3;
    }

    public String getZzstoretype4() {
        return zzstoretype4;
    }

    public void setZzstoretype4(String zzstoretype4) {
        this.zzstoretype4 = zzstoretype4;
    }

    public String getZzfld00005v() {
        return zzfld00005v;
    }

    public void setZzfld00005v(String zzfld00005v) {
        this.zzfld00005v = zzfld00005v;
    }

    public String getJxs01() {
        return jxs01;
    }

    public void setJxs01(String jxs01) {
        this.jxs01 = jxs01;
    }

    public String getJxs02() {
        return jxs02;
    }

    public void setJxs02(String jxs02) {
        this.jxs02 = jxs02;
    }

    public String getJxs03() {
        return jxs03;
    }

    public void setJxs03(String jxs03) {
        this.jxs03 = jxs03;
    }

    public String getZzgdfl() {
        return zzgdfl;
    }

    public void setZzgdfl(String zzgdfl) {
        this.zzgdfl = zzgdfl;
    }

    public String getZzgeo() {
        return zzgeo;
    }

    public void setZzgeo(String zzgeo) {
        this.zzgeo = zzgeo;
    }

    public String getZzper1name() {
        return zzper1name;
    }

    public void setZzper1name(String zzper1name) {
        this.zzper1name = zzper1name;
    }

    public String getZzper1bir() {
        return zzper1bir;
    }

    public void setZzper1bir(String zzper1bir) {
        this.zzper1bir = zzper1bir;
    }

    public String getZzper1po() {
        return zzper1po;
    }

    public void setZzper1po(String zzper1po) {
        this.zzper1po = zzper1po;
    }

    public String getZzper1tel() {
        return zzper1tel;
    }

    public void setZzper1tel(String zzper1tel) {
        this.zzper1tel = zzper1tel;
    }

    public String getZzper2name() {
        return zzper2name;
    }

    public void setZzper2name(String zzper2name) {
        this.zzper2name = zzper2name;
    }

    public String getZzper2bir() {
        return zzper2bir;
    }

    public void setZzper2bir(String zzper2bir) {
        this.zzper2bir = zzper2bir;
    }

    public String getZzper2po() {
        return zzper2po;
    }

    public void setZzper2po(String zzper2po) {
        this.zzper2po = zzper2po;
    }

    public String getZzper2tel() {
        return zzper2tel;
    }

    public void setZzper2tel(String zzper2tel) {
        this.zzper2tel = zzper2tel;
    }

    public String getZzper3name() {
        return zzper3name;
    }

    public void setZzper3name(String zzper3name) {
        this.zzper3name = zzper3name;
    }

    public String getZzper3bir() {
        return zzper3bir;
    }

    public void setZzper3bir(String zzper3bir) {
        this.zzper3bir = zzper3bir;
    }

    public String getZzper3po() {
        return zzper3po;
    }

    public void setZzper3po(String zzper3po) {
        this.zzper3po = zzper3po;
    }

    public String getZzper3tel() {
        return zzper3tel;
    }

    public void setZzper3tel(String zzper3tel) {
        this.zzper3tel = zzper3tel;
    }

    public String getZzrl() {
        return zzrl;
    }

    public void setZzrl(String zzrl) {
        this.zzrl = zzrl;
    }

    public String getZzbeer() {
        return zzbeer;
    }

    public void setZzbeer(String zzbeer) {
        this.zzbeer = zzbeer;
    }

    public String getZzxyly() {
        return zzxyly;
    }

    public void setZzxyly(String zzxyly) {
        this.zzxyly = zzxyly;
    }

    /**
     * zzprotocol is a separate field from zzprotocolstr, zzprotocolend and zzprotsign. Each is
     * stored and sent on its own, and nothing here derives one from another.
     */
    public String getZzprotocol() {
        return zzprotocol;
    }

    public void setZzprotocol(String zzprotocol) {
        this.zzprotocol = zzprotocol;
    }

    public String getZzage() {
        return zzage;
    }

    public void setZzage(String zzage) {
        this.zzage = zzage;
    }

    public String getZzvisit() {
        return zzvisit;
    }

    public void setZzvisit(String zzvisit) {
        this.zzvisit = zzvisit;
    }

    public String getZzfld0000cg() {
        return zzfld0000cg;
    }

    public void setZzfld0000cg(String zzfld0000cg) {
        this.zzfld0000cg = zzfld0000cg;
    }

    public String getZzcharacter() {
        return zzcharacter;
    }

    public void setZzcharacter(String zzcharacter) {
        this.zzcharacter = zzcharacter;
    }

    public String getZzbox() {
        return zzbox;
    }

    public void setZzbox(String zzbox) {
        this.zzbox = zzbox;
    }

    /**
     * zztable and zztable1 are two independent fields. Each has its own accessor pair and its own
     * position in the parcel.
     */
    public String getZztable() {
        return zztable;
    }

    public void setZztable(String zztable) {
        this.zztable = zztable;
    }

    public String getZzseat() {
        return zzseat;
    }

    public void setZzseat(String zzseat) {
        this.zzseat = zzseat;
    }

    public String getZzinnerarea() {
        return zzinnerarea;
    }

    public void setZzinnerarea(String zzinnerarea) {
        this.zzinnerarea = zzinnerarea;
    }

    public String getZzoutarea() {
        return zzoutarea;
    }

    public void setZzoutarea(String zzoutarea) {
        this.zzoutarea = zzoutarea;
    }

    public String getZzweixinnum() {
        return zzweixinnum;
    }

    public void setZzweixinnum(String zzweixinnum) {
        this.zzweixinnum = zzweixinnum;
    }

    public String getZzchainname() {
        return zzchainname;
    }

    public void setZzchainname(String zzchainname) {
        this.zzchainname = zzchainname;
    }

    public String getZzchain_brand() {
        return zzchain_brand;
    }

    public void setZzchain_brand(String zzchain_brand) {
        this.zzchain_brand = zzchain_brand;
    }

    public String getZzchaintel() {
        return zzchaintel;
    }

    public void setZzchaintel(String zzchaintel) {
        this.zzchaintel = zzchaintel;
    }

    public String getZzchaintype() {
        return zzchaintype;
    }

    public void setZzchaintype(String zzchaintype) {
        this.zzchaintype = zzchaintype;
    }

    public String getZzchainqua() {
        return zzchainqua;
    }

    public void setZzchainqua(String zzchainqua) {
        this.zzchainqua = zzchainqua;
    }

    public String getZzchainnum() {
        return zzchainnum;
    }

    public void setZzchainnum(String zzchainnum) {
        this.zzchainnum = zzchainnum;
    }

    public String getZzcuisine() {
        return zzcuisine;
    }

    public void setZzcuisine(String zzcuisine) {
        this.zzcuisine = zzcuisine;
    }

    public String getZzcharacteristic() {
        return zzcharacteristic;
    }

    public void setZzcharacteristic(String zzcharacteristic) {
        this.zzcharacteristic = zzcharacteristic;
    }

    public String getZzperconsume() {
        return zzperconsume;
    }

    public void setZzperconsume(String zzperconsume) {
        this.zzperconsume = zzperconsume;
    }

    public String getZzopentime() {
        return zzopentime;
    }

    public void setZzopentime(String zzopentime) {
        this.zzopentime = zzopentime;
    }

    public String getZzfreezer() {
        return zzfreezer;
    }

    public void setZzfreezer(String zzfreezer) {
        this.zzfreezer = zzfreezer;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getZzworkwilling() {
        return zzworkwilling;
    }

    public void setZzworkwilling(String zzworkwilling) {
        this.zzworkwilling = zzworkwilling;
    }

    public String getZzdisplayway1() {
        return zzdisplayway1;
    }

    public void setZzdisplayway1(String zzdisplayway1) {
        this.zzdisplayway1 = zzdisplayway1;
    }

    public String getZzdisplayway2() {
        return zzdisplayway2;
    }

    public void setZzdisplayway2(String zzdisplayway2) {
        this.zzdisplayway2 = zzdisplayway2;
    }

    public String getZzdisplayway3() {
        return zzdisplayway3;
    }

    public void setZzdisplayway3(String zzdisplayway3) {
        this.zzdisplayway3 = zzdisplayway3;
    }

    public String getZzdisplayway4() {
        return zzdisplayway4;
    }

    public void setZzdisplayway4(String zzdisplayway4) {
        this.zzdisplayway4 = zzdisplayway4;
    }

    public String getZzpronum2() {
        return zzpronum2;
    }

    public void setZzpronum2(String zzpronum2) {
        this.zzpronum2 = zzpronum2;
    }

    public String getZzproname2() {
        return zzproname2;
    }

    public void setZzproname2(String zzproname2) {
        this.zzproname2 = zzproname2;
    }

    public String getZzprorank() {
        return zzprorank;
    }

    public void setZzprorank(String zzprorank) {
        this.zzprorank = zzprorank;
    }

    public String getZzbeerrank() {
        return zzbeerrank;
    }

    public void setZzbeerrank(String zzbeerrank) {
        this.zzbeerrank = zzbeerrank;
    }

    public String getZzkasystem() {
        return zzkasystem;
    }

    public void setZzkasystem(String zzkasystem) {
        this.zzkasystem = zzkasystem;
    }

    public String getFaxnumber() {
        return faxnumber;
    }

    public void setFaxnumber(String faxnumber) {
        this.faxnumber = faxnumber;
    }

    public String getUriaddr() {
        return uriaddr;
    }

    public void setUriaddr(String uriaddr) {
        this.uriaddr = uriaddr;
    }

    public String getSmtpaddr() {
        return smtpaddr;
    }

    public void setSmtpaddr(String smtpaddr) {
        this.smtpaddr = smtpaddr;
    }

    public String getZzorganizitonid() {
        return zzorganizitonid;
    }

    public void setZzorganizitonid(String zzorganizitonid) {
        this.zzorganizitonid = zzorganizitonid;
    }

    public String getZzsaleschannel() {
        return zzsaleschannel;
    }

    public void setZzsaleschannel(String zzsaleschannel) {
        this.zzsaleschannel = zzsaleschannel;
    }

    public String getZzalco() {
        return zzalco;
    }

    public void setZzalco(String zzalco) {
        this.zzalco = zzalco;
    }

    public String getZzstorage() {
        return zzstorage;
    }

    public void setZzstorage(String zzstorage) {
        this.zzstorage = zzstorage;
    }

    public String getZzcashiernum() {
        return zzcashiernum;
    }

    public void setZzcashiernum(String zzcashiernum) {
        this.zzcashiernum = zzcashiernum;
    }

    public String getZzdistriway() {
        return zzdistriway;
    }

    public void setZzdistriway(String zzdistriway) {
        this.zzdistriway = zzdistriway;
    }

    public String getZzdelivernote() {
        return zzdelivernote;
    }

    public void setZzdelivernote(String zzdelivernote) {
        this.zzdelivernote = zzdelivernote;
    }

    public String getZzdeliveraddr() {
        return zzdeliveraddr;
    }

    public void setZzdeliveraddr(String zzdeliveraddr) {
        this.zzdeliveraddr = zzdeliveraddr;
    }

    public String getZzcarlimitdesc() {
        return zzcarlimitdesc;
    }

    public void setZzcarlimitdesc(String zzcarlimitdesc) {
        this.zzcarlimitdesc = zzcarlimitdesc;
    }

    public String getZzkabeernum() {
        return zzkabeernum;
    }

    public void setZzkabeernum(String zzkabeernum) {
        this.zzkabeernum = zzkabeernum;
    }

    public String getZzkabeerpile() {
        return zzkabeerpile;
    }

    public void setZzkabeerpile(String zzkabeerpile) {
        this.zzkabeerpile = zzkabeerpile;
    }

    public String getZzkanonbeerpile() {
        return zzkanonbeerpile;
    }

    public void setZzkanonbeerpile(String zzkanonbeerpile) {
        this.zzkanonbeerpile = zzkanonbeerpile;
    }

    public String getZzkaicenum() {
        return zzkaicenum;
    }

    public void setZzkaicenum(String zzkaicenum) {
        this.zzkaicenum = zzkaicenum;
    }

    public String getZzkacoldnum() {
        return zzkacoldnum;
    }

    public void setZzkacoldnum(String zzkacoldnum) {
        this.zzkacoldnum = zzkacoldnum;
    }

    public String getZzwhetchain() {
        return zzwhetchain;
    }

    public void setZzwhetchain(String zzwhetchain) {
        this.zzwhetchain = zzwhetchain;
    }

    public String getZzfld000052() {
        return zzfld000052;
    }

    public void setZzfld000052(String zzfld000052) {
        this.zzfld000052 = zzfld000052;
    }

    public String getZzbigboxnum() {
        return zzbigboxnum;
    }

    public void setZzbigboxnum(String zzbigboxnum) {
        this.zzbigboxnum = zzbigboxnum;
    }

    public String getZzmidboxnum() {
        return zzmidboxnum;
    }

    public void setZzmidboxnum(String zzmidboxnum) {
        this.zzmidboxnum = zzmidboxnum;
    }

    public String getZzsmallboxnum() {
        return zzsmallboxnum;
    }

    public void setZzsmallboxnum(String zzsmallboxnum) {
        this.zzsmallboxnum = zzsmallboxnum;
    }

    public String getZzdeckname() {
        return zzdeckname;
    }

    public void setZzdeckname(String zzdeckname) {
        this.zzdeckname = zzdeckname;
    }

    public String getZzbesttime() {
        return zzbesttime;
    }

    public void setZzbesttime(String zzbesttime) {
        this.zzbesttime = zzbesttime;
    }

    public String getZzpornprice() {
        return zzpornprice;
    }

    public void setZzpornprice(String zzpornprice) {
        this.zzpornprice = zzpornprice;
    }

    public String getZzdayrevenue() {
        return zzdayrevenue;
    }

    public void setZzdayrevenue(String zzdayrevenue) {
        this.zzdayrevenue = zzdayrevenue;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChdat() {
        return chdat;
    }

    public void setChdat(String chdat) {
        this.chdat = chdat;
    }

    public String getChusr() {
        return chusr;
    }

    public void setChusr(String chusr) {
        this.chusr = chusr;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRltyp() {
        return rltyp;
    }

    public void setRltyp(String rltyp) {
        this.rltyp = rltyp;
    }

    public String getSalesgroup() {
        return salesgroup;
    }

    public void setSalesgroup(String salesgroup) {
        this.salesgroup = salesgroup;
    }

    public String getSalesoffice() {
        return salesoffice;
    }

    public void setSalesoffice(String salesoffice) {
        this.salesoffice = salesoffice;
    }

    public String getSalesorg() {
        return salesorg;
    }

    public void setSalesorg(String salesorg) {
        this.salesorg = salesorg;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign1() {
        return sign1;
    }

    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }

    public String getTyp() {
        return typ;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public String getXdele() {
        return xdele;
    }

    public void setXdele(String xdele) {
        this.xdele = xdele;
    }

    public String getZzddcl() {
        return zzddcl;
    }

    public void setZzddcl(String zzddcl) {
        this.zzddcl = zzddcl;
    }

    /**
     * Coordinates are stored and returned as text. Nothing here parses or range-checks them, so
     * callers converting them to numbers must handle null, empty and unparsable values.
     */
    public String getZzlatitude() {
        return zzlatitude;
    }

    public void setZzlatitude(String zzlatitude) {
        this.zzlatitude = zzlatitude;
    }

    public String getZzlongitude() {
        return zzlongitude;
    }

    public void setZzlongitude(String zzlongitude) {
        this.zzlongitude = zzlongitude;
    }

    public String getZzperson() {
        return zzperson;
    }

    public void setZzperson(String zzperson) {
        this.zzperson = zzperson;
    }

    public String getZzstatus1() {
        return zzstatus1;
    }

    public void setZzstatus1(String zzstatus1) {
        this.zzstatus1 = zzstatus1;
    }

    public String getZztelphone() {
        return zztelphone;
    }

    public void setZztelphone(String zztelphone) {
        this.zztelphone = zztelphone;
    }

    /**
     * actualCount and planCount are kept as text and may be null. A caller doing arithmetic must
     * parse them and decide what null or empty means.
     */
    public String getActualCount() {
        return actualCount;
    }

    public void setActualCount(String actualCount) {
        this.actualCount = actualCount;
    }

    public String getPlanCount() {
        return planCount;
    }

    public void setPlanCount(String planCount) {
        this.planCount = planCount;
    }

    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    public String getLastvisitdate() {
        return lastvisitdate;
    }

    public void setLastvisitdate(String lastvisitdate) {
        this.lastvisitdate = lastvisitdate;
    }

    public String getLastvisittime() {
        return lastvisittime;
    }

    public void setLastvisittime(String lastvisittime) {
        this.lastvisittime = lastvisittime;
    }

    public String getYydh() {
        return yydh;
    }

    public void setYydh(String yydh) {
        this.yydh = yydh;
    }

    public String getZzroad() {
        return zzroad;
    }

    public void setZzroad(String zzroad) {
        this.zzroad = zzroad;
    }

    public String getZzsequence() {
        return zzsequence;
    }

    public void setZzsequence(String zzsequence) {
        this.zzsequence = zzsequence;
    }

    /**
     * Returns 0 when never set, since int fields default to 0. An unset total cannot be told apart
     * from a real 0.
     */
    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getZzper1role() {
        return zzper1role;
    }

    public void setZzper1role(String zzper1role) {
        this.zzper1role = zzper1role;
    }

    public String getZzper2role() {
        return zzper2role;
    }

    public void setZzper2role(String zzper2role) {
        this.zzper2role = zzper2role;
    }

    public String getZzper3role() {
        return zzper3role;
    }

    public void setZzper3role(String zzper3role) {
        this.zzper3role = zzper3role;
    }

    /**
     * Its setter, setZzper1hobby, sits further down after the sales-area and list accessors. The
     * pair still works on this one field.
     */
    public String getZzper1hobby() {
        return zzper1hobby;
    }

    public String getSales_area() {
        return sales_area;
    }

    public void setSales_area(String sales_area) {
        this.sales_area = sales_area;
    }

    public String getSales_org() {
        return sales_org;
    }

    public void setSales_org(String sales_org) {
        this.sales_org = sales_org;
    }

    public String getSales_office() {
        return sales_office;
    }

    public void setSales_office(String sales_office) {
        this.sales_office = sales_office;
    }

    /**
     * sales_group is stored apart from salesgroup. Both travel in the parcel, so each keeps its
     * own value across a round trip.
     */
    public String getSales_group() {
        return sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    /**
     * Returns null on a record made by either public constructor until setPHOTOS runs, because
     * neither constructor assigns PHOTOS. After a parcel round trip it is a new list built from
     * what was written, or null if null was written.
     */
    public List<PhotoUploadEntity> getPHOTOS() {
        return PHOTOS;
    }

    public void setPHOTOS(List<PhotoUploadEntity> PHOTOS) {
        this.PHOTOS = PHOTOS;
    }

    /**
     * Returns the list from the field initializer unless setIt_route or a parcel read has replaced
     * it.
     */
    public List<ItRoute> getIt_route() {
        return it_route;
    }

    /**
     * Accepts null, which replaces the initial list. writeToParcel then writes the null marker,
     * and the receiving side gets null rather than a list.
     */
    public void setIt_route(List<ItRoute> it_route) {
        this.it_route = it_route;
    }

    /**
     * Pairs with getZzper1hobby, which is declared further up among the role getters.
     */
    public void setZzper1hobby(String zzper1hobby) {
        this.zzper1hobby = zzper1hobby;
    }

    public String getZzper2hobby() {
        return zzper2hobby;
    }

    public void setZzper2hobby(String zzper2hobby) {
        this.zzper2hobby = zzper2hobby;
    }

    public String getZzper3hobby() {
        return zzper3hobby;
    }

    public void setZzper3hobby(String zzper3hobby) {
        this.zzper3hobby = zzper3hobby;
    }

    public String getZzrldc() {
        return zzrldc;
    }

    public void setZzrldc(String zzrldc) {
        this.zzrldc = zzrldc;
    }

    public String getPartnerguid() {
        return partnerguid;
    }

    public void setPartnerguid(String partnerguid) {
        this.partnerguid = partnerguid;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public String getZaptype() {
        return zaptype;
    }

    public void setZaptype(String zaptype) {
        this.zaptype = zaptype;
    }

    public String getZappstatus() {
        return zappstatus;
    }

    public void setZappstatus(String zappstatus) {
        this.zappstatus = zappstatus;
    }

    public String getZzorganiztionid() {
        return zzorganiztionid;
    }

    public void setZzorganiztionid(String zzorganiztionid) {
        this.zzorganiztionid = zzorganiztionid;
    }

    public String getZappid() {
        return zappid;
    }

    public void setZappid(String zappid) {
        this.zappid = zappid;
    }

    public String getZztable1() {
        return zztable1;
    }

    public void setZztable1(String zztable1) {
        this.zztable1 = zztable1;
    }

    public String getZzcomment() {
        return zzcomment;
    }

    public void setZzcomment(String zzcomment) {
        this.zzcomment = zzcomment;
    }

    public String getZzcxynum() {
        return zzcxynum;
    }

    public void setZzcxynum(String zzcxynum) {
        this.zzcxynum = zzcxynum;
    }

    public String getZzdxdznum() {
        return zzdxdznum;
    }

    public void setZzdxdznum(String zzdxdznum) {
        this.zzdxdznum = zzdxdznum;
    }

    /**
     * Reads the same field as isChoose(). setIsChoose and setChoose both write it, so code using
     * either naming style sees changes made through the other.
     */
    public boolean getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public String getQxzdbf() {
        return qxzdbf;
    }

    public void setQxzdbf(String qxzdbf) {
        this.qxzdbf = qxzdbf;
    }

    /**
     * Alias for getZzstatus1. It reads zzstatus1 because the class has no field named zzstatus.
     */
    public String getZzstatus() {
        return zzstatus1;
    }

    /**
     * Writes zzstatus1 and overwrites whatever setZzstatus1 stored. The last call through either
     * name wins.
     */
    public void setZzstatus(String zzstatus) {
        zzstatus1 = zzstatus;
    }

    public String getZzarlm() {
        return zzarlm;
    }

    public void setZzarlm(String zzarlm) {
        this.zzarlm = zzarlm;
    }

    public String getZzldbz() {
        return zzldbz;
    }

    public void setZzldbz(String zzldbz) {
        this.zzldbz = zzldbz;
    }

    public String getZzgsyyzzh() {
        return zzgsyyzzh;
    }

    public void setZzgsyyzzh(String zzgsyyzzh) {
        this.zzgsyyzzh = zzgsyyzzh;
    }

    public String getZzgszzmc() {
        return zzgszzmc;
    }

    public void setZzgszzmc(String zzgszzmc) {
        this.zzgszzmc = zzgszzmc;
    }

    public String getInfo_flag() {
        return info_flag;
    }

    public void setInfo_flag(String info_flag) {
        this.info_flag = info_flag;
    }

    /**
     * Two records are equal when they have exactly the same runtime class and their partner fields
     * match by Objects.equals. Every other field, id included, is ignored.
     */
    @Override
    public boolean equals(Object o) {
        // A same-reference check returns early, before any field work.
        if (this == o) return true;
        // Compares getClass instead of using instanceof. An instance of a subclass is therefore
        // never equal to a plain TerminalEntity, even with the same partner, and equals stays
        // symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        TerminalEntity that = (TerminalEntity) o;
        // Uses the raw field, not getPartner. Two null partners are equal, but a null partner and
        // an empty one are not, even though getPartner returns "" for both.
        return Objects.equals(partner, that.partner);
    }

    /**
     * Derived from partner alone so it agrees with equals. Objects.hash wraps the value in a
     * one-element array, so a null partner hashes to 31 and partner "A" hashes to 31 + 65 = 96.
     * Calling setPartner while the object is a key in a hash-based set or map changes this value,
     * and that entry can no longer be found.
     */
    @Override
    public int hashCode() {

        return Objects.hash(partner);
    }

    public String getZzczbz() {
        return zzczbz;
    }

    public void setZzczbz(String zzczbz) {
        this.zzczbz = zzczbz;
    }

    public List<EventReqsEntity> getEventReqs() {
        return eventReqs;
    }

    public void setEventReqs(List<EventReqsEntity> eventReqs) {
        this.eventReqs = eventReqs;
    }

    public String getName_org4() {
        return name_org4;
    }

    public void setName_org4(String name_org4) {
        this.name_org4 = name_org4;
    }

    public String getZxxyd() {
        return zxxyd;
    }

    public void setZxxyd(String zxxyd) {
        this.zxxyd = zxxyd;
    }

    public String getZzprotocolstr() {
        return zzprotocolstr;
    }

    public void setZzprotocolstr(String zzprotocolstr) {
        this.zzprotocolstr = zzprotocolstr;
    }

    public String getZzprotocolend() {
        return zzprotocolend;
    }

    public void setZzprotocolend(String zzprotocolend) {
        this.zzprotocolend = zzprotocolend;
    }

    public String getZztmposition() {
        return zztmposition;
    }

    public void setZztmposition(String zztmposition) {
        this.zztmposition = zztmposition;
    }

    public String getZzpositionname() {
        return zzpositionname;
    }

    public void setZzpositionname(String zzpositionname) {
        this.zzpositionname = zzpositionname;
    }

    public String getZzmainconsage() {
        return zzmainconsage;
    }

    public void setZzmainconsage(String zzmainconsage) {
        this.zzmainconsage = zzmainconsage;
    }

    public String getZzmainconsscen() {
        return zzmainconsscen;
    }

    public void setZzmainconsscen(String zzmainconsscen) {
        this.zzmainconsscen = zzmainconsscen;
    }

    public String getZzmainbeerpurc() {
        return zzmainbeerpurc;
    }

    public void setZzmainbeerpurc(String zzmainbeerpurc) {
        this.zzmainbeerpurc = zzmainbeerpurc;
    }

    public String getZzbeerdrinkde() {
        return zzbeerdrinkde;
    }

    public void setZzbeerdrinkde(String zzbeerdrinkde) {
        this.zzbeerdrinkde = zzbeerdrinkde;
    }

    public String getZzconslevel() {
        return zzconslevel;
    }

    public void setZzconslevel(String zzconslevel) {
        this.zzconslevel = zzconslevel;
    }

    public String getZzbeerbusiorien() {
        return zzbeerbusiorien;
    }

    public void setZzbeerbusiorien(String zzbeerbusiorien) {
        this.zzbeerbusiorien = zzbeerbusiorien;
    }

    public String getZzmaincompmark() {
        return zzmaincompmark;
    }

    public void setZzmaincompmark(String zzmaincompmark) {
        this.zzmaincompmark = zzmaincompmark;
    }

    public String getZzpersonalneed() {
        return zzpersonalneed;
    }

    public void setZzpersonalneed(String zzpersonalneed) {
        this.zzpersonalneed = zzpersonalneed;
    }

    public String getZzcommpointmag() {
        return zzcommpointmag;
    }

    public void setZzcommpointmag(String zzcommpointmag) {
        this.zzcommpointmag = zzcommpointmag;
    }

    public String getZzcommpointlev() {
        return zzcommpointlev;
    }

    public void setZzcommpointlev(String zzcommpointlev) {
        this.zzcommpointlev = zzcommpointlev;
    }

    public String getZzqianjiewandian() {
        return zzqianjiewandian;
    }

    public void setZzqianjiewandian(String zzqianjiewandian) {
        this.zzqianjiewandian = zzqianjiewandian;
    }

    public String getZztopcommpoint() {
        return zztopcommpoint;
    }

    public void setZztopcommpoint(String zztopcommpoint) {
        this.zztopcommpoint = zztopcommpoint;
    }

    public String getZzcommpointsrc() {
        return zzcommpointsrc;
    }

    public void setZzcommpointsrc(String zzcommpointsrc) {
        this.zzcommpointsrc = zzcommpointsrc;
    }

    public String getZzplancoopsta() {
        return zzplancoopsta;
    }

    public void setZzplancoopsta(String zzplancoopsta) {
        this.zzplancoopsta = zzplancoopsta;
    }

    public String getZzreachedmonth() {
        return zzreachedmonth;
    }

    public void setZzreachedmonth(String zzreachedmonth) {
        this.zzreachedmonth = zzreachedmonth;
    }

    public String getZzplanproperties() {
        return zzplanproperties;
    }

    public void setZzplanproperties(String zzplanproperties) {
        this.zzplanproperties = zzplanproperties;
    }

    public String getZzprodcoverplanp() {
        return zzprodcoverplanp;
    }

    public void setZzprodcoverplanp(String zzprodcoverplanp) {
        this.zzprodcoverplanp = zzprodcoverplanp;
    }

    public String getZzqjwdplan() {
        return zzqjwdplan;
    }

    public void setZzqjwdplan(String zzqjwdplan) {
        this.zzqjwdplan = zzqjwdplan;
    }

    public String getZzcorevolume() {
        return zzcorevolume;
    }

    public void setZzcorevolume(String zzcorevolume) {
        this.zzcorevolume = zzcorevolume;
    }

    public String getZzcorevolume1() {
        return zzcorevolume1;
    }

    public void setZzcorevolume1(String zzcorevolume1) {
        this.zzcorevolume1 = zzcorevolume1;
    }

    public String getZzcorevolume2() {
        return zzcorevolume2;
    }

    public void setZzcorevolume2(String zzcorevolume2) {
        this.zzcorevolume2 = zzcorevolume2;
    }

    public String getZzcorevolumemi() {
        return zzcorevolumemi;
    }

    public void setZzcorevolumemi(String zzcorevolumemi) {
        this.zzcorevolumemi = zzcorevolumemi;
    }

    public String getZzprodcoveract() {
        return zzprodcoveract;
    }

    public void setZzprodcoveract(String zzprodcoveract) {
        this.zzprodcoveract = zzprodcoveract;
    }

    public String getZzactimageshop() {
        return zzactimageshop;
    }

    public void setZzactimageshop(String zzactimageshop) {
        this.zzactimageshop = zzactimageshop;
    }

    public String getZzmaincompbrand() {
        return zzmaincompbrand;
    }

    public void setZzmaincompbrand(String zzmaincompbrand) {
        this.zzmaincompbrand = zzmaincompbrand;
    }

    public String getZzmaincompstr() {
        return zzmaincompstr;
    }

    public void setZzmaincompstr(String zzmaincompstr) {
        this.zzmaincompstr = zzmaincompstr;
    }

    public String getZzmaincompend() {
        return zzmaincompend;
    }

    public void setZzmaincompend(String zzmaincompend) {
        this.zzmaincompend = zzmaincompend;
    }

    public String getZzqjtthemeplan() {
        return zzqjtthemeplan;
    }

    public void setZzqjtthemeplan(String zzqjtthemeplan) {
        this.zzqjtthemeplan = zzqjtthemeplan;
    }

    public String getZzwdtthemeplan() {
        return zzwdtthemeplan;
    }

    public void setZzwdtthemeplan(String zzwdtthemeplan) {
        this.zzwdtthemeplan = zzwdtthemeplan;
    }

    public String getZzqjttheme() {
        return zzqjttheme;
    }

    public void setZzqjttheme(String zzqjttheme) {
        this.zzqjttheme = zzqjttheme;
    }

    public String getZzwdttheme() {
        return zzwdttheme;
    }

    public void setZzwdttheme(String zzwdttheme) {
        this.zzwdttheme = zzwdttheme;
    }

    public String getHasadvent() {
        return hasadvent;
    }

    public void setHasadvent(String hasadvent) {
        this.hasadvent = hasadvent;
    }

    public String getExceed1() {
        return exceed1;
    }

    public void setExceed1(String exceed1) {
        this.exceed1 = exceed1;
    }

    public String getExceed3() {
        return exceed3;
    }

    public void setExceed3(String exceed3) {
        this.exceed3 = exceed3;
    }

    public String getNever() {
        return never;
    }

    public void setNever(String never) {
        this.never = never;
    }

    public String getApproach() {
        return approach;
    }

    public void setApproach(String approach) {
        this.approach = approach;
    }

    /**
     * Returns the same field as getIsChoose. On a record from the no-argument constructor it is
     * false until one of the two setters runs.
     */
    public boolean isChoose() {
        return isChoose;
    }

    /**
     * Writes the same field as setIsChoose. Either setter can undo the other's change.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public String getZzprotsign() {
        return zzprotsign;
    }

    public void setZzprotsign(String zzprotsign) {
        this.zzprotsign = zzprotsign;
    }

    public String getZzclient() {
        return zzclient;
    }

    public void setZzclient(String zzclient) {
        this.zzclient = zzclient;
    }

    public String getZzbp() {
        return zzbp;
    }

    public void setZzbp(String zzbp) {
        this.zzbp = zzbp;
    }

    public String getZznote() {
        return zznote;
    }

    public void setZznote(String zznote) {
        this.zznote = zznote;
    }

    public String getPlan_year() {
        return plan_year;
    }

    public void setPlan_year(String plan_year) {
        this.plan_year = plan_year;
    }

    public String getCooperate_time() {
        return cooperate_time;
    }

    public void setCooperate_time(String cooperate_time) {
        this.cooperate_time = cooperate_time;
    }

    public String getCover_time() {
        return cover_time;
    }

    public void setCover_time(String cover_time) {
        this.cover_time = cover_time;
    }

    /**
     * Returns "" for a null or empty stored target and the stored text otherwise, without touching
     * the field. Example: a target set to null reads back as "" here, while writeToParcel still
     * writes null for it.
     */
    public String getSales_target01() {
        return TextUtils.isEmpty(sales_target01)?"":sales_target01;
    }

    /**
     * Stores the value raw. Emptiness is hidden only when the value is read back through the
     * getter.
     */
    public void setSales_target01(String sales_target01) {
        this.sales_target01 = sales_target01;
    }

    public String getSales_target02() {
        return TextUtils.isEmpty(sales_target02)?"":sales_target02;
    }

    public void setSales_target02(String sales_target02) {
        this.sales_target02 = sales_target02;
    }

    public String getSales_target03() {
        return TextUtils.isEmpty(sales_target03)?"":sales_target03;
    }

    public void setSales_target03(String sales_target03) {
        this.sales_target03 = sales_target03;
    }

    public String getSales_target04() {
        return TextUtils.isEmpty(sales_target04)?"":sales_target04;
    }

    public void setSales_target04(String sales_target04) {
        this.sales_target04 = sales_target04;
    }

    public String getSales_target05() {
        return TextUtils.isEmpty(sales_target05)?"":sales_target05;
    }

    public void setSales_target05(String sales_target05) {
        this.sales_target05 = sales_target05;
    }

    public String getSales_target06() {
        return TextUtils.isEmpty(sales_target06)?"":sales_target06;
    }

    public void setSales_target06(String sales_target06) {
        this.sales_target06 = sales_target06;
    }

    public String getSales_target07() {
        return TextUtils.isEmpty(sales_target07)?"":sales_target07;
    }

    public void setSales_target07(String sales_target07) {
        this.sales_target07 = sales_target07;
    }

    public String getSales_target08() {
        return TextUtils.isEmpty(sales_target08)?"":sales_target08;
    }

    public void setSales_target08(String sales_target08) {
        this.sales_target08 = sales_target08;
    }

    public String getSales_target09() {
        return TextUtils.isEmpty(sales_target09)?"":sales_target09;
    }

    public void setSales_target09(String sales_target09) {
        this.sales_target09 = sales_target09;
    }

    public String getSales_target10() {
        return TextUtils.isEmpty(sales_target10)?"":sales_target10;
    }

    public void setSales_target10(String sales_target10) {
        this.sales_target10 = sales_target10;
    }

    public String getSales_target11() {
        return TextUtils.isEmpty(sales_target11)?"":sales_target11;
    }

    public void setSales_target11(String sales_target11) {
        this.sales_target11 = sales_target11;
    }

    /**
     * The last of the twelve defaulting target getters. Unlike getNameorg1, none of them modifies
     * its field.
     */
    public String getSales_target12() {
        return TextUtils.isEmpty(sales_target12)?"":sales_target12;
    }

    public void setSales_target12(String sales_target12) {
        this.sales_target12 = sales_target12;
    }

    /**
     * Unlike the monthly sales targets, this returns the field unchanged, so null can come back
     * here.
     */
    public String getLast_year_bud() {
        return last_year_bud;
    }

    public void setLast_year_bud(String last_year_bud) {
        this.last_year_bud = last_year_bud;
    }

    public String getDisplaces_bud() {
        return displaces_bud;
    }

    public void setDisplaces_bud(String displaces_bud) {
        this.displaces_bud = displaces_bud;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public String getPlan_note() {
        return plan_note;
    }

    public void setPlan_note(String plan_note) {
        this.plan_note = plan_note;
    }

    public String getPlan_cover() {
        return plan_cover;
    }

    public void setPlan_cover(String plan_cover) {
        this.plan_cover = plan_cover;
    }


    /**
     * Live list or null. It is null on a record from the no-argument constructor until
     * setPlan_marketing runs.
     */
    public List<PlanMarketEnetity> getPlan_marketing() {
        return plan_marketing;
    }

    public void setPlan_marketing(List<PlanMarketEnetity> plan_marketing) {
        this.plan_marketing = plan_marketing;
    }

    public String getZzisbarrel() {
        return zzisbarrel;
    }

    public void setZzisbarrel(String zzisbarrel) {
        this.zzisbarrel = zzisbarrel;
    }

    /**
     * Reports 0 because none of the written values is a file descriptor, so the
     * CONTENTS_FILE_DESCRIPTOR bit is not set.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in one fixed order, which the Parcel constructor reads back step for
     * step; the two have to change together. Strings go through writeString, which keeps null
     * distinct from "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel has no nullable long, so a marker byte comes first. Example: id 42 writes byte 1
        // and then the long 42. A null id writes only byte 0, and the reader reads a long only
        // after a non-zero byte.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        // The run of text fields starts here. Each writeString pairs with a readString at the same
        // position in the Parcel constructor, so inserting, removing or reordering one line on
        // either side shifts every later field. A one-line slip would, for instance, put
        // nameorg1's text into partner on the receiving side.
        dest.writeString(this.partner);
        // nameorg1 is written raw. If getNameorg1 was called before this point, a null or empty
        // value has already been replaced by "" in the field, and the receiver gets "" rather than
        // null.
        dest.writeString(this.nameorg1);
        dest.writeString(this.region);
        dest.writeString(this.zzcity);
        dest.writeString(this.zzcounty);
        dest.writeString(this.street);
        dest.writeString(this.township);
        dest.writeString(this.zzadddetail);
        dest.writeString(this.telnumber);
        dest.writeString(this.strsuppl1);
        dest.writeString(this.zzgsyyzzh);
        dest.writeString(this.zzgszzmc);
        dest.writeString(this.info_flag);
        dest.writeString(this.name_org4);
        dest.writeString(this.zxxyd);
        dest.writeString(this.status_share);
        dest.writeString(this.share_person);
        dest.writeString(this.zzstreet_num);
        dest.writeString(this.zzstreet_txt);
        dest.writeString(this.zzstoretype1);
        dest.writeString(this.zbn_type);
        dest.writeString(this.zzstoretype2);
        dest.writeString(this.zzstoretype3);
        dest.writeString(this.zzstoretype4);
        dest.writeString(this.zzfld00005v);
        dest.writeString(this.jxs01);
        dest.writeString(this.jxs02);
        dest.writeString(this.jxs03);
        dest.writeString(this.zzgdfl);
        dest.writeString(this.zzgdfj);
        dest.writeString(this.zzgeo);
        dest.writeString(this.zzper1name);
        dest.writeString(this.zzper1bir);
        dest.writeString(this.zzper1po);
        dest.writeString(this.zzper1tel);
        dest.writeString(this.zzper2name);
        dest.writeString(this.zzper2bir);
        dest.writeString(this.zzper2po);
        dest.writeString(this.zzper2tel);
        dest.writeString(this.zzper3name);
        dest.writeString(this.zzper3bir);
        dest.writeString(this.zzper3po);
        dest.writeString(this.zzper3tel);
        dest.writeString(this.zzrl);
        dest.writeString(this.zzbeer);
        dest.writeString(this.zzxyly);
        dest.writeString(this.zzprotocol);
        dest.writeString(this.zzage);
        dest.writeString(this.zzvisit);
        dest.writeString(this.zzfld0000cg);
        dest.writeString(this.zzcharacter);
        dest.writeString(this.zzbox);
        dest.writeString(this.zztable);
        dest.writeString(this.zzseat);
        dest.writeString(this.zzinnerarea);
        dest.writeString(this.zzoutarea);
        dest.writeString(this.zzweixinnum);
        dest.writeString(this.zzchainname);
        dest.writeString(this.zzchain_brand);
        dest.writeString(this.zzchaintel);
        dest.writeString(this.zzchaintype);
        dest.writeString(this.zzchainqua);
        dest.writeString(this.zzchainnum);
        dest.writeString(this.zzcuisine);
        dest.writeString(this.zzcharacteristic);
        dest.writeString(this.zzperconsume);
        dest.writeString(this.zzopentime);
        dest.writeString(this.zzfreezer);
        dest.writeString(this.remark);
        dest.writeString(this.zzworkwilling);
        dest.writeString(this.zzdisplayway1);
        dest.writeString(this.zzdisplayway2);
        dest.writeString(this.zzdisplayway3);
        dest.writeString(this.zzdisplayway4);
        dest.writeString(this.zzpronum2);
        dest.writeString(this.zzproname2);
        dest.writeString(this.zzprorank);
        dest.writeString(this.zzbeerrank);
        dest.writeString(this.zzkasystem);
        dest.writeString(this.faxnumber);
        dest.writeString(this.uriaddr);
        dest.writeString(this.smtpaddr);
        dest.writeString(this.zzorganizitonid);
        dest.writeString(this.zzsaleschannel);
        dest.writeString(this.zzalco);
        dest.writeString(this.zzstorage);
        dest.writeString(this.zzcashiernum);
        dest.writeString(this.zzdistriway);
        dest.writeString(this.zzdelivernote);
        dest.writeString(this.zzdeliveraddr);
        dest.writeString(this.zzcarlimitdesc);
        dest.writeString(this.zzkabeernum);
        dest.writeString(this.zzkabeerpile);
        dest.writeString(this.zzkanonbeerpile);
        dest.writeString(this.zzkaicenum);
        dest.writeString(this.zzkacoldnum);
        dest.writeString(this.zzwhetchain);
        dest.writeString(this.zzfld000052);
        dest.writeString(this.zzbigboxnum);
        dest.writeString(this.zzmidboxnum);
        dest.writeString(this.zzsmallboxnum);
        dest.writeString(this.zzdeckname);
        dest.writeString(this.zzbesttime);
        dest.writeString(this.zzpornprice);
        dest.writeString(this.zzdayrevenue);
        dest.writeString(this.appuser);
        dest.writeString(this.channel);
        dest.writeString(this.chdat);
        dest.writeString(this.chusr);
        dest.writeString(this.division);
        dest.writeString(this.mode);
        dest.writeString(this.rltyp);
        dest.writeString(this.salesgroup);
        dest.writeString(this.salesoffice);
        dest.writeString(this.salesorg);
        dest.writeString(this.sign);
        dest.writeString(this.sign1);
        dest.writeString(this.typ);
        dest.writeString(this.xdele);
        dest.writeString(this.zzddcl);
        dest.writeString(this.zzlatitude);
        dest.writeString(this.zzlongitude);
        dest.writeString(this.zzperson);
        dest.writeString(this.zzstatus1);
        dest.writeString(this.zztelphone);
        dest.writeString(this.actualCount);
        dest.writeString(this.planCount);
        dest.writeString(this.crdat);
        dest.writeString(this.lastvisitdate);
        dest.writeString(this.lastvisittime);
        dest.writeString(this.yydh);
        dest.writeString(this.zzroad);
        dest.writeString(this.zzsequence);
        // total interrupts the run of strings with a writeInt. The reader has a matching readInt
        // at the same spot.
        dest.writeInt(this.total);
        dest.writeString(this.zzper1role);
        dest.writeString(this.zzper2role);
        dest.writeString(this.zzper3role);
        dest.writeString(this.zzper1hobby);
        dest.writeString(this.zzper2hobby);
        dest.writeString(this.zzper3hobby);
        dest.writeString(this.zzrldc);
        dest.writeString(this.partnerguid);
        dest.writeString(this.employee);
        dest.writeString(this.createname);
        dest.writeString(this.zaptype);
        dest.writeString(this.zappstatus);
        dest.writeString(this.zzorganiztionid);
        dest.writeString(this.zappid);
        dest.writeString(this.zztable1);
        dest.writeString(this.zzcomment);
        dest.writeString(this.zzcxynum);
        dest.writeString(this.zzdxdznum);
        // The boolean is packed as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        dest.writeString(this.zzczbz);
        dest.writeString(this.zzminarea);
        dest.writeString(this.event_flag);
        dest.writeString(this.qxzdbf);
        dest.writeString(this.zzarlm);
        dest.writeString(this.zzldbz);
        // createdby and createat are part of the parcel even though the long constructor does not
        // set them, so values put there by setters survive a round trip.
        dest.writeString(this.createdby);
        dest.writeString(this.createat);
        dest.writeString(this.sales_area);
        dest.writeString(this.sales_org);
        dest.writeString(this.sales_office);
        dest.writeString(this.sales_group);
        dest.writeString(this.sales_station);
        dest.writeString(this.zzprotocolstr);
        dest.writeString(this.zzprotocolend);
        dest.writeString(this.zztmposition);
        dest.writeString(this.zzpositionname);
        dest.writeString(this.zzmainconsage);
        dest.writeString(this.zzmainconsscen);
        dest.writeString(this.zzmainbeerpurc);
        dest.writeString(this.zzbeerdrinkde);
        dest.writeString(this.zzconslevel);
        dest.writeString(this.zzbeerbusiorien);
        dest.writeString(this.zzmaincompmark);
        dest.writeString(this.zzpersonalneed);
        dest.writeString(this.zzcommpointmag);
        dest.writeString(this.zzcommpointlev);
        dest.writeString(this.zzqianjiewandian);
        dest.writeString(this.zztopcommpoint);
        dest.writeString(this.zzcommpointsrc);
        dest.writeString(this.zzplancoopsta);
        dest.writeString(this.zzreachedmonth);
        dest.writeString(this.zzplanproperties);
        dest.writeString(this.zzprodcoverplanp);
        dest.writeString(this.zzqjwdplan);
        dest.writeString(this.zzcorevolume);
        dest.writeString(this.zzcorevolume1);
        dest.writeString(this.zzcorevolume2);
        dest.writeString(this.zzcorevolumemi);
        dest.writeString(this.zzprodcoveract);
        dest.writeString(this.zzactimageshop);
        dest.writeString(this.zzmaincompbrand);
        dest.writeString(this.zzmaincompstr);
        dest.writeString(this.zzmaincompend);
        dest.writeString(this.zzqjtthemeplan);
        dest.writeString(this.zzwdtthemeplan);
        dest.writeString(this.zzqjttheme);
        dest.writeString(this.zzwdttheme);
        dest.writeString(this.hasadvent);
        dest.writeString(this.exceed1);
        dest.writeString(this.exceed3);
        dest.writeString(this.never);
        dest.writeString(this.approach);
        dest.writeString(this.zzprotsign);
        dest.writeString(this.zzclient);
        dest.writeString(this.zzbp);
        dest.writeString(this.zznote);
        dest.writeString(this.plan_year);
        dest.writeString(this.cooperate_time);
        dest.writeString(this.cover_time);
        // The targets are written from the raw fields, not through their getters, so a null target
        // stays null on the other side.
        dest.writeString(this.sales_target01);
        dest.writeString(this.sales_target02);
        dest.writeString(this.sales_target03);
        dest.writeString(this.sales_target04);
        dest.writeString(this.sales_target05);
        dest.writeString(this.sales_target06);
        dest.writeString(this.sales_target07);
        dest.writeString(this.sales_target08);
        dest.writeString(this.sales_target09);
        dest.writeString(this.sales_target10);
        dest.writeString(this.sales_target11);
        dest.writeString(this.sales_target12);
        dest.writeString(this.last_year_bud);
        dest.writeString(this.displaces_bud);
        dest.writeString(this.complete_time);
        dest.writeString(this.plan_note);
        dest.writeString(this.plan_cover);
        dest.writeString(this.zzisbarrel);
        // The eight lists close the format. writeTypedList writes a count and then each element's
        // own parcel data. A null list is written as count -1, which createTypedArrayList turns
        // back into null, while an empty list comes back as an empty list.
        dest.writeTypedList(this.plan_marketing);
        dest.writeTypedList(this.PHOTOS);
        // it_route is written in whatever state it is in. A list replaced with null by setIt_route
        // arrives as null rather than as a list.
        dest.writeTypedList(this.it_route);
        dest.writeTypedList(this.eventReqs);
        dest.writeTypedList(this.etEmployeeList);
        dest.writeTypedList(this.etDistributorList);
        dest.writeTypedList(this.etSupplyer);
        dest.writeTypedList(this.etZdType);
    }

    /**
     * Rebuilds a record by reading values in exactly the order writeToParcel wrote them. Being
     * protected, it is reachable only from this package and from subclasses, so other code gets
     * instances through CREATOR.
     */
    protected TerminalEntity(Parcel in) {
        // Reads the presence byte first. A 0 restores a null id; any other value means a long
        // follows.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        // From here each readString matches a writeString at the same position. readString returns
        // null where null was written, so this constructor never puts "" in place of a null.
        this.partner = in.readString();
        this.nameorg1 = in.readString();
        this.region = in.readString();
        this.zzcity = in.readString();
        this.zzcounty = in.readString();
        this.street = in.readString();
        this.township = in.readString();
        this.zzadddetail = in.readString();
        this.telnumber = in.readString();
        this.strsuppl1 = in.readString();
        this.zzgsyyzzh = in.readString();
        this.zzgszzmc = in.readString();
        this.info_flag = in.readString();
        this.name_org4 = in.readString();
        this.zxxyd = in.readString();
        this.status_share = in.readString();
        this.share_person = in.readString();
        this.zzstreet_num = in.readString();
        this.zzstreet_txt = in.readString();
        this.zzstoretype1 = in.readString();
        this.zbn_type = in.readString();
        this.zzstoretype2 = in.readString();
        this.zzstoretype3 = in.readString();
        this.zzstoretype4 = in.readString();
        this.zzfld00005v = in.readString();
        this.jxs01 = in.readString();
        this.jxs02 = in.readString();
        this.jxs03 = in.readString();
        this.zzgdfl = in.readString();
        this.zzgdfj = in.readString();
        this.zzgeo = in.readString();
        this.zzper1name = in.readString();
        this.zzper1bir = in.readString();
        this.zzper1po = in.readString();
        this.zzper1tel = in.readString();
        this.zzper2name = in.readString();
        this.zzper2bir = in.readString();
        this.zzper2po = in.readString();
        this.zzper2tel = in.readString();
        this.zzper3name = in.readString();
        this.zzper3bir = in.readString();
        this.zzper3po = in.readString();
        this.zzper3tel = in.readString();
        this.zzrl = in.readString();
        this.zzbeer = in.readString();
        this.zzxyly = in.readString();
        this.zzprotocol = in.readString();
        this.zzage = in.readString();
        this.zzvisit = in.readString();
        this.zzfld0000cg = in.readString();
        this.zzcharacter = in.readString();
        this.zzbox = in.readString();
        this.zztable = in.readString();
        this.zzseat = in.readString();
        this.zzinnerarea = in.readString();
        this.zzoutarea = in.readString();
        this.zzweixinnum = in.readString();
        this.zzchainname = in.readString();
        this.zzchain_brand = in.readString();
        this.zzchaintel = in.readString();
        this.zzchaintype = in.readString();
        this.zzchainqua = in.readString();
        this.zzchainnum = in.readString();
        this.zzcuisine = in.readString();
        this.zzcharacteristic = in.readString();
        this.zzperconsume = in.readString();
        this.zzopentime = in.readString();
        this.zzfreezer = in.readString();
        this.remark = in.readString();
        this.zzworkwilling = in.readString();
        this.zzdisplayway1 = in.readString();
        this.zzdisplayway2 = in.readString();
        this.zzdisplayway3 = in.readString();
        this.zzdisplayway4 = in.readString();
        this.zzpronum2 = in.readString();
        this.zzproname2 = in.readString();
        this.zzprorank = in.readString();
        this.zzbeerrank = in.readString();
        this.zzkasystem = in.readString();
        this.faxnumber = in.readString();
        this.uriaddr = in.readString();
        this.smtpaddr = in.readString();
        this.zzorganizitonid = in.readString();
        this.zzsaleschannel = in.readString();
        this.zzalco = in.readString();
        this.zzstorage = in.readString();
        this.zzcashiernum = in.readString();
        this.zzdistriway = in.readString();
        this.zzdelivernote = in.readString();
        this.zzdeliveraddr = in.readString();
        this.zzcarlimitdesc = in.readString();
        this.zzkabeernum = in.readString();
        this.zzkabeerpile = in.readString();
        this.zzkanonbeerpile = in.readString();
        this.zzkaicenum = in.readString();
        this.zzkacoldnum = in.readString();
        this.zzwhetchain = in.readString();
        this.zzfld000052 = in.readString();
        this.zzbigboxnum = in.readString();
        this.zzmidboxnum = in.readString();
        this.zzsmallboxnum = in.readString();
        this.zzdeckname = in.readString();
        this.zzbesttime = in.readString();
        this.zzpornprice = in.readString();
        this.zzdayrevenue = in.readString();
        this.appuser = in.readString();
        this.channel = in.readString();
        this.chdat = in.readString();
        this.chusr = in.readString();
        this.division = in.readString();
        this.mode = in.readString();
        this.rltyp = in.readString();
        this.salesgroup = in.readString();
        this.salesoffice = in.readString();
        this.salesorg = in.readString();
        this.sign = in.readString();
        this.sign1 = in.readString();
        this.typ = in.readString();
        this.xdele = in.readString();
        this.zzddcl = in.readString();
        this.zzlatitude = in.readString();
        this.zzlongitude = in.readString();
        this.zzperson = in.readString();
        this.zzstatus1 = in.readString();
        this.zztelphone = in.readString();
        this.actualCount = in.readString();
        this.planCount = in.readString();
        this.crdat = in.readString();
        this.lastvisitdate = in.readString();
        this.lastvisittime = in.readString();
        this.yydh = in.readString();
        this.zzroad = in.readString();
        this.zzsequence = in.readString();
        // readInt at the position where writeToParcel used writeInt for total. Reading it as a
        // string would misalign every field after it.
        this.total = in.readInt();
        this.zzper1role = in.readString();
        this.zzper2role = in.readString();
        this.zzper3role = in.readString();
        this.zzper1hobby = in.readString();
        this.zzper2hobby = in.readString();
        this.zzper3hobby = in.readString();
        this.zzrldc = in.readString();
        this.partnerguid = in.readString();
        this.employee = in.readString();
        this.createname = in.readString();
        this.zaptype = in.readString();
        this.zappstatus = in.readString();
        this.zzorganiztionid = in.readString();
        this.zappid = in.readString();
        this.zztable1 = in.readString();
        this.zzcomment = in.readString();
        this.zzcxynum = in.readString();
        this.zzdxdznum = in.readString();
        // Any non-zero byte becomes true, matching the 1 or 0 that writeToParcel wrote.
        this.isChoose = in.readByte() != 0;
        this.zzczbz = in.readString();
        this.zzminarea = in.readString();
        this.event_flag = in.readString();
        this.qxzdbf = in.readString();
        this.zzarlm = in.readString();
        this.zzldbz = in.readString();
        // Restores createdby and createat, the two scalar fields the long constructor cannot set.
        this.createdby = in.readString();
        this.createat = in.readString();
        this.sales_area = in.readString();
        this.sales_org = in.readString();
        this.sales_office = in.readString();
        this.sales_group = in.readString();
        this.sales_station = in.readString();
        this.zzprotocolstr = in.readString();
        this.zzprotocolend = in.readString();
        this.zztmposition = in.readString();
        this.zzpositionname = in.readString();
        this.zzmainconsage = in.readString();
        this.zzmainconsscen = in.readString();
        this.zzmainbeerpurc = in.readString();
        this.zzbeerdrinkde = in.readString();
        this.zzconslevel = in.readString();
        this.zzbeerbusiorien = in.readString();
        this.zzmaincompmark = in.readString();
        this.zzpersonalneed = in.readString();
        this.zzcommpointmag = in.readString();
        this.zzcommpointlev = in.readString();
        this.zzqianjiewandian = in.readString();
        this.zztopcommpoint = in.readString();
        this.zzcommpointsrc = in.readString();
        this.zzplancoopsta = in.readString();
        this.zzreachedmonth = in.readString();
        this.zzplanproperties = in.readString();
        this.zzprodcoverplanp = in.readString();
        this.zzqjwdplan = in.readString();
        this.zzcorevolume = in.readString();
        this.zzcorevolume1 = in.readString();
        this.zzcorevolume2 = in.readString();
        this.zzcorevolumemi = in.readString();
        this.zzprodcoveract = in.readString();
        this.zzactimageshop = in.readString();
        this.zzmaincompbrand = in.readString();
        this.zzmaincompstr = in.readString();
        this.zzmaincompend = in.readString();
        this.zzqjtthemeplan = in.readString();
        this.zzwdtthemeplan = in.readString();
        this.zzqjttheme = in.readString();
        this.zzwdttheme = in.readString();
        this.hasadvent = in.readString();
        this.exceed1 = in.readString();
        this.exceed3 = in.readString();
        this.never = in.readString();
        this.approach = in.readString();
        this.zzprotsign = in.readString();
        this.zzclient = in.readString();
        this.zzbp = in.readString();
        this.zznote = in.readString();
        this.plan_year = in.readString();
        this.cooperate_time = in.readString();
        this.cover_time = in.readString();
        this.sales_target01 = in.readString();
        this.sales_target02 = in.readString();
        this.sales_target03 = in.readString();
        this.sales_target04 = in.readString();
        this.sales_target05 = in.readString();
        this.sales_target06 = in.readString();
        this.sales_target07 = in.readString();
        this.sales_target08 = in.readString();
        this.sales_target09 = in.readString();
        this.sales_target10 = in.readString();
        this.sales_target11 = in.readString();
        this.sales_target12 = in.readString();
        this.last_year_bud = in.readString();
        this.displaces_bud = in.readString();
        this.complete_time = in.readString();
        this.plan_note = in.readString();
        this.plan_cover = in.readString();
        this.zzisbarrel = in.readString();
        // createTypedArrayList returns null for a list written as null, and otherwise a new list
        // built with the element type's CREATOR. The order of these eight calls must match the
        // writeTypedList order, or one element type would try to read another's data.
        this.plan_marketing = in.createTypedArrayList(PlanMarketEnetity.CREATOR);
        this.PHOTOS = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        // Overwrites the initializer value of it_route with whatever was read, null included.
        this.it_route = in.createTypedArrayList(ItRoute.CREATOR);
        this.eventReqs = in.createTypedArrayList(EventReqsEntity.CREATOR);
        this.etEmployeeList = in.createTypedArrayList(TerminalEmployeeEntity.CREATOR);
        this.etDistributorList = in.createTypedArrayList(JxsMoreEntity.CREATOR);
        this.etSupplyer = in.createTypedArrayList(TerminalSupplierEntity.CREATOR);
        this.etZdType = in.createTypedArrayList(TerminalLabelEntity.CREATOR);
    }

    /**
     * The static field Android's Parcelable machinery looks up to rebuild instances. It also
     * serves as the element creator when another Parcelable reads a typed list of these records.
     */
    public static final Creator<TerminalEntity> CREATOR = new Creator<TerminalEntity>() {
        @Override
        public TerminalEntity createFromParcel(Parcel source) {
            return new TerminalEntity(source);
        }

        @Override
        public TerminalEntity[] newArray(int size) {
            return new TerminalEntity[size];
        }
    };
}

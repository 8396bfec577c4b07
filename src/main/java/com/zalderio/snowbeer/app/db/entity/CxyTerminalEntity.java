/*
 * Holds one record made of many mostly String fields, most with a plain getter and setter, plus
 * five lists. An object can be built three ways: empty through the no-argument constructor, all at
 * once through a long positional constructor, or field by field from an Android Parcel read in a
 * fixed order. Only partner and nameorg1 have getters that substitute an empty string. Only
 * partner takes part in equality and hashing. The fields share no logic, so most edits stay local.
 * The Parcel read order and the constructor parameter order, however, must each stay exactly as
 * their callers expect.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.text.TextUtils;

import com.zalderio.snowbeer.app.entity.ItRoute;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;
import java.util.Objects;

/**
 * Equality is by partner alone. Two instances that differ in every other field still compare
 * equal, and they collapse into one entry in a HashSet or one key in a HashMap.
 */
public class CxyTerminalEntity {

    /**
     * Nullable key. It is the only field whose Parcel form starts with a separate presence byte,
     * so a null id survives the round trip instead of turning into zero.
     */
    private Long id;

    /**
     * Sole input to equals and hashCode. getPartner hides null behind an empty string, but
     * equality compares this raw field, so an entity with a null partner and one with an empty
     * partner are not equal to each other.
     */
    private String partner;

    /**
     * getNameorg1 replaces a null or empty value here with an empty string when it is read. After
     * any call to that getter the field holds "" rather than null, until a setter stores null
     * again.
     */
    private String nameorg1;

    /**
     * region, zzcity, zzcounty, street, township, zzadddetail, telnumber and strsuppl1 follow
     * partner and nameorg1 in this same sequence in the Parcel reader and in the all-args
     * constructor. Reordering these declarations is harmless, but reordering either of those two
     * sequences is not.
     */
    private String region;

    private String zzcity;

    private String zzcounty;

    private String street;

    private String township;

    private String zzadddetail;

    private String telnumber;

    private String strsuppl1;


    /**
     * Its accessors sit near the end of the class, after getZzldbz. In the Parcel stream it is
     * read straight after strsuppl1.
     */
    private String zzgsyyzzh;//工商营业执照号


    private String zzgszzmc;//工商注册名称

    /**
     * info_flag, name_org4 and zxxyd are read and passed in that order, between zzgszzmc and
     * status_share. The accessors for name_org4 and zxxyd are at the very end of the class.
     */
    private String info_flag;//信息标识
    private String name_org4;
    private String zxxyd;//中心县域点

    /**
     * zbn_type is declared much further down, yet in both the Parcel reader and the all-args
     * constructor it comes right after this field and before zzstoretype2. Any change to one of
     * those sequences must keep that slot.
     */
    private String zzstoretype1;

    private String zzstoretype2;

    /**
     * Stored as free text. No code here checks it against a fixed set of values, and its accessors
     * are among the few placed above the field block.
     */
    private String status_share;//是否共享

    private String share_person;//共享人员

    /**
     * zzstreet_num and zzstreet_txt are read from a Parcel after share_person and before
     * zzstoretype1, even though they are declared after the store-type field.
     */
    private String zzstreet_num;

    private String zzstreet_txt;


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
     * Returns createname, which is declared far below. Java resolves fields anywhere in the class
     * body, so this placement has no effect on behaviour.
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

    private String zzstoretype3;

    private String zzstoretype4;

    private String zzfld00005v;

    /**
     * jxs01, jxs02 and jxs03 are independent strings with no link between them in code. They are
     * read and passed together in numeric order in both the Parcel reader and the constructor.
     */
    private String jxs01;

    private String jxs02;

    private String jxs03;

    /**
     * zzgdfl and zzgdfj are adjacent in both the Parcel reader and the constructor, but their
     * getters are far apart. getZzgdfj sits beside getZbn_type, while getZzgdfl is in the main
     * accessor run.
     */
    private String zzgdfl;


    private String zzgdfj;



    /**
     * zzgeo is kept as one string. It is neither derived from nor checked against zzlatitude and
     * zzlongitude, and each of the three is set on its own.
     */
    private String zzgeo;

    /**
     * Three parallel groups follow, zzper1, zzper2 and zzper3, each with name, bir, po and tel in
     * that order. They share no code and nothing keeps them in step, so filling group 2 does not
     * require group 1. Their role and hobby fields are declared and read much later, after total.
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

    /**
     * zzrl and zzrldc are separate fields at different points of the Parcel stream. zzrl comes
     * right after zzper3tel, and zzrldc comes after zzper3hobby.
     */
    private String zzrl;

    private String zzbeer;

    private String zzxyly;

    private String zzprotocol;

    private String zzage;

    private String zzvisit;

    private String zzfld0000cg;

    private String zzcharacter;

    private String zzbox;

    private String zztable;

    private String zzseat;

    /**
     * zzinnerarea and zzoutarea, like zzbox, zztable and zzseat above, are Strings. Nothing in
     * this class parses them, so a caller that treats them as numbers must handle null, empty and
     * non-numeric text itself.
     */
    private String zzinnerarea;

    private String zzoutarea;

    private String zzweixinnum;

    /**
     * zzchainname through zzchainnum form one run in declaration, Parcel and constructor order.
     * zzwhetchain further down is a separate field, and no code ties its value to whether these
     * five are filled.
     */
    private String zzchainname;

    private String zzchaintel;

    private String zzchaintype;

    private String zzchainqua;

    private String zzchainnum;

    private String zzcuisine;

    private String zzcharacteristic;

    private String zzperconsume;

    private String zzopentime;

    private String zzfreezer;

    private String remark;

    private String zzworkwilling;

    /**
     * zzdisplayway1 to zzdisplayway4 are independent strings. The code keeps no count of how many
     * are filled and reads and passes them in slot order 1 to 4.
     */
    private String zzdisplayway1;

    private String zzdisplayway2;

    private String zzdisplayway3;

    private String zzdisplayway4;

    private String zzpronum2;

    private String zzproname2;

    private String zzprorank;

    private String zzbeerrank;

    private String zzkasystem;

    /**
     * faxnumber, uriaddr and smtpaddr are stored exactly as given; no format is checked on set or
     * get.
     */
    private String faxnumber;

    private String uriaddr;

    private String smtpaddr;

    /**
     * Distinct from zzorganiztionid declared below, whose name differs only in letter order. Each
     * has its own accessors, constructor parameter and Parcel slot, so calling the wrong getter
     * silently reads the other field.
     */
    private String zzorganizitonid;

    private String zzsaleschannel;

    private String zzalco;

    private String zzstorage;

    private String zzcashiernum;

    private String zzdistriway;

    private String zzdelivernote;

    private String zzdeliveraddr;

    private String zzcarlimitdesc;

    /**
     * zzkabeernum through zzkacoldnum are five Strings read as one run after zzcarlimitdesc and
     * before zzwhetchain.
     */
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

    /**
     * appuser through zzsequence follow declaration order in the Parcel reader. total comes right
     * after zzsequence and is read as an int.
     */
    private String appuser;

    private String channel;

    /**
     * chdat is kept as raw text and nothing here parses or orders it. crdat, lastvisitdate and
     * lastvisittime below are likewise plain Strings, so comparisons between them are text
     * comparisons unless a caller parses them.
     */
    private String chdat;


    private String chusr;

    private String division;

    private String mode;

    private String rltyp;

    /**
     * salesgroup, salesoffice and salesorg are separate from sales_group, sales_office and
     * sales_org declared later. Only these three are parameters of the all-args constructor,
     * though the Parcel reader fills both sets.
     */
    private String salesgroup;

    private String salesoffice;

    private String salesorg;

    private String sign;

    private String sign1;

    private String typ;

    private String xdele;

    private String zzddcl;

    /**
     * The coordinates are Strings. No range check or conversion happens here, so a caller that
     * plots or compares them must parse them and handle null or empty values.
     */
    private String zzlatitude;

    private String zzlongitude;

    private String zzperson;

    /**
     * zzstatus1 is reachable through two accessor pairs, getZzstatus1/setZzstatus1 and
     * getZzstatus/setZzstatus. Both pairs read and write this same field; there is no separate
     * zzstatus field.
     */
    private String zzstatus1;

    private String zztelphone;

    /**
     * actualCount and planCount are Strings while total is an int, so the Parcel reader uses
     * readString for them and readInt for total. Changing one of these types without changing its
     * read would shift every field after it.
     */
    private String actualCount;

    private String planCount;

    private String crdat;

    private String lastvisitdate;

    private String lastvisittime;

    private String yydh;

    private String zzroad;

    private String zzsequence;

    /**
     * The only int field. It is 0 on an object from the no-argument constructor, and nothing
     * distinguishes that default from a real zero. In a Parcel its slot sits between zzsequence
     * and zzper1role.
     */
    private int total;


    /**
     * zzper1role to zzper3role, then the three hobby fields, complete the zzper groups. They are
     * read right after total, roles first and then hobbies.
     */
    private String zzper1role;

    private String zzper2role;

    private String zzper3role;

    private String zzper1hobby;

    private String zzper2hobby;

    private String zzper3hobby;

    private String zzrldc;

    /**
     * Not consulted by equals or hashCode. Two entities with the same partner but different
     * partnerguid values still compare equal.
     */
    private String partnerguid;

    private String employee;

    /**
     * Its accessors are at the top of the class, beside the street fields. In the Parcel stream it
     * follows employee.
     */
    private String createname;//创建人

    private String zaptype;

    private String zappstatus;

    /**
     * Read and passed after zappstatus; its near-twin zzorganizitonid is a different field with
     * its own slot.
     */
    private String zzorganiztionid;

    private String zappid;

    private String zztable1;

    private String zzcomment;

    private String zzcxynum;

    private String zzdxdznum;

    /**
     * Defaults to false. In a Parcel it is one byte, and any nonzero value reads back as true: a
     * byte of 2 gives true, 0 gives false. Its accessors are getIsChoose and setIsChoose.
     */
    private boolean isChoose;


    private String zzczbz;

    private String zzminarea;

    private String event_flag;

    /**
     * eventReqs, etEmployeeList and etZdType have no initializer, so they are null on a
     * no-argument object. From a Parcel each becomes a new list built with its element type's
     * CREATOR, or null when the stream recorded a null list.
     */
    private List<EventReqsEntity> eventReqs;

    private List<TerminalEmployeeEntity> etEmployeeList;

    private List<TerminalLabelEntity> etZdType;

    /**
     * Read and passed right after the three typed lists and before zzarlm.
     */
    private String qxzdbf ;
    public List<TerminalEmployeeEntity> getEtEmployeeList() {
        return etEmployeeList;
    }

    public void setEtEmployeeList(List<TerminalEmployeeEntity> etEmployeeList) {
        this.etEmployeeList = etEmployeeList;
    }

    public List<TerminalLabelEntity> getEtZdType() {
        return etZdType;
    }

    public void setEtZdType(List<TerminalLabelEntity> etZdType) {
        this.etZdType = etZdType;
    }


    /**
     * zzarlm and zzldbz are the last two constructor parameters. Every field the Parcel reader
     * fills after them can otherwise be set only through setters.
     */
    private String zzarlm;

    private String zzldbz;

    /**
     * createdby and createat are separate from createname and crdat. They are not constructor
     * parameters, and in a Parcel they come right after zzldbz.
     */
    private String createdby;

    private String createat;

    /**
     * These underscored sales fields are filled only by setters or by the Parcel reader, which
     * reads them after createat in the order area, org, office, group.
     */
    private String sales_area;
    private String sales_org;
    private String sales_office;
    private String sales_group;

    /**
     * The last String the Parcel reader fills, just before PHOTOS. It is not a constructor
     * parameter.
     */
    private String sales_station;
    public String getSales_station() {
        return sales_station;
    }

    public void setSales_station(String sales_station) {
        this.sales_station = sales_station;
    }
    /**
     * Has no initializer, so it stays null after the no-argument or all-args constructor unless
     * setPHOTOS is called. The Parcel reader fills it with a list built through
     * PhotoUploadEntity.CREATOR.
     */
    private List<PhotoUploadEntity> PHOTOS;

    /**
     * The initializer runs before every constructor body. The no-argument and all-args
     * constructors therefore keep the list from Lists.newArrayList(), while the Parcel constructor
     * replaces it with whatever it reads, which may be null.
     */
    private List<com.zalderio.snowbeer.app.entity.ItRoute> it_route = Lists.newArrayList();//联系路线路线

    /**
     * Rebuilds an entity by reading every field from the Parcel in one fixed sequence. Parcel
     * values carry no names, so each read takes whatever sits next in the stream, and the data
     * must have been written in exactly this order with the same types. Moving, adding or dropping
     * one read shifts every later field: dropping the zzrl read, for example, would leave zzrl
     * holding zzbeer's value and move every later field up one slot. Being protected, it is
     * reachable from the same package and from subclasses.
     */
    protected CxyTerminalEntity(Parcel in) {
        // Presence flag for the nullable id. A 0 byte means no long follows and id stays null; any
        // other byte is followed by the value, so flag 1 then 42 gives id 42.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        partner = in.readString();
        nameorg1 = in.readString();
        region = in.readString();
        zzcity = in.readString();
        zzcounty = in.readString();
        street = in.readString();
        township = in.readString();
        zzadddetail = in.readString();
        telnumber = in.readString();
        strsuppl1 = in.readString();
        zzgsyyzzh = in.readString();
        zzgszzmc = in.readString();
        info_flag = in.readString();
        name_org4= in.readString();
        zxxyd= in.readString();
        status_share = in.readString();
        share_person = in.readString();
        zzstreet_num = in.readString();
        zzstreet_txt = in.readString();
        zzstoretype1 = in.readString();
        zbn_type = in.readString();
        zzstoretype2 = in.readString();
        zzstoretype3 = in.readString();
        zzstoretype4 = in.readString();
        zzfld00005v = in.readString();
        jxs01 = in.readString();
        jxs02 = in.readString();
        jxs03 = in.readString();
        zzgdfl = in.readString();
        zzgdfj = in.readString();
        zzgeo = in.readString();
        zzper1name = in.readString();
        zzper1bir = in.readString();
        zzper1po = in.readString();
        zzper1tel = in.readString();
        zzper2name = in.readString();
        zzper2bir = in.readString();
        zzper2po = in.readString();
        zzper2tel = in.readString();
        zzper3name = in.readString();
        zzper3bir = in.readString();
        zzper3po = in.readString();
        zzper3tel = in.readString();
        zzrl = in.readString();
        zzbeer = in.readString();
        zzxyly = in.readString();
        zzprotocol = in.readString();
        zzage = in.readString();
        zzvisit = in.readString();
        zzfld0000cg = in.readString();
        zzcharacter = in.readString();
        zzbox = in.readString();
        zztable = in.readString();
        zzseat = in.readString();
        zzinnerarea = in.readString();
        zzoutarea = in.readString();
        zzweixinnum = in.readString();
        zzchainname = in.readString();
        zzchaintel = in.readString();
        zzchaintype = in.readString();
        zzchainqua = in.readString();
        zzchainnum = in.readString();
        zzcuisine = in.readString();
        zzcharacteristic = in.readString();
        zzperconsume = in.readString();
        zzopentime = in.readString();
        zzfreezer = in.readString();
        remark = in.readString();
        zzworkwilling = in.readString();
        zzdisplayway1 = in.readString();
        zzdisplayway2 = in.readString();
        zzdisplayway3 = in.readString();
        zzdisplayway4 = in.readString();
        zzpronum2 = in.readString();
        zzproname2 = in.readString();
        zzprorank = in.readString();
        zzbeerrank = in.readString();
        zzkasystem = in.readString();
        faxnumber = in.readString();
        uriaddr = in.readString();
        smtpaddr = in.readString();
        zzorganizitonid = in.readString();
        zzsaleschannel = in.readString();
        zzalco = in.readString();
        zzstorage = in.readString();
        zzcashiernum = in.readString();
        zzdistriway = in.readString();
        zzdelivernote = in.readString();
        zzdeliveraddr = in.readString();
        zzcarlimitdesc = in.readString();
        zzkabeernum = in.readString();
        zzkabeerpile = in.readString();
        zzkanonbeerpile = in.readString();
        zzkaicenum = in.readString();
        zzkacoldnum = in.readString();
        zzwhetchain = in.readString();
        zzfld000052 = in.readString();
        zzbigboxnum = in.readString();
        zzmidboxnum = in.readString();
        zzsmallboxnum = in.readString();
        zzdeckname = in.readString();
        zzbesttime = in.readString();
        zzpornprice = in.readString();
        zzdayrevenue = in.readString();
        appuser = in.readString();
        channel = in.readString();
        chdat = in.readString();
        chusr = in.readString();
        division = in.readString();
        mode = in.readString();
        rltyp = in.readString();
        salesgroup = in.readString();
        salesoffice = in.readString();
        salesorg = in.readString();
        sign = in.readString();
        sign1 = in.readString();
        typ = in.readString();
        xdele = in.readString();
        zzddcl = in.readString();
        zzlatitude = in.readString();
        zzlongitude = in.readString();
        zzperson = in.readString();
        zzstatus1 = in.readString();
        zztelphone = in.readString();
        actualCount = in.readString();
        planCount = in.readString();
        crdat = in.readString();
        lastvisitdate = in.readString();
        lastvisittime = in.readString();
        yydh = in.readString();
        zzroad = in.readString();
        zzsequence = in.readString();
        // The only readInt in the sequence. Between the id flag and the typed lists every read is
        // a String except this one and the isChoose byte.
        total = in.readInt();
        zzper1role = in.readString();
        zzper2role = in.readString();
        zzper3role = in.readString();
        zzper1hobby = in.readString();
        zzper2hobby = in.readString();
        zzper3hobby = in.readString();
        zzrldc = in.readString();
        partnerguid = in.readString();
        employee = in.readString();
        createname = in.readString();
        zaptype = in.readString();
        zappstatus = in.readString();
        zzorganiztionid = in.readString();
        zappid = in.readString();
        zztable1 = in.readString();
        zzcomment = in.readString();
        zzcxynum = in.readString();
        zzdxdznum = in.readString();
        isChoose = in.readByte() != 0;
        zzczbz = in.readString();
        zzminarea = in.readString();
        event_flag = in.readString();
        // Each typed list is rebuilt with its element type's CREATOR. A negative recorded size
        // yields null rather than an empty list, so callers must not assume these three lists are
        // non-null.
        eventReqs = in.createTypedArrayList(EventReqsEntity.CREATOR);
        etEmployeeList = in.createTypedArrayList(TerminalEmployeeEntity.CREATOR);
        etZdType = in.createTypedArrayList(TerminalLabelEntity.CREATOR);
        qxzdbf = in.readString();
        zzarlm = in.readString();
        zzldbz = in.readString();
        // From createdby to the end, fields are filled only here or through setters; the all-args
        // constructor does not touch them.
        createdby = in.readString();
        createat = in.readString();
        sales_area = in.readString();
        sales_org = in.readString();
        sales_office = in.readString();
        sales_group = in.readString();
        sales_station = in.readString();
        PHOTOS = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
        // Overwrites the initializer's list. If the recorded list was null, it_route ends up null
        // here.
        it_route = in.createTypedArrayList(com.zalderio.snowbeer.app.entity.ItRoute.CREATOR);
    }
    /**
     * Copies each argument into the field of the same name, in the same order the Parcel reader
     * uses up to zzldbz. Most parameters are Strings, so passing two in the wrong order compiles
     * and silently swaps their values. It leaves createdby, createat, the underscored sales
     * fields, sales_station and PHOTOS unset, and it_route keeps its initializer list. List
     * arguments are stored as given, so later changes to a caller's list show through this entity.
     */
    public CxyTerminalEntity(Long id, String partner, String nameorg1, String region, String zzcity, String zzcounty, String street, String township, String zzadddetail, String telnumber, String strsuppl1, String zzgsyyzzh, String zzgszzmc, String info_flag, String name_org4, String zxxyd, String status_share, String share_person, String zzstreet_num, String zzstreet_txt, String zzstoretype1, String zbn_type, String zzstoretype2, String zzstoretype3, String zzstoretype4, String zzfld00005v, String jxs01, String jxs02, String jxs03, String zzgdfl, String zzgdfj, String zzgeo, String zzper1name, String zzper1bir, String zzper1po, String zzper1tel, String zzper2name, String zzper2bir, String zzper2po, String zzper2tel, String zzper3name, String zzper3bir, String zzper3po, String zzper3tel, String zzrl, String zzbeer, String zzxyly, String zzprotocol, String zzage, String zzvisit, String zzfld0000cg, String zzcharacter, String zzbox, String zztable, String zzseat, String zzinnerarea, String zzoutarea, String zzweixinnum, String zzchainname, String zzchaintel, String zzchaintype, String zzchainqua, String zzchainnum, String zzcuisine, String zzcharacteristic, String zzperconsume, String zzopentime, String zzfreezer, String remark, String zzworkwilling, String zzdisplayway1, String zzdisplayway2, String zzdisplayway3, String zzdisplayway4, String zzpronum2, String zzproname2, String zzprorank, String zzbeerrank, String zzkasystem, String faxnumber, String uriaddr, String smtpaddr, String zzorganizitonid, String zzsaleschannel, String zzalco, String zzstorage, String zzcashiernum, String zzdistriway, String zzdelivernote, String zzdeliveraddr, String zzcarlimitdesc, String zzkabeernum, String zzkabeerpile, String zzkanonbeerpile, String zzkaicenum, String zzkacoldnum, String zzwhetchain, String zzfld000052, String zzbigboxnum, String zzmidboxnum, String zzsmallboxnum, String zzdeckname, String zzbesttime, String zzpornprice, String zzdayrevenue, String appuser, String channel, String chdat, String chusr, String division, String mode, String rltyp, String salesgroup, String salesoffice, String salesorg, String sign, String sign1, String typ, String xdele, String zzddcl, String zzlatitude, String zzlongitude, String zzperson, String zzstatus1, String zztelphone, String actualCount, String planCount, String crdat, String lastvisitdate, String lastvisittime, String yydh, String zzroad, String zzsequence, int total, String zzper1role, String zzper2role, String zzper3role, String zzper1hobby, String zzper2hobby, String zzper3hobby, String zzrldc, String partnerguid, String employee, String createname, String zaptype, String zappstatus, String zzorganiztionid, String zappid, String zztable1, String zzcomment, String zzcxynum, String zzdxdznum, boolean isChoose, String zzczbz, String zzminarea, String event_flag, List<EventReqsEntity> eventReqs, List<TerminalEmployeeEntity> etEmployeeList, List<TerminalLabelEntity> etZdType, String qxzdbf, String zzarlm, String zzldbz) {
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
        this.name_org4 =name_org4;
        this.zxxyd =zxxyd;
        this.status_share = status_share;
        this.share_person = share_person;
        this.zzstreet_num = zzstreet_num;
        this.zzstreet_txt = zzstreet_txt;
        this.zzstoretype1 = zzstoretype1;
        // zbn_type's parameter slot is here, between zzstoretype1 and zzstoretype2, matching the
        // Parcel order rather than the declaration order.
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
        // total is the only int parameter and isChoose the only boolean. Their positions among the
        // Strings are what a caller must match.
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
        this.isChoose = isChoose;
        this.zzczbz = zzczbz;
        this.zzminarea = zzminarea;
        this.event_flag = event_flag;
        this.eventReqs = eventReqs;
        this.etEmployeeList = etEmployeeList;
        this.etZdType = etZdType;
        this.qxzdbf = qxzdbf;
        this.zzarlm = zzarlm;
        this.zzldbz = zzldbz;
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

    /**
     * Declared after both constructors, yet it takes part in them like any other field. Only its
     * position in the read and parameter sequences matters.
     */
    private String zbn_type;

    public String getZbn_type() {
        return zbn_type;
    }

    public void setZbn_type(String zbn_type) {
        this.zbn_type = zbn_type;
    }



    public String getZzgdfj() {
        return zzgdfj;
    }

    public void setZzgdfj(String zzgdfj) {
        this.zzgdfj = zzgdfj;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCreateat() {
        return createat;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }

    /**
     * Returns null for objects from the no-argument constructor, or from a Parcel whose presence
     * byte was 0. Unboxing the result to a long would then throw NullPointerException.
     */
    public Long getId() {
        return this.id;
    }


    /**
     * null is accepted, and it is also what the Parcel reader stores for a missing id.
     */
    public void setId(Long id) {
        this.id = id;
    }


    /**
     * Returns an empty string for a null or empty field without changing the field, so
     * getPartner() yields "" for both null and "", while equals still tells those two apart. Any
     * other value, such as "A1", is returned as is.
     */
    public String getPartner() {
        return TextUtils.isEmpty(partner) ? "" : partner;
    }

    /**
     * Changing partner changes both equality and the hash code. Calling this on an entity held in
     * a HashSet or as a HashMap key leaves it filed under its old hash.
     */
    public void setPartner(String partner) {
        this.partner = partner;
    }


    /**
     * Unlike getPartner, this writes the substitution back. A null field becomes "" on the first
     * call, so the field no longer holds null after any read through this getter.
     */
    public String getNameorg1() {
        if (TextUtils.isEmpty(nameorg1)) {
            nameorg1 = "";
        }
        return this.nameorg1;
    }


    /**
     * Accepts null; the next getNameorg1 call turns that into an empty string.
     */
    public void setNameorg1(String nameorg1) {
        this.nameorg1 = nameorg1;
    }


    public String getRegion() {
        return this.region;
    }


    public void setRegion(String region) {
        this.region = region;
    }


    public String getZzcity() {
        return this.zzcity;
    }


    public void setZzcity(String zzcity) {
        this.zzcity = zzcity;
    }


    public String getZzcounty() {
        return this.zzcounty;
    }


    public void setZzcounty(String zzcounty) {
        this.zzcounty = zzcounty;
    }


    public String getStreet() {
        return this.street;
    }


    public void setStreet(String street) {
        this.street = street;
    }


    public String getTownship() {
        return this.township;
    }


    public void setTownship(String township) {
        this.township = township;
    }


    public String getZzadddetail() {
        return this.zzadddetail;
    }


    public void setZzadddetail(String zzadddetail) {
        this.zzadddetail = zzadddetail;
    }


    public String getTelnumber() {
        return this.telnumber;
    }


    public void setTelnumber(String telnumber) {
        this.telnumber = telnumber;
    }


    public String getStrsuppl1() {
        return this.strsuppl1;
    }


    public void setStrsuppl1(String strsuppl1) {
        this.strsuppl1 = strsuppl1;
    }


    public String getZzstoretype1() {
        return this.zzstoretype1;
    }


    public void setZzstoretype1(String zzstoretype1) {
        this.zzstoretype1 = zzstoretype1;
    }


    public String getZzstoretype2() {
        return this.zzstoretype2;
    }


    public void setZzstoretype2(String zzstoretype2) {
        this.zzstoretype2 = zzstoretype2;
    }


    public String getZzstoretype3() {
        return this.zzstoretype3;
    }


    public void setZzstoretype3(String zzstoretype3) {
        this.zzstoretype3 = zzstoretype3;
    }


    public String getZzstoretype4() {
        return this.zzstoretype4;
    }


    public void setZzstoretype4(String zzstoretype4) {
        this.zzstoretype4 = zzstoretype4;
    }


    public String getZzfld00005v() {
        return this.zzfld00005v;
    }


    public void setZzfld00005v(String zzfld00005v) {
        this.zzfld00005v = zzfld00005v;
    }


    public String getJxs01() {
        return this.jxs01;
    }


    public void setJxs01(String jxs01) {
        this.jxs01 = jxs01;
    }


    public String getJxs02() {
        return this.jxs02;
    }


    public void setJxs02(String jxs02) {
        this.jxs02 = jxs02;
    }


    public String getJxs03() {
        return this.jxs03;
    }


    public void setJxs03(String jxs03) {
        this.jxs03 = jxs03;
    }


    public String getZzgdfl() {
        return this.zzgdfl;
    }


    public void setZzgdfl(String zzgdfl) {
        this.zzgdfl = zzgdfl;
    }


    public String getZzgeo() {
        return this.zzgeo;
    }


    public void setZzgeo(String zzgeo) {
        this.zzgeo = zzgeo;
    }


    public String getZzper1name() {
        return this.zzper1name;
    }


    public void setZzper1name(String zzper1name) {
        this.zzper1name = zzper1name;
    }


    public String getZzper1bir() {
        return this.zzper1bir;
    }


    public void setZzper1bir(String zzper1bir) {
        this.zzper1bir = zzper1bir;
    }


    public String getZzper1po() {
        return this.zzper1po;
    }


    public void setZzper1po(String zzper1po) {
        this.zzper1po = zzper1po;
    }


    public String getZzper1tel() {
        return this.zzper1tel;
    }


    public void setZzper1tel(String zzper1tel) {
        this.zzper1tel = zzper1tel;
    }


    public String getZzper2name() {
        return this.zzper2name;
    }


    public void setZzper2name(String zzper2name) {
        this.zzper2name = zzper2name;
    }


    public String getZzper2bir() {
        return this.zzper2bir;
    }


    public void setZzper2bir(String zzper2bir) {
        this.zzper2bir = zzper2bir;
    }


    public String getZzper2po() {
        return this.zzper2po;
    }


    public void setZzper2po(String zzper2po) {
        this.zzper2po = zzper2po;
    }


    public String getZzper2tel() {
        return this.zzper2tel;
    }


    public void setZzper2tel(String zzper2tel) {
        this.zzper2tel = zzper2tel;
    }


    public String getZzper3name() {
        return this.zzper3name;
    }


    public void setZzper3name(String zzper3name) {
        this.zzper3name = zzper3name;
    }


    public String getZzper3bir() {
        return this.zzper3bir;
    }


    public void setZzper3bir(String zzper3bir) {
        this.zzper3bir = zzper3bir;
    }


    public String getZzper3po() {
        return this.zzper3po;
    }


    public void setZzper3po(String zzper3po) {
        this.zzper3po = zzper3po;
    }


    public String getZzper3tel() {
        return this.zzper3tel;
    }


    public void setZzper3tel(String zzper3tel) {
        this.zzper3tel = zzper3tel;
    }


    public String getZzrl() {
        return this.zzrl;
    }


    public void setZzrl(String zzrl) {
        this.zzrl = zzrl;
    }


    public String getZzbeer() {
        return this.zzbeer;
    }


    public void setZzbeer(String zzbeer) {
        this.zzbeer = zzbeer;
    }


    public String getZzxyly() {
        return this.zzxyly;
    }


    public void setZzxyly(String zzxyly) {
        this.zzxyly = zzxyly;
    }


    public String getZzprotocol() {
        return this.zzprotocol;
    }


    public void setZzprotocol(String zzprotocol) {
        this.zzprotocol = zzprotocol;
    }


    public String getZzage() {
        return this.zzage;
    }


    public void setZzage(String zzage) {
        this.zzage = zzage;
    }


    public String getZzvisit() {
        return this.zzvisit;
    }


    public void setZzvisit(String zzvisit) {
        this.zzvisit = zzvisit;
    }


    public String getZzfld0000cg() {
        return this.zzfld0000cg;
    }


    public void setZzfld0000cg(String zzfld0000cg) {
        this.zzfld0000cg = zzfld0000cg;
    }


    public String getZzcharacter() {
        return this.zzcharacter;
    }


    public void setZzcharacter(String zzcharacter) {
        this.zzcharacter = zzcharacter;
    }


    public String getZzbox() {
        return this.zzbox;
    }


    public void setZzbox(String zzbox) {
        this.zzbox = zzbox;
    }


    public String getZztable() {
        return this.zztable;
    }


    public void setZztable(String zztable) {
        this.zztable = zztable;
    }


    public String getZzseat() {
        return this.zzseat;
    }


    public void setZzseat(String zzseat) {
        this.zzseat = zzseat;
    }


    public String getZzinnerarea() {
        return this.zzinnerarea;
    }


    public void setZzinnerarea(String zzinnerarea) {
        this.zzinnerarea = zzinnerarea;
    }


    public String getZzoutarea() {
        return this.zzoutarea;
    }


    public void setZzoutarea(String zzoutarea) {
        this.zzoutarea = zzoutarea;
    }


    public String getZzweixinnum() {
        return this.zzweixinnum;
    }


    public void setZzweixinnum(String zzweixinnum) {
        this.zzweixinnum = zzweixinnum;
    }


    public String getZzchainname() {
        return this.zzchainname;
    }


    public void setZzchainname(String zzchainname) {
        this.zzchainname = zzchainname;
    }


    public String getZzchaintel() {
        return this.zzchaintel;
    }


    public void setZzchaintel(String zzchaintel) {
        this.zzchaintel = zzchaintel;
    }


    public String getZzchaintype() {
        return this.zzchaintype;
    }


    public void setZzchaintype(String zzchaintype) {
        this.zzchaintype = zzchaintype;
    }


    public String getZzchainqua() {
        return this.zzchainqua;
    }


    public void setZzchainqua(String zzchainqua) {
        this.zzchainqua = zzchainqua;
    }


    public String getZzchainnum() {
        return this.zzchainnum;
    }


    public void setZzchainnum(String zzchainnum) {
        this.zzchainnum = zzchainnum;
    }


    public String getZzcuisine() {
        return this.zzcuisine;
    }


    public void setZzcuisine(String zzcuisine) {
        this.zzcuisine = zzcuisine;
    }


    public String getZzcharacteristic() {
        return this.zzcharacteristic;
    }


    public void setZzcharacteristic(String zzcharacteristic) {
        this.zzcharacteristic = zzcharacteristic;
    }


    public String getZzperconsume() {
        return this.zzperconsume;
    }


    public void setZzperconsume(String zzperconsume) {
        this.zzperconsume = zzperconsume;
    }


    public String getZzopentime() {
        return this.zzopentime;
    }


    public void setZzopentime(String zzopentime) {
        this.zzopentime = zzopentime;
    }


    public String getZzfreezer() {
        return this.zzfreezer;
    }


    public void setZzfreezer(String zzfreezer) {
        this.zzfreezer = zzfreezer;
    }


    public String getRemark() {
        return this.remark;
    }


    public void setRemark(String remark) {
        this.remark = remark;
    }


    public String getZzworkwilling() {
        return this.zzworkwilling;
    }


    public void setZzworkwilling(String zzworkwilling) {
        this.zzworkwilling = zzworkwilling;
    }


    public String getZzdisplayway1() {
        return this.zzdisplayway1;
    }


    public void setZzdisplayway1(String zzdisplayway1) {
        this.zzdisplayway1 = zzdisplayway1;
    }


    public String getZzdisplayway2() {
        return this.zzdisplayway2;
    }


    public void setZzdisplayway2(String zzdisplayway2) {
        this.zzdisplayway2 = zzdisplayway2;
    }


    public String getZzdisplayway3() {
        return this.zzdisplayway3;
    }


    public void setZzdisplayway3(String zzdisplayway3) {
        this.zzdisplayway3 = zzdisplayway3;
    }


    public String getZzdisplayway4() {
        return this.zzdisplayway4;
    }


    public void setZzdisplayway4(String zzdisplayway4) {
        this.zzdisplayway4 = zzdisplayway4;
    }


    public String getZzpronum2() {
        return this.zzpronum2;
    }


    public void setZzpronum2(String zzpronum2) {
        this.zzpronum2 = zzpronum2;
    }


    public String getZzproname2() {
        return this.zzproname2;
    }


    public void setZzproname2(String zzproname2) {
        this.zzproname2 = zzproname2;
    }


    public String getZzprorank() {
        return this.zzprorank;
    }


    public void setZzprorank(String zzprorank) {
        this.zzprorank = zzprorank;
    }


    public String getZzbeerrank() {
        return this.zzbeerrank;
    }


    public void setZzbeerrank(String zzbeerrank) {
        this.zzbeerrank = zzbeerrank;
    }


    public String getZzkasystem() {
        return this.zzkasystem;
    }


    public void setZzkasystem(String zzkasystem) {
        this.zzkasystem = zzkasystem;
    }


    public String getFaxnumber() {
        return this.faxnumber;
    }


    public void setFaxnumber(String faxnumber) {
        this.faxnumber = faxnumber;
    }


    public String getUriaddr() {
        return this.uriaddr;
    }


    public void setUriaddr(String uriaddr) {
        this.uriaddr = uriaddr;
    }


    public String getSmtpaddr() {
        return this.smtpaddr;
    }


    public void setSmtpaddr(String smtpaddr) {
        this.smtpaddr = smtpaddr;
    }


    public String getZzorganizitonid() {
        return this.zzorganizitonid;
    }


    public void setZzorganizitonid(String zzorganizitonid) {
        this.zzorganizitonid = zzorganizitonid;
    }


    public String getZzsaleschannel() {
        return this.zzsaleschannel;
    }


    public void setZzsaleschannel(String zzsaleschannel) {
        this.zzsaleschannel = zzsaleschannel;
    }


    public String getZzalco() {
        return this.zzalco;
    }


    public void setZzalco(String zzalco) {
        this.zzalco = zzalco;
    }


    public String getZzstorage() {
        return this.zzstorage;
    }


    public void setZzstorage(String zzstorage) {
        this.zzstorage = zzstorage;
    }


    public String getZzcashiernum() {
        return this.zzcashiernum;
    }


    public void setZzcashiernum(String zzcashiernum) {
        this.zzcashiernum = zzcashiernum;
    }


    public String getZzdistriway() {
        return this.zzdistriway;
    }


    public void setZzdistriway(String zzdistriway) {
        this.zzdistriway = zzdistriway;
    }


    public String getZzdelivernote() {
        return this.zzdelivernote;
    }


    public void setZzdelivernote(String zzdelivernote) {
        this.zzdelivernote = zzdelivernote;
    }


    public String getZzdeliveraddr() {
        return this.zzdeliveraddr;
    }


    public void setZzdeliveraddr(String zzdeliveraddr) {
        this.zzdeliveraddr = zzdeliveraddr;
    }


    public String getZzcarlimitdesc() {
        return this.zzcarlimitdesc;
    }


    public void setZzcarlimitdesc(String zzcarlimitdesc) {
        this.zzcarlimitdesc = zzcarlimitdesc;
    }


    public String getZzkabeernum() {
        return this.zzkabeernum;
    }


    public void setZzkabeernum(String zzkabeernum) {
        this.zzkabeernum = zzkabeernum;
    }


    public String getZzkabeerpile() {
        return this.zzkabeerpile;
    }


    public void setZzkabeerpile(String zzkabeerpile) {
        this.zzkabeerpile = zzkabeerpile;
    }


    public String getZzkanonbeerpile() {
        return this.zzkanonbeerpile;
    }


    public void setZzkanonbeerpile(String zzkanonbeerpile) {
        this.zzkanonbeerpile = zzkanonbeerpile;
    }


    public String getZzkaicenum() {
        return this.zzkaicenum;
    }


    public void setZzkaicenum(String zzkaicenum) {
        this.zzkaicenum = zzkaicenum;
    }


    public String getZzkacoldnum() {
        return this.zzkacoldnum;
    }


    public void setZzkacoldnum(String zzkacoldnum) {
        this.zzkacoldnum = zzkacoldnum;
    }


    public String getZzwhetchain() {
        return this.zzwhetchain;
    }


    public void setZzwhetchain(String zzwhetchain) {
        this.zzwhetchain = zzwhetchain;
    }


    public String getZzfld000052() {
        return this.zzfld000052;
    }


    public void setZzfld000052(String zzfld000052) {
        this.zzfld000052 = zzfld000052;
    }


    public String getZzbigboxnum() {
        return this.zzbigboxnum;
    }


    public void setZzbigboxnum(String zzbigboxnum) {
        this.zzbigboxnum = zzbigboxnum;
    }


    public String getZzmidboxnum() {
        return this.zzmidboxnum;
    }


    public void setZzmidboxnum(String zzmidboxnum) {
        this.zzmidboxnum = zzmidboxnum;
    }


    public String getZzsmallboxnum() {
        return this.zzsmallboxnum;
    }


    public void setZzsmallboxnum(String zzsmallboxnum) {
        this.zzsmallboxnum = zzsmallboxnum;
    }


    public String getZzdeckname() {
        return this.zzdeckname;
    }


    public void setZzdeckname(String zzdeckname) {
        this.zzdeckname = zzdeckname;
    }


    public String getZzbesttime() {
        return this.zzbesttime;
    }


    public void setZzbesttime(String zzbesttime) {
        this.zzbesttime = zzbesttime;
    }


    public String getZzpornprice() {
        return this.zzpornprice;
    }


    public void setZzpornprice(String zzpornprice) {
        this.zzpornprice = zzpornprice;
    }


    public String getZzdayrevenue() {
        return this.zzdayrevenue;
    }


    public void setZzdayrevenue(String zzdayrevenue) {
        this.zzdayrevenue = zzdayrevenue;
    }


    public String getAppuser() {
        return this.appuser;
    }


    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }


    public String getChannel() {
        return this.channel;
    }


    public void setChannel(String channel) {
        this.channel = channel;
    }


    public String getChdat() {
        return this.chdat;
    }


    public void setChdat(String chdat) {
        this.chdat = chdat;
    }


    public String getChusr() {
        return this.chusr;
    }


    public void setChusr(String chusr) {
        this.chusr = chusr;
    }


    public String getDivision() {
        return this.division;
    }


    public void setDivision(String division) {
        this.division = division;
    }


    public String getMode() {
        return this.mode;
    }


    public void setMode(String mode) {
        this.mode = mode;
    }


    public String getRltyp() {
        return this.rltyp;
    }


    public void setRltyp(String rltyp) {
        this.rltyp = rltyp;
    }


    public String getSalesgroup() {
        return this.salesgroup;
    }


    public void setSalesgroup(String salesgroup) {
        this.salesgroup = salesgroup;
    }


    public String getSalesoffice() {
        return this.salesoffice;
    }


    public void setSalesoffice(String salesoffice) {
        this.salesoffice = salesoffice;
    }


    public String getSalesorg() {
        return this.salesorg;
    }


    public void setSalesorg(String salesorg) {
        this.salesorg = salesorg;
    }


    public String getSign() {
        return this.sign;
    }


    public void setSign(String sign) {
        this.sign = sign;
    }


    public String getSign1() {
        return this.sign1;
    }


    public void setSign1(String sign1) {
        this.sign1 = sign1;
    }


    public String getTyp() {
        return this.typ;
    }


    public void setTyp(String typ) {
        this.typ = typ;
    }


    public String getXdele() {
        return this.xdele;
    }


    public void setXdele(String xdele) {
        this.xdele = xdele;
    }


    public String getZzddcl() {
        return this.zzddcl;
    }


    public void setZzddcl(String zzddcl) {
        this.zzddcl = zzddcl;
    }


    public String getZzlatitude() {
        return this.zzlatitude;
    }


    public void setZzlatitude(String zzlatitude) {
        this.zzlatitude = zzlatitude;
    }


    public String getZzlongitude() {
        return this.zzlongitude;
    }


    public void setZzlongitude(String zzlongitude) {
        this.zzlongitude = zzlongitude;
    }


    public String getZzperson() {
        return this.zzperson;
    }


    public void setZzperson(String zzperson) {
        this.zzperson = zzperson;
    }


    public String getZzstatus1() {
        return this.zzstatus1;
    }


    public void setZzstatus1(String zzstatus1) {
        this.zzstatus1 = zzstatus1;
    }


    public String getZztelphone() {
        return this.zztelphone;
    }


    public void setZztelphone(String zztelphone) {
        this.zztelphone = zztelphone;
    }


    public String getActualCount() {
        return this.actualCount;
    }


    public void setActualCount(String actualCount) {
        this.actualCount = actualCount;
    }


    public String getPlanCount() {
        return this.planCount;
    }


    public void setPlanCount(String planCount) {
        this.planCount = planCount;
    }


    public String getCrdat() {
        return this.crdat;
    }


    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }


    public String getLastvisitdate() {
        return this.lastvisitdate;
    }


    public void setLastvisitdate(String lastvisitdate) {
        this.lastvisitdate = lastvisitdate;
    }


    public String getLastvisittime() {
        return this.lastvisittime;
    }


    public void setLastvisittime(String lastvisittime) {
        this.lastvisittime = lastvisittime;
    }


    public String getYydh() {
        return this.yydh;
    }


    public void setYydh(String yydh) {
        this.yydh = yydh;
    }


    public String getZzroad() {
        return this.zzroad;
    }


    public void setZzroad(String zzroad) {
        this.zzroad = zzroad;
    }


    public String getZzsequence() {
        return this.zzsequence;
    }


    public void setZzsequence(String zzsequence) {
        this.zzsequence = zzsequence;
    }


    /**
     * Returns 0 when total was never set. No flag records whether a real value was ever stored.
     */
    public int getTotal() {
        return this.total;
    }


    /**
     * Accepts any int, including negatives; nothing here bounds it.
     */
    public void setTotal(int total) {
        this.total = total;
    }


    public String getZzper1role() {
        return this.zzper1role;
    }


    public void setZzper1role(String zzper1role) {
        this.zzper1role= zzper1role;
    }


    public String getZzper2role() {
        return this.zzper2role;
    }


    public void setZzper2role(String zzper2role) {
        this.zzper2role = zzper2role;
    }


    public String getZzper3role() {
        return this.zzper3role;
    }


    public void setZzper3role(String zzper3role) {
        this.zzper3role = zzper3role;
    }


    public String getZzper1hobby() {
        return this.zzper1hobby;
    }

    /**
     * The underscored sales accessors sit between getZzper1hobby and setZzper1hobby. Their
     * placement has no effect on behaviour.
     */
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

    public String getSales_group() {
        return sales_group;
    }

    public void setSales_group(String sales_group) {
        this.sales_group = sales_group;
    }

    /**
     * Returns the stored reference, which is null unless set through setPHOTOS or filled by the
     * Parcel reader.
     */
    public List<PhotoUploadEntity> getPHOTOS() {
        return PHOTOS;
    }

    public void setPHOTOS(List<PhotoUploadEntity> PHOTOS) {
        this.PHOTOS = PHOTOS;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this entity. It can be null
     * after setIt_route(null) or after a Parcel read of a null list.
     */
    public List<com.zalderio.snowbeer.app.entity.ItRoute> getIt_route() {
        return it_route;
    }

    /**
     * Replaces the reference. The previous list, including the one from the initializer, is
     * dropped rather than merged.
     */
    public void setIt_route(List<com.zalderio.snowbeer.app.entity.ItRoute> it_route) {
        this.it_route = it_route;
    }

    public void setZzper1hobby(String zzper1hobby) {
        this.zzper1hobby = zzper1hobby;
    }


    public String getZzper2hobby() {
        return this.zzper2hobby;
    }


    public void setZzper2hobby(String zzper2hobby) {
        this.zzper2hobby = zzper2hobby;
    }


    public String getZzper3hobby() {
        return this.zzper3hobby;
    }


    public void setZzper3hobby(String zzper3hobby) {
        this.zzper3hobby = zzper3hobby;
    }


    public String getZzrldc() {
        return this.zzrldc;
    }


    public void setZzrldc(String zzrldc) {
        this.zzrldc = zzrldc;
    }


    public String getPartnerguid() {
        return this.partnerguid;
    }


    public void setPartnerguid(String partnerguid) {
        this.partnerguid = partnerguid;
    }


    public String getEmployee() {
        return this.employee;
    }


    public void setEmployee(String employee) {
        this.employee = employee;
    }


    public String getZaptype() {
        return this.zaptype;
    }


    public void setZaptype(String zaptype) {
        this.zaptype = zaptype;
    }


    public String getZappstatus() {
        return this.zappstatus;
    }


    public void setZappstatus(String zappstatus) {
        this.zappstatus = zappstatus;
    }


    public String getZzorganiztionid() {
        return this.zzorganiztionid;
    }


    public void setZzorganiztionid(String zzorganiztionid) {
        this.zzorganiztionid = zzorganiztionid;
    }


    public String getZappid() {
        return this.zappid;
    }


    public void setZappid(String zappid) {
        this.zappid = zappid;
    }


    public String getZztable1() {
        return this.zztable1;
    }


    public void setZztable1(String zztable1) {
        this.zztable1 = zztable1;
    }


    public String getZzcomment() {
        return this.zzcomment;
    }


    public void setZzcomment(String zzcomment) {
        this.zzcomment = zzcomment;
    }


    public String getZzcxynum() {
        return this.zzcxynum;
    }


    public void setZzcxynum(String zzcxynum) {
        this.zzcxynum = zzcxynum;
    }


    public String getZzdxdznum() {
        return this.zzdxdznum;
    }


    public void setZzdxdznum(String zzdxdznum) {
        this.zzdxdznum = zzdxdznum;
    }


    public boolean getIsChoose() {
        return this.isChoose;
    }


    public void setIsChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }



    /**
     * Leaves every field at its default, null for references and 0 or false for total and
     * isChoose. The exception is it_route, which holds the list from its initializer.
     */
    public CxyTerminalEntity() {

    }



    public String getQxzdbf() {
        return qxzdbf;
    }

    public void setQxzdbf(String qxzdbf) {
        this.qxzdbf = qxzdbf;
    }

    /**
     * Alias for zzstatus1: it reads the same field as getZzstatus1, so the two getters always
     * return the same value.
     */
    public String getZzstatus() {
        return zzstatus1;
    }

    /**
     * Writes zzstatus1, so a value set here is what getZzstatus1 returns.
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
     * Two objects are equal when both are exactly this class and their partner fields match by
     * Objects.equals, which treats two nulls as equal. Because of the getClass test, a subclass
     * instance never equals a plain instance, even with the same partner.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CxyTerminalEntity that = (CxyTerminalEntity) o;
        return Objects.equals(partner, that.partner);
    }

    /**
     * Hashes partner alone to stay consistent with equals. A null partner gives 31, and "x" gives
     * 31 + 120 = 151. The value changes whenever setPartner changes the field.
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



    /**
     * Null on objects from the no-argument constructor unless set. The all-args constructor stores
     * whatever list it is given, and the Parcel reader may also store null.
     */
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
}

/*
 * Holds one application record as a long run of String fields, a nullable Long id and five typed
 * lists, and carries it between Android components through Parcel. writeToParcel writes a presence
 * byte for id, then every string and list in declaration order. The protected Parcel constructor,
 * reached through CREATOR, reads them back in exactly that order, so the two methods are one
 * contract and must change together. The all-arguments constructor and the setters store what they
 * are given without checks or copies, and the getters return the stored values and list objects
 * themselves.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.entity.sales.ApplySupplierEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;

import java.util.List;

/**
 *   终端建店申请实体
 */
public class TerminalApplyEntity implements Parcelable {

    /**
     * Boxed Long, so a record can exist with no id at all. Parcel has no null marker for a long,
     * so writeToParcel first writes a byte. With id null it writes 0 and nothing else; with id 42
     * it writes 1 and then 42. The Parcel constructor reverses this and treats any non-zero byte
     * as meaning a long follows.
     */
    private Long id;
    /**
     * 经度
     */
    private String zzlongitude;
    /**
     * 纬度
     */
    private String zzlatitude;
    /**
     * 供应商1
     */
    private String distributor1;
    /**
     * distributor1, distributor2 and distributor3 are three separate strings, each with its own
     * getter and setter, written into the parcel one after another right after zzlatitude. Nothing
     * in this class ties them to etDistributorList: filling the list does not fill these fields,
     * and setting these fields does not change the list.
     */
    private String distributor2;
    /**
     * Last of the three numbered distributor strings; in the parcel it is followed by zzchainqua.
     * A new field placed here must go in at the same point in writeToParcel and in the Parcel
     * constructor, or every later string is read into its neighbour.
     */
    private String distributor3;
    /**
     * U链质量等级
     */
    private String zzchainqua;
    /**
     * Has no Javadoc and gets no special handling. It is set by the all-arguments constructor or
     * its setter, returned as stored, and written as the seventh string after the id byte.
     */
    private String zzfld0000cg;
    /**
     * 终端申请ID
     */
    private String zappid;
    /**
     * 工单类型
     */
    private String zaptype;
    /**
     * 工单状态
     */
    private String zappstatus;
    /**
     * 地址
     */
    private String zappddress;
    /**
     * BP
     */
    private String bupartner;
    /**
     * 申请名称
     */
    private String zappname;
    /**
     * zlongitude and zlatitude sit beside zzlongitude and zzlatitude but are separate fields. Each
     * of the four has its own getter, setter and parcel slot, and no method copies, converts or
     * compares one pair with the other, so callers must set whichever pair they intend to use.
     */
    private String zlongitude;
    private String zlatitude;
    /**
     * A free string with no length or content check. Parcel.writeString accepts null and
     * readString returns it as null, so an unset value survives the round trip as null rather than
     * turning into an empty string.
     */
    private String zremark;
    /**
     * createdby and createname, which is declared much further down, are independent strings.
     * Setting one leaves the other untouched, and each travels in its own position in the parcel.
     */
    private String createdby;
    /**
     * createat, crdat and crtim are plain strings. The class does no date or time parsing or
     * formatting, so whatever text a caller sets is exactly what is parceled and returned; a
     * malformed value passes through unchanged.
     */
    private String createat;
    private String crdat;
    private String crtim;
    /**
     * 是否开通
     */
    private String sign;
    /**
     * Stored, returned and parceled like the other strings; the class never generates, validates
     * or compares it.
     */
    private String zkey;
    /**
     * ztelephonetel and zztelphone, two lines below, are distinct fields with their own accessors;
     * neither is derived from the other, so updating one leaves the other stale.
     */
    private String ztelephonetel;
    /**
     * One of six zzper1 fields. The parcel follows declaration order, not name grouping, so
     * zzper1po is written between ztelephonetel and zfaxfax, while zzper1role and zzper1hobby are
     * written much later near the end of the record.
     */
    private String zzper1po;
    private String zfaxfax;
    /**
     * 网址
     */
    private String zuriuri;
    /**
     * 邮箱
     */
    private String zemailsmt;
    /**
     * 联系人
     */
    private String zzperson;
    private String zztelphone;
    /**
     * The zzper1 group of name, tel, bir, po, role and hobby is matched by zzper2 and zzper3
     * groups declared later. All three groups are flat strings rather than a list, so another
     * person would need six new fields threaded through both constructors, writeToParcel and the
     * Parcel constructor.
     */
    private String zzper1name;
    /**
     * KA 申请终端 电话
     */
    private String zzper1tel;
    /**
     * KA 申请终端  生日
     */
    private String zzper1bir;
    /**
     * 终端类型编码
     */
    private String zzstoretype1;
    /**
     * zzstoretype1 to zzstoretype4 are written and read back to back. Each is independent: nothing
     * here requires a lower-numbered one to be set before a higher one, and an unset one simply
     * travels as null.
     */
    private String zzstoretype2;
    private String zzstoretype3;
    private String zzstoretype4;
    /**
     * 销售渠道
     */
    private String zzsaleschannel;
    /**
     * 经营年限
     */
    private String zzage;
    /**
     * 营业面积
     */
    private String zzinnerarea;
    /**
     * 酒店星级
     */
    private String zzalco;
    /**
     * 收银台
     */
    private String zzcashiernum;
    /**
     * 仓储条件
     */
    private String zzstorage;
    /**
     * 目标客户名称
     */
    private String zzfld00005v;
    /**
     * 终端类型
     */
    private String zbn_type;
    /**
     * 餐桌数
     */
    private String zztable1;
    /**
     * 营业面面积
     */
    private String zzminarea;
    /**
     * 公司营业执照号
     */
    private String zzgsyyzzh;
    /**
     * 公司营业执照抬头
     */
    private String zzgszzmc;
    /**
     * Stored and parceled like its neighbours; no getter derives it from other fields, so it holds
     * only what was explicitly set.
     */
    private String name_org4;
    /**
     * Kept separate from zappstatus; both have their own accessors, and the class never updates
     * one when the other changes.
     */
    private String zzstatus1;
    /**
     * 信用等级
     */
    private String zxxyd;
    /**
     * zzprotocolstr and zzprotocolend are stored as strings, so no ordering or format check
     * between them happens here. They are parceled directly after zxxyd, followed by zztmposition
     * and zzpositionname.
     */
    private String zzprotocolstr;
    private String zzprotocolend;
    /**
     * zztmposition and zzpositionname are independent strings; setting one does not fill in the
     * other.
     */
    private String zztmposition;
    private String zzpositionname;
    /**
     * zzmainconsage, zzmainconsscen and zzmainbeerpurc have no Javadoc; like the documented fields
     * around them they are plain strings written and read in declaration order.
     */
    private String zzmainconsage;
    private String zzmainconsscen;
    private String zzmainbeerpurc;
    /**
     * 啤酒消费偏好
     */
    private String zzbeerdrinkde;
    /**
     * 消费阶层
     */
    private String zzconslevel;
    /**
     * Three more undocumented strings; they sit in the parcel between zzconslevel and
     * zzcommpointmag, so moving them means moving both the write and the read.
     */
    private String zzbeerbusiorien;
    private String zzmaincompmark;
    private String zzpersonalneed;
    /**
     * 沟通激励方式
     */
    private String zzcommpointmag;
    /**
     * 沟通点规模
     */
    private String zzcommpointlev;
    /**
     * 前街沟通店
     */
    private String zzqianjiewandian;
    /**
     * Sits between zzqianjiewandian and zzwdttheme in both the declaration and the parcel; each of
     * the three is stored separately and none constrains the others.
     */
    private String zzqjttheme;
    /**
     * 王道沟通店
     */
    private String zzwdttheme;
    /**
     * Plain string handled like its neighbours; the class attaches no rule to it.
     */
    private String zztopcommpoint;
    /**
     * 沟通点来源
     */
    private String zzcommpointsrc;
    /**
     * 计划投入成本
     */
    private String zzplancoopsta;
    /**
     * 投入月份--达成月
     */
    private String zzreachedmonth;
    /**
     * 计划商品阐列比例
     */
    private String zzplanproperties;
    /**
     * 卖场产品陈列比例
     */
    private String zzprodcoverplanp;
    /**
     * 前街网点计划
     */
    private String zzqjwdplan;
    /**
     * 黄金雪花核心量
     */
    private String zzcorevolume;
    /**
     * zzcorevolume1, zzcorevolume2 and zzcorevolumemi follow zzcorevolume in both write and read
     * order. Being strings, they are never summed or compared numerically here; any arithmetic is
     * left to callers, who must also cope with null or empty text.
     */
    private String zzcorevolume1;
    private String zzcorevolume2;
    private String zzcorevolumemi;
    /**
     * 雪花冰啤陈列量
     */
    private String zzprodcoveract;
    /**
     * 现场展位-现场集客
     */
    private String zzactimageshop;
    /**
     * 主要竞品品牌
     */
    private String zzmaincompbrand;
    /**
     * 主要竞品销售
     */
    private String zzmaincompstr;
    /**
     * 主要竞品陈列
     */
    private String zzmaincompend;
    /**
     * 街道编号
     */
    private String zzstreet_num;
    /**
     * 街道名称
     */
    private String zzstreet_txt;
    /**
     * Parceled with writeTypedList and rebuilt with createTypedArrayList using
     * TerminalEmployeeEntity.CREATOR. A null list is written as a count of -1 and comes back as
     * null; an empty list comes back as a new empty list. The two cases stay distinct across the
     * parcel.
     */
    private List<TerminalEmployeeEntity> etEmployeeList;
    /**
     * Element type is JxsMoreEntity, rebuilt through its own CREATOR. The receiving side gets new
     * element objects, not the sender's instances, so edits after unparceling do not reach the
     * original list.
     */
    private List<JxsMoreEntity> etDistributorList;
    /**
     * Third typed list, written immediately after etDistributorList. Because the three lists sit
     * in the middle of the string run, any change to their order has to be made in both
     * writeToParcel and the Parcel constructor.
     */
    private List<ApplySupplierEntity> etSupplyer;
    /**
     * sales_station, sales_office, sales_group, sales_area and sales_org are five plain strings
     * written directly after the three lists. No hierarchy or consistency check among them is made
     * here.
     */
    private String sales_station;
    private String sales_office;
    private String sales_group;
    private String sales_area;
    private String sales_org;
    /**
     * Start of a long run of undocumented strings with matching getters and setters. Their parcel
     * positions follow this declaration order exactly, from zzbox through zzczbz, with et_route
     * and et_photos written last.
     */
    private String zzbox;
    private String zzseat;
    private String zzoutarea;
    private String zzbeer;
    private String zzgeo;
    private String zzchaintype;
    private String zzcuisine;
    private String zzcharacterist;
    private String zzchainname;
    private String zzchain_brand;
    private String zzchaintel;
    private String zzchainnum;
    private String zzpersonsume;
    private String zzfreezer;
    private String zzcharacter;
    private String zzdisplayway1;
    private String zzworkwilling;
    /**
     * zzbigboxnum, zzmidboxnum and zzsmallboxnum are Strings, so a value such as "12" is never
     * parsed or range-checked by this class; a caller doing arithmetic must parse it and handle
     * null, empty or non-numeric text itself.
     */
    private String zzbigboxnum;
    private String zzmidboxnum;
    private String zzsmallboxnum;
    private String zzdeckname;
    private String zzwhetchain;
    private String zzfld000052;
    private String zzopentime;
    private String zzbesttime;
    private String zzpornprice1;
    private String zzkasystem1;
    private String zzvisit;
    private String zzdisplayway2;
    private String zzdisplayway3;
    private String zzdisplayway4;
    /**
     * zzimageid1 and zzimageid2 are plain strings held apart from et_photos; nothing here links an
     * id string to an entry in that list.
     */
    private String zzimageid1;
    private String zzimageid2;
    /**
     * Plain string; the class never fills it from the current session or any other source, so it
     * stays null until set.
     */
    private String appuser;
    /**
     * Plain string, distinct from id and zappid; none of the three is derived from another inside
     * this class.
     */
    private String objectid;
    /**
     * Held as a String, so under String comparison "10" orders before "9"; code that sorts by it
     * would need to parse it first.
     */
    private String zzsequence;
    private String zzddcl;
    private String zzrl;
    private String zzxyly;
    private String zzgdfl;
    private String zzgdfj;
    /**
     * Second person group, declared as name, bir, po and tel, with role and hobby further down.
     * Note the order differs from the zzper1 group, whose tel comes before bir; each field is
     * still parceled in its own declaration position.
     */
    private String zzper2name;
    private String zzper2bir;
    private String zzper2po;
    private String zzper2tel;
    /**
     * Third person group, declared in the same order as the zzper2 group and parceled straight
     * after it.
     */
    private String zzper3name;
    private String zzper3bir;
    private String zzper3po;
    private String zzper3tel;
    /**
     * Separate from zzprotocolstr and zzprotocolend; setting those does not set this one.
     */
    private String zzprotocol;
    private String zzweixinnum;
    private String zzpronum2;
    private String zzproname2;
    private String zzprorank;
    private String zzbeerrank;
    /**
     * Field name is used as spelled in the getter and setter names too, so renaming it changes the
     * public accessors.
     */
    private String zzorganizitonid;
    private String zzdistriway;
    private String zzdelivernote;
    private String zzdeliveraddr;
    private String zzcarlimitdesc;
    private String zzdayrevenue;
    /**
     * zprovincenum, zcitynum and zcountynum are three independent strings; the class does not
     * check that they belong together or are set together.
     */
    private String zprovincenum;
    private String zcitynum;
    private String zcountynum;
    /**
     * zzkabeernum through zzkacoldnum are five strings written consecutively; like the other
     * count-like fields they are never parsed here.
     */
    private String zzkabeernum;
    private String zzkabeerpile;
    private String zzkanonbeerpile;
    private String zzkaicenum;
    private String zzkacoldnum;
    private String zzroad;
    /**
     * Role and hobby fields for all three persons are declared together here, away from the rest
     * of each group. They are parceled as per1role, per2role, per3role, then per1hobby, per2hobby,
     * per3hobby.
     */
    private String zzper1role;
    private String zzper2role;
    private String zzper3role;
    private String zzper1hobby;
    private String zzper2hobby;
    private String zzper3hobby;
    /**
     * Distinct from zzrl; the two have separate accessors and parcel positions.
     */
    private String zzrldc;
    private String partnerguid;
    /**
     * A single string, unrelated in this class to etEmployeeList; neither is filled from the
     * other.
     */
    private String employee;
    private String createname;
    /**
     * Last string in the parcel; only et_route and et_photos are written after it.
     */
    private String zzczbz;
    /**
     * Rebuilt with ItRoute.CREATOR and written second to last. Null is preserved as null, as for
     * the other typed lists.
     */
    private List<ItRoute> et_route;
    /**
     * Final item in the parcel, rebuilt with PhotoUploadEntity.CREATOR. Any field added later must
     * be written after this list and read after it too, or the two methods fall out of step.
     */
    private List<PhotoUploadEntity> et_photos;

    /**
     * Rebuilds an entity from a parcel produced by writeToParcel. It reads one presence byte for
     * id, then strings and typed lists in the exact order they were written. Parcel values carry
     * no names, so if a field is added to one method and not the other, every later read picks up
     * its neighbour's data, and a string read where a list count was written garbles the rest.
     */
    protected TerminalApplyEntity(Parcel in) {
        // A 0 byte means id was null and no long follows; reading a long here anyway would consume
        // the first string's bytes.
        if (in.readByte() == 0) {
            id = null;
        } else {
            // Only reached for a non-zero flag; writeToParcel writes 1 followed by the value.
            id = in.readLong();
        }
        // First string after the id marker; from here on, position alone decides which field each
        // value lands in.
        zzlongitude = in.readString();
        zzlatitude = in.readString();
        distributor1 = in.readString();
        distributor2 = in.readString();
        distributor3 = in.readString();
        zzchainqua = in.readString();
        zzfld0000cg = in.readString();
        zappid = in.readString();
        zaptype = in.readString();
        zappstatus = in.readString();
        zappddress = in.readString();
        bupartner = in.readString();
        zappname = in.readString();
        zlongitude = in.readString();
        zlatitude = in.readString();
        zremark = in.readString();
        createdby = in.readString();
        createat = in.readString();
        crdat = in.readString();
        crtim = in.readString();
        sign = in.readString();
        zkey = in.readString();
        ztelephonetel = in.readString();
        zzper1po = in.readString();
        zfaxfax = in.readString();
        zuriuri = in.readString();
        zemailsmt = in.readString();
        zzperson = in.readString();
        zztelphone = in.readString();
        zzper1name = in.readString();
        zzper1tel = in.readString();
        zzper1bir = in.readString();
        zzstoretype1 = in.readString();
        zzstoretype2 = in.readString();
        zzstoretype3 = in.readString();
        zzstoretype4 = in.readString();
        zzsaleschannel = in.readString();
        zzage = in.readString();
        zzinnerarea = in.readString();
        zzalco = in.readString();
        zzcashiernum = in.readString();
        zzstorage = in.readString();
        zzfld00005v = in.readString();
        zbn_type = in.readString();
        zztable1 = in.readString();
        zzminarea = in.readString();
        zzgsyyzzh = in.readString();
        zzgszzmc = in.readString();
        name_org4 = in.readString();
        zzstatus1 = in.readString();
        zxxyd = in.readString();
        zzprotocolstr = in.readString();
        zzprotocolend = in.readString();
        zztmposition = in.readString();
        zzpositionname = in.readString();
        zzmainconsage = in.readString();
        zzmainconsscen = in.readString();
        zzmainbeerpurc = in.readString();
        zzbeerdrinkde = in.readString();
        zzconslevel = in.readString();
        zzbeerbusiorien = in.readString();
        zzmaincompmark = in.readString();
        zzpersonalneed = in.readString();
        zzcommpointmag = in.readString();
        zzcommpointlev = in.readString();
        zzqianjiewandian = in.readString();
        zzqjttheme = in.readString();
        zzwdttheme = in.readString();
        zztopcommpoint = in.readString();
        zzcommpointsrc = in.readString();
        zzplancoopsta = in.readString();
        zzreachedmonth = in.readString();
        zzplanproperties = in.readString();
        zzprodcoverplanp = in.readString();
        zzqjwdplan = in.readString();
        zzcorevolume = in.readString();
        zzcorevolume1 = in.readString();
        zzcorevolume2 = in.readString();
        zzcorevolumemi = in.readString();
        zzprodcoveract = in.readString();
        zzactimageshop = in.readString();
        zzmaincompbrand = in.readString();
        zzmaincompstr = in.readString();
        zzmaincompend = in.readString();
        zzstreet_num = in.readString();
        zzstreet_txt = in.readString();
        // createTypedArrayList reads the count written by writeTypedList. For -1 it returns null;
        // otherwise it builds a new ArrayList and creates each element through the given CREATOR.
        // Example: a list of two employees comes back as a fresh two-element list of new objects.
        etEmployeeList = in.createTypedArrayList(TerminalEmployeeEntity.CREATOR);
        // Must use JxsMoreEntity.CREATOR because writeToParcel wrote etDistributorList at this
        // point; swapping the CREATORs of these lists would misread the element data.
        etDistributorList = in.createTypedArrayList(JxsMoreEntity.CREATOR);
        // Third list read; order matches the three writeTypedList calls in writeToParcel.
        etSupplyer = in.createTypedArrayList(ApplySupplierEntity.CREATOR);
        // Strings resume after the lists. A mismatch in list handling above would shift these
        // sales strings too.
        sales_station = in.readString();
        sales_office = in.readString();
        sales_group = in.readString();
        sales_area = in.readString();
        sales_org = in.readString();
        // Begins the run of undocumented strings, read in the same order as they are declared and
        // written.
        zzbox = in.readString();
        zzseat = in.readString();
        zzoutarea = in.readString();
        zzbeer = in.readString();
        zzgeo = in.readString();
        zzchaintype = in.readString();
        zzcuisine = in.readString();
        zzcharacterist = in.readString();
        zzchainname = in.readString();
        zzchain_brand = in.readString();
        zzchaintel = in.readString();
        zzchainnum = in.readString();
        zzpersonsume = in.readString();
        zzfreezer = in.readString();
        zzcharacter = in.readString();
        zzdisplayway1 = in.readString();
        zzworkwilling = in.readString();
        zzbigboxnum = in.readString();
        zzmidboxnum = in.readString();
        zzsmallboxnum = in.readString();
        zzdeckname = in.readString();
        zzwhetchain = in.readString();
        zzfld000052 = in.readString();
        zzopentime = in.readString();
        zzbesttime = in.readString();
        zzpornprice1 = in.readString();
        zzkasystem1 = in.readString();
        zzvisit = in.readString();
        zzdisplayway2 = in.readString();
        zzdisplayway3 = in.readString();
        zzdisplayway4 = in.readString();
        zzimageid1 = in.readString();
        zzimageid2 = in.readString();
        appuser = in.readString();
        objectid = in.readString();
        zzsequence = in.readString();
        zzddcl = in.readString();
        zzrl = in.readString();
        zzxyly = in.readString();
        zzgdfl = in.readString();
        zzgdfj = in.readString();
        zzper2name = in.readString();
        zzper2bir = in.readString();
        zzper2po = in.readString();
        zzper2tel = in.readString();
        zzper3name = in.readString();
        zzper3bir = in.readString();
        zzper3po = in.readString();
        zzper3tel = in.readString();
        zzprotocol = in.readString();
        zzweixinnum = in.readString();
        zzpronum2 = in.readString();
        zzproname2 = in.readString();
        zzprorank = in.readString();
        zzbeerrank = in.readString();
        zzorganizitonid = in.readString();
        zzdistriway = in.readString();
        zzdelivernote = in.readString();
        zzdeliveraddr = in.readString();
        zzcarlimitdesc = in.readString();
        zzdayrevenue = in.readString();
        zprovincenum = in.readString();
        zcitynum = in.readString();
        zcountynum = in.readString();
        zzkabeernum = in.readString();
        zzkabeerpile = in.readString();
        zzkanonbeerpile = in.readString();
        zzkaicenum = in.readString();
        zzkacoldnum = in.readString();
        zzroad = in.readString();
        zzper1role = in.readString();
        zzper2role = in.readString();
        zzper3role = in.readString();
        zzper1hobby = in.readString();
        zzper2hobby = in.readString();
        zzper3hobby = in.readString();
        // Read before partnerguid, matching its place in writeToParcel, not its neighbours by name
        // such as zzrl.
        zzrldc = in.readString();
        partnerguid = in.readString();
        employee = in.readString();
        createname = in.readString();
        zzczbz = in.readString();
        // Second to last read; an ItRoute list written as null comes back null.
        et_route = in.createTypedArrayList(ItRoute.CREATOR);
        // Last value in the parcel; nothing else is read after it.
        et_photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
    }

    /**
     * Positional all-arguments constructor whose parameters follow the field declaration order.
     * Because nearly every parameter is a String, swapping two arguments compiles without error
     * and silently stores values in the wrong fields. Every argument is kept as given, with no
     * null, empty or format checks.
     */
    public TerminalApplyEntity(Long id, String zzlongitude, String zzlatitude, String distributor1, String distributor2,
            String distributor3, String zzchainqua, String zzfld0000cg, String zappid, String zaptype,
            String zappstatus, String zappddress, String bupartner, String zappname, String zlongitude,
            String zlatitude, String zremark, String createdby, String createat, String crdat, String crtim,
            String sign, String zkey, String ztelephonetel, String zzper1po, String zfaxfax, String zuriuri,
            String zemailsmt, String zzperson, String zztelphone, String zzper1name, String zzper1tel, String zzper1bir,
            String zzstoretype1, String zzstoretype2, String zzstoretype3, String zzstoretype4, String zzsaleschannel,
            String zzage, String zzinnerarea, String zzalco, String zzcashiernum, String zzstorage, String zzfld00005v,
            String zbn_type, String zztable1, String zzminarea, String zzgsyyzzh, String zzgszzmc, String name_org4,
            String zzstatus1, String zxxyd, String zzprotocolstr, String zzprotocolend, String zztmposition,
            String zzpositionname, String zzmainconsage, String zzmainconsscen, String zzmainbeerpurc,
            String zzbeerdrinkde, String zzconslevel, String zzbeerbusiorien, String zzmaincompmark,
            String zzpersonalneed, String zzcommpointmag, String zzcommpointlev, String zzqianjiewandian,
            String zzqjttheme, String zzwdttheme, String zztopcommpoint, String zzcommpointsrc, String zzplancoopsta,
            String zzreachedmonth, String zzplanproperties, String zzprodcoverplanp, String zzqjwdplan,
            String zzcorevolume, String zzcorevolume1, String zzcorevolume2, String zzcorevolumemi,
            String zzprodcoveract, String zzactimageshop, String zzmaincompbrand, String zzmaincompstr,
            String zzmaincompend, String zzstreet_num, String zzstreet_txt, List<TerminalEmployeeEntity> etEmployeeList,
            List<JxsMoreEntity> etDistributorList, List<ApplySupplierEntity> etSupplyer, String sales_station,
            String sales_office, String sales_group, String sales_area, String sales_org, String zzbox, String zzseat,
            String zzoutarea, String zzbeer, String zzgeo, String zzchaintype, String zzcuisine, String zzcharacterist,
            String zzchainname, String zzchain_brand, String zzchaintel, String zzchainnum, String zzpersonsume,
            String zzfreezer, String zzcharacter, String zzdisplayway1, String zzworkwilling, String zzbigboxnum,
            String zzmidboxnum, String zzsmallboxnum, String zzdeckname, String zzwhetchain, String zzfld000052,
            String zzopentime, String zzbesttime, String zzpornprice1, String zzkasystem1, String zzvisit,
            String zzdisplayway2, String zzdisplayway3, String zzdisplayway4, String zzimageid1, String zzimageid2,
            String appuser, String objectid, String zzsequence, String zzddcl, String zzrl, String zzxyly,
            String zzgdfl, String zzgdfj, String zzper2name, String zzper2bir, String zzper2po, String zzper2tel,
            String zzper3name, String zzper3bir, String zzper3po, String zzper3tel, String zzprotocol,
            String zzweixinnum, String zzpronum2, String zzproname2, String zzprorank, String zzbeerrank,
            String zzorganizitonid, String zzdistriway, String zzdelivernote, String zzdeliveraddr,
            String zzcarlimitdesc, String zzdayrevenue, String zprovincenum, String zcitynum, String zcountynum,
            String zzkabeernum, String zzkabeerpile, String zzkanonbeerpile, String zzkaicenum, String zzkacoldnum,
            String zzroad, String zzper1role, String zzper2role, String zzper3role, String zzper1hobby,
            String zzper2hobby, String zzper3hobby, String zzrldc, String partnerguid, String employee,
            String createname, String zzczbz, List<ItRoute> et_route, List<PhotoUploadEntity> et_photos) {
        // A null id is accepted; writeToParcel then writes the 0 marker.
        this.id = id;
        this.zzlongitude = zzlongitude;
        this.zzlatitude = zzlatitude;
        this.distributor1 = distributor1;
        this.distributor2 = distributor2;
        this.distributor3 = distributor3;
        this.zzchainqua = zzchainqua;
        this.zzfld0000cg = zzfld0000cg;
        this.zappid = zappid;
        this.zaptype = zaptype;
        this.zappstatus = zappstatus;
        this.zappddress = zappddress;
        this.bupartner = bupartner;
        this.zappname = zappname;
        this.zlongitude = zlongitude;
        this.zlatitude = zlatitude;
        this.zremark = zremark;
        this.createdby = createdby;
        this.createat = createat;
        this.crdat = crdat;
        this.crtim = crtim;
        this.sign = sign;
        this.zkey = zkey;
        this.ztelephonetel = ztelephonetel;
        this.zzper1po = zzper1po;
        this.zfaxfax = zfaxfax;
        this.zuriuri = zuriuri;
        this.zemailsmt = zemailsmt;
        this.zzperson = zzperson;
        this.zztelphone = zztelphone;
        this.zzper1name = zzper1name;
        this.zzper1tel = zzper1tel;
        this.zzper1bir = zzper1bir;
        this.zzstoretype1 = zzstoretype1;
        this.zzstoretype2 = zzstoretype2;
        this.zzstoretype3 = zzstoretype3;
        this.zzstoretype4 = zzstoretype4;
        this.zzsaleschannel = zzsaleschannel;
        this.zzage = zzage;
        this.zzinnerarea = zzinnerarea;
        this.zzalco = zzalco;
        this.zzcashiernum = zzcashiernum;
        this.zzstorage = zzstorage;
        this.zzfld00005v = zzfld00005v;
        this.zbn_type = zbn_type;
        this.zztable1 = zztable1;
        this.zzminarea = zzminarea;
        this.zzgsyyzzh = zzgsyyzzh;
        this.zzgszzmc = zzgszzmc;
        this.name_org4 = name_org4;
        this.zzstatus1 = zzstatus1;
        this.zxxyd = zxxyd;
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
        this.zzqjttheme = zzqjttheme;
        this.zzwdttheme = zzwdttheme;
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
        this.zzstreet_num = zzstreet_num;
        this.zzstreet_txt = zzstreet_txt;
        // The three lists are stored by reference, so later changes the caller makes to those list
        // objects show up in this entity and in what writeToParcel writes.
        this.etEmployeeList = etEmployeeList;
        this.etDistributorList = etDistributorList;
        this.etSupplyer = etSupplyer;
        this.sales_station = sales_station;
        this.sales_office = sales_office;
        this.sales_group = sales_group;
        this.sales_area = sales_area;
        this.sales_org = sales_org;
        this.zzbox = zzbox;
        this.zzseat = zzseat;
        this.zzoutarea = zzoutarea;
        this.zzbeer = zzbeer;
        this.zzgeo = zzgeo;
        this.zzchaintype = zzchaintype;
        this.zzcuisine = zzcuisine;
        this.zzcharacterist = zzcharacterist;
        this.zzchainname = zzchainname;
        this.zzchain_brand = zzchain_brand;
        this.zzchaintel = zzchaintel;
        this.zzchainnum = zzchainnum;
        this.zzpersonsume = zzpersonsume;
        this.zzfreezer = zzfreezer;
        this.zzcharacter = zzcharacter;
        this.zzdisplayway1 = zzdisplayway1;
        this.zzworkwilling = zzworkwilling;
        this.zzbigboxnum = zzbigboxnum;
        this.zzmidboxnum = zzmidboxnum;
        this.zzsmallboxnum = zzsmallboxnum;
        this.zzdeckname = zzdeckname;
        this.zzwhetchain = zzwhetchain;
        this.zzfld000052 = zzfld000052;
        this.zzopentime = zzopentime;
        this.zzbesttime = zzbesttime;
        this.zzpornprice1 = zzpornprice1;
        this.zzkasystem1 = zzkasystem1;
        this.zzvisit = zzvisit;
        this.zzdisplayway2 = zzdisplayway2;
        this.zzdisplayway3 = zzdisplayway3;
        this.zzdisplayway4 = zzdisplayway4;
        this.zzimageid1 = zzimageid1;
        this.zzimageid2 = zzimageid2;
        this.appuser = appuser;
        this.objectid = objectid;
        this.zzsequence = zzsequence;
        this.zzddcl = zzddcl;
        this.zzrl = zzrl;
        this.zzxyly = zzxyly;
        this.zzgdfl = zzgdfl;
        this.zzgdfj = zzgdfj;
        this.zzper2name = zzper2name;
        this.zzper2bir = zzper2bir;
        this.zzper2po = zzper2po;
        this.zzper2tel = zzper2tel;
        this.zzper3name = zzper3name;
        this.zzper3bir = zzper3bir;
        this.zzper3po = zzper3po;
        this.zzper3tel = zzper3tel;
        this.zzprotocol = zzprotocol;
        this.zzweixinnum = zzweixinnum;
        this.zzpronum2 = zzpronum2;
        this.zzproname2 = zzproname2;
        this.zzprorank = zzprorank;
        this.zzbeerrank = zzbeerrank;
        this.zzorganizitonid = zzorganizitonid;
        this.zzdistriway = zzdistriway;
        this.zzdelivernote = zzdelivernote;
        this.zzdeliveraddr = zzdeliveraddr;
        this.zzcarlimitdesc = zzcarlimitdesc;
        this.zzdayrevenue = zzdayrevenue;
        this.zprovincenum = zprovincenum;
        this.zcitynum = zcitynum;
        this.zcountynum = zcountynum;
        this.zzkabeernum = zzkabeernum;
        this.zzkabeerpile = zzkabeerpile;
        this.zzkanonbeerpile = zzkanonbeerpile;
        this.zzkaicenum = zzkaicenum;
        this.zzkacoldnum = zzkacoldnum;
        this.zzroad = zzroad;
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
        this.zzczbz = zzczbz;
        // et_route and et_photos are also kept by reference, not copied.
        this.et_route = et_route;
        this.et_photos = et_photos;
    }

    /**
     * Leaves every field null, id included. Parceling such an entity writes a 0 id marker, null
     * strings and a -1 count for each list, and reading it back gives the same all-null state.
     */
    public TerminalApplyEntity() {
    }

    /**
     * Android looks for a public static field with this name to turn a parcel back into this type;
     * it is also what a containing object would pass to createTypedArrayList for a list of these
     * entities.
     */
    public static final Creator<TerminalApplyEntity> CREATOR = new Creator<TerminalApplyEntity>() {
        @Override
        public TerminalApplyEntity createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes this record's values
            // in write order.
            return new TerminalApplyEntity(in);
        }

        @Override
        public TerminalApplyEntity[] newArray(int size) {
            // Returns an array whose slots are all null; the framework fills them afterwards.
            return new TerminalApplyEntity[size];
        }
    };

    /**
     * Returns the stored string as is, possibly null; no default is substituted.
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

    /**
     * Returns the stored list object itself, possibly null. Adding to or removing from it changes
     * this entity and what is later parceled.
     */
    public List<TerminalEmployeeEntity> getEtEmployeeList() {
        return etEmployeeList;
    }

    /**
     * Replaces the reference without copying. Passing null makes the parcel carry a -1 count, and
     * the receiver sees null rather than an empty list.
     */
    public void setEtEmployeeList(List<TerminalEmployeeEntity> etEmployeeList) {
        this.etEmployeeList = etEmployeeList;
    }

    /**
     * Live list, possibly null, as with the other list getters.
     */
    public List<JxsMoreEntity> getEtDistributorList() {
        return etDistributorList;
    }

    public void setEtDistributorList(List<JxsMoreEntity> etDistributorList) {
        this.etDistributorList = etDistributorList;
    }

    /**
     * Same as the other list getters: the stored reference, with no defensive copy.
     */
    public List<ApplySupplierEntity> getEtSupplyer() {
        return etSupplyer;
    }

    public void setEtSupplyer(List<ApplySupplierEntity> etSupplyer) {
        this.etSupplyer = etSupplyer;
    }

    public String getSales_station() {
        return sales_station;
    }

    public void setSales_station(String sales_station) {
        this.sales_station = sales_station;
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

    public String getZzstreet_num() {
        return zzstreet_num;
    }

    public void setZzstreet_num(String zzstreet_num) {
        this.zzstreet_num = zzstreet_num;
    }

    public String getZzstreet_txt() {
        return zzstreet_txt;
    }

    public void setZzstreet_txt(String zzstreet_txt) {
        this.zzstreet_txt = zzstreet_txt;
    }

    /**
     * Independent of getCreatedby; each returns its own field.
     */
    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    public String getZxxyd() {
        return zxxyd;
    }

    public void setZxxyd(String zxxyd) {
        this.zxxyd = zxxyd;
    }

    public String getZzstatus1() {
        return zzstatus1;
    }

    public void setZzstatus1(String zzstatus1) {
        this.zzstatus1 = zzstatus1;
    }

    public String getName_org4() {
        return name_org4;
    }

    public void setName_org4(String name_org4) {
        this.name_org4 = name_org4;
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

    public String getZzminarea() {
        return zzminarea;
    }

    public void setZzminarea(String zzminarea) {
        this.zzminarea = zzminarea;
    }

    /**
     * Returns the raw stored string; no lookup or translation is applied.
     */
    public String getZbn_type() {
        return zbn_type;
    }

    public void setZbn_type(String zbn_type) {
        this.zbn_type = zbn_type;
    }

    /**
     * Returns the stored photo list itself; callers that iterate it must handle null.
     */
    public List<PhotoUploadEntity> getEt_photos() {
        return et_photos;
    }

    /**
     * Stored by reference; the same list object can end up shared with the caller.
     */
    public void setEt_photos(List<PhotoUploadEntity> et_photos) {
        this.et_photos = et_photos;
    }

    public String getZzgdfj() {
        return zzgdfj;
    }

    public void setZzgdfj(String zzgdfj) {
        this.zzgdfj = zzgdfj;
    }

    public String getZzczbz() {
        return zzczbz;
    }

    public void setZzczbz(String zzczbz) {
        this.zzczbz = zzczbz;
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

    public String getZzper1hobby() {
        return zzper1hobby;
    }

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

    public String getZzroad() {
        return zzroad;
    }

    public void setZzroad(String zzroad) {
        this.zzroad = zzroad;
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

    public String getZzweixinnum() {
        return zzweixinnum;
    }

    public void setZzweixinnum(String zzweixinnum) {
        this.zzweixinnum = zzweixinnum;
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

    public String getZzdayrevenue() {
        return zzdayrevenue;
    }

    public void setZzdayrevenue(String zzdayrevenue) {
        this.zzdayrevenue = zzdayrevenue;
    }

    public String getZprovincenum() {
        return zprovincenum;
    }

    public void setZprovincenum(String zprovincenum) {
        this.zprovincenum = zprovincenum;
    }

    public String getZcitynum() {
        return zcitynum;
    }

    public void setZcitynum(String zcitynum) {
        this.zcitynum = zcitynum;
    }

    public String getZcountynum() {
        return zcountynum;
    }

    public void setZcountynum(String zcountynum) {
        this.zcountynum = zcountynum;
    }

    public String getZzprotocol() {
        return zzprotocol;
    }

    public void setZzprotocol(String zzprotocol) {
        this.zzprotocol = zzprotocol;
    }

    public String getZzbeerrank() {
        return zzbeerrank;
    }

    public void setZzbeerrank(String zzbeerrank) {
        this.zzbeerrank = zzbeerrank;
    }

    public String getZzorganizitonid() {
        return zzorganizitonid;
    }

    public void setZzorganizitonid(String zzorganizitonid) {
        this.zzorganizitonid = zzorganizitonid;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getZzper1bir() {
        return zzper1bir;
    }

    public void setZzper1bir(String zzper1bir) {
        this.zzper1bir = zzper1bir;
    }

    public String getZzwhetchain() {
        return zzwhetchain;
    }

    public void setZzwhetchain(String zzwhetchain) {
        this.zzwhetchain = zzwhetchain;
    }

    public String getZzopentime() {
        return zzopentime;
    }

    public void setZzopentime(String zzopentime) {
        this.zzopentime = zzopentime;
    }

    public String getBupartner() {
        return bupartner;
    }

    public void setBupartner(String bupartner) {
        this.bupartner = bupartner;
    }

    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    public String getCreateat() {
        return createat;
    }

    public void setCreateat(String createat) {
        this.createat = createat;
    }

    public String getCreatedby() {
        return createdby;
    }

    public void setCreatedby(String createdby) {
        this.createdby = createdby;
    }

    public String getCrtim() {
        return crtim;
    }

    public void setCrtim(String crtim) {
        this.crtim = crtim;
    }

    public String getDistributor1() {
        return distributor1;
    }

    public void setDistributor1(String distributor1) {
        this.distributor1 = distributor1;
    }

    public String getDistributor2() {
        return distributor2;
    }

    public void setDistributor2(String distributor2) {
        this.distributor2 = distributor2;
    }

    public String getDistributor3() {
        return distributor3;
    }

    public void setDistributor3(String distributor3) {
        this.distributor3 = distributor3;
    }

    public String getObjectid() {
        return objectid;
    }

    public void setObjectid(String objectid) {
        this.objectid = objectid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getZappddress() {
        return zappddress;
    }

    public void setZappddress(String zappddress) {
        this.zappddress = zappddress;
    }

    /**
     * Returns zappid, which is separate from getId and getObjectid.
     */
    public String getZappid() {
        return zappid;
    }

    public void setZappid(String zappid) {
        this.zappid = zappid;
    }

    public String getZappname() {
        return zappname;
    }

    public void setZappname(String zappname) {
        this.zappname = zappname;
    }

    public String getZappstatus() {
        return zappstatus;
    }

    public void setZappstatus(String zappstatus) {
        this.zappstatus = zappstatus;
    }

    public String getZaptype() {
        return zaptype;
    }

    public void setZaptype(String zaptype) {
        this.zaptype = zaptype;
    }

    public String getZemailsmt() {
        return zemailsmt;
    }

    public void setZemailsmt(String zemailsmt) {
        this.zemailsmt = zemailsmt;
    }

    public String getZfaxfax() {
        return zfaxfax;
    }

    public void setZfaxfax(String zfaxfax) {
        this.zfaxfax = zfaxfax;
    }

    public String getZkey() {
        return zkey;
    }

    public void setZkey(String zkey) {
        this.zkey = zkey;
    }

    public String getZlatitude() {
        return zlatitude;
    }

    public void setZlatitude(String zlatitude) {
        this.zlatitude = zlatitude;
    }

    /**
     * Returns zlongitude, not zzlongitude; the two getters read different fields.
     */
    public String getZlongitude() {
        return zlongitude;
    }

    public void setZlongitude(String zlongitude) {
        this.zlongitude = zlongitude;
    }

    public String getZremark() {
        return zremark;
    }

    public void setZremark(String zremark) {
        this.zremark = zremark;
    }

    public String getZtelephonetel() {
        return ztelephonetel;
    }

    public void setZtelephonetel(String ztelephonetel) {
        this.ztelephonetel = ztelephonetel;
    }

    public String getZuriuri() {
        return zuriuri;
    }

    public void setZuriuri(String zuriuri) {
        this.zuriuri = zuriuri;
    }

    public String getZzage() {
        return zzage;
    }

    public void setZzage(String zzage) {
        this.zzage = zzage;
    }

    public String getZzalco() {
        return zzalco;
    }

    public void setZzalco(String zzalco) {
        this.zzalco = zzalco;
    }

    public String getZzbeer() {
        return zzbeer;
    }

    public void setZzbeer(String zzbeer) {
        this.zzbeer = zzbeer;
    }

    public String getZzbesttime() {
        return zzbesttime;
    }

    public void setZzbesttime(String zzbesttime) {
        this.zzbesttime = zzbesttime;
    }

    public String getZzbigboxnum() {
        return zzbigboxnum;
    }

    public void setZzbigboxnum(String zzbigboxnum) {
        this.zzbigboxnum = zzbigboxnum;
    }

    public String getZzbox() {
        return zzbox;
    }

    public void setZzbox(String zzbox) {
        this.zzbox = zzbox;
    }

    public String getZzcashiernum() {
        return zzcashiernum;
    }

    public void setZzcashiernum(String zzcashiernum) {
        this.zzcashiernum = zzcashiernum;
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

    public String getZzchainnum() {
        return zzchainnum;
    }

    public void setZzchainnum(String zzchainnum) {
        this.zzchainnum = zzchainnum;
    }

    public String getZzchainqua() {
        return zzchainqua;
    }

    public void setZzchainqua(String zzchainqua) {
        this.zzchainqua = zzchainqua;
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

    public String getZzcharacter() {
        return zzcharacter;
    }

    public void setZzcharacter(String zzcharacter) {
        this.zzcharacter = zzcharacter;
    }

    public String getZzcharacterist() {
        return zzcharacterist;
    }

    public void setZzcharacterist(String zzcharacterist) {
        this.zzcharacterist = zzcharacterist;
    }

    public String getZzcuisine() {
        return zzcuisine;
    }

    public void setZzcuisine(String zzcuisine) {
        this.zzcuisine = zzcuisine;
    }

    public String getZzddcl() {
        return zzddcl;
    }

    public void setZzddcl(String zzddcl) {
        this.zzddcl = zzddcl;
    }

    public String getZzdeckname() {
        return zzdeckname;
    }

    public void setZzdeckname(String zzdeckname) {
        this.zzdeckname = zzdeckname;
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

    public String getZzfld000052() {
        return zzfld000052;
    }

    public void setZzfld000052(String zzfld000052) {
        this.zzfld000052 = zzfld000052;
    }

    public String getZzfld00005v() {
        return zzfld00005v;
    }

    public void setZzfld00005v(String zzfld00005v) {
        this.zzfld00005v = zzfld00005v;
    }

    public String getZzfld0000cg() {
        return zzfld0000cg;
    }

    public void setZzfld0000cg(String zzfld0000cg) {
        this.zzfld0000cg = zzfld0000cg;
    }

    public String getZzfreezer() {
        return zzfreezer;
    }

    public void setZzfreezer(String zzfreezer) {
        this.zzfreezer = zzfreezer;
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

    public String getZzimageid1() {
        return zzimageid1;
    }

    public void setZzimageid1(String zzimageid1) {
        this.zzimageid1 = zzimageid1;
    }

    public String getZzimageid2() {
        return zzimageid2;
    }

    public void setZzimageid2(String zzimageid2) {
        this.zzimageid2 = zzimageid2;
    }

    public String getZzinnerarea() {
        return zzinnerarea;
    }

    public void setZzinnerarea(String zzinnerarea) {
        this.zzinnerarea = zzinnerarea;
    }

    public String getZzkasystem1() {
        return zzkasystem1;
    }

    public void setZzkasystem1(String zzkasystem1) {
        this.zzkasystem1 = zzkasystem1;
    }

    public String getZzlatitude() {
        return zzlatitude;
    }

    public void setZzlatitude(String zzlatitude) {
        this.zzlatitude = zzlatitude;
    }

    /**
     * Returns zzlongitude, separate from getZlongitude.
     */
    public String getZzlongitude() {
        return zzlongitude;
    }

    public void setZzlongitude(String zzlongitude) {
        this.zzlongitude = zzlongitude;
    }

    public String getZzmidboxnum() {
        return zzmidboxnum;
    }

    public void setZzmidboxnum(String zzmidboxnum) {
        this.zzmidboxnum = zzmidboxnum;
    }

    public String getZzoutarea() {
        return zzoutarea;
    }

    public void setZzoutarea(String zzoutarea) {
        this.zzoutarea = zzoutarea;
    }

    public String getZzper1name() {
        return zzper1name;
    }

    public void setZzper1name(String zzper1name) {
        this.zzper1name = zzper1name;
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

    public String getZzperson() {
        return zzperson;
    }

    public void setZzperson(String zzperson) {
        this.zzperson = zzperson;
    }

    public String getZzpersonsume() {
        return zzpersonsume;
    }

    public void setZzpersonsume(String zzpersonsume) {
        this.zzpersonsume = zzpersonsume;
    }

    public String getZzpornprice1() {
        return zzpornprice1;
    }

    public void setZzpornprice1(String zzpornprice1) {
        this.zzpornprice1 = zzpornprice1;
    }

    public String getZzrl() {
        return zzrl;
    }

    public void setZzrl(String zzrl) {
        this.zzrl = zzrl;
    }

    public String getZzsaleschannel() {
        return zzsaleschannel;
    }

    public void setZzsaleschannel(String zzsaleschannel) {
        this.zzsaleschannel = zzsaleschannel;
    }

    public String getZzseat() {
        return zzseat;
    }

    public void setZzseat(String zzseat) {
        this.zzseat = zzseat;
    }

    public String getZzsequence() {
        return zzsequence;
    }

    public void setZzsequence(String zzsequence) {
        this.zzsequence = zzsequence;
    }

    public String getZzsmallboxnum() {
        return zzsmallboxnum;
    }

    public void setZzsmallboxnum(String zzsmallboxnum) {
        this.zzsmallboxnum = zzsmallboxnum;
    }

    public String getZzstorage() {
        return zzstorage;
    }

    public void setZzstorage(String zzstorage) {
        this.zzstorage = zzstorage;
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

    public String getZztable1() {
        return zztable1;
    }

    public void setZztable1(String zztable1) {
        this.zztable1 = zztable1;
    }

    public String getZztelphone() {
        return zztelphone;
    }

    public void setZztelphone(String zztelphone) {
        this.zztelphone = zztelphone;
    }

    public String getZzvisit() {
        return zzvisit;
    }

    public void setZzvisit(String zzvisit) {
        this.zzvisit = zzvisit;
    }

    public String getZzworkwilling() {
        return zzworkwilling;
    }

    public void setZzworkwilling(String zzworkwilling) {
        this.zzworkwilling = zzworkwilling;
    }

    public String getZzxyly() {
        return zzxyly;
    }

    public void setZzxyly(String zzxyly) {
        this.zzxyly = zzxyly;
    }

    /**
     * May return null. Assigning the result to a primitive long unboxes it and throws
     * NullPointerException when id is null.
     */
    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which writeToParcel then records with the 0 marker byte.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getZzrldc() {
        return zzrldc;
    }

    public void setZzrldc(String zzrldc) {
        this.zzrldc = zzrldc;
    }

    /**
     * Returns the stored route list, possibly null, with no copy.
     */
    public List<ItRoute> getEt_route() {
        return et_route;
    }

    /**
     * Replaces the reference; the list object itself is not copied.
     */
    public void setEt_route(List<ItRoute> et_route) {
        this.et_route = et_route;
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

    /**
     * No file descriptors are written by writeToParcel, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the record in the order the Parcel constructor reads it: id marker, strings, three
     * lists, more strings, then two lists. The flags argument is not consulted. Keep this method
     * and the Parcel constructor in lockstep whenever a field is added, removed or moved.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null check needed because writeLong takes a primitive; unboxing a null id here would
        // throw NullPointerException.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            // Marker 1 tells the reader that a long follows.
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        // First string slot; must match the first readString in the Parcel constructor.
        dest.writeString(zzlongitude);
        dest.writeString(zzlatitude);
        dest.writeString(distributor1);
        dest.writeString(distributor2);
        dest.writeString(distributor3);
        dest.writeString(zzchainqua);
        dest.writeString(zzfld0000cg);
        dest.writeString(zappid);
        dest.writeString(zaptype);
        dest.writeString(zappstatus);
        dest.writeString(zappddress);
        dest.writeString(bupartner);
        dest.writeString(zappname);
        dest.writeString(zlongitude);
        dest.writeString(zlatitude);
        dest.writeString(zremark);
        dest.writeString(createdby);
        dest.writeString(createat);
        dest.writeString(crdat);
        dest.writeString(crtim);
        dest.writeString(sign);
        dest.writeString(zkey);
        dest.writeString(ztelephonetel);
        dest.writeString(zzper1po);
        dest.writeString(zfaxfax);
        dest.writeString(zuriuri);
        dest.writeString(zemailsmt);
        dest.writeString(zzperson);
        dest.writeString(zztelphone);
        dest.writeString(zzper1name);
        dest.writeString(zzper1tel);
        dest.writeString(zzper1bir);
        dest.writeString(zzstoretype1);
        dest.writeString(zzstoretype2);
        dest.writeString(zzstoretype3);
        dest.writeString(zzstoretype4);
        dest.writeString(zzsaleschannel);
        dest.writeString(zzage);
        dest.writeString(zzinnerarea);
        dest.writeString(zzalco);
        dest.writeString(zzcashiernum);
        dest.writeString(zzstorage);
        dest.writeString(zzfld00005v);
        dest.writeString(zbn_type);
        dest.writeString(zztable1);
        dest.writeString(zzminarea);
        dest.writeString(zzgsyyzzh);
        dest.writeString(zzgszzmc);
        dest.writeString(name_org4);
        dest.writeString(zzstatus1);
        dest.writeString(zxxyd);
        dest.writeString(zzprotocolstr);
        dest.writeString(zzprotocolend);
        dest.writeString(zztmposition);
        dest.writeString(zzpositionname);
        dest.writeString(zzmainconsage);
        dest.writeString(zzmainconsscen);
        dest.writeString(zzmainbeerpurc);
        dest.writeString(zzbeerdrinkde);
        dest.writeString(zzconslevel);
        dest.writeString(zzbeerbusiorien);
        dest.writeString(zzmaincompmark);
        dest.writeString(zzpersonalneed);
        dest.writeString(zzcommpointmag);
        dest.writeString(zzcommpointlev);
        dest.writeString(zzqianjiewandian);
        dest.writeString(zzqjttheme);
        dest.writeString(zzwdttheme);
        dest.writeString(zztopcommpoint);
        dest.writeString(zzcommpointsrc);
        dest.writeString(zzplancoopsta);
        dest.writeString(zzreachedmonth);
        dest.writeString(zzplanproperties);
        dest.writeString(zzprodcoverplanp);
        dest.writeString(zzqjwdplan);
        dest.writeString(zzcorevolume);
        dest.writeString(zzcorevolume1);
        dest.writeString(zzcorevolume2);
        dest.writeString(zzcorevolumemi);
        dest.writeString(zzprodcoveract);
        dest.writeString(zzactimageshop);
        dest.writeString(zzmaincompbrand);
        dest.writeString(zzmaincompstr);
        dest.writeString(zzmaincompend);
        dest.writeString(zzstreet_num);
        dest.writeString(zzstreet_txt);
        // writeTypedList writes the list size, or -1 for a null list, and then each element's own
        // parcel data, which createTypedArrayList later rebuilds with
        // TerminalEmployeeEntity.CREATOR.
        dest.writeTypedList(etEmployeeList);
        // Written second among the three lists, matching the read that uses JxsMoreEntity.CREATOR.
        dest.writeTypedList(etDistributorList);
        // Third list, written before the sales strings just as it is read before them.
        dest.writeTypedList(etSupplyer);
        // String writes resume here, in the same order as the reads after the three lists.
        dest.writeString(sales_station);
        dest.writeString(sales_office);
        dest.writeString(sales_group);
        dest.writeString(sales_area);
        dest.writeString(sales_org);
        dest.writeString(zzbox);
        dest.writeString(zzseat);
        dest.writeString(zzoutarea);
        dest.writeString(zzbeer);
        dest.writeString(zzgeo);
        dest.writeString(zzchaintype);
        dest.writeString(zzcuisine);
        dest.writeString(zzcharacterist);
        dest.writeString(zzchainname);
        dest.writeString(zzchain_brand);
        dest.writeString(zzchaintel);
        dest.writeString(zzchainnum);
        dest.writeString(zzpersonsume);
        dest.writeString(zzfreezer);
        dest.writeString(zzcharacter);
        dest.writeString(zzdisplayway1);
        dest.writeString(zzworkwilling);
        dest.writeString(zzbigboxnum);
        dest.writeString(zzmidboxnum);
        dest.writeString(zzsmallboxnum);
        dest.writeString(zzdeckname);
        dest.writeString(zzwhetchain);
        dest.writeString(zzfld000052);
        dest.writeString(zzopentime);
        dest.writeString(zzbesttime);
        dest.writeString(zzpornprice1);
        dest.writeString(zzkasystem1);
        dest.writeString(zzvisit);
        dest.writeString(zzdisplayway2);
        dest.writeString(zzdisplayway3);
        dest.writeString(zzdisplayway4);
        dest.writeString(zzimageid1);
        dest.writeString(zzimageid2);
        dest.writeString(appuser);
        dest.writeString(objectid);
        dest.writeString(zzsequence);
        dest.writeString(zzddcl);
        dest.writeString(zzrl);
        dest.writeString(zzxyly);
        dest.writeString(zzgdfl);
        dest.writeString(zzgdfj);
        dest.writeString(zzper2name);
        dest.writeString(zzper2bir);
        dest.writeString(zzper2po);
        dest.writeString(zzper2tel);
        dest.writeString(zzper3name);
        dest.writeString(zzper3bir);
        dest.writeString(zzper3po);
        dest.writeString(zzper3tel);
        dest.writeString(zzprotocol);
        dest.writeString(zzweixinnum);
        dest.writeString(zzpronum2);
        dest.writeString(zzproname2);
        dest.writeString(zzprorank);
        dest.writeString(zzbeerrank);
        dest.writeString(zzorganizitonid);
        dest.writeString(zzdistriway);
        dest.writeString(zzdelivernote);
        dest.writeString(zzdeliveraddr);
        dest.writeString(zzcarlimitdesc);
        dest.writeString(zzdayrevenue);
        dest.writeString(zprovincenum);
        dest.writeString(zcitynum);
        dest.writeString(zcountynum);
        dest.writeString(zzkabeernum);
        dest.writeString(zzkabeerpile);
        dest.writeString(zzkanonbeerpile);
        dest.writeString(zzkaicenum);
        dest.writeString(zzkacoldnum);
        dest.writeString(zzroad);
        dest.writeString(zzper1role);
        dest.writeString(zzper2role);
        dest.writeString(zzper3role);
        dest.writeString(zzper1hobby);
        dest.writeString(zzper2hobby);
        dest.writeString(zzper3hobby);
        dest.writeString(zzrldc);
        dest.writeString(partnerguid);
        dest.writeString(employee);
        dest.writeString(createname);
        // Last string written; its read sits just before the two final list reads.
        dest.writeString(zzczbz);
        // Route list written second to last, matching the ItRoute.CREATOR read.
        dest.writeTypedList(et_route);
        // Final value in the parcel; a new field belongs after this line and after the matching
        // read.
        dest.writeTypedList(et_photos);
    }
}

/*
 * Holds one terminal application record as nullable strings plus five typed lists, and carries it
 * between Android components through the Parcelable contract. Data comes in through the setters or
 * through the Parcel constructor, which CREATOR calls. It goes out through the getters or through
 * writeToParcel. The two serialization methods share an unwritten contract: they must handle the
 * same fields, with matching read and write calls, in exactly the same order, because a Parcel
 * holds no field names. No setter validates, trims or links values, so each getter returns exactly
 * what was last stored, null included.
 */
package com.zalderio.snowbeer.app.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalderio.snowbeer.app.db.entity.TerminalEmployeeEntity;
import com.zalderio.snowbeer.app.entity.sales.ApplySupplierEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

/**
 * Fields are declared in the same order that writeToParcel writes them and the Parcel constructor
 * reads them. Keeping declaration, read and write aligned is the simplest way to add a field
 * without breaking round trips. The class defines no equals, hashCode or toString, so two
 * instances holding identical values still compare by identity.
 */
public class CsTerapplicationEntity implements Parcelable {
    /**
     * First value in the parcel stream. With the no-argument constructor this and every other
     * String field starts as null. A null passes through writeString and readString and comes back
     * as null, not as an empty string.
     */
    private String app_guid;//GUID
    private String zappddress;//终端地址
    /**
     * Stored separately from app_guid and zappid. No method here derives one identifier from
     * another or checks that they agree, so callers must keep them consistent.
     */
    private String bu_partner;//终端表ID
    private String zappname;//	终端名称
    /**
     * This coordinate pair and zzlongitude/zzlatitude further down are separate fields with their
     * own accessors and their own parcel slots. Setting one pair leaves the other unchanged. Both
     * are Strings, so no numeric range or format is enforced.
     */
    private String zlongitude;//	经度
    private String zlatitude;//	纬度
    private String zremark;//	终端申请备注
    private String createdby;//	创建人
    /**
     * Separate from createdby and createname. Each of the three has its own setter and parcel
     * position, and none is filled from another.
     */
    private String createat;//	当前用户
    private String crdat;//	创建日期
    private String crtim;//	创建时间
    private String zzgsyyzzh; //企业营业执照号
    private String zzgszzmc; //执照上企业名称
    private String name_org4; //组织名称
    private String zzstatus1; //终端状态
    private String zxxyd; //行销员user
    private String zzstreet_num;//区域
    private String zzstreet_txt;//区域名称
    private String ztelephonetel; //固定电话
    private String zfaxfax; //传真
    private String zuriuri; //网址
    private String ze_mailsmt; //邮件地址
    private String zzperson; //负责人名字
    private String zztelphone; //负责人电话
    private String zbn_type; //终端三级分类
    /**
     * The contact fields come in numbered sets for slots 1, 2 and 3: role, hobby, name, telephone,
     * birth date and position. Each slot's fields are independent. Clearing contact 2 means
     * nulling each of its six fields one by one, and nothing moves contact 3 up into the empty
     * slot.
     */
    private String zzper1role; //联系人1角色
    private String zzper2role; //联系人2角色
    private String zzper3role; //联系人3角色
    private String zzper1hobby; //联系人1爱好
    private String zzper2hobby; //联系人2爱好
    private String zzper3hobby; //联系人3爱好
    private String zzper1_name; //联系人1姓名
    private String zzper2_name; //联系人2姓名
    private String zzper3_name; //联系人3姓名
    private String zzper1_tel; //联系人1电话
    private String zzper2_tel; //联系人2电话
    private String zzper3_tel; //联系人3电话
    private String zzper1_bir; //联系人1出身日期
    private String zzper2_bir; //联系人2出身日期
    private String zzper3_bir; //联系人3出身日期
    private String zzper1_po; //联系人1职位
    private String zzper2_po; //联系人2职位
    private String zzper3_po; //联系人3职位
    /**
     * The four store-type levels are plain strings. Nothing here checks that a lower level matches
     * the level above it, or that level 2 is empty when level 1 is.
     */
    private String zzstore_type1; //餐饮-餐饮类型
    private String zzstore_type2; //餐饮-餐饮类型二级
    private String zzstore_type3; //餐饮-餐饮类型三级
    private String zzstore_type4; //餐饮-餐饮类型四级
    private String zzsales_channel; //所属渠道
    private String zzvisit; //拜访频次
    private String zzage; //经营时间
    /**
     * Areas, counts and quantities such as this one are held as Strings, so any parsing is left to
     * callers. An empty or non-numeric value passes through the setters and the parcel unchanged.
     */
    private String zzinner_area; //店内面积
    private String zzalco; //酒牌数量
    private String zzcashier_num; //收银台数量
    private String zzstorage; //储存设施
    private String zzfld00005v; //停车位情况
    private String zztable1; //桌数
    private String zzbox; //包间数
    private String zzseat; //座位数
    private String zzout_area; //店外面积
    private String zzbeer; //同行业供应商
    private String zzddcl; //出货渠道
    private String zzrl; //出货日量
    private String zzxyly; //现有竞争品牌
    private String zzgdfl; //是否常驻促销员
    private String zzgdfj; //人数
    private String zzgeo; //商圈
    private String zzchain_type; //连锁类型
    private String zzcuisine; //菜系
    private String zzcharacterist; //特色菜
    private String zzchain_name; //上级连锁集团名称
    private String zzchain_brand; //连锁品牌
    private String zzchain_tel; //连锁性质
    private String zzchain_num; //连锁数量
    private String zzchain_qua; //连锁质量
    private String zzpersonsume; //人均消费
    private String zzfreezer; //冰柜占有情况
    private String zzcharacter; //锁头
    private String zzwork_willing; //运营意愿
    private String zzbigbox_num; //大箱到点数
    private String zzmidbox_num; //中箱到点数
    private String zzsmallbox_num; //小箱到点数
    private String zzdeck_name; //货车
    private String zzwhet_chain; //是否连锁
    private String zzfld000052; //自有车车牌
    private String zzopen_time; //营业开始时间
    private String zzbest_time; //营业结束时间
    private String zzporn_price1; //主流零售价
    private String zzkasystem1; //KA系统
    /**
     * Second coordinate pair. It is parcelled right after zzkasystem1 and has no link to
     * zlongitude/zlatitude.
     */
    private String zzlongitude; //经度
    private String zzlatitude; //纬度
    private String zzdisplay_way1; //展架
    private String zzdisplay_way2; //存冷
    private String zzdisplay_way3; //专柜
    private String zzdisplay_way4; //灯箱
    private String zzimageid1; //门头照片
    private String zzimageid2; //内部照片
    /**
     * distributor1 to 3 and jxs01 to 03 are six independent strings, and etDistributorList is a
     * separate holder for distributor entries. No setter copies values between these, so code that
     * fills one form leaves the others as they were.
     */
    private String distributor1; //收货经销商
    private String distributor2; //收货经销商
    private String distributor3; //收货经销商
    private String jxs01; //经销商1
    private String jxs02; //经销商2
    private String jxs03; //经销商3
    private String object_id; //多选终端表
    private String zzsequence; //拜访顺序
    private String zzfld0000cg; //订货日
    private String appuser; //申请用户

    /**
     * Province, city and county codes are three unrelated strings. No check is made that the city
     * belongs to the province or the county to the city.
     */
    private String zprovince_num; //省份
    private String zcity_num; //城市
    private String zcounty_num; //县区
    private String zzpro_num2; //一级分类
    private String zzpro_name2; //一二级分类
    private String zzpro_rank; //终端等级
    private String zzbeerrank; //酒牌等级
    private String zzprotocol; //是否有协议店
    private String zzweixin_num; //微信账号
    private String zzorganiztionid; //所属物流中心
    private String zzdistri_way; //送货方式
    private String zzdeliver_note; //交货单
    private String zzdeliver_addr; //交货地点
    private String zzcarlimit_desc; //进车限制
    private String zzday_revenue; //营业额
    /**
     * Parcelled between zzday_revenue and zzrldc. Both the read and write sides depend on that
     * position if fields are added nearby.
     */
    private String zzroad;
    private String zzrldc; //终端自动降级 PROC_FLAG
    /**
     * A single string, separate from etEmployeeList. This class never reconciles the two.
     */
    private String employee;
    private String createname;//	当前用户

    private String zappid;//终端申请ID
    /**
     * Held as free text. setZaptype accepts any string, so values outside the listed codes are
     * stored and parcelled as they are.
     */
    private String zaptype;//申请类型(01新加 02修改)
    /**
     * No order of states is enforced. setZappstatus can move from any value to any other,
     * including back to an earlier status or to null.
     */
    private String zappstatus;//申请状态(01待提交 02审批中 03审批通过 04审批驳回)

    /**
     * Parcelled after zappstatus and directly before the sales_ organisation fields.
     */
    private String zzminarea;
    /**
     * The four sales_ organisation fields are parcelled one after another, directly before the
     * three typed lists. The read and write sides must both keep this sequence.
     */
    private String sales_area;
    private String sales_org;
    private String sales_office;
    private String sales_group;

    /**
     * Stays null until set, unlike et_route and photos. writeTypedList records a null list as
     * length -1, and createTypedArrayList turns that back into null. An empty list is written as
     * length 0 and comes back as a new empty ArrayList, so null and empty stay distinct after a
     * round trip.
     */
    private List<TerminalEmployeeEntity> etEmployeeList;
    /**
     * Rebuilt from the parcel with JxsMoreEntity.CREATOR. Each element's own write and read must
     * consume the same data, or every value parcelled after this list is misread.
     */
    private List<JxsMoreEntity> etDistributorList;
    /**
     * Rebuilt with ApplySupplierEntity.CREATOR. It is the last of the three lists parcelled
     * between sales_group and sales_station.
     */
    private List<ApplySupplierEntity> et_supplyer; //供应商

    /**
     * Declared and parcelled after the three lists, so in the stream it comes after their
     * variable-length data. It lands in the right place only because the list readers consume
     * exactly what the list writers produced.
     */
    private String sales_station; //销售站

    /**
     * From here to zzwdttheme every field is a plain string, parcelled in declaration order
     * between sales_station and et_route.
     */
    private String  zzprotocolstr;  //协议期限起
    private String zzprotocolend;  	//协议期限止
    private String zztmposition; 		//团购促销员
    private String zzpositionname; 	//专职促销员
    private String zzmainconsage;		//主要消费人群年龄
    private String zzmainconsscen;	//主要消费场景
    private String zzmainbeerpurc;	//主流啤酒品类
    private String zzbeerdrinkde;		//啤酒饮用度
    private String zzconslevel;		//消费档次
    private String zzbeerbusiorien; 	//啤酒业务方向
    private String zzmaincompmark;	//主要竞品提货地
    private String zzpersonalneed;	//个人需要
    private String zzcommpointmag;	//社区积分计划
    private String zzcommpointlev;	//社区坪效
    private String zzqianjiewandian;	//牵街拽店
    private String zztopcommpoint; 	//前十大社区积分
    private String zzcommpointsrc;	//前十大积分来源
    private String zzplancoopsta;		//计划开通状态
    private String zzreachedmonth;	//达成月份
    private String zzplanproperties;	//计划产品性质
    private String zzprodcoverplanp;	//产品覆盖计划完成
    private String zzqjwdplan;		//牵街拽店计划
    private String zzcorevolume;		//目前核心销量
    private String zzcorevolume1;		//核心销量
    private String zzcorevolume2;		//次核心销量
    private String zzcorevolumemi;	//半市销量
    private String zzprodcoveract;	//实际覆盖率
    private String zzactimageshop;	//动销终端映像店
    private String zzmaincompbrand; 	//主要竞品品牌
    private String zzmaincompstr; 	//主要竞品品牌促销强度
    private String zzmaincompend; 	//主要竞品品牌促销买赠
    private String zzqjttheme; 		//牵街特装主题
    private String zzwdttheme;		//网点特装主题
    /**
     * Initialised by Lists.newArrayList() when the object is built, as photos below is, instead of
     * being left null like the three lists above. The Parcel constructor then replaces both with
     * what was written, which is null again if the sender had set them to null.
     */
    private List<ItRoute> et_route=Lists.newArrayList();

    //标识对象（图片拍照、视频、或者文件）
    public List<PhotoUploadEntity> photos = Lists.newArrayList();

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this entity directly. Returns null if nothing was set or a null list was parcelled.
     */
    public List<TerminalEmployeeEntity> getEtEmployeeList() {
        return etEmployeeList;
    }

    /**
     * Stores the given reference as it is. Later changes to the caller's list show up here and are
     * written by writeToParcel.
     */
    public void setEtEmployeeList(List<TerminalEmployeeEntity> etEmployeeList) {
        this.etEmployeeList = etEmployeeList;
    }

    /**
     * Same reference behaviour as getEtEmployeeList: the caller gets the stored list or null.
     */
    public List<JxsMoreEntity> getEtDistributorList() {
        return etDistributorList;
    }

    /**
     * Passing null makes writeToParcel record this list as length -1, so the receiving side also
     * sees null.
     */
    public void setEtDistributorList(List<JxsMoreEntity> etDistributorList) {
        this.etDistributorList = etDistributorList;
    }

    /**
     * Null until setEt_supplyer is called, or until the entity is rebuilt from a parcel that
     * carried a non-null list.
     */
    public List<ApplySupplierEntity> getEt_supplyer() {
        return et_supplyer;
    }

    /**
     * Replaces the supplier list reference. The old list is no longer reachable from this entity.
     */
    public void setEt_supplyer(List<ApplySupplierEntity> et_supplyer) {
        this.et_supplyer = et_supplyer;
    }

    /**
     * Plain accessor. The value's parcel slot comes right after et_supplyer.
     */
    public String getSales_station() {
        return sales_station;
    }

    public void setSales_station(String sales_station) {
        this.sales_station = sales_station;
    }

    /**
     * Leaves every String field and etEmployeeList, etDistributorList and et_supplyer null. Only
     * et_route and photos get their field initialisers. Callers then fill the record through
     * setters.
     */
    public CsTerapplicationEntity() {
    }

    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them.
     * The initialisers for et_route and photos run before this body and are then replaced by the
     * lists read at the end. The stream has no names or tags per field, so any mismatch in order
     * or count with writeToParcel shifts every later value into the wrong field. For example, an
     * extra writeString before zzroad would give zzroad that value and give zzrldc zzroad's value.
     */
    protected CsTerapplicationEntity(Parcel in) {
        // Each readString pairs with the writeString at the same position in writeToParcel. A null
        // written there comes back here as null.
        app_guid = in.readString();
        zappddress = in.readString();
        bu_partner = in.readString();
        zappname = in.readString();
        zlongitude = in.readString();
        zlatitude = in.readString();
        zremark = in.readString();
        createdby = in.readString();
        createat = in.readString();
        crdat = in.readString();
        crtim = in.readString();
        zzgsyyzzh = in.readString();
        zzgszzmc = in.readString();
        name_org4 = in.readString();
        zzstatus1 = in.readString();
        zxxyd = in.readString();
        zzstreet_num = in.readString();
        zzstreet_txt = in.readString();
        ztelephonetel = in.readString();
        zfaxfax = in.readString();
        zuriuri = in.readString();
        ze_mailsmt = in.readString();
        zzperson = in.readString();
        zztelphone = in.readString();
        zbn_type = in.readString();
        zzper1role = in.readString();
        zzper2role = in.readString();
        zzper3role = in.readString();
        zzper1hobby = in.readString();
        zzper2hobby = in.readString();
        zzper3hobby = in.readString();
        zzper1_name = in.readString();
        zzper2_name = in.readString();
        zzper3_name = in.readString();
        zzper1_tel = in.readString();
        zzper2_tel = in.readString();
        zzper3_tel = in.readString();
        zzper1_bir = in.readString();
        zzper2_bir = in.readString();
        zzper3_bir = in.readString();
        zzper1_po = in.readString();
        zzper2_po = in.readString();
        zzper3_po = in.readString();
        zzstore_type1 = in.readString();
        zzstore_type2 = in.readString();
        zzstore_type3 = in.readString();
        zzstore_type4 = in.readString();
        zzsales_channel = in.readString();
        zzvisit = in.readString();
        zzage = in.readString();
        zzinner_area = in.readString();
        zzalco = in.readString();
        zzcashier_num = in.readString();
        zzstorage = in.readString();
        zzfld00005v = in.readString();
        zztable1 = in.readString();
        zzbox = in.readString();
        zzseat = in.readString();
        zzout_area = in.readString();
        zzbeer = in.readString();
        zzddcl = in.readString();
        zzrl = in.readString();
        zzxyly = in.readString();
        zzgdfl = in.readString();
        zzgdfj = in.readString();
        zzgeo = in.readString();
        zzchain_type = in.readString();
        zzcuisine = in.readString();
        zzcharacterist = in.readString();
        zzchain_name = in.readString();
        zzchain_brand = in.readString();
        zzchain_tel = in.readString();
        zzchain_num = in.readString();
        zzchain_qua = in.readString();
        zzpersonsume = in.readString();
        zzfreezer = in.readString();
        zzcharacter = in.readString();
        zzwork_willing = in.readString();
        zzbigbox_num = in.readString();
        zzmidbox_num = in.readString();
        zzsmallbox_num = in.readString();
        zzdeck_name = in.readString();
        zzwhet_chain = in.readString();
        zzfld000052 = in.readString();
        zzopen_time = in.readString();
        zzbest_time = in.readString();
        zzporn_price1 = in.readString();
        zzkasystem1 = in.readString();
        // Second coordinate pair. It must stay between zzkasystem1 and zzdisplay_way1 to match the
        // write side.
        zzlongitude = in.readString();
        zzlatitude = in.readString();
        zzdisplay_way1 = in.readString();
        zzdisplay_way2 = in.readString();
        zzdisplay_way3 = in.readString();
        zzdisplay_way4 = in.readString();
        zzimageid1 = in.readString();
        zzimageid2 = in.readString();
        distributor1 = in.readString();
        distributor2 = in.readString();
        distributor3 = in.readString();
        jxs01 = in.readString();
        jxs02 = in.readString();
        jxs03 = in.readString();
        object_id = in.readString();
        zzsequence = in.readString();
        zzfld0000cg = in.readString();
        // appuser ends the first run of strings. The region codes after it are declared in a
        // separate group but read in the same continuous sequence.
        appuser = in.readString();
        zprovince_num = in.readString();
        zcity_num = in.readString();
        zcounty_num = in.readString();
        zzpro_num2 = in.readString();
        zzpro_name2 = in.readString();
        zzpro_rank = in.readString();
        zzbeerrank = in.readString();
        zzprotocol = in.readString();
        zzweixin_num = in.readString();
        zzorganiztionid = in.readString();
        zzdistri_way = in.readString();
        zzdeliver_note = in.readString();
        zzdeliver_addr = in.readString();
        zzcarlimit_desc = in.readString();
        zzday_revenue = in.readString();
        zzroad = in.readString();
        zzrldc = in.readString();
        employee = in.readString();
        // createname sits between employee and zappid on both the read and write sides.
        createname = in.readString();
        zappid = in.readString();
        zaptype = in.readString();
        zappstatus = in.readString();
        zzminarea = in.readString();
        sales_area = in.readString();
        sales_org = in.readString();
        sales_office = in.readString();
        sales_group = in.readString();
        // createTypedArrayList reads a count, then that many elements through
        // TerminalEmployeeEntity.CREATOR. A count of -1 gives null, so this field is null after
        // unparcelling whenever the sender's list was null. A count of 2 gives a new ArrayList
        // with two entries. If an element reads back a different amount than it wrote, every read
        // after this line is misaligned.
        etEmployeeList = in.createTypedArrayList(TerminalEmployeeEntity.CREATOR);
        // Same pattern for the distributor list, using JxsMoreEntity.CREATOR. It must come after
        // the employee list and before the supplier list, as on the write side.
        etDistributorList = in.createTypedArrayList(JxsMoreEntity.CREATOR);
        // Third list. Its count and elements must be fully consumed before sales_station can be
        // read correctly.
        et_supplyer = in.createTypedArrayList(ApplySupplierEntity.CREATOR);
        // Back to plain strings. sales_station is read only after all three lists are consumed,
        // matching where it is written.
        sales_station = in.readString();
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
        zzqjttheme = in.readString();
        zzwdttheme = in.readString();
        // The route list and then photos are the last two items in the stream. They replace the
        // instances made by the field initialisers, and become null if null lists were written.
        et_route = in.createTypedArrayList(ItRoute.CREATOR);
        // Read last because writeToParcel writes it last. Its elements are rebuilt with
        // PhotoUploadEntity.CREATOR.
        photos = in.createTypedArrayList(PhotoUploadEntity.CREATOR);
    }

    /**
     * The Parcelable contract requires a public static Creator named CREATOR so framework code can
     * build this class from a parcel. Creator here resolves to Parcelable.Creator through the
     * implemented interface.
     */
    public static final Creator<CsTerapplicationEntity> CREATOR = new Creator<CsTerapplicationEntity>() {
        @Override
        public CsTerapplicationEntity createFromParcel(Parcel in) {
            // Hands all reading to the Parcel constructor, so the read-side field order is defined
            // in one place only.
            return new CsTerapplicationEntity(in);
        }

        @Override
        public CsTerapplicationEntity[] newArray(int size) {
            // Returns an array of the requested length with every element null. For size 3 the
            // result is {null, null, null}, which the caller fills.
            return new CsTerapplicationEntity[size];
        }
    };

    /**
     * The accessors from here on follow neither field order nor parcel order. Adding or moving an
     * accessor never affects serialisation, which only writeToParcel and the Parcel constructor
     * define.
     */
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
     * Returns the public photos list itself. Callers can also reach the same object through the
     * field, so a change made either way is the same change.
     */
    public List<PhotoUploadEntity> getPhotos() {
        return photos;
    }

    /**
     * Replacing the list here also changes what the public photos field refers to, since both name
     * the same field.
     */
    public void setPhotos(List<PhotoUploadEntity> photos) {
        this.photos = photos;
    }

    /**
     * Returns the value set by setCreatename or read from the parcel. Nothing here fills it from
     * createdby or createat.
     */
    public String getCreatename() {
        return createname;
    }

    public void setCreatename(String createname) {
        this.createname = createname;
    }

    /**
     * Plain field read. A null result means the value was never set or was parcelled as null.
     */
    public String getZxxyd() {
        return zxxyd;
    }

    public void setZxxyd(String zxxyd) {
        this.zxxyd = zxxyd;
    }

    /**
     * Returns the raw status text. No mapping to a fixed set of states is applied here.
     */
    public String getZzstatus1() {
        return zzstatus1;
    }

    public void setZzstatus1(String zzstatus1) {
        this.zzstatus1 = zzstatus1;
    }

    /**
     * Plain accessor for the field parcelled just before sales_area.
     */
    public String getZzminarea() {
        return zzminarea;
    }

    public void setZzminarea(String zzminarea) {
        this.zzminarea = zzminarea;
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

    /**
     * Returns the classification string as stored. No lookup or validation against other
     * classification fields is made.
     */
    public String getZbn_type() {
        return zbn_type;
    }

    public void setZbn_type(String zbn_type) {
        this.zbn_type = zbn_type;
    }

    /**
     * Returns the live route list. It is non-null after the no-argument constructor, but can be
     * null after unparcelling or after setEt_route(null).
     */
    public List<ItRoute> getEt_route() {
        return et_route;
    }

    /**
     * Accepts null. writeToParcel then writes -1 as the list length, and the receiving side gets
     * null instead of an empty list.
     */
    public void setEt_route(List<ItRoute> et_route) {
        this.et_route = et_route;
    }

    /**
     * jxs01 has no tie to distributor1 or to etDistributorList. Each is read and written on its
     * own.
     */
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

    /**
     * The sales_ accessors each touch one field. Setting one organisation level does not clear or
     * update the others.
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
     * Returns the raw status string. Comparing it to status codes is left to callers, and null
     * means no status was set or parcelled.
     */
    public String getZappstatus() {
        return zappstatus;
    }

    /**
     * Any value, including null, replaces the previous status at once, with no check on the move
     * from the old value.
     */
    public void setZappstatus(String zappstatus) {
        this.zappstatus = zappstatus;
    }

    /**
     * Returns the application type text as stored. No default is filled in when it was never set.
     */
    public String getZaptype() {
        return zaptype;
    }

    /**
     * Stores any string. No check ties the type to whether zappid or bu_partner is present.
     */
    public void setZaptype(String zaptype) {
        this.zaptype = zaptype;
    }

    /**
     * Date and time are separate strings. Joining them and choosing a format is left to callers.
     */
    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    /**
     * Reads only the time part. Pair it with getCrdat for a full timestamp.
     */
    public String getCrtim() {
        return crtim;
    }

    public void setCrtim(String crtim) {
        this.crtim = crtim;
    }

    /**
     * Returns the address field. It is independent of the street fields and of the coordinates.
     */
    public String getZappddress() {
        return zappddress;
    }

    public void setZappddress(String zappddress) {
        this.zappddress = zappddress;
    }

    /**
     * Returns the partner identifier as stored. No method here links it to app_guid or zappid.
     */
    public String getBu_partner() {
        return bu_partner;
    }

    public void setBu_partner(String bu_partner) {
        this.bu_partner = bu_partner;
    }

    public String getZappname() {
        return zappname;
    }

    public void setZappname(String zappname) {
        this.zappname = zappname;
    }

    /**
     * Longitude of the first coordinate pair. getZzlongitude returns the other pair, and the two
     * can hold different values.
     */
    public String getZlongitude() {
        return zlongitude;
    }

    public void setZlongitude(String zlongitude) {
        this.zlongitude = zlongitude;
    }

    public String getZlatitude() {
        return zlatitude;
    }

    public void setZlatitude(String zlatitude) {
        this.zlatitude = zlatitude;
    }

    public String getZremark() {
        return zremark;
    }

    public void setZremark(String zremark) {
        this.zremark = zremark;
    }

    /**
     * Returns the value set or parcelled for this field. It is separate from getCreatename.
     */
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
     * Contact channels such as telephone, fax, web address and mail are held without format
     * checks.
     */
    public String getZtelephonetel() {
        return ztelephonetel;
    }

    public void setZtelephonetel(String ztelephonetel) {
        this.ztelephonetel = ztelephonetel;
    }

    public String getZfaxfax() {
        return zfaxfax;
    }

    public void setZfaxfax(String zfaxfax) {
        this.zfaxfax = zfaxfax;
    }

    public String getZuriuri() {
        return zuriuri;
    }

    public void setZuriuri(String zuriuri) {
        this.zuriuri = zuriuri;
    }

    public String getZe_mailsmt() {
        return ze_mailsmt;
    }

    public void setZe_mailsmt(String ze_mailsmt) {
        this.ze_mailsmt = ze_mailsmt;
    }

    /**
     * Person-in-charge name and telephone are separate fields, independent of the three contact
     * slots.
     */
    public String getZzperson() {
        return zzperson;
    }

    public void setZzperson(String zzperson) {
        this.zzperson = zzperson;
    }

    public String getZztelphone() {
        return zztelphone;
    }

    public void setZztelphone(String zztelphone) {
        this.zztelphone = zztelphone;
    }

    /**
     * Contact-slot accessors below are not grouped by slot. Each one reads or writes exactly one
     * field of one slot.
     */
    public String getZzper1_name() {
        return zzper1_name;
    }

    public void setZzper1_name(String zzper1_name) {
        this.zzper1_name = zzper1_name;
    }

    public String getZzper1_tel() {
        return zzper1_tel;
    }

    public void setZzper1_tel(String zzper1_tel) {
        this.zzper1_tel = zzper1_tel;
    }

    public String getZzper1_bir() {
        return zzper1_bir;
    }

    public void setZzper1_bir(String zzper1_bir) {
        this.zzper1_bir = zzper1_bir;
    }

    public String getZzper1_po() {
        return zzper1_po;
    }

    public void setZzper1_po(String zzper1_po) {
        this.zzper1_po = zzper1_po;
    }

    public String getZzper2_name() {
        return zzper2_name;
    }

    public void setZzper2_name(String zzper2_name) {
        this.zzper2_name = zzper2_name;
    }

    public String getZzper2_bir() {
        return zzper2_bir;
    }

    public void setZzper2_bir(String zzper2_bir) {
        this.zzper2_bir = zzper2_bir;
    }

    public String getZzper2_tel() {
        return zzper2_tel;
    }

    public void setZzper2_tel(String zzper2_tel) {
        this.zzper2_tel = zzper2_tel;
    }

    public String getZzper2_po() {
        return zzper2_po;
    }

    public void setZzper2_po(String zzper2_po) {
        this.zzper2_po = zzper2_po;
    }

    public String getZzper3_name() {
        return zzper3_name;
    }

    public void setZzper3_name(String zzper3_name) {
        this.zzper3_name = zzper3_name;
    }

    public String getZzper3_po() {
        return zzper3_po;
    }

    public void setZzper3_po(String zzper3_po) {
        this.zzper3_po = zzper3_po;
    }

    public String getZzper3_bir() {
        return zzper3_bir;
    }

    public void setZzper3_bir(String zzper3_bir) {
        this.zzper3_bir = zzper3_bir;
    }

    public String getZzper3_tel() {
        return zzper3_tel;
    }

    public void setZzper3_tel(String zzper3_tel) {
        this.zzper3_tel = zzper3_tel;
    }

    /**
     * The store-type levels can be set in any order, and setting level 1 does not reset levels 2
     * to 4.
     */
    public String getZzstore_type1() {
        return zzstore_type1;
    }

    public void setZzstore_type1(String zzstore_type1) {
        this.zzstore_type1 = zzstore_type1;
    }

    public String getZzstore_type2() {
        return zzstore_type2;
    }

    public void setZzstore_type2(String zzstore_type2) {
        this.zzstore_type2 = zzstore_type2;
    }

    public String getZzstore_type3() {
        return zzstore_type3;
    }

    public void setZzstore_type3(String zzstore_type3) {
        this.zzstore_type3 = zzstore_type3;
    }

    public String getZzstore_type4() {
        return zzstore_type4;
    }

    public void setZzstore_type4(String zzstore_type4) {
        this.zzstore_type4 = zzstore_type4;
    }

    /**
     * Returns the channel text as stored. No lookup is applied.
     */
    public String getZzsales_channel() {
        return zzsales_channel;
    }

    public void setZzsales_channel(String zzsales_channel) {
        this.zzsales_channel = zzsales_channel;
    }

    public String getZzvisit() {
        return zzvisit;
    }

    public void setZzvisit(String zzvisit) {
        this.zzvisit = zzvisit;
    }

    public String getZzage() {
        return zzage;
    }

    public void setZzage(String zzage) {
        this.zzage = zzage;
    }

    /**
     * Area values are strings, and callers parse them. An empty string is returned as it is, not
     * as zero.
     */
    public String getZzinner_area() {
        return zzinner_area;
    }

    public void setZzinner_area(String zzinner_area) {
        this.zzinner_area = zzinner_area;
    }

    public String getZzalco() {
        return zzalco;
    }

    public void setZzalco(String zzalco) {
        this.zzalco = zzalco;
    }

    public String getZzcashier_num() {
        return zzcashier_num;
    }

    public void setZzcashier_num(String zzcashier_num) {
        this.zzcashier_num = zzcashier_num;
    }

    public String getZzstorage() {
        return zzstorage;
    }

    public void setZzstorage(String zzstorage) {
        this.zzstorage = zzstorage;
    }

    /**
     * Plain accessor for a field whose name is kept as it stands. Its parcel slot follows
     * zzstorage.
     */
    public String getZzfld00005v() {
        return zzfld00005v;
    }

    public void setZzfld00005v(String zzfld00005v) {
        this.zzfld00005v = zzfld00005v;
    }

    public String getZztable1() {
        return zztable1;
    }

    public void setZztable1(String zztable1) {
        this.zztable1 = zztable1;
    }

    public String getZzbox() {
        return zzbox;
    }

    public void setZzbox(String zzbox) {
        this.zzbox = zzbox;
    }

    public String getZzseat() {
        return zzseat;
    }

    public void setZzseat(String zzseat) {
        this.zzseat = zzseat;
    }

    public String getZzout_area() {
        return zzout_area;
    }

    public void setZzout_area(String zzout_area) {
        this.zzout_area = zzout_area;
    }

    /**
     * Competitor and supplier description fields such as this one are free text. They are separate
     * from et_supplyer.
     */
    public String getZzbeer() {
        return zzbeer;
    }

    public void setZzbeer(String zzbeer) {
        this.zzbeer = zzbeer;
    }

    public String getZzddcl() {
        return zzddcl;
    }

    public void setZzddcl(String zzddcl) {
        this.zzddcl = zzddcl;
    }

    public String getZzrl() {
        return zzrl;
    }

    public void setZzrl(String zzrl) {
        this.zzrl = zzrl;
    }

    public String getZzxyly() {
        return zzxyly;
    }

    public void setZzxyly(String zzxyly) {
        this.zzxyly = zzxyly;
    }

    public String getZzgdfl() {
        return zzgdfl;
    }

    public void setZzgdfl(String zzgdfl) {
        this.zzgdfl = zzgdfl;
    }

    public String getZzgdfj() {
        return zzgdfj;
    }

    public void setZzgdfj(String zzgdfj) {
        this.zzgdfj = zzgdfj;
    }

    public String getZzgeo() {
        return zzgeo;
    }

    public void setZzgeo(String zzgeo) {
        this.zzgeo = zzgeo;
    }

    /**
     * Chain-related fields are independent. Setting a chain type does not require or fill a chain
     * name, brand or count.
     */
    public String getZzchain_type() {
        return zzchain_type;
    }

    public void setZzchain_type(String zzchain_type) {
        this.zzchain_type = zzchain_type;
    }

    public String getZzcuisine() {
        return zzcuisine;
    }

    public void setZzcuisine(String zzcuisine) {
        this.zzcuisine = zzcuisine;
    }

    public String getZzcharacterist() {
        return zzcharacterist;
    }

    public void setZzcharacterist(String zzcharacterist) {
        this.zzcharacterist = zzcharacterist;
    }

    public String getZzchain_name() {
        return zzchain_name;
    }

    public void setZzchain_name(String zzchain_name) {
        this.zzchain_name = zzchain_name;
    }

    /**
     * Returns the brand string as stored. It is not checked against getZzchain_name.
     */
    public String getZzchain_brand() {
        return zzchain_brand;
    }

    public void setZzchain_brand(String zzchain_brand) {
        this.zzchain_brand = zzchain_brand;
    }

    public String getZzchain_tel() {
        return zzchain_tel;
    }

    public void setZzchain_tel(String zzchain_tel) {
        this.zzchain_tel = zzchain_tel;
    }

    public String getZzchain_num() {
        return zzchain_num;
    }

    public void setZzchain_num(String zzchain_num) {
        this.zzchain_num = zzchain_num;
    }

    public String getZzchain_qua() {
        return zzchain_qua;
    }

    public void setZzchain_qua(String zzchain_qua) {
        this.zzchain_qua = zzchain_qua;
    }

    public String getZzpersonsume() {
        return zzpersonsume;
    }

    public void setZzpersonsume(String zzpersonsume) {
        this.zzpersonsume = zzpersonsume;
    }

    /**
     * Plain accessor. The parcel slot sits between zzpersonsume and zzcharacter.
     */
    public String getZzfreezer() {
        return zzfreezer;
    }

    public void setZzfreezer(String zzfreezer) {
        this.zzfreezer = zzfreezer;
    }

    public String getZzcharacter() {
        return zzcharacter;
    }

    public void setZzcharacter(String zzcharacter) {
        this.zzcharacter = zzcharacter;
    }

    /**
     * The accessor for display way 1 sits apart from those for ways 2 to 4 further down. All four
     * are independent strings.
     */
    public String getZzdisplay_way1() {
        return zzdisplay_way1;
    }

    public void setZzdisplay_way1(String zzdisplay_way1) {
        this.zzdisplay_way1 = zzdisplay_way1;
    }

    public String getZzwork_willing() {
        return zzwork_willing;
    }

    public void setZzwork_willing(String zzwork_willing) {
        this.zzwork_willing = zzwork_willing;
    }

    /**
     * The large, medium and small box figures are three separate strings. No total is computed
     * here.
     */
    public String getZzbigbox_num() {
        return zzbigbox_num;
    }

    public void setZzbigbox_num(String zzbigbox_num) {
        this.zzbigbox_num = zzbigbox_num;
    }

    public String getZzmidbox_num() {
        return zzmidbox_num;
    }

    public void setZzmidbox_num(String zzmidbox_num) {
        this.zzmidbox_num = zzmidbox_num;
    }

    public String getZzsmallbox_num() {
        return zzsmallbox_num;
    }

    public void setZzsmallbox_num(String zzsmallbox_num) {
        this.zzsmallbox_num = zzsmallbox_num;
    }

    public String getZzdeck_name() {
        return zzdeck_name;
    }

    public void setZzdeck_name(String zzdeck_name) {
        this.zzdeck_name = zzdeck_name;
    }

    public String getZzwhet_chain() {
        return zzwhet_chain;
    }

    public void setZzwhet_chain(String zzwhet_chain) {
        this.zzwhet_chain = zzwhet_chain;
    }

    /**
     * Plain accessor for a field whose name is kept as it stands. It is parcelled after
     * zzwhet_chain.
     */
    public String getZzfld000052() {
        return zzfld000052;
    }

    public void setZzfld000052(String zzfld000052) {
        this.zzfld000052 = zzfld000052;
    }

    /**
     * Opening and closing times are separate strings. Nothing checks that one comes before the
     * other.
     */
    public String getZzopen_time() {
        return zzopen_time;
    }

    public void setZzopen_time(String zzopen_time) {
        this.zzopen_time = zzopen_time;
    }

    public String getZzbest_time() {
        return zzbest_time;
    }

    public void setZzbest_time(String zzbest_time) {
        this.zzbest_time = zzbest_time;
    }

    /**
     * The price is a string, so currency and decimal parsing are left to callers.
     */
    public String getZzporn_price1() {
        return zzporn_price1;
    }

    public void setZzporn_price1(String zzporn_price1) {
        this.zzporn_price1 = zzporn_price1;
    }

    public String getZzkasystem1() {
        return zzkasystem1;
    }

    public void setZzkasystem1(String zzkasystem1) {
        this.zzkasystem1 = zzkasystem1;
    }

    /**
     * Longitude of the second coordinate pair. It is not synchronised with getZlongitude.
     */
    public String getZzlongitude() {
        return zzlongitude;
    }

    public void setZzlongitude(String zzlongitude) {
        this.zzlongitude = zzlongitude;
    }

    public String getZzlatitude() {
        return zzlatitude;
    }

    public void setZzlatitude(String zzlatitude) {
        this.zzlatitude = zzlatitude;
    }

    public String getZzdisplay_way2() {
        return zzdisplay_way2;
    }

    public void setZzdisplay_way2(String zzdisplay_way2) {
        this.zzdisplay_way2 = zzdisplay_way2;
    }

    public String getZzdisplay_way3() {
        return zzdisplay_way3;
    }

    public void setZzdisplay_way3(String zzdisplay_way3) {
        this.zzdisplay_way3 = zzdisplay_way3;
    }

    public String getZzdisplay_way4() {
        return zzdisplay_way4;
    }

    public void setZzdisplay_way4(String zzdisplay_way4) {
        this.zzdisplay_way4 = zzdisplay_way4;
    }

    /**
     * Image identifiers are plain strings. They are separate from the photos list, and neither is
     * built from the other.
     */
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

    /**
     * distributor1 to 3 accessors each touch one field. A null distributor1 does not move
     * distributor2 into its place.
     */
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

    /**
     * Returns the identifier string as stored. No parsing into several values happens here.
     */
    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    /**
     * The sequence value is text. Any numeric ordering is left to callers.
     */
    public String getZzsequence() {
        return zzsequence;
    }

    public void setZzsequence(String zzsequence) {
        this.zzsequence = zzsequence;
    }

    public String getZzfld0000cg() {
        return zzfld0000cg;
    }

    public void setZzfld0000cg(String zzfld0000cg) {
        this.zzfld0000cg = zzfld0000cg;
    }

    /**
     * Returns the applicant field. It is independent of createdby, createname and employee.
     */
    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * Region code accessors do not cascade. Setting a new province leaves the city and county as
     * they were.
     */
    public String getZprovince_num() {
        return zprovince_num;
    }

    public void setZprovince_num(String zprovince_num) {
        this.zprovince_num = zprovince_num;
    }

    public String getZcity_num() {
        return zcity_num;
    }

    public void setZcity_num(String zcity_num) {
        this.zcity_num = zcity_num;
    }

    public String getZcounty_num() {
        return zcounty_num;
    }

    public void setZcounty_num(String zcounty_num) {
        this.zcounty_num = zcounty_num;
    }

    /**
     * Classification code and name are separate fields. Nothing keeps the name matched to the
     * code.
     */
    public String getZzpro_num2() {
        return zzpro_num2;
    }

    public void setZzpro_num2(String zzpro_num2) {
        this.zzpro_num2 = zzpro_num2;
    }

    public String getZzpro_name2() {
        return zzpro_name2;
    }

    public void setZzpro_name2(String zzpro_name2) {
        this.zzpro_name2 = zzpro_name2;
    }

    /**
     * Terminal rank and licence rank are separate strings with no ordering enforced.
     */
    public String getZzpro_rank() {
        return zzpro_rank;
    }

    public void setZzpro_rank(String zzpro_rank) {
        this.zzpro_rank = zzpro_rank;
    }

    public String getZzbeerrank() {
        return zzbeerrank;
    }

    public void setZzbeerrank(String zzbeerrank) {
        this.zzbeerrank = zzbeerrank;
    }

    /**
     * Returns the protocol flag as text. It does not depend on the protocol period fields.
     */
    public String getZzprotocol() {
        return zzprotocol;
    }

    public void setZzprotocol(String zzprotocol) {
        this.zzprotocol = zzprotocol;
    }

    public String getZzweixin_num() {
        return zzweixin_num;
    }

    public void setZzweixin_num(String zzweixin_num) {
        this.zzweixin_num = zzweixin_num;
    }

    /**
     * Returns the logistics organisation identifier as stored. No lookup is done.
     */
    public String getZzorganiztionid() {
        return zzorganiztionid;
    }

    public void setZzorganiztionid(String zzorganiztionid) {
        this.zzorganiztionid = zzorganiztionid;
    }

    public String getZzdistri_way() {
        return zzdistri_way;
    }

    public void setZzdistri_way(String zzdistri_way) {
        this.zzdistri_way = zzdistri_way;
    }

    /**
     * Delivery note, delivery address and vehicle restriction are independent strings.
     */
    public String getZzdeliver_note() {
        return zzdeliver_note;
    }

    public void setZzdeliver_note(String zzdeliver_note) {
        this.zzdeliver_note = zzdeliver_note;
    }

    public String getZzdeliver_addr() {
        return zzdeliver_addr;
    }

    public void setZzdeliver_addr(String zzdeliver_addr) {
        this.zzdeliver_addr = zzdeliver_addr;
    }

    public String getZzcarlimit_desc() {
        return zzcarlimit_desc;
    }

    public void setZzcarlimit_desc(String zzcarlimit_desc) {
        this.zzcarlimit_desc = zzcarlimit_desc;
    }

    /**
     * Revenue is a string. Summing or comparing it requires parsing by the caller.
     */
    public String getZzday_revenue() {
        return zzday_revenue;
    }

    public void setZzday_revenue(String zzday_revenue) {
        this.zzday_revenue = zzday_revenue;
    }

    /**
     * Plain accessor for the field parcelled between zzday_revenue and zzrldc.
     */
    public String getZzroad() {
        return zzroad;
    }

    public void setZzroad(String zzroad) {
        this.zzroad = zzroad;
    }

    /**
     * Role and hobby accessors for the three contact slots sit here, away from the name,
     * telephone, birth date and position accessors above.
     */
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
     * The hobby fields are free text per slot. Clearing one does not affect the others.
     */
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

    /**
     * Returns the raw flag text. Any downgrade logic it might drive is outside this class.
     */
    public String getZzrldc() {
        return zzrldc;
    }

    public void setZzrldc(String zzrldc) {
        this.zzrldc = zzrldc;
    }

    /**
     * Returns the single employee string. It is not derived from etEmployeeList.
     */
    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    /**
     * Returns the application identifier. It is separate from app_guid, and each has its own
     * parcel slot.
     */
    public String getZappid() {
        return zappid;
    }

    public void setZappid(String zappid) {
        this.zappid = zappid;
    }

    /**
     * Returns the first value in the parcel order.
     */
    public String getApp_guid() {
        return app_guid;
    }

    public void setApp_guid(String app_guid) {
        this.app_guid = app_guid;
    }

    /**
     * Returns the organisation name as stored, with no lookup against the sales_ fields.
     */
    public String getName_org4() {
        return name_org4;
    }

    public void setName_org4(String name_org4) {
        this.name_org4 = name_org4;
    }

    /**
     * Start and end of the protocol period are separate strings. Nothing checks that the start
     * comes before the end or that both are present.
     */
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

    /**
     * Promoter fields are independent free text.
     */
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

    /**
     * Consumer profile fields in this block are descriptive strings. None is derived from another.
     */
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

    /**
     * Community point fields are separate strings. No totals or ranks are computed here.
     */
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

    /**
     * Plan fields store text as given. No date or percentage parsing is done.
     */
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

    /**
     * The four volume fields are independent strings. No sum or consistency check links them.
     */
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

    /**
     * Coverage figures are strings, so any percentage arithmetic is left to callers.
     */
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

    /**
     * Competitor brand and its promotion fields are stored separately and can be set in any
     * combination.
     */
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
     * Theme fields are plain text. They are the last two strings before et_route in the parcel.
     */
    public String getZzqjttheme() {
        return zzqjttheme;
    }

    public void setZzqjttheme(String zzqjttheme) {
        this.zzqjttheme = zzqjttheme;
    }

    /**
     * Last accessor for a string field. Its value is the final writeString before the two trailing
     * lists.
     */
    public String getZzwdttheme() {
        return zzwdttheme;
    }

    public void setZzwdttheme(String zzwdttheme) {
        this.zzwdttheme = zzwdttheme;
    }

    /**
     * Returns flags describing special objects in the parcel.
     */
    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors needing special handling. The nested
        // entities' describeContents values are not combined into this result.
        return 0;
    }

    /**
     * Writes every field in the one fixed order that the Parcel constructor reads back. Any field
     * added, removed or moved here must be changed the same way there, or every later value is
     * read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel writes a null String as a length of -1, and readString turns that back into null,
        // so no null check is needed before each call.
        dest.writeString(app_guid);
        dest.writeString(zappddress);
        dest.writeString(bu_partner);
        dest.writeString(zappname);
        // First coordinate pair. It is written right after zappname and before zremark.
        dest.writeString(zlongitude);
        dest.writeString(zlatitude);
        dest.writeString(zremark);
        dest.writeString(createdby);
        dest.writeString(createat);
        dest.writeString(crdat);
        dest.writeString(crtim);
        dest.writeString(zzgsyyzzh);
        dest.writeString(zzgszzmc);
        dest.writeString(name_org4);
        dest.writeString(zzstatus1);
        dest.writeString(zxxyd);
        dest.writeString(zzstreet_num);
        dest.writeString(zzstreet_txt);
        dest.writeString(ztelephonetel);
        dest.writeString(zfaxfax);
        dest.writeString(zuriuri);
        dest.writeString(ze_mailsmt);
        dest.writeString(zzperson);
        dest.writeString(zztelphone);
        dest.writeString(zbn_type);
        dest.writeString(zzper1role);
        dest.writeString(zzper2role);
        dest.writeString(zzper3role);
        dest.writeString(zzper1hobby);
        dest.writeString(zzper2hobby);
        dest.writeString(zzper3hobby);
        // The contact names for slots 1 to 3 follow the hobbies. Telephones, birth dates and
        // positions follow the names in the same slot order.
        dest.writeString(zzper1_name);
        dest.writeString(zzper2_name);
        dest.writeString(zzper3_name);
        dest.writeString(zzper1_tel);
        dest.writeString(zzper2_tel);
        dest.writeString(zzper3_tel);
        dest.writeString(zzper1_bir);
        dest.writeString(zzper2_bir);
        dest.writeString(zzper3_bir);
        dest.writeString(zzper1_po);
        dest.writeString(zzper2_po);
        dest.writeString(zzper3_po);
        dest.writeString(zzstore_type1);
        dest.writeString(zzstore_type2);
        dest.writeString(zzstore_type3);
        dest.writeString(zzstore_type4);
        dest.writeString(zzsales_channel);
        dest.writeString(zzvisit);
        dest.writeString(zzage);
        dest.writeString(zzinner_area);
        dest.writeString(zzalco);
        dest.writeString(zzcashier_num);
        dest.writeString(zzstorage);
        dest.writeString(zzfld00005v);
        dest.writeString(zztable1);
        dest.writeString(zzbox);
        dest.writeString(zzseat);
        dest.writeString(zzout_area);
        dest.writeString(zzbeer);
        dest.writeString(zzddcl);
        dest.writeString(zzrl);
        dest.writeString(zzxyly);
        dest.writeString(zzgdfl);
        dest.writeString(zzgdfj);
        dest.writeString(zzgeo);
        dest.writeString(zzchain_type);
        dest.writeString(zzcuisine);
        dest.writeString(zzcharacterist);
        dest.writeString(zzchain_name);
        dest.writeString(zzchain_brand);
        dest.writeString(zzchain_tel);
        dest.writeString(zzchain_num);
        dest.writeString(zzchain_qua);
        dest.writeString(zzpersonsume);
        dest.writeString(zzfreezer);
        dest.writeString(zzcharacter);
        dest.writeString(zzwork_willing);
        dest.writeString(zzbigbox_num);
        dest.writeString(zzmidbox_num);
        dest.writeString(zzsmallbox_num);
        dest.writeString(zzdeck_name);
        dest.writeString(zzwhet_chain);
        dest.writeString(zzfld000052);
        dest.writeString(zzopen_time);
        dest.writeString(zzbest_time);
        dest.writeString(zzporn_price1);
        dest.writeString(zzkasystem1);
        // Second coordinate pair. The read side expects it right after zzkasystem1.
        dest.writeString(zzlongitude);
        dest.writeString(zzlatitude);
        dest.writeString(zzdisplay_way1);
        dest.writeString(zzdisplay_way2);
        dest.writeString(zzdisplay_way3);
        dest.writeString(zzdisplay_way4);
        dest.writeString(zzimageid1);
        dest.writeString(zzimageid2);
        dest.writeString(distributor1);
        dest.writeString(distributor2);
        dest.writeString(distributor3);
        dest.writeString(jxs01);
        dest.writeString(jxs02);
        dest.writeString(jxs03);
        dest.writeString(object_id);
        dest.writeString(zzsequence);
        dest.writeString(zzfld0000cg);
        // appuser ends the first run of strings. The region codes follow directly.
        dest.writeString(appuser);
        dest.writeString(zprovince_num);
        dest.writeString(zcity_num);
        dest.writeString(zcounty_num);
        dest.writeString(zzpro_num2);
        dest.writeString(zzpro_name2);
        dest.writeString(zzpro_rank);
        dest.writeString(zzbeerrank);
        dest.writeString(zzprotocol);
        dest.writeString(zzweixin_num);
        dest.writeString(zzorganiztionid);
        dest.writeString(zzdistri_way);
        dest.writeString(zzdeliver_note);
        dest.writeString(zzdeliver_addr);
        dest.writeString(zzcarlimit_desc);
        dest.writeString(zzday_revenue);
        // zzroad's slot, matched by the read that directly follows zzday_revenue in the
        // constructor.
        dest.writeString(zzroad);
        dest.writeString(zzrldc);
        dest.writeString(employee);
        dest.writeString(createname);
        dest.writeString(zappid);
        dest.writeString(zaptype);
        // Status is written after the type and before zzminarea, matching the read sequence.
        dest.writeString(zappstatus);
        dest.writeString(zzminarea);
        dest.writeString(sales_area);
        dest.writeString(sales_org);
        dest.writeString(sales_office);
        // Last of the four sales_ strings. The three lists must come straight after it.
        dest.writeString(sales_group);
        // writeTypedList writes the list size, or -1 for a null list, then each element through
        // its own writeToParcel. Each element has a presence marker, so null entries come back as
        // null.
        dest.writeTypedList(etEmployeeList);
        // Distributor list, written between the employee and supplier lists to match the read
        // order.
        dest.writeTypedList(etDistributorList);
        // Supplier list. Once it is fully written the stream goes back to plain strings.
        dest.writeTypedList(et_supplyer);
        // sales_station is written only after the three variable-length lists, so it is read
        // correctly only if each list's read consumes exactly what its write produced.
        dest.writeString(sales_station);
        // Start of the run of strings from zzprotocolstr to zzwdttheme, in declaration order.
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
        dest.writeString(zzqjttheme);
        // Last plain string in the stream.
        dest.writeString(zzwdttheme);
        // The route list and photos end the stream. Anything added after them must also be added
        // at the end of the Parcel constructor.
        dest.writeTypedList(et_route);
        // Written last so the constructor's final createTypedArrayList call reads it. A null
        // photos list is written as -1 and comes back as null.
        dest.writeTypedList(photos);
    }
}

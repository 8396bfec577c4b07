/*
 * Holds many lookup lists, each a list of BaseDataContentEntity records made of four strings, and
 * carries them across Android Parcel boundaries. Each list lives in a private field and is exposed
 * only through a same-named accessor that returns the stored reference, and the class has no
 * setters. Within this class, the lists get content only from the Parcel constructor.
 * writeToParcel flattens the lists one after another with writeTypedList, and the protected Parcel
 * constructor, reached through CREATOR, rebuilds them with createTypedArrayList in the same
 * sequence. The nested record class follows the same pattern for its four string fields, and the
 * outer class relies on that nested CREATOR to rebuild every element.
 */
package com.zalderio.snowbeer.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field holds the same element type, so the Parcel format is just a chain of typed lists
 * whose meaning comes purely from position. Adding a field means adding it to writeToParcel and to
 * the Parcel constructor at the same relative position, plus an accessor if callers need it.
 */
public class BaseDataEntity implements Parcelable{


    //店内形象
    private List<BaseDataContentEntity> ZPBODY;
    //批发商职级1
    private List<BaseDataContentEntity> ZPRANK;
    //质检项目
    private List<BaseDataContentEntity> ZZINFO;
    //经销商代表素质
    private List<BaseDataContentEntity> ZZCHARACTER ;
    //是否轮换
    private List<BaseDataContentEntity> ZPBACK ;
    //周陈列期次
    private List<BaseDataContentEntity> ZZMERCHANDISING ;
    //经销商市占率
    private List<BaseDataContentEntity> ZZPERCENTAGE ;
    //重点推广（店内形象）
    private List<BaseDataContentEntity> ZPHEAD ;
    //经销商评价
    private List<BaseDataContentEntity> ZZEVALUATION;


    //批发渠道类型细分
    private List<BaseDataContentEntity> ZZGROUP;
    //渠道1
    private List<BaseDataContentEntity> ZZSTORE_TYPE1;
    /**
     * Unlabelled list; in the parcel it travels right after ZZSTORE_TYPE1 and before ZPBRAND, and
     * that position, not this declaration spot, decides where its data is read from.
     */
    private List<BaseDataContentEntity> ZZDISPLAY_WAY1;
    //品牌
    private List<BaseDataContentEntity> ZPBRAND;
    //零售渠道终端类型细分
    private List<BaseDataContentEntity> ZZQUDAO_TYPE;
    //组织类型
    private List<BaseDataContentEntity> ZZTPMOBJECT;
    //采购信息维护
    private List<BaseDataContentEntity> ZZPER1_PO;
    //KA类型
    private List<BaseDataContentEntity> ZZTYPE;
    //餐饮业态
    private List<BaseDataContentEntity> ZZCUISINE;
    //KA
    private List<BaseDataContentEntity> KA;
    //连锁体系
    private List<BaseDataContentEntity> ZZWHET_CHAIN;
    //套餐/常规/
    private List<BaseDataContentEntity> ZZSALES;
    //啤酒皮色
    private List<BaseDataContentEntity> ZPBOTLCOLR;
    //情报
    private List<BaseDataContentEntity> ZDTEL000105;
    //活动属性
    private List<BaseDataContentEntity> ZZCHARACTERISTIC;
    //终端关键客户
    private List<BaseDataContentEntity> ZZONDUTY;
    //通常业态
    private List<BaseDataContentEntity> ZZCHARACTERIST;
    //费用执行方式
    private List<BaseDataContentEntity> ZZQUANTITY;
    //费用发起方式
    private List<BaseDataContentEntity> ZZSPONSOR;
    //啤酒包装
    private List<BaseDataContentEntity> ZPCAP;
    //客户类型
    private List<BaseDataContentEntity> ZZACTI_TYPE;
    //渠道联动
    private List<BaseDataContentEntity> ZZSALES_CHANNEL;
    //计划类型
    private List<BaseDataContentEntity> ZZFLD00005V;
    //业务类型
    private List<BaseDataContentEntity> ZZCLIENT_TYPE;
    //终端流失
    private List<BaseDataContentEntity> ZZZCANCLEREASON;
    // 新啤酒包装类型
    private List<BaseDataContentEntity> ZPBAGTYPE;
    //是否修改地理
    private List<BaseDataContentEntity> ZZGEO;
    /**
     * These six lists carry no label here; in the parcel they follow ZZGEO and precede ZPBOXTYPE
     * in exactly the order ZZWORKENV, ZZDISPLAY_WAY3, ZZDISPLAY_WAY2, ZZPROMOTIONTYPE,
     * ZZAPPEARANCE, ZZITEM.
     */
    private List<BaseDataContentEntity> ZZWORKENV;
    private List<BaseDataContentEntity> ZZDISPLAY_WAY3;
    private List<BaseDataContentEntity> ZZDISPLAY_WAY2;
    private List<BaseDataContentEntity> ZZPROMOTIONTYPE;
    private List<BaseDataContentEntity> ZZAPPEARANCE;
    private List<BaseDataContentEntity> ZZITEM;
    //终端问卷啤酒包装
    private List<BaseDataContentEntity> ZPBOXTYPE;
    //连锁体系
    private List<BaseDataContentEntity> ZZCHAIN_TYPE;
    //啤酒价格区间
    private List<BaseDataContentEntity> ZZPRICE;
    /**
     * Unlabelled list written after ZZPRICE and before ZZSTATUS1 in the parcel sequence.
     */
    private List<BaseDataContentEntity> ZPBRAND1;
    //状态
    private List<BaseDataContentEntity> ZZSTATUS1;
    //竞品供应商
    private List<BaseDataContentEntity> ZDTEL0000FE;
    //终端申请状态描述
    private List<BaseDataContentEntity> ZAPPSTATUS_TERMINAL_APPLY;
    //配送方式
    private List<BaseDataContentEntity> ZZDISTRI_WAY;
    //活动客户类型
    private List<BaseDataContentEntity> ZZORGANIZTIONID;
    //啤酒档次
    private List<BaseDataContentEntity> ZZBEERRANK;
    //提单份量
    private List<BaseDataContentEntity> ZZGDFL;
    //信用来源
    private List<BaseDataContentEntity> ZZXYLY;

    //积欠帐期
    private List<BaseDataContentEntity> ZDTEL0000JY;
    //是否需要上传影像资料
    private List<BaseDataContentEntity> ZDTEL0001YX;
    //是否需要再附加一件赠品
    private List<BaseDataContentEntity> ZDTEL0001YN;
    //帐龄账期
    private List<BaseDataContentEntity> ZDTELCPLX;
    //屏显价格
    private List<BaseDataContentEntity> ZSNEJCJG;
    //审批状态
    private List<BaseDataContentEntity> ZSNESNZDZT;
    //地区支队状态
    private List<BaseDataContentEntity> ZSNEDQZDZT;


    /**
     * Accessors drop the usual get prefix and reuse the field name. They hand back the stored list
     * itself, so a caller that adds or removes items changes this entity's data. They return null
     * whenever the list was null when this entity was written, or when the entity came from the
     * no-argument constructor.
     */
    public List<BaseDataContentEntity> ZSNEDQZDZT() {
        return ZSNEDQZDZT;
    }

    public List<BaseDataContentEntity> ZDTEL0000JY() {
        return ZDTEL0000JY;
    }

    public List<BaseDataContentEntity> ZSNESNZDZT() {
        return ZSNESNZDZT;


    }

    public List<BaseDataContentEntity> ZSNEJCJG() {
        return ZSNEJCJG;
    }

    public List<BaseDataContentEntity> ZDTEL0001YX() {
        return ZDTEL0001YX;
    }

    public List<BaseDataContentEntity> ZDTEL0001YN() {
        return ZDTEL0001YN;
    }

    public List<BaseDataContentEntity> ZDTELCPLX() {
        return ZDTELCPLX;
    }

    public List<BaseDataContentEntity> ZZGDFL() {
        return ZZGDFL;
    }

    public List<BaseDataContentEntity> ZZBEERRANK() {
        return ZZBEERRANK;
    }

    public List<BaseDataContentEntity> ZZXYLY() {
        return ZZXYLY;
    }

    public List<BaseDataContentEntity> ZZORGANIZTIONID() {
        return ZZORGANIZTIONID;
    }

    public List<BaseDataContentEntity> ZAPPSTATUS_TERMINAL_APPLY() {
        return ZAPPSTATUS_TERMINAL_APPLY;
    }

    public List<BaseDataContentEntity> ZDTEL0000FE() {
        return ZDTEL0000FE;
    }

    public List<BaseDataContentEntity> ZZSTATUS1() {
        return ZZSTATUS1;
    }

    /**
     * Same pattern as above: the live field reference, possibly null, with no copying or
     * defaulting.
     */
    public List<BaseDataContentEntity> ZPBODY() {
        return ZPBODY;
    }

    public List<BaseDataContentEntity> ZPRANK() {
        return ZPRANK;
    }


    public List<BaseDataContentEntity> ZZINFO() {
        return ZZINFO;
    }

    public List<BaseDataContentEntity> ZZCHARACTER() {
        return ZZCHARACTER;
    }

    public List<BaseDataContentEntity> ZPBACK() {
        return ZPBACK;
    }

    public List<BaseDataContentEntity> ZZMERCHANDISING() {
        return ZZMERCHANDISING;
    }

    public List<BaseDataContentEntity> ZZPERCENTAGE() {
        return ZZPERCENTAGE;
    }

    public List<BaseDataContentEntity> ZPHEAD() {
        return ZPHEAD;
    }

    public List<BaseDataContentEntity> ZZEVALUATION() {
        return ZZEVALUATION;
    }


    public List<BaseDataContentEntity> ZZGROUP() {
        return ZZGROUP;
    }

    public List<BaseDataContentEntity> ZZSTORE_TYPE1() {
        return ZZSTORE_TYPE1;
    }

    public List<BaseDataContentEntity> ZZDISPLAY_WAY1() {
        return ZZDISPLAY_WAY1;
    }

    public List<BaseDataContentEntity> ZPBRAND() {
        return ZPBRAND;
    }

    public List<BaseDataContentEntity> ZZQUDAO_TYPE() {
        return ZZQUDAO_TYPE;
    }

    public List<BaseDataContentEntity> ZZDISTRI_WAY() {
        return ZZDISTRI_WAY;
    }


    public List<BaseDataContentEntity> ZZTPMOBJECT() {
        return ZZTPMOBJECT;
    }

    public List<BaseDataContentEntity> ZZPER1_PO() {
        return ZZPER1_PO;
    }

    public List<BaseDataContentEntity> ZZTYPE() {
        return ZZTYPE;
    }

    public List<BaseDataContentEntity> ZZCUISINE() {
        return ZZCUISINE;
    }

    public List<BaseDataContentEntity> KA() {
        return KA;
    }

    public List<BaseDataContentEntity> ZZWHET_CHAIN() {
        return ZZWHET_CHAIN;
    }

    public List<BaseDataContentEntity> ZZSALES() {
        return ZZSALES;
    }

    public List<BaseDataContentEntity> ZPBOTLCOLR() {
        return ZPBOTLCOLR;
    }

    public List<BaseDataContentEntity> ZDTEL000105() {
        return ZDTEL000105;
    }

    public List<BaseDataContentEntity> ZZCHARACTERISTIC() {
        return ZZCHARACTERISTIC;
    }

    public List<BaseDataContentEntity> ZZONDUTY() {
        return ZZONDUTY;
    }

    public List<BaseDataContentEntity> ZZCHARACTERIST() {
        return ZZCHARACTERIST;
    }

    public List<BaseDataContentEntity> ZZQUANTITY() {
        return ZZQUANTITY;
    }

    public List<BaseDataContentEntity> ZZSPONSOR() {
        return ZZSPONSOR;
    }

    public List<BaseDataContentEntity> ZPCAP() {
        return ZPCAP;
    }

    public List<BaseDataContentEntity> ZZACTI_TYPE() {
        return ZZACTI_TYPE;
    }

    public List<BaseDataContentEntity> ZZSALES_CHANNEL() {
        return ZZSALES_CHANNEL;
    }

    public List<BaseDataContentEntity> ZZFLD00005V() {
        return ZZFLD00005V;
    }

    public List<BaseDataContentEntity> ZZCLIENT_TYPE() {
        return ZZCLIENT_TYPE;
    }

    public List<BaseDataContentEntity> ZZZCANCLEREASON() {
        return ZZZCANCLEREASON;
    }

    public List<BaseDataContentEntity> ZPBAGTYPE() {
        return ZPBAGTYPE;
    }

    public List<BaseDataContentEntity> ZZGEO() {
        return ZZGEO;
    }


    public List<BaseDataContentEntity> ZZWORKENV() {
        return ZZWORKENV;
    }

    public List<BaseDataContentEntity> ZZDISPLAY_WAY3() {
        return ZZDISPLAY_WAY3;
    }

    public List<BaseDataContentEntity> ZZDISPLAY_WAY2() {
        return ZZDISPLAY_WAY2;
    }

    public List<BaseDataContentEntity> ZZPROMOTIONTYPE() {
        return ZZPROMOTIONTYPE;
    }

    public List<BaseDataContentEntity> ZZAPPEARANCE() {
        return ZZAPPEARANCE;
    }

    public List<BaseDataContentEntity> ZZITEM() {
        return ZZITEM;
    }

    public List<BaseDataContentEntity> ZPBOXTYPE() {
        return ZPBOXTYPE;
    }

    public List<BaseDataContentEntity> ZZCHAIN_TYPE() {
        return ZZCHAIN_TYPE;
    }

    public List<BaseDataContentEntity> ZZPRICE() {
        return ZZPRICE;
    }

    public List<BaseDataContentEntity> ZPBRAND1() {
        return ZPBRAND1;
    }



    /**
     * Leaves every list null, so each accessor on such an instance returns null until the fields
     * are filled by some other route.
     */
    public BaseDataEntity() {
    }

    /**
     * One lookup record of four nullable strings. It is Parcelable on its own so the outer
     * writeTypedList and createTypedArrayList calls can write and rebuild each element through its
     * writeToParcel and CREATOR.
     */
    public static class BaseDataContentEntity implements Parcelable{
        @Override
        public int describeContents() {
            // Zero tells the Android framework the flattened form holds no special objects such as
            // file descriptors; only plain strings are written.
            return 0;
        }
        /**
         * appuser : 1234567
         * description : 描述
         * field : 字段
         * i_if : 名称
         */

        public String appuser;
        /**
         * Fields are public as well as having accessors, so code can assign them directly; either
         * way the values are what writeToParcel sends.
         */
        public String description;
        public String field;
        public String i_if;

        /**
         * Plain accessors with no validation; null is accepted and stored as is.
         */
        public String getAppuser() {
            return appuser;
        }

        public void setAppuser(String appuser) {
            this.appuser = appuser;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getField() {
            return field;
        }

        public void setField(String field) {
            this.field = field;
        }

        public String getI_if() {
            return i_if;
        }

        public void setI_if(String i_if) {
            this.i_if = i_if;
        }

        /*
         * 读取顺序必须与写入顺序一致，不然会出现获取数据出错
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the four strings in a fixed sequence appuser, description, field, i_if. A
            // null string is written as a null marker and comes back as null. Because all four
            // have the String type, swapping two here without swapping them in the Parcel
            // constructor raises no error; values simply land in the wrong field.
            dest.writeString(this.appuser);
            dest.writeString(this.description);
            dest.writeString(this.field);
            dest.writeString(this.i_if);
        }

        public BaseDataContentEntity() {
        }

        /**
         * Reads the strings back in the same sequence writeToParcel used. For example, a record
         * written as appuser then description then field then i_if is restored by four readString
         * calls in that same order. Reading one fewer string would leave the parcel cursor
         * misplaced for whatever the outer list reads next.
         */
        protected BaseDataContentEntity(Parcel in) {
            this.appuser = in.readString();
            this.description = in.readString();
            this.field = in.readString();
            this.i_if = in.readString();
        }

        /**
         * Required by the Parcelable contract; the outer constructor passes this object to
         * createTypedArrayList so each element is rebuilt through the protected constructor.
         */
        public static final Creator<BaseDataContentEntity> CREATOR = new Creator<BaseDataContentEntity>() {
            @Override
            public BaseDataContentEntity createFromParcel(Parcel source) {
                return new BaseDataContentEntity(source);
            }

            @Override
            public BaseDataContentEntity[] newArray(int size) {
                // Only allocates the array; every slot starts as null and is filled by the caller.
                return new BaseDataContentEntity[size];
            }
        };
    }

    /**
     * Returns zero for the same reason as the nested record: nothing but strings and list counts
     * is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /*
     * 读取顺序必须与写入顺序一致，不然会出现获取数据出错
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeTypedList call writes the list length followed by each element, or a negative
        // length for a null list. For example, a ZPBODY holding two records produces a count of 2
        // and then eight strings, and a null ZPBODY produces only the negative marker. That marker
        // lets the reader restore null instead of an empty list.
        dest.writeTypedList(this.ZPBODY);
        dest.writeTypedList(this.ZPRANK);
        dest.writeTypedList(this.ZZINFO);
        dest.writeTypedList(this.ZZCHARACTER);
        dest.writeTypedList(this.ZPBACK);
        dest.writeTypedList(this.ZZMERCHANDISING);
        dest.writeTypedList(this.ZZPERCENTAGE);
        dest.writeTypedList(this.ZPHEAD);
        dest.writeTypedList(this.ZZEVALUATION);
        dest.writeTypedList(this.ZZGROUP);
        dest.writeTypedList(this.ZZSTORE_TYPE1);
        dest.writeTypedList(this.ZZDISPLAY_WAY1);
        dest.writeTypedList(this.ZPBRAND);
        dest.writeTypedList(this.ZZQUDAO_TYPE);
        dest.writeTypedList(this.ZZTPMOBJECT);
        dest.writeTypedList(this.ZZPER1_PO);
        dest.writeTypedList(this.ZZTYPE);
        dest.writeTypedList(this.ZZCUISINE);
        dest.writeTypedList(this.KA);
        dest.writeTypedList(this.ZZWHET_CHAIN);
        dest.writeTypedList(this.ZZSALES);
        dest.writeTypedList(this.ZPBOTLCOLR);
        dest.writeTypedList(this.ZDTEL000105);
        dest.writeTypedList(this.ZZCHARACTERISTIC);
        dest.writeTypedList(this.ZZONDUTY);
        dest.writeTypedList(this.ZZCHARACTERIST);
        dest.writeTypedList(this.ZZQUANTITY);
        dest.writeTypedList(this.ZZSPONSOR);
        dest.writeTypedList(this.ZPCAP);
        dest.writeTypedList(this.ZZACTI_TYPE);
        dest.writeTypedList(this.ZZSALES_CHANNEL);
        dest.writeTypedList(this.ZZFLD00005V);
        dest.writeTypedList(this.ZZCLIENT_TYPE);
        dest.writeTypedList(this.ZZZCANCLEREASON);
        dest.writeTypedList(this.ZPBAGTYPE);
        dest.writeTypedList(this.ZZGEO);
        dest.writeTypedList(this.ZZWORKENV);
        dest.writeTypedList(this.ZZDISPLAY_WAY3);
        dest.writeTypedList(this.ZZDISPLAY_WAY2);
        dest.writeTypedList(this.ZZPROMOTIONTYPE);
        dest.writeTypedList(this.ZZAPPEARANCE);
        dest.writeTypedList(this.ZZITEM);
        dest.writeTypedList(this.ZPBOXTYPE);
        dest.writeTypedList(this.ZZCHAIN_TYPE);
        dest.writeTypedList(this.ZZPRICE);
        dest.writeTypedList(this.ZPBRAND1);
        dest.writeTypedList(this.ZZSTATUS1);
        dest.writeTypedList(this.ZDTEL0000FE);
        dest.writeTypedList(this.ZAPPSTATUS_TERMINAL_APPLY);
        dest.writeTypedList(this.ZZDISTRI_WAY);
        dest.writeTypedList(this.ZZORGANIZTIONID);
        dest.writeTypedList(this.ZZBEERRANK);
        dest.writeTypedList(this.ZZGDFL);
        dest.writeTypedList(this.ZZXYLY);
        // From here the parcel sequence differs from the field declaration sequence: ZDTEL0001YN
        // is written before ZDTEL0001YX even though YX is declared first. Only the pairing with
        // the Parcel constructor matters, so moving a line here requires the same move there.
        dest.writeTypedList(this.ZDTEL0000JY);
        dest.writeTypedList(this.ZDTEL0001YN);
        dest.writeTypedList(this.ZDTEL0001YX);
        dest.writeTypedList(this.ZDTELCPLX);
        dest.writeTypedList(this.ZSNEJCJG);
        dest.writeTypedList(this.ZSNESNZDZT);
        dest.writeTypedList(this.ZSNEDQZDZT);

    }

    /**
     * Rebuilds every list in exactly the sequence writeToParcel used. Since all lists share one
     * element type, a misaligned line does not fail. The contents of one list silently appear
     * under another name, and every later list shifts along with it.
     */
    protected BaseDataEntity(Parcel in) {
        // createTypedArrayList reads the stored count and returns null when it is negative.
        // Otherwise it returns a new ArrayList of that size, built element by element through the
        // nested CREATOR, so an empty list round-trips as empty and a null list as null.
        this.ZPBODY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPRANK = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZINFO = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCHARACTER = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBACK = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZMERCHANDISING = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZPERCENTAGE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPHEAD = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZEVALUATION = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZGROUP = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZSTORE_TYPE1 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZDISPLAY_WAY1 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBRAND = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZQUDAO_TYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZTPMOBJECT = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZPER1_PO = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZTYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCUISINE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.KA = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZWHET_CHAIN = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZSALES = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBOTLCOLR = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZDTEL000105 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCHARACTERISTIC = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZONDUTY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCHARACTERIST = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZQUANTITY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZSPONSOR = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPCAP = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZACTI_TYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZSALES_CHANNEL = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZFLD00005V = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCLIENT_TYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZZCANCLEREASON = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBAGTYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZGEO = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZWORKENV = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZDISPLAY_WAY3 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZDISPLAY_WAY2 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZPROMOTIONTYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZAPPEARANCE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZITEM = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBOXTYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZCHAIN_TYPE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZPRICE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZPBRAND1 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZSTATUS1 = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZDTEL0000FE = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZAPPSTATUS_TERMINAL_APPLY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZDISTRI_WAY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZORGANIZTIONID = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZBEERRANK = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZGDFL = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZZXYLY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZDTEL0000JY = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        // Read in the same YN-then-YX sequence as the write side, not in declaration order; keep
        // these two lines paired with their counterparts in writeToParcel.
        this.ZDTEL0001YN = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZDTEL0001YX = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZDTELCPLX = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZSNEJCJG = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZSNESNZDZT = in.createTypedArrayList(BaseDataContentEntity.CREATOR);
        this.ZSNEDQZDZT = in.createTypedArrayList(BaseDataContentEntity.CREATOR);

    }

    /**
     * Entry point the Android framework uses to rebuild this entity from a Parcel, for example
     * when it is passed between components.
     */
    public static final Creator<BaseDataEntity> CREATOR = new Creator<BaseDataEntity>() {
        @Override
        public BaseDataEntity createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the whole sequence of lists
            // from the parcel's current position.
            return new BaseDataEntity(source);
        }

        @Override
        public BaseDataEntity[] newArray(int size) {
            // Allocates an array of the requested size with every slot null; the framework fills
            // the slots afterwards.
            return new BaseDataEntity[size];
        }
    };
}

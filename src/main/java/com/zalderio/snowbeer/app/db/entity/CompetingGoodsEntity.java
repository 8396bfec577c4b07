/*
 * Holds one competing-product record as 52 nullable fields, a Long id and 51 strings, and lets
 * Android pass it between components through a Parcel. An instance is filled in one of three ways:
 * through the all-argument constructor, through the no-argument constructor plus setters, or by
 * CREATOR, which rebuilds it from a parcel through the protected Parcel constructor. writeToParcel
 * and that constructor work as a pair and must handle the same fields in the same order, because a
 * Parcel carries no field names and each read just takes the next value. No method validates,
 * converts or derives anything, so numeric-looking values such as prices stay as text.
 */
package com.zalderio.snowbeer.app.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 竞品
 */
public class CompetingGoodsEntity implements Parcelable {
    /**
     * Boxed Long, so it may be null. It is the only field that is not a String, which is why the
     * parcel code writes it with writeValue instead of writeString.
     */
    private Long id;
    private String zappid;           //竞品ID
    private String zaptype;          //竞品类型
    private String zbrand;           //品牌
    private String zproductname;     //产品名称
    private String zpshort;          //缩写
    private String zprank;           //竞品等级
    private String zbarcode1;        //条形码1
    private String zbarcode2;        //条形码2
    private String zbarcode3;        //条形码3
    private String zalcohol;         //酒精度
    private String zmalt;            //麦芽汁浓度
    private String zquality;         //质量等级
    private String zpbottleunit;     //瓶标准单位
    private String zpbotlcolr;       //瓶颜色
    private String zphead;
    private String zpbody;           //瓶体
    private String zpback;
    private String zpcap;            //瓶盖
    private String zpbottlevolume;   //瓶容量
    private String zpbagunit;        //袋标准单位
    private String zpbagtype;        //袋规格
    /**
     * Like every other field, this is kept as text. The class never parses it, so any caller doing
     * arithmetic must convert it and cope with null, blank or non-numeric content.
     */
    private String zretailprice;     //零售价
    private String zpbagunitexchange;//袋：标准单位折算
    private String zpboxunit;        //箱标准单位
    private String zpboxunitexchange;//箱：标准单位折算
    private String zpboxtype;        //箱规格
    private String zpromotionprice;  //促销价
    private String zreferenceid;
    private String zpteril;
    private String zpurchaseprice;
    /**
     * zsize1..zsize4 and zunit1..zunit4 are stored and parcelled as independent strings. Nothing
     * in this class ties a size to its unit or checks that both are set.
     */
    private String zsize1;
    private String zunit1;
    private String zsize2;
    private String zunit2;
    private String zsize3;
    private String zunit3;
    private String zsize4;
    private String zunit4;
    private String zguideprice;
    private String zremark;          //备注
    private String createdby;        //创建人
    private String createat;         //创建日期
    /**
     * This field is separate from zimage4Id7 below, even though the two names differ only in the
     * case of one letter. The constructor, the accessors and the parcel code each handle the two
     * as separate values, so setting one leaves the other unchanged.
     */
    private String zimage4id7;       //IMAGE编号7
    private String zappstatus;
    private String zkey;
    private String appuser;
    private String zpPartner;
    /**
     * Holds a value separate from zimage4id7. It has its own constructor parameter, its own
     * accessors and its own position in the parcel.
     */
    private String zimage4Id7;
    private String crdat;
    private String crtim;
    private String zign;

    /**
     * Assigns each argument to the field of the same name, in declaration order. Apart from id,
     * all 51 parameters are String, so a swapped or shifted argument still compiles and silently
     * lands in the wrong field. Callers must pass values in exactly this order.
     */
    public CompetingGoodsEntity(Long id, String zappid, String zaptype, String zbrand, String zproductname,
                                String zpshort, String zprank, String zbarcode1, String zbarcode2, String zbarcode3,
                                String zalcohol, String zmalt, String zquality, String zpbottleunit, String zpbotlcolr,
                                String zphead, String zpbody, String zpback, String zpcap, String zpbottlevolume,
                                String zpbagunit, String zpbagtype, String zretailprice, String zpbagunitexchange,
                                String zpboxunit, String zpboxunitexchange, String zpboxtype, String zpromotionprice,
                                String zreferenceid, String zpteril, String zpurchaseprice, String zsize1, String zunit1,
                                String zsize2, String zunit2, String zsize3, String zunit3, String zsize4, String zunit4,
                                String zguideprice, String zremark, String createdby, String createat, String zimage4id7,
                                String zappstatus, String zkey, String appuser, String zpPartner, String zimage4Id7,
                                String crdat, String crtim, String zign) {
        this.id = id;
        this.zappid = zappid;
        this.zaptype = zaptype;
        this.zbrand = zbrand;
        this.zproductname = zproductname;
        this.zpshort = zpshort;
        this.zprank = zprank;
        this.zbarcode1 = zbarcode1;
        this.zbarcode2 = zbarcode2;
        this.zbarcode3 = zbarcode3;
        this.zalcohol = zalcohol;
        this.zmalt = zmalt;
        this.zquality = zquality;
        this.zpbottleunit = zpbottleunit;
        this.zpbotlcolr = zpbotlcolr;
        this.zphead = zphead;
        this.zpbody = zpbody;
        this.zpback = zpback;
        this.zpcap = zpcap;
        this.zpbottlevolume = zpbottlevolume;
        this.zpbagunit = zpbagunit;
        this.zpbagtype = zpbagtype;
        this.zretailprice = zretailprice;
        this.zpbagunitexchange = zpbagunitexchange;
        this.zpboxunit = zpboxunit;
        this.zpboxunitexchange = zpboxunitexchange;
        this.zpboxtype = zpboxtype;
        this.zpromotionprice = zpromotionprice;
        this.zreferenceid = zreferenceid;
        this.zpteril = zpteril;
        this.zpurchaseprice = zpurchaseprice;
        this.zsize1 = zsize1;
        this.zunit1 = zunit1;
        this.zsize2 = zsize2;
        this.zunit2 = zunit2;
        this.zsize3 = zsize3;
        this.zunit3 = zunit3;
        this.zsize4 = zsize4;
        this.zunit4 = zunit4;
        this.zguideprice = zguideprice;
        this.zremark = zremark;
        this.createdby = createdby;
        this.createat = createat;
        this.zimage4id7 = zimage4id7;
        this.zappstatus = zappstatus;
        this.zkey = zkey;
        this.appuser = appuser;
        this.zpPartner = zpPartner;
        this.zimage4Id7 = zimage4Id7;
        this.crdat = crdat;
        this.crtim = crtim;
        this.zign = zign;
    }

    /**
     * Leaves every field null. Callers then fill the fields through the setters.
     */
    public CompetingGoodsEntity() {
    }

    /**
     * Every accessor in this class is a plain pass-through. Each getter returns the stored
     * reference and each setter overwrites it without checks, so null, blank or malformed values
     * are kept exactly as given.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getZappid() {
        return zappid;
    }

    public void setZappid(String zappid) {
        this.zappid = zappid;
    }

    public String getZaptype() {
        return zaptype;
    }

    public void setZaptype(String zaptype) {
        this.zaptype = zaptype;
    }

    public String getZbrand() {
        return zbrand;
    }

    public void setZbrand(String zbrand) {
        this.zbrand = zbrand;
    }

    public String getZproductname() {
        return zproductname;
    }

    public void setZproductname(String zproductname) {
        this.zproductname = zproductname;
    }

    public String getZpshort() {
        return zpshort;
    }

    public void setZpshort(String zpshort) {
        this.zpshort = zpshort;
    }

    public String getZprank() {
        return zprank;
    }

    public void setZprank(String zprank) {
        this.zprank = zprank;
    }

    public String getZbarcode1() {
        return zbarcode1;
    }

    public void setZbarcode1(String zbarcode1) {
        this.zbarcode1 = zbarcode1;
    }

    public String getZbarcode2() {
        return zbarcode2;
    }

    public void setZbarcode2(String zbarcode2) {
        this.zbarcode2 = zbarcode2;
    }

    public String getZbarcode3() {
        return zbarcode3;
    }

    public void setZbarcode3(String zbarcode3) {
        this.zbarcode3 = zbarcode3;
    }

    public String getZalcohol() {
        return zalcohol;
    }

    public void setZalcohol(String zalcohol) {
        this.zalcohol = zalcohol;
    }

    public String getZmalt() {
        return zmalt;
    }

    public void setZmalt(String zmalt) {
        this.zmalt = zmalt;
    }

    public String getZquality() {
        return zquality;
    }

    public void setZquality(String zquality) {
        this.zquality = zquality;
    }

    public String getZpbottleunit() {
        return zpbottleunit;
    }

    public void setZpbottleunit(String zpbottleunit) {
        this.zpbottleunit = zpbottleunit;
    }

    public String getZpbotlcolr() {
        return zpbotlcolr;
    }

    public void setZpbotlcolr(String zpbotlcolr) {
        this.zpbotlcolr = zpbotlcolr;
    }

    public String getZphead() {
        return zphead;
    }

    public void setZphead(String zphead) {
        this.zphead = zphead;
    }

    public String getZpbody() {
        return zpbody;
    }

    public void setZpbody(String zpbody) {
        this.zpbody = zpbody;
    }

    public String getZpback() {
        return zpback;
    }

    public void setZpback(String zpback) {
        this.zpback = zpback;
    }

    public String getZpcap() {
        return zpcap;
    }

    public void setZpcap(String zpcap) {
        this.zpcap = zpcap;
    }

    public String getZpbottlevolume() {
        return zpbottlevolume;
    }

    public void setZpbottlevolume(String zpbottlevolume) {
        this.zpbottlevolume = zpbottlevolume;
    }

    public String getZpbagunit() {
        return zpbagunit;
    }

    public void setZpbagunit(String zpbagunit) {
        this.zpbagunit = zpbagunit;
    }

    public String getZpbagtype() {
        return zpbagtype;
    }

    public void setZpbagtype(String zpbagtype) {
        this.zpbagtype = zpbagtype;
    }

    /**
     * Returns the stored text unparsed. For example, a value of "3.50" comes back as that string,
     * not as a number.
     */
    public String getZretailprice() {
        return zretailprice;
    }

    public void setZretailprice(String zretailprice) {
        this.zretailprice = zretailprice;
    }

    public String getZpbagunitexchange() {
        return zpbagunitexchange;
    }

    /**
     * Stores the bag conversion value as given. No accessor computes anything with it or relates
     * it to the bag unit.
     */
    public void setZpbagunitexchange(String zpbagunitexchange) {
        this.zpbagunitexchange = zpbagunitexchange;
    }

    public String getZpboxunit() {
        return zpboxunit;
    }

    public void setZpboxunit(String zpboxunit) {
        this.zpboxunit = zpboxunit;
    }

    public String getZpboxunitexchange() {
        return zpboxunitexchange;
    }

    /**
     * Stores the box conversion text as given. As with the bag conversion, no arithmetic happens
     * in this class.
     */
    public void setZpboxunitexchange(String zpboxunitexchange) {
        this.zpboxunitexchange = zpboxunitexchange;
    }

    public String getZpboxtype() {
        return zpboxtype;
    }

    public void setZpboxtype(String zpboxtype) {
        this.zpboxtype = zpboxtype;
    }

    public String getZpromotionprice() {
        return zpromotionprice;
    }

    public void setZpromotionprice(String zpromotionprice) {
        this.zpromotionprice = zpromotionprice;
    }

    public String getZreferenceid() {
        return zreferenceid;
    }

    public void setZreferenceid(String zreferenceid) {
        this.zreferenceid = zreferenceid;
    }

    public String getZpteril() {
        return zpteril;
    }

    public void setZpteril(String zpteril) {
        this.zpteril = zpteril;
    }

    /**
     * Returned as raw text, like the retail and promotion prices. Any comparison between prices
     * has to be done by the caller after parsing.
     */
    public String getZpurchaseprice() {
        return zpurchaseprice;
    }

    public void setZpurchaseprice(String zpurchaseprice) {
        this.zpurchaseprice = zpurchaseprice;
    }

    public String getZsize1() {
        return zsize1;
    }

    public void setZsize1(String zsize1) {
        this.zsize1 = zsize1;
    }

    public String getZunit1() {
        return zunit1;
    }

    public void setZunit1(String zunit1) {
        this.zunit1 = zunit1;
    }

    public String getZsize2() {
        return zsize2;
    }

    public void setZsize2(String zsize2) {
        this.zsize2 = zsize2;
    }

    public String getZunit2() {
        return zunit2;
    }

    public void setZunit2(String zunit2) {
        this.zunit2 = zunit2;
    }

    public String getZsize3() {
        return zsize3;
    }

    public void setZsize3(String zsize3) {
        this.zsize3 = zsize3;
    }

    public String getZunit3() {
        return zunit3;
    }

    public void setZunit3(String zunit3) {
        this.zunit3 = zunit3;
    }

    public String getZsize4() {
        return zsize4;
    }

    public void setZsize4(String zsize4) {
        this.zsize4 = zsize4;
    }

    public String getZunit4() {
        return zunit4;
    }

    public void setZunit4(String zunit4) {
        this.zunit4 = zunit4;
    }

    public String getZguideprice() {
        return zguideprice;
    }

    public void setZguideprice(String zguideprice) {
        this.zguideprice = zguideprice;
    }

    public String getZremark() {
        return zremark;
    }

    public void setZremark(String zremark) {
        this.zremark = zremark;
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
     * Returns the lower-case-i field only. To read the other image field, use getZimage4Id7.
     */
    public String getZimage4id7() {
        return zimage4id7;
    }

    public void setZimage4id7(String zimage4id7) {
        this.zimage4id7 = zimage4id7;
    }

    public String getZappstatus() {
        return zappstatus;
    }

    public void setZappstatus(String zappstatus) {
        this.zappstatus = zappstatus;
    }

    public String getZkey() {
        return zkey;
    }

    public void setZkey(String zkey) {
        this.zkey = zkey;
    }

    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    public String getZpPartner() {
        return zpPartner;
    }

    public void setZpPartner(String zpPartner) {
        this.zpPartner = zpPartner;
    }

    public String getZimage4Id7() {
        return zimage4Id7;
    }

    /**
     * Writes only the capital-I field. The value read by getZimage4id7 stays unchanged.
     */
    public void setZimage4Id7(String zimage4Id7) {
        this.zimage4Id7 = zimage4Id7;
    }

    public String getCrdat() {
        return crdat;
    }

    public void setCrdat(String crdat) {
        this.crdat = crdat;
    }

    public String getCrtim() {
        return crtim;
    }

    public void setCrtim(String crtim) {
        this.crtim = crtim;
    }

    public String getZign() {
        return zign;
    }

    /**
     * Last setter. Like the others, it accepts null, and a null set here is written to and read
     * back from a parcel as null.
     */
    public void setZign(String zign) {
        this.zign = zign;
    }

    /**
     * Android finds this public static field by the exact name CREATOR when reading the object
     * from a Parcel. Renaming or removing it makes unparcelling fail at runtime.
     */
    public static final Creator<CompetingGoodsEntity> CREATOR = new Creator<CompetingGoodsEntity>() {
        @Override
        public CompetingGoodsEntity createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which reads the values back in the
            // order writeToParcel wrote them.
            return new CompetingGoodsEntity(source);
        }

        @Override
        public CompetingGoodsEntity[] newArray(int size) {
            // Returns an array of the requested length whose slots are all null. The caller fills
            // them.
            return new CompetingGoodsEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened form contains no file descriptors. This holds because only a Long
        // and strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag along with the value and accepts null, so a missing id
        // survives the round trip. The constructor reads it back with readValue, which expects
        // exactly this tagged form.
        dest.writeValue(this.id);
        // From here on, all 51 strings are written in field-declaration order. writeString accepts
        // null, and readString returns it as null. If a field is added, removed or moved here, the
        // same change must be made at the same position in the Parcel constructor.
        dest.writeString(this.zappid);
        dest.writeString(this.zaptype);
        dest.writeString(this.zbrand);
        dest.writeString(this.zproductname);
        dest.writeString(this.zpshort);
        dest.writeString(this.zprank);
        dest.writeString(this.zbarcode1);
        dest.writeString(this.zbarcode2);
        dest.writeString(this.zbarcode3);
        dest.writeString(this.zalcohol);
        dest.writeString(this.zmalt);
        dest.writeString(this.zquality);
        dest.writeString(this.zpbottleunit);
        dest.writeString(this.zpbotlcolr);
        dest.writeString(this.zphead);
        dest.writeString(this.zpbody);
        dest.writeString(this.zpback);
        dest.writeString(this.zpcap);
        dest.writeString(this.zpbottlevolume);
        dest.writeString(this.zpbagunit);
        dest.writeString(this.zpbagtype);
        dest.writeString(this.zretailprice);
        dest.writeString(this.zpbagunitexchange);
        dest.writeString(this.zpboxunit);
        dest.writeString(this.zpboxunitexchange);
        dest.writeString(this.zpboxtype);
        dest.writeString(this.zpromotionprice);
        dest.writeString(this.zreferenceid);
        dest.writeString(this.zpteril);
        dest.writeString(this.zpurchaseprice);
        dest.writeString(this.zsize1);
        dest.writeString(this.zunit1);
        dest.writeString(this.zsize2);
        dest.writeString(this.zunit2);
        dest.writeString(this.zsize3);
        dest.writeString(this.zunit3);
        dest.writeString(this.zsize4);
        dest.writeString(this.zunit4);
        dest.writeString(this.zguideprice);
        dest.writeString(this.zremark);
        dest.writeString(this.createdby);
        dest.writeString(this.createat);
        // Both image fields are written, lower-case-i first. The Parcel constructor reads them
        // back in this same relative order.
        dest.writeString(this.zimage4id7);
        dest.writeString(this.zappstatus);
        dest.writeString(this.zkey);
        dest.writeString(this.appuser);
        dest.writeString(this.zpPartner);
        dest.writeString(this.zimage4Id7);
        dest.writeString(this.crdat);
        dest.writeString(this.crtim);
        // Final value written, so zign must also be the constructor's final read. If the reads
        // fall out of step anywhere earlier, values shift into neighbouring fields.
        dest.writeString(this.zign);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. The
     * first read is the id, the second zappid, and so on through zign. If one read is dropped,
     * every later field receives its neighbour's value. For example, removing the zbrand read
     * would put the product name into zbrand.
     */
    protected CompetingGoodsEntity(Parcel in) {
        // readValue returns Object, so the result is cast. Long's class loader is enough here
        // because a boxed Long needs no application classes. A null id comes back as null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.zappid = in.readString();
        this.zaptype = in.readString();
        this.zbrand = in.readString();
        this.zproductname = in.readString();
        this.zpshort = in.readString();
        this.zprank = in.readString();
        this.zbarcode1 = in.readString();
        this.zbarcode2 = in.readString();
        this.zbarcode3 = in.readString();
        this.zalcohol = in.readString();
        this.zmalt = in.readString();
        this.zquality = in.readString();
        this.zpbottleunit = in.readString();
        this.zpbotlcolr = in.readString();
        this.zphead = in.readString();
        this.zpbody = in.readString();
        this.zpback = in.readString();
        this.zpcap = in.readString();
        this.zpbottlevolume = in.readString();
        this.zpbagunit = in.readString();
        this.zpbagtype = in.readString();
        this.zretailprice = in.readString();
        this.zpbagunitexchange = in.readString();
        this.zpboxunit = in.readString();
        this.zpboxunitexchange = in.readString();
        this.zpboxtype = in.readString();
        this.zpromotionprice = in.readString();
        this.zreferenceid = in.readString();
        this.zpteril = in.readString();
        this.zpurchaseprice = in.readString();
        this.zsize1 = in.readString();
        this.zunit1 = in.readString();
        this.zsize2 = in.readString();
        this.zunit2 = in.readString();
        this.zsize3 = in.readString();
        this.zunit3 = in.readString();
        this.zsize4 = in.readString();
        this.zunit4 = in.readString();
        this.zguideprice = in.readString();
        this.zremark = in.readString();
        this.createdby = in.readString();
        this.createat = in.readString();
        this.zimage4id7 = in.readString();
        this.zappstatus = in.readString();
        this.zkey = in.readString();
        this.appuser = in.readString();
        this.zpPartner = in.readString();
        this.zimage4Id7 = in.readString();
        this.crdat = in.readString();
        this.crtim = in.readString();
        // The 52nd read, matching the 52nd write in writeToParcel. Both methods must keep the same
        // count.
        this.zign = in.readString();
    }
}

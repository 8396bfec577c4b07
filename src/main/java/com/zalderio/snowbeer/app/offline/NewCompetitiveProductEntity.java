/*
 * Models a request body for creating a competing-product record: the outer object pairs an
 * app-user string with one nested CsComprod record, and CsComprod holds a flat set of string
 * fields, each reached through a getter and setter pair. Nothing here validates, parses or
 * converts values, so numbers, dates and prices all stay as text, and every field starts null
 * until a setter assigns it. The outer and nested appuser fields are separate, so callers must set
 * each one they need.
 */
package com.zalderio.snowbeer.app.offline;

/**
 * 新建竞品 的 Entity
 */

public class NewCompetitiveProductEntity {


    /**
     * App-user value for the outer object; it is independent of CsComprod.appuser, so setting one
     * leaves the other unchanged.
     */
    private String appuser;

    /**
     * The single nested record; it stays null until setCs_comprod is called, since no constructor
     * or initializer assigns it.
     */
    private CsComprod cs_comprod;


    public String getAppuser() {
        return appuser;
    }

    public void setAppuser(String appuser) {
        this.appuser = appuser;
    }

    /**
     * Stores the caller's reference as is, so later changes made through that CsComprod instance
     * are seen here too; the outer class has no getter, so the shown code only writes this field.
     */
    public void setCs_comprod(CsComprod cs_comprod) {
        this.cs_comprod = cs_comprod;
    }

    /**
     * Static nested class, so instances can be built without an outer object and then attached
     * with setCs_comprod. Its fields have no access modifier, so code in the same package can read
     * and write them directly, bypassing the accessors, which add no checks of their own.
     */
    public static class CsComprod {
        /**
         * Distinct from the outer appuser field; a null here stays null, with no fallback to the
         * outer value.
         */
        String  appuser;//登陆员工
        String   zappid;//APP主键
        String   zaptype;//APP标识
        String   zbrand;//品牌
        String   zproductname;//中文名称
        String   zpshort;//英文名称
        String   zprank;//档次
        /**
         * The three barcode slots are separate fields with no ordering or uniqueness enforced, so
         * duplicates or gaps are stored exactly as given.
         */
        String   zbarcode1;//条码编号1
        String   zbarcode2;//条码编号2
        String   zbarcode3;//条码编号3
        /**
         * Numeric-looking values such as this one and zmalt are kept as raw strings, so a value
         * like "4.5" is never parsed or range-checked here.
         */
        String   zalcohol;//酒精度数
        String   zmalt;//麦芽度
        String   zquality;//质量级别
        String   zpbottle_unit;//最小包装单位
        String   zpbotlcolr;//瓶子颜色
        String   zphead;//顶部样式
        String   zpbody;//主体样式
        String   zpback;//背面样式
        String   zpcap;//盖子样式
        String   zpbottle_volume;//容量
        String   zpbagunit;//大包装单位
        String   zpbagtype;//大包装类型
        /**
         * Bag and box exchange rates sit in two separate fields; nothing in the code ties either
         * rate to its unit field, so keeping them consistent is up to the caller.
         */
        String   zpbagunit_exchange;//兑换率
        String   zpboxunit;//中包装单位
        String   zpboxunit_exchange;//兑换率
        String   zpboxtype;//中包装类型
        /**
         * This and the purchase, guide and retail prices are plain strings; the class does no
         * currency or decimal handling.
         */
        String   zpromotionprice;//促销价格（单位包装）
        String   zreferenceid;//物料号
        String   zp_teril;//品项
        String   zp_partner;//分销商
        String   zpurchaseprice;//采购价
        /**
         * The four size and unit pairs are matched only by their numeric suffix; nothing requires
         * a pair to be filled together, so one side may be null while the other is set.
         */
        String   zsize1;//特价范围1
        String   zunit1;//价格范围1
        String   zsize2;//特价范围2
        String   zunit2;//价格范围2
        String   zsize3;//特价范围3
        String   zunit3;//价格范围3
        String   zsize4;//特价范围4
        String   zunit4;//价格范围4
        String   zguideprice;//指导价
        String   zremark;//备注信息
        String   createdby;//创建人用户名
        /**
         * The format named in the field comment is not enforced; setCreateat stores whatever
         * string it receives, including an empty one, unchanged.
         */
        String   createat;//创建时间 yyyyMMdd
        /**
         * Five image slots, one string each; nothing checks that earlier slots are filled before
         * later ones.
         */
        String   zimage4id7_1;//图片1
        String   zimage4id7_2;//图片2
        String   zimage4id7_3;//图片3
        String   zimage4id7_4;//图片4
        String   zimage4id7_5;//图片5
        String   zappstatus;//APP状态
        /**
         * Server-side date and time are two separate strings; nothing here combines them or fills
         * them in automatically.
         */
        String   crdat;//服务器创建日期
        String   crtim;//服务器创建时间
        /**
         * The delete marker is a string, not a boolean, so its meaning depends entirely on the
         * values callers put in it.
         */
        String   sign;//删除标记
        String   zkey;//主键
        /**
         * Retail price string; its accessors sit between the bag-type and bag-exchange accessors
         * rather than beside the other price accessors.
         */
        String   zretailprice;

        /**
         * Each getter returns the stored reference unchanged, including null when the matching
         * setter was never called.
         */
        public String getZappid() {
            return zappid;
        }

        /**
         * Each setter overwrites the field with no null or format check, so passing null clears a
         * previous value.
         */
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

        public String getZpbottle_unit() {
            return zpbottle_unit;
        }

        public void setZpbottle_unit(String zpbottle_unit) {
            this.zpbottle_unit = zpbottle_unit;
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

        public String getZpbottle_volume() {
            return zpbottle_volume;
        }

        public void setZpbottle_volume(String zpbottle_volume) {
            this.zpbottle_volume = zpbottle_volume;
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
         * Accessors for the last-declared field appear here out of declaration order; their
         * position has no effect on behaviour.
         */
        public String getZretailprice() {
            return zretailprice;
        }

        public void setZretailprice(String zretailprice) {
            this.zretailprice = zretailprice;
        }

        public String getZpbagunit_exchange() {
            return zpbagunit_exchange;
        }

        public void setZpbagunit_exchange(String zpbagunit_exchange) {
            this.zpbagunit_exchange = zpbagunit_exchange;
        }

        public String getZpboxunit() {
            return zpboxunit;
        }

        public void setZpboxunit(String zpboxunit) {
            this.zpboxunit = zpboxunit;
        }

        public String getZpboxunit_exchange() {
            return zpboxunit_exchange;
        }

        public void setZpboxunit_exchange(String zpboxunit_exchange) {
            this.zpboxunit_exchange = zpboxunit_exchange;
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

        public String getZp_teril() {
            return zp_teril;
        }

        public void setZp_teril(String zp_teril) {
            this.zp_teril = zp_teril;
        }

        public String getZp_partner() {
            return zp_partner;
        }

        public void setZp_partner(String zp_partner) {
            this.zp_partner = zp_partner;
        }

        public String getZpurchaseprice() {
            return zpurchaseprice;
        }

        public void setZpurchaseprice(String zpurchaseprice) {
            this.zpurchaseprice = zpurchaseprice;
        }

        /**
         * The zsize1 to zsize4 and zunit1 to zunit4 accessors all follow the same pattern;
         * changing one pair never touches the others.
         */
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

        /**
         * Returns the creation text exactly as stored, without parsing it as a date.
         */
        public String getCreateat() {
            return createat;
        }

        public void setCreateat(String createat) {
            this.createat = createat;
        }

        public String getZimage4id7_1() {
            return zimage4id7_1;
        }

        public void setZimage4id7_1(String zimage4id7_1) {
            this.zimage4id7_1 = zimage4id7_1;
        }

        public String getZimage4id7_2() {
            return zimage4id7_2;
        }

        public void setZimage4id7_2(String zimage4id7_2) {
            this.zimage4id7_2 = zimage4id7_2;
        }

        public String getZimage4id7_3() {
            return zimage4id7_3;
        }

        public void setZimage4id7_3(String zimage4id7_3) {
            this.zimage4id7_3 = zimage4id7_3;
        }

        public String getZimage4id7_4() {
            return zimage4id7_4;
        }

        public void setZimage4id7_4(String zimage4id7_4) {
            this.zimage4id7_4 = zimage4id7_4;
        }

        public String getZimage4id7_5() {
            return zimage4id7_5;
        }

        public void setZimage4id7_5(String zimage4id7_5) {
            this.zimage4id7_5 = zimage4id7_5;
        }

        public String getZappstatus() {
            return zappstatus;
        }

        public void setZappstatus(String zappstatus) {
            this.zappstatus = zappstatus;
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

        /**
         * Returns the delete-marker string as stored; callers must compare its text themselves.
         */
        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        /**
         * Returns the key string as stored; nothing here keeps it unique or non-null.
         */
        public String getZkey() {
            return zkey;
        }

        public void setZkey(String zkey) {
            this.zkey = zkey;
        }

        /**
         * Accessors for the nested appuser, declared last; they read and write only
         * CsComprod.appuser, never the outer object's field.
         */
        public String getAppuser() {
            return appuser;
        }

        public void setAppuser(String appuser) {
            this.appuser = appuser;
        }
    }
}

/*
 * Builds the home screen's item lists for each user role as flat lists of HomeSection entries for
 * a section/multi-item adapter. Each role method scans the logged-in user's menu codes from
 * Global.getUser().getMenus() against a role-specific code array. It then appends a fixed sequence
 * of numbered item-type entries that wrap placeholder objects, and when a code matches it also
 * inserts the tiles that getList returns. getList reads the same menu list again and emits one
 * type-0 HomeSection, wrapping a HomeBean of icon, label and code, for each granted code, in the
 * order written in its code. Global switches (isShowYj, isShowBucketBeer) add further entries, so
 * every result depends on the current user and those switches at call time.
 */
package com.zalderio.snowbeer.app.model;

import android.content.Context;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.entity.bean.MenusBean;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.UIUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 新的首页展示实体
 */

public class HomeNewModel  extends BaseModel{
    /**
     * The Context goes to BaseModel; the menu builders below are static, so they can be called
     * without an instance.
     */
    public HomeNewModel(Context activity) {
        super(activity);
    }

    /**
     * 业务看板权限
     */

    public static   final String YWKB = "YWKB"; //业务看板
    /*<-----------------------------------业代权限  开始------------------------------------>*/
    public static   final String ZSNJHRW = "ZSNJHRW"; //路线计划
    public static   final String ZSNWDZD = "ZSNWDZD"; //我的终端
    public static   final String ZSNFJZD = "ZSNFJZD"; //附近终端
    public static   final String ZSNJXSBF = "ZSNJXSBF"; //拜访经销商
    public static   final String ZSNRW = "ZSNRW"; //任务
    public static   final String ZSNSIJL = "ZSNSIJL"; //变更记录
    public static   final String ZSNGZXJ = "ZSNGZXJ"; //工作小结
    public static   final String ZSNBB = "ZSNBB";     //报表分析
    public static   final String ZSNTZDKF = "ZSNTZDKF";//拓展终端
    public static   final String ZSNHTSC = "ZSNHTSC";  //合同上传
    public static   final String ZSNZDDD = "ZSNZDDD";   //终端订单
    public static   final String ZSNYDZXJL = "ZSNYDZXJL";//业代执行记录
    public static   final String XZSKU = "XZSKU";     //新增sku
    public static   final String ZSNFNCX = "ZSNFNCX";   //代表动能查询
    public static   final String ZSNXYWKB = "ZSNXYWKB"; //代表业务看板
    public static   final String SKUCX = "SKUCX";
    /*<-----------------------------------业代权限  结束------------------------------------>*/

    /*<-----------------------------------办事处代表权限  开始------------------------------------>*/
    public static   final String CXYPBJKQ = "CXYPBJKQ"; //促销员盘货
    public static   final String ZSNDCBB = "ZSNDCBB";   //报表和发放物料
    public static   final String ZSNBFJH = "ZSNBFJH";   //办事处代表拜访计划

    public static   final String ZSNJXSDC = "ZSNJXSDC"; //经销商稽查
    public static   final String ZSNZDDC = "ZSNZDDC" ;  //终端稽查
    public static   final String ZSNFJZDD = "ZSNFJZDD"; //办事处附近终端
    public static   final String ZSNDCGZ = "ZSNDCGZ";   //稽查与跟踪
    public static   final String ZSNDYWKB = "ZSNDYWKB"; //动销组代表业务看板
    public static   final String ZSNDFNCX = "ZSNDFNCX"; //动销组代表动能查询
    /*<-----------------------------------办事处代表权限  结束------------------------------------>*/


    /*<-----------------------------------外呗权限  开始------------------------------------>*/
    public static   final String ZSNZDLBC = "ZSNZDLBC"; //终端列表 外呗权限
    public static   final String ZSNFJZDC = "ZSNFJZDC"; //附近终端 外呗权限
    /*<-----------------------------------外呗权限  结束------------------------------------>*/


    /*<-----------------------------------分销经理权限  开始------------------------------------>*/
    public static   final String ZSGZRW = "ZSGZRW";   //工作日程
    public static   final String ZSNFXBB = "ZSNFXBB"; //报表分析
    public static   final String ZSNBFGL = "ZSNBFGL"; //业务员管理

    public static   final String ZZZDZF = "ZZZDZF";     //终端走访
    public static   final String ZZJXSZF = "ZZJXSZF";   //经销商走访
    public static   final String ZSNTYDSP = "ZSNTYDSP"; //月度销售计划
    public static   final String ZSNGGZXJ = "ZSNGGZXJ"; //工作小结
    public static   final String ZSNJXCBB = "ZSNJXCBB"; //进销存报表

    public static   final String ZSNTZDHY = "ZSNTZDHY"; //终端会议
    public static   final String ZSNRYGL = "ZSNRYGL";   //人员管理

    public static   final String ZSNFJZDG = "ZSNFJZDG"; //附近终端   分销经理管理权限
    public static   final String ZSNGYWKB = "ZSNGYWKB"; //业务看板     分销经理管理权限
    public static   final String ZSNGFNCX = "ZSNGFNCX"; //动能查询     分销经理管理权限
    public static   final String ZSNGFNJC = "ZSNGFNJC"; //动能校正     分销经理管理权限
    public static   final String ZSNJHBF = "ZSNJHBF";   //拜访计划
    public static   final String ZSNGYJXX = "ZSNGYJXX"; //洋酒消息     分销经理管理权限
    public static   final String ZBARREL = "ZBARREL"; //桶啤业务
    /*<-----------------------------------分销经理权限  结束------------------------------------>*/


    /*<-----------------------------------分销协奏代表权限  开始------------------------------------>*/

    public static   final String ZSNCXY = "ZSNCXY";   //我的促销员

    /*<-----------------------------------分销协奏代表权限  结束------------------------------------>*/
    public  static   final String  ZSNSDHYS = "ZSNSDHYS"; //灯箱门头检查
    public  static   final String  ZSNDZCXP = "ZSNDZCXP"; //大众促销品派发
    public  static  final String  FYPTDZQ = "FYPTDZQ";   //费用谈电子签
    public  static  final String  ZSNXYZX = "ZSNXYZX";   //协议执行
    public  static  final String  ZSNCXZX = "ZSNCXZX";   //促销执行
    public  static  final String  ZSNDZQ = "ZSNDZQ";     //电子签

    public  static  final String  ZSNZXJH = "ZSNZXJH";     //执行计划新增任务

    public  static  final String  ZSNFYPTXYZX = "ZSNFYPTXYZX";     //费用谈协议执行

    /**
     * Holds only YWKB, the same code that getNoAssistantMenu puts on its single tile.
     */
    public static String[] listNoAssistant = new String[]{YWKB,
    };

    /**
     * Any one of these codes in the user's menus makes getSalesBean add its tile blocks. XZSKU and
     * ZSNFNCX are drawn by getList(0) but are not listed here, so on their own they do not open
     * the block. ZSNJHBF is listed here, yet neither getList(0) nor getList(4) draws it.
     */
    public static String[] listSales = new String[]{ZSNBB,ZSNCXY,ZSNFJZD,ZSNGZXJ,ZSNJHBF,ZSNJHRW
            ,ZSNJXSBF,ZSNRW,ZSNSDHYS,ZSNWDZD,FYPTDZQ,ZSNTZDKF,ZSNXYZX,ZSNDZCXP,ZSNCXZX,ZSNDZQ,ZSNHTSC,
            ZSNZDDD,ZSNYDZXJL,ZSNZXJH, ZSNXYWKB,ZSNFYPTXYZX};

    /**
     * Trigger set for getSupervisionBean; getList(1) draws only ZSNZDDC, ZSNFJZDD, ZSNJXSDC,
     * ZSNDCBB, ZSNDYWKB and ZSNDFNCX, so a user holding only ZSNDCGZ, for example, gets the
     * block's surrounding entries with no tiles inside.
     */
    public static String[] listSteers = new String[]{ZSNJXSDC,ZSNZDDC,ZSNFJZDD,ZSNDCGZ,CXYPBJKQ,ZSNDCBB,ZSNBFJH,ZSNXYWKB, ZSNDYWKB,ZSNDFNCX};

    /**
     * Trigger set for getManageBean; getList(2) also draws ZSNFJZDG, ZSNBFJH and ZSNJXCBB, which
     * are not listed here, so those codes alone leave the block closed.
     */
    public static String[] listManages = new String[]{ZSGZRW,ZSNFXBB,ZSNBFGL,ZZZDZF,ZZJXSZF,ZSNTYDSP,ZSNGGZXJ,ZSNTZDHY,ZSNSIJL
            ,ZSNRYGL,ZSNXYWKB,ZSNGYWKB,ZSNGFNCX,ZSNGFNJC,ZSNGYJXX};

    /**
     * Trigger set for getWbSupervisionBean; getList(3) draws exactly these two codes.
     */
    public static String[] listSteerswb = new String[]{ZSNZDLBC,ZSNFJZDC};


    /**
     * getList's type argument uses the same numbering, 0 for TYPE_SALES through 4 for TYPE_SALES2,
     * though the builders pass the literal numbers rather than these names.
     */
    private static final int TYPE_SALES = 0;            //业代
    private static final int TYPE_SUPERVISION = 1;      //办事处  拜访与物料
    private static final int TYPE_MANAGE = 2;           //分销经理
    private static final int TYPE_SUPERVISION_WB = 3;    //外呗
    private static final int TYPE_SALES2 = 4;            //分销协助



    /**
     * Returns a one-element list with a type-0 YWKB tile, whatever the user's menus hold.
     */
    public static  List<HomeSection> getNoAssistantMenu(){
        List<HomeSection> datas = Lists.newArrayList();
        datas.add(new HomeSection(new HomeBean(R.drawable.ic_ywkb, UIUtils.getString(R.string.business_kanban),"YWKB"), 0));
        return datas;
    }


    /**
     * Sales-rep layout. Example with isShowYj off, bucket beer off and menus [ZSNWDZD, ZSNXYZX]:
     * ZSNWDZD matches listSales, so the result is types 19, 12, 8, 2, 15, the ZSNWDZD tile, 5, 2,
     * 16, the ZSNXYZX tile, 5, 2, 1. With no matching code and bucket beer on, it is 19, 12, 8, 16
     * and the ZBARREL tile.
     */
    public  static  List<HomeSection> getSalesBean(){
        boolean isSalesAssistant = false;
        // Global.getUser() is dereferenced directly, so a user must be loaded before any builder
        // runs; only a null menu list is handled.
        List<MenusBean> menuesbean = Global.getUser().getMenus();
        // Null or empty menus leave the flag false, so only the fixed entries are returned; the
        // loop keeps going after a match, which does not change the outcome.
        if (menuesbean != null && menuesbean.size() > 0) {
            int totalMenues = menuesbean.size();
            for (int i = 0; i < totalMenues; i++) {
                String fieldname = menuesbean.get(i).getFieldName();
                if (Arrays.asList(listSales).contains(fieldname)) {
                    isSalesAssistant = true;
                }
            }
        }
        List<HomeSection> datas_sales = Lists.newArrayList();
        // With the isShowYj switch on, a type-20 entry goes ahead of everything else, shifting
        // every later position by one.
        if(Global.isShowYj()){
            datas_sales.add(new HomeSection(new Object(),20));
        }

        datas_sales.add(new HomeSection(new Object(),19));
        datas_sales.add(new HomeSection(new Object(),12));
        datas_sales.add(new HomeSection(new Object(),8));
        // Insertion order is display order: getList(0) tiles sit between types 15 and 5, and
        // getList(4) tiles between 16 and 5; getList(4) appends the ZBARREL tile itself when
        // bucket beer is shown.
        if (isSalesAssistant) {
            datas_sales.add(new HomeSection(new Object(),2));
            datas_sales.add(new HomeSection(new Object(),15));
            datas_sales.addAll(getList(0));
            datas_sales.add(new HomeSection(new Object(),5));
            datas_sales.add(new HomeSection(new Object(),2));
            datas_sales.add(new HomeSection(new Object(),16));
            datas_sales.addAll(getList(4));
            datas_sales.add(new HomeSection(new Object(),5));
            datas_sales.add(new HomeSection(new Object(),2));
            datas_sales.add(new HomeSection(new Object(),1));

        }
        // Users without sales codes can still get the bucket-beer tile, preceded by its own
        // type-16 entry, so ZBARREL appears under the same switch in either branch.
        if(!isSalesAssistant){
            if (Global.isShowBucketBeer()) {
                datas_sales.add(new HomeSection(new Object(),16));
                datas_sales.add(new HomeSection(new HomeBean(R.drawable.ic_home_bucket_beer_business, UIUtils.getString(R.string.BucketBeerHomeFragment_tv_bucket_beer_business), "ZBARREL"), 0));
            }
        }
        return  datas_sales;
    }
    /**
     * Office supervision layout: types 19, 12 and 9 always lead and 2, 11 always close, while a
     * listSteers match inserts 2, the getList(1) tiles, then 5, 10, 18 between them. Example:
     * menus [ZSNZDDC] give 19, 12, 9, 2, the ZSNZDDC tile, 5, 10, 18, 2, 11.
     */
    public  static   List<HomeSection> getSupervisionBean(){
        boolean isSteeringAssistant = false;
        List<MenusBean> menuesbean = Global.getUser().getMenus();
        if (menuesbean != null && menuesbean.size() > 0) {
            int totalMenues = menuesbean.size();
            for (int i = 0; i < totalMenues; i++) {
                String fieldname = menuesbean.get(i).getFieldName();
                if (Arrays.asList(listSteers).contains(fieldname)) {
                    isSteeringAssistant = true;
                }
            }
        }
        List<HomeSection> datas_sales = Lists.newArrayList();
        datas_sales.add(new HomeSection(new Object(),19));
        datas_sales.add(new HomeSection(new Object(),12));
        datas_sales.add(new HomeSection(new Object(),9));
        if(isSteeringAssistant) {
            datas_sales.add(new HomeSection(new Object(),2));
            datas_sales.addAll(getList(1));

            datas_sales.add(new HomeSection(new Object(),5));
            datas_sales.add(new HomeSection(new Object(),10));
            datas_sales.add(new HomeSection(new Object(),18));
        }

        datas_sales.add(new HomeSection(new Object(),2));
        datas_sales.add(new HomeSection(new Object(),11));
        return  datas_sales;
    }

    /**
     * Layout for the TYPE_SUPERVISION_WB group: 19, 12, then 2 plus the getList(3) tiles only on a
     * match, then always 5, 13, 2, 14. Unlike the other builders, the type-5 entry stays even when
     * no code matches, e.g. empty menus give 19, 12, 5, 13, 2, 14.
     */
    public  static   List<HomeSection> getWbSupervisionBean(){
        boolean isSteeringAssistant = false;
        List<MenusBean> menuesbean = Global.getUser().getMenus();
        if (menuesbean != null && menuesbean.size() > 0) {
            int totalMenues = menuesbean.size();
            for (int i = 0; i < totalMenues; i++) {
                String fieldname = menuesbean.get(i).getFieldName();
                if (Arrays.asList(listSteerswb).contains(fieldname)) {
                    isSteeringAssistant = true;
                }
            }
        }
        List<HomeSection> datas_sales = Lists.newArrayList();
        datas_sales.add(new HomeSection(new Object(),19));
        datas_sales.add(new HomeSection(new Object(),12));
        if(isSteeringAssistant) {
            datas_sales.add(new HomeSection(new Object(),2));
            datas_sales.addAll(getList(3));
        }

        datas_sales.add(new HomeSection(new Object(),5));
        datas_sales.add(new HomeSection(new Object(),13));
        datas_sales.add(new HomeSection(new Object(),2));
        datas_sales.add(new HomeSection(new Object(),14));
        return  datas_sales;
    }
    /**
     * Distribution-manager layout: seven fixed entries 19, 12, 6, 3, 4, 17, 7 always come first,
     * and a listManages match appends 2, the getList(2) tiles, 5 and 2; with no match the list
     * ends after type 7.
     */
    public  static  List<HomeSection> getManageBean(){
        boolean isManageAssistant = false;
        List<MenusBean> menuesbean = Global.getUser().getMenus();
        if (menuesbean != null && menuesbean.size() > 0) {
            int totalMenues = menuesbean.size();
            for (int i = 0; i < totalMenues; i++) {
                String fieldname = menuesbean.get(i).getFieldName();
                if (Arrays.asList(listManages).contains(fieldname)) {
                    isManageAssistant = true;
                }
            }
        }
        List<HomeSection> datas_sales = Lists.newArrayList();
        datas_sales.add(new HomeSection(new Object(),19));
        datas_sales.add(new HomeSection(new Object(),12));
        datas_sales.add(new HomeSection(new Object(),6));
        datas_sales.add(new HomeSection(new Object(),3));
        datas_sales.add(new HomeSection(new Object(),4));
        datas_sales.add(new HomeSection(new Object(),17));
        datas_sales.add(new HomeSection(new Object(),7));
        if(isManageAssistant){
            datas_sales.add(new HomeSection(new Object(),2));
            datas_sales.addAll(getList(2));

            datas_sales.add(new HomeSection(new Object(),5));
            datas_sales.add(new HomeSection(new Object(),2));
        }
        return  datas_sales;
    }


    /**
     * Builds the tiles for one group. Every menu field name is copied into a list, then the
     * group's codes are checked one by one in the order written below, so tile order comes from
     * this code and not from the server's menu order. A code present twice in the menus still
     * yields one tile, and a type outside 0 to 4 returns an empty list.
     */
    private  static  List<HomeSection>  getList(int type){
        // The menus are read again here rather than passed in, so the tiles reflect whatever
        // Global.getUser() holds when getList runs.
        List<MenusBean> menuesbean = Global.getUser().getMenus();
        List<String> fieldnames = Lists.newArrayList();
        // A null or empty menu list leaves fieldnames empty, so no menu-based tile is produced for
        // any type.
        if (menuesbean != null && menuesbean.size() > 0) {
            int totalMenues  = menuesbean.size();
            for(int i = 0 ; i < totalMenues ; i++){
                String fieldname = menuesbean.get(i).getFieldName();
                fieldnames.add(fieldname);

            }
        }
        List<HomeSection> datas = Lists.newArrayList();
        // Type 0 holds the sales-rep tiles, up to fifteen of them, all type-0 sections wrapping a
        // HomeBean whose count stays 0.
        if(type == 0){
            if(fieldnames.contains(ZSNJHRW)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_plan, UIUtils.getString(R.string.text_route_plan),"ZSNJHRW"), 0));
            }
            if(fieldnames.contains(ZSNWDZD)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_mine, UIUtils.getString(R.string.text_my_terminal),"ZSNWDZD"), 0));
            }
            if(fieldnames.contains(ZSNFJZD)){
                // The same nearby-terminal label is reused for ZSNFJZDD, ZSNFJZDG and ZSNFJZDC in
                // other groups; icon and field name set the tiles apart.
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_nearby, UIUtils.getString(R.string.text_nearby_terminal),"ZSNFJZD"), 0));
            }

            if(fieldnames.contains(ZSNJXSBF)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_dealer, UIUtils.getString(R.string.text_visit_dealer),"ZSNJXSBF"), 0));
            }

            if(fieldnames.contains(ZSNRW)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_mission, UIUtils.getString(R.string.text_task),"ZSNRW"), 0));
            }

            // ZSNSIJL is drawn here for sales reps, although it is listed in listManages and not
            // in listSales.
            if(fieldnames.contains(ZSNSIJL)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_application, UIUtils.getString(R.string.change_record),"ZSNSIJL"), 0));
            }

            if(fieldnames.contains(ZSNGZXJ)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_summary, UIUtils.getString(R.string.text_work_summary),"ZSNGZXJ"), 0));
            }

            if(fieldnames.contains(ZSNBB)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_chart, UIUtils.getString(R.string.text_report_form_fenx),"ZSNBB"), 0));
            }

            if(fieldnames.contains(ZSNTZDKF)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_development_track, UIUtils.getString(R.string.terminal_dev),"ZSNTZDKF"), 0));
            }

            if(fieldnames.contains(ZSNHTSC)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_sale_apply, UIUtils.getString(R.string.text_HTSC),"ZSNHTSC"), 0));
            }

            if(fieldnames.contains(ZSNZDDD)){
                datas.add(new HomeSection(new HomeBean(R.drawable.ic_terminal_order, UIUtils.getString(R.string.terminal_order),"ZSNZDDD"), 0));
            }

            if(fieldnames.contains(ZSNYDZXJL)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_ydzijl, UIUtils.getString(R.string.text_ydzxjl),"ZSNYDZXJL"), 0));
            }

            if(fieldnames.contains(XZSKU)){
                datas.add(new HomeSection(new HomeBean(R.drawable.ic_add_sku, UIUtils.getString(R.string.add_sku),"XZSKU"), 0));
            }

            if(fieldnames.contains(ZSNFNCX)){
                datas.add(new HomeSection(new HomeBean(R.drawable.ic_fncx, UIUtils.getString(R.string.funeng_look),"ZSNFNCX"), 0));
            }

            if(fieldnames.contains(ZSNXYWKB)){
                // ZSNXYWKB sits in listSales, listSteers and listManages, but only this group
                // draws it; groups 1 and 2 draw ZSNDYWKB and ZSNGYWKB instead.
                datas.add(new HomeSection(new HomeBean(R.drawable.ic_ywkb, UIUtils.getString(R.string.txt_ywkb),"ZSNXYWKB"), 0));

            }

        }else if(type == 4){
            // Type 4 is requested only by getSalesBean, after the type-0 block.
            if(fieldnames.contains(ZSNXYZX)){

                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_terminal_protocol_exec, UIUtils.getString(R.string.text_terminal_protocol_exec),"ZSNXYZX"), 0));
            }

            if(fieldnames.contains(ZSNCXZX)){

                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_promotion_execution, UIUtils.getString(R.string.text_sales_promotion_exec),"ZSNCXZX"), 0));
            }

            if(fieldnames.contains(ZSNDZQ)){

                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_electronic_signature, UIUtils.getString(R.string.text_electronic_signature),"ZSNDZQ"), 0));
            }

            if(fieldnames.contains(ZSNSDHYS)){

                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_sale, UIUtils.getString(R.string.text_light_box_shop),"ZSNSDHYS"), 0));
            }

            if(fieldnames.contains(ZSNCXY)){

                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_sales, UIUtils.getString(R.string.text_sales_promoter),"ZSNCXY"), 0));
            }

            if(fieldnames.contains(ZSNDZCXP)){

                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_mass_promotional, UIUtils.getString(R.string.text_mass_promotional_items),"ZSNDZCXP"), 0));
            }

            if(fieldnames.contains(FYPTDZQ)){

                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_dzq, UIUtils.getString(R.string.text_electronic_signature2),"FYPTDZQ"), 0));
            }

            if(fieldnames.contains(ZSNZXJH)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_zxjh, UIUtils.getString(R.string.text_zxjh),"ZSNZXJH"), 0));

            }

            if(fieldnames.contains(ZSNFYPTXYZX)){

                datas.add(new HomeSection(new HomeBean(R.drawable.ic_cost_protocol_exec, UIUtils.getString(R.string.cost_protocol_exec),"ZSNFYPTXYZX"), 0));
            }

            // This ZBARREL tile depends only on the bucket-beer switch, not on any menu code.
            if (Global.isShowBucketBeer()){

                datas.add(new HomeSection(new HomeBean(R.drawable.ic_home_bucket_beer_business, UIUtils.getString(R.string.BucketBeerHomeFragment_tv_bucket_beer_business),"ZBARREL"), 0));
            }
        }else if(type == 1){
            // Type 1 draws at most six tiles, all codes from the office representative block.
            if(fieldnames.contains(ZSNZDDC)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_terminal_inspection, UIUtils.getString(R.string.text_terminal_inspection),"ZSNZDDC"), 0));
            }
            if(fieldnames.contains(ZSNFJZDD)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_nearby, UIUtils.getString(R.string.text_nearby_terminal),"ZSNFJZDD"), 0));
            }
            if(fieldnames.contains(ZSNJXSDC)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_dealer_check, UIUtils.getString(R.string.text_dealer_inspection),"ZSNJXSDC"), 0));
            }

            if(fieldnames.contains(ZSNDCBB)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_inspection_report_form, UIUtils.getString(R.string.text_report_form_fenx),"ZSNDCBB"), 0));
            }

            if(fieldnames.contains(ZSNDYWKB)){
                datas.add(new HomeSection(new HomeBean(R.drawable.ic_ywkb, UIUtils.getString(R.string.txt_ywkb),"ZSNDYWKB"), 0));
            }

            if(fieldnames.contains(ZSNDFNCX)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_energize_look, UIUtils.getString(R.string.funeng_look),"ZSNDFNCX"), 0));
            }

        }else if(type == 2){
            // Type 2 serves the manager layout.
            if(fieldnames.contains(ZZZDZF)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_steering_check, UIUtils.getString(R.string.text_terminal_visit),"ZZZDZF"), 0));
            }
            if(fieldnames.contains(ZSNFJZDG)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_nearby, UIUtils.getString(R.string.text_nearby_terminal),"ZSNFJZDG"), 0));
            }
            if(fieldnames.contains(ZZJXSZF)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_dealer_visit, UIUtils.getString(R.string.text_distributor_check),"ZZJXSZF"), 0));
            }

            if(fieldnames.contains(ZSNFXBB)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_work_summary, UIUtils.getString(R.string.text_report_form_fenx),"ZSNFXBB"), 0));
            }

            // ZSNBFJH is declared in the office representative block but is drawn here in the
            // manager group, not by type 1.
            if(fieldnames.contains(ZSNBFJH)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_management_dealer_i2, UIUtils.getString(R.string.text_plan_visit2),"ZSNBFJH"), 0));
            }

            if(fieldnames.contains(ZSNJXCBB)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_sale_apply, UIUtils.getString(R.string.visit_import_export),"ZSNJXCBB"), 0));
            }
            if(fieldnames.contains(ZSNGGZXJ)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_home_summary, UIUtils.getString(R.string.text_work_summary),"ZSNGGZXJ"), 0));
            }

            if(fieldnames.contains(ZSNGYWKB)){
                datas.add(new HomeSection(new HomeBean(R.drawable.ic_ywkb, UIUtils.getString(R.string.txt_ywkb),"ZSNGYWKB"), 0));
            }

            if(fieldnames.contains(ZSNGFNCX)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_energize_look, UIUtils.getString(R.string.funeng_look),"ZSNGFNCX"), 0));
            }

            if(fieldnames.contains(ZSNGFNJC)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_energize_jc, UIUtils.getString(R.string.funeng_jc),"ZSNGFNJC"), 0));
            }

            // Needs both the ZSNGYJXX grant and the isShowYj switch; either one alone hides the
            // tile.
            if(fieldnames.contains(ZSNGYJXX)&&Global.isShowYj()){
                datas.add(new HomeSection(new HomeBean(R.drawable.ic_yjjl, UIUtils.getString(R.string.txt_yjjl),"ZSNGYJXX"), 0));
            }
        }
        else if(type == 3){
            // Type 3 draws at most two tiles, matching listSteerswb exactly.
            if(fieldnames.contains(ZSNZDLBC)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_zhongduanliebiao, UIUtils.getString(R.string.text_terminal_list),"ZSNZDLBC"), 0));
            }
            if(fieldnames.contains(ZSNFJZDC)){
                datas.add(new HomeSection(new HomeBean(R.mipmap.ic_fujinzhongduan, UIUtils.getString(R.string.text_nearby_terminal),"ZSNFJZDC"), 0));
            }

        }
        return  datas;
    }

    /**
     * Tile data: a drawable or mipmap resource id, a display label, an optional count and the
     * permission code. The three-argument constructor that getList uses leaves count at 0, and the
     * first constructor leaves fieldName null.
     */
    public static class HomeBean{
        public HomeBean( int img, String name, int count) {
            this.img = img;
            this.name = name;
            this.count = count;
        }

        public HomeBean( int img, String name, int count,String fieldName) {
            this.img = img;
            this.name = name;
            this.count = count;
            this.fieldName = fieldName;
        }

        public HomeBean( int img, String name,String fieldName) {
            this.img = img;
            this.name = name;
            this.fieldName = fieldName;
        }

        private int img ;
        private  String name ;
        private int count;

        private  String fieldName;

        public String getFieldName() {
            return fieldName;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Adapter entry that combines SectionEntity, which holds either a header or a wrapped item,
     * with MultiItemEntity, so a multi-item adapter picks the layout from getItemType. getList
     * tiles use type 0 with a HomeBean, while the other entries wrap a bare Object, so only their
     * type number carries information.
     */
    public static class HomeSection extends SectionEntity<Object> implements MultiItemEntity {

        /**
         * The default 0 is overwritten by both constructors.
         */
        int item_type = 0;

        /**
         * Item constructor: SectionEntity stores t as a non-header item, and isMore stays false.
         */
        public HomeSection(Object t,int item_type) {
            super(t);
            this.item_type = item_type;
        }

        /**
         * Header constructor: stores the header text, the isMore flag and the type number; none of
         * the builders here calls it.
         */
        public HomeSection(boolean isHeader, String header, boolean isMroe,int item_type) {
            super(isHeader, header);
            this.isMore = isMroe;
            this.item_type = item_type;
        }

        /**
         * Returns the number given at construction, e.g. 0 for tiles and 19 for the entry each
         * role builder adds first, after the optional type 20 in getSalesBean.
         */
        @Override
        public int getItemType() {
            return this.item_type;
        }

        /**
         * Set only by the header constructor or setMore; item entries keep false.
         */
        private boolean isMore;

        public boolean isMore() {
            return isMore;
        }

        public void setMore(boolean mroe) {
            isMore = mroe;
        }

    }
}

/*
 * Fixed key strings grouped by the topics in the inline notes, with no logic. Most values equal
 * their constant's name, but several differ or repeat another key's value, so match on the value,
 * not the name.
 */
package com.zalderio.snowbeer.app.config;

public class DropdownMenuData {

    public static final String UNIT = "UNIT";
    public static final String KA = "KA";
    /**
     * Three numbered variants, each a separate key rather than a range, so a fourth variant needs
     * its own constant.
     */
    public static final String ZZDISPLAY_WAY1 = "ZZDISPLAY_WAY1";
    public static final String ZZDISPLAY_WAY2 = "ZZDISPLAY_WAY2";
    public static final String ZZDISPLAY_WAY3 = "ZZDISPLAY_WAY3";
    public static final String ZZFLD00005V = "ZZFLD00005V";  //目标导项
    public static final String ZZGEO = "ZZGEO";  //地理位置
    public static final String ZZCHAIN_TYPE = "ZZCHAIN_TYPE";  //连锁类型
    public static final String ZZSTATUS1 = "ZZSTATUS1";  //终端状态*
    public static final String ZZCLIENT_TYPE = "ZZCLIENT_TYPE";  //经销商类型
    public static final String ZZWORKENV = "ZZWORKENV";  //工作环境
    public static final String ZPBOXTYPE = "ZPBOXTYPE";
    public static final String ZZBEERRANK = "ZZBEERRANK";
    public static final String ZZACTI_TYPE = "ZZACTI_TYPE";  //活动类型
    public static final String ZZMERCHANDISING = "ZZMERCHANDISING";  //终端陈列
    public static final String ZZGDFL = "ZZGDFL";  //工单分类
    public static final String ZZAPPEARANCE = "ZZAPPEARANCE";
    public static final String ZZCUISINE = "ZZCUISINE";
    public static final String ZZDISTRI_WAY = "ZZDISTRI_WAY";
    public static final String ZZTPMOBJECT = "ZZTPMOBJECT";
    public static final String ZZXYLY = "ZZXYLY";

    //研究协调Start
    public static final String ZZTYPE = "ZZTYPE";  //客户类型
    public static final String ZZPROMOTIONTYPE = "ZZPROMOTIONTYPE";  //未来三月内终端是否有活动
    public static final String ZZITEM = "ZZITEM";  //配置项目
    public static final String ZZSPONSOR = "ZZSPONSOR";  //赞助方式
    public static final String ZZORGANIZTIONID = "ZZORGANIZTIONID";// 组织机构
    /***********稽查任务Start***************/
    public static final String ZZPERCENTAGE="ZZPERCENTAGE";//模糊百分比
    public static final String ZZSALES="ZZSALES";//销量
    public static final String ZZQUANTITY="ZZQUANTITY";//数量/个/辆
    public static final String ZZPRICE="ZZPRICE";//单价
    /***********稽查任务Start***************/
    public static final String ZZSALES_CHANNEL = "ZZSALES_CHANNEL";//渠道
    //稽查任务End
    public static final String ZPRANK="ZPRANK"; //等级
    /**
     * The ZP-prefixed keys form one group of attribute keys; ZPBRAND and ZPBRAND1 are distinct
     * values despite sharing the same note.
     */
    public static final String ZPBACK="ZPBACK";                     //背高
    public static final String ZPCRAFT="ZPCRAFT";                   //酿造工艺
    public static final String ZPHEAD="ZPHEAD";                     //泡持
    public static final String ZPBODY="ZPBODY";                      //酒体
    public static final String ZPBOTLCOLR="ZPBOTLCOLR";             //瓶色
    public static final String ZPCAP="ZPCAP";                       //瓶盖
    public static final String ZPBRAND="ZPBRAND";                   //品牌
    public static final String ZPBRAND1="ZPBRAND1";                 //品牌
    public static final String ZPBAGTYPE="ZPBAGTYPE";               //包材类型--BAG

    public static final String ZZSTORE_TYPE1="ZZSTORE_TYPE1";   //门店类型

    /**
     * Its value is "ZZCHARACTER", the same string as the next constant, so both name the same key.
     */
    public static final String ZZCHARACTERIST="ZZCHARACTER";  //服务特征str1
    public static final String ZZCHARACTER="ZZCHARACTER";  //特征维度str2
    public static final String ZZINFO = "ZZINFO";  //资料来源
    public static final String ZZEVALUATION = "ZZEVALUATION";  //终端评级
    public static final String ZZWHET_CHAIN = "ZZWHET_CHAIN";  //是否连锁终端
    public static final String ZZCHARACTERISTIC = "ZZCHARACTERISTIC";// 特征

    /**
     * The two reason keys split one reason into a broad class key and a detail key.
     */
    public static final String ZZONDUTY="ZZONDUTY";//履职
    public static final String ZZGROUP="ZZGROUP";//组批
    public static final String ZZZCANCLEREASON="ZZZCANCLEREASON";//冲红原因(大类)
    public static final String ZZZDETAIL="ZZZDETAIL";//冲红原因(明细)
    /**
     * Its value is "ZDTEL0001YX", the same string as ZDTEL0001YX below, not its own name.
     */
    public static final String ZSNEJCJG="ZDTEL0001YX"; //ZSNEJCJG --- 月库存积分结果 --
    public static final String ZZPER1_PO = "ZZPER1_PO"; // 奖罚

    /**
     * The ZDTEL keys differ only in their trailing letters and digits, so compare them as whole
     * strings.
     */
    public static final String ZDTEL0000FE="ZDTEL0000FE"; //进销存积分结果
    public static final String ZDTEL0000JY="ZDTEL0000JY"; //档位评定
    public static final String ZDTEL000105="ZDTEL000105"; //组批情况
    public static final String ZDTEL0001YN="ZDTEL0001YN";
    public static final String ZDTEL0001YX="ZDTEL0001YX";

    public static final String ZAPPSTATUS_TERMINAL_APPLY="ZAPPSTATUS_TERMINAL_APPLY";//终端申请

    /**
     * 关注产品下拉字段 (人为新建)
     */
    public static final String ZZQUDAO_TYPE="ZZQUDAO_TYPE";
}

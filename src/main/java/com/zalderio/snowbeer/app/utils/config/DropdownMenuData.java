/*
 * Declares string key constants that other code passes around as lookup keys. There is no state or
 * behaviour. Most values equal their field names, but a few fields carry a different value or
 * share a value with another field, so two names can select the same key; those cases are marked
 * below. Being static final Strings, the values are inlined into callers when they are compiled.
 */
package com.zalderio.snowbeer.app.utils.config;

public class DropdownMenuData {
    
    /**
     * bntypeConfigs is the only camelCase key, and its value keeps that exact case. String
     * comparison in Java is case-sensitive, so an all-capitals spelling would not match it.
     */
    public static final String bntypeConfigs = "bntypeConfigs";
    
    public static final String ZZZCANCLEREASON = "ZZZCANCLEREASON";
    public static final String ZZZDETAIL = "ZZZDETAIL";
    
    public static final String COMMPOINTSOURCE = "COMMPOINTSOURCE";
    public static final String COMMPOINTMANAGE = "COMMPOINTMANAGE";
    public static final String COMMPOINTTHEME = "COMMPOINTTHEME";
    
    public static final String ACTIMAGESHOP = "ACTIMAGESHOP";
    public static final String PLANPROPERTIES = "PLANPROPERTIES";
    public static final String PRODCOVERPLANP = "PRODCOVERPLANP";
    
    public static final String QIANJIEWANDIAN = "QIANJIEWANDIAN";

    public static final String TMPOSITION = "TMPOSITION";
    public static final String PERROLE = "PERROLE";
    
    public static final String UNIT = "UNIT";
    public static final String KA = "KA";
    public static final String MINIAREA = "MINIAREA";
    public static final String CONSLEVELEXCLUDDRINKS = "CONSLEVELEXCLUDDRINKS";
    public static final String MAINCONSSCEN = "MAINCONSSCEN";
    public static final String MAINCONSAGE = "MAINCONSAGE";
    public static final String MAINBEERPURCDECI = "MAINBEERPURCDECI";
    public static final String MAINCOMPBRAND = "MAINCOMPBRAND";
    public static final String MAINCOMPMARKETING = "MAINCOMPMARKETING";
    public static final String BEERDRINKDEGREE = "BEERDRINKDEGREE";
    public static final String BEERBUSIORIEN = "BEERBUSIORIEN";

    public static final String ZDTEL000105 = "ZDTEL000105";
    // 渠道类型
    public static final String ZZQUDAO_TYPE = "ZZQUDAO_TYPE";
    public static final String ZZCLIENT_TYPE = "ZZCLIENT_TYPE";
    public static final String ZZCHAIN_TYPE = "ZZCHAIN_TYPE";
    public static final String ZZAPPEARANCE = "ZZAPPEARANCE";
    public static final String ZZMERCHANDISING = "ZZMERCHANDISING";
    public static final String ZZWORKENV = "ZZWORKENV";
    public static final String ZZITEM = "ZZITEM";
    public static final String ZZCHARACTER = "ZZCHARACTER";
    /**
     * ZZCHARACTERIST holds the string ZZCHARACTER, the same value as the field above, not its own
     * name. Lookups through either field therefore use one key, while ZZCHARACTERISTIC below is a
     * separate key.
     */
    public static final String ZZCHARACTERIST = "ZZCHARACTER";
    public static final String ZZCHARACTERISTIC = "ZZCHARACTERISTIC";
    public static final String ZZPER1_PO = "ZZPER1_PO";
    public static final String ZZEVALUATION = "ZZEVALUATION";
    public static final String ZPHEAD = "ZPHEAD";
    public static final String ZPBODY = "ZPBODY";
    public static final String ZPCRAFT = "ZPCRAFT";
    public static final String ZPCAP = "ZPCAP";
    public static final String ZPRANK = "ZPRANK";
    public static final String ZPBRAND = "ZPBRAND";
    public static final String ZPBRAND1 = "ZPBRAND1";
    public static final String ZPBACK = "ZPBACK";
    public static final String ZPBOTLCOLR = "ZPBOTLCOLR";
    public static final String ZPBOXTYPE = "ZPBOXTYPE";
    public static final String ZPBAGTYPE = "ZPBAGTYPE";
    // 销售渠道
    public static final String ZZSALES_CHANNEL = "ZZSALES_CHANNEL";
    public static final String ZZONDUTY = "ZZONDUTY";
    public static final String ZZWHET_CHAIN = "ZZWHET_CHAIN";

    public static final String ZDTEL0000JY = "ZDTEL0000JY";
    /**
     * The suffix mixes digits with capital letters, such as the O in 0001O9, and the value must be
     * copied exactly, because a zero in place of that letter gives a different key.
     */
    public static final String ZDTEL0001O9 = "ZDTEL0001O9";
    public static final String ZDTEL0001YN= "ZDTEL0001YN";
    public static final String ZDTEL0001OD = "ZDTEL0001OD";
    public static final String ZDTEL0001YX = "ZDTEL0001YX";
    /**
     * ZSNEJCJG carries the value of ZDTEL0001YX, so it is an alias. A map keyed by these strings
     * treats both fields as one entry, and a string switch listing both as case labels would not
     * compile because the labels would be duplicates.
     */
    public static final String ZSNEJCJG = "ZDTEL0001YX";
    public static final String ZDTEL0001O5 = "ZDTEL0001O5";
    public static final String ZDTEL0000PP = "ZDTEL0000PP";
    public static final String ZDTEL0000FE = "ZDTEL0000FE";
    public static final String ZZGDFL = "ZZGDFL";
    public static final String ZZFLD00005V = "ZZFLD00005V";


    public static final String ZCHECKCONFIG = "ZCHECKCONFIG";
    public static final String ZDELZD = "ZDELZD";
    public static final String ZADDZD = "ZADDZD";
    //申请状态
    public static final String ZAPPSTATUS_TERMINAL_APPLY = "ZAPPSTATUS_TERMINAL_APPLY";

    public static final String ZZINFO = "ZZINFO";
    public static final String ZZSPONSOR = "ZZSPONSOR";

    public static final String ZZTPMOBJECT = "ZZTPMOBJECT";
    public static final String ZZGROUP = "ZZGROUP";
    public static final String ZZGEO = "ZZGEO";
    public static final String ZZSALES = "ZZSALES";
    public static final String ZZTYPE = "ZZTYPE";

    public static final String ZZBEERRANK = "ZZBEERRANK";
    /**
     * Numbered variants such as ZZSTORE_TYPE1 and ZZDISPLAY_WAY1 to ZZDISPLAY_WAY3 are separate
     * keys, because the digit is part of each string.
     */
    public static final String ZZSTORE_TYPE1 = "ZZSTORE_TYPE1";
    public static final String ZZDISTRI_WAY = "ZZDISTRI_WAY";
    public static final String ZZDISPLAY_WAY1 = "ZZDISPLAY_WAY1";
    public static final String ZZDISPLAY_WAY2 = "ZZDISPLAY_WAY2";
    public static final String ZZDISPLAY_WAY3  = "ZZDISPLAY_WAY3";
    public static final String ZZACTI_TYPE = "ZZACTI_TYPE";
    public static final String ZZSTATUS1 = "ZZSTATUS1";
    public static final String ZZORGANIZTIONID = "ZZORGANIZTIONID";
    public static final String ZZQUANTITY = "ZZQUANTITY";
    public static final String ZZPERCENTAGE = "ZZPERCENTAGE";
    public static final String ZZPRICE = "ZZPRICE";

    public static final String ZZPROMOTIONTYPE = "ZZPROMOTIONTYPE";//促销方式
    public static final String ZZXYLY = "ZZXYLY";
    
    public static final String ZZCUISINE = "ZZCUISINE";
}

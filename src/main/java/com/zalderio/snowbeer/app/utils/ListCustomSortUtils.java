/*
 * Reorders lists of visit-screen entities in place into fixed display orders. Most methods look up
 * each element's key (getField or getStruName) in a hard-coded array with indexOf and compare the
 * two positions, so a key missing from the array gets -1 and sorts ahead of every listed key.
 * informationCheckOrderNew picks its array by terminal line and moves unlisted entries to the end
 * instead. sortTerminalEntity and the three getAi methods sort by counts parsed from strings. Each
 * method returns the list it was given, now reordered, except where an empty-list check returns a
 * new empty list or null.
 */
package com.zalderio.snowbeer.app.utils;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.trax.req.AiResultProduct;
import com.zalderio.snowbeer.app.trax.resp.RespAiReport;
import com.zalderio.snowbeer.app.trax.resp.RespCircleAiReport;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds no instance state; all members are static, and only getVisitIndex and getAiVisitIndex
 * touch the static defined field.
 */
public class ListCustomSortUtils {

    /**
     * Shared by getVisitIndex and getAiVisitIndex, which each overwrite
     * it before use. The other methods declare a local array with the same name, which hides this
     * field and leaves it untouched.
     */
    static String[] defined = new String[]{};

    /**
     * Orders menu entries by struName. Example: names [ZTAB0001CK, ZSNXYZX, ZTAB0002BX] get
     * positions 3, 6 and 0 and come out as [ZTAB0002BX, ZTAB0001CK, ZSNXYZX]; a name not in the
     * array would get -1 and come out ahead of all three.
     */
    public static List<VisitIndexListEntity> getVisitIndex(List<VisitIndexListEntity> list) {
        // Overwrites the shared static defined. informationCheckOrderNew uses its own local array
        // and does not read this one.
        defined = new String[]{"ZTAB0002BX", //首页轮播
                "ZTAB0001E6", //花名册
                "ZSNS_SFA_XLJC", //下次拆柜计划
                "ZTAB0001CK", //终端拜访
                "ZSNTZDKF",//动销活动
                "ZSNTSDHDB", //每日费用备案
                "ZSNXYZX", //信用设置
                "ZTAB000192",//交易下单
                "ZTAB0001BE",//返利查询
                "ZTAB0001CY",//费用转让
                "ZTAB0001PZ",//经销商调拨
                "ZTAB0001DC",//经销商盘点
                "ZSNDZCXP",//电子超鲜牌
                "ZSNCXZX", //厂鲜自销
                "ZTAB0001AM",//经销商费用
				"ZSNS_SFA_XXHD"
        };
        // Arrays.asList wraps the array object, not the field, so if another call later reassigns
        // defined, this list and the comparator below still use this call's order.
        List<String> definedOrder = Arrays.asList(defined);
        // Collections.sort is stable, so entries that share a position, including every unlisted
        // entry at -1, keep their relative input order.
        Collections.sort(list, (o1, o2) -> {
            int io1 = definedOrder.indexOf(o1.getStruName());
            int io2 = definedOrder.indexOf(o2.getStruName());
            // Positions range from -1 to the array length, so the subtraction cannot overflow and
            // its sign alone decides the order.
            return io1 - io2;
        });

        // The returned reference is the argument itself, so callers holding either see the same
        // order.
        return list;
    }

    public static List<VisitShowHiddenEntity> stockOrder(List<VisitShowHiddenEntity> toBeOrderedList) {
        // No copy is made, so sorting reorders the caller's list.
        String[] defined = new String[]{"ZZKPL", "ZZKCL", "ZZGKCL_XS", "ZZGKNL_XS", "ZZSCRQ", "ZZSCRQ2",
                "ZZSCRQ1SL", "ZZSCRQ2SL", "ZZPC1", "ZZPC2", "ZZYLQJ", "ZZYGQJ", "ZZYLQJ2", "ZZFLD0001BU"};
        // The comparator runs indexOf on every comparison, a linear scan over these fourteen keys,
        // which is cheap at this size.
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                // Example: ZZPC1 is at 8 and ZZKCL at 1, so 8 - 1 = 7 is positive and ZZKCL is
                // placed first.
                return io1 - io2;
            }
        });

        return toBeOrderedList;
    }

    /**
     * 价格执行
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> priceExecOrder(List<VisitShowHiddenEntity> toBeOrderedList) {
        // Fourteen keys with ZZOTHER last among them; a key not in the array still sorts ahead of
        // ZZLSJ because its -1 is the smallest position.
        String[] defined = new String[]{"ZZLSJ", "ZZBJ", "ZZCXLSJ", "ZZCXHLSJ", "ZZCFZDJ", "ZZHPJG", "ZZZXJJ",
                "ZZSJJDJ", "ZZZXSJ", "ZZJLZK1", "ZZFYTRBZ", "ZZXC", "ZZGP", "ZZOTHER"};
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                return io1 - io2;
            }
        });

        // No empty check: an empty list sorts as a no-op and comes back unchanged.
        return toBeOrderedList;
    }

    /**
     * 跑货良品检查
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> fleeingGoodCheck(List<VisitShowHiddenEntity> toBeOrderedList) {
        // For an empty input a new empty ArrayList is returned instead of the argument, so in that
        // case the result and the argument are different objects.
        if (Lists.isEmpty(toBeOrderedList)) {
            return new ArrayList<>();
        }
        // Example: fields [ZZDDCD, ZZSL] have positions 3 and 2 and come out as [ZZSL, ZZDDCD].
        String[] defined = new String[]{"ZZDDGMCP", "ZZDDPC3", "ZZSL", "ZZDDCD"};
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                return io1 - io2;
            }
        });

        return toBeOrderedList;
    }


    /**
     * 经销商库存信息
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> dealerInStock(List<VisitShowHiddenEntity> toBeOrderedList) {
        // Unlike fleeingGoodCheck and otherBeer, an empty input yields null here, so callers must
        // test the result for null before iterating it.
        if (Lists.isEmpty(toBeOrderedList)) {
            return null;
        }
        // ZZLQJSCRQ1 precedes ZZLQJSL1 here; checkList lists the same two keys the other way
        // round.
        String[] defined = new String[]{"ZZJCSL", "ZZDQKCL", "ZZCYSL", "ZZLQJSCRQ1", "ZZLQJSL1", "ZZLQJSCRQ2", "ZZLQJSL2", "ZZBEIZHU"};
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                return io1 - io2;
            }
        });

        return toBeOrderedList;
    }

    /**
     * 赛诺检查清单
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> checkList(List<VisitShowHiddenEntity> toBeOrderedList) {
        // Eleven keys; ZZLQJSL1 (7) sorts before ZZLQJSCRQ1 (8) in this method, the reverse of
        // dealerInStock.
        String[] defined = new String[]{"ZZDDZMKC", "ZZDDSJPD", "ZZDDPDCY", "ZZFLDSCRQ", "ZZFLDPH", "ZZFLDPABZ", "ZZFLDPDPZ",
                "ZZLQJSL1", "ZZLQJSCRQ1", "ZZLQJSL2", "ZZLQJSCRQ2"};
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                return io1 - io2;
            }
        });

        // No empty check, so an empty list is returned as is.
        return toBeOrderedList;
    }


    /**
     * Orders a second set of menu entries by struName; it uses only its local array and does not
     * read or write the static defined.
     */
    public static List<VisitIndexListEntity> sort(List<VisitIndexListEntity> list) {
        // The trailing comma after the last element is legal in an array initializer and adds no
        // element, so there are seven keys, at positions 0 to 6.
        String[] defined = new String[]{"ZTAB0001E7", //谈判签陈
                "ZTAB0001E3", //长协
                "ZTAB0001EZ", //提货卡
                "ZTAB0001FE", //对账单
                "ZTAB0001FS", //产指
                "ZTAB0001FH", //产品配比审批
                "ZTAB0001I6", //终端库存查询
        };
        List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(list, (o1, o2) -> {
            int io1 = definedOrder.indexOf(o1.getStruName());
            int io2 = definedOrder.indexOf(o2.getStruName());
            return io1 - io2;
        });

        // Entries whose struName is not among the seven keys end up at the front, in input order.
        return list;
    }

    /**
     * 经销商举报信息
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> dealerBasicInfoOrder(List<VisitShowHiddenEntity> toBeOrderedList) {
        // Twenty-two keys; ZZFLDPZ is last at 21, and any field outside the array precedes
        // ZZDDJXSMC at 0.
        String[] defined = new String[]{"ZZDDJXSMC", "ZZDDLLZ", "ZZDDQDBM", "ZZDDRQ", "ZZDDDC", "ZZDDKFDZ1", "ZZDDKFDZ2", "ZZDDKFDZ3", "ZZDDCK", "ZZDDZDJS",
                "ZZDDCKXT", "ZZDDXTMC", "ZZFLDSFJP", "ZZFLDECM", "ZZFLDJXC", "ZZFLDZYJXS", "ZZFLDDB", "ZZDDJXSZRKP", "ZZDDJXSDNZJKP",
                "ZZWWSRYYJXSDZQK", "ZZFLDJXSBZ", "ZZFLDPZ"};
        final List<String> definedOrder = Arrays.asList(defined);
        // Lambda form of the same comparator; definedOrder needs no final because a lambda may
        // capture any effectively final local.
        Collections.sort(toBeOrderedList, (o1, o2) -> {
            int io1 = definedOrder.indexOf(o1.getField());
            int io2 = definedOrder.indexOf(o2.getField());
            return io1 - io2;
        });

        return toBeOrderedList;
    }

    /**
     * 终端举报信息
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> duDaoTerminal(List<VisitShowHiddenEntity> toBeOrderedList) {
        // Keys match by exact string equality, so ZZDDJP and ZZDDJP1 are separate keys at
        // positions 17 and 19, with ZZDDDQZDZT between them.
        String[] defined = new String[]{"ZZDDZD", "ZZDDJXS", "ZZFLD00015R", "ZZDDYJZDRX", "ZZDDEJZDRX", "ZZDDSJZDRX", "ZZDDGJR",
                "ZZDDGJRDH", "ZZDDYYDH", "ZZDDZDDZ", "ZZSFZDYWYMZ", "ZZDDSFRY", "ZZDDSFRYZW", "ZZDDYYZT", "ZZDDGMSJ",
                "ZZDDGMPZ", "ZZDDSNZDZT", "ZZDDJP", "ZZDDDQZDZT", "ZZDDJP1", "ZZDDCPRX", "ZZDDBFPC", "ZZDDSCBFSJ"};
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, (o1, o2) -> {
            int io1 = definedOrder.indexOf(o1.getField());
            int io2 = definedOrder.indexOf(o2.getField());
            return io1 - io2;
        });

        return toBeOrderedList;
    }

    /**
     * 竞品信息带价格
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> competingGoods(List<VisitShowHiddenEntity> toBeOrderedList) {
        // Ten keys; ZZPRICEREACH is last at 9, and ZZCXLSJ1 here is a different key from ZZCXLSJ
        // in priceExecOrder, so the two methods do not share it.
        String[] defined = new String[]{"ZZDDLSJ", "ZZCXLSJ1", "ZZCXHLSJ1", "ZZCFZDJ1", "ZZDDHPJ", "ZZZXJJ1", "ZZSJJDJ1", "ZZJLZK", "ZZDDBJ","ZZPRICEREACH"};
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                return io1 - io2;
            }
        });

        return toBeOrderedList;
    }


    /**
     * 库存信息
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> inventoryGoods(List<VisitShowHiddenEntity> toBeOrderedList) {
        // ZZSCRQ1SL and ZZSCRQ2SL sit at positions 6 and 7, the same positions they hold in
        // stockOrder.
        String[] defined = new String[]{"ZZDDKPL", "ZZFLD0000PY", "ZDTELGKCL", "ZDTELGKNL", "ZZFLD0000PZ", "ZZKCJDSCRQ2",
                "ZZSCRQ1SL", "ZZSCRQ2SL", "ZZDDPC1", "ZZDDPC2",
                "ZZDCJHSL", "ZZJHPC", "ZZDDSYXL"};
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, (o1, o2) -> {
            int io1 = definedOrder.indexOf(o1.getField());
            int io2 = definedOrder.indexOf(o2.getField());
            return io1 - io2;
        });

        // No empty check: an empty list comes back unchanged.
        return toBeOrderedList;
    }

    /**
     * 他品
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> otherBeer(List<VisitShowHiddenEntity> toBeOrderedList) {
        // Same empty handling as fleeingGoodCheck: a new empty list rather than the argument.
        if (Lists.isEmpty(toBeOrderedList)) {
            return new ArrayList<>();
        }
        // Example: ZZBZGG at 5 and ZZMYJDJ at 0 give 5 - 0 > 0, so ZZMYJDJ comes first.
        String[] defined = new String[]{"ZZMYJDJ", "ZZFLD0000PQ", "ZZFLD0000PS", "ZZFLD0000PT", "ZZFLD0000PU", "ZZBZGG", "ZZDDZXSJ"};
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                return io1 - io2;
            }
        });

        return toBeOrderedList;
    }

    /**
     * 产品保护检查清单
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> productProtect(List<VisitShowHiddenEntity> toBeOrderedList) {
        // ZZFS occurs twice in this array, at 2 and 6; indexOf returns the first match, so every
        // ZZFS entry ranks at 2 and the second occurrence has no effect on the order.
        String[] defined = new String[]{"ZZCKLX", "ZZFY", "ZZFS", "ZZDM", "ZZTF", "ZZFD", "ZZFS", "ZZMFFS",
                "ZZXMFCG", "ZZSXMFCG", "ZZTZMFCG", "ZZLDGLFH", "ZZYXZGCD", "ZZXSHC", "ZZCKSHC", "ZZYPSLC",
                "ZZWPSLC", "ZZCPFHXG", "ZZCZWT", "ZZCPFHPZ"};
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                return io1 - io2;
            }
        });
        // The result is the argument, reordered; an empty list is returned unchanged.
        return toBeOrderedList;
    }

    /**
     * 终端产品保护检查清单
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> terminalproductProtect(List<VisitShowHiddenEntity> toBeOrderedList) {
        // Shares several keys with productProtect in another order: ZZDM is first here (0) but at
        // 3 there, and ZZFY is at 2 here but at 1 there.
        String[] defined = new String[]{"ZZDM", "ZZLDGLFH", "ZZFY", "ZZFS"
                , "ZZTF", "ZZSMXCFY", "ZZSMXCFS", "ZZWJS", "ZZBZQ", "ZZDQGH", "ZZWGXC", "ZZWJTXC",
                "ZZCPFHXG", "ZZCZWT", "ZZGJYJ", "ZZBZ"};
        final List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                return io1 - io2;
            }
        });
        return toBeOrderedList;
    }

    /**
     * 经销开人员拜访单提货计划列表
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> dayPurchaseList(List<VisitShowHiddenEntity> toBeOrderedList) {
        String[] defined = new String[]{"ZZSNRJH_CPMC", "ZZSNRJH_CKLX", "ZZSNRJH_DJ",
                "ZZSNRJH_DW", "ZZSNRJH_SL", "ZZSNRJH_KPRQ"};
        // Not declared final; the anonymous Comparator may still capture it because it is never
        // reassigned.
        List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                // Example: ZZSNRJH_SL at 4 and ZZSNRJH_CPMC at 0 give a positive result, so
                // ZZSNRJH_CPMC comes first.
                return io1 - io2;
            }
        });
        return toBeOrderedList;
    }

    /**
     * 经销开人员拜访单提货计划物料
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> deliverlist(List<VisitShowHiddenEntity> toBeOrderedList) {
        // Seven keys; ZZKDRQ is last at 6.
        String[] defined = new String[]{"ZZDDSHMC", "ZZDDCKLX", "ZZDJ", "ZZDW", "ZZYWLX", "ZZJHSL", "ZZKDRQ"};
        List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(toBeOrderedList, new Comparator<VisitShowHiddenEntity>() {
            @Override
            public int compare(VisitShowHiddenEntity o1, VisitShowHiddenEntity o2) {
                int io1 = definedOrder.indexOf(o1.getField());
                int io2 = definedOrder.indexOf(o2.getField());
                return io1 - io2;
            }
        });
        return toBeOrderedList;
    }

    /**
     * 终端改造按销量排序
     *
     * @param entities
     * @return
     */
    public static List<TerminalEntity> sortTerminalEntity(List<TerminalEntity> entities) {
        // Sorts ascending by actual count. A null or empty count counts as 0, so those entries sit
        // among the zeros in input order; a non-numeric count makes Integer.parseInt throw
        // NumberFormatException, which propagates out of the sort.
        Collections.sort(entities, new Comparator<TerminalEntity>() {
            @Override
            public int compare(TerminalEntity o1, TerminalEntity o2) {
                int a2 = 0;
                if (!TextUtils.isEmpty(o2.getActualCount())) {
                    a2 = Integer.parseInt(o2.getActualCount());
                }
                int a1 = 0;

                if (!TextUtils.isEmpty(o1.getActualCount())) {
                    a1 = Integer.parseInt(o1.getActualCount());
                }

                // Example: counts "12", "" and "3" parse to 12, 0 and 3, giving the order "", "3",
                // "12".
                return a1 - a2;
            }
        });
        return entities;
    }

    /**
     * 克明信息檢查
     *
     * @param toBeOrderedList
     * @return
     */
    public static List<VisitShowHiddenEntity> informationCheckOrderNew(List<VisitShowHiddenEntity> toBeOrderedList, String terminalline) {
        // When terminalline equals none of the four BaseConfig constants, no branch assigns
        // defined. The order then stays the empty local array, so the list keeps its input order.
        String[] defined = new String[]{};
        // Each branch selects the field order for one terminal line. All four arrays begin with
        // ZXXYD through NAME_ORG4, but only the KA array then inserts KABIGSYSTEMS_LOCAL and
        // places ZZLX, ZZBFSX and ZZBFPC right after SUPPLYER.
        if (TextUtils.equals(BaseConfig.RESTAURANT_NUM, terminalline)) {
            defined = new String[]{"ZXXYD", "ZZZDZZ_LOCAL",
                    "ZZZDSQR_LOCAL",
                    "ZZZDMC_LOCAL",
                    "ZZZDBH_LOCAL",
                    "NAME_ORG4",
                    "ZZ_SSQ_LOCAL",
                    "ZZSTREET_NUM",
                    "ZZXXDZ_LOCAL",
                    "ZZGSYYZZH",
                    "ZZGSZZMC",
                    "ZZZYQSN",
                    "ZZYYDH",
                    "ZZPERSON",
                    "ZZTELPHONE",
                    "ZZJXS_LOCAL",
                    "SUPPLYER",
                    "ZZDYWXS_LOCAL",
                    "ZZZDYT",
                    "ZZSTORE_TYPE11_LOCAL",
                    "ZZHZQK_LOCAL",
                    "ZZZGDFL",
                    "ZZDLGS",
                    "ZZDLMS",
                    "ZZWZSX",
                    "ZZCOMMPOINTMAG",
                    "ZZCOMMPOINTLEV",
                    "ZZQIANJIEWANDIAN",
                    "ZZQJTTHEME",
                    "ZZWDTTHEME",
                    "ZZTOPCOMMPOINT",
                    "ZZWZMC",
                    "ZZZXQY",
                    "ZZDLTZ",
                    "ZZZYXFNL",
                    "ZZZYXFCJ",
                    "ZZZYPJGMJC",
                    "ZZPJYYCD",
                    "ZZBHJSXFSP",
                    "ZZPJJYDW",
                    "ZZZJPYXHD",
                    "ZZGXHHZXQ",
                    "ZZLSDLX",
                    "ZZLSGSMC",
                    "ZZCHAIN_BRAND",
                    "ZZLSGSDH",
                    "ZZLSDXZ",
                    "ZZLSJS",
                    "ZZPROTOCOLSTR",
                    "ZZPROTOCOLEND",
                    "ZZLX",
                    "ZZBFSX",
                    "ZZBFPC",
                    "ZZXYF",
                    "ZZSFXYD",
                    "ZZPER1_PO",
                    "ZZPER1_NAME",
                    "ZZPER1_BIR",
                    "ZZPER1_TEL",
                    "ZZPER1_HOBBY",
                    "ZZPER1_ROLE",
                    "ZZPER2_PO",
                    "ZZPER2_NAME",
                    "ZZPER2_BIR",
                    "ZZPER2_TEL",
                    "ZZPER2_HOBBY",
                    "ZZPER2_ROLE",
                    "ZZPER3_PO",
                    "ZZPER3_NAME",
                    "ZZPER3_BIR",
                    "ZZPER3_TEL",
                    "ZZPER3_HOBBY",
                    "ZZPER3_ROLE",
                    "ZZYYSJ",
                    "ZZRJXF",
                    "ZZJYTS",
                    "ZZCX",
                    "ZZSFLS",
                    "ZZDNYYMJ",
                    "ZZDWYYMJ",
                    "ZZTCWG",
                    "ZZBXG",
                    "ZZSTS",
                    "ZZZWS",
                    "ZZBPBZGTRSL",
                    "ZZBZ",
                    "ZZNRL",
                    "ZZDDCL",
                    "ZZZDCHL",
                    "ZZRLDC",
                    "CORENRL",
                    "CORENRL1",
                    "CORENRL2",
                    "CORENRL3",
                    "ZZZSNEPHOTO"};
        } else if (TextUtils.equals(BaseConfig.TRADITION_NUM, terminalline)) {
            // ZZLSGSMC occurs twice in this array; indexOf returns the first position, so the
            // second occurrence does not affect the order.
            defined = new String[]{"ZXXYD", "ZZZDZZ_LOCAL",
                    "ZZZDSQR_LOCAL",
                    "ZZZDMC_LOCAL",
                    "ZZZDBH_LOCAL",
                    "NAME_ORG4",
                    "ZZ_SSQ_LOCAL",
                    "ZZSTREET_NUM",
                    "ZZXXDZ_LOCAL",
                    "ZZGSYYZZH",
                    "ZZGSZZMC",
                    "ZZZYQSN",
                    "ZZYYDH",
                    "ZZPERSON",
                    "ZZTELPHONE",
                    "ZZJXS_LOCAL",
                    "SUPPLYER",
                    "ZZDYWXS_LOCAL",
                    "ZZZDYT",
                    "ZZSTORE_TYPE11_LOCAL",
                    "ZZHZQK_LOCAL",
                    "ZZZGDFL",
                    "ZZDLGS",
                    "ZZWZSX",
                    "ZZCOMMPOINTMAG",
                    "ZZCOMMPOINTLEV",
                    "ZZQIANJIEWANDIAN",
                    "ZZQJTTHEME",
                    "ZZWDTTHEME",
                    "ZZTOPCOMMPOINT",
                    "ZZWZMC",
                    "ZZZXQY",
                    "ZZZYXFNL",
                    "ZZZYXFCJ",
                    "ZZZYPJGMJC",
                    "ZZPJYYCD",
                    "ZZBHJSXFSP",
                    "ZZPJJYDW",
                    "ZZZJPYXHD",
                    "ZZGXHHZXQ",
                    "ZZLSDLX",
                    "ZZLSGSMC",
                    "ZZCHAIN_BRAND",
                    "ZZLSGSDH",
                    "ZZLSDXZ",
                    "ZZLSJS",
                    "ZZPROTOCOLSTR",
                    "ZZPROTOCOLEND",
                    "ZZLX",
                    "ZZBFSX",
                    "ZZBFPC",
                    "ZZXYF",
                    "ZZSFXYD",
                    "ZZHZYX",
                    "ZZZSFSCL",
                    "ZZZSFSSHH",
                    "ZZQXHD",
                    "ZZQTSM",
                    "ZZDNYYMJ",
                    "ZZLSGSMC",
                    "ZZQBCPMC",
                    "ZZQBCPDC",
                    "ZZZXCPDC",
                    "ZZBPBZGTRSL",
                    "ZZBZ",
                    "ZZNRL",
                    "ZZDDCL",
                    "ZZZDCHL",
                    "ZZRLDC",
                    "CORENRL",
                    "CORENRL1",
                    "CORENRL2",
                    "CORENRL3",
                    "ZZZSNEPHOTO"};
        } else if (TextUtils.equals(BaseConfig.KA_NUM, terminalline)) {
            // KABIGSYSTEMS_LOCAL and ZZPSFS appear only in this array, and the blank lines inside
            // it add no elements.
            defined = new String[]{"ZXXYD", "ZZZDZZ_LOCAL",
                    "ZZZDSQR_LOCAL",
                    "ZZZDMC_LOCAL",
                    "ZZZDBH_LOCAL",
                    "NAME_ORG4",
                    "KABIGSYSTEMS_LOCAL",
                    "ZZ_SSQ_LOCAL",
                    "ZZSTREET_NUM",
                    "ZZXXDZ_LOCAL",
                    "ZZGSYYZZH",
                    "ZZGSZZMC",
                    "ZZZYQSN",
                    "ZZYYDH",
                    "ZZPERSON",
                    "ZZTELPHONE",
                    "ZZJXS_LOCAL",
                    "SUPPLYER",
                    "ZZLX",
                    "ZZBFSX",
                    "ZZBFPC",
                    "ZZCZ",
                    "ZZWZ",
                    "ZZDZYX",
                    "ZZDYWXS_LOCAL",
                    "ZZZDYT",
                    "ZZSTORE_TYPE11_LOCAL",
                    "ZZHZQK_LOCAL",
                    "ZZZGDFL",
                    "ZZDLGS",
                    "ZZWZMS",
                    "ZZWZSX",
                    "ZZCOMMPOINTMAG",
                    "ZZCOMMPOINTLEV",
                    "ZZQIANJIEWANDIAN",
                    "ZZQJTTHEME",
                    "ZZWDTTHEME",
                    "ZZTOPCOMMPOINT",
                    "ZZWZMC",
                    "ZZZXQY",
                    "ZZZYXFNL",
                    "ZZZYXFCJ",
                    "ZZZYPJGMJC",
                    "ZZPJYYCD",
                    "ZZBHJSXFSP",
                    "ZZPJJYDW",
                    "ZZZJPYXHD",
                    "ZZGXHHZXQ",
                    "ZZQDXSMS",
                    "ZZLSDLX",
                    "ZZLSGSMC",
                    "ZZCHAIN_BRAND",
                    "ZZLSGSDH",
                    "ZZLSDXZ",
                    "ZZLSJS",
                    "ZZPROTOCOLSTR",
                    "ZZPROTOCOLEND",
                    "ZZXYF",
                    "ZZSFXYD",
                    "ZZPER1_PO",
                    "ZZPER1_NAME",
                    "ZZPER1_BIR",
                    "ZZPER1_TEL",
                    "ZZPER1_HOBBY",
                    "ZZPER1_ROLE",
                    "ZZPER2_PO",
                    "ZZPER2_NAME",
                    "ZZPER2_BIR",
                    "ZZPER2_TEL",
                    "ZZPER2_HOBBY",
                    "ZZPER2_ROLE",
                    "ZZPER3_PO",
                    "ZZPER3_NAME",
                    "ZZPER3_BIR",
                    "ZZPER3_TEL",
                    "ZZPER3_HOBBY",
                    "ZZPER3_ROLE",
                    "ZZMDYYMJ",
                    "ZZCCMJ",
                    "ZZJSQMJ",
                    "ZZSYTSL",//市园投入数量

                    "ZZNRL",
                    "ZZDDCL",
                    "ZZZDCHL",
                    "ZZRLDC",
                    "CORENRL",
                    "CORENRL1",
                    "CORENRL2",
                    "CORENRL3",

                    "ZZPSFS",
                    "ZZSFDYSHD",
                    "ZZSHDZ",
                    "ZZSHCLXZSM",
                    "ZZBPBZGTRSL",
                    "ZZPJQHJSL",
                    "ZZPJQDTG",
                    "ZZFPJQDTG",
                    "ZZBGG",
                    "ZZFLG",
                    "ZZBZ",
                    "ZZZSNEPHOTO"};
        } else if (TextUtils.equals(BaseConfig.EVENING_SHOW_NUM, terminalline)) {
            // ZZLSGSMC and ZZLSGSDH each occur twice here; both rank at their first position,
            // before ZZPROTOCOLSTR.
            defined = new String[]{"ZXXYD", "ZZZDZZ_LOCAL",
                    "ZZZDSQR_LOCAL",
                    "ZZZDMC_LOCAL",
                    "ZZZDBH_LOCAL",
                    "NAME_ORG4",
                    "ZZ_SSQ_LOCAL",
                    "ZZSTREET_NUM",
                    "ZZXXDZ_LOCAL",
                    "ZZGSYYZZH",
                    "ZZGSZZMC",
                    "ZZZYQSN",
                    "ZZYYDH",
                    "ZZPERSON",
                    "ZZTELPHONE",
                    "ZZJXS_LOCAL",
                    "SUPPLYER",
                    "ZZDYWXS_LOCAL",
                    "ZZZDYT",
                    "ZZSTORE_TYPE11_LOCAL",
                    "ZZHZQK_LOCAL",
                    "ZZZGDFL",
                    "ZZDLGS",
                    "ZZWZSX",
                    "ZZCOMMPOINTMAG",
                    "ZZCOMMPOINTLEV",
                    "ZZQIANJIEWANDIAN",
                    "ZZQJTTHEME",
                    "ZZWDTTHEME",
                    "ZZTOPCOMMPOINT",
                    "ZZWZMC",
                    "ZZZXQY",
                    "ZZZYXFNL",
                    "ZZZYXFCJ",
                    "ZZZYPJGMJC",
                    "ZZPJYYCD",
                    "ZZBHJSXFSP",
                    "ZZPJJYDW",
                    "ZZZJPYXHD",
                    "ZZGXHHZXQ",
                    "ZZLSDLX",
                    "ZZLSGSMC",
                    "ZZCHAIN_BRAND",
                    "ZZLSGSDH",
                    "ZZLSDXZ",
                    "ZZLSJS",
                    "ZZPROTOCOLSTR",
                    "ZZPROTOCOLEND",
                    "ZZLX",
                    "ZZBFSX",
                    "ZZBFPC",
                    "ZZXYF",
                    "ZZSFXYD",
                    "ZZPER1_PO",
                    "ZZPER1_NAME",
                    "ZZPER1_BIR",
                    "ZZPER1_TEL",
                    "ZZPER1_HOBBY",
                    "ZZPER1_ROLE",
                    "ZZPER2_PO",
                    "ZZPER2_NAME",
                    "ZZPER2_BIR",
                    "ZZPER2_TEL",
                    "ZZPER2_HOBBY",
                    "ZZPER2_ROLE",
                    "ZZPER3_PO",
                    "ZZPER3_NAME",
                    "ZZPER3_BIR",
                    "ZZPER3_TEL",
                    "ZZPER3_HOBBY",
                    "ZZPER3_ROLE",
                    "ZZYYSJ",
                    "ZZZJBFSJ",
                    "ZZSMJG",
                    "ZZRYYE",
                    "ZZRJXF",
                    "ZZSFLS",
                    "ZZLSGSMC",
                    "ZZLSGSDH",
                    "ZZMDYYMJ",
                    "ZZDTMJ",
                    "ZZJSCSMJ",
                    "ZZCCMJ",
                    "ZZBXG",
                    "ZZDBFSL",
                    "ZZZBFSL",
                    "ZZXBFSL",
                    "ZZKZSL",
                    "ZZZXCPMC",
                    "ZZZXCPDC",
                    "ZZBPBZGTRSL",
                    "ZZBZ",

                    "ZZNRL",
                    "ZZDDCL",
                    "ZZRLDC",
                    "CORENRL",
                    "CORENRL1",
                    "CORENRL2",
                    "CORENRL3",
                    "ZZZSNEPHOTO"};
        }
        // Collects the entries whose field is absent from the chosen order, so they can be set
        // aside rather than sorted to the front at -1.
        List<VisitShowHiddenEntity> no_visitshow = new ArrayList<>();
        List<String> definedOrder = Arrays.asList(defined);
        for (VisitShowHiddenEntity v : toBeOrderedList) {
            if (definedOrder.indexOf(v.getField()) == -1) {
                no_visitshow.add(v);
            }
        }

        // Taking them out before sorting means the comparator only meets fields found in the
        // array.
        toBeOrderedList.removeAll(no_visitshow);

        Collections.sort(toBeOrderedList, (o1, o2) -> {
            int io1 = definedOrder.indexOf(o1.getField());
            // Maps a missing o1 position to 200, above any position in these arrays. After the
            // removal above, every field left in the list is found, so this case does not arise
            // for the list being sorted.
            io1 = io1 == -1 ? 200 : io1;
            int io2 = definedOrder.indexOf(o2.getField());
            return io1 - io2;
        });
        // The set-aside entries return at the end in their input order. Example with
        // RESTAURANT_NUM: fields [X, ZZYYDH, ZXXYD] set X aside, sort ZXXYD (0) before ZZYYDH
        // (12), and give [ZXXYD, ZZYYDH, X].
        toBeOrderedList.addAll(no_visitshow);
        return toBeOrderedList;
    }

    /**
     * 终端列表排序
     *
     * @param list
     * @return
     */
    public static List<VisitIndexListEntity> getAiVisitIndex(List<VisitIndexListEntity> list) {
        // Writes the shared static defined, which getVisitIndex also overwrites. This
        // order differs from getVisitIndex; here ZSNTSDHDB comes first and ZTAB0002BX is absent,
        // so an entry with that name sorts to the front with index -1.
        defined = new String[]{ "ZSNTSDHDB", //每日费用备案
                "ZTAB0001DC", //经销商盘点
                "ZTAB0001E6", //花名册
                "ZTAB000192", //交易下单
                "ZSNS_SFA_XLJC", //下次拆柜计划
                "ZTAB0001CK", //终端拜访

                "ZSNTZDKF", //动销活动

                "ZSNXYZX", //信用设置

                "ZTAB0001BE", //返利查询
                "ZTAB0001CY", //费用转让
                "ZTAB0001PZ", //经销商调拨

                "ZSNDZCXP",  //电子超鲜牌
                "ZSNCXZX", //厂鲜自销
                "ZTAB0001AM",//经销商费用
				"ZSNS_SFA_XXHD"//厂鲜信息
        };
        // As in getVisitIndex, this list wraps the array just assigned, so a later reassignment of
        // the field does not affect this sort.
        List<String> definedOrder = Arrays.asList(defined);
        Collections.sort(list, (o1, o2) -> {
            int io1 = definedOrder.indexOf(o1.getStruName());
            int io2 = definedOrder.indexOf(o2.getStruName());
            // Example: ZTAB0001CK is at 5 and ZSNTSDHDB at 0 here, so ZSNTSDHDB comes first,
            // whereas getVisitIndex puts ZTAB0001CK (3) ahead of ZSNTSDHDB (5).
            return io1 - io2;
        });

        return list;
    }
    /**
     * AI检查项排序-终端列表
     *
     * @param list
     * @param sortType 0 无序，1降序 2升序
     * @return
     */
    public static List<AiResultProduct> getAiProductResult(int sortType, List<AiResultProduct> list) {

        // Reads both facing counts on every comparison and parses them each time, so the cost
        // grows with the number of comparisons.
        Collections.sort(list, (o1, o2) -> {
            String faceStr1 = o1.getFacingCount();
            String faceStr2 = o2.getFacingCount();

            int face1 = 0;
            int face2 = 0;
            // Each side is parsed in its own try, so an unparseable value falls back to 0 for that
            // side only, and the other side still gets its number.
            try {
                if (!TextUtils.isEmpty(faceStr1)) {
                    face1 = Integer.parseInt(faceStr1);
                }
            } catch (Exception e) {
            }

            try {
                if (!TextUtils.isEmpty(faceStr2)) {
                    face2 = Integer.parseInt(faceStr2);
                }
            } catch (Exception e) {
            }
            // sortType 2 gives ascending order and 1 descending. Any other value returns 0 for
            // every pair, and since the sort is stable the list keeps its input order.
            if (sortType == 2) {
                return face1 - face2;
            } else if (sortType == 1) {
                // Example with sortType 1: counts "5", "", "abc" and "3" become 5, 0, 0 and 3 and
                // sort to 5, 3, then the empty and abc entries in their input order.
                return face2 - face1;
            } else {
                return 0;
            }
        });

        return list;
    }
    /**
     * AI检查项排序-终端列表
     *
     * @param list
     * @param sortType 0 无序，1降序 2升序
     * @return
     */
    public static List<RespCircleAiReport.EtProduct> getAiReportProductResult(int sortType, List<RespCircleAiReport.EtProduct> list) {

        // Same rules as getAiProductResult, applied to the zfacing_count string of each EtProduct.
        Collections.sort(list, (o1, o2) -> {
            String faceStr1 = o1.getZfacing_count();
            String faceStr2 = o2.getZfacing_count();

            int face1 = 0;
            int face2 = 0;
            // A null, empty or non-numeric count leaves the value at 0, because the empty check
            // skips parsing and the catch discards the exception.
            try {
                if (!TextUtils.isEmpty(faceStr1)) {
                    face1 = Integer.parseInt(faceStr1);
                }
            } catch (Exception e) {
            }

            try {
                if (!TextUtils.isEmpty(faceStr2)) {
                    face2 = Integer.parseInt(faceStr2);
                }
            } catch (Exception e) {
            }
            // Example with sortType 2: counts "7", "2" and null become 7, 2 and 0 and sort to
            // null, "2", "7".
            if (sortType == 2) {
                return face1 - face2;
            } else if (sortType == 1) {
                return face2 - face1;
            } else {
                return 0;
            }
        });

        return list;
    }
    /**
     * AI检查项排序-终端列表
     *
     * @param list
     * @param sortType 0 无序，1降序 2升序
     * @return
     */
    public static List<RespAiReport.CoverListDTO.ResultDataListDTO> getAiReportResult(int sortType, List<RespAiReport.CoverListDTO.ResultDataListDTO> list) {

        // Same rules as the two methods above, applied to the facingCount of each
        // ResultDataListDTO.
        Collections.sort(list, (o1, o2) -> {
            String faceStr1 = o1.getFacingCount();
            String faceStr2 = o2.getFacingCount();

            int face1 = 0;
            int face2 = 0;
            try {
                if (!TextUtils.isEmpty(faceStr1)) {
                    face1 = Integer.parseInt(faceStr1);
                }
            } catch (Exception e) {
            }

            try {
                if (!TextUtils.isEmpty(faceStr2)) {
                    face2 = Integer.parseInt(faceStr2);
                }
            } catch (Exception e) {
            }
            // With sortType 0 every pair compares equal, so the entries keep their input order.
            if (sortType == 2) {
                return face1 - face2;
            } else if (sortType == 1) {
                return face2 - face1;
            } else {
                return 0;
            }
        });

        // The argument is returned, so callers can sort and use the result in one expression.
        return list;
    }
}

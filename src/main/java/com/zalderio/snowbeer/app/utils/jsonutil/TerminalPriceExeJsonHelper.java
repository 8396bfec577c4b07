/*
 * Serializes three kinds of per-terminal product lists into JSON array texts: the terminal's own
 * products with their prices, other products, and inventory entries. Each method walks its list in
 * order, builds one flat object per entity from its getters with every value passed through
 * StringUtils.getLegalString, and appends it to a new array. The three methods share no state and
 * follow the same contract. They return "" for an empty list and "" if anything throws, otherwise
 * the array's text.
 */
package com.zalderio.snowbeer.app.utils.jsonutil;

import com.zalderio.snowbeer.app.entity.TerminalManageOtherProductEntity;
import com.zalderio.snowbeer.app.entity.TerminalManageThisProductEntity;
import com.zalderio.snowbeer.app.entity.TerminalinventoryEntity;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TerminalPriceExeJsonHelper {

    /**
     * For each entity, builds an object of twenty string fields covering standard, retail,
     * promotional and execution prices, product dates and remarks. For example, a list of three
     * entities yields a JSON array of three objects in the same order.
     */
    public static String getManageThisProduct(List<TerminalManageThisProductEntity> priceExecEntities_all) {

        // When Lists.isEmpty reports no entities the result is "", not "[]", so callers must check
        // for the empty string before parsing.
        if (Lists.isEmpty(priceExecEntities_all)) {
            return "";
        }
        JSONArray root = new JSONArray();
        try {
            JSONObject child;
            for (TerminalManageThisProductEntity entity : priceExecEntities_all) {
                child = new JSONObject();

                child.put("zzddcpmc", StringUtils.getLegalString(entity.getZzddcpmc()));//产品名称
                child.put("zzddkpj", StringUtils.getLegalString(entity.getZzddkpj()));//标准价
                child.put("zzddlsj", StringUtils.getLegalString(entity.getZzddlsj()));//零售价
                child.put("zzddhpj", StringUtils.getLegalString(entity.getZzddhpj()));//督导价
                child.put("zzddzjlsj", StringUtils.getLegalString(entity.getZzddzjlsj()));//执行
                child.put("zzzxsj", StringUtils.getLegalString(entity.getZzzxsj()));//执行时间
                child.put("zzzxjj1", StringUtils.getLegalString(entity.getZzzxjj1()));//执行价格
                child.put("zzcfzdj1", StringUtils.getLegalString(entity.getZzcfzdj1()));//餐饮终端价
                child.put("zzsjjdj1", StringUtils.getLegalString(entity.getZzsjjdj1()));//商超价
                child.put("zzcxhlsj1", StringUtils.getLegalString(entity.getZzcxhlsj1()));//促销后零售价
                child.put("zzcxlsj1", StringUtils.getLegalString(entity.getZzcxlsj1()));//促销零售价
                child.put("zzmc", StringUtils.getLegalString(entity.getZzmc()));//名称
                child.put("zzjlzk", StringUtils.getLegalString(entity.getZzjlzk()));//剩余量 箱
                child.put("zzprod", StringUtils.getLegalString(entity.getZzprod()));//生产日期
                child.put("zzddbj", StringUtils.getLegalString(entity.getZzddbj()));
                child.put("zzremarkpr1", StringUtils.getLegalString(entity.getZzremarkpr1()));//备注
                // These three keys carry the suffix 2 while their values come from the getters
                // ending in 1. The key text, not the getter name, is what appears in the output.
                child.put("zzdozenprice2", StringUtils.getLegalString(entity.getZzdozenprice1()));//打包价格
                child.put("zzcomboprice2", StringUtils.getLegalString(entity.getZzcomboprice1()));//组合价格
                child.put("zzcombopiece2", StringUtils.getLegalString(entity.getZzcombopiece1()));//组合品种
                child.put("zzpricereach", StringUtils.getLegalString(entity.getZzpricereach()));//是否达到瓶上的促销价
                root.put(child);
            }
        } catch (Exception e) {
            // A failure on any element, such as a null entry in the list, discards the whole
            // array, so no partial list is returned.
            return "";
        }
        return root.toString();
    }

    /**
     * Maps each other-product entity to an object with sixteen string fields. These are the eight
     * zzfld0000po to zzfld0000pv product, brand, price, date and sales fields, the client,
     * object_id, parent_id and record_id identifiers, and packaging, discount and remark fields.
     */
    public static String getManageOtherProduct(List<TerminalManageOtherProductEntity> terminalManageOtherProductEntities_all) {

        // Same empty-input contract as getManageThisProduct: "" rather than "[]".
        if (Lists.isEmpty(terminalManageOtherProductEntities_all)) {
            return "";
        }
        JSONArray root = new JSONArray();
        try {
            JSONObject child;
            for (TerminalManageOtherProductEntity entity : terminalManageOtherProductEntities_all) {
                child = new JSONObject();

                child.put("zzfld0000po", StringUtils.getLegalString(entity.getZzfld0000po()));//产品
                child.put("zzfld0000pp", StringUtils.getLegalString(entity.getZzfld0000pp()));//品牌
                child.put("zzfld0000pq", StringUtils.getLegalString(entity.getZzfld0000pq()));//价格
                child.put("zzfld0000pr", StringUtils.getLegalString(entity.getZzfld0000pr()));//生产日期
                child.put("zzfld0000ps", StringUtils.getLegalString(entity.getZzfld0000ps()));//质保期
                child.put("zzfld0000pt", StringUtils.getLegalString(entity.getZzfld0000pt()));//周转率
                child.put("zzfld0000pu", StringUtils.getLegalString(entity.getZzfld0000pu()));//最近一个月瓶（罐）销量,
                child.put("zzfld0000pv", StringUtils.getLegalString(entity.getZzfld0000pv()));//最近两个月瓶（罐）销量
                child.put("zzmyjdj", StringUtils.getLegalString(entity.getZzmyjdj()));//经销商二批价格
                child.put("client", StringUtils.getLegalString(entity.getClient()));
                child.put("object_id", StringUtils.getLegalString(entity.getObject_id()));
                child.put("parent_id", StringUtils.getLegalString(entity.getParent_id()));
                child.put("record_id", StringUtils.getLegalString(entity.getRecord_id()));
                child.put("zzbzgg", StringUtils.getLegalString(entity.getZzbzgg()));//包装规格
                child.put("zzddzxsj", StringUtils.getLegalString(entity.getZzddzxsj()));//折让方式
                child.put("zzremarkjk", StringUtils.getLegalString(entity.getZzremarkjk()));//市场与竞品竞争

                root.put(child);
            }
        } catch (Exception e) {
            // Any exception discards the array built so far.
            return "";
        }
        return root.toString();
    }

    /**
     * Maps each inventory entity to an object of sixteen string fields: product identity, batch
     * and production-date fields, stock and plan quantities, recent sales volumes and a remark.
     */
    public static String getTerminalinventory(List<TerminalinventoryEntity> terminalinventoryEntities_all) {

        // Empty input again returns "" instead of an empty array.
        if (Lists.isEmpty(terminalinventoryEntities_all)) {
            return "";
        }
        JSONArray root = new JSONArray();
        try {
            JSONObject child;
            for (TerminalinventoryEntity entity : terminalinventoryEntities_all) {
                child = new JSONObject();

                child.put("zzfld0000px", StringUtils.getLegalString(entity.getZzfld0000px()));//产品名称
                child.put("zzfld0000py", StringUtils.getLegalString(entity.getZzfld0000py()));//品牌
                child.put("zzfld0000pz", StringUtils.getLegalString(entity.getZzfld0000pz()));//批次
                child.put("zzcpbh", StringUtils.getLegalString(entity.getZzcpbh()));//成品编号
                child.put("zzkcjdscrq2", StringUtils.getLegalString(entity.getZzkcjdscrq2()));//生产日期
                child.put("zzddpc1", StringUtils.getLegalString(entity.getZzddpc1()));//批次
                child.put("zzddpc2", StringUtils.getLegalString(entity.getZzddpc2()));//质保期
                child.put("zzddkpl", StringUtils.getLegalString(entity.getZzddkpl()));//库存量（件）
                child.put("zzdcjhsl", StringUtils.getLegalString(entity.getZzdcjhsl()));//促进计划(箱）箱
                child.put("zzjhpc", StringUtils.getLegalString(entity.getZzjhpc()));//计划批次（箱）
                child.put("zzddsyxl", StringUtils.getLegalString(entity.getZzddsyxl()));//上月销量
                child.put("zzgknl", StringUtils.getLegalString(entity.getZzgknl()));//近三个月瓶（罐）销量
                child.put("zzgkcl", StringUtils.getLegalString(entity.getZzgkcl()));//近六个月瓶（罐）销量
                // The production-date range is sent as two separate keys, start then end, rather
                // than as one combined value.
                child.put("zzscrq1sl", StringUtils.getLegalString(entity.getZzscrq1sl()));//生产日期起
                child.put("zzscrq2sl", StringUtils.getLegalString(entity.getZzscrq2sl()));//生产日期至

                child.put("zzremarkst1", StringUtils.getLegalString(entity.getZzremarkst1()));//备注


                root.put(child);
            }
        } catch (Exception e) {
            // On failure the whole result becomes "", matching the other two list methods.
            return "";
        }
        return root.toString();
    }

}

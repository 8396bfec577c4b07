/*
 * Static helpers with no shared state. One filters terminals by two maps of selected keys. The
 * others keep a chosen-products list in step with a displayed list, matching products by product
 * id. allChoose changes the list it is given in place and returns that same list.
 */
package com.zalderio.snowbeer.app.common.holder;

import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public class ProductChooseTypeHolder {

    /**
     * Copies an empty set into a new list, so every call returns a new empty, mutable list.
     */
    public static List<ProductEntity> chooseProduct() {
        LinkedHashSet<ProductEntity> lists = new LinkedHashSet<>();
        List<ProductEntity> list = new ArrayList<>();
        list.addAll(lists);
        return list;
    }


    /**
     * Keeps each terminal whose zzstoretype1 equals a key set to true in rMap and whose
     * zzfld00005v equals a key set to true in lMap. For example, rMap {A:true, B:false} and lMap
     * {X:true} keep only terminals with type A and field X. The LinkedHashSet stops a terminal
     * from being added twice and keeps the input order.
     */
    public static List<TerminalEntity> chooseType(List<TerminalEntity> mTerminalEntities, Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
        LinkedHashSet<TerminalEntity> lists = new LinkedHashSet<>();
        List<TerminalEntity> list = new ArrayList<>();
        for (TerminalEntity entity : mTerminalEntities) {
            for (String keyr : rMap.keySet()) {
                // The Boolean value is unboxed here, so a null value in either map throws. A null
                // zzstoretype1 or zzfld00005v on an entity also throws once a true key is reached.
                if (rMap.get(keyr)) {
                    String sale = entity.getZzstoretype1();
                    if (sale.equals(keyr)) {
                        for (String keyl : lMap.keySet()) {
                            if (lMap.get(keyl)) {
                               String type = entity.getZzfld00005v();
                                if (type.equals(keyl)) {
                                    lists.add(entity);
                                }
                            }
                        }
                    }
                }

            }
        }

        list.addAll(lists);
        return list;
    }

    //查询是否存在
    public static boolean chooseListHas(List<ProductEntity> chooselist, ProductEntity entity) {
        // Linear search by product id. Returns on the first match, and returns false for an empty
        // list.
        for (ProductEntity productEntity : chooselist) {
            if (productEntity.getProductid().equals(entity.getProductid())) {
                return true;
            }
        }
        return false;
    }


    //判断是全部选中还是全部没选中
    public static boolean allChooseTrueFalse(List<ProductEntity> chooselist, List<ProductEntity> adapterlist) {
        // An empty displayed list counts as "not all chosen", so a select-all state never shows
        // for nothing.
        if (adapterlist.size() <= 0) {
            return false;
        }

        // Collects every displayed product that has an id match in chooselist. If the set size
        // equals the displayed count, every row is chosen. For example, 3 displayed with 2 matched
        // gives 2 ≠ 3, so the result is false.
        LinkedHashSet<ProductEntity> lists = new LinkedHashSet<>();
        for (ProductEntity adapterEntity : adapterlist) {
            for (ProductEntity chooseEntity : chooselist) {
                if (adapterEntity.getProductid().equals(chooseEntity.getProductid())) {
                    lists.add(adapterEntity);
                }
            }
        }

        return lists.size() == adapterlist.size();
    }


    /**
     * 全选
     * isAllChoose
     * true 表示此时是选中状态
     *
     * @param chooselist
     * @param adapterlist
     * @return
     */
    public static List<ProductEntity> allChoose(boolean isAllChoose, List<ProductEntity> chooselist, List<ProductEntity> adapterlist, List<String> mSkus) {
        // Deselect path. chooseListHas matches by product id, but List.remove matches by equals,
        // so what is removed depends on how ProductEntity defines equality.
        if (isAllChoose) {//如果全部选中了
            for (ProductEntity entity : adapterlist) {
                if (chooseListHas(chooselist, entity)) {
                    chooselist.remove(entity);
                }
            }
        } else {
            for (ProductEntity entity : adapterlist) {
                // Select path. Adds each displayed product that is not already chosen and whose id
                // is not in mSkus, so ids listed in mSkus are never picked by select-all.
                if (!chooseListHas(chooselist, entity) && !mSkus.contains(entity.getProductid())) {
                    chooselist.add(entity);
                }
            }
        }


        return chooselist;
    }
}

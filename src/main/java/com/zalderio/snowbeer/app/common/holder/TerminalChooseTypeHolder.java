/*
 * Filters terminal lists by two sets of ticked type codes, and keeps a selection list in step with
 * the items an adapter currently shows. chooseType and chooseTypeT apply one rule to
 * TerminalEntity and CxyTerminalEntity. Only keys mapped to true count: lMap keys are matched
 * against getZzfld00005v and rMap keys against getZzstoretype1. An empty map imposes no condition,
 * and results keep input order without duplicates. The selection methods compare entities field by
 * field: chooseListHas drives the in-place add/remove of allChoose and allChoose2, while
 * allChooseTrueFalse and delChoose test or subtract the selection.
 */
package com.zalderio.snowbeer.app.common.holder;

import com.zalderio.snowbeer.app.db.entity.CxyTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.widget.SnowToast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TerminalChooseTypeHolder {

    /**
     * 右侧对内终端类型
     * @param mTerminalEntities
     * @param lMap
     * @param rMap
     * @return
     */
    public static List<TerminalEntity> chooseType(List<TerminalEntity> mTerminalEntities, Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
        // The LinkedHashSet drops an entity added twice, whether it is duplicated in the input or
        // matched by more than one key, and keeps first-seen order before being copied into the
        // returned ArrayList.
        LinkedHashSet<TerminalEntity> lists = new LinkedHashSet<>();
        List<TerminalEntity> list = new ArrayList<>();
        // The branch depends on which maps are non-empty, not on how many values are true. A
        // non-empty map whose values are all false therefore matches nothing: rMap {"A": false}
        // with an empty lMap returns an empty list, while two empty maps return every entity.
        if (lMap.size() > 0 && rMap.size() > 0) {
            for (TerminalEntity entity : mTerminalEntities) {
                // With both maps set, an entity is kept only when its getZzstoretype1 equals a
                // true rMap key and its getZzfld00005v equals a true lMap key. For example, with
                // rMap {"A": true, "B": false} and lMap {"X": true}, an A/X entity is kept but B/X
                // and A/Y are not.
                for (String keyr : rMap.keySet()) {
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
        } else if (lMap.size() > 0 && rMap.size() == 0) {
            for (TerminalEntity entity : mTerminalEntities) {
                for (String keyl : lMap.keySet()) {
                    if (lMap.get(keyl)) {
                        String type = entity.getZzfld00005v();
                        if (type.equals(keyl)) {
                            lists.add(entity);
                        }
                    }
                }
            }
        } else if (lMap.size() == 0 && rMap.size() > 0) {
            for (TerminalEntity entity : mTerminalEntities) {
                for (String keyr : rMap.keySet()) {
                    if (rMap.get(keyr)) {
                        String sale = entity.getZzstoretype1();
                        if (sale.equals(keyr)) {
                            lists.add(entity);
                        }
                    }
                }
            }
        } else {
            // Neither map has keys, so no filter applies and every input entity is returned in a
            // new list.
            lists.addAll(mTerminalEntities);
        }
        list.addAll(lists);
        return list;
    }


    /**
     * 右侧对外终端类型
     * @param mTerminalEntities
     * @param lMap
     * @param rMap
     * @return
     */
    public static List<CxyTerminalEntity> chooseTypeT(List<CxyTerminalEntity> mTerminalEntities, Map<String, Boolean> lMap, Map<String, Boolean> rMap) {
        LinkedHashSet<CxyTerminalEntity> lists = new LinkedHashSet<>();
        List<CxyTerminalEntity> list = new ArrayList<>();
        // Same four-way branching and matching as chooseType, read through the same two getters on
        // CxyTerminalEntity.
        if (lMap.size() > 0 && rMap.size() > 0) {
            for (CxyTerminalEntity entity : mTerminalEntities) {
                for (String keyr : rMap.keySet()) {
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
        } else if (lMap.size() > 0 && rMap.size() == 0) {
            for (CxyTerminalEntity entity : mTerminalEntities) {
                for (String keyl : lMap.keySet()) {
                    if (lMap.get(keyl)) {
                        String type = entity.getZzfld00005v();
                        if (type.equals(keyl)) {
                            lists.add(entity);
                        }
                    }
                }
            }
        } else if (lMap.size() == 0 && rMap.size() > 0) {
            for (CxyTerminalEntity entity : mTerminalEntities) {
                for (String keyr : rMap.keySet()) {
                    if (rMap.get(keyr)) {
                        String sale = entity.getZzstoretype1();
                        if (sale.equals(keyr)) {
                            lists.add(entity);
                        }
                    }
                }
            }
        } else {
            lists.addAll(mTerminalEntities);
        }
        list.addAll(lists);
        return list;
    }


    /**
     * 是否在选中的列表中存在
     *
     * @param chooselist
     * @param entity     adapter中实体类
     * @return
     */
    public static boolean chooseListHas(List<TerminalEntity> chooselist, TerminalEntity entity) {
        // An entry matches on store type, getZzfld00005v, id, partner and getNameorg1. Id and
        // partner go through Objects.equals, so two nulls count as equal; the other three are
        // called on the list element's values.
        for (TerminalEntity terminalEntity : chooselist) {
            if (terminalEntity.getZzstoretype1().equals(entity.getZzstoretype1()) && terminalEntity.getZzfld00005v().equals(entity.getZzfld00005v())
                    && Objects.equals(terminalEntity.getId(), entity.getId()) && Objects.equals(terminalEntity.getPartner(), entity.getPartner())&&terminalEntity.getNameorg1().equals(entity.getNameorg1())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 一：判断当前adapter中的数据是否都选中
     * 二：判断当前选中列表的数据是不是adapter源数据的子集
     *
     * @param chooselist
     * @param adapterlist
     * @return
     */
    public static boolean allChooseTrueFalse(List<TerminalEntity> chooselist, List<TerminalEntity> adapterlist) {
        // An empty adapter list gives false rather than counting as fully chosen.
        if (adapterlist.size() <= 0) {
            return false;
        }
        // Partner is not compared here, unlike chooseListHas. Each adapter item matched by at
        // least one selection entry is collected once, and the result is true when that count
        // equals the adapter size. With adapter [a, b], selection [a] gives 1 ≠ 2, false;
        // selection [a, b, c] gives 2 == 2, true.
        LinkedHashSet<TerminalEntity> lists = new LinkedHashSet<>();
        for (TerminalEntity adapterEntity : adapterlist) {
            for (TerminalEntity chooseEntity : chooselist) {
                if (adapterEntity.getZzstoretype1().equals(chooseEntity.getZzstoretype1()) && adapterEntity.getZzfld00005v().equals(chooseEntity.getZzfld00005v())
                        && Objects.equals(adapterEntity.getId(), chooseEntity.getId())&&adapterEntity.getNameorg1().equals(chooseEntity.getNameorg1())) {
                    lists.add(adapterEntity);
                }
            }
        }
        return lists.size() == adapterlist.size();
    }


    /**
     * 从选中的列表中删除当前adapter中的实体类
     *
     * @param chooselist
     * @param adapterlist
     * @return
     */
    public static List<TerminalEntity> delChoose(List<TerminalEntity> chooselist, List<TerminalEntity> adapterlist) {
        // With nothing selected, the adapter list object itself is returned, not a copy.
        if (chooselist.size() <= 0) {
            return adapterlist;
        }
        // Works on a copy so the caller's adapter list keeps its elements. Removal goes through
        // the iterator because removing inside a for-each over the same list would throw
        // ConcurrentModificationException.
        List<TerminalEntity> entityList = new ArrayList<>();
        entityList.addAll(adapterlist);
        Iterator<TerminalEntity> iterator = entityList.iterator();
        try {
            while (iterator.hasNext()) {
                TerminalEntity terminalEntity = iterator.next();
                // Uses the same four-field match as allChooseTrueFalse, with partner ignored;
                // break ensures iterator.remove runs at most once per element.
                for (TerminalEntity chooseEntity : chooselist) {
                    if (terminalEntity.getZzstoretype1().equals(chooseEntity.getZzstoretype1()) && terminalEntity.getZzfld00005v().equals(chooseEntity.getZzfld00005v())
                            && Objects.equals(terminalEntity.getId(), chooseEntity.getId())&&terminalEntity.getNameorg1().equals(chooseEntity.getNameorg1())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // This is reached if the removal fails. The list then comes back holding only the
            // removals done before that point.
            SnowToast.showError("数据删除错误");
        }
        return entityList;
    }

    /**
     * 一：判断当前adapter的实体类是否在选中列表中，如果在，从选中列表中删除当前实体类，不在，添加到选中列表中
     *
     * @param isAllChoose
     * @param chooselist
     * @param adapterlist
     * @return
     */
    public static List<TerminalEntity> allChoose(boolean isAllChoose, List<TerminalEntity> chooselist,
                                                 List<TerminalEntity> adapterlist) {
        // When isAllChoose is true, each adapter item found by chooseListHas is removed from
        // chooselist; otherwise each item not found is appended, so repeated calls with false add
        // nothing twice. The removal uses List.remove(Object), which relies on TerminalEntity
        // equals rather than the five-field match.
        if (isAllChoose) {
            for (TerminalEntity entity : adapterlist) {
                if (chooseListHas(chooselist, entity)) {
                    chooselist.remove(entity);
                }
            }
        } else {
            for (TerminalEntity entity : adapterlist) {
                if (!chooseListHas(chooselist, entity)) {
                    chooselist.add(entity);
                }
            }
        }
        // The caller's chooselist is changed in place and returned.
        return chooselist;
    }

    /**
     * 数据是否是列表传过来的
     *
     * @param chooselist
     * @param partnerIds
     * @return
     */
    public static boolean isIntentData(List<TerminalEntity> chooselist, ArrayList<String> partnerIds) {
        // Returns true as soon as any selected entity's partner equals any given id; an empty list
        // on either side gives false.
        for (String s : partnerIds) {
            for (TerminalEntity entity : chooselist) {
                if (entity.getPartner().equals(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 一：判断当前adapter的实体类是否在选中列表中，如果在，从选中列表中删除当前实体类，不在，添加到选中列表中
     * 二：当前列表中的数据【自己修改的数据】
     *
     * @param isAllChoose
     * @param chooselist
     * @param adapterlist
     * @param partnerIds
     * @return
     */
    public static List<TerminalEntity> allChoose2(boolean isAllChoose, List<TerminalEntity> chooselist, List<TerminalEntity> adapterlist, ArrayList<String> partnerIds) {
        // Same in-place add/remove toggle on chooselist as allChoose.
        if (isAllChoose) {
            for (TerminalEntity entity : adapterlist) {
                if (chooseListHas(chooselist, entity)) {
                    chooselist.remove(entity);
                }
            }
        } else {
            for (TerminalEntity entity : adapterlist) {
                if (!chooseListHas(chooselist, entity)) {
                    chooselist.add(entity);
                }
            }
        }
        return chooselist;
    }
}

/*
 * Static helpers for a multi-select list of BaseDataContentEntity, where two entries count as the
 * same when their getI_if values are equal. The caller owns the chosen list; these methods test
 * membership, tell whether every shown entry is chosen, and toggle all shown entries into or out
 * of the chosen list in place.
 */
package com.zalderio.snowbeer.app.common.holder;

import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;

import java.util.LinkedHashSet;
import java.util.List;

public class BaseDataChooseTypeHolder {
    /**
     * @return 集合中是否有该数据
     */
    public static boolean chooseListHas(List<BaseDataEntity.BaseDataContentEntity> chooselist, BaseDataEntity.BaseDataContentEntity entity) {
        // Linear scan; getI_if on each chosen entry must not be null, since equals is called on
        // it.
        for (BaseDataEntity.BaseDataContentEntity productEntity : chooselist) {
            if (productEntity.getI_if().equals(entity.getI_if())) {
                return true;
            }
        }
        return false;
    }
    /**
     * @return 是否全选
     */
    public static boolean allChooseTrueFalse(List<BaseDataEntity.BaseDataContentEntity> chooselist,
                                             List<BaseDataEntity.BaseDataContentEntity> adapterlist) {

        // An empty shown list is never reported as all chosen.
        if (adapterlist.size() <= 0)
            return false;

        // A set, so a shown entry matched by several chosen entries counts once. Example: 3 shown
        // entries with 2 matched give 2 != 3, so false.
        LinkedHashSet<BaseDataEntity.BaseDataContentEntity> lists = new LinkedHashSet<>();
        for (BaseDataEntity.BaseDataContentEntity adapterEntity : adapterlist) {
            for (BaseDataEntity.BaseDataContentEntity chooseEntity : chooselist) {
                if (adapterEntity.getI_if().equals(chooseEntity.getI_if())) {
                    lists.add(adapterEntity);
                }
            }
        }

        return lists.size() == adapterlist.size() ? true : false;
    }

    /**
     * 关键点：
     * 1.选种的集合数据不能为null，如果没值，adapter是不会走的。
     * 2.要添加的集合 不能有该数据
     * 3.要删除的集合 里面必须有该数据
     */
    public static List<BaseDataEntity.BaseDataContentEntity> allChoose(boolean isAllChoose,
                                                                       List<BaseDataEntity.BaseDataContentEntity> chooselist,
                                                                       List<BaseDataEntity.BaseDataContentEntity> adapterlist) {
        // true removes every shown entry from the chosen list, false adds the missing ones and
        // keeps existing ones; removal goes through List.remove, which matches by equals rather
        // than by I_if.
        if (isAllChoose) {
            for (BaseDataEntity.BaseDataContentEntity entity : adapterlist) {
                if (chooseListHas(chooselist, entity)) {
                    chooselist.remove(entity);
                }
            }
        } else {
            for (BaseDataEntity.BaseDataContentEntity entity : adapterlist) {
                if (!chooseListHas(chooselist, entity)) {
                    chooselist.add(entity);
                }

            }
        }

        // The same list that was passed in, now modified.
        return chooselist;
    }
}

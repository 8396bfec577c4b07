/*
 * Helpers for a multi-select list of display types, where two entries count as the same when their
 * getZzdetail values are equal. They provide a membership test, a check that every listed entry is
 * chosen, and a toggle that adds or removes all listed entries in the chosen list in place.
 */
package com.zalderio.snowbeer.app.common.holder;

import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;

import java.util.LinkedHashSet;
import java.util.List;

public class VividTypeChooseTypeHolder {

    /**
     * Linear scan comparing getZzdetail values, not object identity; an empty chosen list gives
     * false.
     */
    public static boolean chooseListHas(List<DisplayTypesEntity> chooselist, DisplayTypesEntity displayTypesEntity){
        for (DisplayTypesEntity productEntity:chooselist){
            if (productEntity.getZzdetail().equals(displayTypesEntity.getZzdetail())){
                return true;
            }
        }
        return false;
    }

    public static boolean allChooseTrueFalse(List<DisplayTypesEntity> chooselist, List<DisplayTypesEntity> adapterlist){

        // An empty adapter list is reported as not all chosen, rather than as vacuously true.
        if (adapterlist.size()<=0){
            return false;
        }
        // Adapter entries that match any chosen entry are gathered in a set, so an entry matched
        // several times counts once. For example, adapter A and B with only A chosen gives 1
        // against 2, so the result is false.
        LinkedHashSet<DisplayTypesEntity> lists = new LinkedHashSet<>();
        for (DisplayTypesEntity productEntity:adapterlist){
            for (DisplayTypesEntity entity:chooselist){
                if (productEntity.getZzdetail().equals(entity.getZzdetail())){
                    lists.add(productEntity);
                }
            }
        }
        return lists.size() == adapterlist.size();
    }

    /**
     * Removes the adapter entries from the chosen list when all are chosen,
     * otherwise adds the adapter entries that are not chosen yet.
     */
    public static List<DisplayTypesEntity> allChoose(boolean isAllChoose, List<DisplayTypesEntity> chooselist, List<DisplayTypesEntity> adapterlist){
        if (isAllChoose){
            for (DisplayTypesEntity displayTypesEntity:adapterlist){
                if (chooseListHas(chooselist,displayTypesEntity)){
                    chooselist.remove(displayTypesEntity);
                }
            }
        }else {
            for (DisplayTypesEntity displayTypesEntity : adapterlist) {
                if (!chooseListHas(chooselist, displayTypesEntity)) {
                    chooselist.add(displayTypesEntity);
                }
            }
        }

        // Returns the same list object it was given, now changed.
        return chooselist;
    }
}

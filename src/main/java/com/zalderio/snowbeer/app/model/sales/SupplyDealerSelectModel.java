/*
 * Filters the distributors stored locally, loaded again in full on each call, down to those whose
 * nameorg1 contains the keyword. It returns an empty list, never null, when nothing is stored or
 * nothing matches.
 */
package com.zalderio.snowbeer.app.model.sales;

import android.content.Context;

import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.britevel.cre.frame.utils.Lists;

import java.util.List;

public class SupplyDealerSelectModel extends BaseModel {
    public SupplyDealerSelectModel(Context activity) {
        super(activity);
    }

    /**
     * 获取经销商
     */
    public List<DistributorsEntity> getDistributorByKeyWord(String searchKeyWord) {

        List<DistributorsEntity> listDistributors = DistributorsHelper.getInstance().loadAll();
        List<DistributorsEntity> listDistributorsResult = Lists.newArrayList();
        if (Lists.isNotEmpty(listDistributors)) {
            for (DistributorsEntity entity : listDistributors) {
                // Plain case-sensitive substring test, so an empty keyword matches every entry.
                if (entity.getNameorg1().contains(searchKeyWord)) {
                    listDistributorsResult.add(entity);
                }
            }
        }
        return listDistributorsResult;
    }
}

/*
 * Builds the list of visit items (display name and structure name) shown for a terminal, from
 * visit-index configuration entries returned by VisitIndexListHelper. Each method picks a
 * configuration query by terminal kind and orders the entries with ListCustomSortUtils. It then
 * turns the entries it keeps into VisitItemBean objects in that order. The two getVisitSHowHidden
 * overloads drop a fixed set of structure names, while getVisitSHowHiddenC keeps only two of the
 * names that the SupervisionTerminalEntity overload drops. A null terminal or an empty
 * configuration gives an empty list, never null.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.ListCustomSortUtils;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.List;

public class IsVisitemHelper {
    /**
     * For a sales terminal, entries come from querySalesTerminalConfig and are reordered by
     * getVisitIndex. That method's returned list is what gets iterated, and four structure names
     * are skipped.
     */
    public static List<VisitItemBean> getVisitSHowHidden(TerminalEntity item) {
        List<VisitItemBean> beans = new ArrayList<>();
        if (item == null) {
            return beans;
        }
        List<VisitIndexListEntity> visitIndexListEntities = null;
        visitIndexListEntities = VisitIndexListHelper.getInstance().querySalesTerminalConfig(item);
        if (Lists.isNotEmpty(visitIndexListEntities)) {
            List<VisitIndexListEntity> visitIndexListEntities1 = ListCustomSortUtils.getVisitIndex(visitIndexListEntities);
            for (VisitIndexListEntity visitIndexListEntity : visitIndexListEntities1) {
                if (!TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB00017X")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB0001A8")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZSNDZCXP")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB0001AM")) {
                    VisitItemBean bean = new VisitItemBean();
                    bean.setName(visitIndexListEntity.getDescr());
                    bean.setStruName(visitIndexListEntity.getStruName());
                    beans.add(bean);
                }
            }
        }
        return beans;

    }

    /**
     * Chooses the configuration by type. A SUPERVISION terminal with an activity id uses the
     * supervision config for "terminal", and a SUPERVISIONNEAR one with an activity id uses
     * "nearterminal". Anything else, including either type without an id, falls back to
     * queryTerminalVisitConfig; for example, type SUPERVISION with an empty Zzact_id ends in the
     * fallback.
     */
    public static List<VisitItemBean> getVisitSHowHidden(SupervisionTerminalEntity item) {
        List<VisitItemBean> beans = new ArrayList<>();
        if (item == null) {
            return beans;
        }
        List<VisitIndexListEntity> visitIndexListEntities = null;
        if (TextUtils.equals(item.getType(), CompletedTerminalCheckEntity.SUPERVISION) && !TextUtils.isEmpty(item.getZzact_id())) {
            visitIndexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(item.getZzact_id(), "terminal");
        } else if (TextUtils.equals(item.getType(), CompletedTerminalCheckEntity.SUPERVISIONNEAR) && !TextUtils.isEmpty(item.getZzact_id())) {
            visitIndexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig(item.getZzact_id(), "nearterminal");
        } else {
            visitIndexListEntities = VisitIndexListHelper.getInstance().queryTerminalVisitConfig(item);
        }
        if (Lists.isNotEmpty(visitIndexListEntities)) {
            // sort() is called without using a result, so the loop walks the same list object in
            // whatever order sort leaves it. Five structure names are then skipped.
            ListCustomSortUtils.sort(visitIndexListEntities);
            for (VisitIndexListEntity visitIndexListEntity : visitIndexListEntities) {
                if (!TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB0001DT")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB0001H0")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZCXYDDXDZP")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB00028R")
                        && !TextUtils.equals(visitIndexListEntity.getStruName(), "ZSALESVOLUMES")) {
                    VisitItemBean bean = new VisitItemBean();
                    bean.setName(visitIndexListEntity.getDescr());
                    bean.setStruName(visitIndexListEntity.getStruName());
                    beans.add(bean);
                }
            }
        }
        return beans;

    }

    /**
     * Uses the C variants of the configuration queries. Without an activity id it calls
     * queryTerminalVisitConfigC; otherwise it uses the supervision C config for "terminal",
     * whatever the entity's type. Only entries named ZCXYDDXDZP or ZTAB00028R are kept, in sorted
     * order.
     */
    public static List<VisitItemBean> getVisitSHowHiddenC(SupervisionTerminalEntity item) {
        List<VisitItemBean> beans = new ArrayList<>();
        if (item == null) {
            return beans;
        }
        List<VisitIndexListEntity> visitIndexListEntities = null;
        if (TextUtils.isEmpty(item.getZzact_id())) {
            visitIndexListEntities = VisitIndexListHelper.getInstance().queryTerminalVisitConfigC(item);
        } else {
            visitIndexListEntities = VisitIndexListHelper.getInstance().querySupervisionTerminalConfigC(item.getZzact_id(), "terminal");
        }
        if (Lists.isNotEmpty(visitIndexListEntities)) {
            ListCustomSortUtils.sort(visitIndexListEntities);
            for (VisitIndexListEntity visitIndexListEntity : visitIndexListEntities) {
                if (TextUtils.equals(visitIndexListEntity.getStruName(), "ZCXYDDXDZP")
                        || TextUtils.equals(visitIndexListEntity.getStruName(), "ZTAB00028R")
                        ) {
                    VisitItemBean bean = new VisitItemBean();
                    bean.setName(visitIndexListEntity.getDescr());
                    bean.setStruName(visitIndexListEntity.getStruName());
                    beans.add(bean);
                }
            }
        }
        return beans;
    }

}

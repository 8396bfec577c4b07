/*
 * Runs read-only greenDAO queries over the terminal table and returns TerminalEntity rows. Rows
 * are looked up by Partner, by route or visit-plan rows, or by a mix of keyword, flag-map and code
 * filters. All methods use the one dao set when the singleton is first built; when that dao is
 * null, the dao-based methods return null, false or an empty string instead of querying. Filters
 * are stacked on one QueryBuilder: each where or whereOr call is ANDed with the rest, and the
 * conditions inside one whereOr are ORed. Some methods also join results in memory with route or
 * plan lists, and one writes visit counts onto loaded entities without saving them.
 */
package com.zalderio.snowbeer.app.db.helper;

import android.text.TextUtils;

import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.greendao.DaoSession;
import com.zalderio.snowbeer.app.db.greendao.TerminalEntityDao;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.entity.bean.ChooseAddproductStringBean;
import com.zalderio.snowbeer.app.utils.StringUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.britevel.cre.frame.utils.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Every query below goes through the dao field inherited from BaseDatabaseHelper, typed here to
 * TerminalEntityDao.
 */
public class TerminalHelper extends BaseDatabaseHelper<TerminalEntity, TerminalEntityDao> {

    /**
     * The single shared instance, created by getInstance on its first call and reused afterward.
     */
    private static TerminalHelper terminalHelpe;

    /**
     * Private, so instances come only from getInstance. If CreDbUtils has no DaoSession yet, dao
     * is not assigned here, and because the instance is then cached, that helper keeps no dao from
     * then on.
     */
    private TerminalHelper() {
        DaoSession daoSession = CreDbUtils.getDaoSession();
        if (daoSession != null) {
            dao = daoSession.getTerminalEntityDao();
        }
    }

    /**
     * Builds the helper on the first call and returns the same object afterward, so the DAO
     * session must exist before the first call for the queries to work.
     */
    public static TerminalHelper getInstance() {
        if (terminalHelpe == null) {
            terminalHelpe = new TerminalHelper();
        }
        return terminalHelpe;
    }

    //根据拜访路线查询终端
    public List<TerminalEntity> queryFromRoute(List<VisitRouteTermEntity> visitRouteTermEntities) {
        // Looks up each route row's Zzpartnerno as a Partner value and keeps only the first
        // matching terminal; rows with an empty partner number are skipped. The LinkedHashSet
        // drops an entity equal to one already added and keeps route order, so two route rows
        // naming the same partner normally yield one entry. A null route list fails in the for
        // loop.
        if(dao==null)return null;
        LinkedHashSet<TerminalEntity> list = new LinkedHashSet<>();
        List<TerminalEntity> lists  = Lists.newArrayList();
        for (VisitRouteTermEntity entity : visitRouteTermEntities) {
            String partnerNo = entity.getZzpartnerno();
            if (!TextUtils.isEmpty(partnerNo)) {
                List<TerminalEntity> terminalEntities = dao.queryBuilder().where(TerminalEntityDao.Properties.Partner.eq(partnerNo)).list();

                if (Lists.isNotEmpty(terminalEntities)) {
                    list.add(terminalEntities.get(0));
                }
            }
        }
        // The set is copied into a list so callers get an indexable List in route order.
        lists.addAll(list);
        return lists;
    }

    public List<TerminalEntity> queryFromVisitPlan(List<VisitPlanTermsEntity> planTermEntities){
        // For each plan-term row, loads the first terminal whose Partner equals Zzpartner1 and
        // writes visit figures onto that loaded entity. Nothing here saves those changes; they
        // exist only on the returned objects and any other holder of the same instances.
        if(dao==null)return null;
        LinkedHashSet<TerminalEntity> list = new LinkedHashSet<>();
        List<TerminalEntity> lists  = Lists.newArrayList();
        for (VisitPlanTermsEntity entity : planTermEntities) {
            // Zzpartner1 is passed to the query without an emptiness check, so every plan row runs
            // one query.
            List<TerminalEntity> terminalEntities = dao.queryBuilder().where(TerminalEntityDao.Properties.Partner.eq(entity.getZzpartner1())).list();

            if (Lists.isNotEmpty(terminalEntities)) {

                TerminalEntity terminal = terminalEntities.get(0);

                if(terminal!=null){
                    // The actual count adds the plan row's Zzvisit3 to the completed-visit count
                    // for plan id Zzobjectid7 and this partner; for example "2" plus 3 gives "5".
                    // A null or non-numeric Zzvisit3 makes parseInt throw NumberFormatException,
                    // which ends the whole call.
                    int actualCount = Integer.parseInt(entity.getZzvisit3()) + CompletedVisitHelper.getInstance().getActualTerminalVisitCount(entity.getZzobjectid7(), terminal.getPartner());
                    terminal.setActualCount(actualCount + "");
                    // The plan count is set only when the terminal has none, so a value already on
                    // the entity wins over Zzfrequency. Zzfrequency is parsed and re-printed, so
                    // "07" is stored as "7", and a non-numeric value throws.
                    if(TextUtils.isEmpty(terminal.getPlanCount())){
                        terminal.setPlanCount( Integer.parseInt(entity.getZzfrequency()) + "");
                    }
                    // Zzstatus from the plan row is copied into Qxzdbf on every matched terminal.
                    terminal.setQxzdbf(entity.getZzstatus());
                    // When two plan rows load the same entity object, the later row's figures
                    // overwrite the earlier ones on it, and the set holds it once.
                    list.add(terminal);
                }
            }
        }
        lists.addAll(list);
        return lists;
    }

    /**
     * Matches in memory instead of querying. For each plan row, it takes the first terminal in the
     * given list with the same Partner and copies Zzvisit3 and Zzfrequency onto it as raw strings,
     * without parsing. Output order follows the plan rows, a terminal is added again for each plan
     * row naming it, and plan rows with no match are dropped. Null inputs give an empty list, and
     * the dao is not used.
     */
    public List<TerminalEntity> queryFromVisitPlan(List<VisitPlanTermsEntity> planTermEntities, List<TerminalEntity> terminals) {
        List<TerminalEntity> lists = Lists.newArrayList();
        if (planTermEntities == null || terminals == null) return lists;
        for (VisitPlanTermsEntity entity : planTermEntities) {
            for (TerminalEntity terminal : terminals) {
                if (TextUtils.equals(terminal.getPartner(), entity.getZzpartner1())) {
                    terminal.setActualCount(entity.getZzvisit3());
                    terminal.setPlanCount(entity.getZzfrequency());
                    lists.add(terminal);
                    // Stops at the first terminal with this partner, so later terminals with the
                    // same Partner are neither updated nor added.
                    break;
                }
            }
        }
        return lists;
    }

    //根据路线和关键字查询终端，路线为空时查全部
    public List<TerminalEntity> queryFromRoute(String routeId, String key) {
        // The route condition and the keyword group are ANDed; the keyword matches Nameorg1 or
        // Zzadddetail as a substring. With both arguments empty, no condition is added and every
        // terminal row is returned.
        if (dao == null) return null;
        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();
        if (!TextUtils.isEmpty(routeId)) {
            builder.where(TerminalEntityDao.Properties.Zzroad.eq(routeId));
        }
        if (!TextUtils.isEmpty(key)) {
            builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like("%" + key + "%"), TerminalEntityDao.Properties.Zzadddetail.like("%" + key + "%"));
        }
        return builder.list();
    }

    //判断终端是否存在
    public boolean isExists(String nameorg1,String zztelphone){
        // Returns true only when some row has both this exact Nameorg1 and this exact Zztelphone;
        // an empty value for either returns false without querying.
        if(dao==null)return false;
        if(TextUtils.isEmpty(nameorg1) || TextUtils.isEmpty(zztelphone)){
            return false;
        }
        List<TerminalEntity> terminalEntities = dao.queryBuilder().where(TerminalEntityDao.Properties.Nameorg1.eq(nameorg1), TerminalEntityDao.Properties.Zztelphone.eq(zztelphone)).list();
        if(Lists.isNotEmpty(terminalEntities)){
            return true;
        }else{
            return false;
        }
    }

    //获取终端
    public TerminalEntity getTerminal(String zzpartner1){
        // Returns the first row whose Partner equals zzpartner1, or null when none matches.
        if(dao==null)return null;
        List<TerminalEntity> terminalEntities = dao.queryBuilder().where(TerminalEntityDao.Properties.Partner.eq(zzpartner1)).list();
        if(Lists.isNotEmpty(terminalEntities)){
            return terminalEntities.get(0);
        }else{
            return null;
        }
    }

    /**
     * Filters the given terminals in memory; the dao is only checked for null. With zxlx empty, an
     * empty xyd returns the input list itself, and a non-empty xyd keeps terminals whose Nameorg1
     * contains it. With zxlx set, only route rows whose Zobjectid equals zxlx are used. Terminals
     * are then kept when their Partner matches one of those rows' Zzpartnerno, with the same name
     * test when xyd is set.
     */
    public List<TerminalEntity> query(List<VisitRouteTermEntity> list,List<TerminalEntity> terminals, String zxlx, String xyd) {
        if(dao==null)return null;
        List<TerminalEntity> list_route = Lists.newArrayList();

        // A null or empty terminal list gives an empty result whatever the filters.
        if(Lists.isEmpty(terminals)){
            return list_route;
        }

        if(TextUtils.isEmpty(zxlx)){
            if(TextUtils.isEmpty(xyd)){
                // This hands back the caller's own list object, so changes to the result also
                // change terminals.
                list_route = terminals;
            }else{
                for (TerminalEntity entity : terminals) {
                    // contains is case-sensitive and literal: xyd "AB" keeps a name "XABY" but not
                    // "xaby". Null names are skipped.
                    if(!TextUtils.isEmpty(entity.getNameorg1())&&entity.getNameorg1().contains(xyd)){
                        list_route.add(entity);
                    }
                }
            }

        }else {
            List<VisitRouteTermEntity> visitRouteTermEntities = Lists.newArrayList();

            // If the route list is null or has no row with this Zobjectid, the result stays empty
            // rather than falling back to all terminals.
            if (Lists.isNotEmpty(list)) {
                for (VisitRouteTermEntity entity : list) {
                    if (TextUtils.equals(entity.getZobjectid(), zxlx)) {
                        visitRouteTermEntities.add(entity);
                    }
                }
            }
            if(Lists.isNotEmpty(visitRouteTermEntities)){

                if (TextUtils.isEmpty(xyd)) {

                    // Order follows the route rows. There is no break, so a terminal is added once
                    // per matching route row and once more for each repeat of its Partner in
                    // terminals.
                    for (VisitRouteTermEntity entity : visitRouteTermEntities) {
                        for (TerminalEntity terminalEntity : terminals) {
                           if(TextUtils.equals(terminalEntity.getPartner(),entity.getZzpartnerno())){
                               list_route.add(terminalEntity);
                           }
                        }
                    }

                } else {

                    for (VisitRouteTermEntity entity : visitRouteTermEntities) {
                        for (TerminalEntity terminalEntity : terminals) {
                            if(TextUtils.equals(terminalEntity.getPartner(),entity.getZzpartnerno())){
                                if(!TextUtils.isEmpty(terminalEntity.getNameorg1())&&terminalEntity.getNameorg1().contains(xyd)){
                                    list_route.add(terminalEntity);
                                }
                            }
                        }
                    }
                }
            }
        }
        return list_route;
    }

    //根据终端查对应的拜访计划
    public List<VisitPlanEntity> queryVisitPlanFromTerm(TerminalEntity terminalEntity){
        // Collects the visit plans that include this terminal. It finds plan-term rows by the
        // terminal's Partner, loads each plan by the row's Objectid, and skips rows whose plan is
        // not found. A null terminalEntity fails on getPartner.
        if(dao==null)return null;
        List<VisitPlanEntity> planEntityList = Lists.newArrayList();
        List<VisitPlanTermsEntity> list = VisitPlanTermsHelper.getInstance().queryPlanTermsList(terminalEntity.getPartner());

        for (VisitPlanTermsEntity planTerms : list) {

            VisitPlanEntity planEntity = VisitPlanHelper.getInstance().queryVIsitPlan(planTerms.getObjectid());

            if(planEntity!=null){

                // A plan with no Dateto is always kept. One with a Dateto is kept only when
                // TimeUtil.getTimeSize returns true for that end time, converted by
                // StringUtils.getLongTime, against the current time.
                if(!TextUtils.isEmpty(planEntity.getDateto())){
                    boolean timeSize = TimeUtil.getTimeSize(StringUtils.getLongTime(planEntity.getDateto()), TimeUtil.getCurrentTime());

                    if(timeSize){
                        planEntityList.add(planEntity);
                    }
                }else{
                    planEntityList.add(planEntity);
                }
            }
        }
        return planEntityList;
    }


    /**
     * Returns one page of terminals filtered by the keys marked true in two maps, sorted by last
     * visit and matched against guid across eight text columns. Keys are taken in each map's
     * iteration order. A key mapped to null makes the Boolean unboxing in the if throw
     * NullPointerException.
     */
    public List<TerminalEntity> queryPageOrdeType(int page,int number,int sortChoose,String guid,
                                                  Map<String, Boolean> hzxzMap,Map<String, Boolean> ywxMap) {
        if (dao == null) return null;

        List<String> hzxzs = new ArrayList<>();
        List<String> ywxs = new ArrayList<>();
        Lists.newArrayList();

        Set<String> lkeys = hzxzMap.keySet();
        Iterator<String> iteratorL = lkeys.iterator();
        Iterator<String> iteratorR = ywxMap.keySet().iterator();
        while (iteratorL.hasNext()) {
            String key = iteratorL.next();
            if (hzxzMap.get(key)) {
                hzxzs.add(key);
            }
        }

        while (iteratorR.hasNext()) {
            String key = iteratorR.next();
            if (ywxMap.get(key)) {
                ywxs.add(key);
            }
        }
        // The checked Zzfld00005v values are ORed in one group, and a single value uses a plain
        // where. Only counts from one to six add a condition, so seven or more checked keys leave
        // Zzfld00005v unfiltered.
        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();
        if (hzxzs.size() > 0) {

            if (hzxzs.size() == 1) {
                builder.where(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)));
            }

            if (hzxzs.size() == 2) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)));
            }

            if (hzxzs.size() == 3) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)));
            }

            if (hzxzs.size() == 4) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)));
            }

            if (hzxzs.size() == 5) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(4)));
            }

            if (hzxzs.size() == 6) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(4)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(5)));
            }
        }


        // Same pattern for Zzstoretype1, but only for one to four values; five or more checked
        // keys add no condition.
        if (ywxs.size() > 0) {
            if (ywxs.size() == 1) {
                builder.where(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)));
            } else if (ywxs.size() == 2) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)));
            } else if (ywxs.size() == 3) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(2)));
            } else if (ywxs.size() == 4) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(2)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(3)));
            }
        }


        // Case 1 sorts newest first by Lastvisitdate and then by Lastvisittime, and case 2 sorts
        // oldest first. Any other value, including 0, leaves the database order.
        switch (sortChoose) {
            case 1:
                builder.orderDesc(TerminalEntityDao.Properties.Lastvisitdate).orderDesc(TerminalEntityDao.Properties.Lastvisittime);
                break;
            case 2:
               builder.orderAsc(TerminalEntityDao.Properties.Lastvisitdate).orderAsc(TerminalEntityDao.Properties.Lastvisittime);
                break;
        }
        // The guid group is always added and is ANDed with the filters above. An empty guid gives
        // "%%", which matches any row with a non-null value in at least one of the eight columns.
        builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like("%" + guid + "%"), TerminalEntityDao.Properties.Strsuppl1.like("%" + guid + "%"),
                                                    TerminalEntityDao.Properties.Zzadddetail.like("%" + guid + "%"), TerminalEntityDao.Properties.Partner.like("%" + guid + "%"),
                                                    TerminalEntityDao.Properties.Zzper1name.like("%" + guid + "%"),TerminalEntityDao.Properties.Zzper2name.like("%" + guid + "%"),
                                                    TerminalEntityDao.Properties.Zzper3name.like("%" + guid + "%"),TerminalEntityDao.Properties.Zzperson.like("%" + guid + "%"));
      // The offset is page times number, so page is zero-based: page 2 with number 20 skips 40
      // rows and returns rows 41 to 60.
      return  builder
              .limit(number)
              .offset(page * number)
              .list();
    }

    /**
     * Starts from terminals whose Zzcommpointmag is one of "01" through "07". Each of the four
     * choice lists that has at least one chosen bean then adds an IN condition, ANDed, built from
     * the chosen beans' Modelid values. A list that is null, empty or has nothing chosen adds no
     * condition.
     */
    public List<TerminalEntity> queryZxjc(List<ChooseAddproductStringBean> zdytChooses, List<ChooseAddproductStringBean> glfjChooses, List<ChooseAddproductStringBean> zdfjChooses, List<ChooseAddproductStringBean> dcfjChooses,
                                          String nameOrName, String yw_x){
        if (dao == null) return null;
        Lists.newArrayList();
        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();
        // Clearing this dao's identity scope makes the returned entities fresh loads from the
        // table. Field changes made on earlier-loaded instances, such as the counts set by
        // queryFromVisitPlan, therefore do not appear in this result.
        dao.detachAll();
        builder.whereOr(TerminalEntityDao.Properties.Zzcommpointmag.eq("01"), TerminalEntityDao.Properties.Zzcommpointmag.eq("02"), TerminalEntityDao.Properties.Zzcommpointmag.eq("03"),
                TerminalEntityDao.Properties.Zzcommpointmag.eq("04"), TerminalEntityDao.Properties.Zzcommpointmag.eq("05"), TerminalEntityDao.Properties.Zzcommpointmag.eq("06")
        , TerminalEntityDao.Properties.Zzcommpointmag.eq("07"));
        //查询事业群-自定义
        if (Lists.isNotEmpty(zdytChooses)) {
            List<String> whereConditionList = new ArrayList<>();
            for (ChooseAddproductStringBean bean : zdytChooses) {
                if (bean.isChoose()) {
                    whereConditionList.add(bean.getModelid());
                }
            }
            if (Lists.isNotEmpty(whereConditionList)) {
                builder.where(TerminalEntityDao.Properties.Zbn_type.in(whereConditionList));
            }
        }

        //查询事业群-管理分级
        if (Lists.isNotEmpty(glfjChooses)) {
            List<String> whereConditionList = new ArrayList<>();
            for (ChooseAddproductStringBean bean : glfjChooses) {
                if (bean.isChoose()) {
                    whereConditionList.add(bean.getModelid());
                }
            }
            if (Lists.isNotEmpty(whereConditionList)) {
               // This IN is ANDed with the fixed "01" to "07" group above, so only chosen values
               // inside that range can match; choosing "08" alone gives an empty result.
               builder.where(TerminalEntityDao.Properties.Zzcommpointmag.in(whereConditionList));
            }
        }
        //查询事业群-终端分级
        if (Lists.isNotEmpty(zdfjChooses)) {
            List<String> whereConditionList = new ArrayList<>();
            for (ChooseAddproductStringBean bean : zdfjChooses) {
                if (bean.isChoose()) {
                    whereConditionList.add(bean.getModelid());
                }
            }
            if (Lists.isNotEmpty(whereConditionList)) {
                builder.where(TerminalEntityDao.Properties.Zzstoretype2.in(whereConditionList));
            }
        }
        //查询事业群-订撤分级
        if (Lists.isNotEmpty(dcfjChooses)) {
            List<String> whereConditionList = new ArrayList<>();
            for (ChooseAddproductStringBean bean : dcfjChooses) {
                if (bean.isChoose()) {
                    whereConditionList.add(bean.getModelid());
                }
            }
            if (Lists.isNotEmpty(whereConditionList)) {
                builder.where(TerminalEntityDao.Properties.Zzcommpointlev.in(whereConditionList));
            }
        }

        // When non-empty, the keyword is matched as a substring in Nameorg1, Strsuppl1,
        // Zzadddetail or Partner. When yw_x is set, Zzstoretype1 must equal it exactly.
        if (!TextUtils.isEmpty(nameOrName)) {
            builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like("%" + nameOrName + "%"), TerminalEntityDao.Properties.Strsuppl1.like("%" + nameOrName + "%"),
                    TerminalEntityDao.Properties.Zzadddetail.like("%" + nameOrName + "%"), TerminalEntityDao.Properties.Partner.like("%" + nameOrName + "%")
            );
        }
        if (!TextUtils.isEmpty(yw_x)) {
            builder.where(TerminalEntityDao.Properties.Zzstoretype1.eq(yw_x));
        }
        return builder.list();
    }
    //条件排序
    public List<TerminalEntity> queryPageOrdeType(int limit,int sortChoose,String text,
                                                  Map<String, Boolean> hzxzMap,Map<String, Boolean> ywxMap,String yj,int bf,int zxjhType,ArrayList<ChooseAddproductStringBean> bfqkLists) {
        // Builds one sorted query from independent filters that are all ANDed: the two flag maps,
        // a group chosen by zxjhType, the yj code, the chosen visit-status beans, the bf code and
        // the keyword. The flag maps follow the same rules as the paged overload, including the
        // one-to-six and one-to-four value ranges and the exception on null map values.
        if(dao==null)return null;

        List<String> hzxzs = new ArrayList<>();
        List<String> ywxs = new ArrayList<>();
        Lists.newArrayList();

        Set<String> lkeys = hzxzMap.keySet();
        Iterator<String> iteratorL = lkeys.iterator();
        Iterator<String> iteratorR = ywxMap.keySet().iterator();
        while (iteratorL.hasNext()) {
            String key = iteratorL.next();
            if (hzxzMap.get(key)) {
                hzxzs.add(key);
            }
        }

        while (iteratorR.hasNext()) {
            String key = iteratorR.next();
            if (ywxMap.get(key)) {
                ywxs.add(key);
            }
        }
        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();
        if (hzxzs.size() > 0) {

            if (hzxzs.size() == 1) {
                builder.where(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)));
            }

            if (hzxzs.size() == 2) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)));
            }

            if (hzxzs.size() == 3) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)));
            }

            if (hzxzs.size() == 4) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)));
            }

            if (hzxzs.size() == 5) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(4)));
            }

            if (hzxzs.size() == 6) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(4)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(5)));
            }
        }

        //总管分级
        if(zxjhType==1){
            // zxjhType 1 keeps Zzcommpointmag "01" to "07"; 2 keeps a Zzactimageshop that is
            // neither "05" nor empty; 3 keeps a non-empty Zztopcommpoint; 4 requires both the type
            // 2 and type 3 rules; any other value adds nothing. Under SQL rules, notEq is never
            // true for a NULL column, so rows with null in these columns are dropped as well.
            builder.whereOr(TerminalEntityDao.Properties.Zzcommpointmag.eq("01"), TerminalEntityDao.Properties.Zzcommpointmag.eq("02"), TerminalEntityDao.Properties.Zzcommpointmag.eq("03"),
                    TerminalEntityDao.Properties.Zzcommpointmag.eq("04"), TerminalEntityDao.Properties.Zzcommpointmag.eq("05"), TerminalEntityDao.Properties.Zzcommpointmag.eq("06")
                    , TerminalEntityDao.Properties.Zzcommpointmag.eq("07"));
        }else if(zxjhType==2){
            builder.where(TerminalEntityDao.Properties.Zzactimageshop.notEq("05"),TerminalEntityDao.Properties.Zzactimageshop.notEq(""));
        }else if(zxjhType==3){
            builder.where(TerminalEntityDao.Properties.Zztopcommpoint.notEq(""));
        }else if(zxjhType==4){
            builder.where(TerminalEntityDao.Properties.Zzactimageshop.notEq(""));
            builder.where( TerminalEntityDao.Properties.Zzactimageshop.notEq("05"));
            builder.where(TerminalEntityDao.Properties.Zztopcommpoint.notEq(""));
        }

        //业务性
        if (ywxs.size() > 0) {
            if (ywxs.size() == 1) {
                builder.where(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)));
            } else if (ywxs.size() == 2) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)));
            } else if (ywxs.size() == 3) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(2)));
            } else if (ywxs.size() == 4) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(2)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(3)));
            }
        }
        //排序
        switch (sortChoose) {
            // Cases 0 and 1 both sort by Lastvisitdate newest first, and case 2 sorts oldest
            // first. Unlike the paged overload, there is no Lastvisittime tie-break.
            case 1:
            case 0:
                builder.orderDesc(TerminalEntityDao.Properties.Lastvisitdate);
                break;
            case 2:
                builder.orderAsc(TerminalEntityDao.Properties.Lastvisitdate);
                break;
        }
        //arl征订
        if (TextUtils.equals(yj, "0")) {

        } else {
            // yj "0" adds nothing; "1" needs Zzarlm "1", "2" needs Zzarlm other than "1", and "3"
            // needs Hasadvent "1". Any other value, including null, adds no condition.
            if (TextUtils.equals(yj, "1")) {
                builder.where(TerminalEntityDao.Properties.Zzarlm.eq(yj));
            } else if (TextUtils.equals(yj, "2")) {
                builder.where(TerminalEntityDao.Properties.Zzarlm.notEq("1"));
            }else if(TextUtils.equals(yj, "3")){
                builder.where(TerminalEntityDao.Properties.Hasadvent.eq("1"));
            }
        }
        //拜访情况
        for(ChooseAddproductStringBean bf_bean:bfqkLists){
            // Each chosen bean whose title is one of the four case labels adds an AND condition
            // that its flag column (Exceed1, Exceed3, Never or Approach) equals "1". Choosing two
            // labels therefore keeps only rows with both flags, and other titles are ignored. A
            // null bfqkLists fails in the loop, and a null title makes the string switch throw
            // NullPointerException.
            if(bf_bean.isChoose()){
                switch (bf_bean.getNameTitle()){
                    case "超1月未拜访制高点":
                        builder.where(TerminalEntityDao.Properties.Exceed1.eq("1"));
                        break;
                    case "超3月未拜访终端":
                        builder.where(TerminalEntityDao.Properties.Exceed3.eq("1"));
                        break;
                    case "从未拜访终端":
                        builder.where(TerminalEntityDao.Properties.Never.eq("1"));
                        break;
                    case "即将逾期":
                        builder.where(TerminalEntityDao.Properties.Approach.eq("1"));
                        break;
                }
            }
        }
        //拜访标识
        if (TextUtils.equals(bf + "", "1")) {

        } else {
            // bf is compared through its decimal text, which acts as a plain int check. 1 adds
            // nothing; 2 keeps rows whose Lastvisitdate is non-null and not "0000-00-00"; 3 keeps
            // rows whose Lastvisitdate is "0000-00-00" or null; other values add nothing.
            if (TextUtils.equals(bf + "", "2")) {
                builder.where(TerminalEntityDao.Properties.Lastvisitdate.isNotNull(),TerminalEntityDao.Properties.Lastvisitdate.notEq("0000-00-00"));
            } else if (TextUtils.equals(bf + "", "3")) {
                builder.whereOr( TerminalEntityDao.Properties.Lastvisitdate.eq("0000-00-00"),TerminalEntityDao.Properties.Lastvisitdate.isNull());

            }
        }
        if (!TextUtils.isEmpty(text)) {
            builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like("%" + text + "%"), TerminalEntityDao.Properties.Strsuppl1.like("%" + text + "%"),
                    TerminalEntityDao.Properties.Zzadddetail.like("%" + text + "%"), TerminalEntityDao.Properties.Partner.like("%" + text + "%"));
        }
        // detachAll runs after the builder is set up but before list(), so the rows come back as
        // new entity objects rather than cached ones.
        dao.detachAll();
        return  builder.list();
    }
    /**
     * Uses the same map-to-condition steps as the paged overload, without sort or paging. Checked
     * Zzfld00005v values (one to six) and checked Zzstoretype1 values (one to four) each form an
     * OR group, and the guid substring group over four columns is always ANDed in.
     */
    public List<TerminalEntity> queryByMap(Map<String, Boolean> hzxzMap,Map<String, Boolean> ywxMap,String guid) {
        if(dao==null)return null;
        List<String> hzxzs = new ArrayList<>();
        List<String> ywxs = new ArrayList<>();
        Lists.newArrayList();

        Set<String> lkeys = hzxzMap.keySet();
        Iterator<String> iteratorL = lkeys.iterator();
        Iterator<String> iteratorR = ywxMap.keySet().iterator();
        while (iteratorL.hasNext()) {
            String key = iteratorL.next();
            if (hzxzMap.get(key)) {
                hzxzs.add(key);
            }
        }

        while (iteratorR.hasNext()) {
            String key = iteratorR.next();
            if (ywxMap.get(key)) {
                ywxs.add(key);
            }
        }
        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();
        if (hzxzs.size() > 0) {

            if (hzxzs.size() == 1) {
                builder.where(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)));
            }

            if (hzxzs.size() == 2) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)));
            }

            if (hzxzs.size() == 3) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)));
            }

            if (hzxzs.size() == 4) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)));
            }

            if (hzxzs.size() == 5) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(4)));
            }

            if (hzxzs.size() == 6) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(4)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(5)));
            }
        }


        if (ywxs.size() > 0) {
            if (ywxs.size() == 1) {
                builder.where(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)));
            } else if (ywxs.size() == 2) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)));
            } else if (ywxs.size() == 3) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(2)));
            } else if (ywxs.size() == 4) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(2)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(3)));
            }
        }


        builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like("%" + guid + "%"), TerminalEntityDao.Properties.Strsuppl1.like("%" + guid + "%"),
                TerminalEntityDao.Properties.Zzadddetail.like("%" + guid + "%"), TerminalEntityDao.Properties.Partner.like("%" + guid + "%"));
        return  builder.list();
    }

    /**
     * Adds the whj code on top of the three-argument queryByMap filters. "1" requires Zzarlm "1"
     * and "2" requires Zzarlm other than "1"; "0", null or any other value adds no condition.
     */
    public List<TerminalEntity> queryByMap(Map<String, Boolean> hzxzMap,Map<String, Boolean> ywxMap,String guid,String whj) {
        if(dao==null)return null;
        List<String> hzxzs = new ArrayList<>();
        List<String> ywxs = new ArrayList<>();
        Lists.newArrayList();

        Set<String> lkeys = hzxzMap.keySet();
        Iterator<String> iteratorL = lkeys.iterator();
        Iterator<String> iteratorR = ywxMap.keySet().iterator();
        while (iteratorL.hasNext()) {
            String key = iteratorL.next();
            if (hzxzMap.get(key)) {
                hzxzs.add(key);
            }
        }

        while (iteratorR.hasNext()) {
            String key = iteratorR.next();
            if (ywxMap.get(key)) {
                ywxs.add(key);
            }
        }
        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();
        if (hzxzs.size() > 0) {

            if (hzxzs.size() == 1) {
                builder.where(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)));
            }

            if (hzxzs.size() == 2) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)));
            }

            if (hzxzs.size() == 3) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)));
            }

            if (hzxzs.size() == 4) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)));
            }

            if (hzxzs.size() == 5) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(4)));
            }

            if (hzxzs.size() == 6) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(4)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(5)));
            }
        }


        if (ywxs.size() > 0) {
            if (ywxs.size() == 1) {
                builder.where(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)));
            } else if (ywxs.size() == 2) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)));
            } else if (ywxs.size() == 3) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(2)));
            } else if (ywxs.size() == 4) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(2)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(3)));
            }
        }

        if (TextUtils.equals(whj, "0")) {

        } else {
            if (TextUtils.equals(whj, "1")) {
                builder.where(TerminalEntityDao.Properties.Zzarlm.eq(whj));
            } else if (TextUtils.equals(whj, "2")) {
                builder.where(TerminalEntityDao.Properties.Zzarlm.notEq("1"));
            }
        }

        builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like("%" + guid + "%"), TerminalEntityDao.Properties.Strsuppl1.like("%" + guid + "%"),
                TerminalEntityDao.Properties.Zzadddetail.like("%" + guid + "%"), TerminalEntityDao.Properties.Partner.like("%" + guid + "%"));
        return  builder.list();
    }

    /**
     * Substring search over Nameorg1, Strsuppl1, Zzadddetail and Partner, with no sort or paging.
     * An empty key builds "%%", which matches any row with a non-null value in one of those
     * columns.
     */
    public List<TerminalEntity> query(String key) {
        if(dao==null)return null;
        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();
        builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like("%" + key + "%"), TerminalEntityDao.Properties.Strsuppl1.like("%" + key + "%"),
                TerminalEntityDao.Properties.Zzadddetail.like("%" + key + "%"), TerminalEntityDao.Properties.Partner.like("%" + key + "%"));

        return builder.list();
    }

    /**
     * Returns the first row whose Partner equals terminalId, or null when none matches.
     */
    public TerminalEntity getLook(String terminalId) {
        if (dao == null) return null;
        List<TerminalEntity> list = dao.queryBuilder().where(TerminalEntityDao.Properties.Partner.eq(terminalId)).list();
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * The values within hzxzs, and within ywxs, are ORed through IN; the two sets are ANDed. The keyword
     * filter applies only when name is non-empty.
     */
    public List<TerminalEntity> getPageLook(int page, String key, String userId, LinkedHashSet<String> hzxzs, LinkedHashSet<String> ywxs, int pos, String name) {
        // Each non-empty set becomes a single IN condition, so the sets need no per-count
        // branches; a null set fails on isEmpty. pos 0 and 1 sort newest Lastvisitdate first, 2
        // sorts oldest first, and other values leave the order unsorted. All matching rows are
        // returned in one list.
        if (dao == null) return null;
        Lists.newArrayList();
        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();
        if (!hzxzs.isEmpty()) {
            builder.where(TerminalEntityDao.Properties.Zzfld00005v.in(hzxzs));
        }

        if (!ywxs.isEmpty()) {
            builder.where(TerminalEntityDao.Properties.Zzstoretype1.in(ywxs));
        }

        switch (pos) {
            case 1:
                builder.orderDesc(TerminalEntityDao.Properties.Lastvisitdate);
                break;
            case 0:
                builder.orderDesc(TerminalEntityDao.Properties.Lastvisitdate);
                break;
            case 2:
                builder.orderAsc(TerminalEntityDao.Properties.Lastvisitdate);
                break;
        }

        if (!TextUtils.isEmpty(name)) {
            builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like("%" + name + "%"), TerminalEntityDao.Properties.Strsuppl1.like("%" + name + "%"),
                    TerminalEntityDao.Properties.Zzadddetail.like("%" + name + "%"), TerminalEntityDao.Properties.Partner.like("%" + name + "%"));
        }

        return builder.list();
    }

    /**
     * Runs one query with an optional keyword group over Nameorg1 and Zzadddetail and an
     * exact-match condition for each non-empty code argument, then narrows the rows by the route
     * list in memory.
     */
    public List<TerminalEntity> query(List<VisitRouteTermEntity> list, String searchText, String zxlx, String dcfj, String yxzt, String ndj, String stjg, String yj) {
        if(dao==null)return null;
        List<TerminalEntity> list_route = Lists.newArrayList();

        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();

        if (!TextUtils.isEmpty(searchText)) {
            builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like("%" + searchText + "%"),
                    TerminalEntityDao.Properties.Zzadddetail.like("%" + searchText + "%")
            );
        }
        if (!TextUtils.isEmpty(zxlx)) {
            builder.where(TerminalEntityDao.Properties.Zzprotocol.eq(zxlx));
        }
        if (!TextUtils.isEmpty(dcfj)) {
            builder.where(TerminalEntityDao.Properties.Zzstoretype2.eq(dcfj));
        }
        if (!TextUtils.isEmpty(yxzt)) {
            builder.where(TerminalEntityDao.Properties.Zzstoretype3.eq(yxzt));
        }
        if (!TextUtils.isEmpty(ndj)) {
            builder.where(TerminalEntityDao.Properties.Zzfld00005v.eq(ndj));
        }
        if (!TextUtils.isEmpty(stjg)) {
            builder.where(TerminalEntityDao.Properties.Zzstoretype1.eq(stjg));
        }
        // yj "1" keeps Zzarlm "1", and "2" keeps Zzarlm other than "1".
        if (TextUtils.equals(yj, "1")) {
            builder.where(TerminalEntityDao.Properties.Zzarlm.eq(yj));
        } else if (TextUtils.equals(yj, "2")) {
            builder.where(TerminalEntityDao.Properties.Zzarlm.notEq("1"));
        }

        List<TerminalEntity> terminalEntities = builder.list();
        // Route narrowing applies only when both lists are non-empty, and each terminal is kept at
        // most once, in query order. If the route list is non-empty but no partner matches, the
        // empty list_route is returned. If the route list is null or empty, all query rows are
        // returned.
        if(Lists.isNotEmpty(terminalEntities)&&!Lists.isEmpty(list)){
            for (TerminalEntity entity : terminalEntities) {
                for (VisitRouteTermEntity routeTermEntity : list) {
                    if(TextUtils.equals(entity.getPartner(),routeTermEntity.getZzpartnerno())){
                        list_route.add(entity);
                        break;
                    }
                }
            }
            return list_route;
        }

        return terminalEntities;
    }

    /**
     * With an empty busin, no condition is set and the first row of the whole table comes back, or
     * null on an empty table. With busin set, the row must have that Partner and, if key is set, a
     * Nameorg1 or Zzadddetail LIKE key. key is not wrapped in %, so it must match the whole value
     * unless the caller adds wildcards.
     */
    public TerminalEntity queryTerminal(String busin,String key) {
        if(dao==null)return null;
        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();
        if (!TextUtils.isEmpty(busin)) {
            builder.where(TerminalEntityDao.Properties.Partner.eq(busin));
            if (!TextUtils.isEmpty(key)) {
                builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like(key),
                        TerminalEntityDao.Properties.Zzadddetail.like(key)
                );
            }
            builder.build();

        }

        List<TerminalEntity> terminalEntities = builder.list();
        if(Lists.isNotEmpty(terminalEntities)){
            return terminalEntities.get(0);
        }

        return null;
    }

    /**
     * An empty busin returns null without querying. detachAll first clears this dao's cache, so
     * the returned entity is reloaded from the table, not an instance changed earlier in memory.
     */
    public TerminalEntity queryTerminal(String busin) {

        if(dao==null)return null;

        if(TextUtils.isEmpty(busin))return null;
        dao.detachAll();
        List<TerminalEntity> terminalEntities = dao.queryBuilder().where(TerminalEntityDao.Properties.Partner.eq(busin)).list();
        if(Lists.isNotEmpty(terminalEntities)){
            return terminalEntities.get(0);
        }else{
            return null;
        }
    }
    /**
     * Returns the Nameorg1 of the first row with this Partner. It returns an empty string when the
     * dao is missing, busin is empty or no row matches, though Nameorg1 itself may still be null.
     */
    public String queryTerminalname(String busin) {

        if(dao==null)return "";

        if(TextUtils.isEmpty(busin))return "";
        List<TerminalEntity> TerminalEntities = dao.queryBuilder().where(TerminalEntityDao.Properties.Partner.eq(busin)).list();
        if(Lists.isNotEmpty(TerminalEntities)){
            return TerminalEntities.get(0).getNameorg1();
        }else{
            return "";
        }
    }
    /**
     * Same lookup as queryTerminal(String) but without clearing the dao cache, so it can return an
     * entity instance already loaded and changed elsewhere.
     */
    public TerminalEntity queryById(String busin) {

        if(dao==null)return null;

        if(TextUtils.isEmpty(busin))return null;
        List<TerminalEntity> terminalEntities = dao.queryBuilder().where(TerminalEntityDao.Properties.Partner.eq(busin)).list();
        if(Lists.isNotEmpty(terminalEntities)){
            return terminalEntities.get(0);
        }else{
            return null;
        }
    }

    //条件排序
    public List<TerminalEntity> query(List<TerminalEntity> visitRouteTermEntities,int sortChoose,String guid,
                                      Map<String, Boolean> hzxzMap,Map<String, Boolean> ywxMap) {
        // Queries the table with the flag-map filters, sort and guid group used by queryByMap.
        // When a terminal list is supplied, it then keeps the supplied objects whose Partner
        // appears in the query result.
        if(dao==null)return null;

        List<String> hzxzs = new ArrayList<>();
        List<String> ywxs = new ArrayList<>();
        Lists.newArrayList();

        Set<String> lkeys = hzxzMap.keySet();
        Iterator<String> iteratorL = lkeys.iterator();
        Iterator<String> iteratorR = ywxMap.keySet().iterator();
        while (iteratorL.hasNext()) {
            String key = iteratorL.next();
            if (hzxzMap.get(key)) {
                hzxzs.add(key);
            }
        }

        while (iteratorR.hasNext()) {
            String key = iteratorR.next();
            if (ywxMap.get(key)) {
                ywxs.add(key);
            }
        }
        QueryBuilder<TerminalEntity> builder = dao.queryBuilder();
        if (hzxzs.size() > 0) {

            if (hzxzs.size() == 1) {
                builder.where(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)));
            }

            if (hzxzs.size() == 2) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)));
            }

            if (hzxzs.size() == 3) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)));
            }

            if (hzxzs.size() == 4) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)));
            }

            if (hzxzs.size() == 5) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(4)));
            }

            if (hzxzs.size() == 6) {
                builder.whereOr(TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(0)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(1)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(2)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(3)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(4)), TerminalEntityDao.Properties.Zzfld00005v.eq(hzxzs.get(5)));
            }
        }


        if (ywxs.size() > 0) {
            if (ywxs.size() == 1) {
                builder.where(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)));
            } else if (ywxs.size() == 2) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)));
            } else if (ywxs.size() == 3) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(2)));
            } else if (ywxs.size() == 4) {
                builder.whereOr(TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(0)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(1)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(2)), TerminalEntityDao.Properties.Zzstoretype1.eq(ywxs.get(3)));
            }
        }


        // Cases 0 and 1 sort by Lastvisitdate newest first, and case 2 sorts oldest first. This
        // order survives only when no terminal list is passed.
        switch (sortChoose) {
            case 1:
            case 0:
                builder.orderDesc(TerminalEntityDao.Properties.Lastvisitdate);
                break;
            case 2:
                builder.orderAsc(TerminalEntityDao.Properties.Lastvisitdate);
                break;
        }

        builder.whereOr(TerminalEntityDao.Properties.Nameorg1.like("%" + guid + "%"), TerminalEntityDao.Properties.Strsuppl1.like("%" + guid + "%"),
                TerminalEntityDao.Properties.Zzadddetail.like("%" + guid + "%"), TerminalEntityDao.Properties.Partner.like("%" + guid + "%"));
        List<TerminalEntity> list = builder.list();

        List<TerminalEntity> list_route = Lists.newArrayList();
        // The output follows the order of visitRouteTermEntities and holds the caller's objects,
        // not the loaded rows. With no break, a supplied terminal appears once per query row that
        // shares its Partner.
        if(Lists.isNotEmpty(visitRouteTermEntities)&&Lists.isNotEmpty(list)){
            for (TerminalEntity entity : visitRouteTermEntities) {
                for (TerminalEntity terminalEntity : list) {
                    if(TextUtils.equals(entity.getPartner(),terminalEntity.getPartner())){
                        list_route.add(entity);
                    }
                }
            }
        }

        // A non-empty supplied list always yields list_route, even when that list is empty; a null
        // or empty one returns the query rows directly.
        return Lists.isNotEmpty(visitRouteTermEntities) ? list_route : list;
    }
}

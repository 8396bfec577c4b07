/*
 * Builds one database session that owns a data-access object (DAO) and a private configuration
 * copy for each of 74 entity classes. The constructor takes the database, an identity-scope type
 * and a map of configurations keyed by DAO class. For each table it clones the map's configuration
 * and sets up its object cache on the copy. It then builds the DAO on that copy with a reference
 * back to this session, and registers the DAO under its entity class in the base session. The
 * stored configuration copies let clear() empty every table's cache later, and the getters return
 * the DAOs built here.
 */
package com.zalderio.snowbeer.app.db.greendao;

import java.util.Map;

import com.zalderio.snowbeer.app.db.entity.AiWateredImageEntity;
import com.zalderio.snowbeer.app.db.entity.AppLogsEntity;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.entity.BaseDataBean;
import com.zalderio.snowbeer.app.db.entity.BaseLastVisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.BrandHsEntity;
import com.zalderio.snowbeer.app.db.entity.BrandIsEntity;
import com.zalderio.snowbeer.app.db.entity.CityCountyEntity;
import com.zalderio.snowbeer.app.db.entity.CityEntity;
import com.zalderio.snowbeer.app.db.entity.CompetingGoodsEntity;
import com.zalderio.snowbeer.app.db.entity.CxyPersonEntity;
import com.zalderio.snowbeer.app.db.entity.CxyTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.DealerAndSupplierEntity;
import com.zalderio.snowbeer.app.db.entity.DeductionHistoryEntity;
import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.entity.DistareasEntity;
import com.zalderio.snowbeer.app.db.entity.DistributorsOrderEntity;
import com.zalderio.snowbeer.app.db.entity.HighPointEntity;
import com.zalderio.snowbeer.app.db.entity.LargeArchivalEntity;
import com.zalderio.snowbeer.app.db.entity.OfflineUseDateEntity;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.PlanToVisitCleanEntity;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.entity.ProductGuidEntity;
import com.zalderio.snowbeer.app.db.entity.PromotionsEntity;
import com.zalderio.snowbeer.app.db.entity.ProvinceCityCountyEntity;
import com.zalderio.snowbeer.app.db.entity.ProvinceCityEntity;
import com.zalderio.snowbeer.app.db.entity.SalesvolumeEntity;
import com.zalderio.snowbeer.app.db.entity.SummaryEntity;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TempSaveEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalOrgEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalTypeEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalYtEntity;
import com.zalderio.snowbeer.app.db.entity.TodayIndictorEntity;
import com.zalderio.snowbeer.app.db.entity.TypeInfoEntity;
import com.zalderio.snowbeer.app.db.entity.UniqueKeyEntity;
import com.zalderio.snowbeer.app.db.entity.VisitDataEntity;
import com.zalderio.snowbeer.app.db.entity.VisitDisplaysEntity;
import com.zalderio.snowbeer.app.db.entity.VisitKAPromsEntity;
import com.zalderio.snowbeer.app.db.entity.VisitOrderEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPartnercpsEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPromotersEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPromotionsEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.entity.fy.FyPromotorEntity;
import com.zalderio.snowbeer.app.entity.AllDownEntity;
import com.zalderio.snowbeer.app.entity.DealerInStockDownEntity;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.entity.DistributorDealerEntity;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.EmployeeEntity;
import com.zalderio.snowbeer.app.entity.LightBoxEntity;
import com.zalderio.snowbeer.app.entity.SupervisionDealerStockEntity;
import com.zalderio.snowbeer.app.entity.TerminalApplyEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDownEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.VividnessEntity;
import com.zalderio.snowbeer.app.entity.bean.FileInfo;
import com.zalderio.snowbeer.app.entity.contract.ContractEntity;
import com.zalderio.snowbeer.app.entity.order.OrderLoginEntity;
import com.zalderio.snowbeer.app.entity.order.TwoBatchDealerEntity;
import com.zalderio.snowbeer.app.entity.xl.RelationsEntity;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-table configurations that belong to this session alone. Each is a clone taken in the
     * constructor, so the identity scope set up on it belongs to this session and not to the map
     * entry it was copied from. All are final and set once. clear() reaches a table's cache only
     * through these fields, so a table that got a DAO without a stored config here could not have
     * its cache emptied by clear().
     */
    private final DaoConfig aiWateredImageEntityDaoConfig;
    private final DaoConfig appUsersEntityDaoConfig;
    private final DaoConfig baseDataBeanDaoConfig;
    private final DaoConfig baseLastVisitDataEntityDaoConfig;
    private final DaoConfig brandHsEntityDaoConfig;
    private final DaoConfig brandIsEntityDaoConfig;
    private final DaoConfig cityCountyEntityDaoConfig;
    private final DaoConfig cityEntityDaoConfig;
    private final DaoConfig competingGoodsEntityDaoConfig;
    private final DaoConfig cxyPersonEntityDaoConfig;
    private final DaoConfig cxyTerminalEntityDaoConfig;
    private final DaoConfig dealerAndSupplierEntityDaoConfig;
    private final DaoConfig deductionHistoryEntityDaoConfig;
    private final DaoConfig displayTypesEntityDaoConfig;
    private final DaoConfig distareasEntityDaoConfig;
    private final DaoConfig distributorsOrderEntityDaoConfig;
    private final DaoConfig fyPromotorEntityDaoConfig;
    private final DaoConfig highPointEntityDaoConfig;
    private final DaoConfig largeArchivalEntityDaoConfig;
    private final DaoConfig offlineUseDateEntityDaoConfig;
    private final DaoConfig personsEntityDaoConfig;
    private final DaoConfig planToVisitCleanEntityDaoConfig;
    private final DaoConfig productEntityDaoConfig;
    private final DaoConfig productGuidEntityDaoConfig;
    private final DaoConfig provinceCityEntityDaoConfig;
    private final DaoConfig summaryEntityDaoConfig;
    private final DaoConfig supervisionTerminalEntityDaoConfig;
    private final DaoConfig tempSaveEntityDaoConfig;
    private final DaoConfig terminalEntityDaoConfig;
    private final DaoConfig terminalOrgEntityDaoConfig;
    private final DaoConfig terminalTypeEntityDaoConfig;
    private final DaoConfig terminalYtEntityDaoConfig;
    private final DaoConfig typeInfoEntityDaoConfig;
    private final DaoConfig uniqueKeyEntityDaoConfig;
    private final DaoConfig visitPlanEntityDaoConfig;
    private final DaoConfig visitPlanTermsEntityDaoConfig;
    private final DaoConfig visitRouteEntityDaoConfig;
    private final DaoConfig visitRouteTermEntityDaoConfig;
    /**
     * From here the configs serve entity classes from other packages than those above, but package
     * makes no difference to the session. Every table goes through the same steps: clone, scope,
     * build, register, clear and get. Each step names only its own table's config, so the order of
     * these fields only fixes the order in which the steps run, not their result.
     */
    private final DaoConfig allDownEntityDaoConfig;
    private final DaoConfig fileInfoDaoConfig;
    private final DaoConfig contractEntityDaoConfig;
    private final DaoConfig dealerInStockDownEntityDaoConfig;
    private final DaoConfig distributorDealerEntityDaoConfig;
    private final DaoConfig distributorsEntityDaoConfig;
    private final DaoConfig employeeEntityDaoConfig;
    private final DaoConfig lightBoxEntityDaoConfig;
    private final DaoConfig orderLoginEntityDaoConfig;
    private final DaoConfig twoBatchDealerEntityDaoConfig;
    private final DaoConfig terminalApplyEntityDaoConfig;
    private final DaoConfig terminalLabelDownEntityDaoConfig;
    private final DaoConfig terminalLabelDwonHeadEntityDaoConfig;
    private final DaoConfig visitIndexListEntityDaoConfig;
    private final DaoConfig visitShowHiddenEntityDaoConfig;
    private final DaoConfig vividnessEntityDaoConfig;
    private final DaoConfig relationsEntityDaoConfig;
    /**
     * The four configs from here serve entities imported from the offline package. They are
     * cloned, scoped and cleared exactly like the others, so clear() drops their cached objects
     * along with those of every other table.
     */
    private final DaoConfig completeddDealerCheckEntityDaoConfig;
    private final DaoConfig completedTerminalCheckEntityDaoConfig;
    private final DaoConfig completedVisitEntityDaoConfig;
    private final DaoConfig imageEntityDaoConfig;
    /**
     * Here a run begins that mixes classes from several packages. The config fields, DAO fields,
     * set-up pairs, constructions, registrations, clear calls and getters form seven lists that
     * keep one matching order. Adding a table means an entry in each of the seven, and the shared
     * order makes a missing entry easy to spot when comparing lists.
     */
    private final DaoConfig appLogsEntityDaoConfig;
    private final DaoConfig deliveryDataEntityDaoConfig;
    private final DaoConfig offlineEntityDaoConfig;
    private final DaoConfig promotionsEntityDaoConfig;
    private final DaoConfig provinceCityCountyEntityDaoConfig;
    private final DaoConfig salesvolumeEntityDaoConfig;
    private final DaoConfig supervisionDealerStockEntityDaoConfig;
    private final DaoConfig todayIndictorEntityDaoConfig;
    private final DaoConfig visitDataEntityDaoConfig;
    private final DaoConfig visitDisplaysEntityDaoConfig;
    private final DaoConfig visitKAPromsEntityDaoConfig;
    private final DaoConfig visitOrderEntityDaoConfig;
    private final DaoConfig visitPartnercpsEntityDaoConfig;
    private final DaoConfig visitPromotersEntityDaoConfig;
    private final DaoConfig visitPromotionsEntityDaoConfig;

    /**
     * One DAO per table, each bound for its whole life to this session and to the config clone
     * held above. None of the DAO classes is imported, so each lives in this same package,
     * whichever package its entity comes from. Two sessions built from one map hold separate DAO
     * objects with separate caches. An entity loaded through one session is therefore a different
     * Java object from the same row loaded through the other.
     */
    private final AiWateredImageEntityDao aiWateredImageEntityDao;
    private final AppUsersEntityDao appUsersEntityDao;
    /**
     * This DAO serves BaseDataBean, whose class name ends in Bean rather than Entity. Its config,
     * map key, registration and getter therefore follow that name, and searching for an
     * Entity-suffixed form will not find it.
     */
    private final BaseDataBeanDao baseDataBeanDao;
    private final BaseLastVisitDataEntityDao baseLastVisitDataEntityDao;
    private final BrandHsEntityDao brandHsEntityDao;
    private final BrandIsEntityDao brandIsEntityDao;
    private final CityCountyEntityDao cityCountyEntityDao;
    private final CityEntityDao cityEntityDao;
    private final CompetingGoodsEntityDao competingGoodsEntityDao;
    private final CxyPersonEntityDao cxyPersonEntityDao;
    private final CxyTerminalEntityDao cxyTerminalEntityDao;
    private final DealerAndSupplierEntityDao dealerAndSupplierEntityDao;
    private final DeductionHistoryEntityDao deductionHistoryEntityDao;
    private final DisplayTypesEntityDao displayTypesEntityDao;
    private final DistareasEntityDao distareasEntityDao;
    private final DistributorsOrderEntityDao distributorsOrderEntityDao;
    private final FyPromotorEntityDao fyPromotorEntityDao;
    private final HighPointEntityDao highPointEntityDao;
    private final LargeArchivalEntityDao largeArchivalEntityDao;
    private final OfflineUseDateEntityDao offlineUseDateEntityDao;
    private final PersonsEntityDao personsEntityDao;
    private final PlanToVisitCleanEntityDao planToVisitCleanEntityDao;
    private final ProductEntityDao productEntityDao;
    private final ProductGuidEntityDao productGuidEntityDao;
    private final ProvinceCityEntityDao provinceCityEntityDao;
    private final SummaryEntityDao summaryEntityDao;
    private final SupervisionTerminalEntityDao supervisionTerminalEntityDao;
    private final TempSaveEntityDao tempSaveEntityDao;
    private final TerminalEntityDao terminalEntityDao;
    private final TerminalOrgEntityDao terminalOrgEntityDao;
    private final TerminalTypeEntityDao terminalTypeEntityDao;
    private final TerminalYtEntityDao terminalYtEntityDao;
    private final TypeInfoEntityDao typeInfoEntityDao;
    private final UniqueKeyEntityDao uniqueKeyEntityDao;
    private final VisitPlanEntityDao visitPlanEntityDao;
    private final VisitPlanTermsEntityDao visitPlanTermsEntityDao;
    private final VisitRouteEntityDao visitRouteEntityDao;
    private final VisitRouteTermEntityDao visitRouteTermEntityDao;
    private final AllDownEntityDao allDownEntityDao;
    /**
     * Like the config it is built on, this DAO is named after FileInfo, a class without the Entity
     * suffix that comes from the bean package, so its members read fileInfoDao and
     * fileInfoDaoConfig.
     */
    private final FileInfoDao fileInfoDao;
    private final ContractEntityDao contractEntityDao;
    private final DealerInStockDownEntityDao dealerInStockDownEntityDao;
    private final DistributorDealerEntityDao distributorDealerEntityDao;
    private final DistributorsEntityDao distributorsEntityDao;
    private final EmployeeEntityDao employeeEntityDao;
    private final LightBoxEntityDao lightBoxEntityDao;
    private final OrderLoginEntityDao orderLoginEntityDao;
    private final TwoBatchDealerEntityDao twoBatchDealerEntityDao;
    private final TerminalApplyEntityDao terminalApplyEntityDao;
    private final TerminalLabelDownEntityDao terminalLabelDownEntityDao;
    private final TerminalLabelDwonHeadEntityDao terminalLabelDwonHeadEntityDao;
    private final VisitIndexListEntityDao visitIndexListEntityDao;
    private final VisitShowHiddenEntityDao visitShowHiddenEntityDao;
    private final VividnessEntityDao vividnessEntityDao;
    private final RelationsEntityDao relationsEntityDao;
    private final CompleteddDealerCheckEntityDao completeddDealerCheckEntityDao;
    private final CompletedTerminalCheckEntityDao completedTerminalCheckEntityDao;
    private final CompletedVisitEntityDao completedVisitEntityDao;
    private final ImageEntityDao imageEntityDao;
    private final AppLogsEntityDao appLogsEntityDao;
    private final DeliveryDataEntityDao deliveryDataEntityDao;
    private final OfflineEntityDao offlineEntityDao;
    private final PromotionsEntityDao promotionsEntityDao;
    private final ProvinceCityCountyEntityDao provinceCityCountyEntityDao;
    private final SalesvolumeEntityDao salesvolumeEntityDao;
    private final SupervisionDealerStockEntityDao supervisionDealerStockEntityDao;
    private final TodayIndictorEntityDao todayIndictorEntityDao;
    private final VisitDataEntityDao visitDataEntityDao;
    private final VisitDisplaysEntityDao visitDisplaysEntityDao;
    private final VisitKAPromsEntityDao visitKAPromsEntityDao;
    private final VisitOrderEntityDao visitOrderEntityDao;
    private final VisitPartnercpsEntityDao visitPartnercpsEntityDao;
    private final VisitPromotersEntityDao visitPromotersEntityDao;
    /**
     * All DAO fields are final and assigned once in the constructor, so none can be swapped for
     * another DAO later. Changing which DAO a table uses means changing its construction line, the
     * registration that points to it and its getter together.
     */
    private final VisitPromotionsEntityDao visitPromotionsEntityDao;

    /**
     * Needs a map holding a config for each of the 74 DAO classes used below. If a key is missing,
     * get returns null and the chained clone() throws NullPointerException, so no session is made.
     * The map is only read here, never changed, so one map can serve many sessions. The type
     * parameter decides for all tables at once whether loaded objects are cached by primary key.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires this call before any field is set. The base session keeps the database for
        // its own work, such as running code inside a transaction.
        super(db);

        // Cloning before initIdentityScope puts the cache set up below on this session's copy.
        // Calling initIdentityScope on the map's own entry would instead attach this session's
        // cache to a config that every later session built from the same map starts from.
        aiWateredImageEntityDaoConfig = daoConfigMap.get(AiWateredImageEntityDao.class).clone();
        // With IdentityScopeType.Session this gives the copy a cache keyed by primary key: a
        // long-keyed one when the key is numeric, an object-keyed one otherwise. Loading the row
        // with key 5 twice through the DAO then returns the same Java object, so a change made
        // through one reference is seen by every holder. With IdentityScopeType.None the config
        // gets no cache, and each load builds a fresh object.
        aiWateredImageEntityDaoConfig.initIdentityScope(type);

        // The same clone and scope steps repeat for each table below with the same type argument.
        // So either all 74 tables cache by key or none do; this constructor offers no way to cache
        // some tables and not others.
        appUsersEntityDaoConfig = daoConfigMap.get(AppUsersEntityDao.class).clone();
        appUsersEntityDaoConfig.initIdentityScope(type);

        baseDataBeanDaoConfig = daoConfigMap.get(BaseDataBeanDao.class).clone();
        baseDataBeanDaoConfig.initIdentityScope(type);

        baseLastVisitDataEntityDaoConfig = daoConfigMap.get(BaseLastVisitDataEntityDao.class).clone();
        baseLastVisitDataEntityDaoConfig.initIdentityScope(type);

        brandHsEntityDaoConfig = daoConfigMap.get(BrandHsEntityDao.class).clone();
        brandHsEntityDaoConfig.initIdentityScope(type);

        brandIsEntityDaoConfig = daoConfigMap.get(BrandIsEntityDao.class).clone();
        brandIsEntityDaoConfig.initIdentityScope(type);

        // CityCountyEntityDao and ProvinceCityCountyEntityDao get separate config clones, despite
        // their similar names. Loading through one therefore never fills the other's cache, and
        // each table's cached objects are kept apart.
        cityCountyEntityDaoConfig = daoConfigMap.get(CityCountyEntityDao.class).clone();
        cityCountyEntityDaoConfig.initIdentityScope(type);

        cityEntityDaoConfig = daoConfigMap.get(CityEntityDao.class).clone();
        cityEntityDaoConfig.initIdentityScope(type);

        competingGoodsEntityDaoConfig = daoConfigMap.get(CompetingGoodsEntityDao.class).clone();
        competingGoodsEntityDaoConfig.initIdentityScope(type);

        cxyPersonEntityDaoConfig = daoConfigMap.get(CxyPersonEntityDao.class).clone();
        cxyPersonEntityDaoConfig.initIdentityScope(type);

        cxyTerminalEntityDaoConfig = daoConfigMap.get(CxyTerminalEntityDao.class).clone();
        cxyTerminalEntityDaoConfig.initIdentityScope(type);

        dealerAndSupplierEntityDaoConfig = daoConfigMap.get(DealerAndSupplierEntityDao.class).clone();
        dealerAndSupplierEntityDaoConfig.initIdentityScope(type);

        deductionHistoryEntityDaoConfig = daoConfigMap.get(DeductionHistoryEntityDao.class).clone();
        deductionHistoryEntityDaoConfig.initIdentityScope(type);

        displayTypesEntityDaoConfig = daoConfigMap.get(DisplayTypesEntityDao.class).clone();
        displayTypesEntityDaoConfig.initIdentityScope(type);

        distareasEntityDaoConfig = daoConfigMap.get(DistareasEntityDao.class).clone();
        distareasEntityDaoConfig.initIdentityScope(type);

        distributorsOrderEntityDaoConfig = daoConfigMap.get(DistributorsOrderEntityDao.class).clone();
        distributorsOrderEntityDaoConfig.initIdentityScope(type);

        // The entity for this table comes from the fy subpackage, but its DAO class is not
        // imported, so the key looked up is the FyPromotorEntityDao of this package.
        fyPromotorEntityDaoConfig = daoConfigMap.get(FyPromotorEntityDao.class).clone();
        fyPromotorEntityDaoConfig.initIdentityScope(type);

        highPointEntityDaoConfig = daoConfigMap.get(HighPointEntityDao.class).clone();
        highPointEntityDaoConfig.initIdentityScope(type);

        largeArchivalEntityDaoConfig = daoConfigMap.get(LargeArchivalEntityDao.class).clone();
        largeArchivalEntityDaoConfig.initIdentityScope(type);

        offlineUseDateEntityDaoConfig = daoConfigMap.get(OfflineUseDateEntityDao.class).clone();
        offlineUseDateEntityDaoConfig.initIdentityScope(type);

        personsEntityDaoConfig = daoConfigMap.get(PersonsEntityDao.class).clone();
        personsEntityDaoConfig.initIdentityScope(type);

        planToVisitCleanEntityDaoConfig = daoConfigMap.get(PlanToVisitCleanEntityDao.class).clone();
        planToVisitCleanEntityDaoConfig.initIdentityScope(type);

        productEntityDaoConfig = daoConfigMap.get(ProductEntityDao.class).clone();
        productEntityDaoConfig.initIdentityScope(type);

        productGuidEntityDaoConfig = daoConfigMap.get(ProductGuidEntityDao.class).clone();
        productGuidEntityDaoConfig.initIdentityScope(type);

        provinceCityEntityDaoConfig = daoConfigMap.get(ProvinceCityEntityDao.class).clone();
        provinceCityEntityDaoConfig.initIdentityScope(type);

        summaryEntityDaoConfig = daoConfigMap.get(SummaryEntityDao.class).clone();
        summaryEntityDaoConfig.initIdentityScope(type);

        supervisionTerminalEntityDaoConfig = daoConfigMap.get(SupervisionTerminalEntityDao.class).clone();
        supervisionTerminalEntityDaoConfig.initIdentityScope(type);

        tempSaveEntityDaoConfig = daoConfigMap.get(TempSaveEntityDao.class).clone();
        tempSaveEntityDaoConfig.initIdentityScope(type);

        terminalEntityDaoConfig = daoConfigMap.get(TerminalEntityDao.class).clone();
        terminalEntityDaoConfig.initIdentityScope(type);

        terminalOrgEntityDaoConfig = daoConfigMap.get(TerminalOrgEntityDao.class).clone();
        terminalOrgEntityDaoConfig.initIdentityScope(type);

        terminalTypeEntityDaoConfig = daoConfigMap.get(TerminalTypeEntityDao.class).clone();
        terminalTypeEntityDaoConfig.initIdentityScope(type);

        terminalYtEntityDaoConfig = daoConfigMap.get(TerminalYtEntityDao.class).clone();
        terminalYtEntityDaoConfig.initIdentityScope(type);

        typeInfoEntityDaoConfig = daoConfigMap.get(TypeInfoEntityDao.class).clone();
        typeInfoEntityDaoConfig.initIdentityScope(type);

        uniqueKeyEntityDaoConfig = daoConfigMap.get(UniqueKeyEntityDao.class).clone();
        uniqueKeyEntityDaoConfig.initIdentityScope(type);

        visitPlanEntityDaoConfig = daoConfigMap.get(VisitPlanEntityDao.class).clone();
        visitPlanEntityDaoConfig.initIdentityScope(type);

        visitPlanTermsEntityDaoConfig = daoConfigMap.get(VisitPlanTermsEntityDao.class).clone();
        visitPlanTermsEntityDaoConfig.initIdentityScope(type);

        visitRouteEntityDaoConfig = daoConfigMap.get(VisitRouteEntityDao.class).clone();
        visitRouteEntityDaoConfig.initIdentityScope(type);

        visitRouteTermEntityDaoConfig = daoConfigMap.get(VisitRouteTermEntityDao.class).clone();
        visitRouteTermEntityDaoConfig.initIdentityScope(type);

        allDownEntityDaoConfig = daoConfigMap.get(AllDownEntityDao.class).clone();
        allDownEntityDaoConfig.initIdentityScope(type);

        // The map key is FileInfoDao.class, not an Entity-suffixed name. A map built with a
        // differently named key for this table would make get return null here and stop
        // construction.
        fileInfoDaoConfig = daoConfigMap.get(FileInfoDao.class).clone();
        fileInfoDaoConfig.initIdentityScope(type);

        contractEntityDaoConfig = daoConfigMap.get(ContractEntityDao.class).clone();
        contractEntityDaoConfig.initIdentityScope(type);

        dealerInStockDownEntityDaoConfig = daoConfigMap.get(DealerInStockDownEntityDao.class).clone();
        dealerInStockDownEntityDaoConfig.initIdentityScope(type);

        distributorDealerEntityDaoConfig = daoConfigMap.get(DistributorDealerEntityDao.class).clone();
        distributorDealerEntityDaoConfig.initIdentityScope(type);

        distributorsEntityDaoConfig = daoConfigMap.get(DistributorsEntityDao.class).clone();
        distributorsEntityDaoConfig.initIdentityScope(type);

        employeeEntityDaoConfig = daoConfigMap.get(EmployeeEntityDao.class).clone();
        employeeEntityDaoConfig.initIdentityScope(type);

        lightBoxEntityDaoConfig = daoConfigMap.get(LightBoxEntityDao.class).clone();
        lightBoxEntityDaoConfig.initIdentityScope(type);

        orderLoginEntityDaoConfig = daoConfigMap.get(OrderLoginEntityDao.class).clone();
        orderLoginEntityDaoConfig.initIdentityScope(type);

        twoBatchDealerEntityDaoConfig = daoConfigMap.get(TwoBatchDealerEntityDao.class).clone();
        twoBatchDealerEntityDaoConfig.initIdentityScope(type);

        terminalApplyEntityDaoConfig = daoConfigMap.get(TerminalApplyEntityDao.class).clone();
        terminalApplyEntityDaoConfig.initIdentityScope(type);

        terminalLabelDownEntityDaoConfig = daoConfigMap.get(TerminalLabelDownEntityDao.class).clone();
        terminalLabelDownEntityDaoConfig.initIdentityScope(type);

        terminalLabelDwonHeadEntityDaoConfig = daoConfigMap.get(TerminalLabelDwonHeadEntityDao.class).clone();
        terminalLabelDwonHeadEntityDaoConfig.initIdentityScope(type);

        visitIndexListEntityDaoConfig = daoConfigMap.get(VisitIndexListEntityDao.class).clone();
        visitIndexListEntityDaoConfig.initIdentityScope(type);

        visitShowHiddenEntityDaoConfig = daoConfigMap.get(VisitShowHiddenEntityDao.class).clone();
        visitShowHiddenEntityDaoConfig.initIdentityScope(type);

        vividnessEntityDaoConfig = daoConfigMap.get(VividnessEntityDao.class).clone();
        vividnessEntityDaoConfig.initIdentityScope(type);

        relationsEntityDaoConfig = daoConfigMap.get(RelationsEntityDao.class).clone();
        relationsEntityDaoConfig.initIdentityScope(type);

        completeddDealerCheckEntityDaoConfig = daoConfigMap.get(CompleteddDealerCheckEntityDao.class).clone();
        completeddDealerCheckEntityDaoConfig.initIdentityScope(type);

        completedTerminalCheckEntityDaoConfig = daoConfigMap.get(CompletedTerminalCheckEntityDao.class).clone();
        completedTerminalCheckEntityDaoConfig.initIdentityScope(type);

        completedVisitEntityDaoConfig = daoConfigMap.get(CompletedVisitEntityDao.class).clone();
        completedVisitEntityDaoConfig.initIdentityScope(type);

        imageEntityDaoConfig = daoConfigMap.get(ImageEntityDao.class).clone();
        imageEntityDaoConfig.initIdentityScope(type);

        appLogsEntityDaoConfig = daoConfigMap.get(AppLogsEntityDao.class).clone();
        appLogsEntityDaoConfig.initIdentityScope(type);

        deliveryDataEntityDaoConfig = daoConfigMap.get(DeliveryDataEntityDao.class).clone();
        deliveryDataEntityDaoConfig.initIdentityScope(type);

        offlineEntityDaoConfig = daoConfigMap.get(OfflineEntityDao.class).clone();
        offlineEntityDaoConfig.initIdentityScope(type);

        promotionsEntityDaoConfig = daoConfigMap.get(PromotionsEntityDao.class).clone();
        promotionsEntityDaoConfig.initIdentityScope(type);

        provinceCityCountyEntityDaoConfig = daoConfigMap.get(ProvinceCityCountyEntityDao.class).clone();
        provinceCityCountyEntityDaoConfig.initIdentityScope(type);

        salesvolumeEntityDaoConfig = daoConfigMap.get(SalesvolumeEntityDao.class).clone();
        salesvolumeEntityDaoConfig.initIdentityScope(type);

        supervisionDealerStockEntityDaoConfig = daoConfigMap.get(SupervisionDealerStockEntityDao.class).clone();
        supervisionDealerStockEntityDaoConfig.initIdentityScope(type);

        todayIndictorEntityDaoConfig = daoConfigMap.get(TodayIndictorEntityDao.class).clone();
        todayIndictorEntityDaoConfig.initIdentityScope(type);

        visitDataEntityDaoConfig = daoConfigMap.get(VisitDataEntityDao.class).clone();
        visitDataEntityDaoConfig.initIdentityScope(type);

        visitDisplaysEntityDaoConfig = daoConfigMap.get(VisitDisplaysEntityDao.class).clone();
        visitDisplaysEntityDaoConfig.initIdentityScope(type);

        visitKAPromsEntityDaoConfig = daoConfigMap.get(VisitKAPromsEntityDao.class).clone();
        visitKAPromsEntityDaoConfig.initIdentityScope(type);

        visitOrderEntityDaoConfig = daoConfigMap.get(VisitOrderEntityDao.class).clone();
        visitOrderEntityDaoConfig.initIdentityScope(type);

        visitPartnercpsEntityDaoConfig = daoConfigMap.get(VisitPartnercpsEntityDao.class).clone();
        visitPartnercpsEntityDaoConfig.initIdentityScope(type);

        visitPromotersEntityDaoConfig = daoConfigMap.get(VisitPromotersEntityDao.class).clone();
        visitPromotersEntityDaoConfig.initIdentityScope(type);

        // Only after this last pair has run are all 74 configs cloned and scoped, which the DAO
        // constructions below rely on. An exception from any lookup above ends the constructor
        // before any DAO exists.
        visitPromotionsEntityDaoConfig = daoConfigMap.get(VisitPromotionsEntityDao.class).clone();
        visitPromotionsEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config is ready, because each DAO takes its identity
        // scope from its config when it is constructed. Building one before its initIdentityScope
        // call would leave it without a cache even under IdentityScopeType.Session. Passing this
        // gives each DAO a reference to the session that owns it and holds the rest of the tables'
        // DAOs.
        aiWateredImageEntityDao = new AiWateredImageEntityDao(aiWateredImageEntityDaoConfig, this);
        appUsersEntityDao = new AppUsersEntityDao(appUsersEntityDaoConfig, this);
        baseDataBeanDao = new BaseDataBeanDao(baseDataBeanDaoConfig, this);
        baseLastVisitDataEntityDao = new BaseLastVisitDataEntityDao(baseLastVisitDataEntityDaoConfig, this);
        brandHsEntityDao = new BrandHsEntityDao(brandHsEntityDaoConfig, this);
        brandIsEntityDao = new BrandIsEntityDao(brandIsEntityDaoConfig, this);
        cityCountyEntityDao = new CityCountyEntityDao(cityCountyEntityDaoConfig, this);
        cityEntityDao = new CityEntityDao(cityEntityDaoConfig, this);
        competingGoodsEntityDao = new CompetingGoodsEntityDao(competingGoodsEntityDaoConfig, this);
        cxyPersonEntityDao = new CxyPersonEntityDao(cxyPersonEntityDaoConfig, this);
        cxyTerminalEntityDao = new CxyTerminalEntityDao(cxyTerminalEntityDaoConfig, this);
        dealerAndSupplierEntityDao = new DealerAndSupplierEntityDao(dealerAndSupplierEntityDaoConfig, this);
        deductionHistoryEntityDao = new DeductionHistoryEntityDao(deductionHistoryEntityDaoConfig, this);
        displayTypesEntityDao = new DisplayTypesEntityDao(displayTypesEntityDaoConfig, this);
        distareasEntityDao = new DistareasEntityDao(distareasEntityDaoConfig, this);
        distributorsOrderEntityDao = new DistributorsOrderEntityDao(distributorsOrderEntityDaoConfig, this);
        fyPromotorEntityDao = new FyPromotorEntityDao(fyPromotorEntityDaoConfig, this);
        highPointEntityDao = new HighPointEntityDao(highPointEntityDaoConfig, this);
        largeArchivalEntityDao = new LargeArchivalEntityDao(largeArchivalEntityDaoConfig, this);
        offlineUseDateEntityDao = new OfflineUseDateEntityDao(offlineUseDateEntityDaoConfig, this);
        personsEntityDao = new PersonsEntityDao(personsEntityDaoConfig, this);
        planToVisitCleanEntityDao = new PlanToVisitCleanEntityDao(planToVisitCleanEntityDaoConfig, this);
        productEntityDao = new ProductEntityDao(productEntityDaoConfig, this);
        productGuidEntityDao = new ProductGuidEntityDao(productGuidEntityDaoConfig, this);
        provinceCityEntityDao = new ProvinceCityEntityDao(provinceCityEntityDaoConfig, this);
        summaryEntityDao = new SummaryEntityDao(summaryEntityDaoConfig, this);
        supervisionTerminalEntityDao = new SupervisionTerminalEntityDao(supervisionTerminalEntityDaoConfig, this);
        tempSaveEntityDao = new TempSaveEntityDao(tempSaveEntityDaoConfig, this);
        terminalEntityDao = new TerminalEntityDao(terminalEntityDaoConfig, this);
        terminalOrgEntityDao = new TerminalOrgEntityDao(terminalOrgEntityDaoConfig, this);
        terminalTypeEntityDao = new TerminalTypeEntityDao(terminalTypeEntityDaoConfig, this);
        terminalYtEntityDao = new TerminalYtEntityDao(terminalYtEntityDaoConfig, this);
        typeInfoEntityDao = new TypeInfoEntityDao(typeInfoEntityDaoConfig, this);
        uniqueKeyEntityDao = new UniqueKeyEntityDao(uniqueKeyEntityDaoConfig, this);
        visitPlanEntityDao = new VisitPlanEntityDao(visitPlanEntityDaoConfig, this);
        visitPlanTermsEntityDao = new VisitPlanTermsEntityDao(visitPlanTermsEntityDaoConfig, this);
        visitRouteEntityDao = new VisitRouteEntityDao(visitRouteEntityDaoConfig, this);
        visitRouteTermEntityDao = new VisitRouteTermEntityDao(visitRouteTermEntityDaoConfig, this);
        allDownEntityDao = new AllDownEntityDao(allDownEntityDaoConfig, this);
        fileInfoDao = new FileInfoDao(fileInfoDaoConfig, this);
        contractEntityDao = new ContractEntityDao(contractEntityDaoConfig, this);
        dealerInStockDownEntityDao = new DealerInStockDownEntityDao(dealerInStockDownEntityDaoConfig, this);
        distributorDealerEntityDao = new DistributorDealerEntityDao(distributorDealerEntityDaoConfig, this);
        distributorsEntityDao = new DistributorsEntityDao(distributorsEntityDaoConfig, this);
        employeeEntityDao = new EmployeeEntityDao(employeeEntityDaoConfig, this);
        lightBoxEntityDao = new LightBoxEntityDao(lightBoxEntityDaoConfig, this);
        orderLoginEntityDao = new OrderLoginEntityDao(orderLoginEntityDaoConfig, this);
        twoBatchDealerEntityDao = new TwoBatchDealerEntityDao(twoBatchDealerEntityDaoConfig, this);
        terminalApplyEntityDao = new TerminalApplyEntityDao(terminalApplyEntityDaoConfig, this);
        terminalLabelDownEntityDao = new TerminalLabelDownEntityDao(terminalLabelDownEntityDaoConfig, this);
        terminalLabelDwonHeadEntityDao = new TerminalLabelDwonHeadEntityDao(terminalLabelDwonHeadEntityDaoConfig, this);
        visitIndexListEntityDao = new VisitIndexListEntityDao(visitIndexListEntityDaoConfig, this);
        visitShowHiddenEntityDao = new VisitShowHiddenEntityDao(visitShowHiddenEntityDaoConfig, this);
        vividnessEntityDao = new VividnessEntityDao(vividnessEntityDaoConfig, this);
        relationsEntityDao = new RelationsEntityDao(relationsEntityDaoConfig, this);
        completeddDealerCheckEntityDao = new CompleteddDealerCheckEntityDao(completeddDealerCheckEntityDaoConfig, this);
        completedTerminalCheckEntityDao = new CompletedTerminalCheckEntityDao(completedTerminalCheckEntityDaoConfig, this);
        completedVisitEntityDao = new CompletedVisitEntityDao(completedVisitEntityDaoConfig, this);
        imageEntityDao = new ImageEntityDao(imageEntityDaoConfig, this);
        appLogsEntityDao = new AppLogsEntityDao(appLogsEntityDaoConfig, this);
        deliveryDataEntityDao = new DeliveryDataEntityDao(deliveryDataEntityDaoConfig, this);
        offlineEntityDao = new OfflineEntityDao(offlineEntityDaoConfig, this);
        promotionsEntityDao = new PromotionsEntityDao(promotionsEntityDaoConfig, this);
        provinceCityCountyEntityDao = new ProvinceCityCountyEntityDao(provinceCityCountyEntityDaoConfig, this);
        salesvolumeEntityDao = new SalesvolumeEntityDao(salesvolumeEntityDaoConfig, this);
        supervisionDealerStockEntityDao = new SupervisionDealerStockEntityDao(supervisionDealerStockEntityDaoConfig, this);
        todayIndictorEntityDao = new TodayIndictorEntityDao(todayIndictorEntityDaoConfig, this);
        visitDataEntityDao = new VisitDataEntityDao(visitDataEntityDaoConfig, this);
        visitDisplaysEntityDao = new VisitDisplaysEntityDao(visitDisplaysEntityDaoConfig, this);
        visitKAPromsEntityDao = new VisitKAPromsEntityDao(visitKAPromsEntityDaoConfig, this);
        visitOrderEntityDao = new VisitOrderEntityDao(visitOrderEntityDaoConfig, this);
        visitPartnercpsEntityDao = new VisitPartnercpsEntityDao(visitPartnercpsEntityDaoConfig, this);
        visitPromotersEntityDao = new VisitPromotersEntityDao(visitPromotersEntityDaoConfig, this);
        // After this last construction every DAO field is non-null. Because the fields are final,
        // they keep these instances for the session's whole life, and the getters below return
        // exactly these objects.
        visitPromotionsEntityDao = new VisitPromotionsEntityDao(visitPromotionsEntityDaoConfig, this);

        // Registration fills the base session's map from entity class to DAO, which its generic
        // calls such as insert, load and queryBuilder use. For example, session.insert(t) with a
        // TerminalEntity t looks up TerminalEntity.class and reaches terminalEntityDao, the same
        // object getTerminalEntityDao() returns. The lookup uses the exact class, and the base
        // session throws when no DAO is registered for it. Registration must follow construction,
        // since an earlier call would store null for the entity.
        registerDao(AiWateredImageEntity.class, aiWateredImageEntityDao);
        registerDao(AppUsersEntity.class, appUsersEntityDao);
        registerDao(BaseDataBean.class, baseDataBeanDao);
        registerDao(BaseLastVisitDataEntity.class, baseLastVisitDataEntityDao);
        registerDao(BrandHsEntity.class, brandHsEntityDao);
        registerDao(BrandIsEntity.class, brandIsEntityDao);
        registerDao(CityCountyEntity.class, cityCountyEntityDao);
        registerDao(CityEntity.class, cityEntityDao);
        registerDao(CompetingGoodsEntity.class, competingGoodsEntityDao);
        registerDao(CxyPersonEntity.class, cxyPersonEntityDao);
        registerDao(CxyTerminalEntity.class, cxyTerminalEntityDao);
        registerDao(DealerAndSupplierEntity.class, dealerAndSupplierEntityDao);
        registerDao(DeductionHistoryEntity.class, deductionHistoryEntityDao);
        registerDao(DisplayTypesEntity.class, displayTypesEntityDao);
        registerDao(DistareasEntity.class, distareasEntityDao);
        // DistributorsOrderEntity and DistributorsEntity are separate classes registered to
        // separate DAOs. Because lookup is by exact class, an object of one never reaches the
        // other's DAO through generic session calls.
        registerDao(DistributorsOrderEntity.class, distributorsOrderEntityDao);
        registerDao(FyPromotorEntity.class, fyPromotorEntityDao);
        registerDao(HighPointEntity.class, highPointEntityDao);
        registerDao(LargeArchivalEntity.class, largeArchivalEntityDao);
        registerDao(OfflineUseDateEntity.class, offlineUseDateEntityDao);
        registerDao(PersonsEntity.class, personsEntityDao);
        registerDao(PlanToVisitCleanEntity.class, planToVisitCleanEntityDao);
        registerDao(ProductEntity.class, productEntityDao);
        registerDao(ProductGuidEntity.class, productGuidEntityDao);
        registerDao(ProvinceCityEntity.class, provinceCityEntityDao);
        registerDao(SummaryEntity.class, summaryEntityDao);
        registerDao(SupervisionTerminalEntity.class, supervisionTerminalEntityDao);
        registerDao(TempSaveEntity.class, tempSaveEntityDao);
        registerDao(TerminalEntity.class, terminalEntityDao);
        registerDao(TerminalOrgEntity.class, terminalOrgEntityDao);
        registerDao(TerminalTypeEntity.class, terminalTypeEntityDao);
        registerDao(TerminalYtEntity.class, terminalYtEntityDao);
        registerDao(TypeInfoEntity.class, typeInfoEntityDao);
        registerDao(UniqueKeyEntity.class, uniqueKeyEntityDao);
        registerDao(VisitPlanEntity.class, visitPlanEntityDao);
        registerDao(VisitPlanTermsEntity.class, visitPlanTermsEntityDao);
        registerDao(VisitRouteEntity.class, visitRouteEntityDao);
        registerDao(VisitRouteTermEntity.class, visitRouteTermEntityDao);
        registerDao(AllDownEntity.class, allDownEntityDao);
        // Objects of FileInfo reach fileInfoDao through generic session calls just as
        // Entity-suffixed classes reach theirs. The key is the class object itself, so the missing
        // suffix plays no part in the lookup.
        registerDao(FileInfo.class, fileInfoDao);
        registerDao(ContractEntity.class, contractEntityDao);
        registerDao(DealerInStockDownEntity.class, dealerInStockDownEntityDao);
        registerDao(DistributorDealerEntity.class, distributorDealerEntityDao);
        registerDao(DistributorsEntity.class, distributorsEntityDao);
        registerDao(EmployeeEntity.class, employeeEntityDao);
        registerDao(LightBoxEntity.class, lightBoxEntityDao);
        registerDao(OrderLoginEntity.class, orderLoginEntityDao);
        registerDao(TwoBatchDealerEntity.class, twoBatchDealerEntityDao);
        registerDao(TerminalApplyEntity.class, terminalApplyEntityDao);
        registerDao(TerminalLabelDownEntity.class, terminalLabelDownEntityDao);
        registerDao(TerminalLabelDwonHeadEntity.class, terminalLabelDwonHeadEntityDao);
        registerDao(VisitIndexListEntity.class, visitIndexListEntityDao);
        registerDao(VisitShowHiddenEntity.class, visitShowHiddenEntityDao);
        registerDao(VividnessEntity.class, vividnessEntityDao);
        registerDao(RelationsEntity.class, relationsEntityDao);
        registerDao(CompleteddDealerCheckEntity.class, completeddDealerCheckEntityDao);
        registerDao(CompletedTerminalCheckEntity.class, completedTerminalCheckEntityDao);
        registerDao(CompletedVisitEntity.class, completedVisitEntityDao);
        registerDao(ImageEntity.class, imageEntityDao);
        registerDao(AppLogsEntity.class, appLogsEntityDao);
        registerDao(DeliveryDataEntity.class, deliveryDataEntityDao);
        // Each entity class is registered only once in this list, so no registration replaces
        // another. The order of these calls therefore has no effect on which DAO any class maps
        // to.
        registerDao(OfflineEntity.class, offlineEntityDao);
        registerDao(PromotionsEntity.class, promotionsEntityDao);
        registerDao(ProvinceCityCountyEntity.class, provinceCityCountyEntityDao);
        registerDao(SalesvolumeEntity.class, salesvolumeEntityDao);
        registerDao(SupervisionDealerStockEntity.class, supervisionDealerStockEntityDao);
        registerDao(TodayIndictorEntity.class, todayIndictorEntityDao);
        registerDao(VisitDataEntity.class, visitDataEntityDao);
        registerDao(VisitDisplaysEntity.class, visitDisplaysEntityDao);
        registerDao(VisitKAPromsEntity.class, visitKAPromsEntityDao);
        registerDao(VisitOrderEntity.class, visitOrderEntityDao);
        registerDao(VisitPartnercpsEntity.class, visitPartnercpsEntityDao);
        registerDao(VisitPromotersEntity.class, visitPromotersEntityDao);
        // After this last registration the base session knows all 74 DAOs, so any of its
        // operations that walk over its registered DAOs cover every table set up here.
        registerDao(VisitPromotionsEntity.class, visitPromotionsEntityDao);
    }

    /**
     * Empties every table's object cache by calling clearIdentityScope on each stored config.
     * Database rows are untouched and the DAOs stay usable. Afterwards a load builds a new object
     * from the database instead of returning a cached one. For example, load key 5, call clear(),
     * then load key 5 again: the two results are different objects, and the second holds what the
     * database stores now. Objects already handed out keep their state but are no longer the ones
     * later loads return.
     */
    public void clear() {
        // Configs that got no cache, as under IdentityScopeType.None, have nothing to clear, so
        // clear() then changes nothing. With caching on, this is how cached objects are brought
        // back in line after rows were changed without going through these DAOs, for example by
        // raw SQL. Cached objects are not refreshed from the database on their own.
        aiWateredImageEntityDaoConfig.clearIdentityScope();
        appUsersEntityDaoConfig.clearIdentityScope();
        baseDataBeanDaoConfig.clearIdentityScope();
        baseLastVisitDataEntityDaoConfig.clearIdentityScope();
        brandHsEntityDaoConfig.clearIdentityScope();
        brandIsEntityDaoConfig.clearIdentityScope();
        cityCountyEntityDaoConfig.clearIdentityScope();
        cityEntityDaoConfig.clearIdentityScope();
        competingGoodsEntityDaoConfig.clearIdentityScope();
        cxyPersonEntityDaoConfig.clearIdentityScope();
        cxyTerminalEntityDaoConfig.clearIdentityScope();
        dealerAndSupplierEntityDaoConfig.clearIdentityScope();
        deductionHistoryEntityDaoConfig.clearIdentityScope();
        displayTypesEntityDaoConfig.clearIdentityScope();
        distareasEntityDaoConfig.clearIdentityScope();
        distributorsOrderEntityDaoConfig.clearIdentityScope();
        fyPromotorEntityDaoConfig.clearIdentityScope();
        highPointEntityDaoConfig.clearIdentityScope();
        largeArchivalEntityDaoConfig.clearIdentityScope();
        offlineUseDateEntityDaoConfig.clearIdentityScope();
        personsEntityDaoConfig.clearIdentityScope();
        planToVisitCleanEntityDaoConfig.clearIdentityScope();
        productEntityDaoConfig.clearIdentityScope();
        productGuidEntityDaoConfig.clearIdentityScope();
        provinceCityEntityDaoConfig.clearIdentityScope();
        summaryEntityDaoConfig.clearIdentityScope();
        supervisionTerminalEntityDaoConfig.clearIdentityScope();
        tempSaveEntityDaoConfig.clearIdentityScope();
        terminalEntityDaoConfig.clearIdentityScope();
        terminalOrgEntityDaoConfig.clearIdentityScope();
        terminalTypeEntityDaoConfig.clearIdentityScope();
        terminalYtEntityDaoConfig.clearIdentityScope();
        typeInfoEntityDaoConfig.clearIdentityScope();
        uniqueKeyEntityDaoConfig.clearIdentityScope();
        visitPlanEntityDaoConfig.clearIdentityScope();
        visitPlanTermsEntityDaoConfig.clearIdentityScope();
        visitRouteEntityDaoConfig.clearIdentityScope();
        visitRouteTermEntityDaoConfig.clearIdentityScope();
        allDownEntityDaoConfig.clearIdentityScope();
        fileInfoDaoConfig.clearIdentityScope();
        contractEntityDaoConfig.clearIdentityScope();
        dealerInStockDownEntityDaoConfig.clearIdentityScope();
        distributorDealerEntityDaoConfig.clearIdentityScope();
        distributorsEntityDaoConfig.clearIdentityScope();
        employeeEntityDaoConfig.clearIdentityScope();
        lightBoxEntityDaoConfig.clearIdentityScope();
        orderLoginEntityDaoConfig.clearIdentityScope();
        twoBatchDealerEntityDaoConfig.clearIdentityScope();
        terminalApplyEntityDaoConfig.clearIdentityScope();
        terminalLabelDownEntityDaoConfig.clearIdentityScope();
        terminalLabelDwonHeadEntityDaoConfig.clearIdentityScope();
        visitIndexListEntityDaoConfig.clearIdentityScope();
        visitShowHiddenEntityDaoConfig.clearIdentityScope();
        vividnessEntityDaoConfig.clearIdentityScope();
        relationsEntityDaoConfig.clearIdentityScope();
        completeddDealerCheckEntityDaoConfig.clearIdentityScope();
        completedTerminalCheckEntityDaoConfig.clearIdentityScope();
        completedVisitEntityDaoConfig.clearIdentityScope();
        imageEntityDaoConfig.clearIdentityScope();
        appLogsEntityDaoConfig.clearIdentityScope();
        deliveryDataEntityDaoConfig.clearIdentityScope();
        offlineEntityDaoConfig.clearIdentityScope();
        promotionsEntityDaoConfig.clearIdentityScope();
        provinceCityCountyEntityDaoConfig.clearIdentityScope();
        salesvolumeEntityDaoConfig.clearIdentityScope();
        supervisionDealerStockEntityDaoConfig.clearIdentityScope();
        todayIndictorEntityDaoConfig.clearIdentityScope();
        visitDataEntityDaoConfig.clearIdentityScope();
        visitDisplaysEntityDaoConfig.clearIdentityScope();
        visitKAPromsEntityDaoConfig.clearIdentityScope();
        visitOrderEntityDaoConfig.clearIdentityScope();
        visitPartnercpsEntityDaoConfig.clearIdentityScope();
        visitPromotersEntityDaoConfig.clearIdentityScope();
        // clear() does not reset any field, so the getters still return the same DAOs. Their next
        // loads fill the emptied caches again, one table at a time as each is used.
        visitPromotionsEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the final field set in the constructor. Repeated calls give the same DAO
     * object, never null once construction has finished, and that DAO shares this session's cache
     * for its table.
     */
    public AiWateredImageEntityDao getAiWateredImageEntityDao() {
        return aiWateredImageEntityDao;
    }

    public AppUsersEntityDao getAppUsersEntityDao() {
        return appUsersEntityDao;
    }

    public BaseDataBeanDao getBaseDataBeanDao() {
        return baseDataBeanDao;
    }

    public BaseLastVisitDataEntityDao getBaseLastVisitDataEntityDao() {
        return baseLastVisitDataEntityDao;
    }

    public BrandHsEntityDao getBrandHsEntityDao() {
        return brandHsEntityDao;
    }

    public BrandIsEntityDao getBrandIsEntityDao() {
        return brandIsEntityDao;
    }

    public CityCountyEntityDao getCityCountyEntityDao() {
        return cityCountyEntityDao;
    }

    public CityEntityDao getCityEntityDao() {
        return cityEntityDao;
    }

    public CompetingGoodsEntityDao getCompetingGoodsEntityDao() {
        return competingGoodsEntityDao;
    }

    public CxyPersonEntityDao getCxyPersonEntityDao() {
        return cxyPersonEntityDao;
    }

    public CxyTerminalEntityDao getCxyTerminalEntityDao() {
        return cxyTerminalEntityDao;
    }

    public DealerAndSupplierEntityDao getDealerAndSupplierEntityDao() {
        return dealerAndSupplierEntityDao;
    }

    public DeductionHistoryEntityDao getDeductionHistoryEntityDao() {
        return deductionHistoryEntityDao;
    }

    public DisplayTypesEntityDao getDisplayTypesEntityDao() {
        return displayTypesEntityDao;
    }

    public DistareasEntityDao getDistareasEntityDao() {
        return distareasEntityDao;
    }

    public DistributorsOrderEntityDao getDistributorsOrderEntityDao() {
        return distributorsOrderEntityDao;
    }

    public FyPromotorEntityDao getFyPromotorEntityDao() {
        return fyPromotorEntityDao;
    }

    public HighPointEntityDao getHighPointEntityDao() {
        return highPointEntityDao;
    }

    public LargeArchivalEntityDao getLargeArchivalEntityDao() {
        return largeArchivalEntityDao;
    }

    public OfflineUseDateEntityDao getOfflineUseDateEntityDao() {
        return offlineUseDateEntityDao;
    }

    public PersonsEntityDao getPersonsEntityDao() {
        return personsEntityDao;
    }

    public PlanToVisitCleanEntityDao getPlanToVisitCleanEntityDao() {
        return planToVisitCleanEntityDao;
    }

    public ProductEntityDao getProductEntityDao() {
        return productEntityDao;
    }

    public ProductGuidEntityDao getProductGuidEntityDao() {
        return productGuidEntityDao;
    }

    public ProvinceCityEntityDao getProvinceCityEntityDao() {
        return provinceCityEntityDao;
    }

    public SummaryEntityDao getSummaryEntityDao() {
        return summaryEntityDao;
    }

    public SupervisionTerminalEntityDao getSupervisionTerminalEntityDao() {
        return supervisionTerminalEntityDao;
    }

    public TempSaveEntityDao getTempSaveEntityDao() {
        return tempSaveEntityDao;
    }

    public TerminalEntityDao getTerminalEntityDao() {
        return terminalEntityDao;
    }

    public TerminalOrgEntityDao getTerminalOrgEntityDao() {
        return terminalOrgEntityDao;
    }

    public TerminalTypeEntityDao getTerminalTypeEntityDao() {
        return terminalTypeEntityDao;
    }

    public TerminalYtEntityDao getTerminalYtEntityDao() {
        return terminalYtEntityDao;
    }

    public TypeInfoEntityDao getTypeInfoEntityDao() {
        return typeInfoEntityDao;
    }

    public UniqueKeyEntityDao getUniqueKeyEntityDao() {
        return uniqueKeyEntityDao;
    }

    public VisitPlanEntityDao getVisitPlanEntityDao() {
        return visitPlanEntityDao;
    }

    public VisitPlanTermsEntityDao getVisitPlanTermsEntityDao() {
        return visitPlanTermsEntityDao;
    }

    public VisitRouteEntityDao getVisitRouteEntityDao() {
        return visitRouteEntityDao;
    }

    public VisitRouteTermEntityDao getVisitRouteTermEntityDao() {
        return visitRouteTermEntityDao;
    }

    public AllDownEntityDao getAllDownEntityDao() {
        return allDownEntityDao;
    }

    /**
     * The getter name follows the DAO class, so it reads getFileInfoDao without an Entity part. It
     * returns the same DAO that generic session calls use for FileInfo objects.
     */
    public FileInfoDao getFileInfoDao() {
        return fileInfoDao;
    }

    public ContractEntityDao getContractEntityDao() {
        return contractEntityDao;
    }

    public DealerInStockDownEntityDao getDealerInStockDownEntityDao() {
        return dealerInStockDownEntityDao;
    }

    public DistributorDealerEntityDao getDistributorDealerEntityDao() {
        return distributorDealerEntityDao;
    }

    public DistributorsEntityDao getDistributorsEntityDao() {
        return distributorsEntityDao;
    }

    public EmployeeEntityDao getEmployeeEntityDao() {
        return employeeEntityDao;
    }

    public LightBoxEntityDao getLightBoxEntityDao() {
        return lightBoxEntityDao;
    }

    public OrderLoginEntityDao getOrderLoginEntityDao() {
        return orderLoginEntityDao;
    }

    public TwoBatchDealerEntityDao getTwoBatchDealerEntityDao() {
        return twoBatchDealerEntityDao;
    }

    public TerminalApplyEntityDao getTerminalApplyEntityDao() {
        return terminalApplyEntityDao;
    }

    public TerminalLabelDownEntityDao getTerminalLabelDownEntityDao() {
        return terminalLabelDownEntityDao;
    }

    public TerminalLabelDwonHeadEntityDao getTerminalLabelDwonHeadEntityDao() {
        return terminalLabelDwonHeadEntityDao;
    }

    public VisitIndexListEntityDao getVisitIndexListEntityDao() {
        return visitIndexListEntityDao;
    }

    public VisitShowHiddenEntityDao getVisitShowHiddenEntityDao() {
        return visitShowHiddenEntityDao;
    }

    public VividnessEntityDao getVividnessEntityDao() {
        return vividnessEntityDao;
    }

    public RelationsEntityDao getRelationsEntityDao() {
        return relationsEntityDao;
    }

    /**
     * The DAOs returned from here through getImageEntityDao serve entities from the offline
     * package. Calling clear() on this session drops their cached objects too, because clear()
     * covers every table.
     */
    public CompleteddDealerCheckEntityDao getCompleteddDealerCheckEntityDao() {
        return completeddDealerCheckEntityDao;
    }

    public CompletedTerminalCheckEntityDao getCompletedTerminalCheckEntityDao() {
        return completedTerminalCheckEntityDao;
    }

    public CompletedVisitEntityDao getCompletedVisitEntityDao() {
        return completedVisitEntityDao;
    }

    public ImageEntityDao getImageEntityDao() {
        return imageEntityDao;
    }

    public AppLogsEntityDao getAppLogsEntityDao() {
        return appLogsEntityDao;
    }

    public DeliveryDataEntityDao getDeliveryDataEntityDao() {
        return deliveryDataEntityDao;
    }

    public OfflineEntityDao getOfflineEntityDao() {
        return offlineEntityDao;
    }

    public PromotionsEntityDao getPromotionsEntityDao() {
        return promotionsEntityDao;
    }

    public ProvinceCityCountyEntityDao getProvinceCityCountyEntityDao() {
        return provinceCityCountyEntityDao;
    }

    public SalesvolumeEntityDao getSalesvolumeEntityDao() {
        return salesvolumeEntityDao;
    }

    public SupervisionDealerStockEntityDao getSupervisionDealerStockEntityDao() {
        return supervisionDealerStockEntityDao;
    }

    public TodayIndictorEntityDao getTodayIndictorEntityDao() {
        return todayIndictorEntityDao;
    }

    public VisitDataEntityDao getVisitDataEntityDao() {
        return visitDataEntityDao;
    }

    public VisitDisplaysEntityDao getVisitDisplaysEntityDao() {
        return visitDisplaysEntityDao;
    }

    public VisitKAPromsEntityDao getVisitKAPromsEntityDao() {
        return visitKAPromsEntityDao;
    }

    public VisitOrderEntityDao getVisitOrderEntityDao() {
        return visitOrderEntityDao;
    }

    public VisitPartnercpsEntityDao getVisitPartnercpsEntityDao() {
        return visitPartnercpsEntityDao;
    }

    public VisitPromotersEntityDao getVisitPromotersEntityDao() {
        return visitPromotersEntityDao;
    }

    /**
     * DAOs handed out by these getters belong to this session. A DAO obtained here keeps using
     * this session's caches even if the program later builds another session from the same map,
     * and objects loaded through the two sessions are not shared.
     */
    public VisitPromotionsEntityDao getVisitPromotionsEntityDao() {
        return visitPromotionsEntityDao;
    }
}

/*
 * Central entry point to the app's greenDAO SQLite schema: it knows every generated DAO class, can
 * create or drop all of their tables in one pass, and hands out DaoSession objects built on one
 * shared database handle. The constructor registers each DAO class, which fills the per-table
 * configuration map kept by the base class, and both newSession overloads pass that map and the
 * database to a new DaoSession. The nested open helpers tie this to Android's open and upgrade
 * cycle: a fresh database gets createAllTables, and DevOpenHelper rebuilds everything when the
 * stored version is below SCHEMA_VERSION. newDevSession chains these steps in order: open helper,
 * writable database, master, session.
 */
package com.zalderio.snowbeer.app.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The three long lists below (create, drop, register) name the same DAO classes in the same order.
 * A new entity needs an entry in each: a registered DAO with no createTable call has no table on a
 * fresh install, and one missing from dropAllTables would still exist when onUpgrade recreates
 * tables, so CREATE TABLE without IF NOT EXISTS would throw.
 */
@SuppressWarnings("unused")
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored by SQLite as the database's user version. Opening a file whose stored version is
     * lower triggers onUpgrade, which with DevOpenHelper wipes and recreates every table. This
     * number must be raised whenever a table definition changes, or existing installs keep the old
     * columns. Example: a device at 82 opening with 83 loses all rows in every table listed here.
     */
    public static final int SCHEMA_VERSION = 83;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call issues one CREATE TABLE statement. With ifNotExists true the whole pass can be
        // repeated on a database that already has some tables; with false the first existing table
        // throws, and the calls after it never run.
        AiWateredImageEntityDao.createTable(db, ifNotExists);
        AppUsersEntityDao.createTable(db, ifNotExists);
        BaseDataBeanDao.createTable(db, ifNotExists);
        BaseLastVisitDataEntityDao.createTable(db, ifNotExists);
        BrandHsEntityDao.createTable(db, ifNotExists);
        BrandIsEntityDao.createTable(db, ifNotExists);
        CityCountyEntityDao.createTable(db, ifNotExists);
        CityEntityDao.createTable(db, ifNotExists);
        CompetingGoodsEntityDao.createTable(db, ifNotExists);
        CxyPersonEntityDao.createTable(db, ifNotExists);
        CxyTerminalEntityDao.createTable(db, ifNotExists);
        DealerAndSupplierEntityDao.createTable(db, ifNotExists);
        DeductionHistoryEntityDao.createTable(db, ifNotExists);
        DisplayTypesEntityDao.createTable(db, ifNotExists);
        DistareasEntityDao.createTable(db, ifNotExists);
        DistributorsOrderEntityDao.createTable(db, ifNotExists);
        FyPromotorEntityDao.createTable(db, ifNotExists);
        HighPointEntityDao.createTable(db, ifNotExists);
        LargeArchivalEntityDao.createTable(db, ifNotExists);
        OfflineUseDateEntityDao.createTable(db, ifNotExists);
        PersonsEntityDao.createTable(db, ifNotExists);
        PlanToVisitCleanEntityDao.createTable(db, ifNotExists);
        ProductEntityDao.createTable(db, ifNotExists);
        ProductGuidEntityDao.createTable(db, ifNotExists);
        ProvinceCityEntityDao.createTable(db, ifNotExists);
        SummaryEntityDao.createTable(db, ifNotExists);
        SupervisionTerminalEntityDao.createTable(db, ifNotExists);
        TempSaveEntityDao.createTable(db, ifNotExists);
        TerminalEntityDao.createTable(db, ifNotExists);
        TerminalOrgEntityDao.createTable(db, ifNotExists);
        TerminalTypeEntityDao.createTable(db, ifNotExists);
        TerminalYtEntityDao.createTable(db, ifNotExists);
        TypeInfoEntityDao.createTable(db, ifNotExists);
        UniqueKeyEntityDao.createTable(db, ifNotExists);
        VisitPlanEntityDao.createTable(db, ifNotExists);
        VisitPlanTermsEntityDao.createTable(db, ifNotExists);
        VisitRouteEntityDao.createTable(db, ifNotExists);
        VisitRouteTermEntityDao.createTable(db, ifNotExists);
        AllDownEntityDao.createTable(db, ifNotExists);
        FileInfoDao.createTable(db, ifNotExists);
        ContractEntityDao.createTable(db, ifNotExists);
        DealerInStockDownEntityDao.createTable(db, ifNotExists);
        DistributorDealerEntityDao.createTable(db, ifNotExists);
        DistributorsEntityDao.createTable(db, ifNotExists);
        EmployeeEntityDao.createTable(db, ifNotExists);
        LightBoxEntityDao.createTable(db, ifNotExists);
        OrderLoginEntityDao.createTable(db, ifNotExists);
        TwoBatchDealerEntityDao.createTable(db, ifNotExists);
        TerminalApplyEntityDao.createTable(db, ifNotExists);
        TerminalLabelDownEntityDao.createTable(db, ifNotExists);
        TerminalLabelDwonHeadEntityDao.createTable(db, ifNotExists);
        VisitIndexListEntityDao.createTable(db, ifNotExists);
        VisitShowHiddenEntityDao.createTable(db, ifNotExists);
        VividnessEntityDao.createTable(db, ifNotExists);
        RelationsEntityDao.createTable(db, ifNotExists);
        CompleteddDealerCheckEntityDao.createTable(db, ifNotExists);
        CompletedTerminalCheckEntityDao.createTable(db, ifNotExists);
        CompletedVisitEntityDao.createTable(db, ifNotExists);
        ImageEntityDao.createTable(db, ifNotExists);
        AppLogsEntityDao.createTable(db, ifNotExists);
        DeliveryDataEntityDao.createTable(db, ifNotExists);
        OfflineEntityDao.createTable(db, ifNotExists);
        PromotionsEntityDao.createTable(db, ifNotExists);
        ProvinceCityCountyEntityDao.createTable(db, ifNotExists);
        SalesvolumeEntityDao.createTable(db, ifNotExists);
        SupervisionDealerStockEntityDao.createTable(db, ifNotExists);
        TodayIndictorEntityDao.createTable(db, ifNotExists);
        VisitDataEntityDao.createTable(db, ifNotExists);
        VisitDisplaysEntityDao.createTable(db, ifNotExists);
        VisitKAPromsEntityDao.createTable(db, ifNotExists);
        VisitOrderEntityDao.createTable(db, ifNotExists);
        VisitPartnercpsEntityDao.createTable(db, ifNotExists);
        VisitPromotersEntityDao.createTable(db, ifNotExists);
        VisitPromotionsEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirror of createAllTables. With ifExists true a table that was never created, such as
        // one added in a later schema, is skipped instead of failing; with false the first missing
        // table throws and aborts the rest.
        AiWateredImageEntityDao.dropTable(db, ifExists);
        AppUsersEntityDao.dropTable(db, ifExists);
        BaseDataBeanDao.dropTable(db, ifExists);
        BaseLastVisitDataEntityDao.dropTable(db, ifExists);
        BrandHsEntityDao.dropTable(db, ifExists);
        BrandIsEntityDao.dropTable(db, ifExists);
        CityCountyEntityDao.dropTable(db, ifExists);
        CityEntityDao.dropTable(db, ifExists);
        CompetingGoodsEntityDao.dropTable(db, ifExists);
        CxyPersonEntityDao.dropTable(db, ifExists);
        CxyTerminalEntityDao.dropTable(db, ifExists);
        DealerAndSupplierEntityDao.dropTable(db, ifExists);
        DeductionHistoryEntityDao.dropTable(db, ifExists);
        DisplayTypesEntityDao.dropTable(db, ifExists);
        DistareasEntityDao.dropTable(db, ifExists);
        DistributorsOrderEntityDao.dropTable(db, ifExists);
        FyPromotorEntityDao.dropTable(db, ifExists);
        HighPointEntityDao.dropTable(db, ifExists);
        LargeArchivalEntityDao.dropTable(db, ifExists);
        OfflineUseDateEntityDao.dropTable(db, ifExists);
        PersonsEntityDao.dropTable(db, ifExists);
        PlanToVisitCleanEntityDao.dropTable(db, ifExists);
        ProductEntityDao.dropTable(db, ifExists);
        ProductGuidEntityDao.dropTable(db, ifExists);
        ProvinceCityEntityDao.dropTable(db, ifExists);
        SummaryEntityDao.dropTable(db, ifExists);
        SupervisionTerminalEntityDao.dropTable(db, ifExists);
        TempSaveEntityDao.dropTable(db, ifExists);
        TerminalEntityDao.dropTable(db, ifExists);
        TerminalOrgEntityDao.dropTable(db, ifExists);
        TerminalTypeEntityDao.dropTable(db, ifExists);
        TerminalYtEntityDao.dropTable(db, ifExists);
        TypeInfoEntityDao.dropTable(db, ifExists);
        UniqueKeyEntityDao.dropTable(db, ifExists);
        VisitPlanEntityDao.dropTable(db, ifExists);
        VisitPlanTermsEntityDao.dropTable(db, ifExists);
        VisitRouteEntityDao.dropTable(db, ifExists);
        VisitRouteTermEntityDao.dropTable(db, ifExists);
        AllDownEntityDao.dropTable(db, ifExists);
        FileInfoDao.dropTable(db, ifExists);
        ContractEntityDao.dropTable(db, ifExists);
        DealerInStockDownEntityDao.dropTable(db, ifExists);
        DistributorDealerEntityDao.dropTable(db, ifExists);
        DistributorsEntityDao.dropTable(db, ifExists);
        EmployeeEntityDao.dropTable(db, ifExists);
        LightBoxEntityDao.dropTable(db, ifExists);
        OrderLoginEntityDao.dropTable(db, ifExists);
        TwoBatchDealerEntityDao.dropTable(db, ifExists);
        TerminalApplyEntityDao.dropTable(db, ifExists);
        TerminalLabelDownEntityDao.dropTable(db, ifExists);
        TerminalLabelDwonHeadEntityDao.dropTable(db, ifExists);
        VisitIndexListEntityDao.dropTable(db, ifExists);
        VisitShowHiddenEntityDao.dropTable(db, ifExists);
        VividnessEntityDao.dropTable(db, ifExists);
        RelationsEntityDao.dropTable(db, ifExists);
        CompleteddDealerCheckEntityDao.dropTable(db, ifExists);
        CompletedTerminalCheckEntityDao.dropTable(db, ifExists);
        CompletedVisitEntityDao.dropTable(db, ifExists);
        ImageEntityDao.dropTable(db, ifExists);
        AppLogsEntityDao.dropTable(db, ifExists);
        DeliveryDataEntityDao.dropTable(db, ifExists);
        OfflineEntityDao.dropTable(db, ifExists);
        PromotionsEntityDao.dropTable(db, ifExists);
        ProvinceCityCountyEntityDao.dropTable(db, ifExists);
        SalesvolumeEntityDao.dropTable(db, ifExists);
        SupervisionDealerStockEntityDao.dropTable(db, ifExists);
        TodayIndictorEntityDao.dropTable(db, ifExists);
        VisitDataEntityDao.dropTable(db, ifExists);
        VisitDisplaysEntityDao.dropTable(db, ifExists);
        VisitKAPromsEntityDao.dropTable(db, ifExists);
        VisitOrderEntityDao.dropTable(db, ifExists);
        VisitPartnercpsEntityDao.dropTable(db, ifExists);
        VisitPromotersEntityDao.dropTable(db, ifExists);
        VisitPromotionsEntityDao.dropTable(db, ifExists);
    }

    /**
     * Opens the named database file through DevOpenHelper, so if that file was written under an
     * older SCHEMA_VERSION, all its tables are dropped and recreated before the session is
     * returned.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file and, before returning, runs onCreate for a new
        // file or onUpgrade for a file with an older stored version.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a platform SQLiteDatabase in greenDAO's StandardDatabase adapter, so callers holding
     * the Android type reach the same registration code as the Database constructor.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The base class keeps db and SCHEMA_VERSION. The registrations after this call each add
        // one DaoConfig to the base class's daoConfigMap, which every session created later is
        // given.
        super(db, SCHEMA_VERSION);
        // A DAO class left out of this list gets no entry in daoConfigMap, so the map handed to
        // new sessions would lack its configuration.
        registerDaoClass(AiWateredImageEntityDao.class);
        registerDaoClass(AppUsersEntityDao.class);
        registerDaoClass(BaseDataBeanDao.class);
        registerDaoClass(BaseLastVisitDataEntityDao.class);
        registerDaoClass(BrandHsEntityDao.class);
        registerDaoClass(BrandIsEntityDao.class);
        registerDaoClass(CityCountyEntityDao.class);
        registerDaoClass(CityEntityDao.class);
        registerDaoClass(CompetingGoodsEntityDao.class);
        registerDaoClass(CxyPersonEntityDao.class);
        registerDaoClass(CxyTerminalEntityDao.class);
        registerDaoClass(DealerAndSupplierEntityDao.class);
        registerDaoClass(DeductionHistoryEntityDao.class);
        registerDaoClass(DisplayTypesEntityDao.class);
        registerDaoClass(DistareasEntityDao.class);
        registerDaoClass(DistributorsOrderEntityDao.class);
        registerDaoClass(FyPromotorEntityDao.class);
        registerDaoClass(HighPointEntityDao.class);
        registerDaoClass(LargeArchivalEntityDao.class);
        registerDaoClass(OfflineUseDateEntityDao.class);
        registerDaoClass(PersonsEntityDao.class);
        registerDaoClass(PlanToVisitCleanEntityDao.class);
        registerDaoClass(ProductEntityDao.class);
        registerDaoClass(ProductGuidEntityDao.class);
        registerDaoClass(ProvinceCityEntityDao.class);
        registerDaoClass(SummaryEntityDao.class);
        registerDaoClass(SupervisionTerminalEntityDao.class);
        registerDaoClass(TempSaveEntityDao.class);
        registerDaoClass(TerminalEntityDao.class);
        registerDaoClass(TerminalOrgEntityDao.class);
        registerDaoClass(TerminalTypeEntityDao.class);
        registerDaoClass(TerminalYtEntityDao.class);
        registerDaoClass(TypeInfoEntityDao.class);
        registerDaoClass(UniqueKeyEntityDao.class);
        registerDaoClass(VisitPlanEntityDao.class);
        registerDaoClass(VisitPlanTermsEntityDao.class);
        registerDaoClass(VisitRouteEntityDao.class);
        registerDaoClass(VisitRouteTermEntityDao.class);
        registerDaoClass(AllDownEntityDao.class);
        registerDaoClass(FileInfoDao.class);
        registerDaoClass(ContractEntityDao.class);
        registerDaoClass(DealerInStockDownEntityDao.class);
        registerDaoClass(DistributorDealerEntityDao.class);
        registerDaoClass(DistributorsEntityDao.class);
        registerDaoClass(EmployeeEntityDao.class);
        registerDaoClass(LightBoxEntityDao.class);
        registerDaoClass(OrderLoginEntityDao.class);
        registerDaoClass(TwoBatchDealerEntityDao.class);
        registerDaoClass(TerminalApplyEntityDao.class);
        registerDaoClass(TerminalLabelDownEntityDao.class);
        registerDaoClass(TerminalLabelDwonHeadEntityDao.class);
        registerDaoClass(VisitIndexListEntityDao.class);
        registerDaoClass(VisitShowHiddenEntityDao.class);
        registerDaoClass(VividnessEntityDao.class);
        registerDaoClass(RelationsEntityDao.class);
        registerDaoClass(CompleteddDealerCheckEntityDao.class);
        registerDaoClass(CompletedTerminalCheckEntityDao.class);
        registerDaoClass(CompletedVisitEntityDao.class);
        registerDaoClass(ImageEntityDao.class);
        registerDaoClass(AppLogsEntityDao.class);
        registerDaoClass(DeliveryDataEntityDao.class);
        registerDaoClass(OfflineEntityDao.class);
        registerDaoClass(PromotionsEntityDao.class);
        registerDaoClass(ProvinceCityCountyEntityDao.class);
        registerDaoClass(SalesvolumeEntityDao.class);
        registerDaoClass(SupervisionDealerStockEntityDao.class);
        registerDaoClass(TodayIndictorEntityDao.class);
        registerDaoClass(VisitDataEntityDao.class);
        registerDaoClass(VisitDisplaysEntityDao.class);
        registerDaoClass(VisitKAPromsEntityDao.class);
        registerDaoClass(VisitOrderEntityDao.class);
        registerDaoClass(VisitPartnercpsEntityDao.class);
        registerDaoClass(VisitPromotersEntityDao.class);
        registerDaoClass(VisitPromotionsEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Default sessions use IdentityScopeType.Session. Within one session, loading the same key
        // twice returns the same cached object, while two separate sessions can hold different
        // copies of one row.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example IdentityScopeType.None to get a
        // fresh object on every load with no caching.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Passing SCHEMA_VERSION lets the platform compare it with the version stored in the file
         * and choose onCreate or onUpgrade; subclasses decide what an upgrade does.
         */
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false fits here because onCreate runs either on a brand-new file or right after
            // dropAllTables in DevOpenHelper.onUpgrade, so no listed table should exist yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all tables on upgrade!
     */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Suitable only where losing stored data on a version change is acceptable, because
         * onUpgrade keeps no rows from any table.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Called by the platform when the stored version is lower than SCHEMA_VERSION, for
            // example oldVersion 82 and newVersion 83.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because an older schema may lack tables added since; DROP TABLE on
            // a missing table would otherwise fail the whole upgrade.
            dropAllTables(db, true);
            // Rebuilds the current schema in the now-empty database. The order matters:
            // createAllTables(db, false) would throw on any table still present.
            onCreate(db);
        }
    }

}

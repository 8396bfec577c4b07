/*
 * Checks that the local database helpers keep what the app's jobs store: the single signed-in
 * user, terminals by partner id, visit steps without duplicates, the offline upload queue, offline
 * file records, and dealer orders kept apart by user, partner and type. Both tests call
 * CreDbUtils.init() first and then save user u100, the same user id that the order and file
 * fixtures carry. The two private builders fill only the fields that the assertions read or that
 * tell records apart.
 */
package com.zalderio.snowbeer.app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.db.dao.DealerOrderDao;
import com.zalderio.snowbeer.app.db.entity.DistributorsOrderEntity;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.AppUsersEntityHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.db.utils.SdcardDBHelper;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.utils.config.Global;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbHelpersTest {

    @Test
    public void helpersKeepWhatTheJobsStore() {
        // Initialises the database before any helper is used; the second test repeats this rather
        // than relying on the first.
        CreDbUtils.init();

        AppUsersEntity first = new AppUsersEntity();
        first.setAppuser("old");
        // Two users are saved in turn, yet loadAll must return one, so the helper keeps only the
        // latest user; Global's current user follows that save and reads u100, not old.
        AppUsersEntityHelper.getInstance().save(first);
        AppUsersEntity user = new AppUsersEntity();
        user.setAppuser("u100");
        AppUsersEntityHelper.getInstance().save(user);
        assertEquals(1, AppUsersEntityHelper.getInstance().loadAll().size());
        assertEquals("u100", Global.getAppuser());

        TerminalEntity shop = new TerminalEntity();
        shop.setPartner("T1");
        shop.setNameorg1("Shop one");
        TerminalEntity other = new TerminalEntity();
        other.setPartner("T2");
        // Both terminals are saved in one synchronous call, so the queries right after it already
        // see them; T2 is saved with no name.
        TerminalHelper.getInstance().saveEntitySync(Arrays.asList(shop, other));
        assertEquals("Shop one", TerminalHelper.getInstance().queryById("T1").getNameorg1());
        // An unknown partner id gives null rather than an exception.
        assertNull(TerminalHelper.getInstance().queryById("T9"));

        // The step carries DEALER_CONFIG, bftyp_C and M1, and M1 is the code the supervision query
        // below looks up.
        VisitIndexListEntity step = new VisitIndexListEntity(null, "Into store", "", "X", "1", BaseConfig.DEALER_CONFIG,
                BaseConfig.bftyp_C, "", "", "", "", "M1", "dealer");
        VisitIndexListHelper.getInstance().save(Collections.singletonList(step), "dealer");
        // The same step is saved a second time under dealer; the count of 1 shows that a repeated
        // save replaces the step rather than adding a copy.
        VisitIndexListHelper.getInstance().save(Collections.singletonList(step), "dealer");
        assertEquals(1, VisitIndexListHelper.getInstance().querySupervisionDealerConfig("M1").size());

        OfflineEntity queued = new OfflineEntity("visit");
        queued.setParam("{}");
        // While isCompleted is unset, the queued job is the one returned as not uploaded.
        OfflineEntityHelper.getInstance().save(queued);
        assertNotNull(OfflineEntityHelper.getInstance().getNotUploadEntity());
        queued.setIsCompleted(1);
        // Saving the same object again with isCompleted 1 updates that row. Afterwards nothing is
        // pending and exactly one entity counts as uploaded.
        OfflineEntityHelper.getInstance().save(queued);
        assertNull(OfflineEntityHelper.getInstance().getNotUploadEntity());
        assertEquals(1, OfflineEntityHelper.getInstance().getUploadComplete().size());

        OfflineDataHelper files = OfflineDataHelper.getInstance();
        // 31 days of 86400000 ms puts this record one day beyond the 30 passed to delete below,
        // which removes it; the second record is created now and survives.
        files.save(fileStatus("old.txt", System.currentTimeMillis() - 31 * 86400000L));
        files.save(fileStatus("new.txt", System.currentTimeMillis()));
        // Neither record has a finish time yet, and both count as not uploaded for the txt
        // extension.
        assertEquals(2, files.notUploadCount("txt"));
        files.delete(30);
        // query returns the surviving record. Giving it a finish time and updating it brings the
        // not-uploaded count to zero, so the finish time is what marks a file as uploaded.
        OfflineFilesStatus left = files.query("txt");
        assertEquals("new.txt", left.getDir3());
        left.setFinish_time(System.currentTimeMillis());
        files.update(left);
        assertEquals(0, files.notUploadCount("txt"));
    }

    @Test
    public void dealerOrdersAreKeptPerUserPartnerAndType() {
        CreDbUtils.init();
        AppUsersEntity user = new AppUsersEntity();
        user.setAppuser("u100");
        AppUsersEntityHelper.getInstance().save(user);

        // The DAO takes a Context, so a Robolectric activity is built and set up to provide one.
        DealerOrderDao orders = new DealerOrderDao(Robolectric.buildActivity(Activity.class).setup().get());
        // Orders 1 and 2 are dealer visits for D1 and D2, and order 3 is a supplier selection for
        // D1; the type query then puts D2, saved after D1, first.
        orders.save(order(1L, "D1", DealerOrderDao.TYPE_DEALER_VISIT));
        orders.save(order(2L, "D2", DealerOrderDao.TYPE_DEALER_VISIT));
        orders.save(order(3L, "D1", DealerOrderDao.TYPE_SUPPLIER_SELECT));
        assertEquals("D2", orders.query(DealerOrderDao.TYPE_DEALER_VISIT).get(0).getPartner());
        // Updating D1's dealer visit with id 4 moves D1 back to the head of that type's list.
        orders.update(order(4L, "D1", DealerOrderDao.TYPE_DEALER_VISIT));
        assertEquals("D1", orders.query(DealerOrderDao.TYPE_DEALER_VISIT).get(0).getPartner());
        // query with a partner and a type narrows the result to one order: D1's supplier selection
        // is order 3, and D2 has none of that type, which gives null.
        assertEquals(Long.valueOf(3), orders.query("D1", DealerOrderDao.TYPE_SUPPLIER_SELECT).getId());
        assertNull(orders.query("D2", DealerOrderDao.TYPE_SUPPLIER_SELECT));
    }

    /**
     * Every order belongs to u100 and takes 0 as its fourth constructor argument, so the orders
     * differ only by id, partner and type.
     */
    private static DistributorsOrderEntity order(long id, String partner, String type) {
        DistributorsOrderEntity order = new DistributorsOrderEntity(id, "u100", partner, 0);
        order.setType(type);
        return order;
    }

    /**
     * Builds a txt record for u100 under offline/U1 with the given name and creation time. No
     * finish time is set, so the record counts as not uploaded.
     */
    private static OfflineFilesStatus fileStatus(String name, long created) {
        OfflineFilesStatus status = new OfflineFilesStatus();
        status.setUser("u100");
        status.setDir1("offline");
        status.setDir2("U1");
        status.setDir3(name);
        status.setExt("txt");
        status.setCreat_time(created);
        return status;
    }
}

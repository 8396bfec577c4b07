package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.Server;

/** Jobs 31, 32, 47 and 48: check in at the store, the module grid, leave the store, cancel the visit. */
@RunWith(RobolectricTestRunner.class)
public class VisitJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Logs in as S001, downloads the base data from the daily prompt and returns the terminal. */
    static TerminalEntity downloaded(String partner) throws Exception {
        Intent intent = SessionFlow.logIn(SessionFlow.openLogin(), "S001", "Sales#2024");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        SessionFlow.pump(500);
        withText(home.getWindow().getDecorView(), "下载").performClick();
        SessionFlow.waitFor(() -> TerminalHelper.getInstance().queryTerminal(partner) != null
                && !VisitIndexListHelper.getInstance().loadAll().isEmpty());
        return TerminalHelper.getInstance().queryTerminal(partner);
    }

    static void menu(Activity a) throws InterruptedException {
        TimeUtil.setLastClickTime(0);
        ((Toolbar) a.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(100);
    }

    /** Start visit → the check-in screen → save at the shop's location; returns the visit grid. */
    static ActivityController<FragmentParentActivity> checkIn(TerminalEntity terminal) throws Exception {
        Intent visitIntent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FragmentParentActivity.class)
                .putExtra(FragmentParentActivity.KEY_FRAGMENT, VisitItemFragment.class)
                .putExtra(FragmentParentActivity.KEY_PARAM, terminal);
        ActivityController<FragmentParentActivity> visit = Robolectric.buildActivity(FragmentParentActivity.class, visitIntent).setup();
        Intent into = shadowOf(visit.get()).getNextStartedActivityForResult().intent;
        assertEquals(IntoStoreFragment.class, into.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        LocationClient.latitude = Double.parseDouble(terminal.getZzlatitude()) + 0.0001;
        LocationClient.longitude = Double.parseDouble(terminal.getZzlongitude());
        FragmentParentActivity store = Robolectric.buildActivity(FragmentParentActivity.class, into).setup().get();
        SessionFlow.pump(300);
        menu(store);
        assertTrue(store.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(store).getResultCode());
        return visit;
    }

    @Test
    public void checkInSavesTheVisitWithPositionAndDistance() throws Exception {
        TerminalEntity terminal = downloaded("T0001");
        checkIn(terminal);
        CompletedVisitEntity visit = CompletedVisitHelper.getInstance().queryVisit("T0001");
        assertNotNull(visit);
        assertEquals("S001", visit.getAppuser());
        assertTrue(visit.getIntoStore(), visit.getIntoStore().contains("\"zzdistance1\":\"11."));
        assertEquals(visit.getGuid(), CompletedVisitHelper.getInstance().queryNotComplete().getGuid());
    }

    @Test
    public void moduleGridFollowsTheDownloadedConfig() throws Exception {
        ActivityController<FragmentParentActivity> visit = checkIn(downloaded("T0002"));
        visit.start().resume();
        SessionFlow.pump(300);
        View root = visit.get().getWindow().getDecorView();
        assertNotNull(withText(root, visit.get().getString(R.string.common_t_product_cover)));
        assertNotNull(withText(root, visit.get().getString(R.string.vividness)));
    }

    @Test
    public void leavingTheStoreQueuesTheVisit() throws Exception {
        ActivityController<FragmentParentActivity> visit = checkIn(downloaded("T0003"));
        menu(visit.get());
        Intent leave = shadowOf(visit.get()).getNextStartedActivityForResult().intent;
        assertEquals(DepartureFragment.class, leave.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity departure = Robolectric.buildActivity(FragmentParentActivity.class, leave).setup().get();
        SessionFlow.pump(300);
        menu(departure);
        SessionFlow.waitFor(departure::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(departure).getResultCode());
        assertNull(CompletedVisitHelper.getInstance().queryNotComplete());
        assertEquals(1, CompletedVisitHelper.getInstance().querybyCompleted("S001"));
    }

    @Test
    public void backOffersToEndTheVisitWithAReason() throws Exception {
        ActivityController<FragmentParentActivity> visit = checkIn(downloaded("T0001"));
        visit.get().onBackPressed();
        SessionFlow.pump(100);
        withText(visit.get().getWindow().getDecorView(), visit.get().getString(R.string.text_end_visit)).performClick();
        SessionFlow.pump(100);
        assertNotNull(CompletedVisitHelper.getInstance().queryNotComplete());
    }
}

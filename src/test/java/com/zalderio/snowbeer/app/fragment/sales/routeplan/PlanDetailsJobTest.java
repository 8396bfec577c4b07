/*
 * Checks a plan's details screen and provides the steps that the other route-plan test classes
 * call. openPlan opens the first plan from the salesperson's list, and openNewPlan saves a plan
 * with one terminal and reopens it. reopen opens a plan by description after a fresh login, upload
 * sends the offline queue, clickRowChild taps a view inside a list row, and queued looks for a
 * file in the queue. Terminals reach the forms through an EventBus ON_TYPE_TERMINAL_ADD event that
 * carries them under the bundle key planaddterminal, not through the picker screen. Every helper
 * starts from PlanRouteJobTest.planRoute, so each one logs in as S001 again.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.report.ManagePlanListFragment;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.utils.offline.UploadService;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import backend.Server;

/** Open a plan from the plan list, act on its terminals, add terminals to a plan made in the app. */
@RunWith(RobolectricTestRunner.class)
public class PlanDetailsJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** Plan list → first plan's row → the plan's details screen. */
    public static FragmentParentActivity openPlan() throws Exception {
        FragmentParentActivity a = PlanRouteJobTest.planRoute();
        RecyclerView rows = PlanRouteJobTest.find(a, PlanFragment.class).getView().findViewById(R.id.list);
        TimeUtil.setLastClickTime(0);
        // Adapter position 1 is the first plan, below the header row; the click records an intent,
        // and the method opens it.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanDetailsFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        return PlanRouteJobTest.open(next);
    }

    /** A plan made in the app with the first terminal, then opened from the plan list of a new session. */
    public static FragmentParentActivity openNewPlan(String description) throws Exception {
        FragmentParentActivity a = PlanRouteJobTest.planRoute();
        TimeUtil.setLastClickTime(0);
        PlanRouteJobTest.find(a, PlanFragment.class).getView().findViewById(R.id.ll_add_1).performClick();
        FragmentParentActivity add = PlanRouteJobTest.open(shadowOf(a).getNextStartedActivity());
        ((EditText) add.findViewById(R.id.edit)).setText(description);
        Bundle b = new Bundle();
        // Only the first stored terminal goes into the event. The form is opened before the event
        // is posted, so it is on screen to take the terminals.
        b.putParcelableArrayList("planaddterminal", new ArrayList<>(TerminalHelper.getInstance().loadAll().subList(0, 1)));
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_ADD, b));
        // submit is called by reflection with setAccessible, which makes the call work whatever
        // its access modifier is; PlanRouteJobTest does the same.
        Method submit = AddVisitPlanFragment.class.getDeclaredMethod("submit");
        submit.setAccessible(true);
        TimeUtil.setLastClickTime(0);
        submit.invoke(PlanRouteJobTest.find(add, AddVisitPlanFragment.class));
        // Waits for the form to close after a successful save, then finds the plan through a fresh
        // session instead of the list that is already open.
        SessionFlow.waitFor(add::isFinishing);
        return reopen(description);
    }

    /** Logs in again, downloads the plans and opens the one of that description. */
    public static FragmentParentActivity reopen(String description) throws Exception {
        // planRoute logs in and syncs plans anew, so plans saved in earlier sessions are included.
        FragmentParentActivity a = PlanRouteJobTest.planRoute();
        BaseQuickAdapter plans = PlanRouteJobTest.list(PlanRouteJobTest.find(a, PlanFragment.class));
        // Scans for the first plan with the given description; if none has it, getData().get
        // throws IndexOutOfBoundsException.
        int row = 0;
        while (!description.equals(((VisitPlanEntity) plans.getData().get(row)).getDescription())) {
            row++;
        }
        RecyclerView rows = PlanRouteJobTest.find(a, PlanFragment.class).getView().findViewById(R.id.list);
        TimeUtil.setLastClickTime(0);
        // row + 1 skips the header. Unlike clickRowChild, this does not scroll first, so the row
        // must already be bound on screen.
        rows.findViewHolderForAdapterPosition(row + 1).itemView.performClick();
        return PlanRouteJobTest.open(shadowOf(a).getNextStartedActivity());
    }

    /** Sends the queued records, as the upload service does when the phone is online. */
    public static void upload() throws Exception {
        // Permissions are granted before the service starts, and startCommand(0, 1) passes no
        // flags and start id 1.
        SessionFlow.grantPermissions();
        ServiceController<UploadService> service = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        // Blocks until no txt record is counted as unsent, then destroys the service.
        SessionFlow.waitFor(() -> OfflineDataHelper.getInstance().notUploadCount("txt") == 0);
        service.destroy();
    }

    public static void clickRowChild(FragmentParentActivity a, int row, int id) throws Exception {
        RecyclerView rows = a.findViewById(R.id.list);
        // The row argument is a data index, so it is shifted by one for the header. The list is
        // scrolled first because findViewHolderForAdapterPosition returns null for a row that is
        // not bound.
        rows.scrollToPosition(row + 1);
        SessionFlow.pump(50);
        TimeUtil.setLastClickTime(0);
        rows.findViewHolderForAdapterPosition(row + 1).itemView.findViewById(id).performClick();
        SessionFlow.pump(50);
    }

    public static boolean queued(String file) {
        // Reads the txt records with queryList(-1, "txt"); a record counts when its dir3 equals
        // the given name, for example planService.uploadPlanTerminal.txt.
        return OfflineDataHelper.getInstance().queryList(-1, "txt").stream().anyMatch(e -> file.equals(e.getDir3()));
    }

    @Test
    public void aPlanShowsItsTerminalsAndOpensTheirHistory() throws Exception {
        FragmentParentActivity d = openPlan();
        BaseQuickAdapter terms = PlanRouteJobTest.list(PlanRouteJobTest.find(d, PlanDetailsFragment.class));
        // The first plan lists three terminals, and its visit count reads 4.
        assertEquals(3, terms.getData().size());
        assertEquals("4", ((TextView) d.findViewById(R.id.tv_visit_num2)).getText().toString());
        assertNotNull(SessionFlow.withText(d.findViewById(R.id.ll_show_msg), "实际拜访"));
        // The label is looked for inside the first terminal row, at adapter position 1.
        assertNotNull(SessionFlow.withText(((RecyclerView) d.findViewById(R.id.list)).findViewHolderForAdapterPosition(1).itemView, "计划拜访次数"));

        // Pressing the history button in data row 0 starts HistoryVisitFragment.
        clickRowChild(d, 0, R.id.btn_visit_history);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(HistoryVisitFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
    }

    @Test
    public void navigationNeedsTheTerminalsCoordinates() throws Exception {
        FragmentParentActivity d = openPlan();
        BaseQuickAdapter terms = PlanRouteJobTest.list(PlanRouteJobTest.find(d, PlanDetailsFragment.class));
        ((TerminalEntity) terms.getData().get(0)).setZzlatitude("");
        clickRowChild(d, 0, R.id.btn_start_navigation);
        assertEquals(d.getString(R.string.error_address), SessionFlow.lastToast());
    }

    @Test
    public void terminalsAddedToANewPlanShowWhenItIsReopened() throws Exception {
        FragmentParentActivity d = openNewPlan("周末补货计划");
        // The new plan holds the one terminal that openNewPlan added.
        assertEquals(1, PlanRouteJobTest.list(PlanRouteJobTest.find(d, PlanDetailsFragment.class)).getData().size());
        Toolbar bar = d.findViewById(R.id.toolbar);
        // Toolbar item 0 opens PlanAddChangeTerminalFragment.
        bar.getMenu().performIdentifierAction(0, 0);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(PlanAddChangeTerminalFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity c = PlanRouteJobTest.open(next);
        PlanAddChangeTerminalFragment change = PlanRouteJobTest.find(c, PlanAddChangeTerminalFragment.class);
        // The first data row comes after getHeaderLayoutCount header rows, and its count shows one
        // planned visit.
        View counted = SupervisionTerminalJobTest.boundRow(change.getView().findViewById(R.id.list), PlanRouteJobTest.list(change).getHeaderLayoutCount());
        assertEquals("计划拜访次数 1", ((TextView) counted.findViewById(R.id.tv_num2)).getText().toString());

        Bundle b = new Bundle();
        // Adds the second and third stored terminals through subList(1, 3), so after upload the
        // plan has 1 + 2 = 3 terminals.
        b.putParcelableArrayList("planaddterminal", new ArrayList<>(TerminalHelper.getInstance().loadAll().subList(1, 3)));
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_ADD, b));
        change.submit();
        SessionFlow.pump(200);
        assertTrue(c.isFinishing());
        // Saving queues planService.uploadPlanTerminal.txt. Once upload sends it, the plan
        // reopened from a fresh sync lists three terminals with T0003 last.
        assertTrue(queued("planService.uploadPlanTerminal.txt"));
        upload();

        BaseQuickAdapter terms = PlanRouteJobTest.list(PlanRouteJobTest.find(reopen("周末补货计划"), PlanDetailsFragment.class));
        assertEquals(3, terms.getData().size());
        assertEquals("T0003", ((TerminalEntity) terms.getData().get(2)).getPartner());

        // The manager's view of S001's plans also shows the addition: the new plan is one of
        // three, and its details show 老街餐馆 in the third terminal row, at adapter position 3.
        SessionFlow.logIn(SessionFlow.openLogin(), "M001", "Manage#2024");
        FragmentParentActivity report = PlanRouteJobTest.open(new Intent().putExtra("KEY_USERBP", "S001")
                .putExtra(FragmentParentActivity.KEY_FRAGMENT, ManagePlanListFragment.class));
        BaseQuickAdapter his = PlanRouteJobTest.list(PlanRouteJobTest.find(report, ManagePlanListFragment.class));
        SessionFlow.waitFor(() -> his.getData().size() == 3);
        int row = 0;
        while (!"周末补货计划".equals(((VisitPlanEntity) his.getData().get(row)).getDescription())) {
            row++;
        }
        EnergizeJobTest.tapRow(report.findViewById(R.id.list), row + 1);
        RecyclerView rows = PlanRouteJobTest.open(shadowOf(report).getNextStartedActivity()).findViewById(R.id.list);
        assertEquals("老街餐馆", ((TextView) DealerVisitFlow.row(rows, 3).findViewById(R.id.tv_title)).getText().toString());
    }
}

package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanTermsHelper;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.sales.visithistory.HistoryVisitFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Jobs 12 and 13: open a plan from the plan list, act on its terminals, add a terminal to it. */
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
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanDetailsFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        return PlanRouteJobTest.open(next);
    }

    public static void clickRowChild(FragmentParentActivity a, int row, int id) throws Exception {
        RecyclerView rows = a.findViewById(R.id.list);
        rows.scrollToPosition(row + 1);
        SessionFlow.pump(50);
        TimeUtil.setLastClickTime(0);
        rows.findViewHolderForAdapterPosition(row + 1).itemView.findViewById(id).performClick();
        SessionFlow.pump(50);
    }

    public static boolean queued(String file) {
        return OfflineDataHelper.getInstance().queryList(-1, "txt").stream().anyMatch(e -> file.equals(e.getDir3()));
    }

    @Test
    public void aPlanShowsItsTerminalsAndOpensTheirHistory() throws Exception {
        FragmentParentActivity d = openPlan();
        BaseQuickAdapter terms = PlanRouteJobTest.list(PlanRouteJobTest.find(d, PlanDetailsFragment.class));
        assertEquals(3, terms.getData().size());
        assertEquals("4", ((TextView) d.findViewById(R.id.tv_visit_num2)).getText().toString());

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
    public void anAddedTerminalJoinsTheRunningPlanAndIsQueued() throws Exception {
        FragmentParentActivity d = openPlan();
        Toolbar bar = d.findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(0, 0);
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(PlanAddChangeTerminalFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity c = PlanRouteJobTest.open(next);
        PlanAddChangeTerminalFragment change = PlanRouteJobTest.find(c, PlanAddChangeTerminalFragment.class);
        assertEquals(3, PlanRouteJobTest.list(change).getData().size());

        ArrayList<TerminalEntity> picked = new ArrayList<>(TerminalHelper.getInstance().loadAll());
        Bundle b = new Bundle();
        b.putParcelableArrayList("planaddterminal", picked);
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_ADD, b));
        change.submit();
        SessionFlow.pump(200);

        assertTrue(c.isFinishing());
        assertEquals(4, VisitPlanTermsHelper.getInstance().queryRouteList("PLAN0001").size());
        assertTrue(queued("planService.uploadPlanTerminal.txt"));
        assertEquals(4, PlanRouteJobTest.list(PlanRouteJobTest.find(d, PlanDetailsFragment.class)).getData().size());
    }
}

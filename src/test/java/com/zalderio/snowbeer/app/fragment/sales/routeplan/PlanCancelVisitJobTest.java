/*
 * Walks one cancellation of planned visits from start to finish. A plan is made in the app and
 * reopened, a terminal is ticked in a picker, a reason is chosen from a dialog and a remark is
 * typed. The outcome is then checked in three places: the PlanToVisitCleanEntityHelper store, the
 * offline upload queue and the reopened plan's counter. Every toolbar action is fired with
 * performIdentifierAction(0, 0), which targets the menu item of id 0.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.helper.PlanToVisitCleanEntityHelper;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.CancelVisitFragmentNew;
import com.zalderio.snowbeer.app.model.BaseDataModel;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** Cancel planned visits of a plan's terminals with a reason and a remark; the reopened plan counts them. */
@RunWith(RobolectricTestRunner.class)
public class PlanCancelVisitJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void chosenTerminalsAreCancelledWithAReasonAndQueued() throws Exception {
        // openNewPlan saves the plan with one terminal and returns its reopened details screen.
        FragmentParentActivity d = PlanDetailsJobTest.openNewPlan("雨天改期计划");
        new BaseDataModel(d).getBaseData();
        SessionFlow.pump(300);
        ((Toolbar) d.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        FragmentParentActivity c = PlanRouteJobTest.open(shadowOf(d).getNextStartedActivity());
        c.findViewById(R.id.tv_delterminal).performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(CaleVisitTerminalFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity pick = PlanRouteJobTest.open(next);
        CaleVisitTerminalFragment choose = PlanRouteJobTest.find(pick, CaleVisitTerminalFragment.class);

        // Submitting with no terminal ticked shows the toast asserted below.
        choose.submit();
        SessionFlow.pump(50);
        assertEquals("请选择取消拜访的终端", SessionFlow.lastToast());

        RecyclerView rows = pick.findViewById(R.id.list);
        // Adapter position 1 is the first terminal after the header row.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_choose).performClick();
        choose.submit();
        next = shadowOf(pick).getNextStartedActivity();
        assertEquals(CancelVisitFragmentNew.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity cancel = PlanRouteJobTest.open(next);
        Toolbar bar = cancel.findViewById(R.id.toolbar);

        // Confirming before a reason is chosen stores no cancel record.
        bar.getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(50);
        assertTrue(PlanToVisitCleanEntityHelper.getInstance().loadAll().isEmpty());

        cancel.findViewById(R.id.tv_why).performClick();
        SessionFlow.pump(100);
        // The reasons show in the most recent dialog. Its first option puts 门店停业 into tv_why, and
        // the 取消原因 label sits in the same parent view.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView options = sheet.findViewById(R.id.dialog_recycle);
        options.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("门店停业", ((TextView) cancel.findViewById(R.id.tv_why)).getText().toString());
        org.junit.Assert.assertNotNull(SessionFlow.withText((android.view.View) cancel.findViewById(R.id.tv_why).getParent(), "取消原因"));
        ((EditText) cancel.findViewById(R.id.ed_message)).setText("门店装修");
        bar.getMenu().performIdentifierAction(0, 0);
        // With both reason and remark set, confirming shows the toast, closes the screen, stores
        // one record with clean info id 01, and queues planToVisitService.clean.txt.
        SessionFlow.pump(200);

        assertEquals("取消成功", SessionFlow.lastToast());
        assertTrue(cancel.isFinishing());
        assertEquals(1, PlanToVisitCleanEntityHelper.getInstance().loadAll().size());
        assertEquals("01", PlanToVisitCleanEntityHelper.getInstance().loadAll().get(0).getCleanInfoId());
        assertTrue(PlanDetailsJobTest.queued("planToVisitService.clean.txt"));
        // reopen logs in again and opens the plan by its description, and num1 then reads 1 for
        // the one cancelled visit.
        TextView cancelled = PlanDetailsJobTest.reopen("雨天改期计划").findViewById(R.id.num1);
        assertEquals("1", cancelled.getText().toString());
    }
}

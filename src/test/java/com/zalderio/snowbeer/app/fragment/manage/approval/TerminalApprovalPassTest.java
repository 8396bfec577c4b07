/*
 * Runs the approval screen's pass branch against a backend that serves only the manager home page.
 * The manager opens the pending list, taps its first row, opens the decision dialog and picks 通过.
 * A second dialog then warns of one terminal with repeated key information. It must be confirmed
 * with tvSure before the detail activity finishes with the text_submit_pass_success toast.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.MANAGER_HOME;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.clickText;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.field;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.home;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapCell;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.bean.ApprovalBean;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** The terminal approval's pass branch: a new-terminal application named and addressed as T0001 is warned of as a duplicate and approved. */
@RunWith(RobolectricTestRunner.class)
public class TerminalApprovalPassTest {

    @BeforeClass
    public static void start() throws Exception {
        // Only the home page is registered here, so the pending list holds two rows with A10001
        // first.
        SessionFlow.startBackend(new String[]{"homePages", MANAGER_HOME});
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void newTerminalApplicationIsPassed() throws Exception {
        HomeActivity home = home("M001", "Manage#2024");
        FragmentParentActivity list = open(tapCell(home, home.getString(R.string.mobile_approval), "待审批"));
        Object screen = list.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter rows = adapter(screen);
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        assertEquals("A10001", ((ApprovalBean) rows.getItem(0)).getZappid());

        // The first data row sits at the adapter position equal to the header count.
        tapRow((RecyclerView) field(screen, "mRecyclerView"), rows.getHeaderLayoutCount());
        FragmentParentActivity tabs = open(shadowOf(list).getNextStartedActivity());
        SessionFlow.waitFor(() -> tabs.findViewById(R.id.f_applynews_tvReapply) != null);
        tabs.findViewById(R.id.f_applynews_tvReapply).performClick();
        // The pump lets the decision dialog appear before ShadowDialog.getLatestDialog is read.
        SessionFlow.pump(100);
        // Zeroes TimeUtil's stored last-click time just before the 通过 tap, which follows the
        // previous tap after only a short pump.
        TimeUtil.setLastClickTime(0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "通过");
        // The duplicate warning is a newer dialog; waiting until the latest dialog has a tvSure
        // view keeps the lookups below off the decision dialog.
        SessionFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvSure) != null);
        View twin = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(SessionFlow.byText(twin, "以下为关键信息重复(1个)的终端，继续吗？"));
        // Confirming the warning is what leads on to the finish and the toast checked below.
        twin.findViewById(R.id.tvSure).performClick();
        SessionFlow.pump(100);
        SessionFlow.waitFor(tabs::isFinishing);
        assertTrue(tabs.isFinishing());
        assertEquals(tabs.getString(R.string.text_submit_pass_success), SessionFlow.lastToast());
    }
}

/*
 * Runs the promotion check of tile ZSNCXZX against a backend started for the class. From the
 * terminal list, the third terminal's visit is refused with a toast and starts nothing, and the
 * first terminal's history opens. The first terminal's check is then opened, submitted from the
 * toolbar and opened again. The list's adapter is reached by reflection, and rows are acted on
 * through their child buttons. The reopened check must show today's date, so it depends on the
 * submit made earlier in the same test.
 */
package com.zalderio.snowbeer.app.fragment.sales.promotionexec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.PromotionExecFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** Tile ZSNCXZX, a terminal's promotion policy checked and submitted, and its check history. */
@RunWith(RobolectricTestRunner.class)
public class PromotionExecJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void promotionPolicyIsCheckedAndHistoryOpens() throws Exception {
        PromotionExecTerminalFragment list = (PromotionExecTerminalFragment) TileJobFlow.fromTile("ZSNCXZX");
        // mAdapter is read by reflection through SessionFlow.field, and its three rows are awaited
        // before any row is tapped.
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 3);

        SessionFlow.tapChild(rows, 2, R.id.btn_start_visit);
        // The refusal arrives as a toast after loading, so it is awaited before the message is
        // compared.
        SessionFlow.waitFor(() -> SessionFlow.lastToast() != null);
        assertEquals("当前经销商暂无数据", SessionFlow.lastToast());
        assertNull(shadowOf(list.getActivity()).getNextStartedActivity());

        SessionFlow.tapChild(rows, 0, R.id.btn_visit_history);
        PromotionCheckHistoryFragment history = (PromotionCheckHistoryFragment) TileJobFlow.next(list);
        assertEquals("街角便利店", ((TextView) history.getView().findViewById(R.id.layout_promotion_tvTitle)).getText().toString());

        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        // The start button shows a dialog first. After the pump, its tvSure is pressed to open the
        // check.
        SessionFlow.pump(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        PromotionExecFragment check = (PromotionExecFragment) TileJobFlow.next(list);
        assertEquals("CX001", ((TextView) check.getView().findViewById(R.id.layout_promotion_tvZcbh)).getText().toString());
        ((Toolbar) SessionFlow.field(check, "mToolbar")).getMenu().performIdentifierAction(0, 0);
        // Menu item 0 of mToolbar submits. Success finishes the check's activity and shows the
        // text_submit_success string.
        SessionFlow.waitFor(() -> check.getActivity().isFinishing());
        assertEquals(check.getString(R.string.text_submit_success), SessionFlow.lastToast());

        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        SessionFlow.pump(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        PromotionExecFragment again = (PromotionExecFragment) TileJobFlow.next(list);
        String checked = ((TextView) again.getView().findViewById(R.id.layout_promotion_tv_visit_time)).getText().toString();
        // The visit time must contain the current date in LocalDate's ISO form, and the actual
        // text is the failure message if it does not.
        assertTrue(checked, checked.contains(java.time.LocalDate.now().toString()));
    }
}

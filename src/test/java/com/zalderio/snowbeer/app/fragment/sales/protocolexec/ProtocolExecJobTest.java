/*
 * Runs two protocol jobs against a backend started for the class, each from a terminal list of
 * three rows reached by tile code. Under ZSNXYZX, a terminal without a template is refused.
 * Another terminal's check is filled across its vivid, product and summary pages, submitted, and
 * then found by search with today's visit time. Under ZSNFYPTXYZX, a protocol whose edit is
 * refused shows a tip. Another protocol's terminal deduction is entered, submitted and shown again
 * as plain text. Screen fields are reached by reflection, and submitting presses toolbar menu item
 * 0.
 */
package com.zalderio.snowbeer.app.fragment.sales.protocolexec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.ProtocolTerminalEntity;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;
import com.zalderio.snowbeer.app.fragment.sales.costprotocolexec.DeductionTabFragment;
import com.zalderio.snowbeer.app.fragment.sales.costprotocolexec.ProtocolExecDetailsFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** Protocol check (tile ZSNXYZX, its terminals searched) and cost-protocol execution with deductions (tile ZSNFYPTXYZX). */
@RunWith(RobolectricTestRunner.class)
public class ProtocolExecJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Opens the tile's terminal list and returns it once its adapter holds three rows, which the
     * tests then address by index.
     */
    private static ProtocolTerminalFragment terminals(String tile) throws Exception {
        ProtocolTerminalFragment list = (ProtocolTerminalFragment) TileJobFlow.fromTile(tile);
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 3);
        return list;
    }

    /**
     * Searches depth-first in child order. It returns v if v is an EditText, otherwise the first
     * EditText beneath it, or null if there is none. A view that is not a ViewGroup ends the loop
     * at once.
     */
    private static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /**
     * Presses menu item 0 of the screen's mToolbar, found by reflection, then pumps 200. An
     * interrupt is rethrown as AssertionError, so callers need no throws clause.
     */
    private static void submit(Object screen) {
        ((Toolbar) SessionFlow.field(screen, "mToolbar")).getMenu().performIdentifierAction(0, 0);
        try {
            SessionFlow.pump(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void protocolCheckIsSubmitted() throws Exception {
        ProtocolTerminalFragment list = terminals("ZSNXYZX");
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.tapChild(rows, 2, R.id.btn_start_visit);
        // Row 2 is refused with the 当前终端无模板 toast.
        assertEquals("当前终端无模板", SessionFlow.lastToast());
        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        ProtocolExecTabFragment check = (ProtocolExecTabFragment) TileJobFlow.next(list);
        // The check's upload entity loads asynchronously, so the protocol number is read only
        // after the entity is set.
        SessionFlow.waitFor(() -> SessionFlow.field(check, "mProtocolUploadEntity") != null);
        assertEquals("XY0001", ((TextView) SessionFlow.field(check, "mTvProtocolNum")).getText().toString());

        // The vivid row's typed text is kept by its type (生动化 → the reason it is not done).
        ProtocolVividFragment vivid = (ProtocolVividFragment) SessionFlow.field(check, "mVividFragment");
        BaseQuickAdapter items = (BaseQuickAdapter) SessionFlow.field(vivid, "mAdapter");
        // The remark field exists only after the vivid list has bound its row, hence the wait.
        SessionFlow.waitFor(() -> vivid.getView().findViewById(R.id.et_deduct_remark) != null);
        ((EditText) vivid.getView().findViewById(R.id.et_deduct_remark)).setText("少一层");
        org.junit.Assert.assertNotNull(SessionFlow.withText((android.view.View) vivid.getView().findViewById(R.id.et_deduct_remark).getParent(), "扣除说明"));
        // The adapter's first entity already holds the typed text in kjremark, with no submit in
        // between.
        assertEquals("少一层", ((com.zalderio.snowbeer.app.entity.ProtocolVividEntity) items.getData().get(0)).kjremark);

        // A product's two sales figures each read beside their caption.
        android.support.v4.app.Fragment products = (android.support.v4.app.Fragment) SessionFlow.field(check, "mProductInfoFragment");
        SessionFlow.waitFor(() -> products.getView().findViewById(R.id.et_actual_sale) != null);
        EditText actual = products.getView().findViewById(R.id.et_actual_sale);
        android.support.v4.view.ViewPager pages = (android.support.v4.view.ViewPager) SessionFlow.field(check, "mViewPager");
        // The pager is moved to page 2 before typing and back to page 0 afterwards.
        pages.setCurrentItem(2, false);
        actual.setText("30");
        SessionFlow.pump(100);
        // The parent row's text joins the caption and the value 30, and it ends with a space.
        assertEquals("实际销量 30 ", EnergizeJobTest.text((View) actual.getParent()));
        pages.setCurrentItem(0, false);

        CheckSummaryFragment summary = (CheckSummaryFragment) SessionFlow.field(check, "mSummaryFragment");
        // The summary's field is found by type through firstEdit rather than by id.
        firstEdit(summary.getView()).setText("冰柜陈列完成");
        submit(check);
        // Success finishes the check's activity, after which the text_submit_success string is
        // shown.
        SessionFlow.waitFor(() -> check.getActivity().isFinishing());
        assertEquals(check.getString(R.string.text_submit_success), SessionFlow.lastToast());

        ((EditText) SessionFlow.field(list, "etSearch")).setText("街角");
        // Typing into etSearch filters the list down to the one row matching 街角. Its lastvisittime
        // starts with today's ISO date because of the submit above.
        SessionFlow.waitFor(() -> rows.getData().size() == 1);
        assertEquals(1, rows.getData().size());
        assertTrue(((ProtocolTerminalEntity) rows.getData().get(0)).lastvisittime.startsWith(java.time.LocalDate.now().toString()));
    }

    @Test
    public void costProtocolDeductionsAreSubmitted() throws Exception {
        ProtocolTerminalFragment list = terminals("ZSNFYPTXYZX");
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        // Row 1's protocol opens, but its rl_edit tap is refused with the txt_protocol_exec_tip
        // toast and starts nothing.
        SessionFlow.tapChild(rows, 1, R.id.btn_start_visit);
        ProtocolExecDetailsFragment noInvest = (ProtocolExecDetailsFragment) TileJobFlow.next(list);
        SessionFlow.waitFor(() -> SessionFlow.field(noInvest, "mProtocolDetailEntity") != null);
        noInvest.getView().findViewById(R.id.rl_edit).performClick();
        SessionFlow.pump(100);
        assertEquals(noInvest.getString(R.string.txt_protocol_exec_tip), SessionFlow.lastToast());
        assertNull(shadowOf(noInvest.getActivity()).getNextStartedActivity());

        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        ProtocolExecDetailsFragment details = (ProtocolExecDetailsFragment) TileJobFlow.next(list);
        SessionFlow.waitFor(() -> SessionFlow.field(details, "mProtocolDetailEntity") != null);
        details.getView().findViewById(R.id.rl_edit).performClick();
        // rl_edit on row 0's protocol starts the deduction tabs. The 500 pump lets the terminal
        // page build its views.
        DeductionTabFragment deductions = (DeductionTabFragment) TileJobFlow.next(details);
        SessionFlow.pump(500);
        View terminal = ((Fragment) SessionFlow.field(deductions, "mTerminalDFragment")).getView();
        ((EditText) terminal.findViewById(R.id.et_amount)).setText("260");
        ((EditText) terminal.findViewById(R.id.et_reason)).setText("少陈列两层");
        // The reason field's grandparent holds both captions and both values. Runs of whitespace
        // are collapsed to single spaces before comparing.
        assertEquals("扣款金额 260 扣款原因 少陈列两层", EnergizeJobTest.text((View) terminal.findViewById(R.id.et_reason).getParent().getParent()).trim().replaceAll("\\s+", " "));
        submit(deductions);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SessionFlow.waitFor(() -> deductions.getActivity().isFinishing());
        assertEquals(deductions.getString(R.string.submit_success), SessionFlow.lastToast());
        // Both the deduction screen and the details screen beneath it finish.
        assertEquals(true, details.getActivity().isFinishing());

        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        ProtocolExecDetailsFragment again = (ProtocolExecDetailsFragment) TileJobFlow.next(list);
        SessionFlow.waitFor(() -> SessionFlow.field(again, "mProtocolDetailEntity") != null);
        again.getView().findViewById(R.id.rl_edit).performClick();
        // Reopening the same protocol shows the submitted deduction as text in tv_amount and
        // tv_reason.
        DeductionTabFragment submitted = (DeductionTabFragment) TileJobFlow.next(again);
        SessionFlow.pump(500);
        View shown = ((Fragment) SessionFlow.field(submitted, "mTerminalDFragment")).getView();
        assertEquals("扣款金额 260", EnergizeJobTest.text((View) shown.findViewById(R.id.tv_amount).getParent()).trim());
        // endsWith allows text before the reason in tv_reason.
        assertTrue(((TextView) shown.findViewById(R.id.tv_reason)).getText().toString().endsWith("少陈列两层"));
    }
}

/*
 * Drives the terminal forms through a Robolectric session against a backend server started once
 * for the class. One test downloads data, opens the new-terminal line dialog from 我的终端's toolbar
 * and fills it through pickLine. Another captures a change request started from a terminal's
 * details. Both hand the captured form Intent to submitUnfilled, which launches it in its own
 * FragmentParentActivity and submits it untouched. The third test checks that a terminal with a
 * change still in approval shows a plan dialog before any form starts.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** The new-terminal and change-request forms, reached as the program reaches them, check their input. */
@RunWith(RobolectricTestRunner.class)
public class TerminalFormJobTest {

    /**
     * start and stop bracket the whole class, so every test here shares the one backend server and
     * whatever data earlier tests left in it.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** In the new-terminal dialog, picks the line at this row (3: 餐饮) and 强势混销, and confirms. */
    static void pickLine(int line) throws Exception {
        // getLatestDialog returns the most recently created dialog, so pickLine must run right
        // after the toolbar action, before anything else opens a dialog.
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Both lists are reached through their adapters, cast to BaseQuickAdapter for
        // SessionFlow.tap; row 1 of listCooState is the fixed cooperation choice, and tvSure
        // confirms both picks together.
        SessionFlow.tap((com.chad.library.adapter.base.BaseQuickAdapter) ((android.support.v7.widget.RecyclerView) d.findViewById(R.id.listLine)).getAdapter(), line);
        SessionFlow.tap((com.chad.library.adapter.base.BaseQuickAdapter) ((android.support.v7.widget.RecyclerView) d.findViewById(R.id.listCooState)).getAdapter(), 1);
        d.findViewById(R.id.tvSure).performClick();
    }

    /** Opens the form and submits it as it comes: the first required field not yet filled is named (a new terminal has no 所属组织 yet; a change before any download, no 行政区域). */
    private static void submitUnfilled(Intent form, int prompt, int missing) throws Exception {
        // setup() takes the activity through create, start and resume, so the fragment named in
        // the Intent is attached before the class check below.
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, form).setup().get();
        SessionFlow.pump(300);
        // Both form kinds are shown by AllTerminalTypeNewFragment; only the TYPE entry of the
        // parameter bundle tells a new terminal from a change.
        assertEquals(AllTerminalTypeNewFragment.class, a.getSupportFragmentManager().getFragments().get(0).getClass());
        // Clearing the toasts first makes the toast read after the click the one raised by this
        // submit, not one left by an earlier step.
        ShadowToast.reset();
        // The submit action is found by its visible text under the MenuRight view rather than by
        // id.
        SessionFlow.withText(a.findViewById(R.id.MenuRight), "提交").performClick();
        SessionFlow.waitFor(() -> SessionFlow.lastToast() != null);
        // The expected toast is the prompt string directly followed by the field name, with
        // nothing in between, e.g. text_please_select then Terminalt_tv_terminal_org.
        assertEquals(a.getString(prompt) + a.getString(missing), SessionFlow.lastToast());
        // A failed check keeps the form open instead of finishing the activity.
        assertFalse(a.isFinishing());
    }

    @Test
    public void newTerminalFormOpensForTheChosenLineAndChecksInput() throws Exception {
        HomeActivity home = DownloadJobTest.home();
        SessionFlow.withText(home.getWindow().getDecorView(), "下载").performClick();
        // The download is asynchronous, so the wait ends only once the terminal table holds at
        // least one row; the extra pump lets the screen settle.
        SessionFlow.waitFor(() -> TerminalHelper.getInstance().loadAll().size() > 0);
        SessionFlow.pump(500);
        MyTerminalFragment f = (MyTerminalFragment) MyTerminalJobTest.open(MyTerminalFragment.class);
        ((Toolbar) f.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(100);
        pickLine(3);
        // getNextStartedActivity takes the Intent that pickLine's confirm started, so it can be
        // checked and then launched by hand.
        Intent form = shadowOf(f.getActivity()).getNextStartedActivity();
        Bundle param = form.getBundleExtra(FragmentParentActivity.KEY_PARAM);
        // Traced through pickLine: row 3 of the line list gives terminal type ZSNM04, and row 1 of
        // the cooperation list gives state 02.
        assertEquals("TYPE_ADD", param.getString("TYPE"));
        assertEquals("ZSNM04", param.getString("KEY_TERMINAL_TYPE"));
        assertEquals("02", param.getString("KEY_COOP_STATE"));
        submitUnfilled(form, R.string.text_please_select, R.string.Terminalt_tv_terminal_org);
    }

    @Test
    public void changeRequestOpensFromTheDetailsAndChecksInput() throws Exception {
        // The captured form edits terminal T0002, which travels in the bundle as a Parcelable
        // TerminalEntity under KEY_TERMINAL.
        Intent form = TerminalDetailsJobTest.clickInMainInfo(1, R.id.f_main_infomation_tvChange);
        Bundle param = form.getBundleExtra(FragmentParentActivity.KEY_PARAM);
        assertEquals("TYPE_CHANGE_APPLY", param.getString("TYPE"));
        assertEquals("T0002", param.<TerminalEntity>getParcelable("KEY_TERMINAL").getPartner());
        // Unlike the new-terminal form, the missing field here is reported with the
        // text_please_input prompt.
        submitUnfilled(form, R.string.text_please_input, R.string.administration);
    }

    @Test
    public void changeWithAChangeStillInApprovalAsksFirst() throws Exception {
        // mainInfo(2) gives the details of T0003, the terminal whose change is still in approval,
        // as the final assertion confirms.
        TerminalDetailsMainIfomationFragment main = TerminalDetailsJobTest.mainInfo(2);
        main.getView().findViewById(R.id.f_main_infomation_tvChange).performClick();
        // The wait requires a showing dialog that holds listPlan, so an earlier unrelated dialog
        // cannot end it.
        SessionFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.listPlan) != null);
        // peekNextStartedActivity leaves the queue untouched; null proves no form has started
        // while the dialog is up.
        assertNull(shadowOf(main.getActivity()).peekNextStartedActivity());
        // Cancelling the dialog does not abort the change: the form still starts, which the next
        // wait and assertions check.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        SessionFlow.waitFor(() -> shadowOf(main.getActivity()).peekNextStartedActivity() != null);
        Bundle param = shadowOf(main.getActivity()).getNextStartedActivity().getBundleExtra(FragmentParentActivity.KEY_PARAM);
        assertEquals("TYPE_CHANGE_APPLY", param.getString("TYPE"));
        assertEquals("T0003", param.<TerminalEntity>getParcelable("KEY_TERMINAL").getPartner());
    }
}

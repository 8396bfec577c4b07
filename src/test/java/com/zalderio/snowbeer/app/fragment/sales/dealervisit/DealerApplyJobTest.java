/*
 * Drives one dealer application from start to finish against a backend that is started once for
 * the class. The applicant opens the apply form from the dealer list's menu, is refused while the
 * form is empty, then fills it, picks a channel level, a customer type and a supplying dealer, and
 * submits. After the upload the stored record is checked, and the manager passes it on the
 * approval screen shared with terminal creation. The passed approval then shows its progress, and
 * after a fresh download it appears as passed in the applicant's apply list. menu and pickFirst
 * wrap the two gestures the form repeats.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.sales.changerequest.TerminalApplyListFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalCreateJobTest;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.AddSupplierFragmentNew;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.DealerSelectFragment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** A new dealer applied for from the dealer list (customer types of the download, carriers left out), with its supplying dealer; the manager passes it and the applicant reads it passed. */
@RunWith(RobolectricTestRunner.class)
public class DealerApplyJobTest {

    /**
     * One backend serves every test of the class and is started before any activity is built, so
     * the login and downloads the test makes have a server to answer them.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    /**
     * Stops the shared backend once the class is done, so the next test class can start its own.
     */
    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Fires the toolbar menu item with id 0 of the fragment's activity, then pumps 700 so that
     * what the action starts has happened before the caller checks. The test uses it both to open
     * the apply form from the dealer list and to submit the form.
     */
    static void menu(Fragment f) throws InterruptedException {
        ((Toolbar) f.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(700);
    }

    /**
     * Taps row 0 of the list in the most recently shown dialog, so a picker dialog with at least
     * one row must already be open.
     */
    static void pickFirst() throws Exception {
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle);
        SessionFlow.tap((BaseQuickAdapter) list.getAdapter(), 0);
    }

    @Test
    public void appliesForANewDealerWithItsSupplier() throws Throwable {
        HomeActivity home = DealerVisitFlow.home();
        SessionFlow.download(home);
        // The cast shows this tile opens the dealer list; its menu action starts the apply screen,
        // which is read from the started intent.
        SalesDealerListFragment dealers = (SalesDealerListFragment) DealerVisitFlow.tile(home, "ZSNJXSBF");
        menu(dealers);
        AddSupplierFragmentNew apply = (AddSupplierFragmentNew) DealerVisitFlow.open(shadowOf(dealers.getActivity()).getNextStartedActivity());

        // The toast is reset first, so lastToast reads the refusal of this empty submit, which
        // must name the dealer-name field.
        ShadowToast.reset();
        menu(apply);
        assertTrue(SessionFlow.lastToast().contains(apply.getString(R.string.text_basic_information_dealer_name)));

        ((EditText) apply.getView().findViewById(R.id.et_name)).setText("南城酒水店");
        ((EditText) apply.getView().findViewById(R.id.et_phonenumber)).setText("13900000009");
        ((EditText) apply.getView().findViewById(R.id.et_input)).setText("门头新装");
        // Channel level takes the first entry, which the stored record later shows as 01.
        apply.getView().findViewById(R.id.tv_channel_level).performClick();
        pickFirst();
        apply.getView().findViewById(R.id.tv_customer_type).performClick();
        // Exactly two customer types are offered. The first is 二批商, stored as 02, and its row must
        // also carry the 客户类型 label.
        assertEquals(2, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter().getItemCount());
        pickFirst();
        assertEquals("二批商", ((TextView) apply.getView().findViewById(R.id.tv_customer_type)).getText().toString());
        assertNotNull(SessionFlow.withText((View) apply.getView().findViewById(R.id.tv_customer_type).getParent(), "客户类型"));

        // The supplying dealer is chosen on its own DealerSelectFragment screen: the row at index
        // 1 is marked and confirmed, and the form then shows that dealer's name. The stored
        // partnerNo D10001 comes from this choice.
        apply.getView().findViewById(R.id.tv_customer_f_type).performClick();
        SessionFlow.pump(100);
        DealerSelectFragment select = (DealerSelectFragment) DealerVisitFlow.open(shadowOf(apply.getActivity()).getNextStartedActivity());
        DealerVisitFlow.row(select.getView().findViewById(R.id.list), 1).findViewById(R.id.rl_text_box).performClick();
        select.getView().findViewById(R.id.tv_choose).performClick();
        SessionFlow.pump(100);
        assertEquals("北方酒水经销部", ((TextView) apply.getView().findViewById(R.id.tv_customer_f_type)).getText().toString());

        // Once complete, the submit finishes the screen. The record only reaches the server on
        // upload, after which exactly one stored getAddSupplier entry has this name.
        menu(apply);
        assertTrue(apply.getActivity().isFinishing());
        DealerVisitFlow.upload();
        List<Map<String, Object>> stored = DealerVisitFlow.stored("supplyRelationService.getAddSupplier", Collections.singletonMap("name", "南城酒水店"));
        assertEquals(1, stored.size());
        assertEquals("01", stored.get(0).get("channelLevel"));
        assertEquals("02", stored.get(0).get("customerType"));
        assertEquals("D10001", stored.get(0).get("partnerNo"));

        // The manager's approval screen for this application is opened with 1 before the pass and
        // with 2 after it. The wait on the reapply view holds the checks until the detail has
        // loaded.
        FragmentParentActivity pending = TerminalCreateJobTest.approval("南城酒水店", 1);
        SessionFlow.waitFor(() -> pending.findViewById(R.id.f_applynews_tvReapply) != null);
        assertNotNull(SessionFlow.byText(pending.getWindow().getDecorView(), "待审批"));
        ((View) SessionFlow.byText(pending.getWindow().getDecorView(), "经销商信息").getParent()).performClick();
        SessionFlow.pump(100);
        assertNotNull(SessionFlow.withText((View) pending.findViewById(R.id.tv_dealer_name).getParent(), "经销商名称"));
        // The pass must answer with the submit-success toast.
        TerminalCreateJobTest.pass(pending);
        assertEquals(pending.getString(R.string.text_submit_success), SessionFlow.lastToast());

        // After the pass, the approval shows the bracketed dealer name, the passed state, today's
        // date as yyyy-MM-dd and the applicant's name. The date check follows the device clock, so
        // a run across midnight can fail.
        View passed = TerminalCreateJobTest.approval("南城酒水店", 2).getWindow().getDecorView();
        SessionFlow.waitFor(() -> SessionFlow.byText(passed, "已通过") != null);
        for (String shown : new String[]{"【南城酒水店】", "已通过", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "张销售"}) {
            assertNotNull(shown, SessionFlow.byText(passed, shown));
        }
        // 审批进度: the applicant's remark stays on his own row; the pass, which posted none, shows none.
        SessionFlow.waitFor(() -> SessionFlow.byText(passed, "通过了申请") != null);
        assertNotNull(SessionFlow.byText(passed, "备注：门头新装"));
        assertEquals(View.GONE, ((View) SessionFlow.byText(passed, "通过了申请").getParent()).findViewById(R.id.item_applynew_log_tvRemark).getVisibility());

        // The applicant's list only shows the new state after a fresh login and download. The type
        // filter's popup entry at index 4 is picked before reading the first row of listJxs, which
        // must show the dealer as 审批通过.
        HomeActivity again = DealerVisitFlow.home();
        SessionFlow.download(again);
        TerminalApplyListFragment applied = (TerminalApplyListFragment) MyTerminalJobTest.open(TerminalApplyListFragment.class);
        applied.getView().findViewById(R.id.layout_all_type).performClick();
        EnergizeJobTest.popupPick(4);
        View row = DealerVisitFlow.row(applied.getView().findViewById(R.id.listJxs), 0);
        assertEquals("南城酒水店", ((TextView) row.findViewById(R.id.item_apply_or_approval_tvStoreName)).getText().toString());
        assertEquals("审批通过", ((TextView) row.findViewById(R.id.item_apply_or_approval_tvTypeState)).getText().toString());
    }
}

/*
 * Drives the manager's mobile approval flow through Robolectric against a backend started once for
 * the class and stopped after it. Each test logs in, taps the approval cell on the home screen and
 * opens the pending list that the returned Intent names. From that list, one test rejects the last
 * row and reads the decision back, another approves the first row through a dialog, and the third
 * narrows the list with the type, state and applicant pickers. All three tests use the same
 * backend, so an application approved in one can be missing from the others' lists.
 */
package com.zalderio.snowbeer.app.fragment.manage.approval;

import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.MANAGER_HOME;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.clickText;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.field;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.home;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.menu;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.popupPick;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapCell;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.bean.ApprovalBean;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalChangeJobTest;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalCreateJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

import backend.Server;

/** The mobile approval list from the manager's widget and its type, state and 申请人 filters, rejecting a terminal application (read back as decided from 已审批), approving a new dealer. */
@RunWith(RobolectricTestRunner.class)
public class TerminalApprovalJobTest {

    /**
     * Reply body for the mobile approval service, describing application D20001 with its supplier
     * block. The approve test expects this record as the first of three pending rows, and sees the
     * list drop to two once it is approved.
     */
    static final String NEW_DEALER = "{\"appuser\":\"M001\",\"zappid\":\"D20001\",\"zaptype\":\"40\",\"submode\":\"3\",\"zappname\":\"河东酒水批发\",\"zappddress\":\"河东路2号\","
            + "\"zappstatus\":\"20\",\"im_status\":[\"1\",\"3\"],\"created_by\":\"S001\",\"createdby\":\"S001\",\"createname\":\"张销售\",\"crdat\":\"2026-12-11\",\"crtim\":\"11:00:00\","
            + "\"et_supplier\":{\"zappid\":\"D20001\",\"name\":\"河东酒水批发\",\"zprovince_num\":\"11\",\"zcity_num\":\"1101\",\"zcounty_num\":\"110101\"}}";

    @BeforeClass
    public static void start() throws Exception {
        // Each array pairs a service name with the body the backend gives for it: the manager home
        // page and the dealer application above, registered before any test logs in.
        SessionFlow.startBackend(new String[]{"homePages", MANAGER_HOME}, new String[]{"mobileApprovalService.MobileApproval", NEW_DEALER});
    }

    @AfterClass
    public static void stop() {
        // Stops the shared backend once every test in the class has run.
        Server.stop();
    }

    @Test
    public void pendingApplicationIsRejectedWithAReason() throws Exception {
        HomeActivity home = home("M001", "Manage#2024");
        // tapCell returns the Intent the cell fires, so the fragment class it carries can be
        // checked before open starts it.
        Intent next = tapCell(home, home.getString(R.string.mobile_approval), "待审批");
        assertEquals(TerminalApprovalListFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity list = open(next);
        BaseQuickAdapter rows = adapter(list.getSupportFragmentManager().getFragments().get(0));
        // Waits for at least two rows rather than an exact count and then works on the last row,
        // so other tests that approve rows on the shared backend do not change which row is used.
        SessionFlow.waitFor(() -> rows.getData().size() >= 2);
        assertEquals("A10002", ((ApprovalBean) rows.getItem(rows.getData().size() - 1)).getZappid());
        // A data row's RecyclerView position is the header count plus its index: with one header
        // and three rows, the last row is at 1 + 3 - 1 = 3. That row is bound here and its tv_num1
        // text is checked.
        assertEquals("SPP号码 0", ((TextView) SupervisionTerminalJobTest.boundRow((RecyclerView) field(list.getSupportFragmentManager().getFragments().get(0), "mRecyclerView"),
                rows.getHeaderLayoutCount() + rows.getData().size() - 1).findViewById(R.id.tv_num1)).getText().toString());

        // Tapping that same position starts the detail screen, whose Intent is read from the
        // list's shadow.
        tapRow((RecyclerView) field(list.getSupportFragmentManager().getFragments().get(0), "mRecyclerView"), rows.getHeaderLayoutCount() + rows.getData().size() - 1);
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AllApplyOrApprovalTypeFragment.class, detail.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity tabs = open(detail);
        // The return button exists only once the detail tabs are inflated, so its presence marks
        // the screen as ready.
        SessionFlow.waitFor(() -> tabs.findViewById(R.id.f_applynews_tvReturn) != null);
        assertEquals("张销售", ((TextView) tabs.findViewById(R.id.a_appnews_tvName)).getText().toString());
        // A10002 moves 城南超市 alone: its 主要信息 marks 详细地址 only, its 店面信息 nothing.
        assertEquals("详细地址", TerminalChangeJobTest.marked(tabs, "mainIfomationFragment"));
        assertEquals("", TerminalChangeJobTest.marked(tabs, "storeInformationFragment"));
        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        // The pager is first put back on its first page without animation; the return button then
        // starts the reject-reason screen.
        tabs.findViewById(R.id.f_applynews_tvReturn).performClick();
        Intent reject = shadowOf(tabs).getNextStartedActivity();
        assertEquals(RejectOrInvalidApplyFragment.class, reject.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity reason = open(reject);

        // Submitting with the reason box still empty must be refused with the text_check_content
        // toast.
        menu(reason, 0);
        assertEquals(reason.getString(R.string.text_check_content), SessionFlow.lastToast());
        ((EditText) reason.findViewById(R.id.edit)).setText("门头照片不清晰");
        menu(reason, 0);
        // A sent rejection finishes the detail activity itself, not only the reason screen, so the
        // wait is on tabs.
        SessionFlow.waitFor(tabs::isFinishing);
        assertTrue(tabs.isFinishing());
        assertEquals(reason.getString(R.string.text_submit_reply), SessionFlow.lastToast());

        // Reopened from 已审批, it reads 已驳回 and its day, and offers no decision again.
        FragmentParentActivity decided = TerminalCreateJobTest.approval("城南超市", 2);
        assertEquals("已驳回", ((TextView) decided.findViewById(R.id.a_appnews_tvState)).getText().toString());
        // The time view holds the day and the time separated by a space; split keeps only the day.
        assertEquals("2024-05-05", ((TextView) decided.findViewById(R.id.a_appnews_tvTime)).getText().toString().split(" ")[0]);
        assertEquals(View.GONE, decided.findViewById(R.id.f_applynews_layoutBootom).getVisibility());
    }

    @Test
    public void newDealerApplicationIsApproved() throws Exception {
        HomeActivity home = home("M001", "Manage#2024");
        FragmentParentActivity list = open(tapCell(home, home.getString(R.string.mobile_approval), "待审批"));
        Object screen = list.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter rows = adapter(screen);
        // Here exactly three pending rows are expected, with D20001 first, at the position equal
        // to the header count.
        SessionFlow.waitFor(() -> rows.getData().size() == 3);
        assertEquals("D20001", ((ApprovalBean) rows.getItem(0)).getZappid());

        tapRow((RecyclerView) field(screen, "mRecyclerView"), rows.getHeaderLayoutCount());
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(DealerTypeFragment.class, detail.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity tabs = open(detail);
        SessionFlow.waitFor(() -> tabs.findViewById(R.id.f_applynews_tvReapply) != null);
        // On this screen f_applynews_tvReapply opens the decision dialog; the pump lets the dialog
        // show before its 通过 button is looked up in the latest dialog.
        tabs.findViewById(R.id.f_applynews_tvReapply).performClick();
        SessionFlow.pump(100);
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "通过");
        // Approval finishes the detail activity with the text_submit_success toast, and the list
        // underneath reloads to two rows with A10001 first.
        SessionFlow.waitFor(tabs::isFinishing);
        assertTrue(tabs.isFinishing());
        assertEquals(tabs.getString(R.string.text_submit_success), SessionFlow.lastToast());
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        assertEquals("A10001", ((ApprovalBean) rows.getItem(0)).getZappid());
    }

    @Test
    public void typeAndStateFiltersNarrowTheList() throws Exception {
        HomeActivity home = home("M001", "Manage#2024");
        FragmentParentActivity list = open(tapCell(home, home.getString(R.string.mobile_approval), "待审批"));
        BaseQuickAdapter rows = adapter(list.getSupportFragmentManager().getFragments().get(0));
        // Joins the current row ids in list order, e.g. three rows give "D20001,A10001,A10002", so
        // each filter result is checked together with its order.
        java.util.function.Supplier<String> ids = () -> ((java.util.List<ApprovalBean>) rows.getData()).stream()
                .map(ApprovalBean::getZappid).collect(java.util.stream.Collectors.joining(","));
        SessionFlow.waitFor(() -> rows.getData().size() == 3);
        assertEquals("D20001,A10001,A10002", ids.get());

        // Each layout opens a popup and popupPick chooses an entry by index; the type and state
        // choices apply together.
        list.findViewById(R.id.layout_all_type).performClick();
        popupPick(1);
        SessionFlow.waitFor(() -> "A10001".equals(ids.get()));
        assertEquals("A10001", ids.get());
        list.findViewById(R.id.layout_all_state).performClick();
        popupPick(2);
        // Changing state to entry 2 while type stays at entry 1 replaces A10001 with A10003.
        SessionFlow.waitFor(() -> "A10003".equals(ids.get()));
        assertEquals("A10003", ids.get());
        list.findViewById(R.id.layout_all_state).performClick();
        popupPick(0);
        // State entry 0 with the same type choice lists both A10001 and A10003.
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        assertEquals("A10001,A10003", ids.get());
        list.findViewById(R.id.layout_all_type).performClick();
        popupPick(0);
        // Entry 0 on both pickers gives five rows, more than the three shown on opening.
        SessionFlow.waitFor(() -> rows.getData().size() == 5);
        assertEquals("D20001,A10001,A10002,A10003,B30001", ids.get());
        // 申请人 with C101 unticked posts "C102,S001": either one's applications show.
        list.findViewById(R.id.layout_sort_person).performClick();
        // The applicant button starts a separate person-picker activity.
        FragmentParentActivity people = open(shadowOf(list).getNextStartedActivity());
        BaseQuickAdapter<TaskPersonBean, ?> persons = adapter(people.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> persons.getData().size() == 3);
        // C101 is found by username rather than by a fixed position, and its checkbox row sits at
        // the header count plus that index.
        int c101 = persons.getData().stream().map(TaskPersonBean::getUsername).collect(Collectors.toList()).indexOf("C101");
        SupervisionTerminalJobTest.boundRow((RecyclerView) field(people.getSupportFragmentManager().getFragments().get(0), "fFiltrateList"),
                persons.getHeaderLayoutCount() + c101).findViewById(R.id.item_filtrate_Cb).performClick();
        // Confirming closes the picker and the list reloads to four rows, with A10003 the one
        // removed.
        people.findViewById(R.id.tv_choose_sure).performClick();
        SessionFlow.waitFor(() -> rows.getData().size() == 4);
        assertEquals("D20001,A10001,A10002,B30001", ids.get());
    }
}

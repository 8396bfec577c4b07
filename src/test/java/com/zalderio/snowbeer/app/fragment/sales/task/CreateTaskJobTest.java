/*
 * Tests publishing a task through the real UI under Robolectric, signed in as a manager against
 * one backend that runs for both tests, started with a manager home page. The flow is: the
 * published-tasks cell opens a list, whose menu item 0 opens the create screen. That screen checks
 * the subject, receivers taken with select-all, and a deadline set by turning the year wheel.
 * After publishing, the test follows the task into its detail counts, into a receiver's task list,
 * and back to the publisher once the receiver has opened it. firstWheel and pickDeadline are the
 * helpers for the deadline dialog.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.MANAGER_HOME;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.home;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.tapTile;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.menu;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapCell;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.offline.EtReceivPersonListBean;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Create and publish a task (subject, content, receivers, deadline); it joins my published tasks and each receiver's 我的任务. */
@RunWith(RobolectricTestRunner.class)
public class CreateTaskJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // BeforeClass and AfterClass mean a single backend serves both tests in this class.
        SessionFlow.startBackend(new String[]{"homePages", MANAGER_HOME});
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Pre-order search: the view itself is tested first, then each child subtree in order. It
     * returns null when there is no WheelView.
     */
    public static WheelView firstWheel(View v) {
        if (v instanceof WheelView) {
            return (WheelView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView w = firstWheel(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** Opens the deadline picker, turns the year wheel on by this many and confirms. */
    private static void pickDeadline(FragmentParentActivity create, int years) throws Exception {
        SessionFlow.pump(50);
        create.findViewById(R.id.f_create_task_drop_down_layoutTime).performClick();
        SessionFlow.pump(100);
        View decor = create.getWindow().getDecorView();
        WheelView year = firstWheel(decor);
        // The listener is called directly with the current value and the current value plus years,
        // the pair a scroll would report. With -1 the year is one before the current one, with 1
        // one after it.
        NumberPicker.OnValueChangeListener l = shadowOf((NumberPicker) year).getOnValueChangeListener();
        l.onValueChange(year, year.getValue(), year.getValue() + years);
        decor.findViewById(R.id.bt_ok).performClick();
        SessionFlow.pump(100);
    }

    /** A quick double tap on the deadline picker's confirm sets the deadline once, without a crash. */
    @Test
    public void deadlineDoubleTapSetsItOnce() throws Exception {
        HomeActivity home = home("M001", "Manage#2024");
        FragmentParentActivity release = open(tapCell(home, home.getString(R.string.my_publish_task), "未接收"));
        menu(release, 0);
        FragmentParentActivity create = open(shadowOf(release).getNextStartedActivity());
        create.findViewById(R.id.f_create_task_drop_down_layoutTime).performClick();
        SessionFlow.pump(100);
        View ok = create.getWindow().getDecorView().findViewById(R.id.bt_ok);
        // Both clicks run before any pump, so the second lands before the first click's effects
        // are processed.
        ok.performClick();
        ok.performClick();
        SessionFlow.pump(100);
        assertTrue(((android.widget.TextView) create.findViewById(R.id.f_create_task_tvTime)).getText().length() > 0);
    }

    @Test
    public void taskIsPublishedOnlyWithAFutureDeadline() throws Exception {
        HomeActivity home = home("M001", "Manage#2024");
        FragmentParentActivity release = open(tapCell(home, home.getString(R.string.my_publish_task), "未接收"));
        menu(release, 0);
        Intent next = shadowOf(release).getNextStartedActivity();
        // The menu's intent must name CreateTaskFragment as the fragment to host.
        assertEquals(CreateTaskFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity create = open(next);

        // With every field empty, the subject is the first thing validated.
        menu(create, 0);
        assertEquals("任务主题不能为空", SessionFlow.lastToast());
        ((EditText) create.findViewById(R.id.f_create_task_edtTitle)).setText("春节备货");
        ((EditText) create.findViewById(R.id.f_create_task_edtContant)).setText("各终端春节备货不少于十箱");

        create.findViewById(R.id.f_create_task_tvAddPerson).performClick();
        SessionFlow.pump(100);
        FragmentParentActivity people = open(shadowOf(create).getNextStartedActivity());
        BaseQuickAdapter persons = adapter(people.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> persons.getData().size() > 0);
        // Select-all picks every loaded person; the confirm button closes the picker and hands
        // them back to the create screen.
        people.findViewById(R.id.f_task_cbAll).performClick();
        SessionFlow.pump(50);
        people.findViewById(R.id.tv_choose_sure).performClick();
        SessionFlow.pump(100);
        assertTrue(people.isFinishing());

        // A deadline one year back is refused with a toast and the screen stays open; one year
        // ahead is then accepted.
        pickDeadline(create, -1);
        menu(create, 0);
        assertEquals(create.getString(R.string.text_end_send_time), SessionFlow.lastToast());
        assertTrue(!create.isFinishing());

        pickDeadline(create, 1);
        menu(create, 0);
        SessionFlow.waitFor(create::isFinishing);
        assertTrue(create.isFinishing());
        assertEquals(create.getString(R.string.text_submit_success), SessionFlow.lastToast());
        BaseQuickAdapter running = adapter(release.getSupportFragmentManager().getFragments().get(0));
        // The list must reach two rows: the new task next to what it already held.
        SessionFlow.waitFor(() -> running.getData().size() == 2);
        assertTrue(((java.util.List<EtTaskSumBean>) running.getData()).stream().anyMatch(t -> "春节备货".equals(t.getDescription())));

        // Its detail counts and lists the receivers picked above (all of them, none received yet).
        int row = running.getHeaderLayoutCount() + ((java.util.List<EtTaskSumBean>) running.getData()).indexOf(
                ((java.util.List<EtTaskSumBean>) running.getData()).stream().filter(t -> "春节备货".equals(t.getDescription())).findFirst().get());
        tapRow((android.support.v7.widget.RecyclerView) SessionFlow.field(release.getSupportFragmentManager().getFragments().get(0), "mRecyclerView"), row);
        FragmentParentActivity detail = open(shadowOf(release).getNextStartedActivity());
        // Both the total and the not-received count equal the number of people picked, since none
        // has received it yet.
        assertEquals(String.valueOf(persons.getData().size()), ((android.widget.TextView) detail.findViewById(R.id.item_task_mypush_tvTotalPersonNum)).getText().toString());
        assertEquals(String.valueOf(persons.getData().size()), ((android.widget.TextView) detail.findViewById(R.id.item_task_mypush_tvNotReciveNum)).getText().toString());
        assertEquals("销售经理", ((android.widget.TextView) detail.findViewById(R.id.f_push_info_tvCreatAutor)).getText().toString());
        BaseQuickAdapter receivers = adapter(detail.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1));
        // The receiver list has one entry more than the people picked.
        assertEquals(persons.getData().size() + 1, receivers.getData().size());

        // 张销售, one of them, finds it in his 我的任务 as a new task, and his 待处理 count moves to 2.
        FragmentParentActivity mine = open(tapTile(home("S001", "Sales#2024"), "ZSNRW"));
        TaskFragment tasks = (TaskFragment) mine.getSupportFragmentManager().getFragments().get(0);
        SessionFlow.waitFor(() -> tasks.getChildFragmentManager().getFragments().size() > 0 && adapter(tasks.getChildFragmentManager().getFragments().get(0)).getData().size() == 2);
        BaseQuickAdapter open = adapter(tasks.getChildFragmentManager().getFragments().get(0));
        assertEquals(2, open.getData().size());
        // Header count plus the data index, as above, to find the published task's row.
        int at = open.getHeaderLayoutCount() + ((java.util.List<EtTaskSumBean>) open.getData()).stream().map(EtTaskSumBean::getDescription).collect(java.util.stream.Collectors.toList()).indexOf("春节备货");
        View theirs = com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow.row(tasks.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.list), at);
        assertEquals("春节备货", ((android.widget.TextView) theirs.findViewById(R.id.tv_task_title)).getText().toString());
        assertEquals("新任务", ((android.widget.TextView) theirs.findViewById(R.id.tv_task_status)).getText().toString());
        // The first tab's title ends with the open-task count, 2.
        assertTrue(String.valueOf(((android.support.design.widget.TabLayout) SessionFlow.field(tasks, "mTabLayout")).getTabAt(0).getText()).endsWith(" 2"));

        // He opens it, so it is read: its publisher's 任务完成情况 reads him 处理中, no longer 未接收.
        tapRow(tasks.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.list), at);
        open(shadowOf(mine).getNextStartedActivity());
        // Opening the task must move its status to "01" in the receiver's list.
        SessionFlow.waitFor(() -> ((java.util.List<EtTaskSumBean>) open.getData()).stream().anyMatch(t -> "春节备货".equals(t.getDescription()) && "01".equals(t.getStatus())));
        HomeActivity manager = home("M001", "Manage#2024");
        FragmentParentActivity again = open(tapCell(manager, manager.getString(R.string.my_publish_task), "未接收"));
        SessionFlow.waitFor(() -> adapter(again.getSupportFragmentManager().getFragments().get(0)).getData().size() == 2);
        // Reuses the row found earlier, so the manager's list is expected in the same order as
        // before.
        tapRow((android.support.v7.widget.RecyclerView) SessionFlow.field(again.getSupportFragmentManager().getFragments().get(0), "mRecyclerView"), row);
        FragmentParentActivity seen = open(shadowOf(again).getNextStartedActivity());
        java.util.List<EtReceivPersonListBean> states = adapter(seen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1)).getData();
        // The second-to-last entry is the group title for the receiver's state; the last is the
        // receiver.
        assertEquals("处理中", states.get(states.size() - 2).getTitleName());
        assertEquals("张销售", states.get(states.size() - 1).getZzfld0000h7());
    }
}

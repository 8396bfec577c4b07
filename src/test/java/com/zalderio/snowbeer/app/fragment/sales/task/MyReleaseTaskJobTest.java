/*
 * Drives the publisher's side of a task against a local backend. Logged in as M001, it opens the
 * published-task list from a home cell and checks one running task and one closed task. It then
 * opens the running task's detail and closes it with the first menu item and the first popup
 * choice, and waits until the closed adapter holds two rows and the running one none. Finally it
 * logs in as S001 and checks that the pending tab reads 0 and lists nothing. One backend is
 * started before the class and stopped once after it.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.MANAGER_HOME;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The tasks I published, in progress and closed; open one and close it, and its receiver no longer has it to do. */
@RunWith(RobolectricTestRunner.class)
public class MyReleaseTaskJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // Starts the backend with homePages set to MANAGER_HOME, unlike the other test classes
        // here, which start it with no arguments; the M001 home below is the one that gets the
        // published-task cell.
        SessionFlow.startBackend(new String[]{"homePages", MANAGER_HOME});
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void publishedTaskIsClosedAndMovesToTheClosedList() throws Exception {
        HomeActivity home = home("M001", "Manage#2024");
        Intent next = tapCell(home, home.getString(R.string.my_publish_task), "未接收");
        assertEquals(MyReleaseTaskFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity screen = open(next);
        // The list fragment is the host's fragment at index 0; both of its adapters are read from
        // its fields so the test can watch the running list and the closed list change.
        Object list = screen.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter running = (BaseQuickAdapter) field(list, "mAdapter");
        BaseQuickAdapter closed = (BaseQuickAdapter) field(list, "mEndAdapter");
        // Loading is asynchronous, so the test waits for the single running task before it reads
        // item 0.
        SessionFlow.waitFor(() -> running.getData().size() == 1);
        assertEquals("TK0001", ((EtTaskSumBean) running.getItem(0)).getObjectid());
        assertEquals(1, closed.getData().size());

        // RecyclerView positions count the adapter's header views, so the first data row is at
        // getHeaderLayoutCount().
        tapRow(screen.findViewById(R.id.f_release_task_list), running.getHeaderLayoutCount());
        FragmentParentActivity detail = open(shadowOf(screen).getNextStartedActivity());
        menu(detail, 0);
        // Closing takes both the detail menu's first item and the popup's first choice; the wait
        // below ends only once the closed list has grown from one row to two.
        popupPick(0);
        SessionFlow.waitFor(() -> closed.getData().size() == 2);
        assertEquals(0, running.getData().size());
        assertEquals(2, closed.getData().size());
        assertTrue(detail.isFinishing());

        // Its receiver 张销售 no longer has it to do: his 待处理 is empty and counts 0.
        FragmentParentActivity mine = open(SessionFlow.tapTile(home("S001", "Sales#2024"), "ZSNRW"));
        TaskFragment tasks = (TaskFragment) mine.getSupportFragmentManager().getFragments().get(0);
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) field(tasks, "mTabLayout");
        // A tab label gains a trailing space and number only after counts arrive, so matching that
        // pattern on tab 1 marks loading as finished before tab 0's count is checked.
        SessionFlow.waitFor(() -> String.valueOf(tabs.getTabAt(1).getText()).matches(".* \\d+"));
        assertEquals("待处理 0", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(0, SessionFlow.adapter(tasks.getChildFragmentManager().getFragments().get(0)).getData().size());
    }
}

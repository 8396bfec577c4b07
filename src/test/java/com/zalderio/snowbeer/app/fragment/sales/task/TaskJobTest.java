/*
 * Follows a work task from the receiver's tile through submission and back. Both logins run
 * against one backend that is started for the class. page and tab reach into the task screen's
 * child fragments and the detail's pager. completion and completionRows open the publisher's first
 * running task on its completion tab and read its first two row names.
 * openTaskIsSubmittedAsCompleted depends on order: the S001 submission must land before M001's
 * list shows it awaiting acceptance, and M001's return must land before S001's reopened task shows
 * the return and its reason.
 */
package com.zalderio.snowbeer.app.fragment.sales.task;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.home;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.menu;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapCell;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapRow;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.offline.EtTaskSumBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** My work tasks by state, open one and submit it as completed; the state counts follow, and my text and state show on the task, to me and to its publisher; his return reaches me alone, with its reason. */
@RunWith(RobolectricTestRunner.class)
public class TaskJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * The tab index is the child fragment index under the TaskFragment; callers wrap this in
     * try/catch inside waitFor because the children may not exist yet while the screen loads.
     */
    private static BaseQuickAdapter page(FragmentParentActivity screen, int tab) throws Exception {
        TaskFragment tasks = (TaskFragment) screen.getSupportFragmentManager().getFragments().get(0);
        return adapter(tasks.getChildFragmentManager().getFragments().get(tab));
    }

    /** Turns the task detail's pager to that tab. */
    private static void tab(FragmentParentActivity detail, int tab) throws Exception {
        ((android.support.v4.view.ViewPager) SessionFlow.field(detail.getSupportFragmentManager().getFragments().get(0), "mViewPager")).setCurrentItem(tab, false);
        // setCurrentItem without smooth scroll still needs the looper pumped so the newly selected
        // page creates its views before the caller reads them.
        SessionFlow.pump(200);
    }

    /** Opens the first published task of 我发布的任务 on its 任务完成情况 tab. */
    private static FragmentParentActivity completion(FragmentParentActivity release, BaseQuickAdapter running) throws Exception {
        tapRow(release.findViewById(R.id.f_release_task_list), running.getHeaderLayoutCount());
        FragmentParentActivity task = open(shadowOf(release).getNextStartedActivity());
        tab(task, 1);
        return task;
    }

    /** The names of 任务完成情况's first two rows: the state heading and its first receiver. */
    private static String completionRows(FragmentParentActivity task) {
        // Child fragment 1 of the detail is the completion page; row 0 is the state heading and
        // row 1 its first receiver, and the two names are joined with one space, e.g. "待验收(2)"
        // followed by a name.
        RecyclerView states = (RecyclerView) SessionFlow.field(task.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1), "mRecyclerView");
        return ((TextView) DealerVisitFlow.row(states, 0).findViewById(R.id.item_task_complete_tvName)).getText() + " "
                + ((TextView) DealerVisitFlow.row(states, 1).findViewById(R.id.item_task_complete_tvName)).getText();
    }

    /** 任务信息 names the publisher with his position in red. */
    @Test
    public void taskInfoShowsThePublishersPositionInRed() throws Exception {
        FragmentParentActivity screen = open(tapTile(home("S001", "Sales#2024"), "ZSNRW"));
        SessionFlow.waitFor(() -> {
            try {
                // An exception while the child fragments are missing counts as not ready, so the
                // wait keeps polling instead of failing.
                return page(screen, 1).getData().size() > 0;
            } catch (Exception e) {
                return false;
            }
        });
        // Child fragment 1 of the TaskFragment is the second state tab; its first data row sits
        // after the header views.
        tapRow(screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.list), page(screen, 1).getHeaderLayoutCount());
        FragmentParentActivity detail = open(shadowOf(screen).getNextStartedActivity());
        CharSequence author = ((TextView) detail.findViewById(R.id.tv_task_create_autor)).getText();
        assertEquals("发布人：销售经理", author.toString());
        // getText may return a plain CharSequence with no spans; then the array is empty and the
        // length check below fails, instead of a ClassCastException.
        android.text.style.ForegroundColorSpan[] red = author instanceof android.text.Spanned
                ? ((android.text.Spanned) author).getSpans(0, author.length(), android.text.style.ForegroundColorSpan.class)
                : new android.text.style.ForegroundColorSpan[0];
        assertEquals(1, red.length);
        // 0xffff0000 is opaque red in ARGB.
        assertEquals(0xffff0000, red[0].getForegroundColor());
        // The red span must cover exactly the position text and not the 发布人： prefix before it.
        assertEquals("销售经理", author.subSequence(((android.text.Spanned) author).getSpanStart(red[0]), ((android.text.Spanned) author).getSpanEnd(red[0])).toString());
    }

    @Test
    public void openTaskIsSubmittedAsCompleted() throws Exception {
        HomeActivity home = home("S001", "Sales#2024");
        Intent next = tapTile(home, "ZSNRW");
        assertEquals(TaskFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity screen = open(next);
        SessionFlow.waitFor(() -> {
            try {
                return page(screen, 0).getData().size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        BaseQuickAdapter open = page(screen, 0);
        assertEquals("TK0001", ((EtTaskSumBean) open.getItem(0)).getObjectid());
        // Tabs 1 and 2 each start with one seeded task, so the submission below raises tab 1 from
        // 1 to 2.
        assertEquals(1, page(screen, 1).getData().size());
        assertEquals(1, page(screen, 2).getData().size());

        RecyclerView rows = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        tapRow(rows, open.getHeaderLayoutCount());
        FragmentParentActivity detail = open(shadowOf(screen).getNextStartedActivity());
        menu(detail, 0);
        Intent feedback = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddFeedBackFragment.class, feedback.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity submit = open(feedback);
        // A first submit with empty content must be refused with a toast and must leave the screen
        // open.
        menu(submit, 0);
        assertEquals("内容不能为空！", SessionFlow.lastToast());
        assertTrue(!submit.isFinishing());

        ((EditText) submit.findViewById(R.id.et_commit_content)).setText("已全部检查");
        menu(submit, 0);
        SessionFlow.waitFor(submit::isFinishing);
        assertTrue(submit.isFinishing());
        // The open list empties only after the task screen reloads from the backend, hence the
        // wait.
        SessionFlow.waitFor(() -> open.getData().isEmpty());
        assertEquals(0, open.getData().size());
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) SessionFlow.field(
                screen.getSupportFragmentManager().getFragments().get(0), "mTabLayout");
        // Tab labels end in a space and the count: tab 0 drops to 0 and tab 1 rises to 2.
        assertTrue(String.valueOf(tabs.getTabAt(0).getText()).endsWith(" 0"));
        assertTrue(String.valueOf(tabs.getTabAt(1).getText()).endsWith(" 2"));

        // Reopened from 已提交: 任务完成情况 reads my state and the counts, 任务反馈 my text.
        BaseQuickAdapter sent = page(screen, 1);
        SessionFlow.waitFor(() -> sent.getData().size() == 2);
        // The order of the submitted list is not assumed: TK0001's position is its data index plus
        // the header count, e.g. index 1 with one header gives position 2.
        int mine = sent.getHeaderLayoutCount() + ((java.util.List<EtTaskSumBean>) sent.getData()).stream().map(EtTaskSumBean::getObjectid)
                .collect(java.util.stream.Collectors.toList()).indexOf("TK0001");
        tapRow(screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.list), mine);
        FragmentParentActivity reopened = open(shadowOf(screen).getNextStartedActivity());
        tab(reopened, 1);
        assertEquals("提交申请", ((TextView) reopened.findViewById(R.id.tv_task_apply_status)).getText().toString());
        assertEquals("已全部检查", ((TextView) reopened.findViewById(R.id.tv_task_apply_content)).getText().toString());
        // The counter inside tv_task_commit reads 2, the same number the submitted tab shows.
        assertEquals("2", ((TextView) reopened.findViewById(R.id.tv_task_commit).findViewById(R.id.tv_top_num)).getText().toString());
        tab(reopened, 2);
        // Feedback text loads after the tab turns, so the whole window is searched until the text
        // appears.
        SessionFlow.waitFor(() -> SessionFlow.withText(reopened.getWindow().getDecorView(), "已全部检查") != null);
        assertNotNull(SessionFlow.withText(reopened.getWindow().getDecorView(), "已全部检查"));

        // The publisher's 我发布的任务: 张销售 awaits acceptance, and his text is under 任务反馈.
        HomeActivity manager = home("M001", "Manage#2024");
        FragmentParentActivity release = open(tapCell(manager, manager.getString(R.string.my_publish_task), "未接收"));
        BaseQuickAdapter running = (BaseQuickAdapter) SessionFlow.field(release.getSupportFragmentManager().getFragments().get(0), "mAdapter");
        SessionFlow.waitFor(() -> running.getData().size() == 1);
        assertEquals("TK0001", ((EtTaskSumBean) running.getItem(0)).getObjectid());
        FragmentParentActivity task = completion(release, running);
        // The publisher sees the awaiting-acceptance heading counting 2 receivers, and the first
        // of them is the one who just submitted.
        assertEquals("待验收(2) 张销售", completionRows(task));
        tab(task, 2);
        SessionFlow.waitFor(() -> SessionFlow.withText(task.getWindow().getDecorView(), "已全部检查") != null);
        assertNotNull(SessionFlow.withText(task.getWindow().getDecorView(), "已全部检查"));

        // He returns 张销售's result with a reason: 钱促销 stays 待验收, and 张销售's 任务完成情况 reads the return and its reason.
        SessionFlow.tapChild(adapter(task.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1)), 1, R.id.item_task_complete_tvGoAccept);
        FragmentParentActivity check = open(shadowOf(task).getNextStartedActivity());
        assertEquals("张销售", ((TextView) check.findViewById(R.id.f_complete_detail_tvName)).getText().toString());
        check.findViewById(R.id.f_complete_detail_tvReturn).performClick();
        // The return dialog is the latest one shown; its EditText is the second child of the
        // container that holds the 驳回任务完成结果 title.
        android.view.View input = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) ((android.view.ViewGroup) SessionFlow.byText(input, "驳回任务完成结果").getParent()).getChildAt(1)).setText("冰柜未除霜");
        SessionFlow.clickText(input, check.getString(android.R.string.ok));
        // Waits until the reloaded running task's first receiver has zzfld0000r0 equal to "00", so
        // the completion tab is reopened only after the return is recorded.
        SessionFlow.waitFor(() -> "00".equals(((EtTaskSumBean) running.getItem(0)).getEt_receiv_list().get(0).getZzfld0000r0()));
        // Reopened, the heading counts one receiver still awaiting acceptance, and the returned
        // receiver is no longer listed under it.
        assertEquals("待验收(1) 钱促销", completionRows(completion(release, running)));
        FragmentParentActivity back = open(tapTile(home("S001", "Sales#2024"), "ZSNRW"));
        SessionFlow.waitFor(() -> {
            try {
                // The returned task is back in the receiver's open tab as its only row.
                return page(back, 0).getData().size() == 1;
            } catch (Exception e) {
                return false;
            }
        });
        tapRow(back.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.list), page(back, 0).getHeaderLayoutCount());
        FragmentParentActivity returned = open(shadowOf(back).getNextStartedActivity());
        tab(returned, 1);
        assertEquals("驳回结果", ((TextView) returned.findViewById(R.id.tv_task_apply_status)).getText().toString());
        assertEquals("冰柜未除霜", ((TextView) returned.findViewById(R.id.tv_task_apply_content)).getText().toString());
    }
}

package com.zalderio.snowbeer.app.fragment.sales.task;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.home;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.menu;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapRow;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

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

/** Job 79: my work tasks by state, open one and submit it as completed; the state counts follow. */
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

    private static BaseQuickAdapter page(FragmentParentActivity screen, int tab) throws Exception {
        TaskFragment tasks = (TaskFragment) screen.getSupportFragmentManager().getFragments().get(0);
        return adapter(tasks.getChildFragmentManager().getFragments().get(tab));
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
        assertEquals(1, page(screen, 1).getData().size());
        assertEquals(1, page(screen, 2).getData().size());

        RecyclerView rows = screen.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        tapRow(rows, open.getHeaderLayoutCount());
        FragmentParentActivity detail = open(shadowOf(screen).getNextStartedActivity());
        menu(detail, 0);
        Intent feedback = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddFeedBackFragment.class, feedback.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity submit = open(feedback);
        menu(submit, 0);
        assertEquals("内容不能为空！", SessionFlow.lastToast());
        assertTrue(!submit.isFinishing());

        ((EditText) submit.findViewById(R.id.et_commit_content)).setText("已全部检查");
        menu(submit, 0);
        SessionFlow.waitFor(submit::isFinishing);
        assertTrue(submit.isFinishing());
        SessionFlow.waitFor(() -> open.getData().isEmpty());
        assertEquals(0, open.getData().size());
        android.support.design.widget.TabLayout tabs = (android.support.design.widget.TabLayout) SessionFlow.field(
                screen.getSupportFragmentManager().getFragments().get(0), "mTabLayout");
        assertTrue(String.valueOf(tabs.getTabAt(0).getText()).endsWith(" 0"));
        assertTrue(String.valueOf(tabs.getTabAt(1).getText()).endsWith(" 2"));
    }
}

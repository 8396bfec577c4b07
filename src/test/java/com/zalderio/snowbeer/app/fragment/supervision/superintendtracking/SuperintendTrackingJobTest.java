/*
 * Drives the supervision tracking flow on Robolectric against the stub backend, with Home stubbed
 * to show one open and one closed tracking cell. The test opens tracking from the first Home cell
 * and checks the running and closed lists. It closes the first problem of the running track from
 * its detail screen, then reopens everything to see that the close was kept. It then closes the
 * second problem and checks that the track moves to the closed tab with a close time taken during
 * the test. The time zone is shifted for the whole class in start and restored in stop.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superintendtracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.entity.SupervisorTrackEntity;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The supervisor opens the tracking from the Home widget and closes one problem of a supervision. */
@RunWith(RobolectricTestRunner.class)
public class SuperintendTrackingJobTest {

    /**
     * The JVM default zone before start changes it; stop puts it back so later test classes see
     * the usual zone.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();

    @BeforeClass
    public static void start() throws Exception {
        // The supervisor works where it is now 15 o'clock, so the record is closed in the afternoon.
        long hours = (51 - System.currentTimeMillis() / 3600000 % 24) % 24 - 12;
        // The first term is the current UTC hour h, and the result is the offset in -12..11 that
        // turns h into 15 local. For h = 20, (51 - 20) % 24 - 12 = -5, giving GMT-5 and 15
        // o'clock; for h = 3 it is -12, giving 15 o'clock on the previous day. Because h is at
        // most 23, 51 - h stays positive and the remainder is never negative.
        TimeZone.setDefault(TimeZone.getTimeZone(hours < 0 ? "GMT" + hours : "GMT+" + hours));
        // Passes homePages with a JSON body whose supervisor_tag carries two supervision_track
        // cells, 进行中 and 已关闭问题, each with count 1, which the Home row tapped below shows.
        SessionFlow.startBackend(new String[]{"homePages", "{\"msg_tag\":\"0\",\"message\":\"0\",\"type\":\"D\",\"sales_assistant\":[],\"employee\":[],"
                + "\"summaryTypeInfoLst\":[],\"supervisor_tag\":{\"supervision_track\":[{\"title\":\"进行中\",\"num\":\"1\",\"intent\":\"JXZ\"},"
                + "{\"title\":\"已关闭问题\",\"num\":\"1\",\"intent\":\"YGB\"}]}}"});
    }

    @AfterClass
    public static void stop() {
        Server.stop();
        // Restoring the zone after the backend stops undoes the shift made in start.
        TimeZone.setDefault(ZONE);
    }

    /**
     * Taps the first cell of the Home row of type TYPE_10 and returns the intent it started, for
     * the caller to open. An empty cell container fails with its parent and that parent's child
     * count in the message.
     */
    static Intent trackingCell(HomeActivity home) throws Exception {
        ViewGroup cells = SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_10).findViewById(R.id.ll_item);
        if (cells.getChildCount() == 0) {
            throw new AssertionError("no cells in " + cells.getParent() + " " + ((ViewGroup) cells.getParent()).getChildCount());
        }
        cells.getChildAt(0).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Reads the state text of one problem row by binding a fresh holder for that position, so it
     * follows the adapter's current data even when the row is not laid out. The test expects 已关闭
     * for a closed problem and 关闭 for one still open.
     */
    static String state(RecyclerView rows, int position) {
        return ((TextView) SupervisionTerminalJobTest.boundRow(rows, position).findViewById(R.id.item_intebd_track_tvD)).getText().toString();
    }

    @Test
    public void listsOpenAndClosedTracksAndClosesOneProblem() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        Intent open = trackingCell(home);
        assertEquals(SuperintendTrackingFragment.class, open.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        SuperintendTrackingFragment tracking = (SuperintendTrackingFragment) SupervisionTerminalJobTest.open(open);
        RecyclerView running = tracking.getView().findViewById(R.id.f_release_task_list);
        RecyclerView closed = tracking.getView().findViewById(R.id.f_release_task_endList);
        // Waiting for a count above one lets the asynchronous load arrive; getData below then
        // holds only the data rows, one track here.
        SessionFlow.waitFor(() -> running.getAdapter().getItemCount() > 1);
        BaseQuickAdapter runningRows = (BaseQuickAdapter) running.getAdapter();
        assertEquals(1, runningRows.getData().size());
        assertEquals("TRK-0001", ((SupervisorTrackEntity) runningRows.getData().get(0)).getGuid());
        assertEquals(1, ((BaseQuickAdapter) closed.getAdapter()).getData().size());

        SupervisionTerminalJobTest.layOut(running);
        // Adapter positions start with the header views, so the header count is the position of
        // the first track row. layOut beforehand gives the list a size so that row has a view
        // holder to click.
        running.findViewHolderForAdapterPosition(runningRows.getHeaderLayoutCount()).itemView.performClick();
        Intent detail = shadowOf(tracking.getActivity()).getNextStartedActivity();
        assertEquals(SuperintendDetailFragment.class, detail.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        SuperintendDetailFragment problems = (SuperintendDetailFragment) SupervisionTerminalJobTest.open(detail);
        RecyclerView rows = problems.getView().findViewById(R.id.f_inspection_detail_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        // Only the tapped problem turns to 已关闭 after menu item 0 of the toolbar is performed,
        // while the other still shows 关闭. The wait covers the round trip to the backend.
        SupervisionTerminalJobTest.boundRow(rows, 0).findViewById(R.id.item_intebd_track_tvD).performClick();
        SupervisionTerminalJobTest.byType(problems.getActivity().getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(0, 0);
        SessionFlow.waitFor(() -> "已关闭".equals(state(rows, 0)));
        assertEquals("已关闭", state(rows, 0));
        assertEquals("关闭", state(rows, 1));

        // A fresh tracking screen loads again from the backend. A count_close of 1 and the closed
        // state of the first problem there show that the close was stored, not just drawn.
        SuperintendTrackingFragment again = (SuperintendTrackingFragment) SupervisionTerminalJobTest.open(trackingCell(home));
        RecyclerView reloaded = again.getView().findViewById(R.id.f_release_task_list);
        SessionFlow.waitFor(() -> reloaded.getAdapter().getItemCount() > 1);
        assertEquals(1, ((SupervisorTrackEntity) ((BaseQuickAdapter) reloaded.getAdapter()).getData().get(0)).getCount_close());
        SupervisionTerminalJobTest.layOut(reloaded);
        reloaded.findViewHolderForAdapterPosition(runningRows.getHeaderLayoutCount()).itemView.performClick();
        SuperintendDetailFragment reopened = (SuperintendDetailFragment) SupervisionTerminalJobTest.open(shadowOf(again.getActivity()).getNextStartedActivity());
        RecyclerView kept = reopened.getView().findViewById(R.id.f_inspection_detail_list);
        assertEquals("已关闭", state(kept, 0));
        assertEquals("关闭", state(kept, 1));

        SupervisionTerminalJobTest.boundRow(kept, 1).findViewById(R.id.item_intebd_track_tvD).performClick();
        // The formatted times taken just before the close and just after the closed detail opens
        // bracket the close time that detail shows.
        String before = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        SupervisionTerminalJobTest.byType(reopened.getActivity().getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(0, 0);
        SessionFlow.waitFor(() -> "已关闭".equals(state(kept, 1)));
        SuperintendTrackingFragment last = (SuperintendTrackingFragment) SupervisionTerminalJobTest.open(trackingCell(home));
        RecyclerView done = last.getView().findViewById(R.id.f_release_task_endList);
        // Closing the last open problem moves the track to the closed list, which then holds two
        // entries: the one listed earlier and this one.
        SessionFlow.waitFor(() -> ((BaseQuickAdapter) done.getAdapter()).getData().size() == 2);
        // Selecting tab 1 shows the closed list; tab 0's title then carries the running count, 0
        // now that no track is open.
        last.mTabLayout.getTabAt(1).select();
        SessionFlow.pump(100);
        assertEquals("进行中 0", last.mTabLayout.getTabAt(0).getText().toString());
        // Data index 1 of the closed list, offset by the header views, is the track closed here.
        int row = ((BaseQuickAdapter) done.getAdapter()).getHeaderLayoutCount() + 1;
        assertEquals("街角便利店", ((TextView) SupervisionTerminalJobTest.boundRow(done, row).findViewById(R.id.item_inspection_track_tvTerminalName)).getText().toString());
        SupervisionTerminalJobTest.layOut(done);
        done.findViewHolderForAdapterPosition(row).itemView.performClick();
        SuperintendDetailFragment closedOne = (SuperintendDetailFragment) SupervisionTerminalJobTest.open(shadowOf(last.getActivity()).getNextStartedActivity());
        assertEquals("已关闭问题列表", ((TextView) closedOne.getView().findViewById(R.id.f_inspection_detail_tvTitleName)).getText().toString());
        String shown = ((TextView) closedOne.getView().findViewById(R.id.f_inspection_detail_tvEndTime)).getText().toString();
        String after = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // "关闭时间 " is five characters, so substring(5) is the close time. With the fixed-width
        // yyyyMMddHHmmss pattern, string order equals time order, so the check passes only if the
        // shown time lies between before and after.
        assertTrue(shown, shown.startsWith("关闭时间 ") && shown.substring(5).compareTo(before) >= 0 && shown.substring(5).compareTo(after) <= 0);
    }
}

/*
 * Exercises the select-all box of the supervision-tracking problem list against a backend whose
 * home page lists one in-progress tracking entry. The test opens the first in-progress task and
 * flags both problems one by one, which must check select-all. It then taps select-all and expects
 * it unchecked and both rows back to 关闭.
 */
package com.zalderio.snowbeer.app.fragment.supervision.superintendtracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The supervision tracking on a stand-in of its own, as SuperintendTrackingJobTest closes these problems. */
@RunWith(RobolectricTestRunner.class)
public class SuperintendSelectAllJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // Starts the backend with a `homePages` answer whose tracking section holds one 进行中 entry
        // with intent JXZ, which the tracking cell opens.
        SessionFlow.startBackend(new String[]{"homePages", "{\"type\":\"D\",\"supervisor_tag\":{\"supervision_track\":[{\"title\":\"进行中\",\"num\":\"1\",\"intent\":\"JXZ\"}]}}"});
    }

    /**
     * Stops the backend after this class's test.
     */
    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** Both open problems flagged one by one check the select-all box; tapping it unflags them again. */
    @Test
    public void selectAllUnflagsProblemsFlaggedOneByOne() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        SuperintendTrackingFragment tracking = (SuperintendTrackingFragment) SupervisionTerminalJobTest.open(SuperintendTrackingJobTest.trackingCell(home));
        RecyclerView running = tracking.getView().findViewById(R.id.f_release_task_list);
        // Waits until the list holds more than its header, then lays it out so holders exist.
        SessionFlow.waitFor(() -> running.getAdapter().getItemCount() > 1);
        SupervisionTerminalJobTest.layOut(running);
        // The first task row sits right after the adapter's header views.
        running.findViewHolderForAdapterPosition(((BaseQuickAdapter) running.getAdapter()).getHeaderLayoutCount()).itemView.performClick();
        SuperintendDetailFragment problems = (SuperintendDetailFragment) SupervisionTerminalJobTest.open(shadowOf(tracking.getActivity()).getNextStartedActivity());
        RecyclerView rows = problems.getView().findViewById(R.id.f_inspection_detail_list);
        // Tapping each row's flag view marks that problem individually.
        SupervisionTerminalJobTest.boundRow(rows, 0).findViewById(R.id.item_intebd_track_tvD).performClick();
        SupervisionTerminalJobTest.boundRow(rows, 1).findViewById(R.id.item_intebd_track_tvD).performClick();
        CheckBox all = problems.getView().findViewById(R.id.f_inspection_detail_All);
        assertTrue(all.isChecked());
        // Tapping select-all while it is checked clears it and unflags both problems.
        all.performClick();
        assertEquals("false 关闭 关闭", all.isChecked() + " " + SuperintendTrackingJobTest.state(rows, 0) + " " + SuperintendTrackingJobTest.state(rows, 1));
        SessionFlow.pump(3000); // what Home started at login ends while the stand-in still answers, lest it upset the next class
    }
}

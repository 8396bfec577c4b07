/*
 * Checks the nearby supervision map on Robolectric with the stub backend. mapAt sets the position
 * given through LocationClient's static latitude and longitude, opens the map, waits for its five
 * terminals and taps the first marker so the bottom panel shows. From a far position, starting is
 * refused with a toast and nothing opens. From a near one, the supervision of T0001 starts as a
 * nearby supervision. The position is static and shared, so the test restores it in a finally
 * block.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.map.OverlayManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** The supervisor's nearby map shows the terminals around him; one within 500 m can be supervised. */
@RunWith(RobolectricTestRunner.class)
public class NearSupervisionMapJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }


    /** Opens the map standing at lat/lon and taps the marker of the first terminal found. */
    private static TerminalNearSupervisorMapFragment2 mapAt(double lat, double lon) throws Exception {
        // The position is set before the map is opened, so the map starts from it.
        LocationClient.latitude = lat;
        LocationClient.longitude = lon;
        TerminalNearSupervisorMapFragment2 map = (TerminalNearSupervisorMapFragment2) open(
                new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalNearSupervisorMapFragment2.class));
        // Reads the fragment's private list of found terminals; waiting on its size sees the load
        // only while the fragment fills this same list.
        List<?> found = (List<?>) SessionFlow.field(map, "supervisionTerminalEntities");
        SessionFlow.waitFor(() -> found.size() == 5);
        assertEquals(5, found.size());
        OverlayManager overlay = (OverlayManager) SessionFlow.field(map, "overlay");
        List<Overlay> markers = (List<Overlay>) SessionFlow.field(overlay, "mOverlayList");
        // Clicks the first marker through the overlay manager's private marker list, as a map tap
        // would, which must show layoutBootom2.
        overlay.onMarkerClick((Marker) markers.get(0));
        SessionFlow.pump(100);
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.layoutBootom2).getVisibility());
        return map;
    }

    @Test
    public void supervisesATerminalOnlyWithinReach() throws Exception {
        // Saves the static position so the finally block puts it back for later tests.
        double lat = LocationClient.latitude, lon = LocationClient.longitude;
        try {
            HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
            assertEquals(TerminalNearSupervisorMapFragment2.class, SessionFlow.tapTile(home, "ZSNFJZDD").getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));

            // From this position the tapped terminal lies out of reach, so starting shows 超出督查范围
            // and starts no screen.
            TerminalNearSupervisorMapFragment2 far = mapAt(39.915119, 116.403963);
            ShadowToast.reset();
            far.getView().findViewById(R.id.btn_start_visit).performClick();
            SessionFlow.pump(100);
            assertEquals("超出督查范围", SessionFlow.lastToast());
            assertNull(shadowOf(far.getActivity()).getNextStartedActivity());

            // From this position it lies within reach; the started supervision carries T0001 and
            // the type SUPERVISIONNEAR.
            TerminalNearSupervisorMapFragment2 near = mapAt(39.9012, 116.4012);
            near.getView().findViewById(R.id.btn_start_visit).performClick();
            SessionFlow.waitFor(() -> shadowOf(near.getActivity()).peekNextStartedActivity() != null);
            Intent started = shadowOf(near.getActivity()).getNextStartedActivity();
            assertEquals(TerminalSupervisionFragment.class, started.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
            SupervisionTerminalEntity chosen = started.getParcelableExtra("KEY_TERMINAL");
            assertEquals("T0001", chosen.getZzddzdbh());
            assertEquals(CompletedTerminalCheckEntity.SUPERVISIONNEAR, chosen.getType());
        } finally {
            LocationClient.latitude = lat;
            LocationClient.longitude = lon;
        }
    }
}

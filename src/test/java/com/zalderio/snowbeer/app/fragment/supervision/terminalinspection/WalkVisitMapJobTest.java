/*
 * Drives a manager from login and data download to the nearby-terminal map and into a walk visit,
 * under Robolectric against a stub backend started once per class. The device position is faked
 * through LocationClient's static latitude and longitude fields, which are saved, set before the
 * map opens and put back at the end. The test waits until the map's overlay manager holds at least
 * four markers, taps the first, and expects the bottom panel and then a visit screen for terminal
 * T0001.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.utils.map.OverlayManager;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** After the download, the manager's nearby map marks the terminals around him and starts a walk-visit from a marker. */
@RunWith(RobolectricTestRunner.class)
public class WalkVisitMapJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // One backend serves every test in the class and is stopped in stop().
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }


    @Test
    public void marksNearbyTerminalsAndStartsAWalkVisitFromOne() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("M001", "Manage#2024");
        SessionFlow.download(home);
        // The home tile's intent must name the map fragment under KEY_FRAGMENT; it is only checked
        // here, and the fragment is opened separately below.
        assertEquals(TerminalCheckOnlineMapFragment2.class, SessionFlow.tapTile(home, "ZSNFJZDG").getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // He stands on 长安街, within 1 km of each seeded terminal: the map marks 城区一组's four, or the five nearby, whichever list answers last.
        double lat = LocationClient.latitude, lon = LocationClient.longitude;
        // These are set before the map is opened, so anything the map reads from LocationClient
        // while it starts gets this point.
        LocationClient.latitude = 39.903;
        LocationClient.longitude = 116.403;
        TerminalCheckOnlineMapFragment2 map = (TerminalCheckOnlineMapFragment2) open(
                new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalCheckOnlineMapFragment2.class));
        // Polls until the private overlay field is set and its mOverlayList holds four or more
        // overlays; both are reached by reflection, and checked exceptions are rethrown unchecked
        // because the lambda cannot throw them.
        SessionFlow.waitFor(() -> {
            try {
                return SessionFlow.field(map, "overlay") != null && ((List<?>) SessionFlow.field(SessionFlow.field(map, "overlay"), "mOverlayList")).size() >= 4;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        OverlayManager overlay = (OverlayManager) SessionFlow.field(map, "overlay");
        List<Overlay> markers = (List<Overlay>) SessionFlow.field(overlay, "mOverlayList");
        assertTrue(markers.size() >= 4);
        // A marker tap is simulated by calling onMarkerClick with the first overlay, which the
        // cast requires to be a Marker; pump lets posted UI work run before the panel's visibility
        // is read.
        overlay.onMarkerClick((Marker) markers.get(0));
        SessionFlow.pump(100);
        assertEquals(View.VISIBLE, map.getView().findViewById(R.id.layoutBootom2).getVisibility());

        map.getView().findViewById(R.id.btn_start_visit).performClick();
        // peek only waits without taking the intent; getNextStartedActivity on the next line takes
        // it.
        SessionFlow.waitFor(() -> shadowOf(map.getActivity()).peekNextStartedActivity() != null);
        Intent visit = shadowOf(map.getActivity()).getNextStartedActivity();
        assertEquals(TerminalCheckFragmentNew.class, visit.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // The started visit carries the tapped terminal as a Parcelable under KEY_TERMINAL.
        assertEquals("T0001", ((SupervisionTerminalEntity) visit.getParcelableExtra("KEY_TERMINAL")).getZzddzdbh());
        LocationClient.latitude = lat;
        LocationClient.longitude = lon;
    }
}

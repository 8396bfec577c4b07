/*
 * Tests the nearby-terminal screens against a backend started once for the class, each test
 * starting from MyTerminalJobTest.loggedInWithTerminals. The list test opens
 * NearbyTerminalListFragment around a fixed point, checks the order of the five terminals, then
 * filters the list by name. The two map tests open NearbyTerminalFragment and read its overlay,
 * nearbyEntities and map fields through SessionFlow.field. One checks that a terminal with only a
 * partner, a name and coordinates gets a marker; the other counts the user's own position marker
 * after the map is moved.
 */
package com.zalderio.snowbeer.app.fragment.sales.nearbyterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;
import com.zalderio.snowbeer.app.utils.map.OverlayManager;

import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The nearby list holds the local terminals around the fix, nearest first. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTerminalListJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void nearbyTerminalsAreSortedByDistance() throws Exception {
        MyTerminalJobTest.loggedInWithTerminals();
        // The list fragment takes its centre as a LatLng under the plain key KEY_PARAM1, not under
        // FragmentParentActivity.KEY_PARAM.
        Intent intent = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, NearbyTerminalListFragment.class)
                .putExtra("KEY_PARAM1", new LatLng(39.9041, 116.4041));
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        BaseQuickAdapter adapter = SessionFlow.adapter(a.getSupportFragmentManager().getFragments().get(0));
        // Five terminals are expected, ordered from the nearest to the centre at 39.9041, 116.4041
        // to the farthest.
        assertEquals(5, adapter.getData().size());
        String[] order = {"T0004", "T0005", "T0003", "T0002", "T0001"};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], ((TerminalEntity) adapter.getData().get(i)).getPartner());
        }

        // A name typed in the search box narrows the list to that terminal.
        ((EditText) a.findViewById(R.id.et_search)).setText("城南");
        // The filter applies after the text change, so the list size is waited on before the
        // single remaining row is checked.
        SessionFlow.waitFor(() -> adapter.getData().size() == 1);
        assertEquals(1, adapter.getData().size());
        assertEquals("T0002", ((TerminalEntity) adapter.getData().get(0)).getPartner());
    }

    @Test
    public void terminalWithoutTypeOrLabelGetsItsMarkerOnTheMap() throws Exception {
        MyTerminalJobTest.loggedInWithTerminals();
        // A terminal on the user's fix whose store type and sales label code are not set.
        TerminalEntity plain = new TerminalEntity();
        plain.setPartner("T0099");
        plain.setNameorg1("街角小店");
        plain.setZzlatitude(String.valueOf(LocationClient.latitude));
        plain.setZzlongitude(String.valueOf(LocationClient.longitude));
        // The terminal is saved synchronously before the map opens, so it is in the data the map
        // loads.
        TerminalHelper.getInstance().saveEntitySync(Collections.singletonList(plain));

        NearbyTerminalFragment map = (NearbyTerminalFragment) MyTerminalJobTest.open(NearbyTerminalFragment.class);
        // The overlay field is set once the markers are built, so its presence is the signal to
        // read the lists.
        SessionFlow.waitFor(() -> SessionFlow.field(map, "overlay") != null);
        OverlayManager overlay = (OverlayManager) SessionFlow.field(map, "overlay");
        List<?> nearby = (List<?>) SessionFlow.field(map, "nearbyEntities");
        // One marker per nearby terminal: the OverlayManager's mOverlayList must be as long as
        // nearbyEntities.
        List<Overlay> markers = (List<Overlay>) SessionFlow.field(overlay, "mOverlayList");
        assertEquals(nearby.size(), markers.size());
        boolean shown = false;
        for (Overlay marker : markers) {
            // Each marker's extra bundle carries an index into nearbyEntities; the |= makes the
            // check pass if any marker points at T0099.
            int index = marker.getExtraInfo().getInt("index");
            shown |= "T0099".equals(((TerminalEntity) nearby.get(index)).getPartner());
        }
        assertTrue(shown);
    }

    @Test
    public void ownPositionStaysOnTheMapAfterADrag() throws Exception {
        MyTerminalJobTest.loggedInWithTerminals();
        NearbyTerminalFragment map = (NearbyTerminalFragment) MyTerminalJobTest.open(NearbyTerminalFragment.class);
        SessionFlow.waitFor(() -> SessionFlow.field(map, "overlay") != null);
        MapView view = (MapView) SessionFlow.field(map, "map");
        // Moving the map's target to 39.9135, 116.4123 acts as the drag in the test name.
        view.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(39.9135, 116.4123)).build()));
        SessionFlow.pump(300);
        // Terminal markers carry their index and centre pins a fixed screen point; the marker left is the user's own position.
        int own = 0;
        // The map's overlays list is read through SessionFlow.field, and positions are compared
        // through their toString forms.
        for (Overlay o : (List<Overlay>) SessionFlow.field(view.getMap(), "overlays")) {
            if (o instanceof Marker && o.getExtraInfo() == null && SessionFlow.field(o, "fixedScreenPosition") == null) {
                assertEquals(new LatLng(LocationClient.latitude, LocationClient.longitude).toString(), ((Marker) o).getPosition().toString());
                own++;
            }
        }
        // Exactly one such marker may remain, and the loop has already checked that it sits at
        // LocationClient's fix.
        assertEquals(1, own);
    }
}

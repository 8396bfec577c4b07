/*
 * Tests TerminalLocationFragment, the map that sets a terminal's coordinates, against a backend
 * started once for the class. Two tests take the TerminalEntity held by the change form's
 * TerminalDetailsMainIfomationFragment, by reflection, and start the map with that entity as its
 * parameter. They call submit() and read the same entity afterwards: one expects LocationClient's
 * fix, the other a point dragged to during a correction. The middle test goes through the real
 * 选择定位 button and follows the corrected coordinates into the change request that
 * TerminalChangeJobTest.submit sends.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** In the change form, the terminal's map position is taken from the current fix. */
@RunWith(RobolectricTestRunner.class)
public class TerminalLocationJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void currentFixBecomesTheTerminalsPosition() throws Exception {
        // As in TerminalFormJobTest, this captures the change request for terminal T0002, which is
        // then launched to reach its main-information fragment.
        Intent change = TerminalDetailsJobTest.clickInMainInfo(1, R.id.f_main_infomation_tvChange);
        FragmentParentActivity form = Robolectric.buildActivity(FragmentParentActivity.class, change).setup().get();
        SessionFlow.pump(300);
        TerminalEntity edited = null;
        // The form's fragments sit in the child FragmentManager of its first fragment; the loop
        // keeps mTerminalEntity from the TerminalDetailsMainIfomationFragment among them.
        for (Fragment c : form.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (c instanceof TerminalDetailsMainIfomationFragment) {
                Field f = TerminalDetailsMainIfomationFragment.class.getDeclaredField("mTerminalEntity");
                f.setAccessible(true);
                edited = (TerminalEntity) f.get(c);
            }
        }
        // The stored latitude is 39.902 before the map opens, so the later check proves the value
        // changed.
        assertEquals("39.902", edited.getZzlatitude());

        // The Intent carries only the fragment class and the entity; the assertions after submit
        // read that same entity, so they rely on the map editing the object passed in.
        Intent intent = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalLocationFragment.class)
                .putExtra(FragmentParentActivity.KEY_PARAM, edited);
        FragmentParentActivity map = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        ((TerminalLocationFragment) map.getSupportFragmentManager().getFragments().get(0)).submit();
        SessionFlow.pump(100);
        SessionFlow.waitFor(map::isFinishing);
        assertTrue(map.isFinishing());
        // Coordinates are kept as strings, so the expected value is the static LocationClient
        // double turned into text by string concatenation.
        assertEquals("" + LocationClient.latitude, edited.getZzlatitude());
        assertEquals("" + LocationClient.longitude, edited.getZzlongitude());
    }

    @Test
    public void correctedPositionIsSentWithTheChangeRequest() throws Throwable {
        FragmentParentActivity a = TerminalChangeJobTest.form();
        // The form's main-information fragment is read from its mainIfomationFragment field
        // through TerminalCreateJobTest.holder.
        Fragment main = (Fragment) TerminalCreateJobTest.holder(a.getSupportFragmentManager().getFragments().get(0), "mainIfomationFragment");
        // The last click time is reset to 0 just before the 选择定位 click, as is also done before the
        // label button in TerminalLabelJobTest.
        TimeUtil.setLastClickTime(0);
        SessionFlow.withText(main.getView(), "选择定位").performClick();
        // The map activity started by the button is awaited, then launched with its own Intent.
        SessionFlow.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        FragmentParentActivity map = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        SessionFlow.pump(300);
        // The two clicks on f_location_tv_correction bracket the map move to 39.9135, 116.4123,
        // and that moved point is what submit should take.
        map.findViewById(R.id.f_location_tv_correction).performClick();
        SessionFlow.pump(100);
        ((MapView) map.findViewById(R.id.mapview)).getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(39.9135, 116.4123)).build()));
        SessionFlow.pump(100);
        map.findViewById(R.id.f_location_tv_correction).performClick();
        SessionFlow.pump(100);
        ((TerminalLocationFragment) map.getSupportFragmentManager().getFragments().get(0)).submit();
        // After the map finishes, the newest dialog is confirmed with its positive button before
        // the form is submitted.
        SessionFlow.waitFor(map::isFinishing);
        SessionFlow.pump(100);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // TerminalChangeJobTest.submit sends the change with a name and a reason and returns the
        // sent bodies. The first body's cs_terapplication map carries the corrected point as the
        // strings 39.9135 and 116.4123.
        List<Map<String, Object>> sent = TerminalChangeJobTest.submit(a, "老街餐馆", "挪了位置");
        Map<?, ?> request = (Map<?, ?>) sent.get(0).get("cs_terapplication");
        assertEquals("39.9135", request.get("zzlatitude"));
        assertEquals("116.4123", request.get("zzlongitude"));
    }

    /** A location fix arriving while the map is dragged for a correction keeps the point dragged to. */
    @Test
    public void aFixDuringACorrectionKeepsTheDraggedPoint() throws Throwable {
        Intent change = TerminalDetailsJobTest.clickInMainInfo(1, R.id.f_main_infomation_tvChange);
        FragmentParentActivity form = Robolectric.buildActivity(FragmentParentActivity.class, change).setup().get();
        SessionFlow.pump(300);
        TerminalEntity edited = null;
        for (Fragment c : form.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (c instanceof TerminalDetailsMainIfomationFragment) {
                Field f = TerminalDetailsMainIfomationFragment.class.getDeclaredField("mTerminalEntity");
                f.setAccessible(true);
                edited = (TerminalEntity) f.get(c);
            }
        }
        Intent intent = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalLocationFragment.class)
                .putExtra(FragmentParentActivity.KEY_PARAM, edited);
        FragmentParentActivity map = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        map.findViewById(R.id.f_location_tv_correction).performClick();
        SessionFlow.pump(100);
        ((MapView) map.findViewById(R.id.mapview)).getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(39.9135, 116.4123)).build()));
        // f_location_iv_location is pressed while the correction is still open, between the drag
        // and the second correction click.
        map.findViewById(R.id.f_location_iv_location).performClick();
        SessionFlow.pump(100);
        map.findViewById(R.id.f_location_tv_correction).performClick();
        SessionFlow.pump(100);
        ((TerminalLocationFragment) map.getSupportFragmentManager().getFragments().get(0)).submit();
        SessionFlow.waitFor(map::isFinishing);
        SessionFlow.pump(100);
        // The dragged point, not LocationClient's fix, ends up in the entity after the location
        // press.
        assertEquals("39.9135", edited.getZzlatitude());
        assertEquals("116.4123", edited.getZzlongitude());
    }
}

package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.baidu.location.LocationClient;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 24: in the change form, the terminal's map position is taken from the current fix. */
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
        assertEquals("39.902", edited.getZzlatitude());

        Intent intent = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalLocationFragment.class)
                .putExtra(FragmentParentActivity.KEY_PARAM, edited);
        FragmentParentActivity map = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        ((TerminalLocationFragment) map.getSupportFragmentManager().getFragments().get(0)).submit();
        SessionFlow.pump(100);
        SessionFlow.waitFor(map::isFinishing);
        assertTrue(map.isFinishing());
        assertEquals("" + LocationClient.latitude, edited.getZzlatitude());
        assertEquals("" + LocationClient.longitude, edited.getZzlongitude());
    }
}

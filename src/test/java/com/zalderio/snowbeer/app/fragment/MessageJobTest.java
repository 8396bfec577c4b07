package com.zalderio.snowbeer.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 107: the Message tab's work-circle feeds. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void messageTabShowsTheWorkCircleFeeds() throws Exception {
        HomeActivity home = MineJobTest.home("S001", "Sales#2024");
        View tab = MineJobTest.find(home, MessageFragment.class).getView();
        TabLayout tabs = tab.findViewById(R.id.tab_message);
        assertTrue(tabs.getTabCount() >= 5);
        assertEquals(tabs.getTabCount(), MineJobTest.find(home, MessageFragment.class).getChildFragmentManager().getFragments().size());
    }
}

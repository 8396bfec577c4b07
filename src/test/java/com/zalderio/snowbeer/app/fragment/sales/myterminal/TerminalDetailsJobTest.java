package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 21: a row's details button fetches the terminal's record and opens its details. */
@RunWith(RobolectricTestRunner.class)
public class TerminalDetailsJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** My terminals → the row's details button: the intent that opens the details screen. */
    public static Intent detailsIntent(int row) throws Exception {
        MyTerminalJobTest.loggedInWithTerminals();
        MyTerminalFragment f = (MyTerminalFragment) MyTerminalJobTest.open(MyTerminalFragment.class);
        BaseQuickAdapter a = SessionFlow.adapter(f);
        SessionFlow.waitFor(() -> a.getData().size() > row);
        Field l = BaseQuickAdapter.class.getDeclaredField("mOnItemChildClickListener");
        l.setAccessible(true);
        View button = new View(f.getActivity());
        button.setId(R.id.btn_terminal_details);
        TimeUtil.setLastClickTime(0);
        ((BaseQuickAdapter.OnItemChildClickListener) l.get(a)).onItemChildClick(a, button, row);
        SessionFlow.waitFor(() -> shadowOf(f.getActivity()).peekNextStartedActivity() != null);
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    /** The details screen's main information tab, with the screen opened from row. */
    public static TerminalDetailsMainIfomationFragment mainInfo(int row) throws Exception {
        FragmentParentActivity details = Robolectric.buildActivity(FragmentParentActivity.class, detailsIntent(row)).setup().get();
        SessionFlow.pump(300);
        for (Fragment c : details.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (c instanceof TerminalDetailsMainIfomationFragment) {
                return (TerminalDetailsMainIfomationFragment) c;
            }
        }
        throw new AssertionError("no main information tab");
    }

    /** Clicks a button of the main information tab and returns the screen it starts. */
    public static Intent clickInMainInfo(int row, int id) throws Exception {
        TerminalDetailsMainIfomationFragment main = mainInfo(row);
        main.getView().findViewById(id).performClick();
        SessionFlow.waitFor(() -> shadowOf(main.getActivity()).peekNextStartedActivity() != null);
        return shadowOf(main.getActivity()).getNextStartedActivity();
    }

    @Test
    public void detailsButtonOpensTheTerminalDetails() throws Exception {
        Intent next = detailsIntent(1);
        assertEquals(AllTerminalTypeNewFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        Bundle param = next.getBundleExtra(FragmentParentActivity.KEY_PARAM);
        TerminalEntity shown = param.getParcelable("KEY_TERMINAL");
        assertEquals("T0002", shown.getPartner());
        assertEquals("T0002", mainInfo(1).getArguments().getBundle("KEY_BUNDLE").<TerminalEntity>getParcelable("KEY_TERMINAL").getPartner());
    }

    /** Job 20's key persons: after the base data download, the details' 业务对接人 tab has the configured contact rows. */
    @Test
    public void keyPersonTabShowsTheConfiguredContactRows() throws Exception {
        Intent details = detailsIntent(2);
        SessionFlow.withText(DownloadJobTest.home().getWindow().getDecorView(), "下载").performClick();
        SessionFlow.waitFor(() -> !VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNS_SFA_XXHD",
                TerminalHelper.getInstance().queryTerminal("T0003")).isEmpty());
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, details).setup().get();
        SessionFlow.pump(300);
        for (Fragment c : a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (c instanceof TerminalDetailsKeyPersonFragment) {
                for (int name : new int[]{R.string.ztjcrxm, R.string.ztjcrdh, R.string.cgglr}) {
                    assertNotNull(a.getString(name), SessionFlow.byText(c.getView(), a.getString(name)));
                }
                return;
            }
        }
        throw new AssertionError("no key person tab");
    }
}

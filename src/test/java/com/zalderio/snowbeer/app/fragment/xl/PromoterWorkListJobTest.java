package com.zalderio.snowbeer.app.fragment.xl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 100: the promoter assistant opens the day's schedule and attendance of all promoters from Home. */
@RunWith(RobolectricTestRunner.class)
public class PromoterWorkListJobTest {

    @After
    public void stop() {
        Server.stop();
    }

    static PromoterWorkListFragment openFromHome() throws Exception {
        HomeActivity home = SessionFlow.home("C001", "Promo#2024");
        SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_13).findViewById(R.id.tv_item_more).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PromoterWorkListFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity parent = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        for (Fragment f : parent.getSupportFragmentManager().getFragments()) {
            if (f instanceof PromoterWorkListFragment) {
                return (PromoterWorkListFragment) f;
            }
        }
        throw new AssertionError("no schedule list");
    }

    @Test
    public void eachPromoterShowsTheDaysSlotsAndHours() throws Exception {
        SessionFlow.startBackend();
        PromoterWorkListFragment fragment = openFromHome();
        SessionFlow.waitFor(() -> fragment.mAdapter != null && fragment.mAdapter.getData().size() >= 2);
        List<PromoterWorkEntity> rows = fragment.mAdapter.getData();
        assertEquals(2, rows.size());
        for (PromoterWorkEntity row : rows) {
            if ("9000000101".equals(row.getUser_bp())) {
                assertEquals("钱促销", row.getUser_name());
                assertEquals(2, row.getBeans().size());
                assertEquals("7.5", row.getDuration());
            } else {
                assertEquals("9000000102", row.getUser_bp());
                assertEquals("9.0", row.getDuration());
            }
        }
        // The 是否排班 filter drops down with its three choices, each row tall enough to tap.
        fragment.getView().findViewById(R.id.ll_default_sort).performClick();
        SessionFlow.pump(50);
        android.view.View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String choice : new String[]{"是否排班", "是", "否"}) {
            assertTrue(choice, SessionFlow.withText(pop, choice).getHeight() >= 40 * pop.getResources().getDisplayMetrics().density);
        }
    }

    @Test
    public void anEmptyDayIsReported() throws Exception {
        SessionFlow.startBackend();
        PromoterWorkListFragment list = openFromHome();
        SessionFlow.waitFor(() -> list.mAdapter != null && list.mAdapter.getData().size() >= 2);
        TimeUtil.setLastClickTime(0);
        list.getView().findViewById(R.id.f_promoter_imvAddDay).performClick();
        SessionFlow.waitFor(() -> "排班数据为空！".equals(SessionFlow.lastToast()));
        assertEquals("排班数据为空！", SessionFlow.lastToast());
    }
}

/*
 * Robolectric tests of the promoter schedule list reached from Home. Each test starts the stubbed
 * backend, sometimes with extra schedule or promoter records, then logs in through SessionFlow. It
 * taps "more" on the Home row of type TYPE_13 and builds the FragmentParentActivity from the
 * intent that tap starts. It waits until the fragment's adapter holds rows before asserting on
 * them. The server is stopped after every test, so each test must start its own backend before
 * opening Home.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The promoter assistant opens the day's schedule and attendance of all promoters from Home. */
@RunWith(RobolectricTestRunner.class)
public class PromoterWorkListJobTest {

    /**
     * Runs after every test, so each test's startBackend begins from a stopped server; the backend
     * is started per test because two tests seed different extra records.
     */
    @After
    public void stop() {
        Server.stop();
    }

    /**
     * Logs in as C001 and opens the list; use the other overload when the Home screen itself must
     * be checked first.
     */
    static PromoterWorkListFragment openFromHome() throws Exception {
        return openFromHome(SessionFlow.home("C001", "Promo#2024"));
    }

    /**
     * The tap must be the next activity start recorded on home, since getNextStartedActivity
     * returns that one. The fragment class travels as a serializable extra under KEY_FRAGMENT and
     * is checked before the parent is built, so a wrong destination fails at this point.
     */
    static PromoterWorkListFragment openFromHome(HomeActivity home) throws Exception {
        SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_13).findViewById(R.id.tv_item_more).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PromoterWorkListFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // setup() takes the parent through create, start and resume, so its fragment is attached
        // and appears in getFragments.
        FragmentParentActivity parent = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        for (Fragment f : parent.getSupportFragmentManager().getFragments()) {
            if (f instanceof PromoterWorkListFragment) {
                return (PromoterWorkListFragment) f;
            }
        }
        // Reached only when the parent hosts no PromoterWorkListFragment.
        throw new AssertionError("no schedule list");
    }

    @Test
    public void eachPromoterShowsTheDaysSlotsAndHours() throws Exception {
        SessionFlow.startBackend();
        PromoterWorkListFragment fragment = openFromHome();
        // Rows arrive asynchronously; the wait polls until the adapter exists and holds the two
        // seeded promoters.
        SessionFlow.waitFor(() -> fragment.mAdapter != null && fragment.mAdapter.getData().size() >= 2);
        List<PromoterWorkEntity> rows = fragment.mAdapter.getData();
        // Exactly two rows, so the else branch can treat every row other than 9000000101 as
        // 9000000102.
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
        // Lets the click's popup be shown before it is read.
        SessionFlow.pump(50);
        android.view.View pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String choice : new String[]{"是否排班", "是", "否"}) {
            // Heights are compared in pixels: 40 dp times density, e.g. 40 px at density 1.0 and
            // 80 px at 2.0.
            assertTrue(choice, SessionFlow.withText(pop, choice).getHeight() >= 40 * pop.getResources().getDisplayMetrics().density);
        }
    }

    /** 吴新促 came 20 minutes late to his slot under way (begun 25 minutes ago); his first listed slot, tonight, has not begun. */
    @Test
    public void aPromoterLateOnHisSecondSlotReadsAbnormal() throws Exception {
        // Times are written as HH:mm:ss, the form used by the schedule records.
        DateTimeFormatter hms = DateTimeFormatter.ofPattern("HH:mm:ss");
        LocalTime now = LocalTime.now();
        // LocalTime wraps past midnight, so at 00:10 minusMinutes(25) would give 23:45, a slot
        // still to come; before 00:25 the start is pinned to 00:00 instead.
        LocalTime begun = now.isBefore(LocalTime.of(0, 25)) ? LocalTime.MIN : now.minusMinutes(25);
        // 吴新促 joins 8000000004's promoters; both his slots are 孙促销's seeded record made his.
        JsonObject late = new JsonParser().parse(new FileReader("stubs/backend/data/promoterSchedules.json")).getAsJsonArray().get(2).getAsJsonObject();
        // Flat key/value pairs stepped two at a time. The actual start is begun plus 20 minutes
        // with status_in "20", which makes this slot the late one.
        String[] lateFields = {"guid", "S-0005", "user_bp", "9000000103", "user_name", "吴新促", "plan_start_time", begun.format(hms), "plan_end_time", "23:58:59",
                "actl_start_date", "{today}", "actl_start_time", begun.plusMinutes(20).format(hms), "status_in", "20", "duration", "3"};
        for (int i = 0; i < lateFields.length; i += 2) {
            late.addProperty(lateFields[i], lateFields[i + 1]);
        }
        // deepCopy keeps the edits below from touching late, while the copy keeps his user_bp and
        // name.
        JsonObject tonight = late.deepCopy();
        // The copy starts at 23:59:00 with zeroed actual date and time and an empty status, so it
        // has not begun.
        String[] tonightFields = {"guid", "S-0004", "plan_start_time", "23:59:00", "plan_end_time", "23:59:59", "actl_start_date", "0000-00-00", "actl_start_time", "00:00:00", "status_in", "", "duration", "1"};
        for (int i = 0; i < tonightFields.length; i += 2) {
            tonight.addProperty(tonightFields[i], tonightFields[i + 1]);
        }
        // Each array pairs a record kind with its JSON: the two slots, plus a taskPersons entry
        // that lists 9000000103 as a promoter.
        SessionFlow.startBackend(new String[]{"promoterSchedules", late.toString()}, new String[]{"promoterSchedules", tonight.toString()},
                new String[]{"taskPersons", "{\"et_sub\": [{\"userbp\": \"9000000103\", \"username\": \"C103\", \"usertxt\": \"吴新促\", \"zposition\": \"ZCXY\", \"zposition_txt\": \"促销员\","
                        + " \"zorg1\": \"O50001001\", \"zorg2\": \"O50001101\", \"zorg3\": \"O50001111\", \"zorg_desc\": \"城区一站\", \"phone\": \"13800000103\", \"isfull\": \"X\"}]}"});
        // Home is opened before the list so that its TYPE_13 summary can be read.
        HomeActivity home = SessionFlow.home("C001", "Promo#2024");
        // Whitespace is collapsed so line breaks inside the summary cell compare as single spaces.
        assertEquals("1 今日迟到", EnergizeJobTest.text(((ViewGroup) SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_13)
                .findViewById(R.id.ll_item)).getChildAt(0)).trim().replaceAll("\\s+", " "));
        PromoterWorkListFragment list = openFromHome(home);
        SessionFlow.waitFor(() -> list.mAdapter != null && list.mAdapter.getData().size() >= 3);
        // Row order is not fixed, so the row is found by name; the loop fails with an index error
        // if the name is absent.
        int row = 0;
        while (!"吴新促".equals(((PromoterWorkEntity) list.mAdapter.getData().get(row)).getUser_name())) {
            row++;
        }
        TextView state = SupervisionTerminalJobTest.boundRow(list.getView().findViewById(R.id.f_promoter_list), row).findViewById(R.id.item_promoter_tvState);
        // Text and visibility are joined into one string so that a failure shows both.
        assertEquals("异常 true", state.getText() + " " + (state.getVisibility() == View.VISIBLE));
    }

    /** 周新促 has no slot today: with the promoters read from the server, he is listed too, unscheduled and full-time. */
    @Test
    public void aPromoterWithoutSlotsIsListedUnscheduled() throws Exception {
        // Only a promoter record is seeded, with no schedule, so he can appear only through the
        // server's promoter list.
        SessionFlow.startBackend(new String[]{"taskPersons", "{\"et_sub\": [{\"userbp\": \"9000000104\", \"username\": \"C104\", \"usertxt\": \"周新促\", \"zposition\": \"ZCXY\","
                + " \"zposition_txt\": \"促销员\", \"zorg1\": \"O50001001\", \"zorg2\": \"O50001101\", \"zorg3\": \"O50001111\", \"zorg_desc\": \"城区一站\", \"isfull\": \"X\"}]}"});
        PromoterWorkListFragment list = openFromHome();
        SessionFlow.waitFor(() -> list.mAdapter != null && list.mAdapter.getData().size() >= 3);
        // The unscheduled promoter is expected last, after the two scheduled ones, with status -1
        // and isfull X.
        PromoterWorkEntity last = (PromoterWorkEntity) list.mAdapter.getData().get(list.mAdapter.getData().size() - 1);
        assertEquals("3 9000000104 周新促 -1 X", list.mAdapter.getData().size() + " " + last.getUser_bp() + " " + last.getUser_name() + " " + last.getStatus() + " " + last.getIsfull());
    }

    @Test
    public void anEmptyDayIsReported() throws Exception {
        SessionFlow.startBackend();
        PromoterWorkListFragment list = openFromHome();
        SessionFlow.waitFor(() -> list.mAdapter != null && list.mAdapter.getData().size() >= 2);
        // Clears the recorded last-click time so the tap below is not measured against an earlier
        // click.
        TimeUtil.setLastClickTime(0);
        list.getView().findViewById(R.id.f_promoter_imvAddDay).performClick();
        // The toast is shown asynchronously, so the test waits for it before asserting.
        SessionFlow.waitFor(() -> "排班数据为空！".equals(SessionFlow.lastToast()));
        assertEquals("排班数据为空！", SessionFlow.lastToast());
    }
}

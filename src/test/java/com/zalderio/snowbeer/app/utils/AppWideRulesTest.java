/*
 * Checks three helpers every screen relies on: ResponseJson.isOk on decoded replies, TimeUtil date
 * arithmetic, and IntentBuilder opening a fragment inside FragmentParentActivity with its extras.
 */
package com.zalderio.snowbeer.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.fragment.mine.AboutFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules every screen rests on: the reply code, the calendar arithmetic, and how a screen is opened. */
@RunWith(RobolectricTestRunner.class)
public class AppWideRulesTest {

    @Test
    public void aReplyIsOkOnlyWithCode200() {
        // isOk depends only on errcode. 1101 is the code the backend's gateway uses for business
        // errors.
        assertTrue(GsonUtil.fromJson("{\"errcode\":200,\"data\":\"x\"}", ResponseJson.class).isOk());
        assertFalse(GsonUtil.fromJson("{\"errcode\":1101,\"msg\":\"wrong\"}", ResponseJson.class).isOk());
    }

    @Test
    public void datesFollowTheCalendar() {
        // February ends on day 29 in leap year 2024 and on day 28 in 2023.
        assertEquals("2024-02-29", TimeUtil.getEndDate(2024, 2));
        assertEquals("2023-02-28", TimeUtil.getEndDate(2023, 2));
        // Weeks run Monday to Sunday: Sunday 2024-12-15 maps back to Monday 12-09, and 12-09
        // forward to 12-15.
        assertEquals("2024-12-09", TimeUtil.getWeekStart("2024-12-15"));
        assertEquals("2024-12-15", TimeUtil.getWeekEnd("2024-12-09"));
        // The next day rolls both month and year.
        assertEquals("2025-01-01", TimeUtil.getSpecifiedDayAfter("2024-12-31"));
    }

    @Test
    public void intentBuilderOpensTheFragmentInTheParentWithItsExtras() {
        FragmentParentActivity from = Robolectric.buildActivity(FragmentParentActivity.class).setup().get();
        IntentBuilder.Builder().putExtra(FragmentParentActivity.KEY_PARAM, "T1").startParentActivity(from, AboutFragment.class, false);
        // Robolectric records the started intent instead of launching it, so the test builds the
        // second activity from that intent itself.
        Intent started = shadowOf(from).getNextStartedActivity();
        FragmentParentActivity host = Robolectric.buildActivity(FragmentParentActivity.class, started).setup().get();

        Fragment shown = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof AboutFragment);
        assertEquals("T1", shown.getActivity().getIntent().getStringExtra(FragmentParentActivity.KEY_PARAM));
        // frame_holder is absent, so the fragment sits directly in android.R.id.content.
        assertEquals(null, host.findViewById(R.id.frame_holder));
    }
}

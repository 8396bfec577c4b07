package com.zalderio.snowbeer.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.CityEntity;
import com.zalderio.snowbeer.app.db.utils.CreDbUtils;
import com.zalderio.snowbeer.app.fragment.mine.UpdatePasswordFragment;
import com.zalderio.snowbeer.app.fragment.mine.ValidatePasswordFragment;
import com.zalderio.snowbeer.app.widget.SnowPasswordEditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** Jobs 111 and 113: the Mine tab's profile and cache clearing. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    static HomeActivity home(String account, String password) throws Exception {
        Intent next = SessionFlow.logIn(SessionFlow.openLogin(), account, password);
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    static FragmentParentActivity open(Activity from, Class<?> expected) {
        Intent next = nextScreen(from);
        assertEquals(expected, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        return Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
    }

    static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View byText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = byText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void profileShowsTheUserAndRoles() throws Exception {
        HomeActivity home = home("S001", "Sales#2024");
        View mine = find(home, PersonalFragment.class).getView();
        assertEquals("S001", ((TextView) mine.findViewById(R.id.tv_user_account)).getText().toString());
        assertTrue(((TextView) mine.findViewById(R.id.tv_user_permissions)).getText().toString()
                .contains(home.getString(R.string.text_sales_assistant)));
        assertTrue(((TextView) mine.findViewById(R.id.tv_user_nick)).getText().length() > 0);
    }

    @Test
    public void clearCacheEmptiesTheLocalTables() throws Exception {
        HomeActivity home = home("S001", "Sales#2024");
        CityEntity city = new CityEntity();
        CreDbUtils.getDaoSession().getCityEntityDao().insert(city);
        assertEquals(1, CreDbUtils.getDaoSession().getCityEntityDao().count());
        View mine = find(home, PersonalFragment.class).getView();
        ShadowToast.reset();
        tap(mine.findViewById(R.id.linear_cache));
        byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.text_cache)).performClick();
        SessionFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.clear_sucess), SessionFlow.lastToast());
        assertEquals("0.00M", ((TextView) mine.findViewById(R.id.tv_cache)).getText().toString());
        assertEquals(0, CreDbUtils.getDaoSession().getCityEntityDao().count());
    }
}

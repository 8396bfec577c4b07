package com.zalderio.snowbeer.app.fragment.sales.contract;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;

/** Test steps the jobs of the contracts/protocols part share: log in, tap a Home tile, open what it starts. */
public final class TileJobFlow {
    private TileJobFlow() {
    }

    /** Logs S001 in with the seed terminals downloaded, taps the Home tile and opens the screen it starts. */
    public static Fragment fromTile(String code) throws Exception {
        return fromTile(code, home -> {
        });
    }

    /** A step run on Home before the tile is tapped. */
    public interface Step {
        void accept(HomeActivity home) throws Exception;
    }

    /** As fromTile, running the given step on Home (e.g. a base-data download) before the tap. */
    public static Fragment fromTile(String code, Step first) throws Exception {
        SessionFlow.grantPermissions();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, SessionFlow.logIn(SessionFlow.openLogin(), "S001", "Sales#2024")).setup().get();
        MyTerminalJobTest.savedTerminals();
        SessionFlow.pump(1500);
        first.accept(home);
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        return open(SessionFlow.tapTile(home, code));
    }

    /** Hosts the fragment an intent names, as FragmentParentActivity does. */
    public static Fragment open(Intent intent) throws Exception {
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        return a.getSupportFragmentManager().getFragments().get(0);
    }

    /** Opens the next screen the fragment's activity started. */
    public static Fragment next(Fragment from) throws Exception {
        SessionFlow.waitFor(() -> shadowOf(from.getActivity()).peekNextStartedActivity() != null);
        return open(shadowOf(from.getActivity()).getNextStartedActivity());
    }

}

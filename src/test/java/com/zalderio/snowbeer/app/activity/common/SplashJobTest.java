/*
 * Checks where the splash screen leads, against the local Server started from the unchanged seed.
 * Without a cached user the splash starts the login screen after its timer; once S001 has logged
 * in, a new splash goes to Home at once and finishes itself.
 */
package com.zalderio.snowbeer.app.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.activity.HomeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.Server;

/** The start goes to the login screen without a cached user, and straight Home with one. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void splashOpensLoginWithoutACachedUserAndHomeWithOne() throws Exception {
        // Granting the requested permissions up front lets the splash continue to its timer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A zero loadtime, as SessionFlow.openLogin also sets, before the splash runs.
        SPUtils.getInstance().put("loadtime", 0L);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 700 ms of main-looper time passes the splash's 600 ms delay.
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        SessionFlow.logIn(SessionFlow.openLogin(), "S001", "Sales#2024");
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Unlike the first splash, no looper time is advanced here: with a cached user, Home is
        // already started by the time setup returns.
        assertEquals(HomeActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}

/*
 * Puts a version 6.6.0 record for the app's package first in the version list and checks that
 * opening the login screen brings up the update dialog titled with that version.
 */
package com.zalderio.snowbeer.app.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.zalderio.snowbeer.app.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** A newer version in the list offers the update dialog on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // The download URL points at the same port 8765 as the Server; isForcedUpdate is 0.
        SessionFlow.startBackend(new String[]{"appVersions", "{\"appType\":\"3\",\"packageName\":\"com.zalderio.snowbeer.app\",\"appVersion\":\"6.6.0\","
                + "\"url\":\"http://127.0.0.1:8765/apk/snowbeer-6.6.0.apk\",\"appFileName\":\"snowbeer-6.6.0.apk\",\"isForcedUpdate\":\"0\",\"appDesc\":\"new\",\"id\":\"2\"}"});
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void newerVersionOpensTheUpdateDialog() throws Exception {
        SessionFlow.openLogin();
        // The dialog appears only once the version request is answered, so the looper is pumped
        // until one exists.
        SessionFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The title is the literal prefix followed by the appVersion from the added record.
        assertEquals("新版本！6.6.0", ((TextView) dialog.findViewById(R.id.tv_alert_title)).getText().toString());
    }
}

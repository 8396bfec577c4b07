/*
 * Runs as a JUnit test under Robolectric. It starts the backend Server, grants the listed
 * permissions and resolves the app's launcher activity, then walks from screen to screen. Each
 * activity is built through setup, the main looper is advanced two seconds so delayed main-thread
 * work can run, and the window is drawn to a PNG. The next activity the app asked to start then
 * becomes the next screen. The loop stops when no further start is recorded or after ten screens,
 * and the server is stopped in finally even if a step fails.
 */
package com.zalderio.snowbeer.app;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Server;

/**
 * Starts the program in its host, Robolectric: the backend stand-in on 127.0.0.1:8765, then the
 * manifest's launcher activity the way Android starts it, then each activity it goes on to, with a
 * PNG of each screen in target/screens/. The device's user grants the runtime permissions asked for.
 * Run: mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Server.start(Server.DEFAULT_PORT);
        try {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            // setClassName turns the resolved launcher name into the component the loop reads
            // back; if the manifest has no launcher activity, launcher is null and this line
            // fails.
            intent.setClassName(app, launcher.activityInfo.name);
            for (int screen = 1; intent != null && screen <= 10; screen++) {
                // The class is loaded by name so any started activity can be built; asSubclass
                // throws ClassCastException if the component is not an Activity.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // setup runs create, start, postCreate, resume and visible, so the window is
                // attached and laid out before it is drawn.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                // Advances the paused main looper's clock by two seconds, running posted and
                // delayed tasks that fall due within that time.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                // Files are named by screen order and simple class name, such as
                // 3-SomeActivity.png for the third screen.
                save(activity, screen + "-" + type.getSimpleName());
                // Returns an intent the app has started and not yet been handed, or null, which
                // ends the loop; only one is followed per screen.
                intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            Server.stop();
        }
    }

    private static void save(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Clamped to at least 1x1 because createBitmap rejects zero sizes, which a decor view that
        // was never laid out would report.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("screen: " + out);
    }
}

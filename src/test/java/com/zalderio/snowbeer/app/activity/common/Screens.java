/*
 * Saves PNG snapshots of the app's screens for visual inspection, and does nothing unless the
 * screens system property is set. The lifecycle callbacks keep RESUMED holding the activities
 * currently resumed. shot, which SessionFlow.waitFor calls after each wait, draws each laid-out
 * resumed activity, paints the windows attached to it on top, and writes a file only if the
 * pixels' hash differs from the last one stored for that test and activity.
 */
package com.zalderio.snowbeer.app.activity.common;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * With -Dscreens=DIR (and -Drobolectric.graphicsMode=NATIVE) the job tests save a PNG of each resumed
 * screen (720×1280, robolectric.properties) whenever it changed, under DIR/TestClass.method/, to be looked at.
 * Pop-ups and dialogs shown over a screen (windows of their own) are drawn onto it where the window manager puts them.
 */
public final class Screens implements Application.ActivityLifecycleCallbacks {
    /**
     * Read once at class load; null switches every method off.
     */
    private static final String DIR = System.getProperty("screens");
    /**
     * Static, so it outlives each Application; watch clears it when a new one registers.
     */
    private static final List<Activity> RESUMED = new ArrayList<>();
    /**
     * Keyed by test name plus activity, valued by the pixel array's hash.
     */
    private static final Map<String, Integer> LAST = new HashMap<>();
    /**
     * Never reset, so file numbers keep rising across the whole run; %03d pads them, e.g. 7
     * becomes 007.
     */
    private static int count;

    private Screens() {
    }

    /** Called by the test Application: follows the activities. */
    public static void watch(Application app) {
        // Registration only when enabled keeps the callbacks off plain test runs.
        if (DIR != null) {
            RESUMED.clear();
            app.registerActivityLifecycleCallbacks(new Screens());
        }
    }

    /** Saves each resumed screen that looks different from its last PNG. */
    public static void shot() {
        if (DIR == null) {
            return;
        }
        // Frames run innermost first and each match overwrites test, so the outermost class ending
        // in Test or StartApp wins, e.g. LoginJobTest.offlineLoginNeedsTheCachedAccount; start is
        // kept when none matches.
        String test = "start";
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (e.getClassName().endsWith("Test") || e.getClassName().endsWith("StartApp")) {
                test = e.getClassName().substring(e.getClassName().lastIndexOf('.') + 1) + "." + e.getMethodName();
            }
        }
        // Iterating a copy keeps the loop apart from any resume or pause during drawing.
        for (Activity a : new ArrayList<>(RESUMED)) {
            View decor = a.getWindow().getDecorView();
            // A decor not yet laid out has zero width, and createBitmap rejects a zero size.
            if (decor.getWidth() == 0) {
                continue;
            }
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            drawWindowsOver(a, canvas);
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            String key = test + a;
            Integer hash = java.util.Arrays.hashCode(pixels);
            // Map.put returns the previous hash, so one call both stores the new hash and detects
            // an unchanged screen; the first shot compares against null and is always written.
            if (hash.equals(LAST.put(key, hash))) {
                continue;
            }
            String name = a.getClass().getSimpleName();
            // Appends the hosted fragments' names, e.g.
            // FragmentParentActivity-UpdatePasswordFragment.
            if (a instanceof android.support.v4.app.FragmentActivity) {
                for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                    name += "-" + f.getClass().getSimpleName();
                }
            }
            // Gives e.g.
            // DIR/LoginJobTest.weakPasswordForcesTheChangeScreen/012-FragmentParentActivity-UpdatePasswordFragment.png.
            File out = new File(DIR, test + "/" + String.format("%03d", ++count) + "-" + name + ".png");
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Draws the other shown windows whose token is this activity's (its pop-ups and dialogs) at their gravity and offset. */
    private static void drawWindowsOver(Activity a, Canvas canvas) {
        try {
            // WindowManagerGlobal's private mViews and mParams are parallel lists, so index i of
            // one holds the layout params of the view at index i of the other.
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            java.lang.reflect.Field params = global.getClass().getDeclaredField("mParams");
            views.setAccessible(true);
            params.setAccessible(true);
            List<View> shown = new ArrayList<>((List<View>) views.get(global));
            List<WindowManager.LayoutParams> lps = new ArrayList<>((List<WindowManager.LayoutParams>) params.get(global));
            View decor = a.getWindow().getDecorView();
            for (int i = 0; i < shown.size(); i++) {
                View v = shown.get(i);
                WindowManager.LayoutParams lp = lps.get(i);
                // A window counts as over this activity when its token equals the decor's window
                // token or the activity window's own token; the decor itself is skipped because it
                // is already drawn.
                boolean over = lp.token != null && (lp.token == decor.getWindowToken() || lp.token == a.getWindow().getAttributes().token);
                if (v == decor || !over || !v.isShown()) {
                    continue;
                }
                if (v.getWidth() == 0) { // just shown, not laid out by the paused looper yet
                    // Measures against the canvas size, e.g. MATCH_PARENT on a 720-wide canvas
                    // gives exactly 720.
                    v.measure(spec(lp.width, canvas.getWidth()), spec(lp.height, canvas.getHeight()));
                    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                }
                Rect at = new Rect();
                // Places the window the way the window manager does; e.g. CENTER, 400×200 on
                // 720×1280 with x and y 0 gives left 160, top 540.
                Gravity.apply(lp.gravity, v.getWidth(), v.getHeight(), new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), lp.x, lp.y, at);
                // Save and restore undo the translation, so the next window starts from the canvas
                // origin.
                canvas.save();
                canvas.translate(at.left, at.top);
                v.draw(canvas);
                canvas.restore();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A fixed size gives EXACTLY that size; MATCH_PARENT gives EXACTLY the screen; WRAP_CONTENT
     * gives AT_MOST the screen.
     */
    private static int spec(int size, int screen) {
        return size >= 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(screen, size == WindowManager.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume and pause alone keep RESUMED to the screens in front; the remaining callbacks
        // need nothing.
        RESUMED.add(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        RESUMED.remove(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

package com.zalderio.snowbeer.app.activity.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.fragment.downupload.DownLoadFragment;
import com.zalderio.snowbeer.app.fragment.HomeFragment;
import com.zalderio.snowbeer.app.model.HomeNewModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** Drives the app from its start against the backend stand-in on the OPENAPI port. */
public final class SessionFlow {
    private SessionFlow() {
    }

    /** Starts the stand-in on a copy of the seed; each edit is {collection, json record put first}. */
    public static void startBackend(String[]... extra) throws Exception {
        File dir = Files.createTempDirectory("seed").toFile();
        for (File f : new File("stubs/backend/data").listFiles()) {
            Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
        }
        for (String[] e : extra) {
            File f = new File(dir, e[0] + ".json");
            JsonArray all = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
            JsonArray first = new JsonArray();
            first.add(new JsonParser().parse(e[1]).getAsJsonObject());
            first.addAll(all);
            Files.write(f.toPath(), first.toString().getBytes(StandardCharsets.UTF_8));
        }
        System.setProperty("backend.data", dir.getPath());
        Server.start(8765);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        Screens.shot();
    }

    public static void pump(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Splash → (permissions, 600 ms) → Login, with no session left (as a log-out leaves it). */
    public static LoginActivity openLogin() {
        SPUtils.getInstance().put("loadtime", 0L);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(700, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Types the account and password, ticks the agreement and submits; returns the next started intent or null. */
    public static Intent logIn(LoginActivity login, String account, String password) throws InterruptedException {
        ((EditText) login.findViewById(R.id.et_login_ldap)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_pwd)).setText(password);
        if (!login.findViewById(R.id.iv_look).isSelected()) {
            click(login, R.id.ll_look);
        }
        ShadowToast.reset();
        click(login, R.id.btn_login_submit);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    public static String lastToast() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        View v = ShadowToast.getLatestToast().getView();
        return v == null ? ShadowToast.getTextOfLatestToast() : ((TextView) v.findViewById(R.id.tv_toast_msg)).getText().toString();
    }

    /** Grants the camera, phone, storage, phone-state and location permissions the app asks for. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Grants the permissions, logs the user in and returns Home with its pending start-ups drained. */
    public static HomeActivity home(String user, String password) throws Exception {
        grantPermissions();
        Intent intent = logIn(openLogin(), user, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        pump(1500);
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        return home;
    }

    /** Taps 下载 on Home's daily prompt and waits until the user's base-data download has finished. */
    public static void download(HomeActivity home) throws InterruptedException {
        waitFor(() -> withText(home.getWindow().getDecorView(), "下载") != null);
        withText(home.getWindow().getDecorView(), "下载").performClick();
        waitFor(() -> Global.getAppuser().equals(SPUtils.getInstance().getString(DownLoadFragment.APP_USER)));
        pump(300);
    }

    /** The last shown view under v (children searched from the end) showing exactly this text. */
    public static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = withText(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The first view under v (shown or not) showing exactly this text. */
    public static View byText(View v, String text) {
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

    /** Clicks the first view under v showing exactly this text and pumps; false if there is none. */
    public static boolean clickText(View v, String text) throws InterruptedException {
        View hit = byText(v, text);
        if (hit == null) {
            return false;
        }
        hit.performClick();
        pump(100);
        return true;
    }

    /** The screen's list adapter (its mAdapter field, looked up the class chain). */
    public static BaseQuickAdapter adapter(Object fragment) {
        for (Class<?> c = fragment.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField("mAdapter");
                f.setAccessible(true);
                return (BaseQuickAdapter) f.get(fragment);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError("no adapter");
    }

    /** What the in-app camera hands back (result 2335): a small JPEG on disk. */
    public static Intent cameraShot() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        File jpg = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        Files.write(jpg.toPath(), jpeg.toByteArray());
        return new Intent().putExtra("KEY_IMAGE_DATA", jpeg.toByteArray()).putExtra("KEY_IMAGE_PATH", jpg.getPath());
    }

    /** Opens the next screen from started, which must host the expected fragment, and returns that fragment. */
    public static <T extends Fragment> T hosted(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity host = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        pump(300);
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (expected.isInstance(f)) {
                return expected.cast(f);
            }
        }
        throw new AssertionError("not hosted: " + expected);
    }

    /** Taps the item at this position through the adapter's item listener, as a finger does. */
    public static void tap(BaseQuickAdapter adapter, int position) throws Exception {
        Field f = BaseQuickAdapter.class.getDeclaredField("mOnItemClickListener");
        f.setAccessible(true);
        TimeUtil.setLastClickTime(0);
        ((BaseQuickAdapter.OnItemClickListener) f.get(adapter)).onItemClick(adapter, null, position);
        pump(100);
    }

    /** Taps the row's child view with this id through the adapter's child listener. */
    public static void tapChild(BaseQuickAdapter adapter, int position, int id) throws Exception {
        View button = new View(RuntimeEnvironment.getApplication());
        button.setId(id);
        TimeUtil.setLastClickTime(0);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, position);
        pump(100);
    }

    /** Taps the Home tile with this menu code and returns the screen it starts. */
    public static Intent tapTile(HomeActivity home, String code) throws Exception {
        HomeFragment fragment = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            fragment = f instanceof HomeFragment ? (HomeFragment) f : fragment;
        }
        HomeNewAdapter adapter = (HomeNewAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object t = adapter.getData().get(i).t;
            if (t instanceof HomeNewModel.HomeBean && code.equals(((HomeNewModel.HomeBean) t).getFieldName())) {
                tap(adapter, i);
                return shadowOf(home).getNextStartedActivity();
            }
        }
        throw new AssertionError("no tile " + code);
    }

    /** A field's value, found on the object's class or a superclass. */
    public static Object field(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** S001's record from the seed with one more user flag ("et_ctf" key set to X), for startBackend. */
    public static String[] userWithFlag(String key) throws java.io.IOException {
        com.google.gson.JsonObject user = new JsonParser().parse(new java.io.FileReader("stubs/backend/data/users.json")).getAsJsonArray().get(0).getAsJsonObject();
        com.google.gson.JsonObject flag = new com.google.gson.JsonObject();
        flag.addProperty("key", key);
        flag.addProperty("value", "X");
        user.getAsJsonArray("et_ctf").add(flag);
        return new String[]{"users", user.toString()};
    }
}

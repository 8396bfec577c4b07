package com.zalderio.snowbeer.app.activity.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.zalderio.snowbeer.app.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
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
}

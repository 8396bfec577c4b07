/*
 * Drives the Mine tab end to end under Robolectric against one local backend, which is started
 * before the first test and stopped after the last. Each test logs in through the real login flow
 * and builds HomeActivity from the intent that flow returns. It then finds PersonalFragment, taps
 * an entry, and follows the started intent into a FragmentParentActivity that must host the
 * expected fragment. The helpers home, find, nextScreen, open and tap chain together along that
 * path. The helpers backend and stored read the server's private state by reflection, so tests can
 * check what was saved. Gallery serves a one-row media cursor for the photo picker to read.
 */
package com.zalderio.snowbeer.app.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalderio.snowbeer.app.activity.common.UnRegisterFragment;
import com.zalderio.snowbeer.app.fragment.mine.AboutFragment;
import com.zalderio.snowbeer.app.fragment.mine.FeedBackFragment;
import com.zalderio.snowbeer.app.fragment.mine.FeedBackTypeFragment;
import com.zalderio.snowbeer.app.fragment.mine.HelpFragment;
import com.zalderio.snowbeer.app.fragment.mine.HelpListFragment;
import com.zalderio.snowbeer.app.fragment.mine.UpdatePhoneFragment;
import com.zalderio.snowbeer.app.fragment.DevicesLookListFragment;
import com.britevel.cre.frame.config.LibConfig;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.LoginActivity;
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

/** The Mine tab's profile, password, cache, feedback, help documents and account entries. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    /**
     * Runs once before any test, so every test in the class talks to the same backend instance.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    /**
     * Stops the shared backend once every test in the class has finished.
     */
    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so its fragments and views
     * exist when this returns. The intent passed in is whatever logIn returned for these
     * credentials.
     */
    static HomeActivity home(String account, String password) throws Exception {
        Intent next = SessionFlow.logIn(SessionFlow.openLogin(), account, password);
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /**
     * Returns the first fragment in the activity's top-level support fragment list that isInstance
     * of type, so subclasses match too. Nested child fragments are not searched, and null means no
     * match.
     */
    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Pops started intents off the shadow queue until one names an explicit component, skipping
     * implicit ones, and returns null when the queue runs dry. Intents it inspects are consumed,
     * so a later call won't see them again.
     */
    static Intent nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(from).getNextStartedActivity();
        }
        return next;
    }

    /**
     * Asserts that the next explicit intent carries the expected fragment class under
     * KEY_FRAGMENT, then builds and resumes the FragmentParentActivity it describes.
     */
    static FragmentParentActivity open(Activity from, Class<?> expected) {
        Intent next = nextScreen(from);
        assertEquals(expected, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        return Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
    }

    /**
     * Draining the main looper after the click lets posted work such as fragment transactions and
     * startActivity calls run before the test inspects the result.
     */
    static void tap(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void profileShowsTheUserAndRoles() throws Exception {
        HomeActivity home = home("S001", "Sales#2024");
        View mine = find(home, PersonalFragment.class).getView();
        assertEquals("S001", ((TextView) mine.findViewById(R.id.tv_user_account)).getText().toString());
        assertTrue(((TextView) mine.findViewById(R.id.tv_user_permissions)).getText().toString()
                .contains(home.getString(R.string.text_sales_assistant)));
        assertTrue(((TextView) mine.findViewById(R.id.tv_user_nick)).getText().length() > 0);
        // For the sales account S001 the department is the three-level office-group-station path
        // joined by dashes.
        assertEquals("城区办事处-城区一组-城区一站", ((TextView) mine.findViewById(R.id.tv_user_department)).getText().toString());
        com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.byType(home.getWindow().getDecorView(),
                android.support.v4.view.ViewPager.class).setCurrentItem(3, false);
        SessionFlow.pump(50);
    }

    /** The area manager, who has no sales organisation, sees its department too. */
    @Test
    public void areaManagerSeesItsDepartment() throws Exception {
        HomeActivity home = home("A001", "Area#2024x");
        com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.byType(home.getWindow().getDecorView(),
                android.support.v4.view.ViewPager.class).setCurrentItem(3, false);
        SessionFlow.pump(50);
        // For A001 the expected department is a single region name rather than the three-level
        // path S001 shows.
        assertEquals("城区大区", ((TextView) find(home, PersonalFragment.class).getView().findViewById(R.id.tv_user_department)).getText().toString());
    }

    @Test
    public void changePasswordNeedsTheOldOneThenLogsInWithTheNew() throws Exception {
        HomeActivity home = home("D001", "Steer#2024");
        tap(find(home, PersonalFragment.class).getView().findViewById(R.id.tv_modify_pwd));
        FragmentParentActivity validate = open(home, ValidatePasswordFragment.class);
        SnowPasswordEditText old = validate.findViewById(R.id.et_login_pwd);
        // A wrong old password must fail with a toast and start no explicit screen, which
        // nextScreen returning null confirms.
        old.setText("Wrong#2024");
        // Clearing earlier toasts makes lastToast reflect only the click that follows.
        ShadowToast.reset();
        SessionFlow.click(validate, R.id.btn_validate);
        assertEquals(validate.getString(R.string.toast_password_error), SessionFlow.lastToast());
        assertNull(nextScreen(validate));
        old.setText("Steer#2024");
        // The same validate screen is reused: after the error the field is corrected and validate
        // is clicked again, which opens UpdatePasswordFragment.
        SessionFlow.click(validate, R.id.btn_validate);

        FragmentParentActivity update = open(validate, UpdatePasswordFragment.class);
        ((SnowPasswordEditText) update.findViewById(R.id.et_new_password)).setText("Steer#2025");
        ((SnowPasswordEditText) update.findViewById(R.id.et_again_password)).setText("Steer#2025");
        ShadowToast.reset();
        SessionFlow.click(update, R.id.btn_submit);
        // The success toast arrives after the server replies, so the test polls for it before
        // asserting.
        SessionFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("修改成功,请从新登录", SessionFlow.lastToast());
        // A successful change sends the user back to LoginActivity rather than keeping the
        // session.
        assertEquals(LoginActivity.class.getName(), nextScreen(update).getComponent().getClassName());

        // The server now rejects the old password (logIn gives null) and accepts the new one, so
        // the change reached the backend and not only the screen. D001 keeps the new password on
        // the shared backend for the rest of the class.
        assertNull(SessionFlow.logIn(SessionFlow.openLogin(), "D001", "Steer#2024"));
        Intent next = SessionFlow.logIn(SessionFlow.openLogin(), "D001", "Steer#2025");
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesTheLocalTables() throws Exception {
        HomeActivity home = home("S001", "Sales#2024");
        // An empty CityEntity row gives the clear something to remove, and the count of 1 confirms
        // the insert.
        CityEntity city = new CityEntity();
        CreDbUtils.getDaoSession().getCityEntityDao().insert(city);
        assertEquals(1, CreDbUtils.getDaoSession().getCityEntityDao().count());
        View mine = find(home, PersonalFragment.class).getView();
        ShadowToast.reset();
        tap(mine.findViewById(R.id.linear_cache));
        // Home's own prompts may open after the tap, so the confirm dialog is found by its word.
        View clear = null;
        // Every shown dialog is searched and the last one containing the cache text wins.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            View hit = SessionFlow.byText(d.getWindow().getDecorView(), home.getString(R.string.text_cache));
            clear = hit != null ? hit : clear;
        }
        clear.performClick();
        SessionFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.clear_sucess), SessionFlow.lastToast());
        // After clearing, the size label reads zero megabytes with two decimals and the city table
        // count drops from 1 to 0.
        assertEquals("0.00M", ((TextView) mine.findViewById(R.id.tv_cache)).getText().toString());
        assertEquals(0, CreDbUtils.getDaoSession().getCityEntityDao().count());
    }

    /** The device gallery, as the picker reads it. */
    public static class Gallery extends ContentProvider {
        /**
         * File path returned in the provider's single row; the test sets it before registering the
         * provider.
         */
        static String photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{1, photo, "p1.jpg", 1L});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a JPEG type, matching the single image row that query serves.
            return "image/jpeg";
        }

        /**
         * Writes are not supported: insert returns no Uri, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Reads a declared private field of the instance Server.get() returns, by reflection; a wrong
     * name throws NoSuchFieldException.
     */
    static Object backend(String field) throws Exception {
        Field f = Server.class.getDeclaredField(field);
        f.setAccessible(true);
        return f.get(Server.get());
    }

    /**
     * Calls the store object's private collection(String) method reflectively and casts its
     * result, giving the JSON records saved under that collection name.
     */
    public static JsonArray stored(String collection) throws Exception {
        Object store = backend("store");
        Method m = store.getClass().getDeclaredMethod("collection", String.class);
        m.setAccessible(true);
        return (JsonArray) m.invoke(store, collection);
    }

    @Test
    public void feedbackNeedsTenCharactersAndSendsItsPhotos() throws Exception {
        HomeActivity home = home("S001", "Sales#2024");
        tap(find(home, PersonalFragment.class).getView().findViewById(R.id.tv_feedback));
        FragmentParentActivity types = open(home, FeedBackTypeFragment.class);
        // Tapping the first type row starts a screen whose KEY_PARAM is that row's title.
        // nextScreen consumes that intent, so the later open follows the second row's intent.
        tap(types.findViewById(R.id.tv_feed_jxsbf));
        assertEquals(((com.zalderio.snowbeer.app.widget.MyItemTextView) types.findViewById(R.id.tv_feed_jxsbf)).getTitle(),
                nextScreen(types).getStringExtra(FragmentParentActivity.KEY_PARAM));
        TextView row = types.findViewById(R.id.tv_feed_gzxj);
        tap(row);
        FragmentParentActivity form = open(types, FeedBackFragment.class);
        TextView content = form.findViewById(R.id.et_feed_content);
        // "too short" has 9 characters, one under the ten required, so commit is refused with a
        // toast.
        content.setText("too short");
        assertTrue(SessionFlow.withText((android.view.View) content.getParent(), "反馈内容") != null);
        ShadowToast.reset();
        SessionFlow.click(form, R.id.btn_commit);
        assertEquals("反馈内容少于10个字", SessionFlow.lastToast());

        // A small temporary .jpg is written, and its path is handed to Gallery under the authority
        // "media", where the picker's query reaches it.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        Gallery.photo = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, "media");
        GridView grid = form.findViewById(R.id.gv_feedback_phone);
        // Clicking the icon of grid position 0 starts the pick. Afterwards the grid holds 2 items,
        // with the picked photo's path at position 0.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.icon).performClick();
        SessionFlow.waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(photo.getPath(), grid.getAdapter().getItem(0));

        // The backend's object count is taken before commit, so exactly one new entry afterwards
        // shows the photo was uploaded along with the feedback.
        int objects = ((Map<?, ?>) backend("objects")).size();
        content.setText("The work summary page opens slowly");
        ShadowToast.reset();
        SessionFlow.click(form, R.id.btn_commit);
        SessionFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(form.getString(R.string.text_submit_success), SessionFlow.lastToast());
        assertEquals(objects + 1, ((Map<?, ?>) backend("objects")).size());
        // Reads record 0 of the feedback collection, so the check assumes no earlier feedback on
        // the shared backend. The type sent is the second row's text, and the photo id must be
        // non-empty.
        JsonObject sent = stored("feedbackService.Feedback").get(0).getAsJsonObject();
        assertEquals(row.getText().toString(), sent.get("feedback_type").getAsString());
        assertEquals("The work summary page opens slowly", sent.get("feedback_content").getAsString());
        assertFalse(sent.get("feedback_photoId").getAsString().isEmpty());
    }

    @Test
    public void helpDocumentIsDownloadedAndAMissingOneOffersARetry() throws Exception {
        byte[] pdf = "%PDF-1.4 help".getBytes();
        // The help PDF is first uploaded to the backend's object store with an HTTP PUT, which
        // must answer 201 Created before the app can download it.
        HttpURLConnection put = (HttpURLConnection) new URL("http://127.0.0.1:8765/cos/snowbeer-1250000000/TCOS/Help/crm_helper.pdf").openConnection();
        put.setRequestMethod("PUT");
        put.setDoOutput(true);
        try (OutputStream out = put.getOutputStream()) {
            out.write(pdf);
        }
        assertEquals(201, put.getResponseCode());
        HomeActivity home = home("S001", "Sales#2024");
        tap(find(home, PersonalFragment.class).getView().findViewById(R.id.tv_Help));
        FragmentParentActivity list = open(home, HelpListFragment.class);
        BaseQuickAdapter adapter = (BaseQuickAdapter) MessageJobTest.firstList(find(list, HelpListFragment.class).getView()).getAdapter();
        // The help list shows three entries, and only the first has a file uploaded.
        assertEquals(3, adapter.getData().size());

        SessionFlow.tap(adapter, 0);
        FragmentParentActivity help = open(list, HelpFragment.class);
        // The download lands under LibConfig.APP_HELP_PATH with the same Help/crm_helper.pdf tail
        // as the uploaded key. Waiting until the length equals the 13 uploaded bytes avoids
        // reading a half-written file.
        File file = new File(LibConfig.APP_HELP_PATH + "/Help/crm_helper.pdf");
        SessionFlow.waitFor(() -> file.length() == pdf.length);
        assertArrayEquals(pdf, Files.readAllBytes(file.toPath()));

        // The second entry has no uploaded file, so its download fails. waitFor polls until the
        // latest dialog is showing and contains 加载失败.
        SessionFlow.tap(adapter, 1);
        open(list, HelpFragment.class);
        SessionFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && SessionFlow.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败") != null);
        assertTrue(SessionFlow.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "加载失败") != null);
    }

    @Test
    public void phoneAboutUnregisterAndDevicesOpenFromMine() throws Exception {
        HomeActivity home = home("S001", "Sales#2024");
        View mine = find(home, PersonalFragment.class).getView();
        tap(mine.findViewById(R.id.tv_modify_phone));
        FragmentParentActivity phone = open(home, UpdatePhoneFragment.class);
        EditText number = phone.findViewById(R.id.et_phone);
        // Seven digits are refused locally with a toast. The 11-digit number is then saved, the
        // phone screen finishes, and the Mine view shows the new number.
        number.setText("1380000");
        ShadowToast.reset();
        SessionFlow.click(phone, R.id.btn_submit);
        assertEquals("请输入正确的手机号", SessionFlow.lastToast());
        number.setText("13912345678");
        ShadowToast.reset();
        SessionFlow.click(phone, R.id.btn_submit);
        SessionFlow.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(home.getString(R.string.update_sucess), SessionFlow.lastToast());
        assertTrue(phone.isFinishing());
        assertTrue(((TextView) mine.findViewById(R.id.tv_user_phone)).getText().toString().contains("13912345678"));

        tap(mine.findViewById(R.id.tv_about));
        FragmentParentActivity about = open(home, AboutFragment.class);
        // The about screen's edition text must end with the installed package's versionName.
        assertTrue(((TextView) about.findViewById(R.id.tv_edition)).getText().toString().endsWith(home.getPackageManager()
                .getPackageInfo(home.getPackageName(), 0).versionName));

        tap(mine.findViewById(R.id.tv_unregister));
        // Unregister opens a dialog fragment tagged "dialog" on home instead of starting a new
        // screen.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("dialog") instanceof UnRegisterFragment);
        // For the sales account the device-binding entry is hidden, unlike for the maintenance
        // account E001.
        assertEquals(View.GONE, mine.findViewById(R.id.bd_device).getVisibility());
    }

    /** The maintenance user's 绑定设备: S001's devices looked up, one set 不可用 and saved, which reopens so. */
    @Test
    public void maintenanceUserSetsADeviceUnavailable() throws Exception {
        HomeActivity home = home("E001", "Maint#2024");
        View entry = find(home, PersonalFragment.class).getView().findViewById(R.id.bd_device);
        assertEquals(View.VISIBLE, entry.getVisibility());
        FragmentParentActivity devices = devices(home, entry);
        View state = status(devices, "860000000000011");
        assertEquals("可用", ((TextView) state).getText().toString());
        ((View) state.getParent()).findViewById(R.id.tv_change_type).performClick();
        SessionFlow.tap((BaseQuickAdapter) ((android.support.v7.widget.RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter(), 1);
        ShadowToast.reset();
        // Saving goes through the screen's menu action, and success finishes the screen, so the
        // test waits on isFinishing.
        com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow.menu(devices);
        SessionFlow.waitFor(devices::isFinishing);
        assertEquals(home.getString(R.string.save_success), SessionFlow.lastToast());
        // The list is reopened through devices() and searched again, which shows that the new
        // state came back from the backend as saved.
        assertEquals("不可用", ((TextView) status(devices(home, entry), "860000000000011")).getText().toString());
    }

    /** 绑定设备 → S001 looked up: the device list, loaded. */
    static FragmentParentActivity devices(HomeActivity home, View entry) throws Exception {
        tap(entry);
        FragmentParentActivity look = open(home, DeviceLookFragment.class);
        ShadowToast.reset();
        // Searching with an empty user number is refused with a toast before any lookup is made.
        SessionFlow.click(look, R.id.tv_btn);
        assertEquals("请输入用户编号", SessionFlow.lastToast());
        ((EditText) look.findViewById(R.id.et_num)).setText("S001");
        SessionFlow.click(look, R.id.tv_btn);
        FragmentParentActivity devices = open(look, DevicesLookListFragment.class);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) MessageJobTest.firstList(find(devices, DevicesLookListFragment.class).getView()).getAdapter();
        // Rows load asynchronously, and S001 has exactly two devices.
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        assertEquals(2, rows.getData().size());
        return devices;
    }

    /** The 状态 text of the listed device with this number. */
    static View status(FragmentParentActivity devices, String imei) {
        // Only the list's currently laid-out children are scanned, so the device must be on
        // screen. The status view is the tv_type view in the same row as the matching tv_device.
        android.view.ViewGroup list = MessageJobTest.firstList(find(devices, DevicesLookListFragment.class).getView());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView device = list.getChildAt(i).findViewById(R.id.tv_device);
            if (device != null && imei.contentEquals(device.getText())) {
                return list.getChildAt(i).findViewById(R.id.tv_type);
            }
        }
        // Failing with an AssertionError makes a missing device fail the calling test directly.
        throw new AssertionError("no device " + imei);
    }
}

/*
 * Exercises the login screen end to end against the local backend Server, which is started once
 * for the class with an extra W001 user record put first in the users collection. Each test
 * reaches the login screen through the splash via SessionFlow.openLogin, then either types
 * credentials and checks the started intent or last toast, or clicks a control and checks what it
 * shows. Preferences, the Global user and the offline flag live on across tests in the same
 * process, so a test that changes the offline flag sets it back itself.
 */
package com.zalderio.snowbeer.app.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.fragment.mine.UpdatePasswordFragment;
import com.zalderio.snowbeer.app.utils.OfflneUseUtils;
import com.zalderio.snowbeer.app.utils.config.Global;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** Log in, the agreement before any login, offline login, forced change of a weak password, version check. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    /**
     * Prepends the W001 record that weakPasswordForcesTheChangeScreen logs in with; all other
     * users come from the unchanged seed.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend(new String[]{"users", "{\"appuser\":\"W001\",\"passwordmd5\":\"D6AF59B21A6292F06C80AE2CC4F3E404\","
                + "\"passwordtype\":\"password\",\"appxs\":\"X\",\"appgl\":\"\",\"appdc\":\"\",\"appcxy\":\"\",\"sales_org\":\"O50000001\",\"menus\":[]}"});
    }

    /**
     * Frees port 8765, which every job test class starts its own Server on.
     */
    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void bothAccountTabsLogInAndRememberTheAccount() throws Exception {
        LoginActivity login = SessionFlow.openLogin();
        // Ticking remember before submitting is what writes the account and isChecked preferences
        // asserted after the login.
        SessionFlow.click(login, R.id.ll_login_remember_pwd);
        Intent home = SessionFlow.logIn(login, "S001", "Sales#2024");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("S001", Global.getAppuser());
        assertEquals("S001", SPUtils.getInstance().getString("account"));
        assertTrue(SPUtils.getInstance().getBoolean("isChecked"));

        LoginActivity again = SessionFlow.openLogin();
        // Switches tab before the second login; the isManage assertion ties this tab to M001's
        // session.
        SessionFlow.click(again, R.id.tv_wb);
        home = SessionFlow.logIn(again, "M001", "Manage#2024");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(Global.isManage());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndEmptyAccountIsRefused() throws Exception {
        LoginActivity login = SessionFlow.openLogin();
        // logIn returns null when a toast appears instead of a started screen; here the toast
        // carries the server's message text.
        assertNull(SessionFlow.logIn(login, "D001", "Wrong#2024"));
        assertEquals("账号或密码错误", SessionFlow.lastToast());

        // The same screen is reused, and logIn resets the toasts before submitting, so the toast
        // read next belongs to this attempt only.
        assertNull(SessionFlow.logIn(login, "", "Steer#2024"));
        assertEquals(login.getString(R.string.LoginActivity_t_ldap_empty), SessionFlow.lastToast());
    }

    @Test
    public void offlineLoginNeedsTheCachedAccount() throws Exception {
        // An online S001 login first, so that S001 is the account the offline mode can accept.
        SessionFlow.logIn(SessionFlow.openLogin(), "S001", "Sales#2024");
        OfflneUseUtils.saveOfflne(true);
        LoginActivity login = SessionFlow.openLogin();
        // In offline mode C001 has no cached account, so it is refused with a toast rather than a
        // started screen.
        assertNull(SessionFlow.logIn(login, "C001", "Promo#2024"));
        assertTrue(SessionFlow.lastToast().contains("离线"));
        Intent home = SessionFlow.logIn(login, "S001", "Sales#2024");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Clears the flag so later tests in this process log in online again.
        OfflneUseUtils.saveOfflne(false);
    }

    @Test
    public void weakPasswordForcesTheChangeScreen() throws Exception {
        // The change screen is the generic fragment host, with the fragment class carried in its
        // KEY_FRAGMENT extra.
        Intent next = SessionFlow.logIn(SessionFlow.openLogin(), "W001", "abc12345");
        assertEquals(FragmentParentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(UpdatePasswordFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
    }

    @Test
    public void agreementIsReadBeforeAnyLogin() throws Exception {
        start();
        LoginActivity login = SessionFlow.openLogin();
        SessionFlow.click(login, R.id.tv_look);
        // The pop-up shows asynchronously, so the main looper is pumped (up to 20 s) until the
        // application records one.
        SessionFlow.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void versionCheckOffersNoUpdateForTheCurrentVersion() throws Exception {
        LoginActivity login = SessionFlow.openLogin();
        SessionFlow.click(login, R.id.tv_update);
        // Two seconds of pumping give the version request time to be answered; with the seed's
        // version list neither a dialog nor a started screen must appear.
        SessionFlow.pump(2000);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
    }
}

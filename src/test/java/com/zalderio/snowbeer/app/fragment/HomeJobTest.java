/*
 * Drives the home screen under Robolectric against a backend seeded once per class. The seed adds
 * a mixed-role user G001, a home page with one CRMLIFE report card, and three promoter schedules
 * for today. The helpers find the HomeFragment, find a tile's adapter position by its field name,
 * and read which fragment class a tile tap asked FragmentParentActivity to host. The tests log in
 * as different seeded users through SessionFlow.home and then switch roles through the title
 * popup, tap tiles, read widget counts, open the report card, resume an unfinished visit, and log
 * out. Several of them first dismiss a dialog shown after login with its 取消 button.
 */
package com.zalderio.snowbeer.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.LoginActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.AppUsersEntityHelper;
import com.zalderio.snowbeer.app.utils.OfflneUseUtils;
import com.zalderio.snowbeer.app.fragment.mine.CrmLifeFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.PlanRouteFragment;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitItemFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid.TerminalVisitFragment;
import com.zalderio.snowbeer.app.model.HomeNewModel;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.config.Global;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** Home's tiles, widgets and the tile dispatch, for a user holding the sales and the management assistant; the manager's and the promoter assistant's counts. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // G001 holds both the sales and the management flags and three menu entries, and its
        // CRMLIFE card points at the local backend's /crmlife. The schedules use {today} as their
        // plan date. S-0301 carries a check-in status and an actual start, while S-0302 is planned
        // for 23:59:58 and so has not begun for almost the whole day.
        SessionFlow.startBackend(
                new String[]{"users", "{\"appuser\":\"G001\",\"passwordmd5\":\"36F1CF0D57B8EC53CE4AC0E2129B639A\",\"passwordtype\":\"password\","
                        + "\"appxs\":\"X\",\"appgl\":\"X\",\"appdc\":\"\",\"appcxy\":\"\",\"sales_org\":\"O50000001\",\"menus\":["
                        + "{\"cdpz\":\"X\",\"fieldName\":\"ZSNWDZD\"},{\"cdpz\":\"X\",\"fieldName\":\"ZSNJHRW\"},{\"cdpz\":\"X\",\"fieldName\":\"ZZZDZF\"}]}"},
                new String[]{"homePages", "{\"appuser\":\"G001\",\"msg_tag\":\"0\",\"message\":\"0\",\"type\":\"X\",\"sales_assistant\":[],\"employee\":[],"
                        + "\"summaryTypeInfoLst\":[{\"ptype\":\"CRMLIFE\",\"url\":\"http://127.0.0.1:8765/crmlife\"}]}"},
                new String[]{"promoterSchedules", "{\"guid\":\"S-0301\",\"leader_bp\":\"8000000004\",\"user_bp\":\"9000000101\",\"user_name\":\"钱促销\",\"create_im\":\"C001\",\"termial_bp\":\"T0004\","
                        + "\"termial_desc\":\"新街酒家\",\"plan_start_date\":\"{today}\",\"plan_start_time\":\"00:00:00\",\"plan_end_time\":\"23:59:59\",\"status_in\":\"20\",\"status_out\":\"\","
                        + "\"actl_start_date\":\"{today}\",\"actl_end_date\":\"0000-00-00\",\"actl_end_time\":\"00:00:00\",\"duration\":\"24\"}"},
                new String[]{"promoterSchedules", "{\"guid\":\"S-0302\",\"leader_bp\":\"8000000004\",\"user_bp\":\"9000000102\",\"user_name\":\"孙促销\",\"create_im\":\"C001\",\"termial_desc\":\"城南超市\","
                        + "\"plan_start_date\":\"{today}\",\"plan_start_time\":\"23:59:58\",\"plan_end_time\":\"23:59:59\",\"status_in\":\"\",\"status_out\":\"\",\"actl_start_date\":\"0000-00-00\",\"actl_end_date\":\"0000-00-00\",\"actl_end_time\":\"00:00:00\"}"},
                // As the stand-in keeps a schedule M001 made for C001's promoter: its leader the promoter assistant of the promoter's station.
                new String[]{"promoterSchedules", "{\"guid\":\"S-0303\",\"user_bp\":\"9000000102\",\"user_name\":\"孙促销\",\"create_im\":\"M001\",\"termial_desc\":\"河畔小馆\","
                        + "\"zorg3\":\"@get:zorg3:taskPersons/et_sub?userbp=$user_bp\",\"leader_bp\":\"@get:partner:users?appcxy=X&sales_station=$zorg3\",\"plan_start_date\":\"{today}\",\"plan_start_time\":\"00:00:00\",\"plan_end_time\":\"23:59:59\","
                        + "\"status_in\":\"\",\"status_out\":\"\",\"actl_start_date\":\"0000-00-00\",\"actl_end_date\":\"0000-00-00\",\"actl_end_time\":\"00:00:00\"}"});
    }

    @AfterClass
    public static void stop() {
        // Runs once after all tests, matching the class-wide start.
        Server.stop();
    }

    /**
     * Returns the first HomeFragment among the activity's fragments; when there is none, an
     * AssertionError names the missing tab.
     */
    static HomeFragment homeFragment(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /**
     * Returns the position of the tile whose HomeBean field name equals code, skipping entries
     * whose t is not a HomeBean. A missing code fails with an AssertionError instead of a bad
     * position.
     */
    static int tile(HomeNewAdapter adapter, String code) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            Object t = adapter.getData().get(i).t;
            if (t instanceof HomeNewModel.HomeBean && code.equals(((HomeNewModel.HomeBean) t).getFieldName())) {
                return i;
            }
        }
        throw new AssertionError("no tile " + code);
    }

    /**
     * getNextStartedActivity consumes the intent, so each call sees only the screen started since
     * the last one. It returns null when nothing was started, and otherwise the fragment class
     * passed under KEY_FRAGMENT.
     */
    private static Object openedFragment(HomeActivity home) {
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT);
    }

    /** The seeded two-role user switches to 管理助手 and back. */
    @Test
    public void tilesOpenTheirScreensAndTheAssistantSwitchesTheMenu() throws Exception {
        // B001 holds both assistants; the 取消 click closes the dialog shown after login before any
        // tile is used.
        HomeActivity home = SessionFlow.home("B001", "Both#2024");
        SessionFlow.withText(home.getWindow().getDecorView(), "取消").performClick();
        HomeFragment fragment = homeFragment(home);
        HomeNewAdapter adapter = (HomeNewAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.list)).getAdapter();
        assertEquals(home.getString(R.string.text_sales_assistant), ((TextView) fragment.getView().findViewById(R.id.tv_type)).getText().toString());
        // Index 2 of the compound drawables is the right-hand one, the drop-down mark next to the
        // title.
        assertNotNull("the title's drop-down mark", ((TextView) fragment.getView().findViewById(R.id.tv_type)).getCompoundDrawables()[2]);

        // Each sales tile tap must ask FragmentParentActivity to host its screen's fragment.
        SessionFlow.tap(adapter, tile(adapter, "ZSNWDZD"));
        assertEquals(MyTerminalFragment.class, openedFragment(home));
        SessionFlow.tap(adapter, tile(adapter, "ZSNJHRW"));
        assertEquals(PlanRouteFragment.class, openedFragment(home));

        fragment.getView().findViewById(R.id.tv_type).performClick();
        com.zalderio.snowbeer.app.activity.common.Screens.shot();
        // The role list is read from the latest popup window that the title click opened.
        RecyclerView roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_recycle);
        // Row 1 is the management assistant; choosing it sets the adapter's type to 1 and the
        // title to the management label.
        SessionFlow.tap((BaseQuickAdapter) roles.getAdapter(), 1);
        assertEquals(home.getString(R.string.text_administrative_assistant), ((TextView) fragment.getView().findViewById(R.id.tv_type)).getText().toString());
        assertEquals(1, adapter.getTYPE());
        // The management menu shows a my-task/visit-statistics label, which must disappear again
        // after switching back.
        assertNotNull(SessionFlow.byText(fragment.getView(), home.getString(R.string.my_task) + "/走访统计"));
        SessionFlow.tap(adapter, tile(adapter, "ZZZDZF"));
        assertEquals(TerminalVisitFragment.class, openedFragment(home));

        fragment.getView().findViewById(R.id.tv_type).performClick();
        roles = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.dialog_recycle);
        // Row 0 switches back to the sales assistant; the pump lets the menu rebuild before the
        // title and tiles are read.
        SessionFlow.tap((BaseQuickAdapter) roles.getAdapter(), 0);
        SessionFlow.pump(200);
        com.zalderio.snowbeer.app.activity.common.Screens.shot();
        assertEquals(home.getString(R.string.text_sales_assistant), ((TextView) fragment.getView().findViewById(R.id.tv_type)).getText().toString());
        assertNotNull(SessionFlow.byText(fragment.getView(), home.getString(R.string.text_route_plan)));
        // The sales view shows route planning and no management-only label.
        assertNull(SessionFlow.byText(fragment.getView(), home.getString(R.string.my_task) + "/走访统计"));
    }

    @Test
    public void managerWidgetsCountTheStoredApprovals() throws Exception {
        HomeActivity home = SessionFlow.home("M001", "Manage#2024");
        RecyclerView list = homeFragment(home).getView().findViewById(R.id.list);
        String pending = null;
        // M001's list is scrolled one position at a time, with a pump each time so that row is
        // laid out, because only attached children can be searched. The loop ends once the
        // mobile-approval widget has been read.
        for (int i = 0; i < list.getAdapter().getItemCount() && pending == null; i++) {
            list.scrollToPosition(i);
            SessionFlow.pump(50);
            for (int c = 0; c < list.getChildCount(); c++) {
                TextView name = list.getChildAt(c).findViewById(R.id.tv_item_name);
                if (name != null && home.getString(R.string.mobile_approval).contentEquals(name.getText())) {
                    // The widget's first item reads its caption and its count.
                    pending = EnergizeJobTest.text(((ViewGroup) list.getChildAt(c).findViewById(R.id.ll_item)).getChildAt(0));
                }
            }
        }
        // Splitting on whitespace accepts any layout of caption and number; the seeded approvals
        // must give 2 pending.
        assertTrue(pending, java.util.Arrays.asList(pending.trim().split("\\s+")).containsAll(java.util.Arrays.asList("待审批", "2")));
    }

    /** The promoter assistant's Home counts today's late check-ins and lists today's schedules to supervise. */
    @Test
    public void promoterAssistantSeesTodaysAttendanceAndPlans() throws Exception {
        // C001 is the promoter assistant; 取消 closes the dialog shown after login.
        HomeActivity home = SessionFlow.home("C001", "Promo#2024");
        SessionFlow.withText(home.getWindow().getDecorView(), "取消").performClick();
        View attendance = SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_13).findViewById(R.id.ll_item);
        // The attendance widget's first child reads today's late count, which must be 1.
        String late = EnergizeJobTest.text(((ViewGroup) attendance).getChildAt(0));
        assertTrue(late, java.util.Arrays.asList(late.trim().split("\\s+")).containsAll(java.util.Arrays.asList("今日迟到", "1")));
        // The seed's three schedules today (08:00, 09:00, 13:00) and M001's (00:00) have no check-in: those begun are absences (S-0302 has not begun).
        long begun = java.util.stream.Stream.of("00:00", "08:00", "09:00", "13:00").filter(t -> t.compareTo(java.time.LocalTime.now().toString()) <= 0).count();
        // The third child of the attendance widget reads the absence count.
        String absent = EnergizeJobTest.text(((ViewGroup) attendance).getChildAt(2));
        assertTrue(absent, java.util.Arrays.asList(absent.trim().split("\\s+")).containsAll(java.util.Arrays.asList("今日缺勤", "" + begun)));
        RecyclerView plans = SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_14).findViewById(R.id.rv_plan_list);
        // The plan widget must list six rows for today's seeded schedules.
        assertEquals(6, plans.getAdapter().getItemCount());
        assertNotNull(SessionFlow.byText(plans, "新街酒家"));
        // The row for 新街酒家 keeps its cancel mark hidden.
        assertEquals(View.GONE, ((View) SessionFlow.byText(plans, "新街酒家").getParent()).findViewById(R.id.tv_isCancel).getVisibility());
        assertNotNull(SessionFlow.byText(plans, "河畔小馆"));
        SessionFlow.pump(50);
    }

    @Test
    public void crmLifeCardOpensTheReportWithItsUrl() throws Exception {
        HomeActivity home = SessionFlow.home("G001", "Mixed#2024");
        RecyclerView list = homeFragment(home).getView().findViewById(R.id.list);
        RecyclerView banner = null;
        // Scrolls through the list looking for an rv_banner whose first item is not an Integer;
        // that is the card built from the server's CRMLIFE entry.
        for (int i = 0; i < list.getAdapter().getItemCount() && banner == null; i++) {
            list.scrollToPosition(i);
            SessionFlow.pump(50);
            for (int c = 0; c < list.getChildCount(); c++) {
                View b = list.getChildAt(c).findViewById(R.id.rv_banner);
                if (b != null && !(((BaseQuickAdapter) ((RecyclerView) b).getAdapter()).getItem(0) instanceof Integer)) {
                    banner = (RecyclerView) b;
                }
            }
        }
        assertNotNull(banner);
        SessionFlow.tap((BaseQuickAdapter) banner.getAdapter(), 0);
        // peek leaves the intent in place for SessionFlow.hosted to host next; KEY_URL must carry
        // the card's url unchanged.
        assertEquals("http://127.0.0.1:8765/crmlife", shadowOf(home).peekNextStartedActivity().getStringExtra("KEY_URL"));
        CrmLifeFragment crm = SessionFlow.hosted(home, CrmLifeFragment.class);
        WebView web = (WebView) ((ViewGroup) crm.getView().findViewById(R.id.fl_content)).getChildAt(0);
        // The WebView loads the crmLife path under that url, with account=G001 as the first query
        // parameter.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:8765/crmlife/crmLife?account=G001&"));
        // The report's toolbar carries exactly one menu item.
        assertEquals(1, ((Toolbar) crm.getView().findViewById(R.id.toolbar)).getMenu().size());
    }

    @Test
    public void unfinishedVisitIsOfferedToContinueBeforeTheTerminalList() throws Exception {
        HomeActivity home = SessionFlow.home("G001", "Mixed#2024");
        // An incomplete visit (isCompleted 0) for the current user is stored directly, and the
        // looper is pumped before the tile tap.
        CompletedVisitEntity visit = new CompletedVisitEntity();
        visit.setAppuser(Global.getAppuser());
        visit.setTerminalId("T1");
        visit.setIsCompleted(0);
        CompletedVisitHelper.getInstance().save(visit);
        SessionFlow.pump(200);
        HomeNewAdapter adapter = (HomeNewAdapter) ((RecyclerView) homeFragment(home).getView().findViewById(R.id.list)).getAdapter();

        // The terminal-list tile must first show a prompt and start nothing. Confirming with
        // tv_sure then opens the visit items instead of the terminal list.
        SessionFlow.tap(adapter, tile(adapter, "ZSNWDZD"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertNull(shadowOf(home).peekNextStartedActivity());
        prompt.findViewById(R.id.tv_sure).performClick();
        SessionFlow.pump(100);
        assertEquals(VisitItemFragment.class, openedFragment(home));
        CompletedVisitHelper.getInstance().delete(visit);
    }

    @Test
    public void logOutReturnsToLoginAndBackAsksBeforeExit() throws Exception {
        HomeActivity home = SessionFlow.home("G001", "Mixed#2024");
        // One back press only shows the press-again-to-exit toast.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        SessionFlow.pump(100);
        assertEquals(home.getString(R.string.common_t_app_exist), SessionFlow.lastToast());

        // A fresh login gives a personal tab with the logout button; cancelling its confirmation
        // dialog starts no activity.
        HomeActivity again = SessionFlow.home("G001", "Mixed#2024");
        View logout = MineJobTest.find(again, PersonalFragment.class).getView().findViewById(R.id.btn_loginout);
        MineJobTest.tap(logout);
        SessionFlow.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.text_cancel)).performClick();
        SessionFlow.pump(200);
        assertNull(MineJobTest.nextScreen(again));

        MineJobTest.tap(logout);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Choosing offline and then submitting logs out. LoginActivity starts, loadtime is reset
        // to 0, the offline flag is set, and the stored users are kept.
        SessionFlow.byText(dialog, again.getString(R.string.text_offline)).performClick();
        SessionFlow.byText(dialog, again.getString(R.string.dialog_tv_submit)).performClick();
        SessionFlow.waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), MineJobTest.nextScreen(again).getComponent().getClassName());
        assertEquals(0L, SPUtils.getInstance().getLong("loadtime"));
        assertTrue(OfflneUseUtils.getOffline());
        assertFalse(AppUsersEntityHelper.getInstance().loadAll().isEmpty());
        // Both offline flags that this logout left set are reset to false.
        OfflneUseUtils.saveOfflne(false);
        OfflneUseUtils.saveOfflneChoose(false);
    }
}

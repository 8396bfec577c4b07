/*
 * Drives a manager session from the home screen's tiles into four report screens, against a
 * backend started once for the whole class, and checks what each screen opens, shows or refuses.
 * managerHome logs in and drains every start the home queued on its own, so openTile returns only
 * the intent its tap produces. The web reports are driven by pageSends, which posts JS-bridge
 * frames into the BridgeWebView; each test then reads the next started intent, the last toast or
 * whether the activity is finishing. The expected names and counts come from the backend's seed
 * data.
 */
package com.zalderio.snowbeer.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.ManageInportExportActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.activity.sales.MessageActivity;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.fragment.report.BusnessKanbanFragment;
import com.zalderio.snowbeer.app.fragment.report.ManagePlanListFragment;
import com.zalderio.snowbeer.app.fragment.report.ReportWeb;
import com.zalderio.snowbeer.app.fragment.sales.WarningFragment;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** The manager's warning records, report web apps and purchase-sales-stock report. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // Every test logs in against this backend, so it must be up before the first login; the
        // default seed supplies the two areas, the two warned terminals and the station names
        // asserted below.
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        // Stops the shared backend after the last test, so another test class can start its own.
        Server.stop();
    }

    /**
     * Logs in as M001, pumps 500 ms so the home's startup requests settle, then discards every
     * activity the home started by itself.
     */
    private static HomeActivity managerHome() throws Exception {
        HomeActivity home = MineJobTest.home("M001", "Manage#2024");
        SessionFlow.pump(500);
        // The empty body is intended: each nextScreen call consumes one started intent. Without
        // draining, openTile could return a leftover start instead of the tile's.
        while (MineJobTest.nextScreen(home) != null) {
        }
        return home;
    }

    /**
     * Finds the home fragment's tile adapter, taps the tile whose code is given, and returns the
     * intent that tap started.
     */
    private static Intent openTile(HomeActivity home, String code) throws Exception {
        HomeNewAdapter adapter = (HomeNewAdapter) ((RecyclerView) HomeJobTest.homeFragment(home).getView().findViewById(R.id.list)).getAdapter();
        SessionFlow.tap(adapter, HomeJobTest.tile(adapter, code));
        return MineJobTest.nextScreen(home);
    }

    private static void pageSends(BridgeWebView web, String type, String data) throws Exception {
        // Builds the frame the page's JS would send: handler webSend, with a data string holding
        // the type and a nested JSON object. A null data sends the malformed string "{" instead,
        // which makes the app's parsing fail.
        JSONObject message = new JSONObject().put("handlerName", "webSend")
                .put("data", data == null ? "{" : new JSONObject().put("type", type).put("data", new JSONObject(data)).toString());
        web.postMessage(message.toString());
        // Gives the bridge handler 50 ms on the main looper before the caller checks its effect.
        SessionFlow.pump(50);
    }

    @Test
    public void reportWebBridgeOpensWhatThePageAsksFor() throws Exception {
        HomeActivity home = managerHome();
        Intent next = openTile(home, "ZSNFXBB");
        assertEquals(ReportWeb.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity report = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        BridgeWebView web = report.findViewById(R.id.webView);

        // For a navToAppPath frame, MessageActivity must open with a request whose description is
        // resolved from detail_type ZD_BF. The page's sales_group is expected back empty, not
        // copied over, while im_date passes through.
        pageSends(web, "navToAppPath", "{\"detail_type\":\"ZD_BF\",\"sales_group\":\"O50001101\",\"im_date\":\"2026-12\"}");
        Intent messages = MineJobTest.nextScreen(report);
        assertEquals(MessageActivity.class.getName(), messages.getComponent().getClassName());
        MessageReqEntity asked = messages.getParcelableExtra("KEY_INFO");
        assertEquals("查看拜访消息", asked.getDetailTypeDesc());
        assertEquals("", asked.getSales_group());
        assertEquals("2026-12", asked.getIm_date());

        // personPlanList opens the plan list for the appuser the page named, passed on as
        // KEY_USERBP.
        pageSends(web, "personPlanList", "{\"appuser\":\"S001\"}");
        Intent plans = MineJobTest.nextScreen(report);
        assertEquals(ManagePlanListFragment.class, plans.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        assertEquals("S001", plans.getStringExtra("KEY_USERBP"));

        // Clears recorded toasts, so lastToast can only return the one raised by the malformed
        // frame.
        ShadowToast.reset();
        pageSends(web, null, null);
        assertEquals("数据异常", SessionFlow.lastToast());

        // closeWebView finishes the hosting activity itself, with no back press.
        pageSends(web, "closeWebView", "{}");
        assertTrue(report.isFinishing());
    }

    @Test
    public void businessBoardStepsBackInThePageUntilItSaysItIsAtItsFirst() throws Exception {
        HomeActivity home = managerHome();
        Intent next = openTile(home, "ZSNGYWKB");
        assertEquals(BusnessKanbanFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity board = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        BusnessKanbanFragment fragment = MineJobTest.find(board, BusnessKanbanFragment.class);
        BridgeWebView web = board.findViewById(R.id.webView);

        // While the page reports isBack false, the fragment consumes back (returns true) and the
        // activity stays. Once the page reports true, back falls through and the activity
        // finishes.
        pageSends(web, "isBack", "{\"isBack\":\"false\"}");
        assertTrue(fragment.onBackPressed());
        assertFalse(board.isFinishing());
        // Between the two states the bridge still routes navigation; detail_type JXS_DC maps to a
        // different description than ZD_BF.
        pageSends(web, "navToAppPath", "{\"detail_type\":\"JXS_DC\"}");
        assertEquals("查看督查消息", ((MessageReqEntity) MineJobTest.nextScreen(board).getParcelableExtra("KEY_INFO")).getDetailTypeDesc());
        pageSends(web, "isBack", "{\"isBack\":\"true\"}");
        assertFalse(fragment.onBackPressed());
        assertTrue(board.isFinishing());
    }

    @Test
    public void purchaseSalesStockReportNeedsAnAreaAndShowsItsPage() throws Exception {
        HomeActivity home = managerHome();
        Intent next = openTile(home, "ZSNJXCBB");
        assertEquals(ManageInportExportActivity.class.getName(), next.getComponent().getClassName());
        ManageInportExportActivity report = Robolectric.buildActivity(ManageInportExportActivity.class, next).setup().get();
        // Waits for the activity's initial loads before any click.
        SessionFlow.pump(1000);
        WebView page = report.findViewById(R.id.webview);

        ShadowToast.reset();
        // Searching before an area is chosen must only toast; the shadow's last
        // loadDataWithBaseURL stays null, proving no page was loaded.
        SessionFlow.click(report, R.id.iv_search);
        assertEquals(report.getString(R.string.please_select_area), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(page).getLastLoadDataWithBaseURL());

        // Runs once per seeded area; the dialog is asserted to offer exactly two.
        for (int area = 0; area < 2; area++) {
            SessionFlow.click(report, R.id.text1);
            RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle);
            assertEquals(2, areas.getAdapter().getItemCount());
            SessionFlow.tap((BaseQuickAdapter) areas.getAdapter(), area);
            String name = ((TextView) report.findViewById(R.id.text1)).getText().toString();
            SessionFlow.click(report, R.id.iv_search);
            // The page arrives through loadDataWithBaseURL, so the shadow keeps its HTML. Waiting
            // until that HTML contains the chosen area's name tells this pass's load apart from
            // the one before it.
            SessionFlow.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                    && shadowOf(page).getLastLoadDataWithBaseURL().data.contains(name));
            assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(name + " 本月进销存"));
            // Another area drops the department picked under the first, so it is neither shown nor sent.
            assertEquals("", ((TextView) report.findViewById(R.id.text2)).getText().toString());
            assertTrue(android.text.TextUtils.isEmpty((String) SessionFlow.field(report, "mYwbCode")));
            // A department is picked only on the first pass, so the second pass's empty checks
            // prove that the area change cleared it.
            if (area == 0) {
                SessionFlow.click(report, R.id.text2);
                SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter(), 0);
                assertEquals("城区一组", ((TextView) report.findViewById(R.id.text2)).getText().toString());
            }
        }
    }

    @Test
    public void warningRecordsListTheWarnedTerminals() throws Exception {
        HomeActivity home = managerHome();
        Intent next = openTile(home, "ZSNGYJXX");
        assertEquals(WarningFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity warnings = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        // Takes the adapter of the first RecyclerView inside WarningFragment; the seed gives it
        // two warned terminals.
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) MessageJobTest.firstList(MineJobTest.find(warnings, WarningFragment.class).getView()).getAdapter();
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        assertEquals(2, rows.getData().size());
        RecyclerView list = MessageJobTest.firstList(MineJobTest.find(warnings, WarningFragment.class).getView());
        // Binds row 1 into a fresh holder by hand, so its text views can be read whether or not
        // layout put the row on screen.
        RecyclerView.ViewHolder row = rows.createViewHolder(list, rows.getItemViewType(1));
        ((RecyclerView.Adapter) rows).onBindViewHolder(row, 1);
        assertEquals("城南超市", ((TextView) row.itemView.findViewById(R.id.tv_terminal)).getText().toString());
        // A terminal with no recent visit shows the near_visit format filled with 无.
        assertEquals(String.format(warnings.getString(R.string.near_visit), "无"), ((TextView) row.itemView.findViewById(R.id.tv_terminal_date)).getText().toString());
        assertTrue(SessionFlow.byText(warnings.getWindow().getDecorView(), "拜访频次及拜访内容预警") != null);
        assertTrue(SessionFlow.byText(warnings.getWindow().getDecorView(), "城区一组") != null);

        // Opens the filter popup. The taps pick index 1 in the area list, index 1 in the left
        // list, then the third station on the right, which the seed names 城区二站.
        SessionFlow.click(warnings, R.id.ll_default_sort);
        android.view.View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) pop.findViewById(R.id.lv_area)).getAdapter(), 1);
        SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) pop.findViewById(R.id.lv_left)).getAdapter(), 1);
        BaseQuickAdapter<?, ?> stations = (BaseQuickAdapter<?, ?>) ((RecyclerView) pop.findViewById(R.id.lv_right)).getAdapter();
        assertEquals("城区二站", ((com.zalderio.snowbeer.app.entity.SalesOffice) stations.getData().get(2)).getZorg3_txt());
        SessionFlow.tap(stations, 2);
        pop.findViewById(R.id.tv_sure).performClick();
        // Confirming reloads the rows for that station, which has no warnings in the seed. The
        // header caption stays, and the sort label now shows the station.
        SessionFlow.waitFor(() -> rows.getData().isEmpty());
        assertEquals("城区二站", ((TextView) warnings.findViewById(R.id.tvDefaultSort)).getText().toString());
        assertEquals(0, rows.getData().size());
        assertTrue(SessionFlow.byText(warnings.getWindow().getDecorView(), "拜访频次及拜访内容预警") != null);
    }
}

/*
 * Covers a sales user's big-store change from the terminal list through approval. detail() is the
 * shared path: it runs a given download step, finds T0001 in the my-terminals tile, picks
 * big-store management from the row's dialog and presses 变更. It returns the detail either in edit
 * mode or with the in-progress warning shown. The first test submits a change, downloads again
 * while it is pending, has M001 pass it, then checks the next download and the application record;
 * the second checks that a submit needs at least one change. @Before and @After give each test a
 * fresh backend, so saved changes and approvals do not carry over between tests.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.fragment.downupload.DownLoadFragment;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;
import com.zalderio.snowbeer.app.fragment.sales.changerequest.TerminalApplyListFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** My terminals (S001 holds the big-store flag ZDDGL) → row's special-plan button → big store → detail, change and submit IF8268; the terminal takes the change once M001 passes it. */
@RunWith(RobolectricTestRunner.class)
public class BigStoreJobTest {

    @Before
    public void start() throws Exception {
        // Started before every test rather than once per class, so each test begins from the same
        // seed.
        SessionFlow.startBackend();
    }

    @After
    public void stop() {
        Server.stop();
    }

    /** After the download, T0001 is a high-point big store (year plan 2026, empty plan fields as the backend sends them); its detail is opened in edit mode. */
    private BigStoreDetils detail(TileJobFlow.Step download) throws Exception {
        // The download step is handed to fromTile together with the tile code, which lets callers
        // choose between SessionFlow::download and the download tab.
        Fragment terminals = TileJobFlow.fromTile("ZSNWDZD", download);
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(terminals, "mAdapter");
        // Three terminals are expected; T0001 is then looked up by partner rather than assumed at
        // a fixed position.
        SessionFlow.waitFor(() -> rows.getData().size() == 3);
        int t0001 = 0;
        // If T0001 is missing, the index runs past the list and get throws, failing the test.
        while (!"T0001".equals(((TerminalEntity) rows.getData().get(t0001)).getPartner())) {
            t0001++;
        }
        // Taps the row's btn_zxjh child, which opens a dialog of choices.
        SessionFlow.tapChild(rows, t0001, R.id.btn_zxjh);
        // The choices come from the adapter of the latest dialog's dialog_recycle list, and
        // big-store management must be the first.
        BaseQuickAdapter choices = (BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter();
        assertEquals(terminals.getString(R.string.big_store_management), choices.getData().get(0));
        SessionFlow.tap(choices, 0);
        BigStoreDetils detail = (BigStoreDetils) TileJobFlow.next(terminals);
        assertEquals("街角便利店", detail.tvName.getText().toString());
        detail.tvChange.performClick();
        // Either the form turns editable at once or a dialog holding tvNum appears; callers check
        // which of the two happened.
        SessionFlow.waitFor(() -> detail.isInput || ShadowDialog.getLatestDialog().findViewById(R.id.tvNum) != null);
        return detail;
    }

    /** Taps 下载 on the download tab and waits until the run has finished. */
    public static void downloadTab(HomeActivity home) throws Exception {
        // Removing APP_USER first means the wait below cannot succeed on the value left by an
        // earlier download; it reads S001 again only once this run has written it.
        SPUtils.getInstance().remove(DownLoadFragment.APP_USER);
        ((View) SessionFlow.field(DownloadJobTest.find(home.getSupportFragmentManager(), DownLoadFragment.class), "download")).performClick();
        SessionFlow.waitFor(() -> "S001".equals(SPUtils.getInstance().getString(DownLoadFragment.APP_USER)));
    }

    @Test
    public void changedDetailAndPlanAreSubmitted() throws Exception {
        // In this form, zRJxsHolder's text becomes the terminal's zzclient and qnBwXlHolder's
        // becomes last_year_bud, as the asserts below read back.
        BigStoreDetils detail = detail(SessionFlow::download);
        ((EditText) SessionFlow.field(detail.zRJxsHolder, "mEdit")).setText("D200");
        ((EditText) SessionFlow.field(SessionFlow.field(detail, "qnBwXlHolder"), "mEdit")).setText("135");
        ((Toolbar) SessionFlow.field(detail, "mToolbar")).getMenu().performIdentifierAction(0, 0);
        // Menu item id 0 is the submit action; the host activity finishing marks a successful
        // submit.
        SessionFlow.waitFor(() -> detail.getActivity().isFinishing());
        // Locally the terminal takes D200 straight after the submit.
        assertEquals("D200", TerminalHelper.getInstance().queryTerminal("T0001").getZzclient());
        // The submitted plan is saved locally too.
        assertEquals("135", TerminalHelper.getInstance().queryTerminal("T0001").getLast_year_bud());
        // Downloaded again from the download tab, the terminal keeps its plan while the change waits for approval.
        BigStoreDetils again = detail(BigStoreJobTest::downloadTab);
        // The new download brings back the backend's D10001 while the change still waits for
        // approval.
        assertEquals("D10001", TerminalHelper.getInstance().queryTerminal("T0001").getZzclient());
        // The next 变更 warns that the change is in progress; 继续变更 goes on.
        android.app.Dialog changing = ShadowDialog.getLatestDialog();
        TextView count = changing.findViewById(R.id.tvNum);
        // A missing tvNum yields null, so the assertion reports the mismatch instead of throwing.
        assertEquals("有1个终端正在变更", count == null ? null : count.getText().toString());
        // tvCancel is the button that goes on with the change here.
        changing.findViewById(R.id.tvCancel).performClick();
        SessionFlow.waitFor(() -> again.isInput);
        // The plan field shows the backend's empty value while the change is pending.
        assertEquals("", ((EditText) SessionFlow.field(SessionFlow.field(again, "qnBwXlHolder"), "mEdit")).getText().toString());
        // M001 (big-store rights) finds the change pending in 移动审批 and passes it: it leaves his list.
        HomeActivity boss = SessionFlow.home("M001", "Manage#2024");
        FragmentParentActivity list = EnergizeJobTest.open(EnergizeJobTest.tapCell(boss, boss.getString(R.string.mobile_approval), "待审批"));
        Object screen = list.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter approvals = SessionFlow.adapter(screen);
        // Three rows in M001's list; the one at header count + 2 is S001's big-store change.
        SessionFlow.waitFor(() -> approvals.getData().size() == 3);
        assertEquals(3, approvals.getData().size());
        String row = EnergizeJobTest.text(DealerVisitFlow.row((RecyclerView) SessionFlow.field(screen, "mRecyclerView"), approvals.getHeaderLayoutCount() + 2));
        // The row text doubles as the failure message, so a mismatch shows what the row read.
        assertTrue(row, row.startsWith("大店审批 待审批") && row.contains("街角便利店"));
        EnergizeJobTest.tapRow((RecyclerView) SessionFlow.field(screen, "mRecyclerView"), approvals.getHeaderLayoutCount() + 2);
        SessionFlow.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        FragmentParentActivity application = EnergizeJobTest.open(shadowOf(list).getNextStartedActivity());
        // The state text fills in asynchronously, so an empty text means not loaded yet.
        SessionFlow.waitFor(() -> ((TextView) application.findViewById(R.id.a_appnews_tvState)).length() > 0);
        assertEquals("待审批", ((TextView) application.findViewById(R.id.a_appnews_tvState)).getText().toString());
        application.findViewById(R.id.f_applynews_tvReapply).performClick();
        SessionFlow.pump(100);
        // The same reset of the last-click time as before any 通过 tap.
        com.zalderio.snowbeer.app.utils.TimeUtil.setLastClickTime(0);
        SessionFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "通过");
        // Passing removes the row, so 3 become 2.
        SessionFlow.waitFor(() -> approvals.getData().size() == 2);
        assertEquals(2, approvals.getData().size());
        // S001's next download carries the passed plan, his next 变更 is no longer held up, and his 申请记录 lists the change as passed.
        BigStoreDetils passed = detail(BigStoreJobTest::downloadTab);
        // No warning this time: the form is editable straight away.
        assertTrue(passed.isInput);
        assertEquals("135", ((EditText) SessionFlow.field(SessionFlow.field(passed, "qnBwXlHolder"), "mEdit")).getText().toString());
        // Both the downloaded plan 135 and the client D200 now hold.
        assertEquals("D200", TerminalHelper.getInstance().queryTerminal("T0001").getZzclient());
        Fragment records = MyTerminalJobTest.open(TerminalApplyListFragment.class);
        BaseQuickAdapter mine = (BaseQuickAdapter) SessionFlow.field(records, "mAdapter");
        // Four records, and the passed big-store change is expected in the first data row.
        SessionFlow.waitFor(() -> mine.getData().size() == 4);
        String record = EnergizeJobTest.text(SupervisionTerminalJobTest.boundRow(records.getView().findViewById(R.id.list), mine.getHeaderLayoutCount()));
        assertTrue(record, record.startsWith("大店审批 审批通过") && record.contains("街角便利店"));
    }

    @Test
    public void submitWithoutChangeIsRefused() throws Exception {
        BigStoreDetils detail = detail(SessionFlow::download);
        ((Toolbar) SessionFlow.field(detail, "mToolbar")).getMenu().performIdentifierAction(0, 0);
        // With nothing changed, the submit is refused with a toast and the activity stays open.
        SessionFlow.waitFor(() -> SessionFlow.lastToast() != null);
        assertEquals(detail.getString(R.string.no_change_msg), SessionFlow.lastToast());
        // A remark on the plan alone is a change: it is submitted.
        ((EditText) SessionFlow.field(SessionFlow.field(detail, "mMarketHolder2"), "mEdit")).setText("加大陈列");
        ((Toolbar) SessionFlow.field(detail, "mToolbar")).getMenu().performIdentifierAction(0, 0);
        // Finishing after the remark-only submit shows that it was accepted.
        SessionFlow.waitFor(() -> detail.getActivity().isFinishing());
        assertTrue(detail.getActivity().isFinishing());
    }
}

/*
 * Robolectric tests for the special-item plan screen opened from home tile ZSNZXJH. The backend
 * runs once for the class, with a user carrying flag ZDDGL. terminals() opens the plan with
 * downloaded base data, checks the first analysis counts and switches to the terminal tab, and
 * every test starts there. The tests cover reaching a high point and the analysis that follows,
 * big-store mode with its web page and store detail, the search box, and the line filter. Popups
 * and dialogs are found by reading WindowManagerGlobal's private mViews list, whose last entry is
 * the newest window.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.fragment.sales.bigstore.BigStoreDetils;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;
import com.zalderio.snowbeer.app.widget.RingProgressView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** From tile ZSNZXJH: plan analysis (its counts and rings) and its terminals, a terminal's high point, a big store's detail. */
@RunWith(RobolectricTestRunner.class)
public class SpecialItemJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // Every test in the class runs under this one session user with the ZDDGL flag.
        SessionFlow.startBackend(SessionFlow.userWithFlag("ZDDGL"));
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** Opens the plan screen with the base data downloaded (T0001 and T0003 key-point terminals), and shows its terminal tab. */
    private static TerminalFragment terminals() throws Exception {
        // The seed data leaves the first two count fields of the analysis panel at 2 and 1.
        SpecialItemPlanFragment plan = (SpecialItemPlanFragment) TileJobFlow.fromTile("ZSNZXJH", SessionFlow::download);
        LinearLayout stats = stats(plan);
        assertEquals("2", ((TextView) stats.findViewById(R.id.tv_jh_num)).getText().toString());
        assertEquals("1", ((TextView) stats.findViewById(R.id.tv_sj_num)).getText().toString());

        // tv_zd switches to the terminal tab. After pumping, the tab is found by type among the
        // plan's child fragments; if none is attached, the helper fails with an AssertionError.
        plan.getView().findViewById(R.id.tv_zd).performClick();
        SessionFlow.pump(300);
        for (Fragment f : plan.getChildFragmentManager().getFragments()) {
            if (f instanceof TerminalFragment) {
                return (TerminalFragment) f;
            }
        }
        throw new AssertionError("no terminal tab");
    }

    /** The plan screen's 分析 panel, once IF8227 has answered. */
    private static LinearLayout stats(SpecialItemPlanFragment plan) throws Exception {
        // The analysis fragment is the plan's first child. Its ll_fenxi panel gains one child view
        // once the data has arrived, and waitFor polls for that.
        AnalyseFragment analyse = (AnalyseFragment) plan.getChildFragmentManager().getFragments().get(0);
        LinearLayout stats = (LinearLayout) SessionFlow.field(analyse, "ll_fenxi");
        SessionFlow.waitFor(() -> stats.getChildCount() == 1);
        return stats;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void planAnalysisListsItsTerminalsAndOpensTheHighPoint() throws Exception {
        TerminalFragment list = terminals();
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        // The second row is T0003, and the list's glfjChooses holds two options.
        assertEquals("T0003", ((TerminalEntity) rows.getData().get(1)).getPartner());
        assertEquals(2, ((List<?>) SessionFlow.field(list, "glfjChooses")).size());
        // tapChild clicks btn_zxjh inside row 1, opening the high-point page with three child
        // pages, the reached page first.
        SessionFlow.tapChild(rows, 1, R.id.btn_zxjh);
        TerminalHighAllFragment high = (TerminalHighAllFragment) TileJobFlow.next(list);
        assertEquals(3, high.getChildFragmentManager().getFragments().size());
        assertEquals(TerminalHighPointReachedFragment.class, high.getChildFragmentManager().getFragments().get(0).getClass());

        // T0003 (弱势混销) reached as 千街形象店; reopened, 分析 counts it beside the seed's plans and reached record.
        TerminalHighPointReachedFragment reached = (TerminalHighPointReachedFragment) high.getChildFragmentManager().getFragments().get(0);
        // ll_change enters edit mode. After confirming, the first option is picked in each of the
        // three holders, and the test waits until editing ends.
        reached.getView().findViewById(R.id.ll_change).performClick();
        TerminalHighJobTest.confirm(reached);
        TerminalHighJobTest.pickFirst(reached, "realStreetAndStoreHolder");
        TerminalHighJobTest.pickFirst(reached, "themeThousandStreetHolder");
        TerminalHighJobTest.pickFirst(reached, "themeTenThousandStoreHolder");
        TerminalHighJobTest.submit(reached);
        SessionFlow.waitFor(() -> !reached.isReachedEditing());
        // Reopening the tile reloads the analysis with T0003's record. The third ring shows one of
        // two terminals, 1/2 = 50, beside "  /  2家". The fourth shows one of one, 100, beside "  /
        // 1家".
        LinearLayout stats = stats((SpecialItemPlanFragment) TileJobFlow.fromTile("ZSNZXJH"));
        assertEquals("2", text(stats, R.id.tv_sj_num));
        assertEquals(100, ((RingProgressView) stats.findViewById(R.id.ringProgress_01)).getCurrentProgress());
        assertEquals("1", text(stats, R.id.tv_rshx_num));
        assertEquals(100, ((RingProgressView) stats.findViewById(R.id.ringProgress_02)).getCurrentProgress());
        assertEquals("  /  2家", text(stats, R.id.tv_cpfgdc_num2));
        assertEquals(50, ((RingProgressView) stats.findViewById(R.id.ringProgress_03)).getCurrentProgress());
        assertEquals("1", text(stats, R.id.tv_qjwd_num));
        assertEquals("  /  1家", text(stats, R.id.tv_qjwd_num2));
        assertEquals(100, ((RingProgressView) stats.findViewById(R.id.ringProgress_04)).getCurrentProgress());
    }

    @SuppressWarnings("unchecked")
    @Test
    public void bigStoreModeOpensTheStoreDetail() throws Exception {
        TerminalFragment list = terminals();
        SpecialItemPlanFragment plan = (SpecialItemPlanFragment) list.getParentFragment();
        // tv_zgd raises a mode chooser with two choices; picking choice 1 shows the analysis web
        // page and hides the ll_fenxi panel.
        plan.getView().findViewById(R.id.tv_zgd).performClick();
        SessionFlow.pump(100);
        // The chooser is found by reflection, as the last view in WindowManagerGlobal's mViews
        // list.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = (List<View>) views.get(global);
        RecyclerView choices = shown.get(shown.size() - 1).findViewById(R.id.dialog_recycle);
        assertEquals(2, choices.getAdapter().getItemCount());
        SessionFlow.tap((BaseQuickAdapter) choices.getAdapter(), 1);
        AnalyseFragment analyse = (AnalyseFragment) plan.getChildFragmentManager().getFragments().get(0);
        android.webkit.WebView page = (android.webkit.WebView) SessionFlow.field(analyse, "webView");
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, ((View) SessionFlow.field(analyse, "ll_fenxi")).getVisibility());
        // The last loaded page address must start with the fixed prefix asserted here.
        assertTrue(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl().startsWith("https://portal.example/dadian/?v="));

        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        // In this mode, btn_zxjh on row 0 opens the store detail for T0001 instead of the
        // high-point pages.
        SessionFlow.tapChild(rows, 0, R.id.btn_zxjh);
        BigStoreDetils store = (BigStoreDetils) TileJobFlow.next(list);
        assertEquals("T0001", ((TerminalEntity) SessionFlow.field(store, "mTerminalEntity")).getPartner());
    }

    /** A search narrows the terminals; the search box's clear icon shows them all again. */
    @Test
    public void clearingTheSearchShowsEveryTerminalAgain() throws Exception {
        TerminalFragment list = terminals();
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        ((TextView) SessionFlow.field(list, "editText")).setText("T0003");
        ((View) SessionFlow.field(list, "imageView")).performClick();
        assertEquals(1, rows.getData().size());
        ((View) SessionFlow.field(list, "imvDelete")).performClick();
        assertEquals(2, rows.getData().size());
    }

    /** The root view of the window shown last: a popup or a dialog. */
    @SuppressWarnings("unchecked")
    private static View lastWindow() throws Exception {
        // Reads the same mViews list as the big-store test. If no window is shown, index -1 throws
        // IndexOutOfBoundsException.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> shown = (List<View>) views.get(global);
        return shown.get(shown.size() - 1);
    }

    /** The 订撤分级 filter: a line picked once stays in force when the popup is reopened and confirmed again. */
    @Test
    public void reconfirmingTheFilterKeepsTheLine() throws Exception {
        TerminalFragment list = terminals();
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        // ll_dcfj opens the filter popup, whose tv_chooseLine opens a second window listing the
        // lines.
        View filter = (View) SessionFlow.field(list, "ll_dcfj");
        filter.performClick();
        SessionFlow.pump(100);
        View popup = lastWindow();
        popup.findViewById(R.id.tv_chooseLine).performClick();
        SessionFlow.pump(100);
        // lastWindow now returns the line list rather than the popup, so the popup is kept in a
        // variable for its tv_sure button.
        BaseQuickAdapter lines = (BaseQuickAdapter) ((RecyclerView) lastWindow().findViewById(R.id.dialog_recycle)).getAdapter();
        // Picking the "餐饮" line and confirming leaves only T0003.
        SessionFlow.tap(lines, lines.getData().indexOf("餐饮"));
        popup.findViewById(R.id.tv_sure).performClick();
        SessionFlow.pump(100);
        assertEquals(1, rows.getData().size());
        assertEquals("T0003", ((TerminalEntity) rows.getData().get(0)).getPartner());

        // Reopening the filter and confirming with no change must keep the line in force, leaving
        // the single T0003 row.
        filter.performClick();
        SessionFlow.pump(100);
        lastWindow().findViewById(R.id.tv_sure).performClick();
        SessionFlow.pump(100);
        assertEquals(1, rows.getData().size());
        assertEquals("T0003", ((TerminalEntity) rows.getData().get(0)).getPartner());
    }
}

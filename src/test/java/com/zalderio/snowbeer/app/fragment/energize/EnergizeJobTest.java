/*
 * Shared helpers for energize tests, and three tests of the energize list reached from the sales
 * Home tile, the manager's approval widget and the supervisor's check widget. The backend starts
 * once per class with two homePages bodies, one of type G for the manager and one of type D for
 * the supervisor, so all three tests share it. Other test classes import the helpers statically.
 * They find Home widget cells, tap list and pop-up rows, open FragmentParentActivity screens from
 * Intents and fire toolbar menu items. Several helpers reset TimeUtil's last click time before a
 * click so quick taps are not dropped, and they pump afterwards so loading can settle.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.bean.EnergizeListBean;
import com.zalderio.snowbeer.app.fragment.HomeFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Energize records from the Home tile (searched), the approval widget (an approved one leaves the pending list) and the check widget. */
@RunWith(RobolectricTestRunner.class)
public class EnergizeJobTest {

    /** The manager's Home with its widgets filled: energize approval, mobile approval, published tasks. */
    public static final String MANAGER_HOME = "{\"msg_tag\":\"0\",\"message\":\"\",\"type\":\"G\",\"task_all_num\":\"0\","
            + "\"release_task_all_num\":\"2\",\"approval_all_num\":\"2\",\"manage_assistant\":{"
            + "\"et_fnapprove\":[{\"title\":\"待审批\",\"num\":\"1\",\"intent\":\"DSP\"},{\"title\":\"已审批\",\"num\":\"0\",\"intent\":\"YSP\"}],"
            + "\"mobile_approval\":[{\"title\":\"待审批\",\"num\":\"2\",\"intent\":\"DSP\"},{\"title\":\"已审批\",\"num\":\"0\",\"intent\":\"YSP\"}],"
            + "\"release_task\":[{\"title\":\"未接收\",\"num\":\"1\",\"intent\":\"WJS\"},{\"title\":\"通过验收\",\"num\":\"1\",\"intent\":\"TGYS\"}],"
            + "\"visit_manage\":[],\"my_task\":[]},\"sales_assistant\":[],"
            + "\"employee\":[{\"employee\":\"S001\",\"employee_name\":\"张销售\",\"position_desc\":\"业务员\",\"user_head\":\"\"}],\"summaryTypeInfoLst\":[],\"warningMessage\":[]}";

    /**
     * The manager body fills the approval widget (et_fnapprove). The supervisor body fills the
     * check widget (et_fninspect) with 可检查, 未执行 and 已执行 cells.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend(new String[]{"homePages", MANAGER_HOME},
                new String[]{"homePages", "{\"msg_tag\":\"0\",\"message\":\"\",\"type\":\"D\",\"supervisor_tag\":{\"my_supervision\":[],\"supervision_track\":[],"
                + "\"et_attendance\":[],\"supervision_plan\":[],\"et_schedule\":[],\"et_ctf\":[],\"et_fninspect\":[{\"title\":\"可检查\",\"num\":\"1\",\"intent\":\"KJC\"},"
                + "{\"title\":\"未执行\",\"num\":\"0\",\"intent\":\"WZX\"},{\"title\":\"已执行\",\"num\":\"0\",\"intent\":\"YZX\"}]},"
                + "\"sales_assistant\":[],\"employee\":[],\"summaryTypeInfoLst\":[],\"warningMessage\":[]}"});
    }

    /**
     * Runs once, after all tests in the class.
     */
    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Returns the list of the first HomeFragment found, and throws if the Home has no
     * HomeFragment.
     */
    public static RecyclerView homeList(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView().findViewById(R.id.list);
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Taps the cell titled so in the Home widget titled so and answers the screen it starts. */
    public static Intent tapCell(HomeActivity home, String widget, String cell) throws Exception {
        RecyclerView list = homeList(home);
        // A RecyclerView only has child views for rows in view. Each adapter position is therefore
        // scrolled to in turn, and all attached children are searched for the widget's title.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            SessionFlow.pump(50);
            for (int c = 0; c < list.getChildCount(); c++) {
                View row = list.getChildAt(c);
                View name = row.findViewById(R.id.tv_item_name);
                if (name != null && widget.equals(((android.widget.TextView) name).getText().toString())) {
                    ViewGroup cells = row.findViewById(R.id.ll_item);
                    for (int k = 0; k < cells.getChildCount(); k++) {
                        // Cells match by containment, so "待审批" matches a cell whose text is "待审批"
                        // followed by its count.
                        if (text(cells.getChildAt(k)).contains(cell)) {
                            TimeUtil.setLastClickTime(0);
                            cells.getChildAt(k).performClick();
                            SessionFlow.pump(100);
                            // Returns the Intent the click started, or null if it started nothing.
                            return shadowOf(home).getNextStartedActivity();
                        }
                    }
                }
            }
        }
        throw new AssertionError("no cell " + cell + " in " + widget);
    }

    /**
     * Collects text depth-first. A TextView gives its text without a trailing space, each child of
     * a group is followed by a space, and any other leaf gives "". For example, a group holding
     * "数量" and an empty EditText yields "数量  ".
     */
    public static String text(View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                s.append(text(((ViewGroup) v).getChildAt(i))).append(' ');
            }
        }
        return s.toString();
    }

    /** Taps the row at this adapter position, as a finger does (no fast-click guard in the way). */
    public static void tapRow(RecyclerView rows, int position) throws InterruptedException {
        rows.scrollToPosition(position);
        SessionFlow.pump(50);
        TimeUtil.setLastClickTime(0);
        // If the row is still not attached after scrolling, a holder is created and bound by hand
        // so its click listener is set before the click.
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(position);
        if (row == null) {
            row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(position));
            rows.getAdapter().bindViewHolder(row, position);
        }
        row.itemView.performClick();
        SessionFlow.pump(50);
    }

    /** Picks the row at this position in the last pop-up list. */
    public static void popupPick(int position) throws Exception {
        // Takes the latest PopupWindow from the application's shadow and calls the adapter's
        // item-click listener directly with a null view. This works only for listeners that use
        // the position and not the view.
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        BaseQuickAdapter a = (BaseQuickAdapter) ((RecyclerView) pop.getContentView().findViewById(R.id.dialog_recycle)).getAdapter();
        ((BaseQuickAdapter.OnItemClickListener) SessionFlow.field(a, "mOnItemClickListener")).onItemClick(a, null, position);
        SessionFlow.pump(100);
    }

    public static FragmentParentActivity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume. The pump that follows lets
        // the fragment start its loading.
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        return a;
    }


    /** Taps the toolbar menu item with this id on the screen's fragment. */
    public static void menu(FragmentParentActivity screen, int id) throws Exception {
        // mToolbar is the screen's first fragment's private toolbar. The id is a menu item id, and
        // callers pass 0. The longer pump leaves time for saves to reach the backend.
        Object bar = SessionFlow.field(screen.getSupportFragmentManager().getFragments().get(0), "mToolbar");
        ((android.support.v7.widget.Toolbar) bar).getMenu().performIdentifierAction(id, 0);
        SessionFlow.pump(600);
    }

    @Test
    public void salesTileListsMyEnergizeRecordsAndOpensOnesWithADownloadedTerminal() throws Exception {
        HomeActivity home = SessionFlow.home("S001", "Sales#2024");
        Intent next = SessionFlow.tapTile(home, "ZSNFNCX");
        assertEquals(EnergizeFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity screen = open(next);
        BaseQuickAdapter a = SessionFlow.adapter(screen.getSupportFragmentManager().getFragments().get(0));
        // The sales query lists two records, and the second is 城南超市.
        SessionFlow.waitFor(() -> a.getData().size() == 2);
        assertEquals(screen.getSupportFragmentManager().getFragments() + " " + SessionFlow.lastToast(), 2, a.getData().size());
        assertEquals("城南超市", ((EnergizeListBean.EtListBean) a.getItem(1)).getZzdmc());

        RecyclerView rows = screen.findViewById(R.id.list);
        // Before terminals are saved, tapping the first record shows the no-terminal toast and
        // starts nothing.
        tapRow(rows, a.getHeaderLayoutCount());
        assertEquals(screen.getString(R.string.terminal_no_eisixt), SessionFlow.lastToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        // With terminals saved, the same tap starts the detail, and the detail carries the T0001
        // terminal in KEY_TERMINAL.
        com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest.savedTerminals();
        tapRow(rows, a.getHeaderLayoutCount());
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnergizeTabFragment.class, detail.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        assertEquals("T0001", ((com.zalderio.snowbeer.app.db.entity.TerminalEntity) detail.getParcelableExtra("KEY_TERMINAL")).getPartner());

        // The search field is read by reflection, and the search editor action filters the same
        // adapter down to one row.
        android.widget.EditText search = (android.widget.EditText) SessionFlow.field(screen.getSupportFragmentManager().getFragments().get(0), "editText");
        search.setText("城南");
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        SessionFlow.waitFor(() -> a.getData().size() == 1);
        assertEquals("城南超市", ((EnergizeListBean.EtListBean) a.getItem(0)).getZzdmc());
    }

    @Test
    public void managerApprovesFromTheEnergizeWidget() throws Exception {
        HomeActivity home = SessionFlow.home("M001", "Manage#2024");
        // The 待审批 cell starts the list with SORT_POTION 2.
        Intent next = tapCell(home, home.getString(R.string.energize_approval), "待审批");
        assertEquals(EnergizeFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        assertEquals(2, next.getIntExtra("SORT_POTION", 0));
        FragmentParentActivity screen = open(next);
        BaseQuickAdapter a = SessionFlow.adapter(screen.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> a.getData().size() == 1);
        RecyclerView rows = screen.findViewById(R.id.list);
        tapRow(rows, a.getHeaderLayoutCount());
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnergizeTabFragment.class, detail.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity tabs = open(detail);
        SessionFlow.waitFor(() -> tabs.findViewById(R.id.tv2) != null && tabs.findViewById(R.id.tv2).isShown());
        ((android.support.v4.view.ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1);
        SessionFlow.pump(100);
        assertTrue(SessionFlow.withText((View) tabs.findViewById(R.id.ll_addproduct2).getParent(), "投入实物") != null);
        ((android.support.v4.view.ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(0);
        tabs.findViewById(R.id.tv2).performClick();
        SessionFlow.pump(100);
        SessionFlow.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), tabs.getString(R.string.dialog_tv_submit));
        SessionFlow.waitFor(tabs::isFinishing);
        assertTrue(tabs.isFinishing());
        // Approval finishes the detail and empties the pending list's adapter.
        SessionFlow.waitFor(() -> a.getData().isEmpty());
        assertEquals(0, a.getData().size());
    }

    @Test
    public void supervisorOpensTheCheckableRecordWithItsEvaluation() throws Exception {
        HomeActivity home = SessionFlow.home("D001", "Steer#2024");
        // The 可检查 cell starts the list with SORT_POTION 7 and spState 1.
        Intent next = tapCell(home, home.getString(R.string.funeng_jc), "可检查");
        assertEquals(7, next.getIntExtra("SORT_POTION", 0));
        assertEquals(1, next.getIntExtra("spState", 0));
        FragmentParentActivity screen = open(next);
        BaseQuickAdapter a = SessionFlow.adapter(screen.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> a.getData().size() == 1);
        RecyclerView rows = screen.findViewById(R.id.list);
        tapRow(rows, a.getHeaderLayoutCount());
        FragmentParentActivity tabs = open(shadowOf(screen).getNextStartedActivity());
        // The detail shows the evaluation's execution type and content once tv_zx_type exists.
        SessionFlow.waitFor(() -> tabs.findViewById(R.id.tv_zx_type) != null);
        assertEquals("按预期执行", ((android.widget.TextView) tabs.findViewById(R.id.tv_zx_type)).getText().toString());
        assertEquals("按计划陈列并赠送", ((android.widget.TextView) tabs.findViewById(R.id.tv_content)).getText().toString());
    }
}

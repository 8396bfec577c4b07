/*
 * Scripts the shared steps of a terminal visit under Robolectric so that tests can reach any point
 * in it: the base-data download, opening a terminal's visit from my terminals, the check-in screen
 * at a chosen position, the saved check-in, departure and the module grid. Each screen is built as
 * a FragmentParentActivity from the intent the previous screen started, which is read back from
 * the Robolectric shadow's queue of started activities. Results are handed back by hand with
 * receiveResult, and the grid is refreshed by cycling its controller through pause, stop, restart
 * and resume. Calls go in order: downloaded first, then startVisit, then checkInScreen or checkIn,
 * then module, openModule, ticked, leave or depart on the returned grid. Private fields such as
 * mAdapter and mOnItemClickListener are read by name through SessionFlow.field, so renaming those
 * fields breaks these helpers.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Log in, download the base data, start a visit from my terminals, check in; then the module grid. */
public final class VisitFlow {
    /**
     * Only static helpers are offered, so the class is never instantiated.
     */
    private VisitFlow() {
    }

    /**
     * Depth-first search for a shown view of the given type. The view itself is tested before its
     * children, and children are tried from the last to the first, so among siblings the
     * later-added one wins. Returns null when no shown match exists. isShown also needs every
     * ancestor to be visible, so a visible view inside a hidden container is passed over.
     */
    public static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                T hit = first(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Taps the toolbar's first item (保存, 提交…) where it is laid out on the screen. */
    public static void menu(Activity a) throws InterruptedException {
        // Clears the last click time TimeUtil keeps, so the app's click-time check treats this tap
        // as the first one.
        TimeUtil.setLastClickTime(0);
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        View item = null;
        // Walks the toolbar's children in order until the first ActionMenuView, then takes its
        // first child, which is the first menu item. The loop has no other exit, so the toolbar
        // must hold an ActionMenuView.
        for (int i = 0; item == null; i++) {
            if (toolbar.getChildAt(i) instanceof ActionMenuView) {
                item = ((ActionMenuView) toolbar.getChildAt(i)).getChildAt(0);
            }
        }
        // A menu item with zero width or height would still accept performClick, so its size is
        // asserted first to prove it is really laid out on screen.
        assertTrue("the toolbar's item is laid out " + item.getWidth() + "x" + item.getHeight(), item.getWidth() > 0 && item.getHeight() > 0);
        item.performClick();
        // Gives the click's follow-up work (saves, dialogs, started screens) 100 ms through
        // SessionFlow.pump before returning, so callers can assert on it at once.
        SessionFlow.pump(100);
    }


    public static Fragment fragment(Activity a) {
        // Returns the first fragment in the support manager's list, which is the one the screen
        // hosts. The cast means the activity passed must be a FragmentParentActivity.
        return ((FragmentParentActivity) a).getSupportFragmentManager().getFragments().get(0);
    }

    /** S001 logs in (permissions granted at the start) on a device with no visits and downloads the base data from Home's daily prompt. */
    public static void downloaded() throws Exception {
        // Permissions are granted before login, so no permission prompt interrupts the flow that
        // follows.
        SessionFlow.grantPermissions();
        Intent intent = SessionFlow.logIn(SessionFlow.openLogin(), "S001", "Sales#2024");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        SessionFlow.pump(500);
        // The 下载 button in Home's daily prompt starts the base-data download. The wait ends only
        // when terminal T0003 is stored and the visit index list has rows, and these two together
        // mark the download as finished.
        SessionFlow.withText(home.getWindow().getDecorView(), "下载").performClick();
        SessionFlow.waitFor(() -> TerminalHelper.getInstance().queryTerminal("T0003") != null
                && !VisitIndexListHelper.getInstance().loadAll().isEmpty());
        // Deletes all completed visits, so every caller starts with no open or finished visit even
        // if earlier steps stored some.
        CompletedVisitHelper.getInstance().deleteAll();
    }

    /** "Start visit" on the terminal's row of my terminals (on its first plan when it has plans); returns the visit grid screen. */
    public static ActivityController<FragmentParentActivity> startVisit(String partner) throws Exception {
        // My terminals opens as a FragmentParentActivity whose hosted fragment class is named
        // through KEY_FRAGMENT.
        Intent list = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, MyTerminalFragment.class);
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, list).setup().get();
        BaseQuickAdapter adapter = (BaseQuickAdapter) SessionFlow.field(fragment(a), "mAdapter");
        SessionFlow.waitFor(() -> !adapter.getData().isEmpty());
        int row = 0;
        // Steps through the rows until the partner matches. A partner that is not listed runs past
        // the end of the list with an index error.
        while (!partner.equals(((TerminalEntity) adapter.getData().get(row)).getPartner())) {
            row++;
        }
        // Drains the queue of activities already started, so the getNextStartedActivity call below
        // returns only what the start-visit tap launches.
        while (shadowOf(a).getNextStartedActivity() != null) {
            continue;
        }
        // The adapter's child-click listener is called directly with a view carrying
        // btn_start_visit's id and the row index, because the listener tells its buttons apart by
        // view id.
        View button = new View(a);
        button.setId(R.id.btn_start_visit);
        adapter.getOnItemChildClickListener().onItemChildClick(adapter, button, row);
        SessionFlow.pump(100);
        // A terminal with plans shows a dialog holding listPlan, and tvSure confirms it with its
        // default choice. When no such dialog is showing, this step is skipped.
        Dialog plans = ShadowDialog.getLatestDialog();
        if (plans != null && plans.isShowing() && plans.findViewById(R.id.listPlan) != null) {
            plans.findViewById(R.id.tvSure).performClick();
        }
        Intent visit = shadowOf(a).getNextStartedActivity();
        // The visit grid is set up from the intent the tap started and returned as a controller,
        // so callers can drive its lifecycle later.
        return Robolectric.buildActivity(FragmentParentActivity.class, visit).setup();
    }

    /** The grid opens the check-in screen first, shown standing latOffset degrees north of the shop. */
    public static FragmentParentActivity checkInScreen(ActivityController<FragmentParentActivity> visit, String partner, double latOffset) throws Exception {
        // Setting up the grid starts the check-in screen for a result, and that intent must name
        // IntoStoreFragment.
        Intent into = shadowOf(visit.get()).getNextStartedActivityForResult().intent;
        assertEquals(IntoStoreFragment.class, into.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        TerminalEntity terminal = TerminalHelper.getInstance().queryTerminal(partner);
        // The position is set on LocationClient before the check-in screen is built, so its first
        // fix reads it. Only latitude is offset, and one degree of latitude is about 111 km:
        // 0.0001 puts the user about 11.1 m north of the shop, and 0.02 puts them about 2224 m
        // north.
        LocationClient.latitude = Double.parseDouble(terminal.getZzlatitude()) + latOffset;
        LocationClient.longitude = Double.parseDouble(terminal.getZzlongitude());
        FragmentParentActivity store = Robolectric.buildActivity(FragmentParentActivity.class, into).setup().get();
        SessionFlow.pump(300);
        return store;
    }

    /** Check-in saved about 11 m from the shop; returns the visit grid. */
    public static ActivityController<FragmentParentActivity> checkIn(String partner) throws Exception {
        ActivityController<FragmentParentActivity> visit = startVisit(partner);
        FragmentParentActivity store = checkInScreen(visit, partner, 0.0001);
        // Taps the check-in screen's toolbar item to save the check-in.
        menu(store);
        // Hands the check-in screen's result code back to the grid; store.getIntent() is the
        // intent the grid used to start it.
        shadowOf(visit.get()).receiveResult(store.getIntent(), shadowOf(store).getResultCode(), null);
        // The lifecycle cycle makes the grid reload, so it reflects the saved check-in before the
        // controller is returned.
        visit.pause().stop().restart().resume();
        SessionFlow.pump(200);
        return visit;
    }

    /** Leaves the store from the grid with a departure photo and the note typed; the visit is queued for upload. */
    public static void leave(ActivityController<FragmentParentActivity> visit, String note) throws Exception {
        // The grid's toolbar item opens the departure screen for a result, and depart then drives
        // that screen.
        menu(visit.get());
        depart(visit, note);
    }

    /** On the departure screen the grid opened: the departure photo and the note typed, saved; the visit is queued for upload. */
    public static void depart(ActivityController<FragmentParentActivity> visit, String note) throws Exception {
        FragmentParentActivity departure = Robolectric.buildActivity(FragmentParentActivity.class,
                shadowOf(visit.get()).getNextStartedActivityForResult().intent).setup().get();
        SessionFlow.pump(300);
        // Delivers SessionFlow.cameraShot as the departure photo through the fragment's
        // onActivityResult with request code 2335. Without a photo, submitting only shows a toast.
        fragment(departure).onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(300);
        ((EditText) departure.findViewById(R.id.ed_msg)).setText(note);
        menu(departure);
        // Cleared again because the dialog tap comes right after the tap made inside menu.
        TimeUtil.setLastClickTime(0);
        // tvSure on the newest dialog confirms leaving, and the helper returns once the departure
        // screen is finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        SessionFlow.waitFor(departure::isFinishing);
    }

    /** Opens the module from the grid and returns its screen, after its first loads. */
    public static FragmentParentActivity module(FragmentParentActivity visit, String name) throws Exception {
        Intent intent = openModule(visit, name);
        // Builds the module's screen from the intent the grid started. A module that starts no
        // screen gives a null intent here.
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(500);
        return a;
    }

    public static boolean ticked(ActivityController<FragmentParentActivity> visit, String name) throws Exception {
        // Cycles the grid's lifecycle so it reloads the completion flags the modules saved, then
        // reads isComplete from the entry with that name. A name that is not in the grid fails
        // with an AssertionError.
        visit.pause().stop().restart().resume();
        SessionFlow.pump(100);
        BaseQuickAdapter grid = (BaseQuickAdapter) SessionFlow.field(fragment(visit.get()), "mAdapter");
        for (Object o : grid.getData()) {
            if (name.equals(((VisitItemBean) o).getName())) {
                return ((VisitItemBean) o).isComplete();
            }
        }
        throw new AssertionError("no module " + name);
    }

    /** Taps the grid module named so; returns the screen it opens (null if none). */
    public static Intent openModule(FragmentParentActivity visit, String name) throws Exception {
        BaseQuickAdapter grid = (BaseQuickAdapter) SessionFlow.field(fragment(visit), "mAdapter");
        for (int i = 0; i < grid.getData().size(); i++) {
            if (name.equals(((VisitItemBean) grid.getData().get(i)).getName())) {
                // Drains earlier started activities, so the value returned below belongs to this
                // tap alone.
                while (shadowOf(visit).getNextStartedActivity() != null) {
                    continue;
                }
                // The click time is cleared, then the grid's item-click listener (read by
                // reflection) is called with a null view and position i.
                TimeUtil.setLastClickTime(0);
                ((BaseQuickAdapter.OnItemClickListener) SessionFlow.field(grid, "mOnItemClickListener")).onItemClick(grid, null, i);
                SessionFlow.pump(300);
                // Returns null when the tap starts no screen, for example when the module answers
                // with a toast or a dialog instead.
                return shadowOf(visit).getNextStartedActivity();
            }
        }
        throw new AssertionError("no module " + name);
    }
}

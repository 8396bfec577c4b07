/*
 * Robolectric tests that drive the route-planning screens against the stub backend. They cover
 * creating a route, deleting one, opening a route and replacing its terminals, and showing a
 * terminal that has no contract code. Each test starts from routes(), which opens the plan/route
 * screen, seeds the route and route-terminal tables from the stub JSON files, and posts
 * REFRESH_ROUTE so the list reloads from them. Pages open as new FragmentParentActivity instances,
 * and the tests start them by hand from the recorded intent. The backend starts once before the
 * class and stops after it, so all tests share one server.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteEntity;
import com.zalderio.snowbeer.app.db.entity.VisitRouteTermEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteHelper;
import com.zalderio.snowbeer.app.db.helper.VisitRouteTermHelper;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.model.BaseDataModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;

import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** Create and delete routes; view a route and change its terminals, which the downloaded route keeps. */
@RunWith(RobolectricTestRunner.class)
public class RouteJobTest {

    /**
     * Runs once before any test in the class, so every test reaches the same stub backend through
     * the models and sync calls.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    /**
     * Runs once after the last test and stops the server that start() launched.
     */
    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** The plan/route screen with the seed routes downloaded, as the sync leaves them. */
    private static FragmentParentActivity routes() throws Exception {
        // The screen is already up before the tables are seeded, so the rows reach its list only
        // through the REFRESH_ROUTE event posted below.
        FragmentParentActivity a = PlanRouteJobTest.planRoute();
        // The anonymous TypeToken keeps the List element type at runtime; without it Gson would
        // build maps instead of VisitRouteEntity objects.
        VisitRouteHelper.getInstance().saveEntitySync(new Gson().<List<VisitRouteEntity>>fromJson(new FileReader("stubs/backend/data/visitRoutes.json"),
                new TypeToken<List<VisitRouteEntity>>() {
                }.getType()));
        VisitRouteTermHelper.getInstance().saveEntitySync(new Gson().<List<VisitRouteTermEntity>>fromJson(new FileReader("stubs/backend/data/visitRouteTerms.json"),
                new TypeToken<List<VisitRouteTermEntity>>() {
                }.getType()));
        // pump(100) gives the list time to reload from the database before callers read its
        // adapter.
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.REFRESH_ROUTE));
        SessionFlow.pump(100);
        return a;
    }

    /**
     * Collects each row's getZdes() value, which the tests use as the route title to find a route
     * by name. Every adapter row is cast to VisitRouteEntity, so a row of another type throws
     * ClassCastException.
     */
    private static List<String> titles(BaseQuickAdapter a) {
        List<String> out = new ArrayList<>();
        for (Object r : a.getData()) {
            out.add(((VisitRouteEntity) r).getZdes());
        }
        return out;
    }

    @Test
    public void aNewRouteNeedsTitleDescriptionAndTerminalsThenIsListed() throws Exception {
        FragmentParentActivity a = routes();
        RouteFragment list = PlanRouteJobTest.find(a, RouteFragment.class);
        // Robolectric only records started activities, so the test checks the KEY_FRAGMENT extra
        // of the recorded intent and then opens that page itself.
        list.getView().findViewById(R.id.ll_addterminal).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RouteAddDelFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity add = PlanRouteJobTest.open(next);
        RouteAddDelFragment form = PlanRouteJobTest.find(add, RouteAddDelFragment.class);

        // An empty submit shows the title is checked before the terminals: the first toast asks
        // for a title, and the second, after title and description are filled, asks for terminals.
        form.submit();
        SessionFlow.pump(50);
        assertEquals("请输入路线标题", SessionFlow.lastToast());
        ((EditText) add.findViewById(R.id.edit_title)).setText("周五线路");
        ((EditText) add.findViewById(R.id.edit_context)).setText("北城片区");
        // The title field's parent view must also hold the "路线名称" caption.
        org.junit.Assert.assertNotNull(SessionFlow.withText((android.view.View) add.findViewById(R.id.edit_title).getParent(), "路线名称"));
        form.submit();
        SessionFlow.pump(50);
        assertEquals("请选择终端", SessionFlow.lastToast());

        // Stands in for the terminal picker's reply: the form takes the parcelable list under
        // "planaddterminal" from an ON_TYPE_TERMINAL_ADD event, here the first two stored
        // terminals.
        Bundle b = new Bundle();
        b.putParcelableArrayList("planaddterminal", new ArrayList<>(TerminalHelper.getInstance().loadAll().subList(0, 2)));
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_ADD, b));
        // boundRow skips the header views to reach the first data row, whose text must not contain
        // "计划拜访次数". The row text is also the assertion message, for diagnosis.
        View route = SupervisionTerminalJobTest.boundRow(form.getView().findViewById(R.id.list), PlanRouteJobTest.list(form).getHeaderLayoutCount());
        assertFalse(EnergizeJobTest.text(route), EnergizeJobTest.text(route).contains("计划拜访次数"));
        form.submit();
        // The add page finishes only after the save goes through, so waitFor polls isFinishing
        // before the list is checked.
        SessionFlow.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        // The new route shows up on the list asynchronously; once it is there, its count column
        // must read "2", matching the two terminals posted above.
        SessionFlow.waitFor(() -> titles(PlanRouteJobTest.list(list)).contains("周五线路"));
        SessionFlow.pump(100);
        RecyclerView rows = list.getView().findViewById(R.id.list);
        // The row is found by title, because the seed routes also occupy the list.
        int row = titles(PlanRouteJobTest.list(list)).indexOf("周五线路");
        assertEquals("2", ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_finish_allnum)).getText().toString());
    }

    @Test
    public void aChosenRouteIsDeletedAfterConfirmation() throws Exception {
        FragmentParentActivity a = routes();
        RouteFragment list = PlanRouteJobTest.find(a, RouteFragment.class);
        // The delete button opens RouteDelFragment, which the test checks and opens the same way
        // as the add page.
        list.getView().findViewById(R.id.tv_delterminal).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RouteDelFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity del = PlanRouteJobTest.open(next);
        RouteDelFragment form = PlanRouteJobTest.find(del, RouteDelFragment.class);
        RecyclerView rows = del.findViewById(R.id.list);
        // Ticks the checkbox at adapter position 1. The assertions below expect one route to
        // remain and "周三线路" to be the one removed.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_choose).performClick();

        form.submit();
        SessionFlow.pump(50);
        // Submit only raises a confirmation dialog; nothing is deleted until its tv_sure button is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        SessionFlow.waitFor(del::isFinishing);
        assertTrue(del.isFinishing());
        SessionFlow.waitFor(() -> titles(PlanRouteJobTest.list(list)).size() == 1);
        // The deletion must reach both the visible list and the VisitRouteHelper table, which
        // drops to a single row.
        assertEquals(1, VisitRouteHelper.getInstance().loadAll().size());
        assertFalse(titles(PlanRouteJobTest.list(list)).contains("周三线路"));
    }

    /** The details of the route of that title, opened from the route list. */
    private static FragmentParentActivity openRoute(FragmentParentActivity a, String title) throws Exception {
        // Taps the row whose title matches, checks that the recorded intent targets
        // RouteDetailsNewFragment, and opens that page.
        BaseQuickAdapter routes = PlanRouteJobTest.list(PlanRouteJobTest.find(a, RouteFragment.class));
        SessionFlow.tap(routes, titles(routes).indexOf(title));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RouteDetailsNewFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        return PlanRouteJobTest.open(next);
    }

    /**
     * The details page's terminals in display order, read from its adapter.
     */
    private static List<TerminalEntity> shown(FragmentParentActivity d) {
        return PlanRouteJobTest.list(PlanRouteJobTest.find(d, RouteDetailsNewFragment.class)).getData();
    }

    @Test
    public void aRouteShowsItsTerminalsInOrderAndKeepsTheChange() throws Exception {
        FragmentParentActivity a = routes();
        // In the seed data, 周一线路 lists T0001 first and T0003 third.
        FragmentParentActivity d = openRoute(a, "周一线路");
        List<TerminalEntity> shown = shown(d);
        assertEquals("T0001", shown.get(0).getPartner());
        assertEquals("T0003", shown.get(2).getPartner());

        ((Toolbar) d.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        // Toolbar menu item 0 opens the terminal-modify page in a new activity.
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(ModifyTerminalFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity m = PlanRouteJobTest.open(next);
        ModifyTerminalFragment modify = PlanRouteJobTest.find(m, ModifyTerminalFragment.class);
        Bundle b = new Bundle();
        // ON_TYPE_TERMINAL_DEL_FINISH hands the modify page a new list: T0003 then T0001. This
        // drops the middle terminal and reverses the order, so the page's adapter holds 2 rows.
        b.putParcelableArrayList("planaddterminal", new ArrayList<>(Arrays.asList(shown.get(2), shown.get(0))));
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_DEL_FINISH, b));
        assertEquals(2, PlanRouteJobTest.list(modify).getData().size());
        modify.submit();
        SessionFlow.waitFor(m::isFinishing);
        assertTrue(m.isFinishing());
        // The toast says the change only reaches the device after a manual sync, so the test
        // downloads the routes itself below.
        assertEquals("修改成功,请手动同步数据", SessionFlow.lastToast());

        // getVisitRoutes pulls the routes from the stub backend. The test waits until route
        // 0010000001 has two terminal rows, which proves the backend kept the change.
        new BaseDataModel(a).getVisitRoutes();
        SessionFlow.waitFor(() -> VisitRouteTermHelper.getInstance().queryRouteList("0010000001").size() == 2);
        SessionFlow.pump(300);
        // After a refresh, the reopened route must show two terminals in the submitted order, with
        // T0003 before T0001.
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.REFRESH_ROUTE));
        SessionFlow.pump(300);
        shown = shown(openRoute(a, "周一线路"));
        assertEquals(2, shown.size());
        assertEquals("T0003", shown.get(0).getPartner());
        assertEquals("T0001", shown.get(1).getPartner());
    }

    @Test
    public void aRouteTerminalWithoutAContractCodeIsShownUnlabelled() throws Exception {
        FragmentParentActivity a = routes();
        // Nulls the zzfld00005v value of T0001 only, then writes all terminals back so the details
        // page reads the changed row.
        List<TerminalEntity> all = TerminalHelper.getInstance().loadAll();
        for (TerminalEntity t : all) {
            if ("T0001".equals(t.getPartner())) {
                t.setZzfld00005v(null);
            }
        }
        TerminalHelper.getInstance().saveEntitySync(all);
        FragmentParentActivity d = openRoute(a, "周一线路");
        RouteDetailsNewFragment details = PlanRouteJobTest.find(d, RouteDetailsNewFragment.class);
        assertEquals("T0001", shown(d).get(0).getPartner());
        View row = SupervisionTerminalJobTest.boundRow(details.getView().findViewById(R.id.list), PlanRouteJobTest.list(details).getHeaderLayoutCount());
        // The first bound row is T0001, and its tv_type_choose label must be an empty string.
        assertEquals("", ((TextView) row.findViewById(R.id.tv_type_choose)).getText().toString());
    }
}

/*
 * Holds the shared Robolectric helpers the supervision tests use, with tests of starting a
 * terminal supervision and of the offline terminal map. home logs in and returns a settled Home
 * screen, homeRow and the list helpers make rows exist so they can be clicked or read, and open
 * hosts the fragment named in a started intent. The view searches walk the hierarchy depth-first.
 * Screens are opened from the next started intent of the previous screen, so helpers drain or skip
 * unwanted intents.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.fragment.HomeFragment;
import com.zalderio.snowbeer.app.fragment.supervision.supervisionplan.TempletelListFragment2;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.io.FileReader;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** The supervisor picks a terminal, or an unregistered one with a template, and starts a supervision. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionTerminalJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** Logs the user in and returns Home with its pending start-ups drained. */
    public static HomeActivity home(String user, String password) throws Exception {
        SessionFlow.grantPermissions();
        Intent intent = SessionFlow.logIn(SessionFlow.openLogin(), user, password);
        // Clears the completed terminal and dealer checks before Home is built, so each test
        // starts without checks left by an earlier one.
        CompletedTerminalCheckHelper.getInstance().deleteAll();
        CompletedDealerCheckHelper.getInstance().deleteAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        SessionFlow.pump(1500);
        // The empty loop consumes every intent Home started while settling, so the next
        // getNextStartedActivity returns only what the test's own tap starts.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        return home;
    }

    /** The Home row of this widget type, bound on screen. */
    public static View homeRow(HomeActivity home, int type) throws Exception {
        // Finds HomeFragment's list and the first row of the wanted type, scrolls there and lays
        // the list out so the row has a view holder. No such row fails with an AssertionError
        // naming the type.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                RecyclerView list = f.getView().findViewById(R.id.list);
                HomeNewAdapter adapter = (HomeNewAdapter) list.getAdapter();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (adapter.getData().get(i).getItemType() == type) {
                        list.scrollToPosition(i);
                        SessionFlow.pump(50);
                        layOut(list);
                        // Sets the last click time to 0 so the row's next click is not measured
                        // against an earlier one.
                        TimeUtil.setLastClickTime(0);
                        return list.findViewHolderForAdapterPosition(i).itemView;
                    }
                }
            }
        }
        throw new AssertionError("no row " + type);
    }

    public static ViewGroup headers(BaseQuickAdapter adapter) throws Exception {
        // Reads BaseQuickAdapter's private mHeaderLayout, the container of the header views, by
        // reflection; callers take child 0 as the first header.
        Field f = BaseQuickAdapter.class.getDeclaredField("mHeaderLayout");
        f.setAccessible(true);
        return (ViewGroup) f.get(adapter);
    }

    /** Puts the seed template ZT-1000001 into the local tables, as the template download of a supervision does. */
    public static void savedTemplate() throws Exception {
        // The stub data files are read relative to the working directory. Only rows of ZT-1000001
        // are kept, and each is marked as a terminal supervision before both tables are saved for
        // that template.
        List<VisitIndexListEntity> steps = new Gson().fromJson(new FileReader("stubs/backend/data/inspectTerminalSteps.json"), new TypeToken<List<VisitIndexListEntity>>() {
        }.getType());
        List<VisitShowHiddenEntity> fields = new Gson().fromJson(new FileReader("stubs/backend/data/inspectTerminalFields.json"), new TypeToken<List<VisitShowHiddenEntity>>() {
        }.getType());
        steps.removeIf(e -> !"ZT-1000001".equals(e.getModel_id()));
        fields.removeIf(e -> !"ZT-1000001".equals(e.getModel_id()));
        for (VisitIndexListEntity e : steps) {
            e.setSupervisionType("terminal");
        }
        for (VisitShowHiddenEntity e : fields) {
            e.setSupervisionType("terminal");
        }
        VisitIndexListHelper.getInstance().saveEntity2(steps, "terminal", "ZT-1000001");
        VisitShowHiddenHelper.getInstance().saveEntity2(fields, "terminal", "ZT-1000001");
    }

    /** Taps row position of the list in the latest bottom-sheet dialog. */
    public static void pickInSheet(int position) throws Exception {
        // Uses the list of the latest shown dialog, so it must follow the tap that opened the
        // sheet.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle);
        SessionFlow.tap((BaseQuickAdapter) list.getAdapter(), position);
    }

    public static Fragment open(Intent intent) throws Exception {
        // Builds and sets up a FragmentParentActivity from the intent, pumps so its loads can run,
        // and returns its first fragment.
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        return a.getSupportFragmentManager().getFragments().get(0);
    }

    public static View byHint(View root, String hint) {
        // Returns the first TextView, in depth-first child order, whose hint equals the text; null
        // if none does.
        if (root instanceof TextView && ((TextView) root).getHint() != null && hint.equals(((TextView) root).getHint().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byHint(((ViewGroup) root).getChildAt(i), hint);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The next started screen showing this fragment, skipping other started intents. */
    public static Intent nextScreen(Activity from, Class<?> screen) {
        // Discards each started intent that shows another fragment; returns null once the queue is
        // empty.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (screen.equals(i.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT))) {
                return i;
            }
        }
        return null;
    }

    /** A row of the list bound by its own adapter, as the list binds it on screen. */
    public static View boundRow(RecyclerView list, int position) {
        RecyclerView.Adapter a = list.getAdapter();
        // The holder is created and bound outside the list, so the row follows current data even
        // where the list has not laid it out.
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /** Lays a list out at the screen's width and a fixed height so that its rows are bound. */
    public static void layOut(View list) {
        // Measures and places the list at exactly 720 by 4000, tall enough that the rows these
        // tests use are laid out and get view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
    }

    public static <T extends View> T byType(View root, Class<T> type) {
        // Pre-order depth-first search: the root itself is returned when it matches, then children
        // in order; null when none match.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = byType(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void registeredStartsWithItsTemplateAndUnregisteredTakesAChosenOne() throws Exception {
        HomeActivity home = home("D001", "Steer#2024");
        SessionFlow.download(home);
        assertEquals(SupervisionTerminalFragmentNew.class, SessionFlow.tapTile(home, "ZSNZDDC").getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));

        SupervisionTerminalFragmentNew list = (SupervisionTerminalFragmentNew) open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, SupervisionTerminalFragmentNew.class));
        BaseQuickAdapter rows = SessionFlow.adapter(list);
        // The downloaded list holds three terminals. Searching 超市 narrows it to T0002, and
        // imvDelete clears the search back to all three.
        assertEquals(3, rows.getData().size());
        ((EditText) headers(rows).findViewById(R.id.edit_search)).setText("超市");
        headers(rows).findViewById(R.id.btn_search).performClick();
        assertEquals(1, rows.getData().size());
        assertEquals("T0002", ((SupervisionTerminalEntity) rows.getData().get(0)).getZzddzdbh());
        headers(rows).findViewById(R.id.imvDelete).performClick();
        assertEquals(3, rows.getData().size());
        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        // Other intents started by the tap are skipped. The started supervision is for the first
        // row, T0001, and its screen shows 档案管理.
        Intent started = nextScreen(list.getActivity(), TerminalSupervisionFragment.class);
        assertEquals("T0001", ((SupervisionTerminalEntity) started.getParcelableExtra("KEY_TERMINAL")).getZzddzdbh());
        TerminalSupervisionFragment items = (TerminalSupervisionFragment) open(started);
        assertNotNull(SessionFlow.byText(items.getView(), "档案管理"));

        SupervisionTerminalEntity chosen = unregistered(list).getParcelableExtra("KEY_TERMINAL");
        // The unregistered terminal's partner name is the wzczd string, a colon and the name typed
        // in.
        assertEquals(list.getString(R.string.wzczd) + ":新开小店", chosen.getPartner_name());
    }

    /** The offline map of terminals to supervise shows the user's own position beside them. */
    @Test
    public void offlineMapShowsTheOwnPosition() throws Exception {
        HomeActivity home = home("D001", "Steer#2024");
        SessionFlow.download(home);
        Fragment map = open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalCheckOfflineMapFragment.class));
        SessionFlow.pump(300);
        // Terminal markers carry their entity; the marker left is the user's own position.
        int own = 0;
        for (Overlay o : (List<Overlay>) SessionFlow.field(((MapView) SessionFlow.field(map, "map")).getMap(), "overlays")) {
            if (o instanceof Marker && o.getExtraInfo() == null) {
                assertEquals(new LatLng(LocationClient.latitude, LocationClient.longitude).toString(), ((Marker) o).getPosition().toString());
                own++;
            }
        }
        assertEquals(1, own);
    }

    /** The list's add menu: a KA store, the first template of the first office, the name 新开小店; returns the supervision it starts. */
    public static Intent unregistered(SupervisionTerminalFragmentNew list) throws Exception {
        Activity host = list.getActivity();
        // Menu item 0 opens a bottom sheet; its first entry leads to the template chooser.
        byType(host.getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(0, 0);
        pickInSheet(0);
        Intent templates = shadowOf(host).getNextStartedActivity();
        assertEquals(TempletelListFragment2.class, templates.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));

        TempletelListFragment2 chooser = (TempletelListFragment2) open(templates);
        SessionFlow.pump(500);
        // Picking the first office from the sheet loads its templates; the first is checked and
        // confirmed.
        chooser.getView().findViewById(R.id.rl_office).performClick();
        pickInSheet(0);
        BaseQuickAdapter choices = SessionFlow.adapter(chooser);
        SessionFlow.waitFor(() -> choices.getData().size() > 0);
        RecyclerView rv = chooser.getView().findViewById(R.id.list);
        layOut(rv);
        byType(rv.getChildAt(0), CheckBox.class).performClick();
        chooser.getView().findViewById(R.id.tv).performClick();
        SessionFlow.pump(200);

        // After the template is confirmed, the name goes into the view hinted 请输入终端名称 and is
        // confirmed with the platform's OK label. The wait covers the start of the supervision.
        View decor = host.getWindow().getDecorView();
        ((EditText) byHint(decor, "请输入终端名称")).setText("新开小店");
        SessionFlow.byText(decor, host.getString(android.R.string.ok)).performClick();
        SessionFlow.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(TerminalSupervisionFragment.class, started.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        return started;
    }
}

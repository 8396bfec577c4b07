/*
 * Robolectric test of the my-terminals list, plus helpers that other tests reuse: logging in as
 * S001, seeding the local terminal table from the stub data file, and opening any fragment screen.
 * The test loads every seeded terminal, narrows the list with a search, checks a row's contact
 * caption, then clears the search to get the full list back.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;

import java.io.FileReader;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** My terminals from the downloaded base data, narrowed by the search box. */
@RunWith(RobolectricTestRunner.class)
public class MyTerminalJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // Starts the stub backend with no extra data.
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** Logs S001 in and puts the seed terminals into the local DB, as the base-data download does. */
    public static List<TerminalEntity> loggedInWithTerminals() throws Exception {
        // Logs in as S001, then seeds the terminals.
        SessionFlow.logIn(SessionFlow.openLogin(), "S001", "Sales#2024");
        return savedTerminals();
    }

    /** Puts the seed terminals into the local DB, each once (the promoter assistant's copies left out). */
    public static List<TerminalEntity> savedTerminals() throws Exception {
        // Parses the whole seed file into entities.
        List<TerminalEntity> all = new Gson().fromJson(new FileReader("stubs/backend/data/terminals.json"),
                new TypeToken<List<TerminalEntity>>() {
                }.getType());
        // Drops rows whose appuser is C001, so each terminal is saved only once and the returned
        // size matches what the list should show.
        all.removeIf(t -> "C001".equals(t.getAppuser()));
        // The save is synchronous, so the rows are in the table before any screen queries them.
        TerminalHelper.getInstance().saveEntitySync(all);
        return all;
    }

    public static Fragment open(Class<? extends Fragment> screen) throws Exception {
        // FragmentParentActivity shows the fragment class passed under KEY_FRAGMENT. After a 300
        // ms pump, the first attached fragment is returned.
        Intent intent = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, screen);
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        return a.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void listsAllMyTerminalsAndSearchNarrowsThem() throws Exception {
        // The expected total is the seed count minus the C001 rows.
        int total = loggedInWithTerminals().size();
        MyTerminalFragment f = (MyTerminalFragment) open(MyTerminalFragment.class);
        BaseQuickAdapter a = SessionFlow.adapter(f);
        SessionFlow.waitFor(() -> a.getData().size() == total);
        assertEquals(total, a.getData().size());

        ((EditText) f.getView().findViewById(R.id.edit_search)).setText("超市");
        f.getView().findViewById(R.id.btn_search).performClick();
        SessionFlow.pump(200);
        // "超市" matches a single seed terminal, T0002.
        SessionFlow.waitFor(() -> a.getData().size() == 1);
        assertEquals(1, a.getData().size());
        assertEquals("T0002", ((TerminalEntity) a.getData().get(0)).getPartner());
        // The row's contact count reads beside its caption.
        android.view.View count = com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.boundRow(
                (android.support.v7.widget.RecyclerView) SessionFlow.field(f, "mRecyclerView"), a.getHeaderLayoutCount()).findViewById(R.id.tv_num1);
        // The caption is the view just before tv_num1 in the same parent, so the index is taken
        // from the count view's position.
        android.view.ViewGroup line = (android.view.ViewGroup) count.getParent();
        assertEquals("联系人", ((android.widget.TextView) line.getChildAt(line.indexOfChild(count) - 1)).getText().toString());

        // Clearing the search lists every terminal again.
        f.getView().findViewById(R.id.imvDelete).performClick();
        // Clearing the search must restore the full total.
        SessionFlow.waitFor(() -> a.getData().size() == total);
        assertEquals(total, a.getData().size());
    }
}

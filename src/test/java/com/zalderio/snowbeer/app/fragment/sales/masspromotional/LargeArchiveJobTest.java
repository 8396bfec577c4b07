/*
 * Runs the mass-promotion tile against the backend. The items are downloaded into
 * LargeArchiveHelper, and the terminal list is filtered by search text. One terminal's items then
 * get a state, a remark and a photo before the toolbar submit. sentImages reads the backend's
 * saved items to check which item carried the photo, and reopening the terminal shows the saved
 * states and remark.
 */
package com.zalderio.snowbeer.app.fragment.sales.masspromotional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.LargeArchivalEntity;
import com.zalderio.snowbeer.app.db.helper.LargeArchiveHelper;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;
import com.zalderio.snowbeer.app.model.BaseDataModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import java.util.Map;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Tile ZSNDZCXP, the downloaded mass promotional items of a terminal checked, submitted and reopened. */
@RunWith(RobolectricTestRunner.class)
public class LargeArchiveJobTest {

    /**
     * Starts the backend once for the class; stop() below shuts it down.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void terminalItemsAreCheckedAndSubmitted() throws Exception {
        // Three downloaded items across two terminals make up the two list rows.
        LargeArchiveTerminalFragment list = (LargeArchiveTerminalFragment) TileJobFlow.fromTile("ZSNDZCXP", home -> {
            new BaseDataModel(home).getLargeArchivalList();
            try {
                SessionFlow.waitFor(() -> LargeArchiveHelper.getInstance().loadAll().size() == 3);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        assertEquals(2, rows.getData().size());
        ((EditText) list.getView().findViewById(R.id.et_search)).setText("城南");
        SessionFlow.waitFor(() -> rows.getData().size() == 1);
        assertEquals("T0002", ((LargeArchivalEntity) rows.getData().get(0)).getTmncd());
        ((EditText) list.getView().findViewById(R.id.et_search)).setText("");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);

        // Row 0 is terminal T0001, which has two items.
        SessionFlow.tap(rows, 0);
        LargeArchiveListFragment items = (LargeArchiveListFragment) TileJobFlow.next(list);
        BaseQuickAdapter assets = (BaseQuickAdapter) SessionFlow.field(items, "mAdapter");
        assertEquals(2, assets.getData().size());
        ((LargeArchivalEntity) assets.getData().get(1)).setUsestate("3");
        // rb2 on item 0 is clicked in the view, while item 1's state was set on its bean; after
        // reopening, the value "3" shows as rb3 checked.
        row(items, 0).findViewById(R.id.rb2).performClick();
        ((EditText) row(items, 0).findViewById(R.id.et_remark)).setText("冰柜搬进后库待修");
        // One photo, taken on the first item, is sent with that item alone.
        items.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(300);
        ((Toolbar) SessionFlow.field(items, "mToolbar")).getMenu().performIdentifierAction(0, 0);
        SessionFlow.waitFor(() -> items.getActivity().isFinishing());
        // The submit keeps both of T0001's items in the local table.
        assertEquals(2, LargeArchiveHelper.getInstance().query("T0001").size());
        assertEquals(1, sentImages(((LargeArchivalEntity) assets.getData().get(0)).getId()));
        assertEquals(0, sentImages(((LargeArchivalEntity) assets.getData().get(1)).getId()));

        SessionFlow.tap(rows, 0);
        LargeArchiveListFragment reopened = (LargeArchiveListFragment) TileJobFlow.next(list);
        assertTrue(((RadioButton) row(reopened, 0).findViewById(R.id.rb2)).isChecked());
        assertEquals("冰柜搬进后库待修", ((EditText) row(reopened, 0).findViewById(R.id.et_remark)).getText().toString());
        assertTrue(((RadioButton) row(reopened, 1).findViewById(R.id.rb3)).isChecked());
    }

    /** How many images the stand-in holds for the item with this id, as the last submit sent them. */
    private static int sentImages(String id) throws Exception {
        // Reads the backend's private store.collections map by reflection and finds the saved item
        // by id. An item without an images key counts 0, and an id the backend never saved fails
        // the test.
        JsonArray saved = ((Map<String, JsonArray>) SessionFlow.field(SessionFlow.field(Server.get(), "store"), "collections")).get("largeArchivals");
        for (JsonElement e : saved) {
            JsonObject item = e.getAsJsonObject();
            if (id.equals(item.get("id").getAsString())) {
                return item.has("images") ? item.getAsJsonArray("images").size() : 0;
            }
        }
        throw new AssertionError("not saved: " + id);
    }

    /**
     * Looks the holder up without waiting; in this list positions equal data indices, as the
     * reopened checks of items 0 and 1 show.
     */
    private static View row(LargeArchiveListFragment items, int position) {
        return ((RecyclerView) SessionFlow.field(items, "mRecyclerView")).findViewHolderForAdapterPosition(position).itemView;
    }
}

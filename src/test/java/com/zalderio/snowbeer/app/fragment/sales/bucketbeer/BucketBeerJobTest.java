/*
 * Walks the bucket-beer tile as S001. The home screen loads the sales org, menu item 0 opens the
 * terminal list, which the search box filters, and menu item 1 opens the learning page. One
 * backend serves the class's single test.
 */
package com.zalderio.snowbeer.app.fragment.sales.bucketbeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.sales.bucketbeer.BucketBeerTerminalEntity;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The bucket-beer tile (S001's seeded user flag ZBARREL), its sales organisation, terminal list and learning page. */
@RunWith(RobolectricTestRunner.class)
public class BucketBeerJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void salesOrgTerminalsAndLearningPageOpen() throws Exception {
        BucketBeerHomeFragment home = (BucketBeerHomeFragment) TileJobFlow.fromTile("ZBARREL");
        TextView org = home.getView().findViewById(R.id.tv_bucket_beer_sales_org);
        // The org name arrives asynchronously, so the text is awaited before it is asserted.
        SessionFlow.waitFor(() -> "北京公司".equals(org.getText().toString()));
        assertEquals("北京公司", org.getText().toString());
        BaseQuickAdapter menu = (BaseQuickAdapter) SessionFlow.field(home, "mAdapter");

        SessionFlow.tap(menu, 0);
        BucketBeerTerminalFragment terminals = (BucketBeerTerminalFragment) TileJobFlow.next(home);
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(terminals, "mAdapter");
        // Waits for the first load, then requires more than one row so that the search below
        // visibly narrows the list.
        SessionFlow.waitFor(() -> rows.getData().size() > 0);
        assertTrue(rows.getData().size() > 1);
        EditText search = (EditText) SessionFlow.field(terminals, "etBucketBearInput");
        search.setText("河畔");
        // The search is triggered by the IME search action, not by the text change alone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only T0009 matches 河畔.
        SessionFlow.waitFor(() -> rows.getData().size() == 1);
        assertEquals("T0009", ((BucketBeerTerminalEntity) rows.getData().get(0)).getPartner());

        SessionFlow.tap(menu, 1);
        // The same home menu is reused, and its second item opens the learning page.
        assertEquals(BucketBeerLearnFragment.class, TileJobFlow.next(home).getClass());
    }
}

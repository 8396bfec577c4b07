package com.zalderio.snowbeer.app.fragment.sales.bucketbeer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;

import java.io.FileReader;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 73: the bucket-beer tile (user flag ZBARREL), its sales organisation, terminal list and learning page. */
@RunWith(RobolectricTestRunner.class)
public class BucketBeerJobTest {

    @BeforeClass
    public static void start() throws Exception {
        JsonObject s001 = new JsonParser().parse(new FileReader("stubs/backend/data/users.json")).getAsJsonArray().get(0).getAsJsonObject();
        JsonObject ctf = new JsonObject();
        ctf.addProperty("key", "ZBARREL");
        ctf.addProperty("value", "X");
        s001.getAsJsonArray("et_ctf").add(ctf);
        SessionFlow.startBackend(new String[]{"users", s001.toString()});
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void salesOrgTerminalsAndLearningPageOpen() throws Exception {
        BucketBeerHomeFragment home = (BucketBeerHomeFragment) TileJobFlow.fromTile("ZBARREL");
        TextView org = home.getView().findViewById(R.id.tv_bucket_beer_sales_org);
        SessionFlow.waitFor(() -> "北京公司".equals(org.getText().toString()));
        assertEquals("北京公司", org.getText().toString());
        BaseQuickAdapter menu = (BaseQuickAdapter) TileJobFlow.field(home, "mAdapter");

        SessionFlow.tap(menu, 0);
        BucketBeerTerminalFragment terminals = (BucketBeerTerminalFragment) TileJobFlow.next(home);
        BaseQuickAdapter rows = (BaseQuickAdapter) TileJobFlow.field(terminals, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() > 0);
        assertTrue(rows.getData().size() > 0);

        SessionFlow.tap(menu, 1);
        assertEquals(BucketBeerLearnFragment.class, TileJobFlow.next(home).getClass());
    }
}

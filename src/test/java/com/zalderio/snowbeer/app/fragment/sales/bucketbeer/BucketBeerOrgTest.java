/*
 * Checks two bucket-beer rules, each test with its own backend. home() starts the backend with any
 * extra seed records, opens the ZBARREL tile and waits until the model holds the person's org
 * data. One test calls the learning page's webSend bridge handler directly with a getUserInfo
 * request and reads the sales org from the JSON reply. The other seeds an org with no offices or
 * groups and expects the terminal list to refuse with a toast and stay empty.
 */
package com.zalderio.snowbeer.app.fragment.sales.bucketbeer;

import static org.junit.Assert.assertEquals;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Bucket-beer rules: the learning page gets the picked sales org, and an org without sales groups lists no terminals. */
@RunWith(RobolectricTestRunner.class)
public class BucketBeerOrgTest {

    @After
    public void stop() {
        // Each test starts the backend in home(), so it is stopped after each one.
        Server.stop();
    }

    /** S001 (the seed gives it the bucket-beer flag) logs in (with the extra seed records) and opens the ZBARREL tile. */
    private static BucketBeerHomeFragment home(String[]... extra) throws Exception {
        SessionFlow.startBackend(extra);
        BucketBeerHomeFragment home = (BucketBeerHomeFragment) TileJobFlow.fromTile("ZBARREL");
        // Both tests need the org entity loaded before they tap a menu item.
        SessionFlow.waitFor(() -> SessionFlow.field(home.mModel, "mBucketBeerPersonOrgEntity") != null);
        return home;
    }

    @SuppressWarnings("unchecked")
    @Test
    public void learningPageAnswersTheUserWithThePickedSalesOrg() throws Exception {
        BucketBeerHomeFragment home = home();
        SessionFlow.tap((BaseQuickAdapter) SessionFlow.field(home, "mAdapter"), 1);
        BucketBeerLearnFragment learn = (BucketBeerLearnFragment) TileJobFlow.next(home);
        // A one-element array lets the callback lambda store its answer.
        String[] reply = new String[1];
        ((Map<String, BridgeHandler>) SessionFlow.field(learn.webView, "handlers")).get("webSend")
                .handler("{\"type\":\"getUserInfo\",\"data\":{}}", data -> reply[0] = data);
        // reply[0] is read at once, so this relies on the handler answering before it returns;
        // 50000001 is the seeded org code.
        assertEquals("50000001", new JsonParser().parse(reply[0]).getAsJsonObject().get("sales_org").getAsString());
    }

    @Test
    public void orgWithoutSalesGroupsListsNoTerminals() throws Exception {
        // Replaces the IF8280 answer with one org and empty office and group lists.
        BucketBeerHomeFragment home = home(new String[]{"broadService.IF8280",
                "{\"appuser\":\"S001\",\"et_sales_org\":[{\"org_name\":\"北京公司\",\"sales_org\":\"50000001\"}],\"et_sales_office\":[],\"et_sales_group\":[]}"});
        SessionFlow.tap((BaseQuickAdapter) SessionFlow.field(home, "mAdapter"), 0);
        BucketBeerTerminalFragment terminals = (BucketBeerTerminalFragment) TileJobFlow.next(home);
        SessionFlow.waitFor(() -> SessionFlow.lastToast() != null);
        assertEquals(terminals.getString(R.string.BucketBeerHomeFragment_toast_terminal_un_pick_org), SessionFlow.lastToast());
        // Once the toast is shown, no terminals are listed at all.
        assertEquals(0, ((BaseQuickAdapter) SessionFlow.field(terminals, "mAdapter")).getData().size());
    }
}

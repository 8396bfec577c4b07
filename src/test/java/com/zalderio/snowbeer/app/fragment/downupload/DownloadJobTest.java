/*
 * Covers the offline download screen. After login, the daily prompt's download button fetches
 * every dataset of the user's role into the local database, stores one boolean status per request
 * in SPUtils, and shows progress as done/total. The backend gets 22 extra products and 22 extra
 * terminals for S001 on top of its base seed. home logs in and builds HomeActivity; find searches
 * nested fragment managers; row scrolls the download list to a request's index in
 * OfflineInterface.getRequestName().
 */
package com.zalderio.snowbeer.app.fragment.downupload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.ProductEntityHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.db.helper.sales.TwoBatchDealerHelper;
import com.zalderio.snowbeer.app.offline.OfflineInterface;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The daily prompt downloads every base dataset with per-row status; one row re-downloads alone. */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobTest {

    /**
     * Base seed rows plus the 22 extras that start() adds: 3 + 22 = 25 products and 4 + 22 = 26
     * terminals.
     */
    static final int PRODUCTS = 3 + 22;
    static final int TERMINALS = 4 + 22;

    @BeforeClass
    public static void start() throws Exception {
        List<String[]> extra = new ArrayList<>();
        // Each extra row is a [table, json] pair for the backend. The ids run P90 to P921 and T90
        // to T921, and every extra terminal belongs to S001.
        for (int i = 0; i < 22; i++) {
            extra.add(new String[]{"products", "{\"productid\":\"P9" + i + "\",\"prdesc\":\"test product " + i + "\",\"zbrand\":\"SNOW\"}"});
            extra.add(new String[]{"terminals", "{\"partner\":\"T9" + i + "\",\"nameorg1\":\"test shop " + i + "\",\"appuser\":\"S001\"}"});
        }
        SessionFlow.startBackend(extra.toArray(new String[0][]));
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    public static HomeActivity home() throws Exception {
        return home("S001", "Sales#2024");
    }

    /**
     * Logs in through the login screen, builds HomeActivity from the resulting intent, and pumps
     * 500 ms so its startup work runs before callers look for views.
     */
    static HomeActivity home(String user, String password) throws Exception {
        Intent intent = SessionFlow.logIn(SessionFlow.openLogin(), user, password);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        SessionFlow.pump(500);
        return home;
    }

    /**
     * Depth-first search that returns the first fragment of the given type. It descends into a
     * fragment's child manager only when that fragment is added, and returns null when nothing
     * matches.
     */
    public static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    static View row(RecyclerView list, String name) throws InterruptedException {
        // Expects the list's positions to follow the order of OfflineInterface.getRequestName().
        // scrollToPosition only requests a scroll, so the holder exists only after layout; hence
        // the wait.
        int position = OfflineInterface.getRequestName().indexOf(name);
        list.scrollToPosition(position);
        SessionFlow.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void dailyPromptDownloadsEveryDatasetOfTheRole() throws Exception {
        HomeActivity home = home();
        View download = SessionFlow.withText(home.getWindow().getDecorView(), "下载");
        assertNotNull("daily prompt", download);
        download.performClick();
        // Waits until APP_USER is stored and all four tables reach their seeded sizes. The asserts
        // below restate each condition so that a failure names the one that broke.
        SessionFlow.waitFor(() -> "S001".equals(SPUtils.getInstance().getString(DownLoadFragment.APP_USER))
                && ProductEntityHelper.getInstance().loadAll().size() == PRODUCTS
                && TerminalHelper.getInstance().loadAll().size() == TERMINALS
                && DistributorsHelper.getInstance().loadAll().size() == 2 && VisitPlanHelper.getInstance().loadAll().size() == 2);

        // The sales role makes 27 requests. The status JSON must hold 27 entries, each true (the
        // key is the failure message), and the counter must read 27/27.
        assertEquals(27, OfflineInterface.TOTAL_REQUEST_COUNT);
        JsonObject status = new JsonParser().parse(SPUtils.getInstance().getString(DownLoadFragment.DOWNLOAD_STUTUS)).getAsJsonObject();
        assertEquals(27, status.size());
        status.entrySet().forEach(e -> assertTrue(e.getKey(), e.getValue().getAsBoolean()));
        assertEquals(PRODUCTS, ProductEntityHelper.getInstance().loadAll().size());
        assertEquals(TERMINALS, TerminalHelper.getInstance().loadAll().size());
        assertEquals(2, DistributorsHelper.getInstance().loadAll().size());
        assertEquals(2, VisitPlanHelper.getInstance().loadAll().size());
        DownLoadFragment fragment = find(home.getSupportFragmentManager(), DownLoadFragment.class);
        assertTrue(((TextView) fragment.getView().findViewById(R.id.tv_download_count)).getText().toString().contains("27/27"));

        // There are two second-batch dealers before the full re-download and still two after it,
        // so downloading again does not duplicate rows.
        assertEquals(2, TwoBatchDealerHelper.getInstance().loadAll().size());
        // Advances the main looper by 2 seconds before the download-all button is checked for
        // visibility.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        View all = fragment.getView().findViewById(R.id.btn_download_upload_date_download);
        assertTrue(all.isShown());
        all.performClick();
        SessionFlow.pump(500);
        SessionFlow.waitFor(() -> ((TextView) fragment.getView().findViewById(R.id.tv_download_count)).getText().toString().contains("27/27"));
        assertEquals(2, TwoBatchDealerHelper.getInstance().loadAll().size());
    }

    @Test
    public void theSupervisorsCountEndsAtItsTotalAfterBothStockReports() throws Exception {
        HomeActivity home = home("D001", "Steer#2024");
        SessionFlow.withText(home.getWindow().getDecorView(), "下载").performClick();
        SessionFlow.waitFor(() -> "D001".equals(SPUtils.getInstance().getString(DownLoadFragment.APP_USER)));
        SessionFlow.pump(1000);
        // Supervisor D001 makes 18 requests, and the counter must reach 18/18. The assert message
        // prints the actual counter text on failure.
        assertEquals(18, OfflineInterface.TOTAL_REQUEST_COUNT);
        TextView count = find(home.getSupportFragmentManager(), DownLoadFragment.class).getView().findViewById(R.id.tv_download_count);
        assertTrue(count.getText().toString(), count.getText().toString().contains("18/18"));
    }

    @Test
    public void oneRowDownloadsAlone() throws Exception {
        HomeActivity home = home();
        // Dismisses the daily prompt with the platform cancel label, so nothing is downloaded
        // before the single row.
        View later = SessionFlow.withText(home.getWindow().getDecorView(), home.getString(android.R.string.cancel));
        later.performClick();
        DownLoadFragment fragment = find(home.getSupportFragmentManager(), DownLoadFragment.class);
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        row(list, OfflineInterface.PRODUCT_DATA).findViewById(R.id.tv_download).performClick();
        int position = OfflineInterface.getRequestName().indexOf(OfflineInterface.PRODUCT_DATA);
        // A finished single download hides that row's button. The wait also requires the product
        // table to be full, so the asserts that follow cannot race the save.
        SessionFlow.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_download).getVisibility() == View.GONE
                && ProductEntityHelper.getInstance().loadAll().size() == PRODUCTS);

        assertEquals(PRODUCTS, ProductEntityHelper.getInstance().loadAll().size());
        assertEquals(View.GONE, row(list, OfflineInterface.PRODUCT_DATA).findViewById(R.id.tv_download).getVisibility());
        assertEquals(View.VISIBLE, row(list, OfflineInterface.BASE_DATA).findViewById(R.id.tv_download).getVisibility());
        // Only products were fetched: the base-data row still shows its button and the terminal
        // table stays empty.
        assertEquals(0, TerminalHelper.getInstance().loadAll().size());
    }
}

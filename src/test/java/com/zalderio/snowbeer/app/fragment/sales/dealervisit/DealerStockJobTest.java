/*
 * Exercises the in-stock and out-stock tabs of a dealer visit against a backend seeded with one
 * DateRec record for today. The helpers drive the in-stock tab in the order the visit needs: wait
 * for both product rows, type each current stock, attach a photo per row, then depart. recordStock
 * is also called by the summary test, so the intent it returns must stay the summary screen's. The
 * tests check that departure is refused while a stock value is missing, that the difference
 * follows from the typed value, and that today's out-stock record and the storage report open.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.DealerInStockUploadEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** The dealer's real-time stock in the visit; the current stock of each product and a photo are required before departure. */
@RunWith(RobolectricTestRunner.class)
public class DealerStockJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // The seeded reply is keyed by service name and dated today as yyyyMMdd, so the out-stock
        // tab has a record for the current day. That record carries one product, SN002.
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        SessionFlow.startBackend(new String[]{"manage_dealerService.DateRec", "{\"appuser\":\"S001\",\"dtcd\":\"D10001\",\"docdate\":\"" + today
                + "\",\"dateproduct\":\"雪花纯生500ml\",\"rec\":[{\"productnm\":\"雪花纯生500ml\",\"docdate\":\"" + today + "\",\"productcd\":\"SN002\",\"productamount\":\"12.0\"}]}"});
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Returns the in-stock tab among the visit's child fragments. The tab must already be
     * attached, or the AssertionError fails the test.
     */
    static InStockFragment inStock(DealerVisitFragment visit) {
        for (Fragment f : visit.getChildFragmentManager().getFragments()) {
            if (f instanceof InStockFragment) {
                return (InStockFragment) f;
            }
        }
        throw new AssertionError("no in-stock tab");
    }

    /**
     * Departure is the toolbar's menu item with id 0; the 700 pump lets its checks and any started
     * screen happen before the caller looks.
     */
    static void depart(DealerVisitFragment visit) throws InterruptedException {
        ((Toolbar) visit.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(700);
    }

    /** Types the current stock of the product in the row (its first field) while the difference field below it is shown. */
    static void currentStock(InStockFragment stock, int row, String value) {
        // Product rows are offset by one in the outer list. Inside a product row, field 0 is the
        // current stock, and field 1 is fetched, though not used, before the text is set.
        RecyclerView fields = DealerVisitFlow.row(stock.mRecyclerView, row + 1).findViewById(R.id.rv_item);
        EditText current = DealerVisitFlow.row(fields, 0).findViewById(R.id.et_number);
        DealerVisitFlow.row(fields, 1);
        current.setText(value);
    }

    /** Taps the row's camera tile and hands the shot back as the camera does. */
    static void photo(DealerVisitFragment visit, InStockFragment stock, int row) throws Exception {
        // The photo list sits some levels down inside ll_check_type. The loop descends through
        // each first child until it finds a RecyclerView, so it expects that chain of first
        // children to end in one.
        android.view.ViewGroup holder = DealerVisitFlow.row(stock.mRecyclerView, row + 1).findViewById(R.id.ll_check_type);
        RecyclerView photos = null;
        for (int i = 0; photos == null; i++) {
            if (holder.getChildAt(0) instanceof RecyclerView) {
                photos = (RecyclerView) holder.getChildAt(0);
            } else {
                holder = (android.view.ViewGroup) holder.getChildAt(0);
            }
        }
        // The last item of the photo list is the camera tile. The shot is delivered to the visit
        // fragment with request code 2335, the same code the summary test uses for its leaving
        // photo.
        DealerVisitFlow.row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.icon).performClick();
        SessionFlow.pump(200);
        visit.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(300);
    }

    /** Records both products' stock and a photo of the first and departs; returns the summary screen's intent. */
    static Intent recordStock(DealerVisitFragment visit) throws Exception {
        // The product rows only exist once the adapter has loaded both products, so typing waits
        // for that.
        InStockFragment stock = inStock(visit);
        BaseQuickAdapter products = SessionFlow.adapter(stock);
        SessionFlow.waitFor(() -> products.getData().size() == 2);
        currentStock(stock, 0, "100");
        currentStock(stock, 1, "90");
        photo(visit, stock, 0);
        photo(visit, stock, 1);
        // Drains the intents the camera taps started, so the one read after depart is the screen
        // departure opens.
        while (shadowOf(visit.getActivity()).getNextStartedActivity() != null) {
            continue;
        }
        ShadowToast.reset();
        depart(visit);
        return shadowOf(visit.getActivity()).getNextStartedActivity();
    }

    @Test
    public void recordsStockWithPhotosAndGoesOnToDeparture() throws Exception {
        DealerVisitFragment visit = DealerVisitFlow.visit();
        InStockFragment stock = inStock(visit);
        BaseQuickAdapter products = SessionFlow.adapter(stock);
        SessionFlow.waitFor(() -> products.getData().size() == 2);
        // The first product and its 120 come from the download; the typed current stock is
        // compared with this figure.
        assertEquals("雪花勇闯天涯500ml", ((DealerInStockUploadEntity.ItZsntjxskcBean) products.getData().get(0)).getZzprdtxt());
        assertEquals("120", ((DealerInStockUploadEntity.ItZsntjxskcBean) products.getData().get(0)).getZzjcsl());

        ShadowToast.reset();
        depart(visit);
        assertNull(shadowOf(visit.getActivity()).getNextStartedActivity());
        // With nothing typed, departure starts nothing, and the toast names the first product
        // followed by the missing-value text.
        assertEquals("雪花勇闯天涯500ml" + stock.getString(R.string.dealer_stock_pz2) + "未填写", SessionFlow.lastToast());

        // Typing 100 against 120 gives a difference of 100 - 120 = -20, which is already on the
        // bean without any further step.
        currentStock(stock, 0, "100");
        assertEquals("-20", ((DealerInStockUploadEntity.ItZsntjxskcBean) products.getData().get(0)).getZzcysl());

        // With both stocks and photos in place, departure opens DealerSummaryFragment with the
        // whole record under KEY_INFO: dealer D10001, the typed 90 on the second product and one
        // photo on the first.
        Intent summary = recordStock(visit);
        assertEquals(DealerSummaryFragment.class, summary.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        DealerInStockUploadEntity recorded = summary.getParcelableExtra("KEY_INFO");
        assertEquals("D10001", recorded.getIm_header().getZdbh());
        assertEquals("90", recorded.getIt_zsntjxskc().get(1).getZzdqkcl());
        assertEquals(1, recorded.getIt_zsntjxskc().get(0).getPhoto().size());
    }

    @Test
    public void showsTodaysOutStockAndOpensTheDayStorageReport() throws Exception {
        DealerVisitFragment visit = DealerVisitFlow.visit();
        ((android.support.v4.view.ViewPager) visit.getView().findViewById(R.id.viewpager)).setCurrentItem(1);
        SessionFlow.pump(200);
        OutStockFragment out = null;
        for (Fragment f : visit.getChildFragmentManager().getFragments()) {
            if (f instanceof OutStockFragment) {
                out = (OutStockFragment) f;
            }
        }
        BaseQuickAdapter delivered = SessionFlow.adapter(out);
        SessionFlow.waitFor(() -> delivered.getData().size() == 1);
        assertEquals(1, delivered.getData().size());
        // Two days come back (today's and the stand-in's earlier one): one calendar marker each.
        assertEquals(2, out.sunriseAmounts.size());
        assertEquals(2, out.mEntities.size());
        assertEquals("12", ((android.widget.TextView) DealerVisitFlow.row(out.getView().findViewById(R.id.list), 1).findViewById(R.id.tv_date)).getText().toString());

        InStockFragment stock = inStock(visit);
        // tv_edit on the in-stock tab starts the day storage report with the dealer code D10001.
        // The report loads a web page, and a closeWebView message sent through the page's webSend
        // handler finishes its screen.
        stock.getView().findViewById(R.id.tv_edit).performClick();
        Intent report = shadowOf(visit.getActivity()).getNextStartedActivity();
        assertEquals("D10001", report.getStringExtra("KEY_DEALER_CODE"));
        DayStorageReportFragment page = (DayStorageReportFragment) DealerVisitFlow.open(report);
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("https://app.example/dds/"));
        page.webView.postMessage("{\"handlerName\":\"webSend\",\"data\":\"{\\\"type\\\":\\\"closeWebView\\\"}\"}");
        SessionFlow.pump(100);
        assertTrue(page.getActivity().isFinishing());
    }
}

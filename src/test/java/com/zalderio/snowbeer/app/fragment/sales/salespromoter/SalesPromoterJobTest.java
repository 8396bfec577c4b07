/*
 * Robolectric tests for the promoter check reached from home tile ZSNCXY. They cover the terminal
 * list with its promoter counts, a terminal's check and its submission, adding a competing brand
 * with a headcount, counts restored from an open visit or from the backend after upload, a
 * cancelled photo, and the required evaluation choices. TileJobFlow opens the tile and each page a
 * tap leads to. SessionFlow.field reads private fields by name, so the tests depend on names such
 * as mAdapter, adapterOne and mToolbar. Queued work is measured by OfflineDataHelper's count of
 * unsent "txt" records. The backend starts before and stops after each test.
 */
package com.zalderio.snowbeer.app.fragment.sales.salespromoter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.fragment.sales.bigstore.BigStoreJobTest;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;
import com.zalderio.snowbeer.app.utils.offline.UploadService;
import com.zalderio.snowbeer.app.utils.config.Global;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import backend.Server;

/** Home tile ZSNCXY → terminals with promoters → one terminal's promoter check, queued as IF0008. */
@RunWith(RobolectricTestRunner.class)
public class SalesPromoterJobTest {

    /**
     * Each test gets its own backend start, and stop() ends it after the test, so no server
     * outlives a test.
     */
    @Before
    public void start() throws Exception {
        SessionFlow.startBackend();
    }

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void terminalWithCompetingPromotersIsCheckedAndQueued() throws Exception {
        // With no setup step, the tile opens on whatever base data the session already has; its
        // two terminals load asynchronously, so the test waits for both rows.
        SalesPromoterFragment list = (SalesPromoterFragment) TileJobFlow.fromTile("ZSNCXY");
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        assertEquals(2, rows.getData().size());
        // The two rows may come in either order, so T0001's index is chosen by partner: 0 if the
        // first row is T0001, otherwise 1.
        int t0001 = "T0001".equals(((TerminalEntity) rows.getData().get(0)).getPartner()) ? 0 : 1;
        // The row's counts read with their captions, and the check page heads its two lists.
        View counts = (View) com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.boundRow((RecyclerView) SessionFlow.field(list, "mRecyclerView"), t0001 + rows.getHeaderLayoutCount()).findViewById(R.id.tv_self_num).getParent();
        // text() joins the captions and counts of the row; for T0001 the stub data gives 2 own and
        // 5 competing promoters.
        assertEquals("本品促销员 2 竞品促销员 5", com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.text(counts).trim());
        SessionFlow.tap(rows, t0001);
        // next() returns the fragment opened by the preceding tap.
        PromoterFragmentNew check = (PromoterFragmentNew) TileJobFlow.next(list);
        // Both lists on T0001's check page hold two entries.
        assertEquals(2, ((BaseQuickAdapter) SessionFlow.field(check, "adapterOne")).getData().size());
        assertEquals(2, ((BaseQuickAdapter) SessionFlow.field(check, "adapterTwo")).getData().size());
        assertEquals("本品促销员 竞品促销员", ((TextView) SessionFlow.field(check, "tvNumOne")).getText() + " " + ((TextView) SessionFlow.field(check, "tvNumTwo")).getText());
        // Snapshot of unsent "txt" records; after submit the count must be higher, showing the
        // check was queued.
        long before = OfflineDataHelper.getInstance().notUploadCount("txt");

        ((Toolbar) SessionFlow.field(check, "mToolbar")).getMenu().performIdentifierAction(0, 0);
        // Submit finishes the check page, and the last toast must be the uploaded_successfully
        // string.
        SessionFlow.waitFor(() -> check.getActivity().isFinishing());
        assertEquals(check.getString(R.string.uploaded_successfully), SessionFlow.lastToast());
        assertTrue(OfflineDataHelper.getInstance().notUploadCount("txt") > before);
    }

    @Test
    public void aCompetingBrandIsPickedWithItsCountAndListed() throws Exception {
        // SessionFlow::download runs on the home screen before the tile opens, so the base data
        // comes fresh from the backend.
        SalesPromoterFragment list = (SalesPromoterFragment) TileJobFlow.fromTile("ZSNCXY", SessionFlow::download);
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        // Picks T0002's row whichever position it holds.
        SessionFlow.tap(rows, "T0002".equals(((TerminalEntity) rows.getData().get(0)).getPartner()) ? 0 : 1);
        PromoterFragmentNew check = (PromoterFragmentNew) TileJobFlow.next(list);
        ((View) SessionFlow.field(check, "tvAdd")).performClick();
        SelectCompetingProductFragment picker = (SelectCompetingProductFragment) TileJobFlow.next(check);
        BaseQuickAdapter brands = SessionFlow.adapter(picker);
        assertEquals(2, brands.getData().size());
        SessionFlow.tap(brands, 0);
        NewCompetingProductFragment count = (NewCompetingProductFragment) TileJobFlow.next(picker);
        Thread.sleep(600);
        // The first submit leaves the count empty, so the toast is text_submit_fail followed by
        // the promoter-number caption.
        submit(count);
        SessionFlow.waitFor(() -> SessionFlow.lastToast() != null);
        assertEquals(count.getString(R.string.text_submit_fail) + count.getString(R.string.NewCompetingProductFragment_sales_promoter_num), SessionFlow.lastToast());
        ((EditText) SessionFlow.field(SessionFlow.field(count, "mNum"), "mEdit")).setText("4");
        Thread.sleep(600);
        submit(count);
        // Robolectric does not pass activity results back, so the test hands each result intent up
        // by hand with result code 17: from the count page to the picker, then from the picker to
        // the check page.
        picker.onActivityResult(0, 17, shadowOf(count.getActivity()).getResultIntent());
        check.onActivityResult(0, 17, shadowOf(picker.getActivity()).getResultIntent());
        SessionFlow.pump(100);
        // The competing list's first row must now read brand 竞品A with "4人".
        View row = ((RecyclerView) SessionFlow.field(check, "recyclerViewTwo")).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("竞品A", ((TextView) row.findViewById(R.id.tv_subjection)).getText().toString());
        assertEquals("4人", ((TextView) row.findViewById(R.id.tv_num)).getText().toString());
        // Submitted and uploaded, the count is what the next check of T0002 starts from after the next login and 下载.
        submit(check);
        SessionFlow.waitFor(() -> check.getActivity().isFinishing());
        // Runs UploadService once, waits until no "txt" record is left unsent, then destroys the
        // service.
        ServiceController<UploadService> upload = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        SessionFlow.waitFor(() -> OfflineDataHelper.getInstance().notUploadCount("txt") == 0);
        upload.destroy();
        // Reopens the tile after downloadTab; the check for T0002 must start from the uploaded 竞品A
        // count of 4.
        SalesPromoterFragment next = (SalesPromoterFragment) TileJobFlow.fromTile("ZSNCXY", BigStoreJobTest::downloadTab);
        BaseQuickAdapter terminals = (BaseQuickAdapter) SessionFlow.field(next, "mAdapter");
        SessionFlow.waitFor(() -> terminals.getData().size() == 2);
        SessionFlow.tap(terminals, "T0002".equals(((TerminalEntity) terminals.getData().get(0)).getPartner()) ? 0 : 1);
        PromoterFragmentNew again = (PromoterFragmentNew) TileJobFlow.next(next);
        SessionFlow.pump(100);
        RecyclerView.ViewHolder kept = ((RecyclerView) SessionFlow.field(again, "recyclerViewTwo")).findViewHolderForAdapterPosition(0);
        // A missing row compares as null instead of throwing, so a failure reports the expected
        // text.
        assertEquals("竞品A 4人", kept == null ? null : ((TextView) kept.itemView.findViewById(R.id.tv_subjection)).getText() + " " + ((TextView) kept.itemView.findViewById(R.id.tv_num)).getText());
    }

    @Test
    public void competingPromotersSavedInTheOpenVisitAreShown() throws Exception {
        // This setup runs after the download and before the tile opens. It saves an unfinished
        // visit for T0002 with saved promoter data.
        SalesPromoterFragment list = (SalesPromoterFragment) TileJobFlow.fromTile("ZSNCXY", home -> {
            SessionFlow.download(home);
            // As the visit's promoter page leaves it: competing brand B02 with 3 promoters.
            CompletedVisitEntity visit = new CompletedVisitEntity();
            visit.setAppuser(Global.getAppuser());
            visit.setTerminalId("T0002");
            visit.setIsCompleted(0);
            // The ZTAB0001BS value is itself an escaped JSON array string, so the page has to
            // parse two levels. Its one entry is brand B02 with 3 promoters.
            visit.setPromoterManage("{\"ZTAB0001BE\":\"\",\"ZTAB0001BS\":\"[{\\\"zzjpcxyls\\\":\\\"B02\\\",\\\"zzjpcxyrs\\\":\\\"3\\\"}]\"}");
            CompletedVisitHelper.getInstance().save(visit);
        });
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        SessionFlow.tap(rows, "T0002".equals(((TerminalEntity) rows.getData().get(0)).getPartner()) ? 0 : 1);
        PromoterFragmentNew check = (PromoterFragmentNew) TileJobFlow.next(list);
        SessionFlow.pump(100);
        RecyclerView.ViewHolder kept = ((RecyclerView) SessionFlow.field(check, "recyclerViewTwo")).findViewHolderForAdapterPosition(0);
        // The check page must show the open visit's entry as 竞品B with "3人".
        assertEquals("竞品B 3人", kept == null ? null : ((TextView) kept.itemView.findViewById(R.id.tv_subjection)).getText() + " " + ((TextView) kept.itemView.findViewById(R.id.tv_num)).getText());
    }

    @Test
    public void aCancelledPhotoLeavesThePromoterFormOpen() throws Exception {
        SalesPromoterFragment list = (SalesPromoterFragment) TileJobFlow.fromTile("ZSNCXY");
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        // Taps row 0, whichever terminal that is; the photo path does not depend on the terminal.
        SessionFlow.tap(rows, 0);
        PromoterFragmentNew check = (PromoterFragmentNew) TileJobFlow.next(list);
        // Tapping an own-brand promoter opens that promoter's evaluation form.
        SessionFlow.tap((BaseQuickAdapter) SessionFlow.field(check, "adapterOne"), 0);
        NewThisPromoterFragmentNew form = (NewThisPromoterFragmentNew) TileJobFlow.next(check);
        // The camera returns no intent when the user backs out of it.
        form.onActivityResult(2335, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(form.isAdded() && !form.getActivity().isFinishing());
    }

    /**
     * Runs toolbar menu item 0 of the page's mToolbar field, which is the submit action on every
     * page these tests submit.
     */
    private static void submit(Fragment page) {
        ((Toolbar) SessionFlow.field(page, "mToolbar")).getMenu().performIdentifierAction(0, 0);
    }

    @Test
    public void promoterEvaluationNeedsEveryChoiceThenIsQueued() throws Exception {
        // The setup saves display config under "terminal": seven ZTAB0001BE fields, each with
        // dispFlag and obliFlag set to "1". With every field required, the evaluation form must
        // demand each choice.
        SalesPromoterFragment list = (SalesPromoterFragment) TileJobFlow.fromTile("ZSNCXY", home -> {
            List<VisitShowHiddenEntity> config = new ArrayList<>();
            for (String f : new String[]{"ZZCXYZG", "ZZCXYYB", "ZZCXYPJ", "ZZCXYHQ", "ZZCXYFK", "ZZCXYZX", "ZZCXYBZ"}) {
                config.add(new Gson().fromJson("{\"structure\":\"ZTAB0001BE\",\"field\":\"" + f + "\",\"dispFlag\":\"1\",\"obliFlag\":\"1\","
                        + "\"type\":\"ZSNM02\",\"bftyp\":\"X\",\"supervisionType\":\"terminal\",\"sales_org\":\"O 50000001\"}", VisitShowHiddenEntity.class));
            }
            VisitShowHiddenHelper.getInstance().save(config, "terminal");
        });
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        SessionFlow.tap(rows, "T0001".equals(((TerminalEntity) rows.getData().get(0)).getPartner()) ? 0 : 1);
        PromoterFragmentNew check = (PromoterFragmentNew) TileJobFlow.next(list);
        BaseQuickAdapter promoters = (BaseQuickAdapter) SessionFlow.field(check, "adapterOne");
        SessionFlow.tap(promoters, 0);
        NewThisPromoterFragmentNew form = (NewThisPromoterFragmentNew) TileJobFlow.next(check);
        // Answers five choice groups and leaves rb_left6 unanswered, so the first submit fails.
        // pump(20) lets each click settle.
        for (int id : new int[]{R.id.rb_left1, R.id.rb_left2, R.id.rb_left3, R.id.rb_right4, R.id.rb_left5}) {
            form.getView().findViewById(id).performClick();
            SessionFlow.pump(20);
        }
        ((EditText) form.getView().findViewById(R.id.ed_msg)).setText("准时到岗");
        org.junit.Assert.assertNotNull(SessionFlow.withText((android.view.View) form.getView().findViewById(R.id.ed_msg).getParent(), "备注"));
        submit(form);
        SessionFlow.waitFor(() -> SessionFlow.lastToast() != null);
        // The failure toast is three strings joined: text_submit_fail, text_vivid_execution and
        // text_not_choose.
        assertEquals(form.getString(R.string.text_submit_fail) + form.getString(R.string.text_vivid_execution) + form.getString(R.string.text_not_choose),
                SessionFlow.lastToast());

        // Answering the sixth group lets submit finish the form, and the check page's
        // thisPromotorEntities then holds exactly one evaluation.
        form.getView().findViewById(R.id.rb_left6).performClick();
        SessionFlow.pump(600);
        submit(form);
        SessionFlow.waitFor(() -> form.getActivity().isFinishing());
        assertTrue(form.getActivity().isFinishing());
        assertEquals(1, ((List<?>) SessionFlow.field(check, "thisPromotorEntities")).size());
        long before = OfflineDataHelper.getInstance().notUploadCount("txt");
        // Submitting the check queues it as in the first test: a success toast and more unsent
        // "txt" records.
        submit(check);
        SessionFlow.waitFor(() -> check.getActivity().isFinishing());
        assertEquals(check.getString(R.string.uploaded_successfully), SessionFlow.lastToast());
        assertTrue(OfflineDataHelper.getInstance().notUploadCount("txt") > before);
    }
}

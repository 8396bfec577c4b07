/*
 * Follows a dealer visit from the summary screen to what a manager sees. The first test builds the
 * summary through DealerStockJobTest.recordStock and sees each missing item refused in turn. It
 * then adds the remark, the signature and the leaving photo, uploads, checks the stored visit, and
 * logs in as M001 to find the visit in the message feed and its detail. The other two tests change
 * the stored show/hide settings for the ZSNTJXSKC stock fields after the summary intent is built
 * but before it is opened, then read the first product's fields through stockRows.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.fragment.MessageFragment;
import com.zalderio.snowbeer.app.fragment.MessageJobTest;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.SignFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** Departure from a dealer visit: remark, the dealer's signature and a leaving photo; the uploaded visit shows in the manager's 消息 → 客户. */
@RunWith(RobolectricTestRunner.class)
public class DealerSummaryJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * A submit is the toolbar's menu item with id 0 followed by the dialog button whose text is
     * R.string.text_submit. The toast is reset first and the click time cleared, so the returned
     * toast belongs to this attempt and the button tap isn't dropped as too soon.
     */
    static String submit(DealerSummaryFragment summary) throws InterruptedException {
        ShadowToast.reset();
        ((Toolbar) summary.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(700);
        View sure = SessionFlow.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), summary.getString(R.string.text_submit));
        TimeUtil.setLastClickTime(0);
        sure.performClick();
        SessionFlow.pump(200);
        return SessionFlow.lastToast();
    }

    @Test
    public void departsWithRemarkSignatureAndPhotoAndTheVisitIsUploaded() throws Throwable {
        DealerVisitFragment visit = DealerVisitFlow.visit();
        DealerSummaryFragment summary = (DealerSummaryFragment) DealerVisitFlow.open(DealerStockJobTest.recordStock(visit));
        RecyclerView list = summary.getView().findViewById(R.id.list);
        // The footer, the last item of the list, holds the remark, signature and photo views.
        View footer = DealerVisitFlow.row(list, list.getAdapter().getItemCount() - 1);

        // Refusals come in order: first the missing remark, then, once a remark is typed, the
        // missing leaving photo.
        assertEquals(summary.getString(R.string.text_please_input_remarks), submit(summary));
        ((EditText) footer.findViewById(R.id.ed_remark)).setText("新到纯生两箱");
        org.junit.Assert.assertNotNull(SessionFlow.withText((android.view.View) footer.findViewById(R.id.ed_remark).getParent(), "备注"));
        assertEquals("未添加离店拍照", submit(summary));

        // Tapping the signature starts SignFragment. Its result comes back with request code 1,
        // carrying an image path and a photo id, and the leaving photo with request code 2335, the
        // code the in-stock photos use.
        footer.findViewById(R.id.iv_dealer_sign).performClick();
        Intent sign = shadowOf(summary.getActivity()).getNextStartedActivity();
        assertEquals(SignFragment.class, sign.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        Intent shot = SessionFlow.cameraShot();
        summary.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("KEY_IMAGE_PATH", shot.getStringExtra("KEY_IMAGE_PATH")).putExtra("KEY_PHOTO_ID", "Z0048/D10001/0"));
        summary.onActivityResult(2335, Activity.RESULT_OK, shot);
        SessionFlow.pump(300);
        // With everything in place, the submit finishes both the summary and the visit screen
        // beneath it.
        submit(summary);
        assertTrue(summary.getActivity().isFinishing());
        assertTrue(visit.getActivity().isFinishing());

        DealerVisitFlow.upload();
        // The upload stores one visit for S001. Its header names D10001, its zzldbz holds the
        // typed remark and its stock list holds both products.
        List<Map<String, Object>> visits = DealerVisitFlow.stored("dealerService.getVisit", Collections.singletonMap("appuser", "S001"));
        assertEquals(1, visits.size());
        assertEquals("D10001", ((Map<?, ?>) visits.get(0).get("im_header")).get("zdbh"));
        assertEquals("新到纯生两箱", ((Map<?, ?>) ((List<?>) visits.get(0).get("it_ztab0001a8")).get(0)).get("zzldbz"));
        assertEquals(2, ((List<?>) visits.get(0).get("it_zsntjxskc")).size());

        // The manager's message screen feeds customer visits on tab 2. The feed holds two rows,
        // and the one read at the header count plus one is this visit, showing the dealer, the
        // visitor and the remark at the end of its content.
        HomeActivity manager = SessionFlow.home("M001", "Manage#2024");
        manager.findViewById(R.id.action_message).performClick();
        MessageFragment message = DownloadJobTest.find(manager.getSupportFragmentManager(), MessageFragment.class);
        ((TabLayout) message.getView().findViewById(R.id.tab_message)).getTabAt(2).select();
        Fragment feed = message.getChildFragmentManager().getFragments().get(2);
        BaseQuickAdapter<?, ?> rows = SessionFlow.adapter(feed);
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        assertEquals(2, rows.getData().size());
        View row = DealerVisitFlow.row(MessageJobTest.firstList(feed.getView()), rows.getHeaderLayoutCount() + 1);
        SessionFlow.pump(300);
        assertEquals("北方酒水经销部", ((TextView) row.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("张销售", ((TextView) row.findViewById(R.id.tv_visit_name)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_content)).getText().toString().endsWith("新到纯生两箱"));
        // The uploaded visit opens with what was posted: the dealer, the visitor, its two stock rows and the remark.
        while (shadowOf(manager).getNextStartedActivity() != null) {
            continue;
        }
        // The intents were drained before the tap, so the one read after it is the detail
        // screen's.
        row.performClick();
        View detail = DealerVisitFlow.open(shadowOf(manager).getNextStartedActivity()).getView();
        assertEquals("北方酒水经销部 张销售 共2个产品 新到纯生两箱", MessageJobTest.dealerVisit(detail));
        // The photos taken (the signature and the leaving photo) show in its photo grid.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.lv_image)).getAdapter().getItemCount());
    }

    /** The stock rows the summary shows for the first product, as "title value" in order. */
    static List<String> stockRows(DealerSummaryFragment summary) {
        // The first product row sits at the adapter's header count. Each field inside it is read
        // as its title, a space and the value shown in et_number.
        RecyclerView list = summary.getView().findViewById(R.id.list);
        RecyclerView fields = DealerVisitFlow.row(list, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount()).findViewById(R.id.rv_item);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < fields.getAdapter().getItemCount(); i++) {
            View row = DealerVisitFlow.row(fields, i);
            rows.add(((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.et_number)).getText());
        }
        return rows;
    }

    @Test
    public void aConfigShowingOnlyTheCurrentStockShowsTheCurrentStock() throws Throwable {
        Intent intent = DealerStockJobTest.recordStock(DealerVisitFlow.visit());
        // dispFlag 0 on the ZZCYSL field of ZSNTJXSKC leaves only the current stock row, which
        // shows the 100 that recordStock typed.
        for (VisitShowHiddenEntity field : VisitShowHiddenHelper.getInstance().loadAll()) {
            if ("ZSNTJXSKC".equals(field.getStructure()) && "ZZCYSL".equals(field.getField())) {
                field.setDispFlag("0");
                VisitShowHiddenHelper.getInstance().update(field);
            }
        }
        // The settings change after recordStock built the intent, so the stored settings that
        // decide the rows are the ones present when the summary opens.
        DealerSummaryFragment summary = (DealerSummaryFragment) DealerVisitFlow.open(intent);
        assertEquals(Collections.singletonList(summary.getString(R.string.dealer_stock_dqkcl) + " 100"), stockRows(summary));
    }

    @Test
    public void officeLevelStockFieldsApplyToTheDealersOffice() throws Throwable {
        Intent intent = DealerStockJobTest.recordStock(DealerVisitFlow.visit());
        for (VisitShowHiddenEntity field : VisitShowHiddenHelper.getInstance().loadAll()) {
            // Clearing sales_group on every ZSNTJXSKC field makes them office-level entries, and
            // they must still apply to this dealer, so both stock rows show.
            if ("ZSNTJXSKC".equals(field.getStructure())) {
                field.setSales_group("");
                VisitShowHiddenHelper.getInstance().update(field);
            }
        }
        DealerSummaryFragment summary = (DealerSummaryFragment) DealerVisitFlow.open(intent);
        assertEquals(2, stockRows(summary).size());
    }
}

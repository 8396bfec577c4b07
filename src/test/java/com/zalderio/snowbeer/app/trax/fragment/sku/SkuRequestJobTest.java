/*
 * Drives the new-SKU request screen end to end under Robolectric, against one backend shared by
 * the whole class. Each test logs in as S001, taps the XZSKU tile on the home list and gets back
 * the hosted request fragment. Scanner results are fed into onActivityResult with request code 1,
 * and camera shots with request code 2335. Progress is read from ShadowDialog counts, the last
 * toast and visible text. The records screen opens through toolbar menu item 1, and its pages are
 * told apart by their KEY_TYPE argument.
 */
package com.zalderio.snowbeer.app.trax.fragment.sku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.fragment.HomeFragment;
import com.zalderio.snowbeer.app.model.HomeNewModel;
import com.zalderio.snowbeer.app.trax.entity.IncreaseSkuImageEntity;
import com.zalderio.snowbeer.app.utils.offline.OfflineFileUtis;


import java.io.File;
import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** Request a new SKU from the Home tile, then its records and the re-edit of a returned one, which moves it to the pending tab. */
@RunWith(RobolectricTestRunner.class)
public class SkuRequestJobTest {

    /**
     * One backend serves all three tests and is stopped only after the last one has run.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Depth-first, pre-order search that returns the view itself if it is a RecyclerView,
     * otherwise the first match among its children in index order, or null when there is none. A
     * list nested inside another list is never returned, because the outer one is found first.
     */
    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    /**
     * Returns the request fragment opened from the XZSKU home tile, or throws AssertionError if no
     * tile has that field name. If no HomeFragment is attached, homeFragment stays null and the
     * lookup of R.id.list fails with a NullPointerException instead.
     */
    private static GoodsManageIncreaseSkuFragment openFromHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                SessionFlow.logIn(SessionFlow.openLogin(), "S001", "Sales#2024")).setup().get();
        // Lets the home screen load before its fragments and tile data are read.
        SessionFlow.pump(1500);
        HomeFragment homeFragment = null;
        // If more than one HomeFragment is attached, the last one in the list is used.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                homeFragment = (HomeFragment) f;
            }
        }
        HomeNewAdapter adapter = (HomeNewAdapter) ((RecyclerView) homeFragment.getView().findViewById(R.id.list)).getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Only items whose t is a HomeBean are tiles that carry a field name. Every other item
            // is skipped.
            Object t = adapter.getData().get(i).t;
            if (t instanceof HomeNewModel.HomeBean && "XZSKU".equals(((HomeNewModel.HomeBean) t).getFieldName())) {
                SessionFlow.tap(adapter, i);
                return SessionFlow.hosted(home, GoodsManageIncreaseSkuFragment.class);
            }
        }
        throw new AssertionError("no XZSKU tile");
    }

    @Test
    public void skuRequestChecksTheCodeAndWarnsOfACodeOnRecord() throws Exception {
        GoodsManageIncreaseSkuFragment sku = openFromHome();

        // Submitting before any code is scanned stops at the code check, which shows the
        // empty-code toast.
        sku.getView().findViewById(R.id.tv_increase_submit).performClick();
        SessionFlow.pump(100);
        assertEquals(sku.getString(R.string.toast_increase_sku_code_disable_null), SessionFlow.lastToast());

        // Clears the dialog record so the counts asserted below start from zero.
        ShadowDialog.reset();
        // A scan result arrives as request code 1 with the code in the response_key extra.
        sku.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("response_key", "6900000000009"));
        // Exactly one dialog, shown and already closed: the check of an unknown code finished
        // without a warning.
        SessionFlow.waitFor(() -> ShadowDialog.getShownDialogs().size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("6900000000009", ((TextView) sku.getView().findViewById(R.id.tv_increase_code_value)).getText().toString());
        assertNotNull(SessionFlow.withText((android.view.View) sku.getView().findViewById(R.id.tv_increase_code_value).getParent(), "条码"));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // 6901035600011 is a code the backend already holds. The count goes from 1 to 3, two more
        // dialogs, and the latest one, the repeat warning, is still open.
        sku.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("response_key", "6901035600011"));
        SessionFlow.waitFor(() -> ShadowDialog.getShownDialogs().size() == 3);
        Dialog repeat = ShadowDialog.getLatestDialog();
        assertNotNull(repeat);
        assertTrue(repeat.isShowing());

        // A new code with a name and four photos is listed as pending, dated today.
        repeat.dismiss();
        // After the warning is dismissed, a fresh code adds only one closed dialog (3 to 4), so no
        // warning is raised.
        sku.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("response_key", "6900000000016"));
        SessionFlow.waitFor(() -> ShadowDialog.getShownDialogs().size() == 4 && !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) sku.getView().findViewById(R.id.et_increase_product_name)).setText("冰爽500ml听");
        // Fills cells 0 to 3: the tap selects the cell, then the camera result with request code
        // 2335 supplies its photo.
        for (int i = 0; i < 4; i++) {
            SessionFlow.tapChild(SessionFlow.adapter(sku), i, R.id.view_sku_images_bg);
            sku.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
            SessionFlow.pump(300);
        }
        // Submitting asks for confirmation. Clicking the txt_confirm text in that dialog sends the
        // request, and success finishes the activity.
        sku.getView().findViewById(R.id.tv_increase_submit).performClick();
        SessionFlow.pump(100);
        SessionFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), sku.getString(R.string.txt_confirm));
        SessionFlow.waitFor(() -> sku.getActivity().isFinishing());
        ((Toolbar) sku.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(1, 0);
        SessionFlow.pump(100);
        GoodsAddRecordTabFragment records = SessionFlow.hosted(sku.getActivity(), GoodsAddRecordTabFragment.class);
        // The pending list is the first RecyclerView inside the TYPE_APPLYING page.
        RecyclerView pending = firstList(page(records, GoodsAddRecordTabFragment.TYPE_APPLYING).getView());
        String name = sku.getString(R.string.product_name, "冰爽500ml听");
        SessionFlow.waitFor(() -> SessionFlow.withText(pending, name) != null);
        // The row is the parent of the name text. Its date field is searched there, and the
        // adapter position is taken from the row's own parent, the item view the list holds.
        View row = (View) SessionFlow.withText(pending, name).getParent();
        // LocalDate.now() formats as yyyy-MM-dd. startsWith lets the displayed date carry more
        // text after the formatted prefix.
        assertTrue(((TextView) row.findViewById(R.id.tv_apply_date)).getText().toString().startsWith(sku.getString(R.string.apply_date, LocalDate.now())));
        SessionFlow.tap((BaseQuickAdapter) pending.getAdapter(), pending.getChildAdapterPosition((View) row.getParent()));
        TextView code = SessionFlow.hosted(records.getActivity(), GoodsManageSkuApplyDetailFragment.class).getView().findViewById(R.id.tv_increase_code_value);
        // The detail screen fills its code after it loads, so the test waits before asserting.
        SessionFlow.waitFor(() -> "6900000000016".equals(code.getText().toString()));
        assertEquals("6900000000016", code.getText().toString());
    }

    @Test
    public void aShotThatCannotBeSavedLeavesTheCellEmpty() throws Exception {
        GoodsManageIncreaseSkuFragment sku = openFromHome();
        // Cell 0 is selected first, so the shot below belongs to it.
        SessionFlow.tapChild(SessionFlow.adapter(sku), 0, R.id.view_sku_images_bg);
        // A file stands where the sketch folder goes, so the shot cannot be written there.
        File folder = new File(OfflineFileUtis.getImagePath("probe", "新增sku草图")).getParentFile();
        // delete only succeeds on an empty directory or a file, so the folder must exist and be
        // empty at this point. A plain file with the same name then blocks the photo from being
        // written.
        assertTrue(folder.delete() && folder.createNewFile());
        try {
            sku.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
            SessionFlow.pump(300);
            // A failed save leaves the cell unpicked.
            assertFalse(((IncreaseSkuImageEntity) SessionFlow.adapter(sku).getItem(0)).isImgPick());
        } finally {
            // Runs even when the assertion fails: the blocking file is removed and the folder is
            // recreated empty for later tests.
            assertTrue(folder.delete() && folder.mkdirs());
        }
    }

    /**
     * Finds the child page whose KEY_TYPE argument equals type, or throws an AssertionError naming
     * the type.
     */
    private static GoodsAddRecordFragment page(GoodsAddRecordTabFragment records, int type) {
        for (Fragment f : records.getChildFragmentManager().getFragments()) {
            if (f instanceof GoodsAddRecordFragment && f.getArguments().getInt("KEY_TYPE") == type) {
                return (GoodsAddRecordFragment) f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void recordsShowEachStateAndAReturnedRequestOpensForReEdit() throws Exception {
        GoodsManageIncreaseSkuFragment sku = openFromHome();
        ((Toolbar) sku.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(1, 0);
        SessionFlow.pump(100);
        GoodsAddRecordTabFragment records = SessionFlow.hosted(sku.getActivity(), GoodsAddRecordTabFragment.class);
        TabLayout tabs = records.getView().findViewById(R.id.tab);
        // Tab titles carry counts that arrive later, in the order applying, success, failed
        // (indexes 0, 1, 2). Only the failed title is awaited, so the other two are assumed to be
        // set by the same update.
        SessionFlow.waitFor(() -> sku.getString(R.string.apply_fail_s, 1).equals(String.valueOf(tabs.getTabAt(2).getText())));
        assertEquals(sku.getString(R.string.applying_s, 1), String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals(sku.getString(R.string.apply_success_s, 1), String.valueOf(tabs.getTabAt(1).getText()));
        assertEquals(sku.getString(R.string.apply_fail_s, 1), String.valueOf(tabs.getTabAt(2).getText()));

        GoodsAddRecordFragment failPage = page(records, GoodsAddRecordTabFragment.TYPE_APPLY_FAIL);
        // Opens the first, and per the counts above the only, returned request.
        SessionFlow.tap((BaseQuickAdapter) firstList(failPage.getView()).getAdapter(), 0);
        GoodsManageSkuApplyDetailFragment detail = SessionFlow.hosted(records.getActivity(), GoodsManageSkuApplyDetailFragment.class);
        TextView code = detail.getView().findViewById(R.id.tv_increase_code_value);
        SessionFlow.waitFor(() -> "6901035600028".equals(code.getText().toString()));
        assertEquals("6901035600028", code.getText().toString());
        View editOnce = detail.getView().findViewById(R.id.tv_sku_apply_edit_once);
        // A returned request shows the edit-once button.
        assertEquals(View.VISIBLE, editOnce.getVisibility());

        editOnce.performClick();
        SessionFlow.pump(100);
        GoodsManageSkuApplyEditOnceFragment again = SessionFlow.hosted(detail.getActivity(), GoodsManageSkuApplyEditOnceFragment.class);
        TextView againCode = again.getView().findViewById(R.id.tv_increase_code_value);
        SessionFlow.waitFor(() -> "6901035600028".equals(againCode.getText().toString()));
        // Resubmits the request unchanged, confirms, and waits for the edit screen to finish.
        again.getView().findViewById(R.id.tv_increase_submit).performClick();
        SessionFlow.pump(100);
        SessionFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), again.getString(R.string.txt_confirm));
        SessionFlow.waitFor(() -> again.getActivity().isFinishing());

        ((Toolbar) sku.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(1, 0);
        SessionFlow.pump(100);
        TabLayout after = SessionFlow.hosted(sku.getActivity(), GoodsAddRecordTabFragment.class).getView().findViewById(R.id.tab);
        // The returned request has moved: failed goes from 1 to 0 and applying from 1 to 2.
        SessionFlow.waitFor(() -> sku.getString(R.string.apply_fail_s, 0).equals(String.valueOf(after.getTabAt(2).getText())));
        assertEquals(sku.getString(R.string.apply_fail_s, 0), String.valueOf(after.getTabAt(2).getText()));
        assertEquals(sku.getString(R.string.applying_s, 2), String.valueOf(after.getTabAt(0).getText()));
    }
}

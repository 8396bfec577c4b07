/*
 * Tests the promoter supervision plans reached from Home's TYPE_14 row, against a stub backend
 * seeded per test with three of today's schedules timed to be over, running and not yet begun.
 * allPlansFromHome starts the backend with those rows plus any extra ones, logs in, downloads and
 * opens the all-plans list. startVisit and next then move from screen to screen, opening each
 * started Intent in a new FragmentParentActivity. The second test walks the running plan through
 * into-store, grading and photos, checks the local check record and image table, and checks that
 * saving queues one upload and marks the plan on Home.
 */
package com.zalderio.snowbeer.app.fragment.supervision.cxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Server;

/** All promoter supervision plans from Home; an on-schedule plan is supervised and queued, expired and early ones are refused. */
@RunWith(RobolectricTestRunner.class)
public class PromoterSupervisionJobTest {

    @After
    public void stop() {
        Server.stop();
    }

    /** Today's slots of promoter 9000000101 (of C001) as the seed's first schedule keeps them: ended, on now, and starting at the day's end; put before the seed's three. */
    private static String[][] schedule() throws Exception {
        // All three slots fall on today, formatted as the stub's date fields expect.
        String day = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
        // Only the first seeded schedule is used, as a template; deepCopy keeps each altered row
        // apart from it and from the others.
        com.google.gson.JsonObject seed = new com.google.gson.JsonParser().parse(new java.io.FileReader("stubs/backend/data/promoterSchedules.json")).getAsJsonArray().get(0).getAsJsonObject();
        // Except within a couple of seconds of midnight, S-0201 has ended, S-0202 is running and
        // S-0203 has not begun. The test expects them at rows 0, 1 and 2.
        String[][] slots = {{"S-0203", "23:59:58", "23:59:59"}, {"S-0202", "00:00:02", "23:59:59"}, {"S-0201", "00:00:00", "00:00:01"}};
        String[][] rows = new String[slots.length][];
        for (int i = 0; i < slots.length; i++) {
            com.google.gson.JsonObject row = seed.deepCopy();
            row.addProperty("guid", slots[i][0]);
            row.addProperty("plan_start_date", day);
            row.addProperty("plan_start_time", slots[i][1]);
            row.addProperty("plan_end_date", day);
            row.addProperty("plan_end_time", slots[i][2]);
            // Each entry pairs the name promoterSchedules with one row's JSON, the same two-string
            // shape as the terminal row passed in the second test.
            rows[i] = new String[]{"promoterSchedules", row.toString()};
        }
        return rows;
    }

    private static FragmentParentActivity allPlansFromHome(String[]... terminal) throws Exception {
        // Rows given by the caller come first, then the three schedules; all reach startBackend
        // together.
        java.util.List<String[]> extra = new java.util.ArrayList<>(java.util.Arrays.asList(terminal));
        extra.addAll(java.util.Arrays.asList(schedule()));
        SessionFlow.startBackend(extra.toArray(new String[0][]));
        HomeActivity home = SessionFlow.home("C001", "Promo#2024");
        SessionFlow.download(home);
        // ll_more on Home's TYPE_14 row opens the full plan list.
        SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_14).findViewById(R.id.ll_more).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PromoterManageListFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // The Intent is opened in a FragmentParentActivity built and set up by Robolectric; the
        // pump lets the list start loading.
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        SessionFlow.pump(300);
        return a;
    }

    private static void startVisit(RecyclerView rows, int row) throws Exception {
        // Callers pass a data index; adding the header count turns it into an adapter position.
        row += ((BaseQuickAdapter) rows.getAdapter()).getHeaderLayoutCount();
        // Scrolls first so the row's holder is bound before it is looked up.
        rows.scrollToPosition(row);
        SessionFlow.pump(50);
        // Clears the last-click time so repeated taps on rows are not held back.
        TimeUtil.setLastClickTime(0);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btn_start_visit).performClick();
    }

    @Test
    public void allPlansAreListedAndAnExpiredOneIsRefused() throws Exception {
        FragmentParentActivity a = allPlansFromHome();
        RecyclerView rows = a.findViewById(R.id.list);
        BaseQuickAdapter plans = (BaseQuickAdapter) rows.getAdapter();
        // The three added schedules plus the seed's three.
        SessionFlow.waitFor(() -> plans.getData().size() == 6);
        assertEquals(6, plans.getData().size());

        // Row 0 is the ended slot, so starting it is refused with a toast.
        startVisit(rows, 0);
        SessionFlow.waitFor(() -> "督查已过期".equals(SessionFlow.lastToast()));
        assertEquals("督查已过期", SessionFlow.lastToast());

        TimeUtil.setLastClickTime(0);
        // Row 0's details button; the Intent carries terminal T0001 inside the KEY_PARAM bundle
        // under KEY_TERMINAL.
        rows.findViewHolderForAdapterPosition(plans.getHeaderLayoutCount()).itemView.findViewById(R.id.btn_terminal_details).performClick();
        SessionFlow.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(com.zalderio.snowbeer.app.fragment.sales.myterminal.AllTerminalTypeNewFragment.class, details.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        assertEquals("T0001", ((com.zalderio.snowbeer.app.db.entity.TerminalEntity) ((android.os.Bundle) details.getParcelableExtra(FragmentParentActivity.KEY_PARAM)).getParcelable("KEY_TERMINAL")).getPartner());
    }

    private static FragmentParentActivity next(android.app.Activity from) throws Exception {
        SessionFlow.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SessionFlow.pump(300);
        return a;
    }

    @Test
    public void anOnSchedulePlanIsSupervisedAndQueuedAndAnEarlyOneIsRefused() throws Exception {
        // Grants storage permission before the flow starts, so the photo and save steps run
        // without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The extra row answers that service name with terminal T0001's details, which the visit
        // screens read.
        FragmentParentActivity a = allPlansFromHome(new String[]{"workCircleVisitMessageServiceNew.IF8171", "{\"im_zdbh\":\"T0001\",\"zzddzdbh\":\"T0001\","
                + "\"zzddzdmc\":\"街角便利店\",\"zzdddz\":\"长安街1号\",\"zzlongitude\":\"116.401\",\"zzlatitude\":\"39.901\",\"zzact_id\":\"ZC-2000001\",\"ywx\":\"ZSNM01\",\"cooperation\":\"1\"}"});
        RecyclerView rows = a.findViewById(R.id.list);
        SessionFlow.waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 6);

        // The early slot starts at 23:59:58 and the refusal mentions four hours, so it is checked
        // only before 19:00, while that start is still more than four hours away.
        if (java.time.LocalTime.now().getHour() < 19) {
            startVisit(rows, 2);
            SessionFlow.waitFor(() -> SessionFlow.lastToast() != null);
            assertEquals("超前督导,不允许超过4个小时", SessionFlow.lastToast());
        }

        // Row 1 is the running slot; starting it opens the grid and then into-store.
        startVisit(rows, 1);
        FragmentParentActivity grid = next(a);
        FragmentParentActivity into = next(grid);
        assertEquals("上次拜访 (never filled here) hidden", android.view.View.GONE, into.findViewById(R.id.ll_visit_old).getVisibility());
        assertEquals("是/否 (read by nothing) hidden", android.view.View.GONE, into.findViewById(R.id.rg_check).getVisibility());
        ((Toolbar) into.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        // Confirming into-store must create the local check record read back below.
        SessionFlow.pump(300);
        assertNotNull(CompletedTerminalCheckHelper.getInstance().queryCheck());

        grid = next(into);
        RecyclerView items = grid.findViewById(R.id.list);
        BaseQuickAdapter steps = (BaseQuickAdapter) items.getAdapter();
        // The grid holds two steps: the grading sheet first, then the photos.
        assertEquals(2, steps.getData().size());
        items.findViewHolderForAdapterPosition(steps.getHeaderLayoutCount()).itemView.performClick();
        FragmentParentActivity sheet = next(grid);
        assertEquals(PromoterGradeFragment.class, sheet.getSupportFragmentManager().getFragments().get(0).getClass());
        RecyclerView answers = sheet.findViewById(R.id.list);
        assertEquals("满分10分", ((android.widget.TextView) sheet.findViewById(R.id.tv_all_num)).getText().toString());
        assertNotNull(SessionFlow.withText(answers, "按时到岗  (3分)"));
        // Chooses rb1 on the first answer, then saves through the first right-hand menu view.
        answers.findViewHolderForAdapterPosition(((BaseQuickAdapter) answers.getAdapter()).getHeaderLayoutCount()).itemView.findViewById(R.id.rb1).performClick();
        ((android.view.ViewGroup) sheet.findViewById(R.id.MenuRight)).getChildAt(0).performClick();
        SessionFlow.pump(100);
        // The grade is stored as JSON text; item C01 must be saved as chosen.
        String grade = CompletedTerminalCheckHelper.getInstance().queryCheck().getGrade();
        assertTrue(grade, grade.contains("\"zzcheck_id\":\"C01\"") && grade.contains("\"ischoose\":\"1\""));

        items.findViewHolderForAdapterPosition(steps.getHeaderLayoutCount() + 1).itemView.performClick();
        FragmentParentActivity photos = next(grid);
        PromoterTakePhotoFragment shots = (PromoterTakePhotoFragment) photos.getSupportFragmentManager().getFragments().get(0);
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        // A 40 by 40 JPEG is written to the cache dir and also passed as bytes, so the result
        // carries both the image data and a real file path.
        android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        java.io.File jpg = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        java.nio.file.Files.write(jpg.toPath(), jpeg.toByteArray());
        shots.onActivityResult(2335, android.app.Activity.RESULT_OK, new Intent().putExtra("KEY_IMAGE_DATA", jpeg.toByteArray()).putExtra("KEY_IMAGE_PATH", jpg.getPath()));
        SessionFlow.pump(300);
        ((android.view.ViewGroup) photos.findViewById(R.id.MenuRight)).getChildAt(0).performClick();
        SessionFlow.pump(100);
        // After saving, the check record's photo field names the Z0064 image.
        assertTrue(CompletedTerminalCheckHelper.getInstance().queryCheck().getPhoto().contains("Z0064"));
        // Reopened, the 门头 photo deleted and saved leaves no image of it queued for upload.
        TimeUtil.setLastClickTime(0);
        // The photo step is tapped a second time, so the click time is cleared again.
        items.findViewHolderForAdapterPosition(steps.getHeaderLayoutCount() + 1).itemView.performClick();
        FragmentParentActivity again = next(grid);
        again.findViewById(R.id.del).performClick();
        ((android.view.ViewGroup) again.findViewById(R.id.MenuRight)).getChildAt(0).performClick();
        SessionFlow.pump(100);
        // Once the photo is deleted and saved, no stored image of type Z0064 may remain.
        assertTrue(com.zalderio.snowbeer.app.db.helper.ImageEntityHelper.getInstance().loadAll().stream().noneMatch(i -> "Z0064".equals(i.getType())));

        // Records the pending txt count first, so the assertion below measures only what this save
        // adds.
        long queued = OfflineDataHelper.getInstance().notUploadCount("txt");
        ((Toolbar) grid.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        SessionFlow.waitFor(() -> OfflineDataHelper.getInstance().notUploadCount("txt") > queued);
        // Saving from the grid's toolbar queues exactly one more record.
        assertEquals(queued + 1, OfflineDataHelper.getInstance().notUploadCount("txt"));
        SessionFlow.pump(300);
        // Row 1, the supervised plan, now shows its history button.
        int done = 1 + ((BaseQuickAdapter) rows.getAdapter()).getHeaderLayoutCount();
        assertEquals(android.view.View.VISIBLE, rows.findViewHolderForAdapterPosition(done).itemView.findViewById(R.id.btn_visit_history).getVisibility());

        String guid = ((com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean.EtScheduleBean) ((BaseQuickAdapter) rows.getAdapter()).getData().get(1)).getGuid();
        // A fresh Home login reloads today's plan list.
        RecyclerView today = SupervisionTerminalJobTest.homeRow(SessionFlow.home("C001", "Promo#2024"), HomeNewAdapter.TYPE_14).findViewById(R.id.rv_plan_list);
        java.util.List<?> plans = ((BaseQuickAdapter) today.getAdapter()).getData();
        // This list's data indexes are used as adapter positions, with no header offset; getAsInt
        // throws if the guid is missing.
        int at = java.util.stream.IntStream.range(0, plans.size()).filter(i -> guid.equals(((com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean.EtScheduleBean) plans.get(i)).getGuid())).findFirst().getAsInt();
        assertNotNull(SessionFlow.withText(today.findViewHolderForAdapterPosition(at).itemView, "已督查"));
        // Exactly one row of today's list shows its tv_isCancel view.
        assertEquals(1, java.util.stream.IntStream.range(0, plans.size()).filter(i -> today.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_isCancel).isShown()).count());
    }
}

/*
 * Drives the app's supervision screens end to end under Robolectric against a local stub backend,
 * and reads each result from what a user would see: views, toasts and started intents. A tap only
 * queues an Intent on the host activity's shadow, so each step pulls that Intent off, checks which
 * fragment it names and opens it by hand. Lists load asynchronously, so every read of adapter data
 * waits for rows first. The second test must run its steps in order: plan, check steps, departure,
 * upload, then a fresh Home, because every later screen reads the uploaded record. Small helpers
 * fire toolbar actions, open the next screen, read the 窜货 row and open the detail of a plan's
 * first terminal.
 */
package com.zalderio.snowbeer.app.fragment.supervision;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.layOut;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.entity.bean.home.SupervisionPlanBean;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.fragment.supervision.superintendtracking.SuperintendDetailFragment2;
import com.zalderio.snowbeer.app.fragment.supervision.superintendtracking.SuperintendTrackingFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.FleeingGoodsFragment;
import com.zalderio.snowbeer.app.fragment.supervision.supervisionplan.SupervisionPlanDetailFragment;
import com.zalderio.snowbeer.app.fragment.supervision.supervisionplan.SupervisionPlanFragment;
import com.zalderio.snowbeer.app.fragment.supervision.supervisionplan.SupervisionPlanJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.SupervisionInspectionDepartureFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.SupervisionIntoStoreFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.offline.UploadService;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.SupervisionLookDetilsBean;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalFragmentNew;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalHistoryFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;

import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalProductProtectFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionJobTest;

import java.io.FileReader;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Today's supervised terminals from the Home widget, a terminal's supervision history and one record; an uploaded supervision joins the history, Home counts its terminal once (as 全部 lists it), and it opens with its remark, its terminal read with its 合作性质 (街角便利店/传统/专销), its 窜货 row (picked, answered and shown again on reopen), and the 窜货 finding and the item marked 否 as its problems, which 全部(N) opens, Home's 督查跟踪 counts and the tracking list shows; 消息 → 终端督查 lists it and opens it. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionRecordsJobTest {

    /**
     * Starts the stub backend before each test; stop below shuts it down afterwards, so each test
     * gets its own server run.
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
    public void showsTodaysSupervisionsAndATerminalsHistory() throws Exception {
        // Logs in and returns Home; the first ll_item child of its TYPE_9 row is the entry that
        // opens the day's supervised terminals.
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        ((ViewGroup) SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_9).findViewById(R.id.ll_item)).getChildAt(0).performClick();
        // The click only queues an Intent on the shadow activity; it is checked for the fragment
        // class and then opened explicitly.
        Intent today = shadowOf(home).getNextStartedActivity();
        assertEquals(SupervisionLookDetilsFragment.class, today.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        SupervisionLookDetilsFragment look = (SupervisionLookDetilsFragment) open(today);
        BaseQuickAdapter plans = adapter(look);
        // The plan list fills asynchronously, so its data is read only after the wait sees at
        // least one row.
        SessionFlow.waitFor(() -> plans.getData().size() > 0);
        SupervisionLookDetilsBean.EtPlanDTO plan = (SupervisionLookDetilsBean.EtPlanDTO) plans.getData().get(0);
        assertEquals("城区终端督导计划", plan.getDescription());
        assertEquals("T0001", plan.getItems().get(0).getPartner());
        // The plan's terminal opens 终端督查详情 with the record's visitor and items.
        android.app.Activity shown = supervisorDetail(look, plans);
        assertTrue("价格执行 shown", SessionFlow.withText(shown.getWindow().getDecorView(), "价格执行") != null);
        // Nothing of 识别详情 / AI报告 and no blank 点评 band on a supervision; 赞 reads once.
        assertEquals("false false false 赞 0", shown.findViewById(R.id.tv_ai_detailed).isShown() + " " + shown.findViewById(R.id.ll_ai_report).isShown() + " "
                + shown.findViewById(R.id.tvComentReplyCount).isShown() + " " + ((android.widget.TextView) shown.findViewById(R.id.tv_like_count)).getText());

        // Seeds the local terminal table from the stub JSON file, so the terminal list opened
        // below has rows to show and tap.
        List<SupervisionTerminalEntity> seed = new Gson().fromJson(new FileReader("stubs/backend/data/inspectTerminals.json"),
                new TypeToken<List<SupervisionTerminalEntity>>() {
                }.getType());
        SupervisionTerminalHelper.getInstance().save(seed);
        SupervisionTerminalFragmentNew list = (SupervisionTerminalFragmentNew) open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, SupervisionTerminalFragmentNew.class));
        // Taps the history button inside the first row's item view rather than the row itself.
        SessionFlow.tapChild(adapter(list), 0, R.id.btn_visit_history);
        Intent historyIntent = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(SupervisionTerminalHistoryFragment.class, historyIntent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        SupervisionTerminalHistoryFragment history = (SupervisionTerminalHistoryFragment) open(historyIntent);
        BaseQuickAdapter records = adapter(history);
        // Waits for both seeded records; the assertion after it repeats the check in case the wait
        // returns without them.
        SessionFlow.waitFor(() -> records.getData().size() == 2);
        assertEquals(2, records.getData().size());

        // The list is laid out by hand so view holders exist. BaseQuickAdapter puts headers before
        // data, so the first record's adapter position is the header count.
        RecyclerView rows = history.getView().findViewById(R.id.list);
        layOut(rows);
        rows.findViewHolderForAdapterPosition(records.getHeaderLayoutCount()).itemView.performClick();
        Intent detailIntent = shadowOf(history.getActivity()).getNextStartedActivity();
        assertEquals(SupervisionTerminalDetailFragment.class, detailIntent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // The record travels as a parcelable under KEY_VALUE; its parent_id must name the seeded
        // supervision SV-0001.
        assertEquals("SV-0001", ((SaleMessageVisitEntity) detailIntent.getParcelableExtra("KEY_VALUE")).parent_id);
        SupervisionTerminalDetailFragment detail = (SupervisionTerminalDetailFragment) open(detailIntent);
        // Lets queued work run, then checks the detail is still the host's first fragment, meaning
        // nothing replaced it while it loaded.
        SessionFlow.pump(300);
        assertEquals(detail, detail.getActivity().getSupportFragmentManager().getFragments().get(0));
    }

    /**
     * Fires the toolbar menu item with id 0, the action that saves or advances each screen in
     * these flows, then lets the result run.
     */
    private static void menu(android.app.Activity host) throws InterruptedException {
        // Clears the recorded last-click time first, so back-to-back menu actions in one flow are
        // not held back by the previous tap.
        com.zalderio.snowbeer.app.utils.TimeUtil.setLastClickTime(0);
        SupervisionTerminalJobTest.byType(host.getWindow().getDecorView(), android.support.v7.widget.Toolbar.class).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(100);
    }

    /**
     * Waits until the source activity has queued a start, then opens the Intent for the given
     * fragment class; cast throws ClassCastException if a different fragment opens.
     */
    private static <T> T next(android.app.Activity from, Class<T> screen) throws Exception {
        SessionFlow.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return screen.cast(open(SupervisionTerminalJobTest.nextScreen(from, screen)));
    }

    @Test
    public void anUploadedSupervisionShowsInTheTerminalsHistory() throws Exception {
        // Home is built twice in this test: here to download the plans, and again after the upload
        // so its counts are reloaded.
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        SessionFlow.download(home);
        // Tab 0 of the plan tabs is the list of all plans.
        SupervisionPlanFragment all = SupervisionPlanJobTest.tab(SupervisionPlanJobTest.planTabs(home), 0);
        int row = adapter(all).getHeaderLayoutCount();
        // Data indexes skip the headers, so the data index is row minus the header count. The loop
        // walks until the guid is SP-0001 and leaves row as that plan's adapter position; it has
        // no stop other than finding the plan.
        while (!"SP-0001".equals(((SupervisionPlanBean) adapter(all).getData().get(row - adapter(all).getHeaderLayoutCount())).getGuid())) {
            row++;
        }
        SupervisionPlanDetailFragment plan = SupervisionPlanJobTest.openPlan(all, row);
        BaseQuickAdapter terminals = adapter(plan);
        SessionFlow.waitFor(() -> terminals.getData().size() == 2);
        // Starting the first terminal's visit leads to the check grid, then into-store; confirming
        // into-store reopens the grid.
        SessionFlow.tapChild(terminals, 0, R.id.btn_start_visit);
        TerminalSupervisionFragment first = next(plan.getActivity(), TerminalSupervisionFragment.class);
        SupervisionIntoStoreFragment store = next(first.getActivity(), SupervisionIntoStoreFragment.class);
        menu(store.getActivity());
        TerminalSupervisionFragment steps = next(store.getActivity(), TerminalSupervisionFragment.class);
        BaseQuickAdapter grid = adapter(steps);
        SessionFlow.waitFor(() -> grid.getData().size() > 0);
        // The grid's header view, read by reflection, shows the terminal's type pair.
        assertEquals("传统-街角便利店", ((android.widget.TextView) ((android.view.View) SessionFlow.field(grid, "mHeaderLayout")).findViewById(R.id.tv_name)).getText().toString());
        // Opens the grid step with code ZTAB0001FS, the 窜货 form.
        FleeingGoodsFragment fleeing = (FleeingGoodsFragment) open(TerminalSupervisionJobTest.tapped(steps, grid, "ZTAB0001FS"));
        // Tapping the title opens the product picker whose count and list are read by reflection
        // below.
        fleeing.getView().findViewById(R.id.tv_title).performClick();
        android.support.v4.app.Fragment picker = open(SupervisionTerminalJobTest.nextScreen(fleeing.getActivity(), AddProductFragment.class));
        assertEquals("2", ((android.widget.TextView) SessionFlow.field(picker, "tv_num")).getText().toString());
        // Checks the first product in the picker and confirms the choice, which fills the 窜货 row's
        // product.
        SupervisionTerminalJobTest.boundRow((RecyclerView) SessionFlow.field(picker, "mRecyclerView"), 0).findViewById(R.id.cb).performClick();
        ((android.view.View) SessionFlow.field(picker, "tvChooseBase")).performClick();
        SessionFlow.pump(300);
        // Saving with no 是/否 chosen is refused with this toast, and the screen stays open for the
        // next inputs.
        menu(fleeing.getActivity());
        assertEquals("请选择是否挂码产品", SessionFlow.lastToast());
        fleeing.getView().findViewById(R.id.rb1).performClick();
        ((android.widget.EditText) fleeing.getView().findViewById(R.id.et_pc)).setText("B1201");
        ((android.widget.EditText) fleeing.getView().findViewById(R.id.et_num)).setText("6");
        ((android.widget.EditText) fleeing.getView().findViewById(R.id.et_adress)).setText("河北");
        // With 是, batch, quantity and origin filled, the same save now finishes the screen.
        menu(fleeing.getActivity());
        assertTrue(fleeing.getActivity().isFinishing());
        // Reopened from the grid, the row must show the saved values, so the check covers values
        // kept past the screen's close.
        fleeing = (FleeingGoodsFragment) open(TerminalSupervisionJobTest.tapped(steps, grid, "ZTAB0001FS"));
        assertEquals("纯生500ml 是 B1201 6 河北", fleeingRow(fleeing.getView()));
        assertEquals("是否挂码产品 是 否 ", EnergizeJobTest.text(fleeing.getView().findViewById(R.id.ll_gm)));
        fleeing.getActivity().finish();
        // On the protect step, choosing the second option of mDmHolder gives the answer that later
        // shows as this record's protect problem.
        TerminalProductProtectFragment protect = (TerminalProductProtectFragment) open(TerminalSupervisionJobTest.tapped(steps, grid, "ZTAB0001FH"));
        ((RgViewHolder) SessionFlow.field(protect, "mDmHolder")).getmRb2().performClick();
        com.zalderio.snowbeer.app.fragment.supervision.dealercheck.DealerCheckJobTest.wholeWords(protect.getView(), ((RgViewHolder) SessionFlow.field(protect, "mDmHolder")).getmRb2());
        // Saves the protect step, then confirms the grid, which opens the departure screen.
        menu(protect.getActivity());
        menu(steps.getActivity());
        SupervisionInspectionDepartureFragment departure = next(steps.getActivity(), SupervisionInspectionDepartureFragment.class);
        SupervisionTerminalJobTest.byType(departure.getView(), android.widget.EditText.class).setText("店主不在");
        // Delivers the camera shot straight to onActivityResult as the departure photo; the pump
        // lets the fragment process it.
        departure.onActivityResult(2335, android.app.Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(600);
        // Saving the departure asks for confirmation in a dialog; tvSure accepts it, and the
        // screen finishing marks the save done.
        menu(departure.getActivity());
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        SessionFlow.waitFor(() -> departure.getActivity().isFinishing());
        // Starts the upload service by hand and waits until no txt records remain unsent before
        // destroying it.
        org.robolectric.android.controller.ServiceController<UploadService> upload = org.robolectric.Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        SessionFlow.waitFor(() -> OfflineDataHelper.getInstance().notUploadCount("txt") == 0);
        upload.destroy();
        // A fresh Home, so its TYPE_9 counts are fetched after the upload rather than kept from
        // before it.
        home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        String todays = EnergizeJobTest.text(((ViewGroup) SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_9).findViewById(R.id.ll_item)).getChildAt(0));
        // Splitting on whitespace and checking membership ignores order and spacing; the uploaded
        // terminal must count once, as 1.
        assertTrue(todays, Arrays.asList(todays.trim().split("\\s+")).containsAll(Arrays.asList("当日督查终端", "1")));
        ((ViewGroup) SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_9).findViewById(R.id.ll_item)).getChildAt(0).performClick();
        SupervisionLookDetilsFragment look = (SupervisionLookDetilsFragment) open(shadowOf(home).getNextStartedActivity());
        BaseQuickAdapter today = adapter(look);
        SessionFlow.waitFor(() -> today.getData().size() > 0);
        // The first filter chip must read 全部 with one terminal, matching the single item of the
        // plan asserted next.
        assertEquals("全部\n1家", ((android.widget.TextView) SupervisionTerminalJobTest.boundRow((RecyclerView) SessionFlow.field(look, "recyclerView2"), 0).findViewById(R.id.tv)).getText().toString());
        assertEquals(1, ((SupervisionLookDetilsBean.EtPlanDTO) today.getData().get(0)).getItems().size());
        // Its terminal opens 终端督查详情 with D001's position and the departure photo.
        android.app.Activity shown = supervisorDetail(look, today);
        // The image list holds one picture, the photo taken at departure.
        assertEquals(1, ((RecyclerView) shown.findViewById(R.id.lv_image)).getAdapter().getItemCount());
        // The in/out times and the note read beside their captions.
        assertEquals("进店时间 离店时间 离店备注", EnergizeJobTest.text((ViewGroup) shown.findViewById(R.id.tv_begin_time).getParent()).split(" ")[0] + " "
                + EnergizeJobTest.text((ViewGroup) shown.findViewById(R.id.tv_end_time).getParent()).split(" ")[0] + " "
                + EnergizeJobTest.text((ViewGroup) shown.findViewById(R.id.tv_content).getParent()).split(" ")[0]);
        // Home's TYPE_10 row is the tracking summary; collapsing whitespace makes the check
        // independent of layout spacing.
        ViewGroup track = SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_10).findViewById(R.id.ll_item);
        assertEquals("4 进行中 1 已关闭问题 5 问题总数", EnergizeJobTest.text(track).trim().replaceAll("\\s+", " "));
        track.getChildAt(0).performClick();
        RecyclerView running = next(home, SuperintendTrackingFragment.class).getView().findViewById(R.id.f_release_task_list);
        SessionFlow.waitFor(() -> running.getAdapter().getItemCount() == 3);
        // The row at position 1 is the newest record. The regex keeps only the first run of eight
        // digits in the date field, compared with today as yyyyMMdd; a text without such a run
        // stays whole and fails.
        android.view.View newest = SupervisionTerminalJobTest.boundRow(running, 1);
        assertEquals("街角便利店 2 " + TimeUtil.format(System.currentTimeMillis(), "yyyyMMdd"), ((android.widget.TextView) newest.findViewById(R.id.item_inspection_track_tvTerminalName)).getText() + " "
                + ((android.widget.TextView) newest.findViewById(R.id.item_inspection_track_tvAQN)).getText() + " "
                + ((android.widget.TextView) newest.findViewById(R.id.item_inspection_track_tvDate)).getText().toString().replaceAll(".*?(\\d{8}).*", "$1"));

        // Reuses the plan screen's adapter from before the upload; its activity was never
        // finished, so the tap still starts the history screen from it.
        SessionFlow.tapChild(terminals, 0, R.id.btn_visit_history);
        SupervisionTerminalHistoryFragment history = next(plan.getActivity(), SupervisionTerminalHistoryFragment.class);
        BaseQuickAdapter records = adapter(history);
        // Two seeded records plus the uploaded one.
        SessionFlow.waitFor(() -> records.getData().size() == 3);
        assertEquals(3, records.getData().size());
        RecyclerView rows = history.getView().findViewById(R.id.list);
        layOut(rows);
        // The uploaded record is the third data row, so its adapter position is the header count
        // plus 2.
        android.view.View added = rows.findViewHolderForAdapterPosition(records.getHeaderLayoutCount() + 2).itemView;
        // Only the part before the first space is compared, so a time after the date does not
        // matter.
        assertEquals(TimeUtil.format(System.currentTimeMillis(), "MM月dd日"),
                ((android.widget.TextView) added.findViewById(R.id.tv_visit_date)).getText().toString().split(" ")[0]);
        assertEquals("离店备注：店主不在", ((android.widget.TextView) added.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("进店", ((android.widget.TextView) ((ViewGroup) added.findViewById(R.id.tv_begin_time).getParent()).getChildAt(0)).getText().toString());
        added.performClick();
        SupervisionTerminalDetailFragment detail = next(history.getActivity(), SupervisionTerminalDetailFragment.class);
        // The problem count loads after the screen opens, so the wait precedes the assertions on
        // it.
        SessionFlow.waitFor(() -> "全部(2)".contentEquals(((android.widget.TextView) detail.getView().findViewById(R.id.tv_item_more)).getText()));
        assertEquals("全部(2)", ((android.widget.TextView) detail.getView().findViewById(R.id.tv_item_more)).getText().toString());
        assertEquals("问题1 街角便利店产品保护错误", ((android.widget.TextView) detail.getView().findViewById(R.id.tv_problem_num)).getText() + " "
                + ((android.widget.TextView) detail.getView().findViewById(R.id.tv_problem_context)).getText());
        assertEquals("店主不在 督导员", ((android.widget.TextView) detail.getView().findViewById(R.id.tv_remark)).getText() + " "
                + ((android.widget.TextView) detail.getView().findViewById(R.id.tv_job)).getText());
        assertEquals("离店备注 店主不在", EnergizeJobTest.text((ViewGroup) detail.getView().findViewById(R.id.tv_remark).getParent()).trim());
        assertEquals("街角便利店/传统/专销", ((android.widget.TextView) detail.getView().findViewById(R.id.tv_store_name)).getText().toString());
        // The page above the check items shows whole: its problems are not cut off by a half-screen scroll.
        android.view.View page = (android.view.View) detail.getView().findViewById(R.id.ll_questions).getParent();
        // The problems' parent must fit inside its own parent; a larger height means part of it is
        // cut off behind a scroll.
        assertTrue(page.getHeight() + " > " + ((android.view.View) page.getParent()).getHeight(), page.getHeight() <= ((android.view.View) page.getParent()).getHeight());
        // The first check item reopens the 窜货 step, which must show the values entered before the
        // upload.
        SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) detail.getView().findViewById(R.id.check_recyclerview)).getAdapter(), 0);
        assertEquals("纯生500ml 是 B1201 6 河北", fleeingRow(next(detail.getActivity(), FleeingGoodsFragment.class).getView()));
        // Tapping the top title is the 全部(2) path; nextScreen yields null when no
        // SuperintendDetailFragment2 was started, which the message reports.
        detail.getView().findViewById(R.id.ll_top_title).performClick();
        Intent opened = SupervisionTerminalJobTest.nextScreen(detail.getActivity(), SuperintendDetailFragment2.class);
        assertTrue("全部(2) opens no problems", opened != null);
        RecyclerView problems = open(opened).getView().findViewById(R.id.f_inspection_detail_list);
        android.view.View problem = SupervisionTerminalJobTest.boundRow(problems, 0);
        // The protect answer and the 窜货 finding are problems 1 and 2, both still open.
        assertEquals("问题1 街角便利店产品保护不合格 未关闭", EnergizeJobTest.text(problem).trim().replaceAll("\\s+", " "));
        assertEquals("问题2 街角便利店窜货不合格 未关闭", EnergizeJobTest.text(SupervisionTerminalJobTest.boundRow(problems, 1)).trim().replaceAll("\\s+", " "));

        // 消息 → 终端督查 lists the kept supervisions, this one last; its row opens 终端督查详情 with his remark.
        android.support.v4.app.Fragment feed = com.zalderio.snowbeer.app.fragment.MessageJobTest.feed(home, 0);
        // The message feed's first tab is 终端督查; it lists the kept supervisions.
        BaseQuickAdapter feedRows = adapter(feed);
        SessionFlow.waitFor(() -> feedRows.getData().size() == 3);
        assertEquals(3, feedRows.getData().size());
        // The uploaded supervision is the last of the three, index 2, carrying the departure note.
        assertEquals("店主不在", ((SaleMessageVisitEntity) feedRows.getData().get(2)).getLeaving_note());
        // Empties the queue of started intents, so the getNextStartedActivity after the row tap
        // returns that tap's Intent rather than an older one.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        RecyclerView feedList = com.zalderio.snowbeer.app.fragment.MessageJobTest.firstList(feed.getView());
        // Scrolls first so the row at the header count plus 2 is bound before it is read.
        feedList.scrollToPosition(feedRows.getHeaderLayoutCount() + 2);
        android.view.View feedRow = SupervisionTerminalJobTest.boundRow(feedList, feedRows.getHeaderLayoutCount() + 2);
        assertEquals("街角便利店/传统/专销", ((android.widget.TextView) feedRow.findViewById(R.id.tv_store_name)).getText().toString());
        // No AI报告 on a supervision's row; its counts read with their captions.
        assertEquals("false 点赞 0 评论 0", (feedRow.findViewById(R.id.cl_ai_report).getVisibility() == android.view.View.VISIBLE) + " "
                + EnergizeJobTest.text((android.view.View) feedRow.findViewById(R.id.iv_like).getParent().getParent()).trim().replaceAll("\\s+", " "));
        feedRow.performClick();
        android.app.Activity feedDetail = open(shadowOf(home).getNextStartedActivity()).getActivity();
        android.widget.TextView note = feedDetail.findViewById(R.id.tv_content);
        // The detail fills its note after opening, so the wait precedes reading its fields.
        SessionFlow.waitFor(() -> note.getText().length() > 0);
        assertEquals("街角便利店/传统/专销", ((android.widget.TextView) feedDetail.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("王督导 督导员 店主不在", ((android.widget.TextView) feedDetail.findViewById(R.id.tv_visit_name)).getText() + " "
                + ((android.widget.TextView) feedDetail.findViewById(R.id.tv_visit_position)).getText() + " " + note.getText());
        // Without a 点评 it shows no 点评列表 link.
        assertEquals("点评列表 shown", false, feedDetail.findViewById(R.id.layout_go_commentList).isShown());
        // Its 督查项目 caption reads right above the items he checked (窜货, 产品保护).
        ViewGroup items = feedDetail.findViewById(R.id.id_flowlayout2);
        // The caption and the flow layout share a parent; the next assertion checks their order
        // within it.
        android.widget.TextView caption = feedDetail.findViewById(R.id.f_message_tvTitlePro);
        assertEquals("督查项目 窜货 产品保护", caption.getText() + " " + EnergizeJobTest.text(items).trim().replaceAll("\\s+", " "));
        // The caption's index is one less than the items', so it sits directly above them with
        // nothing in between.
        assertEquals(((ViewGroup) items.getParent()).indexOfChild(items) - 1, ((ViewGroup) items.getParent()).indexOfChild(caption));
        // The two tags read apart: side by side, a gap between them, their words padded.
        android.view.View tag1 = ((ViewGroup) items.getChildAt(0)).getChildAt(0), tag2 = ((ViewGroup) items.getChildAt(1)).getChildAt(0);
        // getLocationOnScreen writes x then y into each array.
        int[] at1 = new int[2], at2 = new int[2];
        tag1.getLocationOnScreen(at1);
        tag2.getLocationOnScreen(at2);
        // Passes only if the first tag has left padding, both tags share a top y, and the second
        // starts past the first's right edge, so they neither overlap nor touch; the message
        // prints x, width and the second x.
        assertTrue(at1[0] + "+" + tag1.getWidth() + " " + at2[0], tag1.getPaddingLeft() > 0 && at1[1] == at2[1] && at2[0] > at1[0] + tag1.getWidth());
    }

    /** The 窜货 row as the user reads it: product, the chosen 是/否, 批次, 数量, 来源地. */
    private static String fleeingRow(android.view.View screen) {
        // The choice is read from text color, not checked state: the chosen button is the one
        // colored c_2986E6.
        android.widget.TextView yes = screen.findViewById(R.id.rb1);
        android.widget.TextView no = screen.findViewById(R.id.rb2);
        // If both buttons share a color, nothing is chosen and that slot is empty, leaving two
        // spaces; a saved 是 gives 纯生500ml 是 B1201 6 河北.
        return ((android.widget.TextView) screen.findViewById(R.id.title)).getText() + " "
                + (yes.getCurrentTextColor() != no.getCurrentTextColor() ? (yes.getCurrentTextColor() == screen.getResources().getColor(R.color.c_2986E6) ? yes : no).getText() : "") + " "
                + ((android.widget.TextView) screen.findViewById(R.id.et_pc)).getText() + " " + ((android.widget.TextView) screen.findViewById(R.id.et_num)).getText() + " "
                + ((android.widget.TextView) screen.findViewById(R.id.et_adress)).getText();
    }

    /** Taps the first plan's first terminal and returns 终端督查详情, once it reads its supervisor 王督导 督导员. */
    private static android.app.Activity supervisorDetail(SupervisionLookDetilsFragment look, BaseQuickAdapter plans) throws Exception {
        // The plan list is reached through the mRecyclerView field by reflection and laid out so
        // its holders exist.
        RecyclerView planRows = (RecyclerView) SessionFlow.field(look, "mRecyclerView");
        layOut(planRows);
        // The plan row at the header count holds a nested list of its terminals; it too is laid
        // out before its first holder is tapped.
        RecyclerView items = planRows.findViewHolderForAdapterPosition(plans.getHeaderLayoutCount()).itemView.findViewById(R.id.recyclerView);
        layOut(items);
        items.findViewHolderForAdapterPosition(0).itemView.performClick();
        android.app.Activity shown = open(shadowOf(look.getActivity()).getNextStartedActivity()).getActivity();
        android.widget.TextView visitor = shown.findViewById(R.id.tv_visit_name);
        // Waits for the visitor name, which the detail loads after opening, then checks it
        // together with the position.
        SessionFlow.waitFor(() -> visitor.getText().length() > 0);
        assertEquals("王督导 督导员", visitor.getText() + " " + ((android.widget.TextView) shown.findViewById(R.id.tv_visit_position)).getText());
        return shown;
    }
}

/*
 * Robolectric test of a sales visit's 智能回单 module, from photo capture to the recognition result,
 * the appeal, the reports and the sales-message feed. The backend is started once for the class
 * and stopped after it. Private helpers find the first RecyclerView under a view, count its rows
 * and read a bound row's text. tap sends real touch events, and capture plays the part of the
 * camera screens. The single test runs in order: check-in, capture, submit, result, appeal,
 * report, then 离店, upload, and the feed's AI报告. Each step relies on state the previous one left in
 * the visit records.
 */
package com.zalderio.snowbeer.app.trax.fragment.college2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lansatec.lenzenginelibrary.activity.normal.PPZCameraActivity;
import com.lansatec.lenzenginelibrary.activity.stitch.QuestionStitchDetailActivity;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.IsVisitemHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.fragment.MessageJobTest;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow;
import com.zalderio.snowbeer.app.trax.fragment.ReportMoreDetailWeb;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;
import java.util.function.IntSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import backend.Server;

/** The recognition of a submitted collection, per module, its report and an appeal of a result; then 离店 asks about the AI modules left unmaintained. */
@RunWith(RobolectricTestRunner.class)
public class SmartCollectJobTest {

    /**
     * Started once for the whole class rather than per test.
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
     * Depth-first, in child order: returns the first RecyclerView met, or null when there is none.
     * A null view also gives null, because null is no instance of either type.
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
     * Counts 0 when the fragment has no view, no list or no adapter yet, so polling on rows(...) >
     * 0 can begin before the list exists.
     */
    private static int rows(Fragment f) {
        RecyclerView list = firstList(f.getView());
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Each item is cast to VisitItemBean, so a list of another type throws ClassCastException.
     */
    private static String names(List<?> items) {
        return items.stream().map(i -> ((VisitItemBean) i).getName()).collect(Collectors.toList()).toString();
    }

    /**
     * The position must be bound on screen; otherwise findViewHolderForAdapterPosition returns
     * null and this throws.
     */
    private static String text(RecyclerView list, int position) {
        return EnergizeJobTest.text(list.findViewHolderForAdapterPosition(position).itemView).replaceAll("\\s+", " ").trim();
    }

    /** A finger tap: a disabled view takes it without acting. */
    private static void tap(View v) throws Exception {
        // Both events share the down time t and the up comes 50 ms later. Going through
        // dispatchTouchEvent rather than performClick means Android's touch handling applies, so a
        // disabled view consumes the tap without clicking.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        SessionFlow.pump(200);
    }

    /** The engine's capture screen the tap opened takes its shot(s) and reports them back. */
    private static void capture(Activity from, Class<? extends Activity> engine) throws Exception {
        // Lets the tap start the engine's activity, whose class is checked by name before it is
        // created.
        SessionFlow.pump(200);
        Intent shot = shadowOf(from).getNextStartedActivity();
        assertEquals(engine.getName(), shot.getComponent().getClassName());
        // Only create() is run on the engine screen.
        Robolectric.buildActivity(engine, shot).create();
        SessionFlow.pump(200);
        // Moves the Robolectric clock on four seconds so that tasks delayed within that span can
        // run.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
    }

    /** Text measured as on a device (native graphics), so that a word too long for its button wraps. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSubmittedCollectionIsRecognisedAndReported() throws Exception {
        VisitFlow.downloaded();
        // A 夜场 terminal (华联商场 read as 夜场) is offered 传统's modules, 终端开发 with its two fields.
        TerminalEntity night = new Gson().fromJson(new Gson().toJson(TerminalHelper.getInstance().queryTerminal("T0005")), TerminalEntity.class);
        night.setZzstoretype1("ZSNM03");
        // The changed terminal must be offered the same module names as T0001.
        assertEquals(names(IsVisitemHelper.getVisitSHowHidden(TerminalHelper.getInstance().queryTerminal("T0001"))), names(IsVisitemHelper.getVisitSHowHidden(night)));
        assertEquals(2, VisitShowHiddenHelper.getInstance().querySalesTerminalConfig("ZSNTZDKF", night).size());
        // S001's KA terminal 华联商场 visits in AI mode: 智能回单 in place of the four AI modules; 终端开发 opens with its fields.
        ActivityController<FragmentParentActivity> visit = VisitFlow.checkIn("T0005");
        // The adapter is read by reflection from the visit fragment's mAdapter field.
        assertEquals("[消息点会, 高点检查, 人员赋能, 协议店检查, 电子签章, 智能回单, 动销数据, 订单管理, 终端开发, 协议执行, 促销员信息, 供货关系, 年月容量, 重点专项陈列, 促销执行, 费用协议执行, 制高点检查, 大店管理]", names(((BaseQuickAdapter) SessionFlow.field(VisitFlow.fragment(visit.get()), "mAdapter")).getData()));
        assertTrue(VisitFlow.module(visit.get(), "终端开发").findViewById(R.id.rb2).isShown());
        Intent open = VisitFlow.openModule(visit.get(), "智能回单");
        assertEquals(SmartCollectActivity.class.getName(), open.getComponent().getClassName());
        SmartCollectActivity smart = Robolectric.buildActivity(SmartCollectActivity.class, open).setup().get();
        SessionFlow.pump(300);
        TextView submitButton = smart.findViewById(R.id.btn);
        // Tapped before any photo: the button must keep its submit label, be disabled and start no
        // activity.
        tap(submitButton);
        assertEquals(smart.getString(R.string.txt_submit_distinguish), submitButton.getText().toString());
        assertFalse(submitButton.isEnabled());
        assertNull(shadowOf(smart).getNextStartedActivity());

        // Marks external storage as mounted before capture starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RecyclerView rows = (RecyclerView) SessionFlow.field(smart, "mRecyclerView");
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_take_photo).performClick();
        capture(smart, PPZCameraActivity.class);
        // Scrolled first so that position 2 is bound and its view holder can be read.
        rows.scrollToPosition(2);
        SessionFlow.pump(100);
        RecyclerView groups = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list);
        groups.getChildAt(0).performClick();
        capture(smart, QuestionStitchDetailActivity.class);
        // Two grid entries after one capture, which the next check compares against after a
        // rebind.
        assertEquals(2, groups.getAdapter().getItemCount());
        // Bound again, the grid still holds one add entry.
        rows.getAdapter().notifyDataSetChanged();
        SessionFlow.pump(100);
        assertEquals(2, ((RecyclerView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.list)).getAdapter().getItemCount());
        assertTrue(submitButton.isEnabled());

        tap(submitButton);
        SessionFlow.waitFor(() -> submitButton.getText().toString().equals(smart.getString(R.string.txt_check_distinguish_report)));
        // After submission the open visit is marked as retaking, and its guid keys the upload
        // record.
        assertTrue(CompletedVisitHelper.getInstance().queryNotComplete().getIsRetaking());
        String guid = CompletedVisitHelper.getInstance().queryNotComplete().getGuid();
        // Three images are recorded as uploaded under this visit's guid for Z_AI.
        assertEquals(Integer.valueOf(3), OfflineDataHelper.getInstance().queryAiImageUpload(guid, "Z_AI").get("SUCCESS_COUNT"));
        // The second tap, now under the report label, opens the recognition result.
        tap(submitButton);
        DistinguishResultFragment after = SessionFlow.hosted(smart, DistinguishResultFragment.class);
        SessionFlow.waitFor(() -> rows(after) > 0);
        // The result list holds 12 rows.
        assertEquals(12, rows(after));
        // The sort row says what it sorts and heads the columns of the product rows under it.
        RecyclerView result = firstList(after.getView());
        // Row 1 is the sort row and row 10 a product row, each with whitespace collapsed.
        assertEquals("按排面排序 产品 品牌 排面 层数 | 新品小瓶275ml 有效 未知 2 3", text(result, 1) + " | " + text(result, 10));

        ((Toolbar) after.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        ReportMoreDetailWeb web = SessionFlow.hosted(after.getActivity(), ReportMoreDetailWeb.class);
        ((Toolbar) web.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        AppealFragment appeal = SessionFlow.hosted(web.getActivity(), AppealFragment.class);
        // The appeal list loads asynchronously.
        SessionFlow.waitFor(() -> rows(appeal) > 0);
        View submit = appeal.getView().findViewById(R.id.btn);
        ((View) submit.getParent()).performClick();
        SessionFlow.pump(200);
        // Submitting before any product is changed only shows the tip toast.
        assertEquals(appeal.getString(R.string.txt_appeal_submit_tip), SessionFlow.lastToast());
        RecyclerView products = firstList(appeal.getView());
        View effective = products.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_select);
        // Shown 有效 (from its status before the appeal), one tap makes it 无效.
        effective.performClick();
        ((View) submit.getParent()).performClick();
        // A successful appeal finishes its activity, which the test waits for.
        SessionFlow.waitFor(() -> appeal.getActivity().isFinishing());
        assertEquals(appeal.getString(R.string.submit_success), SessionFlow.lastToast());
        // Reopened, the appealed product shows the status it was appealed to.
        Thread.sleep(600);
        ((Toolbar) web.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        // A new appeal screen is hosted on the web report's activity.
        AppealFragment again = SessionFlow.hosted(web.getActivity(), AppealFragment.class);
        SessionFlow.waitFor(() -> SessionFlow.withText(again.getView(), "纯生500ml") != null);
        View appealed = (View) SessionFlow.withText(again.getView(), "纯生500ml").getParent();
        assertEquals(again.getString(R.string.txt_not_effective), ((TextView) appealed.findViewById(R.id.tv_status)).getText().toString());

        // Opens the collection report directly, passing the terminal name as an extra.
        IntentBuilder.Builder().putExtra("KEY_TERMINAL_NAME", "华联商场").startParentActivity(smart, CollectReportFragment.class);
        CollectReportFragment report = SessionFlow.hosted(smart, CollectReportFragment.class);
        SessionFlow.waitFor(() -> rows(report) > 0);
        // The report lists 8 rows.
        assertEquals(8, rows(report));
        // Each figure of the header reads with its caption, and its ▲ ▼ say what they sort.
        assertEquals("品项覆盖 达标 按排面排序 本品 主货架 2% 增减 1% 总排面 10 增减 1 SKU数 2 增减 1 本品新增 50% 本品缺失 0% "
                + "竞品 主货架 1% 增减 0% 总排面 3 增减 0 SKU数 1 增减 0 竞品新增 0% 竞品缺失 0%", text(firstList(report.getView()), 0));
        // Each product row captions its figures (hidden tags left out).
        ViewGroup product = (ViewGroup) SessionFlow.withText(report.getView(), "勇闯330ml").getParent();
        // Only shown children are read and joined with spaces.
        assertEquals("勇闯330ml 排面 4 增减 1 层数 1", IntStream.range(0, product.getChildCount()).mapToObj(product::getChildAt).filter(View::isShown).map(EnergizeJobTest::text).collect(Collectors.joining(" ")));

        // Left and uploaded, the visit's row in 消息 → 销售消息 reads the report's figures on its AI line, and its AI报告 opens this visit's.
        // 离店 warns that 生动化 was not kept from the recognition, each button's word on one line; 已离店 leaves all the same.
        VisitFlow.menu(visit.get());
        // The dialog that 离店 from the visit menu opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.tv_content)).getText().toString().endsWith("以上模块尚未维护"));
        for (int id : new int[]{R.id.tv_cancel, R.id.tv_sure}) {
            TextView button = ask.findViewById(id);
            // Line counts come from the text layout, so each button label must fit one line.
            assertEquals(button.getText() + " on one line", 1, button.getLayout().getLineCount());
        }
        // Clears the last-click time so the tap on 已离店 is not measured against an earlier click.
        TimeUtil.setLastClickTime(0);
        SessionFlow.withText(ask.getWindow().getDecorView(), smart.getString(R.string.txt_already_depart)).performClick();
        VisitFlow.depart(visit, "堆箱已拍");
        DealerVisitFlow.upload();
        // Logs in as S001 and opens the first feed of 消息.
        Fragment feed = MessageJobTest.feed(SessionFlow.home("S001", "Sales#2024"), 0);
        BaseQuickAdapter<?, ?> visits = SessionFlow.adapter(feed);
        // Recomputed on each call, since the feed's data changes as it loads; -1 until the visit's
        // row is present.
        IntSupplier at = () -> visits.getData().stream().map(v -> ((SaleMessageVisitEntity) v).getParent_id()).collect(Collectors.toList()).indexOf(guid);
        SessionFlow.waitFor(() -> at.getAsInt() >= 0);
        // Header views take adapter positions before the data, so the row's position is the header
        // count plus its index in the data.
        View row = DealerVisitFlow.row(MessageJobTest.firstList(feed.getView()), visits.getHeaderLayoutCount() + at.getAsInt());
        assertEquals("品项覆盖 达标 本品 2% 1% 竞品 1% 0%", EnergizeJobTest.text((View) row.findViewById(R.id.tv_product_cover_value).getParent()).trim());
        row.findViewById(R.id.cl_ai_report).performClick();
        // The AI报告 it opens reads this visit's recognition: its figures and its covered products.
        CollectReportFragment circle = SessionFlow.hosted(feed.getActivity(), CollectReportFragment.class);
        // The opened report is keyed by this visit's guid.
        assertEquals(guid, circle.getActivity().getIntent().getStringExtra("KEY_ID"));
        SessionFlow.waitFor(() -> rows(circle) > 0);
        SessionFlow.pump(100);
        View head = firstList(circle.getView()).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("达标 2% 1%", ((TextView) head.findViewById(R.id.tv_product_cover_value)).getText() + " " + ((TextView) head.findViewById(R.id.tv_this_product_rate)).getText()
                + " " + ((TextView) head.findViewById(R.id.tv_this_product_rate_diff)).getText());
        assertEquals(8, rows(circle));
        // The product seen in the earlier report appears here too.
        assertTrue(SessionFlow.byText(circle.getView(), "勇闯330ml") != null);
        ((Toolbar) circle.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        // The toolbar action starts an activity carrying response id AIR0001.
        assertEquals("AIR0001", shadowOf(circle.getActivity()).getNextStartedActivity().getStringExtra("KEY_RESPONSE_ID"));
    }
}

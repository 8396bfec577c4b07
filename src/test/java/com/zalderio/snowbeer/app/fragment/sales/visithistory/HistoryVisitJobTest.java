package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.fragment.MessageJobTest;
import com.zalderio.snowbeer.app.fragment.message.details.SalesMessageDetailsFragment;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalDetailsJobTest;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.time.LocalDate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.Server;

/** A visit left with a note and uploaded joins the terminal's visit history (date, times, visitor) and the 消息 feed; its row opens it, and 查看 shows its modules. */
@RunWith(RobolectricTestRunner.class)
public class HistoryVisitJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Text measured as on a device (native graphics), so that a value too long for its place wraps. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anUploadedVisitJoinsTheHistoryAndTheFeedAndOpens() throws Exception {
        VisitFlow.downloaded();
        ActivityController<FragmentParentActivity> visiting = VisitFlow.checkIn("T0001");
        FragmentParentActivity dev = VisitFlow.module(visiting.get(), "终端开发");
        dev.findViewById(R.id.rb2).performClick();
        ((EditText) SessionFlow.field(VisitFlow.fragment(dev), "mEtRemark")).setText("老板下周定陈列位");
        VisitFlow.menu(dev);
        VisitFlow.leave(visiting, "冰柜已清洁");
        DealerVisitFlow.upload();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }

        Intent next = TerminalDetailsJobTest.clickInMainInfo(0, R.id.f_main_infomation_tvVisitHistory);
        assertEquals(HistoryVisitFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        HistoryVisitFragment history = (HistoryVisitFragment) a.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter adapter = SessionFlow.adapter(history);
        SessionFlow.waitFor(() -> adapter.getData().size() == 3);
        assertEquals(3, adapter.getData().size());
        RecyclerView list = history.getView().findViewById(R.id.list);
        View seed = DealerVisitFlow.row(list, adapter.getHeaderLayoutCount());
        assertEquals("2026-11-20", text(seed, R.id.tv_visit_time));
        // 25分钟 stays on one line, and the row is as tall as what it shows (no band for absent photos or likes).
        assertEquals(1, ((android.widget.TextView) seed.findViewById(R.id.tv_time3)).getLineCount());
        assertEquals("张销售 进店 06:00 离店 06:25 时长 25分钟", com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.text((View) seed.findViewById(R.id.tv_time3).getParent()).trim());
        assertTrue("row height " + seed.getHeight(), seed.getHeight() * 4 < 1280);
        assertEquals("张销售", text(seed, R.id.tv_person_name));
        View mine = DealerVisitFlow.row(list, adapter.getHeaderLayoutCount() + 2);
        assertEquals(LocalDate.now().toString(), text(mine, R.id.tv_visit_time));
        assertEquals("张销售", text(mine, R.id.tv_person_name));
        // The visited terminal's line (T0001: 传统, ZSNM02) reads as its word, as the seeded rows' do.
        assertEquals("街角便利店/传统", text(mine, R.id.tv_terminal_name));
        assertEquals(a.getString(R.string.text_leave_ths_shop_note) + "冰柜已清洁", text(mine, R.id.tv_content));

        mine.performClick();
        Intent visit = shadowOf(a).getNextStartedActivity();
        assertEquals(SalesMessageDetailsFragment.class, visit.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity opened = Robolectric.buildActivity(FragmentParentActivity.class, visit).setup().get();
        View detail = opened.getWindow().getDecorView();
        SessionFlow.waitFor(() -> SessionFlow.byText(detail, "冰柜已清洁") != null);
        assertEquals("张销售", text(detail, R.id.tv_visit_name));
        // Name / line / 合作性质 of the visited terminal, as posted (T0001: 传统, 专销).
        assertEquals("街角便利店/传统/专销", text(detail, R.id.tv_store_name));
        // A visit without AI or 点评 shows no 识别详情 / AI报告 and no blank 点评 band; its counts read with their captions.
        assertEquals("false false false 赞 0 评论 0", detail.findViewById(R.id.tv_ai_detailed).isShown() + " " + detail.findViewById(R.id.ll_ai_report).isShown() + " "
                + detail.findViewById(R.id.tvComentReplyCount).isShown() + " " + text(detail, R.id.tv_like_count) + " " + text(detail, R.id.tv_comment_count));
        // Nor a 点评列表 link to no 点评.
        assertEquals("点评列表 shown", false, detail.findViewById(R.id.layout_go_commentList).isShown());
        // The leaving photo taken shows in its photo grid.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.lv_image)).getAdapter().getItemCount());
        // Read-only: the photo shows no delete mark.
        assertEquals(false, ((RecyclerView) detail.findViewById(R.id.lv_image)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del).isShown());
        // 查看 opens the visit's modules: the development note entered before leaving reads back.
        TimeUtil.setLastClickTime(0);
        detail.findViewById(R.id.ll_look).performClick();
        SessionFlow.waitFor(() -> shadowOf(opened).peekNextStartedActivity() != null);
        FragmentParentActivity look = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(opened).getNextStartedActivity()).setup().get();
        SessionFlow.pump(300);
        FragmentParentActivity entered = VisitFlow.module(look, "终端开发");
        assertEquals("老板下周定陈列位", ((EditText) SessionFlow.field(VisitFlow.fragment(entered), "mEtRemark")).getText().toString());

        HomeActivity home = SessionFlow.home("S001", "Sales#2024");
        Fragment feeds = com.zalderio.snowbeer.app.fragment.MessageJobTest.feed(home, 0);
        BaseQuickAdapter feed = SessionFlow.adapter(feeds);
        SessionFlow.waitFor(() -> feed.getData().size() == 4);
        View shown = DealerVisitFlow.row(MessageJobTest.firstList(feeds.getView()), feed.getHeaderLayoutCount() + 3);
        assertEquals(a.getString(R.string.text_leave_ths_shop_note) + "冰柜已清洁", text(shown, R.id.tv_content));
        // Its photo fills its tile.
        View tile = ((ViewGroup) shown.findViewById(R.id.item_message_visit_ll_img)).getChildAt(0);
        assertEquals(tile.getWidth(), tile.findViewById(R.id.iv_image).getWidth());
        // The seeded visit of five photos (城南超市) shows three and a fourth tile reading 全部照片(5).
        ViewGroup five = DealerVisitFlow.row(MessageJobTest.firstList(feeds.getView()), feed.getHeaderLayoutCount() + 2).findViewById(R.id.item_message_visit_ll_img);
        assertEquals("4 全部照片(5)", five.getChildCount() + " " + text(five.getChildAt(3), R.id.tv_all_photo));
        assertEquals(((SaleMessageVisitEntity) adapter.getData().get(2)).getParent_id(), ((SaleMessageVisitEntity) feed.getData().get(3)).getParent_id());
        // 城南超市's history: that visit's row shows four photos without a delete mark, and a link to all five reading 全部照片.
        FragmentParentActivity south = Robolectric.buildActivity(FragmentParentActivity.class, TerminalDetailsJobTest.clickInMainInfo(1, R.id.f_main_infomation_tvVisitHistory)).setup().get();
        BaseQuickAdapter rows = SessionFlow.adapter(south.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> rows.getData().size() == 1);
        View photos = DealerVisitFlow.row(south.findViewById(R.id.list), rows.getHeaderLayoutCount());
        assertEquals("false 全部照片", photos.findViewById(R.id.del).isShown() + " " + ((TextView) photos.findViewById(R.id.tv_all)).getHint());
    }
}

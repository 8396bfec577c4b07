/*
 * Robolectric tests of the sales work-summary screen, each starting the backend before it runs and
 * stopping it after. The main test uploads two visits, checks the today card's visit count and its
 * total and average minutes, and then writes a summary. It finds that summary as the third history
 * entry with the same figures, opens it to match its per-visit minutes, opens today's summary, and
 * finds it again in a manager's message feed, where it opens with its counts and bottom bar. Other
 * tests check that a visit uploaded today is listed, that the history's date range keeps its end
 * no earlier than its start, and that a manager's own counts show as zero.
 */
package com.zalderio.snowbeer.app.fragment.sales.worksummary;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.home;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.menu;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.fragment.message.details.MessageWorkDetailsFragment;
import com.zalderio.snowbeer.app.offline.MessagedownEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Today's and yesterday's work summary, writing a summary (then in the history with the day's counts, where it opens, and in the manager's 工作小结, where it opens to be commended) and opening today's. */
@RunWith(RobolectricTestRunner.class)
public class WorkSummaryJobTest {

    @Before
    public void start() throws Exception {
        SessionFlow.startBackend();
    }

    @After
    public void stop() {
        Server.stop();
    }

    @Test
    public void summaryIsWrittenAndTodaysOpens() throws Exception {
        // Two visits uploaded today: the 今日 card and the summary count them, with their minutes.
        for (String shop : new String[]{"T0001", "T0002"}) {
            // Each pass downloads, checks in at the shop, leaves with a note and uploads, so both
            // visits are on the backend before the home screen opens.
            com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow.downloaded();
            com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow.leave(com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow.checkIn(shop), "已拜访");
            com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow.upload();
        }
        HomeActivity home = home("S001", "Sales#2024");
        Intent next = tapTile(home, "ZSNGZXJ");
        assertEquals(WorkSummaryFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity screen = open(next);
        View card = screen.findViewById(R.id.containerToday);
        SessionFlow.waitFor(() -> ((TextView) card.findViewById(R.id.tvAllMin)).getText().length() > 0);
        int minutes = Integer.parseInt(((TextView) card.findViewById(R.id.tvAllMin)).getText().toString());
        // The expected figures are visits, total minutes and the average rounded half up; for
        // example, 15 minutes gives "2 15 8", because Math.round(7.5) is 8.
        String figures = "2 " + minutes + " " + Math.round(minutes / 2d);
        // The middle value is the minutes just read, so this compares only the visit count and the
        // average against the figures.
        assertEquals(figures, ((TextView) card.findViewById(R.id.tvVistNum)).getText() + " " + minutes + " " + ((TextView) card.findViewById(R.id.tvAvarrageMin)).getText());
        TextView news = screen.findViewById(R.id.f_work_summary_statistical_tvYesterdayNews);
        SessionFlow.waitFor(() -> news.getText().toString().contains("昨日走访顺利"));
        // Yesterday's summary text and its time both come from the backend.
        assertTrue(news.getText().toString().contains("18:30:00"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.f_work_summary_statistical_tvWrite).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.f_work_summary_statistical_tvLook).getVisibility());

        screen.findViewById(R.id.f_work_summary_statistical_tvWrite).performClick();
        // Pumping lets the click's handling run before the started intent is read.
        SessionFlow.pump(50);
        Intent write = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddWorkSummaryFragment.class, write.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity add = open(write);
        menu(add, 0);
        // A save with empty content is refused with the no-content toast, and the screen stays
        // open.
        assertEquals(add.getString(R.string.no_enter_the_summary_content), SessionFlow.lastToast());
        ((EditText) add.findViewById(R.id.et_add_summary_content)).setText("下午补拜访两家");
        org.junit.Assert.assertNotNull(SessionFlow.withText((android.view.View) add.findViewById(R.id.et_add_summary_content).getParent(), "工作总结"));
        // The last click time is set to 0 so the second save is not measured against the first
        // tap.
        com.zalderio.snowbeer.app.utils.TimeUtil.setLastClickTime(0);
        menu(add, 0);
        SessionFlow.waitFor(add::isFinishing);
        assertEquals(add.getString(R.string.submit_success), SessionFlow.lastToast());

        SessionFlow.clickText(screen.findViewById(R.id.toolbar), "历史工作小结");
        FragmentParentActivity history = open(shadowOf(screen).getNextStartedActivity());
        BaseQuickAdapter past = SessionFlow.adapter(history.getSupportFragmentManager().getFragments().get(0));
        // The history then holds three entries, with the newly written summary at data index 2.
        SessionFlow.waitFor(() -> past.getData().size() == 3);
        assertEquals("下午补拜访两家", ((MessagedownEntity) past.getData().get(2)).getZtext());
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) SessionFlow.field(
                history.getSupportFragmentManager().getFragments().get(0), "mRecyclerView");
        // Header rows shift adapter positions, so the header count is added to 2; the row is bound
        // by hand into a fresh holder, and its three numbers must equal the today card's figures.
        com.chad.library.adapter.base.BaseViewHolder row = (com.chad.library.adapter.base.BaseViewHolder) past.createViewHolder(rows, past.getItemViewType(past.getHeaderLayoutCount() + 2));
        past.bindViewHolder(row, past.getHeaderLayoutCount() + 2);
        assertEquals(figures, ((TextView) row.getView(R.id.tvVistNum)).getText() + " " + ((TextView) row.getView(R.id.tvAllMin)).getText()
                + " " + ((TextView) row.getView(R.id.tvAvarrageMin)).getText());
        com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapRow(rows, past.getHeaderLayoutCount() + 2);
        // Tapping that row opens the written summary, taken from the history's next started
        // intent.
        FragmentParentActivity written = open(shadowOf(history).getNextStartedActivity());
        TextView visits = written.findViewById(R.id.tv_today_visit_num);
        SessionFlow.waitFor(() -> visits.getText().length() > 0);
        assertEquals("今日拜访：2家", visits.getText().toString());
        assertEquals("拜访终端(2)", ((TextView) written.findViewById(R.id.tv_visit_count)).getText().toString());
        // The total is the visits' minutes as their rows show them.
        android.support.v7.widget.RecyclerView shops = written.findViewById(R.id.lv_visit);
        // The visit list is laid out so that its first two rows exist as children before they are
        // read.
        com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.layOut(shops);
        int shown = 0;
        // Each row's duration has 分钟 stripped and is summed; for example, 7分钟 and 8分钟 give 15,
        // which must match both the total label and the today card's minutes.
        for (int i = 0; i < 2; i++) {
            shown += Integer.parseInt(((TextView) shops.getChildAt(i).findViewById(R.id.item_visit_list_tvDurationTime)).getText().toString().replace("分钟", ""));
        }
        assertEquals("拜访总时长：" + shown + "分", ((TextView) written.findViewById(R.id.tv_all_visit_time)).getText().toString());
        assertEquals(shown, minutes);
        assertTrue(SessionFlow.byText(written.findViewById(R.id.tv_work_content), "下午补拜访两家") != null);

        // The tvLook button opens today's summary in MessageWorkDetailsFragment, whose content
        // holds both the text already on the backend and the new one.
        screen.findViewById(R.id.f_work_summary_statistical_tvLook).performClick();
        SessionFlow.pump(50);
        Intent look = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageWorkDetailsFragment.class, look.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        TextView today = open(look).findViewById(R.id.tv_work_content);
        assertTrue(today.getText().toString().contains("今日拜访三家终端") && today.getText().toString().contains("下午补拜访两家"));

        // The manager's 消息 → 工作小结 lists it with its writer.
        HomeActivity boss = home("M001", "Manage#2024");
        Object feed = com.zalderio.snowbeer.app.fragment.MessageJobTest.feed(boss, 1);
        BaseQuickAdapter team = SessionFlow.adapter(feed);
        // The manager's feed holds three entries, and the new summary is at data index 2 after the
        // headers, showing its text and, first in its day line, the writer's name.
        SessionFlow.waitFor(() -> team.getData().size() == 3);
        assertEquals(3, team.getData().size());
        View mine = com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow.row((android.support.v7.widget.RecyclerView) SessionFlow.field(feed, "mRecyclerView"),
                team.getHeaderLayoutCount() + 2);
        assertEquals("下午补拜访两家", ((TextView) mine.findViewById(R.id.item_history_summary_tvNew)).getText().toString());
        assertTrue(((TextView) mine.findViewById(R.id.item_history_summary_tvDay)).getText().toString().startsWith("张销售 "));
        // It opens for the manager, with its counts and the 点评 entry.
        com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapRow((android.support.v7.widget.RecyclerView) SessionFlow.field(feed, "mRecyclerView"),
                team.getHeaderLayoutCount() + 2);
        FragmentParentActivity opened = open(shadowOf(boss).getNextStartedActivity());
        TextView counted = opened.findViewById(R.id.tv_today_visit_num);
        SessionFlow.waitFor(() -> counted.getText().length() > 0);
        assertEquals("今日拜访：2家", counted.getText().toString());
        // Opened by the manager, the summary shows the same visit count and a visible bottom
        // layout.
        assertEquals(View.VISIBLE, opened.findViewById(R.id.layoutBottom).getVisibility());
    }

    /** Today's summary read back: a visit uploaded today is listed under 今日 查看列表 and in the 拜访列表 of 写小结. */
    @Test
    public void todaysUploadedVisitIsListed() throws Exception {
        com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow.downloaded();
        // One visit to T0002 is left with the note 新品已上架, which the list shows with the 离店备注：
        // prefix.
        com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow.leave(com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow.checkIn("T0002"), "新品已上架");
        com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow.upload();
        FragmentParentActivity screen = open(tapTile(home("S001", "Sales#2024"), "ZSNGZXJ"));
        screen.findViewById(R.id.containerToday).findViewById(R.id.layoutLookList).performClick();
        FragmentParentActivity list = open(shadowOf(screen).getNextStartedActivity());
        BaseQuickAdapter rows = SessionFlow.adapter(list.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> !rows.getData().isEmpty());
        // The extra pump lets the rows bind after the data arrives, so their texts can be found in
        // the decor view.
        SessionFlow.pump(100);
        assertTrue("城南超市 listed", SessionFlow.withText(list.getWindow().getDecorView(), "城南超市") != null);
        assertTrue(SessionFlow.withText(list.getWindow().getDecorView(), "离店备注：新品已上架") != null);
        // The parent of the begin-time view holds the 进店 caption as its first child.
        android.view.ViewGroup times = (android.view.ViewGroup) list.findViewById(R.id.item_visit_list_tvBeginTime).getParent();
        assertEquals("进店", ((TextView) times.getChildAt(0)).getText().toString());

        screen.findViewById(R.id.f_work_summary_statistical_tvWrite).performClick();
        FragmentParentActivity add = open(shadowOf(screen).getNextStartedActivity());
        TextView count = add.findViewById(R.id.tvVisitNum);
        // The write screen's visit count must reach 1, matching the single uploaded visit.
        SessionFlow.waitFor(() -> count.getText().toString().equals("拜访列表 1"));
        assertEquals("拜访列表 1", count.getText().toString());
    }

    /** The history's day range: the end is picked from the start on, under the end's title. */
    @Test
    public void dayRangeEndsNoEarlierThanItsStart() throws Exception {
        FragmentParentActivity screen = open(tapTile(home("S001", "Sales#2024"), "ZSNGZXJ"));
        SessionFlow.clickText(screen.findViewById(R.id.toolbar), "历史工作小结");
        FragmentParentActivity history = open(shadowOf(screen).getNextStartedActivity());
        TextView day = history.findViewById(R.id.layout_day_tvWorkDay);
        View decor = history.getWindow().getDecorView();
        // Today as the start, then the end's year turned one back: the end stays at the start.
        pickDay(day, 0);
        pickDay(day, -1);
        // The range text is split at 至, and the end half must not sort before the start half.
        String[] range = day.getText().toString().split("至");
        assertTrue(day.getText().toString(), range[1].compareTo(range[0]) >= 0);
        // A start a year back: the end's picker is titled for the end.
        pickDay(day, -1);
        // The bt_ok button's parent is the picker's bar, which also holds its title.
        View bar = (View) decor.findViewById(R.id.bt_ok).getParent();
        assertEquals("结束日期", ((TextView) bar.findViewById(R.id.tv_title)).getText().toString());
    }

    /** Opens the day picker if none is shown, turns its year wheel by this many and confirms. */
    private static void pickDay(TextView day, int years) throws Exception {
        // The picker is searched for in the day view's root view, and the day view is clicked only
        // when no bt_ok is shown, after resetting the last click time.
        View decor = day.getRootView();
        if (decor.findViewById(R.id.bt_ok) == null) {
            com.zalderio.snowbeer.app.utils.TimeUtil.setLastClickTime(0);
            day.performClick();
            SessionFlow.pump(100);
        }
        com.contrarywind.view.WheelView year = com.zalderio.snowbeer.app.fragment.sales.task.CreateTaskJobTest.firstWheel(decor);
        // The shadow's value-change listener is called directly with the old and new values,
        // moving the year by years; a value of 0 confirms the year as it is.
        shadowOf((android.widget.NumberPicker) year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + years);
        decor.findViewById(R.id.bt_ok).performClick();
        SessionFlow.pump(100);
    }

    /** A manager's own day counts show as numbers on the summary screen. */
    @Test
    public void managersDayCountsShow() throws Exception {
        // The manager's summary tile reaches the same statistics fields, which are read by name
        // from the fragment.
        FragmentParentActivity screen = open(tapTile(home("M001", "Manage#2024"), "ZSNGGZXJ"));
        Object summary = screen.getSupportFragmentManager().getFragments().get(0);
        TextView today = (TextView) SessionFlow.field(summary, "tvVistNum");
        TextView yesterday = (TextView) SessionFlow.field(summary, "tvYesterdayVistNum");
        // Both counts are awaited until non-empty, and each must then read "0".
        SessionFlow.waitFor(() -> today.getText().length() > 0 && yesterday.getText().length() > 0);
        assertEquals("0", today.getText().toString());
        assertEquals("0", yesterday.getText().toString());
    }
}

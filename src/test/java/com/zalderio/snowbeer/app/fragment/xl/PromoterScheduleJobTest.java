/*
 * Robolectric tests for the promoter schedule screens: one promoter's page and its list of today's
 * entries, a calendar touch that is cancelled, and batch scheduling over many days up to the
 * supervision plans that show its result. Every test starts its own backend, directly or through
 * promoterPage, and @After stops it, so tests do not share server state. Screens move forward by
 * taking the intent the host last started and building a FragmentParentActivity from it with open,
 * then finding the fragment with find. Picker results are posted straight on EventBus instead of
 * going through the picker screens, and TimeUtil.setLastClickTime(0) comes before the clicks that
 * the app throttles.
 */
package com.zalderio.snowbeer.app.fragment.xl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.utils.Lists;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.zalderio.snowbeer.app.fragment.supervision.cxy.PromoterManageListFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CxyPersonEntityHelper;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.entity.xl.PromoterTimeEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkDateEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.BaseDataModel;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkEntity;
import com.zalderio.snowbeer.app.entity.xl.PromoterWorkListBean;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** One promoter's schedule page and editing today's entries; batch scheduling over days; both show on reopening, a batch also in the assistant's supervision plans. */
@RunWith(RobolectricTestRunner.class)
public class PromoterScheduleJobTest {

    @After
    public void stop() {
        // Runs after each test; each test has started its own backend.
        Server.stop();
    }

    static FragmentParentActivity open(Intent next) throws Exception {
        // setup() takes the activity through create, start and resume; the 500 ms pump then lets
        // first loads and fragment transactions finish.
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        SessionFlow.pump(500);
        return a;
    }

    static <T extends Fragment> T find(FragmentParentActivity a, Class<T> type) {
        // Returns the first attached fragment of the given type and fails the test if there is
        // none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Promoter list (from Home) → promoter 9000000101's page, whose schedule has two entries today (the seed's). */
    static FragmentParentActivity promoterPage() throws Exception {
        // The backend is started here, so tests that use this helper need no start of their own.
        SessionFlow.startBackend();
        PromoterWorkListFragment list = PromoterWorkListJobTest.openFromHome();
        // At least two rows must be present before the scan below, which indexes into the data.
        SessionFlow.waitFor(() -> list.mAdapter != null && list.mAdapter.getData().size() >= 2);
        int row = 0;
        // Scans rows in order for promoter 9000000101; if that promoter is missing, get(row) runs
        // past the end and throws.
        while (!"9000000101".equals(((PromoterWorkEntity) list.mAdapter.getData().get(row)).getUser_bp())) {
            row++;
        }
        // A bare view with the ll_details id is handed to the child-click listener, which then
        // reacts as if the row's details button had been tapped.
        View details = new View(list.getActivity());
        details.setId(R.id.ll_details);
        list.mAdapter.getOnItemChildClickListener().onItemChildClick(list.mAdapter, details, row);
        Intent next = shadowOf((Activity) list.getActivity()).getNextStartedActivity();
        assertEquals(PromoterFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // The started intent must name PromoterFragment; that page is then built and returned with
        // its activity.
        return open(next);
    }

    @Test
    public void todaysEntriesAreEditedAndADeletionIsSent() throws Exception {
        FragmentParentActivity p = promoterPage();
        // Clears the last click time so the throttled click below is not ignored as a double tap.
        TimeUtil.setLastClickTime(0);
        p.findViewById(R.id.layout_promoter_tvDo).performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(WorkEditListFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // Today's two seeded entries travel to the edit screen as a parcelable list under
        // "KEY_LIST".
        assertEquals(2, next.getParcelableArrayListExtra("KEY_LIST").size());
        FragmentParentActivity e = open(next);
        WorkEditListFragment edit = find(e, WorkEditListFragment.class);
        assertEquals(2, edit.mAdapter.getData().size());

        TimeUtil.setLastClickTime(0);
        // Saving with nothing changed sends nothing and only shows a toast.
        SessionFlow.clickText(e.findViewById(R.id.toolbar), "保存");
        SessionFlow.pump(50);
        assertEquals("无排班信息变更", SessionFlow.lastToast());

        View delete = new View(e);
        delete.setId(R.id.item_workedit_tvDele);
        // Deletes row 1 through the adapter's listener, the same way as the details tap above; the
        // confirm dialog follows.
        edit.mAdapter.getOnItemChildClickListener().onItemChildClick(edit.mAdapter, delete, 1);
        SessionFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // The deletion is sent on its own once confirmed, without pressing save.
        SessionFlow.waitFor(() -> "提交成功！".equals(SessionFlow.lastToast()));
        assertEquals("提交成功！", SessionFlow.lastToast());
        assertEquals(1, edit.mAdapter.getData().size());

        PromoterFragment page = find(p, PromoterFragment.class);
        // The promoter page refreshes its et_schedule list from the server down to the one
        // remaining entry.
        SessionFlow.waitFor(() -> ((List<?>) SessionFlow.field(page, "et_schedule")).size() == 1);
        TimeUtil.setLastClickTime(0);
        p.findViewById(R.id.layout_promoter_tvDo).performClick();
        // Opening the edit screen again now passes only one entry.
        assertEquals(1, shadowOf(p).getNextStartedActivity().getParcelableArrayListExtra("KEY_LIST").size());

        // C001's 消息 → 促销员 lists his promoters' schedules left (S-0001, S-0003), each with its check-in status, and a row opens filled.
        com.zalderio.snowbeer.app.activity.HomeActivity home = SessionFlow.home("C001", "Promo#2024");
        // Opens the message tab of a promoter supervisor's home, which holds the feeds as child
        // fragments.
        home.findViewById(R.id.action_message).performClick();
        Fragment message = home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.zalderio.snowbeer.app.fragment.MessageFragment).findFirst().get();
        List<Fragment> feeds = message.getChildFragmentManager().getFragments();
        // The promoter feed's tab is selected by the feed's index among the child fragments, which
        // relies on tabs and fragments having the same order.
        Fragment feed = feeds.stream().filter(f -> f instanceof com.zalderio.snowbeer.app.fragment.message.GZPromoterFragment).findFirst().get();
        ((android.support.design.widget.TabLayout) message.getView().findViewById(R.id.tab_message)).getTabAt(feeds.indexOf(feed)).select();
        BaseQuickAdapter<?, ?> rows = SessionFlow.adapter(feed);
        // The two remaining schedules of this supervisor's promoters are listed.
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        assertEquals(2, rows.getData().size());
        RecyclerView list = com.zalderio.snowbeer.app.fragment.MessageJobTest.firstList(feed.getView());
        // Lays the list out so view holders are bound and have real heights before they are read.
        SupervisionTerminalJobTest.layOut(list);
        View row = list.findViewHolderForAdapterPosition(rows.getHeaderLayoutCount()).itemView;
        assertEquals("钱促销", ((TextView) row.findViewById(R.id.tv_visit_name)).getText().toString());
        assertEquals("未签到", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        // Each time and the duration read beside their captions.
        assertEquals("签到时间 00:00|签退时间 00:00|签到时长 0分", beside(row, R.id.tv_begin_time) + "|" + beside(row, R.id.tv_end_time) + "|" + beside(row, R.id.tv_duration_time));
        // No fixed 已完成4/8计划 count; a row is as tall as its content, so a screen shows several schedules.
        assertEquals(View.GONE, row.findViewById(R.id.tv_visit_num).getVisibility());
        // A row under a third of a 1280-pixel screen means at least three schedules fit on one
        // screen.
        assertTrue("row height " + row.getHeight(), row.getHeight() * 3 < 1280);
        row.performClick();
        // The row's detail opens from the intent started on the home activity.
        FragmentParentActivity detail = open(shadowOf(home).getNextStartedActivity());
        SessionFlow.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_visit_name)).getText().length() > 0);
        assertEquals("钱促销", ((TextView) detail.findViewById(R.id.tv_visit_name)).getText().toString());
        assertEquals("街角便利店", ((TextView) detail.findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("未签到", ((TextView) detail.findViewById(R.id.tv_type)).getText().toString());
        View shownPage = detail.findViewById(android.R.id.content);
        // On the detail the duration caption carries its unit as (分), with a bare number after it,
        // unlike on the row.
        assertEquals("签到时间 00:00|签退时间 00:00|签到时长(分) 0", beside(shownPage, R.id.tv_begin_time) + "|" + beside(shownPage, R.id.tv_end_time) + "|" + beside(shownPage, R.id.tv_duration_time));
        // getGlobalVisibleRect is true only if part of the view lies on screen, so both buttons
        // are visible without scrolling.
        assertTrue("点赞 and 评论 shown without scrolling", detail.findViewById(R.id.ll_like).getGlobalVisibleRect(new android.graphics.Rect())
                && detail.findViewById(R.id.ll_comment).getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** A touch put down on another day of the calendar and then taken from it (CANCEL, e.g. by a swipe of the page) leaves the page on today. */
    @Test
    public void aCancelledTouchOnADayLeavesThePageOnToday() throws Exception {
        FragmentParentActivity p = promoterPage();
        PromoterFragment page = find(p, PromoterFragment.class);
        View cal = p.findViewById(R.id.cal);
        // Today's date and the shown title are kept so that they can be compared after the touch.
        String today = (String) SessionFlow.field(page, "mCurentDate");
        String shown = ((TextView) p.findViewById(R.id.layout_promoter_tvName)).getText().toString();
        // The touched day is never today: the 15th, or the 16th when today is the 15th.
        int day = LocalDate.now().getDayOfMonth() == 15 ? 16 : 15;
        // The month grid starts at cell firstIndex; day d lies in cell firstIndex + d - 1, for
        // example firstIndex 3 and day 15 give cell 17.
        int cell = (int) SessionFlow.field(cal, "firstIndex") + day - 1;
        float top = (float) SessionFlow.field(cal, "titleHeight") + (float) SessionFlow.field(cal, "weekHeight");
        float row = (float) SessionFlow.field(cal, "oneHeight");
        int column = (int) SessionFlow.field(cal, "columnWidth");
        // Column is cell % 7 and row is cell / 7 with integer division; cell 17 gives column 3 and
        // row 2, and the touch lands at the centre of that cell below the title and week-name
        // bands.
        float x = cell % 7 * column + column / 2f;
        float y = top + cell / 7 * row + row / 2;
        // Both events share one down time, so they form a single gesture.
        long t = android.os.SystemClock.uptimeMillis();
        cal.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // CANCEL ends the gesture without an UP, so no day may be selected.
        cal.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_CANCEL, x, y, 0));
        SessionFlow.pump(50);
        // The page's date and its title are both unchanged.
        assertEquals(today, SessionFlow.field(page, "mCurentDate"));
        assertEquals(shown, ((TextView) p.findViewById(R.id.layout_promoter_tvName)).getText().toString());
    }

    /** Both of today's entries are deleted while a new, unfinished row blocks the save; deleting that row too sends both deletions. */
    @Test
    public void deletionsBlockedByAnUnfinishedRowAreSentLater() throws Exception {
        FragmentParentActivity p = promoterPage();
        TimeUtil.setLastClickTime(0);
        p.findViewById(R.id.layout_promoter_tvDo).performClick();
        // Opens the edit list with today's two entries.
        FragmentParentActivity e = open(shadowOf(p).getNextStartedActivity());
        WorkEditListFragment edit = find(e, WorkEditListFragment.class);
        TimeUtil.setLastClickTime(0);
        // Adds a new, unfinished third row.
        e.findViewById(R.id.f_workedit_layoutAdd).performClick();
        assertEquals(3, edit.mAdapter.getData().size());
        View delete = new View(e);
        delete.setId(R.id.item_workedit_tvDele);
        for (int i = 0; i < 3; i++) {
            // Always deletes row 0 and confirms: the first two passes remove the saved entries,
            // whose sending is held back by the unfinished row, and the third removes that row.
            edit.mAdapter.getOnItemChildClickListener().onItemChildClick(edit.mAdapter, delete, 0);
            SessionFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            // Lets each dialog close before the next deletion opens a new one.
            SessionFlow.pump(50);
        }
        PromoterFragment page = find(p, PromoterFragment.class);
        // Once the unfinished row is gone, both held deletions are sent, and the page's list ends
        // up empty.
        SessionFlow.waitFor(() -> Lists.isEmpty((List<?>) SessionFlow.field(page, "et_schedule")));
        assertEquals(0, Lists.listSize((List<?>) SessionFlow.field(page, "et_schedule")));
    }

    private static String beside(View v, int id) {
        // Reads the whole text of the view's parent, caption and value together, with the outer
        // whitespace trimmed.
        return com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.text((View) v.findViewById(id).getParent()).trim();
    }

    @Test
    public void aBatchNeedsDaysAndTimedTerminalsThenIsSent() throws Exception {
        // A full-time promoter added to C001's team, with no schedule yet.
        SessionFlow.startBackend(new String[]{"taskPersons", "{\"appuser\":\"C001\",\"et_sub\":[{\"userbp\":\"9000000103\",\"username\":\"C103\",\"usertxt\":\"周促销\","
                + "\"zposition\":\"ZCXY\",\"zposition_txt\":\"促销员\",\"zorg1\":\"O50001001\",\"zorg2\":\"O50001101\",\"zorg3\":\"O50001111\",\"zorg_desc\":\"城区一站\",\"phone\":\"13800000103\",\"isfull\":\"X\"}]}"});
        PromoterWorkListFragment list = PromoterWorkListJobTest.openFromHome();
        FragmentParentActivity home = (FragmentParentActivity) list.getActivity();
        // The toolbar action 批量排班 opens the list of batch options.
        SessionFlow.clickText(home.findViewById(R.id.toolbar), "批量排班");
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PromoterAllListFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity menu = open(next);
        PromoterAllListFragment all = find(menu, PromoterAllListFragment.class);
        ((android.support.v7.widget.RecyclerView) menu.findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent pickers = shadowOf(menu).getNextStartedActivity();
        assertEquals(PromoterTabFragment.class, pickers.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // The promoters the picker lists are the downloaded base data's (下载 → 促销员).
        new BaseDataModel(menu).getCxyPersonList();
        SessionFlow.waitFor(() -> !CxyPersonEntityHelper.getInstance().loadAll().isEmpty());
        FragmentParentActivity picker = open(pickers);
        PromoterTabFragment tab = find(picker, PromoterTabFragment.class);
        TextView title = picker.findViewById(R.id.toolbarTitleTV);
        assertEquals("选择促销员", title.getText().toString());
        // A width above zero shows that the title was laid out and is not squeezed out of the
        // toolbar.
        assertTrue(title.getWidth() > 0);
        // Child fragment 0 is the full-time tab; its first data row, after the headers, is
        // checked.
        Fragment fullTime = tab.getChildFragmentManager().getFragments().get(0);
        SupervisionTerminalJobTest.boundRow(fullTime.getView().findViewById(R.id.list), SessionFlow.adapter(fullTime).getHeaderLayoutCount()).findViewById(R.id.item_task_send_Cb).performClick();
        SessionFlow.pump(50);
        assertEquals("已选1", ((TextView) tab.getView().findViewById(R.id.tv_select)).getText().toString());
        TaskPersonBean promoter = new TaskPersonBean();
        promoter.setUserbp("9000000103");
        promoter.setUsertxt("周促销");
        promoter.setIsfull("X");
        List<TaskPersonBean> picked = new ArrayList<>();
        picked.add(promoter);
        // Posts the picked promoter list, as the picker would; the options screen then starts the
        // batch screen.
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PERSION_CHECK_LIST, picked));
        next = shadowOf(menu).getNextStartedActivity();
        assertEquals(PromoterBatchSchedulingFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity b = open(next);
        PromoterBatchSchedulingFragment batch = find(b, PromoterBatchSchedulingFragment.class);

        // Submitting with no days chosen is refused first.
        batch.submit();
        SessionFlow.pump(50);
        assertEquals("请选工作日期", SessionFlow.lastToast());

        // The work days: in the embedded picker's week panel, tomorrow's weekday over the next 50 days.
        PromoterWorkDateFragment dates = (PromoterWorkDateFragment) batch.getChildFragmentManager().findFragmentById(R.id.fragment_work_date);
        // 按日期's calendar sheet is drawn on its own opaque background, not on the dimmed screen.
        dates.getView().findViewById(R.id.tv_change).performClick();
        // Lets the calendar sheet's dialog show before it is read.
        SessionFlow.pump(50);
        View sheet = (View) ShadowDialog.getLatestDialog().findViewById(R.id.calendarView).getParent();
        // The sheet must draw its own background, and that background must be fully opaque.
        assertTrue(sheet.getBackground() != null && sheet.getBackground().getOpacity() == PixelFormat.OPAQUE);
        sheet.findViewById(R.id.tv_cancel).performClick();
        // Switches the date picker to its week panel.
        dates.getView().findViewById(R.id.tv_week).performClick();
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // Names are indexed by ISO weekday minus one, Monday being 1; a Thursday (4) maps to index
        // 3, 周四.
        String weekday = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"}[tomorrow.getDayOfWeek().getValue() - 1];
        SessionFlow.byText(dates.getView().findViewById(R.id.recyclerView_week), weekday).performClick();
        List<PromoterWorkDateEntity> days = (List<PromoterWorkDateEntity>) SessionFlow.field(batch, "dateEntities");
        assertEquals(tomorrow.toString(), days.get(0).getDate());
        // Picking a weekday yields that day every 7 days from tomorrow on.
        assertEquals(tomorrow.plusDays(7).toString(), days.get(1).getDate());
        TimeUtil.setLastClickTime(0);
        // Adds the first terminal row; submitting now fails because that row has no working times.
        b.findViewById(R.id.ll_add).performClick();
        batch.submit();
        SessionFlow.pump(50);
        assertEquals("请选择终端1的上下班时间", SessionFlow.lastToast());

        SessionFlow.pump(50);
        // Taps the row's start time to open its time sheet; the chosen time is then posted as an
        // event.
        b.findViewById(R.id.item_workedit_tvWorkDay).performClick();
        com.zalderio.snowbeer.app.activity.common.Screens.shot();
        // 09:00 to 12:00 on the same day, which spans 180 minutes.
        PromoterTimeEntity time = new PromoterTimeEntity();
        time.setStartDay("当天");
        time.setStartHour("09");
        time.setStartMinute("00");
        time.setEndDay("当天");
        time.setEndHour("12");
        time.setEndMinute("00");
        time.setTimeMin(180);
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_PROMOTER_TIME_CHOOSE, time));
        b.findViewById(R.id.item_workedit_tvName).performClick();
        // Tapping the row's name opens the terminal picker; its result is posted below instead.
        assertEquals(PromoterAddTerminalFragment2.class, shadowOf(b).getNextStartedActivity().getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        SupervisionTerminalEntity terminal = new SupervisionTerminalEntity();
        terminal.setZzddzdbh("T0001");
        terminal.setZzddzdmc("街角便利店");
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_PROMOTER_BATCH_SCHEDULING_SELECT_TERMINAL, terminal));
        SessionFlow.pump(50);
        // The row shows the posted times next to their captions.
        assertEquals("上班时间 09:00|下班时间 12:00", beside(batch.getView(), R.id.item_workedit_tvWorkDay) + "|" + beside(batch.getView(), R.id.item_workedit_tvOutWorkDay));
        // A second terminal from 08:00 today to 01:00 the next day overlaps terminal 1's 09:00-12:00 and is refused.
        TimeUtil.setLastClickTime(0);
        b.findViewById(R.id.ll_add).performClick();
        RecyclerView terminals = (RecyclerView) SessionFlow.field(batch, "mRvTerminal");
        SupervisionTerminalJobTest.layOut(terminals);
        // The second terminal row's start time opens a sheet: the start wheels are turned, 下一步
        // moves to the end, and 完成 tries to accept it.
        terminals.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_workedit_tvWorkDay).performClick();
        pick(R.id.wl_2, 8);
        SessionFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下一步");
        pick(R.id.wl_1, 1);
        pick(R.id.wl_2, 1);
        SessionFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成");
        // The time range comes from the two sheets above, as the comment before them gives it.
        assertEquals("时间存在交叉", SessionFlow.lastToast());
        ShadowDialog.getLatestDialog().dismiss();
        // Deleting the overlapping second row leaves only terminal 1, so the submit can go
        // through.
        terminals.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_workedit_tvDele).performClick();
        SessionFlow.pump(50);
        batch.submit();
        // A successful submit closes the batch screen and shows a custom toast in tv_toast_msg.
        SessionFlow.waitFor(b::isFinishing);
        org.junit.Assert.assertTrue(org.robolectric.shadows.ShadowToast.showedCustomToast("提交成功！", R.id.tv_toast_msg));

        android.support.v4.widget.SwipeRefreshLayout reload = (android.support.v4.widget.SwipeRefreshLayout) SessionFlow.field(list, "mSwipeRefreshLayout");
        // The promoter list reloads after the submit; the test waits for that refresh to end
        // before reading it.
        SessionFlow.waitFor(() -> !reload.isRefreshing());
        home.findViewById(R.id.f_promoter_imvAddDay).performClick();
        // Counts the new promoter's slots across all rows, skipping rows whose beans are null.
        java.util.function.Supplier<Integer> slots = () -> ((List<PromoterWorkEntity>) list.mAdapter.getData()).stream()
                .filter(w -> "9000000103".equals(w.getUser_bp()) && w.getBeans() != null).mapToInt(w -> w.getBeans().size()).sum();
        // After the f_promoter_imvAddDay tap, exactly one slot must be listed for the new
        // promoter.
        SessionFlow.waitFor(() -> slots.get() == 1);
        assertEquals(1, (int) slots.get());
        View rows = (View) SessionFlow.field(list, "mRecyclerView");
        // Measures and lays out the list at 720×4000 so all its rows exist and can be found by
        // text.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 4000);
        View row = SessionFlow.byText(rows, "周促销");
        // Climbs from the matched text to the list's direct child, which is the row view.
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        // The row is labelled as a full-time promoter.
        assertEquals(list.getString(R.string.full_time_promoter), ((TextView) row.findViewById(R.id.tv_promoter_type)).getText().toString());

        View details = new View(list.getActivity());
        details.setId(R.id.ll_details);
        // The row's adapter position selects which promoter's page opens.
        list.mAdapter.getOnItemChildClickListener().onItemChildClick(list.mAdapter, details, ((RecyclerView) rows).getChildAdapterPosition(row));
        PromoterFragment page = find(open(shadowOf(home).getNextStartedActivity()), PromoterFragment.class);
        assertEquals("电话：13800000103", ((TextView) page.getView().findViewById(R.id.f_promoter_tv_user_phone)).getText().toString());
        // Posting the calendar event for tomorrow makes the page load that day, where the batch
        // entry must appear.
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_CANLENT_CHECK_R, java.sql.Date.valueOf(tomorrow)));
        // Finds tomorrow's entry by its plan_start_date, or null while it is still loading.
        java.util.function.Supplier<PromoterWorkListBean.EtScheduleBean> added = () -> ((List<PromoterWorkListBean.EtScheduleBean>) SessionFlow.field(page, "et_schedule"))
                .stream().filter(e -> tomorrow.toString().equals(e.getPlan_start_date())).findFirst().orElse(null);
        SessionFlow.waitFor(() -> added.get() != null);
        assertEquals("街角便利店", added.get().getTermial_desc());

        // The assistant's 促销员终端督查计划 on that day lists it, with its address.
        FragmentParentActivity plans = open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, PromoterManageListFragment.class));
        plans.findViewById(R.id.tv_time).performClick();
        List<WheelView> wheels = new ArrayList<>();
        // Collects the date sheet's wheels depth-first; the first three are used as year, month
        // and day.
        collect(plans.getWindow().getDecorView(), wheels);
        int[] day = {tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth()};
        for (int i = 0; i < 3; i++) {
            WheelView w = wheels.get(i);
            // Each wheel is matched by its zero-padded text, so month 3 is looked up as "03"; a
            // four-digit year is unchanged by the format.
            int item = java.util.Arrays.asList(w.getDisplayedValues()).indexOf(String.format("%02d", day[i]));
            // Calls the wheel's change listener directly, as a scroll of the wheel would.
            shadowOf(w).getOnValueChangeListener().onValueChange(w, w.getValue(), item);
        }
        plans.findViewById(R.id.bt_ok).performClick();
        RecyclerView planRows = plans.findViewById(R.id.list);
        // The plan list for that day must hold exactly one plan.
        SessionFlow.waitFor(() -> ((BaseQuickAdapter) planRows.getAdapter()).getData().size() == 1);
        SupervisionTerminalJobTest.layOut(planRows);
        View plan = planRows.findViewHolderForAdapterPosition(((BaseQuickAdapter) planRows.getAdapter()).getHeaderLayoutCount()).itemView;
        assertEquals("长安街1号", ((TextView) plan.findViewById(R.id.tv_plan_adress)).getText().toString());
        // The plan row shows the promoter's name, four spaces, and the 09:00-12:00 slot.
        assertEquals("周促销    09:00-12:00", ((TextView) plan.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, plan.findViewById(R.id.btn_start_visit).getVisibility());
    }

    /** Turns the open time sheet's wheel to the item at index. */
    private static void pick(int wheel, int index) {
        // Always acts on the latest dialog, so the sheet must already be open.
        WheelView w = ShadowDialog.getLatestDialog().findViewById(wheel);
        shadowOf(w).getOnValueChangeListener().onValueChange(w, w.getValue(), index);
    }

    private static void collect(View v, List<WheelView> out) {
        // A WheelView is added and not searched further; other view groups are walked child by
        // child in order.
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}

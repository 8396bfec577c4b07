/*
 * Tests the system-message inbox opened from Home's bell and the Message tab's work-circle feeds,
 * against a backend started once per class with three unread messages for S001. Tests that need
 * other seed data stop the backend, restart it with their own rows, and restore the class seed in
 * finally through start(). The public helpers are shared with other job tests: feed() opens a
 * Message-tab feed, firstList() finds a RecyclerView depth-first, likeAndComment() drives the like
 * and comment actions, and digits(), likesAndComments() and dealerVisit() read detail views. Lists
 * and details fill asynchronously, so most steps wait with SessionFlow.waitFor for a data
 * condition before asserting.
 */
package com.zalderio.snowbeer.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.fragment.systemmessage.AllMessageFragment;
import com.zalderio.snowbeer.app.fragment.systemmessage.SystemMessageFragment;
import com.zalderio.snowbeer.app.fragment.systemmessage.TaskMessageFragment;
import com.zalderio.snowbeer.app.entity.bean.SystemMessageBean;
import com.zalderio.snowbeer.app.fragment.message.details.CricleZFOrDdDealerDetailsFragment;
import com.zalderio.snowbeer.app.fragment.message.details.SalesDealerMessageDetailsFragment;
import com.zalderio.snowbeer.app.fragment.message.details.SalesMessageDetailsFragment;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The system messages behind Home's bell and the Message tab's feeds (visits, summaries, dealer visits, terminal and dealer visit circles). */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // msgTye and rid decide what a row opens: msgTye 2 with AP0002 opens an application, and
        // msgTye 1 with TK0002 opens a task. The msgTye 4 notice has no rid.
        SessionFlow.startBackend(new String[]{"systemMessages", "{\"id\":\"42\",\"appuser\":\"S001\",\"type\":[\"0\",\"1\"],\"title\":\"新任务\",\"content\":\"新品铺市\","
                + "\"msgTye\":\"1\",\"rid\":\"TK0002\",\"isRead\":\"0\",\"createrName\":\"M001\",\"create_date\":1765670400000}"},
                new String[]{"systemMessages", "{\"id\":\"41\",\"appuser\":\"S001\",\"type\":[\"0\",\"2\"],\"title\":\"申请结果\",\"content\":\"老街餐馆\","
                + "\"msgTye\":\"2\",\"rid\":\"AP0002\",\"isRead\":\"0\",\"createrName\":\"M001\",\"create_date\":1765670400000}"},
                new String[]{"systemMessages", "{\"id\":\"40\",\"appuser\":\"S001\",\"type\":[\"0\",\"4\"],\"title\":\"Notice\",\"content\":\"Stock count on Friday\","
                + "\"msgTye\":\"4\",\"isRead\":\"0\",\"createrName\":\"M001\",\"create_date\":1765670400000}"});
    }

    @AfterClass
    public static void stop() {
        // Stops the class-wide backend after the last test.
        Server.stop();
    }

    /** Home's 消息 tab, and the feed fragment at this place among its tabs. */
    public static Fragment feed(HomeActivity home, int tab) {
        // Clicks the message action, then returns MessageFragment's child at index tab; the tests
        // treat the child manager's order as the tab order.
        home.findViewById(R.id.action_message).performClick();
        return com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest.find(home.getSupportFragmentManager(), MessageFragment.class)
                .getChildFragmentManager().getFragments().get(tab);
    }

    /**
     * Depth-first search that returns the first RecyclerView in v's subtree, v itself included, or
     * null when there is none.
     */
    public static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView hit = firstList(((android.view.ViewGroup) v).getChildAt(i));
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** Likes the open detail, once it reads its likes, and comments this on it, with its 点赞 and 评论. */
    public static void likeAndComment(View detail, String comment) throws InterruptedException {
        // An empty like count means the detail has not yet read its likes, so the click waits for
        // digits to appear.
        SessionFlow.waitFor(() -> !digits(detail, R.id.tv_like_count).isEmpty());
        // The last click time is reset to 0 so that earlier taps in the test do not affect this
        // like click.
        com.zalderio.snowbeer.app.utils.TimeUtil.setLastClickTime(0);
        detail.findViewById(R.id.ll_like).performClick();
        // The count must become exactly 1, so the detail has to start with no likes.
        SessionFlow.waitFor(() -> "1".equals(digits(detail, R.id.tv_like_count)));
        detail.findViewById(R.id.ll_comment).performClick();
        SessionFlow.pump(100);
        // The comment dialog's EditText takes the text, and the platform's ok string labels the
        // send button; the comment count must then reach 1.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.byType(dialog, android.widget.EditText.class).setText(comment);
        SessionFlow.clickText(dialog, detail.getContext().getString(android.R.string.ok));
        SessionFlow.waitFor(() -> "1".equals(digits(detail, R.id.tv_comment_count)));
    }

    /** What a detail reads of its likes and comments (赞, 评论, the comment rows), once its likes are read: "1 1 李经理:陈列到位". */
    public static String likesAndComments(View detail) throws InterruptedException {
        // Waits for the like count, then joins the like digits, the comment digits and the trimmed
        // comment-list text with single spaces.
        SessionFlow.waitFor(() -> !digits(detail, R.id.tv_like_count).isEmpty());
        return digits(detail, R.id.tv_like_count) + " " + digits(detail, R.id.tv_comment_count) + " "
                + EnergizeJobTest.text(detail.findViewById(R.id.ll_comment_list)).trim();
    }

    /** What an open dealer visit detail (经销商拜访详情) reads once bound: its dealer, visitor, 共N个产品 and remark. */
    public static String dealerVisit(View detail) throws InterruptedException {
        int[] ids = {R.id.tv_store_name, R.id.tv_visit_name, R.id.f_dealer_message_tvKuNum, R.id.tv_content};
        // The product-count view, index 2, being non-empty is taken as the sign that the detail is
        // bound; the four texts are then joined in id order.
        SessionFlow.waitFor(() -> ((android.widget.TextView) detail.findViewById(ids[2])).length() > 0);
        return java.util.Arrays.stream(ids).mapToObj(id -> ((android.widget.TextView) detail.findViewById(id)).getText().toString()).collect(java.util.stream.Collectors.joining(" "));
    }

    /** The number a count reads (赞 1: 1), such as a feed row's iv_like and iv_comment. */
    public static String digits(View v, int id) {
        // Removes every non-digit, so 赞 1 gives 1 and a caption alone gives an empty string, which
        // the wait loops treat as not yet loaded.
        return ((android.widget.TextView) v.findViewById(id)).getText().toString().replaceAll("\\D", "");
    }

    @Test
    public void bellOpensTheSystemMessagesOfTheUser() throws Exception {
        HomeActivity home = MineJobTest.home("S001", "Sales#2024");
        MineJobTest.find(home, HomeFragment.class).getView().findViewById(R.id.iv_message).performClick();
        // The bell starts SystemMessageFragment inside FragmentParentActivity.
        FragmentParentActivity messages = MineJobTest.open(home, SystemMessageFragment.class);
        AllMessageFragment all = null;
        TaskMessageFragment tasks = null;
        // Keeps the AllMessageFragment and the TaskMessageFragment found among
        // SystemMessageFragment's children.
        for (android.support.v4.app.Fragment f : MineJobTest.find(messages, SystemMessageFragment.class).getChildFragmentManager().getFragments()) {
            all = f instanceof AllMessageFragment ? (AllMessageFragment) f : all;
            tasks = f instanceof TaskMessageFragment ? (TaskMessageFragment) f : tasks;
        }
        RecyclerView rv = firstList(all.getView());
        BaseQuickAdapter<SystemMessageBean.ContBean, ?> rows = (BaseQuickAdapter<SystemMessageBean.ContBean, ?>) rv.getAdapter();
        // The all feed holds five rows, the three seeded here and two from the backend's own data.
        // The task feed holds two rows, the second being a 任务提醒.
        SessionFlow.waitFor(() -> rows.getData().size() == 5);
        assertEquals(5, rows.getData().size());
        BaseQuickAdapter<SystemMessageBean.ContBean, ?> taskRows = (BaseQuickAdapter<SystemMessageBean.ContBean, ?>) firstList(tasks.getView()).getAdapter();
        SessionFlow.waitFor(() -> taskRows.getData().size() == 2);
        assertEquals(2, taskRows.getData().size());
        assertEquals("任务提醒", taskRows.getData().get(1).getTitle());

        // Row 0 is bound by hand through the adapter instead of waiting for layout, and must be
        // the Notice message.
        RecyclerView.ViewHolder first = rows.createViewHolder(rv, rows.getItemViewType(0));
        ((RecyclerView.Adapter) rows).onBindViewHolder(first, 0);
        assertEquals("Notice", ((android.widget.TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        // The list keeps one page counter for its refresh and its load-more, so a second-page load started by laying the
        // list out ends before the tap (as a user waits for the list to settle); then the refresh reads page 1 alone.
        java.util.function.BooleanSupplier settled = () -> !(Boolean) SessionFlow.field(rows, "mLoading");
        SessionFlow.waitFor(settled);
        first.itemView.performClick();
        // Opening the row marks it read. After the refresh the list still holds five rows, the
        // first read and the second still unread.
        SessionFlow.waitFor(() -> rows.getData().size() == 5 && "1".equals(rows.getData().get(0).getIsRead()));
        assertEquals(5, rows.getData().size());
        assertEquals("0", rows.getData().get(1).getIsRead());

        // The application message of AP0002 and the task message of TK0002 open those records.
        String[] asked = {"老街餐馆", "新品铺市"};
        // Drains activities already started, so the next peek sees only the one that a row opens.
        while (shadowOf(messages).getNextStartedActivity() != null) {
        }
        // Rows 1 and 2 are the application and the task message. Each is bound by hand and
        // clicked, and its detail must show 老街餐馆 or 新品铺市.
        for (int i = 1; i <= 2; i++) {
            SessionFlow.waitFor(settled);
            RecyclerView.ViewHolder row = rows.createViewHolder(rv, rows.getItemViewType(i));
            ((RecyclerView.Adapter) rows).onBindViewHolder(row, i);
            row.itemView.performClick();
            SessionFlow.waitFor(() -> shadowOf(messages).peekNextStartedActivity() != null);
            // Row 1 must open AllApplyOrApprovalTypeFragment, and row 2 TaskDetailFragment.
            View detail = MineJobTest.open(messages, i == 1 ? com.zalderio.snowbeer.app.fragment.manage.approval.AllApplyOrApprovalTypeFragment.class
                    : com.zalderio.snowbeer.app.fragment.sales.task.TaskDetailFragment.class).getWindow().getDecorView();
            String name = asked[i - 1];
            SessionFlow.waitFor(() -> SessionFlow.byText(detail, name) != null);
            assertTrue(SessionFlow.byText(detail, name) != null);
        }

        SessionFlow.waitFor(settled);
        // ll_clean marks everything read: all five rows stay, each with isRead 1.
        all.getView().findViewById(R.id.ll_clean).performClick();
        SessionFlow.waitFor(() -> rows.getData().size() == 5 && rows.getData().stream().allMatch(m -> "1".equals(m.getIsRead())));
        assertEquals(5, rows.getData().size());
        assertTrue(rows.getData().stream().allMatch(m -> "1".equals(m.getIsRead())));

        // 清空已读 deletes the read messages: the list comes back empty.
        SessionFlow.waitFor(settled);
        SessionFlow.withText(messages.getWindow().getDecorView(), messages.getString(R.string.clean_read)).performClick();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        SessionFlow.waitFor(() -> rows.getData().isEmpty());
        assertEquals(0, rows.getData().size());
    }

    @Test
    public void messageTabShowsTheWorkCircleFeeds() throws Exception {
        HomeActivity home = MineJobTest.home("S001", "Sales#2024");
        View tab = MineJobTest.find(home, MessageFragment.class).getView();
        TabLayout tabs = tab.findViewById(R.id.tab_message);
        // At least five tabs, each with one child fragment.
        assertTrue(tabs.getTabCount() >= 5);
        List<Fragment> feeds = MineJobTest.find(home, MessageFragment.class).getChildFragmentManager().getFragments();
        assertEquals(tabs.getTabCount(), feeds.size());
        // The expected terminal name on each feed's first row, or null where no name is checked;
        // the dealer feeds also report their name through getTerminal_name.
        String[] first = {"街角便利店", null, "北方酒水经销部", null, "北方酒水经销部"};
        for (int i = 0; i < first.length; i++) {
            if (i == 3) {
                continue; // 客户拜访 lists uploaded walk-visits alone: none yet
            }
            BaseQuickAdapter<?, ?> rows = SessionFlow.adapter(feeds.get(i));
            SessionFlow.waitFor(() -> !rows.getData().isEmpty());
            assertFalse(rows.getData().isEmpty());
            // The first data row sits after any header rows, so the header count is its position;
            // it is bound by hand to read its views.
            RecyclerView.ViewHolder row = rows.createViewHolder(firstList(feeds.get(i).getView()), rows.getItemViewType(rows.getHeaderLayoutCount()));
            ((RecyclerView.Adapter) rows).onBindViewHolder(row, rows.getHeaderLayoutCount());
            if (first[i] != null) {
                assertEquals(first[i], ((SaleMessageVisitEntity) rows.getData().get(0)).getTerminal_name());
                // The timing line must read 进店, then 离店, then 时长.
                String times = EnergizeJobTest.text((View) row.itemView.findViewById(R.id.tv_begin_time).getParent());
                assertTrue(times, times.startsWith("进店 ") && times.contains(" 离店 ") && times.contains(" 时长 "));
                // The like and comment buttons read with their captions beside their counts.
                String counts = EnergizeJobTest.text((View) row.itemView.findViewById(R.id.iv_like).getParent().getParent());
                // The like and comment captions must each come before a count.
                assertTrue(counts, counts.trim().replaceAll("\\s+", " ").matches("点赞 \\d+ 评论 \\d+"));
            }
            if (i == 2) {
                // The seeded dealer visit DV0001 opens with its dealer, visitor, stock count and remark.
                while (shadowOf(home).getNextStartedActivity() != null) {
                }
                // Clicking DV0001 must open SalesDealerMessageDetailsFragment with its dealer,
                // visitor, product count and remark.
                row.itemView.performClick();
                assertEquals("北方酒水经销部 张销售 共2个产品 库存充足", dealerVisit(MineJobTest.open(home,
                        SalesDealerMessageDetailsFragment.class).getWindow().getDecorView()));
            }
            if (i == 4) {
                // A dealer walk's detail shows no blank 点评 band and no 点评列表 link without a 点评.
                while (shadowOf(home).getNextStartedActivity() != null) {
                }
                row.itemView.performClick();
                View walk = MineJobTest.open(home, CricleZFOrDdDealerDetailsFragment.class).getWindow().getDecorView();
                SessionFlow.waitFor(() -> SessionFlow.byText(walk, "北方酒水经销部") != null);
                assertEquals("false false", walk.findViewById(R.id.tvComentReplyCount).isShown() + " " + walk.findViewById(R.id.layout_go_commentList).isShown());
            }
            if (i == 0) {
                // No fixed 已完成4/8计划 count; the visitor's name and position read apart (张销售 销售代表).
                assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_visit_num).getVisibility());
                // Padding on either side of the name/position pair keeps them apart, so the sum
                // must be positive.
                assertTrue("name and position apart", row.itemView.findViewById(R.id.tv_visit_name).getPaddingRight() + row.itemView.findViewById(R.id.tv_visit_position).getPaddingLeft() > 0);
                // The terminal reads with its line and 合作性质 as the terminal holds them.
                assertEquals("街角便利店/传统/专销", ((android.widget.TextView) row.itemView.findViewById(R.id.tv_store_name)).getText().toString());
            }
        }

        // Searching 城南 lists that terminal's visit alone, and its row opens that visit.
        while (shadowOf(home).getNextStartedActivity() != null) {
        }
        ((android.support.v7.widget.Toolbar) SessionFlow.field(MineJobTest.find(home, MessageFragment.class), "mToolbar")).getMenu().performIdentifierAction(0, 0);
        // Menu item 0 of MessageFragment's toolbar, read from its private mToolbar field, opens
        // SearchFragment.
        FragmentParentActivity search = MineJobTest.open(home, com.zalderio.snowbeer.app.fragment.message.SearchFragment.class);
        SessionFlow.pump(300);
        ((android.widget.EditText) search.findViewById(R.id.et_search_content)).setText("城南");
        // Searching 城南 must give exactly one hit, the visit of 城南超市.
        search.findViewById(R.id.tv_search).performClick();
        Fragment found = MineJobTest.find(search, com.zalderio.snowbeer.app.fragment.message.SearchFragment.class).getChildFragmentManager().getFragments().get(0);
        BaseQuickAdapter<?, ?> hits = SessionFlow.adapter(found);
        SessionFlow.waitFor(() -> !hits.getData().isEmpty());
        assertEquals(1, hits.getData().size());
        assertEquals("城南超市", ((SaleMessageVisitEntity) hits.getData().get(0)).getTerminal_name());
        // Taps the first data row after the headers to open that visit.
        EnergizeJobTest.tapRow(firstList(found.getView()), hits.getHeaderLayoutCount());
        View visit = MineJobTest.open(search, SalesMessageDetailsFragment.class).getWindow().getDecorView();
        SessionFlow.waitFor(() -> SessionFlow.byText(visit, "新品已上架") != null);
        assertTrue(SessionFlow.byText(visit, "新品已上架") != null);
        // No AI and no 点评 on this visit: neither AI报告 nor a blank 点评 band shows; 赞 reads with its caption.
        assertEquals("false false 赞", visit.findViewById(R.id.ll_ai_report).isShown() + " " + visit.findViewById(R.id.tvComentNReadNum).isShown() + " "
                + ((android.widget.TextView) visit.findViewById(R.id.tv_like_count)).getText().toString().split(" ")[0]);

        // 工作小结 searches by person name alone; going back to 销售消息 gives terminal-name search back.
        search.findViewById(R.id.linear_layout_all_frg).performClick();
        // The search type is picked from the popup opened by linear_layout_all_frg. Whether
        // tvSearchTypeName is enabled tells the two modes apart: disabled for 工作小结, enabled again
        // for 销售消息.
        EnergizeJobTest.popupPick(1);
        assertFalse(search.findViewById(R.id.tvSearchTypeName).isEnabled());
        search.findViewById(R.id.linear_layout_all_frg).performClick();
        EnergizeJobTest.popupPick(0);
        assertTrue(search.findViewById(R.id.tvSearchTypeName).isEnabled());
    }

    /** 申请 and 系统 page by 10: with 11 and 12 messages, laying out the end of the first page loads the second. */
    @Test
    public void theApplyAndSystemFeedsLoadTheirSecondPage() throws Exception {
        // Eleven read messages of types 2 and 3 with ids 60 to 70; the expected totals for the
        // apply and system feeds are then 11 and 12.
        String[][] extra = new String[11][];
        for (int i = 0; i < extra.length; i++) {
            extra[i] = new String[]{"systemMessages", "{\"id\":\"" + (60 + i) + "\",\"appuser\":\"S001\",\"type\":[\"2\",\"3\"],\"title\":\"申请" + i
                    + "\",\"content\":\"门头更换\",\"msgTye\":\"2\",\"isRead\":\"1\",\"createrName\":\"M001\",\"create_date\":1765670400000}"};
        }
        // The backend is restarted with only these rows added, without the class's three messages.
        Server.stop();
        SessionFlow.startBackend(extra);
        try {
            HomeActivity home = MineJobTest.home("S001", "Sales#2024");
            MineJobTest.find(home, HomeFragment.class).getView().findViewById(R.id.iv_message).performClick();
            View box = MineJobTest.find(MineJobTest.open(home, SystemMessageFragment.class), SystemMessageFragment.class).getView();
            ((android.support.v4.view.ViewPager) box.findViewById(R.id.viewpager)).setCurrentItem(((TabLayout) box.findViewById(R.id.tab)).getTabCount() - 2);
            SessionFlow.pump(100);
            int[] all = {11, 12};
            Class<?>[] feeds = {com.zalderio.snowbeer.app.fragment.systemmessage.ApplyForMessageFragment.class,
                    com.zalderio.snowbeer.app.fragment.systemmessage.MessageSystemFragment.class};
            for (int i = 0; i < feeds.length; i++) {
                Fragment feed = MineJobTest.find((android.support.v4.app.FragmentActivity) box.getContext(), SystemMessageFragment.class)
                        .getChildFragmentManager().getFragments().stream().filter(feeds[i]::isInstance).findFirst().get();
                RecyclerView rv = firstList(feed.getView());
                BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) rv.getAdapter();
                int size = all[i];
                // Waits for a full first page of 10, then scrolls to the last item so load-more
                // fetches page 2, bringing the total to 11 or 12.
                SessionFlow.waitFor(() -> rows.getData().size() >= 10);
                rv.scrollToPosition(rows.getItemCount() - 1);
                SessionFlow.waitFor(() -> rows.getData().size() == size);
                assertEquals(feeds[i].getSimpleName(), size, rows.getData().size());
            }
        } finally {
            // Restores the class seed for the remaining tests, whether or not the assertions
            // passed.
            Server.stop();
            start();
        }
    }

    /** A sales user who also supervises gets the two warning feeds, each tab with its title. */
    @Test
    public void aSupervisingSalesUserHasSevenTitledFeeds() throws Exception {
        // Takes the first user from the backend's users data file and sets appdc to X, so that
        // user both sells and supervises.
        JsonObject user = new JsonParser().parse(new FileReader("stubs/backend/data/users.json")).getAsJsonArray().get(0).getAsJsonObject();
        user.addProperty("appdc", "X");
        Server.stop();
        SessionFlow.startBackend(new String[]{"users", user.toString()});
        try {
            TabLayout tabs = MineJobTest.find(MineJobTest.home("S001", "Sales#2024"), MessageFragment.class).getView().findViewById(R.id.tab_message);
            // Seven tabs, the seventh titled 经销商巡检预警.
            assertEquals(7, tabs.getTabCount());
            assertEquals("经销商巡检预警", tabs.getTabAt(6).getText().toString());
        } finally {
            Server.stop();
            start();
        }
    }

    /** A manager opens a visit not yet left (empty 离店 time): it reads its 进店 time and 0分钟, and 点评 opens on it. */
    @Test
    public void aManagerReviewsAVisitNotYetLeft() throws Exception {
        Server.stop();
        // WV0009 has an empty visit_out_time and no comments, likes, steps, checks or photos.
        SessionFlow.startBackend(new String[]{"workCircleVisitMessageService.WorkCircleVisitMessages", "{\"parent_id\":\"WV0009\",\"record_id\":\"WV0009\",\"unique_id\":\"WV0009-1\","
                + "\"terminal_no\":\"T0002\",\"terminal_name\":\"城南超市\",\"terminal_type\":\"ZSNM02\",\"partner\":\"8000000001\",\"partner_name\":\"张销售\",\"ywy_no\":\"8000000001\","
                + "\"position\":\"销售代表\",\"visit_in_time\":\"1797041100000\",\"visit_out_time\":\"\",\"leaving_note\":\"还在店里\",\"sales_office\":\"O50001001\","
                + "\"sales_group\":\"O50001101\",\"sales_station\":\"O50001111\",\"comments_tab\":[],\"thumbups_tab\":[],\"step_info\":[],\"check_info\":[],\"photo_info\":[],\"labels\":[]}"});
        try {
            HomeActivity home = SessionFlow.home("M001", "Manage#2024");
            // Feed 0 is the visit feed, and its first row must be WV0009.
            Fragment visits = feed(home, 0);
            SessionFlow.waitFor(() -> !SessionFlow.adapter(visits).getData().isEmpty());
            assertEquals("WV0009", ((SaleMessageVisitEntity) SessionFlow.adapter(visits).getData().get(0)).getParent_id());
            while (shadowOf(home).getNextStartedActivity() != null) {
            }
            EnergizeJobTest.tapRow(firstList(visits.getView()), SessionFlow.adapter(visits).getHeaderLayoutCount());
            FragmentParentActivity detail = MineJobTest.open(home, SalesMessageDetailsFragment.class);
            View visit = detail.getWindow().getDecorView();
            SessionFlow.waitFor(() -> SessionFlow.byText(visit, "还在店里") != null);
            // An empty leave time gives a duration of 0分钟, while the 进店 time is still filled in.
            assertEquals("0分钟", ((android.widget.TextView) visit.findViewById(R.id.tv_duration_time)).getText().toString());
            assertFalse(((android.widget.TextView) visit.findViewById(R.id.tv_begin_time)).getText().toString().isEmpty());
            // The bottom bar is visible to the manager, and clicking it opens
            // CommentProcessAddFragment.
            assertEquals(View.VISIBLE, visit.findViewById(R.id.layoutBottom).getVisibility());
            visit.findViewById(R.id.layoutBottom).performClick();
            MineJobTest.open(detail, com.zalderio.snowbeer.app.fragment.message.details.CommentProcessAddFragment.class);
        } finally {
            Server.stop();
            start();
        }
    }

    /** A like and a comment on a dealer visit (北方酒水经销部) are kept: after a new login its rows in 经销商拜访 and 经销商走访 read 1 and 1, and it reopens with them. */
    @Test
    public void aDealerVisitKeepsItsLikeAndComment() throws Exception {
        HomeActivity home = MineJobTest.home("S001", "Sales#2024");
        // Feed 4 holds the dealer walks; the first one is opened, liked and commented on, and
        // likeAndComment waits for each count to reach 1.
        Fragment walks = feed(home, 4);
        SessionFlow.waitFor(() -> !SessionFlow.adapter(walks).getData().isEmpty());
        EnergizeJobTest.tapRow(firstList(walks.getView()), SessionFlow.adapter(walks).getHeaderLayoutCount());
        likeAndComment(MineJobTest.open(home, CricleZFOrDdDealerDetailsFragment.class).getWindow().getDecorView(), "库存清楚");
        // A second login reloads the feeds from the backend, so the counts read below come from
        // what the backend kept.
        HomeActivity later = MineJobTest.home("S001", "Sales#2024");
        SessionFlow.withText(later.getWindow().getDecorView(), "取消").performClick();
        String rows = "";
        // Feeds 2 and 4 both list this dealer visit on their first row. Each tab is selected so
        // its list lays out, and the row's like and comment digits are appended.
        for (int tab : new int[]{2, 4}) {
            BaseQuickAdapter<?, ?> feed = SessionFlow.adapter(feed(later, tab));
            ((TabLayout) later.findViewById(R.id.tab_message)).getTabAt(tab).select();
            SessionFlow.waitFor(() -> !feed.getData().isEmpty());
            View row = com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.boundRow(firstList(feed(later, tab).getView()), feed.getHeaderLayoutCount());
            rows += digits(row, R.id.iv_like) + " " + digits(row, R.id.iv_comment) + " ";
        }
        // Each feed's row must read one like and one comment.
        assertEquals("1 1 1 1 ", rows);
        EnergizeJobTest.tapRow(firstList(feed(later, 4).getView()), SessionFlow.adapter(feed(later, 4)).getHeaderLayoutCount());
        View reopened = MineJobTest.open(later, CricleZFOrDdDealerDetailsFragment.class).getWindow().getDecorView();
        // The reopened detail reads one like, one comment, and the comment line with the
        // commenter's name.
        assertEquals("1 1 张销售:库存清楚", likesAndComments(reopened));
    }
}

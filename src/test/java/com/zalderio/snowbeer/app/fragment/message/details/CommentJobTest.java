/*
 * Exercises work summary comments, likes and commends through Robolectric against one backend
 * started for the whole class. summaryDetail logs in as the salesperson and opens the first
 * summary from the history list; managersSummary logs in as the manager and opens the first
 * summary from the message feed. commends opens one tab of the commend screen for whoever logged
 * in last. Each helper logs in afresh, so reopening a screen shows what the backend kept rather
 * than views left from earlier steps, and the static home field carries the latest login, so call
 * order decides whose tabs commends shows.
 */
package com.zalderio.snowbeer.app.fragment.message.details;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.clickText;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.field;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.home;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapRow;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.tapTile;
import static org.junit.Assert.assertEquals;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.menu;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.CommentReceiverPersonAdapter;
import com.zalderio.snowbeer.app.entity.comment.ComentAboutEntity;
import com.zalderio.snowbeer.app.fragment.MessageFragment;
import com.zalderio.snowbeer.app.fragment.message.MessageWorkSummaryFragment;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.sales.worksummary.WorkSummaryHistoryListFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.treelist.Node;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** Comment on, like and commend (a manager) a work summary from its history (an empty comment and a commend with nobody @ are refused); the commend shows on it, and an @ person lists, opens and reads it. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // Starts the backend with no extra service replies; every test in the class shares it.
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Searches depth-first from v through its children in order, returning v if it is an EditText,
     * else the first EditText found below it, or null when there is none; the comment dialog's
     * input is reached this way without an id lookup.
     */
    private static EditText input(android.view.View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = input(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /**
     * Set by summaryDetail, by managersSummary and by the direct login in the commend test;
     * commends reads it, so it must hold the session whose message tab is wanted.
     */
    private static HomeActivity home;

    private static FragmentParentActivity summaryDetail() throws Exception {
        // Each call logs in again and replaces home, so a second call shows data reloaded from the
        // backend.
        home = home("S001", "Sales#2024");
        FragmentParentActivity summary = open(tapTile(home, "ZSNGZXJ"));
        clickText(summary.getWindow().getDecorView(), "历史工作小结");
        Intent next = shadowOf(summary).getNextStartedActivity();
        assertEquals(WorkSummaryHistoryListFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity history = open(next);
        Object list = history.getSupportFragmentManager().getFragments().get(0);
        // History rows come from the fragment's mAdapter field; two summaries must load before the
        // first is tapped at the header-count position.
        BaseQuickAdapter rows = (BaseQuickAdapter) field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        tapRow((RecyclerView) field(list, "mRecyclerView"), rows.getHeaderLayoutCount());
        Intent open = shadowOf(history).getNextStartedActivity();
        assertEquals(MessageWorkDetailsFragment.class, open.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        return open(open);
    }

    @Test
    public void summaryFromTheHistoryTakesAComment() throws Exception {
        FragmentParentActivity detail = summaryDetail();
        // Tapping the comment count opens a dialog, taken from ShadowDialog after a pump.
        detail.findViewById(R.id.tv_comment_count).performClick();
        SessionFlow.pump(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing the OK-labelled button with empty input is refused with the
        // text_commont_message_cannot_null toast, and the dialog stays open, so the same dialog is
        // filled next.
        clickText(dialog.getWindow().getDecorView(), detail.getString(android.R.string.ok));
        assertEquals(detail.getString(R.string.text_commont_message_cannot_null), SessionFlow.lastToast());

        input(dialog.getWindow().getDecorView()).setText("总结很到位");
        clickText(dialog.getWindow().getDecorView(), detail.getString(android.R.string.ok));
        // A sent comment closes the dialog, and the count on this screen reads "1" without a
        // reload.
        SessionFlow.waitFor(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_comment_count)).getText().toString());

        // A fresh summaryDetail confirms that the backend kept the count.
        TextView again = summaryDetail().findViewById(R.id.tv_comment_count);
        SessionFlow.waitFor(() -> "1".equals(again.getText().toString()));
        assertEquals("1", again.getText().toString());
    }

    /** Comments read back: a summary given 3 more comments reads 全部评论(n) with them, which opens 评价列表 with them under the summary. */
    @Test
    public void allCommentsOfASummaryOpenInTheirList() throws Exception {
        FragmentParentActivity detail = summaryDetail();
        TextView count = detail.findViewById(R.id.tv_comment_count);
        // Waits for the count to load and keeps it as the base, since other tests on the shared
        // backend may already have commented on this summary.
        SessionFlow.waitFor(() -> count.getText().length() > 0);
        int before = Integer.parseInt(count.getText().toString());
        for (String text : new String[]{"陈列整齐", "价格清楚", "继续保持"}) {
            // Zeroes TimeUtil's last-click time before each repeated tap on the count in this
            // loop.
            TimeUtil.setLastClickTime(0);
            detail.findViewById(R.id.tv_comment_count).performClick();
            SessionFlow.pump(100);
            // Each round fills the newest dialog, and waiting for it to close keeps the three
            // sends in order.
            Dialog dialog = ShadowDialog.getLatestDialog();
            input(dialog.getWindow().getDecorView()).setText(text);
            clickText(dialog.getWindow().getDecorView(), detail.getString(android.R.string.ok));
            SessionFlow.waitFor(() -> !dialog.isShowing());
        }
        FragmentParentActivity again = summaryDetail();
        // The footer carries the total, e.g. a base of 1 gives "全部评论(4)"; the view holding that
        // text is inside the tappable parent.
        String footer = "全部评论(" + (before + 3) + ")";
        SessionFlow.waitFor(() -> SessionFlow.withText(again.getWindow().getDecorView(), footer) != null);
        ((android.view.View) SessionFlow.withText(again.getWindow().getDecorView(), footer).getParent()).performClick();
        FragmentParentActivity all = open(shadowOf(again).getNextStartedActivity());
        BaseQuickAdapter rows = (BaseQuickAdapter) field(all.getSupportFragmentManager().getFragments().get(0), "commonAdapter");
        // The three comments added here come last in the list, so index before + 2 holds the
        // third, "继续保持".
        SessionFlow.waitFor(() -> rows.getData().size() == before + 3);
        // The pump lets the header bind before its text and the duration view are checked.
        SessionFlow.pump(100);
        assertEquals(before + 3, rows.getData().size());
        assertNotNull(SessionFlow.withText(all.getWindow().getDecorView(), "昨日走访顺利"));
        // A summary's header shows its summary part, not the visit part (store, times, "…分钟").
        assertFalse(all.findViewById(R.id.tv_duration_time).isShown());
        assertEquals("继续保持", ((com.zalderio.snowbeer.app.entity.TaskCommentEntity) rows.getData().get(before + 2)).getZcomment());
    }

    /** A manager's 消息 tab → 工作小结 → the first summary (S001's of yesterday). */
    private static FragmentParentActivity managersSummary() throws Exception {
        home = home("M001", "Manage#2024");
        // Logs in as the manager, replacing home, and takes the feed fragment that
        // MessageJobTest.feed returns for index 1.
        MessageWorkSummaryFragment feed = (MessageWorkSummaryFragment) com.zalderio.snowbeer.app.fragment.MessageJobTest.feed(home, 1);
        BaseQuickAdapter rows = SessionFlow.adapter(feed);
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        tapRow((RecyclerView) field(feed, "mRecyclerView"), rows.getHeaderLayoutCount());
        // The feed fragment is hosted in the home activity, so the detail Intent is read from
        // home's shadow.
        return open(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void summaryTakesALikeAndAManagersCommendToAPickedPerson() throws Exception {
        FragmentParentActivity detail = managersSummary();
        // Zeroes the last-click time before the like tap.
        TimeUtil.setLastClickTime(0);
        detail.findViewById(R.id.ll_like).performClick();
        TextView count = detail.findViewById(R.id.tv_like_count);
        SessionFlow.waitFor(() -> "1".equals(count.getText().toString()));
        assertEquals("1", count.getText().toString());
        // A liked summary shows ic_nav_like_s; the check compares the resource id the drawable was
        // created from.
        assertEquals(R.mipmap.ic_nav_like_s, shadowOf(((ImageView) detail.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());
        // Reopening through a new login shows that the like count and the icon were kept.
        FragmentParentActivity reopened = managersSummary();
        TextView likes = reopened.findViewById(R.id.tv_like_count);
        SessionFlow.waitFor(() -> "1".equals(likes.getText().toString()));
        assertEquals("1", likes.getText().toString());
        assertEquals(R.mipmap.ic_nav_like_s, shadowOf(((ImageView) reopened.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());

        // The commend bar shows while the summary has no commend, and it starts
        // CommentProcessAddFragment.
        assertEquals(android.view.View.VISIBLE, detail.findViewById(R.id.layoutBottom).getVisibility());
        detail.findViewById(R.id.layoutBottom).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CommentProcessAddFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity add = open(next);
        ((EditText) add.findViewById(R.id.f_add_comment_et_commit_content)).setText("拜访质量不错");
        // Sending text with nobody @ is refused with a toast, and the screen stays open for the
        // pick below.
        menu(add, 0);
        assertEquals("请@相关组织或人员！", SessionFlow.lastToast());

        SessionFlow.withText(add.getWindow().getDecorView(), "@相关组织或人员").performClick();
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(CommentReceiverPersonFragment.class, pick.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity persons = open(pick);
        RecyclerView tree = persons.findViewById(R.id.list);
        SessionFlow.waitFor(() -> tree.getAdapter() != null);
        CommentReceiverPersonAdapter nodes = (CommentReceiverPersonAdapter) tree.getAdapter();
        // 城区办事处 → 城区一组 → 城区一站 → 钱促销, 孙促销, 张销售
        for (int level = 0; level < 3; level++) {
            // Tapping item_coment_layoutR on rows 0 to 2 expands one level at a time, so after the
            // third tap rows 3 to 5 are the persons under the station.
            DealerVisitFlow.row(tree, level).findViewById(R.id.item_coment_layoutR).performClick();
        }
        // Ticks rows 3 and 5, the first and third person under the station in the tree above.
        DealerVisitFlow.row(tree, 3).findViewById(R.id.item_comment_send_Cb).performClick();
        DealerVisitFlow.row(tree, 5).findViewById(R.id.item_comment_send_Cb).performClick();
        // getAllNodes entry 5 is the person ticked on row 5; its level and checked flag show that
        // the tick reached the node.
        Node person = nodes.getAllNodes().get(5);
        assertEquals("张销售", person.getName());
        assertEquals(4, person.level);
        assertTrue(person.isChecked());
        // Confirming closes the picker after a pump and hands the picked persons back to the 点评
        // screen.
        persons.findViewById(R.id.tv_choose_sure).performClick();
        SessionFlow.pump(100);
        assertTrue(persons.isFinishing());
        // Each picked person, not the station, shows as a tag on the 点评 screen.
        android.view.View tags = add.findViewById(R.id.f_add_comment_flowlayout);
        assertNotNull(SessionFlow.withText(tags, "钱促销"));
        assertNotNull(SessionFlow.withText(tags, "张销售"));
        assertNull(SessionFlow.withText(tags, "城区一站"));
        // The flow layout holds exactly the two person tags.
        assertEquals(2, ((android.view.ViewGroup) tags).getChildCount());

        menu(add, 0);
        // Sending finishes the 点评 screen with the 点评发送成功！ toast.
        SessionFlow.waitFor(add::isFinishing);
        assertEquals("点评发送成功！", SessionFlow.lastToast());

        // For the manager, the 我的点评 tab lists exactly this one commend.
        Fragment mine = commends("我的点评", CommentForMeFragment.class);
        BaseQuickAdapter sent = SessionFlow.adapter(mine);
        SessionFlow.waitFor(() -> sent.getData().size() == 1);
        assertEquals("拜访质量不错", ((ComentAboutEntity) sent.getData().get(0)).getContent());
        // The row reads the summary's day (yesterday).
        LocalDate day = LocalDate.now().minusDays(1);
        // Builds the row's date: month and day, then 周 and a weekday character. getValue runs from
        // 1 for Monday to 7 for Sunday, and % 7 maps Sunday to index 0 of "日一二三四五六", so a Monday
        // gives 周一 and a Sunday 周日.
        assertEquals(day.format(DateTimeFormatter.ofPattern("MM月dd日")) + " 周" + "日一二三四五六".charAt(day.getDayOfWeek().getValue() % 7),
                ((TextView) DealerVisitFlow.row((RecyclerView) field(mine, "mRecyclerView"), 0).findViewById(R.id.item_comment_forme_tvDate)).getText().toString());

        FragmentParentActivity commended = managersSummary();
        // Once commended, the reopened summary hides the commend bar and shows the commend text
        // and its list; waiting on the bar covers the reload.
        SessionFlow.waitFor(() -> commended.findViewById(R.id.layoutBottom).getVisibility() == android.view.View.GONE);
        assertEquals("拜访质量不错", ((TextView) commended.findViewById(R.id.tvCommentDes)).getText().toString());
        assertEquals(android.view.View.VISIBLE, commended.findViewById(R.id.layoutCommnetList).getVisibility());
        // The writer sees how many of the @ persons read it.
        assertEquals("已读：0人", ((TextView) commended.findViewById(R.id.tvComentYReadNum)).getText().toString());
        // Two persons were @ and neither has read the commend yet.
        assertEquals("未读：2人", ((TextView) commended.findViewById(R.id.tvComentNReadNum)).getText().toString());

        // 张销售 finds it unread under 消息 → 点评 → @我的, opens it filled and reads it.
        home = home("S001", "Sales#2024");
        // home now holds the salesperson's login, so commends opens that user's tabs.
        Fragment toMe = commends("@我的", CommentToMeFragment.class);
        BaseQuickAdapter received = SessionFlow.adapter(toMe);
        SessionFlow.waitFor(() -> !received.getData().isEmpty());
        assertEquals(1, received.getData().size());
        assertEquals("拜访质量不错", ((ComentAboutEntity) received.getData().get(0)).getContent());
        // A visible item_comment_tome_viewN on the row marks the commend as unread.
        assertEquals(android.view.View.VISIBLE, DealerVisitFlow.row((RecyclerView) field(toMe, "mRecyclerView"), 0).findViewById(R.id.item_comment_tome_viewN).getVisibility());
        SessionFlow.tapChild(received, 0, R.id.layoutCom);
        // The tap starts the detail from the activity hosting the tab, read from its shadow.
        FragmentParentActivity opened = open(shadowOf(toMe.getActivity()).getNextStartedActivity());
        // The detail shows the commend text and its read count; its date is yesterday's LocalDate
        // text (yyyy-MM-dd) followed by the time of the summary's feed row.
        assertEquals("拜访质量不错", ((TextView) opened.findViewById(R.id.item_comment_detail_tvComentDes)).getText().toString());
        assertEquals("已读：0", ((TextView) opened.findViewById(R.id.item_comment_detail_tvTitleYReadN)).getText().toString());
        // The summary's day and the time it was written (its row in the feed: 18:30:00).
        assertEquals(day + " 18:30:00", ((TextView) opened.findViewById(R.id.item_comment_detail_tvDate)).getText().toString());
        assertEquals("评论 0 ", EnergizeJobTest.text((android.view.View) opened.findViewById(R.id.tv_comment_Num).getParent()));
        // Tapping item_comment_detail_tvDo marks the commend read, and the test waits for the
        // button to hide before going on.
        opened.findViewById(R.id.item_comment_detail_tvDo).performClick();
        SessionFlow.waitFor(() -> opened.findViewById(R.id.item_comment_detail_tvDo).getVisibility() == android.view.View.GONE);

        FragmentParentActivity read = managersSummary();
        TextView readNum = read.findViewById(R.id.tvComentYReadNum);
        // Back as the manager, the counts move to one read and one unread.
        SessionFlow.waitFor(() -> "已读：1人".equals(readNum.getText().toString()));
        assertEquals("已读：1人", readNum.getText().toString());
        assertEquals("未读：1人", ((TextView) read.findViewById(R.id.tvComentNReadNum)).getText().toString());
    }

    /** 消息 tab → 点评 (toolbar) → the tab of this title (我的点评 or @我的). */
    private static Fragment commends(String title, Class<? extends Fragment> tab) throws Exception {
        // Opens the message tab of whoever home belongs to.
        home.findViewById(R.id.action_message).performClick();
        // Finds the MessageFragment among home's fragments (findFirst().get() throws
        // NoSuchElementException if none is attached); menu item id 1 on its toolbar then opens
        // the commend tab screen.
        MessageFragment messages = (MessageFragment) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MessageFragment).findFirst().get();
        ((Toolbar) field(messages, "mToolbar")).getMenu().performIdentifierAction(1, 0);
        CommentProcessTabFragment commends = SessionFlow.hosted(home, CommentProcessTabFragment.class);
        ((android.view.View) SessionFlow.byText(commends.getView(), title).getParent()).performClick();
        // After the tab's title parent is tapped, the pump lets the tab switch settle.
        SessionFlow.pump(100);
        // Returns the child fragment of the requested class; get throws NoSuchElementException if
        // that tab has not been created.
        return commends.getChildFragmentManager().getFragments().stream().filter(tab::isInstance).findFirst().get();
    }
}

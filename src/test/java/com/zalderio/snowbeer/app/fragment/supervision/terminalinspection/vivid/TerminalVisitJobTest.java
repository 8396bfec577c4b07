/*
 * Drives the manager's walk-visit screens end to end under Robolectric against a local backend
 * that is started once for the whole class and stopped after it, so data written to the server by
 * one test is still there for the other. Each step opens the next screen from the intent its host
 * activity last started, which is read through the Robolectric shadow, and then polls with
 * SessionFlow.waitFor, because lists and uploads finish asynchronously. The first test lists
 * terminals, walks one, uploads the walk and then reads it back on the list and in the message
 * feed. The second test adds a required guide item and checks that leaving the walk is refused.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.fragment.MessageJobTest;
import com.zalderio.snowbeer.app.fragment.MineJobTest;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.fragment.supervision.dealercheck.DealerCheckJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckFragmentNew;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.InspectionDepartureFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.InspectionIntoStoreFragmentNew;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.offline.UploadService;

import java.time.LocalDate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** The manager downloads the base data (the walk-visit guide among it), lists terminals near him for a walk-visit, walks one and reads its day as 上次拜访; 消息 → 客户拜访 lists the walk and opens it, both reading the terminal with its 合作性质. */
@RunWith(RobolectricTestRunner.class)
public class TerminalVisitJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // Started once in @BeforeClass, not per test, so both tests share one server and one
        // log-in state.
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        // Pairs with start(): the server is stopped only after every test in the class has run.
        Server.stop();
    }

    @Test
    public void listsNearbyTerminalsAndStartsAWalkVisit() throws Exception {
        // The product whose prices were uploaded beforehand; the walk's price screen is later
        // expected to name it.
        String product = TerminalSupervisionJobTest.uploadedPrice();
        HomeActivity home = SupervisionTerminalJobTest.home("M001", "Manage#2024");
        // The download must come before the list opens, because the walk-visit guide and the
        // terminals are read from the base data it stores.
        SessionFlow.download(home);
        // The home tile with code ZZZDZF must resolve to the walk-visit list; the list itself is
        // then opened from a fresh intent of the same shape.
        assertEquals(TerminalVisitFragment.class, SessionFlow.tapTile(home, "ZZZDZF").getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        TerminalVisitFragment list = (TerminalVisitFragment) open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalVisitFragment.class));
        BaseQuickAdapter rows = adapter(list);
        // The adapter fills asynchronously; asserting before this wait could see an empty or
        // partial list.
        SessionFlow.waitFor(() -> rows.getData().size() == 5);
        assertEquals(5, rows.getData().size());
        // Row 0 is terminal T0001, which the later walk starts from.
        assertEquals("T0001", ((SupervisionTerminalEntity) rows.getData().get(0)).getZzddzdbh());

        // His department (城区办事处-城区一组) lists its 4 terminals, each with 张销售 as 负责业务员.
        View search = (View) SessionFlow.field(list, "mSearchViewHolder");
        // Searching with an empty box narrows the five nearby terminals to the four of the user's
        // department, and the count label changes from the nearby list's value to "4个终端".
        search.findViewById(R.id.btn_search).performClick();
        TextView found = search.findViewById(R.id.tv_my_terminal_num);
        SessionFlow.waitFor(() -> "4个终端".equals(found.getText().toString()));
        RecyclerView listed = list.getView().findViewById(R.id.list);
        assertEquals("街角便利店 张销售,城南超市 张销售,老街餐馆 张销售,华联商场 张销售", IntStream.range(0, 4)
                .mapToObj(i -> SupervisionTerminalJobTest.boundRow(listed, rows.getHeaderLayoutCount() + i)).map(r -> ((TextView) r.findViewById(R.id.tv_title)).getText() + " "
                        + ((TextView) r.findViewById(R.id.tv_name)).getText()).collect(Collectors.joining(",")));
        // 终端详情 of S001's 城南超市 finds it for him by its number and opens it.
        SessionFlow.tapChild(rows, 1, R.id.btn_terminal_details);
        // peekNextStartedActivity only looks; getNextStartedActivity on the next line consumes the
        // intent, so later reads see the following one.
        SessionFlow.waitFor(() -> shadowOf(list.getActivity()).peekNextStartedActivity() != null);
        Intent details = shadowOf(list.getActivity()).getNextStartedActivity();
        assertTrue("终端详情 opens 城南超市", details != null);
        // The detail screen is searched through its decor view, because the matching text may sit
        // anywhere in the window.
        View detail = open(details).getActivity().getWindow().getDecorView();
        SessionFlow.waitFor(() -> SessionFlow.withText(detail, "城南超市") != null);
        assertTrue("城南超市 on 终端详情", SessionFlow.withText(detail, "城南超市") != null);

        // Searching 街角便利店 there lists that terminal alone.
        ((EditText) search.findViewById(R.id.edit_search)).setText("街角便利店");
        // The same search button now filters by the typed name, leaving one row whose title is
        // read from the first bound row after the headers.
        search.findViewById(R.id.btn_search).performClick();
        SessionFlow.waitFor(() -> "1个终端".equals(found.getText().toString()));
        assertEquals("1个终端", found.getText().toString());
        assertEquals("街角便利店", ((TextView) SupervisionTerminalJobTest.boundRow(list.getView().findViewById(R.id.list), rows.getHeaderLayoutCount())
                .findViewById(R.id.tv_title)).getText().toString());

        // After the filter, index 0 is 街角便利店, which is T0001, the terminal checked in the next
        // assertions.
        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        SessionFlow.waitFor(() -> shadowOf(list.getActivity()).peekNextStartedActivity() != null);
        Intent visit = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(TerminalCheckFragmentNew.class, visit.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // The chosen terminal travels as a parcelable under "KEY_TERMINAL"; its type must be
        // MANAGEMENT for a manager's walk.
        SupervisionTerminalEntity chosen = visit.getParcelableExtra("KEY_TERMINAL");
        assertEquals("T0001", chosen.getZzddzdbh());
        assertEquals(CompletedTerminalCheckEntity.MANAGEMENT, chosen.getType());
        TerminalCheckFragmentNew first = (TerminalCheckFragmentNew) open(visit);
        BaseQuickAdapter items = adapter(first);
        // The header row shows the channel and the terminal name joined by a hyphen.
        assertEquals("传统-街角便利店", ((TextView) ((View) SessionFlow.field(items, "mHeaderLayout")).findViewById(R.id.tv_name)).getText().toString());
        // The first three guide items must come in this order; limit(3) ignores any items after
        // them.
        assertEquals("ZTAB0001E7,ZTAB0001E3,ZTAB0001FE", ((java.util.List<VisitItemBean>) items.getData()).stream().limit(3)
                .map(VisitItemBean::getStruName).collect(Collectors.joining(",")));

        // The walk is checked into, left with a remark and uploaded; the list then reads the walk's day as 上次拜访.
        InspectionIntoStoreFragmentNew into = (InspectionIntoStoreFragmentNew) open(SupervisionTerminalJobTest.nextScreen(first.getActivity(), InspectionIntoStoreFragmentNew.class));
        // Its check-in shows the terminal's last kept visit (张销售's) as 上次拜访.
        SessionFlow.waitFor(() -> into.getView().findViewById(R.id.ll_visit_old).isShown());
        // ll_visit_old appears only once the terminal's earlier visit has loaded, which is why the
        // wait above comes first.
        assertTrue("上次拜访 shown", into.getView().findViewById(R.id.ll_visit_old).isShown());
        assertEquals("上次拜访", ((TextView) ((android.view.ViewGroup) into.getView().findViewById(R.id.ll_visit_old)).getChildAt(0)).getText().toString());
        assertEquals("张销售", ((TextView) into.getView().findViewById(R.id.tv_visit_name)).getText().toString());
        // Confirms check-in through the menu, which leads back to the guide grid, now as the walk
        // itself.
        menu(into.getActivity());
        TerminalCheckFragmentNew walk = (TerminalCheckFragmentNew) open(SupervisionTerminalJobTest.nextScreen(into.getActivity(), TerminalCheckFragmentNew.class));
        // The walk's 价格执行 starts from S001's uploaded prices: 本品与竞品 names the product with its 零售价（瓶）, 库存产品 with its 库存量.
        BaseQuickAdapter grid = adapter(walk);
        // The item is located by its struName rather than by a fixed position, so a change in grid
        // order does not break the tap.
        SessionFlow.tap(grid, ((java.util.List<VisitItemBean>) grid.getData()).stream().map(VisitItemBean::getStruName).collect(java.util.stream.Collectors.toList()).indexOf("ZTAB0001E3"));
        Fragment prices = open(shadowOf(walk.getActivity()).getNextStartedActivity());
        // mFragments holds the price screen's tabs: index 0 is the product-and-competitor tab and
        // index 1 is the stock tab.
        java.util.List<?> tabs = (java.util.List<?>) SessionFlow.field(prices, "mFragments");
        View own = ((Fragment) tabs.get(0)).getView(), stock = ((Fragment) tabs.get(1)).getView();
        SessionFlow.waitFor(() -> shown(own, product));
        assertTrue(product + " on 本品与竞品", shown(own, product));
        assertEquals("6", TerminalSupervisionJobTest.retail(own).getText().toString());
        ((ViewPager) SessionFlow.field(prices, "mViewPager")).setCurrentItem(1);
        // Lets the pager switch to the stock tab before its content is checked.
        SessionFlow.pump(300);
        assertTrue(product + " with 库存量 on 库存产品", shown(stock, product) && shown(stock, "库存量"));
        // The stock tab must not show the yes/no answers that belong to the price check on the
        // first tab.
        assertFalse("库存产品 shows no 是 / 否 of 本品与竞品's price check", shown(stock, "是"));
        menu(walk.getActivity());
        InspectionDepartureFragment leave = (InspectionDepartureFragment) open(SupervisionTerminalJobTest.nextScreen(walk.getActivity(), InspectionDepartureFragment.class));
        ((EditText) leave.getView().findViewById(R.id.edit)).setText("货架整齐");
        // 离店拍照 offers its photos; one taken is posted with the walk and shows on its 消息 row and detail.
        assertNotNull("离店拍照 offers its photos", leave.getView().findViewById(R.id.recycle_view));
        // Request code 2335 with a camera result feeds one photo into the departure screen, as if
        // it had come back from the camera.
        leave.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(600);
        menu(leave.getActivity());
        // Confirms the leave dialog; the walk is then finished and queued for upload.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        SessionFlow.waitFor(() -> leave.getActivity().isFinishing());
        // The upload service is built and started by hand; the test then waits until no "txt"
        // records remain un-uploaded.
        org.robolectric.android.controller.ServiceController<UploadService> upload = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        SessionFlow.waitFor(() -> OfflineDataHelper.getInstance().notUploadCount("txt") == 0);
        upload.destroy();
        assertEquals(0, OfflineDataHelper.getInstance().notUploadCount("txt"));
        // The walk stored on the server is found by its remark and must carry exactly one photo,
        // of type Z0041.
        assertEquals("[Z0041]", leavePhotos("货架整齐"));

        // A fresh list screen shows T0001's last visit as today, taken from the walk just
        // uploaded.
        TerminalVisitFragment again = (TerminalVisitFragment) open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalVisitFragment.class));
        BaseQuickAdapter walked = adapter(again);
        SessionFlow.waitFor(() -> walked.getData().size() == 5);
        RecyclerView shown = again.getView().findViewById(R.id.list);
        // The first data row sits after the header views, so its position is offset by
        // getHeaderLayoutCount().
        assertEquals("上次拜访:   " + LocalDate.now(), ((TextView) SupervisionTerminalJobTest.boundRow(shown, walked.getHeaderLayoutCount())
                .findViewById(R.id.tv_visit_time)).getText().toString());

        // 消息 → 客户拜访 lists the walk as 街角便利店/传统/专销; its row opens the walk's detail with his remark.
        HomeActivity after = SupervisionTerminalJobTest.home("M001", "Manage#2024");
        // Feed index 3 is the customer-visit tab, in which the walk must be the only row.
        android.support.v4.app.Fragment feed = MessageJobTest.feed(after, 3);
        BaseQuickAdapter walks = adapter(feed);
        SessionFlow.waitFor(() -> walks.getData().size() == 1);
        assertEquals(1, walks.getData().size());
        View walkRow = SupervisionTerminalJobTest.boundRow(MessageJobTest.firstList(feed.getView()), walks.getHeaderLayoutCount());
        assertEquals("街角便利店/传统/专销", ((TextView) walkRow.findViewById(R.id.tv_store_name)).getText().toString());
        // The row shows one thumbnail, the departure photo.
        assertEquals(1, ((ViewGroup) walkRow.findViewById(R.id.item_message_visit_ll_img)).getChildCount());
        walkRow.performClick();
        // Tapping the row starts the walk's detail, which is opened from the intent captured on
        // the home activity.
        Activity walkDetail = open(shadowOf(after).getNextStartedActivity()).getActivity();
        TextView note = walkDetail.findViewById(R.id.tv_content);
        SessionFlow.waitFor(() -> note.getText().length() > 0);
        assertEquals("货架整齐", note.getText().toString());
        assertEquals(1, ((RecyclerView) walkDetail.findViewById(R.id.lv_image)).getAdapter().getItemCount());
        assertEquals("街角便利店/传统/专销", ((TextView) walkDetail.findViewById(R.id.tv_store_name)).getText().toString());
        // Nothing of 识别详情 / AI报告 and no blank 点评 band on a walk.
        assertEquals("false false false", walkDetail.findViewById(R.id.tv_ai_detailed).isShown() + " " + walkDetail.findViewById(R.id.ll_ai_report).isShown() + " "
                + walkDetail.findViewById(R.id.tvComentYReadNum).isShown());
        // Nor a 点评列表 link to no 点评; nor an AI报告 on its row.
        assertEquals("false false", walkDetail.findViewById(R.id.layout_go_commentList).isShown() + " " + (walkRow.findViewById(R.id.cl_ai_report).getVisibility() == View.VISIBLE));

        // A like and a comment on the walk are kept: after a new login its row reads 1 and 1, and it reopens with them.
        MessageJobTest.likeAndComment(walkDetail.getWindow().getDecorView(), "陈列到位");
        // Yet another login shows that the like and the comment were kept on the server and not
        // only on screen.
        HomeActivity later = SupervisionTerminalJobTest.home("M001", "Manage#2024");
        Fragment laterFeed = MessageJobTest.feed(later, 3);
        ((TabLayout) laterFeed.getParentFragment().getView().findViewById(R.id.tab_message)).getTabAt(3).select();
        // The feed is read again through adapter(...) on every poll, because the tab selection
        // above can rebind the list.
        SessionFlow.waitFor(() -> adapter(laterFeed).getData().size() == 1);
        View likedRow = SupervisionTerminalJobTest.boundRow(MessageJobTest.firstList(laterFeed.getView()), adapter(laterFeed).getHeaderLayoutCount());
        // The like and comment counters are read as digits beside their icons, and both must be 1.
        assertEquals("1 1", MessageJobTest.digits(likedRow, R.id.iv_like) + " " + MessageJobTest.digits(likedRow, R.id.iv_comment));
        likedRow.performClick();
        View reopened = open(shadowOf(later).getNextStartedActivity()).getActivity().getWindow().getDecorView();
        assertEquals("1 1 李经理:陈列到位", MessageJobTest.likesAndComments(reopened));
    }

    /** A walk whose guide asks for the terminal's signature (终端签名) is not left before it is signed. */
    @Test
    public void aRequiredSignatureKeepsTheWalkFromLeaving() throws Exception {
        // Like the first test, this test downloads base data first; the terminal list reads its
        // five rows from that data.
        SessionFlow.download(SupervisionTerminalJobTest.home("M001", "Manage#2024"));
        TerminalVisitFragment list = (TerminalVisitFragment) open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalVisitFragment.class));
        BaseQuickAdapter rows = adapter(list);
        SessionFlow.waitFor(() -> rows.getData().size() == 5);
        // Row 0 of the unfiltered list is T0001, so this walk uses the same terminal as the first
        // test.
        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        SessionFlow.waitFor(() -> shadowOf(list.getActivity()).peekNextStartedActivity() != null);
        Intent visit = shadowOf(list.getActivity()).getNextStartedActivity();
        TerminalCheckFragmentNew first = (TerminalCheckFragmentNew) open(visit);
        InspectionIntoStoreFragmentNew into = (InspectionIntoStoreFragmentNew) open(SupervisionTerminalJobTest.nextScreen(first.getActivity(), InspectionIntoStoreFragmentNew.class));
        menu(into.getActivity());
        TerminalCheckFragmentNew walk = (TerminalCheckFragmentNew) open(SupervisionTerminalJobTest.nextScreen(into.getActivity(), TerminalCheckFragmentNew.class));
        // Reads the stored guide for the walk's terminal; its last entry serves as a template for
        // the new item.
        java.util.List<VisitIndexListEntity> guide = VisitIndexListHelper.getInstance().queryTerminalVisitConfig(visit.getParcelableExtra("KEY_TERMINAL"));
        // A Gson round-trip gives a detached copy, so changing the copy does not touch the queried
        // entity.
        VisitIndexListEntity sign = new Gson().fromJson(new Gson().toJson(guide.get(guide.size() - 1)), VisitIndexListEntity.class);
        // The id is cleared so the copy is not saved under the template's id.
        sign.setId(null);
        sign.setStruName("ZTAB0001I6");
        sign.setDescr("终端签名");
        // Obligatory "1" makes the new item required.
        sign.setObligatory("1");
        // The item is saved after the walk screen opened, so it is only seen when leaving checks
        // the guide again.
        VisitIndexListHelper.getInstance().save(sign);

        menu(walk.getActivity());
        // Leaving is refused: no departure screen is started.
        assertNull(SupervisionTerminalJobTest.nextScreen(walk.getActivity(), InspectionDepartureFragment.class));
        // The refusal text lists the missing required items, numbered from 1, each on its own
        // line, here the signature alone.
        assertNotNull(SessionFlow.byText(walk.getActivity().getWindow().getDecorView(), walk.getString(R.string.text_without_visit_item) + "\n1,"
                + walk.getString(R.string.text_distributor_steering_tv_sign) + "\n"));
    }

    /** The image types of the photos posted with the uploaded walk that left this note, as the stand-in keeps it. */
    private static String leavePhotos(String note) throws Exception {
        // Checks each stored record of that service key in turn; the first one whose leaving_note
        // equals the note wins.
        for (Object e : MineJobTest.stored("workCircleVisitMessageService.WorkCircleTerminalVisitAndSupervisorHistory")) {
            JsonObject r = (JsonObject) e;
            if (r.has("leaving_note") && note.equals(r.get("leaving_note").getAsString())) {
                return DealerCheckJobTest.photoTypes(r);
            }
        }
        // null when no stored walk carries that remark, so the caller's assertEquals fails with a
        // null value.
        return null;
    }

    private static boolean shown(View root, String text) {
        // Both checks are needed: byText can find a view that is hidden, while isShown is true
        // only if the view and all of its ancestors are visible.
        View v = SessionFlow.byText(root, text);
        return v != null && v.isShown();
    }

    private static void menu(Activity host) throws InterruptedException {
        // Lets pending loads settle before the menu action, so the action acts on a fully loaded
        // screen.
        SessionFlow.pump(600);
        VisitFlow.menu(host);
    }
}

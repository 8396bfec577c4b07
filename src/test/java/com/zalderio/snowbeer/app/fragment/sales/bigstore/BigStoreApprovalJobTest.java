/*
 * Drives a manager's mobile approval of big-store applications end to end against the stub
 * backend. start() seeds M001 with a ZDDGL entry and two pending big-store applications. The
 * single test logs in as M001 and checks that each list row starts the detail screen with its own
 * application. It then reads the year plan, tries to void without a reason, passes one application
 * and checks that only that one leaves the list. tapBigStore is the shared step that turns a row
 * tap into the intent it starts.
 */
package com.zalderio.snowbeer.app.fragment.sales.bigstore;

import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.MANAGER_HOME;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.clickText;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.field;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.home;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapCell;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.bean.BigStoreApplyBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** A big-store application from the approval list of a manager with big-store rights, voided only with a reason, then passed. */
@RunWith(RobolectricTestRunner.class)
public class BigStoreApprovalJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // Stays null if users.json has no M001 record, and the add below then throws, failing the
        // whole class; with several M001 records the last one wins.
        com.google.gson.JsonObject manager = null;
        for (com.google.gson.JsonElement u : new com.google.gson.JsonParser().parse(new java.io.FileReader("stubs/backend/data/users.json")).getAsJsonArray()) {
            if ("M001".equals(u.getAsJsonObject().get("appuser").getAsString())) {
                manager = u.getAsJsonObject();
            }
        }
        // Adds a ZDDGL entry with value X to M001's et_ctf before the record is handed to the
        // backend.
        manager.add("et_ctf", new com.google.gson.JsonParser().parse("[{\"key\":\"ZDDGL\",\"value\":\"X\"}]"));
        // Template for a pending application created by S001: the first %s is zappid, the second
        // zappname, and every other field is the same for both seeds.
        String pending = "{\"appuser\":\"M001\",\"zappid\":\"%s\",\"zaptype\":\"50\",\"zappname\":\"%s\",\"zappstatus\":\"20\",\"im_status\":[\"1\",\"3\"],\"createdby\":\"S001\",\"createname\":\"张销售\"}";
        // Seeds the edited M001 record, the manager home page and two approvals, B30002 老街餐馆
        // first, then B30001 湖畔酒楼.
        SessionFlow.startBackend(new String[]{"users", manager.toString()}, new String[]{"homePages", MANAGER_HOME},
                new String[]{"mobileApprovalService.MobileApproval", String.format(pending, "B30002", "老街餐馆")}, new String[]{"mobileApprovalService.MobileApproval", String.format(pending, "B30001", "湖畔酒楼")});
    }

    @AfterClass
    public static void stop() {
        // The backend is started once for the class, so it is stopped once after the single test.
        Server.stop();
    }

    @Test
    public void bigStoreApplicationIsPassed() throws Exception {
        HomeActivity home = home("M001", "Manage#2024");
        FragmentParentActivity list = open(tapCell(home, home.getString(R.string.mobile_approval), "待审批"));
        // The approval list is the first fragment of its host activity.
        Object screen = list.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter rows = adapter(screen);
        // Four rows in all, two of which are the applications seeded in start().
        SessionFlow.waitFor(() -> rows.getData().size() == 4);
        // getHeaderLayoutCount skips header views: header count + 1 is the second data row,
        // expected to be 老街餐馆, while the header count alone is the first data row, 湖畔酒楼.
        assertEquals("老街餐馆", ((BigStoreApplyBean) tapBigStore(list, screen, rows.getHeaderLayoutCount() + 1).getParcelableExtra("KEY_VALUE")).getEs_head().getZappname());
        // tapBigStore takes the intent off the queue, so this second tap yields a fresh intent
        // rather than the one checked above.
        Intent next = tapBigStore(list, screen, rows.getHeaderLayoutCount());
        assertEquals(BigStoreApprovalFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        assertEquals("湖畔酒楼", ((BigStoreApplyBean) next.getParcelableExtra("KEY_VALUE")).getEs_head().getZappname());
        FragmentParentActivity detail = open(next);
        // The void button only exists once the detail layout is built, so its presence marks the
        // screen as ready.
        SessionFlow.waitFor(() -> detail.findViewById(R.id.f_applynews_tvInvalid) != null);
        // 年度计划: each filled month reads beside its month.
        android.support.v4.view.ViewPager pages = detail.findViewById(R.id.viewpager);
        // Page 1 holds the year plan; false skips the scroll animation, and pump lets the page lay
        // out before its fields are read.
        pages.setCurrentItem(1, false);
        SessionFlow.pump(100);
        // The expected text of the row holding et1 ends with a space after the value.
        assertEquals("1月 100 ", com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.text((android.view.View) detail.findViewById(R.id.et1).getParent()));
        assertEquals("3月 120 ", com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.text((android.view.View) detail.findViewById(R.id.et3).getParent()));
        // Returns to the first page before the action buttons are used.
        pages.setCurrentItem(0, false);

        detail.findViewById(R.id.f_applynews_tvInvalid).performClick();
        SessionFlow.pump(100);
        String ok = detail.getString(android.R.string.ok);
        // clickText reports whether it found the text, so the OK button is looked for in the
        // activity window first and only then in the latest dialog.
        if (!clickText(detail.getWindow().getDecorView(), ok)) {
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok);
        }
        // With no reason entered, the void is refused and the toast asks for one.
        assertEquals(detail.getString(R.string.text_please_input_invit), SessionFlow.lastToast());

        // Opens a dialog whose 通过 button is tapped below.
        detail.findViewById(R.id.f_applynews_tvReapply).performClick();
        SessionFlow.pump(100);
        // Clears TimeUtil's last-click time so the 通过 tap is not measured against the taps just
        // made.
        com.zalderio.snowbeer.app.utils.TimeUtil.setLastClickTime(0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "通过");
        // The submit finishes asynchronously, so the toast itself is awaited before it is
        // asserted.
        SessionFlow.waitFor(() -> detail.getString(R.string.text_submit_success).equals(SessionFlow.lastToast()));
        assertEquals(detail.getString(R.string.text_submit_success), SessionFlow.lastToast());
        // Passing drops one row, so 4 become 3, and the loop checks that the dropped one is 湖畔酒楼.
        SessionFlow.waitFor(() -> rows.getData().size() == 3);
        for (Object row : rows.getData()) {
            assertNotEquals("湖畔酒楼", ((com.zalderio.snowbeer.app.entity.bean.ApprovalBean) row).getZappname());
        }
        // 老街餐馆 moves up to the first data row.
        assertEquals("老街餐馆", ((com.zalderio.snowbeer.app.entity.bean.ApprovalBean) rows.getItem(0)).getZappname());
        FragmentParentActivity other = open(tapBigStore(list, screen, rows.getHeaderLayoutCount()));
        SessionFlow.waitFor(() -> other.findViewById(R.id.a_appnews_tvState) != null);
        // The other application is left untouched and still reads 待审批.
        assertEquals("待审批", ((android.widget.TextView) other.findViewById(R.id.a_appnews_tvState)).getText().toString());
    }

    /**
     * Taps the row at the given adapter position, header views counted, and returns the intent
     * that the tap starts.
     */
    private static Intent tapBigStore(FragmentParentActivity list, Object screen, int position) throws Exception {
        tapRow((RecyclerView) field(screen, "mRecyclerView"), position);
        // peek leaves the intent queued; getNextStartedActivity then removes it, so a later call
        // sees only newer starts.
        SessionFlow.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }
}

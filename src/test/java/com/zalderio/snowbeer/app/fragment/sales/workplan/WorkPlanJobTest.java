/*
 * Robolectric test that drives a sales user from a home tile through the work-plan list, one
 * plan's detail screen and its add-record screen, against a backend started once for the class.
 * The list must load two plans. The test checks the second row's text, the count label's padding,
 * the detail header and the record count. An empty save is then refused with a toast, a filled
 * save finishes the record screen, and the detail screen, still held by the test, has to refresh
 * its count from 1 to 2. The steps run in one order because the detail activity is reused after
 * the record screen closes.
 */
package com.zalderio.snowbeer.app.fragment.sales.workplan;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.home;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.menu;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.tap;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.tapTile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The month's key work plans, one plan's execution records, and a new record that the plan then shows. */
@RunWith(RobolectricTestRunner.class)
public class WorkPlanJobTest {

    /**
     * The backend is started before the class's first test and stopped after its last, so anything
     * saved here stays on it for the rest of the class.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void planShowsItsRecordsAndTakesANewOne() throws Exception {
        HomeActivity home = home("S001", "Sales#2024");
        // The tile's Intent carries the fragment class to host under KEY_FRAGMENT, and open builds
        // the hosting activity from that Intent.
        Intent next = tapTile(home, "ZSNYDZXJL");
        assertEquals(WorkPlanListFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity list = open(next);
        BaseQuickAdapter plans = adapter(list.getSupportFragmentManager().getFragments().get(0));
        // Plans load asynchronously, so the adapter is polled until it holds two; if the wait ends
        // short, the next assertion reports the actual count.
        SessionFlow.waitFor(() -> plans.getData().size() == 2);
        assertEquals(2, plans.getData().size());
        // Index 1 is the second plan, numbered 2, which has one execution record; the row's text
        // joins its captions and values.
        String row = EnergizeJobTest.text(DealerVisitFlow.row(list.findViewById(R.id.f_workplan_list), 1));
        assertTrue(row, row.contains("编号 2") && row.contains("所属组织 城区一组") && row.contains("执行记录 1条"));
        // 本月计划2 reads padded as the rows' words are, off the screen's bottom-left edge.
        TextView count = list.findViewById(R.id.f_workplan_tvNum);
        // The count label must share the row's left padding and have a bottom padding above zero;
        // the failure message prints the text and both paddings.
        assertTrue(count.getText() + " padded " + count.getPaddingLeft() + "/" + count.getPaddingBottom(), count.getPaddingLeft() == DealerVisitFlow.row(list.findViewById(R.id.f_workplan_list), 1).getPaddingLeft() && count.getPaddingBottom() > 0);

        tap(plans, 1);
        // Robolectric records the started activity instead of launching it, so the detail screen
        // is taken from the list's next started intent.
        FragmentParentActivity detail = open(shadowOf(list).getNextStartedActivity());
        assertEquals("1条执行记录", ((TextView) detail.findViewById(R.id.f_workplan_detail_tvZxjlNum)).getText().toString());
        // The plan's header captions its values.
        String head = EnergizeJobTest.text(detail.findViewById(R.id.f_workplan_detail_linear_layout));
        assertTrue(head, head.contains("编号 2 创建人 李经理") && head.contains("月份 202405 创建时间 ") && head.contains("所属组织 城区一组"));
        detail.findViewById(R.id.f_workplan_detail_layoutAdd).performClick();
        Intent add = shadowOf(detail).getNextStartedActivity();
        // The add intent passes the plan's id as the string "2", tying the new record to plan 2.
        assertEquals("2", add.getStringExtra("KEY_keyWorkID"));
        FragmentParentActivity record = open(add);

        // The first menu item is the save; with no content the screen stays open and only toasts.
        menu(record, 0);
        assertEquals("内容不能为空！", SessionFlow.lastToast());
        ((EditText) record.findViewById(R.id.et_commit_content)).setText("已完成三家终端陈列");
        org.junit.Assert.assertNotNull(SessionFlow.withText((android.view.View) record.findViewById(R.id.et_commit_content).getParent(), "执行记录"));
        assertEquals("请输入", ((EditText) record.findViewById(R.id.et_commit_content)).getHint().toString());
        menu(record, 0);
        // The filled save finishes the record screen, and the detail count is then awaited until
        // it reads 2.
        SessionFlow.waitFor(record::isFinishing);
        assertTrue(record.isFinishing());
        assertEquals("保存成功", SessionFlow.lastToast());
        TextView records = detail.findViewById(R.id.f_workplan_detail_tvZxjlNum);
        SessionFlow.waitFor(() -> "2条执行记录".contentEquals(records.getText()));
        assertEquals("2条执行记录", records.getText().toString());
    }
}

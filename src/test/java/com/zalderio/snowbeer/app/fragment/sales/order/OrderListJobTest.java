/*
 * Tests the order list from the dealer-visit orders tile against a backend started once for the
 * class. A single test walks one draft order through its detail, goods selection, confirmation
 * with a remark, and submission. It then cancels an order that is waiting to ship from the
 * all-orders tab. tab finds an OrderListFragment by the KEY_TYPE in its arguments. position waits
 * for an order with a given increment id and status and returns its row; ReplaceOrderJobTest's
 * row, click and next helpers carry the screen transitions.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.order.OrderListEntity;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;

import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Orders by status from the orders screen; a draft is opened, edited and submitted; an order waiting to ship is cancelled. */
@RunWith(RobolectricTestRunner.class)
public class OrderListJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Scans the child fragments of the tab container for one whose arguments hold the requested
     * KEY_TYPE; the first match wins, and an AssertionError names the missing type.
     */
    static OrderListFragment tab(OrderTabFragment tabs, int type) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("KEY_TYPE") == type) {
                return (OrderListFragment) f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * The id is compared through String.valueOf, whatever type getIncrementId returns. The method
     * waits until some row matches both id and status, then returns the first matching index, so
     * -1 comes back only if the data changed after the wait.
     */
    static int position(BaseQuickAdapter list, String incrementId, int status) throws InterruptedException {
        Predicate<Object> p = o -> String.valueOf(((OrderListEntity) o).getIncrementId()).equals(incrementId) && ((OrderListEntity) o).getStatus() == status;
        SessionFlow.waitFor(() -> list.getData().stream().anyMatch(p));
        for (int i = 0; i < list.getData().size(); i++) {
            if (p.test(list.getData().get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void draftIsEditedAndSubmittedAndAWaitingOrderCancelled() throws Exception {
        // The orders screen is the dealer-visit tile ZSNZDDD; tapping its row 1 opens the next
        // screen, which holds the order tabs.
        ReplaceOrderFragment home = (ReplaceOrderFragment) DealerVisitFlow.tile(DealerVisitFlow.home(), "ZSNZDDD");
        SessionFlow.tap(SessionFlow.adapter(home), 1);
        OrderTabFragment tabs = (OrderTabFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(home));
        OrderListFragment drafts = tab(tabs, OrderListFragment.TYPE_TEMP_STORAGE);
        BaseQuickAdapter draftList = SessionFlow.adapter(drafts);
        // Draft 1001 appears in the temp-storage tab with status 1 and is the only row there.
        int draft = position(draftList, "1001", 1);
        assertEquals(1, draftList.getData().size());

        ReplaceOrderJobTest.click(ReplaceOrderJobTest.row(drafts, draft));
        OrderDetilsFragment detail = (OrderDetilsFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(drafts));
        // The detail loads its order asynchronously, so the type text is waited on before tvChange
        // is checked.
        SessionFlow.waitFor(() -> "暂存".equals(detail.tvType.getText().toString()));
        assertEquals("暂存", detail.tvType.getText().toString());
        assertEquals(View.VISIBLE, detail.tvChange.getVisibility());

        ReplaceOrderJobTest.click(detail.tvChange);
        SelectGoodsFragment goods = (SelectGoodsFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(detail));
        // Editing a draft restores its two cart lines in the goods screen.
        assertEquals(2, goods.mShoppingsCartEntities.size());
        ReplaceOrderJobTest.click(goods.getView().findViewById(R.id.btn));
        ConfirmOrderFragment confirm = (ConfirmOrderFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(goods));
        ((EditText) confirm.getView().findViewById(R.id.et_remark)).setText("周五送");
        org.junit.Assert.assertNotNull(SessionFlow.withText((android.view.View) confirm.getView().findViewById(R.id.et_remark).getParent(), "订单备注"));
        // Saving as a draft again returns to the same detail fragment, which then shows the new
        // remark in tvBeizhu.
        ReplaceOrderJobTest.click(confirm.getView().findViewById(R.id.btn_temp_storage));
        SessionFlow.waitFor(() -> "周五送".equals(detail.tvBeizhu.getText().toString()));
        assertEquals("周五送", detail.tvBeizhu.getText().toString());

        ReplaceOrderJobTest.click(detail.tvSubmit);
        // Once submitted, the draft leaves the temp-storage list, and the success toast is
        // checked.
        SessionFlow.waitFor(() -> draftList.getData().isEmpty());
        assertTrue(draftList.getData().isEmpty());
        assertEquals("提交成功", SessionFlow.lastToast());

        OrderListFragment all = tab(tabs, OrderListFragment.TYPE_ALL);
        BaseQuickAdapter allList = SessionFlow.adapter(all);
        // In the all-orders tab, 1001 now has status 2, and 1002, also at status 2, shows a
        // visible tv_cancel.
        assertTrue(position(allList, "1001", 2) >= 0);
        View waiting = ReplaceOrderJobTest.row(all, position(allList, "1002", 2));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.tv_cancel).getVisibility());
        ReplaceOrderJobTest.click(waiting.findViewById(R.id.tv_cancel));
        // Cancelling turns order 1002's status from 2 to 5.
        assertTrue(position(allList, "1002", 5) >= 0);
    }
}

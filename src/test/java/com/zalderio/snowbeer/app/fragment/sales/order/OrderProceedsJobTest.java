/*
 * Drives the receipts screen of an order through the app's own screens, against a backend started
 * once for the class and stopped after it. Each test opens the ZSNZDDD tile, goes into the order
 * tabs, finds a row in the all-orders list and taps its collection link to open the receipts list.
 * The first test checks the add form's validation order (payment type first, then attachment),
 * saves a receipt, deletes it and opens an approved one. The second test reads the owed amount of
 * a different order. The position helper waits for a matching receipt and returns its data index.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.order.ProceedsListEntity;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;

import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** The receipts of an order; one is added with its photo, deleted again, and an approved one is opened. */
@RunWith(RobolectricTestRunner.class)
public class OrderProceedsJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Blocks in waitFor until some loaded receipt passes p, then returns the first matching index
     * in adapter data order. It reaches -1 only if the wait ends with no match. For example, with
     * two rows loaded and p matching the receipt number of the second, it returns 1.
     */
    static int position(BaseQuickAdapter list, Predicate<ProceedsListEntity> p) throws InterruptedException {
        SessionFlow.waitFor(() -> list.getData().stream().anyMatch(o -> p.test((ProceedsListEntity) o)));
        for (int i = 0; i < list.getData().size(); i++) {
            if (p.test((ProceedsListEntity) list.getData().get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void addsAReceiptWithAPhotoDeletesItAndOpensAnApprovedOne() throws Exception {
        ReplaceOrderFragment home = (ReplaceOrderFragment) DealerVisitFlow.tile(DealerVisitFlow.home(), "ZSNZDDD");
        // Tapping the first entry on the tile's screen starts the activity that holds the order
        // tabs, which open() then builds from its intent.
        SessionFlow.tap(SessionFlow.adapter(home), 0);
        OrderTabFragment tabs = (OrderTabFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(home));
        OrderListFragment all = OrderListJobTest.tab(tabs, OrderListFragment.TYPE_ALL);
        // The row is located by "1002" and 2 through the list test's helper, and its collection
        // link then starts the receipts screen.
        int waiting = OrderListJobTest.position(SessionFlow.adapter(all), "1002", 2);
        ReplaceOrderJobTest.click(ReplaceOrderJobTest.row(all, waiting).findViewById(R.id.tv_collection_info));

        ProceedsListFragment receipts = (ProceedsListFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(all));
        BaseQuickAdapter list = receipts.mAdapter;
        // Waits for the approved receipt SK202406001 to load, so the owed amount below is read
        // only after the list has data.
        position(list, r -> "SK202406001".equals(r.getReceiptNo()));
        assertEquals("140.00", receipts.fProceedTvQkPrice.getText().toString());
        assertNotNull(SessionFlow.withText(receipts.getView(), "欠款金额"));

        ReplaceOrderJobTest.click(receipts.fProceedLayoutAdd);
        ProceedAddFragment add = (ProceedAddFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(receipts));
        // Toasts are cleared before each submit, so lastToast reports only the message that this
        // submit raised. With nothing filled in, the payment type is the first check to fail.
        ShadowToast.reset();
        ReplaceOrderJobTest.click(add.fProceedsTvSumbit);
        assertEquals("支付方式不能为空！", SessionFlow.lastToast());

        ReplaceOrderJobTest.click(add.fProceedTvPayType);
        Dialog payTypes = ShadowDialog.getLatestDialog();
        // Picks index 1 in the payment-type dialog and confirms it. The saved receipt is later
        // matched by payment type 2, not by this index.
        SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) payTypes.findViewById(R.id.listPlan)).getAdapter(), 1);
        ReplaceOrderJobTest.click(payTypes.findViewById(R.id.tvSure));
        ReplaceOrderJobTest.click(add.rb1);
        // A lone decimal point is typed before the real amount 50, so the amount field must take a
        // text with no digits without failing.
        add.fProceedTvPayPrice.setText(".");
        add.fProceedTvPayPrice.setText("50");
        add.fProceedTvPayTime.setText("2024-06-20");
        ShadowToast.reset();
        ReplaceOrderJobTest.click(add.fProceedsTvSumbit);
        // With type, amount and date set, the missing attachment is the one check left to fail.
        assertEquals("收款附件不能为空", SessionFlow.lastToast());

        // Hands the form a camera result directly, as the capture screen would on success, which
        // gives the receipt its attachment.
        add.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        ReplaceOrderJobTest.click(add.fProceedsTvSumbit);
        // The new receipt is told apart by status 1, amount 50.0 and payment type 2, so the
        // approved receipt can never match here.
        int added = position(list, r -> r.getStatus() == 1 && r.getReceiptAmount() == 50.0 && r.getPaymentType() == 2);
        assertTrue(added >= 0);

        // The recycler row sits one past the data index, so the delete button for data index added
        // is in row added + 1.
        ReplaceOrderJobTest.click(DealerVisitFlow.row(receipts.mRecyclerView, added + 1).findViewById(R.id.item_proceedr_tvDel));
        // Deleting goes through a confirmation dialog, and its 确定 button is pressed.
        ReplaceOrderJobTest.click(SessionFlow.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Waits until no status-1 receipt is left. This holds once the deleted receipt is gone,
        // provided no other receipt has status 1.
        SessionFlow.waitFor(() -> list.getData().stream().noneMatch(r -> ((ProceedsListEntity) r).getStatus() == 1));
        assertFalse(list.getData().stream().anyMatch(r -> ((ProceedsListEntity) r).getStatus() == 1));

        int approved = position(list, r -> "SK202406001".equals(r.getReceiptNo()));
        // Uses the same one-row offset as the delete button above.
        ReplaceOrderJobTest.click(DealerVisitFlow.row(receipts.mRecyclerView, approved + 1).findViewById(R.id.item_proceed_layout));
        ProceedsDetailFragment detail = (ProceedsDetailFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(receipts));
        // The state text fills in after the detail loads, so it is awaited before the assertions.
        SessionFlow.waitFor(() -> "已审核".equals(detail.itemProceedTvState.getText().toString()));
        assertEquals("已审核", detail.itemProceedTvState.getText().toString());
        assertEquals("现金", detail.iitemProceedTvPayType.getText().toString());
    }

    @Test
    public void aReviewedRefundIsTakenOffWhatWasCollected() throws Exception {
        ReplaceOrderFragment home = (ReplaceOrderFragment) DealerVisitFlow.tile(DealerVisitFlow.home(), "ZSNZDDD");
        SessionFlow.tap(SessionFlow.adapter(home), 0);
        OrderTabFragment tabs = (OrderTabFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(home));
        OrderListFragment all = OrderListJobTest.tab(tabs, OrderListFragment.TYPE_ALL);
        // A different order, located by "1003" and 4, whose owed amount is checked instead.
        int completed = OrderListJobTest.position(SessionFlow.adapter(all), "1003", 4);
        ReplaceOrderJobTest.click(ReplaceOrderJobTest.row(all, completed).findViewById(R.id.tv_collection_info));

        ProceedsListFragment receipts = (ProceedsListFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(all));
        position(receipts.mAdapter, r -> "SK202406003".equals(r.getReceiptNo()));
        // With the reviewed refund taken into account, the owed amount reads 30.00.
        assertEquals("30.00", receipts.fProceedTvQkPrice.getText().toString());
    }
}

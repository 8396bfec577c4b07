/*
 * Opens the outbound orders of one order from its row in the all-orders list, against a backend
 * started for the class and stopped after it. The list screen shows the order's state and two
 * outbound orders. Tapping the first opens its detail, whose bill number, state and footer are
 * checked once they have loaded.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import static org.junit.Assert.assertEquals;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.order.OutboundOrderkListEntity;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The outbound orders of an order, from its row in the order list, and one outbound order's goods. */
@RunWith(RobolectricTestRunner.class)
public class OutboundOrderJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void listsTheOutboundOrdersOfAnOrderAndOpensOne() throws Exception {
        ReplaceOrderFragment home = (ReplaceOrderFragment) DealerVisitFlow.tile(DealerVisitFlow.home(), "ZSNZDDD");
        SessionFlow.tap(SessionFlow.adapter(home), 0);
        OrderTabFragment tabs = (OrderTabFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(home));
        OrderListFragment all = OrderListJobTest.tab(tabs, OrderListFragment.TYPE_ALL);
        int waiting = OrderListJobTest.position(SessionFlow.adapter(all), "1002", 2);
        // The row's outbound link, not its collection link, starts the outbound order list.
        ReplaceOrderJobTest.click(ReplaceOrderJobTest.row(all, waiting).findViewById(R.id.tv_outbound_order));

        OutboundOrderListFragment outbound = (OutboundOrderListFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(all));
        assertEquals("待出库", outbound.fOutboundOrderTvState.getText().toString());
        BaseQuickAdapter list = SessionFlow.adapter(outbound);
        // The list loads asynchronously, so its size is awaited before it is asserted and before
        // index 0 is read.
        SessionFlow.waitFor(() -> list.getData().size() == 2);
        assertEquals(2, list.getData().size());
        assertEquals("CK202406001", ((OutboundOrderkListEntity) list.getData().get(0)).getBillNo());

        SessionFlow.tap(list, 0);
        OutboundOrderDetailFragment detail = (OutboundOrderDetailFragment) DealerVisitFlow.open(ReplaceOrderJobTest.next(outbound));
        // Waiting on the bill number makes sure the detail has loaded before its state and footer
        // are read.
        SessionFlow.waitFor(() -> "CK202406001".equals(detail.fOutboundOrderTvName.getText().toString()));
        assertEquals("已出库", detail.fOutboundOrderTvState.getText().toString());
        // The footer sums the outbound order's goods: 3 pieces totalling ¥144.00.
        assertEquals("共3件 合计：¥144.00", detail.tvFooterView.getText().toString());
    }
}

/*
 * Places proxy orders through the create flow of the ZSNZDDD tile, against a backend started once
 * for the class: pick a customer, add goods through each row's selection sheet, then submit from
 * the confirmation. The helpers row, click and next are also used by the other order tests. click
 * pumps after each tap, row pumps before finding the list, and next takes the activity the
 * fragment started. confirmForTerminal builds a two-case order for the second terminal and returns
 * its confirmation. The tests then check the submitted order in the order tabs, a customer change
 * at confirmation, bottle and rb_ky pricing, and price text under a locale that uses a comma as
 * the decimal mark.
 */
package com.zalderio.snowbeer.app.fragment.sales.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.order.OrderListEntity;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** A proxy order for a terminal, from the orders tile through customer, goods and confirmation; the customer switched there to a second-tier dealer. */
@RunWith(RobolectricTestRunner.class)
public class ReplaceOrderJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Pumps first so that a load or tap just started has run, then takes the view at position from
     * the fragment's R.id.list.
     */
    static View row(Fragment f, int position) throws Exception {
        SessionFlow.pump(100);
        return DealerVisitFlow.row(f.getView().findViewById(R.id.list), position);
    }

    /**
     * The pump after performClick lets the tap's work run before the caller reads the result.
     */
    static void click(View v) throws InterruptedException {
        v.performClick();
        SessionFlow.pump(100);
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue, so each
     * started activity can be taken only once. A null result means nothing was started.
     */
    static Intent next(Fragment f) {
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    /** From the orders tile: the second terminal, two cases of the first goods at the normal price, to the confirmation. */
    static ConfirmOrderFragment confirmForTerminal() throws Exception {
        // Runs SessionFlow.download on the home activity before opening the tile, which the tests
        // below do not do when they open it directly.
        HomeActivity start = DealerVisitFlow.home();
        SessionFlow.download(start);
        ReplaceOrderFragment home = (ReplaceOrderFragment) DealerVisitFlow.tile(start, "ZSNZDDD");
        click(home.getView().findViewById(R.id.ll_create));
        SelectCustomerFragment customers = (SelectCustomerFragment) DealerVisitFlow.open(next(home));
        // The terminal list is the customer screen's first child fragment. Its two terminals are
        // awaited before row 1 is taken.
        TerminalFragment terminals = (TerminalFragment) customers.getChildFragmentManager().getFragments().get(0);
        SessionFlow.waitFor(() -> SessionFlow.adapter(terminals).getData().size() == 2);
        assertEquals(2, SessionFlow.adapter(terminals).getData().size());

        click(row(terminals, 1));
        click(customers.getView().findViewById(R.id.tv_next));
        SelectGoodsFragment goods = (SelectGoodsFragment) DealerVisitFlow.open(next(customers));
        GoodsFragment all = (GoodsFragment) goods.getChildFragmentManager().getFragments().get(0);
        // Three goods must be loaded before row 0's sheet is opened.
        SessionFlow.waitFor(() -> SessionFlow.adapter(all).getData().size() == 3);

        click(row(all, 0).findViewById(R.id.tv_select));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // In the sheet, sale type rb_zc and unit rb_box are chosen before iv_add is tapped twice
        // for a count of two. The 500 pump lets the sheet settle before tv_next.
        click(sheet.findViewById(R.id.rb_zc));
        click(sheet.findViewById(R.id.rb_box));
        click(sheet.findViewById(R.id.iv_add));
        click(sheet.findViewById(R.id.iv_add));
        SessionFlow.pump(500);
        click(sheet.findViewById(R.id.tv_next));
        SessionFlow.pump(100);
        // Two cases give ￥96.00, so for this terminal one case of the first goods costs 48.00.
        assertEquals("￥96.00", ((TextView) goods.getView().findViewById(R.id.tv_price)).getText().toString());

        click(goods.getView().findViewById(R.id.btn));
        ConfirmOrderFragment confirm = (ConfirmOrderFragment) DealerVisitFlow.open(next(goods));
        return confirm;
    }

    @Test
    public void placesAnOrderForATerminal() throws Exception {
        ReplaceOrderFragment home = (ReplaceOrderFragment) DealerVisitFlow.tile(DealerVisitFlow.home(), "ZSNZDDD");
        click(home.getView().findViewById(R.id.ll_create));
        SelectCustomerFragment customers = (SelectCustomerFragment) DealerVisitFlow.open(next(home));
        ShadowToast.reset();
        // Going on without a terminal raises the 请选择终端 toast and starts no activity.
        click(customers.getView().findViewById(R.id.tv_next));
        assertEquals("请选择终端", SessionFlow.lastToast());
        assertNull(next(customers));

        ConfirmOrderFragment confirm = confirmForTerminal();
        assertEquals("便民超市", confirm.mTvName.getText().toString());
        // The confirmation repeats the count and total built in confirmForTerminal: 2 pieces and
        // ￥96.00.
        assertEquals("共2件 合计:￥96.00", confirm.mTvNumPrice.getText().toString());
        click(confirm.getView().findViewById(R.id.btn_submit));
        // peekNextStartedActivity leaves the intent queued, so next() below still receives the
        // order tabs intent once submission has started it.
        SessionFlow.waitFor(() -> shadowOf(confirm.getActivity()).peekNextStartedActivity() != null);
        Intent tabs = next(confirm);
        assertEquals(OrderTabFragment.class, tabs.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));

        OrderTabFragment orders = (OrderTabFragment) DealerVisitFlow.open(tabs);
        // The first tab of the order tabs lists the new order. It is found by code T9002, status 2
        // and amount 96.0 once loaded.
        OrderListFragment waiting = (OrderListFragment) orders.getChildFragmentManager().getFragments().get(0);
        BaseQuickAdapter list = SessionFlow.adapter(waiting);
        java.util.function.Predicate<Object> placed = o -> "T9002".equals(((OrderListEntity) o).getWhichCode())
                && ((OrderListEntity) o).getStatus() == 2 && ((OrderListEntity) o).getAmount() == 96.0;
        SessionFlow.waitFor(() -> list.getData().stream().anyMatch(placed));
        assertTrue(list.getData().stream().anyMatch(placed));
    }

    @Test
    public void switchesTheCustomerToASecondTierDealerAtConfirmation() throws Exception {
        ConfirmOrderFragment confirm = confirmForTerminal();
        // tv_change opens customer selection from the confirmation.
        click(confirm.getView().findViewById(R.id.tv_change));
        SelectCustomerFragment customers = (SelectCustomerFragment) DealerVisitFlow.open(next(confirm));
        ((TabLayout) customers.getView().findViewById(R.id.tab)).getTabAt(1).select();
        // The pump after selecting tab 1 lets the second-tier list be created, so it can be taken
        // as child fragment 1.
        SessionFlow.pump(100);
        TwoBatchFragment secondTier = (TwoBatchFragment) customers.getChildFragmentManager().getFragments().get(1);
        click(row(secondTier, 0));
        click(customers.getView().findViewById(R.id.tv_next));
        // After tv_next, the existing confirmation shows the chosen dealer's name, and no new
        // confirmation is opened.
        assertEquals("东街二批商行", confirm.mTvName.getText().toString());

        click(confirm.getView().findViewById(R.id.btn_submit));
        SessionFlow.waitFor(() -> shadowOf(confirm.getActivity()).peekNextStartedActivity() != null);
        OrderTabFragment orders = (OrderTabFragment) DealerVisitFlow.open(next(confirm));
        BaseQuickAdapter list = SessionFlow.adapter(orders.getChildFragmentManager().getFragments().get(0));
        // The goods and total from confirmForTerminal stay the same, so the order is found under
        // E20001 with amount 96.0.
        java.util.function.Predicate<Object> placed = o -> "E20001".equals(((OrderListEntity) o).getWhichCode()) && ((OrderListEntity) o).getAmount() == 96.0;
        SessionFlow.waitFor(() -> list.getData().stream().anyMatch(placed));
        assertTrue(list.getData().stream().anyMatch(placed));
    }

    /**
     * Repeats the sheet steps of confirmForTerminal for any row. saleType and unit are view ids
     * inside the sheet, and count is the number of iv_add taps, so a count of 0 keeps the sheet's
     * starting quantity.
     */
    static void addGoods(GoodsFragment list, int row, int saleType, int unit, int count) throws Exception {
        click(row(list, row).findViewById(R.id.tv_select));
        Dialog sheet = ShadowDialog.getLatestDialog();
        click(sheet.findViewById(saleType));
        click(sheet.findViewById(unit));
        for (int i = 0; i < count; i++) {
            click(sheet.findViewById(R.id.iv_add));
        }
        SessionFlow.pump(500);
        click(sheet.findViewById(R.id.tv_next));
    }

    @Test
    public void bottlesCostTheCasePriceOverTheCaseSizeAndGiftsCountWithoutPrice() throws Exception {
        ReplaceOrderFragment home = (ReplaceOrderFragment) DealerVisitFlow.tile(DealerVisitFlow.home(), "ZSNZDDD");
        click(home.getView().findViewById(R.id.ll_create));
        SelectCustomerFragment customers = (SelectCustomerFragment) DealerVisitFlow.open(next(home));
        TerminalFragment terminals = (TerminalFragment) customers.getChildFragmentManager().getFragments().get(0);
        SessionFlow.waitFor(() -> SessionFlow.adapter(terminals).getData().size() == 2);
        // This test uses the first terminal, unlike confirmForTerminal, which uses the second.
        click(row(terminals, 0));
        click(customers.getView().findViewById(R.id.tv_next));
        SelectGoodsFragment goods = (SelectGoodsFragment) DealerVisitFlow.open(next(customers));
        GoodsFragment all = (GoodsFragment) goods.getChildFragmentManager().getFragments().get(0);
        SessionFlow.waitFor(() -> SessionFlow.adapter(all).getData().size() == 3);

        // Adds six bottles (rb_pot) of row 0 at sale type rb_zc, then one case of row 1 at sale
        // type rb_ky.
        addGoods(all, 0, R.id.rb_zc, R.id.rb_pot, 6);
        addGoods(all, 1, R.id.rb_ky, R.id.rb_box, 1);
        // The total of ￥24.00 comes from the six bottles alone, while the count of 7 includes the
        // one rb_ky case, so that case adds nothing to the price.
        assertEquals("￥24.00", ((TextView) goods.getView().findViewById(R.id.tv_price)).getText().toString());
        assertEquals("7", ((TextView) goods.getView().findViewById(R.id.tv_goods_select_num)).getText().toString());

        click(goods.getView().findViewById(R.id.btn));
        ConfirmOrderFragment confirm = (ConfirmOrderFragment) DealerVisitFlow.open(next(goods));
        // The confirmation shows the same 7 pieces and ￥24.00.
        assertEquals("共7件 合计:￥24.00", confirm.mTvNumPrice.getText().toString());
    }

    @Test
    public void bottlesKeepTheirPriceWhereTheDecimalMarkIsAComma() throws Exception {
        // Saves the default locale and sets GERMANY so decimals format with a comma. The finally
        // block restores it, so later tests in the same JVM format as before.
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            ReplaceOrderFragment home = (ReplaceOrderFragment) DealerVisitFlow.tile(DealerVisitFlow.home(), "ZSNZDDD");
            click(home.getView().findViewById(R.id.ll_create));
            SelectCustomerFragment customers = (SelectCustomerFragment) DealerVisitFlow.open(next(home));
            TerminalFragment terminals = (TerminalFragment) customers.getChildFragmentManager().getFragments().get(0);
            SessionFlow.waitFor(() -> SessionFlow.adapter(terminals).getData().size() == 2);
            click(row(terminals, 0));
            click(customers.getView().findViewById(R.id.tv_next));
            SelectGoodsFragment goods = (SelectGoodsFragment) DealerVisitFlow.open(next(customers));
            GoodsFragment all = (GoodsFragment) goods.getChildFragmentManager().getFragments().get(0);
            SessionFlow.waitFor(() -> SessionFlow.adapter(all).getData().size() == 3);

            addGoods(all, 0, R.id.rb_zc, R.id.rb_pot, 6);
            // The same six bottles as in the test above read ￥24,00 here: on the goods page and,
            // after iv_car, in the dialog it opens.
            assertEquals("￥24,00", ((TextView) goods.getView().findViewById(R.id.tv_price)).getText().toString());
            click(goods.getView().findViewById(R.id.iv_car));
            assertEquals("￥24,00", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_price)).getText().toString());
        } finally {
            java.util.Locale.setDefault(before);
        }
    }
}

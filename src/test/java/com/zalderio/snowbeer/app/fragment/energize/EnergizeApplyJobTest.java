/*
 * Exercises the people-energize item of a visit. From a visit's list, a new application opens
 * through a popup choice; the form's hints and its save validation are checked, and a visit that
 * already holds an energize record refuses a new one. The second test runs a real visit, records
 * one product in the price check, and expects that product to be the only one offered when adding
 * products to the application, with a quantity over the stock flagged on its row. menu, open and
 * popupPick come from EnergizeJobTest.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.clickText;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.menu;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.popupPick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitModulesJobTest;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.config.Global;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The people-energize item of a visit opens a new application, which checks its fields before saving. */
@RunWith(RobolectricTestRunner.class)
public class EnergizeApplyJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Opens EnergizeFragment for the terminal with SORT_POTION 1, which the apply intent must
     * carry on unchanged (checked after the popup pick).
     */
    private static FragmentParentActivity visitItem(TerminalEntity terminal) throws Exception {
        return open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, EnergizeFragment.class)
                .putExtra("KEY_TERMINAL", terminal).putExtra("SORT_POTION", 1));
    }

    @Test
    public void newApplicationFromAVisitChecksItsFields() throws Exception {
        TerminalEntity terminal = MyTerminalJobTest.loggedInWithTerminals().get(0);
        // An incomplete visit for the logged-in user and this terminal, with energize unset, so
        // adding an application is allowed.
        CompletedVisitEntity visit = new CompletedVisitEntity();
        visit.setAppuser(Global.getAppuser());
        visit.setTerminalId(terminal.getPartner());
        visit.setIsCompleted(0);
        CompletedVisitHelper.getInstance().save(visit);

        FragmentParentActivity list = visitItem(terminal);
        clickText(list.getWindow().getDecorView(), list.getString(R.string.add_energize));
        SessionFlow.pump(300);
        // The first popup entry starts the apply screen, which is read back as the next started
        // activity.
        popupPick(0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(EnergizeApplyFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        assertEquals(1, next.getIntExtra("SORT_POTION", 0));
        FragmentParentActivity apply = open(next);
        // A caption's field says what to do, not the caption again (赋能类型 is filled only when editing).
        for (int id : new int[]{R.id.tv_energize_type, R.id.et_desc, R.id.et_money, R.id.ed_input_monery, R.id.et_remark}) {
            TextView field = apply.findViewById(id);
            assertNotEquals(((TextView) ((ViewGroup) field.getParent()).getChildAt(0)).getText().toString(), field.getHint().toString());
        }
        // Saving the empty form stops at the dealer check, the first rule it reports.
        menu(apply, 0);
        assertEquals("请选择经销商", SessionFlow.lastToast());

        // Once the visit's energize is set (an empty JSON object is enough), adding is refused
        // with a toast and no screen starts.
        visit.setEnergize("{}");
        CompletedVisitHelper.getInstance().update(visit);
        FragmentParentActivity again = visitItem(terminal);
        clickText(again.getWindow().getDecorView(), again.getString(R.string.add_energize));
        assertEquals(again.getString(R.string.no_add_energize), SessionFlow.lastToast());
        assertNull(shadowOf(again).getNextStartedActivity());
        // Deletes the visit record so that it does not carry over into later tests that use the
        // same database.
        CompletedVisitHelper.getInstance().delete(visit);
    }

    /** 终端赋能's 添加产品 lists the product the visit's price check recorded. */
    @Test
    public void terminalEnergizeOffersThePriceCheckedProducts() throws Exception {
        // Downloads base data, checks in at T0001, then opens the price check module of that
        // visit.
        VisitFlow.downloaded();
        FragmentParentActivity visit = VisitFlow.checkIn("T0001").get();
        FragmentParentActivity price = VisitFlow.module(visit, "价格库存检查");
        ((Fragment) ((java.util.List<?>) SessionFlow.field(VisitFlow.fragment(price), "mFragments")).get(0)).getView().findViewById(R.id.tv_add).performClick();
        VisitModulesJobTest.pick(shadowOf(price).getNextStartedActivity(), 0);
        VisitFlow.menu(price);
        SessionFlow.waitFor(price::isFinishing);
        FragmentParentActivity list = VisitFlow.module(visit, "人员赋能");
        clickText(list.getWindow().getDecorView(), list.getString(R.string.add_energize));
        SessionFlow.pump(300);
        popupPick(0);
        FragmentParentActivity apply = open(shadowOf(list).getNextStartedActivity());
        apply.findViewById(R.id.tv_addproduct).performClick();
        SessionFlow.pump(100);
        // The first option of the add-product dialog leads to the product picker.
        SessionFlow.tap((com.chad.library.adapter.base.BaseQuickAdapter) ((android.support.v7.widget.RecyclerView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter(), 0);
        FragmentParentActivity picker = open(shadowOf(apply).getNextStartedActivity());
        com.chad.library.adapter.base.BaseQuickAdapter rows = SessionFlow.adapter(picker.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> !rows.getData().isEmpty());
        // The picker offers exactly the one product the price check recorded.
        assertEquals(1, rows.getData().size());
        assertEquals("纯生500ml", ((com.zalderio.snowbeer.app.entity.bean.EnergizeAddproductBean.EtProductBean) rows.getData().get(0)).getProduct_text());

        // Cases above the stock (or above 10) are cut back, and the stock limit shows under the row.
        android.support.v7.widget.RecyclerView pickerRows = picker.findViewById(R.id.list);
        // The row index skips header layouts, so the clicked check box belongs to the first data
        // row.
        com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow.row(pickerRows, rows.getHeaderLayoutCount()).findViewById(R.id.cb).performClick();
        clickText(picker.getWindow().getDecorView(), "添加已选 (1)");
        SessionFlow.pump(100);
        ViewGroup row = (ViewGroup) ((ViewGroup) apply.findViewById(R.id.ll_addproduct)).getChildAt(0);
        ((android.widget.EditText) row.findViewById(R.id.et_num)).setText("99");
        TextView error = row.findViewById(R.id.tv_error);
        assertEquals(android.view.View.VISIBLE, error.getVisibility());
        assertEquals(true, error.getText().toString().startsWith("*不得超过库存"));
    }
}

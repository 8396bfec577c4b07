/*
 * Drives the high-point screens of a terminal through the real UI under Robolectric, against a
 * backend started before each test and stopped after it. Most tests go through edit(): it opens
 * the my-terminals tile after a download, finds the partner's row, and takes the special-plan
 * button's high-point choice. It then reads the wanted tab fragment from the next screen and
 * switches it to edit mode. The static terminals field carries the my-terminals page from edit()
 * or downloaded() to open(), so one of them must run before open(). The tests check the screen,
 * the local TerminalHelper record, and in one case the backend's stored request.
 */
package com.zalderio.snowbeer.app.fragment.sales.specialitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.britevel.cre.frame.http.ResponseJson;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.downupload.DownLoadFragment;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Server;

/** My terminals → row's special-plan button → high point: reached items (IF8226), plan (IF8225), property change. */
@RunWith(RobolectricTestRunner.class)
public class TerminalHighJobTest {

    /**
     * Start and stop run around every test rather than once per class, so each test runs against a
     * newly started backend.
     */
    @Before
    public void start() throws Exception {
        SessionFlow.startBackend();
    }

    @After
    public void stop() {
        Server.stop();
    }

    /**
     * Pumps so the pending dialog is shown, clicks the confirm text in the latest dialog, and
     * asserts the text was found. A dialog must already be pending. The second pump lets the
     * click's effects run before the caller continues.
     */
    static void confirm(Fragment page) throws Exception {
        SessionFlow.pump(100);
        assertTrue(SessionFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.getString(R.string.text_confirm)));
        SessionFlow.pump(100);
    }

    /** Opens the drop-down of the page's input holder and takes its first entry. */
    static void pickFirst(Object page, String holder) throws Exception {
        pick(page, holder, 0);
    }

    /**
     * The holder is a field of the page, reached by name, whose "mEdit" EditText opens a list
     * dialog on click. The entry indexes that dialog's adapter data from 0. No pump follows the
     * tap, so callers pump or wait afterwards.
     */
    static void pick(Object page, String holder, int entry) throws Exception {
        ((EditText) SessionFlow.field(SessionFlow.field(page, holder), "mEdit")).performClick();
        SessionFlow.pump(100);
        SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter(), entry);
    }

    /**
     * The toolbar belongs to the parent fragment, not the tab, so the page must be hosted in a
     * parent that has an "mToolbar" field. Menu item id 0 is fired.
     */
    static void submit(Fragment page) throws Exception {
        ((Toolbar) SessionFlow.field(page.getParentFragment(), "mToolbar")).getMenu().performIdentifierAction(0, 0);
    }

    /** After the download, T0001 is a high-point terminal with a plan; opens its high-point screen from my terminals and the given tab in edit mode. */
    private static Fragment edit(String tab) throws Exception {
        return edit("T0001", tab);
    }

    /**
     * Set by edit() and downloaded(); open() reads its adapter and passes it to TileJobFlow.next,
     * so open() uses whichever page was set last.
     */
    private static Fragment terminals;

    private static Fragment edit(String partner, String tab) throws Exception {
        // SessionFlow::download runs as the step in the home screen, so the fixture data is in the
        // local store before the tile opens.
        terminals = TileJobFlow.fromTile("ZSNWDZD", SessionFlow::download);
        Fragment page = open(partner, tab);
        // ll_change asks for edit mode, and confirm() accepts the prompt that follows.
        page.getView().findViewById(R.id.ll_change).performClick();
        confirm(page);
        return page;
    }

    /** From my terminals, opens the partner's high-point screen (its row's special-plan button → 制高点) at the given tab. */
    private static Fragment open(String partner, String tab) throws Exception {
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(terminals, "mAdapter");
        // The downloaded fixture holds three terminals; the row search below only starts once all
        // of them are in the adapter.
        SessionFlow.waitFor(() -> rows.getData().size() == 3);
        int row = 0;
        // The loop has no bound, so the partner must be one of the rows; otherwise get() runs past
        // the end of the list.
        while (!partner.equals(((TerminalEntity) rows.getData().get(row)).getPartner())) {
            row++;
        }
        SessionFlow.tapChild(rows, row, R.id.btn_zxjh);
        BaseQuickAdapter choices = (BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter();
        // The choice is found by its text, so it is independent of where the high-point entry sits
        // in the list.
        SessionFlow.tap(choices, choices.getData().indexOf(terminals.getString(R.string.zgd)));
        BaseQuickAdapter add = (BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter();
        // The adapters are compared by reference. A different adapter means the tap opened a
        // second list, which only happens for a terminal with no high point yet; entry 0 accepts
        // adding one.
        if (add != choices) { // no high point yet: 是否新增
            SessionFlow.tap(add, 0);
        }
        // The tab fragment is read by field name from the screen opened by the last taps.
        return (Fragment) SessionFlow.field(TileJobFlow.next(terminals), tab);
    }

    /** The partner's plan tab after the next day's 下载, which writes the backend's terminal record over the local one. */
    private static Fragment downloaded(String partner) throws Exception {
        // Unlike edit(), this presses the download button itself. It waits until the local
        // record's zzplanproperties is filled, which shows the backend record has been written
        // over the local one.
        terminals = TileJobFlow.fromTile("ZSNWDZD", home -> {
            ((View) SessionFlow.field(DownloadJobTest.find(home.getSupportFragmentManager(), DownLoadFragment.class), "download")).performClick();
            SessionFlow.waitFor(() -> TerminalHelper.getInstance().queryTerminal(partner).getZzplanproperties() != null);
        });
        Fragment plan = open(partner, "tabHighPointPlanFragment");
        // Moves the first ViewPager found in the window to page 1 without animation; the pump lets
        // the page change settle before the caller reads fields.
        com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.byType(plan.getActivity().getWindow().getDecorView(),
                android.support.v4.view.ViewPager.class).setCurrentItem(1, false);
        SessionFlow.pump(100);
        return plan;
    }

    @Test
    public void reachedItemsAreSubmittedAndSaved() throws Exception {
        TerminalHighPointReachedFragment reached = (TerminalHighPointReachedFragment) edit("tabHighPointReachedFragment");
        assertTrue(reached.isReachedEditing());
        // First entries are picked in all three holders; the stored codes checked below are "01"
        // and "1".
        pickFirst(reached, "realStreetAndStoreHolder");
        pickFirst(reached, "themeThousandStreetHolder");
        pickFirst(reached, "themeTenThousandStoreHolder");
        submit(reached);
        // Edit mode ends only once the save completes, so waiting on it orders the toast and
        // database checks after the save.
        SessionFlow.waitFor(() -> !reached.isReachedEditing());
        assertEquals(reached.getString(R.string.save_success), SessionFlow.lastToast());
        // The record is read back from the local store to prove the save reached the database, not
        // just the screen.
        TerminalEntity saved = TerminalHelper.getInstance().queryTerminal("T0001");
        assertEquals("01", saved.getZzactimageshop());
        assertEquals("1", saved.getZzqjttheme());
    }

    @Test
    public void reachedItemsNeedTheStreetAndStoreValue() throws Exception {
        TerminalHighPointReachedFragment reached = (TerminalHighPointReachedFragment) edit("tabHighPointReachedFragment");
        // Nothing is picked, so validation stops at the street-and-store value; the toast is the
        // "please choose" text followed by that field's label.
        submit(reached);
        SessionFlow.waitFor(() -> SessionFlow.lastToast() != null);
        assertEquals(reached.getString(R.string.please_choose_text) + reached.getString(R.string.sjxxddc), SessionFlow.lastToast());
    }

    @Test
    public void planCooperationStatusIsChangedAndSubmitted() throws Exception {
        TerminalHighPointPlanFragment plan = (TerminalHighPointPlanFragment) edit("tabHighPointPlanFragment");
        assertTrue(plan.isPlanEditing());
        pickFirst(plan, "planCooperationStatusHolder");
        pickFirst(plan, "streetAndStorePlanHolder");
        // Entry 1 for the street theme and entry 0 for the store theme; their texts are checked
        // below.
        pick(plan, "themePlanStreetHolder", 1);
        pick(plan, "themePlanStoreHolder", 0);
        submit(plan);
        // Submitting the plan asks for confirmation first; without confirm() the save never
        // starts.
        confirm(plan);
        SessionFlow.waitFor(() -> !plan.isPlanEditing());
        assertEquals(plan.getString(R.string.save_success), SessionFlow.lastToast());
        assertEquals("01", TerminalHelper.getInstance().queryTerminal("T0001").getZzplancoopsta());
        Fragment again = open("T0001", "tabHighPointPlanFragment");
        com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.byType(again.getActivity().getWindow().getDecorView(),
                android.support.v4.view.ViewPager.class).setCurrentItem(1, false);
        SessionFlow.pump(100);
        // The array is built before the loop, so downloaded() runs, and replaces terminals, before
        // any page is checked. Each page is checked after the download: the edited page, a fresh
        // reopen, and the reopen after the backend record was written locally.
        for (Fragment page : new Fragment[]{plan, again, downloaded("T0001")}) {
            assertEquals("千街", input(page, "streetAndStorePlanHolder").getText().toString());
            assertEquals("夜市", input(page, "themePlanStreetHolder").getText().toString());
            assertEquals("啤酒节", input(page, "themePlanStoreHolder").getText().toString());
            // The product plan it had (locked, not posted again) stays; 202406 is before this year.
            assertEquals("纯生", input(page, "productCoverHolder").getText().toString());
            // The label is matched through row(), so the value is read from whichever child row
            // carries that label.
            assertEquals("\u53bb\u5e74\u5b58\u91cf", row(page, R.string.jhsxss));
            assertEquals("业务员制定", row(page, R.string.high_jhly));
        }

        // 城南超市 has no high-point plan: 变更制高点 opens the pop-up, whose picked field keeps its caption.
        Fragment none = open("T0002", "tabHighPointPlanFragment");
        none.getView().findViewById(R.id.tv_change_zgd).performClick();
        SessionFlow.pump(100);
        // The change button shows a PopupWindow, not a dialog, so it is read from the
        // application's shadow.
        TextView status = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_jhhzzt);
        status.performClick();
        SessionFlow.pump(100);
        SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter(), 0);
        SessionFlow.pump(100);
        // EnergizeJobTest.text joins the row's texts. The expected value is the caption, a space,
        // the picked value and a space, so the caption must stay next to the picked value.
        assertEquals("计划合作状态 " + status.getText() + " ", EnergizeJobTest.text((View) status.getParent()));
        // 产品覆盖计划: a picked product bears a mark an unpicked one lacks; once picked, the field is empty and hints 请选择 for more.
        TextView products = ((View) status.getParent().getParent()).findViewById(R.id.tv_cpfgjh);
        products.performClick();
        SessionFlow.pump(100);
        View cover = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) SessionFlow.byText(cover, "勇闯").getParent()).performClick();
        SessionFlow.pump(100);
        View mark = ((View) SessionFlow.byText(cover, "勇闯").getParent()).findViewById(R.id.iv_choose);
        // Being shown is not enough here; the mark must also be laid out with a width and have a
        // background drawable.
        assertTrue(mark.isShown() && mark.getWidth() > 0 && mark.getBackground() != null);
        // An unpicked mark is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, ((View) SessionFlow.byText(cover, "清爽").getParent()).findViewById(R.id.iv_choose).getVisibility());
        assertTrue(cover.findViewById(R.id.btn_finish).performClick());
        SessionFlow.pump(100);
        assertEquals("", products.getText().toString());
        assertEquals("请选择", String.valueOf(products.getHint()));
    }

    /** A saved plan, edited again and left without saving, still shows what was saved. */
    @Test
    public void leavingALaterPlanEditKeepsTheSavedPlan() throws Exception {
        TerminalHighPointPlanFragment plan = (TerminalHighPointPlanFragment) edit("tabHighPointPlanFragment");
        pickFirst(plan, "planCooperationStatusHolder");
        submit(plan);
        confirm(plan);
        SessionFlow.waitFor(() -> !plan.isPlanEditing());
        String status = input(plan, "planCooperationStatusHolder").getText().toString();
        assertTrue(status.length() > 0);

        // A second edit after a save; leaving it through back and the exit prompt must restore the
        // saved status, not keep the edit.
        plan.getView().findViewById(R.id.ll_change).performClick();
        confirm(plan);
        // true means the fragment handled back itself by asking to exit, rather than letting the
        // screen close.
        assertTrue(plan.onBackPressed());
        SessionFlow.pump(100);
        assertTrue(SessionFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), plan.getString(R.string.text_exit)));
        SessionFlow.pump(100);
        assertTrue(!plan.isPlanEditing());
        assertEquals(status, input(plan, "planCooperationStatusHolder").getText().toString());
    }

    /** The text of the plan row under this label. */
    private static String row(Fragment page, int label) {
        // Only the direct children of mLinearlayout are scanned. contentEquals compares against
        // the label's CharSequence, and null comes back when no row carries the label.
        ViewGroup rows = page.getView().findViewById(R.id.mLinearlayout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            android.widget.TextView name = rows.getChildAt(i).findViewById(R.id.layout_input_tvLabel);
            if (name != null && page.getString(label).contentEquals(name.getText())) {
                return ((EditText) rows.getChildAt(i).findViewById(R.id.layout_input_edtContent)).getText().toString();
            }
        }
        return null;
    }

    /** T0003, a high-point terminal without a product plan: the plan is saved with products picked from the base data's list. */
    @Test
    public void planWithoutAProductPlanIsSavedWithThePickedProducts() throws Exception {
        // T0003 has no product plan, so the product field starts empty and can be picked.
        TerminalHighPointPlanFragment plan = (TerminalHighPointPlanFragment) edit("T0003", "tabHighPointPlanFragment");
        com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.byType(plan.getActivity().getWindow().getDecorView(),
                android.support.v4.view.ViewPager.class).setCurrentItem(1, false);
        pickFirst(plan, "planCooperationStatusHolder");
        // The month field opens a date dialog; bt_ok takes its default value.
        input(plan, "cooperationReachedMonthHolder").performClick();
        SessionFlow.pump(100);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick());
        input(plan, "productCoverHolder").performClick();
        SessionFlow.pump(100);
        View cover = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) SessionFlow.byText(cover, "勇闯").getParent()).performClick();
        ((View) SessionFlow.byText(cover, "清爽").getParent()).performClick();
        SessionFlow.pump(100);
        assertTrue(cover.findViewById(R.id.btn_finish).performClick());
        submit(plan);
        confirm(plan);
        SessionFlow.waitFor(() -> !plan.isPlanEditing());
        assertEquals(plan.getString(R.string.save_success), SessionFlow.lastToast());
        assertEquals("勇闯、清爽", input(plan, "productCoverHolder").getText().toString());
        // Saved by its salesman, the new plan reads 业务员制定, also when opened again.
        Fragment again = open("T0003", "tabHighPointPlanFragment");
        // As above, downloaded() runs while the array is built, so all three pages are checked
        // after the download.
        for (Fragment page : new Fragment[]{plan, again, downloaded("T0003")}) {
            assertEquals("业务员制定", row(page, R.string.high_jhly));
            assertEquals("勇闯、清爽", row(page, R.string.cpfgjh));
        }
    }

    @Test
    public void propertyChangeOpensAfterThePendingChangeQuery() throws Exception {
        TerminalHighPointPropertyFragment property = (TerminalHighPointPropertyFragment) edit("tabHighPointPropertyFragment");
        // Edit mode on this tab is entered asynchronously, so the test waits for it before
        // asserting.
        SessionFlow.waitFor(property::isPropertyEditing);
        assertTrue(property.isPropertyEditing());
    }

    /**
     * Searches depth first. A group's children are searched before the group itself is tested, and
     * the first EditText found wins. It returns null when the tree has none.
     */
    private static EditText firstEdit(View v) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = firstEdit(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return v instanceof EditText ? (EditText) v : null;
    }

    /**
     * Follows the same reflective path as pick(): the named holder field, then its "mEdit"
     * EditText.
     */
    private static EditText input(Object page, String holder) {
        return (EditText) SessionFlow.field(SessionFlow.field(page, holder), "mEdit");
    }

    @Test
    public void propertyChangeNeedsTheRequiredFieldsAndARemark() throws Throwable {
        TerminalHighPointPropertyFragment property = (TerminalHighPointPropertyFragment) edit("tabHighPointPropertyFragment");
        SessionFlow.waitFor(property::isPropertyEditing);
        pickFirst(property, "zdytHolder");
        // The field opens a picker whose bt_ok is looked up in the activity window and takes the
        // default selection; the text below is that default.
        input(property, "zdfjHolder").performClick();
        SessionFlow.pump(100);
        assertTrue(property.getActivity().getWindow().getDecorView().findViewById(R.id.bt_ok).performClick());
        assertEquals("餐饮-中餐-大型", input(property, "zdfjHolder").getText().toString());
        TerminalEntity seeded = TerminalHelper.getInstance().queryTerminal("T0001");
        // The value is written straight into the local record before submit, so the backend check
        // at the end shows that a stored value the screen never picked is still sent.
        seeded.setZzmaincompbrand("01"); // a stored competitor brand, left unpicked on this screen
        TerminalHelper.getInstance().saveEntitySync(Collections.singletonList(seeded));
        submit(property);
        SessionFlow.pump(100);
        // Submit opens a remark dialog. OK with an empty remark must be refused with a toast
        // before the filled remark is accepted.
        View remarkDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(SessionFlow.clickText(remarkDialog, property.getString(android.R.string.ok)));
        SessionFlow.waitFor(() -> "提交备注内容不能为空".equals(SessionFlow.lastToast()));
        assertEquals("提交备注内容不能为空", SessionFlow.lastToast());
        firstEdit(remarkDialog).setText("升级为制高点");
        assertTrue(SessionFlow.clickText(remarkDialog, property.getString(android.R.string.ok)));
        SessionFlow.waitFor(() -> property.getString(R.string.text_submit_success).equals(SessionFlow.lastToast()));
        assertEquals(property.getString(R.string.text_submit_success), SessionFlow.lastToast());

        // The backend is queried directly with a blocking OkGo call for appuser S001, outside the
        // app's screens.
        okhttp3.Response response = OkGo.post(CrmNetworkUtils.getUrl()).upJson(new CRMRequestHttpData().setData("terminalMessageService.getTerminalMessage")
                .setPara(new ResponseJson<Map<String, String>>().setData(Collections.singletonMap("appuser", "S001"))).toJson()).execute();
        JsonCallback<ResponseJson<List<Map<String, Object>>>> decode = new JsonCallback<ResponseJson<List<Map<String, Object>>>>() {
        };
        // The anonymous JsonCallback is given the full generic type through a TypeToken, so
        // convertResponse decodes data as a list of maps.
        decode.setType(new TypeToken<ResponseJson<List<Map<String, Object>>>>() {
        }.getType());
        List<Map<String, Object>> stored = decode.convertResponse(response).data;
        // Exactly one stored application for S001, whose cs_terapplication map carries the seeded
        // competitor brand "01".
        assertEquals(1, stored.size());
        assertEquals("S001", stored.get(0).get("appuser"));
        assertEquals("01", ((Map<?, ?>) stored.get(0).get("cs_terapplication")).get("zzmaincompbrand"));
    }
}

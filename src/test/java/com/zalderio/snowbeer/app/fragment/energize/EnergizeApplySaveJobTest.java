/*
 * Follows one energize (policy) application through Robolectric screens and a stubbed backend: it
 * is filled in during a store visit, uploaded on leaving, approved by the manager, evaluated from
 * the visit's list and executed in the supervisor's check. A second test edits an existing record,
 * voids another and rejects the edit, then reads each one's newest circulation step. The @Before
 * seeding adds record G0003 to the data the backend serves. The later counts and numbering depend
 * on that record. Every screen is opened from the Intent the previous step started, so the steps
 * must run in the order written. The helpers walk view trees, tap dialog and list rows, and read a
 * row's address and state.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.clickText;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.field;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.menu;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.open;
import static com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.popupPick;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.bean.EnergizeListBean;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionJobTest;
import com.zalderio.snowbeer.app.model.BaseModel;
import com.zalderio.snowbeer.app.offline.VisitItemDataBean;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.io.FileReader;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** A policy application filled in during a visit (dealer, policy, product, gift, photo) is kept with the visit for upload, approved by the manager, evaluated in the next visit and executed in the supervisor's check; a rejected one is edited online and listed again. */
@RunWith(RobolectricTestRunner.class)
public class EnergizeApplySaveJobTest {

    /**
     * Each pair passed to startBackend is a call name and a JSON body for it. Here they are a list
     * entry G0003 with status 06 and its detail, which has one activity product, one put product
     * and one photo. The edit test opens this record. The visit test expects the new application's
     * number to follow FN0003.
     */
    @Before
    public void start() throws Exception {
        SessionFlow.startBackend(new String[]{"energize", "{\"guid\": \"G0003\", \"zfnid\": \"FN0003\", \"zzdbh\": \"T0001\", \"zzdmc\": \"街角便利店\", \"zzadddetail\": \"解放路1号\", "
                + "\"zzfntype\": \"02\", \"zztypetext\": \"品鉴活动\", \"zstatus\": \"06\", \"zactstr\": \"2026-12-20\", \"zactend\": \"2026-12-27\", \"ztotalin\": \"144.00\", "
                + "\"zactdesc\": \"周末品鉴\", \"applicant\": \"S001\", \"appdate\": \"2026-12-10\", \"apptime\": \"10:00:00\"}"},
                new String[]{"energizeDetails", "{\"im_guid\": \"G0003\", \"es_head\": {\"guid\": \"G0003\", \"zfnid\": \"FN0003\", \"zzdbh\": \"T0001\", "
                + "\"zzfntype\": \"02\", \"zzfntype_t\": \"政策赋能\", \"zztype\": \"A01\", \"zztype_t\": \"品鉴活动\", \"zzacway\": \"W01\", \"zzacway_t\": \"免费品鉴\", "
                + "\"zstatus\": \"06\", \"zactstr\": \"2026-12-20\", \"zactend\": \"2026-12-27\", \"zactdesc\": \"周末品鉴\", \"distributor\": \"D10001\", "
                + "\"distributor_t\": \"北方酒水经销部\", \"zdistri\": \"南街分销点\", \"zzperson\": \"王店长\", \"zztelphone\": \"13800000001\", \"ztotalprod\": \"0\", "
                + "\"applicant\": \"S001\", \"appdate\": \"2026-12-10\", \"apptime\": \"10:00:00\"}, "
                + "\"et_product_acti\": [{\"product_id\": \"P002\", \"product_text\": \"勇闯330ml\", \"zissnow\": \"X\", \"zquantity\": \"2\", \"zprice\": \"48.00\", \"zamount\": \"48.00\"}], "
                + "\"et_product_put\": [{\"product_id\": \"P001\", \"product_text\": \"纯生500ml\", \"zissnow\": \"X\", \"zquantity\": \"1\", \"zprice\": \"96.00\", \"zamount\": \"96.00\"}], "
                + "\"et_photos\": [{\"photoid\": \"Z0073/T0001/G0003\"}], \"et_circulation\": []}"});
    }

    @After
    public void stop() {
        Server.stop();
    }

    /**
     * Needs the newest dialog to hold a RecyclerView with id dialog_recycle backed by a
     * BaseQuickAdapter; otherwise the lookup or the cast fails.
     */
    private static void dialogPick(int position) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.dialog_recycle);
        tap((BaseQuickAdapter) rows.getAdapter(), position);
    }

    /**
     * Adds one product through the chooser. The button opens a dialog and its first entry starts a
     * list screen. Once that list has loaded its two rows, the first data row is ticked and
     * confirmed with tvChooseBase. The click time is reset first so the app's fast-click check
     * does not drop the button tap.
     */
    private static FragmentParentActivity products(FragmentParentActivity apply, int button) throws Exception {
        TimeUtil.setLastClickTime(0);
        apply.findViewById(button).performClick();
        SessionFlow.pump(100);
        dialogPick(0);
        FragmentParentActivity list = open(shadowOf(apply).getNextStartedActivity());
        BaseQuickAdapter a = (BaseQuickAdapter) field(list.getSupportFragmentManager().getFragments().get(0), "mAdapter");
        // The list loads asynchronously, so the row is ticked only after both stub products are in
        // the adapter.
        SessionFlow.waitFor(() -> a.getData().size() == 2);
        RecyclerView rows = (RecyclerView) field(list.getSupportFragmentManager().getFragments().get(0), "mRecyclerView");
        // getHeaderLayoutCount() is the adapter position of the first data row, because header
        // views take the positions before it.
        DealerVisitFlow.row(rows, a.getHeaderLayoutCount()).findViewById(R.id.cb).performClick();
        ((View) field(list.getSupportFragmentManager().getFragments().get(0), "tvChooseBase")).performClick();
        SessionFlow.pump(200);
        return list;
    }

    /**
     * Depth-first search in child order that returns the first RecyclerView at or below v, or null
     * if there is none. It is used to reach the photo grid inside ll_photo.
     */
    private static RecyclerView photoList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = photoList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    @Test
    public void policyApplicationFromAVisitIsUploadedOnLeavingAndListedWithItsTerminal() throws Exception {
        VisitFlow.downloaded();
        // Dealers are read from the stub's distributors.json and saved to the local database, so
        // the dealer chooser has rows; the assertion below expects its first row to be D10001.
        List<DistributorsEntity> dealers = new Gson().fromJson(new FileReader("stubs/backend/data/distributors.json"),
                new TypeToken<List<DistributorsEntity>>() {
                }.getType());
        DistributorsHelper.getInstance().saveEntitySync(dealers);
        // Checking in at T0001 opens the visit whose 人员赋能 module is used both here and later in
        // the evaluation step.
        ActivityController<FragmentParentActivity> visit = VisitFlow.checkIn("T0001");
        FragmentParentActivity list = VisitFlow.module(visit.get(), "人员赋能");
        clickText(list.getWindow().getDecorView(), list.getString(R.string.add_energize));
        SessionFlow.pump(300);
        // Adding shows a pop-up; its second entry (position 1) starts the application form.
        popupPick(1);
        FragmentParentActivity apply = open(shadowOf(list).getNextStartedActivity());
        // The form fragment is kept so the test can read its private time picker and feed it the
        // camera result.
        Object form = apply.getSupportFragmentManager().getFragments().get(0);

        // The click time is reset so the app's fast-click check does not drop this tap.
        TimeUtil.setLastClickTime(0);
        apply.findViewById(R.id.ll_choose_jxs).performClick();
        SessionFlow.pump(100);
        // The dealer chooser is a dialog whose list has id recycle_view; picking row 0 fills
        // tv_jxs_num with that dealer's number.
        RecyclerView dealerRows = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        DealerVisitFlow.row(dealerRows, 0).performClick();
        assertEquals("D10001", ((TextView) apply.findViewById(R.id.tv_jxs_num)).getText().toString());
        ((TextView) apply.findViewById(R.id.tv_fxs_man)).setText("南街分销点");

        // Row 0 of the contact dialog is selected and then confirmed with btn_finish.
        apply.findViewById(R.id.ll_zdlxr).performClick();
        SessionFlow.pump(100);
        Dialog contacts = ShadowDialog.getLatestDialog();
        DealerVisitFlow.row((RecyclerView) contacts.findViewById(R.id.recycle_view), 0).performClick();
        contacts.findViewById(R.id.btn_finish).performClick();
        SessionFlow.pump(100);

        // Row 1 of the policy chooser is picked; the detail checked later reads ZC0002 for it.
        apply.findViewById(R.id.ll_zcxx).performClick();
        SessionFlow.pump(300);
        DealerVisitFlow.row((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view), 1).performClick();

        // Activity type and activity way each take the first entry of their dialog.
        apply.findViewById(R.id.ll_activity_type).performClick();
        SessionFlow.pump(300);
        dialogPick(0);
        apply.findViewById(R.id.ll_activity_fs).performClick();
        SessionFlow.pump(300);
        dialogPick(0);
        assertEquals("免费品鉴", ((TextView) apply.findViewById(R.id.tv_activity_fs)).getText().toString());

        // The first call adds a product and the second a gift; the child counts below check that
        // each added exactly one row.
        products(apply, R.id.tv_addproduct);
        products(apply, R.id.tv_addsw);
        ViewGroup productRows = apply.findViewById(R.id.ll_addproduct);
        ViewGroup gifts = apply.findViewById(R.id.ll_addsw);
        assertEquals(1, productRows.getChildCount());
        assertEquals(1, gifts.getChildCount());
        ((EditText) productRows.getChildAt(0).findViewById(R.id.et_num)).setText("2");
        ((EditText) gifts.getChildAt(0).findViewById(R.id.et_num)).setText("1");
        // The quantity field's caption is the first child of the field's parent layout.
        assertEquals("数量", ((TextView) ((ViewGroup) productRows.getChildAt(0).findViewById(R.id.et_num).getParent()).getChildAt(0)).getText().toString());
        wordsOnEachLine(productRows.getChildAt(0));

        // An end over 90 days after the start is refused, and the refused range is not saved.
        apply.findViewById(R.id.ll_activity_time).performClick();
        SessionFlow.pump(100);
        // pvCustomTime is the form's private picker, read by reflection. It is the same picker the
        // second attempt below reads.
        TimePickerView tooLong = (TimePickerView) field(form, "pvCustomTime");
        // Confirming once accepts the start; ll_time2 then switches the picker to the end date.
        tooLong.findViewById(R.id.tv_sure).performClick();
        tooLong.findViewById(R.id.ll_time2).performClick();
        // Raising the first wheel (the year) by one puts the end about 365 days after the start,
        // well past the limit.
        com.contrarywind.view.WheelView year = firstWheel(apply.getWindow().getDecorView());
        shadowOf((android.widget.NumberPicker) year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + 1);
        tooLong.findViewById(R.id.tv_sure).performClick();
        SessionFlow.pump(100);
        assertEquals(apply.getString(R.string.unable_more_three_month), SessionFlow.lastToast());
        // The test switches back to the start date and cancels, so saving with menu item 0 stops
        // at the missing-time check.
        tooLong.findViewById(R.id.ll_time1).performClick();
        tooLong.findViewById(R.id.tv_cancle).performClick();
        menu(apply, 0);
        assertEquals("请选择活动执行时间", SessionFlow.lastToast());

        // Second attempt: the default start and end are confirmed unchanged, which stays inside
        // the limit.
        apply.findViewById(R.id.ll_activity_time).performClick();
        SessionFlow.pump(100);
        TimePickerView picker = (TimePickerView) field(form, "pvCustomTime");
        picker.findViewById(R.id.tv_sure).performClick();
        picker.findViewById(R.id.ll_time2).performClick();
        picker.findViewById(R.id.tv_sure).performClick();
        SessionFlow.pump(100);

        // With a valid time set, saving now stops at the photo check.
        menu(apply, 0);
        assertEquals("未拍照", SessionFlow.lastToast());

        RecyclerView photos = photoList(apply.findViewById(R.id.ll_photo));
        // The last item of the photo grid is taken as the add-photo cell. Tapping its icon and
        // then passing a camera shot to onActivityResult with request code 2335 stands for taking
        // the picture.
        DealerVisitFlow.row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.icon).performClick();
        SessionFlow.pump(200);
        ((android.support.v4.app.Fragment) form).onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(300);

        // The third save should succeed and finish the form. If it does not, the assertion message
        // shows the toast explaining why.
        menu(apply, 0);
        SessionFlow.waitFor(apply::isFinishing);
        assertTrue(SessionFlow.lastToast(), apply.isFinishing());

        // Leaving the store uploads it; 赋能查询 lists it under its terminal, and its detail shows what was applied.
        VisitFlow.menu(visit.get());
        FragmentParentActivity departure = open(shadowOf(visit.get()).getNextStartedActivityForResult().intent);
        VisitFlow.fragment(departure).onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(300);
        VisitFlow.menu(departure);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        SessionFlow.waitFor(departure::isFinishing);
        // The sales user's energize query (tile ZSNFNCX) is opened.
        FragmentParentActivity screen = open(SessionFlow.tapTile(SessionFlow.home("S001", "Sales#2024"), "ZSNFNCX"));
        BaseQuickAdapter a = SessionFlow.adapter(screen.getSupportFragmentManager().getFragments().get(0));
        // The rejected-edit test sees three rows in the same query (the seeded ones with G0003),
        // so four rows means one more. The new record is the last one, at header count + 3.
        SessionFlow.waitFor(() -> a.getData().size() == 4);
        View row = DealerVisitFlow.row(screen.findViewById(R.id.list), a.getHeaderLayoutCount() + 3);
        assertEquals("街角便利店 长安街1号", ((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_adress)).getText());
        EnergizeJobTest.tapRow(screen.findViewById(R.id.list), a.getHeaderLayoutCount() + 3);
        FragmentParentActivity tabs = open(shadowOf(screen).getNextStartedActivity());
        // The detail tabs fill in after loading, so the test waits for tv_activity_fs before
        // reading them.
        SessionFlow.waitFor(() -> tabs.findViewById(R.id.tv_activity_fs) != null);
        assertEquals("张销售", ((TextView) tabs.findViewById(R.id.tv_man)).getText().toString());
        // Numbered in the seeded series, after FN0003.
        assertEquals("FN0004", ((TextView) tabs.findViewById(R.id.tv_energize_num)).getText().toString());
        ((View) SessionFlow.byText(tabs.getWindow().getDecorView(), "赋能详情").getParent()).performClick();
        // Pumping after switching to the 赋能详情 tab lets its fields bind before they are read.
        SessionFlow.pump(100);
        assertEquals("政策赋能 品鉴活动 免费品鉴", ((TextView) tabs.findViewById(R.id.tv_energize_type)).getText() + " "
                + ((TextView) tabs.findViewById(R.id.tv_activity_type)).getText() + " " + ((TextView) tabs.findViewById(R.id.tv_activity_fs)).getText());
        assertEquals("名称：北方酒水经销部", ((TextView) tabs.findViewById(R.id.tv_jxs_name)).getText().toString());
        assertEquals("政策编号：ZC0002 政策名称：新店开业买赠政策", ((TextView) tabs.findViewById(R.id.tv_zc_name)).getText() + " "
                + ((TextView) tabs.findViewById(R.id.tv_zc_context)).getText());

        // The manager's pending approvals list it; approved there, it is listed as 审批通过.
        HomeActivity boss = SessionFlow.home("M001", "Manage#2024");
        // Opens the manager's pending-approval list from the Home widget cell.
        FragmentParentActivity pending = open(EnergizeJobTest.tapCell(boss, boss.getString(R.string.energize_approval), "待审批"));
        BaseQuickAdapter p = SessionFlow.adapter(pending.getSupportFragmentManager().getFragments().get(0));
        // Two records are pending, and the new one is the second, at header count + 1.
        SessionFlow.waitFor(() -> p.getData().size() == 2);
        assertEquals(2, p.getData().size());
        assertEquals("长安街1号 待审批", state(pending, p.getHeaderLayoutCount() + 1));
        EnergizeJobTest.tapRow(pending.findViewById(R.id.list), p.getHeaderLayoutCount() + 1);
        FragmentParentActivity approve = open(shadowOf(pending).getNextStartedActivity());
        // tv2 is the approve action. It is shown only after the detail loads, and it is confirmed
        // by the dialog's submit text.
        SessionFlow.waitFor(() -> approve.findViewById(R.id.tv2) != null && approve.findViewById(R.id.tv2).isShown());
        approve.findViewById(R.id.tv2).performClick();
        SessionFlow.pump(100);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), approve.getString(R.string.dialog_tv_submit));
        // The pending list's adapter refreshes in place, dropping from 2 rows to 1 once the
        // approval is done.
        SessionFlow.waitFor(() -> p.getData().size() == 1);
        FragmentParentActivity done = open(EnergizeJobTest.tapCell(boss, boss.getString(R.string.energize_approval), "已审批"));
        BaseQuickAdapter d = SessionFlow.adapter(done.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> d.getData().size() == 1);
        assertEquals("长安街1号 审批通过", state(done, d.getHeaderLayoutCount()));

        // The manager's 赋能查询 lists it; evaluated from the visit's 人员赋能, it becomes 可检查.
        FragmentParentActivity query = open(SessionFlow.tapTile(boss, "ZSNGFNCX"));
        BaseQuickAdapter q = SessionFlow.adapter(query.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> q.getData().size() == 4);
        assertEquals(4, q.getData().size());
        assertEquals("长安街1号 待评估", state(query, q.getHeaderLayoutCount() + 3));
        SessionFlow.home("S001", "Sales#2024");
        // The visit's 人员赋能 list is reopened from the Intent that first started it.
        FragmentParentActivity mine = open(list.getIntent());
        BaseQuickAdapter m = SessionFlow.adapter(mine.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> m.getData().size() == 3);
        fourLinesTall(DealerVisitFlow.row(mine.findViewById(R.id.list), m.getHeaderLayoutCount()));
        // On the third data row, ll_btn starts the evaluation form.
        DealerVisitFlow.row(mine.findViewById(R.id.list), m.getHeaderLayoutCount() + 2).findViewById(R.id.ll_btn).performClick();
        SessionFlow.pump(200);
        FragmentParentActivity evaluate = open(shadowOf(mine).getNextStartedActivity());
        TimeUtil.setLastClickTime(0);
        // rl_zxtype opens the execution-type dialog, and its first entry is picked.
        evaluate.findViewById(R.id.rl_zxtype).performClick();
        dialogPick(0);
        wordsOnEachLine(((ViewGroup) evaluate.findViewById(R.id.ll_addsw)).getChildAt(0));
        // The cash and product-amount fields read their captions beside them, not just a hint.
        assertNotNull(SessionFlow.withText((View) evaluate.findViewById(R.id.ed_input_monery).getParent(), "实际投入现金"));
        assertNotNull(SessionFlow.withText(evaluate.getWindow().getDecorView(), "实际产品金额"));
        ((EditText) evaluate.findViewById(R.id.et_desc)).setText("周六办了两场品鉴");
        // Saving finishes the form. If it does not, the toast is shown as the failure message.
        menu(evaluate, 0);
        SessionFlow.waitFor(evaluate::isFinishing);
        assertTrue(SessionFlow.lastToast(), evaluate.isFinishing());
        // Supervisor login; the 可检查 cell lists two records, and the new one is at header count +
        // 1.
        HomeActivity steer = SessionFlow.home("D001", "Steer#2024");
        FragmentParentActivity checkable = open(EnergizeJobTest.tapCell(steer, steer.getString(R.string.funeng_jc), "可检查"));
        BaseQuickAdapter k = SessionFlow.adapter(checkable.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> k.getData().size() == 2);
        assertEquals(2, k.getData().size());
        assertEquals("长安街1号 可检查", state(checkable, k.getHeaderLayoutCount() + 1));
        EnergizeJobTest.tapRow(checkable.findViewById(R.id.list), k.getHeaderLayoutCount() + 1);
        // The detail is an EnergizeTabFragment. The test waits until its child fragments include
        // PerformEvaluationFragment and only then switches to the 执行评价 tab.
        EnergizeTabFragment fed = (EnergizeTabFragment) SupervisionTerminalJobTest.open(shadowOf(checkable).getNextStartedActivity());
        SessionFlow.waitFor(() -> fed.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PerformEvaluationFragment));
        ((View) SessionFlow.byText(fed.getActivity().getWindow().getDecorView(), "执行评价").getParent()).performClick();
        SessionFlow.pump(100);
        View evaluation = fed.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PerformEvaluationFragment).findFirst().get().getView();
        ViewGroup products = evaluation.findViewById(R.id.ll_addproduct);
        // The evaluation shows the description typed in the evaluation form and the one put
        // product from the application.
        assertEquals(1, products.getChildCount());
        assertEquals("周六办了两场品鉴 纯生500ml", ((TextView) evaluation.findViewById(R.id.tv_content)).getText() + " "
                + ((TextView) products.getChildAt(0).findViewById(R.id.tv_name)).getText());
        // Content and product rows read their captions (the 执行评估 form's words).
        assertNotNull(SessionFlow.withText((View) evaluation.findViewById(R.id.tv_content).getParent(), "执行情况"));
        assertNotNull(SessionFlow.withText(evaluation, "数量"));

        // D001's 赋能检查 at the store lists it as 可检查; executed, its check reads 已执行 with an empty note.
        TerminalSupervisionFragment items = TerminalSupervisionJobTest.checkedIn("T0001", "街角便利店");
        SessionFlow.waitFor(() -> SessionFlow.adapter(items).getData().size() > 0);
        EnergizeFragment checks = (EnergizeFragment) SupervisionTerminalJobTest.open(TerminalSupervisionJobTest.tapped(items, SessionFlow.adapter(items), "ZSNTFNJC"));
        BaseQuickAdapter c = SessionFlow.adapter(checks);
        // The record is the third data row. Its address text is empty, so state() returns a space
        // followed by the state, for example " 可检查".
        SessionFlow.waitFor(() -> c.getData().size() == 3);
        fourLinesTall(DealerVisitFlow.row(checks.getView().findViewById(R.id.list), c.getHeaderLayoutCount()));
        assertEquals(" 可检查", state((FragmentParentActivity) checks.getActivity(), c.getHeaderLayoutCount() + 2));
        // tv2 on the row executes the check, and a confirmation dialog opens.
        DealerVisitFlow.row(checks.getView().findViewById(R.id.list), c.getHeaderLayoutCount() + 2).findViewById(R.id.tv2).performClick();
        SessionFlow.pump(100);
        // Earlier dialogs from this test can still be in ShadowDialog's list. The test therefore
        // keeps only those still showing and takes the last one, which is the newest.
        Dialog confirm = ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).reduce((first, next) -> next).get();
        clickText(confirm.getWindow().getDecorView(), checks.getString(R.string.dialog_tv_submit));
        // Waits for the third data item's zstatus to become "04" before opening its detail.
        SessionFlow.waitFor(() -> "04".equals(((EnergizeListBean.EtListBean) c.getData().get(2)).getZstatus()));
        EnergizeJobTest.tapRow(checks.getView().findViewById(R.id.list), c.getHeaderLayoutCount() + 2);
        EnergizeTabFragment checked = (EnergizeTabFragment) SupervisionTerminalJobTest.open(shadowOf(checks.getActivity()).getNextStartedActivity());
        // The info fragment and its fields fill in asynchronously, hence the two waits. They read
        // the check's type, checker and remark.
        SessionFlow.waitFor(() -> !checked.getChildFragmentManager().getFragments().isEmpty());
        View info = checked.getChildFragmentManager().getFragments().get(0).getView();
        SessionFlow.waitFor(() -> ((TextView) info.findViewById(R.id.tv_name)).length() > 0);
        assertEquals("已执行 检查人:王督导(督导员) 备注:", ((TextView) info.findViewById(R.id.tv_type)).getText() + " "
                + ((TextView) info.findViewById(R.id.tv_name)).getText() + " " + ((TextView) info.findViewById(R.id.tv_remark)).getText());
    }

    /** The state on the detail of the listed application with this guid, and its newest circulation entry: who, what, 备注. */
    private static String lastStep(FragmentParentActivity list, BaseQuickAdapter rows, String guid) throws Exception {
        // Finds the data index whose guid matches and adds the header count to get the adapter
        // position. getAsInt throws if no row has that guid.
        EnergizeJobTest.tapRow(list.findViewById(R.id.list), rows.getHeaderLayoutCount()
                + java.util.stream.IntStream.range(0, rows.getData().size()).filter(i -> guid.equals(((EnergizeListBean.EtListBean) rows.getItem(i)).getGuid())).findFirst().getAsInt());
        FragmentParentActivity detail = open(shadowOf(list).getNextStartedActivity());
        // Waits until ll_view holds at least one circulation entry, because the detail loads
        // asynchronously.
        SessionFlow.waitFor(() -> detail.findViewById(R.id.ll_view) != null && ((ViewGroup) detail.findViewById(R.id.ll_view)).getChildCount() > 0);
        ViewGroup steps = detail.findViewById(R.id.ll_view);
        String state = ((TextView) detail.findViewById(R.id.examine_type)).getText().toString();
        // Child 0 of ll_view is taken as the newest entry. The result is the state followed by
        // that entry's name, type and remark, each separated by a space, or only the state when
        // there are no entries.
        return steps == null || steps.getChildCount() == 0 ? state : state + " " + ((TextView) steps.getChildAt(0).findViewById(R.id.tv_name)).getText() + " "
                + ((TextView) steps.getChildAt(0).findViewById(R.id.tv_type)).getText() + " " + ((TextView) steps.getChildAt(0).findViewById(R.id.tv_remark)).getText();
    }

    /** The first picker wheel under v (the year wheel of a date picker). */
    private static com.contrarywind.view.WheelView firstWheel(View v) {
        // Depth-first in child order; the loop condition checks instanceof ViewGroup, so a plain
        // leaf that is not a wheel returns null.
        if (v instanceof com.contrarywind.view.WheelView) {
            return (com.contrarywind.view.WheelView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            com.contrarywind.view.WheelView w = firstWheel(((ViewGroup) v).getChildAt(i));
            if (w != null) {
                return w;
            }
        }
        return null;
    }

    /** A 人员赋能 / 赋能检查 row shows four lines (type, dates, applied, description) and no blank band for the name row or buttons it hides. */
    private static void fourLinesTall(View row) {
        // A row at most four lines tall stays under five line heights plus its padding. For
        // example, with 40 px lines and 10 px top and bottom padding, the row must be under 220
        // px.
        int line = row.findViewById(R.id.tv_apply_time).getHeight();
        assertTrue("row " + row.getHeight() + " line " + line, row.getHeight() < 5 * line + row.getPaddingTop() + row.getPaddingBottom());
    }

    /** A product row shows no blank line for its empty error or price, and 数量 / 单价 hint more than their captions. */
    private static void wordsOnEachLine(View row) {
        // Every direct child must either have zero height or contain some text. text() adds spaces
        // between parts, so trim() turns a line whose TextViews are all empty into an empty
        // string.
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View line = ((ViewGroup) row).getChildAt(i);
            assertTrue("blank line " + i + " of " + EnergizeJobTest.text(row), line.getHeight() == 0 || !EnergizeJobTest.text(line).trim().isEmpty());
        }
        assertEquals("请输入 请输入", ((TextView) row.findViewById(R.id.et_num)).getHint() + " " + ((TextView) row.findViewById(R.id.et_money)).getHint());
    }

    /**
     * Joins the address and examine_type of the row at this adapter position with one space; an
     * empty address leaves a leading space.
     */
    private static String state(FragmentParentActivity list, int position) {
        View row = DealerVisitFlow.row(list.findViewById(R.id.list), position);
        return ((TextView) row.findViewById(R.id.tv_adress)).getText() + " " + ((TextView) row.findViewById(R.id.examine_type)).getText();
    }

    @Test
    public void rejectedApplicationIsEditedOnlineAndListedAgain() throws Exception {
        // Logs in as the sales user and saves terminals, so tapping a record opens its detail
        // instead of the no-terminal toast.
        HomeActivity home = SessionFlow.home("S001", "Sales#2024");
        MyTerminalJobTest.savedTerminals();
        // Stores last-visit data for T0001 that lists two products with their stock and price.
        new BaseModel(home).saveLastVisitData(new Gson().fromJson("[{\"partner\": \"T0001\", \"data\": {\"ZTAB000192\": ["
                + "{\"zzmc\": \"P001\", \"zzcpms1\": \"纯生500ml\", \"zzkcl\": \"50\", \"zzlsj\": \"48.00\"},"
                + "{\"zzmc\": \"P002\", \"zzcpms1\": \"勇闯330ml\", \"zzkcl\": \"30\", \"zzlsj\": \"96.00\"}]}}]",
                new TypeToken<List<VisitItemDataBean>>() {
                }.getType()), "T0001");
        FragmentParentActivity screen = open(SessionFlow.tapTile(home, "ZSNFNCX"));
        BaseQuickAdapter a = SessionFlow.adapter(screen.getSupportFragmentManager().getFragments().get(0));
        // The query lists three records, and the first data row is the one whose detail offers
        // 修改赋能申请 on tv1.
        SessionFlow.waitFor(() -> a.getData().size() == 3);
        EnergizeJobTest.tapRow(screen.findViewById(R.id.list), a.getHeaderLayoutCount());
        FragmentParentActivity tabs = open(shadowOf(screen).getNextStartedActivity());
        SessionFlow.waitFor(() -> tabs.findViewById(R.id.tv1) != null && "修改赋能申请".equals(((TextView) tabs.findViewById(R.id.tv1)).getText().toString()));
        tabs.findViewById(R.id.tv1).performClick();
        Intent edit = shadowOf(tabs).getNextStartedActivity();
        // The edit screen is the same application form used for new records.
        assertEquals(EnergizeApplyFragment.class, edit.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity apply = open(edit);
        // The form opens prefilled, with the one activity product from the seeded detail.
        assertEquals(1, ((ViewGroup) apply.findViewById(R.id.ll_addproduct)).getChildCount());
        ((EditText) apply.findViewById(R.id.et_desc)).setText("改为周日品鉴");
        assertNotNull(SessionFlow.withText((View) apply.findViewById(R.id.et_desc).getParent(), "活动描述"));

        // The query screen's adapter refreshes in place. Three rows remain, so the edit replaced
        // its record rather than adding a new one.
        menu(apply, 0);
        SessionFlow.waitFor(apply::isFinishing);
        assertTrue(SessionFlow.lastToast(), apply.isFinishing());
        SessionFlow.waitFor(() -> a.getData().stream().anyMatch(r -> "改为周日品鉴".equals(((EnergizeListBean.EtListBean) r).getZactdesc())));
        assertEquals(3, a.getData().size());
        // The edit keeps its application's number.
        assertTrue(a.getData().stream().anyMatch(r -> "FN0003".equals(((EnergizeListBean.EtListBean) r).getZfnid())
                && "改为周日品鉴".equals(((EnergizeListBean.EtListBean) r).getZactdesc())));

        // FN0001 voided with a reason reads 已作废 to both users and leaves the manager's pending approvals.
        int fn1 = a.getHeaderLayoutCount() + java.util.stream.IntStream.range(0, 3).filter(i -> "FN0001".equals(((EnergizeListBean.EtListBean) a.getItem(i)).getZfnid())).findFirst().getAsInt();
        // fn1 is FN0001's adapter position, found among the three data rows and offset by the
        // header count.
        EnergizeJobTest.tapRow(screen.findViewById(R.id.list), fn1);
        FragmentParentActivity detail = open(shadowOf(screen).getNextStartedActivity());
        // The toolbar menu fills in after the detail loads, so the test waits for it before firing
        // item 0, which opens the void dialog.
        SessionFlow.waitFor(() -> ((android.support.v7.widget.Toolbar) field(detail.getSupportFragmentManager().getFragments().get(0), "mToolbar")).getMenu().size() > 0);
        menu(detail, 0);
        // The reason dialog is found through its 作废原因 caption, and its EditText takes the reason.
        View reason = (View) SessionFlow.byText(detail.getWindow().getDecorView(), "作废原因").getParent();
        SupervisionTerminalJobTest.byType(reason, EditText.class).setText("活动取消");
        clickText(reason, detail.getString(android.R.string.ok));
        // The data index is fn1 minus the header count; status "07" shows the void has been
        // applied.
        SessionFlow.waitFor(() -> "07".equals(((EnergizeListBean.EtListBean) a.getItem(fn1 - a.getHeaderLayoutCount())).getZstatus()));
        assertEquals(detail.getString(R.string.text_success), SessionFlow.lastToast());
        assertEquals("解放路1号 已作废", state(screen, fn1));
        HomeActivity boss = SessionFlow.home("M001", "Manage#2024");
        FragmentParentActivity pending = open(EnergizeJobTest.tapCell(boss, boss.getString(R.string.energize_approval), "待审批"));
        BaseQuickAdapter p = SessionFlow.adapter(pending.getSupportFragmentManager().getFragments().get(0));
        // With FN0001 voided, only the edited G0003 stays pending.
        SessionFlow.waitFor(() -> p.getData().size() == 1);
        assertEquals("G0003", ((EnergizeListBean.EtListBean) p.getItem(0)).getGuid());
        // M001 returns the edited G0003 with his reason; S001 reads it, as the void's, on the application's detail.
        EnergizeJobTest.tapRow(pending.findViewById(R.id.list), p.getHeaderLayoutCount());
        FragmentParentActivity judge = open(shadowOf(pending).getNextStartedActivity());
        SessionFlow.waitFor(() -> judge.findViewById(R.id.tv1) != null && judge.findViewById(R.id.tv1).isShown());
        // On this detail, tv1 is the reject action, and its reason is typed into the 驳回申请 dialog.
        judge.findViewById(R.id.tv1).performClick();
        SessionFlow.pump(100);
        View why = (View) SessionFlow.withText(judge.getWindow().getDecorView(), "驳回申请").getParent();
        SupervisionTerminalJobTest.byType(why, EditText.class).setText("陈列不足");
        clickText(why, judge.getString(android.R.string.ok));
        // The pending list empties once the rejection is done.
        SessionFlow.waitFor(() -> p.getData().isEmpty());
        SessionFlow.home("S001", "Sales#2024");
        // Terminals are saved again so the detail taps in lastStep open a detail instead of
        // showing the toast.
        MyTerminalJobTest.savedTerminals();
        FragmentParentActivity mine = open(screen.getIntent());
        BaseQuickAdapter m = SessionFlow.adapter(mine.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> m.getData().size() == 3);
        // Each record's newest circulation entry is checked: the rejection for G0003 and the void
        // for G0001.
        assertEquals("被驳回 销售经理(李经理) 驳回了申请 备注：陈列不足", lastStep(mine, m, "G0003"));
        assertEquals("已作废 业务员(张销售) 作废了申请 备注：活动取消", lastStep(mine, m, "G0001"));
        // The manager's query sees FN0001 at the same data index as the sales list. Its position
        // is therefore fn1 minus the sales header count plus this list's header count.
        FragmentParentActivity query = open(SessionFlow.tapTile(boss, "ZSNGFNCX"));
        BaseQuickAdapter q = SessionFlow.adapter(query.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> q.getData().size() == 3);
        assertEquals("解放路1号 已作废", state(query, q.getHeaderLayoutCount() + fn1 - a.getHeaderLayoutCount()));
    }
}

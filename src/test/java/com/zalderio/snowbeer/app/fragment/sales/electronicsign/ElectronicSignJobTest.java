/*
 * Drives the two e-signature tiles end to end under Robolectric against the backend started once
 * for the class. On ZSNDZQ a protocol is picked from a terminal's bill dialog, and then the
 * salesman and the terminal each sign after an SMS code. On FYPTDZQ, the volume tab confirms
 * quantities behind an SMS code dialog, its dealer filter is checked as single-choice, and the
 * cost tab sends a wrongly confirmed month back. Each test opens a tile through TileJobFlow, reads
 * private fields through SessionFlow.field, taps views and waits with SessionFlow.waitFor or pump
 * for asynchronous loads and toasts. SMS codes are read out of the backend's store by sentCode,
 * which only looks once the send has been toasted.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.ElectronicSignTerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.ElectronFYBean;
import com.zalderio.snowbeer.app.entity.bean.ElectronXlBean;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;
import com.zalderio.snowbeer.app.widget.sign.HandWriteView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** Expense-protocol e-signature (tile ZSNDZQ), sales-volume and cost confirmation (tile FYPTDZQ). */
@RunWith(RobolectricTestRunner.class)
public class ElectronicSignJobTest {

    /**
     * Starts the backend once for the whole class. Every tile load, SMS send and submit in these
     * tests goes to it.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    /**
     * Shuts the class's backend down after the last test.
     */
    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Fires toolbar menu item id 0, the action these screens submit with, then pumps 200 ms so the
     * validation toast or the first request callback has landed before the caller asserts.
     */
    private static void submit(Fragment f) throws Exception {
        ((Toolbar) SessionFlow.field(f, "mToolbar")).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(200);
    }

    /**
     * Sends one down, move and up gesture from (10,10) through (60,40) to (80,50) straight into
     * the view's touch handling. All three events share one down time, as MotionEvent expects
     * within a single gesture, and the stroke is enough for HandWriteView.isSign() to report a
     * signature.
     */
    private static void draw(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80, 50, 0));
    }

    /**
     * Signs the first protocol twice, the salesman by SMS code plus a drawing and the terminal by
     * SMS code alone, then submits and checks that the reopened list drops the signed terminal.
     */
    @Test
    public void protocolIsSignedBySmsConfirmAndHandwriting() throws Exception {
        ElectronicTerminalFragment list = (ElectronicTerminalFragment) TileJobFlow.fromTile("ZSNDZQ");
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        // The adapter fills after an asynchronous load; the two terminals come from the backend's
        // data.
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        SessionFlow.tap(rows, 0);
        // Tapping a terminal opens a dialog of its bills; the dialog's first content child is
        // taken as the picker view.
        View picker = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(picker.getBackground() != null && SessionFlow.withText(picker, "项，请选择一项") != null);
        // The chosen bill's code (#2986E6) reads on its background.
        TextView chosen = ((RecyclerView) picker.findViewById(R.id.listPlan)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvHeadNoPlan);
        // ColorUtils.calculateContrast needs an opaque background colour and throws otherwise; the
        // text colour is measured against the GradientDrawable fill behind the chosen code.
        double contrast = android.support.v4.graphics.ColorUtils.calculateContrast(chosen.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) chosen.getBackground()).getColor().getDefaultColor());
        assertTrue("chosen code's contrast " + contrast, contrast >= 3);
        // tvSure confirms the chosen bill, which starts the sign screen that TileJobFlow.next then
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        ElectronicSignFragment sign = (ElectronicSignFragment) TileJobFlow.next(list);
        // Waits for the loaded protocol details so the submit below is checked against a loaded
        // protocol.
        SessionFlow.waitFor(() -> SessionFlow.field(sign, "mDetailsEntity") != null);

        submit(sign);
        // With the details loaded and nothing signed, the first check the submit hits is the
        // salesman's signature.
        assertEquals(sign.getString(R.string.please_complete_salesman_sign), SessionFlow.lastToast());

        ((View) SessionFlow.field(sign, "mIvSalesmanSign")).performClick();
        SmsSignConfirmFragment sms = (SmsSignConfirmFragment) TileJobFlow.next(sign);
        // The confirm screen arrives with the salesman's phone already filled in.
        assertEquals("13800000001", ((EditText) sms.getView().findViewById(R.id.et_phonenumber)).getText().toString());
        assertNotNull(SessionFlow.withText((View) sms.getView().findViewById(R.id.et_phonenumber).getParent(), "手机号"));
        sms.getView().findViewById(R.id.bt_sendcode).performClick();
        // Blocks until the send toast appears, then returns the digits the backend recorded for
        // this phone.
        String code = sentCode("13800000001", sms.getString(R.string.success_verification_code));
        ((EditText) sms.getView().findViewById(R.id.et_code)).setText("0000x");
        // "0000x" cannot match a digit code, so confirm is refused with fail_verification_code and
        // the pad does not open.
        sms.getView().findViewById(R.id.bt_confirm_sign).performClick();
        SessionFlow.pump(100);
        assertEquals(sms.getString(R.string.fail_verification_code), SessionFlow.lastToast());
        ((EditText) sms.getView().findViewById(R.id.et_code)).setText(code);
        sms.getView().findViewById(R.id.bt_confirm_sign).performClick();
        // The right code moves on to the drawing pad, which opens as its own activity.
        SignFragment pad = (SignFragment) TileJobFlow.next(sms);
        draw(pad.getView().findViewById(R.id.view));
        assertTrue(((HandWriteView) pad.getView().findViewById(R.id.view)).isSign());
        pad.getView().findViewById(R.id.bt_confirm).performClick();
        SessionFlow.pump(200);
        // Confirming a drawn signature finishes the pad's activity, which returns control to the
        // sign screen.
        assertTrue(pad.getActivity().isFinishing());

        ((View) SessionFlow.field(sign, "mIvTerminalSign")).performClick();
        // Here the confirm screen opens for the terminal, unlike the next test, where a terminal
        // without a phone gets the setting screen.
        SmsSignConfirmFragment boss = (SmsSignConfirmFragment) TileJobFlow.next(sign);
        boss.getView().findViewById(R.id.bt_sendcode).performClick();
        SessionFlow.pump(300);
        ((EditText) boss.getView().findViewById(R.id.et_code)).setText(sentCode("13900000001", boss.getString(R.string.success_verification_code)));
        boss.getView().findViewById(R.id.bt_confirm_sign).performClick();
        // For the terminal, a confirmed code finishes the screen without any drawing pad, and the
        // sign screen then holds the terminal's image id.
        SessionFlow.waitFor(() -> boss.getActivity().isFinishing());
        assertEquals("Z0042/T0001/boss-sign.jpg", SessionFlow.field(sign, "mTerminalPhotoId"));

        submit(sign);
        // The sign screen finishes only after a successful submit, so waiting on isFinishing
        // covers the whole request.
        SessionFlow.waitFor(() -> sign.getActivity().isFinishing());
        assertEquals(sign.getString(R.string.text_submit_success), SessionFlow.lastToast());

        // Reopened, the signed protocol is no longer offered to sign: its terminal, with nothing left to sign, is left out.
        ElectronicTerminalFragment again = (ElectronicTerminalFragment) TileJobFlow.fromTile("ZSNDZQ");
        BaseQuickAdapter signed = (BaseQuickAdapter) SessionFlow.field(again, "mAdapter");
        // The reloaded list reports its terminal count as text, and waiting for "1个终端" makes sure
        // the reload is done before the rows are counted.
        SessionFlow.waitFor(() -> SessionFlow.withText(again.getView(), "1个终端") != null);
        assertEquals(1, signed.getData().size());
        assertEquals("城南超市", ((ElectronicSignTerminalEntity) signed.getData().get(0)).tmnnm);
    }

    /**
     * Row 1's terminal opens SmsSignSettingFragment, where a phone must be typed and verified
     * before drawing.
     */
    @Test
    public void aTerminalWithoutPhoneGivesOneAndSignsUnderTheSignImageType() throws Exception {
        ElectronicTerminalFragment list = (ElectronicTerminalFragment) TileJobFlow.fromTile("ZSNDZQ");
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        SessionFlow.tap(rows, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        ElectronicSignFragment sign = (ElectronicSignFragment) TileJobFlow.next(list);
        SessionFlow.waitFor(() -> SessionFlow.field(sign, "mDetailsEntity") != null);

        ((View) SessionFlow.field(sign, "mIvTerminalSign")).performClick();
        SmsSignSettingFragment setting = (SmsSignSettingFragment) TileJobFlow.next(sign);
        EditText phone = setting.getView().findViewById(R.id.et_phonenumber);
        // Seven digits: the send is refused with correct_phonenumber.
        phone.setText("1390000");
        setting.getView().findViewById(R.id.bt_sendcode).performClick();
        SessionFlow.pump(100);
        assertEquals(setting.getString(R.string.correct_phonenumber), SessionFlow.lastToast());
        phone.setText("13900000002");
        assertNotNull(SessionFlow.withText((View) phone.getParent(), "手机号"));
        setting.getView().findViewById(R.id.bt_sendcode).performClick();
        // The pump lets the send request start, and sentCode still waits for its toast.
        SessionFlow.pump(300);
        ((EditText) setting.getView().findViewById(R.id.et_code)).setText(sentCode("13900000002", setting.getString(R.string.success_verification_code)));
        // The code went to ...0002: a number typed after the send is not taken as verified.
        phone.setText("13900000003");
        setting.getView().findViewById(R.id.bt_confirm_sign).performClick();
        SessionFlow.pump(100);
        assertEquals(setting.getString(R.string.fail_verification_code), SessionFlow.lastToast());
        // Restoring the number the code was sent to lets the same code pass.
        phone.setText("13900000002");
        setting.getView().findViewById(R.id.bt_confirm_sign).performClick();
        SignFragment pad = (SignFragment) TileJobFlow.next(setting);
        draw(pad.getView().findViewById(R.id.view));
        pad.getView().findViewById(R.id.bt_confirm).performClick();
        SessionFlow.pump(200);
        // After the pad confirms, the sign screen keeps the verified number as the terminal's
        // phone.
        assertEquals("13900000002", SessionFlow.field(sign, "terminalphone"));
        // The message argument is the actual id, so a failing prefix check shows what was stored.
        assertTrue((String) SessionFlow.field(sign, "mTerminalPhotoId"), ((String) SessionFlow.field(sign, "mTerminalPhotoId")).startsWith("Z0042/"));
    }

    /** The code the stand-in's SMS gateway last sent to the phone (the text a person reads on its console), once the app toasts the send. */
    private static String sentCode(String phone) throws Exception {
        // Defaults to the send toast that the volume confirmation's code dialog shows.
        return sentCode(phone, "短信发送成功");
    }

    /**
     * Waits for the given toast, then reads the backend's private store.codes map by reflection,
     * keyed by phone. Only the digits of the stored text are kept, so "code: 12-34" would give
     * "1234", and assertNotNull fails the test when nothing reached that phone.
     */
    private static String sentCode(String phone, String toast) throws Exception {
        SessionFlow.waitFor(() -> toast.equals(SessionFlow.lastToast()));
        Object sent = ((java.util.Map<?, ?>) SessionFlow.field(SessionFlow.field(Server.get(), "store"), "codes")).get(phone);
        assertNotNull("no SMS reached " + phone, sent);
        return ((String) sent).replaceAll("\\D", "");
    }

    /**
     * Waits for the holder because the list binds after an asynchronous load. In the volume and
     * cost lists, data item 0 sits at adapter position 1, as the status checks against
     * getData().get(0) and row 1 show.
     */
    private static View row(Object screen, int position) throws Exception {
        RecyclerView list = (RecyclerView) SessionFlow.field(screen, "mRecyclerView");
        SessionFlow.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Confirms data item 0's monthly volume. A too-short code, a wrong code and an empty quantity
     * are refused in turn before the right code and quantities are accepted.
     */
    @Test
    public void monthlyVolumeIsConfirmedWithTheSmsCode() throws Exception {
        ElectronicTerminalFragmentNew tabs = (ElectronicTerminalFragmentNew) TileJobFlow.fromTile("FYPTDZQ");
        ElectronicTerminalTab1 volumes = (ElectronicTerminalTab1) tabs.getChildFragmentManager().getFragments().get(0);
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(volumes, "mAdapter");
        // The three volume rows come from the backend.
        SessionFlow.waitFor(() -> rows.getData().size() == 3);
        assertNotNull(SessionFlow.withText(volumes.getView().findViewById(R.id.ll_choose3), "全部状态"));
        // tv_look1 on data item 0, at position 1, opens its confirmation screen.
        row(volumes, 1).findViewById(R.id.tv_look1).performClick();
        ElectronSureFragment sure = (ElectronSureFragment) TileJobFlow.next(volumes);
        LinearLayout normal = sure.getView().findViewById(R.id.ll_true);
        // The goods rows are added after the screen loads, one into ll_true and one into ll_send.
        SessionFlow.waitFor(() -> normal.getChildCount() == 1);
        assertEquals(1, ((LinearLayout) sure.getView().findViewById(R.id.ll_send)).getChildCount());
        assertEquals("请输入", ((EditText) normal.getChildAt(0).findViewById(R.id.et_num)).getHint().toString());

        // The row's 明细 lists the goods' outbound notes of the month, day and quantity.
        normal.getChildAt(0).findViewById(R.id.tv_detils).performClick();
        // Waits first and then asserts, so a failure names the toast shown instead of the dialog.
        SessionFlow.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ElectronSureDetilsDialog);
        assertTrue("明细 opens its list, not the toast " + SessionFlow.lastToast(), ShadowDialog.getLatestDialog() instanceof ElectronSureDetilsDialog);
        RecyclerView notes = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        // The notes list is bound through SupervisionTerminalJobTest.boundRow.
        View note = com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.boundRow(notes, 0);
        // Day and quantity are joined with one space so both are checked in one comparison.
        assertEquals("2026-11-05 80", ((TextView) note.findViewById(R.id.tv_yearTime)).getText() + " " + ((TextView) note.findViewById(R.id.tv_dealer_money)).getText());
        assertEquals(2, notes.getAdapter().getItemCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();

        // The submit opens the code dialog, tagged "dialog" in the child fragment manager, and
        // sends the code to the phone passed in its arguments.
        submit(sure);
        DialogFragment code = (DialogFragment) sure.getChildFragmentManager().findFragmentByTag("dialog");
        assertEquals("13900000001", code.getArguments().getString("phone"));
        String sent = sentCode("13900000001");
        // Child 1 of the pc_1 group is the text field the digits go into.
        EditText digits = (EditText) ((ViewGroup) code.getView().findViewById(R.id.pc_1)).getChildAt(1);
        digits.setText("123");
        code.getView().findViewById(R.id.tv_sure).performClick();
        SessionFlow.pump(100);
        // A three-digit code is refused with this toast.
        assertEquals("验证码不正确！", SessionFlow.lastToast());
        // The stand-in's SMS gateway refuses six digits other than the code it sent: the dialog stays open.
        digits.setText(String.format("%06d", (Integer.parseInt(sent) + 1) % 1000000));
        code.getView().findViewById(R.id.tv_sure).performClick();
        SessionFlow.waitFor(() -> "验证码校验失败".equals(SessionFlow.lastToast()));
        assertEquals("验证码校验失败", SessionFlow.lastToast());
        // The failed check leaves the dialog open for another try.
        assertTrue(code.getDialog().isShowing());
        digits.setText(sent);
        code.getView().findViewById(R.id.tv_sure).performClick();
        // With the right code the dialog is removed, and only then does the empty quantity stop
        // the submit, so the code check runs before the quantity check.
        SessionFlow.waitFor(() -> "请填写勇闯天涯500ml".equals(SessionFlow.lastToast()));
        assertFalse(code.isAdded());
        assertEquals("请填写勇闯天涯500ml", SessionFlow.lastToast());

        // A decimal typed from its point reads "." first, which is no number yet.
        ((EditText) normal.getChildAt(0).findViewById(R.id.et_num)).setText(".");
        ((EditText) normal.getChildAt(0).findViewById(R.id.et_num)).setText("118");
        ((EditText) ((LinearLayout) sure.getView().findViewById(R.id.ll_send)).getChildAt(0).findViewById(R.id.et_num)).setText("30");
        // Each submit sends a new code through a new dialog, so the dialog is looked up again.
        submit(sure);
        code = (DialogFragment) sure.getChildFragmentManager().findFragmentByTag("dialog");
        ((EditText) ((ViewGroup) code.getView().findViewById(R.id.pc_1)).getChildAt(1)).setText(sentCode("13900000001"));
        code.getView().findViewById(R.id.tv_sure).performClick();
        SessionFlow.waitFor(() -> sure.getActivity().isFinishing());
        assertEquals("提交成功", SessionFlow.lastToast());

        // After the screen finishes, the list reloads and data item 0's stat turns 1.
        SessionFlow.waitFor(() -> ((ElectronXlBean) rows.getData().get(0)).getStat() == 1);
        assertEquals("已确认", ((TextView) row(volumes, 1).findViewById(R.id.tv_msg)).getText().toString());
        row(volumes, 1).findViewById(R.id.tv_look2).performClick();
        ElectronSureDetilsFragment confirmed = (ElectronSureDetilsFragment) TileJobFlow.next(volumes);
        LinearLayout kept = confirmed.getView().findViewById(R.id.ll_true);
        SessionFlow.waitFor(() -> kept.getChildCount() == 1);
        // The typed "118" comes back as a number and shows as "118.0".
        assertEquals("118.0", ((TextView) kept.getChildAt(0).findViewById(R.id.et_num2)).getText().toString());
        // Rows and sections read their captions once the hint is gone.
        assertNotNull(SessionFlow.withText(kept.getChildAt(0), "确认数量"));
        assertNotNull(SessionFlow.withText(confirmed.getView(), "补货销量"));
    }

    @Test
    public void dealerFilterKeepsOneDealerChecked() throws Exception {
        ElectronicTerminalFragmentNew tabs = (ElectronicTerminalFragmentNew) TileJobFlow.fromTile("FYPTDZQ");
        ElectronicTerminalTab1 volumes = (ElectronicTerminalTab1) tabs.getChildFragmentManager().getFragments().get(0);
        SessionFlow.waitFor(() -> ((BaseQuickAdapter) SessionFlow.field(volumes, "mAdapter")).getData().size() == 3);
        // Clears the last-click time held by TimeUtil before the filter tap, as
        // DealerVisitFlow.visit does before its own click.
        com.zalderio.snowbeer.app.utils.TimeUtil.setLastClickTime(0);
        volumes.getView().findViewById(R.id.ll_choose1).performClick();
        ElectronicDealerSelectFragment dealers = (ElectronicDealerSelectFragment) TileJobFlow.next(volumes);
        // The picker is single-choice: checking the second dealer unchecks the first.
        row(dealers, 1).findViewById(R.id.rl_text_box).performClick();
        row(dealers, 2).findViewById(R.id.rl_text_box).performClick();
        // The pump lets the adapter rebind both rows before their check boxes are read.
        SessionFlow.pump(100);
        assertFalse(((android.widget.CheckBox) row(dealers, 1).findViewById(R.id.cb)).isChecked());
        assertTrue(((android.widget.CheckBox) row(dealers, 2).findViewById(R.id.cb)).isChecked());
    }

    /**
     * Opens the month dialog of data item 0 (row 1), expects its two months and clicks the one at
     * the position. The holder is created and bound here rather than looked up, so the click does
     * not depend on the dialog's list having been laid out.
     */
    private static void month(ElectronicTerminalTab2 costs, int position) throws Exception {
        row(costs, 1).findViewById(R.id.tv_look1).performClick();
        SessionFlow.pump(200);
        RecyclerView months = ShadowDialog.getLatestDialog().findViewById(R.id.recycle_view);
        RecyclerView.Adapter a = months.getAdapter();
        assertEquals(2, a.getItemCount());
        RecyclerView.ViewHolder holder = a.createViewHolder(months, a.getItemViewType(position));
        a.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    @Test
    public void wronglyConfirmedCostIsSentBack() throws Exception {
        ElectronicTerminalFragmentNew tabs = (ElectronicTerminalFragmentNew) TileJobFlow.fromTile("FYPTDZQ");
        ElectronicTerminalTab2 costs = (ElectronicTerminalTab2) tabs.getChildFragmentManager().getFragments().get(1);
        ((android.support.v4.view.ViewPager) SessionFlow.field(tabs, "mViewPager")).setCurrentItem(1, false);
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(costs, "mAdapter");
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        // The cost tab's filter bar shows its two filters (its 全部状态 is the second), no third one that nothing sets up.
        assertFalse(costs.getView().findViewById(R.id.tv_choose3).isShown());
        month(costs, 0);
        MoneySureDetilsFragment fine = (MoneySureDetilsFragment) TileJobFlow.next(costs);
        // Month 0 offers no actions: its bottom bar is gone.
        assertEquals(View.GONE, fine.getView().findViewById(R.id.rl_bottom).getVisibility());
        // The month reads its caption; the confirm time, which nothing fills, is not shown.
        assertNotNull(SessionFlow.withText((View) fine.getView().findViewById(R.id.tv_month).getParent(), "月份"));
        assertFalse(fine.getView().findViewById(R.id.tv_time).isShown());

        month(costs, 1);
        MoneySureDetilsFragment wrong = (MoneySureDetilsFragment) TileJobFlow.next(costs);
        // Month 1 shows the bottom bar, which holds the send-back action tv_cancle.
        assertEquals(View.VISIBLE, wrong.getView().findViewById(R.id.rl_bottom).getVisibility());
        // Waits for the loaded detail before tapping send back.
        SessionFlow.waitFor(() -> SessionFlow.field(wrong, "sureDetilsBean") != null);
        wrong.getView().findViewById(R.id.tv_cancle).performClick();
        SessionFlow.waitFor(() -> wrong.getActivity().isFinishing());
        assertEquals("已退回", SessionFlow.lastToast());

        // Back on the list, data item 0 reloads with status "2", and its row message changes to
        // match.
        SessionFlow.waitFor(() -> "2".equals(((ElectronFYBean) rows.getData().get(0)).getStatus()));
        assertEquals("有月份确认中", ((TextView) row(costs, 1).findViewById(R.id.tv_msg)).getText().toString());
        month(costs, 1);
        MoneySureDetilsFragment sentBack = (MoneySureDetilsFragment) TileJobFlow.next(costs);
        // Once sent back, month 1 no longer shows the bottom bar.
        assertEquals(View.GONE, sentBack.getView().findViewById(R.id.rl_bottom).getVisibility());
    }
}

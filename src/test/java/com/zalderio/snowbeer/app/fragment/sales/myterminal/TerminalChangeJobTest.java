package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.common.holder.DropdownViewHolder;
import com.zalderio.snowbeer.app.common.holder.InputEditViewHolder;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.common.holder.TextViewNewHolder;
import com.zalderio.snowbeer.app.common.holder.VerticalViewHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.db.helper.ProvinceCityHelper;
import com.zalderio.snowbeer.app.fragment.downupload.DownLoadFragment;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.fragment.sales.changerequest.TerminalApplyListFragment;
import com.zalderio.snowbeer.app.fragment.sales.changerequest.TerminalApplyListJobTest;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** A change request for T0003 (its org on record, a change already in approval), renamed with a new key person and submitted, as the applicant and the approver read it; one for T0001; and one for 城区二站's 二站酒家. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TerminalChangeJobTest {

    /** S001 also holds 二站酒家 (T0201), a terminal of 城区二站, as in CloseTerminalJobTest. */
    @BeforeClass
    public static void start() throws Exception {
        CloseTerminalJobTest.start();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** The picker screen from opens, once its list (below a search header) has rows. */
    private static FragmentParentActivity picker(FragmentParentActivity from) throws Exception {
        SessionFlow.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SessionFlow.waitFor(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        RecyclerView.Adapter<?> rows = SessionFlow.adapter(a.getSupportFragmentManager().getFragments().get(0));
        SessionFlow.waitFor(() -> rows.getItemCount() > 1);
        return a;
    }

    /** T0003's change form, opened past the change in approval, with its staff picked. */
    public static FragmentParentActivity form() throws Throwable {
        return form(TerminalDetailsJobTest.mainInfo(2), "T0003");
    }

    /** The change form of that details tab (that partner), opened past a change in approval if it has one, with its staff picked and its dealer on record. */
    static FragmentParentActivity form(TerminalDetailsMainIfomationFragment details, String partner) throws Throwable {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TimeUtil.setLastClickTime(0);
        details.getView().findViewById(R.id.f_main_infomation_tvChange).performClick();
        SessionFlow.waitFor(() -> shadowOf(details.getActivity()).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.listPlan) != null);
        if (shadowOf(details.getActivity()).peekNextStartedActivity() == null) {
            assertEquals("有1个终端正在变更", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvNum)).getText().toString());
            ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        }
        SessionFlow.waitFor(() -> shadowOf(details.getActivity()).peekNextStartedActivity() != null);
        Intent form = shadowOf(details.getActivity()).getNextStartedActivity();
        assertEquals(partner, form.getBundleExtra(FragmentParentActivity.KEY_PARAM).<TerminalEntity>getParcelable("KEY_TERMINAL").getPartner());

        SessionFlow.withText(DownloadJobTest.home().getWindow().getDecorView(), "下载").performClick();
        SessionFlow.waitFor(() -> "S001".equals(SPUtils.getInstance().getString(DownLoadFragment.APP_USER))
                && DistributorsHelper.getInstance().loadAll().size() == 2
                && !TextUtils.isEmpty(ProvinceCityHelper.getInstance().getProvincename("110")));
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, form).setup().get();
        SessionFlow.waitFor(() -> !a.getSupportFragmentManager().getFragments().isEmpty());
        SessionFlow.pump(300);
        Object main = TerminalCreateJobTest.holder(a.getSupportFragmentManager().getFragments().get(0), "mainIfomationFragment");

        TextView charge = TerminalCreateJobTest.content(main, "mTerminalChargeHolder");
        TimeUtil.setLastClickTime(0);
        charge.performClick();
        FragmentParentActivity persons = picker(a);
        persons.findViewById(R.id.f_task_cbAll).performClick();
        SessionFlow.pump(100);
        persons.findViewById(R.id.tv_choose_sure).performClick();
        SessionFlow.waitFor(() -> charge.getText().toString().contains("孙促销"));
        assertEquals("钱促销\n孙促销\n张销售", charge.getText().toString());

        // Its dealer is the one on record, and the form needs no pick.
        assertTrue("经销商 on record", !TerminalCreateJobTest.content(main, "mJxs1Holder").getText().toString().isEmpty());
        return a;
    }

    /** Fills the form's name, format, type and address, submits it with the remark text and returns the posted change requests. */
    public static List<Map<String, Object>> submit(FragmentParentActivity a, String name, String text) throws Throwable {
        Object main = TerminalCreateJobTest.holder(a.getSupportFragmentManager().getFragments().get(0), "mainIfomationFragment");
        TerminalCreateJobTest.edit(main, "mTerminalNameHolder").setText(name);
        TerminalCreateJobTest.edit(main, "mZdytHolder").performClick();
        SessionFlow.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle) != null);
        TerminalCreateJobTest.tapFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle));
        SessionFlow.pump(100);
        assertEquals("中餐", TerminalCreateJobTest.edit(main, "mZdytHolder").getText().toString());
        TerminalCreateJobTest.edit(main, "mTypeHolder").performClick();
        SessionFlow.waitFor(() -> a.findViewById(R.id.bt_ok) != null);
        a.findViewById(R.id.bt_ok).performClick();
        SessionFlow.pump(100);
        TerminalCreateJobTest.edit(main, "mDetailedAddressHolder").setText("长安街3号");
        return send(a, text);
    }

    /** Submits the form with the remark text and returns the posted change requests. */
    static List<Map<String, Object>> send(FragmentParentActivity a, String text) throws Throwable {
        assertEquals(null, TerminalCreateJobTest.submit(a));

        View remark = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(SessionFlow.withText(remark, "提交变更申请") != null);
        TerminalCreateJobTest.editIn(remark).setText(text);
        SessionFlow.withText(remark, a.getString(android.R.string.ok)).performClick();
        SessionFlow.waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.text_submit_success), SessionFlow.lastToast());
        return DealerVisitFlow.stored("terminalMessageService.getTerminalMessage", Collections.singletonMap("appuser", "S001"));
    }

    /** The captions of the rows of the approval's tab (its field of that name) marked as changed, once its 主要信息, turned to, marks any. */
    public static String marked(FragmentParentActivity approval, String tab) throws Exception {
        ((ViewPager) approval.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        Object form = approval.getSupportFragmentManager().getFragments().get(0);
        Object main = TerminalCreateJobTest.holder(form, "mainIfomationFragment");
        SessionFlow.waitFor(() -> !marked(approval, main).isEmpty());
        return marked(approval, TerminalCreateJobTest.holder(form, tab));
    }

    /** The captions of that tab's rows marked as changed, as its fields name its rows (the caption each kind of row marks). */
    private static String marked(FragmentParentActivity approval, Object tab) {
        StringBuilder words = new StringBuilder();
        for (java.lang.reflect.Field f : tab.getClass().getDeclaredFields()) {
            Object row = SessionFlow.field(tab, f.getName());
            TextView caption = row instanceof InputEditViewHolder ? ((InputEditViewHolder) row).getLabelView() : row instanceof DropdownViewHolder ? ((DropdownViewHolder) row).getTvLabel()
                    : row instanceof RgViewHolder ? ((RgViewHolder) row).getLabel() : row instanceof VerticalViewHolder ? ((VerticalViewHolder) row).getLabel()
                    : row instanceof TextViewNewHolder ? ((TextViewNewHolder) row).getTvLabel() : null;
            if (caption != null && caption.getCurrentTextColor() == approval.getResources().getColor(R.color.c_2986E6, null)) {
                words.append(" ").append(caption.getText().toString().replace("*", ""));
            }
        }
        return words.toString().trim();
    }

    /** The approval's 主要信息, turned to, marks the new name changed, and not 终端状态, which nobody touched. */
    static void statusUnmarked(FragmentParentActivity approval) throws Exception {
        String marks = marked(approval, "mainIfomationFragment");
        assertTrue(marks.contains("终端名称"));
        assertTrue("终端状态 unmarked", !marks.contains("终端状态"));
    }

    @Test
    public void changedNameIsSubmittedAfterTheChangeInApprovalIsShown() throws Throwable {
        FragmentParentActivity a = form();
        Object main = TerminalCreateJobTest.holder(a.getSupportFragmentManager().getFragments().get(0), "mainIfomationFragment");
        assertEquals("老街餐馆", TerminalCreateJobTest.edit(main, "mTerminalNameHolder").getText().toString());
        TerminalCreateJobTest.edit(main, "mTerminalNameHolder").setText("老街餐馆二店");
        ((ViewPager) SessionFlow.field(a.getSupportFragmentManager().getFragments().get(0), "mViewPager")).setCurrentItem(1);
        SessionFlow.pump(100);
        Object persons = TerminalCreateJobTest.holder(a.getSupportFragmentManager().getFragments().get(0), "detailsKeyPersonFragment");
        TerminalCreateJobTest.edit(persons, "mKeyPeopleHolder").setText("邝子谦");
        TerminalCreateJobTest.edit(persons, "mKeyPeopleJobHolder").setText("店长");
        ((ViewPager) SessionFlow.field(a.getSupportFragmentManager().getFragments().get(0), "mViewPager")).setCurrentItem(0);
        assertEquals("万店形象店 夜市", TerminalCreateJobTest.pick(main, "sjxxddcHolder", 1) + " " + TerminalCreateJobTest.pick(main, "themeTenThousandStoreHolder", 1));
        List<Map<String, Object>> sent = submit(a, "老街餐馆二店", "renamed");
        assertEquals(1, sent.size());
        assertEquals("老街餐馆二店", ((Map<?, ?>) sent.get(0).get("cs_terapplication")).get("zappname"));
        TerminalApplyListFragment list = (TerminalApplyListFragment) MyTerminalJobTest.open(TerminalApplyListFragment.class);
        SessionFlow.waitFor(() -> ((BaseQuickAdapter) SessionFlow.field(list, "mAdapter")).getData().size() == 4);
        FragmentParentActivity applied = TerminalApplyListJobTest.open(list, 0);
        assertEquals("邝子谦", TerminalCreateJobTest.keyPerson(applied));
        // 实际形象店打造, 千街主题 (not picked), 万店主题 as the application reads them.
        assertTrue(TerminalCreateJobTest.picked(applied), TerminalCreateJobTest.picked(applied).contains("万店形象店  夜市"));

        TerminalDetailsMainIfomationFragment details = TerminalDetailsJobTest.mainInfo(2);
        TimeUtil.setLastClickTime(0);
        details.getView().findViewById(R.id.f_main_infomation_tvChange).performClick();
        SessionFlow.waitFor(() -> ShadowDialog.getLatestDialog().getOwnerActivity() == details.getActivity()
                && ShadowDialog.getLatestDialog().findViewById(R.id.listPlan) != null);
        assertEquals("有2个终端正在变更", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvNum)).getText().toString());

        FragmentParentActivity approval = TerminalCreateJobTest.approval("老街餐馆二店");
        assertEquals("钱促销\n孙促销\n张销售", TerminalCreateJobTest.charge(approval));
        statusUnmarked(approval);
        assertTrue(SessionFlow.byText(approval.getWindow().getDecorView(), "renamed") != null);
        // Passed, T0003 reads its new name and 负责人 after S001's 下载.
        ((ViewPager) approval.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        TerminalCreateJobTest.pass(approval);
        TerminalCreateJobTest.decided(4, "审批通过");
        TerminalDetailsMainIfomationFragment mine = TerminalCreateJobTest.mine("T0003");
        assertEquals("老街餐馆二店", TerminalCreateJobTest.edit(mine, "mTerminalNameHolder").getText().toString());
        assertEquals("钱促销\n孙促销\n张销售", TerminalCreateJobTest.content(mine, "mTerminalChargeHolder").getText().toString());
    }

    /** T0001 (街角便利店), on record with its office, group and station, offers its staff on the change form, and the change is sent. */
    @Test
    public void seedTerminalOffersItsStaffAndIsChanged() throws Throwable {
        List<Map<String, Object>> sent = submit(form(TerminalDetailsJobTest.mainInfo(0), "T0001"), "街角便利店", "new staff");
        assertEquals("T0001", ((Map<?, ?>) sent.get(sent.size() - 1).get("cs_terapplication")).get("bu_partner"));
    }

    /** S001 renames 街角便利店 (T0001), then the KA 华联商场 (T0005, whose form also asks its system), alone: M001's 主要信息 marks its name only (none of the fields its form posts empty or requires, nor its dealer), 店面信息 nothing. */
    @Test
    public void seedTerminalRenamedAloneMarksItsNameOnly() throws Throwable {
        for (String[] r : new String[][]{{"0", "T0001", "街角便利店新店"}, {"4", "T0005", "华联商场新店"}}) {
            FragmentParentActivity a = form(TerminalDetailsJobTest.mainInfo(Integer.parseInt(r[0])), r[1]);
            TerminalCreateJobTest.edit(TerminalCreateJobTest.holder(a.getSupportFragmentManager().getFragments().get(0), "mainIfomationFragment"), "mTerminalNameHolder").setText(r[2]);
            send(a, "改名");
            FragmentParentActivity approval = TerminalCreateJobTest.approval(r[2]);
            assertEquals(r[1], "终端名称", marked(approval, "mainIfomationFragment"));
            assertEquals(r[1], "", marked(approval, "storeInformationFragment"));
        }
    }

    /** A change of 二站酒家, whose form posts no station, goes to its station's manager, 陈经理 (M002). */
    @Test
    public void station2TerminalChangeGoesToItsManager() throws Throwable {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SessionFlow.withText(DownloadJobTest.home().getWindow().getDecorView(), "下载").performClick();
        SessionFlow.waitFor(() -> "S001".equals(SPUtils.getInstance().getString(DownLoadFragment.APP_USER)));
        submit(form(TerminalCreateJobTest.mine("T0201"), "T0201"), "二站酒家", "换门头");
        assertTrue(SessionFlow.byText(TerminalCreateJobTest.approval("M002", "二站酒家", 1).getWindow().getDecorView(), "换门头") != null);
    }
}

/*
 * Drives the app under Robolectric through the whole life of a new terminal: the 新建 form is filled
 * in from its pickers and fields, submitted, passed by a station manager and read back in the
 * applicant's lists. The small helpers reach private holder fields by reflection, read their text
 * views, follow the activity each tap starts and confirm dialogs. Between steps they call
 * SessionFlow.pump or waitFor so screens and downloads settle before anything is read. All tests
 * share one backend started before the class and stopped after it. Lists read local data, so every
 * check of applications or approvals first triggers a 下载 under the user concerned.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalApplyHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.bean.ApprovalBean;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.manage.approval.TerminalApprovalListFragment;
import com.zalderio.snowbeer.app.fragment.downupload.DownLoadFragment;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.fragment.sales.changerequest.TerminalApplyListFragment;
import com.zalderio.snowbeer.app.fragment.sales.changerequest.TerminalApplyListJobTest;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** A new terminal, filled in through its pickers and fields as a user does, submitted under 城区二站, passed by that station's manager, and read back by the applicant. */
@RunWith(RobolectricTestRunner.class)
public class TerminalCreateJobTest {

    /**
     * Runs once, before any test of the class, so every test shares one backend and its seeded
     * data.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    /**
     * Stops that backend after the last test, so the next test class can start its own.
     */
    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * getDeclaredField searches only the runtime class itself, not its superclasses, so a holder
     * declared in a parent class fails with NoSuchFieldException. setAccessible lets private
     * fields be read.
     */
    static Object holder(Object tab, String name) throws Exception {
        Field f = tab.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(tab);
    }

    /**
     * Calls the holder's public getmEdit by reflection, so any holder type with that method works
     * here; one without it throws NoSuchMethodException.
     */
    static TextView edit(Object tab, String name) throws Exception {
        Object h = holder(tab, name);
        return (TextView) h.getClass().getMethod("getmEdit").invoke(h);
    }

    /**
     * Same as edit but through getTvContent, the value text of rows such as 负责人 and 经销商 that open
     * another screen when tapped.
     */
    static TextView content(Object tab, String name) throws Exception {
        Object h = holder(tab, name);
        return (TextView) h.getClass().getMethod("getTvContent").invoke(h);
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null when there
     * is none. The instanceof test in the loop condition ends the loop at once for a view that is
     * not a ViewGroup.
     */
    static EditText editIn(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = editIn(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /**
     * Builds and sets up the activity from the intent that from started last.
     * getNextStartedActivity consumes that intent, so each started screen can be followed only
     * once.
     */
    static FragmentParentActivity next(FragmentParentActivity from) throws Exception {
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        SessionFlow.pump(800);
        return a;
    }

    /**
     * Resetting toasts first makes lastToast report only what this submission shows. A null result
     * means no validation toast appeared, which the test reads as the form passing on to its next
     * dialog.
     */
    static String submit(FragmentParentActivity a) throws Exception {
        ShadowToast.reset();
        SessionFlow.withText(a.findViewById(R.id.MenuRight), "提交").performClick();
        SessionFlow.pump(800);
        return SessionFlow.lastToast();
    }

    /**
     * Under Robolectric a RecyclerView can have no child views until it is measured and laid out.
     * The fixed 1000 by 1000 layout binds the first rows, so getChildAt(0) exists.
     */
    static void tapFirstRow(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(0).performClick();
    }

    /** The main tab's picker rows of a new terminal (制高点 to 主竞品渠道营销活动, 千街主题 / 万店主题 among them). */
    static final String[] PICKERS = {"zddglfjHolder", "zdddcfjHolder", "sjxxddcHolder", "themeThousandStreetHolder", "themeTenThousandStoreHolder", "wzsxHolder",
            "zyxfnldHolder", "zyxfcjHolder", "zypjgmjcHolder", "pjyycdHolder", "bhjsxfspHolder", "pjjydwHolder", "zjpqdyxhdHolder"};

    /** Taps the picker row of that holder, picks the sheet's row at that place and returns the word the row then shows. */
    static String pick(Object tab, String holder, int row) throws Exception {
        edit(tab, holder).performClick();
        SessionFlow.pump(200);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle);
        // Guards getChildAt(row) below; only rows that fit in the 1000-pixel layout get child
        // views.
        assertTrue(holder + " offers words", rows.getAdapter().getItemCount() > row);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        rows.getChildAt(row).performClick();
        SessionFlow.pump(200);
        // Reads the field again after the sheet's tap, so the word returned is the one the form
        // now shows.
        return edit(tab, holder).getText().toString();
    }

    /** The words of the application's picker rows: its 主要信息 tab's, then its key person's role on 业务对接人. */
    static String picked(FragmentParentActivity detail) throws Exception {
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        SessionFlow.pump(300);
        // The screen's first fragment holds the tab fragments as fields; holder reaches them by
        // name.
        Object form = detail.getSupportFragmentManager().getFragments().get(0);
        StringBuilder words = new StringBuilder();
        // Walks PICKERS in its fixed order with a space after each word. The result lines up with
        // the string the create test built: 13 picker words, then the role.
        for (String h : PICKERS) {
            words.append(edit(holder(form, "mainIfomationFragment"), h).getText()).append(" ");
        }
        return words.append(edit(holder(form, "detailsKeyPersonFragment"), "mGjr1zyHolder").getText()).toString();
    }

    /** The key person's name on the application's 业务对接人 tab, turned to. */
    static String keyPerson(FragmentParentActivity detail) throws Exception {
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        SessionFlow.pump(300);
        // Tab 2 is turned to first, so the key-person fragment's view is built before its field is
        // read.
        return edit(holder(detail.getSupportFragmentManager().getFragments().get(0), "detailsKeyPersonFragment"), "mKeyPeopleHolder").getText().toString();
    }

    /** The 负责人 on the application's 主要信息 tab, turned to. */
    static String charge(FragmentParentActivity detail) throws Exception {
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        SessionFlow.pump(300);
        // The 负责人 value can hold several names joined by newlines, as the create test expects.
        return content(holder(detail.getSupportFragmentManager().getFragments().get(0), "mainIfomationFragment"), "mTerminalChargeHolder").getText().toString();
    }

    /** Taps the approval's 通过 and confirms it in its dialog; returns once the approval screen closes. */
    public static void pass(FragmentParentActivity approval) throws Exception {
        // This tap opens the confirm dialog whose 通过 is clicked next.
        approval.findViewById(R.id.f_applynews_tvReapply).performClick();
        SessionFlow.pump(100);
        // Clears the last-click time kept by TimeUtil before the dialog's tap, which comes right
        // after the first one.
        TimeUtil.setLastClickTime(0);
        SessionFlow.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "通过");
        // A pass closes the approval screen, so finishing marks that the decision went through.
        SessionFlow.waitFor(approval::isFinishing);
    }

    /** M001's pending application of that name, opened from his approval list after his download. */
    static FragmentParentActivity approval(String name) throws Exception {
        // Defaults to M001 and the 待审批 list (state 1).
        return approval(name, 1);
    }

    /** M001's application of that name in his 待审批 (1) or 已审批 (2) list, opened after his download. */
    public static FragmentParentActivity approval(String name, int state) throws Exception {
        // Fixes the manager to M001; the three-argument form takes any user.
        return approval("M001", name, state);
    }

    /** That manager's latest application of that name in his 待审批 (1) or 已审批 (2) list, opened after his download. */
    static FragmentParentActivity approval(String user, String name, int state) throws Exception {
        // Logs that manager in; his approvals are read only after his own 下载.
        HomeActivity manager = SessionFlow.home(user, "Manage#2024");
        ((View) SessionFlow.field(DownloadJobTest.find(manager.getSupportFragmentManager(), DownLoadFragment.class), "download")).performClick();
        // Waits until DownLoadFragment has stored this user under APP_USER, which marks his
        // download as done.
        SessionFlow.waitFor(() -> user.equals(SPUtils.getInstance().getString(DownLoadFragment.APP_USER)));
        // state goes in as SORT_POTION: 1 opens 待审批, 2 opens 已审批.
        FragmentParentActivity approvals = EnergizeJobTest.open(new Intent().putExtra("KEY_TYPE", "TYPE_APPROVAL").putExtra("SORT_POTION", state)
                .putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalApprovalListFragment.class));
        Object screen = approvals.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter<ApprovalBean, ?> pending = SessionFlow.adapter(screen);
        // Recomputed on each call because the adapter fills in asynchronously. lastIndexOf takes
        // the last row with that name in adapter order when several share it.
        java.util.function.IntSupplier row = () -> pending.getData().stream().map(ApprovalBean::getZappname).collect(java.util.stream.Collectors.toList()).lastIndexOf(name);
        SessionFlow.waitFor(() -> row.getAsInt() >= 0);
        assertTrue(name, row.getAsInt() >= 0);
        // Adapter positions count header views first. With one header and a match at data index 2,
        // the tap goes to position 3.
        EnergizeJobTest.tapRow((RecyclerView) SessionFlow.field(screen, "mRecyclerView"), pending.getHeaderLayoutCount() + row.getAsInt());
        return EnergizeJobTest.open(shadowOf(approvals).getNextStartedActivity());
    }

    /** S001 logs in anew, downloads and opens 申请记录, whose top row must read that state; returns that application, opened. */
    static FragmentParentActivity decided(int rows, String state) throws Exception {
        // Logs S001 in again, so his 申请记录 reflects what his new download brings.
        HomeActivity home = DownloadJobTest.home();
        ((View) SessionFlow.field(DownloadJobTest.find(home.getSupportFragmentManager(), DownLoadFragment.class), "download")).performClick();
        SessionFlow.waitFor(() -> "S001".equals(SPUtils.getInstance().getString(DownLoadFragment.APP_USER)));
        TerminalApplyListFragment list = (TerminalApplyListFragment) MyTerminalJobTest.open(TerminalApplyListFragment.class);
        BaseQuickAdapter applied = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        // Waits for exactly rows applications, so the caller must pass the count after its
        // submission: 3 after the first new terminal, 4 after the KA one.
        SessionFlow.waitFor(() -> applied.getData().size() == rows);
        // The top data row sits after any header views.
        View top = DealerVisitFlow.row(list.getView().findViewById(R.id.list), applied.getHeaderLayoutCount());
        assertEquals(state, ((TextView) top.findViewById(R.id.item_apply_or_approval_tvTypeState)).getText().toString());
        // Opens data row 0, the one whose state was just checked.
        return TerminalApplyListJobTest.open(list, 0);
    }

    /** The details' main tab of S001's terminal with that number in 我的终端, as his last 下载 left it. */
    static TerminalDetailsMainIfomationFragment mine(String partner) throws Exception {
        MyTerminalFragment f = (MyTerminalFragment) MyTerminalJobTest.open(MyTerminalFragment.class);
        BaseQuickAdapter<TerminalEntity, ?> a = SessionFlow.adapter(f);
        // indexOf takes the first row carrying that terminal number.
        java.util.function.IntSupplier row = () -> a.getData().stream().map(TerminalEntity::getPartner).collect(java.util.stream.Collectors.toList()).indexOf(partner);
        SessionFlow.waitFor(() -> row.getAsInt() >= 0);
        assertTrue(partner + " in 我的终端", row.getAsInt() >= 0);
        // Opens that row's details through its details button and returns the main tab.
        return TerminalDetailsJobTest.mainInfo(TerminalDetailsJobTest.detailsIntent(f, row.getAsInt()));
    }

    /**
     * Computed once when the class loads, in the yyyy-MM-dd form that progress cuts from each log
     * time, so expectations can say 今天 whatever day the tests run.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    /** The application's applicant and state, then each 审批进度 entry as shown: who, what, which day (今天: today), remark. */
    static String progress(FragmentParentActivity detail) {
        // The 审批进度 block must be visible before its list is read.
        assertTrue("审批进度", detail.findViewById(R.id.a_appnews_layoutJd).isShown());
        RecyclerView log = detail.findViewById(R.id.a_appnews_list);
        // The first line is the applicant's name, job title and the application's state, separated
        // by spaces.
        StringBuilder shown = new StringBuilder(((TextView) detail.findViewById(R.id.a_appnews_tvName)).getText() + " "
                + ((TextView) detail.findViewById(R.id.a_appnews_tvJobTitle)).getText() + " " + ((TextView) detail.findViewById(R.id.a_appnews_tvState)).getText());
        for (int i = 0; i < log.getAdapter().getItemCount(); i++) {
            View row = DealerVisitFlow.row(log, i);
            View remark = row.findViewById(R.id.item_applynew_log_tvRemark);
            // Each entry adds a new line with name, action, the date part of its time and its
            // remark when shown. A time of the form yyyy-MM-dd HH:mm keeps only the part before
            // the space, and today's date becomes 今天.
            shown.append("\n").append(((TextView) row.findViewById(R.id.item_applynew_log_tvName)).getText()).append(" ")
                    .append(((TextView) row.findViewById(R.id.item_applynew_log_tvDes)).getText()).append(" ")
                    .append(((TextView) row.findViewById(R.id.item_applynew_log_tvTime)).getText().toString().split(" ")[0].replace(TODAY, "今天"))
                    .append(remark.isShown() ? " " + ((TextView) remark).getText() : "");
        }
        return shown.toString();
    }

    /** 新建's 业务线 / 合作状态 dialog: a white panel whose 4 lines and 5 states show, each row as tall as its word, with 取消 / 确定 side by side below them. */
    private static void linePanel() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.graphics.drawable.Drawable panel = ((View) d.findViewById(R.id.listLine).getParent()).getBackground();
        // The panel's background must be a ColorDrawable at full alpha (255), that is an opaque
        // color.
        assertTrue("panel " + panel, panel instanceof android.graphics.drawable.ColorDrawable && ((android.graphics.drawable.ColorDrawable) panel).getAlpha() == 255);
        // counts and ids pair by index: listLine must show 4 rows and listCooState 5.
        int[] counts = {4, 5}, ids = {R.id.listLine, R.id.listCooState};
        for (int k = 0; k < 2; k++) {
            RecyclerView rows = d.findViewById(ids[k]);
            assertEquals(counts[k], rows.getChildCount());
            for (int i = 0; i < rows.getChildCount(); i++) {
                View word = rows.getChildAt(i).findViewById(R.id.dialog_type_type_tvName);
                // Each row must be less than three times as tall as its word view, so rows are not
                // stretched.
                assertTrue(((TextView) word).getText() + " row " + rows.getChildAt(i).getHeight() + " word " + word.getHeight(), rows.getChildAt(i).getHeight() < 3 * word.getHeight());
            }
        }
        int[] cancel = new int[2], sure = new int[2], states = new int[2];
        d.findViewById(R.id.tvCancel).getLocationInWindow(cancel);
        d.findViewById(R.id.tvSure).getLocationInWindow(sure);
        d.findViewById(R.id.listCooState).getLocationInWindow(states);
        // Both buttons share one top edge, 确定 stands to the right of 取消, and their top is at or
        // below the bottom of the state list.
        assertTrue("取消 " + cancel[0] + "," + cancel[1] + " 确定 " + sure[0] + "," + sure[1] + " states end " + (states[1] + d.findViewById(R.id.listCooState).getHeight()),
                cancel[1] == sure[1] && sure[0] > cancel[0] && cancel[1] >= states[1] + d.findViewById(R.id.listCooState).getHeight());
    }

    /** The form's 负责人: all of the station's persons are picked, and the form reads them. */
    private static void chargeAll(FragmentParentActivity a, Object main) throws Exception {
        // Tapping the 负责人 value starts the persons screen, which next opens.
        content(main, "mTerminalChargeHolder").performClick();
        SessionFlow.pump(100);
        FragmentParentActivity persons = next(a);
        // Selects every listed person at once.
        persons.findViewById(R.id.f_task_cbAll).performClick();
        SessionFlow.pump(100);
        persons.findViewById(R.id.tv_choose_sure).performClick();
        TextView charge = content(main, "mTerminalChargeHolder");
        // The form shows the chosen persons one per line; waiting for all three confirms they came
        // back.
        SessionFlow.waitFor(() -> "钱促销\n孙促销\n张销售".equals(charge.getText().toString()));
    }

    /** The form's first dealer: the first one offered is added. */
    private static void firstDealer(FragmentParentActivity a, Object main) throws Exception {
        content(main, "mJxs1Holder").performClick();
        SessionFlow.pump(100);
        FragmentParentActivity dealers = next(a);
        // findViewById returns the first rl_text_box in the view tree, the first dealer offered.
        dealers.findViewById(R.id.rl_text_box).performClick();
        SessionFlow.pump(100);
        // 添加已选 adds the tapped dealer to the form.
        SessionFlow.withText(dealers.getWindow().getDecorView(), "添加已选").performClick();
    }

    /** The submitted form's remark dialog takes the remark and is confirmed: the form closes with 提交成功. */
    private static void sendWith(FragmentParentActivity a, String remark) throws Exception {
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Types the remark into the first EditText found in the dialog.
        editIn(dialog).setText(remark);
        // The confirm button is found by the platform's ok label.
        SessionFlow.withText(dialog, a.getString(android.R.string.ok)).performClick();
        // The form closing marks a successful submission; the toast is checked after it.
        SessionFlow.waitFor(a::isFinishing);
        assertEquals(a.getString(R.string.text_submit_success), SessionFlow.lastToast());
    }

    /** The 负责人 picker: a search while the station also has a person with no name on record lists the one matching. */
    @Test
    public void aPersonSearchPassesOverAPersonWithNoName() throws Throwable {
        // Restarts the backend with its taskPersons data replaced by the record below. The finally
        // block restarts it with default data so later tests see the seeded persons again.
        Server.stop();
        SessionFlow.startBackend(new String[]{"taskPersons", "{\"et_sub\":[{\"userbp\":\"9000000109\",\"username\":\"C109\",\"zposition\":\"ZCXY\",\"zposition_txt\":\"促销员\","
                + "\"zorg1\":\"O50001001\",\"zorg2\":\"O50001101\",\"zorg3\":\"O50001111\",\"zorg_desc\":\"城区一站\",\"isfull\":\"\"}]}"});
        try {
            DownloadJobTest.home();
            Intent intent = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalPersonFragment.class).putExtra("is_xuehua", true)
                    .putExtra("sales_office", "O50001001").putExtra("sales_group", "O50001101").putExtra("sales_station", "O50001111");
            FragmentParentActivity persons = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
            SessionFlow.pump(800);
            // Before searching, the station lists 4 persons.
            assertEquals("4个业务员", ((TextView) persons.findViewById(R.id.tv_my_terminal_num)).getText().toString());
            ((EditText) persons.findViewById(R.id.edit_search)).setText("孙");
            persons.findViewById(R.id.btn_search).performClick();
            SessionFlow.pump(100);
            // After searching 孙, exactly 1 person is counted.
            assertEquals("1个业务员", ((TextView) persons.findViewById(R.id.tv_my_terminal_num)).getText().toString());
        } finally {
            Server.stop();
            SessionFlow.startBackend();
        }
    }

    @Test
    public void newTerminalIsFilledInAndSubmitted() throws Throwable {
        HomeActivity home = DownloadJobTest.home();
        SessionFlow.withText(home.getWindow().getDecorView(), "下载").performClick();
        // Waits until the download has stored terminals locally, since 我的终端 reads them from there.
        SessionFlow.waitFor(() -> TerminalHelper.getInstance().loadAll().size() > 0);
        SessionFlow.pump(500);
        MyTerminalFragment f = (MyTerminalFragment) MyTerminalJobTest.open(MyTerminalFragment.class);
        ((Toolbar) f.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(100);
        linePanel();
        TerminalFormJobTest.pickLine(3);
        FragmentParentActivity a = next((FragmentParentActivity) f.getActivity());
        AllTerminalTypeNewFragment form = (AllTerminalTypeNewFragment) a.getSupportFragmentManager().getFragments().get(0);
        Object main = holder(form, "mainIfomationFragment");
        ((ViewPager) SessionFlow.field(form, "mViewPager")).setCurrentItem(1);
        SessionFlow.pump(100);
        assertTrue(edit(holder(form, "detailsKeyPersonFragment"), "mKeyPeopleHolder").isShown());
        edit(holder(form, "detailsKeyPersonFragment"), "mKeyPeopleHolder").setText("刘大鹏");
        assertEquals("店主", pick(holder(form, "detailsKeyPersonFragment"), "mGjr1zyHolder", 0));
        ((ViewPager) SessionFlow.field(form, "mViewPager")).setCurrentItem(0);

        // The first tap loads the stations; the long pump lets them arrive before the second tap
        // opens the sheet.
        edit(main, "mTerminalOrgHolder").performClick();
        SessionFlow.pump(800);
        // Of the two stations offered, it is filed under 城区二站, whose manager M002 approves it.
        edit(main, "mTerminalOrgHolder").performClick();
        SupervisionTerminalJobTest.pickInSheet(1);
        assertEquals("城区办事处-城区一组-城区二站", edit(main, "mTerminalOrgHolder").getText().toString());
        chargeAll(a, main);
        assertEquals("钱促销\n孙促销\n张销售", content(main, "mTerminalChargeHolder").getText().toString());
        // On a line's (餐饮) form 所属组织, 负责人, 名称 and then the dealer are checked first.
        edit(main, "mTerminalNameHolder").setText("老街餐馆");
        // The toast is the 请选择 text followed by the dealer text, so validation passes the name and
        // stops at the dealer.
        assertEquals(a.getString(R.string.text_please_select) + a.getString(R.string.text_dealer), submit(a));

        edit(main, "mProvinceHolder").performClick();
        SessionFlow.pump(200);
        // Accepting the area picker as opened takes its preselected province, city and district.
        a.findViewById(R.id.bt_ok).performClick();
        SessionFlow.pump(200);
        assertEquals("北京市-北京市-东城区", edit(main, "mProvinceHolder").getText().toString());
        edit(main, "mDetailedAddressHolder").setText("长安街3号");
        edit(main, "mZdytHolder").performClick();
        SessionFlow.pump(200);
        tapFirstRow(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle));
        SessionFlow.pump(200);
        assertEquals("中餐", edit(main, "mZdytHolder").getText().toString());
        edit(main, "mTypeHolder").performClick();
        SessionFlow.pump(200);
        a.findViewById(R.id.bt_ok).performClick();
        SessionFlow.pump(200);
        // Address, 终端业态 and 类型 do not change the outcome: the dealer is still the first missing
        // field.
        assertEquals(a.getString(R.string.text_please_select) + a.getString(R.string.text_dealer), submit(a));
        // The new terminal's pickers offer the downloaded words; 千街主题 and 万店主题 open once 实际形象店打造 is picked.
        StringBuilder words = new StringBuilder();
        for (String h : PICKERS) {
            // Row 1 for 万店主题 and row 0 for every other picker; the expected string shows the words
            // this gives.
            words.append(pick(main, h, h.equals("themeTenThousandStoreHolder") ? 1 : 0)).append(" ");
        }
        final String PICKED = words.append("店主").toString();
        assertEquals("一级制高点 A级 千街形象店 啤酒节 夜市 主街 18-30岁 聚餐 店主 高 50元以下 高端 买赠 店主", PICKED);

        firstDealer(a, main);
        SessionFlow.pump(300);
        // No toast means validation passed; a duplicate-check dialog opens instead.
        assertEquals(null, submit(a));
        View twin = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(SessionFlow.byText(twin, "以下为关键信息重复(1个)的终端，继续吗？"));
        assertNotNull(SessionFlow.byText(twin, "终端编号：T0003"));
        assertNotNull(SessionFlow.byText(twin, "业务员：张销售"));
        // Its 所属组织 reads as the form shows the org.
        assertEquals("所属组织：城区办事处-城区一组-城区一站", ((TextView) twin.findViewById(R.id.tv_org)).getText().toString());
        // 取消 / 确定 stand below the list.
        int[] rows = new int[2], cancel = new int[2];
        twin.findViewById(R.id.listPlan).getLocationInWindow(rows);
        twin.findViewById(R.id.tvCancel).getLocationInWindow(cancel);
        assertTrue(cancel[1] >= rows[1] + twin.findViewById(R.id.listPlan).getHeight());
        // Cancelling keeps the form open; new name and address follow, then a resubmission.
        twin.findViewById(R.id.tvCancel).performClick();
        edit(main, "mTerminalNameHolder").setText("New Corner Store");
        edit(main, "mDetailedAddressHolder").setText("1 New Street");
        // This time no duplicate is found and the submit dialog opens.
        assertEquals(null, submit(a));

        assertTrue(SessionFlow.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交新增申请") != null);
        sendWith(a, "first store here");

        DownLoadFragment downloads = DownloadJobTest.find(home.getSupportFragmentManager(), DownLoadFragment.class);
        ((View) SessionFlow.field(downloads, "download")).performClick();
        // Waits until the local applications, after this download, number 3 including the new one.
        SessionFlow.waitFor(() -> TerminalApplyHelper.getInstance().loadAll().size() == 3);
        TerminalApplyListFragment list = (TerminalApplyListFragment) MyTerminalJobTest.open(TerminalApplyListFragment.class);
        BaseQuickAdapter applied = (BaseQuickAdapter) SessionFlow.field(list, "mAdapter");
        SessionFlow.waitFor(() -> applied.getData().size() == 3);
        // The list holds the entered name with its spaces removed.
        assertEquals("NewCornerStore", ((TerminalEntity) applied.getData().get(0)).getNameorg1());
        FragmentParentActivity newestApplication = TerminalApplyListJobTest.open(list, 0);
        assertTrue(SessionFlow.byText(newestApplication.getWindow().getDecorView(), "first store here") != null);
        assertEquals("刘大鹏", keyPerson(newestApplication));
        assertEquals(PICKED, picked(newestApplication));

        // M002 is the 城区二站 manager, so the application waits in his 待审批 list.
        FragmentParentActivity approval = approval("M002", "NewCornerStore", 1);
        assertEquals("刘大鹏", keyPerson(approval));
        assertEquals(PICKED, picked(approval));
        // 业务对接人 fits on one line: its five characters, each as wide as the text size, fit inside its tab.
        TextView label = (TextView) SessionFlow.byText(approval.findViewById(R.id.tab), "业务对接人");
        View tab = (View) label.getParent();
        assertEquals(1, label.getLineCount());
        // The tab's inner width must hold five characters, each counted as wide as the text size.
        assertTrue(tab.getWidth() - tab.getPaddingLeft() - tab.getPaddingRight() >= 5 * label.getTextSize());
        assertEquals("钱促销\n孙促销\n张销售", charge(approval));
        for (String shown : new String[]{"终端-新增", "待审批", "通过", "first store here"}) {
            assertNotNull(shown, SessionFlow.byText(approval.getWindow().getDecorView(), shown));
        }

        ((ViewPager) approval.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        pass(approval);
        assertEquals(approval.getString(R.string.text_submit_pass_success), SessionFlow.lastToast());
        // The applicant's list still holds 3 rows, the top one now passed.
        FragmentParentActivity passed = decided(3, "审批通过");
        // The header line, then two log entries: the submission with its remark and the pass with
        // no remark.
        assertEquals("张销售 业务员 已通过\n张销售 提交了申请 今天 备注：first store here\n陈经理 通过了申请 今天", progress(passed));
        assertNotNull(SessionFlow.byText(passed.getWindow().getDecorView(), "first store here"));
        // After that 下载 it is S001's terminal, numbered after the seeded ones, with its name, station and 负责人.
        TerminalDetailsMainIfomationFragment mine = mine("T0006");
        assertEquals("NewCornerStore", edit(mine, "mTerminalNameHolder").getText().toString());
        assertEquals("钱促销\n孙促销\n张销售", content(mine, "mTerminalChargeHolder").getText().toString());

        // A KA terminal: its 终端业态 sheet lists KA's 业态, 类型 offers KA's types, 制高点达成分级 its levels, 大系统 is picked; passed, it is T0007.
        MyTerminalFragment g = (MyTerminalFragment) MyTerminalJobTest.open(MyTerminalFragment.class);
        ((Toolbar) g.getActivity().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(100);
        TerminalFormJobTest.pickLine(0);
        FragmentParentActivity ka = next((FragmentParentActivity) g.getActivity());
        Object kaForm = ka.getSupportFragmentManager().getFragments().get(0), kaMain = holder(kaForm, "mainIfomationFragment");
        ((ViewPager) SessionFlow.field(kaForm, "mViewPager")).setCurrentItem(1);
        SessionFlow.pump(100);
        edit(holder(kaForm, "detailsKeyPersonFragment"), "mKeyPeopleHolder").setText("王店长");
        ((ViewPager) SessionFlow.field(kaForm, "mViewPager")).setCurrentItem(0);
        SessionFlow.pump(500);
        edit(kaMain, "mTerminalOrgHolder").performClick();
        // Again files under the second station, so M002 approves.
        SupervisionTerminalJobTest.pickInSheet(1);
        chargeAll(ka, kaMain);
        edit(kaMain, "mTerminalNameHolder").setText("万家超市");
        edit(kaMain, "mProvinceHolder").performClick();
        SessionFlow.pump(200);
        ka.findViewById(R.id.bt_ok).performClick();
        edit(kaMain, "mDetailedAddressHolder").setText("建国路8号");
        edit(kaMain, "mZdytHolder").performClick();
        SessionFlow.pump(200);
        // The 终端业态 sheet's data list, printed, holds just the two KA words.
        assertEquals("[大卖场, 超市]", ((BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter()).getData().toString());
        SupervisionTerminalJobTest.pickInSheet(1);
        SessionFlow.pump(200);
        assertEquals("超市", edit(kaMain, "mZdytHolder").getText().toString());
        ShadowToast.reset();
        edit(kaMain, "mTypeHolder").performClick();
        SessionFlow.pump(200);
        // Opening 类型 raises no toast once 终端业态 is set.
        assertEquals(null, SessionFlow.lastToast());
        ka.findViewById(R.id.bt_ok).performClick();
        SessionFlow.pump(200);
        assertEquals("超市-连锁超市-中型", edit(kaMain, "mTypeHolder").getText().toString());
        assertEquals("A级", pick(kaMain, "zdddcfjHolder", 0));
        edit(kaMain, "mDxtmcHolder").performClick();
        FragmentParentActivity systems = next(ka);
        RecyclerView kaSystems = systems.findViewById(R.id.list);
        tapFirstRow(kaSystems);
        // Checks the first system's box; the toolbar's item 0 then confirms the choice.
        kaSystems.getChildAt(0).findViewById(R.id.cb).performClick();
        ((Toolbar) systems.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(300);
        firstDealer(ka, kaMain);
        // Scrolls the form down before submitting it.
        ka.findViewById(R.id.nested_scroll).scrollBy(0, 600);
        SessionFlow.pump(300);
        assertEquals(null, submit(ka));
        sendWith(ka, "超市新开");
        FragmentParentActivity kaApproval = approval("M002", "万家超市", 1);
        assertEquals("王店长", keyPerson(kaApproval));
        ((ViewPager) kaApproval.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        pass(kaApproval);
        // The KA application makes the count 4.
        decided(4, "审批通过");
        // Once passed and downloaded, it is T0007 in 我的终端.
        assertEquals("万家超市", edit(mine("T0007"), "mTerminalNameHolder").getText().toString());
        // T0006 renamed by S001: its approver reads 终端状态 unmarked, as nobody touched it.
        TerminalChangeJobTest.submit(TerminalChangeJobTest.form(mine("T0006"), "T0006"), "NewCornerStore二店", "改名");
        TerminalChangeJobTest.statusUnmarked(approval("M002", "NewCornerStore二店", 1));
    }
}

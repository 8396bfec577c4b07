/*
 * Robolectric test of closing a terminal end to end against a stub backend, all in one test
 * method, so each step leaves state that the next step counts on. start() adds a fourth terminal
 * for S001 before the backend starts. The test checks that the remark is required, then queues a
 * close, uploads it and finds it in the apply list. The approver then rejects it, it is filed and
 * passed again, and a close for the added terminal is routed to another manager. The queued-close
 * total therefore grows from 1 to 2 to 3, and the approval counts grow from 4 to 5, which is why
 * closeAndUpload takes the running total rather than a delta.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.sales.changerequest.TerminalApplyListFragment;
import com.zalderio.snowbeer.app.fragment.sales.changerequest.TerminalApplyListJobTest;
import com.zalderio.snowbeer.app.utils.offline.UploadService;

import java.io.FileReader;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Server;

/** The details page's close button; the remark is required, then the request is queued for upload; the approver reads its remark and 负责人 and rejects it with a reason, which the applicant reads back. */
@RunWith(RobolectricTestRunner.class)
public class CloseTerminalJobTest {

    /** S001 also holds 二站酒家 (T0201), a terminal of 城区二站. */
    @BeforeClass
    public static void start() throws Exception {
        // Uses the third seed terminal (index 2) only as a template: its partner, guid, name and
        // sales station are overwritten so the copy stands as a separate terminal, T0201. The seed
        // file itself is not changed.
        JsonObject station2 = new JsonParser().parse(new FileReader("stubs/backend/data/terminals.json")).getAsJsonArray().get(2).getAsJsonObject();
        station2.addProperty("partner", "T0201");
        station2.addProperty("partnerguid", "G0201");
        station2.addProperty("nameorg1", "二站酒家");
        station2.addProperty("sales_station", "O50001112");
        // Passes the edited terminal and an IF8171 body naming T0201 to the stub backend as
        // name/JSON pairs, alongside its normal data.
        SessionFlow.startBackend(new String[]{"terminals", station2.toString()},
                new String[]{"workCircleVisitMessageServiceNew.IF8171", "{\"im_zdbh\": \"T0201\", \"zzddzdbh\": \"T0201\", \"partner_name\": \"二站酒家\", \"ywx\": \"ZSNM04\"}"});
    }

    @AfterClass
    public static void stop() {
        // Runs once after all tests of the class, so the backend and its data persist across every
        // step of the long test.
        Server.stop();
    }

    private static List<OfflineFilesStatus> closeRequests() {
        // Reads up to 100 queued "txt" upload records and keeps only those filed under the close
        // service, so other queued work never shifts the counts. An empty queue yields an empty
        // list.
        return OfflineDataHelper.getInstance().queryList(100, "txt").stream()
                .filter(e -> "terminalMessageService.closeTerminalMessageChange.txt".equals(e.getDir3()))
                .collect(Collectors.toList());
    }

    /** Files the close that this 关闭终端 intent opens, with this remark, until the queue holds this many, and uploads them all. */
    private static void closeAndUpload(Intent next, String remark, int queued) throws Exception {
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        SessionFlow.pump(200);
        CloseTerminalFragment close = (CloseTerminalFragment) a.getSupportFragmentManager().getFragments().get(0);
        ((EditText) close.getView().findViewById(R.id.edit)).setText(remark);
        close.submit();
        // `queued` is the running total of close records in the queue, not the number this call
        // adds, so callers pass 2 and then 3.
        SessionFlow.waitFor(() -> closeRequests().size() == queued);
        // Starts the upload service once, then waits until every close record, earlier ones
        // included, has a finish time above zero.
        UploadService upload = Robolectric.buildService(UploadService.class).create().startCommand(0, 1).get();
        SessionFlow.waitFor(() -> closeRequests().stream().allMatch(r -> r.getFinish_time() > 0));
        upload.onDestroy();
    }

    @Test
    public void closeRequestNeedsARemarkAndIsQueued() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Index 2 is 老街餐馆 (T0003), as the name asserted on the queued record confirms.
        Intent next = TerminalDetailsJobTest.clickInMainInfo(2, R.id.f_main_infomation_tvClose);
        assertEquals(CloseTerminalFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        SessionFlow.pump(200);
        CloseTerminalFragment close = (CloseTerminalFragment) a.getSupportFragmentManager().getFragments().get(0);

        // Submitting with the remark still empty must only show the check-content toast and queue
        // nothing.
        close.submit();
        SessionFlow.pump(100);
        assertEquals(a.getString(R.string.text_check_content), SessionFlow.lastToast());
        assertTrue(closeRequests().isEmpty());

        ((EditText) close.getView().findViewById(R.id.edit)).setText("店面已转让");
        close.submit();
        SessionFlow.waitFor(() -> !closeRequests().isEmpty());
        // After the remark is set, the first queued close carries the terminal's name in
        // name_desc.
        OfflineFilesStatus queued = closeRequests().get(0);
        assertEquals("老街餐馆", queued.getName_desc());
        SessionFlow.pump(100);
        assertEquals(a.getString(R.string.close_terminal_submit_success), SessionFlow.lastToast());

        UploadService upload = Robolectric.buildService(UploadService.class).create().startCommand(0, 1).get();
        SessionFlow.waitFor(() -> closeRequests().get(0).getFinish_time() > 0);
        assertTrue(closeRequests().get(0).getFinish_time() > 0);
        upload.onDestroy();

        TerminalApplyListFragment list = (TerminalApplyListFragment) MyTerminalJobTest.open(TerminalApplyListFragment.class);
        // Waits for four rows in the apply list, then expects row 0 to be this close, showing its
        // type and remark.
        SessionFlow.waitFor(() -> ((BaseQuickAdapter) SessionFlow.field(list, "mAdapter")).getData().size() == 4);
        View shown = TerminalApplyListJobTest.open(list, 0).getWindow().getDecorView();
        assertNotNull(SessionFlow.byText(shown, "终端-关闭"));
        assertNotNull(SessionFlow.byText(shown, "店面已转让"));

        FragmentParentActivity approval = TerminalCreateJobTest.approval("老街餐馆");
        assertNotNull(SessionFlow.byText(approval.getWindow().getDecorView(), "店面已转让"));
        assertEquals("张销售", TerminalCreateJobTest.charge(approval));

        ((ViewPager) approval.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        // The return button opens the reason screen. Its first menu tap, with no reason entered,
        // is refused with the check-content toast, and the second tap sends the rejection.
        approval.findViewById(R.id.f_applynews_tvReturn).performClick();
        FragmentParentActivity reason = EnergizeJobTest.open(shadowOf(approval).getNextStartedActivity());
        EnergizeJobTest.menu(reason, 0);
        assertEquals(a.getString(R.string.text_check_content), SessionFlow.lastToast());
        ((EditText) reason.findViewById(R.id.edit)).setText("合同还没到期");
        EnergizeJobTest.menu(reason, 0);
        SessionFlow.waitFor(approval::isFinishing);
        assertEquals(a.getString(R.string.text_submit_reply), SessionFlow.lastToast());
        FragmentParentActivity rejected = TerminalCreateJobTest.decided(4, "被驳回");
        // The progress reads a status line, then the submission with its remark, then the
        // rejection with its reason.
        assertEquals("张销售 业务员 已驳回\n张销售 提交了申请 今天 备注：店面已转让\n李经理 驳回了申请 今天 备注：合同还没到期", TerminalCreateJobTest.progress(rejected));

        // Filed again and passed, T0003 reads 停业 in its details after S001's 下载.
        closeAndUpload(TerminalDetailsJobTest.clickInMainInfo(2, R.id.f_main_infomation_tvClose), "合同到期", 2);
        // This is the second close of the same terminal, so the queue now holds 2 records. Passing
        // it lets S001's details show the terminal as 停业.
        FragmentParentActivity passing = TerminalCreateJobTest.approval("老街餐馆");
        ((ViewPager) passing.findViewById(R.id.viewpager)).setCurrentItem(0, false);
        TerminalCreateJobTest.pass(passing);
        TerminalCreateJobTest.decided(5, "审批通过");
        // The state holder's first radio button must both read 停业 and be checked.
        Object state = TerminalCreateJobTest.holder(TerminalCreateJobTest.mine("T0003"), "mTerminalStateHolder");
        assertEquals("停业", ((android.widget.RadioButton) SessionFlow.field(state, "mRb1")).getText().toString());
        assertTrue("停业 checked", ((android.widget.RadioButton) SessionFlow.field(state, "mRb1")).isChecked());

        // A close of a 城区二站 terminal goes to that station's manager, 陈经理 (M002).
        TerminalDetailsMainIfomationFragment station2 = TerminalCreateJobTest.mine("T0201");
        // The close started from T0201's details goes straight to closeAndUpload, raising the
        // total to 3.
        station2.getView().findViewById(R.id.f_main_infomation_tvClose).performClick();
        SessionFlow.waitFor(() -> shadowOf(station2.getActivity()).peekNextStartedActivity() != null);
        closeAndUpload(shadowOf(station2.getActivity()).getNextStartedActivity(), "店面搬迁", 3);
        // The approval listed for M002 must show this close's remark.
        assertNotNull(SessionFlow.byText(TerminalCreateJobTest.approval("M002", "二站酒家", 1).getWindow().getDecorView(), "店面搬迁"));
    }
}

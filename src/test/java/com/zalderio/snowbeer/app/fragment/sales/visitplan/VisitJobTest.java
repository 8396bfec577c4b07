/*
 * Drives the terminal visit end to end against a backend that SessionFlow starts once for the
 * class and Server stops after it. It covers check-in distance and the far-from-shop confirmation,
 * a plan's terminal list, the module grid's contents, departure, ending a visit with back, a map
 * correction of the shop's position, and how an uploaded visit reads back after a fresh download.
 * Every test begins with VisitFlow.downloaded and checks stored results through the helpers
 * (CompletedVisitHelper, OfflineDataHelper, TerminalHelper) as well as on screen. Upload-queue
 * checks count the txt rows before and after a step, so rows left over from earlier steps do not
 * affect them.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.db.helper.VisitPlanHelper;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.fragment.downupload.DownLoadFragment;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** Check in at the store, the module grid, leave the store, cancel the visit; the uploaded visit in my terminals. */
@RunWith(RobolectricTestRunner.class)
public class VisitJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // One backend serves every test in the class.
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void checkInSavesTheVisitWithPositionAndDistance() throws Exception {
        VisitFlow.downloaded();
        VisitFlow.checkIn("T0001");
        CompletedVisitEntity visit = CompletedVisitHelper.getInstance().queryVisit("T0001");
        assertNotNull(visit);
        assertEquals("S001", visit.getAppuser());
        // Checking in 0.0001 degrees north of the shop puts the user about 11.1 m away, so the
        // zzdistance1 value in the saved check-in JSON begins with "11.".
        assertTrue(visit.getIntoStore(), visit.getIntoStore().contains("\"zzdistance1\":\"11."));
        // Saving the check-in leaves the visit open: queryNotComplete returns this same visit,
        // matched by guid.
        assertEquals(visit.getGuid(), CompletedVisitHelper.getInstance().queryNotComplete().getGuid());
    }

    @Test
    public void checkInFarFromTheShopNeedsAConfirmation() throws Exception {
        VisitFlow.downloaded();
        ActivityController<FragmentParentActivity> visit = VisitFlow.startVisit("T0002");
        // 0.02 degrees north is about 2224 m from the shop, far enough that saving shows the
        // distance tip in a dialog instead of saving.
        FragmentParentActivity store = VisitFlow.checkInScreen(visit, "T0002", 0.02);
        VisitFlow.menu(store);
        AlertDialog far = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(SessionFlow.withText(far.getWindow().getDecorView(), store.getString(R.string.IntoStoreFragment_toast_distance_greater_1000_tip)));
        // Declining the dialog keeps the check-in screen open and stores no visit for T0002.
        far.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        SessionFlow.pump(100);
        assertFalse(store.isFinishing());
        assertNull(CompletedVisitHelper.getInstance().queryVisit("T0002"));

        // A second save brings the dialog back, and its positive button goes on to save the
        // check-in and close the screen.
        VisitFlow.menu(store);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SessionFlow.pump(100);
        SessionFlow.waitFor(() -> store.isFinishing() && CompletedVisitHelper.getInstance().queryVisit("T0002") != null);
        assertTrue(store.isFinishing());
        // The stored distance begins with "22", which matches about 2224 m.
        assertTrue(CompletedVisitHelper.getInstance().queryVisit("T0002").getIntoStore().contains("\"zzdistance1\":\"22"));
    }

    /** A downloaded plan opened: its terminals are listed at once, before any search. */
    @Test
    public void aPlanListsItsTerminalsWhenOpened() throws Exception {
        VisitFlow.downloaded();
        // The plan is read from the downloaded plans by its id and passed whole as KEY_PARAM.
        Intent plan = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, PlanTerminalListFragment.class)
                .putExtra(FragmentParentActivity.KEY_PARAM, VisitPlanHelper.getInstance().query("PLAN0001"));
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, plan).setup().get();
        // Only a short pump runs and no search is typed, so the rows must come from the plan
        // itself.
        SessionFlow.pump(100);
        List<String> partners = new ArrayList<>();
        for (Object o : SessionFlow.adapter(VisitFlow.fragment(a)).getData()) {
            partners.add(((TerminalEntity) o).getPartner());
        }
        assertTrue(partners.toString(), partners.contains("T0001") && partners.contains("T0002"));
    }

    @Test
    public void moduleGridFollowsTheDownloadedConfig() throws Exception {
        VisitFlow.downloaded();
        ActivityController<FragmentParentActivity> visit = VisitFlow.checkIn("T0002");
        BaseQuickAdapter grid = (BaseQuickAdapter) SessionFlow.field(VisitFlow.fragment(visit.get()), "mAdapter");
        List<String> names = new ArrayList<>();
        for (Object o : grid.getData()) {
            names.add(((VisitItemBean) o).getName());
        }
        // The check-in happens on its own screen before the grid appears, and 进店 is not among the
        // grid's modules.
        assertTrue(names.toString(), names.contains("品项陈列") && names.contains("生动化") && !names.contains("进店"));
    }

    @Test
    public void leavingTheStoreNeedsAPhotoThenQueuesTheVisit() throws Exception {
        VisitFlow.downloaded();
        ActivityController<FragmentParentActivity> visit = VisitFlow.checkIn("T0003");
        // The grid's toolbar item starts the departure screen for a result, and that intent must
        // name DepartureFragment.
        VisitFlow.menu(visit.get());
        Intent leave = shadowOf(visit.get()).getNextStartedActivityForResult().intent;
        assertEquals(DepartureFragment.class, leave.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity departure = Robolectric.buildActivity(FragmentParentActivity.class, leave).setup().get();
        SessionFlow.pump(300);
        // Submitting before any photo is added only shows a toast naming the missing departure
        // photo.
        VisitFlow.menu(departure);
        assertEquals("未添加离店拍照", SessionFlow.lastToast());

        // A camera result delivered to the departure fragment adds the photo.
        VisitFlow.fragment(departure).onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(300);
        // The photo taken shows its delete mark.
        assertTrue(departure.findViewById(R.id.del).isShown());
        // The note field's container reads its caption 离店备注.
        assertNotNull(SessionFlow.withText((View) departure.findViewById(R.id.ed_msg).getParent(), "离店备注"));
        // The txt upload rows are counted before submitting, so the check below needs exactly one
        // new row whatever was already queued.
        int queued = OfflineDataHelper.getInstance().queryList(100, "txt").size();
        VisitFlow.menu(departure);
        // Submitting asks for confirmation with a text warning that the visit can no longer be
        // edited afterwards.
        assertNotNull(SessionFlow.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定离店吗？提交后就不能修改这次拜访的信息了"));
        TimeUtil.setLastClickTime(0);
        SessionFlow.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        SessionFlow.waitFor(departure::isFinishing);
        // After confirming, the departure screen finishes with RESULT_OK, no visit stays open, and
        // T0003 counts one completed visit.
        assertEquals(Activity.RESULT_OK, shadowOf(departure).getResultCode());
        assertNull(CompletedVisitHelper.getInstance().queryNotComplete());
        assertEquals(1, CompletedVisitHelper.getInstance().querybyCompleted("T0003"));
        List<OfflineFilesStatus> rows = OfflineDataHelper.getInstance().queryList(100, "txt");
        assertEquals(queued + 1, rows.size());
        // The first txt row returned is the visit just queued, typed 终端拜访.
        assertEquals("终端拜访", rows.get(0).getType());
    }

    @Test
    public void backEndsTheVisitOnlyWithAReason() throws Exception {
        VisitFlow.downloaded();
        ActivityController<FragmentParentActivity> visit = VisitFlow.checkIn("T0001");
        View root = visit.get().getWindow().getDecorView();
        // Back on the grid offers to end the visit. The first ok is tapped with no reason typed.
        visit.get().onBackPressed();
        SessionFlow.pump(100);
        SessionFlow.withText(root, visit.get().getString(R.string.text_end_visit)).performClick();
        SessionFlow.pump(100);
        SessionFlow.withText(root, visit.get().getString(android.R.string.ok)).performClick();
        SessionFlow.pump(100);
        // With no reason, a toast refuses the request and the visit stays open.
        assertEquals(visit.get().getString(R.string.text_over_reason_cannot_null), SessionFlow.lastToast());
        assertNotNull(CompletedVisitHelper.getInstance().queryNotComplete());

        int queued = OfflineDataHelper.getInstance().queryList(100, "txt").size();
        // The first shown EditText in the window takes the reason, and ok then ends the visit.
        VisitFlow.first(root, EditText.class).setText("shop closed");
        SessionFlow.withText(root, visit.get().getString(android.R.string.ok)).performClick();
        SessionFlow.waitFor(visit.get()::isFinishing);
        assertTrue(visit.get().isFinishing());
        assertNull(CompletedVisitHelper.getInstance().queryNotComplete());
        List<OfflineFilesStatus> rows = OfflineDataHelper.getInstance().queryList(100, "txt");
        assertEquals(queued + 1, rows.size());
        // Ending the visit queues one txt row, typed 结束拜访.
        assertEquals("结束拜访", rows.get(0).getType());
    }

    /** A location fix arriving while the map is dragged for a correction keeps the point dragged to. */
    @Test
    public void aCorrectionKeepsTheDraggedPointWhenAFixArrives() throws Exception {
        VisitFlow.downloaded();
        FragmentParentActivity store = VisitFlow.checkInScreen(VisitFlow.startVisit("T0003"), "T0003", 0.0001);
        // The first tap on tv_correction starts the correction, letting the map be moved to the
        // true shop position.
        store.findViewById(R.id.tv_correction).performClick();
        SessionFlow.pump(100);
        ((MapView) store.findViewById(R.id.mapview)).getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(39.9036, 116.4027)).build()));
        // The locate button asks for a fresh fix while the map centre sits away from the shop.
        store.findViewById(R.id.iv_location).performClick();
        SessionFlow.pump(100);
        // The second correction tap commits the map centre.
        store.findViewById(R.id.tv_correction).performClick();
        SessionFlow.pump(100);
        // The terminal's latitude is the dragged 39.9036, not the position of the fix.
        assertEquals("39.9036", ((TerminalEntity) SessionFlow.field(VisitFlow.fragment(store), "mTerminalEntity")).getZzlatitude());
    }

    /** Check-in read back: a visit with a corrected position, uploaded, then the base data downloaded again; the next check-in shows it as 上次拜访. */
    @Test
    public void anUploadedVisitWithACorrectedPositionShowsInMyTerminals() throws Exception {
        VisitFlow.downloaded();
        ActivityController<FragmentParentActivity> visit = VisitFlow.startVisit("T0003");
        FragmentParentActivity store = VisitFlow.checkInScreen(visit, "T0003", 0.0001);
        // Same correction as above, but without a fix in between, and the check-in is then saved
        // with the corrected position.
        store.findViewById(R.id.tv_correction).performClick();
        SessionFlow.pump(100);
        ((MapView) store.findViewById(R.id.mapview)).getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().target(new LatLng(39.9036, 116.4027)).build()));
        SessionFlow.pump(100);
        store.findViewById(R.id.tv_correction).performClick();
        SessionFlow.pump(100);
        VisitFlow.menu(store);
        SessionFlow.waitFor(store::isFinishing);
        // The check-in result is handed back and the grid refreshed, as in VisitFlow.checkIn.
        shadowOf(visit.get()).receiveResult(store.getIntent(), shadowOf(store).getResultCode(), null);
        visit.pause().stop().restart().resume();
        SessionFlow.pump(200);

        // Leaves with an empty note, then sends the queued visit through DealerVisitFlow.upload.
        VisitFlow.leave(visit, "");
        DealerVisitFlow.upload();

        // Home's download button fetches the base data again. The wait ends once the downloaded
        // T0003 carries the corrected latitude, which shows the server kept the correction.
        HomeActivity home = DownloadJobTest.home();
        DownloadJobTest.find(home.getSupportFragmentManager(), DownLoadFragment.class).getView()
                .findViewById(R.id.btn_download_upload_date_download).performClick();
        SessionFlow.waitFor(() -> "39.9036".equals(TerminalHelper.getInstance().queryTerminal("T0003").getZzlatitude()));
        MyTerminalFragment mine = (MyTerminalFragment) MyTerminalJobTest.open(MyTerminalFragment.class);
        BaseQuickAdapter rows = SessionFlow.adapter(mine);
        SessionFlow.waitFor(() -> !rows.getData().isEmpty());
        int row = 0;
        while (!"T0003".equals(((TerminalEntity) rows.getData().get(row)).getPartner())) {
            row++;
        }
        assertEquals("39.9036", ((TerminalEntity) rows.getData().get(row)).getZzlatitude());
        // The row is created and bound by hand at the adapter position, which counts header
        // layouts before the data index.
        BaseViewHolder shown = (BaseViewHolder) rows.createViewHolder((ViewGroup) mine.getView(), rows.getItemViewType(rows.getHeaderLayoutCount() + row));
        rows.bindViewHolder(shown, rows.getHeaderLayoutCount() + row);
        // LocalDate.now() prints as yyyy-MM-dd, so the row reads 上次拜访： followed by today's ISO
        // date.
        assertEquals("上次拜访：" + LocalDate.now(), ((TextView) shown.itemView.findViewById(R.id.tv_visit_time)).getText().toString());

        // A new check-in at T0003 shows the last-visit block with the visitor's name, the date as
        // MM月dd日, and 进店 as the first caption of the time row.
        FragmentParentActivity again = VisitFlow.checkInScreen(VisitFlow.startVisit("T0003"), "T0003", 0.0001);
        assertTrue("上次拜访 shown", again.findViewById(R.id.ll_visit_old).isShown());
        assertEquals("张销售", ((TextView) again.findViewById(R.id.tv_visit_name)).getText().toString());
        assertTrue(((TextView) again.findViewById(R.id.tv_visit_date)).getText().toString().startsWith(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM月dd日"))));
        android.view.ViewGroup times = (android.view.ViewGroup) again.findViewById(R.id.tv_begin_time).getParent();
        assertEquals("进店", ((TextView) times.getChildAt(0)).getText().toString());
    }
}

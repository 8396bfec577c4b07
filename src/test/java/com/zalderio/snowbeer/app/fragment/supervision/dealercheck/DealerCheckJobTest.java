/*
 * Runs the dealer-check flow end to end under Robolectric against a backend started once for the
 * class, so records it keeps carry from one test to the next. `started` goes from a Home tile to
 * the dealer list, starts a check on the first dealer and opens the check screen with its template
 * items. `tapItem` and `menu` then open items and press the toolbar action of whichever screen is
 * on top. `countStock` fills the stock sheet. `signLeaveAndUpload` signs, leaves, submits and runs
 * the upload service until the offline queue is empty, after which `keptCount` reads back what the
 * backend stored for that leaving note.
 */
package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.byType;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.MessageJobTest;
import com.zalderio.snowbeer.app.fragment.MineJobTest;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.fragment.MessageFragment;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerChekListTypeFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.offline.UploadService;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import backend.Server;

/** The supervisor picks a dealer to check, cannot leave with a required item open, fills the items, signs, leaves, the check is uploaded and his Home and 经销商督查 feed show it. */
@RunWith(RobolectricTestRunner.class)
public class DealerCheckJobTest {

    /**
     * Starts the backend before the first test; every test of the class then talks to the same
     * instance and sees what earlier tests stored.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    /**
     * Shuts the backend down once all tests of the class have run.
     */
    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Triggers the toolbar menu item with id 0 on the host's window, which acts as save or next on
     * these screens. The last click time is reset first so the press is not swallowed by the click
     * throttle, and the 300 ms pump lets the resulting toast, dialog or activity start happen
     * before the caller checks.
     */
    private static void menu(Activity host) throws InterruptedException {
        TimeUtil.setLastClickTime(0);
        byType(host.getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(300);
    }

    /**
     * Clicks the laid-out child at `position` and returns the activity it started, or null if
     * none. `position` indexes laid-out children, not adapter rows, so it only matches the item
     * while all items are on screen. The short pump lets the grid lay out before `getChildAt`.
     */
    private static Intent tapItem(DealerCheckFragment check, int position) throws InterruptedException {
        RecyclerView grid = check.getView().findViewById(R.id.list);
        SessionFlow.pump(100);
        TimeUtil.setLastClickTime(0);
        grid.getChildAt(position).performClick();
        return shadowOf(check.getActivity()).getNextStartedActivity();
    }

    /**
     * The default path: supervisor D001 starts a check from tile ZSNJXSDC in SUPERVISION mode.
     */
    private static DealerCheckFragment started() throws Exception {
        return started(SupervisionTerminalJobTest.home("D001", "Steer#2024"), "ZSNJXSDC", CompleteddDealerCheckEntity.SUPERVISION);
    }

    /**
     * The tile's intent is only asserted on; the list is opened from a fresh intent carrying
     * `mode` under KEY_PARAM, which is what the list reads. After both seeded dealers load, the
     * first one, D10001, is started, and the mode must reach the check screen inside the KEY_PARAM
     * bundle as KEY_PARAM1. The check screen is returned once its template has loaded, with
     * ZTAB0001HE as its first item.
     */
    private static DealerCheckFragment started(HomeActivity home, String tile, String mode) throws Exception {
        assertEquals(DealerCheckListFragment.class, SessionFlow.tapTile(home, tile).getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        Intent listIntent = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, DealerCheckListFragment.class)
                .putExtra("KEY_PARAM", mode);
        DealerCheckListFragment list = (DealerCheckListFragment) open(listIntent);
        BaseQuickAdapter dealers = adapter(list);
        SessionFlow.waitFor(() -> dealers.getData().size() == 2);
        assertEquals(2, dealers.getData().size());
        assertEquals("D10001", ((DistributorsEntity) dealers.getData().get(0)).getPartner());

        SessionFlow.tapChild(dealers, 0, R.id.btn_start_visit);
        Intent checkIntent = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(DealerCheckFragment.class, checkIntent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // Starting the visit already writes the local check record for D10001, before any item is
        // filled.
        assertNotNull(CompletedDealerCheckHelper.getInstance().queryCheck("D10001"));
        Bundle args = checkIntent.getBundleExtra("KEY_PARAM");
        assertEquals(mode, args.getString("KEY_PARAM1"));

        DealerCheckFragment check = (DealerCheckFragment) open(checkIntent);
        BaseQuickAdapter items = adapter(check);
        SessionFlow.waitFor(() -> items.getData().size() > 0);
        assertEquals("ZTAB0001HE", ((VisitItemBean) items.getData().get(0)).getStruName());
        return check;
    }

    /** Signs, leaves with the remark and uploads the check. */
    private static void signLeaveAndUpload(DealerCheckFragment check, String remark) throws Exception {
        // The first press of the toolbar action, with no signature yet, is refused with the prompt
        // to sign.
        menu(check.getActivity());
        assertEquals("请您签字", SessionFlow.lastToast());
        check.getView().findViewById(R.id.iv_check_sign).performClick();
        // A small file beginning with the PNG header bytes is written to the cache. Its path and a
        // photo id are then handed to the check as a successful result of request 1.
        File sign = new File(RuntimeEnvironment.getApplication().getCacheDir(), "check-sign.png");
        Files.write(sign.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        check.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("KEY_IMAGE_PATH", sign.getPath()).putExtra("KEY_PHOTO_ID", "Z0050/D10001/0"));
        // Discards the activity started by tapping the signature image, so the next
        // `getNextStartedActivity` returns the one started by the second menu press.
        shadowOf(check.getActivity()).getNextStartedActivity();
        menu(check.getActivity());
        Intent leave = shadowOf(check.getActivity()).getNextStartedActivity();
        assertEquals(DealerSignFragment.class, leave.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        DealerSignFragment signed = (DealerSignFragment) open(leave);
        // Counts the queued "txt" entries before submitting, so the later assertion proves exactly
        // one entry was added by this submit.
        long queued = OfflineDataHelper.getInstance().notUploadCount("txt");
        ((android.widget.EditText) signed.getView().findViewById(R.id.f_dealer_sign_EdtRemark)).setText(remark);
        assertNotNull(SessionFlow.withText(signed.getView().findViewById(R.id.layoutRemark), "离店备注"));
        // 签名离店 offers its leave photos; one is taken.
        assertNotNull("签名离店 offers its photos", signed.getView().findViewById(R.id.recycle_view));
        // Request code 2335 with a camera result adds one leave photo.
        signed.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        // Here the menu press opens a confirmation dialog; its submit button is found by its label
        // text and tapped, which finishes the leave screen.
        menu(signed.getActivity());
        TimeUtil.setLastClickTime(0);
        SessionFlow.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), signed.getString(R.string.text_submit)).performClick();
        SessionFlow.waitFor(() -> signed.getActivity().isFinishing());
        assertEquals(queued + 1, OfflineDataHelper.getInstance().notUploadCount("txt"));

        // Runs the upload service by hand and waits until no "txt" entry is left unuploaded. The
        // service is destroyed afterwards so it does not outlive this helper.
        org.robolectric.android.controller.ServiceController<UploadService> upload = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        SessionFlow.waitFor(() -> OfflineDataHelper.getInstance().notUploadCount("txt") == 0);
        upload.destroy();
    }

    /** Each product of the 库存核实单 reads 账面库存, 实际盘点 and 盘点差异; the count typed for 雪花勇闯天涯500ml (120 on the books) shows its difference. */
    private static void countStock(CheckListFragment2 rows, String count, String difference) throws Exception {
        // `mRecyclerView` is a private field, read by reflection through `SessionFlow.field`. Row
        // 1 is checked before anything is typed, so its 实际盘点 and 盘点差异 captions have no value
        // between or after them.
        RecyclerView list = (RecyclerView) SessionFlow.field(rows, "mRecyclerView");
        assertEquals("雪花纯生500ml 账面库存 80 实际盘点 盘点差异", words(list, 1));
        ViewGroup fields = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_item);
        ((android.widget.EditText) fields.getChildAt(1).findViewById(R.id.item_check_layout_input_edtContent)).setText(count);
        SessionFlow.pump(1500); // the count is taken a second after the last keystroke
        // The difference is the book stock minus the count: with 120 on the books, 118 gives 2 and
        // 95 gives 25.
        assertEquals("雪花勇闯天涯500ml 账面库存 120 实际盘点 " + count + " 盘点差异 " + difference, words(list, 0));
        // The row offers its photos; one is taken for this product.
        assertTrue("库存核实单 row photos shown", list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_pz).isShown());
        // The photo comes back as a result of request 2335 to the rows fragment.
        rows.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
    }

    /**
     * Joins the row's title and field texts, trims them and collapses every whitespace run to one
     * space. An empty input therefore leaves nothing between two captions, as in "实际盘点 盘点差异".
     */
    private static String words(RecyclerView list, int position) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return (EnergizeJobTest.text(row.findViewById(R.id.title)) + " " + EnergizeJobTest.text(row.findViewById(R.id.rv_item))).trim().replaceAll("\\s+", " ");
    }

    /** The first product's code, 实际盘点 and 盘点差异 and the image types of the photos in the uploaded check with this leaving note, as the stand-in keeps it. */
    private static String keptCount(String note) throws Exception {
        // Scans every record stored for this service and takes the first one that has stock rows
        // and a matching `leaving_note`. For the supervisor's check this reads "SN001 95 25"
        // followed by the photo types. With no match it returns null, and the caller's equality
        // assertion fails.
        for (Object e : MineJobTest.stored("workCircleVisitMessageService.WorkCircleDistributorVisitAndSupervisorMessages")) {
            JsonObject r = (JsonObject) e;
            if (r.has("it_ztab0001hs") && note.equals(r.get("leaving_note").getAsString())) {
                JsonObject row = r.getAsJsonArray("it_ztab0001hs").get(0).getAsJsonObject();
                return row.get("zzfldpdprd").getAsString() + " " + row.get("zzddsjpd").getAsString() + " " + row.get("zzddpdcy").getAsString() + " " + photoTypes(r);
            }
        }
        return null;
    }

    /** The image types of the photos posted with this record, as the stand-in keeps it, in order. */
    public static String photoTypes(JsonObject record) {
        // The types are sorted before joining, so the result does not depend on the order the
        // photos were posted. `List.toString` gives the "[Z0013, Z0024, Z0050]" form the tests
        // compare against.
        return StreamSupport.stream(record.getAsJsonArray("photo_info").spliterator(), false)
                .map(p -> p.getAsJsonObject().get("ptype").getAsString()).sorted().collect(Collectors.toList()).toString();
    }

    /**
     * The toolbar action is pressed directly here, and no screen must open before any item is
     * done. The first grid item must open the basic-information screen.
     */
    @Test
    public void startsADealerCheckWithTheTemplateItems() throws Exception {
        DealerCheckFragment check = started();
        byType(check.getActivity().getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(100);
        assertNull(shadowOf(check.getActivity()).getNextStartedActivity());

        RecyclerView grid = check.getView().findViewById(R.id.list);
        SessionFlow.pump(100);
        grid.getChildAt(0).performClick();
        Intent basic = shadowOf(check.getActivity()).getNextStartedActivity();
        assertEquals(BasicInformationFragment.class, basic.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
    }

    /** A search on the 经销商督查 list keeps its clear icon, and the icon brings both dealers back. */
    @Test
    public void searchKeepsTheIconThatClearsIt() throws Exception {
        // Tapping the search icon with "北方" narrows the list to one dealer and shows the clear
        // icon. Clearing restores both dealers, hides the icon and empties the text, which is why
        // the expected string ends in a space.
        SessionFlow.tapTile(SupervisionTerminalJobTest.home("D001", "Steer#2024"), "ZSNJXSDC");
        DealerCheckListFragment list = (DealerCheckListFragment) open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, DealerCheckListFragment.class)
                .putExtra("KEY_PARAM", CompleteddDealerCheckEntity.SUPERVISION));
        BaseQuickAdapter dealers = adapter(list);
        SessionFlow.waitFor(() -> dealers.getData().size() == 2);
        android.widget.EditText search = (android.widget.EditText) SessionFlow.field(list, "editText");
        search.setText("北方");
        ((View) SessionFlow.field(list, "imageView")).performClick();
        View clear = (View) SessionFlow.field(list, "imvDelete");
        assertEquals("1 true", dealers.getData().size() + " " + (clear.getVisibility() == View.VISIBLE));
        clear.performClick();
        assertEquals("2 false ", dealers.getData().size() + " " + (clear.getVisibility() == View.VISIBLE) + " " + search.getText());
    }

    /** M001 (tile ZZJXSZF) checks D10001's product protection; his next check of it opens 产品保护 with what he recorded. */
    @Test
    public void managersNextCheckOpensHisLastProductProtection() throws Throwable {
        // The manager's data is downloaded before starting, and the check runs in MANAGEMENT mode
        // from tile ZZJXSZF.
        HomeActivity home = SupervisionTerminalJobTest.home("M001", "Manage#2024");
        SessionFlow.download(home);
        DealerCheckFragment check = started(home, "ZZJXSZF", CompleteddDealerCheckEntity.MANAGEMENT);
        // The dealer's stock is the dealer's: his 库存核实单 lists its products too, and he records the stock.
        DealerChekListTypeFragment stock = (DealerChekListTypeFragment) open(tapItem(check, 1));
        CheckListFragment2 rows = (CheckListFragment2) stock.getChildFragmentManager().getFragments().get(0);
        SessionFlow.waitFor(() -> adapter(rows).getData().size() == 2);
        assertEquals(2, adapter(rows).getData().size());
        countStock(rows, "118", "2");
        menu(stock.getActivity());
        SessionFlow.waitFor(() -> ((VisitItemBean) adapter(check).getData().get(1)).isComplete());
        assertTrue(CompletedDealerCheckHelper.getInstance().queryCheck("D10001").checkList.contains("SN001"));
        ProductProtectionFragment guard = (ProductProtectionFragment) open(tapItem(check, 2));
        ((View) SessionFlow.field(SessionFlow.field(guard, "mFyHolder"), "mRb1")).performClick();
        menu(guard.getActivity());
        SessionFlow.waitFor(() -> ((VisitItemBean) adapter(check).getData().get(2)).isComplete());
        signLeaveAndUpload(check, "库房整洁");
        // The manager's upload carries different photo types from the supervisor's in
        // `carriesACheckThroughAndUploadsIt`.
        assertEquals("SN001 118 2 [Z0030, Z0060, Z051]", keptCount("库房整洁"));

        // A fresh login and a new check on the same dealer; the pump gives the item states time to
        // load before 产品保护 is opened.
        DealerCheckFragment next = started(SupervisionTerminalJobTest.home("M001", "Manage#2024"), "ZZJXSZF", CompleteddDealerCheckEntity.MANAGEMENT);
        SessionFlow.pump(300);
        ProductProtectionFragment last = (ProductProtectionFragment) open(tapItem(next, 2));
        assertTrue("防雨 opens on his last 是", ((android.widget.RadioButton) SessionFlow.field(SessionFlow.field(last, "mFyHolder"), "mRb1")).isChecked());
        // Checks the words fit both with 是 chosen and after tapping 否.
        wholeWords(last.getView(), (View) SessionFlow.field(SessionFlow.field(last, "mFyHolder"), "mRb2"));
    }

    /** 产品保护's 是 / 否 show their whole word with either chosen: each is wide enough for its text inside its chosen frame's 1dp border, before and after tapping this one. */
    public static void wholeWords(View screen, View tap) throws InterruptedException {
        // Two passes: the first checks both buttons in the current state, and the second checks
        // them after `tap` has been clicked once. In each, the left compound padding plus the
        // measured text width must not exceed the view width less one dp, which in pixels equals
        // the display density.
        for (int i = 0; i < 2; i++) {
            for (int id : new int[]{R.id.rb1, R.id.rb2}) {
                TextView rb = screen.findViewById(id);
                float text = rb.getPaint().measureText(rb.getText().toString()), border = rb.getResources().getDisplayMetrics().density;
                assertTrue(rb.getText() + " " + text + " after " + rb.getCompoundPaddingLeft() + " in " + rb.getWidth() + " less its border " + border,
                        rb.getCompoundPaddingLeft() + text <= rb.getWidth() - border);
            }
            tap.performClick();
            SessionFlow.pump(100);
        }
    }

    /**
     * Runs the supervisor's full check: each item refuses to save until its required answer is
     * given, then the check is signed, uploaded and shown in Home, in the message feed and in its
     * detail page.
     */
    @Test
    public void carriesACheckThroughAndUploadsIt() throws Throwable {
        DealerCheckFragment check = started();
        BaseQuickAdapter items = adapter(check);
        BasicInformationFragment basic = (BasicInformationFragment) open(tapItem(check, 0));
        assertNotNull(SessionFlow.byText(basic.getView(), "北方酒水经销部"));
        // Saving with the required address still empty leaves item 0 incomplete.
        menu(basic.getActivity());
        // The seed marks 仓库地址一 required: saving with it empty is refused.
        assertEquals("请输入仓库地址一", SessionFlow.lastToast());
        assertFalse(((VisitItemBean) items.getData().get(0)).isComplete());
        ((android.widget.EditText) SessionFlow.field(SessionFlow.field(basic, "mStorehousAddress1"), "mEdit")).setText("北仓路1号");
        SessionFlow.pump(600); // the save menu lets one tap through per 500 ms
        menu(basic.getActivity());
        SessionFlow.waitFor(() -> ((VisitItemBean) items.getData().get(0)).isComplete());
        assertTrue(((VisitItemBean) items.getData().get(0)).isComplete());

        // Item 1 opens the stock sheet, whose first child fragment holds the product rows.
        Intent stockIntent = tapItem(check, 1);
        assertEquals(DealerChekListTypeFragment.class, stockIntent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        DealerChekListTypeFragment stock = (DealerChekListTypeFragment) open(stockIntent);
        CheckListFragment2 rows = (CheckListFragment2) stock.getChildFragmentManager().getFragments().get(0);
        SessionFlow.waitFor(() -> adapter(rows).getData().size() == 2);
        assertEquals(2, adapter(rows).getData().size());
        // 120 on the books minus a count of 95 gives a difference of 25.
        countStock(rows, "95", "25");
        menu(stock.getActivity());
        SessionFlow.waitFor(() -> ((VisitItemBean) items.getData().get(1)).isComplete());
        // Saving the stock sheet records the product code SN001 in the local check's `checkList`.
        assertTrue(CompletedDealerCheckHelper.getInstance().queryCheck("D10001").checkList.contains("SN001"));
        // 产品保护 asks the template's questions; 地面 must be answered before it saves.
        ProductProtectionFragment guard = (ProductProtectionFragment) open(tapItem(check, 2));
        menu(guard.getActivity());
        assertEquals("请选择地面", SessionFlow.lastToast());
        ((View) SessionFlow.field(SessionFlow.field(guard, "mDmHolder"), "mRb1")).performClick();
        menu(guard.getActivity());
        SessionFlow.waitFor(() -> ((VisitItemBean) items.getData().get(2)).isComplete());

        // Signs, leaves with this remark and uploads; the remark is also the key `keptCount` uses
        // to find the stored record.
        signLeaveAndUpload(check, "库房账实相符");
        assertEquals("SN001 95 25 [Z0013, Z0024, Z0050]", keptCount("库房账实相符"));

        // D001's Home counts the checked dealer today, and 消息 → 经销商督查 lists his check.
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        // The second child of the Home row of type TYPE_9 holds the count of dealers checked
        // today.
        String todays = EnergizeJobTest.text(((ViewGroup) SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_9).findViewById(R.id.ll_item)).getChildAt(1));
        assertEquals("1 当日督查经销商", todays.trim().replaceAll("\\s+", " "));
        home.findViewById(R.id.action_message).performClick();
        MessageFragment message = DownloadJobTest.find(home.getSupportFragmentManager(), MessageFragment.class);
        ((TabLayout) message.getView().findViewById(R.id.tab_message)).getTabAt(1).select();
        // The second child fragment of the message screen is the feed behind tab 1.
        android.support.v4.app.Fragment feed = message.getChildFragmentManager().getFragments().get(1);
        BaseQuickAdapter checks = adapter(feed);
        SessionFlow.waitFor(() -> checks.getData().size() == 3);
        RecyclerView feedList = MessageJobTest.firstList(feed.getView());
        // Headers come before the data rows, so the last row sits at header count plus data size
        // minus one; with one header and 3 checks that is position 3.
        int newest = checks.getHeaderLayoutCount() + checks.getData().size() - 1;
        feedList.scrollToPosition(newest);
        SessionFlow.pump(300);
        View row = SupervisionTerminalJobTest.boundRow(feedList, newest);
        assertEquals("北方酒水经销部 王督导 " + feed.getString(R.string.text_leave_ths_shop_note) + "库房账实相符",
                ((TextView) row.findViewById(R.id.tv_store_name)).getText() + " " + ((TextView) row.findViewById(R.id.tv_visit_name)).getText()
                        + " " + ((TextView) row.findViewById(R.id.tv_content)).getText());
        // Its signature, row and leave photos show on the row.
        assertEquals(3, ((ViewGroup) row.findViewById(R.id.ll_img)).getChildCount());
        // The row opens the check's detail with its dealer, checker and note.
        row.performClick();
        // The row click starts the detail activity, and its checker name fills in asynchronously,
        // hence the wait.
        android.app.Activity shown = open(shadowOf(home).getNextStartedActivity()).getActivity();
        TextView checker = shown.findViewById(R.id.tv_visit_name);
        SessionFlow.waitFor(() -> checker.getText().length() > 0);
        assertEquals("北方酒水经销部 王督导 库房账实相符", ((TextView) shown.findViewById(R.id.tv_store_name)).getText() + " " + checker.getText()
                + " " + ((TextView) shown.findViewById(R.id.tv_content)).getText());
        // With his position and the check's signature, row and leave photos.
        assertEquals("督导员", ((TextView) shown.findViewById(R.id.tv_visit_position)).getText().toString());
        // The dealer's name shows on the page, and each value reads beside its caption (the checker beside his position).
        assertTrue(shown.findViewById(R.id.tv_store_name).getGlobalVisibleRect(new android.graphics.Rect()));
        // Each caption is read from the parent of its value view, so a caption placed elsewhere
        // would break the match.
        assertEquals("经销商 北方酒水经销部|地址 物流园1号|督导员 王督导|离店备注 库房账实相符", EnergizeJobTest.text((View) shown.findViewById(R.id.tv_store_name).getParent()).trim()
                + "|" + EnergizeJobTest.text((View) shown.findViewById(R.id.tv_supl).getParent()).trim()
                + "|" + EnergizeJobTest.text((View) checker.getParent()).trim() + "|" + EnergizeJobTest.text((View) shown.findViewById(R.id.tv_content).getParent()).trim());
        // The items he checked (基本信息, 库存核实单, 产品保护) read under 检查项目.
        assertEquals("基本信息 库存核实单 产品保护", EnergizeJobTest.text(shown.findViewById(R.id.id_flowlayout2)).trim().replaceAll("\\s+", " "));
        // Three images: the signature, the stock row photo and the leave photo.
        assertEquals(3, ((RecyclerView) shown.findViewById(R.id.lv_image)).getAdapter().getItemCount());

        // A like and a comment on his check are kept: after a new login its row reads 1 and 1, and it reopens with them.
        MessageJobTest.likeAndComment(shown.getWindow().getDecorView(), "账实相符");
        HomeActivity later = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        // Dismisses the dialog this login shows by tapping its 取消 button.
        SessionFlow.withText(later.getWindow().getDecorView(), "取消").performClick();
        android.support.v4.app.Fragment laterFeed = MessageJobTest.feed(later, 1);
        ((TabLayout) laterFeed.getParentFragment().getView().findViewById(R.id.tab_message)).getTabAt(1).select();
        SessionFlow.waitFor(() -> adapter(laterFeed).getData().size() == 3);
        RecyclerView laterList = MessageJobTest.firstList(laterFeed.getView());
        laterList.scrollToPosition(newest);
        // After scrolling, the row's holder may not be bound yet, so the test waits for it before
        // reading.
        SessionFlow.waitFor(() -> laterList.findViewHolderForAdapterPosition(newest) != null);
        View likedRow = SupervisionTerminalJobTest.boundRow(laterList, newest);
        assertEquals("1 1", MessageJobTest.digits(likedRow, R.id.iv_like) + " " + MessageJobTest.digits(likedRow, R.id.iv_comment));
        likedRow.performClick();
        View reopened = open(shadowOf(later).getNextStartedActivity()).getActivity().getWindow().getDecorView();
        assertEquals("1 1 王督导:账实相符", MessageJobTest.likesAndComments(reopened));
    }

    /** Dealer-check items set for the office (no group) apply to a dealer of that office. */
    @Test
    public void officeLevelItemsApplyToTheDealersOffice() throws Exception {
        // Clears the sales group of every ZSNM06 index item and saves it, making those items
        // office-level. The check must still list them, giving 3 items for this dealer.
        HomeActivity home = SupervisionTerminalJobTest.home("M001", "Manage#2024");
        SessionFlow.download(home);
        for (VisitIndexListEntity item : VisitIndexListHelper.getInstance().loadAll()) {
            if ("ZSNM06".equals(item.getType())) {
                item.setSales_group("");
                VisitIndexListHelper.getInstance().update(item);
            }
        }
        DealerCheckFragment check = started(home, "ZZJXSZF", CompleteddDealerCheckEntity.MANAGEMENT);
        assertEquals(3, adapter(check).getData().size());
    }
}

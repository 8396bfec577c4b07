/*
 * Tests a supervisor's terminal supervision under Robolectric against a stub backend: check-in,
 * opening each template item, saving items, leaving with the record queued for upload, and the
 * energize check. checkedIn builds a terminal from fixed JSON, passes through the into-store
 * screen and returns the items grid, and tapped and opened find a grid item by its step name and
 * report the intent it started. The tests share the backend, the local database helpers and
 * LocationClient's static fields, so several put back what they change: obligatory flags, the
 * mDialog field, the location and the backend's user data. uploadedPrice first runs a sales visit
 * as another user, so the price tabs have earlier data.
 */
package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.activity.common.SessionFlow.byText;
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
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.common.config.BaseConfig;
import com.zalderio.snowbeer.app.common.holder.RgViewHolder;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedTerminalCheckHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.db.helper.VisitIndexListHelper;
import com.zalderio.snowbeer.app.entity.VisitIndexListEntity;
import com.zalderio.snowbeer.app.entity.bean.EnergizeListBean;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeFragment;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeTabFragment;
import com.zalderio.snowbeer.app.fragment.manage.terminalcheck.TerminalSignFragment;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.sales.specialitem.TerminalHighAllFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.FleeingGoodsFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalFragmentNew;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalProductProtectFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.UnregisterTerminalFileManageFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.TerminalFileManagementFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.inspectionitem.TerminalPriceExecutionFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid.VividCheckFragment;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.offline.UploadService;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitModulesJobTest;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** Check-in at a terminal, its supervision items, and leaving with the record queued for upload; its energize check. */
@RunWith(RobolectricTestRunner.class)
public class TerminalSupervisionJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // The backend is started once for the class; the last-visit test restarts it with changed
        // data and calls this again to restore it.
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    private static SupervisionTerminalEntity terminal(String partner, String name) {
        // Every occurrence of T0001 and of the default name is replaced, so the name lands in both
        // zzddzdmc and partner_name; for example terminal("T0002", "城南超市") gives zzddzdbh T0002
        // with both names 城南超市. The template id ZT-1000001 stays unless the caller changes it, as
        // the T0009 test does.
        SupervisionTerminalEntity t = new Gson().fromJson(("{\"zzddzdbh\":\"T0001\",\"zzddzdmc\":\"街角便利店\",\"partner_name\":\"街角便利店\",\"zzdddz\":\"长安街1号\","
                + "\"ywx\":\"ZSNM02\",\"cooperation\":\"01\",\"zzact_id\":\"ZT-1000001\",\"sales_office\":\"O50001001\",\"zzlongitude\":\"116.401\",\"zzlatitude\":\"39.901\"}")
                .replace("T0001", partner).replace("街角便利店", name), SupervisionTerminalEntity.class);
        // The type must be SUPERVISION so that the queryCheck lookups made with that type find
        // this terminal's record.
        t.setType(CompletedTerminalCheckEntity.SUPERVISION);
        return t;
    }

    private static void menu(Activity host) throws InterruptedException {
        // TimeUtil's recorded last click time is cleared before each tap, so one menu action right
        // after another is not held back by it.
        TimeUtil.setLastClickTime(0);
        // The toolbar is found in the window's view tree, and its menu item with identifier 0 is
        // fired the way a tap on it would be.
        byType(host.getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(100);
    }

    /** Starts the supervision the way the terminal list does and checks in; returns the items screen. */
    public static TerminalSupervisionFragment checkedIn(String partner, String name) throws Exception {
        // Logs in as D001 and saves the template before the first screen opens; that screen
        // forwards to the into-store screen, whose menu action writes the check-in record.
        SupervisionTerminalJobTest.home("D001", "Steer#2024");
        SupervisionTerminalJobTest.savedTemplate();
        Intent start = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalSupervisionFragment.class).putExtra("KEY_TERMINAL", terminal(partner, name));
        TerminalSupervisionFragment first = (TerminalSupervisionFragment) open(start);
        Intent into = SupervisionTerminalJobTest.nextScreen(first.getActivity(), SupervisionIntoStoreFragment.class);
        assertNotNull(into);
        SupervisionIntoStoreFragment store = (SupervisionIntoStoreFragment) open(into);
        menu(store.getActivity());
        // The check-in counts as done once the record for this partner and type has a non-null
        // intoStore; its JSON must then include zzjdsjsj.
        SessionFlow.waitFor(() -> CompletedTerminalCheckHelper.getInstance().queryCheck(partner, CompletedTerminalCheckEntity.SUPERVISION).getIntoStore() != null);
        CompletedTerminalCheckEntity check = CompletedTerminalCheckHelper.getInstance().queryCheck(partner, CompletedTerminalCheckEntity.SUPERVISION);
        assertNotNull(check);
        assertTrue(check.getIntoStore().contains("zzjdsjsj"));
        // The screen after check-in is opened again as a TerminalSupervisionFragment, which is the
        // grid the tests drive.
        return (TerminalSupervisionFragment) open(SupervisionTerminalJobTest.nextScreen(store.getActivity(), TerminalSupervisionFragment.class));
    }

    private static Object opened(TerminalSupervisionFragment items, BaseQuickAdapter grid, String struName) throws Exception {
        Intent next = tapped(items, grid, struName);
        // Returns null when the tap started nothing, as with an item refused by a toast.
        return next == null ? null : next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT);
    }

    /** Taps the grid's item of that step and returns what it started. */
    public static Intent tapped(TerminalSupervisionFragment items, BaseQuickAdapter grid, String struName) throws Exception {
        // Only the first row whose struName matches is tapped. The started intent is consumed, so
        // the next tap reads a fresh one, and it may be null. An unknown step name throws an
        // AssertionError.
        for (int i = 0; i < grid.getData().size(); i++) {
            if (struName.equals(((VisitItemBean) grid.getData().get(i)).getStruName())) {
                SessionFlow.tap(grid, i);
                return shadowOf(items.getActivity()).getNextStartedActivity();
            }
        }
        throw new AssertionError("no item " + struName);
    }

    @Test
    public void checksInAndOpensEachItemOfTheTemplate() throws Exception {
        SessionFlow.download(SupervisionTerminalJobTest.home("D001", "Steer#2024"));
        TerminalSupervisionFragment items = checkedIn("T0001", "街角便利店");
        BaseQuickAdapter grid = adapter(items);
        SessionFlow.waitFor(() -> grid.getData().size() > 0);
        // A LinkedHashMap keeps the listed order, and each assertion's message names the step that
        // failed.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("ZTAB0001E7", TerminalFileManagementFragment.class);
        screens.put("ZTAB0001E3", TerminalPriceExecutionFragment.class);
        screens.put("ZTAB0001FE", VividCheckFragment.class);
        screens.put("ZTAB0001FS", FleeingGoodsFragment.class);
        screens.put("ZTAB0001FH", TerminalProductProtectFragment.class);
        screens.put("ZTAB0001I6", TerminalSignFragment.class);
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            assertEquals(e.getKey(), e.getValue(), opened(items, grid, e.getKey()));
        }
        FleeingGoodsFragment fleeing = (FleeingGoodsFragment) open(tapped(items, grid, "ZTAB0001FS"));
        // Tapping the title opens the product picker; its tv_num is expected to read 2 when it
        // opens.
        fleeing.getView().findViewById(R.id.tv_title).performClick();
        Fragment picker = open(SupervisionTerminalJobTest.nextScreen(fleeing.getActivity(), AddProductFragment.class));
        assertEquals("2", ((TextView) SessionFlow.field(picker, "tv_num")).getText().toString());
    }

    /** After the first of two fleeing products is deleted, a photo taken for the other is kept with it. */
    @Test
    public void aFleeingPhotoTakenAfterADeleteStaysWithItsProduct() throws Exception {
        SessionFlow.download(SupervisionTerminalJobTest.home("D001", "Steer#2024"));
        TerminalSupervisionFragment items = checkedIn("T0001", "街角便利店");
        BaseQuickAdapter grid = adapter(items);
        SessionFlow.waitFor(() -> grid.getData().size() > 0);
        FleeingGoodsFragment fleeing = (FleeingGoodsFragment) open(tapped(items, grid, "ZTAB0001FS"));
        fleeing.getView().findViewById(R.id.tv_title).performClick();
        // Products 0 and 1 are picked, and both must come back.
        assertEquals(2, VisitModulesJobTest.pick(SupervisionTerminalJobTest.nextScreen(fleeing.getActivity(), AddProductFragment.class), 0, 1).size());
        SessionFlow.pump(300);
        android.view.ViewGroup blocks = (android.view.ViewGroup) SessionFlow.field(fleeing, "mLinearLayout");
        // Two products give three children, so the first product's block is at index 1, and after
        // it is deleted the remaining product moves to index 1.
        assertEquals(3, blocks.getChildCount());
        blocks.getChildAt(1).performLongClick();
        // The long click asks for confirmation, which is accepted through the dialog's OK button.
        SessionFlow.withText(fleeing.getActivity().getWindow().getDecorView(), fleeing.getString(android.R.string.ok)).performClick();
        SessionFlow.pump(100);
        assertEquals(2, blocks.getChildCount());

        RecyclerView photos = blocks.getChildAt(1).findViewById(R.id.recycle_view);
        // The phone's storage is mounted, so the remaining product's photo cell takes a picture.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The first bound row of the remaining product's photo list is the cell that is tapped.
        SupervisionTerminalJobTest.boundRow(photos, 0).findViewById(R.id.icon).performClick();
        SessionFlow.pump(100);
        // The fake camera shot is handed straight to the fragment's onActivityResult with request
        // code 2335; the pump lets it be added.
        fleeing.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(600);
        // A count of 2 in this product's own photo list shows the shot stayed with the product
        // that was not deleted.
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    /** 价格执行's 自有啤酒 and 库存 tabs start with the products of the terminal's last uploaded price check. */
    @Test
    public void priceTabsStartWithTheLastUploadedPriceCheck() throws Exception {
        // This must run before check-in, because it logs in as another user and uploads the price
        // check this test expects to see.
        String name = uploadedPrice();
        TerminalSupervisionFragment items = checkedIn("T0001", "街角便利店");
        BaseQuickAdapter grid = adapter(items);
        SessionFlow.waitFor(() -> grid.getData().size() > 0);
        TerminalPriceExecutionFragment prices = (TerminalPriceExecutionFragment) open(tapped(items, grid, "ZTAB0001E3"));
        List<?> tabs = (List<?>) SessionFlow.field(prices, "mFragments");
        // Only the first two tabs of mFragments are checked; each fills in asynchronously, so the
        // test waits for the name before asserting.
        for (Object tab : tabs.subList(0, 2)) {
            SessionFlow.waitFor(() -> byText(((Fragment) tab).getView(), name) != null);
            assertNotNull(name, byText(((Fragment) tab).getView(), name));
        }
        // The first tab's retail field starts at 6, the value entered and uploaded in
        // uploadedPrice.
        assertEquals("6", retail(((Fragment) tabs.get(0)).getView()).getText().toString());
    }

    /** S001 checks in at T0001, enters 零售价 6 for a picked product in 价格库存检查, leaves and uploads, and the device is back where it was; returns the product's name. */
    public static String uploadedPrice() throws Exception {
        // The location fields are saved here and restored before return, so later tests see their
        // original values.
        double lat = com.baidu.location.LocationClient.latitude, lng = com.baidu.location.LocationClient.longitude;
        VisitFlow.downloaded();
        org.robolectric.android.controller.ActivityController<FragmentParentActivity> visit = VisitFlow.checkIn("T0001");
        FragmentParentActivity price = VisitFlow.module(visit.get(), "价格库存检查");
        ((Fragment) ((List<?>) SessionFlow.field(VisitFlow.fragment(price), "mFragments")).get(0)).getView().findViewById(R.id.tv_add).performClick();
        String name = ((ProductEntity) VisitModulesJobTest.pick(shadowOf(price).getNextStartedActivity(), 1).get(1)).getPrdesc();
        SessionFlow.pump(300);
        // The retail field is found by its caption, so this only works once the picked product's
        // row is on screen.
        retail(price.getWindow().getDecorView()).setText("6");
        // Saving through the menu closes the module; waiting for isFinishing makes sure the save
        // ran before leaving the visit.
        VisitFlow.menu(price);
        SessionFlow.waitFor(price::isFinishing);
        VisitFlow.leave(visit, "");
        // The upload service is started by hand and destroyed once no txt record is pending.
        org.robolectric.android.controller.ServiceController<UploadService> upload = org.robolectric.Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        SessionFlow.waitFor(() -> OfflineDataHelper.getInstance().notUploadCount("txt") == 0);
        upload.destroy();
        // Empties the queue of intents started from the price activity, so none is left over for
        // whatever reads it next.
        while (shadowOf(price).getNextStartedActivity() != null) {
        }
        com.baidu.location.LocationClient.latitude = lat;
        com.baidu.location.LocationClient.longitude = lng;
        return name;
    }

    /** The field under the caption 零售价（瓶）. */
    public static EditText retail(View root) {
        // The caption and its field must share a parent view; if the caption is missing, byText
        // gives null and this throws a NullPointerException.
        return VisitFlow.first((View) byText(root, "零售价（瓶）").getParent(), EditText.class);
    }

    @Test
    public void anUnregisteredTerminalChecksInToItsTemplateItems() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        SupervisionTerminalFragmentNew list = (SupervisionTerminalFragmentNew) open(SessionFlow.tapTile(home, "ZSNZDDC"));
        // The unregistered terminal comes from the list helper, and its check is then stored under
        // BaseConfig.tmp, not under a terminal number.
        TerminalSupervisionFragment first = (TerminalSupervisionFragment) open(SupervisionTerminalJobTest.unregistered(list));
        SupervisionIntoStoreFragment store = (SupervisionIntoStoreFragment) open(SupervisionTerminalJobTest.nextScreen(first.getActivity(), SupervisionIntoStoreFragment.class));
        menu(store.getActivity());
        SessionFlow.waitFor(() -> CompletedTerminalCheckHelper.getInstance().queryCheck(BaseConfig.tmp, CompletedTerminalCheckEntity.SUPERVISION) != null);
        TerminalSupervisionFragment items = (TerminalSupervisionFragment) open(SupervisionTerminalJobTest.nextScreen(store.getActivity(), TerminalSupervisionFragment.class));
        BaseQuickAdapter grid = adapter(items);
        SessionFlow.waitFor(() -> grid.getData().size() > 0);
        // For an unregistered terminal, step E7 opens the unregistered file screen instead of the
        // usual one.
        assertEquals(UnregisterTerminalFileManageFragment.class, opened(items, grid, "ZTAB0001E7"));
        // Toasts are reset first, so lastToast can only be the one raised by this tap.
        ShadowToast.reset();
        // Step E3 starts nothing here and shows toastfinish.
        assertNull(opened(items, grid, "ZTAB0001E3"));
        assertEquals(items.getString(R.string.toastfinish), SessionFlow.lastToast());
    }

    /** The check-in with 上次拜访 on (et_ctf ZDD): after S001's visit to the terminal is uploaded, the check-in's 上次拜访 item opens that visit. */
    @Test
    public void theGridsLastVisitOpensTheTerminalsUploadedVisit() throws Exception {
        com.google.gson.JsonObject d001 = null;
        // Keeps the last users.json entry whose appuser is D001; if there is none it stays null
        // and the next line throws.
        for (com.google.gson.JsonElement user : new com.google.gson.JsonParser().parse(new java.io.FileReader("stubs/backend/data/users.json")).getAsJsonArray()) {
            d001 = "D001".equals(user.getAsJsonObject().get("appuser").getAsString()) ? user.getAsJsonObject() : d001;
        }
        // The ZDD flag with value X is added to D001's et_ctf, and the backend is restarted with
        // this entry in place of the stored user.
        d001.getAsJsonArray("et_ctf").add(new com.google.gson.JsonParser().parse("{\"key\":\"ZDD\",\"value\":\"X\"}"));
        Server.stop();
        SessionFlow.startBackend(new String[]{"users", d001.toString()});
        try {
            com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow.downloaded();
            // The sales visit is left with the note 冰柜已清理, and the test later looks for that note
            // in the visit opened from the grid.
            com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow.leave(com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow.checkIn("T0001"), "冰柜已清理");
            DealerVisitFlow.upload();
            SessionFlow.download(SupervisionTerminalJobTest.home("D001", "Steer#2024"));
            TerminalSupervisionFragment items = checkedIn("T0001", "街角便利店");
            BaseQuickAdapter grid = adapter(items);
            SessionFlow.waitFor(() -> grid.getData().size() > 0);
            // The assertion message includes the last toast, so a refused tap shows the reason it
            // gave.
            Intent last = tapped(items, grid, "LASTVISIT");
            assertNotNull("上次拜访 opens a visit, not: " + SessionFlow.lastToast(), last);
            android.view.View visit = open(last).getActivity().getWindow().getDecorView();
            SessionFlow.waitFor(() -> SessionFlow.withText(visit, "冰柜已清理") != null);
            assertNotNull(SessionFlow.withText(visit, "冰柜已清理"));
        } finally {
            Server.stop();
            start();
        }
    }

    @Test
    public void aSavedItemIsMarkedDoneOnlyOnceItsRequiredFieldIsChosen() throws Exception {
        TerminalSupervisionFragment items = checkedIn("T0001", "街角便利店");
        BaseQuickAdapter grid = adapter(items);
        SessionFlow.waitFor(() -> grid.getData().size() > 0);
        int row = 0;
        // Finds the row of step FH; if the step is missing, this runs past the end of the list and
        // throws.
        while (!"ZTAB0001FH".equals(((VisitItemBean) grid.getData().get(row)).getStruName())) {
            row++;
        }
        SessionFlow.tap(grid, row);
        TerminalProductProtectFragment protect = (TerminalProductProtectFragment) open(shadowOf(items.getActivity()).getNextStartedActivity());
        // The required field's holder is private, so it is read by reflection to get its title and
        // its first radio button.
        Field dm = TerminalProductProtectFragment.class.getDeclaredField("mDmHolder");
        dm.setAccessible(true);
        RgViewHolder holder = (RgViewHolder) dm.get(protect);

        ShadowToast.reset();
        menu(protect.getActivity());
        // Saving with nothing chosen shows a toast that names the holder's title, and the screen
        // stays open.
        assertEquals(protect.getString(R.string.text_please_select_, holder.getTitle()), SessionFlow.lastToast());
        assertFalse(protect.getActivity().isFinishing());

        holder.getmRb1().performClick();
        menu(protect.getActivity());
        assertTrue(protect.getActivity().isFinishing());
        // After the first option is chosen, the save closes the screen, and the stored
        // productProtect JSON contains zzdm.
        assertTrue(CompletedTerminalCheckHelper.getInstance().queryCheck("T0001", CompletedTerminalCheckEntity.SUPERVISION).getProductProtect().contains("zzdm"));
        // onStart is called by hand so the grid picks up the saved state, since the items activity
        // is not driven through its lifecycle here.
        items.onStart();
        assertTrue(((VisitItemBean) grid.getData().get(row)).isComplete());
    }

    @Test
    public void leavingQueuesTheSupervisionUnlessARequiredItemIsOpen() throws Exception {
        TerminalSupervisionFragment items = checkedIn("T0001", "街角便利店");
        // The stored steps for template ZT-1000001 are changed in the database, so the fragment's
        // check reads step FS as required.
        List<VisitIndexListEntity> steps = VisitIndexListHelper.getInstance().querySupervisionTerminalConfig("ZT-1000001", "terminal");
        for (VisitIndexListEntity s : steps) {
            if ("ZTAB0001FS".equals(s.getStruName())) {
                s.setObligatory("1");
                VisitIndexListHelper.getInstance().update(s);
            }
        }
        menu(items.getActivity());
        // The refused leave starts nothing and shows a message listing each open required item as
        // a numbered line, here 1 followed by the step's name.
        assertNull(shadowOf(items.getActivity()).getNextStartedActivity());
        assertNotNull(byText(items.getActivity().getWindow().getDecorView(), items.getString(R.string.text_without_visit_item) + "\n1," + items.getString(R.string.common_t_falsifying_checks) + "\n"));

        // Every step is set back to 0, not only FS, so none can block the second try.
        for (VisitIndexListEntity s : steps) {
            s.setObligatory("0");
            VisitIndexListHelper.getInstance().update(s);
        }
        Field dialog = TerminalSupervisionFragment.class.getDeclaredField("mDialog");
        dialog.setAccessible(true);
        // mDialog, which was set during the refused leave, is cleared before the second try.
        dialog.set(items, null);
        menu(items.getActivity());
        Intent leave = shadowOf(items.getActivity()).getNextStartedActivity();
        assertEquals(SupervisionInspectionDepartureFragment.class, leave.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        SupervisionInspectionDepartureFragment departure = (SupervisionInspectionDepartureFragment) open(leave);
        // The count of pending txt records is taken as a baseline; confirming the departure must
        // add exactly one, and the record's intoStore must then be null.
        long queued = OfflineDataHelper.getInstance().notUploadCount("txt");
        SessionFlow.pump(600);
        menu(departure.getActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSure).performClick();
        SessionFlow.waitFor(() -> departure.getActivity().isFinishing());
        assertEquals(queued + 1, OfflineDataHelper.getInstance().notUploadCount("txt"));
        assertNull(CompletedTerminalCheckHelper.getInstance().queryCheck("T0001", CompletedTerminalCheckEntity.SUPERVISION).getIntoStore());
    }

    /** With only 签名 required and no signature saved, leaving names it and stays. */
    @Test
    public void leavingWaitsForARequiredSignature() throws Exception {
        TerminalSupervisionFragment items = checkedIn("T0001", "街角便利店");
        for (VisitIndexListEntity s : VisitIndexListHelper.getInstance().querySupervisionTerminalConfig("ZT-1000001", "terminal")) {
            // Only step I6 is marked required and every other step is cleared.
            s.setObligatory("ZTAB0001I6".equals(s.getStruName()) ? "1" : "0");
            VisitIndexListHelper.getInstance().update(s);
        }
        menu(items.getActivity());
        assertNull(shadowOf(items.getActivity()).getNextStartedActivity());
        assertNotNull(byText(items.getActivity().getWindow().getDecorView(), items.getString(R.string.text_without_visit_item) + "\n1," + items.getString(R.string.text_distributor_steering_tv_sign) + "\n"));
    }

    /** A terminal whose template has no items is turned away at check-in, and nothing is stored for it. */
    @Test
    public void aTerminalWithoutItemsIsNotCheckedIn() throws Exception {
        SupervisionTerminalJobTest.home("D001", "Steer#2024");
        SupervisionTerminalEntity t = terminal("T0009", "新开小店");
        // Template ZT-1000009 has no items, so check-in is refused with visit_no_item2 and no
        // intoStore is stored for T0009.
        t.setZzact_id("ZT-1000009");
        TerminalSupervisionFragment first = (TerminalSupervisionFragment) open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalSupervisionFragment.class).putExtra("KEY_TERMINAL", t));
        SupervisionIntoStoreFragment store = (SupervisionIntoStoreFragment) open(SupervisionTerminalJobTest.nextScreen(first.getActivity(), SupervisionIntoStoreFragment.class));
        menu(store.getActivity());
        SessionFlow.waitFor(() -> store.getString(R.string.visit_no_item2).equals(SessionFlow.lastToast()));
        assertEquals(store.getString(R.string.visit_no_item2), SessionFlow.lastToast());
        assertNull(CompletedTerminalCheckHelper.getInstance().queryCheck("T0009", CompletedTerminalCheckEntity.SUPERVISION).getIntoStore());
    }

    @Test
    public void theEnergizeCheckMarksAnApplicationNotExecutedWithItsReason() throws Exception {
        // T0002 is used because the energize check expects exactly one application for that
        // terminal.
        TerminalSupervisionFragment items = checkedIn("T0002", "城南超市");
        BaseQuickAdapter grid = adapter(items);
        SessionFlow.waitFor(() -> grid.getData().size() > 0);
        // His 制高点检查 finds S001's 城南超市 by its number and opens it.
        SessionFlow.tap(grid, ((List<VisitItemBean>) grid.getData()).stream().map(VisitItemBean::getStruName).collect(java.util.stream.Collectors.toList()).indexOf("ZTABZGDJC"));
        SessionFlow.waitFor(() -> shadowOf(items.getActivity()).peekNextStartedActivity() != null);
        // nextScreen gives the started intent only when it names TerminalHighAllFragment, and null
        // otherwise.
        Intent high = SupervisionTerminalJobTest.nextScreen(items.getActivity(), TerminalHighAllFragment.class);
        assertNotNull("制高点检查 opens 城南超市", high);
        assertNotNull(SessionFlow.withText(open(high).getActivity().getWindow().getDecorView(), "城南超市"));
        EnergizeFragment checks = (EnergizeFragment) open(tapped(items, grid, "ZSNTFNJC"));
        BaseQuickAdapter rows = adapter(checks);
        SessionFlow.waitFor(() -> rows.getData().size() == 1);
        RecyclerView list = checks.getView().findViewById(R.id.list);
        // Row positions in the RecyclerView count the adapter's header views, so the first data
        // row is at getHeaderLayoutCount.
        DealerVisitFlow.row(list, rows.getHeaderLayoutCount()).findViewById(R.id.tv1).performClick();
        SessionFlow.pump(100);
        View decor = checks.getActivity().getWindow().getDecorView();
        ((EditText) SupervisionTerminalJobTest.byHint(decor, checks.getString(R.string.text_please_input_zx))).setText("店主不在未陈列");
        SessionFlow.clickText(decor, checks.getString(android.R.string.ok));
        // Status 05 is the one that displays 未执行 in the row's examine_type.
        SessionFlow.waitFor(() -> "05".equals(((EnergizeListBean.EtListBean) rows.getData().get(0)).getZstatus()));
        assertEquals("未执行", ((TextView) DealerVisitFlow.row(list, rows.getHeaderLayoutCount()).findViewById(R.id.examine_type)).getText().toString());

        EnergizeJobTest.tapRow(list, rows.getHeaderLayoutCount());
        // Tapping the row opens the detail tabs, and the first child fragment shows the type, the
        // inspector and the remark, joined here with single spaces.
        EnergizeTabFragment detail = (EnergizeTabFragment) open(shadowOf(checks.getActivity()).getNextStartedActivity());
        SessionFlow.waitFor(() -> !detail.getChildFragmentManager().getFragments().isEmpty());
        View info = detail.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals("未执行 检查人:王督导(督导员) 备注:店主不在未陈列", ((TextView) info.findViewById(R.id.tv_type)).getText() + " "
                + ((TextView) info.findViewById(R.id.tv_name)).getText() + " " + ((TextView) info.findViewById(R.id.tv_remark)).getText());
    }
}

/*
 * Opens each module of a checked-in visit's grid and checks what the module shows, what it refuses
 * to save, and what it stores on the open visit. Stored results are read back through
 * CompletedVisitHelper and through the grid's completion tick. The backend starts once for the
 * class with extra rows: a copy of the second terminal in the data file turned into T0201, and two
 * protocols for T0003 with different dealers. Most tests start from visit(), a fresh download
 * followed by a check-in at T0002; some check in at T0001, T0003 or T0201 instead. Pickers are
 * built from the intents their module started and ticked through view holders bound by hand, and
 * their results go back by receiveResult where the module expects them.
 */
package com.zalderio.snowbeer.app.fragment.sales.visitplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.holder.CalendarHolder;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.DisplayTypesEntity;
import com.zalderio.snowbeer.app.db.entity.PersonsEntity;
import com.zalderio.snowbeer.app.db.entity.ProductEntity;
import com.zalderio.snowbeer.app.db.helper.BaseLastVisitDataHelper;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.VisitShowHiddenHelper;
import com.zalderio.snowbeer.app.entity.DeliveryDataEntity;
import com.zalderio.snowbeer.app.entity.ProductCoverEntity;
import com.zalderio.snowbeer.app.entity.ProtocolEntity;
import com.zalderio.snowbeer.app.entity.VisitShowHiddenEntity;
import com.zalderio.snowbeer.app.entity.costprotocolexec.ProtocolDetailEntity;
import com.zalderio.snowbeer.app.fragment.CommonWebViewFragment;
import com.zalderio.snowbeer.app.fragment.downupload.DownLoadFragment;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.sales.costprotocolexec.ProtocolExecDetailsFragment;
import com.zalderio.snowbeer.app.fragment.sales.electronicsign.ElectronicSignFragment;
import com.zalderio.snowbeer.app.fragment.sales.protocolexec.ProtocolExecTabFragment;
import com.zalderio.snowbeer.app.fragment.common.AddProductFragment;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeFragment;
import com.zalderio.snowbeer.app.fragment.sales.masspromotional.LargeArchiveListFragment;
import com.zalderio.snowbeer.app.fragment.sales.msggarher.MsgGarherBianjiFragment;
import com.zalderio.snowbeer.app.fragment.sales.msggarher.MsgGarherFragment;
import com.zalderio.snowbeer.app.fragment.sales.salespromoter.NewThisPromoterFragmentNew;
import com.zalderio.snowbeer.app.fragment.sales.salespromoter.PromoterManageFragment;
import com.zalderio.snowbeer.app.fragment.sales.salespromoter.SelectCompetingPromoterFragmentNew;
import com.zalderio.snowbeer.app.fragment.sales.specialitem.TerminalHighAllFragment;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.BrandInformationFragment;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.VividCheckFragment;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.VividManageFragment;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.VividCheckTypeFragment;
import com.zalderio.snowbeer.app.fragment.sales.vividmanage.VividTypeFragment;
import com.zalderio.snowbeer.app.offline.VividCheckBrandEntity;
import com.zalderio.snowbeer.app.offline.VividCheckEntity;
import com.zalderio.snowbeer.app.entity.bean.BaseDataEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import android.widget.TextView;
import java.util.stream.Collectors;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.OrderManageEntity;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.io.FileReader;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** The modules of the visit grid, each opened from the grid of a checked-in visit. */
@RunWith(RobolectricTestRunner.class)
public class VisitModulesJobTest {

    /** T0201 is a big store without vividness standards; T0003 has protocols with two dealers. */
    @BeforeClass
    public static void start() throws Exception {
        // Takes entry 1 (the second terminal) from the backend's terminals data file. Only
        // partner, zzcommpointmag and partnerguid are changed, so T0201 otherwise matches that
        // terminal.
        JsonObject bigStore = new JsonParser().parse(new FileReader("stubs/backend/data/terminals.json")).getAsJsonArray().get(1).getAsJsonObject();
        bigStore.addProperty("partner", "T0201");
        bigStore.addProperty("zzcommpointmag", "01");
        bigStore.addProperty("partnerguid", "G0201");
        // Each pair names a data set and one JSON row added to it: the new T0201 terminal, and two
        // unsubmitted protocols for T0003, P032 with one dealer and P031 with another.
        SessionFlow.startBackend(new String[]{"terminals", bigStore.toString()},
                new String[]{"tpProtocolList", "{\"TmnCD\": \"T0003\", \"ProtocolID\": \"P032\", \"ProtocolCD\": \"XY0032\", \"DtNM\": \"城西经销商\", \"IsProtocolSubmitted\": false}"},
                new String[]{"tpProtocolList", "{\"TmnCD\": \"T0003\", \"ProtocolID\": \"P031\", \"ProtocolCD\": \"XY0031\", \"DtNM\": \"城东经销商\", \"IsProtocolSubmitted\": false}"});
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Each call downloads again and checks in at T0002, so tests that use it start from the same
     * state. It returns the grid's controller.
     */
    static ActivityController<FragmentParentActivity> visit() throws Exception {
        VisitFlow.downloaded();
        return VisitFlow.checkIn("T0002");
    }

    @Test
    public void productCoverIsSavedOnTheVisitAndTicked() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        // Before the module is saved, its grid tile is not ticked.
        assertFalse(VisitFlow.ticked(visit, "品项陈列"));
        FragmentParentActivity cover = VisitFlow.module(visit.get(), "品项陈列");
        assertTrue(VisitFlow.fragment(cover) instanceof ProductCoverFragment);
        BaseQuickAdapter rows = (BaseQuickAdapter) SessionFlow.field(VisitFlow.fragment(cover), "mAdapter");
        // Waits until all four rows are loaded. Data index 1 holds product P001.
        SessionFlow.waitFor(() -> rows.getData().size() == 4);
        assertEquals("P001", ((ProductCoverEntity) rows.getData().get(1)).zzbprod);
        // The shown row at adapter position 1 is taken, and its rb1 (是) is tapped.
        View row = DealerVisitFlow.row((RecyclerView) SessionFlow.field(VisitFlow.fragment(cover), "mRecyclerView"), 1);
        row.findViewById(R.id.rb1).performClick();
        assertYesChosen(row);
        VisitFlow.menu(cover);
        SessionFlow.waitFor(cover::isFinishing);
        assertTrue(SessionFlow.lastToast(), cover.isFinishing());
        CompletedVisitEntity saved = CompletedVisitHelper.getInstance().queryVisit("T0002");
        // The section is stored as JSON in bpzhjc: P001 with zzsfys "1" for the 是 tapped. The
        // competitor section jpfg also carries C001, though that section was not touched here.
        assertTrue(saved.getBpzhjc(), saved.getBpzhjc().contains("\"zzbprod\":\"P001\"") && saved.getBpzhjc().contains("\"zzsfys\":\"1\""));
        assertTrue(saved.getJpfg(), saved.getJpfg().contains("\"zzjprd\":\"C001\""));
        assertTrue(VisitFlow.ticked(visit, "品项陈列"));
        // Reopening the module restores 是 as chosen on the same row.
        FragmentParentActivity again = VisitFlow.module(visit.get(), "品项陈列");
        assertYesChosen(DealerVisitFlow.row((RecyclerView) SessionFlow.field(VisitFlow.fragment(again), "mRecyclerView"), 1));
    }

    /** 是 and 否 read as words on the row, the chosen 是 in the accent colour and 否 not. */
    static void assertYesChosen(View row) {
        TextView yes = row.findViewById(R.id.rb1), no = row.findViewById(R.id.rb2);
        // Joining the two texts into "是否" checks both labels at once: rb1 reads 是 and rb2 reads 否.
        assertEquals("是否", yes.getText() + "" + no.getText());
        // getColor with a null theme resolves the accent colour. Only the chosen 是 may carry it.
        int accent = row.getResources().getColor(R.color.c_2986E6, null);
        assertTrue(yes.getCurrentTextColor() == accent && no.getCurrentTextColor() != accent);
    }

    @Test
    public void supplyRelationsWaitForThePriceAndInventoryCheck() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        // Tapping 供货关系 before the price check is saved starts nothing and shows a toast instead.
        assertNull(VisitFlow.openModule(visit.get(), "供货关系"));
        assertEquals(visit.get().getString(R.string.text_please_complete_price_exec), SessionFlow.lastToast());

        FragmentParentActivity price = VisitFlow.module(visit.get(), "价格库存检查");
        assertTrue(VisitFlow.fragment(price) instanceof PriceAndInventoryCheckFragment);
        // Saving the price check as loaded finishes the screen and stores a non-null section on
        // the visit.
        VisitFlow.menu(price);
        SessionFlow.waitFor(price::isFinishing);
        assertTrue(SessionFlow.lastToast(), price.isFinishing());
        assertNotNull(CompletedVisitHelper.getInstance().queryVisit("T0002").getPriceAndInventoryCheck());

        Intent supply = VisitFlow.openModule(visit.get(), "供货关系");
        // Once the price check is stored, the same tap opens SupplyRelationsFragment.
        assertEquals(SupplyRelationsFragment.class, supply.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
    }

    /** A product added to the check heads its block with its name on the price tab and on the stock tab. */
    @Test
    public void priceAndStockBlocksShowTheAddedProductsName() throws Exception {
        FragmentParentActivity price = VisitFlow.module(visit().get(), "价格库存检查");
        // mFragments holds the tabs: the price tab at index 0 and the stock tab at index 1.
        List<?> tabs = (List<?>) SessionFlow.field(VisitFlow.fragment(price), "mFragments");
        ((Fragment) tabs.get(0)).getView().findViewById(R.id.tv_add).performClick();
        // The picker started by the price tab's tv_add is ticked at row 1, and that product's name
        // is then sought on both tabs.
        String name = ((ProductEntity) pick(shadowOf(price).getNextStartedActivity(), 1).get(1)).getPrdesc();
        // For each tab the pager jumps there without animation, and the test waits until the tab
        // has bound the added product.
        for (int i = 0; i < tabs.size(); i++) {
            ((android.support.v4.view.ViewPager) SessionFlow.field(VisitFlow.fragment(price), "mViewPager")).setCurrentItem(i, false);
            View tab = ((Fragment) tabs.get(i)).getView();
            SessionFlow.waitFor(() -> SessionFlow.withText(tab, name) != null);
            assertNotNull(name, SessionFlow.withText(tab, name));
            // The 临期/过期 yes-no pairs show on the stock tab, which binds them, and not on the price tab.
            assertEquals(i == 1, SessionFlow.withText(tab, "有临期酒") != null && SessionFlow.withText(tab, "无过期酒") != null);
        }
        EditText own = ((Fragment) tabs.get(1)).getView().findViewById(R.id.et_stock);
        // The stock field's container reads "本品库存 ", then the field's value and a space. Its hint
        // is 请输入.
        assertEquals("本品库存 " + own.getText() + " ", EnergizeJobTest.text((View) own.getParent()));
        assertEquals("请输入", own.getHint().toString());

        // At 老街餐馆 (餐饮) the picker offers the same two products.
        FragmentParentActivity diner = VisitFlow.module(VisitFlow.checkIn("T0003").get(), "价格库存检查");
        ((Fragment) ((List<?>) SessionFlow.field(VisitFlow.fragment(diner), "mFragments")).get(0)).getView().findViewById(R.id.tv_add).performClick();
        // With no rows ticked, pick only confirms and returns the whole list, which holds two
        // products for T0003 as well.
        assertEquals(2, pick(shadowOf(diner).getNextStartedActivity()).size());
    }

    static Fragment opens(String module, Class<? extends Fragment> screen) throws Exception {
        // Opens the module from a fresh visit and asserts its fragment's exact class and that the
        // fragment is resumed.
        FragmentParentActivity a = VisitFlow.module(visit().get(), module);
        Fragment f = VisitFlow.fragment(a);
        assertEquals(screen, f.getClass());
        assertTrue(f.isResumed());
        return f;
    }

    @Test
    public void vividnessSaysWhenNoStandardIsSet() throws Exception {
        VisitFlow.downloaded();
        // T0201 has no standards, so opening 生动化 shows a toast.
        VisitFlow.module(VisitFlow.checkIn("T0201").get(), "生动化");
        assertEquals("生动化标准未配置", SessionFlow.lastToast());
    }

    /** A seeded terminal's downloaded standards are listed, each needs a result, and the saved results reopen. */
    @Test
    public void vividnessNeedsAResultPerStandardThenIsSaved() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        FragmentParentActivity vivid = VisitFlow.module(visit.get(), "生动化");
        RecyclerView list = (RecyclerView) SessionFlow.field(VisitFlow.fragment(vivid), "mRecyclerView");
        // T0002 has six downloaded standards, and row 0 reads 吧台陈列本品三层.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("吧台陈列本品三层", ((TextView) DealerVisitFlow.row(list, 0).findViewById(R.id.tv_type)).getText().toString());
        VisitFlow.menu(vivid);
        // Saving with no answers shows a toast naming the first unanswered standard, built from
        // the bar_counter string.
        assertEquals("请选择" + vivid.getString(R.string.bar_counter) + "是否达标", SessionFlow.lastToast());

        for (int i = 0; i < 6; i++) {
            // Taps rb1 on each of the six rows, so every standard has a result.
            DealerVisitFlow.row(list, i).findViewById(R.id.rb1).performClick();
        }
        VisitFlow.menu(vivid);
        SessionFlow.waitFor(vivid::isFinishing);
        assertTrue(SessionFlow.lastToast(), vivid.isFinishing());
        assertTrue(VisitFlow.ticked(visit, "生动化"));
        View again = DealerVisitFlow.row((RecyclerView) SessionFlow.field(VisitFlow.fragment(VisitFlow.module(visit.get(), "生动化")), "mRecyclerView"), 0);
        assertEquals("吧台陈列本品三层", ((TextView) again.findViewById(R.id.tv_type)).getText().toString());
        // Reopening keeps row 0's rb1 checked.
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.rb1)).isChecked());
    }

    @Test
    public void vividCheckOffersTheDownloadedBrandsAndIsNotSavedWithNoneCheckedThenKeepsTheRatings() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        FragmentParentActivity a = VisitFlow.module(visit.get(), "生动化检查");
        // VividManageFragment hosts VividCheckFragment as its first child fragment.
        VividCheckFragment check = (VividCheckFragment) ((VividManageFragment) VisitFlow.fragment(a)).getChildFragmentManager().getFragments().get(0);
        ((View) SessionFlow.field(SessionFlow.adapter(check), "mHeaderLayout")).findViewById(R.id.tv_title).performClick();
        // The header title opens the brand picker, which offers the five downloaded brands.
        BrandInformationFragment brands = SessionFlow.hosted(a, BrandInformationFragment.class);
        assertEquals(5, SessionFlow.adapter(brands).getData().size());
        VisitFlow.menu(a);
        // Saving with no brand checked shows a toast, keeps the screen open and leaves the visit's
        // section null.
        assertEquals(a.getString(R.string.text_please_over_message), SessionFlow.lastToast());
        assertFalse(a.isFinishing());
        assertNull(CompletedVisitHelper.getInstance().queryVisit("T0002").getVividManage());

        // Brands at rows 0 and 2 are ticked. The picker's result goes back to the module with
        // request code 16.
        List<?> picked = pick(brands, 0, 2);
        shadowOf(a).receiveResult(brands.getActivity().getIntent(), 16, shadowOf(brands.getActivity()).getResultIntent());
        String first = ((BaseDataEntity.BaseDataContentEntity) picked.get(0)).getDescription();
        String second = ((BaseDataEntity.BaseDataContentEntity) picked.get(2)).getDescription();
        // rate gives the first card rb1 and the second card rb2, then returns the first card's
        // type row, whose captions are checked.
        View type = rate(check, 0, R.id.rb1);
        EditText count = type.findViewById(R.id.et_num);
        EditText remark = type.findViewById(R.id.et_remark);
        assertEquals("数量 " + count.getText() + " ", EnergizeJobTest.text((View) count.getParent()));
        assertEquals("备注 " + remark.getText() + " ", EnergizeJobTest.text((View) remark.getParent()));
        rate(check, 1, R.id.rb2);
        // rb1 reads 优秀 on the first brand's card and rb2 reads 达标 on the second.
        assertEquals("优秀", rating(check, first));
        assertEquals("达标", rating(check, second));
        VisitFlow.menu(a);
        assertTrue(SessionFlow.lastToast(), a.isFinishing());
        List<VividCheckEntity> saved = new Gson().fromJson(CompletedVisitHelper.getInstance().queryVisit("T0002").getVividManage(),
                new TypeToken<List<VividCheckEntity>>() {
                }.getType());
        // Stored as a JSON list of VividCheckEntity, one per card in card order. Joined as
        // brand:score:word, the list expects rb1 as 10 and 优秀 and rb2 as 20 and 达标.
        assertEquals(first + ":10:优秀," + second + ":20:达标", saved.stream().map(r -> r.getZzsdhppms() + ":" + r.getZzsdhpf() + ":" + r.getZzsdhpfdesc()).collect(Collectors.joining(",")));
        a = VisitFlow.module(visit.get(), "生动化检查");
        check = (VividCheckFragment) ((VividManageFragment) VisitFlow.fragment(a)).getChildFragmentManager().getFragments().get(0);
        // Reopening keeps the second brand's 达标.
        assertEquals("达标", rating(check, second));

        // At 老街餐馆 (餐饮) the brand picker offers the same brands, and a brand's type picker the 餐饮 display types.
        FragmentParentActivity diner = VisitFlow.module(VisitFlow.checkIn("T0003").get(), "生动化检查");
        // At T0003, one brand is picked, and its type picker must offer 吧台陈列, 堆头陈列 and 货架陈列 in
        // that order.
        check = (VividCheckFragment) ((VividManageFragment) VisitFlow.fragment(diner)).getChildFragmentManager().getFragments().get(0);
        ((View) SessionFlow.field(SessionFlow.adapter(check), "mHeaderLayout")).findViewById(R.id.tv_title).performClick();
        brands = SessionFlow.hosted(diner, BrandInformationFragment.class);
        assertEquals(5, SessionFlow.adapter(brands).getData().size());
        pick(brands, 0);
        shadowOf(diner).receiveResult(brands.getActivity().getIntent(), 16, shadowOf(brands.getActivity()).getResultIntent());
        SessionFlow.tapChild(SessionFlow.adapter(check), 0, R.id.tv_type);
        VividCheckTypeFragment types = SessionFlow.hosted(diner, VividCheckTypeFragment.class);
        ((View) SessionFlow.field(SessionFlow.field(types, "adapter"), "mHeaderLayout")).findViewById(R.id.tv_add).performClick();
        List<?> offered = SessionFlow.adapter(SessionFlow.hosted(types.getActivity(), VividTypeFragment.class)).getData();
        assertEquals("吧台陈列,堆头陈列,货架陈列", offered.stream().map(t -> ((DisplayTypesEntity) t).getZdetaildes()).collect(Collectors.joining(",")));
    }

    /** Ticks these rows of a picker (the brand or display-type list) and taps its 确定. */
    static List<?> pick(Fragment f, int... ticked) throws Exception {
        // Works for any picker fragment whose adapter, mRecyclerView, cb checkbox and tv confirm
        // follow this layout.
        BaseQuickAdapter rows = SessionFlow.adapter(f);
        for (int row : ticked) {
            // A holder is created and bound by hand for each row, so the row's checkbox exists
            // whether or not it is on screen. The row is used both as the view type position and
            // as the bind position.
            RecyclerView.ViewHolder holder = rows.createViewHolder((RecyclerView) SessionFlow.field(f, "mRecyclerView"), rows.getItemViewType(row));
            rows.bindViewHolder(holder, row);
            holder.itemView.findViewById(R.id.cb).performClick();
        }
        // tv confirms the picker. The return value is the whole list, not only the ticked rows.
        f.getView().findViewById(R.id.tv).performClick();
        return rows.getData();
    }

    /** Opens the brand card at this row, adds the first display type offered and ticks this rating on it, then confirms; returns that type's row. */
    static View rate(VividCheckFragment check, int card, int rating) throws Exception {
        // Tapping tv_type on the brand card opens the card's type screen, and its header's tv_add
        // opens the list of offered types.
        SessionFlow.tapChild(SessionFlow.adapter(check), card, R.id.tv_type);
        VividCheckTypeFragment types = SessionFlow.hosted(check.getActivity(), VividCheckTypeFragment.class);
        ((View) SessionFlow.field(SessionFlow.field(types, "adapter"), "mHeaderLayout")).findViewById(R.id.tv_add).performClick();
        VividTypeFragment offered = SessionFlow.hosted(types.getActivity(), VividTypeFragment.class);
        pick(offered, 0);
        // The first offered type is ticked and confirmed, and its result goes back to the type
        // screen with request code 16.
        shadowOf(types.getActivity()).receiveResult(offered.getActivity().getIntent(), 16, shadowOf(offered.getActivity()).getResultIntent());
        SessionFlow.pump(200);
        // The added type sits at adapter position 1, after the header at 0. Its rating button is
        // tapped, menu saves the type screen, and that result goes back to the check with request
        // code 17.
        View type = ((RecyclerView) SessionFlow.field(types, "mRecyclerView")).findViewHolderForAdapterPosition(1).itemView;
        type.findViewById(rating).performClick();
        VisitFlow.menu(types.getActivity());
        shadowOf(check.getActivity()).receiveResult(types.getActivity().getIntent(), 17, shadowOf(types.getActivity()).getResultIntent());
        return type;
    }

    /** The rating word the brand's card shows for its first display type. */
    static String rating(VividCheckFragment check, String brand) {
        BaseQuickAdapter cards = SessionFlow.adapter(check);
        int row = 0;
        // Finds the card's data index by brand name. A brand that is not listed runs past the end
        // of the list with an index error.
        while (!brand.equals(((VividCheckBrandEntity) cards.getData().get(row)).getBrandName())) {
            row++;
        }
        // The card is bound at row + 1 because the header layout takes position 0.
        RecyclerView.ViewHolder card = cards.createViewHolder((RecyclerView) SessionFlow.field(check, "mRecyclerView"), cards.getItemViewType(row + 1));
        cards.bindViewHolder(card, row + 1);
        // Each card holds its own list of display types, and only the first type's tv_type is
        // read.
        RecyclerView shown = card.itemView.findViewById(R.id.recycle_view);
        BaseQuickAdapter rows = (BaseQuickAdapter) shown.getAdapter();
        RecyclerView.ViewHolder type = rows.createViewHolder(shown, rows.getItemViewType(0));
        rows.bindViewHolder(type, 0);
        return ((TextView) type.itemView.findViewById(R.id.tv_type)).getText().toString();
    }

    /** Ticks these rows, in order, of the products the picker lists for the terminal's type and region and adds them; returns the picker's rows. */
    public static List<?> pick(Intent pick, int... ticked) throws Exception {
        // The picker is set up from the intent its module started, and the ticks below use
        // hand-bound holders as in the fragment version.
        FragmentParentActivity picker = Robolectric.buildActivity(FragmentParentActivity.class, pick).setup().get();
        SessionFlow.pump(300);
        Fragment f = VisitFlow.fragment(picker);
        BaseQuickAdapter rows = SessionFlow.adapter(f);
        for (int row : ticked) {
            RecyclerView.ViewHolder holder = rows.createViewHolder((RecyclerView) SessionFlow.field(f, "mRecyclerView"), rows.getItemViewType(row));
            rows.bindViewHolder(holder, row);
            holder.itemView.findViewById(R.id.cb).performClick();
        }
        ((View) SessionFlow.field(f, "tvChooseBase")).performClick();
        // Tapping tvChooseBase adds the ticked products and must finish the picker.
        assertTrue(picker.isFinishing());
        return rows.getData();
    }

    @Test
    public void orderManagementAddsAPickedProductAndIsSavedAndTicked() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        FragmentParentActivity order = VisitFlow.module(visit.get(), "订单管理");
        assertEquals(OrderManagementFragment.class, VisitFlow.fragment(order).getClass());
        SessionFlow.withText(order.getWindow().getDecorView(), order.getString(R.string.add_new)).performClick();
        Intent pick = shadowOf(order).getNextStartedActivity();
        assertEquals(AddProductFragment.class, pick.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // The picker is told T0002's terminal type and sales region, which decide the products it
        // lists.
        assertEquals("ZSNM02", pick.getStringExtra("KEY_TERMINAL_TYPE"));
        assertEquals("O 50001001", pick.getStringExtra("KEY_SELECT_REGION"));
        List<?> rows = pick(pick, 0);
        // Two products are offered, and the first is 纯生500ml.
        assertEquals(2, rows.size());
        assertEquals("纯生500ml", ((ProductEntity) rows.get(0)).getPrdesc());
        SessionFlow.pump(100);
        EditText count = order.findViewById(R.id.et_num);
        count.setText("12");
        // The order row's text, read two levels up from the field, shows the caption, the typed
        // 12, and trailing spaces.
        assertEquals("订单数量 12  ", EnergizeJobTest.text((View) count.getParent().getParent()));

        VisitFlow.menu(order);
        // menu returns with the order saved: the screen is finishing and the visit's order section
        // names P001.
        assertTrue(order.isFinishing());
        String saved = CompletedVisitHelper.getInstance().queryVisit("T0002").getOrderManage();
        assertTrue(saved, saved.contains("P001"));
        assertTrue(VisitFlow.ticked(visit, "订单管理"));
    }

    /** Two products ordered; the first row long-pressed and its deletion confirmed: that row goes and the other stays. */
    @Test
    public void deletingTheFirstOrderRowKeepsTheOther() throws Exception {
        FragmentParentActivity order = VisitFlow.module(visit().get(), "订单管理");
        SessionFlow.withText(order.getWindow().getDecorView(), order.getString(R.string.add_new)).performClick();
        // Ticking two products adds two order rows.
        pick(shadowOf(order).getNextStartedActivity(), 0, 1);
        SessionFlow.pump(100);
        BaseQuickAdapter rows = SessionFlow.adapter(VisitFlow.fragment(order));
        // The second row's SKU is kept, to prove it survives the deletion.
        String second = ((OrderManageEntity) rows.getData().get(1)).getZzsku();
        // The first data row sits at the header count. Long-pressing it asks to delete, and ok
        // confirms.
        DealerVisitFlow.row((RecyclerView) SessionFlow.field(VisitFlow.fragment(order), "mRecyclerView"), rows.getHeaderLayoutCount())
                .findViewById(R.id.ll_order_management).performLongClick();
        SessionFlow.withText(order.getWindow().getDecorView(), order.getString(android.R.string.ok)).performClick();
        SessionFlow.pump(100);
        // Only the second row is left in the adapter.
        assertEquals(1, rows.getData().size());
        assertEquals(second, ((OrderManageEntity) rows.getData().get(0)).getZzsku());
    }

    /** Two ordered rows, each from a dealer and to be texted to it: each row's message goes out once. */
    @Test
    public void eachOrderRowsMessageIsTextedOnce() throws Exception {
        FragmentParentActivity order = VisitFlow.module(visit().get(), "订单管理");
        SessionFlow.withText(order.getWindow().getDecorView(), order.getString(R.string.add_new)).performClick();
        pick(shadowOf(order).getNextStartedActivity(), 0, 1);
        SessionFlow.pump(100);
        RecyclerView list = (RecyclerView) SessionFlow.field(VisitFlow.fragment(order), "mRecyclerView");
        // Rows 1 and 2 are the two order rows after the header. Each gets quantity 5 and rb1,
        // which marks it to be texted.
        for (int row = 1; row <= 2; row++) {
            View shown = DealerVisitFlow.row(list, row);
            ((EditText) shown.findViewById(R.id.et_num)).setText("5");
            shown.findViewById(R.id.rb1).performClick();
            TimeUtil.setLastClickTime(0);
            // et_dealer opens the dealer picker, where the dealer at the same position as the
            // order row is ticked and confirmed.
            shown.findViewById(R.id.et_dealer).performClick();
            FragmentParentActivity dealers = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
            SessionFlow.pump(300);
            Fragment f = VisitFlow.fragment(dealers);
            DealerVisitFlow.row((RecyclerView) SessionFlow.field(f, "mRecyclerView"), row).findViewById(R.id.cb).performClick();
            ((View) SessionFlow.field(f, "tvChooseBase")).performClick();
            SessionFlow.pump(100);
        }
        // Standard output is captured as UTF-8 while saving, because each sent message prints an
        // "SMS to " line.
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        java.io.PrintStream console = System.out;
        System.setOut(new java.io.PrintStream(out, true, "UTF-8"));
        try {
            VisitFlow.menu(order);
            // Splitting with limit -1 keeps empty trailing pieces, so n occurrences always give n
            // + 1 pieces. For example, two messages give 3 pieces, and 3 > 2 ends the wait.
            SessionFlow.waitFor(() -> out.toString().split("SMS to ", -1).length > 2);
            SessionFlow.pump(500);
        } finally {
            // Output is restored in finally, so a failed wait does not leave later tests writing
            // into the buffer.
            System.setOut(console);
        }
        assertTrue(SessionFlow.lastToast(), order.isFinishing());
        String sent = out.toString("UTF-8");
        // Exactly two messages, one per order row, none sent twice.
        assertEquals(sent, 2, sent.split("SMS to ", -1).length - 1);
    }

    /** The order row's dealer picker: its select-all box ticks every dealer listed. */
    @Test
    public void dealerPickersSelectAllTicksEveryDealer() throws Exception {
        FragmentParentActivity order = VisitFlow.module(visit().get(), "订单管理");
        SessionFlow.withText(order.getWindow().getDecorView(), order.getString(R.string.add_new)).performClick();
        pick(shadowOf(order).getNextStartedActivity(), 0);
        SessionFlow.pump(100);
        // Cleared before the et_dealer tap, as for the toolbar taps.
        TimeUtil.setLastClickTime(0);
        order.findViewById(R.id.et_dealer).performClick();
        FragmentParentActivity dealers = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        SessionFlow.pump(300);
        Fragment f = VisitFlow.fragment(dealers);
        BaseQuickAdapter rows = SessionFlow.adapter(f);
        // The dealer picker lists two dealers.
        assertEquals(2, rows.getData().size());
        ((View) SessionFlow.field(f, "cb_all_choose")).performClick();
        // After the select-all box is tapped, every dealer row past the header shows its checkbox
        // ticked.
        for (int row = 0; row < rows.getData().size(); row++) {
            View shown = DealerVisitFlow.row((RecyclerView) SessionFlow.field(f, "mRecyclerView"), rows.getHeaderLayoutCount() + row);
            assertTrue(((android.widget.CheckBox) shown.findViewById(R.id.cb)).isChecked());
        }
    }

    /** Rows ticked one by one tick the select-all box; tapping the box then clears them all, so nothing is added. */
    @Test
    public void selectAllBoxClearsRowsTickedOneByOne() throws Exception {
        FragmentParentActivity order = VisitFlow.module(visit().get(), "订单管理");
        SessionFlow.withText(order.getWindow().getDecorView(), order.getString(R.string.add_new)).performClick();
        FragmentParentActivity picker = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        SessionFlow.pump(300);
        Fragment f = VisitFlow.fragment(picker);
        BaseQuickAdapter rows = SessionFlow.adapter(f);
        // Every product row is ticked one at a time through hand-bound holders.
        for (int row = 0; row < rows.getData().size(); row++) {
            RecyclerView.ViewHolder holder = rows.createViewHolder((RecyclerView) SessionFlow.field(f, "mRecyclerView"), rows.getItemViewType(row));
            rows.bindViewHolder(holder, row);
            holder.itemView.findViewById(R.id.cb).performClick();
        }
        android.widget.CheckBox all = (android.widget.CheckBox) SessionFlow.field(f, "cbChooseBase");
        // Ticking all rows one by one also ticks the select-all box.
        assertTrue(all.isChecked());
        all.performClick();
        assertFalse(all.isChecked());
        // Tapping the box clears all rows, and the selected-count label goes blank.
        assertEquals("", ((TextView) SessionFlow.field(f, "tvChooseNum1Base")).getText().toString());
        ((View) SessionFlow.field(f, "tvChooseBase")).performClick();
        SessionFlow.pump(100);
        // Confirming with nothing ticked reports 0 products added.
        assertEquals("添加了0个产品", SessionFlow.lastToast());
    }

    /** The picker's search page: a term searched, the history cleared, another term searched; the history then holds the last term alone. */
    @Test
    public void clearedSearchHistoryStaysClearedAfterTheNextSearch() throws Exception {
        FragmentParentActivity order = VisitFlow.module(visit().get(), "订单管理");
        SessionFlow.withText(order.getWindow().getDecorView(), order.getString(R.string.add_new)).performClick();
        FragmentParentActivity picker = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        SessionFlow.pump(300);
        FragmentParentActivity search = null;
        // Each pass opens the search page from the picker, types the term, and searches, which
        // must finish the search page.
        for (String term : new String[]{"纯生", "500"}) {
            picker.findViewById(R.id.fl_search).performClick();
            search = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
            SessionFlow.pump(100);
            if (term.equals("500")) {
                // On the second pass, the history holds the one earlier term and is cleared before
                // 500 is searched.
                assertEquals(1, SessionFlow.adapter(VisitFlow.fragment(search)).getData().size());
                search.findViewById(R.id.tv_clear).performClick();
            }
            ((EditText) search.findViewById(R.id.edit_search)).setText(term);
            search.findViewById(R.id.btn_search).performClick();
            assertTrue(search.isFinishing());
        }
        picker.findViewById(R.id.fl_search).performClick();
        search = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(picker).getNextStartedActivity()).setup().get();
        SessionFlow.pump(100);
        List<?> history = SessionFlow.adapter(VisitFlow.fragment(search)).getData();
        // Reopened, the history holds only 500, so clearing it took effect for good.
        assertEquals(1, history.size());
        assertEquals("500", ((com.zalderio.snowbeer.app.entity.bean.SearchProductBean) history.get(0)).getContext());
    }

    @Test
    public void yearCapacityMustHoldOwnAndCompetitorCapacityThenIsSavedAndStartsTheNextVisit() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        YearMonthCapacityFragmentNew capacity = (YearMonthCapacityFragmentNew) VisitFlow.fragment(VisitFlow.module(visit.get(), "年月容量"));
        // capacityOneFragment is the year tab, with edNum1 as year capacity, edNum2 as own
        // capacity and edNum3 as competitor capacity.
        Object year = SessionFlow.field(capacity, "capacityOneFragment");
        ((EditText) SessionFlow.field(year, "edNum1")).setText("100");
        ((EditText) SessionFlow.field(year, "edNum2")).setText("80");
        ((EditText) SessionFlow.field(year, "edNum3")).setText("40");
        // 80 + 40 = 120, which is more than the year's 100, so saving shows the dialog and the
        // screen stays open.
        VisitFlow.menu(capacity.getActivity());
        assertNotNull(SessionFlow.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本品年容量与竞品年容量之和不能大于年容量"));
        assertFalse(capacity.getActivity().isFinishing());

        ((EditText) SessionFlow.field(year, "edNum3")).setText("20");
        // Each filled value reads beside its caption.
        assertEquals("年容量 100 ", EnergizeJobTest.text((View) ((EditText) SessionFlow.field(year, "edNum1")).getParent()));
        // With edNum3 at 20, 80 + 20 = 100 is not greater than 100, so the later save passes.
        assertEquals("本品年容量 80 ", EnergizeJobTest.text((View) ((EditText) SessionFlow.field(year, "edNum2")).getParent()));
        assertEquals("竞品年容量 20 ", EnergizeJobTest.text((View) ((EditText) SessionFlow.field(year, "edNum3")).getParent()));
        ((android.support.v4.view.ViewPager) SessionFlow.field(capacity, "mViewPager")).setCurrentItem(1, false);
        SessionFlow.pump(100);
        // The month tab's et5 reads the caption 5月, and et3 (3月) is set to 30 before going back to
        // the year tab.
        EditText may = (EditText) SessionFlow.field(SessionFlow.field(capacity, "capacityTwoFragment"), "et5");
        assertEquals("5月 " + may.getText() + " ", EnergizeJobTest.text((View) may.getParent()));
        ((EditText) SessionFlow.field(SessionFlow.field(capacity, "capacityTwoFragment"), "et3")).setText("30");
        ((android.support.v4.view.ViewPager) SessionFlow.field(capacity, "mViewPager")).setCurrentItem(0, false);
        // Saving finishes the screen and stores 100, 80 and 20 in the visit's year capacity.
        VisitFlow.menu(capacity.getActivity());
        assertTrue(capacity.getActivity().isFinishing());
        String saved = CompletedVisitHelper.getInstance().queryVisit("T0002").getYearCapacity();
        assertTrue(saved, saved.contains("100") && saved.contains("80") && saved.contains("20"));

        // Read back: the visit uploaded, then 下载; the terminal's next visit starts from these capacities.
        VisitFlow.leave(visit, "");
        // The visit is left and uploaded, then the base data is downloaded again. The wait ends
        // once T0002's last-visit data is stored.
        DealerVisitFlow.upload();
        DownloadJobTest.find(DownloadJobTest.home().getSupportFragmentManager(), DownLoadFragment.class).getView()
                .findViewById(R.id.btn_download_upload_date_download).performClick();
        SessionFlow.waitFor(() -> BaseLastVisitDataHelper.getInstance().query("T0002") != null);
        // The next check-in at T0002 prefills the year tab with 100, 80 and 20.
        FragmentParentActivity next = VisitFlow.module(VisitFlow.checkIn("T0002").get(), "年月容量");
        Object yearTab = SessionFlow.field(VisitFlow.fragment(next), "capacityOneFragment");
        assertEquals("年容量 100 ", EnergizeJobTest.text((View) ((EditText) SessionFlow.field(yearTab, "edNum1")).getParent()));
        assertEquals("本品年容量 80 ", EnergizeJobTest.text((View) ((EditText) SessionFlow.field(yearTab, "edNum2")).getParent()));
        assertEquals("竞品年容量 20 ", EnergizeJobTest.text((View) ((EditText) SessionFlow.field(yearTab, "edNum3")).getParent()));
        ((android.support.v4.view.ViewPager) SessionFlow.field(VisitFlow.fragment(next), "mViewPager")).setCurrentItem(1, false);
        SessionFlow.pump(100);
        EditText march = (EditText) SessionFlow.field(SessionFlow.field(VisitFlow.fragment(next), "capacityTwoFragment"), "et3");
        // The month tab brings back 3月 as 30.
        assertEquals("3月 30 ", EnergizeJobTest.text((View) march.getParent()));
        ((android.support.v4.view.ViewPager) SessionFlow.field(VisitFlow.fragment(next), "mViewPager")).setCurrentItem(0, false);
        // Saving the prefilled values unchanged passes the capacity check.
        VisitFlow.menu(next);
        assertTrue("保存 on what is shown passes", next.isFinishing());
        VisitFlow.checkInScreen(VisitFlow.startVisit("T0001"), "T0001", 0.0001);
        // The check-in at T0001 leaves T0001 with no last-visit data, so T0002's values are not
        // taken on by another terminal.
        assertNull("another terminal's check-in gets no last visit of T0002", BaseLastVisitDataHelper.getInstance().query("T0001"));
    }

    @Test
    public void promoterInfoCollectsBothPagesAndIsTicked() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        FragmentParentActivity promoters = VisitFlow.module(visit.get(), "促销员信息");
        assertEquals(PromoterManageFragment.class, VisitFlow.fragment(promoters).getClass());
        // Tab 0 of mFragments lists own promoters, and its first person is P0003.
        Fragment own = ((List<Fragment>) SessionFlow.field(VisitFlow.fragment(promoters), "mFragments")).get(0);
        BaseQuickAdapter persons = SessionFlow.adapter(own);
        assertEquals("P0003", ((PersonsEntity) persons.getData().get(0)).getPartner());
        // Tapping that person opens the rating screen NewThisPromoterFragmentNew.
        SessionFlow.tap(persons, 0);
        Intent rate = shadowOf(promoters).getNextStartedActivity();
        assertEquals(NewThisPromoterFragmentNew.class, rate.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity rating = Robolectric.buildActivity(FragmentParentActivity.class, rate).setup().get();
        SessionFlow.pump(200);
        // Six rating buttons are tapped one after another, each followed by a short pump, and a
        // remark is typed before saving.
        for (int id : new int[]{R.id.rb_left1, R.id.rb_left2, R.id.rb_left3, R.id.rb_left4, R.id.rb_left5, R.id.rb_right6}) {
            rating.findViewById(id).performClick();
            SessionFlow.pump(20);
        }
        ((EditText) rating.findViewById(R.id.ed_msg)).setText("on duty all day");
        VisitFlow.menu(rating);
        assertTrue(rating.isFinishing());
        // The competing page offers the competing brands; the picked one is listed and saved.
        Fragment competing = ((List<Fragment>) SessionFlow.field(VisitFlow.fragment(promoters), "mFragments")).get(1);
        TimeUtil.setLastClickTime(0);
        ((View) SessionFlow.field(SessionFlow.adapter(competing), "mHeaderLayout")).findViewById(R.id.tv_title).performClick();
        // The competing tab's header title opens the picker, which offers two competing brands.
        SelectCompetingPromoterFragmentNew picker = SessionFlow.hosted(promoters, SelectCompetingPromoterFragmentNew.class);
        BaseQuickAdapter brands = SessionFlow.adapter(picker);
        assertEquals(2, brands.getData().size());
        // Adapter position 2 is the second brand, after the header. Tapping its rl_text_box picks
        // it, and menu confirms the pick.
        RecyclerView.ViewHolder brand = brands.createViewHolder((RecyclerView) SessionFlow.field(picker, "mRecyclerView"), brands.getItemViewType(2));
        brands.bindViewHolder(brand, 2);
        brand.itemView.findViewById(R.id.rl_text_box).performClick();
        VisitFlow.menu(picker.getActivity());
        assertTrue(picker.getActivity().isFinishing());
        // The competing list shows the picked 竞品B at position 1, after its header.
        RecyclerView.ViewHolder listed = SessionFlow.adapter(competing).createViewHolder((RecyclerView) SessionFlow.field(competing, "mRecyclerView"), SessionFlow.adapter(competing).getItemViewType(1));
        SessionFlow.adapter(competing).bindViewHolder(listed, 1);
        assertEquals("竞品B", ((TextView) listed.itemView.findViewById(R.id.tv_subjection)).getText().toString());
        // On its own tab the picked brand stands in one short row.
        ((android.support.v4.view.ViewPager) SessionFlow.field(VisitFlow.fragment(promoters), "mViewPager")).setCurrentItem(1);
        SessionFlow.pump(50);
        View row = ((RecyclerView) SessionFlow.field(competing, "mRecyclerView")).findViewHolderForAdapterPosition(1).itemView;
        // The row must be shorter than 100 dp, converted to pixels by the display density: at
        // density 3 the limit is 300 px.
        assertTrue("one short row a brand", row.getHeight() < 100 * row.getResources().getDisplayMetrics().density);
        VisitFlow.menu(promoters);
        SessionFlow.waitFor(promoters::isFinishing);
        assertTrue(promoters.isFinishing());
        String saved = CompletedVisitHelper.getInstance().queryVisit("T0002").getPromoterManage();
        // The section stores nested JSON as a string, so its inner quotes appear escaped. It
        // carries P0003, the typed remark, ZTAB0001BS, and competing brand B02.
        assertTrue(saved, saved.contains("ZTAB0001BS") && saved.contains("\\\"zzbpcxy\\\":\\\"P0003\\\"") && saved.contains("on duty all day"));
        assertTrue(saved, saved.contains("\\\"zzjpcxyls\\\":\\\"B02\\\""));
        assertTrue(VisitFlow.ticked(visit, "促销员信息"));
    }

    @Test
    public void terminalDevelopmentNeedsAStatusThenIsSavedAndTicked() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        FragmentParentActivity dev = VisitFlow.module(visit.get(), "终端开发");
        VisitFlow.menu(dev);
        // Saving without a development status shows a toast and the screen stays open.
        assertEquals("请选择开发状态", SessionFlow.lastToast());
        assertFalse(dev.isFinishing());

        // rb2 gives status "2" in zzkfzt, and the typed remark is stored beside it.
        dev.findViewById(R.id.rb2).performClick();
        ((EditText) SessionFlow.field(VisitFlow.fragment(dev), "mEtRemark")).setText("partly reached");
        VisitFlow.menu(dev);
        assertTrue(dev.isFinishing());
        String saved = CompletedVisitHelper.getInstance().queryVisit("T0002").getTerminalDev();
        assertTrue(saved, saved.contains("\"zzkfzt\":\"2\"") && saved.contains("partly reached"));
        assertTrue(VisitFlow.ticked(visit, "终端开发"));
    }

    @Test
    public void dailyRetailWithoutDeliveryNotesSubmitsARemarkAndIsTicked() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        FragmentParentActivity retail = VisitFlow.module(visit.get(), "动销数据");
        assertEquals(DayRetailPurchasesFragment.class, VisitFlow.fragment(retail).getClass());
        View root = retail.getWindow().getDecorView();
        // With no delivery notes on the day, the first shown EditText is the remark field.
        VisitFlow.first(root, EditText.class).setText("今日未到货");
        SessionFlow.withText(root, retail.getString(R.string.text_submit)).performClick();
        // Submitting sets the visit's sales check to "1", which ticks the module in the grid.
        SessionFlow.waitFor(() -> "1".equals(CompletedVisitHelper.getInstance().queryVisit("T0002").getSalesCheck()));
        assertEquals("1", CompletedVisitHelper.getInstance().queryVisit("T0002").getSalesCheck());
        assertTrue(VisitFlow.ticked(visit, "动销数据"));
        // The reloaded calendar marks the day with the remark.
        Fragment day = VisitFlow.fragment(retail);
        // The calendar's private map is keyed by the fragment's mDate, and the reload marks that
        // day with the remark.
        Map<?, ?> marks = (Map<?, ?>) SessionFlow.field(((CalendarHolder) SessionFlow.field(day, "mCalendarHolder")).getCalendar(), "map");
        SessionFlow.waitFor(() -> marks.containsKey(SessionFlow.field(day, "mDate")));
        assertEquals("今日未到货", ((DeliveryDataEntity) marks.get(SessionFlow.field(day, "mDate"))).content);
    }

    @Test
    public void dailyRetailChecksTheDaysDeliveryNoteAndKeepsTheCheck() throws Exception {
        VisitFlow.downloaded();
        // The config hides the note's remark (ZZSNRJH_BZ).
        for (VisitShowHiddenEntity c : VisitShowHiddenHelper.getInstance().loadAll()) {
            // The remark field is hidden in the config before the check-in, so the screen reads
            // the changed flag when it opens.
            if ("ZZSNRJH_BZ".equals(c.getField())) {
                c.setDispFlag("0");
                VisitShowHiddenHelper.getInstance().update(c);
            }
        }
        FragmentParentActivity retail = VisitFlow.module(VisitFlow.checkIn("T0001").get(), "动销数据");
        View root = retail.getWindow().getDecorView();
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        // The note number is the ckdh label, ":CK", today as eight digits yyyyMMdd, then "01".
        String note = retail.getString(R.string.ckdh) + ":CK" + today + "01";
        SessionFlow.waitFor(() -> SessionFlow.byText(root, note) != null);
        assertNotNull(note, SessionFlow.byText(root, note));
        assertNotNull(SessionFlow.byText(root, "纯生500ml"));
        TextView state = root.findViewById(R.id.tv_check_state);
        // The note's yes/no pair and a typed actual count read their captions.
        assertNotNull(SessionFlow.withText(root.findViewById(R.id.rg), "是否公司销量系统订单"));
        // The hidden config keeps the remark field off screen.
        assertFalse(root.findViewById(R.id.et_remark).isShown());
        // The result and count say what to do beside their captions.
        assertEquals("请选择 请输入", state.getHint() + " " + ((EditText) root.findViewById(R.id.ed_check_num)).getHint());
        // The state sheet's item 1 is picked first with an actual count of 18, then item 0, which
        // reads 通过.
        state.performClick();
        com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.pickInSheet(1);
        ((EditText) root.findViewById(R.id.ed_check_num)).setText("18");
        assertNotNull(SessionFlow.withText((View) root.findViewById(R.id.ed_check_num).getParent(), "实际数量"));
        state.performClick();
        com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.pickInSheet(0);
        assertEquals("通过", state.getText().toString());
        root.findViewById(R.id.btn_submit).performClick();
        // Submitting sets the sales check to "1" on T0001's visit.
        SessionFlow.waitFor(() -> "1".equals(CompletedVisitHelper.getInstance().queryVisit("T0001").getSalesCheck()));
        // The kept check marks the day on the reloaded calendar.
        Map<?, ?> marks = (Map<?, ?>) SessionFlow.field(((CalendarHolder) SessionFlow.field(VisitFlow.fragment(retail), "mCalendarHolder")).getCalendar(), "map");
        // Here the calendar mark is keyed by today as yyyyMMdd.
        SessionFlow.waitFor(() -> marks.containsKey(today));
        assertTrue(marks.containsKey(today));
    }

    @Test
    public void promotionMessagesTakeOneProductAPickAndKeepEachPickedOne() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        FragmentParentActivity messages = VisitFlow.module(visit.get(), "消息点会");
        assertEquals(MsgGarherFragment.class, VisitFlow.fragment(messages).getClass());
        BaseQuickAdapter listed = SessionFlow.adapter(VisitFlow.fragment(messages));
        ((View) SessionFlow.field(VisitFlow.fragment(messages), "tvAdd")).performClick();
        // Two rows are ticked in one pick, but only one product is listed, P002, the one ticked
        // last.
        pick(shadowOf(messages).getNextStartedActivity(), 0, 1);
        assertEquals(1, listed.getData().size());
        assertEquals("P002", ((ProductEntity) listed.getData().get(0)).getProductid());
        ((View) SessionFlow.field(VisitFlow.fragment(messages), "tvAdd")).performClick();
        // A second pick adds one more product, so two are listed.
        pick(shadowOf(messages).getNextStartedActivity(), 0);
        assertEquals(2, listed.getData().size());
        // A policy on the first product: its pickers offer the downloaded choices and its row reads the picked words.
        RecyclerView products = (RecyclerView) SessionFlow.field(VisitFlow.fragment(messages), "mRecyclerView");
        // The first product's tv_add opens the policy form. Chip 1 of the initiator row and chip 0
        // of the target row pick 经销商 and 消费者.
        DealerVisitFlow.row(products, 0).findViewById(R.id.tv_add).performClick();
        MsgGarherBianjiFragment policy = SessionFlow.hosted(messages, MsgGarherBianjiFragment.class);
        View form = policy.getView();
        SessionFlow.tap((BaseQuickAdapter) SessionFlow.field(policy, "fqfAdapter"), 1);
        SessionFlow.tap((BaseQuickAdapter) SessionFlow.field(policy, "cxdxAdapter"), 0);
        assertNotNull(SessionFlow.withText(form, "经销商"));
        assertNotNull(SessionFlow.withText(form, "消费者"));
        // Both chip rows offer 终端: each is captioned over its row.
        assertNotNull(SessionFlow.withText(form.findViewById(R.id.ll_fqf), "竞品促销发起方"));
        assertNotNull(SessionFlow.withText(form.findViewById(R.id.ll_cxdx), "促销对象"));
        form.findViewById(R.id.rl_choose).performClick();
        // The strength dialog's row 1 sets 特价.
        SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter(), 1);
        assertEquals("特价", ((TextView) form.findViewById(R.id.tv_cxld)).getText().toString());
        // Each date row opens a date picker, and its bt_ok takes the default date.
        for (int date : new int[]{R.id.rl_date1, R.id.rl_date2}) {
            form.findViewById(date).performClick();
            SessionFlow.pump(100);
            policy.getActivity().getWindow().getDecorView().findViewById(R.id.bt_ok).performClick();
            SessionFlow.pump(300);
        }
        ((EditText) form.findViewById(R.id.et_cxld)).setText("5");
        // Filled, the dates and the 力度 read their captions (their hints).
        assertNotNull(SessionFlow.withText((View) form.findViewById(R.id.et_startdate).getParent(), "开始日期"));
        assertNotNull(SessionFlow.withText((View) form.findViewById(R.id.et_cxld).getParent(), "促销力度（元/箱）"));
        VisitFlow.menu(policy.getActivity());
        assertTrue(SessionFlow.lastToast(), policy.getActivity().isFinishing());
        View policies = DealerVisitFlow.row(products, 0).findViewById(R.id.recycle_view);
        // The product's policy row sums up the picks as 经销商、消费者、促销力度5元/箱.
        assertEquals("经销商、消费者、促销力度5元/箱", ((TextView) DealerVisitFlow.row((RecyclerView) policies, 0).findViewById(R.id.tv_content)).getText().toString());
        VisitFlow.menu(messages);
        assertTrue(messages.isFinishing());
        String saved = CompletedVisitHelper.getInstance().queryVisit("T0002").getMsggarher();
        // Both products are stored, each under zzproduct_id1.
        assertTrue(saved, saved.contains("\"zzproduct_id1\":\"P001\"") && saved.contains("\"zzproduct_id1\":\"P002\""));
        assertTrue(VisitFlow.ticked(visit, "消息点会"));
        // Reopening lists the two products.
        assertEquals(2, SessionFlow.adapter(VisitFlow.fragment(VisitFlow.module(visit.get(), "消息点会"))).getData().size());

        // At 老街餐馆 (餐饮) the picker offers the same two products.
        FragmentParentActivity diner = VisitFlow.module(VisitFlow.checkIn("T0003").get(), "消息点会");
        ((View) SessionFlow.field(VisitFlow.fragment(diner), "tvAdd")).performClick();
        // At T0003, confirming with no ticks returns the full list of two products.
        assertEquals(2, pick(shadowOf(diner).getNextStartedActivity()).size());
    }

    @Test
    public void massPromotionalItemsAreSubmittedForTheTerminal() throws Exception {
        Fragment items = opens("重点专项陈列", LargeArchiveListFragment.class);
        // Saving the list as loaded submits it and closes the screen.
        VisitFlow.menu(items.getActivity());
        SessionFlow.waitFor(items.getActivity()::isFinishing);
        assertTrue(items.getActivity().isFinishing());
    }

    @Test
    public void promotionExecutionOpensFromThePolicies() throws Exception {
        opens("促销执行", PromotionExecFragment.class);
    }

    @Test
    public void protocolAndCostProtocolExecutionOpenTheTerminalsProtocol() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        Intent protocol = VisitFlow.openModule(visit.get(), "协议执行");
        assertEquals(ProtocolExecTabFragment.class, protocol.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        // The started screen receives T0002's protocol as a parcel under KEY_PROTOCOL.
        assertEquals("T0002", ((ProtocolEntity) protocol.getParcelableExtra("KEY_PROTOCOL")).getTerminalId());
        FragmentParentActivity check = Robolectric.buildActivity(FragmentParentActivity.class, protocol).setup().get();
        // The wait ends once the fragment has loaded its upload entity, before the period text is
        // read.
        SessionFlow.waitFor(() -> SessionFlow.field(VisitFlow.fragment(check), "mProtocolUploadEntity") != null);
        assertEquals("2024-03-01 至 2025-02-28", ((TextView) check.findViewById(R.id.tv_start_end_time)).getText().toString());
        View summary = ((Fragment) SessionFlow.field(VisitFlow.fragment(check), "mSummaryFragment")).getView();
        // A summary is typed into the first shown EditText of the summary tab, then saved.
        VisitFlow.first(summary, EditText.class).setText("堆头补到十箱");
        VisitFlow.menu(check);
        SessionFlow.waitFor(check::isFinishing);
        FragmentParentActivity rechecked = VisitFlow.module(visit.get(), "协议执行");
        SessionFlow.waitFor(() -> SessionFlow.field(VisitFlow.fragment(rechecked), "mProtocolUploadEntity") != null);
        // Reopened, the screen reads 最近检查： followed by today's date.
        assertTrue(((TextView) rechecked.findViewById(R.id.tv_accept_time)).getText().toString().startsWith("最近检查：" + java.time.LocalDate.now()));
        FragmentParentActivity cost = VisitFlow.module(visit.get(), "费用协议执行");
        Fragment details = VisitFlow.fragment(cost);
        assertEquals(ProtocolExecDetailsFragment.class, details.getClass());
        SessionFlow.waitFor(() -> SessionFlow.field(details, "mProtocolDetailEntity") != null);
        // The cost protocol screen loads protocol P002.
        assertEquals("P002", ((ProtocolDetailEntity) SessionFlow.field(details, "mProtocolDetailEntity")).getProtocolID());
        String text = shadowOf((WebView) cost.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        // The page's data shows 费用协议 XY0002 and does not show the 500 元 amount.
        assertTrue(text, text.contains("费用协议 XY0002") && !text.contains("500 元"));
        cost.findViewById(R.id.rl_edit).performClick();
        SessionFlow.pump(100);
        // rl_edit shows the exec tip toast and starts no screen.
        assertEquals(cost.getString(R.string.txt_protocol_exec_tip), SessionFlow.lastToast());
        assertNull(shadowOf(cost).getNextStartedActivity());
    }

    /** A dealer picked at one opening of the protocol picker is not what the next opening confirms untouched. */
    @Test
    public void protocolDealerPickerStartsOnTheFirstDealerEachTime() throws Exception {
        VisitFlow.downloaded();
        FragmentParentActivity visit = VisitFlow.checkIn("T0003").get();
        // Picking row 1 opens P032. The next opening, confirmed untouched, opens P031 from row 0,
        // so the earlier pick is not carried over.
        assertEquals("P032", pickProtocol(visit, 1).getProtocolid());
        assertEquals("P031", pickProtocol(visit, -1).getProtocolid());
    }

    /** Opens 协议执行, taps the dealer row (none when -1) and confirms; the protocol it opens. */
    static ProtocolEntity pickProtocol(FragmentParentActivity visit, int row) throws Exception {
        // With two protocols the module shows a dealer dialog instead of a screen, so openModule
        // returns null.
        assertNull(VisitFlow.openModule(visit, "协议执行"));
        Dialog picker = ShadowDialog.getLatestDialog();
        BaseQuickAdapter dealers = (BaseQuickAdapter) ((RecyclerView) picker.findViewById(R.id.listPlan)).getAdapter();
        assertEquals(2, dealers.getData().size());
        // A row below 0 skips the tap and confirms the dialog's default.
        if (row >= 0) {
            ((BaseQuickAdapter.OnItemClickListener) SessionFlow.field(dealers, "mOnItemClickListener")).onItemClick(dealers, null, row);
        }
        picker.findViewById(R.id.tvSure).performClick();
        SessionFlow.pump(100);
        // Returns the protocol passed under KEY_PROTOCOL to the screen that tvSure started.
        return shadowOf(visit).getNextStartedActivity().getParcelableExtra("KEY_PROTOCOL");
    }

    @Test
    public void electronicSignAsksForAMonthThenOpensTheTerminalsBill() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        // The module first opens a month prompt, and bt_ok confirms the default month.
        assertNull(VisitFlow.openModule(visit.get(), "电子签章"));
        visit.get().findViewById(R.id.bt_ok).performClick();
        SessionFlow.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle) != null);
        BaseQuickAdapter bills = (BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter();
        assertEquals(1, bills.getData().size());
        // One bill is offered, XY0002, and tapping it opens ElectronicSignFragment.
        assertEquals("XY0002", bills.getData().get(0));
        ((BaseQuickAdapter.OnItemClickListener) SessionFlow.field(bills, "mOnItemClickListener")).onItemClick(bills, null, 0);
        Intent sign = shadowOf(visit.get()).getNextStartedActivity();
        assertEquals(ElectronicSignFragment.class, sign.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity bill = Robolectric.buildActivity(FragmentParentActivity.class, sign).setup().get();
        SessionFlow.pump(300);
        SessionFlow.waitFor(() -> SessionFlow.withText(bill.getWindow().getDecorView(), "XY0002") != null
                && SessionFlow.withText(bill.getWindow().getDecorView(), "城南超市") != null);
        assertNotNull(SessionFlow.withText(bill.getWindow().getDecorView(), "XY0002"));
        assertNotNull(SessionFlow.withText(bill.getWindow().getDecorView(), "城南超市"));
    }

    @Test
    public void highPointAndEnergizingOpenAndBigStoreNeedsABigStore() throws Exception {
        ActivityController<FragmentParentActivity> visit = visit();
        assertEquals(TerminalHighAllFragment.class, VisitFlow.fragment(VisitFlow.module(visit.get(), "高点检查")).getClass());
        assertEquals(EnergizeFragment.class, VisitFlow.fragment(VisitFlow.module(visit.get(), "人员赋能")).getClass());
        // T0002 is not a big store, so 大店管理 starts nothing and shows the no_high_terminal toast.
        assertNull(VisitFlow.openModule(visit.get(), "大店管理"));
        assertEquals(visit.get().getString(R.string.no_high_terminal), SessionFlow.lastToast());

        ActivityController<FragmentParentActivity> big = VisitFlow.checkIn("T0201");
        // At T0201 the same module opens SelectBigStoreTypeFragment.
        assertEquals(SelectBigStoreTypeFragment.class, VisitFlow.fragment(VisitFlow.module(big.get(), "大店管理")).getClass());
    }

    @Test
    public void protocolStoreCheckOpensTheTerminalsPageOnTheStandIn() throws Exception {
        // Checked at both T0002 and T0001, so the loaded page follows the terminal.
        protocolStorePage(visit().get(), "T0002");
        protocolStorePage(VisitFlow.checkIn("T0001").get(), "T0001");
    }

    static void protocolStorePage(FragmentParentActivity visit, String partner) throws Exception {
        Intent check = VisitFlow.openModule(visit, "协议店检查");
        assertEquals(CommonWebViewFragment.class, check.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity page = Robolectric.buildActivity(FragmentParentActivity.class, check).setup().get();
        SessionFlow.pump(100);
        assertNotNull(SessionFlow.withText(page.getWindow().getDecorView(), page.getString(R.string.protocol_store_check)));
        // The loaded address carries the user S001, the terminal's partner and source=1 as its
        // query.
        assertEquals("http://127.0.0.1:8765/protocolStoreCheck/#/?appuser=S001&terminalNo=" + partner + "&source=1",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

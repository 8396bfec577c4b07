/*
 * Creates a development plan end to end. The plan list opens from its tile after base data is
 * downloaded. The new-plan screen is filled in by picking terminal T0002 and the third cooperation
 * option. After saving, the reopened list must hold one more plan, with T0002 first. Along the way
 * it checks that picking a type before a terminal, or saving without one, only shows a toast. Rows
 * are bound by hand to read the new plan's target style and month marker and an existing plan's
 * achieved label, and the new plan's detail is opened to compare type and style.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.BaseDataBeanHelper;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevListEntity;
import com.zalderio.snowbeer.app.fragment.sales.contract.TileJobFlow;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.sales.visitplan.VisitFlow;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** The development plan list, and a new plan for a picked terminal that the list then shows. */
@RunWith(RobolectricTestRunner.class)
public class TerminalDevJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void aPlanIsMadeForTheTerminalTickedInThePickerAndTheListShowsIt() throws Exception {
        // The home callback taps 下载 and waits until base data under ZZFLD00005V is stored, so it
        // is present before the plan list opens; InterruptedException is rethrown as
        // AssertionError because the lambda cannot throw it.
        TerminalDevListFragment devList = (TerminalDevListFragment) TileJobFlow.fromTile("ZSNTZDKF", home -> {
            SessionFlow.withText(home.getWindow().getDecorView(), "下载").performClick();
            try {
                SessionFlow.waitFor(() -> !BaseDataBeanHelper.getInstance().query("ZZFLD00005V").isEmpty());
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        BaseQuickAdapter plans = SessionFlow.adapter(devList);
        SessionFlow.waitFor(() -> plans.getData().size() > 0);
        // The count before saving; the reopened list must hold exactly one more.
        int before = plans.getData().size();
        ((View) SessionFlow.field(plans, "mHeaderLayout")).findViewById(R.id.btn_add_1).performClick();
        TerminalNewPlan plan = (TerminalNewPlan) TileJobFlow.next(devList);
        plan.getView().findViewById(R.id.tv_chooseType).performClick();
        SessionFlow.pump(100);
        // Choosing the type before a terminal is picked only shows a toast.
        assertEquals("请选择终端", SessionFlow.lastToast());
        // Saving before a terminal is picked sends nothing and keeps the screen open.
        ShadowToast.reset();
        VisitFlow.menu(plan.getActivity());
        SessionFlow.pump(300);
        // Toast text and the finishing flag are joined into one string so that a single assert
        // covers both.
        assertEquals("请选择终端 false", SessionFlow.lastToast() + " " + plan.getActivity().isFinishing());

        plan.getView().findViewById(R.id.tv_terminal).performClick();
        TerminalSelectFragment picker = (TerminalSelectFragment) TileJobFlow.next(plan);
        BaseQuickAdapter rows = SessionFlow.adapter(picker);
        int row = rows.getHeaderLayoutCount();
        // Scans adapter positions from the first data row until the item's partner is T0002;
        // getItem takes a data index, hence the header count is subtracted.
        while (!"T0002".equals(((TerminalEntity) rows.getItem(row - rows.getHeaderLayoutCount())).getPartner())) {
            row++;
        }
        RecyclerView.ViewHolder holder = rows.createViewHolder((RecyclerView) SessionFlow.field(picker, "mRecyclerView"), rows.getItemViewType(row));
        rows.bindViewHolder(holder, row);
        // Ticking the checkbox and tapping tvChooseBase finishes the picker and fills tvTerminal
        // with T0002's name from the local terminal table.
        holder.itemView.findViewById(R.id.cb).performClick();
        ((View) SessionFlow.field(picker, "tvChooseBase")).performClick();
        SessionFlow.pump(100);
        assertTrue(picker.getActivity().isFinishing());
        assertEquals(TerminalHelper.getInstance().queryTerminal("T0002").getNameorg1(), plan.tvTerminal.getText().toString());

        plan.getView().findViewById(R.id.tv_chooseType).performClick();
        // Position 2 in the dialog's adapter is the third option, which sets mCoopCode to 03.
        SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter(), 2);
        assertEquals("03", plan.mCoopCode);
        assertEquals("目标合作方式 弱势混销|完成时间", com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.text((View) plan.tvChooseType.getParent()).trim()
                + "|" + com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest.text((View) plan.tvTime.getParent()).trim());
        plan.mCompleteDate = TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"); // due this month, not reached
        VisitFlow.menu(plan.getActivity());
        SessionFlow.waitFor(plan.getActivity()::isFinishing);
        assertTrue(plan.getActivity().isFinishing());

        Object listed = MyTerminalJobTest.open(TerminalDevListFragment.class);
        BaseQuickAdapter after = SessionFlow.adapter(listed);
        SessionFlow.waitFor(() -> after.getData().size() == before + 1);
        assertEquals(before + 1, after.getData().size());
        // The new plan is the first entry in the reloaded list.
        assertEquals("T0002", ((TerminalDevListEntity) after.getData().get(0)).tmncd);
        assertEquals(TerminalHelper.getInstance().queryTerminal("T0002").getNameorg1(), ((TerminalDevListEntity) after.getData().get(0)).tmnnm);
        RecyclerView list = (RecyclerView) SessionFlow.field(listed, "mRecyclerView");
        RecyclerView.ViewHolder shown = after.createViewHolder(list, after.getItemViewType(after.getHeaderLayoutCount()));
        after.bindViewHolder(shown, after.getHeaderLayoutCount());
        assertEquals("弱势混销", ((TextView) shown.itemView.findViewById(R.id.tv_target_style)).getText().toString());
        TextView month = shown.itemView.findViewById(R.id.tv_nofinish);
        // Visibility and text are concatenated; VISIBLE is 0, so the expected string is "0本月".
        assertEquals(View.VISIBLE + "本月", month.getVisibility() + month.getText().toString());
        int done = after.getHeaderLayoutCount();
        // Finds the seeded 老街餐馆 plan by name, using the same header-offset scan as the picker.
        while (!"老街餐馆".equals(((TerminalDevListEntity) after.getItem(done - after.getHeaderLayoutCount())).tmnnm)) {
            done++;
        }
        RecyclerView.ViewHolder achieved = after.createViewHolder(list, after.getItemViewType(done));
        after.bindViewHolder(achieved, done);
        // Its label reads 已达成 and its not-finished marker is GONE, which is 8, so the expected
        // string is "已达成 8".
        assertEquals("已达成 " + View.GONE, ((TextView) achieved.itemView.findViewById(R.id.tv_finish_type)).getText() + " " + achieved.itemView.findViewById(R.id.tv_nofinish).getVisibility());
        shown.itemView.performClick();
        TerminalDevDetailFragmentNew detail = (TerminalDevDetailFragmentNew) TileJobFlow.next((Fragment) listed);
        SessionFlow.waitFor(() -> detail.tvTypeChoose != null);
        // The detail's type and style must match the type text on the new-plan screen and the
        // option chosen there.
        assertEquals(plan.tvType.getText() + " 弱势混销", detail.tvTypeChoose.getText() + " " + detail.tvTargetStyle.getText());
    }
}

/*
 * Tests label activities on 我的终端 through a Robolectric session against a backend started once for
 * the class. The first test downloads data and fires a row's label button through the adapter's
 * item-child listener. It then launches the captured TerminalLabelFragment Intent, reads one
 * adapter from each of its two tab fragments, saves a label from the first tab, and reopens the
 * terminal list. The second test works the list's label filter popup, picking heads through a
 * dialog and checking the header text after the choices are cleared. myTerminals and rowOf are the
 * shared helpers for finding a terminal's row.
 */
package com.zalderio.snowbeer.app.fragment.sales.myterminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.common.holder.TerminalLabelDownHeadHolder;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.entity.TerminalLabelDwonHeadEntity;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Server;

/** A row's label button shows the downloaded label activities, current ones apart from expired ones; saving one reloads that terminal, which then shows it. */
@RunWith(RobolectricTestRunner.class)
public class TerminalLabelJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** 我的终端 as the user opens it, once its rows are loaded. */
    private static MyTerminalFragment myTerminals() throws Exception {
        // Rows load after the fragment opens, so callers get it only once its adapter holds at
        // least one row.
        MyTerminalFragment f = (MyTerminalFragment) MyTerminalJobTest.open(MyTerminalFragment.class);
        SessionFlow.waitFor(() -> SessionFlow.adapter(f).getData().size() > 0);
        return f;
    }

    /**
     * Scans the adapter data in order and returns the first row whose partner code matches, or -1
     * when none does; a -1 would make the getData().get call further down throw.
     */
    private static int rowOf(BaseQuickAdapter a, String partner) {
        for (int row = 0; row < a.getData().size(); row++) {
            if (partner.equals(((TerminalEntity) a.getData().get(row)).getPartner())) {
                return row;
            }
        }
        return -1;
    }

    @Test
    public void labelsAreSplitIntoCurrentAndExpiredAndASavedLabelKeepsTheTerminal() throws Exception {
        HomeActivity home = DownloadJobTest.home();
        SessionFlow.withText(home.getWindow().getDecorView(), "下载").performClick();
        // Both tests wait for exactly two stored label heads; the second test reads heads.get(1),
        // so it depends on that count.
        SessionFlow.waitFor(() -> TerminalLabelDownHeadHolder.getInstance().loadAll().size() == 2);
        SessionFlow.pump(300);

        MyTerminalFragment f = myTerminals();
        BaseQuickAdapter a = SessionFlow.adapter(f);
        int row = rowOf(a, "T0003");
        // The listener is read by reflection from mOnItemChildClickListener and called with a bare
        // View given the id btn_bq, which acts as the row's label button without a laid-out row.
        Field l = BaseQuickAdapter.class.getDeclaredField("mOnItemChildClickListener");
        l.setAccessible(true);
        View button = new View(f.getActivity());
        button.setId(R.id.btn_bq);
        // The last click time is reset to 0 just before the listener call, as
        // TerminalLocationJobTest also does before its 选择定位 click.
        TimeUtil.setLastClickTime(0);
        ((BaseQuickAdapter.OnItemChildClickListener) l.get(a)).onItemChildClick(a, button, row);
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        // The started Intent names the screen's fragment class under KEY_FRAGMENT; it is then
        // launched as a new FragmentParentActivity.
        assertEquals(TerminalLabelFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));

        FragmentParentActivity labels = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        SessionFlow.pump(300);
        List<BaseQuickAdapter> tabs = new ArrayList<>();
        // The tab fragments live in the child FragmentManager of the first top-level fragment.
        // SessionFlow.adapter may throw before a tab's view exists, so the wait counts any
        // exception as not ready yet and retries.
        for (Fragment c : labels.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            SessionFlow.waitFor(() -> {
                try {
                    return SessionFlow.adapter(c) != null;
                } catch (Exception e) {
                    return false;
                }
            });
            tabs.add(SessionFlow.adapter(c));
        }
        // Two tabs, one label each: tab 0 holds the current label 冰柜陈列, and tab 1 holds the
        // expired 春节堆头.
        assertEquals(2, tabs.size());
        assertEquals(1, tabs.get(0).getData().size());
        assertEquals("冰柜陈列", ((TerminalLabelDwonHeadEntity) tabs.get(0).getData().get(0)).getType_desc());
        assertEquals(1, tabs.get(1).getData().size());
        assertEquals("春节堆头", ((TerminalLabelDwonHeadEntity) tabs.get(1).getData().get(0)).getType_desc());

        Fragment current = labels.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        // mRecyclerView is read through SessionFlow.field; findViewHolderForAdapterPosition finds
        // only laid-out rows, so row 0 must be on screen.
        RecyclerView rows = (RecyclerView) SessionFlow.field(current, "mRecyclerView");
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_change).performClick();
        // The label picker is a PopupWindow, found as the latest popup on the application's
        // shadow.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The option text must match exactly, including the two spaces before the level in
        // brackets.
        SessionFlow.withText(pop.getContentView(), "双门冰柜  (一级标签)").performClick();
        pop.getContentView().findViewById(R.id.tv_sure).performClick();
        // The popup closing after tv_sure marks the save. The row is then looked up again on every
        // poll, because its holder can be null while the list redraws, until tv_change reads 修改
        // and the row shows 双门冰柜.
        SessionFlow.waitFor(() -> !pop.isShowing());
        SessionFlow.pump(500);
        SessionFlow.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null
                && "修改".equals(((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_change)).getText().toString()));
        assertNotNull(SessionFlow.withText(rows.findViewHolderForAdapterPosition(0).itemView, "双门冰柜"));
        // Reopening 我的终端 checks that T0003 is still listed, under its name, after the label save.
        BaseQuickAdapter again = SessionFlow.adapter(myTerminals());
        assertEquals("老街餐馆", ((TerminalEntity) again.getData().get(rowOf(again, "T0003"))).getNameorg1());
    }

    @Test
    public void theFirstHeadCanBePickedAgainAfterClearingAnotherHead() throws Exception {
        HomeActivity home = DownloadJobTest.home();
        SessionFlow.withText(home.getWindow().getDecorView(), "下载").performClick();
        SessionFlow.waitFor(() -> TerminalLabelDownHeadHolder.getInstance().loadAll().size() == 2);
        SessionFlow.pump(300);
        // Heads are taken in the order the holder returns them; heads.get(0) is expected as the
        // popup header's initial text.
        List<TerminalLabelDwonHeadEntity> heads = TerminalLabelDownHeadHolder.getInstance().loadAll();

        MyTerminalFragment f = myTerminals();
        // ll_bq opens the filter popup, whose tv_context shows the currently chosen head.
        f.getView().findViewById(R.id.ll_bq).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TextView head = pop.findViewById(R.id.tv_context);
        assertEquals(heads.get(0).getType_desc(), head.getText().toString());
        // rl opens a dialog listing the heads; tapping its row 1 picks the second head, and the
        // header text follows.
        pop.findViewById(R.id.rl).performClick();
        SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter(), 1);
        assertEquals(heads.get(1).getType_desc(), head.getText().toString());

        // Clearing the choices keeps the second head; picking the first head then shows it.
        pop.findViewById(R.id.tv_cancle).performClick();
        pop.findViewById(R.id.rl).performClick();
        // A fresh dialog is opened, and its row 0 picks the first head again.
        SessionFlow.tap((BaseQuickAdapter) ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_recycle)).getAdapter(), 0);
        assertEquals(heads.get(0).getType_desc(), head.getText().toString());
    }
}

/*
 * Walks one development plan, P0001, through its detail screen. It ticks a protocol row, adds a
 * talk record, confirms the ticked protocol and ends the negotiation, then reopens the plan to
 * check its ended state. row builds and binds a view holder by hand for a data position so that
 * its views can be clicked. start launches a FragmentParentActivity from a captured intent and
 * pumps the looper. openP0001 finds P0001's row in the plan list and opens its detail. The steps
 * share the detail fragment's fields, and later asserts rely on the reload that follows each save.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.expensepolicy.TalkShopDetailsEntity;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevListEntity;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** A plan's detail: confirm a negotiation protocol, add a store-talk record, stop the development. */
@RunWith(RobolectricTestRunner.class)
public class TerminalDevDetailJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    private static View row(BaseQuickAdapter a, ViewGroup parent, int position) {
        // Positions are shifted by the header count because the adapter's positions include
        // headers; a holder built this way is bound but not attached to the RecyclerView.
        BaseViewHolder h = (BaseViewHolder) a.createViewHolder(parent, a.getItemViewType(a.getHeaderLayoutCount() + position));
        a.bindViewHolder(h, a.getHeaderLayoutCount() + position);
        return h.itemView;
    }

    private static FragmentParentActivity start(Intent next) throws InterruptedException {
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        // 200 ms of pumping lets the fragment's first load run before the caller reads it.
        SessionFlow.pump(200);
        return a;
    }

    @Test
    public void confirmProtocolAddTalkRecordAndStop() throws Exception {
        MyTerminalJobTest.loggedInWithTerminals();
        TerminalDevDetailFragmentNew detail = openP0001();
        FragmentParentActivity host = (FragmentParentActivity) detail.getActivity();
        // Before the talk record is added, the detail adapter holds one entry.
        assertEquals(1, SessionFlow.adapter(detail).getData().size());

        // Clicking the choose area of data row 1 ticks that protocol and turns isUseOnclick on.
        row(detail.adapter, detail.recycleView, 1).findViewById(R.id.rl_choose).performClick();
        assertTrue(detail.isUseOnclick);
        detail.llAdd.performClick();
        FragmentParentActivity talk = start(shadowOf(host).getNextStartedActivity());
        AddArriveDetail add = (AddArriveDetail) talk.getSupportFragmentManager().getFragments().get(0);
        // A submit with all three inputs empty is refused with a toast asking for the talk
        // details.
        add.submit();
        SessionFlow.pump(100);
        assertEquals("请输入谈店详情", SessionFlow.lastToast());
        add.etInput1.setText("店主同意试销");
        add.etInput2.setText("下周送样");
        add.etInput3.setText("二次谈店");
        add.submit();
        SessionFlow.waitFor(talk::isFinishing);
        assertTrue(talk.isFinishing());
        // The new record comes back from the reload as item 1, with the first input as its summary
        // and the third as its remark.
        SessionFlow.waitFor(() -> SessionFlow.adapter(detail).getData().size() == 2);
        assertEquals("店主同意试销", ((TalkShopDetailsEntity) SessionFlow.adapter(detail).getData().get(1)).summary);
        assertEquals("二次谈店", ((TextView) row(SessionFlow.adapter(detail), detail.recycleView, 1).findViewById(R.id.tv_remark)).getText().toString());
        // The reload shows the plan unconfirmed with no protocol ticked, so 使用 is off until one is ticked again.
        assertFalse(detail.isUseOnclick);
        row(detail.adapter, detail.recycleView, 1).findViewById(R.id.rl_choose).performClick();
        detail.tvUseSyfa.performClick();
        // Toasts are reset so the wait below sees only the toast that confirming produces.
        ShadowToast.reset();
        SessionFlow.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), host.getString(R.string.text_confirm)).performClick();
        SessionFlow.waitFor(() -> SessionFlow.lastToast() != null);
        // Confirming shows the already-submitted message and leaves isUseOnclick off.
        assertEquals("该方案已提交", SessionFlow.lastToast());
        assertFalse(detail.isUseOnclick);

        SessionFlow.byText(host.findViewById(R.id.MenuRight), "终止谈判").performClick();
        Intent end = shadowOf(host).getNextStartedActivity();
        assertEquals("P0001", end.getStringExtra("KEY_ID"));
        FragmentParentActivity stop = start(end);
        EndTerminalDevDetailFragment ending = (EndTerminalDevDetailFragment) stop.getSupportFragmentManager().getFragments().get(0);
        ShadowToast.reset();
        // A first submit with no reason shows no toast and the screen stays open; it finishes only
        // after a reason is set.
        ending.submit();
        SessionFlow.pump(200);
        assertNull(SessionFlow.lastToast());
        ending.etInput.setText("店主转做竞品");
        ending.submit();
        SessionFlow.waitFor(stop::isFinishing);
        assertTrue(stop.isFinishing());
        // Ending also finishes the detail host, so the plan is reopened from the list to read its
        // new status.
        assertTrue(host.isFinishing());

        TerminalDevDetailFragmentNew reopened = openP0001();
        assertEquals("已终止", reopened.terminalDevListEntity.getPlanstatus());
        // The ended plan keeps protocol row 1 ticked and row 0 unticked, and clicking row 1 no
        // longer turns isUseOnclick on.
        assertTrue(((Checkable) row(reopened.adapter, reopened.recycleView, 1).findViewById(R.id.cb_choose)).isChecked());
        assertFalse(((Checkable) row(reopened.adapter, reopened.recycleView, 0).findViewById(R.id.cb_choose)).isChecked());
        row(reopened.adapter, reopened.recycleView, 1).findViewById(R.id.rl_choose).performClick();
        assertFalse(reopened.isUseOnclick);
    }

    /** The development plan list, and the detail of its plan P0001 opened from its row. */
    private static TerminalDevDetailFragmentNew openP0001() throws Exception {
        TerminalDevListFragment list = (TerminalDevListFragment) MyTerminalJobTest.open(TerminalDevListFragment.class);
        BaseQuickAdapter plans = SessionFlow.adapter(list);
        SessionFlow.waitFor(() -> plans.getData().size() > 0);
        int p = 0;
        // Scans the plan data until the plan id is P0001; the list must contain P0001.
        while (!"P0001".equals(((TerminalDevListEntity) plans.getData().get(p)).getPlanid())) {
            p++;
        }
        row(plans, list.getView().findViewById(R.id.list), p).performClick();
        FragmentParentActivity host = start(shadowOf(list.getActivity()).getNextStartedActivity());
        TerminalDevDetailFragmentNew detail = (TerminalDevDetailFragmentNew) host.getSupportFragmentManager().getFragments().get(0);
        // adapter is set once the detail's data loads, so after this wait the caller can read rows
        // right away.
        SessionFlow.waitFor(() -> detail.adapter != null);
        return detail;
    }
}

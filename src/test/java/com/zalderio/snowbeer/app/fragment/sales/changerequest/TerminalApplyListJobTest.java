/*
 * Checks S001's application list after one more change is submitted: four rows, newest first, with
 * each row's fields, and that a row opens the approval-type screen showing what was submitted.
 * open() taps a row by creating and binding its view holder itself, clicking the item view and
 * then building the activity that the click started. The backend is started once for the class.
 */
package com.zalderio.snowbeer.app.fragment.sales.changerequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.fragment.manage.approval.AllApplyOrApprovalTypeFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalChangeJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** My applications, newest first, filtered by type; a row opens the application with what was submitted. */
@RunWith(RobolectricTestRunner.class)
public class TerminalApplyListJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /** The application in that row of my applications, opened. */
    public static FragmentParentActivity open(TerminalApplyListFragment f, int position) throws Exception {
        BaseQuickAdapter a = f.mAdapter;
        // The holder is created for the item view type at that adapter position, header views
        // counted, so it matches what the list would show there.
        BaseViewHolder row = (BaseViewHolder) a.createViewHolder(f.getView().findViewById(R.id.list), a.getItemViewType(a.getHeaderLayoutCount() + position));
        // Binding fills the row and attaches its click handling before the click below.
        a.bindViewHolder(row, a.getHeaderLayoutCount() + position);
        row.itemView.performClick();
        // The started intent is taken off the queue and built through setup(), so the detail
        // fragment is attached.
        FragmentParentActivity detail = Robolectric.buildActivity(FragmentParentActivity.class, shadowOf(f.getActivity()).getNextStartedActivity()).setup().get();
        // Lets the detail fragment load before callers read it.
        SessionFlow.pump(300);
        return detail;
    }

    @Test
    public void listsMyApplicationsAndOpensOne() throws Throwable {
        // The change submitted here becomes the newest application.
        TerminalChangeJobTest.submit(TerminalChangeJobTest.form(), "老街餐馆三店", "换了招牌");
        TerminalApplyListFragment f = (TerminalApplyListFragment) MyTerminalJobTest.open(TerminalApplyListFragment.class);
        BaseQuickAdapter a = f.mAdapter;
        // Three earlier applications plus the new one.
        SessionFlow.waitFor(() -> a.getData().size() == 4);
        assertEquals(4, a.getData().size());
        // Newest first: the change just made sits at index 0.
        assertEquals("老街餐馆三店", ((TerminalEntity) a.getData().get(0)).getNameorg1());
        assertEquals("河西新店", ((TerminalEntity) a.getData().get(2)).getNameorg1());
        assertEquals("T0003", ((TerminalEntity) a.getData().get(3)).getPartner());
        View row = SupervisionTerminalJobTest.boundRow(f.getView().findViewById(R.id.list), a.getHeaderLayoutCount() + 3);
        // Row 3 is bound through the list so that its view texts can be read.
        assertEquals("联系人 0", ((TextView) row.findViewById(R.id.tv_num1)).getText().toString());

        FragmentParentActivity detail = open(f, 0);
        // The terminal passed in KEY_PARAM carries zaptype 20 for this change.
        assertEquals("20", detail.getIntent().getBundleExtra(FragmentParentActivity.KEY_PARAM).<TerminalEntity>getParcelable("KEY_TERMINAL").getZaptype());
        assertEquals(AllApplyOrApprovalTypeFragment.class, detail.getSupportFragmentManager().getFragments().get(0).getClass());
        View shown = detail.getWindow().getDecorView();
        // Each submitted value must appear somewhere in the shown window; the value doubles as the
        // failure message.
        for (String value : new String[]{"北京市-北京市-东城区", "中餐", "北方酒水经销部", "餐饮-中餐-大型", "弱势混销", "换了招牌"}) {
            assertNotNull(value, SessionFlow.byText(shown, value));
        }
    }
}

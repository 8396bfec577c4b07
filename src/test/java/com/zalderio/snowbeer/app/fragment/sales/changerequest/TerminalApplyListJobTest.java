package com.zalderio.snowbeer.app.fragment.sales.changerequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.fragment.manage.approval.AllApplyOrApprovalTypeFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 27: my applications, newest first, filtered by type; a row opens the application. */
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

    @Test
    public void listsMyApplicationsAndOpensOne() throws Exception {
        MyTerminalJobTest.loggedInWithTerminals();
        TerminalApplyListFragment f = (TerminalApplyListFragment) MyTerminalJobTest.open(TerminalApplyListFragment.class);
        BaseQuickAdapter a = f.mAdapter;
        SessionFlow.waitFor(() -> a.getData().size() == 2);
        assertEquals(2, a.getData().size());
        assertEquals("河西新店", ((TerminalEntity) a.getData().get(0)).getNameorg1());
        assertEquals("T0003", ((TerminalEntity) a.getData().get(1)).getPartner());

        RecyclerView list = f.getView().findViewById(R.id.list);
        BaseViewHolder row = (BaseViewHolder) a.createViewHolder(list, a.getItemViewType(a.getHeaderLayoutCount() + 1));
        a.bindViewHolder(row, a.getHeaderLayoutCount() + 1);
        row.itemView.performClick();
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(AllApplyOrApprovalTypeFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        TerminalEntity opened = next.getBundleExtra(FragmentParentActivity.KEY_PARAM).getParcelable("KEY_TERMINAL");
        assertEquals("30", opened.getZaptype());
        FragmentParentActivity detail = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        SessionFlow.pump(300);
        assertEquals(AllApplyOrApprovalTypeFragment.class, detail.getSupportFragmentManager().getFragments().get(0).getClass());
    }
}

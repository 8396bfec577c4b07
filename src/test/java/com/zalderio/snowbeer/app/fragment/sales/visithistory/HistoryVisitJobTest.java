package com.zalderio.snowbeer.app.fragment.sales.visithistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.fragment.message.details.SalesMessageDetailsFragment;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.TerminalDetailsJobTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 28: the details page's visit history lists the terminal's past visits; a row opens that visit. */
@RunWith(RobolectricTestRunner.class)
public class HistoryVisitJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void historyListsThisTerminalsVisitsAndOpensOne() throws Exception {
        Intent next = TerminalDetailsJobTest.clickInMainInfo(0, R.id.f_main_infomation_tvVisitHistory);
        assertEquals(HistoryVisitFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        HistoryVisitFragment history = (HistoryVisitFragment) a.getSupportFragmentManager().getFragments().get(0);
        BaseQuickAdapter adapter = SessionFlow.adapter(history);
        SessionFlow.waitFor(() -> adapter.getData().size() > 0);
        assertEquals(2, adapter.getData().size());
        assertEquals("V0001-1", ((SaleMessageVisitEntity) adapter.getData().get(0)).unique_id);

        RecyclerView list = history.getView().findViewById(R.id.list);
        BaseViewHolder row = (BaseViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(adapter.getHeaderLayoutCount() + 1));
        adapter.bindViewHolder(row, adapter.getHeaderLayoutCount() + 1);
        row.itemView.performClick();
        Intent visit = shadowOf(a).getNextStartedActivity();
        assertEquals(SalesMessageDetailsFragment.class, visit.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        assertEquals("V0001-2", ((SaleMessageVisitEntity) visit.getParcelableExtra("KEY_TYPE")).unique_id);
    }
}

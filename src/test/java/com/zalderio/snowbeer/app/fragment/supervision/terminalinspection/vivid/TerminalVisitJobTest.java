package com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.vivid;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.TerminalCheckFragmentNew;
import com.zalderio.snowbeer.app.offline.CompletedTerminalCheckEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 93: the manager downloads the base data (the walk-visit guide among it), lists terminals near him for a walk-visit and starts one. */
@RunWith(RobolectricTestRunner.class)
public class TerminalVisitJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void listsNearbyTerminalsAndStartsAWalkVisit() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("M001", "Manage#2024");
        SessionFlow.download(home);
        assertEquals(TerminalVisitFragment.class, SessionFlow.tapTile(home, "ZZZDZF").getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        TerminalVisitFragment list = (TerminalVisitFragment) open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalVisitFragment.class));
        BaseQuickAdapter rows = adapter(list);
        SessionFlow.waitFor(() -> rows.getData().size() == 2);
        assertEquals(2, rows.getData().size());
        assertEquals("T0001", ((SupervisionTerminalEntity) rows.getData().get(0)).getZzddzdbh());

        SessionFlow.tapChild(rows, 0, R.id.btn_start_visit);
        SessionFlow.waitFor(() -> shadowOf(list.getActivity()).peekNextStartedActivity() != null);
        Intent visit = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(TerminalCheckFragmentNew.class, visit.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        SupervisionTerminalEntity chosen = visit.getParcelableExtra("KEY_TERMINAL");
        assertEquals("T0001", chosen.getZzddzdbh());
        assertEquals(CompletedTerminalCheckEntity.MANAGEMENT, chosen.getType());
        BaseQuickAdapter items = adapter(open(visit));
        assertEquals("ZTAB0001E7,ZTAB0001E3,ZTAB0001FE", ((java.util.List<VisitItemBean>) items.getData()).stream().limit(3)
                .map(VisitItemBean::getStruName).collect(java.util.stream.Collectors.joining(",")));
    }
}

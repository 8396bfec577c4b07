package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.adapter;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.byType;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.layOut;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import backend.Server;

/** Job 95: the supervisor picks a dealer to check, the check starts with its template items, and it cannot be left with a required item open. */
@RunWith(RobolectricTestRunner.class)
public class DealerCheckJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }



    private static DealerCheckFragment started() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        assertEquals(DealerCheckListFragment.class, SupervisionTerminalJobTest.tapTile(home, "ZSNJXSDC"));
        Intent listIntent = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, DealerCheckListFragment.class)
                .putExtra("KEY_PARAM", CompleteddDealerCheckEntity.SUPERVISION);
        DealerCheckListFragment list = (DealerCheckListFragment) open(listIntent);
        BaseQuickAdapter dealers = adapter(list);
        SessionFlow.waitFor(() -> dealers.getData().size() == 2);
        assertEquals(2, dealers.getData().size());
        assertEquals("D10001", ((DistributorsEntity) dealers.getData().get(0)).getPartner());

        SupervisionTerminalJobTest.tapChild(dealers, 0, R.id.btn_start_visit);
        Intent checkIntent = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(DealerCheckFragment.class, checkIntent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        assertNotNull(CompletedDealerCheckHelper.getInstance().queryCheck("D10001"));
        Bundle args = checkIntent.getBundleExtra("KEY_PARAM");
        assertEquals(CompleteddDealerCheckEntity.SUPERVISION, args.getString("KEY_PARAM1"));

        DealerCheckFragment check = (DealerCheckFragment) open(checkIntent);
        BaseQuickAdapter items = adapter(check);
        SessionFlow.waitFor(() -> items.getData().size() > 0);
        assertEquals("ZTAB0001HE", ((VisitItemBean) items.getData().get(0)).getStruName());
        return check;
    }

    @Test
    public void startsADealerCheckWithTheTemplateItems() throws Exception {
        DealerCheckFragment check = started();
        byType(check.getActivity().getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(100);
        assertNull(shadowOf(check.getActivity()).getNextStartedActivity());

        RecyclerView grid = check.getView().findViewById(R.id.list);
        layOut(grid);
        grid.getChildAt(0).performClick();
        Intent basic = shadowOf(check.getActivity()).getNextStartedActivity();
        assertEquals(BasicInformationFragment.class, basic.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
    }

}

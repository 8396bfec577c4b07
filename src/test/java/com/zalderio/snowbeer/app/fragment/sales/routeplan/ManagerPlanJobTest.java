package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.activity.manage.ManagerVisitPlanActivity;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.fragment.report.ManagePlanListFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Jobs 17 and 18: the manager sees subordinates' plans and makes one for a subordinate; a person's plans opened as the report bridge does. */
@RunWith(RobolectricTestRunner.class)
public class ManagerPlanJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    private static String description(BaseQuickAdapter a, int i) {
        return ((VisitPlanEntity) a.getData().get(i)).getDescription();
    }

    @Test
    public void subordinatesPlansOpenAndANewPlanNeedsAPerson() throws Exception {
        SessionFlow.logIn(SessionFlow.openLogin(), "M001", "Manage#2024");
        FragmentParentActivity a = PlanRouteJobTest.open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, ManagerVisitPlanActivity.class));
        BaseQuickAdapter plans = PlanRouteJobTest.list(PlanRouteJobTest.find(a, ManagerVisitPlanActivity.class));
        SessionFlow.waitFor(() -> plans.getData().size() == 2);
        assertEquals("城南巡店计划", description(plans, 0));
        RecyclerView rows = a.findViewById(R.id.list);
        assertEquals("1/3", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_finish_allnum)).getText().toString());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanDetailsFragment2.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity d = PlanRouteJobTest.open(next);
        assertEquals(2, PlanRouteJobTest.list(PlanRouteJobTest.find(d, PlanDetailsFragment2.class)).getData().size());

        a.findViewById(R.id.ll_add_1).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddVisitPlanFragment2.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity add = PlanRouteJobTest.open(next);
        AddVisitPlanFragment2 form = PlanRouteJobTest.find(add, AddVisitPlanFragment2.class);
        ((EditText) add.findViewById(R.id.edit)).setText("代拟计划");
        TimeUtil.setLastClickTime(0);
        form.submit();
        SessionFlow.pump(50);
        assertEquals("请选择负责人", SessionFlow.lastToast());

        TaskPersonBean person = new TaskPersonBean();
        person.setUsername("S001");
        person.setUsertxt("王业务");
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TASK_PEISION_CHECK_LIST, new ArrayList<>(Collections.singletonList(person))));
        TerminalEntity t = new TerminalEntity();
        t.setPartner("T0003");
        t.setNameorg1("老街餐馆");
        t.setZzstoretype1("ZSNM04");
        t.setZzfld00005v("03");
        Bundle b = new Bundle();
        b.putParcelableArrayList("planaddterminal", new ArrayList<>(Collections.singletonList(t)));
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_ADD, b));
        TimeUtil.setLastClickTime(0);
        form.submit();
        SessionFlow.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        SessionFlow.waitFor(() -> plans.getData().size() == 3);
        boolean shown = false;
        for (int i = 0; i < plans.getData().size(); i++) {
            shown |= "代拟计划".equals(description(plans, i));
        }
        assertTrue(shown);
    }

    @Test
    public void aPersonsPlansOpenFromTheReportBridge() throws Exception {
        SessionFlow.logIn(SessionFlow.openLogin(), "M001", "Manage#2024");
        FragmentParentActivity a = PlanRouteJobTest.open(new Intent().putExtra("KEY_USERBP", "S001")
                .putExtra(FragmentParentActivity.KEY_FRAGMENT, ManagePlanListFragment.class));
        BaseQuickAdapter plans = PlanRouteJobTest.list(PlanRouteJobTest.find(a, ManagePlanListFragment.class));
        SessionFlow.waitFor(() -> plans.getData().size() > 0);
        assertEquals(1, plans.getData().size());
        RecyclerView rows = a.findViewById(R.id.list);
        assertEquals("1/3", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_finish_allnum)).getText().toString());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("1000101", next.getStringExtra("KEY_PLAN_ID"));
        FragmentParentActivity d = PlanRouteJobTest.open(next);
        BaseQuickAdapter terms = PlanRouteJobTest.list(PlanRouteJobTest.find(d, PlanDetailsFragment2.class));
        SessionFlow.waitFor(() -> terms.getData().size() == 2);
        assertEquals(2, terms.getData().size());

        a.findViewById(R.id.ll_add_1).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals("S001", next.getStringExtra("KEY_USERBP"));
        FragmentParentActivity add = PlanRouteJobTest.open(next);
        ((EditText) add.findViewById(R.id.edit)).setText("补充计划");
        TimeUtil.setLastClickTime(0);
        PlanRouteJobTest.find(add, AddVisitPlanFragment2.class).submit();
        SessionFlow.pump(50);
        assertEquals("请添加终端", SessionFlow.lastToast());
    }
}

/*
 * Checks the salesperson's plan and route screens and holds the helpers that the other route-plan
 * tests share. open launches a FragmentParentActivity from an intent, and find locates a fragment
 * inside it. planRoute logs in as S001 and opens the plan and route screen once plans are synced,
 * and list returns a fragment's BaseQuickAdapter. The new-plan test fills the form one field at a
 * time and submits after each step to check the toast for what the form still lacks. It then finds
 * the saved plan in the list and opens it.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.LoginActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.event.SimpleEvent;
import com.zalderio.snowbeer.app.model.PlanRouteModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.SimpleEventType;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;


import java.lang.reflect.Method;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Browse plans and routes, create a visit plan (needs a description and terminals), which keeps its terminal. */
@RunWith(RobolectricTestRunner.class)
public class PlanRouteJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    public static FragmentParentActivity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume so its fragment is attached,
        // and the pump runs before any caller reads the views.
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        return a;
    }

    public static <T extends Fragment> T find(FragmentParentActivity a, Class<T> type) {
        // Searches the activity's fragments in manager order, and for each one its direct child
        // fragments only, without going deeper. The first instance of the type is returned, and
        // AssertionError is thrown if there is none.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return type.cast(c);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static FragmentParentActivity planRoute() throws Exception {
        LoginActivity login = SessionFlow.openLogin();
        SessionFlow.logIn(login, "S001", "Sales#2024");
        // Saves terminals and fetches plans with the SYNC argument before the screen opens; the
        // 1500 pump comes after the fetch so the plans are in place when the list loads.
        MyTerminalJobTest.savedTerminals();
        new PlanRouteModel(login).getVisitPlan("SYNC");
        SessionFlow.pump(1500);
        Intent tile = new Intent(login, FragmentParentActivity.class).putExtra(FragmentParentActivity.KEY_FRAGMENT, PlanRouteFragment.class);
        return open(tile);
    }

    public static BaseQuickAdapter list(Fragment f) {
        // Every list screen used in these tests has a RecyclerView with id list; any other adapter
        // type there would throw ClassCastException.
        return (BaseQuickAdapter) ((RecyclerView) f.getView().findViewById(R.id.list)).getAdapter();
    }

    @Test
    public void plansAndRoutesAreListedWithTheirCounts() throws Exception {
        FragmentParentActivity a = planRoute();
        TabLayout tabs = a.findViewById(R.id.tab);
        // The first tab's title ends with the plan count: a space, then 2.
        assertTrue(tabs.getTabAt(0).getText().toString().endsWith(" 2"));
        BaseQuickAdapter plans = list(find(a, PlanFragment.class));
        assertEquals("本周拜访计划", ((VisitPlanEntity) plans.getData().get(0)).getDescription());
    }

    @Test
    public void newPlanNeedsADescriptionAndTerminalsThenShowsInTheList() throws Exception {
        FragmentParentActivity a = planRoute();
        PlanFragment planList = find(a, PlanFragment.class);
        TimeUtil.setLastClickTime(0);
        planList.getView().findViewById(R.id.ll_add_1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddVisitPlanFragment.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity add = open(next);
        AddVisitPlanFragment form = find(add, AddVisitPlanFragment.class);
        Method submit = AddVisitPlanFragment.class.getDeclaredMethod("submit");
        submit.setAccessible(true);

        TimeUtil.setLastClickTime(0);
        submit.invoke(form);
        SessionFlow.pump(100);
        // An empty description is rejected first, with text_desc_cannot_null.
        assertEquals(add.getString(R.string.text_desc_cannot_null), SessionFlow.lastToast());

        ((EditText) add.findViewById(R.id.edit)).setText("新计划");
        // Checks that the description and start-date labels sit next to their fields, in the same
        // parent views.
        org.junit.Assert.assertNotNull(SessionFlow.withText((android.view.View) add.findViewById(R.id.edit).getParent(), "计划描述"));
        org.junit.Assert.assertNotNull(SessionFlow.withText((android.view.View) add.findViewById(R.id.tv_time1).getParent(), "开始日期"));
        TimeUtil.setLastClickTime(0);
        submit.invoke(form);
        SessionFlow.pump(100);
        assertEquals("请添加终端", SessionFlow.lastToast());

        // This terminal is built in code, not loaded from the store, and posted in the same event
        // that the other tests use.
        TerminalEntity t = new TerminalEntity();
        t.setPartner("8000000001");
        t.setNameorg1("终端一");
        t.setZzstoretype1("ZSNM01");
        t.setZzfld00005v("01");
        Bundle b = new Bundle();
        b.putParcelableArrayList("planaddterminal", new ArrayList<>(java.util.Collections.singletonList(t)));
        EventBus.getDefault().post(new SimpleEvent(SimpleEventType.ON_TYPE_TERMINAL_ADD, b));
        // The end date is three days ahead, 3 × 86400000 ms.
        long end = System.currentTimeMillis() + 3 * 86400000L;
        ((TextView) add.findViewById(R.id.tv_time2)).setText(TimeUtil.format(end, "yyyy-MM-dd"));
        TimeUtil.setLastClickTime(0);
        submit.invoke(form);
        SessionFlow.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());

        int row = 0;
        while (!"新计划".equals(((VisitPlanEntity) list(planList).getData().get(row)).getDescription())) {
            row++;
        }
        // The saved plan counts one planned visit, for its one terminal.
        assertEquals(1, ((VisitPlanEntity) list(planList).getData().get(row)).getPlanCount());
        RecyclerView rows = planList.getView().findViewById(R.id.list);
        // Scrolls the row into view so its holder is bound; row + 1 skips the header.
        rows.scrollToPosition(row + 1);
        SessionFlow.pump(50);
        View item = rows.findViewHolderForAdapterPosition(row + 1).itemView;
        assertEquals(TimeUtil.format(System.currentTimeMillis(), "MM月dd日") + "—" + TimeUtil.format(end, "MM月dd日"), ((TextView) item.findViewById(R.id.text2)).getText().toString());
        assertTrue(item.findViewById(R.id.tv_show_outtime).getVisibility() != View.VISIBLE);
        // The salesperson made this plan, so tv_superior_make stays hidden.
        assertTrue(item.findViewById(R.id.tv_superior_make).getVisibility() != View.VISIBLE);
        TimeUtil.setLastClickTime(0);
        item.performClick();
        FragmentParentActivity d = open(shadowOf(a).getNextStartedActivity());
        assertEquals("正常", ((TextView) d.findViewById(R.id.tv_plan_type)).getText().toString());
    }
}

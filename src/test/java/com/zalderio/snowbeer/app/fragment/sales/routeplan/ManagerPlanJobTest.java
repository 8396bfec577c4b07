/*
 * Drives the manager's side of visit planning through Robolectric against a backend started once
 * for the class and stopped after it. The flows covered are listing subordinates' plans, drafting
 * a plan for a subordinate, replacing a picked terminal, and opening one person's plans on a
 * screen that takes the person in the KEY_USERBP extra. Each screen is a FragmentParentActivity
 * whose KEY_FRAGMENT extra names the fragment to show. A click only records an intent on the
 * Robolectric shadow, so the test takes that intent and opens it, and each screen leads into the
 * next. The shared helpers open, find and list from PlanRouteJobTest do the launching, the
 * fragment lookup and the adapter access, and every test logs in for itself.
 */
package com.zalderio.snowbeer.app.fragment.sales.routeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.activity.manage.ManagerVisitPlanActivity;
import com.zalderio.snowbeer.app.activity.manage.TaskReceiverPersonFragment2;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanEntity;
import com.zalderio.snowbeer.app.db.entity.VisitPlanTermsEntity;
import com.zalderio.snowbeer.app.entity.bean.TaskPersonBean;
import com.zalderio.snowbeer.app.fragment.energize.EnergizeJobTest;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerVisitFlow;
import com.zalderio.snowbeer.app.fragment.report.ManagePlanListFragment;
import com.zalderio.snowbeer.app.utils.TimeUtil;


import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** The manager sees subordinates' plans and makes one for a subordinate; a person's plans opened as the report bridge does. */
@RunWith(RobolectricTestRunner.class)
public class ManagerPlanJobTest {

    /**
     * Starts the backend before the first test in the class; every login and list load in the
     * tests below reaches it.
     */
    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    /**
     * Stops the backend once the last test in the class has run.
     */
    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Reads the description of the plan at data index i; the cast throws ClassCastException if the
     * adapter holds anything other than VisitPlanEntity.
     */
    private static String description(BaseQuickAdapter a, int i) {
        return ((VisitPlanEntity) a.getData().get(i)).getDescription();
    }

    @Test
    public void subordinatesPlansOpenAndANewPlanNeedsAPerson() throws Exception {
        // Logs in as the manager, so the list opened next shows the manager's view of the
        // subordinates' plans.
        SessionFlow.logIn(SessionFlow.openLogin(), "M001", "Manage#2024");
        FragmentParentActivity a = PlanRouteJobTest.open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, ManagerVisitPlanActivity.class));
        BaseQuickAdapter plans = PlanRouteJobTest.list(PlanRouteJobTest.find(a, ManagerVisitPlanActivity.class));
        // The plans arrive after the screen opens, so the test waits for the three rows this
        // manager gets before it reads any of them.
        SessionFlow.waitFor(() -> plans.getData().size() == 3);
        assertEquals("本周拜访计划", description(plans, 0));
        assertEquals("城南巡店计划", description(plans, 1));
        // The list has one header row, so adapter position 1 holds data index 0: the text at
        // position 1 equals description(plans, 0), which was checked just above.
        RecyclerView rows = a.findViewById(R.id.list);
        assertEquals("本周拜访计划", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text1)).getText().toString());
        // Adapter position 2 is the second plan, and its finish count reads 1/3.
        assertEquals("1/3", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_finish_allnum)).getText().toString());

        // Clicking the row only records an intent on the shadow; the details screen exists once
        // that intent is opened.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanDetailsFragment2.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity d = PlanRouteJobTest.open(next);
        // The second plan's details list two terminals.
        assertEquals(2, PlanRouteJobTest.list(PlanRouteJobTest.find(d, PlanDetailsFragment2.class)).getData().size());

        // The manager's add button opens AddVisitPlanFragment2, not the AddVisitPlanFragment that
        // the salesperson's list uses.
        a.findViewById(R.id.ll_add_1).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddVisitPlanFragment2.class, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity add = PlanRouteJobTest.open(next);
        AddVisitPlanFragment2 form = PlanRouteJobTest.find(add, AddVisitPlanFragment2.class);
        ((EditText) add.findViewById(R.id.edit)).setText("代拟计划");
        TimeUtil.setLastClickTime(0);
        // The form has a description but no responsible person, so it refuses to save and shows
        // the toast asserted below; a person must be chosen first.
        form.submit();
        SessionFlow.pump(50);
        assertEquals("请选择负责人", SessionFlow.lastToast());

        // The person picker opens as its own screen; ticking a TaskPersonBean there and confirming
        // carries the choice back to the form.
        add.findViewById(R.id.tv_choose_man).performClick();
        FragmentParentActivity people = PlanRouteJobTest.open(shadowOf(add).getNextStartedActivity());
        BaseQuickAdapter persons = SessionFlow.adapter(PlanRouteJobTest.find(people, TaskReceiverPersonFragment2.class));
        // Waits only until at least one person has loaded.
        SessionFlow.waitFor(() -> persons.getData().size() > 0);
        TaskPersonBean person = null;
        // Scans every person and keeps the last one whose username is S001; if none matches,
        // person stays null and the next line throws NullPointerException.
        for (Object p : persons.getData()) {
            person = "S001".equals(((TaskPersonBean) p).getUsername()) ? (TaskPersonBean) p : person;
        }
        assertEquals("张销售", person.getUsertxt());
        // Sets the checked flag on the bean directly instead of tapping its row, then presses the
        // confirm button.
        person.setChecked(true);
        people.findViewById(R.id.tv_choose_sure).performClick();
        SessionFlow.pump(100);

        // In the terminal picker, three terminals load, a submit with none ticked shows a toast,
        // and ticking adapter position 2 (data index 1, after the header) and submitting hands
        // that terminal to the form.
        add.findViewById(R.id.ll_addterminal).performClick();
        FragmentParentActivity pick = PlanRouteJobTest.open(shadowOf(add).getNextStartedActivity());
        PlanAddTerminalFragment2 picker = PlanRouteJobTest.find(pick, PlanAddTerminalFragment2.class);
        BaseQuickAdapter terminals = PlanRouteJobTest.list(picker);
        SessionFlow.waitFor(() -> terminals.getData().size() == 3);
        picker.submit();
        SessionFlow.pump(50);
        assertEquals("必须选择一个终端", SessionFlow.lastToast());
        RecyclerView shops = pick.findViewById(R.id.list);
        shops.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb_choose).performClick();
        picker.submit();
        SessionFlow.pump(50);
        // The end date is five days ahead, 5 × 86400000 ms, and is written into the end-date field
        // in yyyy-MM-dd form.
        long end = System.currentTimeMillis() + 5 * 86400000L;
        ((TextView) add.findViewById(R.id.tv_time2)).setText(TimeUtil.format(end, "yyyy-MM-dd"));
        TimeUtil.setLastClickTime(0);
        form.submit();
        // With a person, a terminal and both dates set, the form closes, and the manager's list
        // grows from three plans to four.
        SessionFlow.waitFor(add::isFinishing);
        assertTrue(add.isFinishing());
        SessionFlow.waitFor(() -> plans.getData().size() == 4);
        // Finds the new plan's data index by its description; if it were absent, getData().get
        // would throw IndexOutOfBoundsException past the end of the list.
        int row = 0;
        while (!"代拟计划".equals(description(plans, row))) {
            row++;
        }
        // RecyclerView binds holders only for rows on screen, and findViewHolderForAdapterPosition
        // returns null for an unbound row. The row is therefore scrolled into view and the loop
        // pumped first, with row + 1 skipping the header.
        rows.scrollToPosition(row + 1);
        SessionFlow.pump(50);
        View item = rows.findViewHolderForAdapterPosition(row + 1).itemView;
        // The range text is today's date and the end date, each in MM月dd日 form, joined by a dash.
        assertEquals(TimeUtil.format(System.currentTimeMillis(), "MM月dd日") + "—" + TimeUtil.format(end, "MM月dd日"),
                ((TextView) item.findViewById(R.id.text2)).getText().toString());
        // For a plan ending five days from now, tv_show_outtime is not visible.
        assertTrue(item.findViewById(R.id.tv_show_outtime).getVisibility() != View.VISIBLE);
        item.performClick();
        // The new plan's details hold one terminal, T0003, which is the one ticked in the picker;
        // its type label reads 正常 and its first row is titled 老街餐馆.
        d = PlanRouteJobTest.open(shadowOf(a).getNextStartedActivity());
        List<VisitPlanTermsEntity> terms = PlanRouteJobTest.list(PlanRouteJobTest.find(d, PlanDetailsFragment2.class)).getData();
        assertEquals(1, terms.size());
        assertEquals("T0003", terms.get(0).getZzpartner1());
        assertEquals("正常", ((TextView) d.findViewById(R.id.tv_plan_type)).getText().toString());
        assertEquals("老街餐馆", ((TextView) ((RecyclerView) d.findViewById(R.id.list)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());

        // Opens S001's plan list directly through KEY_USERBP. S001 now has three plans, with the
        // new one at data index 2, which is adapter position 3.
        FragmentParentActivity report = PlanRouteJobTest.open(new Intent().putExtra("KEY_USERBP", "S001")
                .putExtra(FragmentParentActivity.KEY_FRAGMENT, ManagePlanListFragment.class));
        BaseQuickAdapter his = PlanRouteJobTest.list(PlanRouteJobTest.find(report, ManagePlanListFragment.class));
        SessionFlow.waitFor(() -> his.getData().size() == 3);
        assertEquals("代拟计划", description(his, 2));
        assertTrue(((RecyclerView) report.findViewById(R.id.list)).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_show_outtime).getVisibility() != View.VISIBLE);

        // The right-hand toolbar text opens a popup. Option 1 lists three plans ending with the
        // new one; option 0 lists four plans, with 湖畔拓展计划 at index 2.
        a.findViewById(R.id.tv_right_name).performClick();
        EnergizeJobTest.popupPick(1);
        SessionFlow.waitFor(() -> plans.getData().size() == 3);
        assertEquals("本周拜访计划", description(plans, 0));
        assertEquals("城南巡店计划", description(plans, 1));
        assertEquals("代拟计划", description(plans, 2));
        a.findViewById(R.id.tv_right_name).performClick();
        EnergizeJobTest.popupPick(0);
        SessionFlow.waitFor(() -> plans.getData().size() == 4);
        assertEquals("湖畔拓展计划", description(plans, 2));

        // planRoute logs in again as S001, so from here on the test checks the subordinate's own
        // plan list, not the manager's.
        PlanFragment own = PlanRouteJobTest.find(PlanRouteJobTest.planRoute(), PlanFragment.class);
        List<VisitPlanEntity> mine = PlanRouteJobTest.list(own).getData();
        RecyclerView mineRows = own.getView().findViewById(R.id.list);
        // For each of S001's own plans, tv_superior_make is visible exactly when the description
        // is not 本周拜访计划. The description is passed as the assertion message, so a failure names
        // the plan.
        for (int i = 0; i < mine.size(); i++) {
            assertEquals(mine.get(i).getDescription(), !"本周拜访计划".equals(mine.get(i).getDescription()),
                    DealerVisitFlow.row(mineRows, i + 1).findViewById(R.id.tv_superior_make).getVisibility() == View.VISIBLE);
        }
        assertTrue(mine.stream().anyMatch(p -> "代拟计划".equals(p.getDescription())));
    }

    /**
     * Opens the terminal picker from an add form and waits for its three terminals, then returns
     * the picker; its screen stays open so the caller can tick rows and submit.
     */
    private static PlanAddTerminalFragment2 pickTerminals(FragmentParentActivity add) throws Exception {
        add.findViewById(R.id.ll_addterminal).performClick();
        PlanAddTerminalFragment2 picker = PlanRouteJobTest.find(PlanRouteJobTest.open(shadowOf(add).getNextStartedActivity()), PlanAddTerminalFragment2.class);
        SessionFlow.waitFor(() -> PlanRouteJobTest.list(picker).getData().size() == 3);
        return picker;
    }

    @Test
    public void aChosenTerminalIsSwappedForAnother() throws Exception {
        SessionFlow.logIn(SessionFlow.openLogin(), "M001", "Manage#2024");
        // Opens the manager's add form directly, with the create type, KEY_IS_TA_VISIT_PLAN set to
        // true and KEY_USERBP S001, instead of going through the plan list.
        FragmentParentActivity add = PlanRouteJobTest.open(new Intent().putExtra("KEY_PLAN_CREATE_CHANGE_TYPE", "PLAN_CREATE")
                .putExtra("KEY_IS_TA_VISIT_PLAN", true).putExtra("KEY_USERBP", "S001")
                .putExtra(FragmentParentActivity.KEY_FRAGMENT, AddVisitPlanFragment2.class));
        // chosen is the form's own list of the TerminalEntity rows handed back by the picker.
        BaseQuickAdapter chosen = PlanRouteJobTest.list(PlanRouteJobTest.find(add, AddVisitPlanFragment2.class));
        PlanAddTerminalFragment2 picker = pickTerminals(add);
        ((RecyclerView) picker.getView().findViewById(R.id.list)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb_choose).performClick();
        picker.submit();
        SessionFlow.pump(50);
        // Ticking adapter position 2 (data index 1) picks T0003.
        assertEquals("T0003", ((TerminalEntity) chosen.getData().get(0)).getPartner());

        // A fresh picker is opened for a second pass. After the rows at positions 2 and 1 are
        // clicked, the form holds one terminal that is not T0003, so the new pick replaces the
        // earlier one instead of being added to it.
        picker = pickTerminals(add);
        RecyclerView shops = picker.getView().findViewById(R.id.list);
        shops.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb_choose).performClick();
        shops.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_choose).performClick();
        picker.submit();
        SessionFlow.pump(50);
        assertEquals(1, chosen.getData().size());
        assertNotEquals("T0003", ((TerminalEntity) chosen.getData().get(0)).getPartner());
    }

    @Test
    public void aPersonsPlansOpenFromTheReportBridge() throws Exception {
        SessionFlow.logIn(SessionFlow.openLogin(), "M001", "Manage#2024");
        // Opens ManagePlanListFragment for S001 with only the person extra, as the report bridge
        // does.
        FragmentParentActivity a = PlanRouteJobTest.open(new Intent().putExtra("KEY_USERBP", "S001")
                .putExtra(FragmentParentActivity.KEY_FRAGMENT, ManagePlanListFragment.class));
        BaseQuickAdapter plans = PlanRouteJobTest.list(PlanRouteJobTest.find(a, ManagePlanListFragment.class));
        SessionFlow.waitFor(() -> plans.getData().size() > 0);
        // S001 has two plans here, while the manager's own list showed three.
        assertEquals(2, plans.getData().size());
        assertEquals("本周拜访计划", description(plans, 0));
        assertEquals("城南巡店计划", description(plans, 1));
        RecyclerView rows = a.findViewById(R.id.list);
        assertEquals("1/3", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_finish_allnum)).getText().toString());

        // Adapter position 1 is the first plan, and the intent its click records carries plan id
        // 1000001 in KEY_PLAN_ID.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("1000001", next.getStringExtra("KEY_PLAN_ID"));
        FragmentParentActivity d = PlanRouteJobTest.open(next);
        BaseQuickAdapter terms = PlanRouteJobTest.list(PlanRouteJobTest.find(d, PlanDetailsFragment2.class));
        // The three terminals load after the details screen opens, so the test waits for them.
        SessionFlow.waitFor(() -> terms.getData().size() == 3);
        assertEquals(3, terms.getData().size());
        assertEquals("本周拜访计划", ((TextView) d.findViewById(R.id.tv_plan_title)).getText().toString());
        // After trimming, the creator field is empty for this plan.
        assertEquals("", ((TextView) d.findViewById(R.id.tv_plan_creteman)).getText().toString().trim());

        // The add button passes the person being viewed on to the form in KEY_USERBP.
        a.findViewById(R.id.ll_add_1).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals("S001", next.getStringExtra("KEY_USERBP"));
        FragmentParentActivity add = PlanRouteJobTest.open(next);
        ((EditText) add.findViewById(R.id.edit)).setText("补充计划");
        TimeUtil.setLastClickTime(0);
        // Here the person comes from KEY_USERBP, and with only a description set the toast asks
        // for a terminal, not for a person as in the first test.
        PlanRouteJobTest.find(add, AddVisitPlanFragment2.class).submit();
        SessionFlow.pump(50);
        assertEquals("请添加终端", SessionFlow.lastToast());
    }
}

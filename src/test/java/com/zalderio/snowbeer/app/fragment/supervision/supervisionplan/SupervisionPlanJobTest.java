/*
 * Walks the supervision plan screens on Robolectric against the stub backend, with the Home reply
 * stubbed to carry one terminal plan, SP-0001. planTabs opens the plan tabs from a Home row, and
 * tab finds a tab's list fragment by its plan kind. createPlan fills in and sends a new plan of
 * one kind and returns its adapter position in the all tab, and openPlan opens the detail at that
 * position. The tests list plans by kind, create terminal and dealer plans and start a visit from
 * them, and start a visit at a terminal of the stubbed plan after the download. Each helper reads
 * the next started activity right after the click that caused it.
 */
package com.zalderio.snowbeer.app.fragment.supervision.supervisionplan;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.byType;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.layOut;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.open;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.pickInSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.activity.manage.TaskReceiverPersonFragment2;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.entity.bean.home.SupervisionPlanBean;
import com.zalderio.snowbeer.app.fragment.supervision.dealercheck.DealerCheckFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.supervision.TerminalSupervisionFragment;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Server;

/** The supervisor's plans, a new terminal plan (its detail lists its terminal), carrying one out after the download, and a new dealer plan. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionPlanJobTest {

    @BeforeClass
    public static void start() throws Exception {
        // The homePages stub puts one plan into supervisor_tag: SP-0001, described as 城区终端督导计划.
        SessionFlow.startBackend(new String[]{"homePages", "{\"msg_tag\":\"0\",\"message\":\"0\",\"type\":\"D\",\"sales_assistant\":[],\"employee\":[],"
                + "\"summaryTypeInfoLst\":[],\"supervisor_tag\":{\"supervision_plan\":[{\"guid\":\"SP-0001\",\"objectid\":\"P1000001\",\"zactxt\":\"城区终端督导计划\","
                + "\"description\":\"城区终端督导计划\",\"zzfld0000hi\":\"ZSNM01\",\"zzact_id\":\"ZT-1000001\",\"datefrom\":\"2026-12-01\",\"dateto\":\"2099-12-31\"}]}}"});
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    /**
     * Performs the menu item with id 0 on the screen's first Toolbar, found depth-first from the
     * decor view; on the add screen that item sends the plan.
     */
    private static void menu(Activity host) {
        byType(host.getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(0, 0);
    }

    /**
     * Matches each child fragment's KEY_SUPERVISION_PLAN_TYPE argument against the position. As
     * the tests use them, tab 0 is the all list, 1 holds terminal plans and 2 dealer plans. No
     * match fails with an AssertionError naming the position.
     */
    public static SupervisionPlanFragment tab(Fragment tabs, int position) {
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("KEY_SUPERVISION_PLAN_TYPE") == position) {
                return (SupervisionPlanFragment) f;
            }
        }
        throw new AssertionError("no tab " + position);
    }

    public static Fragment planTabs(HomeActivity home) throws Exception {
        // Tapping the more link of the TYPE_11 Home row opens the tab screen. The wait for at
        // least two plans in the all tab lets its first load finish before callers read it.
        SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_11).findViewById(R.id.ll_more).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(SupervisionPlanTabFragment.class, intent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        Fragment tabs = open(intent);
        SessionFlow.waitFor(() -> adapter(tab(tabs, 0)).getData().size() >= 2);
        return tabs;
    }

    @Test
    public void listsPlansByKindAndCreatesATerminalPlan() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        Fragment tabs = planTabs(home);
        // Tab 1 lists only terminal plans, here the stubbed SP-0001 alone.
        byType(tabs.getView(), TabLayout.class).getTabAt(1).select();
        SessionFlow.pump(100);
        BaseQuickAdapter terminalPlans = adapter(tab(tabs, 1));
        SessionFlow.waitFor(() -> terminalPlans.getData().size() > 0);
        assertEquals(1, terminalPlans.getData().size());
        assertEquals("SP-0001", ((SupervisionPlanBean) terminalPlans.getData().get(0)).getGuid());

        // The new plan's row is opened from the all tab; its detail holds the one terminal picked
        // in createPlan.
        SupervisionPlanDetailFragment detail = openPlan(tab(tabs, 0), createPlan(tabs, 1, "十二月城区督导"));
        BaseQuickAdapter items = adapter(detail);
        SessionFlow.waitFor(() -> items.getData().size() == 1);
        assertEquals(1, items.getData().size());
    }

    /** Fills in a new plan from the tab's add row (description, person, template, the first picked) and sends it; its row in the all tab. */
    private static int createPlan(Fragment tabs, int kind, String desc) throws Exception {
        // The add row is a header of the selected tab's list, so the tab of the wanted kind is
        // selected first; the terminal count checked below depends on that kind.
        byType(tabs.getView(), TabLayout.class).getTabAt(kind).select();
        SessionFlow.pump(100);
        // The all tab's size before sending, against which the reload after sending is checked.
        int before = adapter(tab(tabs, 0)).getData().size();
        SupervisionTerminalJobTest.headers(adapter(tab(tabs, kind))).getChildAt(0).performClick();
        Intent addIntent = shadowOf(tab(tabs, kind).getActivity()).getNextStartedActivity();
        AddSupervisionPlanFragment add = (AddSupervisionPlanFragment) open(addIntent);
        Activity host = add.getActivity();
        View heads = SupervisionTerminalJobTest.headers(adapter(add));
        // Sending with no description must be refused with text_desc_cannot_null. The toast record
        // is cleared first so lastToast reads this toast only.
        ShadowToast.reset();
        menu(host);
        SessionFlow.pump(200);
        assertEquals(host.getString(R.string.text_desc_cannot_null), SessionFlow.lastToast());

        ((EditText) heads.findViewById(R.id.edit)).setText(desc);
        heads.findViewById(R.id.tv_choose_man).performClick();
        TaskReceiverPersonFragment2 people = (TaskReceiverPersonFragment2) open(shadowOf(host).getNextStartedActivity());
        BaseQuickAdapter persons = adapter(people);
        SessionFlow.waitFor(() -> persons.getData().size() > 0);
        RecyclerView personList = people.getView().findViewById(R.id.list);
        layOut(personList);
        // Checks the first laid-out row that has a checkbox, skipping children without one, then
        // confirms the pick.
        for (int i = 0; i < personList.getChildCount(); i++) {
            CheckBox cb = personList.getChildAt(i).findViewById(R.id.item_task_send_Cb);
            if (cb != null) {
                cb.performClick();
                break;
            }
        }
        people.getView().findViewById(R.id.tv_choose_sure).performClick();
        SessionFlow.pump(100);

        heads.findViewById(R.id.tv_choose).performClick();
        TempletelListFragment templates = (TempletelListFragment) open(shadowOf(host).getNextStartedActivity());
        SessionFlow.pump(300);
        // When the template list is empty after the first load, an office is picked from the
        // bottom sheet so templates appear.
        if (adapter(templates).getData().isEmpty()) {
            templates.getView().findViewById(R.id.rl_office).performClick();
            pickInSheet(0);
        }
        SessionFlow.waitFor(() -> adapter(templates).getData().size() > 0);
        RecyclerView templateList = templates.getView().findViewById(R.id.list);
        layOut(templateList);
        // Checks the first template row and confirms with the tv button.
        byType(templateList.getChildAt(0), CheckBox.class).performClick();
        templates.getView().findViewById(R.id.tv).performClick();
        SessionFlow.pump(100);

        ((View) heads.findViewById(R.id.tv_add).getParent()).performClick();
        TerminalListFragment terminals = (TerminalListFragment) open(shadowOf(host).getNextStartedActivity());
        SessionFlow.waitFor(() -> adapter(terminals).getData().size() > 0);
        // The picker offers two terminals for a terminal plan (kind 1) and one otherwise. The
        // first is checked, so the add screen then lists exactly one terminal.
        assertEquals(kind == 1 ? 2 : 1, adapter(terminals).getData().size());
        RecyclerView terminalList = terminals.getView().findViewById(R.id.list);
        layOut(terminalList);
        ((CheckBox) terminalList.getChildAt(0).findViewById(R.id.cb_select)).performClick();
        terminals.getView().findViewById(R.id.tv).performClick();
        SessionFlow.pump(100);
        assertEquals(1, adapter(add).getData().size());

        SessionFlow.pump(600);
        menu(host);
        // The add screen finishes once the plan is sent; the all tab then reloads and must grow by
        // exactly one.
        SessionFlow.waitFor(host::isFinishing);
        assertTrue(host.isFinishing());
        BaseQuickAdapter all = adapter(tab(tabs, 0));
        SessionFlow.waitFor(() -> all.getData().size() == before + 1);
        // Adapter positions start after the header views, so the scan runs from the header count
        // and maps back to data indices. It stops at the plan whose zactxt is the description; a
        // missing plan runs past the data and the get throws.
        int row = all.getHeaderLayoutCount();
        while (!desc.equals(((SupervisionPlanBean) all.getData().get(row - all.getHeaderLayoutCount())).getZactxt())) {
            row++;
        }
        return row;
    }

    /** The dealer half: a new dealer plan's dealer is checked from the plan. */
    @Test
    public void carriesOutANewDealerPlan() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        // The download runs before the plan tabs open; the plan created here is kind 2, a dealer
        // plan.
        SessionFlow.download(home);
        Fragment tabs = planTabs(home);
        SupervisionPlanDetailFragment detail = openPlan(tab(tabs, 0), createPlan(tabs, 2, "十二月经销商督导"));
        BaseQuickAdapter items = adapter(detail);
        SessionFlow.waitFor(() -> items.getData().size() == 1);
        // Starting the visit on the detail's only item opens the dealer check, whose view must
        // show the dealer by this exact text, leading spaces included.
        SessionFlow.tapChild(items, 0, R.id.btn_start_visit);
        Intent started = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(DealerCheckFragment.class, started.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        DealerCheckFragment check = (DealerCheckFragment) open(started);
        assertTrue(SessionFlow.byText(check.getView(), "   城东商贸公司") != null);
    }

    /**
     * Scrolls to the row, pumps and lays the list out so a view holder exists at that adapter
     * position. It then clicks it and opens the started screen after checking that it is
     * SupervisionPlanDetailFragment.
     */
    public static SupervisionPlanDetailFragment openPlan(SupervisionPlanFragment list, int row) throws Exception {
        RecyclerView plans = list.getView().findViewById(R.id.list);
        plans.scrollToPosition(row);
        SessionFlow.pump(50);
        layOut(plans);
        plans.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent detailIntent = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(SupervisionPlanDetailFragment.class, detailIntent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        return (SupervisionPlanDetailFragment) open(detailIntent);
    }

    @Test
    public void carriesOutAPlanAtOneOfItsTerminals() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        SessionFlow.download(home);

        Fragment tabs = planTabs(home);
        SupervisionPlanFragment all = tab(tabs, 0);
        BaseQuickAdapter rows = adapter(all);
        // Scans from the header count for SP-0001's adapter position among the all tab's rows.
        int first = rows.getHeaderLayoutCount();
        while (!"SP-0001".equals(((SupervisionPlanBean) rows.getData().get(first - rows.getHeaderLayoutCount())).getGuid())) {
            first++;
        }
        SupervisionPlanDetailFragment detail = openPlan(all, first);
        BaseQuickAdapter items = adapter(detail);
        // The stubbed plan lists two terminals in its detail.
        SessionFlow.waitFor(() -> items.getData().size() == 2);
        assertEquals(2, items.getData().size());

        ShadowToast.reset();
        SessionFlow.tapChild(items, 0, R.id.btn_start_visit);
        // The wait ends on either a started screen or a toast, so a refusal does not hang; the
        // asserts then require a started supervision of terminal T0001.
        SessionFlow.waitFor(() -> shadowOf(detail.getActivity()).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        Intent started = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(TerminalSupervisionFragment.class, started.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        SupervisionTerminalEntity chosen = started.getParcelableExtra("KEY_TERMINAL");
        assertEquals("T0001", chosen.getZzddzdbh());
    }
}

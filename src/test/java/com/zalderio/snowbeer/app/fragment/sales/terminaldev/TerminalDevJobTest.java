package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.TerminalHelper;
import com.zalderio.snowbeer.app.entity.expensepolicy.TerminalDevListEntity;
import com.zalderio.snowbeer.app.event.TerminalSelectEvent;
import com.zalderio.snowbeer.app.fragment.sales.myterminal.MyTerminalJobTest;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 29: the development plan list, and a new plan that the list then shows. */
@RunWith(RobolectricTestRunner.class)
public class TerminalDevJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    private static BaseQuickAdapter list() throws Exception {
        BaseQuickAdapter a = SessionFlow.adapter(MyTerminalJobTest.open(TerminalDevListFragment.class));
        SessionFlow.waitFor(() -> a.getData().size() > 0);
        return a;
    }

    @Test
    public void listsPlansAndANewPlanJoinsThem() throws Exception {
        MyTerminalJobTest.loggedInWithTerminals();
        int before = list().getData().size();
        assertTrue(before > 0);

        Intent intent = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, TerminalNewPlan.class)
                .putStringArrayListExtra("KEY_PARAM", new ArrayList<>());
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(200);
        TerminalNewPlan plan = (TerminalNewPlan) a.getSupportFragmentManager().getFragments().get(0);
        TerminalEntity picked = TerminalHelper.getInstance().queryTerminal("T0002");
        picked.setZzfld00005v("04");
        EventBus.getDefault().post(new TerminalSelectEvent(Collections.singletonList(picked)));
        plan.mCoopCode = "01";
        plan.mCompleteDate = "2030-06-30";
        plan.submit();
        SessionFlow.waitFor(a::isFinishing);
        assertTrue(a.isFinishing());

        BaseQuickAdapter after = list();
        SessionFlow.waitFor(() -> after.getData().size() == before + 1);
        assertEquals(before + 1, after.getData().size());
        assertEquals("T0002", ((TerminalDevListEntity) after.getData().get(0)).tmncd);
    }
}

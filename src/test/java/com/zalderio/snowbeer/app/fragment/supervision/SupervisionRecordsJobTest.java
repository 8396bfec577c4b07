package com.zalderio.snowbeer.app.fragment.supervision;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.layOut;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.adapter.HomeNewAdapter;
import com.zalderio.snowbeer.app.db.entity.SupervisionTerminalEntity;
import com.zalderio.snowbeer.app.db.helper.SupervisionTerminalHelper;
import com.zalderio.snowbeer.app.entity.SaleMessageVisitEntity;
import com.zalderio.snowbeer.app.entity.SupervisionLookDetilsBean;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalDetailFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalFragmentNew;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalHistoryFragment;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;

import java.io.FileReader;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Job 99: today's supervised terminals from the Home widget, and a terminal's supervision history and one record. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionRecordsJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend(new String[]{"homePages", "{\"msg_tag\":\"0\",\"message\":\"0\",\"type\":\"D\",\"sales_assistant\":[],\"employee\":[],"
                + "\"summaryTypeInfoLst\":[],\"supervisor_tag\":{\"my_supervision\":[{\"title\":\"当日督查终端\",\"num\":\"1\",\"intent\":\"DRDCZD\"},"
                + "{\"title\":\"当日督查经销商\",\"num\":\"0\",\"intent\":\"DRDCJXS\"}]}}"});
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void showsTodaysSupervisionsAndATerminalsHistory() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        ((ViewGroup) SupervisionTerminalJobTest.homeRow(home, HomeNewAdapter.TYPE_9).findViewById(R.id.ll_item)).getChildAt(0).performClick();
        Intent today = shadowOf(home).getNextStartedActivity();
        assertEquals(SupervisionLookDetilsFragment.class, today.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        SupervisionLookDetilsFragment look = (SupervisionLookDetilsFragment) open(today);
        BaseQuickAdapter plans = adapter(look);
        SessionFlow.waitFor(() -> plans.getData().size() > 0);
        SupervisionLookDetilsBean.EtPlanDTO plan = (SupervisionLookDetilsBean.EtPlanDTO) plans.getData().get(0);
        assertEquals("城区终端督导计划", plan.getDescription());
        assertEquals("T0001", plan.getItems().get(0).getPartner());

        List<SupervisionTerminalEntity> seed = new Gson().fromJson(new FileReader("stubs/backend/data/inspectTerminals.json"),
                new TypeToken<List<SupervisionTerminalEntity>>() {
                }.getType());
        SupervisionTerminalHelper.getInstance().save(seed);
        SupervisionTerminalFragmentNew list = (SupervisionTerminalFragmentNew) open(new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, SupervisionTerminalFragmentNew.class));
        SessionFlow.tapChild(adapter(list), 0, R.id.btn_visit_history);
        Intent historyIntent = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(SupervisionTerminalHistoryFragment.class, historyIntent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        SupervisionTerminalHistoryFragment history = (SupervisionTerminalHistoryFragment) open(historyIntent);
        BaseQuickAdapter records = adapter(history);
        SessionFlow.waitFor(() -> records.getData().size() == 2);
        assertEquals(2, records.getData().size());

        RecyclerView rows = history.getView().findViewById(R.id.list);
        layOut(rows);
        rows.findViewHolderForAdapterPosition(records.getHeaderLayoutCount()).itemView.performClick();
        Intent detailIntent = shadowOf(history.getActivity()).getNextStartedActivity();
        assertEquals(SupervisionTerminalDetailFragment.class, detailIntent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        assertEquals("SV-0001", ((SaleMessageVisitEntity) detailIntent.getParcelableExtra("KEY_VALUE")).parent_id);
        SupervisionTerminalDetailFragment detail = (SupervisionTerminalDetailFragment) open(detailIntent);
        SessionFlow.pump(300);
        assertEquals(detail, detail.getActivity().getSupportFragmentManager().getFragments().get(0));
    }
}

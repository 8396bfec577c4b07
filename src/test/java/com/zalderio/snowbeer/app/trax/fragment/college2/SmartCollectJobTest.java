package com.zalderio.snowbeer.app.trax.fragment.college2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.lzy.okgo.model.Response;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.TerminalEntity;
import com.zalderio.snowbeer.app.db.helper.CompletedVisitHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.offline.CompletedVisitEntity;
import com.zalderio.snowbeer.app.offline.PhotoUploadEntity;
import com.zalderio.snowbeer.app.trax.model.QuerySkuModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Jobs 49 and 50: the recognition of a submitted collection, per module, and its report. */
@RunWith(RobolectricTestRunner.class)
public class SmartCollectJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    private static <T extends Fragment> T hosted(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected, next.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        FragmentParentActivity host = Robolectric.buildActivity(FragmentParentActivity.class, next).setup().get();
        SessionFlow.pump(300);
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (expected.isInstance(f)) {
                return expected.cast(f);
            }
        }
        throw new AssertionError("not hosted: " + expected);
    }

    private static RecyclerView firstList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static int rows(Fragment f) {
        RecyclerView list = firstList(f.getView());
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void aSubmittedCollectionIsRecognisedAndReported() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                SessionFlow.logIn(SessionFlow.openLogin(), "S001", "Sales#2024")).setup().get();
        SessionFlow.pump(1500);
        TerminalEntity terminal = new TerminalEntity();
        terminal.setPartner("T0001");
        terminal.setNameorg1("街角便利店");
        CompletedVisitEntity visit = new CompletedVisitEntity();
        visit.setAppuser(Global.getAppuser());
        visit.setTerminalId("T0001");
        visit.setGuid("V49");
        visit.setIsCompleted(0);
        CompletedVisitHelper.getInstance().save(visit);

        IntentBuilder.Builder().putExtra("KEY_TERMINAL", terminal).startParentActivity(home, DistinguishResultFragment.class);
        DistinguishResultFragment before = hosted(home, DistinguishResultFragment.class);
        SessionFlow.pump(1500);
        assertEquals(0, rows(before));

        QuerySkuModel model = new QuerySkuModel(before.getBaseActivity());
        PhotoUploadEntity photo = new PhotoUploadEntity();
        photo.aiPhotoid = "ai/V49-1.jpg";
        model.saveIndentifyData(false, terminal, "UK49", Lists.newArrayList(
                model.getAiPictureGatherImageEntity(photo, R.string.QUESTION_ID_NORMAL, "G1", 1, 1, 0)), "V49");
        boolean[] sent = {false};
        model.submitPictureGather(OfflineDataHelper.getInstance().queryAiNotUploadData("V49", "txt", "AI识别数据"),
                new JsonCallback<ResponseJson<Object>>() {
                    @Override
                    public void onSuccess(Response<ResponseJson<Object>> response) {
                        sent[0] = response.body() != null && response.body().isOk();
                    }
                });
        SessionFlow.waitFor(() -> sent[0]);
        assertTrue(sent[0]);

        IntentBuilder.Builder().putExtra("KEY_TERMINAL", terminal).startParentActivity(home, DistinguishResultFragment.class);
        DistinguishResultFragment after = hosted(home, DistinguishResultFragment.class);
        SessionFlow.waitFor(() -> rows(after) > 0);
        assertEquals(12, rows(after));

        IntentBuilder.Builder().putExtra("KEY_TERMINAL_NAME", "街角便利店").startParentActivity(home, CollectReportFragment.class);
        CollectReportFragment report = hosted(home, CollectReportFragment.class);
        SessionFlow.waitFor(() -> rows(report) > 0);
        assertEquals(8, rows(report));
    }
}

package com.zalderio.snowbeer.app.fragment.supervision.dealercheck;

import static com.zalderio.snowbeer.app.activity.common.SessionFlow.adapter;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.byType;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.layOut;
import static com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.britevel.cre.frame.http.ResponseJson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.helper.CompletedDealerCheckHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.sales.dealervisit.DealerChekListTypeFragment;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.offline.UploadService;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.fragment.supervision.terminalinspection.SupervisionTerminalJobTest;
import com.zalderio.snowbeer.app.entity.bean.VisitItemBean;
import com.zalderio.snowbeer.app.offline.CompleteddDealerCheckEntity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import backend.Server;

/** Job 95: the supervisor picks a dealer to check, cannot leave with a required item open, fills the items, signs, leaves and the check is uploaded. */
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

    private static void menu(Activity host) throws InterruptedException {
        TimeUtil.setLastClickTime(0);
        byType(host.getWindow().getDecorView(), Toolbar.class).getMenu().performIdentifierAction(0, 0);
        SessionFlow.pump(300);
    }

    private static Intent tapItem(DealerCheckFragment check, int position) {
        RecyclerView grid = check.getView().findViewById(R.id.list);
        layOut(grid);
        TimeUtil.setLastClickTime(0);
        grid.getChildAt(position).performClick();
        return shadowOf(check.getActivity()).getNextStartedActivity();
    }

    private static DealerCheckFragment started() throws Exception {
        HomeActivity home = SupervisionTerminalJobTest.home("D001", "Steer#2024");
        assertEquals(DealerCheckListFragment.class, SessionFlow.tapTile(home, "ZSNJXSDC").getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        Intent listIntent = new Intent().putExtra(FragmentParentActivity.KEY_FRAGMENT, DealerCheckListFragment.class)
                .putExtra("KEY_PARAM", CompleteddDealerCheckEntity.SUPERVISION);
        DealerCheckListFragment list = (DealerCheckListFragment) open(listIntent);
        BaseQuickAdapter dealers = adapter(list);
        SessionFlow.waitFor(() -> dealers.getData().size() == 2);
        assertEquals(2, dealers.getData().size());
        assertEquals("D10001", ((DistributorsEntity) dealers.getData().get(0)).getPartner());

        SessionFlow.tapChild(dealers, 0, R.id.btn_start_visit);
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

    @Test
    public void carriesACheckThroughAndUploadsIt() throws Throwable {
        DealerCheckFragment check = started();
        BaseQuickAdapter items = adapter(check);
        BasicInformationFragment basic = (BasicInformationFragment) open(tapItem(check, 0));
        assertNotNull(SessionFlow.byText(basic.getView(), "北方酒水经销部"));
        menu(basic.getActivity());
        // The seed marks 仓库地址一 required: saving with it empty is refused.
        assertEquals("请输入仓库地址一", SessionFlow.lastToast());
        assertFalse(((VisitItemBean) items.getData().get(0)).isComplete());
        ((android.widget.EditText) SessionFlow.field(SessionFlow.field(basic, "mStorehousAddress1"), "mEdit")).setText("北仓路1号");
        SessionFlow.pump(600); // the save menu lets one tap through per 500 ms
        menu(basic.getActivity());
        SessionFlow.waitFor(() -> ((VisitItemBean) items.getData().get(0)).isComplete());
        assertTrue(((VisitItemBean) items.getData().get(0)).isComplete());

        Intent stockIntent = tapItem(check, 1);
        assertEquals(DealerChekListTypeFragment.class, stockIntent.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        DealerChekListTypeFragment stock = (DealerChekListTypeFragment) open(stockIntent);
        CheckListFragment2 rows = (CheckListFragment2) stock.getChildFragmentManager().getFragments().get(0);
        SessionFlow.waitFor(() -> adapter(rows).getData().size() == 2);
        assertEquals(2, adapter(rows).getData().size());
        menu(stock.getActivity());
        SessionFlow.waitFor(() -> ((VisitItemBean) items.getData().get(1)).isComplete());
        assertTrue(CompletedDealerCheckHelper.getInstance().queryCheck("D10001").checkList.contains("SN001"));

        menu(check.getActivity());
        assertEquals("请您签字", SessionFlow.lastToast());
        check.getView().findViewById(R.id.iv_check_sign).performClick();
        File sign = new File(RuntimeEnvironment.getApplication().getCacheDir(), "check-sign.png");
        Files.write(sign.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        check.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("KEY_IMAGE_PATH", sign.getPath()).putExtra("KEY_PHOTO_ID", "Z0050/D10001/0"));
        shadowOf(check.getActivity()).getNextStartedActivity();
        menu(check.getActivity());
        Intent leave = shadowOf(check.getActivity()).getNextStartedActivity();
        assertEquals(DealerSignFragment.class, leave.getSerializableExtra(FragmentParentActivity.KEY_FRAGMENT));
        DealerSignFragment signed = (DealerSignFragment) open(leave);
        long queued = OfflineDataHelper.getInstance().notUploadCount("txt");
        menu(signed.getActivity());
        TimeUtil.setLastClickTime(0);
        SessionFlow.byText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), signed.getString(R.string.text_submit)).performClick();
        SessionFlow.waitFor(() -> signed.getActivity().isFinishing());
        assertEquals(queued + 1, OfflineDataHelper.getInstance().notUploadCount("txt"));

        Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        SessionFlow.waitFor(() -> OfflineDataHelper.getInstance().notUploadCount("txt") == 0);
        okhttp3.Response response = OkGo.post(CrmNetworkUtils.getUrl()).upJson(new CRMRequestHttpData().setData("dealersInspectorService.getDealerManage")
                .setPara(new ResponseJson<Map<String, String>>().setData(Collections.singletonMap("appuser", "D001"))).toJson()).execute();
        JsonCallback<ResponseJson<List<Map<String, Object>>>> decode = new JsonCallback<ResponseJson<List<Map<String, Object>>>>() {
        };
        decode.setType(new TypeToken<ResponseJson<List<Map<String, Object>>>>() {
        }.getType());
        List<Map<String, Object>> uploaded = decode.convertResponse(response).data;
        assertEquals(1, uploaded.size());
        assertEquals("D10001", ((Map<?, ?>) uploaded.get(0).get("im_header")).get("zdbh"));
        assertEquals(2, ((List<?>) uploaded.get(0).get("it_ztab0001hs")).size());
    }
}

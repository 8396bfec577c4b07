package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.FragmentParentActivity;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.helper.DistributorsHelper;
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.utils.offline.UploadService;
import com.lzy.okgo.OkGo;
import com.britevel.cre.frame.http.ResponseJson;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.TimeUtil;

import java.io.FileReader;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** S001 from the start: Home, a tile, the screen it opens; the dealers as the base-data download leaves them. */
public final class DealerVisitFlow {
    private DealerVisitFlow() {
    }

    /** Logs S001 in and returns Home. */
    public static HomeActivity home() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        return SessionFlow.home("S001", "Sales#2024");
    }

    public static List<DistributorsEntity> downloadDealers() throws Exception {
        List<DistributorsEntity> all = new Gson().fromJson(new FileReader("stubs/backend/data/distributors.json"),
                new TypeToken<List<DistributorsEntity>>() {
                }.getType());
        DistributorsHelper.getInstance().save(all);
        return all;
    }

    /**
     * S001 downloads the base data (the dealers with their business units, the dealer-visit field settings: stock with
     * current stock required, difference shown, a photo required; departure with remark and photo required; real-time
     * stock on in S001's record) and starts a visit of dealer D10001 from the dealer list; returns the visit screen.
     */
    public static DealerVisitFragment visit() throws Exception {
        HomeActivity home = home();
        SessionFlow.download(home);
        SalesDealerListFragment dealers = (SalesDealerListFragment) tile(home, "ZSNJXSBF");
        TimeUtil.setLastClickTime(0);
        row(dealers.getView().findViewById(R.id.list), 1).findViewById(R.id.btn_start_visit).performClick();
        return (DealerVisitFragment) open(shadowOf(dealers.getActivity()).getNextStartedActivity());
    }

    /** Taps the Home tile with the menu code and opens the screen it starts. */
    public static Fragment tile(HomeActivity home, String code) throws Exception {
        return open(SessionFlow.tapTile(home, code));
    }

    public static Fragment open(Intent intent) throws Exception {
        FragmentParentActivity a = Robolectric.buildActivity(FragmentParentActivity.class, intent).setup().get();
        SessionFlow.pump(300);
        return a.getSupportFragmentManager().getFragments().get(0);
    }

    /** The row's view at an adapter position, scrolled to and laid out at the screen's width. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the stand-in holds for a read service, as the app's own decoder reads it. */
    public static List<Map<String, Object>> stored(String service, Map<String, String> query) throws Throwable {
        okhttp3.Response response = OkGo.post(CrmNetworkUtils.getUrl()).upJson(new CRMRequestHttpData()
                .setData(service).setPara(new ResponseJson<Map<String, String>>().setData(query)).toJson()).execute();
        JsonCallback<ResponseJson<List<Map<String, Object>>>> decode = new JsonCallback<ResponseJson<List<Map<String, Object>>>>() {
        };
        decode.setType(new TypeToken<ResponseJson<List<Map<String, Object>>>>() {
        }.getType());
        return decode.convertResponse(response).data;
    }

    /** Runs the upload service over the offline queue until nothing is left to send. */
    public static void upload() throws InterruptedException {
        org.robolectric.android.controller.ServiceController<UploadService> upload = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        SessionFlow.waitFor(() -> OfflineDataHelper.getInstance().notUploadCount("txt") == 0);
        upload.destroy();
    }
}

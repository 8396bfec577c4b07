/*
 * Exercises UploadService against the in-process backend. Before each test the backend starts and
 * the home screen is built through DownloadJobTest.home(). Most tests then queue work through
 * OfflineHelper, start the service and poll the OfflineFilesStatus rows for "txt" or "jpeg" until
 * finish_time is positive, which counts as uploaded. Records are checked by reading them back with
 * dealerService.getVisit, and photos by fetching their bytes from object storage. Restarting the
 * backend drops every token it issued, which the retry and token tests use. The service controller
 * is kept in a field so the @After step can destroy it.
 */
package com.zalderio.snowbeer.app.utils.offline;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.britevel.cre.frame.http.ResponseJson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.HomeActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.db.entity.OfflineFilesStatus;
import com.zalderio.snowbeer.app.db.helper.ImageEntityHelper;
import com.zalderio.snowbeer.app.db.helper.OfflineDataHelper;
import com.zalderio.snowbeer.app.entity.net.CRMRequestHttpData;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.fragment.downupload.DownOrUploadFragment;
import com.zalderio.snowbeer.app.fragment.downupload.DownloadJobTest;
import com.zalderio.snowbeer.app.fragment.downupload.UpLoadDataFragment;
import com.zalderio.snowbeer.app.model.ImageModel;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.offline.ImageEntity;
import com.zalderio.snowbeer.app.offline.OfflineEntity;
import com.zalderio.snowbeer.app.utils.CrmNetworkUtils;
import com.zalderio.snowbeer.app.utils.img.QingYunUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import backend.Server;

/** Queued records and photos go up through UploadService, with status and retry. */
@RunWith(RobolectricTestRunner.class)
public class UploadJobTest {

    private HomeActivity home;
    private ServiceController<UploadService> service;

    @Before
    public void logIn() throws Exception {
        SessionFlow.startBackend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home = DownloadJobTest.home();
        OfflineDataHelper.getInstance().delete(0);
    }

    @After
    public void stop() {
        if (service != null) {
            service.destroy();
        }
        Server.stop();
    }

    /**
     * Up to 100 status rows for one extension: "txt" for queued records, "jpeg" for photos.
     */
    private List<OfflineFilesStatus> rows(String ext) {
        return OfflineDataHelper.getInstance().queryList(100, ext);
    }

    private void queueDealerVisit() {
        Map<String, String> visit = new HashMap<>();
        visit.put("appuser", "S001");
        visit.put("partner", "D100");
        visit.put("remark", "queued visit");
        OfflineEntity entity = new OfflineEntity("经销商拜访");
        // The record's param holds the complete request JSON for DEALER_VISIT, with the visit
        // fields under data. The describe field carries the partner D100.
        entity.setParam(new CRMRequestHttpData().setData(InterfaceName.DEALER_VISIT)
                .setPara(new ResponseJson<Map<String, String>>().setData(visit)).toJson());
        entity.setDescribe("D100");
        entity.setInterfaceName(InterfaceName.DEALER_VISIT);
        entity.setCreateTime(System.currentTimeMillis());
        OfflineHelper.getInstance().save(home, entity);
        // The service is started only after the record is saved, with flags 0 and start id 1.
        service = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
    }

    private List<Map<String, String>> storedVisits() throws Throwable {
        Map<String, String> query = new HashMap<>();
        query.put("appuser", "S001");
        // Calls the backend synchronously on the test thread, bypassing the upload queue.
        okhttp3.Response response = OkGo.post(CrmNetworkUtils.getUrl()).upJson(new CRMRequestHttpData()
                .setData("dealerService.getVisit").setPara(new ResponseJson<Map<String, String>>().setData(query)).toJson()).execute();
        JsonCallback<ResponseJson<List<Map<String, String>>>> decode = new JsonCallback<ResponseJson<List<Map<String, String>>>>() {
        };
        // The TypeToken gives the decoder the full nested type, so data comes back as a list of
        // string maps.
        decode.setType(new TypeToken<ResponseJson<List<Map<String, String>>>>() {
        }.getType());
        return decode.convertResponse(response).data;
    }

    @Test
    public void queuedRecordIsUploadedAndListedLater() throws Throwable {
        queueDealerVisit();
        // Assumes the queued visit is the only "txt" row.
        SessionFlow.waitFor(() -> rows("txt").get(0).getFinish_time() > 0);

        assertTrue(rows("txt").get(0).getFinish_time() > 0);
        assertEquals(0, OfflineDataHelper.getInstance().notUploadCount("txt"));
        List<Map<String, String>> visits = storedVisits();
        // Exactly one stored visit: the record went up once and was not repeated.
        assertEquals(1, visits.size());
        assertEquals("queued visit", visits.get(0).get("remark"));
    }

    @Test
    public void failedRecordShowsTheErrorAndUploadsOnRetry() throws Throwable {
        // With the backend down before queueing, every attempt fails. The wait needs at least six
        // recorded failures, and finish_time stays 0.
        Server.stop();
        queueDealerVisit();
        SessionFlow.waitFor(() -> rows("txt").get(0).getFailed_times() > 5);
        assertEquals(0, rows("txt").get(0).getFinish_time());

        DownOrUploadFragment tabs = DownloadJobTest.find(home.getSupportFragmentManager(), DownOrUploadFragment.class);
        ((TabLayout) tabs.getView().findViewById(R.id.tab)).getTabAt(1).select();
        SessionFlow.waitFor(() -> DownloadJobTest.find(home.getSupportFragmentManager(), UpLoadDataFragment.class) != null);
        UpLoadDataFragment page = DownloadJobTest.find(home.getSupportFragmentManager(), UpLoadDataFragment.class);
        RecyclerView list = page.getView().findViewById(R.id.list);
        SessionFlow.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("网络异常,请检查网络状况", ((TextView) row.findViewById(R.id.tv_upload_status)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_reupload).getVisibility());

        // A freshly started backend knows none of the earlier tokens, so the app logs in again
        // before the retry.
        SessionFlow.startBackend();
        SessionFlow.logIn(SessionFlow.openLogin(), "S001", "Sales#2024");
        row.findViewById(R.id.btn_reupload).performClick();
        SessionFlow.waitFor(() -> rows("txt").get(0).getFinish_time() > 0);
        assertTrue(rows("txt").get(0).getFinish_time() > 0);
        // The retry stored the visit exactly once on the restarted backend.
        assertEquals(1, storedVisits().size());
    }

    @Test
    public void keyRequestWithAnExpiredTokenGetsANewToken() throws Exception {
        // After the restart the app's current token is unknown to the backend, and the key request
        // returns the token-invalid code. The test passes once the app holds a different access
        // token.
        Server.stop();
        SessionFlow.startBackend();
        String expired = UserModel.getInstance().getAccessToken();
        ImageModel.getQingYunKey();
        SessionFlow.waitFor(() -> !expired.equals(UserModel.getInstance().getAccessToken()));
        assertNotEquals(expired, UserModel.getInstance().getAccessToken());
    }

    @Test
    public void queuedPhotoIsPutIntoObjectStorage() throws Exception {
        // The same key names the local file and the stored object.
        String key = QingYunUtils.createQingYunPath("13800000000", "Z0002", "1");
        String uniqueKey = UniqueKeyUtils.getUniqueKey();
        String path = OfflineFileUtis.getImagePathByUniqueKey(key, uniqueKey);
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(Paths.get(path), jpeg);
        ImageEntity image = new ImageEntity();
        image.setUniqueKey(uniqueKey);
        image.setLocalUrl(path);
        image.setType("Z0002");
        image.setDesc("shop photo");
        ImageEntityHelper.getInstance().save(image);
        // Queues the saved image entities. This creates the "jpeg" status rows the wait below
        // relies on.
        OfflineHelper.getInstance().save(home);
        service = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);

        SessionFlow.waitFor(() -> !rows("jpeg").isEmpty() && rows("jpeg").get(0).getFinish_time() > 0);
        assertTrue(rows("jpeg").get(0).getFinish_time() > 0);
        // Port 8765 is Server.DEFAULT_PORT, so this assumes startBackend uses the default port.
        // The path follows the /<bucket>/<key> style with bucket snowbeer.
        try (InputStream in = new URL("http://127.0.0.1:8765/snowbeer/" + key).openStream()) {
            byte[] stored = new byte[jpeg.length];
            assertEquals(jpeg.length, in.read(stored));
            assertArrayEquals(jpeg, stored);
        }
    }

    @Test
    public void photoWhoseFileIsGoneDoesNotHoldBackTheNext() throws Exception {
        // Both photos share one unique key. Suffixes 1 and 2 give them separate object keys and
        // files.
        String uniqueKey = UniqueKeyUtils.getUniqueKey();
        for (String suffix : new String[]{"1", "2"}) {
            String path = OfflineFileUtis.getImagePathByUniqueKey(QingYunUtils.createQingYunPath("13800000000", "Z0002", suffix), uniqueKey);
            Files.write(Paths.get(path), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            ImageEntity image = new ImageEntity();
            image.setUniqueKey(uniqueKey);
            image.setLocalUrl(path);
            image.setType("Z0002");
            image.setDesc("shop photo " + suffix);
            ImageEntityHelper.getInstance().save(image);
        }
        OfflineHelper.getInstance().save(home);
        // Deletes the file behind the row that query("jpeg") returns, so one of the two photos has
        // nothing to upload.
        Files.delete(Paths.get(OfflineUtils.getFilePath(OfflineDataHelper.getInstance().query("jpeg"))));
        service = Robolectric.buildService(UploadService.class).create().startCommand(0, 1);
        SessionFlow.waitFor(() -> rows("jpeg").stream().anyMatch(r -> r.getFinish_time() == 666));
        // With the service gone no later 8 s round comes, so only the first round can take the next photo.
        service.destroy();
        service = null;

        // Both rows end with a positive finish time, and there are exactly two, so the missing
        // file did not stop the other photo in that single round.
        SessionFlow.waitFor(() -> rows("jpeg").stream().allMatch(r -> r.getFinish_time() > 0));
        assertEquals(2, rows("jpeg").size());
        assertTrue(rows("jpeg").stream().allMatch(r -> r.getFinish_time() > 0));
    }
}

/*
 * Covers the contract upload tile ZSNHTSC. The list fragment turns a scan result into either a
 * toast or the detail screen, and the detail collects photos and submits them. Scan results and
 * photos are fed straight in through onActivityResult with request codes 1 and 2335, not through
 * the scanner or camera. The first test walks a contract from scan to submit; the second stops the
 * backend before the submit to check the failed-upload path.
 */
package com.zalderio.snowbeer.app.fragment.sales.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.ScanActivity;
import com.zalderio.snowbeer.app.activity.common.SessionFlow;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.db.helper.ContractHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Server;

/** Tile ZSNHTSC, scan a contract code, add an attachment photo and submit it. */
@RunWith(RobolectricTestRunner.class)
public class ContractUploadJobTest {

    @BeforeClass
    public static void start() throws Exception {
        SessionFlow.startBackend();
    }

    @AfterClass
    public static void stop() {
        Server.stop();
    }

    @Test
    public void scannedContractGetsItsAttachmentUploaded() throws Exception {
        ContractUploadListFragment list = (ContractUploadListFragment) TileJobFlow.fromTile("ZSNHTSC");
        Activity host = list.getActivity();
        list.getView().findViewById(R.id.f_contract_uplod_layoutScan).performClick();
        // getNextStartedActivity takes the scan intent off the queue, so the null check below sees
        // only what the short code starts.
        assertEquals(ScanActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // A barcode shorter than the contract prefix is no contract: nothing opens.
        list.onActivityResult(1, 1, new Intent().putExtra("response_key", "690123"));
        SessionFlow.pump(100);
        // Nothing was started for the short code.
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        // A code for an archived contract only produces a toast.
        list.onActivityResult(1, 1, new Intent().putExtra("response_key", "CONTRACTHT0003"));
        SessionFlow.waitFor(() -> SessionFlow.lastToast() != null);
        assertEquals("合同已归档！", SessionFlow.lastToast());

        // HT0001 opens the detail screen.
        list.onActivityResult(1, 1, new Intent().putExtra("response_key", "CONTRACTHT0001"));
        ContractUploadDetailFragment detail = (ContractUploadDetailFragment) TileJobFlow.next(list);
        assertEquals("街角便利店", ((TextView) detail.getView().findViewById(R.id.f_contract_detail_tvTerminalName)).getText().toString());

        detail.getView().findViewById(R.id.f_contract_detail_tvSubmit).performClick();
        SessionFlow.pump(100);
        // Submitting with no photo is refused.
        assertEquals("合同附件不能为空", SessionFlow.lastToast());
        // The camera is opened and left without a shot: no intent comes back.
        detail.onActivityResult(2335, Activity.RESULT_CANCELED, null);
        // A cancelled shot with no intent leaves the count at 0.
        assertEquals("0 张照片", ((TextView) detail.getView().findViewById(R.id.f_contract_detail_tvPicNum)).getText().toString());

        detail.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(300);
        assertEquals("1 张照片", ((TextView) detail.getView().findViewById(R.id.f_contract_detail_tvPicNum)).getText().toString());
        // An OK result with an empty intent is not counted, so the count stays 1.
        detail.onActivityResult(2335, Activity.RESULT_OK, new Intent());
        SessionFlow.pump(100);
        assertEquals("1 张照片", ((TextView) detail.getView().findViewById(R.id.f_contract_detail_tvPicNum)).getText().toString());

        detail.getView().findViewById(R.id.f_contract_detail_tvSubmit).performClick();
        SessionFlow.waitFor(() -> detail.getActivity().isFinishing());
        // The contract is marked as submitted locally, and the list shows one scan record once it
        // has refreshed.
        assertTrue(ContractHelper.getInstance().queryOfTypeOne("HT0001").getSumbit());
        SessionFlow.pump(100);
        assertEquals("1 条扫码记录", ((TextView) list.getView().findViewById(R.id.f_contract_uplod_tvNum)).getText().toString());
    }

    @Test
    public void failedPhotoUploadClosesTheLoadingDialog() throws Exception {
        ContractUploadListFragment list = (ContractUploadListFragment) TileJobFlow.fromTile("ZSNHTSC");
        list.onActivityResult(1, 1, new Intent().putExtra("response_key", "CONTRACTHT0001"));
        ContractUploadDetailFragment detail = (ContractUploadDetailFragment) TileJobFlow.next(list);
        detail.onActivityResult(2335, Activity.RESULT_OK, SessionFlow.cameraShot());
        SessionFlow.pump(300);
        // The storage is out of reach, so the photo upload fails.
        Server.stop();
        // The backend is restarted in finally whatever the outcome, so the other test and the
        // class teardown find it running.
        try {
            detail.getView().findViewById(R.id.f_contract_detail_tvSubmit).performClick();
            SessionFlow.waitFor(() -> "上传错误".equals(SessionFlow.lastToast()));
            SessionFlow.pump(300);
            assertEquals("上传错误", SessionFlow.lastToast());
            // After the failed upload the loading dialog is closed, and the screen stays open.
            assertFalse(((BaseActivity) detail.getActivity()).mLoadingDialog.isShowing());
            assertFalse(detail.getActivity().isFinishing());
        } finally {
            SessionFlow.startBackend();
        }
    }
}

/*
 * Reopens a failed SKU application for one more submit. Its bindData skips the parent's starting
 * slots: it takes the RespSkuDetail passed as KEY_PARAM, asks the model to load it, and fills the
 * form from SkuEditOnceEvent. Submit sends the application's approval id with the form through
 * submitIncreaseSkuEditOnce; scanning and image picking work as in the parent.
 */
package com.zalderio.snowbeer.app.trax.fragment.sku;

import android.content.Intent;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.ScanActivity;
import com.zalderio.snowbeer.app.trax.event.SkuEditOnceEvent;
import com.zalderio.snowbeer.app.trax.resp.RespSkuDetail;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc sku申请重置
 */
public class GoodsManageSkuApplyEditOnceFragment extends GoodsManageIncreaseSkuFragment {

    // 详情
    private RespSkuDetail mDetail;

    /**
     * Keeps the parent setup unchanged, including the record menu item and the tappable slots.
     */
    @Override
    protected void initView() {
        super.initView();

    }

    /**
     * Replaces the parent bindData rather than calling it, so the model's starting slots are not
     * loaded here; the grid is filled when SkuEditOnceEvent arrives.
     */
    @Override
    protected void bindData() {
        createOfflineDatadir("新增sku草图");

        getActivity().getIntent().putExtra("KEY_LIST", new ArrayList<>());

        // The detail is read back as a Serializable from the KEY_PARAM extra.
        mDetail = (RespSkuDetail) getBaseActivity().getIntent().getSerializableExtra("KEY_PARAM");

        mModel.loadSkuEditOnceInfo(mDetail);


    }


    @Override
    protected void onClickEvent(View view) {

        if (view.getId() == R.id.tv_increase_submit) {

            // The approval id ties this submit to the existing application.
            mModel.submitIncreaseSkuEditOnce(
                    mDetail.getApprovalId(),
                    tvIncreaseCode.getText().toString(),
                    etIncreaseProdName.getText().toString(),
                    mClickPosition == -1,
                    mAdapter.getData());

        } else if (view.getId() == R.id.iv_increase_scan_code) {
            startActivityForResult(new Intent(getBaseActivity(), ScanActivity.class), 1);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SkuEditOnceEvent event) {

        tvIncreaseCode.setText(event.getBarCode());
        etIncreaseProdName.setText(event.getProductName());
        mAdapter.setNewData(event.getUploadedImages());
        // Setting 0 makes the no-tap flag false at submit, so the loaded images count as chosen;
        // image events target slot 0 until a slot is tapped.
        mClickPosition = 0;
    }


}

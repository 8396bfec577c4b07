/*
 * Reuses the new-SKU form to show one submitted application read-only. initView hides the submit
 * bar, status view and scan icon, disables both text fields, removes the record menu item and
 * clears the slot click listener. bindData then reads the application id from the host intent and
 * asks the model to load it. SkuDetailEvent fills the form and status, and a later
 * SkuDetailApplyFailEvent replaces this screen with the edit-once screen, passing the stored
 * detail.
 */
package com.zalderio.snowbeer.app.trax.fragment.sku;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.trax.event.SkuDetailApplyFailEvent;
import com.zalderio.snowbeer.app.trax.event.SkuDetailEvent;
import com.zalderio.snowbeer.app.trax.resp.RespSkuDetail;
import com.zalderio.snowbeer.app.widget.goodsmanage.IncreaseSkuApplyStatusView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 查看sku申请详情
 */
public class GoodsManageSkuApplyDetailFragment extends GoodsManageIncreaseSkuFragment {

    /**
     * Key of the long application id inside the KEY_PARAM bundle.
     */
    public static final String KEY_SKU_RECORD_APPLY_ID = "key_sku_record_apply_id";
    @BindView(R.id.iv_increase_scan_code)
    ImageView ivSkuScanCode;
    @BindView(R.id.view_sku_apply_status)
    IncreaseSkuApplyStatusView skuApplyStatusView;
    @BindView(R.id.cl_increase_submit)
    ConstraintLayout clSkuSubmit;

    // 记录sku的申请详情
    private RespSkuDetail mDetail;


    @Override
    protected void initView() {
        super.initView();

        // The record menu item is removed by id 1, the id the parent gives it when adding it.
        setTitle(R.string.txt_sku_apply_detail_title);

        // 移除新增记录菜单
        mToolbar.getMenu().removeItem(1);

        clSkuSubmit.setVisibility(View.GONE);

        skuApplyStatusView.setVisibility(View.GONE);

        // 不可编辑
        ivSkuScanCode.setVisibility(View.INVISIBLE);

        tvIncreaseCode.setEnabled(false);

        etIncreaseProdName.setEnabled(false);


        // Without a child click listener, tapping a slot cannot start an image pick.
        mAdapter.setOnItemChildClickListener(null);


    }

    @Override
    protected void bindData() {
        // The parent first sets the starting slots and KEY_LIST; the loaded images replace those
        // slots when the detail event arrives.
        super.bindData();


        // KEY_PARAM is read here as a Bundle, while the edit-once screen reads the same key as a
        // Serializable.
        Bundle bundle = getBaseActivity().getIntent().getParcelableExtra("KEY_PARAM");
        // 获取数据
        mModel.loadSkuApplyDetail(bundle.getLong(KEY_SKU_RECORD_APPLY_ID));

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SkuDetailEvent event) {



        // The detail is stored for the edit-once screen. The status view, hidden by initView, is
        // shown only now that data exists; a failed application also shows the approval comments.
        mDetail = event.getDetail();

        skuApplyStatusView.setVisibility(View.VISIBLE);

        if (event.isApplyFail()) {
            skuApplyStatusView.showApplyFailStatus(event.getApplyStatus(), event.getDetail().getApprovalComments());
        } else {
            skuApplyStatusView.showApplyOtherStatus(event.getApplyStatus());
        }


        // 图片
        mAdapter.setNewData(event.getUploadedImages());

        // 编号
        tvIncreaseCode.setText(event.getDetail().getBarCode());

        // 名称
        etIncreaseProdName.setText(event.getDetail().getShortName());


    }


    /**
     * 重置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SkuDetailApplyFailEvent event) {

        // Opens the edit-once screen with the stored detail and closes this one, so back
        // navigation does not return here.
        startActivity(GoodsManageSkuApplyEditOnceFragment.class, mDetail);
        finish();

    }


}

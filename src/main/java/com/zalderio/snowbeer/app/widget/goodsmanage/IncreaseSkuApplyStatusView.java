/*
 * Shows the status of a SKU application as a compound view inflated from its own layout. An XML
 * attribute decides whether it starts visible, and callers then switch it between a fail mode and
 * a plain status mode. Tapping the edit-once text posts a SkuDetailApplyFailEvent on the default
 * EventBus, so whichever subscriber is registered handles re-editing.
 */
package com.zalderio.snowbeer.app.widget.goodsmanage;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.trax.event.SkuDetailApplyFailEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName IncreaseSkuApplyStatusView
 * @Description 新增SKU、SKU详情申请状态
 */

public class IncreaseSkuApplyStatusView extends ConstraintLayout {
    @BindView(R.id.tv_sku_apply_edit_once)
    TextView tvApplyEditOnce;
    @BindView(R.id.tv_sku_apply_status)
    TextView tvApplyStatus;
    @BindView(R.id.tv_sku_apply_fail_reason)
    TextView tvApplyFailReason;

    public IncreaseSkuApplyStatusView(Context context) {
        this(context, null);
    }

    public IncreaseSkuApplyStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncreaseSkuApplyStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attr) {
        View statusView = inflate(context, R.layout.view_increase_sku_apply_status, this);
        ButterKnife.bind(this, statusView);

        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.SkuApplyStatusView);
        boolean isShow = typedArray.getBoolean(R.styleable.SkuApplyStatusView_skuApplyStatusView_isShow, false);
        setVisibility(isShow ? VISIBLE : GONE);
        typedArray.recycle();
    }

    /**
     * Fail mode shows the edit-once and reason texts. showApplyOtherStatus hides them again, so
     * the two methods can be called in either order as the status changes.
     */
    public void showApplyFailStatus(String applyStatus, String failReason) {
        tvApplyEditOnce.setVisibility(VISIBLE);
        tvApplyFailReason.setVisibility(VISIBLE);
        tvApplyStatus.setText(getResources().getString(R.string.txt_sku_apply_status_value, applyStatus));
        tvApplyFailReason.setText(getResources().getString(R.string.txt_sku_apply_status_fail_reason, failReason));
    }

    public void showApplyOtherStatus(String applyStatus) {
        tvApplyEditOnce.setVisibility(GONE);
        tvApplyFailReason.setVisibility(GONE);
        tvApplyStatus.setText(getResources().getString(R.string.txt_sku_apply_status_value, applyStatus));
    }

    /**
     * Called through the click listener installed by the binding class. It posts an event with no
     * payload, so subscribers get no SKU data from it.
     */
    @OnClick(R.id.tv_sku_apply_edit_once)
    void onEditOnce(View view) {
        EventBus.getDefault().post(new SkuDetailApplyFailEvent());
    }

}

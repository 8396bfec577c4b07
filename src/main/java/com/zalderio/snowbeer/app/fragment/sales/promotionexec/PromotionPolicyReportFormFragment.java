/*
 * Reuses CommonWebViewFragment's page display unchanged and only sets the screen title once the
 * parent has built its view.
 */
package com.zalderio.snowbeer.app.fragment.sales.promotionexec;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.CommonWebViewFragment;

/**
 * 促销政策详情：网页地址 KEY_URL
 */
public class PromotionPolicyReportFormFragment extends CommonWebViewFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_sale_policy_detail);
    }
}

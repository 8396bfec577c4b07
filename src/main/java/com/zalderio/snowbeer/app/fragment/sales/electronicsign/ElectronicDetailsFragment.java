/*
 * Shows the electronic protocol details page through the shared web-view fragment, and changes
 * only its title.
 */
package com.zalderio.snowbeer.app.fragment.sales.electronicsign;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.CommonWebViewFragment;

/**
 * 电子签协议详情：网页地址 KEY_URL
 */
public class ElectronicDetailsFragment extends CommonWebViewFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is set after the parent's onViewCreated has run, using a fixed string
        // resource.
        setTitle(R.string.electronic_protocol_details);
    }
}

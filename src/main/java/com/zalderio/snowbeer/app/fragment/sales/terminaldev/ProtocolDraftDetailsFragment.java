/*
 * Shows a web page through the shared web view fragment. It only adds the protocol draft details
 * title once the base view setup has run.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.CommonWebViewFragment;

/**
 * 协议草稿详情：网页地址 KEY_URL
 */
public class ProtocolDraftDetailsFragment extends CommonWebViewFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.protocol_draft_details);
    }
}

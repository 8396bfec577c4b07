/*
 * Reuses the shared web view fragment for the protocol info page. Before the base setup runs, it
 * copies the address from the KEY_PARAM extra into KEY_URL.
 */
package com.zalderio.snowbeer.app.fragment.sales.terminaldev;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.fragment.CommonWebViewFragment;

/**
 * 协议详情网页：地址由 KEY_PARAM 传入
 */
public class TerminalDevDetailFragmentWeb extends CommonWebViewFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // This must run before super.onViewCreated so that KEY_URL is already set on the intent.
        // If KEY_PARAM is absent, KEY_URL is set to null.
        getActivity().getIntent().putExtra("KEY_URL", getActivity().getIntent().getStringExtra("KEY_PARAM"));
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.protocol_info);
    }
}

package com.zalderio.snowbeer.app.fragment.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The visit messages of one salesman, whose number comes in as "KEY_ID".
 */
public class SalesPersonalMessageFragment extends SalesMessageFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        String id = getActivity().getIntent().getStringExtra("KEY_ID");
        ywyNo = id == null ? "" : id;
        super.onViewCreated(view, savedInstanceState);
    }
}

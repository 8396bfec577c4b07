/*
 * Inflates the perform_evaluation_submit layout without attaching it, then sets the page title
 * once the view exists; it binds no views and keeps no state.
 */
package com.zalderio.snowbeer.app.fragment.energize;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;

/**
 * 履行评估提交
 */
public class PerformEvaluationSubmitFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.perform_evaluation_submit, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.PerformEvaluationSubmitFragment_title);
    }
}

/*
 * Shows the app's version name and opens the guide pages from this screen. onCreateView only
 * inflates the layout, so the version text and the guide link are wired in onViewCreated, once the
 * view exists.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.common.GuideActivity;
import com.zalderio.snowbeer.app.common.base.BaseFragment;

/**
 * App version, and the guide pages opened from here.
 */
public class AboutFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_about, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.text_about);
        ((TextView) view.findViewById(R.id.tv_edition)).setText(getString(R.string.v) + AppUtils.getAppVersionName());
        // FROM_ABOUT tells GuideActivity which screen opened it.
        view.findViewById(R.id.tv_guide).setOnClickListener(v -> GuideActivity.start(getActivity(), GuideActivity.FROM_ABOUT));
    }
}

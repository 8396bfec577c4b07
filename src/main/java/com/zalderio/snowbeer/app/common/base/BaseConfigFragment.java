/*
 * Gives form screens a shared layout and view binding on top of BaseTakePhotoFragment.
 * onCreateView inflates fragment_config, binds the containers with ButterKnife and keeps the
 * Unbinder in the inherited mUnbinder field; subclasses then fill the containers.
 */
package com.zalderio.snowbeer.app.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.BaseModel;

/**
 * Form page: subclasses add their rows (view holders) to mLinearLayout, and optional trailing
 * rows to mLlItem, inside one scrolling column.
 */
public class BaseConfigFragment<T extends BaseModel> extends BaseTakePhotoFragment<T> {

    @BindView(R.id.linear_layout)
    protected LinearLayout mLinearLayout;

    /**
     * Nullable so that layouts without ll_item still bind, which means subclasses must check it
     * before adding rows.
     */
    @Nullable
    @BindView(R.id.ll_item)
    protected LinearLayout mLlItem;

    @Nullable
    @BindView(R.id.ll_content)
    protected LinearLayout mLlContent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_config, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }
}

/*
 * Places a subclass's content inside a shared toolbar layout. The three-argument onCreateView
 * inflates that layout and asks the abstract two-argument overload for the content, passing the
 * frame as container. It adds the result to the frame and stores the toolbar in the inherited
 * mToolbar field.
 */
package com.zalderio.snowbeer.app.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.model.BaseModel;

public abstract class BaseToolbarFragment<T extends BaseModel> extends BaseFragment<T> {

    protected FrameLayout mFrameHolder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_with_toolbar_layout, container, false);
        mFrameHolder = getView(view, R.id.frame_holder);
        mFrameHolder.addView(onCreateView(inflater, mFrameHolder));
        mToolbar = getView(view, R.id.toolbar);
        return view;
    }

    public abstract View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container);

}

/*
 * Base fragment that builds a shared frame with a loading view and a content container, then puts
 * the subclass's layout inside. onCreateView inflates the frame, wires retry to onRetryClick and
 * inflates getlayoutId through getView. It then binds ButterKnife fields inside the container and
 * only after that calls init, so init can use the bound views. onDestroyView releases those
 * bindings, and showView switches the visible state by a VIEW_ constant.
 */
package com.zalderio.snowbeer.app.common.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.weight.loadingview.CRELoadingView;

/**
 * 带有空状态，错误状态，无网络状态的布局Fragment
 */

public abstract class BaseLvFragment extends BaseFragment {

    /** 带有界面状态布局Fragment常量 */
    public static final int VIEW_LODING = 0;
    public static final int VIEW_EMPTY = 1;
    public static final int VIEW_ERROR = 2;
    public static final int VIEW_NONETWORK = 3;
    public static final int VIEW_CONTENT = 4;


    /** 界面状态控件 */
    public FrameLayout mFlContent;
    private CRELoadingView mLoadingView;
    protected LayoutInflater mInflater;
    protected Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Kept for getView, which therefore works only once onCreateView has started.
        this.mInflater = inflater;
        View view = inflater.inflate(R.layout.common_fragment_base_lv, null);
        mLoadingView = (CRELoadingView) view.findViewById(R.id.clv_fragment_root);
        mFlContent = (FrameLayout) view.findViewById(R.id.fl_fragment_content);
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick();
            }
        });

        int layoutId = getlayoutId();
        View contentView = getView(layoutId);
        mFlContent.addView(contentView);
        unbinder = ButterKnife.bind(this, mFlContent);
        init();
        return view;
    }

    /**
     * Inflates with no parent, so the layout root's own layout_ attributes are dropped and addView
     * gives it default parameters; subclasses may override this to build the content view another
     * way.
     */
    protected View getView(int layoutId) {
        return mInflater.inflate(layoutId, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on onCreateView having run for the
        // same view.
        unbinder.unbind();
    }


    public void showView(int viewType) {
        // Does nothing before onCreateView has found the loading view; values outside 0 to 4 are
        // ignored.
        if (mLoadingView != null) {
            switch (viewType) {
                case VIEW_LODING:
                    mLoadingView.showLoading();
                    break;
                case VIEW_EMPTY:
                    mLoadingView.showEmpty();
                    break;
                case VIEW_ERROR:
                    mLoadingView.showError();
                    break;
                case VIEW_NONETWORK:
                    mLoadingView.showNoNetwork();
                    break;
                case VIEW_CONTENT:
                    mLoadingView.showContent();
                    break;
                default:
                    break;

            }


        }

    }


    protected abstract int getlayoutId();


    protected abstract void onRetryClick();


    protected abstract void init();
}

/*
 * Base activity that wraps each screen's layout in a shared frame with a title bar and a loading
 * view, which switches between loading, empty, error, no-network and content states. onCreate
 * installs the frame. A later setContentView call from a subclass inflates its layout into the
 * frame's content container, hooks the retry button to onRetryClick and binds ButterKnife fields
 * inside that container. showView then picks the visible state by one of the VIEW_ constants.
 */
package com.zalderio.snowbeer.app.common.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.britevel.cre.frame.weight.loadingview.CRELoadingView;

/**
 * 带有空状态，错误状态，无网络状态的布局Activity
 */

public abstract class BaseLvActivity extends BaseActivity {


    /** 带有空状态，错误状态，无网络状态的布局Activity常量 */
    public static final int VIEW_LODING = 0;
    public static final int VIEW_EMPTY = 1;
    public static final int VIEW_ERROR = 2;
    public static final int VIEW_NONETWORK = 3;
    public static final int VIEW_CONTENT = 4;

    /** 标题栏视图 */
    private TextView mTvTitle;
    private LinearLayout mLlback;

    /** 界面状态控件 */
    private CRELoadingView mLoadingView;
    protected FrameLayout mFlContent;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 4.4以上使用透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }

        // Calls the parent version directly because this class's own setContentView would try to
        // put the frame inside itself; subclasses must call super.onCreate before their
        // setContentView so that the frame and its views exist.
        super.setContentView(R.layout.common_activity_base_lv);
        initTitle();
    }


    private void initTitle() {
        mTvTitle = (TextView) findViewById(R.id.tv_group_title);
        mLlback = (LinearLayout) findViewById(R.id.ll_titile_back);
        mLlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnBackClick();
            }
        });

    }

    /**
     * The default back action closes the activity; subclasses can override it to change what the
     * title bar's back area does.
     */
    protected void btnBackClick() {
        finish();
    }

    @Override
    public void setTitle(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }


    /**
     * 布局id
     */
    @Override
    public void setContentView(int layoutResID) {
        View view = View.inflate(this, layoutResID, null);
        setContentView(view);
    }

    /**
     * 布局view
     */
    @Override
    public void setContentView(View view) {
        // The frame views are looked up here, so this must run after onCreate has set the frame
        // layout, otherwise mLoadingView is null.
        mLoadingView = (CRELoadingView) findViewById(R.id.clv_root);
        mLoadingView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick();
            }
        });
        mFlContent = (FrameLayout) findViewById(R.id.fl_content);
        if (mFlContent == null) {
            return;
        }
        // The screen's view fills the container, and ButterKnife binds only within mFlContent, so
        // bound fields must come from the subclass layout, not the title bar, which initTitle
        // looks up by hand.
        mFlContent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initTitle();
        ButterKnife.bind(this, mFlContent);
    }

    public void showView(int viewType) {
        // Before setContentView(View) has run this does nothing, and a value outside 0 to 4 is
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


    protected abstract void onRetryClick();
}

/*
 * Inflates a layout that holds a WebView and binds it. onViewCreated then reads the title and
 * address, turns on JavaScript and ties a loading dialog to the page start and finish callbacks
 * before loading. onBackPressed tells its caller whether the page history used up the back press.
 */
package com.zalderio.snowbeer.app.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;

/**
 * Web page named by "KEY_URL" (arguments first, then the activity intent), titled by "KEY_TITLE".
 * Back steps through the page history before closing.
 */
public class CommonWebViewFragment extends BaseFragment implements FragmentBackHelper {
    @BindView(R.id.webview)
    WebView mWebView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.webview_no_toolbar_layout, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments win as a whole: when they exist, the intent extras are ignored even if a
        // key is missing from the arguments.
        Bundle args = getArguments() != null ? getArguments() : getActivity().getIntent().getExtras();
        String title = args == null ? null : args.getString("KEY_TITLE");
        String url = args == null ? null : args.getString("KEY_URL");
        // An empty or missing title leaves the current title unchanged.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The client is set before loadUrl, so the first page's start and finish also show and
        // dismiss the loading dialog.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });
        // With no address the WebView stays blank, and no loading dialog appears because no page
        // ever starts.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onBackPressed() {
        // mWebView is null once the bindings are cleared, so this check avoids a crash after the
        // view is gone; returning false leaves the back press to the host.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}

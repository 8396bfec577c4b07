/*
 * Shows a web page or a raw HTML string in a WebView and reports how long it was on screen. The
 * URL and title come from the fragment arguments, or from the host activity's intent when there
 * are none. A loading dialog is shown while each page loads. On back, the activity result is set
 * to the milliseconds elapsed since the view was created. A sticky WebViewDataEvent handled by
 * onMessageEvent replaces the content with the HTML it carries.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.event.WebViewDataEvent;

import org.greenrobot.eventbus.Subscribe;

public class DayStorageFileWebViewFragment extends BaseFragment implements FragmentBackHelper {
    @BindView(R.id.webview)
    WebView mWebView;
    private String mUrl;
    private String mTitle;

    /**
     * Set once in onViewCreated; onBackPressed subtracts it from the current time to get the
     * viewing time.
     */
    private long mStartTime;

    /**
     * The bundle is expected to hold KEY_URL and KEY_TITLE; it becomes the fragment arguments that
     * onViewCreated reads first.
     */
    public static DayStorageFileWebViewFragment newInstance(Bundle bundle) {
        DayStorageFileWebViewFragment fragment = new DayStorageFileWebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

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

        mStartTime = System.currentTimeMillis();

        Bundle bundle = getArguments();
        // Without arguments, for example when the fragment is created without newInstance, the
        // same keys are read from the activity's launching intent.
        if (bundle != null) {
            mUrl = bundle.getString("KEY_URL");
            mTitle = bundle.getString("KEY_TITLE");

        } else {
            mTitle = getActivity().getIntent().getStringExtra("KEY_TITLE");
            mUrl = getActivity().getIntent().getStringExtra("KEY_URL");
        }

        // A null or empty title leaves the current title unchanged.
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }

        // The client and settings are installed before the first load, so the loading dialog and
        // JavaScript already apply to that page.
        initWebView();
        loadUrl();
    }

    private void loadUrl() {
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    private void initWebView() {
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

        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);//是否可以缩放，默认true
        settings.setBuiltInZoomControls(true);//启用内置缩放机制，默认false
        settings.setDisplayZoomControls(false);//不显示缩放按钮
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        // Every load goes to the network and ignores cached copies.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
    }

    @Override
    public boolean onBackPressed() {
        Intent intent = new Intent();
        // For example, a start time of 10,000 ms and a back press at 25,500 ms put 15,500 under
        // KEY_TIME, which the caller reads as a long.
        intent.putExtra("KEY_TIME", System.currentTimeMillis() - mStartTime);
        getActivity().setResult(Activity.RESULT_OK, intent);
        // The result is already set at this point; returning false does not claim the back press.
        return false;
    }


    public void loadUrl(String url) {
        if(!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * With a null base URL the HTML has no origin, so relative links and resources inside it have
     * nothing to resolve against.
     */
    public void loadData(String data) {
        if(!TextUtils.isEmpty(data)) {
            mWebView.loadDataWithBaseURL(null,data, "text/html", "utf-8",null);
        }
    }

    /**
     * Because the subscription is sticky, an event posted before registration is still delivered.
     * It is ignored while the view is not bound or the data is empty.
     */
    @Subscribe(sticky=true)
    public void onMessageEvent(WebViewDataEvent event){
        String data = event.getData();

        if(mWebView == null || TextUtils.isEmpty(data))
            return;

        mWebView.loadDataWithBaseURL(null,data, "text/html", "utf-8",null);
    }

}

/*
 * Shows a web page in a BridgeWebView, taking the URL from the host activity's intent extra
 * KEY_PARAM and a subtitle from KEY_PARAM1. onViewCreated lets the window draw under a colored
 * status bar, then initView builds the toolbar and loads the page; bindData does nothing. Unless
 * the intent sets KEY_FROM_CIRCLE, a toolbar item opens AppealFragment and passes it the response
 * ID and KEY_PARAM1 as the terminal name. Back presses step back through the web history before
 * finishing, and onDestroy clears the cache and releases the web view.
 */
package com.zalderio.snowbeer.app.trax.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.trax.fragment.college2.AppealFragment;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.jakewharton.rxbinding2.view.RxMenuItem;

import java.util.concurrent.TimeUnit;

public class ReportMoreDetailWeb extends BaseFragment implements FragmentBackHelper {

    @BindView(R.id.webView)
    BridgeWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_web, container, false);
        // The ButterKnife binding must happen here, before initView reads webView; the unbinder is
        // kept in the inherited field.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //这里表示可以让内容超出顶部状态栏
        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets the window paint the status bar itself,
        // so setStatusBarColor on the next line takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(getContext(),R.color.color_034193));

        initView();
        bindData();
    }

    private void bindData() {

    }

    private void initView() {//页面添加数据逻辑
        // The default is false, so an intent without this extra gets the appeal item.
        boolean fromCircle = getActivity().getIntent().getBooleanExtra("KEY_FROM_CIRCLE", false);
        if (!fromCircle) {
            // The item is added with id 0 so findItem(0) can find it again; throttleFirst keeps
            // only the first tap in each 1000 ms window, so a quick double tap opens one appeal
            // screen.
            mToolbar.getMenu().add(Menu.NONE, 0, Menu.NONE, R.string.txt_appeal).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            RxMenuItem.clicks(mToolbar.getMenu().findItem(0))
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .subscribe(o -> {
                                // KEY_PARAM1 is forwarded under KEY_TERMINAL_NAME, which
                                // AppealFragment reads when it submits.
                                IntentBuilder.Builder()
                                        .putExtra("KEY_RESPONSE_ID", getActivity().getIntent().getStringExtra("KEY_RESPONSE_ID"))
                                        .putExtra("KEY_TERMINAL_NAME", getBaseActivity().getIntent().getStringExtra("KEY_PARAM1"))
                                        .startParentActivity(getActivity(), AppealFragment.class);
                            }
                    );
        }
        View titleCenter = View.inflate(getContext(), R.layout.text_title_layout, null);
        addCenterMenu(titleCenter);
        TextView textView = titleCenter.findViewById(R.id.tvTitle);
        textView.setText(R.string.txt_ai_picture);
        TextView textSubView = titleCenter.findViewById(R.id.tvSubTitle);
        // The subtitle is set only for a non-empty KEY_PARAM1; otherwise it keeps whatever text
        // the layout gives it.
        if (!TextUtils.isEmpty(getBaseActivity().getIntent().getStringExtra("KEY_PARAM1"))) {
            textSubView.setText(getBaseActivity().getIntent().getStringExtra("KEY_PARAM1"));
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");

        String url = getBaseActivity().getIntent().getStringExtra("KEY_PARAM");
        // A missing or empty URL loads nothing and leaves the web view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

    }

    @Override
    public boolean onBackPressed() {
        // Example: after moving from page A to page B, the first back press returns to A and
        // returns false; the second finishes the screen and returns true.
        if (webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        finish();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Passing true to clearCache also removes the disk cache; setting the field to null makes
        // this block run only once even if onDestroy is called again.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }


}

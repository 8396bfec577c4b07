/*
 * Exposes Java methods to page scripts in a WebView. JAVAINTERFACE is the name scripts use to
 * reach this object, and only methods marked @JavascriptInterface, such as showToast, can be
 * called from the page.
 */
package com.zalderio.snowbeer.app.h5interface;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ToastUtils;

/**
 * @Package: com.zalderio.snowbeer.app.h5interface
 * @Description: java注入js的交互方法
 */
public class JavaScriptMetod {

    /**
     * 暴露给JS的接口
     */
    public final static String JAVAINTERFACE = "javaInterface";

    private Context mContext;

    private WebView mWebView;

    public JavaScriptMetod(Context context, WebView webView) {
        mContext = context;
        mWebView = webView;
    }

    @JavascriptInterface
    public void showToast(String msg) {
        // Page scripts call this as javaInterface.showToast(msg) once the object is added under
        // JAVAINTERFACE, and msg appears as a short toast.
        ToastUtils.showShort(msg);
    }
}

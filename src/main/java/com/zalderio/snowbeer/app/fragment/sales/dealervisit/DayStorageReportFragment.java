/*
 * Hosts a web report page in a JavaScript-bridge WebView that draws under a transparent status
 * bar, and answers the messages the page sends on the "webSend" handler. The page can request
 * dealer and user details, close the screen, log out, switch how back is handled, or open a file.
 * Opening a file starts DayStorageFileWebViewFragment with request code 1. When that screen
 * returns OK, onActivityResult passes its viewing time back to the page through "nativeToWeb". The
 * isBack flag is written by the bridge handler and read by onBackPressed, and it decides between
 * closing natively and going back in web history.
 */
package com.zalderio.snowbeer.app.fragment.sales.dealervisit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.entity.bean.ReportEntity;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.model.UserModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Maps;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 日常经销商上报  报表
 */
public class DayStorageReportFragment extends BaseFragment implements FragmentBackHelper {

    /**
     * Base of the report address. The load appends a time of day to it, and isReportPage compares
     * the current page's scheme and host against it.
     */
    private static final String REPORT_URL = "https://app.example/dds/#/?v=";

    @BindView(R.id.webView)
    BridgeWebView webView;
    /**
     * Starts true, so back closes the screen until the page sends an "isBack" message with
     * "false".
     */
    private boolean isBack = true;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_web, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        // The layout extends under the status bar with stable insets.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed before setStatusBarColor can make the bar
        // transparent.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        initView();
    }

    private void initView() {
        WebSettings webSettings = webView.getSettings();
        //启用js，并允许js直接打开窗口
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // For example, a load at 14:05 requests the base address followed by "14:05", so the value
        // changes once a minute.
        String url = REPORT_URL + TimeUtil.format(System.currentTimeMillis(), "HH:mm");
        webView.loadUrl(url);
        String mDealerCode = getActivity().getIntent().getStringExtra("KEY_DEALER_CODE");

        // The map is built once, when the view is set up. Every later getDealerInfo reply sends
        // these same values, including the access token as it was at this moment.
        Map<String, String> param = Maps.newHashMap();
        param.put("dealerCode", mDealerCode);
        param.put("clientCode", "1");
        param.put("clientName", "1");
        param.put("region", Global.getOrg());
        param.put("token", UserModel.getInstance().getAccessToken());
        param.put("applicationId", AppUtils.getAppPackageName());
        param.put("userId", Global.getAppuser());
        param.put("userName", Global.getName());
        param.put("userLoginName", Global.getName());

        webView.registerHandler("webSend", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Log.e("TAG", data);
                if (TextUtils.isEmpty(data)) return;
                try {
                    // Messages are JSON with a type and a MessageReqEntity payload. Malformed JSON
                    // throws here, and the catch below shows an error toast.
                    ReportEntity<MessageReqEntity> reqEntity = GsonUtil.fromJson(data, new TypeToken<ReportEntity<MessageReqEntity>>() {
                    }.getType());
                    if (reqEntity != null) {
                        MessageReqEntity reqData = reqEntity.getData();
                        if (TextUtils.equals(reqEntity.getType(), "getDealerInfo")) {   //获取经销商数据
                            // The reply goes out only while the WebView is on the report page's
                            // scheme and host, so the dealer map and token are not given to pages
                            // elsewhere. Otherwise the callback is never called.
                            if (isReportPage()) {
                                function.onCallBack(GsonUtil.toJson(param));
                            }
                        } else if (TextUtils.equals(reqEntity.getType(), "closeWebView")) { //关闭webView
                            DayStorageReportFragment.this.finish();
                        } else if (TextUtils.equals(reqEntity.getType(), "navToAppPath")) { //暂不处理

                        } else if (TextUtils.equals(reqEntity.getType(), "isBack")) { //设置返回按钮的处理方式
                            if (reqData != null) {
                                // Only the exact strings "true" and "false" change the flag; any
                                // other value or a missing payload leaves it as it was.
                                if (TextUtils.equals(reqData.getIsBack(), "true")) {  //执行native返回
                                    isBack = true;
                                } else if (TextUtils.equals(reqData.getIsBack(), "false")) { //交给网页后退
                                    isBack = false;
                                }
                            }
                        } else if (TextUtils.equals(reqEntity.getType(), "loginOut")) { //退出登录
                            EventBus.getDefault().post(new LoginOutEvent());
                        } else if (TextUtils.equals(reqEntity.getType(), "openFile")) { //打开文件
                            // The request is dropped unless it has a payload, comes from the
                            // report page, and names an http or https file path.
                            if (reqData == null || !isReportPage() || !isWebUrl(reqData.getFilePath())) {
                                return;
                            }
                            // Request code 1 is the code onActivityResult checks before forwarding
                            // the viewing time.
                            IntentBuilder.Builder()
                                    .putExtra("KEY_TITLE", reqData.getFileName())
                                    .putExtra("KEY_URL", reqData.getFilePath())
                                    .startParentActivity(getActivity(), DayStorageFileWebViewFragment.class, 1);
                        }
                    }
                } catch (Exception e) {
                    SnowToast.showError("数据异常");
                }
            }
        });

        webView.setWebViewClient(new BridgeWebViewClient(webView) {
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
    }

    /**
     * Only the scheme and host are compared; path, query and fragment are ignored. It returns
     * false after onDestroy has cleared the view, or before any URL is loaded.
     */
    private boolean isReportPage() {
        if (webView == null) return false;
        String current = webView.getUrl();
        if (TextUtils.isEmpty(current)) return false;
        Uri page = Uri.parse(current);
        Uri report = Uri.parse(REPORT_URL);
        return TextUtils.equals(page.getScheme(), report.getScheme())
                && TextUtils.equals(page.getHost(), report.getHost());
    }

    /**
     * The scheme test ignores case, so "HTTPS" passes, while "file", "content" and a URL with no
     * scheme fail.
     */
    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String scheme = Uri.parse(url).getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    @Override
    public boolean onBackPressed() {      //返回按钮
        // Native mode finishes the screen and returns false; web mode steps back in the page
        // history and returns true to claim the press.
        if (isBack) {
            finish();
            return false;
        }
        webView.goBack();
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The cache is cleared, including disk files, and the view destroyed. Nulling the field
        // makes isReportPage return false from then on.
        if (webView != null) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A missing extra reads as 0. The time is sent as a decimal string, for example 15500
            // becomes "15500", and the page's reply is ignored.
            long time = data.getLongExtra("KEY_TIME", 0);
            webView.callHandler("nativeToWeb", time + "", new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }

}

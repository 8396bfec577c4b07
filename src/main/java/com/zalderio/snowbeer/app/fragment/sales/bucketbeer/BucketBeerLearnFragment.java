/*
 * Hosts a web page in a BridgeWebView and answers the page's messages through a "webSend" bridge
 * handler. It also plays full-screen video in a separate frame and decides what the back button
 * does. onViewCreated makes the status bar transparent and lets the layout extend under it, then
 * initView sets up JavaScript, the page load, the bridge and both clients. xCustomView and
 * xCustomViewCallback are shared between the show and hide video callbacks and onBackPressed.
 * isBack is set by the page and chosen between closing and going back in the page's history.
 * onDestroy clears the cache and destroys the WebView.
 */
package com.zalderio.snowbeer.app.fragment.sales.bucketbeer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.entity.bean.ReportEntity;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.UIUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;

import org.greenrobot.eventbus.EventBus;

public class BucketBeerLearnFragment extends BaseFragment implements FragmentBackHelper {

    @BindView(R.id.webView)
    BridgeWebView webView;

    @BindView(R.id.video_view)
    FrameLayout fullVideoView;

    private WebChromeClient mWebChromeClient;
    private View xCustomView;
    private WebChromeClient.CustomViewCallback xCustomViewCallback;
    /**
     * Starts as true, so back closes the screen until the page sends an "isBack" message with
     * "false".
     */
    private boolean isBack = true;

    @Nullable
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
        //透明状态栏，布局延伸到状态栏下方
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        window.getDecorView().setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        initView("");
    }

    private static void onViewCreatedDismiss(DialogPlus dialog) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != webView) {
            webView.clearCache(true);
            webView.destroy();
            webView = null;
        }
    }

    private void initView(String url) {
        setTitle(R.string.BucketBeerHomeFragment_tv_bucket_beer_learn);

        WebSettings settings = webView.getSettings();
        //允许使用js
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //把编码设置为UTF-8
        settings.setDefaultTextEncodingName("UTF-8");

        // The query parameter holds the current time as hours and minutes, so the address changes
        // from one minute to the next, for example 09:05 and then 09:06.
        webView.loadUrl(String.format("https://crm.example/barrelbeer/#/?v=%s", TimeUtil.format(System.currentTimeMillis(), "HH:mm")));

        AppUsersEntity appUsersEntity = Global.getUser();
        // The user object gets the saved imei once, here, and is captured by the handler below.
        // Each "getUserInfo" message then sets its sales organization from the activity intent's
        // "KEY_VALUE" extra.
        appUsersEntity.setImei(SPUtils.getInstance().getString("imei"));

        //注册一个方法给h5界面调用
        webView.registerHandler("webSend", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Empty data is ignored and gets no reply. Otherwise the JSON is parsed as a typed
                // message and routed by its type string, and unknown types do nothing.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        //fromJson这里是反序列化
                        ReportEntity<MessageReqEntity> reqEntity = GsonUtil.fromJson(data, new TypeToken<ReportEntity<MessageReqEntity>>() {
                        }.getType());
                        if (reqEntity != null) {
                            MessageReqEntity messageReqEntity = reqEntity.getData();
                            if (TextUtils.equals(reqEntity.getType(), "getUserInfo")) {
                                appUsersEntity.setSales_org(getActivity().getIntent().getStringExtra("KEY_VALUE"));
                                function.onCallBack(GsonUtil.toJson(appUsersEntity));
                            } else if (TextUtils.equals(reqEntity.getType(), "closeWebView")) {
                                finish();
                            } else if (TextUtils.equals(reqEntity.getType(), "isBack")) {
                                // Only the exact strings "true" and "false" change isBack. Any
                                // other value, or a missing payload, leaves it as it was.
                                if (messageReqEntity != null) {
                                    if (TextUtils.equals(messageReqEntity.getIsBack(), "true")) {
                                        isBack = true;
                                    } else if (TextUtils.equals(messageReqEntity.getIsBack(), "false")) {
                                        isBack = false;
                                    }
                                }
                            } else if (TextUtils.equals(reqEntity.getType(), "loginOut")) {
                                EventBus.getDefault().post(new LoginOutEvent());
                            } else if (TextUtils.equals(reqEntity.getType(), "openFile")) {
                                IntentBuilder.Builder()
                                        .putExtra("KEY_TITLE", messageReqEntity.getFileName())
                                        .putExtra("KEY_URL", messageReqEntity.getFilePath())
                                        .startParentActivity(getBaseActivity(), BucketBeerFileViewerFragment.class, true);
                            }
                        }
                    } catch (Exception e) {
                        SnowToast.showError(UIUtils.getString(R.string.message_error));
                    }
                }
            }


        });

        //页面加载期间显示加载框
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The loading dialog is shown at each page start and dismissed at each page
                // finish, so a redirect shows it again.
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });

        //视频全屏播放时切换横屏，退出全屏时恢复竖屏
        webView.setWebChromeClient(mWebChromeClient = new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Rotates to landscape and hides the page before checking state. If a full-screen
                // view is already showing, the new one is refused at once through its callback.
                // Otherwise it is added to the frame and its callback is saved for
                // onHideCustomView.
                getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                webView.setVisibility(View.GONE);
                if (xCustomView != null) {
                    callback.onCustomViewHidden();
                } else {
                    fullVideoView.addView(view);
                    xCustomView = view;
                    xCustomViewCallback = callback;
                    fullVideoView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Does nothing when no full-screen view is showing. Otherwise it restores
                // portrait, removes the view, notifies the saved callback once and clears it, then
                // shows the page again.
                if (xCustomView == null)
                    return;
                getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                xCustomView.setVisibility(View.GONE);
                fullVideoView.removeView(xCustomView);
                xCustomView = null;
                if (xCustomViewCallback != null) {
                    xCustomViewCallback.onCustomViewHidden();
                    xCustomViewCallback = null;
                }
                fullVideoView.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * True while a full-screen video view is attached. onBackPressed uses this to close the video
     * first.
     */
    public boolean inCustomView() {
        return (xCustomView != null);
    }

    public void hideCustomView() {
        mWebChromeClient.onHideCustomView();
    }

    /**
     * Records the last reported orientation. Orientations other than landscape or portrait leave
     * it unchanged.
     */
    private boolean isLandPort = true;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isLandPort = false;
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            isLandPort = true;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is handled in order: first close full-screen video, then either finish when isBack
        // is true or step back in the page's history.
        if (inCustomView()) {
            hideCustomView();
            return true;
        }
        if (isBack) {
            finish();
            return false;
        } else {
            webView.goBack();
            return true;
        }
    }
}

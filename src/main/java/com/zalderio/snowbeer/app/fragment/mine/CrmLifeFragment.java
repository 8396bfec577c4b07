/*
 * Shows a signed web page for the current user in a WebView that fills the fragment, and lets the
 * user share a variant of that page through a share panel. onViewCreated builds a fresh WebView
 * and makes the status bar transparent. It then reads the base URL from the host activity's
 * intent, configures the WebView, builds both URLs and loads the display one. The page's file
 * chooser and onActivityResult share the pending callback field. The WebView is paused, resumed
 * and destroyed along with the fragment's lifecycle.
 */
package com.zalderio.snowbeer.app.fragment.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.constant.TimeConstants;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.CrmLifeModel;
import com.zalderio.snowbeer.app.utils.TimeUtil;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.utils.offline.OfflineTimeUtils;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.GsonUtil;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class CrmLifeFragment extends BaseFragment<CrmLifeModel> {

    @BindView(R.id.fl_content)
    protected FrameLayout mFlContentView;

    /**
     * Created in onViewCreated rather than inflated, so a recreated view gets a new instance;
     * nulled in onDestroy.
     */
    private WebView mWebView;
    /**
     * Base address read from the host intent's KEY_URL extra; both page URLs are built on it.
     */
    private String mBaseUrl;
    private String mUrl;
    /**
     * Same signed query as mUrl plus isWx=true; used only as the link in share().
     */
    private String mShareUrl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mModel = new CrmLifeModel(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_toolbar, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fragment kept across view recreation can still hold the previous WebView here, so it
        // is destroyed before being replaced.
        if (mWebView != null) {
            mWebView.destroy();
        }
        mWebView = new WebView(getActivity());
        // Index 0 makes the WebView the first child of the frame, so any later children are drawn
        // over it.
        mFlContentView.addView(mWebView, 0);

        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        // These flags let the layout extend under the status bar;
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the transparent status bar colour
        // below to take effect.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);

        setTitle(R.string.crm_life);
        mBaseUrl = getActivity().getIntent().getStringExtra("KEY_URL");
        // initView must run before loadUrl so the clients and settings, such as JavaScript and DOM
        // storage, apply to the first page load.
        initView();
        loadUrl();
    }

    /**
     * 加载URL
     */
    private void loadUrl() {
        // The account goes into the query as is, while the display name is URL-encoded; the same
        // encoded name is used both in the hashed content and in the URL so the two match.
        String account = Global.getAppuser();
        try {
            String appuser = URLEncoder.encode(Global.getName(), "utf-8");
            // A zero offset in MSEC units formats the current time itself, giving a day-level
            // yyyy-MM-dd stamp, so the signature changes once per day.
            String time = TimeUtils.getString(System.currentTimeMillis(), new SimpleDateFormat("yyyy-MM-dd"), 0L, TimeConstants.MSEC);
            // The signed string lists account, appuser, systime and the key in this fixed order;
            // the key is hashed but never sent in the URL.
            String content = "account=" + account +
                    "&appuser=" + appuser +
                    "&systime=" + time +
                    "&key=" + "YOUR_SIGN_KEY";
            // MD5 of the content string as uppercase hex, 32 characters.
            String sign = EncryptUtils.encryptMD5ToString(content).toUpperCase();
            mUrl = mBaseUrl + "/crmLife?account=" + account +
                    "&appuser=" + appuser +
                    "&systime=" + time +
                    "&sign=" + sign;
            // isWx=true is added outside the signed content, so this URL reuses the same sign
            // value.
            mShareUrl = mBaseUrl + "/crmLife?account=" + account +
                    "&appuser=" + appuser +
                    "&isWx=true" +
                    "&systime=" + time +
                    "&sign=" + sign;

            mWebView.loadUrl(mUrl);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // 分享
        mToolbar.getMenu()
                .add(Menu.NONE, Menu.NONE, 0, R.string.share)
                .setIcon(R.drawable.ic_share_white)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // The menu holds only the share item added above, so every click is treated as share.
        mToolbar.setOnMenuItemClickListener(item -> {
            share();
            return true;
        });

        // 设置WebChromeClient
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Kept until onActivityResult answers it; returning true tells the WebView the app
                // will deliver the result through this callback.
                uploadMessageAboveL = filePathCallback;
                choosePhoto();
                return true;
            }
        });

        // 设置WebViewClient
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page navigation shows the loading dialog, and onPageFinished closes it.
                showLoadingDialog();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });

        // 一些WebSettings的配置
        mWebView.setInitialScale(100);
        WebSettings webSettings = mWebView.getSettings();
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 使能或禁止WebView使用内置缩放机制
        webSettings.setBuiltInZoomControls(true);
        // Built-in pinch zoom stays active, but the on-screen zoom buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        // 使能或禁止WebVie支持使用js打开新的网页窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 使能或禁止WebVie中JavaScript代码的执行
        webSettings.setJavaScriptEnabled(true);
        // 使能或禁止WebVie中的DOM的存储API
        webSettings.setDomStorageEnabled(true);
        // 支持viewport
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        // 默认的编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Content-provider and file URLs may be loaded, but scripts running in file URLs may not
        // read other files or other origins.
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * 分享
     */
    private void share() {
        // Sharing is gated on READ_PHONE_STATE; if the user denies it, only a toast is shown and
        // no share panel opens.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        UMImage image = new UMImage(getActivity(), R.mipmap.ic_launcher);
                        UMWeb web = new UMWeb(mShareUrl);
                        web.setTitle("CRM年报单");
                        web.setThumb(image);
                        // Subtraction binds before the string join, so a current year Y yields the
                        // number Y-1 followed by the label.
                        web.setDescription(TimeUtil.getCurrentYear() - 1 + "CRM人生");

                        new ShareAction(getActivity())
                                .withMedia(web)
                                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                                .setCallback(new UMShareListener() {
                                    @Override
                                    public void onStart(SHARE_MEDIA share_media) {

                                    }

                                    @Override
                                    public void onResult(SHARE_MEDIA share_media) {
                                        // When a share result arrives, a log entry describing the
                                        // share is sent through the model; the response is
                                        // ignored.
                                        Map<String, String> map = new HashMap<>();
                                        map.put("appuser", Global.getAppuser());
                                        map.put("appVersion", "6.5.1");
                                        map.put("mobileSys", "android");
                                        map.put("diviceVersion", Build.MODEL);
                                        map.put("operaType", "CRM人生分享");
                                        // The timestamp comes from OfflineTimeUtils rather than
                                        // System.currentTimeMillis.
                                        map.put("operaDate", TimeUtil.getNowSS(OfflineTimeUtils.getInstance().getNowMillis()));
                                        Map<String, String> content = Maps.newHashMap();
                                        content.put("appuser", Global.getAppuser());
                                        content.put("name", Global.getName());
                                        // The nested content map is sent as a JSON string inside
                                        // the flat map.
                                        map.put("content", GsonUtil.toJson(content));

                                        mModel.sumbitContractLog(getActivity(), map, new JsonCallback<ResponseJson<Object>>() {
                                            @Override
                                            public void onSuccess(Response<ResponseJson<Object>> response) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA share_media) {

                                    }
                                })
                                .open();
                    } else {
                        SnowToast.showShort("请打开读取手机状态权限", false);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mWebView != null) {
            mWebView.onResume();
            // resumeTimers and pauseTimers act on the JavaScript timers of every WebView in the
            // process, not just this one.
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        if (mWebView != null) {
            // The WebView is paused before super.onPause, the reverse of the order in onResume.
            mWebView.onPause();
            mWebView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            mWebView.destroy();
            // Nulling the field lets the lifecycle methods and onViewCreated skip the destroyed
            // instance.
            mWebView = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the one choosePhoto uses.
        if (requestCode == 1) {
            if (null == uploadMessageAboveL) {
                return;
            }
            // A cancelled pick must still answer the callback with null, or the page's file input
            // would get no result.
            if (resultCode != Activity.RESULT_OK && null != uploadMessageAboveL) { //没有选择图片
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (resultCode == Activity.RESULT_OK) {//选择了图片
                Uri result = null;
                // A successful pick delivers one URI; if the intent carries no data, the array
                // holds a single null.
                if (requestCode == 1 && intent != null)
                    result = intent.getData();
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                    uploadMessageAboveL = null;
                }
            }
        }
    }

    /**
     * Pending file-chooser callback from the page; set in onShowFileChooser and cleared once
     * answered, so it is delivered only once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * 选择图片
     */
    private void choosePhoto() {
        //调用系统相册程序
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Opens the gallery picker on external images typed image/jpeg, returning under request
        // code 1.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg");
        startActivityForResult(intent, 1);
    }
}

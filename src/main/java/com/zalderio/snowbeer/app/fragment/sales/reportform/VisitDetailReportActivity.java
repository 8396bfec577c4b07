/*
 * Shows one partner's visit detail report as HTML in a landscape WebView. The partner code and
 * report type come from the KEY_PARAM and KEY_PARAM1 intent extras. They are sent with the app
 * user in the visit detail request, and the base64 "html" value of the reply is decoded and
 * loaded. On destroy the WebView is hidden and its destruction is deferred on a timer.
 */
package com.zalderio.snowbeer.app.fragment.sales.reportform;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.EncodeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseTitleActivity;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.model.ReportFormModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class VisitDetailReportActivity extends BaseTitleActivity {

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Partner code from KEY_PARAM, sent as industryNo.
     */
    String partner;
    /**
     * Report type from KEY_PARAM1, sent as type; VisitTrackReportFragment passes TYPE_TODAY or
     * TYPE_YESTORDAY here.
     */
    String tag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_visitdetail_form);
        ButterKnife.bind(this);

        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setTitle(getString(R.string.text_visit_details));
        // initView must run before getFormData, because it reads the extras the request sends.
        initView();
        getFormData();
    }

    private void initView() {
        partner = getIntent().getStringExtra("KEY_PARAM");
        tag = getIntent().getStringExtra("KEY_PARAM1");

        // The page starts at 400 percent scale. Pinch zoom stays available while the on-screen
        // zoom buttons are hidden; JavaScript is off.
        mWebView.setInitialScale(400);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(false);
    }

    private void getFormData() {
        ReportFormModel reportFormModel = new ReportFormModel(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("type", tag);
        map.put("industryNo", partner);
        reportFormModel.getVisitDetailReport(map, new JsonCallback<ResponseJson<Map<String, String>>>(this) {
            @Override
            public void onStart(Request<ResponseJson<Map<String, String>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(VisitDetailReportActivity.this);
            }

            @Override
            public void onSuccess(Response<ResponseJson<Map<String, String>>> response) {
                if (response == null || response.body() == null || response.body().data == null || !response.isSuccessful()) {
                    return;
                }
                Map<String, String> nameValue = response.body().data;
                // The decoded bytes become a String with the platform default charset before
                // loading.
                String html = new String(EncodeUtils.base64Decode(nameValue.get("html")));
                setData(html);
            }
        });
    }

    private void setData(String html) {
        if (!TextUtils.isEmpty(html)) {
            // Empty HTML leaves the view blank. A null base URL gives the page no origin for
            // resolving relative references.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    protected void onDestroy() {
        // Destruction is delayed by the zoom controls timeout, so it runs after any zoom controls
        // shown have timed out. The TimerTask runs off the main thread, so destroy is posted back
        // to the WebView, and the timer is cancelled so its thread ends.
        if (mWebView != null) {
            mWebView.getSettings().setBuiltInZoomControls(true);
            mWebView.setVisibility(View.GONE);
            long time = ViewConfiguration.getZoomControlsTimeout();
            final Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                public void run() {
                    mWebView.post(() -> mWebView.destroy());
                    timer.cancel();
                }
            };
            timer.schedule(task, time);
        }
        super.onDestroy();
    }
}

/*
 * Shows a server-rendered HTML report in a WebView, choosing the report from the string passed in
 * the intent extra KEY_TYPE. onCreate sets up the WebView, turns on zoom and JavaScript, and then
 * initData matches that string against four string resources. Depending on the match, it requests
 * either a management visit report with a type code or the supervision report. Both callbacks take
 * the base64 text under the "html" key of the response map, decode it and pass it to setData,
 * which loads it as inline HTML.
 */
package com.zalderio.snowbeer.app.activity.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.blankj.utilcode.util.EncodeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.model.ReportFormModel;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

/**
 * @description: 巡店管理 销量
 **/
public class FormActivity extends BaseActivity {
    WebView mWebView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        mWebView = findViewById(R.id.webview);

        // initView must run after findViewById, because it reads its settings from mWebView.
        initView();
        initData();
    }

    private void initView() {
        WebSettings settings = mWebView.getSettings();
        //设置是否支持缩放
        settings.setSupportZoom(true);
        //是否启用内置缩放控件
        settings.setBuiltInZoomControls(true);
        //设置是否显示缩放按钮
        settings.setDisplayZoomControls(false);
        //是否允许js代码打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //是否允许js代码
        settings.setJavaScriptEnabled(true);
    }

    private void initData() {
        String type = getIntent().getStringExtra("KEY_TYPE");
        // The same extra is used as the screen title; a value that matches none of the four
        // resources sends no request and leaves the page blank.
        setTitle(type);
        if (TextUtils.equals(type, getString(R.string.sales_effective_visit_check))) {
            getManageReportForm("MANAGE_EFFECTIVE"); //销量
        } else if (TextUtils.equals(type, getString(R.string.sales_visit_check))) {
            getManageReportForm("MANAGE"); //巡店拜访
        } else if (TextUtils.equals(type, getString(R.string.sales_ywy_visit_check))) {
            getManageReportForm("MANAGE_SALESMAN"); //业务员拜访
        } else if (TextUtils.equals(type, getString(R.string.text_inspection_report_form))) {
            getSupervisionReportForm(); //检查报表
        }
    }

    private void setData(String data) {
        // Null or empty HTML is skipped, so the page keeps whatever it already shows; with a null
        // base URL, relative links in the report have no origin to resolve against.
        if (!TextUtils.isEmpty(data)) {
            mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        }
    }

    /**
     * 获取对应的访问列表
     *
     * @param type
     */
    private void getManageReportForm(String type) {
        ReportFormModel reportFormModel = new ReportFormModel(this);
        reportFormModel.getReportFormData("manageReportService.managementVisit", type, new JsonCallback<ResponseJson<Map<String, String>>>(this) {
            @Override
            public void onStart(Request<ResponseJson<Map<String, String>>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<ResponseJson<Map<String, String>>> response) {
                // Only a body whose own status check passes is used; any other reply leaves the
                // WebView unchanged and shows nothing to the user here.
                if (response != null && response.body() != null && response.body().data != null && response.body().isOk()) {
                    Map<String, String> data = response.body().data;
                    // The report arrives base64-encoded under the key "html"; the decoded bytes
                    // become a String in the platform default charset.
                    String s = new String(EncodeUtils.base64Decode(data.get("html")));
                    setData(s);
                }
            }
        });

    }

    /**
     * 获取检查报表
     */
    private void getSupervisionReportForm() {
        ReportFormModel reportFormModel = new ReportFormModel(this);
        reportFormModel.getReportFormData("inspectorTrackService.supervisionReport", new JsonCallback<ResponseJson<Map<String, String>>>(this) {
            @Override
            public void onStart(Request<ResponseJson<Map<String, String>>, ? extends Request> request) {
                super.onStart(request);
                // Of the two requests, only the supervision one shows a loading dialog when it
                // starts.
                showLoadingDialog(FormActivity.this);
            }

            @Override
            public void onSuccess(Response<ResponseJson<Map<String, String>>> response) {
                // Unlike the visit report, this branch checks the HTTP response's success flag
                // rather than the body's own status.
                if (response != null && response.body() != null && response.body().data != null && response.isSuccessful()) {
                    Map<String, String> data = response.body().data;
                    String s = new String(EncodeUtils.base64Decode(data.get("html")));
                    setData(s);
                }
            }
        });

    }
}

/*
 * Shows the current user's visit track report as HTML in a landscape WebView, for today or
 * yesterday as chosen by a checkbox. Each switch re-requests the report with TYPE_TODAY or
 * TYPE_YESTORDAY, then decodes the base64 "html" value of the reply and loads it. Script in the
 * page can call AndroidToJS.contact with a partner code. That opens VisitDetailReportActivity for
 * the partner with the day type the checkbox currently shows.
 */
package com.zalderio.snowbeer.app.fragment.sales.reportform;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.EncodeUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.model.ReportFormModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.britevel.cre.frame.http.ResponseJson;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class VisitTrackReportFragment extends BaseFragment {

    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    /**
     * Values sent as the request's type. They are also passed to the detail activity as KEY_PARAM1
     * so both screens cover the same day.
     */
    public static final String TYPE_TODAY = "0";
    public static final String TYPE_YESTORDAY = "1";


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        SDKInitializer.initialize(getContext().getApplicationContext());
        View view = inflater.inflate(R.layout.fragment_visittrack_form, container, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The unbinder is kept so the bound views can be released when the view is destroyed.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(getString(R.string.text_visit_today_report));
        initView();
        // The first load is today, matching the checkbox's initial unchecked state.
        getFormData(TYPE_TODAY);
    }

    private void initView() {
        webview.setInitialScale(400);
        WebSettings webSettings = webview.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Unlike the detail activity, JavaScript is on here, because the page reaches the
        // AndroidToJS bridge through script.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new AndroidtoJs(), "AndroidToJS");

        // Checked means yesterday: both the label and the requested type follow isChecked.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            checkbox.setText(getString(isChecked ? R.string.yesterday_report : R.string.today_report));
            getFormData(isChecked ? TYPE_YESTORDAY : TYPE_TODAY);
        });
    }

    private void getFormData(String type) {
        // Nothing is requested when flowReach2G() returns true. Otherwise checkTokenExpired runs
        // before the request is built.
        if (flowReach2G()) {
            return;
        }
        checkTokenExpired();

        ReportFormModel reportFormModel = new ReportFormModel(getBaseActivity());
        HashMap<String, String> map = new HashMap<>();
        map.put("appuser", Global.getAppuser());
        map.put("type", type);
        reportFormModel.getVisitTrackReport(map, new JsonCallback<ResponseJson<Map<String, String>>>(getBaseActivity()) {
            @Override
            public void onStart(Request<ResponseJson<Map<String, String>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(false);
            }

            @Override
            public void onSuccess(Response<ResponseJson<Map<String, String>>> response) {
                if (response == null || response.body() == null || response.body().data == null || !response.isSuccessful()) {
                    return;
                }
                Map<String, String> nameValue = response.body().data;
                String html = new String(EncodeUtils.base64Decode(nameValue.get("html")));
                setData(html);
            }
        });
    }

    private void setData(String html) {
        if (!TextUtils.isEmpty(html)) {
            webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    private final class AndroidtoJs {

        @JavascriptInterface
        public void contact(String partner) {
            Intent intent = new Intent(getActivity(), VisitDetailReportActivity.class);
            intent.putExtra("KEY_PARAM", partner);
            // The day type is read from the checkbox at click time, so the detail matches the
            // report on screen.
            intent.putExtra("KEY_PARAM1", checkbox.isChecked() ? TYPE_YESTORDAY : TYPE_TODAY);
            startActivity(intent);
        }
    }
}

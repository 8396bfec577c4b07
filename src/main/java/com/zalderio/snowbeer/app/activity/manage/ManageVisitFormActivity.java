/*
 * Shows a visit report: the user narrows an organisation hierarchy of area, department, station
 * and salesperson through bottom-sheet pickers, then fetches an HTML report and shows it in a
 * WebView. onCreate binds the views, sets up the WebView and calls getOrg, which loads the org
 * rows and salesperson rows that every picker filters. Each picker stores the chosen code in a
 * field and clears the codes of all levels below it, so a lower choice never survives a change
 * above it. The search icon sends the four codes with the current appuser and shows the
 * base64-decoded HTML that comes back.
 */
package com.zalderio.snowbeer.app.activity.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.common.base.BaseActivity;
import com.zalderio.snowbeer.app.common.holder.BottomSheetDialogHolder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.entity.EtorgLoginEntity;
import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;
import com.zalderio.snowbeer.app.entity.TaskPersonalEntity;
import com.zalderio.snowbeer.app.model.ReportFormModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * 拜访报表页面
 */
public class ManageVisitFormActivity extends BaseActivity {


    @BindView(R.id.text1)//大区-sales_office
    TextView mTvDq;
    @BindView(R.id.text2)//业务部-sales_group
    TextView mTvYwb;
    @BindView(R.id.text3)//联络站-workstation
    TextView mTvLlz;
    @BindView(R.id.text4)//业务员-r_appuser
    TextView mTvYwy;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Codes of the current selection, one per level. They are null until first picked and an empty
     * string once cleared, and each is sent unchanged in the report request.
     */
    private String mAreacode;
    private String mYwbCode;
    private String mLlzsCode;
    private String mYwyCode;

    /**
     * Org rows from getOrg. Each row carries the area (zorg5), department (zorg6) and station
     * (zorg7) codes, each with its display text.
     */
    private List<EtorgLoginEntity> mEtorgLeavelEntities = Lists.newArrayList();
    /**
     * Salesperson rows from getOrg. The text4 picker filters them by station (org) or by
     * department (ywb).
     */
    private List<TaskPerPosEntity> mYwyEntities = Lists.newArrayList();
    /**
     * Parallel lists: entry i of the display list is the label for code i. getOrg fills both
     * together with distinct, non-empty area codes.
     */
    private List<String> mAreaCodeList = Lists.newArrayList();
    private List<String> mAreaDisplayList = Lists.newArrayList();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_visit_form);
        mUnbinder = ButterKnife.bind(this);
        setTitle(R.string.text_report_form);
        initView();
        getOrg();
    }

    @OnClick({R.id.text1, R.id.text2, R.id.text3, R.id.text4,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text1:
                // The area picker opens only after getOrg has filled the area lists.
                if (Lists.isNotEmpty(mAreaDisplayList)) {
                    BottomSheetDialogHolder.createDialog(this, mAreaDisplayList, (adapter, view1, position) -> {
                        // One position indexes both parallel lists. Picking a new area wipes the
                        // department, station and salesperson.
                        mTvDq.setText(mAreaDisplayList.get(position));
                        mAreacode = mAreaCodeList.get(position);
                        mTvYwb.setText("");
                        mYwbCode = "";
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mYwyCode = "";
                    }, view2 -> {
                        // Clear callback: empties the area and every level below it.
                        mTvDq.setText("");
                        mAreacode = "";
                        mTvYwb.setText("");
                        mYwbCode = "";
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mYwyCode = "";
                    });
                }
                break;
            case R.id.text2:
                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    List<String> displayName = Lists.newArrayList();
                    List<String> code = Lists.newArrayList();
                    for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                        // Departments are the distinct zorg6 codes among rows whose zorg5 matches
                        // the chosen area. For example, rows (A,D1), (A,D1), (A,D2), (B,D3) with
                        // area A give D1 then D2.
                        if (TextUtils.equals(mAreacode, entity.getZorg5()) && !code.contains(entity.getZorg6())) {
                            code.add(entity.getZorg6());
                            displayName.add(entity.getZorg6Txt());
                        }
                    }
                    BottomSheetDialogHolder.createDialog(this, displayName, (adapter, view12, position) -> {
                        mTvYwb.setText(displayName.get(position));
                        mYwbCode = code.get(position);
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mYwyCode = "";
                    }, view1 -> {
                        mTvYwb.setText("");
                        mYwbCode = "";
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mYwyCode = "";
                    });
                }
                break;
            case R.id.text3:
                // The station and salesperson pickers need both an area and a department. The
                // first missing one is reported by a toast and no dialog opens.
                if (TextUtils.isEmpty(mAreacode)) {
                    ToastUtils.showShort(R.string.please_select_area);
                    return;
                }
                if (TextUtils.isEmpty(mYwbCode)) {
                    ToastUtils.showShort(R.string.please_select_department);
                    return;
                }
                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    List<String> displayName = Lists.newArrayList();
                    List<String> code = Lists.newArrayList();
                    for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                        // Each row whose zorg6 equals the chosen department adds one entry, with
                        // no check for a zorg7 code that was already added.
                        if (TextUtils.equals(mYwbCode, entity.getZorg6())) {
                            code.add(entity.getZorg7());
                            displayName.add(entity.getZorg7Txt());
                        }
                    }
                    BottomSheetDialogHolder.createDialog(this, displayName, (adapter, view13, position) -> {
                        mTvLlz.setText(displayName.get(position));
                        mLlzsCode = code.get(position);
                        mTvYwy.setText("");
                        mYwyCode = "";
                    }, view12 -> {
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mYwyCode = "";
                    });
                }
                break;
            case R.id.text4://业务员
                if (TextUtils.isEmpty(mAreacode)) {
                    ToastUtils.showShort(R.string.please_select_area);
                    return;
                }
                if (TextUtils.isEmpty(mYwbCode)) {
                    ToastUtils.showShort(R.string.please_select_department);
                    return;
                }
                // These lists are built outside the emptiness check, so the dialog is still
                // requested when there are no salesperson rows, with an empty list.
                List<String> displayName = Lists.newArrayList();
                List<String> code = Lists.newArrayList();
                if (Lists.isNotEmpty(mYwyEntities)) {

                    for (TaskPerPosEntity entity : mYwyEntities) {
                        // With a station chosen, salespeople are matched by station. Otherwise
                        // they are matched by department. Either way they are identified by
                        // appuser, the code later sent as r_appuser.
                        if (!TextUtils.isEmpty(mLlzsCode)) {
                            if (TextUtils.equals(mLlzsCode, entity.getOrg())) {
                                code.add(entity.getAppuser());
                                displayName.add(entity.getEmployeename());
                            }
                        } else {
                            if (TextUtils.equals(mYwbCode, entity.getYwb())) {
                                code.add(entity.getAppuser());
                                displayName.add(entity.getEmployeename());
                            }
                        }

                    }
                }
                // Picking a salesperson clears nothing, because it is the lowest level.
                BottomSheetDialogHolder.createDialog(this, displayName, (adapter, view14, position) -> {
                    mTvYwy.setText(displayName.get(position));
                    mYwyCode = code.get(position);
                }, view13 -> {
                    mTvYwy.setText("");
                    mYwyCode = "";
                });
                break;
            case R.id.iv_search:
                // The search needs an area; getManageVisitSalesReportFormData checks for it.
                getManageVisitSalesReportFormData();
                break;
        }
    }

    private void initView() {
        // Starts at 400% scale with pinch zoom but no on-screen zoom buttons. Overview mode and
        // the single-column layout fit the report to the screen width, and JavaScript is on so the
        // returned HTML can run its scripts.
        mWebView.setInitialScale(400);
        WebSettings settings = mWebView.getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setLoadWithOverviewMode(true);


    }

    private void setData(String html) {
        // Empty HTML is ignored, so the previous report stays on screen.
        if (TextUtils.isEmpty(html)) {
            return;
        }
        // mWebView becomes null once the binding's unbind runs, so a response that arrives after
        // that is dropped here.
        if (mWebView != null) {
            mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }

    }

    private void getOrg() {
        // Returns at once when flowReach2G() is true. No org data then loads, and every picker has
        // nothing to offer.
        if (flowReach2G()) {
            return;
        }
        checkTokenExpired();
        TaskModel taskModel = new TaskModel(this);
        // The callback fills the shared lists that onViewClicked later reads.
        taskModel.getTaskPersonalList(new JsonCallback<ResponseJson<TaskPersonalEntity>>(this) {
            @Override
            public void onStart(Request<ResponseJson<TaskPersonalEntity>, ? extends Request> request) {
                super.onStart(request);
                ManageVisitFormActivity.this.showLoadingDialog(ManageVisitFormActivity.this);
            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskPersonalEntity>> response) {
                if (response == null || response.body() == null || response.body().data == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    TaskPersonalEntity body = response.body().data;

                    // The org rows are replaced wholesale by the new response.
                    mEtorgLeavelEntities = body.getEtorglevel();

                    if (Lists.isNotEmpty(mEtorgLeavelEntities)) {

                        // The area lists are appended to without being cleared, and contains()
                        // skips codes already present. Rows with an empty zorg5 are skipped, so
                        // the area picker never shows a blank area.
                        for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                            if (!mAreaCodeList.contains(entity.getZorg5()) && !TextUtils.isEmpty(entity.getZorg5())) {
                                mAreaCodeList.add(entity.getZorg5());
                                mAreaDisplayList.add(entity.getZorg5Txt());
                            }
                        }
                    }
                    // These salesperson rows are matched later by org or ywb against the chosen
                    // station or department.
                    mYwyEntities = body.getEtpositionbp();

                }
            }
        });
    }

    /**
     * 区域经理拜访工作报表
     */
    private void getManageVisitSalesReportFormData() {
        // Only the area is required. Department, station and salesperson go out as empty strings
        // or null when they are unset.
        if (TextUtils.isEmpty(mAreacode)) {
            ToastUtils.showShort(R.string.please_select_area);
            return;
        }
        ReportFormModel reportFormModel = new ReportFormModel(this);
        Map<String, String> maps = Maps.newHashMap();
        maps.put("appuser", Global.getAppuser());
        maps.put("sales_office", mAreacode);
        maps.put("sales_group", mYwbCode);
        maps.put("workstation", mLlzsCode);
        maps.put("r_appuser", mYwyCode);
        reportFormModel.getManageVisitSalesReportFormData(maps, new JsonCallback<ResponseJson<Map<String, String>>>(this) {
            @Override
            public void onStart(Request<ResponseJson<Map<String, String>>, ? extends Request> request) {
                super.onStart(request);
                ManageVisitFormActivity.this.showLoadingDialog(ManageVisitFormActivity.this);
            }

            @Override
            public void onSuccess(Response<ResponseJson<Map<String, String>>> response) {
                if (response == null || response.body() == null || response.body().data == null) {
                    return;
                }
                // Success is judged here by the body's isOk(), while getOrg checks the HTTP
                // response's isSuccessful().
                if (response.body().isOk()) {
                    Map<String, String> map = response.body().data;
                    // The report arrives base64-encoded under the "html" key. The decoded bytes
                    // become a String in the platform default charset before setData loads them.
                    byte[] bytes = EncodeUtils.base64Decode(map.get("html"));
                    String html = new String(bytes);
                    ManageVisitFormActivity.this.setData(html);

                }
            }
        });
    }
}

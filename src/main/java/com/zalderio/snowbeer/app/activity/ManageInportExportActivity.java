/*
 * Lets the user pick four cascading filters (an area, two organisation levels under it, and a
 * dealer), then fetches a report as Base64-encoded HTML and renders it in a WebView. onCreate
 * calls getOrg, which asynchronously replaces the org lists that the first three selectors read,
 * so those selectors open no dialog until it succeeds. Each pick stores a code in one of the
 * m*Code fields and clears every field below it, keeping the chosen codes consistent from top to
 * bottom. The dealer selector opens a separate screen, and only onMessageEvent sets the dealer
 * code. The search icon sends all four codes, and only the area is required.
 */
package com.zalderio.snowbeer.app.activity;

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
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.EtorgLoginEntity;
import com.zalderio.snowbeer.app.entity.TaskPerPosEntity;
import com.zalderio.snowbeer.app.entity.TaskPersonalEntity;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.event.DealerSearchEvent;
import com.zalderio.snowbeer.app.fragment.common.DealerListFragment;
import com.zalderio.snowbeer.app.model.ReportFormModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class ManageInportExportActivity extends BaseActivity {

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.text1)
    TextView mTvDq;
    @BindView(R.id.text2)
    TextView mTvYwb;
    @BindView(R.id.text3)
    TextView mTvLlz;
    /**
     * Fourth selector; on this screen it holds the dealer name set by onMessageEvent, and onCreate
     * gives it the dealer hint.
     */
    @BindView(R.id.text4)
    TextView mTvYwy;

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Codes of the current selection, one per level, which start as null until a level is picked
     * or cleared; a change at any level resets every field below it to an empty string.
     */
    private String mAreacode;
    private String mYwbCode;
    private String mLlzsCode;
    private String mDealerCode;

    /**
     * Rows for the area selector, replaced wholesale by getOrg; while the list is empty, text1
     * taps do nothing.
     */
    private List<EtorgLoginEntity> mEtorgLoginEntities = Lists.newArrayList();
    /**
     * Rows for the second and third selectors: text2 skips repeated second-level codes, while
     * text3 lists every row that matches the chosen second-level code.
     */
    private List<EtorgLoginEntity> mEtorgLeavelEntities = Lists.newArrayList();
    private List<TaskPerPosEntity> mYwyEntities = Lists.newArrayList();

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_visit_form);
        mUnbinder = ButterKnife.bind(this);

        setTitle(R.string.visit_import_export_this_month);
        // The fourth selector shows a dealer here, so its hint is replaced after binding.
        mTvYwy.setHint(R.string.text_dealer);
        initView();
        // Runs after initView; the org lists stay empty until this request succeeds.
        getOrg();
    }

    @OnClick({R.id.iv_search, R.id.text1, R.id.text2, R.id.text3, R.id.text4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // The report request checks on its own that an area was chosen.
                getManageVisitSalesReportFormData();
                break;
            case R.id.text1:
                if (Lists.isNotEmpty(mEtorgLoginEntities)) {
                    // Display texts and codes are built in parallel, so a picked position indexes
                    // both lists.
                    final List<String> areaDisplay = Lists.newArrayList();
                    final List<String> areaCode = Lists.newArrayList();
                    for (EtorgLoginEntity entity : mEtorgLoginEntities) {
                        areaCode.add(entity.getZorg5());
                        areaDisplay.add(entity.getZorg5Txt());
                    }
                    // The first callback handles a picked row; the second clears the area and
                    // every level below it.
                    BottomSheetDialogHolder.createDialog(this, areaDisplay, (adapter, view1, position) -> {
                        mTvDq.setText(areaDisplay.get(position));
                        mAreacode = areaCode.get(position);
                        // A new area invalidates the lower levels, so their labels and codes are
                        // reset.
                        mTvYwb.setText("");
                        mYwbCode = "";
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mDealerCode = "";
                    }, view12 -> {
                        mTvDq.setText("");
                        mAreacode = "";
                        mTvYwb.setText("");
                        mYwbCode = "";
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mDealerCode = "";
                    });
                }
                break;
            case R.id.text2:
                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    final List<String> ywbDisplay = Lists.newArrayList();
                    final List<String> ywbCode = Lists.newArrayList();
                    for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                        // Only rows of the chosen area are offered, and a code already added is
                        // skipped, so three rows sharing one code yield one entry showing the
                        // first row's text.
                        if (TextUtils.equals(mAreacode, entity.getZorg5())) {
                            if (!ywbCode.contains(entity.getZorg6())) {
                                ywbCode.add(entity.getZorg6());
                                ywbDisplay.add(entity.getZorg6Txt());
                            }
                        }
                    }
                    BottomSheetDialogHolder.createDialog(this, ywbDisplay, (adapter, view1, position) -> {
                        mTvYwb.setText(ywbDisplay.get(position));
                        mYwbCode = ywbCode.get(position);
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mDealerCode = "";
                    }, view12 -> {
                        mTvYwb.setText("");
                        mYwbCode = "";
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mDealerCode = "";
                    });
                }
                break;
            case R.id.text3:
                // The third level depends on both upper picks, so a toast names the first missing
                // one and no dialog opens.
                if (TextUtils.isEmpty(mAreacode)) {
                    ToastUtils.showShort(R.string.please_select_area);
                    return;
                } else if (TextUtils.isEmpty(mYwbCode)) {
                    ToastUtils.showShort(R.string.please_select_department);
                    return;
                }
                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    final List<String> llzDisplay = Lists.newArrayList();
                    final List<String> llzCode = Lists.newArrayList();
                    for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                        // Every row with the chosen second-level code adds an entry, with no
                        // duplicate check.
                        if (TextUtils.equals(mYwbCode, entity.getZorg6())) {
                            llzCode.add(entity.getZorg7());
                            llzDisplay.add(entity.getZorg7Txt());
                        }
                    }
                    BottomSheetDialogHolder.createDialog(this, llzDisplay, (adapter, view1, position) -> {
                        mTvLlz.setText(llzDisplay.get(position));
                        mLlzsCode = llzCode.get(position);

                        mTvYwy.setText("");
                        mDealerCode = "";
                    }, view12 -> {
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mDealerCode = "";
                    });
                }
                break;
            case R.id.text4:
                // The dealer list needs all three org codes; the first empty one produces a toast
                // and nothing opens.
                if (TextUtils.isEmpty(mAreacode)) {
                    ToastUtils.showShort(R.string.please_select_area);
                    return;
                } else if (TextUtils.isEmpty(mYwbCode)) {
                    ToastUtils.showShort(R.string.please_select_department);
                    return;
                } else if (TextUtils.isEmpty(mLlzsCode)) {
                    ToastUtils.showShort(R.string.please_select_llz);
                    return;
                }
                // The three codes go to DealerListFragment as KEY_KEY1 to KEY_KEY3; this handler
                // does not set mDealerCode itself.
                IntentBuilder.Builder()
                        .putExtra("KEY_KEY1", mAreacode)
                        .putExtra("KEY_KEY2", mYwbCode)
                        .putExtra("KEY_KEY3", mLlzsCode)
                        .startParentActivity(this, DealerListFragment.class);

                break;


        }
    }


    private void initView() {

        // Configures the WebView that setData fills: zoom works by gesture with the on-screen
        // buttons hidden, and JavaScript is enabled and may open windows without a user gesture.
        WebSettings ws = mWebView.getSettings();
        // 设置支持缩放
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setDisplayZoomControls(false);

        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);

    }

    private void setData(String code) {
        // Renders the HTML string directly with a null base URL, so relative links resolve against
        // about:blank; an empty string or a released view leaves the page unchanged.
        if (!TextUtils.isEmpty(code) && mWebView != null) {
            mWebView.loadDataWithBaseURL(null, code, "text/html", "utf-8", null);
        }
    }

    // ================================================= event ========================================================

    @Subscribe
    public void onMessageEvent(DealerSearchEvent event) {
        // A non-empty partner replaces mDealerCode. An empty partner clears both the label and
        // the code.
        if (event != null && event.mDistributorsEntity != null) {
            DistributorsEntity entity = event.mDistributorsEntity;
            if (TextUtils.isEmpty(entity.getPartner())) {
                mTvYwy.setText("");
                mDealerCode = "";
            } else {
                mDealerCode = entity.getPartner();
                // The label shows getNameorg1, while the stored code is the partner value.
                mTvYwy.setText(entity.getNameorg1());
            }
        }
    }

    // ================================================= network ========================================================

    private void getOrg() {
        // Fetches the org data that feeds the selectors; unlike the report request, no loading
        // dialog is shown.
        TaskModel taskModel = new TaskModel(this);
        JsonCallback<ResponseJson<TaskPersonalEntity>> callBack = new JsonCallback<ResponseJson<TaskPersonalEntity>>(this) {
            @Override
            public void onStart(Request<ResponseJson<TaskPersonalEntity>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskPersonalEntity>> response) {
                // The lists are replaced only when a body with data exists and the HTTP response
                // succeeded; on any other outcome the previous lists stay, which are empty at
                // first.
                if (response != null && response.body() != null && response.body().data != null) {
                    if (response.isSuccessful()) {
                        TaskPersonalEntity mTaskPersonalEntity = response.body().data;
                        mEtorgLoginEntities = mTaskPersonalEntity.getEtorglogin();
                        mEtorgLeavelEntities = mTaskPersonalEntity.getEtorglevel();
                        mYwyEntities = mTaskPersonalEntity.getEtpositionbp();
                    }
                }
            }
        };
        taskModel.getTaskPersonalList(callBack);
    }

    private void getManageVisitSalesReportFormData() {

        // Only the area is mandatory; the lower codes are sent as they stand, which is null until
        // a level is picked or cleared.
        if (TextUtils.isEmpty(mAreacode)) {
            ToastUtils.showShort(R.string.please_select_area);
            return;
        }

        ReportFormModel reportFormModel = new ReportFormModel(this);

        Map<String, String> params = Maps.newHashMap();
        params.put("appuser", Global.getAppuser());
        params.put("sales_org", Global.getOrg());
        params.put("sales_office", mAreacode);
        params.put("sales_group", mYwbCode);
        params.put("workstation", mLlzsCode);
        // The dealer code is stored back with a leading zero, and the startsWith check stops
        // repeat searches from adding another: 12345 becomes 012345 once and then stays unchanged.
        if (!TextUtils.isEmpty(mDealerCode) && !mDealerCode.startsWith("0")) {
            mDealerCode = "0" + mDealerCode;
        }
        params.put("dealer", mDealerCode);

        JsonCallback<ResponseJson<Map<String, String>>> jsonCallback = new JsonCallback<ResponseJson<Map<String, String>>>(this) {

            @Override
            public void onStart(Request<ResponseJson<Map<String, String>>, ? extends Request> request) {
                super.onStart(request);
                // The loading dialog opens as the request starts.
                ManageInportExportActivity.this.showLoadingDialog(ManageInportExportActivity.this);
            }

            @Override
            public void onSuccess(Response<ResponseJson<Map<String, String>>> response) {
                if (response != null && response.body() != null && response.body().data != null) {
                    // Unlike getOrg, this checks the body's own isOk flag rather than the HTTP
                    // status.
                    if (response.body().isOk()) {
                        Map<String, String> map = response.body().data;
                        // The html entry is Base64 text; the decoded bytes become a string in the
                        // platform default charset, UTF-8 on Android, before setData renders it.
                        byte[] base64Decode = EncodeUtils.base64Decode(map.get("html"));
                        String code = new String(base64Decode);

                        setData(code);
                    }
                }
            }
        };
        // The request runs asynchronously; the WebView keeps the previous report until a
        // successful reply replaces it.
        reportFormModel.getManageInportExportReportFormData(params, jsonCallback);

    }

}

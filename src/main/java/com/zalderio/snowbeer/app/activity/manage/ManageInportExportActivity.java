/*
 * Lets the user pick an area, a business department, an office and an optional dealer from the
 * logged-in user's organisation rows. It then fetches a dealer import/export report as base64 HTML
 * and shows it in a zoomable WebView. getOrg loads the rows once at start and fills the area list.
 * Each picker filters the rows by the level chosen above it and clears every level below it on
 * pick or clear. The search icon checks the three required codes, posts them with the dealer code
 * and renders the decoded HTML.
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
import com.zalderio.snowbeer.app.entity.DistributorsEntity;
import com.zalderio.snowbeer.app.entity.EtorgLoginEntity;
import com.zalderio.snowbeer.app.entity.TaskPersonalEntity;
import com.zalderio.snowbeer.app.event.DealerSearchEvent;
import com.zalderio.snowbeer.app.fragment.common.DealerListFragment;
import com.zalderio.snowbeer.app.model.ReportFormModel;
import com.zalderio.snowbeer.app.model.TaskModel;
import com.zalderio.snowbeer.app.entity.net.JsonCallback;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.britevel.cre.frame.http.ResponseJson;
import com.britevel.cre.frame.utils.Lists;
import com.britevel.cre.frame.utils.Maps;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * @Description: 经销商 导入导出
 */

public class ManageInportExportActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and set back to null on unbind. They
     * are not private because the binding class assigns them directly.
     */
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.text1)
    TextView mTvDq;
    @BindView(R.id.text2)
    TextView mTvYwb;
    @BindView(R.id.text3)
    TextView mTvLlz;
    @BindView(R.id.text4)
    TextView mTvYwy;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    /**
     * Selected codes for area, department, office and dealer. Each stays null until first picked
     * or cleared, and an empty string means nothing is chosen.
     */
    private String mAreacode;
    private String mYwbCode;
    private String mLlzsCode;
    private String mDealerCode;//经销商code

    /**
     * Organisation rows from getOrg, each carrying area (zorg5), department (zorg6) and office
     * (zorg7) codes with their display text.
     */
    private List<EtorgLoginEntity> mEtorgLeavelEntities = Lists.newArrayList();
    /**
     * Parallel lists: the area code at an index belongs to the label at the same index, so a
     * picked dialog position maps to both.
     */
    private List<String> mAreaCodeList = Lists.newArrayList();
    private List<String> mAreaDisplayList = Lists.newArrayList();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_visit_form);
        mUnbinder = ButterKnife.bind(this);
        setTitle(R.string.visit_import_export_this_month);
        mTvYwy.setHint(R.string.text_dealer);
        initView();

        getOrg();
    }

    @OnClick({R.id.text1, R.id.text2, R.id.text3, R.id.text4, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The dialog opens only after getOrg has filled the area list. Picking or clearing an
            // area resets department, office and dealer, since those belong to the old area.
            case R.id.text1://选择大区
                if (Lists.isNotEmpty(mAreaDisplayList)) {
                    BottomSheetDialogHolder.createDialog(this, mAreaDisplayList, ((adapter, view1, position) -> {
                        mTvDq.setText(mAreaDisplayList.get(position));
                        mAreacode = mAreaCodeList.get(position);
                        mTvYwb.setText("");
                        mYwbCode = "";
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mDealerCode = "";
                    }), view2 -> {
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
            case R.id.text2: // 选择业务部
                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    List<String> orgCodeList = Lists.newArrayList();
                    List<String> orgDisplayList = Lists.newArrayList();

                    for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                        // Keeps the departments of the chosen area and skips repeated codes. Codes
                        // and labels are added together so that positions line up in the pick
                        // callback.
                        if (TextUtils.equals(mAreacode, entity.getZorg5()) && !orgCodeList.contains(entity.getZorg6())) {
                            orgCodeList.add(entity.getZorg6());
                            orgDisplayList.add(entity.getZorg6Txt());
                        }
                    }

                    BottomSheetDialogHolder.createDialog(this, orgDisplayList, ((adapter, view1, position) -> {
                        mTvYwb.setText(orgDisplayList.get(position));
                        mYwbCode = orgCodeList.get(position);
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mDealerCode = "";
                    }),  view2 -> {
                        mTvYwb.setText("");
                        mYwbCode = "";
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mDealerCode = "";
                    });
                }
                break;
            case R.id.text3: // 选择办事处
                // Choosing an office needs both parent codes; the toast names the first one
                // missing.
                if (TextUtils.isEmpty(mAreacode)) {
                    ToastUtils.showShort(R.string.please_select_area);
                    return;
                }

                if (TextUtils.isEmpty(mYwbCode)) {
                    ToastUtils.showShort(R.string.please_select_department);
                    return;
                }

                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    List<String> orgCodeList = Lists.newArrayList();
                    List<String> orgDisplayList = Lists.newArrayList();

                    for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                        // Unlike the department list, offices are not de-duplicated, so a code
                        // found in several rows is listed several times.
                        if (TextUtils.equals(mYwbCode, entity.getZorg6())) {
                            orgCodeList.add(entity.getZorg7());
                            orgDisplayList.add(entity.getZorg7Txt());
                        }
                    }

                    BottomSheetDialogHolder.createDialog(this, orgDisplayList, ((adapter, view1, position) -> {
                        mTvLlz.setText(orgDisplayList.get(position));
                        mLlzsCode = orgCodeList.get(position);
                        mTvYwy.setText("");
                        mDealerCode = "";
                    }), view2 -> {
                        mTvLlz.setText("");
                        mLlzsCode = "";
                        mTvYwy.setText("");
                        mDealerCode = "";
                    });
                }
                break;
            case R.id.text4://选择经销商
                // A dealer can be looked up only once area, department and office are chosen.
                // Those three codes go to DealerListFragment as KEY_KEY1 to KEY_KEY3.
                if (TextUtils.isEmpty(mAreacode)) {
                    ToastUtils.showShort(R.string.please_select_area);
                    return;
                }

                if (TextUtils.isEmpty(mYwbCode)) {
                    ToastUtils.showShort(R.string.please_select_department);
                    return;
                }

                if (TextUtils.isEmpty(mLlzsCode)) {
                    ToastUtils.showShort(R.string.please_select_llz);
                    return;
                }
                IntentBuilder.Builder()
                        .putExtra("KEY_KEY1", mAreacode)
                        .putExtra("KEY_KEY2", mYwbCode)
                        .putExtra("KEY_KEY3", mLlzsCode)
                        .startParentActivity(this, DealerListFragment.class);
                break;
            // The report is fetched only from the search icon; choosing levels alone loads
            // nothing.
            case R.id.iv_search://搜索
                getManageVisitSalesReportFormData();
                break;
            default:
                break;
        }
    }


    private void initView() {
        // Initial scale 400 starts the page at 400 percent.
        mWebView.setInitialScale(400);
        WebSettings mWebSettings = mWebView.getSettings();
        // 设置WebView是否支持缩放
        mWebSettings.setSupportZoom(true);
        // 设置WebView是否使用其内置的变焦机制，该机制结合屏幕缩放控件使用，默认是false，不使用内置变焦机制。
        mWebSettings.setBuiltInZoomControls(true);
        // 设置WebView使用内置的缩放机制时，是否展现在屏幕缩放控件上，默认为true，展现在控件上。
        mWebSettings.setDisplayZoomControls(false);
        // 设置支持javascript
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setJavaScriptEnabled(true);
    }

    private void setData(final String text) {
        // Empty or null HTML leaves the current page shown. The null check skips loading once the
        // view has been unbound.
        if (TextUtils.isEmpty(text))
            return;

        if (mWebView != null) {
            mWebView.loadDataWithBaseURL (null, text, "text/html", "utf-8", null);
        }
    }

    // 选择经销商
    @Subscribe
    public void onMessageEvent(DealerSearchEvent event) {
        // Events without an entity are ignored, so the earlier dealer choice is kept.
        if (event == null || event.mDistributorsEntity == null)
            return;
        DistributorsEntity mDistributorsEntity = event.mDistributorsEntity;
        // An entity without a partner code clears both the shown name and mDealerCode.
        if (TextUtils.isEmpty(mDistributorsEntity.getPartner())) {
            mTvYwy.setText("");
            mDealerCode = "";
        } else {
            mDealerCode = mDistributorsEntity.getPartner();
            mTvYwy.setText(mDistributorsEntity.getNameorg1());
        }
    }

    /**
     * 获取登录组织结构
     */
    private void getOrg() {
        // Returns without a request when flowReach2G reports true.
        if (flowReach2G())
            return;
        checkTokenExpired();
        new TaskModel(this).getTaskPersonalList(new JsonCallback<ResponseJson<TaskPersonalEntity>>(this) {
            @Override
            public void onStart(Request<ResponseJson<TaskPersonalEntity>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(ManageInportExportActivity.this);
            }

            @Override
            public void onSuccess(Response<ResponseJson<TaskPersonalEntity>> response) {
                // A failed or empty response leaves the lists empty, so the area picker never
                // opens.
                if (response == null || response.body() == null || response.body().data == null || !response.isSuccessful())
                    return;

                TaskPersonalEntity persionEntity = response.body().data;
                // The row list is replaced, but the area lists are appended to without clearing.
                // This relies on getOrg running only once, from onCreate.
                mEtorgLeavelEntities = persionEntity.getEtorglevel();
                if (Lists.isNotEmpty(mEtorgLeavelEntities)) {
                    for (EtorgLoginEntity entity : mEtorgLeavelEntities) {
                        // Keeps each non-empty area code once, in first-seen order. For example,
                        // rows with zorg5 values A, A, "", B give the codes [A, B].
                        if (!mAreaCodeList.contains(entity.getZorg5()) && !TextUtils.isEmpty(entity.getZorg5())) {
                            mAreaCodeList.add(entity.getZorg5());
                            mAreaDisplayList.add(entity.getZorg5Txt());
                        }
                    }
                }

            }
        });
    }

    /**
     * 经销商进出货报表
     */
    private void getManageVisitSalesReportFormData() {

        // These are the same three required checks as the dealer picker; the dealer itself is
        // optional.
        if (TextUtils.isEmpty(mAreacode)) {
            ToastUtils.showShort(R.string.please_select_area);
            return;
        }

        if (TextUtils.isEmpty(mYwbCode)) {
            ToastUtils.showShort(R.string.please_select_department);
            return;
        }

        if (TextUtils.isEmpty(mLlzsCode)) {
            ToastUtils.showShort(R.string.please_select_llz);
            return;
        }

        if (flowReach2G())
            return;
        checkTokenExpired();

        ReportFormModel model = new ReportFormModel(this);
        Map<String, String> param = Maps.newHashMap();
        param.put("appuser", Global.getAppuser());
        param.put("sales_org", Global.getOrg());
        param.put("sales_office", mAreacode);
        param.put("sales_group", mYwbCode);
        param.put("workstation", mLlzsCode);
        // The dealer is sent as an empty string after a clear, or as null if no dealer was ever
        // chosen.
        param.put("dealer", mDealerCode);

        model.getManageInportExportReportFormData(param, new JsonCallback<ResponseJson<Map<String, String>>>(this) {
            @Override
            public void onStart(Request<ResponseJson<Map<String, String>>, ? extends Request> request) {
                super.onStart(request);
                showLoadingDialog(ManageInportExportActivity.this);
            }

            @Override
            public void onSuccess(Response<ResponseJson<Map<String, String>>> response) {
                // This checks the body's own isOk flag rather than the HTTP success check used in
                // getOrg.
                if (response == null || response.body() == null || response.body().data == null || !response.body().isOk())
                    return;
                Map<String, String> lstEntity = response.body().data;
                // The "html" entry is base64-decoded and turned into a string with the platform
                // default charset before loading.
                String str = new String(EncodeUtils.base64Decode(lstEntity.get("html")));
                setData(str);
            }
        });
    }
}

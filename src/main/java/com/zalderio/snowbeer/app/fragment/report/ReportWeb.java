/*
 * Hosts a bridge-enabled WebView that loads the report web page and acts on messages the page
 * sends through the "webSend" JS bridge handler. Each message is JSON that is parsed into a
 * ReportEntity holding a type string and a MessageReqEntity payload. The type decides the action:
 * reply with the current user as JSON, close, open the message screen, record how back should
 * behave, open a plan screen, or post a logout event. The isBack flag set by the page is read by
 * onBackPressed, and page loads show and hide a loading dialog.
 */
package com.zalderio.snowbeer.app.fragment.report;

import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.blankj.utilcode.util.SPUtils;
import com.zalderio.snowbeer.app.R;
import com.zalderio.snowbeer.app.activity.sales.MessageActivity;
import com.zalderio.snowbeer.app.common.FragmentBackHelper;
import com.zalderio.snowbeer.app.common.base.BaseFragment;
import com.zalderio.snowbeer.app.db.entity.AppUsersEntity;
import com.zalderio.snowbeer.app.entity.MessageReqEntity;
import com.zalderio.snowbeer.app.entity.bean.ReportEntity;
import com.zalderio.snowbeer.app.event.LoginOutEvent;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.AddVisitPlanFragment2;
import com.zalderio.snowbeer.app.fragment.sales.routeplan.PlanDetailsFragment2;
import com.zalderio.snowbeer.app.utils.IntentBuilder;
import com.zalderio.snowbeer.app.utils.config.Global;
import com.zalderio.snowbeer.app.widget.SnowToast;
import com.britevel.cre.frame.utils.GsonUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

public class ReportWeb extends BaseFragment implements FragmentBackHelper {

    /**
     * Bound by ButterKnife in onCreateView and set to null in onDestroy, so code running after
     * destroy would see null.
     */
    @BindView(R.id.webView)
    BridgeWebView webView;
    /**
     * Starts true, so back closes the fragment until the page says otherwise; only an "isBack"
     * message changes it, and a value other than "true" or "false" leaves it unchanged.
     */
    private boolean isBack=true;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_web, container, false);
        // The binding is kept in the inherited unbinder field so the base fragment can release the
        // bound views.
        mUnbinder= ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //布局顶格
        Window window = getActivity().getWindow();
        View decorView = window.getDecorView();
        // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE keeps
        // the insets from shifting as system bars change.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window ignores setStatusBarColor, so the
        // transparent colour would not take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        initView();
        setData();

    }

    private void setData() {

    }

    private void initView() {

        WebSettings settings = webView.getSettings();
        //打开js
        settings.setJavaScriptEnabled(true);
        // Lets page script open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webView.loadUrl("https://app.example/page/#/report");
        // The imei stored under the "imei" preference is set on this user object, so every
        // getUserInfo reply serialises the user with that imei.
        AppUsersEntity appUsersEntity = Global.getUser();
        appUsersEntity.setImei(SPUtils.getInstance().getString("imei"));
        webView.registerHandler("webSend", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("TAG", data);
                // Empty payloads are ignored and the page gets no callback.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // The anonymous TypeToken keeps the generic MessageReqEntity type so Gson
                        // can build the nested data object.
                        ReportEntity<MessageReqEntity> reportEntity = GsonUtil.fromJson(data, new TypeToken<ReportEntity<MessageReqEntity>>() {
                        }.getType());
                        if (reportEntity != null) {
                            MessageReqEntity reportReqEntity = reportEntity.getData();
                            if (TextUtils.equals(reportEntity.getType(), "getUserInfo")) {//酷零拉取人员信息
                                // getUserInfo is the only type that answers through the bridge
                                // callback; every other branch leaves the callback unused.
                                function.onCallBack(GsonUtil.toJson(appUsersEntity));
                            } else if (TextUtils.equals(reportEntity.getType(), "closeWebView")) {//关闭web界面
                               finish();
                            } else if (TextUtils.equals(reportEntity.getType(), "navToAppPath")) {//跳转酷零普通界面 ----拜访走访督导消息列表
                                if (reportReqEntity != null) {
                                    // Each pair of BF, ZF and DC detail codes maps to its own
                                    // description; an unmatched code keeps whatever description
                                    // the payload already had.
                                    if (TextUtils.equals(reportReqEntity.getDetail_type(), "JXS_BF") ||
                                            TextUtils.equals(reportReqEntity.getDetail_type(), "ZD_BF")) {
                                        reportReqEntity.setDetailTypeDesc("查看拜访消息");
                                    } else if (TextUtils.equals(reportReqEntity.getDetail_type(), "JXS_ZF") ||
                                            TextUtils.equals(reportReqEntity.getDetail_type(), "ZD_ZF")) {
                                        reportReqEntity.setDetailTypeDesc("查看走访消息");


                                    } else if (TextUtils.equals(reportReqEntity.getDetail_type(), "JXS_DC") ||
                                            TextUtils.equals(reportReqEntity.getDetail_type(), "ZD_DC")) {
                                        reportReqEntity.setDetailTypeDesc("查看督查消息");


                                    }
                                    // The sales group, office and station are cleared to empty
                                    // strings before the payload is handed to MessageActivity
                                    // under KEY_INFO.
                                    reportReqEntity.setSales_group("");
                                    reportReqEntity.setSales_office("");
                                    reportReqEntity.setSales_station("");
                                    IntentBuilder.Builder(getActivity(), MessageActivity.class)
                                            .putExtra("KEY_INFO", reportReqEntity)
                                            .startActivity();

                                }

                            } else if (TextUtils.equals(reportEntity.getType(), "isBack")) {//web界面返回时 判断当前界面是web最后一个界面还 是还有其他界面 false 回退web界面 true直接关闭
                                // A missing payload leaves isBack unchanged.
                                if (reportReqEntity != null) {
                                    if (TextUtils.equals(reportReqEntity.getIsBack(), "true")) {
                                        isBack=true;
                                    } else {
                                        if (TextUtils.equals(reportReqEntity.getIsBack(),"false")){
                                            isBack=false;
                                        }

                                    }
                                }
                            } else if (TextUtils.equals(reportEntity.getType(), "personPlanList")) {//Android 跳转计划列表界面
                                if (reportReqEntity != null) {
                                    // The plan list fragment is opened in a parent activity with
                                    // the payload's app user as KEY_USERBP.
                                    IntentBuilder.Builder()
                                            .putExtra("KEY_USERBP", reportReqEntity.getAppuser())
                                            .startParentActivity(getActivity(), ManagePlanListFragment.class);
                                }

                            } else if (TextUtils.equals(reportEntity.getType(), "personPlanDetail")) {//Android 跳转计划详情界面
                                if (reportReqEntity != null) {
                                    // The plan detail screen needs both the app user and the plan
                                    // object id.
                                    IntentBuilder.Builder()
                                            .putExtra("KEY_USERBP", reportReqEntity.getAppuser())
                                            .putExtra("KEY_PLAN_ID", reportReqEntity.getObjectid())
                                            .startParentActivity(getActivity(), PlanDetailsFragment2.class);
                                }
                            } else if (TextUtils.equals(reportEntity.getType(), "addPlan")) {//Android 跳转新增计划界面
                                if (reportReqEntity != null) {
                                    // The add-plan screen is opened in create mode with the
                                    // visit-plan flag set to true.
                                    IntentBuilder.Builder()
                                            .putExtra("KEY_PLAN_CREATE_CHANGE_TYPE", "PLAN_CREATE")
                                            .putExtra("KEY_IS_TA_VISIT_PLAN",true)
                                            .putExtra("KEY_USERBP", reportReqEntity.getAppuser())
                                            .startParentActivity(getActivity(), AddVisitPlanFragment2.class);
                                }
                            } else if (TextUtils.equals(reportEntity.getType(), "loginOut")) {
                                // Logout is only announced on the event bus; this fragment does
                                // not close itself here.
                                EventBus.getDefault().post(new LoginOutEvent());
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while parsing or dispatching ends in an error toast, and
                        // the page receives no callback.
                        SnowToast.showError("数据异常");
                    }
                }
            }
        });
        // The overrides call super first so the bridge client's own page handling still runs.
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Every page start shows the dialog and every finish dismisses it, so each
                // navigation inside the page does the same.
                showLoadingDialog();
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public boolean onBackPressed() {
       // After the page sends isBack "false", a back press steps back in web history and returns
       // true. With the default true, the fragment finishes and returns false.
       if (isBack){
           finish();
           return false;
       }else {
           webView.goBack();
           return true;
       }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes a repeated destroy a no-op; clearCache(true) also removes disk
        // cache files.
        if (webView!=null){
            webView.clearCache(true);
            webView.destroy();
            webView=null;
        }

    }
}
